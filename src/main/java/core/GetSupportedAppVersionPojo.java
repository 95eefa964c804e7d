/*
 * Plain holder for the supported-version reply, with one public field per server JSON key and a
 * getter and setter for each; toString lists every field.
 */
package core;

/**
 *       POJO class for fetching supported app version.
 */

public class GetSupportedAppVersionPojo {

	/**
	 * Lowercase to match the "appId" key that Payload.getSupportedAppVersion sends, unlike the
	 * capitalised fields below.
	 */
	public String appId;
	public String Message;
	public String MinOsVersion;
	/**
	 * Kept as text; VersionListener acts only on the exact value "true".
	 */
	public String ForceUpdate;
	public String Id;
	/**
	 * Holds the version as a string; comparison happens elsewhere by parsing to double.
	 */
	public String Appversion;
	public String DeviceType;

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public String getMessage() {
		return Message;
	}

	public void setMessage(String message) {
		Message = message;
	}

	public String getMinOsVersion() {
		return MinOsVersion;
	}

	public void setMinOsVersion(String minOsVersion) {
		MinOsVersion = minOsVersion;
	}

	public String getForceUpdate() {
		return ForceUpdate;
	}

	public void setForceUpdate(String forceUpdate) {
		ForceUpdate = forceUpdate;
	}

	public String getId() {
		return Id;
	}

	public void setId(String id) {
		Id = id;
	}

	public String getAppversion() {
		return Appversion;
	}

	public void setAppversion(String appversion) {
		Appversion = appversion;
	}

	public String getDeviceType() {
		return DeviceType;
	}

	public void setDeviceType(String deviceType) {
		DeviceType = deviceType;
	}

	@Override
	public String toString() {
		// The prefix is a fixed label, and unset fields print as "null".
		return "ClassPojo [appId = " + appId + ", Message = " + Message
				+ ", MinOsVersion = " + MinOsVersion + ", ForceUpdate = "
				+ ForceUpdate + ", Id = " + Id + ", Appversion = " + Appversion
				+ ", DeviceType = " + DeviceType + "]";
	}
}
