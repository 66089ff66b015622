/*
 * Implements the AppBrain callback interface for MainActivity: some callbacks only log under the
 * MYLOG tag, some are empty, and a() also zeroes the activity's back-press counter.
 */
package com.privanex.subwoofertest;

import android.util.Log;

final class AppBrainAdListener implements com.appbrain.ad
{
	private MainActivity activity;

	AppBrainAdListener(MainActivity mainActivity) 
	{
		activity = mainActivity;
	}
	
	@Override
	public final void c() 
	{
		
	}

	@Override
	public final void a() 
	{
		Log.d("MYLOG", "OnPresented");
		activity.backPressCount = 0;
	}

	@Override
	public final void a(boolean flag) 
	{
		Log.d("MYLOG", "OnDismissed");
	}

	@Override
	public final void a(int eventType) 
	{
      
	}

	@Override
	public final void b() 
	{
		Log.d("MYLOG", "OnClick");
	}

}
