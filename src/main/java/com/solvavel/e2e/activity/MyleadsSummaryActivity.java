/*
 * Shows one lead's summary and opens the forms, documents, history and status screens for it. It
 * relies on static state that other screens fill or read: selectedLeadData must be set before
 * launch, and myAppStatus, myLeadID, leadPojo, jsonObjectResult and masterListLevel1 are published
 * for other screens. onCreate binds the views, fills them from selectedLeadData and the lead JSON
 * cached in the "myleadsummary" preferences, and sends the summary, template id and property usage
 * requests. Every server reply comes back through onTaskCompleted, which picks a handler by URL
 * substring and writes results into preference files and static lists. The template arrives in two
 * steps: the template id reply triggers getTemplete, and that reply is stored under "L1" and then
 * turned into views.
 */
package com.solvavel.e2e.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ToggleButton;

import com.google.gson.Gson;
import com.solvavel.commons.constants.CommonECollectURLs;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.commons.interfaces.OnFileRequestCompleted;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.commons.pojo.ResponsibilityInfos;
import com.solvavel.e2e.activity.converts.AddLead;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.helper.ButtonState;
import com.solvavel.e2e.helper.DateHelper;
import com.solvavel.e2e.helper.E2EHelper;
import com.solvavel.e2e.helper.FetchDropdownValuesFromServerJson;
import com.solvavel.e2e.helper.UmeedLevelSeparateHelper;
import com.solvavel.e2e.helper.ValidationHelper;
import com.solvavel.e2e.pojo.DocumentPojo;
import com.solvavel.e2e.pojo.GenericSpinnerData;
import com.solvavel.e2e.pojo.LeadSummary;
import com.solvavel.e2e.pojo.LevelTemplateData;
import com.solvavel.e2e.pojo.MyLeadSummary;
import com.solvavel.e2e.pojo.SearchMyLead;
import com.solvavel.e2e.pojo.TemplateData;
import com.solvavel.e2e.uploadDoc.CommonUploadDocActivity;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.encollect_demo.R;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.HelperUtils;

/**
 * <h1>MyleadsSummaryActivity.java</h1> Shows the summary of the selected lead
 * (application id and status, product, application age, contact number) and
 * opens the level forms, document preview, trail and status screens for it.
 * The level and preview buttons are enabled or disabled based on the
 * application status of the lead.
 */
@SuppressLint("NewApi")
public class MyleadsSummaryActivity extends Activity implements
		OnTaskCompleted, OnFileRequestCompleted {
	/**
	 * Set in onCreate from the cached lead's product name, not an id. It is only checked, together
	 * with subproductId, to detect that the cached lead has no product data.
	 */
	private String productId;
	private Button forwardButton;
	private Button backButton;
	private Button saveButton;
	private Button dashBoardButton;
	private Button resetButton;
	private ImageView leadProfileImage;
	public Intent intent;
	public Button trailHistoryButton;
	public Button workflowHistoryButton;
	public Button UpdateTrailButton;
	public Button updateappstatusButton;
	public Button updatedocumentStatusButton;
	public Button fieldVerificationButton;
	/**
	 * Static copy of the cached "myleadsummarydata" JSON, parsed in onCreate.
	 * validateMandatoryFields reads it; while it is null that method throws inside its try and
	 * returns false without showing an alert.
	 */
	public static JSONObject jsonObjectResult = null;
	private ImageView myBankLogo;
	private ToggleButton logOut;
	private Button updateActionBtn;
	private LeadSummary leadSummary;

	/**
	 * Lead cached in the "myleadsummary" preferences. It is null when Gson yields nothing from the
	 * stored text; onCreate then takes the lead id from selectedLeadData instead.
	 */
	public static MyLeadSummary leadPojo;

	/**
	 * Lead id sent with the summary and preview requests and saved under "leadid" next to each
	 * cached response. It comes from the cached lead, then from the saved "leadid" key, or from
	 * selectedLeadData when nothing is cached.
	 */
	private String leadID;

	/**
	 * Set from selectedLeadData's status while the screen is filled, then replaced by the summary
	 * response. setButtons and the UpdateTrail and UpdateApplicationStatusActivity bundles read
	 * it.
	 */
	public static String myAppStatus;

	/**
	 * Assigned only when selectedLeadData has a non-null application status, and passed as
	 * "leadID" to the trail and status screens.
	 */
	public static String myLeadID;

	private final String TAG = "MyLeadSummaryActivity";
	private String profileImage;

	/**
	 * Lead chosen on an earlier screen. onCreate and several click handlers dereference it without
	 * a null check.
	 */
	public static SearchMyLead selectedLeadData;

	/**
	 * Static so checkCreditCardProduct can read the shown product from any screen. onDestroy drops
	 * it only when it still belongs to the instance being destroyed.
	 */
	private static EditText productEt;

	/**
	 * Holds the cached lead's sub product name, not an id; checkCreditCardProduct compares it with
	 * "card".
	 */
	private static String subproductId;

	/**
	 * Rebuilt from the level template on every template response and handed to
	 * UmeedLevelSeparateHelper.createViews.
	 */
	public static ArrayList<TemplateData> masterListLevel1;

	private EditText applicationStatusEt;
	private EditText applicationAgeEt;
	private EditText loanValueEt;
	private EditText leadDocumentStatusEt;

	private EditText leadContactedEt;

	private EditText nextActionEt;

	private EditText leadStatusEt;

	private ImageView back;

	private EditText applicationIdEt;

	private Button level1Btn;

	private Button level2Btn;

	private Button level3Btn;

	private Button previewDocumentBtn;

	private CustomTextView toolbarText;

	/**
	 * Static so other screens can ask. Returns false until initializeViews has set productEt, and
	 * again once that screen is destroyed. Otherwise it is true only for product "basic" with sub
	 * product "card", ignoring case.
	 */
	public static boolean checkCreditCardProduct() {
		if (productEt == null) {
			return false;
		}
		// Reads the text currently shown, so the answer follows whichever setDataToView last wrote
		// the product field (the selected lead's product name, or the summary's product).
		String product = productEt.getText().toString();

		if (product.toLowerCase().equalsIgnoreCase("basic")
				&& subproductId != null
				&& subproductId.toLowerCase().equalsIgnoreCase("card")) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Asks before leaving for the dashboard. Only a Yes button is added, and Home is started
	 * without finishing this screen, so this screen stays on the back stack.
	 */
	private void confirmationAlertBox() {
		AlertDialog.Builder alertDialog = E2EHelper.defaultDialog(this,
				"Are you sure you want to go to dashboard ?");
		// Yes opens the dashboard
		alertDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				Intent intent = new Intent(MyleadsSummaryActivity.this,
						Home.class);
				startActivity(intent);
			}
		});
		AlertDialog alerted = alertDialog.create();
		// The dialog is shown through HelperUtils with a transparent colour and the no-title
		// feature instead of a plain show().
		HelperUtils.showColoredDialog(Color.TRANSPARENT, alerted.getWindow(), alerted, Window.FEATURE_NO_TITLE);
		
	}

	/**
	 * Must run after setContentView, because every field here comes from findViewById on the
	 * inflated layout. It also resets shared fragment state and sets the enabled state of the
	 * role-dependent buttons.
	 */
	private void initializeViews() {
		applicationIdEt = (EditText) findViewById(R.id.applicationId_id);

		productEt = (EditText) findViewById(R.id.product_id);

		leadStatusEt = (EditText) findViewById(R.id.leadStatus_id);

		nextActionEt = (EditText) findViewById(R.id.nextAction_id);

		leadContactedEt = (EditText) findViewById(R.id.leadContacted_id);

		applicationStatusEt = (EditText) findViewById(R.id.applicationstatuset);

		applicationAgeEt = (EditText) findViewById(R.id.applicationageet);

		loanValueEt = (EditText) findViewById(R.id.loanvalueet);

		leadDocumentStatusEt = (EditText) findViewById(R.id.leaddocumentet);

		level1Btn = (Button) findViewById(R.id.level1_button_id);

		level2Btn = (Button) findViewById(R.id.level2_button_id);

		level3Btn = (Button) findViewById(R.id.level3_button_id);

		previewDocumentBtn = (Button) findViewById(R.id.preview_id);

		updateActionBtn = (Button) findViewById(R.id.update_action_id);

		logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);

		myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
		AppUtils.loadBankLogo(myBankLogo, this);

		backButton = (Button) findViewById(R.id.backbutton);

		saveButton = (Button) findViewById(R.id.savebtn);

		dashBoardButton = (Button) findViewById(R.id.homebutton);

		resetButton = (Button) findViewById(R.id.resetbtn);

		forwardButton = (Button) findViewById(R.id.nextbtn);

		leadProfileImage = (ImageView) findViewById(R.id.leadProfileImage);

		trailHistoryButton = (Button) findViewById(R.id.trailHistoryButton);

		workflowHistoryButton = (Button) findViewById(R.id.workFlowHistoryId);

		UpdateTrailButton = (Button) findViewById(R.id.updateTrailBtn);

		updateappstatusButton = (Button) findViewById(R.id.updateapplicationStatus);

		updatedocumentStatusButton = (Button) findViewById(R.id.updatedocumentStatus);

		fieldVerificationButton = (Button) findViewById(R.id.fieldVerification);

		// These three buttons are only dimmed to 0.6 alpha; no setEnabled call is made for them
		// here.
		forwardButton.setAlpha(0.6F);
		saveButton.setAlpha(0.6F);
		resetButton.setAlpha(0.6F);

		// MyLeadLevel2Fragment keeps these values in statics, so they are reset each time this
		// screen is built to keep values from an earlier lead out of the new one.
		MyLeadLevel2Fragment.enableFirBtn = false;
		MyLeadLevel2Fragment.countAdd = 0;
		MyLeadLevel2Fragment.firstatus = new ArrayList<>();
		MyLeadLevel2Fragment.firsavedValue = new ArrayList<>();

		/*******************************************
		 * Update Document button stays disabled
		 *******************/
		updatedocumentStatusButton.setEnabled(false);
		// Called after each setEnabled so that ButtonState acts on the final state of the button.
		ButtonState.checkButtonState(this, updatedocumentStatusButton);

		try {

			// The role comes from the first responsibility in HomeFragment.profileDetails. If the
			// profile is missing or the list is empty, the exception is caught and the field
			// verification button keeps the state the layout gave it.
			ResponsibilityInfos resInfo = (ResponsibilityInfos) HomeFragment.profileDetails
					.getResponsibilityInfos().get(0);

			String role = resInfo.getRole();

			// Every role except "BankToBackEndInternalFOS" (compared ignoring case) gets field
			// verification. For example, a role written "banktobackendinternalfos" disables the
			// button.
			if (!role
					.equalsIgnoreCase("BankToBackEndInternalFOS")) {

				fieldVerificationButton.setEnabled(true);
			} else {
				fieldVerificationButton.setEnabled(false);
			}

		} catch (Exception e2) {

			e2.printStackTrace();
		}

		ButtonState.checkButtonState(this, fieldVerificationButton);

		workflowHistoryButton.setEnabled(false);
		ButtonState.checkButtonState(this, workflowHistoryButton);

		back = (ImageView) findViewById(R.id.back);
		toolbarText = (CustomTextView) findViewById(R.id.toolbarText);
		toolbarText.setText("My Leads");
		// The toolbar back arrow uses the normal back behaviour. The bottom back button, by
		// contrast, starts a new list screen.
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});

	}

	/**
	 * Attaches all click and touch handlers. onCreate calls it after the data requests, so it runs
	 * even when loading failed, because those failures are caught.
	 */
	private void setActionOnView() {

		myBankLogo.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View view, MotionEvent event) {

				// ACTION_DOWN must return true for this view to receive the following ACTION_UP.
				// The logo is dimmed to 0.6 while pressed and restored on release.
				switch (event.getAction()) {

				case MotionEvent.ACTION_DOWN:
					myBankLogo.setAlpha(0.6F);
					return true;

				case MotionEvent.ACTION_UP:
					myBankLogo.setAlpha(1.0F);
					// The bank page opens in a browser only when a connection is available;
					// otherwise a custom alert is shown and nothing opens.
					if (CommonHelper.isOnline(getApplicationContext())) {
						Intent intent = new Intent(Intent.ACTION_VIEW);
						intent.setData(Uri.parse("http://www.bank.example/"));
						startActivity(intent);
					} else {
						CommonHelper
								.showCustomAlert(
										getApplicationContext(),
										getLayoutInflater(),
										TAG,
										"Need internet connection to complete this action.");
					}
					return true;

				default:
					break;
				}

				return false;
			}

		});

		level1Btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {

				// Each level form is opened in AddLead with title "myleads". Level 1 sends no
				// "page" extra, level 2 sends page 1, and level 3 and field verification send page
				// 2.
				clearPrefrences();
				Intent intent = new Intent(MyleadsSummaryActivity.this,
						AddLead.class);
				intent.putExtra("title", "myleads");
				startActivity(intent);

			}
		});

		trailHistoryButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {

				Intent intent = new Intent(MyleadsSummaryActivity.this,
						TrailHistoryActivity.class);
				startActivity(intent);

			}
		});

		workflowHistoryButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {

				Intent intent = new Intent(MyleadsSummaryActivity.this,
						WorkFLowHistoryActivity.class);
				startActivity(intent);
			}

		});

		UpdateTrailButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {

				Intent intent = new Intent(MyleadsSummaryActivity.this,
						UpdateTrail.class);
				Bundle bundle = new Bundle();

				// UpdateTrail and UpdateApplicationStatusActivity get the same three keys: the
				// lead id, the current status and the selected lead's xPega application id.
				bundle.putString("leadID", myLeadID);
				bundle.putString("appStatus", myAppStatus);
				bundle.putString("xPegaApplicationId",
						selectedLeadData.getxPegaApplicationId());

				intent.putExtras(bundle);
				startActivity(intent);

			}

		});

		updateappstatusButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {

				Intent intent = new Intent(MyleadsSummaryActivity.this,
						UpdateApplicationStatusActivity.class);
				Bundle bundle = new Bundle();

				bundle.putString("leadID", myLeadID);
				bundle.putString("appStatus", myAppStatus);
				bundle.putString("xPegaApplicationId",
						selectedLeadData.getxPegaApplicationId());

				intent.putExtras(bundle);
				startActivity(intent);

			}
		});

		updatedocumentStatusButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {

				Intent intent = new Intent(MyleadsSummaryActivity.this,
						UpdateDocumentStatusActivity.class);
				startActivity(intent);
			}
		});

		fieldVerificationButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				clearPrefrences();

				Intent intent = new Intent(MyleadsSummaryActivity.this,
						AddLead.class);
				Bundle bundle = new Bundle();
				// Field verification also passes the selected lead's application number and its
				// first and last names joined by a space.
				bundle.putString("applicantNumber",
						selectedLeadData.getApplicationNumber());
				bundle.putString(
						"applicantName",
						selectedLeadData.getFirstName() + " "
								+ selectedLeadData.getLastName());
				intent.putExtras(bundle);
				intent.putExtra("page", 2);
				intent.putExtra("title", "myleads");
				startActivity(intent);
			}
		});

		level2Btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				// Credit card leads (product "basic", sub product "card") open level 2 straight
				// away. Every other product must first pass validateMandatoryFields; if the date
				// of birth is missing, the alert is shown and AddLead is not started.
				if (checkCreditCardProduct()) {
					clearPrefrences();

					Intent intent = new Intent(MyleadsSummaryActivity.this,
							AddLead.class);

					intent.putExtra("page", 1);
					intent.putExtra("title", "myleads");
					startActivity(intent);
				} else {

					boolean isAllValid = validateMandatoryFields();
					if (isAllValid) {

						clearPrefrences();

						Intent intent = new Intent(MyleadsSummaryActivity.this,
								AddLead.class);
						intent.putExtra("page", 1);
						intent.putExtra("title", "myleads");
						startActivity(intent);
					}
				}
			}
		});

		level3Btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				clearPrefrences();

				Intent intent = new Intent(MyleadsSummaryActivity.this,
						AddLead.class);

				intent.putExtra("page", 2);
				intent.putExtra("title", "myleads");
				startActivity(intent);
			}
		});

		previewDocumentBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {

				// Sends {"LeadId": leadID} only when online. The reply comes back through
				// onTaskCompleted's preview branch, which caches the document list and opens the
				// upload screen.
				if (CommonHelper
						.isOnline(MyleadsSummaryActivity.this)) {

					JSONObject jsonObject = new JSONObject();
					try {
						jsonObject.put("LeadId", leadID);
					} catch (JSONException e) {
						e.printStackTrace();
					}

					ServerAPIWrapper.getPreviewDoc(
							MyleadsSummaryActivity.this, jsonObject.toString(),
							null);
				} else {
					CommonHelper
							.showCustomAlert(
									getApplicationContext(),
									getLayoutInflater(),
									TAG,
									"Need internet connection to complete this action.");
				}

			}
		});

		updateActionBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {

				Intent intent = new Intent(MyleadsSummaryActivity.this,
						MyLeadUpdateActionActivity.class);
				startActivity(intent);

			}
		});

		logOut.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {

				CommonHelper.logout(MyleadsSummaryActivity.this);
			}
		});

		backButton.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent event) {

				switch (event.getAction()) {

				case MotionEvent.ACTION_DOWN:
					backButton.setAlpha(0.6F);
					return true;

				case MotionEvent.ACTION_UP:

					backButton.setAlpha(1.0F);
					// A new activity is started instead of finishing this one. When
					// E2EConstants.ON_BACK_PRESSED equals 1 it is MyAppointmentResultActivity; any
					// other value gives MyLeadListActivity. The target is stored in the public
					// intent field.
					if(E2EConstants.ON_BACK_PRESSED == 1){
						
						intent = new Intent(MyleadsSummaryActivity.this,
								MyAppointmentResultActivity.class);
					}else{
						
						intent = new Intent(MyleadsSummaryActivity.this,
								MyLeadListActivity.class);	
					}
					startActivity(intent);
					return true;

				default:
					break;
				}
				return false;
			}

		});

		dashBoardButton.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View view, MotionEvent event) {

				switch (event.getAction()) {

				case MotionEvent.ACTION_DOWN:
					dashBoardButton
							.setAlpha(0.6F);
					return true;

				case MotionEvent.ACTION_UP:
					dashBoardButton
							.setAlpha(1.0F);
					// Leaving for the dashboard always goes through the confirmation dialog.
					confirmationAlertBox();
					return true;

				default:
					break;
				}

				return false;
			}

		});
	}

	/**
	 * Only onCreate calls this, so the buttons reflect the status known at that moment. The three
	 * listed statuses are matched exactly; any other status, or an empty one, leaves the layout
	 * defaults. For example, "LevelTwoSubmitted" enables level 2 and level 3 and disables preview.
	 */
	private void setButtons() {

		if (myAppStatus != null && !myAppStatus.trim().equals("")) {
			switch (myAppStatus) {
		
			case "LevelThreeSubmitted":
				enableButton(level2Btn);
				enableButton(level3Btn);
				enableButton(previewDocumentBtn);
				break;
			case "LevelTwoSubmitted":
				enableButton(level2Btn);
				enableButton(level3Btn);
				disableButton(previewDocumentBtn);
				break;
			case "LevelOneSubmitted":
				enableButton(level2Btn);
				disableButton(level3Btn);
				disableButton(previewDocumentBtn);
				break;
			default:
				break;
			}
		}

	}

	/**
	 * Alpha, enabled and clickable change together, so the look always matches whether a tap is
	 * accepted.
	 */
	private void disableButton(Button button) {
		button.setAlpha(0.6F);
		button.setEnabled(false);
		button.setClickable(false);
	}

	private void enableButton(Button button) {
		button.setAlpha(1.0F);
		button.setEnabled(true);
		button.setClickable(true);
	}

	/**
	 * Fills the fields from a MyLeadSummary, taking the age for the application age field and the
	 * loan amount for the loan value field.
	 */
	private void setDataToView(MyLeadSummary myLeadSummary) {
		applicationIdEt.setText(myLeadSummary.getApplicationId());

		applicationStatusEt.setText(myLeadSummary.getApplicationStatus());

		applicationAgeEt.setText(myLeadSummary.getAge());

		productEt.setText(myLeadSummary.getProductName());

		nextActionEt.setText(myLeadSummary.getActionNeeded());

		leadContactedEt.setText(myLeadSummary.getLeadContactedOnPhone());

		leadDocumentStatusEt.setText(myLeadSummary.getDocumentStatus());

		loanValueEt.setText(myLeadSummary.getLoanAmount());
	}

	// Checks that date of birth, gender and branch are filled in the lead data
	private boolean validateMandatoryFields() {
		try {
			new Gson();
			// Works on a fresh copy of jsonObjectResult, and a missing key counts as empty. For
			// example, when only gender is present the alert lists "\nDate Of Birth\nBranch", the
			// count is 2 and the result is false. Any exception also gives false.
			JSONObject leadObject = new JSONObject(jsonObjectResult.toString());
			String dateOfBirth = leadObject.optString("dateOfBirth", "");
			String gender = leadObject.optString("gender", "");
			String branch = leadObject.optString("branch(Hub)", "");

			String missingFields = "";
			int missingCount = 0;
			if (dateOfBirth.equalsIgnoreCase("")) {
				missingFields = missingFields + "\nDate Of Birth";
				missingCount++;
			}
			if (gender.equalsIgnoreCase("")) {
				missingFields = missingFields + "\nGender";
				missingCount++;
			}
			if (branch.equalsIgnoreCase("")) {
				missingFields = missingFields + "\nBranch";
				missingCount++;
			}

			if (missingCount == 0) {
				return true;
			}
			CommonHelper.showCustomAlert(this, getLayoutInflater(), TAG,
					"Please enter all the mentioned fields below : "
							+ missingFields);
			return false;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	@SuppressLint("NewApi")
	@Override
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	public void onCreate(Bundle savedInstanceState) {
		// The theme has to be set before super.onCreate and setContentView so that the views are
		// created with it; initializeViews then needs the layout to be inflated.
		setTheme(AppUtils.getTheme(this));
		super.onCreate(savedInstanceState);

		setContentView(R.layout.myleads_summary);

		initializeViews();
		try {
			// Reads the lead JSON that the view-my-lead branch of onTaskCompleted stores. When a
			// cached lead exists, the selected lead's sub product name and id are copied onto it.
			SharedPreferences preferences = getSharedPreferences(
					"myleadsummary", MODE_PRIVATE);

			String json = preferences.getString(
					"myleadsummarydata", "");
			Gson gson = new Gson();
			leadPojo = gson.fromJson(json, MyLeadSummary.class);
			if (leadPojo == null) {
				leadID = selectedLeadData.getLeadId();
			} else {
				leadPojo.setSubProductName(selectedLeadData.getSubProductName());
				leadPojo.setSubProductId(selectedLeadData.getSubproductId());
			}

			// The fields first show the selected lead; the summary response later overwrites them
			// through the LeadSummary overload.
			setDataToView(selectedLeadData);

			/************ Remove List Of Document Shared preferences *******************/
			SharedPreferences listOfDocPref = getSharedPreferences(
					"ListOfDocuments", MODE_PRIVATE);
			SharedPreferences.Editor listOfDocEditor = listOfDocPref.edit();
			listOfDocEditor.clear();
			listOfDocEditor.commit();

			try {
				// An empty or invalid cached string throws here. That skips the lead id fallback,
				// the product check and the MyLeadLevel3Fragment statics, which all sit in this
				// inner try.
				jsonObjectResult = new JSONObject(json);

				leadID = leadPojo.getLeadId();
				if (leadID == null) {
					// Falls back to the "leadid" value saved alongside the cached lead JSON.
					leadID = preferences.getString("leadid", "");
				}

				productId = leadPojo.getProductName();
				subproductId = leadPojo.getSubProductName();
				// The screen is closed only when both names are missing. finish() only requests
				// the close, so the rest of onCreate still runs.
				if (productId == null && subproductId == null) {
					CommonHelper.showCustomAlert(getApplicationContext(),
							getLayoutInflater(), TAG,
							"Data not available");
					MyleadsSummaryActivity.this.finish();

				}

				// Level 3 receives the applicant number and the first and last names joined with
				// no separator; for example, "A" and "B" give "AB".
				MyLeadLevel3Fragment.applicantNumber = selectedLeadData
						.getApplicationNumber();
				MyLeadLevel3Fragment.applicantName = selectedLeadData
						.getFirstName() + selectedLeadData.getLastName();
			} catch (Exception e) {
				e.printStackTrace();
			}

		} catch (Exception e) {
		}

		try {
			// The image reply arrives in onFileRequestCompleted, which matches it against the same
			// profileImage file name.
			if (profileImage != null)
				ServerAPIWrapper.getImage(this, profileImage, "");

		} catch (Exception e) {
		}

		try {

			// Requests the summary for leadID and the template id for the selected lead's product
			// and sub product names; their replies arrive in onTaskCompleted.
			ServerAPIWrapper.getMyLeadSummaryData(this, leadID);
			ServerAPIWrapper.getTempleteID(this, selectedLeadData.getProductName(),
					selectedLeadData.getSubProductName(), null);

			if (leadPojo == null || leadPojo.getProductName() == null) {
				ServerAPIWrapper.getPropertUsage(this, "3", null);
			}
			
			// The property usage argument is "3" for product "Home Loan" (ignoring case) and "4"
			// for any other product. A cached lead without a product name also leads to the "3"
			// request above.
			if(leadPojo.getProductName().equalsIgnoreCase("Home Loan")){
				
				ServerAPIWrapper.getPropertUsage(this, "3", null);
			}else{
				
				ServerAPIWrapper.getPropertUsage(this, "4", null);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		setActionOnView();
		setButtons();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Dropping the static reference keeps the destroyed screen's view from outliving it. The
		// context check keeps the field when a newer instance has already replaced it.
		if (productEt != null && productEt.getContext() == this) {
			productEt = null;
		}
	}

	@Override
	public void onTaskCompleted(String url, String response, int statusCode) {

		if (statusCode == 401) {
			HomeFragment.logout401error(this);
		} else {
			if (url.contains(E2EConstants.GET_PREVIEW_DOC)) {

				if (statusCode == 0) {
					CommonHelper.showCustomAlert(getApplicationContext(),
							getLayoutInflater(), TAG,
							HelperUtils.buildStatusMessage("", statusCode,
									"Couldn't establish internet connection."));
				} else if (statusCode == 200
						|| statusCode == 201) {

					SharedPreferences sharedPreferences = getSharedPreferences(
							"ListOfDocuments", MODE_PRIVATE);
					SharedPreferences.Editor editor = sharedPreferences.edit();

					editor.putString("listOfDocuments", response);
					// The document list and the lead id it belongs to are cached together.
					// LEVEL_INDICATOR is set to 8 before the upload screen starts, the same value
					// the list-of-documents branch uses.
					editor.putString("leadid", leadID);
					editor.commit();

					Gson gson = new Gson();

					Intent intent = new Intent(MyleadsSummaryActivity.this,
							UploadDocumentsE2EActivity.class);
					E2EHelper.LEVEL_INDICATOR = 8;
					this.startActivity(intent);

				} else {
					CommonHelper.showCustomAlert(getApplicationContext(),
							getLayoutInflater(), TAG,
							HelperUtils.buildStatusMessage("", statusCode,
									" Unknown Error. Contact Administrator. "));
				}

			} else if (url.contains(E2EConstants.GET_LIST_OF_DOCUMENTS)) {

				if (statusCode == 0) {
					CommonHelper.showCustomAlert(getApplicationContext(),
							getLayoutInflater(), TAG,
							HelperUtils.buildStatusMessage("", statusCode,
									"Couldn't establish internet connection."));
				} else if (statusCode == 200
						|| statusCode == 201) {
					SharedPreferences sharedPreferences = getSharedPreferences(
							"ListOfDocuments", MODE_PRIVATE);
					Gson gson = new Gson();
					SharedPreferences.Editor editor = sharedPreferences.edit();

					editor.putString("listOfDocuments", response);

					editor.commit();

					ArrayList<DocumentPojo> listOfDocList = new ArrayList<DocumentPojo>();

					JSONArray jsonArray;

					try {
						// A response that is not a JSON array is ignored, and
						// PreviewDocumentActivity still opens.
						jsonArray = new JSONArray(response);
						int i = 0, size = jsonArray.length();
						while (i < size) {
							DocumentPojo outpt = gson.fromJson(jsonArray
									.get(i).toString(), DocumentPojo.class);
							listOfDocList.add(outpt);
							i++;
						}
					} catch (JSONException e1) {

					}

					Intent intent = new Intent(MyleadsSummaryActivity.this,
							PreviewDocumentActivity.class);
					E2EHelper.LEVEL_INDICATOR = 8;
					this.startActivity(intent);

				} else {
					CommonHelper.showCustomAlert(getApplicationContext(),
							getLayoutInflater(), TAG,
							HelperUtils.buildStatusMessage("", statusCode,
									" Unknown Error. Contact Administrator. "));
				}

			}

			else if (url.contains(E2EConstants.GET_MYLEAD_SUMMARY)) {
				if (statusCode == 0) {
					CommonHelper.showCustomAlert(getApplicationContext(),
							getLayoutInflater(), TAG,
							HelperUtils.buildStatusMessage("", statusCode,
									"Couldn't establish internet connection."));
				}

				else if (statusCode == 200
						|| statusCode == 201) {
					// The reply fills the fields, replaces myAppStatus and is cached in
					// "LeadSummaryPref". Because the file is cleared and committed first,
					// afterwards it holds only "LeadSummary" and "leadid".
					leadSummary = HelperUtils.fromJson2(response,
							LeadSummary.class);

					setDataToView(leadSummary);

					myAppStatus = leadSummary.getApplicationStatus();

					try {
						SharedPreferences preferences = getSharedPreferences(
								"LeadSummaryPref",
								MODE_PRIVATE);
						SharedPreferences.Editor editor = preferences.edit();
						editor.clear();
						editor.commit();
						editor.putString("LeadSummary", response);
						editor.putString("leadid", leadID);
						editor.commit();
					} catch (Exception e) {
					}
				} else {
					CommonHelper.showCustomAlert(getApplicationContext(),
							getLayoutInflater(), TAG,
							HelperUtils.buildStatusMessage("", statusCode,
									" Unknown Error. Contact Administrator. "));
				}
			} else if (url.contains(E2EConstants.GET_VALUE_FOR_COMFORTABLE_LOAN)) {

				getValuesForConfortableLoantenure(url, response, statusCode);

			} else if (url.contains(E2EConstants.GET_DATA_FOR_BUSINESSTYPE)) {

				getDataForBusinessType(url, response, statusCode);

			} else if (url.contains(E2EConstants.GET_VIEW_MYLEAD)) {

				if (statusCode == 0) {
					CommonHelper.showCustomAlert(getApplicationContext(),
							getLayoutInflater(), TAG,
							HelperUtils.buildStatusMessage("", statusCode,
									"Couldn't establish internet connection."));
				} else if (statusCode == 200
						|| statusCode == 201) {

					try {
						// A failure to reset the upload buttons is ignored so that caching the
						// lead still happens.
						CommonUploadDocActivity.makeFalseAllDocBtn();
					} catch (Exception e) {
					}
					SharedPreferences preferences = getSharedPreferences(
							"myleadsummary", MODE_PRIVATE);
					SharedPreferences.Editor editor = preferences.edit();
					editor.clear();
					editor.commit();
					// This cached lead is what the next onCreate reads into leadPojo and
					// jsonObjectResult. The "DocsCheck" file is emptied at the same time.
					editor.putString("myleadsummarydata",
							response);
					editor.putString("leadid", leadID);
					editor.commit();

					SharedPreferences checkDoc = getSharedPreferences(
							"DocsCheck", MODE_PRIVATE);
					SharedPreferences.Editor docsCheckEditor = checkDoc.edit();
					docsCheckEditor.clear();
					docsCheckEditor.commit();

				} else {
					CommonHelper.showCustomAlert(getApplicationContext(),
							getLayoutInflater(), TAG,
							HelperUtils.buildStatusMessage("", statusCode,
									" Unknown Error. Contact Administrator. "));
				}

			} else if (url.contains(E2EConstants.GET_TEMPLATE_ID)) {
				getTempletIdFromServer(url, response, statusCode);

			} else if (url.contains(E2EConstants.GET_TEMPLATE)) {

				getTemplateFromServer(url, response, statusCode);

			}

			else if (url.contains(E2EConstants.GET_PROPERTY_USAGE)) {
				getPropertyUsage(url, response, statusCode);
			}

		}
	}

	/**
	 * Success replies go to FetchDropdownValuesFromServerJson. Any other status is dropped without
	 * an alert.
	 */
	private void getPropertyUsage(String url, String response, int statusCode) {

		if (statusCode == 200
				|| statusCode == 201) {
			FetchDropdownValuesFromServerJson
					.convertJsonIntoKeyData(response);

		}
	}

	/**
	 * Each status branch writes the status unchanged, so every non-null status is shown as
	 * received. myAppStatus and myLeadID are set only when the status is non-null. Next action,
	 * document status and loan value are not touched here.
	 */
	private void setDataToView(SearchMyLead searchMyLead) {
		try {
			applicationIdEt.setText(searchMyLead
					.getApplicationNumber());

			if (searchMyLead.getApplicationStatus() != null) {
				if (searchMyLead.getApplicationStatus()
						.equalsIgnoreCase("Level1Submitted")) {

					applicationStatusEt.setText(searchMyLead
							.getApplicationStatus());

				} else if (searchMyLead.getApplicationStatus()
						.equalsIgnoreCase("Level2Submitted")) {
					applicationStatusEt.setText(searchMyLead
							.getApplicationStatus());
				}

				else if (searchMyLead.getApplicationStatus()
						.equalsIgnoreCase("LeadSavedAsDraft")) {

					applicationStatusEt.setText(searchMyLead
							.getApplicationStatus());

				} else {
					applicationStatusEt.setText(searchMyLead
							.getApplicationStatus());
				}
				myAppStatus = searchMyLead.getApplicationStatus();
				myLeadID = searchMyLead.getLeadId();
			}
			try {
				// The created date goes through DateHelper before display; if conversion fails,
				// the age field keeps its previous text.
				applicationAgeEt.setText(DateHelper.dateFormaterInClinet(searchMyLead
						.getCreatedDate()));
			} catch (Exception e1) {
				e1.printStackTrace();
			}

			productEt.setText(searchMyLead.getProductName());
			leadContactedEt.setText(searchMyLead.getMobileNumber());

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Used for the summary response; its field names differ from MyLeadSummary's, for example
	 * getProduct and getLoanValue.
	 */
	private void setDataToView(LeadSummary summary) {

		applicationIdEt.setText(summary.getApplicationId());

		applicationStatusEt.setText(summary.getApplicationStatus());

		applicationAgeEt.setText(summary.getApplicationAge());

		productEt.setText(summary.getProduct());

		nextActionEt.setText(summary.getNextActionNeeded());

		leadContactedEt.setText(summary.getLeadContactedOnPhone());

		leadDocumentStatusEt.setText(summary.getLeadDocumentStaus());

		loanValueEt.setText(summary.getLoanValue());
	}

	/**
	 * On success the shared tenure list is rebuilt with a "Select" entry first. For example,
	 * [{"loanPeriod":"12"},{"loanPeriod":"24"}] gives Select, 12, 24. If parsing fails, the list
	 * is replaced by the placeholder alone. Any other status shows an alert with the code.
	 */
	private void getValuesForConfortableLoantenure(String url,
			String response,
			int statusCode) {
		if (statusCode != 200 && statusCode != 201) {
			CommonHelper.showCustomAlert(getApplicationContext(),
					getLayoutInflater(), TAG, "\n"
							+ statusCode);
		}

		else {

			try {
				if (!ValidationHelper.comfortableTenureOfLoanList.isEmpty())
					ValidationHelper.comfortableTenureOfLoanList.clear();

			} catch (Exception e) {
			}
			GenericSpinnerData data = HelperUtils.createSpinnerData("",
					"Select");
			ValidationHelper.comfortableTenureOfLoanList.add(data);
			try {
				JSONArray jsonArray = new JSONArray(response);

				for (int i = 0; i < jsonArray.length(); i++) {

					JSONObject jsonObject = jsonArray.getJSONObject(i);
					GenericSpinnerData item = new GenericSpinnerData();
					item.setId("");
					item.setName(jsonObject.getString("loanPeriod"));
					ValidationHelper.comfortableTenureOfLoanList.add(item);
				}
			} catch (Exception e) {
				ValidationHelper.comfortableTenureOfLoanList = new ArrayList<>();
				GenericSpinnerData placeholder = HelperUtils.createSpinnerData("",
						"Select");
				ValidationHelper.comfortableTenureOfLoanList.add(placeholder);
			}

		} 
	}

	/**
	 * Public and called before each AddLead launch. It works on the LevelData, L1, L2 and L3
	 * preference files; L1 is also the file getTemplateFromServer fills with the template.
	 */
	public void clearPrefrences() {
		SharedPreferences levelPreferences = this.getSharedPreferences(
				"LevelData", MODE_PRIVATE);
		levelPreferences.edit().clear();
		levelPreferences.edit().commit();

		SharedPreferences L1Preferences = this.getSharedPreferences(
				"L1", MODE_PRIVATE);
		L1Preferences.edit().clear();
		L1Preferences.edit().commit();

		SharedPreferences L2Preferences = this.getSharedPreferences(
				"L2", MODE_PRIVATE);
		L2Preferences.edit().clear();
		L2Preferences.edit().commit();

		SharedPreferences L3Preferences = this.getSharedPreferences(
				"L3", MODE_PRIVATE);
		L3Preferences.edit().clear();
		L3Preferences.edit().commit();
	}

	private void getDataForBusinessType(String url, String response,
			int statusCode) {

		// Unlike the tenure list, the "Select" placeholder is added only while the first element
		// is read, so an empty array leaves the list empty. [{"name":"Retail"}] gives Select,
		// Retail. A parse failure replaces the list with the placeholder alone.
		if (statusCode == 200
				|| statusCode == 201) {

			try {
				if (!ValidationHelper.natureOfBusinessOfList.isEmpty()) {
					ValidationHelper.natureOfBusinessOfList.clear();
				}

			} catch (Exception e) {

			}

			try {
				JSONArray jsonArray = new JSONArray(response);

				for (int i = 0; i < jsonArray.length(); i++) {

					if (i == 0) {
						GenericSpinnerData data = new GenericSpinnerData();
						data.setId("");
						data.setName("Select");
						ValidationHelper.natureOfBusinessOfList.add(data);
					}

					JSONObject jsonObject = jsonArray.getJSONObject(i);
					String businessType = jsonObject
							.getString("name");

					GenericSpinnerData item = new GenericSpinnerData();
					item.setId("");
					item.setName(businessType);
					ValidationHelper.natureOfBusinessOfList.add(item);
				}
			} catch (Exception e) {
				ValidationHelper.natureOfBusinessOfList = new ArrayList<>();
				GenericSpinnerData placeholder = HelperUtils.createSpinnerData("",
						"Select");
				ValidationHelper.natureOfBusinessOfList.add(placeholder);
			}
		} else {
			CommonHelper.showCustomAlert(getApplicationContext(),
					getLayoutInflater(), TAG,
					HelperUtils.buildStatusMessage("", statusCode,
							" Unknown Error. Contact Administrator. "));

		}
	}

	private void getTemplateFromServer(String url, String response,
			int statusCode) {
		if (statusCode == 0) {
			CommonHelper.showCustomAlert(getApplicationContext(),
					getLayoutInflater(), TAG,
					HelperUtils.buildStatusMessage("", statusCode,
							"Couldn't establish internet connection."));
		}

		else if (statusCode == 200 || statusCode == 201) {

			// The template JSON is cached under key "L1" in the "L1" file, and
			// creatingViewsInLayout reads it back from there. A null response commits nothing new,
			// so the earlier value stays.
			SharedPreferences levelOnePreferences = MyleadsSummaryActivity.this
					.getSharedPreferences("L1",
							MODE_PRIVATE);
			SharedPreferences.Editor levelOneEditor = levelOnePreferences.edit();
			if (response != null)
				levelOneEditor.putString("L1", response);

			levelOneEditor.commit();
			creatingViewsInLayout();

		} else {
			CommonHelper.showCustomAlert(getApplicationContext(),
					getLayoutInflater(), TAG,
					HelperUtils.buildStatusMessageWithSeparator("", statusCode,
							"\n", " Unknown Error. Contact Administrator. "));
		}

	}

	private void creatingViewsInLayout() {

		SharedPreferences levelOnePreferences = getSharedPreferences(
				"L1", MODE_PRIVATE);
		String jsonF1Final = levelOnePreferences.getString("L1", "");

		// The list is reset before parsing, so on a JSONException createViews still runs, with an
		// empty list.
		masterListLevel1 = new ArrayList<TemplateData>();
		LevelTemplateData levelTemplate = null;
		try {

			Gson gson = new Gson();

			// The regex matches a single backslash, so every backslash is removed: text \"a\"
			// becomes "a", turning escaped JSON into plain JSON. The JSONObject parse is a check
			// only; the template itself is read by Gson.
			jsonF1Final = jsonF1Final.replaceAll("\\\\", "");
			JSONObject templateObject = new JSONObject(jsonF1Final);

			levelTemplate = gson.fromJson(jsonF1Final.toString(),
					LevelTemplateData.class);
			for (int i = 0; i < levelTemplate.getTemplateData().length; i++) {
				masterListLevel1.add(levelTemplate.getTemplateData()[i]);
			}

		} catch (JSONException e) {

		}


		UmeedLevelSeparateHelper.createViews(masterListLevel1,
				MyleadsSummaryActivity.this);

	}

	private void getTempletIdFromServer(String url, String response,
			int statusCode) {
		// Only a success reply with a non-empty template id starts the template request, whose
		// reply reaches getTemplateFromServer. Other statuses are ignored. A parse failure backs
		// out of the screen and shows an alert.
		if (statusCode == 200 || statusCode == 201) {

			try {

				Gson gsonTempletID = new Gson();
				TemplateData templateData = gsonTempletID.fromJson(response,
						TemplateData.class);

				if (templateData.getTemplateId() != null
						&& !templateData.getTemplateId().equalsIgnoreCase("")) {
					ServerAPIWrapper.getTemplete(
							MyleadsSummaryActivity.this,
							templateData.getTemplateId(), null);
				}

			} catch (Exception e) {
				this.onBackPressed();
				e.printStackTrace();

				CommonHelper.showCustomAlert(this, getLayoutInflater(), TAG,
						"Issue with tempalte data");
			}
		}

	}

	@Override
	public void onFileRequestCompleted(String url, Bitmap bitmap, int statusCode) {
		// Rebuilds the image URL the same way the request was made: {fileName} becomes
		// profileImage and {path} becomes empty. Replies for any other URL are ignored.
		String imageUrl = CommonECollectURLs.GET_IMAGE.replace("{fileName}",
				profileImage);
		imageUrl = imageUrl.replace("{path}", "");
		if (url.equals(imageUrl)) {
			if (statusCode == 200
					|| statusCode == 201) {
				leadProfileImage.setImageBitmap(bitmap);
			} else {
				CommonHelper.showCustomAlert(getApplicationContext(),
						getLayoutInflater(), TAG,
						"Failed to fetch profile image from server.");
			}
		}
	}

	/**
	 * File downloads are not used by this screen, so this callback does nothing.
	 */
	@Override
	public void onFileRequestCompleted(String url, File file, int statusCode) {
		
	}
}
