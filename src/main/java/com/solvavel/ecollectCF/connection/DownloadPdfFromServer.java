/*
 * Downloads a report by HTTP POST into a fixed file on external storage while a blocking progress
 * dialog is shown. doInBackground takes the URL, an optional content type, an optional
 * Authorization value and an optional request body, and adds a TenantId header from shared
 * preferences. It writes the response body to LASCO/CRIF_report and returns that File.
 * onPostExecute passes the original URL, the file (null on failure) and the HTTP status to the
 * Context, which must implement OnFileRequestCompleted.
 */
package com.solvavel.ecollectCF.connection;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Environment;

import com.solvavel.commons.interfaces.OnFileRequestCompleted;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.SocketTimeoutException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.entity.BufferedHttpEntity;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public class DownloadPdfFromServer extends AsyncTask<String, File, File> {
	private String connectionURI;
	private File rootFile = null;
	public File outputFolder = null;
	public File outputFile = null;
	/**
	 * Every download uses this same name, so each call overwrites the previous report.
	 */
	private String downloadFileName = "CRIF_report";
	private static final String TAG = "Get From Server";

	private static final String AUTHORIZATION = "Authorization";
	private static final String CONTENT_TYPE = "content-type";
	private static final int SOCKETTIMEOUT = 60 * 1000;
	private static final int CONNECTIONTIMEOUT = 60 * 1000;
	private int statusCode;
	private OnFileRequestCompleted callBackListener;
	private static final String progressDaialgMessage = "Please wait..";
	private ProgressDialog progressDialog;
	private Context context;

	public DownloadPdfFromServer(Context con) {
		callBackListener = (OnFileRequestCompleted) con;
		context = con;
		progressDialog = new ProgressDialog(con);
	}

	@Override
	public void onPreExecute() {
		progressDialog.setMessage(progressDaialgMessage);
		progressDialog.setCancelable(false);
		progressDialog.show();
	}

	@Override
	public File doInBackground(String... params) {
		statusCode = 0;
		// connectionURI keeps the unescaped URL, and that is what the callback receives; only the
		// request itself uses the %20 form.
		connectionURI = params[0];
		// spaces are not allowed in the request URL
		params[0] = connectionURI.replaceAll(" ", "%20");

		DefaultHttpClient httpClient = null;
		try {
			// make client connections with proper timeout
			httpClient = new DefaultHttpClient();
			HttpParams httpParameters = new BasicHttpParams();

			// Set the timeout in milliseconds until a connection is established, socketTimeout is the timeout for waiting for data
			HttpConnectionParams.setConnectionTimeout(httpParameters, CONNECTIONTIMEOUT);
			HttpConnectionParams.setSoTimeout(httpParameters, SOCKETTIMEOUT);

			httpClient.setParams(httpParameters);


			HttpPost post = new HttpPost(params[0]);

			// Callers must pass at least four params. A null slot skips that header or the body,
			// but a shorter array throws an index exception that the final catch absorbs, so the
			// result is a null file.
			if (params[1] != null) {
				post.setHeader(CONTENT_TYPE, params[1]);
			}

			if (params[2] != null) {
				post.addHeader(AUTHORIZATION, params[2]);
			}
			SharedPreferences sharedPreferences_hierarchy = context.getSharedPreferences("TanentDetails", Context.MODE_PRIVATE);
			// The header is added only when a non-empty tenant id is stored under "tanent" in the
			// "TanentDetails" preferences.
			String tanent_id =sharedPreferences_hierarchy.getString("tanent", "");
			if(!tanent_id.isEmpty()) {
				post.addHeader("TenantId", tanent_id);
			}
			if (params[3] != null) {
				StringEntity entity = new StringEntity(params[3]);
				post.setEntity(entity);
			}

			HttpResponse httpResponse = httpClient.execute(post);
			// The status is recorded but never checked before saving, so an error response's body
			// is still written and returned as a File, and callers must check statusCode.
			this.statusCode = httpResponse.getStatusLine().getStatusCode();
			HttpEntity entity = httpResponse.getEntity();
			// Buffering reads the whole response entity into memory before the copy loop starts.
			BufferedHttpEntity bufHttpEntity = new BufferedHttpEntity(entity);
			InputStream inputStream = bufHttpEntity.getContent();
			// i.e. output folder
			outputFolder = new File(Environment.getExternalStorageDirectory() + "/LASCO");

			if (!outputFolder.exists()) {
				// mkdir creates only the last folder level and its result is ignored, so a failure
				// surfaces later as an IOException from the output stream.
				outputFolder.mkdir();
			}
			outputFile = new File(outputFolder, downloadFileName);
			if (!outputFile.exists()) {
				outputFile.createNewFile();
			}

			// Opening the stream truncates any existing report before the new bytes are copied in.
			FileOutputStream fos = new FileOutputStream(outputFile);
			try {
				int read = 0;
				byte[] bytes = new byte[1024];
				// The copy runs in 1 KB chunks until read returns -1 at end of stream.
				while ((read = inputStream.read(bytes)) != -1) {
					fos.write(bytes, 0, read);
				}
			} finally {
				inputStream.close();
				fos.close();
			}

			String canPath = outputFile.getCanonicalPath();

			// rootFile is set only after a complete copy, so every caught failure returns null.
			rootFile = outputFile;

		} catch (UnsupportedEncodingException uee) {

		} catch (ClientProtocolException cle) {

		} catch (SocketTimeoutException ste) {

		} catch (ConnectTimeoutException cte) {

		} catch (IOException ioe) {
			ioe.printStackTrace();

		} catch (Exception exx) {

		} finally {
			// Shutting down the connection manager releases the client's connections on both
			// success and failure.
			if (httpClient != null)
				httpClient.getConnectionManager().shutdown();
		}
		return rootFile;
	}

	@Override
	public void onPostExecute(File result) {

		// The callback runs only while the dialog is still showing.
		if ((progressDialog != null) && progressDialog.isShowing()) {
			progressDialog.dismiss();
			callBackListener.onFileRequestCompleted(connectionURI, result, statusCode);
		}
	}
}
