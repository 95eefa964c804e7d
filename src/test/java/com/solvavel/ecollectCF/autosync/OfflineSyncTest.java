/*
 * Puts work that awaits upload into the local database: a receipt number marked USED along with
 * its receipt details, and one queued single-account feedback. OfflineStatus must show this as one
 * list entry. A direct onPerformSync call then posts the receipt and the feedback to the server.
 * Afterwards the USED numbers and the feedback queue are empty.
 */
package com.solvavel.ecollectCF.autosync;

import static com.solvavel.ecollectCF.CollectionTestSupport.data;
import static com.solvavel.ecollectCF.CollectionTestSupport.loggedIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.solvavel.ecollectCF.activity.OfflineStatus;
import com.solvavel.ecollectCF.dao.EcollectDAO;
import com.solvavel.ecollectCF.enums.ReceiptStatus;
import com.solvavel.ecollectCF.pojo.Cash;
import com.solvavel.ecollectCF.pojo.Cheque;
import com.solvavel.ecollectCF.pojo.Receipt;
import com.solvavel.ecollectCF.pojo.ReceiptDetails;
import com.solvavel.encollect_demo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import standin.StandInServer;

/** What waits offline (a receipt and a feedback) is shown by OfflineStatus and posted by the sync adapter. */
@RunWith(RobolectricTestRunner.class)
public class OfflineSyncTest {

    @Test
    public void storedReceiptAndFeedbackAreShownThenPostedAndCleared() throws Exception {
        StandInServer server = loggedIn();
        EcollectDAO dao = EcollectDAO.getInstance(RuntimeEnvironment.getApplication());
        // R9001 is stored straight away as USED for the agent, as it would be after a receipt was
        // issued offline.
        dao.storeReceiptNumbersAllocated(Collections.singletonList(new Receipt("9", "R9001", ReceiptStatus.USED)), "agent1@example.com");
        ReceiptDetails receipt = new ReceiptDetails();
        receipt.setReceiptNo("R9001");
        receipt.setAccountNo("LN1002");
        receipt.setAmount(4100.0);
        // Every text field gets a value and the cheque and cash parts are empty objects, so the
        // receipt row can be stored; storeReceiptDetails must report success.
        receipt.setyPANNo("");
        receipt.setCustomerName("Meena Shah");
        receipt.setMobileNo("9876543211");
        receipt.seteMailId("");
        receipt.setCollectionMode("Cash");
        receipt.setyRelationshipWithCustomer("SELF");
        receipt.setCheque(new Cheque());
        receipt.setCash(new Cash());
        assertTrue(dao.storeReceiptDetails(receipt));
        // The feedback is queued as raw JSON with trail type "single"; its disposition code DC3 is
        // what the server must later receive.
        dao.insertFeedback("{\"accountNo\":\"LN1002\",\"dispositionCode\":\"DC3\",\"remarks\":\"Door locked\"}", "single", "", "");

        OfflineStatus status = Robolectric.buildActivity(OfflineStatus.class).setup().get();
        // One list entry is expected even though both a receipt and a feedback are stored.
        assertEquals(1, ((ListView) status.findViewById(R.id.offlineList)).getAdapter().getCount());

        // The adapter is called directly, with only the authority given and null for the account,
        // the extras, the provider client and the sync result. The assertions after it do not
        // wait, so the posting must be complete when the call returns.
        new SyncAdapter(RuntimeEnvironment.getApplication(), true).onPerformSync(null, null, SyncUtils.AUTHORITY, null, null);

        assertEquals("R9001", data(server, "receipts").get(0).getAsJsonObject().get("receiptNo").getAsString());
        assertEquals("DC3", data(server, "feedbacks").get(0).getAsJsonObject().get("dispositionCode").getAsString());
        // After the sync, the agent no longer has any USED number, including R9001.
        assertTrue(dao.getReceiptNumbersAllocated(ReceiptStatus.USED, "agent1@example.com").isEmpty());
        assertTrue(dao.getAccountNosForFeedBacks().isEmpty());
        // The agent is expected to hold two NOT_USED numbers, though this test itself stored none
        // as NOT_USED.
        assertEquals(2, dao.getReceiptNumbersAllocated(ReceiptStatus.NOT_USED, "agent1@example.com").size());
    }
}
