package com.solvavel.e2e.activity.MyQueue;

import static com.solvavel.e2e.activity.WorkflowTestSupport.lead;
import static com.solvavel.e2e.activity.WorkflowTestSupport.loggedIn;
import static com.solvavel.AppTestSupport.nextStarted;
import static com.solvavel.AppTestSupport.pick;
import static com.solvavel.AppTestSupport.tap;
import static com.solvavel.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import com.solvavel.AppTestSupport;
import com.solvavel.e2e.activity.AddLeadLevel1DynamicFragment;
import com.solvavel.e2e.activity.AddLeadLevel2DynamicFragment;
import com.solvavel.e2e.activity.AddLeadLevel3DynamicFragment;
import com.solvavel.e2e.activity.AddLeadTest;
import com.solvavel.e2e.activity.UploadDocumentsE2EActivity;
import com.solvavel.e2e.uploadDoc.CommonUploadDocActivity;
import com.solvavel.e2e.uploadDoc.UploadDoc_Helper;
import com.solvavel.e2e.activity.MyAppointmentResultActivity;
import com.solvavel.e2e.activity.MyAppointmentsActivity;
import com.solvavel.e2e.activity.MyleadsSummaryActivity;
import com.solvavel.e2e.activity.UpdateApplicationStatusActivity;
import com.solvavel.e2e.activity.UpdateDocumentStatusActivity;
import com.solvavel.e2e.activity.WorkFLowHistoryActivity;
import com.solvavel.e2e.activity.converts.AddLead;
import com.solvavel.e2e.activity.MyLeadListActivity;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.activity.converts.HomeTest;
import com.solvavel.e2e.fragment.AssignedApplicationFragment;
import com.solvavel.e2e.helper.UmeedLevelSeparateHelper;
import com.solvavel.e2e.pojo.MyAppoinmentPojo;
import com.solvavel.e2e.pojo.SearchMyLead;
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

import java.time.Duration;

import standin.StandInServer;

/**
 * Searching the agent's queue by product and status, the list of the applications found, opening
 * one, uploading a document for it from its summary, and its levels from the summary.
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

    /** Searches the queue by product and status and opens the application found: its summary. */
    private static MyQueueSummaryActivity searchAndOpen() throws Exception {
        return openSummary(Robolectric.buildActivity(MyQueueMainActivity.class).setup().get(), 1, "APP100001", 1);
    }

    /** Searches the queue by product alone and opens the draft application found (a level-one submitted one previews no documents). */
    private static MyQueueSummaryActivity searchAndOpenNew() throws Exception {
        return openSummary(Robolectric.buildActivity(MyQueueMainActivity.class).setup().get(), 0, "APP100002", 2);
    }

    /** The queue's search as the More page's My Queue opens it, the agent logged in. */
    public static MyQueueMainActivity searchFromHome() throws Exception {
        UploadDoc_Helper.clearAllStaticData();
        AppTestSupport.storeSession(AppTestSupport.freshStart(), null);
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        AppTestSupport.settle();
        return searchFrom(home);
    }

    /** The queue's search as that Home's More page opens it. */
    public static MyQueueMainActivity searchFrom(Home home) throws Exception {
        AppTestSupport.release(HomeTest.openMore(home).findViewById(R.id.myQueueHomeId));
        return Robolectric.buildActivity(MyQueueMainActivity.class, nextStarted()).setup().get();
    }

    /**
     * Searches the queue for Personal Loan / Salaried, with the status of that row of its filter (0: any), finds
     * that many applications and opens the summary of the one with that application number.
     */
    public static MyQueueSummaryActivity openSummary(MyQueueMainActivity search, int status, String applicationNumber, int found)
            throws Exception {
        Spinner product = search.findViewById(R.id.product_id);
        Spinner subProduct = search.findViewById(R.id.subproductidspinner);
        Spinner statuses = search.findViewById(R.id.applicationstatusidspinner);
        assertTrue(waitUntil(() -> product.getAdapter() != null && product.getAdapter().getCount() == 4));
        assertTrue(waitUntil(() -> statuses.getAdapter() != null && statuses.getAdapter().getCount() == 5));

        AppTestSupport.release(search.findViewById(R.id.searchButton_id));
        assertEquals("Please Select Product Type", ShadowToast.getTextOfLatestToast());

        pick(product, 1);
        assertTrue(waitUntil(() -> subProduct.getAdapter() != null && subProduct.getAdapter().getCount() == 2));
        pick(subProduct, 1);
        if (status > 0) {
            pick(statuses, status);
            assertTrue(waitUntil(() -> statuses.getSelectedItemPosition() == status));
        }
        AppTestSupport.release(search.findViewById(R.id.searchButton_id));

        assertEquals(MyQueueListActivity.class.getName(), nextStarted().getComponent().getClassName());
        String listed = RuntimeEnvironment.getApplication().getSharedPreferences("MyLeadList", Context.MODE_PRIVATE)
                .getString("MyLeadList", "");
        assertTrue(listed, listed.contains(applicationNumber));

        MyQueueListActivity list = Robolectric.buildActivity(MyQueueListActivity.class).setup().get();
        ListView rows = list.findViewById(R.id.leadsList_id);
        assertEquals(found, rows.getAdapter().getCount());
        int row = 0;
        while (!applicationNumber.equals(((SearchMyLead) rows.getAdapter().getItem(row)).getApplicationNumber())) {
            row++;
        }
        pick(rows, row);
        assertEquals(MyQueueSummaryActivity.class.getName(), nextStarted().getComponent().getClassName());
        String opened = RuntimeEnvironment.getApplication().getSharedPreferences("myleadsummary", Context.MODE_PRIVATE)
                .getString("myleadsummarydata", "");
        assertTrue(opened, opened.contains(applicationNumber));
        return Robolectric.buildActivity(MyQueueSummaryActivity.class).setup().get();
    }

    /** A level button of the summary: the lead's levels, at the page of that level. */
    public static AddLead openLevel(Activity summary, int button) throws Exception {
        AppTestSupport.settle();
        tap(summary.findViewById(button));
        AddLead levels = Robolectric.buildActivity(AddLead.class, nextStarted()).setup().get();
        // the levels move to the page asked for 1.5 s after they open
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        AppTestSupport.drawFrames(levels);
        return levels;
    }

    /** Level 1's Submit: the app posts the lead 1.5 s after it, so the clock runs on until the lead is LevelOneSubmitted. */
    public static void submitLevel1(StandInServer server, String leadId) throws Exception {
        tap(AddLeadLevel1DynamicFragment.SubmitButton);
        assertTrue(waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return "LevelOneSubmitted".equals(lead(server, leadId, "applicationStatus"));
        }));
    }

    /** Level 2 of those levels (its Submit hidden: the lead goes on with "Level 3"), the address typed and saved by "Level 3": Level2Submitted. */
    public static void saveLevel2(AddLead levels, StandInServer server, String leadId) throws Exception {
        View level2 = AddLeadTest.level(levels, AddLeadLevel2DynamicFragment.class);
        assertTrue(waitUntil(() -> AddLeadLevel2DynamicFragment.SubmitButton.getVisibility() == View.GONE));
        AppTestSupport.type(level2.findViewWithTag("addressLine1"), "12 MG Road");
        tap(level2.findViewById(R.id.level3Btn));
        assertTrue(waitUntil(() -> "Level2Submitted".equals(lead(server, leadId, "applicationStatus"))));
        // the status post's answer (and the lead it fetches again) is handed over here, not in a later test
        AppTestSupport.settle();
    }

    /**
     * A draft lead's Level 1, submitted from its summary, moves it on in its workflow, as the summary names it (Level 2
     * on, Field Verification off), and keeps its product, so the queue still finds it; its Level 2 then moves it to
     * Level2Submitted, and its Level 3 moves it on from there; the appointment search by that status finds the lead's
     * appointment, and Update Application Status offers its next status and stores the one picked.
     */
    @Test
    public void newLeadGoesThroughTheSummarysLevels1To3() throws Exception {
        AddLead levels = openLevel(openSummary(searchFromHome(), 0, "APP100002", 2), R.id.level1_button_id);
        LinearLayout form = levels.findViewById(R.id.level1Layout);
        assertTrue(waitUntil(() -> form.findViewWithTag("firstName") != null));
        submitLevel1(server, "100002");
        assertEquals("P1", lead(server, "100002", "productId"));
        assertEquals("SP1", lead(server, "100002", "subproductId"));

        MyQueueSummaryActivity summary = openSummary(Robolectric.buildActivity(MyQueueMainActivity.class).setup().get(),
                1, "APP100002", 2);
        assertTrue(summary.findViewById(R.id.level2_button_id).isEnabled());
        assertFalse(summary.findViewById(R.id.fieldVerification).isEnabled());

        saveLevel2(openLevel(summary, R.id.level2_button_id), server, "100002");
        assertEquals("12 MG Road", lead(server, "100002", "addressLine1"));

        levels = openLevel(openSummary(Robolectric.buildActivity(MyQueueMainActivity.class).setup().get(), 0, "APP100002", 2),
                R.id.level3_button_id);
        View level3 = AddLeadTest.level(levels, AddLeadLevel3DynamicFragment.class);
        pick(level3.findViewById(R.id.spn_choose_decision_engine), 2);
        tap(level3.findViewById(R.id.submit));
        tap(((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        // level 3 stores LevelThreeSubmitted and moves a Level2Submitted lead on
        assertTrue(waitUntil(() -> "Loggedin".equals(lead(server, "100002", "applicationStatus"))));
        Intent home = nextStarted();
        assertEquals(Home.class.getName(), home.getComponent().getClassName());

        // the appointment search by status finds the lead's appointment by its status now
        View more = HomeTest.openMore(Robolectric.buildActivity(Home.class, home).setup().get());
        AppTestSupport.release(more.findViewById(R.id.myAppointmentsButton));
        nextStarted();
        AppTestSupport.release(more.findViewById(R.id.contactButton));
        MyAppointmentsActivity search = Robolectric.buildActivity(MyAppointmentsActivity.class, nextStarted()).setup().get();
        Spinner status = search.findViewById(R.id.statusSpinner);
        pick(status, 12);
        assertEquals("LoggedIn", status.getSelectedItem());
        tap(search.findViewById(R.id.savebtn));
        ListView found = Robolectric.buildActivity(MyAppointmentResultActivity.class, nextStarted()).setup().get()
                .findViewById(R.id.contactsListView);
        assertEquals(1, found.getAdapter().getCount());
        assertEquals("Ravi Kulkarni", ((MyAppoinmentPojo) found.getAdapter().getItem(0)).getApplicantName());

        summary = openSummary(Robolectric.buildActivity(MyQueueMainActivity.class).setup().get(), 0, "APP100002", 2);
        tap(summary.findViewById(R.id.updateapplicationStatus));
        UpdateApplicationStatusActivity update = Robolectric.buildActivity(UpdateApplicationStatusActivity.class, nextStarted())
                .setup().get();
        Spinner next = update.findViewById(R.id.changetoapplicationcodeET);
        assertTrue(waitUntil(() -> next.getAdapter() != null && next.getAdapter().getCount() == 2));
        assertEquals("FieldVerification", next.getAdapter().getItem(1));
        pick(next, 1);
        tap(update.findViewById(R.id.updateApplicationSubmit));
        assertTrue(waitUntil(() -> "FieldVerification".equals(lead(server, "100002", "applicationStatus"))));
    }

    @Test
    public void searchNeedsAProductThenOpensTheAgentsQueue() throws Exception {
        MyQueueSummaryActivity summary = searchAndOpen();
        tap(summary.findViewById(R.id.workFlowHistoryId));
        assertEquals(WorkFLowHistoryActivity.class.getName(), nextStarted().getComponent().getClassName());
        tap(summary.findViewById(R.id.updatedocumentStatus));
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
        MyQueueSummaryActivity summary = searchAndOpenNew();
        assertTrue(waitUntil(() -> UmeedLevelSeparateHelper.customFieldUploadMedia != null
                && UmeedLevelSeparateHelper.customFieldUploadMedia.size() == 1));
        tap(summary.findViewById(R.id.preview_id));
        UploadDocumentsE2EActivity upload = Robolectric.buildActivity(UploadDocumentsE2EActivity.class, nextStarted()).setup().get();
        ListView types = upload.findViewById(R.id.listView1);
        assertEquals(1, types.getAdapter().getCount());
        Button idProof = types.getChildAt(0).findViewById(R.id.buttonId);
        assertEquals("ID Proof", idProof.getText().toString());

        tap(idProof);
        CommonUploadDocActivity capture = Robolectric.buildActivity(CommonUploadDocActivity.class, nextStarted()).setup().get();
        capture = Robolectric.buildActivity(CommonUploadDocActivity.class,
                AppTestSupport.takePhoto(capture.findViewById(R.id.imgCamera))).setup().get();
        tap(capture.findViewById(R.id.backbutton));
        upload = Robolectric.buildActivity(UploadDocumentsE2EActivity.class, nextStarted()).setup().get();
        assertTrue(waitUntil(() -> server.find("leads", "leadId", "100002").has("leadDocuments")));
        String attached = server.find("leads", "leadId", "100002").get("leadDocuments").toString();
        assertTrue(attached, attached.contains("\"LD1\"") && attached.contains("IDProof_"));

        tap(upload.findViewById(R.id.backbutton));
        assertTrue(upload.isFinishing());
    }

    @Test
    public void assignedApplicationsOpenTheLeadsSummary() throws Exception {
        StandInServer assigning = AppTestSupport.freshStart();
        AppTestSupport.storeSession(assigning, null);
        assigning.find("leads", "leadId", "100003").addProperty("assignedTo", "agent1@example.com");
        RuntimeEnvironment.getApplication().getSharedPreferences("MyLeadList", Context.MODE_PRIVATE).edit()
                .putString("MyLeadList", "[{\"leadId\":\"100001\",\"applicationNumber\":\"APP100001\",\"firstName\":\"Sunita\"}]").commit();
        Fragment parent = openAssignedTab();
        ListView rows = assignedRows(parent);
        pick(rows, 0);
        assertEquals(MyleadsSummaryActivity.class.getName(), nextStarted().getComponent().getClassName());

        AssignedApplicationFragment programs = AssignedApplicationFragment.newInstance();
        programs.show(parent.getChildFragmentManager(), "assigned");
        assertTrue(waitUntil(() -> programs.getView() != null && programs.getView().isShown()));
        tap(programs.getView().findViewById(R.id.btnView));
        assertEquals("Please select specific assigned program", ShadowToast.getTextOfLatestToast());
    }

    /** The lead list's back opens Home (on the leads' search, as it asks), which then shows its leads tab. */
    @Test
    public void leadListsBackOpensHome() throws Exception {
        AppTestSupport.storeSession(AppTestSupport.freshStart(), null);
        MyLeadListActivity list = Robolectric.buildActivity(MyLeadListActivity.class).setup().get();
        AppTestSupport.release(list.findViewById(R.id.backbutton));
        Home home = Robolectric.buildActivity(Home.class, nextStarted()).setup().get();
        tap(home.findViewById(R.id.linearLayoutLeads));
        assertTrue(waitUntil(() -> ((androidx.viewpager.widget.ViewPager) home.findViewById(R.id.viewpager)).getCurrentItem() == 2));
    }

    /** The queue's document preview (as the summary opens it) lists the upload fields; a photo of one is attached. */
    @Test
    public void previewListsTheLeadsUploadFieldsAndAttachesAPhoto() throws Exception {
        UploadDoc_Helper.clearAllStaticData();
        MyQueueSummaryActivity summary = searchAndOpenNew();
        assertTrue(waitUntil(() -> UmeedLevelSeparateHelper.customFieldUploadMedia != null
                && UmeedLevelSeparateHelper.customFieldUploadMedia.size() == 1));
        tap(summary.findViewById(R.id.preview_id)); // the summary stores the lead's documents and id
        nextStarted();
        MyQueuePreviewDocumentsActivity preview = Robolectric.buildActivity(MyQueuePreviewDocumentsActivity.class).setup().get();
        ListView rows = preview.findViewById(R.id.listView1);
        assertEquals(1, rows.getAdapter().getCount());
        assertEquals(View.GONE, preview.findViewById(R.id.noDocsLayout).getVisibility());

        tap(rows.getChildAt(0).findViewById(R.id.buttonId));
        CommonUploadDocActivity capture = Robolectric.buildActivity(CommonUploadDocActivity.class, nextStarted()).setup().get();
        capture = Robolectric.buildActivity(CommonUploadDocActivity.class,
                AppTestSupport.takePhoto(capture.findViewById(R.id.imgCamera))).setup().get();
        tap(capture.findViewById(R.id.backbutton));
        preview = Robolectric.buildActivity(MyQueuePreviewDocumentsActivity.class, nextStarted()).setup().get();
        tap(preview.findViewById(R.id.submitDocs));
        tap(((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue(waitUntil(() -> server.find("leads", "leadId", "100002").has("leadDocuments")));
        String attached = server.find("leads", "leadId", "100002").get("leadDocuments").toString();
        assertTrue(attached, attached.contains("\"LD1\"") && attached.contains("IDProof_"));
    }

    /** A queue lead without a date of birth or branch: the summary's Level 2 names the missing fields instead of opening. */
    @Test
    public void level2NamesTheMissingDateOfBirth() throws Exception {
        MyQueueSummaryActivity summary = searchAndOpen();
        tap(summary.findViewById(R.id.level2_button_id));
        assertEquals("Please enter all the mentioned fields below : \nDate Of Birth\nBranch", ShadowToast.getTextOfLatestToast());
    }

    /** A searched lead in the assigned list shows its last name once, and its message icon opens the messaging app for the lead's number; no text is sent. */
    @Test
    public void assignedLeadsMessageIconOpensTheMessagingApp() throws Exception {
        StandInServer searched = AppTestSupport.freshStart();
        AppTestSupport.storeSession(searched, null);
        RuntimeEnvironment.getApplication().getSharedPreferences("MyLeadList", Context.MODE_PRIVATE).edit()
                .putString("MyLeadList", "[" + searched.find("leads", "leadId", "100001") + "]").commit();
        ListView rows = assignedRows(openAssignedTab());
        assertTrue(waitUntil(() -> rows.getChildCount() == 1));
        View row = rows.getChildAt(0);
        assertEquals("Sunita", ((android.widget.TextView) row.findViewById(R.id.nametv)).getText().toString());
        tap(row.findViewById(R.id.msgIV));
        Intent message = nextStarted();
        assertEquals(Intent.ACTION_SENDTO, message.getAction());
        assertEquals("smsto:9812300002", message.getDataString());
        assertEquals(null, shadowOf(android.telephony.SmsManager.getDefault()).getLastSentTextMessageParams());
    }

    /** Opens Home's Leads tab and its assigned-applications page, and returns the tab's fragment. */
    private static Fragment openAssignedTab() throws Exception {
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        tap(home.findViewById(R.id.linearLayoutLeads));
        AppTestSupport.drawFrames(home);
        Fragment[] parent = new Fragment[1];
        assertTrue(waitUntil(() -> home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MyLeadsParentFragment && f.getView() != null).peek(f -> parent[0] = f).count() > 0));
        tap(parent[0].getView().findViewById(R.id.level2));
        AppTestSupport.drawFrames(home);
        return parent[0];
    }

    /** The assigned-applications list of the Leads tab, once it lists one lead. */
    private static ListView assignedRows(Fragment parent) throws Exception {
        ListView[] rows = new ListView[1];
        assertTrue(waitUntil(() -> {
            for (Fragment c : parent.getChildFragmentManager().getFragments()) {
                if (c instanceof NewAssignedApplicationFragment && c.getView() != null) {
                    rows[0] = c.getView().findViewById(R.id.leadsList_id);
                }
            }
            return rows[0] != null && rows[0].getAdapter() != null && rows[0].getAdapter().getCount() == 1;
        }));
        return rows[0];
    }
}
