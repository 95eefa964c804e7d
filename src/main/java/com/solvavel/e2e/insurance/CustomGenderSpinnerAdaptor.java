package com.solvavel.e2e.insurance;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * Spinner adapter of the insurance form's choice lists (gender, policy): one text row per entry,
 * the first entry being the "Select ..." placeholder.
 */
public class CustomGenderSpinnerAdaptor extends ArrayAdapter<String> {

	public CustomGenderSpinnerAdaptor(Context context, List<String> items) {
		super(context, android.R.layout.simple_spinner_item, items);
		setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	}
}
