/*
 * Click handler that clears the playing flag and stops the shared media player without releasing
 * it.
 */
package com.privanex.subwoofertest;

import android.view.View;

final class StopClickListener implements View.OnClickListener {
    private MainActivity activity;

    StopClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.playing = false;
        activity.mediaPlayer.stop();
    }
}
