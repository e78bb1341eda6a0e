/*
 * Turns a wall's length, height and thickness, one brick's three sides, an area to leave out and a
 * price per brick into wall volume, brick count and total cost. onCreate binds the fields and
 * result views, fills every unit spinner, loads the banner ad and attaches the button listener
 * that does all of the arithmetic. A spinner's selected position indexes a factor array that holds
 * units per meter or per square meter, so dividing a value by its factor gives meters. The
 * listener reads every field and spinner again on each tap and keeps nothing between taps. The
 * options menu opens other screens, a rating dialog or a share chooser.
 */
package evrinor.bricksandconcrete;

import android.app.Dialog;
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
import android.widget.ImageButton;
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

public class Bricks_walls_Calculator extends AppCompatActivity {

    /**
     * Wall inputs (lengthw, heightw, thickw), brick inputs (lengthb, widthb, thickb), the area to
     * leave out and the price per brick; all eight must hold a parseable number before any result
     * is shown.
     */
    private EditText lengthw,widthb,thickb,heightw,thickw,lengthb,subtract,price;
    /**
     * Result views for wall volume, brick count and cost; their text is replaced with HTML on each
     * successful calculation and left as it was when input is rejected.
     */
    private TextView volume,cost,bricks;
    /**
     * Unit pickers: wl, wh and 9 list Meter, Foot, yard; wt, bl, bw, bt and 11 list MM, CM, Inch;
     * sub and 10 list area units. A selected position is used directly as an array index in
     * onClick, so the order of items must match the factor arrays there.
     */
    private Spinner spinnerbl,spinnerbt,spinner11,spinnersub,spinnerwl,spinnerwh,spinnerwt,spinnerbw,spinner9,spinner10;
    private Button btn;
    AdView adView1;
    ScrollView scroll;
    ImageButton pop;
    Dialog myDialog;


    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bricks_walls__calculator);
        myDialog = new Dialog(this);
        scroll = findViewById(R.id.scroll);
        // Keeps the soft keyboard closed when the screen opens, even though the form starts with
        // input fields.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Starts the Mobile Ads SDK; the completion callback does nothing, and the banner request
        // below is made without waiting for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        adView1 = findViewById(R.id.adView1);
        AdRequest adRequest1 = new AdRequest.Builder().build();
        adView1.loadAd(adRequest1);
        lengthw = findViewById(R.id.lengthw);
        heightw = findViewById(R.id.heightw);
        thickw = findViewById(R.id.thickw);


        lengthb = findViewById(R.id.lengthb);
        widthb = findViewById(R.id.widthb);
        thickb = findViewById(R.id.thickb);
        subtract = findViewById(R.id.subtract);
        price = findViewById(R.id.price);

        volume = findViewById(R.id.steel_weight_kg);
        bricks = findViewById(R.id.steel_weight_ton);
        cost = findViewById(R.id.steel_cost);

        btn = findViewById(R.id.btn);


        spinnerwl = findViewById(R.id.spinnerwl);
        // Index 0 is Meter, 1 Foot and 2 yard, matching m and f in onClick, so wl = 1 divides the
        // entered length by 3.28084.
        List<String> categorieswl = new ArrayList<>();
        categorieswl.add("Meter");
        categorieswl.add("Foot");
        categorieswl.add("yard");
        // spinner_item styles the closed spinner, while the platform dropdown layout styles the
        // open list.
        ArrayAdapter<String> dataAdapterwl = new ArrayAdapter<String>(this, R.layout.spinner_item, categorieswl);
        dataAdapterwl.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerwl.setAdapter(dataAdapterwl);

        spinnerwh = findViewById(R.id.spinnerwh);
        List<String> categorieswh = new ArrayList<>();
        categorieswh.add("Meter");
        categorieswh.add("Foot");
        categorieswh.add("yard");
        ArrayAdapter<String> dataAdapterwh = new ArrayAdapter<String>(this, R.layout.spinner_item, categorieswh);
        dataAdapterwh.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerwh.setAdapter(dataAdapterwh);

        spinnerwt = findViewById(R.id.spinnerwt);
        List<String> categorieswt = new ArrayList<>();
        // MM, CM and Inch at indexes 0 to 2 line up with mn's 1000, 100 and 39.37008 units per
        // meter.
        categorieswt.add("MM");
        categorieswt.add("CM");
        categorieswt.add("Inch");
        ArrayAdapter<String> dataAdapterwt = new ArrayAdapter<String>(this, R.layout.spinner_item, categorieswt);
        dataAdapterwt.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerwt.setAdapter(dataAdapterwt);

        // Each brick side has its own unit spinner, so a length in inches can be mixed with a
        // width in millimetres.
        spinnerbl = findViewById(R.id.spinnerbl);
        List<String> categoriesbl = new ArrayList<>();
        categoriesbl.add("MM");
        categoriesbl.add("CM");
        categoriesbl.add("Inch");
        ArrayAdapter<String> dataAdapterbl = new ArrayAdapter<String>(this, R.layout.spinner_item, categoriesbl);
        dataAdapterbl.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerbl.setAdapter(dataAdapterbl);


        spinnerbw = findViewById(R.id.spinnerbw);
        List<String> categoriesbw = new ArrayList<>();
        categoriesbw.add("MM");
        categoriesbw.add("CM");
        categoriesbw.add("Inch");
        ArrayAdapter<String> dataAdapterbw = new ArrayAdapter<String>(this, R.layout.spinner_item, categoriesbw);
        dataAdapterbw.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerbw.setAdapter(dataAdapterbw);

        spinnerbt = findViewById(R.id.spinnerbt);
        List<String> categoriesbt = new ArrayList<>();
        categoriesbt.add("MM");
        categoriesbt.add("CM");
        categoriesbt.add("Inch");
        ArrayAdapter<String> dataAdapterbt = new ArrayAdapter<String>(this, R.layout.spinner_item, categoriesbt);
        dataAdapterbt.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerbt.setAdapter(dataAdapterbt);

        // spinner11 sets the unit that wall thickness and every brick dimension are converted
        // into. onClick divides by the same unit's factor (cubed for a brick's volume), so the
        // results stay in meters whichever unit it shows.
        spinner11 = findViewById(R.id.spinner11);
        List<String> categories11 = new ArrayList<>();
        categories11.add("MM");
        categories11.add("CM");
        categories11.add("Inch");
        ArrayAdapter<String> dataAdapter11 = new ArrayAdapter<String>(this, R.layout.spinner_item, categories11);
        dataAdapter11.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner11.setAdapter(dataAdapter11);

        spinnersub = findViewById(R.id.spinnersub);
        List<String> categoriessub = new ArrayList<>();
        // Indexes 0 to 2 line up with y's 1, 10.76391 and 1.19599 square units per square meter.
        categoriessub.add("Sq.M");
        categoriessub.add("Sq.ft");
        categoriessub.add("Sq.yrd");
        ArrayAdapter<String> dataAdaptersub = new ArrayAdapter<String>(this, R.layout.spinner_item, categoriessub);
        dataAdaptersub.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnersub.setAdapter(dataAdaptersub);


        // spinner9 picks the unit that wall length and height are converted into; onClick divides
        // by its factor again, so they are in meters when they are multiplied.
        spinner9 = findViewById(R.id.spinner9);
        List<String> categories9 = new ArrayList<>();
        categories9.add("Meter");
        categories9.add("Foot");
        categories9.add("yard");
        ArrayAdapter<String> dataAdapter9 = new ArrayAdapter<String>(this, R.layout.spinner_item, categories9);
        dataAdapter9.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner9.setAdapter(dataAdapter9);

        // spinner10 picks the unit the subtracted area is converted into and back out of, so it
        // is used in square meters.
        spinner10 = findViewById(R.id.spinner10);
        List<String> categories10 = new ArrayList<>();
        categories10.add("Sq.M");
        categories10.add("Sq.ft");
        categories10.add("Sq.yrd");
        ArrayAdapter<String> dataAdapter10 = new ArrayAdapter<String>(this, R.layout.spinner_item, categories10);
        dataAdapter10.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner10.setAdapter(dataAdapter10);


        // The whole calculation runs on the UI thread on every tap, and nothing is reused from
        // earlier taps.
        btn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                //hide keyboard
                try {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    // getCurrentFocus() is null when no view has focus; the resulting exception
                    // lands in the empty catch, so the calculation still runs.
                    imm.hideSoftInputFromWindow(Bricks_walls_Calculator.this.getCurrentFocus().getWindowToken(), 0);

                } catch (Exception e) {


                }
                // Any empty field shows a toast and skips the calculation. Other text must parse
                // as a float: a lone "." or "-" makes parseFloat throw NumberFormatException, and
                // the catch at the end shows the same toast.
                if ((lengthw.getText().toString().equals("")) ||
                        (heightw.getText().toString().equals("")) ||
                        (thickw.getText().toString().equals("")) ||
                        (lengthb.getText().toString().equals("")) ||
                        (widthb.getText().toString().equals("")) ||
                        (thickb.getText().toString().equals("")) ||
                        (subtract.getText().toString().equals("")) ||
                        (price.getText().toString().equals("")) ) {


                    Toast.makeText(Bricks_walls_Calculator.this, "Please enter some details", Toast.LENGTH_SHORT).show();
                }
                else {



                    // All eight fields are parsed before anything is shown, so a bad value throws
                    // here and leaves the previous results on screen.
                    try {
                    float Length = Float.parseFloat(lengthw.getText().toString());
                    float height = Float.parseFloat(heightw.getText().toString());
                    float thicknes = Float.parseFloat(thickw.getText().toString());

                    float BLx = Float.parseFloat(lengthb.getText().toString());
                    float BWx = Float.parseFloat(widthb.getText().toString());
                    float BHx = Float.parseFloat(thickb.getText().toString());

                    // sub is an area, not a length, and 0 leaves nothing out; a sub larger than
                    // the wall face makes the net volume, count and cost negative.
                    float sub = Float.parseFloat(subtract.getText().toString());
                    // pr is the price of one brick; the cost is the fractional count times it.
                    float pr = Float.parseFloat(price.getText().toString());






                    int wl = spinnerwl.getSelectedItemPosition();
                    int wh = spinnerwh.getSelectedItemPosition();
                    int wt = spinnerwt.getSelectedItemPosition();

                    int bl = spinnerbl.getSelectedItemPosition();
                    int bw = spinnerbw.getSelectedItemPosition();
                    int bt = spinnerbt.getSelectedItemPosition();


                    // sp and sn index y, sb indexes f and m, and sbb indexes mn; each other
                    // position indexes the factor array of its own field.
                    int sp = spinnersub.getSelectedItemPosition();
                    int sn = spinner10.getSelectedItemPosition();
                    int sb = spinner9.getSelectedItemPosition();
                    int sbb = spinner11.getSelectedItemPosition();

                    // m and f hold the same length factors per meter: a value in unit i divided by
                    // m[i] is in meters, e.g. 10 ft / 3.28084 = 3.048 m.
                    float m[] = {1.000f, 3.28084f, 1.09361f};//LEngth
                    float f[] = {1.000f, 3.28084f, 1.09361f};//Length
                    // Square units per square meter: 21.5 sq.ft / 10.76391 ≈ 1.997 m².
                    float y[] = {1.000f, 10.76391f, 1.19599f};//Area
                    // Thickness units per meter for MM, CM and Inch: 9 inch / 39.37008 = 0.2286 m.
                    float mn[] = {1000.000f, 100.000f, 39.37008f};//Thickness



                        // Scrolls to the bottom so the results under the form come into view.
                        scroll.fullScroll(ScrollView.FOCUS_DOWN);
                        // Each label is wrapped in a font tag of the same dark colour, then joined
                        // with a formatted number and passed to Html.fromHtml.
                        String v = getColoredSpanned("Total Wall Volume : ", "#252524");
                        String w = getColoredSpanned(" m3 ", "#252524");
                        String q = getColoredSpanned("Total Required bricks  : ", "#252524");
                        String d = getColoredSpanned(" Bricks ", "#252524");
                        String vv = getColoredSpanned("Total Cost : ", "#252524");
                        String ww = getColoredSpanned(" amount ", "#252524");

//Volume
                        float n = Length / f[wl] * f[sb] / f[sb];
                        float nn = height / f[wh] * f[sb] / f[sb];
                        // Dividing by spinner11's own factor turns its unit into meters: 230 mm with
                        // wt=0 and sbb=1 (CM) gives 230 / 1000 * 100 / 100 = 0.23.
                        float nnn = thicknes / mn[wt] * mn[sbb] / mn[sbb];
                        // Example: 5 m by 3 m by 0.23 m gives 3.45 m³.
                        float vol = n * nn * nnn;
                        // "##.###" keeps at most three decimals, rounding half-even, and forces no
                        // integer digit, so 0.5 prints as .5; the decimal separator follows the
                        // default locale.
                        final DecimalFormat q1 = new DecimalFormat("##.###");
                        volume.setText(Html.fromHtml(v + q1.format(vol) + w));


                        //blocks
                        float nom = Length / m[wl] * m[sb] / m[sb];
                        float nom1 = height / m[wh] * m[sb] / m[sb];
                        float nom2 = thicknes / mn[wt] * mn[sbb] / mn[sbb];
                        float nom3 = nom * nom1 * nom2;
                        // Subtracted volume: wall thickness times the subtracted area, in square
                        // meters after passing through spinner10's unit.
                        float nom4 = thicknes / mn[wt] * mn[sbb] / mn[sbb] * (sub / y[sp] * y[sn] / y[sn]);
                        // Net wall volume: 3.45 m³ minus a 2 m² opening at 0.23 m (0.46 m³) leaves
                        // 2.99 m³.
                        float nom5 = nom3 - nom4;
                        // Each brick side goes to meters and then into spinner11's unit, so 190 mm
                        // with sbb = 0 stays 190; the unit cancels when nomm5 divides by the cube.
                        float nomm1 = BLx / mn[bl] * mn[sbb];
                        float nomm2 = BWx / mn[bw] * mn[sbb];
                        float nomm3 = BHx / mn[bt] * mn[sbb];
                        float nomm4 = nomm1 * nomm2 * nomm3;
                        // Turns brick volume from spinner11's unit cubed into m³: with MM, 190 * 90 *
                        // 90 = 1,539,000 mm³ becomes 0.001539 m³.
                        float nomm5 = nomm4 / (mn[sbb] * mn[sbb] * mn[sbb]);
                        // The count is net volume over one brick's volume, not rounded to whole
                        // bricks: 2.99 / 0.001539 ≈ 1942.8. A zero brick side makes the divisor 0,
                        // which for floats gives Infinity or NaN rather than an exception, so no
                        // toast appears.
                        float result1 = nom5 / nomm5;
                        final DecimalFormat q2 = new DecimalFormat("##.###");
                        bricks.setText(Html.fromHtml(q + q2.format(result1) + d));

                        //cost
                        float com = Length / m[wl] * m[sb] / m[sb];
                        float com1 = height / m[wh] * m[sb] / m[sb];
                        float com2 = thicknes / mn[wt] * mn[sbb] / mn[sbb];
                        float com3 = com * com1 * com2;
                        // Same subtraction of the left-out volume as nom4.
                        float com4 = thicknes / mn[wt] * mn[sbb] / mn[sbb] * (sub / y[sp] * y[sn] / y[sn]);
                        float com5 = com3 - com4;
                        float comm1 = BLx / mn[bl] * mn[sbb];
                        float comm2 = BWx / mn[bw] * mn[sbb];
                        float comm3 = BHx / mn[bt] * mn[sbb];
                        float comm4 = comm1 * comm2 * comm3;
                        float comm5 = comm4 / (mn[sbb] * mn[sbb] * mn[sbb]);
                        float total = com5 / comm5;
                        // Cost is the fractional count times the unit price: 1942.8 bricks at 0.5
                        // each gives about 971.4.
                        float total1= total*pr;
                        final DecimalFormat qq = new DecimalFormat("##.###");
                        cost.setText(Html.fromHtml(vv + qq.format(total1) + ww));
                    } catch (NumberFormatException e) {
                        Toast.makeText(Bricks_walls_Calculator.this, "Please enter some details", Toast.LENGTH_SHORT).show();
                    }


                    }



            }
        });
    }


    /**
     * Inflates menu_main2 for this screen; returning true lets the menu be shown.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_main2, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Each branch matches one item id. The first three fall through to super, which supplies
        // the return value, while share returns true itself.
        int id = item.getItemId();


        if (id == R.id.action_settings) {
            Intent intent222 = new Intent(this, Privacy_policy.class);
            startActivity(intent222);
        }
        if (id == R.id.pro) {
            Intent intent222 = new Intent(this, PRO_Version.class);
            startActivity(intent222);
        }

        if (id == R.id.rate) {

            // Shows a rating dialog on demand; submitted feedback goes to an empty listener and is
            // dropped.
            new RatingDialog.Builder(this)
                    .title("If you enjoy using this app, would you mind taking a moment to rate it?")

                    .titleTextColor(R.color.black)
                    .positiveButtonText("Maybe later")
                    .positiveButtonTextColor(R.color.colorAccent23)

                    .playstoreUrl("https://play.google.com/store/apps/details?id=evrinor.bricksandconcrete")// this is the optional Url for navigating the user to your playstore-app
                    .onRatingBarFormSumbit(new RatingDialog.Builder.RatingDialogFormListener() {
                        @Override
                        public void onFormSubmitted(String feedback) {

                        }
                    }).build().show()
            ;

        }

        if (id == R.id.share) {

            // Shares a fixed text with the store link through the system chooser, which lets the
            // user pick the target app.
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, " ");
            sendIntent.putExtra(Intent.EXTRA_TEXT, "I am using Builder Calculator. " + "This App is awesome for Civil Engineer! You should try it!" + " Install: https://play.google.com/store/apps/details?id=evrinor.bricksandconcrete");
            sendIntent.setType("text/plain");
            startActivity(Intent.createChooser(sendIntent, "share using"));
            return true;
        }


        return super.onOptionsItemSelected(item);
    }

    /**
     * Wraps text in an HTML font tag. The colour goes in unquoted and the text is not escaped, so
     * both must be plain values such as "#252524" and a label without markup.
     */
    private String getColoredSpanned(String text, String color) {
        String input = "<font color=" + color + ">" + text + "</font>";
        return input;
    }

}
