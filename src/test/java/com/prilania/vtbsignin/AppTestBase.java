/*
 * Shared Robolectric plumbing for the UI tests. It launches the app and builds the activities the
 * app asked to start. It also pumps the main looper and finds, clicks and types into views in an
 * activity or below a view. Activities are built by hand from recorded intents, so a test step
 * that starts one must be followed by next(). Helpers that change the UI call idle(), so posted
 * work has run before the next assertion.
 */
package com.prilania.vtbsignin;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Starts the app as the launcher does, on a phone's screen and the host's date. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public abstract class AppTestBase {

    /**
     * Controller of the last launched main activity, kept so tests can drive its lifecycle, for
     * example pause().resume().
     */
    protected ActivityController<? extends Activity> main;

    protected Activity launch() throws Exception {
        // Set before the activity is created, so it starts under this time.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        // The package manager's launcher intent selects whichever activity the manifest marks as
        // the launcher.
        main = start(RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()));
        return main.get();
    }

    protected static Activity next(Activity from) throws Exception {
        // Each call takes one recorded intent. If nothing was started, the intent is null and
        // start() throws NullPointerException.
        return start(shadowOf(from).getNextStartedActivity()).get();
    }

    private static ActivityController<? extends Activity> start(Intent intent) throws Exception {
        // Loads the class named in the intent's component and runs setup(), which takes the
        // activity through create, start and resume with the intent attached.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
        idle();
        return controller;
    }

    /** Runs the main thread's work, and what other threads hand it, until condition holds. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 300 rounds of a 10 ms real sleep plus a 20 ms idle: about 3 seconds of wall time
        // for background threads and 6 simulated seconds for the looper. The assert after the loop
        // fails the test if the condition never held.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    protected static void idle() {
        // Moves the paused main looper's clock on by 20 ms and runs everything that is due by
        // then, delayed posts included.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    protected static void click(Object in, int id) {
        view(in, id).performClick();
        idle();
    }

    /** The view id in an activity or below a view. */
    protected static View view(Object in, int id) {
        // For an Activity it searches the window's decor view; anything else must be a View, or
        // the cast throws ClassCastException.
        return (in instanceof Activity ? ((Activity) in).getWindow().getDecorView() : (View) in).findViewById(id);
    }

    protected static String text(Object in, int id) {
        return ((TextView) view(in, id)).getText().toString();
    }

    protected static void type(Object in, int id, String text) {
        ((TextView) view(in, id)).setText(text);
    }

    /** The page of tab 0 to 3. */
    protected static View tab(Activity activity, int index) {
        // Relies on the FragmentManager listing the tab fragments in page order. A tab whose
        // fragment does not exist yet gives IndexOutOfBoundsException.
        return ((FragmentActivity) activity).getSupportFragmentManager().getFragments().get(index).getView();
    }
}
