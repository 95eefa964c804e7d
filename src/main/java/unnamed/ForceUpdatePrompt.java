package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import core.Bugme;
import core.GetSupportedAppVersionInterface;

/**
 * Posted on the main thread by Bugme's version listener when the server forces a newer version:
 * a dialog that cannot be dismissed and whose only button opens the app's store page.
 */
public class ForceUpdatePrompt implements Runnable {

    public ForceUpdatePrompt(GetSupportedAppVersionInterface listener) {
    }

    @Override
    public void run() {
        new AlertDialog.Builder(Bugme.context)
                .setTitle("Update required")
                .setMessage("A newer version of this app is available. Please update to continue.")
                .setCancelable(false)
                .setPositiveButton("Update", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + Bugme.context.getPackageName()));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        Bugme.context.startActivity(intent);
                    }
                })
                .show();
    }
}
