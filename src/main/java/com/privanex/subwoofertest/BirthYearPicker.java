package com.privanex.subwoofertest;

import android.app.AlertDialog;

/**
 * State shared by the birth year dialog and its listeners; age stays -1 until a year is
 * chosen.
 */
public final class BirthYearPicker
{
	final MainActivity activity;
	AlertDialog dialog;
	String[] yearLabels;
	int currentYear;
	int age;

	public BirthYearPicker(MainActivity mainActivity) 
	{
		activity = mainActivity;
		dialog = null;
		age = -1;
	}

}
