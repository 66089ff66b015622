/*
 * Receives Unity ad show callbacks for the main activity; starting an ad does nothing, finishing
 * one logs it and resets backPressCount.
 */
package com.privanex.subwoofertest;

import com.unity3d.ads.UnityAds;
import com.unity3d.services.monetization.placementcontent.ads.ShowAdListenerAdapter;

final class AdShowListener extends ShowAdListenerAdapter {
    private MainActivity activity;

    AdShowListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdStarted(String p) {}
    
    @Override
    public final void onAdFinished(String p, UnityAds.FinishState s) {
    	MainActivity.logDebug("onAdFinished");
    	// The reset happens for every finish state, so skipped or failed ads also clear the count.
    	activity.backPressCount = 0;
	}
}
