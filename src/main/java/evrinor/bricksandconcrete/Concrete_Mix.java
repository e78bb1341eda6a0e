/*
 * Shows the concrete mix layout and adds no behavior beyond setting that content view.
 */
package evrinor.bricksandconcrete;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class Concrete_Mix extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_concrete__mix);
    }
}
