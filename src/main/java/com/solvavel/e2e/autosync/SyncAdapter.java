/*
 * Background sync adapter that sends locally stored lead and receipt data to the server over
 * Apache HttpClient. onPerformSync loads the two DAO singletons, checks that the agent has a
 * bearer token and then calls performSync, which runs syncLeadData while EcollectDAO.leadIds is
 * not empty. Every request goes through getFromServer, postToServer or putToServer. Each of these
 * resets the static statusCode, adds the bearer token and any stored tenant header, and leaves the
 * response status in statusCode for the caller to read at once. Files are uploaded by filling
 * listOfDocsToBeUploaded before a post or put, which attaches them as multipart parts and then
 * empties the list. Receipts follow the same pattern: the payer image, then the payer documents,
 * then the receipt JSON, and local data is deleted only after the receipt post succeeds.
 */
package com.solvavel.e2e.autosync;

import android.accounts.Account;
import android.content.AbstractThreadedSyncAdapter;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SyncResult;
import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solvavel.commons.dao.CommonDAO;
import com.solvavel.commons.pojo.User;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.constants.EcollectConstants;
import com.solvavel.e2e.dao.EcollectDAO;
import com.solvavel.commons.enums.ReceiptStatus;
import com.solvavel.e2e.helper.EcollectHelper;
import com.solvavel.e2e.helper.SaveDataHelper;
import com.solvavel.e2e.helper.WriteFile;
import com.solvavel.e2e.pojo.AccountAllocated;
import com.solvavel.e2e.pojo.ContractPaymentDoc;
import com.solvavel.e2e.pojo.ContractPaymentDocuments;
import com.solvavel.e2e.pojo.CustomField;
import com.solvavel.commons.pojo.CustomFileType;
import com.solvavel.e2e.pojo.DocumentPojo;
import com.solvavel.e2e.pojo.PaymentBasic;
import com.solvavel.e2e.pojo.PaymentDenominationDetails;
import com.solvavel.e2e.pojo.PaymentOtherCharges;
import com.solvavel.e2e.pojo.ProfileIdentifications;
import com.solvavel.e2e.pojo.Receipt;
import com.solvavel.e2e.pojo.ReceiptDetails;
import com.solvavel.e2e.pojo.profileIdentificationDocs;

import java.io.File;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.entity.StringEntity;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.HelperUtils;

public class SyncAdapter extends AbstractThreadedSyncAdapter {


    private static final String TAG = "SyncAdapter";
    /**
     * Multipart part name used for each file whose extension is "pdf" in any case.
     */
    private static final String PDF_FILE_KEY = "Document/pdf";
    /**
     * Part name used for every other file, whatever its extension.
     */
    private static final String IMAGE_FILE_KEY = "Image/jpg";
    private static final String AUTHORIZATION = "Authorization";
    private static final String CONTENT_TYPE = "content-type";
    /**
     * Connection timeout in milliseconds, 120000 ms being two minutes.
     */
    private final int CONNECTIONTIMEOUT = 120000;
    /**
     * Shared by every request method. Each call sets it to 0, then to the HTTP status once a
     * response arrives, so a 0 means no response. Callers must read it right after their own
     * request, because the next request overwrites it.
     */
    private static int statusCode = 0;
    private String SYNC_LEAD_DATA;
    public List<File> listOfFiles = null;
    private Context context;
    /**
     * Assigned in onPerformSync. Every sync method uses this or commonDAO, so they must not run
     * before that assignment.
     */
    private EcollectDAO dao;
    private CommonDAO commonDAO;
    /**
     * Files attached to the next post or put. Callers fill it just before the call, and the
     * request method replaces it with an empty list afterward, so each upload sends only the files
     * added since the last request.
     */
    private List<File> listOfDocsToBeUploaded;
    /**
     * Payment documents of the receipt being synced. deleteDataStoredLocally relies on it still
     * holding that receipt's documents.
     */
    private List<ContractPaymentDocuments> documentsFromLocalDB;
    /**
     * Set to true by uploadDocuments on a 200 or 201 response. syncLeadData sets it to false
     * before each upload and reads it afterward to decide whether to continue.
     */
    private boolean isDocumentsPosted;

    /**
     * Set up the sync adapter
     */
    public SyncAdapter(Context context, boolean autoInitialize) {
        super(context, autoInitialize);
        // Kept so each request can read tenant preferences and so onPerformSync can obtain the
        // DAOs.
        this.context = context;
    }

    /**
     * Delete the data related to receipt number stored in Local DB including posted images
     *
     * @param receiptNumber
     */
    private void deleteDataStoredLocally(String receiptNumber) {
        try {
            // If removing the receipt row throws, the catch skips the file deletion as well.
            dao.deleteReceiptNumbersAllocated(receiptNumber);
            // Deletes the local file of every document loaded for the receipt, skipping paths that
            // no longer exist.
            for (ContractPaymentDocuments docs : documentsFromLocalDB) {
                File file = new File(docs.getPath());
                if (file.exists()) {
                    file.delete();
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Get The current Agent Details.
     *
     * @return agent Details
     */
    private User getAgent() {
        User agent = User.getInstance();
        // The agent returned is whatever the DAO holds, so callers such as the allocation syncs
        // dereference it and expect a stored agent.
        agent = dao.getAgentDetails();
        return agent;
    }

    /**
     * Get Request
     *
     * @param params
     * @return String
     */
    private String getFromServer(String... params) {
        // Stays empty if the request throws before the body is read.
        String responseString = "";
        // Reset first so that a failed request leaves 0 rather than the previous call's status.
        statusCode = 0;
        DefaultHttpClient httpClient = new DefaultHttpClient();
        try {

            HttpParams httpParameters = new BasicHttpParams();
            HttpConnectionParams.setConnectionTimeout(httpParameters, CONNECTIONTIMEOUT);
            httpClient.setParams(httpParameters);
            // params[0] is the URL and params[1] the Authorization value, so at least two
            // arguments are required. A null token sends no Authorization header.
            HttpGet httpget = new HttpGet(params[0]);
            if (params[1] != null) {
                httpget.addHeader(AUTHORIZATION, params[1]);
            }

            // The tenant id comes from the "TanentDetails" preferences, and the header is sent
            // only when the stored value is non-empty.
            SharedPreferences preferences = context.getSharedPreferences("TanentDetails",
                    Context.MODE_PRIVATE);
            String tanent = preferences.getString("tanent", "");
            if (!tanent.isEmpty()) {
                httpget.addHeader("TenantId", tanent);
            }
            HttpResponse response = httpClient.execute(httpget);

            statusCode = response.getStatusLine().getStatusCode();

            // The status is stored before the body is read, so a failure while reading leaves a
            // real status with an empty string.
            responseString = EntityUtils.toString(response.getEntity());
        } catch (ClientProtocolException e) {
        } catch (Exception e) {
        } finally {
            // A new client is built for every call, and its connection manager is shut down
            // whether or not the request succeeded.
            httpClient.getConnectionManager().shutdown();
        }
        return responseString;
    }

    private String getJsonReceiptDetailsToPost(Receipt receipt, String payerImageName,
                                               List<ContractPaymentDocuments> payerDocuments) {
        // Expects the DAO to return receipt details and denominations for the receipt number,
        // since both are used without null checks.
        ReceiptDetails receiptDetails = dao.getReceiptDetails(receipt.getReceiptNumber());
        PaymentDenominationDetails denominationDetails = dao
                .getPaymentDenominations(receipt.getReceiptNumber());
        // Every receipt posted is marked as a debit transaction.
        denominationDetails.setTransactionType("Debit");
        PaymentOtherCharges otherCharges = dao
                .getPaymentOtherCharges(receipt.getReceiptNumber());
        PaymentBasic paymentBasic = dao.getPaymentBasicFromDataBase(receipt
                .getReceiptNumber());
        receiptDetails.setPaymentDenominationDetails(denominationDetails);
        // A missing charges record is sent as an empty PaymentOtherCharges object, and a null
        // document list as an empty list, so the JSON always contains these fields.
        if (otherCharges != null) {
            receiptDetails.setPaymentOtherCharges(otherCharges);
        } else {
            receiptDetails.setPaymentOtherCharges(new PaymentOtherCharges());
        }
        if (payerDocuments != null) {
            receiptDetails.setContractPaymentDocs(payerDocuments);
        } else {
            receiptDetails.setContractPaymentDocs(new ArrayList<ContractPaymentDocuments>());
        }
        // With no uploaded image name, an empty string is sent instead of null.
        if (payerImageName != null) {
            paymentBasic.setPayorImageName(payerImageName);
        } else {
            paymentBasic.setPayorImageName("");
        }
        receiptDetails.setPaymentBasic(paymentBasic);
        Gson gson = new Gson();
        return gson.toJson(receiptDetails);
    }

    /**
     * Get the Lead Details of particular leadId
     *
     * @param leadId
     * @return Lead details
     */
    private JSONObject getLeadDetails(String leadId) {
        // The view-lead URL is built by HelperUtils from the base constant and the lead id.
        String url = HelperUtils.appendTwoStrings(new StringBuilder(), E2EConstants.GET_VIEW_MYLEAD, leadId);
        JSONObject jsonObject = null;
        String jsonLeadData = getFromServer(url, getToken());
        // Returns null unless the status is 200 or 201 and the body parses as a JSON object. In
        // that case syncLeadData skips the lead for this run.
        if (statusCode == HttpURLConnection.HTTP_OK
                || statusCode == HttpURLConnection.HTTP_CREATED) {
            try {
                jsonObject = new JSONObject(jsonLeadData);
            } catch (Exception e) {
            }
        }
        return jsonObject;
    }

    /**
     * get the list of payee docs stored locally that need to be uploaded to server
     *
     * @param documentsFromLocalDB list ContractPaymentDocuments
     * @return List<File>
     */
    private List<File> getPayerDocsToUpload(List<ContractPaymentDocuments> documentsFromLocalDB) {

        List<File> listOfFiles = new ArrayList<>();
        try {
            // Keeps only documents typed PAYERDOCUMENT. An exception stops the scan and returns
            // the files collected so far.
            for (ContractPaymentDocuments doc : documentsFromLocalDB) {
                if (doc.getCustomType() != null
                        && doc.getCustomType().equals(
                        CustomFileType.PAYERDOCUMENT)) {
                    File file = new File(doc.getPath());
                    listOfFiles.add(file);
                }
            }
        } catch (Exception e) {
        }
        return listOfFiles;
    }

    /**
     * Get the stored payer Image in Local DB
     *
     * @param documentsFromLocalDB list of ContractPaymentDocuments
     * @return File
     */
    private File getPayerImgFromLocalDB(
            List<ContractPaymentDocuments> documentsFromLocalDB) {
        File file = null;
        // Takes the first PAYERIMAGE document only, and returns null if there is none.
        for (ContractPaymentDocuments doc : documentsFromLocalDB) {
            try {
                if (doc.getCustomType() != null
                        && doc.getCustomType().equals(CustomFileType.PAYERIMAGE)) {
                    file = new File(doc.getPath());
                    break;
                }
            } catch (Exception e) {
            }
        }
        return file;
    }

    /**
     * get The token of the current agent
     *
     * @return String
     */
    private String getToken() {
        String token = null;
        User agent = dao.getAgentDetails();
        if (agent != null) {
            // Produces "Bearer " followed by the agent's access token as appended by HelperUtils.
            // With no stored agent the token is null, and onPerformSync then skips the sync.
            StringBuilder stringBuilder = HelperUtils.newStringBuilder("Bearer ");
            token = HelperUtils.appendAccessToken(agent, stringBuilder);
        }
        return token;
    }

    /**
     * Trigger the syncing of leads.
     */
    private void performSync() {
        try {
            // With no pending lead ids nothing is sent, and any exception from the lead sync is
            // swallowed here.
            if (EcollectDAO.leadIds.size() > 0) {
                syncLeadData();
            }
        } catch (Exception e) {
        }
    }

    /**
     * upload the list of payer documents stored locally to server.
     *
     * @return List<ContractPaymentDocuments>
     */
    private List<ContractPaymentDocuments> postPayerDocuments() {
        String url = EcollectConstants.UPLOADPAYEEDOCUMENT;
        // Sends no body string. The payload is whatever the caller placed in
        // listOfDocsToBeUploaded.
        String jsonDoc = postToServer(url, null, getToken(), null);
        List<ContractPaymentDocuments> infos = null;
        // Only 200 counts as success here, so a 201 yields null and the receipt is skipped.
        if (statusCode == HttpURLConnection.HTTP_OK) {
            try {
                JSONArray array = new JSONArray(jsonDoc);
                infos = new ArrayList<ContractPaymentDocuments>();
                // Each array entry becomes a document with the server's name, size and path. A
                // parse error partway through returns the entries built so far.
                for (int i = 0; i < array.length(); i++) {
                    ContractPaymentDocuments docs = new ContractPaymentDocuments();
                    JSONObject object = array.getJSONObject(i);
                    docs.setFileName(object.getString("name"));
                    docs.setFileSize(object.getInt("size"));
                    docs.setPath(object.getString("path"));
                    infos.add(docs);
                }
            } catch (Exception e) {
            }
        }
        return infos;
    }

    /**
     * upload the payer image stored locally to server.
     *
     * @return name of the uploaded image
     */
    private String postPayerImage() {
        String url = E2EConstants.UPLOAD_DOCUMENT;
        String jsonDoc = postToServer(url, null, getToken(), null);
        String name = null;
        if (statusCode == HttpURLConnection.HTTP_OK) {
            try {
                JSONArray array = new JSONArray(jsonDoc);
                // Every entry overwrites name, so with several entries the last name is returned.
                // An empty array returns null.
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object = array.getJSONObject(i);
                    name = object.getString("name");
                }
            } catch (Exception e) {
            }
        }
        return name;
    }

    /**
     * Sync Receipt details stored in locat database to server.
     *
     * @param payerDocuments
     * @param receipt
     * @param payerImageName
     */
    private void postReceiptDetails(Receipt receipt,
                                    String payerImageName, List<ContractPaymentDocuments> payerDocuments) {
        // The receipt JSON carries the names and paths returned by the earlier image and document
        // uploads.
        String json = getJsonReceiptDetailsToPost(receipt, payerImageName, payerDocuments);
        postToServer(EcollectConstants.POSTRECEIPT, "application/json; charset=UTF-8", getToken(),
                json);
        // Local rows and files are removed only after the server accepts the receipt with 200 or
        // 201. Otherwise they stay for the next sync.
        if (statusCode == HttpURLConnection.HTTP_OK
                || statusCode == HttpURLConnection.HTTP_CREATED) {
            deleteDataStoredLocally(receipt.getReceiptNumber());
        }
    }

    /**
     * Post to server
     *
     * @param params
     * @return String
     */
    private String postToServer(String... params) {
        String responseString = "";
        statusCode = 0;
        DefaultHttpClient httpClient = new DefaultHttpClient();
        try {

            HttpParams httpParameters = new BasicHttpParams();
            HttpConnectionParams.setConnectionTimeout(httpParameters, CONNECTIONTIMEOUT);
            httpClient.setParams(httpParameters);
            // params are URL, content type, Authorization value and body string, in that order,
            // and each may be null except the URL. Four arguments are always required.
            HttpPost httpPost = new HttpPost(params[0]);
            if (params[1] != null)
                httpPost.setHeader(CONTENT_TYPE, params[1]);
            if (params[2] != null)
                httpPost.addHeader(AUTHORIZATION, params[2]);

            SharedPreferences preferences = context.getSharedPreferences("TanentDetails",
                    Context.MODE_PRIVATE);
            String tanent = preferences.getString("tanent", "");
            if (!tanent.isEmpty()) {
                httpPost.addHeader("TenantId", tanent);
            }
            // When files are queued, the multipart entity set below replaces any string body.
            if (params[3] != null)
                httpPost.setEntity(new StringEntity(params[3], "UTF-8"));
            if (listOfDocsToBeUploaded != null && listOfDocsToBeUploaded.size() > 0) {
                MultipartEntityBuilder entityBuilder = MultipartEntityBuilder
                        .create();
                entityBuilder.setMode(HttpMultipartMode.BROWSER_COMPATIBLE);
                for (File doc : listOfDocsToBeUploaded) {
                    String extenstion = EcollectHelper.getFileExtension(doc);
                    // For example, "id.PDF" is sent under PDF_FILE_KEY, while "id.png" or
                    // "id.jpeg" is sent under IMAGE_FILE_KEY.
                    if (extenstion.equalsIgnoreCase("pdf"))
                        entityBuilder.addBinaryBody(PDF_FILE_KEY, doc);
                    else
                        entityBuilder.addBinaryBody(IMAGE_FILE_KEY, doc);
                }
                httpPost.setEntity(entityBuilder.build());
            }
            HttpResponse response = httpClient.execute(httpPost);
            statusCode = response.getStatusLine().getStatusCode();
            responseString = EntityUtils.toString(response.getEntity());
        } catch (ClientProtocolException e) {
        } catch (Exception e) {
        } finally {
            httpClient.getConnectionManager().shutdown();
        }
        // The queue is cleared even when the request failed, so a retry must add its files again.
        listOfDocsToBeUploaded = new ArrayList<>();
        return responseString;
    }
    /**
     * Same parameters, headers, multipart handling, status handling and queue reset as
     * postToServer, but sent as an HTTP PUT.
     */
    private String putToServer(String... params) {
        String responseString = "";
        statusCode = 0;
        DefaultHttpClient httpClient = new DefaultHttpClient();
        try {

            // Defining the HTTP parameters
            HttpParams httpParameters = new BasicHttpParams();
            HttpConnectionParams.setConnectionTimeout(httpParameters, CONNECTIONTIMEOUT);
            httpClient.setParams(httpParameters);
            HttpPut httpPut = new HttpPut(params[0]);
            if (params[1] != null)
                httpPut.setHeader(CONTENT_TYPE, params[1]);
            if (params[2] != null)
                httpPut.addHeader(AUTHORIZATION, params[2]);

            SharedPreferences preferences = context.getSharedPreferences("TanentDetails",
                    Context.MODE_PRIVATE);
            String tanent = preferences.getString("tanent", "");
            if (!tanent.isEmpty()) {
                httpPut.addHeader("TenantId", tanent);
            }
            if (params[3] != null)
                httpPut.setEntity(new StringEntity(params[3], "UTF-8"));
            if (listOfDocsToBeUploaded != null && listOfDocsToBeUploaded.size() > 0) {
                MultipartEntityBuilder entityBuilder = MultipartEntityBuilder
                        .create();
                entityBuilder.setMode(HttpMultipartMode.BROWSER_COMPATIBLE);
                for (File doc : listOfDocsToBeUploaded) {
                    String extenstion = EcollectHelper.getFileExtension(doc);
                    if (extenstion.equalsIgnoreCase("pdf"))
                        entityBuilder.addBinaryBody(PDF_FILE_KEY, doc);
                    else
                        entityBuilder.addBinaryBody(IMAGE_FILE_KEY, doc);
                }
                httpPut.setEntity(entityBuilder.build());
            }
            HttpResponse response = httpClient.execute(httpPut);
            statusCode = response.getStatusLine().getStatusCode();
            responseString = EntityUtils.toString(response.getEntity());
        } catch (ClientProtocolException e) {
        } catch (Exception e) {
        } finally {
            httpClient.getConnectionManager().shutdown();
        }
        listOfDocsToBeUploaded = new ArrayList<>();
        return responseString;
    }

    /**
     * This method is responsible for synchronization of Lead Details with
     * server
     *
     * @param jsonObject
     * @param leadId
     * @param isCreatedFromMobile true when lead is created from Mobile App, false when
     *                            Lead is created from web
     */
    private void sendLeadData(JSONObject jsonObject, String leadId, boolean isCreatedFromMobile) {
        String jsonLead = jsonObject.toString();

        // Leads created on the device are posted to the add-lead URL with "true&level=L1"
        // appended. Leads fetched from the server are sent by PUT to the update URL built with
        // "L3".
        if (isCreatedFromMobile) {
            postToServer(
                    E2EConstants.POST_ADDLEAD_DATA + "true&level=L1",
                    "application/json; charset=UTF-8", getToken(),
                    jsonObject.toString());
        } else {
            String url = HelperUtils.appendTwoStrings(new StringBuilder(), E2EConstants.UPDATE_LEAD, "L3");
            putToServer(url,
                    "application/json; charset=UTF-8", getToken(),
                    jsonObject.toString());
        }
        // On 200 or 201 the lead's local details are deleted and its id is dropped from the shared
        // pending list. On any other status the lead remains and is retried on the next sync.
        if (statusCode == HttpURLConnection.HTTP_OK
                || statusCode == HttpURLConnection.HTTP_CREATED) {
            commonDAO.deleteLeadDetails(leadId);
            EcollectDAO.leadIds.remove(leadId);
        }
    }

    /**
     * Sync the Account Allocated to the current agent stored in server with
     * that in local DB.
     */
    private void syncAccountAllocations() {
        // The status code is not checked here, so the body is parsed whatever the response.
        String receiptJson = getFromServer(EcollectConstants.GETACCOUNTSALLOCATIONS, getToken());
        try {
            Gson gson = new Gson();
            Type collectionType = new TypeToken<List<AccountAllocated>>() {
            }.getType();
            // Parsing happens before the delete, so a parse exception leaves the stored account
            // numbers untouched.
            List<AccountAllocated> accounts = gson.fromJson(receiptJson,
                    collectionType);
            // Replaces the whole local set: all stored account numbers are removed, then the
            // fetched list is stored under the lowercased user name.
            dao.deleteAccountNumbers();
            dao.storeAccountNumbersAllocated(accounts, getAgent().getUser_name().toLowerCase());
        } catch (Exception e) {
        }
    }

    /**
     * Sync the locally stored lead data and documents with the server.
     */
    private void syncLeadData() {
        if (EcollectDAO.leadIds != null && EcollectDAO.leadIds.size() > 0) {
            // Iterates over a copy because sendLeadData removes ids from EcollectDAO.leadIds
            // inside this loop.
            for (String leadId : new ArrayList<>(EcollectDAO.leadIds)) {
                JSONObject jsonLead = null;
                // Device-generated ids start from an empty JSON object. Any other id is fetched
                // from the server and marked "Modified".
                boolean isCreatedFromMobile = commonDAO.isAutoGeneratedId(leadId);

                if (isCreatedFromMobile) {
                    jsonLead = new JSONObject();
                } else {
                    jsonLead = getLeadDetails(leadId);
                    try {
                        if (jsonLead != null) {
                            jsonLead.put("trackingState", "Modified");
                        }
                    } catch (JSONException e) {
                    }
                }
                // A server lead that could not be fetched is skipped and stays pending.
                if (jsonLead != null) {
                    List<DocumentPojo> imageList = commonDAO
                            .getLeadDocs(leadId);
                    JSONArray ProfileIdentificationsarray = null;
                    // Starts as true so that a lead with no documents goes straight to sending its
                    // fields.
                    isDocumentsPosted = true;
                    if (imageList != null && imageList.size() > 0) {
                        List<ProfileIdentifications> uploadDocDetails = new ArrayList<>();
                        ProfileIdentificationsarray = new JSONArray();
                        for (DocumentPojo imageDetails : imageList) {
                            // upload documents to server
                            isDocumentsPosted = false;
                            // Each document's files are queued on their own, so each upload
                            // request carries one document's files.
                            listOfDocsToBeUploaded = new ArrayList<>();
                            listOfDocsToBeUploaded.addAll(imageDetails
                                    .getFile());
                            uploadDocuments(imageDetails, uploadDocDetails);
                            // Stops at the first failed upload. isDocumentsPosted then stays false
                            // and the lead's fields are not sent in this run.
                            if (!isDocumentsPosted) {
                                break;
                            }

                        }
                        // Document details are merged into the lead only when at least one upload
                        // returned a document entry.
                        if (uploadDocDetails.size() > 0) {
                            try {
                                convertToJsonForUploadDocument(uploadDocDetails, ProfileIdentificationsarray);
                                jsonLead.accumulate("ProfileIdentifications",
                                        ProfileIdentificationsarray);
                            } catch (JSONException e) {
                            }
                        }
                    }

                    // Runs only when every document was uploaded or there were none.
                    if (isDocumentsPosted) {
                        List<com.solvavel.commons.pojo.Field> fields = commonDAO.getLeadDetails(leadId);
                        for (com.solvavel.commons.pojo.Field field : fields) {

                            CustomField customField = new CustomField();
                            customField.setGroupId(field.getFieldGroupId());
                            // A stored value of 1 means the field has a collection id, and any
                            // other value means it does not.
                            customField.setHasCollectionId(field.getFieldHasCollectionId() == 1);

                            try {
                                // A field that fails to convert is skipped, and the remaining
                                // fields are still added.
                                SaveDataHelper.createJsonObject(field.getFieldName(), field.getFieldValue(), customField, jsonLead);
                            } catch (Exception e) {
                            }
                        }
                        // log the json data for debugging purpose
                        WriteFile.appendLog(jsonLead.toString(), "SyncLead" +
                                ".txt");
                        // Sends through POST or PUT depending on where the lead was created, as
                        // decided above.
                        sendLeadData(jsonLead, leadId, isCreatedFromMobile);
                    }
                }
            }
        }
    }

    /**
     * Sync the used receipt numbers stored in local DB with the server.
     */
    private void syncOfflineReceipts() {
        // Loads receipts marked USED for the current agent, whose user name is lowercased to match
        // how allocations are stored.
        List<Receipt> receipts = dao.getReceiptNumbersAllocated(
                ReceiptStatus.USED,
                getAgent().getUser_name()
                        .toLowerCase());
        // Sends the receipts only when there is at least one.
        if (receipts != null && receipts.size() >= 1) {
            syncUsedReceiptsWithServer(receipts);
        }
    }

    /**
     * Sync the Receipt numbers stored in server with that in local DB.
     */
    private void syncReceiptAllocations() {
        List<Receipt> receipts = dao.getReceiptNumbersAllocated(
                ReceiptStatus.NOT_USED,
                getAgent().getUser_name()
                        .toLowerCase());
        // Refills from the server when fewer than 10 unused receipts remain. For example, 7 left
        // triggers a fetch, while 10 or more, or a null list, does nothing.
        if (receipts != null && receipts.size() < 10) {
            updateReceiptsInDB();
        }
    }

    /**
     * Sync used recepit numbers with that stored in server along with all the
     * necessary images and documents to be posted locally.
     *
     * @param list
     */
    private void syncUsedReceiptsWithServer(List<Receipt> list) {
        for (Receipt receipt : list) {
            // The queue is reset and documentsFromLocalDB is reloaded for each receipt, so a later
            // delete touches only this receipt's files.
            listOfDocsToBeUploaded = new ArrayList<File>();
            documentsFromLocalDB = dao.getPaymentDocs(receipt
                    .getReceiptNumber());
            File payerFile = getPayerImgFromLocalDB(documentsFromLocalDB);
            List<File> listOfFiles = getPayerDocsToUpload(documentsFromLocalDB);
            // The image is queued and posted alone. postToServer then clears the queue, so the
            // documents added next go out in a separate request. For example, one image and two
            // PDFs make one request with 1 file and one with 2 files.
            listOfDocsToBeUploaded.add(payerFile);
            String payerImageName = postPayerImage();
            listOfDocsToBeUploaded.addAll(listOfFiles);
            List<ContractPaymentDocuments> payerDocuments = postPayerDocuments();
            // A receipt is skipped, leaving its data for the next sync, when it had an image whose
            // upload returned no name, or documents whose upload returned no list.
            if ((payerFile != null && payerImageName == null)
                    || (!listOfFiles.isEmpty() && payerDocuments == null)) {
                continue;
            }
            postReceiptDetails(receipt, payerImageName, payerDocuments);
        }
    }

    /**
     * Sync the Receipt numbers stored in server with that in local DB.
     */
    private void updateReceiptsInDB() {
        String receiptJson = getFromServer(EcollectConstants.GETRECEIPTSALLOCATIONS,
                getToken());
        // Stores the fetched receipts only on a 200 response. Any other status leaves the local
        // table unchanged.
        if (statusCode == HttpURLConnection.HTTP_OK) {
            Gson gson = new Gson();
            Type collectionType = new TypeToken<List<Receipt>>() {
            }.getType();
            List<Receipt> receipts = gson.fromJson(
                    receiptJson, collectionType);
            // New receipts are stored under the lowercased user name, the same key that
            // syncReceiptAllocations and syncOfflineReceipts query with.
            dao.storeReceiptNumbersAllocated(receipts, getAgent()
                    .getUser_name().toLowerCase());
        }
    }

    /**
     * this method is responsible for uploading the documents to the server
     *
     * @param documentDetails
     * @param uploadDocDetails
     */
    private void uploadDocuments(final DocumentPojo documentDetails, List<ProfileIdentifications> uploadDocDetails) {

        String url = E2EConstants.UPLOAD_DOCUMENT;
        // Posts the files that syncLeadData queued for this document. The response status decides
        // success.
        String jsonDoc = postToServer(url, null, getToken(), null);
        ContractPaymentDoc doc = null;
        // Success is recorded before the body is parsed, so a 200 or 201 with an unreadable body
        // still counts as posted but adds no document details.
        if (statusCode == HttpURLConnection.HTTP_OK || statusCode == HttpURLConnection.HTTP_CREATED) {
            isDocumentsPosted = true;
            try {
                JSONArray array = new JSONArray(jsonDoc);
                // doc is replaced on each pass, so only the last entry of the response is
                // recorded.
                for (int i = 0; i < array.length(); i++) {
                    doc = new ContractPaymentDoc();
                    JSONObject object = array.getJSONObject(i);
                    doc.setFileName(object.getString("name"));
                    doc.setFileSize(object.getInt("size"));
                    doc.setPath(object.getString("path"));
                }
            } catch (Exception e) {
            }
            // The server's name and path become the identification entry, tagged with the
            // document's identification type id.
            if (doc != null) {
                try {
                    setDataForUploadDoucment(doc.getFileName(), doc.getPath(), documentDetails.getProfileIdentificationTypeId(), 1, uploadDocDetails);
                } catch (Exception e) {
                }
            }
        }
    }

    @Override
    public void onPerformSync(Account account, Bundle bundle, String s,
                              ContentProviderClient contentProviderClient,
                              SyncResult syncResult) {
        // The DAOs must be assigned here, before getToken, because getToken and every sync step
        // read them.
        dao = EcollectDAO.getInstance(context);
        commonDAO = CommonDAO.getInstance(context);
        // Skips the whole sync when there is no stored agent or the token is empty.
        if (getToken() != null && !getToken().equals("")) {
            performSync();
        }
    }

    /**
     * Set the data to be posted for uploaded documents
     *
     * @param name
     * @param contentID
     * @param tabidentifier
     */
    public void setDataForUploadDoucment(String name, String contentID, String tabidentifier, int customerID, List<ProfileIdentifications> uploadDocDetails) {
        profileIdentificationDocs identificationDocs = new profileIdentificationDocs();
        identificationDocs.setFileName(name);
        identificationDocs.setPath(contentID);
        identificationDocs.setTrackingState(1);
        identificationDocs.setId("");
        List<profileIdentificationDocs> docs = new ArrayList<profileIdentificationDocs>();
        docs.add(identificationDocs);
        // Only this ProfileIdentifications object, with the name, path and identification type id,
        // is appended to the caller's list.
        ProfileIdentifications docInfo = new ProfileIdentifications();
        docInfo.setFileName(name);
        docInfo.setPath(contentID);
        docInfo.setIdentificationTypeId(tabidentifier);
        uploadDocDetails.add(docInfo);
    }

    private void convertToJsonForUploadDocument(List<ProfileIdentifications> dynamicDocumentDetails, JSONArray ProfileIdentificationsarray) {
    }
}
