/*
 * Calculates concrete quantities for a strip foundation. On each button press the activity reads
 * dimensions, unit choices, mix ratio, the dry factor, bag weight, unit price and count from the
 * form, converts every length to meters, and writes volume, cement bags, cement cost, sand and
 * aggregate into the result views. Each result formula rebuilds the same volume term, so all
 * outputs share one set of conversions and are scaled by the count. The options menu opens the
 * privacy and pro screens, shows a rating dialog or launches a share chooser, and a banner ad is
 * requested once the views are wired up.
 */
package evrinor.bricksandconcrete;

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
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class Strip_Foundation extends AppCompatActivity {
    /**
     * Form inputs, all parsed as float on each press. nos multiplies every result, st is the strip
     * width (it is also subtracted twice from the inner span), t multiplies the bag count into a
     * cost, dry multiplies the volume before the mix split, kg divides the cement mass into bags,
     * and roc, ros and roagg are the three parts of the mix ratio.
     */
    private EditText nos;
    private EditText l;
    private EditText w;
    private EditText h;
    private EditText st;
    private EditText t;
    private EditText dry;
    private EditText kg;
    private EditText roagg;
    private EditText roc;
    private EditText ros;
    private TextView vm; //volume m3
    private TextView cbagm; //cement bags needed
    private TextView cbagcostm; //cement bags cost
    private TextView sandm; //sand needed
    private TextView aggm; //aggregate needed
    private TextView vf; //volume feet3
    private TextView sandf; //sand needed
    private TextView aggf; //aggregate needed
    /**
     * Jumped to the bottom after a calculation so the result views come into sight.
     */
    ScrollView scroll;
    Button btn;
    /**
     * The selected position of each spinner indexes a divisor array in the click handler, so the
     * label order built in onCreate must match those arrays.
     */
    private Spinner spinnerl;
    private Spinner spinnerw;
    private Spinner spinnerh;
    private Spinner spinnerst;
    AdView adView1;
    ImageButton pop;
    Dialog myDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_strip__foundation);
        myDialog = new Dialog(this);
        // Keeps the soft keyboard closed when the screen opens, even though an EditText may take
        // focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        scroll = findViewById(R.id.scroll);
        // The completion callback does nothing, and the banner request at the end of onCreate does
        // not wait for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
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
        st = findViewById(R.id.st);
        t = findViewById(R.id.t);
        dry = findViewById(R.id.dry);
        kg = findViewById(R.id.kg);
        nos = findViewById(R.id.nos);
        spinnerl = findViewById(R.id.spinnerl);
        //units conversion spinner
        List<String> labels1 = new ArrayList<String>();
        // Positions 0 to 2 pick the divisors 1, 3.28084 and 1.09361 from array a, so reordering
        // these labels silently changes which divisor is applied.
        labels1.add("Meter");
        labels1.add("Foot");
        labels1.add("yard");
        ArrayAdapter<String> dataAdapterl = new ArrayAdapter<String>(this, R.layout.spinner_item, labels1);
        dataAdapterl.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerl.setAdapter(dataAdapterl);
        spinnerw = findViewById(R.id.spinnerw);
        //units conversion spinner
        List<String> labels2 = new ArrayList<String>();
        labels2.add("Meter");
        labels2.add("Foot");
        labels2.add("yard");
        ArrayAdapter<String> dataAdapterw = new ArrayAdapter<String>(this, R.layout.spinner_item, labels2);
        dataAdapterw.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerw.setAdapter(dataAdapterw);

        spinnerh = findViewById(R.id.spinnerh);
        //units conversion spinner
        List<String> labels3 = new ArrayList<String>();
        // These six positions line up one to one with the six divisors in array b; the strip-width
        // spinner below uses the same list and the same array.
        labels3.add("Meter");
        labels3.add("MM");
        labels3.add("Foot");
        labels3.add("Inch");
        labels3.add("CM");
        labels3.add("yard");
        ArrayAdapter<String> dataAdapterh = new ArrayAdapter<String>(this, R.layout.spinner_item, labels3);
        dataAdapterh.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerh.setAdapter(dataAdapterh);

        spinnerst = findViewById(R.id.spinnerst);
        //units conversion spinner
        List<String> labels4 = new ArrayList<String>();
        labels4.add("Meter");
        labels4.add("MM");
        labels4.add("Foot");
        labels4.add("Inch");
        labels4.add("CM");
        labels4.add("yard");
        ArrayAdapter<String> dataAdapterst = new ArrayAdapter<String>(this, R.layout.spinner_item, labels4);
        dataAdapterst.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerst.setAdapter(dataAdapterst);
        btn.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                // Remove soft-keyboard after clicking on calculate
                try {

                    // The catch swallows any failure here, such as getCurrentFocus returning null
                    // when no view holds focus, so the calculation still runs.
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);

                } catch (Exception e) {
                }
                // All eleven fields must be non-empty. Text that is present but not a number, such
                // as a lone ".", passes this check and is caught as a NumberFormatException below,
                // which shows the same toast.
                if(roc.getText().toString().equals("") || ros.getText().toString().equals("") || roagg.getText().toString().equals("")
                        || l.getText().toString().equals("") || w.getText().toString().equals("")  || h.getText().toString().equals("")
                        || t.getText().toString().equals("") || dry.getText().toString().equals("")  || kg.getText().toString().equals("")
                        || nos.getText().toString().equals("")  || st.getText().toString().equals("")
                )
                {Toast.makeText(Strip_Foundation.this, "Please enter some details",Toast.LENGTH_SHORT).show();}
                else
                {
                    String s_roc = roc.getText().toString();
                    String s_ros = ros.getText().toString();
                    String s_roagg = roagg.getText().toString();
                    String s_l = l.getText().toString();
                    String s_w = w.getText().toString();
                    String s_h = h.getText().toString();
                    String s_dry = dry.getText().toString();
                    String s_t = t.getText().toString();
                    String s_kg = kg.getText().toString();
                    String s_nos = nos.getText().toString();
                    String s_st2 = st.getText().toString();
                    try {
                    float roc = Float.parseFloat(s_roc);
                    float ros = Float.parseFloat(s_ros);
                    float roagg = Float.parseFloat(s_roagg);
                    float l = Float.parseFloat(s_l);
                    float w = Float.parseFloat(s_w);
                    float h = Float.parseFloat(s_h);
                    float dry = Float.parseFloat(s_dry);
                    float t = Float.parseFloat(s_t);
                    float kg = Float.parseFloat(s_kg);
                    float nos = Float.parseFloat(s_nos);
                    float st2 = Float.parseFloat(s_st2);
                    // Positions are read at click time, so changing a unit and pressing the button
                    // again recalculates with the new divisors.
                    final int itemPosition1 = spinnerl.getSelectedItemPosition();  //length unit position
                    final int itemPosition2 = spinnerw.getSelectedItemPosition();  //width unit position
                    final int itemPosition3 = spinnerh.getSelectedItemPosition();  //height unit position
                    final int itemPosition4 = spinnerst.getSelectedItemPosition();  //strip width unit position
                    scroll.fullScroll(View.FOCUS_DOWN);
                    //colour text
                    String str1 = getColoredSpanned("Total Volume : ", "#252524");
                    String str2 = getColoredSpanned(" m3 ", "#252524");
                    String str3 = getColoredSpanned("Cement Bags  : ", "#252524");
                    String str4 = getColoredSpanned(" Bags ", "#252524");
                    String str5 = getColoredSpanned("Cement bags Cost : ", "#252524");
                    String str6 = getColoredSpanned(" amount ", "#252524");
                    String str7 = getColoredSpanned("Sand : ", "#252524");
                    String str8 = getColoredSpanned("Aggregate : ", "#252524");
                    //convert
                    float[] a = {1, 3.28084f, 1.09361f};  //divide to convert from other length units to meter units
                    float[] b = {1, 1000, 3.28084f, 39.37008f, 100, 1.09361f}; //divide to convert from other (mm inch feet cm yard) units to meter units
                    //volume
                    float vol = (l / a[itemPosition1] * 1 * 2 + (w / a[itemPosition2] * 1 - st2 / b[itemPosition4] * 1 * 2) * 2) * (h / b[itemPosition3] * 1) * (st2 / b[itemPosition4] * 1);//v=(l*2+(w-st*2)*2)*h*st
                    vm.setText(Html.fromHtml(str1 + (new DecimalFormat("##.###").format(vol * nos)) + str2));
                    vol = (l / a[itemPosition1] * 1 * 2 + (w / a[itemPosition2] * 1 - st2 / b[itemPosition4] * 1 * 2) * 2) * (h / b[itemPosition3] * 1) * (st2 / b[itemPosition4] * 1);
                    // Scales the per-foundation volume by the Cft factor and by nos. The 15 m3
                    // example gives about 529.72 Cft for one foundation.
                    vol = 35.314667f * (vol) * nos;
                    vf.setText("( " + (new DecimalFormat("##.###").format(vol)) + " Cft )");

                    //Cement
                    float cb = (l / a[itemPosition1] * 1 * 2 + (w / a[itemPosition2] * 1 - st2 / b[itemPosition4] * 1 * 2) * 2) * (h / b[itemPosition3]) * (st2 / b[itemPosition4] * 1) * dry * (roc / (roc + ros + roagg)) * 1400 / kg * nos;
                    cbagm.setText(Html.fromHtml(str3 + (new DecimalFormat("##.###").format(cb)) + str4));
                    // Same bag count multiplied by t. With 92.4 bags and t=400 the cost is 36960.
                    float cc = (l / a[itemPosition1] * 1 * 2 + (w / a[itemPosition2] * 1 - st2 / b[itemPosition4] * 1 * 2) * 2) * (h / b[itemPosition3] * 1) * (st2 / b[itemPosition4] * 1) * dry * (roc / (roc + ros + roagg)) * 1400 / kg * nos * t;
                    cbagcostm.setText(Html.fromHtml(str5 + (new DecimalFormat("##.###").format(cc)) + str6));
                    //Sand
                    float sand = (l / a[itemPosition1] * 1 * 2 + (w / a[itemPosition2] * 1 - st2 / b[itemPosition4] * 1 * 2) * 2) * (h / b[itemPosition3] * 1) * (st2 / b[itemPosition4] * 1) * dry * (ros / (roc + ros + roagg)) * nos;
                    sandm.setText(Html.fromHtml(str7 + (new DecimalFormat("##.###").format(sand)) + str2));
                    //Agg
                    float agg = (l / a[itemPosition1] * 1 * 2 + (w / a[itemPosition2] * 1 - st2 / b[itemPosition4] * 1 * 2) * 2) * (h / b[itemPosition3]) * (st2 / b[itemPosition4] * 1) * dry * (roagg / (roc + ros + roagg)) * nos;
                    aggm.setText(Html.fromHtml(str8 + (new DecimalFormat("##.###").format(agg)) + str2));

                    // Same sand quantity in cubic feet: 6.6 m3 * 35.314667 is about 233.08 Cft.
                    float sandCft = (l / a[itemPosition1] * 1 * 2 + (w / a[itemPosition2] * 1 - st2 / b[itemPosition4] * 1 * 2) * 2) * (h / b[itemPosition3] * 1) * (st2 / b[itemPosition4] * 1) * 35.314667f * dry * (ros / (roc + ros + roagg)) * nos;
                    sandf.setText("( " + (new DecimalFormat("##.###").format(sandCft)) + " Cft )");
                    //Agg
                    float aggCft = (l / a[itemPosition1] * 1 * 2 + (w / a[itemPosition2] * 1 - st2 / b[itemPosition4] * 1 * 2) * 2) * (h / b[itemPosition3]) * (st2 / b[itemPosition4] * 1) * 35.314667f * dry * (roagg / (roc + ros + roagg)) * nos;
                    aggf.setText("( " + (new DecimalFormat("##.###").format(aggCft)) + " Cft )");
                    } catch (NumberFormatException e) {
                        // Reached when any field fails Float.parseFloat. Result views already
                        // filled by an earlier press keep their old values.
                        Toast.makeText(Strip_Foundation.this, "Please enter some details", Toast.LENGTH_SHORT).show();
                    }
                }

            }
        });
        // The banner request is built and loaded on each onCreate, after the click handler is set.
        adView1 = findViewById(R.id.adView1);


        AdRequest adRequest = new AdRequest.Builder().build();
        adView1.loadAd(adRequest);
    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main2, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();
        // These are separate ifs rather than else-ifs, but an id matches only one branch. Only the
        // share branch returns true itself; the others fall through to the superclass call at the
        // end.
        if (id == R.id.action_settings) {
            Intent pp = new Intent(this, Privacy_policy.class);
            startActivity(pp);
        }

        if (id == R.id.pro) {

            Intent i1=new Intent(this,PRO_Version.class);
            startActivity(i1);

        }


        if (id == R.id.rate) {

            // The positive button is labelled as a deferral, and the submitted feedback string
            // reaches a listener with an empty body.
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

            // A plain-text ACTION_SEND wrapped in a chooser lets the user pick any app that
            // accepts shared text.
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            share.putExtra(Intent.EXTRA_SUBJECT, " ");
            share.putExtra(Intent.EXTRA_TEXT, "I am using Builder Calculator. This App is awesome for Civil Engineer! You should try it! Install: https://play.google.com/store/apps/details?id=evrinor.bricksandconcrete");
            startActivity(Intent.createChooser(share, "share using"));

            return true;
        }
        // Handles ids not matched above, including the branches above that do not return.
        return super.onOptionsItemSelected(item);

    }



    /**
     * Wraps text in a font tag with an unquoted color attribute. The result only takes effect when
     * passed through Html.fromHtml, as the result views do; vf, sandf and aggf are set with plain
     * strings and use no markup.
     */
    private String getColoredSpanned(String text, String color) {
        String input = "<font color=" + color + ">" + text + "</font>";
        return input;
    }
    }
