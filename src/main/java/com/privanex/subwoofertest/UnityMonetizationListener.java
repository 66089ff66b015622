/*
 * Unity Monetization listener for MainActivity. Errors and state changes are only logged. Ready
 * content sets unityReady and, for the three listed placement types, stores show-ad content as the
 * ad to play.
 */
package com.privanex.subwoofertest;

import com.unity3d.services.UnityServices.UnityServicesError;
import com.unity3d.services.monetization.IUnityMonetizationListener;
import com.unity3d.services.monetization.UnityMonetization.PlacementContentState;
import com.unity3d.services.monetization.placementcontent.ads.ShowAdPlacementContent;
import com.unity3d.services.monetization.placementcontent.core.PlacementContent;
import com.unity3d.services.monetization.placementcontent.purchasing.PromoAdPlacementContent;

final class UnityMonetizationListener implements IUnityMonetizationListener
{
	private MainActivity activity;

	UnityMonetizationListener(MainActivity mainActivity) 
	{
		activity = mainActivity;
	}
	
	@Override
	public final void onUnityServicesError(UnityServicesError error, String message) 
	{
		MainActivity.logDebug("UnityServicesError " + message);
	}

	@Override
	public final void onPlacementContentReady(String type, PlacementContent content) 
	{
		try 
		{
			MainActivity.logDebug("onPlacementContentReady " + type);
			// Any ready placement sets the flag, even one whose content is not stored.
			activity.unityReady = true;
			
			// A null type throws in the string switch and is swallowed by the catch below.
			switch (type) 
			{

				case "video":
				case "singlePlacement":
				case "mixedPlacement":
					// promo content is not kept as a showable ad
					if(!(content instanceof PromoAdPlacementContent) && content instanceof ShowAdPlacementContent) 
					{
						// A later ready event replaces any earlier stored content.
						activity.placementContent = (ShowAdPlacementContent) content;
					}
					break;
			}
		}
		catch(Exception error){}
	}
	
	@Override
	public final void onPlacementContentStateChange(String placementId, PlacementContent placementContent, PlacementContentState previousState, PlacementContentState newState)
	{
		// Only the previous state is logged, not the new one.
		MainActivity.logDebug("onPlacementContentStateChange " + placementId + " " + previousState.toString());
	}
}
