/*
 * Lets a screen pick a start date and an end date through DatePickerDialog, writing each as
 * yyyy-MM-dd into its EditText. datePickerDailog must run first: it stores the context and both
 * fields in static fields and builds the shared listener that actionForStartDate and
 * actionForEndDate hand to the dialog. The static flag tells that listener which calendar the
 * chosen date belongs to. setDateToView clears the end field whenever the start calendar falls
 * after the end calendar. Because everything is static, a second call to datePickerDailog replaces
 * the state for every caller.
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
public class DateComparisionHelper {

	private static Context context;
	private static int mYear;
	private static int mMonth;
	private static int mDay;
	private static EditText startDateET;
	private static EditText endDateET;
	private static Calendar startCalender, endCalendar;
	private static String TAG;
	private static EditText dateET;
	// true while the start date is being picked
	private static boolean flag = false;
	private static Calendar tempCalendar;

	public static void datePickerDailog(Context context, String tag,
			EditText startDate, EditText endDate) {

		try {
			startCalender = Calendar.getInstance();
			endCalendar = Calendar.getInstance();

			DateComparisionHelper.context = context;
			startDateET = startDate;
			endDateET = endDate;
			TAG = tag;
			
			date = new DatePickerDialog.OnDateSetListener() {

				@Override
				public void onDateSet(DatePicker view, int year,
						int monthOfYear, int dayOfMonth) {
					// flag is true only for a dialog opened by actionForStartDate. Start picks
					// also record mYear, mMonth and mDay, which seed the end dialog.
					if (flag) {

						// A fresh instance keeps the current time of day, which compareTo in
						// validateDates takes into account along with the date.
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
					tempCalendar = Calendar.getInstance();
					tempCalendar.set(Calendar.YEAR, mYear);
					tempCalendar.set(Calendar.MONTH, mMonth);
					// Calendar is lenient by default, so day 31 plus one rolls over to the first
					// of the next month.
					tempCalendar.set(Calendar.DAY_OF_MONTH, mDay + 1);
					setDateToView();
					// Reset only after setDateToView, which still reads flag to choose which
					// calendar to write.
					flag = false;
				}
			};

		} catch (Exception e) {
			HelperUtils.concatException("error while initializing the views", e);
		}

	}

	static private DatePickerDialog.OnDateSetListener date;

	/**
	 * The start dialog allows any date up to now and opens on the last start date picked.
	 */
	public static void actionForStartDate() {
		dateET = startDateET;

		flag = true;

		Calendar maxCalendar = Calendar.getInstance();
		launchDatePicker(startCalender, maxCalendar);
	}

	public static void actionForEndDate() {

		try {
			// The end dialog opens only once a start date is shown; otherwise nothing happens.
			if (!startDateET.getText().toString().equals("")
				) {
				dateET = endDateET;
				flag = false;
				// An empty end field opens on the last picked start date instead of the end
				// calendar's earlier value.
				if (dateET.getText().toString().equals("")) {
					endCalendar.set(Calendar.YEAR, mYear);
					endCalendar.set(Calendar.MONTH, mMonth);
					endCalendar.set(Calendar.DAY_OF_MONTH, mDay);
				}

				// Bounds the end date from the start calendar up to now.
				launchDatePicker(endCalendar, startCalender, 2);
			}
		} catch (Exception e) {
			HelperUtils.concatException("error while setting action to startDate", e);

		}

	}

	private static void launchDatePicker(Calendar mcalendar,
			Calendar mMinCalendar, int endflag) {
		try {
			DatePickerDialog _date = new DatePickerDialog(context, date,
					mcalendar.get(Calendar.YEAR), mcalendar.get(Calendar.MONTH),
					mcalendar.get(Calendar.DAY_OF_MONTH));
			_date.getDatePicker().setMinDate(mMinCalendar.getTimeInMillis());
			_date.getDatePicker().setMaxDate(
					Calendar.getInstance().getTimeInMillis());
			_date.show();
		} catch (Exception e) {
			HelperUtils.concatException("error while displaying DatePickerDialog", e);
		}
	};

	private static void launchDatePicker(Calendar mcalendar,
			Calendar mMaxCalendar) {
		try {
			DatePickerDialog _date = new DatePickerDialog(context, date,
					mcalendar.get(Calendar.YEAR), mcalendar.get(Calendar.MONTH),
					mcalendar.get(Calendar.DAY_OF_MONTH));
			_date.getDatePicker().setMaxDate(mMaxCalendar.getTimeInMillis());

			_date.show();
		} catch (Exception e) {
			HelperUtils.concatException("error while displaying DatePickerDialog", e);
		}
	};

	private static void setDateToView() {
		try {
			// Runs before the text is written: a start date after the end date clears the end date.
			validateDates();
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
					"yyyy-MM-dd", Locale.US);
			if (flag) {
				dateET.setText(simpleDateFormat.format(startCalender.getTime()));				
			} else {
				dateET.setText(simpleDateFormat.format(endCalendar.getTime()));
			}
		} catch (Exception e) {
			HelperUtils.concatException("error while setting Date to view", e);
		}
	}

	private static void validateDates() {
		try {
			// Compares full timestamps, so two equal dates are ordered by the time of day stored
			// in each calendar.
			if ( startCalender.compareTo(endCalendar) > 0 ) {					
					endDateET.setText("");
			} 
		} catch (Exception e) {
			HelperUtils.concatException("error while comparing dates", e);

		}
	}
}
