package com.solvavel.e2e.activity.MyQueue;

import static com.solvavel.e2e.activity.WorkflowTestSupport.loggedIn;
import static com.solvavel.AppTestSupport.nextStarted;
import static com.solvavel.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import com.solvavel.AppTestSupport;
import com.solvavel.e2e.activity.UploadDocumentsE2EActivity;
import com.solvavel.e2e.uploadDoc.CommonUploadDocActivity;
import com.solvavel.e2e.uploadDoc.UploadDoc_Helper;
import com.solvavel.e2e.activity.MyleadsSummaryActivity;
import com.solvavel.e2e.activity.UpdateDocumentStatusActivity;
import com.solvavel.e2e.activity.WorkFLowHistoryActivity;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.fragment.AssignedApplicationFragment;
import com.solvavel.e2e.helper.UmeedLevelSeparateHelper;
import com.solvavel.e2e.activity.converts.MyLeadsParentFragment;
import com.solvavel.e2e.activity.converts.MyQueue;
import com.solvavel.encollect_demo.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/**
 * Searching the agent's queue by product and status, the list of the applications found, opening
 * one, and uploading a document for it from its summary.
 */
@RunWith(RobolectricTestRunner.class)
public class MyQueueTest {

    private StandInServer server;

    @Before
    public void setUp() {
        // a device fires a spinner's listener only when its selection changes, on layout: the
        // product is picked once, so its sub products are asked for (and listed) once
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        server = loggedIn();
    }

    @After
    public void realSpinnersOff() {
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    private static void tap(View button) {
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    /** Searches the queue by product and status and opens the application found: its summary. */
    private static MyQueueSummaryActivity searchAndOpen() throws Exception {
        MyQueueMainActivity search = Robolectric.buildActivity(MyQueueMainActivity.class).setup().get();
        Spinner product = search.findViewById(R.id.product_id);
        Spinner subProduct = search.findViewById(R.id.subproductidspinner);
        Spinner status = search.findViewById(R.id.applicationstatusidspinner);
        assertTrue(waitUntil(() -> product.getAdapter() != null && product.getAdapter().getCount() == 4));
        assertTrue(waitUntil(() -> status.getAdapter() != null && status.getAdapter().getCount() == 5));

        tap(search.findViewById(R.id.searchButton_id));
        assertEquals("Please Select Product Type", ShadowToast.getTextOfLatestToast());

        product.setSelection(1);
        assertTrue(waitUntil(() -> subProduct.getAdapter() != null && subProduct.getAdapter().getCount() == 2));
        subProduct.setSelection(1);
        status.setSelection(1);
        assertTrue(waitUntil(() -> status.getSelectedItemPosition() == 1));
        tap(search.findViewById(R.id.searchButton_id));

        assertEquals(MyQueueListActivity.class.getName(), nextStarted().getComponent().getClassName());
        String found = RuntimeEnvironment.getApplication().getSharedPreferences("MyLeadList", Context.MODE_PRIVATE)
                .getString("MyLeadList", "");
        assertTrue(found, found.contains("APP100001"));

        MyQueueListActivity list = Robolectric.buildActivity(MyQueueListActivity.class).setup().get();
        ListView rows = list.findViewById(R.id.leadsList_id);
        assertEquals(1, rows.getAdapter().getCount());
        rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
        assertEquals(MyQueueSummaryActivity.class.getName(), nextStarted().getComponent().getClassName());
        String opened = RuntimeEnvironment.getApplication().getSharedPreferences("myleadsummary", Context.MODE_PRIVATE)
                .getString("myleadsummarydata", "");
        assertTrue(opened, opened.contains("Sunita"));
        return Robolectric.buildActivity(MyQueueSummaryActivity.class).setup().get();
    }

    @Test
    public void searchNeedsAProductThenOpensTheAgentsQueue() throws Exception {
        MyQueueSummaryActivity summary = searchAndOpen();
        summary.findViewById(R.id.workFlowHistoryId).performClick();
        assertEquals(WorkFLowHistoryActivity.class.getName(), nextStarted().getComponent().getClassName());
        summary.findViewById(R.id.updatedocumentStatus).performClick();
        assertEquals(UpdateDocumentStatusActivity.class.getName(), nextStarted().getComponent().getClassName());
        ListView history = Robolectric.buildActivity(WorkFLowHistoryActivity.class).setup().get().findViewById(R.id.workflowList);
        assertNotNull(history.getAdapter());

        MyQueue levels = Robolectric.buildActivity(MyQueue.class).setup().get();
        assertTrue(waitUntil(() -> levels.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof MyQueueLevel1Fragment && f.getView() != null)));
    }

    @Test
    public void summaryPreviewListsTheDocumentTypesAndUploadsAPhoto() throws Exception {
        UploadDoc_Helper.clearAllStaticData();
        MyQueueSummaryActivity summary = searchAndOpen();
        assertTrue(waitUntil(() -> UmeedLevelSeparateHelper.customFieldUploadMedia != null
                && UmeedLevelSeparateHelper.customFieldUploadMedia.size() == 1));
        summary.findViewById(R.id.preview_id).performClick();
        UploadDocumentsE2EActivity upload = Robolectric.buildActivity(UploadDocumentsE2EActivity.class, nextStarted()).setup().get();
        ListView types = upload.findViewById(R.id.listView1);
        assertEquals(1, types.getAdapter().getCount());
        Button idProof = types.getAdapter().getView(0, null, types).findViewById(R.id.buttonId);
        assertEquals("ID Proof", idProof.getText().toString());

        idProof.performClick();
        CommonUploadDocActivity capture = Robolectric.buildActivity(CommonUploadDocActivity.class, nextStarted()).setup().get();
        capture = Robolectric.buildActivity(CommonUploadDocActivity.class,
                AppTestSupport.takePhoto(capture.findViewById(R.id.imgCamera))).setup().get();
        capture.findViewById(R.id.backbutton).performClick();
        upload = Robolectric.buildActivity(UploadDocumentsE2EActivity.class, nextStarted()).setup().get();
        assertTrue(waitUntil(() -> server.find("leads", "leadId", "100001").has("leadDocuments")));
        String attached = server.find("leads", "leadId", "100001").get("leadDocuments").toString();
        assertTrue(attached, attached.contains("\"LD1\"") && attached.contains("IDProof_"));

        upload.findViewById(R.id.backbutton).performClick();
        assertTrue(upload.isFinishing());
    }

    @Test
    public void assignedApplicationsOpenTheLeadsSummary() throws Exception {
        AppTestSupport.storeSession(AppTestSupport.freshStart(), null);
        RuntimeEnvironment.getApplication().getSharedPreferences("MyLeadList", Context.MODE_PRIVATE).edit()
                .putString("MyLeadList", "[{\"leadId\":\"100001\",\"applicationNumber\":\"APP100001\",\"firstName\":\"Sunita\"}]").commit();
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        home.findViewById(R.id.linearLayoutLeads).performClick();
        ListView[] rows = new ListView[1];
        Fragment[] parent = new Fragment[1];
        assertTrue(waitUntil(() -> {
            for (Fragment f : home.getSupportFragmentManager().getFragments()) {
                if (f instanceof MyLeadsParentFragment && f.getView() != null) {
                    parent[0] = f;
                    f.getView().findViewById(R.id.level2).performClick();
                    for (Fragment c : f.getChildFragmentManager().getFragments()) {
                        if (c instanceof NewAssignedApplicationFragment && c.getView() != null) {
                            rows[0] = c.getView().findViewById(R.id.leadsList_id);
                        }
                    }
                }
            }
            return rows[0] != null && rows[0].getAdapter() != null && rows[0].getAdapter().getCount() == 1;
        }));
        rows[0].performItemClick(rows[0].getAdapter().getView(0, null, rows[0]), 0, 0);
        assertEquals(MyleadsSummaryActivity.class.getName(), nextStarted().getComponent().getClassName());

        AssignedApplicationFragment programs = AssignedApplicationFragment.newInstance();
        programs.show(parent[0].getChildFragmentManager(), "assigned");
        assertTrue(waitUntil(() -> programs.getView() != null));
        programs.getView().findViewById(R.id.btnView).performClick();
        assertEquals("Please select specific assigned program", ShadowToast.getTextOfLatestToast());
    }

    /** The queue's document preview (as the summary opens it) lists the upload fields; a photo of one is attached. */
    @Test
    public void previewListsTheLeadsUploadFieldsAndAttachesAPhoto() throws Exception {
        UploadDoc_Helper.clearAllStaticData();
        MyQueueSummaryActivity summary = searchAndOpen();
        assertTrue(waitUntil(() -> UmeedLevelSeparateHelper.customFieldUploadMedia != null
                && UmeedLevelSeparateHelper.customFieldUploadMedia.size() == 1));
        summary.findViewById(R.id.preview_id).performClick(); // the summary stores the lead's documents and id
        nextStarted();
        MyQueuePreviewDocumentsActivity preview = Robolectric.buildActivity(MyQueuePreviewDocumentsActivity.class).setup().get();
        ListView rows = preview.findViewById(R.id.listView1);
        assertEquals(1, rows.getAdapter().getCount());
        assertEquals(View.GONE, preview.findViewById(R.id.noDocsLayout).getVisibility());

        rows.getAdapter().getView(0, null, rows).findViewById(R.id.buttonId).performClick();
        CommonUploadDocActivity capture = Robolectric.buildActivity(CommonUploadDocActivity.class, nextStarted()).setup().get();
        capture = Robolectric.buildActivity(CommonUploadDocActivity.class,
                AppTestSupport.takePhoto(capture.findViewById(R.id.imgCamera))).setup().get();
        capture.findViewById(R.id.backbutton).performClick();
        preview = Robolectric.buildActivity(MyQueuePreviewDocumentsActivity.class, nextStarted()).setup().get();
        preview.findViewById(R.id.submitDocs).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(waitUntil(() -> server.find("leads", "leadId", "100001").has("leadDocuments")));
        String attached = server.find("leads", "leadId", "100001").get("leadDocuments").toString();
        assertTrue(attached, attached.contains("\"LD1\"") && attached.contains("IDProof_"));
    }
}
