/*
 * Confirms a mobile number change with an OTP and reports the outcome. The new number arrives as
 * an extra and must be present before the OK button sends the typed OTP through ServerAPIWrapper,
 * together with the profile id, primary mobile and primary email held in
 * HomeFragment.profileDetails. Resend clears the field and asks for a fresh code using the id in
 * BasicDetailsFragment.basicDetails, so both static holders must be set before this screen is
 * used. onTaskCompleted tells the two replies apart by URL: an accepted OTP opens
 * ShowMessageActivity with a header and message, and failures appear as alerts, toasts or a red
 * banner on this screen.
 */
package com.solvavel.commons.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solvavel.commons.connection.ServerAPIWrapper;
import com.solvavel.commons.constants.CommonConstants;
import com.solvavel.commons.constants.CommonECollectURLs;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.HomeFragment;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.encollect_demo.R;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateMobileNumberActivity  extends Activity implements OnTaskCompleted {

	private EditText otp;
	private Button okButton;
	private Button resendOTPButton;
	private ImageView myBankLogo;
	/**
	 * Title for the custom alerts raised by the buttons and by the update reply.
	 */
	private static final String FEATURE_NAME = "Update Mobile Number";
	private LinearLayout showMessageLayout;
	private TextView showMessageView;
	private static final String ERROR_MESS = "Error code : ";
	/**
	 * Read once from the launching extras. It is only checked for being non-empty before a submit
	 * and is not itself part of the request.
	 */
	private String newMobileNumber;
	
	private void eventListners(){
		
		okButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				if(CommonHelper.isOnline(getApplicationContext())){
					// Both the OTP text and the new number must be non-empty. If either is empty,
					// the same "Enter OTP" alert appears, even when only the number is missing.
					if(otp != null
							&& !otp.getText().toString().equals("")
							&& newMobileNumber != null
							&& !newMobileNumber.equals("")){
						ServerAPIWrapper.getOTPToUpdateBasicDetails(UpdateMobileNumberActivity.this, otp.getText().toString(), 
								HomeFragment.profileDetails.getId(), HomeFragment.profileDetails.getPrimaryMobileNumber(), 
									HomeFragment.profileDetails.getPrimaryEMail());
					}
					else
					{
						CommonHelper.showCustomAlert(
								getApplicationContext(),
								getLayoutInflater(),
								FEATURE_NAME,
								"Enter OTP");
					}
				}
				else{
					CommonHelper.showCustomAlert(
							getApplicationContext(),
							getLayoutInflater(), FEATURE_NAME,
							"Need internet connection to complete this action.");
						}
			}
		});
		resendOTPButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				if(CommonHelper.isOnline(getApplicationContext())){
				// The field is cleared first so an old code is not left in place after a new one
				// is requested.
				otp.setText("");
				String id = BasicDetailsFragment.basicDetails.getId();
				ServerAPIWrapper.postToResendVerificationCode(UpdateMobileNumberActivity.this, id);				
				}
				else{
					CommonHelper.showCustomAlert(
							getApplicationContext(),
							getLayoutInflater(), FEATURE_NAME,
							"Need internet connection to complete this action.");
						}
			}
		});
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
								getLayoutInflater(), FEATURE_NAME,
								"Need internet connection to complete this action.");
					}
					return true;
				}
				return false;
			}
		});
	}
	
	private void intializeDispalyElements(){
		
		otp = (EditText) findViewById(R.id.verificationcode);
		okButton = (Button) findViewById(R.id.okbtn);
		resendOTPButton = (Button) findViewById(R.id.resendotpbtn);
		showMessageLayout = (LinearLayout) findViewById(R.id.showmessagelayout);
		// The banner starts INVISIBLE, which keeps its space in the layout, and is only made
		// visible by an error reply to the update request.
		showMessageLayout.setVisibility(View.INVISIBLE);
		showMessageView = (TextView) findViewById(R.id.showMessageView);
		myBankLogo=(ImageView)findViewById(R.id.mybanklogochangemobilenumber);
		AppUtils.loadBankLogo(myBankLogo,UpdateMobileNumberActivity.this);
	}
	
	
		@Override
		public void onCreate(Bundle savedInstanceState) {
			setTheme(AppUtils.getTheme(this));
			super.onCreate(savedInstanceState);
			setContentView(R.layout.changemobilenumber);
			
			// Views are bound before listeners are attached because eventListners calls methods on
			// these fields at once.
			intializeDispalyElements();
			eventListners();
			Bundle bundle = getIntent().getExtras();
			if (bundle != null) {
				newMobileNumber = bundle.getString("newMobileNumber");
			}

		}

		@Override
		public void onPause() {
			super.onPause();
		}

		@Override
		public void onResume() {
			super.onResume();
		}

		@Override
		public void onStop() {
			super.onStop();
		}

		@Override
		public void onUserInteraction() {
		}

		@Override
		public void onTaskCompleted(String url, String response, int statusCode) {
			
			    if (url.contains(CommonECollectURLs.UPDATE_MOBILENO_WITH_OTP)) {
					
					if (statusCode == 0) {
						CommonHelper.showCustomAlert(getApplicationContext(),
								getLayoutInflater(), FEATURE_NAME,
								"Couldn't establish internet connection.");
					}else if(statusCode==200 || statusCode==201){
						// Success is decided by the body, not the status: a 200 with body "TRUE"
						// or "true" counts as accepted. A 200 with any other body, such as
						// "false", only shows the invalid-OTP toast.
						if (response.equalsIgnoreCase("true")) {
							// These keys are the ones ShowMessageActivity reads to fill its header
							// and green message.
							Bundle bundle = new Bundle();
			    			bundle.putString("headerText", "CHANGE MOBILE NUMBER");
							bundle.putString("message", "Your changes has been saved. "); 
							startActivity(new Intent(this,ShowMessageActivity.class).putExtras(bundle));
						}else{
							Toast.makeText(UpdateMobileNumberActivity.this, "Please enter valid OTP.",Toast.LENGTH_LONG).show();
						}
					} else if (statusCode == 401) {

						CommonHelper.showCustomAlert(getApplicationContext(),
								getLayoutInflater(), FEATURE_NAME,
								"Access Denied. Un-Authorized user.");
					} else{
						// Any other status, such as 400 or 500, must carry a JSON body with
						// "message". Otherwise the error code is shown instead.
						JSONObject respObj;
						try {
							respObj = new JSONObject(response);
							String message = respObj.getString("message");
							showMessageLayout.setVisibility(View.VISIBLE);
							showMessageLayout.setBackgroundColor(Color.parseColor(CommonConstants.COLOR_RED));
							showMessageView.setText(message);
						} catch (JSONException e) {
							e.printStackTrace();
							showMessageLayout.setVisibility(View.VISIBLE);
							showMessageLayout.setBackgroundColor(Color.parseColor(CommonConstants.COLOR_RED));
							showMessageView.setText(ERROR_MESS + statusCode);
						}
					}
			
				} else if (url.contains(CommonECollectURLs.RESEND_VERIFICATION_CODE)) {
					
					// Codes are prefixed to fixed texts; for example, a 502 shows "502 500" and a
					// 400 shows the access-denied text. Codes not listed here, such as 404,
					// produce no feedback at all.
					if (statusCode == 201 || statusCode == 200) {
						Toast.makeText(getApplicationContext(), "Verification code has been sent to registered mobile number and email.", Toast.LENGTH_LONG).show();
					}else if (statusCode == 500 || statusCode == 503 || statusCode == 502) {
						CommonHelper.showCustomAlert(this, getLayoutInflater(),
								"OTP Confirmation", statusCode + " 500");
					} else if (statusCode == 400 || statusCode==401) {
						CommonHelper.showCustomAlert(this, getLayoutInflater(),
								"OTP Confirmation", statusCode + " Access Denied. Un-Authorized user.");
					} else if (statusCode == 0) {
						CommonHelper.showCustomAlert(this, getLayoutInflater(),
								"OTP Confirmation", statusCode + " Couldn't establish internet connection.");
					}
			     
				}
			
		}
	}
