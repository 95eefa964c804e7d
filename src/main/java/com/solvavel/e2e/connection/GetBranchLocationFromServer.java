/*
 * Runs a GET on a worker thread with HttpURLConnection while a blocking progress dialog is shown,
 * then reports the body and status code to the creating Context. onPreExecute shows the dialog,
 * doInBackground encodes spaces and calls downloadUrl, and onPostExecute dismisses the dialog and
 * fires the callback with the caller's unencoded URL.
 */
package com.solvavel.e2e.connection;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.solvavel.commons.interfaces.OnTaskCompleted;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class GetBranchLocationFromServer extends AsyncTask<String, String, String> {
	public String data =null;
	private String connectionURI;
	private ProgressDialog progressDialog;
	private OnTaskCompleted callBackListener;
	private static final String TAG = "Get From Server";
	private static final int CONNECTIONTIMEOUT = 180000;
	private static final int SOCKETTIMEOUT = 120000;
	private static final String progressDaialgMessage = "Please wait..";
	private static final String AUTHORIZATION = "Authorization";
	private int statusCode;
	/**
	 * The cast throws ClassCastException if the Context does not implement OnTaskCompleted.
	 */
	public GetBranchLocationFromServer(Context c) {
		callBackListener = (OnTaskCompleted)c;
		progressDialog = new ProgressDialog(c);
	}

	private String downloadUrl(String strUrl) throws IOException {
		String data = "";
		InputStream iStream = null;
		HttpURLConnection urlConnection = null;
		try {
			URL url = new URL(strUrl);
			urlConnection = (HttpURLConnection) url.openConnection();
			urlConnection.connect();
			iStream = urlConnection.getInputStream();
			BufferedReader br = new BufferedReader(new InputStreamReader(iStream));
			StringBuffer sb = new StringBuffer();
			String line = "";
			// Lines are joined without separators, so a body of "a\nb" comes back as "ab".
			while( ( line = br.readLine()) != null){
				sb.append(line);
			}
			// Status is read after the body. If any exception occurs, data stays empty and
			// statusCode keeps its previous value, which is 0 on a fresh task.
			statusCode = urlConnection.getResponseCode();
			data = sb.toString();
			br.close();
		}catch(Exception e){
		}finally{
			if (iStream != null)
				iStream.close();
			if (urlConnection != null)
				urlConnection.disconnect();
		}
		return data;
	}
	@Override
	public void onPreExecute() {
		progressDialog.setMessage(progressDaialgMessage);
		progressDialog.setCancelable(false);
		progressDialog.show();
	}

	@Override
	public String doInBackground(String... uri) {
		try {
			connectionURI = uri[0];
			// Only spaces are encoded, so "a b" becomes "a%20b"; connectionURI keeps the original
			// form for the callback.
			uri[0] = connectionURI.replaceAll(" ", "%20");
			data = downloadUrl(uri[0]);
		} catch (Exception e) {
		}
		return data;
	}
	@Override
	public void onPostExecute(String result) {
		// The callback fires only while the dialog is still showing, so if the dialog was
		// dismissed elsewhere the listener is never told.
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
			callBackListener.onTaskCompleted(connectionURI,result,statusCode);
		}
	}
}
