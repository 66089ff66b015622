/*
 * Application subclass that lazily creates one analytics Tracker per TrackerType on first request
 * and returns the cached one on later calls.
 */
package com.privanex.subwoofertest;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;

public class MyApplication extends Application {
private HashMap trackers = new HashMap();

/**
 * Synchronized, so concurrent first calls cannot create two trackers for one key; any type other
 * than the two checked gets the ecommerce configuration.
 */
final synchronized Tracker getTracker(TrackerType trackerId) {
if (!trackers.containsKey(trackerId)) {

Tracker t;
GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
if (trackerId == TrackerType.APP_TRACKER) {

t = analytics.newTracker(R.xml.app_tracker);

} else if (trackerId == TrackerType.GLOBAL_TRACKER) {
       t = analytics.newTracker("UA-XXXXXXXX-X");


} else {
      t = analytics.newTracker(R.xml.ecommerce_tracker);

}
trackers.put(trackerId, t);

}
return (Tracker) trackers.get(trackerId);
}
}
