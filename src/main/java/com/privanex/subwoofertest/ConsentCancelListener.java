/*
 * Cancel button of the consent dialog; it changes nothing, and the AlertDialog dismisses itself
 * after the empty handler returns.
 */
package com.privanex.subwoofertest;

import android.content.DialogInterface;

final class ConsentCancelListener implements DialogInterface.OnClickListener 
{
	@SuppressWarnings("unused")
	private ConsentDialog dialog;

	ConsentCancelListener(ConsentDialog consentDialog) 
	{
		dialog = consentDialog;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int which)
	{
		
	}
}
