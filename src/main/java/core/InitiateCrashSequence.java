/*
 * Background task that delivers a crash report and then ends the process: doInBackground sends the
 * JSON when a network is present and saves it to file otherwise, or as well when offline mode is
 * on, and onPostExecute waits for the crashing thread before exiting.
 */
package core;

import android.content.Context;
import android.os.AsyncTask;

public class InitiateCrashSequence extends AsyncTask<Void, Void, String> {

	public String crashData = "";
	public Context context;
	private Thread crashedThread;

	public InitiateCrashSequence(String jsonString, Thread t,
			Throwable exception,
			Context context, Thread.UncaughtExceptionHandler defaultHandler) {

		this.crashData = jsonString;
		this.context = context;
		this.crashedThread = t;
	}

	@Override
	public String doInBackground(Void... params) {

		if (PhoneConstants.isNetworkAvailable(context)) {
			WebEngine engine = new WebEngine(context);
			engine.crashFire(crashData);
			if (Bugme.offlineEnabled)
				Payload.writeToFile(crashData, Payload.TYPE.CRASH, context);

		} else {
			Payload.writeToFile(crashData, Payload.TYPE.CRASH, context);
		}

		// Any non-empty result tells BugmeExceptionHandler to forward the crash to the previous
		// handler.
		return "run";
	}

	@Override
	public void onPostExecute(String result) {
		// Ends the process once the background work and the crashing thread have finished.
		if (crashedThread != null && crashedThread != Thread.currentThread()) {
			try {
				// The crashing thread finishes only after the previous handler returns, so the
				// exit comes last.
				crashedThread.join();
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
		System.exit(-1);
	}
}
