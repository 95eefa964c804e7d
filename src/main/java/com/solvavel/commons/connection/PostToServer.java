/*
 * Sends one HTTP POST off the UI thread and hands the request URL, the response body and the
 * status code to an OnTaskCompleted listener. A constructor records the context, the listener and
 * an optional copy of files to upload. onPreExecute shows a non-cancelable progress dialog.
 * doInBackground picks a client by testing EcollectConstants.SERVER_URL, adds headers, attaches a
 * body and executes; it stores connectionURI and statusCode in fields that onPostExecute reads.
 * params must hold the URL, content type, authorization and string body at indexes 0 to 3, and
 * indexes 1 to 3 may be null.
 */
package com.solvavel.commons.connection;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import androidx.fragment.app.Fragment;

import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.converts.DashboardFragment;
import com.solvavel.e2e.fragment.AssignedApplicationFragment;
import com.solvavel.e2e.helper.E2EHelper;
import com.solvavel.ecollectCF.constants.EcollectConstants;

import java.io.File;
import java.io.InputStream;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.entity.StringEntity;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;

/*
  PostToServer class performs HTTP post calls to the server.
 */
public class PostToServer extends AsyncTask<String, String, String> {

    private static final String TAG = "Post to server";
    private static final String AUTHORIZATION = "Authorization";
    private static final String CONTENT_TYPE = "content-type";
    /**
     * Both timeouts are 180000 ms, which is three minutes.
     */
    private static final int CONNECTIONTIMEOUT = 180000;
    private static final int SOCKETTIMEOUT = 180000;
    private static final String progressDaialgMessage = "Please wait..";
    private static final String IMAGE_FILE_KEY = "file";
    private static final String PDF_FILE_KEY = "file";
    public static final String TENANT_ID="TenantId";

    /**
     * Null when a fragment constructor found no context; onPreExecute checks this before showing
     * the dialog.
     */
    private ProgressDialog progressDialog;
    private Context activityContext;
    private OnTaskCompleted callBackListener;
    private List<File> listOfDocsToBeUploaded;
    private String connectionURI;
    /**
     * Written by doInBackground and read by onPostExecute, which AsyncTask runs after
     * doInBackground returns; it stays 0 when the request fails.
     */
    private int statusCode;

    /**
     * The context must implement OnTaskCompleted or the cast throws ClassCastException;
     * onPostExecute also casts it to Activity.
     */
    public PostToServer(Context context) {
        callBackListener = (OnTaskCompleted) context;
        progressDialog = new ProgressDialog(context);
        activityContext = context;
    }

    /**
     * The fragment itself is the listener. When getContext() returns null, activityContext stays
     * null, so onPostExecute calls the listener directly; doInBackground then throws inside its
     * try at the preferences lookup and reports an empty body with status 0.
     */
    public PostToServer(Fragment fragment) {
        Context context = fragment.getContext();
        callBackListener = (OnTaskCompleted) fragment;
        if (context != null) {
            progressDialog = new ProgressDialog(context);
            activityContext = context;
        }
    }

    public PostToServer(Fragment fragment, List<File> listOfdocs) {
        Context context = fragment.getContext();
        callBackListener = (OnTaskCompleted) fragment;
        if (context != null) {
            // The caller's files are copied only when a context exists, so a detached fragment
            // uploads nothing. A null listOfdocs throws from addAll.
            this.listOfDocsToBeUploaded = new ArrayList<>();
            this.listOfDocsToBeUploaded.addAll(listOfdocs);
            progressDialog = new ProgressDialog(context);
            activityContext = context;
        }
    }

    /**
     * The listener is typed, so no cast can fail here.
     */
    public PostToServer(Context context, DashboardFragment dashboardFragment) {
        activityContext = context;
        this.callBackListener = dashboardFragment;
        this.progressDialog = new ProgressDialog(context);
    }

    public PostToServer(Context context, AssignedApplicationFragment assignedApplicationFragment) {
        activityContext = context;
        this.callBackListener = assignedApplicationFragment;
        this.progressDialog = new ProgressDialog(context);
    }


    public PostToServer(Context context, List<File> listOfDocs) {
        callBackListener = (OnTaskCompleted) context;
        this.listOfDocsToBeUploaded = new ArrayList<>();
        this.listOfDocsToBeUploaded.addAll(listOfDocs);
        progressDialog = new ProgressDialog(context);
        activityContext = context;
    }


    @Override
    public void onPreExecute() {
        if(progressDialog != null) {
            progressDialog.setMessage(progressDaialgMessage);
            progressDialog.setCancelable(false);
            try{
                // isFinishing stops the dialog being shown over a closing Activity. If
                // activityContext is not an Activity, the cast throws, the catch absorbs it and
                // the request runs without a dialog.
                if(!((Activity) activityContext).isFinishing()) {
                    if(progressDialog!= null){
                        progressDialog.show();
                    }
                }
            }catch (Exception e){

            }
        }

    }


    @Override
    public String doInBackground(String... params) {
        // The method returns this empty string whenever any step inside the try throws.
        String postResponse = "";
        statusCode = 0;
        // The listener receives the URL exactly as the caller passed it, before encoding.
        connectionURI = params[0];
        // Only spaces are encoded, so "a b" becomes "a%20b" and every other character is sent
        // unchanged.
        params[0] = params[0].replaceAll(" ", "%20");

        DefaultHttpClient httpClient = null;
        try {

            // Create a new HttpClient and Post Header
            BasicHttpParams httpParameters = new BasicHttpParams();
            // A plain DefaultHttpClient is used when SERVER_URL contains either key value. When it
            // equals getAPIKey2 the eqroot.bks trust store is used, and every other URL gets
            // productioneqroot.bks. Both store-based branches register only https on port 443, so
            // an http URL throws in execute and is reported as an empty body with status 0.
            if (EcollectConstants.SERVER_URL.contains(EcollectConstants.getAPIKey1()) || EcollectConstants.SERVER_URL.contains(EcollectConstants.getAPIKey3()))
                {
                    httpClient = new DefaultHttpClient();
                    HttpConnectionParams.setConnectionTimeout(httpParameters, CONNECTIONTIMEOUT);
                    HttpConnectionParams.setSoTimeout(httpParameters, SOCKETTIMEOUT);
                }
                else if (EcollectConstants.SERVER_URL.equals(EcollectConstants.getAPIKey2())) {

                    InputStream trustStore = activityContext.getAssets().open("eqroot.bks");
                    KeyStore keyStore = KeyStore.getInstance("BKS");
                    try {
                        // The finally block closes the asset stream even when load throws.
                        keyStore.load(trustStore, "password".toCharArray());
                    } finally {
                        trustStore.close();
                    }

                    // Create a registry that allows for HTTPS
                    SchemeRegistry schemeRegistry = new SchemeRegistry();
                    schemeRegistry.register(new Scheme("https", new SSLSocketFactory(keyStore), 443));

                    // Put the registry into ThreadSafeClientConnManager
                    ThreadSafeClientConnManager tm = new ThreadSafeClientConnManager(httpParameters, schemeRegistry);

                    TrustManagerFactory tmf = TrustManagerFactory.getInstance("X509");
                    // Initialize the Trust Manager with the KeyStore
                    tmf.init(keyStore);

                    HttpConnectionParams.setConnectionTimeout(httpParameters, CONNECTIONTIMEOUT);
                    HttpConnectionParams.setSoTimeout(httpParameters, SOCKETTIMEOUT);

                    TrustManager[] tmList = tmf.getTrustManagers();
                    SSLContext sslContext = SSLContext.getInstance("SSL");
                    sslContext.init(null, tmList, null);
                    // Create an HTTP client
                    httpClient = new DefaultHttpClient(tm, httpParameters);

                }
                else {
                InputStream trustStore = activityContext.getAssets().open("productioneqroot.bks");
                KeyStore keyStore = KeyStore.getInstance("BKS");
                try {
                    keyStore.load(trustStore, "password".toCharArray());
                } finally {
                    trustStore.close();
                }

                // Create a registry that allows for HTTPS
                SchemeRegistry schemeRegistry = new SchemeRegistry();
                schemeRegistry.register(new Scheme("https", new SSLSocketFactory(keyStore), 443));

                // Put the registry into ThreadSafeClientConnManager
                ThreadSafeClientConnManager tm = new ThreadSafeClientConnManager(httpParameters, schemeRegistry);

                TrustManagerFactory tmf = TrustManagerFactory.getInstance("X509");
                // Initialize the Trust Manager with the KeyStore
                tmf.init(keyStore);

                HttpConnectionParams.setConnectionTimeout(httpParameters, CONNECTIONTIMEOUT);
                HttpConnectionParams.setSoTimeout(httpParameters, SOCKETTIMEOUT);

                TrustManager[] tmList = tmf.getTrustManagers();
                SSLContext sslContext = SSLContext.getInstance("SSL");
                sslContext.init(null, tmList, null);
                // Create an HTTP client
                httpClient = new DefaultHttpClient(tm, httpParameters);
            }
            // Setting the params here applies the 180000 ms timeouts in all three branches.
            httpClient.setParams(httpParameters);
            HttpPost httppost = new HttpPost(params[0]);

            if (params[1] != null) {
                // Add your data
                // setHeader replaces any earlier content-type rather than adding a second one.
                httppost.setHeader(CONTENT_TYPE, params[1]);
            }

            // Add your data
            if (params[2] != null) {
                // The value is sent verbatim, so the caller must include any scheme prefix.
                httppost.addHeader(AUTHORIZATION, params[2]);
            }

            // The empty default means no TenantId header is sent until a tenant has been stored
            // under "tanent" in "TanentDetails".
            SharedPreferences sharedPreferences = activityContext.getSharedPreferences("TanentDetails", Context.MODE_PRIVATE);
            String tanent = sharedPreferences.getString("tanent", "");
            if (!tanent.isEmpty()) {
                httppost.addHeader(TENANT_ID, tanent);
            }

            if (params[3] != null) {
                // setEntity is also called by the upload block below, so when files are present
                // the multipart entity replaces this string body.
                httppost.setEntity(new StringEntity(params[3], "UTF-8"));
            }

            if (listOfDocsToBeUploaded != null && listOfDocsToBeUploaded.size() > 0) {
                MultipartEntityBuilder builder = MultipartEntityBuilder.create();
                builder.setMode(HttpMultipartMode.BROWSER_COMPATIBLE);
                for (File doc : listOfDocsToBeUploaded) {
                    // PDF_FILE_KEY and IMAGE_FILE_KEY both hold "file", so every part goes under
                    // the same field name whatever the extension.
                    if (E2EHelper.getFileExtension(doc).equalsIgnoreCase("pdf")) {
                        builder.addBinaryBody(PDF_FILE_KEY, doc);
                    } else {
                        builder.addBinaryBody(IMAGE_FILE_KEY, doc);
                    }
                }
                HttpEntity entity = builder.build();
                httppost.setEntity(entity);
            }

            // Execute the HTTP Post Request
            final HttpResponse response = httpClient.execute(httppost);
            // The status is read before the body, so a failure while reading the body still leaves
            // the real code in statusCode.
            statusCode = response.getStatusLine().getStatusCode();
            postResponse = EntityUtils.toString(response.getEntity());

        } catch (Exception ex) {
        } finally {
            if (httpClient != null) {
                // Each call builds its own client, and shutdown releases that client's connections
                // whether execute succeeded or threw.
                httpClient.getConnectionManager().shutdown();
            }
        }

        return postResponse;
    }

    @Override
    public void onPostExecute(String result) {
        if(activityContext != null){
            // With a context, the listener is called only while the Activity is still open and the
            // dialog is still showing; otherwise the result is dropped. The cast here is not
            // guarded.
            if(!((Activity) activityContext).isFinishing()) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                    callBackListener.onTaskCompleted(connectionURI, result, statusCode);
                }
            }
        }else{
            // Reached only when the fragment constructor found no context, so the listener runs
            // without a dialog.
            if(callBackListener != null){
                callBackListener.onTaskCompleted(connectionURI, result, statusCode);
            }
        }

    }
}
