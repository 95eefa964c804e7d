/*
 * Drives the appointment screens end to end under Robolectric. Each test prepares a session,
 * builds an activity, taps or types through AppTestSupport, and captures the next started Intent
 * from the activity's shadow. It then builds the following activity from that Intent, so every
 * screen is checked with the extras its predecessor actually sent. Map screens are read through
 * mapOf, which blocks until the fragment's async callback has delivered a GoogleMap. Lists and
 * markers fill asynchronously, so assertions wait through waitUntil instead of reading state right
 * after a tap.
 */
package com.solvavel.e2e.activity;

import static com.solvavel.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.solvavel.AppTestSupport;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.activity.converts.HomeTest;
import com.solvavel.e2e.pojo.Product;
import com.solvavel.e2e.pojo.SubProduct;
import com.solvavel.encollect_demo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppointmentsTest {

    /**
     * Fetches the GoogleMap behind the MapFragment with the given id, from the activity's
     * framework fragment manager; the cast fails if that fragment is another type. The one-element
     * array lets the callback lambda hand the map out. waitUntil's boolean is ignored here, so a
     * map that never arrives is returned as null.
     */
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
        // Both adapters are set only after the appointment data loads, so the counts below are
        // read only after this wait; the seeded data puts one appointment in each list.
        assertTrue(waitUntil(() -> coming.getAdapter() != null && today.getAdapter() != null));
        assertEquals(1, today.getAdapter().getCount());
        assertEquals(1, coming.getAdapter().getCount());

        AppTestSupport.tap(screen.findViewById(R.id.view_route_map));
        // getNextStartedActivity pops the Intent from the shadow, so it can be read only once and
        // must be kept in a variable.
        Intent route = shadowOf(screen).getNextStartedActivity();
        assertEquals(com.solvavel.geoLocation.activity.RouteMappingActivity.class.getName(), route.getComponent().getClassName());
        // The geotag list extra holds two entries, the same count as the markers the route screen
        // is expected to draw from it.
        assertEquals(2, ((List<?>) route.getSerializableExtra("geotagResultsList")).size());
        // Building the route screen from the captured Intent hands it the same geotag list the
        // appointment screen sent.
        Activity shown = Robolectric.buildActivity(com.solvavel.geoLocation.activity.RouteMappingActivity.class, route).setup().get();
        GoogleMap map = mapOf(shown, R.id.map);
        // Markers are added only after the map is ready, hence the wait; the second marker carries
        // application APP100002 in its title.
        assertTrue(waitUntil(() -> map.getMarkers().size() == 2));
        assertEquals("Point APP100002", map.getMarkers().get(1).getTitle());
        // getChildCount counts rows that were actually laid out, so this checks that the distance
        // list was drawn, not only given an adapter.
        assertEquals(2, ((ListView) shown.findViewById(R.id.geoDistanceListView)).getChildCount());
    }

    @Test
    public void searchWithoutCriteriaListsTodaysAppointments() throws Exception {
        SignedIn.agent();
        MyAppointmentsActivity search = Robolectric.buildActivity(MyAppointmentsActivity.class).setup().get();
        // Tapping save with every criterion empty still moves on: a toast explains the fallback
        // and the result screen is started.
        AppTestSupport.tap(search.findViewById(R.id.savebtn));
        assertEquals("No search criteria given, all appointments for today displayed", ShadowToast.getTextOfLatestToast());
        Intent[] next = new Intent[1];
        // The Intent is assigned inside the lambda, so the first non-null one polled is kept for
        // building the result screen.
        assertTrue(waitUntil(() -> (next[0] = shadowOf(search).getNextStartedActivity()) != null));
        MyAppointmentResultActivity result = Robolectric.buildActivity(MyAppointmentResultActivity.class, next[0]).setup().get();
        assertEquals(1, ((ListView) result.findViewById(R.id.contactsListView)).getAdapter().getCount());

        search.onBackPressed(); // back opens Home and leaves the search under it no more
        // isFinishing confirms that the back press finished the search activity rather than
        // leaving it under Home.
        assertTrue(search.isFinishing());
    }

    @Test
    public void quickSearchNeedsThreeCharactersThenFindsTheApplicant() throws Exception {
        SignedIn.agent();
        // An empty JSON array under the stored appointments key opens the result screen with no
        // saved results, so the list is filled only by the search below.
        AppTestSupport.context().getSharedPreferences("MyAppoinments", Context.MODE_PRIVATE).edit()
                .putString("myAppoinments", "[]").commit();
        MyAppointmentResultActivity result = Robolectric.buildActivity(MyAppointmentResultActivity.class).setup().get();
        EditText search = result.findViewById(R.id.searchContactET);
        AppTestSupport.type(search, "Ra");
        // Two characters are below the three-character minimum, so the release shows the toast and
        // no search runs.
        AppTestSupport.release(result.findViewById(R.id.savebtn));
        assertEquals("Please enter minimum 3 characters to perform the action", ShadowToast.getTextOfLatestToast());

        AppTestSupport.type(search, "Ravi");
        AppTestSupport.release(result.findViewById(R.id.savebtn));
        ListView list = result.findViewById(R.id.contactsListView);
        // After four characters the search returns exactly one applicant, and the test waits for
        // that single row.
        assertTrue(waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1));

        // Picking the row opens the lead summary, whose application id and product fields come
        // from the chosen appointment.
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
        // The map icon inside the row opens MapActivity2, unlike a row pick, which opens the
        // summary.
        AppTestSupport.tap(list.getChildAt(0).findViewById(R.id.mapImageappointment));
        Intent[] next = new Intent[1];
        assertTrue(waitUntil(() -> (next[0] = shadowOf(result).getNextStartedActivity()) != null));
        MapActivity2 map = Robolectric.buildActivity(MapActivity2.class, next[0]).setup().get();
        GoogleMap google = mapOf(map, R.id.map);
        // One marker, placed at the applicant's latitude 18.5590 and compared within 1e-9, with
        // its info window already open and the camera centred on the same latitude.
        assertEquals(1, google.getMarkers().size());
        assertEquals(18.5590, google.getMarkers().get(0).getPosition().latitude, 1e-9);
        assertTrue(google.getMarkers().get(0).isInfoWindowShown());
        assertEquals(18.5590, google.getCameraTarget().latitude, 1e-9);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void searchOpenedFromMoreListsTheSeedsProducts() throws Exception {
        // A fresh server is stored as the session with a null second argument, and Home's more
        // panel is opened through HomeTest.openMore.
        AppTestSupport.storeSession(AppTestSupport.freshStart(), null);
        android.view.View more = HomeTest.openMore(Robolectric.buildActivity(Home.class).setup().get());
        AppTestSupport.release(more.findViewById(R.id.myAppointmentsButton));
        // nextStarted pops the appointments Intent here, so the contact button's Intent is the
        // next one read below.
        assertEquals(MyAppointmentActivity.class.getName(), AppTestSupport.nextStarted().getComponent().getClassName());
        AppTestSupport.release(more.findViewById(R.id.contactButton));
        MyAppointmentsActivity search = Robolectric.buildActivity(MyAppointmentsActivity.class, AppTestSupport.nextStarted()).setup().get();
        Spinner products = search.findViewById(R.id.productSpinner);
        // The product spinner holds four items, with Personal Loan at position 1.
        assertEquals(4, products.getCount());
        assertEquals("Personal Loan", ((Product) products.getItemAtPosition(1)).getProductName());
        // Picking that product fills the sub-product spinner, whose position 1 is then Salaried.
        AppTestSupport.pick(products, 1);
        assertEquals("Salaried", ((SubProduct) ((Spinner) search.findViewById(R.id.subproductSpinner)).getItemAtPosition(1)).getSubProductName());
    }

    /** Today's appointment whose applicant has a latitude but no longitude: its map icon opens no map and the screen stays up. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void appointmentWithoutLongitudeOpensNoMap() throws Exception {
        // Longitude is removed from appointment 100001 in the server's data before the screen
        // loads it.
        SignedIn.agent().find("appointments", "id", "100001").remove("longitude");
        MyAppointmentActivity screen = Robolectric.buildActivity(MyAppointmentActivity.class).setup().get();
        ListView today = screen.findViewById(R.id.appointment_list_view);
        assertTrue(waitUntil(() -> today.getAdapter() != null && today.getChildCount() == 1));
        AppTestSupport.tap(today.getChildAt(0).findViewById(R.id.location));
        // A null Intent shows that tapping the location icon started no activity.
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
    }
}
