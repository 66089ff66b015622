/*
 * Builds and shows the non-cancelable birth year dialog on the UI thread. A number picker covers
 * the last hundred years plus one placeholder entry. Its changes update a shared BirthYearPicker,
 * and its OK button is rewired once the dialog is shown.
 */
package com.privanex.subwoofertest;

import android.app.AlertDialog;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.NumberPicker;
import android.widget.ScrollView;

import java.util.Calendar;

final class BirthDialogRunnable implements Runnable 
{
	private BirthDialogThread thread;

	BirthDialogRunnable(BirthDialogThread birthDialogThread) 
	{
		thread = birthDialogThread;
	}

	@Override
	public final void run()
	{
		BirthYearPicker picker = new BirthYearPicker(thread.activity);
		
		AlertDialog.Builder builder;
		builder = new AlertDialog.Builder(picker.activity.activity);
		builder.setTitle(R.string.when_were_you_born);
		builder.setCancelable(false);
		ScrollView scroll = new ScrollView(picker.activity.getApplicationContext());
		FrameLayout frame = new FrameLayout(picker.activity.getApplicationContext());
		scroll.addView(frame);
		// Labels are read at index picker value minus (currentYear - 100). With current year Y,
		// index 0 shows Y-100, index 78 shows Y-22, index 79 is the placeholder and index 80 shows
		// Y-21.
		picker.currentYear = Calendar.getInstance().get(Calendar.YEAR);
		picker.yearLabels = new String[102];
		
		for(int index = 0; index < 79; index++)
		{
			picker.yearLabels[index] = String.valueOf(picker.currentYear - 100 + index);
		}
		picker.yearLabels[79] = "----";
		for(int index = 80; index < 102; index++)
		{
			picker.yearLabels[index] = String.valueOf(picker.currentYear - 100 + index - 1);
		}
		
		NumberPicker numberPicker = new NumberPicker(picker.activity.activity);
    	numberPicker.setWrapSelectorWheel(true);
    	numberPicker.setMinValue(picker.currentYear - 100);
    	numberPicker.setMaxValue(picker.currentYear);
    	numberPicker.setDisplayedValues(picker.yearLabels);
    	// Start value Y-21 maps to index 79, so the dialog opens on the placeholder and age stays
    	// -1 until the user scrolls.
    	numberPicker.setValue(picker.currentYear - 21);
    	numberPicker.setOnValueChangedListener(new BirthYearValueListener(picker));
    	frame.addView(numberPicker, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
    	
		builder.setView(scroll);
		// The listener is left null here; the real OK handler is attached in BirthYearShowListener
		// after show.
		builder.setPositiveButton("OK", null);
		picker.dialog = builder.create();
		picker.dialog.setOnShowListener(new BirthYearShowListener(picker));
	    picker.dialog.show();
	}
	
}
