/*
 * Estimates weight and cost of steel bars from four typed fields and three unit spinners, and
 * offers a menu. onCreate starts the ads, binds the views, fills the spinners and installs the
 * click handler; spinner positions index getIndexl, getIndexw and getIndexprice. On each press the
 * handler squares lengthw in meters and applies 3.142/4 (π·d²/4). It then multiplies by heightw in
 * meters, 7800 and thickw, and prints kilograms, that figure over 1000, and cost.
 * onOptionsItemSelected handles the items that onCreateOptionsMenu inflates: privacy policy,
 * PRO_Version, a rating dialog and sharing.
 */
package evrinor.bricksandconcrete;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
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

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class Reinforcement_Steel_Calculator extends AppCompatActivity {

    /**
     * lengthw is squared as a diameter, heightw is a length, thickw multiplies all three results,
     * and price is a cost per selected price unit.
     */
    private EditText lengthw, heightw, thickw, price;
    private TextView steel_weight_kg, steel_weight_ton, steel_cost;
    private Button btn;
    /**
     * spinnerwl pairs with getIndexl, spinnerwh with getIndexw and spinnerprice with
     * getIndexprice; each list's order must match its array.
     */
    private Spinner spinnerwh, spinnerwl, spinnerprice;
    AdView adView1;
    ScrollView scroll;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reinforcement__steel__calculator);

        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        //Scrollview
        scroll = findViewById(R.id.scroll);

// Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // Create the adView.
        adView1 = findViewById(R.id.adView1);
        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        // Start loading the ad in the background.
        adView1.loadAd(adRequest);

        lengthw = findViewById(R.id.lengthw);
        heightw = findViewById(R.id.heightw);
        thickw = findViewById(R.id.thickw);
        price = findViewById(R.id.price);
        steel_weight_kg = findViewById(R.id.steel_weight_kg);
        steel_weight_ton = findViewById(R.id.steel_weight_ton);
        steel_cost = findViewById(R.id.steel_cost);
        btn = findViewById(R.id.btn);


        // Order MM, CM, Inch, Soter lines up with getIndexl divisors 1000, 100, 39.37008 and
        // 314.96063; the first three turn lengthw into meters.
        spinnerwl = findViewById(R.id.spinnerwl);
        List<String> width1 = new ArrayList<>();
        width1.add("MM");
        width1.add("CM");
        width1.add("Inch");
        width1.add("Soter");

        // Creating adapter for spinner
        ArrayAdapter<String> dataAdapter3 = new ArrayAdapter<>(this,
                R.layout.spinner_item, width1);
        // Drop down layout style - list view with radio button
        dataAdapter3.setDropDownViewResource
                (android.R.layout.simple_spinner_dropdown_item);
        // attaching data adapter to spinner
        spinnerwl.setAdapter(dataAdapter3);

        // Order Meter, Foot, yard, Centimeter, Inch lines up with getIndexw divisors 1, 3.28084,
        // 1.09361, 100 and 39.37008, each giving meters.
        spinnerwh = findViewById(R.id.spinnerwh);
        List<String> height = new ArrayList<>();
        height.add("Meter");
        height.add("Foot");
        height.add("yard");
        height.add("Centimeter");
        height.add("Inch");



        // Creating adapter for spinner
        ArrayAdapter<String> dataAdapter5 = new ArrayAdapter<>(this,
                R.layout.spinner_item, height);
        // Drop down layout style - list view with radio button
        dataAdapter5.setDropDownViewResource
                (android.R.layout.simple_spinner_dropdown_item);
        // attaching data adapter to spinner
        spinnerwh.setAdapter(dataAdapter5);

        // Per kg, Per Lb, Per ton line up with getIndexprice factors 1, 2.20462 and 0.001.
        // Multiplying by the factor turns the price into a price per kilogram, e.g. 60000 per ton
        // × 0.001 = 60 per kg.
        spinnerprice = findViewById(R.id.spinnerprice);
        List<String> priceUnits = new ArrayList<>();
        priceUnits.add("Per kg");
        priceUnits.add("Per Lb");
        priceUnits.add("Per ton");


        // Creating adapter for spinner
        ArrayAdapter<String> dataAdapter6 = new ArrayAdapter<>(this,
                R.layout.spinner_item, priceUnits);
        // Drop down layout style - list view with radio button
        dataAdapter6.setDropDownViewResource
                (android.R.layout.simple_spinner_dropdown_item);
        // attaching data adapter to spinner
        spinnerprice.setAdapter(dataAdapter6);

        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //hide keyboard
                try {
                    InputMethodManager inputManager = (InputMethodManager)
                            getSystemService(Context.INPUT_METHOD_SERVICE);

                    inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);

                } catch (Exception e) {
                    // no focused view, nothing to hide
                }
                // Float.parseFloat throws on an empty string, so a blank field stops the click
                // here with a toast, as other text that is not a number does at the catch below.
                if (lengthw.getText().toString().equals("") || heightw.getText().
                        toString().equals("") || thickw.getText().toString().equals("")
                 || price.getText().toString().equals("")) {
                    Toast.makeText(Reinforcement_Steel_Calculator.this,
                            "Please enter some details", Toast.LENGTH_SHORT).show();
                    return;
                }

                // All four parses finish before any view changes, so a NumberFormatException, such
                // as from a lone space that trims to nothing, leaves earlier results in place.
                try {
                float floatl2 = Float.parseFloat(lengthw.getText().toString());
                float floathh = Float.parseFloat(heightw.getText().toString());
                float floatth = Float.parseFloat(thickw.getText().toString());
                float floatavss = Float.parseFloat(price.getText().toString());
                int selectedPositionl = spinnerwl.getSelectedItemPosition();
                int selectedPositionw = spinnerwh.getSelectedItemPosition();
                int selectedPositionprice = spinnerprice.getSelectedItemPosition();
                // Reached only after every parse succeeds, so a rejected press does not scroll.
                scroll.fullScroll(ScrollView.FOCUS_DOWN);

                String vm1 = getColoredSpanned("Total Weight in kg : ", "#252524");
                String vm2 = getColoredSpanned(" kg ", "#252524");
                // kg = (lengthw/divisor)² × 3.142/4 × (heightw/divisor) × 7800 × thickw. Worked:
                // 12 mm, 12 m, thickw 10 gives 0.000113112 m² × 12 = 0.001357344, × 7800 = 10.587,
                // × 10 = 105.873 kg.
                String vmr = vm1 + new DecimalFormat("##.###").format(((((((floatl2/getIndexl[selectedPositionl])*1)*((floatl2/getIndexl[selectedPositionl])*1))*3.142f)/4)*((floathh/getIndexw[selectedPositionw])*1)*7800)*floatth) + vm2;
                steel_weight_kg.setText(Html.fromHtml(vmr));

                String vm110 = getColoredSpanned("Total Weight in ton  : ", "#252524");
                String vm113 = getColoredSpanned(" ton ", "#252524");
                // The same product divided by 1000; the example gives 0.105873, printed as .106
                // because ##.### rounds to three decimals and drops the leading zero.
                String vmr2= vm110 + new DecimalFormat("##.###").format((((((((floatl2/getIndexl[selectedPositionl])*1)*((floatl2/getIndexl[selectedPositionl])*1))*3.142f)/4)*((floathh/getIndexw[selectedPositionw])*1)*7800)/1000)*floatth) + vm113;
                steel_weight_ton.setText(Html.fromHtml(vmr2));

                String vm1000 = getColoredSpanned("Total Cost : ", "#252524");
                String vm111 = getColoredSpanned(" amount ", "#252524");
                // Weight in kg times the per-kilogram price. 105.872832 kg at 60 Per kg prints
                // 6352.37, and 60000 entered Per ton gives the same figure.
                String vmr1 = vm1000 + new DecimalFormat("##.###").format((((((((floatl2/getIndexl[selectedPositionl])*1)*((floatl2/getIndexl[selectedPositionl])*1))*3.142f)/4)*((floathh/getIndexw[selectedPositionw])*1)*7800)*((floatavss/1)*getIndexprice[selectedPositionprice]))*floatth) + vm111;
                steel_cost.setText(Html.fromHtml(vmr1));
                } catch (NumberFormatException e) {
                    Toast.makeText(Reinforcement_Steel_Calculator.this, "Please enter some details", Toast.LENGTH_SHORT).show();
                }

            }
        });

    }
    /**
     * Builds a font tag with the color unquoted and the text inserted as is, for Html.fromHtml to
     * read.
     */
    private String getColoredSpanned(String text, String color) {
        String input = "<font color=" + color + ">" + text + "</font>";
        return input;
    }

    /**
     * Initialized at construction, before onCreate. The first two arrays hold divisors;
     * getIndexprice holds multipliers.
     */
    float[] getIndexl = new float[]{1000,100,39.37008f,314.96063f};
    float[] getIndexw = new float[]{1,3.28084f,1.09361f,100,39.37008f};
    float[] getIndexprice = new float[]{1,2.20462f,0.001f};


    /**
     * Returning true makes the menu_main2 items appear, to be handled in onOptionsItemSelected.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main2, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The checks are separate ifs. Only share returns true directly; the other branches start
        // their action and then fall through to the superclass result.
        int id = item.getItemId();

        if (id == R.id.action_settings) {

            // Starts Privacy_policy on top of this activity without finishing it, so back returns
            // here.
            Intent callIntent2 = new Intent(Reinforcement_Steel_Calculator.this, Privacy_policy.class);
            startActivity(callIntent2);

        }
        if (id == R.id.pro) {
            Intent callIntent1 = new Intent(Reinforcement_Steel_Calculator.this, PRO_Version.class);
            startActivity(callIntent1);
        }

        if (id == R.id.rate) {

            // A new dialog is built on every tap and shown at once.
            RatingDialog ratingDialog = new RatingDialog.Builder(Reinforcement_Steel_Calculator.this)
                    .title("If you enjoy using this app, would you mind taking a moment to rate it?")
                    .titleTextColor(R.color.black)
                    .positiveButtonText("Maybe later")
                    .positiveButtonTextColor(R.color.colorAccent23)
                    .playstoreUrl("https://play.google.com/store/apps/details?id=com.example.bricksandconcrete")
                    .onRatingBarFormSumbit(new RatingDialog.Builder.RatingDialogFormListener() {
                        @Override
                        public void onFormSubmitted(String feedback) {

                        }
                    }).build();


            ratingDialog.show();
        }




        if (id == R.id.share) {
            // ACTION_SEND with text/plain goes through a chooser, so the user picks which app
            // receives the message.
            Intent i = new Intent(Intent.ACTION_SEND);
            i.setType("text/plain");
            i.putExtra(Intent.EXTRA_SUBJECT, " ");
            String sAux = "I am using Builder Calculator. This App is awesome for Civil Engineer! You should try it! Install: https://play.google.com/store/apps/details?id=com.example.bricksandconcrete";
            i.putExtra(Intent.EXTRA_TEXT, sAux);
            startActivity(Intent.createChooser(i, "share using"));
            return true;
        }




        return super.onOptionsItemSelected(item);
    }




}
