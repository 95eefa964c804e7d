/*
 * Converts date strings between fixed patterns with SimpleDateFormat: each method parses one
 * pattern, sometimes tries further patterns, and formats the result in another. Failure behaviour
 * differs by method: some return "", some return the input unchanged and the getTimeFromDate
 * overloads return null. Formatters created without a Locale use the device default for month
 * names and AM/PM text.
 */
package com.solvavel.e2e.helper;

import android.annotation.SuppressLint;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import unnamed.HelperUtils;

@SuppressLint("SimpleDateFormat")
public class DateHelper {

	@SuppressLint("SimpleDateFormat")
	public static String currentDate() {
		DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
		sdf.setLenient(false);
		return sdf.format(new Date());
	}

	// dd-MMM-yyyy
	public static String dateForTrip(String dbDate) {
		SimpleDateFormat input = new SimpleDateFormat("yyyy-MM-dd'T'hh:mm:ss", Locale.ENGLISH);
		Date date = null;
		try {
			date = input.parse(dbDate);
			return new SimpleDateFormat("dd-MMM-yyyy").format(date);
		} catch (ParseException e) {
			SimpleDateFormat fallbackInput = new SimpleDateFormat("yyyy-MM-dd'T'hh:mm:ss");
			try {
				date = fallbackInput.parse(dbDate);
				return new SimpleDateFormat("dd-MMM-yyyy").format(date);
			} catch (ParseException ignored) {
			}

			return "";
		}
	}

	/**
	 * Reads a 24-hour HH timestamp and returns a 12-hour time with marker, e.g. 14:05 becomes
	 * 02:05 PM; returns "" if neither locale parses it.
	 */
	public static String dateForTripTime(String dbDate) {
		SimpleDateFormat input = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
		Date date = null;
		try {
			date = input.parse(dbDate);
			return new SimpleDateFormat("hh:mm a").format(date);
		} catch (ParseException e) {
			SimpleDateFormat fallbackInput = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
			try {
				date = fallbackInput.parse(dbDate);
				return new SimpleDateFormat("hh:mm a").format(date);
			} catch (ParseException ignored) {
			}

			return "";
		}
	}

	/**
	 * Turns dd-MM-yyyy into a timestamp at midnight; because hh is 1-12, hour 0 prints as 12,
	 * giving a T12:00:00 suffix. Unparseable input is returned as is.
	 */
	public static String dateFormater(String dbDate) {

		DateFormat output = null;

		DateFormat input = new SimpleDateFormat("dd-MM-yyyy");

		Date date = null;
		try {
			date = input.parse(dbDate);
			output = new SimpleDateFormat("yyyy-MM-dd'T'hh:mm:ss");
			return output.format(date);
		} catch (ParseException e) {
			return dbDate;
		}

	}

	/**
	 * Tries three input patterns in order. A full timestamp or a dd MMM yyyy date gives
	 * dd/MM/yyyy, while a bare yyyy-MM-dd gives dd-MM-yyyy with dashes. Returns "" when none
	 * match.
	 */
	public static String dateFormaterInClinet(String dbDate) {

		DateFormat output = null;

		DateFormat input = new SimpleDateFormat("yyyy-MM-dd'T'hh:mm:ss", Locale.ENGLISH);

		Date date = null;
		try {
			date = input.parse(dbDate);
			output = new SimpleDateFormat("dd/MM/yyyy");
			return output.format(date);
		} catch (ParseException e) {
			SimpleDateFormat dateOnlyFormat = new SimpleDateFormat("yyyy-MM-dd");
			try {
				date = dateOnlyFormat.parse(dbDate);
				dateOnlyFormat = new SimpleDateFormat("dd-MM-yyyy");
				return dateOnlyFormat.format(date);
			} catch (ParseException ignored) {
			}
			SimpleDateFormat monthNameInput = new SimpleDateFormat("dd MMM yyyy");
			try {
				date = monthNameInput.parse(dbDate);
				output = new SimpleDateFormat("dd/MM/yyyy");
				return output.format(date);
			} catch (ParseException ignored) {
			}

			return "";
		}

	}

	/**
	 * Parses yyyy-MM-dd as midnight in the default time zone and formats it with milliseconds and
	 * zone offset. The fallback repeats the same pattern, and input that does not parse is
	 * returned unchanged.
	 */
	public static String dateFormaterInMyAppointments(String dbDate) {

		DateFormat output = null;

		DateFormat input = new SimpleDateFormat("yyyy-MM-dd");

		Date date = null;
		try {
			date = input.parse(dbDate);
			output = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
			return output.format(date);
		} catch (ParseException e) {
			SimpleDateFormat fallbackInput = new SimpleDateFormat("yyyy-MM-dd");
			try {
				date = fallbackInput.parse(dbDate);
				output = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
				return output.format(date);
			} catch (ParseException ignored) {
			}
			return dbDate;
		}

	}

	/**
	 * Same conversion as dateFormater: dd-MM-yyyy to a midnight timestamp printed with hour 12,
	 * input returned unchanged on failure.
	 */
	public static String dateFormater_My_Lead(String dbDate) {

		DateFormat output = null;

		DateFormat input = new SimpleDateFormat("dd-MM-yyyy");

		Date date = null;
		try {
			date = input.parse(dbDate);
			output = new SimpleDateFormat("yyyy-MM-dd'T'hh:mm:ss");
			return output.format(date);
		} catch (ParseException e) {
			return dbDate;
		}

	}

	/**
	 * dd/MM/yyyy to yyyy-MM-dd. Parsing is lenient, so an out-of-range day such as 31 in a 30-day
	 * month rolls into the next month instead of failing.
	 */
	public static String dateFormater_Ummeed(String dbDate) {

		DateFormat output = null;

		DateFormat input = new SimpleDateFormat("dd/MM/yyyy");

		Date date = null;
		try {
			date = input.parse(dbDate);
			output = new SimpleDateFormat("yyyy-MM-dd");
			return output.format(date);
		} catch (ParseException e) {
			return dbDate;
		}

	}

	/**
	 * Same conversion as dateFormater_Ummeed.
	 */
	public static String dateFormater_Ummeed1(String dbDate) {

		DateFormat output = null;

		DateFormat input = new SimpleDateFormat("dd/MM/yyyy");

		Date date = null;
		try {
			date = input.parse(dbDate);
			output = new SimpleDateFormat("yyyy-MM-dd");
			return output.format(date);
		} catch (ParseException e) {
			return dbDate;
		}

	}

	static public String getCurrentDate() {
		// Today as ddMMyyyy digits; the formatting is delegated to HelperUtils.formatDate.
		return HelperUtils.formatDate("ddMMyyyy", Calendar.getInstance().getTime());
	}

	/**
	 * Input is always read as dd-MM-yyyy, so any hour fields in pattern print as midnight. Returns
	 * null when parsing fails.
	 */
	public static String getTimeFromDate(String date, String pattern) {
		SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
		Date dateFormat = null;
		try {
			dateFormat = formatter.parse(date);
		} catch (ParseException e) {
			return null;
		}
		formatter = new SimpleDateFormat(pattern, Locale.getDefault());
		return formatter.format(dateFormat);
	}

	/**
	 * General form: parses date with fromFormat and reformats it with toFormat, both in the
	 * default locale; returns null if the parse fails.
	 */
	public static String getTimeFromDate(final String date, final String fromFormat, final String toFormat) {
		final SimpleDateFormat formatter = new SimpleDateFormat(fromFormat, Locale.getDefault());
		Date dateFormat = null;
		try {
			dateFormat = formatter.parse(date);
		} catch (ParseException e) {
			return null;
		}
		final SimpleDateFormat toFormatter = new SimpleDateFormat(toFormat, Locale.getDefault());
		return toFormatter.format(dateFormat);

	}

}
