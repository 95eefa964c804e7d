/*
 * Checks IssueReceiptHelper's static validators; each one returns false and shows a toast that
 * names the rule broken. pay sends a fixed set of receipt fields to validatePaymentDetails and
 * varies only the mode, instrument number, instrument date and transaction id. It passes the
 * shared total field in several places and its text as the amount, so the total is compared with
 * the description field.
 */
package com.solvavel.ecollectCF.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.Spinner;

import org.joda.time.LocalDate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The receipt rules of IssueReceiptHelper: the amounts, the cheque checks and the contact details. */
@RunWith(RobolectricTestRunner.class)
public class IssueReceiptRulesTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final LayoutInflater inflater = LayoutInflater.from(app);
    private final EditText total = new EditText(app);
    private final CurrencyEditText description = new CurrencyEditText(app);

    /**
     * The day count is computed from the same date string by getNumberOfDays, so the date and the
     * day count passed in always agree. An empty date is passed for modes that have no instrument.
     */
    private boolean pay(String mode, String instrumentNo, String date, String transactionId) {
        EditText any = new EditText(app);
        return IssueReceiptHelper.validatePaymentDetails(app, inflater, 0, 0, "LN1", mode, "HDFC Bank", "Camp",
                instrumentNo, 0, date, "411240002", new Spinner(app), any, any, any, total,
                IssueReceiptHelper.getNumberOfDays(date), "R1", "", "", "HDFC0000123", any, total.getText().toString(),
                description, "Camp", total, transactionId);
    }

    @Test
    public void totalMustMatchTheAmountDescription() {
        total.setText("1500");
        description.setText("1,500.75");
        // A description of 1,500.75 is accepted against a total of 1500, so its fraction does not
        // enter the comparison, while 1400 is rejected.
        assertTrue(pay("Cash", "", "", ""));
        description.setText("1400");
        assertFalse(pay("Cash", "", "", ""));
        assertEquals("Total amount do not match the total amount in amount description", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void chequeNeedsSixDigitsAndADateWithinNinetyDays() {
        total.setText("2500");
        description.setText("2500");
        String today = LocalDate.now().toString("dd-MM-yyyy");
        // Today's date with a six-digit number passes; five digits are refused.
        assertTrue(pay("Cheque", "123456", today, ""));
        assertFalse(pay("Cheque", "12345", today, ""));
        assertEquals("Please enter valid 6 digit Instrument number", ShadowToast.getTextOfLatestToast());
        // A DD dated exactly 90 days back is refused, so the allowed window ends before day 90.
        assertFalse(pay("DD", "123456", LocalDate.now().minusDays(90).toString("dd-MM-yyyy"), ""));
        assertEquals("Please enter the valid date which should be before 90 days", ShadowToast.getTextOfLatestToast());
        // A transaction id made of a single space is refused, so a blank id counts as invalid.
        assertFalse(pay("ONLINE PAYMENT", "", "", " "));
        assertEquals("Please enter a valid transaction reference id", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void accountRelationAndContactAreChecked() {
        EditText field = new EditText(app);
        // With account "LN1" and relation "SELF", an empty last argument leads to the
        // account-number toast.
        assertFalse(IssueReceiptHelper.validateBasicDetails(app, inflater, "LN1", "SELF", field, ""));
        assertEquals("Invalid Account number", ShadowToast.getTextOfLatestToast());
        assertFalse(IssueReceiptHelper.validateBasicDetails(app, inflater, "LN1", "", field, "Ravi Rao"));
        assertEquals("Relation with customer is required", ShadowToast.getTextOfLatestToast());
        // With the mobile flag set, a five-digit mobile number is refused.
        assertFalse(IssueReceiptHelper.validateChangeInMobileOrEmail(app, inflater, "98765", "", null, true, false, field, field));
        assertEquals("Invalid mobile no.", ShadowToast.getTextOfLatestToast());
        // With the email flag set, "ravi@" is refused as an email id.
        assertFalse(IssueReceiptHelper.validateChangeInMobileOrEmail(app, inflater, "", "ravi@", null, false, true, field, field));
        assertEquals("Please provide a valid email id", ShadowToast.getTextOfLatestToast());
    }
}
