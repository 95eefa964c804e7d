/*
 * Uncaught-exception handler that turns a crash into a JSON report, hands it to
 * InitiateCrashSequence and waits for that task, then passes the crash on to the handler it
 * replaced. An empty report or any failure while sending skips straight to the previous handler.
 */
package core;

import android.content.Context;

import java.io.PrintWriter;
import java.io.StringWriter;

import org.json.JSONObject;

public class BugmeExceptionHandler implements
		java.lang.Thread.UncaughtExceptionHandler {

	/**
	 * May be null when no handler was installed before; each use checks it.
	 */
	public Thread.UncaughtExceptionHandler defaultHandler;
	public String appKey = "";
	public Context context;

	public BugmeExceptionHandler(Thread.UncaughtExceptionHandler pDefaultHandler,
			Context cxt,String key) {
		this.defaultHandler = pDefaultHandler;
		this.context = cxt;
		appKey = key;
	}

	@Override
	public void uncaughtException(final Thread thread, final Throwable ex) {
		try {

			String errorReport = this.buildCrashReport(ex);

			// With no payload, nothing is sent and the previous handler is called directly.
			if (errorReport.length() == 0) {
				if (defaultHandler != null) {
					defaultHandler.uncaughtException(thread, ex);
				}
				return;
			}

			ex.toString();
			InitiateCrashSequence initSequence = new InitiateCrashSequence(
					errorReport, thread, ex, context, defaultHandler);
			// get() blocks the crashing thread until the background send finishes; that task
			// returns "run", so the check below passes.
			String sequenceResult = initSequence.execute().get();

			if (sequenceResult.length() > 0) {
				if (defaultHandler != null) {
					defaultHandler.uncaughtException(thread, ex);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			if (defaultHandler != null) {
				defaultHandler.uncaughtException(thread, ex);
			}
		}
	}

	/**
	 * Builds an error report via JSON
	 */
	public final String buildCrashReport(Throwable e) {
		StringWriter errors = new StringWriter();
		e.printStackTrace(new PrintWriter(errors));

		String strErrors = errors.toString();
		String cause = "";

		if (e.getCause() != null) {
			cause = e.getCause().toString();
		} else {
			// Without a cause, the text before the first colon is used, e.g.
			// "java.lang.IllegalStateException: boom" gives "java.lang.IllegalStateException";
			// with no colon the whole trace is used.
			cause = strErrors.split(":")[0];
		}

		JSONObject payload = Payload.getCrashData(cause, strErrors, appKey,
				context);
		// A null payload becomes "", which uncaughtException treats as nothing to send.
		return payload != null ? payload.toString() : "";
	}

}
