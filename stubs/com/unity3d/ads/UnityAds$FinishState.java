// Stand-in for Unity's ad finish states.
package com.unity3d.ads;

public enum UnityAds$FinishState {
    ERROR, SKIPPED, COMPLETED
}
