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
		// Picker values start at currentYear - 100, so subtracting that gives the index into
		// yearLabels.
		String selection = birthYearPicker.yearLabels[numberPicker.getValue() - (birthYearPicker.currentYear - 100)];
		try
		{
			// The "----" label fails to parse, which resets selectedIndex to -1 and keeps OK
			// inactive.
			int age = Integer.parseInt(selection);
			if(age < 0)
			{
				age = 0;
			}
			// For a label of currentYear - 10, this gives 9.
			birthYearPicker.selectedIndex = birthYearPicker.currentYear - age - 1;
		}
		catch(NumberFormatException e)
		{
			birthYearPicker.selectedIndex = -1;
		}
		catch(Exception e)
		{
			birthYearPicker.selectedIndex = -1;
		}
	}


}
