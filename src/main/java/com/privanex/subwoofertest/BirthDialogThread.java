/*
 * Background thread that only posts BirthDialogRunnable to MainActivity's UI thread, where the
 * dialog has to be built, then sleeps 10 ms.
 */
package com.privanex.subwoofertest;

final class BirthDialogThread extends Thread 
{
	final MainActivity activity;

	BirthDialogThread(MainActivity mainActivity) 
	{
		activity = mainActivity;
	}
	
	@Override
	public final void run()
	{
		try 
		{
			activity.runOnUiThread(new BirthDialogRunnable(this));		
			Thread.sleep(10);
		} 
		catch (InterruptedException e) 
		{
			e.printStackTrace();
		}
	}

}
