/*
 * Shows the accounts of one group and lets the user open the update-trail screen for them.
 * onCreate reads the same mode flag as the first group screen, but every branch loads the list
 * from the application object's update-trail getter. As a result the flag only sets the toolbar
 * title and is passed on. The list is bound only when it is non-null, at creation and again on
 * each resume. The update-trail button writes the list back to the application object, sets a
 * static group-trail flag and starts UpdateFeedbackActivity.
 */
package com.solvavel.ecollectCF.activity.group;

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
import android.view.WindowManager;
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
import com.solvavel.ecollectCF.activity.SearchAccountActivity;
import com.solvavel.ecollectCF.activity.UpdateFeedbackActivity;
import com.solvavel.ecollectCF.adapter.grouploan.SearchGroupLoanAccountDetailsLastAdapter;
import com.solvavel.ecollectCF.constants.EcollectConstants;
import com.solvavel.ecollectCF.helper.ApplicationHelper;
import com.solvavel.ecollectCF.helper.EcollectHelper;
import com.solvavel.ecollectCF.helper.IssueReceiptHelper;
import com.solvavel.ecollectCF.pojo.grouploantrail.AccountGroupListDetails;
import com.solvavel.encollect_demo.R;

import java.util.List;

import unnamed.HelperUtils;

public class GroupAccountsActivitySecond extends Activity {
	public static final String RESULT_LIST = "resultList";
	private final String TAG_FEACHER = "Search Account";
	private static String TAG = "Group Loan Activity";
	private Button back, save, dashboard, reset, next, updatetrail, issuereceipt;
	private ToggleButton logOut;
	private ListView searchResultsListView;
	private List<AccountGroupListDetails> groupaccountLoanList;
	private ImageView myBankLogo;
	private AccountGroupListDetails selectedaccountDetails;
	/**
	 * Stays null when the getter returns null or onCreate throws first; display code checks for
	 * null, but the update-trail button stores it as it is.
	 */
	private List<AccountGroupListDetails> accountDetails;

	private List<AccountGroupListDetails> resultList;
	private boolean isFromUpdateFeedback;

	@SuppressLint("HandlerLeak")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		setTheme(AppUtils.getTheme(this));
		super.onCreate(savedInstanceState);
		setContentView(R.layout.account_group_loan_result_fourth);

		// Installs a VM policy with no checks enabled, which replaces any VM policy set earlier in
		// the process.
		StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
		StrictMode.setVmPolicy(builder.build());

		if (EcollectConstants.SCREENSHOT_DISABLE) {
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
					WindowManager.LayoutParams.FLAG_SECURE);
		}
		try{
			Bundle data = getIntent().getExtras();
			// A missing bundle or extra makes this line throw; the catch swallows it, the flag
			// stays false, accountDetails stays null and no list is shown.
			isFromUpdateFeedback = (Boolean) data.getSerializable("isFromUpdateFeedback");
			// All three branches make the same call, so neither the flag nor connectivity changes
			// which list is loaded.
			if(isFromUpdateFeedback){
				if(!CommonHelper.isOnline(this)){
					accountDetails = ((ApplicationHelper) getApplicationContext()).getAccountDetailsListForUpdateTrail();
				}else{
					accountDetails = ((ApplicationHelper) getApplicationContext()).getAccountDetailsListForUpdateTrail();
				}
			}else{
				accountDetails = ((ApplicationHelper) getApplicationContext()).getAccountDetailsListForUpdateTrail();
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		// Must follow the flag read, since the title depends on it, and precede setActionToViews,
		// which uses the view fields assigned here.
		initializeDisplayElements();
		setActionToViews();

		// Logged under the same screen name as GroupAccountsActivityFirst, so analytics does not
		// tell the two group screens apart.
		ApplicationHelper.mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
		ApplicationHelper.mFirebaseAnalytics.setCurrentScreen(this,"Search Account Result", null);

		try {
			if (accountDetails != null) {
				displayListHelper(accountDetails);
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onPause() {
		super.onPause();
		// Starting the shared timer here as well as in onResume means it runs from the moment this
		// screen is paused.
		EcollectHelper.COUNTER_CLASS.start();
	}

	@Override
	public void onUserInteraction() {
		// Any touch or key press restarts the timer from the beginning.
		EcollectHelper.COUNTER_CLASS.cancel();
		EcollectHelper.COUNTER_CLASS.start();
	}

	@Override
	public void onResume() {
		super.onResume();
		// A fresh adapter is built over the same list object on each resume, so changes made to
		// that object while away show on return.
		if(accountDetails != null) {
			displayListHelper(accountDetails);
		}
		EcollectHelper.COUNTER_CLASS.start();
	}

	private void displayListHelper(List<AccountGroupListDetails> fromList) {
		// An exception from the adapter constructor or setAdapter is printed and leaves the list
		// without the new adapter.
		try {
			SearchGroupLoanAccountDetailsLastAdapter adapter = new SearchGroupLoanAccountDetailsLastAdapter(this, fromList);
			searchResultsListView.setAdapter(adapter);
		}catch (Exception e){
			e.printStackTrace();
		}
	}


	/* Initialize the display elements */
	private void initializeDisplayElements() {
		searchResultsListView = (ListView) findViewById(R.id.grouploanlist);
		back = (Button) findViewById(R.id.backbutton);
		save = (Button) findViewById(R.id.savebtn);
		dashboard = (Button) findViewById(R.id.homebutton);
		reset  = (Button) findViewById(R.id.resetbtn);
		next = (Button) findViewById(R.id.nextbtn);
		issuereceipt = (Button) findViewById(R.id.issuereceipt);
		updatetrail = (Button) findViewById(R.id.updatetrail);
		logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
		myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
		AppUtils.loadBankLogo(myBankLogo,this);
		CustomTextView toolbarText = (CustomTextView) findViewById(R.id.toolbarText);

		if(isFromUpdateFeedback){
			toolbarText.setText(getString(R.string.UpdateTrail));
		}else{
			toolbarText.setText(getString(R.string.SearchAccount));
		}

		// The toolbar back icon asks for confirmation before going to Home; the back button below
		// calls onBackPressed directly.
		ImageView btnBack = (ImageView) findViewById(R.id.back);
		btnBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				callHomePage();
			}
		});

		// Unlike the first group screen, this one wires the update-trail button.
		updatetrail.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					// The list goes through the application object rather than the intent;
					// CommonConstants.IS_GROUP_TRAIL is a static flag that this class sets to true
					// and never resets.
					Intent intent = new Intent(GroupAccountsActivitySecond.this, UpdateFeedbackActivity.class);
					((ApplicationHelper) getApplicationContext()).setAccountDetailsListforUpdateTrail(accountDetails);
					CommonConstants.IS_GROUP_TRAIL = true;
					intent.putExtra("isFromUpdateFeedback", isFromUpdateFeedback);
					startActivity(intent);
				}catch(Exception e){
					e.printStackTrace();
				}
			}
		});
	}

	private void setActionToViews(){
		myBankLogo.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Returning true on ACTION_DOWN is what makes Android deliver the matching
				// ACTION_UP here; the logo dims to 0.6 while pressed and opens the link on release
				// only when a connection is available.
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						myBankLogo.setAlpha((float) 0.6);
						return true;
					case MotionEvent.ACTION_UP:
						myBankLogo.setAlpha((float) 1.0);
						if(CommonHelper.isOnline(getApplicationContext())) {
							Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(EcollectConstants.MYBANK_URL));
							startActivity(browserIntent);
						}else{
							CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "", "Need internet connection to complete this action.");
						}
						return true;
				}
				return false;
			}
		});

		back.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						back.setAlpha((float) 0.6);
						return true;
					case MotionEvent.ACTION_UP:
						back.setAlpha((float) 1.0);
						// Same 0.6 press feedback as the logo, then the default back behaviour,
						// which finishes this screen.
						onBackPressed();
						return true;
				}
				return false;
			}
		});
		logOut.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				CommonHelper.logout(GroupAccountsActivitySecond.this);
			}
		});

		// These four buttons only get the dimmed look; no listeners are attached to them here.
		save.setAlpha((float) 0.6);
		dashboard.setAlpha((float) 0.6);
		next.setAlpha((float) 0.6);
		reset.setAlpha((float) 0.6);
	}

	private void callHomePage(){
		// Only a "Yes" action is set here; choosing it opens Home and finishes this activity,
		// taking it off the back stack.
		AlertDialog.Builder builder = IssueReceiptHelper.defaultDialog(this, "Are you sure you want to go to the previous page ?");
		builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				startActivity(new Intent(GroupAccountsActivitySecond.this, Home.class));
				GroupAccountsActivitySecond.this.finish();
			}
		});

		AlertDialog alert = builder.create();
		HelperUtils.showColoredDialog(Color.TRANSPARENT, alert.getWindow(), alert, Window.FEATURE_NO_TITLE);
	}

	public void redirectToSearchAccountActivity(){
		Intent searchAccountActivity = new Intent(GroupAccountsActivitySecond.this,SearchAccountActivity.class);
		startActivity(searchAccountActivity);
		// finish removes this screen, so going back from the search screen does not reopen this
		// group list.
		finish();
	}

}
