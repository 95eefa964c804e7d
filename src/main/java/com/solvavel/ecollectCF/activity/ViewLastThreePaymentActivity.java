/*
 * Displays a list of Payment records taken from the launching Intent's parcelable extra under
 * PAYMENTLIST, with the logo link, logout, home and back controls and a toolbar back image that
 * asks for confirmation. onCreate reads the extras, then runs initializeAllViews before
 * fillDataInAdapter and clickListener, since both use the view fields it fills. The back key and
 * the back button both go through onBackPressed, while the toolbar image goes through the dialog
 * in callHomePage. A static Handler finishes the screen on message 0 and is dropped in onDestroy.
 */
package com.solvavel.ecollectCF.activity;

import android.app.Activity;
import android.app.AlertDialog;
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ToggleButton;

import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.ecollectCF.adapter.LastThreePaymentAdapter;
import com.solvavel.ecollectCF.constants.EcollectConstants;
import com.solvavel.ecollectCF.helper.EcollectHelper;
import com.solvavel.ecollectCF.helper.IssueReceiptHelper;
import com.solvavel.ecollectCF.pojo.Payment;
import com.solvavel.encollect_demo.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.HelperUtils;

public class ViewLastThreePaymentActivity extends Activity {
	/**
	 * Static and shared by all instances; the handler from the latest onCreate replaces any
	 * earlier one.
	 */
	private static Handler exitHandler;

	private final String TAG = "ViewLastThreePaymentActivity";

	private Button backBtn, nextBtn, saveBtn, resetBtn, homeBtn;

	private ToggleButton logOut;
	private ImageView myBankLogo;

	private List<Payment> paymentList;
	private List<Payment> paymentListDescOrder = new ArrayList<Payment>();
	private String accountNumber;
	/**
	 * Extra key for the parcelable Payment list.
	 */
	private final String PAYMENTLIST = "paymentResultsList";

	private final String ACCOUNTNUMBERBACK = "accountNumber";
	private final String ACCOUNTDETAILSACTIVITY = "AccountDetailsActivity";
	private final String UPDATEFEDBACKFROMDASHBOARDACTIVITY = "UpdateFeedBackFromDashboardActivity";
	private ListView paymentListView;

	/**
	 * Only the positive "Yes" button is attached here; it opens Home and finishes this screen.
	 */
	private void callHomePage() {
		AlertDialog.Builder defaultDialog = IssueReceiptHelper
				.defaultDialog(
						ViewLastThreePaymentActivity.this,
						"Are you sure you want to go to the previous page ?");
		defaultDialog.setPositiveButton("Yes",
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int arg1) {
						Intent intent = new Intent(
								ViewLastThreePaymentActivity.this, Home.class);
						startActivity(intent);
						finish();
					}
				});

		AlertDialog dialog = defaultDialog.create();
		HelperUtils
				.showColoredDialog(Color.TRANSPARENT, dialog.getWindow(), dialog, Window.FEATURE_NO_TITLE);
	}

	private void clickListener() {
		myBankLogo.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// ACTION_DOWN must return true for ACTION_UP to reach this listener. The alpha
				// change is press feedback.
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					myBankLogo.setAlpha(0.6f);
					return true;
				case MotionEvent.ACTION_UP:
					myBankLogo.setAlpha(1f);
					// The URL intent is sent only when CommonHelper.isOnline reports a connection;
					// otherwise an alert tagged with TAG is shown.
					if (CommonHelper
							.isOnline(getApplicationContext()) == true) {
						Intent intent = new Intent(Intent.ACTION_VIEW, Uri
								.parse(EcollectConstants.MYBANK_URL));
						startActivity(intent);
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

		logOut.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				CommonHelper.logout(ViewLastThreePaymentActivity.this);
			}
		});
		homeBtn.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					homeBtn.setAlpha(0.6f);
					return true;

				case MotionEvent.ACTION_UP:
					homeBtn.setAlpha(1f);
					Intent intent = new Intent(
							ViewLastThreePaymentActivity.this, Home.class);
					startActivity(intent);
					// With false, moveTaskToBack acts only when this activity is the task root;
					// finish runs regardless.
					moveTaskToBack(false);
					finish();
					return true;
				}
				return false;
			}
		});

		backBtn.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					backBtn.setAlpha(0.6f);
					return true;

				case MotionEvent.ACTION_UP:
					backBtn.setAlpha(1f);

					onBackPressed();
					return true;
				}
				return false;
			}
		});

	}

	/**
	 * Exceptions from creating or binding LastThreePaymentAdapter are caught and dropped, so the
	 * list view is left without an adapter.
	 */
	private void fillDataInAdapter() {
		try {
			LastThreePaymentAdapter paymentAdapter = new LastThreePaymentAdapter(
					this, paymentList);
			paymentListView.setAdapter(paymentAdapter);
		} catch (Exception e) {

		}
	}

	private void initializeAllViews() {
		logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
		backBtn = (Button) findViewById(R.id.backbutton);
		homeBtn = (Button) findViewById(R.id.homebutton);
		nextBtn = (Button) findViewById(R.id.nextbtn);
		saveBtn = (Button) findViewById(R.id.savebtn);
		resetBtn = (Button) findViewById(R.id.resetbtn);
		paymentListView = (ListView) findViewById(R.id.paymentlist);

		myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
		AppUtils.loadBankLogo(myBankLogo, this);

		// Next, reset and save are shown at half opacity and receive no listeners in this class.
		nextBtn.setAlpha(0.5f);
		resetBtn.setAlpha(0.5f);
		saveBtn.setAlpha(0.5f);

        CustomTextView toolbarText = findViewById(R.id.toolbarText);
        toolbarText.setText("");

		ImageView backButton = findViewById(R.id.back);
		// The toolbar back image goes through the confirmation dialog rather than straight to
		// onBackPressed.
		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				callHomePage();
			}
		});
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		setTheme(AppUtils.getTheme(this));
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.viewlastthreepayments);
		super.onCreate(savedInstanceState);
		EcollectHelper.currentActivityName = ViewLastThreePaymentActivity.this;

		// Applies a VM policy built with no checks enabled.
		StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());

		// closes this screen when message 0 is sent
		exitHandler = new Handler() {
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				if (msg.what == 0) {
					ViewLastThreePaymentActivity.this.finish();
				}
			}
		};
		// If the Intent has no extras, getExtras() returns null. The exception is printed,
		// paymentList stays null, and the views are still set up.
		try {
			accountNumber = getIntent().getExtras().getString(
					"AccountNumber");
			paymentList = getIntent().getParcelableArrayListExtra(PAYMENTLIST);
		} catch (Exception e) {
			e.printStackTrace();
		}

		initializeAllViews();
		try {
			fillDataInAdapter();
		} catch (Exception e) {

		}
		clickListener();
	}

	/**
	 * Consumes the back key and sends it through onBackPressed, the same as backBtn.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			onBackPressed();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onUserInteraction() {
	}

	public void onPause() {
		super.onPause();
		// Each pause starts EcollectHelper's ONPAUSE_COUNTER and each resume starts COUNTER_CLASS.
		// The notes and feedback screens start the same shared counters.
		EcollectHelper.ONPAUSE_COUNTER.start();

	}

	public void onResume() {
		super.onResume();
		EcollectHelper.COUNTER_CLASS.start();
	}

	public void onStop() {
		super.onStop();
	}



	@Override
	protected void onDestroy() {
		// Dropping the static reference after super.onDestroy stops the field from keeping this
		// destroyed instance reachable through its handler.
		super.onDestroy();
		exitHandler = null;
	}
}
