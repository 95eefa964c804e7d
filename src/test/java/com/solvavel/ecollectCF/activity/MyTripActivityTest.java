/*
 * Tests the supervisor's trip search with the login done by hand, not through loggedIn. The
 * supervisor user is looked up in StandInServer, a token is issued for it, and HomeFragment's
 * static agentObj and profileDetails are set before the screen is built. The test waits for the
 * agent spinner to fill from the server, then taps the agent view, picks the first agent, types a
 * date and searches. It expects RouteMapMyTripActivity to start with three geotag results and a
 * total of "6.72".
 */
package com.solvavel.ecollectCF.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.Spinner;

import com.google.gson.Gson;
import com.solvavel.AppTestSupport;
import com.google.gson.JsonObject;
import com.solvavel.commons.pojo.ProfileDetails;
import com.solvavel.commons.pojo.User;
import com.solvavel.e2e.activity.HomeFragment;
import com.solvavel.ecollectCF.pojo.supervisor.AgentListname;
import com.solvavel.encollect_demo.R;
import com.solvavel.geoLocation.activity.RouteMapMyTripActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Date;
import java.util.function.BooleanSupplier;

import standin.StandIn;
import standin.StandInServer;

/** The supervisor's trip screen: the agents listed from the server, the chosen agent's day found. */
@RunWith(RobolectricTestRunner.class)
public class MyTripActivityTest {

    /**
     * Polls for up to 10 seconds, idling the main looper each pass; it returns nothing, so the
     * assertions after each call decide the outcome.
     */
    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void listsAgentsAndFindsTheChosenAgentsDay() throws Exception {
        StandInServer server = StandIn.start();
        server.reset();
        JsonObject supervisor = server.find("users", "userName", "super1@example.com");
        String token = server.issueToken(supervisor).get("token").getAsString();
        // The token's expiry is one hour ahead (3,600,000 ms), so it stays valid for the whole
        // test.
        HomeFragment.agentObj = new User(token, new Date(System.currentTimeMillis() + 3600_000));
        HomeFragment.profileDetails = new Gson().fromJson(supervisor.getAsJsonObject("profile"), ProfileDetails.class);

        MyTripActivity screen = Robolectric.buildActivity(MyTripActivity.class).setup().get();
        Spinner agents = screen.findViewById(R.id.branchspinner);
        // More than one entry means the agents from the server have arrived; position 1 is the
        // first of them.
        waitUntil(() -> agents.getCount() > 1);
        assertEquals("U1001", ((AgentListname) agents.getItemAtPosition(1)).getId());

        AppTestSupport.tap(screen.findViewById(R.id.agent));
        AppTestSupport.pick(agents, 1);
        // The date is typed as day-month-year.
        AppTestSupport.type(screen.findViewById(R.id.dateEditText), "15-12-2026");
        AppTestSupport.tap(screen.findViewById(R.id.searchButton));
        // peekNextStartedActivity leaves the intent in place, so getNextStartedActivity below
        // still returns it.
        waitUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent route = shadowOf(screen).getNextStartedActivity();
        assertNotNull("route screen not opened", route);
        assertEquals(RouteMapMyTripActivity.class.getName(), route.getComponent().getClassName());
        // Three geotag results are expected for that agent and day, and the total distance arrives
        // as the string "6.72".
        assertEquals(3, ((ArrayList<?>) route.getSerializableExtra("geotagResultsList")).size());
        assertEquals("6.72", route.getStringExtra("total"));
    }
}
