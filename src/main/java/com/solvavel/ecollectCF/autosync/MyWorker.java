package com.solvavel.ecollectCF.autosync;

import android.accounts.Account;
import android.content.ContentResolver;
import android.content.Context;
import android.os.Bundle;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

/**
 * Run once by WorkManager when a data message arrives: asks the sync adapter to run now, so new
 * allocations are fetched and what waits offline is posted.
 */
public class MyWorker extends Worker {

    public MyWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    @Override
    public Result doWork() {
        Bundle extras = new Bundle();
        extras.putBoolean(ContentResolver.SYNC_EXTRAS_MANUAL, true);
        extras.putBoolean(ContentResolver.SYNC_EXTRAS_EXPEDITED, true);
        ContentResolver.requestSync(new Account(SyncUtils.ACCOUNT, SyncUtils.ACCOUNT_TYPE), SyncUtils.AUTHORITY, extras);
        return Result.success();
    }
}
