/*
 * Attaches BirthYearOkListener to the positive button once the dialog is shown, because getButton
 * returns null before that and replacing the listener stops the automatic dismiss.
 */
package com.privanex.subwoofertest;

import android.app.AlertDialog;
import android.content.DialogInterface;

final class BirthYearShowListener implements DialogInterface.OnShowListener
{
	final BirthYearPicker picker;

	BirthYearShowListener(BirthYearPicker pickerInstance) 
	{
		picker = pickerInstance;
	}

	@Override
	public final void onShow(DialogInterface dialog) 
	{
		picker.dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new BirthYearOkListener(this));
	}
}
