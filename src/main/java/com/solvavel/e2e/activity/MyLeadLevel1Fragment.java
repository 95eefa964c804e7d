/*
 * Drives the first level of an existing lead's form: views are built from a template cached in the
 * "L1" preferences, filled from the lead JSON cached in "myleadsummary", and the edited values are
 * sent back to the server. When the view is created, it wires the buttons, builds and fills the
 * dynamic views, requests the lead by id and rebuilds the pending-document queue from the
 * "ListOfDocuments" cache. Submitting saves the views into "LevelData", uploads queued files one
 * per round trip, then builds the request body and posts the lead edit. Every server call reports
 * back through onTaskCompleted, which dispatches on the request code; levelName and gotoActivity,
 * set by the click handlers, pick the screen opened after a success.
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
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomButton;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.activity.converts.MyLeads;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.constants.EcollectConstants;
import com.solvavel.e2e.helper.ButtonState;
import com.solvavel.e2e.helper.DataInitializerHelper;
import com.solvavel.e2e.helper.DataValidateHelper;
import com.solvavel.e2e.helper.DateHelper;
import com.solvavel.e2e.helper.DynamicViewHelper;
import com.solvavel.e2e.helper.E2EHelper;
import com.solvavel.e2e.helper.FetchDropdownValuesFromServerJson;
import com.solvavel.e2e.helper.LevelSeparateHelper;
import com.solvavel.e2e.helper.SaveDataHelper;
import com.solvavel.e2e.helper.UmeedLevelSeparateHelper;
import com.solvavel.e2e.helper.ValidationHelper;
import com.solvavel.e2e.pojo.AreaPojo;
import com.solvavel.e2e.pojo.ContractPaymentDoc;
import com.solvavel.e2e.pojo.CustomField;
import com.solvavel.e2e.pojo.DocumentPojo;
import com.solvavel.e2e.pojo.Fields;
import com.solvavel.e2e.pojo.GenericSpinnerData;
import com.solvavel.e2e.pojo.LevelTemplateData;
import com.solvavel.e2e.pojo.MachineDealerNamePojo;
import com.solvavel.e2e.pojo.MachineManufacturePojo;
import com.solvavel.e2e.pojo.MachineModelName;
import com.solvavel.e2e.pojo.MyLeadSummary;
import com.solvavel.e2e.pojo.NextWorkFlowStatusPojo;
import com.solvavel.e2e.pojo.PreviewDocMain;
import com.solvavel.e2e.pojo.PreviewDocProfile;
import com.solvavel.e2e.pojo.ProfileIdentifications;
import com.solvavel.e2e.pojo.TemplateData;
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
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.HelperUtils;

/**
 * This class represents all logic of collecting and submitting applicant's details.
 */
public class MyLeadLevel1Fragment extends Fragment implements OnTaskCompleted {

	/**
	 * Passed as the third argument of every CommonHelper.showCustomAlert call made with the
	 * fragment's own tag, so all of these alerts share it.
	 */
	private static final String TAG = "MyLeadLevel1Fragment";
	/**
	 * Rebuilt by creatingViewsInLayout from the template's TemplateData entries. It is static, so
	 * the last instance that built views owns its contents, and validate reads it, which means
	 * views must be created before validation runs.
	 */
	public static ArrayList<TemplateData> masterListLevel1;
	/**
	 * Used both as the name of the preferences file and as the key inside it under which the raw
	 * template response is cached, so one constant addresses the file and the entry.
	 */
	private static final String LEVEL_ID = "L1";
	/**
	 * Filled from the workflow name in the template-id response. createJsonObject falls back to it
	 * for "WorkFlowName", and it is passed to every lead-status update; as a static field it
	 * outlives the fragment instance.
	 */
	public static String workflowDynamic="";

	/* The object depending on user input */
	private Object levelName = "";
	private ToggleButton logOut;
	private ImageView myBankLogo;
	private Activity activity;
	private LinearLayout headdingLayout;
	private Button backButton, saveButton,dashBoardButton,
			resetButton, forwardButton, leadSummaryButton, levelTwoButton, levelOneButton,
			levelThreeButton, previewDocumentsButton, updateActionButton, uploadDocsButton;


	private CustomTextView footerTV;
	private LinearLayout parentLayout;
    private String navigateTo = "";
    /**
     * Raw lead JSON string taken from "myleadsummary"; getDynamicViewsList and getDataFromViewLead
     * assign it and setDataToViews parses it, so it must be set before views are filled.
     */
    private String levelData = "";
	/**
	 * Request body for the lead edit. createJsonObject rebuilds it, callToServerForOtp sends it,
	 * and several failure branches reset it to an empty object so a later send cannot reuse a
	 * stale body.
	 */
	private JSONObject jsonObject = new JSONObject();
	private JSONArray jsonArray;
	private CustomButton SubmitButton;
	
	/**
	 * Lead id read from the "myleadsummary" preferences; it is sent with every lead request and
	 * written back into "LevelData" under "id".
	 */
	private String leadId = ""; 
	public static boolean isChnagedFromMyLead;
	private String applicationStatus; 
	/**
	 * Document profiles returned by the preview-document call or read from the cached list; it is
	 * the source from which documentPojos is rebuilt.
	 */
	private ArrayList<PreviewDocProfile> documentPojos1 = new ArrayList<PreviewDocProfile>(); 
	private List<AreaPojo> areaCoapplicantResidence;
	private List<AreaPojo> areaByPinCode;
	private List<AreaPojo> areaGuarantore;
	private List<AreaPojo> areaOfficeArea;
	public Button trailHistoryButton,workflowHistoryButton;
	public Button UpdateTrailButton;
	public Button updateappstatusButton;
	public Button updatedocumentStatusButton;
	public Button fieldVerificationButton;
	private Context context ;
	 private List<MachineDealerNamePojo> machineDealerNameList;
	 private List<MachineManufacturePojo> machineManufactureList;
	 private List<MachineModelName> machineModelNameList;
	 private String subProductId ; 
	 /**
	  * Set to this fragment in assignIdsToViews and passed as the callback to ServerAPIWrapper, so
	  * responses come back to onTaskCompleted; it must be assigned before the first request in
	  * onCreateView.
	  */
	 private Fragment currentFragmentContext ;
	 private List<AreaPojo> dealerArea;


	 /**
	  * Static alias of UmeedLevelSeparateHelper.customFieldLevel after creatingViewsInLayout. It
	  * travels together with dynamicViewList and dynamicTextViewList into every save, fill and
	  * validate helper, and all three lose their first entry together.
	  */
	 public static List<CustomField> dynamicCustFieldList1;
		private List<Object> dynamicViewList;
		private List<TextView> dynamicTextViewList;
		private PreviewDocMain previewDoc = null;
	/**
	 * Upload results for the current submit; checkAndUploadFiles starts it empty and
	 * setDataForUploadDoucment appends one entry per accepted upload.
	 */
	private List<ProfileIdentifications> listDoc;
	/**
	 * Queue of documents to upload. Entry 0 is the file currently in flight;
	 * uploadImageAndDocument removes it on success and posts the next, and the lead is submitted
	 * once the queue is empty.
	 */
	private ArrayList<DocumentPojo> documentPojos = new ArrayList<DocumentPojo>();
	/**
	 * Chooses the screen opened when a document-list response arrives: 1 for the preview screen, 2
	 * for the upload screen. With 0, no screen opens.
	 */
	private int gotoActivity = 0;

	public MyLeadLevel1Fragment() {
	}

	/**
	 * Factory that returns a fresh fragment; no arguments are stored, because the lead is found
	 * through preferences instead.
	 */
	public static MyLeadLevel1Fragment newInstance() {
		return new MyLeadLevel1Fragment();
	}

	/**
	 * Keeps the host as an Activity for the preference and navigation calls below. The cast throws
	 * ClassCastException for a non-Activity context, and onCreateView relies on this field being
	 * set first.
	 */
	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		this.activity = (Activity) context;
	}
	
	/**
	 * Order matters here: ids and listeners must exist before the lead request goes out, because
	 * the response handler touches parentLayout and the views. The template views are then built
	 * and filled from cached data before the fresh lead arrives.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		context = activity;
		// These global area flags are reset on every view creation so that values left by another
		// screen do not carry over into this one.
		E2EConstants.AREA_MYLEAD = false; //default
		E2EConstants.AREA_MYLEAD_COAPPLICANT_RESIDENCE = false; //default
		E2EConstants.AREA_MYLEAD_GUANATOR = false; //default
		E2EConstants.AREA_MYLEAD_OFFICEAREA = false; //default
		E2EConstants.AREA_MYLEAD_DEALERAREA =false; 
		View view = inflater.inflate(R.layout.my_lead_level1_layout, container, false);

		/*
		 * Assigning Ids to views
		 */
		assignIdsToViews(view);

		
		/*
		 * Generating dynamic views
		 */
		getDynamicViewsList();

		/*
		 * Setting actions to views
		 */
		setActionToViews();

		
		/*
		 * Get Lead from server according to id
		 */
		SharedPreferences leadID = activity.getSharedPreferences("myleadsummary", Context.MODE_PRIVATE);
		// With a default of "", leadId is never null at the next check, so the lead request is
		// sent every time the view is created, even when no id is stored.
		leadId = leadID.getString("leadid", "");
		if (leadId != null) {
			// The response lands in the GET_LEAD_BY_ID branch of onTaskCompleted, which replaces
			// the contents of "myleadsummary" with the fresh lead.
			ServerAPIWrapper.getLeadById(context, leadId,currentFragmentContext);
		}
		
		/*
		 * ID saved into preference
		 */
		SharedPreferences sharedPreferences = activity.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
		// Mirrors the lead id into "LevelData", the same file later filled with the view values,
		// so helpers reading that file can see which lead it belongs to.
		SharedPreferences.Editor edit = sharedPreferences.edit();
		edit.putString("id", leadId);
		edit.commit();

		// Restores the document queue from the cached preview response, so a submit can upload
		// files without first calling the server for the list.
		getListOfDocumentsFromPrefs();
        return view;
    }
	

	/**
	 * This method assigns ids to every elements in view.
	 * 
	 * @param view
	 *            parent view on which other views are attached.
	 */
	private void assignIdsToViews(View view) {
		// Set before any request is made; ServerAPIWrapper gets this reference as the callback
		// target.
		currentFragmentContext = this;
		myBankLogo = (ImageView) view.findViewById(R.id.mybanklogo);
		AppUtils.loadBankLogo(myBankLogo, getActivity() );
		
		logOut = (ToggleButton) view.findViewById(R.id.issuereceiptlogout);
		backButton = (Button) view.findViewById(R.id.backbutton);
		saveButton = (Button) view.findViewById(R.id.savebtn);
		dashBoardButton = (Button) view.findViewById(R.id.homebutton);
		resetButton = (Button) view.findViewById(R.id.resetbtn);
		forwardButton = (Button) view.findViewById(R.id.nextbtn);
		leadSummaryButton = (Button) view.findViewById(R.id.leadSummaryBtn);
		levelOneButton = (Button) view.findViewById(R.id.level1Btn);
		// Hidden because this fragment is level one itself, so its own navigation button has no
		// use here.
		levelOneButton.setVisibility(View.GONE);
		levelTwoButton = (Button) view.findViewById(R.id.level2Btn);
		levelThreeButton = (Button) view.findViewById(R.id.level3Btn);
		previewDocumentsButton = (Button) view.findViewById(R.id.previewDocumentsBtn);
		parentLayout = (LinearLayout) view.findViewById(R.id.levelLayout);
		updateActionButton = (Button) view.findViewById(R.id.updateActionBtn);
		uploadDocsButton = (Button) view.findViewById(R.id.uploadDocsBtn);
		headdingLayout = (LinearLayout) view.findViewById(R.id.headdingLayout);
		SubmitButton=(CustomButton)view.findViewById(R.id.SubmitButton);
		headdingLayout.setVisibility(View.GONE);
		// The forward, reset and save buttons are shown dimmed at 0.6 alpha; no listener is
		// attached to them here.
		forwardButton.setAlpha((float) 0.6);
		resetButton.setAlpha((float) 0.6);
		saveButton.setAlpha((float) 0.6);
		
		// Shared helpers reach this layout through a static field, so it always points at the most
		// recently created level-one layout.
		LevelSeparateHelper.parentLayout = parentLayout;

		trailHistoryButton= (Button) view.findViewById(R.id.trailHistoryButton);
		workflowHistoryButton=(Button)view.findViewById(R.id.workFlowHistoryId);
		UpdateTrailButton= (Button) view.findViewById(R.id.updateTrailBtn);
		updateappstatusButton= (Button) view.findViewById(R.id.updateapplicationStatus);
		updatedocumentStatusButton=(Button)view.findViewById(R.id.updatedocumentStatus);
		fieldVerificationButton = (Button) view.findViewById(R.id.fieldVerification);
		fieldVerificationButton.setVisibility(View.GONE);

		// Each setEnabled call comes before ButtonState.checkButtonState, so the helper sees the
		// updated state.
		updateappstatusButton.setEnabled(false);
		ButtonState.checkButtonState(activity,updateappstatusButton);

		updatedocumentStatusButton.setEnabled(false);
		ButtonState.checkButtonState(activity,updatedocumentStatusButton);
		// Field verification is enabled only when the selected lead returns a non-null
		// getxPegaApplicationId(). If selectedLeadData is not set, the exception is caught and the
		// enabled state is left as it was.
		try {
			if (MyleadsSummaryActivity.selectedLeadData.getxPegaApplicationId() != null) {
				fieldVerificationButton.setEnabled(true);
			} else {
				fieldVerificationButton.setEnabled(false);
			}
			ButtonState.checkButtonState(activity,fieldVerificationButton);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Workflow history starts disabled; its click listener is still attached in
		// setActionToViews.
		workflowHistoryButton.setEnabled(false);
		ButtonState.checkButtonState(activity,workflowHistoryButton);
		footerTV = (CustomTextView) view.findViewById(R.id.footerTV);
		AppUtils.setDateandTime(footerTV, activity);
	}

	/**
	 * This method sets action to views.
	 */
	private void setActionToViews() {


		// Opens the trail history screen with no extras; that screen has to find the lead on its
		// own.
		trailHistoryButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				Intent intent = new Intent(activity, TrailHistoryActivity.class);
				startActivity(intent);
			

			}
		});
		
		workflowHistoryButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				Intent intent = new Intent(activity, WorkFLowHistoryActivity.class);
				startActivity(intent);
			

			}
		});
		
		// Passes the current lead id to the update-trail screen under the bundle key "leadID".
		UpdateTrailButton.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				Intent intent = new Intent(activity, UpdateTrail.class);
				Bundle bundle = new Bundle();
				bundle.putString("leadID", leadId);
				intent.putExtras(bundle);
				startActivity(intent);
				

			}
		});
		 // Only records the choice; no request is made here. The value takes effect only when a
		 // later edit or status response reaches a branch that checks levelName.
		 updateappstatusButton.setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {

					levelName = "updateAppStatus";

				}
			});

		updatedocumentStatusButton.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				Intent intent = new Intent(activity, UpdateDocumentStatusActivity.class);
				startActivity(intent);
			

			}
		});
		// Returning true on ACTION_DOWN is what makes the view receive the matching ACTION_UP. The
		// logo is dimmed while pressed and restored on release, before the online check.
		myBankLogo.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					myBankLogo.setAlpha((float) 0.6);
					return true;
				case MotionEvent.ACTION_UP:

					myBankLogo.setAlpha((float) 1);
					// The browser is opened only when CommonHelper.isOnline reports a connection;
					// otherwise an alert is shown, if the fragment is visible.
					if (CommonHelper.isOnline(activity)) {
						Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.vendor.example/"));
						startActivity(browserIntent);
					} else {
						if (isVisible())
							CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG,
									"Need internet connection to complete this action.");
					}
					return true;
				}
				return false;
			}
		});
		logOut.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				/*
				 * This methods lies in CommonHelper class to perform action
				 * and Logging out application.
				 */
				CommonHelper.logout(activity);

			}
		});
		dashBoardButton.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				confirmationAlertBox();
			}

		});
		// Moves the pager to page index 1 directly, without saving or submitting. The host must be
		// a MyLeads activity, or the cast throws.
		levelTwoButton.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				
				levelName = "level2";
				((MyLeads) getActivity()).setPage(1);
			}

		});
		

		// Submits the form and, after a successful edit, moves to page index 2. Unlike the summary
		// and Submit paths, no validate() call comes first.
		fieldVerificationButton.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				
				levelName = "level3";
				checkAndUploadFiles();
			}

		});
		// The summary path validates first; only then does it mark "leadSummary" and start the
		// upload and submit chain.
		leadSummaryButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				if (validate()) {
					levelName = "leadSummary";
					checkAndUploadFiles();
				}
			}
		});

		updateActionButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				Intent intent = new Intent(context, MyLeadUpdateActionActivity.class);
				startActivity(intent);
				

			}
		});

		// Saves the entered values into the "L1" preferences first, so they are kept while the
		// preview screen is open. The list request goes out only when online.
		previewDocumentsButton.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				SharedPreferences sharedPreferences = activity.getSharedPreferences("L1", Context.MODE_PRIVATE);
					SaveDataHelper.save(sharedPreferences, "MyLeadLevel1Fragment", context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList1, null, null, leadId);
				if (CommonHelper.isOnline(context)) {
					gotoActivity = 1;
					JSONObject jsonObject = new JSONObject();
					try {
						jsonObject.put("LeadId", leadId);
					} catch (JSONException e) {
						e.printStackTrace();
					}

					// Sends a JSON body {"LeadId": ...}; the response is routed by request code,
					// and gotoActivity = 1 makes it open the preview screen.
					ServerAPIWrapper.getPreviewDoc(context, jsonObject.toString(),currentFragmentContext);
				}else{
					if (isVisible()) {
						CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), "MyLeadLevel1Fragment",
								"Need internet connection to complete this action.");
					}
				}
			}
		});
		// Same save-then-fetch pattern as the preview button, but gotoActivity = 2 opens the
		// upload screen when the response arrives.
		uploadDocsButton.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				SharedPreferences sharedPreferences = activity.getSharedPreferences("L1", Context.MODE_PRIVATE);
				SaveDataHelper.save(sharedPreferences, "MyLeadLevel1Fragment", context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList1, null, null, leadId);
				if (CommonHelper.isOnline(context)) {
					gotoActivity = 2;

					// Unlike the preview button, this call passes the bare leadId string rather
					// than a JSON body.
					ServerAPIWrapper.getPreviewDoc(context, leadId,currentFragmentContext);
				}else{
					if (isVisible()) {
						CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), "MyLeadLevel1Fragment",
								"Need internet connection to complete this action.");
					}
				}
			}

		});

		backButton.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

			}

	
		});
		
		// Dims the button while pressed and acts on release: validate, then upload and submit.
		// levelName is not changed here, so after a successful edit the navigation depends on the
		// last value set; with the initial "" no navigation branch matches.
		SubmitButton.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					SubmitButton.setAlpha((float) 0.6);
					return true;
				case MotionEvent.ACTION_UP:
					SubmitButton.setAlpha((float) 1);
					if(validate())
					{
						checkAndUploadFiles();
					}
										
					return true;
				}
				return false;
			}
		});


	}



	/**
	 * This method contains definition of dialog box which is called when
	 * confirmation is needed to go to home page when lead is edited.
	 */
	private void confirmationAlertBox() {
		// Asks before leaving for the dashboard, because confirming throws away the unsaved level
		// data.
		final AlertDialog.Builder alert = E2EHelper.defaultDialog(context, "Are you sure you want to go to dashboard ?");
		
		// Confirming clears both "LevelData" and "L1" (the entered values and the cached template)
		// and the static document lists, then opens Home and finishes the host. The clearing must
		// happen before finish so the next lead starts empty.
		alert.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				SharedPreferences preferences = activity.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
				preferences.edit().clear().commit();
				preferences = activity.getSharedPreferences("L1", Context.MODE_PRIVATE);
				preferences.edit().clear().commit();
				Intent intent = new Intent(context, Home.class);
				clearDocuments();
				startActivity(intent);
				getActivity().finish();
			}
		});
		
		
		final AlertDialog dialog = alert.create();
		// The dialog is shown through HelperUtils with a transparent window and no title bar; no
		// negative button is set on the builder.
		HelperUtils.showColoredDialog(Color.TRANSPARENT, dialog.getWindow(), dialog , Window.FEATURE_NO_TITLE);
	}

	/**
	 * Builds the JSON with the current status, workflow status and the role of
	 * the logged-in user.
	 */
	private String constructJson() {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.accumulate("CurrentStatus", MyleadsSummaryActivity.myAppStatus);
			jsonObject.accumulate("WorkFlowStatus", "CreditPoc");
			jsonObject.accumulate("AccountabilityTypeId",
					HomeFragment.profileDetails.getResponsibilityInfos().get(0).getRole());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return jsonObject.toString();
	}

	/**
	 * This method saves the entered data and uploads the first pending
	 * document file, if any. Otherwise it builds the lead JSON and calls
	 * {@code callToServerForOtp}.
	 */
		private void checkAndUploadFiles() {
		// The view values must be in "LevelData" before createJsonObject runs, because that method
		// reads each custom field from this file by its label id.
		SharedPreferences sharedPreferences = activity.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
		SaveDataHelper.save(sharedPreferences, "MyLeadLevel1Fragment", context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList1, null, null, leadId);
		// Started empty so that only this submit's uploads are collected by
		// setDataForUploadDoucment.
		listDoc = new ArrayList<ProfileIdentifications>();
		// Attaches the files picked on the upload screen to the queued documents; the next step
		// then drops every document that received no file.
		getListOfDocument();
		deleteNullObjects();
		if (documentPojos != null && documentPojos.size() > 0) {
			// Only the first queued file is posted; the loop exits after one pass. Each upload
			// response in uploadImageAndDocument posts the next, so three queued files take three
			// round trips before the lead is submitted.
			for (DocumentPojo docu : documentPojos) {
				ServerAPIWrapper.postPayerDocuments(context, docu.getFile(), currentFragmentContext);
				break;
			}
		}else{
			// With nothing to upload, the body is built and the lead is sent at once.
			createJsonObject();
			callToServerForOtp();
		}
		
	}



	/**
	 * Removal goes through the iterator, because removing from the list inside a for-each loop
	 * would throw ConcurrentModificationException.
	 */
	private void deleteNullObjects() {
		Iterator<DocumentPojo> iterator = documentPojos.iterator();
		while (iterator.hasNext()) {
			if (iterator.next().getFile() == null)iterator.remove();
		}		
	}


		/**
		 * This method sends the lead data to the server for editing.
		 */
		public void callToServerForOtp() {
			// Sends whatever jsonObject holds at the moment, so createJsonObject must run first;
			// the reply reaches the EDIT_LEAD_UMEED branch of onTaskCompleted.
			ServerAPIWrapper.editLeadUmeed(context, jsonObject.toString(), currentFragmentContext);	
		}


	/**
	 * This method is a callback for the lead status update request.
	 * 
	 * @param requestCode
	 *            shows Code from which request came to server
	 * @param requestResponse
	 *            response from server
	 * @param statusCode
	 *            status code of request
	 */
	private void uploadLeadStatusResponse(final String requestCode, final String requestResponse,
			final int statusCode) {
		
		// Status 0 is treated as no connection; the body is reset to an empty object so a retry
		// cannot resend it.
		if (statusCode == 0) {
			jsonObject = new JSONObject();
			if (isVisible())
				CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG,
						statusCode + "" + "Couldn't establish internet connection.");

		} else if (statusCode == 200 || statusCode == 201) {
			
			// levelName decides where the user goes after a successful status update: page 1, page
			// 2, or the summary screen. "updateAppStatus" goes to the summary screen without a
			// success alert.
			if (levelName.equals("level2")) {
				if (isVisible())
					CommonHelper.showCustomAlertSuccess(context, getActivity().getLayoutInflater(), "MyLeadLevel1Fragment",
							"" + "Lead(Level-1) details saved successfully.");
				((MyLeads) getActivity()).setPage(1);
			} else if (levelName.equals("level3")) {
				if (isVisible())
					CommonHelper.showCustomAlertSuccess(context, getActivity().getLayoutInflater(), "MyLeadLevel1Fragment",
							"" + "Lead(Level-1) details saved successfully.");
				((MyLeads) getActivity()).setPage(2);
			} else if (levelName.equals("leadSummary")) {
				if (isVisible())
					CommonHelper.showCustomAlertSuccess(context, getActivity().getLayoutInflater(), "MyLeadLevel1Fragment",
							"" + "Lead(Level-1) details saved successfully.");
				Intent intent = new Intent(context,MyleadsSummaryActivity.class );
				startActivity(intent);
			}else if(levelName.equals("updateAppStatus")){
				Intent intent = new Intent(context,MyleadsSummaryActivity.class );
				startActivity(intent);
			}
			
			
		} else if (statusCode == 400) 
		{
		
			try {

				// A TreeMap orders the field errors by key. For example,
				// {"modelState":{"b":["x"],"a":["y","z"]}} gives the lines "* y" then "* x",
				// because only the first message of each key is kept.
				TreeMap<String, String> modelStateErrors = new TreeMap<String, String>();
				try {
					JSONObject jObject = new JSONObject(requestResponse);
					// If "message" is missing, this throws, so modelState is never read and the
					// alert shows only the header line.
					jObject.getString("message");
					JSONObject messages = jObject.getJSONObject("modelState");
					Iterator<?> keys = messages.keys();
					while (keys.hasNext()) {
						String errorKey = (String) keys.next();
						try {
							// A key whose value is not an array is skipped quietly, without
							// stopping the rest.
							modelStateErrors.put(errorKey, messages.getJSONArray(errorKey).get(0).toString());
						} catch (JSONException e) {

						}
					}

				} catch (JSONException e) {
					e.printStackTrace();
				}


				String errorString = "One/more mandatory fields has an error\n";

				for (String key : modelStateErrors.keySet()) {
					errorString += "\n* " + modelStateErrors.get(key);
				}
				if (isVisible())
					CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, errorString + "");
			} catch (Exception e) {
				
			}

		} else if (statusCode == 404) {
			// A 404 also resets the body, and the alert puts the status code in front of the
			// message.
			jsonObject = new JSONObject();
			try {
				if (isVisible())
					CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG,
							"\n" + statusCode + "File/URL not found. Contact Administrator. ");
			} catch (Exception e) {
				
			}

		} else {
			jsonObject = new JSONObject();
			if (isVisible())
				CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG,
						statusCode + "" + " Unknown Error. Contact Administrator. ");

		}
	}

	
	/**
	 * Empties the upload helper's static data and the shared lead document list; any exception is
	 * swallowed, so navigation still goes on.
	 */
	private void clearDocuments()
	{
		try {
			UploadDoc_Helper.clearAllStaticData();
			E2EHelper.LIST_OF_LEAD_DOCUMENTS.clear();
		} catch (Exception e) {
			e.toString();
		}

	} 
	/**
	 * This method validates the input details of applicants and displays
	 * specific error message accordingly, if validation criteria fails.
	 * 
	 * @return validate if all validation criteria correct.
	 */
	private boolean validateMandatoryFields() {
		try{
			SharedPreferences preferences = activity.getSharedPreferences("myleadsummary", Context.MODE_PRIVATE);
			String personalData = preferences.getString("myleadsummarydata", "");
			Gson gson = new Gson();	
			JSONObject jsonObject;
			try {
				jsonObject = new JSONObject(personalData);
				String jsondateOfBirth = jsonObject.getString("dateOfBirth");
				String jsongender = jsonObject.getString("gender");
				
				String jsonBranchHub = jsonObject.getString("branch(Hub)");
				String alertMessage="";
				
				int validateFlag = 0;
				if (jsondateOfBirth.equalsIgnoreCase("")) {
					try {
						EditText dobET = (EditText) parentLayout.findViewWithTag("dateOfBirth");
						if (dobET.getText().toString().equals("")) {
							alertMessage+="\nDate Of Birth";
							validateFlag++;
						}
						
					} catch (Exception e) {
						e.printStackTrace();
					}

				} 

				if(jsongender.equalsIgnoreCase("")){
				try{
					RadioGroup rbgGenderRg = (RadioGroup) parentLayout.findViewWithTag("gender");
					int checkedIndex = rbgGenderRg.indexOfChild(parentLayout.findViewById(rbgGenderRg.getCheckedRadioButtonId()));
					String curentRadioText = ((RadioButton)rbgGenderRg.getChildAt(checkedIndex)).getText().toString();
					
					System.out.println("Gender radio checkedRadioButtonId==>"+curentRadioText);
					if(curentRadioText ==null){
						alertMessage+="\nGender";
						validateFlag++;
					}
				}catch(Exception e){
					e.printStackTrace();
					alertMessage+="\nGender";
					validateFlag++;
				}
				}

				if(jsonBranchHub.equalsIgnoreCase("")){
				try {
					// Position 0 of the branch spinner counts as no selection.
					Spinner branchHubSpinner = (Spinner) parentLayout.findViewWithTag("branch(Hub)");
					int branchHubSpinnerpostion = branchHubSpinner.getSelectedItemPosition();
				
					if (branchHubSpinnerpostion == 0) {
						alertMessage+="\nBranch Hub";
						validateFlag++;
					}

				} catch (Exception e) {
					e.printStackTrace();
					
				}
				}
				System.out.println("VALIDATE FLAGG "+validateFlag);
				if (validateFlag == 0) {
					return true;
				} else {
					if (isVisible())
						CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG,
								"Please enter all the mentioned fields below\n"+alertMessage);
					return false;
				}
				
			}  catch (Exception e) {
				e.printStackTrace();
				return false;
			}

			
		}catch(Exception e){
			e.printStackTrace();
			return false;
		}
	}

		/**
		 * Copies the contact and product fields of levelData into "LevelData" under the keys the
		 * views use, stores every field through SaveDataHelper, then fills the views. A missing
		 * "ProductName" throws at once, so none of the puts in that block happen.
		 */
		private void setDataToViews() {
			SharedPreferences preferences = activity.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = preferences.edit();
			JSONObject jsonObject = null;
			try {
				jsonObject = new JSONObject(levelData);
			} catch (JSONException e1) {
				
			}
			
			try {
				// Mobile number comes from "mobileno" if present, else from "mobileNumber"; with
				// neither, no mobile entry is written.
				String productId = jsonObject.getString("ProductName");
				if (jsonObject.has("mobileno")) {
					String jsonMobileNumber = jsonObject.getString("mobileno");
					editor.putString("mobileNumber", jsonMobileNumber);
				} else if (jsonObject.has("mobileNumber")) {
					String jsonMobileNumber = jsonObject.getString("mobileNumber");
					editor.putString("mobileNumber", jsonMobileNumber);
				}
				// JSONObject.isNull is true both for a missing key and for JSON null, so either
				// case stores an empty email.
				if (jsonObject.isNull("email")) {
					editor.putString("emailID", "");
					
				} else {
					String jsonEmail = jsonObject.getString("email");
					editor.putString("emailID", jsonEmail);
				}
				 subProductId = jsonObject.getString("SubProductName"); 
				 
				
				editor.putString("ProductName", productId);
				editor.putString("SubProductName", subProductId);
				

			} catch (JSONException e) {
				

			}
			
	
			// Every lead field is also stored by label through the helper, for the custom fields
			// of this level.
			if (jsonObject != null) {
				SaveDataHelper.saveDataInSharedPrefsFromJSONObject(UmeedLevelSeparateHelper.customFieldLevel, jsonObject, context, "MyLeadLevel1Fragment");
			}
		// The commit comes before setDataToView reads the same file, so the views see the values
		// written above.
		editor.commit();

		DataInitializerHelper.setDataToView(preferences, "MyLeadLevel1Fragment", context, parentLayout,
		dynamicTextViewList, dynamicViewList, dynamicCustFieldList1, null,"myleads");
		}
		private void setNewDataToViews() {
			SharedPreferences preferences = activity.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = preferences.edit();
			JSONObject jsonObject = null;
			try {
				jsonObject = new JSONObject(levelData);
			} catch (JSONException e1) {
				
			}
			
			try {
				
				String mobileNumber = jsonObject.getString("MobileNumber");			
				editor.putString("mobileNumber", mobileNumber);

				if (jsonObject.isNull("Email")) {
					editor.putString("emailID", "");
					
				} else {
					String jsonEmail = jsonObject.getString("Email");
					editor.putString("emailID", jsonEmail);
				}
				if(jsonObject.isNull("gender")){
					if(jsonObject.isNull("xGender")){
						String jsonGender = "";
						editor.putString("gender", jsonGender);
					}
				else	if(jsonObject.getString("xGender").equalsIgnoreCase("M")){
					String jsonGender = "Male";
					editor.putString("gender", jsonGender);
				}
				else{
					String jsonGender = "Female";
					editor.putString("gender", jsonGender);
				}
				}else{
					String jsonGender = jsonObject.getString("gender");
					editor.putString("gender", jsonGender);
				}
				if(jsonObject.isNull("xFVCodeHome")){
					editor.putString("fVCodeHome", "");
 				}
				else{
					String jsonFVCodeHome = jsonObject.optString("xFVCodeHome");
					editor.putString("fVCodeHome", jsonFVCodeHome);
				}

				if(jsonObject.isNull("xFVMailWork")){
					editor.putString("fVMailWork", "");
 				}
				else{
					String	jsonFVMailWork = jsonObject.getString("xFVMailWork");
					editor.putString("fVMailWork", jsonFVMailWork);
				}			

				if(jsonObject.isNull("xCRMID")){
					editor.putString("cRMID", "");
 				}
				else{
					String	jsoncRMID = jsonObject.getString("xCRMID");
					editor.putString("cRMID", jsoncRMID);
				}

				if(jsonObject.isNull("xFVMailHomeAddress")){
					editor.putString("fVMailHomeAddress", "");
 					}
				else{
					String jsonxFVMailHomeAddress = jsonObject.getString("xFVMailHomeAddress");
					editor.putString("fVMailHomeAddress", jsonxFVMailHomeAddress);
				}

				if (jsonObject.isNull("FirstName")) {
					editor.putString("customerName", "");
				}
				else{
					String	jsonFirstName = jsonObject.getString("FirstName");
					editor.putString("customerName", jsonFirstName);
				}

				if(jsonObject.isNull("xNewLoanAmountRequired")){
					editor.putString("newLoanAmountRequired(inVND)", "");
					}
				else{
					String	jsonxNewLoanAmountRequired = jsonObject.getString("xNewLoanAmountRequired");
					editor.putString("newLoanAmountRequired(inVND)", jsonxNewLoanAmountRequired);
					}
				if(jsonObject.isNull("xEmployerAddress")){
					editor.putString("employer'sAddress", "");
				}
				else{
					String	jsonxEmployerAddress = jsonObject.getString("xEmployerAddress");
					editor.putString("employer'sAddress", jsonxEmployerAddress);
				}

				if(jsonObject.isNull("yFieldVerificationType")){
					editor.putString("fieldVerificationType", "");
				}
				else{
					String	jsonyFieldVerificationType = jsonObject.getString("yFieldVerificationType");
					editor.putString("fieldVerificationType", jsonyFieldVerificationType);
				}

				if(jsonObject.isNull("ApplicationNumber")){
					editor.putString("applicationNumber", "");
				}
				else{
					String	jsonApplicationNumber = jsonObject.getString("ApplicationNumber");
					editor.putString("applicationNumber", jsonApplicationNumber);
				}

				if(jsonObject.isNull("visitType")){
					editor.putString("visitType", "");
				}
				else{
					String jsonvisitType = jsonObject.getString("visitType");
					editor.putString("visitType", jsonvisitType);
				}

				if(jsonObject.isNull("proofObtained")){
					editor.putString("proofObtained", "");
				}
				else{
					String	jsonproofObtained = jsonObject.getString("proofObtained");
					editor.putString("proofObtained", jsonproofObtained);
				}

				if(jsonObject.isNull("documentsObtained&Verified")){
					editor.putString("documentsObtained&Verified", "");
				}
				else{
					String		jsonxdocumentsObtained = jsonObject.getString("documentsObtained&Verified");
					editor.putString("documentsObtained&Verified", jsonxdocumentsObtained);
				}

				if(jsonObject.isNull("observation:EaseOfLocatingAddress")){
					editor.putString("observation:EaseOfLocatingAddress", "");
				}
				else{
					String		jsonxobservation = jsonObject.getString("observation:EaseOfLocatingAddress");
					editor.putString("observation:EaseOfLocatingAddress", jsonxobservation);
				}

				if(jsonObject.isNull("xPegaApplicationId")){
					editor.putString("pegaApplicationID","");
				}
				else{
					String	jsonxPegaApplicationId = jsonObject.getString("xPegaApplicationId");
					editor.putString("pegaApplicationID", jsonxPegaApplicationId);
				}

				if(jsonObject.isNull("xFECreditCampaignName")){
					editor.putString("campaignName", "");
				}
				else{
					String jsonxFECreditCampaignName = jsonObject.getString("xFECreditCampaignName");
					editor.putString("campaignName", jsonxFECreditCampaignName);
				}

				if(jsonObject.isNull("xVtigerStatus")){
					editor.putString("vtigerStatus", "");
				}
				else{
					String	jsonxVtigerStatus = jsonObject.getString("xVtigerStatus");
					editor.putString("vtigerStatus", jsonxVtigerStatus);
				}

				if(jsonObject.isNull("yMeetingDate")){
					editor.putString("meetingDate", "");
 				}
				else{
					String		jsonyMeetingDate = jsonObject.getString("yMeetingDate");
					editor.putString("meetingDate",jsonyMeetingDate);
				}
				if(jsonObject.isNull("yMeetingTime")){
					editor.putString("meetingTime", "");
				}
				else{
					String	jsonxMeetingTime = jsonObject.getString("yMeetingTime");
					editor.putString("meetingTime", jsonxMeetingTime);
				}
				if(jsonObject.isNull("xRemarksTSA")){ 
					editor.putString("remarksTSA", "");
				}else{
					String jsonxMeetingTime = jsonObject.getString("xRemarksTSA");
					editor.putString("remarksTSA", jsonxMeetingTime);
				}

				if(jsonObject.isNull("xIDNumber")){
					editor.putString("iD#", "");
				 }else{
					 String jsoniD = jsonObject.getString("xIDNumber");
						editor.putString("iD#", jsoniD);
				 }
				if(jsonObject.isNull("xCity")){ 
					editor.putString("city", "");
				 }else{
					 String jsoncity = jsonObject.getString("xCity");
						editor.putString("city", jsoncity);
				 }

				if(jsonObject.isNull("xAddress")){
					editor.putString("address", "");
				 }else{
					 String	jsonxAddress = jsonObject.getString("xAddress");
						editor.putString("address", jsonxAddress);
				 }

				if(jsonObject.isNull("xEmployerName")){
					editor.putString("employer'sName", "");
				 }else{
					 String	jsonxEmployerName = jsonObject.getString("xEmployerName");
						editor.putString("employer'sName", jsonxEmployerName);
				 }

				if(jsonObject.isNull("xMonthlyIncome")){
					editor.putString("monthlyIncome(inVND)", "");
				 }else{
					 String	jsonxMonthlyIncome = jsonObject.getString("xMonthlyIncome");
						editor.putString("monthlyIncome(inVND)", jsonxMonthlyIncome);
				 }

				if(jsonObject.isNull("xExpensesPerMonth")){
					editor.putString("expenses:PerMonth(inVND)", "");
				 }else{
					 String jsonxExpensesPerMonth = jsonObject.getString("xExpensesPerMonth");
						editor.putString("expenses:PerMonth(inVND)", jsonxExpensesPerMonth);
				 }
				if(jsonObject.isNull("xTotalFamilyIncome")){
					editor.putString("monthlyFamilyIncome", "");
				 }else{
					 String jsonxTotalFamilyIncome = jsonObject.getString("xTotalFamilyIncome");
						editor.putString("monthlyFamilyIncome", jsonxTotalFamilyIncome);

				 }
				if(jsonObject.isNull("xDSACode")){
					editor.putString("dSACode", "");
				 }else{
					 String jsonxDSAcode = jsonObject.getString("xDSACode");
						editor.putString("dSACode", jsonxDSAcode);
				 }

				if(jsonObject.isNull("xDSAINCharge")){ 
					editor.putString("dSAIncharge", "");
				 }else{
					 String	jsonxDSAIncharge = jsonObject.getString("xDSAINCharge");
						editor.putString("dSAIncharge", jsonxDSAIncharge);
				 }

				if(jsonObject.isNull("xLeadSource")){
					editor.putString("leadSource", "");
				 }else{
					 String	jsonxLeadSource = jsonObject.getString("xLeadSource");
						editor.putString("leadSource", jsonxLeadSource);
				 }

				if(jsonObject.isNull("xRemeetingDate")){
					editor.putString("remeetingDate", "");
				 }else{
					 String	jsonxRemeetingDate = jsonObject.getString("xRemeetingDate");
						editor.putString("remeetingDate", jsonxRemeetingDate);
				 }
				if(jsonObject.isNull("xRemeetingTime")){
					editor.putString("remeetingTime", "");
				 }else{
					 String jsonxRemeetingTime = jsonObject.getString("xRemeetingTime");
						editor.putString("remeetingTime", jsonxRemeetingTime);
				 }
				if(jsonObject.isNull("xNewLoanAmountRequired")){
					editor.putString("newLoanAmountRequired(inVND)", "");
				 }else{
					 String	jsonxNewLoanAmountRequired = jsonObject.getString("xNewLoanAmountRequired");
						editor.putString("newLoanAmountRequired(inVND)", jsonxNewLoanAmountRequired);
				 }
				if(jsonObject.isNull("xOfficeAddressPhoneNo")){
					editor.putString("officeAddressPhoneNo.", "");
				 }else{
					 String	jsonxOfficeAddressPhoneNo = jsonObject.getString("xOfficeAddressPhoneNo");
						editor.putString("officeAddressPhoneNo.", jsonxOfficeAddressPhoneNo);
				 }

				if(jsonObject.isNull("xFVCodeWork")){
					editor.putString("fVCodeWork", "");
				 }else{
					 String	jsonxFVCodeWork = jsonObject.getString("xFVCodeWork");
						editor.putString("fVCodeWork", jsonxFVCodeWork);
				 }

				if(jsonObject.isNull("xSalesStageTSA")){
					editor.putString("salesStageTSA", "");
				 }else{
					 String	jsonxSalesStageTSA = jsonObject.getString("xSalesStageTSA");
						editor.putString("salesStageTSA", jsonxSalesStageTSA);
				 }

				if(jsonObject.isNull("xLeadStatusTSA")){
					editor.putString("leadStatusTSA", "");
				 }else{
					 String	jsonxLeadStatusTSA = jsonObject.getString("xLeadStatusTSA");
						editor.putString("leadStatusTSA", jsonxLeadStatusTSA);
				 }

				if(jsonObject.isNull("xSalesStageDSA")){ 
					editor.putString("salesStageDSA", "");
				 }else{
					 String	jsonxSalesStageDSA = jsonObject.getString("xSalesStageDSA");
						editor.putString("salesStageDSA", jsonxSalesStageDSA);
				 }

				if(jsonObject.isNull("xLeadStatusDSA")){
					editor.putString("leadStatusDSA", "");
				 }else{
					 String	jsonxLeadStatusDSA = jsonObject.getString("xLeadStatusDSA");
						editor.putString("leadStatusDSA", jsonxLeadStatusDSA);
				 }
				
			} catch (JSONException e) {
			

			}
			
	
			if (jsonObject != null) {
				SaveDataHelper.saveDataInSharedPrefsFromJSONObject(UmeedLevelSeparateHelper.customFieldLevel, jsonObject, context, "MyLeadLevel1Fragment");
			}
		editor.commit();

		DataInitializerHelper.setDataToView(preferences, "MyLeadLevel1Fragment", context, parentLayout,
		dynamicTextViewList, dynamicViewList, dynamicCustFieldList1, null,"myleads");
		}	
	/**
	 * This method contains logic to fetch data from view and then assign it to
	 * an object after saving it to JSON.
	 */
	private void createJsonObject() {

		// Reads the values that checkAndUploadFiles saved from the views.
		SharedPreferences shrdpr = activity.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
		jsonObject = new JSONObject();
		getDataFromViewLead();
		
		// resultJSON is the stored lead summary. If it cannot be parsed, it stays null and the
		// later steps throw, ending in the outer catch with only partial keys in jsonObject.
		JSONObject resultJSON = null;
		try {
		resultJSON = new JSONObject(getDataFromViewLead());
		} catch (Exception e) {
		}

		try {
		jsonObject = new JSONObject(getDataFromViewLead());
		} catch (Exception e1) {
		e1.printStackTrace();
		}
		try {
			jsonObject.put("validationContext", "text");
			jsonObject.put("id", leadId);
		} catch (Exception e) {
		e.printStackTrace();
		}

		// Each custom field's saved value is merged into resultJSON by label id. A value shaped
		// like two digits, dash, two digits, dash, four digits, such as "05-03-1990", goes through
		// DateHelper.dateFormater first; "5-3-1990" does not match and passes as is.
		for (CustomField customField : dynamicCustFieldList1) {
		try {

			String text = shrdpr.getString(customField.getLabelId(), "");
			if (text.matches("([0-9][0-9])-([0-9][0-9])-([0-9][0-9][0-9][0-9])")) {
			SaveDataHelper.createJsonObject(customField.getLabelId(), DateHelper.dateFormater(text), customField, resultJSON);

			} else {
			SaveDataHelper.createJsonObject(customField.getLabelId(), text, customField, resultJSON);

			}
			// Email and mobile number are also written under the alias keys "email" and
			// "mobileno", which the mapping below reads.
			if (customField.getLabelId().equalsIgnoreCase("emailID")) {
			SaveDataHelper.createJsonObject(customField.getLabelId(), text, customField, resultJSON);

			SaveDataHelper.createJsonObject("email", text, customField, resultJSON);
			} else if (customField.getLabelId().equalsIgnoreCase("mobileNumber")) {
			SaveDataHelper.createJsonObject(customField.getLabelId(), text, customField, resultJSON);

			SaveDataHelper.createJsonObject("mobileno", text, customField, resultJSON);
			}

		} catch (Exception e) {
			// A failing field is skipped, so one bad value does not stop the rest.
			e.getMessage();
		}
		}

		try {
		// The body starts again from an empty object: the lead goes under "leadData", and the keys
		// put before the loop are set again here.
		jsonObject = new JSONObject();
		jsonObject.put("leadData", SaveDataHelper.saveJsontoJson(resultJSON, jsonObject));
			jsonObject.put("validationContext", "text");
			jsonObject.put("id",leadId);
			jsonObject.put("WorkFlowName", "lap");

			// CitizenId is sent only when the lead has "uIDNumber"; otherwise the key is removed.
			if(resultJSON.has("uIDNumber"))
			{
				jsonObject.put("CitizenId",resultJSON.get("uIDNumber"));
			}
			else
				jsonObject.remove("CitizenId");

			JSONObject innerJsonObject=null;
		try {
			 innerJsonObject=jsonObject.getJSONObject("leadData");
		} catch (Exception e){
			e.printStackTrace();
		}

		try {
			// All of the mapping from leadData to top-level keys below runs only for credit-card
			// products. Otherwise the body holds just leadData, validationContext "text", id,
			// WorkFlowName "lap" and maybe CitizenId.
			boolean checkForCreditCardProduct = MyleadsSummaryActivity.checkCreditCardProduct();
			if(checkForCreditCardProduct){
			// Hyphens are stripped from the source code both at the top level and inside leadData:
			// "AB-12-3" becomes "AB123"; a missing code becomes "".
			if (innerJsonObject.has("applicationSourceCode")) {
			String applicationSourceCode = innerJsonObject.get("applicationSourceCode").toString();
				jsonObject.put("applicationSourceCode", applicationSourceCode.replace("-", ""));
			} else {
				jsonObject.put("applicationSourceCode", "");
			}

			if (innerJsonObject.has("applicationSourceCode")) {
				String applicationSourceCode = innerJsonObject.get("applicationSourceCode").toString();
				innerJsonObject.put("applicationSourceCode", applicationSourceCode.replace("-", ""));
			} else {
				innerJsonObject.put("applicationSourceCode", "");
			}


			// A missing AverageBankBalance becomes "" at the top level but JSON null inside
			// leadData.
			if (innerJsonObject.has("AverageBankBalance")) {
				jsonObject.put("AverageBankBalance", innerJsonObject.get("AverageBankBalance"));
			} else {
				jsonObject.put("AverageBankBalance", "");
			}

			if (innerJsonObject.has("AverageBankBalance")) {
				innerJsonObject.put("AverageBankBalance", innerJsonObject.get("AverageBankBalance"));
			} else {
				innerJsonObject.put("AverageBankBalance", JSONObject.NULL);
			}

			
			// branchId set here is overwritten later from leadData's "region".
			if (innerJsonObject.has("branchId")) {
			jsonObject.put("branchId", innerJsonObject.get("branchId"));
			} else {
			jsonObject.put("branchId", "");
			
			}

			if (innerJsonObject.has("branchId")) {
				jsonObject.put("branchId", innerJsonObject.get("branchId"));
			} else {
				jsonObject.put("branchId", "");

			}
			if (innerJsonObject.has("CampaignName")) {
				innerJsonObject.put("CampaignName", innerJsonObject.get("CampaignName"));
			} else {
				innerJsonObject.put("CampaignName", "");
			}

			if (innerJsonObject.has("campaignName")) {
				jsonObject.put("CampaignName", innerJsonObject.get("campaignName"));
			} else {
				jsonObject.put("CampaignName", "");
			}

			// An empty campaignSource is sent as JSON null, both at the top level and inside
			// leadData.
			if (innerJsonObject.has("campaignSource")) {
				
				if (innerJsonObject.getString("campaignSource").equals("") ) {
					jsonObject.put("campaignSource", JSONObject.NULL);
				}
				else
					jsonObject.put("campaignSource", innerJsonObject.get("campaignSource"));
			} else {
				jsonObject.put("campaignSource", JSONObject.NULL);
			}

			if (innerJsonObject.has("campaignSource")) {
				if (innerJsonObject.getString("campaignSource").equals("")) {
					innerJsonObject.put("campaignSource", JSONObject.NULL);
				}
				else
					innerJsonObject.put("campaignSource", innerJsonObject.get("campaignSource"));
			} else {
				innerJsonObject.put("campaignSource", JSONObject.NULL);
			}

			if (innerJsonObject.has("CampaignSource")) {
				innerJsonObject.put("CampaignSource", innerJsonObject.get("CampaignSource"));
			} else {
				innerJsonObject.put("CampaignSource", "");
			}

			if (jsonObject.has("CampaignSource")) {
				if (jsonObject.getString("CampaignSource").equals("")) {
					jsonObject.put("jsonObject", JSONObject.NULL);
				}
			}

			
			// The employment answer is sent as EmploymentType, both at the top level and inside
			// leadData; it is "" when absent.
			if (innerJsonObject.has("areYouEmployed") ) {
				jsonObject.put("EmploymentType", innerJsonObject.get("areYouEmployed"));
			} else {
				jsonObject.put("EmploymentType", "");
			}
			// Name, income and email fields are renamed to the top-level keys the server reads,
			// with "" when absent.
			if (innerJsonObject.has("firstName")) {
			jsonObject.put("FirstName", innerJsonObject.get("firstName"));
			} else {
			jsonObject.put("FirstName", "");
			}

			if (innerJsonObject.has("employersName")) {
				innerJsonObject.put("employersName", innerJsonObject.get("employersName"));
			} else {
				innerJsonObject.put("employersName", "");
			}

			if (innerJsonObject.has("areYouEmployed") ) {
				innerJsonObject.put("EmploymentType", innerJsonObject.get("areYouEmployed"));
			} else {
				innerJsonObject.put("EmploymentType", "");
			}
			// An empty or missing IqamaNumber is sent as JSON null at the top level.
			if (innerJsonObject.has("IqamaNumber")) {
				if (innerJsonObject.getString("IqamaNumber").equals("")) {
					jsonObject.put("IqamaNumber", JSONObject.NULL);
				}
				else
					jsonObject.put("IqamaNumber", innerJsonObject.get("IqamaNumber"));
			} else {
				jsonObject.put("IqamaNumber", JSONObject.NULL);
			}

			if (innerJsonObject.has("lastName")) {
			jsonObject.put("LastName", innerJsonObject.get("lastName"));
			} else {
			jsonObject.put("LastName", "");
			}
			if (innerJsonObject.has("monthlyIncomeInSAR")) {
			jsonObject.put("MonthlySalary", innerJsonObject.get("monthlyIncomeInSAR"));
			} else {
			jsonObject.put("MonthlySalary", "");
			}

			// Months at employer = years × 12 + months, so years "2" and months "5" give 29.
			// "years" must also be present and both must parse as integers; otherwise the
			// exception ends this block and the later keys are not set.
			if (innerJsonObject.has("months")) {
				int value = Integer.parseInt(innerJsonObject.get("years").toString()) * 12 + Integer.parseInt(innerJsonObject.get("months").toString());
				jsonObject.put("MonthsAtEmployer", value);

			} else {
				jsonObject.put("MonthsAtEmployer", "");
			}

			if (innerJsonObject.has("email")){
			jsonObject.put("PrimaryEMail", innerJsonObject.get("email"));
			}else
			jsonObject.put("PrimaryEMail", "");

			// "mobileNo" is preferred over "mobileno"; with neither, the number is "".
			if (innerJsonObject.has("mobileNo")) {
			jsonObject.put("PrimaryMobileNumber", innerJsonObject.get("mobileNo"));
			} else if (innerJsonObject.has("mobileno")) {
			jsonObject.put("PrimaryMobileNumber", innerJsonObject.get("mobileno"));
			} else {
			jsonObject.put("PrimaryMobileNumber", "");
			}

			
			// StateId is taken from the city value, with "" or a missing key sent as JSON null.
			if (innerJsonObject.has("city")) {
				if (innerJsonObject.getString("city").equals("")) {
					jsonObject.put("StateId", JSONObject.NULL);
				}
				else
					jsonObject.put("StateId", innerJsonObject.getString("city"));
			} else {
				jsonObject.put("StateId", JSONObject.NULL);
			}

			if (innerJsonObject.has("city")) {
				if (innerJsonObject.getString("city").equals("")) {
					innerJsonObject.put("city", JSONObject.NULL);
				}
				else
					innerJsonObject.put("city", innerJsonObject.get("city"));
			} else {
				innerJsonObject.put("city", "");
			}

			// This replaces the "text" set earlier: leadData's own validationContext wins, and
			// "test" is used when it has none.
			if (innerJsonObject.has("validationContext")) {
			jsonObject.put("validationContext", innerJsonObject.get("validationContext"));
			} else {
			jsonObject.put("validationContext", "test");
			}

				// WorkFlowName priority: leadData's value, then workflowDynamic from the
				// template-id response, then "MainCardWF". Any of these replaces the "lap" set
				// earlier.
				if (innerJsonObject.has("WorkFlowName")) {
					jsonObject.put("WorkFlowName", innerJsonObject.get("WorkFlowName"));
				} else {
					if(workflowDynamic.equals("")){
						jsonObject.put("WorkFlowName", "MainCardWF");
					}
					else{
						jsonObject.put("WorkFlowName", workflowDynamic);
					}
				}
			

			if (innerJsonObject.has("ServiceType")) {
			jsonObject.put("ServiceType", innerJsonObject.get("ServiceType"));
			} else {
			jsonObject.put("ServiceType", "");
			}
			// branchId always ends up as leadData's "region". If that key is missing, get throws
			// and the remaining keys are skipped.
			jsonObject.put("branchId", innerJsonObject.get("region"));

			// Top-level "city" is refreshed only if it is already present; otherwise
			// ApplicationStatus is copied when leadData has one.
			if (jsonObject.has("city")) {
				jsonObject.put("city", innerJsonObject.get("city"));
			
			} else if (innerJsonObject.has("ApplicationStatus")) {
				jsonObject.put("ApplicationStatus", innerJsonObject.get("ApplicationStatus"));
			} 
			// Date keys missing from leadData are added as JSON null, so the server receives them
			// explicitly.
			if (!innerJsonObject.has("companyFormationDate")) {
				innerJsonObject.put("companyFormationDate", JSONObject.NULL);
			}
			if (!innerJsonObject.has("iDExpiryDate")) {
				innerJsonObject.put("iDExpiryDate", JSONObject.NULL);
			}
			if (!innerJsonObject.has("mainIDExpirydate")) {
				innerJsonObject.put("mainIDExpirydate", JSONObject.NULL);
			}
			if (innerJsonObject.has("startDate")) {
				if (innerJsonObject.getString("startDate").equals("")) {
					innerJsonObject.put("startDate", JSONObject.NULL);
				}
			}
			if(!jsonObject.has("WorkFlowName")){
				if (jsonObject.getString("WorkFlowName").equals("")) {
					jsonObject.put("WorkFlowName", "MainCardWF");
				}
			}
			
			// Product, sub-product and age are copied to the top level only when present, with no
			// default.
			if (innerJsonObject.has("ProductId")) {
				jsonObject.put("ProductId", innerJsonObject.get("ProductId"));
			}
			if (innerJsonObject.has("SubProductId")) {
				jsonObject.put("SubProductId", innerJsonObject.get("SubProductId"));
			}
			if (innerJsonObject.has("Age")) {
				jsonObject.put("Age", innerJsonObject.get("Age"));
			}
			// The expiry date is also duplicated inside leadData under the key spelled
			// "IDExpirydate".
			if (innerJsonObject.has("iDExpiryDate")) {
				innerJsonObject.put("IDExpirydate", innerJsonObject.get("iDExpiryDate"));
			}
			
			// An empty otherNationality inside leadData becomes JSON null.
			checkNullOrEmptyJSONString(innerJsonObject, "otherNationality");
			
			// Card code, card name and existing-customer flag are copied to the top level as
			// strings when present.
			if(checkIfKeyExists(innerJsonObject,"xCardCode")){
				jsonObject.put("xCardCode", innerJsonObject.getString("xCardCode"));
			}
			
			if(checkIfKeyExists(innerJsonObject,"xCardName")){
				jsonObject.put("xCardName", innerJsonObject.getString("xCardName"));
			}
			
			
			if(checkIfKeyExists(innerJsonObject,"IsExistingCustomer")){
				jsonObject.put("IsExistingCustomer", innerJsonObject.getString("IsExistingCustomer"));
			}
			
			if(checkIfKeyExists(jsonObject,"AverageBankBalance")){
				if(jsonObject.getString("AverageBankBalance")==null){
					jsonObject.put("AverageBankBalance", "");
				}
				
			}
			
			// The expat flag is true only when nationality, trimmed, equals the string "128". It
			// is written at the top level as "isExpats" and inside leadData as "IsExpats"; without
			// a nationality key neither is written.
			if (innerJsonObject.has("nationality")) {
				if(innerJsonObject.getString("nationality").trim().equals("128")){
					jsonObject.put("isExpats", true);
					innerJsonObject.put("IsExpats", true);
				}else{
					jsonObject.put("isExpats", false);
					innerJsonObject.put("IsExpats", false);
				}
			}
			
			// These two keys are kept only at the top level and removed from leadData.
			innerJsonObject.remove("PrimaryEMail");
			
			innerJsonObject.remove("PrimaryMobileNumber");
			
			// The member flag is sent as "yes"/"no" instead of "true"/"false".
			if(innerJsonObject.has("areYouExistingSAUDIAAlfursanMember")){
				if(innerJsonObject.get("areYouExistingSAUDIAAlfursanMember").equals("true"))
					innerJsonObject.put("areYouExistingSAUDIAAlfursanMember", "yes");
				else if(innerJsonObject.get("areYouExistingSAUDIAAlfursanMember").equals("false"))
					innerJsonObject.put("areYouExistingSAUDIAAlfursanMember", "no");
			}
			
			// A missing ContactId is sent as JSON null.
			if (innerJsonObject.has("ContactId")) {
				jsonObject.put("ContactId", innerJsonObject.get("ContactId"));
			}
			else
				jsonObject.put("ContactId", JSONObject.NULL);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		} catch (Exception e) {
		e.printStackTrace();
		}

	}
	
	/**
	 * Returns the same result as jsonObject.has(key).
	 */
	private boolean checkIfKeyExists(JSONObject jsonObject, String key){
		boolean flag= false;
		if(jsonObject.has(key)){
			flag=true;
			
		}
		if(flag){
			return true;
		}else{
			return false;
		}
		
	
	}
	
	/**
	 * Turns an empty string under key into JSON null, so it is sent as null rather than "";
	 * missing keys are left alone.
	 */
	private void checkNullOrEmptyJSONString(JSONObject jsonObject, String key){
	
		if(jsonObject.has(key)){
			try{
			if(jsonObject.getString(key).equals("")){
				jsonObject.put(key, JSONObject.NULL);
			}
			}catch(Exception e){
				e.printStackTrace();
			}
		}
	}

	/**
	 * Stores the lead's fields in shared preferences and reads its application status.
	 */
	private void getApplicationStatus(String response) {
		// A response that does not parse leaves jsonObject null; nothing is stored, and the status
		// read below fails inside the catch.
		JSONObject jsonObject = null;
		try {
			try {
				jsonObject = new JSONObject(response);
			} catch (JSONException e) {

			}
			// Stores the lead's fields in preferences by label for this level's custom fields.
			if (jsonObject != null) {
				SaveDataHelper.saveDataInSharedPrefsFromJSONObject(UmeedLevelSeparateHelper.customFieldLevel, jsonObject, context, "MyLeadLevel1Fragment");
			}
			try {
				// applicationStatus keeps the value from the last lead JSON parsed here.
				applicationStatus = jsonObject.getString("ApplicationStatus");
			} catch (Exception e) {
				e.printStackTrace();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void getAreaByPinCodeCoApplicant1(String requestCode, String response, int statusCode) {
		if (statusCode == 200 || statusCode == 201) {
			try {
				areaCoapplicantResidence = new Gson().fromJson(response, new TypeToken<List<AreaPojo>>() {}.getType());
				GenericSpinnerData selectItem = new GenericSpinnerData();
				selectItem.setId("");
				selectItem.setName("Select");
				if (ValidationHelper.areaForCoApplicantResidencePinCodeWIthId.isEmpty()) {
					ValidationHelper.areaForCoApplicantResidencePinCodeWIthId.add(selectItem);
				} else {
					ValidationHelper.areaForCoApplicantResidencePinCodeWIthId.clear();
					ValidationHelper.areaForCoApplicantResidencePinCodeWIthId.add(selectItem);
				}
				for (AreaPojo areaPojo : areaCoapplicantResidence) {
					GenericSpinnerData spinnerData = new GenericSpinnerData();
					spinnerData.setId(areaPojo.getId());
					spinnerData.setName(areaPojo.getValue());
					ValidationHelper.areaForCoApplicantResidencePinCodeWIthId.add(spinnerData);
				}
				SharedPreferences sharedPreferences = activity.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = sharedPreferences.edit();
				String area = sharedPreferences.getString("coApplicant1ResidenceArea", "");
				editor.commit();
				if (area == null || area.equals("")) {
					SaveDataHelper.save(sharedPreferences, "MyLeadLevel1Fragment", context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList1, null, null, leadId);
				}
				DataInitializerHelper.setDataToView(sharedPreferences, "MyLeadLevel1Fragment", context, parentLayout,
						dynamicTextViewList, dynamicViewList, dynamicCustFieldList1, null, "myleads");
			} catch (Exception e) {
				e.getMessage();
			}
		}
	}

	private void getAreaByPinCodeCoApplicant2(String requestCode, String response, int statusCode) {
		if (statusCode == 200 || statusCode == 201) {
			try {
				areaByPinCode = new Gson().fromJson(response, new TypeToken<List<AreaPojo>>() {}.getType());
				GenericSpinnerData selectItem = new GenericSpinnerData();
				selectItem.setId("");
				selectItem.setName("Select");
				if (ValidationHelper.areaPinCodeListWithID.isEmpty()) {
					ValidationHelper.areaPinCodeListWithID.add(selectItem);
				} else {
					ValidationHelper.areaPinCodeListWithID.clear();
					ValidationHelper.areaPinCodeListWithID.add(selectItem);
				}
				for (AreaPojo areaPojo : areaByPinCode) {
					GenericSpinnerData spinnerData = new GenericSpinnerData();
					spinnerData.setId(areaPojo.getId());
					spinnerData.setName(areaPojo.getValue());
					ValidationHelper.areaPinCodeListWithID.add(spinnerData);
				}
				SharedPreferences sharedPreferences = activity.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = sharedPreferences.edit();
				String area = sharedPreferences.getString("area", "");
				editor.commit();
				if (area == null || area.equals("")) {
					SaveDataHelper.save(sharedPreferences, "MyLeadLevel1Fragment", context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList1, null, null, leadId);
				}
				DataInitializerHelper.setDataToView(sharedPreferences, "MyLeadLevel1Fragment", context, parentLayout,
						dynamicTextViewList, dynamicViewList, dynamicCustFieldList1, null, "myleads");
			} catch (Exception e) {
				e.getMessage();
			}
		}
	}

	private void getAreaByPinCodeDealerArea(String requestCode, String response, int statusCode) {
		if (statusCode == 200 || statusCode == 201) {
			try {
				dealerArea = new Gson().fromJson(response, new TypeToken<List<AreaPojo>>() {}.getType());
				GenericSpinnerData selectItem = new GenericSpinnerData();
				selectItem.setId("");
				selectItem.setName("Select");
				if (ValidationHelper.dealerAreaPincodeWithId.isEmpty()) {
					ValidationHelper.dealerAreaPincodeWithId.add(selectItem);
				} else {
					ValidationHelper.dealerAreaPincodeWithId.clear();
					ValidationHelper.dealerAreaPincodeWithId.add(selectItem);
				}
				for (AreaPojo areaPojo : dealerArea) {
					GenericSpinnerData spinnerData = new GenericSpinnerData();
					spinnerData.setId(areaPojo.getId());
					spinnerData.setName(areaPojo.getValue());
					ValidationHelper.dealerAreaPincodeWithId.add(spinnerData);
				}
				SharedPreferences sharedPreferences = activity.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = sharedPreferences.edit();
				String area = sharedPreferences.getString("dealerArea", "");
				editor.commit();
				if (area == null || area.equals("")) {
					SaveDataHelper.save(sharedPreferences, "MyLeadLevel1Fragment", context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList1, null, null, leadId);
				}
				DataInitializerHelper.setDataToView(sharedPreferences, "MyLeadLevel1Fragment", context, parentLayout,
						dynamicTextViewList, dynamicViewList, dynamicCustFieldList1, null, "myleads");
			} catch (Exception e) {
				e.getMessage();
			}
		}
	}

	private void getAreaByPinCodeGuarantorZipCode(String requestCode, String response, int statusCode) {
		if (statusCode == 200 || statusCode == 201) {
			try {
				areaGuarantore = new Gson().fromJson(response, new TypeToken<List<AreaPojo>>() {}.getType());
				GenericSpinnerData selectItem = new GenericSpinnerData();
				selectItem.setId("");
				selectItem.setName("Select");
				if (ValidationHelper.areaForGuarantorPinCodeWIthID.isEmpty()) {
					ValidationHelper.areaForGuarantorPinCodeWIthID.add(selectItem);
				} else {
					ValidationHelper.areaForGuarantorPinCodeWIthID.clear();
					ValidationHelper.areaForGuarantorPinCodeWIthID.add(selectItem);
				}
				for (AreaPojo areaPojo : areaGuarantore) {
					GenericSpinnerData spinnerData = new GenericSpinnerData();
					spinnerData.setId(areaPojo.getId());
					spinnerData.setName(areaPojo.getValue());
					ValidationHelper.areaForGuarantorPinCodeWIthID.add(spinnerData);
				}
				SharedPreferences sharedPreferences = activity.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = sharedPreferences.edit();
				String area = sharedPreferences.getString("guarantorArea", "");
				editor.commit();
				if (area == null || area.equals("")) {
					SaveDataHelper.save(sharedPreferences, "MyLeadLevel1Fragment", context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList1, null, null, leadId);
				}
				DataInitializerHelper.setDataToView(sharedPreferences, "MyLeadLevel1Fragment", context, parentLayout,
						dynamicTextViewList, dynamicViewList, dynamicCustFieldList1, null, "myleads");
			} catch (Exception e) {
				e.getMessage();
			}
		}
	}

	private void getAreaByPinCodeOfficeArea(String requestCode, String response, int statusCode) {
		if (statusCode == 200 || statusCode == 201) {
			try {
				areaOfficeArea = new Gson().fromJson(response, new TypeToken<List<AreaPojo>>() {}.getType());
				GenericSpinnerData selectItem = new GenericSpinnerData();
				selectItem.setId("");
				selectItem.setName("Select");
				if (ValidationHelper.officeareaPinCodeWithId.isEmpty()) {
					ValidationHelper.officeareaPinCodeWithId.add(selectItem);
				} else {
					ValidationHelper.officeareaPinCodeWithId.clear();
					ValidationHelper.officeareaPinCodeWithId.add(selectItem);
				}
				for (AreaPojo areaPojo : areaOfficeArea) {
					GenericSpinnerData spinnerData = new GenericSpinnerData();
					spinnerData.setId(areaPojo.getId());
					spinnerData.setName(areaPojo.getValue());
					ValidationHelper.officeareaPinCodeWithId.add(spinnerData);
				}
				SharedPreferences sharedPreferences = activity.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = sharedPreferences.edit();
				String area = sharedPreferences.getString("officeArea", "");
				editor.commit();
				if (area == null || area.equals("")) {
					SaveDataHelper.save(sharedPreferences, "MyLeadLevel1Fragment", context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList1, null, null, leadId);
				}
				DataInitializerHelper.setDataToView(sharedPreferences, "MyLeadLevel1Fragment", context, parentLayout,
						dynamicTextViewList, dynamicViewList, dynamicCustFieldList1, null, "myleads");
			} catch (Exception e) {
				e.getMessage();
			}
		}
	}

	/**
	 * This method gets data from shared preference in JSON string format.
	 * 
	 * @return personal information data in json format.
	 */
	private String getDataFromViewLead() {

		// Also updates levelData as a side effect, so later reads of that field see the latest
		// stored summary.
		SharedPreferences shrdpr = activity.getSharedPreferences("myleadsummary", Context.MODE_PRIVATE);
		levelData = shrdpr.getString("myleadsummarydata", "");

		return levelData;
	}

	/**
	 * Loads the stored lead summary and builds the dynamic views of this level.
	 */
	private void getDynamicViewsList() {
		// Reads the stored summary, keeps it in levelData and publishes it as
		// MyleadsSummaryActivity.leadPojo. A failure here is swallowed.
		try {
			String personalData = activity.getSharedPreferences("myleadsummary", Context.MODE_PRIVATE).getString("myleadsummarydata", "");
			Gson gson = new Gson();
			levelData = personalData;
			saveData(personalData);
			getApplicationStatus(levelData);
			// Gson maps the summary onto MyLeadSummary; the result is shared through a static
			// field of the summary activity.
			MyleadsSummaryActivity.leadPojo = gson.fromJson(personalData, MyLeadSummary.class);
			activity.getSharedPreferences(LEVEL_ID, Context.MODE_PRIVATE).getString(LEVEL_ID, "");
		} catch (Exception e) {

		}
		// Outside the try, so the views are built from the cached template even when the summary
		// could not be read.
		creatingViewsInLayout();
	}

	/**
	 * This method does all necessary task to validate all input fields.
	 * 
	 * @return True if all conditions are true else false
	 */
	public boolean validate() {

			// masterListLevel1 must already be built by creatingViewsInLayout, or size() throws on
			// null.
			int lengthOfList = masterListLevel1.size();
			// Three checks run in order, each only if the previous one passed: required fields,
			// then validateData with true, then validateData with false. The first failure returns
			// false.
			boolean valReqFields = DataValidateHelper.validateRequiredFields_ummeed("MyLeadLevel1Fragment", context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList1, getActivity().getLayoutInflater());
		    if(valReqFields){
			boolean validateData = DataValidateHelper.validateData(true, "MyLeadLevel1Fragment", context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList1, getActivity().getLayoutInflater());
			if(validateData){
				boolean validateData1 = DataValidateHelper.validateData(false,"MyLeadLevel1Fragment", context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList1, getActivity().getLayoutInflater());
				if(validateData1 == true){
					
				}
				else{
					return false;
				}
			}
			else{
				return false;
			}
		}
			else{
				return false;

			}
	    
		return true;
	}

	/**
	 * Attaches the selected files to the matching documents.
	 */
	public void getListOfDocument() {
		// Files chosen on the upload screen live in UploadDoc_Helper's static type list; here they
		// are matched to queued documents.
		try {
			if (UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE.size() > 0) {
				for (DocumentsType documentsType : UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE) {
					for (DocumentPojo documentPojo : documentPojos) {
						// A document type matches when its identification id equals the queued
						// document's profileIdentificationTypeName.
						if (documentsType.getIdentificationId().equals(documentPojo.getProfileIdentificationTypeName())) {
							for (com.solvavel.e2e.uploadDoc.DocumentPojo uploadDoc : documentsType.getListOfFiles()) {
								// Each non-blank path replaces the file list, so only the last one
								// stays. Paths "", "/a.jpg", "/b.jpg" leave a single-element list
								// holding /b.jpg.
								if (!uploadDoc.getFilePath().trim().isEmpty()) {
									File file = new File(uploadDoc.getFilePath());
									ArrayList<File> files = new ArrayList<File>();
									files.add(file);
									documentPojo.setFile(files);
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
	 * Single entry point for every server response started with this fragment as callback. A 401
	 * is handled first for any request; the others are matched on request code, mostly with
	 * contains. GET_TEMPLATE_ID is tested before GET_TEMPLATE, so a code containing both goes to
	 * the template-id branch.
	 */
	@Override
	public void onTaskCompleted(String requestCode, String requestResponse, int statusCode) {

		// Any 401 hands off to HomeFragment.logout401error, whatever the request was.
		if (statusCode == 401) { 
			HomeFragment.logout401error(activity);
		} else if (requestCode.contains(E2EConstants.GET_PREVIEW_DOC)) {
			if (statusCode == 0) {
				if (isVisible())
					CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG,
							statusCode + "" + "Couldn't establish internet connection.");
			} else if (statusCode == 200 || statusCode == 201) {
				// The raw response is cached under "ListOfDocuments" so that onCreateView can
				// rebuild the queue later without a request.
				SharedPreferences sharedPreferences = activity.getSharedPreferences("ListOfDocuments", Context.MODE_PRIVATE);
				SharedPreferences.Editor edit = sharedPreferences.edit();
				edit.putString("listOfDocuments", requestResponse);
				edit.commit();
				Gson gson = new Gson();
				previewDoc = gson.fromJson(requestResponse, PreviewDocMain.class);
				List<PreviewDocProfile> profileIdentifications = previewDoc.getProfileIdentifications();
				PreviewDocMain resultJSON = gson.fromJson(requestResponse, PreviewDocMain.class);
				// The profile list is replaced rather than appended. When the response has no
				// profiles, documentPojos is left as it was.
				documentPojos1.clear();
				documentPojos1.addAll(profileIdentifications);
					// Each profile becomes a queued DocumentPojo with its id, type id, type name,
					// tFlex id and tracking state; files are attached later by getListOfDocument.
					if (!documentPojos1.isEmpty()) {
						documentPojos = new ArrayList<DocumentPojo>();
					Iterator<PreviewDocProfile> iterator = documentPojos1.iterator();
					while (iterator.hasNext()) {
						PreviewDocProfile tempObj = iterator.next();

						DocumentPojo documentPojObj = new DocumentPojo();
						documentPojObj.setId(tempObj.getId());
						documentPojObj.setProfileIdentificationTypeId(tempObj.getProfileIdentificationTypeId());
						documentPojObj.setProfileIdentificationTypeName(tempObj.getProfileIdentificationDocTypeName());
						documentPojObj.setTFlexId(tempObj.gettFlexId());
						documentPojObj.setTrackingState(tempObj.getTrackingState());

						documentPojos.add(documentPojObj);

					}

				}
				// Opens the screen chosen by the button that made this request; with gotoActivity
				// 0, the data is only cached.
				if (gotoActivity == 1) {
					Intent intent = new Intent(activity, PreviewDocumentActivityNew.class);
					E2EHelper.LEVEL_INDICATOR = 4;
					startActivity(intent);
				}
				else if(gotoActivity==2){
					Intent intent = new Intent(activity, MyLeadsUploadDocsActivityNew.class);
					E2EHelper.LEVEL_INDICATOR = 4;
					intent.putExtra("LEVEL", 5);
					startActivity(intent);
				}
			} else {
				if (isVisible())
					CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG,
							statusCode + "" + " Unknown Error. Contact Administrator. ");

			}

		} else if (requestCode.contains(E2EConstants.GET_CUSTOM_FIELD)) {
			// A custom-field response is cached under LEVEL_ID and the dynamic views are rebuilt
			// from it.
			if (statusCode == 0) {
				if (isVisible())
					CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG,
							statusCode + "" + "Couldn't establish internet connection.");
			} else if (statusCode == 200 || statusCode == 201) {
				// A null response is not stored, but the views are still rebuilt from whatever the
				// cache holds.
				SharedPreferences.Editor edit = activity.getSharedPreferences(LEVEL_ID, Context.MODE_PRIVATE).edit();
				if (requestResponse != null) {
					edit.putString(LEVEL_ID, requestResponse);
				}
				edit.commit();
				creatingViewsInLayout();

			} else {
				if (isVisible())
					CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG,
							statusCode + "" + " Unknown Error. Contact Administrator. ");

			}
		} else if (requestCode.contains(E2EConstants.EDIT_LEAD_UMEED)) {
			
			if (statusCode == 0) {
				jsonObject = new JSONObject();
				if (isVisible())
					CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG,
							statusCode + "" + "Couldn't establish internet connection.");

			} else if (statusCode == 200 || statusCode == 201) {
				// callUpdateLeadStatusApi reads "ApplicationStatus" from "LevelData", so it runs
				// before that file is cleared and before the lead is fetched again.
				callUpdateLeadStatusApi();
				// Clearing "L1" also drops the cached template, and clearing "LevelData" drops the
				// entered values, so this lead's form starts again from the server.
				activity.getSharedPreferences("LevelData", Context.MODE_PRIVATE).edit().clear().commit();
				activity.getSharedPreferences(LEVEL_ID, Context.MODE_PRIVATE).edit().clear().commit();
				clearDocuments();
				// LEVEL_INDICATOR is a global flag read elsewhere; it is set to 2 before the
				// fragment moves on.
				E2EConstants.LEVEL_INDICATOR = 2;
				// The old dynamic views are removed before the lead is fetched again.
				parentLayout.removeAllViewsInLayout();
				parentLayout.removeAllViews(); 
				
				// Fetches the saved lead, so "myleadsummary" holds the server's copy after the
				// edit.
				ServerAPIWrapper.getLeadById(context, leadId,currentFragmentContext);
				// Navigation after a successful edit follows levelName. "leadSummary" and
				// "updateAppStatus" open the summary screen and finish the host; "level2" and
				// "level3" switch pager pages.
				if (levelName.equals("level2")) {
					if (isVisible())
						CommonHelper.showCustomAlertSuccess(context, getActivity().getLayoutInflater(), "MyLeadLevel1Fragment",
								"" + "Lead(Level-1) details saved successfully.");
					((MyLeads) getActivity()).setPage(1);
				} else if (levelName.equals("level3")) {
					if (isVisible())
						CommonHelper.showCustomAlertSuccess(context, getActivity().getLayoutInflater(), "MyLeadLevel1Fragment",
								"" + "Lead(Level-1) details saved successfully.");
					((MyLeads) getActivity()).setPage(2);
				} else if (levelName.equals("leadSummary")) {
					if (isVisible())
						CommonHelper.showCustomAlertSuccess(context, getActivity().getLayoutInflater(), "MyLeadLevel1Fragment",
								"" + "Lead(Level-1) details saved successfully.");
					Intent intent = new Intent(context,MyleadsSummaryActivity.class );
					startActivity(intent);
					getActivity().finish();
				}else if(levelName.equals("updateAppStatus")){
					Intent intent = new Intent(context,MyleadsSummaryActivity.class );
					startActivity(intent);
					getActivity().finish();
				}
				

			} else if (statusCode == 400) {
				// Same parsing as in uploadLeadStatusResponse: the first message of each
				// modelState key, sorted by key, under a fixed header.
				try {
					TreeMap<String, String> modelStateErrors = new TreeMap<String, String>();
					try {
						JSONObject jObject = new JSONObject(requestResponse);
						jObject.getString("message");
						JSONObject messages = jObject.getJSONObject("modelState");
						Iterator<?> keys = messages.keys();
						while (keys.hasNext()) {
							String errorKey = (String) keys.next();
							try {
								modelStateErrors.put(errorKey, messages.getJSONArray(errorKey).get(0).toString());
							} catch (JSONException e) {

							}
						}

					} catch (JSONException e) {
						e.printStackTrace();
					}
					String errorString = "One/more mandatory fields has an error\n";

					for (String key : modelStateErrors.keySet()) {
						errorString += "\n* " + modelStateErrors.get(key);
					}
					if (isVisible())
						CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, errorString + "");
				} catch (Exception e) {

				}
			} else if (statusCode == 404) {
				jsonObject = new JSONObject();
				try {
					if (isVisible())
						CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG,
								"\n" + statusCode + "File/URL not found. Contact Administrator. ");
				} catch (Exception e) {

				}

			} else {
				// Any other status resets the body and shows no alert.
				jsonObject = new JSONObject();

			}
		} else if(requestCode.equals(E2EConstants.UPLOAD_DOCUMENT)) {
			// Upload responses are matched with equals, not contains, so the request code must be
			// exactly UPLOAD_DOCUMENT.
			uploadImageAndDocument(requestResponse, statusCode);
		} else if (requestCode.equalsIgnoreCase(E2EConstants.UPDATE_LEAD_STATUS)) {
			// The reply to a lead-status update goes to uploadLeadStatusResponse, which navigates
			// by levelName.
			uploadLeadStatusResponse(requestCode, requestResponse, statusCode);
		} else if (requestCode.contains(E2EConstants.GET_LIST_OF_DOCUMENTS)) {

			if (statusCode == 0) {
				if (isVisible())
					CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG,
							statusCode + "" + "Couldn't establish internet connection.");
			} else if (statusCode == 200 || statusCode == 201) {
				// This branch expects a plain JSON array of documents, not the preview object
				// format, and opens the other pair of document screens.
				SharedPreferences sharedPreferences = activity.getSharedPreferences("ListOfDocuments", Context.MODE_PRIVATE);
				Gson gson = new Gson();
				SharedPreferences.Editor edit = sharedPreferences.edit();
				edit.putString("listOfDocuments", requestResponse);

				edit.commit();
				// The queue is replaced before parsing, so a parse failure leaves the queue
				// holding only the entries parsed so far.
				documentPojos = new ArrayList<DocumentPojo>(); 
				try {
					JSONArray jsonArray = new JSONArray(requestResponse);
					for (int i = 0; i < jsonArray.length(); i++) {
						DocumentPojo docPOJOObj = gson.fromJson(jsonArray.get(i).toString(), DocumentPojo.class);
						documentPojos.add(docPOJOObj);
					}

				} catch (JSONException e) {
					e.printStackTrace();
				}
				// The same gotoActivity values pick the screen: 1 for preview, 2 for upload.
				if (gotoActivity == 1) {
					Intent intent = new Intent(activity, PreviewDocumentActivity.class);
					E2EHelper.LEVEL_INDICATOR = 4;
					startActivity(intent);
				}else if(gotoActivity == 2){
					Intent intent = new Intent(activity, MyleadsUploadDocsActivity.class);
					E2EHelper.LEVEL_INDICATOR = 4;
					intent.putExtra("LEVEL", 5);
					startActivity(intent);
				}
			} else {
				if (isVisible())
					CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG,
							statusCode + "" + " Unknown Error. Contact Administrator. ");

			}

		} else if (requestCode.contains(E2EConstants.GET_LEAD_BY_ID)) {
			// The fresh lead replaces the summary cache that the form and the later submit read
			// from.
			if (statusCode == 0) {
				if (isVisible())
					CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG,
							statusCode + "" + "Couldn't establish internet connection.");
			} else if (statusCode == 200 || statusCode == 201) {
								
				try
				{
					// Resets the document buttons of the upload screen; an exception there is
					// ignored, so caching still happens.
					CommonUploadDocActivity.makeFalseAllDocBtn();
					
				}catch (Exception e){
					
				}
				SharedPreferences myLeadSummary = activity.getSharedPreferences("myleadsummary", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = myLeadSummary.edit();
				// The clear is committed first, so no key from the previous lead survives the
				// write below.
				editor.clear();
				editor.commit();
				editor.putString("myleadsummarydata", requestResponse);
				editor.putString("leadid", leadId);
				editor.commit();

				// Document checks made for an earlier lead are cleared as well.
				HelperUtils.clearPreferences(activity, "DocsCheck", Context.MODE_PRIVATE);
				try {
                    // ApplicationStatus, LAPLeadWorkflowState, productName and subproductName are
                    // also copied into "myleadsummary" as separate keys. A parse failure skips
                    // them but keeps the raw JSON.
                    JSONObject jObject = new JSONObject(requestResponse);
                    if (jObject.has("ApplicationStatus")) {
                        String appStatus = jObject.get("ApplicationStatus").toString();
                        editor.putString("ApplicationStatus", appStatus);
                    }
                    if (jObject.has("LAPLeadWorkflowState")) {
                        String leadStatus = jObject.get("LAPLeadWorkflowState").toString();
                        editor.putString("LAPLeadWorkflowState", leadStatus);
                    }
                    if (jObject.has("ApplicationStatus")) {
                        String ApplicationStatus = jObject.get("ApplicationStatus").toString();
                        editor.putString("ApplicationStatus", ApplicationStatus);
                    }
                    if (jObject.has("productName")) {
                        String productName = jObject.get("productName").toString();
                        editor.putString("productName", productName);
                    }
                    if (jObject.has("subproductName")) {
                        String subproductName = jObject.get("subproductName").toString();
                        editor.putString("subproductName", subproductName);
                    }
                    editor.commit();
				}catch (JSONException e) {
				}
				
			} else {
				if (isVisible())
					CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG,
							statusCode + "" + " Unknown Error. Contact Administrator. ");

			}

		} 
		else if(requestCode.contains(E2EConstants.GET_PROPERTY_USAGE)){
			// Dropdown values for property usage are passed on to
			// FetchDropdownValuesFromServerJson.
			getPropertyUsage(requestCode,requestResponse,statusCode);
		}else if(requestCode.contains(E2EConstants.GET_TEMPLATE_ID)){
			getTempletIdFromServer(requestCode,requestResponse,statusCode);
		}else if(requestCode.contains(E2EConstants.GET_TEMPLATE)){
			getTemplateFromServer(requestCode,requestResponse,statusCode);
		}  else if (requestCode.contains(EcollectConstants.CURRENT_APP_STATUS)) {
			// Each entry of the array replaces the previous one, so only the last entry's next
			// status is used: with three entries, the third. On a parse failure the request still
			// goes out using the empty pojo made above.
			Gson gsonobj = new Gson();
			NextWorkFlowStatusPojo nextWorkFlowStatusPojoObj = new NextWorkFlowStatusPojo();
			try {
				JSONArray jsonArray = new JSONArray(requestResponse);
				for (int i = 0; i < jsonArray.length(); i++) {
					nextWorkFlowStatusPojoObj = gsonobj.fromJson(jsonArray.getJSONObject(i).toString(),
							NextWorkFlowStatusPojo.class);
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
			// The next workflow status, the lead id and workflowDynamic build the status-update
			// body; the reply returns through the UPDATE_LEAD_STATUS branch.
			ServerAPIWrapper.updateLeadStatus(activity, AppUtils.createJsonForUpdateLeadStatus(nextWorkFlowStatusPojoObj.getNextWorkFlowStatus(), leadId, workflowDynamic),currentFragmentContext);
		}
	}
	

	/**
	 * Records one accepted upload in listDoc with the given name, path and identification type id.
	 * The caller passes the server's file name as imagePath and the server path as documentName.
	 */
	public void setDataForUploadDoucment(String imagePath,String documentName,String documentId,int type){
		profileIdentificationDocs profileIdentificationDocs = new profileIdentificationDocs();
		profileIdentificationDocs.setFileName(imagePath);
		profileIdentificationDocs.setPath(documentName);
		profileIdentificationDocs.setTrackingState(1);
		profileIdentificationDocs.setId("");
		List<profileIdentificationDocs> profileIdentificationDocsList = new ArrayList<profileIdentificationDocs>();
		profileIdentificationDocsList.add(profileIdentificationDocs);

		// listDoc is created in checkAndUploadFiles, so this method must not run before a submit
		// has started.
		ProfileIdentifications profileIdentifications = new ProfileIdentifications();
		profileIdentifications.setFileName(imagePath);
		profileIdentifications.setPath(documentName);
		profileIdentifications.setIdentificationTypeId(documentId);
		listDoc.add(profileIdentifications);
		
	}

	/**
	 * This method is a callback for a document upload. It uploads the next
	 * pending document or, when none is left, submits the lead data.
	 * 
	 * @param requestResponse
	 *            response from server
	 * @param statusCode
	 *            status code of request
	 */
	private void uploadImageAndDocument(final String requestResponse, final int statusCode) {

		// On status 0 the queue is left unchanged and the chain stops; the next submit starts over
		// from the head of the queue.
		if (statusCode == 0) {
			if (isVisible())
				CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG,
						statusCode + "" + "Couldn't establish internet connection.");
		}

		else if (statusCode == 200 || statusCode == 201) {
			// An upload reply that arrives with an empty queue is ignored.
			if(documentPojos != null && documentPojos.size()>0){
				ContractPaymentDoc uploadedDoc = null;
				try {
					JSONArray responseArray = new JSONArray(requestResponse);
					// uploadedDoc ends up describing the last array entry only, so with three
					// entries it holds the third. An entry lacking "name", "size" or "path" stops
					// the loop and leaves uploadedDoc partly filled from that entry.
					for (int i = 0; i < responseArray.length(); i++) {
						uploadedDoc = new ContractPaymentDoc();
						try {
							JSONObject fileJson = responseArray.getJSONObject(i);
							uploadedDoc.setFileName(fileJson.getString("name"));
							uploadedDoc.setFileSize(fileJson.getInt("size"));
							uploadedDoc.setPath(fileJson.getString("path"));
						} catch (Exception e) {
							break;
						}
					}
				} catch (Exception e1) {
					
				}
					
				try {
					// The head of the queue is the file just uploaded, so it is removed whether or
					// not the reply could be read.
					DocumentPojo docPojo = documentPojos.get(0);
					documentPojos.remove(0);

					// The result is recorded and the next queued file is posted only when the
					// reply gave a ContractPaymentDoc.
					if (uploadedDoc != null) {
						setDataForUploadDoucment(uploadedDoc.getFileName(), uploadedDoc.getPath(), docPojo.getProfileIdentificationTypeId(), 1);

						// Only the new head is posted, so uploads stay one per round trip.
						Iterator<DocumentPojo> iterator = documentPojos.iterator();
						while (iterator.hasNext()) {
							DocumentPojo next = iterator.next();
							ServerAPIWrapper.postPayerDocuments(activity, next.getFile(), currentFragmentContext);
							break;
						}
					} 	}
				catch (Exception e) {
				}

				// After the last upload, the body is built and the lead is sent. The body is built
				// first, so the "profileIdentifications" key is added to the new object rather
				// than to the old one.
				if (documentPojos.isEmpty()) {
					createJsonObject();
					if (listDoc != null && listDoc.size() > 0) {
						listDoc.toString();
						try {
							convertToJsonForUploadDocument();
							jsonObject.put("profileIdentifications", jsonArray);
						} catch (JSONException e) {
							
						}

					}
					callToServerForOtp();
				}

			}

		} else {
			if (isVisible())
				CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG,
						statusCode + "" + " Unknown Error. Contact Administrator. ");

		}
	}

	private void convertToJsonForUploadDocument() {
		
	}



	public void updateView() {

	}



	/**
	 * The workflow name is stored even when no template id comes back, so a later submit still
	 * uses it as the WorkFlowName fallback.
	 */
	private void getTempletIdFromServer(String requestCode, String response, int statusCode){
		if(statusCode == 200 || statusCode ==  201){
			// Any non-empty template id triggers the template request, whose reply reaches
			// getTemplateFromServer.
			TemplateData templatePojo = HelperUtils.fromJson2(response,TemplateData.class);
			workflowDynamic = templatePojo.getWorkflowName();
			if(templatePojo.getTemplateId() != null &&  !templatePojo.getTemplateId().equalsIgnoreCase("")){
				ServerAPIWrapper.getTemplete(context, templatePojo.getTemplateId(),currentFragmentContext);
			}
		}
	}
	
	/**
	 * Rebuilds the upload queue from the cached preview response. With no cache, Gson returns null
	 * for the empty string and the exception is caught, leaving the queue empty.
	 */
	private void getListOfDocumentsFromPrefs(){
		try {
			SharedPreferences sharedPreferences = activity.getSharedPreferences("ListOfDocuments", Context.MODE_PRIVATE);
			Gson gson = new Gson();
			String listofDocuments = sharedPreferences.getString("listOfDocuments", "");
			PreviewDocMain resultObj = gson.fromJson(listofDocuments, PreviewDocMain.class);
			List<PreviewDocProfile> profileIdentifications = resultObj.getProfileIdentifications(); 

			// Profiles are appended to documentPojos1 without clearing it first, which leaves it
			// holding only this cache when called on a fresh instance.
			documentPojos1.addAll(profileIdentifications);
			if (!documentPojos1.isEmpty()) {
				documentPojos = new ArrayList<DocumentPojo>();
				Iterator<PreviewDocProfile> iterator = documentPojos1.iterator();
				while (iterator.hasNext()) {
					PreviewDocProfile tempObj = iterator.next();

					DocumentPojo documentPojObj = new DocumentPojo();
					documentPojObj.setId(tempObj.getId());
					documentPojObj.setProfileIdentificationTypeId(tempObj.getProfileIdentificationTypeId());
					documentPojObj.setProfileIdentificationTypeName(tempObj.getProfileIdentificationDocTypeName());
					documentPojObj.setTFlexId(tempObj.gettFlexId());
					documentPojObj.setTrackingState(tempObj.getTrackingState());

					documentPojos.add(documentPojObj);

				}

			}
		}catch (Exception e){
			e.printStackTrace();
		}
	}
	
	/**
	 * Builds the dynamic form from the cached template: parse, optional field blanking, helper
	 * view creation, alignment of the three lists, then filling from the lead summary.
	 */
	private void creatingViewsInLayout() {

		// Level One SharedPreferences
		SharedPreferences shrdprel1 = activity.getSharedPreferences(LEVEL_ID, Context.MODE_PRIVATE);
		// An empty cache gives "", which fails the parse below, so masterListLevel1 stays empty
		// and parentLayout is hidden.
		String responseLevelOne = shrdprel1.getString(LEVEL_ID, "");
    
    	// Creating List for Level
    		masterListLevel1 = new ArrayList<TemplateData>();
    		// Filled by Gson from the cached response; its template data becomes masterListLevel1.
    		LevelTemplateData levelTwoObj = new LevelTemplateData();
        
        	try {
        		Gson gson = new Gson();
        		// Every backslash is removed, so a response stored as an escaped string like
        		// {\"a\":1} becomes {"a":1} before parsing.
        		responseLevelOne = responseLevelOne.replaceAll("\\\\","");
        		// Parsing only checks that the text is a JSON object; a JSONException skips all
        		// template handling.
        		new JSONObject(responseLevelOne);
        
        		levelTwoObj = gson.fromJson(responseLevelOne.toString(), LevelTemplateData.class);
                // Uses the fields of section index 1 of the first template, so the template must
                // have at least two sections.
                int lenLevel1 = levelTwoObj.getTemplateData()[0].getSections()[1].getFields().length;
				boolean checkForCreditCardProduct = MyleadsSummaryActivity.checkCreditCardProduct();
				// For credit-card products, the "employersName" field's key is set to "" before
				// the views are created.
				if(checkForCreditCardProduct){
				for (int i = lenLevel1 - 1; i >= 0; i--) { 
        			String key = null;
					Fields[] fields = levelTwoObj.getTemplateData()[0].getSections()[1].getFields();
					 key = levelTwoObj.getTemplateData()[0].getSections()[1].getFields()[i].getKey();
						switch (key) {
            		
        			case "employersName":
        				fields[i].setKey("");
        				break;
        			default:
        				break;
        			}
        		}
				}
        		// Every template in the response is added, in order, to masterListLevel1.
        		for (int i = 0; i < levelTwoObj.getTemplateData().length; i++) {
        			masterListLevel1.add(levelTwoObj.getTemplateData()[i]);
        		}
        
        	} catch (JSONException e) {
        		
        	}
        
        	// The helper fills its own static lists, which become this fragment's view, label and
        	// field lists.
        	UmeedLevelSeparateHelper.createViews(masterListLevel1, context);
        	dynamicTextViewList = UmeedLevelSeparateHelper.textViewList;
        	dynamicViewList = UmeedLevelSeparateHelper.viewsList;
        	dynamicCustFieldList1 = UmeedLevelSeparateHelper.customFieldLevel;
        	
        	// The first entry is dropped from all three lists together, so the same index still
        	// refers to one field's label, view and definition.
        	dynamicTextViewList.remove(0);
        	dynamicViewList.remove(0);
        	dynamicCustFieldList1.remove(0);
        
        	// The form layout is hidden when no template was loaded.
        	if	(masterListLevel1.isEmpty()) {
	        	parentLayout.setVisibility(View.GONE);
        	}else {
        		parentLayout.setVisibility(View.VISIBLE);
        	}
        	// The views must exist before setDataToViews, because filling looks them up in
        	// parentLayout.
        	DynamicViewHelper.creatingDynamicViews("MyLeadLevel1Fragment", context, parentLayout, dynamicTextViewList,
        			dynamicViewList, dynamicCustFieldList1);
        		setDataToViews();
        	}
	
	
	/**
	 * Caches a template response under LEVEL_ID and rebuilds the form from it; a null response is
	 * not cached, but the rebuild still runs.
	 */
	private void getTemplateFromServer(String requestCode, String response, int statusCode){
		
		if (statusCode == 0) {
			if (isVisible())
				CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG,
						statusCode + "" + "Couldn't establish internet connection.");
		} else if (statusCode == 200 || statusCode == 201) {
			
			// The same cache and rebuild steps as the custom-field branch of onTaskCompleted.
			SharedPreferences.Editor edit = activity.getSharedPreferences(LEVEL_ID, Context.MODE_PRIVATE).edit();
			if(response != null){
				edit.putString(LEVEL_ID, response);
			}
			edit.commit();
			creatingViewsInLayout();
		} else {
			if (isVisible())
				CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG,
            statusCode + "" + "\n" + " Unknown Error. Contact Administrator. ");
		}
	}

	private void saveData(String personalData){

	}
	
	
/**
 * On success the response is handed to the dropdown helper; on failure only the status code is
 * shown, if the fragment is visible.
 */
private void getPropertyUsage(String requestCode, String response, int statusCode) {

if (statusCode == 200 || statusCode == 201) {
	System.out.println("Properties usage response"+response);
	FetchDropdownValuesFromServerJson.convertJsonIntoKeyData(response);
} else {
	if (isVisible())
		CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, "\n" + statusCode);
}
}


	
	/**
	 * Moves the lead to "LevelOneSubmitted" after a successful edit, but only from a draft state.
	 * Its reply goes to the UPDATE_LEAD_STATUS branch.
	 */
	private void callUpdateLeadStatusApi(){
		
			// Nothing is sent for an empty lead id.
			if(!TextUtils.isEmpty(leadId)){
			SharedPreferences sharedPreferences = context.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
			String str = sharedPreferences.getString("ApplicationStatus", "");
			// Status comparison ignores case. "SavedAsDraft" or an empty status triggers the
			// update; any other value, such as "Submitted", sends nothing.
			if(str.equalsIgnoreCase("SavedAsDraft") || str.equalsIgnoreCase("")){
				ServerAPIWrapper.updateLeadStatus(context, AppUtils.createJsonForUpdateLeadStatus("LevelOneSubmitted", leadId, workflowDynamic), this);
			}
		}
	}

	}
