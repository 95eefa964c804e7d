/*
 * Sends a GET with Apache DefaultHttpClient behind a non-cancelable progress dialog and reports
 * the body and status code to the creating Context through OnTaskCompleted. Callers pass the URL
 * in uri[0] and the Authorization value, or null, in uri[1]; both elements must exist or the array
 * access throws. A TenantId header is added from shared preferences when one is stored.
 */
package com.solvavel.e2e.connection;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;

import com.solvavel.e2e.interfaces.OnTaskCompleted;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class GetFromServer extends AsyncTask<String, String, String> {
	private String connectionURI;
	private ProgressDialog progressDialog;
	private OnTaskCompleted callBackListener;
	private Context context=null;
	private static final String TAG = "Get From Server";
	private final String progressDaialgMessage = "Please wait..";
	private static final String AUTHORIZATION = "Authorization";
	private int statusCode;
	public GetFromServer(Context c) {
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
		statusCode=0;
		try{

			 hc = new DefaultHttpClient();
			HttpGet getRequest = new HttpGet(uri[0]);
			if(uri[1] !=null)
				getRequest.addHeader(AUTHORIZATION,uri[1]);
			// The tenant id is read from the "TanentDetails" preferences under the key "tanent"; a
			// missing or empty value sends no TenantId header.
			SharedPreferences pref = context.getSharedPreferences("TanentDetails",Context.MODE_PRIVATE);
			String tenant=pref.getString("tanent","");
			if(!tenant.isEmpty())
				getRequest.addHeader("TenantId" ,  tenant);
			response = hc.execute(getRequest);

			    statusCode= response.getStatusLine()
                    .getStatusCode();

             responseString = EntityUtils.toString(response.getEntity());

			hc.clearRequestInterceptors();
			hc.clearResponseInterceptors();
			getRequest.abort();

		}catch(IOException e){
			// Only IOException is caught here. On such a failure the body stays empty and the
			// status is 0, which the listener can tell apart from any real HTTP code.
			statusCode=0;
			Log.e(TAG, "GET request failed for " + connectionURI, e);
		}finally{
			// Shutting down the connection manager releases the client's connections whether the
			// request succeeded or failed.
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
}
