/*
 * Checks the recorder screen started the way the upload screen starts it, with extras built by
 * recordIntent. The record button toggles its label between start and stop, and back starts
 * UploadDocumentsE2EActivity with the file path. The handed-back recording is read from the static
 * UploadDocumentsE2EActivity.uploadFile map, so each test first clears static upload data through
 * UploadDoc_Helper. The second test drives the activity lifecycle through its controller while
 * recording.
 */
package com.solvavel.e2e.activity;

import static com.solvavel.AppTestSupport.context;
import static com.solvavel.AppTestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.Button;
import android.widget.LinearLayout;

import com.solvavel.e2e.uploadDoc.CommonUploadDocActivity;
import com.solvavel.e2e.uploadDoc.UploadDoc_Helper;
import com.solvavel.AppTestSupport;
import com.solvavel.encollect_demo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;

/** Record audio for a lead: record, stop, back; the recording goes back to the upload screen as the lead's voice recording. */
@RunWith(RobolectricTestRunner.class)
public class AudioRecordActivityTest {

    @Test
    public void recordingIsHandedBackAsTheVoiceRecording() throws Exception {
        Session.start();
        UploadDoc_Helper.clearAllStaticData();
        // Each test uses its own file name in the external cache directory, so the two recordings
        // never share a path.
        File recording = new File(context().getExternalCacheDir(), "VoiceRecordingTest.3gp");
        AudioRecordActivity screen = Robolectric.buildActivity(AudioRecordActivity.class, recordIntent(recording)).setup().get();
        // The record button is found by position as the first child of recordAudioPlayLL, so
        // reordering that layout breaks both tests.
        Button record = (Button) ((LinearLayout) screen.findViewById(R.id.recordAudioPlayLL)).getChildAt(0);
        AppTestSupport.tap(record);
        assertEquals("Stop recording", record.getText().toString());
        AppTestSupport.tap(record);
        // Robolectric's recorder writes nothing: the microphone's bytes
        try (FileOutputStream out = new FileOutputStream(recording)) {
            // Writes a small file at the recording path after stop, so back hands over a file that
            // exists.
            out.write(new byte[]{1, 2, 3});
        }
        AppTestSupport.tap(screen.findViewById(R.id.back));
        Intent back = nextStarted();
        assertEquals(UploadDocumentsE2EActivity.class.getName(), back.getComponent().getClassName());
        // The path comes back twice: as the filePath extra and as the first file under Voice
        // Recording, the title recordIntent passes.
        assertEquals(recording.getPath(), back.getStringExtra("filePath"));
        assertTrue(UploadDocumentsE2EActivity.uploadFile.get("Voice Recording").get(0).getListOfFiles().get(0)
                .getFilePath().equals(recording.getPath()));
    }

    @Test
    public void recordingStoppedAfterTheScreenCameBackEndsWithoutACrash() throws Exception {
        Session.start();
        UploadDoc_Helper.clearAllStaticData();
        File recording = new File(context().getExternalCacheDir(), "VoiceRecordingAway.3gp");
        // The controller is kept, not just the activity, so the test can drive pause, stop,
        // restart, start and resume itself.
        ActivityController<AudioRecordActivity> controller = Robolectric.buildActivity(AudioRecordActivity.class, recordIntent(recording)).setup();
        Button record = (Button) ((LinearLayout) controller.get().findViewById(R.id.recordAudioPlayLL)).getChildAt(0);
        AppTestSupport.tap(record);
        assertEquals("Stop recording", record.getText().toString());
        // the user switches to another app and comes back while recording
        controller.pause().stop().restart().start().resume();
        // Stopping after the restart must return the label to Start recording; any exception from
        // the stop fails the test.
        AppTestSupport.tap(record);
        assertEquals("Start recording", record.getText().toString());
    }

    /** The intent the upload screen opens the recorder with, for a new voice recording into that file. */
    private static Intent recordIntent(File recording) {
        // The extras are: fromFile "no" for a new recording, the target file path, the activity
        // back returns to, and the document title that keys the result in uploadFile.
        return new Intent(context(), AudioRecordActivity.class).putExtra("fromFile", "no")
                .putExtra("file", recording.getPath()).putExtra("targetActivity", UploadDocumentsE2EActivity.class.getName())
                .putExtra(CommonUploadDocActivity.DOCUMENT_TITLE_KEY, "Voice Recording");
    }
}
