/*
 * Background thread started after the birth year dialog closes; it posts ConsentDialogRunnable to
 * the UI thread and then sleeps 10 ms.
 */
package com.privanex.subwoofertest;

final class ConsentDialogThread extends Thread 
{
	final BirthYearOkListener listener;

	ConsentDialogThread(BirthYearOkListener birthYearOkListener) 
	{
		listener = birthYearOkListener;
	}
	
	@Override
	public final void run()
	{
		try 
		{
			listener.showListener.picker.activity.runOnUiThread(new ConsentDialogRunnable(this));		
			Thread.sleep(10);
		} 
		catch (InterruptedException e) 
		{
			e.printStackTrace();
		}
	}

}
