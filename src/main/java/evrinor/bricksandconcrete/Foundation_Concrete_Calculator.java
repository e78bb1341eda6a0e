/*
 * Menu activity whose five public handlers start the four strip-foundation calculators and the
 * compass with explicit intents. Each handler takes the clicked View for onClick binding, ignores
 * it and keeps no state.
 */
package evrinor.bricksandconcrete;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Menu screen that opens the strip-foundation calculators and the compass.
 * Each public handler is bound by android:onClick in the layout.
 */
public class Foundation_Concrete_Calculator extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // MenusTest expects this layout's list children, clicked in order, to open strip one to
        // four and then the compass, so reordering the entries breaks it.
        setContentView(R.layout.activity_foundation__concrete__calculator);
    }

    public void strip_foundation(View view) {
        Intent i = new Intent(this, Strip_Foundation.class);
        startActivity(i);
    }

    public void strip_foundation_two(View view) {
        Intent i = new Intent(this, Strip_Foundation_Two.class);
        startActivity(i);
    }

    public void strip_foundation_three(View view) {
        Intent i = new Intent(this, Strip_Foundation_three.class);
        startActivity(i);
    }

    public void strip_foundation_four(View view) {
        Intent i = new Intent(this, Strip_Foundation_Four.class);
        startActivity(i);
    }

    public void compass(View view) {
        Intent i = new Intent(this, Compass.class);
        startActivity(i);
    }
}
