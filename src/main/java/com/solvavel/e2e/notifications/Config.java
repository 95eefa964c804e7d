/*
 * Messaging constants; MESSAGE_KEY names the data field that is shown as notification text.
 */
package com.solvavel.e2e.notifications;

public interface Config {
    // Google project id
    static final String GOOGLE_PROJECT_ID = "YOUR_GOOGLE_PROJECT_ID";

    static final String MESSAGE_KEY = "message";

}
