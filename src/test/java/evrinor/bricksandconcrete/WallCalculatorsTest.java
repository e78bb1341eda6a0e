/*
 * Robolectric tests that fill each wall, volume, plaster and tile calculator screen, pick units on
 * its spinners, click the calculate button and compare the shown text. Each text value passed to
 * Form.open lines up by position with the view id at the same place in the id array. Picking a
 * spinner entry other than index 0 changes that field's unit. Each expected figure is checked
 * against a metric result worked by hand.
 */
package evrinor.bricksandconcrete;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Brick, block, circular-wall, plaster and tiles calculators through their real layouts. */
@RunWith(RobolectricTestRunner.class)
public class WallCalculatorsTest {

    /**
     * Volume, count and cost are read from the views with ids steel_weight_kg, steel_weight_ton
     * and steel_cost. Trimming means padding around the text does not break the comparison.
     */
    private static void assertShown(Activity a, String volume, String count, String cost) {
        assertEquals(volume, Form.shown(a, R.id.steel_weight_kg).trim());
        assertEquals(count, Form.shown(a, R.id.steel_weight_ton).trim());
        assertEquals(cost, Form.shown(a, R.id.steel_cost).trim());
    }

    /**
     * The order is wall length, height and thickness, then brick length, width and thickness, then
     * the subtracted area and the unit price.
     */
    private static final int[] WALL = {R.id.lengthw, R.id.heightw, R.id.thickw, R.id.lengthb, R.id.widthb,
            R.id.thickb, R.id.subtract, R.id.price};

    @Test
    public void bricksWallConvertsFeetCmAndSqFt() {
        // 32.8084 ft is 10 m and 20 cm is 0.2 m, so the wall is 10 × 3 × 0.2 = 6 m3. At 0.002 m3
        // per brick that is 3000, less 100 for the 1 m2 (10.76391 sq ft) subtracted at 0.2 m
        // thick, giving 2900. At 5 each that costs 14500.
        Activity a = Form.open(Bricks_walls_Calculator.class,
                WALL, "32.8084", "3", "20", "200", "100", "100", "10.76391", "5");
        Form.pick(a, R.id.spinnerwl, 1);
        Form.pick(a, R.id.spinnerwt, 1);
        Form.pick(a, R.id.spinnersub, 1);
        a.findViewById(R.id.btn).performClick();
        assertShown(a, "Total Wall Volume : 6 m3", "Total Required bricks : 2900 Bricks", "Total Cost : 14500 amount");
        pickResultUnits(a);
        assertShown(a, "Total Wall Volume : 6 m3", "Total Required bricks : 2900 Bricks", "Total Cost : 14500 amount");
    }

    @Test
    public void blocksWallConvertsFeetInchAndCm() {
        // 7.874016 in is 0.2 m, so the wall is again 6 m3. Each block is 0.4 × 0.2 × 0.2 = 0.016
        // m3, giving 375 blocks less 12.5 for the subtracted area, so 362.5. Costs are expected
        // without rounding a block count.
        Activity a = Form.open(Blocks_Wall_Calculator.class,
                WALL, "32.8084", "3", "7.874016", "40", "200", "200", "1", "5");
        Form.pick(a, R.id.spinnerwl, 1);
        Form.pick(a, R.id.spinnerwt, 2);
        Form.pick(a, R.id.spinnerbl, 1);
        a.findViewById(R.id.btn).performClick();
        assertShown(a, "Total Wall Volume : 6 m3", "Total Required blocks : 362.5 Blocks", "Total Cost : 1812.5 amount");
        pickResultUnits(a);
        assertShown(a, "Total Wall Volume : 6 m3", "Total Required blocks : 362.5 Blocks", "Total Cost : 1812.5 amount");
    }

    @Test
    public void volumeQuantityConvertsCftAndCm() {
        // 353.14667 cft is 10 m3, and 10 cm of brick thickness gives 0.002 m3 per brick, so 5000
        // bricks.
        Activity a = Form.open(Bricks_Blocks_Volume_Quantity.class,
                new int[] {R.id.lengthw, R.id.lengthb, R.id.widthb, R.id.thickb, R.id.price},
                "353.14667", "200", "100", "10", "5");
        Form.pick(a, R.id.spinnerwl, 1);
        Form.pick(a, R.id.spinnerbt, 1);
        a.findViewById(R.id.btn).performClick();
        assertShown(a, "Total Wall Volume : 10 m3", "Total Required blocks/Bricks : 5000 Blocks/Bricks",
                "Total Cost : 25000 amount");
        // Only the volume line changes unit. The count and cost stay the same, and the cubic feet
        // figure shows three decimals.
        Form.pick(a, R.id.spinner9, 1);
        Form.pick(a, R.id.spinner11, 2);
        a.findViewById(R.id.btn).performClick();
        assertShown(a, "Total Wall Volume : 353.147 CFT", "Total Required blocks/Bricks : 5000 Blocks/Bricks",
                "Total Cost : 25000 amount");
    }

    @Test
    public void circularWallConvertsFeetAndInch() {
        Activity a = Form.open(Bricks_Circular_wall.class,
                WALL, "4", "9.84252", "200", "200", "3.937008", "100", "1", "5");
        Form.pick(a, R.id.spinnerwh, 1);
        Form.pick(a, R.id.spinnerbw, 2);
        a.findViewById(R.id.btn).performClick();
        // The cost is 5 times the fractional brick count, 3481.414.
        assertShown(a, "Total Wall Volume : 6.963 m3", "Total Required Bricks : 3481.414 Bricks",
                "Total Cost : 17407.07 amount");
        pickResultUnits(a);
        assertShown(a, "Total Wall Volume : 6.963 m3", "Total Required Bricks : 3481.414 Bricks",
                "Total Cost : 17407.07 amount");
    }

    @Test
    public void plasterConvertsCmThickness() {
        // The area is 10 × 3 = 30 m2. The cost figure equals 400 × 2.56032, a bag count that shows
        // as 2.56, so the cost is worked from the count before rounding.
        Activity a = Form.open(Plaster_Calculator.class,
                new int[] {R.id.roc, R.id.ros, R.id.l, R.id.w, R.id.h, R.id.t, R.id.dry, R.id.kg, R.id.nos},
                "1", "4", "10", "3", "1.2", "400", "1.27", "50", "1");
        Form.pick(a, R.id.spinnerh, 2);
        a.findViewById(R.id.btn).performClick();
        assertEquals("Total Area : 30 Sq.M", Form.shown(a, R.id.vm).trim());
        // The bracketed lines are compared without trimming, so their exact spacing is part of the
        // check.
        assertEquals("( 322.917 Sq.ft )", Form.shown(a, R.id.vf));
        assertEquals("Cement Bags : 2.56 Bags", Form.shown(a, R.id.cbagm).trim());
        assertEquals("Cement bags Cost : 1024.128 amount", Form.shown(a, R.id.cbagcostm).trim());
        assertEquals("Sand : 0.366 m3", Form.shown(a, R.id.sandm).trim());
        assertEquals("( 12.917 Cft )", Form.shown(a, R.id.sandf));
    }

    @Test
    public void tilesConvertFeetCmAndPricePerSqFt() {
        // 13.12336 ft is 4 m, so the area is 12 m2. Tiles of 0.6 × 0.6 m give 33.333, and the
        // expected 36.667 is 10 percent more. The cost is 13.2 m2 in square feet at 2 each.
        Activity a = Form.open(Tiles_Calculator.class,
                new int[] {R.id.lengthw, R.id.heightw, R.id.lengthb, R.id.widthb, R.id.thickb, R.id.nos, R.id.price},
                "13.12336", "3", "60", "600", "10", "1", "2");
        Form.pick(a, R.id.spinnerwl, 1);
        Form.pick(a, R.id.spinnerbl, 1);
        Form.pick(a, R.id.spinnerprice, 1);
        a.findViewById(R.id.btn).performClick();
        assertShown(a, "Total Floor Area : 12 Sq.M", "Total Required Tiles : 36.667 Tiles", "Total Cost : 284.167 amount");
    }

    @Test
    public void emptyFieldShowsToastAndNoFigures() {
        // The price field is left unfilled, so one empty field is enough to block every figure.
        Activity a = Form.open(Bricks_Blocks_Volume_Quantity.class,
                new int[] {R.id.lengthw, R.id.lengthb, R.id.widthb, R.id.thickb}, "10", "200", "100", "100");
        a.findViewById(R.id.btn).performClick();
        assertEquals("Please enter some details", ShadowToast.getTextOfLatestToast());
        assertShown(a, "", "", "");
    }

    @Test
    public void nonNumberShowsToastAndNoFiguresOnEveryScreen() {
        Activity[] screens = {
                Form.open(Bricks_walls_Calculator.class, WALL, "10", "3", "200", "200", "100", "100", "1", "."),
                Form.open(Blocks_Wall_Calculator.class, WALL, "10", "3", "200", "400", "200", "-", "1", "5"),
                Form.open(Bricks_Circular_wall.class, WALL, ".", "3", "200", "200", "100", "100", "1", "5"),
                Form.open(Bricks_Blocks_Volume_Quantity.class,
                        new int[] {R.id.lengthw, R.id.lengthb, R.id.widthb, R.id.thickb, R.id.price},
                        "10", ".", "100", "100", "5"),
                Form.open(Tiles_Calculator.class,
                        new int[] {R.id.lengthw, R.id.heightw, R.id.lengthb, R.id.widthb, R.id.thickb, R.id.nos, R.id.price},
                        "4", "3", "600", "600", "10", "1", ".")};
        for (Activity a : screens) {
            // Clearing the toast record before each click makes sure the latest toast came from
            // this screen.
            ShadowToast.reset();
            a.findViewById(R.id.btn).performClick();
            assertEquals("Please enter some details", ShadowToast.getTextOfLatestToast());
            assertShown(a, "", "", "");
        }
        // On the plaster screen only the area view is checked to be empty.
        Activity plaster = Form.open(Plaster_Calculator.class,
                new int[] {R.id.roc, R.id.ros, R.id.l, R.id.w, R.id.h, R.id.t, R.id.dry, R.id.kg, R.id.nos},
                "1", "4", "10", "3", ".", "400", "1.27", "50", "1");
        ShadowToast.reset();
        plaster.findViewById(R.id.btn).performClick();
        assertEquals("Please enter some details", ShadowToast.getTextOfLatestToast());
        assertEquals("", Form.shown(plaster, R.id.vm));
    }

    /** Moves the units that wall figures pass through off their defaults and calculates again. */
    private static void pickResultUnits(Activity a) {
        Form.pick(a, R.id.spinner9, 1);
        Form.pick(a, R.id.spinner10, 2);
        Form.pick(a, R.id.spinner11, 1);
        a.findViewById(R.id.btn).performClick();
    }

    @Test
    public void upArrowClosesPlaster() {
        Activity a = Robolectric.buildActivity(Plaster_Calculator.class).setup().get();
        // Clicking the home item, which is the toolbar's up arrow, must finish the activity.
        shadowOf(a).clickMenuItem(android.R.id.home);
        assertTrue(a.isFinishing());
    }

    @Test
    public void backClosesVolumeQuantityWithoutInterstitial() {
        // The interstitial in this build reports isLoaded() as false, so back has no ad to show
        // and must finish the activity directly.
        Activity a = Robolectric.buildActivity(Bricks_Blocks_Volume_Quantity.class).setup().get();
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }
}
