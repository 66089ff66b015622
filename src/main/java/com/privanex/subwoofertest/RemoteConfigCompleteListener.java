/*
 * Completion callback that RemoteConfigThread attaches to its remote config task. When task.b() is
 * true, it reads max_ad_content_rating and, if consentMode is below 3, copies it to
 * maxAdContentRating only when it is G, PG, T or MA; other values keep the old rating. It then
 * reads a long and adopts it as backPressIntervalMs only within 1 to 300000.
 */
package com.privanex.subwoofertest;

final class RemoteConfigCompleteListener implements com.google.android.gms.d.c {

    private RemoteConfigThread thread;

    RemoteConfigCompleteListener(RemoteConfigThread thread) {
        this.thread = thread;
    }

    @Override
    public final void a(com.google.android.gms.d.h task) {
        if (task.b()) {
            try {
                thread.activity.remoteConfig.a();
                String s = thread.activity.remoteConfig.a("max_ad_content_rating");
                if (thread.activity.consentMode < 3) {
                    // A null value throws in the switch, and the catch turns that into an early
                    // return that also skips the interval read.
                    switch (s) {
                        case "G":
                            thread.activity.maxAdContentRating = "G";
                            break;
                        case "PG":
                            thread.activity.maxAdContentRating = "PG";
                            break;
                        case "T":
                            thread.activity.maxAdContentRating = "T";
                            break;
                        case "MA":
                            thread.activity.maxAdContentRating = "MA";
                            break;
                        default:
                            break;
                    }
                }
            } catch (Exception e) {
                return;
            }
            try {
                // The key includes the current interval, so an interval of 30000 reads
                // interstitial_period_30000.
                long l = thread.activity.remoteConfig
                        .b("interstitial_period_"
                                + Long.toString(thread.activity.backPressIntervalMs));
                // Example: 0 or 400000 is ignored, while 60000 replaces the interval.
                if (l > 0 && l <= 300_000) {
                    thread.activity.backPressIntervalMs = l;
                }
            } catch (Exception e) {
                return;
            }
        }
    }
}
