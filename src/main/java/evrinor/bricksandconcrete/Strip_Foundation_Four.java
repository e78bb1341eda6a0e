/*
 * Computes concrete quantities for a strip foundation from dimensions typed into one screen, then
 * shows the totals in text views. onCreate binds the views, fills four unit spinners and attaches
 * a button handler. Each press reads eleven text fields and converts length, width, height and the
 * st value to meters using the spinner positions. It then derives volume, cement bags, cement
 * cost, sand and aggregate in both cubic meters and cubic feet. Empty or non-numeric input only
 * shows a toast and leaves earlier results on screen, while the options menu opens other screens,
 * a rating dialog or a share chooser.
 */
package evrinor.bricksandconcrete;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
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

public class Strip_Foundation_Four extends AppCompatActivity {

    Dialog myDialog;
    /**
     * roc, ros and roagg are summed and each is divided by that sum, so they act as parts of a
     * ratio. l, w, h and st are dimensions read with their spinners, t multiplies the bag count
     * into a cost, dry and nos multiply the volume, and kg divides the bag count.
     */
    private EditText kg,nos, st, t, roc, ros, roagg, l, w, h, dry;
    /**
     * Each spinner's selected position, not its text, picks the unit factor in the click handler,
     * so the list order here and the switch cases there must stay in step.
     */
    private Spinner spinnerl, spinnerw, spinnerh, spinnerst ;

    Button btn;
    /**
     * vm and vf show volume in m3 and Cft; cbagm and cbagcostm show cement bags and cost;
     * sandm/sandf and aggm/aggf show sand and aggregate in m3 and Cft.
     */
    private TextView vm,vf,cbagm, cbagcostm,sandm, sandf, aggf, aggm;
    AdView adView1;
    ImageButton pop;
    ScrollView scroll;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_strip__foundation__four);
        myDialog = new Dialog(this);

        // Keeps the soft keyboard hidden when the activity starts, even though the layout holds
        // many EditText fields.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);


        scroll = findViewById(R.id.scroll);
        // Starts the Mobile Ads SDK; the completion callback does nothing, and the banner request
        // at the end of onCreate is made without waiting for it.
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
        st=findViewById(R.id.st);
        t=findViewById(R.id.t);
        dry=findViewById(R.id.dry);
        kg=findViewById(R.id.kg);
        nos=findViewById(R.id.nos);




        // Length and width offer only three units: positions 0..2 are Meter, Foot and yard,
        // matched by cases 0..2 of their switches.
        spinnerl = findViewById(R.id.spinnerl);
        List lst = new ArrayList();
        lst.add("Meter");
        lst.add("Foot");

        lst.add("yard");

        ArrayAdapter lstAdapter = new ArrayAdapter<String>(Strip_Foundation_Four.this,R.layout.spinner_item, lst);
        lstAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerl.setAdapter(lstAdapter);

        spinnerw = findViewById(R.id.spinnerw);
        List wst = new ArrayList();
        wst.add("Meter");
        wst.add("Foot");
        wst.add("yard");

        ArrayAdapter wstAdapter = new ArrayAdapter<String>(Strip_Foundation_Four.this,R.layout.spinner_item, wst);
        wstAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerw.setAdapter(wstAdapter);

        // Height and st share six units; positions 0..5 map to factors 1, 1000, 3.28084, 39.37008,
        // 100 and 1.09361, which are how many of that unit make one meter.
        spinnerh = findViewById(R.id.spinnerh);
        List hst = new ArrayList();
        hst.add("Meter");
        hst.add("MM");
        hst.add("Foot");
        hst.add("Inch");
        hst.add("CM");
        hst.add("yard");



        ArrayAdapter hstAdapter = new ArrayAdapter<String>(Strip_Foundation_Four.this,R.layout.spinner_item, hst);
        hstAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerh.setAdapter(hstAdapter);

        spinnerst = findViewById(R.id.spinnerst);
        List st1 = new ArrayList();

        st1.add("Meter");
        st1.add("MM");
        st1.add("Foot");
        st1.add("Inch");
        st1.add("CM");
        st1.add("yard");



        ArrayAdapter st1Adapter = new ArrayAdapter<String>(Strip_Foundation_Four.this,R.layout.spinner_item, st1);
        st1Adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerst.setAdapter(st1Adapter);



        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try{
                    // getCurrentFocus() returns null when no view has focus; the resulting
                    // NullPointerException is swallowed so the calculation still runs.
                    InputMethodManager inputManager = (InputMethodManager) getSystemService(Strip_Foundation_Four.this.INPUT_METHOD_SERVICE);

                    inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);

                }
                catch (Exception e){}


                // Only emptiness is checked here. Text that is not a number makes parseFloat below
                // throw NumberFormatException, and the catch at the end shows the same toast.
                if (roc.getText().toString().equals("") || ros.getText().toString().equals("") || roagg.getText().toString().equals("") || l.getText().toString().equals("") || w.getText().toString().equals("") || h.getText().toString().equals("")|| t.getText().toString().equals("")|| dry.getText().toString().equals("")||kg.getText().toString().equals("")||nos.getText().toString().equals("")||st.getText().toString().equals(""))
                {

                    Toast.makeText(Strip_Foundation_Four.this,"Please enter some details",Toast.LENGTH_SHORT).show();
                } else {



                    String roc1 =  (roc.getText().toString());
                    String ros1 =  (ros.getText().toString());
                    String roagg1 =  (roagg.getText().toString());
                    String l1 =  (l.getText().toString());
                    String w1 =  (w.getText().toString());
                    String h1 =  (h.getText().toString());
                    String dry1 =  (dry.getText().toString());
                    String t1 =  (t.getText().toString());
                    String kg1=  (kg.getText().toString());
                    String nos1=  (nos.getText().toString());
                    String st1=  (st.getText().toString());

                    try {
                    // Any one field that is not a valid float, such as "1.2.3", ends the whole
                    // calculation here, before any result view is changed.
                    float roc2 = Float.parseFloat(roc1);
                    float ros2 = Float.parseFloat(ros1);
                    float roagg2 = Float.parseFloat(roagg1);
                    float l2 = Float.parseFloat(l1);
                    float w2 = Float.parseFloat(w1);
                    float h2 = Float.parseFloat(h1);
                    float dry2 = Float.parseFloat(dry1);
                    float t2 = Float.parseFloat(t1);
                    float kg2=Float.parseFloat(kg1);
                    float nos2=Float.parseFloat(nos1);
                    float st2=Float.parseFloat(st1);





                    int lst = spinnerl.getSelectedItemPosition() ;


                    // If the position matches no case, the factor stays 1 and the value is read as
                    // meters.
                    float lresult = 1;



                    // Factor to convert the chosen unit to meters
                    switch (lst) {
                        case 0:
                            lresult = 1;
                            break;
                        case 1:
                            // Dividing by the factor converts to meters: 10 feet / 3.28084 = 3.048
                            // m.
                            lresult = 3.28084f;
                            break;
                        case 2:
                            lresult = 1.09361f;
                            break;}
                    int wst = spinnerw.getSelectedItemPosition();


                    float wresult = 1;



                    switch (wst) {
                        case 0:
                            wresult = 1;
                            break;
                        case 1:
                            wresult = 3.28084f;
                            break;
                        case 2:
                            wresult = 1.09361f;
                            break;}

                    int hst = spinnerh.getSelectedItemPosition();




                    float hresult = 1;



                    switch (hst) {
                        case 0:
                            hresult = 1;
                            break;
                        case 1:
                            // For example, 500 MM / 1000 = 0.5 m, and 12 inches / 39.37008 =
                            // 0.3048 m.
                            hresult = 1000;
                            break;
                        case 2:
                            hresult = 3.28084f;
                            break;

                        case 3:
                            hresult = 39.37008f;
                            break;

                        case 4:
                            hresult = 100;
                            break;

                        case 5:
                            hresult = 1.09361f;
                            break;}


                    int st3 = spinnerst.getSelectedItemPosition();

                    float stresult = 0f;

                    switch (st3) {
                        case 0:
                            stresult = 1;
                            break;
                        case 1:
                            stresult = 1000;
                            break;
                        case 2:
                            stresult = 3.28084f;
                            break;
                        case 3:
                            stresult = 39.37008f;
                            break;
                        case 4:
                            stresult = 100;
                            break;
                        case 5:
                            stresult = 1.09361f;
                            break;}

                    // Scrolls the form to its end before the results are written.
                    scroll.fullScroll(ScrollView.FOCUS_DOWN);
                    getColoredSpanned("Total Volume : ", "#252524");
                    getColoredSpanned(" m3 ", "#252524");
                    getColoredSpanned("Cement Bags  : ", "#252524");
                    getColoredSpanned(" Bags ", "#252524");
                    getColoredSpanned("Cement bags Cost : ", "#252524");
                    getColoredSpanned(" amount ", "#252524");


                    getColoredSpanned("Sand : ", "#252524");
                    getColoredSpanned("Aggregate : ", "#252524");

                    // Each dimension is divided by its unit factor to get meters before combining.
                    // With l=10, w=2, h=0.5, st=0.3 (all meters) and nos=1: 20 + (10 - 0.3 * 3)
                    // + (2 - 0.6) * 3 = 33.3, times 0.5 * 0.3 gives 4.995 m3.
                    float final_vol = ((((l2/lresult*1) * 2) + ((l2/lresult*1) - ((st2/stresult*1) * 3)) + (((w2/wresult*1) - ((st2/stresult*1) * 2)) * 3)) * (h2/hresult*1) * (st2/stresult*1)) * nos2 ;

                    // "##.###" rounds to at most three decimal places with DecimalFormat's default
                    // half-even rounding, e.g. 30.76923 becomes 30.769.
                    String vm2 = "Total Volume : " +  new DecimalFormat("##.###").format(final_vol) + " m3.";

                    vm.setText(vm2);

                    // Same volume as final_vol times 35.314667, the number of cubic feet in a
                    // cubic meter; 4.995 m3 gives about 176.397 Cft.
                    float final_volft = ((((l2/lresult*1) * 2) + ((l2/lresult*1) - ((st2/stresult*1) * 3)) + (((w2/wresult*1) - ((st2/stresult*1) * 2)) * 3)) * (h2/hresult*1) * (st2/stresult*1)) * 35.314667f * nos2 ;

                    String vf2 = "( " +  new DecimalFormat("##.###").format(final_volft) + " Cft )";

                    vf.setText(vf2);

                    // Unlike final_vol, this leaves out nos2 and multiplies by dry2 instead. nos2
                    // is applied separately to each material below, so the totals still scale with
                    // the count. With the 4.995 m3 example and dry = 1.54, this is 7.6923.
                    float final_vold= ((((l2/lresult*1) * 2) + ((l2/lresult*1) - ((st2/stresult*1) * 3)) + (((w2/wresult*1) - ((st2/stresult*1) * 2)) * 3)) * (h2/hresult*1) * (st2/stresult*1)) * dry2 ;

                    // The ratio parts are summed so that each material's share is its part over
                    // the total; with 1:2:4 the sum is 7 and cement takes 1/7. If all three parts
                    // are 0, every share is 0/0 and becomes NaN.
                    float result = roc2+ros2+roagg2;

                    // Cement share of the dry volume, times 1400, divided by kg2, times nos2:
                    // 7.6923 / 7 * 1400 / 50 * 1 is about 30.769 bags. A kg2 of 0 gives an
                    // infinite count rather than an exception, because float division does not
                    // throw.
                    float cement = final_vold * ((roc2/result)) * 1400/kg2 * nos2;

                    String cbag = "Total Cement : " +  new DecimalFormat("##.###").format(cement) + " bags.";

                    // Same bag count multiplied by t2, so the cost is per bag; at t = 400, the
                    // 30.769 bags cost 12307.692.
                    float costh=final_vold * (((roc2/result)))*1400/kg2* nos2*t2;
                    String costm ="Total Cement Cost : " +new DecimalFormat("##.###").format(costh);

                    // Sand and aggregate use the same dry volume with their own ratio share. With
                    // 1:2:4, sand is 7.6923 * 2 / 7 = 2.198 m3 and aggregate is 4.396 m3.
                    String sand = "Total Sand : " +new DecimalFormat("##.###").format(final_vold * ((ros2/result)) * nos2) + " m3.";

                    String agg = "Total Aggregate : " + new DecimalFormat("##.###").format(final_vold * ((roagg2/result)) * nos2) + " m3.";

                    // Builds the cubic-foot figure from the raw dimensions; it equals the m3 sand
                    // figure times 35.314667, about 77.615 Cft in the example.
                    float sandft=(((l2/lresult*1) * 2) + ((l2/lresult*1) - ((st2/stresult*1) * 3)) + (((w2/wresult*1) - ((st2/stresult*1) * 2)) * 3)) * (h2/hresult*1) * (st2/stresult*1) * 35.314667f * dry2 * ((ros2/result)) * nos2;

                    float aggft=(((l2/lresult*1) * 2) + ((l2/lresult*1) - ((st2/stresult*1) * 3)) + (((w2/wresult*1) - ((st2/stresult*1) * 2)) * 3)) * (h2/hresult*1) * (st2/stresult*1) * 35.314667f * dry2 * ((roagg2/result)) * nos2;

                    String sandfg = "( " +  new DecimalFormat("##.###").format(sandft) + " Cft )";

                    String aggfg = "( " +  new DecimalFormat("##.###").format(aggft) + " Cft )";



                    // Result views are written only after every value is computed, so a parse
                    // failure earlier leaves them all as they were.
                    cbagm.setText(cbag);
                    cbagcostm.setText(costm);

                    sandm.setText(sand);
                    sandf.setText(sandfg);
                    aggm.setText(agg);
                    aggf.setText(aggfg);
                    } catch (NumberFormatException e) {
                        Toast.makeText(Strip_Foundation_Four.this, "Please enter some details", Toast.LENGTH_SHORT).show();
                    }


                }
            }
        });


        // The banner request is sent once per onCreate, independent of any calculation.
        adView1 = findViewById(R.id.adView1);
        AdRequest adRequest1 = new AdRequest.Builder().build();
        adView1.loadAd(adRequest1);

    }







    /**
     * Menu resource menu_main2 supplies the items handled below; returning true shows the menu.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main2, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each id is tested separately. Only the share branch returns true; the others fall
        // through to the superclass result after starting their screen or dialog.
        int id = item.getItemId();

        if (id == R.id.action_settings) {
            Intent intent= new Intent(this,Privacy_policy.class);
            startActivity(intent);
        }
        if (id == R.id.pro) {
            Intent intent= new Intent(this,PRO_Version.class);
            startActivity(intent);
        }
        if (id == R.id.rate) {
            // Builds the rating dialog with the store link for this package; the form callback
            // does nothing with the feedback text.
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
        if (id==R.id.share){
            // A plain-text ACTION_SEND through a chooser lets the user pick any app that accepts
            // shared text; the subject is a single space.
            Intent myIntent=new Intent(Intent.ACTION_SEND);
            myIntent.setType("text/plain");
            String shareBody = "I am using Builder Calculator. This App is awesome for Civil Engineer! You should try it! Install: https://play.google.com/store/apps/details?id=evrinor.bricksandconcrete";
            String shareSub=" ";
            myIntent.putExtra(Intent.EXTRA_SUBJECT,shareSub);
            myIntent.putExtra(Intent.EXTRA_TEXT,shareBody);
            startActivity(Intent.createChooser(myIntent,"share using"));
            return true;



        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Wraps text in an HTML font tag with the color inserted as given, e.g. ("Sand : ", "#252524")
     * returns <font color=#252524>Sand : </font>; it changes no view itself.
     */
    private String getColoredSpanned(String text, String color) {
        String input = "<font color=" + color + ">" + text + "</font>";
        return input;
    }




}
