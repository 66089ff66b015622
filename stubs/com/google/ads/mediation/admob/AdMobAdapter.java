// Stand-in for the AdMob mediation adapter, which keys the request's network extras.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
