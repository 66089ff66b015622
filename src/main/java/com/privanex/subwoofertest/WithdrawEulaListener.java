/*
 * Opens the EULA link from resources when it is tapped in the withdraw dialog.
 */
package com.privanex.subwoofertest;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class WithdrawEulaListener implements View.OnClickListener
{
	private WithdrawConsentDialog dialog;

	WithdrawEulaListener(WithdrawConsentDialog withdrawDialog) 
	{
		dialog = withdrawDialog;
	}

	@Override
	public final void onClick(View view)
	{
		// Failures, such as no activity for the link, are swallowed, so the tap does nothing.
		try
		{
			String url = dialog.mainActivity.getResources().getString(R.string.eula_link);
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
	        dialog.mainActivity.startActivity(intent);
		}
		catch(Exception error){}
	}

}
