/*
 * Downloads one file with an HTTP GET on a background thread and writes the body into an
 * ecollectaudio folder on external storage while a non-cancelable progress dialog is shown.
 * doInBackground takes three parameters: the URL, an Authorization value or null, and a
 * URL-encoded file name; a stored tenant id is sent as a TenantId header when not empty.
 * onPostExecute dismisses the dialog and passes the original URI, the saved File or null, and the
 * HTTP status to the context, which must implement OnFileRequestCompleted.
 */
package com.solvavel.commons.connection;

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
import java.net.URLDecoder;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.entity.BufferedHttpEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public class AudioDownload extends AsyncTask<String, File, File> {

    private static final String TAG = "Get From Server";
    private static final String progressDaialgMessage = "Please wait..";
    private static final int CONNECTIONTIMEOUT = 60000;
    private static final int SOCKETTIMEOUT = 60000;
    private static final String AUTHORIZATION = "Authorization";
    /**
     * Per instance, so each AudioDownload reports its own status code.
     */
    private int statusCode;
    private File rootFile;
    private String connectionURI;
    private Context context;
    private ProgressDialog progressDialog;
    private OnFileRequestCompleted callBackListener;

    public AudioDownload(Context context) {
        this.rootFile = null;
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
    public File doInBackground(String... params) {
        // The raw URI is kept for the callback while only the request URL gets spaces encoded, so
        // "a b.mp3" is requested as "a%20b.mp3" but reported back as "a b.mp3".
        this.connectionURI = params[0];
        params[0] = this.connectionURI.replaceAll(" ", "%20");
        // Zero stays the reported status when anything fails before a response arrives, such as a
        // timeout or a malformed URL.
        this.statusCode = 0;
        try {


            // Reads the last three characters of the URI; a URI shorter than three characters
            // throws here, the outer catch swallows it, and the task returns null.
            String ext = connectionURI.charAt(connectionURI.length() - 3)
                    + "" + connectionURI.charAt(connectionURI.length() - 2)
                    + "" + connectionURI.charAt(connectionURI.length() - 1)
                    + "";

            HttpClient httpclient = new DefaultHttpClient();
            HttpParams httpParameters = new BasicHttpParams();
            HttpConnectionParams.setConnectionTimeout(httpParameters, CONNECTIONTIMEOUT);
            HttpConnectionParams.setSoTimeout(httpParameters, SOCKETTIMEOUT);
            ((DefaultHttpClient) httpclient).setParams(httpParameters);
            HttpGet httpget = new HttpGet(params[0]);
            // Both params[1] and params[2] are read, so a call with fewer than three parameters
            // ends in the outer catch and a null result.
            if (params[1] != null) {
                // Authorization header for secured server calls
                httpget.addHeader(AUTHORIZATION, params[1]);
            }
            SharedPreferences prefs = context.getSharedPreferences("TanentDetails", Context.MODE_PRIVATE);
            String tanent = prefs.getString("tanent", "");
            if (!tanent.isEmpty()) {
                httpget.addHeader("TenantId", tanent);
            }

                HttpResponse response = null;
                HttpEntity entity = null;
                BufferedHttpEntity bufferedEntity = null;

                response = httpclient.execute(httpget);
                // The status is recorded before the body is read, and the body is saved whatever
                // the code, so an error page is also written to the file and the callback gets the
                // code to tell them apart.
                this.statusCode = response.getStatusLine().getStatusCode();

                entity = response.getEntity();
                // BufferedHttpEntity reads the whole body into memory before anything is written
                // to disk.
                bufferedEntity = new BufferedHttpEntity(entity);

                InputStream instream = bufferedEntity.getContent();


                File newFolder = new File(Environment.getExternalStorageDirectory() + "/ecollectaudio/");
                if (!newFolder.exists()) {
                    newFolder.mkdirs();
                }

                // For example "call%20note.mp3" decodes to "call note.mp3"; a malformed escape
                // throws IllegalArgumentException, which the outer catch turns into a null result.
                String pdfName = URLDecoder.decode(params[2], "UTF-8");

                File f = new File(newFolder, pdfName);
                // A name that resolves outside the folder, e.g. "../x.mp3", fails this
                // canonical-path check and the IOException ends in a null result.
                if (!f.getCanonicalPath().startsWith(newFolder.getCanonicalPath() + File.separator)) {
                    throw new IOException("Invalid file name: " + pdfName);
                }

                // createNewFile returns false for an existing file; the stream opened next
                // truncates it, so an earlier download with the same name is overwritten.
                f.createNewFile();

                FileOutputStream fos = new FileOutputStream(f);
                try {
                    byte[] buffer = new byte[32768];

                    int byteRead = 0;

                    // read from the buffer until the buffer is empty
                    while ((byteRead = instream.read(buffer)) > 0) {
                        fos.write(buffer, 0, byteRead);
                    }

                    instream.close();
                    fos.close();
                    String fileAbsolutePath = f.getAbsolutePath();
                    String filePath = f.getCanonicalPath();
                    rootFile = f;
                } catch (Exception ex) {
                    ex.printStackTrace();
                    // A copy failure removes the partial file and returns null.
                    rootFile = null;
                    f.delete();

                } finally {
                    // These second closes swallow their own errors, so a close failure cannot
                    // change the result already chosen above.
                    try { instream.close(); } catch (IOException ignored) { }
                    try { fos.close(); } catch (IOException ignored) { }
                }
                String txt = " Response received after posting " + response;
        } catch (Exception ex) {
        }
        // Null unless the copy above finished, since the outer catch swallows any Exception.
        return rootFile;
    }

    @Override
    public void onPostExecute(File responseData) {
        // The listener is called only while the dialog is still showing, so a dialog dismissed
        // elsewhere means no callback for this task.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            callBackListener.onFileRequestCompleted(connectionURI, responseData, statusCode);
        }
    }

}
