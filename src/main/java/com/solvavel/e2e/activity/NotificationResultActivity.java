/*
 * Shows one notification's text, passed in the launching intent, under the app's shared control
 * bar. onCreate applies the theme, inflates the layout and reads the "notificationMessage" extra.
 * It then calls getAllUiElements, which must come first because the other helpers use the view
 * fields it fills. After that it sets the body text, dims the control bar and wires the listeners.
 * Releasing the logo opens a web page when the device is online and shows an alert otherwise; the
 * dashboard button closes this screen and opens Home.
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
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.encollect_demo.R;

public class NotificationResultActivity extends Activity {

    private CustomTextView notificationHeading;
    private CustomTextView notificationTimeDate;
    private CustomTextView agentNameAndRole;
    private CustomTextView notificationBody;
    private LinearLayout notificationContentLayout;

    private Button backButton;
    private Button dashboardButton;
    private Button saveButton;
    private Button cancelButton;
    private Button nextButton;
    private ToggleButton logOut;
    private ImageView myBankLogo;

    private String notificationMessage;

    private String TAG = "Notificatin result";

    /**
     * Only the look changes: the four buttons drop to half opacity, but no listener is removed
     * here. The dashboard button keeps full opacity and gets its listener in setActions.
     */
    private void disableControlBarButtons()
    {
        backButton.setAlpha(0.5f);
        saveButton.setAlpha(0.5f);
        cancelButton.setAlpha(0.5f);
        nextButton.setAlpha(0.5f);
    }
    //local functions**start

    private void getAllUiElements()
    {
        // Every lookup runs against the layout set in onCreate, so this must run after
        // setContentView; before that, findViewById returns null for these ids.
        backButton = (Button) findViewById(R.id.backbutton);
        saveButton = (Button) findViewById(R.id.savebtn);
        dashboardButton = (Button) findViewById(R.id.homebutton);
        cancelButton = (Button) findViewById(R.id.resetbtn);
        nextButton = (Button) findViewById(R.id.nextbtn);
        logOut = (ToggleButton) findViewById(R.id.loginbtn);
        myBankLogo = (ImageView) findViewById(R.id.mybanklogo);

        // The logo is loaded as soon as its view is found, before the notification text views are
        // looked up.
        AppUtils.loadBankLogo(myBankLogo, this);

        notificationHeading = (CustomTextView) findViewById(R.id.notification_heading);
        notificationTimeDate = (CustomTextView) findViewById(R.id.notification_timedate);
        agentNameAndRole = (CustomTextView) findViewById(R.id.notified_agent);
        notificationBody = (CustomTextView) findViewById(R.id.notification_body);
        notificationContentLayout = (LinearLayout) findViewById(R.id.notification_body_layout);
    }

    private void setActions()
    {
        // ACTION_DOWN dims the logo to 0.6 and returns true to claim the gesture, which is what
        // makes ACTION_UP arrive here. ACTION_UP restores full opacity and acts. Every other
        // action returns false, and the alpha is reset only on ACTION_UP.
        myBankLogo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:

                        myBankLogo.setAlpha(0.6f);
                        return true;
                    case MotionEvent.ACTION_UP:
                        myBankLogo.setAlpha(1.0f);

                        // Connectivity is checked at release time, not when the screen opens, so
                        // going offline after opening still leads to the alert branch.
                        boolean status = CommonHelper.isOnline(getApplicationContext());
                        if (status) {
                            // An ACTION_VIEW intent with an http URI lets the system pick an
                            // installed browser to show the page.
                            Intent browserIntent = new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("http://www.bank-portal.example/"));
                            NotificationResultActivity.this.startActivity(browserIntent);
                        } else {
                            // The alert gets the application context, this activity's inflater,
                            // TAG and a fixed message; the browser is not started in this branch.
                            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Need internet connection to complete this action.");
                        }

                        return true;
                }
                return false;
            }
        });

        dashboardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The Home intent is built from the application context, while the start call
                // below is made on this activity.
                Intent goToDashboard = new Intent(getApplicationContext(), Home.class);
                // moveTaskToBack(false) takes effect only when this activity is the root of its
                // task. finish() only schedules the close, so the startActivity call that follows
                // still runs.
                NotificationResultActivity.this.moveTaskToBack(false);
                NotificationResultActivity.this.finish();
                startActivity(goToDashboard);
            }
        });
    }
    //local functions**end

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate and setContentView so that the inflated
        // views take it up.
        setTheme(AppUtils.getTheme(this));
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notification_description);

        // getStringExtra returns null when the launching intent carries no "notificationMessage"
        // extra.
        notificationMessage = getIntent().getStringExtra("notificationMessage");
        // Views must be looked up before the body text, dimming and listeners below, because each
        // of them uses these fields.
        getAllUiElements();
        notificationBody.setText(notificationMessage);
        disableControlBarButtons();
        setActions();
    }
}
