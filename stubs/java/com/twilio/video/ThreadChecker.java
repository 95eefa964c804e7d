// Stand-in for com.twilio.video.ThreadChecker (twilio video-android, refused by the registry).
package com.twilio.video;

import android.os.Handler;
import android.os.Looper;

public final class ThreadChecker {
    private ThreadChecker() {
    }

    /** Throws unless called on the thread of the handler's looper. */
    public static void checkIsValidThread(Handler handler) {
        if (handler == null || Looper.myLooper() != handler.getLooper()) {
            throw new IllegalStateException("Must be called from the thread that created the object");
        }
    }
}
