/*
 * Shows a lead's documents and opens the upload screen for a chosen document type. onCreate builds
 * the control bar, reads the lead id from the "myleadsummary" preferences and calls
 * ServerAPIWrapper.getPreviewDoc with this activity as the OnTaskCompleted callback, then fills a
 * list from JSON saved under "ListOfDocuments". onTaskCompleted stores the parsed reply in
 * previewDoc, which openCommonUploadActivity reads to start CommonUploadDocActivity, refuse
 * access, or report that the document is already submitted. Back navigation is chosen by the
 * static E2EHelper.LEVEL_INDICATOR.
 */
package com.solvavel.e2e.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.AndroidRuntimeException;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.google.gson.Gson;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.converts.AddLead;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.adaptors.DocumentsAdapter;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.helper.E2EHelper;
import com.solvavel.e2e.pojo.DocumentPojo;
import com.solvavel.e2e.pojo.PreviewDocMain;
import com.solvavel.e2e.pojo.PreviewDocProfile;
import com.solvavel.e2e.pojo.UploadDocumentPojo;
import com.solvavel.e2e.uploadDoc.CommonUploadDocActivity;
import com.solvavel.e2e.uploadDoc.DocumentsType;
import com.solvavel.e2e.uploadDoc.UploadDoc_Helper;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.encollect_demo.R;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

import unnamed.HelperUtils;

public class MyleadsUploadDocsActivity extends Activity implements
		OnTaskCompleted {

	public static final String TAG = "MyleadsUploadDocsActivity";
	/**
	 * Document types the generated buttons are built from, indexed by button position in
	 * getUploadDocButton.
	 */
	private List<UploadDocumentPojo> LIST_OF_DOCUMENTS;
	private ImageView myBankLogo;
	private ToggleButton logOut;
	/**
	 * Read from R.dimen.margin_space_all in onCreate, after getAllUiElements; rows use it on both
	 * sides and half of it above and below.
	 */
	private int marginValue;
	private TextView viewDocTv, viewHeadDocTv;
	private Button backButton, saveButton, forwardButton, cancelButton,
			homeButton;
	private Button bankStatementBtn, idProofBtn, incomeProofbtn,
			residenceProofBtn;
	private TextView BankStmtIndicatorTv, idProofIndicatorTv,
			incomeIndicatorTv, residenceIndicatorTv;
	private Context context;
	private String leadId;
	private LinearLayout parentLayout;
	public static final String LEVELTAG = "LEVEL";
	/**
	 * Intent extras; the back handler checks them for a non-empty DOC_CROP_FILE_PATH before
	 * showing the saved-file toast.
	 */
	private Bundle bundle;
	public static final String DOC_CROP_FILE_PATH = "filePath";
	private final String ANDROID_RUNTIME_ERROR = "Android runtime error at Upload Documents Activity";
	private final String ANDROID_GENERAL_EXCEPTION = "Android exception at Upload Documents";

	private final String ONCREATE_IN = "OnCreate Method :Start";
	private final String ONCREATE_OUT = "OnCreate Method :END";

	private final String DIALOG_TITLE = "Confirmation";
	private final String DIALOG_MESSAGE = "Do you want to save Lead Data ?";
	private ListView listView;
	public static UploadDocumentPojo SELECTED_DOCUMENT;
	public static Map<String, List<DocumentsType>> uploadFile = new HashMap<String, List<DocumentsType>>();
	/**
	 * Stays null until a 200 or 201 reply to the preview-document request has been parsed in
	 * onTaskCompleted.
	 */
	private PreviewDocMain previewDoc = null;

	private LinearLayout noDocsLinearLayout;
	/**
	 * Filled by getListOfDocumentsFromPrefs with addAll, so each call appends to what is already
	 * there.
	 */
	private List<DocumentPojo> documentPojos = new ArrayList<DocumentPojo>();
	private String title = "";

	/**
	 * Always adds five rows to parentLayout, even when they hold no buttons, and each row takes up
	 * to two buttons. With 3 document types, row 0 gets indices 0 and 1, row 1 gets index 2, and
	 * rows 2 to 4 stay empty. Types past index 9 get no button.
	 */
	private void generateDynamicallyUploadDocButtons() {

		int totalDocumentTypes = LIST_OF_DOCUMENTS.size();
		int upLoadDocument = totalDocumentTypes;
		int outerLoop = 5;
		LinearLayout linearLayout = null;
		LinearLayout.LayoutParams linearLayoutParams = null;
		float WeightSum = 1.0f;
		// Up to five rows, each holding at most two document buttons
		for (int i = 0; i < outerLoop; i++) {
			linearLayout = new LinearLayout(this.context);
			linearLayoutParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT,
					LinearLayout.LayoutParams.FILL_PARENT, WeightSum);
			linearLayoutParams.gravity = Gravity.CENTER;
			linearLayoutParams.setMargins(marginValue, marginValue / 2,
					marginValue, marginValue / 2);
			linearLayout.setLayoutParams(linearLayoutParams);
			linearLayout.setGravity(Gravity.CENTER);
			// The index is the count of types already placed: with 3 types and 3 remaining it is
			// 0, then 1 after the decrement.
			if (upLoadDocument > 0) {
				Button uploadDocbutton = getUploadDocButton(totalDocumentTypes
						- upLoadDocument);
				upLoadDocument = upLoadDocument - 1;
				linearLayout.addView(uploadDocbutton);
			}
			if (upLoadDocument > 0) {
				Button uploadDocbutton = getUploadDocButton(totalDocumentTypes
						- upLoadDocument);
				upLoadDocument = upLoadDocument - 1;
				linearLayout.addView(uploadDocbutton);
			}
			this.parentLayout.addView(linearLayout);
		}

	}

	private void getAllUiElements() {
		backButton = (Button) findViewById(R.id.backbutton);
		homeButton = (Button) findViewById(R.id.homebutton);
		saveButton = (Button) findViewById(R.id.savebtn);
		forwardButton = (Button) findViewById(R.id.nextbtn);
		cancelButton = (Button) findViewById(R.id.resetbtn);
		logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
		viewDocTv = (TextView) findViewById(R.id.viewdoctv);
		viewHeadDocTv = (TextView) findViewById(R.id.textView1);
		viewDocTv.setText("View Documents");
		viewHeadDocTv.setText("MY LEADS");

		parentLayout = (LinearLayout) findViewById(R.id.parentLayoutDocumentButton);
		listView = (ListView) findViewById(R.id.listView1);
		noDocsLinearLayout = (LinearLayout) findViewById(R.id.noDocsLayout);

		myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
		AppUtils.loadBankLogo(myBankLogo, MyleadsUploadDocsActivity.this);
	}

	/**
	 * Each array element is turned back into its JSON text and decoded by Gson into a
	 * DocumentPojo. When the key is missing, the default "" makes the JSONArray constructor throw,
	 * the catch swallows it, and both layouts keep the visibility set in the layout file.
	 */
	private void getListOfDocumentsFromPrefs() {
		try {
			SharedPreferences listOfDocsPrefs = getSharedPreferences("ListOfDocuments",
					Context.MODE_PRIVATE);
			Gson gson = new Gson();
			List<DocumentPojo> proofs = new ArrayList<DocumentPojo>();
			String json = listOfDocsPrefs.getString("listOfDocuments", "");

			PrintStream stdOut = System.out;

			JSONArray jsonArray = new JSONArray(json);
			for (int i = 0; i < jsonArray.length(); i++) {
				Object obj = jsonArray.get(i);
				DocumentPojo addressProofPojo = gson.fromJson(obj.toString(),
						DocumentPojo.class);
				proofs.add(addressProofPojo);
			}
			documentPojos.addAll(proofs);
			// An empty array shows the no-documents panel and hides the button area. Otherwise the
			// adapter receives the same parsed list.
			if (proofs.isEmpty()) {
				noDocsLinearLayout.setVisibility(View.VISIBLE);
				parentLayout.setVisibility(View.GONE);
			} else {
				noDocsLinearLayout.setVisibility(View.GONE);
				parentLayout.setVisibility(View.VISIBLE);
				DocumentsAdapter documentsAdapter = new DocumentsAdapter(
						context, proofs);
				listView.setAdapter(documentsAdapter);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * count is an index into LIST_OF_DOCUMENTS. Even indices are the left button of a row and get
	 * a right margin to keep a gap from their partner, while odd indices get none.
	 */
	private Button getUploadDocButton(int count) {
		LinearLayout.LayoutParams layoutParams = null;
		float WeightSum = 1.0f;
		layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT, WeightSum);
		if (count % 2 == 0) {
			layoutParams.setMargins(0, 0, marginValue, 0);
		} else if (count % 2 != 0) {
			layoutParams.setMargins(0, 0, 0, 0);
		}
		layoutParams.gravity = Gravity.CENTER;

		Button docUploadBtn = new Button(this.context);
		docUploadBtn.setGravity(Gravity.CENTER);

		final UploadDocumentPojo uploadDocumentPojo = LIST_OF_DOCUMENTS
				.get(count);
		docUploadBtn.setLayoutParams(layoutParams);

		// The green background is the default. It is replaced only when the type matches one of
		// the four names below, ignoring case.
		docUploadBtn.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.green_button));

		if (uploadDocumentPojo.getIdentificationType().equalsIgnoreCase(
				"ID Proof")) {
			docUploadBtn.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.id_proof_button));
			// Rewrites the type on the shared pojo in canonical casing, so "id proof" becomes "ID
			// Proof" for the title passed on click.
			uploadDocumentPojo.setIdentificationType("ID Proof");
		}

		if (uploadDocumentPojo.getIdentificationType().equalsIgnoreCase(
				"Residence Proof")) {
			docUploadBtn.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.resident_proof_button));
			uploadDocumentPojo.setIdentificationType("Residence Proof");
		}

		if (uploadDocumentPojo.getIdentificationType().equalsIgnoreCase(
				"Bank Statement")) {
			docUploadBtn.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.bank_statment_button));
			uploadDocumentPojo.setIdentificationType("Bank Statement");
		}

		if (uploadDocumentPojo.getIdentificationType().equalsIgnoreCase(
				"Income Proof")) {
			docUploadBtn.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.income_proof_button));
			uploadDocumentPojo.setIdentificationType("Income Proof");
		}

		// The listener captures this button's pojo. It reads the type at click time, so the
		// normalised name is what goes out as DOCUMENT_TITLE_KEY.
		docUploadBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View paramView) {
				try {
					Intent intent = new Intent(getApplicationContext(),
							CommonUploadDocActivity.class);
					intent.putExtra("targetActivity",
							"com.solvavel.e2e.activity.MyleadsUploadDocsActivity");
					intent.putExtra(CommonUploadDocActivity.DOCUMENT_TITLE_KEY,
							uploadDocumentPojo.getIdentificationType());

					startActivity(intent);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		return docUploadBtn;
	}

	private void setActionsToControlBar() {
		// Dims the logo while pressed and restores it on release. On release it opens the web page
		// in a browser if CommonHelper reports a connection, and shows an alert otherwise.
		// Returning true consumes both events.
		myBankLogo.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					myBankLogo.setAlpha(0.6f);
					return true;
				case MotionEvent.ACTION_UP:
					myBankLogo.setAlpha(1f);
					if (CommonHelper
							.isOnline(getApplicationContext())) {
						Intent ObjIntentBrowser = new Intent(
								Intent.ACTION_VIEW,
								Uri.parse("http://www.vendor.example/"));
						startActivity(ObjIntentBrowser);
					} else {
						CommonHelper.showCustomAlert(
								getApplicationContext(), getLayoutInflater(),
								TAG, "Need internet connection to complete this action.");
					}
					return true;
				}
				return false;
			}
		});
		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View paramView) {
				// Levels 4, 5 and 6 go back to AddLead on pages 0, 1 and 2, and level 8 goes to
				// MyleadsSummaryActivity. Any other level goes to Home without the file-saved
				// toast.
				switch (E2EHelper.LEVEL_INDICATOR) {
				case 4: {
					if (bundle != null
							&& bundle.containsKey(DOC_CROP_FILE_PATH)
							&& bundle.getString(DOC_CROP_FILE_PATH) != null
							&& !bundle.getString(DOC_CROP_FILE_PATH).equals("")) {
						Toast.makeText(getLayoutInflater().getContext(),
								"File is saved successfully", Toast.LENGTH_SHORT).show();
					}
					Intent intent = new Intent(MyleadsUploadDocsActivity.this,
							AddLead.class);
					intent.putExtra("page", 0);
					startActivity(intent);
				}
					break;
				case 5: {
					if (bundle != null
							&& bundle.containsKey(DOC_CROP_FILE_PATH)
							&& bundle.getString(DOC_CROP_FILE_PATH) != null
							&& !bundle.getString(DOC_CROP_FILE_PATH).equals("")) {
						Toast.makeText(getLayoutInflater().getContext(),
								"File is saved successfully", Toast.LENGTH_SHORT).show();
					}
					Intent intent = new Intent(MyleadsUploadDocsActivity.this,
							AddLead.class);
					intent.putExtra("page", 1);
					startActivity(intent);
				}
					break;
				case 6: {
					if (bundle != null
							&& bundle.containsKey(DOC_CROP_FILE_PATH)
							&& bundle.getString(DOC_CROP_FILE_PATH) != null
							&& !bundle.getString(DOC_CROP_FILE_PATH).equals("")) {
						Toast.makeText(getLayoutInflater().getContext(),
								"File is saved successfully", Toast.LENGTH_SHORT).show();
					}
					Intent intent = new Intent(MyleadsUploadDocsActivity.this,
							AddLead.class);
					intent.putExtra("page", 2);
					startActivity(intent);
				}
					break;
				case 8: {
					if (bundle != null
							&& bundle.containsKey(DOC_CROP_FILE_PATH)
							&& bundle.getString(DOC_CROP_FILE_PATH) != null
							&& !bundle.getString(DOC_CROP_FILE_PATH).equals("")) {
						Toast.makeText(getLayoutInflater().getContext(),
								"File is saved successfully", Toast.LENGTH_SHORT).show();
					}
					Intent intent = new Intent(MyleadsUploadDocsActivity.this,
							MyleadsSummaryActivity.class);
					startActivity(intent);
				}
					break;
				default: {
					Intent intent = new Intent(MyleadsUploadDocsActivity.this,
							Home.class);
					startActivity(intent);
				}
					break;
				}
			}
		});

		homeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View paramView) {
				E2EHelper.printInfoLog("homeButton onClickListner",
						Thread.currentThread().getStackTrace()[2]);
				// Cleared only when the user answers yes.

				new AlertDialog.Builder(MyleadsUploadDocsActivity.this)
						.setTitle(DIALOG_TITLE)
						.setMessage("Do you want to go to dashboard?")
						.setPositiveButton(android.R.string.yes,
								new DialogInterface.OnClickListener() {

									@Override
									public void onClick(DialogInterface dialog,
											int which) {

										// Empties the static document-type list held by
										// UploadDoc_Helper before leaving for the dashboard.
										UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE.clear();
										Intent LeproFileBack = new Intent(MyleadsUploadDocsActivity.this,
												Home.class);
										startActivity(LeproFileBack);

									}

								})
						.setNegativeButton(android.R.string.no,
								new DialogInterface.OnClickListener() {

									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										// do nothing

									}

								})
						.setIcon(android.R.drawable.ic_dialog_alert).show();
			}
		});

		// Save is shown dimmed and cannot be clicked or focused, so its handler is not reached by
		// taps.
		saveButton.setAlpha(0.5f);
		saveButton.setEnabled(false);
		saveButton.setFocusable(false);
		saveButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View paramView) {

				E2EHelper.printInfoLog("SaveButton onclickListner",
						Thread.currentThread().getStackTrace()[2]);

			}
		});
		// Cancel is dimmed but stays enabled; tapping it only writes a log entry.
		cancelButton.setAlpha(0.5f);
		cancelButton.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.reset));
		cancelButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View paramView) {

				E2EHelper.printInfoLog("CancelButton onclickListner",
						Thread.currentThread().getStackTrace()[2]);

			}
		});
		// Forward is dimmed and its click does nothing.
		forwardButton.setAlpha(0.5f);
		forwardButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View paramView) {

			}
		});
		logOut.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				CommonHelper.logout(MyleadsUploadDocsActivity.this);
			}
		});

		E2EHelper
				.printInfoLog(
						"Upload Documents Activity SetActionsToControlBar Method :End",
						Thread.currentThread().getStackTrace()[2]);
	}

	/**
	 * Does the same logout as the toggle button's listener, for callers that pass a View.
	 */
	public void logOut(View v) {
		CommonHelper.logout(MyleadsUploadDocsActivity.this);
	}

	/**
	 * Sends the system back key through the back button's handler, so it follows the same
	 * level-based navigation. Any exception is dropped, for example when backButton is null
	 * because layout setup failed.
	 */
	@Override
	public void onBackPressed() {
		try {
			backButton.callOnClick();
		} catch (Exception e) {
		}
	}

	/**
	 * The theme is set before super.onCreate and setContentView so that the inflated views use it.
	 * Any failure inside the try is only logged.
	 */
	@Override
	public void onCreate(Bundle paramBundle) {

		setTheme(AppUtils.getTheme(MyleadsUploadDocsActivity.this));
		super.onCreate(paramBundle);
		E2EHelper.printInfoLog(ONCREATE_IN, Thread.currentThread()
				.getStackTrace()[2]);
		try {

			setContentView(R.layout.upload_documents);

			getAllUiElements();

			this.marginValue = (int) getResources().getDimension(
					R.dimen.margin_space_all);
			// context is set only after getAllUiElements and setActionsToControlBar. Button
			// building and the adapter use it, and they run later.
			this.context = getLayoutInflater().getContext();
			bundle = getIntent().getExtras();
			setActionsToControlBar();

			SharedPreferences sharedPrefs = getSharedPreferences("myleadsummary",
					Context.MODE_PRIVATE);
			leadId = sharedPrefs.getString("leadid", "");
			// Sends the lead id, which is "" when no lead was stored. The reply arrives through
			// onTaskCompleted with the GET_PREVIEW_DOC task name.
			ServerAPIWrapper.getPreviewDoc(this, leadId, null);

		} catch (AndroidRuntimeException e) {
			E2EHelper.printErrorLog(ANDROID_RUNTIME_ERROR, Thread
					.currentThread().getStackTrace()[2]);
		} catch (Exception e) {
			E2EHelper.printErrorLog(ANDROID_GENERAL_EXCEPTION, Thread
					.currentThread().getStackTrace()[2]);
			e.printStackTrace();
		} finally {
			E2EHelper.printInfoLog(ONCREATE_OUT, Thread.currentThread()
					.getStackTrace()[2]);

		}
		// Runs outside the try, so the list is still attempted when setup threw. Missing views
		// then fail inside its own catch.
		getListOfDocumentsFromPrefs();
	}

	/**
	 * A 401 response triggers the logout from HomeFragment whatever the task. For the
	 * preview-document task, 0 shows a connection alert and 200 or 201 replaces previewDoc. Other
	 * codes leave previewDoc as it was.
	 */
	@Override
	public void onTaskCompleted(String taskName, String result, int responseCode) {
		if (responseCode == 401) {
			HomeFragment.logout401error(MyleadsUploadDocsActivity.this);
		} else if (taskName.contains(E2EConstants.GET_PREVIEW_DOC)) {
			if (responseCode == 0) {
				CommonHelper
						.showCustomAlert(
								getApplicationContext(),
								getLayoutInflater(),
								TAG,
								HelperUtils
										.concatStringIntString(
												"",
												responseCode,
												"Couldn't establish internet connection."));
			} else if (responseCode == 200
					|| responseCode == 201) {
				PrintStream stdOut = System.out;
				previewDoc = HelperUtils.fromJson2(result, PreviewDocMain.class);
			}
		}
	}

	/**
	 * Until the preview reply has been parsed, previewDoc is null. The check then stays false and
	 * the decision rests on a freshly constructed PreviewDocProfile's isHasCreate().
	 */
	public void openCommonUploadActivity(DocumentPojo pojo, String title) {
		PreviewDocProfile previewDocProfile = new PreviewDocProfile();
		boolean check = false;
		this.title = title;

		// Find the profile of the same identification type; stop once one already has documents
		if (previewDoc != null) {
			// When several profiles match and none has documents, the last match is kept. A
			// failure on one entry, such as a null type id, skips only that entry.
			for (PreviewDocProfile doc : previewDoc.getProfileIdentifications()) {
				try {
					if (doc.getProfileIdentificationTypeId().equals(
							pojo.getProfileIdentificationTypeId())) {
						previewDocProfile = doc;
						try {
							if (doc.getProfileIdentificationDocs() != null && doc.getProfileIdentificationDocs().size() > 0) {
								check = true;
								break;
							}
						}catch (Exception e){}
					}
				} catch (Exception e) {

				}
			}

			PrintStream stdOut = System.out;
		}

		// No matching profile already has documents. The upload screen opens only if the chosen
		// profile allows creation, and proofType is the type name with its spaces removed, so "ID
		// Proof" becomes "IDProof".
		if (!check) {
			PrintStream stdOut = System.out;
			if (previewDocProfile.isHasCreate()) {
				Intent intent = new Intent(getApplicationContext(),
						CommonUploadDocActivity.class);
				intent.putExtra("title", title);
				intent.putExtra("proofType", pojo.getProfileIdentificationTypeName().replace(" ",""));
				intent.putExtra("targetActivity",
						"com.solvavel.e2e.activity.MyleadsUploadDocsActivity");
				intent.putExtra(CommonUploadDocActivity.DOCUMENT_TITLE_KEY,
						pojo.getProfileIdentificationTypeName());

				startActivity(intent);
			} else {
				CommonHelper.showCustomAlert(getApplicationContext(),
						getLayoutInflater(), "MyleadsUploadDocsActivity",
						"The user is doesn't have access to upload the document");
			}
		} else {
			Toast.makeText(getApplicationContext(),
					"Document is already submitted", Toast.LENGTH_SHORT).show();
		}
	}

}
