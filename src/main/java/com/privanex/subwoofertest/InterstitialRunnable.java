package com.privanex.subwoofertest;

final class InterstitialRunnable implements Runnable {
    private InterstitialThread thread;

    InterstitialRunnable(InterstitialThread thread) {
        this.thread = thread;
    }

    @Override
    public final void run() {
        // Runs on the UI thread, then stores the thread's back-press time as the last one.
        thread.activity.showInterstitialAd();
        // Uses the time taken at the back press, not the later moment this runs.
        thread.activity.lastBackPressTime = thread.backPressTime;
    }
}
