/*
 * Negative button handler that does nothing; the AlertDialog still closes itself after the click.
 */
package com.privanex.subwoofertest;

import android.content.DialogInterface;

final class WithdrawNoOpListener implements DialogInterface.OnClickListener 
{
	@SuppressWarnings("unused")
	private WithdrawConsentDialog dialog;

	WithdrawNoOpListener(WithdrawConsentDialog withdrawDialog) 
	{
		dialog = withdrawDialog;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int which) 
	{
		
	}
}
