/*
 * Builds a search form for appointments and loan leads, sends the chosen criteria to the server
 * and, when matches come back, stores them and opens the result screen. onCreate sets the theme
 * and layout, binds the views, loads the product list saved in shared preferences, fills the
 * spinners and then attaches the listeners. That order matters: the spinner and listener steps use
 * views bound by initializeViews, and setDataToProductSpinner uses the productList read from
 * preferences. Either search button turns the form into a MyAppointmnetSearchPojo, serialises it
 * with Gson and passes it to ServerAPIWrapper.getAppoinments with this activity as the callback.
 * The reply comes back through onTaskCompleted, which routes it by HTTP code and task name.
 */
package com.solvavel.e2e.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.google.gson.Gson;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomButton;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.adaptors.NothingSelectedSpinnerAdapter;
import com.solvavel.e2e.adaptors.ProductSpinnerAdapter;
import com.solvavel.e2e.adaptors.SubProductSpinnerAdapter;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.helper.DateComparisionHelperForAppAge;
import com.solvavel.e2e.helper.DateComparisionHelperForAppointments;
import com.solvavel.e2e.helper.DateHelper;
import com.solvavel.e2e.helper.E2EHelper;
import com.solvavel.e2e.pojo.MyAppoinmentPojo;
import com.solvavel.e2e.pojo.MyAppointmnetSearchPojo;
import com.solvavel.e2e.pojo.Product;
import com.solvavel.e2e.pojo.SubProduct;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.encollect_demo.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.HelperUtils;

/**
 * Implements OnTaskCompleted so that the request started in the search handlers reports its result
 * back here, in onTaskCompleted.
 */
public class MyAppointmentsActivity extends Activity implements OnTaskCompleted{
	private EditText appointmentsFromEditText,appointmentsToEditText,ageFromEditText,ageToEditText,loanAmountET;
	private Spinner actionSpinner,statusSpinner,leadContactedSpinner,productSpinner,subProductSpinner,collectionpointSpinner;
	private Button resetButton,backButton,forwardButton,searchbtn,homeButton;
	private CustomButton searchButton;
	private ToggleButton logOutButton;
	private SeekBar loanAmountSeekBar;
	/**
	 * Fixed label lists, rebuilt each time loadSpinnerData runs, so a reset gives fresh lists
	 * rather than appending to the old ones.
	 */
	private ArrayList<String> actionNeededList,applicationStatusList,leadContactedList;
	/**
	 * Used as the title of every alert this screen shows, not only for logging.
	 */
	private String TAG = "My Appointments";
	private ArrayList<Product> productList;
	private ImageView back,myBankLogo;
	private CustomTextView toolbarText;
	/**
	 * Assigned only when a successful reply is parsed; the search handlers use their own local
	 * Gson instead.
	 */
	private Gson gson;
	private LinearLayout collectionLayout;
	/**
	 * Sub-products of the currently selected product. Each product selection replaces it with that
	 * product's list, and loadSpinnerData resets it to a new empty list.
	 */
	public List<SubProduct> subProList;
	/**
	 * Handles the reply to the appointment search. On 200 the body is read as a JSON array of
	 * appointments; 500, 401 and 0 get their own alert text, and any other code gets a generic
	 * "Error Code" alert.
	 */
	private void getAppoinmentDetailsFromServer(String result, int httpCode){
		if (httpCode == 200) { // success
			gson = new Gson();
			// The whole body must be a JSON array; each element becomes one MyAppoinmentPojo.
			MyAppoinmentPojo[] appointmentsArray = gson.fromJson(result,
					MyAppoinmentPojo[].class);

			// convert the array to list
			List<MyAppoinmentPojo> appointmentsList = Arrays.asList(appointmentsArray);
			// The list is re-serialised and kept under "myAppoinments" in the private
			// "MyAppoinments" preferences. An empty list is stored too, so a later read sees the
			// latest search even when nothing matched.
			SharedPreferences sharedPreferences = getSharedPreferences("MyAppoinments", Activity.MODE_PRIVATE);
			SharedPreferences.Editor editor = sharedPreferences.edit();
			editor.putString("myAppoinments",gson.toJson(appointmentsList));
			// commit writes synchronously, so the stored list is in place before the result screen
			// is started below.
			editor.commit();
			
			// if empty list, display no records found message
			if (appointmentsList.isEmpty())
				Toast.makeText(MyAppointmentsActivity.this, "No records found!",
						Toast.LENGTH_LONG).show();
			else {
				// Started only for a non-empty list; this activity is not finished, so back from
				// the results returns to the form with its entries.
				startActivity(new Intent(MyAppointmentsActivity.this, MyAppointmentResultActivity.class));
			}
		} else if (httpCode == 500) // error occured
			CommonHelper.showCustomAlert(getApplicationContext(),	getLayoutInflater(), TAG,"Error Code "+httpCode);
		else if (httpCode == 401) // authorization failure
			CommonHelper.showCustomAlert(
					getApplicationContext(), getLayoutInflater(),TAG,HelperUtils.concatStringIntString("Error Code ", httpCode,"Access Denied. Un-Authorized user."));
		else if (httpCode == 0) // no internet connection
			CommonHelper.showCustomAlert(
					getApplicationContext(), getLayoutInflater(),TAG,HelperUtils.concatStringIntString("Error Code ", httpCode,"Couldn't establish internet connection."));
		else
			// error
			CommonHelper.showCustomAlert(
					getApplicationContext(), getLayoutInflater(),TAG, "Error Code "+httpCode);
	}

	/**
	 * Rebuilds productList from the JSON array string stored under "productArray" in the
	 * "productList" preferences and binds it to the product spinner.
	 */
	private void getDataFromPrefs(){
		SharedPreferences shPrefProduct =getSharedPreferences("productList", Activity.MODE_PRIVATE);
		String ProductArray=shPrefProduct.getString("productArray", "");
		productList=new ArrayList<Product>();
		Product product=new Product();
		Gson gson=new Gson();
		try {
			// Any failure while parsing is caught below and ignored. Products parsed before the
			// failing element stay in the list, and the spinner is still set up with whatever was
			// added.
			JSONArray productArr=new JSONArray(ProductArray);
			for(int i=0;i<productArr.length();i++){
				product=gson.fromJson(productArr.get(i).toString(), Product.class);
				productList.add(product);
			}
		}catch (Exception e) {

		}
		// Wrapped in NothingSelectedSpinnerAdapter with the empty layout, the same pattern used by
		// every spinner on this screen.
		ProductSpinnerAdapter adapter = new ProductSpinnerAdapter(this,R.layout.spinnervalue, productList);
		productSpinner.setAdapter(new NothingSelectedSpinnerAdapter(adapter,R.layout.emptylayout,this));
	}

	/**
	 * Looks up every view this activity uses; all later methods rely on these fields being set, so
	 * this must run right after setContentView.
	 */
	private void initializeViews(){

		logOutButton=(ToggleButton)findViewById(R.id.issuereceiptlogout);
		searchbtn = (Button)findViewById(R.id.savebtn);
		searchbtn.setBackgroundResource(R.drawable.search);
		backButton =(Button)findViewById(R.id.backbutton);
		homeButton=(Button)findViewById(R.id.homebutton);
		forwardButton=(Button)findViewById(R.id.nextbtn);
		resetButton=(Button)findViewById(R.id.resetbtn);
		appointmentsFromEditText=(EditText)findViewById(R.id.appointmentsFromEditText);
		appointmentsToEditText=(EditText)findViewById(R.id.appointmentsToEditText);
		productSpinner=(Spinner)findViewById(R.id.productSpinner);
		subProductSpinner=(Spinner)findViewById(R.id.subproductSpinner);
		actionSpinner=(Spinner)findViewById(R.id.actionSpinner);
		ageFromEditText=(EditText)findViewById(R.id.ageFromEditText);
		ageToEditText=(EditText)findViewById(R.id.ageToEditText);
		statusSpinner=(Spinner)findViewById(R.id.statusSpinner);
		loanAmountSeekBar=(SeekBar)findViewById(R.id.loanAmountSeekBar);
		loanAmountET=(EditText)findViewById(R.id.loanAmountET);
		// Seeds the loan amount text with the seek bar's start value. While the seek bar is at 0,
		// the text is "0", which the search treats as no loan amount.
		loanAmountET.setText(HelperUtils.newStringBuilder("").append(loanAmountSeekBar.getProgress()).toString());
		leadContactedSpinner=(Spinner)findViewById(R.id.leadContactedSpinner);
		myBankLogo=(ImageView)findViewById(R.id.mybanklogo);
		AppUtils.loadBankLogo(myBankLogo, this);
		collectionLayout=(LinearLayout)findViewById(R.id.collectionLayout);
		collectionpointSpinner=(Spinner)findViewById(R.id.collectionPointSpinner);
		// The forward button is only dimmed here; no click listener is attached to it in this
		// class.
		forwardButton.setAlpha(0.5f);
		back =(ImageView)findViewById(R.id.back);
		searchButton =(CustomButton)findViewById(R.id.btnSearch);
		toolbarText=(CustomTextView) findViewById(R.id.toolbarText);
		// The toolbar back image routes through onBackPressed, so it opens Home exactly like the
		// system back key.
		back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		toolbarText.setText(getResources().getString(R.string.my_app_title));
	} 


	/**
	 * Fills all spinners from scratch. The reset button also calls this, and because each call
	 * sets new adapters, every earlier selection is dropped and the sub-product spinner is left
	 * empty until a product is picked again.
	 */
	private void loadSpinnerData(){

		/* product Spinner */
		setDataToProductSpinner();
		/* app status spinner and action needed spinner */

		setDataToActionNeededSpinner();
		setDataToAppStatusSpinner();
		setDataToLeadContactedSpinner();
		subProList=new ArrayList<SubProduct>();
		SubProductSpinnerAdapter adapter = new SubProductSpinnerAdapter(this,
				R.layout.spinnervalue, subProList);
		subProductSpinner.setAdapter(new NothingSelectedSpinnerAdapter(adapter,
				R.layout.emptylayout, this));
	}

	/**
	 * Rebinds the sub-product spinner to the given list. A null list leaves the previous adapter
	 * in place, and any exception is ignored.
	 */
	private void loadSubProductData(List<SubProduct> subProList,int pos){
		try {
			if(subProList!=null){
			SubProductSpinnerAdapter adapter = new SubProductSpinnerAdapter(this,
					R.layout.spinnervalue, subProList);
			subProductSpinner.setAdapter(new NothingSelectedSpinnerAdapter(adapter,
					R.layout.emptylayout, this));
			}
		} catch (Exception e) {
		}
	}
	
	/**
	 * The labels are fixed in code, with "All" first; the selected label is read in the search
	 * handlers.
	 */
	private void setDataToActionNeededSpinner(){
		actionNeededList = new ArrayList<String>();
		actionNeededList.add("All");
		actionNeededList.add("Call back with further details");
		actionNeededList.add("Call back to sell");
		actionNeededList.add("Send Field Agent to complete application");
		actionNeededList.add("Send Field Agent with further details");
		actionNeededList.add("Pursue loan approval");

		// set data to spinner
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(
				MyAppointmentsActivity.this, R.layout.emptylayout,
				R.id.spinnertextview, actionNeededList);
		actionSpinner.setAdapter(new NothingSelectedSpinnerAdapter(adapter,
				R.layout.emptylayout, MyAppointmentsActivity.this));
	}
	/**
	 * The selected label is sent unchanged as applicationStatus, so its exact spelling is what
	 * reaches the request.
	 */
	private void setDataToAppStatusSpinner(){
		applicationStatusList = new ArrayList<String>();
		applicationStatusList.add("Archived");
		applicationStatusList.add("CreditApproved");
		applicationStatusList.add("CreditRejected");
		applicationStatusList.add("DisbursedAtBranch");
		applicationStatusList.add("DisbursedAtHO");
		applicationStatusList.add("DueDiligenceApproved");
		applicationStatusList.add("DueDiligenceRejected");
		applicationStatusList.add("HiMarkRejected");
		applicationStatusList.add("HiMarkApproved");
		applicationStatusList.add("LeadDropped");
		applicationStatusList.add("LeadLoanCancelled");
		applicationStatusList.add("LoggedIn");
		applicationStatusList.add("OTPVerificationSent");

		ArrayAdapter<String> adapter = new ArrayAdapter<String>(
				MyAppointmentsActivity.this, R.layout.emptylayout,
				R.id.spinnertextview, applicationStatusList);
		statusSpinner.setAdapter(new NothingSelectedSpinnerAdapter(adapter,
				R.layout.emptylayout, MyAppointmentsActivity.this));
	}
	
	/**
	 * Two fixed answers, Yes and No, shown through the same empty-layout adapter pattern.
	 */
	private void setDataToLeadContactedSpinner(){
		leadContactedList = new ArrayList<String>();
		leadContactedList.add("Yes");
		leadContactedList.add("No");

		ArrayAdapter<String> adapter = new ArrayAdapter<String>(
				MyAppointmentsActivity.this, R.layout.emptylayout,
				R.id.spinnertextview, leadContactedList);
		leadContactedSpinner.setAdapter(new NothingSelectedSpinnerAdapter(adapter,
				R.layout.emptylayout, MyAppointmentsActivity.this));
	}
	/**
	 * Uses the productList filled by getDataFromPrefs, which onCreate calls first; a reset through
	 * loadSpinnerData reuses that same list.
	 */
	private void setDataToProductSpinner(){
		ProductSpinnerAdapter adapter = new ProductSpinnerAdapter(this,
				R.layout.spinnervalue, productList);
		productSpinner.setAdapter(new NothingSelectedSpinnerAdapter(adapter,
				R.layout.emptylayout, this));
	}

	/**
	 * Wires every handler on the form. The date helpers get this activity and both fields of each
	 * range here, before any click handler below calls their start or end actions.
	 */
	private void setListeners(){
		/*on click of Ageing from edittext to date picker dailog*/
		DateComparisionHelperForAppAge.datePickerDailog(MyAppointmentsActivity.this, TAG, ageFromEditText, ageToEditText);
		/*on click of Appointments from edittext to date picker dailog*/
		DateComparisionHelperForAppointments.datePickerDailog(MyAppointmentsActivity.this, TAG, appointmentsFromEditText,appointmentsToEditText);
		//on search button clickListener
		searchbtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Connectivity is checked here and again just before the request is sent.
				if (CommonHelper.isOnline(getApplicationContext())){
					// declaring a json object
					JSONObject jsonObj = new JSONObject();
					// set when no product is chosen, cleared again by any other given criterion
					boolean noSearchCriteria=false;
					//Declaring a MyAppointment pojo object
					MyAppointmnetSearchPojo searchForAppointment=null;
					
					//getting values from all the text views, edit texts and spinner
					Product selectedProduct=(Product)productSpinner.getSelectedItem();
					SubProduct selectedSubproduct=(SubProduct)subProductSpinner.getSelectedItem();
					String selectedAction=(String)actionSpinner.getSelectedItem();
					String selectedAgeFromString = ageFromEditText.getText().toString();
					String selectedAgeToString = ageToEditText.getText().toString();
					String selectedAppointmentFromString=appointmentsFromEditText.getText().toString();
					String selectedAppointmentToString=appointmentsToEditText.getText().toString();
					String selectedStatus=(String)statusSpinner.getSelectedItem();
					String enteredLoanAmount=loanAmountET.getText().toString();
					String selectedLeadContactedString=(String)leadContactedSpinner.getSelectedItem();
					String selectedCollectionPoint=(String)collectionpointSpinner.getSelectedItem();
					//json object converted into a string
					Gson gson=new Gson();
					String json=null;
					// initializing MyAppointmentSearchPojo object
					searchForAppointment=new MyAppointmnetSearchPojo();
					// Used only for today's date when no criteria are given.
					SimpleDateFormat dateFormat= new SimpleDateFormat("yyyy-MM-dd", Locale.US);
					
					try{
						//setting product Id and SubProduct id to search pojo
						if(selectedProduct!=null)
							searchForAppointment.setProductId(selectedProduct.getId());
						else {
							// Only a missing product sets the flag. Each criterion checked after
							// this clears it again. For example, with no product but status
							// "LoggedIn", the flag ends false and the request carries an empty
							// productId plus that status.
							noSearchCriteria=true;
							searchForAppointment.setProductId("");
						}
						// A chosen sub-product clears the flag even though the product check above
						// set it.
						if(selectedSubproduct!=null){
							noSearchCriteria=false;
							searchForAppointment.setSubProductId(selectedSubproduct.getId());
						}
						else
							searchForAppointment.setSubProductId("");
						//setting selected Action spinner validating it as selected or not
						if(selectedAction!=null){
							if(!selectedAction.isEmpty()){

							}
						}

						/********setting AgeingFrom, AgeingTo, Appointment From, Appointment To ************/
						if(selectedAgeFromString!=null&&!selectedAgeFromString.isEmpty()){
							// Non-empty dates go through DateHelper before they are stored. Empty
							// fields are sent as empty strings rather than left out of the pojo.
							noSearchCriteria=false;
							selectedAgeFromString=DateHelper.dateFormaterInMyAppointments(selectedAgeFromString);
							searchForAppointment.setDoaFrom(selectedAgeFromString);

						}
						else {
							selectedAgeFromString="";
							searchForAppointment.setDoaFrom(selectedAgeFromString);
						}

						if(selectedAgeToString!=null&&!selectedAgeToString.isEmpty()){
							noSearchCriteria=false;
							selectedAgeToString=DateHelper.dateFormaterInMyAppointments(selectedAgeToString);
							searchForAppointment.setDoaTo(selectedAgeToString);
						}
						else {
							selectedAgeToString="";
							searchForAppointment.setDoaTo(selectedAgeToString);
						}

						if(selectedAppointmentFromString!=null&&!selectedAppointmentFromString.isEmpty()){
							noSearchCriteria=false;
							selectedAppointmentFromString=DateHelper.dateFormaterInMyAppointments(selectedAppointmentFromString);
							searchForAppointment.setAppointmentFrom(selectedAppointmentFromString);

						}
						else{
							selectedAppointmentFromString="";
							searchForAppointment.setAppointmentFrom(selectedAppointmentFromString);

						}

						if(selectedAppointmentToString!=null&&!selectedAppointmentToString.isEmpty()){
							noSearchCriteria=false;
							selectedAppointmentToString=DateHelper.dateFormaterInMyAppointments(selectedAppointmentToString);
							searchForAppointment.setAppointmentTo(selectedAppointmentToString);
						}
						else{
							selectedAppointmentToString="";
							searchForAppointment.setAppointmentTo(selectedAppointmentToString);
						}
						/*************************************************************************************************/
						if(selectedStatus!=null&&!selectedStatus.isEmpty()){
							// Any non-empty status counts as a criterion and clears the flag.
							noSearchCriteria=false;
							searchForAppointment.setApplicationStatus(selectedStatus);
						}
						else{
							selectedStatus="";
							searchForAppointment.setApplicationStatus(selectedStatus);
						}
						
						// Only the exact text "0" means no amount. Any other text, including an
						// empty field after a reset, is stored and clears the flag. For example, a
						// seek bar released at 25000 sends "25000".
						if(!enteredLoanAmount.equals("0")){
							jsonObj.put("loanAmount",enteredLoanAmount);
							noSearchCriteria=false;
							searchForAppointment.setLoanAmount(enteredLoanAmount);
						}
						else{
							enteredLoanAmount="";
							searchForAppointment.setLoanAmount(enteredLoanAmount);
						}
						
						// The request body is the Gson form of the pojo. If anything above throws,
						// json stays null, and the flag keeps whatever value it had at that point.
						json=gson.toJson(searchForAppointment);
						
					}catch(JSONException js){
					}catch (Exception e) {
					}

					// With no criteria given, the appointment range is overwritten with today's
					// date, so the request asks for today's appointments.
					if(noSearchCriteria==true){
						Calendar cal = Calendar.getInstance();
						String date = dateFormat.format(cal.getTime());
						// Today's date goes through the DateHelper formatter twice for the from
						// value and once for the to value.
						String tofinalDate=DateHelper.dateFormaterInMyAppointments(date);
						String toFinaldate=DateHelper.dateFormaterInMyAppointments(tofinalDate);
						String toAppointmentfromDate=DateHelper.dateFormaterInMyAppointments(date);
						searchForAppointment.setAppointmentFrom(toFinaldate);
						searchForAppointment.setAppointmentTo(toAppointmentfromDate);
						try{
							json=gson.toJson(searchForAppointment);
						}catch(Exception e){
						}
						// The toast is shown before the request is sent, so it appears even when
						// the second connectivity check fails.
						Toast.makeText(MyAppointmentsActivity.this, "No search criteria given, all appointments for today displayed",Toast.LENGTH_LONG).show();
					}
					// The request goes out with this activity as the listener; its reply arrives
					// in onTaskCompleted.
					if(E2EHelper.isOnline(MyAppointmentsActivity.this)){
						ServerAPIWrapper.getAppoinments(MyAppointmentsActivity.this, json);
					}
					else
						CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Need internet connection to complete this action.");

				}
				else
					CommonHelper.showCustomAlert(
							getApplicationContext(), getLayoutInflater(),TAG,"Need internet connection to complete this action.");
			}
		});
		
		//on click of Age from edit text
		ageFromEditText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Closes the soft keyboard of whichever field has focus before the date picker
				// action runs.
				View view = getCurrentFocus();
				if (view != null) {
					InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
				}
				// Starts the start-date action of the ageing date helper, which was given these
				// fields at the top of this method.
				DateComparisionHelperForAppAge.actionForStartDate();
			}
		});
		//on click of Age to edit text

		ageToEditText.setOnClickListener(new View.OnClickListener() {				
			@Override
			public void onClick(View v) {
				View view = getCurrentFocus();
				if (view != null) {
					InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
				}
				// End-date action of the same ageing helper.
				DateComparisionHelperForAppAge.actionForEndDate();
			}
		});
		//onclick of appointments from edit text
		appointmentsFromEditText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				View view = getCurrentFocus();
				if (view != null) {
					InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
				}
				// Appointment range start, using the appointments helper rather than the ageing
				// helper.
				DateComparisionHelperForAppointments.actionForStartDate();
			}
		});

		appointmentsToEditText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				View view = getCurrentFocus();
				if (view != null) {
					InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
				}
				// Appointment range end on the appointments helper.
				DateComparisionHelperForAppointments.actionForEndDate();
			}
		});

		//on click action on the myBankLogo
		myBankLogo.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// The logo dims on press and restores on release, which gives press feedback for
				// an ImageView.
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					myBankLogo.setAlpha((float) 0.6);
					// Returning true on ACTION_DOWN is required to receive the matching ACTION_UP.
					return true;
				case MotionEvent.ACTION_UP:
					myBankLogo.setAlpha(1f);
					// The browser is opened only when online; otherwise the standard no-connection
					// alert is shown.
					if (CommonHelper.isOnline(getApplicationContext()))
					{
						Intent intent = new Intent(Intent.ACTION_VIEW,
               			Uri.parse("http://www.sumeruentiger.com/"));
						MyAppointmentsActivity.this.startActivity(intent);
					}
					else
						CommonHelper.showCustomAlert(
								getApplicationContext(), getLayoutInflater(),TAG,"Need internet connection to complete this action.");
					return true;
				}
				// Other touch actions, such as moves, are not consumed and leave the alpha as it
				// is.
				return false;
			}
		});
		//on click of logout button.
		logOutButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				CommonHelper.logout(MyAppointmentsActivity.this);
			}
		});
		loanAmountSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			// Holds the latest seek bar value between change callbacks; only this listener reads
			// it.
			public int progress=0;
			@Override
			public void onProgressChanged(SeekBar seekBar, int value, boolean fromUser) {
				progress=value;
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void  onStopTrackingTouch(SeekBar seekBar) {
				// The text field is updated only when the user lets go of the thumb, not on every
				// step. Changes made in code, such as setProgress in reset, update the progress
				// field but not the text.
				loanAmountET.setText(HelperUtils.newStringBuilder("").append(progress).toString());
			}
		});
		//on home button onclick
		homeButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Asks for confirmation before leaving for the dashboard.
				AlertDialog.Builder alertDialog = E2EHelper.defaultDialog(
						MyAppointmentsActivity.this,
						"Are you sure you want to go to dashboard ?");
				// Only a positive button is set; dismissing the dialog keeps the user on this
				// form.
				alertDialog.setPositiveButton("Yes",new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,int which) {
						Intent intent = new Intent(MyAppointmentsActivity.this, Home.class);
						// Opens Home without finishing this activity, unlike onBackPressed, which
						// finishes it.
						startActivity(intent);
					}
				});

				AlertDialog alert_MyAppointment = alertDialog.create();
				HelperUtils.showColoredDialog(Color.TRANSPARENT,
						alert_MyAppointment.getWindow(), alert_MyAppointment, Window.FEATURE_NO_TITLE);
			}
		});

		//back button click listener
		backButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		//Reset button of Myappointment page
		resetButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Resets spinners first, then clears the text fields. Because setProgress does not
				// call onStopTrackingTouch, the loan amount text stays empty rather than "0".
				loadSpinnerData();
				ageFromEditText.setText("");
				ageToEditText.setText("");
				loanAmountET.setText("");
				loanAmountSeekBar.setProgress(0);
				appointmentsFromEditText.setText("");
				appointmentsToEditText.setText("");
			}
		});
		
		productSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int pos, long id) {

				// Reads the item from the spinner rather than from pos, so the offset added by the
				// wrapping adapter does not matter.
				Product product = (Product) productSpinner.getSelectedItem();
				if (product != null) {
					// The collection point section appears only for a product whose name matches
					// this text, ignoring case; every other product hides it.
					if(product.getProductName().equalsIgnoreCase("Enterprise Group Loan"))
						collectionLayout.setVisibility(View.VISIBLE);
					else
						collectionLayout.setVisibility(View.GONE);
					// The sub-product spinner is rebuilt from the chosen product's list; a null
					// list keeps the old entries.
					subProList=product.getSubProducts();
					MyAppointmentsActivity.this.loadSubProductData(subProList,pos);
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});	
		
		// The toolbar search button runs the same steps as searchbtn above, so a change to the
		// request rules has to be made in both handlers.
		searchButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (CommonHelper.isOnline(getApplicationContext())){
					// declaring a json object
					JSONObject jsonObj = new JSONObject();
					// set when no product is chosen, cleared again by any other given criterion
					boolean noSearchCriteria=false;
					//Declaring a MyAppointment pojo object
					MyAppointmnetSearchPojo searchForAppointment=null;
					
					//getting values from all the text views, edit texts and spinner
					Product selectedProduct=(Product)productSpinner.getSelectedItem();
					SubProduct selectedSubproduct=(SubProduct)subProductSpinner.getSelectedItem();
					String selectedAction=(String)actionSpinner.getSelectedItem();
					String selectedAgeFromString = ageFromEditText.getText().toString();
					String selectedAgeToString = ageToEditText.getText().toString();
					String selectedAppointmentFromString=appointmentsFromEditText.getText().toString();
					String selectedAppointmentToString=appointmentsToEditText.getText().toString();
					String selectedStatus=(String)statusSpinner.getSelectedItem();
					String enteredLoanAmount=loanAmountET.getText().toString();
					String selectedLeadContactedString=(String)leadContactedSpinner.getSelectedItem();
					String selectedCollectionPoint=(String)collectionpointSpinner.getSelectedItem();
					//json object converted into a string
					Gson gson=new Gson();
					String json=null;
					// initializing MyAppointmentSearchPojo object
					searchForAppointment=new MyAppointmnetSearchPojo();
					SimpleDateFormat dateFormat= new SimpleDateFormat("yyyy-MM-dd", Locale.US);
					
					try{
						//setting product Id and SubProduct id to search pojo
						if(selectedProduct!=null)
							searchForAppointment.setProductId(selectedProduct.getId());
						else {
							// Same flag rule as above: only a missing product raises it, and later
							// criteria clear it.
							noSearchCriteria=true;
							searchForAppointment.setProductId("");
						}
						if(selectedSubproduct!=null){
							noSearchCriteria=false;
							searchForAppointment.setSubProductId(selectedSubproduct.getId());
						}
						else
							searchForAppointment.setSubProductId("");
						//setting selected Action spinner validating it as selected or not
						if(selectedAction!=null){
							if(!selectedAction.isEmpty()){

							}
						}

						/********setting AgeingFrom, AgeingTo, Appointment From, Appointment To ************/
						if(selectedAgeFromString!=null&&!selectedAgeFromString.isEmpty()){
							noSearchCriteria=false;
							selectedAgeFromString=DateHelper.dateFormaterInMyAppointments(selectedAgeFromString);
							searchForAppointment.setDoaFrom(selectedAgeFromString);

						}
						else {
							selectedAgeFromString="";
							searchForAppointment.setDoaFrom(selectedAgeFromString);
						}

						if(selectedAgeToString!=null&&!selectedAgeToString.isEmpty()){
							noSearchCriteria=false;
							selectedAgeToString=DateHelper.dateFormaterInMyAppointments(selectedAgeToString);
							searchForAppointment.setDoaTo(selectedAgeToString);
						}
						else {
							selectedAgeToString="";
							searchForAppointment.setDoaTo(selectedAgeToString);
						}

						if(selectedAppointmentFromString!=null&&!selectedAppointmentFromString.isEmpty()){
							noSearchCriteria=false;
							selectedAppointmentFromString=DateHelper.dateFormaterInMyAppointments(selectedAppointmentFromString);
							searchForAppointment.setAppointmentFrom(selectedAppointmentFromString);

						}
						else{
							selectedAppointmentFromString="";
							searchForAppointment.setAppointmentFrom(selectedAppointmentFromString);

						}

						if(selectedAppointmentToString!=null&&!selectedAppointmentToString.isEmpty()){
							noSearchCriteria=false;
							selectedAppointmentToString=DateHelper.dateFormaterInMyAppointments(selectedAppointmentToString);
							searchForAppointment.setAppointmentTo(selectedAppointmentToString);
						}
						else{
							selectedAppointmentToString="";
							searchForAppointment.setAppointmentTo(selectedAppointmentToString);
						}
						/*************************************************************************************************/
						if(selectedStatus!=null&&!selectedStatus.isEmpty()){
							noSearchCriteria=false;
							searchForAppointment.setApplicationStatus(selectedStatus);
						}
						else{
							selectedStatus="";
							searchForAppointment.setApplicationStatus(selectedStatus);
						}
						
						// Same loan rule: anything but the exact text "0", including an empty
						// field, is sent as loanAmount.
						if(!enteredLoanAmount.equals("0")){
							jsonObj.put("loanAmount",enteredLoanAmount);
							noSearchCriteria=false;
							searchForAppointment.setLoanAmount(enteredLoanAmount);
						}
						else{
							enteredLoanAmount="";
							searchForAppointment.setLoanAmount(enteredLoanAmount);
						}
						
						json=gson.toJson(searchForAppointment);
						
					}catch(JSONException js){
					}catch (Exception e) {
					}

					// Same default as the first handler: today's date as the appointment range,
					// followed by a toast.
					if(noSearchCriteria==true){
						Calendar cal = Calendar.getInstance();
						String date = dateFormat.format(cal.getTime());
						String tofinalDate=DateHelper.dateFormaterInMyAppointments(date);
						String toFinaldate=DateHelper.dateFormaterInMyAppointments(tofinalDate);
						String toAppointmentfromDate=DateHelper.dateFormaterInMyAppointments(date);
						searchForAppointment.setAppointmentFrom(toFinaldate);
						searchForAppointment.setAppointmentTo(toAppointmentfromDate);
						try{
							json=gson.toJson(searchForAppointment);
						}catch(Exception e){
						}
						Toast.makeText(MyAppointmentsActivity.this, "No search criteria given, all appointments for today displayed",Toast.LENGTH_LONG).show();
					}
					if(E2EHelper.isOnline(MyAppointmentsActivity.this)){
						// The reply for this button also arrives in onTaskCompleted and is handled
						// the same way.
						ServerAPIWrapper.getAppoinments(MyAppointmentsActivity.this, json);
					}
					else
						CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Need internet connection to complete this action.");

				}
				else
					CommonHelper.showCustomAlert(
							getApplicationContext(), getLayoutInflater(),TAG,"Need internet connection to complete this action.");

				
			}
		});
		
	}
	@Override
	public void onBackPressed() {
		// Back always opens Home and finishes this activity. The toolbar back image and the
		// back button also route here.
		startActivity(new Intent(this, Home.class));
		finish();
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {		
		// The theme is set before super.onCreate and setContentView so that the layout is inflated
		// with it.
		setTheme(AppUtils.getTheme(MyAppointmentsActivity.this));
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_appointments_layout_new);
		//initializing all the view of my appointment activity.
		initializeViews();

		// Must follow initializeViews, because it binds productSpinner, and precede
		// loadSpinnerData, which reads productList.
		getDataFromPrefs();
		loadSpinnerData();
		// Runs last, since the handlers use views, adapters and lists set up by the calls above.
		setListeners();

	}

	@Override
	public void onTaskCompleted(String task, String result, int httpCode) {

		// A 401 reply triggers the shared logout handling whatever the task was, before the task
		// name is checked.
		if(httpCode == 401){
			HomeFragment.logout401error(this);
		}
		else if(task.equals(E2EConstants.GET_APPOINMENTS)){
			getAppoinmentDetailsFromServer(result, httpCode);
		}        
	}
}
