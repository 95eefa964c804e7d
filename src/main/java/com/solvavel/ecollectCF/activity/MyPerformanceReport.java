/*
 * Shows an agent's performance summary. onCreate registers the activity with EcollectHelper and
 * reads a JSON string from the "reportData" intent extra. Gson parses it into
 * MyPerformanceReportData, and setDatatoviews writes it into ten report TextViews along with the
 * agent's name from HomeFragment.profileDetails. initializeAllView has to run before
 * setDatatoviews and clickListeners, because both use the view fields it assigns. The logo, back
 * and home touch listeners dim the view on press and act on release; back and home ask for
 * confirmation first.
 */
package com.solvavel.ecollectCF.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.google.gson.Gson;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.e2e.activity.HomeFragment;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.helper.IssueReceiptHelper;
import com.solvavel.ecollectCF.constants.EcollectConstants;
import com.solvavel.ecollectCF.helper.EcollectHelper;
import com.solvavel.ecollectCF.pojo.supervisor.MyPerformanceReportData;
import com.solvavel.encollect_demo.R;

import unnamed.HelperUtils;

public class MyPerformanceReport extends Activity {
	
	private TextView nameid;
	private TextView report1;	
	private TextView report2;	
	private TextView report3;
	private TextView report4;
	private TextView report5;
	private TextView report6;
	private TextView report7;
	private TextView report8;
	private TextView report9;
	private TextView report10;
	private Button saveBtn;
	private Button nextBtn;
	private Button resetBtn;
	private CustomTextView footerTV;
	private ProgressDialog progressDialog;
	/**
	 * Static, so every instance shares one handler. It is replaced in each onCreate and set to
	 * null in onDestroy. A message whose what is 0 finishes the activity that created it.
	 */
	private static Handler exitHandler;
	private ImageView back;
	private Button backBtn;
	private Button homeBtn;
	private ToggleButton logOut;
	private ImageView myBankLogo;
	private CustomTextView toolbarText;
	private String value;
	private MyPerformanceReportData myPerformanceReportData;
	private final String FEATURENAME = "My Trip";
	private final String ERROR_MESS = "Error Code: ";
	private static final String progressDaialgMessage = "Please wait..";
	private static final String FEATURE_MYTRIP = "My Trip Activity";
	private final String TAG = "My Trip Activity";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.myperformancereport);
		// Stores this activity in a shared static field of EcollectHelper, overwriting whichever
		// activity was stored before.
		EcollectHelper.currentActivityName = MyPerformanceReport.this;
		exitHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				if (msg.what == 0) {
					MyPerformanceReport.this.finish();
				}
			}
		};
		// prevent user from taking screenshot
		if (EcollectConstants.SCREENSHOT_DISABLE) {
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
					WindowManager.LayoutParams.FLAG_SECURE);
		}

		initializeAllView();
		Bundle extra = getIntent().getExtras();
		// A missing extras bundle, unparsable JSON or a null parsed object makes a call here
		// throw. The exception is caught and printed, so the report views keep their layout
		// defaults and clickListeners still runs.
		try{
			value = extra.getString("reportData");
			Gson gson = new Gson();
			myPerformanceReportData = gson.fromJson(value,MyPerformanceReportData.class);
			setDatatoviews(myPerformanceReportData);
		}catch(Exception e){
			e.printStackTrace();
		}
		clickListeners();
	}

	private void clickListeners() {
		logOut.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						CommonHelper.logout(MyPerformanceReport.this);
					}
				});

		// ACTION_DOWN returns true so that the same gesture's ACTION_UP is delivered here. Without
		// it, the release branch would never run. On release, the browser intent is started only
		// when CommonHelper.isOnline reports a connection; otherwise a custom alert is shown.
		myBankLogo.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					myBankLogo.setAlpha(0.6f);
					return true;

				case MotionEvent.ACTION_UP:
					myBankLogo.setAlpha((float) 1);
					if (CommonHelper
							.isOnline(getApplicationContext())) {
						Intent myIntent2 = new Intent(Intent.ACTION_VIEW,
								Uri.parse("http://www.company.example/"));
						MyPerformanceReport.this
								.startActivity(myIntent2);
					} else {
						CommonHelper
								.showCustomAlert(
										getApplicationContext(),
										getLayoutInflater(),
										FEATURE_MYTRIP,
										"Need internet connection to complete this action.");
					}
					return true;

				default:
					break;
				}
				return false;
			}

		});
		
		
		
		backBtn.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					backBtn.setAlpha((float) 0.6);
					return true;
				case MotionEvent.ACTION_UP:
					backBtn.setAlpha((float) 1.0);
					// Only a positive button is added, so closing the dialog any other way leaves
					// the activity as it is. "Yes" calls onBackPressed, which uses the default
					// behaviour and finishes this activity.
					AlertDialog.Builder builder = IssueReceiptHelper
							.defaultDialog(
									MyPerformanceReport.this,
									"Are you sure you want to go to the previous page ?");
					builder.setPositiveButton("Yes",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									onBackPressed();
								}
							});
					AlertDialog alert = builder.create();
					HelperUtils.showColoredDialog(Color.TRANSPARENT,
							alert.getWindow(), alert,
							Window.FEATURE_NO_TITLE);

					return true;

				default:
					break;
				}
				return false;
			}
		});
		
		homeBtn.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					homeBtn.setAlpha((float) 0.6);
					return true;
				case MotionEvent.ACTION_UP:
					homeBtn.setAlpha((float) 1.0);
					AlertDialog.Builder builder = IssueReceiptHelper
							.defaultDialog(
									MyPerformanceReport.this,
									"Are you sure you want to go to the home page ?");
					builder.setPositiveButton("Yes",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									// Finishing right after starting Home means this report does
									// not stay on the back stack under the home screen.
									Intent i = new Intent(
											MyPerformanceReport.this,
											Home.class);
									startActivity(i);
									finish();
								}
							});
					AlertDialog alert = builder.create();
					HelperUtils.showColoredDialog(Color.TRANSPARENT,
							alert.getWindow(), alert,
							Window.FEATURE_NO_TITLE);
					return true;

				default:
					break;
				}
				return false;
			}
		});
		

	}

	private void initializeAllView() {
		logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
		myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
		backBtn = (Button) findViewById(R.id.backbutton);
		homeBtn = (Button) findViewById(R.id.homebutton);
		nextBtn = (Button) findViewById(R.id.nextbtn);
		resetBtn = (Button) findViewById(R.id.resetbtn);
		saveBtn = (Button) findViewById(R.id.savebtn);
		// Next and save are dimmed to half opacity. Nothing in this class attaches listeners to
		// them or to resetBtn.
		nextBtn.setAlpha(0.5f);
		saveBtn.setAlpha(0.5f);
		back = (ImageView) findViewById(R.id.back);

		toolbarText = (CustomTextView) findViewById(R.id.toolbarText);
		toolbarText.setText("My Performance");

		nameid = (TextView) findViewById(R.id.nameid);
		report1 = (TextView) findViewById(R.id.report1);
		report2 = (TextView) findViewById(R.id.report2);
		report3 = (TextView) findViewById(R.id.report3);
		report4 = (TextView) findViewById(R.id.report4);
		report5 = (TextView) findViewById(R.id.report5);
		report6 = (TextView) findViewById(R.id.report6);
		report7 = (TextView) findViewById(R.id.report7);
		report8 = (TextView) findViewById(R.id.report8);
		report9 = (TextView) findViewById(R.id.report9);
		// The resource id is spelled reprot10 and must stay in step with the id declared in the
		// layout.
		report10 = (TextView) findViewById(R.id.reprot10);
		back.setOnClickListener(new OnClickListener() {	
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
	}

	/**
	 * Shows a non-cancelable dialog and dismisses it after 5 * 1000 = 5000 ms, using a Handler on
	 * the calling thread's looper. ProgressDialog.show already displays the dialog, so the later
	 * show() call finds it already showing.
	 */
	private void progressDialogCall() {
		progressDialog = ProgressDialog.show(MyPerformanceReport.this, "",
				progressDaialgMessage);
		progressDialog.setCancelable(false);
		progressDialog.show();
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				progressDialog.dismiss();
			}
		}, 5 * 1000);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Starts the shared COUNTER_CLASS each time the activity comes to the foreground; onPause
		// starts ONPAUSE_COUNTER instead.
		EcollectHelper.COUNTER_CLASS.start();
	}

	@Override
	public void onPause() {
		super.onPause();
		EcollectHelper.ONPAUSE_COUNTER.start();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		exitHandler = null;
	}

	/**
	 * Overridden with an empty body, so user touches trigger no extra work from this activity.
	 */
	@Override
	public void onUserInteraction() {
	}

	/**
	 * The name comes from static HomeFragment state, which must already be set, or the call throws
	 * and onCreate's catch is hit. Units are appended as text. For example, a posAllocated of
	 * 12000 shows "12000 INR", and attendance values 20 and 24 show "20 / 24".
	 */
	private void setDatatoviews(MyPerformanceReportData data){
		nameid.setText(HomeFragment.profileDetails.getFirstName() + " " + 
		HomeFragment.profileDetails.getLastName());
		
		report1.setText(data.getTotalAccountAllocation());
		report2.setText(data.getCasesVisited());
		report3.setText(data.getPtpGenerated());
		report4.setText(data.getPosAllocated() +" INR");
		report5.setText(data.getTotalCollection() +" INR");
		report6.setText(data.getTotalPOSResolved() +" INR");
		report7.setText(data.getResolved() +" %");
		report8.setText(data.getCenterVisited());
		report9.setText(data.getAttendanceOfAccountPresent() +" / " +data.getAttendanceOfAccountWorking());
		report10.setText(data.getAttendanceOfAccountTotalPercent() +" %");
	}

 /**
  * Only delegates to the default, which finishes this activity.
  */
 @Override
 public void onBackPressed() {
  super.onBackPressed();
 }

}
