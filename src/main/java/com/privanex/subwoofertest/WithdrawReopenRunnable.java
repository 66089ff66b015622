/*
 * Shows a fresh consent dialog on the UI thread; with consentMode non-zero it is cancelable and
 * has a Cancel button.
 */
package com.privanex.subwoofertest;

final class WithdrawReopenRunnable implements Runnable 
{
	private WithdrawReopenThread thread;

	WithdrawReopenRunnable(WithdrawReopenThread reopenThread) 
	{
		thread = reopenThread;
	}

	@Override
	public final void run() 
	{
		ConsentDialog consentDialog = new ConsentDialog(thread.listener.withdrawDialog.mainActivity);
		consentDialog.showConsent();
	}
	
}
