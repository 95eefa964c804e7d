/*
 * Shows a list of centre search results taken from the application object and lets the user open
 * one centre to see its groups. Tapping a row, or calling callListView, takes one of two paths:
 * when online it posts the centre ID to the server and handles the reply in onTaskCompleted; when
 * offline it reads the centre's accounts from the local DAO and totals them per group. Both paths
 * start SearchGroupLoanResultsSecondList with the group list, the centre ID and the
 * isFromUpdateFeedback flag. The selected row is kept in accountDetails between the request and
 * the callback. A shared counter in EcollectHelper is restarted on pause, on resume and on every
 * user interaction.
 */
package com.solvavel.ecollectCF.activity.group;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ToggleButton;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.ecollectCF.activity.SearchAccountActivity;
import com.solvavel.ecollectCF.adapter.grouploan.SearchGroupLoanListAdapter;
import com.solvavel.ecollectCF.connection.ServerAPIWrapper;
import com.solvavel.ecollectCF.constants.EcollectConstants;
import com.solvavel.ecollectCF.dao.EcollectDAO;
import com.solvavel.ecollectCF.helper.ApplicationHelper;
import com.solvavel.ecollectCF.helper.EcollectHelper;
import com.solvavel.ecollectCF.helper.IssueReceiptHelper;
import com.solvavel.ecollectCF.pojo.AccountDetails;
import com.solvavel.ecollectCF.pojo.grouploantrail.GroupAccountDetails;
import com.solvavel.ecollectCF.pojo.grouploantrail.GroupLoanSearchData;
import com.solvavel.encollect_demo.R;

import java.net.HttpURLConnection;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.HelperUtils;

public class SearchGroupLoanResultsActivity extends Activity implements OnTaskCompleted {

	public static final String RESULT_LIST = "resultList";
	private Button back, next, dashboard, reset, save;
	private ToggleButton logOut;
	private ListView searchResultsListView;
	private EcollectDAO dao;
	/**
	 * Stays null if reading the extras throws, and in that case no adapter is ever set on the
	 * list.
	 */
	private ArrayList<GroupLoanSearchData> resultList;
	/**
	 * The centre row chosen most recently; onTaskCompleted and getGroupDetailsBasedonGroupID read
	 * its centre ID when they build the intent, so it must be set before either of them runs.
	 */
	public GroupLoanSearchData accountDetails;
	private ImageView myBankLogo;
	/**
	 * Read from the launching intent; it picks the toolbar title and is passed on to the next
	 * screen.
	 */
	private boolean isFromUpdateFeedback;
	private final String TAG_FEACHER = "Search Account";
	/**
	 * Filled only on the offline path, and replaced with a new list each time that path runs.
	 */
	public  ArrayList<AccountDetails> groupAccountDetailsList = new ArrayList<AccountDetails>();
	
	@SuppressLint("HandlerLeak")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		setTheme(AppUtils.getTheme(this));
		super.onCreate(savedInstanceState);
		setContentView(R.layout.account_group_loan_result);
		StrictMode.VmPolicy policy = new StrictMode.VmPolicy.Builder()
				.build();
		StrictMode.setVmPolicy(policy);

		if (EcollectConstants.SCREENSHOT_DISABLE) {
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
					WindowManager.LayoutParams.FLAG_SECURE);
		}	
		
		dao = EcollectDAO.getInstance(this);

		try {
			Bundle bundle = getIntent().getExtras();
			// A missing extra gives null here, and unboxing it throws NullPointerException; the
			// catch below absorbs it and leaves resultList null.
			isFromUpdateFeedback = (Boolean) bundle
					.getSerializable("isFromUpdateFeedback");
			// Each branch reads the same list from the application object, so neither the flag nor
			// the online check changes what is loaded.
			if (isFromUpdateFeedback) {
				if (!CommonHelper.isOnline(SearchGroupLoanResultsActivity.this)) {

					resultList = (ArrayList<GroupLoanSearchData>) ((ApplicationHelper) getApplicationContext()).getMySearchGroupList();
				} else {

					resultList = (ArrayList<GroupLoanSearchData>) ((ApplicationHelper) getApplicationContext()).getMySearchGroupList();
					
				}
			} else {
				resultList = (ArrayList<GroupLoanSearchData>) ((ApplicationHelper) getApplicationContext()).getMySearchGroupList();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Must run before setActionToViews, which attaches listeners to the views found here;
		// isFromUpdateFeedback must already be read because it sets the toolbar title.
		initializeDisplayElements();
		setActionToViews();
		ApplicationHelper.mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
		ApplicationHelper.mFirebaseAnalytics.setCurrentScreen(this,"Search Account Result",null);
		// onResume binds the adapter again, so on a first launch the list is bound twice.
		if (null != resultList)
			displayListHelper(resultList);

	}

	@Override
	public void onPause() {
		super.onPause();		
		EcollectHelper.COUNTER_CLASS.start();
	}

	@Override
	public void onResume() {
		super.onResume();
		// A new adapter is built on every resume, so the list shows whatever resultList holds at
		// that moment.
		if (null != resultList)
			displayListHelper(resultList);
		
		EcollectHelper.COUNTER_CLASS.start();
	}

	@Override
	public void onUserInteraction() {
		// Any user interaction restarts the counter from the beginning.
		EcollectHelper.COUNTER_CLASS.cancel();
		EcollectHelper.COUNTER_CLASS.start();
	}

	@Override
	public void onStop() {
		super.onStop();
	}
	
	private void callHomePage() {
		// Asks for confirmation; only the positive button is wired here, and choosing it opens
		// Home and finishes this screen.
		AlertDialog.Builder deleteAlert = IssueReceiptHelper.defaultDialog(
				this, "Are you sure you want to go to the previous page ?");
		deleteAlert.setPositiveButton("Yes",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						startActivity(new Intent(SearchGroupLoanResultsActivity.this, Home.class));
						finish();

					}
				});
		AlertDialog alertDialog = deleteAlert.create();
		HelperUtils.showColoredDialog(Color.TRANSPARENT, alertDialog.getWindow(),alertDialog,Window.FEATURE_NO_TITLE);
	}

	private void displayListHelper(
			ArrayList< GroupLoanSearchData> list) {
		
		// Each call builds a fresh adapter over the given list instead of refreshing the current
		// one.
		SearchGroupLoanListAdapter adapter = new SearchGroupLoanListAdapter(
				this, list);
		searchResultsListView.setAdapter(adapter);

	}

	private void initializeDisplayElements() {

		searchResultsListView = (ListView) findViewById(R.id.grouploanlist);
		back = (Button) findViewById(R.id.backbutton);
		save = (Button) findViewById(R.id.savebtn);
		dashboard = (Button) findViewById(R.id.homebutton);
		reset = (Button) findViewById(R.id.resetbtn);
		next = (Button) findViewById(R.id.nextbtn);
		logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);

		// set bank logo
		myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
		AppUtils.loadBankLogo(myBankLogo, this);

		CustomTextView ct = (CustomTextView) findViewById(R.id.toolbarText);
		if (isFromUpdateFeedback) {
			ct.setText(getString(R.string.UpdateTrail));
		} else {
			ct.setText(getString(R.string.SearchAccount));
		}
		ImageView backImg = (ImageView) findViewById(R.id.back);
		backImg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				callHomePage();
			}
		});

	}

	private void setActionToViews() {
		myBankLogo.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				// Returning true for ACTION_DOWN keeps the gesture, so this view also receives the
				// ACTION_UP that opens the link; the 0.6 alpha is the pressed look.
				case MotionEvent.ACTION_DOWN:
					myBankLogo.setAlpha((float) 0.6);
					return true;
				case MotionEvent.ACTION_UP:
					myBankLogo.setAlpha((float) 1);
					if (CommonHelper
							.isOnline(getApplicationContext())) {
						Intent browserIntent = new Intent(
								Intent.ACTION_VIEW,
								Uri.parse(EcollectConstants.MYBANK_URL));
						startActivity(browserIntent);
					} else {
						CommonHelper.showCustomAlert(
								getApplicationContext(), getLayoutInflater(),
								"", "Need internet connection to complete this action.");
					}

					return true;
				}
				// Other actions, such as ACTION_MOVE, are not consumed.
				return false;
			}
		});



		searchResultsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> listview, View view,
					int position, long arg3) {
				try {
					accountDetails = (GroupLoanSearchData) searchResultsListView
							.getItemAtPosition(position);

					// Online, the row is painted orange and the request is sent with the centre ID
					// and an empty name; the answer arrives later in onTaskCompleted. Offline, the
					// accounts stored locally for this centre are used instead.
					if(CommonHelper.isOnline(SearchGroupLoanResultsActivity.this)){
						((View) view).setBackgroundColor(Color
								.parseColor("#FFA500")); 
						if (accountDetails != null) { 
							if (accountDetails.getCentreID() != null) {
								try {
									String str = createJsonObject(accountDetails.getCentreID(),"");
									ServerAPIWrapper.searchParametersForCentreIDNames(SearchGroupLoanResultsActivity.this,str); 
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
						}
					}else{						
						groupAccountDetailsList=new ArrayList<>();
						groupAccountDetailsList.clear();
						// If the tapped item was null, getCentreID throws here and the outer catch
						// only prints the trace.
						groupAccountDetailsList.addAll(dao.getAccountDetailsBasedOnGroupId(accountDetails.getCentreID()));
						// An empty local result means nothing was allocated for this centre, so
						// the user is told to go online.
						if(groupAccountDetailsList!=null && groupAccountDetailsList.size()>0){
							getGroupDetailsBasedonGroupID(groupAccountDetailsList); 
						}else{
							CommonHelper.showCustomAlert(
									getApplicationContext(), getLayoutInflater(),
									TAG_FEACHER,
									"No accounts are allocated.Need internet connection to complete this action.");
						}
					}
					
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		back.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					back.setAlpha((float) 0.6);
					return true;
				case MotionEvent.ACTION_UP:
					back.setAlpha((float) 1);
					// Uses the default back behaviour with no confirmation, unlike the back image,
					// which goes through callHomePage.
					onBackPressed();
					return true;
				}
				return false;
			}
		});
		
		logOut.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				CommonHelper.logout(SearchGroupLoanResultsActivity.this);
			}
		});
		// These four buttons get no listeners here and are only shown dimmed.
		save.setAlpha((float) 0.6);
		dashboard.setAlpha((float)0.6);
		next.setAlpha((float)0.6);
		reset.setAlpha((float)0.6);
	}
	
	/**
	 * Does the same as a row tap, but it does not highlight a row, and it shows "No data found"
	 * when the row or its centre ID is null.
	 */
	public void callListView(GroupLoanSearchData  accountDetails){
		
		this.accountDetails = accountDetails;
		if(accountDetails != null && accountDetails.getCentreID() != null)
		

		{
			if (CommonHelper.isOnline(SearchGroupLoanResultsActivity.this)) 
				
			{
				try {
					String str = createJsonObject(accountDetails.getCentreID(),"");
					ServerAPIWrapper.searchParametersForCentreIDNames(
							SearchGroupLoanResultsActivity.this,str);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}else 
			{
				groupAccountDetailsList=new ArrayList<>();
				groupAccountDetailsList.clear();
				groupAccountDetailsList.addAll(dao.getAccountDetailsBasedOnGroupId(accountDetails.getCentreID()));
				if(groupAccountDetailsList!=null && groupAccountDetailsList.size()>0){
					getGroupDetailsBasedonGroupID(groupAccountDetailsList); 
				}else{
					CommonHelper.showCustomAlert(
							getApplicationContext(), getLayoutInflater(),
							TAG_FEACHER,
							"No accounts are allocated.Need internet connection to complete this action.");
				}
			}
	        
		} else 
		{
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),TAG_FEACHER , "No data found");
		}
	}
	
	/**
	 * Because the object is new, accumulate behaves like put; for example ("C1", "") gives an
	 * object with centreID "C1" and CentreName "".
	 */
	public String createJsonObject(String cenreId,String centreName) {	
		JSONObject jobject=new JSONObject();
		try {
			jobject.accumulate("centreID", cenreId);
			jobject.accumulate("CentreName", centreName);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jobject.toString();
	}
	
	@Override
	public void onTaskCompleted(String fileName, String resultResponse,
			int statusCode) {

		// Only replies whose fileName contains the centre-list key are handled; every other reply
		// is ignored.
		if (fileName
				.contains(EcollectConstants.SEARCH_CENTRE_ACCOUNTS_CENTRELIST)) {
			ArrayList<GroupAccountDetails> list = new ArrayList<>();
			if (statusCode == HttpURLConnection.HTTP_OK) {
				try { 
					Gson gson = new Gson();
					// The body must be a JSON array; anything else throws JSONException, which is
					// only printed, so the user sees no message.
					JSONArray jArray = new JSONArray(resultResponse);
					GroupAccountDetails locationData;
					// Each element is turned back into a string and mapped onto
					// GroupAccountDetails by Gson.
					for (int i = 0; i < jArray.length(); i++) {
						locationData = new GroupAccountDetails();
						locationData = gson.fromJson(jArray.getJSONObject(i).toString(),
								GroupAccountDetails.class);
						list.add(locationData);
					}
					// An empty array, meaning no groups for the centre, ends in "No results to
					// display".
					if (null != list && list.size() > 0) {
						Intent intent = new Intent().setClass(getBaseContext(),
								SearchGroupLoanResultsSecondList.class);
						intent.putExtra("selectedgrouplist", list);
						// The field is read when the reply arrives, so it holds whichever row was
						// selected last.
						intent.putExtra("centreID",accountDetails.getCentreID());
						intent.putExtra("isFromUpdateFeedback",isFromUpdateFeedback);
						startActivity(intent);
					} else {
						CommonHelper.showCustomAlert(getApplicationContext(),getLayoutInflater(),TAG_FEACHER,"No results to display");
					}
				} catch (JSONException e) {
					e.printStackTrace();
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else if (statusCode == HttpURLConnection.HTTP_BAD_GATEWAY || 
					statusCode == HttpURLConnection.HTTP_UNAVAILABLE ||
					statusCode == HttpURLConnection.HTTP_INTERNAL_ERROR) {
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),TAG_FEACHER,HelperUtils.concatStringIntStringString("Error Code:",statusCode,"", " Unknown Error. Contact Administrator. "));
		   } else if (statusCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),TAG_FEACHER,HelperUtils.concatStringIntStringString("Error Code:",statusCode,"", "Access Denied. Un-Authorized user."));
		   } else if (statusCode == 0) {
			   CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),TAG_FEACHER,"Couldn't establish internet connection.");
		   } else {
			   CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),TAG_FEACHER,HelperUtils.concatStringIntStringString("Error Code: ",statusCode,""," Unknown Error. Contact Administrator. "));
		   }

		}

	}
	
	
	/**
	 * Finishing after the start removes this screen from the back stack.
	 */
	public void redirectToSearchAccountActivity(){
		startActivity(new Intent(this,SearchAccountActivity.class));
		finish();
	}
	
	
	/**
	 * Sums EMI and outstanding over the accounts whose group ID matches, ignoring case. For
	 * example, G1 (100, 1000), G2 (50, 500) and g1 (200, 2000) for "G1" give EMI 300, OS 3000 and
	 * a count of "2". With no match, the group ID and name stay unset and the count is "0". A null
	 * groupId throws.
	 */
	private GroupAccountDetails getAccountsBasedonGroupIdNumbers(ArrayList<GroupAccountDetails> accountDetailsList,String groupId) {
		GroupAccountDetails ac = new GroupAccountDetails();
		double totEmi=0,os=0;
		int no=0;
		for (int k = 0; k < accountDetailsList.size(); k++) {
			if(groupId.equalsIgnoreCase(accountDetailsList.get(k).getGroupId())){
				ac.setGroupId(accountDetailsList.get(k).getGroupId());
				ac.setGroupName(accountDetailsList.get(k).getGroupName());					
				totEmi=totEmi+accountDetailsList.get(k).getTotalEMI();
				os=os+accountDetailsList.get(k).getTotalOS();
				no++;
			}			
		}
		ac.setTotalOS(os);
		ac.setTotalEMI(totEmi);
		ac.setNoOfAccounts(""+no);
		return ac;
	}
	
	/**
	 * Copies each local account into a GroupAccountDetails, gathers the distinct group IDs in the
	 * order they are first seen, then builds one summed entry per group.
	 */
	private void getGroupDetailsBasedonGroupID(ArrayList<AccountDetails> accountDetailsList) {
		ArrayList<GroupAccountDetails> accountList=new ArrayList<>();
		ArrayList<GroupAccountDetails> groupwiseAccountlist=new ArrayList<>();
		try {
			ArrayList<String> accountGroupId=new ArrayList<>();
			GroupAccountDetails ac;
			for (int i = 0; i < accountDetailsList.size(); i++) {
				ac = new GroupAccountDetails();
				ac.setGroupId(accountDetailsList.get(i).getGroupID());
				ac.setGroupName(accountDetailsList.get(i).getGroupName());					
				ac.setTotalEMI(accountDetailsList.get(i).getEmiAmount());
				ac.setTotalOS(accountDetailsList.get(i).getPos());
				// The first ID is always added, and the contains check keeps later repeats out, so
				// each group appears once.
				if(i==0){
					accountGroupId.add(accountDetailsList.get(i).getGroupID());
				}
				if(!accountGroupId.contains(accountDetailsList.get(i).getGroupID())){
					accountGroupId.add(accountDetailsList.get(i).getGroupID());
				}
				accountList.add(ac);
			}
			// Each distinct ID rescans the whole account list, so the work grows with groups times
			// accounts.
			for (String row : accountGroupId) { 
				groupwiseAccountlist.add(getAccountsBasedonGroupIdNumbers(accountList, row));

			} 
			// The offline path always forwards true, and it also changes this screen's field; the
			// toolbar title already set does not change.
			isFromUpdateFeedback=true;
			// The callers pass a non-empty list, so this list is empty only if no group ID was
			// gathered.
			if (null != groupwiseAccountlist && groupwiseAccountlist.size() > 0) {
				Intent intent = new Intent().setClass(getBaseContext(),
						SearchGroupLoanResultsSecondList.class);
				intent.putExtra("selectedgrouplist", groupwiseAccountlist);
				intent.putExtra("centreID",accountDetails.getCentreID());
				intent.putExtra("isFromUpdateFeedback",isFromUpdateFeedback);
				startActivity(intent);
			} else {
				CommonHelper.showCustomAlert(getApplicationContext(),getLayoutInflater(),TAG_FEACHER,"No results to display");
			}

		} catch (Exception e) {
			// Any failure while copying or summing, such as a null group ID, ends here, and no
			// screen is started.
			e.printStackTrace(); 
		}
	}
}
