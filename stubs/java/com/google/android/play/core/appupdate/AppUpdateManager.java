// Stand-in for com.google.android.play.core.appupdate.AppUpdateManager (Play Core, refused by the
// registry). There is no store here, so it answers "no update available" for the installed version.
package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.install.model.UpdateAvailability;

public class AppUpdateManager {
    private final Context context;

    AppUpdateManager(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    @SuppressWarnings("deprecation")
    public Task<AppUpdateInfo> getAppUpdateInfo() {
        int installed = 0;
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            installed = info.versionCode;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return Tasks.forResult(new AppUpdateInfo(context.getPackageName(), installed, UpdateAvailability.UPDATE_NOT_AVAILABLE));
    }

    /** Starts no flow (returns false) unless the info allows the update type. */
    public boolean startUpdateFlowForResult(AppUpdateInfo appUpdateInfo, int appUpdateType, Activity activity, int requestCode) {
        return appUpdateInfo.isUpdateTypeAllowed(appUpdateType);
    }
}
