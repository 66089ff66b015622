/*
 * Holds MainActivity and the withdraw dialog shared by the Withdraw listeners; dialog is null
 * until assigned.
 */
package com.privanex.subwoofertest;

import android.app.AlertDialog;

public final class WithdrawConsentDialog
{
	final MainActivity mainActivity;
	AlertDialog dialog;
	
	public WithdrawConsentDialog(MainActivity mainActivity) 
	{
		this.mainActivity = mainActivity;
		dialog = null;
	}

}
