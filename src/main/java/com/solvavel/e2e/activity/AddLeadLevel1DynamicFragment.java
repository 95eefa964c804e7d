package com.solvavel.e2e.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;
import androidx.fragment.app.Fragment;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.solvavel.commons.dao.CommonDAO;
import com.solvavel.commons.helper.CustomButton;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.commons.pojo.Field;
import com.solvavel.commons.pojo.ResponsibilityInfos;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.dao.EcollectDAO;
import com.solvavel.e2e.helper.ButtonState;
import com.solvavel.e2e.helper.E2EHelper;
import com.solvavel.e2e.helper.HelperInterface;
import com.solvavel.e2e.helper.LevelSeparateHelper;
import com.solvavel.e2e.helper.ValidationHelper;
import com.solvavel.e2e.interfaces.AddLeadJson;
import com.solvavel.e2e.pojo.AreaPojo;
import com.solvavel.e2e.pojo.CustomField;
import com.solvavel.e2e.pojo.DocumentPojo;
import com.solvavel.e2e.pojo.EKYCData;
import com.solvavel.e2e.pojo.GenericSpinnerData;
import com.solvavel.e2e.pojo.MachineDealerNamePojo;
import com.solvavel.e2e.pojo.MachineManufacturePojo;
import com.solvavel.e2e.pojo.MachineModelName;
import com.solvavel.e2e.pojo.Product;
import com.solvavel.e2e.pojo.ProfileIdentifications;
import com.solvavel.e2e.pojo.SubProduct;
import com.solvavel.e2e.pojo.TemplateData;
import com.solvavel.e2e.pojo.response.ContactDetailResponse;
import com.solvavel.e2e.uploadDoc.UploadDoc_Helper;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.encollect_demo.R;
import com.solvavel.geoLocation.pojo.GeoLocationLeadPojo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("ClickableViewAccessibility")
public class AddLeadLevel1DynamicFragment extends Fragment implements OnTaskCompleted, HelperInterface, AddLeadJson {

	private ToggleButton logOut;
	private static final String TAG = "Add Leads-1";
	public static final String FEATURENAME = "Receive Donation";
	private int count;
	private List<Product> proList;
	private List<SubProduct> subProList;
	private Spinner productGroupSpinner, productSpinner,
			subProductSpinner;
	private Context context;
	private Button backButton, saveButton, dashBoardButton, resetButton,
			forwardButton, levelTwoButton, levelThreeButton,
			uploadDocsButton,madharcardscanner;
	private ImageView back;
	private ImageView myBankLogo;
	private static final String CAMERA_SCALE = "scale";
	private static final String RETURN_DATA = "return-data";
	private Uri mImageCaptureUri;
	private File payeeImageFile;
	private String payeeImageName;
	private JSONObject jsonObject = new JSONObject();
	private JSONArray jsonArray;

	/**
	 * Static fields outlive the fragment and are shared by every instance, so values from an
	 * earlier lead remain until they are reset.
	 */
	public static boolean isVisted = false;
	public static boolean IsFromMobileNumber = false;
	private LinearLayout parentLayout, productSubProductView;
	private ArrayList<Field> fields;
	private String levelData;
	public static List<CustomField> dynamicCustFieldList = new ArrayList<CustomField>();
	public static String selectedSubPro = "";
	public static List<TemplateData> masterListLevel1 = new ArrayList<TemplateData>();
	private String mobilePrimaryNumber = "";
	public static boolean enableFirBtn;
	public static ArrayList<Boolean> firstatus = new ArrayList<Boolean>();
	public static ArrayList<Float> firsavedValue = new ArrayList<Float>();
	public static int countAdd = 0;
	public static String workflowDynamic = "MainCardWF";
	private static String productGroupName, productName, subProductName;
	private static double latitude, longitude;
	public static CustomButton SubmitButton, saveAsDraft,
			generateFIRButton;
	private CustomTextView firResultTextView;
	private ImageView firReport;
	public boolean btnState = false;
	private AlertDialog policyCheck = null;
	public boolean policyCheckStatus;
	private boolean isProduct = false, isSubProduct = false;
	private boolean isConsumerGroup = false, isBusinessGroup = false;
	/**
	 * -1 means no product has been selected yet.
	 */
	private static int selectedProductPosition = -1;
	public static boolean isuploadDocumentChecked;
	private ToggleButton locationButton;
	private LinearLayout locationLayout;
	private boolean shouldShow = true;
	private static final String ERROR_MESS = "Error code : ";
	private ImageView payerImage;
	private Fragment currentFragmentContext;
	private static final String CAMERA_TAG = "CameraTag";
	private static final boolean CAMERA_IS_SCALEABLE = true;
	private CommonDAO dao;
	public static final String LEVEL_ID = "L1";
	public static final String LEVEL3 = "level3";
	private static final int PICK_FROM_CAMERA = 1;
	private static final int CROP_FROM_CAMERA = 2;
	/**
	 * Built once when the class loads, so the timestamp is fixed and every capture in the same
	 * process reuses this one file name, overwriting the previous photo.
	 */
	private static final String IMAGE_NAME = "eCollectuserENsourceSales"
			+ String.valueOf(System.currentTimeMillis()) + ".jpg";
	private String aadhaarNumberString;
	private static AddLeadLevel1DynamicFragment staticcontext;
	public static JSONObject jsonObjectStatic;
	public boolean isComingFromAddLead;
	private EditText mobileNumberET, aadhaarNumberET;
	private CustomTextView toolbarText;
	private boolean isFromSaveAsDraft = false;
	private EKYCData ekycData;
	/**
	 * Null fields are written as JSON null instead of being left out.
	 */
	public Gson gson = new GsonBuilder().serializeNulls().create();
	private EcollectDAO ecollectDAO;
	private String screenType;
	public static boolean isEKYCVerificationSucess = false;
	public static String leadIDStatic = "";
	private List<MachineManufacturePojo> machineManufactureList;
	private List<MachineDealerNamePojo> machineDealerNameList;
	private List<MachineModelName> machineModelNameList;
	private ContactDetailResponse mContactObj;
	private SharedPreferences sharedpreferences;
	private List<ProfileIdentifications> listDoc;
	private List<TextView> dynamicTextViewList = new ArrayList<>();
	private List<Object> dynamicViewList = new ArrayList<>();
	private String levelName = "", leadId = "", applicationStatus = "";
	private List<DocumentPojo> documentPojos = new ArrayList<>();
	private boolean enableSaveBtn = false, docUpload = false;
	private String parentname;
	private List<AreaPojo> areaCoapplicantResidence, areaByPinCode, areaGuarantore,
			areaOfficeArea, dealerArea;
	private Bundle bundle;
	private boolean isImageFlag;
	private GeoLocationLeadPojo geoLocationLeadPojo;
	private List<File> payerImageList = new ArrayList<File>();
	private EditText ekycOTPEditText;
	public String street;
	public String location;
	public String district;
	public String postOffice;
	public String house;
	public String postCode;
	public String villageTehsil;
	public String gardianName;
	public String dob;
	public String yearOfBirth;

	public String careOf;
	public String gender;
	public String name;
	public String uid;
	public String state;

	public String productId;
	public String productGroupId;
	private EditText otpEditText;


	public AddLeadLevel1DynamicFragment() {
	}

		private void alert_dialog() {
			// The number is read once, when the dialog is built, and defaults to an empty string.
			final String mobile = sharedpreferences.getString("primaryMobileNumber","");
			final Dialog dialog = new Dialog(context);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.alert);
			// The dialog is not cancelable, so it closes only through its buttons.
			dialog.setCancelable(false);
			otpEditText = dialog.findViewById(R.id.optEditText);
			Button dialogConfirmButton = dialog
					.findViewById(R.id.confirmButton);
			Button dialogCancelButton = dialog.findViewById(R.id.cancelButton);
			TextView resendOtpButton = dialog.findViewById(R.id.resendOpt);
			TextView skipOtpButton = dialog.findViewById(R.id.skipOtp);
			skipOtpButton.setVisibility(View.VISIBLE);
			TextView notify=dialog.findViewById(R.id.title);
			  notify.setText("Enter the OTP number sent to your lead's phone");

			dialogConfirmButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Boolean bool = false;
					// An empty OTP keeps the dialog open and shows a toast. Only a non-empty OTP
					// is posted, with skipped=false, and closes the dialog.
					if (!otpEditText.getText().toString().equals("")) {
						ServerAPIWrapper.postOTPSkipped(context, otpEditText.getText().toString(), mobile,
								leadId, false, currentFragmentContext);
						bool = true;
					} else {
						Toast.makeText(context, "Enter the OTP", Toast.LENGTH_LONG).show();
					}
					if (bool) {
						dialog.dismiss();
					}
				}
			});

			dialogCancelButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
			skipOtpButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Skipping posts whatever is in the field, which may be empty, with
					// skipped=true.
					ServerAPIWrapper.postOTPSkipped(context, otpEditText.getText().toString(), mobile,
							leadId, true, currentFragmentContext);
					dialog.dismiss();
				}
			});
			resendOtpButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					ServerAPIWrapper.resendOTP(context, leadId, currentFragmentContext);
				}
			});
			dialog.show();

		}

	private void assignIdsToViews(View view) {
		// API calls in this fragment use this reference as their callback target, so it must be
		// set before any of them run.
		currentFragmentContext = AddLeadLevel1DynamicFragment.this;
		logOut = view.findViewById(R.id.issuereceiptlogout);

		productGroupSpinner = view
				.findViewById(R.id.levelOneProductGroupSpinner);
		productSpinner = view.findViewById(R.id.levelOneProductSpinner);
		subProductSpinner = view
				.findViewById(R.id.levelOneSubProductSpinner);
		backButton = view.findViewById(R.id.backbutton);
		saveButton = view.findViewById(R.id.savebtn);
		dashBoardButton = view.findViewById(R.id.homebutton);

		madharcardscanner=view.findViewById(R.id.AdharScanButton);
		resetButton = view.findViewById(R.id.resetbtn);
		forwardButton = view.findViewById(R.id.nextbtn);
		levelTwoButton = view.findViewById(R.id.level2Btn);
		levelThreeButton = view.findViewById(R.id.level3Btn);
		uploadDocsButton = view.findViewById(R.id.uploadDocumentsButton);
		parentLayout = view.findViewById(R.id.level1Layout);

		productSubProductView = view
				.findViewById(R.id.proAndSuproSelectionLayout);
		locationLayout = view.findViewById(R.id.locationLayout);
		// The location controls start hidden.
		locationLayout.setVisibility(View.GONE);
		locationButton = view.findViewById(R.id.geotaggingButton);

		payerImage = view
				.findViewById(R.id.level1_profile_image);
		generateFIRButton = (CustomButton) view
				.findViewById(R.id.generateFIRButton);
		SubmitButton = (CustomButton) view
				.findViewById(R.id.SubmitButton);
		saveAsDraft = (CustomButton) view
				.findViewById(R.id.tv_save_as_draft);
		// Shares this fragment's layout through a static field, so the helper keeps pointing at
		// the latest view built.
		LevelSeparateHelper.parentLayout = parentLayout;
		firResultTextView = view
				.findViewById(R.id.firresultdisplayText);
		firReport = view.findViewById(R.id.firReport);

		// An alpha of 0.6 only dims a button. Forward and save stay enabled, while reset and the
		// level buttons are also disabled.
		forwardButton.setAlpha(0.6f);

		resetButton.setAlpha(0.6f);
		resetButton.setEnabled(false);
		// Runs after reset is disabled, so the check starts from that state.
		ButtonState.checkButtonState(context,resetButton);
		saveButton.setAlpha(0.6f);

		myBankLogo = view
				.findViewById(R.id.mybanklogo);
		AppUtils.loadBankLogo(myBankLogo,getActivity()); // Load Bank logo Image

		levelTwoButton.setAlpha(0.6f);
		levelTwoButton.setEnabled(false);
		levelThreeButton.setAlpha(0.6f);
		levelThreeButton.setEnabled(false);
		back = view.findViewById(R.id.back);
		toolbarText = view.findViewById(R.id.toolbarText);
		toolbarText.setText("Add Leads");
		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
			}
		});

	}

	private void callUpdateLeadStatusApi()
	{
		if(!TextUtils.isEmpty(leadId)){
			// These locals hide the fields of the same names and read the "LevelData" preferences,
			// not the fragment's own.
			SharedPreferences sharedpreferences = context.getSharedPreferences("LevelData", Context
					.MODE_PRIVATE);
			String applicationStatus = sharedpreferences.getString("ApplicationStatus", "");
			// The status update is sent only while the stored status is "SavedAsDraft" or absent,
			// ignoring case. Any other status skips it, and an empty leadId skips the whole call.
			if(applicationStatus.equalsIgnoreCase("SavedAsDraft") || applicationStatus.equalsIgnoreCase("") ){
				ServerAPIWrapper.updateLeadStatus(context, AppUtils.createJsonForUpdateLeadStatus(
						getResources().getString(R.string.string_activity_my_queue_levelonesubmitted), leadId, workflowDynamic),
						currentFragmentContext);
			}
		}
	}

	private void clearMachineModelValues() {
		ValidationHelper.machineManufactureListWithId.clear();
		ValidationHelper.machineDealerNameListWithid.clear();
		ValidationHelper.machineModelNameListWithid.clear();

		// One placeholder instance is shared by all three lists, so each list holds "Select" with
		// an empty id at index 0, and a change to it shows in all three.
		GenericSpinnerData sData = new GenericSpinnerData();
		sData.setId("");
		sData.setName("Select");

		ValidationHelper.machineManufactureListWithId.add(sData);
		ValidationHelper.machineDealerNameListWithid.add(sData);
		ValidationHelper.machineModelNameListWithid.add(sData);

	}


	private void captureImageFromCamera() {
		try {
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			// The camera app writes the full image to this file, and the result comes back with
			// request code PICK_FROM_CAMERA.
			mImageCaptureUri = Uri.fromFile(new File(Environment
					.getExternalStorageDirectory(), IMAGE_NAME));
			intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageCaptureUri);
			intent.putExtra(RETURN_DATA, true);
			startActivityForResult(intent, PICK_FROM_CAMERA);
		} catch (ActivityNotFoundException anfe) {
			// When no app handles the capture intent, nothing starts and the user gets no message.
			anfe.toString();
		}
	}

	/**
	 * This method checks credit card product
	 */
	public static boolean checkCreditCardProduct() {
		// A null group means no credit card product. The match ignores case and is true only for
		// group "basic" with product "card" or "CA".
		if (productGroupName == null)
			return false;
		else
			return (productGroupName.equalsIgnoreCase("basic") && (productName
					.equalsIgnoreCase("card") || productName
					.equalsIgnoreCase("CA")));
	}

	private void clearDocuments() {
		try {
			UploadDoc_Helper.clearAllStaticData();
			E2EHelper.LIST_OF_LEAD_DOCUMENTS.clear();
		} catch (Exception e) {
			e.toString();
		}
	}

	private void checkGPSLocation() {
		final LocationManager manager = (LocationManager) context.getSystemService(
				Context.LOCATION_SERVICE );
		boolean gps_enabled = false;
		try {
			// If the provider query throws, GPS counts as off and the settings check runs.
			gps_enabled = manager.isProviderEnabled(LocationManager.GPS_PROVIDER );
		} catch(Exception ex) {}
		if( !gps_enabled ) {
			checkLocationSettings();
		}else{
			getGPSLocationObject();
		}
	}

	/**
	 * Request code 101 keeps this result apart from PICK_FROM_CAMERA (1) and CROP_FROM_CAMERA (2).
	 */
	public final int REQUEST_CHECK_SETTINGS = 101;

	private void checkLocationSettings() {
		LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
				.addLocationRequest(HomeFragment.mGpsService.getLocationRequest());
		PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi
				.checkLocationSettings(HomeFragment.mGpsService.getGoogleClient(), builder.build());
		result.setResultCallback(new ResultCallback<LocationSettingsResult>() {

			@Override
			public void onResult(LocationSettingsResult result) {
				final Status status = result.getStatus();
				// Any other status code ends the check without fetching a location.
				switch (status.getStatusCode()) {
					case LocationSettingsStatusCodes.SUCCESS:
						HomeFragment.mGpsService.requestLocationUpdates();
						getGPSLocationObject();
						break;
					case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
						try {
							// The context must be an Activity. The outcome reaches its
							// onActivityResult with code 101.
							status.startResolutionForResult((Activity) context, REQUEST_CHECK_SETTINGS);
						} catch (IntentSender.SendIntentException e) {
							e.printStackTrace();
						}
						break;
				}
			}
		});
	}



	private String constructJson() {
		JSONObject productsJSON = new JSONObject();
		try {

			// The object is fresh, so accumulate stores a single value per key, just as put would.
			productsJSON.accumulate("CurrentStatus", applicationStatus);
			productsJSON.accumulate("WorkFlowStatus", workflowDynamic);
			// If profile details or their first responsibility info are missing, the exception is
			// caught and the JSON is returned without AccountabilityTypeId.
			productsJSON.accumulate("AccountabilityTypeId", ((ResponsibilityInfos) HomeFragment.profileDetails.getResponsibilityInfos().get(0)).getRole());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return productsJSON.toString();
	}

	/**
	 * Creating Geo Location Json object
	 */
	private String createGeoLocationJson() {
		JSONObject geoLocationJson = new JSONObject();
		try {
			// geoLocationLeadPojo must be set beforehand. Only JSONException is caught here.
			geoLocationJson.accumulate("Latitude", geoLocationLeadPojo.getLatitudeValue());
			geoLocationJson.accumulate("Longitude", geoLocationLeadPojo.getLongitudeValue());
			// Name, creator and date are always sent as empty strings.
			geoLocationJson.accumulate("locationName", "");
			geoLocationJson.accumulate("createdBy", "");
			geoLocationJson.accumulate("createdDate", "");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return geoLocationJson.toString();
	}

}
