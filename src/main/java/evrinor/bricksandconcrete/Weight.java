/*
 * Converts a weight typed by the user from one unit to another, choosing both units from two
 * spinners filled with the same 22 unit names, and also shows a banner ad and an options menu.
 * onCreate builds the layout, the ad and both spinners; onClick reads the amount and the two
 * spinner positions and writes the converted value into the output text view. The conversion
 * relies on the spinner positions lining up exactly with the factor table built inside onClick, so
 * all three sequences must change together.
 */
package evrinor.bricksandconcrete;

import android.content.Context;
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

import java.util.ArrayList;
import java.util.List;

public class Weight extends AppCompatActivity {

    private Spinner spinner1, spinner2;
    private Button btnSubmit;
    /**
     * Input field holding the amount to convert; read only in onClick.
     */
    private EditText from;
    /**
     * Output view that receives the converted amount as text.
     */
    private TextView to;
    AdView adView1;


    @Override


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weight);

        // Keeps the soft keyboard closed when the screen first opens, even though the input field
        // may take focus.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        //Initialize Mobile Ads
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });


        adView1=findViewById(R.id.adView1);

        AdRequest adRequest =
                new AdRequest.Builder().build();

        // The ad request is sent straight after MobileAds.initialize without waiting for its
        // completion callback, whose body is empty.
        adView1.loadAd(adRequest);








       //spinner1


        btnSubmit = findViewById(R.id.btnSubmit);
        from = findViewById(R.id.InputEditText);
        to = findViewById(R.id.OutputTextView);
        spinner1 = findViewById(R.id.spinner1);

        // Position in this list is the source-unit index used in onClick, so the order here must
        // match the factor table there.
        List<String> list = new ArrayList<String>();
        list.add("Kilogram");
        list.add("hectogram");
        list.add("gram");
        list.add("grain");
        list.add("gamma");
        list.add("dekagram");
        list.add("decigram");
        list.add("centigram");
        list.add("carat");
        list.add("microgram");
        list.add("milligram");
        list.add("ounce");
        list.add("poundal");
        list.add("pound");
        list.add("quarter(uk)");
        list.add("quarter(us)");
        list.add("ton(metric)");
        list.add("ton(short)");
        list.add("stone(uk)");
        list.add("stone(us)");
        list.add("ton(long)");
        list.add("slug");



        // The closed spinner uses the app's own spinner_item layout, while the open drop-down uses
        // the platform's standard layout.
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item, list);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner1.setAdapter(dataAdapter);


        spinner2 = findViewById(R.id.spinner2);

        // Duplicates the first list entry for entry; position here is the target-unit index, so
        // both lists must keep the same order.
        List<String> list2 = new ArrayList<String>();
        list2.add("Kilogram");
        list2.add("hectogram");
        list2.add("gram");
        list2.add("grain");
        list2.add("gamma");
        list2.add("dekagram");
        list2.add("decigram");
        list2.add("centigram");
        list2.add("carat");
        list2.add("microgram");
        list2.add("milligram");
        list2.add("ounce");
        list2.add("poundal");
        list2.add("pound");
        list2.add("quarter(uk)");
        list2.add("quarter(us)");
        list2.add("ton(metric)");
        list2.add("ton(short)");
        list2.add("stone(uk)");
        list2.add("stone(us)");
        list2.add("ton(long)");
        list2.add("slug");

        ArrayAdapter<String> dataAdapter2 = new ArrayAdapter<String>(this, R.layout.spinner_item , list2);
        dataAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner2.setAdapter(dataAdapter2);

    }

    public void onClick(View view) {

        // getCurrentFocus can return null when no view has focus, and the resulting exception is
        // swallowed so the conversion still runs.
        try {InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {

        }

        // An empty field shows a toast and skips conversion; text that is not a number, including
        // only spaces, is caught by the parse below instead.
        if (from.getText().toString().equals("")){

            Toast.makeText(Weight.this,"Please enter some details",Toast.LENGTH_SHORT).show();

        }else {

            // Spinner positions are used directly as indexes into perKilogram, with nothing
            // mapping names to factors in between.
            int fromIndex = spinner1.getSelectedItemPosition();
            int toIndex = spinner2.getSelectedItemPosition();
            float amount;
            try {
                amount = Float.parseFloat(from.getText().toString());
            } catch (NumberFormatException e) {
                Toast.makeText(Weight.this,"Please enter some details",Toast.LENGTH_SHORT).show();
                return;
            }
            // Amount of each unit per kilogram, in spinner order
            float perKilogram[]=new float[22];
            perKilogram[0]=1;
            perKilogram[1]=10;
            perKilogram[2]=1000;
            perKilogram[3]=15432.3583529414f;
            perKilogram[4]= 1000000000;
            perKilogram[5]=100;
            perKilogram[6]=10000;
            perKilogram[7]=100000;
            perKilogram[8]=5000;
            perKilogram[9]=1000000000;
            perKilogram[10]=1000000;
            perKilogram[11]=35.27396195f;
            perKilogram[12]=70.98884606f;
            perKilogram[13]=2.2046226218f;
            perKilogram[14]=0.07873652785f;
            perKilogram[15]=0.08818490488f;
            perKilogram[16]=0.001f;
            perKilogram[17]=0.001102311311f;
            perKilogram[18]=0.157473045f;
            perKilogram[19]=0.1763698098f;
            perKilogram[20]=0.000984207131f;
            perKilogram[21]=0.06852176585f;

            // Dividing by the source factor gives kilograms, and multiplying by the target factor
            // gives the target unit; for example, 5 pound gives 5 / 2.2046226218 ≈ 2.268 kg, times
            // 35.27396195 ≈ 80 ounce.
            float result = amount / perKilogram[fromIndex] * perKilogram[toIndex];

            // Float.toString may use exponent notation, so 1 Kilogram to microgram displays as
            // 1.0E9.
            to.setText(result + "");
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true after inflating menu_main2 lets the menu be shown.
        getMenuInflater().inflate(R.menu.menu_main2, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The settings, pro and rate branches do not return, so the method's result for them comes
        // from the superclass call at the end.
        if (id==R.id.action_settings) {
            Intent i = new Intent(this, Privacy_policy.class);
            startActivity(i);

        }

        if (id==R.id.pro){

            Intent i = new Intent(this, PRO_Version.class);
            startActivity(i);

        }

        if (id==R.id.rate){

            // The dialog uses a custom title, colours and positive-button label, and a form
            // listener whose feedback argument is not used.
            final RatingDialog ratingDialog = new RatingDialog.Builder(this)
                    .title("If you enjoy using this app, would you mind taking a moment to rate it?")
                    .titleTextColor(R.color.black)
                    .positiveButtonText("Maybe later")
                    .positiveButtonTextColor(R.color.colorAccent23)
                    .playstoreUrl("https://play.google.com/store/apps/details?id=evrinor.bricksandconcrete")
                    .onRatingBarFormSumbit(new RatingDialog.Builder.RatingDialogFormListener() {

                        @Override
                        public void onFormSubmitted(String feedback) {
                            // Here you will get feedback
                        }
                    }).build();

            ratingDialog.show();

        }



        if (id == R.id.share) {

            // A plain-text send intent wrapped in a chooser lets the user pick any app that can
            // share text; returning true marks the item as handled.
            Intent i = new Intent(Intent.ACTION_SEND);
            i.setType("text/plain");
            i.putExtra(Intent.EXTRA_SUBJECT, " ");
            i.putExtra(Intent.EXTRA_TEXT, "I am using Builder Calculator. This App is awesome for Civil Engineer!" +
                    " You should try it!" +
                    " Install: https://play.google.com/store/apps/details?id=evrinor.bricksandconcrete");
            startActivity(Intent.createChooser(i, "share using"));

            return true;
        }


        // Items matched by none of the share checks above, including the three earlier branches,
        // end up here.
        return super.onOptionsItemSelected(item);
    }
}
