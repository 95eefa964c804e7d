/*
 * Runs the app's background sync: on each system-triggered pass it tops up the local pool of
 * receipt numbers, replaces the stored account list, uploads receipts used offline along with
 * their payer images and documents, and then posts offline feedback trails. Three HTTP helpers
 * (GET, POST, PUT) share two pieces of instance state with their callers. The static statusCode is
 * reset and then filled by each request, and callers read it right after the call.
 * listOfDocsToBeUploaded holds files that the next POST or PUT sends as multipart parts before the
 * helper empties it. So each upload step must queue its files, make exactly one request and read
 * statusCode before any other request runs.
 */
package com.solvavel.ecollectCF.autosync;

import android.accounts.Account;
import android.content.AbstractThreadedSyncAdapter;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SyncResult;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solvavel.commons.activity.LoginFragment;
import com.solvavel.commons.dao.CommonDAO;
import com.solvavel.commons.pojo.User;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.ecollectCF.constants.EcollectConstants;
import com.solvavel.ecollectCF.dao.EcollectDAO;
import com.solvavel.ecollectCF.enums.ReceiptStatus;
import com.solvavel.ecollectCF.helper.ApplicationHelper;
import com.solvavel.ecollectCF.helper.EcollectHelper;
import com.solvavel.ecollectCF.pojo.AccountDetails;
import com.solvavel.ecollectCF.pojo.ContractPaymentDoc;
import com.solvavel.ecollectCF.pojo.CustomFileType;
import com.solvavel.ecollectCF.pojo.OfflineTrailData;
import com.solvavel.ecollectCF.pojo.Receipt;
import com.solvavel.ecollectCF.pojo.ReceiptDetails;
import com.solvavel.ecollectCF.pojo.UpdateFeedback;
import com.solvavel.ecollectCF.pojo.grouploantrail.GroupUpdateTrail;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.entity.StringEntity;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.HelperUtils;

/**
 * Called by the Android sync framework through onPerformSync, which runs on the framework's worker
 * thread, so the blocking HTTP calls below run off the UI thread.
 */
public class SyncAdapter extends AbstractThreadedSyncAdapter {

    private static final String CONTENT_TYPE = "content-type";
    private static final String AUTHORIZATION = "Authorization";
    private static final String IMAGE_FILE_KEY = "file";
    /**
     * Multipart part name used for files whose extension is pdf; every other file goes under
     * IMAGE_FILE_KEY.
     */
    private static final String PDF_FILE_KEY = "Document/pdf";
    private final String TAG="SyncAdapter";
    public List<File> listOfFiles=null;
    private Context context;
    /**
     * Status of the most recent request made by getFromServer, postToServer or putToServer; each
     * sets it to 0 first, so 0 means no response was received.
     */
    private static int statusCode;

    /**
     * Connection timeout in milliseconds (15000 = 15 seconds), applied only to establishing the
     * connection through HttpConnectionParams.setConnectionTimeout.
     */
    private final int CONNECTIONTIMEOUT = 15000;

    /**
     * Assigned in onPerformSync on every sync pass, so it is null until the first pass has run.
     */
    private EcollectDAO dao;
    private CommonDAO commonDAO;
    /**
     * Files to attach to the next POST or PUT; both helpers replace it with a new empty list after
     * the request, so queued files travel with one request only.
     */
    private List<File> listOfDocsToBeUploaded;
    /**
     * Documents of the receipt currently being synced, set per receipt in
     * syncUsedReceiptsWithServer and read later by deleteDataStoredLocally for the same receipt.
     */
    private List<ContractPaymentDoc> documentsFromLocalDB;


    /**
     * Keeps the context for the SharedPreferences lookups and the DAO factories; no network or
     * database work happens here.
     */
    public SyncAdapter(Context context, boolean autoInitialize) {
        super(context, autoInitialize);
        this.context = context;

    }


    /**
     * Expects params as URL, content type, Authorization value and string body, in that order; any
     * of the last three may be null to omit it. Returns the response body, or "" when the request
     * fails, with statusCode left at 0 in that case.
     */
    private String putToServer(String... params) {
        // Reset before the request so a caller that reads statusCode after a failed call sees 0
        // and not a code left over from an earlier request.
        statusCode = 0;
        String result = "";
        DefaultHttpClient client = new DefaultHttpClient();
        try {
            // Create HTTP PUT and set its parameters
            HttpParams httpParams = new BasicHttpParams();
            HttpConnectionParams.setConnectionTimeout(httpParams, CONNECTIONTIMEOUT);
            client.setParams(httpParams);

            HttpResponse response;
            HttpPut httpPut = new HttpPut(params[0]); //PUT
            if (params[1] != null)
                httpPut.setHeader(CONTENT_TYPE, params[1]);
            if (params[2] != null)
                httpPut.addHeader(AUTHORIZATION, params[2]);
            // Adds a TenantId header only when a non-empty tenant id is stored under the "tanent"
            // key.
            SharedPreferences sharedPreferences = context.getSharedPreferences("TanentDetails", Context.MODE_PRIVATE);
            String tanent = sharedPreferences.getString("tanent", "");
            if (!tanent.isEmpty())
                httpPut.addHeader("TenantId", tanent);
            // String body, used for JSON payloads; it is replaced further down when files are
            // queued.
            if (params[3] != null)
                httpPut.setEntity(new StringEntity(params[3], "UTF-8"));

            /**
             * to upload images purpose
             */
            if (listOfDocsToBeUploaded != null && listOfDocsToBeUploaded.size() > 0) {

                // When files are queued, the multipart entity built here replaces any string body
                // set above, so a request sends either JSON or files but never both.
                MultipartEntityBuilder entityBuilder = MultipartEntityBuilder.create();
                entityBuilder.setMode(HttpMultipartMode.BROWSER_COMPATIBLE);
                Iterator<File> iterator = listOfDocsToBeUploaded.iterator();
                /**
                 * appending all value which is added to image path
                 */
                while (iterator.hasNext()) {
                    // Each file becomes its own binary part; several files share the same part
                    // name, for example two images are both sent as "file".
                    File file = iterator.next();
                    // part name depends on the file extension
                    if (EcollectHelper.getFileExtension(file).equalsIgnoreCase("pdf")) {
                        entityBuilder.addBinaryBody(PDF_FILE_KEY, file);
                    } else {
                        entityBuilder.addBinaryBody(IMAGE_FILE_KEY, file);

                    }

                }
                // Overwrites the entity set from params[3] if one was set.
                httpPut.setEntity(entityBuilder.build());
            }

            //make PUT request to the given URL
            response = client.execute(httpPut);

            // Read before consuming the body so callers can branch on it even when the body is
            // empty.
            statusCode = response
                    .getStatusLine()
                    .getStatusCode();

            // Reads the whole response body as a string with the entity's charset.
            result = EntityUtils.toString(response.getEntity());

        } catch (UnsupportedEncodingException e) {
        } catch (ClientProtocolException e) {
        } catch (SocketTimeoutException e) {
        } catch (ConnectTimeoutException e) {
        } catch (IOException e) {
            // Only IOException gets a stack trace here; the narrower exceptions caught above it
            // return "" with no trace.
            e.printStackTrace();
        } catch (Exception e) {

        } finally {
            // Runs on success and on failure, so every call builds and then tears down its own
            // client.
            client.getConnectionManager().shutdown();
        }

        // Empties the queue after every call, whether or not it succeeded; a retry must queue its
        // files again.
        listOfDocsToBeUploaded = new ArrayList<File>();
        return result;
    }

    /**
     * Logs an analytics event and then runs the four sync steps in a fixed order: receipt pool,
     * account list, offline receipts, feedback trails.
     */
    private void performSync() {

        try {
            // The event carries the device info string from LoginFragment as its content type.
            Bundle mBundle=new Bundle();
            mBundle.putString(FirebaseAnalytics.Param.ITEM_ID,"10099");
            mBundle.putString(FirebaseAnalytics.Param.ITEM_NAME,"on_perform");
            mBundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, LoginFragment.deviceInfo);
            ApplicationHelper.mFirebaseAnalytics.logEvent("In_Onperform", mBundle);



        }catch (Exception e)
        {


            // The sync steps are skipped only if printing the analytics failure itself throws; an
            // ordinary analytics failure still lets the sync continue.
            try {
                e.printStackTrace();
            }catch (Exception e1)
            {
                e1.printStackTrace();
                return;
            }
        }


        // One try block covers all four steps, so an exception in an earlier step skips every
        // later step for this pass.
        try {
            syncReceiptAllocations();
            syncAccountAllocations();
            syncOfflineReceipts();
            syncFeedBacks();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Entry point called by the sync framework for the account and authority it is registered
     * with; the account, extras and provider arguments are not used.
     */
    @Override
    public void onPerformSync(Account account, Bundle extras, String authority,
                              ContentProviderClient provider, SyncResult syncResult) {
        // The DAOs are fetched here on each pass because getAgent and getToken, which all the sync
        // steps use, read the agent through commonDAO.
        dao=EcollectDAO.getInstance(context);
        commonDAO=CommonDAO.getInstance(context);
        // Skips the whole pass when no agent is stored (null token); getToken is called twice, and
        // each call reads the agent again.
        if (getToken() != null && !getToken().equals("")) {
            performSync();
        }

    }

    /**
     * Expects params as URL and Authorization value, which may be null; there is no content type
     * or body. Returns the body, or "" with statusCode 0 on failure.
     */
    private String getFromServer(String... params) {
        statusCode = 0;
        String result = "";
        DefaultHttpClient client = new DefaultHttpClient();
        try {
            // Create HTTP GET and set its parameters
            HttpParams httpParams = new BasicHttpParams();
            HttpConnectionParams.setConnectionTimeout(httpParams, CONNECTIONTIMEOUT);
            client.setParams(httpParams);
            HttpResponse response;
            HttpGet httpGet = new HttpGet(params[0]);
            if (params[1] != null)
                httpGet.addHeader(AUTHORIZATION, params[1]);


            // Same tenant header rule as the PUT and POST helpers.
            SharedPreferences sharedPreferences = context.getSharedPreferences("TanentDetails", Context.MODE_PRIVATE);
            String tanent = sharedPreferences.getString("tanent", "");
            if (!tanent.isEmpty())
                httpGet.addHeader("TenantId", tanent);
            //make GET request to the given URL
            response = client.execute(httpGet);
            statusCode = response
                    .getStatusLine()
                    .getStatusCode();

            // Like the other helpers, a non-200 response still returns its body, so callers must
            // check statusCode before parsing.
            result = EntityUtils.toString(response.getEntity());

        } catch (ClientProtocolException e) {
        } catch (Exception e) {
        } finally {
            client.getConnectionManager().shutdown();
        }

        return result;
    }


    /**
     * Same parameter order and contract as putToServer: URL, content type, Authorization value,
     * string body. Queued files in listOfDocsToBeUploaded turn the request into a multipart
     * upload.
     */
    private String postToServer(String... params) {
        statusCode = 0;
        String result = "";
        DefaultHttpClient client = new DefaultHttpClient();
        try {
            // Create HTTP "post" and set its parameters
            HttpParams httpParams = new BasicHttpParams();
            HttpConnectionParams.setConnectionTimeout(httpParams, CONNECTIONTIMEOUT);
            client.setParams(httpParams);

            HttpResponse response;
            HttpPost httpPost = new HttpPost(params[0]);
            if (params[1] != null)
                httpPost.setHeader(CONTENT_TYPE, params[1]);
            if (params[2] != null)
                httpPost.addHeader(AUTHORIZATION, params[2]);
            // Reads preferences through the framework's getContext() where the other helpers use
            // the stored field.
            SharedPreferences sharedPreferences = getContext().getSharedPreferences("TanentDetails", Context.MODE_PRIVATE);
            String tanent = sharedPreferences.getString("tanent", "");
            if (!tanent.isEmpty())
                httpPost.addHeader("TenantId", tanent);
            if (params[3] != null)
                httpPost.setEntity(new StringEntity(params[3], "UTF-8"));
            /**
             * to upload images purpose
             */
            if (listOfDocsToBeUploaded != null && listOfDocsToBeUploaded.size() > 0) {
                MultipartEntityBuilder entityBuilder = MultipartEntityBuilder.create();
                entityBuilder.setMode(HttpMultipartMode.BROWSER_COMPATIBLE);
                Iterator<File> iterator = listOfDocsToBeUploaded.iterator();
                /**
                 * appending all value which is added to image path
                 */

                while (iterator.hasNext()) {
                    File file = iterator.next();
                    file.getPath();
                    // part name depends on the file extension
                    if (EcollectHelper.getFileExtension(file).equalsIgnoreCase("pdf")) {
                        entityBuilder.addBinaryBody(PDF_FILE_KEY, file);
                    } else {
                        entityBuilder.addBinaryBody(IMAGE_FILE_KEY, file);
                    }

                }
                // As in the PUT helper, this replaces any JSON body set from params[3].
                httpPost.setEntity(entityBuilder.build());
            }

            //make POST request to the given URL
            response = client.execute(httpPost);
            statusCode = response
                    .getStatusLine()
                    .getStatusCode();

            response
                    .getStatusLine()
                    .getStatusCode();
            // The body is returned even for error statuses; callers check statusCode first.
            result = EntityUtils.toString(response.getEntity());

        } catch (UnsupportedEncodingException e) {
        } catch (ClientProtocolException e) {
        } catch (SocketTimeoutException e) {
        } catch (ConnectTimeoutException e) {
        } catch (IOException e) {
            // IOException and the generic Exception get stack traces; the narrower network
            // exceptions above fall through silently and return "".
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            client.getConnectionManager().shutdown();
        }
        // Clears the queue so the next request does not resend these files.
        listOfDocsToBeUploaded = new ArrayList<File>();
        return result;
    }


    /**
     * 1.synchronizing receipt allocations
     * locally
     */
    private void syncReceiptAllocations() {


        /**
         * getting  receipts from database
         *which are not used
         */
        List<Receipt> listOfreceipts = dao.getReceiptNumbersAllocated(ReceiptStatus.NOT_USED, getAgent().getUser_name().toLowerCase());

        /**
         * validating locally or database
         */
        if (listOfreceipts != null && listOfreceipts.size() < 10) {
            /**
             * updating receipts database
             * from server
             */


            updateReceiptsInDB();

        }

    }

    /**
     * Replaces the local pool of receipt numbers with the server's allocation. It is reached from
     * syncReceiptAllocations only when fewer than 10 unused receipts remain for the agent, for
     * example 9 unused triggers a fetch and 10 does not.
     */
    private void updateReceiptsInDB() {

        /**
         * Requesting receipts
         * response from server
         */
        String response = getFromServer(EcollectConstants.GETRECEIPTSALLOCATIONS, getToken());
        /**
         * status code
         * validating receipt  status
         */
        if (statusCode == 200) {
            // Parsed only after a 200; an empty body would make Gson return null here.
            List<Receipt> listOfreceipt = null;
            /**
             * Converting response to List of Receipts
             * Using GSON
             */

                listOfreceipt = new Gson().fromJson(response, new TypeToken<List<Receipt>>() {
                }.getType());
                // Analytics failures are caught separately so they never stop the store step
                // below.
                try{
                    Bundle mBundle=new Bundle();
                    mBundle.putString(FirebaseAnalytics.Param.ITEM_ID,"10099");
                    mBundle.putString(FirebaseAnalytics.Param.ITEM_NAME,"Updatereceiptsin_DB");
                    // The content type field combines the device info and the raw server response,
                    // separated by a space.
                    mBundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, LoginFragment.deviceInfo +" " +response);
                    ApplicationHelper.mFirebaseAnalytics.logEvent("SYNC_ADAPTER", mBundle);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }

            // Stored under the lower-cased user name, matching the key used when
            // syncReceiptAllocations counts unused receipts.
            dao.storeReceiptNumbersAllocated(listOfreceipt, getAgent().getUser_name().toLowerCase());

        }

    }


    /**
     * Called only after the server has accepted a receipt. It removes the receipt's row and then
     * deletes every local file listed in documentsFromLocalDB, which must still hold this
     * receipt's documents.
     */
    private void deleteDataStoredLocally(String receiptNo) {
        try {
            /** deleting sample receipt information**/
            dao.deleteReceiptNumbersAllocated(receiptNo);
            /**getting Documents and deleting****/

            Iterator<ContractPaymentDoc> contractPaymentDocIterator = documentsFromLocalDB.iterator();
            // Deletes each listed file that exists, whatever its custom type, so payer images and
            // payer documents both go.
            while (contractPaymentDocIterator.hasNext()) {
                ContractPaymentDoc contractPaymentDoc = contractPaymentDocIterator.next();
                File file =new File(contractPaymentDoc.getPath());
                if(file.exists()){
                    file.delete();
                }
            }

        } catch (Exception e) {
        }
    }


    /**
     * Replaces the stored account list with the server's list; statusCode is not checked here.
     */
    private void syncAccountAllocations() {

        String response = getFromServer(EcollectConstants.GETACCOUNT_DETAILS_LIST, getToken());

        try {
            // Parsing comes before the delete, so a body that fails to parse throws and leaves the
            // stored accounts in place.
            List<AccountDetails> finalAccountsList = new Gson().fromJson(response, new TypeToken<List<AccountDetails>>() {
            }.getType());
            dao.deleteAccountNumbers();
            dao.storeAccountDetails(finalAccountsList);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Returns a File for the first document typed PAYERIMAGE, or null when none is found; entries
     * that throw are skipped.
     */
    private File getPayerImgFromLocalDB(List<ContractPaymentDoc> listOfDocumentsStoredLocally) {

        Iterator<ContractPaymentDoc> contractPaymentDocIterator = listOfDocumentsStoredLocally.iterator();
        while (contractPaymentDocIterator.hasNext()) {
            try {
                ContractPaymentDoc contractPaymentDoc = contractPaymentDocIterator.next();
                if (contractPaymentDoc.getCustomType() != null && contractPaymentDoc.getCustomType().equals(CustomFileType.PAYERIMAGE)) {
                    return new File(contractPaymentDoc.getPath());
                }
            } catch (Exception e) {
            }


        }
        return null;
    }

    /**
     * Wraps a stored path in a File; it does not check that the file exists.
     */
    private File getPayerImgFromLocalDB(String path) {
        try {
            return new File(path);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Collects a File for every document typed PAYERDOCUMENT; an exception stops the scan and
     * returns what was gathered so far.
     */
    private List<File> getPayerDocsToUpload(List<ContractPaymentDoc> listOfDocumentsStoredLocally) {
        List<File> listOfDocs = new ArrayList<>();
        try {
            Iterator<ContractPaymentDoc> paymentDocIterator = listOfDocumentsStoredLocally.iterator();
            while (paymentDocIterator.hasNext()) {
                ContractPaymentDoc contractPaymentDoc = paymentDocIterator.next();
                if (contractPaymentDoc.getCustomType() != null && contractPaymentDoc.getCustomType().equals(CustomFileType.PAYERDOCUMENT)) {
                    listOfDocs.add(new File(contractPaymentDoc.getPath()));
                }
            }
        } catch (Exception e) {
        }
        return listOfDocs;

    }

    /**
     * Uploads whatever files are queued in listOfDocsToBeUploaded and maps the JSON array reply
     * into documents with name, size and server path. It returns null unless the status is 200,
     * and an empty list for an empty array.
     */
    private List<ContractPaymentDoc> postPayerDocuments() {
        //Posting Payment document to Server
        String postDocumentResponse = postToServer(EcollectConstants.UPLOADPAYEEDOCUMENT, null, getToken(), null);
        List<ContractPaymentDoc> listOfPayerDocs = null;
        if (statusCode == 200) {
            try {

                // A parse error partway through returns the documents built so far, because the
                // list was already created.
                JSONArray jsonArray = new JSONArray(postDocumentResponse);
                listOfPayerDocs = new ArrayList<ContractPaymentDoc>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    ContractPaymentDoc contractPaymentDoc = new ContractPaymentDoc();
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    String docname = jsonObject.getString("name");
                    contractPaymentDoc.setFileName(docname);
                    Integer fileSize = jsonObject.getInt("size");
                    contractPaymentDoc.setFileSize(fileSize);
                    String fileLocation = jsonObject.getString("path");
                    contractPaymentDoc.setPath(fileLocation);
                    listOfPayerDocs.add(contractPaymentDoc);
                }

            } catch (Exception e) {
            }
        }
        return listOfPayerDocs;
    }

    /**
     * Uploads the queued files and returns the "name" of the last element in the JSON array reply,
     * or null when the status is not 200, the array is empty or parsing fails.
     */
    private String postPayerImage() {
        //Posting Payer image to Server
        String postDocumentResponse = postToServer(EcollectConstants.UPLOADPAYEEIMAGE, null, getToken(), null);
        String img = null;
        if (statusCode == 200) {
            try {
                JSONArray jsonArray = new JSONArray(postDocumentResponse);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    img = jsonObject.getString("name");
                }
            } catch (Exception e) {
            }
        }
        return img;
    }

    /**
     * Posts the receipt JSON. Only on 200 or 201 does it delete the receipt's local data and
     * refresh the pending-sync counter on the Home screen, so a rejected receipt stays queued for
     * the next pass.
     */
    private void postReceiptDetails(Receipt receipt, String payerImageName, List<ContractPaymentDoc> paymentDocs) {
        String postReceiptJsonObject = getJsonReceiptDetailsToPost(receipt, payerImageName, paymentDocs);
        String reciptResposne = postToServer(EcollectConstants.POSTRECEIPT, "application/json; charset=UTF-8", getToken(), postReceiptJsonObject);
        if (statusCode == 200 || statusCode ==201) {
            deleteDataStoredLocally(receipt.getReceiptNumber());
            try {
                // Counts the USED receipts still stored and shows that number on Home.syncButton
                // and in Home.offlineCount.
                List<Receipt> offlineReceipts = dao.getReceiptNumbersAllocated(ReceiptStatus.USED, getAgent().getUser_name());
                Home.syncButton.setText(String.valueOf(offlineReceipts.size()));
                Home.offlineCount = offlineReceipts.size();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds the JSON payload from the stored receipt details, copies in the stored other-charge
     * fields when present, and attaches the uploaded document list and image name.
     */
    private String getJsonReceiptDetailsToPost(Receipt receipt, String payerImageName, List<ContractPaymentDoc> paymentDocs) {
        ReceiptDetails receiptDetails = dao.getReceiptDetails(receipt.getReceiptNumber());
        ReceiptDetails otherCharges = dao.getPaymentOtherCharges(receipt.getReceiptNumber());
        // Other-charge amounts and the receipt type come from a separate DAO lookup for the same
        // receipt number.
        if (otherCharges != null) {
            receiptDetails.setyForeClosureAmount(otherCharges.getyForeClosureAmount());
            receiptDetails.setyPenalInterest(otherCharges.getyPenalInterest());
            receiptDetails.setyBounceCharges(otherCharges.getyBounceCharges());
            receiptDetails.setyForeClosureAmount(otherCharges.getyForeClosureAmount());
            receiptDetails.setyOverdueAmount(otherCharges.getyOverdueAmount());
            receiptDetails.setReceiptType(otherCharges.getReceiptType());
            receiptDetails.setOthercharges(otherCharges.getOthercharges());
        }
        /** if payer docs are existed means
         * allocating to payer document list
         */
        if (paymentDocs != null) {
            // A null document list is sent as an empty array so the payload always has the field.
            receiptDetails.setContractPaymentDocs(paymentDocs);
        } else {
            receiptDetails.setContractPaymentDocs(new ArrayList<ContractPaymentDoc>());
        }

        /**  setting payer image
         * if payer image is existed**/
        if (payerImageName != null) {
            // Without an uploaded image the name is sent as "" and not omitted.
            receiptDetails.setPayerImageName(payerImageName);
        } else {
            //in case of without paye image assigning empty payer image name
            receiptDetails.setPayerImageName("");
        }
        /** converting receiptdetails pojo to json object
         * using GSON
         */
        return new Gson().toJson(receiptDetails);
    }

    /**
     * syncing offline receipts to server
     */
    private void syncOfflineReceipts() {

        /**
         * getting used receipts for
         * posting ta server
         */
        List<Receipt> listOfreceiptsUsed = dao.getReceiptNumbersAllocated(ReceiptStatus.USED, getAgent().getUser_name().toLowerCase());
        // Runs only when at least one receipt is marked USED for the lower-cased agent name.
        if (listOfreceiptsUsed != null && listOfreceiptsUsed.size() >= 1) {

            syncUsedReceiptsWithServer(listOfreceiptsUsed);

        }


    }

    /**
     * For each used receipt it uploads the payer image, then the payer documents, then the receipt
     * itself. The shared file queue and statusCode tie these steps to this exact order.
     */
    private void syncUsedReceiptsWithServer(List<Receipt> listOfreceiptsUsed) {

        Iterator<Receipt> receiptIterator = listOfreceiptsUsed.iterator();
        while (receiptIterator.hasNext()) {
            Receipt receipt = receiptIterator.next();
            /**
             * initilaizing documents variable to list<file>
             */
            listOfDocsToBeUploaded = new ArrayList<File>();
            /**
             * getting documents which are stored locally
             * from database
             */
            documentsFromLocalDB = dao.getPaymentDocs(receipt.getReceiptNumber());
            /**
             * getting payer image from list of documents
             */
            File payerImage = getPayerImgFromLocalDB(documentsFromLocalDB);
            /**
             * getting docs to be uploaded
             */
            List<File> payerDocs = getPayerDocsToUpload(documentsFromLocalDB);

            // Only the image is queued here, so postPayerImage's request carries the image alone;
            // postToServer then empties the queue.
            listOfDocsToBeUploaded.add(payerImage);
            /**
             * posting paye image and get payer image name(path)
             */
            String payerImgPath = postPayerImage();
            /**
             * adding payer documents to fileslist(listOfDocsToBeUploaded)
             */
            listOfDocsToBeUploaded.addAll(payerDocs);
            /**
             * posting documents and getting
             * list of payerdocuments from response
             */
            List<ContractPaymentDoc> listOfPayerDocs = postPayerDocuments();
            // A failed upload leaves the receipt and its files for the next sync.
            if ((payerImage != null && payerImgPath == null)
                    || (!payerDocs.isEmpty() && listOfPayerDocs == null)) {
                // Skips the receipt post when an image or documents existed but their upload reply
                // was unusable; the receipt stays USED and its files stay on disk for the next
                // pass.
                continue;
            }


            /**
             * posting receipt details
             */
            postReceiptDetails(receipt, payerImgPath, listOfPayerDocs);

        }
    }

    /**
     * Runs only when at least one account number has stored feedback.
     */
    private void syncFeedBacks() {
        Set<String> keys = dao.getAccountNosForFeedBacks();
        if (keys != null && keys.size() > 0) {
            syncFeeds(keys);
        }
    }

    /**
     * Posts each account's trail in turn; an exception stops the remaining accounts for this pass.
     */
    private void syncFeeds(Set<String> accountNumbers) {
        try {
            Iterator<String> iterator = accountNumbers.iterator();
            while (iterator.hasNext()) {
                String accountNumber = iterator.next();
                OfflineTrailData trails = dao.getFeedbacksForTrails(accountNumber);
                postDocs(trails, accountNumber);

            }

        } catch (Exception e) {
        }
    }

    /**
     * Uploads any pictures attached to an offline trail, writes the returned server file names
     * into the trail's JSON, and then posts the trail. A "single" trail has a document picture
     * only, and a "group" trail can have a profile picture and a document picture.
     */
    private void postDocs(OfflineTrailData instance, String accountNumber) {
        listOfDocsToBeUploaded = new ArrayList<File>();
        if (instance != null) {
            if (instance.getTrailType().equalsIgnoreCase("single")) {
                // An empty picture path means there is nothing to upload, and the trail is posted
                // directly in the else branch.
                if (!instance.getDocumentPic().equalsIgnoreCase("")) {

                    /**
                     * getting documents which are stored locally
                     * from database
                     */
                    listOfDocsToBeUploaded.add(getPayerImgFromLocalDB(instance.getDocumentPic()));

                    // One picture per request, so statusCode reflects this upload alone.
                    String postDocumentResponse = postToServer(EcollectConstants.UPLOADPAYEEDOCUMENT, null, getToken(), null);
                    if (statusCode == 200) {
                        try {
                            // The reply here is parsed as one JSON object, whereas
                            // postPayerDocuments parses the same endpoint's reply as an array.
                            JSONObject jsonObject = new JSONObject(postDocumentResponse);
                            String docname = jsonObject.getString("name");
                            // addSingleTrailJson changes only the JSON, so data still carries the
                            // local picture path used by the delete below.
                            OfflineTrailData data = addSingleTrailJson(instance, docname);
                            File file = new File(data.getDocumentPic());
                            if(file.exists()){
                                file.delete();
                            }

                            // Reached only after a 200 and a parsed name; otherwise the trail
                            // stays stored and is retried on a later pass.
                            callOfflineTraildata(data, accountNumber);
                        } catch (Exception e) {

                        }
                    }
                } else {
                    // No picture to upload, so the trail JSON is posted as stored.
                    callOfflineTraildata(instance, accountNumber);
                }
            } else if (instance.getTrailType().equalsIgnoreCase("group")) {
                // The profile picture is uploaded first, and its name goes into the profile file
                // name field.
                if (!instance.getProfilePic().equalsIgnoreCase("")) {
                    /**
                     * getting documents which are stored locally
                     * from database
                     */
                    listOfDocsToBeUploaded.add(getPayerImgFromLocalDB(instance.getProfilePic()));

                    // The queue was emptied by this call, so the document picture below starts a
                    // fresh queue.
                    String postDocumentResponse = postToServer(EcollectConstants.UPLOADPAYEEDOCUMENT, null, getToken(), null);
                    if (statusCode == 200) {
                        try {
                            JSONObject jsonObject = new JSONObject(postDocumentResponse);
                            String docname = jsonObject.getString("name");

                            // The local profile picture is deleted only after a 200 and a parsed
                            // name.
                            File file = new File(instance.getProfilePic());
                            if(file.exists()){
                                file.delete();
                            }
                            // Writes the returned name into the trail's JSON; the picture paths
                            // are left unchanged.
                            instance = addGroupTrailProfileJson(instance, docname);


                        } catch (Exception e) {

                        }
                    }
                }

                // The document picture goes through the same upload, delete and merge steps as the
                // profile picture.
                if (!instance.getDocumentPic().equalsIgnoreCase("")) {
                    /**
                     * getting documents which are stored locally
                     * from database
                     */
                    listOfDocsToBeUploaded.add(getPayerImgFromLocalDB(instance.getDocumentPic()));

                    // Separate request from the profile upload; statusCode here refers to this
                    // document only.
                    String postDocumentResponse = postToServer(EcollectConstants.UPLOADPAYEEDOCUMENT, null, getToken(), null);
                    if (statusCode == 200) {
                        try {
                            JSONObject jsonObject = new JSONObject(postDocumentResponse);
                            String docname = jsonObject.getString("name");

                            File file = new File(instance.getDocumentPic());
                            if(file.exists()){
                                file.delete();
                            }
                            // Its name goes into the uploaded file name field, separate from the
                            // profile field set above.
                            instance = addGroupTrailDocJson(instance, docname);


                        } catch (Exception e) {

                        }
                    }
                }
                // The group trail is posted whether or not the uploads above succeeded, carrying
                // whichever names were merged into it.
                callOfflineTraildata(instance, accountNumber);
            }
        }
    }

    /**
     * Posts the trail JSON to the single or group endpoint, matching the trail type
     * case-insensitively, and deletes all stored feedback for the account only on 200 or 201.
     */
    private void callOfflineTraildata(OfflineTrailData instance, String accountNumber) {
        if (instance != null) {
            if (instance.getTrailType().equalsIgnoreCase("single")) {
                String data = instance.getJson();
                String result = postToServer(EcollectConstants.UPDATE_FEEDBACK_URL, "application/json; charset=UTF-8", getToken(), data);
                if (statusCode == 200 || statusCode == 201) {
                    // Deletion is keyed by account number, so it removes every stored feedback for
                    // that account.
                    dao.deleteFeedbacksAfterSync(accountNumber);
                }
            } else if (instance.getTrailType().equalsIgnoreCase("group")) {
                String data = instance.getJson();
                String result = postToServer(EcollectConstants.POST_GROUP_FEEDBACK_API, "application/json; charset=UTF-8", getToken(), data);
                if (statusCode == 200 || statusCode == 201) {
                    dao.deleteFeedbacksAfterSync(accountNumber);
                }
            }
        }
    }

    /**
     * Sets the uploaded document file name in the group trail JSON; a null or empty name becomes
     * "". On a parse failure the instance is returned with its JSON unchanged.
     */
    private OfflineTrailData addGroupTrailDocJson(OfflineTrailData instance, String docname) {
        try {
            GroupUpdateTrail data = new Gson().fromJson(instance.getJson(), GroupUpdateTrail.class);
            if (docname != null && !docname.equals("")) {
                data.setUploadedFileName(docname);
            } else {
                data.setUploadedFileName("");
            }
            instance.setJson(new Gson().toJson(data));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return instance;
    }

    /**
     * Same merge as addGroupTrailDocJson but for the profile picture's file name field.
     */
    private OfflineTrailData addGroupTrailProfileJson(OfflineTrailData instance, String docname) {
        try {
            GroupUpdateTrail data = new Gson().fromJson(instance.getJson(), GroupUpdateTrail.class);
            if (docname != null && !docname.equals("")) {
                data.setProfileUploadedFileName(docname);
            } else {
                data.setProfileUploadedFileName("");
            }
            instance.setJson(new Gson().toJson(data));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return instance;
    }

    /**
     * Same merge for a single trail, whose JSON is parsed as UpdateFeedback.
     */
    private OfflineTrailData addSingleTrailJson(OfflineTrailData instance, String docname) {
        try {
            UpdateFeedback data = new Gson().fromJson(instance.getJson(), UpdateFeedback.class);
            if (docname != null && !docname.equals("")) {
                data.setUploadedFileName(docname);
            } else {
                data.setUploadedFileName("");
            }
            instance.setJson(new Gson().toJson(data));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return instance;
    }

    /**
     * Returns the stored agent from commonDAO; callers call getUser_name() on the result right
     * away.
     */
    private User getAgent() {
        User.getInstance();
        return commonDAO.getAgentDetails();
    }

    // "Bearer " header value for the stored agent, or null when no agent is stored
    private String getToken() {
        // Read fresh on every call, so a logout that clears the stored agent stops later requests
        // from getting a token.
        User agentDetails = commonDAO.getAgentDetails();
        return agentDetails != null ? HelperUtils.appendAccessToken(agentDetails, HelperUtils.newStringBuilder("Bearer ")) : null;
    }


    private void syncDispCodes() {

    }
}
