/*
 * Handles OK in the birth year dialog. A negative age keeps the dialog open. Under 13 it saves
 * mode 3 with rating G and starts init; otherwise it shows the consent dialog.
 */
package com.privanex.subwoofertest;

import android.view.View;

final class BirthYearOkListener implements View.OnClickListener
{
	final BirthYearShowListener showListener;

	BirthYearOkListener(BirthYearShowListener showListener) 
	{
		this.showListener = showListener;
	}
	
	@Override
	public final void onClick(View view) 
	{
		
		if(showListener.picker.age >= 0)
		{
			
			// Label Y-13 gives age 12 and lands here; Y-14 gives 13 and goes to consent.
			if(showListener.picker.age < 13)
			{
				// Consent mode is determined for user who is under 13
				showListener.picker.activity.consentMode = 3;
				showListener.picker.activity.maxAdContentRating = "G";
				showListener.picker.activity.savePreferences();
		    	showListener.picker.activity.startInitThread();
		    	showListener.picker.dialog.dismiss();
			}
			else
			{
				showListener.picker.dialog.dismiss();
				new ConsentDialogThread(this).start();
			}
		}
	}
}
