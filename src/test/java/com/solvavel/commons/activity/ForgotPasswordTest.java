/*
 * Runs the password reset and the login-code flow against the server, with a fresh server and
 * fresh databases for each test. Each test acts on one screen, takes the intent it started and
 * opens that screen in turn, because Robolectric records started activities without creating them.
 * Assertions read both toasts and the server's own records: the stored password, the recorded
 * codes and the attendance entries.
 */
package com.solvavel.commons.activity;

import static com.solvavel.commons.activity.AccountTestSupport.AGENT;
import static com.solvavel.commons.activity.AccountTestSupport.alertOf;
import static com.solvavel.commons.activity.AccountTestSupport.next;
import static com.solvavel.commons.activity.AccountTestSupport.open;
import static com.solvavel.commons.activity.AccountTestSupport.otp;
import static com.solvavel.commons.activity.AccountTestSupport.press;
import static com.solvavel.commons.activity.AccountTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.JsonArray;
import com.solvavel.AppTestSupport;
import com.solvavel.commons.dao.CommonDAO;
import com.solvavel.commons.pojo.User;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.activity.converts.Login;
import com.solvavel.encollect_demo.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Date;

import standin.StandInServer;

/** Forgot password: Login's reset tab, the OTP step, the new password, the confirmation. */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        // Reset before every test, so codes, passwords and attendance left by one test cannot
        // reach the next.
        server = AccountTestSupport.freshStart();
    }

    private Intent requestReset(String name) throws Exception {
        // Extra page 1 opens Login on its reset tab rather than on sign-in.
        Login login = open(Login.class, new Intent(AppTestSupport.context(), Login.class).putExtra("page", 1));
        type(login, R.id.userEmailId, name);
        press(login, R.id.resetPasswordOkbtn);
        // Fails unless the code screen was started; the returned intent carries what Login passed
        // on to it.
        return next(ResetPasswordStepTwo.class);
    }

    @Test
    public void codeFromTheServerSetsTheNewPassword() throws Exception {
        ResetPasswordStepTwo two = open(ResetPasswordStepTwo.class, requestReset(AGENT));
        // The code comes from the resetOtps entry that the server recorded for the agent.
        type(two, R.id.otpForgotPass, otp(server, "resetOtps", "userName", AGENT));
        press(two, R.id.resetPasswordOtpbtn);
        ResetPasswordStepFour four = open(ResetPasswordStepFour.class, next(ResetPasswordStepFour.class));
        type(four, R.id.newPasswordbtn, "Fresh@2024");
        type(four, R.id.confNewPasswordbtn, "Fresh@2024");
        press(four, R.id.resetPasswordSubmitFour);
        ResetPasswordStepFive five = open(ResetPasswordStepFive.class, next(ResetPasswordStepFive.class));

        // The new password must reach the server's user record, not merely be accepted on screen.
        assertEquals("Fresh@2024", server.find("users", "userName", AGENT).get("password").getAsString());
        press(five, R.id.resetPasswordOkFive);
        next(Login.class);
    }

    @Test
    public void loginOtpStoresTheAgentWithAValidToken() throws Exception {
        User agent = logInWithOtp();
        assertEquals(AGENT, agent.getUser_name());
        assertTrue(agent.getToken_expiry().after(new Date()));
        // A successful code login also leaves exactly one attendance entry on the server.
        assertEquals(1, server.list("attendance").size());
    }

    @Test
    public void codeScreenOpensWhenTheLoginIsTurnedWhileTheNameIsSent() throws Exception {
        ActivityController<Login> turned = Robolectric.buildActivity(Login.class,
                new Intent(AppTestSupport.context(), Login.class).putExtra("page", 1)).setup();
        type(turned.get(), R.id.userEmailId, AGENT);
        // the server answers only once the screen has turned
        synchronized (server) {
            press(turned.get(), R.id.resetPasswordOkbtn);
            // recreate destroys the activity and builds a new one, as a rotation does, while the
            // reset request is still unanswered.
            turned.recreate();
        }
        next(ResetPasswordStepTwo.class);
    }

    @Test
    public void unknownUserIsTold() throws Exception {
        Login login = open(Login.class, new Intent(AppTestSupport.context(), Login.class).putExtra("page", 1));
        type(login, R.id.userEmailId, "nobody@example.com");
        assertEquals("The user either does not exist or is not confirmed.", alertOf(login, R.id.resetPasswordOkbtn));
        assertNull(otp(server, "resetOtps", "userName", "nobody@example.com"));
    }

    @Test
    public void wrongCodeOrMismatchKeepsTheOldPassword() throws Exception {
        // Goes straight to step four with a code the server never issued, skipping the code
        // screen; requestReset below still leaves a real reset pending.
        Intent toFour = new Intent(AppTestSupport.context(), ResetPasswordStepFour.class)
                .putExtra("userEmail", AGENT).putExtra("code", "000000");
        requestReset(AGENT);
        ResetPasswordStepFour four = open(ResetPasswordStepFour.class, toFour);
        type(four, R.id.newPasswordbtn, "Fresh@2024");
        type(four, R.id.confNewPasswordbtn, "Fresh@2025");
        // The mismatch is reported even though the code is also wrong, so it is checked first.
        assertEquals("Password and confirm password were not same", alertOf(four, R.id.resetPasswordSubmitFour));

        type(four, R.id.confNewPasswordbtn, "Fresh@2024");
        assertEquals("Invalid code.", alertOf(four, R.id.resetPasswordSubmitFour));
        // Neither refusal changes the seed password.
        assertEquals("Agent@123", server.find("users", "userName", AGENT).get("password").getAsString());
    }

    @Test
    public void loginOtpStoresTheAgentWhoseProfileHasNoRole() throws Exception {
        // Gives the agent's profile an empty responsibilityInfos list, so the login must cope with
        // a profile that has no role.
        server.find("users", "userName", AGENT).getAsJsonObject("profile").add("responsibilityInfos", new JsonArray());
        User agent = logInWithOtp();
        assertNotNull(agent);
        assertEquals(AGENT, agent.getUser_name());
    }

    /** Logs the agent in through the login OTP screen and returns the agent stored when Home opens. */
    private User logInWithOtp() throws Exception {
        // With fromWhere set to login, the screen's code is recorded under loginOtps instead of
        // resetOtps.
        Intent intent = new Intent(AppTestSupport.context(), ResetPasswordStepTwo.class).putExtra("userEmail", AGENT)
                .putExtra("password", "Agent@123").putExtra("fromWhere", "login");
        ResetPasswordStepTwo two = open(ResetPasswordStepTwo.class, intent);
        // Pressing resend makes the server issue a code; waitUntil then polls for up to ten
        // seconds until it is recorded.
        press(two, R.id.resendotp);
        assertTrue(AppTestSupport.waitUntil(() -> otp(server, "loginOtps", "userName", AGENT) != null));
        type(two, R.id.otpForgotPass, otp(server, "loginOtps", "userName", AGENT));
        press(two, R.id.resetPasswordOtpbtn);
        next(Home.class);
        // Read back from the local database, where the agent was stored before Home opened.
        return CommonDAO.getInstance(AppTestSupport.context()).getAgentDetails();
    }
}
