/*
 * Robolectric tests for the due PDC search and the PTP date filter. Both forms are first submitted
 * incomplete to check the required-date toast, then completed with today's dates. The public
 * static helpers `pickToday` and `next` are also used by `DepositSlipTest`. `pickToday` fills a
 * date field, and `next` waits for the Intent a screen starts, which the test then uses to build
 * that screen.
 */
package com.solvavel.ecollectCF.activity;

import static com.solvavel.ecollectCF.CollectionTestSupport.data;
import static com.solvavel.ecollectCF.CollectionTestSupport.loggedIn;
import static com.solvavel.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.solvavel.AppTestSupport;
import com.solvavel.ecollectCF.pojo.MyReceiptsDetails;
import com.solvavel.encollect_demo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

import standin.StandInServer;

/** Due PDCs of a date range on to the receipt, and the PTP date filter on to today's PTPs. */
@RunWith(RobolectricTestRunner.class)
public class DuePdcAndPtpFilterTest {

    /** Opens the field's date picker and accepts the day it offers (today). */
    public static void pickToday(View field) {
        // Releasing the field opens its picker. The picker offers today, so tapping OK accepts
        // today.
        AppTestSupport.release(field);
        AppTestSupport.tap(((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // Idling the main looper runs the work posted by the date listener, so the field is filled
        // before the caller reads it or submits.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls until the activity starts another one and returns that Intent; if none is started in
     * time, the assertion fails the test.
     */
    public static Intent next(Activity activity) throws InterruptedException {
        Intent[] next = new Intent[1];
        assertTrue(waitUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null));
        return next[0];
    }

    @Test
    public void duePdcOfTheChosenDayOpensItsReceipt() throws Exception {
        StandInServer server = loggedIn();
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // The first PDC gets today as its instrument date. A from-today-to-today search then
        // matches exactly that one, which the one-row wait below relies on.
        data(server, "pdcs").get(0).getAsJsonObject().addProperty("instrumentDate", today + "T00:00:00");
        DuePdcSearchActivity search = Robolectric.buildActivity(DuePdcSearchActivity.class).setup().get();
        // With no dates picked, submitting only shows the required toast.
        AppTestSupport.release(search.findViewById(R.id.pdc_submitBtn));
        assertEquals("PDC Date is required", ShadowToast.getTextOfLatestToast());

        pickToday(search.findViewById(R.id.fromdate_duepdcET));
        pickToday(search.findViewById(R.id.todate_duepdc));
        AppTestSupport.release(search.findViewById(R.id.pdc_submitBtn));
        Intent found = next(search);
        // Dates are passed on in yyyy-MM-dd form, the same format as `today`.
        assertEquals(today, found.getStringExtra("fromDate"));
        DuePdcSearchResultActivity result = Robolectric.buildActivity(DuePdcSearchResultActivity.class, found).setup().get();
        ListView list = result.findViewById(R.id.pdcListView);
        assertTrue(waitUntil(() -> list.getChildCount() == 1));
        // Picking the only row leads to the receipt screen.
        AppTestSupport.pick(list, 0);
        Intent receipt = next(result);
        assertEquals(IssueReceiptActivity.class.getName(), receipt.getComponent().getClassName());
        // The receipt details travel as a serializable extra. Their number is the seeded PDC's.
        assertEquals("PDC-7001", ((MyReceiptsDetails) receipt.getSerializableExtra("myReceiptDetails")).getReceiptNo());
    }

    @Test
    public void ptpDatesOfTheMonthOpenTodaysPtpsWithTheRange() throws Exception {
        loggedIn();
        PtpDateFilterActivity filter = Robolectric.buildActivity(PtpDateFilterActivity.class).setup().get();
        // Only the from date is set, so the submit must name the missing To date.
        pickToday(filter.findViewById(R.id.fromdate_duepdcET));
        AppTestSupport.release(filter.findViewById(R.id.pdc_submitBtn));
        assertEquals("PTP date To is mandatory", ShadowToast.getTextOfLatestToast());

        pickToday(filter.findViewById(R.id.todate_duepdc));
        AppTestSupport.release(filter.findViewById(R.id.pdc_submitBtn));
        Intent ptps = next(filter);
        assertEquals(TodaysPtpActivity.class.getName(), ptps.getComponent().getClassName());
        // The To date reaches today's PTP screen in yyyy-MM-dd form.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), ptps.getStringExtra("toDate"));
    }
}
