package com.privanex.subwoofertest;

import android.os.SystemClock;

final class VolumeFadeRunnable implements Runnable {
    private FadeOutClickListener listener;

    VolumeFadeRunnable(FadeOutClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        // Always starts from 150, whatever the current frequency.
        listener.activity.frequency = 150;
        listener.activity.handler.sendEmptyMessage(1);
        // lower the frequency by 0.2% every 100 ms until it reaches 20 or playback stops
        while (listener.activity.frequency > 20
                && listener.activity.playing
                && !listener.activity.touchDragged) {
            // Integer steps, e.g. 150 - 150/100/5 = 150 - 0 = 150, so no change while below 500.
            listener.activity.frequency -=
                    listener.activity.frequency / 100 / 5;
            listener.activity.handler.sendEmptyMessage(1);
            SystemClock.sleep(100);
        }
        // Lets the next click start a fade.
        listener.running = false;
    }
}
