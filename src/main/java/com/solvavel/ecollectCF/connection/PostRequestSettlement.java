/*
 * Sends a settlement request as an HTTP POST on a background thread and returns the response body.
 * doInBackground uses the URL and optional body from params and adds a fixed content type and
 * Authorization header. It also adds a TenantId header when one is stored. It records the HTTP
 * status and returns the body text, or an empty string when any step fails. Errors are printed
 * rather than reported, and the pre- and post-execute hooks do nothing with the result.
 */
package com.solvavel.ecollectCF.connection;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.solvavel.commons.interfaces.OnTaskCompleted;

import java.io.File;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

public class PostRequestSettlement extends AsyncTask<String, String, String> {
    /**
     * doInBackground needs this to read the tenant id from shared preferences, and both
     * constructors set it.
     */
    private Context context;
    private String connectionURI;
    private static final String TAG = "Post to server";

    private static final String CONTENT_TYPE_STING = "application/vnd.fico.dm.v1+json";
    private static final String CONTENT_TYPE = "content-type";
    private static final String AUTHORIZATION_TYPE_STING = "Basic YOUR_BASIC_AUTH_CREDENTIALS";
    private static final String AUTHORIZATION = "Authorization";
    private int statusCode;
    private static final int SOCKETTIMEOUT = 300 * 1000;
    private static final int CONNECTIONTIMEOUT = 300 * 1000;
    private OnTaskCompleted callBackListener;
    private static final String progressDaialgMessage = "Please wait..";
    private ProgressDialog progressDialog;

    private List<File> listOfDocsToBeUploaded;

    private static final String PDF_FILE_KEY = "file";
    private static final String IMAGE_FILE_KEY = "file";


    /**
     * The cast throws ClassCastException if the Context does not implement OnTaskCompleted, and
     * addAll throws NullPointerException on a null list.
     */
    public PostRequestSettlement(Context con, List<File> listOfDocsToBeUploadedNew) {

        callBackListener = (OnTaskCompleted) con;
        listOfDocsToBeUploaded = new ArrayList<File>();
        listOfDocsToBeUploaded.addAll(listOfDocsToBeUploadedNew);
        this.context = con;
    }

    /**
     * Only the context is set; callBackListener, listOfDocsToBeUploaded and progressDialog stay
     * null.
     */
    public PostRequestSettlement(Context con) {
        this.context = con;
    }

    @Override
    public void onPreExecute() {
    }

    @Override
    public String doInBackground(String... params) {
        // Post to server. May or may not return a meaningful String
        statusCode = 0;
        String logString = "";
        connectionURI = params[0];
        DefaultHttpClient httpClient = null;
        try {
            // make client connections with proper timeout
            httpClient = new DefaultHttpClient();
            HttpParams httpParameters = new BasicHttpParams();
            // Both limits are 300 000 ms, so a stalled server can hold this background thread for
            // up to five minutes in each phase.
            HttpConnectionParams.setConnectionTimeout(httpParameters, CONNECTIONTIMEOUT);
            HttpConnectionParams.setSoTimeout(httpParameters, SOCKETTIMEOUT);
            httpClient.setParams(httpParameters);
            HttpPost post = new HttpPost(params[0]);
            post.setHeader(CONTENT_TYPE, CONTENT_TYPE_STING);
            post.addHeader(AUTHORIZATION, AUTHORIZATION_TYPE_STING);
            SharedPreferences sharedPreferences_hierarchy = context.getSharedPreferences("TanentDetails", Context.MODE_PRIVATE);
            String tanent_id =sharedPreferences_hierarchy.getString("tanent", "");
            // TenantId is sent only when a non-empty value is stored under "tanent" in
            // "TanentDetails".
            if(!tanent_id.isEmpty()) {
                post.addHeader("TenantId", tanent_id);
            }
            // params must hold at least two elements; a null second element posts with no body.
            if (params[1] != null) {
                StringEntity entity = new StringEntity(params[1]);
                post.setEntity(entity);
            }

            HttpResponse httpResponse = httpClient.execute(post);
            this.statusCode = httpResponse.getStatusLine().getStatusCode();
            // EntityUtils reads the whole body into a string using the charset the response
            // declares, or ISO-8859-1 when none is given.
            logString = EntityUtils.toString(httpResponse.getEntity());
        } catch (ClientProtocolException cle) {
            // Each failure is printed and logString stays "". statusCode stays 0 when no response
            // arrived, and that is the only way to tell a failure from an empty reply.
            cle.printStackTrace();
        } catch (SocketTimeoutException ste) {
            ste.printStackTrace();
        } catch (ConnectTimeoutException cte) {
            cte.printStackTrace();
        } catch (IOException ioe) {
            ioe.printStackTrace();
        } catch (Exception exx) {
            exx.printStackTrace();
        } finally {
            // The client's connections are released on every path, including after exceptions.
            if (httpClient != null)
                httpClient.getConnectionManager().shutdown();
        }
        return logString;
    }

    @Override
    public void onPostExecute(String result) {
        if ((progressDialog != null) && progressDialog.isShowing()) {
        }
    }

}
