/*
 * Dismisses the withdraw dialog, which must already be set, and starts WithdrawDismissThread to
 * show the confirmation dialog.
 */
package com.privanex.subwoofertest;

import android.view.View;

final class WithdrawDismissListener implements View.OnClickListener
{
	final WithdrawConsentDialog withdrawDialog;

	WithdrawDismissListener(WithdrawConsentDialog dialogInstance) 
	{
		withdrawDialog = dialogInstance;
	}

	@Override
	public final void onClick(View v) 
	{
		withdrawDialog.dialog.dismiss();
		new WithdrawDismissThread(this).start();
	}

}
