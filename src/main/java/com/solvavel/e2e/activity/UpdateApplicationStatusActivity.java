/*
 * Lets a user move a lead's application to a next workflow status, optionally assign it to a user,
 * and post the change to the server. onCreate binds the views and reads the leadID, appStatus and
 * xPegaApplicationId extras into MyleadsSummaryActivity statics and a field. It then fills the
 * assignee and time spinners and posts the current status through ServerAPIWrapper. The reply
 * arrives in onTaskCompleted, which fills the change-to spinner. The submit button runs validate
 * and then sendFeedBack, whose reply also comes back to onTaskCompleted and opens Home on success.
 * View references live in static fields shared across instances, and selections are copied into
 * string fields that constructJsonForSubmit reads; the class also holds location, permission and
 * hard-coded disposition-table helpers.
 */
package com.solvavel.e2e.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.gson.Gson;
import com.solvavel.commons.activity.LoginFragment;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.commons.helper.EcollectHelper;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.commons.pojo.ResponsibilityInfos;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.adaptors.NothingSelectedSpinnerAdapter;
import com.solvavel.e2e.adaptors.UserAssigneeAdapter;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.EcollectConstants;
import com.solvavel.e2e.helper.AlertHelper;
import com.solvavel.e2e.helper.ButtonState;
import com.solvavel.e2e.helper.IssueReceiptHelper;
import com.solvavel.e2e.pojo.AccountFeedback;
import com.solvavel.e2e.pojo.AccountFeedback_;
import com.solvavel.e2e.pojo.AssigneePojo;
import com.solvavel.e2e.pojo.DispositionMaster;
import com.solvavel.e2e.pojo.NextWorkFlowStatusPojo;
import com.solvavel.e2e.pojo.PostAppStatusJson;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.encollect_demo.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.HelperUtils;

/**
 * The activity passes itself to ServerAPIWrapper calls as the OnTaskCompleted target and tells the
 * replies apart by service name in onTaskCompleted.
 */
public class UpdateApplicationStatusActivity extends Activity implements
		OnTaskCompleted
{

	public static final String CLASS_NAME = "UpdateApplicationStatusActivity";
	/**
	 * Request code used both for the app-details Settings screen in checkPermission and for the
	 * location resolution dialog in checkLocationSettings; REQUEST_CHECK_SETTINGS below has the
	 * same value 101.
	 */
	private static final int REQUEST_PERMISSION_SETTING = 101;
	public static final String ACCOUNT_DETAILS = "accountDetails";
	public static final String ACNT_NO = "ACCOUNT_NUMBER";
	/**
	 * Prefix for the fallback error text; for example, response code 503 with an empty body
	 * produces "Error code : 503 Unknown Error. Contact Administrator. ".
	 */
	private static final String ERROR_MESS = "Error code : ";
	/**
	 * Request code passed to every ActivityCompat.requestPermissions call in checkPermission.
	 */
	private static final int PERMISSION_CALLBACK_CONSTANT = 100;
	/**
	 * These views are static, so every instance of the screen shares one set of references;
	 * initialize overwrites them and onDestroy clears them only when they still point at this
	 * instance's views.
	 */
	public static Spinner changetoAppStatus, timeinhrs, timeinmins,
			assignToSpinner, userNameSpinner;
	public static EditText applicationStatusSpinner;
	public EditText nextactiondateEt;
	/**
	 * Filled in onCreate as an empty list.
	 */
	public ArrayList<String> changeToStatus;
	public ArrayList<String> timeInHrs;
	public ArrayList<String> timeInmins;
	/**
	 * dispoString, AssignToList and userNameList are reset together in loaddispositionData.
	 */
	public ArrayList<String> dispoString;
	public String userName;
	public ArrayList<String> userNameList;
	public ArrayList<String> AssignToList;
	/**
	 * Holds the assignee list currently shown in assignToSpinner, chosen in
	 * loadSpinnerDataForAssign by whether xPegaApplicationId is set.
	 */
	public ArrayList<AssigneePojo> AssignToListIDs;

	private ToggleButton logOut;
	private ImageView back, myBankLogo;
	private Button updateFeedbackBtn, backBtn, homeBtn, saveBtn, resetBtn,
			nextBtn;
	private String accountNumber;
	private CustomTextView toolbarText;
	private final String TAG = "Update Feedback";
	/**
	 * Written by fromDatePickerTapped so the date picker opens on today's date.
	 */
	private int day, fromDay, month, year;
	private Calendar calendar;
	/**
	 * Both stay 0, and the text copies stay null, until getGPSLocationObject obtains a current or
	 * last-known fix.
	 */
	private double latitude = 0, longitude = 0;
	public final int REQUEST_CHECK_SETTINGS = 101;
	/**
	 * Maps a group label such as "Dispute" to its disposition list; loadDispositionCodeGroup fills
	 * it, and a second call replaces each list under the same key.
	 */
	private HashMap<String, List<DispositionMaster>> dispositionCodeGroupList = new HashMap();
	/**
	 * nonPayStr starts as an empty string; the other four start as null.
	 */
	private String nonPayStr = "", dispositionCode, dispositionCodeGroup,
			escalateTo, customerMet;
	private EditText remarksET, reasonforassign;
	private String latitudeText, longitudeText;
	private Spinner reasonforNonPayment;
	/**
	 * Replaced by a new 38-entry list on each call to getDispostionCodesMasterFromServer.
	 */
	private List<DispositionMaster> dispositionsCode;
	/**
	 * checkPermission reads indexes 0 to 5 directly, so this array must keep exactly these six
	 * entries in this order; index 0 also serves as the preference key for the "already asked"
	 * flag.
	 */
	private String[] permissionsRequired = new String[] { Manifest.permission.CAMERA,
			Manifest.permission.ACCESS_FINE_LOCATION,
			Manifest.permission.ACCESS_COARSE_LOCATION,
			Manifest.permission.READ_PHONE_STATE,
			Manifest.permission.READ_EXTERNAL_STORAGE,
			Manifest.permission.WRITE_EXTERNAL_STORAGE };
	/**
	 * Set to true when the user is sent to the app's Settings page to grant permissions.
	 */
	private boolean sentToSettings = false;

	/**
	 * Holds the boolean flag, keyed by permissionsRequired[0], that checkPermission writes after
	 * each request so a later call can tell a first request from a repeated one.
	 */
	private SharedPreferences permissionStatus;
	private Activity activity;
	/**
	 * Taken from the xPegaApplicationId intent extra; a non-null value selects getUserNameListFV
	 * for the assignee spinner, and null selects getUserNameListSale.
	 */
	private String xPegaApplicationId;
	/**
	 * changeToCurrentFVList and changeToCurrentFVIdList are parallel: index i in both refers to
	 * the same next-status record from the CURRENT_APP_STATUS reply, and validate relies on that
	 * pairing.
	 */
	private ArrayList<String> changeToCurrentFVList;
	private ArrayList<String> changeToCurrentFVIdList;
	private ArrayList<String> changeFvArrayList;

	/**
	 * Asks LocationManager whether the GPS provider is on; any exception counts as off. When it is
	 * off, the Play services settings check runs; when it is on, the current location is read and
	 * then the runtime permissions are checked.
	 */
	private void checkGPSLocation() {

		LocationManager locationManager = (LocationManager) this
				.getSystemService(Context.LOCATION_SERVICE);

		boolean GpsStatus = false;
		try {
			GpsStatus = locationManager
					.isProviderEnabled(LocationManager.GPS_PROVIDER);
		} catch (Exception ex) {
		}

		if (!GpsStatus) {

			checkLocationSettings();

		} else {
			getGPSLocationObject();
			checkPermission();
		}

	}

	/**
	 * Builds a settings request from the shared LoginFragment.mGpsService location request and
	 * checks it against the device's current settings; the outcome arrives later on the result
	 * callback, not on return.
	 */
	private void checkLocationSettings() {

		LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
				.addLocationRequest(LoginFragment.mGpsService
						.getLocationRequest());
		PendingResult<LocationSettingsResult> mResult = LocationServices.SettingsApi
				.checkLocationSettings(LoginFragment.mGpsService
						.getGoogleClient(), builder.build());
		mResult.setResultCallback(new ResultCallback<LocationSettingsResult>() {
			@Override
			public void onResult(LocationSettingsResult result) {

				Status status = result.getStatus();
				// Only SUCCESS and RESOLUTION_REQUIRED are handled; any other status code leaves
				// the switch with no action and no message.
				switch (status.getStatusCode()) {
				case LocationSettingsStatusCodes.SUCCESS:
					// All location settings are satisfied. The client can
					// initialize location
					// requests here.
					LoginFragment.mGpsService.requestLocationUpdates();
					// Location updates have only just been requested at this point, so
					// getGPSLocationObject may still find no fix and fall back to the last known
					// location.
					getGPSLocationObject();
					break;
				case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
					// Location settings are not satisfied. But could be fixed by
					// showing the user
					// a dialog.
					try {
						// Show the dialog by calling startResolutionForResult(),
						// and check the result
						// in onActivityResult().
						status.startResolutionForResult(
								UpdateApplicationStatusActivity.this, REQUEST_PERMISSION_SETTING);
					} catch (IntentSender.SendIntentException e) {
						// Ignore the error.
					}
					break;
				}
			}
		});
	}

	/**
	 * When any of the six permissions is missing, exactly one of three paths runs: a rationale
	 * dialog that re-requests, a dialog that opens the Settings page, or a plain request. When all
	 * six are granted, nothing happens.
	 */
	private void checkPermission() {
		if ((ContextCompat.checkSelfPermission(activity,
				permissionsRequired[0]) != PackageManager.PERMISSION_GRANTED)
				|| (ContextCompat.checkSelfPermission(activity,
						permissionsRequired[1]) != PackageManager.PERMISSION_GRANTED)
				|| (ContextCompat.checkSelfPermission(activity,
						permissionsRequired[2]) != PackageManager.PERMISSION_GRANTED)
				|| (ContextCompat.checkSelfPermission(activity,
						permissionsRequired[3]) != PackageManager.PERMISSION_GRANTED)
				|| (ContextCompat.checkSelfPermission(activity,
						permissionsRequired[4]) != PackageManager.PERMISSION_GRANTED)
				|| (ContextCompat.checkSelfPermission(activity,
						permissionsRequired[5]) != PackageManager.PERMISSION_GRANTED)) {
			// On Android, shouldShowRequestPermissionRationale is true for a permission the user
			// has denied without choosing "don't ask again", so one such permission is enough to
			// show the explanation first.
			if (ActivityCompat.shouldShowRequestPermissionRationale(activity,
					permissionsRequired[0])
					|| ActivityCompat.shouldShowRequestPermissionRationale(
							activity, permissionsRequired[1])
					|| ActivityCompat.shouldShowRequestPermissionRationale(
							activity, permissionsRequired[2])
					|| ActivityCompat.shouldShowRequestPermissionRationale(
							activity, permissionsRequired[3])
					|| ActivityCompat.shouldShowRequestPermissionRationale(
							activity, permissionsRequired[4])
					|| ActivityCompat.shouldShowRequestPermissionRationale(
							activity, permissionsRequired[5])) {
				AlertDialog.Builder builder = new AlertDialog.Builder(activity);
				builder.setTitle("Need Multiple Permissions");
				builder.setMessage("This app needs Camera and Location permissions.");
				builder.setPositiveButton("Grant",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.cancel();
								ActivityCompat.requestPermissions(activity,
										permissionsRequired,
										PERMISSION_CALLBACK_CONSTANT);
							}
						});
				builder.setNegativeButton("Cancel",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.cancel();
							}
						});
				builder.show();

			} else if (permissionStatus.getBoolean(permissionsRequired[0],
					false)) {
				AlertDialog.Builder builder = new AlertDialog.Builder(activity);
				builder.setTitle("Need Multiple Permissions");
				builder.setMessage("This app needs Camera and Location permissions.");
				builder.setPositiveButton("Grant",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.cancel();
								sentToSettings = true;
								// The "package" URI built from getPackageName makes the Settings
								// screen open on this app's own details page.
								Intent intent = new Intent(
										Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
								Uri uri = Uri.fromParts("package",
										getPackageName(), null);
								intent.setData(uri);
								startActivityForResult(intent,
										REQUEST_PERMISSION_SETTING);
								Toast.makeText(getBaseContext(),
										"Go to Permissions to Grant  Camera and Location",
										Toast.LENGTH_LONG).show();
							}
						});
				builder.setNegativeButton("Cancel",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.cancel();
							}
						});
				builder.show();
			} else {
				// just request the permission
				ActivityCompat.requestPermissions(activity,
						permissionsRequired, PERMISSION_CALLBACK_CONSTANT);
			}

			// The flag is written after whichever branch ran, even if the user pressed Cancel. The
			// next call that finds no rationale due therefore takes the Settings branch rather
			// than the plain request. commit writes synchronously.
			SharedPreferences.Editor editor = permissionStatus.edit();
			editor.putBoolean(permissionsRequired[0], true);
			editor.commit();
		} else {
			// already granted permission
		}

	}


	/**
	 * 
	 * function for implement click listener
	 * */
	private void clickListener() {
		// Each of these touch listeners returns true on ACTION_DOWN so the view keeps receiving
		// the gesture and gets the matching ACTION_UP; alpha 0.6 gives pressed feedback and
		// ACTION_UP restores 1.0 before acting.
		myBankLogo.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				final int action = event.getAction();
				switch (action) {
				case MotionEvent.ACTION_DOWN:
					myBankLogo.setAlpha((float) 0.6);

					return true;
				case MotionEvent.ACTION_UP:
					myBankLogo.setAlpha((float) 1.0);

					// The external page is opened in a browser only when CommonHelper reports a
					// connection; otherwise a custom alert is shown instead.
					if (CommonHelper
							.isOnline(getApplicationContext())) {

						Intent defPage = new Intent(Intent.ACTION_VIEW, Uri
								.parse(("http://www.company.example/")));
						startActivity(defPage);
					} else {
						// Need internet connection to complete this action.
						CommonHelper.showCustomAlert(
								getApplicationContext(), getLayoutInflater(),
								TAG, "Need internet connection to complete this action.");
					}
					return true;
				}
				return false;
			}
		});
		updateFeedbackBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// In the shown code validate returns true on every path after copying the
				// selections into the string fields; any exception thrown by sendFeedBack is
				// swallowed, so a failed submit shows nothing here.
				if (validate()) {
					try {
						sendFeedBack();
					} catch (Exception e) {

					}
				}
			}
		});

		logOut.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Logout is delegated entirely to CommonHelper with this activity as context.
				CommonHelper.logout(UpdateApplicationStatusActivity.this);
			}
		});

		backBtn.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				final int action = event.getAction();
				switch (action) {
				case MotionEvent.ACTION_DOWN:
					backBtn.setAlpha((float) 0.6);

					return true;
				case MotionEvent.ACTION_UP:
					backBtn.setAlpha((float) 1.0);

					try {
						// Asks for confirmation before leaving; the hardware back key in onKeyDown
						// shows the same dialog.
						AlertHelper.displayAlertBackPress("",
								"Are you sure you want to go to previous page ?",
								getLayoutInflater(),
								UpdateApplicationStatusActivity.this);
					} catch (Exception e) {
					}
					return true;
				}
				return false;
			}
		});

		homeBtn.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				final int action = event.getAction();
				switch (action) {
				case MotionEvent.ACTION_DOWN:
					homeBtn.setAlpha((float) 0.6);

					return true;
				case MotionEvent.ACTION_UP:
					homeBtn.setAlpha((float) 1.0);

					try {
						// The Home screen is passed as a fully qualified class-name string for
						// AlertHelper to navigate to.
						AlertHelper
								.displayAlert("",
										"Are you sure you want to go to previous page ?",
										"com.solvavel.e2e.activity.converts.Home",
										getLayoutInflater());
					} catch (Exception e) {
					}
					return true;
				}
				return false;
			}
		});

		assignToSpinner
				.setOnItemSelectedListener(new OnItemSelectedListener() {
					@Override
					public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
						// Position 0 is skipped as the no-choice row. Picking it later therefore
						// keeps the previously chosen id (initially " ") in assignToSpinnerString
						// rather than clearing it.
						if (position > 0) {
							AssigneePojo items = (AssigneePojo) parent.getItemAtPosition(position);
							assignToSpinnerString = items.getId();
						}
					}
					@Override
					public void onNothingSelected(AdapterView<?> parent) {

					}

				});
		// ACTION_UP returns false here, unlike the other buttons, so the event is left unconsumed
		// after the alpha is restored.
		saveBtn.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				final int action = event.getAction();
				switch (action) {
				case MotionEvent.ACTION_DOWN:
					saveBtn.setAlpha((float) 0.6);

					return true;
				case MotionEvent.ACTION_UP:
					saveBtn.setAlpha((float) 1.0);

					return false;
				}
				return false;
			}
		});

		// Tapping the next-action date field opens the date picker instead of relying on typed
		// input.
		nextactiondateEt.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				fromDatePickerTapped(arg0);
			}


		});
	}

	/* Create the json request for the current application status */
	private String constructJson() {
		// accumulate on a fresh JSONObject behaves like put for each of the three keys.
		// WorkFlowStatus is the fixed value "lap", and AccountabilityTypeId is the role of the
		// first responsibility in HomeFragment.profileDetails.
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.accumulate("CurrentStatus",
					MyleadsSummaryActivity.myAppStatus);
			jsonObject.accumulate("WorkFlowStatus", "lap");
			jsonObject
					.accumulate(
							"AccountabilityTypeId",
							((ResponsibilityInfos) HomeFragment.profileDetails
									.getResponsibilityInfos().get(0)).getRole());
		} catch (Exception e) {
		}

		// Any exception is swallowed, so the result holds whatever keys were added before the
		// failure; for example, an empty responsibility list yields only CurrentStatus and
		// WorkFlowStatus.
		return jsonObject.toString();
	}


	/* Create the json request to submit the new application status */
	private String constructJsonForSubmit() {
		// An empty string is returned if building fails, and sendFeedBack treats that as "do not
		// post".
		String PostResponse = "";
		JSONObject jsonObject = new JSONObject();
		// The user-id list always holds exactly one element, the current assignee id.
		ArrayList<String> strList = new ArrayList<>();
		strList.add(assignToSpinnerString);
		try {
			PostAppStatusJson postAppStatusJson = new PostAppStatusJson();

			// " " is the initial value of assignToSpinnerString, meaning no assignee was picked.
			// In that case a hand-built JSON without user ids is sent. A real id, or null, takes
			// the Gson branch instead.
			if (assignToSpinnerString != null && assignToSpinnerString.equalsIgnoreCase(" ")) {
				jsonObject.accumulate("ApplicationStatus", changetoAppStatusString);
				jsonObject.accumulate("LeadId",
						MyleadsSummaryActivity.myLeadID);
				jsonObject.accumulate("WorkFlowName", AddLeadLevel1DynamicFragment.workflowDynamic);

				PostResponse =  jsonObject.toString();
			} else {
				postAppStatusJson.setApplicationStatus(changetoAppStatusString);
				postAppStatusJson.setLeadId(MyleadsSummaryActivity.myLeadID);
				postAppStatusJson.setWorkFlowName(AddLeadLevel1DynamicFragment.workflowDynamic);
				postAppStatusJson.setUserIds(strList);
				// Gson serialises the pojo using its own field names, so the key names in this
				// branch come from PostAppStatusJson rather than from the literals above.
				Gson gsonObj = new Gson();
				String obj = gsonObj.toJson(postAppStatusJson);
				PostResponse = obj;
			}
		} catch (Exception e) {
		}

		return PostResponse;
	}

	// dispositionCodeGroup========================================
	private ArrayList<DispositionMaster> getDispositionCodeGroupBrokenTRACE() {
		// Each disposition-group builder returns a new list of DispositionMaster objects
		// constructed as code, label and an extra text that is empty for most entries; this one
		// and the next three return single-entry lists.
		ArrayList<DispositionMaster> dispositionCodes = new ArrayList<>();

		DispositionMaster dispositionMaster5 = new DispositionMaster("TRC", " Once  Skip Trace Resolved", "");
		dispositionCodes.add(dispositionMaster5);

		return dispositionCodes;
	}

	private ArrayList<DispositionMaster> getDispositionCodeGroupSKIP() {
		ArrayList<DispositionMaster> dispositionCodes = new ArrayList<>();

		DispositionMaster dispositionMaster5 = new DispositionMaster("SKIP", "SKIP", "");
		dispositionCodes.add(dispositionMaster5);

		return dispositionCodes;
	}

	private ArrayList<DispositionMaster> getDispositionCodeGroupBrokenPTP() {
		ArrayList<DispositionMaster> dispositionCodes = new ArrayList<>();

		DispositionMaster dispositionMaster5 = new DispositionMaster("BPTP", "Broken PTP", "");
		dispositionCodes.add(dispositionMaster5);

		return dispositionCodes;
	}

	private ArrayList<DispositionMaster> getDispositionCodeGroupSettlementRequired() {
		ArrayList<DispositionMaster> dispositionCodes = new ArrayList<>();

		DispositionMaster dispositionMaster5 = new DispositionMaster("SETREQ", "Settlement Requested by customer", "Mention settlement amount, Tranches");
		dispositionCodes.add(dispositionMaster5);

		return dispositionCodes;
	}

	private ArrayList<DispositionMaster> getDispositionCodeGroupRefuseToPay() {
		ArrayList<DispositionMaster> dispositionCodes = new ArrayList<>();
		DispositionMaster dispositionMaster5 = new DispositionMaster("DEC", "Deceased", "");
		DispositionMaster dispositionMaster6 = new DispositionMaster("HOSP", "Hospitalised", "");
		DispositionMaster dispositionMaster7 = new DispositionMaster("FINPRB", "Financial problem/ No capacity to pay", "");
		DispositionMaster dispositionMaster8 = new DispositionMaster("DNC BCC ", "DNC BCC ", "");
		DispositionMaster dispositionMaster9 = new DispositionMaster("JL", "Job Loss", "");
		DispositionMaster dispositionMaster21 = new DispositionMaster("BL", "Business Loss", "");
		// Part of this list is filled by HelperUtils.createDisposition and addFourDispositions,
		// which receive dispositionCodes itself; the two direct add calls below append after
		// whatever those helpers added.
		DispositionMaster dispositionMasterwithoutCode2 = HelperUtils.createDisposition("NITP","No Intention to Pay", "",dispositionCodes, dispositionMaster5);
		HelperUtils.addFourDispositions(dispositionCodes, dispositionMaster6, dispositionMaster7, dispositionMaster8, dispositionMaster9);
		dispositionCodes.add(dispositionMaster21);
		dispositionCodes.add(dispositionMasterwithoutCode2);


		return dispositionCodes;
	}

	private ArrayList<DispositionMaster> getDispositionCodeGroupDispute() {
		ArrayList<DispositionMaster> dispositionCodes = new ArrayList<>();
		DispositionMaster dispositionMaster5 = new DispositionMaster("ROEI","Roe Issue", "");
		DispositionMaster dispositionMaster6 = new DispositionMaster("PI","Product Issue", "");
		DispositionMaster dispositionMaster7 = new DispositionMaster("NP","Chq/Ecs/Autodebit not presented", "");
		DispositionMaster dispositionMaster8 = new DispositionMaster("IRI","Insurance Related Issue", "");
		DispositionMaster dispositionMaster9 = new DispositionMaster("BRI","Builder Related Issue", "");
		DispositionMaster dispositionMaster10 = new DispositionMaster("WFCL","Want to FCL", "");
		DispositionMaster dispositionMaster11 = new DispositionMaster("SD","Subsidy Due", "");
		DispositionMaster dispositionMaster12 = new DispositionMaster("FC","False Commitment", "");
		DispositionMaster dispositionMaster13 = new DispositionMaster("PIL","Pension Linked Loan", "");
		DispositionMaster dispositionMaster14 = new DispositionMaster("DMP","Due  before Monotration period", "");
		DispositionMaster dispositionMasterwithoutCode2 = HelperUtils.createDisposition("OC","Overdue Charges", "",dispositionCodes, dispositionMaster5);
		// Two addFourDispositions calls cover entries 6 to 13; the remaining two are then appended
		// directly.
		HelperUtils.addFourDispositions(dispositionCodes, dispositionMaster6, dispositionMaster7, dispositionMaster8, dispositionMaster9);
		HelperUtils.addFourDispositions(dispositionCodes, dispositionMaster10, dispositionMaster11, dispositionMaster12, dispositionMaster13);
		dispositionCodes.add(dispositionMaster14);
		dispositionCodes.add(dispositionMasterwithoutCode2);

		return dispositionCodes;
	}

	private ArrayList<DispositionMaster> getDispositionCodeGroupCustomerWillPay() {
		ArrayList<DispositionMaster> dispositionCodes = new ArrayList<>();
		DispositionMaster dispositionMaster5 = new DispositionMaster("PTP","PTP", "");
		DispositionMaster dispositionMaster6 = new DispositionMaster("FPTP","FPTP", "");
		DispositionMaster dispositionMaster7 = new DispositionMaster("ONLPAY","Online PU", "");
		DispositionMaster dispositionMaster8 = new DispositionMaster("PUOFF","Pickup At Office", "");
		DispositionMaster dispositionMaster9 = new DispositionMaster("PURES","Pickup At Residence", "");
		DispositionMaster dispositionMasterwithoutCode1 = HelperUtils.createDisposition("AUTODR","Debit from Linked A/C", "",dispositionCodes, dispositionMaster5);
		HelperUtils.addFourDispositions(dispositionCodes, dispositionMaster6, dispositionMaster7, dispositionMaster8, dispositionMaster9);
		dispositionCodes.add(dispositionMasterwithoutCode1);

		return dispositionCodes;
	}

	// Dialer related Status
	private ArrayList<DispositionMaster> getDispositionCodeGroupDialerRelated() {
		ArrayList<DispositionMaster> dispositionCodes = new ArrayList<>();
		DispositionMaster dispositionMaster5 = new DispositionMaster("ST","Sit Tones", "");
		DispositionMaster dispositionMaster6 = new DispositionMaster("VM","Voice mail", "");
		DispositionMaster dispositionMaster7 = new DispositionMaster("DROP","Dialer Dropped Cust After Hold", "");
		DispositionMaster dispositionMaster8 = new DispositionMaster("VC","Vacant Circuit", "");
		DispositionMaster dispositionMasterwithoutCode1 = HelperUtils.createDisposition("DR","Dialer redialing", "", dispositionCodes, dispositionMaster5);
		// Every entry of the dialer group goes through the HelperUtils helpers; there is no direct
		// add in this builder.
		HelperUtils.addFourDispositions(dispositionCodes, dispositionMaster6, dispositionMaster7, dispositionMaster8, dispositionMasterwithoutCode1);

		return dispositionCodes;
	}

	private ArrayList<DispositionMaster> getDispositionCodeGroupPureNC() {
		ArrayList<DispositionMaster> dispositionCodes = new ArrayList<>();
		DispositionMaster dispositionMaster5 = new DispositionMaster("WN","WRONG NUM", "");
		DispositionMaster dispositionMaster6 = new DispositionMaster("BADN","Bad Number (Non-Standard Nos 10 Digit mobile; 11 digit LL)", "");
		DispositionMaster dispositionMaster7 = new DispositionMaster("NPOS","Number Permanently Out of Service", "");
		DispositionMaster dispositionMasterwithoutCode1 = HelperUtils.createDisposition("NTOS","Number Temporarily Out of Service", "", dispositionCodes, dispositionMaster5);

		// After createDisposition has run with the list, the remaining entries are appended
		// directly in this order.
		dispositionCodes.add(dispositionMaster6);
		dispositionCodes.add(dispositionMaster7);
		dispositionCodes.add(dispositionMasterwithoutCode1);

		return dispositionCodes;
	}

	private ArrayList<DispositionMaster> getDispositionCodeGroupReportedPaid() {
		ArrayList<DispositionMaster> dispositionCodes = new ArrayList<>();
		DispositionMaster dispositionMaster5 = new DispositionMaster("CHQBH","Cheque given to Branch", "");
		DispositionMaster dispositionMaster6 = new DispositionMaster("CLMSPD","Claims Paid", "");

		// The only builder besides the single-entry ones that uses no helper: both entries are
		// added directly.
		dispositionCodes.add(dispositionMaster5);
		dispositionCodes.add(dispositionMaster6);

		return dispositionCodes;
	}

	// TPC status
	private ArrayList<DispositionMaster> getDispositionCodeGroupTPC() {
		ArrayList<DispositionMaster> dispositionCodes = new ArrayList<>();
		DispositionMaster dispositionMaster5 = new DispositionMaster("LB","LANGUAGEBARRIER", "");
		DispositionMaster dispositionMaster6 = new DispositionMaster("TPNC","Third Party No contact", "");
		DispositionMaster dispositionMasterwithoutCode1 = HelperUtils.createDisposition("TPLM","LEFT MESSAGE", "", dispositionCodes, dispositionMaster5);

		dispositionCodes.add(dispositionMaster6);
		dispositionCodes.add(dispositionMasterwithoutCode1);

		return dispositionCodes;
	}

	// Call Back Status
	private ArrayList<DispositionMaster> getDispositionCodeGroupCallBack() {
		ArrayList<DispositionMaster> dispositionCodes = new ArrayList<>();
		DispositionMaster dispositionMaster5 = new DispositionMaster("SDCB","Same day call (back-busy /driving/inform to call back)", "");
		DispositionMaster dispositionMaster6 = new DispositionMaster("FCB","Future call back", "");
		DispositionMaster dispositionMasterwithoutCode1 = HelperUtils.createDisposition("CB","Call back for follow up", "", dispositionCodes, dispositionMaster5);

		dispositionCodes.add(dispositionMaster6);
		dispositionCodes.add(dispositionMasterwithoutCode1);

		return dispositionCodes;
	}

	// Situational NC
	private ArrayList<DispositionMaster> getDispositionCodeGroupSituationNC() {
		ArrayList<DispositionMaster> dispositionCodes = new ArrayList<>();
		DispositionMaster dispositionMaster5 = new DispositionMaster("NI","NETWORK ISSUE", "");
		DispositionMaster dispositionMaster6 = new DispositionMaster("NR", "NOTREACHABLE","");
		DispositionMaster dispositionMaster7 = new DispositionMaster("BUSY","NUMBER BUSY", "");
		DispositionMaster dispositionMaster8 = new DispositionMaster("RNGN","RINGING", "");
		DispositionMaster dispositionMaster9 = new DispositionMaster("SOFF","SWITCHOFF", "");
		DispositionMaster dispositionMaster20 = new DispositionMaster("ABT","Customer Aborts call", "");
		DispositionMaster dispositionMasterwithoutCode1 = HelperUtils.createDisposition("HOLD","Customer puts on hold", "", dispositionCodes, dispositionMaster5);

		HelperUtils.addFourDispositions(dispositionCodes, dispositionMaster6, dispositionMaster7, dispositionMaster8, dispositionMaster9);
		dispositionCodes.add(dispositionMaster20);
		dispositionCodes.add(dispositionMasterwithoutCode1);

		return dispositionCodes;
	}

	private void getDispostionCodesMasterFromServer() {
		// Builds the master list in memory with no network call: 38 entries, dispositionMaster5 to
		// dispositionMaster42, added in numeric order into a fresh list.
		dispositionsCode = new ArrayList<>();
		DispositionMaster dispositionMaster5 = new DispositionMaster("ANF", "Address not found", "Address incorrect / incomplete");
		DispositionMaster dispositionMaster6 = new DispositionMaster("CNF", "Customer not found", "Address visited but customer does not exist");
		DispositionMaster dispositionMaster7 = new DispositionMaster("DL", "Door Locked", "");
		DispositionMaster dispositionMaster8 = new DispositionMaster("PICK UP", "PICK-UP", "");
		DispositionMaster dispositionMaster9 = new DispositionMaster("CB", "CALL BACK", "");
		DispositionMaster dispositionMaster10 = new DispositionMaster("NC", "NO CONTACT", "NOT CONTACTABLE/ CONTACT NOS. ARE OUT OF SERVICE WHILE TELE-CALLING OR NOT CONTACTABLE WHILE FIELD VISIT");
		DispositionMaster dispositionMaster11 = new DispositionMaster("NORESPONSE", "NO ANSWER / NO REPLY / NO RESPONSE", "PHONE RINGING");
		DispositionMaster dispositionMaster12 = new DispositionMaster("BUSYLINE", "BUSY LINE", "");
		DispositionMaster dispositionMaster13 = new DispositionMaster("OOS", "OUT OF STATION ", "");
		DispositionMaster dispositionMaster14 = new DispositionMaster("LM", "LEFT MESSAGE", "");
		DispositionMaster dispositionMaster15 = new DispositionMaster("FRCL", "LOAN FORECLOSED", "MONEY PAID / RECEIVED TOWARDS FORECLOSURE");
		DispositionMaster dispositionMaster16 = new DispositionMaster("ODP", "OVERDUE PAID", "ENTIRE OVERDUE EMI AMOUNT PAID/RECEIVED & ACCOUNT STAND NORMALISED / CURRENT");
		DispositionMaster dispositionMaster17 = new DispositionMaster("PR", "PAYMENT OF 1+ EMI RECEIVED / PAID 1+ EMI ", "PAID 1+ EMI & IS NOT IN A POSITION TO PAY THE BALANCE EMI");
		DispositionMaster dispositionMaster18 = new DispositionMaster("WCE", "WILL CLEAR EMI", "");
		DispositionMaster dispositionMaster19 = new DispositionMaster("UNDERSET", "CUSTOMER HAS ENTERED IN TO SETTLEMENT", "CUSTOMER HAS ENTERED IN TO SETTLEMENT & MAKING THE PAYMENT AS PER APPROVED SETTLEMENT PLAN");
		DispositionMaster dispositionMaster20 = new DispositionMaster("SI", "SERVICE ISSUE", "");
		DispositionMaster dispositionMaster21 = new DispositionMaster("DISPUTE", "DISPUTE", "");
		DispositionMaster dispositionMaster22 = new DispositionMaster("WS", "WANTS SETTLEMENT", "CM WANTS SETTLEMENT WITH WAIVER HENCE APPROVAL REQUIRED FROM APPROPRIATE");
		DispositionMaster dispositionMaster23 = new DispositionMaster("BPTP", "BROKEN PROMISE TO PAY", "");
		DispositionMaster dispositionMaster24 = new DispositionMaster("NCTP", "NO CAPACITY TO PAY", "");
		DispositionMaster dispositionMaster25 = new DispositionMaster("INS", "INSURANCE CASE", "");
		DispositionMaster dispositionMaster26 = new DispositionMaster("OTHERS", "OTHERS", "");
		DispositionMaster dispositionMaster27 = new DispositionMaster("SHIFTED", "SHIFTED FROM ONE ADDRESS BUT 2ND ADDRESS YET TO BE VISITED", "");
		DispositionMaster dispositionMaster28 = new DispositionMaster("SKIP", "SKIP FROM GIVEN ADDRESSES & NOT TRACEABLE", "CUSTOMER NOT TRACEABLE AT GIVEN ADDRESSES & NO CLUE / POSSITIVE RESPONSE FROM NEIGHBOURS & REFERENCES ");
		DispositionMaster dispositionMaster29 = new DispositionMaster("DECEASED", "CUSTOMER EXPIRED", "");
		DispositionMaster dispositionMaster30 = new DispositionMaster("LANCAN", "LOAN CANCELLED", "");
		DispositionMaster dispositionMaster31 = new DispositionMaster("PTP", "PROMISE TO PAY", "");
		DispositionMaster dispositionMaster32 = new DispositionMaster("SETREQ", "Settlement initiated/ requested", "Settlement initiated/ requested");
		DispositionMaster dispositionMaster33 = new DispositionMaster("SETAPR", "Settlement approved", "Settlement approved");
		DispositionMaster dispositionMaster34 = new DispositionMaster("SETCLR", "Settlement clarification required", "Settlement clarification required");
		DispositionMaster dispositionMaster35 = new DispositionMaster("SETDCL", "Settlement declined", "Settlement declined");
		DispositionMaster dispositionMaster36 = new DispositionMaster("SETCLSD", "Settlement closed", "Settlement closed");
		DispositionMaster dispositionMaster37 = new DispositionMaster("SETBRKN", "Settlement Broken", "Settlement Broken");
		DispositionMaster dispositionMaster38 = new DispositionMaster("CLMPD", "CLAIMS PAID", "CLAIMS PAID");
		DispositionMaster dispositionMaster39 = new DispositionMaster("NFC", "LOAN NEED TO FORECLOSED", "LOAN NEED TO FORECLOSED");
		DispositionMaster dispositionMaster40 = new DispositionMaster("WN", "WRONG NUMBER", "WRONG NUMBER");
		DispositionMaster dispositionMaster41 = new DispositionMaster("HU", "Customer Hung up", "CUSTOMER HUNG UP");
		DispositionMaster dispositionMaster42 = new DispositionMaster("REPO", "REPO INITIATED", "Repossession of the vehicle has been initiated for the particular account. ");

		dispositionsCode.add(dispositionMaster5);
		dispositionsCode.add(dispositionMaster6);
		dispositionsCode.add(dispositionMaster7);
		dispositionsCode.add(dispositionMaster8);
		dispositionsCode.add(dispositionMaster9);
		dispositionsCode.add(dispositionMaster10);
		dispositionsCode.add(dispositionMaster11);
		dispositionsCode.add(dispositionMaster12);
		dispositionsCode.add(dispositionMaster13);
		dispositionsCode.add(dispositionMaster14);
		dispositionsCode.add(dispositionMaster15);
		dispositionsCode.add(dispositionMaster16);
		dispositionsCode.add(dispositionMaster17);
		dispositionsCode.add(dispositionMaster18);
		dispositionsCode.add(dispositionMaster19);
		dispositionsCode.add(dispositionMaster20);
		dispositionsCode.add(dispositionMaster21);
		dispositionsCode.add(dispositionMaster22);
		dispositionsCode.add(dispositionMaster23);
		dispositionsCode.add(dispositionMaster24);
		dispositionsCode.add(dispositionMaster25);
		dispositionsCode.add(dispositionMaster26);
		dispositionsCode.add(dispositionMaster27);
		dispositionsCode.add(dispositionMaster28);
		dispositionsCode.add(dispositionMaster29);
		dispositionsCode.add(dispositionMaster30);
		dispositionsCode.add(dispositionMaster31);
		dispositionsCode.add(dispositionMaster32);
		dispositionsCode.add(dispositionMaster33);
		dispositionsCode.add(dispositionMaster34);
		dispositionsCode.add(dispositionMaster35);
		dispositionsCode.add(dispositionMaster36);
		dispositionsCode.add(dispositionMaster37);
		dispositionsCode.add(dispositionMaster38);
		dispositionsCode.add(dispositionMaster39);
		dispositionsCode.add(dispositionMaster40);
		dispositionsCode.add(dispositionMaster41);
		dispositionsCode.add(dispositionMaster42);

	}

	/**
	 * to get current Location from GPS
	 */
	private void getGPSLocationObject() {
		// Prefers the GPS service's current fix, falls back to its last known location, and only
		// when both are null asks for a settings check; coordinates and their text forms are
		// updated together.
		Location gpsLocation = LoginFragment.mGpsService.getLocation();
		if (gpsLocation != null) {
			latitude = gpsLocation.getLatitude();
			longitude = gpsLocation.getLongitude();
			latitudeText = String.valueOf(latitude);
			longitudeText = String.valueOf(longitude);
		} else {
			Location lastLocation = LoginFragment.mGpsService.getLastKnownLocation();
			if (lastLocation != null) {
				latitude = lastLocation.getLatitude();
				longitude = lastLocation.getLongitude();
				latitudeText = String.valueOf(latitude);
				longitudeText = String.valueOf(longitude);
			} else {
				// On SUCCESS, checkLocationSettings calls back into this method after requesting
				// updates, so the lookup is retried once settings allow.
				checkLocationSettings();
			}
		}

	}

	private ArrayList<AssigneePojo> getUserNameListFV() {
		ArrayList<AssigneePojo> userNames = new ArrayList<>();
		// Fixed assignee entries of display name and id; the id is what the assign listener copies
		// into assignToSpinnerString and what is posted as the user id.
		AssigneePojo assigneePojo0 = new AssigneePojo("Tran Minh Khoa", "39e63bcdf57d0e1acde20c3bc8db7e97");
		AssigneePojo assigneePojo1 = new AssigneePojo("\u00A0Pham Quoc Bao", "39e63bdcd159f7343fa5b9c1e43d2115");
		AssigneePojo assigneePojo2 = new AssigneePojo("Vo Ngoc Lan", "39e63bdb2d432737e12ff5f898650b0d");
		AssigneePojo assigneePojo3 = new AssigneePojo("Dang Kim Phuong", "39e6518087300e47a4f4eff642a2bfae");
		AssigneePojo assigneePojo4 = new AssigneePojo("Bui Tuan Kiet", "39e63bde475b73825ddd43943be38fa1");
		AssigneePojo assigneePojo5 = new AssigneePojo("Rohan", "39e65b27e5f9b29dcaf32a26f3286aa3");
		userNames.add(assigneePojo0);
		userNames.add(assigneePojo1);
		userNames.add(assigneePojo2);
		userNames.add(assigneePojo3);
		userNames.add(assigneePojo4);
		userNames.add(assigneePojo5);
		return userNames;
	}

	private ArrayList<AssigneePojo> getUserNameListSale() {
		ArrayList<AssigneePojo> userNames = new ArrayList<>();
		// Alternative fixed assignee list, used when no xPegaApplicationId extra was supplied.
		AssigneePojo assigneePojo0 = new AssigneePojo("test bibp2", "39e69f37c29031fd2df89cc9a79e925d");
		AssigneePojo assigneePojo1 = new AssigneePojo("test bibp1", "39e69f376b3a5ce3ffa7858b30f63cfc");
		AssigneePojo assigneePojo2 = new AssigneePojo("test fos2", "39e69f35126f47ea2a79fe8d6f3b06b2");
		AssigneePojo assigneePojo3 = new AssigneePojo("test fos1", "39e69f34b0d78199914677b67b80527a");
		AssigneePojo assigneePojo4 = new AssigneePojo("test bihp", "39e69f336b9219e823ceff396fed1049");
		userNames.add(assigneePojo0);
		userNames.add(assigneePojo1);
		userNames.add(assigneePojo2);
		userNames.add(assigneePojo3);
		userNames.add(assigneePojo4);

		return userNames;
	}

	private void initializeAllViews() {
		// Requires setContentView to have run already, since every view is looked up by id in the
		// inflated layout.
		myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
		AppUtils.loadBankLogo(myBankLogo, UpdateApplicationStatusActivity.this);
		logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
		backBtn = (Button) findViewById(R.id.backbutton);
		homeBtn = (Button) findViewById(R.id.homebutton);
		nextBtn = (Button) findViewById(R.id.nextbtn);
		saveBtn = (Button) findViewById(R.id.savebtn);
		resetBtn = (Button) findViewById(R.id.resetbtn);
		// The next button is only dimmed to 0.5 alpha; no listener is attached to it here.
		nextBtn.setAlpha((float) 0.5);

	}

	private void processUpdatefeedbackResponse(String response, int responseCode) {
		// Code 0 is read as no connection. 200 and 201 are success, and 401 is unauthorised. Any
		// other code shows the server's "message" field or the generic error text.
		if (responseCode == 0) {
			CommonHelper.showCustomAlert(getApplicationContext(),
					getLayoutInflater(), TAG,
					"Couldn't establish internet connection.");
		} else if (responseCode == 200 || responseCode == 201) {
			Toast.makeText(getApplicationContext(),
					"Feedback posted successfully", Toast.LENGTH_LONG).show();
			// onBackPressed is called directly, so it bypasses the confirmation dialog that
			// onKeyDown shows for the hardware back key and closes the screen.
			onBackPressed();
		} else if (responseCode == 401) {
			CommonHelper.showCustomAlert(getApplicationContext(),
					getLayoutInflater(), TAG,
					"Access Denied. Un-Authorized user.");
		} else {
			try {
				if (!response.equals("")) {
					// The body must be a JSON object with a "message" string; a non-JSON body or a
					// missing key throws JSONException, which is swallowed, so no alert appears at
					// all.
					String message = new JSONObject(response).getString("message");
					CommonHelper.showCustomAlert(getApplicationContext(),
							getLayoutInflater(), TAG, message);
				} else {
					CommonHelper.showCustomAlert(getApplicationContext(),
							getLayoutInflater(), TAG, ERROR_MESS + responseCode
									+ " Unknown Error. Contact Administrator. ");
				}
			} catch (JSONException e) {
			}
		}
	}

	/*
	 * Send the new application status to the server */
	@SuppressLint("SimpleDateFormat")
	private void sendFeedBack() {
		// Fills an AccountFeedback_ with today's date, an optional PTP date, remarks, assignee and
		// lead id. The request that is posted, however, is the string from constructJsonForSubmit.
		AccountFeedback accountFeedback = new AccountFeedback();
		AccountFeedback_ ac = new AccountFeedback_();

		Date date = new Date();
		// The disposition date is today's date in yyyy-MM-dd form.
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
		try {
			ac.setDispositionDate(simpleDateFormat.format(date));
		} catch (Exception ex) {

		}

		if (!nextactiondateEtString.equals("") || nextactiondateEt
				.getText().toString() != null) {
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
			try {
				// The parse result is discarded and acts only as a gate: if the field text throws
				// on parsing, the exception is swallowed and no PTP date is set.
				formatter.parse(nextactiondateEt.getText().toString());
				ac.setPTPDate(IssueReceiptHelper
						.converDateFormatForTrail(nextactiondateEt.getText()
								.toString()));
			} catch (Exception e) {
			}

		}
		ac.setRemarks(remarksET.getText().toString());
		String PostResponse = null;
		ac.setAssigneeId(assignToSpinnerString);
		ac.setLeadId(MyleadsSummaryActivity.myLeadID);
		accountFeedback.setAccountFeedback(ac);
		try {
			// Exceptions are swallowed here, leaving PostResponse null, which the check below
			// treats like an empty body.
			PostResponse = constructJsonForSubmit();
		} catch (Exception e) {

		}
		// When offline, nothing is posted and no message is shown; when online, the reply arrives
		// through onTaskCompleted under SUBMIT_APPSTATUS.
		if (CommonHelper.isOnline(this)) {
			if (PostResponse != null && !PostResponse.equals("")) {
				ServerAPIWrapper.postAppStatus(this, PostResponse, null);
			}

		}
	}
	/**
	 * Fills dispositionCodeGroupList with thirteen labelled groups; being a HashMap, its iteration
	 * order does not follow this insertion order.
	 */
	private void loadDispositionCodeGroup() {
		dispositionCodeGroupList.put("Situational NC",
				getDispositionCodeGroupSituationNC());
		dispositionCodeGroupList.put("Dialer Related",
				getDispositionCodeGroupDialerRelated());
		dispositionCodeGroupList.put("Pure NC", getDispositionCodeGroupPureNC());
		dispositionCodeGroupList.put("Customer Will Pay",
				getDispositionCodeGroupCustomerWillPay());
		dispositionCodeGroupList.put("Dispute",
				getDispositionCodeGroupDispute());
		dispositionCodeGroupList.put("Call Back",
				getDispositionCodeGroupCallBack());
		dispositionCodeGroupList.put("Third Party contacted (TPC)",
				getDispositionCodeGroupTPC());
		dispositionCodeGroupList.put("Reported Paid",
				getDispositionCodeGroupReportedPaid());
		dispositionCodeGroupList.put("Refuse to Pay",
				getDispositionCodeGroupRefuseToPay());
		dispositionCodeGroupList.put("Broken PTP",
				getDispositionCodeGroupBrokenPTP());
		dispositionCodeGroupList.put("SETTLEMENT",
				getDispositionCodeGroupSettlementRequired());
		dispositionCodeGroupList.put("SKIP", getDispositionCodeGroupSKIP());
		dispositionCodeGroupList.put("TRACE",
				getDispositionCodeGroupBrokenTRACE());
	}
	/*
	 * load assignee spinner data
	 */
	private void loadSpinnerDataForAssign() {
		// The presence of xPegaApplicationId decides which fixed assignee list the spinner shows.
		if (xPegaApplicationId != null) {
			AssignToListIDs = getUserNameListFV();
		} else {
			AssignToListIDs = getUserNameListSale();
		}
		UserAssigneeAdapter dataAdapter = new UserAssigneeAdapter(getApplicationContext(), AssignToListIDs);
		// The wrapped adapter uses R.layout.emptylayout for its no-choice row; the assign listener
		// treats position 0 as that row.
		NothingSelectedSpinnerAdapter nothingSelectedSpinnerAdapter = new NothingSelectedSpinnerAdapter(dataAdapter,
				R.layout.emptylayout, UpdateApplicationStatusActivity.this);
		assignToSpinner.setAdapter(nothingSelectedSpinnerAdapter);
	}

	private void loadSpinners() {
		// timeInHrs and timeInmins must already be filled by loadTimeSpinnerData, which onCreate
		// runs earlier, or these adapters would be built from unfilled lists.
		ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this,
				android.R.layout.simple_spinner_item, timeInHrs);
		dataAdapter
				.setDropDownViewResource(R.layout.emptylayout);

		// setDropDownViewResource replaces the earlier value, so the drop-downs use the platform's
		// simple_spinner_dropdown_item rather than R.layout.emptylayout.
		dataAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		NothingSelectedSpinnerAdapter nothingSelectedSpinnerAdapter = new NothingSelectedSpinnerAdapter(
				dataAdapter, R.layout.emptylayout
				,
				UpdateApplicationStatusActivity.this);
		timeinhrs.setAdapter(nothingSelectedSpinnerAdapter);

		dataAdapter = new ArrayAdapter<>(this,
				android.R.layout.simple_spinner_item, timeInmins);
		dataAdapter
				.setDropDownViewResource(R.layout.emptylayout);

		dataAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		nothingSelectedSpinnerAdapter = new NothingSelectedSpinnerAdapter(
				dataAdapter,
				R.layout.emptylayout
				,
				UpdateApplicationStatusActivity.this);
		timeinmins.setAdapter(nothingSelectedSpinnerAdapter);

	}
	/**
	 * to Load Time in Hours and Minutes and add to a Spinner list
	 */
	private void loadTimeSpinnerData() {
		// timeInmins is the list returned by HelperUtils.appendToList, and the minute entries are
		// added to that returned list.
		timeInHrs = new ArrayList<>();
		timeInmins = HelperUtils.appendToList(timeInHrs, "HH");
		timeInmins.add("MM");

		// The upper bounds are exclusive, so hours run 0 to 23 and minutes 0 to 59 after their
		// "HH" and "MM" header rows, which validate() maps to empty strings.
		for (int i = 0; i < 24; i++) {
			timeInHrs.add(String.valueOf(i));
		}

		for (int i = 0; i < 60; i++) {
			timeInmins.add(String.valueOf(i));
		}
	}
	/**
	 * Resets dispoString and userNameList to new lists; AssignToList becomes the list returned by
	 * HelperUtils.appendToList.
	 */
	private void loaddispositionData() {
		dispoString = new ArrayList<>();
		AssignToList = HelperUtils.appendToList(dispoString, "");
		userNameList = new ArrayList<>();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The theme is set before super.onCreate so it applies when the window is created.
		setTheme(AppUtils.getTheme(this));
		super.onCreate(savedInstanceState);

		// The layout must be inflated before initialize and initializeAllViews, because both look
		// views up by id.
		setContentView(R.layout.update_appstatus_main);

		changeToStatus = new ArrayList<>();
		AssignToList = new ArrayList<>();

		// initialize binds the static views first; the later steps (spinner data, listeners,
		// enabling) all dereference them.
		initialize();
		/**Initialize all views*/
		initializeAllViews();
		loadTimeSpinnerData();

		Bundle data;
		try {
			// If the intent has no extras, getString on null throws and is swallowed. The
			// MyleadsSummaryActivity statics then keep their previous values, and
			// xPegaApplicationId stays null, which selects the sale assignee list.
			data = getIntent().getExtras();
			MyleadsSummaryActivity.myLeadID = data.getString("leadID");
			MyleadsSummaryActivity.myAppStatus = data.getString("appStatus");
			xPegaApplicationId = data.getString("xPegaApplicationId");
			applicationStatusSpinner.setText(MyleadsSummaryActivity.myAppStatus);
			applicationStatusSpinner.setEnabled(false);
		} catch (Exception e) {
		}

		loadSpinnerDataForAssign();

		// constructJson reads myAppStatus, so this call must follow the extras step; the
		// next-status list comes back asynchronously in onTaskCompleted and fills
		// changetoAppStatus.
		ServerAPIWrapper.postCurrentStatus(UpdateApplicationStatusActivity.this, constructJson(), null);

		/** ActionListener for each components */
		clickListener();

		// Runs after loadTimeSpinnerData so the hour and minute adapters wrap filled lists.
		loadSpinners();
		if (MyleadsSummaryActivity.myAppStatus != null) {
			// A status of "stopped", in any letter case, locks every input and the submit button;
			// both branches preselect position 1 in the hour and minute spinners. A null status
			// skips this block entirely.
			if (MyleadsSummaryActivity.myAppStatus.equalsIgnoreCase("stopped")) {
				applicationStatusSpinner.setEnabled(false);
				changetoAppStatus.setEnabled(false);
				nextactiondateEt.setEnabled(false);
				timeinhrs.setEnabled(false);
				timeinhrs.setSelection(1);
				timeinmins.setEnabled(false);
				assignToSpinner.setEnabled(false);
				timeinmins.setSelection(1);
				userNameSpinner.setEnabled(false);
				remarksET.setEnabled(false);
				updateFeedbackBtn.setEnabled(false);
			} else {
				applicationStatusSpinner.setEnabled(true);
				changetoAppStatus.setEnabled(true);
				nextactiondateEt.setEnabled(true);
				timeinhrs.setEnabled(true);
				timeinhrs.setSelection(1);
				timeinmins.setSelection(1);
				timeinmins.setEnabled(true);
				assignToSpinner.setEnabled(true);
				userNameSpinner.setEnabled(true);
				remarksET.setEnabled(true);
				updateFeedbackBtn.setEnabled(true);
			}
			// The final enabled look of the submit button is handed to ButtonState after the
			// enable flags are set.
			ButtonState.checkButtonState(this,updateFeedbackBtn);
		}
	}

	/**
	 * Function for back press
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true consumes the back key, so the activity does not finish unless the user
		// confirms in the AlertHelper dialog.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			try {
				AlertHelper.displayAlertBackPress("",
						"Are you sure you want to go to previous page ?",
						getLayoutInflater(), UpdateApplicationStatusActivity.this);
			} catch (Exception e) {
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onPause() {

		super.onPause();
		// The shared EcollectHelper counter is started on both pause and resume; onUserInteraction
		// cancels and restarts it.
		EcollectHelper.COUNTER_CLASS.start();

	}

	@Override
	public void onResume() {

		super.onResume();
		EcollectHelper.COUNTER_CLASS.start();

	}

	@Override
	public void onStop() {
		super.onStop();

	}

	@Override
	protected void onDestroy() {
		// Only clear the shared view references if they still belong to this screen.
		if (applicationStatusSpinner == findViewById(R.id.currentApplicationStatusET)) {
			// Because these fields are static, a newer instance of this screen may already have
			// replaced them in its initialize; nulling them only when they match this instance's
			// view avoids wiping that instance's references.
			changetoAppStatus = null;
			timeinhrs = null;
			timeinmins = null;
			assignToSpinner = null;
			userNameSpinner = null;
			applicationStatusSpinner = null;
		}
		super.onDestroy();
	}

	@Override
	public void onTaskCompleted(String serviceName, String serviceResponse,
			int responseCode) {

		// Matching uses contains on the service name, and the two checks are independent ifs, so a
		// name containing both constants would run both blocks.
		if (serviceName
				.contains(EcollectConstants.SUBMIT_APPSTATUS)) {
			if (responseCode == 200 || responseCode == 201) {
				try {
					// Home is started on top, and this activity is not finished here.
					Intent oHindent = new Intent(UpdateApplicationStatusActivity.this,Home.class);
					startActivity(oHindent);
				} catch (Exception e) {
				}
			} else {
				CommonHelper
						.showCustomAlert(
								getApplicationContext(),
								getLayoutInflater(),
								TAG,
								HelperUtils.concatStringIntString("", responseCode, " Unknown Error. Contact Administrator. "
										));
			}
		}

		if (serviceName
				.contains(EcollectConstants.CURRENT_APP_STATUS))
		{
			// The reply is expected to be a JSON array of next-status objects; any parse or Gson
			// failure is swallowed, and the spinner keeps its previous adapter.
			if (responseCode == 200 || responseCode == 201) {
				try {
					Gson gson = new Gson();
					NextWorkFlowStatusPojo nextWorkFlowStatusPojo = new NextWorkFlowStatusPojo();
					// Both lists are recreated on each reply, so repeated replies replace the
					// statuses rather than appending to them.
					changeToCurrentFVList = new ArrayList<>();
					changeToCurrentFVIdList = new ArrayList<>();
					JSONArray jsonArray = new JSONArray(serviceResponse);
					// Each array element is mapped with Gson, and its status name and id are
					// appended at the same index, which keeps the two lists aligned.
					for (int i = 0; i < jsonArray.length(); ++i) {
						JSONObject rec = jsonArray.getJSONObject(i);
						nextWorkFlowStatusPojo = gson.fromJson(rec.toString(),
								NextWorkFlowStatusPojo.class);
						changeToCurrentFVList.add(nextWorkFlowStatusPojo
								.getNextWorkFlowStatus());
						changeToCurrentFVIdList.add(nextWorkFlowStatusPojo.getId());
					}
					ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(
							this, android.R.layout.simple_spinner_item,
							changeToCurrentFVList);

					// Drop down layout style - list view with radio button
					dataAdapter
							.setDropDownViewResource(R.layout.emptylayout);

					// As in loadSpinners, this second call replaces the drop-down layout set just
					// above.
					dataAdapter
							.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
					NothingSelectedSpinnerAdapter nothingSelectedSpinnerAdapter = new NothingSelectedSpinnerAdapter(
							dataAdapter, R.layout.emptylayout
							,
							UpdateApplicationStatusActivity.this);
					// A new adapter resets the spinner, so any earlier change-to selection is lost
					// when a fresh reply arrives.
					changetoAppStatus.setAdapter(nothingSelectedSpinnerAdapter);
				} catch (Exception ex) {
				}
			} else {
				CommonHelper
						.showCustomAlert(
								getApplicationContext(),
								getLayoutInflater(),
								TAG,
								HelperUtils.concatStringIntString("", responseCode, " Unknown Error. Contact Administrator. "
										));
			}
		}


	}

	private boolean validate() {
		// getSelectedItem is null while nothing is chosen, in which case changetoAppStatusString
		// keeps its previous value, initially "".
		if (changetoAppStatus.getSelectedItem() != null) {
			// The id list has no entry for spinner position 0, so the position is shifted by one;
			// for example, position 2 reads id index 1.
			if (changeToCurrentFVIdList != null && !changeToCurrentFVIdList.isEmpty())
				changetoAppStatusString = changeToCurrentFVIdList.get(changetoAppStatus.getSelectedItemPosition() - 1);
		}
		Editable appstatusSelected = (applicationStatusSpinner
				.getText());
		if (appstatusSelected != null)
			appstatusString = appstatusSelected.toString();
		Object timeinhrsSelected = timeinhrs.getSelectedItem();
		if (timeinhrsSelected != null) {
			timeinhrsString = timeinhrsSelected.toString();
			// The "HH" and "MM" header rows are stored as empty strings, so choosing them means no
			// time was given.
			if (timeinhrsString.equalsIgnoreCase("HH"))
				timeinhrsString = "";
		}
		Object timeinminsSelected = timeinmins.getSelectedItem();
		if (timeinminsSelected != null) {
			timeinminsString = timeinminsSelected.toString();
			if (timeinminsString.equalsIgnoreCase("MM"))
				timeinminsString = "";
		}
		// assignToSpinnerSelected actually holds the next-action date text and fills
		// nextactiondateEtString; nextactiondateEtSelected below holds the remarks text.
		Editable assignToSpinnerSelected = nextactiondateEt.getText();
		if (assignToSpinnerSelected != null)
			nextactiondateEtString = assignToSpinnerSelected.toString();
		Object userNameSpinnerSelected = userNameSpinner.getSelectedItem();
		if (userNameSpinnerSelected != null)
			userNameSpinnerString = userNameSpinnerSelected.toString();
		Editable nextactiondateEtSelected = remarksET.getText();
		if (nextactiondateEtSelected != null)
			remarksIfAnyStr = nextactiondateEtSelected.toString();
		// No field is checked for emptiness, so every submit proceeds once the copies are made.
		return true;
	}

	/*
	 * Click listener for button FROM date picker
	 */
	public void fromDatePickerTapped(View view) {
		// The picker opens on today's date, taken from a fresh Calendar on each tap.
		calendar = Calendar.getInstance();
		year = calendar.get(Calendar.YEAR);
		month = calendar.get(Calendar.MONTH);
		fromDay = calendar.get(Calendar.DAY_OF_MONTH);
		calendar.set(year, month, fromDay);
		DatePickerDialog dialog = new DatePickerDialog(
				UpdateApplicationStatusActivity.this,
				AlertDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(DatePicker datePicker, int year,
									  int month, int day) {
				// Month is 0 based so add 1
				++month;
				// Day and month below 10 are zero-padded and joined with "-", giving dd-MM-yyyy;
				// for example, day 5 with month index 2 (incremented to 3) gives "05-03-" followed
				// by the four-digit year.
				HelperUtils.setTextFromBuilder(new StringBuilder()
						.append(day < 10 ? (Object) HelperUtils.concatStringInt("0", day) : (Object) day).append("-"),
						month < 10 ? HelperUtils.concatStringInt("0", month) : month, "-",
						year, nextactiondateEt);

			}
		}, year, month, fromDay);
		dialog.show();
	}
	public void initialize() {

		// Assigns the static view fields for this instance; onDestroy later compares
		// applicationStatusSpinner with this same id to decide whether to clear them.
		applicationStatusSpinner = (EditText) findViewById(R.id.currentApplicationStatusET);
		changetoAppStatus = (Spinner) findViewById(R.id.changetoapplicationcodeET);
		nextactiondateEt = (EditText) findViewById(R.id.applicationnextactiondateEt);
		timeinhrs = (Spinner) findViewById(R.id.applicationtimeinhrs);
		timeinhrs.setSelection(1);
		timeinmins = (Spinner) findViewById(R.id.applicationtimeinmins);
		assignToSpinner = (Spinner) findViewById(R.id.applicationassignToSpinner);
		userNameSpinner = (Spinner) findViewById(R.id.applicationuserNameSpinner);
		remarksET = (EditText) findViewById(R.id.remarksifany);
		updateFeedbackBtn = (Button) findViewById(R.id.updateApplicationSubmit);
		back = (ImageView) findViewById(R.id.back);
		toolbarText = (CustomTextView) findViewById(R.id.toolbarText);
		// The toolbar title is set in code rather than taken from the layout.
		toolbarText.setText("Update Application Status");

		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The toolbar back image calls onBackPressed directly, so unlike backBtn and the
				// hardware back key it shows no confirmation dialog.
				UpdateApplicationStatusActivity.this.onBackPressed();
			}
		});
	}
	/**
	 * Filled by validate from the read-only current-status field.
	 */
	private String appstatusString = "";
	/**
	 * assignToSpinnerString starts as " ", which constructJsonForSubmit reads as "no assignee",
	 * and only the assign listener changes it; validate overwrites the time, date, user-name and
	 * remarks strings on each submit.
	 */
	public String timeinhrsString = "", timeinminsString = " ", assignToSpinnerString = " ", changetoAppStatusString = "", userNameSpinnerString = "", nextactiondateEtString = " ", remarksIfAnyStr = " ";

	@Override
	public void onUserInteraction() {
		// Any touch or key press restarts the counter started in onPause or onResume.
		EcollectHelper.COUNTER_CLASS.cancel();
		EcollectHelper.COUNTER_CLASS.start();

	}
}
