package com.solvavel.e2e.activity.MyQueue;

import static com.solvavel.e2e.activity.WorkflowTestSupport.loggedIn;
import static com.solvavel.e2e.activity.WorkflowTestSupport.nextStarted;
import static com.solvavel.e2e.activity.WorkflowTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import com.solvavel.AppTestSupport;
import com.solvavel.e2e.activity.MyleadsSummaryActivity;
import com.solvavel.e2e.activity.UpdateDocumentStatusActivity;
import com.solvavel.e2e.activity.WorkFLowHistoryActivity;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.fragment.AssignedApplicationFragment;
import com.solvavel.e2e.helper.UmeedLevelSeparateHelper;
import com.solvavel.e2e.pojo.CustomField;
import com.solvavel.e2e.activity.converts.MyLeadsParentFragment;
import com.solvavel.e2e.activity.converts.MyQueue;
import com.solvavel.encollect_demo.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Searching the agent's queue by product, the list of the applications found, and opening one. */
@RunWith(RobolectricTestRunner.class)
public class MyQueueTest {

    @Before
    public void setUp() {
        loggedIn();
    }

    private static void tap(View button) {
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    @Test
    public void searchNeedsAProductThenOpensTheAgentsQueue() throws Exception {
        MyQueueMainActivity search = Robolectric.buildActivity(MyQueueMainActivity.class).setup().get();
        Spinner product = search.findViewById(R.id.product_id);
        Spinner subProduct = search.findViewById(R.id.subproductidspinner);
        assertTrue(waitUntil(() -> product.getAdapter() != null && product.getAdapter().getCount() == 4));

        tap(search.findViewById(R.id.searchButton_id));
        assertEquals("Please Select Product Type", ShadowToast.getTextOfLatestToast());

        product.setSelection(1);
        assertTrue(waitUntil(() -> subProduct.getAdapter() != null && subProduct.getAdapter().getCount() == 2));
        subProduct.setSelection(1);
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
        MyQueueSummaryActivity summary = Robolectric.buildActivity(MyQueueSummaryActivity.class).setup().get();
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

    @Test
    public void previewListsTheLeadsUploadFields() {
        CustomField proof = new CustomField();
        proof.setLabelId("F1");
        proof.setLabelName("Address Proof");
        UmeedLevelSeparateHelper.customFieldUploadMedia = new java.util.ArrayList<>(java.util.List.of(proof));
        MyQueuePreviewDocumentsActivity preview = Robolectric.buildActivity(MyQueuePreviewDocumentsActivity.class).setup().get();
        ListView rows = preview.findViewById(R.id.listView1);
        assertEquals(1, rows.getAdapter().getCount());
        assertEquals(View.GONE, preview.findViewById(R.id.noDocsLayout).getVisibility());
    }
}
