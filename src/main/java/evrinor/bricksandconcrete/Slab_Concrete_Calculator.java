/*
 * Estimates concrete materials for a slab from a cement:sand:aggregate mix ratio, three slab
 * dimensions with unit spinners, a dry-volume factor, a per-bag price, a kg divisor and a count of
 * slabs. onCreate binds every view, fills the three spinners and attaches one click listener; all
 * arithmetic runs inside that listener. The listener converts each dimension to meters, then
 * writes volume, cement bags, bag cost, sand and aggregate into the result views, in cubic meters
 * and cubic feet. Spinner positions index the conversion tables, so list order and table order
 * must stay aligned. The options menu opens other screens, shows a rating dialog or shares text.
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
 * Single screen activity; all state lives in the view fields below, and results are recomputed
 * from scratch on each button press.
 */
public class Slab_Concrete_Calculator extends AppCompatActivity {
    AdView adView1;

    /**
     * Result views for the metric figures; cbagcostm shows total cement cost rather than a volume.
     */
    private TextView cbagm, cbagcostm, sandm, aggm;
    /**
     * vm shows total wet volume in cubic meters and vf the same volume in cubic feet.
     */
    private TextView vf, vm;
    private TextView sandf, aggf;

    Button btn;
    /**
     * Mix ratio parts for cement, sand and aggregate; each material's share is its part divided by
     * the sum of all three.
     */
    private EditText roc, ros, roagg;
    private EditText l, w, h;
    /**
     * t is the price per bag, kg divides cement mass into bags, dry scales wet volume to dry
     * volume, and nos multiplies every result by the number of slabs.
     */
    private EditText t,kg,dry,nos;

    private Spinner spinnerl, spinnerw, spinnerh;
    ScrollView scroll;
    ImageButton pop;

    Dialog myDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_slab__concrete__calculator);

        myDialog = new Dialog(this);

        // Keeps the soft keyboard closed when the screen opens, so the form is visible before any
        // field is tapped.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        //scroll
        scroll =findViewById(R.id.scroll);

        // The completion callback is empty; the banner request near the end of onCreate does not
        // wait for initialization.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });



        vm = findViewById(R.id.vm);
        cbagm = findViewById(R.id.cbagm);
        cbagcostm=findViewById(R.id.cbagcostm);
        sandm=findViewById(R.id.sandm);
        aggm=findViewById(R.id.aggm);

        vf=findViewById(R.id.vf);
        sandf=findViewById(R.id.sandf);
        aggf=findViewById(R.id.aggf);

        btn=findViewById(R.id.btn);
        roc=findViewById(R.id.roc);
        ros=findViewById(R.id.ros);
        roagg=findViewById(R.id.roagg);
        l=findViewById(R.id.l);
        w=findViewById(R.id.w);
        h=findViewById(R.id.h);
        t=findViewById(R.id.t);
        dry=findViewById(R.id.dry);
        kg=findViewById(R.id.kg);
        nos=findViewById(R.id.nos);

        //for spinner
        spinnerl = findViewById(R.id.spinnerl);
        // Order matters: position 0 is meters, 1 feet, 2 yards, matching the ef table used in the
        // click listener.
        List<String> list = new ArrayList<String>();
        list.add("Meter");
        list.add("Foot");
        list.add("yard");

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(Slab_Concrete_Calculator.this,  R.layout.spinner_item, list);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerl.setAdapter(dataAdapter);


        spinnerw = findViewById(R.id.spinnerw);
        // Same order as the length list, matching the bf table.
        List<String> list1 = new ArrayList<String>();
        list1.add("Meter");
        list1.add("Foot");
        list1.add("yard");

        ArrayAdapter<String> dataAdapter1 = new ArrayAdapter<String>(Slab_Concrete_Calculator.this,  R.layout.spinner_item, list1);
        dataAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerw.setAdapter(dataAdapter1);


        spinnerh = findViewById(R.id.spinnerh);
        // Six entries whose positions 0 to 5 line up with the six divisors in hf: meter,
        // millimeter, foot, inch, centimeter, yard.
        List<String> list2 = new ArrayList<String>();
        list2.add("Meter");
        list2.add("MM");
        list2.add("Foot");
        list2.add("Inch");
        list2.add("CM");
        list2.add("yard");

        ArrayAdapter<String> dataAdapter2 = new ArrayAdapter<String>(Slab_Concrete_Calculator.this,  R.layout.spinner_item, list2);
        dataAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerh.setAdapter(dataAdapter2);


        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                //for automatic hide keyboard
                try {
                    InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    // getCurrentFocus can return null when no view has focus; the resulting
                    // exception is swallowed so the calculation still runs.
                    inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                } catch (Exception ignored)
                {
                }



                // Only rejects fields that are completely empty; text such as a lone dot passes
                // here and is caught as a NumberFormatException below, giving the same toast.
                if (!roc.getText().toString().equals("") &&  !ros.getText().toString().equals("") &&!roagg.getText().toString().equals("")&& !l.getText().toString().equals("") &&
                        !w.getText().toString().equals("") &&  !h.getText().toString().equals("") &&  !t.getText().toString().equals("")&&!dry.getText().toString().equals("")&&!kg.getText().toString().equals("")&&!nos.getText().toString().equals("")  )
                {


                    String av = roc.getText().toString();
                    String bv = ros.getText().toString();
                    String cv = roagg.getText().toString();
                    String dv = l.getText().toString();
                    String ev = w.getText().toString();
                    String fv = h.getText().toString();
                    String gv = dry.getText().toString();
                    String hv = t.getText().toString();
                    String iv = kg.getText().toString();
                    String jv = nos.getText().toString();

                    try {
                    // A zero ratio sum or a zero kg value does not throw here; float division then
                    // yields NaN or infinity, which is formatted and shown rather than caught.
                    float a = Float.parseFloat(av);
                    float b = Float.parseFloat(bv);
                    float c = Float.parseFloat(cv);
                    float d = Float.parseFloat(dv);
                    float e = Float.parseFloat(ev);
                    float f= Float.parseFloat(fv);
                    float g= Float.parseFloat(gv);
                    float hh= Float.parseFloat(hv);
                    float ii= Float.parseFloat(iv);
                    float jj= Float.parseFloat(jv);


                    // Positions index the conversion tables directly, so each spinner must have a
                    // selection for the lookups to stay in range.
                    int i = spinnerl.getSelectedItemPosition();
                    int j = spinnerw.getSelectedItemPosition();
                    int k = spinnerh.getSelectedItemPosition();



                    //how to scroll down programmatically in Android ScrollView
                    scroll.fullScroll(ScrollView.FOCUS_DOWN);

                    //Change color of textview using HTML font tags
                    String vms =getColoredSpanned("Total Volume : ", "#252524");
                    String vms2 =getColoredSpanned(" m3 ", "#252524");

                    String cms =getColoredSpanned("Cement Bags  : ", "#252524");
                    String cms2 =getColoredSpanned(" Bags ", "#252524");

                    String ccms =getColoredSpanned("Cement bags Cost : ", "#252524");
                    String ccms2 =getColoredSpanned(" amount ", "#252524");

                    String sms =getColoredSpanned("Sand : ", "#252524");
                    String ams =getColoredSpanned("Aggregate : ", "#252524");




                    //Here i is length Variable
                    float ef[] = {1, 3.28084f, 1.09361f};

                    //Here j is Width Variable
                    float bf[] = {1, 3.28084f, 1.09361f};

                    // Here k is Height Variable
                    float hf[] = {1, 1000f, 3.28084f, 39.37008f, 100, 1.09361f};


                    //METER
                    //Volume in Meter
                    float A = ((d / ef[i]) * 1) * ((e / bf[j]) * 1) * ((f / hf[k]) * 1);
                    float K = (A*jj);
                    // Pattern keeps at most three fraction digits with half-even rounding and does
                    // not cap the integer part, so 529.7200 prints as 529.72.
                    DecimalFormat df = new DecimalFormat("##.###");
                    String F = df.format(K);
                    vm.setText(Html.fromHtml(vms + F + vms2 ));



                    //Feet
                    //Volume in Feet
                    float B = ((d / ef[i]) * 1) * ((e / bf[j]) * 1) * ((f / hf[k]) * 1)*jj*35.314667f;
                    DecimalFormat df1 = new DecimalFormat("##.###");
                    String F1 = df1.format(B);
                    vf.setText("( " + F1 + " Cft )");





                    //CEMENT BAGS
                    //Dry volume Volume
                    //for cement
                    float C = ((d / ef[i]) * 1) * ((e / bf[j]) * 1) * ((f / hf[k]) * 1)*g;
                    float lg= a/(a+b+c);
                    // With ratio 1:2:4, lg is 1/7, so 11.55 × (1/7) × 1400 / 50 gives 46.2 bags
                    // per slab and 92.4 for two slabs.
                    float CB =(C*lg*1400)/ii;
                    float M =(CB*jj);
                    DecimalFormat df2 = new DecimalFormat("##.###");
                    String F2 = df2.format(M);
                    cbagm.setText(Html.fromHtml(cms + F2+cms2 ));

                    //CEMENT BAGS COST
                    float D1 =(((d / ef[i]) * 1) * ((e / bf[j]) * 1) * ((f / hf[k]) * 1)*g*lg*1400)/ii;
                    float D =(D1*jj*hh);
                    DecimalFormat df3 = new DecimalFormat("##.###");
                    String F3 = df3.format(D);
                    cbagcostm.setText(Html.fromHtml(ccms + F3+ccms2 ));



                    //SAND Meter
                    //for Sand
                    float LMS= ((d / ef[i]) * 1) * ((e / bf[j]) * 1) * ((f / hf[k]) * 1)*g;
                    // Sand share of the dry volume; for 1:2:4 this is 2/7, so 11.55 gives 3.3 m3
                    // per slab and 6.6 for two.
                    float GS= b/(a+b+c);
                    float R =(LMS*GS);
                    float SM=(R*jj);

                    DecimalFormat dfa = new DecimalFormat("##.###");
                    String Fa = dfa.format(SM);
                    // Reuses the m3 suffix built for the volume line.
                    sandm.setText(Html.fromHtml(sms + Fa+vms2 ));



                    //for aggregete meter
                    float LMAG= ((d / ef[i]) * 1) * ((e / bf[j]) * 1) * ((f / hf[k]) * 1)*g;
                    // Aggregate share; for 1:2:4 this is 4/7, giving 6.6 m3 per slab and 13.2 for
                    // two.
                    float GAG= c/(a+b+c);
                    float TH =(LMAG*GAG);
                    float AGM=(TH*jj);

                    DecimalFormat df4= new DecimalFormat("##.###");
                    String F4 = df4.format(AGM);
                    aggm.setText(Html.fromHtml(ams + F4+vms2 ));






                    //sand feet
                    float LFS= ((d / ef[i]) * 1) * ((e / bf[j]) * 1) * ((f / hf[k]) * 1)*35.314667f*g;
                    float GSS= b/(a+b+c);
                    float R1 =(LFS*GSS);
                    float SF=(R1*jj);

                    DecimalFormat dfs = new DecimalFormat("##.###");
                    String Fs = dfs.format(SF);
                    sandf.setText("( " + Fs + " Cft )");



                    //aggregate ft
                    float LMAGS= ((d / ef[i]) * 1) * ((e / bf[j]) * 1) * ((f / hf[k]) * 1)*35.314667f*g;
                    float GAGG= c/(a+b+c);
                    float TH1 =(LMAGS*GAGG);
                    float AGF=(TH1*jj);

                    DecimalFormat df2as= new DecimalFormat("##.###");
                    String F2as = df2as.format(AGF);
                    aggf.setText("( " + F2as + " Cft )");
                    } catch (NumberFormatException e) {
                        // Malformed numbers get the same message as empty fields; results from an
                        // earlier press stay on screen.
                        Toast.makeText(Slab_Concrete_Calculator.this, "Please enter some details", Toast.LENGTH_SHORT).show();
                    }




                }
                else
                   Toast.makeText(Slab_Concrete_Calculator.this,"Please enter some details",Toast.LENGTH_SHORT).show();

            }
        });


        adView1 = findViewById(R.id.adView1);
        AdRequest adRequest =new AdRequest.Builder().build();
        adView1.loadAd(adRequest);
    }
    /**
     * Wraps text in a font tag for Html.fromHtml; the color is inserted unquoted, so it must be a
     * single token such as a hex value.
     */
    private String getColoredSpanned(String text, String color) {
        String input = "<font color=" + color + ">" + text + "</font>";
        return input;
    }

    /**
     * Returning true makes the inflated menu visible.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main2, menu);
        return true;
    }

    /**
     * Each id is tested separately; only share returns early, and the other items fall through to
     * the superclass after starting their action.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            startActivity(new Intent(this, Privacy_policy.class));
        }

        if (id == R.id.pro) {
            startActivity(new Intent(this, PRO_Version.class));
        }

        if (id == R.id.rate)
        {
            // Builds and shows the rating dialog each time the item is chosen; the feedback
            // callback discards any submitted text.
            new RatingDialog.Builder(this)
                    .title("If you enjoy using this app, would you mind taking a moment to rate it?")
                    //Title of the dialog
                    .titleTextColor(R.color.black)
                    .positiveButtonText("Maybe later")
                    .positiveButtonTextColor(R.color.colorAccent23)
                    .playstoreUrl("https://play.google.com/store/apps/details?id=com.example.calculator")
                    .onRatingBarFormSumbit(new RatingDialog.Builder.RatingDialogFormListener() {
                        @Override
                        public void onFormSubmitted(String feedback) {
                        }
                    }).build().show();
        }

        if (id == R.id.share) {
            // Plain-text send intent routed through a chooser, so the user picks the target app.
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, " ");

            sendIntent.putExtra(Intent.EXTRA_TEXT, "I am using Builder Calculator. This App is awesome for Civil Engineer! You should try it! Install: https://play.google.com/store/apps/details?id=com.example.calculator");
            sendIntent.setType("text/plain");
            startActivity(Intent.createChooser(sendIntent, "share using"));
            return true;
        }

        // Lets the superclass handle items not matched above, including the Home/Up button.
        return super.onOptionsItemSelected(item);
    }
}
