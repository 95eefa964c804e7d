/*
 * Drives device registration from two entry points: the OTP screen opened with a user email, and
 * the register page of Login, opened with the extra "page" set to 2. The OTP test submits an empty
 * code, asks for a resend, reads the OTP that the server then holds under queue.devices, and
 * submits it to reach Login. The Login tests find the RegisterNewDeviceFragment by polling the
 * fragment manager until it has a view, then submit the user name. The last test holds the
 * server's monitor while it submits and recreates the activity, so the answer arrives only after
 * the configuration change.
 */
package com.solvavel.e2e.activity;

import static com.solvavel.e2e.activity.WorkflowTestSupport.loggedIn;
import static com.solvavel.AppTestSupport.nextStarted;
import static com.solvavel.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import com.solvavel.AppTestSupport;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.solvavel.e2e.activity.converts.Login;
import com.solvavel.encollect_demo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** Registering a new device: the user name gets an OTP, the OTP with the device id confirms it. */
@RunWith(RobolectricTestRunner.class)
public class RegisterNewDeviceTest {

    @Test
    public void otpSentForTheUserConfirmsTheDeviceAndGoesToLogin() throws Exception {
        StandInServer server = loggedIn();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), RegisterNewDeviceOTP.class)
                .putExtra("userEmail", "agent1@example.com");
        RegisterNewDeviceOTP screen = Robolectric.buildActivity(RegisterNewDeviceOTP.class, open).setup().get();

        // Submitting with the OTP field empty only shows the "Enter OTP" toast.
        AppTestSupport.tap(screen.findViewById(R.id.submitOTP));
        assertEquals("Enter OTP", ShadowToast.getTextOfLatestToast());

        AppTestSupport.tap(screen.findViewById(R.id.resendOTPTextView));
        // The resend reaches the server in the background, so the test waits for the devices array
        // to appear before reading the first device's otp.
        assertTrue(waitUntil(() -> server.object("queue").has("devices")));
        JsonArray devices = server.object("queue").getAsJsonArray("devices");
        JsonObject device = devices.get(0).getAsJsonObject();
        AppTestSupport.type(screen.findViewById(R.id.otpEditTextRegister), device.get("otp").getAsString());
        AppTestSupport.tap(screen.findViewById(R.id.submitOTP));

        assertEquals(Login.class.getName(), nextStarted().getComponent().getClassName());
        // The flag is read from the device object fetched before submitting, so it reflects what
        // the submission set on that same object.
        assertTrue(device.get("verified").getAsBoolean());
    }

    @Test
    public void registerTabOfTheLoginSendsTheUserNameAndOpensTheOtpScreen() throws Exception {
        loggedIn();
        AppTestSupport.bindServices();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), Login.class).putExtra("page", 2);
        Login login = Robolectric.buildActivity(Login.class, open).setup().get();
        android.view.View[] form = new android.view.View[1];
        // The register form's fragment is not ready right after setup; the poll stores its view in
        // form[0] once one exists, because a lambda cannot assign a plain local.
        assertTrue(waitUntil(() -> (form[0] = login.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof RegisterNewDeviceFragment && f.getView() != null)
                .map(androidx.fragment.app.Fragment::getView).findFirst().orElse(null)) != null));
        AppTestSupport.tap(form[0].findViewById(R.id.submitBTN));
        // An empty user name stops at the toast and starts no screen.
        assertEquals("Enter user name", ShadowToast.getTextOfLatestToast());

        // a keyboard's suggestion leaves a space after the name
        AppTestSupport.type(form[0].findViewById(R.id.usernameEmail), "agent1@example.com ");
        AppTestSupport.tap(form[0].findViewById(R.id.submitBTN));
        Intent otp = nextStarted();
        assertEquals(RegisterNewDeviceOTP.class.getName(), otp.getComponent().getClassName());
        // The trailing space typed above is gone from the extra, so the name is trimmed before it
        // is sent.
        assertEquals("agent1@example.com", otp.getStringExtra("userEmail"));
    }

    @Test
    public void otpScreenOpensWhenTheLoginIsTurnedWhileTheUserNameIsSent() throws Exception {
        StandInServer server = loggedIn();
        AppTestSupport.bindServices();
        ActivityController<Login> turned = Robolectric.buildActivity(Login.class,
                new Intent(RuntimeEnvironment.getApplication(), Login.class).putExtra("page", 2)).setup();
        android.view.View[] form = new android.view.View[1];
        // turned.get() is called inside the poll, so it always reads the controller's current
        // activity.
        assertTrue(waitUntil(() -> (form[0] = turned.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof RegisterNewDeviceFragment && f.getView() != null)
                .map(androidx.fragment.app.Fragment::getView).findFirst().orElse(null)) != null));
        AppTestSupport.type(form[0].findViewById(R.id.usernameEmail), "agent1@example.com");
        // the server answers only once the screen has turned
        synchronized (server) {
            AppTestSupport.tap(form[0].findViewById(R.id.submitBTN));
            // recreate() destroys the activity and builds a new one, as a rotation would, while
            // the submit's reply is still held back by the lock.
            turned.recreate();
        }
        Intent otp = nextStarted();
        // The OTP screen still starts after the recreation, so the reply is not lost along with
        // the destroyed activity.
        assertEquals(RegisterNewDeviceOTP.class.getName(), otp.getComponent().getClassName());
    }
}
