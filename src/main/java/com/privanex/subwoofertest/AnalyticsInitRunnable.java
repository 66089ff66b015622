/*
 * Runs on the UI thread after InitThread posts it: it loads an ad, then, only when consentMode is
 * 1 or 2, gets the Firebase Analytics instance and initializes AppBrain.
 */
package com.privanex.subwoofertest;

import com.google.firebase.analytics.FirebaseAnalytics;

final class AnalyticsInitRunnable implements Runnable {
    private InitThread thread;

    AnalyticsInitRunnable(InitThread thread) {
        this.thread = thread;
    }

    @Override
    public final void run() {
        // The ad load happens before and regardless of the consent check.
        thread.activity.loadAd();
        if (thread.activity.consentMode > 0 && thread.activity.consentMode < 3) {
            thread.activity.analytics = FirebaseAnalytics.getInstance(
                    thread.activity.activity);
        }
        if (thread.activity.consentMode > 0 && thread.activity.consentMode < 3) {
            thread.activity.initAppBrain();
        }
    }
}
