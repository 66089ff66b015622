package com.privanex.subwoofertest;

/**
 * Posts the interstitial to the UI thread, then sleeps 300 ms on this background thread.
 */
final class UiDelayThread extends Thread {
    final MainActivity activity;
    final long delay;

    UiDelayThread(MainActivity activity, long delay) {
        this.activity = activity;
        this.delay = delay;
    }

    @Override
    public final void run() {
        try {
            // Queued on the UI thread; the sleep after it does not delay the ad.
            activity.runOnUiThread(new UiUpdateRunnable(this));
            Thread.sleep(300L);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
