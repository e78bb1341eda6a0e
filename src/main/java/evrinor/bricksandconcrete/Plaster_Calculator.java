/*
 * Computes plaster quantities from nine typed fields and three unit spinners, and shows them when
 * the button is pressed. onCreate binds the views and fills each spinner with unit labels whose
 * positions index the divisor arrays getIndexl, getIndexw and getIndexh. It then installs the
 * click handler and starts the ad. The handler checks and parses every field, converts l and w to
 * meters and h to meters, and writes area, cement bags, bag cost and sand volume into six
 * TextViews. The only state carried between presses is the text already on screen.
 */
package evrinor.bricksandconcrete;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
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

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class Plaster_Calculator extends AppCompatActivity {

    /**
     * Read only inside the click handler; each must hold text that Float.parseFloat accepts, or
     * the press ends in a toast before any result view is touched.
     */
    private EditText roc, ros, l, w, h, t, dry, kg, nos;

    /**
     * A selected position is used directly as an array index: spinnerl with getIndexl, spinnerw
     * with getIndexw, spinnerh with getIndexh. Each list built in onCreate must keep the same
     * order and length as its array.
     */
    private Spinner spinnerh, spinnerl, spinnerw;

    Button btn;

    /**
     * vf and sandf receive plain strings, while the other four receive getColoredSpanned markup
     * passed through Html.fromHtml.
     */
    private TextView sandm ,sandf , vm, vf, cbagm, cbagcostm;
    AdView adView1;
    ScrollView scroll;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plaster__calculator);

        // Keeps the soft keyboard closed when the screen opens; the click handler closes it again
        // after typing.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        //Scrollview
        scroll = findViewById(R.id.scroll);

// Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        //TextView
        vm = findViewById(R.id.vm);
        cbagm = findViewById(R.id.cbagm);
        cbagcostm = findViewById(R.id.cbagcostm);
        sandm = findViewById(R.id.sandm);
        vf = findViewById(R.id.vf);
        sandf = findViewById(R.id.sandf);


        //Button
        btn = findViewById(R.id.btn);

        //EditText
        roc = findViewById(R.id.roc);
        ros = findViewById(R.id.ros);
        l = findViewById(R.id.l);
        w = findViewById(R.id.w);
        h = findViewById(R.id.h);
        t = findViewById(R.id.t);
        dry = findViewById(R.id.dry);
        kg = findViewById(R.id.kg);
        nos = findViewById(R.id.nos);



//Spinner
        spinnerl = findViewById(R.id.spinnerl);
        // Order Meter, Foot, yard lines up with getIndexl divisors 1, 3.28084 and 1.09361, which
        // are feet and yards per meter.
        List<String> lenghth = new ArrayList<>();
        lenghth.add("Meter");
        lenghth.add("Foot");
        lenghth.add("yard");


        // Creating adapter for spinner
        ArrayAdapter<String> dataAdapter1 = new ArrayAdapter<>(this,
                R.layout.spinner_item, lenghth);
        // Drop down layout style - list view with radio button
        dataAdapter1.setDropDownViewResource
                (android.R.layout.simple_spinner_dropdown_item);
        // attaching data adapter to spinner
        spinnerl.setAdapter(dataAdapter1);


        // Same order and divisors as the length spinner, read through getIndexw.
        spinnerw = findViewById(R.id.spinnerw);
        List<String> width = new ArrayList<>();
        width.add("Meter");
        width.add("Foot");
        width.add("yard");

        // Creating adapter for spinner
        ArrayAdapter<String> dataAdapter2 = new ArrayAdapter<>(this,
                R.layout.spinner_item, width);
        // Drop down layout style - list view with radio button
        dataAdapter2.setDropDownViewResource
                (android.R.layout.simple_spinner_dropdown_item);
        // attaching data adapter to spinner
        spinnerw.setAdapter(dataAdapter2);

        // Order MM, Inch, CM lines up with getIndexh divisors 1000, 39.37008 and 100, which turn h
        // into meters.
        spinnerh = findViewById(R.id.spinnerh);
        List<String> height = new ArrayList<>();
        height.add("MM");
        height.add("Inch");
        height.add("CM");



        // Creating adapter for spinner
        ArrayAdapter<String> dataAdapter5 = new ArrayAdapter<>(this,
                R.layout.spinner_item, height);
        // Drop down layout style - list view with radio button
        dataAdapter5.setDropDownViewResource
                (android.R.layout.simple_spinner_dropdown_item);
        // attaching data adapter to spinner
        spinnerh.setAdapter(dataAdapter5);



        // Each press recomputes every result from the current fields and reuses nothing from an
        // earlier press.
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //hide keyboard
                try {
                    InputMethodManager inputManager = (InputMethodManager)
                            getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);

                } catch (Exception e) {
                    // no focused view, nothing to hide
                }

                // Float.parseFloat throws on an empty string, so any blank field ends the click
                // here with a toast, as other text that is not a number does at the catch below.
                // Results from an earlier click stay on screen.
                if (roc.getText().toString().equals("")||ros.getText().toString().equals("")||l.
                        getText().toString().equals("")||w.getText().toString().equals("")||h.
                        getText().toString().equals("")||t.getText().toString().equals("")||dry.
                        getText().toString().equals("")||kg.getText().toString().equals("")
                        ||nos.getText().toString().equals("")){
                    Toast.makeText(Plaster_Calculator.this, "Please enter some details",
                        Toast.LENGTH_SHORT).show();
                return;
            }

                // Every field is parsed before any view changes. A NumberFormatException, for
                // example from a lone space that passes the empty check but trims to nothing,
                // therefore leaves the screen as it was.
                try {
                float floatroc = Float.parseFloat(roc.getText().toString());

                float floatros = Float.parseFloat(ros.getText().toString());
                float floatl = Float.parseFloat(l.getText().toString());
                float floatw = Float.parseFloat(w.getText().toString());
                float floath = Float.parseFloat(h.getText().toString());
                float floatdry = Float.parseFloat(dry.getText().toString());
                float floatt = Float.parseFloat(t.getText().toString());
                float floatkg = Float.parseFloat(kg.getText().toString());
                float floatnos = Float.parseFloat(nos.getText().toString());
                int selectedPositionl = spinnerl.getSelectedItemPosition();
                int selectedPositionw = spinnerw.getSelectedItemPosition();
                int selectedPositionh = spinnerh.getSelectedItemPosition();
                // Reached only after all nine parses succeed, so a rejected press does not scroll.
                scroll.fullScroll(ScrollView.FOCUS_DOWN);

                String vm1 = getColoredSpanned("Total Area : ", "#252524");
                String vm2 = getColoredSpanned(" Sq.M ", "#252524");
                // Area in square meters is (l / divisor) × (w / divisor) × nos, e.g. 10 m by 3 m
                // with nos 1 gives 30. The ##.### pattern rounds half-even to at most three
                // decimals and prints no leading zero below one, so 0.5 shows as .5.
                String vmr = vm1 + new DecimalFormat("##.###").format((((floatl/getIndexl[selectedPositionl])*1)*((floatw/getIndexw[selectedPositionw])*1))*floatnos) + vm2;
                vm.setText(Html.fromHtml(vmr));

                float value = (((floatl/getIndexl[selectedPositionl])*1)*((floatw/getIndexw[selectedPositionw])*1))*floatnos;
                // 10.76391 is square feet per square meter, so 30 m² shows as 322.917 Sq.ft.
                float valuetosquarefoot=value*10.76391f;
                String vf1 = "(" +" ";
                String vf2 = " Sq.ft )";
                String vfr = vf1 + new DecimalFormat("##.###").format (valuetosquarefoot) + vf2;
                vf.setText(vfr);


                String vm11 = getColoredSpanned("Cement Bags  : ", "#252524");
                String vm22 = getColoredSpanned(" Bags ", "#252524");
                // Bags = area without nos × h in meters × dry × roc/(roc+ros) × 1400 / kg × nos.
                // Worked: 30 m², h 12 mm (0.012 m), dry 1.3, roc 1, ros 4, kg 50, nos 1 gives
                // 0.468 × 0.2 × 1400 / 50 = 2.621. Float division by zero throws nothing, so kg of
                // 0, or roc and ros both 0, prints an infinite or NaN value.
                String vmr1 = vm11 + new DecimalFormat("##.###").format((((((floatl/getIndexl[selectedPositionl])*1)*((floatw/getIndexw[selectedPositionw])*1))*((floath/getIndexh[selectedPositionh])*1))*floatdry)*((floatroc/(floatroc+floatros))*1400)/floatkg*floatnos) + vm22;
                cbagm.setText(Html.fromHtml(vmr1));

                String vm110 = getColoredSpanned("Cement bags Cost : ", "#252524");
                String vm113 = getColoredSpanned(" amount ", "#252524");
                // The same bag count multiplied by t; with t at 400 the example gives 2.6208 × 400
                // = 1048.32.
                String vm1001 = vm110 + new DecimalFormat("##.###").format((((((floatl/getIndexl[selectedPositionl])*1)*((floatw/getIndexw[selectedPositionw])*1))*((floath/getIndexh[selectedPositionh])*1))*floatdry)*((floatroc/(floatroc+floatros))*1400)/floatkg*floatnos*floatt) + vm113;
                cbagcostm.setText(Html.fromHtml(vm1001));

                String vm12 = getColoredSpanned("Sand : ", "#252524");
                String vm21 = getColoredSpanned(" m3 ", "#252524");
                // Uses the ros share of the same dry volume: 0.468 × 4/5 = 0.3744 m³, printed as
                // .374.
                String vmr2 = vm12 + new DecimalFormat("##.###").format((((((floatl/getIndexl[selectedPositionl])*1)*((floatw/getIndexw[selectedPositionw])*1))*((floath/getIndexh[selectedPositionh])*1))*floatdry)*(floatros/(floatroc+floatros))*floatnos) + vm21;
                sandm.setText(Html.fromHtml(vmr2));

                // 35.314667 is cubic feet per cubic meter, so 0.3744 m³ shows as 13.222 Cft.
                float sandtocubic = (((((floatl/getIndexl[selectedPositionl])*1)*((floatw/getIndexw[selectedPositionw])*1))*((floath/getIndexh[selectedPositionh])*1))*35.314667f*floatdry)*(floatros/(floatroc+floatros))*floatnos;
                String sand1 = "(" +" ";
                String sand2 = " Cft )";
                String sandto = sand1 + new DecimalFormat("##.###").format (sandtocubic) + sand2;
                sandf.setText(sandto);
                } catch (NumberFormatException e) {
                    Toast.makeText(Plaster_Calculator.this, "Please enter some details", Toast.LENGTH_SHORT).show();
                }

            }


        });

        // Create the adView.
        adView1 = findViewById(R.id.adView1);
        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        // Start loading the ad in the background.
        adView1.loadAd(adRequest);


        // Shows the up arrow, whose android.R.id.home click onOptionsItemSelected handles.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }


    /**
     * Field initializers run when the activity is constructed, so these arrays exist before
     * onCreate. Entry i serves list entry i of the matching spinner and converts the typed value
     * to meters by division.
     */
    float[] getIndexl = new float[]{1,3.28084f,1.09361f};
    float[] getIndexw = new float[]{1,3.28084f,1.09361f};
    float[] getIndexh = new float[]{1000,39.37008f,100};

    /**
     * The up arrow finishes the activity. Every item, including that one, is still passed to the
     * superclass, and its result is returned.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // handle arrow click here
        if (item.getItemId() == android.R.id.home) {
            finish(); // close this activity and return to preview activity (if there is any)
        }

        return super.onOptionsItemSelected(item);
    }
    /**
     * The color goes into the attribute unquoted and text is inserted as is, so a < or & in a
     * label would be read as markup by Html.fromHtml.
     */
    private String getColoredSpanned(String text, String color) {
        String input = "<font color=" + color + ">" + text + "</font>";
        return input;
    }
}
