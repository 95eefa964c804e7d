/*
 * Shows the branch-locator menu and turns touches on its controls into navigation. The by-location
 * and near-me panels open their next screens only when CommonHelper.isOnline reports a connection;
 * otherwise a custom alert is shown and the user stays here. The back and home buttons and the
 * system back key all lead to Home. The bank logo opens EcollectConstants.MYBANK_URL. onCreate
 * must run initializeAllViews before clickListener, because the listeners are attached to the
 * fields that the first call fills.
 */
package com.solvavel.ecollectCF.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.ecollectCF.constants.EcollectConstants;
import com.solvavel.ecollectCF.helper.EcollectHelper;
import com.solvavel.encollect_demo.R;

@SuppressWarnings("deprecation")
@SuppressLint({"NewApi", "NewApi","NewApi"})
public class LocatebranchMainActivity extends Activity {


	
	// Static, so it is shared by every instance of this screen; it is set in onCreate and cleared
	// in onDestroy.
	private static Handler exitHandler;
	private final String TAG = "LocatebranchMainActivity";
	
	private ToggleButton logOut;
	private ImageView myBankLogo;
	private Button back, dashboard ,save,reset, next;
	private RelativeLayout ByLocationLayout, NearMeLayout;

	private void clickListener() {
		try {

			logOut.setOnClickListener(new android.view.View.OnClickListener() {

				@Override
				public void onClick(View v) {
					CommonHelper.logout(LocatebranchMainActivity.this);

				}
			});
			// Dims the button while a finger is down and navigates when the finger is lifted, so a
			// single tap makes one transition.
			back.setOnTouchListener(new android.view.View.OnTouchListener() {

				@Override
				public boolean onTouch(View v, MotionEvent event) {
					switch (event.getAction()) {
					// Returning true for ACTION_DOWN is what makes the view receive the rest of
					// the gesture, including the ACTION_UP that does the work.
					case MotionEvent.ACTION_DOWN: {
						back.setAlpha(0.6f);
						return true;
					}
					case MotionEvent.ACTION_UP: {
						back.setAlpha(1);
						Intent it = new Intent(LocatebranchMainActivity.this, Home.class);
						startActivity(it);
						finish();

						return true;
					}
					}
					// Any other action, such as a move or a cancel, is left unhandled and does not
					// navigate.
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
						Intent it = new Intent(LocatebranchMainActivity.this, Home.class);
						startActivity(it);
						finish();

						return true;
					}
					}
					return false;
				}
			});
			
		
			// Save, next and reset get no listeners here; the reduced alpha makes them look
			// inactive on this screen.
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
						// The browser is opened only when a connection is reported; when offline,
						// the alert replaces the navigation and the screen stays open.
						if (!CommonHelper.isOnline(getApplicationContext())) {
							String errMessage = "Need internet connection to complete this action.";
							CommonHelper.showCustomAlert(
									getApplicationContext(),
									getLayoutInflater(),
									TAG,
									errMessage);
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
			ByLocationLayout.setOnTouchListener(new android.view.View.OnTouchListener() {

				@Override
				public boolean onTouch(View v, MotionEvent event) {
					switch (event.getAction()) {
					// Unlike the buttons, the panels give no visual feedback on press; the down
					// event is only claimed so that the up event arrives.
					case MotionEvent.ACTION_DOWN: {
						return true;
					}
					case MotionEvent.ACTION_UP: {

						boolean isOnline = CommonHelper.isOnline(getApplicationContext());
						if (isOnline) {
						Intent it = new Intent(LocatebranchMainActivity.this, LocatebranchByLocationActivity.class);
						startActivity(it);
						// Finishing removes this menu from the back stack, so leaving the next
						// screen does not return here through the stack.
						finish();
						} else {
							String errMessage = "Need internet connection to complete this action.";
							CommonHelper.showCustomAlert(
									getApplicationContext(),
									getLayoutInflater(),
									TAG,
									errMessage);
						}
						return true;
					}
					}
					return false;
				}
			});
			NearMeLayout.setOnTouchListener(new android.view.View.OnTouchListener() {

				@Override
				public boolean onTouch(View v, MotionEvent event) {
					switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN: {
						return true;
					}
					case MotionEvent.ACTION_UP: {

						boolean isOnline = CommonHelper.isOnline(getApplicationContext());
						if (isOnline) {
							// The "pincode" extra tells BranchdetailsActivity which lookup to run;
							// here it is "nearme" and no "areapin" is sent, unlike the pincode
							// screen, which sends both.
							Intent it = new Intent(LocatebranchMainActivity.this, BranchdetailsActivity.class);
						Bundle b1=new Bundle();
						b1.putString("pincode", "nearme");
						it.putExtras(b1);
						startActivity(it);
						finish();
						} else {
							String errMessage = "Need internet connection to complete this action.";
							CommonHelper.showCustomAlert(
									getApplicationContext(),
									getLayoutInflater(),
									TAG,
									errMessage);
						}
						return true;
					}
					}
					return false;
				}
			});

		} catch (Exception e) {
		}
	}

	private void initializeAllViews() {
		try {
			logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
			ByLocationLayout = (RelativeLayout) findViewById(R.id.bylocationRel);
			NearMeLayout = (RelativeLayout) findViewById(R.id.nearmeRel);
			back = (Button) findViewById(R.id.backbutton);
			save = (Button) findViewById(R.id.savebtn);
			dashboard = (Button) findViewById(R.id.homebutton);
			reset = (Button) findViewById(R.id.resetbtn);
			next = (Button) findViewById(R.id.nextbtn);
			myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
			// Runs after myBankLogo is assigned, so the logo view exists when the image is loaded
			// into it.
			AppUtils.loadBankLogo(myBankLogo, LocatebranchMainActivity.this);
		} catch (Exception e) {
		}
	}

	@Override
	public void onBackPressed() {
		startActivity(new Intent(LocatebranchMainActivity.this,
				Home.class));
		// With false, the task is moved to the background only if this activity is the root of its
		// task; finish then removes this screen either way.
		moveTaskToBack(false);
		finish();
	}

	@SuppressLint("HandlerLeak")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		// The theme has to be set before super.onCreate and setContentView, because views inflated
		// afterwards take their styling from it.
		setTheme(AppUtils.getTheme(this));
		super.onCreate(savedInstanceState);
		setContentView(R.layout.locatebranchmain);
		// Records this instance as the current screen in a static field that the helpers can read.
		EcollectHelper.currentActivityName = LocatebranchMainActivity.this;
		// FLAG_SECURE blocks screenshots and keeps the window content out of non-secure displays
		// while the constant is true.
		if (EcollectConstants.SCREENSHOT_DISABLE)
			getWindow().setFlags(LayoutParams.FLAG_SECURE,
					LayoutParams.FLAG_SECURE);

		// Replaces the process-wide VM policy with one built with no checks enabled, so it affects
		// every activity in the app, not only this one.
		StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
		// A message whose what is 0 finishes this screen; other values are ignored.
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
		// Sends the hardware back key through onBackPressed and consumes it, so both routes do the
		// same thing.
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			onBackPressed();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Each pause starts the shared ONPAUSE_COUNTER, and each resume starts COUNTER_CLASS, so
		// the two follow the lifecycle order.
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
		// Clearing the static field stops it from keeping a handler tied to a destroyed instance.
		exitHandler = null;
	}
}
