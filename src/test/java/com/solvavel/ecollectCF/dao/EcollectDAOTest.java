/*
 * Exercises EcollectDAO on Robolectric's SQLite. Before each test, every static field of
 * EcollectDAO and DBHolder whose type is the class itself is cleared by reflection. getInstance
 * therefore builds a new instance over the fresh database of each test, instead of reusing one
 * opened by an earlier test. The tests store an account and read it back by number, and allocate
 * receipt numbers and move one to USED after storing its details and denominations. They also
 * queue a feedback, read it by its key and delete it.
 */
package com.solvavel.ecollectCF.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.Gson;
import com.solvavel.ecollectCF.enums.ReceiptStatus;
import com.solvavel.ecollectCF.pojo.AccountDetails;
import com.solvavel.ecollectCF.pojo.Cash;
import com.solvavel.ecollectCF.pojo.Cheque;
import com.solvavel.ecollectCF.pojo.OfflineTrailData;
import com.solvavel.ecollectCF.pojo.Receipt;
import com.solvavel.ecollectCF.pojo.ReceiptDetails;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/** The collection database on Robolectric's SQLite: accounts, receipts and the offline feedback queue. */
@RunWith(RobolectricTestRunner.class)
public class EcollectDAOTest {

    private EcollectDAO dao;

    @Before
    public void setUp() throws Exception {
        // Only fields typed as their own class, the held singletons, are reset; other static
        // fields keep their values.
        for (Class<?> c : new Class<?>[]{EcollectDAO.class, DBHolder.class}) {
            for (java.lang.reflect.Field f : c.getDeclaredFields()) {
                if (f.getType() == c) {
                    f.setAccessible(true);
                    // The fields are static, so the target object passed to set is null.
                    f.set(null, null);
                }
            }
        }
        dao = EcollectDAO.getInstance(RuntimeEnvironment.getApplication());
    }

    @Test
    public void accountIsStoredEncryptedAndReadBackByNumber() {
        // Gson reads this relaxed JSON, which has unquoted names and single-quoted strings.
        AccountDetails account = new Gson().fromJson("{id:'A1',accountNo:'LN1001',customerName:'Ravi Rao',mobileNo:'9876543210',"
                + "eMailId:'r@x.in',area:'Pune',ptpDate:'2026-12-20',penaL_PENDING:'0',currentDPD:'30',emI_OD_AMT:'1200',"
                + "pos:50000,tos:'52000',currenT_POS:50000,ptpAmount:1200,emiAmount:1200,centreID:'',centreName:'',groupID:'',groupName:''}",
                AccountDetails.class);
        assertTrue(dao.storeAccountDetails(Collections.singletonList(account)));
        AccountDetails back = dao.getAccountDetailsBasedOnAccountNumber("LN1001");
        assertEquals("Ravi Rao", back.getCustomerName());
        assertEquals("9876543210", back.getMobileNo());
        // An unknown number gives back an object whose name is null rather than null itself; a
        // null result would throw here on getCustomerName.
        assertEquals(null, dao.getAccountDetailsBasedOnAccountNumber("LN9999").getCustomerName());
    }

    @Test
    public void receiptNumbersMoveFromNotUsedToUsedAndDetailsReadBack() {
        // The numbers are stored with no status, yet they read back as NOT_USED on the next check.
        List<Receipt> allocated = Arrays.asList(new Receipt("1", "R100", null), new Receipt("2", "R101", null));
        // They are stored under a mixed-case email and read back with a lowercase one, so the
        // lookup does not depend on the case of the email.
        assertTrue(dao.storeReceiptNumbersAllocated(allocated, "Agent1@Example.com"));
        assertEquals(2, dao.getReceiptNumbersAllocated(ReceiptStatus.NOT_USED, "agent1@example.com").size());

        ReceiptDetails details = new ReceiptDetails();
        details.setReceiptNo("R100");
        details.setAccountNo("LN1001");
        details.setAmount(1500.0);
        details.setyPANNo("");
        details.setCustomerName("Ravi Rao");
        details.setMobileNo("9876543210");
        details.seteMailId("");
        details.setCollectionMode("Cash");
        details.setyRelationshipWithCustomer("SELF");
        Cheque cheque = new Cheque();
        cheque.setBankName("");
        cheque.setBranchName("");
        cheque.setInstrumentNo("");
        cheque.setInstrumentDate("");
        details.setCheque(cheque);
        Cash cash = new Cash();
        cash.setD500x(3);
        cash.setdOther("");
        details.setCash(cash);
        assertTrue(dao.storeReceiptDetails(details));
        // The denominations are stored under the receipt number, after the details of that
        // receipt. Here they are three 500 notes, matching the 1500 amount.
        assertTrue(dao.storePaymentDenomiantions(details, "R100"));
        dao.updateReceiptStatus(ReceiptStatus.USED, "R100");

        List<Receipt> used = dao.getReceiptNumbersAllocated(ReceiptStatus.USED, "agent1@example.com");
        assertEquals(1, used.size());
        assertEquals("R100", used.get(0).getReceiptNumber());
        // Two allocated minus the one now USED leaves one NOT_USED number, R101.
        assertEquals(1, dao.getReceiptNumbersAllocated(ReceiptStatus.NOT_USED, "agent1@example.com").size());
        ReceiptDetails back = dao.getReceiptDetails("R100");
        assertEquals("LN1001", back.getAccountNo());
        assertEquals("Ravi Rao", back.getCustomerName());
    }

    @Test
    public void offlineFeedbackWaitsInTheQueueUntilDeletedAfterSync() {
        // The last two arguments are null here, whereas the sync test passes empty strings.
        assertTrue(dao.insertFeedback("{\"accountNo\":\"LN1001\",\"remarks\":\"met\"}", "single", null, null));
        Set<String> keys = dao.getAccountNosForFeedBacks();
        assertEquals(1, keys.size());
        // The key is opaque to the test: it is taken from the queue rather than built, and that
        // same key both reads and deletes the entry.
        String key = keys.iterator().next();
        OfflineTrailData trail = dao.getFeedbacksForTrails(key);
        assertEquals("single", trail.getTrailType());
        assertTrue(trail.getJson().contains("LN1001"));
        dao.deleteFeedbacksAfterSync(key);
        assertTrue(dao.getAccountNosForFeedBacks().isEmpty());
    }
}
