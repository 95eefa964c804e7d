/*
 * Lets the user pick a bucket from a fixed list and, when online, opens MyAccountActivity with
 * that choice; it also turns receipt-search responses into a list for the result screen. onCreate
 * finds the views, fills the spinner, then attaches listeners, in that order, because each step
 * uses fields set by the one before it. The spinner listener writes the shared bucket field, which
 * validateData checks and the search button forwards. Most buttons react to raw touches: pressing
 * dims them and releasing restores them and performs the action. The back, home and back-arrow
 * controls ask for confirmation before leaving.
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
import com.solvavel.e2e.constants.EcollectConstants;
import com.solvavel.e2e.pojo.MyReceiptsDetails;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.ecollectCF.activity.MyAccountActivity;
import com.solvavel.encollect_demo.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.HelperUtils;

public class MyAccountSearchActivity extends Activity implements OnTaskCompleted {

	private final String FEATURENAME = "My Receipts";
	private final String ERROR_MESS = "Error Code: ";
	private final String TAG = "MyAccountSearchActivity";

	private ToggleButton logOut;
	private ImageView myBankLogo;
	private Button backBtn, homeBtn, nextBtn, resetBtn, saveBtn, searchBtn;
	private Spinner bucketSpinner, yearSpinner;
	private TextView bucketTv, yearTv;
	/**
	 * bucket holds the spinner's selected text. It is cleared by resetData, checked by
	 * validateData and sent to MyAccountActivity as the "bucket" extra.
	 */
	private String bucket, title, yearNum, monthNum;
	private int apiNumber;
	private ArrayList<MyReceiptsDetails> myReceiptList;

	/**
	 * Spinner entries in display order. The selected string itself becomes bucket, so index 0
	 * gives "ALL", index 1 gives "0" and index 27 gives "GWO".
	 */
	private static List<String> bucketList = Arrays.asList("ALL", "0", "1",
			"2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13",
			"14", "15", "16", "17", "18", "19", "20", "21", "22", "23", "24",
			"25", "GWO", "NCL", "FEL", "FEB");

	/**
	 * Used by the back-arrow image. Only "Yes" gets a listener, so dismissing the dialog stays on
	 * this screen, while "Yes" opens Home and finishes this activity.
	 */
	private void callHomePage() {
		AlertDialog alertDialog;
		AlertDialog.Builder dialogBuilder = com.solvavel.ecollectCF.helper.IssueReceiptHelper
				.defaultDialog(
						this,
						"Are you sure you want to go to the previous page ?");
		dialogBuilder.setPositiveButton("Yes",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						startActivity(new Intent(MyAccountSearchActivity.this,
								Home.class));
						finish();
					}
				});
		alertDialog = dialogBuilder.create();
		HelperUtils.showColoredDialog(Color.TRANSPARENT, alertDialog.getWindow(), alertDialog,
				Window.FEATURE_NO_TITLE);
	}

	/**
	 * Colours the bucket label red while no bucket is set, so the missing field is visible after a
	 * failed search.
	 */
	private void changeTextColor() {
		if ((bucket) != null && !bucket.equals("")) {
			bucketTv.setTextColor(Color.BLACK);
		} else {
			bucketTv.setTextColor(Color.RED);
		}
	}

	@SuppressLint("SimpleDateFormat")
	private void clickListener() {

		// Stores the item's string rather than its position, so later code never needs bucketList
		// to turn an index into a value.
		bucketSpinner
				.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
					@Override
					public void onItemSelected(AdapterView<?> adapterView,
							View view, int i, long l) {
						bucket = (String) adapterView.getItemAtPosition(i);
					}

					@Override
					public void onNothingSelected(AdapterView<?> adapterView) {
					}
				});

		logOut.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				CommonHelper.logout(MyAccountSearchActivity.this);
			}
		});

		// ACTION_DOWN returns true so that this view also receives the matching ACTION_UP. Any
		// other action returns false and is not consumed.
		myBankLogo.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					myBankLogo.setAlpha((float) 0.6);
					return true;

				case MotionEvent.ACTION_UP:
					myBankLogo.setAlpha((float) 1);
					// The external page opens only when a connection is reported; otherwise a
					// custom alert explains why nothing happened.
					if (CommonHelper
							.isOnline(MyAccountSearchActivity.this.getApplicationContext())) {
						Intent browserIntent = new Intent(Intent.ACTION_VIEW,
								Uri.parse("http://www.vendor.example/"));
						startActivity(browserIntent);
					} else {
						CommonHelper
								.showCustomAlert(
										MyAccountSearchActivity.this.getApplicationContext(),
										getLayoutInflater(),
										TAG,
										"Need internet connection to complete this action.");
					}
					return true;
				}
				return false;
			}
		});

		// "Yes" calls onBackPressed, so this button also lands on Home rather than on whatever
		// screen came before.
		backBtn.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					backBtn.setAlpha((float) 0.6);
					return true;

				case MotionEvent.ACTION_UP:
					backBtn.setAlpha((float) 1);
					AlertDialog alertDialog;
					AlertDialog.Builder dialogBuilder = com.solvavel.ecollectCF.helper.IssueReceiptHelper
							.defaultDialog(
									MyAccountSearchActivity.this,
									"Are you sure you want to go to the previous page ?");
					dialogBuilder.setPositiveButton("Yes",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int whichButton) {
									onBackPressed();
								}
							});
					alertDialog = dialogBuilder.create();
					HelperUtils.showColoredDialog(Color.TRANSPARENT,
							alertDialog.getWindow(), alertDialog, Window.FEATURE_NO_TITLE);
					return true;
				}
				return false;
			}
		});

		homeBtn.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {

				case MotionEvent.ACTION_DOWN:
					homeBtn.setAlpha((float) 0.6);
					return true;

				case MotionEvent.ACTION_UP:
					homeBtn.setAlpha((float) 1);
					AlertDialog alertDialog;
					AlertDialog.Builder dialogBuilder = com.solvavel.e2e.helper.IssueReceiptHelper
							.defaultDialog(
									MyAccountSearchActivity.this,
									"Are you sure you want to go to the home page ?");
					dialogBuilder.setPositiveButton("Yes",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int whichButton) {
									Intent intent = new Intent(
											MyAccountSearchActivity.this,
											Home.class);
									startActivity(intent);
									finish();
								}
							});
					alertDialog = dialogBuilder.create();
					HelperUtils.showColoredDialog(Color.TRANSPARENT,
							alertDialog.getWindow(), alertDialog, Window.FEATURE_NO_TITLE);
					return true; 
				}
				return false;
			}
		});

		// Resetting acts on release only, clearing bucket and rebuilding the spinner adapter.
		resetBtn.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					resetBtn.setAlpha((float) 0.6);
					return true;

				case MotionEvent.ACTION_UP:
					resetBtn.setAlpha((float) 1);
					resetData();
					return true;
				}
				return false;
			}
		});

		searchBtn.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {

				case MotionEvent.ACTION_DOWN:
					searchBtn.setAlpha((float) 0.6);
					return true;

				case MotionEvent.ACTION_UP:
					searchBtn.setAlpha((float) 1);
					// validateData shows its own alert and recolours the label, so a failed check
					// needs no further handling here.
					if (validateData() == true) {
						if (CommonHelper
								.isOnline(MyAccountSearchActivity.this)) {
							Intent intent = new Intent(
									MyAccountSearchActivity.this,
									MyAccountActivity.class);
							intent.putExtra("bucket", bucket);
							startActivity(intent);
						} else {
							CommonHelper.showCustomAlert(getApplicationContext(),
									getLayoutInflater(), FEATURENAME,
									"Need internet connection to complete this action.");
						}
					}
					return true;
				}
				return false;
			}

		});
	}

	/**
	 * Builds a one-key object whose "month" key carries the bucket string; for example, bucket
	 * "GWO" yields {"month":"GWO"}. A JSONException is printed, and the object is returned as it
	 * stands.
	 */
	private String createJsonObject() {
		JSONObject jsonRootObject = new JSONObject();
		try {
			jsonRootObject.accumulate("month", bucket);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonRootObject.toString();
	}

	/**
	 * Views must be found here before loadSpinnerData and clickListener use them. The back-arrow
	 * ImageView is local because only its click listener needs it.
	 */
	private void inialisationAllView() {
		logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
		myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
		AppUtils.loadBankLogo(myBankLogo, MyAccountSearchActivity.this);
		backBtn = (Button) findViewById(R.id.backbutton);
		homeBtn = (Button) findViewById(R.id.homebutton);
		nextBtn = (Button) findViewById(R.id.nextbtn);
		resetBtn = (Button) findViewById(R.id.resetbtn);
		saveBtn = (Button) findViewById(R.id.savebtn);
		bucketSpinner = (Spinner) findViewById(R.id.bucketSpinnerMyAccpunt);
		searchBtn = (Button) findViewById(R.id.searchmrbtn);
		bucketTv = (TextView) findViewById(R.id.buckettv);
		ImageView backbtn = (ImageView) findViewById(R.id.back);

		backbtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				callHomePage();
			}
		});
		// The next and save buttons are drawn at half opacity; this class attaches no listeners to
		// them.
		nextBtn.setAlpha((float) 0.5);
		saveBtn.setAlpha((float) 0.5);
	}

	/**
	 * The second setDropDownViewResource call replaces the first, so the dropdown uses the
	 * platform layout. Setting a fresh adapter returns the spinner to its first entry, "ALL".
	 * Because onResume and resetData also call this, coming back to the screen resets the visible
	 * choice.
	 */
	private void loadSpinnerData() {
		try {
			ArrayAdapter<String> spinnerItems = new ArrayAdapter<String>(this,
					android.R.layout.simple_spinner_item, bucketList);
			spinnerItems
					.setDropDownViewResource(R.layout.emptylayout);
			spinnerItems
					.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			bucketSpinner.setAdapter(spinnerItems);
		} catch (Exception e) {
		}
	}

	/**
	 * bucket is null right after a reset, so a search fails validation until the spinner reports a
	 * selection again.
	 */
	private void resetData() {
		bucket = null;
		yearNum = null;
		loadSpinnerData();
	}

	/**
	 * Passes only when bucket is non-null and non-empty. changeTextColor runs on every call, so a
	 * later valid choice turns the label back to black.
	 */
	private boolean validateData() {
		boolean flag = true;
		if ((bucket) == null || bucket.equals("")) {
			flag = false;
			CommonHelper.showCustomAlert(getApplicationContext(),
					getLayoutInflater(), "IssueReceipt", "Bucket is required");
		}
		changeTextColor();
		return flag;
	}

	/**
	 * Starts Home, asks the system to move this task to the back, then finishes. Both the back
	 * button's confirmation and the system back key end up here.
	 */
	@Override
	public void onBackPressed() {
		Intent i = new Intent(MyAccountSearchActivity.this, Home.class);
		startActivity(i);
		moveTaskToBack(false);
		finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The theme is applied before super.onCreate and setContentView so that the inflated
		// layout uses it.
		setTheme(AppUtils.getTheme(MyAccountSearchActivity.this));
		super.onCreate(savedInstanceState);
		setContentView(R.layout.myaccount_search);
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
		// Rebuilds the adapter on every resume, so the spinner shows "ALL" again after returning
		// from the search screens.
		super.onResume();
		loadSpinnerData();

	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onTaskCompleted(String task, String response, int status_code) {

		if (status_code == 401) {
			HomeFragment.logout401error(MyAccountSearchActivity.this);
		} else if (task.contains(EcollectConstants.MY_RECEIPT_SEARCH_RESULT)) {
			if (status_code == 0) {
				CommonHelper.showCustomAlert(getApplicationContext(),
						getLayoutInflater(), FEATURENAME,
						"Couldn't establish internet connection.");

			} else if (status_code == 200
					|| status_code == 201) {

				try {
					myReceiptList = new ArrayList<MyReceiptsDetails>();
					Gson gson = new Gson();
					// The response must be a JSON array. Each element is converted back to text
					// and mapped by Gson onto MyReceiptsDetails, and a parse failure ends in the
					// empty catch with no message.
					JSONArray jarray = new JSONArray(response);
					MyReceiptsDetails myReceiptsDetails;

					for (int i = 0; i < jarray.length(); i++) {
						myReceiptsDetails = new MyReceiptsDetails();
						JSONObject object = jarray.getJSONObject(i);
						myReceiptsDetails = gson.fromJson(object.toString(),
								MyReceiptsDetails.class);
						myReceiptList.add(myReceiptsDetails);
					}

					// An empty array, such as "[]", produces the toast instead of opening the
					// result screen.
					if (myReceiptList != null && myReceiptList.size() > 0) {
						// The parsed list travels to SearchMyReceiptResultActivity under the
						// "resultList" extra.
						startActivity(new Intent()
								.setClass(getBaseContext(),
										SearchMyReceiptResultActivity.class)
								.putExtra("resultList", myReceiptList));

					} else {
						CommonHelper.showToast(getApplicationContext(),
								"Sorry no receipts found");
					}
				} catch (Exception e) {
				}
			} else {
				CommonHelper
						.showCustomAlert(
								getApplicationContext(),
								getLayoutInflater(),
								FEATURENAME,
								HelperUtils.concatStringIntString(
										ERROR_MESS,
										status_code,
										" Unknown Error. Contact Administrator. "));
			}
		}
	}

	/**
	 * Overridden with an empty body, so user interaction triggers nothing extra on this screen.
	 */
	@Override
	public void onUserInteraction() {

	}
}
