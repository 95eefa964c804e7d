/*
 * Background task that sends one eLog payload when a network is available and writes it to an
 * eLogs file otherwise, or also after sending when offline mode is on.
 */
package core;

import android.content.Context;
import android.os.AsyncTask;

public class InitiateStealthLogSequence extends AsyncTask<Void, Void, Void> {

	public String logData = "";
	public Context context;

	public InitiateStealthLogSequence(String jsonString, Context context) {

		this.logData = jsonString;
		this.context = context;
	}

	@Override
	public Void doInBackground(Void... params) {
		if (PhoneConstants.isNetworkAvailable(context)) {
			WebEngine engine = new WebEngine(context);
			engine.stealthLog(logData);
			if (Bugme.offlineEnabled)
				Payload.writeToFile(logData, Payload.TYPE.ELOG, context);

		} else {
			Payload.writeToFile(logData, Payload.TYPE.ELOG, context);
		}

		return null;
	}

}
