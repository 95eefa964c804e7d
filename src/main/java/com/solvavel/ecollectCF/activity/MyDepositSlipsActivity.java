/*
 * Lets the user search their pay-in slips by payment mode, an optional slip number and a from/to
 * date range, then shows the server's matches on a separate result screen. A tap on the search
 * button runs validateForm, then validate, then the from/to pair checks. Only after those does it
 * build the JSON body with createJsonObject and send it through ServerAPIWrapper.getDepositSlip.
 * The reply comes back through onTaskCompleted, which parses the array with Gson and starts
 * MyDepositSlipResultActivity with the list reversed. State is shared: the date pickers replace
 * the calendar field that validate reads, validate sets dateDiff for the handler, and validateForm
 * sets the payment mode string that createJsonObject sends.
 */
package com.solvavel.ecollectCF.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.ToggleButton;

import com.google.gson.Gson;
import com.solvavel.commons.activity.LoginFragment;
import com.solvavel.commons.dao.CommonDAO;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.HomeFragment;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.ecollectCF.adapter.NothingSelectedSpinnerAdapter;
import com.solvavel.ecollectCF.connection.ServerAPIWrapper;
import com.solvavel.ecollectCF.constants.EcollectConstants;
import com.solvavel.ecollectCF.enums.PaymentMode;
import com.solvavel.ecollectCF.helper.EcollectHelper;
import com.solvavel.ecollectCF.helper.IssueReceiptHelper;
import com.solvavel.ecollectCF.pojo.MyDepositSlipPayInSlip;
import com.solvavel.ecollectCF.pojo.PayInSlipList;
import com.solvavel.ecollectCF.pojo.PayInSlipListDetails;
import com.solvavel.ecollectCF.pojo.PayInSlipSearchResultObject;
import com.solvavel.encollect_demo.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.HelperUtils;

@SuppressLint("ClickableViewAccessibility")
public class MyDepositSlipsActivity extends Activity implements OnTaskCompleted {

	private Button back, save;

	private Button dashboard;

	private Button reset;

	private Button next;

	private EditText fromDate;

	private EditText toDate;

	private ToggleButton logOut;

	private Handler exitHandler;

	public ArrayList<MyDepositSlipPayInSlip> mdsList;

	private Button mdsSearchBtn;

	private ImageView myBankLogo;

	private AutoCompleteTextView depositSlipID;

	private EditText depositSlipFromDateET;

	private EditText depositSlipToDateET;

	private Spinner modeOfPayment;

	private String depositSlipIDString;
	/**
	 * Filled by validate with the converted to and from dates; validate splits them on "-" and
	 * reads the parts as year, month and day.
	 */
	public String toDateVal = "";
	public String fromDateVal = "";
	private String fromdate;
	private String todate;
	private PayInSlipSearchResultObject payInslipResult;
	/**
	 * Set only by the two date pickers, each of which replaces it with a new instance; validate
	 * reads it, so it stays null until one picker has been opened.
	 */
	private Calendar calendar;
	private int year;
	private int month;
	@SuppressWarnings("unused")
	private int day, fromDay;

	/**
	 * Turns dd-MM-yyyy text into yyyy-MM-dd, so day 05 and month 03 end up as year-03-05.
	 * SimpleDateFormat is lenient by default, so a day such as 32 rolls into the next month
	 * instead of failing.
	 */
	public static String converDateFormat(String dateString) {
		try {
			SimpleDateFormat fromUser = new SimpleDateFormat("dd-MM-yyyy");
			SimpleDateFormat myFormat = new SimpleDateFormat("yyyy-MM-dd");
			Date date = null;
			String reformattedStr = "";
			
			try {
				date = fromUser.parse(dateString);
			} catch (ParseException e) {
				e.printStackTrace();
			}

			// When parsing failed, date is null and format throws; the outer catch then returns
			// the input unchanged, so an empty string comes back empty.
			reformattedStr = myFormat.format(date);
			return reformattedStr;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return dateString;

	}

	private final String TAG = "Search My Pay-in Slip";
	private final String TAG_FEACHER = "Search My Pay-in Slip";
	private ArrayAdapter<String> adapter;
	private PayInSlipListDetails payInSlipList;
	private List<String> payinslipcode = new ArrayList<String>();

	/**
	 * Starts as a single space until validateForm overwrites it with the spinner text or an empty
	 * string; createJsonObject upper-cases and sends this field.
	 */
	private String modeofPaymentStr = " ";

	/**
	 * Set by validate to true when the from and to dates lie more than 2 days apart; the search
	 * handler reads it right after calling validate.
	 */
	private boolean dateDiff = false;

	private void getMydepositSlipId(final String response, final int code) {

		if (code == 200) {
			try {
				Gson gson = new Gson();
				payInSlipList = gson.fromJson(response.toString(),
						PayInSlipListDetails.class);

				for (PayInSlipList _payinsliplist : payInSlipList
						.getPayInSlipList()) {
					payinslipcode.add(_payinsliplist.getPayInSlipCode());
				}
				adapter = new ArrayAdapter<String>(this,
						android.R.layout.simple_dropdown_item_1line,
						payinslipcode);
				depositSlipID.setThreshold(1);
				depositSlipID.setAdapter(adapter);
			} catch (Exception e) {
				HelperUtils.concatException(
						"Error in onTaskComplete", e);
			}
		}
	}

	// To initialize our view elements
	private void initializeDisplayElements() {
		back = (Button) findViewById(R.id.backbutton);
		save = (Button) findViewById(R.id.savebtn);
		dashboard = (Button) findViewById(R.id.homebutton);
		reset = (Button) findViewById(R.id.resetbtn);
		next = (Button) findViewById(R.id.nextbtn);
		logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
		myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
		AppUtils.loadBankLogo(myBankLogo, this);
		mdsSearchBtn = (Button) findViewById(R.id.mdsSeachBtn);
		depositSlipFromDateET = (EditText) findViewById(R.id.depositSlipFromDate);
		depositSlipToDateET = (EditText) findViewById(R.id.depositSlipToDate);
		depositSlipID = (AutoCompleteTextView) findViewById(R.id.myDepositSlipID);
		modeOfPayment = (Spinner) findViewById(R.id.mydep_slip_MOP);
	}

	/**
	 * Loading Spinner values
	 */
	private void loadSpinner() {
		// Offers exactly two payment modes, CHEQUE and DD, by their enum text; the list is wrapped
		// in NothingSelectedSpinnerAdapter with emptylayout, and validateForm treats a null
		// selected item as no mode chosen.
		List<String> list = new ArrayList<String>();
		list.add(PaymentMode.CHEQUE.toString());
		list.add(PaymentMode.DD.toString());

		ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
				R.layout.spinneritems, list);
		dataAdapter.setDropDownViewResource(R.layout.emptylayout);
		dataAdapter
		.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		modeOfPayment.setAdapter(new NothingSelectedSpinnerAdapter(
				dataAdapter, R.layout.emptylayout, this));
	}

	private void setActionToViews() {
		// Each touch listener here dims its view on ACTION_DOWN and acts on ACTION_UP; returning
		// true for ACTION_DOWN is what lets the view receive the later ACTION_UP. The back button
		// leaves only after the user confirms with Yes.
		back.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					back.setAlpha(0.6f);
					return true;
				case MotionEvent.ACTION_UP:
					back.setAlpha(1f);
					AlertDialog.Builder builder = IssueReceiptHelper.defaultDialog(
							MyDepositSlipsActivity.this,
							"Are you sure you want to go to the previous page ?");
					builder.setPositiveButton("Yes",
							new DialogInterface.OnClickListener() {
								public void onClick(
										DialogInterface dialog,
										int whichButton) {
									onBackPressed();
								}

							});

					AlertDialog alertDialog = builder.create();
					HelperUtils.showColoredDialog(
							Color.TRANSPARENT,
							alertDialog.getWindow(), alertDialog,
							Window.FEATURE_NO_TITLE);

					return true;
				}
				return false;
			}
		});

		save.setAlpha(.6f);
		next.setAlpha(.6f);

		depositSlipFromDateET.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					depositSlipFromDateET.setAlpha(0.6f);
					return true;
				case MotionEvent.ACTION_UP:
					depositSlipFromDateET.setAlpha(1f);
					fromDatePickerTapped(v);
					return true;
				}
				return false;
			}
		});

		depositSlipToDateET.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					depositSlipToDateET.setAlpha(0.6f);
					return true;
				case MotionEvent.ACTION_UP:
					depositSlipToDateET.setAlpha(1f);
					toDatePickerTapped();
					return true;
				}
				return false;
			}
		});
		// Deletes the token of HomeFragment.agentObj through CommonDAO. Only if that delete
		// reports success does it start LoginFragment and post message 0, which exitHandler turns
		// into finish(); on failure the screen stays as it is.
		logOut.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				CommonDAO dao = CommonDAO
						.getInstance(getApplicationContext());

				boolean delStatus = dao.deleteToken(HomeFragment.agentObj);
				if (delStatus) {
					logOut.setBackgroundResource(R.drawable.logout_active);
					Intent goToNextActivity = new Intent(
							MyDepositSlipsActivity.this, LoginFragment.class);
					startActivity(goToNextActivity);
					exitHandler.sendEmptyMessage(0);
				}
			}
		});

		myBankLogo.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					myBankLogo.setAlpha(0.6f);
					return true;
				case MotionEvent.ACTION_UP:
					myBankLogo.setAlpha(1f);
					// Opens EcollectConstants.MYBANK_URL with ACTION_VIEW only while
					// CommonHelper.isOnline reports a connection; otherwise an alert is shown.
					if (CommonHelper.isOnline(getApplicationContext())) {
						Intent i = new Intent(Intent.ACTION_VIEW,
								Uri.parse(EcollectConstants.MYBANK_URL));
						startActivity(i);
					} else {
						CommonHelper.showCustomAlert(
								getApplicationContext(),
								getLayoutInflater(),
								TAG,
								"Need internet connection to complete this action.");
					}
					return true;
				}
				return false;
			}
		});

		dashboard.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					dashboard.setAlpha(0.6f);
					return true;
				case MotionEvent.ACTION_UP:
					dashboard.setAlpha(1f);
					redirectToHomeActivity();
					return true;
				}
				return false;
			}
		});

		mdsSearchBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Field values are read fresh on each tap. The checks run in a fixed order:
				// connectivity, then payment mode via validateForm, then the month gap via
				// validate (which also sets dateDiff), then the from/to pair, then dateDiff.
				// validateForm has to come before createJsonObject because it sets
				// modeofPaymentStr.
				if (CommonHelper.isOnline(MyDepositSlipsActivity.this)) {
					depositSlipIDString = depositSlipID.getText().toString();
					fromdate = depositSlipFromDateET.getText().toString();
					todate = depositSlipToDateET.getText().toString();
					if (!validateForm()) {
						CommonHelper
						.showCustomAlert(
								getApplicationContext(),
								getLayoutInflater(),
								TAG,
								"Please select payment mode.");
					} else if (!validate()) {
						CommonHelper
						.showCustomAlert(
								getApplicationContext(),
								getLayoutInflater(),
								TAG,
								"Deposit slip generation date can not be searched earlier than 3 months.");

					} else {

						// A from date without a to date, or a to date without a from date, is
						// refused. With both dates empty neither check matches, so the request
						// goes out whenever dateDiff is false.
						if (!fromdate.equalsIgnoreCase("")
								&& !fromdate.equalsIgnoreCase(" ")
								&& todate.equalsIgnoreCase("")) {
							CommonHelper.showCustomAlert(
									getApplicationContext(),
									getLayoutInflater(), TAG,
									"Please select to date.");
						} else if (fromdate.equalsIgnoreCase("")
								&& !todate.equalsIgnoreCase("")
								&& !todate.equals(" ")) {
							CommonHelper.showCustomAlert(
									getApplicationContext(),
									getLayoutInflater(), TAG,
									"Please select from date.");
						} else if (!dateDiff) {
							String myDepositSlipJson = createJsonObject(
									depositSlipIDString, fromdate, todate,
									modeofPaymentStr);
							ServerAPIWrapper.getDepositSlip(
									MyDepositSlipsActivity.this,
									myDepositSlipJson);

						} else {
							CommonHelper.showCustomAlert(
									getApplicationContext(),
									getLayoutInflater(), TAG,
									"The difference between from date and to date cannot be more than 3 days.");
						}
					}
				} else {
					CommonHelper.showCustomAlert(getApplicationContext(),
							getLayoutInflater(), TAG,
							"Need internet connection to complete this action.");
				}
			}

		});

		reset.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				resetViewElements();
			}
		});
	}

	/**
	 * Always returns true unless the month gap is over 2; the day check only sets dateDiff, which
	 * the search handler reads afterwards. Any exception, including a null calendar when neither
	 * picker was opened, clears dateDiff and still returns true.
	 */
	private boolean validate() {
		try {
			toDateVal = IssueReceiptHelper.converDateFormat1(depositSlipToDateET.getText()
					.toString());
			fromDateVal = IssueReceiptHelper.converDateFormat1(depositSlipFromDateET.getText()
					.toString());
			int currentMonth = calendar.get(Calendar.MONTH);
			String[] fromDateparts = fromDateVal.split("-");
			String[] toDateparts = toDateVal.split("-");
			// Months are compared as plain numbers. From month 01 and to month 04 give 3 and fail;
			// from month 11 and to month 02 give -9 and pass.
			if (Integer.valueOf(toDateparts[1])
					- Integer.valueOf(fromDateparts[1]) > 2) {
				return false;
			}

			int fromToDay = Integer.valueOf(fromDateparts[2]);
			int toToday = Integer.valueOf(toDateparts[2]);
			// from date in another month or year than the to date: count the to day as the days
			// elapsed since the from date
			if (!fromDateparts[0].equals(toDateparts[0])
					|| !fromDateparts[1].equals(toDateparts[1])) {
				// From day 30 and to day 1 of the next 31-day month gives 32 - 30 = 2, which is
				// allowed. A to day of 3 gives 4, which sets dateDiff.
				Calendar fromCal = Calendar.getInstance();
				fromCal.clear();
				fromCal.set(Integer.valueOf(fromDateparts[0]),
						Integer.valueOf(fromDateparts[1]) - 1, fromToDay);
				Calendar toCal = Calendar.getInstance();
				toCal.clear();
				toCal.set(Integer.valueOf(toDateparts[0]),
						Integer.valueOf(toDateparts[1]) - 1, toToday);
				// Dividing by 86400000.0 ms and rounding gives whole days even when a
				// daylight-saving change makes one day 23 or 25 hours long.
				toToday = fromToDay + (int) Math.round((toCal.getTimeInMillis()
						- fromCal.getTimeInMillis()) / 86400000.0);
				
			}
			// In the same month, from day 10 and to day 12 give 2 and clear dateDiff; to day 13
			// gives 3 and sets it.
			if ((toToday - fromToDay) > 2) {
				dateDiff = true;
			} else {
				dateDiff = false;
			}
		} catch (Exception e) {
			e.printStackTrace();
			dateDiff = false;
		}

		return true;
	}

	/**
	 * Builds the search body with the keys cMSPayInSlipNo, paymentMode, depositDateFrom, amount
	 * and depositDateTo. Each key is new to the object, so accumulate acts like put.
	 */
	public String createJsonObject(String depositSlipNo, String fromDate,
			String toDate, String modeOfPaymentStr) {
		JSONObject jo = new JSONObject();

		try {
			// The mode comes from the modeofPaymentStr field that validateForm filled, so that
			// call has to come first.
			String uppercaseModeOfPaymentStr = modeofPaymentStr.toUpperCase();

			jo.accumulate("cMSPayInSlipNo",
					depositSlipNo);
			jo.accumulate("paymentMode",
					uppercaseModeOfPaymentStr);
			// Dates go out as yyyy-MM-dd; an empty or unparsable date is sent as typed.
			jo.accumulate("depositDateFrom",
					converDateFormat(fromDate));
			// amount is always sent as an empty string.
			jo.accumulate("amount", "");
			jo.accumulate("depositDateTo",
					converDateFormat(toDate));
		} catch (JSONException e) {
		}
		// If a JSONException is thrown, the keys added before it are still returned.
		return jo.toString();

	}

	@Override
	public void onBackPressed() {
		// Goes to HomeFragment and ends this screen. moveTaskToBack(false) only moves the task
		// when this activity is the root of its task.
		Intent i = new Intent(MyDepositSlipsActivity.this,
				HomeFragment.class);
		startActivity(i);
		super.moveTaskToBack(false);
		MyDepositSlipsActivity.this.finish();
	}

	public void fromDatePickerTapped(View v) {
		// Replaces the shared calendar that validate reads.
		calendar = Calendar.getInstance();
		year = calendar.get(Calendar.YEAR);
		month = calendar.get(Calendar.MONTH);
		fromDay = calendar.get(Calendar.DAY_OF_MONTH);
		// Opens the picker two days before today. Calendar.set is lenient, so on the 1st or 2nd of
		// a month the calendar rolls into the previous month, and validate() later reads that
		// month's length.
		fromDay = fromDay - 2;
		calendar.set(year, month, fromDay);
		new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(DatePicker view, int year, int monthOfYear,
					int dayOfMonth) {
				// DatePicker months are 0-based, so 1 is added. Day and month below 10 get a
				// leading zero, so day 7 and picker month 2 become 07 and 03, in the dd-MM-yyyy
				// order that converDateFormat parses.
				monthOfYear = monthOfYear + 1;
				HelperUtils.setTextFromBuilder(
						new StringBuilder().append(
								((dayOfMonth < 10) ? "0" + dayOfMonth
										: dayOfMonth)).append("-"),
										((monthOfYear < 10) ? "0" + monthOfYear
												: monthOfYear), "-", year,
										depositSlipFromDateET);
			}
		}, year, month, fromDay).show();
	}

	/**
	 * Clears only the slip number and both date fields; the spinner selection, dateDiff and the
	 * calendar keep their values.
	 */
	public void resetViewElements() {
		depositSlipID.setText("");
		depositSlipFromDateET.setText("");
		depositSlipToDateET.setText("");
	}

	public void toDatePickerTapped() {
		// Also replaces the shared calendar, here set to now, so the picker opens on today.
		calendar = Calendar.getInstance();
		year = calendar.get(Calendar.YEAR);
		month = calendar.get(Calendar.MONTH);
		day = calendar.get(Calendar.DAY_OF_MONTH);
		calendar.set(year, month, day);
		new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(DatePicker view, int year, int monthOfYear,
					int dayOfMonth) {
				monthOfYear = monthOfYear + 1;
				HelperUtils.setTextFromBuilder(
						new StringBuilder().append(
								((dayOfMonth < 10) ? "0" + dayOfMonth
										: dayOfMonth)).append("-"),
										((monthOfYear < 10) ? "0" + monthOfYear
												: monthOfYear), "-", year,
										depositSlipToDateET);
			}
		}, year, month, day).show();
	}

	/**
	 * Returns false only when the spinner exists and has no selected item, after emptying
	 * modeofPaymentStr. A null spinner returns true and keeps the previous string; an exception
	 * empties the string yet still returns true.
	 */
	public boolean validateForm() {
		try {
			if (modeOfPayment != null) {
				if (null != modeOfPayment.getSelectedItem()) {
					modeofPaymentStr = modeOfPayment.getSelectedItem()
							.toString();
				} else {
					modeofPaymentStr = "";
					if ("".equalsIgnoreCase("null") || modeofPaymentStr.equals("")
							|| modeofPaymentStr.equalsIgnoreCase("select"))
						return false;
					else
						return true;
				}
			}
		} catch (Exception e) {
			modeofPaymentStr = "";
		}
		return true;
	}

	@SuppressLint("HandlerLeak")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// setTheme must come before super.onCreate and setContentView so the layout is inflated
		// with that theme. initializeDisplayElements must follow setContentView, and both
		// setActionToViews and loadSpinner need the views it looks up.
		setTheme(AppUtils.getTheme(this));
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_deposited_slips);
		EcollectHelper.currentActivityName = this;
		// Installs a VM policy built with no detections, replacing any policy set before it.
		StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());

		// Held in a field so the logout listener can finish this screen after starting the login screen.
		// Only what 0 finishes.
		exitHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				if (msg.what == 0)
					MyDepositSlipsActivity.this.finish();
			}
		};
		
		getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

		initializeDisplayElements();
		setActionToViews();
		loadSpinner();
	}

	@Override
	public void onUserInteraction() {
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Catches the hardware back key so that leaving needs a Yes in the dialog. Returning true
		// consumes the key, so onBackPressed runs only from the dialog; other keys get the default
		// handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			AlertDialog.Builder builder = IssueReceiptHelper.defaultDialog(
					MyDepositSlipsActivity.this,
					"Are you sure you want to go to the previous page ?");
			builder.setPositiveButton("Yes",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,
								int whichButton) {
							onBackPressed();
						}

					});

			AlertDialog alertDialog = builder.create();
			HelperUtils.showColoredDialog(Color.TRANSPARENT,
					alertDialog.getWindow(), alertDialog,
					Window.FEATURE_NO_TITLE);

			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onPause() {
		super.onPause();
		EcollectHelper.ONPAUSE_COUNTER.start();
	}

	@Override
	public void onResume() {
		super.onResume();
		EcollectHelper.COUNTER_CLASS.start();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onTaskCompleted(String response, String responseJson,
			int httpStatusCode) {
		// response holds the request tag, not the body; the body arrives in responseJson.
		if (response.equals(EcollectConstants.GET_DEPOSIT_SLIP)) {
			// Reset to an empty list on each deposit-slip reply, whatever the status.
			mdsList = new ArrayList<MyDepositSlipPayInSlip>();
			if (httpStatusCode == 200) {
				try {
					Gson gson = new Gson();
					MyDepositSlipPayInSlip mdpi = null;
					JSONObject jo = null;
					// A 200 body must be a JSON array, and Gson maps each element to
					// MyDepositSlipPayInSlip. An empty array still opens the result screen with an
					// empty list.
					JSONArray jarray = new JSONArray(responseJson);
					ArrayList<MyDepositSlipPayInSlip> mylist = new ArrayList<MyDepositSlipPayInSlip>();
					for (int i = 0; i < jarray.length(); i++) {
						mdpi = new MyDepositSlipPayInSlip();
						jo = jarray.getJSONObject(i);
						mdpi = gson.fromJson(jo.toString(),
								MyDepositSlipPayInSlip.class);
						mylist.add(mdpi);
					}
					try {
						// The list is handed on in reverse of the server's order.
						Collections.reverse(mylist);
					} catch (Exception e) {
						e.printStackTrace();
					}
					Intent intent = new Intent(MyDepositSlipsActivity.this,
							MyDepositSlipResultActivity.class);

					intent.putExtra("resultList", mylist);
					startActivity(intent);
				} catch (Exception e) {
					// A body that is not a JSON array, or an element Gson cannot map, ends here
					// before the result screen is started.
					HelperUtils.concatException(
							"Error in onTaskComplete", e);
				}
			} else {
				// Any non-200 status for this tag shows the generic error with its code.
				CommonHelper.showCustomAlert(getApplicationContext(),
						getLayoutInflater(), TAG,
						HelperUtils.concatStringIntStringString(
								"Error Code: ", httpStatusCode,
								"", " Unknown Error. Contact Administrator. "));
			}
		} else if (httpStatusCode == 500 || httpStatusCode == 503
				|| httpStatusCode == 502) {
			// Replies for any other tag are sorted by status alone. 500, 502, 503 and any code not
			// listed below give the generic error, 401 gives access denied and 0 gives a
			// connection message; a 200 for another tag also ends in the last branch.
			CommonHelper.showCustomAlert(
					getApplicationContext(),
					getLayoutInflater(),
					TAG,
					HelperUtils.concatStringIntStringString(
							"Error Code:", httpStatusCode,
							"", " Unknown Error. Contact Administrator. "));
		} else if (httpStatusCode == 401) {
			CommonHelper.showCustomAlert(getApplicationContext(),
					getLayoutInflater(), TAG,
					HelperUtils.concatStringIntStringString("Error Code:",
							httpStatusCode, "", "Access Denied. Un-Authorized user."));
		} else if (httpStatusCode == 0) {
			CommonHelper.showCustomAlert(getApplicationContext(),
					getLayoutInflater(), TAG,
					"Couldn't establish internet connection.");
		} else {
			CommonHelper.showCustomAlert(
					getApplicationContext(),
					getLayoutInflater(),
					TAG,
					HelperUtils.concatStringIntStringString(
							"Error Code: ", httpStatusCode,
							"", " Unknown Error. Contact Administrator. "));
		}
	}

	/**
	 * Unlike onBackPressed, opens HomeFragment and finishes without moving the task to the back.
	 */
	public void redirectToHomeActivity() {
		Intent i = new Intent(MyDepositSlipsActivity.this,
				HomeFragment.class);
		startActivity(i);
		MyDepositSlipsActivity.this.finish();
	}
}
