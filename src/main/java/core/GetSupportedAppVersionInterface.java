package core;

/**
 *       Interface for fetching 
 *       supported app version from server.
 */

public interface GetSupportedAppVersionInterface {

	/**
	 * Receives the raw server response on a background thread.
	 */
	void getSupportedAppVersionResult(String result);

}
