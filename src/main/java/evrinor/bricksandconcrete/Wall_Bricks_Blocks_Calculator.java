/*
 * Shows a fixed layout; the activity only sets its content view and adds no behavior of its own.
 */
package evrinor.bricksandconcrete;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class Wall_Bricks_Blocks_Calculator extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wall__bricks__blocks__calculator);
    }
}
