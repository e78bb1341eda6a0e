/*
 * Estimates strip-foundation materials. When the button is pressed, the screen reads eleven
 * numeric fields and four unit spinners and converts the dimensions to metres. It then computes a
 * concrete volume and splits the dry volume into cement bags, bag cost, sand and aggregate using
 * the entered mix ratio. Results fill eight TextViews: HTML-labelled lines in cubic metres and
 * bracketed plain lines in cubic feet. Spinner positions index two conversion arrays, so each
 * list's order must match its array. The screen also loads a banner and an interstitial ad, shows
 * the interstitial on back press if it is ready, and offers privacy, pro, rating and share menu
 * items.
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

/**
 * Views are looked up once in onCreate and kept in fields, so the button listener can read them on
 * every press without searching again.
 */
public class Strip_Foundation_Two extends AppCompatActivity {
    /**
     * Mix ratio parts, used in the order cement, sand, aggregate. Each is divided by the sum of
     * all three, so 1, 2 and 4 give shares of 1/7, 2/7 and 4/7.
     */
    private EditText roc;
    private EditText ros;
    private EditText roagg;
    /**
     * Length, width and depth are entered in the unit chosen on the matching spinner. The st value
     * appears twice in the volume formula: once subtracted from the width, and once as a final
     * multiplier.
     */
    private EditText l;
    private EditText w;
    private EditText h;
    private EditText st;
    /**
     * t is the price per cement bag and dry turns wet volume into dry volume. kg is the bag size
     * by mass, and nos is a count that multiplies every displayed result.
     */
    private EditText t;
    private EditText dry;
    private EditText kg;
    private EditText nos;
    /**
     * The outputs ending in m get HTML-labelled text. vf, sandf and aggf get the bracketed
     * cubic-feet figures.
     */
    private TextView vm;
    private TextView cbagm;
    private TextView cbagcostm;
    private TextView sandm;
    private TextView aggm;
    private TextView vf;
    private TextView sandf;
    private TextView aggf;
    Dialog myDialog;
    /**
     * Selected positions index conver_form_fttom for length and width, and
     * conver_form_tommmftinchcmyd for depth and st.
     */
    private Spinner spinnerl;
    private Spinner spinnerw;
    private Spinner spinnerh;
    private Spinner spinnerst;
    Button btn;
    AdView adView1;
    /**
     * Loaded once in onCreate and consulted only in onBackPressed.
     */
    InterstitialAd mInterstitialAd;
    ScrollView scroll;
    ImageButton pop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_strip__foundation__two);
        myDialog = new Dialog(this);
        // Keeps the keyboard closed when the screen opens, so it appears only when a field is
        // tapped.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        scroll = findViewById(R.id.scroll);
        // The completion callback is empty, and the ad requests below are sent without waiting for
        // it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // This is the only interstitial request in this class, so once the ad is shown it is not
        // loaded again here.
        mInterstitialAd.loadAd(new AdRequest.Builder().build());


        //output
        vm = findViewById(R.id.vm);
        cbagm = findViewById(R.id.cbagm);
        cbagcostm = findViewById(R.id.cbagcostm);
        sandm = findViewById(R.id.sandm);
        aggm = findViewById(R.id.aggm);
        vf = findViewById(R.id.vf);
        sandf = findViewById(R.id.sandf);
        aggf = findViewById(R.id.aggf);


        //button
        btn = findViewById(R.id.btn);

        //input
        roc = findViewById(R.id.roc);
        ros = findViewById(R.id.ros);
        roagg = findViewById(R.id.roagg);
        l = findViewById(R.id.l);
        w = findViewById(R.id.w);
        h = findViewById(R.id.h);
        st = findViewById(R.id.st);
        t = findViewById(R.id.t);
        dry = findViewById(R.id.dry);
        kg = findViewById(R.id.kg);
        nos = findViewById(R.id.nos);


        spinnerl = findViewById(R.id.spinnerl);
        List<String> lcat = new ArrayList<>();
        lcat.add("Meter");
        lcat.add("Foot");
        lcat.add("yard");
        // The order Meter, Foot, yard must stay aligned with conver_form_fttom. Its entries 1,
        // 3.28084 and 1.09361 divide a value in that unit back to metres.
        final ArrayAdapter<String> lcatapp = new ArrayAdapter<String>(this, R.layout.spinner_item, lcat);
        lcatapp.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerl.setAdapter(lcatapp);


        spinnerw = findViewById(R.id.spinnerw);
        List<String> wcat = new ArrayList<>();
        wcat.add("Meter");
        wcat.add("Foot");
        wcat.add("yard");
        final ArrayAdapter<String> wcatapp = new ArrayAdapter<String>(this, R.layout.spinner_item, wcat);
        wcatapp.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerw.setAdapter(wcatapp);


        spinnerh = findViewById(R.id.spinnerh);
        List<String> hcat = new ArrayList<>();
        hcat.add("Meter");
        hcat.add("MM");
        hcat.add("Foot");
        hcat.add("Inch");
        hcat.add("CM");
        hcat.add("yard");
        // Six units in the order Meter, MM, Foot, Inch, CM, yard, matching the six divisors of
        // conver_form_tommmftinchcmyd. Reordering or adding an item without changing that array
        // gives a wrong factor or an index past the array's end.
        final ArrayAdapter<String> hcatapp = new ArrayAdapter<String>(this, R.layout.spinner_item, hcat);
        hcatapp.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerh.setAdapter(hcatapp);


        // Same unit list and same conversion array as the depth spinner.
        spinnerst = findViewById(R.id.spinnerst);
        List<String> stcat = new ArrayList<>();
        stcat.add("Meter");
        stcat.add("MM");
        stcat.add("Foot");
        stcat.add("Inch");
        stcat.add("CM");
        stcat.add("yard");
        final ArrayAdapter<String> stcatapp = new ArrayAdapter<String>(this, R.layout.spinner_item, stcat);
        stcatapp.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerst.setAdapter(stcatapp);


        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // getCurrentFocus returns null when no view has focus. The resulting exception
                    // is swallowed so the calculation still runs.
                    InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                } catch (Exception ignored) {
                }
                // All eleven fields are required. A blank in any one shows the toast and
                // recalculates nothing, so earlier results stay on screen.
                if (roc.getText().toString().equals("") || ros.getText().toString().equals("") || roagg.getText().toString().equals("") || l.getText().toString().equals("") || w.getText().toString().equals("") || h.getText().toString().equals("") || t.getText().toString().equals("") || dry.getText().toString().equals("") || kg.getText().toString().equals("") || nos.getText().toString().equals("") || st.getText().toString().equals("")) {
                    Toast.makeText(Strip_Foundation_Two.this, "Please enter some details", Toast.LENGTH_SHORT).show();
                } else {
                    // Only empty fields are rejected above. parseFloat throws
                    // NumberFormatException for any other text that is not a number, and the catch
                    // at the end shows the same toast.
                    try {
                    // All parses run before any output is set, so a bad value in any field leaves
                    // every result unchanged. parseFloat expects a dot as the decimal separator,
                    // whatever the device locale.
                    final float roc1 = Float.parseFloat(roc.getText().toString());
                    final float ros1 = Float.parseFloat(ros.getText().toString());
                    final float roagg1 = Float.parseFloat(roagg.getText().toString());
                    final float l1 = Float.parseFloat(l.getText().toString());
                    final float w1 = Float.parseFloat(w.getText().toString());
                    final float h1 = Float.parseFloat(h.getText().toString());
                    final float q1 = Float.parseFloat(dry.getText().toString());
                    final float r1 = Float.parseFloat(t.getText().toString());
                    final float s1 = Float.parseFloat(kg.getText().toString());
                    final float b1 = Float.parseFloat(nos.getText().toString());
                    final float v1 = Float.parseFloat(st.getText().toString());

                    //SPINNER CONVERSION INITIALIZATION
                    int selectedl = spinnerl.getSelectedItemPosition();
                    int selectedw = spinnerw.getSelectedItemPosition();
                    int selectedh = spinnerh.getSelectedItemPosition();
                    int selectedst = spinnerst.getSelectedItemPosition();

                    // The scroll is requested before any output text changes in this press.
                    scroll.fullScroll(ScrollView.FOCUS_DOWN);

                    //VOLUME MUTILEVEL CALCULATION
                    String volpri = getColoredSpanned("Total Volume : ", "#252524");
                    String guniw = getColoredSpanned(" m3 ", "#252524");

                    String cbagpri = getColoredSpanned("Cement Bags  : ", "#252524");
                    String cbaguniw = getColoredSpanned(" Bags ", "#252524");
                    String cbagcostpri = getColoredSpanned("Cement bags Cost : ", "#252524");
                    String cbagcostuniw = getColoredSpanned(" amount ", "#252524");
                    String sandpri = getColoredSpanned("Sand : ", "#252524");
                    String aggpri = getColoredSpanned("Aggregate : ", "#252524");

                    // Dividing by an entry converts to metres; for example, 10 in Foot gives 10 /
                    // 3.28084 ≈ 3.048 m.
                    float conver_form_fttom[] = new float[]{1.0f, 3.28084f, 1.09361f};
                    float conver_form_tommmftinchcmyd[] = new float[]{1.0f, 1000f, 3.28084f, 39.37008f, 100.0f, 1.09361f};


                    // With every dimension in metres, vol = (2·L + 3·(W − 2·st)) · H · st. For L
                    // 10, W 5, st 0.2 and H 1: 20 + 3·4.6 = 33.8, then ×1 ×0.2 gives 6.76 m3 for
                    // one unit.
                    float vol = (((l1 / conver_form_fttom[selectedl]) * (1) * (2)) + (((w1 / conver_form_fttom[selectedw]) * (1)) - ((v1 / conver_form_tommmftinchcmyd[selectedst]) * (1) * (2))) * (3)) * ((h1 / conver_form_tommmftinchcmyd[selectedh]) * 1) * ((v1 / conver_form_tommmftinchcmyd[selectedst]) * 1);
                    // With nos 2 the displayed volume becomes 13.52.
                    float vol_res = vol * b1;
                    // ##.### keeps at most three decimals, using DecimalFormat's default half-even
                    // rounding and the default locale's separator.
                    String volume = (volpri + new DecimalFormat("##.###").format(vol_res) + guniw);
                    vm.setText(Html.fromHtml(volume));
                    //VOLUMEC
                    float voleq_cft = (((l1 / conver_form_fttom[selectedl]) * (1) * (2)) + (((w1 / conver_form_fttom[selectedw]) * (1)) - ((v1 / conver_form_tommmftinchcmyd[selectedst]) * (1) * (2))) * (3)) * ((h1 / conver_form_tommmftinchcmyd[selectedh]) * 1) * ((v1 / conver_form_tommmftinchcmyd[selectedst]) * 1) * 35.314667f * b1;
                    vf.setText("( " + new DecimalFormat("##.###").format(voleq_cft) + " Cft )");

                    //volumedry
                    float voldry = (((l1 / conver_form_fttom[selectedl]) * (1) * (2)) + (((w1 / conver_form_fttom[selectedw]) * (1)) - ((v1 / conver_form_tommmftinchcmyd[selectedst]) * (1) * (2))) * (3)) * ((h1 / conver_form_tommmftinchcmyd[selectedh]) * 1) * ((v1 / conver_form_tommmftinchcmyd[selectedst]) * 1) * q1;
                    //ratio
                    float allratio = (roc1 + ros1 + roagg1);
                    //cbagmix
                    float cbagratio = (roc1 / allratio);
                    // The cement share of the dry volume is multiplied by 1400, then divided by
                    // the bag size to give bags. With ratio 1:2:4 and bag 50: 10.4104 / 7 =
                    // 1.4872, × 1400 = 2082.08, ÷ 50 = 41.6416, shown as 41.642 for nos 1.
                    float temvol = voldry * cbagratio;
                    float kgcbag = 1400.0f;
                    float cbagdivide = temvol * kgcbag;
                    float cbagdivideres = cbagdivide / s1;
                    float cbagres = cbagdivideres * b1;
                    String cbag = (cbagpri + new DecimalFormat("##.###").format(cbagres) + cbaguniw);
                    cbagm.setText(Html.fromHtml(cbag));
                    //cbagcost
                    float cbagcostres = cbagres * r1;
                    String cbag_cost = (cbagcostpri + new DecimalFormat("##.###").format(cbagcostres) + cbagcostuniw);
                    cbagcostm.setText(Html.fromHtml(cbag_cost));

                    //sand
                    float volsanddry = (((l1 / conver_form_fttom[selectedl]) * (1) * (2)) + (((w1 / conver_form_fttom[selectedw]) * (1)) - ((v1 / conver_form_tommmftinchcmyd[selectedst]) * (1) * (2))) * (3)) * ((h1 / conver_form_tommmftinchcmyd[selectedh]) * 1) * ((v1 / conver_form_tommmftinchcmyd[selectedst]) * 1) * q1;
                    float sandratio = (ros1 / allratio);
                    float sandtemvol = volsanddry * sandratio;
                    float sandtemvolres = sandtemvol * b1;
                    String sand = (sandpri + new DecimalFormat("##.###").format(sandtemvolres) + guniw);
                    sandm.setText(Html.fromHtml(sand));
                    //aggreagte
                    float volaggdry = (((l1 / conver_form_fttom[selectedl]) * (1) * (2)) + (((w1 / conver_form_fttom[selectedw]) * (1)) - ((v1 / conver_form_tommmftinchcmyd[selectedst]) * (1) * (2))) * (3)) * ((h1 / conver_form_tommmftinchcmyd[selectedh]) * 1) * ((v1 / conver_form_tommmftinchcmyd[selectedst]) * 1) * q1;
                    // In the example, the aggregate share 4/7 gives about 5.9488 m3.
                    float aggratio = (roagg1 / allratio);
                    float aggtemvol = volaggdry * aggratio;
                    float aggtemvolres = aggtemvol * b1;
                    String agg = (aggpri + new DecimalFormat("##.###").format(aggtemvolres) + guniw);
                    aggm.setText(Html.fromHtml(agg));

                    //sandfeet
                    float sandtemvol_cft = (((l1 / conver_form_fttom[selectedl]) * (1) * (2)) + (((w1 / conver_form_fttom[selectedw]) * (1)) - ((v1 / conver_form_tommmftinchcmyd[selectedst]) * (1) * (2))) * (3)) * ((h1 / conver_form_tommmftinchcmyd[selectedh]) * 1) * ((v1 / conver_form_tommmftinchcmyd[selectedst]) * 1) * 35.314667f * q1 * sandratio * b1;
                    sandf.setText("( " + new DecimalFormat("##.###").format(sandtemvol_cft) + " Cft )");
                    //aggfeet
                    float aggtemvol_cft = (((l1 / conver_form_fttom[selectedl]) * (1) * (2)) + (((w1 / conver_form_fttom[selectedw]) * (1)) - ((v1 / conver_form_tommmftinchcmyd[selectedst]) * (1) * (2))) * (3)) * ((h1 / conver_form_tommmftinchcmyd[selectedh]) * 1) * ((v1 / conver_form_tommmftinchcmyd[selectedst]) * 1) * 35.314667f * q1 * aggratio * b1;
                    aggf.setText("( " + new DecimalFormat("##.###").format(aggtemvol_cft) + " Cft )");
                    } catch (NumberFormatException e) {
                        Toast.makeText(Strip_Foundation_Two.this, "Please enter some details", Toast.LENGTH_SHORT).show();
                    }


                }
            }
        });


        // The banner gets its own request, sent after the button listener is attached.
        adView1 = findViewById(R.id.adView1);
        AdRequest adRequest1 = new AdRequest.Builder().build();
        adView1.loadAd(adRequest1);


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main2, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    /**
     * Only the share branch returns directly. The other matched items open their screen or dialog
     * and then fall through to the superclass result.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            startActivity(new Intent(Strip_Foundation_Two.this, Privacy_policy.class));
        }

        if (id == R.id.pro) {
            startActivity(new Intent(Strip_Foundation_Two.this, PRO_Version.class));
        }

        if (id == R.id.rate) {
            // Builds the rating dialog with a title, one labelled button and colours, then shows
            // it at once.
            final RatingDialog ratingDialog = new RatingDialog.Builder(this)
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
            // A plain-text ACTION_SEND inside a chooser, so the user picks the target app each
            // time.
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            String shareBody = "I am using Builder Calculator. " + "This App is awesome for Civil Engineer! You should try it! Install: https://play.google.com/store/apps/details?id=com.example.bricksandconcrete";
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, " ");
            sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            startActivity(Intent.createChooser(sendIntent, "share using"));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Wraps the text in a font tag with an unquoted color attribute. The text is inserted as
     * given, so any markup in it would be parsed by Html.fromHtml.
     */
    private String getColoredSpanned(String text, String color) {
        String input = "<font color=" + color + ">" + text + "</font>";
        return input;
    }

    @Override
    public void onBackPressed() {
        // Shows the interstitial only if it has finished loading. The listener then calls finish
        // when the ad closes, so back press leaves after the ad instead of straight away.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    finish();
                }
            });
        } else {
            // If no interstitial is loaded, back press behaves normally.
            super.onBackPressed();
        }

    }
}
