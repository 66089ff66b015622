/*
 * Tap on the consent dialog's decline text: it stores mode 2, starting init if the mode was 0, and
 * saves that text as the choice.
 */
package com.privanex.subwoofertest;

import android.view.View;

final class ConsentDeclineListener implements View.OnClickListener
{
	private ConsentDialog dialog;

	ConsentDeclineListener(ConsentDialog consentDialog) 
	{
		dialog = consentDialog;
	}

	@Override
	public final void onClick(View view)
	{
		if(dialog.activity.consentMode == 0)
		{
			dialog.activity.consentMode = 2;
			dialog.activity.startInitThread();
		}
		else
		{
			dialog.activity.consentMode = 2;
		}
		dialog.activity.savePreferences();
	    dialog.activity.saveConsentChoice(dialog.activity.getResources().getString(R.string.if_you_dont_want));
		// A tapped TextView does not close the dialog on its own, unlike the dialog's buttons.
		dialog.dialog.dismiss();
	}

}
