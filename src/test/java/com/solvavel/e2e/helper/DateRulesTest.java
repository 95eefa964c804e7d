/*
 * Drives DateComparisionHelper's from/to date pickers on a bare activity. It opens a picker with
 * the start or end action, then answers the latest dialog with a chosen day. It also checks how
 * DateHelper converts dates between the server's formats and the client's formats.
 */
package com.solvavel.e2e.helper;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import com.solvavel.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/** The from/to date pickers of the search screens, and the date formats sent to the server. */
@RunWith(RobolectricTestRunner.class)
public class DateRulesTest {

    /**
     * Dates are taken relative to today, so the test holds on any day it runs.
     */
    private static Calendar daysAgo(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -days);
        return c;
    }

    /**
     * Must follow an actionForStartDate or actionForEndDate call, because it answers whichever
     * DatePickerDialog was shown last: it sets the day and taps OK.
     */
    private static void pick(Calendar day) {
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        AppTestSupport.tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /**
     * This is the expected text in the fields. Locale.US keeps the digits ASCII whatever the
     * default locale is.
     */
    private static String ymd(Calendar c) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(c.getTime());
    }

    @Test
    public void aStartDateAfterTheEndDateClearsTheEndDateOnly() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        EditText from = new EditText(activity);
        EditText to = new EditText(activity);
        // Binds the two fields. The action calls below then open pickers that write into them.
        DateComparisionHelper.datePickerDailog(activity, "Search", from, to);

        DateComparisionHelper.actionForStartDate();
        pick(daysAgo(10));
        DateComparisionHelper.actionForEndDate();
        pick(daysAgo(5));
        assertEquals(ymd(daysAgo(5)), to.getText().toString());

        // A new start seven days ago is still before the end five days ago, so both fields keep
        // their values.
        DateComparisionHelper.actionForStartDate();
        pick(daysAgo(7));
        assertEquals(ymd(daysAgo(7)), from.getText().toString());
        assertEquals(ymd(daysAgo(5)), to.getText().toString());

        // A start three days ago falls after the end, so the end field is emptied.
        DateComparisionHelper.actionForStartDate();
        pick(daysAgo(3));
        assertEquals("", to.getText().toString());
    }

    @Test
    public void serverDatesAreConvertedAndUnreadableOnesKept() {
        // A slashed dd/MM/yyyy date becomes yyyy-MM-dd, and a dashed date is returned unchanged.
        assertEquals("1990-05-21", DateHelper.dateFormater_Ummeed("21/05/1990"));
        assertEquals("21-05-1990", DateHelper.dateFormater_Ummeed("21-05-1990"));
        // A date-time becomes dd/MM/yyyy and a plain yyyy-MM-dd becomes dd-MM-yyyy. Text that does
        // not parse gives an empty string.
        assertEquals("21/05/1990", DateHelper.dateFormaterInClinet("1990-05-21T10:30:00"));
        assertEquals("21-05-1990", DateHelper.dateFormaterInClinet("1990-05-21"));
        assertEquals("", DateHelper.dateFormaterInClinet("someday"));
        assertEquals("21 May 1990", DateHelper.getTimeFromDate("21-05-1990", "dd MMM yyyy"));
    }
}
