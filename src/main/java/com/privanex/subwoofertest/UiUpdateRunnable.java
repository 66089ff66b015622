package com.privanex.subwoofertest;

final class UiUpdateRunnable implements Runnable {
    private UiDelayThread thread;

    UiUpdateRunnable(UiDelayThread thread) {
        this.thread = thread;
    }

    @Override
    public final void run() {
        // Runs on the UI thread, then stores the thread's delay as the last back-press time.
        thread.activity.showInterstitialAd();
        thread.activity.lastBackPressTime = thread.delay;
    }
}
