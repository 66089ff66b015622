package com.privanex.subwoofertest;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

final class Screens {
    private Screens() {
    }

    static MainActivity launch(int consentMode) {
        if (consentMode > 0) {
            RuntimeEnvironment.getApplication().getSharedPreferences("MainActivity", Context.MODE_PRIVATE)
                    .edit().putInt("consentMode", consentMode).commit();
        }
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        settle();
        return activity;
    }

    static void settle() {
        for (int i = 0; i < 10; i++) {
            sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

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

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
