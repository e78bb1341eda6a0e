/*
 * Activity that takes a wall volume and one brick's three sizes and works out how many bricks the
 * wall needs and what they cost. onCreate binds the fields, result views and spinners and starts
 * the banner and interstitial ads. All the arithmetic runs in the button's click listener, which
 * reads every field and spinner at the moment of the click, so nothing carries over between
 * clicks. Volumes are converted through cubic metres and lengths through metres, using two factor
 * arrays indexed by spinner position. Results are shown as coloured HTML text built with
 * getColoredSpanned, and the back key may show the interstitial before the screen closes.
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
 * Calculates the wall volume, the number of bricks/blocks required and their cost.
 */

 public class Bricks_Blocks_Volume_Quantity extends AppCompatActivity {
   /**
    * Banner ad view, looked up and given one request in onCreate.
    */
   AdView adView1;

     // declare variables for inputs and outputs
     private EditText lengthw, lengthb, widthb, thickb, price;
     /**
      * spinnerwl sets the unit of the wall volume typed into lengthw, and spinner9 sets the unit
      * in which that volume is shown back.
      */
     private Spinner spinnerwl, spinner9;
     /**
      * spinnerbl, spinnerbw and spinnerbt set the units of the brick's length, width and
      * thickness. spinner11 sets the common unit the three sizes are converted to before the
      * product is taken back to cubic metres.
      */
     private Spinner spinnerbl,spinnerbw,spinnerbt,spinner11;
     private Spinner spinner10;

     /**
      * Written only by the click listener; each one shows a label, a number and a unit word.
      */
     private TextView volume, bricks, cost;
    ScrollView scroll;

     /**
      * Its click listener is the only place the calculation runs.
      */
     private Button btn;

     // onCreate method which is called when the activity is first created.
     InterstitialAd mInterstitialAd;
     /**
      * Sets up every view and listener once; the click listener needs the fields and spinners
      * bound here.
      */
     @Override
     protected void onCreate(Bundle savedInstanceState) {
         super.onCreate(savedInstanceState);
         // Must come before any findViewById call, since the views are looked up in this layout.
         setContentView(R.layout.activity_bricks__blocks__volume__quantity);
         // Keeps the keyboard hidden when the screen opens, so it appears only after a field is
         // tapped.
         getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
         // initialize the Google Mobile Ads SDK
         MobileAds.initialize(this, new OnInitializationCompleteListener() {
             @Override
             public void onInitializationComplete(InitializationStatus initializationStatus) {
             }
         });

         // create a new InterstitialAd object with the app context and unit ID
         mInterstitialAd = new InterstitialAd(Bricks_Blocks_Volume_Quantity.this);
         mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
         // The interstitial is requested only here, so onBackPressed can show it only once this
         // single load has finished.
         mInterstitialAd.loadAd(new AdRequest.Builder().build());

         // Initialize the ad view and add the ad to the view
         adView1 = findViewById(R.id.adView1);
         AdRequest adRequest1 = new AdRequest.Builder()
                 .build();
         adView1.loadAd(adRequest1);

         // bind the input fields
         lengthw = findViewById(R.id.lengthw);
         lengthb = findViewById(R.id.lengthb);
         widthb = findViewById(R.id.widthb);
         thickb = findViewById(R.id.thickb);
         price = findViewById(R.id.price);

         // bind the result views, the button and the scroll view
         volume = findViewById(R.id.steel_weight_kg);
         bricks = findViewById(R.id.steel_weight_ton);
         cost = findViewById(R.id.steel_cost);
         btn = findViewById(R.id.btn);
         scroll = findViewById(R.id.scroll);

         // bind the spinners with the adapter
         spinnerwl = findViewById(R.id.spinnerwl);
         // Each spinner gets its own list and adapter. The item order is what the listener's
         // factor arrays and unit-label array are indexed by, so reordering or adding an item here
         // needs the same change there.
         List<String> list;
         list = new ArrayList<String>();
         list.add("Cu.M");
         list.add("CFT");
         list.add("Cu.yard");
         ArrayAdapter<String> dataAdapter;
         dataAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item, list);
         dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
         spinnerwl.setAdapter(dataAdapter);


         // Brick-size lists are MM, CM, Inch, so positions 0, 1 and 2 match the sizeFactors values
         // 1000, 100 and 39.37008 units per metre.
         spinnerbl = findViewById(R.id.spinnerbl);
         List<String> listbl;
         listbl = new ArrayList<String>();
         listbl.add("MM");
         listbl.add("CM");
         listbl.add("Inch");
         ArrayAdapter<String> dataAdapterbl;
         dataAdapterbl = new ArrayAdapter<String>(this, R.layout.spinner_item, listbl);
         dataAdapterbl.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
         spinnerbl.setAdapter(dataAdapterbl);


         spinnerbw = findViewById(R.id.spinnerbw);
         List<String> listbw;
         listbw = new ArrayList<String>();
         listbw.add("MM");
         listbw.add("CM");
         listbw.add("Inch");
         ArrayAdapter<String> dataAdapterbw;
         dataAdapterbw = new ArrayAdapter<String>(this, R.layout.spinner_item, listbw);
         dataAdapterbw.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
         spinnerbw.setAdapter(dataAdapterbw);

         spinnerbt = findViewById(R.id.spinnerbt);
         List<String> listbt;
         listbt = new ArrayList<String>();
         listbt.add("MM");
         listbt.add("CM");
         listbt.add("Inch");
         ArrayAdapter<String> dataAdapterbt;
         dataAdapterbt = new ArrayAdapter<String>(this, R.layout.spinner_item, listbt);
         dataAdapterbt.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
         spinnerbt.setAdapter(dataAdapterbt);

         spinner11 = findViewById(R.id.spinner11);
         List<String> list1;
         list1 = new ArrayList<String>();
         list1.add("MM");
         list1.add("CM");
         list1.add("Inch");
         ArrayAdapter<String> dataAdapter1;
         dataAdapter1 = new ArrayAdapter<String>(this, R.layout.spinner_item, list1);
         dataAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
         spinner11.setAdapter(dataAdapter1);


         // Same order as spinnerwl, so the same volumeFactors index serves both the input and the
         // output volume unit.
         spinner9 = findViewById(R.id.spinner9);
         List<String> list2;
         list2 = new ArrayList<String>();
         list2.add("Cu.M");
         list2.add("CFT");
         list2.add("Cu.yard");
         ArrayAdapter<String> dataAdapter2;
         dataAdapter2 = new ArrayAdapter<String>(this, R.layout.spinner_item, list2);
         dataAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
         spinner9.setAdapter(dataAdapter2);

         spinner10 = findViewById(R.id.spinner10);
         List<String> list3;
         list3 = new ArrayList<String>();
         list3.add("Sq.M");
         list3.add("Sq.ft");
         list3.add("Sq.yrd");
         ArrayAdapter<String> dataAdapter3;
         dataAdapter3 = new ArrayAdapter<String>(this, R.layout.spinner_item, list3);
         dataAdapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
         spinner10.setAdapter(dataAdapter3);

         // Calculate the wall volume, the number of bricks/blocks and their cost based on the user's input
         btn.setOnClickListener(new View.OnClickListener() {

             @Override
             public void onClick(View v) {

                 try {
                     // getCurrentFocus() returns null when no view has focus. The resulting
                     // exception is swallowed so that the calculation still runs with the keyboard
                     // left as it is.
                     InputMethodManager inputManager = (InputMethodManager)
                             getSystemService(Context.INPUT_METHOD_SERVICE);

                     inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                             0);
                 } catch (Exception e) {
                 }

                 // Only exactly empty text is rejected here; in that case the toast is shown and
                 // no result view changes.
                 if (lengthw.getText().toString().equals("") ||lengthb.getText().toString().equals("") ||widthb.getText().toString().equals("") ||thickb.getText().toString().equals("") ||price.getText().toString().equals("")) {
                     Toast.makeText(Bricks_Blocks_Volume_Quantity.this,
                             "Please enter some details", Toast.LENGTH_SHORT).show();
                 } else {


                     // Only empty fields are rejected above. Any other text that is not a valid
                     // float, such as a lone ".", makes parseFloat throw NumberFormatException,
                     // and the catch at the end shows the same toast.
                     try {
                     // l is the wall volume; w, f and t are the brick's length, width and
                     // thickness, and p is the price of one brick.
                     float l =  Float.parseFloat(lengthw.getText().toString());
                     float w =  Float.parseFloat(lengthb.getText().toString());
                     float f =  Float.parseFloat(widthb.getText().toString());
                     float t =  Float.parseFloat(thickb.getText().toString());
                     float p =  Float.parseFloat(price.getText().toString());

                     // Every list has three items and a selection by default, so each position is
                     // 0 to 2 and indexes the three-element arrays below.
                     int pos = spinnerwl.getSelectedItemPosition();
                     int pos1 = spinnerbl.getSelectedItemPosition();
                     int pos2 = spinnerbw.getSelectedItemPosition();
                     int pos3 = spinnerbt.getSelectedItemPosition();
                     int pos5 = spinner9.getSelectedItemPosition();
                     int pos6 = spinner11.getSelectedItemPosition();


// volumeFactors holds units per cubic metre (Cu.M, CFT, Cu.yard) and sizeFactors holds units per
// metre (MM, CM, Inch). Dividing by the input unit's factor gives metric, and multiplying by the
// output unit's factor converts onward. Example: 100 CFT shown in Cu.yard is 100 / 35.314667 ≈
// 2.8317 m³, then × 1.3079506 ≈ 3.704.
float[] volumeFactors=new float[]{1f,35.314667f,1.3079506f};
                         float[] sizeFactors=new float[]{1000f,100f,39.37008f};
                         String str11 = getColoredSpanned("Total Wall Volume : ", "#252524");
                         // The unit word is chosen by spinner9's position, in the same order as
                         // its list.
                         String str = new String[]{" m3 ", " CFT ", " Cu.yard "}[pos5];
                         String str2 = getColoredSpanned(str, "#252524");
                         // All labels use the same colour, so only the numbers change from click
                         // to click.
                         String str11_2 = getColoredSpanned("Total Required blocks/Bricks  : ", "#252524");
                         String str2_1 = getColoredSpanned(" Blocks/Bricks ", "#252524");
                         String str11_3 = getColoredSpanned("Total Cost : ", "#252524");
                         String str2_2 = getColoredSpanned(" amount ", "#252524");

                         // Scroll to the bottom of the view to display the result on the screen
                         scroll.fullScroll(View.FOCUS_DOWN);

//format the results without exponent notation
                         volume.setText(Html.fromHtml(str11
                                 + ""+new DecimalFormat("##.###").format((l/volumeFactors[pos])*volumeFactors[pos5])+
                                 str2));

                         // Each brick size is converted to the spinner11 unit, and their product
                         // is divided by that unit's factor cubed (1e9 for MM), so the block volume
                         // is in cubic metres, as is the wall volume divided back by spinner9's
                         // factor. Example: 230 × 110 × 75 MM = 1,897,500 / 1e9 = 0.0018975, so a
                         // 1 Cu.M wall needs about 527.009 bricks. A zero size makes the divisor
                         // zero, the float result becomes Infinity, and DecimalFormat prints it as
                         // ∞. "##.###" keeps at most three decimals and never uses exponent notation.
                         bricks.setText(Html.fromHtml(str11_2
                                 + ""+new DecimalFormat("##.###").format(((l/volumeFactors[pos])*volumeFactors[pos5]/volumeFactors[pos5])/((w/sizeFactors[pos1]*sizeFactors[pos6])*(f/sizeFactors[pos2]*sizeFactors[pos6])*
                                         (t/sizeFactors[pos3]*sizeFactors[pos6])/(sizeFactors[pos6]*sizeFactors[pos6]*sizeFactors[pos6])))+
                                 str2_1));

                         // The cost reuses the full, unrounded brick-count expression multiplied
                         // by p, so the price is per brick and rounding happens only at
                         // formatting. Example: 527.00922 bricks at a price of 8 gives 4216.074.
                         cost.setText(Html.fromHtml(str11_3
                                 + ""+new DecimalFormat("##.###").format((((l/volumeFactors[pos])*volumeFactors[pos5]/volumeFactors[pos5])/((w/sizeFactors[pos1]*sizeFactors[pos6])*(f/sizeFactors[pos2]*sizeFactors[pos6])*
                                 (t/sizeFactors[pos3]*sizeFactors[pos6])/(sizeFactors[pos6]*sizeFactors[pos6]*sizeFactors[pos6])))*p)+
                                 str2_2));
                     } catch (NumberFormatException e) {
                         // Reached when any of the five fields holds text that is not a valid
                         // float; any result views already filled keep their previous text.
                         Toast.makeText(Bricks_Blocks_Volume_Quantity.this, "Please enter some details", Toast.LENGTH_SHORT).show();
                     }
                     }

             }

         });
     }


     @Override
     public boolean onCreateOptionsMenu(Menu menu) {
         // Returning true makes the inflated menu appear.
         getMenuInflater().inflate(R.menu.menu_main2, menu);
         return true;
     }

     @Override
     public boolean onOptionsItemSelected(MenuItem item) {
         // These are separate if statements rather than else-if. Only the share branch returns
         // early, so the other items start their screen or dialog and then still return the result
         // of super.onOptionsItemSelected.
         int id = item.getItemId();
         if (id == R.id.action_settings){
             Intent intent = new Intent(Bricks_Blocks_Volume_Quantity.this, Privacy_policy.class);
             startActivity(intent);
         }
         if (id == R.id.pro){
             Intent intent = new Intent(Bricks_Blocks_Volume_Quantity.this, PRO_Version.class);
             startActivity(intent);
         }
         if (id == R.id.rate){
             // A new dialog is built each time this item is chosen.
             RatingDialog ratingDialog = new RatingDialog.Builder(Bricks_Blocks_Volume_Quantity.this)
                     .title("If you enjoy using this app, would you mind taking a moment to rate it?")
                     .titleTextColor(R.color.black)
                     .positiveButtonText("Maybe later")
                     .positiveButtonTextColor(R.color.colorAccent23)
                     .playstoreUrl("https://play.google.com/store/apps/details?id=com.example.calculator")
                     .onRatingBarFormSumbit(new RatingDialog.Builder.RatingDialogFormListener() {
                         @Override
                         public void onFormSubmitted(String feedback) {

                         }
                     }).build();
             ratingDialog.show();
         }

         if (id == R.id.share) {
             // Plain-text send intent, wrapped in a chooser so the user picks the target app every
             // time.
             Intent sharingIntent = new Intent(Intent.ACTION_SEND);
             sharingIntent.setType("text/plain");
             String shareBody = "I am using Builder Calculator. This App is awesome for Civil Engineer! You should try it! Install: https://play.google.com/store/apps/details?id=com.example.calculator";
             String shareSub = " ";
             sharingIntent.putExtra(Intent.EXTRA_SUBJECT, shareSub);
             sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
             startActivity(Intent.createChooser(sharingIntent, "share using"));
             return true;
         }
         return super.onOptionsItemSelected(item);
     }


     /**
      * Wraps s1 in a font tag coloured by s2. The returned string is only markup; the callers turn
      * it into coloured text by passing the joined pieces to Html.fromHtml.
      */
     private String getColoredSpanned(String s1,String s2){
         String cs="<font color="+s2+">"+s1+"</font>";
         return cs;
     }


     //show ads on back pressed


     @Override
     public void onBackPressed() {
         // if the InterstitialAd is loaded, show it and finish the activity when the ad is closed
         if (mInterstitialAd.isLoaded()) {
             // Shown only when the single load started in onCreate has finished.
             mInterstitialAd.show();
             // The activity is finished when the ad is closed, not right away, so leaving the
             // screen waits for the ad to be dismissed and super.onBackPressed is skipped on this
             // path.
             mInterstitialAd.setAdListener(new AdListener() {
                 @Override
                 public void onAdClosed() {
                     super.onAdClosed();
                     finish();
                 }
             });
         } else {
             // if the InterstitialAd is not loaded, call the base class implementation
             super.onBackPressed();
         }
     }


 }
