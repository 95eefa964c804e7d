package com.solvavel.ecollectCF.helper;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;
import android.widget.EditText;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import unnamed.HelperUtils;

public class DateHelper {

	/////////////////// date picker related vtn///////////////
	private static Calendar startCalender, tempCalendar;
	private static DatePickerDialog.OnDateSetListener date;
	private static int mYear, mMonth, mDay;
	private static EditText dateET;
	private static String TAG;
	private static boolean flag ;
	private static Context context;
	private static EditText startDateET;
	
	/**
	 * this method is used to display the date picker dialog
	 * 
	 */
	public static void commonDate (){
		
		dateET = startDateET;
		launchDatePicker(startCalender);
	}

	// the earliest selectable date is span + 1 days from today
	public static void setDateRange(int span){
		dateET = startDateET;
		Calendar maxCal = Calendar.getInstance();	
		launchDatePickerMiniDate(startCalender, maxCal,	span+1);
	}
	
	
	
	/**
	 * this method is used to display the date picker dialog based on span
	 */
	public static void actionForStartDate() {

		dateET = startDateET;
		Calendar minCal = Calendar.getInstance();
		launchDatePicker(startCalender, minCal, (2));

	}

	/**
	 * this method is used to display the date picker dialog based on span
	 */
	public static void actionForWith2to7Range() {
		dateET = startDateET;
		Calendar maxCal = Calendar.getInstance();
		maxCal.set(maxCal.DAY_OF_MONTH,
				maxCal.get(maxCal.DAY_OF_MONTH) + (2));
		launchDatePicker(startCalender, maxCal,
				(5));

	}
	
	
	public static String dateForTrip(String date){
		String dateString = "";
		SimpleDateFormat sdf= null;
		try{
			
			sdf = new SimpleDateFormat("yyyy-MM-dd'T'hh:mm:ss", Locale.ENGLISH);
			Date tempdate = sdf.parse(date);
			SimpleDateFormat newdf = new SimpleDateFormat(
					"dd-MMM-yyyy");
			dateString = newdf.format(tempdate);
			
		}catch (ParseException e) {
			SimpleDateFormat sdfReports= new SimpleDateFormat("yyyy-MM-dd'T'hh:mm:ss");
			try {
				Date tempdate = sdfReports.parse(date);
				SimpleDateFormat newdf = new SimpleDateFormat(
						"dd-MMM-yyyy");
				dateString = newdf.format(tempdate);
				
			}catch (ParseException e1) {
				e.getMessage();
				e.getMessage();

			}
		}
		return dateString;
	}
	
public static String dateForTripTime(String date){
		
	String dateString = "";
	SimpleDateFormat sdf= null;
	try{
		
		sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
		Date tempdate = sdf.parse(date);
		SimpleDateFormat newdf = new SimpleDateFormat(
				"hh:mm a");
		dateString = newdf.format(tempdate);
		
	}catch (ParseException e) {
		SimpleDateFormat sdfReports= new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
		try {
			Date tempdate = sdfReports.parse(date);
			SimpleDateFormat newdf = new SimpleDateFormat(
					"hh:mm a");
			dateString = newdf.format(tempdate);
			
		}catch (ParseException e1) {
			e.getMessage();
			e.getMessage();

		}
	}
	return dateString;

	}

	/**
	 * This method used to initialize the variables of DatePickerDialog
	 * 
	 * @param con
	 *            - current context of the application
	 * @param tag
	 *            - tag for logs
	 * @param startDateEditText
	 *            - view that shows the selected date
	 */
	public static void datePickerDailog(Context con, String tag,EditText startDateEditText) {
		try {
			startCalender = Calendar.getInstance();
			context = con;
			startDateET = startDateEditText;
			TAG = tag;
			date = new DatePickerDialog.OnDateSetListener() {

				@Override
				public void onDateSet(DatePicker view, int yyyy, int mm,
						int dd) {
					startCalender = Calendar.getInstance();
					startCalender.set(startCalender.YEAR, yyyy);
					mYear = yyyy;
					startCalender.set(startCalender.MONTH, mm);
					mMonth = mm;
					startCalender.set(startCalender.DAY_OF_MONTH, dd);
					mDay = dd;
					tempCalendar = Calendar.getInstance();
					tempCalendar.set(tempCalendar.YEAR, mYear);
					tempCalendar.set(tempCalendar.MONTH, mMonth);
					tempCalendar.set(tempCalendar.DAY_OF_MONTH, mDay + 1);
					setDateToView();

				}
			};
		} catch (Exception e) {
			HelperUtils.logError(
					"error while initializing the views", e);
		}
	}

	/**
	 * this method is used to display the date picker dialog based on min and
	 * max date
	 * 
	 * @param mcal
	 *            - date shown initially
	 * @param maxCal
	 *            - minimum date, moved forward by i days for the maximum date
	 * @param i
	 *            - number of days allowed after the minimum date
	 */
	private static void launchDatePicker(Calendar mcal, Calendar maxCal, int i) {
		DatePickerDialog dialog;
		try {
			
			dialog = new DatePickerDialog(context, date,
					mcal.get(Calendar.YEAR),
					mcal.get(Calendar.MONTH),
					mcal.get(Calendar.DAY_OF_MONTH));
			
			
				dialog.getDatePicker().setMinDate(maxCal.getTimeInMillis());
				maxCal.set(Calendar.YEAR, maxCal.get(Calendar.YEAR));
				maxCal.set(Calendar.MONTH, maxCal.get(Calendar.MONTH));
				maxCal.set(Calendar.DAY_OF_MONTH,
						maxCal.get(Calendar.DAY_OF_MONTH)+ i);
				dialog.getDatePicker().setMaxDate(
						maxCal.getTimeInMillis());
			
			dialog.show();
		} catch (Exception e) {
			HelperUtils.logError("error while displaying DatePickerDialog", e);
		}

	}
	
	private static void launchDatePickerMiniDate(Calendar mcal, Calendar maxCal, int i) {
		DatePickerDialog dialog;
		try {
			
			dialog = new DatePickerDialog(context, date,
					mcal.get(Calendar.YEAR),
					mcal.get(Calendar.MONTH),
					mcal.get(Calendar.DAY_OF_MONTH));
			
			
				
				maxCal.set(Calendar.YEAR, maxCal.get(Calendar.YEAR));
				maxCal.set(Calendar.MONTH, maxCal.get(Calendar.MONTH));
				maxCal.set(Calendar.DAY_OF_MONTH,
						maxCal.get(Calendar.DAY_OF_MONTH)+ i);
				dialog.getDatePicker().setMinDate(
						maxCal.getTimeInMillis());
			
			dialog.show();
		} catch (Exception e) {
			HelperUtils.logError("error while displaying DatePickerDialog", e);
		}

	}

	/**
	 * this method is used to display the date picker dialog with a minimum
	 * date
	 * 
	 * @param minCal
	 *            - date shown initially
	 * @param maxCal
	 *            - minimum selectable date
	 */
	private static void launchDatePicker(Calendar minCal, Calendar maxCal) {
		DatePickerDialog dialog;
		try {
			dialog = new DatePickerDialog(context, date,
					minCal.get(Calendar.YEAR),
					minCal.get(Calendar.MONTH),
					minCal.get(Calendar.DAY_OF_MONTH));
			dialog.getDatePicker().setMinDate(
					minCal.getTimeInMillis());
			dialog.show();
		} catch (Exception e) {
			HelperUtils.logError("error while displaying DatePickerDialog", e);
		}

	}

	/**
	 * this method is used to display the date picker dialog without limits
	 * 
	 * @param mcal
	 *            - date shown initially
	 */
	private static void launchDatePicker(Calendar mcal) {
		DatePickerDialog dialog;
		try {
			dialog = new DatePickerDialog(context, date,
					mcal.get(Calendar.YEAR),
					mcal.get(Calendar.MONTH),
					mcal.get(Calendar.DAY_OF_MONTH));

			dialog.show();

		} catch (Exception e) {
			HelperUtils.logError("error while displaying DatePickerDialog", e);
		}
	}

	/**
	 * this method is used to set the date to view
	 */
	private static void setDateToView() {
		try {
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
					"dd-MM-yyyy", Locale.US);
			
			dateET.setText(simpleDateFormat.format(startCalender.getTime()));
			
			
		} catch (Exception e) {
			HelperUtils.logError("error while setting Date to view", e);
		}

	}
	 
	
	
	
}
