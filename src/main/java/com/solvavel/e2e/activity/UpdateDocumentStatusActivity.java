/*
 * Runs a form screen for recording a new document or disposition status with a next-action date,
 * an assignee and remarks, then posting it to the server as JSON feedback. onCreate looks up the
 * views, fills the hour, minute, disposition, assignee and user spinners, and wires the listeners.
 * The submit button runs validate, which copies every input into string fields, then starts a GPS
 * check and calls sendFeedBack, which builds an AccountFeedback and posts it through
 * ServerAPIWrapper when the device is online. The reply comes back through onTaskCompleted to
 * processUpdatefeedbackResponse. Location and permission work goes through the GPS service held
 * statically by LoginFragment, and lifecycle and touch callbacks restart the shared EcollectHelper
 * counter.
 */
package com.solvavel.e2e.activity;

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
import android.text.Editable;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.adaptors.NothingSelectedSpinnerAdapter;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.helper.AlertHelper;
import com.solvavel.e2e.helper.IssueReceiptHelper;
import com.solvavel.e2e.pojo.AccountFeedback;
import com.solvavel.e2e.pojo.AccountFeedback_;
import com.solvavel.e2e.pojo.DispositionMaster;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.encollect_demo.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.HelperUtils;

public class UpdateDocumentStatusActivity extends Activity implements OnTaskCompleted {
	/**
	 * Used as the title of every custom alert shown from this screen.
	 */
	private final String TAG = "Update Feedback";
	private Activity activity;
	private String currentDocString = "";
	private ToggleButton logOut;
	private CustomTextView footerTV;
	private CustomTextView toolbarText;
	private String accountNumber;
	/**
	 * Stay at 0 until getGPSLocationObject gets a fix from the current or last known location;
	 * latitudeText and longitudeText hold the same values as strings.
	 */
	private double latitude = 0;
	private double longitude = 0;

	private Button backBtn, homeBtn, nextBtn, saveBtn, resetBtn;
	private Button updateFeedbackBtn;
	private ImageView myBankLogo;
	public static final String CLASS_NAME = "UpdateDocumentStatusActivity";
	private static final String ERROR_MESS = "Error code : ";
	public static final String ACCOUNT_DETAILS = "accountDetails";
	public static final String ACNT_NO = "ACCOUNT_NUMBER";
	/**
	 * Filled only by getDispostionCodesMasterFromServer, which replaces the whole list on each
	 * call.
	 */
	private List<DispositionMaster> dispositionsCode;

	/**
	 * Both flags start true because both collapsible sections start visible; each chevron click
	 * listener flips its flag together with the section's visibility.
	 */
	private boolean isDetailsShowing1 = true;
	private boolean isDetailsShowing2 = true;
	private LinearLayout ll_hide_content_1;

	private LinearLayout ll_hide_content_2;

	private ImageView img_hide_1;
	private ImageView img_hide_2;
	/**
	 * These spinners and currentDocStatusSpinner are static, so each new instance of the activity
	 * overwrites them in initialize, and they keep pointing at the views of the most recently
	 * created screen.
	 */
	public static Spinner changetoCurrentDocSpinner;
	public static Spinner timeinhrs, timeinmins;
	public static Spinner assignToSpinner;
	public static Spinner userNameSpinner;
	private String longitudeText;
	private String latitudeText;
	private Spinner reasonforNonPayment;
	private EditText reasonforassign;
	private String customerMet;
	/**
	 * Request code passed to startResolutionForResult when the location settings check asks the
	 * user to change settings.
	 */
	public final int REQUEST_CHECK_SETTINGS = 101;
	/**
	 * Maps a group label such as "Dispute" to its list of disposition entries;
	 * loadDispositionCodeGroup fills it, and a second call replaces the list under each key.
	 */
	private HashMap<String, List<DispositionMaster>> dispositionCodeGroupList = new HashMap<String, List<DispositionMaster>>();
	private String dispositionCodeGroup;
	public ArrayList<String> timeInHrs;
	public ArrayList<String> timeInmins;
	public ArrayList<String> dispoString;
	public ArrayList<String> AssignToList;
	public ArrayList<String> userNameList;
	private String dispositionCode;
	public EditText nextactiondateEt;
	private String nonPayStr = "";
	public String userName;
	public static EditText currentDocStatusSpinner;
	private ImageView back;
	private EditText remarksET;

	/**
	 * Reads the GPS provider state. If the check throws, the exception is swallowed and the
	 * provider counts as disabled, so control goes to checkLocationSettings instead.
	 */
	private void checkGPSLocation() {
		LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		boolean gps_enabled = false;
		try {
			gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
		} catch (Exception ex) {

		}
		// With GPS on, the location is read first and the runtime permissions are checked
		// afterwards; with GPS off, only the settings check runs and permissions are not checked
		// on this path.
		if (gps_enabled) {
			getGPSLocationObject();
			checkPermission();
		} else {
			checkLocationSettings();
		}
	}

	/**
	 * Asks Play services whether the device settings satisfy the location request of the shared
	 * GPS service, and handles the answer asynchronously in the callback below.
	 */
	private void checkLocationSettings() {
		final LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
				.addLocationRequest(LoginFragment.mGpsService.getLocationRequest());
		PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi
				.checkLocationSettings(LoginFragment.mGpsService.getGoogleClient(), builder.build());

		// The callback runs later on its own, so code after this call in checkGPSLocation or
		// getGPSLocationObject does not wait for the settings to be fixed.
		result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
			@Override
			public void onResult(LocationSettingsResult result) {

				final Status status = result.getStatus();
				switch (status.getStatusCode()) {
				// Settings are fine, so location updates are started on the shared service and the
				// current fix is read straight away.
				case LocationSettingsStatusCodes.SUCCESS:
					LoginFragment.mGpsService.requestLocationUpdates();
					getGPSLocationObject();
					break;

				// Opens the system dialog that lets the user turn location on; its result is
				// delivered to the activity under REQUEST_CHECK_SETTINGS. Any other status code,
				// such as settings that cannot be changed, falls through with no action.
				case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
					try {
						status.startResolutionForResult(UpdateDocumentStatusActivity.this, REQUEST_CHECK_SETTINGS);
					} catch (IntentSender.SendIntentException e) {
						e.printStackTrace();
					}
					break;
				}
			}
		});
	}

	/**
	 * Filled by validate from the inputs. Fields that start as " " or "" keep that value when the
	 * matching view has no selection, so sendFeedBack can send a blank assignee id.
	 */
	public String timeinhrsString = "";
	public String timeinminsString = " ";
	public String assignToSpinnerString = " ";
	public String userNameSpinnerString = "";
	public String nextactiondateEtString = " ";
	public String changetoCurrentDocString = "";
	public String remarksIfAnyStr = " ";

	/**
	 * Checks all six entries of permissionsRequired. Nothing happens when every one is granted;
	 * otherwise one of three paths asks for them, and the "permissionStatus" flag for the camera
	 * permission is then set to true.
	 */
	private void checkPermission() {
		if (ContextCompat.checkSelfPermission(activity,
				permissionsRequired[0]) != PackageManager.PERMISSION_GRANTED
				|| ContextCompat.checkSelfPermission(activity,
				permissionsRequired[1]) != PackageManager.PERMISSION_GRANTED
				|| ContextCompat.checkSelfPermission(activity,
				permissionsRequired[2]) != PackageManager.PERMISSION_GRANTED
				|| ContextCompat.checkSelfPermission(activity,
				permissionsRequired[3]) != PackageManager.PERMISSION_GRANTED
				|| ContextCompat.checkSelfPermission(activity,
				permissionsRequired[4]) != PackageManager.PERMISSION_GRANTED
				|| ContextCompat.checkSelfPermission(activity,
				permissionsRequired[5]) != PackageManager.PERMISSION_GRANTED) {
			// The rationale flag is true for a permission the user has already denied at least
			// once while still allowing future prompts, so this branch explains the need first and
			// then asks again from the Grant button.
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
				// Reached when no rationale is due but a request has been made before (the flag is
				// set after the first pass). Because a normal request would likely show nothing
				// here, the Grant button opens this app's details page in system settings instead.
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
								Intent intent = new Intent(
										android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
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
				// First pass: the flag is still false, so the system permission prompt is shown
				// directly; its answer comes back under PERMISSION_CALLBACK_CONSTANT.
				ActivityCompat.requestPermissions(activity, permissionsRequired, PERMISSION_CALLBACK_CONSTANT);
			}

			// Written after whichever branch ran, so every later call with a missing permission
			// takes the rationale dialog or the settings path instead of the direct request.
			SharedPreferences.Editor editor = permissionStatus.edit();
			editor.putBoolean(permissionsRequired[0], true);
			editor.commit();
		}
	}

	private void clickListener() {
		// Each touch listener below dims its view to 0.6 alpha on ACTION_DOWN and returns true
		// there, which keeps the later events of the gesture coming to the listener, so ACTION_UP
		// can restore full alpha and run the action.
		myBankLogo.setOnTouchListener(new View.OnTouchListener() {

			@SuppressLint("NewApi")
			@Override
			public boolean onTouch(View view, MotionEvent event) {
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						myBankLogo.setAlpha(0.6f);
						return true;
					// A mouse button release is not consumed here, so it is left to the view's
					// default handling.
					case MotionEvent.ACTION_BUTTON_RELEASE:

						return false;
					case MotionEvent.ACTION_UP:
						myBankLogo.setAlpha(1.0f);
						// The fixed web page opens only with a network connection; otherwise a
						// custom alert asks for one and nothing is launched.
						if (CommonHelper.isOnline(getApplicationContext())) {
							Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.vendor.example/"));
							startActivity(i);
						} else {
							CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG,
									"Need internet connection to complete this action.");
						}
						return true;
					default:
						return false;

				}



			}
		});

		// Submit handler; note that checkGPSLocation only starts the location lookup, and
		// sendFeedBack runs right after it without waiting for a fix.
		updateFeedbackBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The location lookup and the post start only after validation has passed.
				boolean b = validate();
				if (b) {
					checkGPSLocation();
					sendFeedBack();
				}
			}
		});

		logOut.setOnClickListener(new OnClickListener() {

			@SuppressLint("SimpleDateFormat")
			@Override
			public void onClick(View arg0) {
				CommonHelper.logout(UpdateDocumentStatusActivity.this);

			}
		});
		// Back button: on release it shows the shared confirm-before-leaving alert, the same one
		// the hardware back key shows. Any exception from the alert helper is swallowed, so a
		// failure leaves the user on the screen.
		backBtn.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent event) {
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						backBtn.setAlpha(0.6f);
						return true;
					case MotionEvent.ACTION_BUTTON_RELEASE:

						return false;
					case MotionEvent.ACTION_UP:
						backBtn.setAlpha(1.0f);
						try {
							AlertHelper.displayAlertBackPress(
									"",
									"Are you sure you want to go to previous page ?",
									UpdateDocumentStatusActivity.this.getLayoutInflater(),
									UpdateDocumentStatusActivity.this);
						} catch (Exception e) {
						}
						;
						return true;
					default:
						return false;

				}
			}
		});

		// Home button: on release it builds a confirmation dialog, and only the Yes button starts
		// Home and finishes this activity. No negative button is set here.
		homeBtn.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent event) {
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						homeBtn.setAlpha(0.6f);

						return true;
					case MotionEvent.ACTION_BUTTON_RELEASE:

						return false;
					case MotionEvent.ACTION_UP:
						homeBtn.setAlpha(1.0f);

						AlertDialog.Builder alertDialogBuilder = IssueReceiptHelper
								.defaultDialog(UpdateDocumentStatusActivity.this,
										"Are you sure you want to go to the home page ?");

						// set positive button: Yes message
						alertDialogBuilder.setPositiveButton("Yes",
								new DialogInterface.OnClickListener() {
									public void onClick(
											DialogInterface dialog, int id) {

										// finish() after startActivity removes this screen, so
										// going back from Home does not return to the half-filled
										// form.
										Intent myIntent = new Intent(UpdateDocumentStatusActivity.this, Home.class);

										startActivity(myIntent);
										finish();
									}
								});
						AlertDialog alertDialog = alertDialogBuilder.create();


						HelperUtils.showColoredDialog(Color.TRANSPARENT,
								alertDialog.getWindow(), alertDialog, Window.FEATURE_NO_TITLE);

						return true;
					default:
						return false;

				}
			}
		});

		// Position 0 is ignored, so dispositionCode keeps its previous value (null at first) until
		// a later entry is picked; selecting position 0 again does not clear it.
		changetoCurrentDocSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View arg1, int position, long arg3) {

				if (position > 0) {

					dispositionCode = (String) parent.getItemAtPosition(position);

				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});

		// Same position-0 rule as above: escalateTo is set only for positions from 1 up.
		// sendFeedBack sends assignToSpinnerString, which validate fills, not this field.
		assignToSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View arg1, int position, long arg3) {
				if (position > 0) {
					escalateTo = (String) parent.getItemAtPosition(position);
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});

		// The save button only gets the press dimming: ACTION_UP returns false after restoring
		// alpha, and no click listener is set on it here, so releasing it triggers nothing from
		// this file.
		saveBtn.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent event) {
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						saveBtn.setAlpha(0.6f);
						return true;
					case MotionEvent.ACTION_BUTTON_RELEASE:

						return false;
					case MotionEvent.ACTION_UP:
						saveBtn.setAlpha(1.0f);
						return false;
					default:
						return false;

				}
			}
		});
		// Toggles the first collapsible section. Starting from the shown state, the first tap
		// hides it and switches to the top chevron; the second tap shows it again with the right
		// chevron.
		img_hide_1.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				if (isDetailsShowing1) {
					isDetailsShowing1 = false;
					img_hide_1.setImageResource(R.drawable.ic_chevron_top);
					ll_hide_content_1.setVisibility(View.GONE);

				} else {
					isDetailsShowing1 = true;
					img_hide_1.setImageResource(R.drawable.ic_chevron_right);
					ll_hide_content_1.setVisibility(View.VISIBLE);
				}

			}
		});

		img_hide_2.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				if (isDetailsShowing2) {
					isDetailsShowing2 = false;
					img_hide_2.setImageResource(R.drawable.ic_chevron_top);
					ll_hide_content_2.setVisibility(View.GONE);

				} else {
					isDetailsShowing2 = true;
					img_hide_2.setImageResource(R.drawable.ic_chevron_right);
					ll_hide_content_2.setVisibility(View.VISIBLE);
				}

			}
		});

		// The date field opens a picker instead of taking typed text; the picked date is written
		// back into this field.
		nextactiondateEt.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				fromDatePickerTapped(v);

			}
		});

	}

	/**
	 * Each group method returns a new list of DispositionMaster entries built from (code, label,
	 * extra text) triples; loadDispositionCodeGroup stores each list under its group label.
	 */
	private ArrayList<DispositionMaster> getDispositionCodeGroupBrokenPTP() {
		ArrayList<DispositionMaster> dispSubList = new ArrayList<DispositionMaster>();
		DispositionMaster bptp = new DispositionMaster("BPTP", "Broken PTP", "");
		dispSubList.add(bptp);

		return dispSubList;
	}

	private ArrayList<DispositionMaster> getDispositionCodeGroupBrokenTRACE() {
		ArrayList<DispositionMaster> dispSubList = new ArrayList<DispositionMaster>();
		DispositionMaster trc = new DispositionMaster("TRC", " Once  Skip Trace Resolved", "");
		dispSubList.add(trc);

		return dispSubList;
	}

	/**
	 * The new list and the SDCB entry are handed to HelperUtils.createDisposition together with
	 * the CB fields; FCB and then that call's result are appended afterwards, so the result is the
	 * last element.
	 */
	private ArrayList<DispositionMaster> getDispositionCodeGroupCallBack() {
		ArrayList<DispositionMaster> dispSubList = new ArrayList<DispositionMaster>();
		DispositionMaster sdcb = new DispositionMaster("SDCB", "Same day call (back-busy /driving/inform to call back)", "");
		DispositionMaster fcb = new DispositionMaster("FCB", "Future call back", "");
		// createDisposition runs before any add on this list, so whatever it does with dispSubList
		// happens while the list is still empty.
		DispositionMaster disposition = HelperUtils.createDisposition("CB", "Call back for follow up", "", dispSubList, sdcb);
		dispSubList.add(fcb);
		dispSubList.add(disposition);

		return dispSubList;
	}

	/**
	 * PTP goes into createDisposition with the list; the four other entries are then added in one
	 * addFourDispositions call, and the AUTODR result is appended last.
	 */
	private ArrayList<DispositionMaster> getDispositionCodeGroupCustomerWillPay() {
		ArrayList<DispositionMaster> dispSubList = new ArrayList<DispositionMaster>();
		DispositionMaster ptp = new DispositionMaster("PTP", "PTP", "");
		DispositionMaster fptp = new DispositionMaster("FPTP", "FPTP", "");
		DispositionMaster onlPay = new DispositionMaster("ONLPAY", "Online PU", "");
		DispositionMaster puOff = new DispositionMaster("PUOFF", "Pickup At Office", "");
		DispositionMaster puRes = new DispositionMaster("PURES", "Pickup At Residence", "");
		DispositionMaster disposition = HelperUtils.createDisposition("AUTODR", "Debit from Linked A/C", "", dispSubList, ptp);
		HelperUtils.addFourDispositions(dispSubList, fptp, onlPay, puOff, puRes);
		dispSubList.add(disposition);

		return dispSubList;
	}

	/**
	 * Here the createDisposition result is passed as the fourth argument of addFourDispositions,
	 * after VM, DROP and VC, so it ends up in that group call instead of being appended on its
	 * own.
	 */
	private ArrayList<DispositionMaster> getDispositionCodeGroupDialerRelated() {
		ArrayList<DispositionMaster> dispSubList = new ArrayList<DispositionMaster>();
		DispositionMaster st = new DispositionMaster("ST", "Sit Tones", "");
		DispositionMaster vm = new DispositionMaster("VM", "Voice mail", "");
		DispositionMaster dc = new DispositionMaster("DROP", "Dialer Dropped Cust After Hold", "");
		DispositionMaster vc = new DispositionMaster("VC", "Vacant Circuit", "");
		DispositionMaster disposition = HelperUtils.createDisposition("DR", "Dialer redialing", "", dispSubList, st);
		HelperUtils.addFourDispositions(dispSubList, vm, dc, vc, disposition);

		return dispSubList;
	}

	/**
	 * ROEI goes into createDisposition with the still-empty list; the eight entries from PI to PIL
	 * follow in two addFourDispositions calls, then DMP, and the overdue-charges result is
	 * appended last.
	 */
	private ArrayList<DispositionMaster> getDispositionCodeGroupDispute() {
		ArrayList<DispositionMaster> dispSubList = new ArrayList<DispositionMaster>();
		DispositionMaster roeIssue = new DispositionMaster("ROEI", "Roe Issue", "");
		DispositionMaster productIssue = new DispositionMaster("PI", "Product Issue", "");
		DispositionMaster cheque = new DispositionMaster("NP", "Chq/Ecs/Autodebit not presented", "");
		DispositionMaster insuranceRelated = new DispositionMaster("IRI", "Insurance Related Issue", "");
		DispositionMaster builderRelated = new DispositionMaster("BRI", "Builder Related Issue", "");
		DispositionMaster wantToFcl = new DispositionMaster("WFCL", "Want to FCL", "");
		DispositionMaster subsidyDue = new DispositionMaster("SD", "Subsidy Due", "");
		DispositionMaster falseComitment = new DispositionMaster("FC", "False Commitment", "");
		DispositionMaster pension = new DispositionMaster("PIL", "Pension Linked Loan", "");
		DispositionMaster dueBeforeMonotrationPeriod = new DispositionMaster("DMP", "Due  before Monotration period", "");
		DispositionMaster overDue = HelperUtils.createDisposition("OC", "Overdue Charges", "", dispSubList, roeIssue);
		HelperUtils.addFourDispositions(dispSubList, productIssue, cheque, insuranceRelated, builderRelated);
		HelperUtils.addFourDispositions(dispSubList, wantToFcl, subsidyDue, falseComitment, pension);
		dispSubList.add(dueBeforeMonotrationPeriod);
		dispSubList.add(overDue);
		return dispSubList;
	}

	/**
	 * WN goes into createDisposition together with the NTOS fields; BADN, NPOS and then that
	 * result are appended after it.
	 */
	private ArrayList<DispositionMaster> getDispositionCodeGroupPureNC() {
		ArrayList<DispositionMaster> dispSubList = new ArrayList<DispositionMaster>();
		DispositionMaster wn = new DispositionMaster("WN", "WRONG NUM", "");
		DispositionMaster badn = new DispositionMaster("BADN", "Bad Number (Non-Standard Nos 10 Digit mobile; 11 digit LL)", "");
		DispositionMaster npos = new DispositionMaster("NPOS", "Number Permanently Out of Service", "");
		DispositionMaster ntos = HelperUtils.createDisposition("NTOS", "Number Temporarily Out of Service", "", dispSubList, wn);
		dispSubList.add(badn);
		dispSubList.add(npos);
		dispSubList.add(ntos);

		return dispSubList;
	}

	/**
	 * DEC goes into createDisposition; four entries follow through addFourDispositions, then BL,
	 * and the NITP result is appended last.
	 */
	private ArrayList<DispositionMaster> getDispositionCodeGroupRefuseToPay() {
		ArrayList<DispositionMaster> dispSubList = new ArrayList<DispositionMaster>();
		DispositionMaster dec = new DispositionMaster("DEC", "Deceased", "");
		DispositionMaster hosp = new DispositionMaster("HOSP", "Hospitalised", "");
		DispositionMaster finPrb = new DispositionMaster("FINPRB", "Financial problem/ No capacity to pay", "");
		// The code and label both end with a space, so any lookup that compares codes must include
		// that trailing space to match this entry.
		DispositionMaster dncBcc = new DispositionMaster("DNC BCC ", "DNC BCC ", "");
		DispositionMaster js = new DispositionMaster("JL", "Job Loss", "");
		DispositionMaster bs = new DispositionMaster("BL", "Business Loss", "");
		DispositionMaster wtcl = HelperUtils.createDisposition("NITP", "No Intention to Pay", "", dispSubList, dec);

		HelperUtils.addFourDispositions(dispSubList, hosp, finPrb, dncBcc, js);
		dispSubList.add(bs);
		dispSubList.add(wtcl);
		return dispSubList;
	}

	/**
	 * Two plain entries, added in the order branch cheque and then claims paid, with no helper
	 * calls.
	 */
	private ArrayList<DispositionMaster> getDispositionCodeGroupReportedPaid() {
		ArrayList<DispositionMaster> dispSubList = new ArrayList<DispositionMaster>();
		DispositionMaster cbr = new DispositionMaster("CHQBH", "Cheque given to Branch", "");
		DispositionMaster cPaid = new DispositionMaster("CLMSPD", "Claims Paid", "");
		dispSubList.add(cbr);
		dispSubList.add(cPaid);

		return dispSubList;
	}

	/**
	 * Group with one entry whose code and label are both "SKIP".
	 */
	private ArrayList<DispositionMaster> getDispositionCodeGroupSKIP() {
		ArrayList<DispositionMaster> dispSubList = new ArrayList<DispositionMaster>();
		DispositionMaster disposition = new DispositionMaster("SKIP", "SKIP", "");
		dispSubList.add(disposition);

		return dispSubList;
	}

	/**
	 * Single entry whose third field carries the instruction text for settlement requests.
	 */
	private ArrayList<DispositionMaster> getDispositionCodeGroupSettlementRequired() {
		ArrayList<DispositionMaster> dispSubList = new ArrayList<DispositionMaster>();
		DispositionMaster disposition = new DispositionMaster("SETREQ", "Settlement Requested by customer", "Mention settlement amount, Tranches");
		dispSubList.add(disposition);

		return dispSubList;
	}

	/**
	 * NI goes into createDisposition; NR, BUSY, RNGN and SOFF follow through addFourDispositions,
	 * then ABT, and the HOLD result is appended last.
	 */
	private ArrayList<DispositionMaster> getDispositionCodeGroupSituationNC() {
		ArrayList<DispositionMaster> dispSubList = new ArrayList<DispositionMaster>();
		DispositionMaster ni = new DispositionMaster("NI", "NETWORK ISSUE", "");
		DispositionMaster nr = new DispositionMaster("NR", "NOTREACHABLE", "");
		DispositionMaster busy = new DispositionMaster("BUSY", "NUMBER BUSY", "");
		DispositionMaster rngn = new DispositionMaster("RNGN", "RINGING", "");
		DispositionMaster soff = new DispositionMaster("SOFF", "SWITCHOFF", "");
		DispositionMaster abt = new DispositionMaster("ABT", "Customer Aborts call", "");
		DispositionMaster hold = HelperUtils.createDisposition("HOLD", "Customer puts on hold", "", dispSubList, ni);

		HelperUtils.addFourDispositions(dispSubList, nr, busy, rngn, soff);
		dispSubList.add(abt);
		dispSubList.add(hold);
		return dispSubList;
	}

	/**
	 * LB goes into createDisposition with the TPLM fields; TPNC and then that result are appended.
	 */
	private ArrayList<DispositionMaster> getDispositionCodeGroupTPC() {
		ArrayList<DispositionMaster> dispSubList = new ArrayList<DispositionMaster>();
		DispositionMaster lb = new DispositionMaster("LB", "LANGUAGEBARRIER", "");
		DispositionMaster tpnc = new DispositionMaster("TPNC", "Third Party No contact", "");;
		DispositionMaster nfc = HelperUtils.createDisposition("TPLM", "LEFT MESSAGE", "", dispSubList, lb);

		dispSubList.add(tpnc);
		dispSubList.add(nfc);
		return dispSubList;
	}

	/**
	 * Builds the master list of 38 disposition entries locally in this method; no network request
	 * is made here. Each call starts a new list, so repeated calls do not duplicate entries.
	 */
	private void getDispostionCodesMasterFromServer() {
		dispositionsCode = new ArrayList<DispositionMaster>();
		DispositionMaster anf = new DispositionMaster("ANF", "Address not found", "Address incorrect / incomplete");
		DispositionMaster cnf = new DispositionMaster("CNF", "Customer not found", "Address visited but customer does not exist");
		DispositionMaster dl = new DispositionMaster("DL", "Door Locked", "");
		DispositionMaster pickUp = new DispositionMaster("PICK UP", "PICK-UP", "");
		DispositionMaster cb = new DispositionMaster("CB", "CALL BACK", "");
		DispositionMaster nc = new DispositionMaster("NC", "NO CONTACT", "NOT CONTACTABLE/ CONTACT NOS. ARE OUT OF SERVICE WHILE TELE-CALLING OR NOT CONTACTABLE WHILE FIELD VISIT");
		DispositionMaster nr = new DispositionMaster("NORESPONSE", "NO ANSWER / NO REPLY / NO RESPONSE", "PHONE RINGING");
		DispositionMaster busy = new DispositionMaster("BUSYLINE", "BUSY LINE", "");
		DispositionMaster oos = new DispositionMaster("OOS", "OUT OF STATION ", "");
		DispositionMaster lm = new DispositionMaster("LM", "LEFT MESSAGE", "");
		DispositionMaster frcl = new DispositionMaster("FRCL", "LOAN FORECLOSED", "MONEY PAID / RECEIVED TOWARDS FORECLOSURE");
		DispositionMaster odp = new DispositionMaster("ODP", "OVERDUE PAID", "ENTIRE OVERDUE EMI AMOUNT PAID/RECEIVED & ACCOUNT STAND NORMALISED / CURRENT");
		DispositionMaster pro = new DispositionMaster("PR", "PAYMENT OF 1+ EMI RECEIVED / PAID 1+ EMI ", "PAID 1+ EMI & IS NOT IN A POSITION TO PAY THE BALANCE EMI");
		DispositionMaster wce = new DispositionMaster("WCE", "WILL CLEAR EMI", "");
		DispositionMaster unset = new DispositionMaster("UNDERSET", "CUSTOMER HAS ENTERED IN TO SETTLEMENT", "CUSTOMER HAS ENTERED IN TO SETTLEMENT & MAKING THE PAYMENT AS PER APPROVED SETTLEMENT PLAN");
		DispositionMaster si = new DispositionMaster("SI", "SERVICE ISSUE", "");
		DispositionMaster dispute = new DispositionMaster("DISPUTE", "DISPUTE", "");
		DispositionMaster ws = new DispositionMaster("WS", "WANTS SETTLEMENT", "CM WANTS SETTLEMENT WITH WAIVER HENCE APPROVAL REQUIRED FROM APPROPRIATE");
		DispositionMaster btp = new DispositionMaster("BPTP", "BROKEN PROMISE TO PAY", "");
		DispositionMaster ncTP = new DispositionMaster("NCTP", "NO CAPACITY TO PAY", "");
		DispositionMaster insurance = new DispositionMaster("INS", "INSURANCE CASE", "");
		DispositionMaster others = new DispositionMaster("OTHERS", "OTHERS", "");
		DispositionMaster shifted = new DispositionMaster("SHIFTED", "SHIFTED FROM ONE ADDRESS BUT 2ND ADDRESS YET TO BE VISITED", "");
		DispositionMaster skip = new DispositionMaster("SKIP", "SKIP FROM GIVEN ADDRESSES & NOT TRACEABLE", "CUSTOMER NOT TRACEABLE AT GIVEN ADDRESSES & NO CLUE / POSSITIVE RESPONSE FROM NEIGHBOURS & REFERENCES ");;
		DispositionMaster deceassed = new DispositionMaster("DECEASED", "CUSTOMER EXPIRED", "");;
		DispositionMaster loanCancelled = new DispositionMaster("LANCAN", "LOAN CANCELLED", "");
		DispositionMaster ptp = new DispositionMaster("PTP", "PROMISE TO PAY", "");
		DispositionMaster setReq = new DispositionMaster("SETREQ", "Settlement initiated/ requested", "Settlement initiated/ requested");
		DispositionMaster setApr = new DispositionMaster("SETAPR", "Settlement approved", "Settlement approved");
		DispositionMaster setCLr = new DispositionMaster("SETCLR", "Settlement clarification required", "Settlement clarification required");
		DispositionMaster setDCL = new DispositionMaster("SETDCL", "Settlement declined", "Settlement declined");
		DispositionMaster setCLSD = new DispositionMaster("SETCLSD", "Settlement closed", "Settlement closed");
		DispositionMaster setBRKN = new DispositionMaster("SETBRKN", "Settlement Broken", "Settlement Broken");
		DispositionMaster clmpd = new DispositionMaster("CLMPD", "CLAIMS PAID", "CLAIMS PAID");
		DispositionMaster nfc = new DispositionMaster("NFC", "LOAN NEED TO FORECLOSED", "LOAN NEED TO FORECLOSED");
		DispositionMaster wn = new DispositionMaster("WN", "WRONG NUMBER", "WRONG NUMBER");
		DispositionMaster hu = new DispositionMaster("HU", "Customer Hung up", "CUSTOMER HUNG UP");
		DispositionMaster repo = new DispositionMaster("REPO", "REPO INITIATED",
				"Repossession of the vehicle has been initiated for the particular account. ");

		// Entries are appended in declaration order, so list position follows the order of the
		// locals above (ANF first, REPO last).
		dispositionsCode.add(anf);
		dispositionsCode.add(cnf);
		dispositionsCode.add(dl);
		dispositionsCode.add(pickUp);
		dispositionsCode.add(cb);
		dispositionsCode.add(nc);
		dispositionsCode.add(nr);
		dispositionsCode.add(busy);
		dispositionsCode.add(oos);
		dispositionsCode.add(lm);
		dispositionsCode.add(frcl);
		dispositionsCode.add(odp);
		dispositionsCode.add(pro);
		dispositionsCode.add(wce);
		dispositionsCode.add(unset);
		dispositionsCode.add(si);
		dispositionsCode.add(dispute);
		dispositionsCode.add(ws);
		dispositionsCode.add(btp);
		dispositionsCode.add(ncTP);
		dispositionsCode.add(insurance);
		dispositionsCode.add(others);
		dispositionsCode.add(shifted);
		dispositionsCode.add(skip);
		dispositionsCode.add(deceassed);
		dispositionsCode.add(loanCancelled);
		dispositionsCode.add(ptp);
		dispositionsCode.add(setReq);
		dispositionsCode.add(setApr);
		dispositionsCode.add(setCLr);
		dispositionsCode.add(setDCL);
		dispositionsCode.add(setCLSD);
		dispositionsCode.add(setBRKN);
		dispositionsCode.add(clmpd);
		dispositionsCode.add(nfc);
		dispositionsCode.add(wn);
		dispositionsCode.add(hu);
		dispositionsCode.add(repo);

	}

	/**
	 * Fills latitude, longitude and their text forms from the first fix available, trying the live
	 * location and then the last known one. When both are null the fields keep their earlier
	 * values, which are 0 and null before any fix.
	 */
	private void getGPSLocationObject() {
		Location mLocation = LoginFragment.mGpsService.getLocation();
		if (mLocation != null) {
			latitude = mLocation.getLatitude();
			longitude = mLocation.getLongitude();
			latitudeText = String.valueOf(latitude);
			longitudeText = String.valueOf(longitude);
		} else {
			mLocation = LoginFragment.mGpsService.getLastKnownLocation();
			if (mLocation != null) {
				latitude = mLocation.getLatitude();
				longitude = mLocation.getLongitude();
				latitudeText = String.valueOf(latitude);
				longitudeText = String.valueOf(longitude);
			} else {
				// With no fix at all, another settings check starts; its SUCCESS path calls this
				// method again, so the two can keep alternating while the service returns no
				// location.
				checkLocationSettings();

			}
		}
	}

	/**
	 * Looks up the header and footer controls and loads the logo. nextBtn is only dimmed to half
	 * alpha; no listener is attached to it, resetBtn or the other footer buttons apart from
	 * saveBtn's touch dimming.
	 */
	private void initializeAllViews() {
		myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
		AppUtils.loadBankLogo(myBankLogo, this);
		logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
		backBtn = (Button) findViewById(R.id.backbutton);
		homeBtn = (Button) findViewById(R.id.homebutton);
		nextBtn = (Button) findViewById(R.id.nextbtn);
		saveBtn = (Button) findViewById(R.id.savebtn);
		resetBtn = (Button) findViewById(R.id.resetbtn);
		nextBtn.setAlpha(0.5f);


	}

	/**
	 * Puts the 13 groups into a HashMap keyed by label; iteration over the map does not follow
	 * this insertion order, so anything listing the groups must sort or order them itself.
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
	 * Each of the five spinners gets a raw ArrayAdapter over one of the lists built by
	 * loadTimeSpinnerData and loaddispositionData, wrapped in NothingSelectedSpinnerAdapter with
	 * the empty layout. Those lists must already exist, or the adapters are created over null.
	 */
	private void loadSpinners() {
		ArrayAdapter adapter1 = new ArrayAdapter<>(UpdateDocumentStatusActivity.this, android.R.layout.simple_spinner_item, dispoString);

		adapter1.setDropDownViewResource(R.layout.emptylayout);

		// setDropDownViewResource replaces the earlier value, so the drop-down rows use the
		// standard spinner drop-down layout and the emptylayout call just above has no lasting
		// effect. The same pair repeats for every adapter below.
		adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		changetoCurrentDocSpinner.setAdapter(new NothingSelectedSpinnerAdapter(adapter1, R.layout.emptylayout,

				UpdateDocumentStatusActivity.this));

		ArrayAdapter adapter2 = new ArrayAdapter<>(UpdateDocumentStatusActivity.this, android.R.layout.simple_spinner_item, timeInHrs);

		adapter2.setDropDownViewResource(R.layout.emptylayout);

		adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		timeinhrs
				.setAdapter(new NothingSelectedSpinnerAdapter(adapter2, R.layout.emptylayout, UpdateDocumentStatusActivity.this));

		ArrayAdapter adapter3 = new ArrayAdapter<>(UpdateDocumentStatusActivity.this, android.R.layout.simple_spinner_item, timeInmins);

		adapter3.setDropDownViewResource(R.layout.emptylayout);

		adapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		timeinmins
				.setAdapter(new NothingSelectedSpinnerAdapter(adapter3, R.layout.emptylayout, UpdateDocumentStatusActivity.this));

		ArrayAdapter adapter4 = new ArrayAdapter<>(UpdateDocumentStatusActivity.this, android.R.layout.simple_spinner_item, AssignToList);

		adapter4.setDropDownViewResource(R.layout.emptylayout);

		adapter4.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		assignToSpinner.setAdapter(new NothingSelectedSpinnerAdapter(adapter4, R.layout.emptylayout, UpdateDocumentStatusActivity.this));

		ArrayAdapter adapter5 = new ArrayAdapter<>(UpdateDocumentStatusActivity.this, android.R.layout.simple_spinner_item, userNameList);

		adapter5.setDropDownViewResource(R.layout.emptylayout);

		adapter5.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		userNameSpinner.setAdapter(new NothingSelectedSpinnerAdapter(adapter5, R.layout.emptylayout, UpdateDocumentStatusActivity.this));

	}

	/**
	 * Builds hour choices "1" to "24" and minute choices "1" to "60" as strings, with no zero
	 * entries: for hours, i runs from 1 while i < 25, giving 24 items.
	 */
	private void loadTimeSpinnerData() {
		timeInHrs = new ArrayList<String>();
		timeInmins = new ArrayList<String>();
		int hrs = 24;
		int mins = 60;
		for (int i = 1; i < hrs + 1; i++) {
			timeInHrs.add(String.valueOf(i));
		}

		for (int i = 1; i < mins + 1; i++) {
			timeInmins.add(String.valueOf(i));
		}
	}

	/**
	 * Starts the disposition and user name lists empty; AssignToList is whatever
	 * HelperUtils.appendToList returns for the empty dispoString and "", and it feeds
	 * assignToSpinner in loadSpinners.
	 */
	private void loaddispositionData() {
		dispoString = new ArrayList<String>();

		AssignToList = HelperUtils.appendToList(dispoString, "");

		userNameList = new ArrayList<String>();

	}

	/**
	 * Turns the server reply for the feedback post into user feedback. Status 0 is read as no
	 * connection; 200 or 201 shows a success toast and leaves the screen; 401 shows an
	 * access-denied alert; any other code shows the server's "message" field or a generic error.
	 */
	private void processUpdatefeedbackResponse(String response, int statusCode) {

		if (statusCode == 0) {

			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG,
					"Couldn't establish internet connection.");

			return;

		} else if (statusCode == 200 || statusCode == 201) {

			// onBackPressed calls the default Activity handling, which does not go through
			// onKeyDown, so the screen closes without the confirm-before-leaving dialog.
			Toast.makeText(getApplicationContext(), "Feedback posted successfully", Toast.LENGTH_LONG).show();
			onBackPressed();
		} else if (statusCode == 401) {

			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG,
					"Access Denied. Un-Authorized user.");

		} else {

			String errorStr = "";

			try {

				// With an empty body the generic text is built from the status; for example a 500
				// with "" gives "Error code : 500 Unknown Error. Contact Administrator. ".
				if (!response.equals("")) {

					JSONObject jsonObject = new JSONObject(response);

					// If the body is not JSON or has no "message" key, JSONException jumps to the
					// catch below, and the user sees no alert for that reply.
					errorStr = jsonObject.getString("message");

				} else {

					errorStr = ERROR_MESS + statusCode + " Unknown Error. Contact Administrator. ";

				}

				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, errorStr);

			} catch (JSONException e) {

				e.printStackTrace();

			}

		}

	}

	/**
	 * Callback from OnTaskCompleted; apiTag is ignored, so every completed task reported to this
	 * activity is treated as the feedback post reply.
	 */
	@Override
	public void onTaskCompleted(String apiTag, String response, int statusCode) {
		processUpdatefeedbackResponse(response, statusCode);
	}

	/**
	 * Set by the assignToSpinner listener for positions from 1 up; it is not included in the
	 * request that sendFeedBack builds.
	 */
	private String escalateTo;

	/**
	 * Builds the request from the fields validate filled, so it must run after validate. The
	 * disposition date is today's date in yyyy-MM-dd form, from the device clock and default time
	 * zone.
	 */
	@SuppressLint("SimpleDateFormat")
	private void sendFeedBack() {
		AccountFeedback feed = new AccountFeedback();
		AccountFeedback_ accfd = new AccountFeedback_();
		Date d = new Date();
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
		try {
			String strDate = simpleDateFormat.format(d);
			accfd.setDispositionDate(strDate);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// The PTP date is set only when the field text parses as yyyy-MM-dd and converDateFormat1
		// succeeds. An empty field makes parse throw, the catch prints the trace, and the request
		// goes out without a PTP date.
		if (!nextactiondateEtString.equals("") || nextactiondateEt.getText().toString() != null) {
			SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
			try {
				df.parse(nextactiondateEt.getText().toString());

				String converted = IssueReceiptHelper.converDateFormat1(nextactiondateEt.getText().toString());

				accfd.setPTPDate(converted);
			} catch (Exception e) {
				e.printStackTrace();
			}

		}

		// Remarks are read again from the view here, not taken from remarksIfAnyStr; the assignee
		// is the string validate copied from assignToSpinner, which can still be its initial " ".
		accfd.setRemarks(remarksET.getText().toString());
		accfd.setAssigneeId(assignToSpinnerString);
		feed.setAccountFeedback(accfd);
		String requestJSON = null;
		try {
			// A serialisation failure is swallowed and leaves requestJSON null, which skips the
			// post below without telling the user.
			requestJSON = new Gson().toJson(feed);
		} catch (Exception e) {
		}
		// The post runs only when online and the JSON is non-empty; offline, nothing is sent and
		// no message is shown from this method. The activity is passed in, and its onTaskCompleted
		// forwards the reply to processUpdatefeedbackResponse.
		if (CommonHelper.isOnline(this)) {
			if ((requestJSON != null) && !requestJSON.equals(""))
				ServerAPIWrapper.postFeedback(this, requestJSON);
		}
	}

	/**
	 * Copies each input into its string field, keeping the old value where a view returns null,
	 * and then checks only the new-status spinner. It returns false and shows an alert when that
	 * value is null, empty or only spaces; no other field is required.
	 */
	private boolean validate() {
		Object changeToStatus = changetoCurrentDocSpinner.getSelectedItem();
		if (changeToStatus != null) {
			changetoCurrentDocString = changeToStatus.toString();
		}

		Editable currentStatusText = currentDocStatusSpinner.getText();
		if (currentStatusText != null) {
			currentDocString = currentStatusText.toString();
		}
		Object selectedHours = timeinhrs.getSelectedItem();
		if (selectedHours != null) {
			timeinhrsString = selectedHours.toString();
		}

		Object selectedMinutes = timeinmins.getSelectedItem();
		if (selectedMinutes != null) {
			timeinminsString = selectedMinutes.toString();
		}

		Editable nextActionDateText = nextactiondateEt.getText();
		if (nextActionDateText != null) {
			nextactiondateEtString = nextActionDateText.toString();
		}

		Object selectedAssignee = assignToSpinner.getSelectedItem();
		if (selectedAssignee != null) {
			assignToSpinnerString = selectedAssignee.toString();
		}

		Object selectedUserName = userNameSpinner.getSelectedItem();
		if (selectedUserName != null) {
			userNameSpinnerString = selectedUserName.toString();
		}

		Editable remarksText = remarksET.getText();
		if (remarksText != null) {
			remarksIfAnyStr = remarksText.toString();
		}
		// For example, if the spinner never had a selection, getSelectedItem returns null,
		// changetoCurrentDocString keeps its initial "", and the check fails with "Please select
		// Document Status".
		if (changetoCurrentDocString == null || changetoCurrentDocString.trim().equals("")) {
			CommonHelper.showCustomAlert(getApplicationContext(),
					getLayoutInflater(), TAG, "Please select Document Status");
			return false;
		}
		return true;
	}

	/**
	 * Set by fromDatePickerTapped to today's date and used as the picker's starting date.
	 */
	private int year;
	private int month;
	private int fromDay;
	private Calendar calendar;

	private int day;

	/**
	 * Looks up the form views and assigns the static spinner fields, so it must run before
	 * loadSpinners, clickListener and validate touch them. The toolbar back arrow calls
	 * onBackPressed directly and so closes the screen without the confirmation that the hardware
	 * back key shows.
	 */
	public void initialize() {
		ll_hide_content_1 = (LinearLayout) findViewById(R.id.ll_hide_content_1);
		ll_hide_content_2 = (LinearLayout) findViewById(R.id.ll_hide_content_2);

		img_hide_1 = (ImageView) findViewById(R.id.img_hide_1);
		img_hide_2 = (ImageView) findViewById(R.id.img_hide_2);
		currentDocStatusSpinner = (EditText) findViewById(R.id.currentDocumentSatusId);
		changetoCurrentDocSpinner = (Spinner) findViewById(R.id.changetodocumentStatusID);
		nextactiondateEt = (EditText) findViewById(R.id.nextactiondateEt);
		timeinhrs = (Spinner) findViewById(R.id.timeinhrs);
		timeinmins = (Spinner) findViewById(R.id.timeinmins);
		assignToSpinner = (Spinner) findViewById(R.id.assignToSpinner);
		userNameSpinner = (Spinner) findViewById(R.id.userNameSpinner);
		remarksET = (EditText) findViewById(R.id.remarksifany);
		updateFeedbackBtn = (Button) findViewById(R.id.updateDocSubmit);
		back = (ImageView) findViewById(R.id.back);
		toolbarText = (CustomTextView) findViewById(R.id.toolbarText);
		toolbarText.setText("Update Document Status");
		back.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {

				onBackPressed();
			}
		});

		footerTV = (CustomTextView) findViewById(R.id.footerTV);

		// Writes the date and time into the footer through AppUtils once, when the screen is set
		// up.
		AppUtils.setDateandTime(footerTV, this);
	}

	/**
	 * REQUEST_PERMISSION_SETTING shares the value 101 with REQUEST_CHECK_SETTINGS, so a result
	 * carrying 101 cannot tell the settings page return apart from the location dialog return.
	 */
	private static final int PERMISSION_CALLBACK_CONSTANT = 100;
	private static final int REQUEST_PERMISSION_SETTING = 101;
	/**
	 * checkPermission indexes this array at 0 through 5, so it relies on these six entries; adding
	 * or removing one needs the checks there changed too. Index 0, the camera permission, is also
	 * the preference key for the asked-before flag.
	 */
	private String[] permissionsRequired = new String[]{android.Manifest.permission.CAMERA,
			android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION,
			android.Manifest.permission.READ_PHONE_STATE, android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE};
	/**
	 * Set to true when the user is sent to the app settings page; nothing in this file reads it
	 * back.
	 */
	private boolean sentToSettings = false;
	/**
	 * Backed by the private preference file "permissionStatus", so the asked-before flag survives
	 * across launches of the app.
	 */
	private SharedPreferences permissionStatus;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The theme is applied before super.onCreate and setContentView, so the inflated layout
		// uses it.
		setTheme(AppUtils.getTheme(this));
		super.onCreate(savedInstanceState);
		setContentView(R.layout.update_documentstatus_main);
		activity = UpdateDocumentStatusActivity.this;
		// Must be set before clickListener wires the submit button, because checkPermission reads
		// it when a submit runs with GPS on.
		permissionStatus = getSharedPreferences("permissionStatus", MODE_PRIVATE);

		// initialize() and initializeAllViews() must run before loadSpinners() and clickListener(),
		// which attach adapters and listeners to the views they look up. If the order changes, those
		// fields are still null.
		initialize();
		initializeAllViews();
		loadTimeSpinnerData();
		loaddispositionData();
		loadSpinners();
		clickListener();
	}

	/**
	 * Opens a light holo date picker starting on today's date. The listener formats the choice as
	 * zero-padded day and month with dashes and hands the pieces with nextactiondateEt to
	 * HelperUtils.setTextFromBuilder.
	 */
	public void fromDatePickerTapped(View v) {
		// Bring up the date picker dialog with the current date.
		calendar = Calendar.getInstance();
		year = calendar.get(Calendar.YEAR);
		month = calendar.get(Calendar.MONTH);
		fromDay = calendar.get(Calendar.DATE);
		// Sets the calendar to the values it already holds, so the date stays today's.
		calendar.set(year, month, fromDay);

		new DatePickerDialog(this, AlertDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(DatePicker view, int yy, int mm, int dd) {
				// DatePicker months are zero-based, hence the +1. For example, picking the 5th of
				// January gives dd = 5 and mm = 0; both are below 10, so "0" is combined with 5
				// and with 1, giving "05-01-" followed by the year.
				int monthOfYear = mm + 1;

				// Shows the picked date as dd-MM-yyyy
				HelperUtils.setTextFromBuilder(new StringBuilder().append((dd < 10 ? HelperUtils.concatStringInt("0", dd) : dd)).append("-"), (monthOfYear < 10 ? HelperUtils.concatStringInt("0", monthOfYear) : monthOfYear), "-", yy, nextactiondateEt);

			}
		}, year, month, fromDay).show();
	}

	/**
	 * Only the back key is taken over: it shows the confirm-before-leaving alert and returns true
	 * so the default handling does not finish the activity. Other keys go to the default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_BACK)) {

			try {
				AlertHelper.displayAlertBackPress("",
						"Are you sure you want to go to previous page ?",
						UpdateDocumentStatusActivity.this.getLayoutInflater(),
						UpdateDocumentStatusActivity.this);
			} catch (Exception e) {
			}
			;
			// Returns true even if the alert helper threw, so the back key is consumed and the
			// screen stays open.
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}

	}

	/**
	 * Pause and resume both call start without a cancel first, unlike onUserInteraction.
	 */
	@Override
	public void onPause() {
		super.onPause();
		EcollectHelper.COUNTER_CLASS.start();
	}

	@Override
	public void onResume() {
		super.onResume();
		EcollectHelper.COUNTER_CLASS.start();
	}

	/**
	 * Only calls super; no location updates or dialogs are stopped here.
	 */
	@Override
	public void onStop() {
		super.onStop();
	}

	/**
	 * Any touch or key press restarts the shared counter from the beginning. It is also started
	 * on the next pause or resume.
	 */
	@Override
	public void onUserInteraction() {
		EcollectHelper.COUNTER_CLASS.cancel();
		EcollectHelper.COUNTER_CLASS.start();
	}
}
