/*
 * Opens the EULA link from resources in a viewing activity when it is tapped in the consent
 * dialog.
 */
package com.privanex.subwoofertest;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class EulaClickListener implements View.OnClickListener
{
	private ConsentDialog dialog;

	EulaClickListener(ConsentDialog consentDialog) 
	{
		dialog = consentDialog;
	}

	@Override
	public final void onClick(View view)
	{
		// Any failure, such as no activity to handle the link, is swallowed and nothing opens.
		try
		{
			String url = dialog.activity.getResources().getString(R.string.eula_link);
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
	        dialog.activity.startActivity(intent);
		}
		catch(Exception error){}
	}

}
