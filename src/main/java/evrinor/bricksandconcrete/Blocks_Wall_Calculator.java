/*
 * Estimates a block wall: its volume, the number of blocks it takes and their cost. onCreate binds
 * the inputs and ten unit spinners, then registers one click listener. That listener hides the
 * keyboard and requires every field. It parses the fields, turns each length into meters through
 * per-meter factor tables indexed by spinner positions, and writes three HTML-coloured result
 * lines. The block count is the wall volume, less a deducted area times the thickness, divided by
 * one block's volume; the cost is that count times the unit price. The options menu handles
 * privacy, pro, rating and share items.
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

public class Blocks_Wall_Calculator extends AppCompatActivity {

    /**
     * Wall length, height and thickness, block length, width and thickness, the area to deduct and
     * the price per block; all are read as floats on each click.
     */
    private EditText lengthw, heightw, thickw, lengthb, widthb, thickb,subtract, price;
    /**
     * By the code's use, volume shows the wall volume, bricks the block count and cost the total
     * cost.
     */
    private TextView volume, bricks,cost;
    private Button btn;
    /**
     * spinnerwl, spinnerwh and spinner9 list Meter, Foot and yard. spinnerwt, spinnerbl,
     * spinnerbw, spinnerbt and spinner11 list MM, CM and Inch. spinnersub and spinner10 list Sq.M,
     * Sq.ft and Sq.yrd.
     */
    private Spinner spinnerwh,spinnerwl,spinnerwt,spinnerbl,spinnerbw,spinnerbt,spinnersub,spinner9,spinner10,spinner11;
    /**
     * Moved to its bottom each time results are computed.
     */
    ScrollView scroll;

    Dialog myDialog;
    ImageButton pop;

    private AdView adView1;




    /**
     * Sets up ads, keyboard mode, view bindings, spinner lists and the calculate listener. The
     * order of each spinner list must match the factor array it indexes. Meter, Foot, yard go with
     * 1, 3.28084, 1.09361; MM, CM, Inch with 1000, 100, 39.37008; Sq.M, Sq.ft, Sq.yrd with 1,
     * 10.76391, 1.19599.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blocks__wall__calculator);
        myDialog = new Dialog(this);

        // The completion callback takes no action, and the banner request below is made without
        // waiting for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // The banner loads with a default request as soon as the screen is created.
        adView1 = findViewById(R.id.adView1);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView1.loadAd(adRequest);



        // Hides the soft keyboard whenever this window gains focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);


        lengthw = findViewById(R.id.lengthw);
        heightw= findViewById(R.id.heightw);
        thickw= findViewById(R.id.thickw);
        lengthb = findViewById(R.id.lengthb);
        widthb = findViewById(R.id.widthb);
        thickb= findViewById(R.id.thickb);
        subtract = findViewById(R.id.subtract);
        price = findViewById(R.id.price);
        volume = findViewById(R.id.steel_weight_kg);
        bricks = findViewById(R.id.steel_weight_ton);
        cost = findViewById(R.id.steel_cost);

        btn = findViewById(R.id.btn);
        scroll = findViewById(R.id.scroll);


        spinnerwl = findViewById(R.id.spinnerwl);
        List<String> categories = new ArrayList<String>();
        categories.add("Meter");
        categories.add("Foot");
        categories.add("yard");
        ArrayAdapter<String>dataAdapter= new ArrayAdapter<String>(this,
                R.layout.spinner_item,categories);
        dataAdapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerwl.setAdapter(dataAdapter);

        spinnerwh = findViewById(R.id.spinnerwh);
        List<String> categories2 = new ArrayList<String>();
        categories2.add("Meter");
        categories2.add("Foot");
        categories2.add("yard");
        ArrayAdapter<String>dataAdapter2= new ArrayAdapter<String>(this,
                R.layout.spinner_item,categories2);
        dataAdapter2
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerwh.setAdapter(dataAdapter2);

        spinnerwt = findViewById(R.id.spinnerwt);
        List<String> categories3 = new ArrayList<String>();
        categories3.add("MM");
        categories3.add("CM");
        categories3.add("Inch");
        ArrayAdapter<String>dataAdapter3= new ArrayAdapter<String>(this,
                R.layout.spinner_item,categories3);
        dataAdapter3
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerwt.setAdapter(dataAdapter3);

        spinnerbl = findViewById(R.id.spinnerbl);
        List<String> categories4 = new ArrayList<String>();
        categories4.add("MM");
        categories4.add("CM");
        categories4.add("Inch");
        ArrayAdapter<String>dataAdapter4= new ArrayAdapter<String>(this,
                R.layout.spinner_item,categories4);
        dataAdapter4
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerbl.setAdapter(dataAdapter4);

        spinnerbw = findViewById(R.id.spinnerbw);
        List<String> categories5 = new ArrayList<String>();
        categories5.add("MM");
        categories5.add("CM");
        categories5.add("Inch");
        ArrayAdapter<String>dataAdapter5= new ArrayAdapter<String>(this,
                R.layout.spinner_item,categories5);
        dataAdapter5
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerbw.setAdapter(dataAdapter5);

        spinnerbt = findViewById(R.id.spinnerbt);
        List<String> categories6 = new ArrayList<String>();
        categories6.add("MM");
        categories6.add("CM");
        categories6.add("Inch");
        ArrayAdapter<String>dataAdapter6= new ArrayAdapter<String>(this,
                R.layout.spinner_item,categories6);
        dataAdapter6
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerbt.setAdapter(dataAdapter6);

        spinner11 = findViewById(R.id.spinner11);
        List<String> categories66 = new ArrayList<String>();
        categories66.add("MM");
        categories66.add("CM");
        categories66.add("Inch");
        ArrayAdapter<String>dataAdapter66= new ArrayAdapter<String>(this,
                R.layout.spinner_item,categories66);
        dataAdapter66
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner11.setAdapter(dataAdapter66);

        spinnersub = findViewById(R.id.spinnersub);
        List<String> categories7 = new ArrayList<String>();
        categories7.add("Sq.M");
        categories7.add("Sq.ft");
        categories7.add("Sq.yrd");
        ArrayAdapter<String>dataAdapter7= new ArrayAdapter<String>(this,
                R.layout.spinner_item,categories7);
        dataAdapter7
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnersub.setAdapter(dataAdapter7);

        spinner9 = findViewById(R.id.spinner9);
        List<String> categories9 = new ArrayList<String>();
        categories9.add("Meter");
        categories9.add("Foot");
        categories9.add("yard");
        ArrayAdapter<String>dataAdapter9= new ArrayAdapter<String>(this,
                R.layout.spinner_item,categories9);
        dataAdapter9
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner9.setAdapter(dataAdapter9);

        spinner10 = findViewById(R.id.spinner10);
        List<String> categories10 = new ArrayList<String>();
        categories10.add("Sq.M");
        categories10.add("Sq.ft");
        categories10.add("Sq.yrd");
        ArrayAdapter<String>dataAdapter10= new ArrayAdapter<String>(this,
                R.layout.spinner_item,categories10);
        dataAdapter10
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner10.setAdapter(dataAdapter10);





        // Runs the whole calculation on each tap. Nothing is kept between taps, so every result
        // comes from the current fields and spinner positions.
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    InputMethodManager inputManager = (InputMethodManager)
                            getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                }
                catch (Exception ex) {
                    // no focused view: keyboard is left as it is
                }
                // Every field, the deduction and the price included, must hold text, so a wall
                // with nothing to deduct needs 0 entered. Past this check, text that does not parse
                // as a float shows the same toast.
                if (lengthw.getText().toString().equals("") || heightw.getText().toString().equals("")||
                        thickw.getText().toString().equals("")||lengthb.getText().toString().equals("")||widthb.getText().toString().equals("")||
                        thickb.getText().toString().equals("")||subtract.getText().toString().equals("")||price.getText().toString().equals("")){
                    // Shown when any field is empty; no result view is changed.
                    Toast.makeText(Blocks_Wall_Calculator.this, "Please enter some details",
                            Toast.LENGTH_SHORT).show();
                } else {




                    // All eight parses share one catch, so a single bad field stops the
                    // calculation before any result view is set. The three views are set together
                    // at the end.
                    try {
                    float sl = Float.parseFloat(lengthw.getText().toString());
                    float sh = Float.parseFloat(heightw.getText().toString());
                    float st = Float.parseFloat(thickw.getText().toString());

                    float lb = Float.parseFloat(lengthb.getText().toString());
                    float wb = Float.parseFloat(widthb.getText().toString());
                    float thb = Float.parseFloat(thickb.getText().toString());

                    float sub2 = Float.parseFloat(subtract.getText().toString());
                    float pr2 =  Float.parseFloat(price.getText().toString());

                    // These positions index the factor arrays below. Every spinner has three
                    // entries, so positions 0 to 2 fit each three-element array.
                    int spl=spinnerwl.getSelectedItemPosition();
                    int sph=spinnerwh.getSelectedItemPosition();
                    int spt=spinnerwt.getSelectedItemPosition();
                    int splb=spinnerbl.getSelectedItemPosition();
                    int spwb=spinnerbw.getSelectedItemPosition();
                    int sptb=spinnerbt.getSelectedItemPosition();
                    int spsub=spinnersub.getSelectedItemPosition();
                    int spst=spinner10.getSelectedItemPosition();
                    int spw9=spinner9.getSelectedItemPosition();
                    int spw11=spinner11.getSelectedItemPosition();


                    // wall length, used for the block count
                    float valuesl[] = {1, 3.28084f, 1.09361f};
                    float divide1 = valuesl[spl];
                    float fraction1 = sl / divide1;
                    float multiplier1 = valuesl[spw9];
                    // Dividing by units per meter turns 32.8084 Foot into 10 m. Multiplying and
                    // then dividing by spinner9's factor gives that value back, so spinner9
                    // changes nothing beyond float rounding.
                    float vol1 = fraction1 * multiplier1 / multiplier1;

                    // wall height, used for the wall volume
                    float valuesh[] = {1, 3.28084f, 1.09361f};
                    float divide2 = valuesh[sph];
                    float fraction2 = sh / divide2;
                    float multiplier2 = valuesh[spw9];
                    // Wall height in meters, by the same steps as the length: 9.84252 Foot /
                    // 3.28084 = 3 m.
                    float vol2 = fraction2 * multiplier2 / multiplier2;

                    // Units per square meter for the deducted area, converted from spinnersub's
                    // unit to spinner10's and back, so vol3 is in Sq.M. For example, 21.528 Sq.ft /
                    // 10.76391 = 2.
                    float valuest[] = {1, 10.76391f, 1.19599f};
                    float divide3 = valuest[spsub];
                    float fraction3 = sub2 / divide3;
                    float multiplier3 = valuest[spst];
                    float vol3 = fraction3 * multiplier3 / multiplier3;

                    // Thickness units per meter: 1000 mm, 100 cm or 39.37008 inches make one
                    // meter.
                    float valuesf[] = {1000, 100, 39.37008f};
                    float divide4 = valuesf[spt];
                    float fraction4 = st / divide4;
                    float multiplier4 = valuesf[spw11];
                    float vol4 = fraction4 * multiplier4;
                    // Dividing by spinner11's factor gives meters again: 230 mm becomes 230 on MM
                    // or 23 on CM, then 0.23.
                    float vol_total = vol4/multiplier4;

                    // wall length, used for the wall volume
                    float valuesb[] = {1, 3.28084f, 1.09361f};
                    // Same inputs and steps as vol1, so vol5 carries the same wall length in
                    // meters.
                    float divide5 = valuesb[spl];
                    float fraction5 = sl / divide5;
                    float multiplier5 = valuesb[spw9];
                    float vol5 = fraction5 * multiplier5 / multiplier5;

                    // wall height, used for the block count
                    float valuesh2[] = {1, 3.28084f, 1.09361f};
                    float divide6 = valuesh2[sph];
                    float fraction6 = sh / divide6;
                    float multiplier6 = valuesh2[spw9];
                    float vol6 = fraction6 * multiplier6 / multiplier6;

                    // Block dimensions use the same per-meter table. Each is divided by its own
                    // unit's factor and multiplied by spinner11's, so vol_cost1 to vol_cost3 are
                    // in spinner11's unit: 40 CM with spinner11 on MM gives 0.4 × 1000 = 400.
                    float valuesb_cost[] = {1000, 100, 39.37008f};

                    float divide_cost1 = valuesb_cost[splb];
                    float fraction_cost1 = lb / divide_cost1;
                    float multiplier_cost1 = valuesb_cost[spw11];
                    float vol_cost1 = fraction_cost1 * multiplier_cost1;

                    float divide_cost2 = valuesb_cost[spwb];
                    float fraction_cost2 = wb / divide_cost2;
                    float multiplier_cost2 = valuesb_cost[spw11];
                    float vol_cost2 = fraction_cost2 * multiplier_cost2;

                    float divide_cost3 = valuesb_cost[sptb];
                    float fraction_cost3 = thb / divide_cost3;
                    float multiplier_cost3 = valuesb_cost[spw11];
                    float vol_cost3 = fraction_cost3 * multiplier_cost3;

                    // Scrolls the content to its bottom before the results are written.
                    scroll.fullScroll(ScrollView.FOCUS_DOWN);

                    // Each label is wrapped in a font tag by getColoredSpanned and parsed by
                    // Html.fromHtml when set; all six labels use the same colour.
                    String string1 = getColoredSpanned("Total Wall Volume : ", "#252524");
                    String string2 = getColoredSpanned(" m3 ", "#252524");
                    String string3 = getColoredSpanned("Total Required blocks  : ", "#252524");
                    String string4 = getColoredSpanned(" Blocks ", "#252524");
                    String string5 = getColoredSpanned("Total Cost : ", "#252524");
                    String string6 = getColoredSpanned(" amount ", "#252524");

                    // Length times height in square meters, with no deduction: 10 m × 3 m = 30.
                    float area = (vol5)*(vol2);

                    // The displayed wall volume, 30 × 0.23 = 6.9 m3 in that example. The deducted
                    // area is not taken off here, only from the volume used for the block count.
                    float volume1 = area*vol_total;
                    // wall volume minus the subtracted area times the wall thickness
                    float volume_sq_cft = (vol1*vol6*vol_total) - (vol_total*vol3);
                    // The product divided by spinner11's factor cubed is cubic meters: 400 × 200 ×
                    // 200 mm / 10^9 = 0.016 m3. Continuing the example with 2 sq m
                    // deducted: 6.9 − 2 × 0.23 = 6.44, and 6.44 / 0.016 = 402.5 blocks. The count
                    // is not rounded. A zero block size makes this a float division by zero, which
                    // yields Infinity or NaN rather than throwing.
                    float volume_of_bricks = volume_sq_cft/(vol_cost1*vol_cost2*vol_cost3/(multiplier_cost1*multiplier_cost2*multiplier_cost3));
                    // Cost is the unrounded block count times the price per block: 402.5 × 2 =
                    // 805. Nothing here clamps values, so a deduction larger than the wall face
                    // gives a negative count and cost.
                    float total_cost = volume_of_bricks*pr2;


                    // Rounds to at most three decimals and drops trailing zeros. No integer digit
                    // is required, so a value below one, such as 0.016, prints as .016.
                    DecimalFormat precision = new DecimalFormat("##.###");

                    String steelAmt = precision.format(volume1);
                    String concreteAmt = precision.format(volume_of_bricks);
                    String totalCost = precision.format(total_cost);
                    volume.setText(Html.fromHtml(string1+steelAmt+string2));
                    bricks.setText(Html.fromHtml(string3+concreteAmt+string4));
                    cost.setText(Html.fromHtml(string5+totalCost+string6));
                    } catch (NumberFormatException e) {
                        Toast.makeText(Blocks_Wall_Calculator.this, "Please enter some details", Toast.LENGTH_SHORT).show();
                    }

                }



            }
        });


    }


    /**
     * Inflates the menu resource; returning true shows it.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main2, menu);
        return true;
    }

    /**
     * Ids are tested in turn. Only share returns true directly; the others fall through to the
     * superclass call after starting their screen or dialog.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        if (id == R.id.action_settings) {
            Intent go = new Intent(Blocks_Wall_Calculator.this, Privacy_policy.class);
            startActivity(go);
        }

        if (id == R.id.pro) {
            Intent go = new Intent(Blocks_Wall_Calculator.this, PRO_Version.class);
            startActivity(go);

        }


        // Shows a rating dialog that points to the app's store page.
        if (id == R.id.rate) {
            new RatingDialog.Builder(this)
                    .title("If you enjoy using this app, could you take a moment to rate it? Your feedback is very important for us.")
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




        // Shares the recommendation text through a chooser and consumes the event.
        if (id == R.id.share) {

            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, " ");
            sendIntent.putExtra(
                    Intent.EXTRA_TEXT,
                    "I am using Builder Calculator. This App is awesome for Civil Engineer! You should try it! Install: https://play.google.com/store/apps/details?id=evrinor.bricksandconcrete");
            sendIntent.setType("text/plain");
            startActivity(Intent.createChooser(sendIntent, "share using"));
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds an HTML font element around text with the given colour value; the caller passes the
     * result to Html.fromHtml, which renders the tag as coloured text.
     */
    private String getColoredSpanned(String text, String color) {
        String input = "<font color=" + color + ">" + text + "</font>";
        return input;
    }
}
