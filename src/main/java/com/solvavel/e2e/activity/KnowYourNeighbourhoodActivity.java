/*
 * Shows geotagged points on a map. onCreate keeps the intent's KynGeoLocPojo entries whose
 * coordinates parse to nonzero numbers, and getLatLngDetails loads LatLng points from the
 * TripDetails_KYN preferences, dropping null and zero ones. When the map is ready, each kept entry
 * gets a marker titled with its custom id and placed at latLngList's point of the same index, so
 * the two lists must share order and latLngList must be at least as long. Repeated points get
 * extra centred markers, and the camera moves to the first point. Back, cancel and dashboard each
 * show a confirmation alert first.
 */
package com.solvavel.e2e.activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ToggleButton;

import androidx.annotation.Nullable;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.Gson;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.e2e.helper.AlertHelper;
import com.solvavel.ecollectCF.constants.EcollectConstants;
import com.solvavel.encollect_demo.R;
import com.solvavel.geoLocation.pojo.GeoLocationResultPojo;
import com.solvavel.geoLocation.pojo.KynGeoLocPojo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class KnowYourNeighbourhoodActivity extends Activity implements OnMapReadyCallback {

    /**
     * Set only inside the runnable posted from onMapReady, so it is null until that runnable runs.
     */
    private GoogleMap mMap;
    private ImageView back;
    private ToggleButton logOut;
    private Button dashBoardButton;
    private Button cancelButton;
    private MapFragment mapFragment;
    private ArrayList<LatLng> mapLatLongList;
    /**
     * Marker positions read from preferences by getLatLngDetails; entry i here is paired by index
     * with entry i of geoLocationLeadPojoListMain when markers are placed.
     */
    private List<LatLng> latLngList;
    private Bundle bundle;
    private CustomTextView toolbarText;
    private final String GEO_TAG_RESULT_LIST = "geotagResultsList";
    private ArrayList<KynGeoLocPojo> geoLocationLeadPojoList = new ArrayList<>();
    /**
     * Intent entries that passed the coordinate filter in onCreate; its size, not latLngList's,
     * sets how many markers onMapReady places.
     */
    private ArrayList<KynGeoLocPojo> geoLocationLeadPojoListMain = new ArrayList<>();

    private com.google.maps.model.LatLng convertStringtoLatLngObject(String latitude, String longitude) {
        com.google.maps.model.LatLng latLng = null;
        try {
            latLng = new com.google.maps.model.LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
        } catch (Exception e) {

        }
        return latLng;
    }

    /**
     * Returns null instead of throwing when either string is null or not a number, so callers must
     * check for null; for example "12.5" and "abc" give null.
     */
    private LatLng convertStringtoMapLatLngObject(String latitude, String longitude) {
        LatLng latLng = null;
        try {
            latLng = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
        } catch (Exception e) {

        }
        return latLng;
    }

    private void createLatitudeLongutiduData(ArrayList<GeoLocationResultPojo> geoLocationList) {
        ArrayList<com.google.maps.model.LatLng> gmapLatlngList = new ArrayList<>();
        mapLatLongList = new ArrayList<LatLng>();

        for (final GeoLocationResultPojo geoLocationLead : geoLocationList) {
            com.google.maps.model.LatLng gmapLatLng = convertStringtoLatLngObject(geoLocationLead.getLatitude(), geoLocationLead.getLongitude());
            LatLng gooleLatLong = convertStringtoMapLatLngObject(geoLocationLead.getLatitude(), geoLocationLead.getLongitude());
            gmapLatlngList.add(gmapLatLng);
            mapLatLongList.add(gooleLatLong);
        }
    }

   private void getLatLngDetails()
   {
       try
       {
        SharedPreferences shared = getSharedPreferences("TripDetails_KYN", MODE_PRIVATE);
        Gson gson = new Gson();
        // The key holds a Gson JSON array of LatLng objects. If it is absent or does not parse to
        // an array, the exception is caught below and latLngList keeps its previous value.
        latLngList = Arrays.asList(gson.fromJson((shared.getString("latLngList", "")), LatLng[].class));
        latLngList = new ArrayList<LatLng>(latLngList);
            ArrayList<LatLng> latLngListTemp=new ArrayList<>();
           for (LatLng latLng:latLngList)
           {
               // Only points with both coordinates nonzero survive. A point with just one
               // coordinate at exactly 0.0 is also dropped, and so is a null (unparsable) one.
               if(latLng!=null&&latLng.latitude!=0.0&&latLng.longitude!=0.0)
               {
                 latLngListTemp.add(latLng);
               }
           }
           latLngList=latLngListTemp;

    }catch (Exception ex)
{
}
   }

    /**
     * Returns each point that occurs two or more times, once each, as a fresh LatLng: HashSet.add
     * returns false for a point already seen, which relies on LatLng equality by coordinates.
     * Example: [A, B, A, A] gives {A}; an empty list gives an empty set.
     */
    public Set<LatLng> findDuplicates(List<LatLng> listContainingDuplicates) {
        final Set<LatLng> setToReturn = new HashSet<LatLng>();
        final Set<LatLng> seenPoints = new HashSet<LatLng>();
        for (LatLng point : listContainingDuplicates) {
            if (!seenPoints.add(point)) {
                setToReturn.add(new LatLng(point.latitude, point.longitude));
            }
        }
        return setToReturn;
    }

    @Override
    public void onBackPressed() {
        try {
            // Does not call super, so back never finishes the activity directly; leaving goes
            // through the alert, which AlertHelper is given the Home activity's class name for.
            // Exceptions from showing it are ignored.
            AlertHelper.displayAlert("", "Are you sure you want to go to previous page ?", "com.solvavel.e2e.activity.converts.Home", getLayoutInflater());
        } catch (Exception ex) {
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kyn_main);
        if (EcollectConstants.SCREENSHOT_DISABLE) {
            // FLAG_SECURE stops screenshots and screen recording of this window while the constant
            // enables it.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }

        mapFragment = (MapFragment) getFragmentManager().findFragmentById(R.id.Kyn_map);
        cancelButton = (Button) findViewById(R.id.backbutton);
        dashBoardButton = (Button) findViewById(R.id.homebutton);
        logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KnowYourNeighbourhoodActivity.this.onBackPressed();
            }
        });
        bundle = getIntent().getExtras();
        try {

            // Unchecked cast; an extra of another type throws into the catch below and leaves
            // geoLocationLeadPojoListMain empty.
            geoLocationLeadPojoList = (ArrayList<KynGeoLocPojo>) getIntent().getSerializableExtra("geotagResultsList");
            for(int i=0;i<geoLocationLeadPojoList.size();i++)
            {
                // An entry is kept only when both its latitude and longitude parse to nonzero
                // numbers, as in getLatLngDetails. A null or unparsable coordinate drops just that
                // entry. A null list throws, and the catch below ends the filtering.
                LatLng point = convertStringtoMapLatLngObject(geoLocationLeadPojoList.get(i).getLatitude(), geoLocationLeadPojoList.get(i).getLongitude());
                if(point!=null&&point.latitude!=0.0&&point.longitude!=0.0)
                {
                            geoLocationLeadPojoListMain.add(geoLocationLeadPojoList.get(i));
                }
            }
            getLatLngDetails();
        } catch (Exception e) {
        }

        // Runs whether or not the intent handling above threw, so the points are loaded even when
        // the extra is missing; each call rebuilds latLngList from preferences.
        getLatLngDetails();
        // Posting defers the map request to a later message on the main thread, after onCreate has
        // returned.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                mapFragment.getMapAsync(KnowYourNeighbourhoodActivity.this);
            }
        });
        dashBoardButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // ACTION_DOWN must return true so the view keeps receiving the gesture and the
                // later ACTION_UP arrives. The 0.6 alpha is press feedback, restored on release
                // before the alert shows; other actions return false.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        dashBoardButton.setAlpha(0.6f);
                        return true;

                    case MotionEvent.ACTION_UP:
                        dashBoardButton.setAlpha(1.0f);
                        AlertHelper.displayAlert("", "Are you sure you want to go to dashboard ?", "com.solvavel.e2e.activity.converts.Home", getLayoutInflater());
                        return true;
                }
                return false;
            }
        });
        cancelButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Same press feedback as the dashboard button; release goes through onBackPressed,
                // so it shows the same confirmation as the back key.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        cancelButton.setAlpha(0.6f);
                        return true;

                    case MotionEvent.ACTION_UP:
                        cancelButton.setAlpha(1.0f);
                        onBackPressed();
                        return true;
                }
                return false;
            }
        });
        logOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logs out on every click, whatever the toggle's checked state.
                CommonHelper.logout(KnowYourNeighbourhoodActivity.this);
            }
        });


    }

    @Override
    public void onMapReady(final GoogleMap googleMap) {

                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        // This runnable executes in a later main-thread message, after onMapReady
                        // has returned.
                        mMap = googleMap;
                        mMap.getUiSettings().setZoomControlsEnabled(true);
                        mMap.getUiSettings().setZoomGesturesEnabled(true);


                        // If latLngList is null or shorter than this size, get(i) throws, the
                        // catch below ends placement, and markers already added stay on the map.
                        int size = geoLocationLeadPojoListMain.size();
                        try {
                            for(int i=0;i<size;i++){
                                String custom_id=(geoLocationLeadPojoListMain.get(i).getCustomId());
                                // An id of "current position" in any letter case gets hue 240, the
                                // value of HUE_BLUE; every other id gets red. A null custom id
                                // throws and ends the loop through the catch.
                                if (custom_id.equalsIgnoreCase("current position")) {
                                    mMap.addMarker(new MarkerOptions()
                                            .position(latLngList.get(i))
                                            .title("Point " + custom_id)
                                            .snippet("")
                                            .icon(BitmapDescriptorFactory.defaultMarker(240)));
                                } else {
                                    mMap.addMarker(new MarkerOptions()
                                            .position(latLngList.get(i))
                                            .title("Point " + custom_id)
                                            .snippet("")
                                            .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED)));
                                }
                            }
                            // Re-add a marker wherever a point occurs more than once
                            for (int i=0;i<size;i++)
                            {
                                // findDuplicates is recomputed at every index. Example: latLngList
                                // [A, B, A] gives {A}; i = 0 and i = 2 each add a marker at A, so
                                // A ends with two list markers plus two of these, while B gets
                                // none here.
                                for (LatLng latLng : findDuplicates(latLngList)) {
                                    Double d_lat = latLng.latitude;
                                    Double d_lon = latLng.longitude;
                                    LatLng currentPoint = latLngList.get(i);
                                    // Compares exact double values after unboxing, the same exact
                                    // match that put the point in the duplicate set.
                                    if (currentPoint.latitude == d_lat && currentPoint.longitude == d_lon) {
                                        // Anchored at its centre (0.5, 0.5) instead of the default
                                        // pin tip at the bottom centre, and titled just "Point "
                                        // with no id.
                                        mMap.addMarker(new MarkerOptions()
                                                .position(new LatLng(d_lat, d_lon))
                                                .title("Point ")
                                                .snippet("")
                                                .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED))
                                                .anchor(0.5f, 0.5f));
                                    }
                                }
                            }
                        } catch (Exception ex) {
                        }
                        float zoomValue = 12.5f;


                        try {
                            // Jumps centred on the first point at zoom 12.5, then animates to that
                            // same zoom. With an empty or null latLngList, get(0) throws, the
                            // catch skips both steps, and the camera keeps its default view.
                            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLngList.get(0), zoomValue));
                            CameraUpdate zoomFactor=CameraUpdateFactory.zoomTo(zoomValue);
                            mMap.animateCamera(zoomFactor);
                        }catch (Exception ex)
                        {
                        }
                    }
                });

    }

}
