/*
 * Shows one appointment on a Google map, with a custom info window holding the applicant's name, a
 * call button and the address. onCreate reads the appointment from the intent, builds and fills
 * the info-window views, attaches button listeners and then requests the map asynchronously.
 * onMapReady places a marker from the appointment's coordinates. The info window is rendered as a
 * static image, so button touches reach the listeners through MapWrapperLayout and
 * OnInfoWindowElemTouchListener. Tapping the name requests the lead summary; onTaskCompleted
 * clears several preference files, stores the summary and lead id, and opens
 * MyleadsSummaryActivity.
 */
package com.solvavel.e2e.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.helper.E2EHelper;
import com.solvavel.e2e.helper.MapWrapperLayout;
import com.solvavel.e2e.helper.OnInfoWindowElemTouchListener;
import com.solvavel.e2e.helper.ValidationHelper;
import com.solvavel.e2e.pojo.GenericSpinnerData;
import com.solvavel.e2e.pojo.LeadAddress;
import com.solvavel.e2e.pojo.MyAppoinmentPojo;
import com.solvavel.e2e.uploadDoc.CommonUploadDocActivity;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.encollect_demo.R;

public class MapActivity2 extends Activity implements OnMapReadyCallback, OnTaskCompleted{

	/**
	 * Inflated once and returned by getInfoContents for every marker, so its text views are
	 * refilled on each display.
	 */
	private ViewGroup infoWindow;
	private Button applicantNameBtn,callBtn;
	private TextView addline1TV,addLine2TV,areaTV,landmarkTV,cityandPincodeTV,stateTV,countryTV;
	private MapFragment mapFragment;
	private MyAppoinmentPojo pojo;
	/**
	 * Assigned when the name button is confirmed, and stored next to the summary in
	 * onTaskCompleted.
	 */
	public String leadId;
	private OnInfoWindowElemTouchListener applicantNameListener,callListener;
	private MapWrapperLayout mapWrapperLayout;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		this.setTheme(AppUtils.getTheme(this));
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.mapwraplayout);
		
		mapFragment = (MapFragment) getFragmentManager().findFragmentById(R.id.map);

		mapWrapperLayout = (MapWrapperLayout) findViewById(R.id.map_relative_layout);

		// The launching intent must carry extras; with none, getExtras() returns null and this
		// line throws.
		pojo = (MyAppoinmentPojo) getIntent().getExtras().get("appointment");
		
		initializeViews();
		setDataToView();
		assignActionToView();
		// Requested last, so the views and listeners that onMapReady uses already exist.
		mapFragment.getMapAsync(this);

	}

	private void assignActionToView() {

		// The name button is given no drawables, unlike the call button below.
		applicantNameListener = new OnInfoWindowElemTouchListener(applicantNameBtn, null, null) {
			@Override
			public void onClickConfirmed(View v, Marker marker) {

				leadId = pojo.getId();
				if (E2EHelper.isOnline(MapActivity2.this)) {
					// The server response is handled by onTaskCompleted, which this activity
					// implements and which acts on feature names containing GET_VIEW_MYLEAD.
					ServerAPIWrapper.getMyLeadSummary(MapActivity2.this, leadId);
				} else {
					CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "My Appointments",
							"Need internet connection to complete this action.");
				}
			}
		};
		
		callListener = new OnInfoWindowElemTouchListener(callBtn,getResources().getDrawable(R.drawable.call),getResources().getDrawable(R.drawable.call)) {
			@Override
			public void onClickConfirmed(View v, Marker marker) {
				if(pojo.getContactNo()!=null){
					TelephonyManager telMgr =(TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE);
					// Only an absent SIM blocks the action; every other SIM state goes on to the
					// dialer.
					int simState=telMgr.getSimState();
					switch (simState) {
					case TelephonyManager.SIM_STATE_ABSENT:
						Toast.makeText(getApplicationContext(), "Please insert the SIM", Toast.LENGTH_LONG).show();
						break;
					default:
						String number= pojo.getContactNo().toString();
						// Example: " +91-98765 " is trimmed to "+91-98765", loses the dash to
						// become "+9198765", then loses the plus to become "9198765". Inner spaces
						// are kept. ACTION_DIAL only pre-fills the dialer and places no call.
						number=number.trim().replace("-", "");
						number=number.replace("+", "");
						Intent callIntent = new Intent(Intent.ACTION_DIAL);
						callIntent.setData(Uri.parse("tel:"+number));
						startActivity(callIntent);
						break;
					}
				}else{
					Toast.makeText(MapActivity2.this, "Contact details are not available", Toast.LENGTH_SHORT).show();
		        }
			}
		};
		
		// attach the touch listeners to the info window buttons
		applicantNameBtn.setOnTouchListener(applicantNameListener);
		callBtn.setOnTouchListener(callListener);
	}

	/**
	 * Multiplies by the screen density and adds 0.5 before truncating, which rounds to the nearest
	 * pixel: 59 dp at density 1.5 gives 88.5 + 0.5 = 89.
	 */
	public static int getPixelsFromDp(Context context, float dp) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dp * scale + 0.5f);
	}

	private void initializeViews() {

		// Inflated with no parent because the map's info-window adapter hosts this view.
		infoWindow = (ViewGroup) getLayoutInflater().inflate(
				R.layout.custom_info_contents, null);

		applicantNameBtn = ((Button) infoWindow
				.findViewById(R.id.applicantName));

		callBtn = ((Button) infoWindow
				.findViewById(R.id.call));
		addline1TV = ((TextView) infoWindow.findViewById(R.id.addline1));
		addLine2TV = ((TextView) infoWindow.findViewById(R.id.addline2));
		areaTV = ((TextView) infoWindow.findViewById(R.id.area));
		landmarkTV = ((TextView) infoWindow.findViewById(R.id.landmark));
		cityandPincodeTV = ((TextView) infoWindow.findViewById(R.id.cityandPincode));
		stateTV = ((TextView) infoWindow.findViewById(R.id.state));
		countryTV = ((TextView) infoWindow.findViewById(R.id.country));

	}

	private void setDataToView() {

		applicantNameBtn.setText(pojo.getApplicantName());

		//address
		LeadAddress address = null;
		
		try {
			// Only the first address is used. A null or empty list throws here, so address stays
			// null and the address fields are left as they are.
			address = pojo.getLeadAddresses().get(0);
		} catch (Exception e) {
			
		}

		if (address != null) {
			addline1TV.setText(address.getAddressLine1());
			addLine2TV.setText(address.getAddressLine2());
			areaTV.setText(address.getArea());
			landmarkTV.setText(address.getLandMark());

			// Linear scan that maps the city id to its name, skipping empty ids. If several
			// entries match, the last one wins, for example CityA-12345. If none match, the field
			// keeps its text.
			for (GenericSpinnerData data : ValidationHelper.cityListWithId) {
				if (data.getId().equals(address.getCity()) && !data.getId().equals("")) {
					cityandPincodeTV.setText(data.getName() + "-"	+ address.getZipCode());
				}
			}

			for (GenericSpinnerData data : ValidationHelper.stateListWithId) {
				if (data.getId().equals(address.getState()) && !data.getId().equals("")) {
					stateTV.setText(data.getName());
				}
			}

			countryTV.setText(address.getCountry());

		}

	}

	@Override
	public void onTaskCompleted(String featureName, String data, int statusCode) {

		// 401 is checked before the feature name, so it logs out whatever request failed.
		if (statusCode == 401) {
			HomeFragment.logout401error(MapActivity2.this); // CALL LOGOUT FUNCTION COMMON FOR ALL
		} else if (featureName.contains(E2EConstants.GET_VIEW_MYLEAD)) {
			// Status 0 is treated as a failed connection.
			if (statusCode == 0) {
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "", "Couldn't establish internet connection.");
			}
			else {
				if (statusCode == 200 || statusCode == 201) {

						try {
							// Resets the upload-document buttons; any exception from it is
							// ignored.
							CommonUploadDocActivity.makeFalseAllDocBtn();
						} catch (Exception ex) {
						}						
						// Clears the Files, LevelData, L1, L2 and L3 preference files, so no
						// stored data from an earlier lead remains.
						SharedPreferences settings = getSharedPreferences("Files", MODE_PRIVATE);
						SharedPreferences.Editor editor = settings.edit();
						editor.clear();
						editor.commit();
						
						// *************Clearing Level Data **********************************//
						settings = getSharedPreferences("LevelData", MODE_PRIVATE);
						editor = settings.edit();
						editor.clear();
						editor.commit();
						
						settings = getSharedPreferences("L1", MODE_PRIVATE);
						editor = settings.edit();
						editor.clear();
						editor.commit();
						
						settings = getSharedPreferences("L2", MODE_PRIVATE);
						editor = settings.edit();
						editor.clear();
						editor.commit();
						
						settings = getSharedPreferences("L3", MODE_PRIVATE);
						editor = settings.edit();
						editor.clear();
						editor.commit();
						
						////////////////////////Clearing ends ////////////////////////	
						
						settings = getSharedPreferences("myleadsummary", MODE_PRIVATE);
						editor = settings.edit();
						editor.clear();
						editor.commit();
						
						// The same editor is reused after the clearing commit; the second commit
						// writes the new summary and lead id.
						editor.putString("myleadsummarydata", data);
						editor.putString("leadid", leadId);
						editor.commit();

						Intent summaryIntent = new Intent(MapActivity2.this, MyleadsSummaryActivity.class);
						startActivity(summaryIntent);
						E2EConstants.ON_BACK_PRESSED = 1;

				}else {
					CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "My Appointments",
							statusCode + " Unknown Error. Contact Administrator. ");
				}

			}
		}
	}

	@Override
	public void onMapReady(GoogleMap map) {
		// Passes 39 + 20 = 59 dp, converted to pixels, to the wrapper's init.
		mapWrapperLayout.init(map, getPixelsFromDp(this, 39 + 20));
    	map.setInfoWindowAdapter(new GoogleMap.InfoWindowAdapter() {

			@Override
			public View getInfoWindow(Marker arg0) {
				
				// Returning null keeps the default window frame and makes the map call
				// getInfoContents.
				return null;
			}

			@Override
			public View getInfoContents(Marker marker) {

				// The fields are blanked before refilling, so a city or state with no match does
				// not show text left from an earlier fill.
				addline1TV.setText("");
				addLine2TV.setText("");
				areaTV.setText("");
				landmarkTV.setText("");
				cityandPincodeTV.setText("");
				stateTV.setText("");
				countryTV.setText("");

				setDataToView();

				// Setting up the infoWindow with current's marker info
				applicantNameListener.setMarker(marker);
				callListener.setMarker(marker);

				// We must call this to set the current marker and infoWindow references
				// to the MapWrapperLayout
				mapWrapperLayout.setMarkerWithInfoWindow(marker, infoWindow);
				return infoWindow;
			}
		});
    	
    	double latitude = 0;
    	double longitude = 0;
    	Marker marker = null;
    	
    	try {
    		// Unparseable or null coordinates throw here. The exception is caught, so no marker
    		// is added and the camera is not moved, and a message tells the user why.
    		latitude = Double.valueOf(pojo.getLattitude());    
        	longitude = Double.valueOf(pojo.getLongitude());
        	
			LatLng location = new LatLng(latitude, longitude);

			marker = map.addMarker(new MarkerOptions().title("Prague").snippet("Czech Republic").position(location));
			map.moveCamera(CameraUpdateFactory.newLatLng(location));  
			map.animateCamera(CameraUpdateFactory.zoomTo(10)); // zoom level
			
			// Opens the info window at once, which triggers getInfoContents.
			marker.showInfoWindow();
		} catch (Exception e) {
			Toast.makeText(MapActivity2.this, "Location details are not available", Toast.LENGTH_SHORT).show();
		}
    	
	}


}
