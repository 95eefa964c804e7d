package core;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Talks to the report server. Crash and eLog bodies go to the same report path (their "flag"
 * tells them apart); the version check posts the app id and returns the server's answer. The
 * server is a setting, read on each request: the system property "bugme.server.url", else a
 * server on this machine.
 */
public class WebEngine {

	public static final String DEFAULT_SERVER_URL = "http://127.0.0.1:8089";
	public static final String REPORT_PATH = "/api/report";
	public static final String SUPPORTED_VERSION_PATH = "/api/appversion";

	public Context context;

	public WebEngine(Context context) {
		this.context = context;
	}

	public String crashFire(String crashData) {
		return post(REPORT_PATH, crashData);
	}

	public String stealthLog(String logData) {
		return post(REPORT_PATH, logData);
	}

	public String getSupportedAppVersion(String appIdJson) {
		return post(SUPPORTED_VERSION_PATH, appIdJson);
	}

	/**
	 * Posts a JSON body and returns the response text; a failed request gives "".
	 */
	public String post(String path, String json) {
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(System.getProperty("bugme.server.url", DEFAULT_SERVER_URL) + path).openConnection();
			connection.setConnectTimeout(30000);
			connection.setReadTimeout(30000);
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
			OutputStream out = connection.getOutputStream();
			out.write(json.getBytes("UTF-8"));
			out.close();
			InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream()
					: connection.getErrorStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; in != null && (n = in.read(buffer)) > 0;) {
				body.write(buffer, 0, n);
			}
			return body.toString("UTF-8");
		} catch (IOException e) {
			e.printStackTrace();
			return "";
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
	}
}
