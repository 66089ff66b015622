/*
 * Startup tests: a first launch shows the tone screen's labels and asks for a birth year, while a
 * stored consent shows no dialog. They also check that the application caches one analytics
 * tracker per type, that analytics counts running activities across start and stop, and that only
 * consent modes below 3 create analytics.
 */
package com.privanex.subwoofertest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.Button;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * BUTTONS and LABELS are parallel: the button at index i should show the label at index i.
     */
    private static final int[] BUTTONS = {R.id.button1, R.id.button2, R.id.button3, R.id.button4, R.id.button5,
            R.id.button6, R.id.button7, R.id.button8, R.id.button9};
    private static final String[] LABELS = {"Play", "Stop", "Start test", "Kick 1", "Kick 2", "Kick 3", "Bass 1",
            "Bass 2", "Bass 3"};

    @Test
    public void firstStartShowsToneScreenAndAsksBirthYear() {
        MainActivity activity = Screens.launch(0);

        assertTrue(activity.getApplication() instanceof MyApplication);
        // The initial text is on one line, unlike the two-decimal "\nHz" form shown after a
        // change.
        assertEquals("150 Hz", activity.frequencyText.getText().toString());
        for (int i = 0; i < BUTTONS.length; i++) {
            Button button = activity.findViewById(BUTTONS[i]);
            assertEquals(LABELS[i], button.getText().toString());
        }
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.when_were_you_born),
                shadowOf(dialog).getTitle().toString());
    }

    @Test
    public void recordedConsentAsksNothing() {
        Screens.launch(1);

        // No dialog of any kind has been shown.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void analyticsTrackerFromSettingsReportsStartAndStop() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MyApplication application = (MyApplication) controller.get().getApplication();
        Tracker tracker = application.getTracker(TrackerType.APP_TRACKER);
        // The tracking-id parameter equals the value the tracker is configured with.
        assertEquals("UA-XXXXXXXX-X", tracker.get("&tid"));
        // Asking for the same type returns the cached tracker, and another type gets a different
        // one.
        assertSame(tracker, application.getTracker(TrackerType.APP_TRACKER));
        assertNotSame(tracker, application.getTracker(TrackerType.ECOMMERCE_TRACKER));

        GoogleAnalytics analytics = GoogleAnalytics.getInstance(application);
        // The running-activity count is 1 after setup and 0 after stop, and stop also clears the
        // activity's analytics field.
        assertEquals(1, (int) ReflectionHelpers.getField(analytics, "runningActivities"));
        controller.pause().stop();
        assertEquals(0, (int) ReflectionHelpers.getField(analytics, "runningActivities"));
        assertNull(controller.get().analytics);
        // Modes 1 and 2 create analytics; mode 3 does not.
        for (int mode = 1; mode <= 3; mode++) {
            assertEquals(mode < 3, Screens.launch(mode).analytics != null);
        }
    }
}
