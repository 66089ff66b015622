package com.privanex.subwoofertest;

import android.app.AlertDialog;

/**
 * Holds the withdraw dialog for its click listeners.
 */
public final class WithdrawConsentDialog
{
	final MainActivity activity;
	AlertDialog dialog;
	
	public WithdrawConsentDialog(MainActivity mainActivity) 
	{
		activity = mainActivity;
		dialog = null;
	}

}
