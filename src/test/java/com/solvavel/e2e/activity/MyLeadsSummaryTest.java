/*
 * Checks the Level 1 and Level 2 buttons of the leads summary, reached through Home's leads
 * search. openSummary runs the product search, walks the found rows until one matches the
 * application number and builds the summary from the started intent; other tests use it as well.
 * The level steps reuse the queue test's openLevel, submitLevel1 and saveLevel2, so both summaries
 * go through the same level path.
 */
package com.solvavel.e2e.activity;

import static com.solvavel.AppTestSupport.nextStarted;
import static com.solvavel.AppTestSupport.pick;
import static com.solvavel.AppTestSupport.tap;
import static com.solvavel.AppTestSupport.waitUntil;
import static com.solvavel.e2e.activity.WorkflowTestSupport.lead;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.LinearLayout;
import android.widget.ListView;

import com.solvavel.e2e.activity.MyQueue.MyQueueTest;
import com.solvavel.e2e.activity.converts.AddLead;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.pojo.SearchMyLead;
import com.solvavel.encollect_demo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** My Leads' summary: Level 2 names what a lead lacks; a draft lead's Level 1 moves it on with its branch, then its Level 2. */
@RunWith(RobolectricTestRunner.class)
public class MyLeadsSummaryTest {

    /** Home's leads search for Personal Loan / Salaried, and the summary of the lead found with that application number. */
    static MyleadsSummaryActivity openSummary(String applicationNumber) throws Exception {
        // Product row 1 is searched, and each call builds a new Home.
        ListView rows = MyLeadsSearchFragmentTest.searchProduct(Robolectric.buildActivity(Home.class).setup().get(), 1);
        int row = 0;
        // The loop has no bound, so callers must pass an application number that the search lists.
        while (!applicationNumber.equals(((SearchMyLead) rows.getAdapter().getItem(row)).getApplicationNumber())) {
            row++;
        }
        pick(rows, row);
        // The summary is built from the intent that the row pick started.
        return Robolectric.buildActivity(MyleadsSummaryActivity.class, nextStarted()).setup().get();
    }

    @Test
    public void draftLeadGoesThroughLevel1WithItsBranchThenLevel2() throws Exception {
        StandInServer server = Session.start();
        // APP100001 lacks the fields that Level 2 needs, so the tap shows the toast instead of
        // opening the level.
        tap(openSummary("APP100001").findViewById(R.id.level2_button_id));
        assertEquals("Please enter all the mentioned fields below : \nDate Of Birth\nBranch", ShadowToast.getTextOfLatestToast());

        // A second, separate search opens APP100002, the draft lead, at its Level 1.
        AddLead levels = MyQueueTest.openLevel(openSummary("APP100002"), R.id.level1_button_id);
        LinearLayout form = levels.findViewById(R.id.level1Layout);
        // The dynamic form builds its fields asynchronously; the firstName tag shows it is ready.
        assertTrue(waitUntil(() -> form.findViewWithTag("firstName") != null));
        // Row 2 of the branch spinner is picked, and the stored branch is later checked as BR02.
        pick(form.findViewWithTag("branch(Hub)"), 2);
        MyQueueTest.submitLevel1(server, "100002");
        // The branch picked on the form reaches the server's lead under the branch(Hub) key.
        assertEquals("BR02", lead(server, "100002", "branch(Hub)"));

        // The summary is opened afresh after Level 1 so that its Level 2 works on the lead as it
        // now stands.
        MyQueueTest.saveLevel2(MyQueueTest.openLevel(openSummary("APP100002"), R.id.level2_button_id), server, "100002");
    }

    /** A Basic lead whose sub product carries no name: its summary's Level 2 names the missing fields. */
    @Test
    public void basicLeadWithoutSubProductNameNamesTheMissingFieldsOnLevel2() throws Exception {
        StandInServer server = Session.start();
        // The key is removed from the server's lead before the search, so the lead the app fetches
        // carries no sub product name.
        server.find("leads", "leadId", "100003").remove("subProductName");
        // Product row 3 is searched here, not openSummary's row 1, and APP100003 is expected as
        // its first row.
        ListView rows = MyLeadsSearchFragmentTest.searchProduct(Robolectric.buildActivity(Home.class).setup().get(), 3);
        assertEquals("APP100003", ((SearchMyLead) rows.getAdapter().getItem(0)).getApplicationNumber());
        pick(rows, 0);
        MyleadsSummaryActivity summary = Robolectric.buildActivity(MyleadsSummaryActivity.class, nextStarted()).setup().get();
        tap(summary.findViewById(R.id.level2_button_id));
        // For this lead, Gender joins date of birth and branch among the missing fields.
        assertEquals("Please enter all the mentioned fields below : \nDate Of Birth\nGender\nBranch", ShadowToast.getTextOfLatestToast());
    }
}
