/*
 * Shows a trip's recorded points on a Google map, with a list of geotagged results and the total
 * distance travelled. onCreate reads the result list and the total from the intent and keeps the
 * results that have a location. getLatLngDetails loads the saved points from shared preferences,
 * and then the views, listeners and an asynchronous map request are set up. When the map is ready,
 * onMapReady adds a marker for each kept result at the point with the same index and starts one
 * DownloadTask per point. Each DownloadTask's response goes to a ParserTask, which starts a
 * RunParser thread that builds a polyline and adds it on the UI thread unless onDestroy has
 * already cleared mMap.
 */
package com.solvavel.geoLocation.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.gson.Gson;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.helper.IssueReceiptHelper;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.ecollectCF.constants.EcollectConstants;
import com.solvavel.encollect_demo.R;
import com.solvavel.geoLocation.Parser.DirectionsJSONParser;
import com.solvavel.geoLocation.adapters.GeoLocationDistanceAdapter;
import com.solvavel.geoLocation.pojo.GeoLocationResultPojo;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

import unnamed.HelperUtils;

public class RouteMapMyTripActivity extends Activity implements OnMapReadyCallback{

	private ListView geoDataListView;
	private ImageView myBankLogo,back;
	private Button backBtn,homeBtn;
	private Bundle bundle;
	private ToggleButton logOut;
	private TextView totalDistanceTravelledTV;
	private GoogleMap mMap;
	/**
	 * Points decoded from shared preferences, with zero coordinates removed; onMapReady reads them
	 * by the same index as geoLocationLeadPojoListMain.
	 */
	private List<LatLng> latLngList;
	/**
	 * Distance text from the "total" extra, shown by setvalues with a " KM" suffix.
	 */
	private String total;
	private final String TAG="My Trip Activity";
	private final String GEO_TAG_RESULT_LIST = "geotagResultsList";
	private Button nextBtn,resetBtn,saveBtn;
	/**
	 * The full result list from the intent; the list view shows all of it, and onDestroy clears
	 * it.
	 */
	private ArrayList<GeoLocationResultPojo> geoLocationLeadPojoList = new ArrayList<GeoLocationResultPojo>();

	private List<LatLng> anotherlatLngList;
	/**
	 * The results that have a location; only these get map markers.
	 */
	private ArrayList<GeoLocationResultPojo> geoLocationLeadPojoListMain = new ArrayList<GeoLocationResultPojo>();
	public static final float COORDINATE_OFFSET = 0.00002f;
	private MapFragment mapFragment;
	private CustomTextView toolbarText;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		setTheme(AppUtils.getTheme(this));
		super.onCreate(savedInstanceState);
		setContentView(R.layout.route_mytrip_activity);

		if (EcollectConstants.SCREENSHOT_DISABLE)
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
					WindowManager.LayoutParams.FLAG_SECURE);

		bundle = getIntent().getExtras();
		// Any exception in this block, such as missing extras or a missing result list, skips the
		// remaining steps, including getLatLngDetails, so latLngList can stay null.
		try {

			geoLocationLeadPojoList = (ArrayList<GeoLocationResultPojo>) getIntent()
					.getSerializableExtra(GEO_TAG_RESULT_LIST);
			total = bundle.getString("total");
			for(int a=0;a<geoLocationLeadPojoList.size();a++){
				// Keeps a result unless both its latitude and longitude text equal "0.0", ignoring
				// case; for example "0.0" and "72.8" is kept, and "0.0" and "0.0" is dropped.
				if(!geoLocationLeadPojoList.get(a).getLatitude().equalsIgnoreCase("0.0") 
						|| !geoLocationLeadPojoList.get(a).getLongitude().equalsIgnoreCase("0.0")
						){
						geoLocationLeadPojoListMain.add(geoLocationLeadPojoList.get(a));
				}
			}
			geoLocationLeadPojoList.size();
			getLatLngDetails();
		} catch (Exception e) {
			e.getMessage();
		}

		// initializeAllView has to run first, because clickListener and setvalues use the views it
		// looks up.
		initializeAllView();
		clickListener();
		setvalues();
		try {
			// The adapter gets the unfiltered list, so results without a location still appear in
			// the list view.
			GeoLocationDistanceAdapter geoLocationadapter = new GeoLocationDistanceAdapter(
					getApplicationContext(), geoLocationLeadPojoList);
			geoDataListView.setAdapter(geoLocationadapter);
			
		} catch (Exception e) {
			e.toString();
			e.getMessage();
		}
		// Posting to the main thread's queue runs getMapAsync after onCreate returns; mapFragment
		// has been set by initializeAllView by then.
		Handler handler1 = new Handler();
		handler1.post(new Runnable() {
			
			@Override
			public void run() {
				mapFragment.getMapAsync(RouteMapMyTripActivity.this);
			}
		});
	}

	@SuppressLint("SimpleDateFormat")
	private void clickListener() {
		logOut.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				CommonHelper.logout(RouteMapMyTripActivity.this);
			}
		});
     
		// Dims the logo while it is pressed; on release it opens the web page in a browser when
		// the device is online, and otherwise shows an alert.
		myBankLogo.setOnTouchListener(new OnTouchListener(){

			@Override
			public boolean onTouch(View view, MotionEvent motionEvent) {
				switch (motionEvent.getAction())
				{
				case MotionEvent.ACTION_DOWN:
				{
					myBankLogo.setAlpha(0.6f);
					// Returning true on ACTION_DOWN is what lets this listener receive the later
					// ACTION_UP.
					return true;
				}
				case MotionEvent.ACTION_UP:
				{
					myBankLogo.setAlpha(1.0f);
					if (CommonHelper.isOnline(getApplicationContext())) {
						Intent intent = new Intent(Intent.ACTION_VIEW, Uri
								.parse("http://www.vendor.example/"));
						startActivity(intent);
							} else {
						CommonHelper
								.showCustomAlert(
										getApplicationContext(),
										getLayoutInflater(),
										TAG,
										"Need internet connection to complete this action.");
							}

					return true;
				}
				default:break;
				}
				return false;	

			}
	});	
		
		// Uses the same press dimming; on release it asks for confirmation and goes back only when
		// Yes is chosen.
		backBtn.setOnTouchListener(new OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					backBtn.setAlpha(0.6f);
					return true;

				case MotionEvent.ACTION_UP:
					backBtn.setAlpha(1.0f);
					AlertDialog.Builder alertDialogBuilder = IssueReceiptHelper
							.defaultDialog(RouteMapMyTripActivity.this,
									"Are you sure you want to go to the previous page ?");
					// set positive button: Yes message
					alertDialogBuilder.setPositiveButton("Yes",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int id) {

									onBackPressed();
								}
							});

					AlertDialog alertDialog = alertDialogBuilder.create();
					HelperUtils.showColoredDialog(Color.TRANSPARENT,
							alertDialog.getWindow(), alertDialog,
							Window.FEATURE_NO_TITLE);
					return true;
				}
				return false;
			}
		});

		// On touch of go to home button asks for confirmation and shows home activity
		homeBtn.setOnTouchListener(new OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					homeBtn.setAlpha(0.6f);
					return true;

				case MotionEvent.ACTION_UP:
					homeBtn.setAlpha(1.0f);
					
					AlertDialog.Builder alertDialogBuilder = IssueReceiptHelper
							.defaultDialog(RouteMapMyTripActivity.this,
									"Are you sure you want to go to the home page ?");
					// set positive button: Yes message
					alertDialogBuilder.setPositiveButton("Yes",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int id) {

									Intent intent = new Intent(
											RouteMapMyTripActivity.this,
											Home.class);
									// Home is started and this activity is finished, so it does
									// not stay behind Home on the back stack.
									startActivity(intent);
									finish();
								}
							});

					AlertDialog alertDialog = alertDialogBuilder.create();
					HelperUtils.showColoredDialog(Color.TRANSPARENT,
							alertDialog.getWindow(), alertDialog,
							Window.FEATURE_NO_TITLE);
					return true;
				}
				return false;
			}
		});

		geoDataListView.setOnTouchListener(new View.OnTouchListener() {
			// Setting on Touch Listener for handling the touch inside
			// ScrollView
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Disallow the touch request for parent scroll on touch of
				// child view
				int action = event.getAction();
				switch (action) {
				case MotionEvent.ACTION_DOWN:
					// Disallow ScrollView to intercept touch events.
					v.getParent().requestDisallowInterceptTouchEvent(true);
					break;
				case MotionEvent.ACTION_UP:
					// Allow ScrollView to intercept touch events.
					v.getParent().requestDisallowInterceptTouchEvent(false);
					break;
				}
				// Handle ListView touch events.
				v.onTouchEvent(event);
				// The list has already had the event passed to it above, so returning true keeps
				// the view from running its own onTouchEvent a second time.
				return true;
			}
		});

	}

	/**
	 * Decodes the "latLngList" JSON array stored in the "TripDetails_Map" preferences into LatLng
	 * objects with Gson. Failures are caught here; the final size call runs outside that catch, so
	 * a null list makes it throw into onCreate's catch.
	 */
	private void getLatLngDetails() {
		try {
			SharedPreferences tripMapPrefs = getSharedPreferences(
					"TripDetails_Map", MODE_PRIVATE);

				latLngList = Arrays.asList(new Gson().fromJson(tripMapPrefs.getString("latLngList", ""), LatLng[].class));
				// Arrays.asList gives a fixed-size view of the array, so it is copied into an
				// ArrayList.
				latLngList = new ArrayList<LatLng>(latLngList);
				
				// keep only points with non-zero coordinates
				ArrayList<LatLng> filteredList = new ArrayList<LatLng>();
				
	for (LatLng latLng : latLngList) {
			
					
					// Drops a point when either coordinate is exactly 0.0; for example, (0.0,
					// 72.8) is removed.
					if(latLng.latitude != 0.0 && latLng.longitude != 0.0){
						
						filteredList.add(latLng);
					}
				}
				
				latLngList = filteredList;
		} catch (Exception e) {
			e.toString();
			e.getMessage();
		}
		latLngList.size();
	}

	private void initializeAllView() {
		logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
		myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
		AppUtils.loadBankLogo(myBankLogo,this);
		backBtn = (Button) findViewById(R.id.backbutton);
		homeBtn = (Button) findViewById(R.id.homebutton);
		nextBtn = (Button) findViewById(R.id.nextbtn);
		resetBtn = (Button) findViewById(R.id.resetbtn);
		saveBtn = (Button) findViewById(R.id.savebtn);
		geoDataListView = (ListView) findViewById(R.id.geoDistanceListView);
		mapFragment = (MapFragment) getFragmentManager().findFragmentById(
				R.id.map);
		totalDistanceTravelledTV = (TextView) findViewById(R.id.totalDistanceTravelledTV);
		// disbale Buttons
		nextBtn.setAlpha(0.5f);
		saveBtn.setAlpha(0.5f);
		resetBtn.setAlpha(0.5f);
		
		//Toolbar
		back = (ImageView) findViewById(R.id.back);
		toolbarText = (CustomTextView) findViewById(R.id.toolbarText);
		toolbarText.setText("Route Map and Distance Travelled");
		back.setOnClickListener(new OnClickListener() {
		
			@Override
			public void onClick(View v) {
				onBackPressed();
				}
		});
	}

	private void setvalues() {
		// For example, a total of "12.4" shows as "12.4 KM"; a null total shows as "null KM"
		// because of string concatenation.
		totalDistanceTravelledTV.setText(total + " KM");
	}

	/** Draws the given text on a transparent bitmap to use as a marker icon */
	private BitmapDescriptor getArrowBitmap(String text) {
		// The 80 by 80 transparent bitmap has its text baseline at (30, 40) with size 35, so
		// longer text runs past the right edge and is cut off.
		Bitmap bitmap = Bitmap.createBitmap(80, 80, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		Paint paint = new Paint();
		paint.setTextSize(35);
		paint.setColor(Color.BLACK);
		canvas.drawText(text, 30, 40, paint);
		return BitmapDescriptorFactory.fromBitmap(bitmap);
	}

	@Override
	public void onMapReady(final GoogleMap googleMap) {
	
		// The handler is created on the thread that delivers onMapReady, so the marker work is
		// queued on that same thread.
		Handler handler = new Handler();
		handler.post(new Runnable() {
			@Override
			public void run() {
				mMap = googleMap;
				
					mMap.getUiSettings().setZoomControlsEnabled(true);
					mMap.getUiSettings().setZoomGesturesEnabled(true);
				
				// The loop is bounded by the kept-result count, but it indexes latLngList with the
				// same i. If latLngList is shorter or null, the exception is caught below and the
				// markers after that point are not added.
				final int listSize = geoLocationLeadPojoListMain.size();
				try {

					for (int i = 0; i < listSize; i++) {

						mMap.addMarker(new MarkerOptions()
								.position(latLngList.get(i))
								.title("Point " + geoLocationLeadPojoListMain.get(i).getLocationName())
								.snippet(geoLocationLeadPojoListMain.get(i).getCreatedDate())
								.icon(BitmapDescriptorFactory
										.defaultMarker(0f)));
						// Origin and destination are both point i, and getDirectionsUrl adds every
						// point from index 1 onward as waypoints, so one request is sent per
						// marker.
						if (latLngList.size() >= 1) {
							LatLng ll = latLngList.get(i);
							LatLng line = latLngList.get(i);
							new DownloadTask().execute(getDirectionsUrl(ll, line));
						}

					}
					
					// add a centred marker again for every point that occurs more than once
					for (int i = 0; i < listSize; i++) {
						for (LatLng latLng : findDuplicates(latLngList)) {
					
					
					Double lat = latLng.latitude; // latitude
	                Double lng = latLng.longitude; // longitude
	                
					LatLng latLng11 = latLngList.get(i);
					
					double lat1 = latLng11.latitude; // latitude
	                double lng1 = latLng11.longitude; // longitude
	               
	                
	                // Exact double comparison, so only identical coordinates match.
	                if (lat1 == lat && lng1 == lng)
	                {
						
						
						mMap.addMarker(new MarkerOptions()
								.position(latLng)
								.title("Point " + geoLocationLeadPojoListMain.get(i).getLocationName())
								.snippet(geoLocationLeadPojoListMain.get(i).getCreatedDate())
								.icon(BitmapDescriptorFactory.defaultMarker(0f))
								.anchor(0.5f,0.5f));
						
	                }
						}
					}
				} catch (Exception e) {
					e.toString();
					e.getMessage();
				}
				// Kept in a separate try, so the camera still moves when marker drawing failed; an
				// empty or null latLngList throws here and leaves the camera where it was.
				try {
					mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(
							latLngList.get(0), 12.5f));
					mMap.animateCamera(CameraUpdateFactory.zoomTo(12.5f));
				} catch (Exception e) {
					e.toString();
					e.getMessage();
				}
			}
		});
	}

	/**
	 * Downloads the directions text off the UI thread. On failure it returns "", which ParserTask
	 * cannot parse as JSON, so that parse yields null routes.
	 */
	public class DownloadTask extends AsyncTask<String, Void, String> {
		private DownloadTask() {
		}

		@Override
		public String doInBackground(String... url) {
			String data = "";
			try {
				// Fetching the data from web service
				data = downloadUrl(url[0]);
			} catch (Exception e) {
				e.toString();
			}
			return data;
		}
		@Override
		public void onPostExecute(String result) {
			super.onPostExecute(result);
			ParserTask parserTask = new ParserTask();
			parserTask.execute(result);
		}
	}

	/**
	 * Builds a Directions request URL. For example, points P0, P1, P2 give
	 * "waypoints=lat1,lng1|lat2,lng2|", where each waypoint ends with "|". With fewer than two
	 * points, waypoints stays empty.
	 */
	private String getDirectionsUrl(LatLng origin, LatLng dest) {
		// Origin of route
		String str_origin = HelperUtils.newStringBuilder("origin=")
				.append(origin.latitude).append(",")
				.append(origin.longitude).toString();
		// Destination of route
		String str_dest = HelperUtils.newStringBuilder("destination=")
				.append(dest.latitude).append(",")
				.append(dest.longitude).toString();
		String waypoints = "";
		for (int i = 1; i < latLngList.size(); i++) {
			LatLng point = latLngList.get(i);
			// The "waypoints=" prefix is set only on the first pass, so later passes only append
			// coordinates.
			if (i == 1)
				waypoints = "waypoints=";
			waypoints = HelperUtils.newStringBuilder(waypoints)
					.append(point.latitude).append(",")
					.append(point.longitude).append("|").toString();
		}
		// Sensor disabled
		String sensor = "sensor=false";
		// Building the parameters to the web service
		String parameters = str_origin + "&" + str_dest + "&" + sensor;
		parameters = HelperUtils.appendTwoStrings(new StringBuilder(parameters), "&", waypoints);
		// Output format
		String output = "json";
		// Building the url to the web service
		String url = EcollectConstants.GOOGLE_MAPS_API_URL + "/maps/api/directions/"
				+ output + "?" + parameters
				+ "&key=YOUR_API_KEY";

		return url;
	}

	/** A method to download json data from url */
	private String downloadUrl(String strUrl) throws IOException {
		String data = "";
		InputStream iStream = null;
		HttpURLConnection urlConnection = null;
		BufferedReader br = null;
		try {
			URL url = new URL(strUrl);
			// Creating an http connection to communicate with url
			urlConnection = (HttpURLConnection) url.openConnection();
			// Connecting to url
			urlConnection.connect();
			// Reading data from url
			iStream = urlConnection.getInputStream();
			br = new BufferedReader(new InputStreamReader(
					iStream));

			StringBuffer sb = new StringBuffer();
			String line = "";
			while ((line = br.readLine()) != null) {
				sb.append(line);
			}
			data = sb.toString();
			br.close();
		} catch (Exception e) {
			e.toString();
		} finally {
			if (br != null) {
				br.close();
			}
			if (iStream != null) {
			iStream.close();
			}
			if (null != urlConnection){
			urlConnection.disconnect();
			}
		}
		return data;
	}

	/** A class to parse the Google Directions response in JSON format */
	public class ParserTask extends
			AsyncTask<String, Integer, List<List<HashMap<String, String>>>> {
		private ParserTask() {
		}

		// Parsing the data in non-ui thread
		@Override
		public List<List<HashMap<String, String>>> doInBackground(
				String... jsonData) {
			JSONObject jObject;
			List<List<HashMap<String, String>>> routes = null;
			try {
				// DirectionsJSONParser returns a list of routes, each a list of point maps, which
				// RunParser reads with the keys "lat" and "lng".
				jObject = new JSONObject(jsonData[0]);
				DirectionsJSONParser parser = new DirectionsJSONParser();
				// Starts parsing data
				routes = parser.parse(jObject);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return routes;
		}
		@Override
		public void onPostExecute(List<List<HashMap<String, String>>> result) {
		
			// Hands the parsed routes to a RunParser on a new thread with a requested stack size
			// of 20000000 bytes, so the polyline is built off the UI thread.
			RunParser runParser = new RunParser(result);
			ThreadGroup threadGroup = new ThreadGroup("threadGroup");
			Thread thread = new Thread(threadGroup, runParser, "parserthread",
					20000000);
			thread.start();
		}
	}

	/**
	 * Joins the points of every route into one black polyline 10 pixels wide, rather than one
	 * polyline per route.
	 */
	public class RunParser implements Runnable {
		public List<List<HashMap<String, String>>> result;

		public RunParser(List<List<HashMap<String, String>>> result) {
			this.result = result;
		}

		@Override
		public void run() {
			// Nothing to draw when the download failed or its text was not valid JSON.
			if (result == null)
				return;
			ArrayList<LatLng> points = new ArrayList<LatLng>();
			PolylineOptions lineOptions = new PolylineOptions();
			for (int i = 0; i < result.size(); i++) {
				// Fetching i-th route
				List<HashMap<String, String>> path = result.get(i);
				// Fetching all the points in i-th route
				for (int j = 0; j < path.size(); j++) {
					HashMap<String, String> point = path.get(j);
					// Each point map must hold numeric "lat" and "lng" strings, because
					// Double.parseDouble accepts no other text.
					double lat = Double.parseDouble(point.get("lat"));
					double lng = Double.parseDouble(point.get("lng"));
					LatLng position = new LatLng(lat, lng);
					points.add(position);
				}
			}
			try {
				// Adding all the points in the route to LineOptions
				lineOptions.addAll(points);
				lineOptions.width(10);
				lineOptions.color(Color.BLACK);
			} catch (Exception e) {
				e.printStackTrace();
			}
			// The map is changed on the UI thread only, and only while onDestroy has not cleared it.
			// A PolylineOptions never equals a String, so the polyline is then always added.
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (mMap != null && !lineOptions.equals("")){
					mMap.addPolyline(lineOptions);
					}
				}
			});
		}
	}
	
	/**
	 * Returns each value that appears more than once, listed once. A LatLng is kept when set1
	 * already holds an equal one, so [A, B, A, A] gives {A}. LatLng equality compares coordinates,
	 * which is what lets the HashSets spot repeats.
	 */
	public Set<LatLng> findDuplicates(List<LatLng> listContainingDuplicates)
	{
	Set<LatLng> setToReturn = new HashSet();
	Set<LatLng> set1 = new HashSet();
	
	for(LatLng yourInt : listContainingDuplicates)
	{
		
		if(!set1.add(yourInt))
		{
			setToReturn.add( new LatLng(yourInt.latitude, yourInt.longitude));
		}
		
	}
	return setToReturn;
	}
	
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Clearing the map and setting mMap to null makes a RunParser that finishes later skip the
		// polyline, because its UI-thread step checks mMap.
		if (mMap != null) {
			mMap.clear();
			mMap = null;
		}

		// Releases the result list; geoLocationLeadPojoListMain still holds its own references to
		// the kept results.
		if (geoLocationLeadPojoList != null) {
			geoLocationLeadPojoList.clear();
			geoLocationLeadPojoList = null;
		}
	}

	@Override
	public void onStart() {
	
		super.onStart();
	}
}
