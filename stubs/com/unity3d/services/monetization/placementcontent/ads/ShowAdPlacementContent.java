// Stand-in for Unity's video ad content; with no ad to play, showing it starts and finishes at once.
package com.unity3d.services.monetization.placementcontent.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.unity3d.ads.UnityAds;
import com.unity3d.services.monetization.placementcontent.core.PlacementContent;

public class ShowAdPlacementContent extends PlacementContent {
    public ShowAdPlacementContent(String placementId) {
        super(placementId);
    }

    @Override
    public String getType() {
        return "SHOW_AD";
    }

    public void show(Activity activity, ShowAdListenerAdapter listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onAdStarted(placementId);
            // Always COMPLETED here; Unity also reports SKIPPED or ERROR.
            listener.onAdFinished(placementId, UnityAds.FinishState.COMPLETED);
        });
    }
}
