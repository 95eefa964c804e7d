/*
 * Shows a searchable list of product programs fetched from the server and opens a details screen
 * for the one tapped. onCreate applies the theme, binds the views, attaches the listeners and then
 * requests the list with an empty search term, passing the activity itself to ServerAPIWrapper.
 * onTaskCompleted handles responses whose URL contains the product-program search path, rebuilding
 * mProductProgramList and a fresh adapter on success. Typing in the search field filters the rows
 * already loaded, while the save and search buttons send the trimmed text back to the server.
 * Several buttons share one touch pattern: they dim on press, then restore and act on release.
 */
package com.solvavel.e2e.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.google.gson.Gson;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomButton;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.adaptors.ProductProgramAdapter;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.BundleConstants;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.pojo.ProductProgramPojo;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.encollect_demo.R;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.HelperUtils;

public class ProductProgramActivity extends Activity implements BundleConstants,OnTaskCompleted {

	private ListView mProductProgramListView;
	/**
	 * Created anew from each 200 or 201 search response, so it holds only the latest server
	 * result, never an accumulation of earlier ones.
	 */
	private List<ProductProgramPojo> mProductProgramList;
	/**
	 * Replaced with a new instance by fillProductProgramListView, which drops any text filter
	 * applied to the previous adapter.
	 */
	private ProductProgramAdapter mProductProgramAdapter;
	private EditText mProductProgramSearchET;
	private Button backButton,saveButton,dashBoardButton,resetButton,forwardButton;
	private CustomButton searchBtn;
	private ImageView myBankLogo;
	private ToggleButton logOut;
	private ImageView back;
	private CustomTextView toolbarText;

	/**
	 * Used as the title of most alert dialogs this screen shows.
	 */
	private String TAG = "Product Program";


	/**
	 * Builds a new adapter over the current mProductProgramList instead of updating the old one;
	 * with an empty list this clears the rows on screen.
	 */
	private void fillProductProgramListView() {
		mProductProgramAdapter = new ProductProgramAdapter(this, mProductProgramList);
		mProductProgramListView.setAdapter(mProductProgramAdapter);
	}

	/**
	 * Must run after setContentView, because every lookup here reads the inflated layout, and
	 * before setEventListeners, which dereferences these fields.
	 */
	private void initializeViews() {
		mProductProgramListView = (ListView) findViewById(R.id.productProgramsListView);
		mProductProgramSearchET = (EditText) findViewById(R.id.searchProductProgramET);
		logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);

		backButton = (Button) findViewById(R.id.backbutton);
		saveButton = (Button) findViewById(R.id.savebtn);
		saveButton.setBackgroundResource(R.drawable.search);
		dashBoardButton = (Button) findViewById(R.id.homebutton);
		resetButton = (Button) findViewById(R.id.resetbtn);
		forwardButton = (Button) findViewById(R.id.nextbtn);
		myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
		
		AppUtils.loadBankLogo(myBankLogo, this);
		// The forward and save buttons rest at 60% opacity; the save button gets the search
		// drawable and starts the same server search as searchBtn.
		forwardButton.setAlpha(0.6f);
		saveButton.setAlpha(0.6f);

		searchBtn = (CustomButton) findViewById(R.id.searchBtn);

		back = (ImageView) findViewById(R.id.back);

		toolbarText = (CustomTextView) findViewById(R.id.toolbarText);
		toolbarText.setText(getResources().getString(R.string.ProductProgram));

		// The toolbar arrow goes back through onBackPressed, unlike backButton, which starts Home
		// instead.
		back.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				onBackPressed();
			}
		});
	}

	private void setEventListeners() {

		myBankLogo.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View view, MotionEvent event) {

				// Returning true on ACTION_DOWN is what makes Android deliver the later ACTION_UP
				// to this listener; other actions return false. A press dims the logo to 0.6 and
				// the release restores it before acting.
				switch(event.getAction()){
				case MotionEvent.ACTION_UP:{
					myBankLogo.setAlpha(1.0f);
					// Without a connection the browser is not launched; an alert titled with TAG
					// explains why.
					boolean result = CommonHelper.isOnline(getApplicationContext());
					if(result){
						//Open the website in a browser
						Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.bank-portal.example/"));
						startActivity(intent);
					}else{
						CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Need internet connection to complete this action.");
					}
				}
				return true;
				case MotionEvent.ACTION_DOWN:{
					myBankLogo.setAlpha(0.6f);
				}
				return true;
				}
				return false;
			}
		});

		mProductProgramListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				// The tapped item is serialized to JSON with Gson and passed as the
				// "selectedProductProgram" string extra, so the details screen receives it as text
				// rather than as an object reference.
				ProductProgramPojo mProductProgram = (ProductProgramPojo) mProductProgramListView.getItemAtPosition(position);
				String jsonProductProgramDetails = new Gson().toJson(mProductProgram);
				Intent intent = new Intent(getApplicationContext(),
						ProductProgramDetailsShareActivity.class);
				intent.putExtra("selectedProductProgram",
						jsonProductProgramDetails);
				startActivity(intent);
			}
		});

		mProductProgramSearchET.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence text, int start, int before,
					int count) {
				// The adapter exists only after the first successful result, so typing before then
				// filters nothing.
				if (mProductProgramAdapter != null) {
					// The whole field is lowercased with the device locale, so "Home Loan" becomes
					// "home loan", and the adapter filters its loaded rows without a server call.
					String searchText = mProductProgramSearchET
							.getText().toString().toLowerCase(Locale.getDefault());
					mProductProgramAdapter.filter(searchText);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence text, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable editable) {

			}
		});
		
		logOut.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				CommonHelper.logout(ProductProgramActivity.this);
			}
		});

		// Unlike the toolbar arrow, this button hides the keyboard and then starts Home as a new
		// activity instead of going back.
		backButton.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View view, MotionEvent ev) {
				switch (ev.getAction()) {
				case MotionEvent.ACTION_UP: {
					backButton.setAlpha(1.0f);
					CommonHelper.hideKeyboard(ProductProgramActivity.this);
					Intent i = new Intent(ProductProgramActivity.this,Home.class);
					startActivity(i);
				}

				return true;
				case MotionEvent.ACTION_DOWN: {
					backButton.setAlpha(0.6f);
				}

				return true;
				}
				return false;
			}
		});

		// Same press pattern as backButton, but it goes to Home without hiding the keyboard.
		dashBoardButton.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View view, MotionEvent ev) {
				switch (ev.getAction()) {
				case MotionEvent.ACTION_UP: {
					dashBoardButton.setAlpha(1.0f);
					Intent i = new Intent(ProductProgramActivity.this,Home.class);
					startActivity(i);
				}

				return true;
				case MotionEvent.ACTION_DOWN: {
					dashBoardButton.setAlpha(0.6f);
				}

				return true;
				}
				return false;
			}
		});

		resetButton.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View view, MotionEvent ev) {
				switch (ev.getAction()) {
				case MotionEvent.ACTION_UP: {
					resetButton.setAlpha(1.0f);
				}

				return true;
				case MotionEvent.ACTION_DOWN: {
					resetButton.setAlpha(0.6f);
				}

				return true;
				}
				return false;
			}
		});	

		saveButton.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View view, MotionEvent ev) {
				// This button is not dimmed on press; it stays at the 0.6 opacity set in
				// initializeViews, and only the release sends the search.
				switch (ev.getAction()) {
				case MotionEvent.ACTION_UP: {
					String searchString = mProductProgramSearchET
							.getText().toString().trim();
					// The trimmed term goes into a URL, so it is percent-encoded, e.g. " home
					// loan " becomes "home%20loan".
					ServerAPIWrapper.getViewLastFiveProgram(ProductProgramActivity.this, Uri.encode(searchString));
				}

				return true;
				case MotionEvent.ACTION_DOWN:
					return true;
				}
				return false;
			}
		});

		searchBtn.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View view, MotionEvent ev) {
				switch (ev.getAction()) {
				case MotionEvent.ACTION_UP: {
					String searchString = mProductProgramSearchET
							.getText().toString().trim();

					// Sends the same request as saveButton, so both buttons give identical results
					// for the same text.
					ServerAPIWrapper.getViewLastFiveProgram(ProductProgramActivity.this, Uri.encode(searchString));
				}

				return true;
				case MotionEvent.ACTION_DOWN:
					return true;
				}
				return false;
			}
		});
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// setTheme comes before super.onCreate and setContentView so the chosen theme is in force
		// when the layout is inflated.
		setTheme(AppUtils.getTheme(this));
		super.onCreate(savedInstanceState);

		setContentView(R.layout.product_program_layout);

		// The views must be bound before setEventListeners, or attaching the listeners would
		// dereference null fields.
		initializeViews();

		setEventListeners();

		// The first load sends an empty term, the same request a search button sends when the
		// field is blank or only spaces, since trimming and encoding leave nothing.
		ServerAPIWrapper
		.getViewLastFiveProgram(this, "");
	}

	@Override
	public void onTaskCompleted(String url, String response, int responseCode) {
		
		if(responseCode == 401){
			HomeFragment.logout401error(ProductProgramActivity.this);
		} else {
			if (url.contains(E2EConstants.POST_SEARCH_PRODUCT_PROGRAM)) {
			// Status 0 is reported as a connection failure, and its alert has an empty title,
			// unlike the TAG-titled error alerts below.
			if (responseCode == 0) {
				CommonHelper.showCustomAlert(getApplicationContext(),
						getLayoutInflater(), "", "Couldn't establish internet connection.");
			} else if (responseCode == HttpURLConnection.HTTP_OK
					|| responseCode == HttpURLConnection.HTTP_CREATED) {

				// A success rebuilds the list from the JSON array in the body, one entry per
				// element; an array of three objects yields three rows and "[]" yields none.
				mProductProgramList = new ArrayList<ProductProgramPojo>();

				ProductProgramPojo[] productProgramArr = (ProductProgramPojo[]) HelperUtils.fromJson(
						response, ProductProgramPojo[].class);

				for (ProductProgramPojo mPartnerBank : productProgramArr) {
					mProductProgramList.add(mPartnerBank);
				}

				// An empty result clears the list view and shows a toast.
				if (mProductProgramList != null && mProductProgramList.size() > 0) {
					// A new adapter is built from the fresh list, so any text filter applied to
					// the earlier rows is dropped even though the search field keeps its text.
					fillProductProgramListView();
				} else {
					fillProductProgramListView();
					Toast.makeText(getApplicationContext(), "Sorry, No Program found", Toast.LENGTH_SHORT).show();
				}

			} else if (responseCode == HttpURLConnection.HTTP_INTERNAL_ERROR) {
				// A 500 status shows "Error Code 500" under the TAG title.
				CommonHelper.showCustomAlert(getApplicationContext(),
						getLayoutInflater(), TAG, "Error Code " + responseCode);
			} else if (responseCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
				CommonHelper.showCustomAlert(getApplicationContext(),
						getLayoutInflater(), TAG, HelperUtils.concat("Error Code ", responseCode,
						"Access Denied. Un-Authorized user."));
			} else if (responseCode == 0) {
				CommonHelper.showCustomAlert(getApplicationContext(),
						getLayoutInflater(), TAG, HelperUtils.concat("Error Code ", responseCode,
						"Couldn't establish internet connection."));
			} else {
				// Any status not matched above shows "Error Code " plus the number, so 404 gives
				// "Error Code 404".
				CommonHelper.showCustomAlert(getApplicationContext(),
						getLayoutInflater(), TAG, "Error Code " + responseCode);
			}
		} else if(url.contains(E2EConstants.POST_SEARCH_PRODUCT_PROGRAM)) {
			if (responseCode == 0) {
				CommonHelper.showCustomAlert(getApplicationContext(),
						getLayoutInflater(), "", "Couldn't establish internet connection.");
			} else if (responseCode == HttpURLConnection.HTTP_OK
					|| responseCode == HttpURLConnection.HTTP_CREATED) {

				mProductProgramList = new ArrayList<ProductProgramPojo>();

				ProductProgramPojo[] productProgramArr = (ProductProgramPojo[]) HelperUtils.fromJson(
						response, ProductProgramPojo[].class);

				for (ProductProgramPojo mPartnerBank : productProgramArr) {
					mProductProgramList.add(mPartnerBank);
				}

				if (mProductProgramList != null && mProductProgramList.size() > 0) {
					fillProductProgramListView();
				} else {
					Toast.makeText(getApplicationContext(), "Sorry, No Program found", Toast.LENGTH_SHORT).show();
				}

			} else if (responseCode == HttpURLConnection.HTTP_INTERNAL_ERROR) {
				CommonHelper.showCustomAlert(getApplicationContext(),
						getLayoutInflater(), TAG, "Error Code " + responseCode);
			} else if (responseCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
				CommonHelper.showCustomAlert(getApplicationContext(),
						getLayoutInflater(), TAG, HelperUtils.concat("Error Code ", responseCode,
						"Access Denied. Un-Authorized user."));
			} else if (responseCode == 0) {
				CommonHelper.showCustomAlert(getApplicationContext(),
						getLayoutInflater(), TAG, HelperUtils.concat("Error Code ", responseCode,
						"Couldn't establish internet connection."));
			} else {
				CommonHelper.showCustomAlert(getApplicationContext(),
						getLayoutInflater(), TAG, "Error Code " + responseCode);
			}
		}
		}
	}
}
