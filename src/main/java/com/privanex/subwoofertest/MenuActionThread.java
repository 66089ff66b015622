/*
 * Started by the License button; it posts MenuActionRunnable to the UI thread and then sleeps 10
 * ms before ending.
 */
package com.privanex.subwoofertest;

final class MenuActionThread extends Thread 
{
	final MenuDialog menuDialog;

	MenuActionThread(MenuDialog menuDialog) 
	{
		super();
		this.menuDialog = menuDialog;
	}
	
	@Override
	public final void run()
	{
		try 
		{
			menuDialog.activity.runOnUiThread(new MenuActionRunnable(this));		
			Thread.sleep(10);
		} 
		catch (InterruptedException e) 
		{
			e.printStackTrace();
		}
	}
}
