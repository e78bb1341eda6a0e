/*
 * Acts as a menu screen whose four rows open separate converter screens, with an options menu for
 * privacy, upgrade, rating and sharing. onCreate loads two interstitial ads, one in front of the
 * Distance screen and one in front of the Volume screen. A row shows its ad if it has loaded and
 * otherwise opens the screen at once. Each ad's close listener opens that screen and requests a
 * new ad for the next tap. The Area and Weight rows open their screens with no ad.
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

public class Units_Converter extends AppCompatActivity {
    LinearLayout bricks_wall;
    LinearLayout blocks_wall;
    LinearLayout bricks_blocks_volume;
    LinearLayout circular_bricks_wall;
    /**
     * Each interstitial is tied to one destination only through its close listener, so swapping
     * which ad a row shows also swaps where the user lands.
     */
    private InterstitialAd mInterstitialAd1;
    private InterstitialAd mInterstitialAd2;
    Dialog myDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_units__converter);
        myDialog = new Dialog(this);
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        mInterstitialAd1 = new InterstitialAd(this);
        mInterstitialAd1.setAdUnitId("ca-app-pub-0000000000000000/0000000001");
        mInterstitialAd1.loadAd(new AdRequest.Builder().build());
        // The screen opens only when the ad is dismissed, not when it is shown; the fresh loadAd
        // readies another ad, since a shown interstitial is not shown again.
        mInterstitialAd1.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                Intent intent = new Intent(Units_Converter.this, Distance.class);
                startActivity(intent);
                mInterstitialAd1.loadAd(new AdRequest.Builder().build());
            }
        });

        mInterstitialAd2 = new InterstitialAd(this);
        mInterstitialAd2.setAdUnitId("ca-app-pub-0000000000000000/0000000002");
        mInterstitialAd2.loadAd(new AdRequest.Builder().build());
        mInterstitialAd2.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                Intent intent = new Intent(Units_Converter.this, Volume.class);
                startActivity(intent);
                mInterstitialAd2.loadAd(new AdRequest.Builder().build());
            }
        });

        bricks_wall = findViewById(R.id.bricks_wall);
        blocks_wall = findViewById(R.id.blocks_wall);
        bricks_blocks_volume = findViewById(R.id.bricks_blocks_volume);
        circular_bricks_wall = findViewById(R.id.circular_bricks_wall);


        // If the ad has not loaded, whether still pending or failed, the tap opens Distance
        // directly, so the ad never blocks the screen.
        bricks_wall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mInterstitialAd1.isLoaded()) {
                    mInterstitialAd1.show();
                } else {
                    Intent intent=new Intent(Units_Converter.this,Distance.class);
                    startActivity(intent);
                }
            }
        });


        // Same pattern with the second ad and the Volume screen.
        blocks_wall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mInterstitialAd2.isLoaded()) {
                    mInterstitialAd2.show();
                } else {
                    Intent intent=new Intent(Units_Converter.this,Volume.class);
                    startActivity(intent);
                }
            }
        });

        // These two rows open Area and Weight with no ad.
        bricks_blocks_volume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(Units_Converter.this,Area.class);
                startActivity(intent);
            }
        });

        circular_bricks_wall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(Units_Converter.this,Weight.class);
                startActivity(intent);
            }
        });

    }

    /**
     * Inflates the shared menu whose items are handled below; returning true makes it appear.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main2, menu);
        return true;
    }

    /**
     * Items are tested with separate ifs. The settings and pro items start their screens and then
     * fall through to the superclass, while share returns true after opening the chooser.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            Intent intent = new Intent(Units_Converter.this, Privacy_policy.class);
            startActivity(intent);
        }
        if (id == R.id.pro) {
            Intent intent = new Intent(Units_Converter.this, PRO_Version.class);
            startActivity(intent);
        }

        // Builds a new rating dialog and shows it every time the item is chosen.
        if (id == R.id.rate) {
            RatingDialog ratingDialog = new RatingDialog.Builder(this)
                    .title("If you enjoy using this app, would you mind taking a moment to rate it?")
                    .titleTextColor(R.color.black)
                    .positiveButtonText("Maybe later")
                    .positiveButtonTextColor(R.color.colorAccent23)
                    .playstoreUrl("https://play.google.com/store/apps/details?id=com.example.buildercalculator")
                    .onRatingBarFormSumbit(new RatingDialog.Builder.RatingDialogFormListener() {
                        @Override
                        public void onFormSubmitted(String feedback) {

                        }
                    }).build();
            ratingDialog.show();

        }

        if (id == R.id.share) {

            // Sends plain text through the system chooser, so the user picks the app to share
            // with; the subject is a single space.
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            String shareBody = "I am using Builder Calculator. This App is awesome for Civil Engineer! You should try it! Install: https://play.google.com/store/apps/details?id=com.example.buildercalculator";
            String shareSub = " ";
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, shareSub);
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            startActivity(Intent.createChooser(sharingIntent, "share using"));

            return true;

        }

        return super.onOptionsItemSelected(item);
    }
}
