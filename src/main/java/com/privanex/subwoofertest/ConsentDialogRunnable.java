/*
 * Shows a new consent dialog on the UI thread, reaching MainActivity through the listener, show
 * listener and picker chain.
 */
package com.privanex.subwoofertest;

final class ConsentDialogRunnable implements Runnable 
{
	private ConsentDialogThread thread;

	ConsentDialogRunnable(ConsentDialogThread consentDialogThread) 
	{
		thread = consentDialogThread;
	}

	@Override
	public final void run() 
	{
		ConsentDialog consentDialog = new ConsentDialog(thread.listener.showListener.picker.activity);
		consentDialog.showConsent();
	}
	
}
