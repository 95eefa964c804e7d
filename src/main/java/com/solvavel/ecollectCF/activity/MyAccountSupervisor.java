/*
 * Builds a supervisor account-search screen. On creation it binds the views, fills the fixed
 * bucket and month spinners, fires five master-data requests and attaches listeners. Every
 * request's result comes back through onTaskCompleted, which picks a branch by request name,
 * parses the JSON array with Gson, puts a "Please Select" placeholder first and binds the list to
 * its spinner. Picking a city or an agency sends a follow-up request that refills the branch or
 * agent spinner. The search button validates the stored selections, packs them into a
 * SupervisorPojo and posts it; a non-empty result opens the supervisor account list screen with
 * the raw response.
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
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.google.gson.Gson;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.HomeFragment;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.ecollectCF.adapter.AgencyNamesadapter;
import com.solvavel.ecollectCF.adapter.supervisor.AgentNameSupervisorAdapter;
import com.solvavel.ecollectCF.adapter.supervisor.BranchListSupervisorAdapter;
import com.solvavel.ecollectCF.adapter.supervisor.ProductGroupSupervisorAdapter;
import com.solvavel.ecollectCF.adapter.supervisor.StaffCollAdapter;
import com.solvavel.ecollectCF.connection.ServerAPIWrapper;
import com.solvavel.ecollectCF.constants.EcollectConstants;
import com.solvavel.ecollectCF.helper.EcollectHelper;
import com.solvavel.ecollectCF.helper.IssueReceiptHelper;
import com.solvavel.ecollectCF.pojo.TopTenAccountPagination;
import com.solvavel.ecollectCF.pojo.supervisor.AgencyNamesList;
import com.solvavel.ecollectCF.pojo.supervisor.AgentNameBasedOnAgency;
import com.solvavel.ecollectCF.pojo.supervisor.BranchBasedonCity;
import com.solvavel.ecollectCF.pojo.supervisor.BranchList;
import com.solvavel.ecollectCF.pojo.supervisor.CityList;
import com.solvavel.ecollectCF.pojo.supervisor.ProductGroupData;
import com.solvavel.ecollectCF.pojo.supervisor.StaffCollectionName;
import com.solvavel.ecollectCF.pojo.supervisor.SupervisorPojo;
import com.solvavel.encollect_demo.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.HelperUtils;

/**
 * Implements OnTaskCompleted because every ServerAPIWrapper call here receives this activity, and
 * all their results funnel into the single onTaskCompleted dispatcher below.
 */
public class MyAccountSupervisor extends Activity implements OnTaskCompleted {

	/**
	 * Month names shown in the month spinner; the listener stores the selected name, such as
	 * "March", in monthNum, not a month number.
	 */
	private static List<String> monthList=Arrays.asList("January","February","March","April","May","June","July","August","September","October","November","December");
	private final String FEATURENAME="My Account Supervisor";
	private final String ERROR_MESS = "Error Code: ";
	/**
	 * Bucket choices: a placeholder at index 0 that validateData rejects, then "ALL", the numbers
	 * 0 to 25 as strings and four text codes. The chosen string goes unchanged into bucket and is
	 * sent as is.
	 */
	private static List<String> bucketList =Arrays.asList("Please Select","ALL","0","1","2","3","4","5","6","7","8","9","10","11","12","13","14","15","16","17","18","19","20","21","22","23","24","25","GWO", "NCL","FEL","FEB" );
	private ImageView myBankLogo;
	private final String TAG = "MyAccountSearchActivity";
	private Context context;
	private Button backBtn,homeBtn,resetBtn,saveBtn,nextBtn;
	private ToggleButton logOut;
	private ArrayList<ProductGroupData> productGroupDataArrayList;
	private ArrayList<CityList> cityListArrayList;
	private ArrayList<String> cityStringArrayList;
	private ArrayList<BranchList> branchListArrayList;
	/**
	 * Two branch lists: the full list from getBranch is kept so that choosing the city placeholder
	 * can restore it without a new request, while the city-filtered list is rebuilt on every city
	 * response.
	 */
	private ArrayList<BranchList> branchListBasedOnCityList;
	private List<AgencyNamesList> agencyNamesList;
	private Spinner staffNameTV,productgroupSpinner,bucketSpinner,monthSpinner,citySpinner,branchSpinner;
	/**
	 * Current selections. agencyName holds the agency's first name, but agentName and staffName
	 * hold ids taken from getId. All stay null until their spinner reports a selection.
	 */
	private String agencyName,agentName,staffName;
	private int apiNumber;
	private List<StaffCollectionName> staffCollectionNameList;
	private List<AgentNameBasedOnAgency> agentNameBasedOnAgencyList;
	private Spinner agencyNameTV;
	private Spinner agentNameTV;
	private Button searchBtn;
	private String productgroup;
	/**
	 * Selected bucket string, month name, city name and branch name. sendFeedBack turns city and
	 * branch into empty strings when they are null or the placeholder.
	 */
	private String bucket,monthNum,city,branch;
	private TextView  branchTV, cityTV,monthTV, bucketTv,productGroupTv,agencyTV,agentTV,staffnameTV;


	/*
	 * This method is use for call all master data after loading activity
	 */
	private void callALLMasterData() {
		// Each of these results is routed by request name in onTaskCompleted to its own parser and
		// spinner, and none of the five calls needs another's data. The agency call passes null as
		// its second argument.
		ServerAPIWrapper.getProductGroupList(this, "ProductGroup");
		ServerAPIWrapper.getCity(this);
		ServerAPIWrapper.getBranch(this);
		ServerAPIWrapper.getAgencyNames(MyAccountSupervisor.this,null);
		ServerAPIWrapper.getStaffCollection(this);

	}

	private void callHomePage() {

		// Only the Yes button set here navigates. It starts Home and finishes this activity so it
		// is not left behind Home.
		AlertDialog.Builder alert= IssueReceiptHelper.defaultDialog(this, "Are you sure you want to go to the previous page ?");
		alert.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				Intent intent = new Intent(MyAccountSupervisor.this,Home.class);
				startActivity(intent);
				finish();

			}
		});
		AlertDialog alertCon = alert.create();
		// Shown through HelperUtils with a transparent colour and the no-title window feature,
		// rather than through alert.show().
		HelperUtils.showColoredDialog(Color.TRANSPARENT, alertCon.getWindow(), alertCon, Window.FEATURE_NO_TITLE);

	}

	private void changeTextColor() {
		// Colours only the month label: red when no month name is stored, black for any non-empty
		// name such as "January".
		if ((monthNum != null) && (!monthNum.equals(""))) {
			monthTV.setTextColor(Color.BLACK);
		} else {
			monthTV.setTextColor(Color.RED);
		}
	}

	/**
	 * This method is use for click listener all the button
	 */
	@SuppressLint("SimpleDateFormat")
	private void clickListener() {

		// Stores the visible string. Picking the placeholder keeps "Please Select" in bucket,
		// which validateData then rejects.
		bucketSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
									   int position, long id) {

				bucket = (String) parent.getItemAtPosition(position);

			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});

		monthSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
									   int position, long id) {
				// Stores the month name itself, for example "March".
				monthNum = (String) parent.getItemAtPosition(position);

			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});

		productgroupSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
									   int position, long id) {
				// Adapter items are ProductGroupData, so the cast holds. The placeholder row has
				// the name "Please Select", which validateData treats as no product group.
				ProductGroupData productGroupData = (ProductGroupData) parent.getItemAtPosition(position);
				productgroup = productGroupData.getName();

			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});

		citySpinner.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
									   int position, long id) {
				// The city spinner holds plain strings from cityStringArrayList. The placeholder
				// restores the full branch list kept from getBranch. Any other name is sent as
				// {"name": city} to getBranchByCityNames, and that response replaces the branch
				// adapter.
				city =(String) parent.getItemAtPosition(position);
				if(city.equalsIgnoreCase("Please Select")){
					loadBranchSpinner(branchListArrayList);
				}else{
					try{
						JSONObject jsonObject = new JSONObject();
						// accumulate on a fresh object just sets the single "name" key.
						jsonObject.accumulate("name", city);
						ServerAPIWrapper.getBranchByCityNames(MyAccountSupervisor.this, jsonObject.toString());
					}catch(Exception e ){
						e.printStackTrace();
					}
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
		branchSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
									   int position, long id) {
				// Stores the branch name, not its id or code. The placeholder row's name "Please
				// Select" is later turned into an empty string.
				BranchList branchList =(BranchList) parent.getItemAtPosition(position);
				branch = branchList.getBranchName();

			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});

		agencyNameTV.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
									   int position, long id) {
				// The placeholder clears the agent spinner and agentName so that an agent from an
				// earlier agency is not sent. A real agency requests its agents by id, and that
				// reply fills agentNameTV through setAgentData.
				AgencyNamesList agencyNamesData = (AgencyNamesList) parent.getItemAtPosition(position);
				agencyName = agencyNamesData.getFirstName();
				if(!agencyName.equalsIgnoreCase("Please Select")){
					ServerAPIWrapper.getAgentBYID(MyAccountSupervisor.this,
							agencyNamesData.getId());
				}else{
					agentNameTV.setAdapter(null);
					agentName = null;
				}

			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});

		agentNameTV.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
									   int position, long id) {
				//This is user id
				AgentNameBasedOnAgency agentNameBasedOnAgencyData = (AgentNameBasedOnAgency) parent.getItemAtPosition(position);
				// The placeholder row's id is "Please Select", which validateData and sendFeedBack
				// both treat as no agent.
				agentName = agentNameBasedOnAgencyData.getId();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});

		staffNameTV.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
									   int position, long id) {
				//This is user id
				StaffCollectionName staffCollectionName = (StaffCollectionName) parent.getItemAtPosition(position);
				// As with agents, the placeholder id "Please Select" means no staff member was
				// chosen.
				staffName = staffCollectionName.getId();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});

		logOut.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				CommonHelper.logout(MyAccountSupervisor.this);

			}
		});

		// Dims the logo on press and restores it on release. Release opens a web page in the
		// browser only when online, otherwise it shows an alert. Returning true on ACTION_DOWN is
		// what lets this listener receive the matching ACTION_UP.
		myBankLogo.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					myBankLogo.setAlpha((float) 0.6);
					return true;
				case MotionEvent.ACTION_UP:
					myBankLogo.setAlpha((float) 1);
					if (CommonHelper.isOnline(getApplicationContext())) {
						Intent callBrowserIntent = new Intent(Intent.ACTION_VIEW,
								Uri.parse("http://www.vendor.example/"));
						startActivity(callBrowserIntent);
					} else {
						CommonHelper
								.showCustomAlert(
										getApplicationContext(),
										getLayoutInflater(),
										TAG,
										"Need internet connection to complete this action.");

					}
					return true;
				}
				// Other actions, such as move or cancel, are not consumed here.
				return false;
			}
		});

		// Same press-and-release pattern as the logo. Yes calls onBackPressed, which goes to
		// MyAccountsMainActivity instead of simply popping this screen.
		backBtn.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					backBtn.setAlpha((float) 0.6);
					return true;
				case MotionEvent.ACTION_UP:
					backBtn.setAlpha((float) 1);
					AlertDialog.Builder alert= IssueReceiptHelper.defaultDialog(MyAccountSupervisor.this, "Are you sure you want to go to the previous page ?");
					alert.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							onBackPressed();
						}
					});
					AlertDialog alertCon = alert.create();
					HelperUtils.showColoredDialog(Color.TRANSPARENT, alertCon.getWindow(), alertCon, Window.FEATURE_NO_TITLE);
					return true;

				}
				return false;
			}
		});

		homeBtn.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					homeBtn.setAlpha((float) 0.6);
					return true;
				case MotionEvent.ACTION_UP:
					homeBtn.setAlpha((float) 1);
					// Uses defaultDialog from the e2e helper package, not the imported ecollectCF
					// IssueReceiptHelper used by the back button.
					AlertDialog.Builder alert=com.solvavel.e2e.helper.IssueReceiptHelper.defaultDialog(MyAccountSupervisor.this, "Are you sure you want to go to the home page ?");
					alert.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							Intent intent = new Intent(MyAccountSupervisor.this,Home.class);
							startActivity(intent);
							finish();
						}
					});
					AlertDialog alertCon = alert.create();
					HelperUtils.showColoredDialog(Color.TRANSPARENT, alertCon.getWindow(), alertCon, Window.FEATURE_NO_TITLE);
					return true;
				}
				return false;
			}
		});

		resetBtn.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					resetBtn.setAlpha((float) 0.6);
					return true;
				case MotionEvent.ACTION_UP:
					resetBtn.setAlpha((float) 1);
					// Clears only the bucket and rebuilds the two fixed spinners; the
					// server-filled spinners and their stored selections are kept.
					resetData();
					return true;
				}
				return false;
			}
		});

		searchBtn.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					searchBtn.setAlpha((float) 0.6);
					return true;
				case MotionEvent.ACTION_UP:
					searchBtn.setAlpha((float) 1);
					// Validation runs first and shows its own alert. Connectivity is checked only
					// after that, so the offline alert appears only for complete input.
					if (validateData()) {
						if (CommonHelper.isOnline(MyAccountSupervisor.this)) {
							sendFeedBack();
						} else {
							CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME,"Need internet connection to complete this action.");
						}
					}
					return true;
				}
				return false;
			}
		});

	}


	private String createJsonObject() {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.accumulate("month",bucket);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonObject.toString();
	}

	/**
	 * Must run before the spinner loaders and clickListener, which use these view fields without
	 * null checks.
	 */
	private void inialisationAllView() {
		logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);

		myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
		AppUtils.loadBankLogo(myBankLogo, this);
		backBtn = (Button) findViewById(R.id.backbutton);
		homeBtn = (Button) findViewById(R.id.homebutton);
		nextBtn = (Button) findViewById(R.id.nextbtn);
		resetBtn = (Button) findViewById(R.id.resetbtn);
		saveBtn = (Button) findViewById(R.id.savebtn);
		productgroupSpinner = (Spinner) findViewById(R.id.productgroupId);
		bucketSpinner = (Spinner) findViewById(R.id.bucketSpinnerMyAccpunt);
		citySpinner = (Spinner) findViewById(R.id.cityid);
		branchSpinner = (Spinner) findViewById(R.id.branchid);
		monthSpinner = (Spinner) findViewById(R.id.monthid);

		searchBtn = (Button) findViewById(R.id.searchmrbtn);

		productGroupTv = (TextView) findViewById(R.id.productgroup);
		bucketTv = (TextView) findViewById(R.id.buckettv);
		monthTV = (TextView) findViewById(R.id.month);
		cityTV = (TextView) findViewById(R.id.citytv);
		branchTV = (TextView) findViewById(R.id.branchtv);
		agencyNameTV = (Spinner) findViewById(R.id.agencynameauto);
		agentNameTV = (Spinner) findViewById(R.id.agentnameauto);
		staffNameTV = (Spinner) findViewById(R.id.staffnameauto);
		agencyTV = (TextView) findViewById(R.id.agencyname);
		agentTV = (TextView) findViewById(R.id.agentname);
		staffnameTV=(TextView) findViewById(R.id.staffname);
		// The back image calls onBackPressed directly, with no confirmation dialog, unlike
		// backBtn.
		ImageView NScrollView =(ImageView) findViewById(R.id.back);
		// Next and Save are only dimmed here; no listener is attached to either one.
		nextBtn.setAlpha((float) 0.5);
		saveBtn.setAlpha((float) 0.5);

		NScrollView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();

			}
		});

	}

	/**
	 * Used both for the full branch list and for the city-filtered list. An exception while
	 * building the adapter is swallowed and leaves the previous adapter in place.
	 */
	private void loadBranchSpinner(List<BranchList> branchList) {
		try {
			BranchListSupervisorAdapter branchListSupervisorAdapter = new BranchListSupervisorAdapter(this, R.layout.spinnervalue, branchList);
			branchSpinner.setAdapter(branchListSupervisorAdapter);
		} catch (Exception e) {
		}
	}

	private void loadProductGroupSpinner(List<ProductGroupData> productGroupList) {
		try {
			ProductGroupSupervisorAdapter productsGroupAdapter = new ProductGroupSupervisorAdapter(this,android.R.layout.simple_spinner_item, productGroupList);
			productsGroupAdapter.setDropDownViewResource(R.layout.emptylayout);
			// The second setDropDownViewResource call overrides the first, so the dropdown uses
			// simple_spinner_dropdown_item.
			productsGroupAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			productgroupSpinner.setAdapter(productsGroupAdapter);
		} catch (Exception e) {
		}

	}

	private void loadSpinnerCity(List<String> cityName) {

		try {
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
					android.R.layout.simple_spinner_item, cityName);
			adapter.setDropDownViewResource(R.layout.emptylayout);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			citySpinner.setAdapter(adapter);
		} catch (Exception e) {
		}

	}

	/**
	 * Rebuilds the bucket and month adapters from the static lists. It is called from onCreate,
	 * onResume and resetData, so both spinners start over at their first entry each time.
	 */
	private void loadSpinnerData() {
		try {
			ArrayAdapter<String> adaptergroup = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, bucketList);
			adaptergroup.setDropDownViewResource(R.layout.emptylayout);
			adaptergroup.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			bucketSpinner.setAdapter(adaptergroup);

			ArrayAdapter<String> adaptermonth = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, monthList);
			adaptermonth.setDropDownViewResource(R.layout.emptylayout);
			adaptermonth.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

			monthSpinner.setAdapter(adaptermonth);


		} catch (Exception e) {
		}

	}

	/**
	 * Nulls bucket before the bucket adapter is rebuilt; the bucket listener may then store the
	 * first entry again.
	 */
	private void resetData() {
		bucket =null;
		loadSpinnerData();
	}

	@SuppressLint("SimpleDateFormat")
	private void sendFeedBack() {
		SupervisorPojo supervisorPojo = new SupervisorPojo();
		supervisorPojo.setProductGroup(productgroup);
		supervisorPojo.setBucket(bucket);
		supervisorPojo.setMonth("");

		if(branch == null || branch.equalsIgnoreCase("Please Select")){
			supervisorPojo.setBranch("");
		}else{
			supervisorPojo.setBranch(branch);
		}
		if(city == null || city.equalsIgnoreCase("Please Select")){
			supervisorPojo.setCity("");
		}else{
			supervisorPojo.setCity(city);
		}
		if(agencyName == null || agencyName.equalsIgnoreCase("Please Select")){
			supervisorPojo.setAgencyName("");
		}else{
			supervisorPojo.setAgencyName(agencyName);
		}
		if(staffName == null || staffName.equalsIgnoreCase("Please Select")){
			supervisorPojo.setStaffName("");
		}else {
			supervisorPojo.setStaffName(staffName);
		}
		if(agentName!=null && !agentName.equalsIgnoreCase("Please Select")){
			supervisorPojo.setAgentName(agentName);
		}else {
			supervisorPojo.setAgentName("");
		}
		// userId is the agent id when an agent is chosen. Otherwise it is staffName, which
		// validateData has then required to be a real staff id.
		if(agentName!=null && !agentName.equalsIgnoreCase("Please Select")){
			supervisorPojo.setUserId(agentName);
		}else {
			if(!staffName.equalsIgnoreCase("Please Select")){
				supervisorPojo.setUserId(staffName);
			}else {
				supervisorPojo.setUserId(staffName);
			}
		}

		try {
			// Gson serialises the pojo. The send happens only for a non-empty string, and any
			// exception drops the request without an alert.
			Gson gson = new Gson();
			String responseData = gson.toJson(supervisorPojo);
			if (responseData != null && !responseData.equals("")) {
				ServerAPIWrapper.sendSupervisorAccountAPI(this, responseData);
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Binds the agency list, placeholder first, to the agency spinner; the selection listener then
	 * drives the agent request.
	 */
	private void setAgencyData(List<AgencyNamesList> agencyNamesList){
		AgencyNamesadapter agencyNamesadapter = new AgencyNamesadapter(this, R.layout.spinnervalue, agencyNamesList);
		agencyNameTV.setAdapter(agencyNamesadapter);
	}

	/**
	 * Binds the agent list for the chosen agency, replacing the previous agency's agents.
	 */
	private void setAgentData(List<AgentNameBasedOnAgency> agentNameBasedOnAgencies){
		AgentNameSupervisorAdapter agentNameSupervisorAdapter = new AgentNameSupervisorAdapter(this, R.layout.spinnervalue, agentNameBasedOnAgencies);
		agentNameTV.setAdapter(agentNameSupervisorAdapter);
	}

	/**
	 * Binds the staff list; the selected row's id becomes staffName.
	 */
	private void setStaffCollectionName(List<StaffCollectionName> staffCollectionName){
		StaffCollAdapter staffCollAdapter = new StaffCollAdapter(this, R.layout.spinnervalue, staffCollectionName);
		staffNameTV.setAdapter(staffCollAdapter);
	}

	/**
	 * Checks product group, then bucket, then agent or staff, and shows only the first failure.
	 * Example: product chosen, bucket "ALL", agent placeholder and staff id "S1" passes; if agent
	 * and staff are both the placeholder, the "Agent or Staff Name is required" alert shows.
	 * changeTextColor runs whatever the outcome.
	 */
	private boolean validateData() {
		boolean validate = true;

		if (productgroup == null || productgroup.equalsIgnoreCase("Please Select")) {
			CommonHelper.showCustomAlert(getApplicationContext(),getLayoutInflater(), "IssueReceipt", "Product is required");
			validate = false;
		} else if (bucket.equals("Please Select")) {
			CommonHelper.showCustomAlert(getApplicationContext(),getLayoutInflater(), "IssueReceipt", "Bucket is required");
			validate = false;
		}else if(!(agentName!=null && ! agentName.equals("Please Select")) && !(staffName!=null && !staffName.equalsIgnoreCase("Please Select"))){
			CommonHelper.showCustomAlert(getApplicationContext(),getLayoutInflater(), "IssueReceipt", "Agent or Staff Name is required");
			validate = false;
		}
		changeTextColor();
		return validate;
	}

	@Override
	public void onBackPressed() {
		Intent intent = new Intent(MyAccountSupervisor.this,MyAccountsMainActivity.class);
		startActivity(intent);
		moveTaskToBack(false);
		finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		setTheme(AppUtils.getTheme(this));
		super.onCreate(savedInstanceState);
		context = this;
		setContentView(R.layout.myaccountsupervisor);
		EcollectHelper.currentActivityName = MyAccountSupervisor.this;

		inialisationAllView();
		loadSpinnerData();
		callALLMasterData();
		clickListener();

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
		// Starts the shared ONPAUSE_COUNTER from EcollectHelper whenever the screen is paused.
		EcollectHelper.ONPAUSE_COUNTER.start();

	}

	@Override
	public void onUserInteraction() {
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reloads the fixed spinners on every resume, so returning to this screen resets bucket
		// and month to their first entries, then starts the shared COUNTER_CLASS.
		loadSpinnerData();
		EcollectHelper.COUNTER_CLASS.start();

	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onTaskCompleted(String requestName, String response,
			int statusCode) {
		// A 401 logs out through HomeFragment before any request-specific handling. For every
		// other status, the first else-if whose constant appears in requestName handles the
		// response. Within each branch, 0 means no connection, 200 or 201 is parsed, and any other
		// code is shown.
		if (statusCode == 401) {
			HomeFragment.logout401error(MyAccountSupervisor.this);
		} else {
			if (requestName.contains(EcollectConstants.GET_PRODUCTS_GROUP)) {
				if (statusCode == 0) {
					CommonHelper.showCustomAlert(
							getApplicationContext(),
							getLayoutInflater(),
							FEATURENAME,
							"Couldn't establish internet connection.");
				} else if (statusCode == 200 || statusCode == 201) {
					try {
						// The placeholder goes in at index 0 so the spinner opens on it. Each
						// array element is serialised again and parsed with Gson. A parse error
						// leaves the spinner as it was.
						productGroupDataArrayList = new ArrayList<ProductGroupData>();
						ProductGroupData productGroupData = null;
						Gson gson = new Gson();
						JSONArray array = new JSONArray(response);

						ProductGroupData productGroupDefualtData = new ProductGroupData();
						productGroupDefualtData.setName("Please Select");
						productGroupDefualtData.setId("Please Select");
						productGroupDataArrayList.add(productGroupDefualtData);

						for (int i = 0; i < array.length(); i++) {
							productGroupData = new ProductGroupData();
							String productGroupJsonData = array.getJSONObject(i).toString();
							productGroupData = gson.fromJson(productGroupJsonData, ProductGroupData.class);
							productGroupDataArrayList.add(productGroupData);
						}
						loadProductGroupSpinner(productGroupDataArrayList);

					} catch (Exception e) {
					}
				} else {
					// For example, status 500 shows "Error Code: 500 Unknown Error. Contact
					// Administrator. ".
					CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME, ERROR_MESS
									+ statusCode + " Unknown Error. " + "Contact Administrator. ");
				}
			} else if (requestName.contains(EcollectConstants.GET_CITY)) {
				if (statusCode == 0) {
					CommonHelper.showCustomAlert(
							getApplicationContext(),
							getLayoutInflater(),
							FEATURENAME,
							"Couldn't establish internet connection.");
				} else if (statusCode == 200 || statusCode == 201) {
					try {
						// Builds both the CityList objects and a parallel list of names. Only the
						// names reach the spinner, which is why the city listener reads plain
						// strings.
						cityListArrayList = new ArrayList<CityList>();
						cityStringArrayList = new ArrayList<String>();
						CityList cityList = null;
						Gson gson = new Gson();
						JSONArray array = new JSONArray(response);
						CityList cityListAccConstructor= new CityList();
						cityListAccConstructor.setName("Please Select");
						cityListAccConstructor.setId("Please Select");
						cityListArrayList.add(cityListAccConstructor);
						cityStringArrayList.add(cityListAccConstructor.getName());

						for (int i = 0; i < array.length(); i++) {
							cityList = new CityList();
							String jObject = array.getJSONObject(i).toString();
							cityList = gson.fromJson(jObject, CityList.class);
							cityListArrayList.add(cityList);
							cityStringArrayList.add(cityList.getName());
						}
						loadSpinnerCity(cityStringArrayList);

					} catch (Exception e) {
					}
				} else {
					CommonHelper.showCustomAlert(
							getApplicationContext(),
							getLayoutInflater(),
							FEATURENAME,
							ERROR_MESS
									+ statusCode
									+ " Unknown Error. "
									+ "Contact Administrator. ");
				}
			} else if (requestName.contains(EcollectConstants.GET_BRANCH_BASED_ON_CITY_NAMES)) {
				if (statusCode == 0) {
					CommonHelper.showCustomAlert(getApplicationContext(),getLayoutInflater(), FEATURENAME, "Couldn't establish internet connection.");
				} else if (statusCode == 200 || statusCode == 201) {

					try {
						BranchBasedonCity branchBasedonCity = null;
						branchListBasedOnCityList = new ArrayList<BranchList>();
						Gson gson = new Gson();
						JSONArray jsonArray = new JSONArray(response);
						BranchList branchDefault = new BranchList();
						branchDefault.setBranchName("Please Select");
						branchDefault.setId("Please Select");
						branchListBasedOnCityList.add(branchDefault);
						for (int i = 0; i < jsonArray.length(); i++) {
							// Maps each city-based branch's id, name and code onto a BranchList so
							// the same BranchListSupervisorAdapter serves both branch lists.
							branchBasedonCity = new BranchBasedonCity();
							String jObject = jsonArray.getJSONObject(i).toString();
							branchBasedonCity = gson.fromJson(jObject,BranchBasedonCity.class);
							BranchList branchList = new BranchList();
							branchList.setId(branchBasedonCity.getId());
							branchList.setBranchName(branchBasedonCity.getName());
							branchList.setBranchCode(branchBasedonCity.getCode());
							branchListBasedOnCityList.add(branchList);
						}

						loadBranchSpinner(branchListBasedOnCityList);
					} catch (Exception e) {
					}

				} else {
					CommonHelper.showCustomAlert(
							getApplicationContext(),
							getLayoutInflater(),
							FEATURENAME,
							ERROR_MESS
									+ statusCode
									+ " Unknown Error. "
									+ "Contact Administrator. ");
				}
			}
			else if (requestName.contains(EcollectConstants.GET_BRANCH)) {
				if (statusCode == 0) {
					CommonHelper.showCustomAlert(
							getApplicationContext(),
							getLayoutInflater(),
							FEATURENAME,
							"Couldn't establish internet connection.");
				} else if (statusCode == 200 || statusCode == 201) {
					try {
						// Replaces the full branch list that the city placeholder restores from.
						branchListArrayList = new ArrayList<BranchList>();
						BranchList branchlist = null;
						Gson gson = new Gson();
						JSONArray jsonArray = new JSONArray(response);
						BranchList branchDefault = new BranchList();
						branchDefault.setBranchName("Please Select");
						branchDefault.setId("Please Select");
						branchListArrayList.add(branchDefault);
						for (int i = 0; i < jsonArray.length(); i++) {
							branchlist = new BranchList();
							String jObject = jsonArray.getJSONObject(i)
									.toString();
							branchlist = gson.fromJson(jObject,
									BranchList.class);
							branchListArrayList.add(branchlist);
						}

						loadBranchSpinner(branchListArrayList);
					} catch (Exception e) {
					}

				} else {
					CommonHelper.showCustomAlert(
							getApplicationContext(),
							getLayoutInflater(),
							FEATURENAME,
							ERROR_MESS
									+ statusCode
									+ " Unknown Error. "
									+ "Contact Administrator. ");
				}
			}
			else if (requestName.contains(EcollectConstants.GET_AGENCY_NAMES)) {
				if (statusCode == 0) {
					// From here on, the no-connection alerts pass an empty title instead of
					// FEATURENAME.
					CommonHelper.showCustomAlert(
							getApplicationContext(),
							getLayoutInflater(),
							"",
							"Couldn't establish internet connection.");
				} else if (statusCode == 200 || statusCode == 201) {

					try {
						Gson gson = new Gson();
						JSONArray jsonArry=new JSONArray(response);
						agencyNamesList = new ArrayList<AgencyNamesList>();

						AgencyNamesList defaultAgencyNamesLists = new AgencyNamesList();
						defaultAgencyNamesLists.setFirstName("Please Select");
						defaultAgencyNamesLists.setId("Please Select");
						agencyNamesList.add(defaultAgencyNamesLists);

						for (int i = 0; i < jsonArry.length(); i++) {
							AgencyNamesList agencyNamesLists = new AgencyNamesList();
							String jObject = jsonArry.getJSONObject(i).toString();
							agencyNamesLists = gson.fromJson(jObject, AgencyNamesList.class);
							agencyNamesList.add(agencyNamesLists);
						}
						setAgencyData(agencyNamesList);
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else{
					if (statusCode == 401) {
						CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME,
								ERROR_MESS + statusCode + " Unknown Error. " + "Contact Administrator. ");
					} else {
						CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME,
								ERROR_MESS + statusCode + " Unknown Error. " + "Contact Administrator. ");
					}
				}
			}else if(requestName.contains(EcollectConstants.GET_STAFF_COLL)){
				if (statusCode == 0) {
					CommonHelper.showCustomAlert(
							getApplicationContext(),
							getLayoutInflater(),
							"",
							"Couldn't establish internet connection.");
				} else if (statusCode == 200 || statusCode == 201) {

					try {
						Gson gson = new Gson();
						JSONArray jsonArry=new JSONArray(response);
						// The staff placeholder sets first name "Please Select", last name " " and
						// id "Please Select"; only the id is stored on selection.
						staffCollectionNameList = new ArrayList<StaffCollectionName>();

						StaffCollectionName defaultStaffCollectionNameList = new StaffCollectionName();
						defaultStaffCollectionNameList.setFirstName("Please Select");
						defaultStaffCollectionNameList.setLastName(" ");
						defaultStaffCollectionNameList.setId("Please Select");
						staffCollectionNameList.add(defaultStaffCollectionNameList);

						for (int i = 0; i < jsonArry.length(); i++) {
							StaffCollectionName staffCollectionName = new StaffCollectionName();
							String jObject = jsonArry.getJSONObject(i).toString();
							staffCollectionName = gson.fromJson(jObject, StaffCollectionName.class);
							staffCollectionNameList.add(staffCollectionName);
						}
						setStaffCollectionName(staffCollectionNameList);
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else{
					if (statusCode == 401) {
						CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME,
								ERROR_MESS + statusCode + " Unknown Error. " + "Contact Administrator. ");
					} else {
						CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME,
								ERROR_MESS + statusCode + " Unknown Error. " + "Contact Administrator. ");
					}
				}
			}

			else if(requestName.contains(EcollectConstants.GET_AGENT_BY_AGENCY)){
				if (statusCode == 0) {
					CommonHelper.showCustomAlert(
							getApplicationContext(),
							getLayoutInflater(),
							"",
							"Couldn't establish internet connection.");
				} else if (statusCode == 200 || statusCode == 201) {

					try {
						Gson gson = new Gson();
						JSONArray jsonArry=new JSONArray(response);
						// Rebuilt on every agency selection, so the agent spinner lists only the
						// current agency's agents.
						agentNameBasedOnAgencyList = new ArrayList<AgentNameBasedOnAgency>();

						AgentNameBasedOnAgency defaultAgentNameBasedOnAgencyList = new AgentNameBasedOnAgency();
						defaultAgentNameBasedOnAgencyList.setName("Please Select");
						defaultAgentNameBasedOnAgencyList.setId("Please Select");
						agentNameBasedOnAgencyList.add(defaultAgentNameBasedOnAgencyList);

						for (int i = 0; i < jsonArry.length(); i++) {
							AgentNameBasedOnAgency agentNameBasedOnAgency = new AgentNameBasedOnAgency();
							String jObject = jsonArry.getJSONObject(i).toString();
							agentNameBasedOnAgency = gson.fromJson(jObject, AgentNameBasedOnAgency.class);
							agentNameBasedOnAgencyList.add(agentNameBasedOnAgency);
						}
						setAgentData(agentNameBasedOnAgencyList);
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else{
					if (statusCode == 401) {
						CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME,
								ERROR_MESS + statusCode + " Unknown Error. " + "Contact Administrator. ");
					} else {
						CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME,
								ERROR_MESS + statusCode + " Unknown Error. " + "Contact Administrator. ");
					}
				}
			}

			else if (requestName.contains(EcollectConstants.GET_MYACCOUNT_SUPERVISOR)) {
				if (statusCode == 0) {
					CommonHelper.showCustomAlert(
							getApplicationContext(),
							getLayoutInflater(),
							"",
							"Couldn't establish internet connection.");
				} else if (statusCode == 200 || statusCode == 201) {

					try {
						Gson gson = new Gson();
						// The response must parse as a TopTenAccountPagination. An empty
						// accountDetails list shows "Data not found". Otherwise the unparsed
						// response string is passed as the "supervisorData" extra to
						// MyAccountActivitySupervisor.
						TopTenAccountPagination topTenAccountPaginations = new TopTenAccountPagination();
						topTenAccountPaginations = gson.fromJson(response, TopTenAccountPagination.class);
						ArrayList<?> topTenAccounts = new ArrayList<Object>();
						topTenAccounts = (ArrayList<?>) topTenAccountPaginations.getAccountDetails();
						if(topTenAccounts.isEmpty()){
							CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME, "Data not found");
						}else {
							Intent intent= new Intent(MyAccountSupervisor.this, MyAccountActivitySupervisor.class);
							intent.putExtra("supervisorData",response);
							startActivity(intent);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else{
					if (statusCode == 401) {
						CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME,
								ERROR_MESS + statusCode + " Unknown Error. " + "Contact Administrator. ");
					} else {
						CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME,
								ERROR_MESS + statusCode + " Unknown Error. " + "Contact Administrator. ");
					}
				}
			}



		}
	}
}
