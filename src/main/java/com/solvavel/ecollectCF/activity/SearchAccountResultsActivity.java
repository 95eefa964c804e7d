/*
 * Shows a list of account search results and sends a tapped result to an account-details screen or
 * a feedback-update screen. onCreate reads the "isFromUpdateFeedback" extra and takes the list
 * from the application object's stored search list. It then binds views in
 * initializeDisplayElements, attaches listeners in setActionToViews, and fills the list adapter.
 * The target screen depends on that extra, the static SearchAccountActivity.isFromSearch flag and
 * connectivity. State is shared through static fields on EcollectHelper, ApplicationHelper and
 * CommonConstants, and the pause and resume hooks start counters held by EcollectHelper.
 */
package com.solvavel.ecollectCF.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ToggleButton;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.solvavel.commons.constants.CommonConstants;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.ecollectCF.adapter.SearchAccountAdapter;
import com.solvavel.ecollectCF.constants.EcollectConstants;
import com.solvavel.ecollectCF.helper.ApplicationHelper;
import com.solvavel.ecollectCF.helper.EcollectHelper;
import com.solvavel.ecollectCF.helper.IssueReceiptHelper;
import com.solvavel.ecollectCF.pojo.AccountDetails;
import com.solvavel.encollect_demo.R;

import java.util.ArrayList;

import unnamed.HelperUtils;

/*
 *  `@description Search Account Details
 *
 */
public class SearchAccountResultsActivity extends Activity {

	private ListView searchResultsListView;
	private Button back, save, dashboard, reset, next;
	private ToggleButton logOut;
	/**
	 * Holds the list returned by getMySearchAccountList, cast to ArrayList; every adapter built
	 * here reads from it.
	 */
	private ArrayList<AccountDetails> resultList;
	/**
	 * Set on each row tap to the item under that row, before the connectivity check decides where
	 * it goes.
	 */
	public AccountDetails accountDetails;
	/**
	 * Read from the intent extra in onCreate; it picks the toolbar title and whether a tap leads
	 * to UpdateFeedbackActivity.
	 */
	private boolean isFromUpdateFeedback;

	private ImageView myBankLogo;
	public final static String RESULT_LIST = "resultList";
	private final String TAG_FEACHER = "Search Account";

	@Override
	@SuppressLint("HandlerLeak")
	public void onCreate(final Bundle savedInstanceState) {
		setTheme(AppUtils.getTheme(this));
		super.onCreate(savedInstanceState);
		// Publishes this instance through a static helper field, so helper code can refer to the
		// screen in front.
		EcollectHelper.currentActivityName = this;
		setContentView(R.layout.account_details_search_popup);
		
		StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
		        .build());

		// Screen Shot Disable
		if (EcollectConstants.SCREENSHOT_DISABLE) {
			// FLAG_SECURE stops screenshots and screen capture of this window whenever the
			// constant is enabled.
			getWindow().setFlags(LayoutParams.FLAG_SECURE, LayoutParams.FLAG_SECURE);
		}

		try {
			Bundle bundle = getIntent().getExtras();
			// The extra is read as a Serializable and unboxed to boolean; all three branches below
			// load the same list, so neither the flag nor connectivity changes its source.
			isFromUpdateFeedback = (Boolean) bundle.getSerializable("isFromUpdateFeedback");
			if (isFromUpdateFeedback) {
				if (!CommonHelper.isOnline(SearchAccountResultsActivity.this)) {
					resultList = (ArrayList<AccountDetails>) ((ApplicationHelper) getApplicationContext()).getMySearchAccountList();
				} else {
					resultList = (ArrayList<AccountDetails>) ((ApplicationHelper) getApplicationContext()).getMySearchAccountList();
				}
			} else {
				resultList = (ArrayList<AccountDetails>) ((ApplicationHelper) getApplicationContext()).getMySearchAccountList();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		// isFromUpdateFeedback must be set before this call because the title depends on it, and
		// setActionToViews must come after because it attaches listeners to the fields assigned
		// here.
		initializeDisplayElements();
		setActionToViews();
		ApplicationHelper.mFirebaseAnalytics = FirebaseAnalytics
				.getInstance(this);
		ApplicationHelper.mFirebaseAnalytics.setCurrentScreen(this, "Search Account Result", null /* class override */);
		// An empty list gets no adapter here, but onResume runs after onCreate and binds the
		// adapter whatever the size.
		if (resultList.size() > 0)
			displayListHelper(resultList);

	}

	/**
	 * User interaction disable
	 */
	@Override
	public void onUserInteraction() {

	}

	// Search result adapter method
	private void displayListHelper(final ArrayList<AccountDetails> resultList) {
		// A fresh adapter is built on every call, so each onResume redraws the rows from the
		// current contents of resultList.
		SearchAccountAdapter adapter = new SearchAccountAdapter(getApplicationContext(), resultList);
		searchResultsListView.setAdapter(adapter);

	}

	// Initialize all views

	private void initializeDisplayElements() {

		searchResultsListView = (ListView) findViewById(R.id.searchListView);
		back = (Button) findViewById(R.id.backbutton);
		save = (Button) findViewById(R.id.savebtn);
		dashboard = (Button) findViewById(R.id.homebutton);
		reset = (Button) findViewById(R.id.resetbtn);
		next = (Button) findViewById(R.id.nextbtn);
		logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
		myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
		AppUtils.loadBankLogo(myBankLogo, SearchAccountResultsActivity.this);
		CustomTextView titleFragment = (CustomTextView) findViewById(R.id.toolbarText);

		if (isFromUpdateFeedback) {
			titleFragment.setText(getString(R.string.UpdateTrail));
		} else {
			titleFragment.setText(getString(R.string.SearchAccount));
		}

		// This local ImageView shadows the Button field back; it handles the toolbar arrow
		// (R.id.back), while setActionToViews handles the separate R.id.backbutton.
		ImageView back = (ImageView) findViewById(R.id.back);
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});

	}

	/**
	 * Opens the bank URL when the logo is tapped
	 */
	// Set Action
	private void setActionToViews() {
		// Gives press feedback: the logo dims to 0.6 alpha on ACTION_DOWN and returns to 1 on
		// ACTION_UP. Returning true on DOWN is what makes the view receive the UP event that opens
		// MYBANK_URL.
		myBankLogo.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				int action = event.getAction();

				switch (action) {
					case MotionEvent.ACTION_DOWN:
						myBankLogo.setAlpha((float) 0.6);
						return true;
					case MotionEvent.ACTION_UP:
						myBankLogo.setAlpha((float) 1);
						if (CommonHelper.isOnline(getApplicationContext())) {
							Intent intent = new Intent(Intent.ACTION_VIEW,
									Uri.parse(EcollectConstants.MYBANK_URL));
							startActivity(intent);
						} else {
							CommonHelper.showCustomAlert(getApplicationContext(),
									getLayoutInflater(), "", "Need internet connection to complete this action.");
						}
						return true;
				}

				return false;
			}
		});
		searchResultsListView
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> adapter,
											View convertView, int position, long id) {
						Intent intent;
						Bundle bundle;
						accountDetails = (AccountDetails) searchResultsListView
								.getItemAtPosition(position);

						// Routing when online with a valid account number: if isFromSearch is
						// true, the account opens in AccountDetailsActivity. Otherwise
						// isFromUpdateFeedback decides between UpdateFeedbackActivity (after
						// clearing IS_GROUP_TRAIL) and AccountDetailsActivity. For example,
						// isFromSearch=false and isFromUpdateFeedback=true opens the feedback
						// screen.
						if (CommonHelper
								.isOnline(SearchAccountResultsActivity.this)) {

							// The tapped row is tinted orange only on this online path.
							convertView.setBackgroundColor(Color.parseColor("#FFA500"));

							if (accountDetails != null && accountDetails.getAccountNo() != null){

							if (!SearchAccountActivity.isFromSearch) {
								if (isFromUpdateFeedback) {
									intent = new Intent(
											SearchAccountResultsActivity.this,
											UpdateFeedbackActivity.class);
									intent.putExtra("accountDetails", accountDetails);
									CommonConstants.IS_GROUP_TRAIL = false;
									startActivity(intent);
								} else {
									intent = new Intent(
											SearchAccountResultsActivity.this,
											AccountDetailsActivity.class);
									intent.putExtra("accountDetails", accountDetails);
									bundle = new Bundle();
									// The account number is passed twice: inside the
									// AccountDetails extra and as a separate "accountNumber"
									// string.
									bundle.putString("accountNumber",
											accountDetails.getAccountNo());
									intent.putExtras(bundle);
									startActivity(intent);
								}
							} else {
								intent = new Intent(
										SearchAccountResultsActivity.this,
										AccountDetailsActivity.class);
								intent.putExtra("accountDetails", accountDetails);
								bundle = new Bundle();
								bundle.putString("accountNumber",
										accountDetails.getAccountNo());
								intent.putExtras(bundle);
								startActivity(intent);
							}

						}else{

								// A null item or a null account number ends the online path with a
								// "No data found" alert instead of navigation.
								CommonHelper.showCustomAlert(getApplicationContext(),
										getLayoutInflater(), TAG_FEACHER, "No data found");
							}

						} else {
							// Offline, only the update-feedback flow continues, and unlike the
							// online path it leaves IS_GROUP_TRAIL untouched. For example, offline
							// with isFromUpdateFeedback=false shows the internet alert.
							if (accountDetails != null && accountDetails.getAccountNo() != null) {
								if (isFromUpdateFeedback) {
									intent = new Intent(
											SearchAccountResultsActivity.this,
											UpdateFeedbackActivity.class);
									intent.putExtra("accountDetails", accountDetails);
									startActivity(intent);
								} else {
									CommonHelper.showCustomAlert(getApplicationContext(),
											getLayoutInflater(), TAG_FEACHER, "Need internet connection to complete this action.");
								}
							} else {
								CommonHelper.showCustomAlert(getApplicationContext(),
										getLayoutInflater(), TAG_FEACHER, "Need internet connection to complete this action.");
							}
						}

					}
				});

		/*
		 * Navigate to the previous page
		 */
		back.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Same press-feedback pattern as the logo: it dims on DOWN, then restores and goes
				// back on UP.
				int action = event.getAction();

				switch (action) {
					case MotionEvent.ACTION_DOWN:
						back.setAlpha((float) 0.6);
						return true;
					case MotionEvent.ACTION_UP:
						back.setAlpha((float) 1);
						onBackPressed();
						return true;
				}

				return false;

			}
		});

		/*
		 * Logout
		 */

		logOut.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
					// Logout is handed entirely to CommonHelper with this activity as context.
					CommonHelper.logout(SearchAccountResultsActivity.this);
			}
		});

		// These four buttons are only dimmed to look inactive; this class attaches no handlers to
		// them.
		save.setAlpha((float) 0.6);
		dashboard.setAlpha((float) 0.6);
		next.setAlpha((float) 0.6);
		reset.setAlpha((float) 0.6);
	}

	@Override
	public void onStop() {
		super.onStop();

	}

	/**
	 * Redirect to the search account activity
	 */
	public void redirectToSearchAccountActivity() {
		Intent intent;
		intent = new Intent(SearchAccountResultsActivity.this,
				SearchAccountActivity.class);
		// Finishing after the start removes this screen from the back stack, so Back from the
		// search screen does not return to these results.
		startActivity(intent);
		finish();
	}


	/**
	 * Ask for confirmation and navigate the user to the home screen
	 */
	private void callHomePage() {

		// Only a positive button is set, so dismissing the dialog leaves the user on this screen.
		AlertDialog.Builder alertDialogBuilder = IssueReceiptHelper.defaultDialog(SearchAccountResultsActivity.this,"Are you sure you want to go to the previous page ?");

		alertDialogBuilder.setPositiveButton("Yes",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface arg0, int arg1) {


						// Confirming opens Home and finishes this activity, even though the prompt
						// text says "previous page".
						startActivity(new Intent(SearchAccountResultsActivity.this, Home.class));
						SearchAccountResultsActivity.this.finish();
					}
				});

		AlertDialog alertDialog = alertDialogBuilder.create();
		HelperUtils.showColoredDialog(Color.TRANSPARENT, alertDialog.getWindow(), alertDialog, Window.FEATURE_NO_TITLE);
	}

	@Override
	public void onPause() {
		super.onPause();
		// ONPAUSE_COUNTER starts on every pause, paired with COUNTER_CLASS, which starts on every
		// resume.
		EcollectHelper.ONPAUSE_COUNTER.start();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Rebinding here refreshes the rows whenever the user returns, including the first resume
		// right after onCreate.
		displayListHelper(resultList);
		EcollectHelper.COUNTER_CLASS.start();
	}
}
