package com.solvavel.e2e.activity;

import static com.solvavel.AppTestSupport.pick;
import static com.solvavel.AppTestSupport.tap;
import static com.solvavel.AppTestSupport.waitUntil;
import static com.solvavel.e2e.activity.MyQueue.MyQueueTest.openLevel;
import static com.solvavel.e2e.activity.MyQueue.MyQueueTest.openSummary;
import static com.solvavel.e2e.activity.WorkflowTestSupport.lead;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.solvavel.AppTestSupport;
import com.solvavel.e2e.activity.MyQueue.MyQueueMainActivity;
import com.solvavel.e2e.activity.MyQueue.MyQueueTest;
import com.solvavel.e2e.activity.converts.AddLead;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.activity.converts.HomeTest;
import com.solvavel.e2e.pojo.MyAppoinmentPojo;
import com.solvavel.e2e.pojo.Product;
import com.solvavel.e2e.pojo.SubProduct;
import com.solvavel.encollect_demo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class AppointmentsTest {

    static GoogleMap mapOf(Activity activity, int id) throws InterruptedException {
        GoogleMap[] map = new GoogleMap[1];
        ((MapFragment) activity.getFragmentManager().findFragmentById(id)).getMapAsync(m -> map[0] = m);
        waitUntil(() -> map[0] != null);
        return map[0];
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void todaysAndComingAppointmentsWithTheirRoute() throws Exception {
        SignedIn.agent();
        MyAppointmentActivity screen = Robolectric.buildActivity(MyAppointmentActivity.class).setup().get();
        ListView today = screen.findViewById(R.id.appointment_list_view);
        ListView coming = screen.findViewById(R.id.upcoming_appointment_list_view);
        assertTrue(waitUntil(() -> coming.getAdapter() != null && today.getAdapter() != null));
        assertEquals(1, today.getAdapter().getCount());
        assertEquals(1, coming.getAdapter().getCount());

        AppTestSupport.tap(screen.findViewById(R.id.view_route_map));
        Intent route = shadowOf(screen).getNextStartedActivity();
        assertEquals(com.solvavel.geoLocation.activity.RouteMappingActivity.class.getName(), route.getComponent().getClassName());
        assertEquals(2, ((List<?>) route.getSerializableExtra("geotagResultsList")).size());
        Activity shown = Robolectric.buildActivity(com.solvavel.geoLocation.activity.RouteMappingActivity.class, route).setup().get();
        GoogleMap map = mapOf(shown, R.id.map);
        assertTrue(waitUntil(() -> map.getMarkers().size() == 2));
        assertEquals("Point APP100002", map.getMarkers().get(1).getTitle());
        assertEquals(2, ((ListView) shown.findViewById(R.id.geoDistanceListView)).getChildCount());
    }

    @Test
    public void searchWithoutCriteriaListsTodaysAppointments() throws Exception {
        SignedIn.agent();
        MyAppointmentsActivity search = Robolectric.buildActivity(MyAppointmentsActivity.class).setup().get();
        AppTestSupport.tap(search.findViewById(R.id.savebtn));
        assertEquals("No search criteria given, all appointments for today displayed", ShadowToast.getTextOfLatestToast());
        Intent[] next = new Intent[1];
        assertTrue(waitUntil(() -> (next[0] = shadowOf(search).getNextStartedActivity()) != null));
        MyAppointmentResultActivity result = Robolectric.buildActivity(MyAppointmentResultActivity.class, next[0]).setup().get();
        assertEquals(1, ((ListView) result.findViewById(R.id.contactsListView)).getAdapter().getCount());
    }

    @Test
    public void quickSearchNeedsThreeCharactersThenFindsTheApplicant() throws Exception {
        SignedIn.agent();
        AppTestSupport.context().getSharedPreferences("MyAppoinments", Context.MODE_PRIVATE).edit()
                .putString("myAppoinments", "[]").commit();
        MyAppointmentResultActivity result = Robolectric.buildActivity(MyAppointmentResultActivity.class).setup().get();
        EditText search = result.findViewById(R.id.searchContactET);
        AppTestSupport.type(search, "Ra");
        AppTestSupport.release(result.findViewById(R.id.savebtn));
        assertEquals("Please enter minimum 3 characters to perform the action", ShadowToast.getTextOfLatestToast());

        AppTestSupport.type(search, "Ravi");
        AppTestSupport.release(result.findViewById(R.id.savebtn));
        ListView list = result.findViewById(R.id.contactsListView);
        assertTrue(waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1));

        AppTestSupport.pick(list, 0);
        Intent[] next = new Intent[1];
        assertTrue(waitUntil(() -> (next[0] = shadowOf(result).getNextStartedActivity()) != null));
        MyleadsSummaryActivity summary = Robolectric.buildActivity(MyleadsSummaryActivity.class, next[0]).setup().get();
        assertEquals("APP100002", ((EditText) summary.findViewById(R.id.applicationId_id)).getText().toString());
        assertEquals("Personal Loan", ((EditText) summary.findViewById(R.id.product_id)).getText().toString());
    }

    @Test
    public void appointmentMapShowsItsPin() throws Exception {
        SignedIn.agent();
        AppTestSupport.context().getSharedPreferences("MyAppoinments", Context.MODE_PRIVATE).edit()
                .putString("myAppoinments", "[]").commit();
        MyAppointmentResultActivity result = Robolectric.buildActivity(MyAppointmentResultActivity.class).setup().get();
        AppTestSupport.type(result.findViewById(R.id.searchContactET), "Ravi");
        AppTestSupport.release(result.findViewById(R.id.savebtn));
        ListView list = result.findViewById(R.id.contactsListView);
        assertTrue(waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1));
        AppTestSupport.tap(list.getChildAt(0).findViewById(R.id.mapImageappointment));
        Intent[] next = new Intent[1];
        assertTrue(waitUntil(() -> (next[0] = shadowOf(result).getNextStartedActivity()) != null));
        MapActivity2 map = Robolectric.buildActivity(MapActivity2.class, next[0]).setup().get();
        GoogleMap google = mapOf(map, R.id.map);
        assertEquals(1, google.getMarkers().size());
        assertEquals(18.5590, google.getMarkers().get(0).getPosition().latitude, 1e-9);
        assertTrue(google.getMarkers().get(0).isInfoWindowShown());
        assertEquals(18.5590, google.getCameraTarget().latitude, 1e-9);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void searchOpenedFromMoreListsTheSeedsProducts() throws Exception {
        AppTestSupport.storeSession(AppTestSupport.freshStart(), null);
        android.view.View more = HomeTest.openMore(Robolectric.buildActivity(Home.class).setup().get());
        AppTestSupport.release(more.findViewById(R.id.myAppointmentsButton));
        assertEquals(MyAppointmentActivity.class.getName(), AppTestSupport.nextStarted().getComponent().getClassName());
        AppTestSupport.release(more.findViewById(R.id.contactButton));
        MyAppointmentsActivity search = Robolectric.buildActivity(MyAppointmentsActivity.class, AppTestSupport.nextStarted()).setup().get();
        Spinner products = search.findViewById(R.id.productSpinner);
        assertEquals(4, products.getCount());
        assertEquals("Personal Loan", ((Product) products.getItemAtPosition(1)).getProductName());
        AppTestSupport.pick(products, 1);
        assertEquals("Salaried", ((SubProduct) ((Spinner) search.findViewById(R.id.subproductSpinner)).getItemAtPosition(1)).getSubProductName());
    }

    /** Levels 1 to 3 from My Queue move lead 100002 to Loggedin: the search by status LoggedIn lists its appointment. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void searchByStatusListsTheAppointmentOfALeadMovedThere() throws Exception {
        // the queue's search picks its product once, as a device does (see MyQueueTest)
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        try {
            StandInServer server = WorkflowTestSupport.loggedIn();
            AddLead levels = openLevel(openSummary(MyQueueTest.searchFromHome(), 0, "APP100002", 2), R.id.level1_button_id);
            assertTrue(waitUntil(() -> levels.findViewById(R.id.level1Layout).findViewWithTag("firstName") != null));
            tap(AddLeadLevel1DynamicFragment.SubmitButton);
            assertTrue(waitUntil(() -> {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                return "LevelOneSubmitted".equals(lead(server, "100002", "applicationStatus"));
            }));
            View level2 = AddLeadTest.level(openLevel(openSummary(Robolectric.buildActivity(MyQueueMainActivity.class).setup().get(),
                    1, "APP100002", 2), R.id.level2_button_id), AddLeadLevel2DynamicFragment.class);
            assertTrue(waitUntil(() -> AddLeadLevel2DynamicFragment.SubmitButton.getVisibility() == View.GONE));
            AppTestSupport.type(level2.findViewWithTag("addressLine1"), "12 MG Road");
            tap(level2.findViewById(R.id.level3Btn));
            assertTrue(waitUntil(() -> "Level2Submitted".equals(lead(server, "100002", "applicationStatus"))));
            View level3 = AddLeadTest.level(openLevel(openSummary(Robolectric.buildActivity(MyQueueMainActivity.class).setup().get(),
                    0, "APP100002", 2), R.id.level3_button_id), AddLeadLevel3DynamicFragment.class);
            pick(level3.findViewById(R.id.spn_choose_decision_engine), 2);
            tap(level3.findViewById(R.id.submit));
            tap(((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
            assertTrue(waitUntil(() -> "Loggedin".equals(lead(server, "100002", "applicationStatus"))));
        } finally {
            System.clearProperty("robolectric.useRealSpinnerSelection");
        }

        // level 3 then opens Home
        Intent home = AppTestSupport.nextStarted();
        assertEquals(Home.class.getName(), home.getComponent().getClassName());
        View more = HomeTest.openMore(Robolectric.buildActivity(Home.class, home).setup().get());
        AppTestSupport.release(more.findViewById(R.id.myAppointmentsButton));
        AppTestSupport.nextStarted();
        AppTestSupport.release(more.findViewById(R.id.contactButton));
        MyAppointmentsActivity search = Robolectric.buildActivity(MyAppointmentsActivity.class, AppTestSupport.nextStarted()).setup().get();
        Spinner status = search.findViewById(R.id.statusSpinner);
        pick(status, 12);
        assertEquals("LoggedIn", status.getSelectedItem());
        tap(search.findViewById(R.id.savebtn));
        MyAppointmentResultActivity result = Robolectric.buildActivity(MyAppointmentResultActivity.class, AppTestSupport.nextStarted()).setup().get();
        ListView found = result.findViewById(R.id.contactsListView);
        assertEquals(1, found.getAdapter().getCount());
        assertEquals("Ravi Kulkarni", ((MyAppoinmentPojo) found.getAdapter().getItem(0)).getApplicantName());
    }
}
