package com.privanex.subwoofertest;

import android.view.View;

final class PlayButtonClickListener implements View.OnClickListener {
    private MainActivity activity;

    PlayButtonClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Stops any sample clip first so the sine tone does not play over it.
        activity.mediaPlayer.stop();
        // The playing flag starts only one SineToneTask, however many times the button is pressed.
        if (!activity.playing) {
            activity.playing = true;
            new SineToneTask(activity).execute();
        }
        // The fade animation runs only on the first press, because infoFaded is never cleared here.
        if (!activity.infoFaded) {
            activity.infoFaded = true;
            activity.infoText.startAnimation(activity.fadeAnimation);
        }
    }
}
