/*
 * Binds a start-date and an end-date EditText to Android date pickers through static state that is
 * shared by every caller, so only one pair of fields is active at a time. datePickerDailog must
 * run first: it stores the context and fields and builds the one OnDateSetListener that both
 * pickers use. actionForStartDate and actionForEndDate choose the target field, set flag and open
 * a dialog. The listener stores the picked date in the start or end calendar, then setDateToView
 * clears an end date that is earlier than the start date and writes the pick as yyyy-MM-dd.
 */
package com.solvavel.e2e.helper;

import android.annotation.TargetApi;
import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Build;
import android.widget.DatePicker;
import android.widget.EditText;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import unnamed.HelperUtils;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class DateComparisionHelperForAppAge {

	private static String TAG;

	/**
	 * Year, zero-based month and day of the last start-date pick. They stay 0 until a start date
	 * is picked in the listener, and actionForEndDate and tempCalendar are built from them.
	 */
	private static int mYear;
	private static int mMonth;
	private static int mDay;

	private static Calendar tempCalendar;
	/**
	 * Chosen start and end dates, shared by the listener, both pickers and validateDates.
	 */
	private static Calendar startCalender;
	private static Calendar endCalendar;
	private static Context context;

	private static EditText startDateET;
	private static EditText endDateET;

	/**
	 * Field the listener writes into; each action method points it at the start or end field
	 * before opening a picker.
	 */
	private static EditText dateET;

	/**
	 * True only while a start-date picker is pending; the listener sets it back to false after
	 * each pick.
	 */
	private static boolean flag;

	private static DatePickerDialog.OnDateSetListener date;

	/**
	 * Precondition for both action methods, since they read the context, fields and listener
	 * stored here. Calling it again resets both calendars to now but keeps mYear, mMonth and mDay.
	 */
	public static void datePickerDailog(Context context, String TAG, EditText startDATE, EditText endDATE) {
		try {

			startCalender = Calendar.getInstance();
			endCalendar = Calendar.getInstance();

			DateComparisionHelperForAppAge.context = context;

			startDateET = startDATE;
			endDateET = endDATE;
			DateComparisionHelperForAppAge.TAG = TAG;

			date = new DatePickerDialog.OnDateSetListener() {

				@Override
				public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
					// A start pick replaces startCalender with a new now-based instance, so its
					// time of day is the current time. An end pick updates endCalendar in place,
					// so it keeps whatever time of day it already had.
					if (flag) {

						startCalender = Calendar.getInstance();
						startCalender.set(Calendar.YEAR, year);
						mYear = year;
						startCalender.set(Calendar.MONTH, monthOfYear);
						mMonth = monthOfYear;
						startCalender.set(Calendar.DAY_OF_MONTH, dayOfMonth);
						mDay = dayOfMonth;
					} else {
						endCalendar.set(Calendar.YEAR, year);
						endCalendar.set(Calendar.MONTH, monthOfYear);
						endCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
					}

					// update the tempCalendar

					tempCalendar = Calendar.getInstance();
					tempCalendar.set(Calendar.YEAR, mYear);
					tempCalendar.set(Calendar.MONTH, mMonth);
					// Calendar is lenient here, so mDay + 1 on day 31 of a 31-day month becomes
					// day 1 of the next month.
					tempCalendar.set(Calendar.DAY_OF_MONTH, mDay + 1);

					// setDateToView reads flag to choose which calendar to format, so flag may
					// only be cleared after this call.
					setDateToView();
					flag = false;
				}
			};

		} catch (Exception e) {
			HelperUtils.concatException("error while initializing the views", e);
		}

	}

	// called on start date click
	public static void actionForStartDate() {
		dateET = startDateET;
		flag = true;
		Calendar today = Calendar.getInstance();
		launchDatePicker(startCalender, today);
	}

	// called on end date click
	public static void actionForEndDate() {
		try {
			// The end picker opens only after the start field has text; otherwise the click does
			// nothing.
			if (!startDateET.getText().toString().equals("")) {
				dateET = endDateET;
				flag = false;
				// With no end date yet, endCalendar is moved to the last picked start date so the
				// dialog opens there rather than on an older value.
				if (endDateET.getText().toString().equals("")) {
					endCalendar.set(Calendar.YEAR, mYear);
					endCalendar.set(Calendar.MONTH, mMonth);
					endCalendar.set(Calendar.DAY_OF_MONTH, mDay);
				}
				launchDatePicker(endCalendar, startCalender, 2);
			}
		} catch (Exception e) {
			HelperUtils.concatException("error while setting action to startDate", e);
		}
	}

	// this will launch the datePickerDialog initially
	private static void launchDatePicker(Calendar calendar, Calendar startDate, int code) {
		try {
			DatePickerDialog datePicker = new DatePickerDialog(context, date, calendar.get(Calendar.YEAR),
					calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

			// work on a copy so the caller's calendar is not shifted
			startDate = (Calendar) startDate.clone();
			datePicker.getDatePicker().setMinDate(startDate.getTimeInMillis());
			startDate.set(Calendar.YEAR, startDate.get(Calendar.YEAR));
			// Months overflow leniently: month index 9 plus 6 gives 15, which becomes month 3 of
			// the next year.
			startDate.set(Calendar.MONTH, startDate.get(Calendar.MONTH) + 6);
			startDate.set(Calendar.DAY_OF_MONTH, startDate.get(Calendar.DAY_OF_MONTH));
			datePicker.getDatePicker().setMaxDate(startDate.getTimeInMillis());

			datePicker.show();

		} catch (Exception e) {
			HelperUtils.concatException("error while displaying DatePickerDialog", e);
		}
	}

	// for setting the chosen date to the EditText
	private static void setDateToView() {
		try {
			validateDates();

			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

			// flag is still true here only for a start pick, because the listener clears it after
			// this call.
			if (flag) {
				dateET.setText(sdf.format(startCalender.getTime()));
			} else {
				dateET.setText(sdf.format(endCalendar.getTime()));
			}
		} catch (Exception e) {
			HelperUtils.concatException("error while setting Date to view", e);
		}
	}

	// if startDate is after the EndDate then set the TODate to empty
	private static void validateDates() {

		try {
			// compareTo compares whole instants, time of day included. A start and end on the same
			// day can therefore compare greater when the start's time is later.
			if (DateComparisionHelperForAppAge.startCalender.compareTo(DateComparisionHelperForAppAge.endCalendar) > 0) {
				// Only the end field's text is cleared; endCalendar keeps its value.
				endDateET.setText("");
			}
		} catch (Exception e) {
			HelperUtils.concatException("error while comparing dates", e);
		}
	}

	// this will launch the datePickerDialog initially
	private static void launchDatePicker(Calendar calendar, Calendar maxCalendar) {
		try {
			DatePickerDialog datePicker = new DatePickerDialog(context, date, calendar.get(Calendar.YEAR),
					calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

			Calendar currentdate = Calendar.getInstance();

			datePicker.getDatePicker().setMaxDate(currentdate.getTimeInMillis());
			datePicker.show();

		} catch (Exception e) {
			HelperUtils.concatException("error while displaying DatePickerDialog", e);
		}
	}

}
