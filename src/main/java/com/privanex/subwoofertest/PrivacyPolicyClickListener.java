package com.privanex.subwoofertest;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the privacy policy link; any failure to start it is ignored.
 */
final class PrivacyPolicyClickListener implements View.OnClickListener
{
	private ConsentDialog dialog;

	PrivacyPolicyClickListener(ConsentDialog consentDialog) 
	{
		dialog = consentDialog;
	}

	@Override
	public final void onClick(View view)
	{
		try
		{
			String url = dialog.activity.getResources().getString(R.string.privacy_policy_link);
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
	        dialog.activity.startActivity(intent);
		}
		catch(Exception error){}
	}

}
