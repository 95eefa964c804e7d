/*
 * Date-change listener that computes the latest allowed date as numberOfYearsBefore years before
 * DatePickerHelper.calendar. When the picked date falls after that limit, it re-initialises the
 * picker to the stored minimum year, month and day and keeps itself as the listener.
 * DatePickerHelper.calendar must already be set, or this throws NullPointerException.
 */
package com.solvavel.e2e.insurance;

import android.widget.DatePicker;

import java.util.Calendar;

public final class MaxDateResetListener implements DatePicker.OnDateChangedListener{
	public final int numberOfYearsBefore;
	public final int minYear;
	public final int minMonth;
	public final int minDay;

	public MaxDateResetListener(final int numberOfYearsBefore, final int minYear,
			final int minMonth, final int minDay) {
		this.numberOfYearsBefore = numberOfYearsBefore;
		this.minYear = minYear;
		this.minMonth = minMonth;
		this.minDay = minDay;
	}

	@Override
	public void onDateChanged(final DatePicker datePicker, final int year,
			final int monthOfYear, final int dayOfMonth) {
		Calendar chosenDate = Calendar.getInstance();
		chosenDate.set(year, monthOfYear, dayOfMonth);
		Calendar maxDate = Calendar.getInstance();
		maxDate.set(DatePickerHelper.calendar.get(Calendar.YEAR) - numberOfYearsBefore,
				DatePickerHelper.calendar.get(Calendar.MONTH),
				DatePickerHelper.calendar.get(Calendar.DAY_OF_MONTH));
		// reset the picker when the chosen date lies past the allowed maximum
		if (maxDate.before(chosenDate)) {
			datePicker.init(minYear, minMonth, minDay,
					this);
		}
	}
}
