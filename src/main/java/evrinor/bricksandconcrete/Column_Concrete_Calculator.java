/*
 * Computes concrete quantities for a number of identical rectangular columns. The inputs are three
 * dimensions, each in its own unit, a cement:sand:aggregate ratio, a dry-volume factor, a bag
 * weight, a per-bag amount and a count. onCreate binds the views, starts ad loading and fills the
 * three unit spinners. The button listener validates and parses the input, converts every
 * dimension to meters, and writes wet volume, cement bags, cost, and sand and aggregate (m3 and
 * cft) into the result TextViews. The options menu opens other activities, a rating dialog or a
 * share chooser, and back may show an interstitial first.
 */
package evrinor.bricksandconcrete;

import android.app.Activity;
import android.app.Dialog;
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

public class Column_Concrete_Calculator extends AppCompatActivity {


    Button btn;
    ScrollView scroll;
    /**
     * Only the sum of roc, ros and roagg and each part's share of it are used, so 1:2:4 and 2:4:8
     * give identical results.
     */
    private EditText roc,ros,roagg;
    /**
     * Each dimension is read in the unit picked on spinnerl, spinnerw or spinnerh respectively.
     */
    private EditText l,w,h;
    /**
     * dry multiplies the wet volume before it is split by the ratio; t multiplies the cement bag
     * count to give the cost.
     */
    private EditText dry,t;
    /**
     * nos scales every result linearly.
     */
    private EditText kg,nos;
    private Spinner spinnerl,spinnerw,spinnerh;
    /**
     * These results are set as HTML so their labels carry a font color.
     */
    private TextView vm,cbagm,sandm,aggm;
    private TextView cbagcostm;
    private TextView vf,sandf,aggf;
    ImageButton pop;
    Dialog myDialog;
    /**
     * Loaded once in onCreate and consulted only in onBackPressed.
     */
    InterstitialAd mInterstitialAd;
    AdView adView1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_column__concrete__calculator);

        myDialog = new Dialog(this);

        // Keeps the soft keyboard hidden when the window gains focus, so it appears only once a
        // field is tapped.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);


        scroll = findViewById(R.id.scroll);

        // The completion callback is empty; the ad loads below are issued right away without
        // waiting for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Requesting the interstitial here gives it time to load before back is pressed; until it
        // has loaded, onBackPressed uses the default behavior.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        adView1 = findViewById(R.id.adView1);
        AdRequest adRequest1 = new AdRequest.Builder().build();
        adView1.loadAd(adRequest1);

        vm = findViewById(R.id.vm);
        cbagm = findViewById(R.id.cbagm);
        cbagcostm = findViewById(R.id.cbagcostm);
        sandm = findViewById(R.id.sandm);
        aggm = findViewById(R.id.aggm);
        vf = findViewById(R.id.vf);
        sandf = findViewById(R.id.sandf);
        aggf = findViewById(R.id.aggf);


        btn = findViewById(R.id.btn);
        roc = findViewById(R.id.roc);
        ros = findViewById(R.id.ros);
        roagg = findViewById(R.id.roagg);
        l = findViewById(R.id.l);
        w = findViewById(R.id.w);
        h = findViewById(R.id.h);
        t = findViewById(R.id.t);
        dry = findViewById(R.id.dry);
        kg = findViewById(R.id.kg);
        nos = findViewById(R.id.nos);
        spinnerl = findViewById(R.id.spinnerl);
        // Order matters: the selected position indexes the divisor arrays lc, wc and tc (Meter=0,
        // MM=1, Foot=2, Inch=3, CM=4, yard=5), so any change here must be mirrored there.
        List<String> listl = new ArrayList<String>();
        listl.add("Meter");
        listl.add("MM");
        listl.add("Foot");
        listl.add("Inch");
        listl.add("CM");
        listl.add("yard");
        ArrayAdapter<String> ll = new ArrayAdapter<String>(this,R.layout.spinner_item, listl);

        ll.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerl.setAdapter(ll);

        // Same list and order as spinnerl, for the same reason.
        spinnerw = findViewById(R.id.spinnerw);
        List<String> listw = new ArrayList<String>();
        listw.add("Meter");
        listw.add("MM");
        listw.add("Foot");
        listw.add("Inch");
        listw.add("CM");
        listw.add("yard");
        ArrayAdapter<String> lw = new ArrayAdapter<String>(this,R.layout.spinner_item, listw);
        lw.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerw.setAdapter(lw);

        spinnerh = findViewById(R.id.spinnerh);
        List<String> listh = new ArrayList<String>();
        listh.add("Meter");
        listh.add("MM");
        listh.add("Foot");
        listh.add("Inch");
        listh.add("CM");
        listh.add("yard");
        ArrayAdapter<String> lh = new ArrayAdapter<String>(this, R.layout.spinner_item,listh);
        lh.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerh.setAdapter(lh);

        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //hide keyboard onclick
                try {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                    // getCurrentFocus returns null when no view has focus; the catch swallows the
                    // resulting exception so the calculation still proceeds.
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                }catch (Exception e){

                }
                //when user input blank it will show a message
                if (roc.getText().toString().equals("") || ros.getText().toString().equals("") ||
                        roagg.getText().toString().equals("") || l.getText().toString().equals("") ||
                        w.getText().toString().equals("") || h.getText().toString().equals("") ||
                        t.getText().toString().equals("") || dry.getText().toString().equals("") ||
                        kg.getText().toString().equals("") || nos.getText().toString().equals(""))
                {
                    // Non-empty text that is not a number, such as a lone "." or "-", passes this
                    // check and ends in the NumberFormatException handler, which shows the same
                    // message.
                    Toast.makeText(Column_Concrete_Calculator.this, "Please enter some details", Toast.LENGTH_SHORT).show();
                } else {


                    //parsing the string to float value
                    try {
                    // All ten fields are parsed before any output is written, so a bad field
                    // leaves the previous results on screen unchanged.
                    float f_roc = Float.parseFloat(roc.getText().toString());
                    float f_ros = Float.parseFloat(ros.getText().toString());
                    float f_roagg = Float.parseFloat(roagg.getText().toString());
                    float f_l = Float.parseFloat(l.getText().toString());
                    float f_w = Float.parseFloat(w.getText().toString());
                    float f_h= Float.parseFloat(h.getText().toString());
                    float f_dry = Float.parseFloat(dry.getText().toString());
                    float f_t = Float.parseFloat(t.getText().toString());
                    float f_kg = Float.parseFloat(kg.getText().toString());
                    float f_nos= Float.parseFloat(nos.getText().toString());

                    //spinner int value
                    int spl = spinnerl.getSelectedItemPosition();
                    int spw = spinnerw.getSelectedItemPosition();
                    int spt = spinnerh.getSelectedItemPosition();

                    scroll.fullScroll(View.FOCUS_DOWN);

                    //labels for cement, sand and aggregate quantities

                    final String vmString = getColoredSpanned("Total Volume : ","#252524");
                    final String vmString_unit = getColoredSpanned(" m3 ","#252524");
                    final String cbagm_String = getColoredSpanned("Cement Bags  : ","#252524");
                    final String cbagm_String_unit = getColoredSpanned(" Bags ","#252524");
                    final String cbagcostm_String = getColoredSpanned("Cement bags Cost : ","#252524");
                    final String cbagcostm_String_unit = getColoredSpanned(" amount ","#252524");
                    final String sandm_String = getColoredSpanned("Sand : ","#252524");
                    final String aggm_String = getColoredSpanned("Aggregate : ","#252524");

                    //unit divisors to convert each spinner unit to meters
                    float lc[]={1, 1000, 3.28084f, 39.37008f, 100, 1.09361f};
                    // Each entry is how many of that unit make one meter, so dividing converts to
                    // meters: 3000 MM / 1000 = 3 m, and 10 Foot / 3.28084 ≈ 3.048 m.
                    float wc[]={1, 1000, 3.28084f, 39.37008f, 100, 1.09361f};
                    float tc[]={1, 1000, 3.28084f, 39.37008f, 100, 1.09361f};


                    // m3 calculation
                    float calvl =f_l/ (lc[spl]) * 1;
                    float calvw=  ( f_w/(wc[spw]) ) * 1;

                    float calvt=(f_h/(tc[spt]) * 1);

                    // Wet volume of all columns, for example 0.3 m × 0.3 m × 3 m × 1 column = 0.27
                    // m3. The meter values are recomputed under new names before each later
                    // result, so each block depends only on the inputs and spinners.
                    float f_l_m = calvl * calvw * calvt * f_nos ;

                    //Text view printing in m3 as user input in string
                    DecimalFormat df = new DecimalFormat("##.###");

                    vm.setText(Html.fromHtml(vmString + (df.format(f_l_m)) + vmString_unit));

                    // ft3 calculation
                    float calvl_f =f_l/ (lc[spl]) * 1;
                    float calvw_f =( f_w/(wc[spw]) ) * 1;

                    float calvt_f =(f_h/(tc[spt]) * 1);

                    // 35.314667 is cubic feet per cubic meter, so 0.27 m3 shows as about 9.535
                    // cft.
                    float f_l_m_f = (calvl_f * calvw_f * calvt_f)*35.314667f * f_nos;

                    //Text view printing in cft as user input in string
                    vf.setText("( " + (df.format(f_l_m_f)) + " cft )" );


                    // CBag dry calculation
                    float calvcbl =f_l/ (lc[spl]) * 1;

                    float calvcbw=  ( f_w/(wc[spw]) ) * 1;

                    float calvcbt=(f_h/(tc[spt]) * 1);

                    // Dry volume of a single column; nos is applied later inside each output
                    // expression.
                    float f_cbag_m = (calvcbl * calvcbw * calvcbt) * f_dry ;


                    //sum of the mix ratio parts
                    float ratio;
                    // With 1:2:4 the sum is 7, giving shares of 1/7, 2/7 and 4/7. A zero sum makes
                    // the float divisions yield NaN or infinity instead of throwing.
                    ratio = f_roc + f_ros + f_roagg;

                    //Text view printing cement bags as user input in string
                    DecimalFormat df_trbag = new DecimalFormat("##.###");
                    // Bags = dry volume × cement share × 1400 ÷ kg × nos. With 0.27 m3, dry 1.54,
                    // 1:2:4, kg 50 and nos 1: 0.4158 ÷ 7 = 0.0594, × 1400 = 83.16, ÷ 50 ≈ 1.663
                    // bags.
                    cbagm.setText(Html.fromHtml(cbagm_String + (df_trbag.format((f_cbag_m * (f_roc/ratio) ) *1400f / f_kg * f_nos) + cbagm_String_unit)));

                    //Text view printing cost as user input in string
                    float calvcb_cost = (calvcbl * calvcbw * calvcbt) * f_dry * (f_roc / ratio) * 1400f/ f_kg * f_nos * f_t;

                    DecimalFormat df_trbagcost = new DecimalFormat("##.###");
                    cbagcostm.setText(Html.fromHtml(cbagcostm_String + (df_trbagcost.format(calvcb_cost) + cbagcostm_String_unit)));


                    //sand calculation
                    float calvsandl =f_l/ (lc[spl]) * 1;
                    float calvsand= (f_w/(wc[spw]) ) * 1;


                    float calvsandt=(f_h/(tc[spt]) * 1);

                    // Ratio share and nos are applied when displaying; for the example, 0.4158 ×
                    // 2/7 ≈ 0.119 m3 of sand.
                    float f_sand_m = (calvsandl * calvsand * calvsandt) * f_dry;

                    //Text view printing in m3 as user input in string
                    DecimalFormat df_sand = new DecimalFormat("##.###");
                    // Reuses the m3 unit label built for the volume line.
                    sandm.setText(Html.fromHtml(sandm_String + (df_sand.format((f_sand_m * (f_ros / ratio)) * f_nos) + vmString_unit)));

                    //aggregate calculation
                    float calvaggl =f_l/ (lc[spl]) * 1;
                    float calvaggw= (f_w/(wc[spw]) ) * 1;

                    float calvaggt=(f_h/(tc[spt]) * 1);
                    // For the example, aggregate is 0.4158 × 4/7 ≈ 0.238 m3.
                    float f_agg_m = (calvaggl * calvaggw * calvaggt)*f_dry;

                    //Text view printing in m3 as user input in string
                    DecimalFormat df_agg = new DecimalFormat("##.###");
                    aggm.setText(Html.fromHtml(aggm_String + (df_agg.format((f_agg_m * (f_roagg/ratio) ) * f_nos) + vmString_unit)));


                    //sand in cft
                    float calvA_sandl_f =f_l/ (lc[spl]) * 1;
                    float calvA_sandw_f =( f_w/(wc[spw]) ) * 1;
                    float calvA_sandt_f =(f_h/(tc[spt]) * 1);

                    // For the example, 0.1188 m3 × 35.314667 ≈ 4.195 cft of sand.
                    float f_A_sandl_m_f = (calvA_sandl_f * calvA_sandw_f * calvA_sandt_f)*35.314667f* f_dry * (f_ros/ratio)* f_nos ;

                    //Text view printing in cft as user input in string

                    sandf.setText("( " + (df.format(f_A_sandl_m_f)) + " cft )" );


                    //aggregate in cft
                    float calvA_aggl_f =f_l/ (lc[spl]) * 1;
                    float calvA_aggw_f =( f_w/(wc[spw]) ) * 1;
                    float calvA_aggt_f =(f_h/(tc[spt]) * 1);

                    // For the example, 0.2376 m3 × 35.314667 ≈ 8.391 cft of aggregate.
                    float f_A_aggl_m_f = (calvA_aggl_f * calvA_aggw_f * calvA_aggt_f)*35.314667f* f_dry * (f_roagg/ratio)* f_nos ;


                    //Text view printing in cft as user input in string

                    aggf.setText("( " + (df.format(f_A_aggl_m_f)) + " cft )" );
                    } catch (NumberFormatException e) {
                        // Only NumberFormatException is handled here.
                        Toast.makeText(Column_Concrete_Calculator.this, "Please enter some details", Toast.LENGTH_SHORT).show();
                    }
                }

            }
        });

    }
    //for option menu
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_main2, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The checks below are separate ifs; only the share branch returns true, and every other
        // item continues to the super call.
        int id = item.getItemId();


        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            Intent intent = new Intent(this,Privacy_policy.class);
            startActivity(intent);
        }

        if (id == R.id.pro) {
            Intent intent = new Intent(this,PRO_Version.class);
            startActivity(intent);
        }

        if (id == R.id.rate) {

            // The form-submit callback is empty, so any submitted feedback text is discarded.
            RatingDialog ratingDialog = new RatingDialog.Builder(this)
                    .title("If you enjoy using this app, would you mind taking a moment to rate it?")
                    .titleTextColor(R.color.black)
                    .positiveButtonText("Maybe later")
                    .positiveButtonTextColor(R.color.colorAccent23)
                    .playstoreUrl("https://play.google.com/store/apps/details?id=com.example.buildercalc")
                    .onRatingBarFormSumbit(new RatingDialog.Builder.RatingDialogFormListener() {
                        @Override
                        public void onFormSubmitted(String feedback) {

                        }
                    }).build();

            ratingDialog.show();
        }

        if (id == R.id.share) {
            // Plain-text send intent shown through a chooser, so the user picks the target app.
            Intent sendInt = new Intent(Intent.ACTION_SEND);
            sendInt.setType("text/plain");
            String shareBody = "I am using Builder Calculator. This App is awesome for Civil Engineer! You should try it!";

            String shareSubject = " ";
            sendInt.putExtra(Intent.EXTRA_SUBJECT, shareSubject);
            sendInt.putExtra(Intent.EXTRA_TEXT, shareBody + " Install: https://play.google.com/store/apps/details?id=com.example.buildercalc");
            startActivity(Intent.createChooser(sendInt, "share using"));
            return true;
        }


        return super.onOptionsItemSelected(item);
    }

    // wraps text in an HTML font tag of the given color
    private String getColoredSpanned(String text, String color) {
        // Returns, for example, <font color=#252524>Sand : </font>; the text is not escaped, so it
        // must not contain HTML markup.
        String input = text;
        String cl = "<font color=" + color + ">" + input + "</font>";
        return cl;
    }
    //ads
    @Override
    public void onBackPressed() {
        // isLoaded is false while the request is pending or after it failed; in that case back
        // behaves normally.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
            // Closing the ad finishes the activity, so back leaves this screen after the ad
            // instead of returning to it.
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    finish();
                }

            });
        } else{
            super.onBackPressed();
        }

    }

}
