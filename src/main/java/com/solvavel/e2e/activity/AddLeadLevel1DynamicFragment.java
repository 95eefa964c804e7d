/*
 * Collects the first level of a lead. It fills the product group, product and sub product
 * spinners, builds the form fields from a template fetched for the chosen sub product (or, for an
 * existing lead, from the template stored under "L1"), and prefills them from saved preferences, a
 * passed-in contact or a scanned QR code. Submitting validates the form, uploads the payer photo
 * and then each document one reply at a time, merges the entered values into jsonObject, and posts
 * an add or an edit of the lead. Every server reply comes back through onTaskCompleted, which
 * routes it by task name to the matching handler, so most flows are chains of request and
 * callback. State is shared through the "LevelData" preferences and many static fields that
 * helpers and other screens also read and write, so values can carry over between leads.
 */
package com.solvavel.e2e.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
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
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.solvavel.commons.adapter.CropOptionAdapter;
import com.solvavel.commons.dao.CommonDAO;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomButton;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.commons.pojo.CropOption;
import com.solvavel.commons.pojo.Field;
import com.solvavel.e2e.activity.converts.AddLead;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.activity.converts.MyLeads;
import com.solvavel.e2e.activity.converts.MyQueue;
import com.solvavel.e2e.adaptors.ProductGroupSpinnerAdapter;
import com.solvavel.e2e.adaptors.ProductSpinnerAdapter;
import com.solvavel.e2e.adaptors.SubProductSpinnerAdapter;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.constants.EcollectConstants;
import com.solvavel.e2e.dao.EcollectDAO;
import com.solvavel.e2e.helper.ButtonState;
import com.solvavel.e2e.helper.DataInitializerHelper;
import com.solvavel.e2e.helper.DataValidateHelper;
import com.solvavel.e2e.helper.DateHelper;
import com.solvavel.e2e.helper.DynamicViewHelper;
import com.solvavel.e2e.helper.E2EHelper;
import com.solvavel.e2e.helper.FetchDropdownValuesFromServerJson;
import com.solvavel.e2e.helper.HelperInterface;
import com.solvavel.e2e.helper.LevelSeparateHelper;
import com.solvavel.e2e.helper.SaveDataHelper;
import com.solvavel.e2e.helper.UmeedLevelSeparateHelper;
import com.solvavel.e2e.helper.ValidationHelper;
import com.solvavel.e2e.helper.WriteFile;
import com.solvavel.e2e.interfaces.AddLeadJson;
import com.solvavel.e2e.pojo.AreaPojo;
import com.solvavel.e2e.pojo.ContractPaymentDoc;
import com.solvavel.e2e.pojo.CustomField;
import com.solvavel.e2e.pojo.DocumentPojo;
import com.solvavel.e2e.pojo.EKYCData;
import com.solvavel.e2e.pojo.Fields;
import com.solvavel.e2e.pojo.FirRequest;
import com.solvavel.e2e.pojo.GenericSpinnerData;
import com.solvavel.e2e.pojo.LevelTemplateData;
import com.solvavel.e2e.pojo.MachineDealerNamePojo;
import com.solvavel.e2e.pojo.MachineManufacturePojo;
import com.solvavel.e2e.pojo.MachineModelName;
import com.solvavel.e2e.pojo.NextWorkFlowStatusPojo;
import com.solvavel.e2e.pojo.Product;
import com.solvavel.e2e.pojo.ProductGroup;
import com.solvavel.e2e.pojo.ProfileIdentificationCreate;
import com.solvavel.e2e.pojo.ProfileIdentifications;
import com.solvavel.e2e.pojo.SubProduct;
import com.solvavel.e2e.pojo.TemplateData;
import com.solvavel.e2e.pojo.response.ContactDetailResponse;
import com.solvavel.e2e.uploadDoc.CommonUploadDocActivity;
import com.solvavel.e2e.uploadDoc.DocumentsType;
import com.solvavel.e2e.uploadDoc.UploadDoc_Helper;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.encollect_demo.R;
import com.solvavel.geoLocation.pojo.GeoLocationLeadPojo;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import unnamed.HelperUtils;

/**
 * Level-1 lead form: builds its fields from a stored template and gathers the entered values into
 * jsonObject under "leadData" and top-level keys.
 * The touch listeners below return true without calling performClick(), which lint flags. This
 * annotation silences that warning for the class.
 */
@SuppressLint("ClickableViewAccessibility")
public class AddLeadLevel1DynamicFragment extends Fragment implements OnTaskCompleted, HelperInterface, AddLeadJson {

	/**
	 * Toggle used as a logout control; its click handler calls CommonHelper.logout and ignores the
	 * checked state.
	 */
	private ToggleButton logOut;
	private static final String TAG = "Add Leads-1";
	public static final String FEATURENAME = "Receive Donation";
	/**
	 * Retry budget for fetching the lead again when a GET_LEAD_BY_ID reply has no
	 * ApplicationNumber. The test is count <= 2 before the increment, so counts 0, 1 and 2 each
	 * trigger a refetch and the fourth miss gives up. Nothing in this class resets it.
	 */
	private int count;
	/**
	 * Products for the middle spinner. Index 0 is a placeholder with id "", so position 0 means
	 * nothing is chosen.
	 */
	private List<Product> proList;
	/**
	 * Sub products shown in the sub product spinner. loadSubProductData builds its adapter from
	 * this field, and the category loaders put a placeholder at index 0.
	 */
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
	// Uri to store the image uri
	private Uri mImageCaptureUri;
	/**
	 * Photo file of the payer. validateAndSave uploads it before any document when it exists on
	 * disk; a File whose path is "" never exists, so no photo is sent in that case.
	 */
	private File payeeImageFile;
	/**
	 * Server path from the photo upload reply, also saved in "LevelData" under "payeeImageName".
	 */
	private String payeeImageName;
	/**
	 * Request body for the add or edit call. SaveDataHelper.save produces it, createJsonObject
	 * completes it and callToServerForOtp sends it. Several error branches replace it with an
	 * empty object, so a stale body is not reused.
	 */
	private JSONObject jsonObject = new JSONObject();
	private JSONArray jsonArray;

	/**
	 * Static fields outlive the fragment and are shared by every instance, so values from an
	 * earlier lead remain until they are reset. isVisted decides whether the contact prefill
	 * still applies.
	 */
	public static boolean isVisted = false;
	public static boolean IsFromMobileNumber = false;
	/**
	 * parentLayout holds the generated form fields, and spinner selections empty it before a
	 * template is requested. productSubProductView holds the three product spinners and is hidden
	 * for existing leads.
	 */
	private LinearLayout parentLayout, productSubProductView;
	/**
	 * Rows written to the local database by saveDataInLocalDb; rebuilt on every call.
	 */
	private ArrayList<Field> fields;
	/**
	 * Raw JSON of the lead summary from "myleadsummary"; setDataToViews parses it to prefill the
	 * form.
	 */
	private String levelData;
	/**
	 * This static list is shared by every instance and with other code, and it is reassigned
	 * after each template response.
	 */
	public static List<CustomField> dynamicCustFieldList = new ArrayList<CustomField>();
	/**
	 * Name of the sub product whose template was last requested. Choosing the same name again
	 * rebuilds the form from masterListLevel1 instead of fetching. Because the field is static,
	 * the match holds across fragment instances, so a new screen that picks the same sub product
	 * reuses the old cache.
	 */
	public static String selectedSubPro = "";
	/**
	 * The cached template, used when the same sub product is chosen again. Static, so every
	 * instance shares it; it is replaced each time the views are built.
	 */
	public static List<TemplateData> masterListLevel1 = new ArrayList<TemplateData>();
	private String mobilePrimaryNumber = "";
	/**
	 * Becomes true once an FIR score arrives. While it is true, touches on the FIR button and a
	 * cached rebuild disable the scoring spinners. A successful add lead sets it back to false.
	 */
	public static boolean enableFirBtn;
	/**
	 * FIR outcomes, with each new one inserted at index 0; both lists are emptied after a lead is
	 * added.
	 */
	public static ArrayList<Boolean> firstatus = new ArrayList<Boolean>();
	public static ArrayList<Float> firsavedValue = new ArrayList<Float>();
	public static int countAdd = 0;
	/**
	 * Workflow name sent as WorkFlowName and in status updates. It starts as "MainCardWF" and each
	 * template id reply replaces it with its workflow name. It is static, so the last value
	 * carries into the next lead.
	 */
	public static String workflowDynamic = "MainCardWF";
	/**
	 * Names read by checkCreditCardProduct. From the lead JSON, productGroupName takes the
	 * "productName" key and productName takes the "subproductName" key. From the spinners,
	 * productGroupName is the group name and productName is the product name.
	 */
	private static String productGroupName, productName, subProductName;
	/**
	 * Static coordinates of the last location fix. 0.0 on both means no fix yet, and the location
	 * toggle resets them to 0.0 before each new lookup.
	 */
	private static double latitude, longitude;
	/**
	 * Static so helpers and other screens can reach the submit, draft and FIR buttons;
	 * assignIdsToViews rebinds them to the newest view.
	 */
	public static CustomButton SubmitButton, saveAsDraft,
			generateFIRButton;
	/**
	 * Shown, together with firReport, only after an FIR score is returned; firReport's background
	 * color marks the score band.
	 */
	private CustomTextView firResultTextView;
	private ImageView firReport;
	public boolean btnState = false;
	/**
	 * Loader dialog shown for 1500 ms before the add or edit request is posted.
	 */
	private AlertDialog policyCheck = null;
	/**
	 * Set when the add reply's status is "Level1PolicyCheckPassed". The lead fetch that follows
	 * then disables save as draft, and a fetch that keeps failing reports a policy failure instead
	 * of "Server Down".
	 */
	public boolean policyCheckStatus;
	/**
	 * Tell onTaskCompleted which loader handles the next category reply. isProduct is tested
	 * first, so while both are true the reply fills the product spinner. Each loader clears its
	 * own flag.
	 */
	private boolean isProduct = false, isSubProduct = false;
	/**
	 * Set from whether the chosen group name contains "Consumer", case-sensitive; exactly one of
	 * the two is true after a group is picked.
	 */
	private boolean isConsumerGroup = false, isBusinessGroup = false;
	/**
	 * -1 means no product has been selected yet, so the first loadSubProductData call always
	 * clears "LevelData".
	 */
	private static int selectedProductPosition = -1;
	/**
	 * Set to true whenever the upload documents screen is opened from here.
	 */
	public static boolean isuploadDocumentChecked;
	private ToggleButton locationButton;
	private LinearLayout locationLayout;
	private boolean shouldShow = true;
	private static final String ERROR_MESS = "Error code : ";
	private ImageView payerImage;
	/**
	 * The fragment passed to every ServerAPIWrapper call as the receiver of onTaskCompleted. It is
	 * set in assignIdsToViews, which onCreateView runs before making any request.
	 */
	private Fragment currentFragmentContext;
	private static final String CAMERA_TAG = "CameraTag";
	private static final boolean CAMERA_IS_SCALEABLE = true;
	/**
	 * Local database access, obtained in onCreateView and used by saveDataInLocalDb.
	 */
	private CommonDAO dao;
	public static final String LEVEL_ID = "L1";
	public static final String LEVEL3 = "level3";
	/**
	 * Request codes that onActivityResult switches on, next to REQUEST_CHECK_SETTINGS (101).
	 */
	private static final int PICK_FROM_CAMERA = 1;
	private static final int CROP_FROM_CAMERA = 2;
	/**
	 * Computed once when the class is loaded, so every capture in the same process writes to the
	 * same file name in external storage and replaces the previous photo.
	 */
	private static final String IMAGE_NAME = "eCollectuserENsourceSales"
			+ String.valueOf(System.currentTimeMillis()) + ".jpg";
	private String aadhaarNumberString;
	/**
	 * Last instance whose view was created; the static scanNow needs it to reach an activity.
	 */
	private static AddLeadLevel1DynamicFragment staticcontext;
	/**
	 * After a credit card request is built, this is the same object as jsonObject, not a copy, so
	 * later puts on jsonObject show here until jsonObject is reassigned. isCreditCard reads its
	 * ids.
	 */
	public static JSONObject jsonObjectStatic;
	/**
	 * Comes from the intent extra IS_COMING_FROM_CONTACT. Together with isVisted being false, it
	 * lets the contact's product and sub product preselect the spinners.
	 */
	public boolean isComingFromAddLead;
	private EditText mobileNumberET, aadhaarNumberET;
	private CustomTextView toolbarText;
	/**
	 * Set by the save as draft button. Once the saved lead has been fetched back, the flag is
	 * cleared and the screen finishes to Home.
	 */
	private boolean isFromSaveAsDraft = false;
	private EKYCData ekycData;
	/**
	 * Null fields are written as JSON null instead of being left out. serializeNulls affects
	 * only writing JSON: the fromJson calls here behave as with a plain Gson.
	 */
	public Gson gson = new GsonBuilder().serializeNulls().create();
	private EcollectDAO ecollectDAO;
	/**
	 * The "title" argument. Null or "addleads" shows the product spinners for a new lead, and any
	 * other value loads the stored lead. "myqueue" also selects a different status update after an
	 * edit.
	 */
	private String screenType;
	public static boolean isEKYCVerificationSucess = false;
	/**
	 * Id of the lead being edited, shared statically. "" means no lead exists yet, which makes
	 * callToServerForOtp post an add instead of an edit. It is set from the add reply and from the
	 * stored summary.
	 */
	public static String leadIDStatic = "";
	private List<MachineManufacturePojo> machineManufactureList;
	private List<MachineDealerNamePojo> machineDealerNameList;
	private List<MachineModelName> machineModelNameList;
	/**
	 * Contact carried in the intent extras. When present, its details prefill the spinners and,
	 * after each template build, the form.
	 */
	private ContactDetailResponse mContactObj;
	/**
	 * Usually the "LevelData" preferences, assigned by the spinner loaders and several handlers;
	 * onCreateView itself does not set it.
	 */
	private SharedPreferences sharedpreferences;
	/**
	 * ProfileIdentifications for the uploaded documents. validateAndSave starts a new list, each
	 * document reply appends one, and the list is posted once a lead id is known.
	 */
	private List<ProfileIdentifications> listDoc;
	/**
	 * These three lists come from UmeedLevelSeparateHelper.createViews and are passed together to
	 * every helper. creatingViewsInLayout removes the same index from all three, which keeps their
	 * entries in step.
	 */
	private List<TextView> dynamicTextViewList = new ArrayList<>();
	private List<Object> dynamicViewList = new ArrayList<>();
	/**
	 * levelName becomes "Level 2" when the level two button saves the form, so a successful edit
	 * then moves to page 1. applicationStatus comes from the summary or the add reply and is sent
	 * as CurrentStatus.
	 */
	private String levelName = "", leadId = "", applicationStatus = "";
	/**
	 * One entry per upload media field. After files are attached and entries without a file are
	 * dropped, the head is uploaded and removed as each reply arrives, so an empty list means
	 * every document is done.
	 */
	private List<DocumentPojo> documentPojos = new ArrayList<>();
	/**
	 * docUpload becomes true after a successful document or location post.
	 */
	private boolean enableSaveBtn = false, docUpload = false;
	private String parentname;
	private List<AreaPojo> areaCoapplicantResidence, areaByPinCode, areaGuarantore,
			areaOfficeArea, dealerArea;
	/**
	 * Extras of the hosting activity's intent.
	 */
	private Bundle bundle;
	/**
	 * True while an upload reply is expected for the payer photo. uploadImageAndDocument clears
	 * it, so the next reply is treated as a document.
	 */
	private boolean isImageFlag;
	/**
	 * Location passed in the extras under "UploadDocumentGeoLocation"; it is sent after the
	 * documents post succeeds.
	 */
	private GeoLocationLeadPojo geoLocationLeadPojo;
	/**
	 * One-element list wrapping payeeImageFile, because the upload call takes a list of files.
	 */
	private List<File> payerImageList = new ArrayList<File>();
	private EditText ekycOTPEditText;
	/**
	 * street through state hold the attributes of the last scanned QR code. processScannedData
	 * fills them and setScannedDataToViews writes them into the form. A rescan replaces every one
	 * of them, with null for any absent attribute.
	 */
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

	/**
	 * Id of the middle spinner's item, sent as SubProductId; productGroupId is the top spinner's
	 * id, sent as ProductId. For existing leads both come from the lead's SubProductId and
	 * ProductId.
	 */
	public String productId;
	public String productGroupId;
	private EditText otpEditText;


	/**
	 * The framework recreates fragments through a public no-argument constructor; newInstance
	 * passes the screen type in as an argument instead.
	 */
	public AddLeadLevel1DynamicFragment() {
	}

		/**
		 * Shown when the FIR request is answered with 400. Back and outside taps cannot cancel the
		 * dialog, so one of its four buttons must be used. Confirm needs text and posts it with
		 * the skip flag false. Skip posts whatever is typed with the flag true. Resend only
		 * requests a new OTP and leaves the dialog open.
		 */
		private void alert_dialog() {
			// Read once from "primaryMobileNumber" when the dialog is built, so a number saved
			// afterwards is not used by its buttons.
			final String mobile = sharedpreferences.getString("primaryMobileNumber","");
			final Dialog dialog = new Dialog(context);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.alert);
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
					Boolean otpSent = false;
					// An empty OTP only shows a toast and keeps the dialog open. A non-empty one
					// is posted and the dialog closes without waiting for the reply.
					if (!otpEditText.getText().toString().equals("")) {
						ServerAPIWrapper.postOTPSkipped(context, otpEditText.getText().toString(), mobile,
								leadId, false, currentFragmentContext);
						otpSent = true;
					} else {
						Toast.makeText(context, "Enter the OTP", Toast.LENGTH_LONG).show();
					}
					if (otpSent) {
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

	/**
	 * Binds the layout's views to fields and sets how they start: level buttons disabled and
	 * dimmed to 0.6, reset disabled, save and forward dimmed but left enabled. It must run before
	 * setActionToViews, which attaches listeners to these fields.
	 */
	private void assignIdsToViews(View view) {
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
		// Hands the form container to LevelSeparateHelper through a static field; the newest
		// instance's layout replaces any earlier one.
		LevelSeparateHelper.parentLayout = parentLayout;
		firResultTextView = view
				.findViewById(R.id.firresultdisplayText);
		firReport = view.findViewById(R.id.firReport);

		forwardButton.setAlpha(0.6f);

		resetButton.setAlpha(0.6f);
		resetButton.setEnabled(false);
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

	/**
	 * Marks the lead as level one submitted, but only when a lead id exists and the
	 * "ApplicationStatus" stored in "LevelData" is "SavedAsDraft" (in any case) or empty. A lead
	 * already past that status, e.g. "LevelThreeSubmitted", is left alone. The reply arrives as
	 * UPDATE_LEAD_STATUS.
	 */
	private void callUpdateLeadStatusApi()
	{
		if(!TextUtils.isEmpty(leadId)){
			SharedPreferences sharedpreferences = context.getSharedPreferences("LevelData", Context
					.MODE_PRIVATE);
			String applicationStatus = sharedpreferences.getString("ApplicationStatus", "");
			if(applicationStatus.equalsIgnoreCase("SavedAsDraft") || applicationStatus.equalsIgnoreCase("") ){
				ServerAPIWrapper.updateLeadStatus(context, AppUtils.createJsonForUpdateLeadStatus(
						getResources().getString(R.string.string_activity_my_queue_levelonesubmitted), leadId, workflowDynamic),
						currentFragmentContext);
			}
		}
	}

	/**
	 * Empties the three machine lists and puts a placeholder "Select" with id "" in each. The same
	 * GenericSpinnerData instance is shared by all three lists, so changing it changes all of
	 * them.
	 */
	private void clearMachineModelValues() {
		ValidationHelper.machineManufactureListWithId.clear();
		ValidationHelper.machineDealerNameListWithid.clear();
		ValidationHelper.machineModelNameListWithid.clear();

		GenericSpinnerData sData = new GenericSpinnerData();
		sData.setId("");
		sData.setName("Select");

		ValidationHelper.machineManufactureListWithId.add(sData);
		ValidationHelper.machineDealerNameListWithid.add(sData);
		ValidationHelper.machineModelNameListWithid.add(sData);

	}


	/**
	 * Asks a camera app to write the full-size photo to IMAGE_NAME in external storage;
	 * onActivityResult then reads mImageCaptureUri, not the returned data. When no app handles the
	 * intent, the exception is caught and nothing is shown.
	 */
	private void captureImageFromCamera() {
		try {
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			mImageCaptureUri = Uri.fromFile(new File(Environment
					.getExternalStorageDirectory(), IMAGE_NAME));
			intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageCaptureUri);
			intent.putExtra(RETURN_DATA, true);
			startActivityForResult(intent, PICK_FROM_CAMERA);
		} catch (ActivityNotFoundException anfe) {
			anfe.toString();
		}
	}

	/**
	 * This method checks credit card product
	 */
	public static boolean checkCreditCardProduct() {
		if (productGroupName == null)
			return false;
		else
			return (productGroupName.equalsIgnoreCase("basic") && (productName
					.equalsIgnoreCase("card") || productName
					.equalsIgnoreCase("CA")));
	}

	/**
	 * Clears the upload helper's static data and the shared list of lead documents; any exception
	 * is ignored so the caller continues.
	 */
	private void clearDocuments() {
		try {
			UploadDoc_Helper.clearAllStaticData();
			E2EHelper.LIST_OF_LEAD_DOCUMENTS.clear();
		} catch (Exception e) {
			e.toString();
		}
	}

	/**
	 * A manager that throws is treated as GPS off. With GPS off the settings check runs and may
	 * show the system dialog; otherwise the current fix is read at once.
	 */
	private void checkGPSLocation() {
		final LocationManager manager = (LocationManager) context.getSystemService(
				Context.LOCATION_SERVICE );
		boolean gps_enabled = false;
		try {
			gps_enabled = manager.isProviderEnabled(LocationManager.GPS_PROVIDER );
		} catch(Exception ex) {}
		if( !gps_enabled ) {
			checkLocationSettings();
		}else{
			getGPSLocationObject();
		}
	}

	/**
	 * Request code for the location settings resolution dialog; onActivityResult uses it to record
	 * whether GPS was turned on.
	 */
	public final int REQUEST_CHECK_SETTINGS = 101;

	/**
	 * Uses the GPS service held statically by HomeFragment. SUCCESS starts updates and reads a
	 * fix. RESOLUTION_REQUIRED opens the system dialog, whose result returns with
	 * REQUEST_CHECK_SETTINGS. Any other status code is ignored.
	 */
	private void checkLocationSettings() {
		LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
				.addLocationRequest(HomeFragment.mGpsService.getLocationRequest());
		PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi
				.checkLocationSettings(HomeFragment.mGpsService.getGoogleClient(), builder.build());
		result.setResultCallback(new ResultCallback<LocationSettingsResult>() {

			@Override
			public void onResult(LocationSettingsResult result) {
				final Status status = result.getStatus();
				switch (status.getStatusCode()) {
					case LocationSettingsStatusCodes.SUCCESS:
						HomeFragment.mGpsService.requestLocationUpdates();
						getGPSLocationObject();
						break;
					case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
						try {
							// This cast relies on onAttach having stored the context as an
							// Activity.
							status.startResolutionForResult((Activity) context, REQUEST_CHECK_SETTINGS);
						} catch (IntentSender.SendIntentException e) {
							e.printStackTrace();
						}
						break;
				}
			}
		});
	}



	/**
	 * Body for the current status post used after editing a non credit card lead from the queue.
	 * On a new object, accumulate acts as a plain put. If the profile has no responsibility,
	 * get(0) throws, the exception is printed and the role key is left out.
	 */
	private String constructJson() {
		JSONObject productsJSON = new JSONObject();
		try {

			productsJSON.accumulate("CurrentStatus", applicationStatus);
			productsJSON.accumulate("WorkFlowStatus", workflowDynamic);
			productsJSON.accumulate("AccountabilityTypeId", HomeFragment.profileDetails.getResponsibilityInfos().get(0).getRole());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return productsJSON.toString();
	}

	/**
	 * Creating Geo Location Json object
	 */
	private String createGeoLocationJson() {
		// Only latitude and longitude carry values; the name, creator and date are sent as empty
		// strings. postUploadDocs calls this only when both coordinate strings differ from "0.0".
		JSONObject geoLocationJson = new JSONObject();
		try {
			geoLocationJson.accumulate("Latitude", geoLocationLeadPojo.getLatitudeValue());
			geoLocationJson.accumulate("Longitude", geoLocationLeadPojo.getLongitudeValue());
			geoLocationJson.accumulate("locationName", "");
			geoLocationJson.accumulate("createdBy", "");
			geoLocationJson.accumulate("createdDate", "");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return geoLocationJson.toString();
	}

    /**
     * Finishes the request body. It takes the "leadData" object that the preceding
     * SaveDataHelper.save call left in jsonObject, and every caller here runs save first. It
     * writes each dynamic field's saved value from "LevelData" into leadData and adds location and
     * fixed keys. For credit card products it also copies many leadData values to the top-level
     * keys the server expects. Exceptions are caught per block, so a failure leaves the remaining
     * steps of that block undone.
     */
    private void createJsonObject() {
        /*
create Primary Json Object
         */
        SharedPreferences sharedpreferences = getActivity().getSharedPreferences("LevelData", Context.MODE_PRIVATE);
        JSONObject levelOneJson = null;
        try {
            levelOneJson = jsonObject.getJSONObject("leadData");
        } catch (Exception e) {
            e.printStackTrace();
        }

        getDataFromViewLead();

        for (CustomField customField : dynamicCustFieldList) {

            try {
                // Values come from "LevelData", where SaveDataHelper stores each field under its
                // label id; a field with nothing stored is sent as "".
                String saveString = sharedpreferences.getString(customField.getLabelId(), "");

                // matches needs the whole string to fit, so "05-03-1990" is reformatted by
                // DateHelper while "5-3-1990" or "05-03-90" is sent as stored.
                if (saveString.matches("([0-9][0-9])-([0-9][0-9])-([0-9][0-9][0-9][0-9])")) {
                    SaveDataHelper.createJsonObject(customField.getLabelId(), DateHelper.dateFormater(saveString), customField, levelOneJson);
                } else if (customField.getLabelId().equalsIgnoreCase("branch(Hub)")) {
                    /*Also store the "branch(Hub)" value as branchPreferenceId */
                    SaveDataHelper.createJsonObject(customField.getLabelId(), saveString, customField, levelOneJson);
                    SaveDataHelper.createJsonObject("branchPreferenceId", saveString, customField, levelOneJson);
                } else {
                    SaveDataHelper.createJsonObject((customField.getLabelId()), saveString, customField, levelOneJson);
                }
            } catch (Exception e) {
                // A field that throws is skipped and the loop goes on with the next one.
                e.getMessage();
            }
        }

        try {
            if (!checkCreditCardProduct()) {
                // Coordinates go out as strings in either case, e.g. latitude 12.5 becomes "12.5"
                // and no fix becomes "0.0".
                if (latitude != 0.00 && longitude != 0.00) {
                    levelOneJson.put("Latitude", latitude + "");
                    levelOneJson.put("Longitude", longitude + "");
                } else {
                    levelOneJson.put("Latitude", latitude + "");
                    levelOneJson.put("Longitude", longitude + "");
                }
            }

            // The mobile number is not kept inside leadData; the credit card block below sends it
            // at the top level as PrimaryMobileNumber.
            levelOneJson.remove("PrimaryMobileNumber");
            // IqamaNumber is kept if present and added as "" otherwise, so the key exists for the
            // credit card block below.
            if (levelOneJson.has("IqamaNumber")) {
                levelOneJson.put("IqamaNumber", levelOneJson.get("IqamaNumber"));
            } else {
                levelOneJson.put("IqamaNumber", "");
            }
            // JSONObject.NULL makes the key appear with a JSON null value instead of being
            // dropped.
            levelOneJson.put("MonthsInBusiness", JSONObject.NULL);
            levelOneJson.put("ServiceType", "");

        } catch (Exception e) {
            e.printStackTrace();
        }


        /*
Create Level1 Json Object corresponding to level 1
 */
        try {

            jsonObject.put("leadData", SaveDataHelper.saveJsontoJson(levelOneJson, jsonObject));
            if (!checkCreditCardProduct()) {

                // Non credit card leads get CitizenId from the scanned or typed uIDNumber, or ""
                // when it is absent.
                if (levelOneJson.has("uIDNumber")) {
                    jsonObject.put("CitizenId", levelOneJson.get("uIDNumber"));
                } else {
                    jsonObject.put("CitizenId", "");
                }
            }

            // From here on only credit card products are handled. leadData keys are mirrored to
            // top-level request keys, often under new names, and for some of them empty values
            // become JSON null.
            if (checkCreditCardProduct()) {
                // A new lead from the add screen is sent as "levelonesubmitted" in both branches.
                // Leads opened from other screens keep the status from leadData, if there is one.
                if (screenType.equals("addleads")) {
                    if (isFromSaveAsDraft) {
                        jsonObject.put("ApplicationStatus", "levelonesubmitted");
                    } else {
                        jsonObject.put("ApplicationStatus", "levelonesubmitted");
                    }

                } else if (levelOneJson.has("ApplicationStatus")) {
                    jsonObject.put("ApplicationStatus", levelOneJson.get("ApplicationStatus"));
                }
                // Hyphens are removed at both levels, e.g. "AB-12-3" becomes "AB123"; a missing
                // code becomes "".
                if (levelOneJson.has("applicationSourceCode")) {
                    String val = levelOneJson.get("applicationSourceCode").toString();
                    jsonObject.put("applicationSourceCode", val.replace("-", ""));
                } else {
                    jsonObject.put("applicationSourceCode", "");
                }


                if (levelOneJson.has("applicationSourceCode")) {
                    levelOneJson.put("applicationSourceCode", levelOneJson.get("applicationSourceCode").toString().replace("-", ""));
                } else {
                    levelOneJson.put("applicationSourceCode", "");
                }

                // Drafts skip the top-level balance; leadData gets JSON null when the key is
                // missing.
                if (!isFromSaveAsDraft) {
                    if (levelOneJson.has("AverageBankBalance")) {
                        jsonObject.put("AverageBankBalance", levelOneJson.get("AverageBankBalance"));
                    } else {
                        jsonObject.put("AverageBankBalance", "");
                    }

                }


                if (levelOneJson.has("AverageBankBalance")) {
                    levelOneJson.put("AverageBankBalance", levelOneJson.get("AverageBankBalance"));
                } else {
                    levelOneJson.put("AverageBankBalance", JSONObject.NULL);
                }


                if (levelOneJson.has("branchId")) {
                    jsonObject.put("branchId", levelOneJson.get("branchId"));
                } else {
                    jsonObject.put("branchId", "");
                }

                if (levelOneJson.has("CampaignName")) {
                    levelOneJson.put("CampaignName", levelOneJson.get("CampaignName"));
                } else {
                    levelOneJson.put("CampaignName", "");
                }

                // The top-level CampaignName is read from the lower-case "campaignName" key.
                // leadData's capitalised "CampaignName" only gets a "" default.
                if (levelOneJson.has("campaignName")) {
                    jsonObject.put("CampaignName", (levelOneJson.get("campaignName")));
                } else {
                    jsonObject.put("CampaignName", "");
                }


                // An empty campaign source becomes JSON null both at the top level and in
                // leadData.
                if (levelOneJson.has("campaignSource")) {
                    String str = levelOneJson.getString("campaignSource");
                    if (str.equals("")) {
                        jsonObject.put("campaignSource", JSONObject.NULL);
                    } else {
                        jsonObject.put("campaignSource", levelOneJson.get("campaignSource"));
                    }
                } else {
                    jsonObject.put("campaignSource", JSONObject.NULL);
                }

                if (levelOneJson.has("campaignSource")) {
                    String str = levelOneJson.getString("campaignSource");
                    if (str.equals("")) {
                        levelOneJson.put("campaignSource", JSONObject.NULL);
                    } else {
                        levelOneJson.put("campaignSource", levelOneJson.get("campaignSource"));
                    }
                } else {
                    levelOneJson.put("campaignSource", JSONObject.NULL);
                }

                if (levelOneJson.has("CampaignSource")) {
                    levelOneJson.put("CampaignSource", levelOneJson.get("CampaignSource"));
                } else {
                    levelOneJson.put("CampaignSource", "");
                }
                // Only a top-level CampaignSource that already exists and is "" is turned into
                // null.
                if (jsonObject.has("CampaignSource") && jsonObject.getString("CampaignSource").equals("")) {
                    jsonObject.put("CampaignSource", JSONObject.NULL);
                }

                // areYouEmployed is sent as EmploymentType at the top level and is also added to
                // leadData under that name.
                if (levelOneJson.has("areYouEmployed")) {
                    jsonObject.put("EmploymentType", levelOneJson.get("areYouEmployed"));
                } else {
                    jsonObject.put("EmploymentType", "");
                }

                if (levelOneJson.has("firstName")) {
                    jsonObject.put("FirstName", levelOneJson.get("firstName"));
                } else {
                    jsonObject.put("FirstName", "");
                }

                if (levelOneJson.has("employersName")) {
                    levelOneJson.put("employersName", levelOneJson.get("employersName"));
                } else {
                    levelOneJson.put("employersName", "");
                }

                if (levelOneJson.has("areYouEmployed")) {
                    levelOneJson.put("EmploymentType", levelOneJson.get("areYouEmployed"));
                } else {
                    levelOneJson.put("EmploymentType", "");
                }
                if (levelOneJson.has("IqamaNumber")) {
                    String IqamaNumber = levelOneJson.getString("IqamaNumber");

                    if (IqamaNumber.equals("")) {
                        jsonObject.put("IqamaNumber", JSONObject.NULL);
                    } else {
                        jsonObject.put("IqamaNumber", levelOneJson.get("IqamaNumber"));
                    }

                } else {
                    jsonObject.put("IqamaNumber", JSONObject.NULL);
                }

                if (levelOneJson.has("lastName")) {
                    jsonObject.put("LastName", levelOneJson.get("lastName"));
                } else {
                    jsonObject.put("LastName", "");
                }
                // The top-level MonthlySalary takes the "monthlyIncomeInSAR" field, or "" when it
                // is absent.
                if (levelOneJson.has("monthlyIncomeInSAR")) {
                    jsonObject.put("MonthlySalary", levelOneJson.get("monthlyIncomeInSAR"));
                } else {
                    jsonObject.put("MonthlySalary", "");
                }


                if (!isFromSaveAsDraft) {
                    if (levelOneJson.has("monthAtEmployer")) {
                        levelOneJson.put("monthAtEmployer", levelOneJson.get("monthAtEmployer"));
                    } else {
                        levelOneJson.put("monthAtEmployer", "");
                    }
                }

                // Total months combine both fields, e.g. years "2" and months "5" give 2 * 12 + 5
                // = 29. A missing or non-numeric "years" throws, and the outer catch skips the
                // rest of the block.
                if (levelOneJson.has("months")) {
                    int months = Integer.parseInt(levelOneJson.get("years").toString()) * 12 + Integer.parseInt(levelOneJson.get("months").toString());
                    jsonObject.put("MonthsAtEmployer", months);
                } else {
                    jsonObject.put("MonthsAtEmployer", "");
                }

                // MonthsAtEmployer was just put above, so leadData's monthAtEmployer takes the
                // computed total or "".
                if (jsonObject.has("MonthsAtEmployer")) {
                    levelOneJson.put("monthAtEmployer", jsonObject.get("MonthsAtEmployer"));
                } else {
                    levelOneJson.put("monthAtEmployer", "");
                }

                if (levelOneJson.has("email")) {
                    jsonObject.put("PrimaryEMail", levelOneJson.get("email"));
                } else {
                    jsonObject.put("PrimaryEMail", "");
                }

                if (levelOneJson.has("mobileNo")) {
                    jsonObject.put("PrimaryMobileNumber", levelOneJson.get("mobileNo"));
                } else {
                    jsonObject.put("PrimaryMobileNumber", "");
                }

                // ProductId and SubProductId fall back to the spinner ids, and further down
                // leadData is overwritten with those same ids.
                if (levelOneJson.has("ProductId")) {
                    jsonObject.put("ProductId", levelOneJson.get("ProductId"));
                } else {
                    jsonObject.put("ProductId", productGroupId);
                }

                // The "city" field is what is sent as StateId; "" becomes null.
                if (levelOneJson.has("city")) {
                    String StateId = levelOneJson.getString("city");

                    if (StateId.equals("")) {
                        jsonObject.put("StateId", JSONObject.NULL);
                    } else {
                        jsonObject.put("StateId", levelOneJson.getString("city"));
                    }

                } else {
                    jsonObject.put("StateId", JSONObject.NULL);
                }


                if (levelOneJson.has("city")) {
                    String str = levelOneJson.getString("city");
                    if (str.equals("")) {
                        levelOneJson.put("city", JSONObject.NULL);
                    } else {
                        levelOneJson.put("city", levelOneJson.get("city"));
                    }
                } else {
                    levelOneJson.put("city", "");
                }
                if (levelOneJson.has("SubProductId")) {
                    jsonObject.put("SubProductId", levelOneJson.get("SubProductId"));
                } else {
                    jsonObject.put("SubProductId", productId);
                }

                // Without a validationContext field, the fixed value "test" is sent.
                if (levelOneJson.has("validationContext")) {
                    jsonObject.put("validationContext", levelOneJson.get("validationContext"));
                } else {
                    jsonObject.put("validationContext", "test");

                }
                if (levelOneJson.has("WorkFlowName")) {
                    jsonObject.put("WorkFlowName", levelOneJson.get("WorkFlowName"));
                } else {
                    jsonObject.put("WorkFlowName", workflowDynamic);
                }
                if (levelOneJson.has("ServiceType")) {
                    jsonObject.put("ServiceType", levelOneJson.get("ServiceType"));
                } else {
                    jsonObject.put("ServiceType", "");
                }
                // This replaces the branchId set earlier with leadData's "region". get throws when
                // "region" is missing, which ends the block in the outer catch.
                jsonObject.put("branchId", levelOneJson.get("region"));
                // Only the exact value "128" after trimming sets the expat flags to true. Any
                // other present value sets them to false, and a missing key leaves them out.
                if (levelOneJson.has("nationality")) {
                    String nationality = levelOneJson.getString("nationality").trim();
                    if (nationality.equals("128")) {
                        jsonObject.put("isExpats", true);
                        levelOneJson.put("IsExpats", true);
                    } else {
                        jsonObject.put("isExpats", false);
                        levelOneJson.put("IsExpats", false);
                    }
                }


                levelOneJson.put("ProductId", productGroupId);
                levelOneJson.put("SubProductId", productId);
                // Both keys were copied to the top level above, so they are dropped from leadData.
                levelOneJson.remove("PrimaryEMail");
                levelOneJson.remove("PrimaryMobileNumber");

                // The string "true" becomes "yes"; every other value, including "false", becomes
                // "no".
                if (levelOneJson.has("areYouExistingSAUDIAAlfursanMember")) {

                    if (levelOneJson.get("areYouExistingSAUDIAAlfursanMember").equals("true")) {
                        levelOneJson.put("areYouExistingSAUDIAAlfursanMember", "yes");
                    } else if (levelOneJson.get("areYouExistingSAUDIAAlfursanMember").equals("false")) {
                        levelOneJson.put("areYouExistingSAUDIAAlfursanMember", "no");
                    } else {
                        levelOneJson.put("areYouExistingSAUDIAAlfursanMember", "no");
                    }
                }

                // A missing ContactId is sent as JSON null.
                if (levelOneJson.has("ContactId")) {
                    jsonObject.put("ContactId", levelOneJson.get("ContactId"));

                } else {
                    jsonObject.put("ContactId", JSONObject.NULL);
                }


                // Self-employed applicants report months in business instead of months at an
                // employer. getString throws if "areYouEmployed" is absent, which skips this block
                // and the assignment below it.
                if (levelOneJson.getString("areYouEmployed").equals("Self Employed")) {

                    if (levelOneJson.has("averageBankBalance")) {
                        jsonObject.put("AverageBankBalance", levelOneJson.get("averageBankBalance"));
                    }
                    if (levelOneJson.has("AverageBankBalance")) {
                        levelOneJson.remove("AverageBankBalance");
                    }

                    if (levelOneJson.has("monthAtEmployer")) {
                        levelOneJson.remove("monthAtEmployer");
                    }
                    if (levelOneJson.has("MonthsInBusiness")) {
                        levelOneJson.remove("MonthsInBusiness");
                    }

                    if (levelOneJson.has("organization")) {
                        levelOneJson.put("organization", JSONObject.NULL);
                    }
                    if (levelOneJson.has("otherNationality")) {
                        levelOneJson.put("otherNationality", JSONObject.NULL);
                    }
                    // The computed total moves over, e.g. MonthsAtEmployer 29 becomes workInMonths
                    // 29 in leadData and MonthsInBusiness 29 at the top level, and
                    // MonthsAtEmployer is removed.
                    levelOneJson.put("workInMonths", jsonObject.get("MonthsAtEmployer"));
                    jsonObject.remove("MonthsAtEmployer");
                    jsonObject.put("MonthsInBusiness", levelOneJson.get("workInMonths"));

                }
                // isCreditCard reads the request through this shared reference.
                jsonObjectStatic = jsonObject;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Builds the form from a template JSON passed in, instead of one fetched or stored. A
     * JSONException leaves masterListLevel1 empty, which hides the form and the location row. The
     * same string is then handed to DataInitializerHelper to fill the views.
     */
    private void createUIInOffline(final String datawQueue) {
        masterListLevel1 = new ArrayList<TemplateData>();
        LevelTemplateData level1Data = new LevelTemplateData();

        try {
            JSONObject obj = new JSONObject(datawQueue);
            level1Data = gson.fromJson(obj.toString(), LevelTemplateData.class);
            for (int i = 0; i < level1Data.getTemplateData().length; i++) {
                masterListLevel1.add(level1Data.getTemplateData()[i]);
            }

        } catch (JSONException e) {
        }
        // The helper publishes its results in static lists, which are read straight after the
        // call.
        UmeedLevelSeparateHelper.createViews(masterListLevel1, context);
        dynamicTextViewList = UmeedLevelSeparateHelper.textViewList;
        dynamicViewList = UmeedLevelSeparateHelper.viewsList;
        dynamicCustFieldList = UmeedLevelSeparateHelper.customFieldLevel;

        if (masterListLevel1.isEmpty()) {
            parentLayout.setVisibility(View.GONE);
            locationLayout.setVisibility(View.GONE);
        } else {
            parentLayout.setVisibility(View.VISIBLE);
            if (!checkCreditCardProduct()) {
                locationLayout.setVisibility(View.VISIBLE);
            }
        }
        DynamicViewHelper.creatingDynamicViews("Add Leads-1", context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList);
        DataInitializerHelper.setDataToView(sharedpreferences, datawQueue, context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList, productSpinner, "addleads");
    }

    /**
     * Builds the form for an existing lead from the template saved under key "L1" in the "L1"
     * preferences, then fills it from the lead summary. loadMyLeadandMyQueueView must set
     * levelData before this runs.
     */
    private void creatingViewsInLayout() {
        String datawQueue = context.getSharedPreferences("L1", Context.MODE_PRIVATE).getString("L1", "");

        masterListLevel1 = new ArrayList<TemplateData>();
        LevelTemplateData level1Data = new LevelTemplateData();

        try {
            Gson gson = new Gson();

            // replaceAll treats "\\\\" as a regex for a single backslash, so every backslash is
            // removed, e.g. {\"a\":1} becomes {"a":1}.
            datawQueue = datawQueue.replaceAll("\\\\", "");
            // Validates the stored template before it is parsed
            new JSONObject(datawQueue);
            level1Data = gson.fromJson(datawQueue, LevelTemplateData.class);
            // The template is expected to have at least one entry whose sections array has index
            // 1, where the fields are.
            int fieldsLength = level1Data.getTemplateData()[0].getSections()[1].getFields().length;
            // For credit card products the employersName field gets an empty key, the same change
            // getTemplateFromServer makes.
            if (checkCreditCardProduct()) {
                for (int j = fieldsLength - 1; j >= 0; j--) {
                    String a = "";

                    Fields[] fields = level1Data.getTemplateData()[0].getSections()[1].getFields();
                    String key = level1Data.getTemplateData()[0].getSections()[1].getFields()[j].getKey();
                    switch (key) {

                        case "employersName":
                            a = "";
                            fields[j].setKey(a);
                            break;
                    }
                }
            }

            for (int i = 0; i < level1Data.getTemplateData().length; i++) {
                masterListLevel1.add(level1Data.getTemplateData()[i]);
            }

        } catch (JSONException e) {
        }

        UmeedLevelSeparateHelper.createViews(masterListLevel1, context);
        dynamicTextViewList = UmeedLevelSeparateHelper.textViewList;
        dynamicViewList = UmeedLevelSeparateHelper.viewsList;
        dynamicCustFieldList = UmeedLevelSeparateHelper.customFieldLevel;

        // The first generated entry is removed from all three lists together, so they stay
        // aligned.
        dynamicTextViewList.remove(0);
        dynamicViewList.remove(0);
        dynamicCustFieldList.remove(0);

        if (masterListLevel1.isEmpty()) {
            parentLayout.setVisibility(View.GONE);
        } else {
            parentLayout.setVisibility(View.VISIBLE);
        }
        DynamicViewHelper.creatingDynamicViews("Add Leads-1", context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList);
        // Needs the views created just above, since it writes values into them.
        setDataToViews();
    }


    /**
     * Removing through the iterator is what allows deletion during the traversal; list.remove
     * inside a for-each loop would throw ConcurrentModificationException. Documents without a
     * chosen file are dropped, so the upload chain only posts real files.
     */
    private void deleteNullObjects() {
        for (Iterator<DocumentPojo> iterator = documentPojos.iterator(); iterator.hasNext(); ) {
            DocumentPojo value = iterator.next();
            if (value.getFile() == null) {
                // Remove the current element from the iterator and the list.
                iterator.remove();
            }
        }
    }


    /**
     * Asks for confirmation because the scoring spinners are disabled once a score returns. Yes
     * builds the FIR request from the helper's scores and posts it; the reply arrives as
     * GET_FIR_REPORT.
     */
    private void displayDialog() {

        new AlertDialog.Builder(context).setTitle(" Alert! ").setMessage("Are you sure ? you will not get another chance to change any entered value.")

                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {


                    @Override

                    public void onClick(DialogInterface dialog, int which) {
                        String param = getFirJson();
                        ServerAPIWrapper.getFIRReport(context, param, currentFragmentContext);
                    }

                }).setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {


            @Override

            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

            }

        }).

                setIcon(android.R.drawable.ic_dialog_alert).show();

    }

	/***
	 * Launches an image crop activity for the captured image, letting the user
	 * pick the crop app when more than one is available
	 ****/
	private void doCrop() {

		// Shows an alert and returns early when no crop activity exists. A single crop app is
		// launched directly; several are offered in a chooser. The crop is requested as 200 x 200
		// with a 1:1 aspect. With "return-data" the result comes back as a bitmap extra, which
		// onActivityResult reads under CROP_FROM_CAMERA.
		final ArrayList<CropOption> cropOptions = new ArrayList<CropOption>();
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setType("image/*");
		List<ResolveInfo> list = context.getPackageManager()
				.queryIntentActivities(intent, 0);

		int size = list.size();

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

			intent.putExtra("outputX", 200);
			intent.putExtra("outputY", 200);

			intent.putExtra("aspectX", 1);
			intent.putExtra("aspectY", 1);
			intent.putExtra("scale", true);
			intent.putExtra("return-data", true);

			if (size == 1) {

				Intent i = new Intent(intent);
				ResolveInfo res = list.get(0);

				i.setComponent(new ComponentName(
						res.activityInfo.packageName, res.activityInfo.name));

				startActivityForResult(i, CROP_FROM_CAMERA);

			} else {

				for (ResolveInfo res : list) {
					final CropOption co = new CropOption();
					co.title = context.getPackageManager().getApplicationLabel(
							res.activityInfo.applicationInfo);
					co.icon = context.getPackageManager().getApplicationIcon(
							res.activityInfo.applicationInfo);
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
										cropOptions.get(item).appIntent, CROP_FROM_CAMERA);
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

	/**
	 * Handles the GET_TEMPLATE reply. Status 0 means no connection, and any status other than 200
	 * or 201 is an error; both only show an alert. On success the template becomes
	 * masterListLevel1 and the views are built, then filled from the reply and then from the
	 * contact. Credit card products also preselect the "Salaried" option.
	 */
	private void getTemplateFromServer(String requestMethod,
			String responseSring, int statusCode) {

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

			// Reset before parsing, so a reply that fails to parse leaves an empty list and the
			// form is hidden below.
			masterListLevel1 = new ArrayList<TemplateData>();

			try {
				String jsonFormattedString = responseSring.replaceAll("\\\\", "");

				// throws if the cleaned response is not a JSON object
				new JSONObject(jsonFormattedString);

				// Appends each successfully parsed template to the log file
				// "jsonFormattedString.txt".
				WriteFile.appendLog(jsonFormattedString,
						"jsonFormattedString.txt");

				LevelTemplateData levelTemplateData = gson.fromJson(
						jsonFormattedString, LevelTemplateData.class);

				int fieldCount = levelTemplateData.getTemplateData()[0]
						.getSections()[1].getFields().length;

				// credit card products hide the employer name field
				if (checkCreditCardProduct()) {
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

			UmeedLevelSeparateHelper.createViews(masterListLevel1, context);
			dynamicTextViewList = UmeedLevelSeparateHelper.textViewList;
			dynamicViewList = UmeedLevelSeparateHelper.viewsList;
			dynamicCustFieldList = UmeedLevelSeparateHelper.customFieldLevel;

			if (masterListLevel1.isEmpty()) {
				parentLayout.setVisibility(View.GONE);
				locationLayout.setVisibility(View.GONE);
			} else {
				parentLayout.setVisibility(View.VISIBLE);
				if (!checkCreditCardProduct()) {
					locationLayout.setVisibility(View.VISIBLE);
				}
			}

			DynamicViewHelper.creatingDynamicViews("Add Leads-1", context,
					parentLayout, dynamicTextViewList, dynamicViewList,
					dynamicCustFieldList);

			// The fill uses the raw reply string, backslashes included, not the cleaned copy.
			DataInitializerHelper.setDataToView(sharedpreferences,
					responseSring, context, parentLayout, dynamicTextViewList,
					dynamicViewList, dynamicCustFieldList, productSpinner,
					"addleads");

			setContactDataToViews();

			if (checkCreditCardProduct()) {
				((RadioButton) parentLayout.findViewWithTag("Salaried"))
						.setChecked(true);
			}
		}
	}

	/**
	 * Handles the GET_TEMPLATE_ID reply, the first step after a sub product is chosen. It takes
	 * the workflow name, then requests the template itself, whose reply goes to
	 * getTemplateFromServer. A missing or empty template id, or any status other than success,
	 * ends the chain silently.
	 */
	private void getTempletIdFromServer(String requestMethod,
			String responseSring, int statusCode) {

		switch (statusCode) {
		case 200:
		case 201:

			TemplateData templateData = gson.fromJson(responseSring,
					TemplateData.class);

			workflowDynamic = templateData.getWorkflowName();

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

	/**
	 * On success the reply is handed to FetchDropdownValuesFromServerJson; a failure shows an
	 * alert only for non credit card products.
	 */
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

	/**
	 * Adds a DocumentPojo for every upload media field published by UmeedLevelSeparateHelper,
	 * named by the field's label and typed by its label id. getListOfDocument attaches the files
	 * afterwards.
	 */
	private void getListOfDocumentsFromPrefs() {

		try {

			List<CustomField> cf = UmeedLevelSeparateHelper.customFieldUploadMedia;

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

	/**
	 * Reloads the stored lead summary into levelData; it is "" when nothing is stored.
	 */
	private void getDataFromViewLead() {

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

		// Each score is turned into a string by concatenation, e.g. a score of 3 is sent as "3".
		FirRequest firRequest = new FirRequest();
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

	/**
	 * Reads the stored lead summary into state: the dynamic field values into preferences, then
	 * applicationStatus, the product names and the ids. The lower-case "productName" and
	 * "subproductName" keys are preferred over the capitalised ones. If the summary fails to
	 * parse, json stays null and the first dereference throws into the outer catch, so nothing
	 * changes.
	 */
	private void getApplicationStatus(String responseSring) {

		JSONObject json = null;
		try {
			try {
				json = new JSONObject(responseSring);
			} catch (JSONException e) {
			}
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

	/**
	 * Rebuilds the nature of business list from an array of objects that each have "name". The
	 * placeholder is added only in the loop's first pass, e.g.
	 * [{"name":"Retail"},{"name":"Trade"}] yields Select, Retail, Trade, while an empty array
	 * leaves the list empty. A parse error replaces the list with only the placeholder.
	 */
	private void getDataForBusinessType(String requestMethod,
			String responseSring, int statusCode) {

		switch (statusCode) {
		case 200:
		case 201:
			try {

				if (!ValidationHelper.natureOfBusinessOfList.isEmpty()) {

					ValidationHelper.natureOfBusinessOfList.clear();
				}

			} catch (Exception e1) {
				e1.getMessage();
			}

			try {

				JSONArray data = new JSONArray(responseSring);

				for (int i = 0; i < data.length(); i++) {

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

	/**
	 * Handles the EDIT_LEAD_UMEED reply. On success it posts the collected documents against the
	 * lead, updates the lead status, clears the document state and enables uploads again. When the
	 * level two button started the save, it also moves the pager to page 1. A 400 lists the
	 * server's field errors; 404 and other statuses reset jsonObject.
	 */
	private void editLeadFlowMethod(String requestMethod,
			String responseSring, int statusCode) {

		switch (statusCode) {
		case 0:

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

					String documentsJson = gson.toJson(profileIden);

					ServerAPIWrapper.postUploadDocs(context, documentsJson,
							currentFragmentContext);
				}
			}

			// The status update depends on the case. A non credit card lead from the queue posts
			// its current status for the server to advance. Any lead not from the queue goes
			// through callUpdateLeadStatusApi. A credit card lead from the queue is marked level
			// one submitted directly.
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

			documentPojos.clear();
			clearDocuments();
			listDoc.clear();
			E2EConstants.LEVEL_INDICATOR = 1;
			uploadDocsButton.setEnabled(true);
			ButtonState.checkButtonState(context, uploadDocsButton);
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

				// TreeMap sorts by field key, e.g. modelState {"b":["B bad"],"a":["A bad"]} adds
				// "\n* A bad" and then "\n* B bad" after the header. Only the first message of
				// each field is used.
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

				if (isVisible()) {
					CommonHelper.showCustomAlert(context,
							getActivity().getLayoutInflater(),
							"Add Leads-1", "" + messageToDisplay);
				}

			} catch (Exception e) {
				e.printStackTrace();

			}

			break;
		case 404:

			// The request body is dropped so the next save rebuilds it.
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

	/**
	 * Tries the current fix, then the last known one, and falls back to the settings check when
	 * both are null. The toggle shows the selected icon only when neither coordinate is 0.
	 */
	private void getGPSLocationObject() {
		Location currentLoc = HomeFragment.mGpsService.getLocation();
		if (currentLoc != null) {

			latitude = currentLoc.getLatitude();
			longitude = currentLoc.getLongitude();

			if (latitude != 0 && longitude != 0)
				locationButton
						.setBackgroundResource(R.drawable.location_selected);

		} else {
			Location lastKnownLocation = HomeFragment.mGpsService
					.getLastKnownLocation();

			if (lastKnownLocation != null) {
				latitude = lastKnownLocation.getLatitude();
				longitude = lastKnownLocation.getLongitude();

				if (latitude != 0 && longitude != 0)
					locationButton
							.setBackgroundResource(R.drawable.location_selected);

			} else {
				checkLocationSettings();
			}
		}

	}

    /**
     * The title becomes screenType in onCreateView and chooses between the new lead flow and the
     * existing lead flow.
     */
    public static AddLeadLevel1DynamicFragment newInstance(String title) {
        AddLeadLevel1DynamicFragment fragment = new AddLeadLevel1DynamicFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;

    }

    /**
     * Rebuilds the tenure list as a "Select" placeholder followed by one entry per "loanPeriod",
     * e.g. [{"loanPeriod":"12"}] gives Select, 12. A parse error leaves only the placeholder;
     * other statuses just show an alert.
     */
    private void getValuesForConfortableLoantenure(String url, String result, int statusCode) {
        switch (statusCode) {
            case 200:
            case 201:
                try {
                    if (!ValidationHelper.comfortableTenureOfLoanList.isEmpty()) {
                        ValidationHelper.comfortableTenureOfLoanList.clear();
                    }
                } catch (Exception e) {
                    e.getMessage();
                }
                GenericSpinnerData modeOfPaymentSpinnerData = HelperUtils.createSpinnerData("", "Select");
                ValidationHelper.comfortableTenureOfLoanList.add(modeOfPaymentSpinnerData);
                try {
                    JSONArray jsonArray = new JSONArray(result);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        GenericSpinnerData loanPeriodSpinnerData = new GenericSpinnerData();
                        loanPeriodSpinnerData.setId("");
                        loanPeriodSpinnerData.setName(jsonObject.getString("loanPeriod"));
                        ValidationHelper.comfortableTenureOfLoanList.add(loanPeriodSpinnerData);
                    }

                } catch (Exception e) {
                    ValidationHelper.comfortableTenureOfLoanList = new ArrayList<>();
                    GenericSpinnerData placeholder = HelperUtils.createSpinnerData("", "Select");
                    ValidationHelper.comfortableTenureOfLoanList.add(placeholder);
                    e.getMessage();
                }
                break;
            default:
                if (isVisible()) {
                    CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), "Add Leads-1", "\n" + statusCode);
                }
                break;
        }
    }

    /**
     * True only when both ids in jsonObjectStatic match the fixed values, ignoring case. A missing
     * key throws JSONException and yields false.
     */
    public static boolean isCreditCard() {
        try {
            if (jsonObjectStatic.getString("ProductId").equalsIgnoreCase("39ee80a4ab83005cf5225142a679597e") &&
                    jsonObjectStatic.getString("SubProductId").equalsIgnoreCase("39ee80a5685e624246840bbeb7abd882")
                    ) {
                return true;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * On success subProList gets a "Select Sub Product" placeholder followed by the returned
     * items, and is then shown with position 0.
     */
    private void loadCategoryData(String url, String result, int statusCode) {

        switch (statusCode) {

            case 0:
                if (isVisible()) {
                    CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), "", "Couldn't establish internet connection.");
                }
                break;
            case 200:
            case 201:
                SubProduct[] subProductArray = gson.fromJson(result, SubProduct[].class);
                subProList = new ArrayList<>();
                if (subProductArray != null) {
                    SubProduct category = new SubProduct();
                    category.setName("Select Sub Product");
                    category.setId("");
                    subProList = new ArrayList<>();
                    subProList.add(category);
                    subProList.addAll(Arrays.asList(subProductArray));
                } else {
                    SubProduct category = new SubProduct();
                    category.setName("Select Sub Product");
                    category.setId("");
                    subProList = new ArrayList<>();
                    subProList.add(category);

                }
                loadSubProductData(subProList, 0);

                break;
            default:
                if (isVisible()) {
                    CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), "", HelperUtils.concatMessage("", statusCode, " Unknown Error. Contact Administrator. "));
                }
                break;
        }

    }

    /**
     * Handles a category reply as products. isProduct is cleared first, so if isSubProduct is set
     * the next category reply goes to the sub product loader. The placeholder at index 0 has id
     * "", which validateProduct treats as no choice.
     */
    private void loadCategoryProductData(String url, String result, int statusCode) {

        isProduct = false;
        switch (statusCode) {

            case 0:
                if (isVisible()) {
                    CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), "", "Couldn't establish internet connection.");
                }
                break;
            case 200:
            case 201:
                Product[] subProductArray = gson.fromJson(result, Product[].class);
                proList = new ArrayList<>();
                if (subProductArray != null) {
                    Product category = new Product();
                    category.setName("-- Select Sub Product --");
                    category.setId("");
                    proList = new ArrayList<>();
                    proList.add(category);
                    proList.addAll(Arrays.asList(subProductArray));
                } else {
                    Product category = new Product();
                    category.setName("--Select Product --");
                    category.setId("");
                    proList = new ArrayList<>();
                    proList.add(category);

                }
                loadProductData(proList, 0);
                break;
            default:
                if (isVisible()) {
                    CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), "", HelperUtils.concatMessage("", statusCode, " Unknown Error. Contact Administrator. "));
                }
                break;
        }

    }

    /**
     * Handles a category reply as sub products, clearing isSubProduct first; index 0 is a
     * placeholder with id "".
     */
    private void loadCategorySubProductData(String url, String result, int statusCode) {

        isSubProduct = false;
        switch (statusCode) {

            case 0:
                if (isVisible()) {
                    CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), "", "Couldn't establish internet connection.");
                }
                break;
            case 200:
            case 201:
                SubProduct[] subProductArray = gson.fromJson(result, SubProduct[].class);
                subProList = new ArrayList<>();
                if (subProductArray != null) {
                    SubProduct category = new SubProduct();
                    category.setName("--Select SubProduct --");
                    category.setId("");
                    subProList = new ArrayList<>();
                    subProList.add(category);
                    subProList.addAll(Arrays.asList(subProductArray));
                } else {
                    SubProduct category = new SubProduct();
                    category.setName("--Select SubProduct --");
                    category.setId("");
                    subProList = new ArrayList<>();
                    subProList.add(category);

                }
                loadSubProductData(subProList, 0);
                break;
            default:
                if (isVisible()) {
                    CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), "", HelperUtils.concatMessage("", statusCode, " Unknown Error. Contact Administrator. "));
                }
                break;
        }

    }


    /**
     * Binds subProList to the sub product spinner and records the choice. A position different
     * from the static selectedProductPosition clears the whole "LevelData" file, dropping every
     * stored field value. For example, the first call with 0 after start (-1) clears it and a
     * second call with 0 does not. The stored sub product position is restored, or the contact's
     * sub product while that applies, and the positions and the sub product id are written back.
     */
    @SuppressLint("NewApi")
    private void loadSubProductData(List<SubProduct> list, int selectedPosition) {

        sharedpreferences = getActivity().getSharedPreferences("LevelData", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        // a different product selection drops the stored spinner positions
        if (selectedProductPosition != selectedPosition) {
            selectedProductPosition = selectedPosition;
            editor.clear();
            editor.commit();
        }
        if (list != null) {
            try {
                SubProductSpinnerAdapter subProductSpinnerAdapter = new SubProductSpinnerAdapter(context, R.layout.spinnervalue, subProList);
                subProductSpinner.setAdapter(subProductSpinnerAdapter);
                subProductSpinner.setPopupBackgroundResource(R.drawable.styledspinnerdropdown);
                int subProductPosition = sharedpreferences.getInt("subProductPosition", 0);

                // The contact's sub product is preselected only before any lead is saved in this
                // process, since isVisted turns true after a successful add.
                if (isComingFromAddLead && !isVisted) {
                    if (mContactObj != null && !TextUtils.isEmpty(mContactObj.getSubProductId())) {
                        for (int i = 0; i < subProList.size(); i++) {
                            if (subProList.get(i).getId().equalsIgnoreCase(mContactObj.getSubProductId())) {
                                subProductPosition = i;
                                break;
                            }
                        }
                    }
                }

                subProductSpinner.setSelection(subProductPosition);
            } catch (Exception e) {
            }

            // Both positions and the chosen sub product's id are committed, so a later reload of
            // the spinners can restore them.
            editor.putInt("productPosition", productSpinner.getSelectedItemPosition());
            editor.putInt("subProductPosition", subProductSpinner.getSelectedItemPosition());
            SubProduct subProduct = (SubProduct) subProductSpinner.getSelectedItem();
            if (subProduct != null) {
                editor.putString("SubProductName", subProduct.getId());

            }
            editor.commit();

        }

    }

    /**
     * Only restores "productPosition" and does not write anything back. The contact screens keep
     * their own product spinner's position under the same key, so a position beyond this list is
     * ignored, as the other loaders do.
     */
    @SuppressLint("NewApi")
    private void loadProductData(List<Product> list, int selectedPosition) {

        // With a placeholder plus two products the adapter counts 3, so stored positions 0 to 2
        // apply and 3 or more keep the default.
        sharedpreferences = getActivity().getSharedPreferences("LevelData", Context.MODE_PRIVATE);
        sharedpreferences.edit();

        if (list != null) {
            try {
                ProductSpinnerAdapter subProductSpinnerAdapter = new ProductSpinnerAdapter(context, R.layout.spinnervalue, proList);
                productSpinner.setAdapter(subProductSpinnerAdapter);
                productSpinner.setPopupBackgroundResource(R.drawable.styledspinnerdropdown);
                int productPosition = sharedpreferences.getInt("productPosition", 0);
                if (subProductSpinnerAdapter.getCount() > productPosition) {
                    productSpinner.setSelection(productPosition);
                }

            } catch (Exception e) {
            }

        }

    }

    /**
     * Sets up the screen for a lead opened from My Leads or My Queue. It records the id and
     * product in "LevelData", loads the summary, builds the form and then fetches the lead from
     * the server.
     */
    private void loadMyLeadandMyQueueView() {

        // getString returns "" rather than null when no lead is stored, so the null check below
        // always passes. The same id is also kept in the static leadIDStatic and in "LevelData"
        // under "id", beside the lead's product, which the save posts for a page without product
        // spinners.
        leadIDStatic = leadId = context.getSharedPreferences("myleadsummary", Context.MODE_PRIVATE).getString("leadid", "");
        // onCreateView calls this before its isVisted check, so that block does not run on these
        // screens.
        isVisted = false;
        SharedPreferences.Editor levelDataEditor = context.getSharedPreferences("LevelData", Context.MODE_PRIVATE).edit();
        levelDataEditor.putString("id", leadId);
        String summaryData = context.getSharedPreferences("myleadsummary", Context.MODE_PRIVATE).getString("myleadsummarydata", "");
        // optString yields "" for absent keys. If the summary fails to parse, all four puts are
        // skipped, but "id" is still committed.
        try {
            JSONObject lead = new JSONObject(summaryData);
            levelDataEditor.putString("productId", lead.optString("productId"));
            levelDataEditor.putString("subproductId", lead.optString("subproductId"));
            levelDataEditor.putString("ProductName", lead.optString("productName"));
            levelDataEditor.putString("SubProductName", lead.optString("subProductName"));
        } catch (JSONException e) {
        }
        levelDataEditor.commit();
        // levelData and the product names must be set before the views are built. setDataToViews
        // parses levelData, and the template step calls checkCreditCardProduct, which reads the
        // names that getApplicationStatus sets.
        levelData = summaryData;
        getApplicationStatus(summaryData);
        creatingViewsInLayout();
        getListOfDocumentsFromPrefs();
        if (leadId != null) {
            // The reply is handled under GET_LEAD_BY_ID.
            ServerAPIWrapper.getLeadById(context, leadId, currentFragmentContext);
        }

    }

    /**
     * Fills the product spinner from the JSON array stored under "productArray" in "productList",
     * after a placeholder product that holds one placeholder sub product. The placeholder sub
     * product's name is set after it joins the list, which works because the list holds the same
     * object. A parse failure leaves only the placeholder.
     */
    @SuppressLint("NewApi")
    private void loadProductSpinnerData() {

        SharedPreferences productPreferences = getActivity().getSharedPreferences("productList", Context.MODE_PRIVATE);
        String jsonString = productPreferences.getString("productArray", "");

        List<Product> list = new ArrayList<>();
        Product product = new Product();
        product.set$id("");
        product.setId("");
        product.setName("-- Select Product --");
        SubProduct subProduct = new SubProduct();
        subProduct.set$id("");
        subProduct.setId("");
        ArrayList<SubProduct> subProductsArrayList = new ArrayList<>();
        subProductsArrayList.add(subProduct);
        subProduct.setName("SubProduct");
        product.setSubProducts(subProductsArrayList);
        list.add(product);
        try {
            JSONArray jsonArray = new JSONArray(jsonString);
            for (int intvalue = 0; intvalue < jsonArray.length(); intvalue++) {
                final String jsonObject = jsonArray.get(intvalue).toString();
                product = gson.fromJson(jsonObject, Product.class);
                list.add(product);
            }
        } catch (Exception e) {
        }
        ProductSpinnerAdapter productSpinnerAdapter = new ProductSpinnerAdapter(context, R.layout.spinnervalue, list);
        productSpinner.setAdapter(productSpinnerAdapter);
        productSpinner.setPopupBackgroundResource(R.drawable.styledspinnerdropdown);
        int productPosition = getActivity().getSharedPreferences("LevelData", Context.MODE_PRIVATE).getInt("productPosition", 0);
        if (productSpinnerAdapter.getCount() > productPosition) {
            productSpinner.setSelection(productPosition);
        }

    }

    /**
     * Fills the product group spinner from "productGroupArray" in "productGroups", after a
     * placeholder group. It restores the stored group position or the contact's product, then
     * requests that group's products. The reply goes to loadCategoryProductData because isProduct
     * is set.
     */
    @SuppressLint("NewApi")
    private void loadSpinnerData() {

        SharedPreferences productGroupPreferences = getActivity().getSharedPreferences("productGroups", Context.MODE_PRIVATE);
        String jsonString = productGroupPreferences.getString("productGroupArray", "");

        List<ProductGroup> list = new ArrayList<>();
        ProductGroup productGroup = new ProductGroup();
        productGroup.set$id("");
        productGroup.setId("");
        productGroup.setName("-- Select Product --");


        List<Product> productList = new ArrayList<>();
        Product product = new Product();
        product.set$id("");
        product.setId("");
        product.setName("-- Select Product --");
        SubProduct subProduct = new SubProduct();
        subProduct.set$id("");
        subProduct.setId("");
        ArrayList<SubProduct> subProductsArrayList = new ArrayList<>();
        subProductsArrayList.add(subProduct);
        subProduct.setName("--Select SubProduct --");
        product.setSubProducts(subProductsArrayList);
        productList.add(product);
        productGroup.setSubProducts(productList);
        list.add(productGroup);
        try {
            JSONArray jsonArray = new JSONArray(jsonString);

            for (int intvalue = 0; intvalue < jsonArray.length(); intvalue++) {

                final String jsonObject = jsonArray.get(intvalue).toString();
                productGroup = gson.fromJson(jsonObject, ProductGroup.class);
                list.add(productGroup);
            }
        } catch (Exception e) {
        }

        ProductGroupSpinnerAdapter productSpinnerAdapter = new ProductGroupSpinnerAdapter(context, R.layout.spinnervalue, list);
        productGroupSpinner.setAdapter(productSpinnerAdapter);
        productGroupSpinner.setPopupBackgroundResource(R.drawable.styledspinnerdropdown);
        int productGroupPosition = getActivity().getSharedPreferences("LevelData", Context.MODE_PRIVATE).getInt("productGroupPosition", 0);

        // The contact and its flag are read here, so they are in place before the sub product
        // loader checks them.
        bundle = getActivity().getIntent().getExtras();
        if (bundle != null) {
            mContactObj = (ContactDetailResponse) bundle.getSerializable(E2EConstants.CONTACT_OBJ);
            isComingFromAddLead = bundle.getBoolean(E2EConstants.IS_COMING_FROM_CONTACT, false);


            if (isComingFromAddLead && !isVisted) {
                if (mContactObj != null && !TextUtils.isEmpty(mContactObj.getProductId())) {
                    productId = mContactObj.getProductId();
                    productName = mContactObj.getSubProductId();

                    // Finds the group whose id equals the contact's product id; with no match the
                    // stored position stays.
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getId().equalsIgnoreCase(mContactObj.getProductId())) {
                            productGroupPosition = i;
                            break;
                        }
                    }

                }

            }

        }

        // e.g. a stored position of 4 with three groups is ignored, and no products are requested
        // then.
        if (productSpinnerAdapter.getCount() > productGroupPosition) {
            productGroupSpinner.setSelection(productGroupPosition);

            ProductGroup productGroupSpinnerSelected = (ProductGroup) productGroupSpinner.getSelectedItem();
            ServerAPIWrapper.getCategoryItemByParentId(context, productGroupSpinnerSelected.getId(), currentFragmentContext);
            isProduct = true;

        }

    }

    /**
     * Handles the POSTGEOLOCATION reply. Success sets docUpload and 400 shows the raw body; 0, 404
     * and other failures also drop jsonObject.
     */
    private void postGeoLocation(String url, String result, int statusCode) {

        if (statusCode == 0) {
            jsonObject = new JSONObject();
            if (isVisible()) {
                CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), "Add Leads-1", HelperUtils.concatMessage("", statusCode, "Couldn't establish internet connection."));
            }
        } else if (statusCode != 200 && statusCode != 201) {
            if (statusCode == 400) {
                if (isVisible()) {
                    CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), "Add Leads-1", "" + result);
                }
            } else if (statusCode == 404) {
                jsonObject = new JSONObject();
                try {
                    if (isVisible()) {
                        CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), "Add Leads-1", "\n" + statusCode + "File/URL not found. Contact Administrator. ");
                    }
                } catch (Exception e) {
                }
            } else {
                jsonObject = new JSONObject();
                if (isVisible()) {
                    CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), "Add Leads-1", HelperUtils.concatMessage("", statusCode, " Unknown Error. Contact Administrator. "));
                }
            }
        } else {
            docUpload = true;
        }

    }

    /**
     * Handles the POST_UPLOAD_DOC reply. Success sets docUpload and then sends the location passed
     * from the upload screen. Failures show an alert, and every failure except 400 also drops
     * jsonObject.
     */
    private void postUploadDocs(String url, String result, int statusCode) {

        if (statusCode == 0) {
            jsonObject = new JSONObject();
            if (isVisible()) {
                CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), "Add Leads-1", HelperUtils.concatMessage("", statusCode, "Couldn't establish internet connection."));
            }
        } else if (statusCode != 200 && statusCode != 201) {
            if (statusCode == 400) {
                try {
                    // collects the first validation message of each field from "modelState"
                    TreeMap<String, String> errorMap = new TreeMap<>();
                    try {
                        JSONObject responseObject = new JSONObject(result);
                        responseObject.getString("message");
                        JSONObject modelState = responseObject.getJSONObject("modelState");
                        Iterator<String> keys = modelState.keys();
                        while (keys.hasNext()) {
                            String key = keys.next();
                            try {
                                errorMap.put(key, modelState.getJSONArray(key).get(0).toString());
                            } catch (JSONException e) {
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    String errorMessage = "One/more mandatory fields has an error\n";
                    Iterator<String> errorKeys = errorMap.keySet().iterator();
                    while (errorKeys.hasNext()) {
                        errorMessage = errorMessage + "\n* " + errorMap.get(errorKeys.next());
                    }
                    for (int count = 0; count < 2; count++) {
                        if (isVisible()) {
                            CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), "Add Leads-1", "" + errorMessage);
                        }
                    }
                } catch (Exception e) {
                }
            } else if (statusCode == 404) {
                jsonObject = new JSONObject();
                try {
                    if (isVisible()) {
                        CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), "Add Leads-1", "\n" + statusCode + "File/URL not found. Contact Administrator. ");
                    }
                } catch (Exception e) {
                }
            } else {
                jsonObject = new JSONObject();
                if (isVisible()) {
                    CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), "Add Leads-1", HelperUtils.concatMessage("", statusCode, " Unknown Error. Contact Administrator. "));
                }
            }
        } else {
            docUpload = true;
            // Compared as strings, so only the exact text "0.0" suppresses sending; values like
            // "0" or "0.00" still go out. Left by the device's back, the upload screen gave no location.
            if (geoLocationLeadPojo != null && !geoLocationLeadPojo.getLatitudeValue().equalsIgnoreCase("0.0")
                    && !geoLocationLeadPojo.getLongitudeValue().equalsIgnoreCase("0.0")) {
                String geoLocationJson = createGeoLocationJson();
                ServerAPIWrapper.sendGeoLocationToServer(context, geoLocationJson, currentFragmentContext);
            }
        }

    }

	/**
	 * When a capture exists, saves the photo's path under "bitmap" in "ProfilePic"; it then shows
	 * whatever path is stored. onCreateView calls it with no capture, which reloads the last saved
	 * photo. With nothing stored the path is "": decodeFile returns null, which clears the image,
	 * and the File for "" does not exist, so no photo upload follows.
	 */
	private void savePhotoInPref()
	{
		SharedPreferences sharedPreferences = getActivity().getSharedPreferences("ProfilePic", Context.MODE_PRIVATE);
		if (mImageCaptureUri != null) 
		{
			SharedPreferences.Editor editor = sharedPreferences.edit();
			editor.putString("bitmap", mImageCaptureUri.getPath());
			editor.commit();
		}
		try
		{
			Bitmap bitmap = BitmapFactory.decodeFile(sharedPreferences.getString("bitmap", ""));
			payerImage.setImageBitmap(bitmap);
			payeeImageFile = new File(sharedPreferences.getString("bitmap", ""));
		}
		catch(Exception e)
		{
		
		}
	}

	/**
	 * Static, so it works through staticcontext, the last fragment created. It starts a QR scan on
	 * camera 0 and shows the result for 500 ms; onActivityResult parses the scanned text.
	 */
	public static void scanNow(View view) {
		IntentIntegrator integrator = new IntentIntegrator(staticcontext.getActivity());
		integrator.setDesiredBarcodeFormats(IntentIntegrator.QR_CODE);
		integrator.setPrompt("Scan a Aadharcard QR Code");
		integrator.addExtra("RESULT_DISPLAY_DURATION_MS", 500L);
		integrator.setCameraId(0);  // Use a specific camera of the device

		integrator.initiateScan();
	}

    /**
     * Attaches every listener. Touch listeners that return true on down and up consume the
     * gesture, so those buttons act only through their touch code.
     */
    private void setActionToViews() {
        /* Code for New Toggle Button */
        locationButton
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Either state clears the coordinates and shows the issue icon. Turning
                        // the toggle on then looks up a fix, which may switch it to the selected
                        // icon.
                        if (locationButton.isChecked()) {
                            // The toggle is enabled
                            locationButton.setChecked(true);
                            latitude = 0.0;
                            longitude = 0.0;
                            locationButton
                                    .setBackgroundResource(R.drawable.location_issue);
                            checkGPSLocation();
                        } else {
                            // The toggle is disabled
                            locationButton.setChecked(false);
                            locationButton
                                    .setBackgroundResource(R.drawable.location_issue);
                            latitude = 0.0;
                            longitude = 0.0;

                        }
                    }
                });

        // Saves the form into jsonObject and preferences, then opens the upload screen for level 1
        // with the current lead id. The placeholder at position 0 is a non-null item, so the alert
        // appears only when the spinner has no selection at all.
        madharcardscanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SubProduct proIdData = (SubProduct) subProductSpinner
                        .getSelectedItem();
                if (proIdData != null) {
                    jsonObject = SaveDataHelper.save(sharedpreferences,
                            "Add Leads-1", context, parentLayout, dynamicTextViewList,
                            dynamicViewList, dynamicCustFieldList,
                            productSpinner, subProductSpinner,null);
                    isuploadDocumentChecked = true;
                    Intent startIntent = new Intent(context,
                            UploadDocumentsE2EActivity.class).putExtra(
                            "leadId", leadId);
                    E2EHelper.LEVEL_INDICATOR = 1;
                    startIntent.putExtra("LEVEL", 1);
                    startActivity(startIntent);
                } else {
                    if (isVisible()) {
                        CommonHelper.showCustomAlert(context, getActivity()
                                        .getLayoutInflater(), "Add Leads-1",
                                "Please select sub product.");
                    }
                }
            }
        });

        /* On Touch listener for My Bank Logo */
        myBankLogo.setOnTouchListener(new View.OnTouchListener() {
            // Down dims the logo. Up restores it and opens the bank's web page when online, or
            // shows an alert otherwise.
            @Override
            public boolean onTouch(View arg0, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        myBankLogo.setAlpha((float) 0.6);
                        return true; // if you want to handle the touch event
                    case MotionEvent.ACTION_UP:
                        myBankLogo.setAlpha((float) 1);
                        if (CommonHelper.isOnline(context)) {
                            Intent intent = new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("http://www.vendor-site.example/"));
                            startActivity(intent);
                        } else {
                            if (isVisible()) {
                                CommonHelper.showCustomAlert(context,
                                        getActivity().getLayoutInflater(),
                                        "Add Leads-1",
                                        "Need internet connection to complete this action.");
                            }
                        }
                        return true; // if you want to handle the touch event
                }
                return false;
            }
        });

        logOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonHelper.logout((Activity) context);
            }

        });

        // Only the alpha changes on press and release; returning true consumes both events.
        backButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        backButton.setAlpha((float) 0.6);
                        return true;
                    case MotionEvent.ACTION_UP:
                        backButton.setAlpha((float) 1);
                        return true;
                }
                return false;
            }
        });


        // Same save and launch as the scanner button, but only once a lead id exists; with leadId
        // "" the tap does nothing.
        uploadDocsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SubProduct proIdData = (SubProduct) subProductSpinner
                        .getSelectedItem();
                if (proIdData != null) {
                    if (!leadId.equals("")) {
                        jsonObject = SaveDataHelper.save(sharedpreferences,
                                "Add Leads-1", context, parentLayout,
                                dynamicTextViewList, dynamicViewList,
                                dynamicCustFieldList, productSpinner,
                                subProductSpinner,null);

                        isuploadDocumentChecked = true;
                        Intent startIntent = new Intent(context,
                                UploadDocumentsE2EActivity.class).putExtra(
                                "leadId", leadId);
                        E2EHelper.LEVEL_INDICATOR = 1;
                        startIntent.putExtra("LEVEL", 1).putExtra(
                                "leadId", leadId);
                        startActivity(startIntent);
                    }
                } else {
                    if (isVisible()) {
                        CommonHelper.showCustomAlert(context, getActivity()
                                        .getLayoutInflater(), "Add Leads-1",
                                "Please select sub product.");
                    }
                }
            }
        });
        // The camera result returns through onActivityResult under PICK_FROM_CAMERA.
        payerImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                try {
                    if (CommonHelper.isDeviceSupportCamera(context)) {
                        captureImageFromCamera();
                    } else {
                        if (isVisible()) {
                            CommonHelper.showCustomAlert(context,
                                    getActivity().getLayoutInflater(),
                                    "Add Leads-1",
                                    "Device doesn't support camera");
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        dashBoardButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        dashBoardButton.setAlpha((float) 0.6);
                        return true;
                    case MotionEvent.ACTION_UP:
                        dashBoardButton.setAlpha((float) 1);
                        return true;
                }
                return false;
            }
        });

        // Credit card leads move straight to page 1 without saving. Other leads are checked by
        // validateMandatoryFields and then saved with levelName "Level 2", so the edit reply moves
        // to page 1 after success.
        levelTwoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(checkCreditCardProduct()){
                    levelName = "Level 2";
                    if (getActivity() instanceof AddLead) {
                        ((AddLead) getActivity()).setPage(1);
                    } else if (getActivity() instanceof MyLeads) {
                        ((MyLeads) getActivity()).setPage(1);
                    } else if (getActivity() instanceof MyQueue) {
                        ((MyQueue) getActivity()).setPage(1);
                    }
                }
                else if(validateMandatoryFields()) {
                    levelName = "Level 2";
                    validateAndSave();
                }else {
                    if (isVisible()){
                        CommonHelper.showCustomAlert(context,
                                getActivity().getLayoutInflater(),
                                "Add Leads-1",
                                "Validation failed for L2");
                    }
                }
            }
        });

        // Page 2 is level three; nothing is saved before switching.
        levelThreeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (getActivity() instanceof AddLead) {
                    ((AddLead) getActivity()).setPage(2);
                } else if (getActivity() instanceof MyLeads) {
                    ((MyLeads) getActivity()).setPage(2);
                } else if (getActivity() instanceof MyQueue) {
                    ((MyQueue) getActivity()).setPage(2);
                }
            }
        });

        productSpinner
                .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> arg0, View arg1,
                                               int pos, long id) {
                        // Any product change discards the current form and resets the business
                        // type list to its placeholder.
                        parentLayout.removeAllViewsInLayout();
                        Product proIdData = (Product) productSpinner
                                .getSelectedItem();

                        ValidationHelper.businessTypeListWithId = new ArrayList<>();
                        GenericSpinnerData busData = HelperUtils
                                .createSpinnerData("", "Select");
                        ValidationHelper.businessTypeListWithId.add(busData);

                        if (proIdData != null) {
                            productId = proIdData.getId();

                            productName = proIdData.getName();
                            try {
                                // The placeholder has id "", so choosing it sends no requests. A
                                // real product requests its sub products, with isSubProduct
                                // routing the reply. It also requests property usage, with a code
                                // chosen by whether the name is "Home Loan".
                                if (!productId.isEmpty()) {
                                    ServerAPIWrapper.getCategoryItemByParentId(context,productId,currentFragmentContext);
                                    if (productName.equalsIgnoreCase("Home Loan"))
                                        ServerAPIWrapper.getPropertUsage(context,"3",currentFragmentContext);
                                    else
                                        ServerAPIWrapper.getPropertUsage(context,"4",currentFragmentContext);
                                    isSubProduct = true;
                                }
                                // Uses the productName just set above. For credit card products
                                // the scanner button is hidden and the template id is requested
                                // directly from the group and product names.
                                if(checkCreditCardProduct()){
                                    madharcardscanner.setVisibility(View.GONE);
                                    ServerAPIWrapper.getTempleteID(context, productGroupName, productName,currentFragmentContext);
                                }
                            } catch (Exception e) {
                                if (!productId.isEmpty()) {
                                    ServerAPIWrapper.getDataForBusinessType(context, productId,currentFragmentContext);
                                }
                                subProList = proIdData.getSubProducts();
                                loadSubProductData(subProList, pos);
                            }
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> arg0) {
                    }
                });

        subProductSpinner
                .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> arg0, View arg1,
                                               int pos, long id) {
                        try {
                            parentLayout.removeAllViewsInLayout();

                            SubProduct proIdData = (SubProduct) subProductSpinner
                                    .getSelectedItem();
                            // Position 0 is the placeholder, which hides the form.
                            if (proIdData != null && pos > 0) {
                                clearMachineModelValues();
                                sharedpreferences = getActivity()
                                        .getSharedPreferences("LevelData",
                                                Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor = sharedpreferences
                                        .edit();
                                // ProductName and SubProductName in "LevelData" hold ids here,
                                // which saveDataInLocalDb stores as productId and subProductId.
                                editor.putString("SubProductName",
                                        proIdData.getId());
                                editor.putString("ProductName", productId);
                                editor.commit();
                                // A new name fetches the template. Picking "A" then "B" requests
                                // twice, while picking "B" again rebuilds from masterListLevel1.
                                // When offline, a new name is recorded but nothing is requested or
                                // built.
                                if (!selectedSubPro.equals(proIdData.getName())) {
                                    selectedSubPro = proIdData.getName();
                                    subProductName = proIdData.getName();
                                    try {
                                        CommonUploadDocActivity.makeFalseAllDocBtn();
                                    } catch (Exception e) {

                                    }
                                    if (CommonHelper.isOnline(context)) {
                                        madharcardscanner.setEnabled(true);
                                        AssetManager assetManager = context.getAssets();
                                        String jsonString;
                                        try {
                                            InputStream is = assetManager.open("CL Template.txt");
                                            int size = is.available();
                                            byte[] buffer = new byte[size];
                                            is.read(buffer);
                                            is.close();
                                            jsonString = new String(buffer);
                                        } catch (IOException ex) {
                                            ex.printStackTrace();
                                        }
                                        ServerAPIWrapper.getTempleteID(context, productName, subProductName,currentFragmentContext);
                                    }
                                } else {
                                    // Rebuilds the views from the cached template the same way
                                    // getTemplateFromServer does after a fetch.
                                    UmeedLevelSeparateHelper.createViews(
                                            masterListLevel1, context);
                                    dynamicTextViewList =UmeedLevelSeparateHelper.textViewList;
                                    dynamicViewList = UmeedLevelSeparateHelper.viewsList;
                                    dynamicCustFieldList = UmeedLevelSeparateHelper.customFieldLevel;
                                    if (masterListLevel1.isEmpty()) {
                                        parentLayout.setVisibility(View.GONE);
                                        locationLayout.setVisibility(View.GONE);
                                    } else {
                                        parentLayout.setVisibility(View.VISIBLE);
                                        if(!checkCreditCardProduct())
                                            locationLayout.setVisibility(View.VISIBLE);
                                    }
                                    DynamicViewHelper
                                            .creatingDynamicViews(
                                                    "Add Leads-1", context,
                                                    parentLayout,
                                                    dynamicTextViewList,
                                                    dynamicViewList,
                                                    dynamicCustFieldList);
                                    DataInitializerHelper.setDataToView(
                                            sharedpreferences, "CameraTag",
                                            context, parentLayout,
                                            dynamicTextViewList,
                                            dynamicViewList,
                                            dynamicCustFieldList,
                                            productSpinner, "addleads");
                                    // A contact being converted fills the rebuilt form too, as after a fetch.
                                    setContactDataToViews();

                                    // After an FIR score, the scoring spinners stay locked in the
                                    // rebuilt form.
                                    if (enableFirBtn){
                                        setspinnerDataToView();
                                    }
                                }
                            } else {
                                parentLayout.setVisibility(View.GONE);
                                if(!checkCreditCardProduct())
                                locationLayout.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception e) {
                            e.getLocalizedMessage();
                        }
                    }


                    @Override
                    public void onNothingSelected(AdapterView<?> arg0) {
                    }
                });

        // A group name containing "Consumer" marks a consumer group, e.g. "Consumer Loans";
        // "consumer" in lower case marks a business group. A real group requests its products,
        // with isProduct routing the reply to loadCategoryProductData. If that call throws, the
        // group's embedded products are shown instead.
        productGroupSpinner
                .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> arg0, View arg1,
                                               int pos, long id) {
                        parentLayout.removeAllViewsInLayout();
                        ProductGroup proIdData = (ProductGroup) productGroupSpinner
                                .getSelectedItem();


                        ValidationHelper.businessTypeListWithId = new ArrayList<>();
                        GenericSpinnerData busData = HelperUtils.createSpinnerData("", "Select");
                        ValidationHelper.businessTypeListWithId.add(busData);

                        if (proIdData != null) {
                            productGroupId = proIdData.getId();
                            productGroupName = proIdData.getName();

                            if (productGroupName.contains("Consumer")) {
                                isConsumerGroup = true;
                                isBusinessGroup = false;
                            } else {
                                isBusinessGroup = true;
                                isConsumerGroup = false;
                            }
                            parentname = proIdData.getParentName();
                            try {
                                if (!productGroupId.isEmpty()) {
                                    ServerAPIWrapper.getCategoryItemByParentId(context,
                                            productGroupId, currentFragmentContext);

                                    isProduct = true;
                                }
                            } catch (Exception e) {
                                proList = proIdData.getSubProducts();
                                loadProductData(proList, pos);
                            }
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> arg0) {
                    }
                });

        // Until a score exists, a press dims the button. A release restores it and, when online
        // with both names set, opens the confirmation; offline the release does nothing more.
        // After a score, every touch event locks the scoring spinners again and is not consumed.
        generateFIRButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (!enableFirBtn) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            generateFIRButton.setAlpha((float) 0.6);
                            return true;
                        case MotionEvent.ACTION_UP:
                            generateFIRButton.setAlpha((float) 1);
                            if (CommonHelper.isOnline(context)) {
                                if (productName != null && subProductName != null)
                                    displayDialog();
                                else {
                                    if (isVisible()) {
                                        CommonHelper.showCustomAlert(context,
                                                getActivity()
                                                        .getLayoutInflater(),
                                                "Add Leads-1",
                                                "Please select product.");
                                    }
                                }
                            }
                            return true;
                    }
                } else {
                    setspinnerDataToView();
                }
                return false;
            }
        });
        // The whole submit chain starts here, in validateAndSave.
        SubmitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                validateAndSave();
            }
        });

        // Only credit card products act on release. The draft flag is set before validateAndSave,
        // so the lead fetch that follows finishes to Home.
        saveAsDraft.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        saveAsDraft.setAlpha((float) 0.6);
                        return true;
                    case MotionEvent.ACTION_UP:
                        saveAsDraft.setAlpha((float) 1);
                        if (checkCreditCardProduct()) {
                            isFromSaveAsDraft = true;
                            validateAndSave();
                        }
                        return true;
                }
                return false;
            }
        });
    }


	/**
	 * Copies the passed-in contact into the form. The current view values are saved first, so
	 * fields the contact lacks keep what was entered. The contact's values are then written under
	 * the fields' label ids and the views are filled again. Without a contact it does nothing.
	 */
	private void setContactDataToViews() {
		if (dynamicTextViewList != null && dynamicViewList != null
				&& dynamicCustFieldList != null && mContactObj != null) {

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
			editor.putString("mobileNumber", mContactObj.getMobile());
			editor.putString("nationality", mContactObj.getNationalityId());
			editor.putString("stateId", mContactObj.getStateId());

			// Later puts on the same key in one editor win, so the contact's address1 and address2
			// replace the addressLine values put above.
			editor.putString("addressLine1", mContactObj.getAddress1());
			editor.putString("addressLine2", mContactObj.getAddress2());

			editor.commit();

			DataInitializerHelper.setDataToView(sharedpreferences, "Add Leads-1", context, parentLayout, dynamicTextViewList, dynamicViewList,
					dynamicCustFieldList, null, "addleads");


		}
	}

	/**
	 * Prefills an existing lead. The mobile number, email and product names go into "LevelData",
	 * then every dynamic field from the summary, and the views are filled using screenType.
	 */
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
			// getString throws when "ProductName" is missing, which also skips the mobile and
			// email puts below.
			String productName = jObject.getString("ProductName");
			if(jObject.has("mobileno")){
				editor.putString("mobileNumber", jObject.getString("mobileno"));
			}else if(jObject.has("mobileNumber")) {
				editor.putString("mobileNumber", jObject.getString("mobileNumber"));
			}

			// isNull is true for both a missing key and a JSON null, so either case stores "".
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

	/**
	 * Writes the scanned QR fields into the form. The current entries are saved first, then the
	 * scan replaces the name, birth date, gender, address and UID, and the views are filled again.
	 */
	private void setScannedDataToViews() {

		if (dynamicTextViewList != null && dynamicViewList != null
				&& dynamicCustFieldList != null) {

			SaveDataHelper.save(sharedpreferences, "Add Leads-1", context, parentLayout, dynamicTextViewList,
					dynamicViewList, dynamicCustFieldList, null, null, null);

			SharedPreferences.Editor edit = sharedpreferences.edit();

			// Splits at the last space and keeps that space in the first part, e.g. "A B C" gives
			// first "A B " and last "C". A name with no space gives first "" and last the whole
			// name.
			String fname = name.substring(0, name.lastIndexOf(" ") + 1);
			String lname = name.substring(name.lastIndexOf(" ") + 1);
			edit.putString("firstName", fname);
			edit.putString("lastName", lname);
			// Falls back to the year of birth when no full date was scanned
			String dateOfBirth;
			try{
				// A scan without a full date falls back to the year of birth, which
				// processScannedData turns into "01/01/yyyy".
				dateOfBirth= dob==null?yearOfBirth:dob;

			}catch (Exception e){
				dateOfBirth= yearOfBirth;
			}

			edit.putString("dateOfBirth", DateHelper.dateFormater_Ummeed1(dateOfBirth));

			// "M" in any case is Male; every other value is Female.
			if (gender.equalsIgnoreCase("M")) {
				edit.putString("gender", "Male");
			} else {
				edit.putString("gender", "Female");
			}

			// House and street are joined with spaces and the rest with commas, e.g. house "12",
			// street "Main Rd" and location "North" give " 12 Main Rd, North" with a leading
			// space. Empty or null parts are skipped.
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
			// String concatenation writes a null state or post code as the text "null".
			edit.putString("addressLine2", state + ", " + postCode);
			edit.putString("uIDNumber", uid);
			edit.commit();

			DataInitializerHelper.setDataToView(sharedpreferences, "Add Leads-1", context, parentLayout, dynamicTextViewList,
					dynamicViewList, dynamicCustFieldList, null, "addleads");


		}
	}

	/**
	 * Handles each UPLOAD_DOCUMENT reply and drives the upload chain that validateAndSave starts:
	 * the photo first, then one document per reply, then the lead itself. A reply with status 0
	 * only shows an alert. Any status other than 0, 200 and 201 skips the uploads and submits the
	 * lead right away, without createJsonObject.
	 */
	private void uploadImageAndDocument(String responseBody, int statusCode) {

		if (statusCode == 0) {
			if (isVisible()) {
				CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), "Add Leads-1", statusCode
						+ "Couldn't establish internet connection.");
			}

		} else if (statusCode == 200 || statusCode == 201) {

			if (isImageFlag) {
				isImageFlag = false;
				JSONArray jsonArray = null;
				JSONObject jsonObject = null;
				try {
					jsonArray = new JSONArray(responseBody);
					for (int i = 0; i < jsonArray.length(); i++) {
						jsonObject = jsonArray.getJSONObject(i);
						// Only the last element's path is kept, e.g. two entries leave the second
						// path.
						payeeImageName = jsonObject.getString("path");
					}
					sharedpreferences = getActivity().getSharedPreferences("LevelData", Context.MODE_PRIVATE);
					SharedPreferences.Editor edit = sharedpreferences.edit();
					edit.putString("payeeImageName", payeeImageName);
					edit.commit();
				}catch (Exception e){

				}
              if(documentPojos!=null && documentPojos.size()>0) {

				  DocumentPojo documentPojo = null;
				  Iterator<DocumentPojo> itr = documentPojos.iterator();
				  // Only the head document is posted. Its reply comes back into this method, which
				  // removes it and posts the next one.
				  if (itr.hasNext()) {
					  documentPojo = itr.next();

					  List<File> file = documentPojo.getFile();
					  ServerAPIWrapper.postPayerDocuments(context, file, currentFragmentContext);
				  }
			  }else{
				  // An empty static id saves without a lead id, so the request adds a new lead.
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
						// The first element of the reply describes the document just uploaded.
						JSONObject jsonResponse = new JSONArray(responseBody).getJSONObject(0);
						contractPaymentDoc = new ContractPaymentDoc();
						contractPaymentDoc.setFileName(jsonResponse.getString("fileName"));
						contractPaymentDoc.setPath(jsonResponse.getString("path"));
					}catch (Exception e){

						}
					try {
						DocumentPojo documentPojo = null;
						// The head is removed whether or not the reply parsed.
						documentPojo = documentPojos.get(0);
						documentPojos.remove(0);
						// This is null only when the response is not an array of JSON objects. A missing
						// fileName or path still leaves a non-null object with those fields unset.
						if (contractPaymentDoc != null) {
							// Records the upload as a ProfileIdentification typed by the
							// document's label id.
							setDataForUploadDoucment(contractPaymentDoc.getFileName(), contractPaymentDoc.getPath(), documentPojo.getProfileIdentificationTypeId(), 1);

							Iterator<DocumentPojo> itr = documentPojos.iterator();
							if (itr.hasNext()) {
								documentPojo = itr.next();

								List<File> file = documentPojo.getFile();
								ServerAPIWrapper.postPayerDocuments(context, file, currentFragmentContext);
							}
							// When no documents remain, the audio list exists and is empty, and
							// uploads were recorded, the identifications are posted now and the
							// back button's click handler is invoked.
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
									backButton.callOnClick();
								}

							}
						}
						}catch (Exception e){

				}
				// The last document is done, so the form is saved, completed and submitted;
				// isVisted decides whether the existing static lead id is passed.
				if(documentPojos.isEmpty()) {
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

	/**
	 * Handles the UPDATE_LEAD_STATUS reply. Success fetches the lead again, and 400 lists the
	 * first error per field sorted by key; 404 and other statuses drop jsonObject.
	 */
	private void uploadLeadStatusResponse(String url, String responseBody, int statusCode) {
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
				TreeMap<String, String> hashMap = new TreeMap<>();
				try {

					JSONObject jsonObject = new JSONObject(responseBody);
					String message1 = jsonObject.getString("message");
					JSONObject modelState = jsonObject.getJSONObject("modelState");
					Iterator<String> iterator = modelState.keys();
					while (iterator.hasNext()) {
						String key = iterator.next();
						try {
							JSONArray errorArray = modelState.getJSONArray(key);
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

				if (isVisible()) {
					CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), "Add Leads-1", "" + message);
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
		// A missing firstName or lastName view throws inside the try, and the method then returns
		// false.
		EditText firstNameEditText;
		EditText lastNameEditText;
		boolean valid = false;
		try {
			firstNameEditText = (EditText) parentLayout.findViewWithTag("firstName");
			String firstNameText = firstNameEditText.getText().toString();
			lastNameEditText = (EditText) parentLayout.findViewWithTag("lastName");
			String lastNameText = lastNameEditText.getText().toString();
			if (firstNameText.equalsIgnoreCase("")
					|| lastNameText.equalsIgnoreCase("")) {
				valid = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return valid;
	}

	/**
	 * Starts submission once validate passes. It rebuilds the document list and attaches the
	 * chosen files. It then uploads the photo if one exists, else the first document, else saves
	 * and sends the lead at once. Uploads continue in uploadImageAndDocument, e.g. the replies for
	 * the photo, the first document and the second document come back in turn before the lead is
	 * sent.
	 */
	private void validateAndSave() {
		if (validate()) {
			listDoc = new ArrayList<>();
				getListOfDocumentsFromPrefs();
			    getListOfDocument();
			    deleteNullObjects();
			if (payeeImageFile != null && payeeImageFile.exists()) {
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
					// An existing lead passes null spinners, since those screens hide the product
					// spinners.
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

    /**
     * Inflates the layout, wires it, and chooses the new lead or existing lead flow from the
     * "title" argument. It also reads the location passed in the extras and reloads the saved
     * photo. If a lead was already saved in this process, it switches to editing that lead.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // scanNow reaches this instance through the static reference.
        staticcontext=this;
        try{

            // context is set in onAttach, which the framework calls before onCreateView.
            dao = CommonDAO.getInstance(context);
        }catch(Exception e){

        }
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        View rootView = inflater.inflate(R.layout.add_leads_level_1_dynamic, container, false);
        assignIdsToViews(rootView);
        setActionToViews();


        try {
            if(getArguments() !=null)
                screenType = getArguments().getString("title");

            // A null screenType takes the new lead path.
            if (screenType!=null && !screenType.equalsIgnoreCase("addleads")) {
                productSubProductView.setVisibility(View.GONE);
                loadMyLeadandMyQueueView();
            } else {
                productSubProductView.setVisibility(View.VISIBLE);
                uploadDocsButton.setVisibility(View.GONE);
                loadSpinnerData();
            }

            Activity activity = getActivity();
            // Missing extras make getSerializable throw here, and the catch leaves
            // geoLocationLeadPojo null.
            bundle = activity.getIntent().getExtras();
            geoLocationLeadPojo =(GeoLocationLeadPojo) bundle.getSerializable("UploadDocumentGeoLocation");

        } catch (Exception e) {
            HelperUtils.concatException("Error while fetching my receipt details ", e);
        }
        savePhotoInPref();


       // isVisted is true only after a lead was added in this process and not reset by
       // loadMyLeadandMyQueueView. In that case the new lead screen reopens that lead for editing:
       // submit is disabled, both level buttons are enabled and the lead is fetched again.
       if(isVisted && leadId != null) {
           leadId=leadIDStatic;
           SubmitButton.setEnabled(false);
           levelTwoButton.setEnabled(true);
           levelTwoButton.setAlpha(1);
           ButtonState.checkButtonState(context,levelTwoButton);
           levelThreeButton.setEnabled(true);
           levelThreeButton.setAlpha(1);
           ServerAPIWrapper.getLeadById(context,leadId,currentFragmentContext);
       }

        // button states
        ButtonState.checkButtonState(context,SubmitButton);
        ButtonState.checkButtonState(context,levelTwoButton);
        ButtonState.checkButtonState(context,levelThreeButton);
        madharcardscanner.setEnabled(true);
        madharcardscanner.setAlpha(1);

        return rootView;

    }

    /**
     * Checks date of birth, gender and branch hub for the level two button. Each passes if the
     * saved "applicationData" already has a non-empty value; otherwise its view is checked.
     * Missing "applicationData" throws during parsing, and the method returns false with no alert.
     */
    private boolean validateMandatoryFields() {

        try {

            String fieldData = "";
            boolean isValid = true;
            sharedpreferences =  getActivity().getSharedPreferences("LevelData", Context.MODE_PRIVATE);
            String  applicationform= sharedpreferences.getString("applicationData", "");

            JSONObject getlevel = new JSONObject(applicationform);

            String str= "";
            if(getlevel.has("dateOfBirth")) {
                str= getlevel.getString("dateOfBirth");
            }
            if (str.equalsIgnoreCase("")) {
                try {
                    EditText Txt_object = parentLayout.findViewWithTag("dateOfBirth");
                    String dataB= Txt_object.getText().toString();
                    if (dataB.equals("")) {
                        fieldData += "\nDate Of Birth";
                        isValid = false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            String gndr = "";
            if(getlevel.has("gender")) {
                gndr= getlevel.getString("gender");
            }
            if (gndr.equalsIgnoreCase("")) {
                try {
                    RadioGroup genRG = parentLayout.findViewWithTag("gender");
                    // With nothing checked the id is -1, so findViewById returns null,
                    // indexOfChild gives -1, getChildAt(-1) is null and getText throws; the catch
                    // then records Gender as missing.
                    int id_numberRG = genRG.getCheckedRadioButtonId();
                    View radioButton_numberRG = parentLayout.findViewById(id_numberRG);
                    int idx_numberRG = (genRG).indexOfChild(radioButton_numberRG);
                    RadioButton r_numberRG = (RadioButton) (genRG).getChildAt(idx_numberRG);
                    String idNumberRG = r_numberRG.getText().toString();
                    if (idNumberRG == null) {
                        isValid = false;
                        fieldData += "\nGender";
                    }
                } catch (Exception e) {
                    isValid = false;
                    fieldData += "\nGender";
                    e.printStackTrace();
                }

            }

            try {
                // getString throws when the saved data lacks "branch(Hub)", which skips the
                // spinner check.
                String branchhubstr= getlevel.getString("branch(Hub)");
                if(branchhubstr.equalsIgnoreCase("")){

                    try {
                        Spinner spinner = parentLayout.findViewWithTag("branch(Hub)");
                        int postion= spinner.getSelectedItemPosition();
                        // Position 0 is the spinner's first entry, treated as no branch chosen.
                        if (postion == 0) {
                            fieldData += "\nBranch Hub";
                            isValid = false;
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }

            }catch (Exception e){
                e.printStackTrace();
            }


            // e.g. an empty birth date and no gender list "Date Of Birth" and "Gender" in one
            // alert.
            if (isValid) {
                return true;
            } else {
                if (isVisible()) {
                    CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), "Add Leads-1", "Please enter all the mentioned fields below\n" + fieldData);
                }

                return false;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }


    /**
     * Position 0 on either spinner is the placeholder. The group is checked before the product, so
     * only the first problem is reported.
     */
    private boolean validateProduct() {
        boolean isValid = true;
        int productGroupSpinnerPos = productGroupSpinner.getSelectedItemPosition();
        int productSpinnerPos = productSpinner.getSelectedItemPosition();


        if (productGroupSpinnerPos == 0) {
            if (isVisible()) {
                CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), "Add Leads-1", "Please select the Product name");
            }

            isValid = false;
        } else if (productSpinnerPos == 0) {
            if (isVisible()) {
                CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), "Add Leads-1", "Please select the Sub Product name");
            }

            isValid = false;
        }
        if (isValid) {

            return true;
        } else {
            return false;
        }
    }

    /**
     * Position 0 of the sub product spinner is its placeholder.
     */
    private boolean validateSubProduct() {
        boolean isValid = true;
        int subProductSpinnerPos = subProductSpinner.getSelectedItemPosition();

        if (subProductSpinnerPos == 0) {
            if (isVisible()) {

                CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), "Add Leads-1", "Please select the Sub Product name");
            }

            isValid = false;
        }
        if (isValid) {

            return true;
        } else {
            return false;
        }
    }


    /**
     * Posts the lead: an add when leadIDStatic is "", an edit otherwise. An add sets the workflow
     * name and copies a "fullName" into firstName with an empty lastName, e.g. fullName "A B"
     * becomes firstName "A B". A loader that cannot be cancelled shows for 1500 ms before the
     * post.
     */
    public void callToServerForOtp() {

        if (leadIDStatic.equalsIgnoreCase("")) {
            try {

                jsonObject.put("WorkFlowName", workflowDynamic);
                jsonObject.put("NBFCLeadFIRDetailId", null);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (jsonObject.getJSONObject("leadData").has("fullName")) {
                    jsonObject.getJSONObject("leadData").put("firstName", jsonObject.getJSONObject("leadData").get("fullName"));
                    jsonObject.getJSONObject("leadData").put("lastName", "");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            LayoutInflater inflater = LayoutInflater.from(context);
            View convertView = inflater.inflate(R.layout.alert_loader, null);
            policyCheck = new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.DialogTheme)).setView(convertView).setCancelable(false).create();
            policyCheck.show();

            // jsonObject is read when the runnable runs, so the body sent is whatever jsonObject
            // holds after the delay.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    policyCheck.dismiss();
                    ServerAPIWrapper.addLeadUmeed(context, jsonObject.toString(), currentFragmentContext);
                }
            }, 1500);
        } else {

            LayoutInflater inflater = LayoutInflater.from(context);
            View convertView = inflater.inflate(R.layout.alert_loader, null);
            policyCheck = new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.DialogTheme)).setView(convertView).setCancelable(false).create();
            policyCheck.show();

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    policyCheck.dismiss();
                    ServerAPIWrapper.editLeadUmeed(context, jsonObject.toString(), currentFragmentContext);
                }
            }, 1500);
        }

    }

    /**
     * Every later cast of context to Activity relies on this cast; a host that is not an activity
     * throws ClassCastException here.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = (Activity) context;
    }



    /**
     * Matches the upload helper's document types to documentPojos by identification id and
     * attaches files. Each non-blank path sets a new one-file list, so a document ends up with the
     * last non-blank path of its type. Errors are ignored, which leaves unmatched entries without
     * files for deleteNullObjects to drop.
     */
    public void getListOfDocument() {

        try {


            if (UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE.size() > 0) {

                for (DocumentsType type : UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE) {

                    for (DocumentPojo document : documentPojos) {

                        if (type.getIdentificationId().equals(document.getProfileIdentificationTypeId())) {
                            for (com.solvavel.e2e.uploadDoc.DocumentPojo documentPojo : type.getListOfFiles()) {

                                if (!documentPojo.getFilePath().trim().isEmpty()) {
                                    File file = new File(documentPojo.getFilePath());
                                    ArrayList<File> fileList = new ArrayList<>();
                                    fileList.add(file);
                                    document.setFile(fileList);
                                }
                            }
                        }


                    }
                }

            }
        } catch (Exception e) {


        }

    }

    // Handling result for camera intent uri save intance state
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Keeps the capture Uri so a recreated fragment can still find the photo the camera app
        // writes.
        super.onSaveInstanceState(outState);

        if (mImageCaptureUri != null) {
            outState.putString("cameraImageUri", mImageCaptureUri.toString());

        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Restored only when no Uri is set yet.
        if (mImageCaptureUri == null && savedInstanceState != null
                && savedInstanceState.getString("cameraImageUri") != null) {
            mImageCaptureUri = Uri.parse(savedInstanceState.getString("cameraImageUri"));

        }


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A declined GPS request clears the GPS flag; otherwise only RESULT_OK is handled.
        if (requestCode == REQUEST_CHECK_SETTINGS && resultCode != Activity.RESULT_OK) {
            HomeFragment.isGPSEnabled = false;
        }
        switch (resultCode) {
            case Activity.RESULT_OK:
                Bitmap bitmap;

                switch (requestCode) {

                    // camera picture taken
                    case PICK_FROM_CAMERA:
                        // The photo path is saved and shown, then cropped; the same path is reused
                        // for the upload file.
                        if (mImageCaptureUri != null) {
                            savePhotoInPref();
                            payeeImageFile = new File(mImageCaptureUri.getPath());
                            doCrop();

                        }
                        break;
                    // cropped picture returned
                    case CROP_FROM_CAMERA:
                        // The cropped bitmap comes back in the "data" extra and is written over
                        // the captured file.
                        Bundle extra = data.getExtras();
                        if (extra != null) {
                            bitmap = extra.getParcelable("data");
                            payerImage.setImageBitmap(bitmap);
                            payeeImageFile = new File(mImageCaptureUri.getPath());
                            CommonHelper.saveCroppedBitmap(mImageCaptureUri.getPath(), bitmap);
                        }

                        break;

                    // GPS enable request
                    case REQUEST_CHECK_SETTINGS:
                        switch (resultCode) {
                            case Activity.RESULT_OK:
                                // Starting updates before reading gives the service a chance to
                                // have a fix.
                                HomeFragment.mGpsService.requestLocationUpdates();
                                getGPSLocationObject();
                                HomeFragment.isGPSEnabled = true;
                                break;
                            case Activity.RESULT_CANCELED:
                            default:
                                HomeFragment.isGPSEnabled = false;
                                break;
                        }
                        break;


                    default:
                        // parseActivityResult returns null for request codes that are not the
                        // scanner's, which leads to the "No scan data" toast.
                        IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);

                        if (scanResult != null) {
                            // handle scan result
                            String scannedData = scanResult.getContents();
                            scanResult.getFormatName();

                            if (scannedData != null && !scannedData.isEmpty()) {
                                processScannedData(scannedData);
                            } else {
                                Toast.makeText(context, "Scan Cancelled", Toast.LENGTH_SHORT).show();
                            }

                        } else {
                            // no scan result
                            Toast.makeText(context, "No scan data received!", Toast.LENGTH_SHORT).show();
                        }
                        break;

                }

                break;
        }
    }


	/**
	 * Routes each server reply by task name. A 401 logs out first, whatever the task. The checks
	 * run in the order written, so a name that matches an earlier constant never reaches a later
	 * branch. Names that match nothing show an unknown error alert.
	 */
	@Override
	public void onTaskCompleted(String taskName, String result, int statusCode) {

		if(statusCode==401){
			HomeFragment.logout401error((Activity) context);
		}else {
			JSONObject jsonRespObj = new JSONObject();
			if (taskName.equals(E2EConstants.UPLOAD_DOCUMENT)) {

				uploadImageAndDocument(result, statusCode);

			}else if(taskName.contains(E2EConstants.GET_TEMPLATE_ID)){
				getTempletIdFromServer(taskName, result, statusCode);

			}else if(taskName.contains(E2EConstants.GET_TEMPLATE)){
				getTemplateFromServer(taskName, result, statusCode);

			}else if(taskName.contains(E2EConstants.GET_PROPERTY_USAGE)){
				getPropertyUsage(taskName, result, statusCode);

			}else if (taskName.contains(E2EConstants.GET_CATEGORY_ID_BY_PARENT_ID)) {
				// Category replies are ignored on failure. isProduct is tested before
				// isSubProduct, and each loader clears its own flag.
				if (statusCode == 200 || statusCode == 201) {
					try {
						if (isProduct)
							loadCategoryProductData(taskName, result, statusCode);
						else if (isSubProduct)
							loadCategorySubProductData(taskName, result, statusCode);
					} catch (Exception ex) {
						ex.printStackTrace();

					}
				}

			}else if(taskName.equalsIgnoreCase(E2EConstants.POST_UPLOAD_DOC)){
				postUploadDocs(taskName, result, statusCode);
			}else if(taskName.equalsIgnoreCase(EcollectConstants.POSTGEOLOCATION)){
				postGeoLocation(taskName, result, statusCode);

			}else if (taskName.contains(EcollectConstants.CURRENT_APP_STATUS)) {
				Gson gson = new Gson();
				NextWorkFlowStatusPojo workFlowStatusPojo = new NextWorkFlowStatusPojo();
				try {
					JSONArray nextStatus = new JSONArray(result);
					// Keeps the last element's next status and posts it for the lead.
					for (int i=0;i<nextStatus.length();i++){
						workFlowStatusPojo = gson.fromJson(nextStatus.getJSONObject(i).toString(),NextWorkFlowStatusPojo.class);
					}

				}catch (Exception e){
					e.printStackTrace();
				}
				String jsonForNextStatus = AppUtils.createJsonForUpdateLeadStatus(workFlowStatusPojo.getNextWorkFlowStatus(), leadId,workflowDynamic);
				ServerAPIWrapper.updateLeadStatus(context, jsonForNextStatus, currentFragmentContext);

		} else if (taskName.contains(E2EConstants.EDIT_LEAD_UMEED)) {

				editLeadFlowMethod(taskName, result, statusCode);

			} else if (taskName.contains(E2EConstants.ADD_LEAD_UMEED)) {

				// Handles the ADD_LEAD_UMEED reply.
				if (statusCode == 0) {

					if(AddLeadLevel1DynamicFragment.this.isVisible()) {

						CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), "Add Leads-1",
                                "Couldn't establish internet connection.");
                    }

				} else if (statusCode == 200 || statusCode == 201) {
					JSONObject json=null;
					try {
						json = new JSONObject(result);
						// The new id is read from "message" when present, else from "id"; if the
						// reply cannot be read that way, leadId becomes "".
						if (json.has("message")) {
							leadId = json.getString("message");
						} else leadId = json.getString("id");
						if(json.has("applicationStatus")){
							applicationStatus = json.getString("applicationStatus");
						}
						leadIDStatic = leadId;
						// Marks this process as having a saved lead, which turns off the contact
						// prefill and makes a reopened new lead screen edit this lead.
						isVisted = true;

						SubmitButton.setAlpha((float) 0.6);
						SubmitButton.setEnabled(false);
						ButtonState.checkButtonState(context,SubmitButton);
						AddLead.isLevelOneClear=true;

					} catch (Exception ex) {
						ex.printStackTrace();
						leadId = "";
					}



					// Attach the new lead id to the documents and sync them

					if (listDoc != null && listDoc.size() > 0) {

						for (ProfileIdentifications ids : listDoc) {
							ids.setTflexId(leadId);
						}

						ProfileIdentificationCreate profileIdentificationCreate = new ProfileIdentificationCreate();
						profileIdentificationCreate.setProfileIdentifications(listDoc);
						profileIdentificationCreate.setLeadId(leadId);
						profileIdentificationCreate.setDocumentStatus("completed");
						String profileIdenJson = gson.toJson(profileIdentificationCreate);
						// Sending profile identification to the server via this
						// API
						firstatus.add(false);
						if (firsavedValue!=null&&firstatus!=null){
							firstatus.clear();
							firsavedValue.clear();
							enableFirBtn = false;
						}
						UmeedLevelSeparateHelper.countMap = new HashMap<>();
						ServerAPIWrapper.postUploadDocs(context, profileIdenJson,currentFragmentContext);

					} else {
						firstatus.add(false);
						if (firsavedValue!=null&&firstatus!=null){
							firstatus.clear();
							firsavedValue.clear();
							enableFirBtn = false;
						}
					}

					// For credit card leads the result depends on the server's policy check.
					// "Level1PolicyCheckPassed" fetches the lead back; anything else shows a
					// failure dialog that returns to Home. Other leads are marked level one
					// submitted, and that reply fetches the lead again.
					if (checkCreditCardProduct()) {


                            if (applicationStatus.equals("Level1PolicyCheckPassed")) {
                                policyCheckStatus = true;
                                ServerAPIWrapper.getLeadById(context, leadId, currentFragmentContext);
                            } else {
                                if (AddLeadLevel1DynamicFragment.this.isVisible()) {
                                    View customView = LayoutInflater.from(context).inflate(R.layout.yakeen_failed, null);
                                    final AlertDialog alert = new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.DialogTheme)).setView(customView).create();
                                    Button okPasswordButton = customView.findViewById(R.id.yakennCancel);
                                    CustomTextView textViewTitle = customView.findViewById(R.id.titleFailed);
                                    textViewTitle.setText("Policy check failed at Level 1");
                                    Button updatePasswordButton = customView.findViewById(R.id.yakeenRetry);
                                    okPasswordButton.setVisibility(View.GONE);
                                    updatePasswordButton.setText("Okay");
                                    updatePasswordButton.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            alert.dismiss();
                                            CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), "Add Leads-1",
                                                    "Policy check failed at level 1");
                                            startActivity(new Intent(context,
                                                    Home.class));
                                            getActivity().finish();
                                        }
                                    });
                                    alert.show();
                                }
                            }
                            } else {
						String jsonForNextStatus = AppUtils.createJsonForUpdateLeadStatus(getResources().getString(R.string.string_activity_my_queue_levelonesubmitted), leadIDStatic,workflowDynamic);
						ServerAPIWrapper.updateLeadStatus(context, jsonForNextStatus,currentFragmentContext);
					}

				} else if (statusCode == 400) {

					// Shows the "Error" field of a 400 reply, or the raw body if it has none.
					String errorMessage = "" + result;
					try {
						errorMessage = new JSONObject(result).getString("Error");

					} catch (JSONException ex) {
						ex.printStackTrace();
					}
					if (AddLeadLevel1DynamicFragment.this.isVisible()) {
						CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), "Add Leads-1", errorMessage);
					}
				} else {

					if(AddLeadLevel1DynamicFragment.this.isVisible()) {

						CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), "Add Leads-1",
								"Policy check failed at level 1");
					}
					// Any other status sends the user to Home and closes this activity.
					startActivity(new Intent(context,
							Home.class));
					getActivity().finish();
				}

			} else if (taskName.contains(E2EConstants.GET_LEAD_BY_ID)) {

				// Handles the GET_LEAD_BY_ID reply.
				if (statusCode == 0) {

					if(AddLeadLevel1DynamicFragment.this.isVisible()){

						CommonHelper.showCustomAlert(context, getActivity()
								.getLayoutInflater(), "Add Leads-1",                                statusCode + "Couldn't establish internet connection.");
					}

				} else if (statusCode == 200 || statusCode == 201) {

					SharedPreferences levelDataPrefs =

							getActivity().getSharedPreferences("LevelData", Context.MODE_PRIVATE);
					SharedPreferences.Editor levelDataEditor = levelDataPrefs.edit();
					// Shared Preferences for 1,2 and 3 level
					levelDataEditor.putString("leadid", leadIDStatic);

					SharedPreferences LeadSummarySharePrefs = getActivity().getSharedPreferences(
							"myleadsummary", Context.MODE_PRIVATE);
					SharedPreferences.Editor mLeadSummaryEditor = LeadSummarySharePrefs.edit();
					// The fetched lead becomes the stored summary, so later screens and reloads
					// see the server's copy.
					mLeadSummaryEditor.putString("myleadsummarydata", result);
					mLeadSummaryEditor.putString("leadid", leadIDStatic);
					mLeadSummaryEditor.commit();

					try {
						jsonRespObj = new JSONObject(result);

						if (jsonRespObj.has("ApplicationStatus")) {
							levelDataEditor.putString("ApplicationStatus",
									jsonRespObj.get("ApplicationStatus").toString());
						}
						if (jsonRespObj.has("LAPLeadWorkflowState")) {
							levelDataEditor.putString("LAPLeadWorkflowState", jsonRespObj.get("LAPLeadWorkflowState").toString());
						}

						if (jsonRespObj.has("ApplicationStatus")) {
							levelDataEditor.putString("ApplicationStatus", jsonRespObj.get("ApplicationStatus").toString());
						}

						if (jsonRespObj.has("productName")) {
							levelDataEditor.putString("productName", jsonRespObj.get("productName").toString());
							productGroupName = jsonRespObj.get("productName").toString();
						} else if (jsonRespObj.has("ProductName")) {
							levelDataEditor.putString("ProductName", jsonRespObj.get("ProductName").toString());
							productGroupName = jsonRespObj.get("ProductName").toString();
						}

						if (jsonRespObj.has("subproductName")) {
							levelDataEditor.putString("subproductName", jsonRespObj.get("subproductName").toString());
							productName = jsonRespObj.get("subproductName").toString();
						} else if (jsonRespObj.has("SubProductName")) {
							levelDataEditor.putString("SubProductName", jsonRespObj.get("SubProductName").toString());
							productName = jsonRespObj.get("SubProductName").toString();
						}

						if (jsonRespObj.has("ProductId")) {
							levelDataEditor.putString("ProductId", jsonRespObj.get("ProductId").toString());
							productGroupId = jsonRespObj.get("ProductId").toString();
						}
						if (jsonRespObj.has("SubProductId")) {
							levelDataEditor.putString("SubProductId", jsonRespObj.get("SubProductId").toString());
							productId = jsonRespObj.get("SubProductId").toString();
						}
						levelDataEditor.commit();

					} catch (JSONException ex) {
						// an unreadable response leaves the empty object in place
					}

					// Runs even if the reply did not parse, using the empty object.
					SaveDataHelper.saveDataInSharedPrefsFromJSONObject(
							UmeedLevelSeparateHelper.customFieldLevel,
							jsonRespObj, context, "Add Leads-1");

					String applicationNumber;
					try {


						// A missing ApplicationNumber throws into the catch below, which fetches
						// the lead up to three more times before going to Home.
						applicationNumber = jsonRespObj.getString("ApplicationNumber");
						if (policyCheckStatus) {
							saveAsDraft.setEnabled(false);
						}
						saveAsDraft.setAlpha((float) 0.6);

						if (screenType.equalsIgnoreCase("addleads")) {

							if(AddLeadLevel1DynamicFragment.this.isVisible()) {
								shouldShow = false;
								View customView = LayoutInflater.from(context).inflate(R.layout.yakeen_success, null);
								final AlertDialog yakeenAlert = new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.DialogTheme)).setView(customView).create();
								Button okButton = customView.findViewById(R.id.yakeenOkay);
								okButton.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										yakeenAlert.dismiss();
									}
								});
								CustomTextView textView = customView.findViewById(R.id.messageSuccess);
								textView.setText("Lead saved successfully and policy check passed. Application Number is " + applicationNumber);
								yakeenAlert.show();
							}
						}

					} catch (Exception ex) {

						ex.printStackTrace();

						if (count <= 2) {
							ServerAPIWrapper.getLeadById(context,
									leadId, currentFragmentContext);
							count++;
						} else {

                            if(policyCheckStatus) {

                                if(AddLeadLevel1DynamicFragment.this.isVisible()){

                                    CommonHelper.showCustomAlert(context,
                                            getActivity().getLayoutInflater(),
                                            "Add Leads-1",
                                            "Policy check failed at level 1");
                                }
                                startActivity(new Intent(
                                        context, Home.class));
                                getActivity().finish();
                            } else {
                                if(AddLeadLevel1DynamicFragment.this.isVisible()){

                                    CommonHelper.showCustomAlert(context,
                                            getActivity().getLayoutInflater(),
                                            "Add Leads-1",
                                            "Server Down");
                                }
                                startActivity(new Intent(
                                        context, Home.class));
                                getActivity().finish();
                            }
						}
					}

					// Saved so validateMandatoryFields can check the server's values.
					levelDataEditor.putString("applicationData", result);
					levelDataEditor.commit();

					levelTwoButton.setEnabled(true);
					levelTwoButton.setAlpha((float) 1);
					ButtonState.checkButtonState(context, levelTwoButton);
					try {
						if (jsonRespObj.has("ApplicationStatus")) {
							String appStatus = jsonRespObj.get("ApplicationStatus").toString();
							// Level three opens only for these two statuses, ignoring case.
							if (appStatus.equalsIgnoreCase("EkycVerificationPassed") || appStatus.equalsIgnoreCase("LevelThreeSubmitted")){
								levelThreeButton.setEnabled(true);
								levelThreeButton.setAlpha((float) 1);
							} else {
								levelThreeButton.setEnabled(false);
								levelThreeButton.setAlpha((float) 0.6);
							}
						}
					} catch (Exception ex) {
						ex.printStackTrace();
					}

					if(isFromSaveAsDraft) {
						isFromSaveAsDraft=false;

						if(AddLeadLevel1DynamicFragment.this.isVisible()){

							CommonHelper.showCustomAlert(getActivity(), getActivity().getLayoutInflater(), "Add Leads-1",

                                    "Lead data has been saved successfully");
                        }
						getActivity().finish();
						startActivity(new Intent(context,
								Home.class));
					}

				} else {

					if(AddLeadLevel1DynamicFragment.this.isVisible()) {

						CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), "Add Leads-1",

								statusCode + " Unknown Error. Contact Administrator. ");
					}
				}

			}  else if (taskName.contains(E2EConstants.GET_FIR_REPORT)) {

				// Handles the GET_FIR_REPORT reply.
				if (statusCode == 0) {

					if(AddLeadLevel1DynamicFragment.this.isVisible()) {

						CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), "Add Leads-1",

								"Couldn't establish internet connection.");
					}

				} else if (statusCode == 200 || statusCode == 201) {

					firReport.setVisibility(View.VISIBLE);
					firResultTextView.setVisibility(View.VISIBLE);
					try {

						if (result != null) {
							// The reply body is the score itself. From 0 up to below 1.75 is red
							// and blocks submit, from 1.75 up to below 2.5 is amber, and above 2.5
							// is green, e.g. 2.0 is amber. Exactly 2.5 or a negative score matches
							// no band and leaves submit and the lists as they were.
							float fir = Float.parseFloat(result);
							if (fir >= 0 && fir < 1.75) {
								firReport.setBackgroundColor(Color.RED);
								SubmitButton.setEnabled(false);
								firstatus.add(0, true);
								firsavedValue.add(0, fir);
							} else if (fir >= 1.75 && fir < 2.5) {
								SubmitButton.setEnabled(true);
								firReport.setBackgroundColor(ContextCompat.getColor(context,
										R.color.fir_amber_color));
								firstatus.add(0, true);
								firsavedValue.add(0, fir);
							} else
								// green(>2.5)
								if (fir > 2.5) {
									SubmitButton.setEnabled(true);
									firReport.setBackgroundColor(Color.GREEN);
									firstatus.add(0, true);
									firsavedValue.add(0, fir);
								}
						}
						ButtonState.checkButtonState(context, SubmitButton);
						// One score per form: the FIR button is disabled and the scoring spinners
						// are locked.
						generateFIRButton.setEnabled(false);
						generateFIRButton.setClickable(false);
						generateFIRButton.setAlpha((float) .5);
						ButtonState.checkButtonState(context, generateFIRButton);
						enableFirBtn = true;
						setspinnerDataToView();

					}

					catch (Exception ex) {
						// A body that is not a number marks the score red and blocks submit.
						firReport.setBackgroundColor(Color.RED);
						SubmitButton.setEnabled(false);
						ButtonState.checkButtonState(context, SubmitButton);
						ex.printStackTrace();
					}
				} else if (statusCode == 400) {
					// A 400 opens the OTP dialog.
					alert_dialog();

					try {
						new JSONObject(result).getString("message");

					} catch (JSONException ex) {
						ex.printStackTrace();
					}
				} else {

					if(AddLeadLevel1DynamicFragment.this.isVisible()) {

						CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), "Add Leads-1",

								statusCode + " Unknown Error. Contact Administrator. ");
					}
				}
			}

			else if(taskName.equalsIgnoreCase(E2EConstants.UPDATE_LEAD_STATUS)){
				uploadLeadStatusResponse(taskName, result, statusCode);
			}

		 else {

			if(AddLeadLevel1DynamicFragment.this.isVisible()) {

				CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), "Add Leads-1",

						statusCode + " Unknown Error. Contact Administrator. ");
			}

		}

		}

	}

    // Reads the attributes of the scanned barcode XML into the public fields
    public void processScannedData(String scanData) {
        // Only the attributes of the "PrintLetterBarcodeData" element are read, and absent ones
        // become null. After the document ends, setScannedDataToViews writes the values into the
        // form.
        XmlPullParserFactory pullParserFactory;
        try {
            pullParserFactory = XmlPullParserFactory.newInstance();
            XmlPullParser parser = pullParserFactory.newPullParser();
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            parser.setInput(new StringReader(scanData));
            int eventType = parser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                String eltName;
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        eltName = parser.getName();
                        if ("PrintLetterBarcodeData".equals(eltName)) {
                            uid = parser.getAttributeValue(null, "uid");
                            name = parser.getAttributeValue(null, "name");
                            gender = parser.getAttributeValue(null, "gender");
                            yearOfBirth = parser.getAttributeValue(null, "yob");
                            careOf = parser.getAttributeValue(null, "co");
                            villageTehsil = parser.getAttributeValue(null, "vtc");
                            postOffice = parser.getAttributeValue(null, "po");
                            district = parser.getAttributeValue(null, "dist");
                            state = parser.getAttributeValue(null, "state");
                            postCode = parser.getAttributeValue(null, "pc");
                            location = parser.getAttributeValue(null, "loc");
                            gardianName = parser.getAttributeValue(null, "gname");
                            house = parser.getAttributeValue(null, "house");
                            dob = parser.getAttributeValue(null, "dob");
                            street = parser.getAttributeValue(null, "street");
                        }
                        break;
                    case XmlPullParser.TEXT:
                        parser.getText();
                        break;
                    case XmlPullParser.END_TAG:
                        parser.getName();
                        break;
                }
                // A bare birth year becomes 1 January of that year
                try {
                    // Runs after every event. "1990" becomes "01/01/1990", whose length of 10
                    // prevents a second change; a null year throws and is ignored.
                    if (yearOfBirth.length() == 4)
                        yearOfBirth = "01/01/" + yearOfBirth;
                } catch (Exception e) {

                }
                try {
                    eventType = parser.next();
                } catch (XmlPullParserException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            setScannedDataToViews();
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void saveDataInLocalDb() {
        sharedpreferences = getActivity().getSharedPreferences("LevelData",
                Context.MODE_PRIVATE);
        // Deleting first means the store below replaces the earlier rows instead of adding to
        // them.
        dao.deleteLeadDetails(HomeFragment.autoGeneratedLeadId);
        fields = new ArrayList<>();
        String selectedSubProductName = sharedpreferences.getString("SubProductName", "");
        String selectedProductName = sharedpreferences.getString("ProductName", "");
        Field productIdField = new Field();
        productIdField.setLeadId(HomeFragment.autoGeneratedLeadId);
        productIdField.setFieldName("productId");
        productIdField.setFieldValue(selectedProductName);
        productIdField.setFieldGroupId(null);
        productIdField.setFieldHasCollectionId(0);
        productIdField.setIsAutoGeneratedId(1);
        fields.add(productIdField);
        Field subProductIdField = new Field();
        subProductIdField.setLeadId(HomeFragment.autoGeneratedLeadId);
        subProductIdField.setFieldName("subProductId");
        subProductIdField.setFieldValue(selectedSubProductName);
        subProductIdField.setFieldGroupId(null);
        subProductIdField.setFieldHasCollectionId(0);
        subProductIdField.setIsAutoGeneratedId(1);
        fields.add(subProductIdField);
        Field trackingStateField = new Field();
        trackingStateField.setLeadId(HomeFragment.autoGeneratedLeadId);
        trackingStateField.setFieldName("trackingState");
        trackingStateField.setFieldValue("Added");
        trackingStateField.setFieldGroupId(null);
        trackingStateField.setFieldHasCollectionId(0);
        trackingStateField.setIsAutoGeneratedId(1);
        fields.add(trackingStateField);
        Field idField = new Field();
        idField.setLeadId(HomeFragment.autoGeneratedLeadId);
        idField.setFieldName("Id");
        idField.setFieldValue("");
        idField.setFieldGroupId(null);
        idField.setFieldHasCollectionId(0);
        idField.setIsAutoGeneratedId(1);
        fields.add(idField);
        for (CustomField obj : dynamicCustFieldList) {
            Field field = new Field();
            String labelValueFromView = "";
            try {
                labelValueFromView = sharedpreferences.getString(obj.getLabelId(), "");
                // Dates such as "05-03-1990" are reformatted as in createJsonObject; other values
                // are stored unchanged.
                if (labelValueFromView.matches("([0-9][0-9])-([0-9][0-9])-([0-9][0-9][0-9][0-9])")) {
                    labelValueFromView = DateHelper.dateFormater(labelValueFromView);
                }
            } catch (Exception e) {
                e.getMessage();
            }
            field.setLeadId(HomeFragment.autoGeneratedLeadId);
            field.setFieldName(obj.getLabelId());
            field.setFieldValue(labelValueFromView);
            field.setFieldGroupId(obj.getGroupId());
            // The boolean is stored as 1 or 0.
            field.setFieldHasCollectionId(obj.isHasCollectionId() ? 1 : 0);
            field.setIsAutoGeneratedId(1);
            fields.add(field);
        }
        EcollectDAO.leadIds.add(HomeFragment.autoGeneratedLeadId);
        dao.storeLeadDetails(fields, HomeFragment.autoGeneratedLeadId);
        for (DocumentPojo obj : documentPojos) {
            dao.storeLeadDocuments(obj, HomeFragment.autoGeneratedLeadId);
        }
        Toast.makeText(context, "Lead data saved successfully", Toast.LENGTH_LONG).show();
    }

    /**
     * Appends one identification to listDoc, which must already exist; validateAndSave creates it.
     * The label serves as both the document type id and the identification type id, and the flags
     * are the strings "false".
     */
    public  void setDataForUploadDoucment(String fileName,String filePath,String label,int duplicateCount){
        ProfileIdentifications profileIdentification=new ProfileIdentifications();
        profileIdentification.setDeferredTillDate("");
        profileIdentification.setIsDeferred("false");
        profileIdentification.setIsWavedOff("false");
        profileIdentification.setIdentificationDocTypeId(label);
        profileIdentification.setIdentificationTypeId(label);
        profileIdentification.setFileName(fileName);
        profileIdentification.setPath(filePath);
        profileIdentification.setIsDelete("false");
        listDoc.add(profileIdentification);}

    /**
     * Locks the FIR scoring spinners by tag. The family count spinner is tried under two tags,
     * each in its own try. Any other tag without a spinner throws and stops the locking of the
     * spinners after it.
     */
    public void setspinnerDataToView() {
        if (parentLayout != null) {
            try {
                ((Spinner) parentLayout.findViewWithTag("ageOfBorrowers")).setEnabled(false);
                ((Spinner) parentLayout.findViewWithTag("experienceInBusiness(stability)")).setEnabled(false);
                ((Spinner) parentLayout.findViewWithTag("placeOfBusiness")).setEnabled(false);
                ((Spinner) parentLayout.findViewWithTag("noOfDependants")).setEnabled(false);
                ((Spinner) parentLayout.findViewWithTag("noOfEarningFamilyMembers")).setEnabled(false);
                try {
                    ((Spinner) parentLayout.findViewWithTag("noOfMembersInTheFamily dup")).setEnabled(false);
                }
                catch (Exception e){}
                try {
                    ((Spinner) parentLayout.findViewWithTag("noOfMembersInTheFamilydup")).setEnabled(false);
                }
                catch (Exception e){}
                ((Spinner) parentLayout.findViewWithTag("incomeType")).setEnabled(false);
                ((Spinner) parentLayout.findViewWithTag("monthlyFamilyIncome")).setEnabled(false);
                ((Spinner) parentLayout.findViewWithTag("anyOtherSourceOfIncomeOtherThanBusiness")).setEnabled(false);
                ((Spinner) parentLayout.findViewWithTag("anyLoanRunning")).setEnabled(false);
                ((Spinner) parentLayout.findViewWithTag("isThisASeasonalBusiness")).setEnabled(false);
                ((Spinner) parentLayout.findViewWithTag("propertyUsage")).setEnabled(false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Stops at the first failing check: the product spinners, then the required fields, then the
     * two validateData passes. The helpers show their own alerts.
     */
    public boolean validate() {
        masterListLevel1.size();
        boolean valid = validateProduct();
        if (valid) {
            valid = DataValidateHelper.validateRequiredFields_ummeed("Add Leads-1", context, parentLayout, dynamicTextViewList,
                    dynamicViewList, dynamicCustFieldList, getActivity().getLayoutInflater());
            if (valid) {
                valid = DataValidateHelper.validateData(true, "Add Leads-1", context, parentLayout, dynamicTextViewList,
                        dynamicViewList, dynamicCustFieldList, getActivity().getLayoutInflater());
                if (valid) {
                    valid = DataValidateHelper.validateData(false, "Add Leads-1", context, parentLayout, dynamicTextViewList,
                            dynamicViewList, dynamicCustFieldList, getActivity().getLayoutInflater());
                }
            }
        }
        return valid;
    }

    public void updateView() {

    }

    private void convertToJsonForUploadDocument() {

    }

}
