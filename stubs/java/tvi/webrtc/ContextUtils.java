// Stand-in for tvi.webrtc.ContextUtils (the WebRTC part of twilio video-android, refused by the
// registry): the application context the video library keeps. Until initialize is called it answers
// with the running application, as the library would once it had started.
package tvi.webrtc;

import android.app.ActivityThread;
import android.content.Context;

public final class ContextUtils {
    private static Context applicationContext;

    private ContextUtils() {
    }

    public static void initialize(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Application context cannot be null for ContextUtils.initialize.");
        }
        applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Context getApplicationContext() {
        if (applicationContext == null) {
            applicationContext = ActivityThread.currentApplication();
        }
        return applicationContext;
    }
}
