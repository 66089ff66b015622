/*
 * Handler bound to the creating thread's looper. On any message it rewrites the frequency label
 * from activity.frequency, two decimals plus a Hz line, and ignores the message contents.
 */
package com.privanex.subwoofertest;

import android.os.Handler;
import android.os.Message;

final class HzDisplayHandler extends Handler 
{
	private MainActivity activity;

	HzDisplayHandler(MainActivity mainActivity) 
	{
		super();
		activity = mainActivity;
	}

	@Override
	public final void handleMessage(Message message) 
	{
		// update the Hz display
		activity.frequencyText.setText(String.format("%.2f", activity.frequency) + "\nHz");
	}
}
