/*
 * This Activity is the OTP step of a flow with two modes, chosen by whether the launching intent
 * carries a "fromWhere" extra. In reset mode the typed code and email are handed straight to
 * ResetPasswordStepFour. In login mode they are posted as a login request, and onTaskCompleted
 * then chains the follow-up calls: login token, system settings, profile and attendance, ending on
 * Home. onCreate reads the extras before initializeView and onClickListners use them.
 * onTaskCompleted is the one callback for every request and picks its branch from urlPath, sharing
 * token, agentObj, userEmail, password and code through fields that earlier steps fill in.
 */
package com.solvavel.commons.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.solvavel.commons.constants.CommonECollectURLs;
import com.solvavel.commons.dao.CommonDAO;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.commons.pojo.ProfileDetails;
import com.solvavel.commons.pojo.ResponsibilityInfos;
import com.solvavel.commons.pojo.Subscription;
import com.solvavel.commons.pojo.User;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.activity.converts.Login;
import com.solvavel.e2e.dao.EcollectDAO;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.ecollectCF.connection.ServerAPIWrapper;
import com.solvavel.ecollectCF.constants.EcollectConstants;
import com.solvavel.ecollectCF.helper.ApplicationHelper;
import com.solvavel.encollect_demo.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.HelperUtils;

/**
 * Receives every server response through OnTaskCompleted, so the response branches below must stay
 * keyed on distinct URL paths.
 */
public class ResetPasswordStepTwo extends Activity implements OnTaskCompleted {

	private EditText otpForgotPass;
	private ImageView myBankLogo, back;
	private CustomTextView toolbarText;
	/**
	 * Filled from the "lat" and "long" extras (0 when absent) and only sent inside the attendance
	 * and location JSON.
	 */
	private double latitude, longitude;
	private Button resetPasswordOtpbtn;
	private TextView enterOtpForgotPass, userNameForgotPassword, resendOtp;
	/**
	 * code is the typed OTP, password comes from the extras for resend and the stored user, and
	 * token stays null until a login response succeeds.
	 */
	private String code, password, token, userEmail;
	private User agentObj;
	private static final String FEATURE_NAME = "Forgot Password";
	private final String TAG = ResetPasswordStepTwo.class.getSimpleName();
	/**
	 * Points at this Activity; the LOGIN_OTP branch shows its alerts through it.
	 */
	public Activity activity;
	/**
	 * Null selects reset mode and non-null selects login mode; onCreate also forces it back to
	 * null if reading the extras throws.
	 */
	private String fromWhere = null;

	/**
	 * Builds the location payload with both coordinates as strings, so latitude 12.5 becomes
	 * "12.5" rather than a JSON number.
	 */
	private String createGeoLocationAttendenceJson() {
		JSONObject obj = new JSONObject();
		try {

			obj.accumulate("logInLongitude", "" + longitude);
			obj.accumulate("logInLatitude", "" + latitude);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return obj.toString();
	}

	private String createURLParameter(String email, String code) {
		JSONObject obj = new JSONObject();
		try {
			obj.put("emailId", email);
			obj.put("Code", code);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return obj.toString();

	}

	/**
	 * The LogInTime pattern keeps only the day, with no time of day, and SessionId carries the
	 * login token set by the login branch.
	 */
	private String getAttendanceJSON() {
		JSONObject obj = new JSONObject();
		try {
			obj.accumulate("LogInLatitude", "" + latitude);
			obj.accumulate("LogInLongitude", "" + longitude);
			obj.accumulate("LogInTime",
					""
							+ new SimpleDateFormat("yyyy-MM-dd")
									.format(new Date()));
			obj.accumulate("SessionId", "" + token);

		} catch (JSONException e) {
			e.printStackTrace();
		}

		return obj.toString();
	}

	/**
	 * Must run after setContentView and after the extras are read, because it uses userEmail and
	 * fromWhere.
	 */
	private void initializeView() {

		resetPasswordOtpbtn = (Button) findViewById(R.id.resetPasswordOtpbtn);
		enterOtpForgotPass = (TextView) findViewById(R.id.enterOtpForgotPass);
		otpForgotPass = (EditText) findViewById(R.id.otpForgotPass);
		userNameForgotPassword = (TextView) findViewById(R.id.userNameForgotPassword);
		// Shows an empty name when the "userEmail" extra is missing, since onCreate defaults it to
		// "".
		userNameForgotPassword.setText("UserName : " + userEmail);

		// set Color to enterOtpForgotPass
		enterOtpForgotPass.setTextColor(Color.BLACK);

		myBankLogo = (ImageView) findViewById(R.id.mybanklogoresetpwdtwo);

		back = (ImageView) findViewById(R.id.back);
		toolbarText = (CustomTextView) findViewById(R.id.toolbarText);
		resendOtp=(TextView)findViewById(R.id.resendotp);

		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});

		toolbarText.setText(getResources().getString(R.string.resetPassword));
		// The second call replaces the first, so the toolbar reads LOGIN in both modes.
		toolbarText.setText("LOGIN");

		// Only login mode relabels the button and reveals the resend link; both modes store the
		// analytics instance in the static ApplicationHelper field that onTaskCompleted later logs
		// through.
		if (fromWhere != null) {
			resetPasswordOtpbtn.setText("Submit & Login");
			resendOtp.setVisibility(View.VISIBLE);
			ApplicationHelper.mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
			ApplicationHelper.mFirebaseAnalytics.setCurrentScreen(this, "Login OTP Screen",null);
		} else{
			ApplicationHelper.mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
			ApplicationHelper.mFirebaseAnalytics.setCurrentScreen(this, "Reset Password",null);
		}
	}

	private void onClickListners() {

		// Dims the logo while it is pressed and opens the web page on release only when online;
		// returning true on ACTION_DOWN is what makes the view receive the matching ACTION_UP.
		myBankLogo.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				int action = event.getAction();
				switch (action) {
				case MotionEvent.ACTION_DOWN:
					myBankLogo.setAlpha(0.6f);
					return true;
				case MotionEvent.ACTION_UP:
					myBankLogo.setAlpha(1.0f);
					if (CommonHelper.isOnline(getApplicationContext())) {
						Intent intent1 = new Intent(Intent.ACTION_VIEW,
								Uri.parse("http://www.company.example/"));
						startActivity(intent1);
					} else {

						CommonHelper
								.showCustomAlert(
										getApplicationContext(),
										getLayoutInflater(),
										ResetPasswordStepTwo.class
												.getSimpleName(),
										"Need internet connection to complete this action.");
					}

					return true;
				default:
					return false;
				}
			}
		});

		//Click in resend OTP
		resendOtp.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Resends the email and password from the extras; the reply arrives in
				// onTaskCompleted like every other request.
				ServerAPIWrapper.authenticateLoginOtp(null,getJsonForOtp(),ResetPasswordStepTwo.this);
			}
		});

		// OnClickListner on Button
		resetPasswordOtpbtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Hide Keyboard
				InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

				// Hides the keyboard first so it does not cover the alert or the next screen.
				inputManager.hideSoftInputFromWindow(
						otpForgotPass.getWindowToken(), 0);

				code = otpForgotPass.getText().toString();
				// Only an empty field is rejected; a code of spaces passes this check and is sent
				// as typed.
				if (code.equals("")) {
					enterOtpForgotPass.setTextColor(Color.RED);
					CommonHelper.focusEditText(otpForgotPass);
					CommonHelper.showCustomAlert(getApplicationContext(),
							getLayoutInflater(), FEATURE_NAME, "Enter OTP");

				} else {
					enterOtpForgotPass.setTextColor(Color.BLACK);

					String param = createURLParameter(userEmail, code);
					if (CommonHelper.isOnline(getApplicationContext())) {
						// In login mode the code goes to the server, while reset mode makes no
						// request here and opens step four directly.
						if(fromWhere != null)
							com.solvavel.commons.connection.ServerAPIWrapper.authenticateUser(ResetPasswordStepTwo.this,param,null);
						else {
							Intent intent = new Intent(ResetPasswordStepTwo.this,
									ResetPasswordStepFour.class);

							Bundle bd = new Bundle();
							bd.putString("userEmail", userEmail);
							bd.putString("code", code);
							intent.putExtras(bd);
							startActivity(intent);
						}
					} else {

						CommonHelper
								.showCustomAlert(
										getApplicationContext(),
										getLayoutInflater(),
										FEATURE_NAME,
										"Need internet connection to complete this action.");
					}
				}
			}
		});
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		/**
		 * Set Theme as per current configuration
		 */
		int themeId = AppUtils.getTheme(this);
		// The theme has to be applied before super.onCreate and setContentView so the inflated
		// views use it.
		setTheme(themeId);

		super.onCreate(savedInstanceState);
		setContentView(R.layout.reset_password_step_two);

		Bundle bd = getIntent().getExtras();
		activity = this;
		try {
			// If there are no extras this line throws; the catch then leaves userEmail, password
			// and the coordinates at their defaults and forces reset mode.
			userEmail = bd.getString("userEmail","");
			fromWhere = bd.getString("fromWhere");
			password =bd.getString("password","");
			latitude = bd.getDouble("lat",0);
			longitude = bd.getDouble("long",0);
		}catch (Exception e){
			e.printStackTrace();
			fromWhere = null;
		}
		initializeView();
		onClickListners();
	}




	/**
	 *
	 * @return agent Json for OTP
	 */
	private String getJsonForOtp() {
		// Payload for the resend request, using the lowercase key "emailid", unlike the "emailId"
		// used by createURLParameter.
		JSONObject obj = new JSONObject();
		try {
			obj.accumulate("emailid", userEmail);
			obj.accumulate("password", password);

		} catch (JSONException e) {

			e.printStackTrace();
		}

		return obj.toString();

	}


	@Override
	public void onTaskCompleted(String urlPath, String result, int statusCode) {
		// Any 200 response, whatever its URL, logs a success event for the current mode before the
		// URL-specific handling below runs.
		if(statusCode == 200){

			Bundle params = new Bundle();
			params.putString(FirebaseAnalytics.Param.ITEM_ID, "10011");

			if (fromWhere != null){
				params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, userEmail);
				params.putString(FirebaseAnalytics.Param.ITEM_NAME, "Successful Login OTP Screen");
				ApplicationHelper.mFirebaseAnalytics.logEvent("Login_OTP_Screen", params);
			}else{
				params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, userEmail);
				params.putString(FirebaseAnalytics.Param.ITEM_NAME, "Reset Password");
				ApplicationHelper.mFirebaseAnalytics.logEvent("Reset_Password", params);
			}

		}

		// The login response starts the chain: it stores the token, then requests system settings.
		if (urlPath.equalsIgnoreCase(CommonECollectURLs.LOGINPOSTURL)) {
			if (statusCode == 200) {
				try {
					JSONObject obj = new JSONObject(result);
					token = obj.getString("access_token");
					// The shared User singleton collects the token here and, in later branches,
					// the profile data, so this branch must succeed before the profile branch can
					// use agentObj.
					agentObj = User.getInstance();
					agentObj.setAccess_token(obj.getString("access_token"));
					agentObj.setUser_name(userEmail.toLowerCase());
					SharedPreferences preferences = getSharedPreferences(
							"TokenDetails", Context.MODE_PRIVATE);
					SharedPreferences.Editor editor = preferences.edit();
					editor.putString("token", token);
					editor.commit();
					// Clearing logoutStatus marks the session as active.
					getSharedPreferences("MyPref", Context.MODE_PRIVATE).edit().putBoolean("logoutStatus", false).commit();

					Long token_expiry = Long
							.parseLong(obj.getString("expires_in"));

					// expires_in is in seconds, so 3600 gives an expiry 3,600,000 ms after the
					// current time.
					Date date = new Date(System.currentTimeMillis() + token_expiry * 1000);
					agentObj.setToken_expiry(date);
					com.solvavel.commons.connection.ServerAPIWrapper.getSystemSetting(this,null,token);
				} catch (JSONException e) {
					e.printStackTrace();
				} catch (Exception e) {
					e.printStackTrace();
				}

			} else if (statusCode == 400 || statusCode == 401) {
				try {
					JSONObject obj = new JSONObject(result);
					JSONArray arr = obj.getJSONArray("Error");
					// Shows the first entry of the "Error" array; a body that is not in that shape
					// falls to the generic denial alert.
					String error = arr.get(0).toString();
					CommonHelper.showCustomAlert(this, getLayoutInflater(), "",
							error);
				} catch (Exception e) {
					CommonHelper.showCustomAlert(this, getLayoutInflater(),
							FEATURE_NAME, "Access Denied. Un-Authorized user.");

					e.printStackTrace();
				}

				Bundle params = new Bundle();
				params.putString(FirebaseAnalytics.Param.ITEM_ID, "10011");

				if(fromWhere != null)
					params.putString(FirebaseAnalytics.Param.ITEM_NAME, "Successful_Login_OTP_Screen");
				else
					params.putString(FirebaseAnalytics.Param.ITEM_NAME,"Reset_Password");

				// The raw response body is appended to the event so the failure text reaches
				// analytics.
				params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "error_in_loginotp/resetpassword screen"+result);
				ApplicationHelper.mFirebaseAnalytics.logEvent("ResetPasswordStepTwo", params);

			} else if (statusCode == 0) {
				CommonHelper.showCustomAlert(this, getLayoutInflater(),
						FEATURE_NAME, "Couldn't establish internet connection.");
			} else {
				CommonHelper
						.showCustomAlert(
								this,
								getLayoutInflater(),
								FEATURE_NAME,
								"Error Code : "
										+ statusCode
										+ " "
										+ " Unknown Error. Contact Administrator. ");
			}
		} else if (urlPath.equalsIgnoreCase(EcollectConstants.GET_CONFIG_SETTINGS)) {
			// On 200 or 201 the raw settings JSON is stored whole before the individual sections
			// are copied into default preferences.
			if (statusCode == 200
					|| statusCode == 201) {
				Subscription subscription = (Subscription) HelperUtils.fromJson(result, Subscription.class);
				SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
				prefs.edit().putString("Subscription", result).commit();
				if(subscription.getCurrency()!=null){
					prefs.edit().putString("language_key", subscription.getCurrencySettings().getPrimaryLanguage()).commit();
					prefs.edit().putString("CURRENCY", subscription.getCurrencySettings().getPrimaryCurrency()).commit();
					prefs.edit().putString("COUNTRY_CODE", subscription.getCurrencySettings().getCountryCode()).commit();
					prefs.edit().putString("secondaryLanguage", subscription.getCurrencySettings().getSecondaryLanguage()).commit();

					// Login.map turns the primary language into the locale key, which replaces the
					// value written to "language_key" four lines above, and the app locale is
					// switched to it.
					String lang = Login.map.get(subscription.getCurrencySettings().getPrimaryLanguage());
					prefs.edit().putString("language_key", lang).commit();
					ApplicationHelper.localeManager.setNewLocale(this, lang);
				}
				if(subscription.getThemeSettings()!=null){
					prefs.edit().putString("APP_THEME", subscription.getThemeSettings().getThemeName()).commit();
				}
				if(subscription.getUiSettings()!=null){
					prefs.edit().putString("Applogo", subscription.getUiSettings().getCompanylogo()).commit();

				}
				com.solvavel.commons.connection.ServerAPIWrapper.getMyProfile(this, token,null);
			}else if (statusCode == 404) {
				com.solvavel.commons.connection.ServerAPIWrapper.getMyProfile(this, token,null);
			}
		} else if (urlPath.endsWith(CommonECollectURLs.GET_MY_PROFILE)) {
				if (statusCode == 200) {
				// The attendance record is posted first; the profile body is parsed afterwards.
				String json = getAttendanceJSON();
				com.solvavel.commons.connection.ServerAPIWrapper.addAttendance(this,token,json,null);
				String locationData = createGeoLocationAttendenceJson();
				try {
					Gson gson = new Gson();
					JSONArray arr = null;
					try {
						arr = new JSONArray(result);
					} catch (Exception ex) {
						ex.printStackTrace();
					}
					// The profile response is a JSON array, and only its first element is used.
					JSONObject obj = new JSONObject(arr.get(0).toString());
					agentObj.setCustomId(obj.getString("customId"));
					SharedPreferences preferences = getSharedPreferences(
							"TokenDetails", Context.MODE_PRIVATE);
					SharedPreferences.Editor tokenEditor = preferences.edit();
					// The user is serialized before the password is set on the next line, so the
					// JSON saved under "tokenDetails" does not include that password.
					tokenEditor.putString("tokenDetails", gson.toJson(agentObj));
					tokenEditor.commit();
					agentObj.setPassword(password.trim());
					ProfileDetails profile = gson.fromJson(arr.get(0).toString(), ProfileDetails.class);
					if (profile != null) {
						SharedPreferences profilePref = getSharedPreferences(
								"ProfileDetails", Context.MODE_PRIVATE);
						SharedPreferences.Editor profileEditor = profilePref
								.edit();
						profileEditor.putString("profileDetails", gson.toJson(profile));
						profileEditor.commit();

						List<ResponsibilityInfos> responsibility = profile.getResponsibilityInfos();
						// The role is the description of the first responsibility, or "" when the
						// list is null or empty; a null first entry leaves the role unchanged.
						if (responsibility != null && !responsibility.isEmpty()) {
							ResponsibilityInfos responseObj = responsibility.get(0);
							if (responseObj != null) {
								agentObj.setRole(responseObj.getDescription());
							}
						} else {
							agentObj.setRole("");
						}

						agentObj.setFullName(profile.getFullName());

						CommonDAO dao = CommonDAO.getInstance(this);
						EcollectDAO ecollectdao = EcollectDAO.getInstance(this);
						// The same token details go to both DAOs so each store holds the logged-in
						// user.
						dao.insertTokenDetails(agentObj);
						ecollectdao.insertTokenDetails(agentObj);
					}
					// Home opens at page 0 even when the profile could not be mapped.
					Intent mainActivity = new Intent(this, Home.class);
					mainActivity.putExtra("page", 0);
					startActivity(mainActivity);
				} catch (Exception e) {
					e.printStackTrace();
					CommonHelper.showCustomAlert(this, getLayoutInflater(), "Forgot Password", "Unknown Error. Contact Administrator. ");
				}

			} else if (statusCode == 400) {
				try {
					String error = new JSONObject(result).getString("message");
					// Only this exact message sends the user to OTPConfirmationActivity with the
					// token; any other message is shown as it stands.
					if (error.equals("Unauthorized : The user is not verified.")) {
				Intent otpIntent = new Intent(this, OTPConfirmationActivity.class);
						otpIntent.putExtra("token", token);
						startActivity(otpIntent);
					} else {
						CommonHelper.showCustomAlert(this, getLayoutInflater(), "Forgot Password",error);
					}
				} catch (Exception e) {
					CommonHelper.showCustomAlert(this, getLayoutInflater(), "Forgot Password","Access Denied. Un-Authorized user.");
				}
			} else if (statusCode == 401) {
				// no alert for an unauthorized profile request
			}else if (statusCode == 0) {
				CommonHelper.showCustomAlert(this, getLayoutInflater(),"Forgot Password", "Couldn't establish internet connection.");
			} else {
				CommonHelper.showCustomAlert(this, getLayoutInflater(), "Forgot Password", "Error Code : " + statusCode + " " + " Unknown Error. Contact Administrator. ");
			}
		} else if(urlPath.endsWith(CommonECollectURLs.ADD_ATTENDANCE)){
			//not used

		} else if (urlPath.equals(EcollectConstants.LOGIN_OTP)) {
			// Login OTP errors: a body containing "refresh" anywhere gets a fixed retry message,
			// and otherwise "error_description" is shown, with "invalid_username_or_password"
			// reworded.
			if (statusCode == 400 || statusCode == 401) {
				try {
					if (result.contains("refresh")) {
						CommonHelper
								.showCustomAlert(
										activity,
										activity.getLayoutInflater(),
										"Forgot Password",
										"Error Code : Please refresh and try again ");

					} else {

						JSONObject jObjError = new JSONObject(result);
						String error = jObjError
								.getString("error_description");
						if (error
								.equalsIgnoreCase("invalid_username_or_password")) {
							error = "Invalid user name and password combination.";
						}
						if (error.equals("The user is awaiting approval.")) {

							CommonHelper.showCustomAlert(activity,
									activity.getLayoutInflater(),
									"Forgot Password", error);

						} else {
							CommonHelper.showCustomAlert(activity,
									activity.getLayoutInflater(),
									"Forgot Password", error);
						}

					}

				} catch (Exception e) {
					CommonHelper.showCustomAlert(activity,
							activity.getLayoutInflater(), "Forgot Password",
							"Access Denied. Un-Authorized user.");

					e.printStackTrace();
				}
			} else if (statusCode == 0) {
				CommonHelper.showCustomAlert(activity,
						activity.getLayoutInflater(), "Forgot Password",
						"Couldn't establish internet connection.");
			} else if (statusCode != 200) {
				CommonHelper.showCustomAlert(
						activity,
						activity.getLayoutInflater(),
						"Forgot Password",
						"Error Code : "
								+ statusCode
								+ " "
								+ " Unknown Error. Contact Administrator. ");
			}
		} else {
			if (statusCode == 200) {
				// A body of "false", in any letter case, means the code was rejected; the field is
				// cleared in both outcomes so it is empty if the user comes back.
				if(result.equalsIgnoreCase("false")){
					otpForgotPass.setText("");
					Toast.makeText(this,"Please Enter valid OTP", Toast.LENGTH_LONG).show();

				}else{

					otpForgotPass.setText("");
					Intent intent = new Intent(ResetPasswordStepTwo.this,
							ResetPasswordStepFour.class);

					Bundle bd = new Bundle();
					bd.putString("userEmail", userEmail);
					bd.putString("code", code);
					intent.putExtras(bd);
					startActivity(intent);
				}

			} else if (statusCode == 400   || statusCode == 401) {
				try {

					// Error bodies here carry their text under "message"; a body that is not valid
					// JSON shows the generic denial instead.
					JSONObject jObjError = new JSONObject(result);
					String error = jObjError.getString("message");
					CommonHelper
							.showCustomAlert(getApplicationContext(),
									getLayoutInflater(), FEATURE_NAME,
									error);
				} catch (JSONException e) {
					CommonHelper.showCustomAlert(getApplicationContext(),
							getLayoutInflater(), FEATURE_NAME,
							"Access Denied. Un-Authorized user.");
				}

			} else if (statusCode == 0) {
				CommonHelper.showCustomAlert(getApplicationContext(),
						getLayoutInflater(), FEATURE_NAME,
						"Couldn't establish internet connection.");

			} else {

				CommonHelper.showCustomAlert(getApplicationContext(),
						getLayoutInflater(), FEATURE_NAME, "Error Code : "
								+ statusCode + " " + " Unknown Error. Contact Administrator. ");
			}
		}
	}
}
