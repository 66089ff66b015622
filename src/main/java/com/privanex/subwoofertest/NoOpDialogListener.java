/*
 * Dialog button handler that ignores the click, leaving consent mode and preferences unchanged.
 */
package com.privanex.subwoofertest;

import android.content.DialogInterface;

final class NoOpDialogListener implements DialogInterface.OnClickListener {
    private MainActivity activity;

    NoOpDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface d, int c) {}
}
