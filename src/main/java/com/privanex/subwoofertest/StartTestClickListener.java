package com.privanex.subwoofertest;

import android.view.View;

/**
 * The running flag keeps a second sweep from starting while one is running.
 */
final class StartTestClickListener implements View.OnClickListener {
    final MainActivity activity;
    /**
     * Set true here before the sweep thread starts and cleared by that thread when its loop ends.
     */
    boolean running = false;

    StartTestClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Stops the clip player on every click, even while a sweep is already running.
        activity.mediaPlayer.stop();
        if (!running) {
            running = true;
            // Clears the drag flag so an earlier drag does not end the new sweep at once.
            activity.touchDragged = false;
            new Thread(new FrequencySweepRunnable(this)).start();
        }
    }
}
