/*
 * Shows the leads saved as JSON under the "MyLeadList" key of the "MyLeadList" shared preferences,
 * and lets the user pick one to upload documents for. onCreate runs in a fixed order: it finds the
 * views, attaches listeners, reads the saved leads and then builds the adapter, so the list is
 * loaded before the adapter is created. When a lead is tapped, the handler first wipes any
 * captured documents and the saved "DocsCheck" state. It then writes the chosen lead to the
 * "LeadsList" preferences and opens PreviewAndUploadDocsActivity, which starts free of another
 * lead's files. The back button and the system Back both return to UploadDocumentsSearchActivity,
 * and the home button goes to the dashboard after a confirmation.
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
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.google.gson.Gson;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.adaptors.MyLeadListViewAdapter;
import com.solvavel.e2e.helper.E2EHelper;
import com.solvavel.e2e.pojo.MyLeadList;
import com.solvavel.e2e.pojo.SearchMyLead;
import com.solvavel.e2e.uploadDoc.CommonUploadDocActivity;
import com.solvavel.e2e.uploadDoc.DocumentPojo;
import com.solvavel.e2e.uploadDoc.DocumentsType;
import com.solvavel.e2e.uploadDoc.UploadDoc_Helper;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.encollect_demo.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.HelperUtils;

public class UploadDocumentsListActivity extends Activity {
	private Context context;
	private Intent intent;
	private ToggleButton logOut;
	/**
	 * Starts as an empty list, so the adapter still gets a non-null list when no saved leads can
	 * be read.
	 */
	private List<SearchMyLead> mLeadList = new ArrayList<SearchMyLead>();
	private String TAG = UploadDocumentsListActivity.class.getSimpleName();
	private Button backButton, forwardButton, dashBoardButton, resetButton, saveButton;
	private TextView headdingTV;
	private ImageView myBankLogo;

	private ListView leadListView;


	/**
	 * removing History of uploaded documents
	 * 
	 */
	private void clearDocuments() {

		// Any exception here is swallowed, and the clear() after the try still runs. For example,
		// if one file path is null, trim() throws, the remaining files stay on disk, but the
		// shared list is emptied anyway.
		try {
			UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE.size();
			if (UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE.size() > 0) {
				for (DocumentsType docType : UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE) {
					// Only "ID Proof" and "Residence Proof" files are deleted from storage;
					// document types with any other identification id are just dropped from the
					// list by the clear() below.
					if (docType.getIdentificationId().equals("ID Proof")) {
						for (DocumentPojo doc : docType.getListOfFiles()) {
							// A blank path is skipped for ID Proof, so no File is built from
							// whitespace.
							if (!doc.getFilePath().trim().isEmpty()) {
								new File(doc.getFilePath()).delete();
							}
						}
					} else {
						if (docType.getIdentificationId().equals("Residence Proof")) {
							for (DocumentPojo doc : docType.getListOfFiles()) {
								new File(doc.getFilePath()).delete();
							}
						}
					}
				}
			}

		} catch (Exception e) {

		}
		// Empties the shared static list that other upload screens read, so the next lead starts
		// with no documents.
		UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE.clear();

	}

	/**
	 * getting Data From Shared Preferences
	 * 
	 */
	private void getDataFromSharedPrefs() {
		E2EHelper.LIST_OF_LEAD_DOCUMENTS.size();
		// If the preference is missing or does not parse into an array, the exception is ignored
		// and mLeadList keeps its previous value, which is empty on the first run.
		try {
			SharedPreferences myLeadList = getSharedPreferences("MyLeadList", MODE_PRIVATE);
			SearchMyLead[] myleadlist = new Gson().fromJson(myLeadList.getString("MyLeadList", ""), SearchMyLead[].class);
			// Arrays.asList returns a fixed-size view backed by the parsed array, so the list
			// cannot be added to or removed from afterwards.
			mLeadList = Arrays.asList(myleadlist);
		} catch (Exception e) {

		}

	}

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
		// The save button is shown with the search icon, and it gets no listener on this screen.
		saveButton.setBackgroundResource(R.drawable.search_icon);
		dashBoardButton = (Button) findViewById(R.id.homebutton);
		resetButton = (Button) findViewById(R.id.resetbtn);
		forwardButton = (Button) findViewById(R.id.nextbtn);

		leadListView = (ListView) findViewById(R.id.leadsList_id);
		headdingTV = (TextView) findViewById(R.id.headdingTV);
		headdingTV.setText("Upload Documents");

		// Forward, save and reset are dimmed to 0.6 alpha and get no handlers here, so they appear
		// inactive.
		forwardButton.setAlpha(0.6f);
		saveButton.setAlpha(0.6f);
		resetButton.setAlpha(0.6f);
	}

	/**
	 * Method to set Actions to Views
	 * 
	 */
	private void setActionsToViews() {

		myBankLogo.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				int action = event.getAction();
				switch (action) {
				// Returning true on ACTION_DOWN is what makes the view receive the later
				// ACTION_UP, where the action actually happens; the 0.6 alpha is the pressed look.
				case MotionEvent.ACTION_DOWN:
					myBankLogo.setAlpha(0.6f);
					return true;
				case MotionEvent.ACTION_UP:
					myBankLogo.setAlpha(1.0f);

					// Opens the web page in a browser only when online; otherwise it shows an
					// alert instead of launching an intent that cannot load.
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
				CommonHelper.logout(UploadDocumentsListActivity.this);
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
					// Back starts the search screen as a new activity rather than finishing this
					// one.
					goToActivity(context, UploadDocumentsSearchActivity.class);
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
					// Only the "Yes" button navigates; dismissing the dialog leaves the user on
					// this screen.
					AlertDialog.Builder a = E2EHelper.defaultDialog(context, "Are you sure you want to go to dashboard ?");
					a.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							goToActivity(context, Home.class);
						}
					});
					AlertDialog confirmDialog = a.create();
					// The dialog is shown through HelperUtils.showColoredDialog with a transparent
					// color and FEATURE_NO_TITLE rather than through confirmDialog.show().
					HelperUtils.showColoredDialog(Color.TRANSPARENT, confirmDialog.getWindow(), confirmDialog, Window.FEATURE_NO_TITLE);

					return true;

				default:
					break;
				}
				return false;
			}
		});

		leadListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				MyLeadList obj = (MyLeadList) parent.getItemAtPosition(position);
				// These cleanup steps must come before the new lead is stored, so that the preview
				// screen finds no files, button states or document checks left from an earlier
				// lead.
				clearDocuments();
				CommonUploadDocActivity.makeFalseAllDocBtn();
				SharedPreferences sp = getSharedPreferences("DocsCheck", MODE_PRIVATE);
				SharedPreferences.Editor editor = sp.edit();
				editor.clear();
				// commit() writes synchronously, so the cleared state is on disk before the next
				// activity starts and reads it.
				editor.commit();

				SharedPreferences myLead = getSharedPreferences("LeadsList", MODE_PRIVATE);
				SharedPreferences.Editor editor1 = myLead.edit();
				// The tapped item is stored as JSON under "Lead"; this is how the chosen lead
				// reaches PreviewAndUploadDocsActivity, since the intent carries no extras.
				editor1.putString("Lead", new Gson().toJson(obj));
				editor1.commit();
				Intent intent = new Intent(UploadDocumentsListActivity.this, PreviewAndUploadDocsActivity.class);
				startActivity(intent);
			}
		});
	}

	/**
	 * Method to set adapter to ListView
	 * 
	 */
	private void setDatatoListView() {
		// The adapter gets the list as it stands at this point, which is why
		// getDataFromSharedPrefs must run first.
		MyLeadListViewAdapter myLeadListAdapter = new MyLeadListViewAdapter(getApplicationContext(), mLeadList);
		leadListView.setAdapter(myLeadListAdapter);
	}

	@Override
	public void onBackPressed() {
		try {
			goToActivity(context, UploadDocumentsSearchActivity.class);
		} catch (Exception e) {
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		this.setTheme(AppUtils.getTheme(this));
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_lead_list);
		context = this;
		initializeviews();
		setActionsToViews();
		getDataFromSharedPrefs();
		setDatatoListView();
	}
	
}
