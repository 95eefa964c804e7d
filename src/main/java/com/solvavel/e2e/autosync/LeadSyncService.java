package com.solvavel.e2e.autosync;

import android.accounts.AccountManager;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.solvavel.e2e.helper.EcollectHelper;

/**
 * Hosts the lead SyncAdapter and its Authenticator for the account SyncUtils creates (type
 * SyncUtils.ACCOUNT_TYPE, authority SyncUtils.AUTHORITY). The account framework binds with the
 * authenticator action, the sync manager with the sync-adapter action; each gets its own binder.
 */
public class LeadSyncService extends Service {
    private static SyncAdapter sSyncAdapter = null;
    private static Authenticator sAuthenticator = null;
    private static final Object sLock = new Object();

    @Override
    public void onCreate() {
        super.onCreate();
        // As in SyncService; this also loads EcollectHelper, whose timer needs the main thread,
        // before the sync thread uses it.
        EcollectHelper.COUNTER_CLASS.cancel();
        synchronized (sLock) {
            if (sSyncAdapter == null) {
                sSyncAdapter = new SyncAdapter(getApplicationContext(), true);
                sAuthenticator = new Authenticator(getApplicationContext());
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        if (AccountManager.ACTION_AUTHENTICATOR_INTENT.equals(intent.getAction())) {
            return sAuthenticator.getIBinder();
        }
        return sSyncAdapter.getSyncAdapterBinder();
    }
}
