/*
 * Click handler that swaps the shared media player for a new one playing the bassone clip.
 */
package com.privanex.subwoofertest;

import android.media.MediaPlayer;
import android.view.View;

final class BassOneClickListener implements View.OnClickListener {
    private MainActivity activity;

    BassOneClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.playing = false;
        activity.mediaPlayer.stop();
        // A released player cannot be reused, so the field must get a new player before start is
        // called.
        activity.mediaPlayer.release();
        // Replaces the player after stopping and releasing the old one.
        activity.mediaPlayer = MediaPlayer.create(activity.appContext, R.raw.bassone);
        activity.mediaPlayer.start();
    }
}
