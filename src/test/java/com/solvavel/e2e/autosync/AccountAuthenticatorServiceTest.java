/*
 * Checks that the account authenticator service gives out a binder only for the authenticator
 * action, of the two actions tried. It also checks that adding an account of the sync account type
 * returns an intent for the Login screen on its first page.
 */
package com.solvavel.e2e.autosync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.accounts.AccountManager;
import android.content.Intent;
import android.os.Bundle;

import com.solvavel.e2e.activity.converts.Login;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AccountAuthenticatorServiceTest {

    @Test
    public void addingTheSyncAccountOpensLoginOnItsFirstPage() {
        AccountAuthenticatorService service = Robolectric.buildService(AccountAuthenticatorService.class).create().get();
        // A bind with the sync-adapter action must come back null, while the authenticator action
        // must get a binder.
        assertNull(service.onBind(new Intent("android.content.SyncAdapter")));
        assertNotNull(service.onBind(new Intent(AccountManager.ACTION_AUTHENTICATOR_INTENT)));

        Bundle result = new AccountAuthenticatorService.AccountAuthenticatorImpl(service)
                .addAccount(null, com.solvavel.ecollectCF.autosync.SyncUtils.ACCOUNT_TYPE, null, null, null);
        Intent login = result.getParcelable(AccountManager.KEY_INTENT);
        assertEquals(Login.class.getName(), login.getComponent().getClassName());
        // The default of -1 makes a missing "page" extra fail the check, instead of passing as
        // page 0.
        assertEquals(0, login.getIntExtra("page", -1));
    }
}
