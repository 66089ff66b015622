/*
 * Ad listener feeding MainActivity: a() marks an ad loaded, and b() and c() zero the back-press
 * counter, with c() also reloading. A load failure calls initUnityAds.
 */
package com.privanex.subwoofertest;

import com.google.android.gms.ads.AdListener;

final class InterstitialAdListener extends AdListener 
{
	private MainActivity activity;

	InterstitialAdListener(MainActivity mainActivity)
	{
		super();
		activity = mainActivity;
	}

	@Override
	public final void a()
	{
		activity.adLoaded = true;
	}

	@Override
	public final void b()
	{
		activity.backPressCount = 0;
	}

	@Override
	public final void c() 
	{
		activity.loadAd();
		activity.backPressCount = 0;
	}

	@Override
	public final void onAdFailedToLoad(int errorCode)
	{
		activity.initUnityAds();
	}

}
