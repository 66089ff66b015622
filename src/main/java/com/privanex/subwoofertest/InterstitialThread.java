/*
 * Background thread that posts InterstitialRunnable to the UI thread and then sleeps 300 ms,
 * carrying the activity and a back-press time given at construction.
 */
package com.privanex.subwoofertest;

final class InterstitialThread extends Thread {
    final MainActivity activity;
    final long backPressTime;

    InterstitialThread(MainActivity activity, long backPressTime) {
        this.activity = activity;
        this.backPressTime = backPressTime;
    }

    @Override
    public final void run() {
        try {
            activity.runOnUiThread(new InterstitialRunnable(this));
            // The sleep follows the post, so it does not delay the runnable.
            Thread.sleep(300L);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
