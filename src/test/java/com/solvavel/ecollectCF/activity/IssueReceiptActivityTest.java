/*
 * Robolectric tests for issuing a receipt. `setUp` logs in and stores one allocated receipt
 * number, R5001, for the agent in the DAO. A receipt is opened either with an account number
 * (`open`) or without one (`openFromMore`), where the account is typed in. `fill` then completes
 * the form and submits it. The tests check the online post and the account marked paid, the typed
 * account, refusal of an unknown account, the next number after a sync, the offline store and two
 * refusals for missing fields.
 */
package com.solvavel.ecollectCF.activity;

import static com.solvavel.ecollectCF.CollectionTestSupport.data;
import static com.solvavel.ecollectCF.CollectionTestSupport.loggedIn;
import com.solvavel.AppTestSupport;
import static com.solvavel.AppTestSupport.pick;
import static com.solvavel.AppTestSupport.reach;
import static com.solvavel.AppTestSupport.tap;
import static com.solvavel.AppTestSupport.type;
import static com.solvavel.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.solvavel.ecollectCF.autosync.SyncAdapter;
import com.solvavel.ecollectCF.autosync.SyncUtils;
import com.solvavel.ecollectCF.dao.EcollectDAO;
import com.solvavel.ecollectCF.enums.ReceiptStatus;
import com.solvavel.ecollectCF.pojo.Receipt;
import com.solvavel.encollect_demo.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import standin.StandInServer;

/** Issue receipt: the agent's next receipt number for an account, posted online or kept for the sync offline. */
@RunWith(RobolectricTestRunner.class)
public class IssueReceiptActivityTest {

    private StandInServer server;
    /**
     * The app's DAO, shared with the activity, holds the allocated numbers and any offline
     * receipts.
     */
    private EcollectDAO dao;

    @Before
    public void setUp() throws Exception {
        server = loggedIn();
        dao = EcollectDAO.getInstance(RuntimeEnvironment.getApplication());
        // Gives the agent exactly one unused number. After one online receipt the NOT_USED list is
        // empty.
        dao.storeReceiptNumbersAllocated(Collections.singletonList(new Receipt("1", "R5001", null)), "agent1@example.com");
    }

    private IssueReceiptActivity open() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IssueReceiptActivity.class)
                .putExtra("ReceiptNumber", "R5001").putExtra("AccountNumber", "LN1001");
        IssueReceiptActivity activity = Robolectric.buildActivity(IssueReceiptActivity.class, intent).setup().get();
        // Waiting for the customer's name ensures the account has loaded before the form is used.
        assertTrue(waitUntil(() -> "Ravi Rao".equals(text(activity, R.id.receiptCustomerName))));
        return activity;
    }

    private static String text(IssueReceiptActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * A relation position of 0 is the unpicked state, as the missing-relation test shows; 1 is a
     * real relation. Payment mode 1, an amount of 2500 and a mobile number complete the form
     * before submitting.
     */
    private static void fill(IssueReceiptActivity a, int relation) {
        pick((Spinner) a.findViewById(R.id.receiptRelation), relation);
        pick((Spinner) a.findViewById(R.id.receiptPaymentMode), 1);
        type(a.findViewById(R.id.receiptAmountDescription), "2500");
        type(a.findViewById(R.id.receiptTotalAmount), "2500");
        type(a.findViewById(R.id.receiptMobileNo), "9876543210");
        tap(a.findViewById(R.id.receiptSubmit));
    }

    @Test
    public void cashReceiptIsPostedAndItsNumberLeavesTheAllocation() throws Exception {
        IssueReceiptActivity activity = open();
        fill(activity, 1);
        // The status text appears only after the asynchronous post completes.
        assertTrue(waitUntil(() -> "Receipt issued successfully".equals(text(activity, R.id.receiptStatus))));
        JsonObject posted = data(server, "receipts").get(0).getAsJsonObject();
        assertEquals("R5001", posted.get("receiptNo").getAsString());
        assertEquals(2500.0, posted.get("amount").getAsDouble(), 0);
        // Issuing the receipt also marks the first account on the server as paid.
        assertEquals("paid", server.object("collections").getAsJsonArray("accounts").get(0).getAsJsonObject().get("status").getAsString());
        // The used number no longer counts as unused for the agent.
        assertTrue(dao.getReceiptNumbersAllocated(ReceiptStatus.NOT_USED, "agent1@example.com").isEmpty());
    }

    /** As More's tile 0 (HomeFragment.doIssueReceipt) opens it: the receipt number alone. */
    private static IssueReceiptActivity openFromMore() {
        // No account extra is given, so the account must be typed and loaded by leaving its field.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IssueReceiptActivity.class).putExtra("ReceiptNumber", "R5001");
        return Robolectric.buildActivity(IssueReceiptActivity.class, intent).setup().get();
    }

    /** Types the account into its field and leaves it for the amount, which loads the account. */
    private static void typeAccount(IssueReceiptActivity activity, String accountNo) {
        EditText account = activity.findViewById(R.id.receiptAccountNo);
        // The focus must be in the account field before typing. Moving it to the amount afterwards
        // is what starts the lookup.
        reach(account).requestFocus();
        type(account, accountNo);
        reach(activity.findViewById(R.id.receiptAmountDescription)).requestFocus();
    }

    @Test
    public void receiptFromMoreIsIssuedForTheAccountTyped() throws Exception {
        IssueReceiptActivity activity = openFromMore();
        typeAccount(activity, "LN1001");
        assertTrue(waitUntil(() -> "Ravi Rao".equals(text(activity, R.id.receiptCustomerName))));
        fill(activity, 1);
        assertTrue(waitUntil(() -> "Receipt issued successfully".equals(text(activity, R.id.receiptStatus))));
        assertEquals("LN1001", data(server, "receipts").get(0).getAsJsonObject().get("customerAccountNo").getAsString());
    }

    @Test
    public void accountCorrectedToAnUnknownOneIsRefusedAsInvalid() throws Exception {
        IssueReceiptActivity activity = openFromMore();
        typeAccount(activity, "LN1001");
        assertTrue(waitUntil(() -> "Ravi Rao".equals(text(activity, R.id.receiptCustomerName))));
        // Retyping replaces a loaded account with an unknown one. `settle` then lets that lookup
        // finish before submitting.
        typeAccount(activity, "LN9999");
        AppTestSupport.settle();
        fill(activity, 1);
        // The refusal shows a toast and nothing is posted.
        assertEquals("Invalid Account number", ShadowToast.getTextOfLatestToast());
        assertEquals(0, data(server, "receipts").size());
    }

    @Test
    public void receiptAfterASyncTakesTheNextNumberFromTheHub() throws Exception {
        fill(open(), 1);
        assertTrue(waitUntil(() -> data(server, "receipts").size() == 1));
        // The sync runs directly on the test thread with null arguments, after the first receipt
        // has posted.
        new SyncAdapter(RuntimeEnvironment.getApplication(), true).onPerformSync(null, null, SyncUtils.AUTHORITY, null, null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AccountDetailsActivity.class).putExtra("accountNumber", "LN1001");
        AccountDetailsActivity hub = Robolectric.buildActivity(AccountDetailsActivity.class, intent).setup().get();
        assertTrue(waitUntil(() -> "Ravi Rao".equals(((TextView) hub.findViewById(R.id.nameAccDeatilsTextView)).getText().toString())));
        tap(hub.findViewById(R.id.issueReceiptAccountbtn));
        // The tap starts the receipt screen synchronously, so its Intent is read without waiting.
        IssueReceiptActivity next = Robolectric.buildActivity(IssueReceiptActivity.class, shadowOf(hub).getNextStartedActivity()).setup().get();
        assertTrue(waitUntil(() -> "Ravi Rao".equals(text(next, R.id.receiptCustomerName))));
        fill(next, 1);
        assertTrue(waitUntil(() -> "Receipt issued successfully".equals(text(next, R.id.receiptStatus))));
        // Only R5001 was allocated in `setUp`, yet the second posted receipt must carry R5002.
        assertEquals("R5002", data(server, "receipts").get(1).getAsJsonObject().get("receiptNo").getAsString());
    }

    @Test
    public void offlineReceiptIsStoredAsUsedForTheSync() throws Exception {
        IssueReceiptActivity activity = open();
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Cutting the network after the screen has loaded makes only the submit run offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        fill(activity, 1);
        // Offline, the number is marked USED and the receipt is stored locally under that number
        // with its account, for the sync to send; the server receives nothing.
        assertEquals("R5001", dao.getReceiptNumbersAllocated(ReceiptStatus.USED, "agent1@example.com").get(0).getReceiptNumber());
        assertEquals("LN1001", dao.getReceiptDetails("R5001").getAccountNo());
        assertEquals(0, data(server, "receipts").size());
    }

    @Test
    public void missingRelationIsRefusedWithTheCodesMessage() throws Exception {
        IssueReceiptActivity activity = open();
        fill(activity, 0);
        // Relation position 0 is refused before anything is posted.
        assertEquals("Relation with customer is required", ShadowToast.getTextOfLatestToast());
        assertEquals(0, data(server, "receipts").size());
    }

    @Test
    public void receiptWithoutPaymentModeIsRefused() throws Exception {
        IssueReceiptActivity activity = open();
        pick((Spinner) activity.findViewById(R.id.receiptRelation), 1);
        type(activity.findViewById(R.id.receiptAmountDescription), "2500");
        type(activity.findViewById(R.id.receiptTotalAmount), "2500");
        type(activity.findViewById(R.id.receiptMobileNo), "9876543210");
        tap(activity.findViewById(R.id.receiptSubmit));
        assertEquals("Please select Payment mode", ShadowToast.getTextOfLatestToast());
        // Settling before the count check would let a late asynchronous post show up as a failure.
        AppTestSupport.settle();
        assertEquals(0, data(server, "receipts").size());
    }
}
