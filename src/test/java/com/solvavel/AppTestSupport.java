package com.solvavel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.startup.AppInitializer;
import androidx.startup.InitializationProvider;
import androidx.work.impl.WorkManagerImpl;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import com.solvavel.commons.dao.CommonDAO;
import com.solvavel.commons.pojo.User;
import com.solvavel.crop.activity.DSTakePictureActivity;
import com.solvavel.e2e.activity.HomeFragment;
import com.solvavel.e2e.dao.EcollectDAO;
import com.solvavel.geoLocation.service.GPSService2;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.Date;
import java.util.function.BooleanSupplier;

import standin.StandIn;
import standin.StandInServer;

/** Shared steps of the start tests: a fresh stand-in and databases, waiting on the app's threads. */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    /** Starts (once) and resets the stand-in, and drops the database singletons of the previous test. */
    public static StandInServer freshStart() throws Exception {
        StandInServer server = StandIn.start();
        server.reset();
        HomeFragment.agentObj = null;
        for (String dao : new String[]{"commons.dao.CommonDAO", "commons.dao.DBHolder", "e2e.dao.EcollectDAO",
                "e2e.dao.DBHolder", "e2e.dao.DBLeadDao", "e2e.dao.DBIncentivesDao", "ecollectCF.dao.EcollectDAO",
                "ecollectCF.dao.DBHolder"}) {
            Class<?> c = Class.forName("com.solvavel." + dao);
            for (java.lang.reflect.Field f : c.getDeclaredFields()) {
                if (f.getType() == c && java.lang.reflect.Modifier.isStatic(f.getModifiers())) {
                    f.setAccessible(true);
                    f.set(null, null);
                }
            }
        }
        bindServices();
        startProviders();
        return server;
    }

    /**
     * Robolectric creates none of the manifest's content providers (only its simulator does): creates
     * androidx.startup's, which initialises WorkManager, as the system does when the app's process
     * starts; each test being a new process, the last one's instances are dropped first.
     */
    public static void startProviders() throws Exception {
        for (Class<?> c : new Class<?>[]{AppInitializer.class, WorkManagerImpl.class}) {
            for (java.lang.reflect.Field f : c.getDeclaredFields()) {
                if (f.getType() == c && java.lang.reflect.Modifier.isStatic(f.getModifiers())) {
                    f.setAccessible(true);
                    f.set(null, null);
                }
            }
        }
        Robolectric.setupContentProvider(InitializationProvider.class, context().getPackageName() + ".androidx-startup");
    }

    /**
     * Robolectric connects a bound service only to a binder it is given: hands it the one that the
     * location service returns, as the system would.
     */
    public static void bindServices() {
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(context(), GPSService2.class),
                Robolectric.setupService(GPSService2.class).onBind(new Intent(context(), GPSService2.class)));
    }

    public static Context context() {
        return RuntimeEnvironment.getApplication();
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
        waitUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity()) != null);
        return next[0];
    }

    /** Stores an agent with the given token and expiry in the local database, as the login does. */
    public static User storeAgent(String token, Date expiry) {
        User user = new User(token, expiry, "agent1@example.com", null, null, "Field Agent", "Asha Verma", "R1", "Agent@123");
        CommonDAO.getInstance(context()).insertTokenDetails(user);
        return user;
    }

    /**
     * Stores what a login of the seed agent leaves behind: the agent in both local databases and
     * the token, profile details and company logo; the token is one the stand-in issued, or the given stale one.
     */
    public static void storeSession(StandInServer server, String staleToken) {
        JsonObject seedUser = server.find("users", "userName", "agent1@example.com");
        String token = staleToken != null ? staleToken : server.issueToken(seedUser).get("token").getAsString();
        User user = storeAgent(token, new Date(System.currentTimeMillis() + 3600_000));
        EcollectDAO.getInstance(context()).insertTokenDetails(user);
        context().getSharedPreferences("TokenDetails", Context.MODE_PRIVATE).edit()
                .putString("token", token).putString("tokenDetails", new Gson().toJson(user)).commit();
        context().getSharedPreferences("ProfileDetails", Context.MODE_PRIVATE).edit()
                .putString("profileDetails", seedUser.get("profile").toString()).commit();
        PreferenceManager.getDefaultSharedPreferences(context()).edit().putString("Applogo",
                server.object("subscription").getAsJsonObject("uiSettings").get("companylogo").getAsString()).commit();
    }

    /**
     * Takes a photo with an upload screen's camera button on a device that has a camera: the
     * camera screen opens the system camera, which returns a picture. Answers what the camera
     * screen then starts.
     */
    public static Intent takePhoto(View cameraButton) throws InterruptedException {
        shadowOf(context().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        tap(cameraButton);
        Activity camera = Robolectric.buildActivity(DSTakePictureActivity.class, nextStarted()).setup().get();
        shadowOf(camera).receiveResult(shadowOf(camera).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        return nextStarted();
    }

    /**
     * Scrolls the view into the screen as a user does and fails unless it is then shown there with
     * a size and enabled: a control that a user can't see, or that is disabled, can't be tapped.
     */
    public static <V extends View> V reach(V view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        Rect seen = new Rect();
        if (!view.isShown() || !view.isEnabled() || view.getWidth() == 0 || view.getHeight() == 0 || !view.getGlobalVisibleRect(seen)
                || seen.isEmpty()) {
            String name = view.getId() == View.NO_ID || view.getId() >>> 24 == 0 ? view.toString()
                    : view.getResources().getResourceEntryName(view.getId());
            throw new AssertionError(name + " is not on the screen (" + view.getWidth() + "x" + view.getHeight()
                    + ", shown " + view.isShown() + ", enabled " + view.isEnabled() + ")");
        }
        return view;
    }

    /** Taps the view once it is reached. */
    public static void tap(View view) {
        reach(view).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types the text into the field once it is reached. */
    public static void type(TextView field, CharSequence text) {
        reach(field).setText(text);
    }

    /**
     * Picks the entry at the position of a spinner or list once it is reached (scrolled to, then
     * tapped) and the screen has loaded: answers still on their way would refill the list.
     */
    public static void pick(AdapterView<?> list, int position) {
        settle();
        reach(list);
        if (list instanceof android.widget.Spinner) {
            list.setSelection(position);
        } else {
            list.setSelection(position);
            shadowOf(Looper.getMainLooper()).idle();
            View row = reach(list.getChildAt(position - list.getFirstVisiblePosition()));
            list.performItemClick(row, position, list.getItemIdAtPosition(position));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the date field and sets that date (month from 0) in the picker it opens. */
    public static void pickDate(View field, int year, int month, int day) {
        tap(field);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /**
     * Draws the frames a device draws in the next second, so that an animation that moves only on
     * frames (a pager's slide to the page tapped) ends: the host draws none by itself.
     */
    public static void drawFrames(Activity activity) {
        View screen = activity.getWindow().getDecorView();
        Canvas frame = new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888));
        for (int n = 0; n < 60; n++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            screen.draw(frame);
        }
    }

    /** A finger pressed and lifted on the view once it is reached, which the screens' touch listeners act on. */
    public static void release(View view) {
        reach(view);
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Waits, as a user waits for a screen to load, until the requests the app has queued (AsyncTask's
     * serial executor) have run and their answers have been handed to the screens, over three rounds
     * for the requests that answers start.
     */
    public static void settle() {
        try {
            for (int round = 0; round < 3; round++) {
                java.util.concurrent.CountDownLatch ran = new java.util.concurrent.CountDownLatch(1);
                android.os.AsyncTask.SERIAL_EXECUTOR.execute(ran::countDown);
                waitUntil(() -> ran.getCount() == 0);
            }
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
