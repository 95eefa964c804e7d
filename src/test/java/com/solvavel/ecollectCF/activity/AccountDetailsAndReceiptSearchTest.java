/*
 * Tests the account hub and the receipt search against the StandInServer after loggedIn. Screens
 * load asynchronously, so waitUntil polls until a name shows or an activity has been started. Data
 * added to the server's collections before a screen opens shows up in the payments, feedbacks,
 * video-call messages and monthly receipts. The open, next and searchThisMonthsReceipt helpers
 * hold the shared steps.
 */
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
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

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
        // The name arrives only after the server's answer, so it is polled for.
        assertTrue(waitUntil(() -> "Ravi Rao".equals(name.getText().toString())));
    }

    @Test
    public void hubShowsTheLastThreePaymentsAndFeedbacks() throws Exception {
        StandInServer server = loggedIn();
        // The feedback is added before the hub opens, so the hub's fetch includes it.
        data(server, "feedbacks").add(JsonParser.parseString("{accountNo:'LN1001',dispositionCode:'DC3',remarks:'Door locked',"
                + "userName:'agent1@example.com',createdDate:'2026-12-01T10:00:00'}"));
        AccountDetailsActivity hub = open("LN1001");
        tap(hub.findViewById(R.id.viewlastthreepaymentbtn));
        Intent payments = next(hub);
        assertEquals(ViewLastThreePaymentActivity.class.getName(), payments.getComponent().getClassName());
        ListView paid = Robolectric.buildActivity(ViewLastThreePaymentActivity.class, payments).setup().get().findViewById(R.id.paymentlist);
        // The adapter holds two payments for LN1001.
        assertEquals(2, paid.getAdapter().getCount());
        boolean chequeShown = false; // the cheque payment's instrument, not "null"
        for (int i = 0; i < paid.getChildCount(); i++) {
            // Only the laid-out child rows are searched for the cheque's instrument number.
            chequeShown |= "345612".equals(((TextView) paid.getChildAt(i).findViewById(R.id.payinsrumentnumtextview1)).getText().toString());
        }
        assertTrue(chequeShown);

        tap(hub.findViewById(R.id.viewlastthreefeedbackbtn));
        ViewLastThreeFeedBackActivity feedbacks = Robolectric.buildActivity(ViewLastThreeFeedBackActivity.class, next(hub)).setup().get();
        View row = ((ListView) feedbacks.findViewById(R.id.feedbacklist)).getChildAt(0);
        // The row shows the agent's full name, although the feedback stores the user name.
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
        // The server has recorded the sent message, and its link must equal the one handed to
        // VideoActivity.
        JsonObject sms = data(server, "videoCallMessages").get(0).getAsJsonObject();
        assertEquals("9876543210", sms.get("MobileNumber").getAsString());
        assertEquals(call.getStringExtra("link"), sms.get("Link").getAsString());
    }

    @Test
    @Config(qualifiers = "+xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the text drawn
    public void whatsAppReminderSharesAnImageHoldingTheMessage() throws Exception {
        loggedIn();
        AccountDetailsActivity hub = open("LN1001");
        // the hub hides its Send Message button (onCreate), so the reminder's own call is made
        hub.sendMessageToWhatsAppDirectly("Dear customer,\n\nWe will re-visit you on 05-12-2026 as you have promised to pay on this date."
                + " Please keep the amount handy.\n\nThanks,\nENCollect Team", "9876543210");
        Intent share = next(hub);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        Bitmap image = BitmapFactory.decodeFile(stream.getPath());
        int inked = 0; // the message's dark text on the white placeholder
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                // A pixel counts as ink when its red channel is below 128, dark against white;
                // more than 500 such pixels are required.
                inked += Color.red(image.getPixel(x, y)) < 128 ? 1 : 0;
            }
        }
        assertTrue("no message drawn on the shared image", inked > 500);
    }

    /**
     * Waits until the name is non-empty, that is, until the account has loaded, before buttons are
     * tapped.
     */
    private static AccountDetailsActivity open(String accountNo) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AccountDetailsActivity.class).putExtra("accountNumber", accountNo);
        AccountDetailsActivity activity = Robolectric.buildActivity(AccountDetailsActivity.class, intent).setup().get();
        TextView name = activity.findViewById(R.id.nameAccDeatilsTextView);
        assertTrue(waitUntil(() -> !name.getText().toString().isEmpty()));
        return activity;
    }

    /**
     * The one-element array lets the lambda keep the intent it found. Each poll takes the next
     * started intent, so the one returned is consumed.
     */
    private static Intent next(android.app.Activity activity) throws InterruptedException {
        Intent[] next = new Intent[1];
        assertTrue(waitUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null));
        return next[0];
    }

    /** Searches this month's receipts with one receipt of today stored, and checks that the result list opens. */
    private static ActivityController<SearchMyReceiptActivity> searchThisMonthsReceipt() throws Exception {
        StandInServer server = loggedIn();
        Calendar now = Calendar.getInstance();
        // %1$tF writes today as yyyy-MM-dd, so a search of this month finds the receipt.
        data(server, "receipts").add(JsonParser.parseString(String.format("{id:'P1',receiptNo:'R4100',customerAccountNo:'LN1001',"
                + "customerName:'Ravi Rao',amount:2500,collectionMode:'Cash',userName:'agent1@example.com',receiptDate:'%1$tF'}", now)));
        ActivityController<SearchMyReceiptActivity> screen = Robolectric.buildActivity(SearchMyReceiptActivity.class).setup();
        // The spinner position is the zero-based Calendar month.
        pick((Spinner) screen.get().findViewById(R.id.monthSpinnerMyReceipt), now.get(Calendar.MONTH));
        AppTestSupport.release(screen.get().findViewById(R.id.searchmrbtn));
        assertEquals(SearchMyReceiptResultActivity.class.getName(), next(screen.get()).getComponent().getClassName());
        return screen;
    }

    @Test
    public void receiptsOfTheMonthOpenTheResultList() throws Exception {
        SearchMyReceiptActivity activity = searchThisMonthsReceipt().get();
        // The search results are kept on the application object, and the first one is the stored
        // receipt.
        assertEquals("R4100", ((ApplicationHelper) activity.getApplicationContext()).getMyReceiptList().get(0).getReceiptNo());
    }

    @Test
    public void aPaymentWithoutModeIsStillListed() throws Exception {
        StandInServer server = loggedIn();
        // The payment has no collection mode. It must still be listed, found by its receipt
        // number.
        data(server, "payments").add(JsonParser.parseString("{accountNo:'LN1001',amount:1000,paymentDate:'2026-12-05',receiptNo:'R4003'}"));
        AccountDetailsActivity hub = open("LN1001");
        tap(hub.findViewById(R.id.viewlastthreepaymentbtn));
        ListView paid = Robolectric.buildActivity(ViewLastThreePaymentActivity.class, next(hub)).setup().get().findViewById(R.id.paymentlist);
        boolean listed = false;
        for (int i = 0; i < paid.getChildCount(); i++) {
            listed |= "R4003".equals(((TextView) paid.getChildAt(i).findViewById(R.id.payreceiptnumbertextview1)).getText().toString());
        }
        assertTrue(listed);
    }

    @Test
    public void receiptSearchWorksAgainBackFromTheResults() throws Exception {
        ActivityController<SearchMyReceiptActivity> screen = searchThisMonthsReceipt();
        // The screen goes through the lifecycle steps of returning from the results, and then a
        // second search must open them again.
        screen.pause().stop().restart().start().resume(); // back from the results
        AppTestSupport.release(screen.get().findViewById(R.id.searchmrbtn));
        assertEquals(SearchMyReceiptResultActivity.class.getName(), next(screen.get()).getComponent().getClassName());
    }
}
