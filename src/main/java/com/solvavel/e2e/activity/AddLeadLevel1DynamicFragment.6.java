package com.solvavel.e2e.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.helper.DataInitializerHelper;
import com.solvavel.e2e.helper.DateHelper;
import com.solvavel.e2e.helper.HelperInterface;
import com.solvavel.e2e.helper.SaveDataHelper;
import com.solvavel.e2e.helper.UmeedLevelSeparateHelper;
import com.solvavel.e2e.interfaces.AddLeadJson;
import com.solvavel.e2e.pojo.ContractPaymentDoc;
import com.solvavel.e2e.pojo.CustomField;
import com.solvavel.e2e.pojo.DocumentPojo;
import com.solvavel.e2e.pojo.ProfileIdentificationCreate;
import com.solvavel.e2e.pojo.ProfileIdentifications;
import com.solvavel.e2e.pojo.response.ContactDetailResponse;

import java.io.File;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("ClickableViewAccessibility")
public class AddLeadLevel1DynamicFragment  extends Fragment implements OnTaskCompleted, HelperInterface, AddLeadJson {

	private LinearLayout parentLayout;
	private List<TextView> dynamicTextViewList;
	private List<File> payerImageList;
	private List<DocumentPojo> documentPojos;

	private SharedPreferences sharedpreferences;

	private Context context;

	private JSONObject jsonObject;
	private List<Object> dynamicViewList;
	/**
	 * This static list is shared by every instance of this fragment.
	 */
	public static List<CustomField> dynamicCustFieldList = new ArrayList<>();
	private Fragment currentFragmentContext;
	public static boolean isVisted=false;

	private Spinner productSpinner, subProductSpinner;
    public static String leadIDStatic ="";
	private String levelData;
	private ContactDetailResponse mContactObj;

	private Button backButton;
	private String screenType;
	private boolean isImageFlag;
	private File payeeImageFile;
	private String payeeImageName;


	/**
	 * This does nothing until the view lists and the contact are both available.
	 */
	private void setContactDataToViews() {
		if (dynamicTextViewList != null && dynamicViewList != null
				&& dynamicCustFieldList != null && mContactObj != null) {

			// This runs before the contact values are put, so any of these keys it writes are
			// replaced by the contact data.
			SaveDataHelper.save(sharedpreferences, "Add Leads-1", context, parentLayout, dynamicTextViewList,
					dynamicViewList, dynamicCustFieldList, null, null, null);
			SharedPreferences.Editor editor = sharedpreferences.edit();

			editor.putString("addressLine1", mContactObj.getAddressLine1());
			editor.putString("addressLine2", mContactObj.getAddressLine2());
			editor.putString("areYouEmployed", mContactObj.getAreYouEmployed());
			editor.putString("branchId", mContactObj.getBranchId());
			editor.putString("campaignName", mContactObj.getCampaignName());
			editor.putString("dateOfBirth", DateHelper.dateFormater_Ummeed1(mContactObj.getDateofBirth()));
			editor.putString("email", mContactObj.getEmail());
			editor.putString("employersName", mContactObj.getEmployersName());
			editor.putString("firstName", mContactObj.getFirstName());
			editor.putString("lastName", mContactObj.getLastName());
			editor.putString("mobileNo", mContactObj.getMobile());
			editor.putString("nationality", mContactObj.getNationalityId());
			editor.putString("stateId", mContactObj.getStateId());

			// These replace the addressLine1 and addressLine2 values put above, because the editor
			// keeps only the last value put for a key before commit.
			editor.putString("addressLine1", mContactObj.getAddress1());
			editor.putString("addressLine2", mContactObj.getAddress2());

			editor.commit();

			DataInitializerHelper.setDataToView(sharedpreferences, "Add Leads-1", context, parentLayout, dynamicTextViewList, dynamicViewList,
					dynamicCustFieldList, null, "addleads");


		}
	}

	private void setDataToViews() {
		SharedPreferences umeedLevelData = context.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = umeedLevelData.edit();
		JSONObject jObject = null;
		try {
			jObject = new JSONObject(levelData);

		} catch (JSONException e) {

		}
		String s = ""+jObject;

		try {
			// If this key is missing, the mobile, email and sub-product puts below are all
			// skipped. If only SubProductName is missing, the mobile and email puts are already
			// queued and are still committed further down.
			String productName = jObject.getString("ProductName");
			// When both keys are present, "mobileno" wins. Either one is stored under
			// "mobileNumber".
			if(jObject.has("mobileno")){
				editor.putString("mobileNumber", jObject.getString("mobileno"));
			}else if(jObject.has("mobileNumber")) {
				editor.putString("mobileNumber", jObject.getString("mobileNumber"));
			}

			// isNull is true for both a missing key and a JSON null, and both store an empty
			// string.
			if (!jObject.isNull("email")) {
				editor.putString("emailID", jObject.getString("email"));
			} else {
				editor.putString("emailID", "");
			}

			String subProductName = jObject.getString("SubProductName");

			editor.putString("ProductName", productName);
			editor.putString("SubProductName", subProductName);

		} catch (JSONException e) {
		}

		if (jObject != null) {
			SaveDataHelper.saveDataInSharedPrefsFromJSONObject(UmeedLevelSeparateHelper.customFieldLevel, jObject, context, "Add Leads-1");
		}
		editor.commit();
		DataInitializerHelper.setDataToView(umeedLevelData, "Add Leads-1", context, parentLayout, dynamicTextViewList, dynamicViewList,
				dynamicCustFieldList, null, screenType);

	}
	public String name, gender, dob, yearOfBirth, house, street,
			location, postOffice, villageTehsil, postCode, state, uid;
	private void setScannedDataToViews() {

		if (dynamicTextViewList != null && dynamicViewList != null
				&& dynamicCustFieldList != null) {

			SaveDataHelper.save(sharedpreferences, "Add Leads-1", context, parentLayout, dynamicTextViewList,
					dynamicViewList, dynamicCustFieldList, null, null, null);

			SharedPreferences.Editor edit = sharedpreferences.edit();

			// Everything up to and including the last space becomes the first name. For example,
			// "A B C" gives first name "A B " (with a trailing space) and last name "C". A name
			// with no space gives an empty first name and the whole name as the last name.
			String name1 = name.substring(0, name.lastIndexOf(" ") + 1);
			String lname = name.substring(name.lastIndexOf(" ") + 1);
			edit.putString("firstName", name1);
			edit.putString("lastName", lname);
			// Falls back to the year of birth when no full date was scanned
			String dateOfBirth;
			try{
				dateOfBirth= dob==null?yearOfBirth:dob;

			}catch (Exception e){
				dateOfBirth= yearOfBirth;
			}

			edit.putString("dateOfBirth", DateHelper.dateFormater_Ummeed1(dateOfBirth));

			// Any value other than "M", in any case, is stored as "Female".
			if (gender.equalsIgnoreCase("M")) {
				edit.putString("gender", "Male");
			} else {
				edit.putString("gender", "Female");
			}

			// Each part is added with its separator in front, so the result can start with a space
			// or a comma. For example, house "12" and location "X" give " 12, X", while location
			// alone gives ", X".
			String addressLine1 = "";
			if (house != null && !house.equalsIgnoreCase("")) {
				addressLine1 = addressLine1 + " " + house;
			}
			if (street != null && !street.equalsIgnoreCase("")) {
				addressLine1 = addressLine1 + " " + street;
			}
			if (location != null && !location.equalsIgnoreCase("")) {
				addressLine1 = addressLine1 + ", " + location;
			}
			if (postOffice != null && !postOffice.equalsIgnoreCase("")) {
				addressLine1 = addressLine1 + ", " + postOffice;
			}
			if (villageTehsil != null && !villageTehsil.equalsIgnoreCase("")) {
				addressLine1 = addressLine1 + ", " + villageTehsil;
			}

			edit.putString("addressLine1", addressLine1);
			edit.putString("addressLine2", state + ", " + postCode);
			edit.putString("uIDNumber", uid);
			edit.commit();

			DataInitializerHelper.setDataToView(sharedpreferences, "Add Leads-1", context, parentLayout, dynamicTextViewList,
					dynamicViewList, dynamicCustFieldList, null, "addleads");


		}
	}
	/**
	 * This handles each upload response in a chain: first the payee image, then one document per
	 * call, and finally saving the lead and requesting the OTP. Status 0 shows a connection alert.
	 * Any status other than 0, 200 or 201 saves without a lead id and still requests the OTP.
	 */
	private void uploadImageAndDocument(String string, int statusCode) {

		if (statusCode == 0) {
			if (isVisible()) {
				CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), "Add Leads-1", statusCode
						+ "Couldn't establish internet connection.");
			}

		} else if (statusCode == 200 || statusCode == 201) {

			if (isImageFlag) {
				// The flag is cleared first, so the next upload response is handled as a document
				// response.
				isImageFlag = false;
				JSONArray jsonArray = null;
				JSONObject jsonObject = null;
				try {
					jsonArray = new JSONArray(string);
					// Only the last element's path is kept.
					for (int i = 0; i < jsonArray.length(); i++) {
						jsonObject = jsonArray.getJSONObject(i);
						payeeImageName = jsonObject.getString("path");
					}
					// This repoints the sharedpreferences field to "LevelData", and later saves in
					// this callback use that store.
					sharedpreferences = getActivity().getSharedPreferences("LevelData", Context.MODE_PRIVATE);
					SharedPreferences.Editor edit = sharedpreferences.edit();
					edit.putString("payeeImageName", payeeImageName);
					edit.commit();
				}catch (Exception e){

				}
              if(documentPojos!=null && documentPojos.size()>0) {

				  DocumentPojo documentPojo = null;
				  Iterator<DocumentPojo> itr = documentPojos.iterator();
				  // Only the first document is posted here. The rest are posted one per response
				  // in the document branch below.
				  if (itr.hasNext()) {
					  documentPojo = itr.next();

					  List<File> file = documentPojo.getFile();
					  ServerAPIWrapper.postPayerDocuments(context, file, currentFragmentContext);
				  }
			  }else{
				  // An empty leadIDStatic means no lead exists yet, so save receives a null lead
				  // id.
				  if (leadIDStatic.equalsIgnoreCase("")) {
					   this.jsonObject = SaveDataHelper.save(sharedpreferences, "Add Leads-1", context, parentLayout, dynamicTextViewList,
							  dynamicViewList, dynamicCustFieldList, productSpinner, subProductSpinner, null);
				  } else {
					   this.jsonObject = SaveDataHelper.save(sharedpreferences, "Add Leads-1", context, parentLayout, dynamicTextViewList,
							  dynamicViewList, dynamicCustFieldList, productSpinner, subProductSpinner, leadIDStatic);
				  }
				  createJsonObject();

				  callToServerForOtp();

			  }

			} else {
				if(documentPojos!=null && documentPojos.size()>0) {


					ContractPaymentDoc contractPaymentDoc = null;
					try {
						JSONObject jsonResponse = new JSONObject(string);
						contractPaymentDoc = new ContractPaymentDoc();
						contractPaymentDoc.setFileName(jsonResponse.getString("fileName"));
						contractPaymentDoc.setPath(jsonResponse.getString("path"));
					}catch (Exception e){

						}
					try {
						DocumentPojo documentPojo = null;
						// The head document is removed after each response, so the list shrinks by
						// one per upload. With three documents, the third response leaves it empty
						// and the save-and-OTP branch below runs.
						documentPojo = documentPojos.get(0);
						documentPojos.remove(0);
						// This is null only when the response body is not a JSON object. A missing
						// fileName or path still leaves a non-null object with those fields unset.
						if (contractPaymentDoc != null) {
							setDataForUploadDoucment(contractPaymentDoc.getFileName(), contractPaymentDoc.getPath(), documentPojo.getProfileIdentificationTypeId(), 1);

							Iterator<DocumentPojo> itr = documentPojos.iterator();
							if (itr.hasNext()) {
								documentPojo = itr.next();

								List<File> file = documentPojo.getFile();
								ServerAPIWrapper.postPayerDocuments(context, file, currentFragmentContext);
							}
							// This runs only after every document and every recorded audio file
							// has been handled.
							if (AudioRecordActivity.recordFile != null && documentPojos != null && documentPojos.isEmpty() && AudioRecordActivity.recordFile.isEmpty()) {
								if (listDoc != null && listDoc.size() > 0) {
									for (ProfileIdentifications profileIdentifications : listDoc) {
										profileIdentifications.setTflexId(leadId);

									}
									ProfileIdentificationCreate profileIdentificationCreate = new ProfileIdentificationCreate();
									profileIdentificationCreate.setProfileIdentifications(listDoc);
									profileIdentificationCreate.setLeadId(leadId);
									profileIdentificationCreate.setDocumentStatus("completed");
									String stringRequest = gson.toJson(profileIdentificationCreate);
									ServerAPIWrapper.postUploadDocs(context, stringRequest, currentFragmentContext);
									convertToJsonForUploadDocument();
									// This fires the back button's click listener in code.
									backButton.callOnClick();
								}

							}
						}
						}catch (Exception e){

				}
				if(documentPojos.isEmpty()) {
					// The isVisted flag decides whether the current lead id is passed to save or
					// left null.
					if(isVisted){

						jsonObject = SaveDataHelper.save(sharedpreferences, "Add Leads-1", context, parentLayout, dynamicTextViewList,
								dynamicViewList, dynamicCustFieldList, productSpinner, subProductSpinner, leadIDStatic);
						createJsonObject();
					}else {
						jsonObject = SaveDataHelper.save(sharedpreferences, "Add Leads-1", context, parentLayout, dynamicTextViewList,
								dynamicViewList, dynamicCustFieldList, productSpinner, subProductSpinner, null);
						createJsonObject();
					}
					if(listDoc!=null && listDoc.size()>0) {
						try {
							convertToJsonForUploadDocument();
							// accumulate turns the value into an array if the key already holds
							// one.
							jsonObject.accumulate("ProfileIdentifications", jsonArray);
						} catch (JSONException e) {

						}
					}
					callToServerForOtp();
				}
			}
				}
			}else {
			jsonObject = SaveDataHelper.save(sharedpreferences, "Add Leads-1", context, parentLayout, dynamicTextViewList,
					dynamicViewList, dynamicCustFieldList, productSpinner, subProductSpinner, null);
			callToServerForOtp();
		}
	}
	private JSONArray jsonArray;
	private String leadId;
	/**
	 * serializeNulls writes null fields as JSON null instead of leaving them out.
	 */
	public Gson gson = new GsonBuilder().serializeNulls().create();
	private List<ProfileIdentifications> listDoc;
	private void uploadLeadStatusResponse(String url, String string, int statusCode) {
		if (statusCode == 0) {
			JSONObject jsonObject;
			jsonObject = new JSONObject();

			if (isVisible()) {
				CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), "Add Leads-1", statusCode
						+ "Couldn't establish internet connection.");
			}
			return;
		} else if (statusCode == 200 || statusCode == 201) {
			ServerAPIWrapper.getLeadById(context, leadId, currentFragmentContext);
		}

		else if (statusCode == 400) {
			try {
				String message = "";
				// TreeMap keeps one error per field key and lists the errors sorted by key.
				TreeMap<String, String> hashMap = new TreeMap<>();
				try {

					JSONObject jsonObject = new JSONObject(string);
					// A missing message or modelState throws here, so the alert shows only the
					// header.
					String message1 = jsonObject.getString("message");
					JSONObject modelState = jsonObject.getJSONObject("modelState");
					Iterator<String> iterator = modelState.keys();
					while (iterator.hasNext()) {
						String key = iterator.next();
						try {
							JSONArray errorArray = modelState.getJSONArray(key);
							// Only the first message for each field is shown.
							String error = errorArray.get(0).toString();
							hashMap.put(key, error);
						} catch (JSONException e) {

						}

					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				String header = "One/more mandatory fields has an error\n";
				StringBuilder sb = new StringBuilder();
				sb.append(header);

				for (String key : hashMap.keySet()) {
					String value = hashMap.get(key);
					sb.append("\n* " + value);
				}
				message = sb.toString();

				for (int i = 0; i < 2; i++) {
					if (isVisible()) {
						CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), "Add Leads-1", "" + message);
					}
				}

			} catch (Exception e) {

			}
		} else if (statusCode == 404) {

			jsonObject = new JSONObject();
			try {
				if (isVisible()) {
					CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), "Add Leads-1", "\n" + statusCode
							+ "File/URL not found. Contact Administrator. ");
				}

			} catch (Exception e) {

			}


		} else {
			jsonObject = new JSONObject();
			if (isVisible()) {
				CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), "Add Leads-1", statusCode
						+ " Unknown Error. Contact Administrator. ");
			}
		}
	}
	// Returns true when the first or last name is still empty
	private boolean validFromFE() {
		EditText firstNameEditText;
		EditText lastNameEditText;
		boolean valid = false;
		try {
			firstNameEditText = (EditText) parentLayout.findViewWithTag("firstName");
			String s = firstNameEditText.getText().toString();
			lastNameEditText = (EditText) parentLayout.findViewWithTag("lastName");
			String s1 = lastNameEditText.getText().toString();
			if (s.equalsIgnoreCase("")
					|| s1.equalsIgnoreCase("")) {
				valid = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return valid;
	}
	/**
	 * The payee image has priority. If there is none, documents are uploaded one at a time. With
	 * neither, the lead is saved and the OTP is requested straight away. Upload callbacks continue
	 * the chain.
	 */
	private void validateAndSave() {
		if (validate()) {
			listDoc = new ArrayList<>();
				getListOfDocumentsFromPrefs();
			    getListOfDocument();
			    deleteNullObjects();
			PrintStream out = System.out;
			if (payeeImageFile != null && payeeImageFile.exists()) {
				// The list is cleared so that only the payee image is sent in this request.
				payerImageList.clear();
				payerImageList.add(payeeImageFile);
				isImageFlag = true;
				ServerAPIWrapper.postPayerDocuments(context, payerImageList, currentFragmentContext);

			}  else if (documentPojos != null && documentPojos.size() > 0) {

				DocumentPojo documentPojo = null;
				Iterator<DocumentPojo> itr = documentPojos.iterator();
				if (itr.hasNext()) {
					documentPojo = itr.next();

					List<File> file = documentPojo.getFile();
					ServerAPIWrapper.postPayerDocuments(context, file, currentFragmentContext);
				}
			} else {
					String result;
					// When a lead id exists, the spinners are passed as null.
					if (!leadIDStatic.equalsIgnoreCase("")) {
						jsonObject = SaveDataHelper.save(sharedpreferences, "Add Leads-1", context, parentLayout, dynamicTextViewList,
								dynamicViewList, dynamicCustFieldList, null, null, leadIDStatic);
						jsonObject.toString();
					} else {

                    jsonObject = SaveDataHelper.save(sharedpreferences, "Add Leads-1", context, parentLayout, dynamicTextViewList,
							dynamicViewList, dynamicCustFieldList, productSpinner, subProductSpinner, null);
					jsonObject.toString();
				}
				createJsonObject();
				callToServerForOtp();
				result = jsonObject.toString();
			}

		}
	}

}
