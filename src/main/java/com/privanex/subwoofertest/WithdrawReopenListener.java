/*
 * Dismisses the withdraw dialog and starts WithdrawReopenThread, which brings the consent dialog
 * back.
 */
package com.privanex.subwoofertest;

import android.view.View;

final class WithdrawReopenListener implements View.OnClickListener
{
	final WithdrawConsentDialog withdrawDialog;

	WithdrawReopenListener(WithdrawConsentDialog dialogInstance) 
	{
		withdrawDialog = dialogInstance;
	}

	@Override
	public final void onClick(View v) 
	{
		withdrawDialog.dialog.dismiss();
		new WithdrawReopenThread(this).start();
	}

}
