/*
 * Background thread that stores a remote config instance in activity.remoteConfig, applies a
 * settings object on test devices only, registers four default values, and attaches
 * RemoteConfigCompleteListener to the task from remoteConfig.b(). Any exception is printed and
 * ends the remaining setup.
 */
package com.privanex.subwoofertest;

import com.google.firebase.b_2;

import java.util.HashMap;
import java.util.Map;

final class RemoteConfigThread extends Thread {

    final MainActivity activity;

    RemoteConfigThread(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        try {
            activity.remoteConfig = b_2.c().a(com.google.firebase.remoteconfig.k.class).a("firebase");
            if (activity.isTestDevice()) {
                com.google.firebase.remoteconfig.f configSettings =
                        new com.google.firebase.remoteconfig.g().a(false).a();
                activity.remoteConfig.a(configSettings);
            }
            Map<String, Object> configDefaults = new HashMap<>();
            configDefaults.put("max_ad_content_rating", "G");
            // This default takes backPressIntervalMs as it is when the thread runs.
            configDefaults.put("interstitial_period", activity.backPressIntervalMs);
            configDefaults.put("show_ad_on_exit", "false");
            configDefaults.put("show_banner_for_children", "true");
            activity.remoteConfig.a(configDefaults);
            activity.remoteConfig.b().a(new RemoteConfigCompleteListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
