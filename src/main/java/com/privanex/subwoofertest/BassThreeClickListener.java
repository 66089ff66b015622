/*
 * Click handler that replaces MainActivity's media player with a new one playing the bassthree raw
 * resource.
 */
package com.privanex.subwoofertest;

import android.media.MediaPlayer;
import android.view.View;

final class BassThreeClickListener implements View.OnClickListener
{
	private MainActivity activity;

	BassThreeClickListener(MainActivity act) 
	{
		activity = act;
	}
	
	@Override
	public final void onClick(View view) 
	{
        
        // Clearing playing ends the sine tone loop, which checks the flag before each block.
        activity.playing = false;
    	activity.mediaPlayer.stop();
    	activity.mediaPlayer.release();
    	// MediaPlayer.create returns an already prepared player, so start can follow directly.
    	activity.mediaPlayer = MediaPlayer.create(activity.appContext, R.raw.bassthree);
    	activity.mediaPlayer.start();
        
	}
	
}
