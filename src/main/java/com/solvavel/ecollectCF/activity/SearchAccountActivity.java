/*
 * Provides a search screen where the logged-in agent looks up loan accounts or centres, either on
 * the server or, without a connection, in the local database. onCreate reads the update-feedback
 * flag, builds the views and wires their listeners, then fills the account-number autocomplete
 * from the accounts allocated to the agent. A search click first validates the form for the
 * checked radio button. Online, it posts a JSON query whose reply is handled in onTaskCompleted;
 * offline, it reads EcollectDAO directly. In both cases the matches are stored on the
 * ApplicationHelper application object, and the account or group results screen is started with
 * the same update-feedback flag.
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
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ToggleButton;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.solvavel.commons.activity.LoginFragment;
import com.solvavel.commons.constants.CommonConstants;
import com.solvavel.commons.dao.CommonDAO;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.HomeFragment;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.ecollectCF.activity.group.SearchGroupLoanResultsActivity;
import com.solvavel.ecollectCF.connection.ServerAPIWrapper;
import com.solvavel.ecollectCF.constants.EcollectConstants;
import com.solvavel.ecollectCF.dao.EcollectDAO;
import com.solvavel.ecollectCF.helper.ApplicationHelper;
import com.solvavel.ecollectCF.helper.EcollectHelper;
import com.solvavel.ecollectCF.helper.IssueReceiptHelper;
import com.solvavel.ecollectCF.helper.SearchAccountValidations;
import com.solvavel.ecollectCF.pojo.AccountAllocated;
import com.solvavel.ecollectCF.pojo.AccountDetails;
import com.solvavel.ecollectCF.pojo.grouploantrail.GroupLoanSearchData;
import com.solvavel.encollect_demo.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.HelperUtils;

public class SearchAccountActivity extends Activity implements OnTaskCompleted {

	private final String TAG = SearchAccountActivity.class.getSimpleName();
	/**
	 * Passed as the title argument of every alert shown for a search or its reply.
	 */
	private final String TAG_FEACHER = "Search Account";
	/**
	 * Holds the account matches of the latest search. The search click clears it, and each server
	 * reply replaces it with a new list before it is handed to ApplicationHelper.
	 */
	public ArrayList<AccountDetails> accountDetailsList = new ArrayList<AccountDetails>();
	/**
	 * Filled only by the offline centre search, with the local rows whose group ID equals the
	 * entered centre ID.
	 */
	public ArrayList<AccountDetails> groupAccountDetailsList = new ArrayList<AccountDetails>();
	/**
	 * Centre search results that are handed to ApplicationHelper. They come from the server reply
	 * or, offline, from the single summary entry that getGroupDetailsBasedonGroupID builds.
	 */
	public ArrayList<GroupLoanSearchData> groupLoanSearchDataArrayList = new ArrayList<GroupLoanSearchData>();
	private String userName;

	private EditText centerIDET, centreName;
	private EditText area;
	private EditText name;
	private EditText namefieldEditext;
	private LinearLayout areaLinear;
	private AutoCompleteTextView account;
	private EditText mobile;
	private EcollectDAO dao;
	/**
	 * Backing list of the account autocomplete. onCreate replaces it with a fresh list,
	 * loadAccountDetails fills it, and then the adapter is built over it.
	 */
	public List<String> accountNumbers = new ArrayList<String>();
	private RadioButton loanaccountType, centreType;

	private LinearLayout accountLinearLayout, centreLinearLayout;
	private RadioGroup accountType;

	private Button back, save, dashboard, reset, next, search;
	private String nameString;

	/**
	 * Read from the launching intent and forwarded under UPDATE_FEEDBACK_KEY to the results
	 * screens. It also selects the toolbar title, and any centre result forces it to true.
	 */
	private boolean isFromUpdateFeedback;

	public static boolean isFromSearch;

	/**
	 * Intent extra key used both to read the incoming flag and to pass it on to the results
	 * activities.
	 */
	public static final String UPDATE_FEEDBACK_KEY = "isFromUpdateFeedback";
	private ToggleButton logOut;
	/**
	 * Static so the logout listener can post message 0 to it; the handler then finishes this
	 * activity after the login screen has been started.
	 */
	private static Handler exitHandler;

	private ImageView myBankLogo;


	@Override
	@SuppressLint("HandlerLeak")
	public void onCreate(Bundle savedInstanceState) {
		setTheme(AppUtils.getTheme(this));
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search_account);
		StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
		StrictMode.setVmPolicy(builder.build());
		// Records this instance as the current activity on the shared helper.
		EcollectHelper.currentActivityName = SearchAccountActivity.this;
		
		if (EcollectConstants.SCREENSHOT_DISABLE) {
			SearchAccountActivity.this.getWindow().setFlags(
					WindowManager.LayoutParams.FLAG_SECURE,
					WindowManager.LayoutParams.FLAG_SECURE);
		}

		accountNumbers = new ArrayList<>();
		// Created inside onCreate so that finish() targets this instance; each new instance
		// replaces the static reference.
		exitHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				switch (msg.what) {
				case 0:
					SearchAccountActivity.this.finish();
					break;
				default:
					break;

				}
			}
		};

		// Throws when the intent has no extras bundle, or when the key is absent and the null
		// value is unboxed. The exception is caught, so the flag keeps its default of false.
		try {
			isFromUpdateFeedback = (Boolean) getIntent().getExtras()
					.getSerializable(UPDATE_FEEDBACK_KEY);
		} catch (Exception e) {

			e.printStackTrace();
		}

		try {
			// Empties the search list shared through the application object so an earlier search's
			// results are not reused. A failed cast or lookup is ignored.
			ApplicationHelper applicationHelper = (ApplicationHelper) getApplicationContext();
			applicationHelper.getMySearchAccountList().clear();
		} catch (Exception ex) {

		}

		if (EcollectConstants.SCREENSHOT_DISABLE) {
			SearchAccountActivity.this.getWindow().setFlags(
					WindowManager.LayoutParams.FLAG_SECURE,
					WindowManager.LayoutParams.FLAG_SECURE);
		}

		dao = EcollectDAO.getInstance(SearchAccountActivity.this);

		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		if (EcollectConstants.SCREENSHOT_DISABLE) {
			SearchAccountActivity.this.getWindow().setFlags(
					WindowManager.LayoutParams.FLAG_SECURE,
					WindowManager.LayoutParams.FLAG_SECURE);
		}

		// Order matters here. The views must exist before listeners attach, the user name must be
		// known before the allocated accounts are queried, and the account numbers must be loaded
		// before the adapter is built over them.
		initializeDisplayElements();
		setActionToViews();
		getUserName();
		loadAccountDetails();
		loadAccountNumbersToEditText();

		// Stores the analytics instance on ApplicationHelper and reports this screen under the
		// name "Search Account Filter".
		ApplicationHelper.mFirebaseAnalytics = FirebaseAnalytics
				.getInstance(SearchAccountActivity.this);

		ApplicationHelper.mFirebaseAnalytics.setCurrentScreen(SearchAccountActivity.this, "Search Account Filter", null /* class override */);

	}

	/**
	 * get Home object(sales agent details) from HomeFragment to get the logged
	 * in user
	 */
	private void getUserName() {
		try {
			// Lower-cased because it is the key for the allocated-accounts query. If no agent is
			// logged in, the exception is printed and userName stays null.
			userName = HomeFragment.agentObj.getUser_name().toLowerCase();
		} catch (Exception e) {

			e.printStackTrace();
		}
	}

	/**
	 * initialize all buttons, editextboxes, textviews
	 */
	private void initializeDisplayElements() {

		back = (Button) findViewById(R.id.backbutton);
		save = (Button) findViewById(R.id.savebtn);
		dashboard = (Button) findViewById(R.id.homebutton);
		reset = (Button) findViewById(R.id.resetbtn);
		next = (Button) findViewById(R.id.nextbtn);
		search = (Button) findViewById(R.id.searchAccountBtn);
		logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);

		name = (EditText) findViewById(R.id.name);
		account = (AutoCompleteTextView) findViewById(R.id.accountNo);
		area = (EditText) findViewById(R.id.area);
		mobile = (EditText) findViewById(R.id.mobile);

		centreName = (EditText) findViewById(R.id.centrename);
		centerIDET = (EditText) findViewById(R.id.centreid);

		myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
		AppUtils.loadBankLogo(myBankLogo, this);


		namefieldEditext = (EditText) findViewById(R.id.nameSearchId);
		areaLinear = (LinearLayout) findViewById(R.id.areaSearchId);

		accountType = (RadioGroup) findViewById(R.id.rgUserType);
		centreType = (RadioButton) findViewById(R.id.rbcentre);
		loanaccountType = (RadioButton) findViewById(R.id.rbaccount);

		accountLinearLayout = (LinearLayout) findViewById(R.id.accountLayout);
		centreLinearLayout = (LinearLayout) findViewById(R.id.centrelayout);
		CustomTextView tvTitle = (CustomTextView) findViewById(R.id.toolbarText);

		// Relies on isFromUpdateFeedback having been read in onCreate before this method runs.
		if (isFromUpdateFeedback) {
			tvTitle.setText(getString(R.string.UpdateTrail));
		} else {
			tvTitle.setText(getString(R.string.searchAccount));
		}
		
		// The toolbar arrow asks for confirmation and then returns to Home through callHomePage,
		// which skips the moveTaskToBack step that onBackPressed takes.
		ImageView backPress = (ImageView) findViewById(R.id.back);
		backPress.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				callHomePage();
			}
		});

		account.setText("");

	}

	private void loadAccountDetails() {

		// Appends the account number of each account allocated to the current user, in the order
		// the DAO returns them. An empty result leaves the list empty.
		List<AccountAllocated> listAccountAllocated = dao
				.getAccountsAllocated(userName);
		if (listAccountAllocated.size() > 0) {
			for (AccountAllocated accountAllocated : listAccountAllocated) {
				accountNumbers.add(accountAllocated.getAccountNo());
			}
		}
	}

	private void loadAccountNumbersToEditText() {
		// Binds accountNumbers to the account field. With a threshold of 1, typing "4" already
		// lists the allocated numbers that begin with 4.
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, accountNumbers);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		account.setThreshold(1);// shows from the first time user starts typing
		account.setAdapter(adapter);
	}

	private void setActionToViews() {

		// Switches between the account and centre field blocks by comparing the checked button's
		// displayed text with "Account" or "Centre". Any other label text leaves both layouts as
		// they are.
		accountType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {

				RadioButton radioButton = (RadioButton) group
						.findViewById(checkedId);
				if (radioButton != null) {
					if (radioButton.getText().equals("Account")) {
						accountLinearLayout.setVisibility(View.VISIBLE);
						centreLinearLayout.setVisibility(View.GONE);

					} else if (radioButton.getText().equals("Centre")) {
						accountLinearLayout.setVisibility(View.GONE);
						centreLinearLayout.setVisibility(View.VISIBLE);
					}
				}
			}

		});

		// Returning true on ACTION_DOWN is what lets the view receive the later ACTION_UP. The
		// alpha drop to 0.6 is press feedback and is undone on release.
		myBankLogo.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View view, MotionEvent event) {

				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						myBankLogo.setAlpha(0.6f);
						return true;
					case MotionEvent.ACTION_UP:

						myBankLogo.setAlpha(1f);
						// The bank link opens in a browser only when online; otherwise an alert
						// says a connection is needed.
						if (CommonHelper.isOnline(getApplicationContext())) {
							Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(EcollectConstants.MYBANK_URL));
							startActivity(browserIntent);
						} else {
							CommonHelper.showCustomAlert(
									getApplicationContext(),
									getLayoutInflater(),
									TAG,
									"Need internet connection to complete this action.");

						}

						return true;
					default:
						return false;
				}

			}

		});

		// Uses the same press-and-release pattern. On release a confirmation dialog appears, and
		// only its Yes button calls onBackPressed.
		back.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View view, MotionEvent event) {

				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					back.setAlpha(0.6f);
					return true;
				case MotionEvent.ACTION_UP:
					back.setAlpha(1f);

					AlertDialog.Builder alertDialogBuilder = IssueReceiptHelper
							.defaultDialog(
									SearchAccountActivity.this,
									"Are you sure you want to go to the previous page ?");
					alertDialogBuilder
							.setPositiveButton(
									"Yes",
									new DialogInterface.OnClickListener() {

										@Override
										public void onClick(
												DialogInterface dialog,
												int which) {
											onBackPressed();
										}
									});
					// create alert dialog
					AlertDialog alertDialog = alertDialogBuilder.create();
					HelperUtils.showColoredDialog(Color.TRANSPARENT,
							alertDialog.getWindow(), alertDialog,
							Window.FEATURE_NO_TITLE);

					return true;
				default:
					return false;
				}

			}

		});
		// Save and next are only dimmed here; no listener is attached to them in this class.
		save.setAlpha(0.6f);
		next.setAlpha(0.6f);

		// Logout proceeds only when CommonDAO reports the agent's token deleted. It then starts
		// the login screen and posts message 0 so that exitHandler finishes this activity.
		logOut.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                CommonDAO commonDAO = CommonDAO.getInstance(getApplicationContext());
                if (commonDAO.deleteToken(HomeFragment.agentObj)) {
                    logOut.setBackgroundResource(R.drawable.logout_active);
                    Intent loginIntent = new Intent(SearchAccountActivity.this, LoginFragment.class);
                    startActivity(loginIntent);
                    exitHandler.sendEmptyMessage(0);
                }
            }
        });


		// On release, the dashboard button opens Home and finishes this screen without a
		// confirmation dialog.
		dashboard.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View view, MotionEvent event) {

				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					dashboard.setAlpha(0.6f);
					return true;
				case MotionEvent.ACTION_UP:
					dashboard.setAlpha(1f);
					redirectToHomeActivity();
					return true;
				default:
					return false;
				}

			}

		});

		search.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Cleared before validation so that offline matches from an earlier click cannot
				// carry over.
				accountDetailsList.clear();
				if (validateForm()) {
					// Online, the checked search type decides which JSON body is sent.
					// ServerAPIWrapper receives this activity, which implements OnTaskCompleted,
					// and onTaskCompleted handles the reply by its URL.
					if (CommonHelper.isOnline(SearchAccountActivity.this)) {
						if (loanaccountType.isChecked()) {
							try {

								// An account search sends name, account number, area and mobile;
								// the last two arguments fill the centre and group slots.
								String searchJson = createJsonObject(name
										.getText().toString(), account.getText()
										.toString(), area.getText().toString(),
										mobile.getText().toString(), "", "");

								ServerAPIWrapper.searchParameters(
										SearchAccountActivity.this, searchJson);

							} catch (Exception e) {
								e.printStackTrace();
							}
						} else if (centreType.isChecked()) {
							try {

								// A centre search builds its body with the two-argument overload,
								// from the centre name and centre ID.
								String searchJson = createJsonObject(
										centreName.getText().toString(),
										centerIDET.getText().toString());
								ServerAPIWrapper.searchParametersForCentre(
										SearchAccountActivity.this, searchJson);

							} catch (Exception e) {

								e.printStackTrace();
							}

						}
					} else {

						// Offline, only an exact account-number match is possible: the typed
						// number is upper-cased and looked up locally, and the other fields are
						// not used. A row without an account number counts as no match.
						if (loanaccountType.isChecked()) {
							AccountDetails offlineAccount = dao.getAccountDetailsBasedOnAccountNumber(account
									.getText().toString().toUpperCase());
							if (offlineAccount != null && offlineAccount.getAccountNo() != null) {
								accountDetailsList.add(offlineAccount);
							}

							if (accountDetailsList != null && accountDetailsList.size() > 0) {
								if(accountDetailsList.size()>0){
									ApplicationHelper applicationHelper = (ApplicationHelper) getApplicationContext();
									applicationHelper
											.setMySearchAccountList(accountDetailsList);
									// Marks the upcoming results as individual accounts rather
									// than a group trail before SearchAccountResultsActivity
									// opens.
									CommonConstants.IS_GROUP_TRAIL=false;
									Intent myHoursList = new Intent()
											.setClass(
													SearchAccountActivity.this
															.getBaseContext(),
											SearchAccountResultsActivity.class);
									myHoursList.putExtra(UPDATE_FEEDBACK_KEY,
											isFromUpdateFeedback);
									startActivity(myHoursList);
								}else{
									CommonHelper
										.showCustomAlert(
												SearchAccountActivity.this
														.getApplicationContext(),
												getLayoutInflater(),
												TAG_FEACHER,
												"No matiching accounts found.");
								}

							}
							else {
								CommonHelper
										.showCustomAlert(
												SearchAccountActivity.this
														.getApplicationContext(),
												getLayoutInflater(),
												TAG_FEACHER,
												"No accounts are allocated.Need internet connection to complete this action.");
							}
						} else if (centreType.isChecked()) {

							// An offline centre search gathers every local account whose group ID
							// equals the typed centre ID and passes them to
							// getGroupDetailsBasedonGroupID to be summarised.
							groupAccountDetailsList = new ArrayList<AccountDetails>();
							groupAccountDetailsList.clear();
							groupAccountDetailsList
									.addAll(dao.getAccountDetailsBasedOnGroupId(centerIDET
											.getText().toString()));

							if (groupAccountDetailsList != null
									&& groupAccountDetailsList.size() > 0) {
								getGroupDetailsBasedonGroupID(groupAccountDetailsList);

							}
							else {

								CommonHelper
										.showCustomAlert(
												SearchAccountActivity.this
														.getApplicationContext(),
												getLayoutInflater(),
												TAG_FEACHER,
												"No accounts are allocated.Need internet connection to complete this action.");
							}
						}
					}
				}

			}
		});

		reset.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				resetViewElements();

			}
		});
	}

	public void redirectToHomeActivity() {
		// Finishing after the start keeps this screen off the back stack.
		startActivity(new Intent(this, Home.class));
		this.finish();// Finish the current activity
	}

	/*
	 * To reset view elements after submitting form so that the user can fill
	 * the form again.
	 */
	public void resetViewElements() {
		// Clears the account and centre fields alike, whichever search type is checked; the radio
		// selection is kept.
		name.setText("");
		account.setText("");
		area.setText("");
		mobile.setText("");
		centreName.setText("");
		centerIDET.setText("");
	}

	/**
	 * validates the search form for the selected search type
	 * 
	 * @return true if the form is valid
	 */
	public boolean validateForm() {
		// Starts as true, so if neither radio button is checked the form passes without any check.
		boolean isAllFieldsValid = true;

		String name_str = HelperUtils.getTrimmedText(name);
		String accountNo_str = account.getText().toString().trim();
		String area_str = HelperUtils.getTrimmedText(area);
		String mobile_str = HelperUtils.getTrimmedText(mobile);
		String centreID_str = HelperUtils.getTrimmedText(centerIDET);
		String centreName_str = HelperUtils.getTrimmedText(centreName);
		if (loanaccountType.isChecked()) {
			// check all the fields are empty or not
			isAllFieldsValid = SearchAccountValidations
					.validateRegistrationForm(SearchAccountActivity.this,
							this.getLayoutInflater(), name_str, accountNo_str,
							mobile_str);
			// The mobile check runs only when the emptiness check has passed, so a failed first
			// check returns false without calling validateMobile.
			if (isAllFieldsValid) {
				// check mandatory field data validation condition
				isAllFieldsValid = SearchAccountValidations.validateMobile(
						SearchAccountActivity.this, this.getLayoutInflater(),
						name_str, accountNo_str, area_str, mobile_str);
			}
		} else if (centreType.isChecked()) {
			// check all the fields are empty or not
			isAllFieldsValid = SearchAccountValidations
					.validateCentreForm(SearchAccountActivity.this,
							this.getLayoutInflater(), centreID_str,
							centreName_str);
		}

		return isAllFieldsValid;
	}

	public String createJsonObject(String name, String accNo, String area,
			String mobile, String centreID, String groupID) {
		// Builds the account-search body. The centreID and groupID keys are written as empty
		// strings whatever values are passed in. For example, name "A" and account "LN01" give
		// {"name":"A","accountNumber":"LN01","area":"","mobile":"","centreID":"","groupID":""}. On
		// a fresh key, accumulate stores the plain value rather than an array.
		JSONObject jsonobj = new JSONObject();
		try {

			jsonobj.accumulate("name", name);
			jsonobj.accumulate("accountNumber", accNo);
			jsonobj.accumulate("area", area);
			jsonobj.accumulate("mobile", mobile);
			jsonobj.accumulate("centreID", "");
			jsonobj.accumulate("groupID", "");

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonobj.toString();
	}

	public String createJsonObject(String centeName, String groupID) {
		// Builds the centre-search body, where the groupID argument carries the centre ID. For
		// example, name "North" and ID "C12" give {"centreID":"C12","CentreName":"North"}, with
		// the two keys in different casing.
		JSONObject jsonobj = new JSONObject();
		try {
			jsonobj.accumulate("centreID", groupID);
			jsonobj.accumulate("CentreName", centeName);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonobj.toString();
	}

	// traversing back to the main screen
	@Override
	public void onBackPressed() {
		// Opens Home, then calls moveTaskToBack(false), which moves the task back only when this
		// activity is the root of its task, and finishes this screen.
		Intent intent = new Intent(this, Home.class);
		startActivity(intent);
		moveTaskToBack(false);
		finish();

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The hardware back key is consumed by returning true, so leaving happens only after the
		// user confirms the dialog. Other keys get the default handling.
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK: {

			AlertDialog.Builder alertDialogBuilder = IssueReceiptHelper
					.defaultDialog(SearchAccountActivity.this,
							"Are you sure you want to go to the previous page ?");
			alertDialogBuilder.setPositiveButton("Yes",
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							onBackPressed();
						}
					});
			// create alert dialog
			AlertDialog alertDialog = alertDialogBuilder.create();
			HelperUtils.showColoredDialog(Color.TRANSPARENT,
					alertDialog.getWindow(), alertDialog,
					Window.FEATURE_NO_TITLE);

		}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onTaskCompleted(String mURL, String mResponse, int statusCode) {
		// Dispatches on the request URL, and a reply for any other URL is ignored. On status 200,
		// the body is parsed as a JSON array and each element is mapped to the result type with
		// Gson; the results screen opens when at least one element was found. Statuses
		// 500/502/503, 401 and 0, and any other code, each show their own alert.
		if (mURL.equals(EcollectConstants.SEARCH_ACCOUNT)) {
			// A fresh list is created for every reply, including failed ones.
			accountDetailsList = new ArrayList<AccountDetails>();
			if (statusCode == 200) {
				try {
					Gson gson = new Gson();
					// A body that is not a JSON array throws here; the exception is printed and no
					// alert or navigation follows.
					JSONArray jsonArray = new JSONArray(mResponse);
					for (int i = 0; i < jsonArray.length(); i++) {
						AccountDetails listObject = new AccountDetails();
						listObject = gson.fromJson(jsonArray.getJSONObject(i)
								.toString(), AccountDetails.class);
						accountDetailsList.add(listObject);
					}

					if (accountDetailsList.size() > 0) {
						ApplicationHelper applicationHelper = (ApplicationHelper) getApplicationContext();
						applicationHelper
								.setMySearchAccountList(accountDetailsList);
						CommonConstants.IS_GROUP_TRAIL=false;
						Intent myHoursList = new Intent()
								.setClass(
										SearchAccountActivity.this
												.getBaseContext(),
										SearchAccountResultsActivity.class);
						myHoursList.putExtra(UPDATE_FEEDBACK_KEY,
								isFromUpdateFeedback);
						startActivity(myHoursList);
					} else if (accountDetailsList.size() == 0) {

						CommonHelper.showCustomAlert(
								getApplicationContext(),
								getLayoutInflater(),
								TAG_FEACHER,"No results to display");

					}
				} catch (org.json.JSONException e) {
					e.printStackTrace();

				} catch (Exception e) {
					e.printStackTrace();

				}

			} else if (statusCode == 500 || statusCode == 503
					|| statusCode == 502) {

				CommonHelper
						.showCustomAlert(
								getApplicationContext(),
								getLayoutInflater(),
								TAG_FEACHER,
								HelperUtils.concatStringIntStringString(
										"Error Code:", statusCode, "",
										" Unknown Error. Contact Administrator. "));
			} else if (statusCode == 401) {
				String errorMessge = HelperUtils.concatStringIntStringString(
						"Error Code:", statusCode, "",
						"Access Denied. Un-Authorized user.");
				CommonHelper
						.showCustomAlert(getApplicationContext(),
								getLayoutInflater(), TAG_FEACHER, errorMessge);
			} else if (statusCode == 0) {
				CommonHelper
						.showCustomAlert(getApplicationContext(),
								getLayoutInflater(), TAG_FEACHER,
								"Couldn't establish internet connection.");
			} else {
				CommonHelper
						.showCustomAlert(
								getApplicationContext(),
								getLayoutInflater(),
								TAG_FEACHER,
								HelperUtils.concatStringIntStringString(
										"Error Code: ", statusCode, "",
										" Unknown Error. Contact Administrator. "));
			}

		} else if (mURL.equals(EcollectConstants.SEARCH_CENTRE_ACCOUNTS)) {
			groupLoanSearchDataArrayList = new ArrayList<GroupLoanSearchData>();
			if (statusCode == 200) {
				try {
					Gson gson = new Gson();
					JSONArray jsonArray = new JSONArray(mResponse);
					for (int i = 0; i < jsonArray.length(); i++) {
						GroupLoanSearchData listObject = new GroupLoanSearchData();
						listObject = gson.fromJson(jsonArray.getJSONObject(i)
								.toString(), GroupLoanSearchData.class);
						groupLoanSearchDataArrayList.add(listObject);
					}

					// Every successful centre reply forces the flag to true before it is forwarded
					// to SearchGroupLoanResultsActivity, overriding the value read from the
					// intent.
					isFromUpdateFeedback = true;
					if (groupLoanSearchDataArrayList.size() > 0) {
						ApplicationHelper applicationHelper = (ApplicationHelper) getApplicationContext();
						applicationHelper
								.setMySearchGroupLoanList(groupLoanSearchDataArrayList);
						Intent myHoursList = new Intent()
								.setClass(
										SearchAccountActivity.this
												.getBaseContext(),
										SearchGroupLoanResultsActivity.class);
						myHoursList.putExtra(UPDATE_FEEDBACK_KEY,
								isFromUpdateFeedback);
						startActivity(myHoursList);
					} else if (groupLoanSearchDataArrayList.size() == 0) {
						CommonHelper.showCustomAlert(
								getApplicationContext(),
								getLayoutInflater(),
								TAG_FEACHER,"No results to display");

					}
				} catch (org.json.JSONException e) {
					e.printStackTrace();

				} catch (Exception e) {
					e.printStackTrace();

				}

			} else if (statusCode == 500 || statusCode == 503
					|| statusCode == 502) {

				CommonHelper.showCustomAlert(getApplicationContext(),
						getLayoutInflater(), TAG_FEACHER,
						HelperUtils.concatStringIntStringString("Error Code:",
								statusCode, "",
								" Unknown Error. Contact Administrator. "));
			} else if (statusCode == 401) {
				String errorMessge = HelperUtils.concatStringIntStringString(
						"Error Code:", statusCode, "",
						"Access Denied. Un-Authorized user.");
				CommonHelper
						.showCustomAlert(getApplicationContext(),
								getLayoutInflater(), TAG_FEACHER, errorMessge);
			} else if (statusCode == 0) {
				CommonHelper
						.showCustomAlert(getApplicationContext(),
								getLayoutInflater(), TAG_FEACHER,
								"Couldn't establish internet connection.");
			} else {
				CommonHelper
						.showCustomAlert(
								getApplicationContext(),
								getLayoutInflater(),
								TAG_FEACHER,
								HelperUtils.concatStringIntStringString(
										"Error Code: ", statusCode, "",
										" Unknown Error. Contact Administrator. "));
			}

		}

	}


	@Override
	public void onPause() {
		super.onPause();
		// Starts the helper's pause counter each time the screen leaves the foreground; onResume
		// starts COUNTER_CLASS instead.
		EcollectHelper.ONPAUSE_COUNTER.start();
	}

	@Override
	public void onResume() {
		super.onResume();
		EcollectHelper.COUNTER_CLASS.start();
	}



	@Override
	public void onUserInteraction() {
	}

	@Override
	public void onStop() {
		super.onStop();

	}

	/***
	 * This method helps to filter the details for group based on groupId
	 * 
	 * @param accDetails
	 */
	private void getGroupDetailsBasedonGroupID(
			ArrayList<AccountDetails> accDetails) {
		// Reduces the local rows to one summary entry. Centre and group identity come from the
		// first row, the group count is the number of distinct group IDs, and EMI and outstanding
		// amounts are summed over all rows.
		groupLoanSearchDataArrayList = new ArrayList<GroupLoanSearchData>();
		int count = 0;
		try {
			GroupLoanSearchData searchData = new GroupLoanSearchData();
			searchData.setCentreID(accDetails.get(0).getCentreID());
			searchData.setGroupId(accDetails.get(0).getGroupID());
			searchData.setGroupName(accDetails.get(0).getGroupName());
			searchData.setCentreName(accDetails.get(0).getCentreName());

			ArrayList<String> groupIdsList = new ArrayList<String>();

			double totalPOS = 0.0, totalEMI = 0.0;

			// Worked example: rows with group IDs G1, G1, G2 and EMIs 100, 100, 150. Row 0 adds G1
			// (count 1), row 1 is already listed, and row 2 adds G2 (count 2), so totalEMI ends at
			// 350.0. An empty list throws at get(0), and that exception is caught.
			for (int i = 0; i < accDetails.size(); i++) {

				if (i == 0) {
					groupIdsList.add(accDetails.get(i).getGroupID());
					count++;
				}

				if (groupIdsList.contains(accDetails.get(i).getGroupID())) {

				} else {
					groupIdsList.add(accDetails.get(i).getGroupID());
					count++;
				}
				totalEMI = totalEMI + accDetails.get(i).getEmiAmount();
				totalPOS = totalPOS + accDetails.get(i).getPos();
			}
			// Stored as strings by concatenation, so 350.0 becomes "350.0" and a count of 2
			// becomes "2".
			searchData.setNoOfGroups(count + "");
			searchData.setTotalEMI(totalEMI + "");
			searchData.setTotalOS(totalPOS + "");

			groupLoanSearchDataArrayList.add(searchData);

			// As with the server reply, the flag is forced to true before
			// SearchGroupLoanResultsActivity starts.
			isFromUpdateFeedback = true;
			if (groupLoanSearchDataArrayList.size() > 0) {
				ApplicationHelper applicationHelper = (ApplicationHelper) getApplicationContext();
				applicationHelper
						.setMySearchGroupLoanList(groupLoanSearchDataArrayList);
				Intent myHoursList = new Intent().setClass(
						SearchAccountActivity.this.getBaseContext(),
						SearchGroupLoanResultsActivity.class);
				myHoursList.putExtra(UPDATE_FEEDBACK_KEY, isFromUpdateFeedback);
				startActivity(myHoursList);
			} else if (groupLoanSearchDataArrayList.size() == 0) {
				CommonHelper.showCustomAlert(
						getApplicationContext(),
						getLayoutInflater(),
						TAG_FEACHER,"No results to display");

			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void callHomePage() {
		// Shows the same confirmation as the back key, but Yes opens Home and finishes directly
		// instead of going through onBackPressed.
		AlertDialog.Builder alertDialogBuilder = IssueReceiptHelper
				.defaultDialog(SearchAccountActivity.this,
						"Are you sure you want to go to the previous page ?");
		alertDialogBuilder.setPositiveButton("Yes",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Intent intent = new Intent(SearchAccountActivity.this,
								Home.class);
						startActivity(intent);
						finish();
					}
				});
		// create alert dialog
		AlertDialog alertDialog = alertDialogBuilder.create();
		HelperUtils.showColoredDialog(Color.TRANSPARENT,
				alertDialog.getWindow(), alertDialog,
				Window.FEATURE_NO_TITLE);
	}
}
