/*
 * Tests the single-value checks for mobile length, email shape, age and UID length. It then tests
 * the level-form checks of DataValidateHelper on a small form built by Map3. Those checks walk the
 * index-aligned label, input and rule lists. A failing field gets a toast and its label turns red,
 * and the checks stop at the first bad field, so the order of fields decides which message shows.
 */
package com.solvavel.e2e.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvavel.AppTestSupport;
import com.solvavel.e2e.pojo.CustomField;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.List;

/** The lead and contact input rules: mobile number, email, date of birth and the level-form checks. */
@RunWith(RobolectricTestRunner.class)
public class ValidationRulesTest {

    @Test
    public void mobileEmailAndBirthYearRules() {
        // hasWrongLength answers "invalid": true for any length other than the one asked for.
        assertTrue(MobileNoValidateHelper.hasWrongLength("98765", 10));
        // A ten-digit number checked against a length of ten is not wrong.
        assertFalse(MobileNoValidateHelper.hasWrongLength("9876543210", 10));
        assertTrue(EmailValidationHelper.isValidEmail("asha.verma@example.com"));
        // An address with no dot after the domain part fails, and so does one with a space in it.
        assertFalse(EmailValidationHelper.isValidEmail("asha.verma@example"));
        assertFalse(EmailValidationHelper.isValidEmail("asha verma@example.com"));
        // Birth years are computed from the current year, so the test holds in any year: ten years
        // old is out of range, thirty is not.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        assertTrue(DataValidateHelper.isAgeOutOfRange("01-01-" + (year - 10)));
        assertFalse(DataValidateHelper.isAgeOutOfRange("01-01-" + (year - 30)));
        // A five-character UID counts as too short.
        assertTrue(DataValidateHelper.isUidTooShort("12345"));
    }

    @Test
    public void levelFormChecksStopAtTheFirstBadFieldWithItsMessage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Map3 form = new Map3(activity);
        // The rules come from ValidationHelper's map by field key. The setRequired calls below
        // change these same objects.
        CustomField mobile = ValidationHelper.getListOfValidations().get("mobileNumber");
        CustomField email = ValidationHelper.getListOfValidations().get("emailID");
        // The mobile input is kept so it can be retyped later.
        EditText mobileInput = form.add("Mobile Number", mobile, "9876543210");
        form.add("Email ID", email, "asha@example.xyz");
        LayoutInflater inflater = activity.getLayoutInflater();

        // Both fields are required and both are filled, so the required-field check passes.
        mobile.setRequired(true);
        email.setRequired(true);
        assertTrue(DataValidateHelper.validateRequiredFields("Lead", activity, null, form.tvs, form.inputs, form.fields, inflater));
        // The email's domain is not one of the accepted ones.
        assertFalse(DataValidateHelper.validateData(true, "Lead", activity, null, form.tvs, form.inputs, form.fields, inflater));
        assertEquals("Enter Valid E-mail ID", ShadowToast.getTextOfLatestToast());
        assertEquals(Color.RED, form.tvs.get(1).getCurrentTextColor());

        // A leading zero now makes the mobile, the first field, fail. Its message replaces the
        // email's, which is no longer reached.
        AppTestSupport.type(mobileInput, "0876543210");
        assertFalse(DataValidateHelper.validateData(true, "Lead", activity, null, form.tvs, form.inputs, form.fields, inflater));
        assertEquals("Mobile number should not start with zero.", ShadowToast.getTextOfLatestToast());

        // An empty required mobile fails the required check and turns label 0 red.
        AppTestSupport.type(mobileInput, "");
        assertFalse(DataValidateHelper.validateRequiredFields("Lead", activity, null, form.tvs, form.inputs, form.fields, inflater));
        assertEquals(Color.RED, form.tvs.get(0).getCurrentTextColor());
    }

    /** Index-aligned labels, inputs and field rules, as the level screens hold them. */
    static class Map3 {
        /**
         * The three lists are index-aligned, one entry per add call. Inputs are typed Object to
         * match the helpers' parameters.
         */
        final List<TextView> tvs = new java.util.ArrayList<>();
        final List<Object> inputs = new java.util.ArrayList<>();
        final List<CustomField> fields = new java.util.ArrayList<>();
        private final Activity activity;

        private final LinearLayout form;

        /** The form laid out on the activity's screen, as a level screen lays out its fields. */
        Map3(Activity activity) {
            this.activity = activity;
            form = new LinearLayout(activity);
            form.setOrientation(LinearLayout.VERTICAL);
            activity.setContentView(form);
        }

        /**
         * Appends the label and then the input to the form, so pairs show in order. The value is
         * typed before the lists grow, and the input is returned for later retyping.
         */
        EditText add(String label, CustomField field, String value) {
            TextView tv = new TextView(activity);
            tv.setText(label);
            EditText input = new EditText(activity);
            form.addView(tv);
            form.addView(input);
            AppTestSupport.type(input, value);
            tvs.add(tv);
            inputs.add(input);
            fields.add(field);
            return input;
        }
    }
}
