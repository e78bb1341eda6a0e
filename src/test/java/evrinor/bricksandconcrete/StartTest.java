/*
 * Robolectric tests that start the app as a launcher would. launch asks the package manager for
 * the launch intent, loads its component class by name and sets it up with that intent. One test
 * gathers every text depth-first, prints it and pins the start class and button labels. The other
 * launches twice and expects the rating dialog only on the second launch.
 */
package evrinor.bricksandconcrete;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Starts the app as its launcher does; the README's start command runs this test and shows what it prints. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private static Activity launch() throws ClassNotFoundException {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("evrinor.bricksandconcrete");
        // getLaunchIntentForPackage returns null when no launcher activity exists, and asSubclass
        // throws if the named class is not an Activity.
        Class<? extends Activity> launcher =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(launcher, intent).setup().get();
    }

    /**
     * Pre-order walk, so texts come in layout order, each parent before its children; buttons are
     * included because they extend TextView.
     */
    private static void collectTexts(View view, List<String> texts) {
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    @Test
    public void launcherShowsTheStartScreenButtons() throws Exception {
        Activity start = launch();
        List<String> texts = new ArrayList<>();
        collectTexts(start.findViewById(android.R.id.content), texts);
        System.out.println(start.getClass().getSimpleName() + " shows: " + String.join(" | ", texts));
        assertEquals(Builder_Calculator.class, start.getClass());
        // The list follows layout order, so moving or relabelling a button changes this
        // expectation.
        assertEquals(List.of("Foundation", "Concrete", "Brick and block walls", "Steel weight", "Unit converters",
                "Share", "Rate", "Pro version"), texts);
    }

    @Test
    public void ratingPromptShowsAtTheSecondStartOnly() throws Exception {
        // Both launches run within one test, so any start count the app stores carries over to the
        // second launch; Robolectric resets app state between tests.
        launch();
        assertNull(ShadowDialog.getLatestDialog());
        launch();
        assertNotNull(ShadowDialog.getLatestDialog());
    }
}
