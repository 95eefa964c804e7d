/*
 * Lists the current agent's locally stored receipts with status USED. onCreate binds the views,
 * then apiCallTopTenAccounts loads USED receipts for the lowercased user name from EcollectDAO. It
 * fetches the ReceiptDetails for each receipt number and passes the list to an OfflineAdapter on
 * the ListView. onTaskCompleted parses a TOP_10_ACCOUNT JSON response into listTopAccounts or
 * shows connection and server errors. The comparator classes order TopTenAccount items by pos,
 * bucket or ptp date. Back, as a key or a callback, opens Home and finishes this screen.
 */
package com.solvavel.ecollectCF.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.google.gson.Gson;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.e2e.activity.HomeFragment;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.ecollectCF.adapter.OfflineAdapter;
import com.solvavel.ecollectCF.adapter.TopTenAccountAdapter;
import com.solvavel.ecollectCF.constants.EcollectConstants;
import com.solvavel.ecollectCF.dao.EcollectDAO;
import com.solvavel.ecollectCF.enums.ReceiptStatus;
import com.solvavel.ecollectCF.helper.EcollectHelper;
import com.solvavel.ecollectCF.pojo.Receipt;
import com.solvavel.ecollectCF.pojo.ReceiptDetails;
import com.solvavel.ecollectCF.pojo.TopTenAccount;
import com.solvavel.encollect_demo.R;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.HelperUtils;

public class OfflineStatus extends Activity {

	private LinearLayout nullToptenLayout;
	private LinearLayout topTenLayout;
	private final String TAG = "OfflineStatus";
	private final String FEATURE_NAME = "Top 10 Accounts";
	private ToggleButton logOut;
	private ImageView myBankLogo;
	private TextView posText;
	private TextView bktText;
	private TextView ptpText;
	public TopTenAccountAdapter adapter;
	private List<TopTenAccount> listTopAccounts;
	private ListView offlineList;
	private TextView cityText;
	private TextView cNameText;
	private EcollectDAO dao;

	private boolean ptpbool = false;
	private boolean posbool = false;
	private boolean bktbool = false;
	private boolean areabool = false;
	private boolean cNamebool = false;
	public OfflineAdapter offlineadapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.offlinestatus);
		EcollectHelper.currentActivityName = OfflineStatus.this;
		initializeAllViews();
		try {
			clickListener();
		} catch (Exception e) {
			e.printStackTrace();
		}
		apiCallTopTenAccounts();

	}

	/**
	 * Reads only the local database, with no network request. There is one getReceiptDetails query
	 * per receipt, so 30 receipts cost 31 DAO calls. HomeFragment.agentObj must already be set;
	 * any exception is printed and the list is left without an adapter.
	 */
	private void apiCallTopTenAccounts() {
		try {
			dao = EcollectDAO.getInstance(this);
			String userName = HomeFragment.agentObj.getUser_name().toLowerCase();
			List<Receipt> list = dao.getReceiptNumbersAllocated(ReceiptStatus.USED, userName);
			
			ArrayList<ReceiptDetails> listReceiptDetails = new ArrayList<ReceiptDetails>();
			for(Receipt receipt : list){
				ReceiptDetails receiptDetails = dao.getReceiptDetails(receipt.getReceiptNumber());
				listReceiptDetails.add(receiptDetails);
			}
			// The adapter is given the application context rather than this activity.
			offlineadapter = new OfflineAdapter(getApplicationContext(), listReceiptDetails);
			offlineList.setAdapter(offlineadapter);
			

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Initializing all the view
	 */
	private void initializeAllViews() {

		logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
		topTenLayout = (LinearLayout) findViewById(R.id.toptenLayout);
		nullToptenLayout = (LinearLayout) findViewById(R.id.nullToptenLayout);
		offlineList = (ListView) findViewById(R.id.offlineList);
		myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
		posText = (TextView) findViewById(R.id.posToptenText);
		bktText = (TextView) findViewById(R.id.bktToptenText);
		ptpText = (TextView) findViewById(R.id.ptpToptenText);
		cNameText = (TextView) findViewById(R.id.cNameTopTenText);
		cityText = (TextView) findViewById(R.id.cityToptenText);
		// With this set, touches are discarded while another visible window covers these views.
		logOut.setFilterTouchesWhenObscured(true);
		offlineList.setFilterTouchesWhenObscured(true);

	}

	/**
	 * After retrieving results from the server call
	 */
	public void onTaskCompleted(String url, String results, int responseCode) {

		// Responses for any URL not containing TOP_10_ACCOUNT are ignored entirely.
		if (url.contains(EcollectConstants.TOP_10_ACCOUNT)) {

			if (responseCode == HttpURLConnection.HTTP_OK) {

				try {

					Gson gson = new Gson();

					// The body must be a JSON array. Each element is re-serialized and parsed by
					// Gson. A parse failure is swallowed, leaving listTopAccounts with only the
					// elements read before the error.
					JSONArray jsonArray = new JSONArray(results);

					listTopAccounts = new ArrayList<TopTenAccount>();

					// Parsing from the json

					for (int i = 0; i < jsonArray.length(); i++) {

						TopTenAccount topTenAccount = new TopTenAccount();

						JSONObject jsonObject1 = jsonArray.getJSONObject(i);

						topTenAccount = gson.fromJson(jsonObject1.toString(),
								TopTenAccount.class);

						listTopAccounts.add(topTenAccount);

					}

				} catch (Exception e) {

				}

			} else {

				// A 400 or 401 shows nothing. A code of 0 is treated as no connection. Any other
				// code builds a message from "Error Code : ", the number and the administrator
				// text.
				if (responseCode == HttpURLConnection.HTTP_BAD_REQUEST
						|| responseCode == HttpURLConnection.HTTP_UNAUTHORIZED) {

				} else if (responseCode == 0) {

					CommonHelper
							.showCustomAlert(
									getApplicationContext(),
									getLayoutInflater(),
									FEATURE_NAME,
									"Couldn't establish internet connection.");

				} else {

					CommonHelper
							.showCustomAlert(
									getApplicationContext(),
									getLayoutInflater(),
									FEATURE_NAME,
									HelperUtils
											.concatStringIntStringString(
													"Error Code : ",
													responseCode,
													" ",
													" Unknown Error. Contact Administrator. "));

				}

			}

		}

	}

	private boolean isNotEmpty(String name) {
		return !isEmpty(name);
	}

	/**
	 * Returns true for both null and the empty string.
	 */
	private boolean isEmpty(String name) {

		if (name == null || name.isEmpty())
			return true;
		else
			return false;
	}

	/**
	 * method is used to sort the list of top ten accounts according to pos data.
	 */
	public class ptpComparatorbyamountdesc implements
			Comparator<TopTenAccount> {
		/**
		 * Descending by pos, because amt2 is compared to amt1: 500 sorts before 200. A null pos in
		 * the first argument makes compareTo throw.
		 */
		@Override
		public int compare(TopTenAccount obj1, TopTenAccount obj2) {
			Double amt1 = obj1.getPos();
			Double amt2 = obj2.getPos();
			Double desc = amt2;
			return desc.compareTo(amt1);
		}
	}

	/**
	 * method is used to sort the list of top ten accounts according to ptp Date,
	 * newest first.
	 */
	public class ptpComparatorbyptpDatenewDesc implements
			Comparator<TopTenAccount> {
		/**
		 * The parameters arrive as (obj2, obj1), so comparing obj1 to obj2 reverses the order and
		 * puts newer dates first. Tracing the null checks, a null date sorts after any non-null
		 * date, and two null dates compare equal.
		 */
		@Override
		public int compare(TopTenAccount obj2, TopTenAccount obj1) {
			if (obj1.getPtpDate() == null)
				return (obj2.getPtpDate() == null) ? 0 : -1;
			else if (obj2.getPtpDate() == null)
				return 1;
			return obj1.getPtpDate().compareTo(obj2.getPtpDate());

		}
	}

	/**
	 * method is used to sort the list of top ten accounts according to bucket
	 * data.
	 */
	public class ptpBktComparatorbyamountdesc implements
			Comparator<TopTenAccount> {
		/**
		 * Both buckets pass through Double.valueOf and amt2 is compared to amt1, so bucket 3 sorts
		 * before bucket 1.
		 */
		@Override
		public int compare(TopTenAccount obj1, TopTenAccount obj2) {
			Double amt1 = Double.valueOf(obj1.getBucket());
			Double amt2 = Double.valueOf(obj2.getBucket());
			Double desc = amt2;
			return desc.compareTo(amt1);
		}
	}

	/**
	 * method is used to sort the list of top ten accounts according to bucket
	 * data.
	 */

	public class ptpBktComparatorbyamountasc implements
			Comparator<TopTenAccount> {
		/**
		 * Ascending by bucket: bucket 1 sorts before bucket 3.
		 */
		@Override
		public int compare(TopTenAccount obj1, TopTenAccount obj2) {
			Double amt1 = Double.valueOf(obj1.getBucket());
			Double amt2 = Double.valueOf(obj2.getBucket());
			return amt1.compareTo(amt2);
		}
	}

	/**
	 * method is used to sort the list of top ten accounts according to ptp Date.
	 */

	public class ptpComparatorbyptpDatenew implements Comparator<TopTenAccount> {
		/**
		 * Ascending by ptp date, oldest first. A null date sorts before any non-null date.
		 */
		@Override
		public int compare(TopTenAccount obj1, TopTenAccount obj2) {
			if (obj1.getPtpDate() == null)
				return (obj2.getPtpDate() == null) ? 0 : -1;
			else if (obj2.getPtpDate() == null)
				return 1;
			return obj1.getPtpDate().compareTo(obj2.getPtpDate());
		}
	}

	/**
	 * Empty; onCreate still wraps the call in a try block.
	 */
	private void clickListener() {

	}

	/**
	 * Does not call super. It opens Home, then moveTaskToBack(false), which moves the task only
	 * when this activity is the task root, and then finishes.
	 */
	public void onBackPressed() {
		Intent intent = new Intent(OfflineStatus.this, Home.class);
		startActivity(intent);
		OfflineStatus.this.moveTaskToBack(false);
		OfflineStatus.this.finish();

	}

	public void onResume() {
		super.onResume();
		EcollectHelper.COUNTER_CLASS.start();
	}

	/**
	 * The back key is consumed by returning true, so the framework's own back handling does not
	 * also run after onBackPressed.
	 */
	public boolean onKeyDown(int keycode, KeyEvent e) {
		switch (keycode) {
		case KeyEvent.KEYCODE_BACK:
			onBackPressed();
			return true;
		}

		return super.onKeyDown(keycode, e);
	}

	public void onUserInteraction() {
	}

	@Override
	public void onPause() {
		super.onPause();
		// Starts the shared ONPAUSE_COUNTER whenever this screen leaves the foreground, mirroring
		// onResume.
		EcollectHelper.ONPAUSE_COUNTER.start();
	}

	@Override
	public void onStop() {
		super.onStop();
	}
}
