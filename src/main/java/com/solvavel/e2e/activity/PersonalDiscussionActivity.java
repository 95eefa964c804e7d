/*
 * Runs a form screen for one lead, named by the "leadId" extra. On start it asks the server for
 * the saved form data and for the lead's document list. The first reply fills the fields; the
 * second marks the media button and shows the document link. Camera captures are saved as PNG
 * files under two fixed names in app-private storage and queued in listOfUploadedDocsFile. The
 * update button uploads any queued files first, and a successful upload reply registers them as
 * PersonalDiscussionDocument records and then sends the form; with nothing queued the form is sent
 * at once. Replies are routed by request name in onTaskCompleted, and a fetched image is shown
 * from onFileRequestCompleted.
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
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.helper.E2EHelper;
import com.solvavel.e2e.pojo.AddLeadPDChildernDetils;
import com.solvavel.e2e.pojo.AddLeadPDDependentDetails;
import com.solvavel.e2e.pojo.AddLeadPDJsonPojo;
import com.solvavel.e2e.pojo.AddLeadPDPDCoApplicantBackground;
import com.solvavel.e2e.pojo.AddLeadPDSelfEmployed;
import com.solvavel.e2e.pojo.ContractPaymentDoc;
import com.solvavel.e2e.pojo.DocumentPojo;
import com.solvavel.e2e.pojo.GetLeadDocumentResponse;
import com.solvavel.e2e.pojo.GetPDJsonPojo;
import com.solvavel.e2e.pojo.ProfileIdentificationCreate;
import com.solvavel.e2e.pojo.ProfileIdentifications;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.encollect_demo.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.HelperUtils;

/**
 * Acts as its own callback for text replies (onTaskCompleted) and for image downloads
 * (onFileRequestCompleted), which is why the ServerAPIWrapper calls below pass this activity or
 * mContext.
 */
public class PersonalDiscussionActivity extends Activity implements OnTaskCompleted, OnFileRequestCompleted {
    private static final String TAG = "Personal Discussion";
    /**
     * Lead id read once in onCreate; it goes into both start-up requests and the saved form, and
     * it is stamped on every uploaded document record.
     */
    private String leadIdStr;
    private String cameraImagePath;
    private String cameraImagePath2;
    private ImageView back;
    private Button updatePersonalDiscussionButton,backtoappsummary;
    private CustomTextView toolbarText;
    private JSONObject jsonObject;
    /**
     * uploadDocImageFile is reassigned by each saveToInternalStorage call, so it names the image
     * saved last; the capture handlers queue exactly that File right after saving.
     */
    private File uploadDocImageFile, uploadDocImageFile2;
    /**
     * Both flags start true, so the first capture from each button is queued for upload; each
     * capture then flips its flag in onActivityResult.
     */
    private boolean captureImageBool = true, captureImageBool2 = true;
    private EditText pdFirstName,pdLastName,typeOfBusinessSpinner,nameofprodSpinnerID,educationSpinner,nativeCitySpinner,nameofchildEdit1,nameofchildEdit2,agechild,agechild2,occupationchildEdit1,occupationchildEdit2,placeofchildEdit1,placeofchildEdit2,businessfirmId,constofbusiness,
    nameofcomp_firm,constofbusinessemp,offAddrr,desAddr,stabInCurCity,CurResedit,stabilityatCurRes;
    private List<DocumentPojo> documentPojos = new ArrayList<>();
    /**
     * Fixed file names: repeated captures from one button overwrite the same file, and because
     * both handlers skip a File already present, the queue holds at most these two paths.
     */
    private String imagenameforUpload1 = "upload1";
    private String imagenameforUpload2 = "upload2";
    private List<File> listOfUploadedDocsFile2 = new ArrayList<>();
    /**
     * Files waiting to be uploaded; filled by onActivityResult, read by the update button, and
     * emptied in uploadImageAndDocument once an upload reply succeeds.
     */
    private List<File> listOfUploadedDocsFile=new ArrayList<>();
    /**
     * Null until the preview-document reply arrives; the document link does nothing while it is
     * null or empty.
     */
    private List<GetLeadDocumentResponse> previewDoc;
    private Button pdMedia1,pdMedia2;
    private EditText pduploadeddate,pduploadedTimeId,pduploadeddate2,pduploadedTimeId2;
    private Context mContext;
    private FrameLayout pdMedia;
    private TextView viewDocument;
    private  boolean isImageFlag;
    private String payeeImageName,relationName;
    /**
     * Document records built from one upload reply; recreated each time uploadImageAndDocument
     * handles a success.
     */
    private List<ProfileIdentifications> listDoc;
    private boolean pdmediaBool2 = false;
    private boolean pdmediaBool1 = false;

    @Override
    public void onFileRequestCompleted(String fileUrl, File docFile, int responseCode) {


    }

    @Override
    public void onBackPressed() {

        callOnBackPress();


    }

    /**
     * Asks for confirmation before leaving. The dialog has only a positive button; confirming
     * opens MyQueueSummaryActivity and finishes this screen so it does not stay on the back stack.
     */
    private void callOnBackPress() {

        AlertDialog.Builder dialog = E2EHelper.defaultDialog(PersonalDiscussionActivity.this, "Are you sure you want to go to dashboard ?");
        dialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(PersonalDiscussionActivity.this, MyQueueSummaryActivity.class);
                startActivity(intent);
                finish();
            }
        });
        AlertDialog alertDialog = dialog.create();
        HelperUtils.showColoredDialog(Color.TRANSPARENT, alertDialog.getWindow(), alertDialog, Window.FEATURE_NO_TITLE);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The theme has to be set before super.onCreate and setContentView so the layout is
        // inflated with it.
        setTheme(AppUtils.getTheme(this));
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personal_discussion);
        mContext = this;
        // Views must be bound before onClickListener attaches handlers to them, so these two calls
        // keep this order.
        initializeViews();
        onClickListener();

        try {

            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                leadIdStr = bundle.getString("leadId");
            }
            // The form data and the document list are fetched by two separate requests that carry
            // only LeadId; onTaskCompleted has a branch for each reply.
            JSONObject jsonObject = new JSONObject();
            jsonObject.accumulate("LeadId", leadIdStr);
            ServerAPIWrapper.getPDTab(PersonalDiscussionActivity.this,
                    jsonObject.toString());
            JSONObject previewDocJsonObject=new JSONObject();
            try {
                previewDocJsonObject.put("LeadId",leadIdStr);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ServerAPIWrapper.getPreviewDoc(mContext, previewDocJsonObject.toString(),null);

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Starts the camera with request code 1, which pdMedia2 uses. With no output Uri given, the
     * camera app returns only a small bitmap in the "data" extra, which onActivityResult reads. If
     * no camera app can handle the intent, the exception is swallowed and nothing is shown.
     */
    private void captureImageFromCamera() {
        try {
            Intent intentSCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intentSCamera.putExtra("uploadChangeDoc", "false");
            startActivityForResult(intentSCamera, 1);
        } catch (ActivityNotFoundException acte) {
            acte.toString();
        }
    }

    /**
     * Same as captureImageFromCamera but with request code 9, used by pdMedia1; the code is what
     * lets onActivityResult tell the two buttons apart and pick the file name upload2.
     */
    private void captureImageFromCamera_media2() {
        try {
            Intent intentSCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intentSCamera.putExtra("uploadChangeDoc", "false");
            startActivityForResult(intentSCamera, 9);
        } catch (ActivityNotFoundException acte) {
            acte.toString();
        }
    }

    /**
     * Every view used by the listeners, postDataOnServer and setDataToViews is bound here, so a
     * view missing from the layout leaves its field null and fails later where it is used.
     */
    private void initializeViews() {

        nameofchildEdit1=(EditText)findViewById(R.id.nameofchildEdit1);

        pdMedia = (FrameLayout) findViewById(R.id.pdMedia);
        nameofchildEdit2=(EditText)findViewById(R.id.nameofchildEdit2);
        agechild=(EditText)findViewById(R.id.agechild);
        agechild2=(EditText)findViewById(R.id.agechild2);
        occupationchildEdit1=(EditText)findViewById(R.id.occupationchildEdit1);
        occupationchildEdit2=(EditText)findViewById(R.id.occupationchildEdit2);
        placeofchildEdit1=(EditText)findViewById(R.id.placeofchildEdit1);
        placeofchildEdit2=(EditText)findViewById(R.id.placeofchildEdit2);
        nameofcomp_firm=(EditText)findViewById(R.id.nameofcomp_firm);

        educationSpinner=(EditText)findViewById(R.id.educationSpinner);
        nativeCitySpinner=(EditText)findViewById(R.id.nativeCitySpinner);
        pdFirstName=(EditText)findViewById(R.id.pdFirstName);
        pdLastName =(EditText)findViewById(R.id.pdLastName);
        constofbusinessemp=(EditText)findViewById(R.id.constofbusinessemp);
        offAddrr=(EditText)findViewById(R.id.offAddrr);
        desAddr=(EditText)findViewById(R.id.salDes);
        businessfirmId=(EditText)findViewById(R.id.businessfirmId);
        constofbusiness=(EditText)findViewById(R.id.constofbusiness);
        typeOfBusinessSpinner = (EditText) findViewById(R.id.typeOfBusinessSpinner);
        nameofprodSpinnerID= (EditText) findViewById(R.id.nameofprodSpinnerID);
        stabInCurCity=(EditText)findViewById(R.id.stabInCurCity);
        CurResedit=(EditText)findViewById(R.id.CurResedit);
        stabilityatCurRes=(EditText)findViewById(R.id.stabilityatCurRes);
        updatePersonalDiscussionButton = (Button)findViewById(R.id.updatePersonalDiscussionButton);
        backtoappsummary = (Button)findViewById(R.id.backtoappsummary);
        pdMedia1 = (Button)findViewById(R.id.pduploadmediabutton);
        pdMedia2 = (Button) findViewById(R.id.pduploadmediabutton2);
        pduploadeddate = (EditText) findViewById(R.id.pduploadeddate);
        pduploadedTimeId = (EditText) findViewById(R.id.pduploadedTimeId);
        pduploadeddate2 = (EditText) findViewById(R.id.pduploadeddate2);
        pduploadedTimeId2 = (EditText) findViewById(R.id.pduploadedTimeId2);

        viewDocument = (TextView) findViewById(R.id.viewDocument);
        back = (ImageView) findViewById(R.id.back);
        toolbarText = (CustomTextView) findViewById(R.id.toolbarText);

        toolbarText.setText("PD Observation");

        // The toolbar arrow goes through onBackPressed, so it shows the same confirmation as the
        // system back key.
        back.setOnClickListener(event -> {
            onBackPressed();
        });
    }

    private void onClickListener() {

        viewDocument.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The link only works after the preview-document reply has filled previewDoc.
                if (previewDoc == null || previewDoc.size() <= 0) {
                    return;
                }
                String fileName = "";
                // Searches from the end, so when several PersonalDiscussionDocument entries exist,
                // the last one in the list is opened; entries without a doc id or file name are
                // skipped.
                for (int i = previewDoc.size() - 1; i >= 0; i--) {
                    GetLeadDocumentResponse docT = previewDoc.get(i);
                    if (docT != null && !TextUtils.isEmpty(docT.getIdentificationDocId())
                            && docT.getIdentificationDocTypeId().equalsIgnoreCase("PersonalDiscussionDocument") && !TextUtils.isEmpty(docT.getFileName())) {
                        fileName = docT.getFileName();
                        break;
                    }
                }
                if (TextUtils.isEmpty(fileName)) {
                    return;
                }
                // onFileRequestCompleted shows a bitmap that comes back with status 200 or 201 in
                // the preview dialog.
                ServerAPIWrapper.getImage(PersonalDiscussionActivity.this, fileName, "");

            }
        });

        pdMedia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });



        updatePersonalDiscussionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // With files queued, the form is not sent here: uploadImageAndDocument calls
                // postDataOnServer only after a successful upload reply, so a failed upload leaves
                // the form unsent. With nothing queued, the form goes out directly.
                if (listOfUploadedDocsFile != null && listOfUploadedDocsFile.size() > 0) {
                    ServerAPIWrapper.postPayerDocuments(mContext, listOfUploadedDocsFile, null);
                } else {
                    postDataOnServer();
                }

            }
        });
        backtoappsummary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Leaves without saving and, unlike the back key, without any confirmation.
                Intent i = new Intent(PersonalDiscussionActivity.this, MyQueueSummaryActivity.class);
                startActivity(i);
                finish();
            }
        });




        // pdMedia1 starts request code 9 (file upload2) while pdMedia2 starts request code 1 (file
        // upload1); onActivityResult turns the button that started the capture green.
        pdMedia1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                captureImageFromCamera_media2();


            }
        });
        pdMedia2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                captureImageFromCamera();
            }
        });

        pduploadedTimeId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar mcurrentTime = Calendar.getInstance();
                int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
                int minute = mcurrentTime.get(Calendar.MINUTE);
                TimePickerDialog mTimePicker;
                // The picker runs in 12-hour mode, but onTimeSet receives a 0 to 23 hour and the
                // text is not zero-padded, so 2:05 PM is written as "14:5".
                mTimePicker = new TimePickerDialog(PersonalDiscussionActivity.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {

                        pduploadedTimeId.setText(selectedHour + ":" + selectedMinute);
                    }

                }, hour, minute, false);
                mTimePicker.setTitle("Select Time");
                mTimePicker.show();
            }


        });

        pduploadedTimeId2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar mcurrentTime = Calendar.getInstance();
                int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
                int minute = mcurrentTime.get(Calendar.MINUTE);
                TimePickerDialog mTimePicker;
                mTimePicker = new TimePickerDialog(PersonalDiscussionActivity.this, new TimePickerDialog.OnTimeSetListener() {

                    @Override
                    public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {

                        // Same format as the first time field; for example, 9:07 AM gives "9:7".
                        pduploadedTimeId2.setText(selectedHour + ":" + selectedMinute);
                    }

                }, hour, minute, false);
                mTimePicker.setTitle("Select Time");
                mTimePicker.show();
            }

        });


        pduploadeddate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Allowed range: 90 days before to 90 days after today
                Calendar minDate = Calendar.getInstance();
                int mYear = minDate.get(Calendar.YEAR);
                int mMonth = minDate.get(Calendar.MONTH);
                int mDay = minDate.get(Calendar.DAY_OF_MONTH);

                Calendar maxDate = Calendar.getInstance();
                int mcurrYear = maxDate.get(Calendar.YEAR);
                int mcurrMonth = maxDate.get(Calendar.MONTH);
                int mcurrDay = maxDate.get(Calendar.DAY_OF_MONTH);
                // Calendar.set is lenient, so a negative or oversized day rolls across months and
                // years. On the 15th of a month, day 15 - 90 = -75 is carried back into earlier
                // months. The time of day is left as now, so both limits keep the current hour and
                // minute.
                minDate.set(mYear, mMonth, mDay - 90);
                maxDate.set(mcurrYear, mcurrMonth, mcurrDay + 90);

                // The picker opens on today's date.
                DatePickerDialog datePickerDialog = new DatePickerDialog(PersonalDiscussionActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // DatePicker months are zero-based, so index 2 becomes 3. The text is
                        // built as day, month and year joined by dashes, and a day or month under
                        // 10 goes through HelperUtils.concatStringInt with "0".
                        monthOfYear = monthOfYear + 1;
                        pduploadeddate.setText(new StringBuilder().append(dayOfMonth < 10 ? HelperUtils.concatStringInt("0", dayOfMonth) : dayOfMonth).append("-").append(monthOfYear < 10 ? HelperUtils.concatStringInt("0", monthOfYear) : monthOfYear).append("-").append(year));
                    }
                }, mYear, mMonth, mDay);

                datePickerDialog.getDatePicker().setMinDate(minDate.getTimeInMillis());
                datePickerDialog.getDatePicker().setMaxDate(maxDate.getTimeInMillis());
                datePickerDialog.show();

            }


        });


        pduploadeddate2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same 90-days-either-side window and day-month-year text as the first date field,
                // written to pduploadeddate2.
                Calendar minDate = Calendar.getInstance();
                int mYear = minDate.get(Calendar.YEAR);
                int mMonth = minDate.get(Calendar.MONTH);
                int mDay = minDate.get(Calendar.DAY_OF_MONTH);

                Calendar maxDate = Calendar.getInstance();
                int mcurrYear = maxDate.get(Calendar.YEAR);
                int mcurrMonth = maxDate.get(Calendar.MONTH);
                int mcurrDay = maxDate.get(Calendar.DAY_OF_MONTH);
                minDate.set(mYear, mMonth, mDay - 90);
                maxDate.set(mcurrYear, mcurrMonth, mcurrDay + 90);

                DatePickerDialog datePickerDialog = new DatePickerDialog(PersonalDiscussionActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        monthOfYear = monthOfYear + 1;
                        pduploadeddate2.setText(new StringBuilder().append(dayOfMonth < 10 ? HelperUtils.concatStringInt("0", dayOfMonth) : dayOfMonth).append("-").append(monthOfYear < 10 ? HelperUtils.concatStringInt("0", monthOfYear) : monthOfYear).append("-").append(year));
                    }
                }, mYear, mMonth, mDay);

                datePickerDialog.getDatePicker().setMinDate(minDate.getTimeInMillis());
                datePickerDialog.getDatePicker().setMaxDate(maxDate.getTimeInMillis());
                datePickerDialog.show();

            }


        });

    }

    /**
     * Reads every form field as text and sends one AddLeadPDJsonPojo through addPdTab. Nothing is
     * validated, so blank fields go out as empty strings with whatever the other fields hold at
     * the time of the call.
     */
    private void postDataOnServer() {
        AddLeadPDJsonPojo addLeadPDJsonPojo = new AddLeadPDJsonPojo();
        ArrayList<AddLeadPDDependentDetails> addLeadPDDependentDetails = new ArrayList<>();
        AddLeadPDDependentDetails addLeadPDDependentTab = new AddLeadPDDependentDetails();

        // The dependent entry reuses the co-applicant name fields and the first child's age and
        // occupation, so it has no fields of its own in the layout.
        addLeadPDDependentTab.setFirstName(pdFirstName.getText().toString());
        addLeadPDDependentTab.setLastName(pdLastName.getText().toString());
        addLeadPDDependentTab.setAge(agechild.getText().toString());
        addLeadPDDependentTab.setOccupation(occupationchildEdit1.getText().toString());
        addLeadPDDependentDetails.add(addLeadPDDependentTab);

        addLeadPDJsonPojo.setAddLeadPDDependentDetails(addLeadPDDependentDetails);


        // Exactly two child entries are sent even when both rows are blank; setDataToViews reads
        // indexes 0 and 1 of the same list back, so the two must stay in step.
        ArrayList<AddLeadPDChildernDetils> chdDetailsList=new ArrayList<>();
        AddLeadPDChildernDetils addLeadPDChildernDetils=new AddLeadPDChildernDetils();

        addLeadPDChildernDetils.setAge(String.valueOf(agechild.getText()));
        addLeadPDChildernDetils.setOccupation(String.valueOf(occupationchildEdit1.getText()));
        addLeadPDChildernDetils.setName(String.valueOf(nameofchildEdit1.getText()));
        addLeadPDChildernDetils.setOccupationPlace(String.valueOf(placeofchildEdit1.getText()));

        AddLeadPDChildernDetils addLeadPDChildernDetils2=new AddLeadPDChildernDetils();
        addLeadPDChildernDetils2.setAge(String.valueOf(agechild2.getText()));
        addLeadPDChildernDetils2.setOccupation(String.valueOf(occupationchildEdit2.getText()));
        addLeadPDChildernDetils2.setName(String.valueOf(nameofchildEdit2.getText()));
        addLeadPDChildernDetils2.setOccupationPlace(String.valueOf(placeofchildEdit2.getText()));

        chdDetailsList.add(addLeadPDChildernDetils);
        chdDetailsList.add(addLeadPDChildernDetils2);

        addLeadPDJsonPojo.setAddLeadPDChildernDetils(chdDetailsList);


        AddLeadPDJsonPojo.AddLeadPDSalariedEmployee addLeadPDSalariedEmployee=new AddLeadPDJsonPojo.AddLeadPDSalariedEmployee();
        addLeadPDSalariedEmployee.setCompnayName(String.valueOf(nameofcomp_firm.getText()));
        // Gross salary is always sent as an empty string; no field on this screen holds it.
        addLeadPDSalariedEmployee.setGrossSalary("");
        addLeadPDSalariedEmployee.setConstitution(String.valueOf(constofbusinessemp.getText()));
        addLeadPDSalariedEmployee.setOfficeAddress(String.valueOf(offAddrr.getText()));
        addLeadPDSalariedEmployee.setDesignation(String.valueOf(desAddr.getText()));



        addLeadPDJsonPojo.setAddLeadPDSalariedEmployee(addLeadPDSalariedEmployee);

        AddLeadPDPDCoApplicantBackground addLeadPDPDCoApplicantBackground = new AddLeadPDPDCoApplicantBackground();
        ArrayList<AddLeadPDPDCoApplicantBackground> coApplicantBackgroundsList = new ArrayList<>();
        addLeadPDPDCoApplicantBackground.setFirstName(String.valueOf(pdFirstName.getText()));
        addLeadPDPDCoApplicantBackground.setLastName(String.valueOf(pdLastName.getText()));
        addLeadPDPDCoApplicantBackground.setEducation(String.valueOf(educationSpinner.getText().toString()));
        addLeadPDPDCoApplicantBackground.setNativeCity(String.valueOf(nativeCitySpinner.getText().toString()));
        // This field-to-property pairing must mirror setDataToViews: stabilityatCurRes holds the
        // residence type and CurResedit the years at the residence, so swapping them here would
        // swap the values on the next load.
        addLeadPDPDCoApplicantBackground.setCurrentResidenceType(String.valueOf(stabilityatCurRes.getText()));
        addLeadPDPDCoApplicantBackground.setYearStabilityInCity(String.valueOf(stabInCurCity.getText()));
        addLeadPDPDCoApplicantBackground.setYearResidenceStability(String.valueOf(CurResedit.getText()));




        AddLeadPDSelfEmployed addLeadPDSelfEmployed =new AddLeadPDSelfEmployed();
        addLeadPDSelfEmployed.setBusinessName(businessfirmId.getText().toString());
        addLeadPDSelfEmployed.setConstitution(constofbusiness.getText().toString());
        addLeadPDSelfEmployed.setBusinessType(typeOfBusinessSpinner.getText().toString());
        addLeadPDSelfEmployed.setProductName(nameofprodSpinnerID.getText().toString());

        coApplicantBackgroundsList.add(addLeadPDPDCoApplicantBackground);

        addLeadPDJsonPojo.setAddLeadPDPDCoApplicantBackground(coApplicantBackgroundsList);

        addLeadPDJsonPojo.setAddLeadPDSelfEmployed(addLeadPDSelfEmployed);

        // leadIdStr comes from the launching intent; if it was absent it is null, and Gson leaves
        // null fields out of the JSON by default.
        addLeadPDJsonPojo.setLeadId(leadIdStr);

        ServerAPIWrapper.addPdTab(PersonalDiscussionActivity.this,
                new Gson().toJson(addLeadPDJsonPojo).toString());
    }


    /**
     * Routes a reply by request name. Most names are matched with contains, UPLOAD_DOCUMENT with
     * equals and POST_UPLOAD_DOC ignoring case, and the first matching branch wins; a name that
     * matches none is ignored.
     */
    @Override
    public void onTaskCompleted(String requestName, String response, int responseCode) {

        if (requestName.contains(E2EConstants.ADD_PD_TAB_DETAILS)) {
            // Only 200 counts as saved; any other code for the save is dropped without a message,
            // and the user stays on the form.
            if (responseCode == 200) {

                CommonHelper.showCustomAlertSuccess(getApplicationContext(),
                        getLayoutInflater(), TAG, "Personal Discussion added successfully");
                // After a successful save the screen closes and the queue summary opens.
                Intent intent = new Intent(PersonalDiscussionActivity.this, MyQueueSummaryActivity.class);
                startActivity(intent);
                finish();
            }
        }
        else if (requestName.contains(E2EConstants.GET_PD_TAB_DETAILS)) {
            if (responseCode == 200) {
                // HelperUtils.fromJson2 turns the body into GetPDJsonPojo. If filling the views
                // throws, for example on a child list shorter than two, the exception is printed
                // and the fields after the failing one keep their current text.
                GetPDJsonPojo getPDJsonPojo = HelperUtils.fromJson2(response, GetPDJsonPojo.class);

                try{
                    setDataToViews(getPDJsonPojo);
                }  catch (Exception ee) {
                    ee.printStackTrace();
                }
            }
        }
        else if (requestName.equals(E2EConstants.UPLOAD_DOCUMENT)) {

            uploadImageAndDocument(response, responseCode);

        } else if (requestName.equalsIgnoreCase(E2EConstants.POST_UPLOAD_DOC)) {
            postUploadDocs(requestName, response, responseCode);
        }
        else if (requestName.contains(E2EConstants.GET_PREVIEW_DOC)) {
            // Code 0 is treated as no connection here, as the message shown says.
            if (responseCode == 0) {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, HelperUtils.concatStringIntString("", responseCode, "Couldn't establish internet connection."));
            } else if (responseCode == 200 || responseCode == 201) {
                // 201 is accepted alongside 200, and the body is read as a JSON array of document
                // entries.
                previewDoc = new Gson().fromJson(response, new TypeToken<List<GetLeadDocumentResponse>>() {
                }.getType());
                if (previewDoc != null && previewDoc.size() > 0) {


                    if (previewDoc == null || previewDoc.size() <= 0) {
                        return;
                    }
                    // Stops at the first PersonalDiscussionDocument entry with a doc id and file
                    // name; one such entry is enough to turn pdMedia1 green and reveal the view
                    // link.
                    for (int i = 0; i < previewDoc.size(); i++) {
                        GetLeadDocumentResponse docT = previewDoc.get(i);
                        if (docT != null && !TextUtils.isEmpty(docT.getIdentificationDocId())
                                && docT.getIdentificationDocTypeId().equalsIgnoreCase("PersonalDiscussionDocument") && !TextUtils.isEmpty(docT.getFileName())) {
                            pdMedia1.setBackgroundResource(R.drawable.green_button);
                            viewDocument.setVisibility(View.VISIBLE);
                            break;
                        }
                    }
                } else {
                    return;
                }
            } else {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, HelperUtils.concatStringIntString("", responseCode, " Unknown Error. Contact Administrator. "));
            }
        }


    }

    /**
     * Reports the outcome of registering uploaded documents. Success shows nothing; code 0, 400,
     * 404 and every other code each show an alert.
     */
    private void postUploadDocs(String requestName, String response, int responseCode) {
        if (responseCode == 0) {
            jsonObject = new JSONObject();
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, HelperUtils.concatStringIntString("", responseCode, "Couldn't establish internet connection."));
        } else {
            if (responseCode == 200 || responseCode == 201) {
                // nothing to show on success
            } else if (responseCode == 400) {
                try {
                    // TreeMap orders the errors by field name, so modelState {"b":["x"],"a":["y"]}
                    // is shown as "\n* y" and then "\n* x" under the heading.
                    TreeMap<String, String> errorHashMap = new TreeMap<String, String>();
                    try {

                        // A 400 body is read as {"message": ..., "modelState": {field:
                        // [messages]}}. If "message" or "modelState" is missing, the JSONException
                        // is caught and the alert shows only the heading line.
                        JSONObject jsonObj = new JSONObject(response);
                        String message = jsonObj.getString("message");
                        JSONObject modelState = jsonObj.getJSONObject("modelState");
                        Iterator<String> keys = modelState.keys();
                        while (keys.hasNext()) {
                            String key = keys.next();
                            try {
                                JSONArray value = modelState.getJSONArray(key);
                                // Only the first message of each field is kept; a field whose
                                // value is not an array is skipped by the empty catch and adds no
                                // line.
                                errorHashMap.put(key, value.get(0).toString());

                            } catch (JSONException e) {

                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    String finalErrorMessage = "One/more mandatory fields has an error\n";
                    for (String key : errorHashMap.keySet()) {
                        finalErrorMessage = finalErrorMessage + "\n* " + errorHashMap.get(key);
                    }

                    CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "" + finalErrorMessage);
                } catch (Exception ee) {

                }

            } else if (responseCode == 404) {
                jsonObject = new JSONObject();
                try {
                    CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "\n" + responseCode + "File/URL not found. Contact Administrator. ");
                } catch (Exception e) {

                }

            } else {
                jsonObject = new JSONObject();
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, HelperUtils.concatStringIntString("", responseCode, " Unknown Error. Contact Administrator. "));
            }

        }
    }

    /**
     * Shows the bitmap as the background of the popup's image view; touches outside do not close
     * it, so the close button is what dismisses it.
     */
    @SuppressLint("NewApi")
    private void previewDocumentDialog(Bitmap bitmap) {
        Dialog dialog = new Dialog(PersonalDiscussionActivity.this);
        // requestWindowFeature must run before setContentView adds content, so the window is set
        // up first.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.documentviewpopup);
        ImageView documentView = (ImageView) dialog.findViewById(R.id.documentImageView);
        documentView.setBackground(new BitmapDrawable(getResources(), bitmap));
        dialog.show();
        Button buttonBack = (Button) dialog.findViewById(R.id.closebutton);
        buttonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }

    /**
     * Writes the bitmap as PNG to imageDir in app-private storage under imageName, replacing any
     * earlier file of that name, and sets uploadDocImageFile to that file as a side effect. It
     * returns the directory's path, not the file's, so callers that need the file read
     * uploadDocImageFile right after the call.
     */
    private String saveToInternalStorage(Bitmap bitmapImage, String imageName) {
        ContextWrapper cw = new ContextWrapper(getApplicationContext());
        File directory = cw.getDir("imageDir", Context.MODE_PRIVATE);
        File mypath = new File(directory, imageName);
        uploadDocImageFile = new File(directory, imageName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(mypath);
            // PNG is lossless, so the quality value 100 does not change the output.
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
        return directory.getAbsolutePath();
    }

    /**
     * Copies the saved form into the fields and skips null values, so existing text is not
     * cleared. It expects at least two child entries, one co-applicant entry, and non-null
     * self-employed and salaried objects. Anything less throws, which onTaskCompleted catches.
     */
    private void setDataToViews(GetPDJsonPojo getPDJsonPojo) {
        if(getPDJsonPojo!=null)
        {
            if(getPDJsonPojo.getGetLeadPDChildernDetils()[0].getName()!=null)
            {
                nameofchildEdit1.setText(getPDJsonPojo.getGetLeadPDChildernDetils()[0].getName());
            }
            if(getPDJsonPojo.getGetLeadPDChildernDetils()[1].getName()!=null)
            {
                nameofchildEdit2.setText(getPDJsonPojo.getGetLeadPDChildernDetils()[1].getName());
            }
            if(getPDJsonPojo.getGetLeadPDChildernDetils()[0].getAge()!=null)
            {
                agechild.setText(getPDJsonPojo.getGetLeadPDChildernDetils()[0].getAge());
            }
            if(getPDJsonPojo.getGetLeadPDChildernDetils()[1].getAge()!=null)
            {
                agechild2.setText(getPDJsonPojo.getGetLeadPDChildernDetils()[1].getAge());
            }
            if(getPDJsonPojo.getGetLeadPDChildernDetils()[0].getOccupation()!=null)
            {
                occupationchildEdit1.setText(getPDJsonPojo.getGetLeadPDChildernDetils()[0].getOccupation());
            }
            if(getPDJsonPojo.getGetLeadPDChildernDetils()[1].getOccupation()!=null)
            {
                occupationchildEdit2.setText(getPDJsonPojo.getGetLeadPDChildernDetils()[1].getOccupation());
            }
             if(getPDJsonPojo.getGetLeadPDChildernDetils()[0].getOccupationPlace()!=null)
            {
                placeofchildEdit1.setText(getPDJsonPojo.getGetLeadPDChildernDetils()[0].getOccupationPlace());
            }
             if(getPDJsonPojo.getGetLeadPDChildernDetils()[1].getOccupationPlace()!=null)
             {
                 placeofchildEdit2.setText(getPDJsonPojo.getGetLeadPDChildernDetils()[1].getOccupationPlace());
             }
             if(getPDJsonPojo.getGetLeadPDSelfEmployed().getConstitution()!=null)
             {
                 constofbusiness.setText(getPDJsonPojo.getGetLeadPDSelfEmployed().getConstitution());
             }
             if(getPDJsonPojo.getGetLeadPDSelfEmployed().getBusinessName()!=null)
             {
                 businessfirmId.setText(getPDJsonPojo.getGetLeadPDSelfEmployed().getBusinessName());
             }
             if(getPDJsonPojo.getGetLeadPDSelfEmployed().getProductName()!=null)
             {
                 nameofprodSpinnerID.setText(getPDJsonPojo.getGetLeadPDSelfEmployed().getProductName());
             }
             if(getPDJsonPojo.getGetLeadPDSelfEmployed().getBusinessType()!=null)
             {
                 typeOfBusinessSpinner.setText(getPDJsonPojo.getGetLeadPDSelfEmployed().getBusinessType());
             }
             if(getPDJsonPojo.getGetLeadPDSalariedEmployee().getCompnayName()!=null)
             {
                 nameofcomp_firm.setText(getPDJsonPojo.getGetLeadPDSalariedEmployee().getCompnayName());
             }
             if(getPDJsonPojo.getGetLeadPDSalariedEmployee().getConstitution()!=null)
             {
                 constofbusinessemp.setText(getPDJsonPojo.getGetLeadPDSalariedEmployee().getConstitution());
             }
             if(getPDJsonPojo.getGetLeadPDSalariedEmployee().getOfficeAddress()!=null){
                 offAddrr.setText(getPDJsonPojo.getGetLeadPDSalariedEmployee().getOfficeAddress());
             }
             if(getPDJsonPojo.getGetLeadPDSalariedEmployee().getDesignation()!=null)
             {
                 desAddr.setText(getPDJsonPojo.getGetLeadPDSalariedEmployee().getDesignation());
             }
             // Only the first co-applicant entry is read, matching the single entry
             // postDataOnServer sends.
             if(getPDJsonPojo.getGetLeadPDPDCoApplicantBackground()[0].getFirstName()!=null)
             {
                 pdFirstName.setText(getPDJsonPojo.getGetLeadPDPDCoApplicantBackground()[0].getFirstName());
             }
             if(getPDJsonPojo.getGetLeadPDPDCoApplicantBackground()[0].getLastName()!=null)
             {
                 pdLastName.setText(getPDJsonPojo.getGetLeadPDPDCoApplicantBackground()[0].getLastName());
             }
             if(getPDJsonPojo.getGetLeadPDPDCoApplicantBackground()[0].getCurrentResidenceType()!=null)
             {
                 stabilityatCurRes.setText(getPDJsonPojo.getGetLeadPDPDCoApplicantBackground()[0].getCurrentResidenceType());
             }
             if(getPDJsonPojo.getGetLeadPDPDCoApplicantBackground()[0].getYearStabilityInCity()!=null)
             {
                 stabInCurCity.setText(getPDJsonPojo.getGetLeadPDPDCoApplicantBackground()[0].getYearStabilityInCity());
             }
             if(getPDJsonPojo.getGetLeadPDPDCoApplicantBackground()[0].getYearResidenceStability()!=null)
             {
                 CurResedit.setText(getPDJsonPojo.getGetLeadPDPDCoApplicantBackground()[0].getYearResidenceStability());
             }
             if(getPDJsonPojo.getGetLeadPDPDCoApplicantBackground()[0].getEducation()!=null)
             {
                 educationSpinner.setText(getPDJsonPojo.getGetLeadPDPDCoApplicantBackground()[0].getEducation());
             }
             if(getPDJsonPojo.getGetLeadPDPDCoApplicantBackground()[0].getNativeCity()!=null)
             {
                 nativeCitySpinner.setText(getPDJsonPojo.getGetLeadPDPDCoApplicantBackground()[0].getNativeCity());
             }


        }
    }

    /**
     * Handles the upload reply. On 200 or 201 it turns the returned file list into
     * PersonalDiscussionDocument records, registers them through postUploadDocs, and then sends
     * the form. Other codes show an alert and leave both the queue and the form unsent.
     */
    @SuppressLint("NewApi")
    private void uploadImageAndDocument(String response, int responseCode) {

        if (responseCode == 0) {
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, HelperUtils.concatStringIntString("", responseCode, "Couldn't establish internet connection."));
        } else if (responseCode == 200 || responseCode == 201) {

            // listDoc must exist before setDataForUploadDoucment runs, because that method appends
            // to it.
            listDoc = new ArrayList<>();
            if (listOfUploadedDocsFile != null && listOfUploadedDocsFile.size() > 0) {
                try {
                    ContractPaymentDoc contractPaymentDoc;
                    // The answer is an array with one {fileName, path} per uploaded file, and each
                    // becomes one document record. getString throws if "fileName" or "path" is
                    // missing; the catch below then stops at the files read so far.
                    JSONArray files = new JSONArray(response);
                    for (int i = 0; i < files.length(); i++) {
                        JSONObject jsonObj = files.getJSONObject(i);
                        contractPaymentDoc = new ContractPaymentDoc();
                        contractPaymentDoc.setFileName(jsonObj.getString("fileName"));
                        contractPaymentDoc.setPath(jsonObj.getString("path"));
                        setDataForUploadDoucment(contractPaymentDoc.getFileName(), contractPaymentDoc.getPath(), "PersonalDiscussionDocument", 1);
                    }
                } catch (Exception ee) {

                }
                // The queue is emptied even when parsing stopped early, so a retry needs new
                // captures.
                listOfUploadedDocsFile.clear();
                if (listDoc != null && listDoc.size() > 0) {
                    try {
                        for (ProfileIdentifications docId : listDoc) {
                            // Every record is stamped with the lead id before the batch is sent
                            // with status "completed".
                            docId.setTflexId(leadIdStr);
                        }
                        ProfileIdentificationCreate profileIdentificationCreate = new ProfileIdentificationCreate();
                        profileIdentificationCreate.setProfileIdentifications(listDoc);
                        profileIdentificationCreate.setLeadId(leadIdStr);
                        profileIdentificationCreate.setDocumentStatus("completed");
                        ServerAPIWrapper.postUploadDocs(PersonalDiscussionActivity.this, new Gson().toJson(profileIdentificationCreate).toString(), null);

                    } catch (Exception ee) {

                    }

                }


            }
            // The form goes out after the document registration request, even when no records were
            // built or the queue was already empty.
            postDataOnServer();


        } else {
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, HelperUtils.concatStringIntString("", responseCode, " Unknown Error. Contact Administrator. "));
        }
    }
    /**
     * Builds one document record that is not deferred, waived off or deleted, with uploadType as
     * both doc type and identification type, and appends it to listDoc. The flags are the strings
     * "false", not booleans. The type passed here, "PersonalDiscussionDocument", is what
     * viewDocument and the preview reply look for.
     */
    public void setDataForUploadDoucment(String fileName, String path, String uploadType, int pos) {

        ProfileIdentifications doc = new ProfileIdentifications();
        doc.setDeferredTillDate("");
        doc.setIsDeferred("false");
        doc.setIsWavedOff("false");
        doc.setIdentificationDocTypeId(uploadType);
        doc.setIdentificationTypeId(uploadType);
        doc.setFileName(fileName);
        doc.setPath(path);
        doc.setIsDelete("false");
        listDoc.add(doc);



    }


    /**
     * Shows a downloaded image in the preview dialog on 200 or 201; a null bitmap on success shows
     * nothing, code 0 reports no connection and other codes report a failed fetch.
     */
    @Override
    public void onFileRequestCompleted(String url, Bitmap imagebitmap, int responseCode) {
        if (responseCode == 0) {
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, HelperUtils.concatStringIntString("", responseCode, "Couldn't establish internet connection."));
        } else if (responseCode == 200 || responseCode == 201) {
            if (imagebitmap != null) {

                previewDocumentDialog(imagebitmap);
            }
        } else {
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, HelperUtils.concatStringIntString("", responseCode, "Failed to fetch id proof document from server."));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed captures are ignored, so the button colour and the queue stay as
        // they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    try {
                        {
                            // The button turns green before the bitmap is read, so it changes even
                            // if the extras turn out to be missing; case 9 reads the bitmap first.
                            pdMedia2.setBackgroundResource(R.drawable.green_button);
                        }
                        Bundle extras = data.getExtras();
                        Bitmap bMap = (Bitmap) extras.get("data");
                        // Captures alternate: one only saves the path, the next queues the file for upload
                        try {
                            if (!captureImageBool) {

                                // This capture is not queued, but upload1 is still overwritten on
                                // disk; since the queue holds the File path, an upload1 queued
                                // earlier will carry this newer picture.
                                cameraImagePath = saveToInternalStorage(bMap, imagenameforUpload1);
                                captureImageBool = true;
                            } else {
                                String path1 = saveToInternalStorage(bMap, imagenameforUpload1);
                                captureImageBool = false;
                                // This branch adds the file unless it is already queued, so a
                                // file queued earlier by request code 9 is kept.
                                if (listOfUploadedDocsFile != null) {
                                    if (listOfUploadedDocsFile.isEmpty()) {
                                        listOfUploadedDocsFile.clear();
                                        listOfUploadedDocsFile.add(uploadDocImageFile);
                                    } else if (!listOfUploadedDocsFile.contains(uploadDocImageFile)) {
                                        listOfUploadedDocsFile.add(uploadDocImageFile);
                                    }
                                }

                            }
                        } catch (Exception ee) {
                            ee.printStackTrace();
                        }


                    } catch (Exception ee) {
                        ee.printStackTrace();
                    }

                    break;
                case 2: {
                    Bundle extras = data.getExtras();
                    if (extras != null) {
                        Bitmap bitmap = extras.getParcelable("data");
                    }
                    break;
                }
                case 9:
                    try {
                        Bundle extras = data.getExtras();
                        Bitmap bMap = (Bitmap) extras.get("data");
                        {
                            // Here the bitmap is read first, so missing extras throw before the
                            // button changes colour and the outer catch prints the error.
                            pdMedia1.setBackgroundResource(R.drawable.green_button);
                        }
                        try {
                            if (!captureImageBool2) {

                                // As in case 1, this capture only rewrites upload2 on disk without
                                // queueing it, and an upload2 already queued will carry the new
                                // picture.
                                cameraImagePath2 = saveToInternalStorage(bMap, imagenameforUpload2);
                                captureImageBool2 = true;
                            } else {
                                String path1 = saveToInternalStorage(bMap, imagenameforUpload2);
                                captureImageBool2 = false;
                                // As in case 1, the file is added only if it is not already
                                // queued.
                                if (listOfUploadedDocsFile != null && !listOfUploadedDocsFile.contains(uploadDocImageFile)) {
                                    listOfUploadedDocsFile.add(uploadDocImageFile);
                                }

                            }
                        } catch (Exception ee) {
                            ee.printStackTrace();
                        }


                    } catch (Exception ee) {
                        ee.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
        }
    }


}
