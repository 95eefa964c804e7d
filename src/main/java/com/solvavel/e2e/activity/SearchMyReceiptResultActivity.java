/*
 * Shows a list of receipt records passed in by the launching screen and, on a tap, opens the
 * issue-receipt screen for the chosen record. onCreate finds the views, reads the serialized list
 * from the Intent extras, binds it to the ListView through SearchMyReceiptAdapter and then
 * attaches the listeners. onResume binds the same list again. The back and home buttons ask for
 * confirmation before they navigate. onPause starts the counter held by EcollectHelper.
 */
package com.solvavel.e2e.activity;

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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ToggleButton;

import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.EcollectHelper;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.adaptors.SearchMyReceiptAdapter;
import com.solvavel.e2e.helper.IssueReceiptHelper;
import com.solvavel.e2e.pojo.MyReceiptsDetails;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.ecollectCF.activity.IssueReceiptActivity;
import com.solvavel.encollect_demo.R;

import java.util.ArrayList;

import unnamed.HelperUtils;

public class SearchMyReceiptResultActivity extends Activity {
	
	ToggleButton logOut;
	ImageView myBankLogo;
	Button backBtn;
	Button homeBtn;
	ListView listView;
	/**
	 * Used as the title of the alert shown when a tapped row has no record.
	 */
	private final String FEATURENAME = "My Receipts";
	private final String TAG = "SearchMyReceiptResultActivity";
	
	/**
	 * Extras key under which the caller must place an ArrayList of MyReceiptsDetails.
	 */
	public static final String RESULT_LIST = "resultList";
	
	/**
	 * Stays null when the extras are missing or the cast fails; it is only bound to the list when
	 * it holds at least one entry.
	 */
	private ArrayList<MyReceiptsDetails> myReceiptResultList;
	
	Button nextBtn;
	Button saveBtn;
	Button resetBtn;
	
	/*
	 * Returns to the search screen and closes this one.
	 */

	public void onBackPressed() {
		// Starts a fresh search screen instead of returning through the back stack, and finish()
		// removes this result screen so it is not left underneath.
		Intent previous = new Intent(this, SearchMyReceiptActivity.class);
		startActivity(previous);
		finish();
	}
	
	/*
	 * This method performs initialisation of all views
	 */
	private void inialisationAllView() {
		logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
		myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
		AppUtils.loadBankLogo(myBankLogo, this);
		backBtn = (Button) findViewById(R.id.backbutton);
		homeBtn = (Button) findViewById(R.id.homebutton);
		nextBtn = (Button) findViewById(R.id.nextbtn);
		resetBtn = (Button) findViewById(R.id.resetbtn);
		saveBtn = (Button) findViewById(R.id.savebtn);
		listView = (ListView) findViewById(R.id.searchMyReceiptListView);
		
		// Dims the next, save and reset buttons to half opacity; no listeners are attached to them
		// here.
		nextBtn.setAlpha(0.5f);
		saveBtn.setAlpha(0.5f);
		resetBtn.setAlpha(0.5f);
		
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The theme is set before super.onCreate so that it applies to the views inflated by
		// setContentView.
		setTheme(AppUtils.getTheme(this));
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search_myreceipts_result);

		// The views must be looked up before clickListener and displayResultList use the fields,
		// or those calls would find them null.
		inialisationAllView();
		
		try {
			// Any failure, such as absent extras, leaves the list null, and the screen then shows
			// an empty ListView.
			myReceiptResultList = (ArrayList<MyReceiptsDetails>) getIntent().getExtras().getSerializable(RESULT_LIST);
		} catch (Exception e) {}
		
		if (myReceiptResultList != null && myReceiptResultList.size() > 0) 
			displayResultList();
		
		clickListener();
	}

	/*
	 * This method perform operation/action when user click on any 
	 * item of listview or any other button&imageview etc
	 */
	private void clickListener() {
		
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				MyReceiptsDetails myReceiptsDetails = (MyReceiptsDetails) listView.getItemAtPosition(position);
				// Highlights the tapped row in orange before the detail screen is opened.
				view.setBackgroundColor(Color.parseColor("#FFA500"));
				if (myReceiptsDetails != null) {
					Intent nextActivity = new Intent(SearchMyReceiptResultActivity.this, IssueReceiptActivity.class);
					Bundle bundle = new Bundle();
					nextActivity.putExtra("myReceiptDetails", myReceiptsDetails);
					// The flag tells IssueReceiptActivity that the record came from this search
					// flow.
					nextActivity.putExtra("isFromSearchReceipts", true);
					nextActivity.putExtras(bundle);
					startActivity(nextActivity);
				} else {
					CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME, "No data found");
				}
			}
		});
		
		logOut.setOnClickListener(new View.OnClickListener() {

			public void onClick(View arg0) {
				CommonHelper.logout(SearchMyReceiptResultActivity.this);
			}
		});

		myBankLogo.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View view, MotionEvent event) {

				switch (event.getAction()) {

				// Returning true on ACTION_DOWN consumes the gesture, so the matching ACTION_UP is
				// delivered to this listener; the dimmed alpha gives press feedback.
				case MotionEvent.ACTION_DOWN: // finger pressed
					myBankLogo.setAlpha(0.6f);
					return true;

				case MotionEvent.ACTION_UP: // finger lifted
					myBankLogo.setAlpha(1.0f);
					// Opens the web page in a browser only when a connection is available;
					// otherwise an alert titled with TAG is shown.
					if (CommonHelper.isOnline(getApplicationContext())) {
						Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.vendor-site.example/"));
						startActivity(intent);
					} else {
						CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG,
								"Need internet connection to complete this action.");
					}
					return true;

				default:
					return false;
				}
			}
		});

		backBtn.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View view, MotionEvent event) {

				switch (event.getAction()) {

				case MotionEvent.ACTION_DOWN: // finger pressed
					backBtn.setAlpha(0.6f);
					return true;
				case MotionEvent.ACTION_UP: // finger lifted
					backBtn.setAlpha(1.0f);
					// Only a "Yes" action is added here; choosing it calls onBackPressed, which
					// opens the search screen and closes this one.
					AlertDialog.Builder Dialog = IssueReceiptHelper.defaultDialog(SearchMyReceiptResultActivity.this, "Are you sure you want to go to the previous page ?");
					Dialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							onBackPressed();
						}
					});
					AlertDialog helpAlert = Dialog.create();
					// The dialog is shown through HelperUtils with a transparent colour and
					// without a title bar.
					HelperUtils.showColoredDialog(Color.TRANSPARENT, helpAlert.getWindow(), helpAlert, Window.FEATURE_NO_TITLE);
					return true;

				default:
					return false;
				}
			}
		});

		homeBtn.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View view, MotionEvent event) {

				switch (event.getAction()) {

				case MotionEvent.ACTION_DOWN: // finger pressed
					homeBtn.setAlpha(0.6f);
					return true;

				case MotionEvent.ACTION_UP: // finger lifted

					homeBtn.setAlpha(1.0f);
					AlertDialog.Builder Dialog = IssueReceiptHelper.defaultDialog(SearchMyReceiptResultActivity.this,
							"Are you sure you want to go to the home page ?");
					Dialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

						public void onClick(DialogInterface dialog, int which) {
							// Home is started first and finish() is called afterwards, so this
							// screen is not kept behind it.
							Intent in = new Intent(SearchMyReceiptResultActivity.this, Home.class);
							startActivity(in);
							finish();
						}
					});
					AlertDialog helpAlert = Dialog.create();
					HelperUtils.showColoredDialog(Color.TRANSPARENT, helpAlert.getWindow(), helpAlert, Window.FEATURE_NO_TITLE);
					return true;

				default:
					return false;
				}
			}
		});
		
	}
	
	/**
	 * Function to display result list on listview.
	 */
	private void displayResultList() {
		try {
			// A new adapter is built on every call, so each call rebinds the current contents of
			// myReceiptResultList.
			SearchMyReceiptAdapter adapter = new SearchMyReceiptAdapter(getApplicationContext(), myReceiptResultList);
			listView.setAdapter(adapter);
		} catch (Exception e) {}
	}
	
	public void onStop() {
		super.onStop();
	}

	public void onDestroy() {
		super.onDestroy();
	}
	
	public void onResume() {
		super.onResume();
		// onResume also runs right after onCreate, so on first launch the list is bound twice.
		if (myReceiptResultList != null && myReceiptResultList.size() > 0)
			displayResultList();
	}
	
	public void onPause() {
		super.onPause();
		// Starts EcollectHelper's shared counter every time this screen leaves the foreground.
		EcollectHelper.COUNTER_CLASS.start();
	}
	
	/**
	 * Left empty, so user interaction triggers nothing extra on this screen.
	 */
	public void onUserInteraction() {
	}
}
