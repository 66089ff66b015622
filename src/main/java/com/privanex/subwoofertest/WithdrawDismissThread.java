/*
 * Posts WithdrawConsentRunnable to the UI thread so the confirmation dialog is built there, then
 * sleeps 10 ms.
 */
package com.privanex.subwoofertest;

final class WithdrawDismissThread extends Thread 
{
	final WithdrawDismissListener listener;

	WithdrawDismissThread(WithdrawDismissListener withdrawDismissListener) 
	{
		listener = withdrawDismissListener;
	}
	
	@Override
	public final void run()
	{
		try 
		{
			listener.withdrawDialog.mainActivity.runOnUiThread(new WithdrawConsentRunnable(this));
			Thread.sleep(10);
		} 
		catch (InterruptedException e) 
		{
			e.printStackTrace();
		}
	}

}
