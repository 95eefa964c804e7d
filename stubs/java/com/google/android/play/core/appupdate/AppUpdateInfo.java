// Stand-in for com.google.android.play.core.appupdate.AppUpdateInfo (Play Core, refused by the
// registry): what the store said about an update of this package.
package com.google.android.play.core.appupdate;

public final class AppUpdateInfo {
    private final String packageName;
    private final int availableVersionCode;
    private final int updateAvailability;

    AppUpdateInfo(String packageName, int availableVersionCode, int updateAvailability) {
        this.packageName = packageName;
        this.availableVersionCode = availableVersionCode;
        this.updateAvailability = updateAvailability;
    }

    public String packageName() {
        return packageName;
    }

    public int availableVersionCode() {
        return availableVersionCode;
    }

    public int updateAvailability() {
        return updateAvailability;
    }

    /** No update type is allowed unless an update is available. */
    public boolean isUpdateTypeAllowed(int appUpdateType) {
        return updateAvailability == com.google.android.play.core.install.model.UpdateAvailability.UPDATE_AVAILABLE;
    }
}
