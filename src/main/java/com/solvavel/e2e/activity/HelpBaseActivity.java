/*
 * Shows a help screen whose pages come from HelpAdapter in a ViewPager, with a toolbar, a bank
 * logo and navigation buttons around it. onCreate applies the theme, inflates the layout, then
 * runs initializeViews and setActionOnView in that order, because the listeners are attached to
 * fields that initializeViews assigns. The first page comes from the "page" int extra and defaults
 * to 0. As an OnTaskCompleted callback, the activity also handles a product-list response: it
 * stores the raw data in shared preferences and opens LoanEligibilityActivity when the list is not
 * empty.
 */
package com.solvavel.e2e.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ToggleButton;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.activity.converts.adapters.HelpAdapter;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.pojo.Product;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.encollect_demo.R;

import java.net.HttpURLConnection;

import unnamed.HelperUtils;

/**
 * HelpBaseActivity class help Fragment screen.
 */
public class HelpBaseActivity extends FragmentActivity implements OnTaskCompleted {

    /**
     * Used as the alert title when the FAQ button is tapped offline; the logo alert uses
     * FEATURE_NAME instead.
     */
    private static final String TAG = "Help";
	private static final String FEATURE_NAME = "Help";
	private static final String ERROR_MESS = "Error code : ";
	private ToggleButton logOut;
	private Button backButton;
    private Button saveButton;
    private Button dashBoardButton;
    private Button resetButton;
    private Button forwardButton;
	private Button FrequentlyAQs;
	private Button loanEligibilityImageView;
	private ViewPager viewPager;
	private CustomTextView toolbarText;
	private HelpAdapter adapter;
	private View view1;
	private ImageView myBankLogo;
	private ImageView back;

    /**
     * Initialize views.
     */
    private void initializeViews(){

		// Each id must exist in help_dashboard; findViewById returns null for a missing id, and
		// the later setAlpha or setOnClickListener calls would then throw.
		logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
		backButton = (Button) findViewById(R.id.backbutton);
        saveButton = (Button) findViewById(R.id.savebtn);
        dashBoardButton = (Button) findViewById(R.id.homebutton);
        resetButton = (Button) findViewById(R.id.resetbtn);
		forwardButton = (Button) findViewById(R.id.nextbtn);

        // These three buttons are drawn at 60% opacity, the same value the touch handlers below
        // use for the pressed state.
        forwardButton.setAlpha(0.6f);
        saveButton.setAlpha(0.6f);
        resetButton.setAlpha(0.6f);

		loanEligibilityImageView= (Button) findViewById(R.id.loaneligibility);
		FrequentlyAQs = (Button) findViewById(R.id.helpFAQs);
		myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
		AppUtils.loadBankLogo(myBankLogo, this);
		back = (ImageView) findViewById(R.id.back);
		toolbarText = (CustomTextView) findViewById(R.id.toolbarText);
		toolbarText.setText(getResources().getString(R.string.help));
		// The toolbar arrow goes through onBackPressed, so it behaves like the system back key.
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		
		view1 =findViewById(R.id.view1);
		viewPager = (ViewPager) findViewById(R.id.viewpager);
		// The help pages are fragments, so the adapter is given the support fragment manager.
		adapter = new HelpAdapter(getSupportFragmentManager(), this);
		viewPager.setAdapter(adapter);
		// Selects the starting page: an intent carrying page=2 opens the third page, and an intent
		// without the extra falls back to page 0.
		if (getIntent() != null) {
			if (getIntent().hasExtra("page")) {
				int page = getIntent().getIntExtra("page", 0);
				setPage(page);
			} else {
				setPage(0);
			}
		}else {
			setPage(0);
		}
		// Only page 0 is handled here. Selecting it makes view1 visible, and selecting any other
		// page leaves view1 as it was.
		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			
			@Override
			public void onPageSelected(int position) {
				if(position==0){
					view1.setVisibility(View.VISIBLE);
				}
				
				
			}
			
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				
				
			}
			
			@Override
			public void onPageScrollStateChanged(int state) {
				
				
			}
		});
	}

    /**
     * Sets the action on view.
     */
    private void setActionOnView(){
		
        // Pressed-state feedback: ACTION_DOWN dims the logo and returns true so that the later
        // ACTION_UP reaches this listener. ACTION_UP restores full opacity and performs the
        // action.
        myBankLogo.setOnTouchListener(new View.OnTouchListener() {

				@Override
				public boolean onTouch(View v, MotionEvent event) {
					switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						myBankLogo.setAlpha(0.6f);
						
						return true;
					case MotionEvent.ACTION_UP:
						myBankLogo.setAlpha(1.0f);
						// to check internet connectivity
						if (CommonHelper
								.isOnline(getApplicationContext())) {
							// Opens a fixed web address in the browser through ACTION_VIEW, but
							// only when CommonHelper.isOnline reports a connection.
							Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri
									.parse("http://www.vendor.example/"));
							startActivity(browserIntent);
						} else {
							CommonHelper
							.showCustomAlert(
									getApplicationContext(),
									getLayoutInflater(),
									FEATURE_NAME,
									"Need internet connection to complete this action.");
						}
						return true;
					}
					return false;
				}
			});
		// Despite its field name, this button starts EMICalculatorScreenActivity.
		loanEligibilityImageView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(HelpBaseActivity.this,
						EMICalculatorScreenActivity.class);
				startActivity(intent);
				
			}
		});
		// When online this only moves the pager back to page 0; when offline it shows an alert
		// instead.
		FrequentlyAQs.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (CommonHelper.isOnline(getApplicationContext())) {
					setPage(0);
				} else {
					CommonHelper
							.showCustomAlert(
									getApplicationContext(),
									getLayoutInflater(),
									TAG,
									"Need internet connection to complete this action.");
				}
			}
		});

		logOut.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				CommonHelper
                        .logout(HelpBaseActivity.this);
			}
		});		
		
		// Back and dashboard both start Home on release. Neither calls finish, so this activity
		// stays in the back stack.
		backButton.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					backButton.setAlpha(0.6f);
					return true;
				case MotionEvent.ACTION_UP:
					backButton.setAlpha(1.0f);
					Intent intent = new Intent(HelpBaseActivity.this,
							Home.class);
					startActivity(intent);
					return true;
				}
				return false;
			}
		});
		
		dashBoardButton.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					dashBoardButton.setAlpha(0.6f);
					return true;
				case MotionEvent.ACTION_UP:
					dashBoardButton.setAlpha(1.0f);
					Intent intent = new Intent(HelpBaseActivity.this,
							Home.class);
					startActivity(intent);
					return true;
				}
				return false;
			}
		});
		
	}
	
	/**
	 * Scrolls to the page with animation. It sets view1 visible for page 0 itself because the
	 * first call comes from initializeViews before the page-change listener is registered.
	 */
	private void setPage(int page) {
		viewPager.setCurrentItem(page, true);
		if(page==0){
			view1.setVisibility(View.VISIBLE);
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The theme must be set before super.onCreate and setContentView so that the inflated
		// views use it.
		setTheme(AppUtils.getTheme(this));
		super.onCreate(savedInstanceState);
		setContentView(R.layout.help_dashboard);
		initializeViews();
		setActionOnView();
		
	}

	/**
	 * A 401 is checked first for any request type and logs the user out. Otherwise only
	 * GET_PRODUCTS is handled: status 0 is treated as no connection, 200 or 201 is parsed, and any
	 * other code is shown in an error alert.
	 */
	@Override
	public void onTaskCompleted(String requestType, String responseData, int statusCode) {

        if (statusCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
            HomeFragment.logout401error(this);
        }
        else if(requestType.equals(E2EConstants.GET_PRODUCTS)){
            if (statusCode == 0) {

                CommonHelper.showCustomAlert(getApplicationContext(),
                        getLayoutInflater(), "",
                        "Couldn't establish internet connection.");

            } else if (statusCode == HttpURLConnection.HTTP_OK
                    || statusCode == HttpURLConnection.HTTP_CREATED) {
                // The raw response is stored whether or not it holds any products.
                Product[] productArray = HelperUtils.fromJson2(responseData, Product[].class);
                // The raw response is stored in "productList" with MODE_PRIVATE under the key
                // "productArray". commit writes synchronously, so the data is saved before the
                // next screen starts.
                SharedPreferences sharedPreferences = getSharedPreferences("productList",MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("productArray",responseData);
                editor.commit();


                // An empty array leaves the user on this screen without any message.
                if (productArray.length  > 0){
                    Intent intent = new Intent(HelpBaseActivity.this,LoanEligibilityActivity.class);
                    startActivity(intent);
                }

            }else {
                CommonHelper.showCustomAlert(getApplicationContext(),
                        getLayoutInflater(), "", HelperUtils.concatStringIntString("", statusCode,
                                " Unknown Error. Contact Administrator. "));
            }
        }

	}
	
}
