/*
 * Lists every string in E2EHelper.logs, one row each, using the platform simple_list_item_1
 * layout.
 */
package com.solvavel.e2e.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.helper.E2EHelper;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.encollect_demo.R;

/**
 * 
 * Shows the collected logs in a list
 *
 */
public class LogActivity extends Activity {
	
	@Override
	public void onBackPressed() {
		// With false, the task moves back only if this activity is its root. This screen finishes
		// before Home is started.
		moveTaskToBack(false);
		finish();
		startActivity(new Intent(LogActivity.this, Home.class));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
        this.setTheme(AppUtils.getTheme(LogActivity.this));
		super.onCreate(savedInstanceState);
		setContentView(R.layout.log_activity);
		
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(getLayoutInflater().getContext(), android.R.layout.simple_list_item_1, E2EHelper.logs);
		ListView list = (ListView) findViewById(R.id.logListView);
		list.setAdapter(adapter);
	}
}
