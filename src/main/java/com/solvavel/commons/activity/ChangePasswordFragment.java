/*
 * Drives a change-password screen in which the user types the old password, a new one and a
 * confirmation. On view creation it wires the buttons and requests an encryption key from the
 * server. The reply arrives in onTaskCompleted, which stores the key and a reference id in fields.
 * When the user submits while online, changeTextViews recolours the labels and validated checks
 * the inputs in a fixed order. constructJsonObject then AES-encrypts all three passwords with that
 * key and an IV read from the config.properties asset. The request goes out through
 * ServerAPIWrapper, and its result also returns through onTaskCompleted, which shows an alert or
 * opens ShowMessageActivity.
 */
package com.solvavel.commons.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.solvavel.commons.connection.ServerAPIWrapper;
import com.solvavel.commons.constants.CommonECollectURLs;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.commons.helper.RegistrationFormValidation;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.interfaces.OnBackPressedListener;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.ecollectCF.constants.EcollectConstants;
import com.solvavel.encollect_demo.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

import tvi.webrtc.ContextUtils;

public class ChangePasswordFragment extends Fragment implements OnTaskCompleted, OnBackPressedListener
{
	private CustomTextView toolbarText;
	private Button saveBtn;
	private Button forwardBtn;
	private Button backwardBtn;
	private Button resetBtn;
	private Button homeBtn;
	private Button changePasswordBtn;
	private EditText oldPassword;
	private EditText newPassword;
	private EditText confirmPassword;
	private TextView oldPasswordTV;
	private TextView newPasswordTV;
	private TextView confirmPasswordTV;
	private Activity activity;
	/**
	 * Set to this in intializeDisplayElements and passed to changePassword, so the change-password
	 * response is delivered back to this fragment's onTaskCompleted.
	 */
	private Fragment currentFragmentContext;
	private static final String FEATURE_NAME = "Change Password";
	private static final String TAG = "ChangePasswordFragment";
	private static final String ERROR_MESS = "Error code : ";
	private Button logout;
	private ImageView myBankLogo;
	private ImageView back;
	/**
	 * Label colours: red marks a field that failed a check, black marks one that passed.
	 */
	private int RED_COLOR = Color.RED;
	private int BLACK_COLOR = Color.BLACK;

	/**
	 * Both stay at their initial values until a status 200 key response is parsed, and
	 * constructJsonObject reads whatever is stored at submit time.
	 */
	private String encryptionKey = "";
	private String refId = "";

	public static ChangePasswordFragment newInstance()
	{
		ChangePasswordFragment changePasswordFragment = new ChangePasswordFragment();
		return changePasswordFragment;
	}

	@Override
	public void onAttach(Context context)
	{
		super.onAttach(context);
		// Kept for the helper calls below; a host context that is not an Activity makes this cast
		// throw.
		activity = (Activity) context;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

		final View view = inflater.inflate(R.layout.changepasswordmain, container, false);

		// Views must be bound before eventListners runs, since every listener it attaches reads
		// these fields.
		intializeDisplayElements(view);
		eventListners();
		enableDisableEditing();
		// Passing this makes the key reply come back through onTaskCompleted under
		// EcollectConstants.GET_ENCRYPTION_KEY.
		com.solvavel.ecollectCF.connection.ServerAPIWrapper.getKeyDetailsAPI(this);

		return view;
	}

	private void enableDisableEditing()
	{
		// The forward button is only dimmed here; no listener is ever attached to it.
		forwardBtn.setAlpha((float) 0.5);
	}

	@Override
	public void onResume() {
		super.onResume();

	}

	@Override
	public void onPause() {
		super.onPause();


	}

	@Override
	public void onStop() {
		super.onStop();


	}

	private void eventListners()
	{
		// Each touch listener returns true on ACTION_DOWN so that it keeps receiving the matching
		// ACTION_UP. The action runs on UP, and alpha 0.6 gives press feedback meanwhile.
		saveBtn.setOnTouchListener(new View.OnTouchListener()
		{
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction())
				{
					case MotionEvent.ACTION_DOWN:
						saveBtn.setAlpha(0.6f);
						return true;

					case MotionEvent.ACTION_UP:
						saveBtn.setAlpha(1);

						if (CommonHelper.isOnline(activity))
						{
							// Labels are recoloured before validation so that every empty or
							// mismatched field turns red at once, while validated reports only the
							// first failure.
							changeTextViews();
							if(validated())
							{
								String jsonBody = constructJsonObject();
								// A null body means one of the encrypt calls failed, so no request
								// is sent and the user is asked to refresh.
								if (jsonBody != null)
								{
									ServerAPIWrapper.changePassword(activity, jsonBody, currentFragmentContext);
								}
								else
								{
									CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), FEATURE_NAME, "Please refresh and try again.");
								}
							}
						}
						else
						{
							CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), FEATURE_NAME, "Need internet connection to complete this action.");
						}
						return true;

					case MotionEvent.ACTION_MOVE:
						break;

					default:
						break;
				}
				// Move and other actions fall through to false, leaving the event to the view's
				// default handling.
				return false;
			}
		});
		backwardBtn.setOnTouchListener(new View.OnTouchListener()
		{
			@Override
			public boolean onTouch(View v, MotionEvent event)
			{
				switch (event.getAction())
				{
					case MotionEvent.ACTION_DOWN:
					    backwardBtn.setAlpha((float) 0.6);
						return true;

					case MotionEvent.ACTION_UP:
						backwardBtn.setAlpha(1);
						getActivity().finish();
						startActivity(new Intent(activity, ProfileSettingsActivity.class));
						return true;

					case MotionEvent.ACTION_MOVE:
						break;

					default:
						break;
				}
				return false;
			}
		});


		homeBtn.setOnTouchListener(new View.OnTouchListener()
		{
			@Override
			public boolean onTouch(View v, MotionEvent event)
			{
				switch (event.getAction())
				{
					case MotionEvent.ACTION_DOWN:
						homeBtn.setAlpha((float) 0.6);
						return true;

					case MotionEvent.ACTION_UP:
						homeBtn.setAlpha(1);
						getActivity().finish();
						startActivity(new Intent(activity, Home.class));
						return true;

					case MotionEvent.ACTION_MOVE:
						break;

					default:
						break;
				}
				return false;
			}
		});

		resetBtn.setOnTouchListener(new View.OnTouchListener()
		{
			@Override
			public boolean onTouch(View v, MotionEvent event)
			{
				switch (event.getAction())
				{
					case MotionEvent.ACTION_DOWN:
						resetBtn.setAlpha((float) 0.6);
						return true;

					case MotionEvent.ACTION_UP:
						resetBtn.setAlpha(1);
						// Only the text is cleared; label colours set by an earlier validation
						// stay as they were.
						oldPassword.setText("");
						newPassword.setText("");
						confirmPassword.setText("");
						return true;

					case MotionEvent.ACTION_MOVE:
						break;

					default:
						break;
				}
				return false;
			}
		});


		// Same online check, validation, encryption and send sequence as the save button's
		// ACTION_UP branch.
		changePasswordBtn.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				if (CommonHelper.isOnline(activity))
				{
					changeTextViews();
					if(validated())
					{
						String jsonBody = constructJsonObject();
						if (jsonBody != null)
						{
							ServerAPIWrapper.changePassword(activity, jsonBody, currentFragmentContext);
						}
						else
						{
							CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), FEATURE_NAME, "Please refresh and try again.");
						}
					}
				}
				else
				{
					CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), FEATURE_NAME, "Need internet connection to complete this action.");
				}
			}

		});

		logout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				CommonHelper.logout(activity);
			}
		});

		myBankLogo.setOnTouchListener(new View.OnTouchListener()
		{
			@Override
			public boolean onTouch(View v, MotionEvent event)
			{
				switch (event.getAction())
				{
					case MotionEvent.ACTION_DOWN:
						myBankLogo.setAlpha((float) 0.6);
						return true;

					case MotionEvent.ACTION_UP:
						myBankLogo.setAlpha(1);

						if(CommonHelper.isOnline(activity))
						{
							// The browser is opened only while online; offline, an alert is shown
							// instead.
							Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.company.example/"));
							startActivity(browserIntent);
						}
						else
						{
							CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, "Need internet connection to complete this action.");
						}
						return true;

					case MotionEvent.ACTION_MOVE:
						break;

					default:
						break;
				}
				return false;
			}
		});
	}

	private void intializeDisplayElements(View view)
	{
		// Must be assigned before any submit, since both submit handlers pass this field as the
		// response target.
		currentFragmentContext = this;
		saveBtn = (Button) view.findViewById(R.id.savebtn);
		forwardBtn = (Button) view.findViewById(R.id.nextbtn);
		backwardBtn = (Button) view.findViewById(R.id.backbutton);
		resetBtn = (Button) view.findViewById(R.id.resetbtn);
		homeBtn = (Button)view.findViewById(R.id.homebutton);
		changePasswordBtn = (Button)view.findViewById(R.id.changepasswordbtn);
		oldPassword = (EditText) view.findViewById(R.id.oldpassword);
		newPassword = (EditText) view.findViewById(R.id.newpassword);
		confirmPassword = (EditText) view.findViewById(R.id.confirmpassword);
		oldPasswordTV = (TextView)view.findViewById(R.id.oldpasswordtv);
		newPasswordTV = (TextView)view.findViewById(R.id.newpasswordtv);
		confirmPasswordTV = (TextView)view.findViewById(R.id.confirmpasswordtv);
		logout = view.findViewById(R.id.issuereceiptlogout);
		myBankLogo = view.findViewById(R.id.mybanklogo);
		AppUtils.loadBankLogo(myBankLogo, getActivity());
		back = view.findViewById(R.id.back);

		toolbarText = view.findViewById(R.id.toolbarText);
		toolbarText.setText(getResources().getString(R.string.CHANGEPASSWORD));

		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackFragment();
			}
		});
	}

	/**
	 * Checks run in order and stop at the first failure, which shows its alert, focuses that field
	 * and returns false. Example: old "x", new "Abc", confirm empty gives "Confirm password is
	 * required." and never reaches the match or strength checks.
	 */
	private boolean validated()
	{
		if(oldPassword == null || oldPassword.getText().toString().equals(""))
		{
			CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), FEATURE_NAME, "Old password is required.");
			CommonHelper.focusEditText(oldPassword);
			return false;
		}
		else
		if(newPassword == null || newPassword.getText().toString().equals(""))
		{
			CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), FEATURE_NAME, "New password is required.");
			CommonHelper.focusEditText(newPassword);
			return false;
		}
		else
		if(confirmPassword == null || confirmPassword.getText().toString().equals(""))
		{
			CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), FEATURE_NAME, "Confirm password is required.");
			CommonHelper.focusEditText(confirmPassword);
			return false;
		}
		else if (! newPassword.getText().toString().equals(confirmPassword.getText().toString()) )
		{
			// Equality is tested before strength, so a mismatched pair is reported even when the
			// new password would also fail the strength rule.
			CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), FEATURE_NAME, "Confirm password must match with New password.");
			CommonHelper.focusEditText(confirmPassword);
			return false;
		}
		else if (! RegistrationFormValidation.isValidPassword(newPassword.getText().toString()) )
		{
			// Only this check sets a label colour itself; the earlier ones rely on changeTextViews
			// having already done it.
			newPasswordTV.setTextColor(RED_COLOR);
			CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), FEATURE_NAME, "Password should contain atleast 8 characters that includes one uppercase (A-Z), one lowercase(a-z), one numeric and one special character.");
			CommonHelper.focusEditText(newPassword);
			return false;
		}
		else
		{
			return true;
		}
	}

	/**
	 * Sets each label red when its field is empty and black otherwise. The confirm label also
	 * turns red when its text differs from the new password.
	 */
	private void changeTextViews()
	{
		if(oldPassword == null || oldPassword.getText().toString().equals(""))
		{
			oldPasswordTV.setTextColor(RED_COLOR);
		}
		else
		{
			oldPasswordTV.setTextColor(BLACK_COLOR);
		}
		if(newPassword == null || newPassword.getText().toString().equals(""))
		{
			newPasswordTV.setTextColor(RED_COLOR);
		}
		else
		{
			newPasswordTV.setTextColor(BLACK_COLOR);
		}
		if(confirmPassword == null || confirmPassword.getText().toString().equals(""))
		{
			confirmPasswordTV.setTextColor(RED_COLOR);
		}
		else
		{
			confirmPasswordTV.setTextColor(BLACK_COLOR);
			// The label is first reset to black and then turned red again on a mismatch, so a
			// once-mismatched pair that now matches goes back to black.
			if (!newPassword.getText().toString().equals(confirmPassword.getText().toString()))
			{
				confirmPasswordTV.setTextColor(RED_COLOR);
			}
			else
			{
				confirmPasswordTV.setTextColor(BLACK_COLOR);
			}
		}
		// Only ever turns the new-password label black; a weak password leaves whatever colour the
		// empty check set, and validated turns it red.
		if (RegistrationFormValidation.isValidPassword(newPassword.getText().toString()))
		{
			newPasswordTV.setTextColor(BLACK_COLOR);
		}
	}

	/**
	 * Returns null only when an encryption fails. If reading the config or a JSON put throws, the
	 * object built so far is serialized anyway.
	 */
	private String constructJsonObject()
	{
		JSONObject resultJsonObject = new JSONObject();

		try {
			try {
				// The same IV string from config.properties is used for all three fields; a
				// missing key yields null, which makes encrypt return null.
				final String iv = getProperty("iv", activity);

				String oldPasswordEncrypt = encrypt(oldPassword.getText().toString(), encryptionKey, iv);
				String newPasswordEncrypt = encrypt(newPassword.getText().toString(), encryptionKey, iv);
				String confirmPasswordEncrypt = encrypt(confirmPassword.getText().toString(), encryptionKey, iv);
				if (oldPasswordEncrypt == null || newPasswordEncrypt == null || confirmPasswordEncrypt == null) {
					return null;
				}

				resultJsonObject.accumulate("oldPassword", oldPasswordEncrypt);
				resultJsonObject.accumulate("password",  newPasswordEncrypt);
				resultJsonObject.accumulate("confirmPassword", confirmPasswordEncrypt);
				// The reference id from the key response is sent back alongside the ciphertexts.
				resultJsonObject.accumulate("referenceId", refId);

			} catch (IOException e) {
				e.printStackTrace();
			}
		} catch (JSONException e) {

		}
		// On success this is a JSON text with four string fields: oldPassword, password,
		// confirmPassword and referenceId.
		return resultJsonObject.toString();
	}

		@Override
		public void onTaskCompleted(String url, String response, int statusCode)
		{
			// One callback serves both requests, so the URL picks the branch; replies for any
			// other URL are ignored.
			if (url.equals(CommonECollectURLs.CHANGE_PASSWORD)) {
				// Status 0 is treated as no connection; 200 and 201 count as success and open the
				// message screen with a header and text.
				if (statusCode == 0) {

					CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), FEATURE_NAME, "Couldn't establish internet connection.");

				} else if (statusCode == 200 || statusCode == 201) {

					Bundle bundle = new Bundle();
					bundle.putString("headerText", "CHANGE PASSWORD");
					bundle.putString("message", "Your password has been changed !");

					startActivity(new Intent(activity, ShowMessageActivity.class).putExtras(bundle));

				} else if (statusCode == 400) {
					CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), FEATURE_NAME, "Incorrect Password.");
				} else if (statusCode == 401) {
					CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), FEATURE_NAME, "Access Denied. Un-Authorized user.");
				} else {
					CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), FEATURE_NAME, ERROR_MESS + statusCode + " " + " Unknown Error. Contact Administrator. ");
				}
			}
			else if (url.equals(EcollectConstants.GET_ENCRYPTION_KEY)) {

				if( statusCode == 200){

					try {
						JSONObject jsonRespone = new JSONObject(response);
						// Both values are replaced only if both keys parse. A parse failure is
						// swallowed and leaves the previous values, so a later submit asks the
						// user to refresh only if encryption then fails.
						refId = jsonRespone.getString("referenceId");
						encryptionKey = jsonRespone.getString("key");
					}
					catch (Exception e) {
					}
				}
				else if (statusCode == 400 || statusCode == 401 ) {

					try {

						// Any response body containing "refresh" gets the generic refresh alert
						// without being parsed as JSON.
						if (response.contains("refresh")) {
							CommonHelper.showCustomAlert(ContextUtils.getApplicationContext(), getLayoutInflater(), FEATURE_NAME, "Error Code : Please refresh and try again ");

						} else {
							String returnedErrorMessage = new JSONObject(response).getString("error_description");
							// Only the exact server code "invalid_username_or_password", in any
							// letter case, is rewritten; every other description is shown as
							// received.
							returnedErrorMessage = returnedErrorMessage.equalsIgnoreCase("invalid_username_or_password") ? "Invalid user name and password combination." : returnedErrorMessage;

							if (returnedErrorMessage.equals("The user is awaiting approval.")) {

								CommonHelper.showCustomAlert(ContextUtils.getApplicationContext(), getLayoutInflater(), FEATURE_NAME, returnedErrorMessage);
							} else {
								CommonHelper.showCustomAlert(ContextUtils.getApplicationContext(), getLayoutInflater(), FEATURE_NAME, returnedErrorMessage);
							}

						}

					} catch (Exception e) {

						// Reached when the body is not JSON or lacks error_description.
						CommonHelper.showCustomAlert(ContextUtils.getApplicationContext(), getLayoutInflater(), FEATURE_NAME, "Access Denied. Un-Authorized user.");
					}

				}
				else if (statusCode == 0) {
					CommonHelper.showCustomAlert(ContextUtils.getApplicationContext(), getLayoutInflater(), FEATURE_NAME, "Couldn't establish internet connection.");
				} else {
					CommonHelper.showCustomAlert(ContextUtils.getApplicationContext(), getLayoutInflater(), FEATURE_NAME, "Error Code : " + statusCode + " " + " Unknown Error. Contact Administrator. ");
				}
			}

		}


	/**
	 * Loads config.properties from the app's assets on each call and returns the value for key, or
	 * null when the key is absent. A missing asset throws IOException.
	 */
	public static String getProperty(String key,Context context) throws IOException {
		Properties properties = new Properties();
		AssetManager assetManager = context.getAssets();
		InputStream inputStream = assetManager.open("config.properties");
		try {
			properties.load(inputStream);
		} finally {
			// Closing in finally releases the asset stream even when load throws.
			inputStream.close();
		}
		return properties.getProperty(key);

	}

	/**
	 * AES in CBC mode with PKCS7 padding; key and IV are the UTF-8 bytes of the given strings. Any
	 * failure, including a null argument or a wrong key or IV length, is swallowed and returns
	 * null.
	 */
	public static String encrypt(String inputString, String encryptionKey, String iv) {
		try {
			byte[] ivBytes = iv.getBytes("UTF-8");
			Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
			// AES accepts only 16, 24 or 32 key bytes, and CBC needs a 16-byte IV; other lengths
			// make init throw, which ends in null.
			SecretKey key = new SecretKeySpec(encryptionKey.getBytes("UTF-8"), "AES");
			cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(ivBytes));

			// NO_WRAP keeps the Base64 output on one line with no trailing newline, so it can be
			// embedded in JSON as is.
			return Base64.encodeToString(cipher.doFinal(inputString.getBytes("UTF-8")), Base64.NO_WRAP);

		} catch (Exception e) {
		}

		return null;
	}

	@Override
	public void onBackFragment() {
		getActivity().finish();
		startActivity(new Intent(activity, ProfileSettingsActivity.class));
	}
}
