/*
 * Robolectric tests that fill each steel calculator's fields, pick unit spinners, click btn and
 * compare the kg, ton and cost texts. Other tests check that an empty or non-numeric field gives a
 * toast and empty outputs, and that back finishes the round-pipe screen.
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

/** Steel-weight calculators: each computes weight and cost from its fields and unit spinners. */
@RunWith(RobolectricTestRunner.class)
public class SteelCalculatorsTest {

    /**
     * The ton figure is kg ÷ 1000 rounded to three places, for example 105.873 kg gives 0.106 ton.
     */
    private static void assertFigures(Activity a, String kg, String ton, String cost) {
        assertEquals("Total Weight in kg : " + kg + " kg", Form.shown(a, R.id.steel_weight_kg).trim());
        assertEquals("Total Weight in ton : " + ton + " ton", Form.shown(a, R.id.steel_weight_ton).trim());
        assertEquals("Total Cost : " + cost + " amount", Form.shown(a, R.id.steel_cost).trim());
    }

    @Test
    public void reinforcementComputesWeightAndCost() {
        Activity a = Form.open(Reinforcement_Steel_Calculator.class,
                new int[] {R.id.lengthw, R.id.heightw, R.id.thickw, R.id.price},
                "1.2", "1200", "10", "70");
        Form.pick(a, R.id.spinnerwl, 1);
        Form.pick(a, R.id.spinnerwh, 3);
        Form.pick(a, R.id.spinnerprice, 2);
        a.findViewById(R.id.btn).performClick();
        // Cost 7.411 is 105.873 × 70 ÷ 1000, so price position 2 reads the price as per ton.
        assertFigures(a, "105.873", "0.106", "7.411");
    }

    @Test
    public void squareComputesWeightAndCost() {
        Activity a = Form.open(Square_Steel_Calculator.class,
                new int[] {R.id.lengthw, R.id.heightw, R.id.length, R.id.thickw, R.id.price},
                "2", "50", "12", "3", "1.5");
        Form.pick(a, R.id.spinnerwl, 2);
        Form.pick(a, R.id.spinnerlength, 1);
        Form.pick(a, R.id.spinnerprice, 1);
        a.findViewById(R.id.btn).performClick();
        // Cost 718.904 is 217.393 × 1.5 × 2.20462, so price position 1 reads the price as per
        // pound.
        assertFigures(a, "217.393", "0.217", "718.904");
    }

    @Test
    public void roundPipeComputesWeightAndCost() {
        Activity a = Form.open(Round_Pipe_Steel_Calculator.class,
                new int[] {R.id.lengthw, R.id.heightw, R.id.length, R.id.thickw, R.id.price},
                "10", "5", "200", "2", "60");
        Form.pick(a, R.id.spinnerwl, 1);
        Form.pick(a, R.id.spinnerlength, 3);
        a.findViewById(R.id.btn).performClick();
        // The price spinner is left at position 0, and 2940.528 ÷ 49.009 = 60, so position 0 is
        // price per kg.
        assertFigures(a, "49.009", "0.049", "2940.528");
    }

    @Test
    public void cornerComputesWeightAndCost() {
        Activity a = Form.open(Corner_Steel_Calculator.class,
                new int[] {R.id.lengthw, R.id.heightw, R.id.thick, R.id.l, R.id.thickw, R.id.price},
                "50", "5", "5", "6", "1", "2");
        Form.pick(a, R.id.spinnerwh, 1);
        Form.pick(a, R.id.spinnerprice, 1);
        a.findViewById(R.id.btn).performClick();
        // Again per pound: 23.4 × 2 × 2.20462 ≈ 103.176.
        assertFigures(a, "23.4", "0.023", "103.176");
    }

    @Test
    public void emptyFieldShowsToastAndNoFigures() {
        // The price field is the only one left empty.
        Activity a = Form.open(Square_Steel_Calculator.class,
                new int[] {R.id.lengthw, R.id.heightw, R.id.length, R.id.thickw},
                "2", "50", "12", "3");
        a.findViewById(R.id.btn).performClick();
        assertEquals("Please enter some details", ShadowToast.getTextOfLatestToast());
        // Neither weight nor cost may be written once the check fails.
        assertEquals("", Form.shown(a, R.id.steel_weight_kg));
        assertEquals("", Form.shown(a, R.id.steel_cost));
    }

    @Test
    public void nonNumberShowsToastAndNoFiguresOnEveryScreen() {
        int[] pipe = {R.id.lengthw, R.id.heightw, R.id.length, R.id.thickw, R.id.price};
        // Each screen gets one field holding a lone "." or "-", while its other fields are valid.
        Activity[] screens = {
                Form.open(Reinforcement_Steel_Calculator.class,
                        new int[] {R.id.lengthw, R.id.heightw, R.id.thickw, R.id.price}, "12", ".", "1", "70"),
                Form.open(Square_Steel_Calculator.class, pipe, "2", "50", "-", "3", "1.5"),
                Form.open(Round_Pipe_Steel_Calculator.class, pipe, ".", "5", "200", "2", "60"),
                Form.open(Corner_Steel_Calculator.class,
                        new int[] {R.id.lengthw, R.id.heightw, R.id.thick, R.id.l, R.id.thickw, R.id.price},
                        "50", "5", "5", "6", "1", ".")};
        for (Activity a : screens) {
            ShadowToast.reset();
            a.findViewById(R.id.btn).performClick();
            assertEquals("Please enter some details", ShadowToast.getTextOfLatestToast());
            assertEquals("", Form.shown(a, R.id.steel_weight_kg));
        }
    }

    @Test
    public void backClosesRoundPipeWithoutInterstitial() {
        Activity a = Robolectric.buildActivity(Round_Pipe_Steel_Calculator.class).setup().get();
        // Back must finish the screen straight away, with nothing shown first.
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }
}
