/*
 * Lets the user pick a mode of payment (Cheque or DD) from a spinner and, once a real mode is
 * chosen and the device is online, opens CreateDepositSlipSearchActivity with that mode as the
 * "mop" extra. When the screen is created it sends a createDeposit request, and the reply comes
 * back through onTaskCompleted. If that reply contains "true", a dialog offers to tag untagged
 * receipts, and its Proceed button sends proceedDeposit, whose reply is handled by the second
 * branch of the same callback. The spinner list must be built before the views, and the views
 * before the listeners.
 */
package com.solvavel.ecollectCF.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.ToggleButton;

import androidx.annotation.Nullable;

import com.solvavel.commons.connection.GPSTracker;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.ecollectCF.connection.ServerAPIWrapper;
import com.solvavel.ecollectCF.constants.EcollectConstants;
import com.solvavel.ecollectCF.helper.EcollectHelper;
import com.solvavel.ecollectCF.helper.IssueReceiptHelper;
import com.solvavel.encollect_demo.R;

import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnTaskCompleted so that ServerAPIWrapper calls can pass this activity as the receiver
 * of their HTTP results.
 */
public class CreateDepositSlipFirstScreen extends Activity implements
		OnTaskCompleted {

	private Spinner MOPSpinner;
	private ArrayList<String> modesOfPaymentList;
	private EditText dateET;
	private Calendar calendar;
	private int year, month, day;
	private Button backBtn;
    private Button homeBtn;
    private ToggleButton logOut;
	private Button resetBtn;
	private Button nextBtn;
	private Button searchBtn;
	/**
	 * Latest spinner text, written by the item-selected listener, so it can be "Select". Only
	 * createJsonObject reads it.
	 */
	private String paymentMode = null;

	/**
	 * Filled by validate() from the spinner and sent as the "mop" extra. The search screen
	 * upper-cases it, so "Cheque" arrives there as "CHEQUE".
	 */
	private String modeOfPaymentStr = "";
	
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		// Must come before super.onCreate and setContentView so that the views inflated below pick
		// up the theme AppUtils returns.
		setTheme(AppUtils.getTheme(this));
		super.onCreate(savedInstanceState);
		// A VmPolicy built with no detections enabled replaces any earlier VM policy, so
		// StrictMode flags no VM-level violations after this point.
		StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
		StrictMode.setVmPolicy(builder.build());

		// Records this activity in a static field that EcollectHelper code shared across screens
		// can read.
		EcollectHelper.currentActivityName = this;
        setContentView(R.layout.activity_create_depslip_firstscreen);
		GPSTracker gps = new GPSTracker(this);
		// Must run before initializeView(), which builds the spinner adapter from
		// modesOfPaymentList. The reverse order would give the adapter a null list.
		loadSpinnerData();
		initializeView();

		// The result arrives later in onTaskCompleted, which picks its branch by the endpoint URL.
		ServerAPIWrapper.createDeposit(this);
		
		// Runs after initializeView() because every listener set here uses a view field that
		// initializeView() assigns.
		clickListener();
	}
	
	private void clickListener() {
		// Returning true on ACTION_DOWN keeps the touch stream, so ACTION_UP is delivered and the
		// action fires. Any other action returns false and leaves the alpha as it is.
		homeBtn.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {

				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						homeBtn.setAlpha((float) 0.6);
						return true;
					case MotionEvent.ACTION_UP:
						homeBtn.setAlpha((float) 1.0);
						Intent intentObj = null;
						// Opens Home, then sends the task to the back and finishes this screen, so
						// it is not kept on the back stack.
						intentObj = new Intent(CreateDepositSlipFirstScreen.this, Home.class);
						startActivity(intentObj);
						((Activity) CreateDepositSlipFirstScreen.this).moveTaskToBack(false);
						((Activity) CreateDepositSlipFirstScreen.this).finish();
						return true;
				}
				return false;
			}
		});
		
		MOPSpinner
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					@Override
					public void onItemSelected(AdapterView<?> parent, View view,
											   int position, long id) {
						// Stores the shown text of the chosen row; position 0 gives "Select".
						paymentMode = (String) parent.getItemAtPosition(position);

					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {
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
						searchBtn.setAlpha((float) 1.0);
						// Also copies the current selection into modeOfPaymentStr, which is sent
						// below.
						boolean flag= validate();
						if(flag){
							// The search screen fetches its list from the server straight away, so
							// it is only opened when CommonHelper reports a connection.
							if (CommonHelper.isOnline(CreateDepositSlipFirstScreen.this)) {

								Intent intentObj = null;
								intentObj = new Intent(
										CreateDepositSlipFirstScreen.this, CreateDepositSlipSearchActivity.class);
								intentObj.putExtra("mop", modeOfPaymentStr);
								startActivity(intentObj);
							} else {
								CommonHelper
										.showCustomAlert(
												CreateDepositSlipFirstScreen.this
														.getApplicationContext(),
												getLayoutInflater(),
												"Create Deposit Slip",
												"Need internet connection to complete this action.");

							}
						}else{
							// Reached when the spinner still shows the "Select" placeholder.
							CommonHelper
									.showCustomAlert(
											CreateDepositSlipFirstScreen.this
													.getApplicationContext(),
											getLayoutInflater(),
											"Create Deposit Slip",
											"Please select mode of payment to continue.");
						}

						return true;
				}
				return false;
			}
		});
		logOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                CommonHelper.logout(CreateDepositSlipFirstScreen.this);
            }
        });

		backBtn.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						backBtn.setAlpha((float) 0.6);
						return true;
					case MotionEvent.ACTION_UP:
						backBtn.setAlpha((float) 1.0);
						onBackPressed();
						return true;
				}
				return false;
			}
		});
	}

	/**
	 * Builds a one-key JSON string, for example paymentMode "DD" gives {"paymentMode":"DD"}. A
	 * JSONException is swallowed, and the string of whatever was built is returned.
	 */
	private String createJsonObject() {
		JSONObject jsonobj = new JSONObject();
		try {
			jsonobj.accumulate("paymentMode", paymentMode);
		} catch (JSONException e) {
		}
		return jsonobj.toString();
	}

	private void initializeView() {

		searchBtn = (Button) findViewById(R.id.gen_depsearchButton);
		MOPSpinner = (Spinner) findViewById(R.id.createdepositPaymentMode);
		homeBtn = (Button) findViewById(R.id.homebutton);
		logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
		backBtn = (Button) findViewById(R.id.backbutton);
		homeBtn = (Button) findViewById(R.id.homebutton);

		// No separate drop-down resource is set, so simple_dropdown_item_1line is used both for
		// the closed spinner and for its list rows.
		ArrayAdapter adapter = new ArrayAdapter(
				this,
				android.R.layout.simple_dropdown_item_1line,
				modesOfPaymentList);

		// Apply the adapter to the spinner
		MOPSpinner.setAdapter(adapter);
	}

	private void loadSpinnerData()
	{
		// Index 0 "Select" is a placeholder that validate() rejects. Only the entries after it are
		// accepted modes.
		modesOfPaymentList = new ArrayList<String>();
		modesOfPaymentList.add("Select");
		modesOfPaymentList.add("Cheque");
		modesOfPaymentList.add("DD");

	}
	
	private boolean validate()
	{
		// The selection is copied before the check, so modeOfPaymentStr is overwritten even when
		// validation fails. The case-insensitive comparison rejects only the placeholder.
		modeOfPaymentStr = MOPSpinner.getSelectedItem().toString();
		if ((MOPSpinner == null) || (MOPSpinner.getSelectedItem().toString().equalsIgnoreCase("select"))) {
			return false;
		}
		return true;
	}

	@Override
	public void onTaskCompleted(String endPointUrl, String jsonResult, int responseCode) {
		try {
			// Routes by substring of the endpoint URL, because this activity receives results for
			// both createDeposit and proceedDeposit.
			if (endPointUrl.contains(EcollectConstants.CREATE_BATCH_DIALOG)) {
				// A response code of 0 is treated as "no connection was made".
				if (responseCode == 0) {
					CommonHelper
							.showCustomAlert(
									CreateDepositSlipFirstScreen.this
											.getApplicationContext(),
									getLayoutInflater(),
									" ",
									"Couldn't establish internet connection.");

				} else if (responseCode == 200 || responseCode == 201) {
					try {
						// Any body containing the text "true" anywhere opens the tagging prompt.
						// Any other successful body shows nothing.
						if(jsonResult.contains("true")){
							AlertDialog.Builder builder = IssueReceiptHelper.defaultDialog(CreateDepositSlipFirstScreen.this,
									"You have receipts untagged for deposit(Batch).Shall we tag them for you ?");
							builder.setNegativeButton("Cancel",
									new DialogInterface.OnClickListener() {

										@Override
										public void onClick(DialogInterface dialog,
												int which) {
											if (dialog != null)
												dialog.dismiss();

										}
									});
							builder.setPositiveButton("Proceed",
									new DialogInterface.OnClickListener() {

										@Override
										public void onClick(DialogInterface dialog,
												int which) { 
											// The reply comes back into this method under the
											// CREATE_BATCH_DIALOG_PROCEED branch.
											ServerAPIWrapper.proceedDeposit(
													CreateDepositSlipFirstScreen.this,
													"");
											if (dialog != null)
												dialog.dismiss();

										}
									});
							// The dialog is created here so its window can be styled before
							// show().
							AlertDialog dialog = builder.create();
							dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
							dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
							dialog.show();
							// Set up the buttons

							dialog.getButton(dialog.BUTTON_NEGATIVE).setTextColor(Color.WHITE);
							dialog.getButton(dialog.BUTTON_NEGATIVE).setBackgroundColor(Color.RED);

							dialog.getButton(dialog.BUTTON_POSITIVE).setTextColor(Color.WHITE) ;
							dialog.getButton(dialog.BUTTON_POSITIVE).setBackgroundColor(Color.parseColor("#008000"));
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else if (responseCode == 401) {
					CommonHelper
							.showCustomAlert(
									CreateDepositSlipFirstScreen.this
											.getApplicationContext(),
									getLayoutInflater(),
									"Create Pay-in Slip",
									"Access Denied. Un-Authorized user.");
				} else {
					CommonHelper
							.showCustomAlert(
									CreateDepositSlipFirstScreen.this
											.getApplicationContext(),
									getLayoutInflater(),
									"Create Pay-in Slip",
									responseCode + " Unknown Error. Contact Administrator. ");
				}
			} else if (endPointUrl
					.contains(EcollectConstants.CREATE_BATCH_DIALOG_PROCEED)) {
				// Only codes 0, 200 and 201 are handled for this endpoint. Any other code shows
				// nothing.
				if (responseCode == 0) {
					CommonHelper
					.showCustomAlert(
							CreateDepositSlipFirstScreen.this
									.getApplicationContext(),
							getLayoutInflater(),
							" ",
							"Couldn't establish internet connection.");

				} else if (responseCode == 200 || responseCode == 201) {

					CommonHelper
					.showCustomAlert_createdeposit(
							CreateDepositSlipFirstScreen.this
									.getApplicationContext(),
							getLayoutInflater(),
							"Create Pay-in Slip.",
							"Batches created successfully! you can proceed to create Pay-in slip.");
				}
			}
		} catch (Exception e) {
			// failures while handling the response are ignored
		}
	}

	@Override
	public void onPause() { 
		super.onPause();
		// Starts the helper's pause counter each time the screen leaves the foreground. onResume
		// starts the other counter.
		EcollectHelper.ONPAUSE_COUNTER.start();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		EcollectHelper.COUNTER_CLASS.start();
	}

}
