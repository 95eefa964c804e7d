/*
 * Lists the identification document types stored in shared preferences for a lead. For each type,
 * the user can view a file that was already uploaded or open the upload screen, and can then
 * submit the picked files. On create it loads the lead summary and the document list from
 * preferences, wires the control bar and fills the list view through DocumentsAdapter. Submitting
 * matches files from UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE to the queued DocumentPojo entries,
 * posts the first file, and lets each upload reply in onTaskCompleted record a result in listDoc
 * and post the next file. When the queue empties, the lead ids and the collected results go out in
 * one request, the local files are cleared and back navigation runs.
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
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.AndroidRuntimeException;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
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
import com.solvavel.e2e.helper.WriteFile;
import com.solvavel.e2e.pojo.ContractPaymentDoc;
import com.solvavel.e2e.pojo.DocumentPojo;
import com.solvavel.e2e.pojo.IdentificationDocType;
import com.solvavel.e2e.pojo.MyLeadSummary;
import com.solvavel.e2e.pojo.PreviewDocMain;
import com.solvavel.e2e.pojo.PreviewDocProfile;
import com.solvavel.e2e.pojo.ProfileIdentifications;
import com.solvavel.e2e.pojo.UploadDocumentPojo;
import com.solvavel.e2e.pojo.profileIdentificationDocs;
import com.solvavel.e2e.uploadDoc.CommonUploadDocActivity;
import com.solvavel.e2e.uploadDoc.DocumentsType;
import com.solvavel.e2e.uploadDoc.UploadDoc_Helper;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.encollect_demo.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.HelperUtils;

/**
 * Serves as the callback target for server text replies and for file downloads, because it passes
 * itself to ServerAPIWrapper as the context or listener.
 */
public class PreviewDocumentActivityNew extends Activity implements OnTaskCompleted,OnFileRequestCompleted 
{
	/**
	 * Passed as the tag argument of every custom alert shown by this activity.
	 */
	public static final String TAG = "MyleadsUploadDocsActivity";
	private ListView listView;
	private Button idProofBtn;
	private Button bankStatementBtn;
	private Button incomeProofbtn;
	private TextView idProofIndicatorTv;
	private TextView incomeIndicatorTv;
	private TextView BankStmtIndicatorTv;
	private Button residenceProofBtn;
	private TextView residenceIndicatorTv;
	private Context context;
	private MyLeadSummary leadPojo;
	private PreviewDocMain pd;
	private List<PreviewDocMain> pdmList;
	/**
	 * Results of the uploaded files, one entry per upload reply that parsed. It is recreated empty
	 * at each submit and read when the queue empties.
	 */
	private ArrayList<ProfileIdentifications> listDoc;
	private List<UploadDocumentPojo> LIST_OF_DOCUMENTS;
	private JSONArray jsonArray;
	/**
	 * Request body for the final lead submission. It is created once per activity instance and
	 * filled with accumulate.
	 */
	private JSONObject jsonObject = new JSONObject();
	private Button saveButton;
	private Button cancelButton;
	private Button forwardButton;
	private Button homeButton;
	private Button backButton;
	private ToggleButton logOut;
	private ImageView myBankLogo;
	private TextView viewHeadDocTv;
	private Button submitDocsBtn;
	/**
	 * Document list, set from preferences on create and replaced by a GET_PREVIEW_DOC reply. When
	 * it is null, openCommonUploadActivity only shows a toast.
	 */
	private PreviewDocMain previewDoc = null;
	/**
	 * Profiles read from preferences, later copied into documentPojos as list rows.
	 */
	private List<PreviewDocProfile> documentPojos1 = new ArrayList<PreviewDocProfile>();
	/**
	 * Serves as both the list rows and the upload queue. Entries without a file are dropped before
	 * submitting, and the head entry is removed as each upload reply arrives.
	 */
	private List<DocumentPojo> documentPojos = new ArrayList<DocumentPojo>();
	private TextView viewDocTv;
	private boolean isResidentFlag;
	private boolean isIdFlag;
	private ArrayList<ContractPaymentDoc> idListDoc;
	private ArrayList<ContractPaymentDoc> residentListDoc;
	private ArrayList<File> idListFile;
	private ArrayList<File> residentListFile;
	private LinearLayout noDocsLinearLayout;
	private String title = "";
	private int marginValue;
	private LinearLayout parentLayout;
	private final String ANDROID_RUNTIME_ERROR = "Android runtime error at Upload Documents Activity";
	private final String ANDROID_GENERAL_EXCEPTION = "Android exception at Upload Documents";
	private final String ONCREATE_IN = "OnCreate Method :Start";
	private final String ONCREATE_OUT = "OnCreate Method :END";
	public static Map<String, List<DocumentsType>> uploadFile = new HashMap<String, List<DocumentsType>>();
	private final String DIALOG_TITLE = "Confirmation";
	private final String DIALOG_MESSAGE = "Do you want to save Lead Data ?";
	/**
	 * Launch extras. Back navigation checks them for a non-empty filePath before showing the
	 * saved-file toast.
	 */
	private Bundle bundle;
	public static final String DOC_CROP_FILE_PATH = "filePath";
	public static final String LEVELTAG = "LEVEL";

	/**
	 * The order matters here: views are looked up before the control bar gets its listeners and
	 * before the document list is shown, because both of those steps write to the views.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The theme must be set before super.onCreate and setContentView so that the inflated
		// views use it.
		setTheme(AppUtils.getTheme(this));
		super.onCreate(savedInstanceState);
		try {

			setContentView(R.layout.preview_documents);
			getAllUiElements();
			marginValue = (int) getResources().getDimension(R.dimen.margin_space_all);
			// context is assigned only here. The upload, toast and adapter calls read it later.
			context = this;
			bundle = getIntent().getExtras();
		} catch (AndroidRuntimeException ante) {
			ante.printStackTrace();
			E2EHelper.printErrorLog(ANDROID_RUNTIME_ERROR, Thread
					.currentThread().getStackTrace()[2]);
		} catch (Exception e) {
			e.printStackTrace();
			E2EHelper.printErrorLog(ANDROID_GENERAL_EXCEPTION, Thread
					.currentThread().getStackTrace()[2]);

		} finally {
			E2EHelper.printInfoLog(ONCREATE_OUT, Thread.currentThread()
					.getStackTrace()[2]);
		}
		// Loads leadPojo. If it stays null, the final lead submission after the last upload is
		// skipped.
		getDataFromSharedPref();
		setActionsToControlBar();

		SharedPreferences sp = getSharedPreferences(
				"myleadsummary", Context.MODE_PRIVATE);
		sp.getString("leadid", "");

		E2EHelper.printInfoLog(ONCREATE_IN, Thread.currentThread()
				.getStackTrace()[2]);
		// Fills documentPojos and chooses between the list and the no-documents panel.
		getListOfDocumentsFromPrefs();
	}

	/**
	 * Resets the upload screen's document buttons, deletes each local file listed in
	 * E2EHelper.LIST_OF_LEAD_DOCUMENTS and empties that list. It runs after a successful
	 * UPLOADDOCS reply and after the final lead submission. Any exception, such as one from a null
	 * path, stops the loop before the list is cleared and is swallowed.
	 */
	private void clearDocuments() {

		try {
			CommonUploadDocActivity.makeFalseAllDocBtn();
				List<UploadDocumentPojo> listOfLeadDocuments = E2EHelper.LIST_OF_LEAD_DOCUMENTS;
				for (int i = 0; i < listOfLeadDocuments.size(); i++) {
					List<IdentificationDocType> lstIdentificationDocTypes = listOfLeadDocuments
							.get(i).getIdentificationDocTypes();
					for (IdentificationDocType identificationDocType : lstIdentificationDocTypes) {
						File file = new File(
								identificationDocType.getFilePath());
						// delete returns false for a file that is already gone instead of
						// throwing, so a missing file does not stop the loop.
						file.delete();
					}
				}
				E2EHelper.LIST_OF_LEAD_DOCUMENTS.clear();
		} catch (Exception e) {
			e.toString();
		}
	}
	/**
	 * Starts a submit batch. It resets listDoc, attaches files to the queued documents, drops
	 * documents without a file and posts the first remaining one. Example: with queue A (file), B
	 * (no file), C (file), B is dropped, A is posted now and C is posted from A's upload reply.
	 */
	private void checkAndUploadFiles() {

		listDoc = new ArrayList<ProfileIdentifications>();
		getListOfDocument();
		deleteNullObjects();
		if (documentPojos != null && documentPojos.size() > 0) {

			// only the first document is posted; the rest follow from the upload callback
			for (DocumentPojo documentPojo : documentPojos) {

				ServerAPIWrapper.postPayerDocuments(context,
						documentPojo.getFile(), null);
				break;

			}
		}
		else {
			// Reached when no queued document got a file.
			Toast.makeText(context, E2EConstants.NO_DOCS_AVAILABLE,
					Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Removes entries through the iterator, so the list can shrink during the walk without a
	 * ConcurrentModificationException.
	 */
	private void deleteNullObjects() {
		Iterator<DocumentPojo> iterator = documentPojos.iterator();
		while (iterator.hasNext()) {
			DocumentPojo pojo = iterator.next();
			if (pojo.getFile() == null) {
				iterator.remove();

			}
		}
	}

	/**
	 * Caches every view the listeners use and sets the header texts from
	 * E2EHelper.LEVEL_INDICATOR. Levels 7 and 9 show Upload Documents, and any other level keeps
	 * MY LEADS.
	 */
	private void getAllUiElements() {
		myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
		AppUtils.loadBankLogo(myBankLogo, PreviewDocumentActivityNew.this);
		backButton = (Button) findViewById(R.id.backbutton);
		homeButton = (Button) findViewById(R.id.homebutton);
		saveButton = (Button) findViewById(R.id.savebtn);
		forwardButton = (Button) findViewById(R.id.nextbtn);
		cancelButton = (Button) findViewById(R.id.resetbtn);
		parentLayout = (LinearLayout) findViewById(R.id.parentLayoutDocumentButton);

		listView =  (ListView) findViewById(R.id.listView1);
		viewDocTv =  (TextView) findViewById(R.id.viewdoctv);

		viewHeadDocTv =  (TextView) findViewById(R.id.textView1);

		viewDocTv.setText("View Documents");
		viewHeadDocTv.setText("MY LEADS");
		
		submitDocsBtn =  (Button) findViewById(R.id.submitDocs);
		logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);

		noDocsLinearLayout =(LinearLayout) findViewById(R.id.noDocsLayout);

		if (E2EHelper.LEVEL_INDICATOR == 7) {
			viewHeadDocTv.setText("Upload Documents");
		}

		if (E2EHelper.LEVEL_INDICATOR == 9) {
			viewDocTv.setText("View Documents");
			viewHeadDocTv.setText("Upload Documents");
		}
		// Save, reset and next are dimmed here so they look inactive. Only save is also disabled,
		// later in setActionsToControlBar.
		saveButton.setAlpha(0.5f);

		cancelButton.setAlpha(0.5f);
		forwardButton.setAlpha(0.5f);

	}

	/**
	 * Gson returns null for the empty default, so leadPojo stays null when no summary was stored.
	 * A parse error is swallowed and leaves leadPojo unchanged.
	 */
	private void getDataFromSharedPref() {
		SharedPreferences shared = PreviewDocumentActivityNew.this
				.getSharedPreferences("myleadsummary", Context.MODE_PRIVATE);
		String data = (shared.getString("myleadsummarydata", ""));
		Gson gson = new Gson();

		try {
			leadPojo = gson.fromJson(data, MyLeadSummary.class);

		} catch (Exception e) {
		}

	}

	/**
	 * Shows a downloaded image in a popup that closes only through its close button, because
	 * touches outside it are ignored.
	 */
	@SuppressLint("NewApi")
	private void previewDocumentDialog(Bitmap bitmap) {

		final Dialog dialog = new Dialog(PreviewDocumentActivityNew.this);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		// requestWindowFeature must run before setContentView, or Android throws.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

		dialog.setCanceledOnTouchOutside(false);
		dialog.setContentView(R.layout.documentviewpopup);
		
		ImageView imageView = (ImageView) dialog	.findViewById(R.id.documentImageView);
		

		Drawable dr= new BitmapDrawable(getResources(), bitmap);
		
		// setBackground needs API 16, which is why NewApi is suppressed on this method.
		imageView.setBackground(dr);

		dialog.show();
		Button close = (Button) dialog.findViewById(R.id.closebutton);

		close.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();

			}

		});

	}

	private void setActionsToControlBar() {
		myBankLogo.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Returning true on ACTION_DOWN keeps the touch stream coming so that ACTION_UP
				// arrives. Any other action returns false and is left to the view.
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					myBankLogo.setAlpha(0.6f);
					return true;
				case MotionEvent.ACTION_UP:
					myBankLogo.setAlpha(1.0f);
					// The browser is opened only when a connection is available. Otherwise an
					// alert explains why nothing happened.
					if (CommonHelper.isOnline(getApplicationContext())) {
						Intent browserIntent = new Intent(
								Intent.ACTION_VIEW,
								Uri.parse("http://www.vendor.example/"));
						startActivity(browserIntent);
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

		submitDocsBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {


				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
						PreviewDocumentActivityNew.this);
				// set title
				alertDialogBuilder.setTitle(DIALOG_TITLE);

				// set dialog message
				alertDialogBuilder
						.setMessage("Are you sure you want to submit the document(s) ?")
						.setPositiveButton(android.R.string.yes,
								new DialogInterface.OnClickListener() {
									public void onClick(
											DialogInterface dialog, int which) {
										// The batch starts only after the user confirms. Answering
										// no just closes the dialog.
										checkAndUploadFiles();

									}

								})
						.setNegativeButton(android.R.string.no,
								new DialogInterface.OnClickListener() {
									public void onClick(
											DialogInterface dialog, int which) {
									}

								}).setIcon(android.R.drawable.ic_dialog_alert)
						.show();

			}
		});
		// The destination depends on E2EHelper.LEVEL_INDICATOR: 8 goes to the lead summary; 4, 5
		// and 6 reopen AddLead at pages 0, 1 and 2; 9 goes to PreviewAndUploadDocsActivity; any
		// other value goes Home. uploadImageAndDocument also runs this listener after the final
		// submission.
		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				System.out.println(E2EHelper.LEVEL_INDICATOR);
				switch (E2EHelper.LEVEL_INDICATOR) {
				case 8:
					// The toast shows only when the launch extras carry a filePath that is neither
					// null nor empty. A missing key or an empty string shows nothing, and
					// navigation happens either way.
					if (bundle != null
							&& bundle.containsKey(DOC_CROP_FILE_PATH)
							&& bundle.getString(DOC_CROP_FILE_PATH) != null
							&& !bundle.getString(DOC_CROP_FILE_PATH).equals(""))
					{
						Toast.makeText(getLayoutInflater().getContext(),
								"File is saved successfully", Toast.LENGTH_SHORT)
								.show();
					}
					Intent i = new Intent(PreviewDocumentActivityNew.this,
							MyleadsSummaryActivity.class);
					startActivity(i);
					break;
				case 4:
					if (bundle != null
							&& bundle.containsKey(DOC_CROP_FILE_PATH)
							&& bundle.getString(DOC_CROP_FILE_PATH) != null
							&& !bundle.getString(DOC_CROP_FILE_PATH).equals(""))
					{
						Toast.makeText(getLayoutInflater().getContext(),
								"File is saved successfully", Toast.LENGTH_SHORT)
								.show();
					}
					// The page extra chooses the AddLead step to reopen, and title marks the lead
					// flow.
					Intent firstPageIntent = new Intent(PreviewDocumentActivityNew.this, AddLead.class);
					firstPageIntent.putExtra("page", 0);
					firstPageIntent.putExtra("title", "myleads");
					startActivity(firstPageIntent);
					break;
				case 5:
					if (bundle != null
							&& bundle.containsKey(DOC_CROP_FILE_PATH)
							&& bundle.getString(DOC_CROP_FILE_PATH) != null
							&& !bundle.getString(DOC_CROP_FILE_PATH).equals(""))
					{
						Toast.makeText(getLayoutInflater().getContext(),
								"File is saved successfully", Toast.LENGTH_SHORT)
								.show();
					}
					Intent secondPageIntent = new Intent(PreviewDocumentActivityNew.this, AddLead.class);
					secondPageIntent.putExtra("page", 1);
					secondPageIntent.putExtra("title", "myleads");
					startActivity(secondPageIntent);
					break;
				case 6:
					if (bundle != null
							&& bundle.containsKey(DOC_CROP_FILE_PATH)
							&& bundle.getString(DOC_CROP_FILE_PATH) != null
							&& !bundle.getString(DOC_CROP_FILE_PATH).equals(""))
					{
						Toast.makeText(getLayoutInflater().getContext(),
								"File is saved successfully", Toast.LENGTH_SHORT)
								.show();
					}
					Intent thirdPageIntent = new Intent(PreviewDocumentActivityNew.this, AddLead.class);
					thirdPageIntent.putExtra("page", 2);
					thirdPageIntent.putExtra("title", "myleads");
					startActivity(thirdPageIntent);
					break;
				case 9:
					if (bundle != null
							&& bundle.containsKey(DOC_CROP_FILE_PATH)
							&& bundle.getString(DOC_CROP_FILE_PATH) != null
							&& !bundle.getString(DOC_CROP_FILE_PATH).equals(""))
					{
						Toast.makeText(getLayoutInflater().getContext(),
								"File is saved successfully", Toast.LENGTH_SHORT)
								.show();
					}
					Intent intent = new Intent(PreviewDocumentActivityNew.this,
							PreviewAndUploadDocsActivity.class);
					startActivity(intent);
					break;
				default:
					Intent in = new Intent(PreviewDocumentActivityNew.this, Home.class);
					startActivity(in);
					break;
				}
			}
		});

		homeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				E2EHelper.printInfoLog("homeButton onClickListner", Thread
						.currentThread().getStackTrace()[2]);
				// The selected document types are cleared only when the user answers yes.
				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
						PreviewDocumentActivityNew.this);
				// set title
				alertDialogBuilder.setTitle("Confirmation");

				// set dialog message
				alertDialogBuilder
						.setMessage("Do you want to go to dashboard?")
						.setPositiveButton(android.R.string.yes,
								new DialogInterface.OnClickListener() {
									public void onClick(
											DialogInterface dialog, int which) {
										// Clearing the selected types means a later submit finds
										// no files to attach in getListOfDocument.
										UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE.clear();
										Intent in = new Intent(
												PreviewDocumentActivityNew.this,
												Home.class);
										startActivity(in);
									}

								})
						.setNegativeButton(android.R.string.no,
								new DialogInterface.OnClickListener() {
									public void onClick(
											DialogInterface dialog, int which) {
									}

								}).setIcon(android.R.drawable.ic_dialog_alert)
						.show();
			}

		});

		saveButton.setAlpha(0.5f);
		// Save is disabled and unfocusable, and its listener only logs.
		saveButton.setEnabled(false);
		saveButton.setFocusable(false);
		saveButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				E2EHelper.printInfoLog("SaveButton onclickListner", Thread
						.currentThread().getStackTrace()[2]);

			}
		});

		cancelButton.setAlpha(0.5f);
		cancelButton.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.reset));
		// The reset button's listener only logs, so tapping it changes no state.
		cancelButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				E2EHelper.printInfoLog("CancelButton onclickListner", Thread
						.currentThread().getStackTrace()[2]);

			}
		});

		forwardButton.setAlpha(0.5f);
		forwardButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

			}
		});

		logOut.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Logout is handled entirely by CommonHelper.
				CommonHelper.logout(PreviewDocumentActivityNew.this);
			}
		});
		E2EHelper.printInfoLog(
				"Upload Documents Activity SetActionsToControlBar Method :End",
				Thread.currentThread().getStackTrace()[2]);

	}

	/**
	 * Routes each server reply by the URL it answered. A 401 logs out whatever the URL was.
	 * Otherwise the branches are checked in order and only the first match runs, so
	 * UPLOAD_DOCUMENT is matched exactly before the contains test for UPLOADDOCS. Status 0 means
	 * no connection, 200 and 201 mean success, and anything else shows an unknown-error alert.
	 */
	@Override
	public void onTaskCompleted(String urlCalled, String response,
			int status) {

		if (status == 401) {
			HomeFragment.logout401error(this);
		}

		else if(urlCalled.contains(E2EConstants.GET_PREVIEW_DOC))
		{

			if (status == 0) {
				CommonHelper.showCustomAlert(getApplicationContext(),
						getLayoutInflater(), TAG, HelperUtils.concatStringIntString("",
								status, "Couldn't establish internet connection."));

			} else {

				switch (status) {
				case 200:
				case 201:

					PreviewDocMain preViewDocs = HelperUtils
							.fromJson2(response, PreviewDocMain.class);
					// previewDoc is replaced even when parsing yields null, and a null previewDoc
					// makes openCommonUploadActivity fall back to the no-document toast.
					previewDoc = preViewDocs;
					if(preViewDocs != null){
						WriteFile.appendLog(preViewDocs.toString(), "PreViewDocs.txt");
					}

					break;
				default:
					CommonHelper.showCustomAlert(getApplicationContext(),
							getLayoutInflater(), TAG,
							HelperUtils.concatStringIntString("", status,
									" Unknown Error. Contact Administrator. "));
					break;
				}
			}
		
		}
		else if(urlCalled.equals(E2EConstants.UPLOAD_DOCUMENT)){
			uploadImageAndDocument(response, status);
		}
		else if (urlCalled.contains(E2EConstants.UPLOADDOCS)) {
			
			if (status == 0) {
				CommonHelper.showCustomAlert(getApplicationContext(),
						getLayoutInflater(), TAG, HelperUtils.concatStringIntString("",
								status, "Couldn't establish internet connection."));

			} else {

				switch (status) {
				case 200:
				case 201:
					// A successful bulk upload removes the local files and the lead document list
					// before the toast.
					clearDocuments();
					Toast.makeText(context, "Documents uploaded Successfully...",
							Toast.LENGTH_LONG).show();

					break;
				default:
					CommonHelper.showCustomAlert(getApplicationContext(),
							getLayoutInflater(), TAG,
							HelperUtils.concatStringIntString("", status,
									" Unknown Error. Contact Administrator. "));
					break;
				}
			}
		}

	}

	/**
	 * Handles one file-upload reply and advances the queue. The reply is parsed as a JSON array of
	 * objects with name, size and path. The head of documentPojos is removed, its result is
	 * recorded under its type id and the next queued file is posted. Example: with queue [A, B],
	 * A's reply pops A, records it and posts B; B's reply pops B, which empties the queue and
	 * triggers the final submission.
	 */
	@SuppressLint("NewApi")
	private void uploadImageAndDocument(String response, int status) {
		if (status == 0) {
			CommonHelper.showCustomAlert(getApplicationContext(),
					getLayoutInflater(), TAG, HelperUtils.concatStringIntString("",
							status, "Couldn't establish internet connection."));

		} else {

			switch (status) {
			case 200:
			case 201:

				if (documentPojos != null && documentPojos.size() > 0) {

					// Holds the last array entry after the loop. It stays null for an empty array
					// or a reply that is not a JSON array, and in that case no result is recorded
					// and no next file is posted.
					ContractPaymentDoc be = null;
					try {
						JSONArray jo = new JSONArray(response);
						for (int i = 0; i < jo.length(); i++) {
							be = new ContractPaymentDoc();
							JSONObject jobj = jo.getJSONObject(i);
							System.out.println(" json Name :"
									+ jobj.getString("name"));
							be.setFileName(jobj.getString("name"));
							be.setFileSize(jobj.getInt("size"));
							be.setPath(jobj.getString("path"));
							
							System.out.println(" Name :" + be.getFileName()
									+ " path:" + be.getPath());
						}
					} catch (Exception e) {
					}
					try {
						int documentCount = documentPojos.size();
						System.out.println(" listDoc "+ listDoc + "doc length" + documentCount);
						// The head is removed even when nothing was parsed, so the queue shrinks
						// by one on each successful reply while it has entries.
						DocumentPojo docPojo = documentPojos.get(0);
						documentPojos.remove(0);
						System.out.println("documentPojos.remove(0)"
								+ documentPojos);
						if (be != null) {
							setDataForUploadDoucment(be.getFileName(),
									be.getPath(),
									docPojo.getProfileIdentificationTypeId(), 1);
							// post the next pending document
							for (DocumentPojo documentPojo : documentPojos) {

								ServerAPIWrapper.postPayerDocuments(context,
										documentPojo.getFile(), null);
								break;

							}

						}
					} catch (Exception e) {
					}
					if (documentPojos.isEmpty()) {
						// The lead fields are added and sent, and the local files cleared, only
						// when at least one file result was recorded in listDoc and the lead
						// summary was loaded.
						if (listDoc != null && listDoc.size() > 0 && leadPojo != null) {
							try {
								convertToJsonForUploadDocument();
								// accumulate adds the lead ids from the stored summary next to the
								// collected profile identifications.
								jsonObject.accumulate("Id", leadPojo.getId());
								jsonObject.accumulate("ProductId",
										leadPojo.getProductId());
								jsonObject.accumulate("SubProductId",
										leadPojo.getSubProductId());
								jsonObject.accumulate(
										"ProfileIdentifications", jsonArray);

							} catch (JSONException e) {

							}
							// Sends the assembled body, then the local files are cleared.
							callToServerForOtp();
							clearDocuments();
							// After the collected data is sent, back navigation is triggered as if
							// the user had tapped back.
							backButton.callOnClick();
						}
					}

				}
				break;
			default:
				CommonHelper.showCustomAlert(getApplicationContext(),
						getLayoutInflater(), TAG, HelperUtils.concatStringIntString("",
								status, " Unknown Error. Contact Administrator. "));

				break;
			}
		}
	}

	/**
	 * Receives a downloaded image. A 200 or 201 with a bitmap opens the preview popup, and a null
	 * bitmap is ignored.
	 */
	@Override
	public void onFileRequestCompleted(String urlCalled, Bitmap bitmapFile,
			int status) {
		System.out.println(bitmapFile);

		if (status == 0) {
			CommonHelper.showCustomAlert(getApplicationContext(),
					getLayoutInflater(), TAG, HelperUtils.concatStringIntString("",
							status, "Couldn't establish internet connection."));

		} else {
			switch (status) {
			case 201:
			case 200: {

				if (bitmapFile != null) {
					previewDocumentDialog(bitmapFile);
				}

			} break;

			default:

				CommonHelper
						.showCustomAlert(
								getApplicationContext(),
								getLayoutInflater(),
								TAG,
								HelperUtils.concatStringIntString(
										"",
										status,
										"Failed to fetch id proof document from server."));

				break;
			}

		}

	}

	/**
	 * Opens a downloaded PDF in an installed viewer through ACTION_VIEW. If no activity handles
	 * it, startActivity throws and a toast is shown instead. A null file is ignored, and the
	 * status is not checked.
	 */
	@Override
	public void onFileRequestCompleted(String urlCalled, File pdfFile,
			int status) {

		if (pdfFile != null) {
			Uri path = Uri.fromFile(pdfFile);
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setDataAndType(path, "application/pdf");
			try {
				startActivity(intent);
			} catch (Exception e) {
				Toast.makeText(getLayoutInflater().getContext(),
						"No pdf viewer", Toast.LENGTH_LONG).show();
			}
		}

	}

	/**
	 * Serialises jsonObject as it is at call time, so it must run after the keys are accumulated
	 * in uploadImageAndDocument.
	 */
	public void callToServerForOtp() {
		ServerAPIWrapper
				.uploadingDocuments(context, jsonObject.toString());
	}

	private void convertToJsonForUploadDocument() {
	}

	/**
	 * Attaches picked files to queued documents. A DocumentsType matches a DocumentPojo when its
	 * identificationId equals the pojo's type name exactly, spaces included; only the printout
	 * strips spaces. Each non-blank path replaces the pojo's file list with a new one-element
	 * list, so the last non-blank path of a type wins. Example: paths "a.jpg", "" and "b.jpg"
	 * leave only b.jpg. Any exception, such as one from a null path, stops the matching and is
	 * swallowed.
	 */
	public void getListOfDocument() {

		try {
			if (UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE.size() > 0) {
				for (DocumentsType documentsType : UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE) {
					for (DocumentPojo docPojo : documentPojos) {
						System.out
								.println(documentsType.getIdentificationId());
						System.out.println(docPojo
								.getProfileIdentificationTypeName().replace(" ", ""));
						if (documentsType.getIdentificationId().equals(
								docPojo.getProfileIdentificationTypeName())) {
							for (com.solvavel.e2e.uploadDoc.DocumentPojo documentPojo : documentsType
									.getListOfFiles()) {
								if (!documentPojo.getFilePath().trim()
										.isEmpty()) {
									File file = new File(documentPojo
											.getFilePath());
									ArrayList<File> files = new ArrayList<File>();
									files.add(file);
									docPojo.setFile(files);
									System.out
											.println("----Setting File to the Document Pojo------File Path:------"
													+ documentPojo.getFilePath());
								}
							}
						}
					}
				}
			}
		} catch (Exception e) {

		}
	}
	
	
	/**
	 * Rebuilds the list from the PreviewDocMain JSON stored under listOfDocuments, making one
	 * DocumentPojo per profile. If nothing was stored, Gson returns null and the null dereference
	 * below is caught. The queue then stays empty, and both layouts keep their inflated
	 * visibility.
	 */
	private void getListOfDocumentsFromPrefs() {
		 try {
			 
			 SharedPreferences shared = getSharedPreferences("ListOfDocuments", Context.MODE_PRIVATE);
			 String data = (shared.getString("listOfDocuments", ""));
			 Gson gson = new Gson();
			 previewDoc = gson.fromJson(data, PreviewDocMain.class);
			 List<PreviewDocProfile> previewDocProfiles = new ArrayList<PreviewDocProfile>();
			 previewDocProfiles = previewDoc.getProfileIdentifications();
			 documentPojos1.addAll(previewDocProfiles);
			 
			 
			 if(!documentPojos1.isEmpty()){
					// documentPojos is replaced by a new list here, and that list becomes both the
					// adapter data and the upload queue.
					documentPojos = new ArrayList<DocumentPojo>();
					for(PreviewDocProfile	profile : documentPojos1)
					 {
						 DocumentPojo DocPojo = new DocumentPojo();
						 DocPojo.setId(profile.getId());
						 DocPojo.setProfileIdentificationTypeId(profile.getProfileIdentificationTypeId());
						 DocPojo.setProfileIdentificationTypeName(profile.getProfileIdentificationDocTypeName());
						 DocPojo.setTFlexId(profile.gettFlexId());
						 DocPojo.setTrackingState(profile.getTrackingState());

						 documentPojos.add(DocPojo);
					 }
			 }
			 
			 // An empty queue shows the no-documents panel instead of the list.
			 if(documentPojos.isEmpty()){
				noDocsLinearLayout.setVisibility(View.VISIBLE);
				parentLayout.setVisibility(View.GONE);
				
			}else{
				noDocsLinearLayout.setVisibility(View.GONE);
				parentLayout.setVisibility(View.VISIBLE);
				DocumentsAdapter docBtnAdapter = new DocumentsAdapter(context,
						documentPojos);
				
				listView.setAdapter(docBtnAdapter);

			}

			} catch (Exception e) {
				e.printStackTrace();
			}
	}


	/**
	 * Called with a row's document and title. It scans the previewDoc profiles whose type id
	 * equals the document's. A match with files and read access fetches its first file and stops
	 * the scan. A match with files but no read access shows an alert and the scan goes on. The
	 * create check runs only when no match had files, using the last matched profile, or a blank
	 * profile if none matched.
	 */
	public void openCommonUploadActivity(DocumentPojo docPojo, String title)
	{
		PreviewDocProfile profiles= new PreviewDocProfile();
		this.title = title;
		if(this.previewDoc != null){
			
			boolean isFound = false;
			List<PreviewDocProfile> identifications = previewDoc
					.getProfileIdentifications();
			for (PreviewDocProfile profile : identifications) {
				try {
					
					if (profile.getProfileIdentificationTypeId().equals(docPojo.getProfileIdentificationTypeId()))
					{
						profiles = profile;
						try {
							
							if (profile.getProfileIdentificationDocs() != null	&& profile.getProfileIdentificationDocs().size() > 0)
							{
								isFound = true;
								if (profile.isHasRead())
								{
									// Only the first stored file is fetched. endsWith is
									// case-sensitive, so a name ending in .PDF is fetched as an
									// image.
									if (profile.getProfileIdentificationDocs().get(0).getFileName().endsWith(".pdf")) {
										ServerAPIWrapper.getPDF(this, profile
												.getProfileIdentificationDocs()
												.get(0).getFileName(), "");

									} else {
										ServerAPIWrapper.getImage(this, profile
												.getProfileIdentificationDocs()
												.get(0).getFileName(), "");

									}
									break;
								} else {
									CommonHelper
											.showCustomAlert(
													getApplicationContext(),
													getLayoutInflater(),
													TAG,
													"The user is doesn't have access to read the document");

								}
							}
						} catch (Exception e) {

						}
					}
				
				} catch (Exception e) {

				}
				
			}
			if (!isFound)
			{
				if (profiles.isHasCreate())
				{
					Intent intent = new Intent(getApplicationContext(),
							CommonUploadDocActivity.class);
					intent.putExtra("title", title);
					intent.putExtra("targetActivity",
							"com.solvavel.e2e.activity.PreviewDocumentActivityNew");
					// proofType has its spaces stripped, so "Address Proof" becomes
					// "AddressProof", while the title key keeps the original name.
					intent.putExtra("proofType",
							docPojo.getProfileIdentificationTypeName().replace(
									" ", ""));
					intent.putExtra(
							CommonUploadDocActivity.DOCUMENT_TITLE_KEY,
							docPojo.getProfileIdentificationTypeName());
					startActivity(intent);

				} else {
					CommonHelper
							.showCustomAlert(
									getApplicationContext(),
									getLayoutInflater(),
									TAG,
									"The user is doesn't have access to upload the document");

				}
			}}
			else {
			// Shown when previewDoc is null, either because no list was stored or because a
			// preview reply did not parse.
			Toast.makeText(getApplicationContext(), " No document found",
					Toast.LENGTH_SHORT).show();
		}

	}

	/**
	 * Appends one ProfileIdentifications with the uploaded name, path and type id to listDoc.
	 * listDoc is created by checkAndUploadFiles, so it must run before this method.
	 */
	public void setDataForUploadDoucment(String fileName, String path,
			String idName, int trackingState) {
		profileIdentificationDocs identificationDocs = new profileIdentificationDocs();
		identificationDocs.setFileName(fileName);
		identificationDocs.setPath(path);
		identificationDocs.setTrackingState(1);
		identificationDocs.setId("");
		ArrayList<profileIdentificationDocs> listOfProfileIdentificationDocs = new ArrayList<profileIdentificationDocs>();
		listOfProfileIdentificationDocs.add(identificationDocs);
		ProfileIdentifications profileIdentifiations = new ProfileIdentifications();
		profileIdentifiations.setFileName(fileName);
		profileIdentifiations.setPath(path);
		profileIdentifiations.setIdentificationTypeId(idName);
		listDoc.add(profileIdentifiations);

	}

	
}
