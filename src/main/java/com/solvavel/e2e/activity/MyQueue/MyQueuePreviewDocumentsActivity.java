/*
 * Shows a lead's document types, previews files already on the server, opens capture screens for
 * new ones, and submits them together with documents ticked in a picked list. onCreate loads
 * cached lead and document JSON from shared preferences, builds one row per custom upload field
 * and requests the lead. That lead's response builds the picked list from the product.json asset.
 * Submit queues rows that have files in documentPojos and uploads the head. Each upload response,
 * routed by onTaskCompleted, records the file in listDoc and posts the next head, then the audio
 * recordings. Once nothing is pending, listDoc and the ticked entries go out as one completed
 * payload.
 */
package com.solvavel.e2e.activity.MyQueue;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AndroidRuntimeException;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.commons.interfaces.OnFileRequestCompleted;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.AudioRecordActivity;
import com.solvavel.e2e.activity.HomeFragment;
import com.solvavel.e2e.activity.PreviewAndUploadDocsActivity;
import com.solvavel.e2e.activity.converts.AddLead;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.adaptors.DocumentsAdapter;
import com.solvavel.e2e.adaptors.PickedupDocumentsAdapter;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.constants.EcollectConstants;
import com.solvavel.e2e.helper.E2EHelper;
import com.solvavel.e2e.helper.UmeedLevelSeparateHelper;
import com.solvavel.e2e.pojo.ContractPaymentDoc;
import com.solvavel.e2e.pojo.CustomField;
import com.solvavel.e2e.pojo.DocumentPojo;
import com.solvavel.e2e.pojo.IdentificationDocType;
import com.solvavel.e2e.pojo.MyLeadPreviewDocs;
import com.solvavel.e2e.pojo.MyLeadSummary;
import com.solvavel.e2e.pojo.PreviewDocMain;
import com.solvavel.e2e.pojo.ProfileIdentificationCreate;
import com.solvavel.e2e.pojo.ProfileIdentifications;
import com.solvavel.e2e.pojo.UploadDocumentPojo;
import com.solvavel.e2e.pojo.creditCards.AddLeadRequestPojo;
import com.solvavel.e2e.pojo.creditCards.DocumentToBeCollectedPojo;
import com.solvavel.e2e.pojo.creditCards.FileId;
import com.solvavel.e2e.pojo.creditCards.PickedDocumentsPojo;
import com.solvavel.e2e.uploadDoc.CommonUploadDocActivity;
import com.solvavel.e2e.uploadDoc.DocumentsType;
import com.solvavel.e2e.uploadDoc.UploadDoc_Helper;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.encollect_demo.R;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.HelperUtils;

/**
 * Text responses arrive in onTaskCompleted, which dispatches on the request URL. Bitmap and file
 * downloads arrive in the two onFileRequestCompleted overloads, which open a preview dialog, the
 * audio screen or an external PDF viewer.
 */
public class MyQueuePreviewDocumentsActivity extends Activity implements OnTaskCompleted, OnFileRequestCompleted {
    public static final String DOC_CROP_FILE_PATH = "filePath";
    public static final String LEVELTAG = "LEVEL";
    public static final String TAG = "MyleadsUploadDocsActivity";
    public static Map<String, List<DocumentsType>> uploadFile = new HashMap();
    /**
     * Set to "New" or "Existing" on every successful lead-by-id response. Any customer type other
     * than a case-insensitive "New", null included, becomes "Existing". prepareProductList
     * compares it with each product entry's new/existing field.
     */
    private static String customType;
    /**
     * Shared by every GPS path and read by postUploadDocs and createGeoLocationJson. A zero in
     * either coordinate counts as no fix: the toggle icon is marked selected, and the geo location
     * posted, only when both are non-zero. Because they are static, the values outlive this
     * instance until the toggle resets them.
     */
    private static double latitude;
    private static double longitude;
    /**
     * Filled from the lead-by-id response and read by prepareProductList, which keeps only the
     * product.json entries whose product and sub-product match these names case-insensitively. A
     * null name from the server leaves the previous value in place.
     */
    private static String productName;
    private static String subProductName;
    private List<UploadDocumentPojo> LIST_OF_DOCUMENTS;
    private ImageView back;
    private Button backButton;
    private Button bankStatementBtn;
    private Bundle bundle;
    private Button cancelButton;
    private Context context;
    private Button forwardButton;
    private Button homeButton;
    private ArrayList<ContractPaymentDoc> idListDoc;
    private ArrayList<File> idListFile;
    private Button idProofBtn;
    private boolean isIdFlag;
    private boolean isResidentFlag;
    private JSONArray jsonArray;
    private String leadID;
    /**
     * Lead identifier stamped on every uploaded and picked entry. onCreate first reads it from the
     * "myleadsummary" preferences. getListOfDocumentsFromPrefs then replaces it with the "leadid"
     * value of the "ListOfDocuments" preferences, or "" when that key is absent, and this second
     * value decides whether the lead is fetched.
     */
    private String leadId;
    private MyLeadSummary leadPojo;
    /**
     * Server records of the files uploaded during the current submit, one per handled response
     * entry, appended by setDataForUploadDoucment. checkAndUploadFiles replaces it with a new
     * list, so records from an earlier submit are not sent again.
     */
    private ArrayList<ProfileIdentifications> listDoc;
    private ListView listView;
    private ToggleButton logOut;
    private ListView lvSelectedDocuments;
    private int marginValue;
    private ImageView myBankLogo;
    private LinearLayout noDocsLinearLayout;
    private LinearLayout parentLayout;
    private PreviewDocMain pd;
    private List<PreviewDocMain> pdmList;
    private Button residenceProofBtn;
    private ArrayList<ContractPaymentDoc> residentListDoc;
    private ArrayList<File> residentListFile;
    /**
     * Raw JSON array of the lead's uploaded documents as cached in preferences, or "" when nothing
     * is cached. The lead-by-id handler parses it again to learn which picked documents were
     * chosen before.
     */
    public String result;
    /**
     * Geotag toggle. Its checked state decides whether submit refreshes the GPS fix, and its
     * background switches between the selected and unselected location icons.
     */
    private ToggleButton saveButton;
    private Button submitDocsBtn;
    private TextView viewDocTv;
    private TextView viewHeadDocTv;
    /**
     * Holds one entry per custom upload field: the same objects the row adapter shows, in a
     * separate list. getListOfDocument attaches captured files to them and deleteNullObjects drops
     * those without files, which turns this list into the upload queue. Each successful upload
     * removes index 0.
     */
    private List<DocumentPojo> documentPojos;
    private JSONObject jsonObject;
    /**
     * Entries for the ticked rows of the picked-documents list, rebuilt from the checkboxes on
     * every submit. They are sent on their own when no captured document types are pending.
     * Otherwise addPickedDocuments appends them to the final file payload.
     */
    private List<PickedDocumentsPojo.ProfileIdentifications> profileIdentifications;
    private Gson gson;
    private Button incomeProofbtn;
    private TextView incomeIndicatorTv, residenceIndicatorTv, idProofIndicatorTv, BankStmtIndicatorTv;
    /**
     * Documents the server already holds for this lead, parsed from the cached preferences JSON.
     * Tapped rows are matched against it to choose between previewing and capturing, and
     * getListOfAllDocumentsFrom pads it with empty entries.
     */
    private ArrayList<MyLeadPreviewDocs> userUploadedDocs;
    /**
     * Maps a picked document name to the id and identificationDocId the server gave it earlier, so
     * a resubmitted tick carries those ids. Only names without a dot are stored, because dotted
     * names belong to uploaded files.
     */
    private HashMap<String, FileId> checkBoxSelected;

    private PreviewDocMain previewDoc = null;

    private final String ANDROID_RUNTIME_ERROR = "Android runtime error at Upload Documents Activity";
    private final String ANDROID_GENERAL_EXCEPTION = "Android exception at Upload Documents";
    private final String ONCREATE_IN = "OnCreate Method :Start";
    private final String ONCREATE_OUT = "OnCreate Method :END";

    private final String DIALOG_TITLE = "Confirmation";
    private final String DIALOG_MESSAGE = "Do you want to save Lead Data ?";

    private CustomTextView toolbarText;

    /**
     * Creates the shared collections before onCreate runs, so the lists read by the upload and
     * response handlers are non-null from the start. This Gson instance also writes null fields,
     * so picked entries serialized with it carry every key, nulls included.
     */
    public MyQueuePreviewDocumentsActivity() {
        this.jsonObject = new JSONObject();
        this.profileIdentifications = new ArrayList();
        this.gson = new GsonBuilder().serializeNulls().create();
        this.documentPojos = new ArrayList();
        this.checkBoxSelected = new HashMap();
        this.title = "";
    }

    private void callUpdateLeadStatusApi() {
        if (this.leadPojo == null) {
        }
    }

    /**
     * Starts a submit. It resets the per-submit lists, rebuilds the ticked entries and the file
     * rows from the screen, and drops rows without files. It refreshes GPS when geotagging is on,
     * then sends the first upload request. The remaining uploads and the final payload are chained
     * from the responses handled in uploadImageAndDocument.
     */
    private void checkAndUploadFiles() {
        this.listDoc = new ArrayList();
        this.profileIdentifications.clear();
        getListOfDocument();
        // After this call every remaining entry has a file list. Removal only touches this list
        // and not the adapter's copy, so the screen keeps showing all rows.
        deleteNullObjects();
        try {
            // GPS is refreshed only while the geotag toggle is on. A failure here is logged and
            // the upload still goes ahead.
            if (this.saveButton.isChecked()) {
                getGPSLocationObject();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (this.documentPojos != null && this.documentPojos.size() > 0) {
            Iterator it = this.documentPojos.iterator();
            // Only the head of the queue is posted here. Its UPLOAD_DOCUMENT response removes it
            // and posts the next one, so uploads run one request at a time in list order.
            if (it.hasNext()) {
                DocumentPojo documentPojo = (DocumentPojo) it.next();
                ServerAPIWrapper.postPayerDocuments(this.context, documentPojo.getFile(), null);
            }
        } else if (AudioRecordActivity.recordFile == null || AudioRecordActivity.recordFile.size() <= 0) {
            Toast.makeText(this.context, E2EConstants.NO_DOCS_AVAILABLE, Toast.LENGTH_LONG).show();
        } else {
            ServerAPIWrapper.postPayerDocuments(this.context, AudioRecordActivity.recordFile, null);
        }
    }

    /**
     * Falls back to the location settings check when the GPS provider is off or the provider query
     * throws. Otherwise it reads a fix straight away.
     */
    private void checkGPSLocation() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean isGPSEnabled = false;
        try {
            isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

        } catch (Exception e) {
            isGPSEnabled = false;
        }

        if (!isGPSEnabled) {
            checkLocationSettings();
        } else {
            getGPSLocationObject();
        }
    }

    /**
     * Asks the location settings API whether the GPS service's location request can be met. On
     * SUCCESS it starts updates and reads a fix. On RESOLUTION_REQUIRED it shows the system
     * dialog. Other status codes do nothing. HomeFragment.mGpsService must be set before this
     * runs.
     */
    private void checkLocationSettings() {
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(HomeFragment.mGpsService.getLocationRequest());
        PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(HomeFragment.mGpsService.getGoogleClient(),
                builder.build());
        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(@NonNull LocationSettingsResult locationSettingsResult) {
                final Status status = locationSettingsResult.getStatus();
                switch (status.getStatusCode()) {
                    case LocationSettingsStatusCodes.SUCCESS:
                        HomeFragment.mGpsService.requestLocationUpdates();
                        getGPSLocationObject();
                        break;
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        try {
                            // The answer from the system dialog comes back to onActivityResult
                            // under REQUEST_CHECK_SETTINGS (101). If the dialog cannot be
                            // launched, the error is only logged and no fix is read.
                            status.startResolutionForResult(
                                    MyQueuePreviewDocumentsActivity.this,
                                    REQUEST_CHECK_SETTINGS);
                        } catch (IntentSender.SendIntentException ignored) {
                            ignored.printStackTrace();
                        }
                        break;
                }
            }
        });
    }

    /**
     * Resets the upload buttons of the capture screen, deletes the local file behind every
     * identification entry of E2EHelper.LIST_OF_LEAD_DOCUMENTS, then empties that list. Called
     * after a successful final post, so captured files do not linger on the device.
     */
    private void clearDocuments() {
        try {
            CommonUploadDocActivity.makeFalseAllDocBtn();
            List<UploadDocumentPojo> documents = E2EHelper.LIST_OF_LEAD_DOCUMENTS;
            for (int i = 0; i < documents.size(); i++) {
                UploadDocumentPojo uploadDocumentPojo = documents.get(i);
                List<IdentificationDocType> identificationDocTypes = uploadDocumentPojo.getIdentificationDocTypes();
                for (IdentificationDocType identificationDocType : identificationDocTypes) {
                    String filePath = identificationDocType.getFilePath();
                    File file = new File(filePath);
                    file.delete();
                }
            }
            // Runs only if every entry was processed. An exception on any entry, such as a null
            // file path, skips the remaining deletions and this clear, and the catch swallows it.
            E2EHelper.LIST_OF_LEAD_DOCUMENTS.clear();
        } catch (Exception e) {
            e.toString();
        }
    }

    /**
     * Rebuilds jsonArray with one object per listDoc record: an empty "Id" plus the record's
     * IdentificationDocTypeId and IdentificationTypeId. An entry whose put throws is left out and
     * the rest are still added.
     */
    private void convertToJsonForUploadDocument() {
        ProfileIdentificationCreate profileIdentificationCreate = new ProfileIdentificationCreate();
        profileIdentificationCreate.setProfileIdentifications(this.listDoc);
        this.jsonArray = new JSONArray();
        for (ProfileIdentifications profileIdentifications : this.listDoc) {
            JSONObject jSONObject = new JSONObject();
            try {
                jSONObject.put("Id", "");
                jSONObject.put("IdentificationDocTypeId", profileIdentifications.getIdentificationDocTypeId());
                jSONObject.put("IdentificationTypeId", profileIdentifications.getIdentificationTypeId());
                this.jsonArray.put(jSONObject);
            } catch (JSONException e) {
            }
        }
    }

    /**
     * Builds the geo location body from the static coordinates. On a fresh object accumulate
     * behaves like put. For example, latitude 12.5 and longitude 77.1 give those two numbers plus
     * empty locationName, createdBy and createdDate strings.
     */
    private String createGeoLocationJson() {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.accumulate("latitude", Double.valueOf(latitude));
            jSONObject.accumulate("longitude", Double.valueOf(longitude));
            jSONObject.accumulate("locationName", "");
            jSONObject.accumulate("createdBy", "");
            jSONObject.accumulate("createdDate", "");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jSONObject.toString();
    }

    /**
     * Uses the iterator's own remove, so entries can be dropped while walking the list without a
     * ConcurrentModificationException.
     */
    private void deleteNullObjects() {
        Iterator<DocumentPojo> iterator = this.documentPojos.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getFile() == null) {
                iterator.remove();
            }
        }
    }

    /**
     * Binds every view used by the listeners and handlers, loads the bank logo and sets the
     * headings. setActionsToControlBar depends on these fields, so this must run first.
     */
    private void getAllUiElements() {
        this.lvSelectedDocuments = findViewById(R.id.listView0);
        this.myBankLogo = findViewById(R.id.mybanklogo);
        AppUtils.loadBankLogo(this.myBankLogo, this);
        this.backButton = findViewById(R.id.backbutton);
        this.homeButton = findViewById(R.id.homebutton);
        this.saveButton = findViewById(R.id.geotagginglogoutbutton);
        this.saveButton.setBackgroundResource(R.drawable.location_unselected);
        this.forwardButton = findViewById(R.id.nextbtn);

        this.cancelButton = findViewById(R.id.resetbtn);
        this.parentLayout = findViewById(R.id.parentLayoutDocumentButton);
        this.listView = findViewById(R.id.listView1);
        this.viewDocTv = findViewById(R.id.viewdoctv);
        this.viewHeadDocTv = findViewById(R.id.textView1);
        this.viewDocTv.setText("View Documents");
        this.viewHeadDocTv.setText("MY Queue");
        this.submitDocsBtn = findViewById(R.id.submitDocs);
        this.logOut = findViewById(R.id.issuereceiptlogout);
        this.noDocsLinearLayout = findViewById(R.id.noDocsLayout);
        // Level 7 and level 9 screens replace the "MY Queue" heading with "Upload Documents".
        // Every other level keeps it.
        if (E2EHelper.LEVEL_INDICATOR == 7) {
            this.viewHeadDocTv.setText("Upload Documents");
        }
        if (E2EHelper.LEVEL_INDICATOR == 9) {
            this.viewDocTv.setText("View Documents");
            this.viewHeadDocTv.setText("Upload Documents");
        }

        // The save, reset and forward buttons start dimmed. setActionsToControlBar dims reset and
        // forward again.
        this.saveButton.setAlpha(.5f);
        this.cancelButton.setAlpha(.5f);
        this.forwardButton.setAlpha(.5f);
        back = findViewById(R.id.back);
        toolbarText = findViewById(R.id.toolbarText);
        toolbarText.setText("View Documents");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Restores the lead summary cached as JSON in the "myleadsummary" preferences and sets its
     * lead id from the same store.
     */
    private void getDataFromSharedPref() {
        Gson gson = new Gson();
        try {
            SharedPreferences myPrefs = getSharedPreferences("myleadsummary",
                    MODE_PRIVATE);
            String data = myPrefs.getString("myleadsummarydata", "");
            this.leadPojo = gson.fromJson(data, MyLeadSummary.class);
            String id = myPrefs.getString("leadid", "");
            // When no summary is cached, Gson returns null for the empty string and this call
            // throws. The empty catch swallows that and leadPojo stays null.
            this.leadPojo.setLeadId(id);
        } catch (Exception e) {
        }
    }

    /**
     * Tries the GPS service's current location, then its last known location, and asks the
     * location settings API only when both are null. A successful settings check calls back into
     * this method.
     */
    private void getGPSLocationObject() {
        Location lastLocation = HomeFragment.mGpsService.getLocation();
        if (lastLocation != null) {
            latitude = lastLocation.getLatitude();
            longitude = lastLocation.getLongitude();
            // A reading of exactly zero in either coordinate is treated as no fix, so the icon
            // stays unselected. The coordinates are stored anyway.
            if (latitude != 0.0 && longitude != 0.0) {
                saveButton.setBackgroundResource(R.drawable.location_selected);
            }
        } else {
            lastLocation = HomeFragment.mGpsService.getLastKnownLocation();
            if (lastLocation != null) {
                latitude = lastLocation.getLatitude();
                longitude = lastLocation.getLongitude();
                if (latitude != 0.0 && longitude != 0.0) {
                    saveButton.setBackgroundResource(R.drawable.location_selected);
                }

            } else checkLocationSettings();
        }
    }

    /**
     * Builds one row per custom upload field, using the field's label name and id, and fills the
     * list view. It also copies the rows into documentPojos, which the submit code later turns
     * into the upload queue.
     */
    private void getListOfAllDocumentsFrom() {
        List<CustomField> customField = UmeedLevelSeparateHelper.customFieldUploadMedia;
        List<DocumentPojo> documentPojoList = new ArrayList<>();
        for (int i = 0; i < customField.size(); i++) {
            DocumentPojo documentPojo = new DocumentPojo();
            documentPojo.setProfileIdentificationTypeName(customField.get(i).getLabelName());
            documentPojo.setProfileIdentificationTypeId(customField.get(i).getLabelId());
            // Example: three fields and one cached upload. At i=0 the size 1 exceeds 0, so the
            // required check runs. At i=1 and i=2 it does not, and an empty entry is added each
            // time, leaving three entries.
            if (userUploadedDocs != null && userUploadedDocs.size() > i) {

                // This loop looks at every cached entry, not entry i. The row is marked required
                // when any cached document has both a path and a document type id.
                for (int j = 0; j < userUploadedDocs.size(); j++) {
                    if (!TextUtils.isEmpty(userUploadedDocs.get(j).getPath())) {
                        if (!TextUtils.isEmpty(userUploadedDocs.get(j).getIdentificationDocTypeId())) {
                            documentPojo.setIsRequired("true");
                        }
                    }
                }
            } else {
                // Requires getListOfDocumentsFromPrefs to have run first so userUploadedDocs is a
                // list; onCreate keeps that order.
                MyLeadPreviewDocs myLeadPreviewDocs = new MyLeadPreviewDocs();
                userUploadedDocs.add(myLeadPreviewDocs);
            }
            documentPojoList.add(documentPojo);
        }
        // documentPojos receives the same objects that the list shows, so files attached later by
        // getListOfDocument belong to the visible rows.
        this.documentPojos.addAll(documentPojoList);
        // With no custom fields, the placeholder layout replaces the document list.
        if (documentPojoList.isEmpty()) {
            this.noDocsLinearLayout.setVisibility(View.VISIBLE);
            this.parentLayout.setVisibility(View.GONE);
        } else {
            this.noDocsLinearLayout.setVisibility(View.GONE);
            this.parentLayout.setVisibility(View.VISIBLE);
            this.listView.setAdapter(new DocumentsAdapter(this.context, documentPojoList));
        }
    }

    /**
     * Loads the cached JSON of the lead's uploaded documents and the lead id from the
     * "ListOfDocuments" preferences. Also called after a preview-doc response has refreshed that
     * cache.
     */
    private void getListOfDocumentsFromPrefs() {
        try {
            SharedPreferences myPrefs = getSharedPreferences("ListOfDocuments", MODE_PRIVATE);
            Gson gson = new Gson();
            this.result = myPrefs.getString("listOfDocuments", "");
            this.leadId = myPrefs.getString("leadid", "");
            // An empty string or "[]" gives an empty list. So unless parsing throws,
            // userUploadedDocs is a list afterwards.
            if (this.result != null && !this.result.equalsIgnoreCase("") && !this.result.equalsIgnoreCase("[]")) {
                this.userUploadedDocs = new ArrayList();
                this.userUploadedDocs.addAll(Arrays.asList((MyLeadPreviewDocs[]) gson.fromJson(this.result, MyLeadPreviewDocs[].class)));
                return;
            }
            this.userUploadedDocs = new ArrayList();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles the geo location response: status 0 means no connection, 200 or 201 shows the
     * success toast, 400 shows the raw body, 404 a not-found message, and anything else an
     * unknown-error alert.
     */
    private void postGeoLocation(String urlString, String data, int statusCode) {
        if (statusCode == 0) {
            this.jsonObject = new JSONObject();
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, HelperUtils.concatStringIntString("", statusCode, "Couldn't establish internet connection."));
        } else if (statusCode == 200 || statusCode == 201) {
            Toast.makeText(this.context, "Documents uploaded Successfully...",
                    Toast.LENGTH_LONG).show();

        } else if (statusCode == 400) {
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "" + data);
        } else if (statusCode == 404) {
            this.jsonObject = new JSONObject();
            try {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "\n" + statusCode + "File/URL not found. Contact Administrator. ");
            } catch (Exception e) {
            }
        } else {
            this.jsonObject = new JSONObject();
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, HelperUtils.concatStringIntString("", statusCode, " Unknown Error. Contact Administrator. "));
        }
    }

    /**
     * Handles the POST_UPLOAD_DOC response. On success it deletes the captured files, then either
     * posts the coordinates or closes the screen. A 400 response is turned into a list of field
     * errors. Other statuses show fixed messages.
     */
    private void postUploadDocs(String urlString, String data, int statusCode) {
        if (statusCode == 0) {
            this.jsonObject = new JSONObject();
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, HelperUtils.concatStringIntString("", statusCode, "Couldn't establish internet connection."));
        } else if (statusCode == 200 || statusCode == 201) {
            clearDocuments();
            // The coordinates are posted only when both are non-zero, and the geo response then
            // shows the success toast. Without them the screen closes at once.
            if (latitude != 0.0 && longitude != 0.0) {
                callGEOLOcation();
            } else {
                onBackPressed();
            }
        } else if (statusCode == 400) {
            try {
                Map<String, String> map = new TreeMap();
                try {
                    JSONObject jsonObj = new JSONObject(data);
                    // "message" must be present. If it is missing, the JSONException skips the
                    // modelState parse and the alert shows only its heading line.
                    jsonObj.getString("message");
                    JSONObject modelStateObj = jsonObj.getJSONObject("modelState");
                    Iterator<String> x = modelStateObj.keys();
                    while (x.hasNext()) {
                        String key = x.next();
                        String value = "";
                        try {
                            value = modelStateObj.getJSONArray(key).get(0).toString();
                            map.put(key, value);
                        } catch (JSONException j) {
                        }
                    }

                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
                // TreeMap sorts by field key. For example, {"modelState":{"b":["Y"],"a":["X"]}}
                // gives the heading followed by "* X" and then "* Y", each on its own line. Only
                // the first message of each key is kept.
                String description = "One/more mandatory fields has an error\n";
                for (String value : map.keySet()) {
                    description = description + "\n* " + map.get(value);
                }

                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "" + description);
            } catch (Exception e) {
            }

        } else if (statusCode == 404) {
            this.jsonObject = new JSONObject();
            try {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "\n" + statusCode + "File/URL not found. Contact Administrator. ");
            } catch (Exception e) {
            }
        } else {
            this.jsonObject = new JSONObject();
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, HelperUtils.concatStringIntString("", statusCode, " Unknown Error. Contact Administrator. "));
        }
    }

    /**
     * Shows the downloaded bitmap in a title-less dialog with a transparent window. Touching
     * outside does not close it, so only the close button dismisses it.
     */
    @SuppressLint({"NewApi"})
    private void previewDocumentDialog(Bitmap bitmap) {
        final Dialog dialog = new Dialog(this);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.documentviewpopup);
        ((ImageView) dialog.findViewById(R.id.documentImageView)).setBackground(new BitmapDrawable(getResources(), bitmap));
        dialog.show();
        ((Button) dialog.findViewById(R.id.closebutton)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Attaches the listeners of the logo, submit, back, home, geotag toggle, reset, forward and
     * logout controls. It reads the view fields bound in getAllUiElements, so it must follow that
     * call.
     */
    private void setActionsToControlBar() {
        // Pressing dims the logo to 0.6 alpha and releasing restores it. The web page opens only
        // when the device is online, otherwise an alert is shown. Other touch actions are not
        // consumed.
        this.myBankLogo.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        MyQueuePreviewDocumentsActivity.this.myBankLogo.setAlpha(0.6f);
                        return true;
                    case MotionEvent.ACTION_UP:
                        MyQueuePreviewDocumentsActivity.this.myBankLogo.setAlpha(1.0f);
                        if (CommonHelper.isOnline(MyQueuePreviewDocumentsActivity.this.getApplicationContext())) {
                            MyQueuePreviewDocumentsActivity.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.company.example/")));
                        } else {
                            CommonHelper.showCustomAlert(MyQueuePreviewDocumentsActivity.this.getApplicationContext(), MyQueuePreviewDocumentsActivity.this.getLayoutInflater(), MyQueuePreviewDocumentsActivity.TAG, "Need internet connection to complete this action.");
                        }
                        return true;
                    default:
                        return false;
                }
            }
        });
        // Submitting asks for confirmation first. Only "yes" starts checkAndUploadFiles, and "no"
        // just closes the dialog.
        this.submitDocsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(MyQueuePreviewDocumentsActivity.this)
                        .setTitle("Confirmation")
                        .setMessage("Are you sure you want to submit the document(s) ?")
                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                checkAndUploadFiles();
                            }


                        })
                        .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int whichButton) {
                            }
                        }).setIcon(android.R.drawable.ic_dialog_alert).show();
            }
        });
        // Navigates by E2EHelper.LEVEL_INDICATOR. uploadImageAndDocument also triggers this
        // handler with callOnClick after an upload, so a change here affects that flow too.
        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                switch (E2EHelper.LEVEL_INDICATOR) {
                    case 4:
                        // The saved-file toast appears only when the extras carry a non-empty
                        // DOC_CROP_FILE_PATH. The same check is repeated for levels 4, 5, 6, 8 and
                        // 9.
                        if (MyQueuePreviewDocumentsActivity.this.bundle != null && MyQueuePreviewDocumentsActivity.this.bundle.containsKey(DOC_CROP_FILE_PATH)) {
                            if (!(MyQueuePreviewDocumentsActivity.this.bundle.getString(DOC_CROP_FILE_PATH) == null ||
                                    MyQueuePreviewDocumentsActivity.this.bundle.getString(DOC_CROP_FILE_PATH).equals(""))) {
                                Toast.makeText(MyQueuePreviewDocumentsActivity.this.getLayoutInflater().getContext(), "File is saved successfully", Toast.LENGTH_SHORT).show();
                            }
                        }

                        // Levels 4, 5 and 6 reopen the lead form at page 0, 1 and 2 with title
                        // "myqueue". Level 8 returns to the queue summary, level 9 to the
                        // preview-and-upload screen, and any other level goes home. This activity
                        // is not finished here.
                        intent = new Intent(MyQueuePreviewDocumentsActivity.this, AddLead.class);
                        intent.putExtra("page", 0);
                        intent.putExtra("title", "myqueue");
                        MyQueuePreviewDocumentsActivity.this.startActivity(intent);
                        return;
                    case 5:
                        if (MyQueuePreviewDocumentsActivity.this.bundle != null && MyQueuePreviewDocumentsActivity.this.bundle.containsKey(DOC_CROP_FILE_PATH)) {
                            if (!(MyQueuePreviewDocumentsActivity.this.bundle.getString(DOC_CROP_FILE_PATH) == null ||
                                    MyQueuePreviewDocumentsActivity.this.bundle.getString(DOC_CROP_FILE_PATH).equals(""))) {
                                Toast.makeText(MyQueuePreviewDocumentsActivity.this.getLayoutInflater().getContext(), "File is saved successfully", Toast.LENGTH_SHORT).show();
                            }
                        }

                        intent = new Intent(MyQueuePreviewDocumentsActivity.this, AddLead.class);
                        intent.putExtra("page", 1);
                        intent.putExtra("title", "myqueue");
                        MyQueuePreviewDocumentsActivity.this.startActivity(intent);
                        return;
                    case 6:

                        if (MyQueuePreviewDocumentsActivity.this.bundle != null && MyQueuePreviewDocumentsActivity.this.bundle.containsKey(DOC_CROP_FILE_PATH)) {
                            if (!(MyQueuePreviewDocumentsActivity.this.bundle.getString(DOC_CROP_FILE_PATH) == null ||
                                    MyQueuePreviewDocumentsActivity.this.bundle.getString(DOC_CROP_FILE_PATH).equals(""))) {
                                Toast.makeText(MyQueuePreviewDocumentsActivity.this.getLayoutInflater().getContext(), "File is saved successfully", Toast.LENGTH_SHORT).show();
                            }
                        }

                        intent = new Intent(MyQueuePreviewDocumentsActivity.this, AddLead.class);
                        intent.putExtra("page", 2);
                        intent.putExtra("title", "myqueue");
                        MyQueuePreviewDocumentsActivity.this.startActivity(intent);
                        return;
                    case 8:
                        if (MyQueuePreviewDocumentsActivity.this.bundle != null && MyQueuePreviewDocumentsActivity.this.bundle.containsKey(DOC_CROP_FILE_PATH)) {
                            if (!(MyQueuePreviewDocumentsActivity.this.bundle.getString(DOC_CROP_FILE_PATH) == null ||
                                    MyQueuePreviewDocumentsActivity.this.bundle.getString(DOC_CROP_FILE_PATH).equals(""))) {
                                Toast.makeText(MyQueuePreviewDocumentsActivity.this.getLayoutInflater().getContext(), "File is saved successfully", Toast.LENGTH_SHORT).show();
                            }
                        }

                        intent = new Intent(MyQueuePreviewDocumentsActivity.this, MyQueueSummaryActivity.class);
                        MyQueuePreviewDocumentsActivity.this.startActivity(intent);
                        return;

                    case 9:
                        if (MyQueuePreviewDocumentsActivity.this.bundle != null && MyQueuePreviewDocumentsActivity.this.bundle.containsKey(DOC_CROP_FILE_PATH)) {
                            if (!(MyQueuePreviewDocumentsActivity.this.bundle.getString(DOC_CROP_FILE_PATH) == null ||
                                    MyQueuePreviewDocumentsActivity.this.bundle.getString(DOC_CROP_FILE_PATH).equals(""))) {
                                Toast.makeText(MyQueuePreviewDocumentsActivity.this.getLayoutInflater().getContext(), "File is saved successfully", Toast.LENGTH_SHORT).show();
                            }
                        }

                        intent = new Intent(MyQueuePreviewDocumentsActivity.this, PreviewAndUploadDocsActivity.class);
                        MyQueuePreviewDocumentsActivity.this.startActivity(intent);
                        return;
                    default:
                        intent = new Intent(MyQueuePreviewDocumentsActivity.this, Home.class);
                        MyQueuePreviewDocumentsActivity.this.startActivity(intent);
                        return;
                }
            }
        });
        this.homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                E2EHelper.printInfoLog("homeButton onClickListner",
                        Thread.currentThread().getStackTrace()[2]);
                // The pending document types are cleared only when the user answers yes.
                new AlertDialog.Builder(MyQueuePreviewDocumentsActivity.this)
                        .setTitle("Confirmation")
                        .setMessage("Do you want to go to dashboard?")
                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE.clear();
                                Intent intent = new Intent(MyQueuePreviewDocumentsActivity.this, Home.class);
                                MyQueuePreviewDocumentsActivity.this.startActivity(intent);
                            }
                        })
                        .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                            }
                        }).setIcon(android.R.drawable.ic_dialog_alert).show();
            }
        });
        // Switching geotagging on clears the old coordinates and looks for a new fix. Switching it
        // off only clears the coordinates and resets the icon.
        this.saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MyQueuePreviewDocumentsActivity.this.saveButton.isChecked()) {
                    // The toggle has already flipped before onClick runs, so isChecked gives the
                    // new state and this call leaves it unchanged.
                    MyQueuePreviewDocumentsActivity.this.saveButton.setChecked(true);
                    // The coordinates and icon are reset before asking for a fresh fix, so a
                    // reading from an earlier session is not taken for the new one.
                    latitude = 0.0d;
                    longitude = 0.0d;
                    saveButton.setBackgroundResource(R.drawable.location_unselected);
                    checkGPSLocation();
                } else {
                    // Zeroing the coordinates here makes postUploadDocs skip the geo location
                    // post.
                    MyQueuePreviewDocumentsActivity.this.saveButton.setChecked(false);
                    saveButton.setBackgroundResource(R.drawable.location_unselected);
                    latitude = 0.0d;
                    longitude = 0.0d;
                }
            }
        });

        this.cancelButton.setAlpha(.5f);
        this.cancelButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.reset));
        // The reset button only logs the tap.
        this.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                E2EHelper.printInfoLog("CancelButton onclickListner",
                        Thread.currentThread().getStackTrace()[2]);
            }
        });

        this.forwardButton.setAlpha(.5f);
        this.forwardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Logs the user out through CommonHelper, with this activity as the context.
        this.logOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonHelper.logout(MyQueuePreviewDocumentsActivity.this);
            }
        });
        E2EHelper.printInfoLog("Upload Documents Activity SetActionsToControlBar Method :End",
                Thread.currentThread().getStackTrace()[2]);
    }

    /**
     * Handles each UPLOAD_DOCUMENT response. When rows are queued, it records the returned file
     * under the head row's type id, removes the head and posts the next one. In the audio-only
     * case it records each returned recording instead. Once nothing remains, it sends the
     * completed payload. Status 0 and codes other than 200 or 201 only show an alert.
     */
    @SuppressLint({"NewApi"})
    private void uploadImageAndDocument(String data, int statusCode) {
        if (statusCode == 0) {
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, HelperUtils.concatStringIntString("", statusCode, "Couldn't establish internet connection."));
        } else if (statusCode == 200 || statusCode == 201) {
            if (this.documentPojos != null && this.documentPojos.size() > 0) {
                ContractPaymentDoc contractPaymentDoc = null;
                try {
                    // Only the first element of the response array is read for a queued row, since
                    // each request carried a single row's files.
                    JSONObject jsonObject = new JSONArray(data).getJSONObject(0);
                    contractPaymentDoc = new ContractPaymentDoc();
                    contractPaymentDoc.setFileName(jsonObject.getString("fileName"));
                    contractPaymentDoc.setPath(jsonObject.getString("path"));
                } catch (Exception e2) {
                }
                try {
                    // The head is removed even when parsing failed. In that case
                    // contractPaymentDoc is null, so nothing is recorded and no further upload is
                    // started from this response.
                    DocumentPojo documentPojo = this.documentPojos.get(0);
                    this.documentPojos.remove(0);
                    if (contractPaymentDoc != null) {
                        // When this record empties the queue while recordings are pending,
                        // setDataForUploadDoucment itself posts the recordings, so they follow the
                        // last document.
                        setDataForUploadDoucment(contractPaymentDoc.getFileName(), contractPaymentDoc.getPath(), documentPojo.getProfileIdentificationTypeId(), 1);
                        // Upload the next pending document, if any
                        Iterator<DocumentPojo> it = this.documentPojos.iterator();
                        // Posts the new head's files. Its response comes back here and repeats the
                        // cycle until the queue is empty.
                        if (it.hasNext()) {
                            ServerAPIWrapper.postPayerDocuments(this.context, it.next().getFile(), null);
                        }
                        try {
                            // The two branches differ only in the wait condition. When a
                            // recordings list exists, the final payload waits for both the queue
                            // and the recordings to be empty. Without one it waits only for the
                            // queue.
                            if (AudioRecordActivity.recordFile != null) {
                                List<DocumentPojo> list = this.documentPojos;
                                if (list != null && list.isEmpty() && AudioRecordActivity.recordFile.isEmpty()) {
                                    ArrayList<ProfileIdentifications> arrayList = this.listDoc;
                                    if (arrayList != null && arrayList.size() > 0) {
                                        Iterator<ProfileIdentifications> iterator = this.listDoc.iterator();
                                        while (iterator.hasNext()) {
                                            // Every record gets this lead's id before the payload
                                            // is serialized.
                                            iterator.next().setTflexId(this.leadId);
                                        }
                                        ProfileIdentificationCreate profileIdentificationCreate = new ProfileIdentificationCreate();
                                        profileIdentificationCreate.setProfileIdentifications(this.listDoc);
                                        profileIdentificationCreate.setLeadId(this.leadId);
                                        profileIdentificationCreate.setDocumentStatus("completed");
                                        String jsonData = new Gson().toJson(profileIdentificationCreate);
                                        // Ticked picked documents are appended after the file
                                        // records, so one request carries both.
                                        if (this.profileIdentifications.size() > 0) {
                                            jsonData = addPickedDocuments(jsonData);
                                        }
                                        // After posting the completed payload, jsonArray is
                                        // rebuilt from listDoc and the back button's navigation
                                        // runs without waiting for the POST_UPLOAD_DOC response.
                                        ServerAPIWrapper.postUploadDocs(this, jsonData, null);
                                        convertToJsonForUploadDocument();
                                        this.backButton.callOnClick();
                                    }
                                }
                            } else {
                                List<DocumentPojo> list = this.documentPojos;
                                if (list != null && list.isEmpty()) {
                                    ArrayList<ProfileIdentifications> arrayList = this.listDoc;
                                    if (arrayList != null && arrayList.size() > 0) {
                                        Iterator<ProfileIdentifications> iterator = this.listDoc.iterator();
                                        while (iterator.hasNext()) {
                                            iterator.next().setTflexId(this.leadId);
                                        }
                                        ProfileIdentificationCreate profileIdentificationCreate = new ProfileIdentificationCreate();
                                        profileIdentificationCreate.setProfileIdentifications(this.listDoc);
                                        profileIdentificationCreate.setLeadId(this.leadId);
                                        profileIdentificationCreate.setDocumentStatus("completed");
                                        String jsonData = new Gson().toJson(profileIdentificationCreate);
                                        if (this.profileIdentifications.size() > 0) {
                                            jsonData = addPickedDocuments(jsonData);
                                        }
                                        ServerAPIWrapper.postUploadDocs(this, jsonData, null);
                                        convertToJsonForUploadDocument();
                                        this.backButton.callOnClick();
                                    }
                                }
                            }
                        } catch (Exception e) {
                        }
                    }
                } catch (Exception e3) {
                }
            } else {
                // Audio-only run. All recordings went out in one request, so the response holds one
                // entry per recording, in order. Each entry is recorded under the "VoiceRecording"
                // id, and its pending recording is removed.
                if (this.documentPojos != null && this.documentPojos.isEmpty() && AudioRecordActivity.recordFile != null && AudioRecordActivity.recordFile.size() > 0) {
                    try {
                        JSONArray uploadedRecordings = new JSONArray(data);
                        JSONObject jsonObject = uploadedRecordings.getJSONObject(0);
                        ContractPaymentDoc contractPaymentDoc = new ContractPaymentDoc();
                        contractPaymentDoc.setFileName(jsonObject.getString("fileName"));
                        contractPaymentDoc.setPath(jsonObject.getString("path"));
                        if (AudioRecordActivity.recordFile != null && AudioRecordActivity.recordFile.size() > 0) {
                            AudioRecordActivity.recordFile.remove(0);
                            setDataForUploadDoucment(contractPaymentDoc.getFileName(), contractPaymentDoc.getPath(), "VoiceRecording", 1);
                            // The loop is bounded by both the response length and the pending
                            // count. For example, with three pending recordings and a two-entry
                            // response, two are removed and recorded, one stays pending and the
                            // final payload is not sent yet.
                            for (int i = 1; i < uploadedRecordings.length() && AudioRecordActivity.recordFile.size() > 0; i++) {
                                JSONObject uploaded = uploadedRecordings.getJSONObject(i);
                                AudioRecordActivity.recordFile.remove(0);
                                setDataForUploadDoucment(uploaded.getString("fileName"), uploaded.getString("path"), "VoiceRecording", 1);
                            }
                            // The completed payload goes out only when no rows and no recordings
                            // are pending and listDoc holds at least one record.
                            if ((this.documentPojos.isEmpty() && AudioRecordActivity.recordFile.isEmpty()) && this.listDoc != null) {
                                try {
                                    if (this.listDoc.size() > 0) {
                                        Iterator<ProfileIdentifications> iterator = this.listDoc.iterator();
                                        while (iterator.hasNext()) {
                                            iterator.next().setTflexId(this.leadId);
                                        }
                                        ProfileIdentificationCreate profileIdentificationCreate = new ProfileIdentificationCreate();
                                        profileIdentificationCreate.setProfileIdentifications(this.listDoc);
                                        profileIdentificationCreate.setLeadId(this.leadId);
                                        profileIdentificationCreate.setDocumentStatus("completed");
                                        String jsonData = new Gson().toJson(profileIdentificationCreate);
                                        if (this.profileIdentifications.size() > 0) {
                                            jsonData = addPickedDocuments(jsonData);
                                        }
                                        ServerAPIWrapper.postUploadDocs(this, jsonData, null);
                                        convertToJsonForUploadDocument();
                                    }
                                } catch (Exception e4) {
                                }
                            }
                        }
                    } catch (JSONException e5) {
                        e5.printStackTrace();
                    }
                }
                // In this branch the back navigation runs on every 2xx response, whether or not
                // the payload was sent.
                backButton.callOnClick();
            }
        } else {
            // Every status other than 0, 200 and 201, including 400 and 404, gets the same
            // unknown-error alert here.
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, HelperUtils.concatStringIntString("", statusCode, " Unknown Error. Contact Administrator. "));
        }
    }

    private void uploadLeadStatusResponse(String urlString, String data, int statusCode) {
        if (statusCode == 0) {
            this.jsonObject = new JSONObject();
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, HelperUtils.concatStringIntString("", statusCode, "Couldn't establish internet connection."));
        } else if (statusCode == 200 || statusCode == 201) {

        } else if (statusCode == 400) {
            try {
                Map<String, String> map = new TreeMap();
                try {
                    JSONObject jsonObj = new JSONObject(data);
                    jsonObj.getString("message");
                    JSONObject modelStateObj = jsonObj.getJSONObject("modelState");
                    Iterator x = modelStateObj.keys();

                    while (x.hasNext()) {
                        String key = ((String) x.next());
                        String value = "";
                        try {
                            value = modelStateObj.getJSONArray(key).get(0).toString();
                            map.put(key, value);
                        } catch (JSONException j) {
                        }
                    }
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
                String description = "One/more mandatory fields has an error\n";
                for (String value : map.keySet()) {
                    description = description + "\n* " + map.get(value);
                }

                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "" + description);
            } catch (Exception e) {
            }
        } else if (statusCode == 404) {
            this.jsonObject = new JSONObject();
            try {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "\n" + statusCode + "File/URL not found. Contact Administrator. ");
            } catch (Exception e) {
            }
        } else {
            this.jsonObject = new JSONObject();
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, HelperUtils.concatStringIntString("", statusCode, " Unknown Error. Contact Administrator. "));
        }
    }

    /**
     * Posts the JSON from createGeoLocationJson. The response returns through onTaskCompleted to
     * postGeoLocation.
     */
    public void callGEOLOcation() {
        ServerAPIWrapper.sendGeoLocationToServer(this, createGeoLocationJson(), null);
    }

    public void callToServerForOtp() {
    }

    /**
     * Does two things. It turns every ticked picked row into an entry of profileIdentifications,
     * and it attaches captured files to the matching document rows. When no captured document
     * types are pending, it posts the ticked entries straight away as a completed upload. Any
     * exception ends the whole method silently.
     */
    public void getListOfDocument() {
        try {
            if (this.lvSelectedDocuments != null) {
                // Only rows that currently have child views are read. Each row must hold a
                // checkbox and a titleFileName view, or the cast or lookup fails and the catch
                // ends the method.
                for (int i = 0; i < this.lvSelectedDocuments.getChildCount(); i++) {
                    View rowView = this.lvSelectedDocuments.getChildAt(i);
                    CheckBox checkBox = (CheckBox) rowView.findViewById(androidx.appcompat.R.id.checkbox);
                    CustomTextView titleFileName = (CustomTextView) rowView.findViewById(R.id.titleFileName);
                    if (checkBox.isChecked()) {
                        PickedDocumentsPojo.ProfileIdentifications profileIdentifications = new PickedDocumentsPojo.ProfileIdentifications();
                        // A name ticked in an earlier session reuses its stored id and
                        // identificationDocId. A new tick leaves both unset.
                        if (this.checkBoxSelected.get(titleFileName.getText().toString()) != null) {
                            profileIdentifications.setId(this.checkBoxSelected.get(titleFileName.getText().toString()).getId());
                            profileIdentifications.setIdentificationDocId(this.checkBoxSelected.get(titleFileName.getText().toString()).getIdentificationDocId());
                        }
                        profileIdentifications.setFileName(titleFileName.getText().toString());
                        profileIdentifications.setTflexId(this.leadId);
                        profileIdentifications.setIsWavedOff("false", "");
                        profileIdentifications.setIsDeferred("");
                        profileIdentifications.setIsDelete(false);

                        // The entry takes the GPS service's current location when one exists.
                        // Otherwise both coordinates are null, and prepareJson later strips them
                        // for dotless names.
                        if (HomeFragment.mGpsService != null && HomeFragment.mGpsService.getLocation() != null) {
                            profileIdentifications.setLatitude(String.valueOf(HomeFragment.mGpsService.getLocation().getLatitude()));
                            profileIdentifications.setLongitude(String.valueOf(HomeFragment.mGpsService.getLocation().getLongitude()));
                        } else {
                            profileIdentifications.setLatitude(null);
                            profileIdentifications.setLongitude(null);
                        }

                        this.profileIdentifications.add(profileIdentifications);
                    }
                }
            }
            // Captured document types wait in UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE. When there
            // are none, the ticked entries are sent directly in the else branch below.
            if (UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE.size() > 0) {
                for (DocumentsType docType : UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE) {
                    for (DocumentPojo documentPojo : this.documentPojos) {
                        docType.getIdentificationId();
                        documentPojo.getProfileIdentificationTypeName().replace(" ", "");
                        // A type matches a row when its identification id equals the row's type
                        // name exactly.
                        if (docType.getIdentificationId().equals(documentPojo.getProfileIdentificationTypeName())) {
                            for (com.solvavel.e2e.uploadDoc.DocumentPojo docPojo : docType.getListOfFiles()) {
                                // Each non-blank path replaces the row's file list with a one-file
                                // list, so the last path wins. For example, paths a.jpg then b.jpg
                                // leave the row with [b.jpg].
                                if (!docPojo.getFilePath().trim().isEmpty()) {
                                    File file = new File(docPojo.getFilePath());
                                    ArrayList<File> listOfFile = new ArrayList();
                                    listOfFile.add(file);
                                    documentPojo.setFile(listOfFile);
                                }
                            }
                        }
                    }
                }
            } else {
                // In this branch no row gets a file, so deleteNullObjects empties the queue and
                // checkAndUploadFiles moves on to recordings or the no-documents toast. Nothing is
                // posted here when leadId is null.
                PickedDocumentsPojo uploadDocumentPojo = new PickedDocumentsPojo();
                if (this.leadId != null) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("leadId", this.leadId);
                    jsonObject.put("documentStatus", "completed");
                    // The ticked entries are serialized with their null fields and cleaned by
                    // prepareJson before being placed under "profileIdentifications".
                    JSONArray prepareJson = new JSONArray(prepareJson(this.gson.toJson(this.profileIdentifications)));
                    jsonObject.put("profileIdentifications", prepareJson);
                    ServerAPIWrapper.postUploadDocs(this, jsonObject.toString(), null);
                }

            }
        } catch (Exception exception) {

        }
    }

    public final int REQUEST_CHECK_SETTINGS = 101;
    private String title = "";

    /**
     * Handles the answer from the location settings dialog. Accepting it starts location updates,
     * reads a fix and sets the shared GPS flag. Cancelling or any other result clears the flag.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Check for the integer request code originally supplied to startResolutionForResult().
            case REQUEST_CHECK_SETTINGS:
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        HomeFragment.mGpsService.requestLocationUpdates();
                        getGPSLocationObject();
                        HomeFragment.isGPSEnabled = true;
                        break;
                    case Activity.RESULT_CANCELED:
                        HomeFragment.isGPSEnabled = false;
                        break;
                    default:
                        HomeFragment.isGPSEnabled = false;
                        break;
                }
                break;
        }
    }

    /**
     * Reached from the toolbar back icon and after a successful POST_UPLOAD_DOC response when
     * there are no coordinates.
     */
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * The theme is set before super.onCreate. Views are bound inside a try that logs failures. The
     * lead summary, listeners, lead id and cached documents are loaded in that order, then the
     * document rows are built. The picked list appears only after the lead-by-id response arrives.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        setTheme(AppUtils.getTheme(this));
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.activity_my_queue_preview_documents);
            getAllUiElements();
            this.marginValue = (int) getResources().getDimension(R.dimen.margin_space_all);
            this.context = this;
            // The extras are read later by the back button to decide whether to show the
            // saved-file toast.
            this.bundle = getIntent().getExtras();
        } catch (AndroidRuntimeException e) {
            E2EHelper.printErrorLog("Android runtime error at Upload Documents Activity",
                    Thread.currentThread().getStackTrace()[2]);
        } catch (Exception e2) {
            e2.printStackTrace();
            E2EHelper.printErrorLog("Android exception at Upload Documents",
                    Thread.currentThread().getStackTrace()[2]);
        } finally {
            E2EHelper.printInfoLog("OnCreate Method :END",
                    Thread.currentThread().getStackTrace()[2]);
        }
        getDataFromSharedPref();
        setActionsToControlBar();
        SharedPreferences myPrefs = getSharedPreferences("myleadsummary",
                MODE_PRIVATE);
        this.leadId = myPrefs.getString("leadid", "");
        E2EHelper.printInfoLog("OnCreate Method :Start",
                Thread.currentThread().getStackTrace()[2]);
        // This call also replaces leadId with the value from the "ListOfDocuments" preferences, so
        // the check below uses that value.
        getListOfDocumentsFromPrefs();
        try {
            getListOfAllDocumentsFrom();
        } catch (Exception e4) {
            e4.printStackTrace();
        }
        // An empty id skips the lead request, and the picked-documents list is then never filled.
        if (!this.leadId.equals("")) {
            ServerAPIWrapper.getLeadById(this.context, this.leadId, null);
        }
    }

    /**
     * Status 0 and codes other than 200 or 201 show alerts. A successful response with a bitmap
     * opens the preview dialog, and a null bitmap does nothing.
     */
    public void onFileRequestCompleted(String urlString, Bitmap bitmap, int statusCode) {
        if (statusCode == 0) {
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, HelperUtils.concatStringIntString("", statusCode, "Couldn't establish internet connection."));
        } else if (statusCode == 200 || statusCode == 201) {
            if (bitmap != null) {
                previewDocumentDialog(bitmap);
            }
        } else {
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, HelperUtils.concatStringIntString("", statusCode, "Failed to fetch id proof document from server."));
        }
    }

    /**
     * A 401 logs out for any URL. The remaining branches are tested in order, and a URL is handled
     * by the first branch that matches. Lead-by-id, preview-doc and UPLOADDOCS use contains,
     * UPLOAD_DOCUMENT uses exact equality, and the last two ignore case.
     */
    public void onTaskCompleted(String urlString, String data, int statusCode) {
        if (statusCode == 401) {
            HomeFragment.logout401error(this);
        } else if (urlString.contains(E2EConstants.GET_LEAD_BY_ID)) {
            // The body is parsed before the status is checked. A null result or a status other
            // than 200 or 201 ends the handling with no message.
            AddLeadRequestPojo.LeadData leadData = (AddLeadRequestPojo.LeadData) HelperUtils.fromJson2(data, AddLeadRequestPojo.LeadData.class);
            if (leadData == null || (statusCode != 200 && statusCode != 201)) {
                return;
            }
            // Only non-null names overwrite the static values, so a missing name keeps the one
            // from an earlier lead.
            if (leadData.getProductName() != null) {
                productName = leadData.getProductName();
            }
            if (leadData.getSubProductName() != null) {
                subProductName = leadData.getSubProductName();
            }

            if (leadData.getCustomerType() != null && leadData.getCustomerType().equalsIgnoreCase("New")) {
                customType = "New";
            } else if (leadData.getCustomerType() != null && leadData.getCustomerType().equalsIgnoreCase("Existing")) {
                customType = "Existing";
            } else customType = "Existing";

            JSONObject jsonObject = new JSONObject();
            // The list is built only when result is non-null and the response body is neither
            // empty nor "[]". A cached result of "" still builds the list, with nothing ticked.
            if (this.result != null && !data.equalsIgnoreCase("") && !data.equalsIgnoreCase("[]")) {
                List<MyLeadPreviewDocs> leadPreviewDocs = new ArrayList<>();
                if (!this.result.equalsIgnoreCase("")) {
                    leadPreviewDocs.addAll(Arrays.asList((MyLeadPreviewDocs[]) this.gson.fromJson(this.result, MyLeadPreviewDocs[].class)));
                }

                // prepareProductList returns null when product.json cannot be read, and that null
                // is passed to the adapter.
                PickedupDocumentsAdapter adapterObj = new PickedupDocumentsAdapter(this, R.layout.pickedup_document, prepareProductList());
                lvSelectedDocuments.setAdapter(adapterObj);
                // Sizes the list to the full height of its rows, so each row gets a child view for
                // the checkbox pass below and for getListOfDocument.
                setListViewHeightBasedOnChildren(lvSelectedDocuments);

                // Once the rows are laid out, tick the documents that were already picked for this lead
                lvSelectedDocuments.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                        for (int i = 0; i < leadPreviewDocs.size(); i++) {
                            if (leadPreviewDocs.get(i).getFileName() != null) {
                                // A dotless name marks a picked document and a dotted one an
                                // uploaded file. For example, "Passport copy" is stored and
                                // "photo.jpg" is skipped.
                                if (!leadPreviewDocs.get(i).getFileName().contains(".")) {
                                    checkBoxSelected.put(leadPreviewDocs.get(i).getFileName(), new FileId(leadPreviewDocs.get(i).getId(), leadPreviewDocs.get(i).getIdentificationDocId()));
                                }
                            }

                        }
                        if (((ListView) v).getCount() == lvSelectedDocuments.getCount()) {
                            for (int i = 0; i < lvSelectedDocuments.getCount(); i++) {
                                // Requires every adapter row to have a child view, because
                                // getChildAt returns null for a position without one.
                                CustomTextView titleFileName = (CustomTextView) lvSelectedDocuments.getChildAt(i).findViewById(R.id.titleFileName);
                                CheckBox checkbox = (CheckBox) lvSelectedDocuments.getChildAt(i).findViewById(androidx.appcompat.R.id.checkbox);
                                if (checkBoxSelected.get(titleFileName.getText().toString()) != null) {
                                    checkbox.setChecked(true);
                                }
                            }
                        }
                    }
                });

            }
        } else if (urlString.contains(E2EConstants.GET_PREVIEW_DOC)) {
            // A successful preview-doc response replaces the cached JSON in preferences and
            // reloads userUploadedDocs. The rows already on screen are not rebuilt.
            if (statusCode == 0) {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, HelperUtils.concatStringIntString("", statusCode, "Couldn't establish internet connection."));
            } else if (statusCode == 200 || statusCode == 201) {
                SharedPreferences.Editor spedit;
                SharedPreferences myPrefs = getSharedPreferences("ListOfDocuments", MODE_PRIVATE);
                spedit = myPrefs.edit();
                spedit.putString("listOfDocuments", data);
                spedit.commit();
                getListOfDocumentsFromPrefs();
            }
        } else if (urlString.equals(E2EConstants.UPLOAD_DOCUMENT)) {
            // Only an exact URL match reaches the upload chain in uploadImageAndDocument.
            uploadImageAndDocument(data, statusCode);

        } else if (urlString.contains(E2EConstants.UPLOADDOCS)) {
            if (statusCode == 0) {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, HelperUtils.concatStringIntString("", statusCode, "Couldn't establish internet connection."));
            } else if (statusCode == 200 || statusCode == 201) {
                // Success deletes the captured files and shows a toast, and the screen stays open.
                clearDocuments();
                Toast.makeText(this.context, "Documents uploaded Successfully...",
                        Toast.LENGTH_LONG).show();
            } else {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, HelperUtils.concatStringIntString("", statusCode, " Unknown Error. Contact Administrator. "));
            }
        } else if (urlString.equalsIgnoreCase(E2EConstants.POST_UPLOAD_DOC)) {
            postUploadDocs(urlString, data, statusCode);
        } else if (urlString.equalsIgnoreCase(EcollectConstants.POSTGEOLOCATION)) {
            postGeoLocation(urlString, data, statusCode);
        }
    }

    /**
     * Handles a tap on a row. If an uploaded entry matches this row's type, matching entries are
     * fetched for preview and no capture screen opens. Otherwise the capture screen for this type opens.
     */
    public void openCommonUploadActivity(DocumentPojo documentPojo, String value) {
        // Runs the lookup over every cached entry, so several matches can start several downloads.
        // A PDF path is fetched with getPDF, a VoiceRecording doc type with getAudioFile, and
        // anything else with getImage. The results return through the onFileRequestCompleted
        // overloads.
        this.title = value;
        boolean flag = false;
        if (documentPojo != null) {
            for (MyLeadPreviewDocs myLeadPreviewDocs : userUploadedDocs) {
                try {
                    if (myLeadPreviewDocs.getIdentificationTypeId() != null) {
                        if (myLeadPreviewDocs.getIdentificationTypeId().equalsIgnoreCase(documentPojo.getProfileIdentificationTypeId())) {
                            // The flag is set before the path is read, so a matching entry with a
                            // null path still stops the capture screen from opening. The exception
                            // from that entry is swallowed.
                            flag = true;
                            if (!myLeadPreviewDocs.getPath().endsWith(".pdf")) {
                                if (myLeadPreviewDocs.getIdentificationDocTypeId().equalsIgnoreCase("VoiceRecording")) {
                                    ServerAPIWrapper.getAudioFile(this, myLeadPreviewDocs.getFileName(), "");
                                } else {
                                    ServerAPIWrapper.getImage(this, myLeadPreviewDocs.getFileName(), "");
                                }
                            } else {
                                ServerAPIWrapper.getPDF(this, myLeadPreviewDocs.getFileName(), "");
                            }
                        }
                    }
                } catch (Exception e) {
                }
            }
            if (!flag) {
                Intent intent;
                // Type names containing "recording" or "Recording" open the audio recorder. Every
                // other type opens the document capture screen. Both get the same extras, and the
                // proof type is sent with its spaces removed.
                if (documentPojo.getProfileIdentificationTypeName().contains("recording") || documentPojo.getProfileIdentificationTypeName().contains("Recording")) {
                    intent = new Intent(getApplicationContext(), AudioRecordActivity.class);
                    intent.putExtra("title", value);
                    intent.putExtra("targetActivity", "com.solvavel.e2e.activity.MyQueue.MyQueuePreviewDocumentsActivity");
                    intent.putExtra("proofType", documentPojo.getProfileIdentificationTypeName().replace(" ", ""));
                    intent.putExtra(CommonUploadDocActivity.DOCUMENT_TITLE_KEY, documentPojo.getProfileIdentificationTypeName());
                    startActivity(intent);
                } else {
                    intent = new Intent(getApplicationContext(), CommonUploadDocActivity.class);
                    intent.putExtra("title", value);
                    intent.putExtra("targetActivity", "com.solvavel.e2e.activity.MyQueue.MyQueuePreviewDocumentsActivity");
                    intent.putExtra("proofType", documentPojo.getProfileIdentificationTypeName().replace(" ", ""));
                    intent.putExtra(CommonUploadDocActivity.DOCUMENT_TITLE_KEY, documentPojo.getProfileIdentificationTypeName());
                    startActivity(intent);
                }
            }
        } else Toast.makeText(getApplicationContext(), " No document found", Toast.LENGTH_SHORT).show();
    }

    /**
     * Appends each prepared picked entry to the upload object's list, after the files. Example: two
     * files and two picked documents give [file1, file2, picked1, picked2].
     */
    private String addPickedDocuments(String jsonData) throws JSONException {
        // Requires a "profileIdentifications" array in jsonData. Otherwise the JSONException
        // reaches the caller, whose catch skips the final post.
        JSONObject uploadDocs = new JSONObject(jsonData);
        JSONArray documents = uploadDocs.getJSONArray("profileIdentifications");
        // prepareJson also replaces this.jsonArray, so that field holds the picked entries after
        // this call.
        JSONArray picked = new JSONArray(prepareJson(this.gson.toJson(this.profileIdentifications)));
        for (int i = 0; i < picked.length(); i++) {
            documents.put(picked.get(i));
        }
        return uploadDocs.toString();
    }

    /**
     * Rewrites each entry of a serialized picked list in place and returns the array as text.
     * Entries whose fileName contains a dot pass through unchanged. A missing fileName throws and
     * stops the loop, so later entries stay as they were.
     */
    public String prepareJson(String prepareString) {
        try {
            this.jsonArray = new JSONArray(prepareString);
            for (int i = 0; i < this.jsonArray.length(); i++) {
                // Each element is read as JSON text and parsed again, giving an object that can be
                // edited and put back at the same index.
                JSONObject jsonobject = new JSONObject(this.jsonArray.getString(i));
                // Entries without a file extension are picked documents: drop location/path and reset flags
                if (!jsonobject.getString("fileName").contains(".")) {
                    if (jsonobject.has("isWavedOff")) {
                        jsonobject.remove("isWavedOff");
                    }

                    if (jsonobject.has("latitude")) {
                        jsonobject.remove("latitude");
                    }

                    if (jsonobject.has("longitude")) {
                        jsonobject.remove("longitude");
                    }

                    if (jsonobject.has("path")) {
                        jsonobject.remove("path");
                    }

                    if (jsonobject.has("deferredTillDate")) {
                        jsonobject.remove("deferredTillDate");
                        jsonobject.put("deferredTillDate", "");
                    }

                    if (jsonobject.has("isDeferred")) {
                        // A literal "false" is kept. Any other value, "" included, is written back
                        // as an empty string.
                        if (!jsonobject.getString("isDeferred").equals("false")) {
                            jsonobject.remove("isDeferred");
                            jsonobject.put("isDeferred", "");
                        }

                    }
                    if (jsonobject.has("isDelete")) {
                        jsonobject.remove("isDelete");
                        jsonobject.put("isDelete", "false");
                    }
                }
                this.jsonArray.put(i, jsonobject);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this.jsonArray.toString();
    }

    /**
     * Reads product.json from the assets and returns one entry per document listed under each
     * product whose product, sub-product and new/existing fields match the static values
     * case-insensitively. A null static value matches nothing, giving an empty list. Each entry
     * carries the lead id and isDelete false.
     */
    public List<PickedDocumentsPojo.ProfileIdentifications> prepareProductList() {
        String json;
        try {
            InputStream is = this.context.getAssets().open("product.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");

        } catch (IOException ex) {
            ex.printStackTrace();
            // Returns null rather than an empty list, and the lead-by-id handler passes that
            // result straight to the adapter.
            return null;
        }
        DocumentToBeCollectedPojo employeeDetails = new DocumentToBeCollectedPojo();
        Gson gson = new Gson();
        employeeDetails = gson.fromJson(json, DocumentToBeCollectedPojo.class);
        List<PickedDocumentsPojo.ProfileIdentifications> productName = new ArrayList<>();
        for (int i = 0; i < employeeDetails.getProducts().size(); i++) {
            if (employeeDetails.getProducts().get(i).getProduct().equalsIgnoreCase(MyQueuePreviewDocumentsActivity.productName) &&
                    employeeDetails.getProducts().get(i).getSubProduct().equalsIgnoreCase(MyQueuePreviewDocumentsActivity.subProductName) &&
                    employeeDetails.getProducts().get(i).getNewExisting().equalsIgnoreCase(customType)) {
                for (int j = 0; j < ((DocumentToBeCollectedPojo.Products) employeeDetails.getProducts().get(i)).getDocumentstobecollected().size(); j++) {
                    PickedDocumentsPojo.ProfileIdentifications uploadDocumentPojo = new PickedDocumentsPojo.ProfileIdentifications();
                    uploadDocumentPojo.setFileName(((DocumentToBeCollectedPojo.Products) employeeDetails.getProducts().get(i)).getDocumentstobecollected().get(j));
                    uploadDocumentPojo.setTflexId(MyQueuePreviewDocumentsActivity.this.leadId);
                    uploadDocumentPojo.setIsDelete(false);
                    productName.add(uploadDocumentPojo);
                }
            }
        }
        return productName;
    }

    /**
     * Turns one uploaded file from a response into a record in listDoc. The same id fills both the
     * document type and the type fields, and the deferred, waived and delete flags are stored as
     * the string "false".
     */
    public void setDataForUploadDoucment(String fileName, String path, String IdentificationId, int position) {
        ProfileIdentifications profileIdentifications = null;
        ArrayList<ProfileIdentifications> userPojo = new ArrayList();
        profileIdentifications = new ProfileIdentifications();
        profileIdentifications.setDeferredTillDate("");
        profileIdentifications.setIsDeferred("false");
        profileIdentifications.setIsWavedOff("false");
        profileIdentifications.setIdentificationDocTypeId(IdentificationId);
        profileIdentifications.setIdentificationTypeId(IdentificationId);
        profileIdentifications.setFileName(fileName);
        profileIdentifications.setPath(path);
        profileIdentifications.setIsDelete("false");

        this.listDoc.add(profileIdentifications);
        // When this record empties the document queue while recordings are pending, all pending
        // recordings are posted in one request. This is how recordings follow the last document
        // upload.
        if (this.documentPojos != null && this.documentPojos.isEmpty() && AudioRecordActivity.recordFile != null && AudioRecordActivity.recordFile.size() > 0) {
            ServerAPIWrapper.postPayerDocuments(this.context, AudioRecordActivity.recordFile, null);
        }
    }

    /**
     * Measures every adapter row and sets the list's height to fit them all, so the list itself
     * does not need to scroll. Before layout getWidth is 0, so rows are then measured against a
     * zero maximum width.
     */
    public void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        int totalHeight = listView.getPaddingTop() + listView.getPaddingBottom();

        int w = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.AT_MOST);
        for (int i = 0; i < listAdapter.getCount(); i++) {
            View item = listAdapter.getView(i, null, listView);
            if (item != null) {
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                item.setLayoutParams(lp);

                item.measure(w, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                totalHeight += item.getMeasuredHeight();
            }
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        int dividerHeight = listView.getDividerHeight();
        // The height is the row heights plus padding, a divider between each pair of rows, and 40
        // px. For example, three 100 px rows with no padding and 2 px dividers give 300 + 4 + 40 =
        // 344. With no rows it is 40 minus one divider.
        params.height = totalHeight + (dividerHeight * (listAdapter.getCount() - 1))
                + 40;
        listView.setLayoutParams(params);
        listView.requestLayout();
    }

    /**
     * A file whose URI ends in "3gp" opens in the audio screen, flagged as coming from a file. Any
     * other file is offered to an external viewer as a PDF, and a launch failure shows a toast. A
     * null file does nothing.
     */
    public void onFileRequestCompleted(String urlString, File pdfFile, int statusCode) {
        if (pdfFile != null) {
            Intent intent;
            Uri uri = Uri.fromFile(pdfFile);
            String urlStringLocal = uri.toString();
            if (urlStringLocal.endsWith("3gp")) {
                intent = new Intent(getApplicationContext(), AudioRecordActivity.class);
                Bundle extras = new Bundle();
                extras.putString("fromFile", "yes");
                extras.putString("file", urlStringLocal);
                extras.putString("targetActivity", "com.solvavel.e2e.activity.MyQueue.MyQueuePreviewDocumentsActivity");
                intent.putExtras(extras);
                startActivity(intent);
            } else {
                intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(uri, "application/pdf");
                try {
                    startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(getLayoutInflater().getContext(), "No pdf viewer", Toast.LENGTH_LONG).show();
                }
            }
        }
    }
}
