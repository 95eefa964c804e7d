package com.solvavel.e2e.activity;

import static com.solvavel.e2e.activity.WorkflowTestSupport.loggedIn;
import static com.solvavel.e2e.activity.WorkflowTestSupport.nextStarted;
import static com.solvavel.e2e.activity.WorkflowTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.solvavel.e2e.activity.converts.Login;
import com.solvavel.encollect_demo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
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

        screen.findViewById(R.id.submitOTP).performClick();
        assertEquals("Enter OTP", ShadowToast.getTextOfLatestToast());

        screen.findViewById(R.id.resendOTPTextView).performClick();
        assertTrue(waitUntil(() -> server.object("queue").has("devices")));
        JsonArray devices = server.object("queue").getAsJsonArray("devices");
        JsonObject device = devices.get(0).getAsJsonObject();
        ((EditText) screen.findViewById(R.id.otpEditTextRegister)).setText(device.get("otp").getAsString());
        screen.findViewById(R.id.submitOTP).performClick();

        assertEquals(Login.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(device.get("verified").getAsBoolean());
    }
}
