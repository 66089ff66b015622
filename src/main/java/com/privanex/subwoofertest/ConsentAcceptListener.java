/*
 * Positive button of the consent dialog: it records mode 1 and saves preferences and the choice
 * text. When the previous mode was 0 it also starts initialization, and the dialog then closes
 * itself.
 */
package com.privanex.subwoofertest;

import android.content.DialogInterface;

final class ConsentAcceptListener implements DialogInterface.OnClickListener 
{
	private ConsentDialog dialog;

	ConsentAcceptListener(ConsentDialog consentDialog) 
	{
		dialog = consentDialog;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int which) 
	{
		if(dialog.activity.consentMode == 0)
		{
			dialog.activity.consentMode = 1;
			dialog.activity.startInitThread();
		}
		else
		{
			dialog.activity.consentMode = 1;
		}
		dialog.activity.savePreferences();
		dialog.activity.saveConsentChoice("I accept");
	}

}
