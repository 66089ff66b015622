/*
 * Dialog button handler that sets consentMode to 2, saves preferences, then records the choice
 * with the if_you_dont_want string; mode 2 still passes AnalyticsInitRunnable's 1-to-2 check.
 */
package com.privanex.subwoofertest;

import android.content.DialogInterface;

final class DeclineDialogListener implements DialogInterface.OnClickListener {
    private MainActivity activity;

    DeclineDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface d, int c) {
        activity.consentMode = 2;
        activity.savePreferences();
        activity.saveConsentChoice(
                activity.getResources().getString(R.string.if_you_dont_want));
    }
}
