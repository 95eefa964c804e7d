/*
 * Hosts a two-page profile screen in a ViewPager, where page 0 shows basic details and page 1 the
 * change-password page, with view1 and view2 marking whichever page is current. Choosing page 0 by
 * button, tab or intent goes through the server first: the profile is requested, and
 * onTaskCompleted stores the parsed reply in the BasicDetails preferences before moving the pager.
 * Page 1 is shown at once when the device is online. The starting page comes from the launching
 * intent's page extra, and the page-change listener keeps the indicators in step with swipes.
 */
package com.solvavel.commons.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.solvavel.commons.connection.ServerAPIWrapper;
import com.solvavel.commons.constants.CommonECollectURLs;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.commons.pojo.ProfileDetails;
import com.solvavel.e2e.activity.converts.adapters.ProfileSettingsAdapter;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.ecollectCF.constants.EcollectConstants;
import com.solvavel.ecollectCF.helper.EcollectHelper;
import com.solvavel.encollect_demo.R;

import org.json.JSONArray;

import unnamed.HelperUtils;

/**
 * Receives server replies through OnTaskCompleted, but only acts on the basic-details URL.
 */
public class ProfileSettingsActivity extends FragmentActivity implements OnTaskCompleted {

    private ViewPager viewpager;
    private ProfileSettingsAdapter adapter;
    private ImageView back;
    private CustomTextView toolbarText;
    private Button changePassword;
    private Button basicDetailsButton;
    private Button logout;
    private ImageView myBankLogo;
    private LinearLayout level1,level2;
    private View view1,view2;
    /**
     * Static, so every instance shares it; while it is true, the next setPage call is skipped and
     * the flag is cleared instead.
     */
    private static boolean isBackCalled = false;


    private static final String FEATURE_NAME = "Profile Settings";
    private static final String TAG = "ProfileSettings";
    private static final String ERROR_MESS = "Error code : ";

    /**
     * Function to initialize Display Elements
     */

    private void intializeDisplayElements() {

        // These lookups need the layout that onCreate sets with setContentView before calling this
        // method.
        basicDetailsButton = (Button) findViewById(R.id.basicdetails);
        changePassword = (Button) findViewById(R.id.changepassword);
        logout = (Button) findViewById(R.id.issuereceiptlogout);
        myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
        back=(ImageView)findViewById(R.id.back);
        toolbarText=(CustomTextView)findViewById(R.id.toolbarText);
        level1=(LinearLayout)findViewById(R.id.level1);
        level2=(LinearLayout)findViewById(R.id.level2);
        view1=(View)findViewById(R.id.view1);
        view2=(View)findViewById(R.id.view2);
        AppUtils.loadBankLogo(myBankLogo, ProfileSettingsActivity.this);

        // When AppUtils.isTheme is false, the tab labels and both indicators are recoloured dark
        // blue; otherwise the theme's colours stay.
        if (!AppUtils.isTheme(ProfileSettingsActivity.this)) {
            TextView basicdetailTxt = (TextView) findViewById(R.id.basicdetailTxt);
            TextView changepasswordTxt = (TextView) findViewById(R.id.changepasswordTxt);

            changepasswordTxt.setTextColor(getResources().getColor(R.color.darkblue));
            basicdetailTxt.setTextColor(getResources().getColor(R.color.darkblue));

            view1.setBackgroundColor(getResources().getColor(R.color.darkblue));
            view2.setBackgroundColor(getResources().getColor(R.color.darkblue));
        }

        toolbarText.setText("Profile Settings");

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        basicDetailsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fetches the profile rather than switching pages; the pager moves to page 0 only
                // when onTaskCompleted gets a 200 reply.
                if (CommonHelper.isOnline(getApplicationContext())) {
                    ServerAPIWrapper.getProfileNameAndRole(ProfileSettingsActivity.this);
                } else {
                    CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURE_NAME, "Need internet connection to complete this action.");
                }
            }
        });

        changePassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonHelper.isOnline(getApplicationContext())) {
                    // Page 1 needs no server call, so the pager and indicators change right away.
                    viewpager.setCurrentItem(1, true);
                    view1.setVisibility(View.GONE);
                    view2.setVisibility(View.VISIBLE);
                } else
                    CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURE_NAME, "Need internet connection to complete this action.");
            }
            });
        logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonHelper.logout(ProfileSettingsActivity.this);
            }
        });

        myBankLogo.setOnTouchListener(new View.OnTouchListener() {

            @SuppressWarnings("deprecation")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true on ACTION_DOWN keeps the gesture coming to this listener so that
                // ACTION_UP arrives. The logo is dimmed to 0.6 alpha while pressed and restored on
                // release, which then opens the fixed web address if online. Other actions return
                // false.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        myBankLogo.setAlpha(.6f);
                        return true;
                    case MotionEvent.ACTION_UP:
                        myBankLogo.setAlpha(1.0f);
                        if (CommonHelper.isOnline(getApplicationContext())) {
                            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.company.example/"));
                            startActivity(i);
                        } else {
                            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Need internet connection to complete this action.");
                        }

                        return true;
                }
                return false;
            }
        });
        // The pager is set up before setPage below, because setPage can call setCurrentItem on it.
        viewpager = (ViewPager) findViewById(R.id.viewpager);
        adapter = new ProfileSettingsAdapter(getSupportFragmentManager(), ProfileSettingsActivity.this);
        viewpager.setAdapter(adapter);
        // Keeps up to two pages on each side of the current one alive, so switching between
        // neighbouring pages does not recreate them.
        viewpager.setOffscreenPageLimit(2);

        // The start page comes from the page extra and defaults to 0. For example, page=1 opens
        // change-password directly, while a value other than 0 or 1 matches no case in setPage, so
        // nothing is selected or fetched.
        if (getIntent() != null) {
            if (getIntent().hasExtra("page")) {
                setPage(getIntent().getIntExtra("page", 0));

            } else {
                setPage(0);
            }
        } else
            setPage(0);
        level1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setPage(0);
            }
        });
        level2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setPage(1);
            }
        });
        // Swipes bypass setPage, so they update only the indicators and never fetch the profile.
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int arg0) {
                switch (arg0) {

                    case 0:
                        view1.setVisibility(View.VISIBLE);
                        view2.setVisibility(View.GONE);
                        break;
                    case 1:
                        view1.setVisibility(View.GONE);
                        view2.setVisibility(View.VISIBLE);
                        break;

                }
            }
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {}
            @Override
            public void onPageScrollStateChanged(int arg0) {}
        });
    }
    @Override
    public void onBackPressed() {
        // Back simply finishes this activity.
        finish();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // setTheme must come before super.onCreate and setContentView so that the inflated layout
        // uses it.
        setTheme(AppUtils.getTheme(ProfileSettingsActivity.this));
        super.onCreate(savedInstanceState);
        setContentView(R.layout.profilesettings_dashboard);
        // FLAG_SECURE blocks screenshots of this window and hides its content in the recent-apps
        // preview.
        if(EcollectConstants.SCREENSHOT_DISABLE)
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        // Initialized the views in the layout.
        try {
            intializeDisplayElements();
        } catch (Exception e) {
        }
    }
    @Override
    public void onUserInteraction() {
    }

    @Override
    public void onPause() {
        super.onPause();
        // Starts EcollectHelper.ONPAUSE_COUNTER each time this screen leaves the foreground;
        // onResume starts COUNTER_CLASS in turn.
        EcollectHelper.ONPAUSE_COUNTER.start();
    }

    @Override
    public void onResume() {
        super.onResume();
        EcollectHelper.COUNTER_CLASS.start();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

  @Override
    public void onTaskCompleted(String url, String response, int statusCode) {

        // Replies for any other URL are ignored.
        if (url.endsWith(CommonECollectURLs.GET_BASICDETAILS)) {
            if (statusCode == 200) {
                try {
                    Gson gson = new Gson();
                    // The body is a JSON array whose first element is mapped to ProfileDetails. An
                    // empty array or bad JSON throws, the exception is printed, and the pager
                    // stays where it was.
                    ProfileDetails profileDetails = gson.fromJson(new JSONArray(response).get(0).toString(),ProfileDetails.class);
                    SharedPreferences SP = this.getSharedPreferences("BasicDetails", MODE_PRIVATE);
                    // The details are re-serialised with Gson and written with commit, which
                    // writes synchronously, so the stored copy is in place before the pager moves.
                    SP.edit().putString("basicDetails", gson.toJson(profileDetails)).commit();
                    viewpager.setCurrentItem(0, true);
                    view1.setVisibility(View.VISIBLE);
                    view2.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (statusCode == 400 || statusCode == 401) {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURE_NAME,
                        HelperUtils.concat("Error Code : ", statusCode, " ", " Unknown Error. Contact Administrator. "));
            } else if (statusCode == 0) {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURE_NAME,
                        "Couldn't establish internet connection.");
            } else {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURE_NAME,
                        HelperUtils.concat("Error Code : ", statusCode, " ", " Unknown Error. Contact Administrator. "));

            }


        }
    }

    /**
     * Selects a page the way the buttons do: 0 fetches the profile and waits for onTaskCompleted,
     * while 1 shows change-password at once. Both need a connection and otherwise show an alert.
     */
    public void setPage(int page) {
        // For example, with isBackCalled true, setPage(1) only resets the flag, so the following
        // setPage(1) switches pages normally.
        if (! isBackCalled ) {


            switch (page){

               case 0:
                   if (CommonHelper.isOnline(getApplicationContext())) {
                       ServerAPIWrapper.getProfileNameAndRole(ProfileSettingsActivity.this);

                   } else {
                       CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURE_NAME, "Need internet connection to complete this action.");
                   }
                break;

               case 1:
                   if (CommonHelper.isOnline(getApplicationContext())) {
                       viewpager.setCurrentItem(1, true);
                       view1.setVisibility(View.GONE);
                       view2.setVisibility(View.VISIBLE);
                   } else
                       CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURE_NAME, "Need internet connection to complete this action.");

                   break;
                }
        }
        else isBackCalled = false;
        
    }
}
