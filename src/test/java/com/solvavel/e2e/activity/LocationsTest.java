/*
 * Checks the location-driven screens. bindGps registers a GPSService2 binder with the shadow
 * application, so any bindService for that component gets it, and pushes a fix into the service.
 * The tests then open the neighbourhood map, the branch locator and the user-location search.
 * Markers are read through AppointmentsTest.mapOf and rows from list adapters, waiting where data
 * loads asynchronously.
 */
package com.solvavel.e2e.activity;

import static com.solvavel.AppTestSupport.waitUntil;
import static com.solvavel.e2e.activity.AppointmentsTest.mapOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.location.Location;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.solvavel.AppTestSupport;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.pojo.BranchDetails;
import com.solvavel.encollect_demo.R;
import com.solvavel.geoLocation.service.GPSService2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class LocationsTest {

    /** The location service the screens bind, as the system would hand it to them, with its fix. */
    private static void bindGps(double latitude, double longitude) {
        // The service is created by Robolectric, not started by the app, and its onBind binder is
        // what the screens receive when they bind.
        GPSService2 gps = Robolectric.buildService(GPSService2.class).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(AppTestSupport.context(), GPSService2.class), gps.onBind(new Intent()));
        Location fix = new Location("fused");
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        // The fix is delivered before any screen is built, so the service already holds this
        // position when a screen binds.
        gps.onLocationChanged(fix);
    }

    @Test
    public void neighbourhoodMapPinsTheAgentsLeadsNearby() throws Exception {
        StandInServer server = AppTestSupport.freshStart();
        AppTestSupport.storeSession(server, null);
        bindGps(18.54, 73.83);
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        AppTestSupport.tap(home.findViewById(R.id.linearLayoutMore));
        // kynHomePage2 exists only after the more panel has been drawn, hence drawFrames followed
        // by the wait.
        AppTestSupport.drawFrames(home);
        waitUntil(() -> home.findViewById(R.id.kynHomePage2) != null);
        AppTestSupport.release(home.findViewById(R.id.kynHomePage2));
        Intent next = AppTestSupport.nextStarted();
        assertEquals(KnowYourNeighbourhoodActivity.class.getName(), next.getComponent().getClassName());

        KnowYourNeighbourhoodActivity kyn = Robolectric.buildActivity(KnowYourNeighbourhoodActivity.class, next).setup().get();
        GoogleMap map = mapOf(kyn, R.id.Kyn_map);
        // Three markers: two leads, then the agent's position with hue 240 (blue) at latitude
        // 18.54, the fix from bindGps.
        assertTrue(waitUntil(() -> map.getMarkers().size() == 3));
        assertEquals("Point APP100001", map.getMarkers().get(0).getTitle());
        assertEquals("Point APP100002", map.getMarkers().get(1).getTitle());
        assertEquals(240f, map.getMarkers().get(2).getIcon().getHue(), 0f);
        assertEquals(18.54, map.getMarkers().get(2).getPosition().latitude, 1e-9);
    }

    @Test
    public void branchLocatorFindsBranchesNearMeAndByPincode() throws Exception {
        SignedIn.agent();
        bindGps(18.5204, 73.8567);
        LocatebranchMainActivity main = Robolectric.buildActivity(LocatebranchMainActivity.class).setup().get();
        AppTestSupport.release(main.findViewById(R.id.nearmeRel));
        Intent nearMe = shadowOf(main).getNextStartedActivity();
        // The pincode extra carries the search mode: "nearme" here, and the literal "pincode"
        // together with an areapin for the second search.
        assertEquals("nearme", nearMe.getStringExtra("pincode"));
        ListView near = Robolectric.buildActivity(BranchdetailsActivity.class, nearMe).setup().get().findViewById(R.id.branchdetailslist);
        assertTrue(waitUntil(() -> near.getAdapter() != null && near.getAdapter().getCount() == 1));
        assertEquals("12 FC Road, Shivajinagar, Pune 411005, Maharashtra", ((BranchDetails) near.getAdapter().getItem(0)).getAddress());

        BranchdetailsActivity branches = Robolectric.buildActivity(BranchdetailsActivity.class,
                new Intent().putExtra("pincode", "pincode").putExtra("areapin", "411005")).setup().get();
        ListView list = branches.findViewById(R.id.branchdetailslist);
        // Only at least one branch is required for the pin code search, not an exact count.
        assertTrue(waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() >= 1));
    }

    @Test
    public void teamMemberFoundByUserIdIsShownWithTheirDevice() throws Exception {
        SignedIn.agent();
        bindGps(18.5204, 73.8567);
        SelectUserLocationActivity select = Robolectric.buildActivity(SelectUserLocationActivity.class).setup().get();
        // Position 1 in searchBySpinner and then in assignToSpinner choose the mode and the
        // member; waitUntil is called with an already-true condition after each pick.
        AppTestSupport.pick(select.findViewById(R.id.searchBySpinner), 1);
        waitUntil(() -> true);
        AppTestSupport.pick(select.findViewById(R.id.assignToSpinner), 1);
        waitUntil(() -> true);
        AppTestSupport.tap(select.findViewById(R.id.btnSearch));
        Intent[] next = new Intent[1];
        assertTrue(waitUntil(() -> (next[0] = shadowOf(select).getNextStartedActivity()) != null));

        UserLocationActivity shown = Robolectric.buildActivity(UserLocationActivity.class, next[0]).setup().get();
        assertEquals("Test fos1", mapOf(shown, R.id.map).getMarkers().get(0).getTitle());
        ListView rows = shown.findViewById(R.id.userdetail);
        // getView builds the first row straight from the adapter, so its fields are read without
        // the list laying it out.
        View row = rows.getAdapter().getView(0, null, rows);
        assertEquals("7007", ((TextView) row.findViewById(R.id.userId)).getText().toString());
        assertEquals("356938035643811", ((TextView) row.findViewById(R.id.imei)).getText().toString());
    }

    @Test
    public void userFoundByMobileNumberIsShownOnTheMap() throws Exception {
        SignedIn.agent();
        bindGps(18.5204, 73.8567);
        SelectUserLocationActivity select = Robolectric.buildActivity(SelectUserLocationActivity.class).setup().get();
        // Position 2 in searchBySpinner is the mode that takes the typed mobile number.
        AppTestSupport.pick(select.findViewById(R.id.searchBySpinner), 2);
        waitUntil(() -> true);
        AppTestSupport.type(select.findViewById(R.id.etxMobileNumber), "9876500001");
        AppTestSupport.tap(select.findViewById(R.id.btnSearch));
        Intent[] next = new Intent[1];
        assertTrue(waitUntil(() -> (next[0] = shadowOf(select).getNextStartedActivity()) != null));
        assertEquals(UserLocationActivity.class.getName(), next[0].getComponent().getClassName());

        UserLocationActivity shown = Robolectric.buildActivity(UserLocationActivity.class, next[0]).setup().get();
        GoogleMap map = mapOf(shown, R.id.map);
        assertEquals(1, map.getMarkers().size());
        // The single marker's title is the found user's name.
        assertEquals("Asha Verma", map.getMarkers().get(0).getTitle());
    }
}
