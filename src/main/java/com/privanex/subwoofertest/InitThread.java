/*
 * Background thread that waits one millisecond, then posts AnalyticsInitRunnable to the activity's
 * UI thread; an interrupt during the wait skips the post.
 */
package com.privanex.subwoofertest;

final class InitThread extends Thread {
    final MainActivity activity;

    InitThread(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        try {
            Thread.sleep(1L);
            activity.runOnUiThread(new AnalyticsInitRunnable(this));
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
