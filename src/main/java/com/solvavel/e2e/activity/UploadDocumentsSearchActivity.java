/*
 * Lets the user search for a lead by text so that documents can be uploaded for it. The search
 * button sends the trimmed, URL-encoded text through ServerAPIWrapper.getLeadDeatilsToUploadDocs.
 * Replies are handled in onTaskCompleted, the OnTaskCompleted callback, which first checks for a
 * 401, then acts only on URLs containing SEARCH_LEAD_UPLOADDOCS. A successful, non-empty result is
 * saved as raw JSON under "MyLeadList" and MyLeadListActivity is opened with IsFromUploadDocs set
 * to true. Empty results, lost connections and other status codes produce a toast or an alert
 * instead. The back, dashboard and reset buttons use the same press-and-release alpha feedback as
 * the other screens.
 */
package com.solvavel.e2e.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.helper.E2EHelper;
import com.solvavel.e2e.pojo.MyLeadList;
import com.solvavel.e2e.uploadDoc.CommonUploadDocActivity;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.encollect_demo.R;

import unnamed.HelperUtils;

public class UploadDocumentsSearchActivity extends Activity implements OnTaskCompleted {

	private Context context;
	private Intent intent;
	private ToggleButton logOut;
	/**
	 * This field is not read or written anywhere in this class.
	 */
	public String searchString = "";

	private String TAG = "Upload Documents";
	private Button searchBtn;
	private EditText searchEt;
	private Button backButton, forwardButton, dashBoardButton, resetButton, saveButton;
	private ImageView myBankLogo;

	/**
	 * method to call GoToActivity
	 * 
	 */
	private void goToActivity(Context context, Class<?> classname) {
		intent = new Intent(context, classname);
		startActivity(intent);
	}

	/**
	 * method to initialize views from ids
	 * 
	 */
	private void initializeviews() {
		myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
		AppUtils.loadBankLogo(myBankLogo, this);
		logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
		backButton = (Button) findViewById(R.id.backbutton);
		saveButton = (Button) findViewById(R.id.savebtn);
		// The save button only shows the search icon; searching is done by searchBtn.
		saveButton.setBackgroundResource(R.drawable.search_icon);
		dashBoardButton = (Button) findViewById(R.id.homebutton);
		resetButton = (Button) findViewById(R.id.resetbtn);
		forwardButton = (Button) findViewById(R.id.nextbtn);
		searchEt = (EditText) findViewById(R.id.searchEt);
		searchBtn = (Button) findViewById(R.id.searchButton_id);

		// Forward and save are dimmed and get no listeners, so only search, reset, back, home,
		// logout and the logo respond.
		forwardButton.setAlpha(0.6f);
		saveButton.setAlpha(0.6f);

	}

	/**
	 * Method to set Actions to Views
	 * 
	 */
	private void setActionsToViews() {
		searchBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The text is trimmed and then percent-encoded, so " AB 12 " is sent as "AB%2012";
				// an empty box still sends a request with an empty term.
				ServerAPIWrapper.getLeadDeatilsToUploadDocs(context, Uri.encode(searchEt.getText().toString().trim()));
			}
		});
		myBankLogo.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				int action = event.getAction();
				switch (action) {
				case MotionEvent.ACTION_DOWN:
					myBankLogo.setAlpha(0.6f);
					return true;
				case MotionEvent.ACTION_UP:
					myBankLogo.setAlpha(1.0f);

					// The browser is launched only when CommonHelper.isOnline reports a
					// connection; otherwise an alert is shown.
					if (CommonHelper.isOnline(getApplicationContext())) {
						Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.company.example/"));
						startActivity(browserIntent);
					} else {
						CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG,
								"Need internet connection to complete this action.");
					}

					return true;
				default:
					break;
				}
				return false;
			}
		});

		logOut.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				CommonHelper.logout(UploadDocumentsSearchActivity.this);
			}
		});
		backButton.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				int action = event.getAction();
				switch (action) {

				case MotionEvent.ACTION_DOWN:

					backButton.setAlpha(0.6f);

					return true;

				case MotionEvent.ACTION_UP:
					backButton.setAlpha(1.0f);
					// On this screen, back leads to Home without any confirmation, unlike the
					// dashboard button.
					goToActivity(context, Home.class);
					return true;
				default:
					break;
				}
				return false;
			}
		});

		dashBoardButton.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				int action = event.getAction();

				switch (action) {

				case MotionEvent.ACTION_DOWN:
					dashBoardButton.setAlpha(0.6f);
					return true;

				case MotionEvent.ACTION_UP:
					dashBoardButton.setAlpha(1.0f);
					// Home is reached only after the user confirms with "Yes"; dismissing the
					// dialog does nothing.
					AlertDialog.Builder a = E2EHelper.defaultDialog(context, "Are you sure you want to go to dashboard ?");
					a.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							goToActivity(context, Home.class);
						}
					});
					AlertDialog confirmDialog = a.create();
					HelperUtils.showColoredDialog(Color.TRANSPARENT, confirmDialog.getWindow(), confirmDialog, Window.FEATURE_NO_TITLE);

					return true;

				default:
					break;
				}

				return false;
			}
		});

		resetButton.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				int action = event.getAction();

				switch (action) {

				case MotionEvent.ACTION_DOWN:
					resetButton.setAlpha(0.6f);
					return true;

				case MotionEvent.ACTION_UP:
					resetButton.setAlpha(1.0f);
					// Reset only clears the search box; it does not touch any saved lead data.
					searchEt.setText("");
					return true;

				default:
					break;
				}

				return false;
			}
		});

	}

	@Override
	public void onBackPressed() {
		// Activity's default onBackPressed finishes this screen, and Home is then started as a new
		// activity; any exception from that start is ignored.
		super.onBackPressed();
		try {
			goToActivity(context, Home.class);
		} catch (Exception e) {
		}
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		this.setTheme(AppUtils.getTheme(this));
		super.onCreate(savedInstanceState);
		setContentView(R.layout.upload_document_search);
		context = this;
		initializeviews();
		setActionsToViews();
	}
	@Override
	public void onTaskCompleted(String url, String response, int responseCode) {
		// A 401 is checked before the URL, so any unauthorized reply, for any request, logs the
		// user out.
		if (responseCode == 401) {
			HomeFragment.logout401error(UploadDocumentsSearchActivity.this);
		} else if (url.contains(E2EConstants.SEARCH_LEAD_UPLOADDOCS)) {
			// A code of 0 is treated as having no connection rather than as a server reply.
			if (responseCode == 0) {
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG,
						"Couldn't establish internet connection.");

			} else if (responseCode == 200 || responseCode == 201) {

				// The document-button reset is wrapped so that a failure there cannot stop the
				// result from being handled.
				try {
					CommonUploadDocActivity.makeFalseAllDocBtn();
				} catch (Exception e) {

				}
				// The parsed array is used only to check for at least one lead; the raw response
				// string is what gets stored.
				MyLeadList[] myLeadList = HelperUtils.fromJson2(response, MyLeadList[].class);

				if (myLeadList != null && myLeadList.length > 0) {
					SharedPreferences myLeadLists = getSharedPreferences("MyLeadList", MODE_PRIVATE);
					SharedPreferences.Editor editor = myLeadLists.edit();
					// Stored under the same preference file and key that
					// UploadDocumentsListActivity reads, replacing the previous search result;
					// commit() writes before the next screen starts.
					editor.putString("MyLeadList", response);
					editor.commit();
					Intent intent = new Intent(context,MyLeadListActivity.class);
					intent.putExtra("IsFromUploadDocs", true);
					startActivity(intent);
				} else {
					// Both a null parse result and an empty array end here, so "[]" gives this
					// toast rather than an empty list screen.
					Toast.makeText(getApplicationContext(), "Sorry, No data found", Toast.LENGTH_SHORT).show();
				}

			} else {
				// Any other status shows its code in the message, for example 500 gives "500
				// Unknown Error. Contact Administrator. ".
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG,
						"" + responseCode + " Unknown Error. Contact Administrator. ");
			}
		}
	}
}
