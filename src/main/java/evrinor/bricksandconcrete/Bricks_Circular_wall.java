/*
 * Activity that estimates how many bricks a circular wall needs and what they cost, shown on a
 * single screen with a banner ad. The user enters the wall's diameter, height and thickness, one
 * brick's three dimensions, an area to deduct and a price per brick, each with a unit picked from
 * a spinner. On the button press the listener checks for blank fields, parses every field and
 * converts each value to meters using the spinner positions as indices into three factor tables.
 * It then computes the wall volume, divides it by one brick's volume for the count, and multiplies
 * by the price, showing each as HTML-coloured text.
 */
package evrinor.bricksandconcrete;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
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

/**
 * All state lives in the view fields bound in onCreate; the click listener reads the inputs and
 * spinners from them and writes the three result views each time it runs.
 */
public class Bricks_Circular_wall extends AppCompatActivity {
    ScrollView scroll;
    private EditText lengthw,lengthb;
    private EditText heightw,widthb;
    private EditText thickw,thickb,price,subtract;
    private TextView volume,bricks,cost;
    private Button btn;
    private AdView adView1;
    /**
     * Each spinner's selected position is used directly as an index into d12, d13 or d14 in the
     * listener. So the order of entries added in onCreate must match the order of factors in those
     * arrays.
     */
    private Spinner spinnerwl,spinnerwh,spinnerwt,spinnerbl,spinnerbw,spinnerbt,spinner9,spinner10,spinner11,spinnersub;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bricks__circular_wall);
        // Keeps the soft keyboard hidden when the activity opens, even though the screen starts
        // with edit fields.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // The completion callback is empty, and the banner below is requested straight away rather
        // than from inside it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        adView1 = findViewById(R.id.adView1);
        AdRequest adRequest1 = new AdRequest.Builder().build();
        adView1.loadAd(adRequest1);

        scroll = findViewById(R.id.scroll);
        lengthw=findViewById(R.id.lengthw);
        heightw=findViewById(R.id.heightw);
        thickw=findViewById(R.id.thickw);
        lengthb=findViewById(R.id.lengthb);
        widthb=findViewById(R.id.widthb);
        thickb=findViewById(R.id.thickb);
        subtract=findViewById(R.id.subtract);
        price=findViewById(R.id.price);

        // The results go into these three text views; the field names, not the layout ids, match
        // the value each one shows.
        volume=findViewById(R.id.steel_weight_kg);
        bricks=findViewById(R.id.steel_weight_ton);
        cost=findViewById(R.id.steel_cost);


        btn=findViewById(R.id.btn);


        // Meter, Foot, yard at positions 0, 1, 2 pair with the d12 factors 1, 3.28084, 1.09361.
        // The positions chosen here and in spinnerwh convert lengthw and heightw.
        spinnerwl = findViewById(R.id.spinnerwl);
        List<String> categorieswl = new ArrayList<>();
        categorieswl.add("Meter");
        categorieswl.add("Foot");
        categorieswl.add("yard");
        ArrayAdapter<String> dataAdapterwl;
        dataAdapterwl = new ArrayAdapter<String>(this,R.layout.spinner_item, categorieswl);
        dataAdapterwl .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerwl.setAdapter(dataAdapterwl);


        spinnerwh = findViewById(R.id.spinnerwh);
        List<String> categorieswh = new ArrayList<>();
        categorieswh.add("Meter");
        categorieswh.add("Foot");
        categorieswh.add("yard");
        ArrayAdapter<String> dataAdapterwh;
        dataAdapterwh = new ArrayAdapter<String>(this,R.layout.spinner_item, categorieswh);
        dataAdapterwh .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerwh.setAdapter(dataAdapterwh);


        // MM, CM, Inch at positions 0, 1, 2 pair with the d14 factors 1000, 100, 39.37008. This
        // spinner converts thickw, and spinnerbl, spinnerbw and spinnerbt below do the same for
        // the three brick fields.
        spinnerwt = findViewById(R.id.spinnerwt);
        List<String> categorieswt = new ArrayList<>();
        categorieswt.add("MM");
        categorieswt.add("CM");
        categorieswt.add("Inch");
        ArrayAdapter<String> dataAdapterwt;
        dataAdapterwt = new ArrayAdapter<String>(this, R.layout.spinner_item, categorieswt);
        dataAdapterwt.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerwt.setAdapter(dataAdapterwt);

        spinnerbl = findViewById(R.id.spinnerbl);
        List<String> categoriesbl = new ArrayList<>();
        categoriesbl.add("MM");
        categoriesbl.add("CM");
        categoriesbl.add("Inch");
        ArrayAdapter<String> dataAdapterbl;
        dataAdapterbl = new ArrayAdapter<String>(this, R.layout.spinner_item, categoriesbl);
        dataAdapterbl.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerbl.setAdapter(dataAdapterbl);


        spinnerbw = findViewById(R.id.spinnerbw);
        List<String> categoriesbw = new ArrayList<>();
        categoriesbw.add("MM");
        categoriesbw.add("CM");
        categoriesbw.add("Inch");
        ArrayAdapter<String> dataAdapterbw;
        dataAdapterbw = new ArrayAdapter<String>(this, R.layout.spinner_item, categoriesbw);
        dataAdapterbw.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerbw.setAdapter(dataAdapterbw);


        spinnerbt = findViewById(R.id.spinnerbt);
        List<String> categoriesbt = new ArrayList<>();
        categoriesbt.add("MM");
        categoriesbt.add("CM");
        categoriesbt.add("Inch");
        ArrayAdapter<String> dataAdapterbt;
        dataAdapterbt = new ArrayAdapter<String>(this, R.layout.spinner_item, categoriesbt);
        dataAdapterbt.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerbt.setAdapter(dataAdapterbt);

        // The position chosen here is the d14 index applied to thickw and to all three brick
        // dimensions after they are converted to meters.
        spinner11 = findViewById(R.id.spinner11);
        List<String> categories11 = new ArrayList<>();
        categories11.add("MM");
        categories11.add("CM");
        categories11.add("Inch");
        ArrayAdapter<String> dataAdapter11;
        dataAdapter11 = new ArrayAdapter<String>(this, R.layout.spinner_item, categories11);
        dataAdapter11.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner11.setAdapter(dataAdapter11);


        // Sq.M, Sq.ft, Sq.yrd pair with the d13 factors 1, 10.76391, 1.19599, used to convert the
        // subtract area.
        spinnersub = findViewById(R.id.spinnersub);
        List<String> categoriessub = new ArrayList<>();
        categoriessub.add("Sq.M");
        categoriessub.add("Sq.ft");
        categoriessub.add("Sq.yrd");
        ArrayAdapter<String> dataAdaptersub;
        dataAdaptersub = new ArrayAdapter<String>(this, R.layout.spinner_item, categoriessub);
        dataAdaptersub.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnersub.setAdapter(dataAdaptersub);


        // Its position is the d12 index applied to the converted wall diameter and height.
        spinner9 = findViewById(R.id.spinner9);
        List<String> categories9 = new ArrayList<>();
        categories9.add("Meter");
        categories9.add("Foot");
        categories9.add("yard");
        ArrayAdapter<String> dataAdapter9;
        dataAdapter9 = new ArrayAdapter<String>(this, R.layout.spinner_item, categories9);
        dataAdapter9.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner9.setAdapter(dataAdapter9);


        // Its position is the d13 index applied to the converted subtract area.
        spinner10 = findViewById(R.id.spinner10);
        List<String> categories10 = new ArrayList<>();
        categories10.add("Sq.M");
        categories10.add("Sq.ft");
        categories10.add("Sq.yrd");
        ArrayAdapter<String> dataAdapter10;
        dataAdapter10 = new ArrayAdapter<String>(this, R.layout.spinner_item, categories10);
        dataAdapter10.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner10.setAdapter(dataAdapter10);


        // The whole calculation runs on the UI thread on each press and overwrites the three
        // result views.
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                try {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                    // getCurrentFocus() returns null when no view has focus, and the resulting
                    // exception is swallowed so the calculation still runs.
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                }
                catch(Exception e)
                {
                }

                // Only blank fields are rejected here; any other text still has to parse as a
                // float below, or the catch at the end shows the same toast.
                if(lengthw.getText().toString().equals("")||heightw.getText().toString().equals("")||thickw.getText().toString().equals("")||lengthb.getText().toString().equals("")||widthb.getText().toString().equals("")||thickb.getText().toString().equals("")||subtract.getText().toString().equals("")||price.getText().toString().equals(""))
                {
                    // A blank field leaves any results from an earlier press on screen unchanged.
                    Toast.makeText(Bricks_Circular_wall.this,"Please enter some details",Toast.LENGTH_SHORT).show();
                }
                else
                {

                    String lengthws = lengthw.getText().toString();
                    String heightws = heightw.getText().toString();
                    String thickws = thickw.getText().toString();

                    String lengthbs = lengthb.getText().toString();
                    String widthbs = widthb.getText().toString();
                    String thickbs = thickb.getText().toString();

                    String subs = subtract.getText().toString();
                    String prices = price.getText().toString();

                    try {
                    // Float.parseFloat trims surrounding whitespace, so " 3 " parses as 3. Text
                    // that is not a number throws NumberFormatException, which is handled at the
                    // end of this try block.
                    Float lengthwf = Float.parseFloat(lengthws);
                    Float heightwf = Float.parseFloat(heightws);
                    Float thickwf = Float.parseFloat(thickws);

                    Float lengthbf = Float.parseFloat(lengthbs);
                    Float widthbf = Float.parseFloat(widthbs);
                    Float thickbf = Float.parseFloat(thickbs);

                    Float subf = Float.parseFloat(subs);
                    Float pricef = Float.parseFloat(prices);

                    // Each adapter holds exactly three entries, so the positions read here are 0,
                    // 1 or 2 and index the three-element arrays below.
                    int i1wl = spinnerwl.getSelectedItemPosition();
                    int i1wh = spinnerwh.getSelectedItemPosition();
                    int i1wt = spinnerwt.getSelectedItemPosition();

                    int i1bl = spinnerbl.getSelectedItemPosition();
                    int i1bw = spinnerbw.getSelectedItemPosition();
                    int i1bt = spinnerbt.getSelectedItemPosition();

                    int i1sub = spinnersub.getSelectedItemPosition();
                    int i110 = spinner10.getSelectedItemPosition();
                    int i19 = spinner9.getSelectedItemPosition();
                    int i111 = spinner11.getSelectedItemPosition();

                    // Units per meter, so dividing a value by its entry gives meters. Example: 10
                    // ft / 3.28084 = 3.048 m.
                    float[] d12=new float[]{1f,3.28084f,1.09361f};
                    // Units per square meter. Example: 100 sq ft / 10.76391 = 9.29 sq m.
                    float[] d13=new float[]{1f,10.76391f,1.19599f};
                    // Units per meter for the small dimensions. Example: 230 mm / 1000 = 0.23 m,
                    // and 9 in / 39.37008 = 0.2286 m.
                    float[] d14=new float[]{1000f,100f,39.37008f};

                    // Scrolls to the bottom so the result views are visible after the press.
                    scroll.fullScroll(ScrollView.FOCUS_DOWN);



                    // Every label and suffix uses the same colour; only the number between each
                    // pair changes.
                    String str1 = getColoredSpanned("Total Wall Volume : ", "#252524");
                    String str2 = getColoredSpanned(" m3 ", "#252524");

                    String str3 = getColoredSpanned("Total Required Bricks  : ", "#252524");
                    String str4 = getColoredSpanned(" Bricks ", "#252524");

                    String str5 = getColoredSpanned("Total Cost : ", "#252524");
                    String str6 = getColoredSpanned(" amount ", "#252524");


                    // outer cylinder volume minus inner (hollow) cylinder volume minus the openings
                    float ans= (((lengthwf/d12[i1wl])*d12[i19]/d12[i19])*((lengthwf/d12[i1wl])*d12[i19]/d12[i19])*3.14159f/4f*(heightwf/d12[i1wh]*d12[i19]/d12[i19])- (((lengthwf/d12[i1wl])*d12[i19]/d12[i19])-(thickwf/d14[i1wt]*d14[i111]/d14[i111])*2f)*(((lengthwf/d12[i1wl])*d12[i19]/d12[i19])-(thickwf/d14[i1wt]*d14[i111]/d14[i111])*2f)*3.14159f/4f*(heightwf/d12[i1wh]*d12[i19]/d12[i19]) - ((thickwf/d14[i1wt]*d14[i111]/d14[i111])*(subf/d13[i1sub]*d13[i110]/d13[i110])));

                    // ans treats lengthw as the outer diameter D: pi/4*D^2*h, minus the core of
                    // diameter D - 2t, minus t times the opening area. Each value is divided by its
                    // target unit's own factor, so all are in meters. Example: D = 4 m, h = 3 m,
                    // t = 230 mm, no openings gives 37.699 - 29.527 = 8.172.
                    volume.setText(Html.fromHtml(str1 +new DecimalFormat("##.###").format(ans)+str2));

                    // The numerator repeats the ans expression, so a change to one must be made to
                    // both. The divisor is one brick's volume; dividing by spinner11's factor cubed
                    // turns it into m^3. Example: 190*90*90 = 1,539,000 mm^3 = 0.001539 m^3. A zero
                    // brick dimension makes the float division give Infinity, not an exception.
                    float ans2= (((lengthwf/d12[i1wl])*d12[i19]/d12[i19])*((lengthwf/d12[i1wl])*d12[i19]/d12[i19])*3.14159f/4f*(heightwf/d12[i1wh]*d12[i19]/d12[i19])- (((lengthwf/d12[i1wl])*d12[i19]/d12[i19])-(thickwf/d14[i1wt]*d14[i111]/d14[i111])*2f)*(((lengthwf/d12[i1wl])*d12[i19]/d12[i19])-(thickwf/d14[i1wt]*d14[i111]/d14[i111])*2f)*3.14159f/4f*(heightwf/d12[i1wh]*d12[i19]/d12[i19]) -( (thickwf/d14[i1wt]*d14[i111]/d14[i111])*(subf/d13[i1sub]*d13[i110]/d13[i110])))/((lengthbf/d14[i1bl]*d14[i111])*(widthbf/d14[i1bw]*d14[i111])*(thickbf/d14[i1bt]*d14[i111])/(d14[i111]*d14[i111]*d14[i111]));

                    // DecimalFormat("##.###") prints up to three decimals with no grouping, and
                    // the count is not rounded to whole bricks. Example: continuing 8.172 m^3 with
                    // a 190x90x90 mm brick gives about 5309.9 bricks.
                    bricks.setText(Html.fromHtml(str3 +new DecimalFormat("##.###").format(ans2)+str4));

                    // Repeats the ans2 expression and multiplies it by pricef, so ans3 is the
                    // brick count times the price per brick. Example: about 5309.9 bricks at 8
                    // each gives about 42479.
                    float ans3= ((((lengthwf/d12[i1wl])*d12[i19]/d12[i19])*((lengthwf/d12[i1wl])*d12[i19]/d12[i19])*3.14159f/4f*(heightwf/d12[i1wh]*d12[i19]/d12[i19])- (((lengthwf/d12[i1wl])*d12[i19]/d12[i19])-(thickwf/d14[i1wt]*d14[i111]/d14[i111])*2f)*(((lengthwf/d12[i1wl])*d12[i19]/d12[i19])-(thickwf/d14[i1wt]*d14[i111]/d14[i111])*2f)*3.14159f/4f*(heightwf/d12[i1wh]*d12[i19]/d12[i19]) - (thickwf/d14[i1wt]*d14[i111]/d14[i111])*(subf/d13[i1sub]*d13[i110]/d13[i110]))/((lengthbf/d14[i1bl]*d14[i111])*(widthbf/d14[i1bw]*d14[i111])*(thickbf/d14[i1bt]*d14[i111])/(d14[i111]*d14[i111]*d14[i111])))*pricef;

                    // The cost is formatted the same way as the other two results and has no
                    // currency; the suffix is the fixed word amount.
                    cost.setText(Html.fromHtml(str5 +new DecimalFormat("##.###").format(ans3)+str6));
                    } catch (NumberFormatException e) {
                        // Shows the same message as the blank-field case. The views are not
                        // cleared, so the previous results stay visible.
                        Toast.makeText(Bricks_Circular_wall.this, "Please enter some details", Toast.LENGTH_SHORT).show();
                    }

                }



            }
        });

    }

    /**
     * Wraps text in a font tag for Html.fromHtml. Example: (" m3 ", "#252524") gives "<font
     * color=#252524> m3 </font>". The text is inserted unescaped, so labels passed in must not
     * contain HTML markup characters.
     */
    private String getColoredSpanned(String text, String color) {
        String input = text;

        String cs = "<font color=" + color + ">" + input + "</font>";
        return cs;

    }



}
