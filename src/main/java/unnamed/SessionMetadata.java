/*
 * Carries ten public final fields that are set only in the constructor and never reassigned, so a
 * built value keeps what it was given; it has no behaviour of its own.
 */
package unnamed;

/**
 * The app, install and device identifiers that AppInfoBuilder gathers for one session, in the
 * order its constructor takes them.
 */
public class SessionMetadata {
    public final String appBundleId;
    public final String executionId;
    public final String installationId;
    /**
     * Boxed, so unlike a primitive boolean it can hold null as well as true or false.
     */
    public final Boolean limitAdTrackingEnabled;
    public final String betaDeviceToken;
    public final String buildId;
    public final String osVersion;
    public final String deviceModel;
    public final String appVersionCode;
    public final String appVersionName;

    /**
     * Nine of the ten parameters are Strings, so arguments passed in the wrong order still
     * compile; callers must follow the field order above.
     */
    public SessionMetadata(String appBundleId, String executionId, String installationId, Boolean limitAdTrackingEnabled,
                           String betaDeviceToken, String buildId, String osVersion, String deviceModel,
                           String appVersionCode, String appVersionName) {
        this.appBundleId = appBundleId;
        this.executionId = executionId;
        this.installationId = installationId;
        this.limitAdTrackingEnabled = limitAdTrackingEnabled;
        this.betaDeviceToken = betaDeviceToken;
        this.buildId = buildId;
        this.osVersion = osVersion;
        this.deviceModel = deviceModel;
        this.appVersionCode = appVersionCode;
        this.appVersionName = appVersionName;
    }
}
