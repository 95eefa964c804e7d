/*
 * Builds holo-light DatePickerDialogs limited at one end of the date range. One builder sets a
 * minimum date. The other sets a maximum date interval years back from now and stores the current
 * moment in the shared static calendar that MaxDateResetListener reads later.
 */
package com.solvavel.e2e.insurance;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class DatePickerHelper {
	/**
	 * Shared with MaxDateResetListener and set only by getDatePickerDialogWithConstraints, which
	 * must run before that listener fires.
	 */
	static Calendar calendar;

	public static DatePickerDialog getDatePickerDialogWithAfterCurrentDate(
			final Context context,
			final DatePickerDialog.OnDateSetListener onDateSetListener,
			final int currentYear, final int currentMonth,
			final int currentDay) {
		DatePickerDialog datePickerDialog = new DatePickerDialog(context,
				AlertDialog.THEME_HOLO_LIGHT, onDateSetListener, currentYear,
				currentMonth, currentDay);

		DatePicker datePicker = datePickerDialog.getDatePicker();
		Calendar cal = Calendar.getInstance();
		Calendar minDate = Calendar.getInstance();
		// Subtracting one from the day rolls back through Calendar's lenient fields, so on the
		// first of a month the minimum becomes the last day of the previous month. The time fields
		// stay at the current time, which keeps today selectable.
		minDate.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH),
				cal.get(Calendar.DATE) - 1);
		datePicker.setMinDate(minDate.getTimeInMillis());
		return datePickerDialog;
	}

	@SuppressLint("NewApi")
	public static DatePickerDialog getDatePickerDialogWithConstraints(
			final Context context,
			final DatePickerDialog.OnDateSetListener onDateSetListener,
			final int currentYear, final int currentMonth,
			final int currentDay, final int interval) {
		DatePickerDialog datePickerDialog = new DatePickerDialog(context,
				AlertDialog.THEME_HOLO_LIGHT, onDateSetListener, currentYear,
				currentMonth, currentDay);

		DatePicker datePicker = datePickerDialog.getDatePicker();
		calendar = new GregorianCalendar();
		Calendar maxDate = new GregorianCalendar();
		// With interval 18, the latest selectable day is today's month and day, 18 years back. A
		// 29 February today becomes 1 March in a non-leap target year through lenient rollover.
		maxDate.set(calendar.get(GregorianCalendar.YEAR) - interval,
				calendar.get(GregorianCalendar.MONTH),
				calendar.get(GregorianCalendar.DAY_OF_MONTH));
		datePicker.setMaxDate(maxDate.getTimeInMillis());
		return datePickerDialog;
	}
}
