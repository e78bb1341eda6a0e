/*
 * Converts a volume between seven units chosen on two spinners. onCreate loads a banner ad and
 * fills both spinners with the same list in the same order. onClick reads the input, converts it
 * to cubic meters through a table of units per cubic meter, then to the target unit, and writes
 * the float as plain text. The options menu offers privacy, upgrade, rating and sharing.
 */
package evrinor.bricksandconcrete;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.codemybrainsout.ratingdialog.RatingDialog;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;
import java.util.List;

public class Volume extends AppCompatActivity {
    private EditText from;
    /**
     * Receives the converted value as text on each successful press, replacing the previous one.
     */
    private TextView to;

    private Spinner spinner1, spinner2;
    private Button btnSubmit;
    AdView adView1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_volume);

        // Keeps the soft keyboard hidden when the window gains focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        adView1 = findViewById(R.id.adView1);
        AdRequest adRequest1 = new AdRequest.Builder().build();
        adView1.loadAd(adRequest1);


        btnSubmit = findViewById(R.id.btnSubmit);
        from = findViewById(R.id.InputEditText);
        to = findViewById(R.id.OutputTextView);


        // Both spinners list units in the order of multipliers_meter in onClick, because selected
        // positions index that table directly.
        spinner1 = findViewById(R.id.spinner1);
        List<String> categories = new ArrayList<>();
        categories.add("Cu.Meter");
        categories.add("Cu.Foot");
        categories.add("Cu.Centimeter");
        categories.add("Cu.MM");
        categories.add("Cu.Decimeter");
        categories.add("Cu.Inch");
        categories.add("Cu.Yard");
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this, R.layout.spinner_item, categories);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner1.setAdapter(dataAdapter);


        spinner2 = findViewById(R.id.spinner2);
        List<String> categories1 = new ArrayList<>();
        categories1.add("Cu.Meter");
        categories1.add("Cu.Foot");
        categories1.add("Cu.Centimeter");
        categories1.add("Cu.MM");
        categories1.add("Cu.Decimeter");
        categories1.add("Cu.Inch");
        categories1.add("Cu.Yard");
        ArrayAdapter<String> dataAdapter2 = new ArrayAdapter<>(this, R.layout.spinner_item, categories1);
        dataAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner2.setAdapter(dataAdapter2);

    }

    /**
     * Has the signature of a view click handler: it hides the keyboard, rejects blank or
     * unparsable input with a toast and otherwise overwrites the result.
     */
    public void onClick(View view) {

        try {
            InputMethodManager inputManager = (InputMethodManager)
                    getSystemService(Context.INPUT_METHOD_SERVICE);

            // getCurrentFocus() returns null when no view has focus; the empty catch absorbs that
            // exception so the conversion still runs.
            inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                    0);
        } catch (Exception e) {
        }

        // Only an empty field is caught here; whitespace-only or non-numeric text fails the parse
        // below and gets the same message.
        if (from.getText().toString().equals("")) {
            Toast.makeText(Volume.this, "Please enter some details", Toast.LENGTH_SHORT).show();
        }
        else {

            int ind1 = spinner1.getSelectedItemPosition();
            int ind2 = spinner2.getSelectedItemPosition();

            float firstNumber;
            try {
                firstNumber = Float.parseFloat(from.getText().toString());
            } catch (NumberFormatException e) {
                Toast.makeText(Volume.this, "Please enter some details", Toast.LENGTH_SHORT).show();
                // Returning leaves the result view showing its previous value.
                return;
            }

            // Units per cubic meter in spinner order: meter, foot, centimeter, millimeter,
            // decimeter, inch, yard.
            float multipliers_meter[] = {1, 35.314667f, 1000000, 1000000000, 1000, 61023.742f, 1.3079506f};

            // Dividing reaches cubic meters and multiplying reaches the target: 2 Cu.Foot to
            // Cu.Inch is 2 / 35.314667 × 61023.742 ≈ 3456. Matching source and target units return
            // the input, give or take float rounding.
            float flrvol = (firstNumber / multipliers_meter[ind1]) * multipliers_meter[ind2];
            // Float.toString is used, so very large or small results switch to exponent form: 1
            // Cu.Meter to Cu.MM shows 1.0E9.
            to.setText("" + flrvol);
        }
    }


    /**
     * Inflates the shared menu handled below; returning true makes it appear.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main2, menu);
        return true;
    }

    /**
     * Items are tested with separate ifs. The settings and pro items start their screens and then
     * fall through to the superclass, while share returns true after opening the chooser.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            Intent intent = new Intent(Volume.this, Privacy_policy.class);
            startActivity(intent);
        }
        if (id == R.id.pro) {
            Intent intent = new Intent(Volume.this, PRO_Version.class);
            startActivity(intent);
        }

        // Builds a new rating dialog and shows it every time the item is chosen.
        if (id == R.id.rate) {
            RatingDialog ratingDialog = new RatingDialog.Builder(this)
                    .title("If you enjoy using this app, would you mind taking a moment to rate it?")
                    .titleTextColor(R.color.black)
                    .positiveButtonText("Maybe later")
                    .positiveButtonTextColor(R.color.colorAccent23)
                    .playstoreUrl("https://play.google.com/store/apps/details?id=com.example.buildercalculator")
                    .onRatingBarFormSumbit(new RatingDialog.Builder.RatingDialogFormListener() {
                        @Override
                        public void onFormSubmitted(String feedback) {

                        }
                    }).build();
            ratingDialog.show();

        }

        if (id == R.id.share) {

            // Sends plain text through the system chooser so the user picks the app; the subject
            // is a single space.
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            String shareBody = "I am using Builder Calculator. This App is awesome for Civil Engineer! You should try it! Install: https://play.google.com/store/apps/details?id=com.example.buildercalculator";
            String shareSub = " ";
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, shareSub);
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            startActivity(Intent.createChooser(sharingIntent, "share using"));

            return true;

        }

        return super.onOptionsItemSelected(item);
    }
}
