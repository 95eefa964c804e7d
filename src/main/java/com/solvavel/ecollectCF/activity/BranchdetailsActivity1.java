/*
 * Shows a list of bank branches found by a place text search and tracks the device position
 * through a bound GPSService2. onCreate reads the "pincode" extra into extrasStr, builds the
 * search URL for the "byLocation" case and starts the request with
 * ServerAPIWrapper.getBranchesAPi. The JSON reply reaches onTaskCompleted, where Gson turns it
 * into BranchDetails rows for the list adapter. Binding the service triggers
 * checkLocationSettings, and on SUCCESS getGPSLocationObject stores the latest coordinates in
 * latitude, longitude and their text forms. Back, home, logo and logout controls either leave this
 * screen or open other targets.
 */
package com.solvavel.ecollectCF.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.StrictMode;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ToggleButton;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.gson.Gson;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.ecollectCF.adapter.BranchdetailsAdapter;
import com.solvavel.ecollectCF.connection.ServerAPIWrapper;
import com.solvavel.ecollectCF.constants.EcollectConstants;
import com.solvavel.ecollectCF.helper.EcollectHelper;
import com.solvavel.ecollectCF.pojo.BranchDetails;
import com.solvavel.ecollectCF.pojo.GeoNearestBranch;
import com.solvavel.ecollectCF.pojo.GeoNearestBranchResults;
import com.solvavel.encollect_demo.R;
import com.solvavel.geoLocation.service.GPSService2;

import java.util.ArrayList;
import java.util.List;

/**
 * The OnTaskCompleted callback receives a request's URL, body and HTTP status; only place-search
 * URLs are acted on here.
 */
public class BranchdetailsActivity1 extends Activity implements OnTaskCompleted{
	private final String TAG = "Branchdetails Activity";
	private String latitudeText, longitudeText;
	private ToggleButton logOut;
	private ImageView myBankLogo;
	private ListView branchdetailsListView;
	private Button backBtn,homeBtn,saveBtn,nextBtn,resetBtn;
	private List<BranchDetails>branchdetailList=new ArrayList<BranchDetails>();
	private final String BRANCHDETAILLIST = "BranchdetailResultsList";
	private final String BRANCHDETAIL="BranchDetails";
	private String FEATURENAME = "Branch details";
	/**
	 * Holds the "pincode" extra; onCreate uses it to pick the URL and onTaskCompleted uses it to
	 * pick which result field fills each row.
	 */
	private String extrasStr = "";
	/**
	 * Static so it can be reached without this instance; it is set in onCreate and nulled in
	 * onDestroy, and a message with what 0 finishes this screen.
	 */
	private static Handler exitHandler;
	/**
	 * Public static copy of extrasStr, overwritten on every onCreate that reads the extra.
	 */
	public static String type="";
	public GPSService2 mGpsService ;
    /**
     * Both coordinates stay 0.0 until getGPSLocationObject obtains a fix.
     */
    private double latitude=0.0;
	private double longitude=0.0;
	/**
	 * Request code passed to startResolutionForResult when the location-settings dialog is shown.
	 */
	public final int REQUEST_CHECK_SETTINGS = 101;
	private Activity activity;

@Override
public void onUserInteraction()
{

}
	@SuppressLint("HandlerLeak")
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		// The theme and the no-title feature must be set before setContentView, or the window has
		// already been built without them.
		setTheme(AppUtils.getTheme(this));
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// startGPSService binds through this field, so it has to be assigned before that call.
		activity = this;
		EcollectHelper.currentActivityName = this;
		startGPSService();
		setContentView(R.layout.bylocationbranchdetailsmain);
		super.onCreate(savedInstanceState);
		// A VmPolicy built with no detections replaces any existing policy, so no VM violations
		// are reported.
		StrictMode.VmPolicy m = new StrictMode.VmPolicy.Builder()
        .build();
		StrictMode.setVmPolicy(m);
		// FLAG_SECURE keeps the screen out of screenshots and non-secure displays.
		if(EcollectConstants.SCREENSHOT_DISABLE)
		{
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
		}
		exitHandler = new Handler() {
			public void handleMessage(android.os.Message msg) {
				super.handleMessage(msg);
				if (msg.what == 0) {
					finish();
				}
			}
		};
		Intent extras = null;
		String url="";
		// Any failure here, such as an intent without extras, is only printed, and extrasStr keeps
		// its previous value.
		try {
			extras = getIntent();
			Bundle bundle = extras.getExtras();
			extrasStr = bundle.getString("pincode");
			type=extrasStr;
		}catch (Exception e){
			e.printStackTrace();
		}
		if (extras!=null){
			// Area, city and state are joined with spaces into the query, e.g. "Area1", "City1"
			// and "State1" give a query ending "in Area1 City1 State1"; for any other extra, url
			// keeps its initial value.
			if (extrasStr.equalsIgnoreCase("byLocation"))
			{
				Bundle bundle = extras.getExtras();
				String areaSelect = bundle.getString("areaSelect");
				String CitySelect = bundle.getString("citySelect");
				String stateSelect = bundle.getString("stateSelect");
				url=EcollectConstants.GOOGLE_MAPS_API_URL + "/maps/api/place/textsearch/json?query=bank of baroda bank branches in "+areaSelect+" "+CitySelect+" "+stateSelect+"&key="+"YOUR_GOOGLE_PLACES_API_KEY";
			}
		}
		// Views must be bound before clickListener attaches listeners and before fillDataInAdapter
		// uses the list view.
		initializeAllViews();
		// The reply is handled later in onTaskCompleted, not returned here.
		ServerAPIWrapper.getBranchesAPi(this,url);
		clickListener();

	}
	private void Adddatatolist() {
		BranchDetails branchDetails = new BranchDetails();
		branchDetails.setBranchName("SAMPLE BRANCH");
		branchDetails.setAddress("1, Sample Main Road, Sample Town 000000 ");
		branchDetails.setPhonenumber("NA");
		branchDetails.setFax("000-00000000");
		branchdetailList.add(branchDetails);
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Keys other than back go to the default handling and return its result.
		boolean value = false;
		switch (keyCode) {
		// The event is consumed and this screen finishes after starting
		// LocatebranchMainActivity, as the back button does.
		case KeyEvent.KEYCODE_BACK:
			Intent locatebranchintent = new Intent(this,LocatebranchMainActivity.class);
			startActivity(locatebranchintent);
			finish();
			value = true;
			break;
		default:
			value = super.onKeyDown(keyCode, event);
			break;
		}
		return value;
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
		// Binds again each time the screen resumes, matching the unbind done in onStop.
		startGPSService();
	}
	
	/**
	 * Each touch listener dims its view to 0.6 alpha on ACTION_DOWN and restores it on ACTION_UP
	 * before acting; returning true on ACTION_DOWN is what makes the view receive the later
	 * ACTION_UP.
	 */
	private void clickListener(){
		myBankLogo.setOnTouchListener(new View.OnTouchListener(){
			@Override
			public boolean onTouch(View arg0, MotionEvent event) {				
				switch(event.getAction()){
				case MotionEvent.ACTION_DOWN:
					myBankLogo.setAlpha(0.6f);
					return true;
				case MotionEvent.ACTION_UP:
					myBankLogo.setAlpha(1f);
					// The bank link opens in a browser only when online; otherwise an alert is
					// shown and nothing is started.
					if(CommonHelper.isOnline(getApplicationContext())){
						Intent intent = new Intent(Intent.ACTION_VIEW,
								Uri.parse(EcollectConstants.MYBANK_URL));
						startActivity(intent);
					}
					else{
						CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG,"Need internet connection to complete this action.");
					}
					return true;
				default:
						return false;
				}
			}

			
		});

		logOut.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0)
			{
				CommonHelper.logout(BranchdetailsActivity1.this);
			}
		});
		homeBtn.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch(event.getAction()){
				case MotionEvent.ACTION_DOWN:
					homeBtn.setAlpha(0.6f);
					return true;
				case MotionEvent.ACTION_UP:	
					homeBtn.setAlpha(1f);
					Intent homeintent = new Intent(BranchdetailsActivity1.this, Home.class);
					startActivity(homeintent);
					// moveTaskToBack(false) only moves the task if this activity is its root;
					// finish runs either way.
					moveTaskToBack(false);
					finish();
					return true;
				default:
					return false;
				}
			}
		});
		backBtn.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch(event.getAction()){
				case MotionEvent.ACTION_DOWN:
					backBtn.setAlpha(0.6f);
					return true;
				case MotionEvent.ACTION_UP:
					backBtn.setAlpha(1f);
					Intent previousIntent = new Intent(BranchdetailsActivity1.this, LocatebranchMainActivity.class);
					startActivity(previousIntent);
					finish();
					return true;
				default:
					return false;
				}
			}
		});
		
	}
	
	/**
	 * Next, reset and save are shown at half alpha and get no listeners in this class.
	 */
	private void initializeAllViews(){
		logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
		backBtn = (Button) findViewById(R.id.backbutton);
		homeBtn = (Button) findViewById(R.id.homebutton);
	    nextBtn = (Button) findViewById(R.id.nextbtn);
		saveBtn = (Button) findViewById(R.id.savebtn);
		resetBtn =(Button) findViewById(R.id.resetbtn);
		branchdetailsListView=(ListView)findViewById(R.id.branchdetailslist);
		myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
		AppUtils.loadBankLogo(myBankLogo,this);
		nextBtn.setAlpha(0.5f);
		resetBtn.setAlpha(0.5f);
		saveBtn.setAlpha(0.5f);
	}

	/**
	 * A new adapter replaces whatever the list showed; any exception while building it is
	 * swallowed, leaving the old content.
	 */
	private void fillDataInAdapter(ArrayList<BranchDetails> branchDetailList) {
		try {
			BranchdetailsAdapter adapter = new BranchdetailsAdapter(this, branchDetailList);
			branchdetailsListView.setAdapter(adapter);
		} catch (Exception e) {
		}
	}
	@Override
	public void onTaskCompleted(String url, String jsonData, int statusCode)
	{
		// Only responses whose URL contains the maps API path are handled; other URLs are ignored.
		if (url.contains(EcollectConstants.GOOGLE_MAPS_API_URL + "/maps/api/")) {
			// Status 0 is treated as no connection; statuses other than 0, 401, 200 and 201
			// produce no message.
			if (statusCode == 0) {
				CommonHelper.showCustomAlert(this, getLayoutInflater(), FEATURENAME, "Couldn't establish internet connection.");
			} else {
				if (statusCode == 401) {
					CommonHelper.showCustomAlert(this, getLayoutInflater(), FEATURENAME, "Access Denied. Un-Authorized user.");
				} else if (statusCode == 200 || statusCode == 201) {
					try {
						if (!jsonData.equalsIgnoreCase(null)&& !jsonData.equalsIgnoreCase("")) {
							Gson gson = new Gson();
							GeoNearestBranch pinCodeBranch = gson.fromJson(jsonData, GeoNearestBranch.class);
							GeoNearestBranchResults[] pinBranchDetailsResults=pinCodeBranch.getResults();
							ArrayList<BranchDetails> pincodebranchdetails = new ArrayList<BranchDetails>();
							// For "pincode" or "byLocation" the formatted address fills both name
							// and address, otherwise the vicinity does; id, latitude and longitude
							// are copied as-is.
							for(int i=0; i<pinBranchDetailsResults.length; i++){
								BranchDetails pininfoDetail = new BranchDetails();
								if(extrasStr.equalsIgnoreCase("pincode") || extrasStr.equalsIgnoreCase("byLocation")){
									pininfoDetail.setBranchName(pinBranchDetailsResults[i].getFormatted_address());
									pininfoDetail.setAddress(pinBranchDetailsResults[i].getFormatted_address());
								}else {
									pininfoDetail.setBranchName(pinBranchDetailsResults[i].getVicinity());
									pininfoDetail.setAddress(pinBranchDetailsResults[i].getVicinity());
								}
								pininfoDetail.setId(pinBranchDetailsResults[i].getId());
								pininfoDetail.setLat(pinBranchDetailsResults[i].getGeometry().getLocation().getLat());
								pininfoDetail.setLng(pinBranchDetailsResults[i].getGeometry().getLocation().getLng());
								String status = pinBranchDetailsResults[i].getName();
								if(status.contains("baroda") || status.contains("Baroda") || status.contains("BARODA")){
									if(status.contains("ATM")){

									}else{
										
									}
								}
								// Every result is added to the list, whatever its name contains.
								pincodebranchdetails.add(pininfoDetail);
							}
							// Rows are built before this check, but they are shown only when the
							// status equals "ok" ignoring case; any other status gives "No record
							// found!".
							String statusOfResponse = pinCodeBranch.getStatus();
							if(statusOfResponse.equalsIgnoreCase("ok")){
								fillDataInAdapter(pincodebranchdetails);
							}else{
								CommonHelper.showCustomAlert(this, getLayoutInflater(), FEATURENAME, "No record found!");
							}
						} else {
							CommonHelper.showCustomAlert(this, getLayoutInflater(), FEATURENAME, "No record found!");
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}
	}
	/**
	 * BIND_AUTO_CREATE creates the service if it is not running; mConnection is told once the
	 * binding is ready.
	 */
	private void startGPSService(){
		Intent in = new Intent(activity, GPSService2.class);
		try{
			activity.bindService(in, mConnection, Context.BIND_AUTO_CREATE);
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * The binder is cast to GPSService2's local binder, so the service must run in this process;
	 * the settings check starts as soon as the service is known.
	 */
	private ServiceConnection mConnection = new ServiceConnection() {
		public void onServiceConnected(ComponentName className, IBinder service) {
			GPSService2.GPSLocalBinder binder = (GPSService2.GPSLocalBinder) service;
			mGpsService = binder.getService();
			
			checkLocationSettings();
		}

		public void onServiceDisconnected(ComponentName className) {
		}
	};
	/**
	 * A failed provider query counts as GPS off and leads to the settings check instead of reading
	 * a location.
	 */
	private void checkGPSLocation() {
		LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		boolean statusOfGPS = false;
		try {
			statusOfGPS = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
		} catch (Exception ex) {
		}
		if (!statusOfGPS) {
			checkLocationSettings();
		} else {
			getGPSLocationObject();
		}
	}

	/**
	 * Builds the settings request from the service's own location request; SUCCESS starts updates
	 * and reads a position, RESOLUTION_REQUIRED shows the system dialog with request code 101, and
	 * SETTINGS_CHANGE_UNAVAILABLE does nothing.
	 */
	private void checkLocationSettings() {
		GoogleApiClient googleApiClient = mGpsService.getGoogleClient();
		LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
				.addLocationRequest(mGpsService.getLocationRequest());
		PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi
				.checkLocationSettings(googleApiClient, builder.build());
		result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
			@Override
			public void onResult(LocationSettingsResult result) {
				final Status status = result.getStatus();
				switch (status.getStatusCode()) {
					case LocationSettingsStatusCodes.SUCCESS:
						// All location settings are satisfied.
						mGpsService.requestLocationUpdates();
						getGPSLocationObject();


						break;
					case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
						// Location settings are not satisfied.
						// But could be fixed by showing the user
						// a dialog.
						try {
							status.startResolutionForResult(
									BranchdetailsActivity1.this, REQUEST_CHECK_SETTINGS);
						} catch (IntentSender.SendIntentException e) {
							e.printStackTrace();
						}
						break;
					case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
						// Location settings are not satisfied and
						// cannot be fixed, so no dialog is shown.
						break;
				}
			}
		});


	}
	/**
	 * Tries the current location, then the last known one; if both are null it reruns
	 * checkLocationSettings, which on SUCCESS calls this method again, so the two repeat until a
	 * fix arrives. Exceptions are swallowed.
	 */
	private void getGPSLocationObject() {
		try {
			Location location = mGpsService.getLocation();
			if(location != null){
				// getting latitude of the current location
				latitude = location.getLatitude();
				// getting longitude of the current location
				longitude = location.getLongitude();
				latitudeText = String.valueOf(latitude);
				longitudeText = String.valueOf(longitude);
			}else{
				location = mGpsService.getLastKnownLocation();
				if(location !=null){
					latitude = location.getLatitude();
					// getting longitude of the current location
					longitude = location.getLongitude();
					latitudeText = String.valueOf(latitude);
					longitudeText = String.valueOf(longitude);
				}else{
					checkLocationSettings();
				}
			}
		}catch(Exception e){
		}
	}
	@Override
	public void onStop() {
		super.onStop();
		// Releases the binding made by startGPSService.
		activity.unbindService(mConnection);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clearing the static field stops it from keeping a handler that belongs to this destroyed
		// screen.
		exitHandler = null;
	}
}
