// Stand-in for Unity Monetization; no ad server is reachable, so a placement is ready only once deliver gives it.
package com.unity3d.services.monetization;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.unity3d.services.monetization.placementcontent.core.PlacementContent;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class UnityMonetization {
    private static final Map<String, PlacementContent> placements = new ConcurrentHashMap<>();
    private static volatile IUnityMonetizationListener listener;

    public enum PlacementContentState {
        READY, NOT_AVAILABLE, DISABLED, WAITING, NO_FILL
    }

    /**
     * Only the listener is kept; game id, test mode and activity are ignored and nothing is
     * fetched, unlike Unity, which contacts its servers.
     */
    public static void initialize(Activity activity, String gameId, IUnityMonetizationListener monetizationListener,
            boolean testMode) {
        listener = monetizationListener;
    }

    public static PlacementContent getPlacementContent(String placementId) {
        return placements.get(placementId);
    }

    public static boolean isReady(String placementId) {
        return placements.containsKey(placementId);
    }

    public static void deliver(String placementId, PlacementContent content) {
        IUnityMonetizationListener current = listener;
        if (current == null) {
            return;
        }
        placements.put(placementId, content);
        new Handler(Looper.getMainLooper()).post(() -> current.onPlacementContentReady(placementId, content));
    }
}
