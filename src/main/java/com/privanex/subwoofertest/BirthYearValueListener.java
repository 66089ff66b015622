/*
 * Converts each picker change into an age stored on the shared BirthYearPicker, which the OK
 * button reads later.
 */
package com.privanex.subwoofertest;

import android.widget.NumberPicker;

final class BirthYearValueListener implements NumberPicker.OnValueChangeListener
{
	private BirthYearPicker birthYearPicker;

	BirthYearValueListener(BirthYearPicker pickerInstance) 
	{
		birthYearPicker = pickerInstance;
	}

	@Override
	public final void onValueChange(NumberPicker numberPicker, int old, int newValue) 
	{
		// The label is looked up by offset from the minimum, so value Y-50 reads index 50.
		String selection = birthYearPicker.yearLabels[numberPicker.getValue() - (birthYearPicker.currentYear - 100)];
		try
		{
			// The "----" label fails to parse, which resets age to -1 and keeps OK
			// inactive.
			int year = Integer.parseInt(selection);
			if(year < 0)
			{
				year = 0;
			}
			// Age is one less than the year difference: label Y-30 gives 29.
			birthYearPicker.age = birthYearPicker.currentYear - year - 1;
		}
		catch(NumberFormatException e)
		{
			birthYearPicker.age = -1;
		}
		catch(Exception e)
		{
			birthYearPicker.age = -1;
		}
	}


}
