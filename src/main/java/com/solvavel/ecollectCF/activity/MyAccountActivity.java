/*
 * Shows one page of accounts in a list that can be sorted by column and paged. onCreate binds the
 * views and attaches the listeners, then reads the intent. A non-empty "bucket" makes
 * MyAccountsMainActivity.apiNumber choose an endpoint into urlAPI and sends a filtered request.
 * Without a bucket, a "supervisorData" JSON string from the intent is parsed locally. Server
 * replies come back through onTaskCompleted, which handles only URLs that contain urlAPI and
 * passes successful bodies to loadServerData; that method fills listTopAccounts, records the total
 * and binds MyAccountAdapter. Header taps re-sort listTopAccounts in place with the inner
 * comparators, and the paging links keep the skip and totalrecordsAddition counters.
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
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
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
import com.solvavel.ecollectCF.adapter.MyAccountAdapter;
import com.solvavel.ecollectCF.adapter.TopTenAccountAdapter;
import com.solvavel.ecollectCF.connection.ServerAPIWrapper;
import com.solvavel.ecollectCF.constants.EcollectConstants;
import com.solvavel.ecollectCF.helper.ApplicationHelper;
import com.solvavel.ecollectCF.helper.EcollectHelper;
import com.solvavel.ecollectCF.helper.IssueReceiptHelper;
import com.solvavel.ecollectCF.pojo.MyAccountDetails;
import com.solvavel.ecollectCF.pojo.MyAccountPagination;
import com.solvavel.ecollectCF.pojo.TopTenAccount;
import com.solvavel.ecollectCF.pojo.TopTenAccountPagination;
import com.solvavel.encollect_demo.R;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.HelperUtils;

/**
 * Passes itself as the callback to each ServerAPIWrapper call it makes, so replies for every
 * endpoint arrive through onTaskCompleted and are told apart there only by urlAPI.
 */
public class MyAccountActivity extends Activity implements OnTaskCompleted {

	/**
	 * setAccount replaces this on every load, and the header sort handlers call
	 * notifyDataSetChanged on whatever it holds at tap time; before the first load it is null.
	 */
	public MyAccountAdapter adapter;
	private Button back, reset, save, dashboard, next,nextBtn,backBtn,homeBtn,resetBtn,saveBtn;
	private ToggleButton logOut;
	private ListView myAccountListView;
	private LinearLayout myAccountLayout, nullMyaccountLayout, headerLinearLayout, noAccountsLayout;
	private ImageView myBankLogo;
	private final String TAG = "MyAccountActivity";
	private final String FEATURE_NAME = "My Accounts";
	private MyAccountPagination myAccountList;
	private TopTenAccountPagination topTenAccountList;

	private List<MyAccountDetails> myAccountDetailsList;
	/*
	 * Variables
	 */
	private List<TopTenAccount> listMyAccounts, listTopAccounts;
	/**
	 * bucket comes from the launching intent and is sent with each account-list request; it stays
	 * "" on the supervisor path.
	 */
	private String title, bucket;
	/**
	 * Set in onCreate from one of four endpoint constants; it picks the endpoint for
	 * apiCallTopTenAccounts and is also the substring onTaskCompleted looks for in a reply URL, so
	 * while it is null every reply is ignored.
	 */
	private String urlAPI;
	private TextView nextListBtn, prevListBtn, accNumberHeaderText, areaHeaderText, fNameHeader, ptpheaderText,
			outstandingAmtHeaderText, dpdHeadertext, myaccountstitle, totalRecordTV, totalaccounts;
	/**
	 * These are static, so the total and offset are shared by all instances of this activity and
	 * outlive any one of them; loadServerData overwrites totalNoOfRecords, and the next-page
	 * handler and isDataFound read it.
	 */
	private static int totalNoOfRecords, skipNoofReceords;
	private CustomTextView toolbarText;
	private int urlCountAPI;
	// sort variables
	private boolean ptpbool = false, dpdbool = false, outstandingbool = false, areabool = false, fnamebool = false,
			accnumbool = false;
	/**
	 * skip counts pages moved forward, take is the page size (10, set in onCreate) and
	 * totalrecordsAddition is the rows passed so far; both paging handlers change the two counters
	 * together, so totalrecordsAddition stays equal to skip times take.
	 */
	private int skip = 0, take = 0, totalrecordsAddition = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The theme has to be applied before super.onCreate and setContentView so that the
		// inflated layout uses it.
		setTheme(AppUtils.getTheme(this));
		super.onCreate(savedInstanceState);
		setContentView(R.layout.myaccount);
		// Stores this instance in the static EcollectHelper.currentActivityName, which then holds
		// a reference to this activity.
		EcollectHelper.currentActivityName = MyAccountActivity.this;

		// A VmPolicy built with no detect options replaces the process-wide policy, so no VM-level
		// StrictMode violations are reported from here on.
		StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
		StrictMode.setVmPolicy(builder.build());

		/**
		 * To disable screenshot on screen
		 */
		if (EcollectConstants.SCREENSHOT_DISABLE) {
			// FLAG_SECURE makes the system block screenshots of this window; whether it is set
			// depends on the SCREENSHOT_DISABLE constant.
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
		}

		// Page size for the next and previous handlers; the previous handler's guard uses a
		// literal 10 that matches this value.
		take = 10;
		try {
			// initializeAllViews has to run before clickListener because the listeners attach to
			// the fields it fills; if a view lookup throws, the outer catch skips the requests and
			// the analytics below.
			initializeAllViews();
			clickListener();

			// If the intent has no extras this is null and the read below throws into the inner
			// catch, which falls back to getMyAccountList with bucket still null.
			Bundle extras = getIntent().getExtras();

			/*
			 * getting bucket of currently selected bucket
			 */

			try {
				// Reads "bucket" with an empty default: a non-empty value takes the endpoint path,
				// while a missing or empty one takes the supervisor path in the else branch.
				if (!(bucket = extras.getString("bucket", "")).equalsIgnoreCase("")) {
					bucket = extras.getString("bucket");
					// apiNumber is a static field of another activity. Values 1 to 4 each put an
					// endpoint into urlAPI before the filtered request. Any other value sends
					// getMyAccountList and leaves urlAPI null, so onTaskCompleted does nothing
					// with the replies.
					switch (MyAccountsMainActivity.apiNumber) {
					case 1:
						urlAPI = EcollectConstants.MY_ACCOUNT_LIST;
						apiCallTopTenAccounts();
						break;
					case 2:
						urlAPI = EcollectConstants.ATTEMPTED_ACCOUNTS;
						apiCallTopTenAccounts();
						break;
					case 3:
						urlAPI = EcollectConstants.UNATTEMPTED_ACCOUNTS;
						apiCallTopTenAccounts();
						break;
					case 4:
						urlAPI = EcollectConstants.PAID_ACCOUNTS;
						apiCallTopTenAccounts();
						break;
					default:
						ServerAPIWrapper.getMyAccountList(MyAccountActivity.this, bucket);
						break;
					}

				} else {
					// Supervisor starts here
					String supervisorData = extras.getString("supervisorData");
					// With no "supervisorData" extra nothing is requested or shown on this path.
					// With it, the JSON is parsed without any network call, and a parse failure
					// throws into the catch below, which then requests getMyAccountList instead.
					if (supervisorData != null) {
						loadServerData(supervisorData);
					}
				}
			} catch (Exception e) {
				// Reached on any exception in the block above, such as a missing extras bundle or
				// bad supervisor JSON, so the screen still asks the server for the default account
				// list.
				ServerAPIWrapper.getMyAccountList(MyAccountActivity.this, bucket);

				e.printStackTrace();
			}
			// Home.isUgro is a static flag; when it is true, getMyAccountList is sent in addition
			// to whatever request the branches above already made.
			if (Home.isUgro) {
				ServerAPIWrapper.getMyAccountList(MyAccountActivity.this, bucket);
			}

			// The analytics instance is kept in a static ApplicationHelper field and the screen is
			// reported under TAG; any failure here is only printed.
			ApplicationHelper.mFirebaseAnalytics = FirebaseAnalytics.getInstance(MyAccountActivity.this);
			ApplicationHelper.mFirebaseAnalytics.setCurrentScreen(MyAccountActivity.this, TAG, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key goes through onBackPressed and is reported as handled; other keys keep the
		// default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			onBackPressed();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Class variables Initialization
	 */
	private void initializeAllViews() {
		logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
		myAccountLayout = (LinearLayout) findViewById(R.id.myaccountLayout);
		nullMyaccountLayout = (LinearLayout) findViewById(R.id.nullMyAccountLayout);
		myAccountListView = (ListView) findViewById(R.id.myaccountListView);
		back = (Button) findViewById(R.id.backbutton);
		save = (Button) findViewById(R.id.savebtn);
		dashboard = (Button) findViewById(R.id.homebutton);
		reset = (Button) findViewById(R.id.resetbtn);
		next = (Button) findViewById(R.id.nextbtn);
		myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
		// The bank logo is loaded as soon as its view is found, before clickListener attaches its
		// touch handler.
		AppUtils.loadBankLogo(myBankLogo, MyAccountActivity.this);
		nextListBtn = (TextView) findViewById(R.id.nextlist);
		prevListBtn = (TextView) findViewById(R.id.previouslist);

		totalRecordTV = (TextView) findViewById(R.id.totalrecord);
		areaHeaderText = (TextView) findViewById(R.id.areaheaderText);
		ptpheaderText = (TextView) findViewById(R.id.ptpheaderText);
		dpdHeadertext = (TextView) findViewById(R.id.dpdheaderText);
		outstandingAmtHeaderText = (TextView) findViewById(R.id.outstandingamtheaderText);
		accNumberHeaderText = (TextView) findViewById(R.id.accnumberheaderText);
		fNameHeader = (TextView) findViewById(R.id.fnameheaderText);
		totalaccounts = (TextView) findViewById(R.id.totalAccounts);
		noAccountsLayout = (LinearLayout) findViewById(R.id.noAccountsLayout);
		headerLinearLayout = (LinearLayout) findViewById(R.id.headerDetailsId);

		toolbarText = (CustomTextView) findViewById(R.id.toolbarText);
		toolbarText.setText(getString(R.string.MyAccounts));

		// This local ImageView shadows the Button field back, which is bound to R.id.backbutton
		// above. The toolbar arrow asks for confirmation first, while the field's touch listener
		// in clickListener goes straight to Home.
		ImageView back = (ImageView) findViewById(R.id.back);
		back.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				callHomePage();
			}
		});

	}

	/**
	 * Asks for confirmation before going back to the previous page
	 */
	private void callHomePage() {
		// Only a positive button is added here; "Yes" calls onBackPressed, which finishes this
		// activity.
		AlertDialog.Builder ab = IssueReceiptHelper.defaultDialog(this, "Are you sure you want to go to the previous page ?");
		ab.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				onBackPressed();
			}
		});
		AlertDialog dialog = ab.create();
		// The dialog is shown through HelperUtils with a transparent color and FEATURE_NO_TITLE
		// rather than through dialog.show().
		HelperUtils.showColoredDialog(Color.TRANSPARENT, dialog.getWindow(), dialog, Window.FEATURE_NO_TITLE);
	}

	/**
	 * To apply clicklistener for all the views in the activity
	 */
	private void clickListener() {
		// Each header handler alternates direction: a false flag sorts ascending and sets the
		// flag, a true flag sorts descending and clears it, so the first tap sorts ascending. Each
		// column has its own flag and sorting another column does not reset it. Sorting is done in
		// place on listTopAccounts; before any data has loaded it is null, the sort throws, and
		// the catch turns the tap into a no-op.
		try {

			ptpheaderText.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {

					if (!ptpbool) {

						try {
							ptpbool = true;
							// PTP order uses the date comparators, which keep rows with empty
							// dates at the top in both directions.
							Collections.sort(listTopAccounts, new ptpComparatorbyptpDateAsc());
							adapter.notifyDataSetChanged();

						} catch (Exception e) {
							e.printStackTrace();
						}

					} else {
						try {

							ptpbool = false;
							Collections.sort(listTopAccounts, new ptpComparatorbyptpDatedesc());
							adapter.notifyDataSetChanged();

						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
			});
			// Customer names sort in case-sensitive String order.
			fNameHeader.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {

					if (!fnamebool) {

						fnamebool = true;
						try {
							Collections.sort(listTopAccounts, new ptpComparatorbyNameasc());
							adapter.notifyDataSetChanged();

						} catch (Exception e) {
							e.printStackTrace();
						}


					}
					else{
						fnamebool=false;


						try {

							Collections.sort(listTopAccounts, new ptpComparatorbyNamedesc());
							adapter.notifyDataSetChanged();

					} catch (Exception e) {
						e.printStackTrace();
					}

				}
				}
			});
			// Area sorts in case-sensitive String order; a null area throws inside the sort and
			// the catch leaves the list as it was.
			areaHeaderText.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {

					if (!areabool) {

						try {
							areabool = true;
							Collections.sort(listTopAccounts, new ptpComparatorbyAreaasc());
							adapter.notifyDataSetChanged();
						} catch (Exception e) {
							e.printStackTrace();
						}

					} else {
						try {
							areabool = false;
							Collections.sort(listTopAccounts, new ptpComparatorbyAreadesc());
							adapter.notifyDataSetChanged();

						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
			});

		} catch (Exception e) {
			e.printStackTrace();
		}

		// This handler and the DPD one sit outside the try above but catch their own exceptions.
		// Outstanding amount sorts numerically on getPos.
		outstandingAmtHeaderText.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				if (!outstandingbool) {

					try {
						outstandingbool = true;
						Collections.sort(listTopAccounts, new ptpComparatorbyamountasc());
						adapter.notifyDataSetChanged();
					} catch (Exception e) {
						e.printStackTrace();
					}

				} else {
					try {
						outstandingbool = false;
						Collections.sort(listTopAccounts, new ptpComparatorbyamountdesc());
						adapter.notifyDataSetChanged();


					} catch (Exception e) {
						e.printStackTrace();
					}

				}
			}
		});

		// The DPD header sorts on getBucket compared as text, so in the ascending pass "10" comes
		// before "9".
		dpdHeadertext.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				if (!dpdbool) {

					try {
						dpdbool = true;
						Collections.sort(listTopAccounts, new ptpBktComparatorbyamountasc());
						adapter.notifyDataSetChanged();

					} catch (Exception e) {
						e.printStackTrace();
					}

				} else {
					try {
						dpdbool = false;

						Collections.sort(listTopAccounts,
								new ptpBktComparatorbyamountdesc_1());
						adapter.notifyDataSetChanged();

					} catch (Exception e) {
						e.printStackTrace();
					}

				}
			}
		});

		// ACTION_DOWN dims the logo and returns true to keep the gesture, so ACTION_UP arrives
		// here too. On release the logo is restored and MYBANK_URL opens with ACTION_VIEW, or an
		// alert is shown when offline. Other actions return false.
		myBankLogo.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						myBankLogo.setAlpha(0.6f);
						return true;
					case MotionEvent.ACTION_UP:
						myBankLogo.setAlpha(1.0f);
						if (CommonHelper.isOnline(getApplicationContext())) {
							Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(EcollectConstants.MYBANK_URL));
							startActivity(i);
						} else {
							CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG,
									"Need internet connection to complete this action.");
						}

						return true;
				}
				return false;
			}
		});

		// Items are cast to TopTenAccount, so the bound adapter must hold TopTenAccount rows. The
		// online check comes first. The account number goes in "accountNumber" with
		// "fromTodaysPtp" set to "fromTopTenAccount"; a null account number shows "No data found"
		// and opens nothing.
		myAccountListView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {

					if (CommonHelper.isOnline(MyAccountActivity.this)) {
						Intent todayPtpIntent = new Intent(MyAccountActivity.this, AccountDetailsActivity.class);
						view.setSelected(true);
						TopTenAccount myAccountDetails = (TopTenAccount) myAccountListView
								.getItemAtPosition(position);

						if (myAccountDetails.getAccountNo() != null) {

							Bundle bundle = new Bundle();
							bundle.putString("fromTodaysPtp", "fromTopTenAccount");
							bundle.putString("accountNumber", myAccountDetails.getAccountNo());
							todayPtpIntent.putExtras(bundle);

							MyAccountActivity.this.startActivity(todayPtpIntent);
						} else {
							CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG,
									"No data found");
						}
					} else {
						CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURE_NAME,
								"Need internet connection to complete this action.");
					}
			}
		});

		logOut.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				CommonHelper.logout(MyAccountActivity.this);

			}
		});

		// This button has no confirmation step, unlike the toolbar arrow: releasing it starts Home
		// and finishes this activity.
		back.setOnTouchListener(new OnTouchListener() {
			@SuppressLint("ClickableViewAccessibility")
			public boolean onTouch(View view, MotionEvent motionEvent) {

				switch (motionEvent.getAction()) {
					case MotionEvent.ACTION_DOWN:
						back.setAlpha(0.6f);
						return true;

					case MotionEvent.ACTION_UP:
						back.setAlpha(1.0f);
						Intent loginActivityIntent = new Intent(MyAccountActivity.this, Home.class);
						startActivity(loginActivityIntent);
						finish();
						return true;
				}
				return false;
			}
		});

		// Same press feedback and target as the back button above.
		dashboard.setOnTouchListener(new OnTouchListener() {
			@SuppressLint("ClickableViewAccessibility")
			public boolean onTouch(View view, MotionEvent motionEvent) {
				switch (motionEvent.getAction()) {
					case MotionEvent.ACTION_DOWN:
						dashboard.setAlpha(0.6f);
						return true;

					case MotionEvent.ACTION_UP:
						dashboard.setAlpha(1.0f);
						Intent loginActivityIntent = new Intent(MyAccountActivity.this, Home.class);
						startActivity(loginActivityIntent);
						finish();
						return true;
				}
				return false;
			}
		});

		// Save and reset are only drawn dimmed here.
		save.setAlpha(0.6f);
		reset.setAlpha(0.6f);

		nextListBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// The counters advance first and are rolled back on overshoot. With take 10 and 25
				// records, taps move totalrecordsAddition to 10 and then 20 and send a request
				// each time. A third tap reaches 30, which is at least 25, so the counters return
				// to 20 and skip 2, next is disabled and an alert is shown. apiCallTopTenAccounts
				// sends only urlAPI and bucket.
				skip++;
				totalrecordsAddition = totalrecordsAddition + take;
				if (totalrecordsAddition >= totalNoOfRecords) {
					CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURE_NAME,
							"No records further.");
					totalrecordsAddition = totalrecordsAddition - take;
					skip--;
					nextListBtn.setEnabled(false);
					prevListBtn.setEnabled(true);
				} else {
					prevListBtn.setEnabled(true);
					apiCallTopTenAccounts();
				}

			}
		});

		prevListBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				try {
					nextListBtn.setEnabled(true);

					// The literal 10 matches take. With totalrecordsAddition at 20, a tap sends
					// the request and then moves skip from 2 to 1 and the count to 10. At 0 the
					// link is disabled and an alert is shown. Next is re-enabled first so that a
					// later forward tap works again.
					if ((skip >= 0)&&(totalrecordsAddition >=10)) {

						skip--;
						apiCallTopTenAccounts();
						totalrecordsAddition = totalrecordsAddition - take;
					} else {
						prevListBtn.setEnabled(false);
						CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURE_NAME,
								"Previous Records Not found.");
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

	}

	// start top ten loadServerData
	private void loadServerData(String jsonString) {
		// The fresh TopTenAccountPagination is replaced at once by the Gson result. A null or
		// empty string makes fromJson return null, and the next call throws to the caller.
		Gson gson = new Gson();
		TopTenAccountPagination topTenAccountList = new TopTenAccountPagination();
		topTenAccountList = gson.fromJson(jsonString, TopTenAccountPagination.class);

		listTopAccounts = new ArrayList<TopTenAccount>();
		// The cast needs getAccountDetails to return an ArrayList at run time; a null list throws
		// at isEmpty below.
		listTopAccounts = (ArrayList<TopTenAccount>) topTenAccountList.getAccountDetails();

		// The server's count, not the size of this page, drives the total label and the next-page
		// limit; a count of 25 with 10 rows shows "Total Accounts : 25".
		totalNoOfRecords = topTenAccountList.getCount();
		totalaccounts.setText("Total Accounts : " + String.valueOf(totalNoOfRecords));

		// An empty page hides the list, the header, the totals and both paging links and shows
		// noAccountsLayout. The non-empty branch shows the list again but does not restore the
		// header or totals, so they stay hidden after an earlier empty result. Both branches hide
		// the paging links.
		if (listTopAccounts.isEmpty()) {
			myAccountListView.setVisibility(View.GONE);
			noAccountsLayout.setVisibility(View.VISIBLE);
			headerLinearLayout.setVisibility(View.GONE);
			totalaccounts.setVisibility(View.GONE);
			totalRecordTV.setVisibility(View.GONE);
			nextListBtn.setVisibility(View.GONE);
			prevListBtn.setVisibility(View.GONE);
		} else {
			myAccountListView.setVisibility(View.VISIBLE);
			noAccountsLayout.setVisibility(View.GONE);
			nextListBtn.setVisibility(View.GONE);
			prevListBtn.setVisibility(View.GONE);
			setAccount();
		}
	}

	/**
	 * Sets the paging links from the static skipNoofReceords offset and the total, using 5 as the
	 * page size. At offset 0, previous is off and next is on only if there are more than 5
	 * records. Otherwise previous is on and next is on only when more than 5 remain: 12 records at
	 * offset 5 leave 7, so next is on; at offset 10 they leave 2, so next is off.
	 */
	private void isDataFound() {
		if (skipNoofReceords == 0) {
			prevListBtn.setEnabled(false);
			prevListBtn.setClickable(false);
			if (totalNoOfRecords - 5 > 0) {
				nextListBtn.setEnabled(true);
				nextListBtn.setClickable(true);
			} else {
				nextListBtn.setEnabled(false);
				nextListBtn.setClickable(false);
			}
		} else if (skipNoofReceords != 0) {
			if (totalNoOfRecords - skipNoofReceords <= 0) {
				prevListBtn.setEnabled(true);
				prevListBtn.setClickable(true);
				nextListBtn.setEnabled(false);
				nextListBtn.setClickable(false);
			} else if ((totalNoOfRecords - skipNoofReceords) > 0) {
				prevListBtn.setEnabled(true);
				prevListBtn.setClickable(true);
				if ((totalNoOfRecords - skipNoofReceords) > 5) {
					nextListBtn.setEnabled(true);
					nextListBtn.setClickable(true);
				} else {
					nextListBtn.setEnabled(false);
					nextListBtn.setClickable(false);
				}
			}

		}
	}

	/**
	 * Setting values in to MyAccounts list and binding with the MyAccounts
	 * adapter
	 */
	private void setAccount() {
		// A new MyAccountAdapter is built on each call and stored in the field the sort handlers
		// use. The empty branch greys out next, but loadServerData calls this only with a
		// non-empty list. Exceptions are swallowed.
		try {
			if (listTopAccounts.size() > 0) {
				adapter = new MyAccountAdapter(getApplicationContext(), listTopAccounts);
				myAccountListView.setAdapter(adapter);
			} else {
				nextListBtn.setBackgroundResource(R.drawable.green_untapped_button);
				nextListBtn.setAlpha(0.5f);
				nextListBtn.setEnabled(false);
			}
		} catch (Exception e) {
		}
	}

	/*
	 * Method used to set value in My Account
	 */
	private void setMyAccount() {
		try {
			// A null or empty list shows myAccountLayout and leaves nullMyaccountLayout's
			// visibility unchanged; a filled list hides nullMyaccountLayout and binds a new
			// MyAccountAdapter.
			if (listMyAccounts != null && listMyAccounts.size() > 0) {
				nullMyaccountLayout.setVisibility(View.GONE);
				myAccountLayout.setVisibility(View.VISIBLE);
				adapter = new MyAccountAdapter(getApplicationContext(), listMyAccounts);
				myAccountListView.setAdapter(adapter);
			} else {
				myAccountLayout.setVisibility(View.VISIBLE);
			}
		} catch (Exception e) {
		}
	}

	/*
	 * Method used to set value in Top ten account - Supervisor
	 */
	private void setTopTenAccount() {
		try {
			// The adapter here is a local that shadows the field, so the field the sort handlers
			// use keeps its earlier value; an empty list leaves the current adapter bound.
			if (listTopAccounts.size() > 0) {
				TopTenAccountAdapter adapter = new TopTenAccountAdapter(getApplicationContext(),
						listTopAccounts);
				myAccountListView.setAdapter(adapter);
			}
		} catch (Exception e) {
		}
	}

	/**
	 * On response loads respective response in case success. if failure shows
	 * failure custom alert box with message
	 */
	@Override
	public void onTaskCompleted(String URL, String response, int statusCode) {
		// Only replies whose URL contains urlAPI are handled, and nothing is handled while urlAPI
		// is null. A 200 body goes to loadServerData, and any exception from parsing or binding is
		// swallowed, leaving the screen unchanged.
		if (urlAPI != null && URL.contains(urlAPI)) {
			if (statusCode == 200) {

				try {
					loadServerData(response);

				} catch (Exception e) {
				}
			} else if (statusCode == 400 || statusCode == 401) {
				try {
					// The body must have an "Error" key. Brackets and quotes are stripped from its
					// text, so ["Token expired"] becomes Token expired and a 401 shows "Error Code
					// : 401Token expired". Without that key a JSONException is printed, and
					// neither the alert nor the hiding happens.
					JSONObject jsonObject = new JSONObject(response);
					String error = jsonObject.getString("Error");
					error = error.replace("[", "").replace("\"", "").replace("]", "");
					CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Error Code : "
							+ statusCode + error);
					myAccountListView.setVisibility(View.GONE);
					noAccountsLayout.setVisibility(View.VISIBLE);
					headerLinearLayout.setVisibility(View.GONE);
					totalaccounts.setVisibility(View.GONE);
					totalRecordTV.setVisibility(View.GONE);
					nextListBtn.setVisibility(View.GONE);
					prevListBtn.setVisibility(View.GONE);
				} catch (JSONException e) {
					e.printStackTrace();
				}

			} else if (statusCode == 0) {
				// Status 0 is taken as no connection.
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURE_NAME,
						"Couldn't establish internet connection.");
			} else {
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURE_NAME,
						"Error Code : " + statusCode + " " + " Unknown Error. Contact Administrator. ");

			}
		}
	}

	/***************************************************
	 * API CALL
	 ****************************************************/
	private void apiCallMyAccounts() {
		// Checks connectivity before asking for the unfiltered account list; when offline it shows
		// an alert and sends nothing, and any exception is swallowed.
		try {
			if (CommonHelper.isOnline(MyAccountActivity.this)) {
				ServerAPIWrapper.getMyAccounts(MyAccountActivity.this);
			} else {
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURE_NAME,
						"Couldn't establish internet connection.");
			}
		} catch (Exception e) {
		}
	}

	private void apiCallMyAccounts(int apicount) {
		try {
			if (CommonHelper.isOnline(MyAccountActivity.this)) {
				// Builds a body with take fixed at 5 and skip set to apicount; apicount 2 gives
				// {"take":5,"skip":2}.
				createJsonForMyAccounts(5, apicount);
			} else {
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURE_NAME,
						"Couldn't establish internet connection.");
			}

		} catch (Exception e) {
		}
	}

	private void apiCallTopTenAccounts() {
		try {
			if (CommonHelper.isOnline(MyAccountActivity.this)) {
				// The request goes to the endpoint in urlAPI with bucket; onTaskCompleted then
				// picks its reply out using the same urlAPI.
				ServerAPIWrapper.getFilteredAccountList(MyAccountActivity.this, urlAPI, bucket);
			} else {
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURE_NAME,
						"Couldn't establish internet connection.");
			}

		} catch (Exception e) {
		}
	}

	/**************************************
	 ** API Param
	 *************************************************/
	private static String createJsonForMyAccounts(int take, int apicount) {
		// creating object of JSON string
		JSONObject jsonObject = new JSONObject();
		try {
			// accumulate on a fresh object stores a plain value, because org.json only turns a key
			// into an array when it already exists; take 10 with apicount 0 gives
			// {"take":10,"skip":0}.
			jsonObject.accumulate("take", take);

			jsonObject.accumulate("skip", apicount);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonObject.toString();
	}

	/**************************************
	 ** API Param
	 *************************************************/
	private static String createJsonForTopTenAccounts(int take, int apicount) {
		// creating object of JSON string
		JSONObject jsonObject = new JSONObject();
		try {
			// Builds the same take and skip body as createJsonForMyAccounts.
			jsonObject.accumulate("take", take);

			jsonObject.accumulate("skip", apicount);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonObject.toString();
	}

	@Override
	public void onPause() {
		super.onPause();
		// ONPAUSE_COUNTER is started on every pause and COUNTER_CLASS on every resume; both are
		// EcollectHelper statics, so they are shared with any code that reaches them.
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

    /**
     * Overridden with an empty body, so touches and key presses trigger nothing extra here.
     */
    @Override
    public void onUserInteraction() {
    }

	//sort class
	public class ptpBktComparatorbyamountdesc_1 implements Comparator<TopTenAccount> {
		/**
		 * Reverses the text order of getBucket, so "9" comes before "10"; a null bucket throws
		 * NullPointerException.
		 */
		public int compare(TopTenAccount left, TopTenAccount right) {
			String left1 = left.getBucket();
			String right1 = right.getBucket();

			return right1.compareTo(left1);

		}
	}

	public class ptpBktComparatorbyamountasc implements Comparator<TopTenAccount> {
		public int compare(TopTenAccount left, TopTenAccount right) {
			// Text order of getBucket; a null bucket on the left throws, and the DPD handler's
			// catch absorbs it.
			return left.getBucket().compareTo(right.getBucket());

		}
	}

	public class ptpBktComparatorbyamountdesc implements Comparator<TopTenAccount> {
		public int compare(TopTenAccount left, TopTenAccount right) {
			int res=0;
			// Buckets are parsed as doubles before the try, so a null or non-numeric bucket throws
			// out of compare. The equals("") tests compare a BigDecimal with a String and are
			// always false, which leaves only the zero checks in control. A nonzero left against a
			// zero right gives -1, two nonzero values compare ascending (30 against 60 gives -1),
			// two zeros give 0, and a zero left against a nonzero right also gives -1.
			Number number1 = new Double(left.getBucket());
			Number number2 = new Double(right.getBucket());

			BigDecimal big1 = new BigDecimal(number1.doubleValue());
			BigDecimal big2 = new BigDecimal(number2.doubleValue());
			try {
				if (!big1.equals("") && !big1.equals(BigDecimal.ZERO)) {
					if (big2.equals("") || big2.equals(BigDecimal.ZERO)) {
						res = -1;
					} else {

						if ((!big2.equals("") && !big2.equals(BigDecimal.ZERO)) || ((!big1.equals("") || !big1.equals(BigDecimal.ZERO)))) {
							res = big1.compareTo(big2);
						}

					}
				} else {
					if (big2.equals("") || big2.equals(BigDecimal.ZERO)) {
						res = 0;
					} else {
						res = -1;
					}
				}
			} catch (
					Exception e) {
				e.printStackTrace();

			}
			return res;
		}

	}

	public class ptpComparatorbyamountasc implements Comparator<TopTenAccount> {
		public int compare(TopTenAccount left, TopTenAccount right) {
			// Numeric ascending order of getPos, so 500.0 comes before 1200.5.
			return Double.valueOf(left.getPos()).compareTo(Double.valueOf(right.getPos()));
		}
	}

	public class ptpComparatorbyamountdesc implements Comparator<TopTenAccount> {
		public int compare(TopTenAccount left, TopTenAccount right) {

			Double left1 = left.getPos();

			// Swapping the operands gives descending order of getPos.
			return Double.valueOf(right.getPos()).compareTo(left1);
		}
	}


	/**
	 * Null and empty count as equal and sort before any non-empty string; two non-empty strings
	 * use plain String order, which follows time order only when both use one fixed-width format.
	 */
	private Integer compareDateStrings_data(String leftOutstandingDate, String rightOutstandingDate) {
		if (isEmpty(leftOutstandingDate)) {
			if (isNotEmpty(rightOutstandingDate)) {
				return -1;
			} else {
				return 0;
			}
		}
		if (isEmpty(rightOutstandingDate)) {
			if (isNotEmpty(leftOutstandingDate)) {
				return 1;
			} else {
				return 0;
			}
		}
		return leftOutstandingDate.compareTo(rightOutstandingDate);
	}

	private boolean isEmpty(String string) {
		return null == string || string.isEmpty();
	}

	private boolean isNotEmpty(String string) {
		return !isEmpty(string);
	}

	/**
	 * Applies that ordering to the two accounts' PTP date strings.
	 */
	private Integer compareDateStrings(TopTenAccount P1, TopTenAccount P2)
	{
		String leftOutstandingDate = P1.getPtpDate();
		String rightOutstandingDate = P2.getPtpDate();


		return compareDateStrings_data(leftOutstandingDate, rightOutstandingDate);
	}

	/**
	 * A new SimpleDateFormat is built on each comparison. A date that fails to parse falls back to
	 * string order.
	 */
	public class ptpComparatorbyptpDateAsc implements Comparator<TopTenAccount> {
		public int compare(TopTenAccount left, TopTenAccount right) {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
			String left1 = left.getPtpDate();
			String right1 = right.getPtpDate();
			int res = 0;
			try {
				// A null or empty left date sorts first, an empty right date sorts last, and two
				// empty dates are equal.
				if (left1 == null || left1.equalsIgnoreCase("")) {
					if (isEmpty(right1)) {
						res = 0;
					} else {
						res = -1;
					}
				} else {
					if (isEmpty(right1)) {
						res = 1;
					} else {

						if (right1.equalsIgnoreCase("") && left1.equalsIgnoreCase("")) {
							res = 0;
						} else {
							// Both strings must match the pattern with a literal T and no time
							// zone; if either fails to parse, the catch compares the pair as plain
							// strings.
							Date leftDate = sdf.parse(left1);
							Date rightDate = sdf.parse(right1);

							res = (leftDate.compareTo(rightDate));
						}
					}
				}
			} catch (ParseException e) {
				e.printStackTrace();
				res = (left1.compareTo(right1));
			}

			return res;

		}
	}

	/**
	 * Same as the ascending version, except that dates are compared right to left.
	 */
	public class ptpComparatorbyptpDatedesc implements Comparator<TopTenAccount> {
		public int compare(TopTenAccount left, TopTenAccount right) {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
			String left1 = left.getPtpDate();
			String right1 = right.getPtpDate();
			int res = 0;
			try {
				// Only the date comparison and the fallback are reversed; the empty checks follow
				// the ascending rule, so undated rows still come first.
				if (left1 == null || left1.equalsIgnoreCase("")) {
					if (isEmpty(right1)) {
						res = 0;
					} else {
						res = -1;
					}
				} else {
					if (isEmpty(right1)) {
						res = 1;
					} else {

						if (right1.equalsIgnoreCase("") && left1.equalsIgnoreCase("")) {
							res = 0;
						} else {
							Date leftDate = sdf.parse(left1);
							Date rightDate = sdf.parse(right1);

							res = (rightDate.compareTo(leftDate));
						}
					}
				}
			} catch (ParseException e) {
				e.printStackTrace();
				res = (right1.compareTo(left1));
			}

			return res;

		}
	}

	public class ptpComparatorbyAreaasc implements Comparator<TopTenAccount> {
		public int compare(TopTenAccount left, TopTenAccount right) {
			// Case-sensitive String order, so uppercase sorts before lowercase and "Zone" comes
			// before "east".
			return left.getArea().compareTo(right.getArea());
		}
	}

	public class ptpComparatorbyNameasc implements Comparator<TopTenAccount> {
		public int compare(TopTenAccount left, TopTenAccount right) {
			// The same case-sensitive String order, on customer name; a null name throws, and the
			// header handler's catch absorbs it.
			return left.getCustomerName().compareTo(right.getCustomerName());
		}
	}

	public class ptpComparatorbyNamedesc implements Comparator<TopTenAccount> {
		public int compare(TopTenAccount left, TopTenAccount right) {
			// Swapped operands give descending name order.
			return right.getCustomerName().compareTo(left.getCustomerName());
		}
	}

	public class ptpComparatorbyAreadesc implements Comparator<TopTenAccount> {
		public int compare(TopTenAccount left, TopTenAccount right) {
			// Swapped operands give descending area order.
			return right.getArea().compareTo(left.getArea());
		}
	}
}
