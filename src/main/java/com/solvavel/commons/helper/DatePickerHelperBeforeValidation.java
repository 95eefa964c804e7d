package com.solvavel.commons.helper;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Helper class to set the maximum Date to the Date Picker Dialog
 * 
 * 
 */
public class DatePickerHelperBeforeValidation {
	
	/**
	 * Set on every call to getDatePickerDialogWithConstraints. MaxDateChangedListener reads it, so
	 * a dialog must be built here before that listener gets a change.
	 */
	static Calendar calendar;

	/**
	 * Set Constraints on the DatePickerDialog for the Date
	 * 
	 * 
	 * @param context
	 *            - Context in which the DatePickerDialog is opening
	 * @param dateSetListener
	 *            - Listener for the DatePickerDialog
	 * @param currentYear
	 *            - Current Year
	 * @param currentMonth
	 *            - Current Month
	 * @param currentDay
	 *            - Current Date
	 * @param numOfYears
	 *            - number of years to subtract from the current Year
	 * @return the DatePickerDialog with the maximum date set
	 */
	@SuppressLint("NewApi")
	public static DatePickerDialog getDatePickerDialogWithConstraints(
			Context context, DatePickerDialog.OnDateSetListener dateSetListener, int currentYear, int currentMonth, int currentDay, int numOfYears) {

		DatePickerDialog dateDialog = new DatePickerDialog(context,
				dateSetListener, currentYear, currentMonth,currentDay);
		DatePicker datePicker = dateDialog.getDatePicker();
		calendar = new GregorianCalendar();
		Calendar newCalendar = new GregorianCalendar();
		// The limit is today's month and day, numOfYears earlier. With numOfYears 18 and current
		// year Y, it is the same day in Y-18. The time of day stays from now.
		newCalendar.set((calendar.get(Calendar.YEAR)-numOfYears), calendar.get(Calendar.MONTH),
				calendar.get(Calendar.DATE));
		// Any later date cannot be picked in the dialog.
		datePicker.setMaxDate(newCalendar.getTimeInMillis());
		return dateDialog;
	}
}
