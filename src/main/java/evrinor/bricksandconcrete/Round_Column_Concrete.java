/*
 * Estimates concrete for round columns: volume, cement bags, cement cost, and sand and aggregate
 * volumes. It reads text fields and two unit spinners, converts lengths to metres, and treats the
 * l value as a circle diameter and the w value as the column's length. It then splits a dry volume
 * by the three mix ratio fields and writes each result into its own TextView, with cubic-foot
 * figures beside them. The options menu opens other screens, a rating dialog or a share chooser.
 * All work happens in onCreate's click listener; nothing is saved between clicks.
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

public class Round_Column_Concrete extends AppCompatActivity {

    /**
     * Metric result views (suffix m) and cubic-foot companions (suffix f) are filled only by the
     * button listener and keep their last values until the next valid calculation.
     */
    private TextView vm,vf;
    private TextView cbagm;
    private TextView sandm;
    private TextView aggm;
    private TextView cbagcostm,aggf,sandf;
    /**
     * Inputs: the three mix ratio parts, the l and w lengths, the t multiplier for cost, the count
     * of columns, the dry-volume factor and the kg divisor for bags.
     */
    private EditText roc, ros, roagg, l, w,t,nos,dry,kg;
    /**
     * spinnerl sets the unit of the l value and spinnerw the unit of the w value; each selected
     * position indexes a divisor array in the click listener.
     */
    private Spinner spinnerl, spinnerw;
    AdView adView1;
    Dialog myDialog;
    ImageButton pop;
    Button btn;
    ScrollView scroll;


    /**
     * Wires views, fills the spinners, attaches the calculate listener and starts loading the
     * banner ad; the listener captures the fields, so they must be assigned before any click.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_round__column__concrete);
        myDialog = new Dialog(this);
        // Keeps the keyboard hidden when the screen opens, so the form is visible first.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        scroll=findViewById(R.id.scroll);
        //admob
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        //textview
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

        //edittext
        roc = findViewById(R.id.roc);
        ros = findViewById(R.id.ros);
        roagg = findViewById(R.id.roagg);
        l = findViewById(R.id.l);
        w = findViewById(R.id.w);
        t = findViewById(R.id.t);
        dry = findViewById(R.id.dry);
        kg = findViewById(R.id.kg);
        nos = findViewById(R.id.nos);



        //Spinner Initialize
        spinnerw  = findViewById(R.id.spinnerw);

        //Spinner Drop down elements
        List<String> wl = new ArrayList<>();
        // Order here must match the lwf divisor array in the listener: position 0 metre, 1 foot, 2
        // yard.
        wl.add("Meter");
        wl.add("Foot");
        wl.add("yard");

        //creating adapter for spinner
        ArrayAdapter<String> adapterw = new ArrayAdapter<>(this, R.layout.spinner_item,wl);

        //Drop down layout style- list view with radio button
        adapterw.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        //attaching data adapter to spinner
        spinnerw.setAdapter(adapterw);

        //Spinner Initialize
        spinnerl=  findViewById(R.id.spinnerl);

        //Spinner Drop down elements
        List<String> le = new ArrayList<>();
        // Order must match the lf divisor array: metre, millimetre, foot, inch, centimetre, yard;
        // adding or reordering an entry without changing lf gives wrong volumes or an index out of
        // bounds.
        le.add("Meter");
        le.add("MM");
        le.add("Foot");
        le.add("Inch");
        le.add("CM");
        le.add("yard");

        //creating adapter for spinner
        ArrayAdapter<String> adapterle = new ArrayAdapter<>(this, R.layout.spinner_item, le);

        //Drop down layout style - list view with radio button
        adapterle.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        //attaching data adapter to spinner
        spinnerl.setAdapter(adapterle);



        //Button Calculation

        btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                {
                    // getCurrentFocus can return null when no view has focus; the resulting
                    // exception is swallowed so the calculation still runs.
                    try {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                    } catch (Exception e) {
                    }


                    // Every field must be non-empty; a blank field shows the toast instead of
                    // computing.
                    if (!roc.getText().toString().equals("") && !ros.getText().toString().equals("") && !roagg.getText().toString().equals("") && !l.getText().toString().equals("") && !w.getText().toString().equals("") && !t.getText().toString().equals("") && !dry.getText().toString().equals("") && !kg.getText().toString().equals("") && !nos.getText().toString().equals(""))
                    {
                        roc.getText().toString();
                        ros.getText().toString();
                        roagg.getText().toString();
                        l.getText().toString();
                        w.getText().toString();
                        dry.getText().toString();
                        t.getText().toString();
                        kg.getText().toString();
                        nos.getText().toString();


                        //conversion
                        try {
                        float fr0c = Float.parseFloat(roc.getText().toString());
                        float fr0s = Float.parseFloat(ros.getText().toString());
                        float fr0g = Float.parseFloat(roagg.getText().toString());
                        float flcs = Float.parseFloat(l.getText().toString());
                        float fwcs = Float.parseFloat(w.getText().toString());
                        float fdry = Float.parseFloat(dry.getText().toString());
                        float ft = Float.parseFloat(t.getText().toString());
                        float fkg = Float.parseFloat(kg.getText().toString());
                        float fnos = Float.parseFloat(nos.getText().toString());


                        //converter inches-mm-ft-cm-m-yard
                        int lw = spinnerl.getSelectedItemPosition();
                        // Positions are used directly as array indexes, so they stay valid only
                        // while each list and its divisor array have the same length.
                        int wl = spinnerw.getSelectedItemPosition();
                        // Scrolls to the bottom so the freshly written results come into view.
                        scroll.fullScroll(ScrollView.FOCUS_DOWN);

                        //Total Volume
                        String TotalV = getColoredSpanned("Total Volume : ", "#252524");
                        String Cubic = getColoredSpanned(" m3 ", "#252524");

                        //Cement Bags
                        String cb = getColoredSpanned("Cement Bags  : ", "#252524");
                        String bags = getColoredSpanned(" Bags ", "#252524");

                        //Cement Bags Cost
                        String Cbcost = getColoredSpanned("Cement bags Cost : ", "#252524");
                        String amount = getColoredSpanned(" amount ", "#252524");

                        //Sand Volume
                        String svolume = getColoredSpanned("Sand : ", "#252524");

                        //Aggregate Volume
                        String avolume = getColoredSpanned("Aggregate : ", "#252524");

                        //Converter
                        float[] lwf = {1, 3.28084f,1.09361f};
                        // Each entry is how many of the selected unit make one metre, so dividing
                        // by it converts to metres; for example 300 in the MM position gives 300 /
                        // 1000 = 0.3 m.
                        float[] lf = {1, 1000, 3.28084f, 39.37008f, 100, 1.09361f};

                        //Total Volume
                        float Results = (((flcs / lf[lw]) * 1.0f) * ((flcs / lf[lw]) * 1.0f) * 3.14159f/4*((fwcs / lwf[wl]) * 1));
                        // Column volume is pi/4 × diameter² × w, times the number of columns;
                        // diameter 0.3 m, w 3 m, one column gives 0.785398 × 0.09 × 3 ≈ 0.212 m3.
                        // The pattern ##.### prints at most three decimals, so this shows 0.212.
                        float totalresult =( Results*fnos);
                        DecimalFormat formatr = new DecimalFormat("##.###");
                        vm.setText(Html.fromHtml(TotalV + formatr.format(totalresult) + Cubic));

                        //Total Volume CFT
                        float Results1 = (((flcs / lf[lw]) * 1.0f) * ((flcs / lf[lw]) * 1.0f) * 3.14159f/4*((fwcs / lwf[wl]) * 1));
                        // 35.314667 converts cubic metres to cubic feet: 0.212058 × 35.314667 ≈
                        // 7.489 cft.
                        float totalresult1 = (Results1*fnos*35.314667f);
                        DecimalFormat formatr1 = new DecimalFormat("##.###");
                        vf.setText(  "( " +formatr1.format(totalresult1) + " cft )");

                        //Dry Volume
                        float dr = (((flcs / lf[lw]) * 1.0f) * ((flcs / lf[lw]) * 1.0f) * 3.14159f/4*((fwcs / lwf[wl]) * 1)*fdry);
                        //Cement Ratio 1
                        float totalratio0 = fr0c + fr0s + fr0g;   //1+2+4
                        // Each material's share is its part over the sum of parts; with 1:2:4 the
                        // cement share is 1/7. Float division raises no exception, so parts
                        // summing to zero reach the views as infinity or NaN text.
                        float totalratio1 = fr0c / totalratio0;     // 1/7
                        // dr is one column's volume scaled by the dry factor; with 0.212058 m3 and
                        // 1.54 this is 0.326569, and the cement volume is 0.326569 / 7 ≈ 0.046653.
                        float cementvolume1 = dr * totalratio1;
                        float c1400=cementvolume1*1400;
                        // The cement volume times 1400 is divided by the kg value; for example
                        // 0.046653 × 1400 ≈ 65.31, and with 50 in the kg field that is ≈ 1.306
                        // bags per column.
                        float result1 = (c1400/fkg);
                        // The column count multiplies only here, after the per-column bag figure.
                        float totalc=result1*fnos;
                        DecimalFormat formatr2 = new DecimalFormat("##.###");
                        cbagm.setText(Html.fromHtml(cb+formatr2.format(totalc)+bags));

                        //Cement Cost Amount
                        float calculate=Results*fdry*totalratio1*1400/fkg*fnos*ft;
                        // calculate repeats the bag count from the same factors and multiplies it
                        // by the t value, so 1.306 bags with t = 400 shows ≈ 522.5.
                        DecimalFormat formatr3 = new DecimalFormat("##.###");
                        cbagcostm.setText(Html.fromHtml(Cbcost+formatr3.format(calculate)+amount));

                        //Sand Ratio 2
                        float  drs = (((flcs / lf[lw]) * 1.0f) * ((flcs / lf[lw]) * 1.0f) * 3.14159f/4*((fwcs / lwf[wl]) * 1)*fdry);
                        float totalratio2 =fr0s / totalratio0;     // 2/7
                        // Sand volume is the dry volume times the sand share times the column
                        // count; with the figures above, 0.326569 × 2/7 ≈ 0.0933 m3.
                        float sandvolume = (drs * totalratio2*fnos);
                        DecimalFormat formatr4 = new DecimalFormat("##.###");
                        sandm.setText(Html.fromHtml(svolume+formatr4.format(sandvolume)+Cubic));

                        //Aggregate Ratio 3
                        float  dra = (((flcs / lf[lw]) * 1.0f) * ((flcs / lf[lw]) * 1.0f) * 3.14159f/4*((fwcs / lwf[wl]) * 1)*fdry);
                        float totalratio3 =fr0g / totalratio0;     // 4/7
                        float aggvolume = (dra * totalratio3*fnos);
                        DecimalFormat formatr5 = new DecimalFormat("##.###");
                        aggm.setText(Html.fromHtml(avolume+formatr5.format(aggvolume)+Cubic));

                        //sand cft
                        float sandcft= (((flcs / lf[lw]) * 1.0f) * ((flcs / lf[lw]) * 1.0f) * 3.14159f/4*((fwcs / lwf[wl]) * 1)*35.314667f) * fdry*totalratio2*fnos;
                        // sandcft applies the same factors as the sand volume with the m3 to cft
                        // constant folded in, so it always equals that volume × 35.314667.
                        DecimalFormat formatr6 = new DecimalFormat("##.###");
                        sandf.setText(  "( " +formatr6.format(sandcft) + " cft )");

                        //aggregate cft
                        float aggcft= (((flcs / lf[lw]) * 1.0f) * ((flcs / lf[lw]) * 1.0f) * 3.14159f/4*((fwcs / lwf[wl]) * 1)*35.314667f) * fdry*totalratio3*fnos;
                        DecimalFormat formatr7 = new DecimalFormat("##.###");
                        aggf.setText(  "( " +formatr7.format(aggcft) + " cft )");
                        } catch (NumberFormatException e) {
                            // Reached when a non-empty field is not a number, such as a lone "."
                            // or "-"; the same message as for blank fields is shown, and earlier
                            // views may already have been overwritten.
                            Toast.makeText(Round_Column_Concrete.this, "Please enter some details", Toast.LENGTH_SHORT).show();
                        }


                    }
  else Toast.makeText(Round_Column_Concrete.this, "Please enter some details", Toast.LENGTH_SHORT).show();
                }
            }
        });

        //Admob
        adView1 = findViewById(R.id.adView1);
        // The banner request is built and loaded once per onCreate, independently of any
        // calculation.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView1.loadAd(adRequest);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflates the menu whose item ids are checked in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.menu_main2, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int id = item.getItemId();


        // Each id is tested in a separate if, so only the share branch returns true early; the
        // other items fall through to the superclass result.
        if (id == R.id.action_settings) {
            Intent privacy = new Intent(Round_Column_Concrete.this, Privacy_policy.class);
            startActivity(privacy);

        }
        if (id == R.id.pro) {


            Intent pro = new Intent(Round_Column_Concrete.this, PRO_Version.class);
            startActivity(pro);
        }

        if (id == R.id.rate) {

            RatingDialog ratingDialog = new RatingDialog.Builder(this)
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


        // Sends a plain-text promotion through the system chooser so the user picks the receiving
        // app.
        if (id == R.id.share) {
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            String subject = " ";
            sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
            sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT,
                    "I am using Builder Calculator. This App is awesome for Civil Engineer! You should try it! Install: https://play.google.com/store/apps/details?id=evrinor.bricksandconcrete");
            startActivity(Intent.createChooser(sharingIntent, "share using"));
            // Signals the share item was handled so the superclass is not consulted.
            return true;
        }

        // Reached for the settings, pro and rate items as well, after their screens or dialog are
        // started.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Wraps text in a font tag for Html.fromHtml; the text is inserted without escaping, so labels
     * must not contain HTML markup characters.
     */
    private String getColoredSpanned(String text, String color) {
        String input = text;
        return "<font color=" + color + ">" + input + "</font>";
    }


}
