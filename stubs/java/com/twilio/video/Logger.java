// Stand-in for com.twilio.video.Logger (twilio video-android, refused by the registry): tagged
// logging through android.util.Log.
package com.twilio.video;

import android.util.Log;

public final class Logger {
    private final String tag;

    private Logger(String tag) {
        this.tag = tag;
    }

    public static Logger getLogger(Class<?> cls) {
        return new Logger(cls.getSimpleName());
    }

    public void d(String message) {
        Log.d(tag, message);
    }
}
