/*
 * Converts an area typed by the user from one unit to another. onCreate loads the layout, starts
 * the ad SDK, loads a banner and fills two spinners with the same 21 unit names. onClick reads the
 * number and both selected positions, converts the number to square meters and then to the target
 * unit using a factor table indexed by those positions, and writes the result as plain text. The
 * options menu opens the privacy or pro screens, shows a rating dialog, or sends a share text.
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

public class Area extends AppCompatActivity {
	/**
	 * spinner1 picks the unit the typed value is in and spinner2 the unit to show; their positions
	 * index the factor table in onClick.
	 */
	private Spinner spinner1, spinner2;
	private Button btnSubmit;

	/**
	 * from holds the typed amount, and to receives the converted result.
	 */
	private EditText from;
	private TextView to;

    AdView adView1;

	/**
	 * Binds the views and fills both spinners. Each list's order is the index into the factor
	 * array in onClick, so adding, removing or reordering a unit name needs the same change there.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_area);

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

		// Hides the soft keyboard whenever this window gains focus.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        adView1 = findViewById(R.id.adView1);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView1.loadAd(adRequest);

		btnSubmit = findViewById(R.id.btnSubmit);
		from = findViewById(R.id.InputEditText);
		to = findViewById(R.id.OutputTextView);

		spinner1 = findViewById(R.id.spinner1);
		List<String> categories = new ArrayList<String>();
		categories.add("Sq.Meter");
		categories.add("Sq.Foot");
		categories.add("Sq.CentiMeter");
		categories.add("Sq.MM");
		categories.add("Sq.Perch");
		categories.add("Sq.Chain");
		categories.add("Sq.Decimeter");
		categories.add("Sq.Dekameter");
		categories.add("Sq.Inch");
		categories.add("Sq.Kilometer");
		categories.add("Sq.Mil");
		categories.add("Sq.Yard");
		categories.add("Acre");
		categories.add("Township");
		categories.add("Sq.rod");
		categories.add("Sq.Pole");
		categories.add("Plaza");
		categories.add("Rood");
		categories.add("Section");
        categories.add("are a");
        categories.add("Arpent");

		ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
                R.layout.spinner_item, categories);
		dataAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner1.setAdapter(dataAdapter);

		spinner2 = findViewById(R.id.spinner2);
		List<String> categories2 = new ArrayList<String>();
		categories2.add("Sq.Meter");
		categories2.add("Sq.Foot");
		categories2.add("Sq.CentiMeter");
		categories2.add("Sq.MM");
		categories2.add("Sq.Perch");
		categories2.add("Sq.Chain");
		categories2.add("Sq.Decimeter");
		categories2.add("Sq.Dekameter");
		categories2.add("Sq.Inch");
		categories2.add("Sq.Kilometer");
		categories2.add("Sq.Mil");
		categories2.add("Sq.Yard");
		categories2.add("Acre");
		categories2.add("Township");
		categories2.add("Sq.rod");
		categories2.add("Sq.Pole");
		categories2.add("Plaza");
		categories2.add("Rood");
		categories2.add("Section");
        categories2.add("are a");
        categories2.add("Arpent");

		ArrayAdapter<String> dataAdapter1 = new ArrayAdapter<String>(this,
				R.layout.spinner_item, categories2);
		dataAdapter1
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner2.setAdapter(dataAdapter1);
	}

	/**
	 * Converts the typed amount. It hides the keyboard, checks and parses the input, then applies
	 * the factor table.
	 */
	public void onClick(View view) {
		try {
			InputMethodManager inputManager = (InputMethodManager)
					getSystemService(Context.INPUT_METHOD_SERVICE);
			inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
		}
		catch (Exception ex) {
			// no focused view: keyboard is left as it is
		}
		// Only the empty string is rejected here, and spaces are not trimmed. Any other text that
		// does not parse as a float shows the same toast below.
		if (from.getText().toString().equals("")) {
			Toast.makeText(this, "Please enter some details",
					Toast.LENGTH_SHORT).show();
		} else {
			// Both lists hold 21 names and the table below holds 21 factors, so every position
			// from 0 to 20 has a factor.
			int fromIndex = spinner1.getSelectedItemPosition();
			int toIndex = spinner2.getSelectedItemPosition();

			float amount;
			try {
				amount = Float.parseFloat(from.getText().toString());
			} catch (NumberFormatException e) {
				Toast.makeText(this, "Please enter some details", Toast.LENGTH_SHORT).show();
				return;
			}

			// Each entry is how many of that unit make one square meter, in spinner order, so
			// Sq.Meter is 1 and Sq.Foot is 10.76391. Both spinners use this one table.
			float values[] = { 1, 10.76391f, 10000, 1000000, 0.03953686f,
					0.00247105f, 100, 0.01f, 1550.003f, 0.000001f, 3.8610062e-7f,
					1.1959901f, 0.00024711f, 1.072506e-8f, 0.03953686f,
                    0.03953686f, 0.00015625f, 0.00098842f, 3.8610216e-7f, 0.01f, 0.00024755f };
			float divide = values[fromIndex];
			// Dividing by the source factor gives square meters, and multiplying by the target
			// factor gives the target unit: 21.52782 Sq.Foot / 10.76391 is about 2 Sq.Meter, and
			// times 10000 for Sq.CentiMeter that is about 20000.
			float fraction = amount / divide;
			float multiplier = values[toIndex];
			float area = fraction * multiplier;
			// The float's own string form is shown without rounding, so very small or very large
			// results appear in E notation, for example 1.0E-6.
			to.setText(area + "");
		}

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_main2, menu);
		return true;
	}

	/**
	 * Each id is tested on its own. Only the share branch returns true directly; the other
	 * branches start their screen or dialog and still reach the superclass call.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here.
		int id = item.getItemId();

		if (id == R.id.action_settings) {
			Intent go = new Intent(Area.this, Privacy_policy.class);
			startActivity(go);
		}

		if (id == R.id.pro) {
			Intent go = new Intent(Area.this, PRO_Version.class);
			startActivity(go);

		}


		// Shows a rating dialog that points to the app's store page.
		if (id == R.id.rate) {
			new RatingDialog.Builder(this)
					.title("If you enjoy using this app, could you take a moment to rate it? Your feedback is very important for us.")
					.titleTextColor(R.color.black)
					.positiveButtonText("Maybe later")
					.positiveButtonTextColor(R.color.colorAccent23)
					.playstoreUrl("https://play.google.com/store/apps/details?id=evrinor.bricksandconcrete")
					.onRatingBarFormSumbit(new RatingDialog.Builder.RatingDialogFormListener() {

						@Override
						public void onFormSubmitted(String feedback) {

						}
					}).build().show();
		}




		// Sends a plain-text recommendation through the system share chooser and consumes the
		// event.
		if (id == R.id.share) {

			Intent sendIntent = new Intent();
			sendIntent.setAction(Intent.ACTION_SEND);
			sendIntent.putExtra(Intent.EXTRA_SUBJECT, " ");
			sendIntent.putExtra(
					Intent.EXTRA_TEXT,
					"I am using Builder Calculator. This App is awesome for Civil Engineer! You should try it! Install: https://play.google.com/store/apps/details?id=evrinor.bricksandconcrete");
			sendIntent.setType("text/plain");
			startActivity(Intent.createChooser(sendIntent, "share using"));
			return true;
		}


		return super.onOptionsItemSelected(item);
	}
}
