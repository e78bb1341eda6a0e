/*
 * Static helpers for tests: open builds and sets up an activity, then fill types each text into
 * the view with the matching id. pick selects a spinner position and shown reads a view's text, so
 * tests act as a user would.
 */
package evrinor.bricksandconcrete;

import android.app.Activity;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.robolectric.Robolectric;

/** Test helper: fills a screen's fields and reads what it shows, as a user would. */
final class Form {
    private Form() {
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * texts needs at least as many entries as ids or this throws an index error; any extra texts
     * are ignored.
     */
    static void fill(Activity activity, int[] ids, String... texts) {
        for (int i = 0; i < ids.length; i++) {
            type(activity, ids[i], texts[i]);
        }
    }

    static Activity open(Class<? extends Activity> screen, int[] ids, String... texts) {
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        fill(activity, ids, texts);
        return activity;
    }

    static void pick(Activity activity, int spinnerId, int position) {
        ((Spinner) activity.findViewById(spinnerId)).setSelection(position);
    }

    /**
     * The cast to TextView also accepts EditText and Button, since both extend it.
     */
    static String shown(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
