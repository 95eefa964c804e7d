/*
 * Keeps a single SyncAdapter for the whole process and gives its binder to the system. onCreate
 * builds the adapter lazily under a static lock, and onBind returns its binder; this relies on
 * Android calling onCreate before onBind.
 */
package com.solvavel.e2e.autosync;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.solvavel.e2e.helper.EcollectHelper;
import com.solvavel.ecollectCF.autosync.SyncAdapter;

public class SyncService extends Service {
    private final static String TAG = SyncService.class.getSimpleName();
    private static SyncAdapter sSyncAdapter = null;
    private static final Object sSyncAdapterLock = new Object();

    public SyncService() {
        super();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return sSyncAdapter.getSyncAdapterBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Cancels EcollectHelper.COUNTER_CLASS on creation, and onDestroy does the same.
        EcollectHelper.COUNTER_CLASS.cancel();
        // The lock keeps the null check and the creation together, so concurrent creations still
        // share one adapter.
        synchronized (sSyncAdapterLock) {
            if (sSyncAdapter == null) {
                sSyncAdapter = new SyncAdapter(getApplicationContext(), true);
            }
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EcollectHelper.COUNTER_CLASS.cancel();

    }
}
