/*
 * Runs the screen where a user attaches files to a fixed list of ten settlement document types and
 * submits them with a settlement request. openCommonUploadActivity launches
 * CommonUploadDocActivity for one type, and the save button reads each type's files from the
 * shared UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE list, matching them by name to build the
 * documentPojos upload queue. Uploads run one at a time: save posts only the queue head, and each
 * success response in onTaskCompleted records the server's document id in listDoc, removes the
 * head and posts the next. When the queue empties, listDoc is attached to the static
 * settlementRequestPojo and sent as JSON. Responses tagged POST_SETTLEMENT_UPLOADMEDIA go to
 * postUploadDocs, which reports the result and, on success, returns to Home.
 */
package com.solvavel.ecollectCF.activity;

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
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.AndroidRuntimeException;
import android.view.Gravity;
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
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.ecollectCF.adapter.DocumentsAdapter;
import com.solvavel.ecollectCF.connection.ServerAPIWrapper;
import com.solvavel.ecollectCF.constants.EcollectConstants;
import com.solvavel.ecollectCF.helper.E2EHelper;
import com.solvavel.ecollectCF.helper.EcollectHelper;
import com.solvavel.ecollectCF.pojo.ContractPaymentDoc;
import com.solvavel.ecollectCF.pojo.DocumentType;
import com.solvavel.ecollectCF.pojo.IdentificationDocType;
import com.solvavel.ecollectCF.pojo.SettlementDocuments;
import com.solvavel.ecollectCF.pojo.SettlementRequestPojo;
import com.solvavel.ecollectCF.pojo.UploadDocumentPojo;
import com.solvavel.ecollectCF.uploadDoc.CommonUploadDocActivity;
import com.solvavel.ecollectCF.uploadDoc.DocumentPojo;
import com.solvavel.ecollectCF.uploadDoc.DocumentsType;
import com.solvavel.ecollectCF.uploadDoc.UploadDoc_Helper;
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
 * Implements OnTaskCompleted so server results arrive through onTaskCompleted, which is the only
 * place the upload queue moves past its first document.
 */
public class UploadDocumentsE2EActivity extends Activity implements OnTaskCompleted {

	private TextView titleTxtView ;
	private ImageView myBankLogo ;
	
	private Button backButton;
	private Button homeButton ;
	private Button saveButton ;
	private Button forwardButton ;
	private Button cancelButton ;
	private ToggleButton logOut ;
	private Context context ;
	public static final String DOC_CROP_FILE_PATH = "filePath" ;
	public Button saveDocButton;
	private Button cancelDocButton;
	private Bundle bundle ;	
	public static UploadDocumentPojo SELECTED_DOCUMENT ;
	private LinearLayout parentLayout ;
	public static String TAG = "RequestSettlement";
	private List<UploadDocumentPojo> LIST_OF_DOCUMENTS ;
	public static final String LEVELTAG="LEVEL";
	private MediaPlayer mp;
	private TextView residenceIndicatorTv;
	private TextView incomeIndicatorTv;
	private TextView idProofIndicatorTv ;
	private TextView BankStmtIndicatorTv;
	private Button idProofBtn;
	private Button bankStatementBtn;
	private TextView leadidtext;
	private int marginValue;
	private Button residenceProofBtn ;
	private Button incomeProofbtn ;
	private 	ImageView back ;
	public static Map<String, List<DocumentsType>> uploadFile = new HashMap<String, List<DocumentsType>>();
	/**
	 * Static flag that both the save handler and the back handler reset to false; in the shown
	 * code only the level-1 branch of the back handler sets it true.
	 */
	public static boolean isAllFileUploaded =  false;
	private TextView viewHeadDocTv;
	private TextView viewDocTv;
	/**
	 * Static, so it outlives this activity instance and is read again when the last queued upload
	 * finishes and the request is submitted.
	 */
	public static SettlementRequestPojo settlementRequestPojo;
	private final String ANDROID_RUNTIME_ERROR = "Android runtime error at Upload Documents Activity" ;
	private final String ANDROID_GENERAL_EXCEPTION = "Android exception at Upload Documents" ;
	private final String ONCREATE_IN = "OnCreate Method :Start";
	private final String ONCREATE_OUT = "OnCreate Method :END";
	private final String DIALOG_TITLE = "Confirmation" ;
	private final String DIALOG_MESSAGE = "Do you want to save Lead Data ?" ;
	/**
	 * Upload queue: rebuilt on every save, filtered to entries that have a file, and consumed from
	 * index 0 as each upload response arrives.
	 */
	private List<DocumentPojo> documentPojos = new ArrayList<DocumentPojo>();
	/**
	 * Server document ids collected per successful upload; replaced with a new list on each save
	 * so a second save does not resend the first save's entries.
	 */
	private List<SettlementDocuments> listDoc = new ArrayList<SettlementDocuments>();
	
	private ListView listView;

	/**
	 * Name-only entries shown by DocumentsAdapter; kept apart from documentPojos so rebuilding the
	 * upload queue does not disturb the visible list.
	 */
	private List<DocumentPojo> mListOfDocumentType;

	private String ScreenType;

	private LinearLayout noDocsLinearLayout;
	/**
	 * Base for settlement doc type ids. The first document type in getDocumentTypes maps to 47
	 * and each later type to the next id.
	 */
	private int id=47;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The theme is applied before super.onCreate so that the views inflated afterwards use it.
		setTheme(AppUtils.getTheme(this));
		super.onCreate(savedInstanceState);
		//Purpose : to save the current activity in EcollectHelper
		EcollectHelper.currentActivityName = this;
		try{	
			//setting the xml for Upload Document
			setContentView(R.layout.upload_documents1);
			
			// Binds the view fields that setActionsToControlBar attaches listeners to, so it has
			// to run before that call or those views would still be null.
			getAllUiElements();

			marginValue = (int) getResources().getDimension(
					R.dimen.margin_space_all);
			context = getLayoutInflater().getContext();
			try{
				// Each extra is read in its own try block; getExtras returns null when no extras
				// were passed, and the resulting exception then only skips that step while the
				// buttons and list are still set up.
				bundle = getIntent().getExtras();
					//only take the settlement request from the extras if none is set yet
					if(settlementRequestPojo==null) {
						settlementRequestPojo = (SettlementRequestPojo) bundle.getSerializable("value");
					}
				
				System.out.println("SettlementDosc : "+settlementRequestPojo);
			}catch (Exception e) {
				e.printStackTrace();
			}
			try{
			// proofType is only read and logged; nothing else in this activity uses the value.
			String proofType	=(String)bundle.get("proofType");
			System.out.println("proofType "+proofType);
			}catch (Exception e) {
				e.printStackTrace();
			}
			
			try{
				// Both calls share one try, so an exception while wiring the controls also leaves
				// the document list unfilled.
				setActionsToControlBar();
				getListOfDocumentsFromPrefs();
			}catch (Exception e) {
				e.printStackTrace();
			}
		
		}catch (AndroidRuntimeException e) {
			e.printStackTrace();
			
		}
		
		
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * clearDocuments method deletes the stored lead document files and clears the static document lists
	 */
	private void clearDocuments() {
		try {
			// Files are deleted while the list still holds their paths; File.delete returns false
			// for a path that no longer exists, so clearing twice does not fail at this step.
			List<UploadDocumentPojo> leadDocuments = E2EHelper.LIST_OF_LEAD_DOCUMENTS;
			for (int i = 0; i < leadDocuments.size(); i++) {
				for (IdentificationDocType docType : leadDocuments.get(i).getIdentificationDocTypes()) {
					new File(docType.getFilePath()).delete();
				}
			}
			// Lists are emptied in place rather than replaced, so every other holder of the same
			// static list objects sees them empty as well.
			E2EHelper.LIST_OF_LEAD_DOCUMENTS.clear();
			List<DocumentsType> documentTypes = UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE;
			if (documentTypes != null) {
				documentTypes.clear();
			}
			UploadDoc_Helper.clearAllStaticData();
		} catch (Exception e) {
			// Any exception ends the remaining steps without notice; for example a null file path
			// makes new File throw before the lists are cleared.
			e.toString();
		}
	}

	/**
	 * Drops queue entries whose type got no file in getListOfDocument, so only types with an
	 * attached file are posted; removal goes through the iterator because removing inside a
	 * for-each loop would throw ConcurrentModificationException.
	 */
	private void deleteNullObjects(){
		for (Iterator<DocumentPojo> iterator = documentPojos.iterator(); iterator.hasNext();) {
			DocumentPojo ObjPojo = iterator.next();
			if(ObjPojo.getFile()==null){
				iterator.remove();
			}
			
		}
	}
	/**
	 * getAllUiElements method gets all ui elements
	 */
	private void getAllUiElements()
	{
		//Getting Title text view
		titleTxtView = (TextView) findViewById(R.id.textView1);
		
		myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
		//Getting Bank Logo
		AppUtils.loadBankLogo(myBankLogo,this);
			
			backButton = (Button) findViewById(R.id.backbutton);
	
			homeButton = (Button) findViewById(R.id.homebutton) ;
			
			saveButton = (Button) findViewById(R.id.savebtn) ;
	
			forwardButton = (Button) findViewById(R.id.nextbtn) ;
	
			cancelButton = (Button) findViewById(R.id.resetbtn) ;
	
			logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout) ;
	
			parentLayout = (LinearLayout) findViewById(R.id.parentLayoutDocumentButton) ;
			listView = (ListView) findViewById(R.id.listView1);
		
			noDocsLinearLayout= (LinearLayout) findViewById(R.id.noDocsLayout);

			saveDocButton=(Button)findViewById(R.id.docSave);
			
			cancelDocButton=(Button)findViewById(R.id.docCancel);
		
			back=(ImageView)findViewById(R.id.back);
			back.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					onBackPressed();
					
				}
			});
			
			// Disabled here and again in setActionsToControlBar, so its click handler only fires
			// if something enables the button.
			backButton.setEnabled(false);
	}

	/**
	 * The order is significant: getDocumentTypeIndex turns a name's position in this list into the
	 * settlement doc type id, so inserting a type shifts the id of every type after it.
	 */
	private ArrayList<DocumentType> getDocumentTypes() {
		ArrayList<DocumentType> doctypes = new ArrayList<DocumentType>();
		
		DocumentType requestLetter = new DocumentType("1111", "Request Letter");
		DocumentType auditedFinacialReport = new DocumentType("2222","Latest Audited Financial statements (Incase of Non-Individual borrowers)");
		DocumentType authorityLetter = new DocumentType("3333","Authority Letter (incase of non-individual borrowers)");
		DocumentType ITreturn = new DocumentType("4444", "IT Return(incase of individual borrowrs)");
		DocumentType CAstatement = new DocumentType("5555","CA Certified net worth statement of the borrower/guarantor");
		DocumentType other1 = new DocumentType("6666", "Other Document-1");
		DocumentType other2 = new DocumentType("7777", "Other Document-2");
		DocumentType other3 = new DocumentType("8888", "Other Document-3");
		DocumentType other4 = new DocumentType("9999", "Other Document-4");
		DocumentType other5 = new DocumentType("0000", "Other Document-5");
		
		doctypes.add(requestLetter);
		doctypes.add(auditedFinacialReport);
		doctypes.add(authorityLetter);
		doctypes.add(ITreturn);
		doctypes.add(CAstatement);
		doctypes.add(other1);
		doctypes.add(other2);
		doctypes.add(other3);
		doctypes.add(other4);
		doctypes.add(other5);
		
		return doctypes;
	}

	/**
	 * Despite its name this reads no preferences: it builds one name-only DocumentPojo per fixed
	 * document type and hands the list to DocumentsAdapter; the no-documents layout shows only
	 * when that list is empty.
	 */
	private void getListOfDocumentsFromPrefs() {
		try {
			List<DocumentType> documentType = getDocumentTypes();
			mListOfDocumentType = new ArrayList<DocumentPojo>();
			for (int i = 0; i < documentType.size(); i++) {

				DocumentPojo obj = new DocumentPojo(); 
				obj.setName(documentType.get(i).getName());
				mListOfDocumentType.add(obj);
			}
			if (mListOfDocumentType.isEmpty()) {
				noDocsLinearLayout.setVisibility(View.VISIBLE);
				parentLayout.setVisibility(View.GONE);
			} else {
				noDocsLinearLayout.setVisibility(View.GONE);
				parentLayout.setVisibility(View.VISIBLE);
				DocumentsAdapter adapter = new DocumentsAdapter(context,
						mListOfDocumentType);
				listView.setAdapter(adapter);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * getListOfDocumentsFromPrefs_upload method adds one entry per document type to the upload list
	 */
	private void getListOfDocumentsFromPrefs_upload() {
		try {
			// Each call rebuilds documentPojos with ten entries.
			documentPojos.clear();
			List<DocumentType> documentType = getDocumentTypes();
			for (int i = 0; i < documentType.size(); i++) {

				DocumentPojo obj = new DocumentPojo();
				obj.setName(documentType.get(i).getName());
				// The name is also set as the file name, but getListOfDocument matches queue
				// entries by getName only.
				obj.setFileName(documentType.get(i).getName());
				documentPojos.add(obj);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void getListOfMDocumentsFromPrefsForPrev() {
		try
		{
			String listOfDoc="",leadid="";
			 SharedPreferences pref=getSharedPreferences("ListOfDocuments", MODE_PRIVATE);
			 Gson gson = new Gson();
			 listOfDoc=pref.getString("listOfDocuments", "");
			 leadid=pref.getString("leadid", "");
			 try
			 {
				 if((listOfDoc==null)||(listOfDoc.equalsIgnoreCase(""))||(listOfDoc.equalsIgnoreCase("[]")))
				 {
				 }
				 else
				 {
				 }
			 }
			 catch(Exception e)
			 {
				 e.printStackTrace();
			 }
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Lays out upload buttons for LIST_OF_DOCUMENTS, which must be set before this runs, in five
	 * rows of up to two buttons each; with 3 documents row 0 gets buttons 0 and 1, row 1 gets
	 * button 2, and rows 2 to 4 are added empty, while documents past the tenth get no button.
	 */
	private void generateDynamicallyUploadDocButtons(){
		
		int doclen ;
		doclen = LIST_OF_DOCUMENTS.size();
		int i, x, doclen_tmp;
		LinearLayout ll_row = null;
		LinearLayout.LayoutParams ll_row_params;
		doclen_tmp = doclen;
		for(x = 0; x<5; x++){
			// i is the index of the next unplaced document: with doclen 3 and doclen_tmp 1 left, i
			// is 2.
			i = doclen - doclen_tmp;
			
			ll_row = new LinearLayout(context);
			ll_row_params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.MATCH_PARENT, 1f);
			ll_row_params.gravity = Gravity.CENTER;
			ll_row_params.setMargins(marginValue, marginValue/2, marginValue, marginValue/2);
			ll_row.setLayoutParams(ll_row_params);
			ll_row.setGravity(Gravity.CENTER);
	
				if (doclen_tmp > 0) {
					Button btn = getUploadDocButton(i);
					doclen_tmp--;
					ll_row.addView(btn);
				}
				if (doclen_tmp > 0) {
					i = doclen - doclen_tmp;
					Button btn = getUploadDocButton(i);
					doclen_tmp--;
					ll_row.addView(btn);
	
				}
			
	
			parentLayout.addView(ll_row);
		}
	}
	
	/**
	 * Even indexes are the left button in a row and get a right margin so they stay apart from the
	 * odd-index button beside them, which gets no margin.
	 */
	private Button getUploadDocButton(int i){
		//Params for Button.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT, 1f);
		
		//Params as per the count
		if (i % 2 == 0) {
			params.setMargins(0, 0, marginValue, 0);
		} else if (i % 2 != 0) {
				params.setMargins(0, 0, 0, 0);
		}
	
		params.gravity = Gravity.CENTER;
		//Button Creation
		Button btn = new Button(context);
		btn.setGravity(Gravity.CENTER);
		
		// Captured as final so that the anonymous click listener can still use it after this
		// method returns.
		final UploadDocumentPojo uploadDocObj = LIST_OF_DOCUMENTS.get(i);
		btn.setLayoutParams(params);
		btn.setBackgroundDrawable(getResources().getDrawable(R.drawable.green_button));
		
		btn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				try {
					//Throws intent for common upload doc activity 
					Intent intent = new Intent(getApplicationContext() , CommonUploadDocActivity.class);
					intent.putExtra("targetActivity", "com.solvavel.ecollectCF.activity.UploadDocumentsE2EActivity");
					intent.putExtra(CommonUploadDocActivity.DOCUMENT_TITLE_KEY,uploadDocObj.getIdentificationType());
					startActivity(intent);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		return btn ;

	}

	/**
	 * previewDocumentDialog method shows the given bitmap in a popup dialog.
	 */
	@SuppressLint("NewApi")
	private void previewDocumentDialog(Bitmap bitmap) {
		final Dialog dialog = new Dialog(this);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		// requestWindowFeature must run before setContentView; otherwise the platform throws an
		// AndroidRuntimeException.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setCanceledOnTouchOutside(false);
		dialog.setContentView(R.layout.documentviewpopup);
		ImageView documentImageView = (ImageView) dialog.findViewById(R.id.documentImageView);
		documentImageView.setBackground(new BitmapDrawable(getResources(), bitmap));
		dialog.show();
		Button closeButton = (Button) dialog.findViewById(R.id.closebutton);
		closeButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
	}

	/**
	 * setActionsToControlBar method sets the actions to the bank logo and to buttons like home,back,reset,
	 * forward,logout and the document save and cancel buttons
	 */
	private void setActionsToControlBar()
	{
		myBankLogo.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View view, MotionEvent motionevent) {
					switch(motionevent.getAction())
					{
						// Returning true on ACTION_DOWN is what makes the view receive the
						// matching ACTION_UP, where the dimmed logo is restored and the link is
						// opened.
						case MotionEvent.ACTION_DOWN :
							myBankLogo.setAlpha(0.6f);
							return true ;
							
						case MotionEvent.ACTION_UP :
							myBankLogo.setAlpha(1f) ;
							// The link opens only when online; otherwise an alert asks for a
							// connection and nothing is launched.
							if (CommonHelper.isOnline(getApplicationContext())) {
								Intent browserIntent = new Intent(
										Intent.ACTION_VIEW, Uri
												.parse(EcollectConstants.MYBANK_URL));

								startActivity(browserIntent);
							}
							else {
								CommonHelper.showCustomAlert(
										getApplicationContext(),
										getLayoutInflater(),
										TAG,
										"Need internet connection to complete this action.");
							}
							return true ;
							
					}
				return false ;
			}
		});

		backButton.setEnabled(false);
		backButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
					//ON BACK BUTTON PRESSED
					boolean deleteFlag = false;
					
				List<String> doclistFromApp = new ArrayList<String>();
				List<String> doclistFromServer =  new ArrayList<String>();
				
				for(DocumentPojo documentPojo : mListOfDocumentType){
					documentPojo.toString();
				}
				  // Collects the identification id of every type in the shared helper list;
				  // deleteFlag ends up true when the app-side list is empty or when each app-side
				  // id is found among these ids.
				  for (DocumentsType documentsType : UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE) {
					         		
					   String stScanNo = documentsType.getIdentificationId();
					  doclistFromServer.add(stScanNo);
				  }
				  int srvLength = doclistFromApp.size();   
				  int dblength = doclistFromServer.size();
			        if( srvLength==0){
			        	deleteFlag = true;
			        }else{
			           deleteFlag = true;
			           for(int j=0;j<doclistFromApp.size();j++){
			                if(!doclistFromServer.contains(doclistFromApp.get(j))) {
			                    deleteFlag = false;
			                    break;
			                }
			           }
			        }
			        
					if (deleteFlag ==true || doclistFromApp.size() == 0) {
						isAllFileUploaded = false;
						// LEVEL_INDICATOR picks the outcome: levels 1 to 3 only report a saved
						// crop file, and only level 1 also marks all files uploaded, while any
						// other level goes to Home.
						switch (E2EHelper.LEVEL_INDICATOR) {
						case 1:
							// A saved file is recognised only by a non-null, non-empty crop file
							// path in this activity's own launch extras.
							if (bundle != null && bundle.containsKey(DOC_CROP_FILE_PATH)){
								if (bundle.getString(DOC_CROP_FILE_PATH) != null && !bundle.getString(DOC_CROP_FILE_PATH).equals("")) {
									isAllFileUploaded = true;
									Toast.makeText(getLayoutInflater().getContext(), "File is saved successfully" ,
											Toast.LENGTH_SHORT).show();
								}
							}
							break;

						case 2:
							if (bundle != null && bundle.containsKey(DOC_CROP_FILE_PATH)){
								if (bundle.getString(DOC_CROP_FILE_PATH) != null && !bundle.getString(DOC_CROP_FILE_PATH).equals("")) {
									Toast.makeText(getLayoutInflater().getContext(), "File is saved successfully" ,
											Toast.LENGTH_SHORT).show();
								}
							}
							break;

						case 3:

							if (bundle != null && bundle.containsKey(DOC_CROP_FILE_PATH)){
								if (bundle.getString(DOC_CROP_FILE_PATH) != null && !bundle.getString(DOC_CROP_FILE_PATH).equals("")){
									Toast.makeText(getLayoutInflater().getContext(), "File is saved successfully" ,
											Toast.LENGTH_SHORT).show();
								}
							}
							
							break;

						default:
							Intent intent = new Intent(UploadDocumentsE2EActivity.this, Home.class);
							startActivity(intent);
							break;
						}
					} else {
						
						CommonHelper.showCustomAlert(UploadDocumentsE2EActivity.this, getLayoutInflater(), TAG, "Please upload all required documents.");
					}
			}
		
		});
		
		saveDocButton.setOnClickListener( new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				List<String> doclistFromApp = new ArrayList<String>();
				List<String> doclistFromServer =  new ArrayList<String>();
				
				  for (DocumentsType documentsType : UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE) {
					   String stScanNo = documentsType.getIdentificationId();
					   doclistFromServer.add(stScanNo);
				  }
				  int dblength = doclistFromServer.size();
				// State is reset before anything is posted, so the listDoc entries and the flag
				// describe only this save.
				isAllFileUploaded = false;
				listDoc = new ArrayList<SettlementDocuments>();
				
				// The order matters: the queue is rebuilt with all ten types, then files are
				// attached from the helper list, then entries without a file are dropped; dropping
				// first would remove every entry, since none has a file yet.
				getListOfDocumentsFromPrefs_upload();
				getListOfDocument();
				deleteNullObjects();
				//Submit Request Settle, starting with the first document
				if(documentPojos!=null && documentPojos.size()>0) {

					// When offline with documents queued, nothing is posted and no message is
					// shown.
					if (CommonHelper.isOnline(getApplicationContext())) {
					    // The break means only the queue head is posted here; each later document
					    // is posted from uploadImageAndDocument once the previous response
					    // arrives.
					    for (Iterator<DocumentPojo> iterator = documentPojos.iterator(); iterator.hasNext();) {
					    	DocumentPojo ObjPojo = iterator.next();
							ServerAPIWrapper.postRequestSettleData(context,ObjPojo.getFile());
							break;

						}
					}
				} else {
					Toast.makeText(context, "No documents Available", Toast.LENGTH_LONG).show();
				}
			}
		});
		
		// Leaves for Home and finishes this activity without clearing any shared document state.
		cancelDocButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Toast.makeText(context, "Document upload cancelled",Toast.LENGTH_LONG).show();
					Intent	intent = new Intent(UploadDocumentsE2EActivity.this, Home.class);
					startActivity(intent);
					finish();
				
			}
		});
		
			homeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				//ON HOME BUTTON PRESSED
				E2EHelper.printInfoLog("homeButton onClickListner", Thread.currentThread().getStackTrace()[2]);
				// The shared document type list is cleared only when the user answers yes.
				createOk(Home.class);
				new AlertDialog.Builder(UploadDocumentsE2EActivity.this)
				.setTitle(DIALOG_TITLE)
				.setMessage("Do you want to go to dashboard?")
				.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
				    public void onClick(DialogInterface dialog, int which) { 
						// Clearing the shared type list before leaving means files picked on this
						// visit are not matched on a later save.
						UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE.clear();
						Intent intent = new Intent(UploadDocumentsE2EActivity.this, Home.class);
						startActivity(intent);
						finish();
				    	
				    	}
				 })
				.setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
				    public void onClick(DialogInterface dialog, int which) {
				        // do nothing
				    }
				})
				.setIcon(android.R.drawable.ic_dialog_alert)
				.show();
			}

			private void createOk(Class<Home> class1) {
			}});
		
		// Dimmed but still clickable; it goes to Home and finishes this activity the same way
		// cancelDocButton does, without a toast.
		cancelButton.setAlpha(0.5f);
		cancelButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.reset));
		cancelButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				Intent	intent = new Intent(context, Home.class);
				startActivity(intent);
				finish();
				
			}
		});

		forwardButton.setAlpha(0.5f);
		forwardButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
			}


		});
			
		logOut.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				CommonHelper.logout(UploadDocumentsE2EActivity.this);
			}
		});
	}
	
	/**
	 * Passes the type's display name as both proofType and title; that name is also what
	 * getListOfDocument compares with getIdentificationId, so the two have to stay equal for the
	 * upload to be matched.
	 */
	public void openCommonUploadActivity(DocumentPojo obj){
		//Throws intent for common upload doc activity
		if (obj!=null) {
			Intent intent = new Intent(getApplicationContext(),
					CommonUploadDocActivity.class);
			intent.putExtra("targetActivity",
					"com.solvavel.ecollectCF.activity.UploadDocumentsE2EActivity");
			intent.putExtra("proofType", obj.getName());
			intent.putExtra(CommonUploadDocActivity.DOCUMENT_TITLE_KEY,obj.getName());
			startActivity(intent);
		} else {
			// A null entry only shows a toast and launches nothing.
			Toast.makeText(getApplicationContext(), " No document found",
					Toast.LENGTH_SHORT).show();
		}
		
	}

	public void logOut(View view) {
		CommonHelper.logout(this);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	/**
	 * For each helper type whose identification id equals a queue entry's name, gives that entry
	 * the files with non-blank paths; setFile replaces the list on each pass, so with two files
	 * a.jpg and b.jpg the entry ends up holding only [b.jpg].
	 */
	public void getListOfDocument()
	{
		try
		 {
		  System.out.println("UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE size:"+ UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE.size());
		  
		  System.out.println("UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE size:"+ UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE.size());
		  System.out.println(" documentPojos"+ documentPojos);
		  // With an empty helper list no entry gets a file, so deleteNullObjects empties the queue
		  // and save shows the no-documents toast.
		  if(UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE.size()>0)
		  {
			  for (DocumentsType documentsType : UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE) {
			    	 for (DocumentPojo documentPojo : documentPojos) {
			    		if(documentsType.getIdentificationId().equals(documentPojo.getName()))
			    		{
					  for(DocumentPojo documentFilePrefs : documentsType.getListOfFiles()){
								 // A null path throws at trim, and the empty catch below then
								 // abandons all remaining matching without notice.
								 if (!(documentFilePrefs.getFilePath().trim().isEmpty()))
								 {
								    File image = new File(documentFilePrefs.getFilePath());
								    
								    List<File> file = new ArrayList<File>();
								    file.add(image);
								    documentPojo.setFile(file);
								    System.out.println("File Path"+documentFilePrefs.getFilePath());
								 }
					}
					}
			    	}
			    }
			}
		 }
		 catch(Exception e)
		 {
		 }
	}
	/**
	 * Records one uploaded document for the final settlement request. Only fileName, the document
	 * id returned by the server, is stored. The settlement type id is fixed at "24" and the doc
	 * type id is id plus the position of documentTypeId in getDocumentTypes, so "Request Letter"
	 * stores "47" and "Latest Audited Financial statements ..." stores "48".
	 */
	public void  setDataForUploadDoucment(String fileName, String filePath, String documentTypeId, int mediaTypeId){
		
		SettlementDocuments doc = new SettlementDocuments();
		
         doc.setSettlementDocId(fileName);
         doc.setSettlementTypeId("24");
         doc.setSettlementDocTypeId((id + getDocumentTypeIndex(documentTypeId))+"");
         
		listDoc.add(doc);
	}

	/**
	 * Linear search by exact, case-sensitive name; a name not in the list returns 0, the same as
	 * Request Letter, so it is stored with id 47.
	 */
	private int getDocumentTypeIndex(String name) {
		List<DocumentType> documentType = getDocumentTypes();
		for (int i = 0; i < documentType.size(); i++) {
			if (documentType.get(i).getName().equals(name)) {
				return i;
			}
		}
		return 0;
	}
		/**
		 * Handles one per-document upload response: 0 means no connection, 200 or 201 advances the
		 * queue, and any other code shows an error alert and leaves the queue as it is.
		 */
		private void uploadImageAndDocument(String response,
				int responseCode) {
		
			if (responseCode == 0) {
				CommonHelper.showCustomAlert(getApplicationContext(),
						getLayoutInflater(), TAG,
						HelperUtils.concatStringIntString("", responseCode,
								"Couldn't establish internet connection."));
		
			} else if (responseCode == 200
					|| responseCode == 201) {
		
				if (documentPojos != null && documentPojos.size() > 0) {
					ContractPaymentDoc contractPaymentDoc = null;
					try {
						// Only a body that is not a JSON object leaves contractPaymentDoc null; a
						// missing documentId or filePath key throws after the object has been
						// created, so it stays non-null with those fields unset.
						JSONObject rootObject = new JSONObject(response);
						contractPaymentDoc = new ContractPaymentDoc();
						contractPaymentDoc.setFileName(rootObject
								.getString("documentId"));
						contractPaymentDoc.setPath(rootObject
								.getString("filePath"));
					} catch (Exception e) {
					}
					try {
						// The head is removed whether or not parsing succeeded, so after a failed
						// parse that document is dropped and, with contractPaymentDoc null,
						// nothing further is posted.
						DocumentPojo documentPojo = documentPojos.get(0);
						documentPojos.remove(0);
						if (contractPaymentDoc != null) {
		
							setDataForUploadDoucment(contractPaymentDoc.getFileName(),
									contractPaymentDoc.getPath(), documentPojo.getName(),1);
							
							//post the next pending document, if any
							for (Iterator<DocumentPojo> iterator = documentPojos.iterator(); iterator.hasNext();) {
								DocumentPojo nextPojo = iterator.next();
								// The break again limits this to one post, so the next response
								// repeats this step until the queue is empty.
								ServerAPIWrapper.postRequestSettleData(context, nextPojo.getFile());
								break;
							}
						}
					} catch (Exception e) {
					}
					try {
						// Only once the queue is empty and at least one id was collected is the
						// request, with listDoc attached, serialized by Gson and submitted; if the
						// queue empties with no ids, nothing is sent.
						if (documentPojos.isEmpty()) {
							if (listDoc!= null && listDoc.size()>0) {
								if (listDoc.size()>0) {
									System.out.println("SettlementDosc : "+settlementRequestPojo);
									settlementRequestPojo.setDocuments(listDoc);
									
									Gson gson= new Gson();
									ServerAPIWrapper.submitsettlementDocsData(UploadDocumentsE2EActivity.this,gson.toJson(settlementRequestPojo));
								}
								
							}
							
							
						}
		
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
		
			} else {
				// Any code other than 0, 200 or 201 shows this alert.
				CommonHelper.showCustomAlert(
						getApplicationContext(),
						getLayoutInflater(),
						TAG,
						HelperUtils.concatStringIntString("", responseCode,
								" Unknown Error. Contact Administrator. "));
			}
		}
		
		@Override
		public void onPause() {
			super.onPause();
			EcollectHelper.ONPAUSE_COUNTER.start();
		}
		@Override
		public void onResume() {
			super.onResume();
			EcollectHelper.COUNTER_CLASS.start();
		}
		@Override
		public void onTaskCompleted(String tag, String response,
				int responseCode) {
			
			// Both per-document upload tags share the queue handler; the settlement media tag is
			// matched case-insensitively, and any other tag is ignored.
			if (tag.equals(EcollectConstants.REQUEST_SETTLEMENT_UPLOAD)) {
				uploadImageAndDocument(response, responseCode);
		
			}else 	if (tag.equals(EcollectConstants.UPLOADPAYEEDOCUMENT)) {
				uploadImageAndDocument(response, responseCode);
		
			}else if (tag.equalsIgnoreCase(EcollectConstants.POST_SETTLEMENT_UPLOADMEDIA)) {
				// The success toast and clearDocuments run only for a 200 or 201 response.
				if (responseCode == 200 || responseCode == 201) {
					Toast.makeText(getLayoutInflater().getContext(), "File(s) uploaded successfully",
							Toast.LENGTH_SHORT).show();
					try {
						clearDocuments();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				// postUploadDocs runs for every response code under this tag, after the
				// success-only clear.
				postUploadDocs(tag,response, responseCode);		
				
			}
		}
		
		private void postUploadDocs(String tag, String response,
				int responseCode) {

			// Reports the final submission: 0 is a connection alert, 200 or 201 shows the response
			// body as the application number and returns to Home, 400 and 404 show errors, and any
			// other code shows nothing.
			if (responseCode == 0) {
				CommonHelper.showCustomAlert(getApplicationContext(),
						getLayoutInflater(), TAG,
						HelperUtils.concatStringIntString("", responseCode,
								"Couldn't establish internet connection."));

			} else if (responseCode == 200
					|| responseCode == 201) {

				CommonHelper.showCustomAlert_createdeposit(getApplicationContext(),
						getLayoutInflater(), TAG,
						"Request Submitted Successfully!. Unique Application Number (UAN) is "+response);
				
				 // finish removes this activity from the back stack, so back from Home does not
				 // return to the submitted form.
				 Intent intent = new Intent(context ,Home.class);
				 startActivity(intent);
				 finish();
			} else if (responseCode == 400) {
				try {
					String err_ver = response;
					// The fallback message is the raw body; a body such as {"Errors":["Invalid
					// amount"]} replaces it with just the first entry, "Invalid amount", while a
					// body that is not JSON keeps the fallback.
					String errmsg = "Error " + err_ver.toString();
					String regcode = "";
					try {
						JSONObject jsonObj = new JSONObject(response);
						JSONArray jResponceArray = jsonObj
								.getJSONArray("Errors");
						regcode = (String) jResponceArray.get(0).toString();
						errmsg = regcode;
					} catch (JSONException e) {
						e.printStackTrace();
					}

					CommonHelper.showCustomAlert(getApplicationContext(),
							getLayoutInflater(), TAG, "" + errmsg);

				} catch (Exception e) {
					e.printStackTrace();
				}
			} else if (responseCode == 404) {
				try {
					CommonHelper.showCustomAlert(getApplicationContext(),
							getLayoutInflater(), TAG, "\n" + responseCode
									+ "Page not found");

				} catch (Exception e) {
					e.printStackTrace();
				}
			}

		}
		

}
