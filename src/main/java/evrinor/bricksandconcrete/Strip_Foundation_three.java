/*
 * Estimates concrete, cement bags, cement cost, sand and aggregate for a strip foundation from
 * typed dimensions, unit spinners, a mix ratio, a dry-volume factor and a price. onCreate binds
 * every view into fields, fills the five unit spinners and starts a banner ad. It also attaches a
 * button listener that reads those fields at click time, converts each dimension to meters, builds
 * one volume product and writes formatted results into the output TextViews. The options menu
 * opens other screens, a rating dialog or a share chooser, and getColoredSpanned supplies the HTML
 * label fragments the results are wrapped in.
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

/**
 * Fields are assigned once in onCreate and read later by the click listener, so they must be bound
 * before the button can be pressed.
 */
public class Strip_Foundation_three extends AppCompatActivity  {
    /**
     * roc, ros and roagg are the three parts of the mix ratio, dry scales the volume, kg is the
     * divisor under 1400, t multiplies the bag count for the cost, and nos multiplies every
     * result; the other single-letter fields feed the volume product described at 203.
     */
    private EditText l, w, h, st, d, ros, roc, roagg, t, dry, kg, nos;
    /**
     * Each spinner's selected position is used directly as an index into the aunit or bunit table,
     * so list order and table order must stay identical.
     */
    private Spinner spinnerl, spinnerw, spinnerh, spinnerst, spinnerd;
    /**
     * vm, cbagm, cbagcostm, sandm and aggm receive HTML-coloured text in cubic meters, bags or
     * amount, while vf, sandf and aggf receive plain "( … Cft )" text in cubic feet.
     */
    private TextView cbagm, cbagcostm, sandm, aggm, vm, vf, sandf, aggf;
    Button btn;
    AdView adView1;
    ScrollView scroll;
    Dialog myDialog;
    ImageButton pop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_strip__foundation_three);
        myDialog = new Dialog(this);
        // Keeps the soft keyboard hidden when the screen opens, so the first EditText does not pop
        // it up.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        scroll = findViewById(R.id.scroll);


        // Starts the mobile ads SDK; the completion callback does nothing, and the banner request
        // at 282 is sent without waiting for it.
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
        d = findViewById(R.id.d);
        t = findViewById(R.id.t);
        dry = findViewById(R.id.dry);
        kg = findViewById(R.id.kg);
        nos = findViewById(R.id.nos);

        // Three options for l, indexes 0 to 2, matching aunit {1, 3.28084, 1.09361} entry for
        // entry.
        spinnerl = findViewById(R.id.spinnerl);
        List<String> listl = new ArrayList<>();
        listl.add("Meter");
        listl.add("Foot");
        listl.add("yard");
        ArrayAdapter<String> dataAdapterl = new ArrayAdapter<String>(this, R.layout.spinner_item, listl);
        dataAdapterl.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerl.setAdapter(dataAdapterl);

        spinnerw = findViewById(R.id.spinnerw);
        List<String> listw = new ArrayList<>();
        listw.add("Meter");
        listw.add("Foot");
        listw.add("yard");
        ArrayAdapter<String> dataAdapterw = new ArrayAdapter<String>(this, R.layout.spinner_item, listw);
        dataAdapterw.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerw.setAdapter(dataAdapterw);

        // Six options, indexes 0 to 5, matching bunit {1, 1000, 3.28084, 39.37008, 100, 1.09361};
        // the st and d spinners below use the same order.
        spinnerh = findViewById(R.id.spinnerh);
        List<String> listh = new ArrayList<>();
        listh.add("Meter");
        listh.add("MM");
        listh.add("Foot");
        listh.add("Inch");
        listh.add("CM");
        listh.add("yard");
        ArrayAdapter<String> dataAdapterh = new ArrayAdapter<String>(this, R.layout.spinner_item, listh);
        dataAdapterh.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerh.setAdapter(dataAdapterh);

        spinnerst = findViewById(R.id.spinnerst);
        List<String> liststt = new ArrayList<>();
        liststt.add("Meter");
        liststt.add("MM");
        liststt.add("Foot");
        liststt.add("Inch");
        liststt.add("CM");
        liststt.add("yard");
        ArrayAdapter<String> dataAdapterst = new ArrayAdapter<String>(this, R.layout.spinner_item, liststt);
        dataAdapterst.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerst.setAdapter(dataAdapterst);

        spinnerd = findViewById(R.id.spinnerd);
        List<String> listd = new ArrayList<>();
        listd.add("Meter");
        listd.add("MM");
        listd.add("Foot");
        listd.add("Inch");
        listd.add("CM");
        listd.add("yard");
        ArrayAdapter<String> dataAdapterd = new ArrayAdapter<String>(this, R.layout.spinner_item, listd);
        dataAdapterd.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerd.setAdapter(dataAdapterd);
////////////////          answers         ///////////////////////////////////////////////////////////////

        

        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getCurrentFocus() can return null when no view has focus, and the resulting
                // exception is swallowed so the calculation still runs.
                try {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                } catch (Exception e) {
                }
                // Only exactly empty fields are rejected here; text such as "." or "-" passes this
                // check and fails later in parseFloat, which shows the same toast from the catch
                // block.
                if (roc.getText().toString().equals("") || ros.getText().toString().equals("") || roagg.getText().toString().equals("")
                         || l.getText().toString().equals("")
                         || w.getText().toString().equals("")
                         || h.getText().toString().equals("")
                         || t.getText().toString().equals("")
                         || dry.getText().toString().equals("")
                         || kg.getText().toString().equals("")
                         || nos.getText().toString().equals("")
                         || st.getText().toString().equals("")
                         || d.getText().toString().equals("")) {
                    Toast.makeText(Strip_Foundation_three.this, "Please enter some details", Toast.LENGTH_SHORT).show();
                } else {

                    try {
                    // Any unparsable field throws NumberFormatException and skips all remaining
                    // output updates, so results already on screen from an earlier click stay
                    // unchanged.
                    float rocres = Float.parseFloat(roc.getText().toString());
                    float rosres = Float.parseFloat(ros.getText().toString());
                    float roaggres = Float.parseFloat(roagg.getText().toString());
                    float lres = Float.parseFloat(l.getText().toString());
                    float wres = Float.parseFloat(w.getText().toString());
                    float hres = Float.parseFloat(h.getText().toString());
                    float dryres = Float.parseFloat(dry.getText().toString());
                    float tres = Float.parseFloat(t.getText().toString());
                    float kgres = Float.parseFloat(kg.getText().toString());
                    float nosres = Float.parseFloat(nos.getText().toString());
                    float stres = Float.parseFloat(st.getText().toString());
                    float dres = Float.parseFloat(d.getText().toString());


                    // Spinner positions are read fresh on every click, so changing a unit and
                    // pressing again recomputes with the new conversion.
                    int posl = spinnerl.getSelectedItemPosition();
                    int posw = spinnerw.getSelectedItemPosition();
                    int posh = spinnerh.getSelectedItemPosition();
                    int posst = spinnerst.getSelectedItemPosition();
                    int posd = spinnerd.getSelectedItemPosition();

                    // Scrolls to the bottom so the result views are visible; the texts themselves
                    // are set after this call.
                    scroll.fullScroll(View.FOCUS_DOWN);
////////////////          answers         ///////////////////////////////////////////////////////////////

                    String yvou = getColoredSpanned("Total Volume : ", "#252524");
                    String ym3 = getColoredSpanned(" m3 ", "#252524");
                    // The label and unit fragments all use the same dark colour and are
                    // concatenated around each number before Html.fromHtml parses them.
                    String ycb = getColoredSpanned("Cement Bags  : ", "#252524");
                    String ybags = getColoredSpanned(" Bags ", "#252524");
                    String ycbcost = getColoredSpanned("Cement bags Cost : ", "#252524");
                    String ybcost = getColoredSpanned(" amount ", "#252524");
                    String yms = getColoredSpanned("Sand : ", "#252524");
                    String yma = getColoredSpanned("Aggregate : ", "#252524");
////////////////          Concrete         ///////////////////////////////////////////////////////////////
                    float[] aunit = {1f, 3.28084f, 1.09361f};
                    // Conversion factors for h, st and d, divided the same way, e.g. 300 MM / 1000
                    // = 0.3 m.
                    float[] bunit = {1f, 1000f, 3.28084f, 39.37008f, 100f, 1.09361f};
////////////////          volume         ///////////////////////////////////////////////////////////////

                    float vol103 = (((lres / aunit[posl]) * 1f) * 2 + (dres / bunit[posd]) * 1f +
                            (((wres / aunit[posw]) * 1f) - (((stres / bunit[posst]) * 1f) * 2))*3) * ((hres / bunit[posh]) * 1f) * ((stres / bunit[posst]) * 1f);
                    // The product is (2·l + d + 3·(w − 2·st)) · h · st, all in meters. For
                    // example, l=10, w=5, st=0.3, d=2, h=1 gives (20 + 2 + 3·4.4)·1·0.3 = 10.56
                    // m³, and nos=2 gives 21.12 m³.
                    float vm1r = nosres * vol103;
                    // "##.###" keeps at most three decimals and drops trailing zeros; the integer
                    // part is never cut, so 130.0992 prints as 130.099.
                    DecimalFormat formatter = new DecimalFormat("##.###");
                    vm.setText(Html.fromHtml(yvou + formatter.format(vm1r) + ym3));

                    float vol150 = (((lres / aunit[posl]) * 1f) * 2 + (dres / bunit[posd]) * 1f +
                            (((wres / aunit[posw]) * 1f) - (((stres / bunit[posst]) * 1f) * 2))*3) * ((hres / bunit[posh]) * 1f) * ((stres / bunit[posst]) * 1f);
                    // Same meter product as above, times 35.314667 cubic feet per cubic meter and
                    // nos; with the example, 21.12 m³ becomes about 745.85 Cft.
                    float volft = vol150 * 35.314667f * nosres;

                    vf.setText("( " + formatter.format(volft) + " Cft )");
////////////////          Cement Bags..         ///////////////////////////////////////////////////////////////


                    float vol20 = (((lres / aunit[posl]) * 1f) * 2 + (dres / bunit[posd]) * 1f +
                            (((wres / aunit[posw]) * 1f) - (((stres / bunit[posst]) * 1f) * 2))*3) * ((hres / bunit[posh]) * 1f) * ((stres / bunit[posst]) * 1f) * dryres;

                    // The cement share is roc divided by the ratio sum; with 1:2:4 the sum is 7
                    // and the share 1/7. Float division does not throw, so a zero sum or kg=0
                    // yields Infinity or NaN in the text instead of an error.
                    float cs20 = rocres + rosres + roaggres;
                    float cbags = rocres / cs20;
                    // 1400 divided by kg; with kg=50 the factor is 28.
                    float s20 = 1400 / kgres;
                    DecimalFormat formatter2 = new DecimalFormat("##.###");
                    // Bags = volume · dry · share · 1400/kg · nos. With the example and dry=1.54:
                    // 10.56·1.54 = 16.2624, /7 = 2.3232, ·28 = 65.0496, ·2 = 130.0992 bags.
                    cbagm.setText(Html.fromHtml(ycb + formatter2.format(vol20 * cbags * s20 * nosres) + ybags));

////////////////          Cement Bag cost         ///////////////////////////////////////////////////////////////

                    float vol21 = (((lres / aunit[posl]) * 1f) * 2 + (dres / bunit[posd]) * 1f +
                            (((wres / aunit[posw]) * 1f) - (((stres / bunit[posst]) * 1f) * 2))*3) * ((hres / bunit[posh]) * 1f) * ((stres / bunit[posst]) * 1f) * dryres;

                    float cs21 = rocres + rosres + roaggres;
                    float cbags1 = rocres / cs21;
                    float s21 = 1400 / kgres;

                    // Repeats the bag calculation and multiplies by t; with t=400 the example
                    // gives 130.0992·400 ≈ 52039.68.
                    float ms3cs21 = vol21 * cbags1 * s21 * nosres * tres;
                    DecimalFormat formatter21 = new DecimalFormat("##.###");
                    cbagcostm.setText(Html.fromHtml(ycbcost + formatter21.format(ms3cs21) + ybcost));

////////////////          sand         ///////////////////////////////////////////////////////////////

                    float vol22 = (((lres / aunit[posl]) * 1f) * 2 + (dres / bunit[posd]) * 1f +
                            (((wres / aunit[posw]) * 1f) - (((stres / bunit[posst]) * 1f) * 2))*3) * ((hres / bunit[posh]) * 1f) * ((stres / bunit[posst]) * 1f) * dryres;
                    float cs22 = rocres + rosres + roaggres;
                    // Sand share is ros over the ratio sum; with the example, 16.2624·2/7·2 ≈
                    // 9.2928 m³.
                    float s22 = rosres / cs22;
                    float m3cs22 = vol22 * s22 * nosres;
                    DecimalFormat formatter22 = new DecimalFormat("##.###");
                    sandm.setText(Html.fromHtml(yms + formatter22.format(m3cs22) + ym3));

////////////////          aggregate         ///////////////////////////////////////////////////////////////

                    float vol23 = (((lres / aunit[posl]) * 1f) * 2 + (dres / bunit[posd]) * 1f +
                            (((wres / aunit[posw]) * 1f) - (((stres / bunit[posst]) * 1f) * 2))*3) * ((hres / bunit[posh]) * 1f) * ((stres / bunit[posst]) * 1f) * dryres;
                    float cs23 = rocres + rosres + roaggres;
                    // Aggregate share is roagg over the ratio sum; with the example, 16.2624·4/7·2
                    // ≈ 18.5856 m³.
                    float s23 = roaggres / cs23;
                    float m3cs23 = vol23 * s23 * nosres;
                    DecimalFormat formatter23 = new DecimalFormat("##.###");
                    aggm.setText(Html.fromHtml(yma + formatter23.format(m3cs23) + ym3));
////////////////          Sand ft3         ///////////////////////////////////////////////////////////////

              float vol25 = (((lres / aunit[posl]) * 1f) * 2 + (dres / bunit[posd]) * 1f +
                            (((wres / aunit[posw]) * 1f) - (((stres / bunit[posst]) * 1f) * 2))*3) * ((hres / bunit[posh]) * 1f) * ((stres / bunit[posst]) * 1f) * 35.314667f * dryres;
                    // Like the sand in m³ but with 35.314667 already inside vol25, so the example
                    // gives about 9.2928·35.314667 ≈ 328.17 Cft.
                    float cs25 = rocres + rosres + roaggres;
                    float f25 = rosres / cs25;
                    float ms3cs25 = vol25 * f25 * nosres;
                    DecimalFormat formatter25 = new DecimalFormat("##.###");
                    sandf.setText("( " + formatter25.format(ms3cs25) + " Cft )");
////////////////          Aggregate ft3         ///////////////////////////////////////////////////////////////
                float vol26 = (((lres / aunit[posl]) * 1f) * 2 + (dres / bunit[posd]) * 1f +
                            (((wres / aunit[posw]) * 1f) - (((stres / bunit[posst]) * 1f) * 2))*3) * ((hres / bunit[posh]) * 1f) * ((stres / bunit[posst]) * 1f) * 35.314667f * dryres;
                    // Aggregate in cubic feet, built the same way; the example gives about
                    // 18.5856·35.314667 ≈ 656.34 Cft.
                    float cs26 = rocres + rosres + roaggres;
                    float f26 = roaggres / cs26;
                    float ms3cs26 = vol26 * f26 * nosres;
                    DecimalFormat formatter26 = new DecimalFormat("##.###");
                    aggf.setText("( " + formatter26.format(ms3cs26) + " Cft )");
                    } catch (NumberFormatException e) {
                        // Reached only for NumberFormatException; it shows the same message as the
                        // empty-field check, so the user cannot tell the two cases apart.
                        Toast.makeText(Strip_Foundation_three.this, "Please enter some details", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
////////////////          banner start         ///////////////////////////////////////////////////////////////

        adView1 = findViewById(R.id.adView1);
        // The banner is requested once per onCreate, independently of the calculator.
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
        //noinspection SimplifiableIfStatement
        int id = item.getItemId();
        // The checks are separate ifs rather than else-if; because item ids are distinct, at most
        // one branch does anything.
        if (id == R.id.action_settings) {
            Intent j = new Intent(this, Privacy_policy.class);
            startActivity(j);
        }
        if (id == R.id.pro) {
            Intent p = new Intent(this, PRO_Version.class);
            startActivity(p);
        }
        // The rating dialog is rebuilt on each tap; submitted feedback is passed to an empty
        // callback and not stored.
        if (id == R.id.rate) {

            final RatingDialog ratingDialog = new RatingDialog.Builder(this)
                    .title("If you enjoy using this app, would you mind taking a moment to rate it?")
                    .titleTextColor(R.color.black)
                    .positiveButtonText("Maybe later")
                    .positiveButtonTextColor(R.color.colorAccent23)
                    .playstoreUrl("https://play.google.com/store/apps/details?id=example.app.calculator")
                    .onRatingBarFormSumbit(new RatingDialog.Builder.RatingDialogFormListener() {
                        @Override
                        public void onFormSubmitted(String feedback) {
                        }
                    }).build();

            ratingDialog.show();
        }

        // Only the share branch returns true directly; the other branches fall through to the
        // superclass call after starting their action.
        if (id == R.id.share) {

            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, " ");
            sendIntent.putExtra(Intent.EXTRA_TEXT, "I am using Builder Calculator. This App is awesome for Civil Engineer! You should try it! Install: https://play.google.com/store/apps/details?id=example.app.calculator");
            startActivity(Intent.createChooser(sendIntent, "share using"));
            return true;
        }

        // Ids not matched above, such as the Up button, are left to the default AppCompatActivity
        // handling.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Wraps text in a font tag whose colour is unquoted, e.g. "<font color=#252524>Sand :
     * </font>", which Html.fromHtml turns into coloured text at 205 and the other result setters.
     */
    private String getColoredSpanned(String text, String color) {
        String input = "<font color=" + color + ">" + text + "</font>";
        return input;
    }

}
