/*
 * Shows the summary of one lead picked from the queue, using the static selectedLeadData set
 * before launch and the summary JSON cached in the "myleadsummary" preferences. onCreate runs in
 * this order: initializeViews, fill the fields, request the template ID and property usage, then
 * wire listeners and set button states. Server replies return through onTaskCompleted, which
 * routes them by URL substring; a template ID reply starts the template request, and its reply is
 * stored in the "L1" preferences and turned into views. Buttons open other lead screens and pass
 * myLeadID and myAppStatus in their extras.
 */
package com.solvavel.e2e.activity.MyQueue;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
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
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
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
import com.solvavel.e2e.activity.HomeFragment;
import com.solvavel.e2e.activity.MyAppointmentResultActivity;
import com.solvavel.e2e.activity.MyLeadLevel3Fragment;
import com.solvavel.e2e.activity.PersonalDiscussionActivity;
import com.solvavel.e2e.activity.TitleVerificationActivity;
import com.solvavel.e2e.activity.TrailHistoryActivity;
import com.solvavel.e2e.activity.UpdateApplicationStatusActivity;
import com.solvavel.e2e.activity.UpdateDocumentStatusActivity;
import com.solvavel.e2e.activity.UpdateTrail;
import com.solvavel.e2e.activity.UpdateValuationTabActivity;
import com.solvavel.e2e.activity.UploadDocumentsE2EActivity;
import com.solvavel.e2e.activity.WorkFLowHistoryActivity;
import com.solvavel.e2e.activity.converts.AddLead;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.E2EConstants;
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
 * Both callback interfaces are implemented so that requests passing this activity as listener
 * report back here: text replies go to onTaskCompleted and bitmap replies to
 * onFileRequestCompleted.
 */
public class MyQueueSummaryActivity extends Activity implements  OnTaskCompleted, OnFileRequestCompleted {
	/**
	 * Passed as the title argument to every showCustomAlert call on this screen.
	 */
	private final String TAG = "MyLeadSummaryActivity";
	
	private ImageView myBankLogo;
	private ToggleButton logOut;
	private Button backButton;
	private Button dashBoardButton;
	private Button forwardButton;
	private Button saveButton;
	private Button resetButton;
	
	private Button level1Btn;
	private Button level2Btn;
	private Button level3Btn;
	
	private Button previewDocumentBtn;
	private Button updateActionBtn;
	
	
	public Button UpdateTrailButton;
	public Button workflowHistoryButton;
	public Button trailHistoryButton;
	public Button updateappstatusButton;
	public Button updatedocumentStatusButton;
	public Button fieldVerificationButton;
	
	
	
	//TextField
	private EditText applicationIdEt;
	private EditText applicationAgeEt;
	/**
	 * Static so checkCreditCardProduct can read it without an instance; onDestroy clears it only
	 * while it still belongs to the instance being destroyed.
	 */
	static private EditText productEt;
	private EditText leadContactedEt;
	private EditText loanValueEt;
	private EditText applicationStatusEt;
	private EditText leadStatusEt;
	private EditText leadDocumentStatusEt;
	private EditText nextActionEt;
	
	private ImageView leadProfileImage;
	
	/**
	 * Must be set before this screen starts. onCreate, the update-trail, application-status and
	 * field-verification handlers all dereference it with no null check.
	 */
	public static SearchMyLead selectedLeadData;
	
	/**
	 * onCreate requests the image only when this is non-null, and onFileRequestCompleted builds
	 * the expected request URL from it.
	 */
	private String profileImage;
	
	/**
	 * Reused by the back button handler for whichever list screen it opens.
	 */
	public Intent intent;
	
	//my lead_summary_data
		public static JSONObject jsonObjectResult;
		/**
		 * Parsed from the same cached JSON, with its sub-product name and id then overwritten from
		 * selectedLeadData.
		 */
		public static MyLeadSummary leadPojo;

		//for personal & Title tab
		private String leadID;
		/**
		 * Set from selectedLeadData in setDataToView and passed as "leadID" or "leadId" to the
		 * trail, status and tab screens.
		 */
		public static String myLeadID;
		/**
		 * setButtons switches on this value; the GET_MYLEAD_SUMMARY reply also overwrites it.
		 */
		public static String myAppStatus;
		private LeadSummary leadSummary;

		
		/**
		 * Holds the product name, not an id; onCreate closes the screen when this and subproductId
		 * are both null.
		 */
		private String productId;
		private Button valuationTab;
		private Button titleTab;
		private Button personalTab;
		/**
		 * Holds the sub-product name; checkCreditCardProduct compares it with "card".
		 */
		static private String subproductId;

		private CustomTextView toolbarText;
		/**
		 * Rebuilt as a new list on every creatingViewsInLayout call, so a repeated template reply
		 * replaces the entries instead of adding to them.
		 */
		public static ArrayList<TemplateData> masterListLevel1;
		

		private ImageView back;

		/**
		 * Static so other screens can ask. It returns false before this screen has bound
		 * productEt and after it is destroyed. It is true only for product text "basic" with
		 * sub-product "card", ignoring case.
		 */
		public static boolean checkCreditCardProduct() {
			if (productEt == null) {
				return false;
			}
			// Example: product text "BASIC" with subproductId "Card" returns true; product "basic"
			// with a null subproductId returns false.
			if (productEt.getText().toString().toLowerCase()
					.equalsIgnoreCase("basic")
					&& "card".equalsIgnoreCase(subproductId)) {
				return true;
			}
			return false;
		}

		/**
		 * Yes starts Home without finishing this activity, so this screen stays on the back stack.
		 */
		private void confirmationAlertBox() {
			AlertDialog.Builder alert = E2EHelper
					.defaultDialog(MyQueueSummaryActivity.this,
							"Are you sure you want to go to dashboard ?");
			alert.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton) {
					Intent homeIntent = new Intent(MyQueueSummaryActivity.this,
							Home.class);
					startActivity(homeIntent);
				}
			});
			AlertDialog ad = alert.create();
			HelperUtils.showColoredDialog(Color.TRANSPARENT, ad.getWindow(), ad, Window.FEATURE_NO_TITLE);

		}
		/**
		 * Reads back the template JSON that getTemplateFromServer committed under "L1". All
		 * backslashes are stripped first, so a stored value like {\"a\":1} becomes {"a":1}. If the
		 * text is still not valid JSON, the JSONException is swallowed before Gson runs, and
		 * createViews still gets the empty list.
		 */
		private void creatingViewsInLayout() {
			SharedPreferences pref = getSharedPreferences(
					"L1", Context.MODE_PRIVATE);
			String templateLevelData = pref.getString(
					"L1", "");

			LevelTemplateData dataPojo;
			masterListLevel1 = new ArrayList<TemplateData>();
			dataPojo = new LevelTemplateData();

			try {
				Gson gson = new Gson();
				// rejects malformed data before it is parsed
				new JSONObject(
						templateLevelData.replaceAll("\\\\", ""));

				dataPojo = gson
						.fromJson(templateLevelData.replaceAll("\\\\", ""),
								LevelTemplateData.class);

				for (int i = 0; i < dataPojo.getTemplateData().length; i++) {
					masterListLevel1.add(dataPojo.getTemplateData()[i]);

				}

			} catch (JSONException e) {

			}

			// Runs even after a parse failure, and then receives an empty list.
			UmeedLevelSeparateHelper
					.createViews(masterListLevel1, this);
		}

		/**
		 * Dims the button and turns off both enabled and clickable, so clicks are dropped as well
		 * as the look changing.
		 */
		private void disableButton(Button btn) {
			btn.setAlpha(0.6f);
			btn.setEnabled(false);
			btn.setClickable(false);
		}

		/**
		 * Reverses disableButton, restoring full opacity and click handling.
		 */
		private void enableButton(Button btn) {
			btn.setAlpha(1.0f);
			btn.setEnabled(true);
			btn.setClickable(true);
		}

		/**
		 * Rebuilds the shared static natureOfBusinessOfList from a JSON array of objects with a
		 * "name" key. For example, [{"name":"Retail"},{"name":"Trading"}] gives Select, Retail,
		 * Trading. An empty array leaves the list empty, because Select is only added when the
		 * first element is reached.
		 */
		private void getDataForBusinessType(String urlPath, String responseBody,
				int statusCode) {
			if (statusCode == 200 || statusCode == 201) {
				try {
					// If the list is null, isEmpty throws and the exception is swallowed here; any
					// add below then falls into the second catch, which installs a fresh list.
					if (!ValidationHelper.natureOfBusinessOfList.isEmpty()) {
						ValidationHelper.natureOfBusinessOfList.clear();
					}
				} catch (Exception e) {
				}
				try {
					JSONArray jsonArray = new JSONArray(responseBody);
					for (int i = 0; i < jsonArray.length(); i++) {
						if (i == 0) {
							GenericSpinnerData genericPojo = new GenericSpinnerData();
							genericPojo.setId("");
							genericPojo.setName("Select");
							ValidationHelper.natureOfBusinessOfList
									.add(genericPojo);
						}
						JSONObject jsonObject = jsonArray.getJSONObject(i);
						String name = jsonObject.getString("name");
						GenericSpinnerData genericPojo = new GenericSpinnerData();
						// Every entry gets an empty id, so only the display name tells entries
						// apart.
						genericPojo.setId("");
						genericPojo.setName(name);
						ValidationHelper.natureOfBusinessOfList
								.add(genericPojo);
					}

				} catch (Exception e) {
					// Any parse failure, even midway through the array, throws away the entries
					// added so far and leaves only the Select placeholder.
					ValidationHelper.natureOfBusinessOfList = new ArrayList<GenericSpinnerData>();
					GenericSpinnerData genericPojo = HelperUtils
							.createSpinnerData("", "Select");
					ValidationHelper.natureOfBusinessOfList.add(genericPojo);

				}
			} else {
				// Any other status leaves the list as it was and only shows the code.
				CommonHelper.showCustomAlert(
						getApplicationContext(), getLayoutInflater(), TAG,
						"" + statusCode
								+ " Unknown Error. Contact Administrator. ");
			}
		}

		/**
		 * Only 200 and 201 reach the converter; every other status is dropped with no alert.
		 */
		private void getPropertyUsage(String URL, String response, int statusCode) {
			if (statusCode == 200 || statusCode == 201) {
				FetchDropdownValuesFromServerJson.convertJsonIntoKeyData(response);
			}
		}

		/**
		 * Status 0 is reported as a lost connection, and any status other than 0, 200 or 201 gets
		 * the generic error alert.
		 */
		private void getTemplateFromServer(String URL, String response,
				int statusCode) {
			if (statusCode == 0) {
				CommonHelper
				.showCustomAlert(
						getApplicationContext(),
						getLayoutInflater(),
						TAG,
						""+statusCode
						+"Couldn't establish internet connection.");
			} 
			else if (statusCode == 200 || statusCode == 201) {
				SharedPreferences spref = getSharedPreferences(
						"L1", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = spref.edit();

				// A null body writes nothing, so the views below are built from whatever "L1"
				// already held.
				if (response != null) {
					editor.putString("L1", response);

				}

				// commit writes synchronously, so creatingViewsInLayout reads the new template on
				// the next line and not the older value.
				editor.commit();

				creatingViewsInLayout();

			} else {
				CommonHelper
				.showCustomAlert(
						getApplicationContext(),
						getLayoutInflater(),
						TAG,  
						"" + statusCode + "\n"
						+ " Unknown Error. Contact Administrator. ");
			}
		}

		/**
		 * Second step of the template chain: onCreate asks for the template ID, this reply
		 * triggers the template request, and getTemplateFromServer handles that reply. Replies
		 * that are not 2xx are ignored without an alert.
		 */
		private void getTempletIdFromServer(String mUrl, String result1,
				int statusCode) {
			if (statusCode == 200 || statusCode == 201) {

				try {
					Gson gson = new Gson();
					TemplateData templetIdObject = gson.fromJson(result1,
							TemplateData.class);

					// Only a non-empty id starts the template request; an empty or null id ends
					// the chain quietly.
					if (templetIdObject.getTemplateId() != null
							&& !templetIdObject.getTemplateId()
							.equalsIgnoreCase("")) {

						ServerAPIWrapper.getTemplete(
								this,
								templetIdObject
								.getTemplateId(), null);
					}

				} catch (Exception e) {
					// Malformed JSON, or an empty body that Gson turns into null, lands here,
					// leaves the screen and shows the alert.
					onBackPressed();
					e.printStackTrace();
					CommonHelper
					.showCustomAlert(
							this,
							getLayoutInflater(),
							TAG,
							"Issue with tempalte data");
				}
			}
		}

		/**
		 * Rebuilds the static comfortableTenureOfLoanList from objects with a "loanPeriod" key.
		 * For example, [{"loanPeriod":"12"},{"loanPeriod":"24"}] gives Select, 12, 24.
		 */
		private void getValuesForConfortableLoantenure(String urlPath,
				String responseBody, int statusCode) {
			if (statusCode == 200 || statusCode == 201) {
				try {
					if (!ValidationHelper.comfortableTenureOfLoanList.isEmpty()) {
						ValidationHelper.comfortableTenureOfLoanList.clear();
					}
				} catch (Exception e) {
				}
				// Added before parsing, so Select comes first and is present even for an empty
				// array, unlike the business-type list.
				GenericSpinnerData genericPojo = HelperUtils.createSpinnerData("", "Select");
				ValidationHelper.comfortableTenureOfLoanList
				.add(genericPojo);
				try {
					JSONArray jsonArray = new JSONArray(responseBody);
					for (int i = 0; i < jsonArray.length(); i++) {

						JSONObject jsonObject = jsonArray.getJSONObject(i);
						GenericSpinnerData tenureData = new GenericSpinnerData();
						tenureData.setId("");
						tenureData.setName(jsonObject.getString("loanPeriod"));
						ValidationHelper.comfortableTenureOfLoanList
						.add(tenureData);
					}

				} catch (Exception e) {
					// A parse failure discards partial entries and keeps only Select.
					ValidationHelper.comfortableTenureOfLoanList = new ArrayList<GenericSpinnerData>();
					GenericSpinnerData selectData = HelperUtils.createSpinnerData("", "Select");

					ValidationHelper.comfortableTenureOfLoanList
					.add(selectData);
				}
			} else {
				// The alert text here is just a newline and the status code.
				CommonHelper.showCustomAlert(
						getApplicationContext(), getLayoutInflater(), TAG,
						"\n" + statusCode);
			}
		}

		/**
		 * Must run after setContentView and before setActionOnView, setButtons and any
		 * setDataToView call, because all of them use the views bound here.
		 */
		private void initializeViews() {
			applicationIdEt = (EditText)findViewById(R.id.applicationId_id);
			productEt 		= (EditText)findViewById(R.id.product_id);
			leadStatusEt 	= (EditText)findViewById(R.id.leadStatus_id);
			nextActionEt 	= (EditText)findViewById(R.id.nextAction_id);
			leadContactedEt = (EditText)findViewById(R.id.leadContacted_id);
			applicationStatusEt 	= (EditText)findViewById(R.id.applicationstatuset);
			applicationAgeEt 		= (EditText)findViewById(R.id.applicationageet);
			loanValueEt = (EditText)findViewById(R.id.loanvalueet);
			leadDocumentStatusEt = (EditText)findViewById(R.id.leaddocumentet);
			level1Btn = (Button)findViewById(R.id.level1_button_id);
			level2Btn = (Button)findViewById(R.id.level2_button_id);
			level3Btn = (Button)findViewById(R.id.level3_button_id);
			previewDocumentBtn = (Button)findViewById(R.id.preview_id);
			updateActionBtn    = (Button)findViewById(R.id.update_action_id);
			logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
			myBankLogo = (ImageView)findViewById(R.id.mybanklogo);
			AppUtils.loadBankLogo(myBankLogo, this);
			
			backButton = (Button) findViewById(R.id.backbutton);
			saveButton = (Button) findViewById(R.id.savebtn);
			dashBoardButton = (Button) findViewById(R.id.homebutton);
			resetButton = (Button) findViewById(R.id.resetbtn);
			forwardButton = (Button) findViewById(R.id.nextbtn);
			leadProfileImage = (ImageView)findViewById(R.id.leadProfileImage);

			trailHistoryButton     = (Button)findViewById (R.id.trailHistoryButton);
			workflowHistoryButton  = (Button)findViewById (R.id.workFlowHistoryId);
			UpdateTrailButton      = (Button)findViewById (R.id.updateTrailBtn);
			updateappstatusButton  = (Button)findViewById (R.id.updateapplicationStatus);
			updatedocumentStatusButton  = (Button)findViewById(R.id.updatedocumentStatus);
			fieldVerificationButton = (Button)findViewById (R.id.fieldVerification);

			// Only opacity changes here, and the enabled state of these three buttons is left as
			// the layout defines it.
			forwardButton.setAlpha(0.6f);
			saveButton.setAlpha(0.6f);
			resetButton.setAlpha(0.6f);
			// Resets MyQueueLevel2Fragment's static state each time this screen is created, so
			// values from an earlier lead are not carried into this one.
			MyQueueLevel2Fragment.enableFirBtn = false;
			MyQueueLevel2Fragment.countAdd = 0;
			MyQueueLevel2Fragment.firstatus = new ArrayList<>();
			MyQueueLevel2Fragment.firsavedValue = new ArrayList<>();
			
			back = (ImageView) findViewById(R.id.back);
			toolbarText = (CustomTextView) findViewById(R.id.toolbarText);
			toolbarText.setText("My Queue"); 
			
			valuationTab = (Button) findViewById(R.id.queueValuationTab);
			titleTab = (Button) findViewById(R.id.titleVerificationButtonQueue);
			personalTab = (Button) findViewById(R.id.queuePersonalDiscussinButton);

			// The toolbar back image uses onBackPressed, while backButton below starts a list
			// screen as a new activity.
			back.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					onBackPressed();
				}
			});

		}

		/**
		 * Wires every listener; it needs the fields bound by initializeViews, or these calls
		 * throw.
		 */
		private void setActionOnView() {
			myBankLogo.setOnTouchListener(new OnTouchListener() {

				@Override
				public boolean onTouch(View v, MotionEvent event) {
					// Returning true on ACTION_DOWN is what lets this view receive the matching
					// ACTION_UP. The view dims while pressed and its action runs on release.
					switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						myBankLogo.setAlpha(0.6F);
						return true;
					case MotionEvent.ACTION_UP:
						myBankLogo.setAlpha(1F);
						// The browser is opened only when online; otherwise an alert explains why
						// nothing happened.
						if (CommonHelper.isOnline(getApplicationContext())) {
							Intent browserIntent = new Intent(Intent.ACTION_VIEW,
									Uri.parse("http://www.company.example/"));
							startActivity(browserIntent);
						}else{
							CommonHelper
							.showCustomAlert(
									getApplicationContext(),
									getLayoutInflater(),
									TAG,
									"Need internet connection to complete this action.");
						}
						return true;
					}
					return false;
				}
			});
			level1Btn.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// Every AddLead launch from this screen clears the level preferences first.
					// The "page" extra is 0 for level 1, 1 for level 2, and 2 for level 3 and
					// field verification.
					clearPrefrences();
					Intent intent = new Intent(MyQueueSummaryActivity.this,
							AddLead.class);
					intent.putExtra("title", "myqueue");
					intent.putExtra("page", 0);
					startActivity(intent);

				}
			});

			trailHistoryButton.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent in = new Intent(MyQueueSummaryActivity.this, TrailHistoryActivity.class);
					startActivity(in);
				}
			});

			workflowHistoryButton.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent in = new Intent(MyQueueSummaryActivity.this, WorkFLowHistoryActivity.class);
					startActivity(in);
				}
			});

			UpdateTrailButton.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent in = new Intent(MyQueueSummaryActivity.this, UpdateTrail.class);
					Bundle bundle = new Bundle();
					// The update-trail and application-status screens get the same three extras:
					// myLeadID, myAppStatus and selectedLeadData's xPegaApplicationId.
					bundle.putString("leadID", myLeadID);
					bundle.putString("appStatus", myAppStatus);
					bundle.putString("xPegaApplicationId", selectedLeadData.getxPegaApplicationId());
					in.putExtras(bundle);
					startActivity(in);
				}
			});

			updateappstatusButton.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent in = new Intent(MyQueueSummaryActivity.this,UpdateApplicationStatusActivity.class);
					Bundle bundle = new Bundle();
					bundle.putString("leadID", myLeadID);
					bundle.putString("appStatus", myAppStatus);
					bundle.putString("xPegaApplicationId", selectedLeadData.getxPegaApplicationId());
					in.putExtras(bundle);
					startActivity(in);
				}
			});

			updatedocumentStatusButton.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent in = new Intent (MyQueueSummaryActivity.this, UpdateDocumentStatusActivity.class);
					startActivity(in);
				}
			});

			fieldVerificationButton.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// With a null lead id, the click does nothing.
					if (selectedLeadData.getLeadId() == null) {

					} else {
						clearPrefrences();
						Intent	intent = new Intent(MyQueueSummaryActivity.this,AddLead.class);
						Bundle bundle = new Bundle();
						bundle.putString("title", "myqueue");
						// First and last name are joined with a space here, while onCreate's
						// applicantName joins them with no separator.
						bundle.putString("applicantName", selectedLeadData.getFirstName()+" "+selectedLeadData.getLastName());
						bundle.putString("applicantNumber", selectedLeadData.getApplicationNumber());
						intent.putExtras(bundle);
						intent.putExtra("page", 2);
						startActivity(intent);
					}
				}
			});

			level2Btn.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// Level 2 opens only after validation passes; on failure
					// validateMandatoryFields has already shown its own alert.
					boolean isValidated = validateMandatoryFields();
					if(isValidated){
					clearPrefrences();
					Intent intent = new Intent(MyQueueSummaryActivity.this,
							AddLead.class);
					intent.putExtra("page", 1);
					intent.putExtra("title", "myqueue");
					
					startActivity(intent);
					}
				}
			});

			level3Btn.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					clearPrefrences();
					Intent intent = new Intent(MyQueueSummaryActivity.this,
							AddLead.class);
					intent.putExtra("page", 2);
					intent.putExtra("title", "myqueue");
					
					startActivity(intent);
				}
			});

			previewDocumentBtn.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {
					// Needs a connection. The reply arrives in the GET_PREVIEW_DOC branch of
					// onTaskCompleted.
					if(CommonHelper.isOnline(MyQueueSummaryActivity.this)) {	

					JSONObject jsonObject = new JSONObject();
					try {
						// org.json drops a key whose value is null, so a null leadID sends the
						// body {}.
						jsonObject.put("LeadId", leadID);
					} catch (JSONException e) {
						e.printStackTrace();
					}
					ServerAPIWrapper.getPreviewDoc(MyQueueSummaryActivity.this,
							jsonObject.toString(), null);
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
			
			// All three tab screens receive only myLeadID, under the key "leadId".
			valuationTab.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {
					Intent intent = new Intent(MyQueueSummaryActivity.this, UpdateValuationTabActivity.class);
					Bundle bundle=new Bundle();
	                bundle.putString("leadId", myLeadID);
	                intent.putExtras(bundle);
					startActivity(intent);
				}
			});
			
			titleTab.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {
				    Intent intent=new Intent(MyQueueSummaryActivity.this, TitleVerificationActivity.class);
				    Bundle bundle=new Bundle();
	                bundle.putString("leadId", myLeadID);
	                intent.putExtras(bundle);
					startActivity(intent);
				}
			});
			
			personalTab.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {
					Intent intent=new Intent(MyQueueSummaryActivity.this, PersonalDiscussionActivity.class);
					Bundle bundle=new Bundle();
	                bundle.putString("leadId", myLeadID);
	                intent.putExtras(bundle);
					startActivity(intent);
				}
			});
			
			logOut.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					CommonHelper.logout(MyQueueSummaryActivity.this);
				}
			});
			backButton.setOnTouchListener(new OnTouchListener() {

				@Override
				public boolean onTouch(View v, MotionEvent event) {
					int action = event.getAction();
					switch (action) {
					case MotionEvent.ACTION_DOWN:
						backButton.setAlpha(0.6F);
						return true;

					case MotionEvent.ACTION_UP :
						backButton.setAlpha(1.0F);

						// When E2EConstants.ON_BACK_PRESSED is 1, the appointment results screen
						// opens; any other value opens the queue list. Either way a new activity
						// starts and this one is not finished.
						if (E2EConstants.ON_BACK_PRESSED != 1) {
							intent = new Intent(MyQueueSummaryActivity.this,
									MyQueueListActivity.class);
							startActivity(intent);
						} else {
							intent = new Intent(MyQueueSummaryActivity.this,
									MyAppointmentResultActivity.class);
							startActivity(intent);
						}

						return true;
					} 
					return false;
				}
			});

			dashBoardButton.setOnTouchListener(new OnTouchListener() {

				@Override
				public boolean onTouch(View v, MotionEvent event) {
					int action = event.getAction();
					switch (action) {
					case MotionEvent.ACTION_DOWN:
						dashBoardButton.setAlpha(0.6F);
						return true;
					case MotionEvent.ACTION_UP:
						dashBoardButton.setAlpha(1.0F);
						// The move to the dashboard waits for the Yes button in the confirmation
						// dialog.
						confirmationAlertBox();
						return true;
					}
					return false;
				}
			});

		}

		/**
		 * The case labels are matched case-sensitively. Example: "LevelTwoSubmitted" enables level
		 * 2 and field verification and disables preview. "LevelThreeSubmitted" only enables
		 * preview and leaves the other buttons as they were. A null, blank or unlisted status
		 * leaves every button as the layout defines it.
		 */
		private void setButtons() {

			if (myAppStatus != null && !myAppStatus.trim().equals("")) {
				switch (myAppStatus) {
				case "LevelOneSubmitted":
					enableButton(level2Btn);
					disableButton(fieldVerificationButton);
					disableButton(previewDocumentBtn);
					break;
				case "LevelTwoSubmitted":
					enableButton(level2Btn);
					enableButton(fieldVerificationButton);
					disableButton(previewDocumentBtn); 
					break;
				case "LevelThreeSubmitted":
					enableButton(previewDocumentBtn);
					break;
				default:
					break;
				}
			}
		}


		/**
		 * Overload for the cached MyLeadSummary type; the next-action and loan-value fields come
		 * from actionNeeded and loanAmount.
		 */
		private void setDataToView(MyLeadSummary lsummaryPOJO) {

			applicationIdEt.setText(lsummaryPOJO.getApplicationId());
			applicationStatusEt.setText(lsummaryPOJO.getApplicationStatus());
			applicationAgeEt.setText(lsummaryPOJO.getAge()); 
			productEt.setText(lsummaryPOJO.getProductName());
			nextActionEt.setText(lsummaryPOJO.getActionNeeded());
			leadContactedEt.setText(lsummaryPOJO.getLeadContactedOnPhone());
			leadDocumentStatusEt.setText(lsummaryPOJO.getDocumentStatus());
			loanValueEt.setText(lsummaryPOJO.getLoanAmount());
		}

		/**
		 * Fills the fields from the queue entry chosen on the previous screen, and is the only
		 * place in this class that sets myLeadID.
		 */
		private void setDataToView(SearchMyLead lsummaryPOJO) {
			try{
			applicationIdEt.setText(lsummaryPOJO.getApplicationNumber());
			// Every branch below sets the status text unchanged, so any non-null status is shown
			// exactly as received.
			if(lsummaryPOJO.getApplicationStatus() != null){
				
				if(lsummaryPOJO.getApplicationStatus().equalsIgnoreCase("Level1Submitted")){
					applicationStatusEt.setText(lsummaryPOJO.getApplicationStatus());
				}else if(lsummaryPOJO.getApplicationStatus().equalsIgnoreCase("Level2Submitted")){
					applicationStatusEt.setText(lsummaryPOJO.getApplicationStatus());
				}else if(lsummaryPOJO.getApplicationStatus().equalsIgnoreCase("LeadSavedAsDraft")){
					applicationStatusEt.setText(lsummaryPOJO.getApplicationStatus());
				}else {
					applicationStatusEt.setText(lsummaryPOJO.getApplicationStatus());
				}
				// These statics are set only when the status is non-null; otherwise they keep
				// whatever an earlier instance of this screen stored.
				myAppStatus = lsummaryPOJO.getApplicationStatus();
				myLeadID = lsummaryPOJO.getLeadId();
			}
			// A separate try, so a date formatting failure still lets the product and phone fields
			// be filled.
			try {
				applicationAgeEt.setText(DateHelper.dateFormaterInClinet(lsummaryPOJO.getCreatedDate()));
			} catch (Exception e) {
				e.printStackTrace();
			}
			productEt.setText(lsummaryPOJO.getProductName());
			// The lead-contacted field shows the lead's mobile number.
			leadContactedEt.setText(lsummaryPOJO.getMobileNumber());
		}catch (Exception e) {
			e.printStackTrace();
		}

		}

		/**
		 * Returns true only when dateOfBirth and gender are non-empty and, if the branch(Hub) key
		 * exists, its value is non-empty too. Example: dob "", gender "M", no branch key gives one
		 * missing item, the alert text ends with "\nDate Of Birth", and the result is false. A
		 * missing dateOfBirth or gender key, or a null jsonObjectResult, makes getString or
		 * toString throw, and the method returns false with no alert.
		 */
		private boolean validateMandatoryFields(){
			boolean flag = true;
			try {
				String required ="";
				int countmissing =0;
				Gson gson = new Gson();

				JSONObject obj = new JSONObject(jsonObjectResult.toString());
				String dob = obj.getString("dateOfBirth");
				String gendar = obj.getString("gender");
				String branch = "";
				if (obj.has("branch(Hub)")) {
					branch = obj.getString("branch(Hub)");
				}
				if(dob.equalsIgnoreCase("")){
					countmissing++;
					required =required+"\n"+"Date Of Birth";
				}
				if(gendar.equalsIgnoreCase("")){
					countmissing++;
					required =required+"\n"+"Gender";
				}
				
				// Branch counts as missing only when the key exists with an empty value; a summary
				// without the key passes.
				if (obj.has("branch(Hub)") && branch.equalsIgnoreCase("")) {
					countmissing ++;
					required = required+"\n"+"Branch";
				}

				if (countmissing == 0) {
					flag = true;
				} else {
					CommonHelper
					.showCustomAlert(
							this,
							getLayoutInflater(),
							TAG,
							"Please enter all the mentioned fields below : "+ required );
					flag =false;
				}
			} catch (Exception e) {
				e.printStackTrace();
				flag = false;
			}
			return flag;
		}
/**
 * Called before every AddLead launch from this screen. It targets the LevelData, L1, L2 and L3
 * preference files.
 */
public void clearPrefrences(){
		
		SharedPreferences sharedPreferences = getSharedPreferences("LevelData", Context.MODE_PRIVATE);
		sharedPreferences.edit().clear();
		sharedPreferences.edit().commit();
		
		SharedPreferences sharedPreferencesL1 = getSharedPreferences("L1", Context.MODE_PRIVATE);
		sharedPreferencesL1.edit().clear();
		sharedPreferencesL1.edit().commit();
		
		SharedPreferences sharedPreferencesL2 = getSharedPreferences("L2", Context.MODE_PRIVATE);
		sharedPreferencesL2.edit().clear();
		sharedPreferencesL2.edit().commit();
		
		SharedPreferences sharedPreferencesL3 = getSharedPreferences("L3", Context.MODE_PRIVATE);
		sharedPreferencesL3.edit().clear();
		sharedPreferencesL3.edit().commit();
	}
		/**
		 * Builds the screen from the cached summary and selectedLeadData, then starts the
		 * template-ID and property-usage requests whose replies come back through onTaskCompleted.
		 */
		@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
		@SuppressLint("NewApi")
		@Override
		public void onCreate(Bundle savedInstanceState) {
			// The theme has to be set before super.onCreate and setContentView for the inflated
			// views to use it.
			setTheme(AppUtils.getTheme(MyQueueSummaryActivity.this));
			super.onCreate(savedInstanceState);
			setContentView(R.layout.activity_my_queue_summary);
			initializeViews();

			try {
				SharedPreferences spref     = getSharedPreferences("myleadsummary", Context.MODE_PRIVATE); 
				String leadSummaryJsonData  = spref.getString("myleadsummarydata", ""); 

				Gson gson = new Gson();
				// Gson returns null for the empty default, so with no cached summary the next line
				// throws; the outer catch swallows it and skips the field filling and everything
				// else in this block.
				leadPojo = gson.fromJson(leadSummaryJsonData, MyLeadSummary.class);

				leadPojo.setSubProductName(selectedLeadData.getSubProductName());
				leadPojo.setSubProductId(selectedLeadData.getSubproductId());
				setDataToView(selectedLeadData);
				// Clears the document list on every open, so an earlier lead's list is not left in
				// place; the preview reply writes a new one.
				SharedPreferences documentsPrefs = getSharedPreferences("ListOfDocuments",
						Context.MODE_PRIVATE);
				SharedPreferences.Editor documentsEditor = documentsPrefs.edit();
				documentsEditor.clear();
				documentsEditor.commit();
				try {
					jsonObjectResult    = new JSONObject(leadSummaryJsonData);
					leadID              =  leadPojo.getLeadId();
					if(leadID == null){
						// The fallback reads the "leadid" key that the GET_VIEW_MYLEAD branch
						// stores beside the summary.
						leadID = spref.getString("leadid", "");
					}

					productId = leadPojo.getProductName();
					subproductId = leadPojo.getSubProductName();
					if (productId == null && subproductId == null) {


						CommonHelper
						.showCustomAlert(
								getApplicationContext(),
								getLayoutInflater(),
								TAG,
								"Data not available");
						// finish does not end onCreate, so the requests and listener setup below
						// still run before the screen closes.
						finish();
					}
					// The applicant number and name are also copied into MyLeadLevel3Fragment's
					// static fields.
					MyLeadLevel3Fragment.applicantNumber = selectedLeadData
							.getApplicationNumber();
					MyLeadLevel3Fragment.applicantName = selectedLeadData.getFirstName()
							+ selectedLeadData.getLastName();
				} catch (Exception e) {
					e.printStackTrace();

				}
			} catch (Exception e) {
			}
			try {
				if(profileImage != null){
					ServerAPIWrapper.getImage(this, profileImage,"");
				}
			} catch (Exception e) {
			}
			try {
				// The first step of the template chain, which continues in getTempletIdFromServer.
				ServerAPIWrapper.getTempleteID(this,
								selectedLeadData.getProductName(), selectedLeadData.getSubProductName(),
								null);
				// Cases: a null leadPojo requests "3" here and then throws on the next check,
				// which the catch swallows. A null product name also requests "3" here and then
				// throws. "Home Loan", in any case, requests "3". Any other product name requests
				// "4".
				if (leadPojo == null || leadPojo.getProductName() == null) {
					ServerAPIWrapper.getPropertUsage(this, "3", null);
				}
				if(leadPojo.getProductName().equalsIgnoreCase("Home Loan")){
					ServerAPIWrapper.getPropertUsage(this, "3", null);
				}else{
					ServerAPIWrapper.getPropertUsage(this, "4", null);
				}

			} catch (Exception e) {
			}
			// Runs last, so setButtons sees the myAppStatus set by setDataToView. The calls before
			// it are all wrapped, so these two lines are reached even when the data load fails.
			setActionOnView();
			setButtons();
		}

		@Override
		protected void onDestroy() {
			super.onDestroy();
			// Comparing the context leaves productEt alone when a newer instance of this screen
			// has already rebound it.
			if (productEt != null && productEt.getContext() == this) {
				productEt = null;
			}
		}

		@Override
		public void onFileRequestCompleted(String requestType, Bitmap result,
				int statusCode) 
		{
			// Only a reply whose request type matches the GET_IMAGE URL, rebuilt with profileImage
			// as the file name and an empty path, is handled; all other bitmap replies are
			// ignored.
			if(requestType.equals(CommonECollectURLs.GET_IMAGE.replace("{fileName}", profileImage).replace("{path}", ""))){
				if(statusCode == 200 || statusCode == 201){
					leadProfileImage.setImageBitmap(result);
				}
				else{
					CommonHelper
					.showCustomAlert(
							getApplicationContext(),
							getLayoutInflater(),
							TAG,
							"Failed to fetch profile image from server.");
				}
			}
		}

		/**
		 * File replies are ignored on this screen.
		 */
		@Override
		public void onFileRequestCompleted(String httpURL, File result,
				int statusCode) {

		}

		@Override
		public void onTaskCompleted(String urlPath, String result, int statusCode) {
			
			// A 401 logs out whatever request it answers, before any URL routing.
			if(statusCode == 401){
				HomeFragment.logout401error(MyQueueSummaryActivity.this);
			}
			else{
			// Routing uses contains and stops at the first match, so the order of these tests
			// decides which handler gets a URL that contains more than one constant.
			if (urlPath.contains(E2EConstants.GET_PREVIEW_DOC)) {

				if (statusCode == 0) {
					CommonHelper
					.showCustomAlert(
							getApplicationContext(),
							getLayoutInflater(),
							TAG,
							""+statusCode
							+"Couldn't establish internet connection.");
				
				} else if (statusCode == 200 || statusCode == 201) {

					Intent intent = null;

					SharedPreferences documentsPrefs = getSharedPreferences(
							"ListOfDocuments", Context.MODE_PRIVATE);
					SharedPreferences.Editor editor = documentsPrefs.edit();

					// The document list and lead id are committed before the upload screen starts,
					// so they are saved by the time that screen opens.
					editor.putString("listOfDocuments", result);
					editor.putString("leadid", leadID);
					editor.commit();
					Gson gson      = new Gson();	

					intent = new Intent(MyQueueSummaryActivity.this,
							UploadDocumentsE2EActivity.class);
					// The level indicator is set to 8 before each document screen starts, here and
					// in the document-list branch.
					E2EHelper.LEVEL_INDICATOR = 8;
					startActivity(intent);
					
				} else {
					CommonHelper
					.showCustomAlert(
							getApplicationContext(),
							getLayoutInflater(),
							TAG,
							""+statusCode
							+" Unknown Error. Contact Administrator. ");
				}
			} else if (urlPath.contains(E2EConstants.GET_LIST_OF_DOCUMENTS)) {
				
				if (statusCode == 0) {
					CommonHelper
					.showCustomAlert(
							getApplicationContext(),
							getLayoutInflater(),
							TAG,
							""+statusCode
							+"Couldn't establish internet connection.");
				
				} else if (statusCode == 200 || statusCode == 201) {
					
					// Caches the raw document list, then opens the queue preview screen.
					SharedPreferences sp = getSharedPreferences(
							"ListOfDocuments", Context.MODE_PRIVATE);
					SharedPreferences.Editor editor = sp.edit();
					Gson gson = new Gson();
					editor.putString("listOfDocuments", result);
					editor.commit();
					
					ArrayList<DocumentPojo> docUploadSuccessList = new ArrayList<DocumentPojo>();
					try {
						JSONArray jsonArray = new JSONArray(result);
						for (int k = 0; k < jsonArray.length(); k++) {
							DocumentPojo docPojo = gson.fromJson(jsonArray
									.get(k).toString(), DocumentPojo.class);
							docUploadSuccessList.add(docPojo);
						}
					} catch (JSONException e) {

					}
					Intent intent = new Intent(MyQueueSummaryActivity.this,
							MyQueuePreviewDocumentsActivity.class);
					E2EHelper.LEVEL_INDICATOR = 8;
					startActivity(intent);
				} else {
					CommonHelper
					.showCustomAlert(
							getApplicationContext(),
							getLayoutInflater(),
							TAG,
							""+statusCode
							+" Unknown Error. Contact Administrator. ");
				}

			} else if (urlPath.contains(E2EConstants.GET_MYLEAD_SUMMARY)) {

				if (statusCode == 0) {
					CommonHelper
					.showCustomAlert(
							getApplicationContext(),
							getLayoutInflater(),
							TAG,
							""+statusCode
							+"Couldn't establish internet connection.");
				
				} else if (statusCode == 200 || statusCode == 201) {
					// Refreshes the fields from the server summary through the LeadSummary
					// overload. myAppStatus is updated, but setButtons is not called again here.
					leadSummary = (LeadSummary) HelperUtils.parseJson(result, LeadSummary.class);
                    setDataToView(leadSummary);
                    myAppStatus = leadSummary.getApplicationStatus();

					try {
						SharedPreferences spref = getSharedPreferences(
								"LeadSummaryPref",
								Context.MODE_PRIVATE);

						// The clear is committed first, so the file ends up holding only the
						// LeadSummary and leadid keys.
						SharedPreferences.Editor editor = spref.edit();
						editor.clear();
						editor.commit();
						editor.putString("LeadSummary", result);
						editor.putString("leadid", leadID);
						editor.commit();
					} catch (Exception e) {
					}
				} else {
					CommonHelper
					.showCustomAlert(
							getApplicationContext(),
							getLayoutInflater(),
							TAG,
							""+statusCode
							+" Unknown Error. Contact Administrator. ");
				}

			} else if (urlPath.contains(E2EConstants.GET_VALUE_FOR_COMFORTABLE_LOAN)) {
				getValuesForConfortableLoantenure(urlPath,result,statusCode);
			}else if(urlPath.contains(E2EConstants.GET_DATA_FOR_BUSINESSTYPE)){
				getDataForBusinessType(urlPath, result, statusCode);
			} else if (urlPath.contains(E2EConstants.GET_VIEW_MYLEAD)) {
				
				if (statusCode == 0) {
					CommonHelper
					.showCustomAlert(
							getApplicationContext(),
							getLayoutInflater(),
							TAG,
							""+statusCode
							+"Couldn't establish internet connection.");
					
				}else if (statusCode == 200 || statusCode == 201) {
					try {
						// Resets the shared upload-document buttons; any exception from that is
						// ignored.
						CommonUploadDocActivity.makeFalseAllDocBtn();
					} catch (Exception e) {
					}
					
					// Replaces the cache that onCreate reads, which holds the summary JSON and the
					// lead id. "DocsCheck" is emptied as well.
					SharedPreferences spref = getSharedPreferences(
							"myleadsummary",
							Context.MODE_PRIVATE);
					SharedPreferences.Editor editor = spref.edit();
					editor.clear();
					editor.commit();			
					editor.putString("myleadsummarydata", result);
					editor.putString("leadid", leadID);
					editor.commit();

					SharedPreferences sPref = getSharedPreferences("DocsCheck", Context.MODE_PRIVATE);
					SharedPreferences.Editor docsCheckEditor = sPref.edit();
					docsCheckEditor.clear();
					docsCheckEditor.commit();

				} else {
					CommonHelper
					.showCustomAlert(
							getApplicationContext(),
							getLayoutInflater(),
							TAG, ""+statusCode+" Unknown Error. Contact Administrator. ");
				}

			} 
			else if (urlPath.contains(E2EConstants.GET_TEMPLATE_ID)) {

				// GET_TEMPLATE_ID is tested before GET_TEMPLATE, so a URL that contains both goes
				// to the ID handler.
				getTempletIdFromServer(urlPath, result, statusCode);
			} 

			else if (urlPath.contains(E2EConstants.GET_TEMPLATE)) {


				getTemplateFromServer(urlPath, result, statusCode);
			} else if (urlPath.contains(E2EConstants.GET_PROPERTY_USAGE)) {
				getPropertyUsage(urlPath, result, statusCode);
			}}

		}
		/**
		 * Fills the fields from the GET_MYLEAD_SUMMARY reply; the next action, document status and
		 * loan value are taken from this type's own getters.
		 */
		private void setDataToView(LeadSummary lsummaryPOJO) {
			applicationIdEt.setText(lsummaryPOJO.getApplicationId());
			applicationStatusEt.setText(lsummaryPOJO.getApplicationStatus());
			applicationAgeEt.setText(lsummaryPOJO.getApplicationAge());
			productEt.setText(lsummaryPOJO.getProduct());
			nextActionEt.setText(lsummaryPOJO.getNextActionNeeded());
			leadContactedEt.setText(lsummaryPOJO.getLeadContactedOnPhone());
			leadDocumentStatusEt.setText(lsummaryPOJO.getLeadDocumentStaus());
			loanValueEt.setText(lsummaryPOJO.getLoanValue());


		}

	}
