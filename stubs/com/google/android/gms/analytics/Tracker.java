// Stand-in for a Google Analytics tracker, holding its tracking id under "&tid".
package com.google.android.gms.analytics;

public final class Tracker {
    private final String trackingId;

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    public String get(String key) {
        return "&tid".equals(key) ? trackingId : null;
    }
}
