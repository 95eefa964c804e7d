// Stand-in for com.google.firebase.crashlytics.internal.common.UserMetadata (firebase-crashlytics,
// refused by the registry): the user id kept with a crash report.
package com.google.firebase.crashlytics.internal.common;

public class UserMetadata {
    private String userId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
