/*
 * Tests the MenuDialog that a back press opens while a tone plays. It covers stopping the sound,
 * the step slider and its saved value, store links that open only when an app resolves them, the
 * feedback hint, exit, and the consent-information dialog with its withdraw and give-consent
 * flows. The activity is built through a controller so tests can later pause, stop or relaunch it.
 */
package com.privanex.subwoofertest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class OptionsMenuTest {
    private MainActivity activity;
    private MenuDialog menu;

    /**
     * Stores the mode directly and sets playing before the back press, because in these tests a
     * press while playing opens the menu.
     */
    private ActivityController<MainActivity> openMenu(int consentMode) {
        Screens.prefs().edit().putInt("consentMode", consentMode).commit();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        activity.playing = true;
        activity.onBackPressed();
        menu = (MenuDialog) ShadowDialog.getLatestDialog();
        return controller;
    }

    /**
     * Registers a fake store activity for this exact VIEW intent; without it, the menu links start
     * nothing.
     */
    private void resolvable(String uri) {
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.packageName = "store";
        store.activityInfo.name = "Store";
        shadowOf(activity.getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)), store);
    }

    /**
     * The License button opens the consent-information dialog.
     */
    private AlertDialog openConsentInformation(AlertDialog previous) {
        menu.findViewById(R.id.License).performClick();
        return Screens.nextAlertDialog(previous);
    }

    /**
     * The slider maps progress to coarse step (progress + 1) / 10 and fine step coarse / 50: the
     * default 9 gives 1.0, and 21 gives 2.2 and 0.044.
     */
    @Test
    public void backKeyStopsSoundAndSliderSetsStepsKeptAfterRestart() {
        ActivityController<MainActivity> controller = openMenu(1);
        assertFalse(activity.playing);
        assertTrue(menu.isShowing());

        SeekBar slider = menu.findViewById(R.id.seekBar1);
        assertEquals(9, slider.getProgress());
        // Only changes made between start and stop of tracking are applied.
        menu.onStartTrackingTouch(slider);
        slider.setProgress(21);
        menu.onStopTrackingTouch(slider);
        assertEquals(2.2f, activity.coarseStep, 1e-6f);
        assertEquals(0.044f, activity.fineStep, 1e-6f);

        // A second back press opens a new menu showing the saved progress, and a fresh launch
        // after stop restores the coarse step of 2.2.
        activity.onBackPressed();
        assertEquals(21, ((SeekBar) ShadowDialog.getLatestDialog().findViewById(R.id.seekBar1)).getProgress());
        controller.pause().stop();
        assertEquals(2.2f, Screens.launch(0).coarseStep, 1e-6f);
    }

    @Test
    public void sliderCoversPoint1To3AndIgnoresChangesNotFromDragging() {
        openMenu(1);
        SeekBar slider = menu.findViewById(R.id.seekBar1);

        // Outside tracking, progress 0 is ignored and the step stays 1.0; once tracking starts, 29
        // gives 3.0 and 0 gives 0.1 and 0.002 without waiting for stop.
        slider.setProgress(0);
        assertEquals(1f, activity.coarseStep, 0f);
        menu.onStartTrackingTouch(slider);
        slider.setProgress(29);
        assertEquals(3f, activity.coarseStep, 1e-6f);
        slider.setProgress(0);
        assertEquals(0.1f, activity.coarseStep, 1e-6f);
        assertEquals(0.002f, activity.fineStep, 1e-6f);
    }

    @Test
    public void storeLinksOpenOnlyWhenResolvedAndLikeHidesHintForGood() {
        openMenu(1);
        // With no resolvable intents, More and Like start nothing and the feedback flag stays
        // false.
        menu.findViewById(R.id.More).performClick();
        menu.findViewById(R.id.Like).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.feedbackShown);

        resolvable("market://search?q=pub:SampleStudio");
        resolvable("market://details?id=com.privanex.subwoofertest");
        menu.findViewById(R.id.More).performClick();
        assertEquals("market://search?q=pub:SampleStudio", shadowOf(activity).getNextStartedActivity().getDataString());
        menu.findViewById(R.id.Like).performClick();
        assertEquals("market://details?id=com.privanex.subwoofertest",
                shadowOf(activity).getNextStartedActivity().getDataString());
        // Like hides the hint and saves feedbackShown, so the next menu also starts with the hint
        // hidden.
        assertEquals(View.GONE, menu.findViewById(R.id.textView11).getVisibility());
        assertTrue(Screens.prefs().getBoolean("feedbackShown", false));

        activity.onBackPressed();
        MenuDialog next = (MenuDialog) ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, next.findViewById(R.id.textView11).getVisibility());
    }

    @Test
    public void exitFinishesTheActivity() {
        openMenu(1);

        menu.findViewById(R.id.Exit).performClick();

        assertTrue(activity.isFinishing());
    }

    /**
     * In mode 1 the dialog shows personalized status and offers only Withdraw. A negative answer
     * to the confirmation keeps mode 1, and a positive one saves mode 2 with the decline text as
     * the recorded choice.
     */
    @Test
    public void consentInformationLetsPersonalizedUserWithdrawWithYes() {
        openMenu(1);
        AlertDialog information = openConsentInformation(null);
        assertNotNull(Screens.text(information, "Ads status: personalized"));
        assertNull(Screens.text(information, "Give Consent"));

        Screens.text(information, "Withdraw Consent").performClick();
        AlertDialog confirm = Screens.nextAlertDialog(information);
        assertFalse(information.isShowing());
        confirm.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        Screens.settle();
        assertEquals(1, activity.consentMode);

        // The confirmation is the latest dialog, so it is passed in to wait for the newer one.
        information = openConsentInformation(confirm);
        Screens.text(information, "Withdraw Consent").performClick();
        Screens.nextAlertDialog(information).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Screens.settle();
        assertEquals(2, Screens.prefs().getInt("consentMode", 0));
        assertTrue(Screens.prefs().getString("consentResult", "")
                .contains("Chosen_option: " + activity.getString(R.string.if_you_dont_want)));
    }

    /**
     * In mode 2 the dialog shows non-personalized status, its links and Give Consent, which
     * reopens the consent dialog. Its negative button closes it, leaving mode 2 and writing no
     * record.
     */
    @Test
    public void consentInformationLetsNonPersonalizedUserReopenConsentAndCancel() {
        openMenu(2);
        AlertDialog information = openConsentInformation(null);
        assertNotNull(Screens.text(information, "Ads status: non-personalized"));
        assertNull(Screens.text(information, "Withdraw Consent"));
        Screens.text(information, "Privacy Policy").performClick();
        assertEquals(activity.getString(R.string.privacy_policy_link),
                shadowOf(activity).getNextStartedActivity().getDataString());
        Screens.text(information, "EULA").performClick();
        assertEquals(activity.getString(R.string.eula_link), shadowOf(activity).getNextStartedActivity().getDataString());

        Screens.text(information, "Give Consent").performClick();
        AlertDialog consent = Screens.nextAlertDialog(information);
        assertEquals(activity.getString(R.string.consent), shadowOf(consent).getTitle().toString());
        consent.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        Screens.settle();

        assertFalse(consent.isShowing());
        assertEquals(2, activity.consentMode);
        assertNull(Screens.prefs().getString("consentResult", null));
    }
}
