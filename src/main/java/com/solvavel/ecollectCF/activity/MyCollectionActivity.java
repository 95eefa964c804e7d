/*
 * Shows a simple collection screen with the bank logo and a logout toggle. onCreate applies the
 * theme, layout and an empty StrictMode VM policy, records this activity in
 * EcollectHelper.currentActivityName and builds a handler that finishes the activity on a message
 * whose what is 0. Tapping the logo opens EcollectConstants.MYBANK_URL when online, and the back
 * key leads to Home. onDestroy clears the shared static handler only while it still belongs to
 * this instance.
 */
package com.solvavel.ecollectCF.activity;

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
import android.widget.ImageView;
import android.widget.ToggleButton;

import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.ecollectCF.constants.EcollectConstants;
import com.solvavel.ecollectCF.helper.EcollectHelper;
import com.solvavel.encollect_demo.R;

public class MyCollectionActivity extends Activity{

	/**
	 * Declarations
	 */
	private ToggleButton logOut;
	/**
	 * Static so a message with what 0 finishes whichever instance last ran onCreate;
	 * ownExitHandler keeps this instance's own handler so onDestroy can tell whether the static
	 * one is still its own.
	 */
	private static Handler exitHandler;
	private Handler ownExitHandler;
	private ImageView myBankLogo;

	
	/**
	 * onCreate() overridden method
	 */
	public void onCreate(Bundle savedInstanceState) {
		
		setTheme(AppUtils.getTheme(MyCollectionActivity.this));
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mycollection_main);
		
		// A builder with no detection enabled, so this replaces any earlier VM policy with one
		// that flags nothing.
		StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
		StrictMode.setVmPolicy(builder.build());
		
		EcollectHelper.currentActivityName = MyCollectionActivity.this;
		exitHandler = new Handler() {
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				if (msg.what == 0) {
					MyCollectionActivity.this.finish();
				}
			}
		};

		ownExitHandler = exitHandler;

		initializeAllViews();
		clickListener();
	}
	
	/**
	 * Click Events 
	 */
	private void clickListener() {
		
		myBankLogo.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				
				// ACTION_DOWN must return true or the view would not receive the later ACTION_UP;
				// the alpha drops to 0.6 as press feedback and returns to 1 on release.
				switch(event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						myBankLogo.setAlpha((float) 0.6);
						return true;
		
					case MotionEvent.ACTION_UP:
						myBankLogo.setAlpha(1);
						if(CommonHelper.isOnline(getApplicationContext())){	
							Intent openBrowser = new Intent(Intent.ACTION_VIEW, Uri.parse(EcollectConstants.MYBANK_URL));
							startActivity(openBrowser);
						} else {
							CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "", 
									"Need internet connection to complete this action.");
						}
						return true;
					}
					return false;
			}
		});
		
		logOut.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				CommonHelper.logout(MyCollectionActivity.this);
			}
	    });

	}
	
	/**
	 * Initialization and definitions of views
	 */
					
	private void initializeAllViews() {
		logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
		myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
		AppUtils.loadBankLogo(myBankLogo, MyCollectionActivity.this);
	}

	public void onUserInteraction() {
	}

	public void onResume() {
		super.onResume();
		EcollectHelper.COUNTER_CLASS.start();
	}
	
	public void onStop() {
		super.onStop();
	}

	public void onDestroy() {
		super.onDestroy();
		if (ownExitHandler != null) {
			ownExitHandler.removeCallbacksAndMessages(null);
			// Another instance's onCreate may have replaced the static handler in the meantime;
			// clearing it only when it is still ours leaves that newer handler in place.
			if (exitHandler == ownExitHandler) {
				exitHandler = null;
			}
			ownExitHandler = null;
		}
	}
	
	public void onPause() {
		super.onPause();
		EcollectHelper.ONPAUSE_COUNTER.start();
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (KeyEvent.KEYCODE_BACK == keyCode) {
			onBackPressed();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Back button action
	 */
	public void onBackPressed() {
		Intent intent = new Intent(MyCollectionActivity.this, Home.class);
		startActivity(intent);
		// With false, the task moves back only when this activity is the root of its task;
		// finishing afterwards removes this screen either way.
		this.moveTaskToBack(false);
		MyCollectionActivity.this.finish();
	}
	
	
}
