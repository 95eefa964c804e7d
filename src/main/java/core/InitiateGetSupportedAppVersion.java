/*
 * Background task that posts the version request through WebEngine and hands the raw reply to the
 * listener on the same background thread.
 */
package core;

import android.content.Context;
import android.os.AsyncTask;

public class InitiateGetSupportedAppVersion extends
		AsyncTask<Void, Void, Void> {
	/**
	 * The JSON request body from Payload.getSupportedAppVersion.
	 */
	public String requestBody = "";
	public GetSupportedAppVersionInterface listener;

	public Context context;

	public InitiateGetSupportedAppVersion(String requestBody,
			GetSupportedAppVersionInterface listener, Context context) {
		this.requestBody = requestBody;
		this.listener = listener;
		this.context = context;
	}

	@Override
	public Void doInBackground(Void... params) {

		try {
			WebEngine engine = new WebEngine(context);
			String response = engine.getSupportedAppVersion(requestBody);
			// Exceptions from the request or the listener are swallowed, so a failed check never
			// reaches the app and the listener may not be called.
			listener.getSupportedAppVersionResult(response);
		} catch (Exception e) {

		}

		return null;
	}

	@Override
	public void onPreExecute() {
	}

}
