package com.solvavel.e2e.activity;

import static com.solvavel.e2e.activity.WorkflowTestSupport.lead;
import static com.solvavel.e2e.activity.WorkflowTestSupport.loggedIn;
import static com.solvavel.AppTestSupport.nextStarted;
import static com.solvavel.AppTestSupport.pick;
import static com.solvavel.AppTestSupport.tap;
import static com.solvavel.AppTestSupport.type;
import static com.solvavel.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.location.Location;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.solvavel.e2e.activity.MyQueue.MyQueueSummaryActivity;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.geoLocation.service.GPSService2;
import com.solvavel.encollect_demo.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import standin.StandInServer;

/** Moving an application on: its status, its trail with a disposition, and the trail history. */
@RunWith(RobolectricTestRunner.class)
public class ApplicationWorkflowTest {

    private StandInServer server;

    @Before
    public void setUp() {
        // JUnit runs this before every test, so the server field holds what loggedIn answers
        // before any screen is built.
        server = loggedIn();
    }

    @Test
    public void statusMoveIsSavedOnTheServerAndGoesHome() throws Exception {
        // The extras give the screen lead 100001 and its current status, LevelOneSubmitted.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), UpdateApplicationStatusActivity.class)
                .putExtra("leadID", "100001").putExtra("appStatus", "LevelOneSubmitted");
        UpdateApplicationStatusActivity screen = Robolectric.buildActivity(UpdateApplicationStatusActivity.class, open).setup().get();
        Spinner next = screen.findViewById(R.id.changetoapplicationcodeET);
        // The spinner's adapter arrives after the screen loads, so picking is held back until all
        // 4 entries are there.
        assertTrue(waitUntil(() -> next.getAdapter() != null && next.getAdapter().getCount() == 4));

        // Row 1 is the entry that the check below expects stored as FieldVerification once
        // submitted.
        pick(next, 1);
        tap(screen.findViewById(R.id.updateApplicationSubmit));

        assertEquals(Home.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("FieldVerification", lead(server, "100001", "applicationStatus"));
    }

    @Test
    public void trailWithDispositionIsSavedAndListedInTheHistory() throws Exception {
        // The GPS service gets a fix of 18.52, 73.85, is placed in HomeFragment's static
        // mGpsService, and the gps provider is enabled. All three happen before UpdateTrail is
        // built.
        GPSService2 gps = new GPSService2();
        Location fix = new Location("gps");
        fix.setLatitude(18.52);
        fix.setLongitude(73.85);
        gps.onLocationChanged(fix);
        HomeFragment.mGpsService = gps;
        org.robolectric.Shadows.shadowOf((android.location.LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.LOCATION_SERVICE)).setProviderEnabled("gps", true);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), UpdateTrail.class).putExtra("leadID", "100001");
        UpdateTrail trail = Robolectric.buildActivity(UpdateTrail.class, open).setup().get();
        Spinner group = trail.findViewById(R.id.dispositiongroup);
        Spinner code = trail.findViewById(R.id.changetodispositioncodeET);
        // Both spinners load apart, so the test waits for the group's 3 entries and the code's 4
        // before picking either.
        assertTrue(waitUntil(() -> group.getAdapter() != null && group.getAdapter().getCount() == 3
                && code.getAdapter() != null && code.getAdapter().getCount() == 4));

        pick(group, 1);
        pick(code, 1);
        // The next action date is two days ahead: 2 × 86,400,000 ms, formatted day-month-year with
        // Locale.US digits.
        type(trail.findViewById(R.id.nextactiondateEt),
                new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(new Date(System.currentTimeMillis() + 2 * 86400_000L)));
        type(trail.findViewById(R.id.remarksifany), "Will pay on Friday");
        tap(trail.findViewById(R.id.updateTrailSubmit));

        assertEquals(Home.class.getName(), nextStarted().getComponent().getClassName());
        // The trail is stored as the first entry of the queue's trails array, and its disposition
        // code DC1 is also written onto lead 100001.
        JsonObject saved = server.object("queue").getAsJsonArray("trails").get(0).getAsJsonObject();
        assertEquals("DC1", saved.get("dispositionCode").getAsString());
        assertEquals("Contacted", saved.get("dispositionGroup").getAsString());
        assertEquals("DC1", lead(server, "100001", "dispositionCode"));

        TrailHistoryActivity history = Robolectric.buildActivity(TrailHistoryActivity.class).setup().get();
        ListView list = history.findViewById(R.id.feedbacklist);
        assertTrue(waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1));
        // The adapter builds the first row directly, so the check does not depend on the ListView
        // having laid out its children.
        android.view.View row = list.getAdapter().getView(0, null, list);
        assertEquals("DC1", ((TextView) row.findViewById(R.id.dispositionCodeTV)).getText().toString());
        assertEquals("Will pay on Friday", ((TextView) row.findViewById(R.id.remarkstextview1)).getText().toString());
    }

    @Test
    public void fieldVerificationNeedsAStatusThenMovesTheApplication() throws Exception {
        // These static fields are set before the activity is built; they give the screen lead
        // 100001 and its current status.
        MyQueueSummaryActivity.myLeadID = "100001";
        MyQueueSummaryActivity.myAppStatus = "LevelOneSubmitted";
        FieldVerificationActivity screen = Robolectric.buildActivity(FieldVerificationActivity.class).setup().get();
        Spinner next = screen.findViewById(R.id.fvchangetodispositioncodeET);
        assertTrue(waitUntil(() -> next.getAdapter() != null && next.getAdapter().getCount() == 4));

        // Submitting with nothing picked only raises the toast below; the status moves only after
        // row 1 is picked.
        tap(screen.findViewById(R.id.updateFieldVerification));
        assertEquals("Please select Verification status", ShadowToast.getTextOfLatestToast());
        pick(next, 1);
        tap(screen.findViewById(R.id.updateFieldVerification));

        assertEquals(Home.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("FieldVerification", lead(server, "100001", "applicationStatus"));
    }

    @Test
    public void documentStatusNeedsAStatus() {
        UpdateDocumentStatusActivity screen = Robolectric.buildActivity(UpdateDocumentStatusActivity.class).setup().get();
        tap(screen.findViewById(R.id.updateDocSubmit));
        assertEquals("Please select Document Status", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void documentStatusOffersTheNextActionTime() {
        UpdateDocumentStatusActivity screen = Robolectric.buildActivity(UpdateDocumentStatusActivity.class).setup().get();
        Spinner hours = screen.findViewById(R.id.timeinhrs);
        Spinner minutes = screen.findViewById(R.id.timeinmins);
        // Rows 10 and 30 select the strings "10" and "30", so in these spinners a row's index
        // equals the number it shows.
        pick(hours, 10);
        pick(minutes, 30);
        assertEquals("10", hours.getSelectedItem());
        assertEquals("30", minutes.getSelectedItem());
    }
}
