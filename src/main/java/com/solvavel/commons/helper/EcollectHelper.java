package com.solvavel.commons.helper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.gms.tasks.OnSuccessListener;
import com.solvavel.encollect_demo.R;

/**
 * The commons view of the collection helper: the current screen, the session timer and the file
 * helpers are the ones of com.solvavel.ecollectCF.helper.EcollectHelper (inherited, so both names
 * share one state); this adds the in-app update check and the confirmation dialog.
 */
public class EcollectHelper extends com.solvavel.ecollectCF.helper.EcollectHelper {

    /** Request code of the update flow, the one Login and Home check in onActivityResult. */
    public static final int MY_REQUEST_CODE_UPDATE_APP = 65;

    /**
     * Starts the immediate in-app update when the store offers a newer version.
     */
    public static void checkForAvailableUpdate(final AppUpdateManager appUpdateManager, final Activity activity) {
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new OnSuccessListener<AppUpdateInfo>() {
            @Override
            public void onSuccess(AppUpdateInfo info) {
                if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                        && info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                    try {
                        appUpdateManager.startUpdateFlowForResult(info, AppUpdateType.IMMEDIATE, activity, MY_REQUEST_CODE_UPDATE_APP);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * A question dialog; the caller adds its buttons.
     */
    public static AlertDialog.Builder defaultDialog(Context context, String message) {
        return new AlertDialog.Builder(context, R.style.DialogTheme).setMessage(message);
    }
}
