/*
 * Downloads a deposit slip by HTTP GET into pdf/"deposit slip.pdf" on external storage while a
 * blocking progress dialog is shown. doInBackground passes the URL and Authorization value to
 * DownloadFile. DownloadFile copies the response body to that file and records the HTTP status in
 * the statusCode field. onPostExecute reports the URL, an empty result string and that status to
 * the Context, which must implement OnTaskCompleted.
 */
package com.solvavel.ecollectCF.connection;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Environment;

import com.solvavel.commons.interfaces.OnTaskCompleted;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class GetDepositImageSlip extends AsyncTask<String, String, String> {
	private String connectionURI;
	private static final String TAG = "Get From Server";

	private static final String AUTHORIZATION = "Authorization";
	private static final int SOCKETTIMEOUT = 120 * 1000;
	private static final int CONNECTIONTIMEOUT = 180 * 1000;
	private Context context;
	private String status;
	private int statusCode;
	private OnTaskCompleted callBackListener;
	private static final String progressDaialgMessage = "Please wait..";
	private ProgressDialog progressDialog;
	private Bitmap bitmap;

	public GetDepositImageSlip(Context con) {
		callBackListener = (OnTaskCompleted) con;
		context = con;
		progressDialog = new ProgressDialog(con);
	}

	/**
	 * Returns the response code. If a step fails before the code is read, it returns whatever
	 * statusCode already held, which is 0 when called through doInBackground. Each call overwrites
	 * the same file.
	 */
	public int DownloadFile(String fileURL, String authorization) {
		FileOutputStream outputStream = null;
		HttpURLConnection connection = null;
		InputStream in = null;
		try {
			File folder = new File(Environment.getExternalStorageDirectory().toString(), "pdf");
			folder.mkdir();

			File file = new File(folder, "deposit slip.pdf");
			try {
				file.createNewFile();
			} catch (IOException e1) {
				e1.printStackTrace();
			}

			outputStream = new FileOutputStream(file);
			URL url = new URL(fileURL);
			connection = (HttpURLConnection) url.openConnection();
			connection.setRequestProperty(AUTHORIZATION, authorization);

			connection.setRequestMethod("GET");

			connection.setDoOutput(false);
			connection.connect();

			in = connection.getInputStream();

			byte[] buffer = new byte[1024];
			int length = 0;
			// The loop stops when read returns a non-positive count. getInputStream throws for 4xx
			// and 5xx responses, so in that case statusCode is never set.
			while ((length = in.read(buffer)) > 0) {
				outputStream.write(buffer, 0, length);
			}
			// The code is read after the body is copied, so statusCode is set only for responses
			// whose body could be opened.
			statusCode = connection.getResponseCode();
			outputStream.close();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// These closes run even after the explicit close above, and closing a FileOutputStream
			// a second time has no effect.
			closeQuietly(in);
			closeQuietly(outputStream);
			if (connection != null) {
				connection.disconnect();
			}
		}
		return statusCode;
	}

	/**
	 * Closes a possibly-null resource and prints any IOException instead of throwing it, so
	 * cleanup in a finally block cannot replace the earlier outcome.
	 */
	private static void closeQuietly(Closeable closeable) {
		if (closeable != null) {
			try {
				closeable.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onPreExecute() {
		progressDialog.setMessage(progressDaialgMessage);
		progressDialog.setCancelable(false);
		progressDialog.show();
	}

	@Override
	public String doInBackground(String... params) {
		connectionURI = params[0];
		statusCode = 0;
		try {
			DownloadFile(params[0], params[1]);
		} catch (Exception exx) {

		}
		// The result is always empty, so the callback reports the outcome only through statusCode.
		return "";
	}

	@Override
	public void onPostExecute(String result) {

		// The callback runs only while the dialog is still showing.
		if ((progressDialog != null) && progressDialog.isShowing()) {

			progressDialog.dismiss();
			callBackListener.onTaskCompleted(connectionURI, result, statusCode);
		}
	}
}
