// Stand-in for Unity's ads class, holding its ad finish states.
package com.unity3d.ads;

public final class UnityAds {
    public enum FinishState {
        ERROR, SKIPPED, COMPLETED
    }
}
