/*
 * Builds on the UI thread a yes/no dialog that asks to confirm consent withdrawal. Its text sits
 * in a scroll view, and both buttons get the activity.
 */
package com.privanex.subwoofertest;

import android.app.AlertDialog;
import android.widget.ScrollView;
import android.widget.TextView;

final class WithdrawConsentRunnable implements Runnable 
{
	private WithdrawDismissThread thread;

	WithdrawConsentRunnable(WithdrawDismissThread withdrawDismissThread) 
	{
		thread = withdrawDismissThread;
	}

	@Override
	public final void run() 
	{
		// Reaches MainActivity through the thread, dismiss listener and withdraw dialog chain.
		MainActivity activity = thread.listener.withdrawDialog.mainActivity;
		AlertDialog.Builder builder;
		builder = new AlertDialog.Builder(activity);
		builder.setTitle(R.string.withdraw_consent);
		ScrollView scroll = new ScrollView(activity.getApplicationContext());
		TextView text = new TextView(activity);
        text.setText(R.string.withdraw_consent_test);
        scroll.addView(text);
        builder.setView(scroll);
        builder.setPositiveButton(R.string.yes, new DeclineDialogListener(activity));
        builder.setNegativeButton(R.string.no, new NoOpDialogListener(activity));
        // show creates and displays the dialog; it is not stored, and either button closes it.
        builder.show();
	}
	
}
