/*
 * Runs the main screen as a ViewPager with four pages, switched by bottom tabs, header images,
 * swipes and the back key. onCreate builds the pager and loads the stored agent and profile into
 * HomeFragment's static fields. It then counts used receipts into the static syncButton badge and
 * offlineCount. The contacts tab starts a product fetch, and the reply comes back through
 * onTaskCompleted, which stores the products and picks the next page or screen from the isFrom
 * flags. Click listeners are attached in onResume and removed in onPause; the network receiver is
 * registered in onResume and unregistered in onStop and onDestroy.
 */
package com.solvavel.e2e.activity.converts;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.gson.Gson;
import com.solvavel.commons.dao.CommonDAO;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.commons.helper.EcollectHelper;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.commons.pojo.ProfileDetails;
import com.solvavel.e2e.activity.HomeFragment;
import com.solvavel.e2e.activity.MyAppointmentsActivity;
import com.solvavel.e2e.activity.converts.adapters.HomeAdapter;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.pojo.Product;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.ecollectCF.autosync.BroadcastNetwork;
import com.solvavel.ecollectCF.constants.EcollectConstants;
import com.solvavel.ecollectCF.dao.EcollectDAO;
import com.solvavel.ecollectCF.enums.ReceiptStatus;
import com.solvavel.ecollectCF.helper.ApplicationHelper;
import com.solvavel.ecollectCF.pojo.Receipt;
import com.solvavel.encollect_demo.R;

import java.util.List;

import unnamed.HelperUtils;

/**
 * Implements OnTaskCompleted so that the ServerAPIWrapper product request started from onClick
 * reports its result back to this activity.
 */
public class Home extends FragmentActivity implements View.OnClickListener, OnTaskCompleted {

    private LinearLayout linearLayoutDashboard, linearLayoutContacts,
            linearLayoutLeads, linearLayoutMore;
    private CustomTextView imgBankName;
    private ImageView imgEn, imgLead, imgContacts, imgMore;
    private View view_1, view_2, view_3, view_4;
    private ViewPager viewPager;
    private HomeAdapter adapter;
    /**
     * onTaskCompleted reads these flags to choose where to go after a successful product fetch,
     * checking them in the order add-lead, appointments, contacts.
     */
    private boolean isFromAddLead = false, isFromMyAppointments = false,
            isFromContacts = false;
    private EcollectDAO eDao;
    private Product[] productList;
    /**
     * These are static, so other classes can reach the badge and count without holding this
     * activity; syncButton points at the view of whichever Home instance ran init last.
     */
    public static Button syncButton;
    public static int offlineCount;
    public static boolean isUgro;
    public static String userWelcomeRole;
    /**
     * These two addresses are opened by the header images, but only when the dashboard page (0) is
     * already showing.
     */
    private String URL_EN = "http://www.appmaker.example/";
    private String URL_BANK_NAME = "https://www.lender.example/";

    public BroadcastNetwork broadcastNetwork;
    private AppUpdateManager appUpdateManager;
    /**
     * onActivityResult reacts only to results that carry this request code.
     */
    private static final int MY_REQUEST_CODE_UPDATE_APP = 65;

    /**
     * Must run after setContentView, because every lookup here searches the inflated home_new
     * layout.
     */
    private void init() {
        linearLayoutDashboard = (LinearLayout) findViewById(R.id.linearLayoutDashboard);
        linearLayoutContacts = (LinearLayout) findViewById(R.id.linearLayoutContacts);
        linearLayoutLeads = (LinearLayout) findViewById(R.id.linearLayoutLeads);
        linearLayoutMore = (LinearLayout) findViewById(R.id.linearLayoutMore);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        imgEn = (ImageView) findViewById(R.id.img_en);
        imgBankName = (CustomTextView) findViewById(R.id.img_bank_name);
        // Passes the current typeface so the font family is kept and only bold is added.
        imgBankName.setTypeface(imgBankName.getTypeface(), Typeface.BOLD);
        view_1 = findViewById(R.id.view_1);
        view_2 = findViewById(R.id.view_2);
        view_3 = findViewById(R.id.view_3);
        view_4 = findViewById(R.id.view_4);
        imgLead = (ImageView) findViewById(R.id.imgLead);
        imgContacts = (ImageView) findViewById(R.id.imgContact);
        imgMore = (ImageView) findViewById(R.id.imgMore);

        syncButton = (Button) findViewById(R.id.notif_count);
    }

    private void openWebPage(String url) {

        // When the device is offline nothing happens and no message is shown.
        if (CommonHelper.isOnline(Home.this)) {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(browserIntent);
        }
    }

    @Override
    public void attachBaseContext(Context base) {
        // Wraps the base context with the saved locale before any resources are resolved, so the
        // screen's strings load in the chosen language.
        super.attachBaseContext(ApplicationHelper.localeManager.setLocale(base));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == MY_REQUEST_CODE_UPDATE_APP) {
            {
                // Any result other than RESULT_OK, for example the user backing out of the update,
                // runs the update check again so the prompt reappears.
                if (resultCode != RESULT_OK) {
                    try {
                        EcollectHelper.checkForAvailableUpdate(appUpdateManager, this);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * @function returns to the dashboard page from any other page
     */
    @Override
    public void onBackPressed() {
        // Pages 1 to 3 return to the dashboard. On page 0 nothing happens, because super is never
        // called, so the back key never closes this activity.
        int i = viewPager.getCurrentItem();
        switch (i) {

            case 1:
                setPage(0);
                break;

            case 2:
                setPage(0);
                break;

            case 3:
                setPage(0);
                break;
        }
    }

    /**
     * @function will be used to switch pages or open web pages
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // The two header images act as a home button on other pages and open their web page only
        // when the dashboard is already showing.
        switch (v.getId()) {
            case R.id.img_en:
                if (viewPager.getCurrentItem() != 0) {
                    setPage(0);
                } else {
                    openWebPage(URL_EN);
                }

                break;

            case R.id.img_bank_name:
                if (viewPager.getCurrentItem() != 0) {
                    setPage(0);
                } else {
                    openWebPage(URL_BANK_NAME);
                }

                break;

            case R.id.linearLayoutDashboard:

                setPage(0);

                break;

            case R.id.linearLayoutContacts:

                // The contacts tab does not switch pages here. It sets the flag and fetches the
                // products, and page 1 is shown by onTaskCompleted after a successful fetch.
                isFromContacts = true;
                ServerAPIWrapper.getProductList(Home.this, "1", null);

                break;

            case R.id.linearLayoutLeads:

                setPage(2);

                break;

            case R.id.linearLayoutMore:

                setPage(3);

                break;

            default:
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The theme has to be set before super.onCreate and setContentView so that the layout
        // inflates with it.
        setTheme(AppUtils.getTheme(this));
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_new);
        // Publishes this activity as the current one in a static field that other helpers can
        // read.
        com.solvavel.ecollectCF.helper.EcollectHelper.currentActivityName = Home.this;
        init();


        eDao = EcollectDAO.getInstance(Home.this);
        broadcastNetwork = new BroadcastNetwork();
        // The adapter receives this activity along with the fragment manager.
        adapter = new HomeAdapter(getSupportFragmentManager(), this);
        viewPager.setAdapter(adapter);
        // The More page (HomeFragment) loads the master lists that the contact and lead pages read: built with Home.
        viewPager.setOffscreenPageLimit(3);

        // isUgro is a static flag that is true only when the configured API key equals this exact
        // address, compared ignoring case.
        if (EcollectConstants.getAPIKey1().equalsIgnoreCase(
                "http://203.0.113.10:9112/webapi/"))
            isUgro = true;
        else
            isUgro = false;

        if (getIntent() != null) {
            // An activity started by an intent has a non-null getIntent(), so the pager normally
            // opens on the dashboard.
            setPage(0);
        }

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {

                switch (position) {
                    case 0:
                        // For pages 0, 2 and 3, setPage is called with the page that is already
                        // selected.
                        setPage(position);
                        break;

                    case 1:
                        // A swipe to contacts only sets the flag and does not fetch products, so
                        // the next successful product reply from any source will move the pager to
                        // page 1.
                        isFromContacts = true;
                        break;

                    case 2:
                        setPage(position);
                        break;

                    case 3:
                        setPage(position);
                        break;

                    default:
                        break;
                }

            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Creates instance of the manager.
        appUpdateManager = AppUpdateManagerFactory.create(this);

        // Checking for update.
        EcollectHelper.checkForAvailableUpdate(appUpdateManager, this);

        // The pages read the stored agent and profile before the "more" page sets them.
        if (HomeFragment.agentObj == null) {
            // The agent is loaded from the database only when no page has already set it.
            HomeFragment.agentObj = CommonDAO.getInstance(this).getAgentDetails();
        }
        // When the preference is missing, the empty string reaches Gson, which returns null for
        // empty input, so profileDetails can end up null.
        HomeFragment.profileDetails = new Gson().fromJson(getSharedPreferences("ProfileDetails", Context.MODE_PRIVATE)
                .getString("profileDetails", ""), ProfileDetails.class);

        try {
            // Counts used receipts for the agent's lowercased user name. If three are found, the
            // badge shows "3" and offlineCount is 3. If the agent or user name is null, the
            // exception is caught and the badge keeps its layout text.
            List<Receipt> receiptNumbers = eDao.getReceiptNumbersAllocated(ReceiptStatus.USED, HomeFragment.agentObj.getUser_name().toLowerCase());
            syncButton.setText(String.valueOf(receiptNumbers.size()));
            syncButton.setTextColor(Color.BLACK);
            offlineCount = receiptNumbers.size();
        } catch (Exception e) {
            e.printStackTrace();
        }

        com.solvavel.ecollectCF.helper.EcollectHelper.currentActivityName = Home.this;

    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        try {
            // unregisterReceiver throws when the receiver is not registered. onStop has usually
            // unregistered it already, so the ignored catch absorbs that second call here.
            if (broadcastNetwork != null) unregisterReceiver(broadcastNetwork);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing the listeners while paused means a tap can't trigger navigation or a fetch
        // until onResume attaches them again.
        linearLayoutDashboard.setOnClickListener(null);
        linearLayoutContacts.setOnClickListener(null);
        linearLayoutLeads.setOnClickListener(null);
        linearLayoutMore.setOnClickListener(null);
        imgEn.setOnClickListener(null);
        imgBankName.setOnClickListener(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        linearLayoutDashboard.setOnClickListener(this);
        linearLayoutContacts.setOnClickListener(this);
        linearLayoutLeads.setOnClickListener(this);
        linearLayoutMore.setOnClickListener(this);
        imgEn.setOnClickListener(this);
        imgBankName.setOnClickListener(this);

        try {
            // The receiver is registered again on each resume for connectivity-change broadcasts;
            // a failure is ignored.
            registerReceiver(broadcastNetwork, new IntentFilter(
                    (android.net.ConnectivityManager.CONNECTIVITY_ACTION)));
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            if (broadcastNetwork != null) unregisterReceiver(broadcastNetwork);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onTaskCompleted(String requestName, String message, int statusCode) {

        // Only replies whose request name contains GET_PRODUCTS are handled; every other request
        // is ignored.
        if (requestName.contains(E2EConstants.GET_PRODUCTS)) {
            // A status code of 0 means no connection. The alert is shown, and the method then
            // still falls through to page 3.
            if (statusCode == 0) {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "",
                        "Couldn't establish internet connection.");

            } else if (statusCode == 200 || statusCode == 201) {
                // The reply is parsed into an array and kept in productList, while the raw JSON is
                // saved below.
                productList = (Product[]) HelperUtils.fromJson2(message, Product[].class);

                // Saving Products in SharedPreferences
                SharedPreferences productListPref = getSharedPreferences("productList", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = productListPref.edit();
                editor.putString("productArray", message);
                // commit() writes synchronously, so the stored products are on disk before any
                // screen started below reads them.
                editor.commit();
                // The add-lead form (a contact converted to a lead) reads them as the More page stores them.
                getSharedPreferences("productGroups", Context.MODE_PRIVATE).edit().putString("productGroupArray", message).commit();

                if (isFromAddLead) {
                    Intent i = new Intent(Home.this, AddLead.class);
                    i.putExtra("title", "myleads");
                    startActivity(i);

                } else if (isFromMyAppointments) {
                    Intent i = new Intent(Home.this, MyAppointmentsActivity.class);
                    startActivity(i);

                } else if (isFromContacts) {
                    setPage(1);
                    // Returning here is the only way to skip the move to page 3. Every other
                    // outcome, including errors, ends on page 3.
                    return;

                }

            } else if (statusCode == 401) {
                // A 401 reply is passed to HomeFragment's logout handling.
                HomeFragment.logout401error(this);

            } else {
                // Any other code, such as 500, shows an alert that includes the status code.
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "",
                        HelperUtils.concatStringIntString("", statusCode, " Unknown Error. Contact Administrator. "));

            }

            setPage(3);

        }
    }

    // switches the pager to the given page with smooth scrolling
    public void setPage(int item) {
        // Scrolls smoothly. When the page actually changes, the pager calls onPageSelected in the
        // listener set in onCreate.
        viewPager.setCurrentItem(item, true);
    }

    // switches to the last page and flags that the add lead screen should open
    public void setPageAndOpenAddLead() {
        // The pager switches first, and then the static flag is left for the More page to act on.
        setPage(3);
        HomeFragment.openAddLead = true;
    }

}
