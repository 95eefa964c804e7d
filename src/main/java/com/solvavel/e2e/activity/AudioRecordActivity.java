/*
 * Records a voice clip from the microphone into a 3GP file, plays it back, and hands the file to
 * the document-upload flow when the user leaves. onCreate adds a record button and a play button
 * to the layout, reads intent extras to choose the output path and the target screen, and writes
 * shared static state in UploadDoc_Helper. Each button toggles between start and stop, driving a
 * MediaRecorder or MediaPlayer that is released on stop or in onStop. Leaving by the back key or
 * the back image checks the file, queues it in UploadDoc_Helper.UPLOAD_DOCS and starts the
 * activity named by UploadDoc_Helper.TARGET_LOCATION.
 */
package com.solvavel.e2e.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.e2e.uploadDoc.CommonUploadDocActivity;
import com.solvavel.e2e.uploadDoc.ConvertPdfToBitmap;
import com.solvavel.e2e.uploadDoc.DocumentPojo;
import com.solvavel.e2e.uploadDoc.DocumentsType;
import com.solvavel.e2e.uploadDoc.UploadDoc_Helper;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.encollect_demo.R;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class AudioRecordActivity extends Activity {
    private static final String LOG_TAG = "AudioRecordTest";
    private static final int REQUEST_RECORD_AUDIO_PERMISSION = 200;
    /**
     * Static list, recreated in each onCreate, that gets the recorded file appended when the user
     * leaves on the non-"fromFile" path.
     */
    public static ArrayList<File> recordFile;
    public static boolean isIdProofDoc, isResidenceDoc, isIncomeDoc, isBankStmtDoc;
    /**
     * Single path used for both recording and playback, set in onCreate either to the "file" extra
     * or to a name in the external cache dir such as ".../VoiceRecording<millis>.3gp".
     */
    private static String mFileName;
    /**
     * Taken from the DOCUMENT_TITLE_KEY extra; it is static so the static saveDataForDocumentType
     * can read it as the identification id.
     */
    private static String profileIdentificationTypeId;
    private RecordButton mRecordButton = null;
    private MediaRecorder mRecorder = null;
    private PlayButton mPlayButton = null;
    private MediaPlayer mPlayer = null;
    private LinearLayout linearLL;
    private String fromFile = "";
    private String filePath = "";
    private String proofType;
    private String targetActivity;
    private boolean permissionToRecordAccepted = false;
    /**
     * Set to true by backToPreviousActivity when the upload list has more than one entry, so
     * onBackPressed skips finishing the activity.
     */
    private boolean stayOnScreen = false;
    private String[] permissions = {Manifest.permission.RECORD_AUDIO};
    private ImageView back;
    private Button backButton;

    /**
     * With "fromFile" equal to "yes", only opens the target with an empty "filePath" and registers
     * nothing; otherwise queues the recorded file and branches on how many documents are now
     * queued.
     */
    private void backToPreviousActivity() {
        stayOnScreen = false;
        try {
            if (fromFile != null && fromFile.equalsIgnoreCase("yes")) {
                try {
                    Intent intent = new Intent(this, Class.forName(UploadDoc_Helper.TARGET_LOCATION));
                    intent.putExtra("filePath", "");
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                getFileNAddToTheList(mFileName);
                File file = new File(mFileName);
                recordFile.add(file);
                try {
                    // One entry means just this recording (or one file) is queued; it is saved as
                    // the document type and its path is passed to the target.
                    if (UploadDoc_Helper.UPLOAD_DOCS.size() == 1) {
                        String pdfPath = UploadDoc_Helper.UPLOAD_DOCS.get(0).getFilePath();
                        saveDataForDocumentType();
                        cleanUpBeforeLeave(new Intent(this, Class.forName(UploadDoc_Helper.TARGET_LOCATION)).putExtra("filePath", pdfPath));
                    } else if (UploadDoc_Helper.UPLOAD_DOCS.size() == 0) {
                        Intent intent = new Intent(this, Class.forName(UploadDoc_Helper.TARGET_LOCATION));
                        intent.putExtra("filePath", "");
                        cleanUpBeforeLeave(intent);
                    } else {
                        // For example, a file queued from the "filePath" extra plus the new
                        // recording gives two entries; the list is cleared so the next attempt
                        // starts empty, and the user stays on this screen.
                        UploadDoc_Helper.UPLOAD_DOCS.clear();
                        CommonHelper.showCustomAlert(this , getLayoutInflater() , "" , "Please upload only 1 document for Voice Recording");
                        stayOnScreen = true;
                    }
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Intent intent = null;
            try {
                intent = new Intent(this, Class.forName(UploadDoc_Helper.TARGET_LOCATION));
            } catch (ClassNotFoundException cnfException) {
                cnfException.printStackTrace();
            }
            intent.putExtra("filePath", "");
            startActivity(intent);
        }
    }

    /**
     * Clearing the shared list here keeps entries from carrying over to the next screen;
     * saveDataForDocumentType must run before this, since it copies the list.
     */
    private void cleanUpBeforeLeave(Intent targetDescription) {
        UploadDoc_Helper.UPLOAD_DOCS.clear();
        startActivity(targetDescription);
    }
    /**
     * Adds an entry only if the path is an existing regular file that passes
     * UploadDoc_Helper.checkForFileSize; the entry holds the last-modified date as dd-MM-yyyy, the
     * name and the path. Otherwise an alert is shown and nothing is added.
     */
    private void getFileNAddToTheList(String path) {

        File file = new File(path);
        if (file.exists() && file.isFile() && UploadDoc_Helper.checkForFileSize(this, getLayoutInflater(), file)) {
            UploadDoc_Helper.UPLOAD_DOCS.add(new DocumentPojo(null, new SimpleDateFormat("dd-MM-yyyy").format(new Date(file.lastModified())), file.getName(), file.getPath()));

        } else {
            CommonHelper.showCustomAlert(this, getLayoutInflater(), " ", "Pdf file is corrupted, Please Try again to capture the document");

        }
    }

    private void onPlay(boolean start) {
        if (start) {
            startPlaying();
        } else {
            stopPlaying();
        }
    }

    private void onRecord(boolean start) {
        if (start) {
            startRecording();
        } else {
            stopRecording();
        }
    }

    @Override

    public void onBackPressed() {
        backToPreviousActivity();
        if (!stayOnScreen) {
            super.onBackPressed();
        }
    }

    @SuppressLint("AppCompatCustomView")
    public class PlayButton extends Button {
        public boolean mStartPlaying = true;

        public OnClickListener clicker = new OnClickListener() {
            public void onClick(View v) {
                onPlay(mStartPlaying);
                // startPlaying leaves mPlayer null when prepare fails, so returning here keeps the
                // button in its "Start playing" state for a retry.
                if (mStartPlaying && mPlayer == null) {
                    return;
                }
                if (mStartPlaying) {
                    setText("Stop playing");
                } else {
                    setText("Start playing");
                }
                mStartPlaying = !mStartPlaying;
            }
        };

        public PlayButton(Context ctx) {
            super(ctx);
            try {
                setText("Start playing");
                setOnClickListener(clicker);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @SuppressLint("AppCompatCustomView")
    public class RecordButton extends Button {
        public boolean mStartRecording = true;

        public OnClickListener clicker = new OnClickListener() {
            public void onClick(View v) {
                onRecord(mStartRecording);
                // startRecording nulls mRecorder when prepare fails, so the label and flag stay
                // unchanged.
                if (mStartRecording && mRecorder == null) {
                    return;
                }
                if (mStartRecording) {
                    setText("Stop recording");
                } else {
                    setText("Start recording");
                }
                mStartRecording = !mStartRecording;
            }
        };

        public RecordButton(Context ctx) {
            super(ctx);
            try {
                setText("Start recording");
                setOnClickListener(clicker);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Copies the optional extras into shared UploadDoc_Helper state; a "filePath" extra is checked
     * and queued right away, which counts toward the one-document limit applied on leaving.
     */
    private void processbundle(Bundle bundle) {
        if (bundle != null) {
            if (bundle.containsKey("Voice Recording")) {
                UploadDoc_Helper.DOCUMENT_TITLE = bundle.getString("Voice Recording");
            }
            if (bundle.containsKey("targetActivity")) {
                UploadDoc_Helper.TARGET_LOCATION = targetActivity = bundle.getString("targetActivity");
            }
            if (bundle.containsKey("filePath")) {
                getFileNAddToTheList(bundle.getString("filePath"));
            }
            if (bundle.containsKey("proofType")) {
                proofType = bundle.getString("proofType");
            }

        }

        // Runs the ConvertPdfToBitmap conversion when UploadDoc_Helper.FILES already holds
        // entries.
        if (UploadDoc_Helper.FILES.size() > 0) {
            ConvertPdfToBitmap convertPdfToBitmap = new ConvertPdfToBitmap(this, getLayoutInflater());
            convertPdfToBitmap.doInBackground();
        }

    }
    /**
     * Publishes the queued documents as one DocumentsType, appended to LIST_OF_DOCUMENT_TYPE and
     * stored under "Voice Recording" in UploadDocumentsE2EActivity.uploadFile.
     */
    public static void saveDataForDocumentType() {
        if(UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE.size() > 0 ){
            for(DocumentsType savedType : UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE){
                if(savedType.getIdentificationId().equalsIgnoreCase("Voice Recording")){

                }
            }
        }
        DocumentsType documentsType = new DocumentsType();

        documentsType.setIdentificationId(profileIdentificationTypeId);
        // A copy is taken because cleanUpBeforeLeave clears UPLOAD_DOCS right after this call.
        documentsType.setListOfFiles(new ArrayList<DocumentPojo>(UploadDoc_Helper.UPLOAD_DOCS));

        UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE.add(documentsType);


        UploadDocumentsE2EActivity.uploadFile.put("Voice Recording", UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE);


    }

    /**
     * prepare() runs synchronously before start(); on IOException the player is released and set
     * to null, which PlayButton uses as its failure signal.
     */
    private void startPlaying() {
        mPlayer = new MediaPlayer();
        try {
            mPlayer.setDataSource(mFileName);
            mPlayer.prepare();
            mPlayer.start();
        } catch (IOException e) {
            Log.e(LOG_TAG, "playback prepare() failed", e);
            mPlayer.release();
            mPlayer = null;
        }
    }

    /**
     * MediaRecorder requires the audio source before the output format, and the format before the
     * encoder; prepare must succeed before start.
     */
    private void startRecording() {
        mRecorder = new MediaRecorder();
        mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
        // In "fromFile" mode the output goes to the path given by the "file" extra.
        if (fromFile != null && fromFile.equalsIgnoreCase("yes")) {
            mFileName = filePath;
        }
        mRecorder.setOutputFile(mFileName);
        mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);

        try {
            mRecorder.prepare();
        } catch (IOException e) {
            Log.e(LOG_TAG, "recorder prepare() failed", e);
            mRecorder.release();
            mRecorder = null;
            return;
        }

        mRecorder.start();
    }

    private void stopPlaying() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
    }

    /**
     * stop() finishes writing the file before release frees the recorder; the null check covers a
     * failed or never-started recording.
     */
    private void stopRecording() {
        if (mRecorder != null) {
            mRecorder.stop();
            mRecorder.release();
            mRecorder = null;
        }
    }

    @Override
    public void onCreate(Bundle icicle) {
        // The theme is applied before super.onCreate and setContentView so the inflated layout
        // picks it up.
        setTheme(com.solvavel.e2e.utils.AppUtils.getTheme(this));
        super.onCreate(icicle);
        setContentView(R.layout.record_audio);
        try {
            recordFile = new ArrayList<>();
            linearLL = (LinearLayout) findViewById(R.id.recordAudioPlayLL);
            back = (ImageView) findViewById(R.id.back);
            // One params object with 10-pixel side margins is shared by both buttons.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(10, 0, 10, 0);
            mRecordButton = new RecordButton(this);
            mRecordButton.setLayoutParams(params);
            linearLL.addView(mRecordButton);
            mPlayButton = new PlayButton(this);
            mPlayButton.setLayoutParams(params);
            linearLL.addView(mPlayButton);

            try {
                Bundle extras = getIntent().getExtras();
                // Missing extras or a null "fromFile" throw here and land in the catch, which
                // falls back to a cache-dir file name.
                fromFile = extras.getString("fromFile");
                filePath = extras.getString("file");
                if (TextUtils.isEmpty(filePath)) {
                    mFileName = getExternalCacheDir().getAbsolutePath();
                    Calendar calendar = Calendar.getInstance();
                    long timeInMilliseconds = calendar.getTimeInMillis();
                    mFileName += "/VoiceRecording" + timeInMilliseconds + ".3gp";
                } else {
                    mFileName = filePath;
                }


                profileIdentificationTypeId = extras.getString(CommonUploadDocActivity.DOCUMENT_TITLE_KEY);

                UploadDoc_Helper.TARGET_LOCATION= extras.getString("targetActivity");
                // In "fromFile" mode only playback of the given file is offered.
                if (fromFile.equalsIgnoreCase("yes")) {
                    mRecordButton.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
                mFileName = getExternalCacheDir().getAbsolutePath();
                Calendar calendar = Calendar.getInstance();
                long timeInMilliseconds = calendar.getTimeInMillis();
                mFileName += "/VoiceRecording" + timeInMilliseconds + ".3gp";
            }


            // Runs after TARGET_LOCATION is set from the extras; its "targetActivity" branch sets
            // the same value again.
            processbundle(getIntent().getExtras());
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    backToPreviousActivity();
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onStop() {
        // Releasing here frees the microphone and the player whenever the activity leaves the
        // foreground; the button labels are not reset.
        super.onStop();
        if (mRecorder != null) {
            mRecorder.release();
            mRecorder = null;
        }

        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
    }
}
