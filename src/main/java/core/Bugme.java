/*
 * Static entry point that wires the library into the app: activate stores the key and context,
 * runs the phone inspection, installs the crash handler, and starts an asynchronous version
 * request whose reply reaches VersionListener. The eLog overloads all funnel into sendStealthLog,
 * which builds a payload from the stored key and context, so activate must run first.
 * VersionListener compares the server's version with the installed versionName and posts an update
 * prompt when the server forces one.
 */
package core;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ForceUpdatePrompt;

public class Bugme {
    public static Context context;
    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that first
     * loads this class, which must be the UI thread for the prompt to appear there.
     */
    public static Handler mainHandler = new Handler();
    /**
     * Filled from the server's "ForceUpdate" text; only the exact string "true" triggers the
     * prompt.
     */
    public static String forceUpdate;
    public static String appKey = "";
    /**
     * When true, payloads are also written to file after a successful network send.
     */
    public static boolean offlineEnabled;
    public static String appVersion;

    /**
     * Called by user application to get Bugme running
     *
     * @param context
     * @param appKey
     *            - unique key of the application.
     */
    public static void activate(final Context context, final String appKey) {
        // A null or empty key makes the whole call a no-op: no inspection, no handler, no version
        // check.
        if (appKey != null && appKey.length() > 0) {
            Bugme.appKey = appKey;
            Bugme.context = context;
            PhoneInspector.performInspection(context);

            Thread.UncaughtExceptionHandler handler = Thread
                    .getDefaultUncaughtExceptionHandler();


            // Repeated activate calls would otherwise wrap the handler in itself; the replaced
            // handler is kept so crashes still reach it.
            if (!(handler instanceof BugmeExceptionHandler)) {

                Thread.setDefaultUncaughtExceptionHandler(new BugmeExceptionHandler(handler, Bugme.context,
                        Bugme.appKey));
            }
            new InitiateGetSupportedAppVersion(Payload.getSupportedAppVersion(Bugme.appKey, ""), new VersionListener(), context).execute();
        }
    }

    /*
     * Builds an eLog payload and sends it in the background.
     */
    public static void sendStealthLog(Object logKey, Object logValue) {
        // Any failure, including a null payload, is caught here so logging never throws into the
        // caller.
        try {
            JSONObject eLogData = Payload.getELogData(logValue, logKey,
                    appKey, context);
            InitiateStealthLogSequence initSequence = new InitiateStealthLogSequence(
                    eLogData.toString(), context);
            initSequence.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void eLog(String code, float f) {
        Bugme.sendStealthLog(code, f);
    }

    public static void eLog(String code, int i) {
        Bugme.sendStealthLog(code, i);
    }

    public static void eLog(String code, String s) {
        Bugme.sendStealthLog(code, s);
    }

    public static void eLog(String code, JSONObject j) {
        Bugme.sendStealthLog(code, j);
    }

    public static void eLog(String code, boolean b) {
        Bugme.sendStealthLog(code, b);
    }

    public static void setOfflineEnabled(boolean b) {
        offlineEnabled = b;
    }

    public static class VersionListener implements GetSupportedAppVersionInterface {
        @Override
        public void getSupportedAppVersionResult(String Result) {
            String serverVersion = null;
            try {
                appVersion = context.getPackageManager().getPackageInfo(
                        context.getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e1) {

                e1.printStackTrace();
            }
            try {
                JSONObject json = new JSONObject(Result);
                // A missing key throws before forceUpdate is assigned, so it keeps any earlier
                // value.
                serverVersion = json.getString("Appversion");
                forceUpdate = json.getString("ForceUpdate");
            } catch (JSONException e) {

                e.printStackTrace();
            }

            // Prompt on the main thread when the server forces a newer version
            if (forceUpdate != null && forceUpdate.equals("true")
                    && serverVersion != null && appVersion != null) {
                try {
                    // Versions compare as doubles: server "1.5" over app "1.4" prompts, but "1.10"
                    // parses as 1.1 and loses to "1.9", and "1.2.3" throws, so no prompt.
                    if (Double.parseDouble(serverVersion) > Double
                            .parseDouble(appVersion)) {
                        mainHandler.post(new ForceUpdatePrompt(this));
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

            }
        }
    }

}
