/*
 * Drives the account screens from tests through AppTestSupport. freshStart resets the server and
 * databases. logIn puts a server-issued token and the seed agent's profile straight into
 * HomeFragment's statics. open, type and press act on real views. alertOf and next wait for the
 * toast or the started activity, and otp reads the code the server recorded.
 */
package com.solvavel.commons.activity;

import static com.solvavel.AppTestSupport.waitUntil;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.solvavel.AppTestSupport;
import com.solvavel.commons.dao.DBHolder;
import com.solvavel.commons.pojo.ProfileDetails;
import com.solvavel.commons.pojo.User;
import com.solvavel.e2e.activity.HomeFragment;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Date;

import standin.StandInServer;

/** Steps shared by the account-screen tests: a logged-in agent, typing, pressing, the alerts shown. */
final class AccountTestSupport {

    static final String AGENT = "agent1@example.com";

    private AccountTestSupport() {
    }

    /**
     * Clears DBHolder's static holder by name as well, because the shared reset clears only static
     * fields whose type is their own class.
     */
    static StandInServer freshStart() throws Exception {
        StandInServer server = AppTestSupport.freshStart();
        java.lang.reflect.Field holder = DBHolder.class.getDeclaredField("holder");
        holder.setAccessible(true);
        holder.set(null, null);
        return server;
    }

    /** The agent as the login leaves it: a token from the stand-in and the profile on Home. */
    static JsonObject logIn(StandInServer server) {
        JsonObject user = server.find("users", "userName", AGENT);
        String token = server.issueToken(user).get("token").getAsString();
        // The expiry is one hour ahead (3600_000 ms), so the token stays valid for the whole test.
        HomeFragment.agentObj = new User(token, new Date(System.currentTimeMillis() + 3600_000));
        HomeFragment.profileDetails = new Gson().fromJson(user.getAsJsonObject("profile"), ProfileDetails.class);
        return user;
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static void type(Activity a, int id, String text) {
        AppTestSupport.type(a.findViewById(id), text);
    }

    static void press(Activity a, int id) {
        AppTestSupport.tap(a.findViewById(id));
    }

    /** Presses the view and answers the alert that it brings, waiting for it. */
    static String alertOf(Activity a, int id) throws InterruptedException {
        // Counting before the press keeps a toast from an earlier step from being taken as this
        // one's.
        int before = ShadowToast.shownToastCount();
        press(a, id);
        // waitUntil gives up after ten seconds; its result is not checked, so the text of the
        // latest toast is returned either way.
        waitUntil(() -> ShadowToast.shownToastCount() > before);
        return ShadowToast.getTextOfLatestToast();
    }

    /** The next screen started, checked to be the one expected. */
    static Intent next(Class<?> expected) throws InterruptedException {
        Intent intent = AppTestSupport.nextStarted();
        // Compares the full class name of the started component. A null intent, which nextStarted
        // returns after ten seconds with nothing started, fails too.
        if (intent == null || !expected.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " to start, got " + intent);
        }
        return intent;
    }

    static String otp(StandInServer server, String list, String field, String value) {
        JsonObject o = server.find(list, field, value);
        // Null when the server recorded no entry for that value; tests use this to assert that no
        // code was sent.
        return o == null ? null : o.get("otp").getAsString();
    }

    static boolean visible(View v) {
        // A missing view counts as not visible, and so do INVISIBLE and GONE.
        return v != null && v.getVisibility() == View.VISIBLE;
    }
}
