/*
 * Shows a trip screen where the user picks a date and, where the spinner is enabled, an agent from
 * a list stored in shared preferences, then requests that day's geotagged points from the server.
 * onCreate binds the views, fills the agent spinner and attaches the listeners. The search button
 * builds a request with createJson and sends it through ServerAPIWrapper. Replies whose URL
 * matches the tracker-list constant go to getFOSTrackerDetails, which labels each point, totals
 * its distance and passes to sendLocationListToActivity. That method stores the map coordinates in
 * preferences and opens RouteMapMyTripActivity with the labelled list and the rounded total.
 */
package com.solvavel.geoLocation.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.ToggleButton;

import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.gson.Gson;
import com.google.maps.GeoApiContext;
import com.google.maps.model.LatLng;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.commons.pojo.ResponsibilityInfos;
import com.solvavel.e2e.activity.HomeFragment;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.adaptors.NothingSelectedSpinnerAdapter;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.EcollectConstants;
import com.solvavel.e2e.helper.DateHelper;
import com.solvavel.e2e.helper.IssueReceiptHelper;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.encollect_demo.R;
import com.solvavel.geoLocation.adapters.UserAgentAdaptor;
import com.solvavel.geoLocation.connection.DistanceCalculateAPICall;
import com.solvavel.geoLocation.pojo.GeoLocationPojo;
import com.solvavel.geoLocation.pojo.GeoLocationResultPojo;
import com.solvavel.geoLocation.pojo.GeotagBranchdetails;
import com.solvavel.ecollectCF.pojo.TripDetails;
import com.solvavel.geoLocation.pojo.UserAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.HelperUtils;

public class MyTripActivity extends Activity implements OnTaskCompleted{
	private static final String FEATURE_MYTRIP = "My Trip Activity";
	private final String FEATURENAME = "My Trip";
	private GoogleApiClient client;
	private final String TAG = "My Trip Activity";
	private ImageView myBankLogo;
	private ToggleButton logOut;
	private static final String progressDaialgMessage="Please wait..";
	private Button backBtn,homeBtn,nextBtn,resetBtn,saveBtn,searchBtn;
	private ArrayList<UserAgent> userAgentList;
	private UserAgent userAgent;
	private Spinner Userspinner;
	private EditText dateEditText;
	private CustomTextView toolbarText;
	private ImageView back;
	private CustomTextView footerTV;
	private TripDetails tripDetails;
	private List<TripDetails> tripdetailsmainlist;
	private List<GeotagBranchdetails> branchmainList;
	private Spinner tripdetailsspinner;
	public GeoApiContext mContext;
	private GeoLocationPojo geoLocationPojoData;
	private ArrayList<GeoLocationResultPojo> geoLocationLeadPojoList;
	private LatLng[] DATA_DYNAMIC;
	private GeoLocationResultPojo geoLocationResultPojo;
	private String userId = "";
	private static Handler exitHandler;
	private final String ERROR_MESS = "Error Code: ";
	private ProgressDialog progressDialog;
	private ArrayList<com.google.android.gms.maps.model.LatLng> mapLatLongList;
	/**
	 * Builds a DistanceCalculateAPICall with the given context, client and point arrays, calls
	 * execute() on it, and casts what execute() returns back to DistanceCalculateAPICall.
	 */
	public static DistanceCalculateAPICall getDistance(Context context, GeoApiContext client, LatLng[] dataOrigin, LatLng[] dataDestination){
		return (DistanceCalculateAPICall) new DistanceCalculateAPICall(context,client,dataOrigin,dataDestination).execute();
	}

	/**
	 * To get source and destination from {@link LatLng} array.<br/>
	 * <b>Example:</b><br/>
	 * <p><b>From :</b> {A,B,C,D}<br/>
	 * <b>To : </b>mOrigin={A,B,C} and mDestination={B,C,D}</p>
	 * @param data {@link LatLng} array
	 * @return Both Origin and Destination object.
	 */
	private Holder getSourceDest(LatLng[] data){
		// An input of n points gives two arrays of n-1 points, where origin[i] to destination[i]
		// is the i-th leg; one point gives two empty arrays, and an empty array makes copyOfRange
		// throw IllegalArgumentException because the end index is -1.
		LatLng[] origin = Arrays.copyOfRange(data,0,data.length-1);
		LatLng[] Destination = Arrays.copyOfRange(data,1,data.length);
		return new Holder(origin,Destination);
	}
	/**
	 * Inner, non-static class that pairs the two arrays from getSourceDest; it stores the array
	 * references it is given.
	 */
	public class Holder{
		public LatLng[] mOrigins;
		public LatLng[] mDestinations;
		public Holder(LatLng[] inOrigin, LatLng[] inDestination) {
			mOrigins = inOrigin;
			mDestinations = inDestination;
		}
	}

	private void clickListeners(){
		dateEditText.setOnClickListener(new View.OnClickListener() {
			@Override 
			public void onClick(View arg0) {
				//To show current date in the datepicker
				Calendar mcurrentDate=Calendar.getInstance();
				int mYear=mcurrentDate.get(Calendar.YEAR);
				int mMonth=mcurrentDate.get(Calendar.MONTH);
				int mDay=mcurrentDate.get(Calendar.DAY_OF_MONTH);
				final DatePickerDialog mDatePicker=new DatePickerDialog(MyTripActivity.this, AlertDialog.THEME_HOLO_LIGHT, new  DatePickerDialog.OnDateSetListener(){
					@Override 
					public void onDateSet(DatePicker datepicker, int selectedyear, int selectedmonth, int selectedday) {
						// DatePicker months are zero-based, so month index 2 becomes 3; with day 5
						// this passes "05", "-", "03", "-" and the year to appendAndSetText, since
						// values under 10 get a leading "0".
						selectedmonth = selectedmonth + 1;
						HelperUtils.appendAndSetText(new StringBuilder().append(selectedday < 10 ? HelperUtils.concatStringInt("0", selectedday) : selectedday).append("-"),
								selectedmonth < 10 ? HelperUtils.concatStringInt("0", selectedmonth) : selectedmonth, "-", selectedyear, dateEditText);
					}
				},mYear, mMonth, mDay);
				try{
					Calendar maxCal = Calendar.getInstance();
					// Setting the day to its own value leaves maxCal at the current moment, so no
					// later day can be picked.
					maxCal.set(Calendar.DAY_OF_MONTH, maxCal.get(Calendar.DAY_OF_MONTH));
					Calendar minCal = Calendar.getInstance();
					// Calendar is lenient by default, so a month before January wraps into the
					// previous year; month index 1 minus 3 gives -2, which becomes index 10 of the
					// year before.
					minCal.set(Calendar.MONTH, minCal.get(Calendar.MONTH)-3);
					long minTime=minCal.getTimeInMillis();
					long maxTime=maxCal.getTimeInMillis();
					mDatePicker.getDatePicker().setMaxDate(maxTime);
					mDatePicker.getDatePicker().setMinDate(minTime);
				}catch(Exception e){
					
				}
				// Any exception from setting the limits is swallowed, so the picker still opens,
				// only without the range.
				mDatePicker.show();
			}
		});
		logOut.setOnClickListener(new View.OnClickListener() {
			@Override 
			public void onClick(View arg0) {
				CommonHelper.logout(MyTripActivity.this);
			}
		});
		myBankLogo.setOnTouchListener(new View.OnTouchListener() {
			@Override 
			public boolean onTouch(View view, MotionEvent event) {
				// Returning true on ACTION_DOWN keeps this view receiving the gesture so ACTION_UP
				// arrives; the alpha change gives press feedback and UP does the action.
				switch (event.getAction()) { 
				case MotionEvent.ACTION_DOWN:
					myBankLogo.setAlpha((float) 0.6);
					return true; 
				case MotionEvent.ACTION_UP:
					myBankLogo.setAlpha((float) 1);

					// The browser intent is started only when CommonHelper reports a connection;
					// otherwise an alert is shown and nothing is launched.
					if (CommonHelper.isOnline(getApplicationContext())) {
						Intent intent =	new Intent(Intent.ACTION_VIEW,Uri.parse("http://www.vendor-site.example/"));
						startActivity(intent); 
					} else {
						CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),
								TAG, "Need internet connection to complete this action.");
					} 
					return true; 
				default:
					return false; 
				} 
			}
		}); 
		backBtn.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent event) {
				switch(event.getAction()){
				case MotionEvent.ACTION_DOWN:
					backBtn.setAlpha((float) 0.6);
					return true; 
				case MotionEvent.ACTION_UP:
					backBtn.setAlpha((float) 1);
					// Only a positive button is set, so any other way of closing the dialog leaves
					// the user on this screen.
					AlertDialog.Builder alertLogoutButton=IssueReceiptHelper.defaultDialog(MyTripActivity.this, "Are you sure you want to go to the previous page ?");
					alertLogoutButton.setPositiveButton("Yes", new DialogInterface.OnClickListener(){
						@Override
						public void onClick(DialogInterface arg0, int arg1) {
							// onBackPressed is overridden below, so confirming starts Home and
							// finishes this activity instead of returning to the previous entry in
							// the stack.
							onBackPressed();
						}
					});
					AlertDialog alertLogoutDialog=alertLogoutButton.create();
					HelperUtils.showColoredDialog(Color.TRANSPARENT, alertLogoutDialog.getWindow(), alertLogoutDialog, Window.FEATURE_NO_TITLE);
					return true; 
				default:
					return false; 
				} 
			}
		}); 
		homeBtn.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent event) {
				switch(event.getAction()) { 
				case MotionEvent.ACTION_DOWN:
					homeBtn.setAlpha((float) 0.6);
					return true; 
				case MotionEvent.ACTION_UP:
					homeBtn.setAlpha((float) 1);
					AlertDialog.Builder alertHomeButton = IssueReceiptHelper.defaultDialog(MyTripActivity.this, "Are you sure you want to go to the home page ?");
					alertHomeButton.setPositiveButton("Yes", new DialogInterface.OnClickListener(){
						@Override
						public void onClick(DialogInterface arg0,int arg1) {
							Intent i = new Intent(MyTripActivity.this,Home.class);
							startActivity(i);
							// finish() removes this screen after Home starts, so the back key from
							// Home does not come back here.
							finish();
						}
					});
					AlertDialog alertHomeDialog = alertHomeButton.create();
					HelperUtils.showColoredDialog(Color.TRANSPARENT, alertHomeDialog.getWindow(), alertHomeDialog, Window.FEATURE_NO_TITLE); 
					return true; 
				default:
					return false; 
				}
			}
		});
		resetBtn.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent event) {
				switch(event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					resetBtn.setAlpha((float) 0.6);
					return true; 
				case MotionEvent.ACTION_UP:
					resetBtn.setAlpha((float) 1);
					// Only the date field is cleared; userId and the spinner selection stay as
					// they were.
					resetData();
					return true; 
				default:
					return false; 
				} 
			}
		});
		searchBtn.setOnClickListener(new View.OnClickListener() {
			// Holds the last request body built by this listener; it is overwritten on each
			// search.
			String json;
			@Override 
			public void onClick(View v) {
				try {
					
					String tripDate =  dateEditText.getText().toString();

					// An empty date stops the request and shows an alert instead.
					if (tripDate != null && !tripDate.equals("")) {
						try {
							json = createJson(userId,tripDate);
							// Errors from building or sending the request are caught here so the
							// user gets a retry message.
							ServerAPIWrapper.getGeoLocationDetails(MyTripActivity.this,json);
						}catch (Exception e) {
							e.printStackTrace();
							CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),"My Trip",
									"Unable to search trip details. Please try again.");

						}	
					}else {
						CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),"My Trip",
								"Please select Date.");
					}
				}catch (Exception e) {

				}

			}

		});
		Userspinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int pos,
					long id) {
				// getSelectedItem can return null when no agent row is chosen, so userId is
				// updated only for a real UserAgent; otherwise it keeps its previous value,
				// initially the empty string.
				userAgent = (UserAgent) Userspinner.getSelectedItem();
				if (userAgent != null) {
					userId = userAgent.getUserId();
				}
			}
			@Override
			public void onNothingSelected(AdapterView<?> adapter) {
			}
		});
	}


	/**
	 * Returns null when either string is null or not a number, because the NumberFormatException
	 * or NullPointerException from parseDouble is caught.
	 */
	private com.google.android.gms.maps.model.LatLng convertStringtoMapLatLngObject(String latitude, String longitude)
	{
		com.google.android.gms.maps.model.LatLng latlng = null;
		try
		{
			double lat = Double.parseDouble(latitude);
			double lng = Double.parseDouble(longitude);
			latlng = new com.google.android.gms.maps.model.LatLng(lat, lng);
		}
		catch(Exception e) {}
		return latlng;
	}

	/**
	 * Same parsing as the map version but builds the LatLng type used with GeoApiContext; bad
	 * input also gives null.
	 */
	private LatLng convertStringtoLatLngObject(String latitude, String longitude)
	{
		LatLng latlng = null;
		try
		{
			double lat = Double.parseDouble(latitude);
			double lng = Double.parseDouble(longitude);
			latlng = new LatLng(lat, lng);
		}
		catch(Exception e) {}
		return latlng;
	}
	private String createJson(String userId,String tripDate) {
		JSONObject json = new JSONObject();	
		try {
			// With no agent chosen, userId is the empty string, so the request falls back to the
			// logged-in profile's id.
			if (!userId.equalsIgnoreCase("")) {
				json.accumulate("userId", userId);
			} else {
				json.accumulate("userId", ""+HomeFragment.profileDetails.getId());
			}

			// The displayed date is converted by DateHelper.dateFormater before being sent; a
			// JSONException is only logged and whatever was added so far is returned.
			json.accumulate("tripDate", DateHelper.dateFormater(tripDate));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json.toString();
	}
	private void createLatitudeLongutiduData(ArrayList<GeoLocationResultPojo> geotaglist) {
		ArrayList<LatLng> latlongList = new ArrayList<LatLng>();
		mapLatLongList = new ArrayList<com.google.android.gms.maps.model.LatLng>();
		// Null results from the converters are still added, so both lists keep one entry per
		// geotag in the same order as the input list.
		for (GeoLocationResultPojo geoLocationResultPojo : geotaglist) {
			String latitude = geoLocationResultPojo.getLatitude();
			String longitude = geoLocationResultPojo.getLongitude();
			LatLng latlng = convertStringtoLatLngObject(latitude, longitude);
			com.google.android.gms.maps.model.LatLng latlng1 = convertStringtoMapLatLngObject(latitude, longitude);
			latlongList.add(latlng);
			mapLatLongList.add(latlng1);
		}
		// DATA_DYNAMIC gets the same length and order as geotaglist.
		DATA_DYNAMIC = latlongList.toArray(new LatLng[latlongList.size()]);
	}
	private void getDataFromPrefs() {
		SharedPreferences userAgentSharedPreferences = this.getSharedPreferences("userAgentList", Context.MODE_PRIVATE);
		// A missing entry yields the default string, which JSONArray cannot parse; the exception
		// is swallowed, leaving the list empty or holding the items parsed before a failure.
		String userAgentResponse = userAgentSharedPreferences.getString("userAgentList", "");
		userAgentList = new ArrayList<UserAgent>();

		new UserAgent();
		Gson gson = new Gson();
		try {
			JSONArray jsonArray = new JSONArray(userAgentResponse);
			for (int i=0;i<jsonArray.length();i++){
				String jsonobject=jsonArray.get(i).toString();
				UserAgent userAgent = gson.fromJson(jsonobject, UserAgent.class);
				userAgentList.add(userAgent);
			}
		}catch (Exception e) {
		}
		if(userAgentList.size()>0){
			UserAgentAdaptor userAgentAdapter = new UserAgentAdaptor(MyTripActivity.this, userAgentList);
			// NothingSelectedSpinnerAdapter wraps the agent adapter with the emptylayout row so
			// the spinner can start with no agent chosen.
			Userspinner.setAdapter(new NothingSelectedSpinnerAdapter(userAgentAdapter, R.layout.emptylayout,MyTripActivity.this));
		}else{
			// With no agents the spinner gets no adapter, so it shows no entries and userId stays
			// unchanged.
			Userspinner.setAdapter(null);
		}
	}
	private void getFOSTrackerDetails(String response, int responseCode) {
		// onTaskCompleted only calls this for 200 or 201; the other branches repeat the status
		// handling for any other call.
		if (responseCode == 0) {
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),
					"My Trip", "Couldn't establish internet connection.");
		} else if (responseCode == 200 || responseCode == 201) {
			try {
				Gson gson=new Gson();
				geoLocationPojoData = gson.fromJson(response, GeoLocationPojo.class);
				ArrayList<GeoLocationResultPojo> lists= geoLocationPojoData.getGeoTagDetails();
				geoLocationLeadPojoList = new ArrayList<GeoLocationResultPojo>();
				new GeoLocationResultPojo();

				// letter is a char while letter1 is an int, so letter1 is cast to char when
				// building labels; without the cast the label would contain its numeric value,
				// such as 65.
				char letter = 'A';
				int i;
				int letter1 = 'A';
				// An exception inside the loop stops labelling; items added before it remain in
				// geoLocationLeadPojoList and are still totalled below.
				try {
					for (i =0; i<lists.size(); i++){
						GeoLocationResultPojo geoLocationResultPojo = lists.get(i);
						// The created date is split into a date part and a time part, each stored
						// back on the same object that is later passed to the map screen.
						String date = DateHelper.dateForTrip(geoLocationResultPojo.getCreatedDate());
						String time = DateHelper.dateForTripTime(geoLocationResultPojo.getCreatedDate());
						geoLocationResultPojo.setDate(date);
						geoLocationResultPojo.setTimeOfGeoTagging(time);

						// Labels follow list position: indices 0 to 25 get A to Z, 26 to 51 get AA
						// to AZ, 52 to 77 get BA to BZ, and each later block of 26 advances the
						// first character again. letter is advanced after every item and reset to
						// 'A' at 26 and every later multiple of 26 so the second character restarts. For
						// example, index 27 gets "AB" and index 53 gets "BB".
						if(i<26){
							geoLocationResultPojo.setLocationName(""+letter);
						}else{
							if(i==26){
								letter = 'A';
							}
							if(i<52){
								// The leading "" makes this string concatenation; two chars added
								// directly would be summed as numbers.
								geoLocationResultPojo.setLocationName(""+(char)letter1+letter);
							}else{
								if(i<78){
									if(i==52){
										// letter1 = ++letter1 increments letter1 once, moving the
										// first character from 'A' to 'B'.
										letter1=++letter1;
										letter = 'A';
									}
									if(i<78){
										geoLocationResultPojo.setLocationName(""+(char)letter1+letter);
									}
								}else{
									if(i>=78){
										// From index 78 on, each multiple of 26 moves to the next
										// first character; index 78 gives "CA", index 104 gives
										// "DA".
										if(i%26==0){
											letter1=++letter1;
											letter = 'A';
										}

										if(i>=78){
											geoLocationResultPojo.setLocationName(""+(char)letter1+letter);
										}
									}
								}
							}
						}
						letter++;

						geoLocationLeadPojoList.add(geoLocationResultPojo);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

				double distanceForTrip=0.00;
				try{
					if (geoLocationLeadPojoList.size() > 0) {
						for (int k = 0; k < geoLocationLeadPojoList.size(); k++) {
							double tempDis = 0.0;
							// If the first point's latitude and longitude strings both equal
							// "0.0", the second point's distance is forced to "0.0" and
							// contributes nothing; with distances "0", "2.5" and "1.25" and such a
							// first point the total is 1.25, otherwise 3.75.
							if (k == 1) {
								if (geoLocationLeadPojoList.get(0).getLatitude().equalsIgnoreCase("0.0")
										&& geoLocationLeadPojoList.get(0).getLongitude().equalsIgnoreCase("0.0")) {
									geoLocationLeadPojoList.get(1).setDistance("0.0");
									tempDis = 0.0;
								} else {
									// parseDouble throws on a null or non-numeric distance, which
									// jumps to the catch below, shows "No data found" and skips
									// the map screen.
									tempDis = Double.parseDouble(geoLocationLeadPojoList.get(k).getDistance());
								}
							} else {
								tempDis = Double.parseDouble(geoLocationLeadPojoList.get(k).getDistance());
							}
							distanceForTrip = distanceForTrip + tempDis;
						}
						// Navigation happens only when at least one point was collected.
						sendLocationListToActivity(distanceForTrip);
					}else {
						CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),
								"My Trip", "Geo FOSTrack Details not found.");
					}

				}catch(Exception e){
					e.printStackTrace();
					CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),
							"My Trip", "No data found");

				}

			} catch (Exception ex) {
				ex.printStackTrace();
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),
						"My Trip", "No data found");
			}
		} else if (responseCode == 401) {
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),
					"My Trip", "Access Denied. Un-Authorized user.");
		} else if (responseCode == 400) {
			try {
				JSONObject object = new JSONObject(response);
				String message = object.getString("message");
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),
						"My Trip", message);
			} catch (JSONException e) {}
		} else {
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),
					"My Trip", HelperUtils.concatStringIntString(ERROR_MESS, responseCode, " Unknown Error. Contact Administrator. "));
		}
	}
	private void initializeAllView() {
		logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
		myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
		AppUtils.loadBankLogo(myBankLogo, this);
		backBtn = (Button) findViewById(R.id.backbutton);
		homeBtn = (Button) findViewById(R.id.homebutton);
		nextBtn = (Button) findViewById(R.id.nextbtn);
		resetBtn = (Button) findViewById(R.id.resetbtn);
		saveBtn = (Button) findViewById(R.id.savebtn);
		searchBtn = (Button) findViewById(R.id.searchButton);
		dateEditText = (EditText) findViewById(R.id.dateEditText);
		Userspinner = (Spinner) findViewById(R.id.branchspinner);
		
		nextBtn.setAlpha((float) 0.5);
		saveBtn.setAlpha((float) 0.5);
		
		back = (ImageView) findViewById(R.id.back);
		toolbarText = (CustomTextView) findViewById(R.id.toolbarText);
		toolbarText.setText("My Trips");
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		footerTV = (CustomTextView) findViewById(R.id.footerTV);
		AppUtils.setDateandTime(footerTV, this);
	}

	private void progressDialogCall() {
		// The dialog cannot be cancelled by the user, so the delayed runnable below is what closes
		// it after 5000 ms, whether or not any work has finished.
		progressDialog = ProgressDialog.show(MyTripActivity.this, "", progressDaialgMessage);
		progressDialog.setCancelable(false);
		progressDialog.show();

		// To dismiss the dialog
		new Handler().postDelayed(new Runnable() {
			public void run() {
				progressDialog.dismiss();
			}
		}, 5000);
	}
	
	
	private void resetData() {
		dateEditText.setText("");
	}
	private void sendLocationListToActivity(double distanceForTrip) {
	final int in = 100;
	// Rounds to two decimals: 3.756 becomes 375.6, rounds to 376, then 3.76; String.valueOf then
	// gives "3.76", and a whole number such as 3 gives "3.0".
	final double distance = Math.round(distanceForTrip * in) / ((double) in);
	String difference = String.valueOf(distance);
	if(geoLocationLeadPojoList.size()>=1){
		// This must run before storeGeoLocationInShrepref, because it builds the mapLatLongList
		// that the store method serialises.
		createLatitudeLongutiduData(geoLocationLeadPojoList);
	}else{
		CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),
				TAG, "No Data found");
	}
	
	storeGeoLocationInShrepref();
	Intent intent = new Intent(MyTripActivity.this, RouteMapMyTripActivity.class);
	intent.putExtra("GetFOSGeotag", "MyTripActivity");
	// The list is passed as a Serializable extra, so each GeoLocationResultPojo must be
	// serialisable for the intent to be written.
	intent.putExtra("geotagResultsList", geoLocationLeadPojoList);
	// The total is sent as a string, not a double.
	intent.putExtra("total", difference);
	startActivity(intent);
	}
	private void storeGeoLocationInShrepref() {
		
		SharedPreferences tripDetailsList = MyTripActivity.this.getSharedPreferences("TripDetails_Map", Context.MODE_PRIVATE);
		String tripDetailsString = null;
		Gson gson = new Gson();
		try {
			// Gson writes the whole coordinate list, including any null entries from unparsable
			// points, as one JSON string under "latLngList".
			tripDetailsString = gson.toJson(mapLatLongList);
	
			SharedPreferences.Editor myTripEditor=tripDetailsList.edit();
			myTripEditor.putString("latLngList", tripDetailsString);
			// commit() writes synchronously before startActivity is called.
			myTripEditor.commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	@Override
	public void onBackPressed() {
		Intent i = new Intent(MyTripActivity.this,Home.class);
		startActivity(i);
		// With false, moveTaskToBack acts only when this activity is the root of its task;
		// finish() then removes it either way.
		this.moveTaskToBack(false);
		finish();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		//Sets the theme
		this.setTheme(AppUtils.getTheme((Activity)this));
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_trip_activity);
		
		// A message whose what is 0 finishes this activity; the field is static and the anonymous
		// Handler refers to this activity, so onDestroy clears it.
		exitHandler = new Handler() {
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				if (msg.what == 0) {
					finish();
				}
			}
		};
		
		// initializeAllView must run first, because getDataFromPrefs uses Userspinner and
		// clickListeners uses the buttons and fields it binds.
		initializeAllView();
		getDataFromPrefs();
		clickListeners();
		
		try {
			// Users whose first responsibility role is BankToFrontEndInternalFOS cannot pick an
			// agent, so their searches always use their own profile id; a missing profile or empty
			// role list is only logged and leaves the spinner as the layout set it.
			if (((ResponsibilityInfos) HomeFragment.profileDetails.getResponsibilityInfos().get(0)).getRole()
					.equalsIgnoreCase("BankToFrontEndInternalFOS")) {
				Userspinner.setEnabled(false);
			} else {
				Userspinner.setEnabled(true);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		client = new GoogleApiClient.Builder(this).addApi(AppIndex.API).build();
	}

	@Override
	public void onTaskCompleted(String msgUrl, String resJson, int responseCode) {
		// Only replies whose URL contains VIEW_GETFOSTRACKERLIST are handled; all others are
		// ignored by this screen.
		if (msgUrl.contains(EcollectConstants.VIEW_GETFOSTRACKERLIST)) {
			if (responseCode == 0) {
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),
						"My Trip", "Couldn't establish internet connection.");
			} else if (responseCode == 200 || responseCode == 201) {
				getFOSTrackerDetails(resJson, responseCode);
			} else if (responseCode == 401) {
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),
						"My Trip", "Access Denied. Un-Authorized user.");
			}else {
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),
						"My Trip", HelperUtils.concatStringIntString(ERROR_MESS, responseCode, " Unknown Error. Contact Administrator. "));
			}
		} 
	}

	@Override
	public void onPause() {
		super.onPause();
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		exitHandler = null;
	}
	@Override
	public void onResume() {
		super.onResume();
	}
	@Override
	public void onUserInteraction() {

	}
}
