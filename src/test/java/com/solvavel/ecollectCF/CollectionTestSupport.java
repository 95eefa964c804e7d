/*
 * Shared setup for the collection tests. It starts and resets the StandInServer and clears cached
 * database instances by reflection. It then logs agent1 in by fetching a token from the server,
 * saving the profile JSON and storing the User both in CommonDAO and in HomeFragment.agentObj.
 * Call loggedIn first in each test; data then reads one of the server's collection arrays.
 */
package com.solvavel.ecollectCF;

import com.google.gson.JsonArray;
import com.solvavel.commons.dao.CommonDAO;
import com.solvavel.commons.pojo.User;
import com.solvavel.e2e.activity.HomeFragment;
import com.solvavel.ecollectCF.dao.EcollectDAO;

import org.robolectric.RuntimeEnvironment;

import java.util.Date;

import standin.StandIn;
import standin.StandInServer;

/** Shared steps of the collection tests: a fresh stand-in and database, a logged-in agent. */
public final class CollectionTestSupport {

    /**
     * Only static methods, so the class has no instances.
     */
    private CollectionTestSupport() {
    }

    /** Starts (once) and resets the stand-in, drops the database singletons and logs agent1 in. */
    public static StandInServer loggedIn() throws Exception {
        StandInServer server = StandIn.start();
        // Resetting after start puts the server's data back to its initial state for each test.
        server.reset();
        for (Class<?> c : new Class<?>[]{CommonDAO.class, EcollectDAO.class, com.solvavel.ecollectCF.dao.DBHolder.class,
                com.solvavel.commons.dao.DBHolder.class}) {
            for (java.lang.reflect.Field f : c.getDeclaredFields()) {
                // Only static fields whose type is the class itself are cleared. The next
                // getInstance then opens the current application's database.
                if (f.getType() == c && java.lang.reflect.Modifier.isStatic(f.getModifiers())) {
                    f.setAccessible(true);
                    f.set(null, null);
                }
            }
        }
        com.google.gson.JsonObject user = server.find("users", "userName", "agent1@example.com");
        // The token comes from the "token" member of the issueToken response.
        String token = server.issueToken(user).get("token").getAsString();
        // The profile JSON is saved under profileDetails. commit writes it synchronously, before
        // any screen reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("ProfileDetails", 0).edit()
                .putString("profileDetails", user.get("profile").toString()).commit();
        // 86400000 ms is 24 hours, so the token stays valid for the whole test.
        User agent = new User(token, new Date(System.currentTimeMillis() + 86400000L), "agent1@example.com", null, null,
                "Field Agent", "Asha Verma", "R1", "Agent@123");
        CommonDAO.getInstance(RuntimeEnvironment.getApplication()).insertTokenDetails(agent);
        // Screens that read the static agentObj see the same logged-in agent.
        HomeFragment.agentObj = agent;
        return server;
    }

    /** The stand-in's collection data under key. */
    public static JsonArray data(StandInServer server, String key) {
        // Returns the array under key inside the server's "collections" object.
        return server.object("collections").getAsJsonArray(key);
    }
}
