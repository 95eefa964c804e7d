/*
 * Calls authenticateUser directly with a JSON body and a ResetPasswordStepTwo built as for a
 * login. It then polls the main looper until the asynchronous result shows. With the right
 * password the test expects Home, a token in "TokenDetails" and in CommonDAO, an attendance entry
 * and a config-settings request. With a wrong one it expects only a toast.
 */
package com.solvavel.commons.connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.solvavel.commons.activity.ResetPasswordStepTwo;
import com.solvavel.commons.dao.CommonDAO;
import com.solvavel.commons.pojo.User;
import com.solvavel.e2e.activity.converts.Home;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import standin.StandIn;
import standin.StandInServer;

/**
 * The login as ServerAPIWrapper.authenticateUser sends it to the stand-in, answered on the login
 * screen (ResetPasswordStepTwo, opened for a login): the token, configuration, profile and
 * attendance calls that follow it, what is stored, and the failure shown for a wrong password.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerAPIWrapperTest {

    /**
     * The same user name goes both into the screen's extras and into the request body.
     */
    private static final String AGENT = "agent1@example.com";
    private StandInServer server;

    @Before
    public void setUp() {
        server = StandIn.start();
        server.reset();
    }

    /**
     * The extras userEmail, password and fromWhere "login" set the screen up as the login screen
     * that receives the answer.
     */
    private ResetPasswordStepTwo loginScreen(String password) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResetPasswordStepTwo.class)
                .putExtra("userEmail", AGENT).putExtra("password", password).putExtra("fromWhere", "login");
        return Robolectric.buildActivity(ResetPasswordStepTwo.class, intent).setup().get();
    }

    /**
     * Polls for up to 10,000 ms, idling the main looper on each round so posted callbacks run,
     * then sleeping 20 ms. It returns nothing, so a timeout shows up as the assertion that follows
     * it failing.
     */
    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private static String body(String password) {
        JsonObject o = new JsonObject();
        o.addProperty("userName", AGENT);
        o.addProperty("password", password);
        return o.toString();
    }

    @Test
    public void rightPasswordGivesTokenProfileAttendanceAndHome() throws Exception {
        ResetPasswordStepTwo screen = loginScreen("Agent@123");
        ServerAPIWrapper.authenticateUser(screen, body("Agent@123"), null);

        // peekNextStartedActivity leaves the intent in place, so getNextStartedActivity can still
        // take it on the next line.
        waitUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertNotNull("no screen started after the login", next);
        assertEquals(Home.class.getName(), next.getComponent().getClassName());

        String token = screen.getSharedPreferences("TokenDetails", Context.MODE_PRIVATE).getString("token", "");
        assertNotNull(server.find("tokens", "token", token));
        User stored = CommonDAO.getInstance(screen).getAgentDetails();
        assertEquals(token, stored.getAccess_token());
        // The custom id and full name come from the profile call that follows the login.
        assertEquals("FOS1001", stored.getCustomId());
        assertEquals("Asha Verma", stored.getFullName());
        // Attendance is posted after Home opens, so it has its own wait; its SessionId is the
        // token issued.
        waitUntil(() -> server.list("attendance").size() == 1);
        assertEquals(token, server.list("attendance").get(0).getAsJsonObject().get("SessionId").getAsString());
        assertTrue(server.received().contains("GET /api/mvp/get/configsettings"));
    }

    @Test
    public void wrongPasswordShowsTheServersErrorAndIssuesNoToken() throws Exception {
        ResetPasswordStepTwo screen = loginScreen("wrong");
        ServerAPIWrapper.authenticateUser(screen, body("wrong"), null);

        // The failure shows as a toast with the server's message: no token is issued, nothing is
        // started and the saved token stays "".
        waitUntil(() -> ShadowToast.shownToastCount() > 0);
        assertEquals("The user name or password is incorrect.", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.list("tokens").size());
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals("", screen.getSharedPreferences("TokenDetails", Context.MODE_PRIVATE).getString("token", ""));
    }
}
