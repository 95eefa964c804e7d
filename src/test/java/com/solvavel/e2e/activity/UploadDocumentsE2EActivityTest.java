/*
 * Checks that UploadDocumentsE2EActivity, opened with a lead id and level 2, lists one button per
 * entry in the static UmeedLevelSeparateHelper.customFieldUploadMedia. The helper
 * startWithIdProofType starts a session and sets that list to a single "ID Proof" field before
 * each test. Tapping the button starts CommonUploadDocActivity with the lead, the proof type and
 * the screen to return to, and the capture screen's back button hands the same lead back.
 */
package com.solvavel.e2e.activity;

import static com.solvavel.AppTestSupport.context;
import static com.solvavel.AppTestSupport.nextStarted;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.Button;
import android.widget.ListView;

import com.solvavel.AppTestSupport;
import com.solvavel.e2e.helper.E2EHelper;
import com.solvavel.e2e.helper.UmeedLevelSeparateHelper;
import com.solvavel.e2e.pojo.CustomField;
import com.solvavel.e2e.uploadDoc.CommonUploadDocActivity;
import com.solvavel.encollect_demo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** A lead's upload screen (from level 2): lists the template's upload-media types; a tap opens the capture screen. */
@RunWith(RobolectricTestRunner.class)
public class UploadDocumentsE2EActivityTest {

    private static void startWithIdProofType() throws Exception {
        Session.start();
        CustomField idProof = new CustomField();
        idProof.setLabelName("ID Proof");
        idProof.setLabelId("LD1");
        // A new list replaces whatever an earlier test left in this static field, so the upload
        // screen shows exactly one type.
        UmeedLevelSeparateHelper.customFieldUploadMedia = new ArrayList<>();
        UmeedLevelSeparateHelper.customFieldUploadMedia.add(idProof);
    }

    @Test
    public void documentTypeOpensTheCaptureScreenForTheLead() throws Exception {
        startWithIdProofType();
        Intent intent = new Intent(context(), UploadDocumentsE2EActivity.class).putExtra("leadId", "100001").putExtra("LEVEL", 2);
        UploadDocumentsE2EActivity screen = Robolectric.buildActivity(UploadDocumentsE2EActivity.class, intent).setup().get();
        // The LEVEL extra is copied into the static E2EHelper.LEVEL_INDICATOR when the screen is
        // built.
        assertEquals(2, E2EHelper.LEVEL_INDICATOR);
        ListView types = screen.findViewById(R.id.listView1);
        assertEquals(1, types.getAdapter().getCount());
        Button row = types.getChildAt(0).findViewById(R.id.buttonId);
        assertEquals("ID Proof", row.getText().toString());
        AppTestSupport.tap(row);
        Intent capture = nextStarted();
        assertEquals(CommonUploadDocActivity.class.getName(), capture.getComponent().getClassName());
        assertEquals(UploadDocumentsE2EActivity.class.getName(), capture.getStringExtra("targetActivity"));
        // The proof type sent is the label "ID Proof" with its space removed.
        assertEquals("IDProof", capture.getStringExtra("proofType"));
        assertEquals("100001", capture.getStringExtra("leadId"));
    }

    @Test
    public void captureScreenSendsBackTheLeadItWasOpenedFor() throws Exception {
        startWithIdProofType();
        // Two leads go through in one test, so a capture screen that handed back an earlier lead
        // rather than the one it was opened for would fail on the second pass.
        for (String lead : new String[]{"200001", "200002"}) {
            Intent intent = new Intent(context(), UploadDocumentsE2EActivity.class).putExtra("leadId", lead).putExtra("LEVEL", 2);
            UploadDocumentsE2EActivity screen = Robolectric.buildActivity(UploadDocumentsE2EActivity.class, intent).setup().get();
            AppTestSupport.tap(((ListView) screen.findViewById(R.id.listView1)).getChildAt(0).findViewById(R.id.buttonId));
            CommonUploadDocActivity capture = Robolectric.buildActivity(CommonUploadDocActivity.class, nextStarted()).setup().get();
            AppTestSupport.tap(capture.findViewById(R.id.backbutton));
            // The back button's intent carries the leadId the capture screen was opened with.
            assertEquals(lead, nextStarted().getStringExtra("leadId"));
        }
    }
}
