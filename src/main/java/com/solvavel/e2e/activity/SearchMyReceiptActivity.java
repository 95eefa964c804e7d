/*
 * Lets the user pick a month and search their receipts for that month of the current year. The
 * month spinner is filled from monthList and preset to the current month. Its listener turns the
 * chosen name into monthName and a 1-based monthNum, which validateData and createJsonObject read
 * later. The search button posts month and year through ServerAPIWrapper, and onTaskCompleted
 * turns the returned JSON array into MyReceiptsDetails objects. It then opens
 * SearchMyReceiptResultActivity with them, or shows a toast or an alert. Back and home ask for
 * confirmation before going to Home, and a 401 reply logs the user out.
 */
package com.solvavel.e2e.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.google.gson.Gson;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.EcollectConstants;
import com.solvavel.e2e.helper.IssueReceiptHelper;
import com.solvavel.e2e.pojo.MyReceiptsDetails;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.encollect_demo.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.HelperUtils;

public class SearchMyReceiptActivity extends Activity implements
		OnTaskCompleted {
	private Button nextBtn;
	private Spinner monthSpinner;
	private TextView monthTv;
	/**
	 * These names must match SimpleDateFormat "MMMM" output in the English locale. Otherwise the
	 * parse in onItemSelected fails and monthNum keeps its old value, and indexOf in
	 * loadSpinnerData returns -1.
	 */
	private static List<String> monthList = Arrays.asList("January", "February",
			"March", "April", "May", "June", "July", "August", "September",
			"October", "November", "December");
	/**
	 * Set only by the spinner listener and cleared by resetData; while it is null or empty,
	 * validateData blocks the search.
	 */
	private String monthName;
	private String yearNum;
	/**
	 * The selected month as a 1-based number in string form, e.g. "3" for March, sent as the
	 * "month" field.
	 */
	private String monthNum;
	private Button resetBtn, saveBtn;
	private Button searchBtn;
	private Button backBtn, homeBtn;
	private ImageView myBankLogo;
	private ToggleButton logOut;
	private final String FEATURENAME = "My Receipts";
	private final String ERROR_MESS = "Error Code: ";
	/**
	 * Rebuilt from scratch for each successful search reply and passed whole to the result screen.
	 */
	private ArrayList<MyReceiptsDetails> myReceiptList;
	private Spinner yearSpinner;
	private TextView yearTv;
	private final String TAG = "SearchMyReceiptActivity";

	/**
	 * Colours the month label red while no month is chosen and black once one is, so the user sees
	 * which field failed validation.
	 */
	private void changeTextColor() {
		if (monthName == null || monthName.equals("")) {
			monthTv.setTextColor(Color.RED);
		} else {
			monthTv.setTextColor(Color.BLACK);
		}
	}

	@SuppressLint("SimpleDateFormat")
	private void clickListener() {
		monthSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(final AdapterView<?> parentView,
					final View selectedItemView, final int position, long id) {
				// Example: "March" parsed with pattern "MMMM" gives a Date whose Calendar.MONTH is
				// 2, so monthNum becomes "3". Only the month field of that Date is used. A
				// ParseException leaves monthNum at its previous value while monthName still
				// changes.
				monthName = (String) parentView.getItemAtPosition(position);
				DateFormat dateFormat = null;
				Date date = null;
				Calendar cal = null;
				try {
					if (null != monthName) {
						dateFormat = new SimpleDateFormat("MMMM", Locale.ENGLISH);
						date = dateFormat.parse(monthName);
						cal = Calendar.getInstance();
						cal.setTime(date);
						monthNum = String.valueOf(cal.get(Calendar.MONTH) + 1);
					}
				} catch (ParseException exception) {
				}
			}

			@Override
			public void onNothingSelected(final AdapterView<?> arg0) {
			}
		});

		logOut.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(final View v) {
				CommonHelper.logout(SearchMyReceiptActivity.this);
			}
		});
		// Log out is done from above

		myBankLogo.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(final View v, final MotionEvent event) {
				// Same press-feedback pattern as the other buttons: dim on ACTION_DOWN, which is
				// consumed so ACTION_UP follows, then restore and act on release.
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					myBankLogo.setAlpha(0.6f);
					return true;
				case MotionEvent.ACTION_UP:
					myBankLogo.setAlpha(1f);

					if (CommonHelper.isOnline(getApplicationContext())) {
						final Intent intentBankLogo = new Intent(
								Intent.ACTION_VIEW, Uri
										.parse("http://www.company.example/"));
						startActivity(intentBankLogo);
					} else {
						CommonHelper
								.showCustomAlert(
										getApplicationContext(),
										getLayoutInflater(),
										"SearchMyReceiptActivity",
										"Need internet connection to complete this action.");
					}
					return true;
				}
				return false;
			}
		});
		// my Bank logo navigation is set from above

		backBtn.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(final View v, final MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					backBtn.setAlpha(0.6f);
					return true;
				case MotionEvent.ACTION_UP:
					// On release a confirmation dialog with only a "Yes" button is built. "Yes"
					// calls onBackPressed, which here opens Home rather than returning to an
					// earlier screen.
					backBtn.setAlpha(1f);

					android.app.AlertDialog.Builder builder = IssueReceiptHelper
							.defaultDialog(SearchMyReceiptActivity.this,
									"Are you sure you want to go to the previous page ?");

					builder.setPositiveButton("Yes",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									onBackPressed();
								}
							});

					android.app.AlertDialog alert = builder.create();

					HelperUtils.showColoredDialog(Color.TRANSPARENT, alert.getWindow(), alert,
							Window.FEATURE_NO_TITLE);
					return true;
				}
				return false;
			}
		});
		// back button is set from above

		homeBtn.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(final View v, final MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					homeBtn.setAlpha(0.6f);
					return true;
				case MotionEvent.ACTION_UP:
					homeBtn.setAlpha(1f);

					android.app.AlertDialog.Builder builder = IssueReceiptHelper
							.defaultDialog(SearchMyReceiptActivity.this,
									"Are you sure you want to go to the home page ?");

					builder.setPositiveButton("Yes",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {

									// Home is started and this activity finished, so it leaves the
									// back stack instead of staying under Home.
									Intent intent = new Intent(
											SearchMyReceiptActivity.this,
											Home.class);
									startActivity(intent);
									finish();

								}
							});
					android.app.AlertDialog alert = builder.create();

					HelperUtils.showColoredDialog(Color.TRANSPARENT, alert.getWindow(), alert,
							Window.FEATURE_NO_TITLE);
					return true;
				}
				return false;
			}
		});
		// home button is set from above

		resetBtn.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(final View v, final MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					resetBtn.setAlpha(0.6f);
					return true;
				case MotionEvent.ACTION_UP:
					// Reset clears the choice and then reloads the spinner, which presets the
					// current month again.
					resetBtn.setAlpha(1f);
					resetData();
					return true;
				}
				return false;
			}
		});
		// reset Button is set from above

		searchBtn.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(final View v, final MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					searchBtn.setAlpha(0.6f);
					return true;
				case MotionEvent.ACTION_UP:
					searchBtn.setAlpha(1f);
					// Validation runs before the connectivity check, so a missing month is
					// reported even when offline. The search reply arrives asynchronously in
					// onTaskCompleted.
					if (validateData()) {
						if (CommonHelper
								.isOnline(SearchMyReceiptActivity.this)) {
							final String json = createJsonObject();
							ServerAPIWrapper.getMyReceiptsDetails(
									SearchMyReceiptActivity.this, json);
						} else {
							CommonHelper
									.showCustomAlert(
											getApplicationContext(),
											getLayoutInflater(),
											FEATURENAME,
											"Need internet connection to complete this action.");
						}
					}
					return true;
				}
				return false;
			}
		});
		// serach button is set from above
	}

	/**
	 * The year is always the current calendar year and overwrites yearNum every time, so only
	 * months of this year can be searched. On a fresh object, accumulate stores a single value
	 * like put, giving e.g. {"month":"3","year":"<current year>"}.
	 */
	private String createJsonObject() {
		final JSONObject obj = new JSONObject();
		try {
			yearNum = String.valueOf(Calendar.getInstance().get(
					Calendar.YEAR));

			obj.accumulate("month", monthNum);
			obj.accumulate("year", yearNum);

		} catch (JSONException excep) {
			excep.printStackTrace();
		}
		return obj.toString();
	}

	private void inialisationAllView() {
		logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
		myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
		AppUtils.loadBankLogo(myBankLogo, SearchMyReceiptActivity.this);
		backBtn = (Button) findViewById(R.id.backbutton);
		homeBtn = (Button) findViewById(R.id.homebutton);
		nextBtn = (Button) findViewById(R.id.nextbtn);
		resetBtn = (Button) findViewById(R.id.resetbtn);
		saveBtn = (Button) findViewById(R.id.savebtn);
		monthSpinner = (Spinner) findViewById(R.id.monthSpinnerMyReceipt);
		searchBtn = (Button) findViewById(R.id.searchmrbtn);
		monthTv = (TextView) findViewById(R.id.monthmrtv);
		// Next and Save are only shown half transparent; this class attaches no listeners to them.
		nextBtn.setAlpha(0.5f);
		saveBtn.setAlpha(0.5f);
	}

	/**
	 * A new adapter is created on every call. The second setDropDownViewResource replaces the
	 * first, so the drop-down uses the platform layout. Any exception, such as a missing view, is
	 * swallowed and leaves the spinner as it was.
	 */
	private void loadSpinnerData() {
		try {
			ArrayAdapter<String> issueReceiptAdapter = new ArrayAdapter<String>(
					this, android.R.layout.simple_spinner_item, monthList);
			issueReceiptAdapter
					.setDropDownViewResource(R.layout.emptylayout);
			issueReceiptAdapter
					.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			monthSpinner.setAdapter(issueReceiptAdapter);
			final DateFormat dateFormat = new SimpleDateFormat("MMMM", Locale.ENGLISH);
			final Calendar cal = Calendar.getInstance();
			final String strMonth = dateFormat.format(cal.getTime());
			// The current month is formatted in English so it matches an entry of monthList.
			// Selecting it lets the spinner listener fill monthName and monthNum, so a search can
			// run without the user touching the spinner.
			monthSpinner.setSelection(monthList.indexOf(strMonth));
		} catch (Exception excep) {
		}
	}

	private void resetData() {
		monthName = null;
		yearNum = null;
		loadSpinnerData();
	}

	/**
	 * Shows an alert and returns false only when no month name is held. The label colour is
	 * refreshed in both cases.
	 */
	private boolean validateData() {
		boolean status = true;
		if (monthName == null || monthName.equals("")) {
			status = false;
			CommonHelper.showCustomAlert(getApplicationContext(),
					getLayoutInflater(), "IssueReceipt",
					"Month is required");
		}
		changeTextColor();
		return status;
	}

	@Override
	public void onBackPressed() {

		// Always goes to Home instead of the previous activity. moveTaskToBack(false) moves the
		// task back only when this activity is the task root, and finish removes this screen.
		Intent intent = new Intent(SearchMyReceiptActivity.this, Home.class);
		startActivity(intent);
		moveTaskToBack(false);
		finish();

	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		this.setTheme(AppUtils.getTheme(SearchMyReceiptActivity.this));
		super.onCreate(savedInstanceState);
		setContentView(R.layout.myreceipt_search);

		inialisationAllView();
		loadSpinnerData();
		clickListener();

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reloading here resets the spinner to the current month whenever the screen comes back
		// into view, e.g. on return from the result screen.
		loadSpinnerData();
	}

	@Override
	public void onStop() {
		super.onStop();

	}

	@Override
	public void onTaskCompleted(final String endpoint, final String json,
			int statusCode) {
		// A 401 is checked before the endpoint, so an unauthorised reply to any request triggers
		// the logout path.
		if (statusCode == 401) {
			HomeFragment.logout401error(SearchMyReceiptActivity.this);
		} else if (endpoint.contains(EcollectConstants.MY_RECEIPT_SEARCH_RESULT)) {

			if (statusCode == 0) {
				CommonHelper
						.showCustomAlert(
								getApplicationContext(),
								getLayoutInflater(),
								FEATURENAME,
								"Couldn't establish internet connection.");
			} else if (statusCode == 200 || statusCode == 201) {
				try {
					// The list is rebuilt for each response. An empty array leads to the "no
					// receipts" toast. A parse failure shows an error alert.
					myReceiptList = new ArrayList<MyReceiptsDetails>();
					final Gson ourJson = new Gson();
					String data = json;
					JSONArray jsonArray = null;
					// Each array element is turned back into JSON text and mapped by Gson onto
					// MyReceiptsDetails. A non-array body or a bad element throws and lands in the
					// catch below.
					jsonArray = new JSONArray(data);
					for (int i = 0; i < jsonArray.length(); i++) {
						MyReceiptsDetails myReceiptsDetails = new MyReceiptsDetails();
						myReceiptsDetails = ourJson.fromJson(
								jsonArray.getJSONObject(i).toString(),
								MyReceiptsDetails.class);
						myReceiptList.add(myReceiptsDetails);
					}
					if (myReceiptList != null && myReceiptList.size() > 0) {
						myReceiptList.size();
						// The list goes into the intent under the "resultList" key as a
						// Serializable ArrayList.
						startActivity(new Intent()
								.setClass(getBaseContext(),
										SearchMyReceiptResultActivity.class)
								.putExtra("resultList", myReceiptList));
					} else {
						CommonHelper.showToast(getApplicationContext(),
								"Sorry no receipts found");
					}
				} catch (Exception exception) {
					exception.printStackTrace();
					CommonHelper.showCustomAlert(getApplicationContext(),
							getLayoutInflater(), FEATURENAME,
							"Unable to read the receipts. Please try again.");
				}
			} else {
				// Any other code, e.g. 500, shows "Error Code: 500 Unknown Error. Contact
				// Administrator."
				CommonHelper.showCustomAlert(
						getApplicationContext(),
						getLayoutInflater(),
						FEATURENAME,
						new StringBuilder(ERROR_MESS).append(statusCode)
								.append(" Unknown Error. Contact Administrator. ")
								.toString());
			}

		}

	}

	/**
	 * Left empty, which matches the base Activity method, so user interaction triggers nothing
	 * here.
	 */
	@Override
	public void onUserInteraction() {
	}

}
