/*
 * Fetches the user's promise-to-pay accounts from the server, shows them in a list whose column
 * headers sort it, opens an account's details on tap, and can request the same data again to open
 * a route map. onCreate reads the isFromTodaysPTP extra, binds views, sends the request, then
 * wires the listeners. The reply arrives in onTaskCompleted, which uses the static viewMap flag
 * set when the request was sent to decide between filling the list ("single") and building
 * coordinates for RouteMappingActivity ("all"). todaysPtpList is shared by the reply handler, the
 * sort listeners and onResume; each sort reorders it in place and reattaches the adapter.
 * Coordinates are also saved as JSON in shared preferences before the map screen opens.
 */
package com.solvavel.ecollectCF.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.google.maps.model.LatLng;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.ecollectCF.adapter.TodaysPTPAdapter;
import com.solvavel.ecollectCF.connection.ServerAPIWrapper;
import com.solvavel.ecollectCF.constants.EcollectConstants;
import com.solvavel.ecollectCF.helper.ApplicationHelper;
import com.solvavel.ecollectCF.helper.EcollectHelper;
import com.solvavel.ecollectCF.helper.IssueReceiptHelper;
import com.solvavel.ecollectCF.pojo.TodaysPTP;
import com.solvavel.ecollectCF.pojo.TopTenAccount;
import com.solvavel.encollect_demo.R;
import com.solvavel.ecollectCF.activity.RouteMappingActivity;
import com.solvavel.ecollectCF.pojo.GeoLocationResultPojo;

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

public class TodaysPtpActivity extends Activity implements
		OnTaskCompleted {
	private ImageView myBankLogo;
	private ToggleButton logOut;
	private Button reset;
	private Button next;
	/**
	 * Read from the intent extra before initializeAllViews runs; when false, that method swaps the
	 * header and empty-state text for the accounts wording.
	 */
	private boolean isTodayPTP;
	/**
	 * Rebuilt by setTodaysPtpList whenever a non-empty list is shown; the sort listeners reattach
	 * this same instance because it wraps the list they reorder.
	 */
	public TodaysPTPAdapter adapter;
	private ListView todaysPtpListView;
	private TextView todayHeader, nodatafound;
	private LinearLayout noTodaysPtpLayout;
	private LinearLayout todaysPtpLayout;
	private Button back, save, dashboard, viewRouteMap;
	/**
	 * Sent as the FromDate and ToDate fields of every request body built by constructJson.
	 */
	private String fromdate, todate;
	private String accountNumber;
	private static final String TAG = "TodaysPtpActivity";
	private static final String FEATURENAME = "Today's Ptp";
	private final String JSON_TO_OBJ_ERR = "Error while converting json object";
	final private static String ERROR_MESS = "Error code : ";
	/**
	 * Stays null until the first successful list reply, and each later list reply replaces it; a
	 * null value makes setTodaysPtpList leave the screen unchanged.
	 */
	private ArrayList<TodaysPTP> todaysPtpList;
	/**
	 * Filled by createLatitudeLongutiduData with one entry per account that has both coordinates.
	 */
	private LatLng DATA_DYNAMIC[];
	/**
	 * Map-library coordinates saved to shared preferences by storeGeoLocationInShrepref;
	 * sendLocationListToActivity sets it on both of its branches before that save.
	 */
	private ArrayList<com.google.android.gms.maps.model.LatLng> mapLatLongList;
	/**
	 * Parsed route-map reply, passed whole to RouteMappingActivity as an extra.
	 */
	private ArrayList<GeoLocationResultPojo> geoLocationLeadPojoList;
	/**
	 * Sort direction per column: false means the next click sorts ascending and sets the flag,
	 * true means it sorts descending and clears it.
	 */
	private boolean ptpbool = false, posbool = false, bktbool = false,
			areabool = false, cNamebool = false;
	private TextView ptpDateText, bktText, posText, customerNameText, cityText;
	/**
	 * Static reference to the most recent instance; onDestroy clears it only while it still points
	 * at the instance being destroyed.
	 */
	public static Context ptpContext;
	public static final String TODAYS_PTPT = "isFromTodaysPTP";
	/**
	 * Routes the next reply for the today-PTP endpoint: "single" fills the list, "all" builds the
	 * route map. It is set just before each request is sent.
	 */
	public static String viewMap = "single";
	/**
	 * Finishes the activity when it receives a message whose what is 0 and ignores every other
	 * message; onDestroy clears it together with ptpContext.
	 */
	private static Handler exitHandler;

	/**
	 * onCreate of TodaysPtpActivity
	 */
	@SuppressLint("HandlerLeak")
	@Override
	public void onCreate(Bundle savedInstanceState) {
        // The theme has to be set before super.onCreate and setContentView so the inflated layout
        // picks it up.
        setTheme(AppUtils.getTheme(TodaysPtpActivity.this));
		super.onCreate(savedInstanceState);
		setContentView(R.layout.todaysptp);
		EcollectHelper.currentActivityName = TodaysPtpActivity.this;
		ApplicationHelper.mFirebaseAnalytics = FirebaseAnalytics.getInstance(TodaysPtpActivity.this);
		ApplicationHelper.mFirebaseAnalytics.setCurrentScreen(this, "Todays_PTP", null);
		// FLAG_SECURE keeps the window's content out of screenshots and off non-secure displays.
		if (EcollectConstants.SCREENSHOT_DISABLE)
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
					WindowManager.LayoutParams.FLAG_SECURE);

		// A builder with no detections enabled produces a policy that replaces any VM policy set
		// earlier in the process with one that checks nothing.
		StrictMode.VmPolicy lPolicy = new StrictMode.VmPolicy.Builder()
				.build();
		StrictMode.setVmPolicy(lPolicy);

		exitHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				if (msg.what == 0) {
					TodaysPtpActivity.this.finish();
				}
			}
		};

		ptpContext = this;
		// A missing extras bundle or a missing key throws while the value is cast or unboxed; the
		// exception is caught and isTodayPTP stays false, so the accounts wording is shown.
		try {
			Bundle bundle = getIntent().getExtras();
			isTodayPTP = (Boolean) bundle
					.getSerializable(TodaysPtpActivity.TODAYS_PTPT);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// clickListener needs the views that initializeAllViews binds, and the reply handler
		// toggles layouts that are bound there too.
		initializeAllViews();
		todaysPtpDetailsFromServer();
		clickListener();
	}

	/**
	 * Every listener is set up inside one try block, so an exception at any step silently skips
	 * the setup of all the listeners after it.
	 */
	private void clickListener() {
		try {

			// Uses the same endpoint and body as the list request; setting viewMap to "all" first
			// is what sends the reply to getFOSTrackerDetails instead of replacing the list.
			viewRouteMap.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					viewMap = "all";
					ServerAPIWrapper.getTodaysPtpDetails(TodaysPtpActivity.this,
							constructJson());
				}
			});
			todaysPtpListView
					.setOnItemClickListener(new OnItemClickListener() {
						@Override
						public void onItemClick(AdapterView<?> parent,
								View view, int position, long id) {
							// Row taps need a connection. The tapped row is highlighted, then
							// AccountDetailsActivity opens with the account number and a
							// fromTodaysPtp marker extra.
							if (CommonHelper.isOnline(TodaysPtpActivity.this)) {
								Intent intent = new Intent(
										TodaysPtpActivity.this,
										AccountDetailsActivity.class);
								view.setSelected(true);
								view.setBackgroundColor(Color
										.parseColor("#FFA500"));
								TodaysPTP todaysPtp = (TodaysPTP) todaysPtpListView
										.getItemAtPosition(position);
								// A row without an account number shows an alert instead of
								// navigating.
								if (null != todaysPtp.getAccountNo()) {
									Bundle lBundle = new Bundle();
									lBundle.putString("fromTodaysPtp",
											"fromTodaysPtpActivity");
									lBundle.putString("accountNumber",
											todaysPtp.getAccountNo());
									intent.putExtras(lBundle);
									startActivity(intent);
								} else {
									CommonHelper.showCustomAlert(
											getApplicationContext(),
											getLayoutInflater(), TAG,
											"No data found");
								}
							} else {
								CommonHelper
										.showCustomAlert(
												getApplicationContext(),
												getLayoutInflater(),
												FEATURENAME,
												"Need internet connection to complete this action.");
							}
						}
					});
			// Sorts by POS, ascending on the first click and descending on the next. Before any
			// reply the list is null, so the sort throws and the catch only prints the error.
			posText.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					if (false == posbool) {
						try {
							posbool = true;
							Collections.sort(todaysPtpList,
									new ptpComparatorbyamountasc());
							todaysPtpListView.setAdapter(adapter);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}

					else {
						try {
							posbool = false;
							Collections.sort(todaysPtpList,
									new ptpBktComparatorbyamountdesc_1());
							todaysPtpListView.setAdapter(adapter);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
			});

			// Buckets are compared as strings, so "10" sorts before "2" in ascending order.
			bktText.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					if (false == bktbool) {
						try {
							bktbool = true;
							Collections.sort(todaysPtpList,
									new ptpComparatorbyBktasc());
							todaysPtpListView.setAdapter(adapter);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}

					else {
						try {
							bktbool = false;
							Collections.sort(todaysPtpList,
									new ptpBktComparatorbyBktdesc());
							todaysPtpListView.setAdapter(adapter);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
			});

			// Names use case-sensitive String.compareTo, so every uppercase initial sorts before
			// every lowercase one: "Zed" comes before "amy".
			customerNameText.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					if (false == cNamebool) {
						cNamebool = true;
						try {
							Collections.sort(todaysPtpList,
									new ptpComparatorbyNameasc());
							todaysPtpListView.setAdapter(adapter);
						} catch (Exception e) {
							e.printStackTrace();
						}
					} else {
						cNamebool = false;
						try {
							Collections.sort(todaysPtpList,
									new ptpComparatorbyNamedesc());
							todaysPtpListView.setAdapter(adapter);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}

				}
			});

			// Ordering here follows the parsed date and time; see the date comparators for how
			// empty values are placed.
			ptpDateText.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					if (false == ptpbool) {
						try {
							ptpbool = true;
							Collections.sort(todaysPtpList,
									new ptpComparatorbyptpDateAsc());
							todaysPtpListView.setAdapter(adapter);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}

					else {
						try {
							ptpbool = false;
							Collections.sort(todaysPtpList,
									new ptpComparatorbyptpDatedesc());
							todaysPtpListView.setAdapter(adapter);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
			});

			// Sorts by area, with the same ascending/descending toggle as the other headers.
			cityText.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					if (false == areabool) {
						try {
							areabool = true;
							Collections.sort(todaysPtpList,
									new ptpComparatorbyAreaasc());
							todaysPtpListView.setAdapter(adapter);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}

					else {
						try {
							areabool = false;
							Collections.sort(todaysPtpList,
									new ptpComparatorbyAreadesc());
							todaysPtpListView.setAdapter(adapter);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
			});
			logOut.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					com.solvavel.commons.helper.CommonHelper
							.logout(TodaysPtpActivity.this);
				}
			});

			// Returning true on ACTION_DOWN keeps the following ACTION_UP coming to this listener.
			// Press dims the button to 0.6 alpha, and release restores it, opens Home and finishes
			// this screen. Other actions return false and leave the alpha as it is.
			back.setOnTouchListener(new OnTouchListener() {
				@Override
				public boolean onTouch(View view, MotionEvent event) {
					switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						back.setAlpha(0.6f);
						return true;
					case MotionEvent.ACTION_UP:
						back.setAlpha(1f);
						Intent intent = new Intent(TodaysPtpActivity.this,
								Home.class);
						startActivity(intent);
						TodaysPtpActivity.this.finish();
						return true;
					default:
						break;
					}
					return false;
				}
			});

			// Same press and release behaviour as the back button, also going to Home.
			dashboard.setOnTouchListener(new OnTouchListener() {

				@Override
				public boolean onTouch(View v, MotionEvent event) {
                    switch ( event.getAction() ) {
                        case MotionEvent.ACTION_DOWN:
                            dashboard.setAlpha(0.6f);
                            return true;
                        case MotionEvent.ACTION_UP:
                            dashboard.setAlpha(1f);
                            Intent intent = new Intent(TodaysPtpActivity.this, Home.class);
                            startActivity(intent);
                            TodaysPtpActivity.this.finish();
                            return true;
                    }

					return false;
				}
			});

			// These three buttons are drawn at 0.6 alpha, the same value the touch handlers use
			// for a pressed state.
			save.setAlpha(0.6f);
			next.setAlpha(0.6f);
			reset.setAlpha(0.6f);

			reset.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
				}
			});

			// On release, the URL constant opens through an ACTION_VIEW intent when online;
			// otherwise an alert is shown.
			myBankLogo.setOnTouchListener(new OnTouchListener() {
				@Override
				public boolean onTouch(View view, MotionEvent event) {

					switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						myBankLogo.setAlpha(0.6f);
						return true;
					case MotionEvent.ACTION_UP:
						myBankLogo.setAlpha(1f);
						if (CommonHelper
								.isOnline(TodaysPtpActivity.this.getApplicationContext())) {
							Intent intent = new Intent(Intent.ACTION_VIEW,
									Uri.parse(EcollectConstants.MYBANK_URL));
							startActivity(intent);
						} else {
							CommonHelper.showCustomAlert(getApplicationContext(),
									getLayoutInflater(), TAG,
									"Need internet connection to complete this action.");
						}
						return true;
					default:
						break;
					}
					return false;
				}
			});

		} catch (Exception e) {

		}

	}

	/**
	 * Builds a body of the form {"FromDate":…,"ToDate":…}. A JSONException is only printed, and
	 * whatever was already added is still returned.
	 */
	private String constructJson() {
		JSONObject pJsonData = new JSONObject();
		try {
			pJsonData.accumulate("FromDate", fromdate);
			pJsonData.accumulate("ToDate", todate);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return pJsonData.toString();
	}

	@Override
	public void onTaskCompleted(String pUrl, String pResponse, int pStatusCode) {
		// Every 400 reply, for any URL, is logged as an analytics event carrying the URL and body,
		// before any URL-specific handling.
		if (pStatusCode == 400) {
			Bundle bundle = new Bundle();
			bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "1005");
			bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, FEATURENAME);
			bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, pUrl +" "+ pResponse);
			ApplicationHelper.mFirebaseAnalytics.logEvent(TAG, bundle);
		}
		// if condition is for server api call through url
		if (pUrl.contains(EcollectConstants.TODAY_PTP_DETAILS)) {

			// Status 0 is treated as a failed connection.
			if (pStatusCode == 0) {
				CommonHelper.showCustomAlert(getApplicationContext(),
						getLayoutInflater(), FEATURENAME,
						"Couldn't establish internet connection.");
			} else if (pStatusCode == 200
					|| pStatusCode == 201) {
				try {
					if (viewMap.equalsIgnoreCase("all")) {
						try {
							getFOSTrackerDetails(pResponse, pStatusCode);
						} catch (Exception e) {
							e.printStackTrace();
						}
					} else {
						// Each array element is turned back into a JSON string and mapped onto
						// TodaysPTP by Gson. A failure partway through leaves todaysPtpList partly
						// filled and skips setTodaysPtpList, so the next onResume would show that
						// partial list.
						Gson gson = new Gson();
						JSONArray todayPtpJsonArray = new JSONArray(pResponse);
						TodaysPTP todaysPtp;
						todaysPtpList = new ArrayList<TodaysPTP>();
						for (int i = 0; i < todayPtpJsonArray.length(); i++) {
							todaysPtp = new TodaysPTP();
							todaysPtp = gson.fromJson(
									todayPtpJsonArray.getJSONObject(i)
											.toString(), TodaysPTP.class);
							todaysPtpList.add(todaysPtp);
						}

						// The first display is ordered by first name ascending, which is the same
						// order the name header gives on its first click.
						Collections.sort(todaysPtpList,
								new ptpComparatorbyName());
						setTodaysPtpList();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

			} else if (pStatusCode == 401) {
				CommonHelper.showCustomAlert(getApplicationContext(),
						getLayoutInflater(), FEATURENAME,
						"Access Denied. Un-Authorized user.");
				todaysPtpLayout.setVisibility(View.GONE);
				noTodaysPtpLayout.setVisibility(View.VISIBLE);
			} else if (pStatusCode == 400) {
				try {
					JSONObject json = new JSONObject(pResponse);
					String message = json.getString("Error");
					message = message.replace("[", "");
					message = message.replace("\"", "");
					message = message.replace("]", "");
					CommonHelper.showCustomAlert(getApplicationContext(),
							getLayoutInflater(), FEATURENAME,
							ERROR_MESS + pStatusCode + " " + message);
					todaysPtpLayout.setVisibility(View.GONE);
					noTodaysPtpLayout.setVisibility(View.VISIBLE);
				} catch (JSONException exception) {
					exception.printStackTrace();
				}
			} else {
				CommonHelper.showCustomAlert(getApplicationContext(),
						getLayoutInflater(), FEATURENAME, ERROR_MESS + pStatusCode
								+ " Unknown Error. Contact Administrator. ");
				todaysPtpLayout.setVisibility(View.GONE);
				noTodaysPtpLayout.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Compares two accounts by their PTP date strings.
	 */
	private Integer compareDateStrings(TopTenAccount firstAccount, TopTenAccount secondAccount) {
		String dateString1 = firstAccount.getPtpDate();
		String dateString2 = secondAccount.getPtpDate();
		return compareDateStrings_data(dateString1, dateString2);
	}

	/**
	 * Null or empty sorts before any non-empty value, and two empty values are equal. Otherwise
	 * the plain String order matches time order only for zero-padded, year-first formats of fixed
	 * width.
	 */
	private Integer compareDateStrings_data(String dateString1,
			String dateString2) {
		if (isEmpty(dateString1)) {
			if (isNotEmpty(dateString2)) {
				return -1;
			} else {
				return 0;
			}
		} else {
			if (isEmpty(dateString2)) {
				return 1;
			} else {
				return dateString1.compareTo(dateString2);
			}
		}
	}

	private boolean isNotEmpty(String dateString) {
		return !isEmpty(dateString);
	}

	/**
	 * Only null and zero length count as empty; a string of spaces is non-empty.
	 */
	private boolean isEmpty(String dateString) {
		if (dateString == null || dateString.isEmpty()) {
			return true;
		}
		return false;
	}

	/**
	 * Expects both first names to be non-null; the order is case-sensitive lexicographic.
	 */
	public class ptpComparatorbyNameasc implements Comparator<TodaysPTP> {
		@Override
		public int compare(TodaysPTP objectOne, TodaysPTP objectTwo) {
			String objOne = objectOne.getFirstName();
			String objTwo = objectTwo.getFirstName();

			return objOne.compareTo(objTwo);

		}
	}

	public class ptpComparatorbyNamedesc implements Comparator<TodaysPTP> {
		@Override
		public int compare(TodaysPTP objectOne, TodaysPTP objectTwo) {
			String objOne = objectOne.getFirstName();
			String objTwo = objectTwo.getFirstName();

			return objTwo.compareTo(objOne);

		}
	}

	/**
	 * Gives the same order as ptpComparatorbyNameasc; the reply handler uses it for the first
	 * sort.
	 */
	public class ptpComparatorbyName implements Comparator<TodaysPTP> {
		@Override
		public int compare(TodaysPTP objectOne, TodaysPTP objectTwo) {
			String objOne = objectOne.getFirstName();
			String objTwo = objectTwo.getFirstName();

			return objOne.compareTo(objTwo);

		}
	}

	/**
	 * Expects both areas to be non-null; the order is case-sensitive lexicographic.
	 */
	public class ptpComparatorbyAreaasc implements Comparator<TodaysPTP> {
		@Override
		public int compare(TodaysPTP objectOne, TodaysPTP objectTwo) {
			String objOne = objectOne.getArea();
			String objTwo = objectTwo.getArea();

			return objOne.compareTo(objTwo);

		}
	}

	public class ptpComparatorbyAreadesc implements Comparator<TodaysPTP> {
		@Override
		public int compare(TodaysPTP objectOne, TodaysPTP objectTwo) {
			String objOne = objectOne.getArea();
			String objTwo = objectTwo.getArea();

			return objTwo.compareTo(objOne);

		}
	}

	/**
	 * Parses ptp with the pattern yyyy-MM-dd'T'HH:mm:ss so entries are ordered by actual date and
	 * time. If either value fails to parse, the raw strings are compared instead.
	 */
	public class ptpComparatorbyptpDateAsc implements Comparator<TodaysPTP> {

		@Override
		public int compare(TodaysPTP objectOne, TodaysPTP objectTwo) {
			// The pattern has no fraction or zone part. Because parse(String) needs only a
			// parsable prefix, a value with trailing fractional seconds after the seconds field
			// still parses, and the extra text is ignored.
			SimpleDateFormat sdf = new SimpleDateFormat(
					"yyyy-MM-dd'T'HH:mm:ss");
			String objOne = objectOne.getPtp();
			String objTwo = objectTwo.getPtp();
			// Null or empty values sort first: a null against a real value gives -1, and two
			// empties give 0.
			int retValue = -1;

			try {
				if (objOne == null || objOne.equalsIgnoreCase("")) {
					if (objTwo == null || objTwo.equalsIgnoreCase(""))
						retValue = 0;
					else {
						retValue = -1;
					}
				} else {
					if (objTwo == null || objTwo.equalsIgnoreCase("")) {
						retValue = 1;
					} else if (objTwo.equalsIgnoreCase("")
							|| objOne.equalsIgnoreCase("")) {
						retValue = 0;
					} else {
						Date d1 = sdf.parse(objOne);
						Date d2 = sdf.parse(objTwo);
						retValue = d1.compareTo(d2);
					}
				}

			} catch (ParseException e) {
				e.printStackTrace();
				// Reached only when a non-empty value does not match the pattern; the raw strings
				// are then compared lexicographically.
				retValue = objOne.compareTo(objTwo);

			}
			return retValue;
		}
	}

	/**
	 * Mirror of the ascending date comparator: later dates come first, and null or empty values
	 * sort last (a null against a real value gives 1).
	 */
	public class ptpComparatorbyptpDatedesc implements Comparator<TodaysPTP> {

		@Override
		public int compare(TodaysPTP objectOne, TodaysPTP objectTwo) {
			SimpleDateFormat sdf = new SimpleDateFormat(
					"yyyy-MM-dd'T'HH:mm:ss");
			String objOne = objectOne.getPtp();
			String objTwo = objectTwo.getPtp();
			int retValue = -1;

			try {

				if (objOne == null || objOne.equalsIgnoreCase("")) {
					if (objTwo == null || objTwo.equalsIgnoreCase(""))
						retValue = 0;
					else {
						retValue = 1;
					}
				} else {
					if (objTwo == null || objTwo.equalsIgnoreCase("")) {
						retValue = -1;
					} else if (objTwo.equalsIgnoreCase("")
							|| objOne.equalsIgnoreCase("")) {
						retValue = 0;
					} else {
						// The parsed values are assigned to swapped names, so d1.compareTo(d2)
						// compares the second value with the first and reverses the order.
						Date d2 = sdf.parse(objOne);
						Date d1 = sdf.parse(objTwo);
						retValue = d1.compareTo(d2);
					}
				}
			} catch (ParseException e) {
				e.printStackTrace();
				// The fallback reverses the raw string order to match this descending sort.
				retValue = objTwo.compareTo(objOne);

			}
			return retValue;
		}
	}

	/**
	 * Bucket values are compared as strings, not numbers, and both are expected to be non-null.
	 */
	public class ptpComparatorbyBktasc implements Comparator<TodaysPTP> {

		@Override
		public int compare(TodaysPTP objectOne, TodaysPTP objectTwo) {
			String objOne = objectOne.getBucket();
			String objTwo = objectTwo.getBucket();

			return objOne.compareTo(objTwo);
		}
	}

	public class ptpBktComparatorbyBktdesc implements Comparator<TodaysPTP> {

		@Override
		public int compare(TodaysPTP objectOne, TodaysPTP objectTwo) {
			String objOne = objectOne.getBucket();
			String objTwo = objectTwo.getBucket();

			return objTwo.compareTo(objOne);
		}
	}

	/**
	 * POS text is parsed as a double so that "900" sorts before "1000", which a string comparison
	 * would reverse. Both values must be numeric strings; a parse failure ends in the sort
	 * listener's catch.
	 */
	public class ptpComparatorbyamountasc implements Comparator<TodaysPTP> {
		@Override
		public int compare(TodaysPTP objectOne, TodaysPTP objectTwo) {
			Double objOne = Double.valueOf(Double.parseDouble(objectOne.getPos()));
			Double objTwo = Double.valueOf(Double.parseDouble(objectTwo.getPos()));

			return objOne.compareTo(objTwo);

		}
	}

	public class ptpBktComparatorbyamountdesc_1 implements
			Comparator<TodaysPTP> {
		@Override
		public int compare(TodaysPTP objectOne, TodaysPTP objectTwo) {
			Double objOne = Double.valueOf(Double.parseDouble(objectOne.getPos()));
			Double objTwo = Double.valueOf(Double.parseDouble(objectTwo.getPos()));

			return objTwo.compareTo(objOne);

		}
	}

	/**
	 * Must run after isTodayPTP is read. An exception, for example from a missing view, is
	 * swallowed and leaves the views after it unbound.
	 */
	private void initializeAllViews() {
		try {

			todayHeader = (TextView) findViewById(R.id.todayheader);
			logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
			noTodaysPtpLayout = (LinearLayout) findViewById(R.id.notodayptplayout);
			todaysPtpLayout = (LinearLayout) findViewById(R.id.todayptplayout);
			back = (Button) findViewById(R.id.backbutton);
			save = (Button) findViewById(R.id.savebtn);
			viewRouteMap = (Button) findViewById(R.id.viewroutemap);
			dashboard = (Button) findViewById(R.id.homebutton);
			reset = (Button) findViewById(R.id.resetbtn);
			next = (Button) findViewById(R.id.nextbtn);
			todaysPtpListView = (ListView) findViewById(R.id.todaysptpListView);

			myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
            AppUtils.loadBankLogo(myBankLogo,TodaysPtpActivity.this);
			ptpDateText = (TextView) findViewById(R.id.ptpDateSort);
			bktText = (TextView) findViewById(R.id.bktSort);
			posText = (TextView) findViewById(R.id.posSort);
			customerNameText = (TextView) findViewById(R.id.cNameSort);
			cityText = (TextView) findViewById(R.id.citySort);
			nodatafound = (TextView) findViewById(R.id.noptpdata);
			if (!isTodayPTP) {
				todayHeader.setText("MY ACCOUNTS");
				nodatafound.setText("No Accounts to show for today.");
			}

			// The toolbar title is always the TodaysPTP string; only todayHeader depends on
			// isTodayPTP.
			CustomTextView customTextView = (CustomTextView) findViewById(R.id.toolbarText);
			customTextView.setText(getString(R.string.TodaysPTP));

			// This back image asks for confirmation through callHomePage rather than leaving
			// straight away.
			ImageView logoutImage = (ImageView) findViewById(R.id.back);
			logoutImage.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {

					callHomePage();

				}
			});

		} catch (Exception e) {
		}
	}

	/**
	 * Starts from the shared default dialog and adds only the Yes button, which opens Home and
	 * finishes this screen. The dialog is shown with a transparent background and no title.
	 */
	private void callHomePage() {
		AlertDialog.Builder alertDialogBuilder = IssueReceiptHelper.defaultDialog(TodaysPtpActivity.this,
				"Are you sure you want to go to the previous page ?");
		// set positive button: Yes message
		alertDialogBuilder.setPositiveButton("Yes",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						Intent intent = new Intent(TodaysPtpActivity.this,
								Home.class);
						startActivity(intent);
						TodaysPtpActivity.this.finish();
					}
				});

		AlertDialog alertDialog = alertDialogBuilder.create();
		// show alert
		HelperUtils.showColoredDialog(Color.TRANSPARENT, alertDialog.getWindow(),
				alertDialog, Window.FEATURE_NO_TITLE);
	}

	/**
	 * Redisplays the current list when the screen returns. Before the first reply the list is null
	 * and nothing changes.
	 */
	@Override
	public void onResume() {
		super.onResume();
		setTodaysPtpList();
		EcollectHelper.COUNTER_CLASS.start();
	}

	@Override
	public void onPause() {
		super.onPause();
		EcollectHelper.ONPAUSE_COUNTER.start();
	}

	/**
	 * The back key is routed to onBackPressed and consumed, so the default key handling does not
	 * also run.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			onBackPressed();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Starts Home and then finishes this screen. With nonRoot false, moveTaskToBack moves the task
	 * only if this activity is the root of its task.
	 */
	@Override
	public void onBackPressed() {
		startActivity(new Intent(TodaysPtpActivity.this, Home.class));
		moveTaskToBack(false);
		TodaysPtpActivity.this.finish();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		// The identity check stops an older instance that is being destroyed from clearing statics
		// that a newer instance has already set.
		if (ptpContext == this) {
			ptpContext = null;
			exitHandler = null;
		}
		super.onDestroy();
	}

	/**
	 * Resets viewMap to "single" so that an earlier route-map request cannot send this reply to
	 * the map path. When offline, only an alert is shown and todaysPtpList keeps its current
	 * value.
	 */
	private void todaysPtpDetailsFromServer() {
		try {
			if (CommonHelper.isOnline(TodaysPtpActivity.this)) {
				viewMap = "single";
				ServerAPIWrapper.getTodaysPtpDetails(TodaysPtpActivity.this,
						constructJson());
			} else {
				CommonHelper.showCustomAlert(getApplicationContext(),
						getLayoutInflater(), FEATURENAME, "Couldn't establish internet connection.");
			}
		} catch (Exception e) {
		}

	}

	/**
	 * Null does nothing, an empty list shows the no-data layout, and a non-empty list gets a fresh
	 * adapter bound to it.
	 */
	private void setTodaysPtpList() {
		try {
			if (todaysPtpList != null) {
				if (todaysPtpList.size() > 0) {
					noTodaysPtpLayout.setVisibility(View.GONE);
					todaysPtpLayout.setVisibility(View.VISIBLE);
					adapter = new TodaysPTPAdapter(getApplicationContext(),
							todaysPtpList);
					todaysPtpListView.setAdapter(adapter);
				} else {
					todaysPtpLayout.setVisibility(View.GONE);
					noTodaysPtpLayout.setVisibility(View.VISIBLE);
				}
			}

		} catch (Exception e) {
		}

	}

	/**
	 * An empty reply still goes on to save an empty coordinate list and open RouteMappingActivity
	 * after the alert. The empty list is created here because storeGeoLocationInShrepref
	 * serializes mapLatLongList.
	 */
	private void sendLocationListToActivity() {

		if (geoLocationLeadPojoList.size() >= 1) {
			createLatitudeLongutiduData(geoLocationLeadPojoList);
		} else {
			mapLatLongList = new ArrayList<com.google.android.gms.maps.model.LatLng>();
			CommonHelper.showCustomAlert(getApplicationContext(),
					getLayoutInflater(), TAG, "No Data found");
		}
		storeGeoLocationInShrepref();
		Intent intent = new Intent(TodaysPtpActivity.this,
				RouteMappingActivity.class);
		intent.putExtra("GetFOSGeotag", "MyTripActivity");
		intent.putExtra("geotagResultsList",
				geoLocationLeadPojoList);
		intent.putExtra("total", "1");
		startActivity(intent);
	}

	/**
	 * Entries with a null or empty coordinate are skipped, so both lists stay aligned entry for
	 * entry. A non-numeric value such as "abc" makes both converters return null, and that null is
	 * still added to both lists.
	 */
	private void createLatitudeLongutiduData(
			ArrayList<GeoLocationResultPojo> arrayList) {

		List<LatLng> allLatlong = new ArrayList<LatLng>();

		mapLatLongList = new ArrayList<com.google.android.gms.maps.model.LatLng>();
		for (int i = 0; i < arrayList.size(); i++) {
			String lattitude = arrayList.get(i).getLattitude();
			String logitude = arrayList.get(i).getLongitude();
			if (lattitude != null && logitude != null && !lattitude.equals("")
					&& !logitude.equals("")) {
				LatLng latlngObj = convertStringtoLatLngObject(lattitude,
						logitude);
				com.google.android.gms.maps.model.LatLng latlngObj1 = convertStringtoMapLatLngObject(
						lattitude, logitude);
				allLatlong.add(latlngObj);
				mapLatLongList.add(latlngObj1);
			}
		}
		DATA_DYNAMIC = allLatlong.toArray(new LatLng[allLatlong.size()]);
	}

	/**
	 * Returns null when either string fails to parse as a double.
	 */
	private LatLng convertStringtoLatLngObject(String lattitude, String logitude) {
		LatLng locationObj = null;
		try {
			double latValue = Double.parseDouble(lattitude);
			double longValue = Double.parseDouble(logitude);
			locationObj = new LatLng(latValue, longValue);
		} catch (Exception exception) {

		}
		return locationObj;
	}

	/**
	 * Same parsing as convertStringtoLatLngObject, but builds the map-library LatLng type; it
	 * returns null on failure.
	 */
	private com.google.android.gms.maps.model.LatLng convertStringtoMapLatLngObject(
			String lattitude, String logitude) {
		com.google.android.gms.maps.model.LatLng locationObj = null;
		try {
			double latValue = Double.parseDouble(lattitude);
			double longValue = Double.parseDouble(logitude);
			locationObj = new com.google.android.gms.maps.model.LatLng(latValue,
					longValue);
		} catch (Exception exception) {
		}
		return locationObj;
	}

	/**
	 * Handles the route map response and opens the route mapping screen
	 * with the received locations.
	 */
	private void getFOSTrackerDetails(String results, int pStatusCode) {
		if (pStatusCode == 0) {
			CommonHelper.showCustomAlert(getApplicationContext(),
					getLayoutInflater(), FEATURENAME, "Couldn't establish internet connection.");
		} else if (pStatusCode == 200 || pStatusCode == 201) {
			try {
				Gson gson = new Gson();
				// The list is recreated for every reply. An element that fails to parse ends the
				// loop in the inner catch, and the elements parsed so far are still sent to the
				// map.
				geoLocationLeadPojoList = new ArrayList<GeoLocationResultPojo>();
				GeoLocationResultPojo geoLocationLeadPojoObj = new GeoLocationResultPojo();
				try {
					JSONArray peopleArray = new JSONArray(results);
					for (int i = 0; i < peopleArray.length(); i++) {
						geoLocationLeadPojoObj = gson.fromJson(
								peopleArray.get(i).toString(),
								GeoLocationResultPojo.class);
						geoLocationLeadPojoObj
								.setAccountNumber(geoLocationLeadPojoObj
										.getAccountNumber());
						geoLocationLeadPojoList.add(geoLocationLeadPojoObj);
					}

				} catch (Exception exception) {
				}
				sendLocationListToActivity();
			} catch (Exception exception) {
				exception.printStackTrace();
				CommonHelper.showCustomAlert(getApplicationContext(),
						getLayoutInflater(), FEATURENAME, "No data found");
			}
		} else if (pStatusCode == 401) {
			CommonHelper.showCustomAlert(getApplicationContext(),
					getLayoutInflater(), FEATURENAME,
					"Access Denied. Un-Authorized user.");

		} else if (pStatusCode == 400) {

			try {
				JSONObject json = new JSONObject(results);
				// This path reads the "message" key, whereas the list path reads "Error". A body
				// without it shows nothing.
				String message = json.getString("message");
				CommonHelper.showCustomAlert(getApplicationContext(),
						getLayoutInflater(), FEATURENAME, message);
			} catch (JSONException exception) {
			}
		} else {
			CommonHelper.showCustomAlert(getApplicationContext(),
					getLayoutInflater(), FEATURENAME, ERROR_MESS + pStatusCode
							+ " Unknown Error. Contact Administrator. ");

		}

	}

	/**
	 * This method is to store List data in shared preference.
	 */
	private void storeGeoLocationInShrepref() {
		SharedPreferences preferences = getSharedPreferences("TripDetails", MODE_PRIVATE);

		Gson gson = new Gson();
		mapLatLongList.size();
		try {
			SharedPreferences.Editor edit = preferences.edit();

			String latLngList = gson.toJson(mapLatLongList);
			edit.putString("latLngList", latLngList);
			edit.commit();

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onUserInteraction() {

	}
}
