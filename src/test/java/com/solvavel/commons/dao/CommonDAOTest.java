/*
 * Checks how CommonDAO keeps the logged-in agent: insertTokenDetails stores it, getAgentDetails
 * reads it back and deleteToken removes it. setUp clears the cached instances by reflection before
 * each test. That way every test gets a DAO bound to the current Robolectric application, not one
 * left from an earlier test.
 */
package com.solvavel.commons.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.solvavel.commons.pojo.User;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Date;

/** How the login's result is kept in UserInfo: the agent, the token and its expiry. */
@RunWith(RobolectricTestRunner.class)
public class CommonDAOTest {

    private CommonDAO dao;

    @Before
    public void setUp() throws Exception {
        // In CommonDAO and DBHolder, each field of the class's own type is nulled, so the next
        // getInstance builds afresh.
        for (Class<?> c : new Class<?>[]{CommonDAO.class, DBHolder.class}) {
            for (Field f : c.getDeclaredFields()) {
                if (f.getType() == c) {
                    f.setAccessible(true);
                    f.set(null, null);
                }
            }
        }
        dao = CommonDAO.getInstance(RuntimeEnvironment.getApplication());
    }

    private static User agent(String name, Date expiry) {
        // The token is "tok-" plus the name; role, full name and password are the values the tests
        // read back.
        return new User("tok-" + name, expiry, name, null, null, "Field Agent", "Asha Verma", "R1", "Agent@123");
    }

    @Test
    public void storedAgentComesBackWithTokenAndExpiry() {
        Date expiry = new Date(System.currentTimeMillis() + 3600_000);
        assertTrue(dao.insertTokenDetails(agent("Agent1@Example.com", expiry)));

        User stored = dao.getAgentDetails();
        assertEquals("agent1@example.com", stored.getUser_name());
        assertEquals("tok-Agent1@Example.com", stored.getAccess_token());
        assertEquals("Field Agent", stored.getRole());
        assertEquals("Asha Verma", stored.getFullName());
        assertEquals("Agent@123", stored.getPassword());
        // the expiry is kept as text to the second: a valid token stays valid
        assertEquals(expiry.getTime() / 1000, stored.getToken_expiry().getTime() / 1000);
    }

    @Test
    public void expiredTokenStaysExpired() {
        dao.insertTokenDetails(agent("agent2", new Date(System.currentTimeMillis() - 60_000)));
        // An expiry 60,000 ms in the past must still read back as before now.
        assertTrue(dao.getAgentDetails().getToken_expiry().before(new Date()));
    }

    @Test
    public void deleteTokenRemovesTheAgentWhateverTheCase() {
        dao.insertTokenDetails(agent("agent3", new Date(System.currentTimeMillis() + 3600_000)));
        // Deleting by "AGENT3" removes the agent stored as "agent3", so the match ignores case; a
        // null user gives false.
        assertTrue(dao.deleteToken(agent("AGENT3", null)));
        assertNull(dao.getAgentDetails());
        assertFalse(dao.deleteToken(null));
    }
}
