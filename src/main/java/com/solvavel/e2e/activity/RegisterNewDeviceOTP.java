/*
 * Runs the second step of registering this device: the user types a one-time password that the
 * server sends for the account name passed in the launching intent's "userEmail" extra. Submitting
 * posts that OTP together with the device's Android ID. The resend link posts the user name again
 * to ask for a fresh OTP. Both requests go through ServerAPIWrapper with this activity as the
 * OnTaskCompleted callback, so onTaskCompleted tells the replies apart by endpoint suffix. A
 * successful OTP check opens Login, and every other handled outcome shows an alert. onCreate must
 * run before any listener fires, because it sets username, context and the views they use.
 */
package com.solvavel.e2e.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.converts.Login;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.ecollectCF.helper.ApplicationHelper;
import com.solvavel.encollect_demo.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RegisterNewDeviceOTP extends Activity implements OnTaskCompleted {
	private final String TAG = "RegisterNewDevice";
	private Button submitOTP;
	private EditText otpEditText;
	private TextView otpTextView;
	private Bundle bundle;
	private TextView reSendOTP;
	private String imeiNumber;
	private TelephonyManager tel;
	private String username;
	private Context context;
	private ImageView myBankLogo;
	public static final String FEATURE_NAME = "Register New Device";

	/**
	 * Builds the resend body, e.g. userName "user1" gives {"userName":"user1"}. If username is
	 * null because the extra was missing, org.json's put with a null value removes the key, so the
	 * body becomes {}.
	 */
	private String createJson(final String userName) {
		final JSONObject obj = new JSONObject();
		try {
			obj.put("userName", userName);
		} catch (final JSONException excep) {
			excep.printStackTrace();
		}
		return obj.toString();
	}

	/**
	 * Builds the verification body with exactly the keys "OTP" and "iMEI", spelled as written,
	 * e.g. {"OTP":"1234","iMEI":"<android id>"}.
	 */
	private String createJsonOTP(final String otp, final String IMEINumber) {
		final JSONObject obOtp = new JSONObject();
		try {
			obOtp.put("OTP", otp);
			obOtp.put("iMEI", IMEINumber);
		} catch (final JSONException excep) {
			excep.printStackTrace();
		}
		return obOtp.toString();
	}

	/**
	 * The value returned and cached in imeiNumber is Settings.Secure.ANDROID_ID, and this is what
	 * goes out under the "iMEI" key.
	 */
	private String getIMEINumber() {
		tel = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		imeiNumber = android.provider.Settings.Secure.getString(
				getApplicationContext().getContentResolver(),
				android.provider.Settings.Secure.ANDROID_ID);
		return imeiNumber;
	}

	/**
	 * Must run after setContentView, since findViewById searches the inflated layout. The OTP
	 * label starts black and is turned red by the submit listener when the field is empty.
	 */
	private void initializeView() {
		submitOTP = (Button) findViewById(R.id.submitOTP);
		otpEditText = (EditText) findViewById(R.id.otpEditTextRegister);
		otpTextView = (TextView) findViewById(R.id.otpTextViewRegister);
		otpTextView.setTextColor(Color.BLACK);
		reSendOTP = (TextView) findViewById(R.id.resendOTPTextView);
		myBankLogo = (ImageView) findViewById(R.id.myBankLogo2);
		AppUtils.loadBankLogo(myBankLogo, RegisterNewDeviceOTP.this);
	}

	private void onClickListners() {
		myBankLogo.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(final View v, final MotionEvent event) {
				// Returning true on ACTION_DOWN keeps the gesture coming to this listener so
				// ACTION_UP arrives. The dimmed alpha is press feedback, restored on release, and
				// the browser is opened only when a connection is reported.
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					myBankLogo.setAlpha(0.6f);
					return true;
				case MotionEvent.ACTION_UP:
					myBankLogo.setAlpha(1f);
					if (CommonHelper.isOnline(getApplicationContext())) {
						final Intent intentBankLogo = new Intent(
								Intent.ACTION_VIEW, Uri
										.parse("http://www.company.example/"));
						startActivity(intentBankLogo);
					} else {
						CommonHelper.showCustomAlert(
								getApplicationContext(),
								getLayoutInflater(),
								"RegisterNewDevice",
								"Need internet connection to complete this action.");
					}
					return true;
				}
				return false;
			}
		});
		reSendOTP.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				// Resending repeats the user-name request, and its reply is handled in
				// onTaskCompleted like the first one.
				if (CommonHelper.isOnline(RegisterNewDeviceOTP.this)) {
					final String json = createJson(username);
					ServerAPIWrapper.sendUserNameToServerToRegisterDevice(
							RegisterNewDeviceOTP.this, json, null);
				} else {
					CommonHelper.showCustomAlert(
							context,
							getLayoutInflater(),
							"Register New Device",
							"Need internet connection to complete this action.");
				}
			}

		});

		submitOTP.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				final String otp = otpEditText.getText().toString();
				// Both checks reject only a completely empty field; input such as a single space
				// passes and is sent.
				if (otp.equals("") && otpEditText.getText().length() <= 0) {
					otpTextView.setTextColor(Color.RED);
					CommonHelper.showCustomAlert(
							RegisterNewDeviceOTP.this.getApplicationContext(),
							getLayoutInflater(),
							"Register New Device",
							"Enter OTP");
					CommonHelper.focusEditText(otpEditText);
				} else {
					final String IMEINumbernew = getIMEINumber();
					final String json = createJsonOTP(otp, IMEINumbernew);
					// The body is built before the connectivity check, so the Android ID is read
					// even when the request is then refused for being offline.
					if (CommonHelper.isOnline(getApplicationContext())) {
						ServerAPIWrapper.sendOTPAndIMEINUmberTOServer(
								RegisterNewDeviceOTP.this, json, null);
					} else {
						CommonHelper.showCustomAlert(
								getApplicationContext(),
								getLayoutInflater(),
								"Register New Device",
								"Need internet connection to complete this action.");
					}
				}
			}
		});
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		this.setTheme(AppUtils.getTheme(RegisterNewDeviceOTP.this));
		super.onCreate(savedInstanceState);
		setContentView(R.layout.register_new_device_otp);
		// context is the activity's own inflater context. Alerts and the Login intent use it.
		context = getLayoutInflater().getContext();
		try {
			// A missing extras bundle throws a NullPointerException that is swallowed here,
			// leaving username null; resend then sends a body without userName.
			bundle = getIntent().getExtras();
			username = bundle.getString("userEmail");
		} catch (Exception excep) {
		}
		
		// The analytics instance lives in a static field on ApplicationHelper, and onTaskCompleted
		// reads it, so it must be set before any reply arrives.
		ApplicationHelper.mFirebaseAnalytics = FirebaseAnalytics.getInstance(RegisterNewDeviceOTP.this);
		ApplicationHelper.mFirebaseAnalytics.setCurrentScreen(RegisterNewDeviceOTP.this, "Register Device OTP", null);
		
		initializeView();

		onClickListners();
	}

	@Override
	public void onTaskCompleted(final String endpoint, final String json,
			int statusCode) {
		// Any 200 reply, from either endpoint, logs the "Registered User" event, so a successful
		// resend is logged as well.
		if (statusCode == 200) {
			Bundle params = new Bundle();
		    params.putString(FirebaseAnalytics.Param.ITEM_ID, "10012");
		    params.putString(FirebaseAnalytics.Param.ITEM_NAME, "Register Device OTP");
		    params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Registered User " + username);
		    ApplicationHelper.mFirebaseAnalytics.logEvent("Registered User", params);
		}
		
		if (endpoint.endsWith(E2EConstants.POST_REGISTER_NEW_DEVICE)) {
			switch (statusCode) {
			case 200:
				CommonHelper.showCustomAlertSuccess(
						getApplicationContext(),
						getLayoutInflater(),
						FEATURE_NAME,
						"OTP send successfully");
				break;
			// For 400 and 401 the body should hold a modelState object. Each entry of the array
			// under its empty-string key is shown as its own alert. If that lookup throws, the
			// entries under "model.Email" are shown instead. If the body is not JSON, or neither
			// key exists, nothing is shown.
			case 400:
			case 401:
				try {
					final JSONObject jsonobj = new JSONObject(json);
					try {
						final JSONObject newObj1 = jsonobj
								.getJSONObject("modelState");
						final JSONArray jArray2 = newObj1.getJSONArray("");
						for (int k = 0; k < jArray2.length(); k++) {
							CommonHelper.showCustomAlert(
									getApplicationContext(),
									getLayoutInflater(),
									"Register New Device",
									jArray2.get(k).toString());
						}
					} catch (final JSONException excep) {
						// Fall back to the e-mail validation errors
						try {
							final JSONObject object = jsonobj
									.getJSONObject("modelState");
							final JSONArray mailExist = object
									.getJSONArray("model.Email");
							for (int k = 0; k < mailExist.length(); k++) {
								CommonHelper.showCustomAlert(
										getApplicationContext(),
										getLayoutInflater(),
										"Register New Device",
										mailExist.get(k).toString());
							}

						} catch (Exception e) {
						}
					}
				} catch (final JSONException excep) {
				}
				break;
			// Status 0 is reported to the user as a failed connection.
			case 0:

				CommonHelper.showCustomAlert(getApplicationContext(),
						getLayoutInflater(), "Register New Device",
						"Couldn't establish internet connection.");
				break;
			// Any other code, e.g. 404, shows "Error Code : 404" followed by the unknown-error
			// text.
			default:
				CommonHelper.showCustomAlert(
						getApplicationContext(),
						getLayoutInflater(),
						"Register New Device",
						new StringBuilder("Error Code : ").append(statusCode)
								.append(" ")
								.append(" Unknown Error. Contact Administrator. ")
								.toString());
				break;

			}
		} else if (endpoint.endsWith(E2EConstants.POST_REGISTER_NEW_DEVICE_OTP_IMEI)) {

			// 200 or 201 means the device was registered. Login is started without finishing this
			// activity, so it stays on the back stack.
			if (statusCode == 201 || statusCode == 200) {
				Toast.makeText(this, "New Device Registered Successfully",
						Toast.LENGTH_LONG).show();
				final Intent intent = new Intent(context, Login.class);
				startActivity(intent);
			} else if (statusCode == 500 || statusCode == 503 || statusCode == 502) {
				// The alert text is the code followed by " 500", e.g. 503 shows "503 500".
				CommonHelper.showCustomAlert(context, getLayoutInflater(),
						"Register New Device", statusCode + " 500");
			} else if (statusCode == 400 || statusCode == 401) {
				CommonHelper.showCustomAlert(context, getLayoutInflater(),
						"Register New Device", statusCode
								+ " Please enter valid OTP");
			} else if (statusCode == 0) {
				// Codes not listed for this endpoint, such as 404, fall through every branch and
				// show no message.
				CommonHelper.showCustomAlert(context, getLayoutInflater(),
						"Register New Device", statusCode
								+ " Couldn't establish internet connection.");
			}

		}
	}

}
