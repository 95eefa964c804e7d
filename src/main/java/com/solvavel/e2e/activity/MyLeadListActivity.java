/*
 * Shows a list of leads and opens the chosen lead's details. The list comes either from a JSON
 * array stored in preferences or, when the "performance" extra is "true", from a serialized list
 * passed in the launching Intent. Tapping a lead clears several preference stores, remembers its
 * id and mobile number, and requests that lead from the server. Every server reply arrives in
 * onTaskCompleted, which picks a branch by the result_from tag. The lead-by-id branch saves the
 * reply and then either requests the document list or opens the summary screen; the verification
 * and OTP branches fetch the summary or show the OTP dialog from alert_dialog.
 */
package com.solvavel.e2e.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.google.gson.Gson;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.adaptors.MyLeadListViewAdapter;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.helper.E2EHelper;
import com.solvavel.e2e.pojo.DocumentPojo;
import com.solvavel.e2e.pojo.SearchMyLead;
import com.solvavel.e2e.uploadDoc.CommonUploadDocActivity;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.encollect_demo.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.HelperUtils;

public class MyLeadListActivity extends Activity implements OnTaskCompleted {

	private CustomTextView toolbarText;
	private ImageView back, myBankLogo;
	private List<SearchMyLead> mLeadList;
	private ToggleButton logOut;
	private Button backButton, saveButton, dashBoardButton, resetButton, forwardButton;
	private ListView leadsListView;
	private Context context = null;
	/**
	 * Search-result mode is on only when this holds "true" in any letter case; the initial " " and
	 * null both mean normal mode.
	 */
	public String pereformance = " ";
	/**
	 * Filled from the lead-by-id reply and then passed to the document-list request.
	 */
	public String subProductId;

	/**
	 * Set by a list tap and read by the OTP dialog and the later server callbacks, so those calls
	 * assume a lead was tapped first.
	 */
	private String leadId;
	public String mobileNumber;
	private SearchMyLead selectedLead;
	private String TAG = "My Leads";

	/**
	 * Read from the launching Intent; after a successful lead fetch it decides between requesting
	 * documents and opening the summary screen.
	 */
	private boolean IsFromUploadDocs;

	/**
	 * Parsed from the verification reply with Boolean.valueOf, so any text other than "true" (any
	 * case) gives false.
	 */
	private boolean isVerified;
	private EditText otpEditText;

	/**
	 * <p>
	 * alert_dialog.
	 * </p>
	 */
	private void alert_dialog() {
		// The dialog is not cancelable, so it closes only through its confirm, cancel or skip
		// controls.
		final Dialog dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.alert);
		dialog.setCancelable(false);
		// set the custom
		// dialog
		// components -
		// text and
		// button
		otpEditText = (EditText) dialog.findViewById(R.id.optEditText);
		Button dialogButton;
		Button dialogCancel;
		dialogButton = (Button) dialog.findViewById(R.id.confirmButton);
		dialogCancel = (Button) dialog.findViewById(R.id.cancelButton);
		TextView resendOtpView = (TextView) dialog.findViewById(R.id.resendOpt);

		TextView skipOtpView = (TextView) dialog.findViewById(R.id.skipOtp);

		skipOtpView.setVisibility(View.VISIBLE);
		TextView head = (TextView) dialog.findViewById(androidx.work.R.id.title);
		head.setText("Enter the OTP number sent to your lead's phone");

		// if an OTP was entered, submit it and close the custom dialog
		dialogButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The dialog stays open with a toast when the field is empty; otherwise the OTP is
				// posted with the skipped flag false and the dialog closes.
				Boolean dismiss = false;

				if (!otpEditText.getText().toString().equals("")) {
					ServerAPIWrapper.postOTPSkipped(context, otpEditText.getText().toString(), mobileNumber, leadId,
							false, null);
					dismiss = true;
				} else {
					Toast.makeText(context, "Enter the OTP", Toast.LENGTH_LONG).show();
				}
				if (dismiss) {
					dialog.dismiss();
				}
			}
		});

		dialogCancel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		skipOtpView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Skipping posts whatever is in the field, which may be empty, with the skipped
				// flag true.
				ServerAPIWrapper.postOTPSkipped(context, otpEditText.getText().toString(), mobileNumber, leadId, true,
						null);
				dialog.dismiss();
			}
		});

		// resend the OTP to the lead
		resendOtpView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Resending leaves the dialog open so the new code can be typed in.
				ServerAPIWrapper.resendOTP(context, leadId, null);
			}
		});

		dialog.show();
	}

	/**
	 * <p>
	 * clearfieldData.
	 * </p>
	 */
	private void clearfieldData() {
		// commit writes synchronously, so the "LevelData" store is already empty when the caller
		// goes on.
		SharedPreferences preferences = getSharedPreferences("LevelData", MODE_PRIVATE);
		Editor editor = preferences.edit();
		editor.clear();
		editor.commit();
	}

	/**
	 * <p>
	 * confirmationAlertBox.
	 * </p>
	 */
	private void confirmationAlertBox() {
		// Only a Yes action is attached; it starts Home and does not finish this activity.
		AlertDialog.Builder alt_bld = E2EHelper.defaultDialog(this, "Are you sure you want to go to dashboard ?");
		alt_bld.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				Intent homeIntent = new Intent(MyLeadListActivity.this, Home.class);
				startActivity(homeIntent);
			}
		});
		AlertDialog alert = alt_bld.create();
		HelperUtils.showColoredDialog(Color.TRANSPARENT, alert.getWindow(), alert, Window.FEATURE_NO_TITLE);
	}
    
    /**
     * <p>initializeViews.</p>
     */
    private void initializeViews(){
	logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
	backButton = (Button) findViewById(R.id.backbutton);
	saveButton = (Button) findViewById(R.id.savebtn);
	dashBoardButton = (Button) findViewById(R.id.homebutton);
	resetButton = (Button) findViewById(R.id.resetbtn);
	forwardButton = (Button) findViewById(R.id.nextbtn);
	leadsListView = (ListView) findViewById(R.id.leadsList_id);

	myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
	AppUtils.loadBankLogo(myBankLogo, this);

	// Forward, save and reset are dimmed to 0.6 and get no listeners in this class.
	forwardButton.setAlpha(0.6f);
	saveButton.setAlpha(0.6f);
	resetButton.setAlpha(0.6f);

	back = (ImageView) findViewById(R.id.back);
	toolbarText = (CustomTextView) findViewById(R.id.toolbarText);
	toolbarText.setText("My Leads");
	// The toolbar arrow uses the system back behaviour, not the backButton touch handling below.
	back.setOnClickListener(new OnClickListener() {
	    @Override
	    public void onClick(View v) {
		onBackPressed();
	    }
	});
    }
    
    
    /**
     * <p>setActionOnView.</p>
     */
    private void setActionOnView(){
	myBankLogo.setOnTouchListener(new OnTouchListener() {

	    @Override
	    public boolean onTouch(View view, MotionEvent event) {

		// Only ACTION_DOWN and ACTION_UP are handled; DOWN must return true so that Android keeps
		// sending the later UP to this listener, and other actions return false and are not
		// consumed.
		int pointerId = event.getAction();
		switch (pointerId) {
		case MotionEvent.ACTION_DOWN: {
		    myBankLogo.setAlpha(0.6f);
		    break;
		}
		case MotionEvent.ACTION_UP: {
		    myBankLogo.setAlpha(1.0f);
		    // The web page opens only with a connection; offline, a custom alert is shown instead.
		    if (CommonHelper.isOnline(getApplicationContext())) {
			Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.company.example/"));
			startActivity(i);
		    } else {
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG,
				"Need internet connection to complete this action.");
		    }
		    break;
		}
		default: {
		    return false;
		}
		}
		return true;
	    }
	});

	leadsListView.setOnItemClickListener(new OnItemClickListener() {
	    @Override
	    public void onItemClick(AdapterView<?> adapter, View v, int position, long arg3) {

		// Taps are ignored in search-result mode, where pereformance equals "true" ignoring case.
		if (pereformance == null || !(pereformance.equalsIgnoreCase("true"))) {
		    // The document list and level data of any earlier lead are wiped before the new lead
		    // is fetched.
		    SharedPreferences DocList = getSharedPreferences("ListOfDocuments", Context.MODE_PRIVATE);
		    clearfieldData();
		    Editor editor = DocList.edit();
		    editor.clear();
		    editor.commit();

		    // This local variable shadows the field of the same name, which this handler leaves
		    // unchanged.
		    SearchMyLead selectedLead = (SearchMyLead) adapter.getItemAtPosition(position);
		    E2EHelper.deleteDocuments();
		    CommonUploadDocActivity.makeFalseAllDocBtn();
		    leadId = selectedLead.getLeadId();
		    mobileNumber = selectedLead.getMobileNumber();
		    // Passed to the summary screen through a static field; onTaskCompleted later writes
		    // the subproduct name and id into this same object.
		    MyleadsSummaryActivity.selectedLeadData = selectedLead;
		    // If the first request throws, the same request is sent once more; an exception from
		    // the second call is not caught here.
		    try {
			    ServerAPIWrapper.getLeadById(MyLeadListActivity.this, leadId, null);
		    } catch (Exception e) {
			ServerAPIWrapper.getLeadById(MyLeadListActivity.this, leadId, null);
		    }
		}
	    }
	});

	logOut.setOnClickListener(new OnClickListener() {
	    public void onClick(View v) {
		CommonHelper.logout(MyLeadListActivity.this);
	    }
	});

	backButton.setOnTouchListener(new OnTouchListener() {

	    @Override
	    public boolean onTouch(View view, MotionEvent event) {

		int pointerId = event.getAction();
		switch (pointerId) {
		case MotionEvent.ACTION_DOWN: {
		    backButton.setAlpha(0.6f);
		    break;
		}
		case MotionEvent.ACTION_UP: {
		    // On release, search-result mode returns to PerformanceActivity; otherwise the saved
		    // lead summary is cleared and Home opens with page 1 and subPage 0.
		    if (pereformance != null && pereformance.equalsIgnoreCase("true")) {
			Intent performanceActivity = new Intent(MyLeadListActivity.this, PerformanceActivity.class);
			startActivity(performanceActivity);
		    } else {
			SharedPreferences sharedPreferences = getSharedPreferences("myleadsummary", MODE_PRIVATE);
			Editor editor = sharedPreferences.edit();
			editor.clear();
			editor.commit();
			Intent in = new Intent(MyLeadListActivity.this, Home.class);
			in.putExtra("page", 1);
			in.putExtra("subPage", 0);
			startActivity(in);
		    }
		    break;
		}
		default: {
		    return false;
		}
		}
		return true;
	    }
	});

	dashBoardButton.setOnTouchListener(new OnTouchListener() {
	    @Override
	    public boolean onTouch(View view, MotionEvent event) {
		int pointerId = event.getAction();
		switch (pointerId) {

		case MotionEvent.ACTION_DOWN: {
		    dashBoardButton.setAlpha(0.6f);
		    break;
		}
		case MotionEvent.ACTION_UP: {
		    // The alpha is restored first, then the dashboard move waits for the user to confirm.
		    dashBoardButton.setAlpha(1.0f);
		    confirmationAlertBox();
		    break;
		}
		default: {
		    return false;
		}
		}
		return true;
	    }
	});
    }    

	/**
	 * <p>
	 * setDataToAdapter.
	 * </p>
	 */
	private void setDataToAdapter() {
		// A new adapter is built from mLeadList on each call, so the list must be filled before
		// this runs.
		MyLeadListViewAdapter myLeadListViewAdapter = new MyLeadListViewAdapter(getApplicationContext(), mLeadList);
		leadsListView.setAdapter(myLeadListViewAdapter);
	}

	/** {@inheritDoc} */
	@Override
	@SuppressLint("NewApi")
	public void onCreate(Bundle savedInstanceState) {

		// The theme is set before super.onCreate and setContentView so that it applies to the
		// inflated layout.
		int selectedTheme = AppUtils.getTheme(this);
		setTheme(selectedTheme);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_lead_list);
		// context is set before the views are wired, because the dialog and toast code reads it.
		context = this;
		initializeViews();
		setActionOnView();
		
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			try {
				// An IsFromUploadDocs extra that is missing leaves the flag false.
				IsFromUploadDocs = extras.getBoolean("IsFromUploadDocs");
			} catch (Exception e) {

			}
		}
		try {
			SharedPreferences mListOfleads = getSharedPreferences("MyLeadList", MODE_PRIVATE);
			final Gson gson = new Gson();

			String str = mListOfleads.getString("MyLeadList", "");
			// The stored string is turned into a SearchMyLead array with Gson; it is used in
			// normal mode and as the fallback.
			SearchMyLead[] jsonSampleArr = gson.fromJson(str, SearchMyLead[].class);
			try {

				// With no extras at all this line throws, and the catch below builds the list from
				// the stored array.
				pereformance = extras.getString("performance");
				mLeadList = new ArrayList<SearchMyLead>();
				// In search-result mode the list comes from the serializable "values" extra and
				// the heading reads "Search Results".
				if (pereformance != null && pereformance.equalsIgnoreCase("true")) {
					mLeadList = (List<SearchMyLead>) extras.getSerializable("values");
					TextView headding_text = (TextView) findViewById(R.id.mlheaddingTV);
					headding_text.setText("Search Results");
				} else {
					mLeadList = new ArrayList<SearchMyLead>();
					// Null entries in the stored array are skipped.
					for (SearchMyLead content : jsonSampleArr) {
						if (content != null) {
							mLeadList.add(content);
						}
					}
				}
			} catch (Exception e) {
				// The fallback repeats the normal-mode copy from the stored array; a failure here
				// is only printed.
				e.printStackTrace();
				try {
					mLeadList = new ArrayList<SearchMyLead>();
					for (SearchMyLead content : jsonSampleArr) {
						if (content != null) {
							mLeadList.add(content);
						}
					}
				} catch (Exception e1) {
					e1.printStackTrace();
				}
			}
			// An exception escaping the block above skips this call and is swallowed, so no
			// adapter is set.
			setDataToAdapter();
		} catch (Exception e) {

		}
	}
    
    /** {@inheritDoc} */
    @Override
    public void onTaskCompleted(String result_from, String result, int statusCode) {
		// A 401 from any request triggers the logout path before the result_from branches are
		// checked.
		if (statusCode == 401) {
			HomeFragment.logout401error(this);
		} else {
			// Branches are chosen with contains on the result_from tag; in each, 0 is shown as no
			// connection, 200 or 201 as success, and any other code as an unknown error that
			// includes the code.
			if (result_from.contains(E2EConstants.GET_LEAD_BY_ID)){
				if (statusCode == 0) {
					CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG,
							HelperUtils.concatStringIntString("", statusCode, "Couldn't establish internet connection."));
				} else if (statusCode == 200 || statusCode == 201) {
					try {
						// Failures while resetting the document buttons are ignored so the rest of
						// the success handling still runs.
						CommonUploadDocActivity.makeFalseAllDocBtn();
					} catch (Exception e) {
					}
					// Files, LevelData, L1, L2, L3, myleadsummary and DocsCheck are all emptied,
					// so nothing from the previous lead is left.
					SharedPreferences sharedPreferences = getSharedPreferences("Files", MODE_PRIVATE);
					Editor editor = sharedPreferences.edit();
					editor.clear();
					editor.commit();

					SharedPreferences saveLevelData = getSharedPreferences("LevelData", MODE_PRIVATE);
					Editor levelEditor = saveLevelData.edit();
					levelEditor.clear();
					levelEditor.commit(); // commit changes

					SharedPreferences l1Prefs = getSharedPreferences("L1", MODE_PRIVATE);
					Editor l1Editor = l1Prefs.edit();
					l1Editor.clear();
					l1Editor.commit();

					SharedPreferences l2Prefs = getSharedPreferences("L2", MODE_PRIVATE);
					Editor l2Editor = l2Prefs.edit();
					l2Editor.clear();
					l2Editor.commit();

					SharedPreferences l3Prefs = getSharedPreferences("L3", MODE_PRIVATE);
					Editor l3Editor = l3Prefs.edit();
					l3Editor.clear();
					l3Editor.commit();

					SharedPreferences mLeadSummary = getSharedPreferences("myleadsummary", MODE_PRIVATE);
					Editor summaryEditor = mLeadSummary.edit();
					summaryEditor.clear();
					// The clear is committed first, so after the second commit the store holds
					// only the reply and the lead id.
					summaryEditor.commit();
					summaryEditor.putString("myleadsummarydata", result);
					summaryEditor.putString("leadid", leadId);
					summaryEditor.commit();

					SharedPreferences docsCheckPrefs = getSharedPreferences("DocsCheck", MODE_PRIVATE);
					Editor docsCheckEditor = docsCheckPrefs.edit();
					docsCheckEditor.clear();
					docsCheckEditor.commit();
					try {
						// A missing key stops the assignments that follow, so subProductId can
						// keep its earlier value, null at first.
						JSONObject object = new JSONObject(result);
						MyleadsSummaryActivity.selectedLeadData.setSubProductName(object.getString("subProductName"));
						MyleadsSummaryActivity.selectedLeadData.setSubproductId(object.getString("subproductId"));
						subProductId = object.getString("subproductId");
					} catch (JSONException e) {
						e.printStackTrace();
					} catch (Exception e) {
						e.printStackTrace();
					}

					// Launched from document upload, the document list for this subproduct is
					// requested and handled in the GET_LIST_OF_DOCUMENTS branch; otherwise the
					// summary screen opens at once.
					if (IsFromUploadDocs) {
						ServerAPIWrapper.getListOfDocuments(this, subProductId);
					} else {
						startActivity(new Intent(MyLeadListActivity.this, MyleadsSummaryActivity.class));
					}
				}else {
					CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),  TAG, HelperUtils.concatStringIntString("", statusCode,  " Unknown Error. Contact Administrator. "));
				}
			}else if (result_from.contains(E2EConstants.GET_LIST_OF_DOCUMENTS)) {
				
				if (statusCode == 0) {
					CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG,
							HelperUtils.concatStringIntString("", statusCode, "Couldn't establish internet connection."));
				} else if (statusCode == 200 || statusCode == 201) {

					final SharedPreferences DocList = getSharedPreferences("ListOfDocuments", MODE_PRIVATE);
					final Gson gson = new Gson();
					final Editor editor = DocList.edit();
					// The raw reply is saved under "listOfDocuments" for the next screen.
					editor.putString("listOfDocuments", result);
					editor.commit();
					List<DocumentPojo> doccuList = new ArrayList<DocumentPojo>();
					JSONArray docum = null;
					try {
						docum = new JSONArray(result);
						for (int i = 0; i < docum.length(); i++) {
							DocumentPojo data = gson.fromJson(docum.get(i).toString(), DocumentPojo.class);
							doccuList.add(data);
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
					
					// The preview screen starts even when parsing the array fails, because the
					// JSONException is caught above.
					startActivity( new Intent(MyLeadListActivity.this,PreviewAndUploadDocsActivity.class));
				} else {
					CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG,
							HelperUtils.concatStringIntString("", statusCode, " Unknown Error. Contact Administrator. "));
				}

			}

			else if (result_from.contains(E2EConstants.IS_LEAD_VERIFIED)) {
				if (statusCode == 0) {
					CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG,
							HelperUtils.concatStringIntString("", statusCode, "Couldn't establish internet connection."));
				} else if (statusCode == 200 || statusCode == 201) {
					try {
						// For example, a reply of "TRUE" gives true, while "1" or "yes" gives
						// false.
						isVerified = Boolean.valueOf(result);
					} catch (Exception e) {
					}

					// A verified lead goes straight to the summary request; otherwise the OTP
					// dialog asks for the code.
					if (isVerified) {
						ServerAPIWrapper.getMyLeadSummary(this, leadId);
					} else {
						alert_dialog();
					}

				} else {
					CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, HelperUtils.concatStringIntString("", statusCode, " Unknown Error. Contact Administrator. "));
				}
			}
			
			else if (result_from.contains(E2EConstants.GET_OTP)) {

				if (statusCode == 0) {
					// Unlike the other branches, this connection message does not include the
					// status code.
					CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Couldn't establish internet connection.");
				} else if (statusCode == 200 || statusCode == 201) {
					// An accepted OTP continues to the summary request for the same leadId.
					ServerAPIWrapper.getMyLeadSummary(this, leadId);
				} else if (statusCode == 400) {

					// A 400 reply reopens the OTP dialog and shows the server's "message" text as
					// a toast; if the body lacks that key, only the dialog appears.
					alert_dialog();
					try {
						JSONObject objRootContent = new JSONObject(result);
						String message = objRootContent.getString("message");
						Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
					} catch (JSONException e1) {
						e1.printStackTrace();
					}
				} else {
					CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG,
							HelperUtils.concatStringIntString("", statusCode, " Unknown Error. Contact Administrator. "));
				}
			}
		}
    }
}
