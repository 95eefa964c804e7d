/*
 * Follows documents into the upload screen. UploadDoc_Helper keeps static lists: FILES holds the
 * files chosen in the chooser, and UPLOAD_DOCS holds the documents the upload screen keeps. Each
 * test therefore clears them after a fresh server and session. One test writes a PDF to external
 * storage, opens the chooser from the gallery button, picks the file and returns. The upload
 * screen then has one document for that path and an empty FILES list. The others take a camera
 * photo and check that it becomes a non-empty document, and that a long press on it opens a dialog
 * with no toast.
 */
package com.solvavel.ecollectCF.uploadDoc;

import static com.solvavel.AppTestSupport.context;
import static com.solvavel.AppTestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.solvavel.AppTestSupport;
import com.solvavel.ecollectCF.activity.UploadDocumentsE2EActivity;
import com.solvavel.encollect_demo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The upload screen's document: a stored file chosen (the chooser queues it and the upload screen
 * takes it in) or a photo taken with the camera.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityFileChooserTest {

    @Test
    public void pickedFileBecomesAnUploadDocument() throws Exception {
        AppTestSupport.storeSession(AppTestSupport.freshStart(), null);
        UploadDoc_Helper.clearAllStaticData();
        File file = new File(Environment.getExternalStorageDirectory(), "payslip.pdf");
        // The file is written before the chooser opens, so it appears in the storage listing the
        // chooser shows.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write("%PDF-1.4 payslip".getBytes("UTF-8"));
        }
        // targetActivity names the screen the upload serves, and the title key sets the document's
        // title.
        Intent start = new Intent(context(), CommonUploadDocActivity.class)
                .putExtra("targetActivity", UploadDocumentsE2EActivity.class.getCanonicalName())
                .putExtra(CommonUploadDocActivity.DOCUMENT_TITLE_KEY, "Request Letter");
        CommonUploadDocActivity upload = Robolectric.buildActivity(CommonUploadDocActivity.class, start).setup().get();
        AppTestSupport.tap(upload.findViewById(R.id.imgGallery));
        Intent toChooser = nextStarted();
        assertEquals(MainActivityFileChooser.class.getName(), toChooser.getComponent().getClassName());

        MainActivityFileChooser chooser = Robolectric.buildActivity(MainActivityFileChooser.class, toChooser).setup().get();
        ListView files = chooser.findViewById(R.id.fileChooserList);
        // The listing order is not fixed, so the row is found by name; it stays -1 if the file is
        // not listed.
        int row = -1;
        for (int i = 0; i < files.getAdapter().getCount(); i++) {
            if ("payslip.pdf".equals(files.getAdapter().getItem(i))) {
                row = i;
            }
        }
        AppTestSupport.pick(files, row);
        // Picking the same row twice still leaves one entry in FILES, so a repeat pick does not
        // add the file again.
        AppTestSupport.pick(files, row);
        assertEquals(1, UploadDoc_Helper.FILES.size());
        AppTestSupport.tap(chooser.findViewById(R.id.fileChooserDone));
        Intent back = nextStarted();
        assertEquals(CommonUploadDocActivity.class.getName(), back.getComponent().getClassName());
        // The chooser returns to the upload screen with the "files" extra, which tells that screen
        // to take in the queued FILES.
        assertEquals("files", back.getStringExtra(MainActivityFileChooser.FILE_CHOOSER));

        // Building the screen from the returned intent is what turns the queued file into a
        // document, so only its side effects are checked.
        Robolectric.buildActivity(CommonUploadDocActivity.class, back).setup();
        assertEquals(1, UploadDoc_Helper.UPLOAD_DOCS.size());
        assertEquals(file.getPath(), UploadDoc_Helper.UPLOAD_DOCS.get(0).getFilePath());
        assertEquals(0, UploadDoc_Helper.FILES.size());
    }

    /**
     * Shared setup for the camera tests: a fresh server and session, cleared lists, an upload
     * screen for a request letter, and the intent returned after a photo is taken.
     */
    private static Intent photoFromRequestLetter() throws Exception {
        AppTestSupport.storeSession(AppTestSupport.freshStart(), null);
        UploadDoc_Helper.clearAllStaticData();
        Intent start = new Intent(context(), CommonUploadDocActivity.class)
                .putExtra("targetActivity", UploadDocumentsE2EActivity.class.getCanonicalName())
                .putExtra(CommonUploadDocActivity.DOCUMENT_TITLE_KEY, "Request Letter");
        CommonUploadDocActivity upload = Robolectric.buildActivity(CommonUploadDocActivity.class, start).setup().get();
        return AppTestSupport.takePhoto(upload.findViewById(R.id.imgCamera));
    }

    @Test
    public void photoTakenBecomesAnUploadDocument() throws Exception {
        Intent back = photoFromRequestLetter();
        assertEquals(CommonUploadDocActivity.class.getName(), back.getComponent().getClassName());

        Robolectric.buildActivity(CommonUploadDocActivity.class, back).setup();
        assertEquals(1, UploadDoc_Helper.UPLOAD_DOCS.size());
        // A length above zero shows that the photo was actually written to the path the document
        // keeps.
        assertTrue(new File(UploadDoc_Helper.UPLOAD_DOCS.get(0).getFilePath()).length() > 0);
    }

    @Test
    public void documentLongPressedAsksToDeleteWithoutTheSelectHint() throws Exception {
        Intent back = photoFromRequestLetter();
        CommonUploadDocActivity shown = Robolectric.buildActivity(CommonUploadDocActivity.class, back).setup().get();
        GridView grid = shown.findViewById(R.id.gridView1);
        View row = AppTestSupport.reach(grid.getChildAt(0).findViewById(R.id.parentLayoutGridLayout));
        // The press is held for a second of looper time, longer than the platform's long-press
        // timeout, before it is released at t + 1000.
        long t = SystemClock.uptimeMillis();
        row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        row.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // No toast at all is shown, so the long press gives the delete dialog without any
        // selection hint.
        assertEquals(0, ShadowToast.shownToastCount());
    }
}
