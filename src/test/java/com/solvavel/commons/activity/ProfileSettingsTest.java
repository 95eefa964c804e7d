package com.solvavel.commons.activity;

import static com.solvavel.AppTestSupport.waitUntil;
import static com.solvavel.commons.activity.AccountTestSupport.alertOf;
import static com.solvavel.commons.activity.AccountTestSupport.logIn;
import static com.solvavel.commons.activity.AccountTestSupport.next;
import static com.solvavel.commons.activity.AccountTestSupport.open;
import static com.solvavel.commons.activity.AccountTestSupport.otp;
import static com.solvavel.commons.activity.AccountTestSupport.press;
import static com.solvavel.commons.activity.AccountTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.solvavel.AppTestSupport;
import com.solvavel.commons.dao.CommonDAO;
import com.solvavel.e2e.activity.converts.Login;
import com.solvavel.encollect_demo.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/** Profile settings: the details page, the change of mobile number by OTP, the change of password. */
@RunWith(RobolectricTestRunner.class)
public class ProfileSettingsTest {

    private StandInServer server;
    private JsonObject agent;

    @Before
    public void setUp() throws Exception {
        server = AccountTestSupport.freshStart();
        agent = logIn(server);
    }

    /**
     * The "page" extra picks the tab: 0 shows the basic details and mobile change, 1 the password
     * change.
     */
    private ProfileSettingsActivity openPage(int page) {
        return open(ProfileSettingsActivity.class,
                new Intent(AppTestSupport.context(), ProfileSettingsActivity.class).putExtra("page", page));
    }

    @Test
    public void showsNameAndRoleAndChangesTheMobileNumber() throws Exception {
        ProfileSettingsActivity settings = openPage(0);
        TextView name = settings.findViewById(R.id.basicDetailsName);
        // The name arrives from the server after the screen opens, so the test polls for it
        // instead of reading it at once.
        assertTrue(waitUntil(() -> "Asha Verma".contentEquals(name.getText())));
        assertEquals("Field Agent", ((TextView) settings.findViewById(R.id.basicDetailsRole)).getText().toString());

        type(settings, R.id.edtChangeInMobileNo, "9876500099");
        press(settings, R.id.changeMobileNoBtn);
        // next checks that the started intent names UpdateMobileNumberActivity, and open builds
        // that activity from it.
        UpdateMobileNumberActivity update = open(UpdateMobileNumberActivity.class, next(UpdateMobileNumberActivity.class));
        type(update, R.id.verificationcode, otp(server, "profileOtps", "userId", "U1001"));
        press(update, R.id.okbtn);
        // The change counts as done only once ShowMessageActivity has been started; the stored
        // number is checked after that.
        next(ShowMessageActivity.class);
        assertEquals("9876500099", agent.getAsJsonObject("profile").get("primaryMobileNumber").getAsString());
    }

    @Test
    public void mobileNumberMistakesAreTold() throws Exception {
        ProfileSettingsActivity settings = openPage(0);
        // An empty field gives the first message; "98765" has 5 digits, not 10, and gives the
        // second.
        assertEquals("Please enter mobile number", alertOf(settings, R.id.changeMobileNoBtn));
        type(settings, R.id.edtChangeInMobileNo, "98765");
        assertEquals("Please enter only numeric values of 10 digit", alertOf(settings, R.id.changeMobileNoBtn));
        assertNull(server.find("profileOtps", "userId", "U1001"));
    }

    @Test
    public void wrongOtpLeavesTheNumber() throws Exception {
        // Opened directly with the new number, so no OTP was ever issued and "123456" cannot
        // match.
        Intent intent = new Intent(AppTestSupport.context(), UpdateMobileNumberActivity.class).putExtra("newMobileNumber", "9876500099");
        UpdateMobileNumberActivity update = open(UpdateMobileNumberActivity.class, intent);
        type(update, R.id.verificationcode, "123456");
        assertEquals("Please enter valid OTP.", alertOf(update, R.id.okbtn));
        // 9876500001 is the number the logged-in agent starts with, which must stay unchanged.
        assertEquals("9876500001", agent.getAsJsonObject("profile").get("primaryMobileNumber").getAsString());
    }

    @Test
    public void changesPasswordThenOkLogsOut() throws Exception {
        ProfileSettingsActivity settings = openPage(1);
        assertTrue(waitUntil(() -> server.list("encryptionKeys").size() == 1));
        type(settings, R.id.oldpassword, "Agent@123");
        type(settings, R.id.newpassword, "Newer@2024");
        type(settings, R.id.confirmpassword, "Newer@2024");
        press(settings, R.id.changepasswordbtn);
        ShowMessageActivity message = open(ShowMessageActivity.class, next(ShowMessageActivity.class));
        assertEquals("Newer@2024", agent.get("password").getAsString());
        assertEquals("Your password has been changed !",
                ((TextView) message.findViewById(R.id.changepasswordresult)).getText().toString());

        // An agent is stored again so that the null check after OK proves the logout deletes it;
        // without it the check would pass with nothing to delete.
        AppTestSupport.storeAgent("t1", new java.util.Date(System.currentTimeMillis() + 3600_000));
        press(message, R.id.messageokbtn);
        next(Login.class);
        assertNull(CommonDAO.getInstance(AppTestSupport.context()).getAgentDetails());
    }

    @Test
    public void wrongOldPasswordIsTold() throws Exception {
        ProfileSettingsActivity settings = openPage(1);
        assertTrue(waitUntil(() -> server.list("encryptionKeys").size() == 1));
        type(settings, R.id.oldpassword, "Wrong@123");
        type(settings, R.id.newpassword, "Newer@2024");
        type(settings, R.id.confirmpassword, "Newer@2024");
        // A wrong old password gives this alert, and the stored password stays "Agent@123".
        assertEquals("Incorrect Password.", alertOf(settings, R.id.changepasswordbtn));
        assertEquals("Agent@123", agent.get("password").getAsString());
    }
}
