/*
 * Calculates the weight in kilograms and tons, and the cost, of a steel round pipe. Its inputs are
 * two sizes and a length, each with a unit from a spinner, plus a thickness value and a unit
 * price. onCreate wires the views, fills the four spinners and attaches a click handler. That
 * handler validates and parses the fields, converts the sizes and length to meters, multiplies by
 * pi and a density of 7800, and writes HTML-formatted results into three TextViews. Spinner
 * positions index parallel factor arrays, so list order and array order must match. Back presses
 * may show an interstitial ad first, and the options menu opens other screens, a rating dialog or
 * a share chooser.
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
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class Round_Pipe_Steel_Calculator extends AppCompatActivity {


    ScrollView scroll;
    AdView adView1;

    InterstitialAd mInterstitialAd;
    /**
     * lengthw and heightw feed the two converted size terms and length the pipe length. thickw
     * enters the product as typed, with no unit factor, and price is the unit price; the click
     * handler reads all five.
     */
    private EditText lengthw, heightw,thickw, length, price;
    private Button btn;
    private TextView steel_weight_kg, steel_weight_ton, steel_cost;
    /**
     * spinnerwl and spinnerwh pick the units of the two size fields, spinnerlength the unit of the
     * length field, and spinnerprice the quantity the price is quoted per.
     */
    private Spinner spinnerwl, spinnerwh, spinnerlength, spinnerprice;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_round__pipe__steel__calculator);
        getWindow().setSoftInputMode (WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);


        scroll=findViewById(R.id.scroll);
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        adView1 = findViewById(R.id.adView1);
        AdRequest adRequest1 = new AdRequest.Builder().build();
        adView1.loadAd(adRequest1);

        // The interstitial is created and loaded once here; onBackPressed only shows it if this
        // load has finished.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());



        lengthw = findViewById(R.id.lengthw);
        heightw = findViewById(R.id.heightw);
        thickw = findViewById(R.id.thickw);

        length = findViewById(R.id.length);

        price = findViewById(R.id.price);
        steel_weight_kg = findViewById(R.id.steel_weight_kg);
        steel_weight_ton = findViewById(R.id.steel_weight_ton);
        steel_cost = findViewById(R.id.steel_cost);
        btn = findViewById(R.id.btn);

        // The order of these seven labels is the order of sizeFactors in the click handler, so
        // adding or moving a unit means changing both.
        spinnerwl = findViewById(R.id.spinnerwl);
// Spinner Drop down elements
        List<String> categorieswl = new ArrayList<String>();
        categorieswl.add("MM");
        categorieswl.add("CM");
        categorieswl.add("Inch");
        categorieswl.add("Soter");
        categorieswl.add("Meter");
        categorieswl.add("Foot");
        categorieswl.add("Yard");

// Creating adapter for spinner
        ArrayAdapter<String> dataAdapterwl = new ArrayAdapter<String>(this, R.layout.spinner_item, categorieswl);

// Drop down layout style - list view with radio button
        dataAdapterwl.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

// attaching data adapter to spinner
        spinnerwl.setAdapter(dataAdapterwl);


        // Same labels in the same order as spinnerwl, since both spinners index the same
        // sizeFactors array.
        spinnerwh = findViewById(R.id.spinnerwh);
// Spinner Drop down elements
        List<String> categorieswh = new ArrayList<String>();
        categorieswh.add("MM");
        categorieswh.add("CM");
        categorieswh.add("Inch");
        categorieswh.add("Soter");
        categorieswh.add("Meter");
        categorieswh.add("Foot");
        categorieswh.add("Yard");


// Creating adapter for spinner
        ArrayAdapter<String> dataAdapterwh = new ArrayAdapter<String>(this, R.layout.spinner_item, categorieswh);

// Drop down layout style - list view with radio button
        dataAdapterwh.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

// attaching data adapter to spinner
        spinnerwh.setAdapter(dataAdapterwh);


        // Three entries, one per element of priceFactors, in the same order.
        spinnerprice = findViewById(R.id.spinnerprice);
// Spinner Drop down elements
        List<String> categoriesprice = new ArrayList<String>();
        categoriesprice.add("1 kg");
        categoriesprice.add("1 Lb");
        categoriesprice.add("1 ton");


// Creating adapter for spinner
        ArrayAdapter<String> dataAdapterprice = new ArrayAdapter<String>(this, R.layout.spinner_item, categoriesprice);

// Drop down layout style - list view with radio button
        dataAdapterprice.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

// attaching data adapter to spinner
        spinnerprice.setAdapter(dataAdapterprice);

        // This list has its own order, matched by lengthFactors; "CM" appears at positions 3 and
        // 6, and both map to the same factor of 100.
        spinnerlength = findViewById(R.id.spinnerlength);
// Spinner Drop down elements
        List<String> categorieslength = new ArrayList<String>();
        categorieslength.add("Meter");
        categorieslength.add("Foot");
        categorieslength.add("yard");
        categorieslength.add("CM");
        categorieslength.add("Inch");
        categorieslength.add("MM");
        categorieslength.add("CM");



// Creating adapter for spinner
        ArrayAdapter<String> dataAdapterlength = new ArrayAdapter<String>(this, R.layout.spinner_item, categorieslength);

// Drop down layout style - list view with radio button
        dataAdapterlength.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

// attaching data adapter to spinner
        spinnerlength.setAdapter(dataAdapterlength);

        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getCurrentFocus can return null when no view has focus; the resulting exception
                // is swallowed so the calculation still runs.
                try {
                    InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                } catch (Exception e) {
                }
                // Only empty fields are caught here. Any other text goes straight to
                // Float.parseFloat, whose NumberFormatException shows the same toast.
                if (lengthw.getText().toString().equals("") || heightw.getText().toString().equals("") || thickw.getText().toString().equals("") ||
                        price.getText().toString().equals("") || length.getText().toString().equals(""))
                {
                    Toast.makeText(Round_Pipe_Steel_Calculator.this, "Please enter some details", Toast.LENGTH_SHORT).show();

                } else {

                    String length = lengthw.getText().toString();
                    String height = heightw.getText().toString();
                    String thick = thickw.getText().toString();
                    // The local String length hides the EditText field of the same name, so the
                    // field has to be reached through the outer instance here.
                    String brklength = Round_Pipe_Steel_Calculator.this.length.getText().toString();

                    String prices = price.getText().toString();
                    try {
                    float qty = Float.parseFloat(length);
                    float tbr = Float.parseFloat(height);
                    float yd = Float.parseFloat(thick);
                    float len = Float.parseFloat(brklength);
                    float amount = Float.parseFloat(prices);
                    // Positions start at 0 and index straight into the factor arrays below, which
                    // hold exactly one entry per spinner item.
                    int spos = spinnerwl.getSelectedItemPosition();
                    int spos1 = spinnerwh.getSelectedItemPosition();
                    int spos2 = spinnerlength.getSelectedItemPosition();
                    int spos3 = spinnerprice.getSelectedItemPosition();

                    //---for scrolling page
                    scroll.fullScroll(View.FOCUS_DOWN);
                    // getColoredSpanned only builds markup text; the pieces are joined with the
                    // formatted number and parsed by Html.fromHtml when each TextView is set.
                    String kgTitle = getColoredSpanned("Total Weight in kg : ", "#252524");
                    String kgUnit = getColoredSpanned(" kg ", "#252524");

                    String tonTitle = getColoredSpanned("Total Weight in ton  : ", "#252524");
                    String tonUnit = getColoredSpanned(" ton ", "#252524");

                    String costTitle = getColoredSpanned("Total Cost : ", "#252524");
                    String costUnit = getColoredSpanned(" amount ", "#252524");

                    // Dividing by these factors converts the length spinner's unit to meters
                    float[] lengthFactors = {1.0F, 3.28084F, 1.09361F, 100.0F, 39.37008F, 1000.0F, 100.0F};
                    // Dividing by these factors converts the size spinners' units to meters
                    float[] sizeFactors = {1000.0F, 100.0F, 39.37008F, 314.96063F, 1.0F, 3.28084F, 1.09361F};
                    // Multiplying by these factors converts the entered price to a price per kg
                    float[] priceFactors = {1.0F, 2.20462F, 0.001F};

                    // Worked example: sizes of 100 MM and 5 MM become 0.1 m and 0.005 m, a length
                    // of 6 Meter stays 6, and a thickness of 1 changes nothing. So 0.1 × 3.14159 ×
                    // 0.005 × 6 × 7800 ≈ 73.513, shown as "73.513".
                    float weightKg = qty / sizeFactors[spos] * 3.14159F
                            * (tbr / sizeFactors[spos1])
                            * (len / lengthFactors[spos2]) * 7800.0F * yd;
                    steel_weight_kg.setText(Html.fromHtml(kgTitle + new DecimalFormat("##.###").format(weightKg) + kgUnit));

                    // Repeats the kilogram product and divides by 1000, so the example gives about
                    // 0.0735. The "##.###" pattern rounds that to three decimals and, having no
                    // required integer digit, prints it as ".074".
                    float weightTon = qty / sizeFactors[spos] * 3.14159F
                            * (tbr / sizeFactors[spos1])
                            * (len / lengthFactors[spos2]) * 7800.0F / 1000.0F * yd;
                    steel_weight_ton.setText(Html.fromHtml(tonTitle + new DecimalFormat("##.###").format(weightTon) + tonUnit));

                    // Multiplies the same weight by the price converted to a per-kg price. With 60
                    // per "1 kg" the example costs about 4410.79, and a price of 60000 per "1 ton"
                    // times 0.001 gives the same result.
                    float totalCost = qty / sizeFactors[spos] * 3.14159F
                            * (tbr / sizeFactors[spos1])
                            * (len / lengthFactors[spos2]) * 7800.0F
                            * (amount * priceFactors[spos3])
                            * yd;
                    steel_cost.setText(Html.fromHtml(costTitle + new DecimalFormat("##.###").format(totalCost) + costUnit));
                    } catch (NumberFormatException e) {
                        // Reached when any of the five fields holds text that is not a float, such
                        // as a lone "." or "-". Parsing fails before any view is touched, so
                        // results from an earlier click stay on screen.
                        Toast.makeText(Round_Pipe_Steel_Calculator.this, "Please enter some details", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

    }

    /**
     * The color is inserted without quotes, so it must be a value without spaces, such as the
     * "#252524" passed by every caller.
     */
    private String getColoredSpanned(String text, String color) {
        String input = "<font color=" + color + ">" + text + "</font>";
        return input;
    }

    @Override
    public void onBackPressed() {
        // If the ad has not finished loading, the default back behavior runs and no ad is shown.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
            // The activity is closed from onAdClosed, so the screen stays open behind the ad until
            // the user dismisses it.
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    finish();
                }
            });
        } else {
            super.onBackPressed();
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main2, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The ifs are not chained, but an item has one id, so at most one branch runs. Only share
        // returns true; the other branches fall through to the superclass result.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement

        if (id == R.id.action_settings) {

            startActivity(new Intent(this, Privacy_policy.class));
        }
        if (id == R.id.pro) {

            startActivity(new Intent(this, PRO_Version.class));
        }
        if (id == R.id.rate) {
            // A new dialog is built on each tap of the rate item and shown at once.
            final RatingDialog ratingDialog = new RatingDialog.Builder(this)
                    .title("If you enjoy using this app, would you mind taking a moment to rate it?")
                    .titleTextColor(R.color.black)
                    .positiveButtonText("Maybe later")
                    .positiveButtonTextColor(R.color.colorAccent23)
                    .playstoreUrl("https://play.google.com/store/apps/details?id=evrinor.bricksandconcrete")
                    .onRatingBarFormSumbit(new RatingDialog.Builder.RatingDialogFormListener() {
                        @Override
                        public void onFormSubmitted(String feedback) {

                        }
                    }).build();

            ratingDialog.show();

        }
        if (id == R.id.share) {

            Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            String shareSub = " ";
            sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, shareSub);
            sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, "I am using Builder Calculator. This App is awesome for Civil Engineer! You should try it!" + " " + "Install: https://play.google.com/store/apps/details?id=evrinor.bricksandconcrete");
            startActivity(Intent.createChooser(sharingIntent, "share using"));
            return true;
        }
        // Also reached for ids that none of the four checks match.
        return super.onOptionsItemSelected(item);
    }

}
