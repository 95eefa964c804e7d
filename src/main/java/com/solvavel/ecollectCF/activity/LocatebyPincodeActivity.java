/*
 * Lets the user type a pin code and look up branches for it. On the locate button, validate
 * rejects an empty field with an alert; otherwise BranchdetailsActivity starts with a "pincode"
 * mode extra and the typed code as "areapin", and this screen finishes. The back and home buttons
 * go to Home, while the system back key returns to LocatebranchMainActivity. The bank logo opens
 * EcollectConstants.MYBANK_URL when online. As in the other locate screens, onCreate fills the
 * view fields before attaching listeners to them.
 */
package com.solvavel.ecollectCF.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ToggleButton;

import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.ecollectCF.constants.EcollectConstants;
import com.solvavel.ecollectCF.helper.EcollectHelper;
import com.solvavel.encollect_demo.R;

@SuppressLint({ "NewApi", "NewApi","NewApi" })
public class LocatebyPincodeActivity extends Activity {

	private static final String ERROR_MESS = "Error code : ";
	// Static; assigned in onCreate and nulled in onDestroy.
	private static Handler exitHandler;
	private static final String FEATURENAME = "Locate Branch by Pincode";
	private final String TAG = "LocatebyPincodeActivity";
	
	private ToggleButton logOut;
	private ImageView myBankLogo;
	private EditText pincodeedittext;
	private Button back, dashboard ,save,reset, next, locatebypincodebtn;

	private void clickListener() {
		try {

			logOut.setOnClickListener(new android.view.View.OnClickListener() {

				@Override
				public void onClick(View v) {
					CommonHelper.logout(LocatebyPincodeActivity.this);

				}
			});
			// Navigation happens on ACTION_UP only; claiming ACTION_DOWN with true is what makes
			// the up event arrive.
			back.setOnTouchListener(new android.view.View.OnTouchListener() {

				@Override
				public boolean onTouch(View v, MotionEvent event) {
					switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN: {
						back.setAlpha(0.6f);
						return true;
					}
					case MotionEvent.ACTION_UP: {
						back.setAlpha(1);
						Intent it = new Intent(LocatebyPincodeActivity.this, Home.class);
						startActivity(it);
						finish();

						return true;
					}
					}
					return false;
				}
			});
			dashboard.setOnTouchListener(new android.view.View.OnTouchListener() {

				@Override
				public boolean onTouch(View v, MotionEvent event) {
					switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN: {
						dashboard.setAlpha(0.6f);
						return true;
					}
					case MotionEvent.ACTION_UP: {
						dashboard.setAlpha(1);
						Intent it = new Intent(LocatebyPincodeActivity.this, Home.class);
						startActivity(it);
						finish();

						return true;
					}
					}
					return false;
				}
			});
			
		
			// These three buttons are only dimmed and get no listeners here.
			save.setAlpha(0.6f);
			next.setAlpha(0.6f);
			reset.setAlpha(0.6f);
			myBankLogo.setOnTouchListener(new android.view.View.OnTouchListener() {

				@Override
				public boolean onTouch(View v, MotionEvent event) {
					switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN: {
						myBankLogo.setAlpha(0.6f);
						return true;
					}
					case MotionEvent.ACTION_UP: {
						myBankLogo.setAlpha(1);
						
						// When offline, only the alert is shown; the URL is opened only when a
						// connection is reported.
						if (!CommonHelper.isOnline(getApplicationContext())) {
							String errMessage = "Need internet connection to complete this action.";
							CommonHelper.showCustomAlert(getApplicationContext(), 
									getLayoutInflater(), TAG, errMessage);

						}
						else{
						Intent browseIntent = new Intent(
								Intent.ACTION_VIEW,
								Uri.parse(EcollectConstants.MYBANK_URL));
						startActivity(browseIntent);
						}
						return true;
					}
					}
					return false;
				}
			});
			
			// Unlike the other lookups in this module, this button does not check connectivity
			// before starting the details screen.
			locatebypincodebtn.setOnClickListener(new android.view.View.OnClickListener() {

					@SuppressLint("NewApi")
					@Override
					public void onClick (View v){
						// validate shows its own alert on failure, so nothing more is needed when
						// it returns false.
						boolean ch =validate();
						if(ch!=false){

							Intent it = new Intent(LocatebyPincodeActivity.this, BranchdetailsActivity.class);
							Bundle b1=new Bundle();
							// Mode "pincode" together with "areapin" selects the pin-code lookup;
							// the near-me panel sends mode "nearme" without "areapin".
							b1.putString("pincode", "pincode");
							b1.putString("areapin", pincodeedittext.getText().toString());
							it.putExtras(b1);
							startActivity(it);
							finish();
						}
						
					}
					
				});

		} catch (Exception e) {
		}
	}

	private void initializeAllViews() {
		try {
			logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
			pincodeedittext= (EditText) findViewById(R.id.pincodeedittext);
			back = (Button) findViewById(R.id.backbutton);
			save = (Button) findViewById(R.id.savebtn);
			dashboard = (Button) findViewById(R.id.homebutton);
			reset = (Button) findViewById(R.id.resetbtn);
			next = (Button) findViewById(R.id.nextbtn);
			locatebypincodebtn=(Button) findViewById(R.id.locatebypincodebtn);
			myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
			AppUtils.loadBankLogo(myBankLogo, LocatebyPincodeActivity.this);
		} catch (Exception e) {
		}
	}

	// Only the exact empty string is rejected: "" shows "Please enter Pin code" and returns false,
	// while any other text, including "  " or letters, returns true unchanged.
	public boolean validate(){
		boolean val;
		Context context=getApplicationContext();
		LayoutInflater layoutInflater=getLayoutInflater();
		String pincode = pincodeedittext.getText().toString();

		if (pincode == null|| pincode.equals("")){
			String errMessage = "Please enter Pin code";
			CommonHelper.showCustomAlert(context,
					layoutInflater, FEATURENAME, errMessage);
		 
			val=false;
		}else {
			val=true;
		}
		
		return val;

	}



	@Override
	public void onBackPressed() {
		// Back from here returns to the branch-locator menu rather than to Home.
		startActivity(new Intent(LocatebyPincodeActivity.this,
				LocatebranchMainActivity.class));
		// Moves the task to the background only when this activity is the task root; finish
		// follows in every case.
		moveTaskToBack(false);
		finish();
	}

	@SuppressLint("HandlerLeak")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Must precede super.onCreate so that the inflated layout uses the selected theme.
		setTheme(AppUtils.getTheme(this)); 
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pincodescreenmain);
		EcollectHelper.currentActivityName = LocatebyPincodeActivity.this;
		
		// Replaces the process-wide VM policy with an empty one.
		StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());

		// Finishes this screen when it receives a message with what equal to 0.
		exitHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				if (msg.what == 0) {
					finish();
				}
			}
		};

		initializeAllViews();
		clickListener();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Routes the back key through onBackPressed and consumes it.
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			onBackPressed();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onPause() {
		super.onPause();
		EcollectHelper.ONPAUSE_COUNTER.start();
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
	public void onUserInteraction() {
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Drops the static reference when this instance goes away.
		exitHandler = null;
	}
}
