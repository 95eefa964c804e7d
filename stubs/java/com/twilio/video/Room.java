// Stand-in for com.twilio.video.Room (twilio video-android, refused by the registry): only the parts
// the code reads, the room's handler (the thread it must be used on) and its logger.
package com.twilio.video;

import android.os.Handler;

public class Room {
    public static final Logger logger = Logger.getLogger(Room.class);
    public final Handler handler;

    public Room(Handler handler) {
        this.handler = handler;
    }
}
