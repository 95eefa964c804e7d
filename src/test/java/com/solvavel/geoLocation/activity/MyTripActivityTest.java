/*
 * Exercises the my-trip screen and its route map against a server started for each test. setUp
 * logs a supervisor in by setting a token and profile in HomeFragment's static fields, then
 * fetches the trip users over HTTP and stores the raw response under userAgentList. search picks
 * an agent, types a date, taps search and waits for either a started activity or a new toast. It
 * returns the started intent, or null if none was started. The tests check the points, distance
 * and drawn route of a tracked day, that the map screen survives an unreachable directions
 * service, and the messages for a day without points and for an empty date.
 */
package com.solvavel.geoLocation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.solvavel.commons.pojo.ProfileDetails;
import com.solvavel.commons.pojo.User;
import com.solvavel.e2e.activity.HomeFragment;
import com.solvavel.AppTestSupport;
import com.solvavel.ecollectCF.constants.EcollectConstants;
import com.solvavel.encollect_demo.R;
import com.solvavel.geoLocation.pojo.GeoLocationResultPojo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import standin.StandIn;
import standin.StandInServer;

/** My trip: an agent and a day chosen, the day's tracked points, distance and route on the map. */
@RunWith(RobolectricTestRunner.class)
public class MyTripActivityTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        // The server is reset before each test, so every test starts from the same data.
        server.reset();
        // the logged-in supervisor, and the trip users that Home's "my trip" button stores
        JsonObject user = server.find("users", "userName", "super1@example.com");
        String token = server.issueToken(user).get("token").getAsString();
        // The token is treated as valid for one hour from now (3 600 000 ms), long enough for any
        // test.
        HomeFragment.agentObj = new User(token, new Date(System.currentTimeMillis() + 3600_000));
        HomeFragment.profileDetails = new Gson().fromJson(user.getAsJsonObject("profile"), ProfileDetails.class);
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/api/mvp/geo/tripUsers").openConnection();
        c.setRequestProperty("Authorization", "Bearer " + token);
        // The "\\A" delimiter makes the Scanner read the whole response as a single token.
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, StandardCharsets.UTF_8.name())) {
            RuntimeEnvironment.getApplication().getSharedPreferences("userAgentList", Context.MODE_PRIVATE).edit()
                    .putString("userAgentList", s.useDelimiter("\\A").next()).commit();
        }
    }

    /**
     * Unlike the shared helper, this one returns nothing: it idles the main looper every 20 ms for
     * up to 10 seconds, and callers check the state afterwards.
     */
    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private Intent search(String date) throws InterruptedException {
        MyTripActivity screen = Robolectric.buildActivity(MyTripActivity.class).setup().get();
        Spinner agents = screen.findViewById(R.id.branchspinner);
        AppTestSupport.pick(agents, 1);
        shadowOf(Looper.getMainLooper()).idle();
        AppTestSupport.type(screen.findViewById(R.id.dateEditText), date);
        // The toast count is taken before the tap, so the wait reacts only to a toast shown by
        // this search.
        int toasts = ShadowToast.shownToastCount();
        AppTestSupport.tap(screen.findViewById(R.id.searchButton));
        waitUntil(() -> shadowOf(screen).peekNextStartedActivity() != null || ShadowToast.shownToastCount() > toasts);
        // peek is used while waiting so that the intent is not consumed; get then takes it, and
        // returns null when only a toast appeared.
        return shadowOf(screen).getNextStartedActivity();
    }

    @SuppressWarnings("unchecked")
    @Test
    public void dayOfAgentGivesPointsDistanceAndRoute() throws Exception {
        Intent route = search("15-12-2026");
        assertNotNull("route screen not opened", route);
        assertEquals(RouteMapMyTripActivity.class.getName(), route.getComponent().getClassName());
        // For 15-12-2026 the agent has three points, A to C. The first point's distance is "0.0",
        // and each later point carries the leg from the point before it.
        ArrayList<GeoLocationResultPojo> points = (ArrayList<GeoLocationResultPojo>) route.getSerializableExtra("geotagResultsList");
        assertEquals(3, points.size());
        assertEquals("A", points.get(0).getLocationName());
        assertEquals("C", points.get(2).getLocationName());
        assertEquals("0.0", points.get(0).getDistance());
        double total = Double.parseDouble(points.get(1).getDistance()) + Double.parseDouble(points.get(2).getDistance());
        // The "total" extra must equal the sum of the two legs within 0.005, which allows for it
        // being a rounded string.
        assertEquals(total, Double.parseDouble(route.getStringExtra("total")), 0.005);
        assertTrue(total > 5 && total < 7);

        RouteMapMyTripActivity map = Robolectric.buildActivity(RouteMapMyTripActivity.class, route).setup().get();
        // The map screen shows the same total, followed by " KM".
        assertEquals(route.getStringExtra("total") + " KM", ((TextView) map.findViewById(R.id.totalDistanceTravelledTV)).getText().toString());
        // The map arrives through a callback, so it is stored in a one-element array that the
        // lambda can write.
        GoogleMap[] shown = new GoogleMap[1];
        ((MapFragment) map.getFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> shown[0] = m);
        // The route line is drawn only after the directions download, so the test waits for a
        // polyline, not just for the map.
        waitUntil(() -> shown[0] != null && !shown[0].getPolylines().isEmpty());
        assertEquals(3, shown[0].getMarkers().size());
        assertEquals("Point B", shown[0].getMarkers().get(1).getTitle());
        // the directions pass through every tracked point
        assertEquals(18.559, shown[0].getPolylines().get(0).getPoints().get(3).latitude, 1e-5);
    }

    @Test
    public void routeScreenOutlivesAFailedDirectionsDownload() throws Exception {
        Intent route = search("15-12-2026");
        String maps = EcollectConstants.GOOGLE_MAPS_API_URL;
        // The original handler is kept so that it can be restored, and any uncaught exception from
        // a background thread is recorded in crash.
        Thread.UncaughtExceptionHandler original = Thread.getDefaultUncaughtExceptionHandler();
        Throwable[] crash = new Throwable[1];
        EcollectConstants.GOOGLE_MAPS_API_URL = "http://127.0.0.1:1"; // the directions service cannot be reached
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> crash[0] = e);
        try {
            Robolectric.buildActivity(RouteMapMyTripActivity.class, route).setup();
            // With no crash, this wait runs the full ten seconds and crash stays null, which is
            // the passing case.
            waitUntil(() -> crash[0] != null);
        } finally {
            // The static URL and the handler are restored in finally, so later tests see the real
            // values even if the build throws.
            EcollectConstants.GOOGLE_MAPS_API_URL = maps;
            Thread.setDefaultUncaughtExceptionHandler(original);
        }
        assertNull(crash[0]);
    }

    @Test
    public void dayWithoutPointsAndMissingDateShowMessages() throws Exception {
        // 16-12-2026 has no tracked points, so no screen is started and a toast explains why.
        assertNull(search("16-12-2026"));
        assertEquals("Geo FOSTrack Details not found.", ShadowToast.getTextOfLatestToast());
        // An empty date is refused before any search, with its own toast.
        assertNull(search(""));
        assertEquals("Please select Date.", ShadowToast.getTextOfLatestToast());
    }
}
