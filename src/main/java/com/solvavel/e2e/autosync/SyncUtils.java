package com.solvavel.e2e.autosync;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.ContentResolver;
import android.content.Context;
import android.os.Bundle;

public class SyncUtils {

    public static final String AUTHORITY = "com.solvavel.ensource_fe";
    public static final String ACCOUNT_TYPE = "com.ensource_fe";
    public static final String ACCOUNT = "Sync";
    /**
     * In seconds, which is the unit addPeriodicSync takes: 10 * 60 = 600 s.
     */
    private static final long SYNC_FREQUENCY = 10 * 60;  // 10 minutes

    /**
     * addAccountExplicitly returns false when the account already exists, so the sync settings
     * below are applied only on the call that actually creates the account.
     */
    public static void CreateSyncAccount(Context context) {
        // Create account, if it's missing. (Either first run, or user has deleted account)
        Account account = new Account(ACCOUNT, ACCOUNT_TYPE);
        AccountManager accountManager = (AccountManager) context.getSystemService(Context.ACCOUNT_SERVICE);
        if (accountManager.addAccountExplicitly(account, null, null)) {
            // Inform the system that this account supports sync
            ContentResolver.setIsSyncable(account, AUTHORITY, 1);
            // Inform the system that this account is eligible for auto sync when the network is up
            ContentResolver.setMasterSyncAutomatically(true);
            ContentResolver.setSyncAutomatically(account, SyncUtils.AUTHORITY, true);
            // Recommend a schedule for automatic synchronization. The system may modify this based
            // on other scheduled syncs and network utilization.
            ContentResolver.addPeriodicSync(account, SyncUtils.AUTHORITY,
                    new Bundle(), SyncUtils.SYNC_FREQUENCY);
        }
    }
}
