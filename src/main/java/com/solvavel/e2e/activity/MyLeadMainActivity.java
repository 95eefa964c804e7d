/*
 * Shows the My Lead dashboard and wires its controls. The recent-updates button sends a server
 * request, the search button opens MyLeadsActivity, and the logo, back and home controls leave the
 * screen. This activity passes itself to ServerAPIWrapper.getRecentUpdates, so the reply comes
 * back through onTaskCompleted. parseRecentUpdates then stores the raw reply in shared preferences
 * and opens the recent-updates screen. onCreate must run initializeViews before setActionOnView,
 * because the listeners are attached to the fields that initializeViews fills.
 */
package com.solvavel.e2e.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.google.gson.Gson;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.pojo.RecentUpdate;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.encollect_demo.R;

import java.util.ArrayList;

import org.json.JSONArray;

import unnamed.HelperUtils;

public class MyLeadMainActivity extends Activity implements OnTaskCompleted {

	/**
	 * Used as the log tag and also as the title of the alerts raised from server replies.
	 */
	private static final String TAG = "My Lead";
	private static final String ERROR_MESS = "Error code : ";
	/**
	 * Title of the offline alerts shown by the click and touch handlers.
	 */
	private static final String FEATURE_NAME = "My Lead";

	private ToggleButton logOut;

	private Button backButton, forwardButton, saveButton,
			dashBoardButton, resetButton, recentUpdateBtn, searchBtn;

	private ImageView myBankLogo;


	@Override
	public void onBackPressed() {
		try {
			Intent intent = new Intent(this, Home.class);
			startActivity(intent);
			finish();
		} catch (Exception e) {

		}
	}

	public void onCreate(Bundle savedInstanceState) {
		// The theme is set before super.onCreate and setContentView, so the inflated layout uses
		// the theme returned by AppUtils.
		setTheme(AppUtils.getTheme(MyLeadMainActivity.this));
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mylead_dashboard);

		initializeViews();
		setActionOnView();
	}

	private void initializeViews() {

		logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);

		backButton = (Button) findViewById(R.id.backbutton);
		saveButton = (Button) findViewById(R.id.savebtn);
		dashBoardButton = (Button) findViewById(R.id.homebutton);
		resetButton = (Button) findViewById(R.id.resetbtn);
		forwardButton = (Button) findViewById(R.id.nextbtn);
		// Forward, save and reset start dimmed to 0.6 alpha, and this class attaches no listeners
		// to them.
		forwardButton.setAlpha(0.6f);
		saveButton.setAlpha(0.6f);
		resetButton.setAlpha(0.6f);

		recentUpdateBtn = (Button) findViewById(R.id.recentupdatebtn);
		searchBtn = (Button) findViewById(R.id.myleadsearchbtn);
		myBankLogo = (ImageView) findViewById(R.id.mybanklogo);

		AppUtils.loadBankLogo(myBankLogo, MyLeadMainActivity.this);
	}

	private void setActionOnView() {

		recentUpdateBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Offline, only an alert is shown and no request is sent.
				if (CommonHelper.isOnline(MyLeadMainActivity.this.getApplicationContext())) {
					// The reply arrives later in onTaskCompleted, with a task name containing
					// GET_RECENTUPDATES.
					ServerAPIWrapper.getRecentUpdates(MyLeadMainActivity.this);
				} else {
					CommonHelper.showCustomAlert(MyLeadMainActivity.this.getApplicationContext(), MyLeadMainActivity.this.getLayoutInflater(), FEATURE_NAME, "Need internet connection to complete this action.");
				}
			}
		});

		searchBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (CommonHelper.isOnline(MyLeadMainActivity.this.getApplicationContext())) {
					startActivity(new Intent (MyLeadMainActivity.this, MyLeadsActivity.class));
				} else {
					CommonHelper.showCustomAlert(MyLeadMainActivity.this.getApplicationContext(), MyLeadMainActivity.this.getLayoutInflater(), FEATURE_NAME, "Need internet connection to complete this action.");
				}
			}
		});
		
		logOut.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				CommonHelper.logout(MyLeadMainActivity.this);
			}
		});

		// Returning true on ACTION_DOWN claims the gesture, so ACTION_UP is delivered here.
		// ACTION_UP restores full alpha and opens Home without finishing this activity. Every
		// other action returns false.
		backButton.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					backButton.setAlpha(0.6f);
					return true;

				case MotionEvent.ACTION_UP:
					backButton.setAlpha(1f);
					Intent i = new Intent(MyLeadMainActivity.this, Home.class);
					startActivity(i);
					return true;
				}
				return false;
			}
		});

		dashBoardButton.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					dashBoardButton.setAlpha(0.6f);
					return true;

				case MotionEvent.ACTION_UP:
					dashBoardButton.setAlpha(1f);
					Intent i = new Intent(MyLeadMainActivity.this, Home.class);
					startActivity(i);
					return true;
				}
				return false;
			}
		});

		// Bank logo click action
		myBankLogo.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					// Dim the button on tap.
					myBankLogo.setAlpha(0.6f);
					return true;

				case MotionEvent.ACTION_UP:
					myBankLogo.setAlpha(1f);
					// Check if net is available then start the browser
					if (CommonHelper.isOnline(MyLeadMainActivity.this.getApplicationContext())) {
						// Opens the bank's site in a browser, but only when the device is online.
						Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.bank-portal.example/"));
						startActivity(browserIntent);
					} else {
						CommonHelper.showCustomAlert(MyLeadMainActivity.this.getApplicationContext(), MyLeadMainActivity.this.getLayoutInflater(), FEATURE_NAME, "Need internet connection to complete this action.");
					}
					return true;
				}
				return false;
			}
		});

	}
	
	@Override
	public void onTaskCompleted(String task, String apiResult, int statusCode) {
		// 401 is checked before the task name, so an unauthorized reply to any task calls
		// HomeFragment.logout401error.
		if (statusCode == 401) {
			HomeFragment.logout401error(this);
		} else if (task.contains(E2EConstants.GET_RECENTUPDATES)) {
			// Status 0 is reported as a failed connection.
			if (statusCode == 0) {
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, HelperUtils.concatStringIntString("", statusCode, "Couldn't establish internet connection."));
			} else if (statusCode == 200) {
				parseRecentUpdates(apiResult);
			} else if (statusCode == 201) {
				parseRecentUpdates(apiResult);
			} else {
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, HelperUtils.concatStringIntString("", statusCode, " Unknown Error. Contact Administrator. "));
			}
		}
	}

	private void parseRecentUpdates(String apiResult) {
		try {
			Gson gson = new Gson();
			ArrayList <RecentUpdate> recentUpdates = new ArrayList <RecentUpdate>();
			// Throws if the reply is not a JSON array, for example a JSON object or an empty body.
			// The exception is caught below.
			JSONArray jsonArray = new JSONArray(apiResult);
			for (int i = 0; i < jsonArray.length(); i++) {
				// Each element is run through Gson as a RecentUpdate. The list is used only for
				// its size; the raw apiResult string is what gets saved. For example, a reply of
				// "[]" gives a size of 0, which opens MyLeadsActivity with a toast instead.
				RecentUpdate recentUpdate = gson.fromJson(jsonArray.get(i).toString(), RecentUpdate.class);
				recentUpdates.add(recentUpdate);
			}
			if (recentUpdates.size() > 0) {
				// save the whole string to sharedPref and retrieve in next activity.
				SharedPreferences.Editor editor = this.getSharedPreferences("RecentUpdates", MODE_PRIVATE).edit();
				editor.putString("RecentUpdates", apiResult);
				// commit writes synchronously, so the value is in place before
				// MyLeadsRecentUpdatesActivity starts and reads it.
				editor.commit();
				startActivity(new Intent (MyLeadMainActivity.this, MyLeadsRecentUpdatesActivity.class));
			} else {
				startActivity(new Intent (MyLeadMainActivity.this, MyLeadsActivity.class));
				Toast.makeText(getApplicationContext(), "No recent updates!", Toast.LENGTH_LONG).show();
			}
		} catch (Exception e) {
			// When any step of parsing throws, the error is logged and an alert is shown, and no
			// screen is opened.
			Log.e(TAG, "Failed to parse recent updates", e);
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Unable to read recent updates. Contact Administrator.");
		}
	}
}
