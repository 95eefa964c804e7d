package com.solvavel.commons.activity;

import static com.solvavel.AppTestSupport.waitUntil;
import static com.solvavel.commons.activity.AccountTestSupport.alertOf;
import static com.solvavel.commons.activity.AccountTestSupport.next;
import static com.solvavel.commons.activity.AccountTestSupport.open;
import static com.solvavel.commons.activity.AccountTestSupport.otp;
import static com.solvavel.commons.activity.AccountTestSupport.press;
import static com.solvavel.commons.activity.AccountTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solvavel.AppTestSupport;
import com.solvavel.e2e.activity.converts.Login;
import com.solvavel.e2e.uploadDoc.CommonUploadDocActivity;
import com.solvavel.e2e.uploadDoc.UploadDoc_Helper;
import com.solvavel.encollect_demo.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;

import standin.StandInServer;

/** Registration: the form's lists from the server, the agency check, the full submit, the OTP of the new user. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = AccountTestSupport.freshStart();
    }

    @Test
    public void formLoadsRolesAndChecksTheAgencyCode() throws Exception {
        RegistrationActivity form = open(RegistrationActivity.class, new Intent(AppTestSupport.context(), RegistrationActivity.class));
        Spinner roles = form.findViewById(R.id.role);
        // Three roles come from the server; the adapter is set only after the answer arrives, so
        // the test waits for it. An empty submit then gives the mandatory-values alert.
        assertTrue(waitUntil(() -> roles.getAdapter() != null && roles.getAdapter().getCount() == 3));
        assertEquals("Please enter the mandatory values marked in red", alertOf(form, R.id.registerButton));

        type(form, R.id.acencyCodeET, "AGC01");
        form.findViewById(R.id.acencyNameET).requestFocus();
        EditText agencyName = form.findViewById(R.id.acencyNameET);
        assertTrue(waitUntil(() -> "North Field Agency".contentEquals(agencyName.getText())));
        assertEquals("Collection", ((EditText) form.findViewById(R.id.acencyTypeET)).getText().toString());
    }

    @Test
    public void fullSubmitStoresTheNewUserAndOpensOtpConfirmation() throws Exception {
        // The activity is built through an ActivityController, not open, because the upload
        // hand-back later goes to this same instance through screen.newIntent.
        ActivityController<RegistrationActivity> screen = Robolectric.buildActivity(RegistrationActivity.class,
                new Intent(AppTestSupport.context(), RegistrationActivity.class)).setup();
        RegistrationActivity form = screen.get();
        Spinner role = form.findViewById(R.id.role), city = form.findViewById(R.id.citySpinner);
        Spinner proof = form.findViewById(R.id.IdProof), docType = form.findViewById(R.id.IdProofDocument);
        // The proof list loads asynchronously; picks are made only once its adapter exists.
        assertTrue(waitUntil(() -> proof.getAdapter() != null));
        type(form, R.id.acencyCodeET, "AGC01");
        form.findViewById(R.id.acencyNameET).requestFocus();
        // The city list, with two entries, is awaited after the agency lookup has run.
        assertTrue(waitUntil(() -> city.getAdapter() != null && city.getAdapter().getCount() == 2));
        AppTestSupport.pick(city, 1);
        AppTestSupport.pick(role, 1);
        AppTestSupport.pick(proof, 1);
        // The document-type list is filled only after a proof type is picked, so it gets its own
        // wait.
        assertTrue(waitUntil(() -> docType.getAdapter() != null));
        AppTestSupport.pick(docType, 1);
        type(form, R.id.firstNameET, "Ravi");
        type(form, R.id.lastNameET, "Kumar");
        type(form, R.id.dobET, "15-05-1990");
        type(form, R.id.mobileNumberOneET, "9876500088");
        type(form, R.id.emailET, "ravi@example.com");
        type(form, R.id.passwordOneET, "Ravi@1234");
        type(form, R.id.passwordTwoET, "Ravi@1234");

        // The camera writes the photo where the screen asks; the upload screen hands the ID proof back.
        shadowOf(AppTestSupport.context().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        // The camera feature was just switched on, so pressing the photo view starts a capture
        // intent, read on the next line.
        press(form, R.id.payeeImage);
        Intent camera = AppTestSupport.nextStarted();
        // The photo has to be written to the path in EXTRA_OUTPUT; its parent folders are created
        // first because the file is written straight into them.
        File photo = new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        photo.getParentFile().mkdirs();
        // Any non-empty bytes will do; only the file's name is checked later, against the stored
        // profile image.
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        // Handing RESULT_OK back to the form stands for the camera finishing.
        shadowOf(form).receiveResult(camera, RegistrationActivity.RESULT_OK, new Intent());
        File idProof = File.createTempFile("pan", ".jpg");
        Files.write(idProof.toPath(), new byte[]{4, 5, 6});
        // The upload helper keeps static data, so it is cleared to stop an earlier test's document
        // leaking into this one.
        UploadDoc_Helper.clearAllStaticData();
        press(form, R.id.uploadIdProofDocuments);
        Intent toUpload = next(CommonUploadDocActivity.class).putExtra("filePath", idProof.getPath()); // as the crop hands it in
        // Pressing back on the upload screen starts RegistrationActivity again, carrying the ID
        // proof.
        press(open(CommonUploadDocActivity.class, toUpload), R.id.back);
        Intent handBack = next(RegistrationActivity.class);
        // a device delivers the hand-back to this form (onNewIntent) only with the manifest's launch mode
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, form.getPackageManager().getActivityInfo(handBack.getComponent(), 0).launchMode);
        // newIntent hands the upload result to the running form, as onNewIntent would on a device.
        screen.newIntent(handBack);

        press(form, R.id.registerButton);
        next(OTPConfirmationActivity.class);
        JsonObject user = server.find("users", "userName", "ravi@example.com");
        JsonObject profile = user.getAsJsonObject("profile");
        assertEquals("Ravi Kumar", profile.get("fullName").getAsString());
        assertEquals("Ravi@1234", user.get("password").getAsString());
        assertTrue(profile.get("profileImage").getAsString().endsWith(photo.getName()));
        // The registration OTP, looked up by the new profile's id, must be sent to the mobile
        // number typed on the form.
        assertEquals("9876500088", server.find("registrationOtps", "userId", profile.get("id").getAsString())
                .get("mobileNumber").getAsString());
    }

    /** A user as the registration left it: created, not yet verified, its OTP sent to its number. */
    private String registered() {
        // The seeded user is "NotVerified" with profile id U2005; the OTP record ties the same id
        // and number to code 482913.
        server.list("users").add(JsonParser.parseString("{\"userName\":\"new@example.com\",\"password\":\"New@1234\","
                + "\"status\":\"NotVerified\",\"profile\":{\"id\":\"U2005\",\"fullName\":\"Ravi Kumar\","
                + "\"primaryMobileNumber\":\"9876500077\",\"primaryEMail\":\"new@example.com\"}}"));
        server.list("registrationOtps").add(JsonParser.parseString(
                "{\"userId\":\"U2005\",\"mobileNumber\":\"9876500077\",\"otp\":\"482913\"}"));
        Context c = AppTestSupport.context();
        // The OTP screen takes the number and user id from these two preference files, so both
        // must match the seeded record.
        c.getSharedPreferences("MobileNumber", 0).edit().putString("mobileNo", "9876500077").commit();
        c.getSharedPreferences("AgentId", 0).edit().putString("ID", "U2005").commit();
        // Returns the seeded code, so the tests can type it or compare against it.
        return "482913";
    }

    @Test
    public void otpVerifiesTheNewUser() throws Exception {
        String code = registered();
        OTPConfirmationActivity confirm = open(OTPConfirmationActivity.class, new Intent(AppTestSupport.context(), OTPConfirmationActivity.class));
        type(confirm, R.id.otpEditText, code);
        // A correct code is not enough: without the terms checkbox the screen alerts and does not
        // submit.
        assertEquals("Please agree to Terms and Conditions.", alertOf(confirm, R.id.completeRegistrationButton));

        press(confirm, R.id.acceptTandCbox);
        press(confirm, R.id.completeRegistrationButton);
        OTPSucessActivity done = open(OTPSucessActivity.class, next(OTPSucessActivity.class));
        JsonObject user = server.find("users", "userName", "new@example.com");
        // Completing with the right code and terms accepted turns the user "Active".
        assertEquals("Active", user.get("status").getAsString());
        press(done, R.id.otpOkButton);
        next(Login.class);
    }

    @Test
    public void termsOpenFromTheOtpScreenAndKeepTheTypedCode() throws Exception {
        String code = registered();
        OTPConfirmationActivity confirm = open(OTPConfirmationActivity.class, new Intent(AppTestSupport.context(), OTPConfirmationActivity.class));
        type(confirm, R.id.otpEditText, code);
        // The terms screen is reached from the OTP screen, and its accept button starts a new OTP
        // screen.
        press(confirm, R.id.termsAndConditionTextView);
        TermsAndConditionActivity terms = open(TermsAndConditionActivity.class, next(TermsAndConditionActivity.class));
        press(terms, R.id.acceptButton);
        OTPConfirmationActivity back = open(OTPConfirmationActivity.class, next(OTPConfirmationActivity.class));
        // The new OTP screen must show the code typed before the terms were opened.
        assertEquals(code, ((EditText) back.findViewById(R.id.otpEditText)).getText().toString());
    }

    @Test
    public void resendIssuesANewCodeAndTheOldOneFails() throws Exception {
        String old = registered();
        OTPConfirmationActivity confirm = open(OTPConfirmationActivity.class, new Intent(AppTestSupport.context(), OTPConfirmationActivity.class));
        press(confirm, R.id.resendVerificationCodeButton);
        assertTrue(waitUntil(() -> !old.equals(otp(server, "registrationOtps", "userId", "U2005"))));

        press(confirm, R.id.acceptTandCbox);
        type(confirm, R.id.otpEditText, old);
        // The old code is then rejected and the user does not become "Active".
        assertEquals("Please enter valid OTP.", alertOf(confirm, R.id.completeRegistrationButton));
        assertNotEquals("Active", server.find("users", "userName", "new@example.com").get("status").getAsString());
    }
}
