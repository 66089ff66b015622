/*
 * Robolectric tests of MainActivity's ads: the AdMob request built from rating and consent mode,
 * the interstitial shown on back press, the fallback to a Unity placement and then to AppBrain,
 * and remote-config values for rating and interval. InterstitialAd.fill, ab.fill,
 * MetaData.COMMITTED and a.SERVER_VALUES are static, so they are cleared around every test.
 * Screens.launch(n) stores consent mode n before the activity starts.
 */
package com.privanex.subwoofertest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import com.appbrain.ab;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.remoteconfig.a;
import com.unity3d.ads.metadata.MetaData;
import com.unity3d.services.monetization.UnityMonetization;
import com.unity3d.services.monetization.placementcontent.ads.ShowAdPlacementContent;
import com.unity3d.services.monetization.placementcontent.purchasing.PromoAdPlacementContent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private MainActivity activity;

    /**
     * Clearing both before and after keeps static values from one test out of the next, whatever
     * order the tests run in.
     */
    @Before
    @After
    public void clearServers() {
        InterstitialAd.fill = false;
        ab.fill = false;
        MetaData.COMMITTED.clear();
        a.SERVER_VALUES.clear();
    }

    /**
     * Settling lets work that the back press posts to the main looper finish before the asserts
     * run.
     */
    private void backPress() {
        activity.onBackPressed();
        Screens.settle();
    }

    @Test
    public void requestCarriesRatingAndTheConsentTagsOfEachMode() {
        activity = Screens.launch(1);
        activity.maxAdContentRating = "T";
        // Expected per mode: mode 1 has no "npa" key and "rdp" 0 (getInt's default for a missing
        // key); modes 2 and 3 have npa "1" and rdp 1; only mode 3 carries the under-age tag.
        for (int mode = 1; mode <= 3; mode++) {
            activity.consentMode = mode;
            activity.loadAd();
            // The request is a private field, so it is read by reflection.
            AdRequest request = ReflectionHelpers.getField(activity, "adRequest");
            Bundle extras = request.getNetworkExtrasBundle(AdMobAdapter.class);
            assertEquals("T", extras.getString("max_ad_content_rating"));
            assertEquals(mode == 1 ? null : "1", extras.getString("npa"));
            assertEquals(mode == 1 ? 0 : 1, extras.getInt("rdp"));
            assertEquals(mode == 3, extras.getBoolean("tag_for_under_age_of_consent"));
        }
    }

    @Test
    public void admobFillShowsPastTheIntervalAndItsCloseReloadsAndResetsCount() {
        InterstitialAd.fill = true;
        activity = Screens.launch(1);
        InterstitialAd interstitial = ReflectionHelpers.getField(activity, "interstitialAd");
        assertTrue(activity.adLoaded);

        // The first press counts as past the interval, so the ad shows, the count resets to 0 and
        // the time is stored; because fill is still true, closing the ad loads a new one.
        backPress();
        assertEquals(0, activity.backPressCount);
        assertTrue(activity.lastBackPressTime > 0);
        assertTrue(interstitial.isLoaded());

        // This press comes right after the first, well inside the default 20000 ms interval, so it
        // only raises the count.
        backPress();
        assertEquals(1, activity.backPressCount);
        assertTrue(interstitial.isLoaded());
    }

    @Test
    public void failedLoadStartsUnityWithConsentAndItsReadyPlacementShows() {
        // With fill false, the AdMob load fails and Unity starts instead; consent mode 1 commits
        // both consent flags as true.
        activity = Screens.launch(1);
        assertEquals(true, MetaData.COMMITTED.get("gdpr.consent"));
        assertEquals(true, MetaData.COMMITTED.get("privacy.consent"));
        ShowAdPlacementContent video = new ShowAdPlacementContent("video");
        // Delivering the placement imitates Unity reporting it ready; settling runs the callback
        // on the main looper.
        UnityMonetization.deliver("video", video);
        Screens.settle();
        assertSame(video, activity.placementContent);

        // With no AdMob ad loaded, the stored video placement shows and resets the count.
        backPress();
        assertEquals(0, activity.backPressCount);
    }

    @Test
    public void declinedConsentReachesUnityAndPromotionsAreNotKept() {
        activity = Screens.launch(2);
        assertEquals(false, MetaData.COMMITTED.get("gdpr.consent"));
        assertEquals(false, MetaData.COMMITTED.get("privacy.consent"));

        // A promo placement marks Unity as ready, but only ShowAdPlacementContent is kept as
        // placementContent.
        UnityMonetization.deliver("video", new PromoAdPlacementContent("video"));
        Screens.settle();
        assertTrue(activity.unityReady);
        assertNull(activity.placementContent);
    }

    @Test
    public void appBrainShowsWhenNothingElseIsReadyAndItsPresentationResetsCount() {
        ab.fill = true;
        activity = Screens.launch(1);

        backPress();
        assertEquals(0, activity.backPressCount);
    }

    @Test
    public void underAgeUsersGetNeitherUnityNorAppBrain() {
        ab.fill = true;
        // In mode 3 nothing is committed to Unity; mode 1 is switched on only while the init
        // methods run, and then mode 3 is restored so the press is tested against that mode. The
        // count is expected to reach 2 rather than reset to 0.
        activity = Screens.launch(3);
        assertTrue(MetaData.COMMITTED.isEmpty());
        activity.consentMode = 1;
        activity.initUnityAds();
        activity.initAppBrain();
        UnityMonetization.deliver("video", new ShowAdPlacementContent("video"));
        Screens.settle();
        activity.consentMode = 3;

        backPress();
        assertEquals(2, activity.backPressCount);
    }

    @Test
    public void remoteConfigSetsRatingAndInterval() {
        // The interval key ends with the interval currently in effect, which is the 20000 ms
        // default here.
        a.SERVER_VALUES.put("max_ad_content_rating", "PG");
        a.SERVER_VALUES.put("interstitial_period_20000", "60000");

        activity = Screens.launch(1);
        // The fetch does not finish within launch, so the test polls until the interval changes.
        Screens.waitFor(() -> activity.backPressIntervalMs == 60000);

        assertEquals("PG", activity.maxAdContentRating);
    }

    /**
     * Runs the fetch on the test thread and then idles the main looper so that results posted to
     * it are applied. The key follows the current interval, so each call answers whichever
     * interval is active.
     */
    private void fetch(String rating, String period) {
        a.SERVER_VALUES.put("max_ad_content_rating", rating);
        a.SERVER_VALUES.put("interstitial_period_" + activity.backPressIntervalMs, period);
        new RemoteConfigThread(activity).run();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void remoteConfigTakesOnlyKnownRatingsBelowMode3AndIntervalsUpTo5Minutes() {
        activity = Screens.launch(1);

        // "X" is not a known rating and "0" is not an accepted interval, so both keep their
        // defaults.
        fetch("X", "0");
        assertEquals("G", activity.maxAdContentRating);
        assertEquals(20000, activity.backPressIntervalMs);
        // 300001 ms is one past five minutes, so it is refused while the "MA" rating is taken.
        fetch("MA", "300001");
        assertEquals("MA", activity.maxAdContentRating);
        assertEquals(20000, activity.backPressIntervalMs);
        // Exactly 300000 ms is accepted, and the next key becomes interstitial_period_300000.
        fetch("T", "300000");
        assertEquals("T", activity.maxAdContentRating);
        assertEquals(300000, activity.backPressIntervalMs);
        // In mode 3 the rating is ignored and stays "T", while an interval of 1 ms is still
        // accepted.
        activity.consentMode = 3;
        fetch("PG", "1");
        assertEquals("T", activity.maxAdContentRating);
        assertEquals(1, activity.backPressIntervalMs);
    }
}
