/*
 * Shows a list of users and a map with one red marker per user at that user's latitude and
 * longitude. The users come from SelectUserLocationActivity.setList() in onCreate, before the
 * views are set up, because the list adapter is built from that list. The map is requested
 * asynchronously, and onMapReady stores the map and then calls setMarkers. Both the back image and
 * the logout toggle are wired here.
 */
package com.solvavel.e2e.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ToggleButton;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.e2e.adaptors.UserDetailAdapter;
import com.solvavel.e2e.pojo.response.UserDetail;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.encollect_demo.R;

import java.util.ArrayList;

public class UserLocationActivity extends Activity implements OnMapReadyCallback {

    private GoogleMap mgoogleMap;
    private MapFragment mapFragment;
    private CameraUpdate cameraUpdate;
    private ListView userdetailListView;
    private UserDetailAdapter adapter;
    public ArrayList<UserDetail> userDetails;
    private ToggleButton logOut;
    private String[]data={"Sdf","df"};
    private ImageView back;
    private CustomTextView toolbarText;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        this.setTheme(AppUtils.getTheme(this));
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_location);
        try {
            // If setList throws, the trace is printed and userDetails stays null, and the adapter
            // and setMarkers below then work with a null list.
            userDetails=SelectUserLocationActivity.setList();
        }
        catch (Exception e){
            e.printStackTrace();
        }

        initializeViews();
        setActionToViews();
    }

    private void initializeViews() {
        logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);

        mapFragment=(MapFragment)getFragmentManager().findFragmentById(R.id.map);
        // The adapter is built before the map is requested, so the list can show while the map is
        // still loading.
        adapter=new UserDetailAdapter(this, userDetails);
        userdetailListView=(ListView)findViewById(R.id.userdetail);
        userdetailListView.setAdapter(adapter);

        // The marker drawing is deferred to onMapReady, because the map object is only available
        // once this async request completes.
        mapFragment.getMapAsync(this);

        back=(ImageView)findViewById(R.id.back);

        toolbarText=(CustomTextView)findViewById(R.id.toolbarText);
        toolbarText.setText("User Location");

        // The toolbar back image behaves like the system Back key.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }
    private void setActionToViews() {

        logOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonHelper.logout(UserLocationActivity.this);
            }
        });
    }
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mgoogleMap=googleMap;

        setMarkers();
    }
    public void setMarkers(){
        for(int i=0;i< userDetails.size();i++){
            LatLng location=new LatLng(userDetails.get(i).getLatitude(), userDetails.get(i).getLongitude());
            // anchor(0.5f, 0.5f) centres the marker icon on the point rather than placing its
            // bottom tip there.
            mgoogleMap.addMarker(new MarkerOptions()
                    .position(location)
                    .title(userDetails.get(i).getUserName())
                    .anchor(0.5f, 0.5f)
                    .icon(BitmapDescriptorFactory
                            .defaultMarker(BitmapDescriptorFactory.HUE_RED )));
            // The camera is animated at zoom 18 for every user in turn, so it ends on the last
            // user in the list; with no users, no markers are added and the camera stays where it
            // was.
            cameraUpdate= CameraUpdateFactory.newLatLngZoom(location,18);
            mgoogleMap.animateCamera(cameraUpdate);
        }

    }
}
