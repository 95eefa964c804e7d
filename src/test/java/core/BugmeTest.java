/*
 * Checks the Bugme library against the StandIn server: an empty key leaves it inactive, a real key
 * installs its crash handler, and the test then sees the update prompt, an event log post and a
 * crash report. setUp points "bugme.server.url" at the server and installs a default handler that
 * records any throwable in passedOn; tearDown puts back the earlier handler so later tests do not
 * inherit it. awaitBackground lets the library's queued requests finish before the assertions read
 * the server.
 */
package core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Looper;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.solvavel.AppTestSupport;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.StandIn;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class BugmeTest {

    private StandInServer server;
    private Thread.UncaughtExceptionHandler original;
    /**
     * A one-element array lets the handler lambda store its value.
     */
    private final Throwable[] passedOn = new Throwable[1];

    @Before
    public void setUp() {
        server = StandIn.start();
        server.reset();
        System.setProperty("bugme.server.url", server.baseUrl());
        original = Thread.getDefaultUncaughtExceptionHandler();
        // Bugme wraps this handler, so passedOn shows whether a crash was handed on after it was
        // reported.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> passedOn[0] = e);
    }

    @After
    public void tearDown() {
        Thread.setDefaultUncaughtExceptionHandler(original);
    }

    /** Waits until the background tasks queued so far have run. */
    private static void awaitBackground() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        // SERIAL_EXECUTOR runs tasks one at a time in order, so once this task counts down, every
        // task queued before it has run.
        AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
        // The 20 s limit makes a stuck task fail the assertion and not hang the test.
        assertTrue(done.await(20, TimeUnit.SECONDS));
    }

    @Test
    public void activatedLibraryPromptsUpdateSendsLogsAndReportsACrash() throws Exception {
        // This is the recording handler from setUp.
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // An empty key leaves the library inactive.
        Bugme.activate(activity, "");
        assertSame(previous, Thread.getDefaultUncaughtExceptionHandler());
        // Activating twice still leaves the wrapper's defaultHandler as the earlier handler, so
        // the wrapper does not end up wrapping itself.
        Bugme.activate(activity, "demo-bugme-key");
        Bugme.activate(activity, "demo-bugme-key");
        assertSame(previous, ((BugmeExceptionHandler) Thread.getDefaultUncaughtExceptionHandler()).defaultHandler);

        // The server forces version 2.0 over the app's 1.0: a prompt that opens the store page.
        awaitBackground();
        assertEquals(2, server.received().size());
        // The prompt is shown from work posted to the main thread, so the looper must run first.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(prompt.isShowing());
        // The positive button starts an activity whose data is the store URI for the app's
        // package.
        AppTestSupport.tap(prompt.getButton(DialogInterface.BUTTON_POSITIVE));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("market://details?id=com.solvavel.encollect_demo",
                shadowOf(activity).getNextStartedActivity().getDataString());

        Bugme.eLog("screen", "home");
        awaitBackground();
        JsonObject log = server.list("bugmeReports").get(0).getAsJsonObject();
        // Event logs are sent with flag "2"; crash reports, checked below, use "1".
        assertEquals("2", log.get("flag").getAsString());
        assertEquals("home", log.get("logValue").getAsString());

        // A crash is reported, then handed on; the main looper is not run again, as its
        // post-execute step ends the process.
        Thread crashing = new Thread(() -> {
            throw new IllegalStateException("boom");
        });
        crashing.start();
        // join waits up to 20 s for the thread to die, by which point the handler has reported the
        // crash and passed it on.
        crashing.join(20000);
        JsonArray reports = server.list("bugmeReports");
        JsonObject crash = reports.get(reports.size() - 1).getAsJsonObject();
        assertEquals("1", crash.get("flag").getAsString());
        assertEquals("java.lang.IllegalStateException", crash.get("causedBy").getAsString());
        assertEquals("com.solvavel.encollect_demo", crash.get("appPackage").getAsString());
        assertEquals("boom", passedOn[0].getMessage());
    }
}
