/*
 * Runs the e2e DAOs against a new database for each test. Before each test, setUp uses reflection
 * to null out the cached instance of four DAO and holder classes, so the next getInstance call
 * builds it again on the current Robolectric application. One test stores an offline lead with its
 * upload fields and reads it back. Another test round-trips the agent's token, the allocated
 * receipt numbers with their status, and a daily receipt total. The last test inserts incentive
 * rows straight into the table and reads the newest one.
 */
package com.solvavel.e2e.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.solvavel.commons.enums.ReceiptStatus;
import com.solvavel.commons.pojo.User;
import com.solvavel.e2e.pojo.LeadData;
import com.solvavel.e2e.pojo.LeadDetails;
import com.solvavel.e2e.pojo.Receipt;
import com.solvavel.e2e.pojo.ReceiptPerDay;
import com.solvavel.e2e.pojo.UploadField;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Date;

/** The e2e local database: offline leads, the agent's token, receipts and incentive schemes. */
@RunWith(RobolectricTestRunner.class)
public class LeadDaoTest {

    /**
     * Holds the Robolectric application, read after the reset so the rebuilt DAOs open their
     * database on it.
     */
    private Context context;

    @Before
    public void setUp() throws Exception {
        // Every field whose type is its own class is cleared. An instance cached by an earlier
        // test would otherwise keep that test's application and rows.
        for (Class<?> c : new Class<?>[]{DBHolder.class, DBLeadDao.class, EcollectDAO.class, DBIncentivesDao.class}) {
            for (Field f : c.getDeclaredFields()) {
                if (f.getType() == c) {
                    f.setAccessible(true);
                    f.set(null, null);
                }
            }
        }
        context = RuntimeEnvironment.getApplication();
    }

    /**
     * Builds an upload field whose selected id is the type id plus 100; for example, field(2, "b")
     * gets type 2, selected 102 and observation "b".
     */
    private static UploadField field(int typeId, String observation) {
        UploadField f = new UploadField();
        f.setProfileCustomFiledTypeId(typeId);
        f.setProfileCustomFiledSelectedId(typeId + 100);
        f.setObservation(observation);
        return f;
    }

    @Test
    public void offlineLeadComesBackWithAllItsFields() {
        DBLeadDao dao = DBLeadDao.getInstance(context);
        LeadDetails details = new LeadDetails();
        details.setFirstName("Asha");
        details.setEmailId("asha@example.com");
        LeadData data = new LeadData();
        data.setProfileId(7);
        // The returned row id is the key for the upload fields and for every read below. It must
        // be positive.
        int id = dao.storeLeadData(details, data);
        assertTrue(id > 0);
        dao.saveUploadFields(Arrays.asList(field(1, "a"), field(2, "b")), id);

        assertEquals("Asha", dao.getAllLeadDetailsFields(id).getFirstName());
        LeadData back = dao.getAllLeadDataFields(id);
        assertEquals(7, back.getProfileId());
        assertEquals(2, back.getFields().size());
        // Index 1 holds the field of type 2, so the fields come back in the order they were saved.
        assertEquals(2, back.getFields().get(1).getProfileCustomFiledTypeId());

        // Deleting the fields also removes the lead's details, as the null read that follows
        // shows.
        dao.deleteFields(id);
        assertNull(dao.getAllLeadDetailsFields(id));
    }

    @Test
    public void agentTokenAndReceiptsRoundTrip() {
        EcollectDAO dao = EcollectDAO.getInstance(context);
        // The expiry is cut to whole seconds, one hour ahead. For example, 1700000000123 ms
        // becomes (1700000000 + 3600) * 1000 = 1700003600000. The equality check below then does
        // not depend on milliseconds.
        Date expiry = new Date((System.currentTimeMillis() / 1000 + 3600) * 1000);
        dao.insertTokenDetails(new User("tok-1", expiry, "Agent1@Example.com", null, null, "Field Agent", "Asha Verma", "R1", "pw"));
        User agent = dao.getAgentDetails();
        // The user name was stored with capitals and comes back in lower case.
        assertEquals("agent1@example.com", agent.getUser_name());
        assertEquals("tok-1", agent.getAccess_token());
        assertEquals(expiry, agent.getToken_expiry());

        dao.storeReceiptNumbersAllocated(Arrays.asList(new Receipt("1", "R-001"), new Receipt("2", "R-002")), "agent1");
        // Of the two receipts allocated to agent1, marking R-001 USED leaves one NOT_USED and one
        // USED, checked next.
        dao.updateReceiptStatus(ReceiptStatus.USED, "R-001");
        assertEquals(1, dao.getReceiptNumbersAllocated(ReceiptStatus.NOT_USED, "agent1").size());
        assertEquals("R-001", dao.getReceiptNumbersAllocated(ReceiptStatus.USED, "agent1").get(0).getReceiptNumber());

        ReceiptPerDay day = new ReceiptPerDay();
        day.setUserId("agent1");
        day.setDate("17-12-2026");
        day.setTotalReceipts(3);
        day.setTotalAmount(1500.5);
        dao.storeReceiptsPerDayDetails(day);
        // The daily total is a double, so it is compared with a tolerance of 0.001.
        assertEquals(1500.5, dao.getReceiptsForUser("agent1", "17-12-2026").getTotalAmount(), 0.001);
    }

    @Test
    public void newestIncentiveSchemeIsRead() {
        DBIncentivesDao dao = DBIncentivesDao.getInstance(context);
        // With no scheme rows in the table, getincentive returns null.
        assertNull(dao.getincentive());
        for (String product : new String[]{"Home Loan", "Car Loan"}) {
            ContentValues row = new ContentValues();
            row.put("productName", product);
            row.put("description", product + " scheme");
            row.put("product", product);
            // Rows go in directly through getDB, using the table name as the DAO spells it.
            dao.getDB().insert("INCETIVE_SCHEMES", null, row);
        }
        // The row inserted last, Car Loan, is the one read back.
        assertEquals("Car Loan", dao.getincentive().getProductName());
    }
}
