/*
 * Checks the video recording screen. The record button toggles between start and stop, and the
 * finished clip's path is stored under lastFile in the screen's preferences. Back starts the
 * upload screen with that path and adds the clip as the first entry of UploadDoc_Helper's static
 * document-type list, under the title from the intent. Because that list is static, it is cleared
 * before the flow and after each test.
 */
package com.solvavel.e2e.activity;

import static com.solvavel.AppTestSupport.context;
import static com.solvavel.AppTestSupport.nextStarted;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.Button;

import com.solvavel.e2e.uploadDoc.CommonUploadDocActivity;
import com.solvavel.e2e.uploadDoc.UploadDoc_Helper;
import com.solvavel.AppTestSupport;
import com.solvavel.encollect_demo.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Record a video: record, stop, back; the clip goes back to the upload screen under the document's title. */
@RunWith(RobolectricTestRunner.class)
public class VideoRecordingActivityTest {

    @After
    public void dropSavedTypes() {
        // Left-over entries would shift index 0 for the next test that reads the list.
        UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE.clear();
    }

    @Test
    public void recordedClipIsHandedBack() throws Exception {
        Session.start();
        UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE.clear();
        UploadDoc_Helper.TARGET_LOCATION = UploadDocumentsE2EActivity.class.getName(); // as CommonUploadDocActivity sets it
        // The title extra is the identification id the clip is listed under.
        Intent intent = new Intent(context(), VideoRecordingActivity.class).putExtra("fromFile", "no")
                .putExtra(CommonUploadDocActivity.DOCUMENT_TITLE_KEY, "Video KYC");
        VideoRecordingActivity screen = Robolectric.buildActivity(VideoRecordingActivity.class, intent).setup().get();
        Button record = screen.findViewById(R.id.record);
        AppTestSupport.tap(record);
        // After the first tap the button reads Stop Recording, so the second tap stops the clip.
        assertEquals("Stop Recording", record.getText().toString());
        AppTestSupport.tap(record);
        // The path is read before back, so the comparisons use exactly what the screen stored.
        String clip = screen.getSharedPreferences(VideoRecordingActivity.mypreference, 0).getString("lastFile", "");
        AppTestSupport.tap(screen.findViewById(R.id.backbutton));
        Intent back = nextStarted();
        assertEquals(UploadDocumentsE2EActivity.class.getName(), back.getComponent().getClassName());
        assertEquals(clip, back.getStringExtra("filePath"));
        // A cleared list plus one clip means index 0 is this clip's entry.
        assertEquals("Video KYC", UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE.get(0).getIdentificationId());
        assertEquals(clip, UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE.get(0).getListOfFiles().get(0).getFilePath());
    }

    @Test
    public void playOpensTheSavedClip() throws Exception {
        Session.start();
        Intent intent = new Intent(context(), VideoRecordingActivity.class).putExtra("fromFile", "no");
        VideoRecordingActivity screen = Robolectric.buildActivity(VideoRecordingActivity.class, intent).setup().get();
        Button record = screen.findViewById(R.id.record);
        AppTestSupport.tap(record);
        AppTestSupport.tap(record);
        String clip = screen.getSharedPreferences(VideoRecordingActivity.mypreference, 0).getString("lastFile", "");
        // Play starts an intent whose data is a file URI, with scheme file and the clip's stored
        // path.
        AppTestSupport.tap(screen.findViewById(R.id.play));
        Intent play = nextStarted();
        assertEquals("file", play.getData().getScheme());
        assertEquals(clip, play.getData().getPath());
    }
}
