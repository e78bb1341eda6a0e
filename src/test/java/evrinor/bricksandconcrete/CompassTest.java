/*
 * Robolectric tests that register a fake orientation sensor before building Compass, feed it one
 * event, then read the heading text and the compass image's rotation animation. They also check
 * that pause removes the listener. A second test opens two layout-only screens and reads the first
 * text of their root layout.
 */
package evrinor.bricksandconcrete;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.ViewGroup;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.SensorEventBuilder;

/** Compass follows the orientation sensor while resumed; the layout-only screens open. */
@RunWith(RobolectricTestRunner.class)
public class CompassTest {

    @Test
    public void headingFollowsTheOrientationSensorWhileResumed() {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.SENSOR_SERVICE);
        ShadowSensorManager shadowSensors = shadowOf(sensors);
        // The sensor is added before setup(), so any sensor lookup the activity makes while it is
        // created and resumed finds it.
        Sensor orientation = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);
        shadowSensors.addSensor(orientation);
        ActivityController<Compass> controller = Robolectric.buildActivity(Compass.class).setup();
        Compass compass = controller.get();
        assertTrue(shadowSensors.hasListener(compass, orientation));

        shadowSensors.sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(orientation).setValues(new float[] {90.4f, 0, 0}).build());
        // An input of 90.4 is expected to show as 90.0, so the heading must be rounded to a whole
        // degree before it is printed as a float.
        assertEquals("Heading: 90.0 degrees",
                ((TextView) compass.findViewById(R.id.tvHeading)).getText().toString());
        assertTrue(compass.findViewById(R.id.imageViewCompass).getAnimation() instanceof RotateAnimation);

        // After pause the manager must hold no listener at all for this activity, for any sensor.
        controller.pause();
        assertFalse(shadowSensors.hasListener(compass));
    }

    private static String shownTitle(Class<? extends Activity> screen) {
        // Reads the first child of the root's first child, so this assumes the layout root is a
        // ViewGroup whose first view is the title TextView.
        ViewGroup content = Robolectric.buildActivity(screen).setup().get().findViewById(android.R.id.content);
        return ((TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0)).getText().toString();
    }

    @Test
    public void layoutOnlyScreensOpen() {
        assertEquals("Concrete mix", shownTitle(Concrete_Mix.class));
        assertEquals("Wall bricks and blocks calculator", shownTitle(Wall_Bricks_Blocks_Calculator.class));
    }
}
