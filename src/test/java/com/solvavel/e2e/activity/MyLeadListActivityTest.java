/*
 * Checks under Robolectric that tapping a row in the lead list fetches that lead by id, stores it
 * as the lead summary and starts the summary screen. The list is fed through the MyLeadList
 * preference before the activity is built, and exactly one row is expected from the one stored
 * lead.
 */
package com.solvavel.e2e.activity;

import static com.solvavel.AppTestSupport.context;
import static com.solvavel.AppTestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.google.gson.JsonArray;
import com.solvavel.AppTestSupport;
import com.solvavel.encollect_demo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/** My leads list: a tapped lead is fetched and kept as the lead summary, then its summary opens. */
@RunWith(RobolectricTestRunner.class)
public class MyLeadListActivityTest {

    @Test
    public void tappedLeadOpensItsSummary() throws Exception {
        StandInServer server = Session.start();
        // The array is serialised and saved in the shape the list screen reads, holding one lead
        // taken from the server's own data.
        JsonArray found = new JsonArray();
        found.add(server.find("leads", "leadId", "100001"));
        // Seeding must come before the activity is built so its setup sees the stored lead; commit
        // writes synchronously, so the value is there at once.
        context().getSharedPreferences("MyLeadList", 0).edit().putString("MyLeadList", found.toString()).commit();
        MyLeadListActivity list = Robolectric.buildActivity(MyLeadListActivity.class).setup().get();
        ListView rows = list.findViewById(R.id.leadsList_id);
        assertEquals(1, rows.getAdapter().getCount());
        // Picking row 0 taps the only lead shown, the one seeded above.
        AppTestSupport.pick(rows, 0);
        assertEquals(MyleadsSummaryActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The request log shows the tap made a GET for the row's lead id.
        assertTrue(server.received().contains("GET /api/mvp/lead/getleadbyid?leadId=100001"));
        // The tapped lead's id and its fetched data land in the myleadsummary preference, which
        // the summary screen is started after.
        assertEquals("100001", context().getSharedPreferences("myleadsummary", 0).getString("leadid", ""));
        assertTrue(context().getSharedPreferences("myleadsummary", 0).getString("myleadsummarydata", "").contains("APP100001"));
    }
}
