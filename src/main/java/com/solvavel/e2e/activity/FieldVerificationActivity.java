/*
 * Runs a screen where the user picks the next workflow status for the lead held in
 * MyQueueSummaryActivity and posts it to the server. onCreate binds the views and sends the
 * current status, a fixed workflow name and the user's role through
 * ServerAPIWrapper.postCurrentStatus. It also fills the hour, minute and user-name spinners
 * locally. Replies come to onTaskCompleted and are told apart by request name: the status reply
 * fills the change-to spinner with a parallel id list and sends the assignee request, whose reply
 * fills the assign-to spinner the same way. The update button runs validate, which turns spinner
 * positions into ids, then posts postJson's status and lead id; a successful submit opens Home.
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
import android.graphics.Color;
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
import android.view.Window;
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
import com.solvavel.e2e.activity.MyQueue.MyQueueSummaryActivity;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.adaptors.NothingSelectedSpinnerAdapter;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.EcollectConstants;
import com.solvavel.e2e.helper.AlertHelper;
import com.solvavel.e2e.helper.IssueReceiptHelper;
import com.solvavel.e2e.pojo.AssigneePojo;
import com.solvavel.e2e.pojo.DispositionMaster;
import com.solvavel.e2e.pojo.NextWorkFlowStatusPojo;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.encollect_demo.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.HelperUtils;

public class FieldVerificationActivity extends Activity implements OnTaskCompleted {
	
	public static final String CLASS_NAME = "FieldVerificationActivity";
	public static final String ACCOUNT_DETAILS = "accountDetails";
	public static final String ACNT_NO = "ACCOUNT_NUMBER";
	/**
	 * Title passed to every custom alert raised from this screen.
	 */
	private final String TAG = "Update Feedback";
	/**
	 * Starts as a single space, so the trimmed check in onCreate treats it as empty and disables
	 * the hour and minute spinners until a date is picked. validate later overwrites it with the
	 * date field's text.
	 */
	public String nextactiondateEtString = " ";
	private String latitudeText;
	/**
	 * Filled from the remarks field by validate; not part of the posted JSON.
	 */
	public String remarksIfAnyStr = " ";
	private static final String ERROR_MESS = "Error code : ";
	private String accountNumber;
	private String escalateTo;
	private String customerMet;
	private String dispositionCode;
	private String dispositionCodeGroup;
	private String currentFielStatusStr = "";
	/**
	 * Set to the chosen status text by the change-to spinner listener, then replaced in validate
	 * by the matching id from changeToCurrentFVListID. postJson sends it as ApplicationStatus, and
	 * a blank value makes validate fail.
	 */
	public String changetoFieldverificationStr = "";
	public String timeinhrsString = "";
	public String timeinminsString = " ";
	/**
	 * Starts as a single space, so onCreate disables the user-name spinner. Picking an assignee
	 * stores the name and enables that spinner, and validate replaces the name with the assignee
	 * id.
	 */
	public String assignToSpinnerString = " ";
	public String userNameSpinnerString = "";
	/**
	 * The change-to status names and their ids are built in the same loop in onTaskCompleted, so
	 * index i in one list matches index i in the other.
	 */
	private ArrayList<String> changeFvArrayList, changeToCurrentFVList,
			changeToCurrentFVListID;
	/**
	 * Assignee names and ids are built together from the assignee reply; validate maps a spinner
	 * position to an id through AssignIdToList.
	 */
	public ArrayList<String> AssignToList, AssignIdToList;
	/**
	 * These views are static, so each new instance of the screen overwrites them with its own
	 * views.
	 */
	public static EditText currentFieldStatus;
	public static Spinner changetoCurrentField;
	public static Spinner timeinhrs;
	public EditText nextactiondateEt;
	private Calendar calendar;
	private ImageView back;
	private CustomTextView toolbarText;
	private int year;
	private int month;
	private int day;
	private int fromDay;
	private Button backBtn;
	private Button nextBtn;
	private Button homeBtn;
	public static Spinner timeinmins;
	public static Spinner assignToSpinner;
	public static Spinner userNameSpinner;
	private Button updateFeedbackBtn;
	private ToggleButton logOut;
	private Button saveBtn;
	private Button resetBtn;
	private ImageView myBankLogo;
	private Activity activity;
	public ArrayList<String> timeInHrs, timeInmins, userNameList, dispoString;
	private EditText remarksET;
	private EditText reasonforassign;
	private Spinner reasonforNonPayment;
	public String userName;
	private List<DispositionMaster> dispositionsCode;
	/**
	 * Both stay 0.0 until getGPSLocationObject gets a fix; latitudeText and longitudeText are only
	 * set alongside them.
	 */
	private double latitude = 0.0;
	private double longitude = 0.0;
	public final int REQUEST_CHECK_SETTINGS = 101;
	/**
	 * Maps a group display name to its disposition list; loadDispositionCodeGroup fills it.
	 */
	private HashMap<String, List<DispositionMaster>> dispositionCodeGroupList = new HashMap<String, List<DispositionMaster>>();
	private String longitudeText;
	private String nonPayStr = "";
	/**
	 * Stores whether the permission request has already run, keyed by the first entry of
	 * permissionsRequired; checkPermission reads and writes it.
	 */
	private SharedPreferences permissionStatus;
	private static final int PERMISSION_CALLBACK_CONSTANT = 100;
	private static final int REQUEST_PERMISSION_SETTING = 101;
	/**
	 * checkPermission checks each of the six entries by index 0 to 5, so changing this array's
	 * length means changing those conditions too.
	 */
	private String[] permissionsRequired = new String[]{Manifest.permission.CAMERA,Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.ACCESS_COARSE_LOCATION,Manifest.permission.READ_PHONE_STATE,Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE};
	/**
	 * Set to true only when the user is sent to the app settings page from checkPermission.
	 */
	private boolean sentToSettings = false;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The theme has to be set before super.onCreate and setContentView so the layout is
		// inflated with it.
		setTheme(AppUtils.getTheme(this));
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fieldverificationmain);
		// initialize and initializeAllViews must run before clickListener and the spinner loaders,
		// which use the views they bind.
		initialize();
		initializeAllViews();
		// The status request is sent once per creation. onTaskCompleted handles replies whose name
		// contains CURRENT_APP_STATUS by filling the change-to spinner.
		ServerAPIWrapper.postCurrentStatus(FieldVerificationActivity.this,
				constructJson(), null);
		clickListener();
		// loadTimeSpinnerData must run first because loadSpinners builds adapters over the lists
		// it creates.
		loadTimeSpinnerData();
		loadSpinners();
		// On a fresh screen the string is " ", which trims to "", so the time spinners start
		// disabled; fromDatePickerListener enables them once a date is set.
		if (nextactiondateEtString != null
				&& !nextactiondateEtString.trim().equals("")) {
			timeinhrs.setEnabled(true);
			timeinmins.setEnabled(true);
		} else {
			timeinhrs.setEnabled(false);
			timeinmins.setEnabled(false);
		}
		// Same rule for the assignee: the user-name spinner stays disabled until
		// assignToSpinnerString holds a real value.
		if (assignToSpinnerString != null
				&& !assignToSpinnerString.trim().equals(""))
			userNameSpinner.setEnabled(true);
		else
			userNameSpinner.setEnabled(false);

		// A status of "stop" or "stopped", in any case, locks every input and the update button.
		// The status text is shown whether or not it locks.
		if (MyQueueSummaryActivity.myAppStatus != null) {
			if (MyQueueSummaryActivity.myAppStatus.equalsIgnoreCase("stop")
					|| MyQueueSummaryActivity.myAppStatus
							.equalsIgnoreCase("stopped")) {
				currentFieldStatus.setEnabled(false);
				changetoCurrentField.setEnabled(false);
				timeinhrs.setEnabled(false);
				timeinmins.setEnabled(false);
				assignToSpinner.setEnabled(false);
				userNameSpinner.setEnabled(false);
				nextactiondateEt.setEnabled(false);
				remarksET.setEnabled(false);
				updateFeedbackBtn.setEnabled(false);
			}
			currentFieldStatus.setText(MyQueueSummaryActivity.myAppStatus);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			try {
				AlertHelper.displayAlertBackPress("",
						"Are you sure you want to go to previous page ?",
						getLayoutInflater(), FieldVerificationActivity.this);
			} catch (Exception e) {
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Binds the status and input views and sets the toolbar. The toolbar arrow calls
	 * onBackPressed, which does not pass through onKeyDown, so it leaves without the confirmation
	 * alert.
	 */
	public void initialize() {
		currentFieldStatus = (EditText) findViewById(R.id.currentFieldVerificationStatusET);
		changetoCurrentField = (Spinner) findViewById(R.id.fvchangetodispositioncodeET);
		nextactiondateEt = (EditText) findViewById(R.id.FvnextactiondateEt);
		timeinhrs = (Spinner) findViewById(R.id.fvtimeinhrs);
		timeinmins = (Spinner) findViewById(R.id.fvtimeinmins);
		assignToSpinner = (Spinner) findViewById(R.id.fvassignToSpinner);
		userNameSpinner = (Spinner) findViewById(R.id.fvuserNameSpinner);
		remarksET = (EditText) findViewById(R.id.fvremarksifany);
		updateFeedbackBtn = (Button) findViewById(R.id.updateFieldVerification);

		back =(ImageView) findViewById(R.id.back);
		toolbarText =(CustomTextView) findViewById(R.id.toolbarText);
		toolbarText.setText("Trail");
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
              onBackPressed();
			}
		});
	}
	
	/**
	 * Binds the logo and footer buttons. The next button is drawn at half alpha and gets no
	 * listener in this class.
	 */
	private void initializeAllViews() {
		myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
		AppUtils.loadBankLogo(myBankLogo,this);
		logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
		backBtn = (Button) findViewById(R.id.backbutton);
		homeBtn = (Button) findViewById(R.id.homebutton);
		nextBtn = (Button) findViewById(R.id.nextbtn);
		saveBtn = (Button) findViewById(R.id.savebtn);
		resetBtn = (Button) findViewById(R.id.resetbtn);
		nextBtn.setAlpha(.5f);
	}

	/**
	 * If the GPS provider is off, or the check throws and leaves gpsEnabled false, the location
	 * settings flow runs. Otherwise the location is read and the permissions are checked.
	 */
	private void checkGPSLocation() {
		LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		boolean gpsEnabled = false;
		try {
			gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
		} catch (Exception e) {
		}
		if (!gpsEnabled) {
			checkLocationSettings();
		} else {
			getGPSLocationObject();
			checkPermission();
		}
	}

	/**
	 * Asks Play services whether the current settings satisfy mGpsService's location request. On
	 * SUCCESS it starts updates and reads a location. On RESOLUTION_REQUIRED it opens the system
	 * dialog with REQUEST_CHECK_SETTINGS. Any other status code does nothing.
	 */
	private void checkLocationSettings() {
		LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
				.addLocationRequest(LoginFragment.mGpsService.getLocationRequest());
		LocationServices.SettingsApi.checkLocationSettings(
				LoginFragment.mGpsService.getGoogleClient(), builder.build())
				.setResultCallback(new ResultCallback<LocationSettingsResult>() {
					@Override
					public void onResult(LocationSettingsResult result) {
						Status status = result.getStatus();
						switch (status.getStatusCode()) {
						case LocationSettingsStatusCodes.SUCCESS:
							LoginFragment.mGpsService.requestLocationUpdates();
							getGPSLocationObject();
							break;
						case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
							try {
								status.startResolutionForResult(
										FieldVerificationActivity.this,
										REQUEST_CHECK_SETTINGS);
							} catch (IntentSender.SendIntentException e) {
								e.printStackTrace();
							}
							break;
						}
					}
				});
	}

	/**
	 * Prefers mGpsService's current location, then its last known one. If both are null it goes
	 * back to checkLocationSettings, whose SUCCESS case calls this method again.
	 */
	private void getGPSLocationObject() {
		Location location = LoginFragment.mGpsService.getLocation();
		if (location != null) {
			latitude = location.getLatitude();
			longitude = location.getLongitude();
			latitudeText = String.valueOf(latitude);
			longitudeText = String.valueOf(longitude);
		} else {
			Location lastKnownLocation = LoginFragment.mGpsService.getLastKnownLocation();
			if (lastKnownLocation != null) {
				latitude = lastKnownLocation.getLatitude();
				longitude = lastKnownLocation.getLongitude();
				latitudeText = String.valueOf(latitude);
				longitudeText = String.valueOf(longitude);
			} else {
				checkLocationSettings();
			}
		}
	}

	/**
	 * Acts only if at least one of the six permissions is missing. If the system would show a
	 * rationale for any of them, a dialog lets the user request them again. If the stored flag
	 * shows an earlier request, a dialog sends the user to the app settings. Otherwise the
	 * permissions are requested directly.
	 */
	private void checkPermission() {
		if (ContextCompat.checkSelfPermission(activity, permissionsRequired[0]) != PackageManager.PERMISSION_GRANTED
				|| ContextCompat.checkSelfPermission(activity, permissionsRequired[1]) != PackageManager.PERMISSION_GRANTED
				|| ContextCompat.checkSelfPermission(activity, permissionsRequired[2]) != PackageManager.PERMISSION_GRANTED
				|| ContextCompat.checkSelfPermission(activity, permissionsRequired[3]) != PackageManager.PERMISSION_GRANTED
				|| ContextCompat.checkSelfPermission(activity, permissionsRequired[4]) != PackageManager.PERMISSION_GRANTED
				|| ContextCompat.checkSelfPermission(activity, permissionsRequired[5]) != PackageManager.PERMISSION_GRANTED) {
			if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permissionsRequired[0])
					|| ActivityCompat.shouldShowRequestPermissionRationale(activity, permissionsRequired[1])
					|| ActivityCompat.shouldShowRequestPermissionRationale(activity, permissionsRequired[2])
					|| ActivityCompat.shouldShowRequestPermissionRationale(activity, permissionsRequired[3])
					|| ActivityCompat.shouldShowRequestPermissionRationale(activity, permissionsRequired[4])
					|| ActivityCompat.shouldShowRequestPermissionRationale(activity, permissionsRequired[5])) {
				AlertDialog.Builder builder = new AlertDialog.Builder(activity);
				builder.setTitle("Need Multiple Permissions");
				builder.setMessage("This app needs Camera and Location permissions.");
				builder.setPositiveButton("Grant", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.cancel();
						ActivityCompat.requestPermissions(activity, permissionsRequired,
								PERMISSION_CALLBACK_CONSTANT);
					}
				});
				builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.cancel();
					}
				});
				builder.show();
			} else if (permissionStatus.getBoolean(permissionsRequired[0], false)) {
				// Permissions were asked before and denied for good: send the user to the app settings
				AlertDialog.Builder builder = new AlertDialog.Builder(activity);
				builder.setTitle("Need Multiple Permissions");
				builder.setMessage("This app needs Camera and Location permissions.");
				builder.setPositiveButton("Grant", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.cancel();
						sentToSettings = true;
						Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
						intent.setData(Uri.fromParts("package", getPackageName(), null));
						startActivityForResult(intent, REQUEST_PERMISSION_SETTING);
						Toast.makeText(getBaseContext(),
								"Go to Permissions to Grant  Camera and Location",
								Toast.LENGTH_LONG).show();
					}
				});
				builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.cancel();
					}
				});
				builder.show();
			} else {
				ActivityCompat.requestPermissions(activity, permissionsRequired,
						PERMISSION_CALLBACK_CONSTANT);
			}
			// Written after every branch, so the next call without a rationale takes the
			// settings-page branch instead of asking again. commit writes synchronously.
			SharedPreferences.Editor editor = permissionStatus.edit();
			editor.putBoolean(permissionsRequired[0], true);
			editor.commit();
		}
	}

	/**
	 * Parses a dd-MM-yyyy string and counts whole days from it to now with Joda. A date ten days
	 * back gives 10, and a future date gives a negative count. Null or unparseable input returns
	 * 0, the same result as today.
	 */
	@SuppressLint("SimpleDateFormat")
	public static int getNumberOfDays(String date) {
		try {
			Date parsedDate = new SimpleDateFormat("dd-MM-yyyy").parse(date);
			DateTime start = new DateTime(parsedDate);
			DateTime now = new DateTime();
			return Days.daysBetween(start.toDateTime(), now.toDateTime()).getDays();
		} catch (Exception e) {
			return 0;
		}
	}
	
	private void clickListener() {
		// Touch listeners in this method return true on ACTION_DOWN so that ACTION_UP is delivered
		// to them. Down dims the view to 0.6 alpha and up restores it before acting.
		myBankLogo.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					myBankLogo.setAlpha(0.6f);
					return true;
				case MotionEvent.ACTION_UP:
					myBankLogo.setAlpha(1f);
					// The link opens only when CommonHelper reports a connection; otherwise an
					// alert explains that internet is needed.
					if (CommonHelper.isOnline(getApplicationContext())) {
						Intent i = new Intent(Intent.ACTION_VIEW,
								Uri.parse("http://www.vendor.example/"));
						startActivity(i);
					} else
						CommonHelper.showCustomAlert(getApplicationContext(),
								getLayoutInflater(), TAG,
								"Need internet connection to complete this action.");
					return true;
				}
				return false;
			}
		});
		// Nothing is posted unless validate passes. validate also turns the selected status into
		// its id, which postJson then reads, so the order here matters. A failure while posting is
		// only printed.
		updateFeedbackBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				
				if (validate()) {
					try {
						String json = postJson();
						ServerAPIWrapper.postAppStatus(
								FieldVerificationActivity.this, json, null);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		});
	
		logOut.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				CommonHelper.logout(FieldVerificationActivity.this);
			}
		});

		// The footer back button shows the same confirmation as the hardware back key.
		backBtn.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					backBtn.setAlpha(0.6f);
					return true;
				case MotionEvent.ACTION_UP:
					backBtn.setAlpha(1f);
					try {
						AlertHelper
								.displayAlertBackPress(
										"",
										"Are you sure you want to go to previous page ?",
										getLayoutInflater(),
										FieldVerificationActivity.this);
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
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					homeBtn.setAlpha(0.6f);
					return true;
				case MotionEvent.ACTION_UP:
					homeBtn.setAlpha(1f);
					// The dialog only gets a Yes button. Yes opens Home and finishes this screen
					// so it is not left underneath.
					AlertDialog.Builder alertBuilder = IssueReceiptHelper
							.defaultDialog(FieldVerificationActivity.this,
									"Are you sure you want to go to the home page ?");
					alertBuilder.setPositiveButton("Yes",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int arg1) {
									Intent i = new Intent(
											FieldVerificationActivity.this,
											Home.class);
									startActivity(i);
									finish();
								}
							});
					AlertDialog alert = alertBuilder.create();
					HelperUtils.showColoredDialog(Color.TRANSPARENT, alert.getWindow(), alert,
							Window.FEATURE_NO_TITLE);
					return true;
				}
				return false;
			}
		});

		// Position 0 is the no-selection row, so only real entries update the stored status text;
		// reselecting that row leaves the previous value.
		changetoCurrentField.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				if (position > 0) {
					changetoFieldverificationStr = (String) parent.getItemAtPosition(position);
				}
			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		// A real assignee choice also enables the user-name spinner, which onCreate left disabled.
		assignToSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				if (position > 0) {
					assignToSpinnerString = (String) parent.getItemAtPosition(position);
					userNameSpinner.setEnabled(true);
				}
			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		// The save button only gets press feedback here; on release it returns false and does no
		// work.
		saveBtn.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					saveBtn.setAlpha(0.6f);
					return true;
				case MotionEvent.ACTION_UP:
					saveBtn.setAlpha(1f);
					break;
				}
				return false;
			}

		});
		nextactiondateEt.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				fromDatePickerTapped(view);
			}
		});
	}

	/**
	 * Opens the date picker on today's date. fromDatePickerListener fills nextactiondateEt from
	 * the chosen date.
	 */
	public void fromDatePickerTapped(View view) {
		calendar = Calendar.getInstance();
		year = calendar.get(Calendar.YEAR);
		month = calendar.get(Calendar.MONTH);
		fromDay = calendar.get(Calendar.DAY_OF_MONTH);
		calendar.set(year, month, fromDay);
		DatePickerDialog dialog = new DatePickerDialog(this,AlertDialog.THEME_HOLO_LIGHT, fromDatePickerListener, year, month,fromDay);
		dialog.show();
	}
	
	/**
	 * Handles the picked date: it enables the time spinners and builds the day and month parts,
	 * prefixing "0" below 10. For example, day 5 with zero-based month 2 gives "0" with 5 and "0"
	 * with 3, while day 15 with month 11 gives 15 and 12. HelperUtils.setTextFromBuilder then
	 * fills nextactiondateEt with the parts, "-" and the year.
	 */
	private DatePickerDialog.OnDateSetListener fromDatePickerListener = new DatePickerDialog.OnDateSetListener() {

		public void onDateSet(DatePicker view, int selectedYear,
				int selectedMonth, int selectedDay) {
			timeinhrs.setEnabled(true);
			timeinmins.setEnabled(true);
			StringBuilder s = new StringBuilder();
			if (selectedDay < 10) {
				s.append(HelperUtils.concatStringInt("0", selectedDay)).append("-");
			} else
				s.append(selectedDay).append("-");

			// DatePicker months are zero-based, so 1 is added before formatting.
			selectedMonth += 1;
			Object monthText;
			if (selectedMonth < 10) {
				monthText = HelperUtils.concatStringInt("0", selectedMonth);
			} else
				monthText = Integer.valueOf(selectedMonth);

			HelperUtils.setTextFromBuilder(s, monthText, "-", selectedYear, nextactiondateEt);
		}
	};

	/**
	 * The three checks are separate ifs, so a request name containing more than one of the
	 * constants runs each matching branch. Responses other than 200 or 201 show the code in a
	 * generic alert.
	 */
	@Override
	public void onTaskCompleted(String requestName, String response,
			int responseCode) {
		if (requestName.contains(EcollectConstants.CURRENT_APP_STATUS)) {
			// The assignee request is sent whatever the status response code is, so the assign-to
			// spinner can load even when the status list fails.
			ServerAPIWrapper.getAssignee(FieldVerificationActivity.this);
			if (responseCode == 200 || responseCode == 201) {
				try {
					Gson gson = new Gson();
					NextWorkFlowStatusPojo nextStatus;
					// Fresh lists on each reply keep names and ids aligned, and each array element
					// fills both lists in the same pass. A parse failure is printed and leaves the
					// spinner's previous adapter in place.
					changeToCurrentFVList = new ArrayList<String>();
					changeToCurrentFVListID = new ArrayList<String>();
					JSONArray sampleJsonArray = new JSONArray(response);
					for (int i = 0; i < sampleJsonArray.length(); i++) {
						nextStatus = gson.fromJson(sampleJsonArray
								.getJSONObject(i).toString(),
								NextWorkFlowStatusPojo.class);
						changeToCurrentFVList.add(nextStatus.getNextWorkFlowStatus());
						changeToCurrentFVListID.add(nextStatus.getId());
					}
					ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, changeToCurrentFVList);
					adapter.setDropDownViewResource(R.layout.emptylayout);
					// The later setDropDownViewResource call is the one that takes effect. The
					// adapter is then wrapped so that position 0 is the empty no-selection row and
					// real entries start at position 1.
					adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item); // The drop down vieww
					changetoCurrentField.setAdapter(new NothingSelectedSpinnerAdapter(adapter, R.layout.emptylayout, this));

				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				CommonHelper.showCustomAlert(getApplicationContext(),
						getLayoutInflater(), TAG,
						""
								+ responseCode
								+ " Unknown Error. Contact Administrator. ");
			}

		}
		// A successful submit opens Home; this screen is not finished here.
		if (requestName.contains(EcollectConstants.SUBMIT_APPSTATUS)) {
			if (responseCode == 200 || responseCode == 201) {
				try {
					Intent intent = new Intent(this, Home.class);
					startActivity(intent);
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				CommonHelper.showCustomAlert(getApplicationContext(),
						getLayoutInflater(), TAG,
						""
								+ responseCode
								+ " Unknown Error. Contact Administrator. ");
			}
		}
		if (requestName.contains(EcollectConstants.ASSIGNEE_VALUES)) {
			if (responseCode == 200 || responseCode == 201) {
				try {
					Gson gson = new Gson();
					AssigneePojo assigneePojo;
					AssignToList = new ArrayList<String>();
					AssignIdToList = new ArrayList<String>();
					JSONArray sampleJsonArray = new JSONArray(response);
					for (int i = 0; i < sampleJsonArray.length(); i++) {
						assigneePojo = gson.fromJson(sampleJsonArray
								.getJSONObject(i).toString(),
								AssigneePojo.class);
						AssignToList.add(assigneePojo.getAssigneeName());
						try {
							AssignIdToList.add(assigneePojo.getId());
						} catch (Exception e) {
							e.printStackTrace();
						}
						// The adapter is rebuilt and set on each pass, so after the loop the
						// spinner shows every name. An empty array sets no adapter at all.
						ArrayAdapter<String> adapter = new ArrayAdapter<String>(
								this, android.R.layout.simple_spinner_item,
								AssignToList);
						adapter.setDropDownViewResource(R.layout.emptylayout);
						adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item); // The drop down vieww
						assignToSpinner.setAdapter(new NothingSelectedSpinnerAdapter(
								adapter, R.layout.emptylayout, this));
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				CommonHelper.showCustomAlert(getApplicationContext(),
						getLayoutInflater(), TAG,
						""
								+ responseCode
								+ " Unknown Error. Contact Administrator. ");
			}
		}
	}

	
	/**
	 * The user-name list holds a single fixed entry; no reply in this class replaces it.
	 */
	private void loadTimeSpinnerData() {
		timeInHrs = new ArrayList<String>();
		timeInmins = new ArrayList<String>();
		// Hours offered run from 0 to 23 and minutes from 0 to 59.
		for (int i = 0; i < 24; i++) {
			timeInHrs.add(String.valueOf(i));
		}
		for (int i = 0; i < 60; i++) {
			timeInmins.add(String.valueOf(i));
		}
		userNameList = new ArrayList<String>();
		userNameList.add("username data");
	}

	/**
	 * Each of the three spinners is wrapped in NothingSelectedSpinnerAdapter. That keeps the row-0
	 * offset that validate uses for the status and assignee spinners.
	 */
	private void loadSpinners() {
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, timeInHrs);
		adapter.setDropDownViewResource(R.layout.emptylayout);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item); // The drop down vieww
		timeinhrs.setAdapter(new NothingSelectedSpinnerAdapter(adapter,
				R.layout.emptylayout, this));
		ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, timeInmins);
		adapter1.setDropDownViewResource(R.layout.emptylayout);
		adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item); // The drop down vieww
		timeinmins.setAdapter(new NothingSelectedSpinnerAdapter(adapter1,
				R.layout.emptylayout, this));
		ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, userNameList);
		adapter2.setDropDownViewResource(R.layout.emptylayout);
		adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item); // The drop down vieww
		userNameSpinner.setAdapter(new NothingSelectedSpinnerAdapter(adapter2,
				R.layout.emptylayout, this));
	}

	/**
	 * Builds 13 groups keyed by display name; putting the same key again would replace that
	 * group's list.
	 */
	private void loadDispositionCodeGroup() {
		dispositionCodeGroupList.put("Situational NC", getDispositionCodeGroupSituationNC());
		dispositionCodeGroupList.put("Dialer Related", getDispositionCodeGroupDialerRelated());
		dispositionCodeGroupList.put("Pure NC", getDispositionCodeGroupPureNC());
		dispositionCodeGroupList.put("Customer Will Pay", getDispositionCodeGroupCustomerWillPay());
		dispositionCodeGroupList.put("Dispute", getDispositionCodeGroupDispute());
		dispositionCodeGroupList.put("Call Back", getDispositionCodeGroupCallBack());
		dispositionCodeGroupList.put("Third Party contacted (TPC)", getDispositionCodeGroupTPC());
		dispositionCodeGroupList.put("Reported Paid", getDispositionCodeGroupReportedPaid());
		dispositionCodeGroupList.put("Refuse to Pay", getDispositionCodeGroupRefuseToPay());
		dispositionCodeGroupList.put("Broken PTP", getDispositionCodeGroupBrokenPTP());
		dispositionCodeGroupList.put("SETTLEMENT", getDispositionCodeGroupSettlementRequired());
		dispositionCodeGroupList.put("SKIP", getDispositionCodeGroupSKIP());
		dispositionCodeGroupList.put("TRACE", getDispositionCodeGroupBrokenTRACE());
	}

	/**
	 * Each group builder returns a new list on every call. DispositionMaster takes a code, a
	 * description and a third string that is empty in most entries.
	 */
	private ArrayList<DispositionMaster> getDispositionCodeGroupBrokenPTP() {
		ArrayList<DispositionMaster> list = new ArrayList<DispositionMaster>();
		list.add(new DispositionMaster("BPTP", "Broken PTP", ""));
		return list;
	}

	private ArrayList<DispositionMaster> getDispositionCodeGroupBrokenTRACE() {
		ArrayList<DispositionMaster> list = new ArrayList<DispositionMaster>();
		list.add(new DispositionMaster("TRC", " Once  Skip Trace Resolved", ""));
		return list;
	}

	/**
	 * The order of the list comes from the HelperUtils calls and the adds that follow them.
	 */
	private ArrayList<DispositionMaster> getDispositionCodeGroupCallBack() {
		ArrayList<DispositionMaster> list = new ArrayList<DispositionMaster>();
		DispositionMaster sameDayCallBack = new DispositionMaster("SDCB",
				"Same day call (back-busy /driving/inform to call back)", "");
		DispositionMaster futureCallBack = new DispositionMaster("FCB", "Future call back", "");
		DispositionMaster followUpCallBack = HelperUtils.addAndCreateDisposition("CB",
				"Call back for follow up", "", list, sameDayCallBack);
		list.add(futureCallBack);
		list.add(followUpCallBack);
		return list;
	}

	/**
	 * futurePromiseToPay through pickupAtResidence go in through HelperUtils.addItems, and
	 * autoDebit is added last.
	 */
	private ArrayList<DispositionMaster> getDispositionCodeGroupCustomerWillPay() {
		ArrayList<DispositionMaster> list = new ArrayList<DispositionMaster>();
		DispositionMaster promiseToPay = new DispositionMaster("PTP", "PTP", "");
		DispositionMaster futurePromiseToPay = new DispositionMaster("FPTP", "FPTP", "");
		DispositionMaster onlinePayment = new DispositionMaster("ONLPAY", "Online PU", "");
		DispositionMaster pickupAtOffice = new DispositionMaster("PUOFF", "Pickup At Office", "");
		DispositionMaster pickupAtResidence = new DispositionMaster("PURES", "Pickup At Residence", "");
		DispositionMaster autoDebit = HelperUtils.addAndCreateDisposition("AUTODR",
				"Debit from Linked A/C", "", list, promiseToPay);
		HelperUtils.addItems(list, futurePromiseToPay, onlinePayment, pickupAtOffice, pickupAtResidence);
		list.add(autoDebit);
		return list;
	}

	/**
	 * sitTones and the code "DR" reach the list only through HelperUtils.addAndCreateDisposition;
	 * the other three are passed straight to addItems.
	 */
	private ArrayList<DispositionMaster> getDispositionCodeGroupDialerRelated() {
		ArrayList<DispositionMaster> list = new ArrayList<DispositionMaster>();
		DispositionMaster sitTones = new DispositionMaster("ST", "Sit Tones", "");
		HelperUtils.addItems(list, new DispositionMaster("VM", "Voice mail", ""),
				new DispositionMaster("DROP", "Dialer Dropped Cust After Hold", ""),
				new DispositionMaster("VC", "Vacant Circuit", ""),
				HelperUtils.addAndCreateDisposition("DR", "Dialer redialing", "", list, sitTones));
		return list;
	}

	/**
	 * The ten named entries plus overdueCharges reach the list through two addItems calls, a
	 * HelperUtils.addAndCreateDisposition call and two direct adds.
	 */
	private ArrayList<DispositionMaster> getDispositionCodeGroupDispute() {
		ArrayList<DispositionMaster> list = new ArrayList<DispositionMaster>();
		DispositionMaster roeIssue = new DispositionMaster("ROEI", "Roe Issue", "");
		DispositionMaster productIssue = new DispositionMaster("PI", "Product Issue", "");
		DispositionMaster notPresented = new DispositionMaster("NP", "Chq/Ecs/Autodebit not presented", "");
		DispositionMaster insuranceIssue = new DispositionMaster("IRI", "Insurance Related Issue", "");
		DispositionMaster builderIssue = new DispositionMaster("BRI", "Builder Related Issue", "");
		DispositionMaster wantToForeclose = new DispositionMaster("WFCL", "Want to FCL", "");
		DispositionMaster subsidyDue = new DispositionMaster("SD", "Subsidy Due", "");
		DispositionMaster falseCommitment = new DispositionMaster("FC", "False Commitment", "");
		DispositionMaster pensionLinkedLoan = new DispositionMaster("PIL", "Pension Linked Loan", "");
		DispositionMaster dueBeforeMoratorium = new DispositionMaster("DMP", "Due  before Monotration period", "");
		DispositionMaster overdueCharges = HelperUtils.addAndCreateDisposition("OC",
				"Overdue Charges", "", list, roeIssue);
		HelperUtils.addItems(list, productIssue, notPresented, insuranceIssue, builderIssue);
		HelperUtils.addItems(list, wantToForeclose, subsidyDue, falseCommitment, pensionLinkedLoan);
		list.add(dueBeforeMoratorium);
		list.add(overdueCharges);
		return list;
	}

	private ArrayList<DispositionMaster> getDispositionCodeGroupPureNC() {
		ArrayList<DispositionMaster> list = new ArrayList<DispositionMaster>();
		DispositionMaster wrongNumber = new DispositionMaster("WN", "WRONG NUM", "");
		DispositionMaster badNumber = new DispositionMaster("BADN",
				"Bad Number (Non-Standard Nos 10 Digit mobile; 11 digit LL)", "");
		DispositionMaster permanentlyOutOfService = new DispositionMaster("NPOS",
				"Number Permanently Out of Service", "");
		DispositionMaster temporarilyOutOfService = HelperUtils.addAndCreateDisposition("NTOS",
				"Number Temporarily Out of Service", "", list, wrongNumber);
		list.add(badNumber);
		list.add(permanentlyOutOfService);
		list.add(temporarilyOutOfService);
		return list;
	}

	private ArrayList<DispositionMaster> getDispositionCodeGroupRefuseToPay() {
		ArrayList<DispositionMaster> list = new ArrayList<DispositionMaster>();
		DispositionMaster deceased = new DispositionMaster("DEC", "Deceased", "");
		DispositionMaster hospitalised = new DispositionMaster("HOSP", "Hospitalised", "");
		DispositionMaster financialProblem = new DispositionMaster("FINPRB",
				"Financial problem/ No capacity to pay", "");
		// The code and description here both end in a trailing space, so a comparison against "DNC
		// BCC" without the space would not match.
		DispositionMaster dncBcc = new DispositionMaster("DNC BCC ", "DNC BCC ", "");
		DispositionMaster jobLoss = new DispositionMaster("JL", "Job Loss", "");
		DispositionMaster businessLoss = new DispositionMaster("BL", "Business Loss", "");
		DispositionMaster noIntentionToPay = HelperUtils.addAndCreateDisposition("NITP",
				"No Intention to Pay", "", list, deceased);
		HelperUtils.addItems(list, hospitalised, financialProblem, dncBcc, jobLoss);
		list.add(businessLoss);
		list.add(noIntentionToPay);
		return list;
	}

	private ArrayList<DispositionMaster> getDispositionCodeGroupReportedPaid() {
		ArrayList<DispositionMaster> list = new ArrayList<DispositionMaster>();
		DispositionMaster chequeToBranch = new DispositionMaster("CHQBH", "Cheque given to Branch", "");
		DispositionMaster claimsPaid = new DispositionMaster("CLMSPD", "Claims Paid", "");
		list.add(chequeToBranch);
		list.add(claimsPaid);
		return list;
	}

	private ArrayList<DispositionMaster> getDispositionCodeGroupSKIP() {
		ArrayList<DispositionMaster> list = new ArrayList<DispositionMaster>();
		list.add(new DispositionMaster("SKIP", "SKIP", ""));
		return list;
	}

	/**
	 * This is the only group builder whose entry has a non-empty third string.
	 */
	private ArrayList<DispositionMaster> getDispositionCodeGroupSettlementRequired() {
		ArrayList<DispositionMaster> list = new ArrayList<DispositionMaster>();
		list.add(new DispositionMaster("SETREQ", "Settlement Requested by customer",
				"Mention settlement amount, Tranches"));
		return list;
	}

	private ArrayList<DispositionMaster> getDispositionCodeGroupSituationNC() {
		ArrayList<DispositionMaster> list = new ArrayList<DispositionMaster>();
		DispositionMaster networkIssue = new DispositionMaster("NI", "NETWORK ISSUE", "");
		DispositionMaster notReachable = new DispositionMaster("NR", "NOTREACHABLE", "");
		DispositionMaster numberBusy = new DispositionMaster("BUSY", "NUMBER BUSY", "");
		DispositionMaster ringing = new DispositionMaster("RNGN", "RINGING", "");
		DispositionMaster switchOff = new DispositionMaster("SOFF", "SWITCHOFF", "");
		DispositionMaster customerAborts = new DispositionMaster("ABT", "Customer Aborts call", "");
		DispositionMaster onHold = HelperUtils.addAndCreateDisposition("HOLD",
				"Customer puts on hold", "", list, networkIssue);
		HelperUtils.addItems(list, notReachable, numberBusy, ringing, switchOff);
		list.add(customerAborts);
		list.add(onHold);
		return list;
	}

	private ArrayList<DispositionMaster> getDispositionCodeGroupTPC() {
		ArrayList<DispositionMaster> list = new ArrayList<DispositionMaster>();
		DispositionMaster languageBarrier = new DispositionMaster("LB", "LANGUAGEBARRIER", "");
		DispositionMaster thirdPartyNoContact = new DispositionMaster("TPNC", "Third Party No contact", "");
		DispositionMaster leftMessage = HelperUtils.addAndCreateDisposition("TPLM",
				"LEFT MESSAGE", "", list, languageBarrier);
		list.add(thirdPartyNoContact);
		list.add(leftMessage);
		return list;
	}

	/**
	 * Replaces dispositionsCode with a new fixed list built in this method; the body makes no
	 * request.
	 */
	private void getDispostionCodesMasterFromServer() {
		dispositionsCode = new ArrayList<DispositionMaster>();
		dispositionsCode.add(new DispositionMaster("ANF", "Address not found", "Address incorrect / incomplete"));
		dispositionsCode.add(new DispositionMaster("CNF", "Customer not found",
				"Address visited but customer does not exist"));
		dispositionsCode.add(new DispositionMaster("DL", "Door Locked", ""));
		dispositionsCode.add(new DispositionMaster("PICK UP", "PICK-UP", ""));
		dispositionsCode.add(new DispositionMaster("CB", "CALL BACK", ""));
		dispositionsCode.add(new DispositionMaster("NC", "NO CONTACT",
				"NOT CONTACTABLE/ CONTACT NOS. ARE OUT OF SERVICE WHILE TELE-CALLING OR NOT CONTACTABLE WHILE FIELD VISIT"));
		dispositionsCode.add(new DispositionMaster("NORESPONSE", "NO ANSWER / NO REPLY / NO RESPONSE",
				"PHONE RINGING"));
		dispositionsCode.add(new DispositionMaster("BUSYLINE", "BUSY LINE", ""));
		dispositionsCode.add(new DispositionMaster("OOS", "OUT OF STATION ", ""));
		dispositionsCode.add(new DispositionMaster("LM", "LEFT MESSAGE", ""));
		dispositionsCode.add(new DispositionMaster("FRCL", "LOAN FORECLOSED",
				"MONEY PAID / RECEIVED TOWARDS FORECLOSURE"));
		dispositionsCode.add(new DispositionMaster("ODP", "OVERDUE PAID",
				"ENTIRE OVERDUE EMI AMOUNT PAID/RECEIVED & ACCOUNT STAND NORMALISED / CURRENT"));
		dispositionsCode.add(new DispositionMaster("PR", "PAYMENT OF 1+ EMI RECEIVED / PAID 1+ EMI ",
				"PAID 1+ EMI & IS NOT IN A POSITION TO PAY THE BALANCE EMI"));
		dispositionsCode.add(new DispositionMaster("WCE", "WILL CLEAR EMI", ""));
		dispositionsCode.add(new DispositionMaster("UNDERSET", "CUSTOMER HAS ENTERED IN TO SETTLEMENT",
				"CUSTOMER HAS ENTERED IN TO SETTLEMENT & MAKING THE PAYMENT AS PER APPROVED SETTLEMENT PLAN"));
		dispositionsCode.add(new DispositionMaster("SI", "SERVICE ISSUE", ""));
		dispositionsCode.add(new DispositionMaster("DISPUTE", "DISPUTE", ""));
		dispositionsCode.add(new DispositionMaster("WS", "WANTS SETTLEMENT",
				"CM WANTS SETTLEMENT WITH WAIVER HENCE APPROVAL REQUIRED FROM APPROPRIATE"));
		dispositionsCode.add(new DispositionMaster("BPTP", "BROKEN PROMISE TO PAY", ""));
		dispositionsCode.add(new DispositionMaster("NCTP", "NO CAPACITY TO PAY", ""));
		dispositionsCode.add(new DispositionMaster("INS", "INSURANCE CASE", ""));
		dispositionsCode.add(new DispositionMaster("OTHERS", "OTHERS", ""));
		dispositionsCode.add(new DispositionMaster("SHIFTED",
				"SHIFTED FROM ONE ADDRESS BUT 2ND ADDRESS YET TO BE VISITED", ""));
		dispositionsCode.add(new DispositionMaster("SKIP", "SKIP FROM GIVEN ADDRESSES & NOT TRACEABLE",
				"CUSTOMER NOT TRACEABLE AT GIVEN ADDRESSES & NO CLUE / POSSITIVE RESPONSE FROM NEIGHBOURS & REFERENCES "));
		dispositionsCode.add(new DispositionMaster("DECEASED", "CUSTOMER EXPIRED", ""));
		dispositionsCode.add(new DispositionMaster("LANCAN", "LOAN CANCELLED", ""));
		dispositionsCode.add(new DispositionMaster("PTP", "PROMISE TO PAY", ""));
		dispositionsCode.add(new DispositionMaster("SETREQ", "Settlement initiated/ requested",
				"Settlement initiated/ requested"));
		dispositionsCode.add(new DispositionMaster("SETAPR", "Settlement approved", "Settlement approved"));
		dispositionsCode.add(new DispositionMaster("SETCLR", "Settlement clarification required",
				"Settlement clarification required"));
		dispositionsCode.add(new DispositionMaster("SETDCL", "Settlement declined", "Settlement declined"));
		dispositionsCode.add(new DispositionMaster("SETCLSD", "Settlement closed", "Settlement closed"));
		dispositionsCode.add(new DispositionMaster("SETBRKN", "Settlement Broken", "Settlement Broken"));
		dispositionsCode.add(new DispositionMaster("CLMPD", "CLAIMS PAID", "CLAIMS PAID"));
		dispositionsCode.add(new DispositionMaster("NFC", "LOAN NEED TO FORECLOSED", "LOAN NEED TO FORECLOSED"));
		dispositionsCode.add(new DispositionMaster("WN", "WRONG NUMBER", "WRONG NUMBER"));
		dispositionsCode.add(new DispositionMaster("HU", "Customer Hung up", "CUSTOMER HUNG UP"));
		dispositionsCode.add(new DispositionMaster("REPO", "REPO INITIATED",
				"Repossession of the vehicle has been initiated for the particular account. "));
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	/**
	 * Builds the submit body from the id chosen in validate and the lead id in
	 * MyQueueSummaryActivity. If accumulate throws, the fields already added are still returned.
	 */
	private String postJson() {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.accumulate("ApplicationStatus", changetoFieldverificationStr);
			jsonObject.accumulate("LeadId", MyQueueSummaryActivity.myLeadID);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return jsonObject.toString();
	}

	/**
	 * A code of 0 is treated as no connection, and 200 or 201 shows a toast and goes back. 401
	 * gets an access alert. Other codes show the body's "message" field, or a generic code alert
	 * when the body is empty. A body that is not JSON or lacks "message" is only printed, with no
	 * alert.
	 */
	private void processUpdatefeedbackResponse(String response, int responseCode) {
		if (responseCode == 0) {
			CommonHelper.showCustomAlert(getApplicationContext(),
					getLayoutInflater(), TAG,
					"Couldn't establish internet connection.");
		} else if (responseCode == 200 || responseCode == 201) {
			Toast.makeText(getApplicationContext(),
					"Feedback posted successfully", Toast.LENGTH_LONG).show();
			onBackPressed();
		} else if (responseCode == 401) {
			CommonHelper.showCustomAlert(getApplicationContext(),
					getLayoutInflater(), TAG,
					"Access Denied. Un-Authorized user.");
		} else {
			try {
				if (!response.equals("")) {
					JSONObject sampleJSONObject = new JSONObject(response);
					String msg = sampleJSONObject.getString("message");
					CommonHelper.showCustomAlert(getApplicationContext(),
							getLayoutInflater(), TAG, msg);
				} else {
					CommonHelper.showCustomAlert(getApplicationContext(),
							getLayoutInflater(), TAG,
							ERROR_MESS
									+ responseCode
									+ " Unknown Error. Contact Administrator. ");
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onUserInteraction() {
		// Any touch or key on this screen restarts the shared COUNTER_CLASS from the beginning.
		// It is also started from onPause and onResume.
		EcollectHelper.COUNTER_CLASS.cancel();
		// After cancel, start runs the counter again from its full length.
		EcollectHelper.COUNTER_CLASS.start();
	}

	@Override
	public void onPause() {
		super.onPause();
		// The shared counter is started here and in onResume, as well as on every user
		// interaction.
		EcollectHelper.COUNTER_CLASS.start();
	}

	@Override
	public void onResume() {
		super.onResume();
		EcollectHelper.COUNTER_CLASS.start();
	}

	/**
	 * Body for the status request: the current status, a fixed workflow name and the role of the
	 * first responsibility in HomeFragment.profileDetails. If reading that role throws, for
	 * example on an empty list, the catch keeps the first two fields and the request goes without
	 * it.
	 */
	private String constructJson() {
		JSONObject jsonObject = null;
		try {
			jsonObject = new JSONObject();
			jsonObject.accumulate("CurrentStatus", MyQueueSummaryActivity.myAppStatus);
			jsonObject.accumulate("WorkFlowStatus","CreditPoc");
			jsonObject.accumulate("AccountabilityTypeId", HomeFragment.profileDetails.getResponsibilityInfos().get(0).getRole());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return jsonObject.toString();
	}

	/**
	 * Copies every input into its string field, but only the chosen status decides the result. The
	 * status and assignee positions are turned into ids with the row-0 offset.
	 */
	private boolean validate() {
		Editable currentFieldStatusText = currentFieldStatus.getText();
		if (currentFieldStatusText != null)
			currentFielStatusStr = currentFieldStatusText.toString();

		try {

			// Position p maps to index p - 1, so position 2 gives the id at index 1. If the lookup
			// throws, for example because the status list never loaded, the error is printed and
			// the text set by the listener is kept.
			if (changetoCurrentField.getSelectedItem() != null) {
				changetoFieldverificationStr = changeToCurrentFVListID.get(changetoCurrentField.getSelectedItemPosition()-1);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		Object selectedHour = timeinhrs.getSelectedItem();
		if (selectedHour != null)
			timeinhrsString = selectedHour.toString();
		Object selectedMinute = timeinmins.getSelectedItem();
		if (selectedMinute != null)
			timeinminsString = selectedMinute.toString();
		
		Editable nextActionDateText = nextactiondateEt.getText();
		if (nextActionDateText != null)
			nextactiondateEtString = nextActionDateText.toString();

		if (assignToSpinner.getSelectedItem() != null) {

			// Replaces the stored assignee name with the entry from AssignIdToList. Position 0 is
			// the no-selection row, so spinner position p maps to index p - 1.
			assignToSpinnerString = AssignIdToList.get(assignToSpinner.getSelectedItemPosition()-1);

		}
		Object selectedUserName = userNameSpinner.getSelectedItem();
		if (selectedUserName != null)
			userNameSpinnerString = selectedUserName.toString();
		
		Editable remarksText = remarksET.getText();
		if (remarksText != null)
			remarksIfAnyStr = remarksText.toString();
		// A non-blank status lets the post go ahead. Otherwise an alert asks for a verification
		// status and the update button sends nothing.
		if (changetoFieldverificationStr != null
				&& !changetoFieldverificationStr.trim().equals("")) {
			return true;
		} else {
			CommonHelper.showCustomAlert(getApplicationContext(),
					getLayoutInflater(), TAG,
					"Please select Verification status");
			return false;
		}

	}


}
