package com.solvavel.e2e.insurance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.Spinner;
import android.widget.TextView;

import com.solvavel.encollect_demo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@RunWith(RobolectricTestRunner.class)
public class InsuranceTest {

    @Test
    public void partOneChecksMandatoryFieldsThenGoesToPartTwo() {
        Insurance_Helper.LEADIMAGE = null;
        InsuranceLevelOne one = Robolectric.buildActivity(InsuranceLevelOne.class).setup().get();
        ((Spinner) one.findViewById(R.id.part1_policy_type)).setSelection(4);
        shadowOf(Looper.getMainLooper()).idle();
        ReflectionHelpers.callInstanceMethod(one, "onActivityResult", ClassParameter.from(int.class, 3),
                ClassParameter.from(int.class, Activity.RESULT_OK), ClassParameter.from(Intent.class,
                        new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888))));

        one.findViewById(R.id.nextbtn).performClick();
        assertEquals("Proposed Insured's Name cannot be empty", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(one).getNextStartedActivity());

        int[] ids = {R.id.proposedInsuredNameET, R.id.homeNumberET, R.id.legalResidenceAddressStreetET,
                R.id.legalResidenceAddressStateET, R.id.legalResidenceAddressZipET, R.id.mailingAddressStreetET,
                R.id.mailingAddressStateET, R.id.mailingAddressZipET, R.id.ssnET, R.id.dlnET};
        for (int id : ids) {
            ((TextView) one.findViewById(id)).setText(id == R.id.proposedInsuredNameET ? "Meera Joshi" : "411038");
        }
        ((TextView) one.findViewById(R.id.dobET)).setText("12/04/1990");
        ((Spinner) one.findViewById(R.id.gender)).setSelection(2);
        one.findViewById(R.id.nextbtn).performClick();

        Intent two = shadowOf(one).getNextStartedActivity();
        assertEquals(InsuranceLevelTwo.class.getName(), two.getComponent().getClassName());
        InsuranceLevelOnePojo data = (InsuranceLevelOnePojo) two.getSerializableExtra(InsuranceLevelOne.PART_ONE_KEY);
        assertEquals("Meera Joshi", data.getProposedInsuredName());
        assertEquals("Female", data.getGender());
        Robolectric.buildActivity(InsuranceLevelTwo.class, two).setup();
    }
}
