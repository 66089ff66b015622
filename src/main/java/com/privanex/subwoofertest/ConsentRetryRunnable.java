package com.privanex.subwoofertest;

/**
 * Builds a new consent dialog on the UI thread.
 */
final class ConsentRetryRunnable implements Runnable 
{
	private ConsentRetryThread thread;

	ConsentRetryRunnable(ConsentRetryThread consentRetryThread) 
	{
		thread = consentRetryThread;
	}

	@Override
	public final void run() 
	{
		ConsentDialog consentDialog = new ConsentDialog(thread.listener.showListener.picker.activity);
		consentDialog.showConsent();
	}
	
}
