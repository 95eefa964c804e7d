/*
 * Gathers identifiers into one SessionMetadata: IdManager supplies the ids, OS version and model,
 * the Context supplies the build id, and the two version strings come from the constructor.
 */
package unnamed;

import android.content.Context;

import io.fabric.sdk.android.services.common.CommonUtils;
import io.fabric.sdk.android.services.common.IdManager;

import java.util.Map;
import java.util.UUID;

public class AppInfoBuilder {

    public final Context context;
    public final IdManager idManager;
    public final String versionCode;
    public final String versionName;

    public AppInfoBuilder(Context context, IdManager idManager, String versionCode, String versionName) {
        this.context = context;
        this.idManager = idManager;
        this.versionCode = versionCode;
        this.versionName = versionName;
    }

    /**
     * Each call builds a new object with a fresh random UUID in the second slot; a missing
     * FONT_TOKEN entry in the identifier map is passed on as null.
     */
    public SessionMetadata buildAppInfo() {
        Map<IdManager.DeviceIdentifierType, String> deviceIdentifiers = this.idManager.getDeviceIdentifiers();
        IdManager idManager = this.idManager;
        return new SessionMetadata(idManager.getAppIdentifier(), UUID.randomUUID().toString(), idManager.getAppInstallIdentifier(), idManager.isLimitAdTrackingEnabled(), deviceIdentifiers.get(IdManager.DeviceIdentifierType.FONT_TOKEN), CommonUtils.resolveBuildId(this.context), idManager.getOsVersionString(), idManager.getModelName(), this.versionCode, this.versionName);
    }
}
