package core;

import android.content.Context;
import android.os.AsyncTask;

public class InitiateGetSupportedAppVersion extends
		AsyncTask<Void, Void, Void> {
	/**
	 * Holds the JSON request body from Payload.getSupportedAppVersion, not a bare id.
	 */
	public String appId = "";
	public GetSupportedAppVersionInterface listener;

	public Context context;

	public InitiateGetSupportedAppVersion(String appId,
			GetSupportedAppVersionInterface listener, Context context) {
		this.appId = appId;
		this.listener = listener;
		this.context = context;
	}

	@Override
	public Void doInBackground(Void... params) {

		// Any network or listener failure is swallowed, so no result arrives and no prompt
		// appears.
		try {
			WebEngine engine = new WebEngine(context);
			String spModel = engine.getSupportedAppVersion(appId);
			listener.getSupportedAppVersionResult(spModel);
		} catch (Exception e) {

		}

		return null;
	}

	@Override
	public void onPreExecute() {
	}

}
