/*
 * Drives the first run, when no consent mode is stored: the birth-year NumberPicker dialog, the
 * under-age path that skips consent, and the consent dialog whose accept or decline sets the mode,
 * saves a record in prefs and shapes the ad request. Years are picked relative to the current
 * year, so results hold in any year.
 */
package com.privanex.subwoofertest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.NumberPicker;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.Arrays;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class FirstRunTest {
    private static final int YEAR = Calendar.getInstance().get(Calendar.YEAR);
    private MainActivity activity;
    private AlertDialog birthDialog;

    /**
     * Launching with 0 writes no mode, so the birth-year dialog opens with the "----" entry
     * selected; the displayed index is the value minus the minimum.
     */
    private void start() {
        activity = Screens.launch(0);
        birthDialog = Screens.nextAlertDialog(null);
        NumberPicker picker = (NumberPicker) Screens.content(birthDialog).getChildAt(0);
        assertEquals("----", picker.getDisplayedValues()[picker.getValue() - picker.getMinValue()]);
    }

    private void ok() {
        birthDialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    /**
     * Finds the label among the displayed values and selects it at min + index. The hidden
     * setValueInternal with true notifies the value-change listener the way a scroll does, which
     * the public setValue does not.
     */
    private void pick(Object label) {
        NumberPicker picker = (NumberPicker) Screens.content(birthDialog).getChildAt(0);
        int index = Arrays.asList(picker.getDisplayedValues()).indexOf(String.valueOf(label));
        ReflectionHelpers.callInstanceMethod(picker, "setValueInternal",
                ClassParameter.from(int.class, picker.getMinValue() + index), ClassParameter.from(boolean.class, true));
    }

    /**
     * Picks a year, confirms it, checks that the birth dialog closed, and returns whichever dialog
     * appears next.
     */
    private AlertDialog consentDialogAfterPicking(int year) {
        start();
        pick(year);
        ok();
        assertFalse(birthDialog.isShowing());
        return Screens.nextAlertDialog(birthDialog);
    }

    private Bundle adExtras() {
        AdRequest request = ReflectionHelpers.getField(activity, "adRequest");
        return request == null ? null : request.getNetworkExtrasBundle(AdMobAdapter.class);
    }

    /**
     * OK does nothing while "----" is selected, even after a real year was picked and then undone.
     */
    @Test
    public void okWaitsForAYear() {
        start();
        ok();
        assertTrue(birthDialog.isShowing());
        pick(YEAR - 30);
        pick("----");
        ok();

        assertTrue(birthDialog.isShowing());
        assertEquals(0, activity.consentMode);
    }

    /**
     * A birth year exactly 13 years back counts as under age: mode 3 is saved, analytics and
     * AppBrain stay unset, and no consent dialog follows, so the birth dialog remains the latest
     * one.
     */
    @Test
    public void birthYearAtMost13YearsBackGivesUnderAgeMode() {
        start();
        pick(YEAR - 13);
        ok();
        // The ad request is built after a delay, so the test polls for it.
        Screens.waitFor(() -> adExtras() != null);

        assertFalse(birthDialog.isShowing());
        assertEquals(3, Screens.prefs().getInt("consentMode", 0));
        assertTrue(adExtras().getBoolean("tag_for_under_age_of_consent"));
        assertNull(activity.analytics);
        assertNull(ReflectionHelpers.getField(activity, "appBrainAd"));
        Screens.settle();
        assertSame(birthDialog, ShadowAlertDialog.getLatestAlertDialog());
    }

    /**
     * Fourteen years back is past the under-age limit, so consent is asked. The dialog cannot be
     * cancelled and hides its negative button, so only accept or the decline text can close it.
     */
    @Test
    public void acceptingGivesPersonalizedModeWithRecord() {
        AlertDialog consent = consentDialogAfterPicking(YEAR - 14);
        assertFalse(shadowOf(consent).isCancelable());
        assertEquals(View.GONE, consent.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());

        consent.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Screens.waitFor(() -> activity.analytics != null);

        assertEquals(1, Screens.prefs().getInt("consentMode", 0));
        // The record names the chosen option; accepting also gives the default "G" rating and
        // creates the AppBrain ad.
        assertTrue(Screens.prefs().getString("consentResult", "").contains("Chosen_option: I accept Date"));
        assertEquals("G", adExtras().getString("max_ad_content_rating"));
        assertNotNull(ReflectionHelpers.getField(activity, "appBrainAd"));
    }

    /**
     * Declining is done by tapping a TextView holding the if_you_dont_want text; this gives mode
     * 2, saves that text as the choice, and sets npa "1".
     */
    @Test
    public void tappingDeclineTextGivesNonPersonalizedModeWithRecord() {
        AlertDialog consent = consentDialogAfterPicking(YEAR - 40);
        String decline = activity.getString(R.string.if_you_dont_want);

        Screens.text(consent, decline).performClick();
        Screens.waitFor(() -> activity.analytics != null);

        assertFalse(consent.isShowing());
        assertEquals(2, Screens.prefs().getInt("consentMode", 0));
        assertTrue(Screens.prefs().getString("consentResult", "").contains("Chosen_option: " + decline));
        assertEquals("1", adExtras().getString("npa"));
        assertNotNull(ReflectionHelpers.getField(activity, "appBrainAd"));
    }

    /**
     * Each text starts an ACTION_VIEW intent carrying the link string from resources.
     */
    @Test
    public void privacyPolicyAndEulaOpenTheirLinks() {
        AlertDialog consent = consentDialogAfterPicking(YEAR - 30);

        Screens.text(consent, "Privacy Policy").performClick();
        Intent privacy = shadowOf(activity).getNextStartedActivity();
        Screens.text(consent, "EULA").performClick();
        Intent eula = shadowOf(activity).getNextStartedActivity();

        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals(activity.getString(R.string.privacy_policy_link), privacy.getDataString());
        assertEquals(activity.getString(R.string.eula_link), eula.getDataString());
    }
}
