/*
 * Shows a themed screen with a bank logo, a logout toggle, back and home buttons, and dimmed save,
 * reset and next buttons. onCreate inflates the layout, then initializeViews must run before
 * setEventListeners, because each listener uses a field assigned there. The touch listeners dim
 * their view to 0.6 alpha on press and restore full alpha on release before acting. On release,
 * the logo opens a web page with ACTION_VIEW, or shows an alert when offline. Back and home both
 * start Home. Save, reset and next get no listeners in this class.
 */
package com.solvavel.e2e.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ToggleButton;

import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.encollect_demo.R;

public class MyPerformanceActivity extends Activity {
    /**
     * Passed to the offline alert as its title argument.
     */
    private String TAG = "My Performance Activity";
    private ToggleButton logOut;
    private Button backButton;
    private  ImageView myBankLogo;
    private Button saveButton;
    private Button dashBoardButton;
    private Button resetButton,forwardButton;

    private void initializeViews(){
        myBankLogo = findViewById(R.id.mybanklogo);
        // The activity is passed as the context used to load the logo.
        AppUtils.loadBankLogo(myBankLogo,this);
        logOut = findViewById(R.id.issuereceiptlogout);
        backButton = findViewById(R.id.backbutton);
        saveButton = findViewById(R.id.savebtn);
        // Save, reset and next are set to 0.6 alpha here and never restored, since no listener is
        // attached to them.
        saveButton.setBackgroundResource(R.drawable.search);
        dashBoardButton = findViewById(R.id.homebutton);
        resetButton = findViewById(R.id.resetbtn);
        forwardButton = findViewById(R.id.nextbtn);
        forwardButton.setAlpha(.6f);
        saveButton.setAlpha(.6f);
        resetButton.setAlpha(.6f);

    }

    private void setEventListeners() {
        // ACTION_DOWN must return true so that the view goes on to receive ACTION_UP. Any other
        // action returns false and leaves alpha as it is.
        myBankLogo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                int action = motionEvent.getAction();
                switch (action){
                    case MotionEvent.ACTION_DOWN:
                        myBankLogo.setAlpha(.6f);
                        return true;
                    // ACTION_UP fires wherever the finger lifts, even outside the logo, so the
                    // link opens on any release that follows a press.
                    case MotionEvent.ACTION_UP:
                        myBankLogo.setAlpha(1f);
                        // Only when CommonHelper.isOnline reports true is the browser intent
                        // started; otherwise the user gets an alert.
                        if(CommonHelper.isOnline(getApplicationContext())) {
                            Intent myIntent = new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("http://www.vendor.example/"));
                            startActivity(myIntent);
                        }
                        else {
                            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Need internet connection to complete this action.");
                        }
                        return true;
                }
                return false;
            }
        });

        logOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonHelper.logout(MyPerformanceActivity.this);
            }
        });

        backButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                int action = motionEvent.getAction();
                switch (action){
                    case MotionEvent.ACTION_DOWN:
                        backButton.setAlpha(.6f);
                        return true;
                    case MotionEvent.ACTION_UP:
                        backButton.setAlpha(1f);
                        // Back opens a new Home activity rather than finishing this one, which is
                        // the same as the dashboard button.
                        Intent myScanIntent = new Intent(MyPerformanceActivity.this, Home.class);
                        startActivity(myScanIntent);
                        return true;
                }
                return false;
            }
        });

        dashBoardButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                int action = motionEvent.getAction();
                switch (action){
                    case MotionEvent.ACTION_DOWN:
                        dashBoardButton.setAlpha(.6f);
                        return true;
                    case MotionEvent.ACTION_UP:
                        dashBoardButton.setAlpha(1f);
                        Intent myDashBoardIntent = new Intent(MyPerformanceActivity.this, Home.class);
                        startActivity(myDashBoardIntent);
                        return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onBackPressed() {
        // This only delegates, so the system back key keeps its default behaviour.
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate and setContentView so that the inflated
        // views use it.
        setTheme(AppUtils.getTheme(this));
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_performance_activity);
        initializeViews();
        setEventListeners();

    }
}
