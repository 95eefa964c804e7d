/*
 * Records a follow-up action on a lead (remarks, assignee, next action, its date and an optional
 * status) and sends it to the server. onCreate finds the views, attaches listeners, fills the
 * three spinners and reads the stored lead summary. Spinner listeners and validate copy the form
 * into string fields that changeTextColor and convertToJson read later. The update button runs
 * validate, checks connectivity, asks for confirmation and posts the JSON from convertToJson
 * through ServerAPIWrapper; the result comes back in onTaskCompleted.
 */
package com.solvavel.e2e.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.google.gson.Gson;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.converts.AddLead;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.adaptors.NothingSelectedSpinnerAdapter;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.helper.DateHelper;
import com.solvavel.e2e.helper.E2EHelper;
import com.solvavel.e2e.pojo.LeadSummary;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.encollect_demo.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.HelperUtils;

/**
 * Receives the server result through onTaskCompleted, because this activity is passed to
 * ServerAPIWrapper.putUpdateAction as the callback target.
 */
public class MyLeadUpdateActionActivity extends Activity implements OnTaskCompleted {

	private Spinner leadStatusSpinner, assignToSpinner, nextActionSpinner;
	private EditText remarksEt, nextActionDateEt;
	private TextView remarksTv, assignToTv, leadStatusTv, nextActionTv, nextActionDateTv;
	private Button backButton, forwardButton, saveButton, resetButton, dashBoardButton, level1Btn, level2Btn, level3Btn, previewDocumentBtn, updateActionBtn, cancelBtn;
	/**
	 * Form values shared by the listeners, validate, changeTextColor and convertToJson. Spinner
	 * values change on each selection, but remarks and nextActionDate are read from their
	 * EditTexts only inside validate, so they lag the screen until update is tapped.
	 */
	private String remarks, assignTo, nextActionDate, nextAction, leadStatus;
	private ImageView myBankLogo;
	private ToggleButton logOut;
	/**
	 * Parsed from preferences in onCreate; its application status is the fallback lead status in
	 * the request body.
	 */
	private LeadSummary leadPojo;
	/**
	 * Passed with every custom alert this screen shows.
	 */
	private String TAG = "UpdateAction";
	private CustomTextView toolbarText;
	private ImageView back;

	/**
	 * Colors each label black when its value is non-empty and red when it is null or empty, so
	 * after a failed validate the user can see what is missing. Lead status is colored too, even
	 * though validate does not require it.
	 */
	private void changeTextColor() {
		if (remarks != null && !remarks.equals(""))
			remarksTv.setTextColor(Color.BLACK);
		else
			remarksTv.setTextColor(Color.RED);

		if (assignTo != null && !assignTo.equals(""))
			assignToTv.setTextColor(Color.BLACK);
		else
			assignToTv.setTextColor(Color.RED);

		if (nextAction != null && !nextAction.equals(""))
			nextActionTv.setTextColor(Color.BLACK);
		else
			nextActionTv.setTextColor(Color.RED);

		if (nextActionDate != null && !nextActionDate.equals(""))
			nextActionDateTv.setTextColor(Color.BLACK);
		else
			nextActionDateTv.setTextColor(Color.RED);

		if (leadStatus != null && !leadStatus.equals(""))
			leadStatusTv.setTextColor(Color.BLACK);
		else
			leadStatusTv.setTextColor(Color.RED);
	}

	/**
	 * Only a positive button is added; choosing Yes starts Home, and any other dismissal leaves
	 * the user on this screen.
	 */
	private void confirmationAlertBox() {
		AlertDialog.Builder alertDialogBuilder = E2EHelper.defaultDialog(this, "Are you sure you want to go to dashboard ?");
		// Setting Positive "Yes" Button
		alertDialogBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				Intent i = new Intent(MyLeadUpdateActionActivity.this, Home.class);
				startActivity(i);
			}
		});

		AlertDialog alertDialog = alertDialogBuilder.create();
		// Shown through HelperUtils with a transparent color and the no-title window feature
		// instead of alertDialog.show().
		HelperUtils.showColoredDialog(Color.TRANSPARENT, alertDialog.getWindow(), alertDialog, Window.FEATURE_NO_TITLE);
	}

	/**
	 * Must run after setContentView, because each lookup reads the updateaction layout, and
	 * setActionOnView and setSpinnerData need these fields to be non-null.
	 */
	private void initializeViews() {
		myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
		AppUtils.loadBankLogo(myBankLogo, this);
		logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
		AppUtils.loadBankLogo(myBankLogo, this);
		backButton = (Button) findViewById(R.id.backbutton);
		saveButton = (Button) findViewById(R.id.savebtn);
		dashBoardButton = (Button) findViewById(R.id.homebutton);
		resetButton = (Button) findViewById(R.id.resetbtn);
		forwardButton = (Button) findViewById(R.id.nextbtn);
		level1Btn = (Button) findViewById(R.id.level1_button_id);
		level2Btn = (Button) findViewById(R.id.level2_button_id);
		level3Btn = (Button) findViewById(R.id.level3_button_id);
		previewDocumentBtn = (Button) findViewById(R.id.preview_id);
		updateActionBtn = (Button) findViewById(R.id.update_action_id);
		cancelBtn = (Button) findViewById(R.id.cancelbtn);

		remarksEt = (EditText) findViewById(R.id.remarkset);
		nextActionDateEt = (EditText) findViewById(R.id.nextactiondateet);

		assignToSpinner = (Spinner) findViewById(R.id.assigntospinner);
		nextActionSpinner = (Spinner) findViewById(R.id.nextactionspinner);
		leadStatusSpinner = (Spinner) findViewById(R.id.leadstatusspiner);

		remarksTv = (TextView) findViewById(R.id.remarkstv);
		assignToTv = (TextView) findViewById(R.id.assigntotv);
		nextActionTv = (TextView) findViewById(R.id.nextactiontv);
		nextActionDateTv = (TextView) findViewById(R.id.nextactiondatetv);
		leadStatusTv = (TextView) findViewById(R.id.leadStatusTV);

		// Next, save and reset are drawn at 60% opacity.
		forwardButton.setAlpha(0.6f);
		saveButton.setAlpha(0.6f);
		resetButton.setAlpha(0.6f);
	}

	private void setActionOnView() {
		// set on touch listener for bank url
		myBankLogo.setOnTouchListener(new View.OnTouchListener() {

			// Returning true on ACTION_DOWN claims the gesture, which is what lets ACTION_UP reach
			// this listener. On release the logo opens a web page only when CommonHelper reports
			// the device online; otherwise an alert asks for a connection.
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN: {
					myBankLogo.setAlpha(0.6f);
					return true;
				}
				case MotionEvent.ACTION_UP: {
					myBankLogo.setAlpha(1f);
					if (CommonHelper.isOnline(getApplicationContext())) {
						Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.company.example/"));
						startActivity(intent);
					} else {
						CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Need internet connection to complete this action.");
					}
					return true;
				}
				}
				return false;
			}
		});

		assignToSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> p, View v, int pos, long id) {
				// Stores the selected label as the assignee; validate rejects it later if it is
				// null or empty.
				assignTo = (String) p.getSelectedItem();
			}

			@Override
			public void onNothingSelected(AdapterView<?> ar1) {
			}
		});

		nextActionSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> p, View v, int pos, long id) {
				nextAction = (String) p.getSelectedItem();
			}

			@Override
			public void onNothingSelected(AdapterView<?> ar1) {
			}
		});

		leadStatusSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> p, View v, int pos, long id) {
				leadStatus = (String) p.getSelectedItem();
			}

			@Override
			public void onNothingSelected(AdapterView<?> ar1) {
			}
		});

		nextActionDateEt.setOnClickListener(new OnClickListener() {

			@SuppressWarnings("deprecation")
			public void onClick(View v) {
				// The picker opens on today's date, and the chosen date is written into the
				// EditText as day-month-year.
				final Calendar calen = Calendar.getInstance();
				int year = calen.get(Calendar.YEAR);
				int month = calen.get(Calendar.MONTH);
				int day = calen.get(Calendar.DAY_OF_MONTH);
				DatePickerDialog create = new DatePickerDialog(MyLeadUpdateActionActivity.this, AlertDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {

					@Override
					public void onDateSet(DatePicker ds, int y, int m, int d) {
						// DatePicker months are zero-based, so 1 is added. For example, day 5 with
						// month index 2 becomes 5 and 3; both are below 10, so each gets a "0"
						// prefix, and the text reads 05-03- followed by the year.
						m = m + 1;
						HelperUtils.setTextFromBuilder(new StringBuilder().append(d < 10 ? (Object) HelperUtils.concatStringInt("0", d) : (Object) Integer.valueOf(d)).append("-"), m < 10 ? HelperUtils.concatStringInt("0", m) : Integer.valueOf(m), "-", y, nextActionDateEt);
					}
				}, year, month, day);
				// The minimum date is set to the current time, which disables past days while
				// leaving today selectable. Any exception here is ignored and the picker still
				// opens.
				try {
					Calendar maxDate = Calendar.getInstance();
					maxDate.set(Calendar.DATE, calen.get(Calendar.DATE));
					create.getDatePicker().setMinDate(maxDate.getTimeInMillis());
				} catch (Exception e) {
				}
				create.show();
			}
		});

		// The three level buttons open AddLead with a "page" extra of 0, 1 and 2 in turn.
		level1Btn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MyLeadUpdateActionActivity.this, AddLead.class);
				intent.putExtra("page", 0);
				startActivity(intent);
			}
		});

		level2Btn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MyLeadUpdateActionActivity.this, AddLead.class);
				intent.putExtra("page", 1);
				startActivity(intent);
			}
		});

		level3Btn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MyLeadUpdateActionActivity.this, AddLead.class);
				intent.putExtra("page", 2);
				startActivity(intent);
			}
		});

		previewDocumentBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

			}
		});

		updateActionBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// validate refreshes remarks and nextActionDate from their EditTexts first, so
				// convertToJson reads the current text.
				if (validate()) {
					if (CommonHelper.isOnline(getApplicationContext())) {
						new AlertDialog.Builder(MyLeadUpdateActionActivity.this).setTitle("Confirmation").setMessage("Are you sure you want to perform this action ?")
								.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int which) {
										String json = convertToJson();
										// The response arrives in onTaskCompleted, which matches
										// it by the PUT_UPDATE_ACTION URL.
										ServerAPIWrapper.putUpdateAction(MyLeadUpdateActionActivity.this, json);
									}
								}).setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int which) {
										// do nothing
									}
								}).setIcon(android.R.drawable.ic_dialog_alert).show();
					} else {
						CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Need internet connection to complete this action.");
					}
				}
			}

			// The lead id comes from the "myleadsummary" preferences, a different store from the
			// "LeadSummaryPref" one read in onCreate, and is sent empty when absent. A
			// JSONException stops further puts, and the fields added so far are still returned.
			private String convertToJson() {
				JSONObject object = new JSONObject();
				try {
					SharedPreferences shared = getSharedPreferences("myleadsummary", Context.MODE_PRIVATE);
					String leadId = shared.getString("leadid", "");
					object.put("id", leadId);
					object.put("remarks", MyLeadUpdateActionActivity.this.remarks);
					object.put("assignTo", MyLeadUpdateActionActivity.this.assignTo);
					// The picker text goes through DateHelper.dateFormater rather than being sent
					// exactly as typed.
					object.put("nextActionDate", DateHelper.dateFormater(MyLeadUpdateActionActivity.this.nextActionDate));
					object.put("actionNeeded", MyLeadUpdateActionActivity.this.nextAction);
					// leadStatus is sent from the lead status spinner selection, or from the stored
					// lead summary when no status is selected.
					String status = MyLeadUpdateActionActivity.this.leadStatus;
					// An empty or null spinner status falls back to the summary's application
					// status, so the server always gets a status field when leadPojo is present.
					object.put("leadStatus", (status != null && !status.equals("")) ? status : MyLeadUpdateActionActivity.this.leadPojo.getApplicationStatus());
				} catch (JSONException e) {
				}
				return object.toString();
			}
		});

		cancelBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Cancel behaves the same as the system back action.
				onBackPressed();
			}
		});

		logOut.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				CommonHelper.logout(MyLeadUpdateActionActivity.this);
			}
		});

		// Handled on touch rather than click: down dims the button, and up restores its opacity
		// and goes back. Returning true on down is what lets the up event arrive.
		backButton.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN: {
					backButton.setAlpha(0.6f);
					return true;
				}
				case MotionEvent.ACTION_UP: {
					backButton.setAlpha(1f);
					onBackPressed();
					return true;
				}
				}
				return false;
			}
		});

		// Same touch pattern as the back button, but release opens the dashboard confirmation
		// instead of going back.
		dashBoardButton.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN: {
					dashBoardButton.setAlpha(0.6f);
					return true;
				}
				case MotionEvent.ACTION_UP: {
					dashBoardButton.setAlpha(1f);
					confirmationAlertBox();
					return true;
				}
				}
				return false;
			}
		});

	}

	/**
	 * Each spinner wraps a plain string adapter in NothingSelectedSpinnerAdapter using the
	 * emptylayout row. The label text itself is what convertToJson sends, so renaming an entry
	 * changes the request. The next-action list gets the entries added through addFourStrings
	 * between "All" and "Pursue loan approval".
	 */
	private void setSpinnerData() {
		List<String> list = new ArrayList<String>();
		list.add("All");
		list.add("Hot");
		list.add("Warm");
		list.add("Cold");
		list.add("Dropped");
		ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, R.layout.emptylayout, R.id.spinnertextview, list);
		leadStatusSpinner.setAdapter(new NothingSelectedSpinnerAdapter(dataAdapter, R.layout.emptylayout, this));

		list = new ArrayList<String>();
		list.add("Self");
		list.add("Branch");
		list.add("Call Center");
		list.add("Sales Manager");
		dataAdapter = new ArrayAdapter<String>(this, R.layout.emptylayout, R.id.spinnertextview, list);
		assignToSpinner.setAdapter(new NothingSelectedSpinnerAdapter(dataAdapter, R.layout.emptylayout, this));

		list = new ArrayList<String>();
		list.add("All");
		HelperUtils.addFourStrings(list, "Call back with further details", "Call back to sell", "Send Field Agent to complete application", "Send Field Agent with further details");
		list.add("Pursue loan approval");
		dataAdapter = new ArrayAdapter<String>(this, R.layout.emptylayout, R.id.spinnertextview, list);
		nextActionSpinner.setAdapter(new NothingSelectedSpinnerAdapter(dataAdapter, R.layout.emptylayout, this));
	}

	/**
	 * Requires non-empty remarks, assignee, next action and date. Lead status is optional because
	 * convertToJson falls back to the stored status. On failure a single alert is shown; label
	 * colors are refreshed in both cases.
	 */
	private boolean validate() {
		boolean validate = false;
		remarks = HelperUtils.getTrimmedText(remarksEt);
		nextActionDate = HelperUtils.getTrimmedText(nextActionDateEt);

		if ((remarks != null && !remarks.equals("")) && (assignTo != null && !assignTo.equals("")) && (nextAction != null && !nextAction.equals("")) && (nextActionDate != null && !nextActionDate.equals("")))
			validate = true;

		if (validate == false)
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Please enter all mandatory fields");

		changeTextColor();
		return validate;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		setTheme(AppUtils.getTheme(this));
		super.onCreate(savedInstanceState);
		setContentView(R.layout.updateaction);
		initializeViews();
		setActionOnView();
		setSpinnerData();

		// The summary is read from "LeadSummaryPref" and parsed with Gson. Any exception is caught
		// and leaves leadPojo unset.
		try {
			SharedPreferences prefs = getSharedPreferences("LeadSummaryPref", Context.MODE_PRIVATE);
			String json = prefs.getString("LeadSummary", "");
			Gson gson = new Gson();
			leadPojo = gson.fromJson(json, LeadSummary.class);
		} catch (Exception e) {
		}

		back = (ImageView) findViewById(R.id.back);
		toolbarText = (CustomTextView) findViewById(R.id.toolbarText);
		toolbarText.setText("My Leads");
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();

			}
		});
	}

	@Override
	public void onTaskCompleted(String url, String response, int responseCode) {
		if (responseCode == 401) {
			HomeFragment.logout401error(this);
		} else {
			if (url.contains(E2EConstants.PUT_UPDATE_ACTION)) {
				if (responseCode == 0) {
					String message = HelperUtils.concatStringIntString("", responseCode, "Couldn't establish internet connection.");
					CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, message);
				} else if (responseCode == 200 || responseCode == 201) {
					Toast.makeText(getApplicationContext(), "Successfully updated", Toast.LENGTH_SHORT).show();
					startActivity(new Intent(this, Home.class));
				} else {
					CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, HelperUtils.concatStringIntString("", responseCode, " Unknown Error. Contact Administrator. "));
				}
			}
		}
	}

}
