/*
 * Runs a steel weight and cost calculator screen, and also loads a banner ad and handles the
 * shared options menu. onCreate binds the views and fills five unit spinners, and each spinner's
 * list order must match the conversion table that its selected position indexes. A button press
 * parses the six fields into floats and turns each measurement into metres with those tables. It
 * multiplies the sum of the two lengths by thickness, length, the constant 7800 and the thickw
 * value, then writes the weight in kg and in ton and the cost into three HTML-coloured text views.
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

public class Corner_Steel_Calculator extends AppCompatActivity {


    /**
     * Banner ad view, loaded once in onCreate.
     */
    AdView adView1;

    /**
     * lengthw and heightw are added together in the formula, while thickw is a bare multiplier
     * with no unit spinner of its own.
     */
    private EditText lengthw;
    private EditText heightw;
    private EditText thickw;
    private EditText thick;
    private EditText l;
    private EditText price;
    private Spinner spinnerprice;
    private Spinner spinnerl;
    private Spinner spinnerwl;
    private Spinner spinnerwh;
    private Spinner spinnerthick;
    private Button btn;
    /**
     * Output views; each one gets its whole text replaced by Html.fromHtml on every successful
     * press.
     */
    private TextView steel_weight_kg;
    private TextView steel_weight_ton;
    private TextView steel_cost;


    ScrollView scroll;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_corner__steel__calculator);
        // Keeps the soft keyboard hidden when the screen first gets focus, so the form shows
        // before any field is typed into.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);


        scroll = findViewById(R.id.scroll);


        // The completion callback is empty, so nothing waits for ad initialization before the
        // banner request below.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });


        adView1 = findViewById(R.id.adView1);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adView1.loadAd(adRequest);



        lengthw = findViewById(R.id.lengthw);
        heightw = findViewById(R.id.heightw);
        thickw = findViewById(R.id.thickw);
        thick = findViewById(R.id.thick);
        l = findViewById(R.id.l);
        price = findViewById(R.id.price);
        steel_weight_kg = findViewById(R.id.steel_weight_kg);
        steel_weight_ton = findViewById(R.id.steel_weight_ton);
        steel_cost = findViewById(R.id.steel_cost);


        btn = findViewById(R.id.btn);
        spinnerwl = findViewById(R.id.spinnerwl);
        // Order matters: the selected position indexes convfeetup1, so MM divides by 1000, CM by
        // 100, Meter by 1 and so on. Reordering or adding entries here without changing that table
        // gives wrong results or an index out of range.
        List<String> list11 = new ArrayList<String>();
        list11.add("MM");
        list11.add("CM");
        list11.add("Inch");
        list11.add("Soter");
        list11.add("Meter");
        list11.add("Foot");
        list11.add("Yard");
        ArrayAdapter<String> dataAdapter11 = new ArrayAdapter<String>(this, R.layout.spinner_item, list11);
        dataAdapter11.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerwl.setAdapter(dataAdapter11);


        spinnerwh = findViewById(R.id.spinnerwh);
        // Same order and same table as the length list, read through spinnerwh.
        List<String> list12 = new ArrayList<String>();
        list12.add("MM");
        list12.add("CM");
        list12.add("Inch");
        list12.add("Soter");
        list12.add("Meter");
        list12.add("Foot");
        list12.add("Yard");
        ArrayAdapter<String> dataAdapter12 = new ArrayAdapter<String>(this, R.layout.spinner_item, list12);
        dataAdapter12.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerwh.setAdapter(dataAdapter12);


        spinnerprice = findViewById(R.id.spinnerprice);
        // Positions 0 to 2 index convfeet2 in the cost step: Per kg scales by 1, Per Lb by
        // 2.20462, and Per ton by 0.001.
        List<String> list13 = new ArrayList<String>();
        list13.add("Per kg");
        list13.add("Per Lb");
        list13.add("Per ton");
        ArrayAdapter<String> dataAdapter13 = new ArrayAdapter<String>(this, R.layout.spinner_item, list13);
        dataAdapter13.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerprice.setAdapter(dataAdapter13);


        spinnerthick = findViewById(R.id.spinnerthick);
        // Thickness list, indexed into convfeetup1 like the two length lists.
        List<String> list14 = new ArrayList<String>();
        list14.add("MM");
        list14.add("CM");
        list14.add("Inch");
        list14.add("Soter");
        list14.add("Meter");
        list14.add("Foot");
        list14.add("Yard");

        ArrayAdapter<String> dataAdapter14 = new ArrayAdapter<String>(this, R.layout.spinner_item, list14);
        dataAdapter14.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerthick.setAdapter(dataAdapter14);


        spinnerl = findViewById(R.id.spinnerl);
        // Unlike the other lists this one starts at Meter and indexes convfeet1, which holds 1,
        // 3.28084, 1.09361, 100, 39.37008, 1000 and 100 in the same order. "CM" appears at
        // positions 3 and 6, and both divide by 100.
        List<String> list15 = new ArrayList<String>();
        list15.add("Meter");
        list15.add("Foot");
        list15.add("yard");
        list15.add("CM");
        list15.add("Inch");
        list15.add("MM");
        list15.add("CM");
        ArrayAdapter<String> dataAdapter15 = new ArrayAdapter<String>(this, R.layout.spinner_item, list15);
        dataAdapter15.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerl.setAdapter(dataAdapter15);



        btn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // getCurrentFocus() returns null when no view has focus, and the empty catch
                // swallows the resulting exception so the calculation still runs.
                try {
                    InputMethodManager inputManager = (InputMethodManager)
                            getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.hideSoftInputFromWindow(getCurrentFocus()
                            .getWindowToken(), 0);
                } catch (Exception e) {
                }
                // Only empty text is rejected here. All six fields must be filled before anything
                // is parsed, and text that is not a number shows the same toast at the catch.
                if (!lengthw.getText().toString().equals("") && !heightw.getText().toString().equals("") && !thickw.getText().toString().equals("") && !price.getText().toString().equals("") && !thick.getText().toString().equals("") && !l.getText().toString().equals("")) {


                    // Any text Float.parseFloat rejects, such as "." or "abc", lands in the
                    // NumberFormatException catch before any result view is changed.
                    try {
                    float lengthofcl = Float.parseFloat(lengthw.getText().toString());
                    float heightofcl = Float.parseFloat(heightw.getText().toString());
                    float width1 = Float.parseFloat(thickw.getText().toString());
                    // The locals thick, l and price shadow the fields of the same names, so the
                    // field is reached through Corner_Steel_Calculator.this.
                    float thick = Float.parseFloat(Corner_Steel_Calculator.this.thick.getText().toString());
                    float l = Float.parseFloat(Corner_Steel_Calculator.this.l.getText().toString());
                    float price = Float.parseFloat(Corner_Steel_Calculator.this.price.getText().toString());
                    int length1 = spinnerwl.getSelectedItemPosition();
                    int height1 = spinnerwh.getSelectedItemPosition();
                    int memorycm1 = spinnerprice.getSelectedItemPosition();
                    int memorycm2 = spinnerthick.getSelectedItemPosition();
                    int memorycm3 = spinnerl.getSelectedItemPosition();

                    // Scrolls to the bottom so the result views are on screen once they are
                    // filled.
                    scroll.fullScroll(ScrollView.FOCUS_DOWN);
                    // Each label and unit suffix becomes a font-tagged HTML string that is later
                    // joined with the number and rendered by Html.fromHtml.
                    String amount1 = getColoredSpanned("Total Weight in kg : ", "#252524");
                    String kg1 = getColoredSpanned(" kg " , "#252524" );
                    String amount2 = getColoredSpanned("Total Weight in ton  : ", "#252524");
                    String kg2 = getColoredSpanned(" ton " , "#252524" );

                    String amount3 = getColoredSpanned("Total Cost : ", "#252524");
                    String kg3 = getColoredSpanned(" amount " , "#252524" );

                    final float[] convfeet1 = {1, 3.28084f, 1.09361f, 100, 39.37008f, 1000, 100};
                    // Dividing a value by the entry at its unit's position turns it into metres;
                    // for example, MM at position 0 divides by 1000.
                    final float[] convfeetup1 = {1000, 100, 39.37008f, 314.96063f, 1, 3.28084f, 1.09361f};

                    // Worked example: lengthw 100 MM and heightw 100 MM give 0.1 + 0.1 = 0.2.
                    // Thick 10 MM gives 0.01, and l 1 Meter gives 1. Then 0.2 × 0.01 × 1 × 7800 =
                    // 15.6, and with thickw 2 the weight is 31.2 kg.
                    float af = ((lengthofcl / convfeetup1[length1]) * 1 + (heightofcl / convfeetup1[height1]) * 1) * (thick / convfeetup1[memorycm2]) * 1 * (l / convfeet1[memorycm3]) * 1 * 7800 * width1;
                    // "##.###" keeps at most three decimals and drops trailing zeros, so 31.2
                    // shows as "31.2"; the integer part is not limited to two digits.
                    steel_weight_kg.setText(Html.fromHtml(amount1 + new DecimalFormat("##.###").format(af) + kg1));


                   // Evaluated left to right in float, so /1000 comes after the 7800 product and
                   // no integer division happens; the example above gives 0.0312 ton.
                   float af1 = ((lengthofcl / convfeetup1[length1]) * 1 + (heightofcl / convfeetup1[height1]) * 1) * (thick / convfeetup1[memorycm2]) * 1 * (l / convfeet1[memorycm3]) * 1 *  7800/1000* width1;
                    steel_weight_ton.setText(Html.fromHtml(amount2 + new DecimalFormat("##.###").format(af1) + kg2));



                    // Indexed by the price spinner position. Only convfeet1[0], which is 1, is
                    // used for the price, so the price itself goes through unchanged.
                    final float[] convfeet2 = {1,  2.20462f,  0.001F};
                    // The kg weight is recomputed and multiplied by price × convfeet2[position].
                    // With the 31.2 kg example and price 50, Per kg gives 1560 and Per ton gives
                    // 1560 × 0.001 = 1.56.
                    float af3 = (((lengthofcl / convfeetup1[length1]) * 1 + (heightofcl / convfeetup1[height1]) * 1) * (thick / convfeetup1[memorycm2]) * 1 * (l / convfeet1[memorycm3]) * 1 *  7800 * (price / convfeet1[0] * (convfeet2[memorycm1])) * width1);
                    steel_cost.setText(Html.fromHtml(amount3 + new DecimalFormat("##.###").format(af3) +kg3));
                    } catch (NumberFormatException e) {
                        Toast.makeText(Corner_Steel_Calculator.this, "Please enter some details", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Shown when any of the six fields is empty, which is the same message as for
                    // unparsable input.
                    Toast.makeText(Corner_Steel_Calculator.this, "Please enter some details", Toast.LENGTH_SHORT).show();

                }
            }
        });
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Returning true makes the inflated menu visible.
        getMenuInflater().inflate(R.menu.menu_main2, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();


        if (id == R.id.action_settings) {

            startActivity(new Intent(Corner_Steel_Calculator.this, Privacy_policy.class));

        }
        if (id == R.id.pro) {

            startActivity(new Intent(Corner_Steel_Calculator.this, PRO_Version.class));

        }
        if (id == R.id.rate) {
            // The form-submit listener is empty, so feedback typed into the dialog is not used
            // here.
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
            // Plain-text share intent sent through a chooser titled "share using"; it consumes the
            // event by returning true.
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, " ");
            intent.putExtra(Intent.EXTRA_TEXT, "I am using Builder Calculator. This App is awesome for Civil Engineer! You should try it! Install: https://play.google.com/store/apps/details?id=evrinor.bricksandconcrete");
            startActivity(Intent.createChooser(intent, "share using"));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Wraps text in a font tag with the given colour, and the caller renders it through
     * Html.fromHtml. The colour is inserted without quotes around it.
     */
    private String getColoredSpanned(String text, String color) {
        String input = "<font color=" + color + ">" + text + "</font>";
        return input;
    }

}
