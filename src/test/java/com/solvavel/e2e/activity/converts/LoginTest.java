package com.solvavel.e2e.activity.converts;

import static com.solvavel.AppTestSupport.context;
import static com.solvavel.AppTestSupport.nextStarted;
import static com.solvavel.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.solvavel.AppTestSupport;
import com.solvavel.commons.activity.ResetPasswordStepTwo;
import com.solvavel.commons.dao.CommonDAO;
import com.solvavel.encollect_demo.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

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
        ((EditText) login.findViewById(R.id.userName)).setText(name);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.loginbtn).performClick();
    }

    @Test
    public void rightPairStoresTheAgentAndOpensHome() throws Exception {
        submit("agent1@example.com", "Agent@123");
        Intent otpScreen = nextStarted();
        assertEquals(ResetPasswordStepTwo.class.getName(), otpScreen.getComponent().getClassName());
        ResetPasswordStepTwo otp = Robolectric.buildActivity(ResetPasswordStepTwo.class, otpScreen).setup().get();
        String code = server.find("loginOtps", "userName", "agent1@example.com").get("otp").getAsString();
        ((EditText) otp.findViewById(R.id.otpForgotPass)).setText(code);
        otp.findViewById(R.id.resetPasswordOtpbtn).performClick();
        assertEquals(Home.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("agent1@example.com", CommonDAO.getInstance(context()).getAgentDetails().getUser_name());
    }

    @Test
    public void wrongPasswordShowsTheServersRefusal() throws Exception {
        submit("agent1@example.com", "wrong");
        assertTrue(waitUntil(() -> "invalid_username_or_password".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void emptyFieldsShowTheirMessages() throws Exception {
        submit("", "Agent@123");
        assertEquals("Enter user name", ShadowToast.getTextOfLatestToast());
        submit("agent1@example.com", "");
        assertEquals("Enter password", ShadowToast.getTextOfLatestToast());
        assertTrue(server.received().isEmpty());
    }
}
