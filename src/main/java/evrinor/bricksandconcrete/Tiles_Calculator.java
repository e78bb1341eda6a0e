/*
 * Computes a tiling job from a rectangular surface, a tile size, a count and a price, and shows
 * three results. onCreate binds the input fields, fills five unit spinners, loads a banner ad and
 * installs the button listener, which does all the work on each press. The listener checks every
 * field and converts the surface sides and the tile sides to meters, using tables indexed by
 * spinner position. It then writes the area, the tile count with a percentage allowance, and the
 * cost into three TextViews as colored HTML. Nothing is kept between presses; each press rereads
 * every field and spinner.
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

public class Tiles_Calculator extends AppCompatActivity {
    /**
     * lengthw and heightw hold the surface sides, lengthb and widthb the tile sides, thickb a
     * percentage added to the tile count and the cost, nos a multiplier applied to all three
     * results, and price the unit price.
     */
    private EditText lengthw;
    private EditText heightw;
    private EditText lengthb;
    private EditText widthb;
    private EditText thickb;
    private EditText price;
    private EditText nos;

    /**
     * Output views; each press replaces their whole text.
     */
    private TextView floor_area;
    private TextView tile_count;
    private TextView cost;

    private Button btn;
    ScrollView scroll;
    /**
     * Selected positions index straight into the conversion tables built in the click listener, so
     * the order of the spinner lists and of those tables must stay the same.
     */
    private Spinner spinnerwl;
    private Spinner spinnerwh;
    private Spinner spinnerprice;
    private Spinner spinnerbl;
    private Spinner spinnerbw;
    private AdView adView1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tiles__calculator);

        // The completion callback does nothing and is not awaited; the banner request below is
        // sent straight away.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        adView1 = findViewById(R.id.adView1);
        AdRequest adRequest1 = new AdRequest.Builder().build();
        adView1.loadAd(adRequest1);

        // Keeps the soft keyboard hidden when the window gains focus, so it does not cover the
        // form when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        lengthw = findViewById(R.id.lengthw);
        heightw = findViewById(R.id.heightw);
        lengthb = findViewById(R.id.lengthb);
        widthb = findViewById(R.id.widthb);
        thickb = findViewById(R.id.thickb);
        nos = findViewById(R.id.nos);
        price = findViewById(R.id.price);

        // The results are found by these layout ids; area, tile count and cost are written to them
        // in that order.
        floor_area = findViewById(R.id.steel_weight_kg);
        tile_count = findViewById(R.id.steel_weight_ton);
        cost = findViewById(R.id.steel_cost);
        btn = findViewById(R.id.btn);
        scroll = findViewById(R.id.scroll);

        // Positions 0, 1 and 2 (Meter, Foot, yard) map to the multipliers_meter entries 1, 3.28084
        // and 1.09361, the feet and yards in one meter.
        spinnerwl = findViewById(R.id.spinnerwl);
        ArrayList<String> categories = new ArrayList<>();
        categories.add("Meter");
        categories.add("Foot");
        categories.add("yard");
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this, R.layout.spinner_item, categories);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerwl.setAdapter(dataAdapter);

        spinnerwh = findViewById(R.id.spinnerwh);
        ArrayList<String> categories1 = new ArrayList<>();
        categories1.add("Meter");
        categories1.add("Foot");
        categories1.add("yard");
        ArrayAdapter<String> dataAdapter1 = new ArrayAdapter<>(this, R.layout.spinner_item, categories1);
        dataAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerwh.setAdapter(dataAdapter1);

        // Positions here match the factors 1, 10.76391 and 1.19599 in the cost formula, the square
        // feet and square yards in one square meter.
        spinnerprice = findViewById(R.id.spinnerprice);
        ArrayList<String> categories2 = new ArrayList<>();
        categories2.add("Sq.M");
        categories2.add("Sq.Ft");
        categories2.add("Sq.yrd");
        ArrayAdapter<String> dataAdapter2 = new ArrayAdapter<>(this, R.layout.spinner_item, categories2);
        dataAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerprice.setAdapter(dataAdapter2);

        // Positions 0, 1 and 2 (MM, CM, Inch) map to the multipliers_cm_mm entries 1000, 100 and
        // 39.37008, the count of each unit in one meter.
        spinnerbl = findViewById(R.id.spinnerbl);
        ArrayList<String> categories3 = new ArrayList<>();
        categories3.add("MM");
        categories3.add("CM");
        categories3.add("Inch");
        ArrayAdapter<String> dataAdapter3 = new ArrayAdapter<>(this, R.layout.spinner_item, categories3);
        dataAdapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerbl.setAdapter(dataAdapter3);

        spinnerbw = findViewById(R.id.spinnerbw);
        ArrayList<String> categories4 = new ArrayList<>();
        categories4.add("MM");
        categories4.add("CM");
        categories4.add("Inch");
        ArrayAdapter<String> dataAdapter4 = new ArrayAdapter<>(this, R.layout.spinner_item, categories4);
        dataAdapter4.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerbw.setAdapter(dataAdapter4);

        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // getCurrentFocus() returns null when no view has focus; the empty catch
                    // absorbs that exception so the calculation still runs.
                    InputMethodManager inputManager = (InputMethodManager)
                            getSystemService(Context.INPUT_METHOD_SERVICE);

                    inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                            0);
                } catch (Exception e) {
                }

                // Any blank field stops here with a toast; text that is present but not a number
                // reaches the NumberFormatException handler below, which shows the same message.
                if (lengthw.getText().toString().equals("") || heightw.getText().toString().equals("")
                        ||lengthb.getText().toString().equals("")||widthb.getText().toString().equals("")
                        ||nos.getText().toString().equals("")||thickb.getText().toString().equals("")
                        ||price.getText().toString().equals("")) {

                    Toast.makeText(Tiles_Calculator.this, "Please enter some details", Toast.LENGTH_SHORT).show();
                } else {


                    try {
                    float firstNumber = Float.parseFloat(lengthw.getText().toString());
                    float secondNumber = Float.parseFloat(heightw.getText().toString());
                    float thirdNumber = Float.parseFloat(lengthb.getText().toString());
                    float fourthNumber = Float.parseFloat(widthb.getText().toString());
                    float fifthNumber = Float.parseFloat(thickb.getText().toString());
                    float sixthNumber = Float.parseFloat(nos.getText().toString());
                    float seventhNumber = Float.parseFloat(price.getText().toString());


                    int indwl = spinnerwl.getSelectedItemPosition();
                    int indwh = spinnerwh.getSelectedItemPosition();
                    int indprice = spinnerprice.getSelectedItemPosition();
                    int indbl = spinnerbl.getSelectedItemPosition();
                    int indbw = spinnerbw.getSelectedItemPosition();


                    // Dividing an input by its entry converts it to meters: 10 Foot gives 10 /
                    // 3.28084 = 3.048 m, and 300 MM gives 0.3 m.
                    float multipliers_meter[] = {1, 3.28084f, 1.09361f};
                    float multipliers_cm_mm[] = {1000, 100, 39.37008f};

                   // Scrolls to the bottom so the results are in view; this runs before the texts
                   // are set.
                   scroll.fullScroll(View.FOCUS_DOWN);

                    String areaTitle = getColoredSpanned("Total Floor Area : ", "#252524");
                    String areaUnit = getColoredSpanned(" Sq.M ", "#252524");
                    String tilesTitle = getColoredSpanned("Total Required Tiles  : ", "#252524");
                    String tilesUnit = getColoredSpanned(" Tiles ", "#252524");
                    String costTitle = getColoredSpanned("Total Cost : ", "#252524");
                    String costUnit = getColoredSpanned(" amount ", "#252524");

                    // Surface area in square meters times nos, without the percentage. Example: 10
                    // Foot by 12 Foot with nos 1 gives 3.048 × 3.6576 = 11.148 Sq.M.
                    float sr = (firstNumber / multipliers_meter[indwl] * 1 * ((secondNumber / multipliers_meter[indwh] * 1))) * sixthNumber;
                    // The ##.### pattern prints at most three decimals and no grouping; having no
                    // required integer digit, it prints 0.5 as .5.
                    DecimalFormat df8 = new DecimalFormat("##.###");
                    floor_area.setText(Html.fromHtml(areaTitle + df8.format(sr) + areaUnit));

                    // Surface area over one tile's area, divided by 100 so the next step can apply
                    // the percentage. Continuing the example with 300 MM by 300 MM tiles: 11.148 /
                    // 0.09 / 100 = 1.2387. A zero tile side gives infinity or NaN here rather than
                    // an exception.
                    float tiles = ( (firstNumber / multipliers_meter[indwl]) * (secondNumber / multipliers_meter[indwh])) / ( (thirdNumber / multipliers_cm_mm[indbl] * 1) * (fourthNumber / multipliers_cm_mm[indbw] * 1))/100;

                    // Multiplying by (thickb + 100) adds thickb percent: with thickb 5, 1.2387 ×
                    // 105 ≈ 130.06 tiles.
                    float totaltile  = tiles* (fifthNumber + 100);
                    // Scaled by nos, like the area and the cost.
                    float totaltiles = totaltile *sixthNumber;
                    DecimalFormat df9 = new DecimalFormat("##.###");
                    tile_count.setText(Html.fromHtml(tilesTitle + df9.format(totaltiles) + tilesUnit));

                    // The same area as sr, but without nos and divided by 100, so the next step
                    // can multiply by (thickb + 100).
                    float sr2 = (firstNumber / multipliers_meter[indwl] * 1 * ((secondNumber / multipliers_meter[indwh] * 1)))/100;
                    // The price becomes a per-square-meter rate by multiplying by square units per
                    // square meter, so 2 per Sq.Ft becomes about 21.53 per Sq.M. The cost is the
                    // area plus the percentage, times that rate, times nos; the tile size plays no
                    // part in it.
                    float costtot = sr2 * (fifthNumber+100)* (seventhNumber / 1.0000f * (new float[]{1.0f, 10.76391f, 1.19599f})[indprice])*sixthNumber;
                    DecimalFormat df10 = new DecimalFormat("##.###");
                    cost.setText(Html.fromHtml(costTitle + df10.format(costtot) + costUnit));
                    } catch (NumberFormatException e) {
                        Toast.makeText(Tiles_Calculator.this, "Please enter some details", Toast.LENGTH_SHORT).show();
                    }

                }
            }
        });

        // Shows the up arrow only when the theme provides an action bar; a press on it is handled
        // in onOptionsItemSelected.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);

        }
    }


    /**
     * The up arrow closes this screen; every item, that one included, is still passed to the
     * superclass, and its result is returned.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Wraps text in a font tag of the given color for Html.fromHtml; the text goes in as is, so
     * any markup characters in it are parsed as HTML.
     */
    private String getColoredSpanned(String text, String color) {
        String input = "<font color=" + color + ">" + text + "</font>";
        return input;
    }

}
