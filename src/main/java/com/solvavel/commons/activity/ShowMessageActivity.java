/*
 * Shows a result screen and routes the user onward. onCreate reads a header and a message from the
 * launching intent's extras and paints the message on a green background. The back and home
 * buttons finish this screen and open the profile settings or home screen, while the OK and logout
 * buttons both hand off to CommonHelper.logout. The forward, reset and save buttons are only
 * dimmed, and the back key is swallowed, so the user leaves through these buttons.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.solvavel.commons.constants.CommonConstants;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.encollect_demo.R;

public class ShowMessageActivity extends Activity implements OnTaskCompleted {

	private Button backwardBtn, forwardBtn, saveBtn, resetBtn, okBtn, homeBtn;
	private TextView  message, headerText;
	private Button logout;
	private ImageView myBankLogo;

	private void eventListners() {

		// Returning true on ACTION_DOWN claims the gesture so the matching ACTION_UP reaches this
		// listener. Dimming to 0.6 and restoring gives press feedback, and only the release
		// triggers navigation.
		backwardBtn.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction())
				{
				case MotionEvent.ACTION_DOWN:
					backwardBtn.setAlpha(0.6f);
					return true;
				case MotionEvent.ACTION_UP:
					backwardBtn.setAlpha(1f);
					// finish() comes first so this screen is dropped from the back stack rather
					// than sitting under the settings screen.
					finish();
					startActivity(new Intent(ShowMessageActivity.this,ProfileSettingsActivity.class));
					return true;
				}
				
				return false;
			}
		});
		homeBtn.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				switch (event.getAction())
				{
				case MotionEvent.ACTION_DOWN:
					homeBtn.setAlpha(0.6f);
					return true;
				case MotionEvent.ACTION_UP:
					homeBtn.setAlpha(1f);
					finish();
					startActivity(new Intent(ShowMessageActivity.this,Home.class));
					return true;
				}
				return false;
			}
		});
		okBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				okBtn.setAlpha(1f);
				CommonHelper.logout(ShowMessageActivity.this);
			}
		});
		logout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				CommonHelper.logout(ShowMessageActivity.this);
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
					// The vendor page opens in an external viewer only when the device reports a
					// connection; otherwise a fixed alert is shown and nothing is launched.
					if(CommonHelper.isOnline(getApplicationContext())){
					Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.vendor.example/"));
					startActivity(in);}
					else{
						CommonHelper.showCustomAlert(getApplicationContext(),
								getLayoutInflater(), "ShowMessageActivity ",
								"Need internet connection to complete this action.");
							}
					return true;
				}
				return false;
			}
		});
		
		
	}	
	
	/**
	 * Only dims these three buttons to half opacity. They get no listeners here, so the dimming is
	 * the only sign that they are inactive on this screen.
	 */
	private void enableDisableEditing() {

		forwardBtn.setAlpha(0.5f);
		resetBtn.setAlpha(.5f);
		saveBtn.setAlpha(.5f);

	}
	/**
	 * Must run after setContentView, since the lookups need the inflated layout, and before
	 * eventListners, which calls methods on these fields right away.
	 */
	private void intializeDisplayElements() {
		saveBtn = (Button) findViewById(R.id.savebtn);
		forwardBtn = (Button) findViewById(R.id.nextbtn);
		backwardBtn = (Button) findViewById(R.id.backbutton);
		resetBtn = (Button) findViewById(R.id.resetbtn);
		homeBtn = (Button) findViewById(R.id.homebutton);
		message = (TextView) findViewById(R.id.changepasswordresult);
		headerText = (TextView) findViewById(R.id.headingtext);
		okBtn = (Button) findViewById(R.id.messageokbtn);
		logout=(Button)findViewById(R.id.issuereceiptlogout);
		myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
		AppUtils.loadBankLogo(myBankLogo,ShowMessageActivity.this);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The theme is set before super.onCreate and setContentView so the inflated views pick it
		// up.
		setTheme(AppUtils.getTheme(this));
		super.onCreate(savedInstanceState);
		setContentView(R.layout.showmessagemain);
		intializeDisplayElements();
		eventListners();
		enableDisableEditing();
		Bundle bundle = getIntent().getExtras();
		// Without extras, the header and message keep their layout defaults and get no green
		// background. The keys match those that the mobile-number update screen puts in its
		// bundle.
		if(bundle != null){
			headerText.setText(bundle.getString("headerText"));
			message.setText(bundle.getString("message"));
			message.setBackgroundColor(Color.parseColor(CommonConstants.COLOR_GREEN));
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

	/**
	 * Left empty, so the back key does nothing and the user must use the on-screen buttons.
	 */
	@Override
	public void onBackPressed() {
	}

	@Override
	public void onTaskCompleted(String url, String response, int statusCode) {
		
		
	}
}
