/*
 * Shows and manages the files gathered for one document type. The user can add files from the
 * camera or a file chooser, delete selected ones, and return one file path to a caller-named
 * activity. State is shared through static fields of UploadDoc_Helper: TARGET_LOCATION picks the
 * layout and decides whether the shared counter runs, UPLOAD_DOCS holds the files on screen, FILES
 * holds files handed over for adding, and LIST_OF_DOCUMENT_TYPE keeps saved files per document
 * title. onCreate first copies the intent extras into these fields, then builds the views,
 * restores files saved earlier for the title and fills the grid.
 */
package com.solvavel.ecollectCF.uploadDoc;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.solvavel.commons.activity.RegistrationActivity;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.ecollectCF.constants.EcollectConstants;
import com.solvavel.ecollectCF.helper.EcollectHelper;
import com.solvavel.encollect_demo.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.HelperUtils;

/**
 * Common Upload Document Activity. This activity can be used for uploading document from camera or from system.
 * Target Location - Determines where the control has to go after the operations is done. So, can use any Activity
 * Document Title - Document Type can be passed and accessed from here.
 */
public class CommonUploadDocActivity extends Activity {

    /**
     * Public key for the intent extra carrying the document title; processbundle copies its value
     * into UploadDoc_Helper.DOCUMENT_TITLE rather than keeping it on the activity.
     */
    public static String DOCUMENT_TITLE_KEY = "DOCUMENT_TITLE";
    public LinearLayout cameraButton;
    private ToggleButton logOut;
    private GridView gridViewForDocuments;
    private ImageAdapter imageAdapter;
    private ImageView myBankLogo;
    private LinearLayout parentLayout;
    private Button dashboardButton;
    private Button backButton;
    private Button deleteDocumentButton;
    private Button fileManagerButton;
    /**
     * Raw target class name from the extras; everything else reads the static copy
     * UploadDoc_Helper.TARGET_LOCATION.
     */
    private String targetActivity;
    private CustomTextView documentTitle;
    private Context context;
    /**
     * Title shown on the alerts this screen raises.
     */
    private String TAG_FEATURE = "Upload Document";
    private LinearLayout uploadFileFromPhoneLayout;
    private ImageView back;


    @Override
    public void onCreate(Bundle savedInstanceState) {

    	// The theme has to be set before super.onCreate and setContentView so that the inflated
    	// views pick it up.
    	setTheme(AppUtils.getTheme(this)) ;
        super.onCreate(savedInstanceState);
        this.context = this;
        // Installs a VM policy built with no detections, so StrictMode VM checks are not enforced
        // for the process from here on.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        Bundle bundle = getIntent().getExtras();
        // Must run before the layout choice below because it may overwrite TARGET_LOCATION; when
        // the extras carry no target, the value left by an earlier launch is used.
        processbundle(bundle);
        // Registration callers get their own layout. Every later branch on the flow uses this same
        // case-insensitive comparison with RegistrationActivity's canonical name.
        if (UploadDoc_Helper.TARGET_LOCATION.equalsIgnoreCase(RegistrationActivity.class.getCanonicalName())) {
            setContentView(R.layout.upload_doc_registration_layout);
        } else {
            setContentView(R.layout.upload_doc_layout);
        }
        // Views are looked up first because the logo, control bar, listener and grid methods that
        // follow all dereference these fields.
        getAllUiComponents();
        loadLogoutForNonRegistrationPages();
        loadMyBankLogoForRegistrtion();
        setActions();
        setControlBarImages();
        // Restores the files saved earlier for this title into UPLOAD_DOCS before the grid is
        // built, so the grid shows them together with any files just added by processbundle.
        loadUploadedDataToView();
        loadDocumentsInView();
        setActions();
        // Reads the static title rather than the extra, so a title stored by an earlier launch is
        // still shown when the extras omit it.
        String documentTitle = UploadDoc_Helper.DOCUMENT_TITLE;
        if (documentTitle != null) {
            this.documentTitle.setText(documentTitle);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (UploadDoc_Helper.TARGET_LOCATION.equalsIgnoreCase(RegistrationActivity.class.getCanonicalName())) {

        }
    }

    @Override
    public void onUserInteraction() {
        // Outside the registration flow, any touch restarts the shared counter from the
        // beginning. onPause/onResume start it too.
        if (!UploadDoc_Helper.TARGET_LOCATION.equalsIgnoreCase(RegistrationActivity.class.getCanonicalName())) {
            EcollectHelper.COUNTER_CLASS.cancel();
            EcollectHelper.COUNTER_CLASS.start();
        }
    }

    @Override
    public void onPause() {
        super.onPause();  // Always call the superclass method first
        if (!UploadDoc_Helper.TARGET_LOCATION.equalsIgnoreCase(RegistrationActivity.class.getCanonicalName())) {
            // Starting the counter here keeps it running while this screen is not in front.
            EcollectHelper.COUNTER_CLASS.start();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        if (!UploadDoc_Helper.TARGET_LOCATION.equalsIgnoreCase(RegistrationActivity.class.getCanonicalName())) {
            EcollectHelper.COUNTER_CLASS.start();
        }
    }

    /**
     * Registration-only counterpart of the logo handler in loadLogoutForNonRegistrationPages,
     * bound to the logo view id of the registration layout.
     */
    private void loadMyBankLogoForRegistrtion() {
        if (UploadDoc_Helper.TARGET_LOCATION.equalsIgnoreCase(RegistrationActivity.class.getCanonicalName())) {
            myBankLogo = (ImageView) findViewById(R.id.mybanklogreg);
            myBankLogo.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Dims the logo on press and restores it on release. Returning true on
                    // ACTION_DOWN makes the view keep receiving the gesture, so ACTION_UP arrives
                    // here; any other action returns false.
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN: {
                            myBankLogo.setAlpha((float) 0.6);
                            return true;
                        }
                        case MotionEvent.ACTION_UP: {
                            myBankLogo.setAlpha((float) 1.0);
                            // The bank URL opens in a browser only when the device is online;
                            // otherwise an alert is shown and nothing is started.
                            if (CommonHelper.isOnline(getApplicationContext())) {
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(EcollectConstants.MYBANK_URL));
                                startActivity(intent);
                            } else {
                                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "", "Need internet connection to complete this action.");
                            }
                            return true;
                        }
                    }
                    return false;
                }
            });
        }
    }

    /********************************************************************************************************************
     * METHODS FROM LIFE CYCLE
     ********************************************************************************************************************/

    @Override
    public void onBackPressed() {
        // In selection mode, back clears the selection and dims the delete button instead of
        // leaving; a second back press then goes through backToPreviousActivity.
        if (ImageAdapter.flagSelectedDoc) {
            imageAdapter.updateToDelete(null);
            deleteDocumentButton.setAlpha((float) 0.5);
        } else {
            backToPreviousActivity();
        }
    }

    /********************************************************************************************************************
     * PRIVATE METHODS
     ********************************************************************************************************************/
    private void getAllUiComponents() {
        uploadFileFromPhoneLayout = (LinearLayout) findViewById(R.id.imgGallery);
        backButton = (Button) findViewById(R.id.backbutton);
        cameraButton = (LinearLayout) findViewById(R.id.imgCamera);
        dashboardButton = (Button) findViewById(R.id.homebutton);
        deleteDocumentButton = (Button) findViewById(R.id.resetbtn);
        // An alpha of 0.5 marks the delete button as inactive. Its click handler tests for alpha
        // below 1 instead of an enabled flag, so this alpha is the selection state.
        deleteDocumentButton.setAlpha((float) 0.5);
        fileManagerButton = (Button) findViewById(R.id.nextbtn);
        parentLayout = (LinearLayout) findViewById(R.id.parentLayout);
        documentTitle = (CustomTextView) findViewById(R.id.uploadDocTextView);
        back = (ImageView) findViewById(R.id.back);

        // The back arrow goes through onBackPressed so that it also leaves selection mode before
        // exiting.
        back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                onBackPressed();
            }

        });
        if (UploadDoc_Helper.TARGET_LOCATION.equalsIgnoreCase(RegistrationActivity.class.getCanonicalName())) {
            // In the registration flow the dashboard button is dimmed, and its click handler does
            // nothing for that flow.
            dashboardButton.setAlpha((float) 0.5);
        }
    }

    /**
     * Outside registration, looks up the logout toggle and bank logo here because those ids are
     * read only for the non-registration layout.
     */
    private void loadLogoutForNonRegistrationPages() {
        if (!UploadDoc_Helper.TARGET_LOCATION.equalsIgnoreCase(RegistrationActivity.class.getCanonicalName())) {
            logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
            myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
            AppUtils.loadBankLogo(myBankLogo, this);
            logOut.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    UploadDoc_Helper.clearAllStaticData();
                    CommonHelper.logout(CommonUploadDocActivity.this);
                }
            });

            myBankLogo.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN: {
                            myBankLogo.setAlpha((float) 0.6);
                            return true;
                        }
                        case MotionEvent.ACTION_UP: {
                            myBankLogo.setAlpha((float) 1.0);
                            if (CommonHelper.isOnline(getApplicationContext())) {
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(EcollectConstants.MYBANK_URL));
                                startActivity(intent);
                            } else {
                                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "", "Need internet connection to complete this action.");
                            }
                            return true;
                        }
                    }
                    return false;
                }
            });
        }
    }


    /**
     * Only keys that are present overwrite state; absent keys leave whatever UploadDoc_Helper
     * already holds. A "filePath" extra appends a single file to UPLOAD_DOCS.
     */
    private void processbundle(Bundle bundle) {
        if (bundle != null) {
            if (bundle.containsKey(DOCUMENT_TITLE_KEY)) {
                UploadDoc_Helper.DOCUMENT_TITLE = bundle.getString(DOCUMENT_TITLE_KEY);
            }
            if (bundle.containsKey("targetActivity")) {
                targetActivity = bundle.getString("targetActivity");
                UploadDoc_Helper.TARGET_LOCATION = targetActivity;
            }
            if (bundle.containsKey("filePath")) {
                getFileNAddToTheList(bundle.getString("filePath"));
            }
        }

        // Moves any files queued in UploadDoc_Helper.FILES into UPLOAD_DOCS on this thread. The
        // context field is already set in onCreate, so it is non-null here.
        if (UploadDoc_Helper.FILES.size() > 0) {
            ConvertPdfToBitmap convertPdfToBitmap = new ConvertPdfToBitmap(context, getLayoutInflater());
            convertPdfToBitmap.doInBackground();
        }
    }

    /**
     * Accepts the path only if it names an existing regular file that passes the helper's size
     * check; otherwise an alert reports a corrupted file. The file is appended without a contains
     * check, unlike the queued files in ConvertPdfToBitmap.
     */
    private void getFileNAddToTheList(String filePath) {
        File file = new File(filePath);
        if (file.exists() && file.isFile() && UploadDoc_Helper.checkForFileSize(context, getLayoutInflater(), file)) {
            // Dates are written as two-digit day, two-digit month and four-digit year joined by
            // dashes, taken from the file's last-modified time in the default time zone.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy");
            DocumentPojo upload_image = new DocumentPojo(null, simpleDateFormat.format(new Date(file.lastModified())), file.getName(), file.getPath());
            UploadDoc_Helper.UPLOAD_DOCS.add(upload_image);
        } else {
            CommonHelper.showCustomAlert(context, getLayoutInflater(), TAG_FEATURE, "Pdf file is corrupted, Please Try again to capture the document");
        }
    }


    private void setControlBarImages() {
        deleteDocumentButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.delete));
        fileManagerButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.folder));
    }


    /**
     * Leaves for TARGET_LOCATION only with zero or one document. With one, its list is saved for
     * the title and its path is sent as "filePath"; with zero, an empty "filePath" is sent; with
     * two or more, an alert is shown and the user stays. For example, two captured pages block the
     * exit until one is deleted.
     */
    private void backToPreviousActivity() {
        try {
            if (UploadDoc_Helper.UPLOAD_DOCS.size() == 1) {
                // The path is read before cleanUpBeforeLeave clears UPLOAD_DOCS.
                String filePath = UploadDoc_Helper.UPLOAD_DOCS.get(0).getFilePath();
                // Must run before cleanUpBeforeLeave; it saves a copy of the list, so the later
                // clear does not empty the saved entry.
                saveDataForDocumentType();
                cleanUpBeforeLeave(new Intent(CommonUploadDocActivity.this, Class
                        .forName(UploadDoc_Helper.TARGET_LOCATION)).putExtra("filePath", filePath));
                finish();
            } else if (UploadDoc_Helper.UPLOAD_DOCS.size() == 0) {
                Intent intent = new Intent(CommonUploadDocActivity.this, Class.forName(UploadDoc_Helper.TARGET_LOCATION));
                intent.putExtra("filePath", "");
                cleanUpBeforeLeave(intent);
                finish();
            } else {
                CommonHelper.showCustomAlert(CommonUploadDocActivity.this, getLayoutInflater(), TAG_FEATURE, "Please upload only 1 document for " + UploadDoc_Helper.DOCUMENT_TITLE);
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

    }

    private void setActions() {
        // The gallery tile and the file manager button act the same way: they clear the selection,
        // finish this activity and open MainActivityFileChooser. UPLOAD_DOCS is not cleared, so
        // the files listed so far stay in static state.
        uploadFileFromPhoneLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                try {
                    if (imageAdapter != null)
                        imageAdapter.updateToDelete(null);
                    finish();
                    startActivity(new Intent(CommonUploadDocActivity.this, MainActivityFileChooser.class));
                } catch (Exception x) {
                    x.printStackTrace();
                    Toast.makeText(context, x.toString(), Toast.LENGTH_LONG).show();
                }
            }
        });


        backButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                backToPreviousActivity();
            }
        });


        cameraButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                try {
                    if (CommonHelper.isDeviceSupportCamera(getApplicationContext())) {
                        try {


                            if (imageAdapter != null) imageAdapter.updateToDelete(null);
                            // The camera activity is loaded by class name; if it is absent,
                            // ClassNotFoundException is caught below and nothing starts.
                            Intent intent = new Intent(getApplicationContext(), Class.forName("com.solvavel.crop.activity.DSTakePictureActivity"));
                            // Names this activity as the camera's target, using the same
                            // "targetActivity" key that processbundle reads.
                            intent.putExtra("targetActivity", CommonUploadDocActivity.class.getCanonicalName());
                            // Passing an object through putExtra requires CommonHelper to be
                            // Serializable or Parcelable.
                            intent.putExtra("logout", new CommonHelper());

                            if (UploadDoc_Helper.TARGET_LOCATION.equalsIgnoreCase(RegistrationActivity.class.getCanonicalName())) {
                            }
                            startActivity(intent);
                            finish();
                        } catch (ClassNotFoundException e) {
                            e.printStackTrace();
                        }
                    } else {
                        CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG_FEATURE, "Device doesn't support camera");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        dashboardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dashboard acts only outside registration and only after confirmation. "Yes"
                // clears UPLOAD_DOCS and starts Home without calling saveDataForDocumentType, so
                // the current files are not saved for the title.
                if (!UploadDoc_Helper.TARGET_LOCATION.equalsIgnoreCase(RegistrationActivity.class.getCanonicalName())) {
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(CommonUploadDocActivity.this, R.style.DialogTheme);
                    alertDialogBuilder.setMessage("All Data will be discarded ?").setCancelable(false)
                            .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            }).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            Intent i = new Intent(CommonUploadDocActivity.this, Home.class);
                            // NEW_TASK together with CLEAR_TASK removes the task's existing
                            // activities before Home is started.
                            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                    Intent.FLAG_ACTIVITY_CLEAR_TASK |
                                    Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            cleanUpBeforeLeave(i);
                        }
                    });
                    AlertDialog dialog = alertDialogBuilder.create();
                    HelperUtils.showColoredDialog(Color.TRANSPARENT, dialog.getWindow(), dialog, Window.FEATURE_NO_TITLE);

                }
            }
        });


        deleteDocumentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //1. Check the alpha
                if (deleteDocumentButton.getAlpha() < 1) {
                    CommonHelper.showCustomAlert(CommonUploadDocActivity.this, getLayoutInflater(), TAG_FEATURE, "Long Press on the document to select");
                } else {
                    if (ImageAdapter.selectedDocuments.size() > 0) {
                        AlertDialog.Builder alertDialogBuilder = CommonHelper.defaultDialog(getLayoutInflater().getContext(), "Are you sure you want to delete ?");
                        alertDialogBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // The size is checked again when "Yes" is pressed, so an emptied
                                // selection deletes nothing.
                                if (ImageAdapter.selectedDocuments.size() > 0) {
                                    if (deleteFiles(ImageAdapter.selectedDocuments)) {

                                        // The adapter is updated only after the files and their
                                        // UPLOAD_DOCS entries have been removed.
                                        imageAdapter.updateToDelete(ImageAdapter.selectedDocuments);

                                        // When the last document is gone, the grid is replaced
                                        // with the empty default layout.
                                        if (UploadDoc_Helper.UPLOAD_DOCS.size() <= 0) {

                                            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                                            View layout = inflater.inflate(R.layout.upload_doc_default,
                                                    (ViewGroup) findViewById(R.layout.upload_doc_layout));
                                            layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                                            parentLayout.removeAllViews();
                                            parentLayout.addView(layout);
                                        }
                                        deleteDocumentButton.setAlpha((float) 0.5);
                                    }
                                }
                            }
                        });
                        AlertDialog dialog = alertDialogBuilder.create();
                        HelperUtils.showColoredDialog(Color.TRANSPARENT, dialog.getWindow(), dialog, Window.FEATURE_NO_TITLE);

                    } else {
                        CommonHelper.showCustomAlert(CommonUploadDocActivity.this, getLayoutInflater(), TAG_FEATURE, "Select document to delete or Press mobile back button to come out of delete mode");
                    }
                }
            }
        });


        fileManagerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                try {
                    if (imageAdapter != null) imageAdapter.updateToDelete(null);
                    finish();
                    startActivity(new Intent(CommonUploadDocActivity.this, MainActivityFileChooser.class));
                } catch (Exception x) {
                    Toast.makeText(context, x.toString(), Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Deletes each selected file from storage and removes its entry from UPLOAD_DOCS; entries
     * whose file no longer exists stay in the list. Returns false only for a null or empty list.
     */
    private boolean deleteFiles(List<DocumentPojo> files) {
        if (files == null) return false;
        if (files.size() <= 0) return false;
        for (DocumentPojo documentPojo : files) {
            File file = new File(documentPojo.getFilePath());
            if (file.exists() && file.isFile()) {
                file.delete();
                UploadDoc_Helper.UPLOAD_DOCS.remove(documentPojo);
            }
        }
        return true;
    }


    /**
     * Finds saved entries whose id equals the title, ignoring case, and appends their files to
     * UPLOAD_DOCS. The last match is then removed from LIST_OF_DOCUMENT_TYPE, so the title is
     * stored again only when saveDataForDocumentType runs. With a null title nothing matches.
     */
    private void loadUploadedDataToView() {
        DocumentsType documentsType = new DocumentsType();
        if (UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE.size() > 0) {
            for (DocumentsType d : UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE) {
                if (UploadDoc_Helper.DOCUMENT_TITLE != null && d.getIdentificationId().equalsIgnoreCase(UploadDoc_Helper.DOCUMENT_TITLE)) {
                    UploadDoc_Helper.UPLOAD_DOCS.addAll(d.getListOfFiles());
                    documentsType = d;
                }
            }
        }
        UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE.remove(documentsType);
    }


    /**
     * The grid replaces parentLayout's content only when documents exist; otherwise the layout's
     * own content stays. The adapter receives the live static list, not a copy, so removals from
     * UPLOAD_DOCS change the list the grid reads.
     */
    private void loadDocumentsInView() {
        deleteDocumentButton.setAlpha((float) 0.5);
        if (UploadDoc_Helper.UPLOAD_DOCS.size() > 0) {
            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.activity_main_grid,
                    (ViewGroup) findViewById(R.layout.upload_doc_layout));
            parentLayout.removeAllViews();
            parentLayout.addView(layout);
            gridViewForDocuments = (GridView) findViewById(R.id.gridView1);
            imageAdapter = new ImageAdapter(this, getUploadDocs(), deleteDocumentButton);
            gridViewForDocuments.setAdapter(imageAdapter);
        }
    }

    /**
     * Returns the shared static list itself, not a copy.
     */
    private List<DocumentPojo> getUploadDocs() {
        return UploadDoc_Helper.UPLOAD_DOCS;
    }


    /**
     * Replaces any saved entry for the current title with a new one holding a copy of UPLOAD_DOCS.
     * The copy matters because cleanUpBeforeLeave clears UPLOAD_DOCS right afterwards. Example:
     * title A was saved with two files, one is deleted and back is pressed, so A's new entry holds
     * one file.
     */
    private void saveDataForDocumentType() {
        DocumentsType documentsType = new DocumentsType();
        if (UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE.size() > 0) {
            for (DocumentsType d : UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE) {
                if (UploadDoc_Helper.DOCUMENT_TITLE != null && d.getIdentificationId().equalsIgnoreCase(UploadDoc_Helper.DOCUMENT_TITLE)) {
                    documentsType = d;
                }
            }
        }
        UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE.remove(documentsType);
        documentsType = new DocumentsType();
        documentsType.setIdentificationId(UploadDoc_Helper.DOCUMENT_TITLE);
        documentsType.setListOfFiles(new ArrayList<DocumentPojo>(UploadDoc_Helper.UPLOAD_DOCS));
        UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE.add(documentsType);

    }

    /**
     * Shared exit path: clears the selection and UPLOAD_DOCS, starts the given intent and finishes
     * this activity.
     */
    private void cleanUpBeforeLeave(Intent intent) {
        if (imageAdapter != null)
            imageAdapter.updateToDelete(null);
        UploadDoc_Helper.UPLOAD_DOCS.clear();
        startActivity(intent);
        finish();
    }


    /**
     * Public entry into the delete flow. It clicks the delete button programmatically, so callers
     * go through the same alpha and selection checks.
     */
    public void deleteFile() {
        deleteDocumentButton.performClick();

    }
}
