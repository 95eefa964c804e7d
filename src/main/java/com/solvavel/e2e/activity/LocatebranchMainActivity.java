/*
 * Shows the locate-branch menu, where the user either picks a branch by location or asks for
 * branches near them, with a toolbar for back, home and logout. onCreate applies the theme,
 * inflates the layout and stores a static exit handler so other code can close this screen by
 * sending message 0. It then looks up the views and wires the listeners, in that order, because
 * every listener uses fields filled by the lookup. Both branch options check connectivity through
 * CommonHelper.isOnline and show an alert when offline. The back, home and toolbar-arrow paths all
 * lead to Home.
 */
package com.solvavel.e2e.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.ecollectCF.activity.LocatebranchByLocationActivity;
import com.solvavel.encollect_demo.R;

public class LocatebranchMainActivity extends Activity{

	/** Feature name */
	private static final String FEATURENAME = "Locate Branch";

	/** Global tag for class name */
	private final String TAG = "LocatebranchMainActivity";
	
	/** Error message */
	private static final String ERROR_MESS = "Error code : ";

	/** Global variable */
	private RelativeLayout ByLocationLayout, NearMeLayout;
	private Button back, reset, next, save, dashboard;
	private ImageView myBankLogo, previousScreen;
	private ToggleButton logOut;
	private CustomTextView toolbarText;
	/**
	 * Static, so it is shared by every instance: each onCreate overwrites it with a handler that
	 * finishes the instance that created it.
	 */
	private static Handler exitHandler;
	/** The handler this instance placed in exitHandler */
	private Handler ownExitHandler;

	@Override
	@SuppressLint("HandlerLeak")
	public void onCreate(Bundle savedInstanceState) {
		// The theme is set before super.onCreate and setContentView so that the inflated views
		// pick it up.
		this.setTheme(AppUtils.getTheme(this));
		super.onCreate(savedInstanceState);
		setContentView(R.layout.locatebranchmain);

		// Handler that finishes this screen on message 0
		exitHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				switch (msg.what) {
				case 0:
					finish();
					break;
				}
			}
		};

		// Keeping this instance's own handler lets onDestroy tell whether a newer instance has
		// since replaced the static field.
		ownExitHandler = exitHandler;

		// clickListener dereferences the fields assigned here, so this call must run first.
		initializeAllViews();
		clickListener();
	}

	/**
	 * INITIALIZE ALL VIEWS AND CLICKLISTENER HERE
	 */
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
			AppUtils.loadBankLogo(myBankLogo, LocatebranchMainActivity.this);
			
			previousScreen = (ImageView) findViewById(R.id.back);
			toolbarText = (CustomTextView) findViewById(R.id.toolbarText);
			toolbarText.setText(FEATURENAME);
			previousScreen.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The toolbar arrow reuses onBackPressed, so it behaves exactly like the
					// hardware back key and goes to Home.
					onBackPressed();
					
				}
			});

		} 
		catch (Exception e) {
		}
	}

	/*
	 * CLICK LISTENER HERE
	 */
	@SuppressWarnings("deprecation")
	private void clickListener() {
		// All listeners are registered in sequence inside one try, so an exception while
		// registering one leaves the later ones unregistered.
		try {
			logOut.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					CommonHelper.logout(LocatebranchMainActivity.this); // CALL LOGOUT FUNCTION COMMON FOR ALL
				}
			});

			// back click listener
			back.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View arg0, MotionEvent arg1) {
					// Returning true on ACTION_DOWN is what makes the view receive the matching
					// ACTION_UP. The press is shown by dimming to 0.6 alpha, and the action runs
					// on release. ACTION_CANCEL returns false without restoring the alpha.
					switch (arg1.getAction()) {
					case MotionEvent.ACTION_DOWN:
						back.setAlpha(0.6f);
						return true;
					case MotionEvent.ACTION_CANCEL:
						return false;
					case MotionEvent.ACTION_UP:
						back.setAlpha(1f);
						Intent homeIntent = new Intent(LocatebranchMainActivity.this, Home.class);
						startActivity(homeIntent);
						finish();
						return true;
						}

					return false;
				}
			});

			// onclick of dashboard
			dashboard.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View arg0, MotionEvent arg1) {
					switch (arg1.getAction()) {
					case MotionEvent.ACTION_DOWN:
						dashboard.setAlpha(0.6f);
						return true;
					case MotionEvent.ACTION_CANCEL:
						return false;
					case MotionEvent.ACTION_UP:
						dashboard.setAlpha(1f);
						Intent home = new Intent(LocatebranchMainActivity.this, Home.class);
						startActivity(home);
						finish();
						return true;
					}

					return false;
				}
			});

			// These three buttons get no listeners here; they are only drawn at the same 0.6 alpha
			// used for a pressed button.
			save.setAlpha(0.6f);
			next.setAlpha(0.6f);
			reset.setAlpha(0.6f);

			// myBank website onclick listener
			myBankLogo.setOnTouchListener(new View.OnTouchListener() {

				@Override
				public boolean onTouch(View v, MotionEvent arg1) {
					switch (arg1.getAction()) {
					case MotionEvent.ACTION_DOWN:
						myBankLogo.setAlpha(0.6f);
						return true;
					case MotionEvent.ACTION_CANCEL:
						return false;
					case MotionEvent.ACTION_UP:
						myBankLogo.setAlpha(1f);
						// The browser is opened only when online; otherwise an alert titled with
						// TAG is shown.
						if (CommonHelper.isOnline(getApplicationContext())) {
							Intent browserIntent = new Intent(
									Intent.ACTION_VIEW,
									Uri.parse("http://www.bank.example/"));
							startActivity(browserIntent);
						} else {
							CommonHelper.showCustomAlert(
									getApplicationContext(),
									getLayoutInflater(),
									TAG,
									"Need internet connection to complete this action.");
						}
						return true;
					}

					return false;
				}
			});

			/** by location -- open the locate by location screen **/
			ByLocationLayout.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View arg0, MotionEvent arg1) {
					switch (arg1.getAction()) {
					case MotionEvent.ACTION_DOWN:
						// Unlike the buttons, this layout gives no pressed feedback on
						// ACTION_DOWN, but it still returns true so that it gets ACTION_UP.
						return true;
					case MotionEvent.ACTION_CANCEL:
						return false;
					case MotionEvent.ACTION_UP:
						if (CommonHelper.isOnline(getApplicationContext())) {
							Intent byLocationIntent = new Intent(LocatebranchMainActivity.this, LocatebranchByLocationActivity.class);
							startActivity(byLocationIntent);
							// This screen finishes after starting the by-location screen. The
							// near-me path does not finish, so going back from branch details
							// returns here.
							finish();

						} else {
							CommonHelper.showCustomAlert(
									getApplicationContext(),
									getLayoutInflater(),
									TAG,
									"Need internet connection to complete this action.");
						}
						return true;
					}

					return false;
				}
			});

			// near me -- show branch details for the current location
			NearMeLayout.setOnTouchListener(new View.OnTouchListener() {

				@Override
				public boolean onTouch(View v, MotionEvent arg1) {

					switch (arg1.getAction()) {
					case MotionEvent.ACTION_DOWN:
						return true;
					case MotionEvent.ACTION_CANCEL:
						return false;
					case MotionEvent.ACTION_UP:
						if (CommonHelper.isOnline(getApplicationContext())) {
							Intent nearMeIntent = new Intent(LocatebranchMainActivity.this, BranchdetailsActivity.class);
							Bundle b  = new Bundle();
							// Under the pincode key, the extra carries the literal text nearme
							// rather than a numeric pin code.
							b.putString("pincode", "nearme");
							nearMeIntent.putExtras(b);
							startActivity(nearMeIntent);

						} else {
							CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Need internet connection to complete this action.");
						}
						return true;
					}

					return false;
				}
			});
		} catch (Exception e) {
		}
	}

	/*
	 * (non-Javadoc)
	 * @see android.app.Activity#onPause()
	 */
	@Override
	public void onPause() {
		super.onPause();
	}

	/*
	 * (non-Javadoc)
	 * @see android.app.Activity#onStop()
	 */
	@Override
	public void onStop() {
		super.onStop();
	}

	/*
	 * (non-Javadoc)
	 * @see android.app.Activity#onKeyDown(int, android.view.KeyEvent)
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is consumed here by returning true and routed to onBackPressed, so it takes
		// the same path to Home.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			onBackPressed();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/*
	 * (non-Javadoc)
	 * @see android.app.Activity#onUserInteraction()
	 */
	@Override
	public void onUserInteraction() {
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		// The static handler is cleared only if it still belongs to this instance, which leaves a
		// newer instance's handler intact. removeCallbacksAndMessages(null) drops every pending
		// message and callback first.
		if (exitHandler == ownExitHandler) {
			exitHandler.removeCallbacksAndMessages(null);
			exitHandler = null;
		}
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
			Intent i = new Intent(this, Home.class);
			startActivity(i);
			// Home is started first. moveTaskToBack(false) moves the task to the background only
			// when this activity is the root of its task; finish then removes this screen.
			moveTaskToBack(false);
			finish();
	}
}
