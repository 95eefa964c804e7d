/*
 * Shows the receipts held by the application object in a list, lets the user re-sort them by
 * receipt date, amount or customer name, and routes taps to other screens. onCreate binds the
 * views, reads the receipt list from ApplicationHelper once, builds the adapter when that list is
 * non-empty and then wires the listeners; onResume rebuilds the adapter from the same list. Each
 * sort header flips its own boolean so taps alternate between ascending and descending, sorts the
 * shared list in place with one of the inner comparators and re-attaches the adapter. Tapping a
 * row opens IssueReceiptActivity with that receipt, while back, home and the logo lead to the
 * search form, Home or a web page.
 */
package com.solvavel.ecollectCF.activity;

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
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.ecollectCF.adapter.SearchMyReceiptAdapter;
import com.solvavel.ecollectCF.constants.EcollectConstants;
import com.solvavel.ecollectCF.helper.ApplicationHelper;
import com.solvavel.ecollectCF.helper.EcollectHelper;
import com.solvavel.ecollectCF.helper.IssueReceiptHelper;
import com.solvavel.ecollectCF.pojo.MyReceiptsDetails;
import com.solvavel.encollect_demo.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;

import unnamed.HelperUtils;

public class SearchMyReceiptResultActivity extends Activity {

	private ToggleButton logOut;
	private ListView listView;
	public SearchMyReceiptAdapter adapter;
	private Button backBtn, homeBtn, nextBtn, saveBtn, resetBtn;
	private ImageView back;
	private ImageView myBankLogo;
	private CustomTextView toolbarText;
	public static final String RESULT_LIST = "resultList";
	/**
	 * Receipts read from the application object in onCreate and reordered in place by the sort
	 * listeners; null when that read failed or returned null, in which case no adapter is built.
	 */
	private ArrayList<MyReceiptsDetails> myReceiptResultList;
	private String result;
	private final String FEATURENAME = "My Receipts";
	private TextView recDateText,amtText,cNameText;
	/**
	 * Sort direction flags: false means the next tap on that header sorts ascending, true means
	 * descending. Only ptpbool, amtbool and cNamebool are read in this class.
	 */
	private boolean ptpbool=false,amtbool=false,bktbool=false,areabool=false,cNamebool=false;
	private final String TAG = "SearchMyReceiptResultActivity";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		setTheme(AppUtils.getTheme(this));
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search_myreceipts_result);
		// Records this screen in shared static state held by EcollectHelper.
		EcollectHelper.currentActivityName = SearchMyReceiptResultActivity.this;
		// Installs a VM policy built with no checks enabled, replacing whatever VM policy was in
		// force for the process.
		StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
		StrictMode.setVmPolicy(builder.build());
		inialisationAllView();
		try {
			// Any exception from the cast or the application object is swallowed, leaving the list
			// null and the screen empty.
			myReceiptResultList = (ArrayList<MyReceiptsDetails>) ((ApplicationHelper) getApplicationContext()).getMyReceiptList();
		} catch (Exception e) {
		}
		if (myReceiptResultList != null && myReceiptResultList.size() > 0) {
			displayResultList();
		}
		clickListener();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Rebuilding here redraws rows in the list's current order, so a sort applied before
		// leaving the screen is kept on return.
		if (myReceiptResultList != null && myReceiptResultList.size() > 0) {
			displayResultList();
		}
		// Started on each resume, while onPause starts ONPAUSE_COUNTER instead.
		EcollectHelper.COUNTER_CLASS.start();
	}

	@Override
	public void onPause() {
		super.onPause();
		EcollectHelper.ONPAUSE_COUNTER.start();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	private void displayResultList() {
		try {
			// A new adapter is made on each call over the same list object, so a prior in-place
			// sort carries over.
			adapter = new SearchMyReceiptAdapter(getApplicationContext(), myReceiptResultList);
			listView.setAdapter(adapter);
		} catch (Exception e) {
		}
	}

	private void inialisationAllView() {
		logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
		backBtn = (Button) findViewById(R.id.backbutton);
		homeBtn = (Button) findViewById(R.id.homebutton);
		nextBtn = (Button) findViewById(R.id.nextbtn);
		resetBtn = (Button) findViewById(R.id.resetbtn);
		saveBtn = (Button) findViewById(R.id.savebtn);
		listView = (ListView) findViewById(R.id.searchMyReceiptListView);
		myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
		AppUtils.loadBankLogo(myBankLogo, SearchMyReceiptResultActivity.this);
		
		recDateText=(TextView) findViewById(R.id.recDateText);
		amtText=(TextView) findViewById(R.id.amtText);
		cNameText= (TextView) findViewById(R.id.cNamerecText);
		

		/**
		 * CUSTOM TEXT VIEW
		 */
		toolbarText = (CustomTextView) findViewById(R.id.toolbarText);
		toolbarText.setText(getString(R.string.MyReceipts));
		back = (ImageView) findViewById(R.id.back);
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				callHomePage();
			}
		});
		// The next, save and reset buttons are only dimmed; no listener is attached to them in
		// this class.
		nextBtn.setAlpha(.5f);
		saveBtn.setAlpha(.5f);
		resetBtn.setAlpha(.5f);
	}

	@Override
	public void onUserInteraction() {
	}

	@Override
	public void onBackPressed() {
		// The system back key goes to the search form and finishes this screen, unlike the back
		// button, which starts the search form without finishing.
		Intent i = new Intent(SearchMyReceiptResultActivity.this, SearchMyReceiptActivity.class);
		startActivity(i);
		finish();
	}

	private void callHomePage() {
		// Only a positive button is set, so declining means dismissing the dialog; confirming
		// opens Home and finishes this screen.
		AlertDialog.Builder builder = IssueReceiptHelper.defaultDialog(SearchMyReceiptResultActivity.this, "Are you sure you want to go to the previous page ?");
		builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				Intent iHome = new Intent(SearchMyReceiptResultActivity.this, Home.class);
				startActivity(iHome);
				finish();
			}
		});

		AlertDialog dialog = builder.create();
		HelperUtils.showColoredDialog(Color.TRANSPARENT, dialog.getWindow(),
				dialog, Window.FEATURE_NO_TITLE);
	}

	private void clickListener() {

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int arg2, long id) {
				// arg2 is the tapped row's position; the item comes from whichever adapter is
				// attached.
				MyReceiptsDetails myReceiptsDetails = (MyReceiptsDetails) listView.getItemAtPosition(arg2);
				// The orange highlight is applied before the null check, so the row stays
				// highlighted even when the alert is shown.
				view.setBackgroundColor(Color.parseColor("#FFA500"));
				if (myReceiptsDetails != null) {
					Intent issueReceipt = new Intent(SearchMyReceiptResultActivity.this, IssueReceiptActivity.class);
					Bundle bundle = new Bundle();
					// The receipt is passed as an extra under the key myReceiptDetails; the empty
					// bundle added next puts no further extras.
					issueReceipt.putExtra("myReceiptDetails", myReceiptsDetails);
					issueReceipt.putExtras(bundle);
					startActivity(issueReceipt);
				} else {
					CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "My Receipts", "No data found");
				}
			}
		});
		
		/*********** Listener For amt Sort ASC/DESC Order *********************/
		
		amtText.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{

				// The first tap sorts ascending and sets the flag; the next tap sorts descending
				// and clears it. Example: amounts 120, 50, 80 become 50, 80, 120, then 120, 80,
				// 50.
				if(!amtbool) 
				{
					try
					{
						amtbool=true;
						// If the list is null, Collections.sort throws; the catch prints it, and
						// the flag has already been flipped.
						Collections.sort(myReceiptResultList, new ptpComparatorbyamountasc());
						// Re-attaching the existing adapter makes the list view rebuild its rows
						// from it after the reorder.
						listView.setAdapter(adapter);
					} catch (Exception e)
					{
						e.printStackTrace();
					}

				}
				else 
				{
					try
					{
						amtbool=false;
						Collections.sort(myReceiptResultList, new ptpamtComparatorbyamountdesc_1());
						listView.setAdapter(adapter);

					} catch (Exception e)
					{
						e.printStackTrace();
					}
				}
			}
		});
		
		/*********** Listener For Customer Name Sort ASC/DESC Order *********************/
		
		cNameText.setOnClickListener(new View.OnClickListener() 
		{

			@Override
			public void onClick(View v)
			{

				// Same toggle as the amount header, ordering by customer name through the
				// comparators declared below.
				if(!cNamebool) 
				{
					cNamebool=true;
					try
					{
						Collections.sort(myReceiptResultList, new ptpComparatorbyAreaasc());
						listView.setAdapter(adapter);
					} catch (Exception e){
						e.printStackTrace();
					}

				}
				else 
				{
					
					cNamebool=false;
					try
					{

						Collections.sort(myReceiptResultList, new ptpComparatorbyAreadesc());
						listView.setAdapter(adapter);

					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		});
		// Listener For Receipt Date sort in ASC/DESC order //
		recDateText.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Same toggle for receipt date; rows with a missing or empty date come first in
				// both directions, as both date comparators return.
				if(!ptpbool)
				{
					try
					{
						ptpbool=true;
						Collections.sort(myReceiptResultList, new ptpComparatorbyptpDateAsc());
						listView.setAdapter(adapter);
					} catch (Exception e)
					{
						e.printStackTrace();
					}

				}
				else 
				{
					try
					{
						ptpbool=false;
						Collections.sort(myReceiptResultList, new ptpComparatorbyptpDatedesc());
						listView.setAdapter(adapter);

					} catch (Exception e)
					{
						e.printStackTrace();
					}
				}
			}
		});
		logOut.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v) {
				CommonHelper.logout(SearchMyReceiptResultActivity.this);
			}
		});

		backBtn.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				// Returning true on ACTION_DOWN claims the gesture so ACTION_UP is delivered here;
				// the button dims while pressed and navigates on release.
				case MotionEvent.ACTION_DOWN: {
					backBtn.setAlpha(0.6f);
					return true;
				}
				case MotionEvent.ACTION_UP: {
					backBtn.setAlpha(1);
					// The search form is started without finishing this screen, so this result
					// screen stays on the back stack.
					Intent backActivity = new Intent(SearchMyReceiptResultActivity.this, SearchMyReceiptActivity.class);
					startActivity(backActivity);
					return true;
				}
				}
				return false;
			}
		});

		homeBtn.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN: {
					homeBtn.setAlpha(0.6f);
					return true;
				}
				case MotionEvent.ACTION_UP: {
					homeBtn.setAlpha(1);
					// Home is likewise started without finishing this screen.
					Intent backActivity = new Intent(SearchMyReceiptResultActivity.this, Home.class);
					startActivity(backActivity);
					return true;
				}
				}
				return false;
			}
		});
		// Listener for bank logo
		myBankLogo.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN: {
					myBankLogo.setAlpha(0.6f);
					return true;
				}
				case MotionEvent.ACTION_UP: {
					myBankLogo.setAlpha(1);
					// The link opens only when CommonHelper reports a connection; otherwise an
					// alert titled with TAG explains why.
					if (CommonHelper.isOnline(getApplicationContext())) {
						Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(EcollectConstants.MYBANK_URL));
						startActivity(browserIntent);
					} else {
						CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG,
								"Need internet connection to complete this action.");
					}
					return true;
				}
				}
				return false;
			}
		});

	}
	


/**
 * Orders receipts by parsed receipt date, oldest first. A missing or empty date sorts ahead of a
 * present one: p1 dated and p2 empty returns 1, p1 empty and p2 dated returns -1, both empty
 * returns 0.
 */
public class ptpComparatorbyptpDateAsc implements Comparator<MyReceiptsDetails>
{
	@Override
	public int compare(MyReceiptsDetails p1, MyReceiptsDetails p2) {
		// The pattern has no zone, so parsing uses the default time zone; parse reads only a
		// leading match, so trailing text after the seconds is ignored.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
		String ptpDate1= p1.getReceiptDate();
		String ptpDate2 = p2.getReceiptDate();
		int returnVal = -1;
		try
		{
			if (ptpDate1 != null && !ptpDate1.equalsIgnoreCase("")  ) {
				if (ptpDate2 != null && !ptpDate2.equalsIgnoreCase("")) {
	
					if (ptpDate2.equalsIgnoreCase("") && ptpDate1.equalsIgnoreCase("")) {
						return 0;
					} else {
	
						// Parsing happens only here, so a ParseException always arrives with both
						// strings non-null and non-empty, which the catch relies on.
						Date d1 = sdf.parse(ptpDate1);
						Date d2 = sdf.parse(ptpDate2);
						return d1.compareTo(d2);
					}
	
				} else {
					if (ptpDate1.equalsIgnoreCase(""))
						return 0;
	
					else
						return 1;
	
				}
			} else {
				if (ptpDate2 == null || ptpDate2.equalsIgnoreCase(""))
					return 0;
				else
					return returnVal;
	
			}
		} 
		catch(ParseException pe)
		{
			pe.printStackTrace();
			// When either date does not match the pattern, the raw strings are compared with the
			// first against the second.
			returnVal=ptpDate1.compareTo(ptpDate2);
		}
		
		return returnVal;

	}

}

/**
 * This mirrors the ascending comparator except that parsed dates are compared in reverse. The
 * empty-date branches give the same results as the ascending one; the parse-failure branch
 * compares the second string against the first.
 */
public class ptpComparatorbyptpDatedesc implements Comparator<MyReceiptsDetails> {
	@Override
	public int compare(MyReceiptsDetails p1, MyReceiptsDetails p2) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
		String ptpDate1= p1.getReceiptDate();
		String ptpDate2 = p2.getReceiptDate();
		int returnVal = -1;
		try
		{
			if (ptpDate1 != null && !ptpDate1.equalsIgnoreCase("")  ) {
				if (ptpDate2 != null && !ptpDate2.equalsIgnoreCase("")) {
	
					if (ptpDate2.equalsIgnoreCase("") && ptpDate1.equalsIgnoreCase("")) {
						return 0;
					} else {
	
						Date d1 = sdf.parse(ptpDate1);
						Date d2 = sdf.parse(ptpDate2);
						return d2.compareTo(d1);
					}
	
				} else {
					if (ptpDate1.equalsIgnoreCase(""))
						return 0;
	
					else
						return 1;
	
				}
			} else {
				if (ptpDate2 == null || ptpDate2.equalsIgnoreCase(""))
					return 0;
				else
					return returnVal;
	
			}
		} 
		catch(ParseException pe)
		{
			pe.printStackTrace();
			returnVal=ptpDate2.compareTo(ptpDate1);
		}
		
		return returnVal;

	}
}


/**
 * Orders by amount, largest first, by comparing the second receipt's amount to the first's:
 * amounts 50 and 120 give a positive result, so 120 comes first.
 */
public class ptpamtComparatorbyamountdesc_1 implements Comparator<MyReceiptsDetails> 
{

	@Override
	public int compare(MyReceiptsDetails lhs, MyReceiptsDetails rhs) {
		Double feildFirst = lhs.getAmount();
		Double feildSecond = Double.valueOf(rhs.getAmount());
		return feildSecond.compareTo(feildFirst);
	}
}
public class ptpComparatorbyamountasc implements Comparator<MyReceiptsDetails> 
{

	@Override
	public int compare(MyReceiptsDetails lhs, MyReceiptsDetails rhs)
	{
		// Double.compareTo gives a total order: NaN sorts after every number and -0.0 before 0.0.
		Double feildFirst = Double.valueOf(lhs.getAmount());
		Double feildSecond = Double.valueOf(rhs.getAmount());
		return feildFirst.compareTo(feildSecond);
	}

}

/**
 * Descending by customer name with String.compareTo; a null name throws, which the header listener
 * catches and prints.
 */
public class ptpComparatorbyAreadesc implements Comparator<MyReceiptsDetails>
{

	@Override
	public int compare(MyReceiptsDetails lhs, MyReceiptsDetails rhs) {

		String feildFirst = lhs.getCustomerName();
		String feildSecond = rhs.getCustomerName();
		return feildSecond.compareTo(feildFirst);
	}
}

/**
 * Ascending by name, comparing UTF-16 code units, so every uppercase initial sorts before any
 * lowercase one: Zed comes before amy.
 */
public class ptpComparatorbyAreaasc implements Comparator<MyReceiptsDetails>
{

	@Override
	public int compare(MyReceiptsDetails lhs, MyReceiptsDetails rhs) {

		String feildFirst = lhs.getCustomerName();
		String feildSecond = rhs.getCustomerName();
		return feildFirst.compareTo(feildSecond);
	}

}

}
