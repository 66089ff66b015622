/*
 * Posts WithdrawReopenRunnable to the UI thread and then sleeps 10 ms; an interrupt during the
 * sleep only prints the stack trace.
 */
package com.privanex.subwoofertest;

final class WithdrawReopenThread extends Thread 
{
	final WithdrawReopenListener listener;

	WithdrawReopenThread(WithdrawReopenListener withdrawDismissListener) 
	{
		listener = withdrawDismissListener;
	}
	
	@Override
	public final void run()
	{
		try 
		{
			listener.withdrawDialog.mainActivity.runOnUiThread(new WithdrawReopenRunnable(this));
			Thread.sleep(10);
		} 
		catch (InterruptedException e) 
		{
			e.printStackTrace();
		}
	}

}
