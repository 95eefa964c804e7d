/*
 * Walks the two-part insurance form with Robolectric. Part one needs a captured profile image, the
 * mandatory text fields, a birth date and a gender before Next starts part two. It hands its data
 * on as a Serializable InsuranceLevelOnePojo under PART_ONE_KEY. Part two takes the physician
 * details and, after its delayed step, starts the summary. The summary then shows part one's legal
 * address and part two's phone number.
 */
package com.solvavel.e2e.insurance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.Spinner;
import android.widget.TextView;

import com.solvavel.AppTestSupport;
import com.solvavel.encollect_demo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class InsuranceTest {

    @Test
    public void partOneChecksMandatoryFieldsThenGoesToPartTwo() {
        // LEADIMAGE is static, so it is cleared to stop an image from an earlier test satisfying
        // the check.
        Insurance_Helper.LEADIMAGE = null;
        InsuranceLevelOne one = Robolectric.buildActivity(InsuranceLevelOne.class).setup().get();
        AppTestSupport.pick((Spinner) one.findViewById(R.id.part1_policy_type), 4);
        // A camera feature and an activity that resolves the capture intent are registered so the
        // image tap can start a capture.
        shadowOf(one.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "com.example.camera.Capture";
        shadowOf(one.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        AppTestSupport.tap(one.findViewById(R.id.level1_profile_image));
        // The activities started by the tap are answered in turn: the first with OK and no data,
        // the next with an 8x8 bitmap under "data".
        shadowOf(one).receiveResult(shadowOf(one).getNextStartedActivity(), Activity.RESULT_OK, null);
        shadowOf(one).receiveResult(shadowOf(one).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));

        // With the text fields empty, Next shows the toast for the first missing field and starts
        // nothing.
        AppTestSupport.tap(one.findViewById(R.id.nextbtn));
        assertEquals("Proposed Insured's Name cannot be empty", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(one).getNextStartedActivity());

        int[] ids = {R.id.proposedInsuredNameET, R.id.homeNumberET, R.id.legalResidenceAddressStreetET,
                R.id.legalResidenceAddressStateET, R.id.legalResidenceAddressZipET, R.id.mailingAddressStreetET,
                R.id.mailingAddressStateET, R.id.mailingAddressZipET, R.id.ssnET, R.id.dlnET};
        for (int id : ids) {
            // The name field gets a name, and the other nine fields get the same digits.
            AppTestSupport.type(one.findViewById(id), id == R.id.proposedInsuredNameET ? "Meera Joshi" : "411038");
        }
        // Month index 3 is zero-based, so the stored birth date reads day-month-year with month 4
        // and no zero padding.
        AppTestSupport.pickDate(one.findViewById(R.id.dobET), 1990, 3, 12);
        // Spinner position 2 gives Female, as asserted below.
        AppTestSupport.pick((Spinner) one.findViewById(R.id.gender), 2);
        AppTestSupport.tap(one.findViewById(R.id.nextbtn));

        Intent two = shadowOf(one).getNextStartedActivity();
        assertEquals(InsuranceLevelTwo.class.getName(), two.getComponent().getClassName());
        InsuranceLevelOnePojo data = (InsuranceLevelOnePojo) two.getSerializableExtra(InsuranceLevelOne.PART_ONE_KEY);
        assertEquals("Meera Joshi", data.getProposedInsuredName());
        assertEquals("Female", data.getGender());
        assertEquals("12-4-1990", data.getBirthDate());
        // Part two must set up from part one's intent without failing.
        Robolectric.buildActivity(InsuranceLevelTwo.class, two).setup();
    }

    @Test
    public void partTwoTakesADashedPhoneAndTheSummaryShowsTheLegalAddress() throws Exception {
        // The two states get different values, so a summary showing the mailing state instead of
        // the legal one would fail the check.
        InsuranceLevelOnePojo partOne = new InsuranceLevelOnePojo(); // as part one hands it on
        partOne.setLegalResidenceAddressState("Pune, Maharashtra");
        partOne.setMailingAddressState("Mysuru, Karnataka");
        InsuranceLevelTwo two = Robolectric.buildActivity(InsuranceLevelTwo.class,
                new Intent().putExtra(InsuranceLevelOne.PART_ONE_KEY, partOne)).setup().get();
        for (int id : new int[]{R.id.physicianName, R.id.physicianAddress, R.id.physicianSeenReason,
                R.id.physiciansFinding, R.id.physiciansTreatment, R.id.height, R.id.weight}) {
            // The same digits fill every text field, including height and weight.
            AppTestSupport.type(two.findViewById(id), "170");
        }
        // A dashed phone number must be accepted and shown unchanged on the summary.
        AppTestSupport.type(two.findViewById(R.id.physicianTelephoneNum), "020-5550-1234");
        AppTestSupport.pickDate(two.findViewById(R.id.physicianLastSeen), 2024, 0, 10);
        AppTestSupport.tap(two.findViewById(R.id.nextbtn));
        // Lets main-looper work posted up to three seconds ahead run before the started summary is
        // looked for.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        InsuranceSuccess summary = Robolectric.buildActivity(InsuranceSuccess.class, AppTestSupport.nextStarted()).setup().get();
        assertEquals("Pune, Maharashtra", ((TextView) summary.findViewById(R.id.legalResidenceAddressStateTV)).getText().toString());
        assertEquals("020-5550-1234", ((TextView) summary.findViewById(R.id.TelephoneNumberTV)).getText().toString());
    }
}
