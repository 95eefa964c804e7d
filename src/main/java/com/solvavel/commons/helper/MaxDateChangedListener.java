package com.solvavel.commons.helper;

import android.widget.DatePicker;

import java.util.Calendar;

/**
 * Listener for the Maximum Date Selected in the Date Picker Dialog
 * 
 * 
 */
public final class MaxDateChangedListener implements DatePicker.OnDateChangedListener {

	/**
	 * Date the picker is reset to when the selection passes the limit.
	 */
	private final int minYear;
	private final int minMonth;
	private final int minDay;
	private final int numberOfYearsBefore;

	/**
	 * 
	 * @param numberOfYearsBefore
	 *            - number of years to subtract from the current Year
	 * @param minYear
	 *            - Minimum Year
	 * @param minMonth
	 *            - Minimum Month
	 * @param minDay
	 *            - Minimum Date
	 */
	public MaxDateChangedListener(final int numberOfYearsBefore,
			final int minYear, final int minMonth, final int minDay) {
		this.numberOfYearsBefore=numberOfYearsBefore;
		this.minYear = minYear;
		this.minMonth = minMonth;
		this.minDay = minDay;
	}

	/**
	 * It compares the selected Date in the DatePickerDialog with the one
	 * calculated. If it is more than the one calculated then it should reset to
	 * the minimum one.
	 * 
	 * 
	 */
	@Override
	public void onDateChanged(DatePicker view, int year, int monthOfYear,
			int dayOfMonth) {

		Calendar minDateTest = Calendar.getInstance();
		minDateTest.set(year, monthOfYear, dayOfMonth);
		Calendar maxDateTest = Calendar.getInstance();
		// Recomputes the same limit as the dialog helper from its shared calendar.
		// getDatePickerDialogWithConstraints must have run first.
		maxDateTest.set((DatePickerHelperBeforeValidation.calendar
				.get(Calendar.YEAR)-numberOfYearsBefore), DatePickerHelperBeforeValidation.calendar
				.get(Calendar.MONTH), DatePickerHelperBeforeValidation.calendar
				.get(Calendar.DATE));
		// Only a selection strictly after the limit is reset. The limit itself stays selectable.
		if (maxDateTest.before(minDateTest)) {
			// init moves the picker to the minimum date and registers this listener again.
			view.init(minYear, minMonth, minDay, this);
		}
	}
}
