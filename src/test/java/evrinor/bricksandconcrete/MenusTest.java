/*
 * Robolectric tests that click views and check the next intent the shadow recorded. They cover the
 * start screen's five buttons, each menu's list children in order, the share chooser, the rating
 * dialog titles, the pro dialog and the options menu items. The last test registers a fake browser
 * for the web store URL and turns on activity checking, so PRO_Version's yes has to fall back to
 * that web page.
 */
package evrinor.bricksandconcrete;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The start screen, the five menus, the options menu and PRO_Version, each opening what it names. */
@RunWith(RobolectricTestRunner.class)
public class MenusTest {
    /**
     * The data expected from the start screen's pro dialog when no activity checking is on.
     */
    private static final String MARKET = "market://details?id=evrinor.builder_calculator_pro";

    private static <T extends Activity> T start(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /**
     * getNextStartedActivity takes the next recorded intent off the queue, so each click must be
     * followed by exactly one read to keep later checks aligned.
     */
    private static void assertOpens(Activity from, int viewId, Class<?> screen) {
        from.findViewById(viewId).performClick();
        assertEquals(screen.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Assumes the content root's first child is the list and that each of its children opens one
     * screen; the child count must equal screens.length.
     */
    private static void assertOpensInOrder(Activity menu, Class<?>... screens) {
        ViewGroup content = (ViewGroup) menu.findViewById(android.R.id.content);
        ViewGroup list = (ViewGroup) content.getChildAt(0);
        assertEquals(screens.length, list.getChildCount());
        for (int i = 0; i < screens.length; i++) {
            list.getChildAt(i).performClick();
            assertEquals(screens[i].getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /**
     * Share starts a chooser that wraps an ACTION_SEND intent, which is taken from EXTRA_INTENT
     * and checked for its type and text.
     */
    private static void assertSharesText(Activity from, String text) {
        Intent chooser = shadowOf(from).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(text, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    /**
     * Reads the title through the rating library's own view id; the latest dialog must be the one
     * just shown.
     */
    private static String ratingTitle() {
        Dialog rating = ShadowDialog.getLatestDialog();
        assertTrue(rating.isShowing());
        return ((TextView) rating.findViewById(com.codemybrainsout.ratingdialog.R.id.dialog_rating_title))
                .getText().toString();
    }

    @Test
    public void startScreenButtonsOpenTheirScreens() {
        Builder_Calculator start = start(Builder_Calculator.class);
        assertOpens(start, R.id.foundation, Foundation_Concrete_Calculator.class);
        assertOpens(start, R.id.concrete, Mix_Concrete_Calculator.class);
        assertOpens(start, R.id.wall, Brick_Blocks_Wall_Calculator.class);
        assertOpens(start, R.id.steel_calculator, Steel_Weight_Calculator.class);
        assertOpens(start, R.id.units, Units_Converter.class);
    }

    @Test
    public void menuEntriesOpenTheirScreens() {
        assertOpensInOrder(start(Foundation_Concrete_Calculator.class), Strip_Foundation.class,
                Strip_Foundation_Two.class, Strip_Foundation_three.class, Strip_Foundation_Four.class, Compass.class);
        assertOpensInOrder(start(Brick_Blocks_Wall_Calculator.class), Bricks_walls_Calculator.class,
                Blocks_Wall_Calculator.class, Bricks_Blocks_Volume_Quantity.class, Bricks_Circular_wall.class,
                Plaster_Calculator.class, Tiles_Calculator.class);
        assertOpensInOrder(start(Steel_Weight_Calculator.class), Reinforcement_Steel_Calculator.class,
                Square_Steel_Calculator.class, Round_Pipe_Steel_Calculator.class, Corner_Steel_Calculator.class);
        assertOpensInOrder(start(Mix_Concrete_Calculator.class), Slab_Concrete_Calculator.class,
                Column_Concrete_Calculator.class, Round_Column_Concrete.class, PRO_Version.class);
        // Units_Converter is checked twice: once for its list order, and once that the view with
        // id bricks_wall holds the Distance label as its first child.
        Units_Converter units = start(Units_Converter.class);
        assertOpensInOrder(units, Distance.class, Volume.class, Area.class, Weight.class);
        assertEquals("Distance", ((TextView) ((ViewGroup) units.findViewById(R.id.bricks_wall))
                .getChildAt(0)).getText().toString());
    }

    @Test
    public void shareAndRateButtons() {
        Builder_Calculator start = start(Builder_Calculator.class);
        start.findViewById(R.id.share).performClick();
        assertSharesText(start, "This App is awesome for Civil Engineer! You should try it!"
                + " Install: https://play.google.com/store/apps/details?id=evrinor.bricksandconcrete");
        // The start screen and the options menu show different rating titles, so each text is
        // pinned separately.
        start.findViewById(R.id.rate).performClick();
        assertEquals("Do you Like this App? Please support us by rating this app. Thank you!  Rate our App :",
                ratingTitle());
    }

    @Test
    public void proDialogYesAsksForTheStorePageAndNoDismisses() {
        Builder_Calculator start = start(Builder_Calculator.class);
        start.findViewById(R.id.pro).performClick();
        // The pro dialog is found as the latest dialog: yes must start an intent carrying the
        // market URI, and no must dismiss the dialog.
        Dialog pro = ShadowDialog.getLatestDialog();
        pro.findViewById(R.id.yes).performClick();
        assertEquals(Uri.parse(MARKET), shadowOf(start).getNextStartedActivity().getData());
        pro.findViewById(R.id.no).performClick();
        assertFalse(pro.isShowing());
    }

    @Test
    public void optionsMenuItems() {
        Distance screen = start(Distance.class);
        // clickMenuItem runs the screen's options-item handling: settings opens Privacy_policy,
        // pro opens PRO_Version, rate shows a dialog and share sends a chooser.
        shadowOf(screen).clickMenuItem(R.id.action_settings);
        assertEquals(Privacy_policy.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        shadowOf(screen).clickMenuItem(R.id.pro);
        assertEquals(PRO_Version.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        shadowOf(screen).clickMenuItem(R.id.rate);
        assertEquals("If you enjoy using this app, would you mind taking a moment to rate it?", ratingTitle());
        shadowOf(screen).clickMenuItem(R.id.share);
        assertSharesText(screen, "I am using Builder Calculator. This App is awesome for Civil Engineer! You should"
                + " try it! Install: https://play.google.com/store/apps/details?id=evrinor.bricksandconcrete");
    }

    @Test
    public void proVersionYesFallsBackToTheWebPageAndNoCloses() {
        Intent web = new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://play.google.com/store/apps/details?id=evrinor.bricksandconcrete"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // With checkActivities on, Robolectric throws ActivityNotFoundException for any intent
        // that no registered activity resolves. The market URI therefore fails, and the test
        // expects the web URL to be the intent that is started.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(web, browser);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        PRO_Version pro = start(PRO_Version.class);
        pro.findViewById(R.id.yes).performClick();
        assertEquals(web.getData(), shadowOf(pro).getNextStartedActivity().getData());
        pro.findViewById(R.id.no).performClick();
        // isFinishing is checked because finish() marks the activity without destroying it at
        // once.
        assertTrue(pro.isFinishing());
    }
}
