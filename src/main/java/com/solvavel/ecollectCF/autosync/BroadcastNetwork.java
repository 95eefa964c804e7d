package com.solvavel.ecollectCF.autosync;

import android.accounts.Account;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.solvavel.commons.helper.CommonHelper;

/**
 * Registered by Home for connectivity changes: when the device is back online it asks the sync
 * adapter to run at once, so receipts and feedback stored offline are posted.
 */
public class BroadcastNetwork extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (CommonHelper.isOnline(context)) {
            Bundle extras = new Bundle();
            extras.putBoolean(ContentResolver.SYNC_EXTRAS_MANUAL, true);
            extras.putBoolean(ContentResolver.SYNC_EXTRAS_EXPEDITED, true);
            ContentResolver.requestSync(new Account(SyncUtils.ACCOUNT, SyncUtils.ACCOUNT_TYPE), SyncUtils.AUTHORITY, extras);
        }
    }
}
