package com.solvavel.e2e.activity;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.solvavel.commons.pojo.User;

import org.robolectric.RuntimeEnvironment;

import java.util.Date;
import java.util.function.BooleanSupplier;

import standin.StandIn;
import standin.StandInServer;

/** Shared steps of the queue and workflow tests: a fresh stand-in, a logged-in agent, waiting. */
public final class WorkflowTestSupport {

    private WorkflowTestSupport() {
    }

    /** Starts (once) and resets the stand-in, and logs agent1 in as the login does. */
    public static StandInServer loggedIn() {
        StandInServer server = StandIn.start();
        server.reset();
        JsonObject token = server.issueToken(server.find("users", "userName", "agent1@example.com"));
        HomeFragment.agentObj = new User(token.get("token").getAsString(), new Date(System.currentTimeMillis() + 3600_000),
                "agent1@example.com", null, null, "Field Agent", "Asha Verma", "R1", "Agent@123");
        return server;
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static boolean waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }

    /** The next activity the app starts, waiting for it, or null. */
    public static Intent nextStarted() throws InterruptedException {
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** A field of the stand-in's lead, as the server holds it now. */
    public static String lead(StandInServer server, String leadId, String field) {
        JsonObject lead = server.find("leads", "leadId", leadId);
        return lead == null || !lead.has(field) ? null : lead.get(field).getAsString();
    }
}
