/*
 * Robolectric tests for the concrete and strip-foundation calculators. Each test opens a screen,
 * types its dimensions plus one shared mix, picks unit spinners, clicks btn and compares eight
 * trimmed result texts. Other tests check that an empty or non-numeric field leaves every result
 * blank and shows a toast, and that back finishes two of the screens.
 */
package evrinor.bricksandconcrete;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Concrete and strip-foundation calculators: figures from their real layouts, empty-field toast and back. */
@RunWith(RobolectricTestRunner.class)
public class ConcreteCalculatorsTest {

    /**
     * open types these ids in order, so the i-th string argument goes into the i-th id: STRIP
     * takes five values and BOX takes four.
     */
    private static final int[] STRIP = {R.id.l, R.id.w, R.id.h, R.id.st, R.id.nos};
    private static final int[] BOX = {R.id.l, R.id.w, R.id.h, R.id.nos};

    /**
     * After the dimensions, every screen gets the same mix: ratio 1:2:4, dry factor 1.54, 50 in kg
     * and 400 in t. The cost lines come out as bags × 400, for example 36.96 × 400 = 14784.
     */
    private static <T extends Activity> T open(Class<T> screen, int[] ids, String... values) {
        T a = screen.cast(Form.open(screen, ids, values));
        Form.type(a, R.id.roc, "1");
        Form.type(a, R.id.ros, "2");
        Form.type(a, R.id.roagg, "4");
        Form.type(a, R.id.dry, "1.54");
        Form.type(a, R.id.kg, "50");
        Form.type(a, R.id.t, "400");
        return a;
    }

    /**
     * The eight outputs are compared in this fixed order: volume in m3 and cft, bags, bag cost,
     * sand in m3 and cft, aggregate in m3 and cft. Each text is trimmed, so surrounding spaces do
     * not matter.
     */
    private static void assertShown(Activity a, String... texts) {
        int[] ids = {R.id.vm, R.id.vf, R.id.cbagm, R.id.cbagcostm, R.id.sandm, R.id.sandf, R.id.aggm, R.id.aggf};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(texts[i], Form.shown(a, ids[i]).trim());
        }
    }

    @Test
    public void stripFoundationWithDepthInCm() {
        Strip_Foundation a = open(Strip_Foundation.class, STRIP, "10", "6", "50", "0.45", "2");
        // Checks that the form's scroll container was laid out with a real height and not
        // collapsed to zero.
        assertTrue(a.findViewById(R.id.scroll).getHeight() > 0);
        // Spinner position 4 is taken as centimetres, so the height of 50 becomes 0.5 m.
        Form.pick(a, R.id.spinnerh, 4);
        a.findViewById(R.id.btn).performClick();
        assertShown(a, "Total Volume : 13.59 m3", "( 479.926 Cft )", "Cement Bags : 83.714 Bags",
                "Cement bags Cost : 33485.762 amount", "Sand : 5.98 m3", "( 211.168 Cft )",
                "Aggregate : 11.959 m3", "( 422.335 Cft )");
    }

    @Test
    public void stripFoundationTwoWithStripWidthInMm() {
        Strip_Foundation_Two a = open(Strip_Foundation_Two.class, STRIP, "10", "6", "0.5", "450", "2");
        // Position 1 is taken as millimetres, so 450 becomes the same 0.45 m that the other
        // screens get typed directly.
        Form.pick(a, R.id.spinnerst, 1);
        a.findViewById(R.id.btn).performClick();
        assertShown(a, "Total Volume : 15.885 m3", "( 560.973 Cft )", "Cement Bags : 97.852 Bags",
                "Cement bags Cost : 39140.641 amount", "Sand : 6.989 m3", "( 246.828 Cft )",
                "Aggregate : 13.979 m3", "( 493.657 Cft )");
    }

    @Test
    public void stripFoundationThreeWithLengthInFeetAndExtraInCm() {
        Strip_Foundation_three a = open(Strip_Foundation_three.class,
                new int[] {R.id.l, R.id.w, R.id.h, R.id.st, R.id.d, R.id.nos}, "30", "6", "0.5", "0.45", "200", "2");
        // Length in feet at position 1 turns 30 into 9.144 m, and position 4 on spinnerd reads 200
        // as centimetres.
        Form.pick(a, R.id.spinnerl, 1);
        Form.pick(a, R.id.spinnerd, 4);
        a.findViewById(R.id.btn).performClick();
        assertShown(a, "Total Volume : 16.015 m3", "( 565.55 Cft )", "Cement Bags : 98.65 Bags",
                "Cement bags Cost : 39459.969 amount", "Sand : 7.046 m3", "( 248.842 Cft )",
                "Aggregate : 14.093 m3", "( 497.684 Cft )");
    }

    @Test
    public void stripFoundationFourWithStripWidthInMm() {
        Strip_Foundation_Four a = open(Strip_Foundation_Four.class, STRIP, "10", "6", "0.5", "450", "2");
        Form.pick(a, R.id.spinnerst, 1);
        a.findViewById(R.id.btn).performClick();
        // This screen words its results differently, ends them with full stops and puts no unit
        // word on the cost line.
        assertShown(a, "Total Volume : 19.777 m3.", "( 698.436 Cft )", "Total Cement : 121.829 bags.",
                "Total Cement Cost : 48731.754", "Total Sand : 8.702 m3.", "( 307.312 Cft )",
                "Total Aggregate : 17.404 m3.", "( 614.623 Cft )");
    }

    @Test
    public void slabWithThicknessInCm() {
        Slab_Concrete_Calculator a = open(Slab_Concrete_Calculator.class, BOX, "5", "4", "15", "2");
        Form.pick(a, R.id.spinnerh, 4);
        a.findViewById(R.id.btn).performClick();
        // Worked through: 5 × 4 × 0.15 m × 2 = 6 m3, and 6 × 1.54 = 9.24 dry. Split over 1 + 2 + 4
        // = 7 parts, that gives 1.32 cement, 2.64 sand and 5.28 aggregate. 6 m3 × 35.3147 gives
        // 211.888 cft.
        assertShown(a, "Total Volume : 6 m3", "( 211.888 Cft )", "Cement Bags : 36.96 Bags",
                "Cement bags Cost : 14784.001 amount", "Sand : 2.64 m3", "( 93.231 Cft )",
                "Aggregate : 5.28 m3", "( 186.461 Cft )");
    }

    @Test
    public void columnWithHeightInFeet() {
        Column_Concrete_Calculator a = open(Column_Concrete_Calculator.class, BOX, "0.3", "0.3", "10", "4");
        Form.pick(a, R.id.spinnerh, 2);
        a.findViewById(R.id.btn).performClick();
        // Worked through: 0.3 × 0.3 × 3.048 m (10 ft) × 4 = 1.097 m3. This screen writes cft in
        // lower case.
        assertShown(a, "Total Volume : 1.097 m3", "( 38.75 cft )", "Cement Bags : 6.759 Bags",
                "Cement bags Cost : 2703.698 amount", "Sand : 0.483 m3", "( 17.05 cft )",
                "Aggregate : 0.966 m3", "( 34.1 cft )");
    }

    @Test
    public void roundColumnWithDiameterInMmAndHeightInFeet() {
        Round_Column_Concrete a = open(Round_Column_Concrete.class,
                new int[] {R.id.l, R.id.w, R.id.nos}, "300", "10", "4");
        Form.pick(a, R.id.spinnerl, 1);
        Form.pick(a, R.id.spinnerw, 1);
        a.findViewById(R.id.btn).performClick();
        // Worked through: π × 0.15² × 3.048 × 4 ≈ 0.862 m3, with the 300 mm diameter giving a 0.15
        // m radius.
        assertShown(a, "Total Volume : 0.862 m3", "( 30.434 cft )", "Cement Bags : 5.309 Bags",
                "Cement bags Cost : 2123.478 amount", "Sand : 0.379 m3", "( 13.391 cft )",
                "Aggregate : 0.758 m3", "( 26.782 cft )");
    }

    @Test
    public void emptyFieldShowsToastAndNoFigures() {
        // STRIP fills only five of this screen's six fields, so the field with id d stays empty.
        Strip_Foundation_three a = open(Strip_Foundation_three.class, STRIP, "10", "6", "0.5", "0.45", "2");
        a.findViewById(R.id.btn).performClick();
        assertEquals("Please enter some details", ShadowToast.getTextOfLatestToast());
        // All eight outputs must stay empty, so the calculation has to stop before it writes any
        // result.
        assertShown(a, "", "", "", "", "", "", "", "");
    }

    @Test
    public void nonNumberShowsToastAndNoFiguresOnEveryScreen() {
        // Each screen gets exactly one field holding a lone "." or "-", which does not parse as a
        // number; every other field is valid.
        Activity[] screens = {
                open(Strip_Foundation.class, STRIP, "10", "6", "0.5", "0.45", "."),
                open(Strip_Foundation_Two.class, STRIP, "10", "6", "0.5", "-", "2"),
                open(Strip_Foundation_three.class,
                        new int[] {R.id.l, R.id.w, R.id.h, R.id.st, R.id.d, R.id.nos},
                        "10", "6", "0.5", "0.45", ".", "2"),
                open(Strip_Foundation_Four.class, STRIP, ".", "6", "0.5", "0.45", "2"),
                open(Slab_Concrete_Calculator.class, BOX, "5", "4", ".", "2"),
                open(Column_Concrete_Calculator.class, BOX, "0.3", "-", "3", "4"),
                open(Round_Column_Concrete.class, new int[] {R.id.l, R.id.w, R.id.nos}, "0.3", "3", ".")};
        for (Activity a : screens) {
            // Clears the toast history so the toast checked here comes from this screen and not
            // the previous one.
            ShadowToast.reset();
            a.findViewById(R.id.btn).performClick();
            assertEquals("Please enter some details", ShadowToast.getTextOfLatestToast());
            assertShown(a, "", "", "", "", "", "", "", "");
        }
    }

    @Test
    public void backClosesColumnAndStripTwoWithoutInterstitial() {
        // isFinishing right after onBackPressed shows that back closes the screen at once, with
        // nothing shown first.
        Activity column = Robolectric.buildActivity(Column_Concrete_Calculator.class).setup().get();
        column.onBackPressed();
        assertTrue(column.isFinishing());
        Activity strip = Robolectric.buildActivity(Strip_Foundation_Two.class).setup().get();
        strip.onBackPressed();
        assertTrue(strip.isFinishing());
    }
}
