package com.solvavel.e2e.activity;

import com.google.gson.JsonObject;
import com.solvavel.commons.pojo.User;

import java.util.Date;

import standin.StandIn;
import standin.StandInServer;

/** Shared steps of the queue and workflow tests: a fresh stand-in, a logged-in agent. */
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

    /** A field of the stand-in's lead, as the server holds it now. */
    public static String lead(StandInServer server, String leadId, String field) {
        JsonObject lead = server.find("leads", "leadId", leadId);
        return lead == null || !lead.has(field) ? null : lead.get(field).getAsString();
    }

}
