/*
 * Computes the weight and cost of a steel piece from a width, a height, a length, a thickness
 * factor and a unit price, each with its own unit spinner. onCreate binds the layout views to
 * fields, fills the four spinners and sets a click listener. On click, the listener reads the five
 * inputs and the spinner positions, divides each dimension by a per-unit factor to get meters,
 * turns the price into a per-kg value, and writes the kg, ton and cost lines as coloured HTML.
 * Spinner item order must stay aligned with the factor arrays in the listener, because the
 * selected positions index those arrays directly.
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

public class Square_Steel_Calculator extends AppCompatActivity {
    //    define private variables
    private   com.google.android.gms.ads.AdView adView1;
    /**
     * Input fields for the two cross-section dimensions, the thickness factor, the piece length
     * and the unit price. All are read as text and parsed on each click.
     */
    private EditText lengthw, heightw, thickw,length,price;
    private TextView steel_weight_kg, steel_weight_ton, steel_cost;
    private Button btn;
    private Spinner spinnerwl, spinnerwh,spinnerlength,spinnerprice;
    /**
     * Scrolled to the bottom after a valid calculation so the result lines come into view.
     */
    ScrollView scroll;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_square__steel__calculator);
        // Keeps the soft keyboard closed when the screen first opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        scroll = findViewById(R.id.scroll);
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        adView1=findViewById(R.id.adView1);
        // A default ad request is built and loaded into the banner once per onCreate.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView1 .loadAd(adRequest);

        lengthw = findViewById(R.id.lengthw);
        heightw =findViewById(R.id.heightw);
        thickw =findViewById(R.id.thickw);
        length =findViewById(R.id.length);
        price =findViewById(R.id.price);
        steel_weight_kg = findViewById(R.id.steel_weight_kg);
        steel_weight_ton = findViewById(R.id.steel_weight_ton);
        steel_cost = findViewById(R.id.steel_cost);
        btn = findViewById(R.id.btn);


        spinnerwl = findViewById(R.id.spinnerwl);

        //creating a list items
        List<String> list = new ArrayList<String>();

        // This order is tied to the unitsh array in the click listener: position 0 (MM) divides by
        // 1000 and position 4 (Meter) divides by 1.
        list.add("MM");
        list.add("CM");
        list.add("Inch");
        list.add("Soter");
        list.add("Meter");
        list.add("Foot");
        list.add("Yard");

        //creating adapter
        ArrayAdapter<String> unitss = new ArrayAdapter<String>(this, R.layout.spinner_item, list);
        unitss.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerwl.setAdapter(unitss);



        spinnerwh = findViewById(R.id.spinnerwh);
//        creating a list items
        List<String> list2 = new ArrayList<String>();
        // Same items and order as the first unit list, so both cross-section spinners can share
        // the unitsh factor table.
        list2.add("MM");
        list2.add("CM");
        list2.add("Inch");
        list2.add("Soter");
        list2.add("Meter");
        list2.add("Foot");
        list2.add("Yard");

//        creating adapter
        ArrayAdapter<String> unitss2 = new ArrayAdapter<String>(this, R.layout.spinner_item, list2);
        unitss2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerwh.setAdapter(unitss2);


        spinnerprice = findViewById(R.id.spinnerprice);
//        creating a list items
        List<String> list3= new ArrayList<String>();
        // This order matches unit_price: per kg ×1, per Lb ×2.20462, per ton ×0.001.
        list3.add("Per kg");
        list3.add("Per Lb");
        list3.add("Per ton");

//        creating adapter
        ArrayAdapter<String> unitss3 = new ArrayAdapter<String>(this, R.layout.spinner_item, list3);
        unitss3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
//     adding adapter to spinner
        spinnerprice.setAdapter(unitss3);


        spinnerlength = findViewById(R.id.spinnerlength);
//        creating a list items
        List<String> list4 = new ArrayList<String>();

        // This order matches unitsww. "CM" appears at positions 3 and 6, and both map to a factor
        // of 100.
        list4.add("Meter");
        list4.add("Foot");
        list4.add("yard");
        list4.add("CM");
        list4.add("Inch");
        list4.add("MM");
        list4.add("CM");

//        creating adapter
        ArrayAdapter<String> unitss4 = new ArrayAdapter<String>(this, R.layout.spinner_item, list4);
        unitss4.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerlength.setAdapter(unitss4);




        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // getCurrentFocus() returns null when no view has focus. The catch lets the
                    // calculation go ahead in that case instead of failing on the keyboard step.
                    InputMethodManager inputManager = (InputMethodManager)
                            getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.hideSoftInputFromWindow(Square_Steel_Calculator.this.getCurrentFocus().getWindowToken(), 0);
                }catch (Exception e){

                }

                // Only completely empty fields are caught here. The texts are parsed below, and
                // text that is not a number shows the same toast.
                if (lengthw.getText().toString().equals("") ||heightw.getText().toString().equals("") || thickw.getText().toString().equals("") || price.getText().toString().equals("") || length.getText().toString().equals("")) {
                    Toast.makeText(Square_Steel_Calculator.this, "Please enter some details", Toast.LENGTH_SHORT).show();
                }else {
//       Store these values into a string
                    String w = lengthw.getText().toString();
                    String h = heightw.getText().toString();
                    String th = thickw.getText().toString();
                    String le= length.getText().toString();
                    String pr= price.getText().toString();
//        Converting these string into float
                    try {
                    // Any field that fails to parse throws NumberFormatException before any result
                    // text changes, so earlier results stay on screen.
                    Float lt=Float.parseFloat(w);
                    Float nh=Float.parseFloat(h);
                    Float thcc=Float.parseFloat(th);
                    Float bh=Float.parseFloat(le);
                    Float pt=Float.parseFloat(pr);
                    int spinner_posw = spinnerwl.getSelectedItemPosition();
                    int spinner_posh = spinnerwh.getSelectedItemPosition();
                    int spinner_posl = spinnerlength.getSelectedItemPosition();
                    int spinner_posp = spinnerprice.getSelectedItemPosition();
                    scroll.fullScroll(View.FOCUS_DOWN);
                    String spanned1=getColoredSpanned("Total Weight in kg : ", "#252524");
                    String span2 = getColoredSpanned(" kg ", "#252524");
                    String spanned3=getColoredSpanned("Total Weight in ton  : ", "#252524");
                    String span4 = getColoredSpanned(" ton ", "#252524");
                    String spanned5=getColoredSpanned("Total Cost : ", "#252524");
                    String span6 = getColoredSpanned(" amount ", "#252524");

                    // Each entry is the number of selected units per meter, so dividing the
                    // entered value by it gives meters. unitsww serves the length spinner; unitsh
                    // serves both cross-section spinners.
                    float[] unitsww={1f,3.28084f,1.09361f,100f,39.37008f,1000f,100f};
                    float[] unitsh={1000f,100f,39.37008f,314.96063f,1f,3.28084f,1.09361f};
                    float[] unit_price={1f,2.20462f,0.001f};
// convert the dimensions to meters and the price to a per-kg value
                    float unit_le= nh/unitsh[spinner_posh]*1;
                    float unit_w= lt/unitsh[spinner_posw]*1;
                    float unit_leng= bh/unitsww[spinner_posl]*1;
                    // The price is multiplied, not divided. A price of 50 per ton becomes 50 ×
                    // 0.001 = 0.05 per kg, and 2 per Lb becomes 2 × 2.20462 ≈ 4.41 per kg.
                    float fprice = pt/1*unit_price[spinner_posp];

                    // Volume in m³ times 7800 times the thickness value, which is used as entered
                    // with no unit conversion. With the example above and thickness 1: 0.1 × 0.1 ×
                    // 6 × 7800 = 468.
                    float tw = unit_w*unit_le*unit_leng*7800f*thcc;
                    // Shows at most three decimals and drops trailing zeros, so 468.0 prints as
                    // "468". The decimal separator follows the default locale.
                    DecimalFormat precision = new DecimalFormat("##.###");
                    steel_weight_kg.setText(Html.fromHtml(spanned1+precision.format(tw)+span2));

                    // The same product divided by 1000. 468 becomes 0.468.
                    float mw = unit_w*unit_le*unit_leng*7800f/1000f*thcc;
                    DecimalFormat precision2= new DecimalFormat("##.###");
                    steel_weight_ton.setText(Html.fromHtml(spanned3+precision2.format(mw)+span4));


                    // The weight product times the per-kg price. 468 × 0.05 = 23.4.
                    float mp = unit_w*unit_le*unit_leng*7800f*fprice*thcc;
                    DecimalFormat precision3 = new DecimalFormat("##.###");
                    steel_cost.setText(Html.fromHtml(spanned5+precision3.format(mp)+span6));
                    } catch (NumberFormatException e) {
                        Toast.makeText(Square_Steel_Calculator.this, "Please enter some details", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

    }


    /**
     * Wraps the text in a font tag carrying the colour. The result is rendered through
     * Html.fromHtml when the result views are set.
     */
    private String getColoredSpanned(String text, String color) {
        String input = "<font color=" + color + ">" + text + "</font>";
        return input;
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {


        // Returning true makes the inflated menu visible.
        getMenuInflater().inflate(R.menu.menu_main2, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Each id is tested in turn. Only the share branch returns at once; the other branches
        // fall through to the superclass result.
        int id = item.getItemId();


        if (id == R.id.action_settings) {
            Intent _open_category_list = new Intent(this, Privacy_policy.class);
            startActivity(_open_category_list);
        }

        if (id == R.id.pro) {
            Intent openPro = new Intent(this,PRO_Version.class);
            startActivity(openPro);
        }


        if (id == R.id.rate) {
            // Builds a rating dialog that links to the store page. The form-submit callback is
            // empty, so submitted feedback is dropped.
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

        if (id == R.id.share) {


            // Sends plain text through the system chooser, which lets the user pick the receiving
            // app.
            Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            String shareSub = " ";
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, shareSub);
            String yourShareText = "I am using Builder Calculator. This App is awesome for Civil Engineer! You should try it! Install: https://play.google.com/store/apps/details?id=evrinor.bricksandconcrete";
            shareIntent.putExtra(Intent.EXTRA_TEXT, yourShareText);
            startActivity(Intent.createChooser(shareIntent, "share using"));
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

}
