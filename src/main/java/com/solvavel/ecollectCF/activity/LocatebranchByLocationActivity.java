/*
 * Lets the user pick a state and a city from two spinners and type an area, then opens
 * BranchdetailsActivity1 with those choices. The state list comes from
 * StateDistrictCityHelper.stateMap. Choosing a state looks up its id in that map and fills the
 * city spinner from stateAndDistrictMap. onCreate must build the views first, then fill the
 * states, then attach listeners. The Locate button runs validate before it launches anything. The
 * back and home buttons go to Home, the device back key goes to LocatebranchMainActivity, and a
 * static handler finishes the screen when it receives message code 0.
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
import android.text.Editable;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.ToggleButton;

import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.StateDistrictCityHelper;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.ecollectCF.adapter.NothingSelectedSpinnerAdapter;
import com.solvavel.ecollectCF.constants.EcollectConstants;
import com.solvavel.ecollectCF.helper.EcollectHelper;
import com.solvavel.encollect_demo.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LocatebranchByLocationActivity extends Activity {
	private ToggleButton logOut;
	private ImageView myBankLogo;
	/**
	 * A public static list rebuilt by autoPopulateStateName each time the screen is created.
	 */
	public static List<String> stateList;
	public static List<String> cityList;

	private String selectedCity;
	private String selectedStateData;

	private Button dashboard;
	private Button save;
	private Button reset;
	private Button next;
	private Button back;
	private Button Locate;

	private Spinner bylocationstatespinner;
	private Spinner bylocationcityspinner;
	private EditText bylocationareaspinner;

	private List<String> districtList;
	/**
	 * Holds the same map instance as StateDistrictCityHelper.stateMap, mapping an id to a state
	 * name. populateCity searches it by name to find that id.
	 */
	private Map<Integer, String> stateMap;

	/**
	 * These are the values sent to BranchdetailsActivity1. The spinner listeners and the area
	 * field set them, and validate checks them.
	 */
	private String SelectedCity;
	private String SelectedState;
	private String SelectedArea;

	private final String TAG = "LocatebranchByLocationActivity";
	/**
	 * A static handler; message code 0 finishes this activity, and onDestroy sets the field back
	 * to null.
	 */
	private static Handler exitHandler;
	private static final String FEATURENAME = "Locate Branch By Location";

	private static final String ERROR_MESS = "Error code : ";

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 * This method will call on the activity creation with resources settings
	 */
	@Override
	@SuppressLint("HandlerLeak")
	public void onCreate(Bundle savedInstanceState) {
		setTheme(AppUtils.getTheme(this));
		super.onCreate(savedInstanceState);
		setContentView(R.layout.locatebranchbylocation);
		EcollectHelper.currentActivityName = this;

		// set up the system policy for android
		StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
		
		// When the constant is on, FLAG_SECURE keeps the window out of screenshots and off
		// non-secure displays.
		if (EcollectConstants.SCREENSHOT_DISABLE) {
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
					WindowManager.LayoutParams.FLAG_SECURE);
		}

		// Handler is used to finish the current activity
		exitHandler = new Handler() {

			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				// Any message code other than 0 is ignored.
				if (msg.what == 0) {
					LocatebranchByLocationActivity.this.finish();
				}
			}
		};

		// initialized all the resources
		initializeAllViews();

		// **************called automatically spinner population start************
		autoPopulateStateName();

		// *************called the listener*********************
		clickListener();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onPause()
	 * This method will call on the activity pause
	 */
	@Override
	public void onPause() {
		super.onPause();
		EcollectHelper.ONPAUSE_COUNTER.start();
		
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onResume()
	 * This method will call on resume of the activity
	 */
	@Override
	public void onResume() {
		super.onResume();
		EcollectHelper.COUNTER_CLASS.start();
		
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onStop()
	 */
	@Override
	public void onStop() {
		super.onStop();
		
		}
		

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * android.app.Activity#onKeyDown(int, android.view.KeyEvent)
	 * This method will call on key press of back button
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is sent to onBackPressed and reported as consumed, so the default key
		// handling does not run.
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			onBackPressed();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	public void onUserInteraction() {

	}

	/**
	 * The method sets the listener on the view of the current class
	 */
	private void clickListener() {

		// Any exception during registration is swallowed, and every listener after the failing one
		// stays unregistered.
		try {
			logOut.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					CommonHelper
							.logout(LocatebranchByLocationActivity.this);
				}
			});

			back.setOnTouchListener(new View.OnTouchListener() {

				@Override
				public boolean onTouch(View v, MotionEvent event) {
					switch (event.getAction()) {
					// Returning true on ACTION_DOWN lets the view receive the ACTION_UP that does
					// the navigation; the alpha change gives press feedback.
					case MotionEvent.ACTION_DOWN: {
						back.setAlpha(0.6f);
						return true;
					}
					case MotionEvent.ACTION_UP: {
						back.setAlpha(1f);

						Intent intent = new Intent(LocatebranchByLocationActivity.this,
								Home.class);
						startActivity(intent);
						// finish removes this screen, so pressing back from Home does not return
						// to it.
						finish();

						return true;
					}
					default:
						break;
					}
					return false;
				}
			});

			dashboard.setOnTouchListener(new View.OnTouchListener() {

				@Override
				public boolean onTouch(View v, MotionEvent event) {
					switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN: {
						dashboard.setAlpha(0.6f);
						return true;
					}
					case MotionEvent.ACTION_UP: {
						dashboard.setAlpha(1f);
						Intent intent = new Intent(LocatebranchByLocationActivity.this,
								Home.class);
						startActivity(intent);
						finish();
						return true;
					}
					default:
						break;
					}
					return false;
				}
			});

			// These three buttons are shown dimmed and get no listeners in this class.
			save.setAlpha(0.6f);
			next.setAlpha(0.6f);
			reset.setAlpha(0.6f);

			myBankLogo.setOnTouchListener(new View.OnTouchListener() {

				@Override
				public boolean onTouch(View v, MotionEvent event) {
					switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN: {
						myBankLogo.setAlpha(0.6f);
						return true;
					}
					case MotionEvent.ACTION_UP: {
						myBankLogo.setAlpha(1f);

						// open the web site of the bank name when device is
						// online
						if (CommonHelper
								.isOnline(LocatebranchByLocationActivity.this
										.getApplicationContext())) {
							Intent intent = new Intent(Intent.ACTION_VIEW,
									Uri.parse(EcollectConstants.MYBANK_URL));
							startActivity(intent);

						} else {
							CommonHelper
									.showCustomAlert(
											LocatebranchByLocationActivity.this
													.getApplicationContext(),
											LocatebranchByLocationActivity.this
													.getLayoutInflater(),
											TAG,
											"Need internet connection to complete this action.");
						}
						return true;
					}
					default:
						break;
					}
					return false;
				}
			});

			Locate.setOnClickListener(new View.OnClickListener() {

				/**
				 * On the click of the locate button
				 */
				@SuppressLint("NewApi")
				@Override
				public void onClick(View v) {

					// When validate fails, nothing happens except the alert it shows.
					if (validate()) {
						try {

							Editable area = bylocationareaspinner.getText();
							// If the text is null, SelectedArea keeps its earlier value, which
							// stays null until it is first set.
							if (area != null) {
								SelectedArea = area.toString();
							}
							Intent intent = new Intent(
									LocatebranchByLocationActivity.this,
									BranchdetailsActivity1.class);

							// The extras carry the fixed text "byLocation" under "pincode", plus
							// the chosen state, city and area. finish means back from the details
							// screen does not come here.
							Bundle extras = new Bundle();
							extras.putString("pincode", "byLocation");
							extras.putString("stateSelect", SelectedState);
							extras.putString("citySelect", SelectedCity);
							extras.putString("areaSelect", SelectedArea);
							intent.putExtras(extras);
							startActivity(intent);
							finish();

							
								
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
			});
			bylocationstatespinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

				@Override
				public void onItemSelected(AdapterView<?> parent, View view,
						int pos, long id) {
					// Position 0 is ignored, so selecting it leaves the last chosen state in
					// place.
					if (pos > 0) {
						SelectedState = (String) parent.getItemAtPosition(pos);
						// Clearing the city forces a new city choice for the new state, so a city
						// from the previous state cannot pass validate.
						SelectedCity = "";
						populateCity(SelectedState);
					}
				}

				@Override
				public void onNothingSelected(AdapterView<?> parent) {

					SelectedState = "";

				}
			});

			bylocationcityspinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

				@Override
				public void onItemSelected(AdapterView<?> parent, View view,
						int pos, long id) {
					if (pos > 0) {
						SelectedCity = (String) parent.getItemAtPosition(pos);
					}
				}

				@Override
				public void onNothingSelected(AdapterView<?> parent) {

					SelectedCity = "";

				}
			});
		} catch (Exception e) {

		}

	}

	/**
	 * The method will initialized of the view
	 */
	private void initializeAllViews() {
		try {
			logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
			back = (Button) findViewById(R.id.backbutton);
			save = (Button) findViewById(R.id.savebtn);

			dashboard = (Button) findViewById(R.id.homebutton);
			reset = (Button) findViewById(R.id.resetbtn);
			next = (Button) findViewById(R.id.nextbtn);
			Locate = (Button) findViewById(R.id.btn_locate);

			myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
			AppUtils.loadBankLogo(myBankLogo, this);

			bylocationstatespinner = (Spinner) findViewById(R.id.statespinner);
			bylocationcityspinner = (Spinner) findViewById(R.id.cityspinner);

			bylocationareaspinner = (EditText) findViewById(R.id.areaspinner);

		} catch (Exception e) {


		}
	}

	/**
	 * This method will auto populate the the state list
	 */
	private void autoPopulateStateName() {
		// The state spinner lists names in the iteration order of this map's values.
		stateMap = StateDistrictCityHelper.stateMap;
		stateList = new ArrayList<String>();
		for (String state : stateMap.values()) {
			stateList.add(state);
		}
		ArrayAdapter<String> stateAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, stateList);

		stateAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		bylocationstatespinner.setAdapter(stateAdapter);
		// This replaces the plain adapter set just before with a NothingSelectedSpinnerAdapter
		// that wraps it, using R.layout.emptylayout.
		bylocationstatespinner.setAdapter(new NothingSelectedSpinnerAdapter(
				stateAdapter, R.layout.emptylayout,
				LocatebranchByLocationActivity.this));
	}

	/**
	 * This method will populate the city name based upon the state
	 * @param stateName
	 */
	private void populateCity(String stateName) {
		districtList = new ArrayList<String>();
		// This is a linear search by name that ignores case. The first matching entry's key picks
		// the city list from stateAndDistrictMap; for example, a match at key 7 gives the list
		// stored at 7. If no entry matches, districtList stays empty and the city spinner shows no
		// cities.
		for (Map.Entry<Integer, String> entry : stateMap.entrySet()) {

			if (entry.getValue().equalsIgnoreCase(stateName)) {
				districtList = StateDistrictCityHelper.stateAndDistrictMap
						.get(entry.getKey());
				break;
			}
		}

		ArrayAdapter<String> districtAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, districtList);

		districtAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		bylocationcityspinner.setAdapter(districtAdapter);
		bylocationcityspinner.setAdapter(new NothingSelectedSpinnerAdapter(
				districtAdapter, R.layout.emptylayout,
				LocatebranchByLocationActivity.this));
	}

	/**
	 * This method will overridden to handle onBackPressed event through back device button
	 */
	@Override
	public void onBackPressed() {
		startActivity(new Intent(this, LocatebranchMainActivity.class));
		// With false, moveTaskToBack moves the task only when this activity is the task's root;
		// finish then closes this screen.
		moveTaskToBack(false);
		finish();

	}

	/**
	 * The method will validate the SelectedState and SelectedCity, depend upon the condition it 
	 * will show an error alert
	 * @return true when a state and a city are selected
	 */
	public boolean validate() {

		// If both values are empty, one combined message is shown; a state without a city shows
		// the city message. A city with an empty state matches neither check and returns true.
		if ((SelectedState == null || SelectedState.equals(""))
				&& (SelectedCity == null || SelectedCity.equals(""))) {
			CommonHelper.showCustomAlert(getApplicationContext(),
					getLayoutInflater(), FEATURENAME,
					"Please select State and City to continue.");
			return false;
		}
		if (SelectedState != null && !SelectedState.equals("")
				&& (SelectedCity == null || SelectedCity.equals(""))) {
			CommonHelper.showCustomAlert(getApplicationContext(),
					getLayoutInflater(), FEATURENAME, "Please select City.");
			return false;
		}
		return true;

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clearing the static field drops its reference to this instance's handler, which holds
		// the activity.
		exitHandler = null;
	}
}
