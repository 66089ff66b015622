/*
 * Shared Robolectric helpers: the activity's prefs file, a launch that can preset the consent
 * mode, two ways of draining the main looper while background threads run, and lookups for the
 * next alert dialog and its TextViews.
 */
package com.privanex.subwoofertest;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.function.BooleanSupplier;

final class Screens {
    private Screens() {
    }

    static SharedPreferences prefs() {
        // The tests read and write consent and settings through this prefs file.
        return RuntimeEnvironment.getApplication().getSharedPreferences("MainActivity", Context.MODE_PRIVATE);
    }

    static MainActivity launch(int consentMode) {
        // A mode of 0 leaves prefs untouched, so the activity behaves as on a first run.
        if (consentMode > 0) {
            prefs().edit().putInt("consentMode", consentMode).commit();
        }
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        settle();
        return activity;
    }

    /**
     * Ten rounds of a 10 ms sleep followed by idling give worker threads about 100 ms to post work
     * and run what they post; it waits a fixed time and checks nothing.
     */
    static void settle() {
        for (int i = 0; i < 10; i++) {
            sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Idles before every check so posted results are applied first; 500 rounds of 10 ms give the 5
     * s limit in the failure message.
     */
    static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            sleep(10);
        }
        fail("condition not met within 5 s");
    }

    /**
     * Compares by identity: pass the current dialog to wait for a newer one, or null to accept any
     * dialog.
     */
    static AlertDialog nextAlertDialog(AlertDialog previous) {
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != previous);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /**
     * The dialog's custom view is expected to hold, as its first child, the ViewGroup that
     * contains the items.
     */
    static ViewGroup content(AlertDialog dialog) {
        return (ViewGroup) ((ViewGroup) shadowOf(dialog).getView()).getChildAt(0);
    }

    /**
     * Returns the first child whose text contains the given substring, or null; every child is
     * cast to TextView.
     */
    static TextView text(AlertDialog dialog, String text) {
        ViewGroup content = content(dialog);
        for (int i = 0; i < content.getChildCount(); i++) {
            TextView view = (TextView) content.getChildAt(i);
            if (view.getText().toString().contains(text)) {
                return view;
            }
        }
        return null;
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
