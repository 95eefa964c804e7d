/*
 * Shows appointments cached in shared preferences, lets the user narrow them with a server search,
 * and opens a lead summary when a row is tapped. onCreate wires views and listeners, then parses
 * the cached JSON array into appointmentList and binds it to the adapter. Search and row taps pass
 * this activity, which implements OnTaskCompleted, to ServerAPIWrapper. onTaskCompleted then
 * routes by service type: it either rebinds the list or stores the lead summary and opens
 * MyleadsSummaryActivity. leadId carries the tapped row's id from the click to that callback.
 */
package com.solvavel.e2e.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.google.gson.Gson;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.adaptors.TodaysAppointmentsAdapter;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.helper.E2EHelper;
import com.solvavel.e2e.pojo.MyAppoinmentPojo;
import com.solvavel.e2e.pojo.SearchMyLead;
import com.solvavel.e2e.uploadDoc.CommonUploadDocActivity;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.encollect_demo.R;

import java.net.HttpURLConnection;
import java.util.Arrays;
import java.util.List;

import unnamed.HelperUtils;

public class MyAppointmentResultActivity extends Activity implements OnTaskCompleted  {

	private String TAG = "My Appointments";
	private TodaysAppointmentsAdapter appointmentAdapter;
	private Gson gson;
	private ImageView myBankLogo;
	private ToggleButton logOut;
	private Button backButton,saveButton,dashBoardButton,resetButton,forwardButton;
	private EditText mSearchContactET;
	private ListView appointmentListView;
	/**
	 * Arrays.asList gives a fixed-size list backed by the parsed array, so the list is replaced
	 * whole on each successful search rather than edited.
	 */
	private List<MyAppoinmentPojo>  appointmentList;
	private ImageView back;
	private CustomTextView toolbarText;
	/**
	 * Holds the raw text from the search field as it was when the search icon was released.
	 */
	public String searchString = "";
	/**
	 * Set when a row is tapped and stored beside the summary response later, so a second tap
	 * before the first response arrives overwrites it.
	 */
	public String leadId;

	/**
	 * Any failure while reading or parsing is swallowed, leaving appointmentList unchanged (null
	 * on first load), and that value still goes to the adapter.
	 */
	private void getDataFromPrefs(){
		try{
		SharedPreferences myAppoinmentPrefs = getSharedPreferences("MyAppoinments", MODE_PRIVATE);
		String gsonstr= myAppoinmentPrefs.getString("myAppoinments", "");
		gson  = new Gson();
		MyAppoinmentPojo[] response = gson.fromJson(gsonstr, MyAppoinmentPojo[].class);	
		appointmentList = Arrays.asList(response);
		}
		catch(Exception e){

		}
	}

	/**
	 * Must run after setContentView, since every lookup depends on the inflated layout; the save
	 * button is reused as the search control by giving it the search drawable.
	 */
	private void initializeViews(){
		appointmentListView = (ListView)findViewById(R.id.contactsListView);
		mSearchContactET = (EditText)findViewById(R.id.searchContactET);
		logOut = (ToggleButton)findViewById(R.id.issuereceiptlogout);
		backButton = (Button)findViewById(R.id.backbutton);
		saveButton = (Button)findViewById(R.id.savebtn);
		saveButton.setBackgroundResource(R.drawable.search);
		dashBoardButton = (Button)findViewById(R.id.homebutton);
		resetButton = (Button)findViewById(R.id.resetbtn);
		forwardButton = (Button)findViewById(R.id.nextbtn);

		myBankLogo = (ImageView)findViewById(R.id.mybanklogo);
		AppUtils.loadBankLogo(myBankLogo, this);

		// Forward and reset are shown at 60% opacity and get no listeners in this class.
		forwardButton.setAlpha((float) 0.6);
		resetButton.setAlpha((float) 0.6);

		back = (ImageView)findViewById(R.id.back);
		toolbarText = (CustomTextView)findViewById(R.id.toolbarText);
		toolbarText.setText(getResources().getString(R.string.my_app_title));

		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
	}



	private void setActionsToViews(){
		// Returning true on ACTION_DOWN is what lets this listener receive ACTION_UP; the logo
		// dims while pressed, then opens the website only when online.
		myBankLogo.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()){
				case MotionEvent.ACTION_DOWN : {

					myBankLogo.setAlpha((float) 0.6);
					return true;
				}
				case MotionEvent.ACTION_UP :{

					myBankLogo.setAlpha((float) 1.0);
			
					if (CommonHelper.isOnline(getApplicationContext())) {
						Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.company.example/"));
						startActivity(i);
					} else
					{
						CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Need internet connection to complete this action.");

					}
					return true;
				}
				}
				return false;
			}
		});

		logOut.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				CommonHelper.logout(MyAppointmentResultActivity.this);

			}
		});

		dashBoardButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Only a positive button is set, so declining just dismisses the dialog; it is
				// shown through HelperUtils with a transparent background and no title bar.
				AlertDialog.Builder builder = E2EHelper.defaultDialog(MyAppointmentResultActivity.this, "Are you sure you want to go to dashboard ?");
				builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {		                	
					public void onClick(DialogInterface dialog, int whichButton) {						
						Intent intent = new Intent(MyAppointmentResultActivity.this,Home.class);
						startActivity(intent);  
					}
				});

				final AlertDialog dialogBtn=builder.create();
				HelperUtils.showColoredDialog(Color.TRANSPARENT,dialogBtn.getWindow(), dialogBtn ,Window.FEATURE_NO_TITLE);
			}
		});

		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				onBackPressed();
			}
		});

		// Checks run in order: empty text, then fewer than 3 characters, then connectivity. For
		// example "ab" gets the minimum-length alert, while "abc" while online sends a request.
		saveButton.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()){
				case MotionEvent.ACTION_DOWN : {

					saveButton.setAlpha((float) 0.6);
					return true;
				}
				case MotionEvent.ACTION_UP :{

					saveButton.setAlpha((float) 1.0);	
					searchString = mSearchContactET.getText().toString();

					if (searchString.isEmpty()){
						CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Please enter product name/contact name");

					}else if(searchString.length() < 3){
						CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Please enter minimum 3 characters to perform the action");

					}else  if (E2EHelper.isOnline(MyAppointmentResultActivity.this)) {
						// The term is percent-encoded for the search request
						ServerAPIWrapper.searchAppoinments(MyAppointmentResultActivity.this, Uri.encode(searchString));
					} else {
						CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Need internet connection to complete this action.");
					}
					return true;
				}
				}
				return false;		
			}
		});

		// Stored documents and document button states are cleared before the summary is requested,
		// so the next lead starts without files from the previous one.
		appointmentListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> adapterView, View view,
					int position, long id) {

				MyAppoinmentPojo pojo = (MyAppoinmentPojo) adapterView.getItemAtPosition(position);
				E2EHelper.deleteDocuments();
				CommonUploadDocActivity.makeFalseAllDocBtn();

				leadId = pojo.getId();

				if (E2EHelper.isOnline(MyAppointmentResultActivity.this)) {
					ServerAPIWrapper.getMyLeadSummary(MyAppointmentResultActivity.this, pojo.getId());
				} else {
					CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Need internet connection to complete this action.");
				}
			}
		});

	}

	/**
	 * A new adapter is built on each call, so the list shows whatever appointmentList references
	 * at that moment.
	 */
	private void setAppointmentAdapter(){
		appointmentAdapter = new TodaysAppointmentsAdapter(MyAppointmentResultActivity.this, appointmentList);
		appointmentListView.setAdapter(appointmentAdapter);
	}

	/**
	 * Starts MyAppointmentsActivity instead of calling super, so this activity is not finished
	 * here; any exception from starting it is ignored.
	 */
	@Override
	public void onBackPressed() {
		try {
			Intent intent = new Intent(MyAppointmentResultActivity.this,MyAppointmentsActivity.class);
			startActivity(intent);
		} catch (Exception e) {
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The theme is applied before super.onCreate and setContentView so the inflated layout
		// uses it.
		setTheme(AppUtils.getTheme(this));
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_appointments_result_layout);	
		initializeViews();
		setActionsToViews();
		// Data is read after the views exist and before the adapter is built, because
		// setAppointmentAdapter needs both appointmentList and the list view.
		getDataFromPrefs() ;
		setAppointmentAdapter();	
	}

	@Override
	public void onTaskCompleted(String serviceType, String response, int status) {

		// A 401 from any service is handled by the shared logout path and skips all per-service
		// handling.
		if(status == 401) {
			HomeFragment.logout401error(MyAppointmentResultActivity.this);
		}
		else{
			if (serviceType.contains(E2EConstants.SEARCH_MY_APPOINMENTS)) {
				// Status 0 is treated as no connection; any status other than 200 or 201 is shown
				// to the user with the code passed to HelperUtils to build the message.
				if(status ==0){
					CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "", "Couldn't establish internet connection.");
	
				}
				else  if(status != HttpURLConnection.HTTP_OK && status!=HttpURLConnection.HTTP_CREATED){
					CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "", HelperUtils.concatStringIntString("", status, " Unknown Error. Contact Administrator. "));
	
				}
	
				else{
					try{
						gson  = new Gson();
						MyAppoinmentPojo[] responseBody = gson.fromJson(response, MyAppoinmentPojo[].class);	
						appointmentList = Arrays.asList(responseBody);
						// On an empty result only the toast is shown and the adapter is not
						// rebuilt, so the rows from before the search stay visible even though
						// appointmentList now holds the empty list.
						if (appointmentList.isEmpty())
							Toast.makeText(MyAppointmentResultActivity.this, "No records found!", Toast.LENGTH_LONG).show();
						else
							setAppointmentAdapter();
					}
					catch(Exception e){
					}
				}
			}

			if (serviceType.contains(E2EConstants.GET_VIEW_MYLEAD) ) {
				if(status ==0){
					CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "", "Couldn't establish internet connection.");
	
				}
				else  if(status != HttpURLConnection.HTTP_OK && status!=HttpURLConnection.HTTP_CREATED){
					CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, HelperUtils.concatStringIntString("", status, " Unknown Error. Contact Administrator. "));
				}
				else {
	
					try{
						CommonUploadDocActivity.makeFalseAllDocBtn();
					}catch(Exception e){
	
					}
	
					// Six preference files are cleared so data from a previously opened lead
					// cannot be read alongside the new summary.
					SharedPreferences filesPref = getSharedPreferences("Files",MODE_PRIVATE);
					filesPref.edit().clear().commit();
	
					SharedPreferences levelPref = getSharedPreferences("LevelData",MODE_PRIVATE);
					levelPref.edit().clear().commit();
	
					SharedPreferences l1pref = getSharedPreferences("L1",MODE_PRIVATE);
					l1pref.edit().clear().commit();
	
					SharedPreferences l2pref = getSharedPreferences("L2",MODE_PRIVATE);
					l2pref.edit().clear().commit();
	
					SharedPreferences l3pref = getSharedPreferences("L3",MODE_PRIVATE);
					l3pref.edit().clear().commit();
					
					SharedPreferences  myleadsummarypref = getSharedPreferences("myleadsummary", MODE_PRIVATE);
					myleadsummarypref.edit().clear().commit();
	
					// Each put is committed separately after the clear, and commit writes
					// synchronously, so both values are on disk before the summary screen starts.
					myleadsummarypref.edit().putString("myleadsummarydata", response).commit();
					myleadsummarypref.edit().putString("leadid", leadId).commit();
					// The summary screen reads the lead it shows from selectedLeadData.
					MyleadsSummaryActivity.selectedLeadData = new Gson().fromJson(response, SearchMyLead.class);
	
					Intent intent = new Intent(MyAppointmentResultActivity.this,MyleadsSummaryActivity.class);
					startActivity(intent);
	
					// The flag is set only after the summary screen has been launched.
					E2EConstants.ON_BACK_PRESSED =1;					
				}
			}

		}		
	}

}
