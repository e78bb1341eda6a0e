/*
 * Converts one length between fourteen units and shows a banner ad plus the shared options menu.
 * onCreate fills two spinners with the same unit list, and the position picked in each indexes the
 * conv table in onClick. onClick reads the number, divides it by the source unit's factor to get
 * metres, multiplies by the target unit's factor, and writes the float to the output view. Empty
 * or unparsable input only shows a toast and leaves the output unchanged.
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

public class Distance extends AppCompatActivity {

    /**
     * Banner ad view, loaded once in onCreate.
     */
    AdView adView1;
    private EditText from;
    private TextView to;
    private Spinner spinner1, spinner2;
    private Button btnSubmit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_distance);
        // Keeps the soft keyboard hidden when the screen first gets focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);


        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });


        adView1 = findViewById(R.id.adView1);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adView1.loadAd(adRequest);


        btnSubmit = findViewById(R.id.btnSubmit);
        from = findViewById(R.id.InputEditText);
        to = findViewById(R.id.OutputTextView);
        spinner1 = findViewById(R.id.spinner1);
        // The fourteen entries line up by position with the fourteen factors in conv inside
        // onClick, so both lists and that array must change together.
        List<String> list1 = new ArrayList<String>();
        list1.add("Meter");
        list1.add("Foot");
        list1.add("Centimeter");
        list1.add("Millimeter");
        list1.add("Micrometer");
        list1.add("Chain");
        list1.add("Cubit(uk)");
        list1.add("Decimeter");
        list1.add("Dekameter");
        list1.add("Inch");
        list1.add(" Kilometer");
        list1.add("League");
        list1.add("Mile");
        list1.add("Yard");
        ArrayAdapter<String> dataAdapter1 = new ArrayAdapter<String>(this, R.layout.spinner_item, list1);
        dataAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner1.setAdapter(dataAdapter1);

        spinner2 = findViewById(R.id.spinner2);
        // Must stay identical to list1, because the same conv table serves both the source and the
        // target position.
        List<String> list2 = new ArrayList<String>();
        list2.add("Meter");
        list2.add("Foot");
        list2.add("Centimeter");
        list2.add("Millimeter");
        list2.add("Micrometer");
        list2.add("Chain");
        list2.add("Cubit(uk)");
        list2.add("Decimeter");
        list2.add("Dekameter");
        list2.add("Inch");
        list2.add(" Kilometer");
        list2.add("League");
        list2.add("Mile");
        list2.add("Yard");
        ArrayAdapter<String> dataAdapter2 = new ArrayAdapter<String>(this, R.layout.spinner_item, list2);
        dataAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner2.setAdapter(dataAdapter2);
    }

    /**
     * Public with a View parameter, the signature a click handler takes; it does the whole
     * conversion on each call.
     */
    public void onClick(View view) {
        // getCurrentFocus() can be null, and the empty catch ignores that so the conversion still
        // runs.
        try {
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

            inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {
        }
        // Only an exactly empty string is caught here, and text that fails to parse is handled in
        // the catch below.
        if (from.getText().toString().equals("")) {
            Toast.makeText(Distance.this, "Please enter some details", Toast.LENGTH_SHORT).show();
        } else {


            int fromIndex = spinner1.getSelectedItemPosition();
            int toIndex = spinner2.getSelectedItemPosition();
            float amount;
            try {
                amount = Float.parseFloat(from.getText().toString());
            } catch (NumberFormatException e) {
                Toast.makeText(Distance.this, "Please enter some details", Toast.LENGTH_SHORT).show();
                // Returns early, so the output view keeps its previous value.
                return;
            }
            // Each entry is how many of that unit make one metre in this table: Meter 1, Foot
            // 3.28084, Centimeter 100, Millimeter 1000, and so on in list order.
            final float[] conv = {1, 3.28084f, 100, 1000, 1000000, 0.0497097f, 2.1872265f, 10, 0.1f, 39.37008f, 0.001f, 0.00017999f, 0.00062137f, 1.0936133f};
            // Worked example: 5 Foot to Inch gives 5 / 3.28084 ≈ 1.524 metres, then × 39.37008 ≈
            // 60. Choosing the same unit on both sides returns the input, up to float rounding.
            float result = (amount / conv[fromIndex]) * conv[toIndex];
            // Concatenation uses Float.toString, so large or tiny results such as micrometre
            // values switch to E notation and show about seven significant digits.
            to.setText(result + "");
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_main2, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();


        if (id == R.id.action_settings) {

            startActivity(new Intent(Distance.this, Privacy_policy.class));

        }
        if (id == R.id.pro) {

            startActivity(new Intent(Distance.this, PRO_Version.class));

        }
        if (id == R.id.rate) {
            new RatingDialog.Builder(this)
                    .title("If you enjoy using this app, would you mind taking a moment to rate it?")
                    .titleTextColor(R.color.black)
                    .positiveButtonText("Maybe later")
                    .positiveButtonTextColor(R.color.colorAccent23)
                    .playstoreUrl("https://play.google.com/store/apps/details?id=evrinor.bricksandconcrete")
                    .onRatingBarFormSumbit(new RatingDialog.Builder.RatingDialogFormListener() {
                        @Override
                        public void onFormSubmitted(String feedback) {

                        }
                    }).build().show();
        }
        if (id == R.id.share) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, " ");
            intent.putExtra(Intent.EXTRA_TEXT, "I am using Builder Calculator. This App is awesome for Civil Engineer! You should try it! Install: https://play.google.com/store/apps/details?id=evrinor.bricksandconcrete");
            startActivity(Intent.createChooser(intent, "share using"));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
