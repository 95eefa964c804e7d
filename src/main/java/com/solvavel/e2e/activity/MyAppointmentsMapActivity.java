/*
 * Shows the map layout with a fixed "Today's Appointment" toolbar title and the theme from
 * AppUtils, applied before super.onCreate. The back image calls onBackPressed, which this class
 * does not override, so the platform's default back behaviour finishes the screen.
 */
package com.solvavel.e2e.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.encollect_demo.R;

public class MyAppointmentsMapActivity extends Activity {

	private ImageView back;
	private CustomTextView toolbarText;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		setTheme(AppUtils.getTheme(this));
		super.onCreate(savedInstanceState);
		setContentView(R.layout.myappointment_map_activity);
		back = (ImageView)findViewById(R.id.back);
		toolbarText = (CustomTextView)findViewById(R.id.toolbarText);
		toolbarText.setText("Today's Appointment");
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
	}
}
