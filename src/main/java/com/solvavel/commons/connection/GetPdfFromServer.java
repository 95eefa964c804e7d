/*
 * Downloads a file with an HTTP GET on a background thread and writes it into an ecollectpdf
 * folder on external storage, under the URL-decoded name given as the third parameter. The request
 * carries an optional Authorization value and a stored TenantId header, with 60-second timeouts.
 * onPostExecute passes the original URI, the saved File or null, and the status code to an
 * OnFileRequestCompleted listener, taken from the context or fragment given to a constructor.
 */
package com.solvavel.commons.connection;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Environment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.solvavel.commons.interfaces.OnFileRequestCompleted;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.entity.BufferedHttpEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public class GetPdfFromServer extends AsyncTask<String, File, File> {

            private static final String TAG = "Get From Server";
    private static final String progressDaialgMessage = "Please wait..";
    private static final int CONNECTIONTIMEOUT = 60000;
    private static final int SOCKETTIMEOUT = 60000;
    private static final String AUTHORIZATION = "Authorization";
    /**
     * Per instance, so each GetPdfFromServer keeps its own status code.
     */
    private int statusCode;
    private File rootFile;
    private String connectionURI;
    private Context context;
    private ProgressDialog progressDialog;
    private OnFileRequestCompleted callBackListener;

    public GetPdfFromServer(Context context) {
        this.rootFile = null;
        // The Context must implement OnFileRequestCompleted, or this cast throws
        // ClassCastException.
        callBackListener = (OnFileRequestCompleted) context;
        this.context = context;
        progressDialog = new ProgressDialog(
                context);

    }

    @Override
    public void onPreExecute() {
        // With no dialog, onPostExecute also skips the callback, since it calls the listener only
        // for a showing dialog.
        if (progressDialog != null) {
            progressDialog.setMessage(progressDaialgMessage);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
    }

    @Override
    public File doInBackground(String... params) {
        this.connectionURI = params[0];
        // The raw URI is kept for the callback; only the request URL has spaces encoded as %20.
        params[0] = this.connectionURI.replaceAll(" ", "%20");
        this.statusCode = 0;
        try {


            // Reads the last three characters of the URI; a URI shorter than three characters
            // throws here and the task returns null.
            String ext = connectionURI.charAt(connectionURI.length() - 3)
                    + "" + connectionURI.charAt(connectionURI.length() - 2)
                    + "" + connectionURI.charAt(connectionURI.length() - 1)
                    + "";

            DefaultHttpClient httpclient = new DefaultHttpClient();
            HttpParams httpParameters = new BasicHttpParams();
            // Set the timeout in milliseconds until a connection is established.
            // The default value is zero, that means the timeout is not used.
            HttpConnectionParams.setConnectionTimeout(httpParameters, CONNECTIONTIMEOUT);
            HttpConnectionParams.setSoTimeout(httpParameters, SOCKETTIMEOUT);
            httpclient.setParams(httpParameters);
            HttpGet httpget = new HttpGet(params[0]);
            // Both params[1] and params[2] are read, so fewer than three parameters end in the
            // outer catch and a null result.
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
            // The status is recorded before the body is read, and the body is saved whatever the
            // code, so the callback must check the code to tell an error page from a document.
            this.statusCode = response.getStatusLine().getStatusCode();

            entity = response.getEntity();
            // BufferedHttpEntity holds the whole body in memory before it is written out.
            bufferedEntity = new BufferedHttpEntity(entity);

            InputStream instream = bufferedEntity.getContent();


            File newFolder = new File(Environment.getExternalStorageDirectory() + "/ecollectpdf/");
            if (!newFolder.exists()) {
                newFolder.mkdirs();
            }

            // For example "loan%20letter.pdf" decodes to "loan letter.pdf"; a malformed escape
            // throws and the task returns null.
            String pdfName = URLDecoder.decode(params[2], "UTF-8");

            File f = new File(newFolder, pdfName);
            // A name that resolves outside the folder, e.g. "../x.pdf", fails this canonical-path
            // check and the IOException ends in a null result.
            if (!f.getCanonicalPath().startsWith(newFolder.getCanonicalPath() + File.separator)) {
                throw new IOException("Invalid file name: " + pdfName);
            }

            // createNewFile returns false for an existing file; the stream opened next truncates
            // it, so a file with the same name is overwritten.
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
                // rootFile is set only after every byte is copied and both streams closed.
                rootFile = f;
            } catch (Exception ex) {
                ex.printStackTrace();
                // A copy failure returns null rather than a file holding only part of the body.
                rootFile = null;

            } finally {
                // These closes are not wrapped, so an IOException here goes to the outer catch,
                // which still returns rootFile as it stood.
                instream.close();
                fos.close();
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
        // elsewhere means no callback.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            callBackListener.onFileRequestCompleted(connectionURI, responseData, statusCode);
        }
    }

    public GetPdfFromServer(Fragment context) {
        // Uses the host activity. A detached fragment leaves context and dialog null; no dialog is
        // shown and the context is used unchecked later.
        FragmentActivity contextTemp = context.getActivity();
        callBackListener = (OnFileRequestCompleted) context;
        if(contextTemp != null) {
            this.context = contextTemp;
            progressDialog = new ProgressDialog(
                    contextTemp);
        }
    }

}
