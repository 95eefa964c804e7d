/*
 * Sends a GET for a URL tagged with the marker "coApplicant1ResidenceZipCode" and strips the
 * marker before sending. Optional Authorization and TenantId headers are added, and a
 * non-cancelable dialog is shown until onPostExecute dismisses it and hands the body and status to
 * the creating Context. The listener receives the original tagged URL, which lets it tell this
 * result apart from other requests. uri must hold at least two elements, with uri[1] being either
 * the Authorization value or null.
 */
package com.solvavel.e2e.connection;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.solvavel.commons.interfaces.OnTaskCompleted;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;

public class GetFromServerCoApplicantZipCode extends AsyncTask<String, String, String> {
	private String connectionURI;
	private String connectionURLPost;
	private ProgressDialog progressDialog;
	private OnTaskCompleted callBackListener;
	private static final String TAG = "Get From Server";
	/**
	 * Both timeouts are 60000 ms: 60 seconds to connect, and 60 seconds without data while
	 * reading.
	 */
	private static final int CONNECTIONTIMEOUT = 60000;
	private static final int SOCKETTIMEOUT = 60000;
	private static final String progressDaialgMessage = "Please wait..";
	private static final String progressDialogMsgAfter30Sec = "Server seems to be slow. Please wait up to next 30sec..";
	private static final String AUTHORIZATION = "Authorization";
	private int statusCode;
	private final Context context;
	public GetFromServerCoApplicantZipCode(Context c) {
		callBackListener = (OnTaskCompleted)c;
		progressDialog = new ProgressDialog(c);
		context=c;
	}

	@Override
	public void onPreExecute() {
		progressDialog.setMessage(progressDaialgMessage);
		progressDialog.setCancelable(false);
		progressDialog.show();
	}

	@Override
	public String doInBackground(String... uri) {
		String responseString = "";
		HttpResponse response = null;
		DefaultHttpClient hc=null;
		connectionURI=uri[0];
		// replace removes every literal occurrence, so "560001coApplicant1ResidenceZipCode"
		// becomes "560001", while connectionURI keeps the tagged form.
		uri[0]= uri[0].replace("coApplicant1ResidenceZipCode","");
		connectionURLPost=uri[0];
		statusCode=0;
		try{
			 hc = new DefaultHttpClient();
			BasicHttpParams httpParameters = new BasicHttpParams();
			HttpConnectionParams.setConnectionTimeout(httpParameters, CONNECTIONTIMEOUT);
			HttpConnectionParams.setSoTimeout(httpParameters, SOCKETTIMEOUT);
			// The params are set on the client before execute so that both timeouts apply to this
			// request.
			hc.setParams(httpParameters);
			HttpGet getRequest = new HttpGet(uri[0]);
			if(uri[1] !=null)
				getRequest.addHeader(AUTHORIZATION,uri[1]);
			SharedPreferences pref = context.getSharedPreferences("TanentDetails",Context.MODE_PRIVATE);
			String tenant=pref.getString("tanent","");
			if(!tenant.isEmpty())
				getRequest.addHeader("TenantId" ,  tenant);
			response = hc.execute(getRequest);
			statusCode= response.getStatusLine()
					.getStatusCode();
			responseString = EntityUtils.toString(response.getEntity());
		}catch(Exception e){
			// Any exception, including a timeout or a body read failure, reports status 0 with an
			// empty body.
			statusCode=0;
			responseString="";
		}finally{
			if(hc!=null)
				hc.getConnectionManager().shutdown();
		}
		return responseString;
	}
	@Override
	public void onPostExecute(String result) {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
			callBackListener.onTaskCompleted(connectionURI,result,statusCode);
		}
	}
	@Override
	public void onProgressUpdate(String... progressMsg) {
		// Replaces the dialog text with the first published message, so publishProgress must pass
		// at least one string.
		super.onProgressUpdate(progressMsg);
		progressDialog.setMessage(progressMsg[0]);
	}
}
