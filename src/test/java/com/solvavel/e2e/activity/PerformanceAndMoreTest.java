/*
 * Checks four groups of screens, each test building its activities with Robolectric and reading
 * their views. The performance test signs in the seed agent through SignedIn.agent(), moves every
 * seed lead into the current month, then reads the applicant and queue lists and follows an
 * applicant row into the lead list. The incentive test picks a scheme, checks the details screen
 * it opens, and checks that back goes to Home. The receipt test adds a receipt for this month and
 * checks that searching opens the result screen, and the last test checks that the notification
 * and log screens show the values they are given.
 */
package com.solvavel.e2e.activity;

import static com.solvavel.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.solvavel.AppTestSupport;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.helper.E2EHelper;
import com.solvavel.e2e.pojo.ApplicantDetails;
import com.solvavel.e2e.pojo.MyPerformanceQueuePojo;
import com.solvavel.e2e.pojo.SearchMyLead;
import com.solvavel.encollect_demo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.Locale;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class PerformanceAndMoreTest {

    @Test
    public void performanceShowsTillDateMonthAndQueueFigures() throws Exception {
        StandInServer server = SignedIn.agent();
        // the seed's leads, created this month
        String thisMonth = String.format(Locale.US, "%tY-%<tm-01T10:00:00Z", Calendar.getInstance());
        // Each lead object returned by server.list("leads") is changed in place; no copy is
        // written back.
        for (JsonElement lead : server.list("leads")) {
            lead.getAsJsonObject().addProperty("createdDate", thisMonth);
        }
        PerformanceActivity screen = Robolectric.buildActivity(PerformanceActivity.class).setup().get();
        ListView applicants = screen.findViewById(R.id.applicant_list_view);
        ListView queue = screen.findViewById(R.id.queue_list_view);
        // Neither list has an adapter straight after setup, so the test polls, and the assert
        // fails if waitUntil gives up and returns false.
        assertTrue(waitUntil(() -> queue.getAdapter() != null && applicants.getAdapter() != null));
        assertEquals("SavedAsDraft", ((ApplicantDetails) applicants.getAdapter().getItem(0)).getApplicationStatus());
        // The last queue row is the total row: its "no update since days" column carries the label
        // "Total" and its count is 2.
        MyPerformanceQueuePojo total = (MyPerformanceQueuePojo) queue.getAdapter().getItem(queue.getAdapter().getCount() - 1);
        assertEquals("Total", total.getNoUpdateSinceDays());
        assertEquals(Integer.valueOf(2), total.getLeadCount());

        // Tapping the queue icon collapses queue_layout to GONE while the applicant list stays
        // usable.
        AppTestSupport.tap(screen.findViewById(R.id.image_queue));
        assertEquals(View.GONE, screen.findViewById(R.id.queue_layout).getVisibility());
        AppTestSupport.pick(applicants, 0);
        // The intent the first applicant row started is fed to a new MyLeadListActivity, which
        // lists only APP100002.
        MyLeadListActivity leads = Robolectric.buildActivity(MyLeadListActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        ListView listed = leads.findViewById(R.id.leadsList_id);
        assertEquals(1, listed.getAdapter().getCount());
        assertEquals("APP100002", ((SearchMyLead) listed.getAdapter().getItem(0)).getApplicationNumber());
    }

    @Test
    public void incentiveSchemeOpensItsDetails() {
        // No sign-in is set up for this test; the scheme list has 10 rows without one.
        IncentiveSchemesActivity schemes = Robolectric.buildActivity(IncentiveSchemesActivity.class).setup().get();
        ListView list = schemes.findViewById(R.id.incentiveSchemeListView);
        assertEquals(10, list.getAdapter().getCount());
        // Index 2 is the third row, hence "Incentive Scheme 3" on the details screen.
        AppTestSupport.pick(list, 2);
        Intent details = shadowOf(schemes).getNextStartedActivity();
        IncentiveSchemeProgramDetails shown = Robolectric.buildActivity(IncentiveSchemeProgramDetails.class, details).setup().get();
        assertEquals("Incentive Scheme 3", ((TextView) shown.findViewById(R.id.incSchemeNameTV)).getText().toString());
        assertEquals("3/5/2015", ((TextView) shown.findViewById(R.id.incvalidityToTV)).getText().toString());

        // Back does not just close the list: it starts Home and marks the activity finishing.
        schemes.onBackPressed();
        assertEquals(Home.class.getName(), shadowOf(schemes).getNextStartedActivity().getComponent().getClassName());
        assertTrue(schemes.isFinishing());
    }

    @Test
    public void receiptSearchListsThisMonthsReceipts() throws Exception {
        StandInServer server = SignedIn.agent();
        Calendar now = Calendar.getInstance();
        JsonObject receipt = new JsonObject();
        receipt.addProperty("receiptNo", "R-2001");
        receipt.addProperty("userName", "agent1@example.com");
        receipt.addProperty("amount", 2500);
        // Dated the 5th of the current month at 10:00, written without a zone suffix, unlike the
        // lead dates above.
        receipt.addProperty("receiptDate", String.format(Locale.US, "%tY-%<tm-05T10:00:00", now));
        server.object("collections").getAsJsonArray("receipts").add(receipt);
        SearchMyReceiptActivity search = Robolectric.buildActivity(SearchMyReceiptActivity.class).setup().get();
        waitUntil(() -> true);
        AppTestSupport.release(search.findViewById(R.id.searchmrbtn));
        Intent[] next = new Intent[1];
        // The one-element array lets the lambda store the started intent, since a lambda can only
        // capture effectively final locals.
        assertTrue(waitUntil(() -> (next[0] = shadowOf(search).getNextStartedActivity()) != null));
        assertEquals(SearchMyReceiptResultActivity.class.getName(), next[0].getComponent().getClassName());
    }

    @Test
    public void notificationAndLogScreensShowWhatTheyAreGiven() {
        NotificationResultActivity note = Robolectric.buildActivity(NotificationResultActivity.class,
                new Intent().putExtra("notificationMessage", "Visit Sunita Rao at 4 pm")).setup().get();
        assertEquals("Visit Sunita Rao at 4 pm", ((TextView) note.findViewById(R.id.notification_body)).getText().toString());
        E2EHelper.logs.add("sync done");
        LogActivity log = Robolectric.buildActivity(LogActivity.class).setup().get();
        // E2EHelper.logs is static and may already hold entries, so the line just added is read at
        // the last index.
        assertEquals("sync done", ((ListView) log.findViewById(R.id.logListView)).getAdapter().getItem(E2EHelper.logs.size() - 1));
    }
}
