/*
 * Acts as a menu screen that opens one of three concrete calculator screens, and shows an
 * interstitial ad first for two of them. Each of the two ads is loaded in onCreate. A tap shows
 * that ad if it has loaded, and otherwise opens the target screen directly. When the ad is closed,
 * its listener opens the same target and loads a fresh ad for the next tap, so screen navigation
 * runs through the ad's close callback. The pro button and the options menu open the other
 * screens.
 */
package evrinor.bricksandconcrete;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.codemybrainsout.ratingdialog.RatingDialog;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class Mix_Concrete_Calculator extends AppCompatActivity {
    /**
     * Only three of these layouts are looked up and given click listeners; ring_concrete is never
     * assigned here.
     */
    LinearLayout slab_concrete, column_concrete, round_column_concrete, ring_concrete;


    Dialog myDialog;
    private InterstitialAd mInterstitialAd1, mInterstitialAd2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mix__concrete__calculator);


        myDialog = new Dialog(this);

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // The ad starts loading right away; isLoaded stays false until it finishes, and until then
        // taps go straight to the screen.
        mInterstitialAd1 = new InterstitialAd(this);
        mInterstitialAd1.setAdUnitId("ca-app-pub-0000000000000000/1111111111");
        mInterstitialAd1.loadAd(new AdRequest.Builder().build());
        mInterstitialAd1.setAdListener(new AdListener() {
            // Closing the ad is what opens the slab screen, because the click handler only calls
            // show() when the ad is ready.
            @Override
            public void onAdClosed() {
                Intent intent3 = new Intent(Mix_Concrete_Calculator.this, Slab_Concrete_Calculator.class);

                startActivity(intent3);

                // An interstitial shows once, so a new request is made to have one ready on the
                // next tap.
                mInterstitialAd1.loadAd(new AdRequest.Builder().build());
            }
        });


        // Same pattern as the first ad, but closing it opens the round column screen.
        mInterstitialAd2 = new InterstitialAd(this);
        mInterstitialAd2.setAdUnitId("ca-app-pub-0000000000000000/2222222222");
        mInterstitialAd2.loadAd(new AdRequest.Builder().build());

        mInterstitialAd2.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                Intent intent3 = new Intent(Mix_Concrete_Calculator.this, Round_Column_Concrete.class);

                startActivity(intent3);

                // Reloads so a later tap on the round column item can show an ad again.
                mInterstitialAd2.loadAd(new AdRequest.Builder().build());
            }
        });


        slab_concrete = findViewById(R.id.slab_concrete);

        column_concrete = findViewById(R.id.column_concrete);

        round_column_concrete = findViewById(R.id.round_column_concrete);


        slab_concrete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Showing the ad and starting the activity are exclusive here; starting both would
                // open the slab screen twice after the ad closes.
                if (mInterstitialAd1.isLoaded()) {

                    mInterstitialAd1.show();

                } else {
                    Intent intent3 = new Intent(Mix_Concrete_Calculator.this, Slab_Concrete_Calculator.class);
                    startActivity(intent3);
                }

            }
        });


        // This item has no ad and always opens the column calculator directly.
        column_concrete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent5 = new Intent(Mix_Concrete_Calculator.this, Column_Concrete_Calculator.class);
                startActivity(intent5);
            }
        });


        round_column_concrete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mInterstitialAd2.isLoaded()) {

                    mInterstitialAd2.show();

                } else {
                    Intent intent3 = new Intent(Mix_Concrete_Calculator.this, Round_Column_Concrete.class);
                    startActivity(intent3);
                }

            }
        });




    }


    /**
     * Public with a View parameter, the click-handler signature; it opens the PRO_Version screen.
     */
    public void probtn(View v) {

        Intent intent = new Intent(Mix_Concrete_Calculator.this, PRO_Version.class);

        startActivity(intent);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Returning true makes the inflated menu visible.
        getMenuInflater().inflate(R.menu.menu_main2, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each id opens its screen or dialog, and only share returns true; the other items fall
        // through to the superclass result.
        int id = item.getItemId();


        if (id == R.id.action_settings) {

            startActivity(new Intent(Mix_Concrete_Calculator.this, Privacy_policy.class));

        }
        if (id == R.id.pro) {

            startActivity(new Intent(Mix_Concrete_Calculator.this, PRO_Version.class));

        }
        if (id == R.id.rate) {
            new RatingDialog.Builder(this)
                    .title("If you enjoy using this app, would you mind taking a moment to rate it?")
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
        if (id == R.id.share) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, " ");
            intent.putExtra(Intent.EXTRA_TEXT, "I am using Builder Calculator. This App is awesome for Civil Engineer! You should try it! Install: https://play.google.com/store/apps/details?id=evrinor.bricksandconcrete");
            startActivity(Intent.createChooser(intent, "share using"));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
