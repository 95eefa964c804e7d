/*
 * Sends one HTTP PUT off the UI thread with a progress dialog and reports the URL, response body
 * and status code to an OnTaskCompleted listener. The params layout matches PostToServer: URL,
 * content type, authorization and string body at indexes 0 to 3. Every request uses a plain
 * DefaultHttpClient with one-minute timeouts, and no trust store is involved. Uploaded files go in
 * a multipart body whose field name depends on the file type.
 */
package com.solvavel.commons.connection;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import androidx.fragment.app.Fragment;

import com.solvavel.commons.helper.EcollectHelper;
import com.solvavel.commons.interfaces.OnTaskCompleted;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.entity.StringEntity;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;

/*
  PutToServer class performs HTTP put calls to the server.
 */
public class PutToServer extends AsyncTask<String, String, String> {

    private static final String TAG = "Post to server";
    private static final String AUTHORIZATION = "Authorization";
    private static final String CONTENT_TYPE = "content-type";
    /**
     * 60000 ms is one minute, a third of PostToServer's timeout.
     */
    private static final int CONNECTIONTIMEOUT = 60000;
    private static final int SOCKETTIMEOUT = 60000;
    private static final String progressDaialgMessage = "Please wait..";
    /**
     * Used as the multipart field name for any file that is not a pdf.
     */
    private static final String IMAGE_FILE_KEY = "Image/jpg";
    private static final String PDF_FILE_KEY = "Document/pdf";

    private ProgressDialog progressDialog;
    private Context context;
    private OnTaskCompleted callBackListener;
    private List<File> listOfDocsToBeUploaded;
    private String connectionURI;
    private int statusCode;

    public PutToServer(Context context){
        callBackListener = (OnTaskCompleted) context;
        progressDialog = new ProgressDialog(context);
        this.context = context;
    }

    public PutToServer(Fragment fragment){
        // Here the hosting Activity, not the fragment, must implement OnTaskCompleted. When the
        // fragment is detached, context is null and progressDialog stays null.
        context = fragment.getActivity();
        callBackListener = (OnTaskCompleted) context;
        if (context != null){
            progressDialog = new ProgressDialog(context);
        }
    }


    public PutToServer(Context context, List<File> listOfDocs) {
        callBackListener = (OnTaskCompleted) context;
        this.listOfDocsToBeUploaded = new ArrayList<>();
        this.listOfDocsToBeUploaded.addAll(listOfDocs);
        progressDialog = new ProgressDialog(context);
        this.context = context;
    }


    @Override
    public void onPreExecute() {
        // The dialog is used without a null check, so the fragment constructor needs an attached
        // fragment before execute is called.
        progressDialog.setMessage(progressDaialgMessage);
        progressDialog.setCancelable(false);
        progressDialog.show();

    }


    @Override
    public String doInBackground(String... params) {
        String postResponse = "";
        statusCode = 0;
        // The listener receives the URL before spaces are turned into %20.
        connectionURI = params[0];
        params[0] = params[0].replaceAll(" ", "%20");

        DefaultHttpClient httpClient = null;
        try {

            // Create a new HttpClient and Put Header
            httpClient = new DefaultHttpClient();
            BasicHttpParams httpParameters = new BasicHttpParams();
            HttpConnectionParams.setConnectionTimeout(httpParameters, CONNECTIONTIMEOUT);
            HttpConnectionParams.setSoTimeout(httpParameters, SOCKETTIMEOUT);
            // Setting the params applies the 60000 ms timeouts to the client created above.
            httpClient.setParams(httpParameters);
            HttpPut httpPut = new HttpPut(params[0]);


            if (params[1] != null) {
                // Add your data
                httpPut.setHeader(CONTENT_TYPE, params[1]);
            }

            // Add your data
            if (params[2] != null) {
                httpPut.addHeader(AUTHORIZATION, params[2]);
            }

            SharedPreferences sharedPreferences = context.getSharedPreferences("TanentDetails", Context.MODE_PRIVATE);
            String tanent = sharedPreferences.getString("tanent", "");
            // The empty default leaves out the TenantId header until a tenant has been stored.
            if (!tanent.isEmpty()) {
                httpPut.addHeader("TenantId", tanent);
            }

            if (params[3] != null) {
                // A multipart body set below replaces this string body when files are present.
                httpPut.setEntity(new StringEntity(params[3], "UTF-8"));
            }

            if (listOfDocsToBeUploaded != null && listOfDocsToBeUploaded.size() > 0) {
                MultipartEntityBuilder builder = MultipartEntityBuilder.create();
                builder.setMode(HttpMultipartMode.BROWSER_COMPATIBLE);
                for (File doc : listOfDocsToBeUploaded) {
                    // When getFileExtension returns "pdf" in any case, such as "PDF", the part is
                    // named "Document/pdf". Every other file, such as a jpg, is named "Image/jpg".
                    if (EcollectHelper.getFileExtension(doc).equalsIgnoreCase("pdf")) {
                        builder.addBinaryBody(PDF_FILE_KEY, doc);
                    } else {
                        builder.addBinaryBody(IMAGE_FILE_KEY, doc);
                    }
                }
                HttpEntity entity = builder.build();
                httpPut.setEntity(entity);
            }

            // Execute the HTTP Put Request
            final HttpResponse response = httpClient.execute(httpPut);
            // When execute or body reading throws, statusCode stays 0 and postResponse stays
            // empty.
            statusCode = response.getStatusLine().getStatusCode();
            postResponse = EntityUtils.toString(response.getEntity());

        } catch (Exception ex) {
        } finally {
            if (httpClient != null) {
                // Shutting down releases this one-shot client's connections after success or
                // failure.
                httpClient.getConnectionManager().shutdown();
            }
        }

        return postResponse;
    }

    @Override
    public void onPostExecute(String result) {
        // The listener is called only if the dialog is still showing, so a dismissed dialog drops
        // the result.
        if(progressDialog !=null &&progressDialog.isShowing()) {
            progressDialog.dismiss();
            callBackListener.onTaskCompleted(connectionURI, result, statusCode);
        }
    }
}
