/*
 * Shows the document categories a lead needs, fetched from the server, as a grid of buttons, and
 * lets the user open one category, step back a level, go home with or without saving the lead, or
 * log out. onCreate asks ServerAPIWrapper for the list, and onTaskCompleted parses the reply into
 * LIST_OF_DOCUMENTS and builds the buttons from it. State is shared through static fields on
 * E2EHelper: LEVEL_INDICATOR picks the back target and which level's fields are saved,
 * LEAD_DETAILS_ID ties saved fields and documents to one lead, and the field lists, profile image
 * and lead documents are reset after save, discard or logout. The tapped category reaches the next
 * screen through the static SELECTED_DOCUMENT.
 */
package com.solvavel.e2e.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.AndroidRuntimeException;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.e2e.activity.converts.AddLead;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.helper.E2EHelper;
import com.solvavel.e2e.interfaces.AddLeadJson;
import com.solvavel.e2e.interfaces.OnTaskCompleted;
import com.solvavel.e2e.pojo.CustomField;
import com.solvavel.e2e.pojo.IdentificationDocType;
import com.solvavel.e2e.pojo.ImagePojo;
import com.solvavel.e2e.pojo.LeadData;
import com.solvavel.e2e.pojo.UploadDocumentPojo;
import com.solvavel.e2e.pojo.UploadField;
import com.solvavel.e2e.service.DBsaveService;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.encollect_demo.R;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UploadDocumentsActivity extends Activity implements OnTaskCompleted, AddLeadJson {
	/**
	 * Also used as the title of the offline alert shown when the logo is tapped.
	 */
	private String TAG = "Uplaod Document Activity";
	/**
	 * Key of the intent extra whose int value becomes E2EHelper.LEVEL_INDICATOR.
	 */
	private final String LEVELTAG = "LEVEL";
	private final String ANDROID_RUNTIME_ERROR = "Android runtime error at Upload Documents Activity";
	private final String ANDROID_GENERAL_EXCEPTION = "Android exception at Upload Documents";
	private final String ONCREATE_IN = "OnCreate Method :Start";
	private final String ONCREATE_OUT = "OnCreate Method :END";

	private Button backButton;
	private Button homeButton;
	private Button saveButton;
	private Button cancelButton;
	private Button forwardButton;
	private ImageView myBankLogo;

	/**
	 * Pixel value of the margin_space_all dimension, used for row margins and the gap between the
	 * two buttons of a row.
	 */
	private int marginValue;

	/**
	 * Null until onTaskCompleted parses a successful reply, so the button builders must run only
	 * after that assignment.
	 */
	private List<UploadDocumentPojo> LIST_OF_DOCUMENTS;

	/**
	 * Layout inflater context, used to build views and passed to the server call and the database
	 * service.
	 */
	private Context context;

	private LinearLayout parentLayout;

	/**
	 * JSON keys for one document category in the server reply.
	 */
	private String UPLOAD_DOCUMENT_ID = "id";
	private String UPLOAD_DOCUMENT_IDENTIFICATION_TYPE = "identificationType";
	private String UPLOAD_DOCUMENT_IDENTIFICATION_DOC_TYPES = "identificationDocTypes";

	/**
	 * JSON keys for one identification document type nested inside a category.
	 */
	private String IDENTIFICATION_DOC_TYPE_ID = "id";
	private String IDENTIFICATION_DOC = "identificationDoc";

	/**
	 * Title and message of the confirmation shown when the home button is pressed.
	 */
	private final String DIALOG_TITLE= "Confirmation";
	private final String DIALOG_MESSAGE= "Do you want to save Lead Data ?";

	private ToggleButton logOut;
		
	@Override
	public void onCreate(Bundle savedInstanceState) { 
		// The theme is set before super.onCreate so the layout inflated below picks it up.
		setTheme(AppUtils.getTheme(UploadDocumentsActivity.this));
		super.onCreate(savedInstanceState);
		
		E2EHelper.tokenCheck(UploadDocumentsActivity.this.getLayoutInflater().getContext());
		
		E2EHelper.printInfoLog(ONCREATE_IN , Thread.currentThread().getStackTrace()[2]);
		try {
			setContentView(R.layout.upload_documents);
			marginValue = (int)getResources().getDimension(R.dimen.margin_space_all);
			context = this.getLayoutInflater().getContext();
			Bundle extras = getIntent().getExtras();
			if(extras !=null) {
				// Without extras the static LEVEL_INDICATOR keeps whatever value an earlier screen
				// left in it.
				E2EHelper.LEVEL_INDICATOR = extras.getInt(LEVELTAG);
			}
			parentLayout = (LinearLayout)this.findViewById(R.id.parentLayoutDocumentButton);
			// onTaskCompleted handles the reply for the identification-types URL; offline, no
			// request is made and no document buttons are built.
			if(E2EHelper.isConnected(this) == true) {
				ServerAPIWrapper.getListOfDocsToUpload(context);	
			} else {
				E2EHelper.showNoInternetAlertBox(UploadDocumentsActivity.this);
			}
			// Must come before setActionsToControlBar, which sets listeners on the fields filled
			// here.
			getAllUiElements();
			setActionsToControlBar();
		} catch(AndroidRuntimeException re) {
			E2EHelper.printErrorLog(ANDROID_RUNTIME_ERROR , Thread.currentThread().getStackTrace()[2]);
		} catch(Exception e) {
			E2EHelper.printErrorLog(ANDROID_GENERAL_EXCEPTION , Thread.currentThread().getStackTrace()[2]);
		} finally {
			E2EHelper.printInfoLog(ONCREATE_OUT , Thread.currentThread().getStackTrace()[2]);
		}
	}

	/**
	 * Always adds five weighted rows of up to two buttons each, so at most ten categories get a
	 * button and spare rows are added empty. With three documents, row one holds positions 0 and
	 * 1, row two holds position 2, and rows three to five are empty.
	 */
	private void generateDynamicallyUploadDocButtons() {
		int totalNumbersOfButtons = LIST_OF_DOCUMENTS.size();
		
		// Five rows, each holding up to two document buttons
		for(int i=5,totalRemainingButton=totalNumbersOfButtons;i>0;i--) {
			LinearLayout.LayoutParams layoutParamsForWrapingView = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT, 1);
			LinearLayout viewWrapLayout = new LinearLayout(context);
			layoutParamsForWrapingView.gravity = Gravity.CENTER;
			layoutParamsForWrapingView.setMargins(marginValue, marginValue/2, marginValue, marginValue/2);
			viewWrapLayout.setLayoutParams(layoutParamsForWrapingView);
			viewWrapLayout.setGravity(Gravity.CENTER);
			if(totalRemainingButton > 0) {
				// Index is total minus remaining, so buttons appear in list order: with three
				// documents, remaining 3 gives 0, then remaining 2 gives 1.
				Button button = getUploadDocButton(totalNumbersOfButtons-totalRemainingButton);
				viewWrapLayout.addView(button);
				totalRemainingButton = totalRemainingButton-1;
			}
			if(totalRemainingButton > 0) {
				Button button = getUploadDocButton(totalNumbersOfButtons-totalRemainingButton);
				viewWrapLayout.addView(button);
				totalRemainingButton = totalRemainingButton-1;
			}
			parentLayout.addView(viewWrapLayout);
		}
	}

	private void getAllUiElements() {
		backButton = (Button)this.findViewById(R.id.backbutton);
		homeButton = (Button)this.findViewById(R.id.homebutton);
		saveButton = (Button)this.findViewById(R.id.savebtn);
		forwardButton = (Button)this.findViewById(R.id.nextbtn);
		cancelButton = (Button)this.findViewById(R.id.resetbtn);
		myBankLogo = (ImageView) this.findViewById(R.id.mybanklogo);
		AppUtils.loadBankLogo(myBankLogo, UploadDocumentsActivity.this);
		
		logOut = (ToggleButton) this.findViewById(R.id.issuereceiptlogout);
	}

	/**
	 * Builds one weighted button for the category at position in LIST_OF_DOCUMENTS and wires its
	 * click to the upload screen.
	 */
	private Button getUploadDocButton(int position) {
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT, 1);
		
		// Even positions are the left button of a row and get a right margin to separate them from
		// the odd right-hand neighbour, which gets none.
		if(position % 2 == 0) {
			layoutParams.setMargins(0, 0, marginValue, 0);
		} else if(position % 2 != 0) {
			layoutParams.setMargins(0, 0, 0, 0);
		}
		layoutParams.gravity = Gravity.CENTER;
		Button button = new Button(context);
		
		button.setGravity(Gravity.CENTER);
		final UploadDocumentPojo uploadDocumentPojo = LIST_OF_DOCUMENTS.get(position);
		button.setLayoutParams(layoutParams);
		// Green is the default, replaced when the identification type matches one of four labels,
		// ignoring case; getIdentificationType must not be null.
		button.setBackgroundDrawable(getResources().getDrawable(R.drawable.green_button));
		if(uploadDocumentPojo.getIdentificationType().equalsIgnoreCase("ID Proof")){
			button.setBackgroundDrawable(getResources().getDrawable(R.drawable.id_proof_button));
		}
		if(uploadDocumentPojo.getIdentificationType().equalsIgnoreCase("Resident Proof")){
			button.setBackgroundDrawable(getResources().getDrawable(R.drawable.resident_proof_button));
		}
		if(uploadDocumentPojo.getIdentificationType().equalsIgnoreCase("Bank Statement")){
			button.setBackgroundDrawable(getResources().getDrawable(R.drawable.bank_statment_button));
		}
		if(uploadDocumentPojo.getIdentificationType().equalsIgnoreCase("Income Proof")){
			button.setBackgroundDrawable(getResources().getDrawable(R.drawable.income_proof_button));
		}
		button.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(E2EHelper.isConnected(UploadDocumentsActivity.this) == true) {
					Intent mIntent = new Intent(UploadDocumentsActivity.this,UploadDocActivity.class);
					// The intent carries no extras, so the chosen category is handed over through
					// this static field before this screen finishes.
					SELECTED_DOCUMENT = uploadDocumentPojo;
					UploadDocumentsActivity.this.finish();
					moveTaskToBack(false);
					UploadDocumentsActivity.this.startActivity(mIntent);
				} else {
					E2EHelper.showNoInternetAlertBox(UploadDocumentsActivity.this);
				}
			}
		});
		return button;
	}

	/**
	 * Saves the current level's upload fields and then the lead's documents, and clears the shared
	 * lead state afterwards.
	 */
	private void saveDataLocally() {
		
		
		
		if(E2EHelper.LEVEL_INDICATOR==1){
			ArrayList<UploadField> fields = new ArrayList<UploadField>();
			
			for(int i=0;i<E2EHelper.ADD_LEAD1_DYMANIC_FIELDS_LIST.size();i++){
				UploadField uploadField = new UploadField();
				CustomField customFieldz = E2EHelper.ADD_LEAD1_DYMANIC_FIELDS_LIST.get(i);
			}
			E2EHelper.ADD_LEADS_LEVEL_1_UPLOAD_FIELDS = fields;
			
			LeadData dataObj = new LeadData();
			dataObj.setFields(fields);
			dataObj.setProfileId(0);
			dataObj.setItemId(0);
			
			final int SAVED_LEAD_DETAILS_ID;
			// When returning from level 2 the lead already exists, so fields go under the existing
			// LEAD_DETAILS_ID instead of storing a new lead.
			if(E2EHelper.CHECK_WHETHER_COMING_FROM_LEVELE_2==true){
			   
				DBsaveService.getInstance().saveUploadFields(context, fields, E2EHelper.LEAD_DETAILS_ID);
				
			}else{
				SAVED_LEAD_DETAILS_ID = DBsaveService.getInstance().storeLead(context, E2EHelper.LEVEL1DATA, dataObj);
				
				// The new id is stored statically so saveUploadedDocToDatabase, called below,
				// attaches documents to this lead.
				E2EHelper.LEAD_DETAILS_ID = SAVED_LEAD_DETAILS_ID;
				DBsaveService.getInstance().saveUploadFields(context, fields, SAVED_LEAD_DETAILS_ID);	
			}
			
		} else if(E2EHelper.LEVEL_INDICATOR==2) {
			ArrayList<UploadField> fields = new ArrayList<UploadField>();
			
			for(int i=0;i<E2EHelper.ADD_LEAD2_DYMANIC_FIELDS_LIST.size();i++){
				UploadField uploadField = new UploadField();
				CustomField customFieldz = E2EHelper.ADD_LEAD2_DYMANIC_FIELDS_LIST.get(i);
			}
			E2EHelper.ADD_LEADS_LEVEL_2_UPLOAD_FIELDS = fields;
			
			LeadData dataObj = new LeadData();
			dataObj.setFields(fields);
			dataObj.setProfileId(0);
			dataObj.setItemId(0);
			// Level 2 always saves against the LEAD_DETAILS_ID set earlier; levels other than 1
			// and 2 save no fields but still save documents.
			DBsaveService.getInstance().saveUploadFields(context, fields, E2EHelper.LEAD_DETAILS_ID);
					
		}
	 
		// Runs after LEAD_DETAILS_ID is set above, since the documents are stamped with it.
		saveUploadedDocToDatabase();
		// Resets shared lead state so the next lead starts empty.
		E2EHelper.PROFILE_IMAGE = new ImagePojo();
		E2EHelper.ADD_LEAD1_DYMANIC_FIELDS_LIST = new ArrayList<CustomField>();
		E2EHelper.ADD_LEAD2_DYMANIC_FIELDS_LIST = new ArrayList<CustomField>();
	}

	/**
	 * Stamps each pending document, and its first two identification doc types, with
	 * LEAD_DETAILS_ID, then stores each one; every document needs at least two doc types or get(1)
	 * throws.
	 */
	private void saveUploadedDocToDatabase() {
		int uploadedDocumentSize = E2EHelper.LIST_OF_LEAD_DOCUMENTS.size();
		DBsaveService dBsaveService = DBsaveService.getInstance();
		if((uploadedDocumentSize != 0) && (E2EHelper.LIST_OF_LEAD_DOCUMENTS != null) && (uploadedDocumentSize > 0)) {
			for(int i = 0; i < uploadedDocumentSize; i++) {
				E2EHelper.LIST_OF_LEAD_DOCUMENTS.get(i).setLeadDetailsId(E2EHelper.LEAD_DETAILS_ID);
				E2EHelper.LIST_OF_LEAD_DOCUMENTS.get(i).getIdentificationDocTypes().get(0).setLeadDetailsId(E2EHelper.LEAD_DETAILS_ID);
				E2EHelper.LIST_OF_LEAD_DOCUMENTS.get(i).getIdentificationDocTypes().get(1).setLeadDetailsId(E2EHelper.LEAD_DETAILS_ID);
			}
			for(int i = 0; i < uploadedDocumentSize; i++) {
				dBsaveService.storeUploadDocuments(this, E2EHelper.LIST_OF_LEAD_DOCUMENTS.get(i));
			}
		}
		// Logs what the database now holds for this lead.
		E2EHelper.printInfoLog("Upload docs available in database is " + dBsaveService.getUploadDocuments(this, E2EHelper.LEAD_DETAILS_ID), Thread.currentThread().getStackTrace()[2]);
		// Cleared so documents are not stored a second time under the next lead.
		E2EHelper.LIST_OF_LEAD_DOCUMENTS = new  ArrayList<UploadDocumentPojo>();;
	}

	private void setActionsToControlBar() {
		E2EHelper.printInfoLog("SetActionsToControlBar Method :Start" , Thread.currentThread().getStackTrace()[2]);

		E2EHelper.printInfoLog("BackBUtton OnClickListner" , Thread.currentThread().getStackTrace()[2]);
		// Dims the logo while pressed and, on release, opens the bank's site in a browser when
		// online or shows an alert otherwise; returning true on ACTION_DOWN is what lets ACTION_UP
		// arrive.
		View.OnTouchListener onTouchListener = new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN: 
					myBankLogo.setAlpha(0.6f);
					return true;
				case MotionEvent.ACTION_UP:
					myBankLogo.setAlpha(1.0f);
					Intent intent;
					if (CommonHelper.isOnline(getApplicationContext())) {
						intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.bank-home.example/"));
						startActivity(intent);
					} else {
						CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Need internet connection to complete this action.");
					}
					return true;
				}
				return false;
			}
		};
		myBankLogo.setOnTouchListener(onTouchListener);

		backButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
			       if(E2EHelper.isConnected(UploadDocumentsActivity.this) == true) {
			    	 E2EHelper.printInfoLog("SetActionsToControlBar Method | backButton | level_indicator value"+ E2EHelper.LEVEL_INDICATOR, Thread.currentThread().getStackTrace()[2]);
				      // Level 1 reopens AddLead with key "1", level 2 only finishes this screen
				      // without starting another, and any other level goes to Home.
				      switch(E2EHelper.LEVEL_INDICATOR) {
					case 1 : Intent mIntent1 = new Intent(UploadDocumentsActivity.this , AddLead.class);
					mIntent1.putExtra("key", "1");
					moveTaskToBack(false);
					UploadDocumentsActivity.this.finish();
					startActivity(mIntent1);
					break;

					case 2 : moveTaskToBack(false);
					UploadDocumentsActivity.this.finish();
					break;

					default :Intent mIntent = new Intent(UploadDocumentsActivity.this , Home.class);
					moveTaskToBack(false);
					UploadDocumentsActivity.this.finish();
					startActivity(mIntent);
					break;
				} 
			  }else{
				  E2EHelper.showNoInternetAlertBox(UploadDocumentsActivity.this);
			  }
			}
		});

		homeButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
			E2EHelper.printInfoLog("homeButton onClickListner" , Thread.currentThread().getStackTrace()[2]);
			// Yes saves the lead and goes home, No drops the unsaved lead state and goes home.
			new AlertDialog.Builder(UploadDocumentsActivity.this)
		    .setTitle(DIALOG_TITLE)
		    .setMessage(DIALOG_MESSAGE)
		    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
		        public void onClick(DialogInterface dialog, int which) { 
		            // save locally, then go home
		        	try{saveDataLocally();}
		    		catch(Exception e){E2EHelper.printErrorLog("Error while saving lead data locallly", Thread.currentThread().getStackTrace()[2]); Toast.makeText(getApplicationContext(),"Lead data could not be saved.", Toast.LENGTH_LONG).show(); return;}
		            
    				// Reached only when saveDataLocally threw nothing; on failure a toast is shown
    				// and the user stays here.
    				Intent mIntent = new Intent(UploadDocumentsActivity.this , Home.class);
    				moveTaskToBack(false);
    				UploadDocumentsActivity.this.finish();
    				startActivity(mIntent);
		        }
		     })
		    .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
		        public void onClick(DialogInterface dialog, int which) { 
		            // discard the lead data, then go home
		        	E2EHelper.PROFILE_IMAGE = new ImagePojo();
		    		E2EHelper.ADD_LEAD2_DYMANIC_FIELDS_LIST = new ArrayList<CustomField>();
		    		E2EHelper.ADD_LEAD1_DYMANIC_FIELDS_LIST = new ArrayList<CustomField>();
		    		E2EHelper.LIST_OF_LEAD_DOCUMENTS = new ArrayList<UploadDocumentPojo>();
		    			Intent mIntent = new Intent(UploadDocumentsActivity.this , Home.class);
		    			moveTaskToBack(false);
		    			UploadDocumentsActivity.this.finish();
		    			startActivity(mIntent);
		        }
		     })
		    .setIcon(android.R.drawable.ic_dialog_alert)
		     .show();
			}
		});
		
		// Save is dimmed and disabled here; its listener only logs.
		saveButton.setAlpha(0.5f);
		saveButton.setEnabled(false);
		saveButton.setFocusable(false);
		saveButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				E2EHelper.printInfoLog("SaveButton onclickListner" , Thread.currentThread().getStackTrace()[2]);
			}
		});

		// Reset is dimmed but stays enabled; a click only logs.
		cancelButton.setAlpha(0.5f);
		cancelButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.reset));
		cancelButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				E2EHelper.printInfoLog("CancelButton onclickListner" , Thread.currentThread().getStackTrace()[2]);
			}
		});
		// Forward is dimmed and a click does nothing.
		forwardButton.setAlpha(0.5f);
		forwardButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
			}
		});
		
		
		// Clears the same shared lead state as the No choice before logging out.
		logOut.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				E2EHelper.PROFILE_IMAGE = new ImagePojo();
	    		E2EHelper.ADD_LEAD2_DYMANIC_FIELDS_LIST = new ArrayList<CustomField>();
	    		E2EHelper.ADD_LEAD1_DYMANIC_FIELDS_LIST = new ArrayList<CustomField>();
	    		E2EHelper.LIST_OF_LEAD_DOCUMENTS = new ArrayList<UploadDocumentPojo>();
				CommonHelper.logout(UploadDocumentsActivity.this);
			}
		});
		
		E2EHelper.printInfoLog("Upload Documents Activity SetActionsToControlBar Method :End" , Thread.currentThread().getStackTrace()[2]);
	}
	
	
	
	/**
	 * Same clearing and logout as the toggle's listener; a public method taking a View, so a
	 * layout onClick attribute can bind to it.
	 */
	public void logOut(View v){
		E2EHelper.PROFILE_IMAGE = new ImagePojo();
		E2EHelper.ADD_LEAD2_DYMANIC_FIELDS_LIST = new ArrayList<CustomField>();
		E2EHelper.ADD_LEAD1_DYMANIC_FIELDS_LIST = new ArrayList<CustomField>();
		E2EHelper.LIST_OF_LEAD_DOCUMENTS = new ArrayList<UploadDocumentPojo>();
		CommonHelper.logout(UploadDocumentsActivity.this);
	}
	
	/**
	 * Static handoff of the tapped category to UploadDocActivity; set in the button click
	 * listener.
	 */
	public static UploadDocumentPojo SELECTED_DOCUMENT;

	@Override
	public void onTaskCompleted(String url, String response, int statusCode) {
		// A 401 is handled first for every URL by logging out through HomeFragment.
		if(statusCode == 401) {
            HomeFragment.logout401error(UploadDocumentsActivity.this);
        } else if (url.equals("http://services.example/e2emvpservices/api/mvp/account/profile/master/identificationtypes")) {         // GetListOfDocuments to be uploaded
			switch (statusCode) {
			case HttpURLConnection.HTTP_OK: // Successful response 200
			case HttpURLConnection.HTTP_CREATED: // Successful response 201 
			case HttpURLConnection.HTTP_ACCEPTED: // Successful response 202

			// 200, 201 and 202 all fall through to this parsing branch.
			List<UploadDocumentPojo> listOfDocuments = new ArrayList<UploadDocumentPojo>();

			try {
				// Expects an array of objects holding id, identificationType and an
				// identificationDocTypes array whose objects hold id and identificationDoc.
				JSONArray jsonArray = new JSONArray(response);

				for(int j=0;j<jsonArray.length();j++) {
					JSONObject jsonObject = jsonArray.getJSONObject(j);
					UploadDocumentPojo uploadDocumentPojo = new UploadDocumentPojo();
					uploadDocumentPojo.setUploadDocId(jsonObject.getInt(UPLOAD_DOCUMENT_ID));
					uploadDocumentPojo.setIdentificationType(jsonObject.getString(UPLOAD_DOCUMENT_IDENTIFICATION_TYPE));
					JSONArray jsonArrayDocIdentification = jsonObject.getJSONArray(UPLOAD_DOCUMENT_IDENTIFICATION_DOC_TYPES);
					List<IdentificationDocType> docTypesDocuments = new ArrayList<IdentificationDocType>();
					for(int i=0;i<jsonArrayDocIdentification.length();i++) {
						JSONObject jsonIdentification = jsonArrayDocIdentification.getJSONObject(i);
						IdentificationDocType identificationDocType = new IdentificationDocType();
						identificationDocType.setIdentificationDocTypeId(jsonIdentification.getInt(IDENTIFICATION_DOC_TYPE_ID));
						// Each doc type also records its parent category's id.
						identificationDocType.setUploadDocId(uploadDocumentPojo.getUploadDocId());
						identificationDocType.setIdentificationDoc(jsonIdentification.getString(IDENTIFICATION_DOC));
						docTypesDocuments.add(identificationDocType);
					}
					uploadDocumentPojo.setIdentificationDocTypes(docTypesDocuments);
					listOfDocuments.add(uploadDocumentPojo);
				}
			} catch (JSONException e) {
				E2EHelper.printErrorLog("Error in GETVERIFICATIONDOCUMENTLIST in onTaskComplete()", Thread.currentThread().getStackTrace()[2]);
				e.printStackTrace();
			}
			E2EHelper.printInfoLog("List of Documents for Lead is "+ listOfDocuments.toString(), Thread.currentThread().getStackTrace()[2]);
			this.LIST_OF_DOCUMENTS = listOfDocuments;
			// Buttons are built only now, once the list is assigned.
			generateDynamicallyUploadDocButtons();
			break;

			// A 400 shows the same access-denied toast as an unauthorised reply.
			case HttpURLConnection.HTTP_BAD_REQUEST: //Response 400
			case HttpURLConnection.HTTP_UNAUTHORIZED: //Overlapping with 401
			try {
				Toast.makeText(getApplicationContext(),"Access Denied. Un-Authorized user.", Toast.LENGTH_LONG).show();
			}catch(Exception ex) {
				Toast.makeText(getApplicationContext(),"Access Denied. Un-Authorized user.", Toast.LENGTH_LONG).show();
				ex.printStackTrace();
			}
			break;

			// Status 0 is treated as no network connection.
			case 0: //Response 0 implies no network
				Toast.makeText(getApplicationContext(),"Couldn't establish internet connection.", Toast.LENGTH_LONG).show();
				break;

			case HttpURLConnection.HTTP_INTERNAL_ERROR: // Response 500 for Internal Error (Server returns)
				Toast.makeText(getApplicationContext()," Unknown Error. Contact Administrator. ", Toast.LENGTH_LONG).show();
				break;

			// Any other status is ignored and no buttons are built.
			default:
				break;
			}
		}
		
	}
	
	/**
	 * Left empty so the hardware back key does nothing; leaving the screen goes through the
	 * on-screen back, home or logout controls.
	 */
	@Override
	public void onBackPressed() {
		
	}
}
