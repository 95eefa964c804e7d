package com.solvavel.commons.helper;

import android.app.DatePickerDialog;
import android.content.Context;

import java.util.Calendar;

/**
 * Helper class to set the minimum Date to the Date Picker Dialog: only today or a later date can
 * be picked.
 */
public class DatePickerHelperAfterValidation {

	public static DatePickerDialog getDatePickerDialogWithAfterCurrentDate(
			Context context, DatePickerDialog.OnDateSetListener dateSetListener, int currentYear, int currentMonth, int currentDay) {
		DatePickerDialog dateDialog = new DatePickerDialog(context, dateSetListener, currentYear, currentMonth, currentDay);
		dateDialog.getDatePicker().setMinDate(Calendar.getInstance().getTimeInMillis() - 1000);
		return dateDialog;
	}
}
