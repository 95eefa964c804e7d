/*
 * Presents terms and conditions and routes the user on from there. onCreate pulls an OTP value and
 * a token from the intent extras, then binds the accept and reject buttons and the bank logo.
 * Accepting carries the token on to OTPConfirmationActivity; rejecting returns to Login; both
 * close this screen. The back key is intercepted with a confirmation dialog whose Yes path reuses
 * onBackPressed, which also forwards to OTPConfirmationActivity with the token. Server replies are
 * handled only for the registration verification URL: success opens OTPSucessActivity and failures
 * become toasts.
 */
package com.solvavel.commons.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.solvavel.commons.constants.CommonECollectURLs;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.converts.Login;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.encollect_demo.R;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.HelperUtils;

public class TermsAndConditionActivity extends Activity implements OnTaskCompleted {

	private static final String TAG = "TermsAndConditionActivity";
	private Button acceptButton;
	private Button rejectButton;
	private String token;
	private String otpValue;
	/**
	 * TOKEN is both read from the incoming intent and written to the outgoing one, so the token
	 * passes through to the next screen unchanged.
	 */
	private final String TOKEN="token";
	private final String OTPVALUE="OTPVALUE";
	private final String ERRORCODE="Error code :";
	private ImageView myBankLogo;
	private String message;
	

	private void getButtonView() {
		acceptButton = (Button) findViewById(R.id.acceptButton);
		rejectButton = (Button) findViewById(R.id.rejectButton);
		myBankLogo=(ImageView)findViewById(R.id.mybanklogoterms);
		AppUtils.loadBankLogo(myBankLogo,TermsAndConditionActivity.this);	
	}

	private void setOnClickListnerForButtons() {
		
		acceptButton.setOnClickListener(acceptListner);
		rejectButton.setOnClickListener(rejectListner);
		myBankLogo.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				
				switch(event.getAction()){
				
				
				case MotionEvent.ACTION_DOWN:
					myBankLogo.setAlpha(0.6f);
					return true;
				case MotionEvent.ACTION_UP:
					myBankLogo.setAlpha(1f);
					if(CommonHelper.isOnline(getApplicationContext())){
					Intent in = new Intent(Intent.ACTION_VIEW, Uri
							.parse("http://www.vendor.example/"));
					startActivity(in);}
					else{
						CommonHelper.showCustomAlert(getApplicationContext(),
								getLayoutInflater(), TAG,
								"Need internet connection to complete this action.");
					}
					return true;
				}
				return false;
			}
		});
	}
	
	
	private View.OnClickListener acceptListner = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			Intent intent = new Intent(TermsAndConditionActivity.this, OTPConfirmationActivity.class);
			intent.putExtra(TOKEN, token);
			startActivity(intent);
			// moveTaskToBack(false) only moves the task behind others when this activity is the
			// task's root; in either case finish() then removes this screen.
			moveTaskToBack(false);
			finish();
		}
	};

	private View.OnClickListener rejectListner = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			Context context = getBaseContext();
			Intent intent = new Intent(context, Login.class);
			startActivity(intent);
			moveTaskToBack(false);
			finish();
		}
	};

	@Override
	public void onBackPressed() {
		Intent intent = new Intent(this, OTPConfirmationActivity.class);
		intent.putExtra(TOKEN, token);
		startActivity(intent);
		moveTaskToBack(false);
		finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		setTheme(AppUtils.getTheme(this));
		super.onCreate(savedInstanceState);
		setContentView(R.layout.terms_and_condition);
		// getExtras() returns null when no extras were sent. The resulting NullPointerException
		// lands in this catch, leaving token and otpValue null, and the views are still bound
		// below.
		try {
			Bundle bundle = getIntent().getExtras();
			otpValue = bundle.getString(OTPVALUE);
			token = bundle.getString(TOKEN);
		} catch (Exception e) {
			e.printStackTrace();
		}
		getButtonView();
		setOnClickListnerForButtons();
	}
	
	/**
	 * Returning true consumes the back key, so the dialog replaces the default back handling. Only
	 * choosing Yes reaches onBackPressed; dismissing the dialog leaves the user on this screen.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			AlertDialog.Builder dailogReset = CommonHelper.defaultDialog(this, "Are you sure you want to go to the \n previous page ?");
			dailogReset.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int whichButton) {
							onBackPressed();
						}	
					});
			AlertDialog alert = dailogReset.create();
			HelperUtils.showColoredDialog(Color.TRANSPARENT, alert.getWindow(), alert,Window.FEATURE_NO_TITLE);
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	public void onTaskCompleted(String url, String response, int statusCode) {
		
		// The URL is matched by substring, so any completion whose URL contains the verification
		// path is handled here and all others are ignored.
		if (url.contains(CommonECollectURLs.REG_VERIFICATION_CODE)) {
			// Both 200 and 201 count as success. A status of 0 is shown as a connection failure,
			// and 500 and unlisted codes such as 404 share one generic text built from "Error code
			// : ", the code and the unknown-error note.
			if (statusCode == 201 || statusCode == 200) {
				Intent intent = new Intent(this,OTPSucessActivity.class);
				startActivity(intent);
			}else if (statusCode == 500) {
				Toast.makeText(this,
						HelperUtils.concatStringIntStringString("Error code : ", statusCode, " ", " Unknown Error. Contact Administrator. "),
						Toast.LENGTH_SHORT).show();
			} else if (statusCode == 400) {
				// If the body is not JSON or has no "message", a generic error with the status code
				// is shown.
				JSONObject respObj;
				try {
					respObj = new JSONObject(response);
					// The server's own message field is stored in the activity field and shown as
					// is.
					message = respObj.getString("message");
				} catch (JSONException e) {
					e.printStackTrace();
					message = HelperUtils.concatStringIntStringString("Error code : ", statusCode, " ", " Unknown Error. Contact Administrator. ");
				}
				Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
			} else if (statusCode == 401) {
				Toast.makeText(this, "Access Denied. Un-Authorized user.",Toast.LENGTH_SHORT).show();
			} else if (statusCode==0) {
				Toast.makeText(this, "Couldn't establish internet connection.",Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(this,
						HelperUtils.concatStringIntStringString("Error code : ", statusCode, " ", " Unknown Error. Contact Administrator. "),
						Toast.LENGTH_SHORT).show();
			}
		}

	}

}
