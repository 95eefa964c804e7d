/*
 * Shows the documents queued for a lead, uploads their files one at a time, then sends one request
 * that records the uploaded files against the lead's profile identifications. onCreate reads the
 * lead summary and the queued document list from shared preferences. It also loads a server
 * preview of the lead's existing documents, either from a cache or by request. Saving starts a
 * chain: checkAndUploadFiles posts the first file, and each UPLOAD_DOCUMENT reply goes to
 * uploadImageAndDocument, which records the result in listDoc and posts the next file. When the
 * queue is empty, convertToJsonForUploadDocument and the lead ids fill jsonObject, which
 * callToServerForOtp sends; a successful UPLOADDOCS reply clears the per-lead preference stores
 * and opens the lead list.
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
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.google.gson.Gson;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.interfaces.OnFileRequestCompleted;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.converts.AddLead;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.adaptors.DocumentsAdapter;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.helper.E2EHelper;
import com.solvavel.e2e.pojo.ContractPaymentDoc;
import com.solvavel.e2e.pojo.DocumentPojo;
import com.solvavel.e2e.pojo.MyLeadSummary;
import com.solvavel.e2e.pojo.PreviewDocMain;
import com.solvavel.e2e.pojo.PreviewDocPath;
import com.solvavel.e2e.pojo.PreviewDocProfile;
import com.solvavel.e2e.pojo.ProfileIdentifications;
import com.solvavel.e2e.pojo.profileIdentificationDocs;
import com.solvavel.e2e.uploadDoc.CommonUploadDocActivity;
import com.solvavel.e2e.uploadDoc.DocumentsType;
import com.solvavel.e2e.uploadDoc.UploadDoc_Helper;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.encollect_demo.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.HelperUtils;

public class PreviewAndUploadDocsActivity extends Activity implements
		OnTaskCompleted, OnFileRequestCompleted {

	/**
	 * Passed with every alert shown by this activity.
	 */
	private String TAG = "PreviewAndUploadDocsActivity";
	private ImageView myBankLogo;
	private Button backButton, forwardButton, leadSummaryBtn, levelOneButton,
			levelTwoButton, levelThreeButton, previewDocumentsButton,
			uploadDocsButton, saveButton, resetButton, submitDocsButton,dashBoardButton;
	private ToggleButton logOut;
	private ListView listView;
	/**
	 * Reused by goToActivity; holds the last intent it started.
	 */
	private Intent intent;
	/**
	 * Set to this activity in onCreate before the view setup, because the listeners and requests
	 * use it.
	 */
	private Context context;
	private LinearLayout parentLayout, noDocsLinearLayout;
	/**
	 * Lead read from the "myleadsummary" store; its id, product id and sub-product id go into
	 * requests and the final body.
	 */
	private MyLeadSummary leadPojo;

	/**
	 * Snapshot of the lead's existing documents, cached as JSON under "previewDoc" in the
	 * "DocsCheck" store; convertToJsonForUploadDocument reads it.
	 */
	private PreviewDocMain previewDoc;
	/**
	 * Request body built once the upload queue is empty; it is a field and is not reset in this
	 * class.
	 */
	private JSONObject jsonObject = new JSONObject();
	/**
	 * Profile identification entries appended by convertToJsonForUploadDocument, which become the
	 * body's "ProfileIdentifications" value.
	 */
	private JSONArray jsonArray = new JSONArray();
	
	private final String DIALOG_TITLE = "Confirmation";
	/**
	 * Intent extra key for the level passed to UploadDocumentsE2EActivity.
	 */
	public static final String LEVELTAG = "LEVEL";

	/**
	 * Upload queue: filled from preferences in onCreate, given files by getListOfDocument,
	 * stripped of entries without files, and drained from the front as each upload reply arrives.
	 */
	private List<DocumentPojo> documentPojos = new ArrayList<DocumentPojo>();

	/**
	 * Files already uploaded in this chain, each stored as a type id, name and path; appended by
	 * setDataForUploadDoucment.
	 */
	private ArrayList<ProfileIdentifications> listDoc;
	/**
	 * Last title passed to openCommonUploadActivity.
	 */
	private String title = "";
	public static final String DOC_CROP_FILE_PATH = "filePath";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The theme is set before super.onCreate and setContentView so the inflated views use it.
		setTheme(AppUtils.getTheme(this));
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mylead_all_levels);
		context = this;
		
		// Order matters: the views must exist before setActionsToViews attaches listeners, and
		// leadPojo must be read before the preview request below uses its id.
		initializeviews();
		getDataFromSharedPref();
		setActionsToViews();

		try {
			// An empty cached value means no preview is stored, so one is requested; the
			// GET_PREVIEW_DOC branch of onTaskCompleted stores such a reply. Any exception, such
			// as one from a null leadPojo, is swallowed and previewDoc stays null.
			SharedPreferences sharedPreferences = getSharedPreferences(
					"DocsCheck", Context.MODE_PRIVATE);
			String docs = sharedPreferences.getString(
					"previewDoc", "");
			if (docs.isEmpty()) {
				ServerAPIWrapper.getPreviewDoc(context, leadPojo.getId(), null);
			} else {
				previewDoc = new Gson().fromJson(docs, PreviewDocMain.class);
			}
		} catch (Exception e) {
		}

		// Runs right after the preview branch and does not wait for a pending preview request.
		getListOfDocumentsFromPrefs();

	}

	/**
	 * Parses the lead summary JSON and writes its id back under "leadid" in the same store. If the
	 * JSON is missing or cannot be parsed, the exception is swallowed and leadPojo may be left
	 * null.
	 */
	private void getDataFromSharedPref() {
		Gson gson = new Gson();
		SharedPreferences sharedPreferences = getSharedPreferences(
				"myleadsummary", Context.MODE_PRIVATE);
		String jsonString = sharedPreferences.getString(
				"myleadsummarydata", "");

		try {
			leadPojo = gson.fromJson(jsonString, MyLeadSummary.class);
			SharedPreferences.Editor editor = sharedPreferences.edit();
			editor.putString("leadid", leadPojo.getId());
			editor.commit();
		} catch (Exception e) {
		}

	}


	/**
	 * Drops queued documents that have no file attached. Removal goes through the iterator because
	 * removing from the list inside a for-each loop would throw ConcurrentModificationException.
	 */
	private void deleteNullObjects() {
		
		Iterator<DocumentPojo> iterateDocumentPojo = documentPojos.iterator();
		while (iterateDocumentPojo.hasNext()) {
			DocumentPojo anyObj = iterateDocumentPojo.next();
			if (anyObj.getFile() == null) {
				System.out.println("iterator.remove();" + anyObj);
				iterateDocumentPojo.remove();
			}
		}
		
	}

	/**
	 * Binds the views and sets their starting state: the level indicator, preview and upload
	 * buttons are hidden, and forward and reset are dimmed to 0.6 alpha.
	 */
	private void initializeviews() {

		LinearLayout layout = (LinearLayout) findViewById(R.id.levelIndicaterTab);
		layout.setVisibility(View.GONE);

		myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
		AppUtils.loadBankLogo(myBankLogo, this);
		logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
		backButton = (Button) findViewById(R.id.backbutton);
		saveButton = (Button) findViewById(R.id.savebtn);
		dashBoardButton = (Button) findViewById(R.id.homebutton);
		resetButton = (Button) findViewById(R.id.resetbtn);
		forwardButton = (Button) findViewById(R.id.nextbtn);
		listView = (ListView) findViewById(R.id.listView1);
		listView.setVisibility(View.VISIBLE);
		leadSummaryBtn = (Button) findViewById(R.id.leadSummaryBtn);
		levelOneButton = (Button) findViewById(R.id.level1Btn);
		levelTwoButton = (Button) findViewById(R.id.level2Btn);
		levelThreeButton = (Button) findViewById(R.id.level3Btn);
		previewDocumentsButton = (Button) findViewById(R.id.previewDocumentsBtn);
		previewDocumentsButton.setVisibility(View.GONE);
		parentLayout = (LinearLayout) findViewById(R.id.levelLayout);
		submitDocsButton = (Button) findViewById(R.id.updateActionBtn);
		uploadDocsButton = (Button) findViewById(R.id.uploadDocsBtn);
		uploadDocsButton.setVisibility(View.GONE);

		forwardButton.setAlpha((float) 0.6);
		resetButton.setAlpha((float) 0.6);
		noDocsLinearLayout = (LinearLayout) findViewById(R.id.noDocsLayout);

	}

	private void setActionsToViews() {

		// A touch listener is used so the logo can dim while pressed. Returning true on
		// ACTION_DOWN is what lets the view receive the matching ACTION_UP; returning false there
		// would end the gesture.
		myBankLogo.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					myBankLogo.setAlpha((float) 0.6);
					return true;
				case MotionEvent.ACTION_UP:
					myBankLogo.setAlpha((float) 1);
					// Opens the web page in an external viewer only when online; otherwise an
					// alert asks for an internet connection.
					if (CommonHelper.isOnline(getApplicationContext())) {
						Intent i = new Intent(Intent.ACTION_VIEW,
								Uri.parse("http://www.vendor.example/"));
						startActivity(i);

					} else
						CommonHelper.showCustomAlert(
								getApplicationContext(), getLayoutInflater(),
								TAG, "Need internet connection to complete this action.");
					return true;
				}
				return false;
			}
		});

		leadSummaryBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				// Requests the lead summary by lead id; the GET_VIEW_MYLEAD branch of
				// onTaskCompleted stores such a summary and opens the summary screen.
				ServerAPIWrapper.getMyLeadSummary(PreviewAndUploadDocsActivity.this,
						leadPojo.getId());

			}
		});

		levelOneButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Clears the level data stores, then opens AddLead at page 0; the level two and
				// three buttons do the same with pages 1 and 2.
				clearPrefrences();
				android.content.Intent intent = new android.content.Intent(
						context, AddLead.class);
				intent.putExtra("page", 0);
				startActivity(intent);
			}
		});

		levelTwoButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				clearPrefrences();
				android.content.Intent intent = new android.content.Intent(
						context, AddLead.class);
				intent.putExtra("page", 1);
				startActivity(intent);
			}
		});

		submitDocsButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent intent = new Intent(context,
						MyLeadUpdateActionActivity.class);
				startActivity(intent);

			}
		});
		levelThreeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				clearPrefrences();
				android.content.Intent intent = new android.content.Intent(
						context, AddLead.class);
				intent.putExtra("page", 2);
				startActivity(intent);
			}
		});

		saveButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Uploads start only after the user confirms; choosing no leaves the queue
				// untouched.
				new AlertDialog.Builder(PreviewAndUploadDocsActivity.this)
						.setTitle(DIALOG_TITLE)
						.setMessage("Are you sure you want to submit the document(s) ?")
						.setPositiveButton(android.R.string.yes,
								new DialogInterface.OnClickListener() {
									public void onClick(
											DialogInterface dialog, int which) {
										checkAndUploadFiles();
									}

								})
						.setNegativeButton(android.R.string.no,
								new DialogInterface.OnClickListener() {
									public void onClick(
											DialogInterface dialog, int which) {
										// do nothing
									}
								})
						.setIcon(android.R.drawable.ic_dialog_alert).show();

			}
		});

		 uploadDocsButton.setOnClickListener(new View.OnClickListener() {
				

			@Override
			public void onClick(View v) {
				
				
				Intent intent = new Intent(context,
						UploadDocumentsE2EActivity.class);
				
				E2EHelper.LEVEL_INDICATOR = 8;
				intent.putExtra(LEVELTAG, 7);
				startActivity(intent);
				
			}
		});

		backButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Starts UploadDocumentsListActivity with a new intent instead of finishing, so
				// this activity stays on the back stack.
				goToActivity(context, UploadDocumentsListActivity.class);

			}
		});

		// Same press-and-release pattern as the logo: dim on ACTION_DOWN, restore on ACTION_UP,
		// then ask for confirmation before leaving for Home.
		dashBoardButton.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				switch (event.getAction()) {

				case MotionEvent.ACTION_DOWN:
					dashBoardButton.setAlpha((float) 0.6);
					return true;

				case MotionEvent.ACTION_UP:

					dashBoardButton.setAlpha((float) 1);

					android.app.AlertDialog.Builder dialog = E2EHelper.defaultDialog(
							context, "Are you sure you want to go to dashboard ?");

					// Go to the dashboard when Yes is pressed
					dialog.setPositiveButton("Yes",
							new android.content.DialogInterface.OnClickListener() {
								@Override
								public void onClick(
										android.content.DialogInterface dialog,
										int which) {
									goToActivity(context, Home.class);
								}
							});

					android.app.AlertDialog alert = dialog.create();
					// The dialog is shown through HelperUtils with a transparent background and no
					// title, instead of alert.show().
					HelperUtils.showColoredDialog(Color.TRANSPARENT,
							alert.getWindow(), alert, Window.FEATURE_NO_TITLE);

					return true;

				}
				return false;

			}
		});
		logOut.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				CommonHelper.logout(PreviewAndUploadDocsActivity.this);
			}
		});

	}


	@Override
	public void onTaskCompleted(String requestTag, String json, int httpCode) {

		String message = "";

		// A 401 on any request logs the user out before the tag is examined.
		if (httpCode == 401) {
			HomeFragment.logout401error(this);
		} else if (requestTag.equals(E2EConstants.UPLOAD_DOCUMENT)) {

			// UPLOAD_DOCUMENT is matched exactly and tested first, while the later tags match by
			// substring. If one tag contains another tag's text, the branch order decides which
			// handler receives it.
			uploadImageAndDocument(json, httpCode);

		} else if (requestTag.contains(E2EConstants.GET_PREVIEW_DOC)) {

			// A code of 0 is treated as no connection, 200 and 201 count as success, and any other
			// code shows a generic error. The branches below follow the same pattern.
			if (httpCode == 0) {
				message = "Couldn't establish internet connection.";
				CommonHelper.showCustomAlert(getApplicationContext(),
						getLayoutInflater(), TAG, HelperUtils
								.concatStringIntString("", httpCode,
										message));
			} else if (httpCode == 200
					|| httpCode == 201) {

				Gson gson = new Gson();
				SharedPreferences sharedPreferences = getSharedPreferences(
						"DocsCheck", Context.MODE_PRIVATE);
				// The reply is stored as re-serialized Gson output rather than the raw text, and
				// onCreate reads this cache on the next start instead of requesting again.
				previewDoc = gson.fromJson(json, PreviewDocMain.class);

				SharedPreferences.Editor prefsEditor = sharedPreferences
						.edit();
				String previewDocData = gson.toJson(previewDoc);
				prefsEditor.putString("previewDoc",
						previewDocData);
				prefsEditor.commit();

			} else {

				message = " Unknown Error. Contact Administrator. ";
				CommonHelper.showCustomAlert(getApplicationContext(),
						getLayoutInflater(), TAG, HelperUtils
								.concatStringIntString("", httpCode,
										message));
			}

		} else if (requestTag.contains(E2EConstants.UPLOADDOCS)) {

			if (httpCode == 0) {
				message = "Couldn't establish internet connection.";
				CommonHelper.showCustomAlert(getApplicationContext(),
						getLayoutInflater(), TAG, HelperUtils
								.concatStringIntString("", httpCode,
										message));
			} else if (httpCode == 200
					|| httpCode == 201) {

				// On success of the final submit, the static document lists are cleared, and so
				// are the Files, LevelData, L1, L2, L3 and myleadsummary stores.
				clearDocuments();
				SharedPreferences sharedFile = getSharedPreferences(
						"Files", Context.MODE_PRIVATE);
				SharedPreferences.Editor prefsEditor = sharedFile.edit();
				prefsEditor.clear();
				prefsEditor.commit();

				System.out.println("Afer clearing data "
						+ sharedFile.getAll());

				SharedPreferences sharedPrefsLevelData = getSharedPreferences(
						"LevelData", Context.MODE_PRIVATE);
				SharedPreferences.Editor prefsEditorLevel = sharedPrefsLevelData
						.edit();
				prefsEditorLevel.clear();
				prefsEditorLevel.commit();

				System.out.println("Afer clearing data "
						+ sharedPrefsLevelData.getAll());

				SharedPreferences sharedPrefsL1 = getSharedPreferences(
						"L1", Context.MODE_PRIVATE);
				SharedPreferences.Editor prefsEditorL1 = sharedPrefsL1
						.edit();
				prefsEditorL1.clear();
				prefsEditorL1.commit();

				System.out.println("Afer clearing data "
						+ sharedPrefsL1.getAll());

				SharedPreferences sharedPrefsL2 = getSharedPreferences(
						"L2", Context.MODE_PRIVATE);
				SharedPreferences.Editor prefsEditorL2 = sharedPrefsL2
						.edit();
				prefsEditorL2.clear();
				prefsEditorL2.commit();

				System.out.println("Afer clearing data "
						+ sharedPrefsL2.getAll());

				SharedPreferences sharedPrefsL3 = getSharedPreferences(
						"L3", Context.MODE_PRIVATE);
				SharedPreferences.Editor prefsEditorL3 = sharedPrefsL3
						.edit();
				prefsEditorL3.clear();
				prefsEditorL3.commit();

				System.out.println("Afer clearing data "
						+ sharedPrefsL3.getAll());

				// The summary store is cleared and committed, then the same editor writes the
				// reply as the new summary along with the lead id, so only these two keys remain.
				// leadPojo still holds the object read in onCreate, so its id survives the clear.
				SharedPreferences mySharedPref = getSharedPreferences(
						"myleadsummary", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = mySharedPref.edit();
				editor.clear();
				editor.commit();

				mySharedPref.getString(
						"myleadsummarydata", "");

				editor.putString("myleadsummarydata", json);
				editor.putString("leadid", leadPojo.getId());
				editor.commit();
				// Opens the lead list with IsFromUploadDocs set to true.
				Toast.makeText(context, "Documents uploaded successfully..!", Toast.LENGTH_LONG).show();
				Intent i = new Intent(PreviewAndUploadDocsActivity.this,
						MyLeadListActivity.class);
				i.putExtra("IsFromUploadDocs", true);
				startActivity(i);

			} else {
				message = " Unknown Error. Contact Administrator. ";
				CommonHelper.showCustomAlert(getApplicationContext(),
						getLayoutInflater(), TAG, HelperUtils
								.concatStringIntString("", httpCode,
										message));

			}

		} else if (requestTag.contains(E2EConstants.GET_VIEW_MYLEAD)) {

			if (httpCode == 0) {
				message = "Couldn't establish internet connection.";
				CommonHelper.showCustomAlert(getApplicationContext(),
						getLayoutInflater(), TAG, HelperUtils
								.concatStringIntString("", httpCode,
										message));
			} else if (httpCode == 200
					|| httpCode == 201) {

				// Errors from makeFalseAllDocBtn are swallowed so the clearing below still runs.
				try {

					CommonUploadDocActivity.makeFalseAllDocBtn();

				} catch (Exception e) {
				}

				SharedPreferences sharedFile = getSharedPreferences(
						"Files", Context.MODE_PRIVATE);
				SharedPreferences.Editor prefsEditor = sharedFile.edit();
				prefsEditor.clear();
				prefsEditor.commit();

				System.out.println("Afer clearing data "
						+ sharedFile.getAll());

				SharedPreferences sharedPrefsLevelData = getSharedPreferences(
						"LevelData", Context.MODE_PRIVATE);
				SharedPreferences.Editor prefsEditorLevel = sharedPrefsLevelData
						.edit();
				prefsEditorLevel.clear();
				prefsEditorLevel.commit();

				System.out.println("Afer clearing data "
						+ sharedPrefsLevelData.getAll());

				SharedPreferences sharedPrefsL1 = getSharedPreferences(
						"L1", Context.MODE_PRIVATE);
				SharedPreferences.Editor prefsEditorL1 = sharedPrefsL1
						.edit();
				prefsEditorL1.clear();
				prefsEditorL1.commit();

				System.out.println("Afer clearing data "
						+ sharedPrefsL1.getAll());

				SharedPreferences sharedPrefsL2 = getSharedPreferences(
						"L2", Context.MODE_PRIVATE);
				SharedPreferences.Editor prefsEditorL2 = sharedPrefsL2
						.edit();
				prefsEditorL2.clear();
				prefsEditorL2.commit();

				System.out.println("Afer clearing data "
						+ sharedPrefsL2.getAll());

				SharedPreferences sharedPrefsL3 = getSharedPreferences(
						"L3", Context.MODE_PRIVATE);
				SharedPreferences.Editor prefsEditorL3 = sharedPrefsL3
						.edit();
				prefsEditorL3.clear();
				prefsEditorL3.commit();

				System.out.println("Afer clearing data "
						+ sharedPrefsL3.getAll());

				// As in the upload branch, the summary store ends up holding only the returned
				// summary and the lead id before MyleadsSummaryActivity opens.
				SharedPreferences mySharedPref = getSharedPreferences(
						"myleadsummary", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = mySharedPref.edit();
				editor.clear();
				editor.commit();

				mySharedPref.getString(
						"myleadsummarydata", "");

				editor.putString("myleadsummarydata", json);
				editor.putString("leadid", leadPojo.getId());
				editor.commit();

				Intent intent = new Intent(
						PreviewAndUploadDocsActivity.this,
						MyleadsSummaryActivity.class);
				startActivity(intent);

			} else {
				message = " Unknown Error. Contact Administrator. ";
				CommonHelper.showCustomAlert(getApplicationContext(),
						getLayoutInflater(), TAG, HelperUtils
								.concatStringIntString("", httpCode,
										message));

			}

		}
	}

	/**
	 * Handles one file-upload reply in the chain. On success it removes the head of documentPojos,
	 * which is the file just posted, records the server's name and path for its type in listDoc,
	 * and posts the next queued file; once the queue is empty it builds jsonObject and sends it.
	 * On a failure code only an alert is shown, so the queue still holds the file that failed.
	 */
	private void uploadImageAndDocument(String json, int httpCode) {

		if (httpCode == 0) {
			String message = "";
			message = "Couldn't establish internet connection.";
			CommonHelper.showCustomAlert(getApplicationContext(),
					getLayoutInflater(), TAG, HelperUtils
							.concatStringIntString("", httpCode, message));
		} else if (httpCode == 200
				|| httpCode == 201) {
			// Process Response

			ContractPaymentDoc contractPaymentDoc = null;

			try {
				// The reply is a JSON array of file records. Each pass builds a new
				// ContractPaymentDoc, so only the last record reached survives; an element without
				// name, size or path ends the loop with that element's object partly set. An empty
				// array, or text that is not an array, leaves contractPaymentDoc null.
				JSONArray jsonArray = new JSONArray(json);

				for (int i = 0; i < jsonArray.length(); i++) {
					contractPaymentDoc = new ContractPaymentDoc();
					try {
						JSONObject jsonObject = jsonArray.getJSONObject(i);
						contractPaymentDoc.setFileName(jsonObject
								.getString("name"));
						contractPaymentDoc.setFileSize(jsonObject
								.getInt("size"));
						contractPaymentDoc.setPath(jsonObject
								.getString("path"));
					} catch (Exception e) {
						break;
					}

				}
			} catch (Exception e) {
			}

			try {
				// The head is removed whether or not a record was parsed, and the next file is
				// posted only when one was. An empty queue makes get(0) throw, which is swallowed.
				DocumentPojo docobj = documentPojos.get(0);
				documentPojos.remove(0);

				if (contractPaymentDoc != null) {

					// The type id comes from the queued document, while the name and path come
					// from the server reply.
					setDataForUploadDoucment(contractPaymentDoc.getFileName(),
							contractPaymentDoc.getPath(),
							docobj.getProfileIdentificationTypeId(), 1);

					// Posts the new head of the queue, continuing the one-at-a-time chain.
					Iterator<DocumentPojo> iterator = documentPojos.iterator();
					if (documentPojos != null) {
						if (iterator.hasNext()) {
							ServerAPIWrapper.postPayerDocuments(
									PreviewAndUploadDocsActivity.this,
									iterator.next().getFile(), null);
						}
					}

				}

			} catch (Exception e) {
			}

			// Checked on every successful reply, so it fires as soon as the last file's reply
			// empties the queue. With listDoc null or empty, nothing is added and the body stays
			// as it was.
			if (documentPojos.isEmpty()) {

				if (listDoc != null) {
					if (listDoc.size() > 0) {

						try {
							convertToJsonForUploadDocument();
							// accumulate sets each key, or, if the key already holds a value,
							// turns that entry into an array holding both.
							jsonObject.accumulate("Id",
									leadPojo.getId());
							jsonObject.accumulate("ProductId",
									leadPojo.getProductId());
							jsonObject.accumulate("SubProductId",
									leadPojo.getSubProductId());
							jsonObject
									.accumulate("ProfileIdentifications",
											jsonArray);
						} catch (JSONException e) {
						}
					}
				}

				callToServerForOtp();

			}

		} else {
			String message = "";
			message = " Unknown Error. Contact Administrator. ";
			CommonHelper.showCustomAlert(getApplicationContext(),
					getLayoutInflater(), TAG, HelperUtils
							.concatStringIntString("", httpCode, message));

		}

	}

	/**
	 * Shows a fetched image in a dialog without a title, which stays open until its close button
	 * is pressed because touches outside do not cancel it.
	 */
	@SuppressLint("NewApi")
	private void previewDocumentDialog(Bitmap bitmap) {
		final Dialog dialog = new Dialog(this);

		// Transparent window background for the dialog box
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		// Dialog requires requestWindowFeature to be called before setContentView; the order here
		// keeps that.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

		dialog.setCanceledOnTouchOutside(false);
		dialog.setContentView(R.layout.documentviewpopup);

		ImageView documentImageView = (ImageView) dialog
				.findViewById(R.id.documentImageView);
		// View.setBackground needs API 16, which is why the method carries the NewApi suppression.
		documentImageView.setBackground(new BitmapDrawable(getResources(),
				bitmap));
		dialog.show();

		Button closeImageViewButton = (Button) dialog.findViewById(R.id.closebutton);
		closeImageViewButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				dialog.dismiss();
			}
		});
	}

	/**
	 * Handles image replies for GET_FILE requests: on success a non-null bitmap is shown in
	 * previewDocumentDialog, and a null bitmap is ignored without a message. Other tags are
	 * ignored.
	 */
	@Override
	public void onFileRequestCompleted(String requestTag, Bitmap bitmap,
			int httpCode) {
		String message = "";
		if (requestTag.contains(E2EConstants.GET_FILE)) {
			if (httpCode == 0) {
				message = "Couldn't establish internet connection.";
				CommonHelper.showCustomAlert(
						getApplicationContext(),
						getLayoutInflater(),
						TAG,
						HelperUtils.concatStringIntString("", httpCode,
								message));
			} else if (httpCode == 200
					|| httpCode == 201) {

				if (bitmap != null) {

					previewDocumentDialog(bitmap);

				}

			} else {
				message = "Failed to fetch id proof document from server.";
				CommonHelper.showCustomAlert(
						getApplicationContext(),
						getLayoutInflater(),
						TAG,
						HelperUtils.concatStringIntString("", httpCode,
								message));
			}
		}
	}

	/**
	 * Clears the LevelData, L1, L2 and L3 stores, each with its own commit. Unlike the success
	 * branches of onTaskCompleted, it keeps Files and myleadsummary.
	 */
	public void clearPrefrences() {

		SharedPreferences sharedPrefsLevelData = getSharedPreferences(
				"LevelData", Context.MODE_PRIVATE);
		SharedPreferences.Editor prefsEditorLevel = sharedPrefsLevelData.edit();
		prefsEditorLevel.clear();
		prefsEditorLevel.commit();

		SharedPreferences sharedPrefsL1 = getSharedPreferences("L1",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor prefsEditorL1 = sharedPrefsL1.edit();
		prefsEditorL1.clear();
		prefsEditorL1.commit();

		SharedPreferences sharedPrefsL2 = getSharedPreferences("L2",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor prefsEditorL2 = sharedPrefsL2.edit();
		prefsEditorL2.clear();
		prefsEditorL2.commit();

		SharedPreferences sharedPrefsL3 = getSharedPreferences("L3",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor prefsEditorL3 = sharedPrefsL3.edit();
		prefsEditorL3.clear();
		prefsEditorL3.commit();

	}

	/**
	 * Sends jsonObject as a string; if nothing was added to it, the text sent is "{}".
	 */
	public void callToServerForOtp() {

		ServerAPIWrapper.uploadingDocuments(context, jsonObject.toString());
	}

	/**
	 * Attaches files to queued documents by matching each document type's identification id
	 * against the queued document's type name. Each non-blank path replaces the file list with a
	 * single File, so when a type holds several paths only the last one survives. For example,
	 * paths "a.jpg", " " and "b.jpg" leave the list as [b.jpg]. Documents with no match keep
	 * whatever file they had. Any exception ends the whole pass silently, leaving the remaining
	 * documents untouched.
	 */
	public void getListOfDocument() {

		try {

			System.out.println("getListOfDocument Start" + documentPojos);

			if (UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE.size() > 0) {

				for (DocumentsType documentsType : UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE) {

					for (DocumentPojo documentPojo : documentPojos) {

						System.out.println(documentsType.getIdentificationId());
						System.out.println(documentPojo
								.getProfileIdentificationTypeName());

						if (documentsType.getIdentificationId().equals(
								documentPojo.getProfileIdentificationTypeName())) {

							for (com.solvavel.e2e.uploadDoc.DocumentPojo pojo : documentsType
									.getListOfFiles()) {

								if (!pojo.getFilePath().trim().isEmpty()) {

									File file = new File(pojo.getFilePath());
									ArrayList<File> fileList = new ArrayList<File>();
									fileList.add(file);

									documentPojo.setFile(fileList);
								}

							}

						}

					}

				}

			}

			System.out.println("getListOfDocument End" + documentPojos);

		} catch (Exception e) {
		}

	}

	/**
	 * Loads the queued documents saved as a JSON array under "listOfDocuments" in the
	 * "ListOfDocuments" store and parses each element with Gson. The same objects go into
	 * documentPojos and into the list shown by the adapter, so files set later by
	 * getListOfDocument are visible through both, while removals from documentPojos are not. With
	 * nothing stored, parsing the empty string throws, the stack trace is printed, and neither
	 * layout's visibility changes.
	 */
	private void getListOfDocumentsFromPrefs() {

		try {

			SharedPreferences sharedPreferences = getSharedPreferences(
					"ListOfDocuments", Context.MODE_PRIVATE);
			Gson gson = new Gson();
			String json = sharedPreferences.getString("listOfDocuments", "");
			System.out.println(json);

			List<DocumentPojo> listOfDocuments = new ArrayList<DocumentPojo>();
			DocumentPojo documentPojo = null;

			JSONArray jsonArray = new JSONArray(json);

			for (int i = 0; i < jsonArray.length(); i++) {
				documentPojo = gson.fromJson(jsonArray.get(i).toString(),
						DocumentPojo.class);
				listOfDocuments.add(documentPojo);
			}

			documentPojos.addAll(listOfDocuments);

			// An empty array shows the no-documents layout in place of the list.
			if (listOfDocuments.isEmpty()) {
				noDocsLinearLayout.setVisibility(View.VISIBLE);
				listView.setVisibility(View.GONE);
			} else {
				noDocsLinearLayout.setVisibility(View.GONE);
				listView.setVisibility(View.VISIBLE);
				DocumentsAdapter documentsAdapter = new DocumentsAdapter(
						context, listOfDocuments);
				listView.setAdapter(documentsAdapter);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Starts the given activity with a fresh intent kept in the intent field; the current activity
	 * is not finished.
	 */
	private void goToActivity(Context context, @SuppressWarnings("rawtypes") Class className) {
		intent = new Intent(context, className);
		startActivity(intent);
	}

	/**
	 * Clears the static document state in UploadDoc_Helper and E2EHelper. A failure is swallowed,
	 * and the size printed afterward shows whether the lead document list was emptied.
	 */
	private void clearDocuments() {

		try {
			UploadDoc_Helper.clearAllStaticData();
			E2EHelper.LIST_OF_LEAD_DOCUMENTS.clear();
		} catch (Exception e) {
			e.toString();
		}

		System.out.println(E2EHelper.LIST_OF_LEAD_DOCUMENTS.size());

	}

	/**
	 * Starts the upload chain. listDoc is created once and keeps entries for files already uploaded. Files are attached before null
	 * entries are dropped, so only documents with a chosen file are sent. Only the first file is
	 * posted here; uploadImageAndDocument posts the rest.
	 */
	private void checkAndUploadFiles() {

		if (listDoc == null) {
			listDoc = new ArrayList<ProfileIdentifications>();
		}

		getListOfDocument();

		deleteNullObjects();
		System.out.println("checkAndUploadFiles"
				+ documentPojos);
		// If the queue is empty after filtering, a NO_DOCS_AVAILABLE toast is shown and nothing is
		// posted.
		if (documentPojos != null && documentPojos.size() > 0) {

			Iterator<DocumentPojo> iterator = documentPojos.iterator();

			if (iterator.hasNext()) {
				ServerAPIWrapper.postPayerDocuments(
						PreviewAndUploadDocsActivity.this, iterator.next()
								.getFile(), null);
			}

		} else {
			Toast.makeText(context, E2EConstants.NO_DOCS_AVAILABLE,
					Toast.LENGTH_LONG).show();
		}

	}

	/**
	 * For each preview profile whose type id matches a listDoc entry, the first existing doc is
	 * set to tracking state "3" and the profile is set deleted with state "2". The numeric doc
	 * type id is turned into a string and compared ignoring case. Each uploaded file then goes as
	 * a new document of its type.
	 */
	private void convertToJsonForUploadDocument() {

		System.out.println("convertToJsonForUploadDocument"
				+ previewDoc);

		// Without a preview, no existing profiles are written, and only the new files from listDoc
		// go into jsonArray.
		if (previewDoc != null) {

			for (PreviewDocProfile obj : previewDoc.getProfileIdentifications()) {

				try {

					for (ProfileIdentifications pojo : listDoc) {

						// Because the loops are nested, a profile that matches two listDoc entries
						// is written once per match. An exception, such as pojos.get(0) on a
						// profile with no docs, skips the remaining listDoc entries for that
						// profile only.
						if (obj.getProfileIdentificationTypeId().equalsIgnoreCase(
								pojo.getIdentificationDocTypeId() + "")) {

							JSONObject paramsLevel1 = new JSONObject();
							List<PreviewDocPath> pojos = obj.getProfileIdentificationDocs();
							pojos.get(0).setTrackingState("3");
							obj.setDeleted(true);
							obj.setTrackingState("2");
							try {
								paramsLevel1.put("Id",
										obj.getId());
								paramsLevel1.put("ProfileIdentificationDocTypeId",
										obj.getProfileIdentificationDocTypeId());

								paramsLevel1.put(
										"ProfileIdentificationTypeId",
										obj.getProfileIdentificationTypeId());

								JSONArray paramsLevel2 = new JSONArray();
								JSONObject docs;
								PreviewDocPath profileIdentificationDocs;

								// All existing docs of the profile are copied with their own
								// tracking states, so only the first one is changed to "3".
								for (int in = 0; in < obj
										.getProfileIdentificationDocs().size(); in++) {
									docs = new JSONObject();
									profileIdentificationDocs = obj
											.getProfileIdentificationDocs()
											.get(in);

									docs.put("Id",
											profileIdentificationDocs.getId());
									docs.put("Path",
											profileIdentificationDocs.getPath());
									docs.put("FileName",
											profileIdentificationDocs
													.getFileName());

									docs.put("TrackingState",
											profileIdentificationDocs
													.getTrackingState());

									paramsLevel2.put(docs);
								}

								paramsLevel1.put("ProfileIdentificationDocs", paramsLevel2);
								paramsLevel1.put("trackingState",
										obj.getTrackingState());

								paramsLevel1.put("isDeleted",
										obj.isDeleted());

								jsonArray.put(paramsLevel1);
							} catch (JSONException e) {
							}

						}
					}
				} catch (Exception e) {
				}

			}
		}

		// listDoc is non-null here because checkAndUploadFiles creates it and
		// uploadImageAndDocument checks it before calling. Each file becomes its own profile entry
		// holding one doc with an empty Id, so two files of the same type give two entries.
		for (ProfileIdentifications pojo : listDoc) {
			try {
				JSONObject doc = new JSONObject().put("Id", "").put("FileName", pojo.getFileName())
						.put("Path", pojo.getPath()).put("TrackingState", 1);
				jsonArray.put(new JSONObject().put("ProfileIdentificationTypeId", pojo.getIdentificationDocTypeId())
						.put("ProfileIdentificationDocs", new JSONArray().put(doc)).put("trackingState", 1));
			} catch (JSONException e) {
			}
		}

	}

	/**
	 * Opens CommonUploadDocActivity for one document type. The proofType extra is the type name
	 * with spaces removed, for example "Address Proof" becomes "AddressProof", while the full name
	 * goes under DOCUMENT_TITLE_KEY. targetActivity carries this class's full name as a string.
	 */
	public void openCommonUploadActivity(DocumentPojo memberPojo, String title) {

		this.title = title;
		Intent intent = new Intent(getApplicationContext(),
				CommonUploadDocActivity.class);
		intent.putExtra("title", title);
		intent.putExtra("targetActivity",
				"com.solvavel.e2e.activity.PreviewAndUploadDocsActivity");
		intent.putExtra("proofType", memberPojo
				.getProfileIdentificationTypeName().replace(" ", ""));

		intent.putExtra(CommonUploadDocActivity.DOCUMENT_TITLE_KEY,
				memberPojo.getProfileIdentificationTypeName());

		startActivity(intent);

	}

	/**
	 * Appends one uploaded file to listDoc with its type id, name and path, which
	 * convertToJsonForUploadDocument later turns into a new document entry. listDoc must already
	 * exist, as created in checkAndUploadFiles.
	 */
	public void setDataForUploadDoucment(String fileName, String filePath,
			String docId, int postCount) {

		profileIdentificationDocs profileidendentionDocs = new profileIdentificationDocs();

		profileidendentionDocs.setFileName(fileName);
		profileidendentionDocs.setPath(filePath);

		profileidendentionDocs.setTrackingState(1);
		profileidendentionDocs.setId("");
		List<profileIdentificationDocs> profileIdentifications = new ArrayList<profileIdentificationDocs>();
		profileIdentifications.add(profileidendentionDocs);

		ProfileIdentifications profileIdendification = new ProfileIdentifications();
		profileIdendification.setIdentificationDocTypeId(docId);
		profileIdendification.setFileName(fileName);
		profileIdendification.setPath(filePath);

		listDoc.add(profileIdendification);

	}

	/**
	 * File replies are opened as PDFs through ACTION_VIEW. If no installed app handles the intent,
	 * startActivity throws and a "No pdf viewer" toast is shown. A null file is ignored whatever
	 * the tag or code.
	 */
	@Override
	public void onFileRequestCompleted(String requestTag, File file,
			int httpCode) {

		if (file != null) {

			Uri uri = Uri.fromFile(file);

			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setDataAndType(uri, "application/pdf");
			try {
				startActivity(intent);
			} catch (Exception e) {
				Toast.makeText(getLayoutInflater().getContext(),
						"No pdf viewer", Toast.LENGTH_LONG).show();
			}
		}

	}

}
