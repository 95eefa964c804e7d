/*
 * Performs an HTTP GET on a background thread and hands the body as a string, with the status code
 * and original URI, to an OnTaskCompleted listener while a non-cancelable progress dialog is
 * shown. The client depends on EcollectConstants.SERVER_URL: when it equals getAPIKey1() or
 * contains getAPIKey3(), a default client with 180-second timeouts is used; otherwise a BKS trust
 * store is loaded from a bundled asset, eqroot.bks when it equals getAPIKey2() and
 * productioneqroot.bks for any other value, and used for HTTPS on port 443. Constructors accept an
 * Activity context or a fragment as listener.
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
import com.solvavel.ecollectCF.constants.EcollectConstants;

import java.io.InputStream;
import java.security.KeyStore;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

public class GetFromServer extends AsyncTask<String, String, String> {

            private static final String TAG = "Get From Server";
    private static final String progressDaialgMessage = "Please wait..";
    private static final String progressDialogMsgAfter30Sec = "Server seems to be slow. Please wait up to next 30sec..";
    private static final int CONNECTIONTIMEOUT = 180000 ;
    private static final int SOCKETTIMEOUT = 180000 ;
    private static final String AUTHORIZATION = "Authorization";
    private int statusCode;
    private String connectionURI;
    private Context activityContext;
    private ProgressDialog progressDialog;

    private OnTaskCompleted callBackListener;

    public GetFromServer(Context context) {
        // The context must implement OnTaskCompleted and, for onPostExecute, be an Activity; other
        // contexts throw ClassCastException.
        callBackListener = (OnTaskCompleted) context;
        this.progressDialog = new ProgressDialog(context);
        this.activityContext = context;
    }

    @Override
    public void onPreExecute() {
        try {
            this.progressDialog.setMessage("Please wait..");
            this.progressDialog.setCancelable(false);
            this.progressDialog.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public String doInBackground(String... params) {
        // An empty string is returned whenever any step throws, since the catch below swallows the
        // exception; the status stays 0 unless the response arrived first.
        String response = "";
        this.connectionURI = params[0];
        // The raw URI is kept for the callback and only the request URL has spaces encoded as %20.
        params[0] = this.connectionURI.replaceAll(" ", "%20");
        this.statusCode = 0;
        HttpClient httpclient = null;
        try {
            httpclient = new DefaultHttpClient();
            HttpParams httpParameters = new BasicHttpParams();
            // Set the timeout in milliseconds until a connection is established.
            // The default value is zero, that means the timeout is not used.
            if (EcollectConstants.SERVER_URL.equals(EcollectConstants.getAPIKey1()) ||
                    EcollectConstants.SERVER_URL.contains(EcollectConstants.getAPIKey3())) {
                httpclient = new DefaultHttpClient();
                HttpConnectionParams.setConnectionTimeout(httpParameters, CONNECTIONTIMEOUT);
                HttpConnectionParams.setSoTimeout(httpParameters, SOCKETTIMEOUT);
            } else if (EcollectConstants.SERVER_URL.equals(EcollectConstants.getAPIKey2())) {
                KeyStore trustKeyStore = KeyStore.getInstance("BKS");
                String keystorePassword = "password";
                // try-with-resources closes the asset stream even if load fails; an absent asset
                // or a store that cannot be loaded throws and the task returns an empty string.
                try (InputStream trustStore = activityContext.getAssets().open("eqroot.bks")) {
                    trustKeyStore.load(trustStore, keystorePassword.toCharArray());
                }
                SchemeRegistry schemeRegistry = new SchemeRegistry();
                // The socket factory built from this store accepts only server certificates that
                // chain to certificates in it, for https on port 443.
                schemeRegistry.register(new Scheme("https", new SSLSocketFactory(trustKeyStore), 443));
                ThreadSafeClientConnManager cm =
                        new ThreadSafeClientConnManager(httpParameters, schemeRegistry);
                TrustManagerFactory trustManagerFactory =
                        TrustManagerFactory.getInstance("X509");
                trustManagerFactory.init(trustKeyStore);
                HttpConnectionParams.setConnectionTimeout(httpParameters, CONNECTIONTIMEOUT);
                HttpConnectionParams.setSoTimeout(httpParameters, SOCKETTIMEOUT);

                SSLContext sc = SSLContext.getInstance("SSL");
                sc.init(null, trustManagerFactory.getTrustManagers(), null);
                // Built over the thread-safe connection manager, so this client uses the scheme
                // registry above instead of the default one.
                httpclient = new DefaultHttpClient(cm, httpParameters);

            }else{
                KeyStore trustKeyStore = KeyStore.getInstance("BKS");
                String keystorePassword = "password";
                // Same setup as the previous branch, but with the productioneqroot.bks asset.
                try (InputStream trustStore = activityContext.getAssets().open("productioneqroot.bks")) {
                    trustKeyStore.load(trustStore, keystorePassword.toCharArray());
                }
                SchemeRegistry schemeRegistry = new SchemeRegistry();
                schemeRegistry.register(new Scheme("https", new SSLSocketFactory(trustKeyStore), 443));
                ThreadSafeClientConnManager cm =
                        new ThreadSafeClientConnManager(httpParameters, schemeRegistry);
                TrustManagerFactory trustManagerFactory =
                        TrustManagerFactory.getInstance("X509");
                trustManagerFactory.init(trustKeyStore);
                HttpConnectionParams.setConnectionTimeout(httpParameters, CONNECTIONTIMEOUT);
                HttpConnectionParams.setSoTimeout(httpParameters, SOCKETTIMEOUT);

                SSLContext sc = SSLContext.getInstance("SSL");
                sc.init(null, trustManagerFactory.getTrustManagers(), null);
                httpclient = new DefaultHttpClient(cm, httpParameters);
            }

            ((DefaultHttpClient) httpclient).setParams(httpParameters);
            HttpGet httpget = new HttpGet(params[0]);

            // a missing authorization argument does not stop the request
            try {
                if (params[1] != null) {
                    httpget.addHeader(AUTHORIZATION, params[1]);
                }
            } catch (Exception ignored) {
            }
            // With no context, e.g. from a detached fragment, this line throws and the result is
            // an empty string.
            SharedPreferences prefs = activityContext.getSharedPreferences("TanentDetails", Context.MODE_PRIVATE);
            String tanent = prefs.getString("tanent", "");
            if(!tanent.isEmpty()){
                httpget.addHeader("TenantId",tanent);
            }

            HttpResponse httpResponse = httpclient.execute(httpget);

            this.statusCode = httpResponse.getStatusLine().getStatusCode();

            // EntityUtils.toString uses the charset from the response headers, falling back to
            // ISO-8859-1; a response with no entity throws, leaving the empty string but keeping
            // the status already read.
            response = EntityUtils.toString(httpResponse.getEntity());
        } catch (Exception ex) {
        } finally {
            if (httpclient != null) {
                // Shutting down releases this task's own connection manager, which is created per
                // call and not shared.
                httpclient.getConnectionManager().shutdown();
            }
        }
        return response;
    }

    @Override
    public void onPostExecute(String responseData) {
        // Reached when a fragment without a context built this task: the dialog is then null too,
        // so no callback runs and the result is dropped.
        if(activityContext == null) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
                callBackListener.onTaskCompleted(connectionURI, responseData, statusCode);
            }
        } else if(!((Activity) activityContext).isFinishing()) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
                callBackListener.onTaskCompleted(connectionURI, responseData, statusCode);
            }
        }

    }

    @Override
    public void onProgressUpdate (String... values){
        super.onProgressUpdate(values);
        try {
            // Uses the first published value as the new message; a null dialog or empty array is
            // caught and printed.
            progressDialog.setMessage(values[0]);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The fragment must implement OnTaskCompleted; if it has no context yet, the dialog and
     * context stay null and onPreExecute only prints the failed show.
     */
    public GetFromServer(Fragment fragment) {
        Context context = fragment.getContext();
        callBackListener = (OnTaskCompleted) fragment;
        if(context != null) {
            this.progressDialog = new ProgressDialog(context);
            this.activityContext = context;
        }
    }


    /**
     * The listener type is fixed by the parameter, so no cast is needed; the context serves the
     * dialog and the preferences.
     */
    public GetFromServer(Context context, AssignedApplicationFragment fragment) {
        this.activityContext = context;
        this.callBackListener = fragment;
        this.progressDialog = new ProgressDialog(context);
    }

    public GetFromServer(Context context, DashboardFragment fragment) {
        this.activityContext = context;
        this.callBackListener = fragment;
        this.progressDialog = new ProgressDialog(context);
    }
}
