/*
 * Shows a list of top accounts fetched from the server, lets the user re-sort it by tapping column
 * headers, and opens the detail screen for a tapped row. onCreate binds the views, attaches the
 * listeners and starts the request. The reply arrives in onTaskCompleted, which parses the JSON
 * array into listTopAccounts and calls setTopTenAccount to build the adapter and choose between
 * the list layout and the empty layout. Each header tap sorts listTopAccounts in place with one of
 * the inner comparators, using a per-column flag to alternate ascending and descending, then
 * re-sets the adapter. The back button, home button, toolbar back icon and system back key all
 * start Home and finish this activity.
 */
package com.solvavel.ecollectCF.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.ecollectCF.adapter.TopTenAccountAdapter;
import com.solvavel.ecollectCF.connection.ServerAPIWrapper;
import com.solvavel.ecollectCF.constants.EcollectConstants;
import com.solvavel.ecollectCF.helper.ApplicationHelper;
import com.solvavel.ecollectCF.helper.EcollectHelper;
import com.solvavel.ecollectCF.helper.IssueReceiptHelper;
import com.solvavel.ecollectCF.pojo.TopTenAccount;
import com.solvavel.encollect_demo.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.HelperUtils;

public class TopTenAccountActivity extends Activity implements OnTaskCompleted{

	/**
	 * Used as the alert title for item-click, logo and server-error alerts, while FEATURE_NAME
	 * titles the connectivity and unknown-error alerts.
	 */
	private final String TAG = TopTenAccountActivity.class.getSimpleName();
	private static final String FEATURE_NAME = "Top 10 Accounts";
	public TopTenAccountAdapter adapter;
	private LinearLayout topTenLayout,nullToptenLayout;
	private Button save,next,reset,back,dashboard;
	private ListView topTenListView;
	private TextView posText,bktText,ptpText,cNameText,cityText;
	private ToggleButton logOut;
	/**
	 * One direction flag per sortable column: false means the next tap on that header sorts
	 * ascending, true means descending. The flags are independent, so tapping another column does
	 * not reset them.
	 */
	private boolean ptpbool=false,posbool=false,bktbool=false,areabool=false,cNamebool=false;
	/**
	 * Stays null until the first successful response, and each later response replaces it with a
	 * new list.
	 */
	private List<TopTenAccount> listTopAccounts;
	private ImageView myBankLogo;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The theme is applied before super.onCreate and setContentView so that the inflated
		// layout picks it up.
		setTheme(AppUtils.getTheme(this));
		super.onCreate(savedInstanceState);
		setContentView(R.layout.top_ten_account);
		// Records this activity in a static field shared through EcollectHelper.
		EcollectHelper.currentActivityName = TopTenAccountActivity.this;
		// Installs a VM policy built with no detections, replacing whatever VM policy was set
		// before.
		StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
		if(EcollectConstants.SCREENSHOT_DISABLE){
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
					WindowManager.LayoutParams.FLAG_SECURE);
		}
		// Views must be bound before clickListener runs, because every listener dereferences these
		// fields.
		initializeAllViews();
		clickListener();
		// The request reports back asynchronously through onTaskCompleted, which in turn needs the
		// views bound above.
		apiCallTopTenAccounts();

		// Obtain the FirebaseAnalytics instance.

		ApplicationHelper.mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

		// Stores the analytics instance in a static field on ApplicationHelper and reports this
		// screen's name.
		ApplicationHelper.mFirebaseAnalytics.setCurrentScreen(this, "Top Ten Accounts", null);

		}

	/**
	 * Passes this activity as the OnTaskCompleted callback. When offline, an alert is shown and
	 * nothing is requested; any exception is swallowed, leaving the empty layout on screen.
	 */
	private void apiCallTopTenAccounts(){
		try {
			if (CommonHelper.isOnline(TopTenAccountActivity.this)) {
				ServerAPIWrapper.getTopTenAccounts(this);
			} else {

				CommonHelper.showCustomAlert(getApplicationContext(),getLayoutInflater(),FEATURE_NAME, "Couldn't establish internet connection.");
			}
		}catch (Exception e){
		}

	}

	private void clickListener() {
		// Dims the logo on press and, on release, opens EcollectConstants.MYBANK_URL in a viewer
		// activity, but only when online.
		myBankLogo.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
					{
						myBankLogo.setAlpha(0.6f);
						// Returning true on ACTION_DOWN is needed for this listener to receive the
						// matching ACTION_UP.
						return true;
					}
					case MotionEvent.ACTION_UP:
					{
						myBankLogo.setAlpha(1f);
						if(CommonHelper.isOnline(getApplicationContext())) {
							Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(EcollectConstants.MYBANK_URL));
							startActivity(intent);
						}else {
							CommonHelper.showCustomAlert(getApplicationContext(),getLayoutInflater(),TAG,"Need internet connection to complete this action.");
						}
						return true;
					}
				}
				return false;
			}
		});
		topTenListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
									long id) {
				// Opens AccountDetailsActivity for the tapped account. The row is highlighted
				// orange first, and the detail screen starts only when the account number is not
				// null.
				if (CommonHelper.isOnline(TopTenAccountActivity.this)) {
					Intent intent=new Intent(TopTenAccountActivity.this,AccountDetailsActivity.class);
					view.setSelected(true);
					view.setBackgroundColor(Color.parseColor("#FFA500"));
					TopTenAccount details = (TopTenAccount) topTenListView.getItemAtPosition(position);
					if(details.getAccountNo()!=null){
						Bundle bundle= new Bundle();
						bundle.putString("fromTodaysPtp", "fromTopTenAccount");
						// Concatenating with "" turns the account number into a String, so the
						// extra is always stored as a String.
						bundle.putString("accountNumber", ""+details.getAccountNo());
						intent.putExtras(bundle);
						startActivity(intent);
					}

					else{
						CommonHelper.showCustomAlert(getApplicationContext(),
								getLayoutInflater(), TAG,  "No data found");
					}
				} else {
					CommonHelper.showCustomAlert(getApplicationContext(),getLayoutInflater(),FEATURE_NAME,"Need internet connection to complete this action.");
				}
			}
		});

		// POS header: first tap orders by ascending getPos(), next tap descending. A tap before
		// any data has loaded throws on the null list; the exception is caught and printed.
		posText.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					if(!posbool){
						posbool=true;
						Collections.sort(listTopAccounts, new ptpComparatorbyamountasc());
						// Collections.sort reorders listTopAccounts in place; re-setting the
						// adapter makes the ListView rebuild its rows.
						topTenListView.setAdapter(adapter);
					}else{
						posbool=false;
						Collections.sort(listTopAccounts, new ptpComparatorbyamountdesc());
						topTenListView.setAdapter(adapter);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});


		// Bucket values are compared as strings, not numbers, so ascending order puts "10" before
		// "9" because '1' sorts before '9'.
		bktText.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					if(!bktbool){
						bktbool=true;
						Collections.sort(listTopAccounts, new ptpBktComparatorbyamountasc());
						topTenListView.setAdapter(adapter);
					}else{
						bktbool=false;
						Collections.sort(listTopAccounts, new ptpBktComparatorbyamountdesc_1());
						topTenListView.setAdapter(adapter);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		// Customer-name sort uses String.compareTo, which is case-sensitive: "Zed" sorts before
		// "adam" because uppercase letters come before lowercase.
		cNameText.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if(!cNamebool){
					cNamebool=true;
					try {
						Collections.sort(listTopAccounts, new ptpComparatorbyNameasc());
						topTenListView.setAdapter(adapter);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}else {
					cNamebool=false;
					try {
						Collections.sort(listTopAccounts, new ptpComparatorbyNamedesc());
						topTenListView.setAdapter(adapter);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		});

		// PTP-date sort uses the string comparators further down, not the SimpleDateFormat ones,
		// so dates are ordered by their raw text.
		ptpText.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					if(!ptpbool){
						ptpbool=true;
						Collections.sort(listTopAccounts, new ptpComparatorbyptpDatenew());
						topTenListView.setAdapter(adapter);
					}else{
						ptpbool=false;
						Collections.sort(listTopAccounts, new ptpComparatorbyptpDatenewDesc());
						topTenListView.setAdapter(adapter);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});


		cityText.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					if(!areabool){
						areabool=true;
						Collections.sort(listTopAccounts, new ptpComparatorbyAreaasc());
						topTenListView.setAdapter(adapter);
					}else{
						areabool=false;
						Collections.sort(listTopAccounts, new ptpComparatorbyAreadesc());
						topTenListView.setAdapter(adapter);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});


// Logout is handled entirely by CommonHelper.logout.
logOut.setOnClickListener(new View.OnClickListener() {

	@Override
	public void onClick(View v) {
		CommonHelper.logout(TopTenAccountActivity.this);
	}
});

// The back and dashboard buttons behave the same way: dim on press, and on release start Home and
// finish this activity.
back.setOnTouchListener(new View.OnTouchListener() {

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()){
			case MotionEvent.ACTION_DOWN:{
				back.setAlpha(0.6f);
				return true;
			}case MotionEvent.ACTION_UP:{
				back.setAlpha(1f);
				Intent intent = new Intent(TopTenAccountActivity.this, Home.class);
				startActivity(intent);
				finish();
				return true;
			}
		}
		return  false;
	}
});

dashboard.setOnTouchListener(new View.OnTouchListener() {

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()){
			case MotionEvent.ACTION_DOWN:{
				dashboard.setAlpha(0.6f);
				return true;
			}case MotionEvent.ACTION_UP:{
				dashboard.setAlpha(1f);
				Intent intent = new Intent(TopTenAccountActivity.this, Home.class);
				startActivity(intent);
				finish();
				return true;
			}
		}
		return  false;
	}
});

// These three buttons are only dimmed here; this class attaches no handlers to them.
save.setAlpha(0.6f);
next.setAlpha(0.6f);
reset.setAlpha(0.6f);

	}

	/**
	 * Runs when a server call started by this activity finishes. Only replies whose className
	 * contains TOP_10_ACCOUNT are handled, and serviceCode selects the branch.
	 */
	@Override
	public void onTaskCompleted(String className, String responseData, int serviceCode) {
		if (className.contains(EcollectConstants.TOP_10_ACCOUNT)) {
			if (serviceCode == 200) {
				try {
					Gson g = new Gson();
					JSONArray json = new JSONArray(responseData);
					// A fresh list replaces the old one, so earlier header sorting is lost while
					// the column flags keep their values.
					listTopAccounts = new ArrayList<TopTenAccount>();
					for (int i = 0; i < json.length(); i++) {
						TopTenAccount details  = new TopTenAccount();
						// Each array element is converted back to a string and mapped onto
						// TopTenAccount by Gson. Any parse failure aborts the loop silently and
						// setTopTenAccount is not called.
						details=  g.fromJson(json.getJSONObject(i).toString(), TopTenAccount.class);
						listTopAccounts.add(details);
					}
					setTopTenAccount();
				} catch (Exception e) {
				}
			} else if (serviceCode == 400 || serviceCode==401) {
				try {
					JSONObject jObj=new JSONObject(responseData);
					String aJsonString = jObj.getString("Error");
					// Strips brackets and quotes, so an "Error" value of ["Bad token"] becomes Bad
					// token. It is appended straight after the code, giving "Error Code : 401Bad
					// token".
					aJsonString = aJsonString.replace("[", "").replace("\"", "").replace("]", "");
					CommonHelper.showCustomAlert(getApplicationContext(),getLayoutInflater(),TAG,"Error Code : "+serviceCode+aJsonString);
					// On a rejected request, the empty layout replaces the list.
					topTenLayout.setVisibility(View.GONE);
					nullToptenLayout.setVisibility(View.VISIBLE);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}else if (serviceCode == 0) {
				// A service code of 0 is treated as a failed connection.
				CommonHelper.showCustomAlert(getApplicationContext(),getLayoutInflater(),FEATURE_NAME, "Couldn't establish internet connection.");
			}else {
				CommonHelper.showCustomAlert(getApplicationContext(),getLayoutInflater(),FEATURE_NAME, HelperUtils.concatStringIntStringString("Error Code : ", serviceCode, " ", " Unknown Error. Contact Administrator. "));
			}

		}
	}
	
	
	/**
	 * Binds every view field and wires the toolbar back icon. The bank logo is loaded immediately
	 * after it is found.
	 */
	private void initializeAllViews() {
		logOut =(ToggleButton)findViewById(R.id.issuereceiptlogout);
		topTenLayout = (LinearLayout) findViewById(R.id.toptenLayout);
		nullToptenLayout = (LinearLayout) findViewById(R.id.nullToptenLayout);
		topTenListView =(ListView) findViewById(R.id.toptenListView);
		back = (Button) findViewById(R.id.backbutton);
		save = (Button) findViewById(R.id.savebtn);
		dashboard = (Button) findViewById(R.id.homebutton);
		reset= (Button) findViewById(R.id.resetbtn);
		next = (Button) findViewById(R.id.nextbtn);
		myBankLogo= (ImageView)findViewById(R.id.mybanklogo);
		AppUtils.loadBankLogo(myBankLogo, this);

		posText = (TextView) findViewById(R.id.posToptenText);
		bktText = (TextView) findViewById(R.id.bktToptenText);
		ptpText = (TextView) findViewById(R.id.ptpToptenText);
		cNameText = (TextView) findViewById(R.id.cNameTopTenText);
		cityText = (TextView) findViewById(R.id.cityToptenText);
		CustomTextView customTextView = (CustomTextView) findViewById(R.id.toolbarText);
		customTextView.setText(getString(R.string.Top10Accounts));
		ImageView imageView =(ImageView) findViewById(R.id.back);
		imageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				callHomePage();

			}
		});


	}

	/**
	 * Asks for confirmation before leaving. The dialog has only a Yes button, which starts Home
	 * and finishes; dismissing the dialog keeps the user on this screen.
	 */
	private void callHomePage(){
		AlertDialog.Builder mDialog =IssueReceiptHelper.defaultDialog(TopTenAccountActivity.this, "Are you sure you want to go to the previous page ?");
		mDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				Intent i = new Intent(TopTenAccountActivity.this, Home.class);
				startActivity(i);
				finish();
			}
		});
		AlertDialog alert = mDialog.create();
		// Shows the dialog on a transparent window with no title bar.
		HelperUtils.showColoredDialog(Color.TRANSPARENT,alert.getWindow(),alert,Window.FEATURE_NO_TITLE);
	}

	/**
	 * Starts Home, then moveTaskToBack(false) sends the task to the background only if this
	 * activity is the root of its task, and finish removes this screen.
	 */
	@Override
	public void onBackPressed() {
		Intent home = new Intent(TopTenAccountActivity.this, Home.class);
		startActivity(home);
		this.moveTaskToBack(false);
		finish();
	};

	/**
	 * Chooses between the list and the empty layout based on listTopAccounts. On the first
	 * onResume, which follows onCreate before the reply arrives, the list is still null, so the
	 * empty layout shows until onTaskCompleted calls this again.
	 */
	private void setTopTenAccount() {
		try {
			if (listTopAccounts != null && listTopAccounts.size() > 0) {
				nullToptenLayout.setVisibility(View.GONE);
				topTenLayout.setVisibility(View.VISIBLE);
				// A new adapter is built on every call, including every onResume, so the list
				// shown keeps its current sorted order.
				adapter = new TopTenAccountAdapter(getApplicationContext(), listTopAccounts);
				topTenListView.setAdapter(adapter);
			}else {
				topTenLayout.setVisibility(View.GONE);
				nullToptenLayout.setVisibility(View.VISIBLE);
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Shared string ordering for the bucket, area and name comparators. Null or empty sorts first,
	 * two empties are equal, and otherwise String.compareTo decides. For example, (null, "A")
	 * gives -1, and ("B", "A") gives a positive value. Descending comparators swap the arguments,
	 * which also moves empties to the end.
	 */
	private Integer compareDateStrings_data(String first, String second) {
		if (isEmpty(first))
			return isNotEmpty(second) ? -1 : 0;
		if (isEmpty(second))
			return 1;
		else
			return first.compareTo(second);
	}

	private boolean isEmpty(String string) {
		return (string == null || string.isEmpty());
	}

	private boolean isNotEmpty(String string) {
		return !isEmpty(string);
	}

	/**
	 * Parses both PTP dates with the yyyy-MM-dd'T'HH:mm:ss pattern and compares them newest first.
	 * If a string does not match the pattern, the ParseException branch compares the raw strings
	 * instead.
	 */
	public class ptpComparatorbyptpDatedesc implements Comparator<TopTenAccount>{

		@Override
		public int compare(TopTenAccount o1, TopTenAccount o2) {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
			String date_1=o1.getPtpDate();
			String date_2=o2.getPtpDate();
			int bool = 0;
			try {
				if(date_1!=null && !date_1.equalsIgnoreCase("")){

					if(!date_2.equalsIgnoreCase("")&&date_2!=null){

						if(date_2.equalsIgnoreCase("")&&date_1.equalsIgnoreCase("")){
							bool= 0;
						}else{

							Date Date_1 = sdf.parse(date_1);
							Date Date_2 = sdf.parse(date_2);
							// The reversed operands give descending order: a later Date_2 returns
							// a positive value, placing o2 ahead.
							bool= Date_2.compareTo(Date_1);
						}
					}else{
						if(!date_1.equalsIgnoreCase("")){
							bool= -1;
						}else{
							bool= 0;;
						}
					}
				}else{
					if(!date_2.equalsIgnoreCase("")&&date_2!=null){
						bool= -1;;
					}else{
						bool= 0;;
					}
				}
			} catch (ParseException e) {
				e.printStackTrace();
				bool=date_2.compareTo(date_1);
			}
			return bool;

		}

	}

	/**
	 * Descending bucket order, achieved by swapping the arguments passed to
	 * compareDateStrings_data.
	 */
	public class ptpBktComparatorbyamountdesc_1 implements Comparator<TopTenAccount>{

		@Override
		public int compare(TopTenAccount o1, TopTenAccount o2) {
			String a = o1.getBucket();
			String b = o2.getBucket();
			return compareDateStrings_data(b, a);
		}

	}

	public class ptpBktComparatorbyamountasc implements Comparator<TopTenAccount>{

		@Override
		public int compare(TopTenAccount o1, TopTenAccount o2) {
			String a = o1.getBucket();
			String b = o2.getBucket();
			return compareDateStrings_data(a, b);
		}

	}

	/**
	 * Descending POS order with nulls last: a null b returns -1 so o1 comes first, and a null a
	 * returns 1.
	 */
	public class ptpComparatorbyamountdesc implements Comparator<TopTenAccount>{

		@Override
		public int compare(TopTenAccount o1, TopTenAccount o2) {

			Double a = o1.getPos();
			Double b = o2.getPos();

			// For example, POS values [2.0, null, 5.0] sort to [5.0, 2.0, null].
			return b == null ? (a == null ? 0 : -1) : (a == null ? 1 : b.compareTo(a));

		}

	}

	/**
	 * Ascending POS order with nulls first: [2.0, null, 5.0] sorts to [null, 2.0, 5.0].
	 */
	public class ptpComparatorbyamountasc implements Comparator<TopTenAccount>{

		@Override
		public int compare(TopTenAccount o1, TopTenAccount o2) {
			Double a = o1.getPos();
			Double b = o2.getPos();

			return a == null ? (b == null ? 0 : -1) : (b == null ? 1 : a.compareTo(b));
		}
	}

	/**
	 * Same structure as the descending date comparator above, but the parsed dates are compared
	 * oldest first.
	 */
	public class ptpComparatorbyptpDateAsc implements Comparator<TopTenAccount>{

		@Override
		public int compare(TopTenAccount o1, TopTenAccount o2) {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
			String date_1=o1.getPtpDate();
			String date_2=o2.getPtpDate();
			int bool = 0;
			try {
				if(date_1!=null && !date_1.equalsIgnoreCase("")){

					if(!date_2.equalsIgnoreCase("")&&date_2!=null){

						if(date_2.equalsIgnoreCase("")&&date_1.equalsIgnoreCase("")){
							bool= 0;
						}else{

							Date Date_1 = sdf.parse(date_1);
							Date Date_2 = sdf.parse(date_2);
							bool= Date_1.compareTo(Date_2);
						}
					}else{
						if(!date_1.equalsIgnoreCase("")){
							bool= -1;
						}else{
							bool= 0;;
						}
					}
				}else{
					if(!date_2.equalsIgnoreCase("")&&date_2!=null){
						bool= -1;;
					}else{
						bool= 0;;
					}
				}
			} catch (ParseException e) {
				e.printStackTrace();
				bool=date_2.compareTo(date_1);
			}
			return bool;

		}

	}

	/**
	 * Area order in reverse: the arguments to compareDateStrings_data are swapped, so empty areas
	 * end up last.
	 */
	public class ptpComparatorbyAreadesc implements Comparator<TopTenAccount>{

		@Override
		public int compare(TopTenAccount o1, TopTenAccount o2) {
			String a = o1.getArea();
			String b = o2.getArea();
			return compareDateStrings_data(b, a);
		}

	}

	public class ptpComparatorbyAreaasc implements Comparator<TopTenAccount>{

		@Override
		public int compare(TopTenAccount o1, TopTenAccount o2) {
			String a = o1.getArea();
			String b = o2.getArea();
			return compareDateStrings_data(a, b);
		}

	}

	/**
	 * Customer names in reverse order, with null or empty names last.
	 */
	public class ptpComparatorbyNamedesc implements Comparator<TopTenAccount>{

		@Override
		public int compare(TopTenAccount o1, TopTenAccount o2) {
			String a = o1.getCustomerName();
			String b = o2.getCustomerName();
			return compareDateStrings_data(b, a);
		}

	}

	/**
	 * Customer names in ascending order, with null or empty names first.
	 */
	public class ptpComparatorbyNameasc implements Comparator<TopTenAccount>{
		
		@Override
		public int compare(TopTenAccount o1, TopTenAccount o2) {
			String a = o1.getCustomerName();
			String b = o2.getCustomerName();

			return compareDateStrings_data(a, b);
		}
	}

	/**
	 * Descending PTP-date text with nulls last: null o2 returns -1 unless o1 is also null.
	 */
	public class ptpComparatorbyptpDatenewDesc implements Comparator<TopTenAccount>{

		@Override
		public int compare(TopTenAccount o1, TopTenAccount o2) {
			if(o2.getPtpDate()== null) return o1.getPtpDate() == null ? 0: -1;
			if(o1.getPtpDate()== null) return 1;
			return o2.getPtpDate().compareTo(o1.getPtpDate());
		}

	}

	/**
	 * Ascending PTP-date text with nulls first. Comparing the raw strings matches chronology only
	 * when every date has the same zero-padded layout.
	 */
	public class ptpComparatorbyptpDatenew implements Comparator<TopTenAccount > {

		public int compare(TopTenAccount o1, TopTenAccount o2) {
			if(o1.getPtpDate()== null) return o2.getPtpDate() == null ? 0: -1;
			if(o2.getPtpDate()== null) return 1;
			return o1.getPtpDate().compareTo(o2.getPtpDate());

		}
	}

	/**
	 * Overridden with an empty body, so user interaction triggers nothing on this screen.
	 */
	@Override
	public void onUserInteraction() {
		
		
	}

	/**
	 * Routes the back key to onBackPressed and consumes it, so the default back handling never
	 * runs.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			onBackPressed();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	@Override
	public void onStop() {
		super.onStop();
	}	  

	/**
	 * Starts the ONPAUSE_COUNTER shared through EcollectHelper each time this screen is paused.
	 */
	@Override
	public void onPause() {
		super.onPause();
		EcollectHelper.ONPAUSE_COUNTER.start();
	}
	
	/**
	 * Re-applies the list state and starts COUNTER_CLASS, a different shared counter from the one
	 * started in onPause.
	 */
	@Override
	public void onResume() {
		super.onResume();
		setTopTenAccount();
		EcollectHelper.COUNTER_CLASS.start();
	}


}
