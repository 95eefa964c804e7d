/*
 * Shows a month picker that asks the server for the user's receipts and opens a results screen
 * with what comes back. onCreate clears the receipt list held by the application object, binds the
 * views, fills the month spinner with the current month selected, and attaches the listeners.
 * Selecting a month sets monthName and its 1-based number monthNum. A search tap checks that a
 * month is chosen, sends monthNum with the current calendar year, and passes this activity as the
 * OnTaskCompleted receiver. onTaskCompleted turns the JSON array reply into MyReceiptsDetails
 * objects, reverses them, stores them on the application object and starts
 * SearchMyReceiptResultActivity.
 */
package com.solvavel.ecollectCF.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.ecollectCF.connection.ServerAPIWrapper;
import com.solvavel.ecollectCF.constants.EcollectConstants;
import com.solvavel.ecollectCF.helper.ApplicationHelper;
import com.solvavel.ecollectCF.helper.EcollectHelper;
import com.solvavel.ecollectCF.helper.IssueReceiptHelper;
import com.solvavel.ecollectCF.pojo.MyReceiptsDetails;
import com.solvavel.encollect_demo.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.HelperUtils;

public class SearchMyReceiptActivity extends Activity implements OnTaskCompleted{

	/**
	 * English month names in calendar order, so the list index is the month minus one.
	 * loadSpinnerData finds the current month with indexOf, which only works while these names
	 * match what SimpleDateFormat "MMMM" gives with Locale.ENGLISH.
	 */
	private static List<String> monthList = Arrays.asList( "January", "February", "March", "April", "May", "June", 
            "July", "August", "September", "October", "November", "December");
	
	private ToggleButton logOut;
	private Button backBtn;
	private Button homeBtn;
	private Button searchBtn;
	private Button nextBtn;
	private Button saveBtn;
	private Button resetBtn;
	private EditText yearEditText;
	private Spinner monthSpinner;
	private Spinner yearSpinner;
	private ImageView myBankLogo;
	private TextView monthTv;
	private TextView yearTv;
	/**
	 * Set only in createJsonObject, to the current calendar year, and cleared by resetData; the
	 * year typed in yearEditText is never read.
	 */
	private String yearNum;
	/**
	 * String form of the 1-based month, for example "3" for March, set by the month spinner
	 * listener and sent as "month" in the request.
	 */
	private String monthNum;
	/**
	 * Null until the spinner reports a selection and again after resetData; validateData rejects a
	 * search while it is null or empty.
	 */
	private String monthName;
	/**
	 * Rebuilt from scratch on each 200 or 201 reply and then handed to the application object.
	 */
	private ArrayList<MyReceiptsDetails> myReceiptList;
	private ImageView back;
	private CustomTextView toolbarText;
	
	private final String FEATURENAME = "My Receipts";
	private final String ERROR_MESS = "Error Code: ";
	private final String TAG = "SearchMyReceiptActivity";
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The theme has to be applied before super.onCreate and setContentView, or the inflated
		// layout will not use it.
		setTheme(AppUtils.getTheme(this));
		super.onCreate(savedInstanceState);
		setContentView(R.layout.myreceipt_search);
		EcollectHelper.currentActivityName = this;
		
		// A VmPolicy built with no options detects nothing, so this replaces any VM policy set
		// earlier in the process.
		StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
		 
		// Drops receipts left from an earlier search. Any exception here, such as a null list, is
		// swallowed so the screen still opens.
		try{
			((ApplicationHelper)getApplicationContext()).getMyReceiptList().clear();
		}catch(Exception e){
			
		}
		
		// FLAG_SECURE blocks screenshots and hides the window content in the recent-apps view
		// while the constant is true.
		if(EcollectConstants.SCREENSHOT_DISABLE)
			getWindow().setFlags(LayoutParams.FLAG_SECURE, LayoutParams.FLAG_SECURE);
		
		// The views must be bound first, because loadSpinnerData and clickListener use the fields
		// that this call sets.
		inialisationAllView(this);
		loadSpinnerData();
		clickListener();
		
		// Obtain the FirebaseAnalytics instance.
	    ApplicationHelper.mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
	    ApplicationHelper.mFirebaseAnalytics.setCurrentScreen(this, TAG, null);
	}
	
	@Override
	public void onPause() {
		super.onPause();
		EcollectHelper.ONPAUSE_COUNTER.start();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Rebuilds the spinner with the current month selected and enables search again.
		// onTaskCompleted disables search just before it opens the results screen.
		loadSpinnerData();
		searchBtn.setEnabled(true);
		EcollectHelper.COUNTER_CLASS.start();
	}
	
	@Override
	public void onStop() {
		super.onStop();
	}
	
	@SuppressLint("SimpleDateFormat") private void clickListener(){
		
		// Each touch listener here follows one pattern: ACTION_DOWN dims the view to 0.6 alpha and
		// returns true so the view keeps getting the gesture, and ACTION_UP restores full alpha
		// and does the action. Any other action returns false.
		myBankLogo.setOnTouchListener(new OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN: {
					myBankLogo.setAlpha((float) 0.6);
					return true;
				}
				case MotionEvent.ACTION_UP:
					myBankLogo.setAlpha((float) 1);
					
					Intent i;
					// The bank link opens in a browser only when CommonHelper reports the device
					// online; otherwise an alert is shown.
					if(CommonHelper.isOnline(getApplicationContext())){
						i = new Intent(Intent.ACTION_VIEW, Uri.parse(EcollectConstants.MYBANK_URL));
						startActivity(i);
					}else{
						CommonHelper.showCustomAlert(getApplicationContext(),getLayoutInflater(),TAG,"Need internet connection to complete this action.");
					}
					return true;
				}
				return false;
			}
		});

		monthSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                monthName = (String) parent.getItemAtPosition(position);
                // Parsing uses the English locale, matching the English names in monthList.
                // On ParseException, monthNum keeps its previous value.
                SimpleDateFormat sdf = new SimpleDateFormat("MMMM", Locale.ENGLISH);
                Date date;
                try {
                	// The parse runs only when the adapter returns a name. For example "March"
                	// gives Calendar.MONTH 2, and adding one makes monthNum "3".
                	if(monthName != null) {
	                    date = sdf.parse(monthName);
	                    Calendar cal = Calendar.getInstance();
                        cal.setTime(date);
	                    int month = (cal.get(Calendar.MONTH) + 1);
	                    monthNum = String.valueOf(month);
                    }
                } catch (ParseException e) {
                    
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
		
		logOut.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				CommonHelper.logout(SearchMyReceiptActivity.this);
			}
		});
		
		backBtn.setOnTouchListener(new OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN: {
					backBtn.setAlpha((float) 0.6);
					return true;
				}
				case MotionEvent.ACTION_UP:
					backBtn.setAlpha((float) 1);
					
					// Asks for confirmation first; Yes runs onBackPressed, which goes to Home.
					// Dismissing the dialog leaves the screen as it is.
					AlertDialog.Builder dialog = IssueReceiptHelper
							.defaultDialog(SearchMyReceiptActivity.this,
									"Are you sure you want to go to the previous page ?");

					dialog.setPositiveButton("Yes",	new DialogInterface.OnClickListener() {

								public void onClick(DialogInterface dialog,int which) {
									onBackPressed();
								}
							});
					
					AlertDialog alert = dialog.create();
					HelperUtils.showColoredDialog(Color.TRANSPARENT, alert.getWindow(), alert, Window.FEATURE_NO_TITLE);
					
					return true;
				}
				return false;

			}
		});
			
			
		homeBtn.setOnTouchListener(new OnTouchListener() {
	
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN: {
					homeBtn.setAlpha((float) 0.6);
					return true;
				}
				case MotionEvent.ACTION_UP:
					homeBtn.setAlpha((float) 1);
					// Unlike backBtn, this goes straight to onBackPressed with no confirmation
					// dialog.
					onBackPressed();
					return true;
				}
				return false;
				
			}
		});
			
			resetBtn.setOnTouchListener(new OnTouchListener() {
	
				public boolean onTouch(View v, MotionEvent event) {
					switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN: {
						resetBtn.setAlpha((float) 0.6);
						return true;
					}
					case MotionEvent.ACTION_UP:
						resetBtn.setAlpha((float) 1);
						resetData();
						return true;
					}
					return false;
					
				}
			});
				
				searchBtn.setOnTouchListener(new OnTouchListener() {
		
					public boolean onTouch(View v, MotionEvent event) {
						switch (event.getAction()) {
						case MotionEvent.ACTION_DOWN: {
							searchBtn.setAlpha((float) 0.6);
							return true;
						}
						case MotionEvent.ACTION_UP:
							searchBtn.setAlpha((float) 1);
							// The search request is sent only if a month is chosen and the device
							// is online. The reply is handled in onTaskCompleted.
							if(validateData()){
								if(CommonHelper.isOnline(SearchMyReceiptActivity.this)){
									String json = createJsonObject();
									ServerAPIWrapper.getMyReceiptsDetails(SearchMyReceiptActivity.this, json);
								}else{
									CommonHelper.showCustomAlert(getApplicationContext(),getLayoutInflater(),FEATURENAME,"Need internet connection to complete this action.");
								}
							}
							return true;
						}
						return false;
						
					}
	         });

	    }
	
	/**
	 * Builds a body such as {"month":"3","year":"<current year>"}. The year comes from Calendar
	 * and also overwrites yearNum. On a fresh object, accumulate acts like put. If it throws,
	 * whatever keys were already added are still returned.
	 */
	private String createJsonObject() {
		JSONObject json = new JSONObject();
		try {
			Calendar calender = Calendar.getInstance();
			yearNum = String.valueOf(calender.get(Calendar.YEAR));
			json.accumulate("month", monthNum);
			json.accumulate("year", yearNum);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json.toString();
	}
		
	/**
	 * The activity argument is used only to load the bank logo. Next and Save are dimmed to half
	 * alpha, the year field is filled with the current year, and the toolbar back image goes
	 * through callHomePage.
	 */
	private void inialisationAllView(Activity activity) {
		
		logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
		backBtn = (Button) findViewById(R.id.backbutton);
		homeBtn = (Button) findViewById(R.id.homebutton);
		nextBtn = (Button) findViewById(R.id.nextbtn);
		resetBtn = (Button) findViewById(R.id.resetbtn);
		saveBtn = (Button) findViewById(R.id.savebtn);
		monthSpinner = (Spinner) findViewById(R.id.monthSpinnerMyReceipt);
		searchBtn = (Button) findViewById(R.id.searchmrbtn);
		monthTv = (TextView) findViewById(R.id.monthmrtv);
		myBankLogo = (ImageView)findViewById(R.id.mybanklogo);
		AppUtils.loadBankLogo(myBankLogo, activity); 
		yearEditText = (EditText) findViewById(R.id.yearinMyRec);
		nextBtn.setAlpha((float) 0.5);
		saveBtn.setAlpha((float) 0.5);
		
		Calendar calendar = Calendar.getInstance();
		yearEditText.setText(String.valueOf(calendar.get(Calendar.YEAR)));
		
		toolbarText = (CustomTextView) findViewById(R.id.toolbarText);
		toolbarText.setText(getString(R.string.MyReceipts));
		back = (ImageView) findViewById(R.id.back);
		back.setOnClickListener( new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				callHomePage();
			}
		});
	}
	
	/**
	 * Confirms, then starts Home and finishes this activity. Unlike onBackPressed, it does not
	 * move the task to the back.
	 */
	private void callHomePage() {

		AlertDialog.Builder dialog = IssueReceiptHelper
				.defaultDialog(SearchMyReceiptActivity.this,
						"Are you sure you want to go to the previous page ?");
	
		dialog.setPositiveButton("Yes",
				new DialogInterface.OnClickListener() {
	
					public void onClick(DialogInterface dialog,
							int which) {
	
						Intent intent = new Intent();
						Context obj = SearchMyReceiptActivity.this;
						intent.setClass(obj, Home.class);
						startActivity(intent);
	
						finish();
					}
	
				});
	
		AlertDialog alertdialog = dialog.create();
		HelperUtils.showColoredDialog(Color.TRANSPARENT,  alertdialog.getWindow(), alertdialog, Window.FEATURE_NO_TITLE);
	}
	
	/**
	 * A new adapter is built on each call, from onCreate, onResume and resetData. The second
	 * setDropDownViewResource replaces the first. Any exception, such as a month name missing from
	 * monthList, is ignored.
	 */
	private void loadSpinnerData() {  
		   
		try{
           ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                   android.R.layout.simple_spinner_item, monthList);
           adapter.setDropDownViewResource(R.layout.emptylayout);
	    	   adapter
	    	   .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
           monthSpinner.setAdapter(adapter);  
           
         SimpleDateFormat month = new SimpleDateFormat("MMMM", Locale.ENGLISH);
         // indexOf maps the formatted current month to its 0 to 11 position; for example "March"
         // selects index 2.
         monthSpinner.setSelection(monthList.indexOf( month.format(Calendar.getInstance().getTime()))); // Preselect the current month
		}catch(Exception e){
			
		}
        
   }
	
	/**
	 * Clears the chosen month and year, then rebuilds the spinner. monthName is set again only
	 * when the spinner reports a selection.
	 */
	private void resetData(){
		monthName = null;
		yearNum = null;
		loadSpinnerData();
	}
	
	/**
	 * Only the month is checked. A failure shows an alert, and the label colour is updated in both
	 * cases.
	 */
	private boolean validateData() {
		boolean dataflag = true;
		
		if(monthName == null || monthName.equals("")){
			CommonHelper.showCustomAlert(getApplicationContext(),getLayoutInflater(),"IssueReceipt","Month is required");
			dataflag = false;
		}
		
		changeTextColor();
		return dataflag;
	}
	
	/**
	 * The month label turns red while no month is chosen and black once one is.
	 */
	private void changeTextColor() {
		
		if(monthName == null || monthName.equals("")){
			monthTv.setTextColor(Color.RED);
		}else{
			monthTv.setTextColor(Color.BLACK);
		}
	}
	
	/**
	 * Opens Home, asks the system to move the task to the back, and finishes this activity. With
	 * false, moveTaskToBack acts only when this activity is the root of its task.
	 */
	@Override
	public void onBackPressed() {
		Context context = this;
		Intent intent = new Intent(context, Home.class);
		startActivity(intent);
		moveTaskToBack(false);
		finish();
	}
	
	@Override
	public void onTaskCompleted(String methodName, String result, int responseCode) {
		// Only method names containing MY_RECEIPT_SEARCH_RESULT are handled; any other callback
		// does nothing.
		if(methodName.contains(EcollectConstants.MY_RECEIPT_SEARCH_RESULT)){
			Intent intent;
			// A response code of 0 is treated as no connection, and nothing is parsed.
			if(responseCode == 0){
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME,"Couldn't establish internet connection.");
				return;
			}
			if(responseCode == 200 || responseCode == 201){
				// The result must be a JSON array with one receipt object per element. Any parse
				// or mapping failure shows an error alert.
				try {
					myReceiptList = new ArrayList<MyReceiptsDetails>();
	        		
	      		  	MyReceiptsDetails MyReceiptsDetails;
	      		  	Gson gson = new Gson();
	      		  	// Each array element is turned back into a string and mapped by Gson. A reply
	      		  	// with three objects gives a three-item list.
	      		  	JSONArray jsonArray = new JSONArray(result);
	      		  	for(int i=0;i<jsonArray.length();i++){
	      			  	MyReceiptsDetails = new MyReceiptsDetails();
	      			  	String jsonObjStr = jsonArray.getJSONObject(i).toString();
	      			  	MyReceiptsDetails = gson.fromJson(jsonObjStr, MyReceiptsDetails.class);
	      			  	myReceiptList.add(MyReceiptsDetails);
	      		  	}
	      		  	
	      		  	// The list is never null at this point, so only an empty array reaches the "no
	      		  	// receipts" toast.
	      		  	if(myReceiptList != null && myReceiptList.size()>0){
		      		    
	      		  	// Disabling search stops a second tap from opening the results screen twice.
	      		  	// onResume enables it again.
	      		  	searchBtn.setEnabled(false);
	      		  	intent = new Intent();
	      		  	// Reverses the server order, so the last element of the reply comes first on
	      		  	// the results screen.
	      		  	Collections.reverse(myReceiptList);
	      		  	((ApplicationHelper)getApplicationContext()).setMyReceiptList(myReceiptList);
	      		  	intent.setClass(getBaseContext(), SearchMyReceiptResultActivity.class);
	      		  	startActivity(intent);
		      		    
	      		  	}else{
	      		  		CommonHelper.showToast(getApplicationContext(),"Sorry no receipts found");
	      		  	}
				} catch (Exception e) {
					e.printStackTrace();
					CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME, "Unable to read the receipts. Please try again.");
				}
			}else{
				// Any other code is shown in the message; for example 500 gives "Error Code: 500
				// Unknown Error. Contact Administrator."
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME, ERROR_MESS+responseCode+" Unknown Error. Contact Administrator. ");
			}
			return;
		}
	}
	
	/**
	 * Overridden with an empty body, so user interaction causes no extra action on this screen.
	 */
	@Override
    public void onUserInteraction() {}
}
