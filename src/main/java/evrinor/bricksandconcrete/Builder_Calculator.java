/*
 * Shows the home screen with a banner ad and a rating prompt, and sends the user on to the other
 * calculators. Each public method that takes a View opens one activity, the share chooser, the
 * rating dialog or the pro dialog. The options menu offers privacy policy, pro screen, rating and
 * sharing, as on the calculator screens. openProStorePage is static and takes the Activity to
 * start from, so it needs no instance of this class.
 */
package evrinor.bricksandconcrete;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.codemybrainsout.ratingdialog.RatingDialog;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class Builder_Calculator extends AppCompatActivity {

private AdView adView1;
    /**
     * Dialog reused by pro(); its content view is set again on each call.
     */
    Dialog myDialog;


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        myDialog = new Dialog(this);

        // Starts the ads SDK and requests the banner straight after, without waiting for the empty
        // callback.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        adView1 = findViewById(R.id.adView1);
        AdRequest adRequest1 = new AdRequest.Builder().build();
        adView1.loadAd(adRequest1);

        // Built on every onCreate. session(2) passes a session threshold to the library, which
        // decides whether show() actually displays anything this time.
        new RatingDialog.Builder(this)
                .title("Do you Like this App? Please support us by rating this app. Thank you!  Rate our App :")

                .session(2)
                .onRatingBarFormSumbit(new RatingDialog.Builder.RatingDialogFormListener() {
                    @Override
                    public void onFormSubmitted(String feedback) {

                    }
                }).build().show()
        ;

    }

    @Override

    public boolean onCreateOptionsMenu(Menu menu) {

        // Same menu resource as the wall screen, so the same item ids are handled below.
        getMenuInflater().inflate(R.menu.menu_main2, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // As on the wall screen, the first three branches fall through to super for the return
        // value, and only share returns true.
        int id = item.getItemId();


        if (id == R.id.action_settings) {
            Intent intent222 = new Intent(this, Privacy_policy.class);
            startActivity(intent222);
        }
        if (id == R.id.pro) {
            Intent intent222 = new Intent(this, PRO_Version.class);
            startActivity(intent222);
        }

        if (id == R.id.rate) {

            new RatingDialog.Builder(this)
                    .title("If you enjoy using Builder Calculator app, would you mind taking a moment to rate it?")

                    .titleTextColor(R.color.black)
                    .positiveButtonText("Later")
                    .positiveButtonTextColor(R.color.colorAccent23)

                    .playstoreUrl("https://play.google.com/store/apps/details?id=evrinor.bricksandconcrete")// this is the optional Url for navigating the user to your playstore-app
                    .onRatingBarFormSumbit(new RatingDialog.Builder.RatingDialogFormListener() {
                        @Override
                        public void onFormSubmitted(String feedback) {

                        }
                    }).build().show()
            ;

        }

        if (id == R.id.share) {

            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, " ");
            sendIntent.putExtra(Intent.EXTRA_TEXT, "I am using Builder Calculator. " + "This App is awesome for Civil Engineer! You should try it!" + " Install: https://play.google.com/store/apps/details?id=evrinor.bricksandconcrete");
            sendIntent.setType("text/plain");
            startActivity(Intent.createChooser(sendIntent, "share using"));
            return true;
        }


        return super.onOptionsItemSelected(item);
    }


    /**
     * Each of these five methods takes the clicked View, the form a layout click handler needs,
     * and starts one activity without passing any extras.
     */
    public void foundation(View view) {
        Intent i = new Intent(this, Foundation_Concrete_Calculator.class);
        startActivity(i);
    }


    public void concrete(View view) {
        Intent i = new Intent(this, Mix_Concrete_Calculator.class);
        startActivity(i);
    }


    public void wall(View view) {
        Intent i = new Intent(this, Brick_Blocks_Wall_Calculator.class);
        startActivity(i);
    }

    public void steel_calculator(View view) {
        Intent i = new Intent(this, Steel_Weight_Calculator.class);
        startActivity(i);
    }

    public void units(View view) {
        Intent i = new Intent(this, Units_Converter.class);
        startActivity(i);
    }


    /**
     * Same chooser as the menu's share item, but the text leaves out the opening sentence.
     */
    public void share(View v) {

        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, " ");
        sendIntent.putExtra(Intent.EXTRA_TEXT, "This App is awesome for Civil Engineer! You should try it!" + " Install: https://play.google.com/store/apps/details?id=evrinor.bricksandconcrete");
        sendIntent.setType("text/plain");
        startActivity(Intent.createChooser(sendIntent, "share using"));
    }

    public void rate(View view) {

        // Unlike the prompt in onCreate, this dialog has no session threshold and sets colours and
        // a store URL.
        new RatingDialog.Builder(this)
                .title("Do you Like this App? Please support us by rating this app. Thank you!  Rate our App :")

                .titleTextColor(R.color.black)
                .positiveButtonText("later")
                .positiveButtonTextColor(R.color.colorAccent23)

                .playstoreUrl("https://play.google.com/store/apps/details?id=evrinor.bricksandconcrete")// this is the optional Url for navigating the user to your playstore-app
                .onRatingBarFormSumbit(new RatingDialog.Builder.RatingDialogFormListener() {
                    @Override
                    public void onFormSubmitted(String feedback) {

                    }
                }).build().show()
        ;


    }

    public void pro(View v){

                // Setting the layout again replaces the earlier views, so the listeners below are
                // attached to fresh buttons on every call.
                myDialog.setContentView(R.layout.pro);
                Button dismiss=myDialog.findViewById(R.id.no);
                Button yes =myDialog.findViewById(R.id.yes);


                dismiss.setOnClickListener(new View.OnClickListener() {
                    @Override

                    public void onClick(View v) {
                        myDialog.dismiss();

                    }
                });

                // The dialog stays open while the store page is launched; only the no button calls
                // dismiss.
                yes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        openProStorePage(Builder_Calculator.this);

                    }

                });


                // A transparent window draws no default background behind the pro layout.
                myDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                myDialog.show();


    }


    /** Asks for the pro app's store page; PRO_Version's yes does the same. */
    static void openProStorePage(Activity activity) {
        // Tries the Play Store app's market URI first. A device with nothing to handle it throws
        // ActivityNotFoundException, and the catch opens an http store page URL built from this
        // app's package name instead.
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=evrinor.builder_calculator_pro")));
        } catch (ActivityNotFoundException anfe) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName())));
        }
    }


}
