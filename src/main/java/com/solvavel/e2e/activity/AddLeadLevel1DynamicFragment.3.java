package com.solvavel.e2e.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.location.Location;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;
import androidx.fragment.app.Fragment;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.solvavel.commons.adapter.CropOptionAdapter;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.commons.pojo.CropOption;
import com.solvavel.commons.pojo.Field;
import com.solvavel.e2e.activity.converts.AddLead;
import com.solvavel.e2e.activity.converts.MyLeads;
import com.solvavel.e2e.activity.converts.MyQueue;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.helper.ButtonState;
import com.solvavel.e2e.helper.DataInitializerHelper;
import com.solvavel.e2e.helper.DynamicViewHelper;
import com.solvavel.e2e.helper.FetchDropdownValuesFromServerJson;
import com.solvavel.e2e.helper.HelperInterface;
import com.solvavel.e2e.helper.SaveDataHelper;
import com.solvavel.e2e.helper.UmeedLevelSeparateHelper;
import com.solvavel.e2e.helper.ValidationHelper;
import com.solvavel.e2e.helper.WriteFile;
import com.solvavel.e2e.interfaces.AddLeadJson;
import com.solvavel.e2e.pojo.CustomField;
import com.solvavel.e2e.pojo.DocumentPojo;
import com.solvavel.e2e.pojo.Fields;
import com.solvavel.e2e.pojo.FirRequest;
import com.solvavel.e2e.pojo.GenericSpinnerData;
import com.solvavel.e2e.pojo.LevelTemplateData;
import com.solvavel.e2e.pojo.ProfileIdentificationCreate;
import com.solvavel.e2e.pojo.ProfileIdentifications;
import com.solvavel.e2e.pojo.TemplateData;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.encollect_demo.R;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.HelperUtils;

@SuppressLint("ClickableViewAccessibility")
public class AddLeadLevel1DynamicFragment extends Fragment implements
		OnTaskCompleted, HelperInterface, AddLeadJson {

	public static String workflowDynamic = "MainCardWF";
	/*
	 * Views
	 */
	private LinearLayout parentLayout;
	private LinearLayout locationLayout;
	private Button uploadDocsButton;

	/*
	 * Variables
	 */
	private Spinner productSpinner;
	private ToggleButton locationButton;
	private JSONObject jsonObject;
	/**
	 * serializeNulls writes null fields as JSON null in outgoing requests instead of omitting
	 * them.
	 */
	public Gson gson = new GsonBuilder().serializeNulls().create();
	/**
	 * These are static, so every instance of this fragment shares the most recent coordinates.
	 */
	private static double latitude;
	private static double longitude;
	private Context context;
	private String screenType;
	private String levelData;
	private SharedPreferences sharedpreferences;

	public String productGroupId;
	public String productId;
	public String name;
	private static String productGroupName;
	private static String productName;
	private String levelName;

	private Uri mImageCaptureUri;
	private List<DocumentPojo> documentPojos;
	private List<ProfileIdentifications> listDoc;
	private Fragment currentFragmentContext;

	private List<TextView> dynamicTextViewList;
	private List<Object> dynamicViewList;
	/**
	 * This list is static and shared with other code, and it is reassigned after each template
	 * response.
	 */
	public static List<CustomField> dynamicCustFieldList = new ArrayList<CustomField>();

    public static List<TemplateData> masterListLevel1 = new ArrayList<TemplateData>();

	public static String leadIDStatic = "";
	private String applicationStatus;

	private ArrayList<Field> fields;

	/***
	 * Launches an image crop activity for the captured image, letting the user
	 * pick the crop app when more than one is available
	 ****/
	private void doCrop() {

		final ArrayList<CropOption> cropOptions = new ArrayList<CropOption>();
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setType("image/*");
		List<ResolveInfo> list = context.getPackageManager()
				.queryIntentActivities(intent, 0);

		int size = list.size();

		// With no crop activity installed, the alert is shown only while the fragment is visible,
		// and nothing is launched.
		if (size == 0) {

			if (isVisible()) {
				CommonHelper
						.showCustomAlert(
								context,
								getActivity().getLayoutInflater(),
								"Receive Donation",
								"Cropping Application not found.");
			}
			return;
		} else {

			intent.setData(mImageCaptureUri);

			// This requests a 200 by 200 square crop with the result returned as data.
			intent.putExtra("outputX", 200);
			intent.putExtra("outputY", 200);

			intent.putExtra("aspectX", 1);
			intent.putExtra("aspectY", 1);
			intent.putExtra("scale", true);
			intent.putExtra("return-data", true);

			// A single crop app is launched directly, and several are offered in a chooser; both
			// paths use request code 2.
			if (size == 1) {

				Intent i = new Intent(intent);
				ResolveInfo res = (ResolveInfo) list.get(0);

				i.setComponent(new ComponentName(
						res.activityInfo.packageName, res.activityInfo.name));

				startActivityForResult(i, 2);

			} else {

				for (ResolveInfo res : list) {
					final CropOption co = new CropOption();
					co.title = context.getPackageManager().getApplicationLabel(
							res.activityInfo.applicationInfo);
					co.icon = context.getPackageManager().getApplicationIcon(
							res.activityInfo.applicationInfo);
					// Each option gets its own copy of the base intent so that setting one
					// component does not overwrite the others.
					co.appIntent = new Intent(intent);
					co.appIntent.setComponent(new ComponentName(
							res.activityInfo.packageName, res.activityInfo.name));

					cropOptions.add(co);
				}

				CropOptionAdapter adapter = new CropOptionAdapter(context,
						cropOptions);

				AlertDialog.Builder builder = new AlertDialog.Builder(context);
				builder.setTitle("Select app to crop image.");
				builder.setAdapter(adapter,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int item) {
								startActivityForResult(
										cropOptions.get(item).appIntent, 2);
							}
						});

				// on cancel only the reference to the captured image is dropped

				builder.setOnCancelListener(new DialogInterface.OnCancelListener() {

					@Override
					public void onCancel(DialogInterface dialog) {

						if (mImageCaptureUri != null) {

							mImageCaptureUri = null;
						}
					}
				});

				AlertDialog alert = builder.create();

				alert.show();
			}
		}
	}

	private void getTemplateFromServer(String requestMethod,
			String responseSring, int statusCode) {

		// A status of 0 is treated as having no connection at all, as opposed to a server error.
		if (statusCode == 0) {

			if (isVisible()) {
				CommonHelper.showCustomAlert(context,
						getActivity().getLayoutInflater(), "Add Leads-1",
						HelperUtils.concatStringIntString("", statusCode,
								"Couldn't establish internet connection."));
			}
		} else if (statusCode != 200 && statusCode != 201) {

			if (isVisible()) {
				CommonHelper.showCustomAlert(context,
						getActivity().getLayoutInflater(), "Add Leads-1",
						HelperUtils.concatStringIntStringString("", statusCode,
								"\n", " Unknown Error. Contact Administrator. "));
			}
		} else {

			// The list is replaced before parsing, so if the response fails to parse, the views
			// are built from an empty list and both layouts end up hidden.
			masterListLevel1 = new ArrayList<TemplateData>();
			new LevelTemplateData();

			try {
				// Every backslash is stripped before parsing, so an escaped JSON payload becomes
				// parseable, but any backslash that belongs inside a value is removed as well.
				String jsonFormattedString = responseSring.replaceAll("\\\\", "");

				// throws if the cleaned response is not a JSON object
				new JSONObject(jsonFormattedString);

				WriteFile.appendLog(jsonFormattedString,
						"jsonFormattedString.txt");

				LevelTemplateData levelTemplateData = gson.fromJson(
						jsonFormattedString, LevelTemplateData.class);

				// This assumes at least one template and at least two sections, because only
				// section index 1 of the first template is scanned for fields.
				int fieldCount = levelTemplateData.getTemplateData()[0]
						.getSections()[1].getFields().length;

				// credit card products hide the employer name field
				if (checkCreditCardProduct()) {
					// Matching keys are blanked rather than removed, so the field array keeps its
					// length and the other indices stay valid.
					for (int i = fieldCount - 1; i >= 0; i--) {
						Fields[] templateFields = levelTemplateData
								.getTemplateData()[0].getSections()[1]
								.getFields();
						String key = levelTemplateData.getTemplateData()[0]
								.getSections()[1].getFields()[i].getKey();

						if (key.equals("employersName")) {
							templateFields[i].setKey("");
						}
					}
				}

				for (int i = 0; i < levelTemplateData.getTemplateData().length; i++) {
					masterListLevel1.add(levelTemplateData.getTemplateData()[i]);
				}

			} catch (JSONException e) {

			}

			// createViews fills the helper's static lists, so they must be read after this call
			// and not before.
			UmeedLevelSeparateHelper.createViews(masterListLevel1, context);
			dynamicTextViewList = UmeedLevelSeparateHelper.textViewList;
			dynamicViewList = UmeedLevelSeparateHelper.viewsList;
			dynamicCustFieldList = UmeedLevelSeparateHelper.customFieldLevel;

			if (masterListLevel1.isEmpty()) {
				parentLayout.setVisibility(View.GONE);
				locationLayout.setVisibility(View.GONE);
			} else {
				parentLayout.setVisibility(View.VISIBLE);
				// The location section is shown only for products that are not credit card
				// products, even when the template has fields.
				if (!checkCreditCardProduct()) {
					locationLayout.setVisibility(View.VISIBLE);
				}
			}

			DynamicViewHelper.creatingDynamicViews("Add Leads-1", context,
					parentLayout, dynamicTextViewList, dynamicViewList,
					dynamicCustFieldList);

			DataInitializerHelper.setDataToView(sharedpreferences,
					responseSring, context, parentLayout, dynamicTextViewList,
					dynamicViewList, dynamicCustFieldList, productSpinner,
					"addleads");

			setContactDataToViews();

			// This needs a view tagged "Salaried" to exist after the views are populated above;
			// for credit card products it is preselected.
			if (checkCreditCardProduct()) {
				((RadioButton) parentLayout.findViewWithTag("Salaried"))
						.setChecked(true);
			}
		}
	}

	private void getTempletIdFromServer(String requestMethod,
			String responseSring, int statusCode) {

		switch (statusCode) {
		case 200:
		case 201:

			TemplateData templateData = gson.fromJson(responseSring,
					TemplateData.class);

			// This static value is overwritten on every successful response and is later sent with
			// the level-one status update.
			workflowDynamic = templateData.getWorkflowName();

			// The template request is issued only for a non-empty template id; otherwise no views
			// are built.
			if (templateData.getTemplateId() != null
					&& !templateData.getTemplateId().equalsIgnoreCase("")) {
				ServerAPIWrapper.getTemplete(context,
						templateData.getTemplateId(), currentFragmentContext);
			}
			break;
		default:
			break;
		}

	}

	private void getPropertyUsage(String requestMethod, String responseSring,
			int statusCode) {

		switch (statusCode) {
		case 200:
		case 201:

			FetchDropdownValuesFromServerJson
					.convertJsonIntoKeyData(responseSring);

			break;

		default:

			if (!checkCreditCardProduct()) {

				if (isVisible()) {
					CommonHelper
							.showCustomAlert(
									context,
									getActivity().getLayoutInflater(),
									"Add Leads-1",
									"\n"
											+ statusCode);
				}
			}
			break;
		}
	}

	private void getListOfDocumentsFromPrefs() {

		try {

			// One document entry is appended per upload-media field; the list is not reset here,
			// so calling this twice duplicates the entries.
			List<CustomField> cf = UmeedLevelSeparateHelper.customFieldUploadMedia;
			List<ProfileIdentifications> myList = new ArrayList<ProfileIdentifications>();

			for (int i = 0; i < cf.size(); i++) {
				DocumentPojo documentPojo = new DocumentPojo();

				documentPojo
						.setProfileIdentificationTypeName(cf.get(i).getLabelName());
				documentPojo.setProfileIdentificationTypeId(cf.get(i)
						.getLabelId());
				documentPojos.add(documentPojo);

			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	private void getDataFromViewLead() {

		// This falls back to an empty string when no lead summary has been saved.
		levelData = getActivity()
				.getSharedPreferences(
						"myleadsummary",
						Context.MODE_PRIVATE)
				.getString(
						"myleadsummarydata",
						"");
	}

	/*
	 * Builds the FIR request JSON from the collected scores
	 */
	private String getFirJson() {

		FirRequest firRequest = new FirRequest();
		// Each score is sent as its string form.
		firRequest.setScoreAnyLoanRunning(HelperUtils.newStringBuilder("")
				.append(UmeedLevelSeparateHelper.ScoreAnyLoanRunning).toString());
		firRequest.setScoreBorrowerAge("" + UmeedLevelSeparateHelper.ScoreBorrowerAge);
		firRequest.setScoreDependent("" + UmeedLevelSeparateHelper.ScoreDependent);
		firRequest.setScoreEarningFamilyMember("" + UmeedLevelSeparateHelper.ScoreEarningFamilyMember);
		firRequest.setScoreExperienceinbusiness("" + UmeedLevelSeparateHelper.ScoreExperienceinbusiness);
		firRequest.setScoreFamilyMemberCount("" + UmeedLevelSeparateHelper.ScoreFamilyMemberCount);
		firRequest.setScoreIncomeotherthanbusiness("" + UmeedLevelSeparateHelper.ScoreIncomeotherthanbusiness);
		firRequest.setScoreIncomeType("" + UmeedLevelSeparateHelper.ScoreIncomeType);
		firRequest.setScoreMonthlyFamilyIncome("" + UmeedLevelSeparateHelper.ScoreMonthlyFamilyIncome);
		firRequest.setScorePlaceofBusiness("" + UmeedLevelSeparateHelper.ScorePlaceofBusiness);
		firRequest.setScorePropertyUsage("" + UmeedLevelSeparateHelper.ScorePropertyUsage);
		firRequest.setScoreSeasonalbusiness("" + UmeedLevelSeparateHelper.ScoreSeasonalbusiness);

		return gson.toJson(firRequest);
	}

	private void getApplicationStatus(String responseSring) {

		JSONObject json = null;
		try {
			try {
				json = new JSONObject(responseSring);
			} catch (JSONException e) {
			}
			// If parsing failed, json is null and this yields the text "null"; the outer catch
			// then absorbs the failure at the first has() call, so no product fields change.
			responseSring = "" + json;
			if (json != null) {
				SaveDataHelper.saveDataInSharedPrefsFromJSONObject(
						UmeedLevelSeparateHelper.customFieldLevel, json,
						context, "Add Leads-1");
			}

			responseSring = "" + json;
			try {
				applicationStatus = json.getString("ApplicationStatus");
			} catch (Exception e) {
				e.printStackTrace();
			}

			// The lowercase keys take precedence, and the capitalised forms are read only when the
			// lowercase key is absent.
			if (json.has("productName")) {
				productGroupName = json.get("productName").toString();
			} else if (json.has("ProductName")) {
				productGroupName = json.get("ProductName").toString();
			}

			if (json.has("subproductName")) {
				productName = json.get("subproductName").toString();
			} else if (json.has("SubProductName")) {
				productName = json.get("SubProductName").toString();
			}

			if (json.has("ProductId")) {
				productGroupId = json.get("ProductId").toString();
			}

			if (json.has("SubProductId")) {
				productId = json.get("SubProductId").toString();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	private void getDataForBusinessType(String requestMethod,
			String responseSring, int statusCode) {

		switch (statusCode) {
		case 200:
		case 201:
			try {

				// The shared list is emptied before it is refilled, so repeated responses never
				// accumulate entries.
				if (!ValidationHelper.natureOfBusinessOfList.isEmpty()) {

					ValidationHelper.natureOfBusinessOfList.clear();
				}

			} catch (Exception e1) {
				e1.getMessage();
			}

			try {

				JSONArray data = new JSONArray(responseSring);

				for (int i = 0; i < data.length(); i++) {

					// A "Select" placeholder goes in front of the first name only, so ["A","B"]
					// gives Select, A, B; an empty array leaves the list empty without a
					// placeholder.
					if (i == 0) {

						GenericSpinnerData genData = new GenericSpinnerData();
						genData.setId("");
						genData.setName("Select");
						ValidationHelper.natureOfBusinessOfList.add(genData);
					}

					JSONObject levelObj = data.getJSONObject(i);
					String busType = levelObj.getString("name");

					GenericSpinnerData genData = new GenericSpinnerData();
					genData.setId("");
					genData.setName(busType);
					ValidationHelper.natureOfBusinessOfList.add(genData);

				}

			} catch (Exception e) {

				// On any parse failure the list is reset to just the "Select" entry, so the
				// spinner always has something to show.
				ValidationHelper.natureOfBusinessOfList = new ArrayList<GenericSpinnerData>();
				GenericSpinnerData genData = HelperUtils.createSpinnerData("",
						"Select");
				ValidationHelper.natureOfBusinessOfList.add(genData);
				e.getMessage();
			}

			break;

		default:
			if (isVisible()) {
				CommonHelper.showCustomAlert(context,
						getActivity().getLayoutInflater(), "Add Leads-1",
						HelperUtils.concatStringIntString("", statusCode,
								" Unknown Error. Contact Administrator. "));
			}

			break;
		}

	}

	private void editLeadFlowMethod(String requestMethod,
			String responseSring, int statusCode) {

		switch (statusCode) {
		case 0:

			new JSONObject();

			if (isVisible()) {
				CommonHelper
						.showCustomAlert(
								context,
								getActivity().getLayoutInflater(),
								"Add Leads-1",
								HelperUtils
										.concatStringIntString("",
												statusCode,
												"Couldn't establish internet connection."));
			}

			break;
		case 200:
		case 201:

			// Each pending document is stamped with the current lead id before being posted with
			// status "completed".
			if (listDoc != null) {
				if (listDoc.size() > 0) {

					Iterator<ProfileIdentifications> dataIterator = listDoc
							.iterator();

					while (dataIterator.hasNext()) {

						ProfileIdentifications profileIdentifications = dataIterator
								.next();

						profileIdentifications.setTflexId(leadIDStatic);
					}

					ProfileIdentificationCreate profileIden = new ProfileIdentificationCreate();
					profileIden.setProfileIdentifications(listDoc);
					profileIden.setLeadId(leadIDStatic);
					profileIden.setDocumentStatus("completed");

					String json2 = gson.toJson(profileIden);

					ServerAPIWrapper.postUploadDocs(context, json2,
							currentFragmentContext);
				}
			}

			// From the queue screen, non-credit card products post the current status, other
			// screens update the lead status, and credit card products from the queue are marked
			// level-one submitted under workflowDynamic.
			if (!checkCreditCardProduct()
					&& screenType.equalsIgnoreCase("myqueue")) {

				ServerAPIWrapper.postCurrentStatus(context,
						constructJson(), currentFragmentContext);

			} else if (!screenType.equalsIgnoreCase("myqueue")) {
				callUpdateLeadStatusApi();
			}
			else {

				ServerAPIWrapper
						.updateLeadStatus(
								context,
								AppUtils.createJsonForUpdateLeadStatus(
										getResources()
												.getString(
														R.string.string_activity_my_queue_levelonesubmitted),
										leadIDStatic, workflowDynamic),
								currentFragmentContext);

			}

			// Document state is cleared only after a successful save, so a failed submit keeps the
			// attached documents.
			documentPojos.clear();
			clearDocuments();
			listDoc.clear();
			E2EConstants.LEVEL_INDICATOR = 1;
			uploadDocsButton.setEnabled(true);
			ButtonState.checkButtonState(context, uploadDocsButton);
			// The success alert and the move to page 1 happen only when the level name is exactly
			// "Level 2".
			if (levelName.equals("Level 2")) {
				if (isVisible()) {
					CommonHelper.showCustomAlertSuccess(context,
							getActivity().getLayoutInflater(),
							"Add Leads-1",
							"Lead(Level-1) details saved successfully.");
				}

				if (getActivity() instanceof AddLead) {
					((AddLead) getActivity()).setPage(1);
				} else if (getActivity() instanceof MyLeads) {
					((MyLeads) getActivity()).setPage(1);
				} else if (getActivity() instanceof MyQueue) {
					((MyQueue) getActivity()).setPage(1);
				}
			}
			break;
		case 400:

			try {

				// The TreeMap orders errors by field key, and only the first message per key is
				// kept; {"b":["x"],"a":["y","z"]} produces "\n* y\n* x".
				TreeMap<String, String> attributeMap = new TreeMap<String, String>();
				JSONObject obj;

				String messageToDisplay = "One/more mandatory fields has an error\n";

				try {
					obj = new JSONObject(responseSring);

					obj.getString("message");

					JSONObject modelState = obj.getJSONObject("modelState");

					Iterator iterator = modelState.keys();

					while (iterator.hasNext()) {
						String key = (String) iterator.next();

						try {
							JSONArray array = modelState.getJSONArray(key);

							attributeMap.put(key, array.get(0).toString());

						} catch (JSONException e) {

						}
					}

				} catch (JSONException e1) {
					e1.printStackTrace();
				}

				Iterator it = attributeMap.keySet().iterator();

				while (it.hasNext()) {

					String key = (String) it.next();
					String value = attributeMap.get(key);
					messageToDisplay += "\n* " + value;

				}

				for (int i = 0; i < 2; i++) {

					if (isVisible()) {
						CommonHelper.showCustomAlert(context,
								getActivity().getLayoutInflater(),
								"Add Leads-1", "" + messageToDisplay);
					}
				}

			} catch (Exception e) {
				e.printStackTrace();

			}

			break;
		case 404:

			jsonObject = new JSONObject();

			try {
				if (isVisible()) {
					CommonHelper
							.showCustomAlert(
									context,
									getActivity().getLayoutInflater(),
									"Add Leads-1",
									"\n"
											+ statusCode
											+ "File/URL not found. Contact Administrator. ");
				}

			} catch (Exception e) {

			}

			break;

		default:

			jsonObject = new JSONObject();
			break;
		}
	}

	private void getGPSLocationObject() {
		// The current fix is tried first, then the last known location, and only when both are
		// null are the location settings checked.
		Location currentLoc = HomeFragment.mGpsService.getLocation();
		if (currentLoc != null) {

			latitude = currentLoc.getLatitude();
			longitude = currentLoc.getLongitude();

			// A coordinate of exactly 0 on either axis leaves the button unmarked, even though the
			// values are stored.
			if (latitude != 0 && longitude != 0)
				locationButton
						.setBackgroundResource(R.drawable.location_selected);

		} else {
			Location currentLoc2 = HomeFragment.mGpsService
					.getLastKnownLocation();

			if (currentLoc2 != null) {
				latitude = currentLoc2.getLatitude();
				longitude = currentLoc2.getLongitude();

				if (latitude != 0 && longitude != 0)
					locationButton
							.setBackgroundResource(R.drawable.location_selected);

			} else {
				checkLocationSettings();
			}
		}

	}

}
