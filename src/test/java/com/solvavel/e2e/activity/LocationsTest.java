package com.solvavel.e2e.activity;

import static com.solvavel.AppTestSupport.waitUntil;
import static com.solvavel.e2e.activity.AppointmentsTest.mapOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.solvavel.AppTestSupport;
import com.solvavel.encollect_demo.R;
import com.solvavel.geoLocation.pojo.KynGeoLocPojo;
import com.solvavel.geoLocation.service.GPSService2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class LocationsTest {

    private static KynGeoLocPojo lead(String customId, String lat, String lng) {
        KynGeoLocPojo p = new KynGeoLocPojo();
        p.setCustomId(customId);
        p.setLatitude(lat);
        p.setLongitude(lng);
        return p;
    }

    /** The location service the screens bind, as the system would hand it to them. */
    private static void bindGps() {
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(AppTestSupport.context(), GPSService2.class),
                Robolectric.buildService(GPSService2.class).create().get().onBind(new Intent()));
    }

    @Test
    public void neighbourhoodMapPinsEachLeadAndTheAgent() throws Exception {
        AppTestSupport.context().getSharedPreferences("TripDetails_KYN", Context.MODE_PRIVATE).edit().putString("latLngList",
                new Gson().toJson(Arrays.asList(new LatLng(18.5204, 73.8567), new LatLng(18.5314, 73.8446)))).commit();
        ArrayList<KynGeoLocPojo> leads = new ArrayList<>(Arrays.asList(lead("current position", "18.5204", "73.8567"),
                lead("L-100001", "18.5314", "73.8446")));
        KnowYourNeighbourhoodActivity kyn = Robolectric.buildActivity(KnowYourNeighbourhoodActivity.class,
                new Intent().putExtra("geotagResultsList", leads)).setup().get();
        GoogleMap map = mapOf(kyn, R.id.Kyn_map);
        assertTrue(waitUntil(() -> map.getMarkers().size() == 2));
        assertEquals(240f, map.getMarkers().get(0).getIcon().getHue(), 0f);
        assertEquals("Point L-100001", map.getMarkers().get(1).getTitle());
    }

    @Test
    public void branchLocatorFindsBranchesByPincode() throws Exception {
        SignedIn.agent();
        bindGps();
        LocatebranchMainActivity main = Robolectric.buildActivity(LocatebranchMainActivity.class).setup().get();
        SignedIn.release(main.findViewById(R.id.nearmeRel));
        assertEquals("nearme", shadowOf(main).getNextStartedActivity().getStringExtra("pincode"));

        BranchdetailsActivity branches = Robolectric.buildActivity(BranchdetailsActivity.class,
                new Intent().putExtra("pincode", "pincode").putExtra("areapin", "411005")).setup().get();
        ListView list = branches.findViewById(R.id.branchdetailslist);
        assertTrue(waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() >= 1));
    }

    @Test
    public void userFoundByMobileNumberIsShownOnTheMap() throws Exception {
        SignedIn.agent();
        bindGps();
        SelectUserLocationActivity select = Robolectric.buildActivity(SelectUserLocationActivity.class).setup().get();
        ((Spinner) select.findViewById(R.id.searchBySpinner)).setSelection(2);
        waitUntil(() -> true);
        ((EditText) select.findViewById(R.id.etxMobileNumber)).setText("9876500001");
        select.findViewById(R.id.btnSearch).performClick();
        Intent[] next = new Intent[1];
        assertTrue(waitUntil(() -> (next[0] = shadowOf(select).getNextStartedActivity()) != null));
        assertEquals(UserLocationActivity.class.getName(), next[0].getComponent().getClassName());

        UserLocationActivity shown = Robolectric.buildActivity(UserLocationActivity.class, next[0]).setup().get();
        GoogleMap map = mapOf(shown, R.id.map);
        assertEquals(1, map.getMarkers().size());
        assertEquals("Asha Verma", map.getMarkers().get(0).getTitle());
    }
}
