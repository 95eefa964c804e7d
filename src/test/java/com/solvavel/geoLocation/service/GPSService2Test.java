/*
 * Checks that GPSService2 posts each location fix to the server under the user whose token is
 * stored in the "TokenDetails" preferences, and posts nothing, or has the post refused, when that
 * token is missing or expired. setUp gets the shared StandIn server and resets it, boundService
 * creates the service through Robolectric, and fix builds a Location. storedAfterPosts waits until
 * the server has logged enough location posts, running the main looper while it waits, and then
 * returns the stored row count that the tests compare with a count taken earlier.
 */
package com.solvavel.geoLocation.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.os.Looper;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandIn;
import standin.StandInServer;

/** GPS tracking: each fix the bound service gets is posted to the server for the logged-in user. */
@RunWith(RobolectricTestRunner.class)
public class GPSService2Test {

    private StandInServer server;
    private Context context;

    @Before
    public void setUp() {
        // start() has to run before any app class reads EcollectConstants, and StandIn.start()
        // throws if it did not.
        server = StandIn.start();
        server.reset();
        context = RuntimeEnvironment.getApplication();
    }

    private GPSService2 boundService() {
        return Robolectric.buildService(GPSService2.class).create().get();
    }

    private Location fix(double lat, double lng) {
        Location location = new Location("fused");
        location.setLatitude(lat);
        location.setLongitude(lng);
        return location;
    }

    /**
     * This is the exact request line the server logs for a location post, and storedAfterPosts
     * counts log entries equal to it.
     */
    private static final String POST = "POST /api/mvp/geopostloggedinusercurrentlocation";

    /** Waits (at most 5 s) until the server got as many location posts, then counts the stored ones. */
    private int storedAfterPosts(int posts) throws InterruptedException {
        // The loop ends when enough posts are logged or 5 s have passed; on timeout it still
        // returns a count, so a test fails on its assertion and does not hang.
        long end = System.currentTimeMillis() + 5000;
        while (server.received().stream().filter(POST::equals).count() < posts && System.currentTimeMillis() < end) {
            // Idling the main looper runs any work queued there while the post is in flight.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // The count includes seeded rows, so callers compare it with a count taken before the fix.
        return server.list("userLocations").size();
    }

    @Test
    public void fixIsStoredOnServerForTokenUser() throws Exception {
        JsonObject user = server.find("users", "userName", "agent1@example.com");
        String token = server.issueToken(user).get("token").getAsString();
        // commit() writes synchronously, so the token is stored before the service is created.
        context.getSharedPreferences("TokenDetails", Context.MODE_PRIVATE).edit().putString("token", token).commit();
        int before = server.list("userLocations").size();

        GPSService2 service = boundService();
        service.onLocationChanged(fix(18.5, 73.9));

        assertEquals(before + 1, storedAfterPosts(1));
        JsonArray stored = server.list("userLocations");
        JsonObject last = stored.get(stored.size() - 1).getAsJsonObject();
        assertEquals("U1001", last.get("userId").getAsString());
        assertEquals("18.5", last.get("latitude").getAsString());
        assertEquals("73.9", last.get("longitude").getAsString());
        // Besides posting it, the service keeps the last fix as its current location.
        assertEquals(18.5, service.getLocation().getLatitude(), 0);
    }

    @Test
    public void fixWithoutStoredTokenIsNotPostedAndExpiredTokenIsRefused() throws Exception {
        int before = server.list("userLocations").size();
        GPSService2 service = boundService();
        service.onLocationChanged(fix(18.5, 73.9));
        // No post arrives, so this call waits the full 5 s and then sees an unchanged row count.
        assertEquals(before, storedAfterPosts(1));
        assertEquals(0, server.received().size());

        JsonObject user = server.find("users", "userName", "agent1@example.com");
        JsonObject token = server.issueToken(user);
        // Moves the token's expiry to one second in the past.
        token.addProperty("expires", System.currentTimeMillis() - 1000);
        context.getSharedPreferences("TokenDetails", Context.MODE_PRIVATE).edit()
                .putString("token", token.get("token").getAsString()).commit();
        service.onLocationChanged(fix(18.6, 73.8));
        assertEquals(before, storedAfterPosts(1));
        // One request reached the server, yet no row was added, so the post was refused.
        assertEquals(1, server.received().size());
    }
}
