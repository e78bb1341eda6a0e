/*
 * Menu activity whose six public handlers each start one calculator screen with an explicit
 * intent. Each handler takes the clicked View, which android:onClick binding requires, and ignores
 * it. They share no state, so they may be called in any order.
 */
package evrinor.bricksandconcrete;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Menu screen that opens the brick, block, plaster and tiles calculators.
 * Each public handler is bound by android:onClick in the layout.
 */
public class Brick_Blocks_Wall_Calculator extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // MenusTest clicks this layout's list children from top to bottom and expects bricks,
        // blocks, volume, circular wall, plaster and then tiles, so the entries must keep that
        // order.
        setContentView(R.layout.activity_brick__blocks__wall__calculator);
    }

    public void bricks_walls(View view) {
        Intent i = new Intent(this, Bricks_walls_Calculator.class);
        startActivity(i);
    }

    public void blocks_wall(View view) {
        Intent i = new Intent(this, Blocks_Wall_Calculator.class);
        startActivity(i);
    }

    public void bricks_blocks_volume_quantity(View view) {
        Intent i = new Intent(this, Bricks_Blocks_Volume_Quantity.class);
        startActivity(i);
    }

    public void bricks_circular_wall(View view) {
        Intent i = new Intent(this, Bricks_Circular_wall.class);
        startActivity(i);
    }

    public void plaster(View view) {
        Intent i = new Intent(this, Plaster_Calculator.class);
        startActivity(i);
    }

    public void tiles(View view) {
        Intent i = new Intent(this, Tiles_Calculator.class);
        startActivity(i);
    }
}
