package com.solvavel.commons.notification;

/**
 * Interface fields are implicitly public static final, so every implementer sees these constants.
 */
public interface Config {

    // used to share GCM regId with application server
    static final String APP_SERVER_URL = "http://192.168.1.12:8080/GCM-App-Server/GCMNotification?shareRegId=1";

    // Google Project Number
    static final String GOOGLE_PROJECT_ID = "YOUR_GOOGLE_PROJECT_ID";
    static final String MESSAGE_KEY = "message";

}
