package com.solvavel.ecollectCF.activity;

import static com.solvavel.ecollectCF.CollectionTestSupport.data;
import com.solvavel.AppTestSupport;
import static com.solvavel.ecollectCF.CollectionTestSupport.loggedIn;
import static com.solvavel.AppTestSupport.pick;
import static com.solvavel.AppTestSupport.tap;
import static com.solvavel.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solvavel.ecollectCF.helper.ApplicationHelper;
import com.solvavel.ecollectCF.videocall.activity.VideoActivity;
import com.solvavel.encollect_demo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

import standin.StandInServer;

/** Account details from the server with the hub's last payments, feedbacks and video call, and the search of the agent's receipts of a month. */
@RunWith(RobolectricTestRunner.class)
public class AccountDetailsAndReceiptSearchTest {

    @Test
    public void accountDetailsShowTheServersAccount() throws Exception {
        loggedIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AccountDetailsActivity.class).putExtra("accountNumber", "LN1001");
        AccountDetailsActivity activity = Robolectric.buildActivity(AccountDetailsActivity.class, intent).setup().get();
        TextView name = activity.findViewById(R.id.nameAccDeatilsTextView);
        assertTrue(waitUntil(() -> "Ravi Rao".equals(name.getText().toString())));
    }

    @Test
    public void hubShowsTheLastThreePaymentsAndFeedbacks() throws Exception {
        StandInServer server = loggedIn();
        data(server, "feedbacks").add(JsonParser.parseString("{accountNo:'LN1001',dispositionCode:'DC3',remarks:'Door locked',"
                + "userName:'agent1@example.com',createdDate:'2026-12-01T10:00:00'}"));
        AccountDetailsActivity hub = open("LN1001");
        tap(hub.findViewById(R.id.viewlastthreepaymentbtn));
        Intent payments = next(hub);
        assertEquals(ViewLastThreePaymentActivity.class.getName(), payments.getComponent().getClassName());
        ListView paid = Robolectric.buildActivity(ViewLastThreePaymentActivity.class, payments).setup().get().findViewById(R.id.paymentlist);
        assertEquals(2, paid.getAdapter().getCount());
        boolean chequeShown = false; // the cheque payment's instrument, not "null"
        for (int i = 0; i < paid.getChildCount(); i++) {
            chequeShown |= "345612".equals(((TextView) paid.getChildAt(i).findViewById(R.id.payinsrumentnumtextview1)).getText().toString());
        }
        assertTrue(chequeShown);

        tap(hub.findViewById(R.id.viewlastthreefeedbackbtn));
        ViewLastThreeFeedBackActivity feedbacks = Robolectric.buildActivity(ViewLastThreeFeedBackActivity.class, next(hub)).setup().get();
        View row = ((ListView) feedbacks.findViewById(R.id.feedbacklist)).getChildAt(0);
        assertEquals("Asha Verma", ((TextView) row.findViewById(R.id.collectornametextview1)).getText().toString());
        assertEquals("Door locked", ((TextView) row.findViewById(R.id.remarkstextview1)).getText().toString());
    }

    @Test
    public void videoCallSendsTheLinkThenOpensTheCall() throws Exception {
        StandInServer server = loggedIn();
        AccountDetailsActivity hub = open("LN1001");
        tap(hub.findViewById(R.id.videoCall));
        Intent call = next(hub);
        assertEquals(VideoActivity.class.getName(), call.getComponent().getClassName());
        JsonObject sms = data(server, "videoCallMessages").get(0).getAsJsonObject();
        assertEquals("9876543210", sms.get("MobileNumber").getAsString());
        assertEquals(call.getStringExtra("link"), sms.get("Link").getAsString());
    }

    private static AccountDetailsActivity open(String accountNo) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AccountDetailsActivity.class).putExtra("accountNumber", accountNo);
        AccountDetailsActivity activity = Robolectric.buildActivity(AccountDetailsActivity.class, intent).setup().get();
        TextView name = activity.findViewById(R.id.nameAccDeatilsTextView);
        assertTrue(waitUntil(() -> !name.getText().toString().isEmpty()));
        return activity;
    }

    private static Intent next(android.app.Activity activity) throws InterruptedException {
        Intent[] next = new Intent[1];
        assertTrue(waitUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null));
        return next[0];
    }

    @Test
    public void receiptsOfTheMonthOpenTheResultList() throws Exception {
        StandInServer server = loggedIn();
        Calendar now = Calendar.getInstance();
        data(server, "receipts").add(JsonParser.parseString(String.format("{id:'P1',receiptNo:'R4100',customerAccountNo:'LN1001',"
                + "customerName:'Ravi Rao',amount:2500,collectionMode:'Cash',userName:'agent1@example.com',receiptDate:'%1$tF'}", now)));
        SearchMyReceiptActivity activity = Robolectric.buildActivity(SearchMyReceiptActivity.class).setup().get();
        pick((Spinner) activity.findViewById(R.id.monthSpinnerMyReceipt), now.get(Calendar.MONTH));
        AppTestSupport.release(activity.findViewById(R.id.searchmrbtn));
        Intent[] next = new Intent[1];
        assertTrue(waitUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null));
        assertEquals(SearchMyReceiptResultActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("R4100", ((ApplicationHelper) activity.getApplicationContext()).getMyReceiptList().get(0).getReceiptNo());
    }
}
