package com.privanex.subwoofertest;

import android.view.View;

/**
 * The running flag keeps a second fade from starting while one is running.
 */
final class FadeOutClickListener implements View.OnClickListener {
    final MainActivity activity;
    boolean running = false;

    FadeOutClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.mediaPlayer.stop();
        if (!running) {
            running = true;
            // Clears the drag flag so an earlier drag does not end the new fade at once.
            activity.touchDragged = false;
            new Thread(new VolumeFadeRunnable(this)).start();
        }
    }
}
