package evrinor.bricksandconcrete;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Offers the pro app, as the start screen's pro dialog does: yes asks for its store page, no closes the screen.
 */
public class PRO_Version extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pro);
        Button dismiss = findViewById(R.id.no);
        Button yes = findViewById(R.id.yes);

        dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Builder_Calculator.openProStorePage(PRO_Version.this);
            }
        });
    }
}
