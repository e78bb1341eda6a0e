/*
 * Robolectric tests that type a value, pick the from and to units by spinner position, click
 * btnSubmit and read OutputTextView. One more test checks that a lone "." gives empty output and a
 * toast on all four converters.
 */
package evrinor.bricksandconcrete;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Unit converters: btnSubmit, bound by android:onClick in each layout, converts between the picked units. */
@RunWith(RobolectricTestRunner.class)
public class ConvertersTest {

    /**
     * The positions index each layout's unit list, so reordering those lists changes which units
     * these tests convert between.
     */
    private static String convert(Class<? extends Activity> screen, String input, int from, int to) {
        Activity a = Robolectric.buildActivity(screen).setup().get();
        Form.type(a, R.id.InputEditText, input);
        Form.pick(a, R.id.spinner1, from);
        Form.pick(a, R.id.spinner2, to);
        a.findViewById(R.id.btnSubmit).performClick();
        return Form.shown(a, R.id.OutputTextView);
    }

    @Test
    public void distanceConvertsMileToKilometer() {
        // The expected text is printed from a float, so only about seven significant digits
        // appear.
        assertEquals("1.6093472", convert(Distance.class, "1", 12, 10));
    }

    @Test
    public void volumeConvertsCubicYardToCubicFoot() {
        // Worked through: 2 cubic yards × 27 = 54 cubic feet.
        assertEquals("54.0", convert(Volume.class, "2", 6, 1));
    }

    @Test
    public void areaConvertsSquareFootToSquareYard() {
        // Worked through: 100 square feet ÷ 9 is 11.111112 at float precision.
        assertEquals("11.111112", convert(Area.class, "100", 1, 11));
    }

    @Test
    public void weightConvertsPoundToGram() {
        assertEquals("453.59238", convert(Weight.class, "1", 13, 2));
    }

    @Test
    public void convertersRejectInputThatIsNotANumber() {
        for (Class<? extends Activity> screen : List.of(Distance.class, Volume.class, Area.class, Weight.class)) {
            ShadowToast.reset();
            assertEquals("", convert(screen, ".", 1, 2));
            assertEquals("Please enter some details", ShadowToast.getTextOfLatestToast());
        }
    }
}
