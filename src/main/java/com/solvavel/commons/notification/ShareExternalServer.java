/*
 * Sends the push registration id to the notification server as one URL-encoded form field in a
 * POST, and returns the outcome as a text line instead of throwing. The connection is opened,
 * written, read for its status and disconnected within one call, so nothing is kept between calls.
 */
package com.solvavel.commons.notification;

import android.content.Context;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Shares the device's push registration id with the notification server (Config.APP_SERVER_URL).
 */
public class ShareExternalServer {

    /**
     * Posts regId as a form field and returns what happened, for the log.
     */
    public String shareRegIdWithAppServer(Context context, String regId) {
        HttpURLConnection connection = null;
        try {
            byte[] body = ("regId=" + URLEncoder.encode(regId, "UTF-8")).getBytes("UTF-8");
            connection = (HttpURLConnection) new URL(Config.APP_SERVER_URL).openConnection();
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            // Fixed-length streaming needs the exact byte count, which is why the body is built
            // first.
            connection.setFixedLengthStreamingMode(body.length);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
            int status = connection.getResponseCode();
            // Only 200 counts as success; 201 or any other status gives the failure text.
            return status == 200 ? "RegId shared with Application Server. RegId: " + regId
                    : "Post Failure. Status: " + status;
        } catch (Exception e) {
            // Any exception, whether from encoding, connecting, writing or reading the status,
            // becomes a failure line, and finally still disconnects.
            return "Post Failure. Error in sharing with App Server: " + e;
        } finally {
            if (connection != null) connection.disconnect();
        }
    }
}
