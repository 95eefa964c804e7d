package com.solvavel.ecollectCF.autosync;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.ContentResolver;
import android.content.Context;
import android.os.Bundle;

/**
 * Registers the sync account and schedules the adapter.
 */
public class SyncUtils {

	/**
	 * addPeriodicSync takes seconds: 60 * 60 = 3600.
	 */
	private static final long SYNC_FREQUENCY = 60 * 60; // 1 hour (in seconds)

	public static final String AUTHORITY = "com.solvavel.encollect_fullerton";

	public  static final String ACCOUNT_TYPE="com.solvavel.encollect_fullerton";
	public static final String ACCOUNT= "Sync";



	/**
	 * Only a newly added account gets configured. addAccountExplicitly returns false when the
	 * account already exists, so repeat calls change nothing.
	 */
	public static void CreateSyncAccount(Context context) {

		// Create account, if needed
		boolean newAccount = false;

		Account account = new Account(ACCOUNT, ACCOUNT_TYPE);
			
			AccountManager accountManager = (AccountManager) context
					.getSystemService(Context.ACCOUNT_SERVICE);
			
			if (accountManager.addAccountExplicitly(account, null, null)) {
				newAccount = true;
			} 

			if (newAccount) {
				ContentResolver.setIsSyncable(account, AUTHORITY, 1);
				// Turns on automatic sync for the whole device, not just this account.
				ContentResolver.setMasterSyncAutomatically(true);
		        ContentResolver.setSyncAutomatically(account, AUTHORITY, true);
		        // Recommend a schedule for automatic synchronization. The system may take into
		        // account other factors (such as network status) to determine the optimum time
		        // for a sync.
		        ContentResolver.addPeriodicSync(account, AUTHORITY, (new Bundle()), SYNC_FREQUENCY);
			}
		
	}
}
