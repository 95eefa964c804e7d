/*
 * Menu of account lists: each of five buttons dims itself, passes validateData, stores its choice
 * from 1 to 5 in the static apiNumber, and opens the search screen, or the supervisor screen for
 * 5, when a connection is reported. When offline, the button is restored right away and an alert
 * is shown. onCreate clears the application-wide receipt list before wiring the views, and
 * onResume brings every button back to full opacity. onTaskCompleted reports connection and HTTP
 * failures for receipt-search results, and the back image asks for confirmation before returning
 * to Home.
 */
package com.solvavel.ecollectCF.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.MyAccountSearchActivity;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.ecollectCF.constants.EcollectConstants;
import com.solvavel.ecollectCF.helper.ApplicationHelper;
import com.solvavel.ecollectCF.helper.EcollectHelper;
import com.solvavel.ecollectCF.helper.IssueReceiptHelper;
import com.solvavel.encollect_demo.R;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.HelperUtils;

public class MyAccountsMainActivity extends Activity implements
		OnTaskCompleted {

	/**
	 * Public and static, so it outlives this screen and holds the last choice: 1 my accounts, 2
	 * attempted, 3 unattempted, 4 paid, 5 supervisor.
	 */
	public static int apiNumber;
	public String date;
	private Button myacounts, attemptedAccounts, unattemptedAccounts,
			paidAccounts, supervisor;

	private final String FEATURENAME = "My Accounts";
	private final String ERROR_MESS = "Error Code: ";
	private final String TAG = "My Accounts";

	/**
	 * Only a "Yes" button is added, so dismissing the dialog in any other way leaves the user on
	 * this screen.
	 */
	private void callHomePage() {
		AlertDialog.Builder builder = IssueReceiptHelper.defaultDialog(this,
				"Are you sure you want to go to the previous page ?");
		builder.setPositiveButton("Yes",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						startActivity(new Intent(
								MyAccountsMainActivity.this, Home.class));
						finish();
					}
				});

		AlertDialog alert = builder.create();
		// The dialog is shown through HelperUtils with a transparent window background and no
		// title bar, rather than by calling alert.show() here.
		HelperUtils.showColoredDialog(Color.TRANSPARENT, alert.getWindow(),
				alert, Window.FEATURE_NO_TITLE);
	}

	@SuppressLint("SimpleDateFormat")
	private void clickListener() {
		myacounts.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The dim is undone in onResume, or right away when the device is offline.
				myacounts.setAlpha(0.6f);
				// validateData returns true as shown, so every click goes on to the online check.
				boolean ch = validateData();

				if (ch != false) {
					// Set before the connectivity test, so apiNumber changes even when the screen
					// cannot be opened.
					apiNumber = 1;
					if (CommonHelper.isOnline(MyAccountsMainActivity.this)) {
						Intent it = new Intent(MyAccountsMainActivity.this,
								MyAccountSearchActivity.class);
						startActivity(it);

					} else {
						myacounts.setAlpha(1f);
						String errMessage = "Need internet connection to complete this action.";
						CommonHelper.showCustomAlert(
								getApplicationContext(),
								getLayoutInflater(), FEATURENAME, errMessage);
					}

				}

			}
		});
		attemptedAccounts.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				attemptedAccounts.setAlpha(0.6f);
				boolean ch = validateData();

				if (ch != false) {
					apiNumber = 2;
					if (CommonHelper.isOnline(MyAccountsMainActivity.this)) {
						Intent it = new Intent(MyAccountsMainActivity.this,
								MyAccountSearchActivity.class);

						startActivity(it);

					} else {
						attemptedAccounts.setAlpha(1f);
						String errMessage = "Need internet connection to complete this action.";
						CommonHelper.showCustomAlert(
								getApplicationContext(),
								getLayoutInflater(), FEATURENAME, errMessage);
					}

				}

			}
		});
		unattemptedAccounts.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				unattemptedAccounts.setAlpha(0.6f);
				boolean ch = validateData();

				if (ch != false) {
					apiNumber = 3;

					if (CommonHelper.isOnline(MyAccountsMainActivity.this)) {
						Intent it = new Intent(MyAccountsMainActivity.this,
								MyAccountSearchActivity.class);

						startActivity(it);

					} else {
						unattemptedAccounts.setAlpha(1f);
						String errMessage = "Need internet connection to complete this action.";
						CommonHelper.showCustomAlert(
								getApplicationContext(),
								getLayoutInflater(), FEATURENAME, errMessage);
					}

				}

			}
		});
		paidAccounts.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				paidAccounts.setAlpha(0.6f);

				boolean ch = validateData();

				if (ch != false) {
					apiNumber = 4;
					if (CommonHelper.isOnline(MyAccountsMainActivity.this)) {
						Intent it = new Intent(MyAccountsMainActivity.this,
								MyAccountSearchActivity.class);

						startActivity(it);

					} else {
						paidAccounts.setAlpha(1f);
						String errMessage = "Need internet connection to complete this action.";
						CommonHelper.showCustomAlert(
								getApplicationContext(),
								getLayoutInflater(), FEATURENAME, errMessage);
					}

				}
			}
		});
		supervisor.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				supervisor.setAlpha(0.6f);

				boolean ch = validateData();

				if (ch != false) {
					// Choice 5 opens MyAccountSupervisor instead of MyAccountSearchActivity.
					apiNumber = 5;
					if (CommonHelper.isOnline(MyAccountsMainActivity.this)) {
						Intent it = new Intent(MyAccountsMainActivity.this,
								MyAccountSupervisor.class);

						startActivity(it);

					} else {
						supervisor.setAlpha(1f);
						String errMessage = "Need internet connection to complete this action.";
						CommonHelper.showCustomAlert(
								getApplicationContext(),
								getLayoutInflater(), FEATURENAME, errMessage);
					}

				}
			}
		});
	}

	/**
	 * Produces {"month":"","year":""}; accumulate on a new key behaves like put, and a
	 * JSONException is only printed, leaving the object as built so far.
	 */
	private String createJsonObject() {
		JSONObject jObj = new JSONObject();

		try {
			jObj.accumulate("month", "");
			jObj.accumulate("year", "");

		} catch (JSONException e) {
			e.printStackTrace();
		}

		return jObj.toString();
	}

	private void inialisationAllView() {

		myacounts = (Button) findViewById(R.id.myaccount);
		attemptedAccounts = (Button) findViewById(R.id.attemptedaccounts);
		unattemptedAccounts = (Button) findViewById(R.id.unattemptedaccounts);
		paidAccounts = (Button) findViewById(R.id.paidaccount);
		supervisor = (Button) findViewById(R.id.supervisor);
		final ImageView goBack = (ImageView) findViewById(R.id.back);
		goBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				callHomePage();
			}
		});
	}

	/**
	 * The system back key goes straight to Home without the confirmation that the back image asks
	 * for.
	 */
	@Override
	public void onBackPressed() {
		startActivity(new Intent(MyAccountsMainActivity.this, Home.class));
		moveTaskToBack(false);
		finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_account_main_select);
		EcollectHelper.currentActivityName = this;

		try {
			// The cast requires the application class to be ApplicationHelper; clearing the
			// receipt list makes each creation of this screen start with no stored receipts.
			ApplicationHelper applicationHelper = (ApplicationHelper) getApplicationContext();
			applicationHelper.getMyReceiptList().clear();
		} catch (Exception exception) {

		}

		inialisationAllView();
		clickListener();
	}

	@Override
	public void onPause() {
		super.onPause();
		EcollectHelper.ONPAUSE_COUNTER.start();
	}

	@Override
	public void onResume() {
		super.onResume();
		// onResume also runs on first start, when the buttons are already opaque, so resetting
		// them here is harmless.
		EcollectHelper.COUNTER_CLASS.start();
		myacounts.setAlpha(1f);
		attemptedAccounts.setAlpha(1f);
		unattemptedAccounts.setAlpha(1f);
		paidAccounts.setAlpha(1f);
		supervisor.setAlpha(1f);
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onTaskCompleted(String result, String taskName,
			int responseCode) {
		// Only results containing MY_RECEIPT_SEARCH_RESULT are handled; any other task result is
		// ignored.
		if (result.contains(EcollectConstants.MY_RECEIPT_SEARCH_RESULT)) {
			// A code of 0 is treated as no connection; 200 and 201 show nothing, and any other
			// code, for example 500, produces an alert built from ERROR_MESS, the code and the
			// administrator text.
			if (responseCode == 0) {
				String errMessage = "Couldn't establish internet connection.";
				CommonHelper.showCustomAlert(
						getApplicationContext(),
						getLayoutInflater(), FEATURENAME, errMessage);
			} else if (responseCode != 200
					&& responseCode != 201) {
				String errMessage = HelperUtils.concatStringIntString(ERROR_MESS, responseCode,
						" Unknown Error. Contact Administrator. ");

				CommonHelper.showCustomAlert(
						getApplicationContext(),
						getLayoutInflater(), FEATURENAME, errMessage);
			}
		}

	}

	private void changeTextColor() {
	}

	/**
	 * Each button click passes this check before apiNumber is set.
	 */
	private boolean validateData() {

		return true;
	}

	@Override
	public void onUserInteraction() {
	}

}
