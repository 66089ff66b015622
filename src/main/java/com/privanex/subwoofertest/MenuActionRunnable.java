/*
 * Runs on the UI thread to open MainActivity's consent dialog for the menu's License button.
 */
package com.privanex.subwoofertest;

final class MenuActionRunnable implements Runnable
{
	private MenuActionThread thread;

	MenuActionRunnable(MenuActionThread menuActionThread) 
	{
		thread = menuActionThread;
	}
	
	@Override
	public final void run()
	{
		thread.menuDialog.activity.showConsentDialog();
	}

}
