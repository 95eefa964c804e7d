/*
 * Shows and edits the valuation details of one lead, then sends them back to the server. onCreate
 * reads the lead id from the launching intent, builds the views and two fixed spinners, and asks
 * for the saved valuation and for the lead's documents. Both answers come back through
 * onTaskCompleted, which fills the fields or, when a valuation document exists, shows the view
 * button. Camera shots from two buttons are saved as PNG files in app-private storage and queued
 * in listOfUploadedDocsFile. On submit, once a result is chosen, queued files are uploaded first
 * and the valuation is posted when an UPLOAD_DOCUMENT success reaches uploadImageAndDocument; with
 * nothing queued it is posted at once.
 */
package com.solvavel.e2e.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.commons.interfaces.OnFileRequestCompleted;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.MyQueue.MyQueueSummaryActivity;
import com.solvavel.e2e.adaptors.ProductSpinnerAdapter;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.helper.E2EHelper;
import com.solvavel.e2e.pojo.AddValuationJsonPojo;
import com.solvavel.e2e.pojo.ContractPaymentDoc;
import com.solvavel.e2e.pojo.DocumentPojo;
import com.solvavel.e2e.pojo.GetLeadDocumentResponse;
import com.solvavel.e2e.pojo.GetValuationTabPojo;
import com.solvavel.e2e.pojo.Product;
import com.solvavel.e2e.pojo.ProfileIdentificationCreate;
import com.solvavel.e2e.pojo.ProfileIdentifications;
import com.solvavel.encollect_demo.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.HelperUtils;

/**
 * Server answers arrive through the two callback interfaces: onTaskCompleted for text responses,
 * told apart by request URL, and onFileRequestCompleted for fetched images.
 */
public class UpdateValuationTabActivity extends Activity implements OnTaskCompleted,OnFileRequestCompleted
{
    /**
     * Used as the title of the error alerts shown by the response handlers.
     */
    private static final String TAG = "Valuation Screen";
    private Button mediauploadButton,viewDocument,mediauploadButton1;
    private Button                       backtoAppSummaryButton, submitButton;
    private EditText mobileNoEdit,agencyOwnersMobileEdit,agencyOwnersNameEdit,agencysupMobileNoEdit,offAddrrEdit,uploadDateEdit,uploadtimeEdit,uploadByEdit,uploadDateEdit1,uploadtimeEdit1,uploadByEdit1;
    private EditText         observationsifanyEdit,actualhtinft,permissiblehtinft;
    private EditText         actualEditId, permissibleEditId,resAddrrEdit,occupationEdit,observationsEdit;

    private EditText propertyaddressID;
    private ImageView                    backButton;
    private boolean                      isImageFlag;
    private String cameraImagePath;
    private Spinner selectAppTypeSpinner,relationShipOfficerSpinner,fiTypeSpinner,selectNameSPinner;
    private File                         uploadDocImageFile,uploadDocImageFile2;
    private String cameraImagePath2;

    private EditText fiDetailsmobilNoEdit,occupationEdit1,offAddrrEdit1,resAddrrEdit1;
    private CustomTextView               toolbarText;
    private EditText valuationdetailsMobileNoId,valuationagencyownersnameedit,valuationagencyownersmobileno,
            propertyDetailsEdit,valuationrefNoId,valSubmittedbyId;
    /**
     * Backing lists of the two spinners. Each has three fixed entries, and index 0 is the "Please
     * Select" placeholder that validate rejects for the result spinner.
     */
    public List<Product> productList,valuationResult;
    private Spinner relationshipOfficerSpinner,valResultId;
    /**
     * Name of the chosen relationship officer, kept current by the spinner listener and sent by
     * postDataOnServer.
     */
    private String relationName;
    /**
     * Name of the chosen valuation result. validate refreshes it from the spinner before each
     * submit, so it never lags the screen when posted.
     */
    private String valuationResultString="";
    private Context mContext;
    private TextView valuationResultTitle;
    /**
     * Lead documents parsed from the GET_PREVIEW_DOC answer. It stays null until that answer
     * arrives, and the view button does nothing while it is null.
     */
    private List<GetLeadDocumentResponse> previewDoc;
    private ArrayList<GetValuationTabPojo> getListData;
    private JSONObject jsonObject;








    /**
     * Lead id from the intent extra "leadId"; it keys every request this screen sends and every
     * document record it builds.
     */
    private String leadIdStr;
    /**
     * Sends the hardware back key through the same confirmation dialog as the toolbar back arrow,
     * so the screen is left only after the user taps Yes.
     */
    @Override
    public void onBackPressed()
    {
        callOnBackPress();
    }


    /**
     * Binds every widget and fills both spinners; it must run before clickListeners, which
     * attaches listeners to these fields and would fail on any that are still null.
     */
    private void initializeViews()
    {
        backButton = findViewById(R.id.back);
        mediauploadButton = findViewById(R.id.valuationmediabutton);
        uploadDateEdit = findViewById(R.id.valuatinuploadeddate);
        uploadtimeEdit = findViewById(R.id.uploadedTimeId);
        uploadByEdit = findViewById(R.id.valuationuploadedBy);

        mediauploadButton1 = findViewById(R.id.valuationmediabutton2);
        uploadDateEdit1 = findViewById(R.id.valuatinuploadeddate2);
        uploadtimeEdit1 = findViewById(R.id.uploadedTimeId2);
        uploadByEdit1 = findViewById(R.id.valuationuploadedBy2);

        // mobileNoEdit and valuationdetailsMobileNoId below look up the same id, so both fields
        // refer to one widget; agencyOwnersMobileEdit and valuationagencyownersmobileno share an
        // id the same way.
        mobileNoEdit = findViewById(R.id.valuationdetailsMobileNoId);
        submitButton = findViewById(R.id.updateFIBtnId);

        backtoAppSummaryButton = findViewById(R.id.valuationbacktoAppsummary);
        agencyOwnersMobileEdit = findViewById(R.id.valuationagencyownersmobileno);
        propertyaddressID = findViewById(R.id.propertyaddressID);
        relationshipOfficerSpinner = findViewById(R.id.relationshipOfficerSpinner);

        valuationdetailsMobileNoId = findViewById(R.id.valuationdetailsMobileNoId);
        valuationagencyownersnameedit = findViewById(R.id.valuationagencyownersnameedit);
        valuationagencyownersmobileno = findViewById(R.id.valuationagencyownersmobileno);
        valuationrefNoId = findViewById(R.id.valuationrefNoId);
        actualEditId = findViewById(R.id.actualEditId);
        permissibleEditId = findViewById(R.id.permissibleEditId);

        actualhtinft = findViewById(R.id.actualhtinft);
        permissiblehtinft = findViewById(R.id.permissiblehtinft);
        observationsEdit = findViewById(R.id.observationsifanyEdit);
        valResultId = findViewById(R.id.valResultId);
        valSubmittedbyId = findViewById(R.id.valuationSubByEdit);
        viewDocument = findViewById(R.id.viewDocument);
        valuationResultTitle = findViewById(R.id.valuationResultTitle);


        toolbarText         = findViewById(R.id.toolbarText);
        toolbarText.setText("Valuation");

        // Relationship officer choices. The entries carry empty ids, so only the display name
        // matters, both here and when setDataToViews matches the saved officer by name.
        productList = new ArrayList<Product>();
        Product selectProduct = new Product();
        selectProduct.set$id("");
        selectProduct.setId("");
        selectProduct.setName("Please Select");
        Product relationshipOfficer1= new Product();
        relationshipOfficer1.set$id("");
        relationshipOfficer1.setId("");
        relationshipOfficer1.setName("Relationship Officer 1");
        Product relationshipOfficer2= new Product();
        relationshipOfficer2.set$id("");
        relationshipOfficer2.setId("");
        relationshipOfficer2.setName("Relationship Officer 2");
        productList.add(selectProduct);
        productList.add(relationshipOfficer1);
        productList.add(relationshipOfficer2);
        ProductSpinnerAdapter productSpinnerAdapter = new ProductSpinnerAdapter(this,
                R.layout.spinnervalue, productList);
        relationshipOfficerSpinner.setAdapter(productSpinnerAdapter);


        // Valuation result choices: placeholder, Approved and Rejected; the chosen name is sent as
        // the result text.
        valuationResult = new ArrayList<Product>();
        Product selectProduct2 = new Product();
        selectProduct2.set$id("");
        selectProduct2.setId("");
        selectProduct2.setName("Please Select");
        Product approved= new Product();
        approved.set$id("");
        approved.setId("");
        approved.setName("Approved");
        Product rejected= new Product();
        rejected.set$id("");
        rejected.setId("");
        rejected.setName("Rejected");
        valuationResult.add(selectProduct2);
        valuationResult.add(approved);
        valuationResult.add(rejected);
        ProductSpinnerAdapter valuationResultAdapter = new ProductSpinnerAdapter(this,
                R.layout.spinnervalue, valuationResult);
        valResultId.setAdapter(valuationResultAdapter);

    }
    /**
     * Sets up the screen and starts two requests that share one body; their answers are handled
     * later in onTaskCompleted.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.valuation_tab);
        mContext = this;

        try
        {
            initializeViews();
            // Kept in its own try so that a failure while attaching listeners still lets the two
            // requests below go out.
            try {
                clickListeners();
            } catch (Exception e){
                e.printStackTrace();
            }

            try {
                Bundle bundle = getIntent().getExtras();
                if (bundle != null) {
                    leadIdStr = bundle.getString("leadId");

                }
                // The body is {"LeadId": leadIdStr}. If the intent carried no extras, leadIdStr is
                // still null at this point.
                JSONObject dataObj = new JSONObject();
                dataObj.accumulate("LeadId", leadIdStr);
                ServerAPIWrapper.getValuationTab(UpdateValuationTabActivity.this, dataObj.toString());
                ServerAPIWrapper.getPreviewDoc(mContext,dataObj.toString(),null);
            }catch(Exception e){
                e.printStackTrace();
            }

        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }


    /**
     * Launches the camera for the first upload slot under request code 1, which onActivityResult
     * uses to route the result. With no extra output path, the camera returns only a small
     * thumbnail in the "data" extra. If no camera app exists, the exception is caught and nothing
     * happens.
     */
    private void captureImageFromCamera()
    {
        try {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra("uploadChangeDoc","false");
            startActivityForResult(intent, 1);
        } catch(ActivityNotFoundException e){
            String errorMessage = e.toString();
        }
    }

    /**
     * Same as captureImageFromCamera but for the second slot, under request code 9.
     */
    private void captureImageFromCamera_media2()
    {
        try {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra("uploadChangeDoc","false");
            startActivityForResult(intent, 9);
        } catch(ActivityNotFoundException e){
            String errorMessage = e.toString();
        }
    }


    /**
     * Attaches every click and selection handler; it depends on initializeViews having run first.
     */
    private void clickListeners()
    {
        viewDocument.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {

                // Walks from the last record to the first and fetches only the first match it
                // meets. The GET_PREVIEW_DOC handler walks the other way, so with several
                // valuation documents the one shown can differ from the one that enabled the
                // button.
                if (previewDoc != null && previewDoc.size() > 0) {
                    for (int i = previewDoc.size() - 1; i >= 0; i--) {
                            GetLeadDocumentResponse data = previewDoc.get(i);
                            // A record counts when it has a document id and its type id is
                            // "ValuationDocument", ignoring case; a record with a file name is
                            // also required before the image is requested.
                            if (data!= null && !TextUtils.isEmpty(data.getIdentificationDocId()) && data.getIdentificationDocTypeId().equalsIgnoreCase("ValuationDocument")) {
                                if (!TextUtils.isEmpty(data.getFileName())) {
                                    ServerAPIWrapper.getImage(UpdateValuationTabActivity.this, data.getFileName(), "");
                                    return;
                                }
                            }

                    }}

            }
        });

        backButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                callOnBackPress();

            }
        });
        // Android spinners report their initial selection once laid out, so this runs once with
        // "Please Select" even if the user never touches it.
        valResultId.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView,
                                                 View view, int i, long l) {
                Product selectedProduct = (Product) valResultId
                        .getSelectedItem();
                valuationResultString = selectedProduct.getName();
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // Runs on the initial selection too, which sets relationName to "Please Select" before any
        // user choice.
        relationshipOfficerSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView,
                                       View view, int i, long l) {
                Product selectedProduct = (Product) relationshipOfficerSpinner
                        .getSelectedItem();
                relationName = selectedProduct.getName();
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        mediauploadButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                captureImageFromCamera_media2();
            }
        });
        mediauploadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                captureImageFromCamera();
            }
        });

        backtoAppSummaryButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {

                Intent intent = new Intent(UpdateValuationTabActivity.this,MyQueueSummaryActivity.class);
                startActivity(intent);
                finish();

            }
        });
        // Submits only after validate passes. Queued photos go up first, and the valuation is
        // posted later by uploadImageAndDocument. With nothing queued, it is posted directly.
        submitButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                boolean isupDate = validate();
                if(isupDate){
                    if(listOfUploadedDocsFile!=null&& listOfUploadedDocsFile.size()>0){
                        ServerAPIWrapper.postPayerDocuments(mContext, listOfUploadedDocsFile, null);
                    } else {
                        postDataOnServer();
                    }
                }
            }
        });

        uploadDateEdit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Both calendars start at now and are shifted 90 days back and 90 days forward to
                // bound the picker. Calendar is lenient by default, so day 10 minus 90 gives -80,
                // which rolls back into earlier months instead of failing.
                Calendar cal = Calendar.getInstance();
                int year = cal.get(Calendar.YEAR);
                int month = cal.get(Calendar.MONTH);
                int day = cal.get(Calendar.DAY_OF_MONTH);

                Calendar calendarMax = Calendar.getInstance();
                int yearMax = calendarMax.get(Calendar.YEAR);
                int monthMax = calendarMax.get(Calendar.MONTH);
                int dayMax = calendarMax.get(Calendar.DAY_OF_MONTH);

                cal.set(year,month,day-90);
                calendarMax.set(yearMax,monthMax,dayMax+90);
                DatePickerDialog dialog = new DatePickerDialog(
                        UpdateValuationTabActivity.this, new DatePickerDialog.OnDateSetListener() {
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        // DatePicker months are zero-based; adding 1 gives calendar months, so day
                        // 5 of the first month is written as "05-01-" followed by the year, in
                        // day-month-year order with single digits padded.
                        monthOfYear += 1;

                        uploadDateEdit.setText(
                                (dayOfMonth < 10 ? HelperUtils.concatStringInt("0", dayOfMonth) : dayOfMonth) + "-" +
                                        ((monthOfYear < 10) ? HelperUtils.concatStringInt("0", monthOfYear) : monthOfYear) + "-" + year
                        );
                    }
                }, year, month, day);
                dialog.getDatePicker().setMinDate(cal.getTimeInMillis());
                dialog.getDatePicker().setMaxDate(calendarMax.getTimeInMillis());
                dialog.show();
            }
        });

        // Same date picker and 90-day bounds as the first upload date, writing into the second
        // slot's field.
        uploadDateEdit1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Calendar cal = Calendar.getInstance();
                int year = cal.get(Calendar.YEAR);
                int month = cal.get(Calendar.MONTH);
                int day = cal.get(Calendar.DAY_OF_MONTH);

                Calendar calendarMax = Calendar.getInstance();
                int yearMax = calendarMax.get(Calendar.YEAR);
                int monthMax = calendarMax.get(Calendar.MONTH);
                int dayMax = calendarMax.get(Calendar.DAY_OF_MONTH);

                cal.set(year,month,day-90);
                calendarMax.set(yearMax,monthMax,dayMax+90);
                DatePickerDialog dialog = new DatePickerDialog(
                        UpdateValuationTabActivity.this, new DatePickerDialog.OnDateSetListener() {
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        monthOfYear += 1;

                        uploadDateEdit1.setText(
                                (dayOfMonth < 10 ? HelperUtils.concatStringInt("0", dayOfMonth) : dayOfMonth) + "-" +
                                        ((monthOfYear < 10) ? HelperUtils.concatStringInt("0", monthOfYear) : monthOfYear) + "-" + year
                        );
                    }
                }, year, month, day);
                dialog.getDatePicker().setMinDate(cal.getTimeInMillis());
                dialog.getDatePicker().setMaxDate(calendarMax.getTimeInMillis());
                dialog.show();
            }
        });

        // Opens a 12-hour style picker that starts at the current time. The chosen value is stored
        // as hour-of-day and minute joined by a colon.
        uploadtimeEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar mcurrentTime = Calendar.getInstance();
                int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
                int minute = mcurrentTime.get(Calendar.MINUTE);

                TimePickerDialog mTimePicker;
                mTimePicker = new TimePickerDialog(UpdateValuationTabActivity.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int hour, int minute) {
                        // No zero padding is added, so 9 hours and 5 minutes is written as "9:5".
                        uploadtimeEdit.setText( hour + ":" + minute);
                    }
                }, hour, minute, false);
                mTimePicker.setTitle("Select Time");
                mTimePicker.show();

            }
        });

        uploadtimeEdit1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar mcurrentTime = Calendar.getInstance();
                int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
                int minute = mcurrentTime.get(Calendar.MINUTE);

                TimePickerDialog mTimePicker;
                mTimePicker = new TimePickerDialog(UpdateValuationTabActivity.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int hour, int minute) {
                        uploadtimeEdit1.setText( hour + ":" + minute);
                    }
                }, hour, minute, false);
                mTimePicker.setTitle("Select Time");
                mTimePicker.show();

            }
        });

    }


    /**
     * Reads the result spinner directly rather than trusting the listener, and fails while the
     * placeholder is chosen. On failure it shows an alert and colours the result title red; on
     * success it resets the title to black.
     */
    private boolean validate(){
        valuationResultString=((Product)valResultId
                .getSelectedItem()).getName();
        if (TextUtils.isEmpty(valuationResultString)||valuationResultString.equalsIgnoreCase("Please Select")){
            CommonHelper.showCustomAlert(this,this.getLayoutInflater(),
                    "Valuation","Please enter the mandatory values marked in red below.");
            valuationResultTitle.setTextColor(Color.parseColor("#FF0000"));
            return false;
        }else{
            valuationResultTitle.setTextColor(Color.parseColor("#000000"));
        }
        return true;
    }

    /**
     * Asks for confirmation; only the Yes button navigates to the queue summary and finishes this
     * screen. The back-to-summary button skips this dialog.
     */
    private void callOnBackPress(){
        AlertDialog.Builder builder = E2EHelper.defaultDialog(UpdateValuationTabActivity.this,
                "Are you sure you want to go to dashboard ?");

        builder.setPositiveButton(
                "Yes",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int which) {

                        Intent intent = new Intent(UpdateValuationTabActivity.this, MyQueueSummaryActivity.class);
                        startActivity(intent);
                        finish();

                    }
                });

        AlertDialog alert = builder.create();
        HelperUtils.showColoredDialog(Color.TRANSPARENT, alert.getWindow(), alert, Window.FEATURE_NO_TITLE);
    }

    /**
     * Photo bookkeeping for the two camera slots. Each slot alternates its flag on every capture
     * and saves under its own fixed file name, so a new shot overwrites that slot's earlier file.
     */
    private List<DocumentPojo> documentPojos = new ArrayList<DocumentPojo>();
    private boolean captureImageBool = true;
    /**
     * Files waiting to be uploaded on submit. Both slots add to this one list, and it is emptied
     * after a successful upload.
     */
    private List<File> listOfUploadedDocsFile = new ArrayList<File>();
    private boolean captureImageBool2 = true;
    private List<File> listOfUploadedDocsFile2 = new ArrayList<File>();

    /**
     * Fixed file names inside the private "imageDir" folder, one per slot.
     */
    private String imagenameforUpload1 = "ValuationUpload1";
    private String imagenameforUpload2 = "ValuationUpload2";
    /**
     * Handles camera results; only request codes 1 and 9 are sent from this screen.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {

        // A cancelled or failed capture is ignored, so the button colour and upload queue stay as
        // they were.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 2:
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        Bitmap b = (Bitmap) bundle.getParcelable("data");
                    }
                    break;
                case 1:
                    try
                    {
                        // The button turns green as soon as a result arrives, before the thumbnail
                        // is read or saved.
                        mediauploadButton.setBackgroundResource(R.drawable.green_button);
                        // The camera's thumbnail from the "data" extra; saveToInternalStorage
                        // writes it and points uploadDocImageFile at the written file, which the
                        // list updates below then use.
                        Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                        try {
                            // captureImageBool alternates on every capture. When it is true (the
                            // first capture, then every second one), the image is saved and this
                            // slot's entry in the upload list is replaced. When it is false, the
                            // image is saved again, cameraImagePath gets the folder path, and the
                            // file is added only if the upload list does not hold it yet.
                            if (!captureImageBool) {
                                cameraImagePath = saveToInternalStorage(bitmap, imagenameforUpload1);
                                captureImageBool = true;
                                if (listOfUploadedDocsFile != null && !listOfUploadedDocsFile.contains(uploadDocImageFile)) {
                                    listOfUploadedDocsFile.add(uploadDocImageFile);
                                }
                            } else {
                                saveToInternalStorage(bitmap, imagenameforUpload1);
                                captureImageBool = false;
                                if (listOfUploadedDocsFile != null) {
                                    if (!listOfUploadedDocsFile.isEmpty()){
                                        listOfUploadedDocsFile.remove(uploadDocImageFile);
                                    }
                                    listOfUploadedDocsFile.add(uploadDocImageFile);
                                }
                            }
                        }catch (Exception e) {
                            e.printStackTrace();
                        }

                    } catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                    break;
                case 9:
                    try
                    {
                        mediauploadButton1.setBackgroundResource(R.drawable.green_button);
                        Bitmap bitmap = (Bitmap) data.getExtras().get("data");

                        try {
                            // Same alternation as the first slot, with its own flag. Here the file
                            // is appended to the shared listOfUploadedDocsFile without clearing
                            // it, and only when the list does not hold it yet.
                            if (!captureImageBool2) {
                                cameraImagePath2 = saveToInternalStorage(bitmap, imagenameforUpload2);
                                captureImageBool2 = true;

                            } else {
                                saveToInternalStorage(bitmap, imagenameforUpload2);
                                captureImageBool2 = false;
                                if (listOfUploadedDocsFile != null && !listOfUploadedDocsFile.contains(uploadDocImageFile)) {
                                    listOfUploadedDocsFile.add(uploadDocImageFile);
                                }
                            }
                        }catch (Exception e) {
                            e.printStackTrace();
                        }


                    } catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    }

    /**
     * Routes each response by the URL it belongs to. The first check is not chained to the others,
     * so every URL is also tested against the later branches.
     */
    @Override
    public void onTaskCompleted(String URL, String response, int responseCode)
    {
        if (URL.equals(E2EConstants.GET_VALUATION_TAB_DETAILS)) {
            // Only a 200 or 201 fills the form; any other status leaves the fields empty without
            // an alert.
            if (responseCode == 200 || responseCode == 201) {
                getListData = new ArrayList<>();
                GetValuationTabPojo gtpojo = HelperUtils.fromJson2(response, GetValuationTabPojo.class);

                try {
                    setDataToViews(gtpojo);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // A successful valuation post shows a success alert and returns to the queue summary. Any
        // other status leaves the user on this screen with an alert.
        if(URL.equals(E2EConstants.ADD_VALUATION_TAB_DETAILS)){
            if (responseCode == 200 || responseCode == 201) {
                CommonHelper.showCustomAlertSuccess(getApplicationContext(), getLayoutInflater(), "Valuation", "Valuation added successfully");
                startActivity(new Intent(UpdateValuationTabActivity.this,MyQueueSummaryActivity.class));
                finish();
            } else {
                CommonHelper.showCustomAlert(getApplicationContext(), this.getLayoutInflater(), TAG, responseCode + " Unknown Error. Contact Administrator. ");
            }
        }else if (URL.equals(E2EConstants.UPLOAD_DOCUMENT)) {
            uploadImageAndDocument(response, responseCode);
        } else if (URL.equalsIgnoreCase(E2EConstants.POST_UPLOAD_DOC)) {
            postUploadDocs(URL, response, responseCode);
        } else if (URL.contains(E2EConstants.GET_PREVIEW_DOC)) {

            if (responseCode == 0) {
                CommonHelper.showCustomAlert(getApplicationContext(), this.getLayoutInflater(), TAG, responseCode + "Couldn't establish internet connection.");
            } else if (responseCode != 200 && responseCode != 201) {
                CommonHelper.showCustomAlert(getApplicationContext(), this.getLayoutInflater(), TAG, responseCode + " Unknown Error. Contact Administrator. ");
            } else {
                previewDoc = new ArrayList<>();
                // Parses the whole answer as a list of document records, replacing the empty list
                // made on the previous line.
                previewDoc = new Gson().fromJson(response, new TypeToken<List<GetLeadDocumentResponse>>() {}.getType());
                if (previewDoc != null && previewDoc.size() > 0) {
                    for (int i = 0; i < previewDoc.size(); i++) {

                            GetLeadDocumentResponse data = previewDoc.get(i);
                            // The first valuation document with a file name turns the upload
                            // button green and shows the view button, then leaves the handler.
                            if (data!= null && !TextUtils.isEmpty(data.getIdentificationDocId()) && data.getIdentificationDocTypeId().equalsIgnoreCase("ValuationDocument")) {
                                if (!TextUtils.isEmpty(data.getFileName())) {
                                    mediauploadButton.setBackgroundResource(R.drawable.green_button);
                                    viewDocument.setVisibility(View.VISIBLE);
                                    return;
                                }
                            }

                        }}
            }
        }
    }

    /**
     * Reports failures of the document-record post. A 200 or 201 matches none of the branches, so
     * success shows nothing; the valuation itself is posted separately.
     */
    private void postUploadDocs(String URL, String response, int responseCode) {
        if (responseCode == 0) {
            // network error
            jsonObject = new JSONObject();
            CommonHelper.showCustomAlert(getApplicationContext(), this.getLayoutInflater(), TAG, responseCode + "Couldn't establish internet connection.");

        } else if (responseCode != 200 && responseCode != 201)
        {

            // A 400 answer is read as a JSON object with a "modelState" object of field names
            // mapped to message arrays. Unreadable JSON still leads to the alert, just with no
            // bullet lines.
            if (responseCode == 400) {
                try {
                    TreeMap<String, String> errorTreeMap = new TreeMap<String, String>();
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String messageAPI = jsonObject.getString("message");
                        JSONObject modelState = jsonObject.getJSONObject("modelState");
                        Iterator<String> keys = modelState.keys();
                        while (keys.hasNext()) {
                            String key = keys.next();
                            try {
                                // Only the first message of each field is kept. A field whose
                                // value is not an array is skipped.
                                String errorMessageI = modelState.getJSONArray(key).get(0).toString();
                                errorTreeMap.put(key, errorMessageI);
                            } catch (JSONException e) {
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The TreeMap orders fields by name. For modelState {"b":["x"],"a":["y"]}, the
                    // text becomes the heading, a blank line, then "* y" and "* x" on their own
                    // lines.
                    String errorMessage = "One/more mandatory fields has an error\n";
                    Set<String> errorSet = errorTreeMap.keySet();
                    for (String key1 : errorSet) {
                        errorMessage += "\n* " + errorTreeMap.get(key1);
                    }
                    CommonHelper.showCustomAlert(getApplicationContext(), this.getLayoutInflater(), TAG, ""+errorMessage);
                } catch (Exception e) {
                }
            }
            else if (responseCode == 404) {
                // File/URL not found
                jsonObject = new JSONObject();
                try {
                    CommonHelper.showCustomAlert(getApplicationContext(), this.getLayoutInflater(), TAG, "\n" + responseCode + "File/URL not found. Contact Administrator. ");
                } catch (Exception e) {
                }

            } else {
                // unknown error
                jsonObject = new JSONObject();
                CommonHelper.showCustomAlert(getApplicationContext(), this.getLayoutInflater(), TAG, responseCode + " Unknown Error. Contact Administrator. ");
            }
        }
    }

    /**
     * Shows a fetched document image as the background of a popup that closes only through its
     * close button, since outside touches are disabled.
     */
    @SuppressLint("NewApi")
    private void previewDocumentDialog(Bitmap bitmap)
    {

        final Dialog dialog = new Dialog(this);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);//dont allow outside touch cancel
        dialog.setContentView(R.layout.documentviewpopup);
        ImageView imageView = (ImageView) dialog.findViewById(R.id.documentImageView);
        BitmapDrawable background = new BitmapDrawable(getResources(),bitmap);
        imageView.setBackground(background);
        dialog.show();

        Button closeButton = (Button)dialog.findViewById(R.id.closebutton);
        closeButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                dialog.dismiss();
            }
        });
    }

    /**
     * Writes the bitmap as PNG into the app-private "imageDir" folder under the given name,
     * replacing any earlier file of that name. As a side effect, it sets uploadDocImageFile to the
     * written file, which onActivityResult relies on right after the call.
     */
    private String saveToInternalStorage(Bitmap bitmapImage, String fileName)
    {
        ContextWrapper cw = new ContextWrapper(getApplicationContext());
        File directory = cw.getDir("imageDir", Context.MODE_PRIVATE);
        uploadDocImageFile = new File(directory, fileName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(uploadDocImageFile);
            // Use the compress method on the BitMap object to write image to the OutputStream
            bitmapImage.compress(Bitmap.CompressFormat.PNG, 100, fos);

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Returns the folder path, not the file path. For "ValuationUpload1" the caller gets the
        // imageDir path, while uploadDocImageFile points at imageDir/ValuationUpload1.
        return directory.getAbsolutePath();
    }

    @Override
    public void onFileRequestCompleted(String upiNumber, File imageFile, int responseCode)
    {
    }

    /**
     * Receives the image requested by the view-document button. A 200 or 201 with a bitmap opens
     * the preview popup. A 200 or 201 with no bitmap does nothing, and any other status shows an
     * alert.
     */
    @Override
    public void onFileRequestCompleted(String URL, Bitmap bitmap, int responseCode) {
        PrintStream out = System.out;
        if (responseCode == 0) {
            CommonHelper.showCustomAlert(getApplicationContext(), this.getLayoutInflater(), TAG, responseCode + "Couldn't establish internet connection.");
        } else if (responseCode == 200 || responseCode == 201) {
            if (bitmap != null) {
                previewDocumentDialog(bitmap);
            }
        } else {
            CommonHelper.showCustomAlert(getApplicationContext(), this.getLayoutInflater(), TAG, responseCode + "Failed to fetch id proof document from server.");
        }
    }

    /**
     * Copies each non-null saved value into its field, so absent values leave the fields as they
     * are. It then rebuilds both spinner adapters and selects the entries whose names match the
     * saved texts.
     */
    private void setDataToViews(GetValuationTabPojo gtpojo){
        if(gtpojo.getPropertyAddress()!= null){
            propertyaddressID.setText(String.valueOf(gtpojo.getPropertyAddress()));
        }
        if(gtpojo.getValuationReferenceNo()!= null){
            valuationrefNoId.setText(String.valueOf(gtpojo.getValuationReferenceNo()));
        }
        if (gtpojo.getBuildUpAreaActual()!=null)
        {
            actualEditId.setText(gtpojo.getBuildUpAreaActual());
        }
        if (gtpojo.getBuildUpAreaPermissible()!=null){
            permissibleEditId.setText(gtpojo.getBuildUpAreaPermissible());
        }
        if (gtpojo.getMobileNumber()!=null){
            mobileNoEdit.setText(gtpojo.getMobileNumber());
        }
        if (gtpojo.getVerticalDeviationActual()!=null){
            actualhtinft.setText(gtpojo.getVerticalDeviationActual());
        }
        if (gtpojo.getVerticalDeviationPermissible()!=null){
            permissiblehtinft.setText(gtpojo.getVerticalDeviationPermissible());
        }
        if (gtpojo.getObservations()!=null){
            observationsEdit.setText(gtpojo.getObservations());
        }
        if (gtpojo.getValuationSubmittedBy()!=null){
            valSubmittedbyId.setText(gtpojo.getValuationSubmittedBy());
        }
      try {
          if (productList!= null){
              ProductSpinnerAdapter productSpinnerAdapter = new ProductSpinnerAdapter(this,
                      R.layout.spinnervalue, productList);
              relationshipOfficerSpinner.setAdapter(productSpinnerAdapter);
              for (int k=0;k<productList.size();k++){
                  // The match ignores case. A null saved officer never matches, so the selection
                  // stays at the placeholder at index 0.
                  if (productList.get(k).getName().equalsIgnoreCase(gtpojo.getRelationshipOfficer())){
                      relationshipOfficerSpinner.setSelection(k);
                  }
              }

          }
      }catch (Exception e){
          e.printStackTrace();
      }

      try {
              if (valuationResult!= null){
              ProductSpinnerAdapter productSpinnerAdapter = new ProductSpinnerAdapter(this,
                      R.layout.spinnervalue, valuationResult);
              valResultId.setAdapter(productSpinnerAdapter);
              for (int x=0;x<valuationResult.size();x++){
                  if (valuationResult.get(x).getName().equalsIgnoreCase(gtpojo.getValuationResult())){
                      valResultId.setSelection(x);
                  }
              }

          }
      }catch (Exception e){
          e.printStackTrace();
      }
    }

    /**
     * Appends one document record to listDoc. listDoc is created only by uploadImageAndDocument,
     * so this must be called after that method has made the list.
     */
    public void setDataForUploadDoucment(String fileNameStr,String filePathstr, String identificationType,int position) {

        ProfileIdentifications profileIdentifications = new ProfileIdentifications();

        profileIdentifications.setDeferredTillDate("");
        profileIdentifications.setIsDeferred("false");
        profileIdentifications.setIsWavedOff("false");
        profileIdentifications.setIdentificationDocTypeId(identificationType);
        // The given type fills both the document type id and the identification type id.
        profileIdentifications.setIdentificationTypeId(identificationType);
        profileIdentifications.setFileName(fileNameStr);
        profileIdentifications.setPath(filePathstr);
        profileIdentifications.setIsDelete("false");
        listDoc.add(profileIdentifications);

    }

    /**
     * Document records built from one upload answer; it is recreated on every successful upload.
     */
    private ArrayList<ProfileIdentifications> listDoc;
    /**
     * Handles the upload answer. On success it turns the returned file list into document records,
     * posts them for the lead, empties the upload queue and then posts the valuation.
     */
    @SuppressLint("NewApi")
    private void uploadImageAndDocument(String result, int responseCode) {

        if (responseCode == 0) {
            // network error
            CommonHelper.showCustomAlert(getApplicationContext(), this.getLayoutInflater(), TAG, responseCode + "Couldn't establish internet connection.");
        }
        else if (responseCode == 200 || responseCode == 201)
        {   listDoc = new ArrayList<ProfileIdentifications>();

            // success
            if ( listOfUploadedDocsFile != null && listOfUploadedDocsFile.size() > 0) {
                // The answer is an array with one {fileName, path} per uploaded file, and each
                // becomes one document record. A parse failure stops at the files read so far; with
                // none, listDoc stays empty, which skips the document post, but the valuation is
                // still posted below.
                try {
                    JSONArray files = new JSONArray(result);
                    for (int i = 0; i < files.length(); i++) {
                        JSONObject jsonObject = files.getJSONObject(i);
                        ContractPaymentDoc contractPaymentDoc = new ContractPaymentDoc();
                        contractPaymentDoc.setFileName(jsonObject.getString("fileName"));
                        contractPaymentDoc.setPath(jsonObject.getString("path"));
                        setDataForUploadDoucment(contractPaymentDoc.getFileName(),contractPaymentDoc.getPath(),"ValuationDocument",1);
                    }
                } catch (Exception e) {
                }

                // The queue is emptied even when parsing found no files, so a later submit posts
                // the valuation without uploading the same photos again.
                listOfUploadedDocsFile.clear();
                if ( listDoc != null && listDoc.size() > 0) {
                    try{

                        for (ProfileIdentifications profileIdentifications: listDoc) {
                            // Every record is tied to the current lead before the batch is posted
                            // with status "completed".
                            profileIdentifications.setTflexId(leadIdStr);
                        }
                        ProfileIdentificationCreate profileIdentificationCreate = new ProfileIdentificationCreate();
                        profileIdentificationCreate.setProfileIdentifications(listDoc);
                        profileIdentificationCreate.setLeadId(leadIdStr);
                        profileIdentificationCreate.setDocumentStatus("completed");
                        ServerAPIWrapper.postUploadDocs(this, new Gson().toJson(profileIdentificationCreate), null);

                    }catch (Exception e){
                    }

                }
            }
            // The valuation is posted right after the document records are sent, without waiting
            // for their answer; it is also posted when no files were queued.
            postDataOnServer();
        }
        else
        {
            CommonHelper.showCustomAlert(getApplicationContext(), this.getLayoutInflater(), TAG, responseCode + " Unknown Error. Contact Administrator. ");
        }
    }

    /**
     * Builds the valuation body from the current field texts and the two spinner selections, and
     * posts it as JSON. The answer returns to onTaskCompleted under ADD_VALUATION_TAB_DETAILS.
     */
    private void postDataOnServer(){
        AddValuationJsonPojo postApiPojo= new AddValuationJsonPojo();
        postApiPojo.setLeadId(leadIdStr);
        postApiPojo.setMobileNumber(mobileNoEdit.getText().toString());
        postApiPojo.setObservations(observationsEdit.getText().toString());
        postApiPojo.setValuationReferenceNo(valuationrefNoId.getText().toString());
        postApiPojo.setBuildUpAreaActual(actualEditId.getText().toString());
        postApiPojo.setBuildUpAreaPermissible(permissibleEditId.getText().toString());
        postApiPojo.setVerticalDeviationActual(actualhtinft.getText().toString());
        postApiPojo.setVerticalDeviationPermissible(permissiblehtinft.getText().toString());
        postApiPojo.setValuationResult(valuationResultString);
        postApiPojo.setValuationSubmittedBy(valSubmittedbyId.getText().toString());
        // String.valueOf turns a null relationName into the text "null". That can happen only if
        // the officer spinner never reported a selection.
        postApiPojo.setRelationshipOfficer(String.valueOf(relationName));
        postApiPojo.setPropertyAddress(propertyaddressID.getText().toString());
        ServerAPIWrapper.addValuationTab(UpdateValuationTabActivity.this,new Gson().toJson(postApiPojo));

    }


}
