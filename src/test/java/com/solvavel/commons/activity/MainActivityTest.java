/*
 * Launches the start screen, MainActivity, under Robolectric and checks which screen it starts
 * next. That choice depends on the stored agent, its token expiry, a logout flag in shared
 * preferences and the default locale. Each test starts from AppTestSupport.freshStart and may
 * store an agent with storeAgent. It then calls launch, which builds the activity and returns the
 * intent it started.
 */
package com.solvavel.commons.activity;

import static com.solvavel.AppTestSupport.context;
import static com.solvavel.AppTestSupport.nextStarted;
import static com.solvavel.AppTestSupport.storeAgent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.accounts.AccountManager;
import android.content.Intent;

import com.solvavel.AppTestSupport;
import com.solvavel.commons.dao.CommonDAO;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.activity.converts.Login;
import com.solvavel.ecollectCF.autosync.SyncUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.freshStart();
    }

    /**
     * setup() takes the activity through create, start and resume, so the routing has run by the
     * time nextStarted reads the intent the screen started.
     */
    private Intent launch() throws InterruptedException {
        Robolectric.buildActivity(MainActivity.class).setup();
        return nextStarted();
    }

    @Test
    public void withoutAgentOpensLoginAndCreatesSyncAccount() throws Exception {
        assertEquals(Login.class.getName(), launch().getComponent().getClassName());
        // With no agent stored, the launch must also register exactly one account of
        // SyncUtils.ACCOUNT_TYPE with AccountManager.
        assertEquals(1, AccountManager.get(context()).getAccountsByType(SyncUtils.ACCOUNT_TYPE).length);
    }

    @Test
    public void validTokenOpensHome() throws Exception {
        // An expiry 3,600,000 ms (one hour) ahead of now makes the stored token valid.
        storeAgent("t1", new Date(System.currentTimeMillis() + 3600_000));
        assertEquals(Home.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void expiredTokenIsDeletedAndOpensLogin() throws Exception {
        // An expiry 60,000 ms in the past makes the token expired, so the screen must delete the
        // agent as well as open Login.
        storeAgent("t1", new Date(System.currentTimeMillis() - 60_000));
        assertEquals(Login.class.getName(), launch().getComponent().getClassName());
        assertNull(CommonDAO.getInstance(context()).getAgentDetails());
    }

    @Test
    public void validTokenAfterLogoutOpensLogin() throws Exception {
        storeAgent("t1", new Date(System.currentTimeMillis() + 3600_000));
        // Mode 0 is MODE_PRIVATE; a true "logoutStatus" in "MyPref" must send the launch to Login
        // even though the token is still valid.
        context().getSharedPreferences("MyPref", 0).edit().putBoolean("logoutStatus", true).commit();
        assertEquals(Login.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void validTokenOpensHomeOnAFrenchDevice() throws Exception {
        Locale before = Locale.getDefault();
        // The same valid token must still open Home when the default locale is France.
        Locale.setDefault(Locale.FRANCE);
        try {
            storeAgent("t1", new Date(System.currentTimeMillis() + 3600_000));
            assertEquals(Home.class.getName(), launch().getComponent().getClassName());
        } finally {
            // Restoring the locale in finally keeps a failed assertion from leaving later tests in
            // this JVM on the French locale.
            Locale.setDefault(before);
        }
    }
}
