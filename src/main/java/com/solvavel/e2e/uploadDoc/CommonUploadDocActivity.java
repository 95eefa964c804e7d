/*
 * Lets the user collect the files for one document title: captured by the camera screen, picked
 * from the file chooser, or kept from an earlier visit. It then hands the result back to the
 * screen named by UploadDoc_Helper.TARGET_LOCATION. The working set is the static
 * UploadDoc_Helper.UPLOAD_DOCS list, shared with ImageAdapter, which shows it in a grid and keeps
 * the static selection used for deletion. On leaving, the list is copied into
 * LIST_OF_DOCUMENT_TYPE under the current title and then cleared, so each visit starts from what
 * was saved for that title.
 */
package com.solvavel.e2e.uploadDoc;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import com.solvavel.commons.activity.RegistrationActivity;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomButton;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.e2e.activity.UploadDocumentsE2EActivity;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.filemanager.MainActivityFileChooser;
import com.solvavel.e2e.interfaces.DeleteDocumentCallBack;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.encollect_demo.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import unnamed.HelperUtils;

@SuppressLint("WorldReadableFiles")
public class CommonUploadDocActivity extends Activity implements OnClickListener {

    /**
     * Heading passed to every alert this screen shows.
     */
    private String TAG_FEATURE = "Upload Document";
    /**
     * Private and replaced whenever an intent carries a lead id, so the last lead id seen stays
     * when a later intent carries none.
     */
    private static String leadId;
    private Context context;
    private Button fileManagerButton, backButton, cameraButton, dashboardButton,
	    deleteDocumentButton;
    private CustomTextView toolbarText, documentTitle;
    private GridView gridViewForDocuments;
    private ImageAdapter imageAdapter;
    private ToggleButton logOut;
    private LinearLayout linearLayout_doc, linearLayoutDocumet,
	    uploadfilefrommobile, uploadFileFromPhoneLayout,parentLayout;
    private String targetActivity, proofType;
    private DeleteDocumentCallBack callBack;
    /**
     * Static flags recording whether exactly one file was handed back for the ID, residence, bank
     * statement or income title; they are set or cleared in backToPreviousActivity and all reset
     * by makeFalseAllDocBtn.
     */
    public static boolean isIdProofDoc, isResidenceDoc, isBankStmtDoc,
	    isIncomeDoc;
    public static String DOCUMENT_TITLE_KEY = "DOCUMENT_TITLE";
    public HashMap<String, String> fileExists = new HashMap<String, String>();
    
    private LinearLayout imgCamera;
    private LinearLayout imgGallery;
    private ImageView imgDelete;
    private ImageView docImg;
    private ImageView back;
    private CustomTextView selectedText;
    /**
     * Read from the "isFromSignature" extra; when true, tapping a grid item previews its image,
     * and the camera and gallery entries are hidden.
     */
    public boolean isFromSignature;
    private CustomTextView footerTV;
    private CustomButton discardBtn;
    
    private String toolbarTitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
	this.setTheme(AppUtils.getTheme(this));
	super.onCreate(savedInstanceState);
	context = this;
	
	// The bundle must be read before the layout is set, because processbundle can already add a
	// file and fill TARGET_LOCATION, and later steps read TARGET_LOCATION.
	Bundle bundle = this.getIntent().getExtras();
	if (bundle != null) {
	    isFromSignature = bundle.getBoolean("isFromSignature");
	    if (getIntent().getStringExtra("leadId") != null) {
		leadId = getIntent().getStringExtra("leadId");
	    }
	}
	// Runs before setContentView, so any alert raised while adding a passed-in file relies on
	// context, which is set just above.
	processbundle(bundle);
	setContentView(R.layout.upload_doc_layout);
	getAllUiComponents();
	loadLogoutForNonRegistrationPages();
	setActions();
	setControlBarImages();
	loadUploadedDataToView();
	// Built before loadDocumentsInView because that call hands this callback to the ImageAdapter,
	// which uses it to start a delete.
	callBack = new DeleteDocumentCallBack() {
	    @Override
	    public void deleteDocument() {
		deleteImage();

	    }
	};
	loadDocumentsInView();
	// Sets the click listeners again after the grid is built; assigning a listener to a view
	// replaces the one set earlier.
	setActions();
	if (UploadDoc_Helper.DOCUMENT_TITLE != null) {
	    documentTitle.setText(UploadDoc_Helper.DOCUMENT_TITLE);
	}
	checkSizeOfDocs();
	
	// The signature flag is read a second time here so the camera and gallery entries are hidden
	// only after getAllUiComponents has found them.
	if(getIntent()!=null && getIntent().hasExtra("isFromSignature") ) {
		isFromSignature = getIntent().getBooleanExtra("isFromSignature", false);
		if(isFromSignature) {
			imgGallery.setVisibility(View.GONE);
			imgCamera.setVisibility(View.GONE);
		}
	}
    }

    /**
     * Copies the title, target screen, proof type and an optional file path from the intent into
     * shared state. A "filePath" extra adds that file to UPLOAD_DOCS straight away. The bitmap
     * conversion runs only when UploadDoc_Helper.FILES is non-empty.
     */
    private void processbundle(Bundle bundle) {
	if (bundle != null) {
	    if (bundle.containsKey(DOCUMENT_TITLE_KEY)) {
		UploadDoc_Helper.DOCUMENT_TITLE = bundle
			.getString(DOCUMENT_TITLE_KEY);
	    }
	    if (bundle.containsKey("targetActivity")) {
		targetActivity = bundle.getString("targetActivity");
		UploadDoc_Helper.TARGET_LOCATION = targetActivity;
	    }
	    if (bundle.containsKey("filePath")) {
		getFileNAddToTheList(bundle.getString("filePath"));
	    }
	    if (bundle.containsKey("proofType")) {
		proofType = bundle.getString("proofType");
	    }
	}
	if (UploadDoc_Helper.FILES.size() > 0) {
	    new ConvertPdfToBitmap(context, getLayoutInflater())
		    .doInBackground();
	}
    }

    /**
     * Shows the empty-state layouts only while no file is in the working list, and hides them
     * otherwise.
     */
    private void checkSizeOfDocs() {
	if (UploadDoc_Helper.UPLOAD_DOCS.size() <= 0) {
	    linearLayout_doc.setVisibility(View.VISIBLE);
	    linearLayoutDocumet.setVisibility(View.VISIBLE);
	} else {
	    linearLayout_doc.setVisibility(View.GONE);
	    linearLayoutDocumet.setVisibility(View.GONE);
	}
    }

    /**
     * Puts back the files saved earlier for the current title. Each entry whose id matches the
     * title case-insensitively has its files appended to UPLOAD_DOCS, and the last such entry is
     * taken off the list. When none matches, the removal is given the fresh DocumentsType created
     * here.
     */
    private void loadUploadedDataToView() {

	DocumentsType documentsType = new DocumentsType();
	if (UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE.size() > 0) {
	    for (DocumentsType doc : UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE) {
		if (UploadDoc_Helper.DOCUMENT_TITLE != null
			&& doc.getIdentificationId().equalsIgnoreCase(
				UploadDoc_Helper.DOCUMENT_TITLE)) {
		    UploadDoc_Helper.UPLOAD_DOCS.addAll(doc.getListOfFiles());
		    documentsType = doc;
		}
	    }
	}
	UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE.remove(documentsType);
    }

    /**
     * The grid layout is inflated into parentLayout only when files exist; findViewById can find
     * gridView1 only after addView has attached it. The delete button starts dimmed because
     * deleteImage treats an alpha below 1.0 as "nothing selected".
     */
    private void loadDocumentsInView() {
	deleteDocumentButton.setAlpha(0.5f);
	if (UploadDoc_Helper.UPLOAD_DOCS.size() > 0) {
		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		View rootView = inflater.inflate(R.layout.activity_main_grid,
			parentLayout, false);
		
			parentLayout.addView(rootView);
		 
	    gridViewForDocuments = (GridView) findViewById(R.id.gridView1);
	    gridViewForDocuments
		    .setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					if (isFromSignature) {
						
						AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
				        LinearLayout imageLayout = new LinearLayout(context);
				        ImageView image = new ImageView(context);
				        // The position indexes UPLOAD_DOCS directly, since the adapter is given
				        // that same list through getUploadDocs.
				        image.setImageBitmap(BitmapFactory.decodeFile(UploadDoc_Helper.UPLOAD_DOCS.get(position).getFilePath()));
				        imageLayout.addView(image);
				        imageLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
				        alertDialog.setView(imageLayout);
				        alertDialog.show();
					}
				}
			});

	    // The adapter receives the delete button and the callback, so it can change the button's
	    // state and call deleteImage on its own.
	    imageAdapter = new ImageAdapter(this,
			getUploadDocs(), deleteDocumentButton, callBack, isFromSignature);
	    gridViewForDocuments.setAdapter(imageAdapter);
	    cameraButton.setAlpha(0.6f);
	}
    }

    /**
     * TARGET_LOCATION must already be set here, since equalsIgnoreCase is called on it.
     */
    private void loadLogoutForNonRegistrationPages() {
	// give log out button functionality for non-registration pages.
	if (!UploadDoc_Helper.TARGET_LOCATION
		.equalsIgnoreCase(RegistrationActivity.class.getCanonicalName())) {
	    logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
	    logOut.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View v) {
		    UploadDoc_Helper.clearAllStaticData();
		    CommonHelper.logout(CommonUploadDocActivity.this);
		}
	    });

	}
    }

    /**
     * Back first leaves selection mode: it clears the adapter's selection and dims the delete
     * button. Only when nothing is selected does it leave the screen.
     */
    @Override
    public void onBackPressed() {

	if (ImageAdapter.flagSelectedDoc) {
	    imageAdapter.updateToDelete(null);
	    deleteDocumentButton.setAlpha(0.5f);
	} else
	    backToPreviousActivity();
    }

    /**
     * Exactly one file may be returned per title. With one file, the flag for the title is set,
     * the list is saved, and its path goes out as "filePath". With none, the flag is cleared and
     * an empty path is sent. With two or more, an alert is shown and the screen stays. For
     * example, title "Bank Statement" with one file sets isBankStmtDoc and opens TARGET_LOCATION
     * with that file's path.
     */
    private void backToPreviousActivity() {
	try {
	    if (UploadDoc_Helper.UPLOAD_DOCS.size() == 1) {
		String filePath = UploadDoc_Helper.UPLOAD_DOCS.get(0)
			.getFilePath();
		if (UploadDoc_Helper.DOCUMENT_TITLE.equalsIgnoreCase("ID Proof"))
		    isIdProofDoc = true;
		if (UploadDoc_Helper.DOCUMENT_TITLE
			.equalsIgnoreCase("Residence Proof"))
		    isResidenceDoc = true;
		if (UploadDoc_Helper.DOCUMENT_TITLE
			.equalsIgnoreCase("Bank Statement"))
		    isBankStmtDoc = true;
		if (UploadDoc_Helper.DOCUMENT_TITLE
			.equalsIgnoreCase("Income Proof"))
		    isIncomeDoc = true;
		// Saving must happen before cleanUpBeforeLeave, which clears UPLOAD_DOCS.
		saveDataForDocumentType();
		// TARGET_LOCATION holds a class name, which Class.forName resolves. If the lookup throws,
		// the catch below is reached before cleanUpBeforeLeave, so the screen stays open.
		cleanUpBeforeLeave(new Intent(CommonUploadDocActivity.this,
			Class.forName(UploadDoc_Helper.TARGET_LOCATION))
			.putExtra("leadId", leadId)
			.putExtra("callGetLeadById", "no")
			.putExtra("filePath", filePath));
	    } else if (UploadDoc_Helper.UPLOAD_DOCS.size() == 0) {

		if (UploadDoc_Helper.DOCUMENT_TITLE.equalsIgnoreCase("ID Proof"))
		    isIdProofDoc = false;
		if (UploadDoc_Helper.DOCUMENT_TITLE
			.equalsIgnoreCase("Residence Proof"))
		    isResidenceDoc = false;
		if (UploadDoc_Helper.DOCUMENT_TITLE
			.equalsIgnoreCase("Bank Statement"))
		    isBankStmtDoc = false;
		if (UploadDoc_Helper.DOCUMENT_TITLE
			.equalsIgnoreCase("Income Proof"))
		    isIncomeDoc = false;
		Intent nextTranIntent = new Intent(CommonUploadDocActivity.this,
			Class.forName(UploadDoc_Helper.TARGET_LOCATION))
			.putExtra("leadId", leadId).putExtra(
				"callGetLeadById", "no");
		nextTranIntent.putExtra("filePath", "");
		cleanUpBeforeLeave(nextTranIntent);
	    } else {
		CommonHelper.showCustomAlert(CommonUploadDocActivity.this,
			this.getLayoutInflater(), TAG_FEATURE,
			"Please upload only 1 document for "
				+ UploadDoc_Helper.DOCUMENT_TITLE);
		return;

	    }
	} catch (ClassNotFoundException e) {
	    
	}

    }

    /**
     * Replaces any entry for the current title with a new one holding a copy of UPLOAD_DOCS. The
     * copy keeps the saved files when the working list is cleared on leave. The whole
     * LIST_OF_DOCUMENT_TYPE is then stored in UploadDocumentsE2EActivity.uploadFile under the
     * title.
     */
    public static void saveDataForDocumentType() {
	DocumentsType doc = new DocumentsType();
	if (UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE.size() > 0) {
	    for (DocumentsType document : UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE) {
		if (UploadDoc_Helper.DOCUMENT_TITLE != null
			&& document.getIdentificationId().equalsIgnoreCase(
				UploadDoc_Helper.DOCUMENT_TITLE))
		    doc = document;
	    }

	}
	UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE.remove(doc);
	DocumentsType documentstype = new DocumentsType();
	documentstype
		.setIdentificationId(UploadDoc_Helper.DOCUMENT_TITLE);
	documentstype.setListOfFiles(new ArrayList<DocumentPojo>(
		UploadDoc_Helper.UPLOAD_DOCS));
	UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE.add(documentstype);
	UploadDocumentsE2EActivity.uploadFile
		.put(UploadDoc_Helper.DOCUMENT_TITLE,UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE );
    }

    /**
     * Returns the shared static list itself, so the adapter and this activity see the same
     * additions and removals.
     */
    private List<DocumentPojo> getUploadDocs() {
	return UploadDoc_Helper.UPLOAD_DOCS;
    }

    private void setActions() {

	uploadFileFromPhoneLayout.setOnClickListener(new View.OnClickListener() {
	    @Override
	    public void onClick(View v) {

	    }
	});

	backButton.setOnClickListener(new OnClickListener() {
	    @Override
	    public void onClick(View v) {
		backToPreviousActivity();
	    }
	});

	cameraButton.setOnClickListener(new OnClickListener() {
	    @Override
	    public void onClick(View v) {

		getImageFromCamera();

	    }
	});

	// Both the dashboard and discard buttons do nothing when the target is the registration
	// screen. Otherwise they ask before clearing every saved document type.
	dashboardButton.setOnClickListener(new OnClickListener() {
	    @Override
	    public void onClick(View v) {
		if (!UploadDoc_Helper.TARGET_LOCATION
			.equalsIgnoreCase(RegistrationActivity.class
				.getCanonicalName())) {
		    AlertDialog.Builder builder = new AlertDialog.Builder(
			    CommonUploadDocActivity.this, R.style.DialogTheme);
		    builder.setMessage("All Data will be discarded ?")
			    .setCancelable(false)
			    .setNegativeButton("No",
				    new DialogInterface.OnClickListener() {
					public void onClick(
						DialogInterface dialog, int id) {
					    dialog.cancel();
					}
				    })
			    .setPositiveButton("Yes",
				    new DialogInterface.OnClickListener() {
					public void onClick(
						DialogInterface dialog, int id) {
					    UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE
						    .clear();
					    Intent homeAct = new Intent(
						    CommonUploadDocActivity.this,
						    Home.class);
					    // These flags start Home as the root of a new task, clearing the screens
					    // behind it.
					    homeAct.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TASK
                            | Intent.FLAG_ACTIVITY_SINGLE_TOP);
					    cleanUpBeforeLeave(homeAct);
					}

				    });
		    AlertDialog alert = builder.create();
		    HelperUtils.showColoredDialog(Color.TRANSPARENT, alert.getWindow(),
                    alert, Window.FEATURE_NO_TITLE);
		}

	    }
	});
	deleteDocumentButton.setOnClickListener(new OnClickListener() {
	    @Override
	    public void onClick(View v) {
		deleteImage();
	    }
	});

	fileManagerButton.setOnClickListener(new OnClickListener() {
	    @Override
	    public void onClick(View v) {
		selectImageFromGallery();
	    }
	});

	discardBtn.setOnClickListener(new View.OnClickListener() {
	    @Override
	    public void onClick(View v) {
		if (!UploadDoc_Helper.TARGET_LOCATION
			.equalsIgnoreCase(RegistrationActivity.class
				.getCanonicalName())) {
		    AlertDialog.Builder builder = new AlertDialog.Builder(
			    CommonUploadDocActivity.this, R.style.DialogTheme);
		    builder.setMessage("All Data will be discarded ?")
			    .setCancelable(false)
			    .setNegativeButton("No",
				    new DialogInterface.OnClickListener() {
					public void onClick(
						DialogInterface dialog, int id) {
					    dialog.cancel();
					}
				    })
			    .setPositiveButton("Yes",
				    new DialogInterface.OnClickListener() {
					public void onClick(
						DialogInterface dialog, int id) {
					    UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE
						    .clear();
					    Intent homeAct = new Intent(
						    CommonUploadDocActivity.this,
						    Home.class);
					    homeAct.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TASK
                            | Intent.FLAG_ACTIVITY_SINGLE_TOP);
					    cleanUpBeforeLeave(homeAct);
					}
				    });
		    AlertDialog alert = builder.create();
		    HelperUtils.showColoredDialog(Color.TRANSPARENT, alert.getWindow(),
                    alert, Window.FEATURE_NO_TITLE);
		}
	    }
	});

    }

	/**
	 * Clears any grid selection, stores the proof type in the "ProofType" preferences, then opens
	 * the camera screen by class name. That screen is given this activity's name as
	 * "targetActivity" along with the lead id. This activity is not finished, so it stays on the
	 * back stack.
	 */
	private void getImageFromCamera() {
    try {
		// verify that the device supports a camera
	if (CommonHelper.isDeviceSupportCamera(getApplicationContext())) {
	    if (imageAdapter != null)
		imageAdapter.updateToDelete(null);
	    // commit() writes synchronously, so the proof type is stored
	    // before the camera screen starts.
	    SharedPreferences dsproof = getApplicationContext().getSharedPreferences("ProofType", Context.MODE_PRIVATE);
	    SharedPreferences.Editor editor = dsproof.edit();  
	    editor.putString("proofType",proofType);
		editor.commit();
		
	    Intent nextTranIntent = new Intent(
		    getApplicationContext(),
		    Class.forName("com.solvavel.crop.activity.DSTakePictureActivity"));
			nextTranIntent.putExtra("targetActivity",CommonUploadDocActivity.class.getCanonicalName());
            nextTranIntent.putExtra("leadId", leadId)
			.putExtra("callGetLeadById", "no");
            nextTranIntent.putExtra("logout", new CommonHelper());
	    if (UploadDoc_Helper.TARGET_LOCATION.equalsIgnoreCase(RegistrationActivity.class.getCanonicalName())) {
			}
		 
			startActivity(nextTranIntent);
		
	    
	} else {
	    CommonHelper.showCustomAlert(getApplicationContext(),
		    this.getLayoutInflater(), TAG_FEATURE,
		    "Device doesn't support camera");
	}
    } catch (Exception e) {
	}
    }

    /**
     * Leaves delete mode before opening the file chooser, so no selection carries over.
     */
    private void selectImageFromGallery() {
	if (imageAdapter != null)
	    imageAdapter.updateToDelete(null);
	Intent intent = new Intent(CommonUploadDocActivity.this,
		MainActivityFileChooser.class);
	startActivity(intent);
    }

    private void setControlBarImages() {
	cameraButton.setBackgroundDrawable(getResources().getDrawable(
		R.drawable.camera_shutter_default));
	deleteDocumentButton.setBackgroundDrawable(getResources().getDrawable(
		R.drawable.delete));
	fileManagerButton.setBackgroundDrawable(getResources().getDrawable(
		R.drawable.folder));
    }

    /**
     * Looks up every view used later; it must run before setActions and the other setup steps that
     * use these fields. The toolbar shows the "title" extra or a default text. When the intent has
     * no extras, the layout's own text stays and toolbarTitle remains null.
     */
    private void getAllUiComponents() {
	uploadFileFromPhoneLayout = (LinearLayout) findViewById(R.id.upload_file_from_phone);
	backButton = (Button) findViewById(R.id.backbutton);
	cameraButton = (Button) findViewById(R.id.savebtn);
	dashboardButton = (Button) findViewById(R.id.homebutton);
	discardBtn = (CustomButton) findViewById(R.id.btnDiscard);
	deleteDocumentButton = (Button) findViewById(R.id.resetbtn);
	deleteDocumentButton.setAlpha(0.5f);
	fileManagerButton = (Button) findViewById(R.id.nextbtn);
	fileManagerButton.setAlpha(0.5f);
	linearLayout_doc = (LinearLayout) findViewById(R.id.linearLayout_doc);
	parentLayout= (LinearLayout) findViewById(R.id.parentLayout);
	documentTitle = (CustomTextView) findViewById(R.id.uploadDocTextView);
	if (UploadDoc_Helper.TARGET_LOCATION
		.equalsIgnoreCase(RegistrationActivity.class.getCanonicalName())) {
	    // For the registration target the dashboard button is only dimmed; its click handler
	    // ignores taps in that case.
	    dashboardButton.setAlpha(0.5f);
	}

	back = (ImageView) findViewById(R.id.back);
	toolbarText = (CustomTextView) findViewById(R.id.toolbarText);
	
	Bundle extras = getIntent().getExtras();
	if(extras != null){
		if(extras.containsKey("title")){
			toolbarTitle = extras.getString("title");
			toolbarText.setText(toolbarTitle);
		}else{
			toolbarText.setText("Upload Documents");
		}
	}
	
	back.setOnClickListener(new OnClickListener() {
	    @Override
	    public void onClick(View arg0) {
	    	onBackPressed();
	    }
	});
	
	selectedText = (CustomTextView) findViewById(R.id.txt_item_selected);
	imgCamera = (LinearLayout) findViewById(R.id.imgCamera);
	imgGallery = (LinearLayout) findViewById(R.id.imgGallery);
	imgDelete = (ImageView) findViewById(R.id.imgDelete);
	docImg = (ImageView) findViewById(R.id.docImg);
	
	imgCamera.setOnClickListener(this);
	imgGallery.setOnClickListener(this);
	imgDelete.setOnClickListener(this);
	
	linearLayoutDocumet = (LinearLayout) findViewById(R.id.linearLayoutDocumet);
	uploadfilefrommobile = (LinearLayout) findViewById(R.id.upload_file_from_mobile);
	footerTV = (CustomTextView) findViewById(R.id.footerTV);
	AppUtils.setDateandTime(footerTV, this);
	selectedText.setText(toolbarTitle);
    }

    /**
     * Removes each given file from the working list. It returns false for a null or empty list,
     * and true otherwise, even when none of the files were in the list.
     */
    private boolean deleteFiles(List<DocumentPojo> documentPojos) {
	if (documentPojos == null)
	    return false;
	else if (documentPojos.size() <= 0)
	    return false;
	for (DocumentPojo pojo : documentPojos) {
	    UploadDoc_Helper.UPLOAD_DOCS.remove(pojo);
	}
	return true;

    }

    /**
     * Adds the file only if it exists, is a regular file and passes
     * UploadDoc_Helper.checkForFileSize. Its date is the last-modified time formatted as
     * dd-MM-yyyy. Any other case shows the corrupted-file alert instead.
     */
    private void getFileNAddToTheList(String filePath) {
	File file = new File(filePath);
	if (file.exists() && file.isFile()
		&& UploadDoc_Helper.checkForFileSize(context, getLayoutInflater(), file)) {
	    UploadDoc_Helper.UPLOAD_DOCS.add(new DocumentPojo(null,new SimpleDateFormat(
		    "dd-MM-yyyy").format(new Date(file.lastModified())), file
		    .getName(), file.getPath()));	    
	}else {						
		CommonHelper.showCustomAlert(context, getLayoutInflater(),TAG_FEATURE, 
				"Pdf file is corrupted, Please Try again to capture the document" );
	    }

    }

    public static void makeFalseAllDocBtn() {
	isIdProofDoc = false;
	isResidenceDoc = false;
	isBankStmtDoc = false;
	isIncomeDoc = false;
    }

    /**
     * The button's alpha doubles as the selection state: below 1.0 means no selection. An empty
     * selection gets a hint. A non-empty one asks for confirmation, and the selection is
     * re-checked in the Yes handler before files are removed.
     */
    public void deleteImage() {

	if (deleteDocumentButton.getAlpha() < 1.0f) {
	    CommonHelper.showCustomAlert(CommonUploadDocActivity.this,
		    this.getLayoutInflater(), TAG_FEATURE,
		    "Long Press on the document to select");
	    return;
	} else if (ImageAdapter.selectedDocuments.size() <= 0) {
	    CommonHelper
		    .showCustomAlert(
			    CommonUploadDocActivity.this,
			    this.getLayoutInflater(),
			    TAG_FEATURE,
			    "Select document to delete or Press mobile back button to come out of delete mode");
		return;
	}

	else if (ImageAdapter.selectedDocuments.size() > 0) {
	    AlertDialog.Builder builder = CommonHelper.defaultDialog(getLayoutInflater().getContext(), "Are you sure you want to delete ?");
	    builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

		@Override
		public void onClick(DialogInterface dialog, int which) {
		    if (ImageAdapter.flagSelectedDoc
			    && ImageAdapter.selectedDocuments.size() > 0) {

			deleteFiles(ImageAdapter.selectedDocuments);
			// After removal the adapter is given the removed files. The three empty-state layouts,
			// including the mobile-upload one that checkSizeOfDocs leaves alone, follow whether
			// any file remains.
			imageAdapter.updateToDelete(ImageAdapter.selectedDocuments);
			if (UploadDoc_Helper.UPLOAD_DOCS.size() <= 0) {
			    linearLayout_doc.setVisibility(View.VISIBLE);
			    linearLayoutDocumet.setVisibility(View.VISIBLE);
			    uploadfilefrommobile.setVisibility(View.VISIBLE);
			} else {
			    linearLayout_doc.setVisibility(View.GONE);
			    linearLayoutDocumet.setVisibility(View.GONE);
			    uploadfilefrommobile.setVisibility(View.GONE);
			}
		    }

		}
	    });

	    AlertDialog alertDialog = builder.create();
	    HelperUtils.showColoredDialog(Color.TRANSPARENT, alertDialog.getWindow(),
                alertDialog, Window.FEATURE_NO_TITLE);
	}

    }

    /**
     * Clears the selection and the working list before starting the next screen, then finishes
     * this one, so returning here starts from saved data only.
     */
    private void cleanUpBeforeLeave(Intent nextActivityLogin) {
	if (imageAdapter != null) {
	    imageAdapter.updateToDelete(null);
	}
	UploadDoc_Helper.UPLOAD_DOCS.clear();
	startActivity(nextActivityLogin);
	CommonUploadDocActivity.this.finish();
    }

	/**
	 * Handles the three views registered with this activity in getAllUiComponents; other ids fall
	 * through with no action.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.imgCamera:
				getImageFromCamera();
				break;
				
			case R.id.imgGallery:
				selectImageFromGallery();
				break;
				
			case R.id.imgDelete:
				deleteImage();
				break;
				
		}
		
	}
}
