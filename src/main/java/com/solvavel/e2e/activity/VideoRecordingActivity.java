/*
 * Records a video with the CameraView into external storage and keeps the last recording's path in
 * private SharedPreferences so it can be played back. On back navigation it passes the result, as
 * a "filePath" extra, to the activity class named by UploadDoc_Helper.TARGET_LOCATION. That step
 * shares state with other screens through the static UploadDoc_Helper.UPLOAD_DOCS and
 * LIST_OF_DOCUMENT_TYPE lists and the UploadDocumentsE2EActivity.uploadFile map. onResume opens
 * the camera and onPause closes it, so recording only happens while the screen is in front.
 * onTaskCompleted reacts to network task results by task name and status code, showing alerts or
 * building an identification payload.
 */
package com.solvavel.e2e.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.otaliastudios.cameraview.CameraException;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraOptions;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.VideoResult;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.pojo.ProfileIdentificationCreate;
import com.solvavel.e2e.pojo.ProfileIdentifications;
import com.solvavel.e2e.uploadDoc.CommonUploadDocActivity;
import com.solvavel.e2e.uploadDoc.DocumentPojo;
import com.solvavel.e2e.uploadDoc.DocumentsType;
import com.solvavel.e2e.uploadDoc.UploadDoc_Helper;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.encollect_demo.R;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.HelperUtils;

/**
 * Reads the intent extras "fromFile", "file" and CommonUploadDocActivity.DOCUMENT_TITLE_KEY in
 * onCreate and receives network task results through onTaskCompleted.
 */
public class VideoRecordingActivity extends Activity implements OnTaskCompleted {
    private Button recordButton, playButton;
    private CameraView cameraView;
    /**
     * Static, so its value outlives this instance; onCreate sets it from the "file" extra and each
     * recording start sets it to the new file path.
     */
    private static String mFileName = "";
    /**
     * Assigned only when a recording starts; getFileNAddToTheList reads its name, path and
     * modification time.
     */
    private File file;
    /**
     * Decides whether the next tap on the record button starts or stops a recording.
     */
    private Boolean isVideoGettingRecorded = false;
    /**
     * Set by backToPreviousActivity when more than one upload is queued, telling onBackPressed not
     * to finish the activity.
     */
    private boolean stayOnScreen = false;

    private TextView declaration;
    private String nameOfPerson = "";
    private String filePath = "";
    private String fromFile = "";
    private String declarationText = "";
    private JSONObject jsonObject;
    private String lastFileName = "";
    /**
     * Preference key for the path of the most recent recording; the stored value survives restarts
     * of the activity.
     */
    private String lastFileNamepref = "lastFile";
    private SharedPreferences sharedpreferences;
    public static final String mypreference = "videopref";
    public static boolean isIncomeDoc;
    public static boolean isBankStmtDoc;
    public static boolean isIdProofDoc;
    public static boolean isResidenceDoc;
    /**
     * Taken from the DOCUMENT_TITLE_KEY extra and used as the identification id of the entry that
     * saveDataForDocumentType adds; it is static so that static method can read it.
     */
    private static String profileIdentificationTypeId;
    public static ArrayList<File> recordFile1;


    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    /**
     * Both permissions are requested together under request code REQUEST_EXTERNAL_STORAGE.
     */
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * When fromFile is "yes" in any letter case, returns with an empty filePath; otherwise appends
     * the current recording to UPLOAD_DOCS and branches on the list size. With one entry it
     * records the document type and passes that entry's path on. With more, for example an earlier
     * entry plus this one giving two, it clears the list, sets stayOnScreen and shows an alert
     * instead of leaving. An exception escaping the inner blocks falls through to a last attempt
     * that navigates with an empty filePath.
     */
    private void backToPreviousActivity() {
        try {
            if (fromFile != null && fromFile.equalsIgnoreCase("yes")) {
                try {
                    // The destination class is looked up by name at runtime; if the lookup fails
                    // the exception is logged and nothing is started.
                    Intent myintent = new Intent(VideoRecordingActivity.this, Class.forName(UploadDoc_Helper.TARGET_LOCATION));
                    myintent.putExtra("filePath", "");
                    startActivity(myintent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // The entry is built from the file field, not from the argument passed in.
                getFileNAddToTheList(mFileName);
                try {
                    if (UploadDoc_Helper.UPLOAD_DOCS.size() == 1) {
                        saveDataForDocumentType();
                        // saveDataForDocumentType must run first because it copies UPLOAD_DOCS,
                        // and the filePath argument is read from the list before
                        // cleanUpBeforeLeave clears it.
                        cleanUpBeforeLeave(new Intent(VideoRecordingActivity.this, Class.forName(UploadDoc_Helper.TARGET_LOCATION)).putExtra("filePath", UploadDoc_Helper.UPLOAD_DOCS.get(0).getFilePath()));
                    } else if (UploadDoc_Helper.UPLOAD_DOCS.size() == 0) {
                        Intent intent = new Intent(VideoRecordingActivity.this, Class.forName(UploadDoc_Helper.TARGET_LOCATION));
                        intent.putExtra("filePath", "");
                        cleanUpBeforeLeave(intent);
                    } else {
                        // Clearing discards the entry just added together with any earlier ones,
                        // so the next back press starts again from an empty list.
                        UploadDoc_Helper.UPLOAD_DOCS.clear();
                        stayOnScreen = true;
                        CommonHelper.showCustomAlert(this, getLayoutInflater(), "",
                                "Please upload only 1 document for Voice Recording");

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Intent intent = null;
            try {
                intent = new Intent(VideoRecordingActivity.this, Class.forName(UploadDoc_Helper.TARGET_LOCATION));
            } catch (ClassNotFoundException classNotFoundException) {
                classNotFoundException.printStackTrace();
            }
            intent.putExtra("filePath", "");
            startActivity(intent);
        }
    }

    /**
     * Empties the shared list before starting the next screen, so anything needed from the list
     * has to be read before this call.
     */
    private void cleanUpBeforeLeave(Intent intent) {
        UploadDoc_Helper.UPLOAD_DOCS.clear();
        startActivity(intent);
    }

    /**
     * The date is the file's last-modified time written as two-digit day, two-digit month and
     * four-digit year joined by dashes; the first DocumentPojo argument is always null here.
     */
    private void getFileNAddToTheList(String fName) {
        UploadDoc_Helper.UPLOAD_DOCS.add(new DocumentPojo(null,
                new SimpleDateFormat("dd-MM-yyyy").format(new Date(file.lastModified())),
                file.getName(), file.getPath()
        ));
    }

    /**
     * Appends one DocumentsType carrying profileIdentificationTypeId and the queued uploads, then
     * publishes the whole LIST_OF_DOCUMENT_TYPE under the key "Voice Recording"; repeated calls
     * keep adding entries to that list.
     */
    public static void saveDataForDocumentType() {
        if (UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE.size() > 0) {

            if (UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE.size() > 0) {
                for (DocumentsType docType : UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE) {
                    if (docType.getIdentificationId().equalsIgnoreCase("Voice Recording")) {
                    }
                }
            }
        }
        DocumentsType documentsType1 = new DocumentsType();
        documentsType1.setIdentificationId(profileIdentificationTypeId);
        // A new ArrayList is taken so the later UPLOAD_DOCS.clear() does not empty the files kept
        // in this entry.
        documentsType1.setListOfFiles(new ArrayList<>(UploadDoc_Helper.UPLOAD_DOCS));
        UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE.add(documentsType1);
        // put replaces any earlier value for this key, and the value stored is the shared list
        // itself.
        UploadDocumentsE2EActivity.uploadFile.put("Voice Recording", UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE);
    }

    /**
     * Checks only the write permission and, if it is missing, requests both read and write; the
     * request is asynchronous and this method returns without waiting for the user's answer.
     */
    public static void verifyStoragePermissions(Activity activity) {
        int permission = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                    activity,
                    PERMISSIONS_STORAGE,
                    REQUEST_EXTERNAL_STORAGE
            );
        }
    }

    @Override
    public void onBackPressed() {
        // Reset first so a flag left over from an earlier press cannot keep the screen open;
        // backToPreviousActivity may set it again.
        stayOnScreen = false;
        backToPreviousActivity();

        // Skipping super leaves the activity open, so the alert shown by backToPreviousActivity
        // stays visible.
        if (!stayOnScreen) {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate and setContentView so the inflated layout
        // uses it.
        int theme = AppUtils.getTheme(this);
        setTheme(theme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_recording);
        verifyStoragePermissions(this);
        cameraView = (CameraView) findViewById(R.id.camera);
        sharedpreferences = getSharedPreferences(mypreference,
                Context.MODE_PRIVATE);
        lastFileName = sharedpreferences.getString(lastFileNamepref, "");
        recordButton = findViewById(R.id.record);
        playButton = findViewById(R.id.play);

        // If the intent has no extras, the first getString throws, the catch logs it, and all
        // three values keep their defaults.
        Bundle extras = getIntent().getExtras();
        try {

            fromFile = extras.getString("fromFile");
            filePath = extras.getString("file");
            // A supplied file path switches to playback-only mode: the record button and camera
            // preview are hidden and mFileName points at that file.
            if (!TextUtils.isEmpty(filePath)) {

                mFileName = filePath;
                recordButton.setVisibility(View.GONE);
                cameraView.setVisibility(View.GONE);
            }
            profileIdentificationTypeId=extras.getString(CommonUploadDocActivity.DOCUMENT_TITLE_KEY);


        } catch (Exception e) {
            e.printStackTrace();
        }
        playButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Rereads the preference on every tap so a recording started since
                        // onCreate is found.
                        lastFileName = sharedpreferences.getString(lastFileNamepref, "");
                        if (TextUtils.isEmpty(lastFileName)) {
                            Toast.makeText(VideoRecordingActivity.this, "No file found", Toast.LENGTH_LONG).show();
                            return;
                        }
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(mFileName));
                        // setDataAndType replaces the data set by the constructor, so the player
                        // opens the stored last path rather than mFileName.
                        intent.setDataAndType(Uri.fromFile(new File(lastFileName)), "video/mp4");
                        startActivity(intent);
                    }
                }
        );

        findViewById(R.id.backbutton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routing through onBackPressed gives the on-screen back button the same
                // navigation and upload handling as the system back key.
                onBackPressed();
            }
        });

        TextView declaration = (TextView) findViewById(R.id.declaration_text);

        // declarationText is used as a format string, with nameOfPerson as its only argument.
        declaration.setText(String.format(declarationText, nameOfPerson));
        recordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isVideoGettingRecorded) {
                    isVideoGettingRecorded = true;
                    recordButton.setText("Stop Recording");
                    // The path joins the external storage root, "video", the current time in
                    // milliseconds and "video.mp4"; at 1700 ms the name would be
                    // video1700video.mp4.
                    mFileName = Environment.getExternalStorageDirectory() +
                            File.separator + "video" + System.currentTimeMillis() + "video.mp4";

                    file = new File(Environment.getExternalStorageDirectory() +
                            File.separator + "video" + System.currentTimeMillis() + "video.mp4");

                    try {
                        // A failure to create the file is only logged, and recording is still
                        // attempted on that file.
                        file.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }


                    // takeVideo returns at once and the camera writes to the file in the
                    // background; the finished result is delivered to onVideoTaken.
                    cameraView.takeVideo(file);
                    SharedPreferences.Editor editor = sharedpreferences.edit();
                    // The path is stored as soon as recording starts, before the file holds a
                    // finished video, and commit writes it synchronously.
                    editor.putString(lastFileNamepref, file.getPath());
                    editor.commit();
                } else {
                    isVideoGettingRecorded = false;
                    // Stopping ends the background recording started by takeVideo, which then
                    // leads to onVideoTaken.
                    cameraView.stopVideo();
                    recordButton.setText("Record");

                }
            }
        });


        // Only onVideoTaken has a body; the other callbacks ignore their events.
        cameraView.addCameraListener(new CameraListener() {
            @Override
            public void onCameraOpened(CameraOptions options) {
            }

            @Override
            public void onCameraClosed() {
            }

            @Override
            public void onCameraError(CameraException exception) {
            }

            @Override
            public void onPictureTaken(PictureResult jpeg) {
            }

            @Override
            public void onVideoTaken(VideoResult video) {
                String path = video.getFile().getPath();
            }

            @Override
            public void onAutoFocusStart(PointF point) {
            }

            @Override
            public void onAutoFocusEnd(boolean successful, PointF point) {
            }

            @Override
            public void onZoomChanged(float newValue, float[] bounds, PointF[] fingers) {
            }

            @Override
            public void onExposureCorrectionChanged(float newValue, float[] bounds, PointF[] fingers) {
            }

            @Override
            public void onOrientationChanged(int orientation) {
            }


        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the camera after the activity's own teardown has run.
        cameraView.destroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closing here and reopening in onResume frees the camera while another screen is in
        // front.
        cameraView.close();
    }

    @Override
    public void onResume() {
        super.onResume();
        cameraView.open();
    }

    @SuppressLint("LongLogTag")
    @Override
    public void onTaskCompleted(String taskName, String response, int statusCode) {

        if (taskName.equals(E2EConstants.UPLOAD_DOCUMENT)) {
            if (statusCode == 0) {
                CommonHelper.showCustomAlert(getApplicationContext(),
                        getLayoutInflater(), "MyleadsUploadDocsActivity",
                        HelperUtils.concatStringIntString("", statusCode, "Couldn't establish internet connection."));
            } else if (statusCode == 200 || statusCode == 201) {
                try {
                    ArrayList<ProfileIdentifications> profileIdentificationsList = new ArrayList<ProfileIdentifications>();
                    // The response must be a JSON array whose first entry has "fileName" and
                    // "path"; a missing key throws and the catch swallows it.
                    JSONObject jsonObject = new JSONArray(response).getJSONObject(0);
                    String leadId = "";
                    String fileName = jsonObject.getString("fileName");
                    String path = jsonObject.getString("path");
                    // The payload holds one identification entry marked not deferred, not waived
                    // and not deleted, with an empty lead id and document status "completed".
                    ProfileIdentifications profileIdentifications = new ProfileIdentifications();
                    profileIdentifications.setDeferredTillDate("");
                    profileIdentifications.setIsDeferred("false");
                    profileIdentifications.setIsWavedOff("false");
                    profileIdentifications.setTflexId("");
                    profileIdentifications.setIdentificationDocTypeId("Voice Recording");
                    profileIdentifications.setIdentificationTypeId("Voice Recording");
                    profileIdentifications.setFileName(fileName);
                    profileIdentifications.setPath(path);
                    profileIdentifications.setIsDelete("false");
                    profileIdentificationsList.add(profileIdentifications);
                    ProfileIdentificationCreate profileIdentificationCreate = new ProfileIdentificationCreate();
                    profileIdentificationCreate.setProfileIdentifications(profileIdentificationsList);
                    profileIdentificationCreate.setLeadId(leadId);
                    profileIdentificationCreate.setDocumentStatus("completed");

                    String jsonData = new Gson().toJson(profileIdentificationCreate);


                } catch (Exception e) {

                }
            }
        }

        else if (taskName.equalsIgnoreCase(E2EConstants.POST_UPLOAD_DOC)) {
            if (statusCode == 0) {
                // On a failed connection the jsonObject field is reset to an empty object before
                // the alert is shown.
                jsonObject = new JSONObject();
                CommonHelper.showCustomAlert(getApplicationContext(),
                        getLayoutInflater(), "MyleadsUploadDocsActivity",
                        HelperUtils.concatStringIntString("", statusCode, "Couldn't establish internet connection."));
            } else if (statusCode == 200 || statusCode == 201) {

                // The success alert uses this activity as its context, while the failure alerts
                // use the application context.
                CommonHelper.showCustomAlertSuccess(this, getLayoutInflater(), "Vido upload", "Video uploaded successfully");

            }
        } else if (taskName.equalsIgnoreCase(E2EConstants.UPDATE_LEAD_STATUS)) {
            if (statusCode == 0) {
                jsonObject = new JSONObject();
                CommonHelper.showCustomAlert(getApplicationContext(),
                        getLayoutInflater(), "MyleadsUploadDocsActivity",
                        HelperUtils.concatStringIntString("", statusCode, "Couldn't establish internet connection."));
            }
        }
    }
}
