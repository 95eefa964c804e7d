// Stand-in for io.fabric.sdk.android.Fabric (Fabric, refused by the registry): only its logger,
// which writes to android.util.Log.
package io.fabric.sdk.android;

import android.util.Log;

public final class Fabric {
    private static final Logger LOGGER = new Logger() {
        @Override
        public void e(String tag, String text, Throwable throwable) {
            Log.e(tag, text, throwable);
        }
    };

    private Fabric() {
    }

    public static Logger getLogger() {
        return LOGGER;
    }
}
