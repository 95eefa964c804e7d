/*
 * Fetches an image with an HTTP GET on a background thread, decodes it into a Bitmap, and passes
 * the original URI, the bitmap and the status code to an OnFileRequestCompleted listener while a
 * non-cancelable progress dialog is shown. The request uses 60-second timeouts, an optional
 * Authorization value from params[1] and a TenantId header when one is stored.
 */
package com.solvavel.commons.connection;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.solvavel.commons.interfaces.OnFileRequestCompleted;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.entity.BufferedHttpEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public class GetImageFromServer extends AsyncTask<String, Bitmap, Bitmap> {

            private static final String TAG = "Get From Server";
    private static final String progressDaialgMessage = "Please wait..";
    private static final int CONNECTIONTIMEOUT = 60000;
    private static final int SOCKETTIMEOUT = 60000;
    private static final String AUTHORIZATION = "Authorization";
    /**
     * Per instance, so each GetImageFromServer reports its own status.
     */
    private int statusCode;
    private String connectionURI;
    private Context context;
    private ProgressDialog progressDialog;
    private Bitmap bitmap;
    private OnFileRequestCompleted callBackListener;

    public GetImageFromServer(Context context) {
        this.bitmap = null;
        // The Context must implement OnFileRequestCompleted, or this cast throws
        // ClassCastException when the task is created.
        callBackListener = (OnFileRequestCompleted) context;
        this.context = context;
        progressDialog = new ProgressDialog(
                context);

    }

    @Override
    public void onPreExecute() {
        progressDialog.setMessage(progressDaialgMessage);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    public Bitmap doInBackground(String... params) {
        this.connectionURI = params[0];
        // The status stays 0 and the bitmap null when the request fails before a response.
        this.statusCode = 0;

        try {
            DefaultHttpClient httpclient = new DefaultHttpClient();
            HttpParams httpParameters = new BasicHttpParams();
            HttpConnectionParams.setConnectionTimeout(httpParameters, CONNECTIONTIMEOUT);
            HttpConnectionParams.setSoTimeout(httpParameters, SOCKETTIMEOUT);
            httpclient.setParams(httpParameters);
            // Spaces are encoded only in the request URL; the callback gets connectionURI
            // unchanged.
            HttpGet httpget = new HttpGet(params[0].replace(" ", "%20"));
            // A call with only a URL makes params[1] throw; the catch below logs it and the task
            // returns null.
            if (params[1] != null) {
                // authorization header for secured server calls
                httpget.addHeader(AUTHORIZATION, params[1]);
            }
            // the secured server also needs the tenant header
            SharedPreferences prefs = context.getSharedPreferences("TanentDetails", Context.MODE_PRIVATE);
            String tanent = prefs.getString("tanent", "");
            if(!tanent.isEmpty()){
                httpget.addHeader("TenantId",tanent);
            }
            HttpResponse response = null;
            HttpEntity entity = null;
            BufferedHttpEntity bufferedEntity = null;

            response = httpclient.execute(httpget);
            this.statusCode = response.getStatusLine().getStatusCode();

            entity = response.getEntity();
            // The whole body is buffered in memory before decoding.
            bufferedEntity = new BufferedHttpEntity(entity);


            // decodeStream returns null for bytes it cannot decode, e.g. an HTML error page, while
            // the status from that response is still reported.
            bitmap = BitmapFactory.decodeStream(bufferedEntity.getContent());

            String txt = " Response received after posting " + response;

        } catch (Exception ex) {
            Log.e(TAG, "Image request failed", ex);
        }
        return bitmap;
    }

    @Override
    public void onPostExecute(Bitmap responseData) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            // Passes the bitmap field, which is the same object doInBackground returned as
            // responseData.
            callBackListener.onFileRequestCompleted(connectionURI, bitmap, statusCode);
        }
    }

    /**
     * The fragment must implement OnFileRequestCompleted and have a context when the task is
     * built; otherwise progressDialog stays null and onPreExecute dereferences it without a check.
     */
    public GetImageFromServer(Fragment context) {
        Context contextTemp = context.getContext();
        callBackListener = (OnFileRequestCompleted) context;
        if(contextTemp != null) {
            this.context = contextTemp;
            progressDialog = new ProgressDialog(
                    contextTemp);
        }
    }

}
