/*
 * Sends HTTP POST requests on a background thread and returns the response body and status code to
 * the Context that started the task, which must implement OnTaskCompleted. doInBackground reads
 * positional parameters: [0] URL, [1] content type, [2] authorization value, [3] JSON body and [4]
 * a tag. The tag picks one of four routes: a generic post, a level-one lead post, a level-two lead
 * post, or a document upload. The two lead posts build their JSON from static state kept in
 * E2EHelper, such as lead data, token, profile id, selected product, upload fields and documents.
 * statusCode and connectionURI are written on the worker thread and read in onPostExecute, which
 * closes the dialog shown by onPreExecute before calling back.
 */
package com.solvavel.e2e.connection;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.solvavel.e2e.helper.E2EHelper;
import com.solvavel.e2e.helper.HelperInterface;
import com.solvavel.e2e.interfaces.OnTaskCompleted;
import com.solvavel.e2e.pojo.IdentificationDocType;
import com.solvavel.e2e.pojo.UploadDocumentPojo;
import com.solvavel.e2e.pojo.UploadField;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicHeader;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Connection class to post details to server for Login, Add Lead 1
 */

public class PostToServer extends AsyncTask<String, String, String> implements
		HelperInterface {

	private final static String TAG = "Post to server";

	/**
	 * Shown by onPreExecute; onPostExecute delivers the callback only while this dialog is still
	 * showing.
	 */
	private ProgressDialog progressDialog;
	private final Context context;
	/**
	 * Set from stringUrl[4] in doInBackground to choose the route, then overwritten by PostLevel1
	 * and PostLevel2 with fixed names that only appear in log messages.
	 */
	private String FUNCTION_TAG;
	/**
	 * Reset to 0 at the start of doInBackground, so it stays 0 when no response arrives or when
	 * the tag matches no route; passed unchanged to the callback.
	 */
	private int statusCode;
	/**
	 * Null when the single-argument constructor is used; when non-empty, the generic and upload
	 * routes replace any JSON body with a multipart body built from these files.
	 */
	private List<File> listOfDocsToBeUploaded;
	private OnTaskCompleted callBackListener;
	/**
	 * The URL as given, before spaces are encoded, so the listener can tell which request
	 * finished.
	 */
	private String connectionURI;
	/**
	 * Both keys hold the same value, so PDF and image parts are sent under the same multipart
	 * field name.
	 */
	private static final String PDF_FILE_KEY = "file";
	private static final String IMAGE_FILE_KEY = "file";
	private static final String AUTHORIZATION = "Authorization";
	private static final String CONTENT_TYPE = "content-type";
	private final String progressDaialgMessage = "Please wait connecting to Server..";

	/**
	 * Copies the given files into a new list, so later changes to the caller's list do not change
	 * what is uploaded; a null list throws NullPointerException at addAll, and a context that does
	 * not implement OnTaskCompleted throws ClassCastException at the cast.
	 */
	public PostToServer(Context context, List<File> listOfDocs) {
		callBackListener = (OnTaskCompleted) context;
		listOfDocsToBeUploaded = new ArrayList<File>();
		listOfDocsToBeUploaded.addAll(listOfDocs);
		progressDialog = new ProgressDialog(context);
		this.context = context;
	}

	/**
	 * Leaves the document list null, so generic posts from this instance carry at most the JSON
	 * body from stringUrl[3].
	 */
	public PostToServer(Context context) {
		callBackListener = (OnTaskCompleted) context;
		progressDialog = new ProgressDialog(context);
		this.context = context;
	}

	/**
	 * Posts the level-one lead JSON to stringUrl[0] with a JSON content type and a bearer token
	 * taken from E2EHelper.TOKEN; stringUrl[1] to [3] are ignored. Returns the response body, or
	 * an empty string when any exception occurs before the body is read.
	 */
	private String PostLevel1(String[] stringUrl) {
		HttpPost httpPost;
		HttpResponse httpResponse;
		String result = "";
		HttpClient levelClient = null;
		try {
			FUNCTION_TAG = "POST_ADD_LEAD_LEVEL_1";
			String URLToPost = stringUrl[0];
			E2EHelper.printDebugLog("Posting to server started for "
					+ FUNCTION_TAG, Thread.currentThread().getStackTrace()[2]);
			E2EHelper.printDebugLog("URL for " + FUNCTION_TAG + " is "
					+ URLToPost, Thread.currentThread().getStackTrace()[2]);
			E2EHelper.printDebugLog("Token for " + FUNCTION_TAG + " is "
					+ (E2EHelper.TOKEN == null ? "missing" : "present"),
					Thread.currentThread().getStackTrace()[2]);
			

			// 10000 ms to open the connection and 1*60000 = 60000 ms of waiting for data before a
			// read times out.
			int timeoutConnection = 10000;
			HttpParams httpParameters = new BasicHttpParams();
			// Set the timeout in milliseconds until a connection is established.
			// The default value is zero, that means the timeout is not used.  
			HttpConnectionParams.setConnectionTimeout(httpParameters, timeoutConnection);
			// Set the default socket timeout (SO_TIMEOUT) 
			// in milliseconds which is the timeout for waiting for data.  
			int timeoutSocket = 1*60000;
			HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);

			HttpClient httpClient = new DefaultHttpClient(httpParameters);
			
			httpPost = new HttpPost(URLToPost);
			httpPost.setHeader(CONTENT_TYPE, "application/json");
			// The token comes from shared E2EHelper state, not from stringUrl[2] as in the generic
			// route.
			httpPost.setHeader(AUTHORIZATION, "Bearer " + E2EHelper.TOKEN);

			JSONObject leadToPost = buidRequestAddLevelOne();
			StringEntity stringEntity = new StringEntity(
					leadToPost.toString());
			stringEntity.setContentEncoding(new BasicHeader(
					HTTP.CONTENT_TYPE, "application/json"));
			httpPost.setEntity(stringEntity);
			// The finally block shuts down the connection manager only once this assignment has
			// run.
			levelClient = httpClient;
			httpResponse = httpClient.execute(httpPost);
			statusCode = httpResponse.getStatusLine().getStatusCode();

			E2EHelper.printDebugLog("Response Status Code for  "
					+ FUNCTION_TAG + " is "
					+ httpResponse.getStatusLine().getStatusCode(), Thread
					.currentThread().getStackTrace()[2]);

			// The body must be read here, before finally shuts down the connection manager and
			// releases the connection.
			result = EntityUtils.toString(httpResponse.getEntity(), "UTF-8");
			E2EHelper.printDebugLog(
					"Response for  " + FUNCTION_TAG + " is " + result, Thread
							.currentThread().getStackTrace()[2]);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (levelClient != null) {
				levelClient.getConnectionManager().shutdown();
			}
		}

		return result;
	}

	/**
	 * Same transport as PostLevel1, but the body comes from buidRequestAddLevelTwo, which relies
	 * on the profile id and selected product already stored in E2EHelper.
	 */
	private String PostLevel2(String[] stringUrl) {
		HttpPost httpPost;
		HttpResponse httpResponse;
		String result = "";
		HttpClient levelClient = null;
		try {
			FUNCTION_TAG = "POST_ADD_LEAD_LEVEL_2";
			String URLToPost = stringUrl[0];
			
			
			E2EHelper.printDebugLog("got post for " + FUNCTION_TAG, Thread
					.currentThread().getStackTrace()[2]);
			E2EHelper.printDebugLog("Posting to server started for "
					+ FUNCTION_TAG, Thread.currentThread().getStackTrace()[2]);

			E2EHelper.printDebugLog("level 2 URL " + URLToPost, Thread
					.currentThread().getStackTrace()[2]);
			E2EHelper.printDebugLog("level 2 Token "
					+ (E2EHelper.TOKEN == null ? "missing" : "present"), Thread
					.currentThread().getStackTrace()[2]);

			int timeoutConnection = 10000;
			HttpParams httpParameters = new BasicHttpParams();
			// Set the timeout in milliseconds until a connection is established.
			// The default value is zero, that means the timeout is not used.  
			HttpConnectionParams.setConnectionTimeout(httpParameters, timeoutConnection);
			// Set the default socket timeout (SO_TIMEOUT) 
			// in milliseconds which is the timeout for waiting for data.  
			int timeoutSocket = 1*60000;
			HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);

			HttpClient httpClient = new DefaultHttpClient(httpParameters);
			
			httpPost = new HttpPost(URLToPost);
			httpPost.setHeader(CONTENT_TYPE, "application/json");
			httpPost.setHeader(AUTHORIZATION, "Bearer " + E2EHelper.TOKEN);

			JSONObject LeadToPost = buidRequestAddLevelTwo();
			StringEntity se = new StringEntity(LeadToPost.toString());

			se.setContentEncoding(new BasicHeader(HTTP.CONTENT_TYPE,
					"application/json"));

			httpPost.setEntity(se);
			levelClient = httpClient;
			httpResponse = httpClient.execute(httpPost);

			statusCode = httpResponse.getStatusLine().getStatusCode();
			E2EHelper.printDebugLog("level 2 status code " + statusCode,
					Thread.currentThread().getStackTrace()[2]);

			result = EntityUtils.toString(httpResponse.getEntity(), "UTF-8");
			E2EHelper.printDebugLog("level 2 response " + result, Thread
					.currentThread().getStackTrace()[2]);

			E2EHelper.printDebugLog("level 2 post end ", Thread
					.currentThread().getStackTrace()[2]);

		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (levelClient != null) {
				levelClient.getConnectionManager().shutdown();
			}
		}
		return result;
	}

	/**
	 * Names, phone and email come from E2EHelper.LEVEL1DATA, while middleName, dateOfBirth,
	 * profileImage and locationId are fixed literals. On a JSONException no further keys are
	 * added, but the partly filled object is still returned and posted.
	 */
	private static JSONObject buidRequestAddLevelOne() {
		JSONObject leadToPublish = new JSONObject();
		try {
			leadToPublish.put("firstName", E2EHelper.LEVEL1DATA.getFirstName());
			leadToPublish.put("middleName", "sample string 2");
			leadToPublish.put("lastName", E2EHelper.LEVEL1DATA.getLastName());
			leadToPublish.put("primaryMobileNumber", E2EHelper.LEVEL1DATA
					.getPhoneNumber());
			leadToPublish.put("primaryEMail", E2EHelper.LEVEL1DATA
					.getEmailId());
			leadToPublish.put("dateOfBirth", "1970-08-14T06:00:35.5271441+00:00");
			leadToPublish.put("profileImage", "sample string 7");
			leadToPublish.put("locationId", 1);
			
			// Nests the identification documents built from E2EHelper.LIST_OF_LEAD_DOCUMENTS.
			leadToPublish.put("profileIdentifications", getUploadDocToUpload());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		E2EHelper.printDebugLog("passing lead " + leadToPublish.toString(),
				Thread.currentThread().getStackTrace()[2]);
		return leadToPublish;
	}

	/**
	 * Builds the level-two body: profileId, the itemId of the product selected at level one, and a
	 * ContractCustomFields array. A null SELECTED_PRODUCT_FROM_LEVEL_1_SPINNER throws
	 * NullPointerException, which escapes the JSONException catch and is caught in PostLevel2,
	 * giving an empty result.
	 */
	private JSONObject buidRequestAddLevelTwo() {
		JSONObject levelTwoRequestJson = new JSONObject();
		try {
			E2EHelper.printDebugLog("level 2 Profile id  " + E2EHelper.PROFILE_ID_FROM_LEAD_1, Thread
					.currentThread().getStackTrace()[2]);

			levelTwoRequestJson.put("profileId", E2EHelper.PROFILE_ID_FROM_LEAD_1);

			levelTwoRequestJson.put("itemId",
					E2EHelper.SELECTED_PRODUCT_FROM_LEVEL_1_SPINNER.getId());

			JSONArray contractCustomFields = new JSONArray();

			E2EHelper.printDebugLog(
					"got filed "
							+ E2EHelper.ADD_LEADS_LEVEL_1_UPLOAD_FIELDS
									.toString(), Thread.currentThread()
							.getStackTrace()[2]);
			E2EHelper.printDebugLog(
					"got filed "
							+ E2EHelper.ADD_LEADS_LEVEL_2_UPLOAD_FIELDS
									.toString(), Thread.currentThread()
							.getStackTrace()[2]);

			// Level-one fields come first, then level-two fields. For example, 2 level-one fields
			// and 3 level-two fields give an array of 5 objects, each holding a type id, a
			// selection id and an observation.
			List<UploadField> uploadFields = new ArrayList<UploadField>();
			uploadFields.addAll(E2EHelper.ADD_LEADS_LEVEL_1_UPLOAD_FIELDS);
			uploadFields.addAll(E2EHelper.ADD_LEADS_LEVEL_2_UPLOAD_FIELDS);

			for (UploadField uploadField : uploadFields) {
				E2EHelper.printDebugLog(
						"got filed " + uploadField.getObservation(), Thread
								.currentThread().getStackTrace()[2]);

				JSONObject contractCustomFieldsJsonArray = new JSONObject();

				contractCustomFieldsJsonArray.put("profileCustomFieldTypeId",
						uploadField.getProfileCustomFiledTypeId());
				contractCustomFieldsJsonArray.put(
						"profileCustomFieldSelectionId",
						uploadField.getProfileCustomFiledSelectedId());
				contractCustomFieldsJsonArray.put("observation",
						uploadField.getObservation());

				contractCustomFields.put(contractCustomFieldsJsonArray);
			}

			levelTwoRequestJson.put("ContractCustomFields",
					contractCustomFields);

			// The replace chain only reformats the logged text with line breaks around braces and
			// tabs before brackets; the returned object is unchanged.
			E2EHelper.printDebugLog(
					"jsonobj str "
							+ levelTwoRequestJson
									.toString()
									.replace("{", " \n{\n ")
									.replace("}", " \n}\n ")
									.replace("[", " \t[").replace("]", " \t] "),
					Thread.currentThread().getStackTrace()[2]);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return levelTwoRequestJson;
	}
	
	/**
	 * For each lead document, emits one object with its type id, the id of its first doc type, a
	 * path and fileName pair for each of its doc types, and its identification value. A document
	 * with no doc types throws IndexOutOfBoundsException at get(0); that is not a JSONException,
	 * so it reaches PostLevel1's general catch.
	 */
	private static JSONArray getUploadDocToUpload() {
		JSONArray profileDocs = new JSONArray();
		List<UploadDocumentPojo> list = E2EHelper.LIST_OF_LEAD_DOCUMENTS;
		try {
			for(int i =0 ; i< list.size(); i++){
				JSONObject object = new JSONObject();
				object.put("profileIdentificationTypeId", list.get(i).getUploadDocId());
				 List<IdentificationDocType> docTypes= list.get(i).getIdentificationDocTypes();
				 object.put("profileIdentificationDocTypeId", docTypes.get(0).getIdentificationDocTypeId());
				 JSONArray docs = new JSONArray();
				 for(int k=0;k< docTypes.size();k++){
					 JSONObject docTypeJson = new JSONObject();
					 docTypeJson.put("path", docTypes.get(k).getFilePath());
					 docTypeJson.put("fileName", docTypes.get(k).getFileName());
					 docs.put(docTypeJson);
				 }
				object.put("profileIdentificationDocs", docs);
				object.put("value", list.get(i).getIdentificationType());
				profileDocs.put(object);
			}
		} catch (JSONException e) {
			// On a JSONException the array built so far is returned, so documents from the failing
			// one onward are left out.
			E2EHelper.printErrorLog(
					"Error during creation of upload doc json for Lead",
					Thread.currentThread().getStackTrace()[2]);
		}
		return profileDocs;

	}
	
	/**
	 * Uses the same positional parameters as the generic route: [1] content type if non-null, [2]
	 * the Authorization value sent as given with no Bearer prefix, [3] the JSON body, plus a
	 * TenantId header when one is stored. No timeouts are set, unlike the lead posts.
	 */
	private String uploadLeadDocuments(String[] stringUrl) {
		HttpPost httpPost;
		HttpResponse httpResponse;
		DefaultHttpClient httpClient = new DefaultHttpClient();
		String result = "";
		try {
			String URLToPost = null;
			String contentTypeDetail = null;
			String token = null;
			String subModuleJSON = null;
			URLToPost = stringUrl[0];

			httpPost = new HttpPost(URLToPost);

			if (stringUrl[1] != null) {
				contentTypeDetail = stringUrl[1];
				httpPost.setHeader(CONTENT_TYPE, contentTypeDetail);
			}

			if (stringUrl[2] != null) {
				token = stringUrl[2];
				httpPost.addHeader(AUTHORIZATION, token);
			}

			// The tenant id is read from preferences file "TanentDetails", key "tanent"; the empty
			// default means the header is left off.
			SharedPreferences sharedPreferences = context
					.getSharedPreferences("TanentDetails", Context.MODE_PRIVATE);
			String tenantID = sharedPreferences.getString("tanent", "");
			if (!tenantID.isEmpty())
				httpPost.addHeader("TenantId", tenantID);

			if (stringUrl[3] != null) {
				subModuleJSON = stringUrl[3];
				StringEntity stringEntity = new StringEntity(subModuleJSON);
				httpPost.setEntity(stringEntity);
			}
			// When files are present, the multipart entity replaces the string entity set above,
			// so the JSON from stringUrl[3] is not sent; each file's extension only picks between
			// two keys of equal value.
			if (listOfDocsToBeUploaded != null
					&& listOfDocsToBeUploaded.size() > 0) {
				MultipartEntityBuilder multiPartBuilder = MultipartEntityBuilder
						.create();
				multiPartBuilder.setMode(HttpMultipartMode.BROWSER_COMPATIBLE);

				for (File document : listOfDocsToBeUploaded) {
					String path = document.getPath();
					if (E2EHelper.getFileExtension(document)
							.equalsIgnoreCase("pdf")) {
						multiPartBuilder.addBinaryBody(PDF_FILE_KEY, document);
					} else {
						multiPartBuilder.addBinaryBody(IMAGE_FILE_KEY, document);
					}
				}
				httpPost.setEntity(multiPartBuilder.build());
			}
			httpResponse = httpClient.execute(httpPost);
			statusCode = httpResponse.getStatusLine().getStatusCode();
			statusCode = httpResponse.getStatusLine().getStatusCode();

			result = EntityUtils.toString(httpResponse.getEntity());

		} catch (ClientProtocolException e) {

		} catch (IOException e) {

		} finally {
			// Runs after the body has been read into result, or after a swallowed exception,
			// leaving result empty.
			httpClient.getConnectionManager().shutdown();
		}

		return result;

	}

	/**
	 * Runs on the UI thread before doInBackground; the non-cancelable dialog stays up until
	 * onPostExecute dismisses it.
	 */
	@Override
	public void onPreExecute() {
		progressDialog.setMessage(progressDaialgMessage);
		progressDialog.setCancelable(false);
		progressDialog.show();
	}

	/**
	 * Expects at least five elements, with stringUrl[4] as the route tag. For example, a tag equal
	 * to E2EHelper.POST_LEVEL_1 calls PostLevel1, which reads only [0]. "LEAD UPLOAD DOC" is
	 * matched case-sensitively, the other tags ignoring case, and an unmatched tag returns "". A
	 * null tag throws NullPointerException, which these catches do not handle.
	 */
	@Override
	public String doInBackground(String... stringUrl) {

		HttpPost httpPost;
		HttpResponse httpResponse;
		DefaultHttpClient httpClient = new DefaultHttpClient();
		String result = "";
		try {
			statusCode = 0;
			String URLToPost = null;
			String contentTypeDetail = null;
			String token = null;
			String subModuleJSON = null;
			// Keeps the raw URL for the callback; only spaces are encoded, for example "a b"
			// becomes "a%20b", and the encoded value is written back into stringUrl[0], so every
			// route posts to the encoded URL.
			connectionURI = stringUrl[0];
			stringUrl[0] = stringUrl[0].replaceAll(" ", "%20");
			URLToPost = stringUrl[0];
			FUNCTION_TAG = stringUrl[4];
			// The generic route builds its request inline, the same way uploadLeadDocuments does,
			// and uses the client created at the top of this method.
			if (FUNCTION_TAG.equalsIgnoreCase(E2EHelper.LOGIN_MODULE)) {

				E2EHelper.printDebugLog("Starting post for " + FUNCTION_TAG, Thread.currentThread().getStackTrace()[2]);
				httpPost = new HttpPost(URLToPost);

				if (stringUrl[1] != null) {
					contentTypeDetail = stringUrl[1];
					httpPost.setHeader(CONTENT_TYPE, contentTypeDetail);
				}

				if (stringUrl[2] != null) {
					token = stringUrl[2];
					httpPost.addHeader(AUTHORIZATION, token);
				}

				SharedPreferences sharedPreferences = context
						.getSharedPreferences("TanentDetails",
								Context.MODE_PRIVATE);
				String tenantID = sharedPreferences.getString("tanent", "");
				if (!tenantID.isEmpty())
					httpPost.addHeader("TenantId", tenantID);

				if (stringUrl[3] != null) {
					subModuleJSON = stringUrl[3];
					StringEntity stringEntity = new StringEntity(
							subModuleJSON);
					httpPost.setEntity(stringEntity);
				}
				if (listOfDocsToBeUploaded != null
						&& listOfDocsToBeUploaded.size() > 0) {
					MultipartEntityBuilder multiPartBuilder = MultipartEntityBuilder
							.create();
					multiPartBuilder
							.setMode(HttpMultipartMode.BROWSER_COMPATIBLE);

					for (File document : listOfDocsToBeUploaded) {
						if (E2EHelper.getFileExtension(document)
								.equalsIgnoreCase("pdf")) {
							multiPartBuilder.addBinaryBody(PDF_FILE_KEY,
									document);
						} else {
							multiPartBuilder.addBinaryBody(IMAGE_FILE_KEY,
									document);
						}
					}
					httpPost.setEntity(multiPartBuilder.build());
				}
				httpResponse = httpClient.execute(httpPost);
				statusCode = httpResponse.getStatusLine().getStatusCode();
				statusCode = httpResponse.getStatusLine().getStatusCode();

				result = EntityUtils.toString(httpResponse.getEntity());
			} else if (FUNCTION_TAG.equalsIgnoreCase(E2EHelper.POST_LEVEL_1)) {
			
				E2EHelper.printDebugLog("Starting post for " + FUNCTION_TAG, Thread.currentThread().getStackTrace()[2]);
				
				result = PostLevel1(stringUrl);

			} else if (FUNCTION_TAG.equalsIgnoreCase(E2EHelper.POST_LEVEL_2)) {
	

				E2EHelper.printDebugLog("Starting post for " + FUNCTION_TAG, Thread.currentThread().getStackTrace()[2]);
				result = PostLevel2(stringUrl);

			}else if(FUNCTION_TAG.equals("LEAD UPLOAD DOC")){
				E2EHelper.printDebugLog("Starting post for " + FUNCTION_TAG,Thread.currentThread().getStackTrace()[2]);
				result = uploadLeadDocuments(stringUrl);
			}

		} catch (ClientProtocolException e) {

		} catch (IOException e) {

		} finally {
			// Shuts down this method's client on every route, including the helper routes that
			// made their request through their own client.
			httpClient.getConnectionManager().shutdown();
		}

		return result;
	}

	/**
	 * Runs on the UI thread with the value returned by doInBackground. It passes the raw URI, body
	 * and status code to the listener only if the dialog is still showing, so if the dialog was
	 * closed elsewhere, no callback is made.
	 */
	@Override
	public void onPostExecute(String result) {
		if (progressDialog != null) {
			if (progressDialog.isShowing()) {
				progressDialog.dismiss();
				callBackListener.onTaskCompleted(connectionURI, result,
						statusCode);
			}
		}
	}

}
