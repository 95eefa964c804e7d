/*
 * Shows a finished trip on a map next to a list of its stops. onCreate reads the stop list (an
 * intent extra), the total distance (a bundle string) and the stored coordinates (from shared
 * preferences), then builds the views and asks for the map. onMapReady adds a red marker for each
 * stop. For each stop it also starts a DownloadTask, which fetches Directions JSON off the UI
 * thread and hands it to a ParserTask that draws the route as a black polyline. Stops and
 * coordinates are paired by list index, and mMap, latLngList and geoLocationLeadPojoList are the
 * state these steps share.
 */
package com.solvavel.ecollectCF.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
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
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.google.android.gms.maps.CameraUpdate;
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
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.geoLocation.Parser.DirectionsJSONParser;
import com.solvavel.ecollectCF.adapter.GeoLocationDistanceAdapter;
import com.solvavel.ecollectCF.constants.EcollectConstants;
import com.solvavel.ecollectCF.helper.EcollectHelper;
import com.solvavel.ecollectCF.helper.IssueReceiptHelper;
import com.solvavel.ecollectCF.pojo.GeoLocationResultPojo;
import com.solvavel.encollect_demo.R;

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

/**
 * Implementing OnMapReadyCallback lets onCreate pass this activity to getMapAsync, so the map
 * comes back through onMapReady.
 */
public class RouteMappingActivity extends Activity implements OnMapReadyCallback {

	// Tag for Activity
	private final String TAG = "My Trip Activity";
	//structure used in intent for transferring object list
	private final String GEO_TAG_RESULT_LIST = "geotagResultsList";
	private Button backBtn, homeBtn,nextBtn,resetBtn,saveBtn;
	private Bundle bundle;
	private String total;
	private ImageView myBankLogo;
	private TextView totalDistanceTravelledTV;
	private ListView geoDataListView;
	/**
	 * Coordinates loaded by getLatLngDetails. Entry i belongs to stop i of
	 * geoLocationLeadPojoList, entry 0 also centres the camera, and entries 1 onward become
	 * Directions waypoints.
	 */
	private List<LatLng> latLngList;
	private List<LatLng> anotherlatLngList;
	/**
	 * Replaced in onCreate by the intent extra, so it is null if that extra is absent. onDestroy
	 * empties it and sets it to null.
	 */
	private ArrayList<GeoLocationResultPojo> geoLocationLeadPojoList=new ArrayList<GeoLocationResultPojo>();
	public static final float COORDINATE_OFFSET = 0.00002f;
	private ToggleButton logOut;
	/**
	 * Set only inside the runnable posted by onMapReady. ParserTask checks it for null before
	 * drawing because onDestroy clears it.
	 */
	private GoogleMap mMap;
	private MapFragment mapFragment;
	public ImageView transparentImageView;

	/**
	 * Dereferences the view fields, so it must run after initializeAllView.
	 */
	@SuppressLint("SimpleDateFormat")
	private void clickListener()
	{
		logOut.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(@SuppressWarnings("unused") View view)
			{			
				CommonHelper.logout(RouteMappingActivity.this);
			}
		});

		// Returning true on ACTION_DOWN claims the gesture so ACTION_UP reaches this listener too.
		// The logo is dimmed while pressed and acts on release, and other actions return false.
		myBankLogo.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					myBankLogo.setAlpha(0.6f);
					return true;
				case MotionEvent.ACTION_UP:
					myBankLogo.setAlpha(1.0f);
					// The bank URL opens in an external viewer only when CommonHelper reports a
					// connection; otherwise a custom alert explains why nothing happened.
					if (CommonHelper.isOnline(getApplicationContext()))
					{
						Intent intent1 = new Intent(Intent.ACTION_VIEW,
								Uri.parse(EcollectConstants.MYBANK_URL));
						startActivity(intent1);
					}else{
						CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Need internet connection to complete this action.");
					}
					return true;
				}
				return false;
			}
		});


		backBtn.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					backBtn.setAlpha(0.6f);
					return true;
				case MotionEvent.ACTION_UP:
					backBtn.setAlpha(1.0f);
					// Only a positive button is set, so leaving the page takes an explicit "Yes";
					// any other way of closing the dialog keeps the user here.
					AlertDialog.Builder builder=IssueReceiptHelper.defaultDialog(RouteMappingActivity.this, "Are you sure you want to go to the previous page ?");
					builder.setPositiveButton("Yes", new DialogInterface.OnClickListener()
					{
						public void onClick(@SuppressWarnings("unused") DialogInterface dialog,@SuppressWarnings("unused") int which) {
							onBackPressed();
						}
					});
					AlertDialog alertDialog = builder.create();
					HelperUtils.showColoredDialog(Color.TRANSPARENT,alertDialog.getWindow(),alertDialog,Window.FEATURE_NO_TITLE);
					return true;
				}
				return false;
			}
		});


		homeBtn.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					homeBtn.setAlpha(0.6f);
					return true;
				case MotionEvent.ACTION_UP:
					homeBtn.setAlpha(1.0f);
					AlertDialog.Builder builder=IssueReceiptHelper.defaultDialog(RouteMappingActivity.this, "Are you sure you want to go to the home page ?");
					builder.setPositiveButton("Yes", new DialogInterface.OnClickListener()
					{
						public void onClick(@SuppressWarnings("unused") DialogInterface dialog,@SuppressWarnings("unused") int which) {
							// finish() after starting Home removes this page from the back stack,
							// so Back from Home does not return here.
							Intent intent = new Intent(RouteMappingActivity.this, Home.class);
							startActivity(intent);
							finish();
						}
					});
					AlertDialog alertDialog = builder.create();
					HelperUtils.showColoredDialog(Color.TRANSPARENT,alertDialog.getWindow(),alertDialog,Window.FEATURE_NO_TITLE);
					return true;
				}
				return false;
			}
		});

		geoDataListView.setOnTouchListener(new View.OnTouchListener() {

			// Setting on Touch Listener for handling the touch inside ScrollView
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Disallow the touch request for parent scroll on touch of child view
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					v.getParent().requestDisallowInterceptTouchEvent(true);
					break;

				case MotionEvent.ACTION_UP:
					// Allow ScrollView to intercept touch events.
					v.getParent().requestDisallowInterceptTouchEvent(false);
					break;
				}

				// Handle ListView touch events.
				v.onTouchEvent(event);
				// Always consuming the event, after forwarding it to the list, keeps the list
				// scrolling itself instead of the enclosing scroll view.
				return true;
			}
		});

		// The transparent overlay sits over the map inside a scrolling parent. DOWN and MOVE stop
		// the parent from intercepting and return false so the overlay does not claim the gesture,
		// and UP lets the parent intercept again.
		transparentImageView.setOnTouchListener(new View.OnTouchListener(){
			@Override
			public boolean onTouch(View v, MotionEvent event){

				switch (event.getAction()){
				case MotionEvent.ACTION_DOWN:
					// Disallow NestedScrollView to intercept touch events.
					v.getParent().requestDisallowInterceptTouchEvent(true);
					// Disable touch on transparent view
					return false;

				case MotionEvent.ACTION_UP:
					// Allow NestedScrollView to intercept touch events.
					v.getParent().requestDisallowInterceptTouchEvent(false);
					return true;

				case MotionEvent.ACTION_MOVE:
					v.getParent().requestDisallowInterceptTouchEvent(true);
					return false;

				default:
					return true;
				}
			}
		});
	}

	// A method to download json data from url
	private String downloadUrl(String strUrl) throws IOException {
		// The catch only swallows the exception, so a failed request yields an empty string
		// instead of an exception. Closing the streams in finally can still throw IOException.
		String data = "";
		InputStream iStream = null;
		HttpURLConnection urlConnection = null;
		BufferedReader br = null;
		try{
			URL url = new URL(strUrl);
			// Creating an http connection to communicate with url
			urlConnection = (HttpURLConnection) url.openConnection();
			// Connecting to url
			urlConnection.connect();

			// Reading data from url
			iStream = urlConnection.getInputStream();

			br = new BufferedReader(new InputStreamReader(iStream));

			StringBuffer sb  = new StringBuffer();

			String line = "";
			// Lines are joined without separators, which leaves the JSON intact because its line
			// breaks carry no meaning.
			while( ( line = br.readLine())  != null){
				sb.append(line);
			}
			data = sb.toString();

			br.close();
		}catch(Exception e){
			e.toString();
		}finally{
			if(br!=null){
				br.close();
			}
			if(iStream!=null){
				iStream.close();
			}
			if(urlConnection!=null){
				urlConnection.disconnect();
			}
		}
		return data;
	}

	/**
	 * Draws the given text in black at size 35, with its baseline at (30, 40), on a transparent
	 * 80x80 bitmap and wraps the result for use as a marker icon.
	 */
	private BitmapDescriptor getArrowBitmap(String count) 
	{
		Bitmap x = Bitmap.createBitmap(80,80, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(x);
		Paint paint = new Paint();
		paint.setTextSize(35);
		paint.setColor(Color.BLACK);
		canvas.drawText(count, 30, 40, paint); // paint defines the text color, stroke width and size
		return BitmapDescriptorFactory.fromBitmap(x);
	}

	private String getDirectionsUrl(LatLng origin,LatLng dest)
	{
		// Origin of route
		String str_origin = HelperUtils.newStringBuilder("origin=").append(origin.latitude).append(",").append(origin.longitude).toString();
		// Destination of route
		String str_dest = HelperUtils.newStringBuilder("destination=").append(dest.latitude).append(",").append(dest.longitude).toString();

		String str_mapped_points="";

		// Index 0 is skipped and every later stored point becomes a waypoint followed by "|". For
		// [A, B, C] this gives waypoints=Blat,Blng|Clat,Clng|, and with fewer than two points the
		// string stays empty.
		for (int i = 1; i < latLngList.size(); i++) 
		{
			LatLng openPointsHere = latLngList.get(i);
			// The "waypoints=" prefix is added once, before the first appended point.
			if(i==1) {
				str_mapped_points = "waypoints=";
			}
			str_mapped_points=HelperUtils.newStringBuilder(str_mapped_points).append(openPointsHere.latitude).append(",").append(openPointsHere.longitude).append("|").toString();

		}

		// Sensor parameter
		String sensor = "sensor=false";

		// Building the parameters to the web service
		String parameters = HelperUtils.appendTwoStrings(HelperUtils.newStringBuilder(str_origin).append("&").append(str_dest).append("&").append(sensor), "&", str_mapped_points);
		
		// Output format
		String output = "json";
		// Building the url to the web service
		String url = HelperUtils.newStringBuilder(EcollectConstants.GOOGLE_MAPS_API_URL + "/maps/api/directions/").append(output).append("?").append(parameters).append("&key="+"YOUR_API_KEY").toString();
		
		return url;
	}

	/** Reads the stored trip coordinates from shared preferences */
	private void getLatLngDetails(){
		// Coordinates are stored as a Gson JSON array of LatLng under "latLngList" in the
		// "TripDetails" preferences. Any parse failure is swallowed and leaves latLngList
		// unchanged.
		try {
			SharedPreferences sharedPreferences = getSharedPreferences("TripDetails", MODE_PRIVATE);
			LatLng []latLngList_1 = new Gson().fromJson(
					sharedPreferences.getString("latLngList", ""),
					LatLng[].class);

			// Arrays.asList gives a fixed-size view of the array, so it is copied into an
			// ArrayList to get an independent, resizable list.
			latLngList=Arrays.asList(latLngList_1);
			latLngList=new ArrayList<LatLng>(latLngList);

		} catch (Exception e) {
			e.toString();
			e.getMessage();
		}
		String.valueOf(latLngList.size());
	}

	/**
	 * Must run after setContentView, since every lookup uses the inflated layout.
	 */
	private void initializeAllView()
	{
		logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
		myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
		backBtn=(Button)findViewById(R.id.backbutton);
		homeBtn=(Button)findViewById(R.id.homebutton);
		nextBtn=(Button)findViewById(R.id.nextbtn);
		resetBtn=(Button)findViewById(R.id.resetbtn);
		saveBtn=(Button)findViewById(R.id.savebtn);
		geoDataListView=(ListView)findViewById(R.id.geoDistanceListView);
		mapFragment = (MapFragment) getFragmentManager().findFragmentById(R.id.map);
		totalDistanceTravelledTV=(TextView)findViewById(R.id.totalDistanceTravelledTV);
		// Next, save and reset start dimmed to half opacity.
		nextBtn.setAlpha(0.5f);
		saveBtn.setAlpha(0.5f);
		resetBtn.setAlpha(0.5f);
		transparentImageView=(ImageView)findViewById(R.id.transparent_image);
	}

	private void setvalues()
	{
		totalDistanceTravelledTV.setText(total+" KM");
	}

	/**
	 * Returns each coordinate that appears more than once, relying on LatLng equality by latitude
	 * and longitude. set1.add returns false on a repeat, so [A, B, A, A] gives {A}, and an empty
	 * or duplicate-free list gives an empty set.
	 */
	public Set<LatLng> findDuplicates(List<LatLng> listContainingDuplicates)
	{
		final Set<LatLng> setToReturn = new HashSet<>();
		final Set<LatLng> set1 = new HashSet<>();

		for (LatLng yourInt : listContainingDuplicates)
		{
			if (!set1.add(yourInt))
			{
				setToReturn.add(new LatLng(yourInt.latitude, yourInt.longitude));
			}
		}
		return setToReturn;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.route_mapping_layout);

		EcollectHelper.currentActivityName=RouteMappingActivity.this;
		bundle=getIntent().getExtras();
		// If the extra or bundle is missing, the exception skips the rest of this block, including
		// getLatLngDetails, and latLngList keeps its previous value.
		try 
		{
			geoLocationLeadPojoList=(ArrayList<GeoLocationResultPojo>)this.getIntent().getSerializableExtra(GEO_TAG_RESULT_LIST);
			total = bundle.getString("total");
			int n = geoLocationLeadPojoList.size();
			getLatLngDetails();

		} catch (Exception e) {
			e.getMessage();
		}

		initializeAllView();
		clickListener();
		setvalues();


		GeoLocationDistanceAdapter adap;
		try{
			adap = new GeoLocationDistanceAdapter(getApplicationContext(), geoLocationLeadPojoList);
			geoDataListView.setAdapter(adap);
		}catch(Exception e){
			e.toString();
			e.getMessage();
		}


		// The Handler binds to the main looper, so getMapAsync runs after onCreate has returned
		// and the map fragment is attached.
		Handler distance = new Handler();
		distance.post(new Runnable() {
			@Override
			public void run() {
				mapFragment.getMapAsync(RouteMappingActivity.this);
			}
		});
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if(mMap!=null)
		{
			mMap.clear();
			mMap=null;
		}

		if(geoLocationLeadPojoList!=null)
		{
			geoLocationLeadPojoList.clear();
			geoLocationLeadPojoList=null;
		}
	}

	@Override
	public  void onMapReady(GoogleMap googleMap) {
			Handler mapReady = new Handler();
	       mapReady.post(new Runnable() {
	           public void run()
	           {
	           mMap=googleMap;	
	           mMap.getUiSettings().setZoomControlsEnabled(true);
	           mMap.getUiSettings().setZoomGesturesEnabled(true);
	           
	           // The marker count comes from the stop list, so latLngList needs at least that many
	           // entries. A shorter list throws IndexOutOfBoundsException, which stops the
	           // remaining markers in the catch below.
	           int n = geoLocationLeadPojoList.size();
	           
	           try
	           {
					   
	        	   
	           for(int i=0;i<n;i++)   	
	        			   
	           {
	                   mMap.addMarker(new MarkerOptions()
	                                .position(latLngList.get(i))
	                                .title("Point "+  geoLocationLeadPojoList.get(i).getLocationName())
	                                .snippet(geoLocationLeadPojoList.get(i).getCreatedDate())
	                 		        .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED)));
	           
	        	       
	                   // Each stop starts its own download, with origin and destination both set
	                   // to that stop and all stored points after index 0 as waypoints, so n stops
	                   // issue n requests.
	                   if (latLngList.size()>=1)
	                   {
	                	  
	                        LatLng origin = latLngList.get(i);
	                        LatLng dest =   latLngList.get(i);

	                        // Getting URL to the Google Directions API
	                        String url = getDirectionsUrl(origin, dest);

	                        DownloadTask downloadTask = new DownloadTask(RouteMappingActivity.this);

	                        // Start downloading json data from Google Directions API
	                        downloadTask.execute(url);
	                       
	                    }
	                    
	            } 
	           
	           // Second pass: a stop whose coordinates occur more than once gets an extra red
	           // marker at the same spot, anchored at its centre. For [A, B, A], stops 0 and 2
	           // each get one more marker at A.
	           for(int i=0;i<n;i++)
	           {
		        	    
        	    for (LatLng keysInMap : findDuplicates(latLngList)) 
					{
						Double latt=keysInMap.latitude;
						Double lngg=keysInMap.longitude;
						LatLng str_origin =latLngList.get(i);
							  if(str_origin.latitude == latt && str_origin.longitude == lngg ){
						
				        	  
				        	    mMap.addMarker(new MarkerOptions()
				        	    	.position(new LatLng(latt, lngg))
				                   .title("Point "+  geoLocationLeadPojoList.get(i).getLocationName())
				                   .snippet(geoLocationLeadPojoList.get(i).getCreatedDate())
				        	    .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED))
				        	    .anchor(0.5f, 0.5f));
				        	   
						   }
						
					
					}
	            
	            }
	           }catch (Exception e){
					e.toString();
					e.getMessage();
				}
	           
	            
	           try{
		           // The camera is centred on the first point at zoom 12.5 and then animated to
		           // the same zoom level. An empty list throws here, and the catch leaves the
		           // camera where it was.
		           mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLngList.get(0), 12.5f));
		           CameraUpdate zoom = CameraUpdateFactory.zoomTo(12.5f);
		           mMap.animateCamera(zoom);
				}catch(Exception e){
					e.toString();
					e.getMessage();
				}
	           }
		});
	}

	/** A class to download data from Google Directions URL */
	public class DownloadTask extends AsyncTask<String, Void, String> {

		public Context context;

		public DownloadTask(Context context)
		{
			this.context=context;
		}

		// Downloading data in non-ui thread
		@Override
		public String doInBackground(String... url) {

			// For storing data from web service
			String data = "";

			try{
				// Fetching the data from web service
				data = downloadUrl(url[0]);
			}catch(Exception e){
				e.toString();
			}
			return data;
		}

		// Executes in UI thread, after the execution of
		// doInBackground()
		@Override
		public void onPostExecute(String result) {

			super.onPostExecute(result);
			// Once the page is left, nothing more is parsed or drawn: the parser's dialog can't be
			// shown on a closed page.
			if (isFinishing())
				return;

			ParserTask parserTask = new ParserTask(context);

			// Invokes the thread for parsing the JSON data
			parserTask.execute(result);

		}
	}

	/** A class to parse the Google Directions in JSON format */
	public class ParserTask extends AsyncTask<String, Integer, List<List<HashMap<String, String>>> > {
		private static final String progressDaialgMessage = "Please wait..";
		public Context context;
		private ProgressDialog progressDialog;

		public ParserTask(Context context)
		{
			this.context=context;
			// Built in the constructor, which runs in DownloadTask.onPostExecute on the UI thread,
			// as creating a dialog requires.
			progressDialog = new ProgressDialog(this.context);
		}

		@Override
		public void onPreExecute() {
			super.onPreExecute();
			progressDialog.setMessage(progressDaialgMessage);
			progressDialog.setCancelable(false);
			// Not cancelable, so the dialog stays up until onPostExecute dismisses it after
			// parsing.
			progressDialog.show();
		}


		// Parsing the data in non-ui thread
		@Override
		public List<List<HashMap<String, String>>> doInBackground(String... jsonData) {

			JSONObject jObject;
			// Stays null when the JSON cannot be parsed, and the drawing runnable returns early on
			// null.
			List<List<HashMap<String, String>>> routes = null;

			try{
				jObject = new JSONObject(jsonData[0]);
				DirectionsJSONParser parser = new DirectionsJSONParser();

				// Starts parsing data
				routes = parser.parse(jObject);
			}catch(Exception e){
				e.printStackTrace();
			}
			return routes;
		}

		// Executes in UI thread, after the parsing process
		@Override
		public void onPostExecute(List<List<HashMap<String, String>>> result) {


			// Drawing happens only while this task's dialog is still showing. The runnable is
			// posted first and the dialog dismissed right after, so the line is drawn on a later
			// main-thread turn.
			if(progressDialog!=null&&progressDialog.isShowing())
			{
				Handler  mapPointer = new Handler();
				final List<List<HashMap<String, String>>> final_result= result;
				mapPointer.post(new Runnable() {
					@Override
					public void run() {
						// Nothing to draw when the directions could not be parsed
						if(final_result==null)
						{
							return;
						}

						ArrayList<LatLng> points = new ArrayList<LatLng>();
						PolylineOptions lineOptions = new PolylineOptions();

						// Traversing through all the routes
						for(int i=0;i<final_result.size();i++){
							// Fetching i-th route
							List<HashMap<String, String>> path = final_result.get(i);
							final_result.get(i).toString();
							// Fetching all the points in i-th route
							for(int j=0;j<path.size();j++){
								HashMap<String,String> point = path.get(j);
								// Each point is rebuilt from the string values stored under "lat"
								// and "lng".
								double lat = Double.parseDouble(point.get("lat"));
								double lng = Double.parseDouble(point.get("lng"));
								LatLng position = new LatLng(lat,lng);
								points.add(position);
							}
							lineOptions.addAll(points);
							// Routes are drawn 10 pixels wide in black.
							lineOptions.width(10);
							lineOptions.color(Color.BLACK);
						}
						// Drawing needs the map to still be set, because onDestroy may have
						// cleared it while parsing ran.
						if(mMap!=null && !lineOptions.equals(""))
						{
							mMap.addPolyline(lineOptions);
						}
					}
				});

				progressDialog.dismiss();
			}
		}
	}

	@Override
	public void onPause() 
	{
		super.onPause();
		// Pausing starts EcollectHelper.ONPAUSE_COUNTER, and onResume starts COUNTER_CLASS.
		EcollectHelper.ONPAUSE_COUNTER.start();
	}

	@Override
	public void onResume() {
		super.onResume();
		EcollectHelper.COUNTER_CLASS.start();
	}

	@Override
	public void onStart() {
		super.onStart();
	}
}
