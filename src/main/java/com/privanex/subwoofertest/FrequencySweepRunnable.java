package com.privanex.subwoofertest;

import android.os.SystemClock;

final class FrequencySweepRunnable implements Runnable {
    private StartTestClickListener listener;

    FrequencySweepRunnable(StartTestClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        // Always starts from 150, whatever the current frequency.
        listener.activity.frequency = 150;
        // Message 1 goes out after each change, including the jump to 150.
        listener.activity.handler.sendEmptyMessage(1);
        // lower the frequency by 0.2% every 100 ms until it reaches 20 or playback stops
        while (listener.activity.frequency > 20
                && listener.activity.playing
                && !listener.activity.touchDragged) {
            // Each step removes frequency/500: 150 becomes 149.7, then 149.4006, which is 150
            // times 0.998 per step.
            listener.activity.frequency -=
                    listener.activity.frequency / 100 / 5;
            listener.activity.handler.sendEmptyMessage(1);
            SystemClock.sleep(100);
        }
        // Lets the next click start a sweep.
        listener.running = false;
    }
}
