/*
 * Tests the route screen with two visits built in code. The visits go in as the geotagResultsList
 * extra, and the same points are saved as JSON under latLngList in the TripDetails preferences.
 * After the screen is built, the test checks the distance label, makes the map view reachable,
 * asks for the GoogleMap and polls until a polyline is drawn. It then checks the second marker's
 * title and the route's points.
 */
package com.solvavel.ecollectCF.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.solvavel.AppTestSupport;
import com.solvavel.ecollectCF.pojo.GeoLocationResultPojo;
import com.solvavel.encollect_demo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import standin.StandIn;

/** Route of the day's visits, as the PTP and appointment lists open it: markers and the route drawn. */
@RunWith(RobolectricTestRunner.class)
public class RouteMappingActivityTest {

    @Test
    public void visitsGetMarkersAndTheRouteThroughThem() throws Exception {
        StandIn.start().reset();
        // Two points give visits A and B, both in the route drawn below.
        double[][] at = {{18.5308, 73.8475}, {18.5074, 73.8077}};
        ArrayList<GeoLocationResultPojo> visits = new ArrayList<>();
        ArrayList<LatLng> points = new ArrayList<>();
        for (int i = 0; i < at.length; i++) {
            GeoLocationResultPojo visit = new GeoLocationResultPojo();
            // Latitude and longitude are set as strings; "" + turns each double into its text.
            visit.setLatitude("" + at[i][0]);
            visit.setLongitude("" + at[i][1]);
            // 'A' + i gives "A" for the first visit and "B" for the second.
            visit.setLocationName("" + (char) ('A' + i));
            // The single digit i makes the times 10:00 and 10:01; ten or more visits would form
            // invalid times.
            visit.setCreatedDate("2026-12-15T10:0" + i + ":00");
            visits.add(visit);
            points.add(new LatLng(at[i][0], at[i][1]));
        }
        // commit writes synchronously, so the point list is saved before the screen is built.
        RuntimeEnvironment.getApplication().getSharedPreferences("TripDetails", Context.MODE_PRIVATE).edit()
                .putString("latLngList", new Gson().toJson(points)).commit();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RouteMappingActivity.class)
                .putExtra("GetFOSGeotag", "MyTripActivity").putExtra("geotagResultsList", visits).putExtra("total", "1");

        RouteMappingActivity screen = Robolectric.buildActivity(RouteMappingActivity.class, intent).setup().get();
        assertEquals("1 KM", ((TextView) screen.findViewById(R.id.totalDistanceTravelledTV)).getText().toString());
        MapFragment mapFragment = (MapFragment) screen.getFragmentManager().findFragmentById(R.id.map);
        AppTestSupport.reach(mapFragment.getView()); // the map fills the screen below the list
        // A one-element array lets the map callback hand back the map, since a lambda cannot
        // assign a local variable.
        GoogleMap[] map = new GoogleMap[1];
        mapFragment.getMapAsync(m -> map[0] = m);
        long end = System.currentTimeMillis() + 10000;
        // Waits up to 10 seconds for both the map and its first polyline, idling the main looper
        // so the map callback and the route drawing can run.
        while ((map[0] == null || map[0].getPolylines().isEmpty()) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // The second marker's title is "Point " followed by that visit's location name.
        assertEquals("Point B", map[0].getMarkers().get(1).getTitle());
        // origin A, through B, back to A
        assertEquals(Arrays.asList(points.get(0), points.get(1), points.get(1), points.get(0)),
                map[0].getPolylines().get(0).getPoints());
        // each marker asks for its route: the last answer is handed over here, not in a later test
        AppTestSupport.settle();
    }
}
