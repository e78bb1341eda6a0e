/*
 * Menu activity whose four public handlers each start one steel-weight calculator. Each handler
 * takes the clicked View for onClick binding and keeps no state.
 */
package evrinor.bricksandconcrete;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Menu screen that opens the steel-weight calculators.
 * Each public handler is bound by android:onClick in the layout.
 */
public class Steel_Weight_Calculator extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout's list children must stay in the order reinforcement, square, round pipe,
        // corner, which MenusTest checks by clicking each one.
        setContentView(R.layout.activity_steel__weight__calculator);
    }

    public void reinforcement_steel(View view) {
        Intent i = new Intent(this, Reinforcement_Steel_Calculator.class);
        startActivity(i);
    }

    public void square_steel(View view) {
        Intent i = new Intent(this, Square_Steel_Calculator.class);
        startActivity(i);
    }

    public void round_pipe_steel(View view) {
        Intent i = new Intent(this, Round_Pipe_Steel_Calculator.class);
        startActivity(i);
    }

    public void corner_steel(View view) {
        Intent i = new Intent(this, Corner_Steel_Calculator.class);
        startActivity(i);
    }
}
