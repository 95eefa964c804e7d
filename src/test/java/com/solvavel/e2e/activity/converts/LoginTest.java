/*
 * Checks the Login screen against a freshly started server. A right name and password lead to an
 * OTP screen whose code is read from the server's loginOtps, then to Home; attendance is recorded
 * at login and closed at logout. Other tests cover the Hindi language pick, a screen turned while
 * the credentials are in flight, a wrong password and empty fields. setUp builds a new Login for
 * each test, and submit fills both fields before tapping login.
 */
package com.solvavel.e2e.activity.converts;

import static com.solvavel.AppTestSupport.context;
import static com.solvavel.AppTestSupport.nextStarted;
import static com.solvavel.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.Spinner;

import com.google.gson.JsonObject;

import com.solvavel.AppTestSupport;
import com.solvavel.commons.activity.ResetPasswordStepTwo;
import com.solvavel.commons.dao.CommonDAO;
import com.solvavel.encollect_demo.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private StandInServer server;
    private Login login;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.freshStart();
        login = Robolectric.buildActivity(Login.class).setup().get();
    }

    private void submit(String name, String password) {
        AppTestSupport.type(login.findViewById(R.id.userName), name);
        AppTestSupport.type(login.findViewById(R.id.password), password);
        AppTestSupport.tap(login.findViewById(R.id.loginbtn));
    }

    @Test
    public void rightPairOpensHomeAndLogoutClosesTheAttendance() throws Exception {
        submit("agent1@example.com", "Agent@123");
        Intent otpScreen = nextStarted();
        assertEquals(ResetPasswordStepTwo.class.getName(), otpScreen.getComponent().getClassName());
        ResetPasswordStepTwo otp = Robolectric.buildActivity(ResetPasswordStepTwo.class, otpScreen).setup().get();
        // The code comes from the server's loginOtps record for the user, the same code the OTP
        // screen must accept.
        String code = server.find("loginOtps", "userName", "agent1@example.com").get("otp").getAsString();
        AppTestSupport.type(otp.findViewById(R.id.otpForgotPass), code);
        AppTestSupport.tap(otp.findViewById(R.id.resetPasswordOtpbtn));
        Intent toHome = nextStarted();
        assertEquals(Home.class.getName(), toHome.getComponent().getClassName());
        assertEquals("agent1@example.com", CommonDAO.getInstance(context()).getAgentDetails().getUser_name());
        // Login also stores Hindi as the secondary language in the default preferences.
        assertEquals("Hindi", PreferenceManager.getDefaultSharedPreferences(context()).getString("secondaryLanguage", null));

        assertTrue(waitUntil(() -> server.find("attendance", "userName", "agent1@example.com") != null));
        // The test keeps this object and polls it below, relying on find giving the server's own
        // record that logout later updates.
        JsonObject attendance = server.find("attendance", "userName", "agent1@example.com");
        Home home = Robolectric.buildActivity(Home.class, toHome).setup().get();
        AppTestSupport.tap(HomeTest.openMore(home).findViewById(R.id.issuereceiptlogout));
        assertTrue(waitUntil(() -> attendance.has("LogOutTime")));
        // Logout must add LogOutTime and mark the record closed.
        assertTrue(attendance.get("closed").getAsBoolean());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void pickingHindiShowsLoginInHindi() throws Exception {
        Spinner languages = login.findViewById(R.id.selectlanguage);
        // A down and an up event 5 pixels inside the spinner's window position open it the way a
        // real touch does.
        int[] at = new int[2];
        languages.getLocationInWindow(at);
        long t = SystemClock.uptimeMillis();
        login.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at[0] + 5, at[1] + 5, 0));
        login.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, at[0] + 5, at[1] + 5, 0));
        SecurityManager none = System.getSecurityManager();
        // the pick restarts Login and ends the process: the test's JVM stays
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit");
            }
        });
        try {
            // Row 2 of the language list is the pick that makes the login button read in Hindi
            // below.
            AppTestSupport.pick(languages, 2);
        } finally {
            // Restored in finally, so the following tests run with the previous manager even when
            // the pick throws.
            System.setSecurityManager(none);
        }
        // The restarted Login is built from the intent the pick started.
        Login again = Robolectric.buildActivity(Login.class, nextStarted()).setup().get();
        assertEquals("लॉगिन", ((Button) again.findViewById(R.id.loginbtn)).getText().toString());
    }

    @Test
    public void otpScreenOpensWhenTheLoginIsTurnedWhileTheCredentialsAreSent() throws Exception {
        // The controller is kept so the same Login can be recreated while its request is in
        // flight.
        ActivityController<Login> turned = Robolectric.buildActivity(Login.class).setup();
        login = turned.get();
        // the server answers only once the screen has turned
        synchronized (server) {
            submit("agent1@example.com", "Agent@123");
            // The lock is released only after recreate, so the answer reaches the recreated
            // screen, which must still start the OTP screen.
            turned.recreate();
        }
        assertEquals(ResetPasswordStepTwo.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void wrongPasswordShowsTheServersRefusal() throws Exception {
        submit("agent1@example.com", "wrong");
        // The server's refusal text is shown as a toast, polled because the answer comes later.
        assertTrue(waitUntil(() -> "Invalid user name and password combination.".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void emptyFieldsShowTheirMessages() throws Exception {
        submit("", "Agent@123");
        // Checked without polling, so each empty field is refused during the tap.
        assertEquals("Enter user name", ShadowToast.getTextOfLatestToast());
        submit("agent1@example.com", "");
        assertEquals("Enter password", ShadowToast.getTextOfLatestToast());
        // Both refusals happen on the device, and no request reaches the server.
        assertTrue(server.received().isEmpty());
    }
}
