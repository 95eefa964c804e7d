/*
 * Shows the result of a date-range search. It reads "fromDate" and "toDate" from the launching
 * intent, posts them as JSON through ServerAPIWrapper, and receives the reply in onTaskCompleted,
 * which tells the two possible requests apart by URL. A successful list reply is parsed into
 * myReceiptResultList and bound to the list view through DuePdcAdapter. Tapping a row requests
 * that record's details by id, and the detail reply opens IssueReceiptActivity. The two header
 * labels re-sort the shared list in place, and the toolbar views navigate, log out or open the
 * bank link.
 */
package com.solvavel.ecollectCF.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.google.gson.Gson;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.ecollectCF.adapter.DuePdcAdapter;
import com.solvavel.ecollectCF.connection.ServerAPIWrapper;
import com.solvavel.ecollectCF.constants.EcollectConstants;
import com.solvavel.ecollectCF.helper.EcollectHelper;
import com.solvavel.ecollectCF.pojo.MyReceiptsDetails;
import com.solvavel.encollect_demo.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DuePdcSearchResultActivity extends Activity implements OnTaskCompleted{

	private Button backBtn, resetBtn, saveBtn, nextBtn, homeBtn;

	private ToggleButton logOut;
	
	private ImageView myBankLogo;

	/**
	 * Also reused as TAG, which is the title of every alert shown here.
	 */
	private final String FEATURENAME = "Due-Pdc";

	private ArrayList<MyReceiptsDetails> myReceiptResultList;

	public static final String RESULT_LIST = "resultList";
	
	private ListView listView;

	private DuePdcAdapter adapter;

	private TextView amountText, instrumentText;

	/**
	 * Both start false, since boolean fields default to false. Each flag flips on every tap of its
	 * header, so the first tap sorts ascending and the next one descending.
	 */
	private boolean amtbool, datebool = false;
	
	private LinearLayout nodatafound, header;
	
	private String fromdate, todate,result;
	
	private final String TAG = FEATURENAME;
	/** (non-Javadoc)
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The theme has to be applied before super.onCreate and setContentView, so that the
		// inflated layout picks it up.
		setTheme(AppUtils.getTheme(this));
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_searchresult);
		// Records this activity in a shared static field of EcollectHelper.
		EcollectHelper.currentActivityName = this;

		// Installs a VM policy built with no checks enabled, which replaces any VM policy set
		// earlier in the process.
		StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
		StrictMode.setVmPolicy(builder.build());
		// The views must be looked up before the request goes out and before clickListener
		// attaches listeners, because the response handler and the listeners dereference them.
		inialisationAllView();
		
		// If the extras are missing or the request throws, the error is swallowed and no request
		// is sent. Listeners are still attached below, but the list stays empty.
		try{
			Bundle datas = getIntent().getExtras();
			fromdate=datas.getString("fromDate");
			todate=datas.getString("toDate");
			String cgsJson =	constructJson();
			ServerAPIWrapper.getpdcDetails(DuePdcSearchResultActivity.this, cgsJson);
		}catch(Exception e){}
		clickListener();
	}


	/**
	 * Produces an object with the keys "FromDate" and "ToDate", holding the two strings taken from
	 * the intent.
	 */
	private String constructJson() {
		JSONObject json= new JSONObject();
		try {
			json.accumulate("FromDate", fromdate);
			json.accumulate("ToDate", todate);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json.toString();
	}


	/**
	 * Both url checks are separate ifs, so a url containing both constants would be handled twice.
	 * Status 0 is shown as no connection, 200 and 201 count as success, and any other code is
	 * included in the error text.
	 */
	@Override
	public void onTaskCompleted(String url, String response, int statusCode) {
		if(url.contains(EcollectConstants.DUE_PDC_API)){
			if(statusCode == 0){
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Couldn't establish internet connection.");
			}else if(statusCode == 200 ||statusCode==201){
				try{
					// A fresh list replaces the old one on every successful reply, so the sort
					// handlers and onResume always work on the latest result.
					myReceiptResultList = new ArrayList<MyReceiptsDetails>();
					Gson gson = new Gson();
					JSONArray jsonarray = new JSONArray(response);

					// Each array element is turned back into a string and mapped by Gson onto a
					// MyReceiptsDetails object.
					for(int i=0;i<jsonarray.length();i++){
						MyReceiptsDetails MyReceiptsDetails = new MyReceiptsDetails();
						JSONObject jsonobject = jsonarray.getJSONObject(i);
						MyReceiptsDetails = gson.fromJson(jsonobject.toString(), MyReceiptsDetails.class);
						myReceiptResultList.add(MyReceiptsDetails);
					}
					// An empty array shows the no-data layout and hides the column header. No
					// adapter is set in that case.
					if(myReceiptResultList.isEmpty()){
						nodatafound.setVisibility(View.VISIBLE);
						header.setVisibility(View.GONE);
					}else{
					
					displayResultList();		
					}

				}catch(Exception e){
					e.printStackTrace();
				}
			}else if(statusCode == 401){
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Access Denied. Un-Authorized user.");
			}else{
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, statusCode +" Unknown Error. Contact Administrator. ");
			}
		}
		if(url.contains(EcollectConstants.DUEPDC_ISSUEREC)){
			if(statusCode == 0){
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Couldn't establish internet connection.");
			}else if(statusCode == 200||statusCode==201){
				try{
					Gson gson = new Gson();
					MyReceiptsDetails myReceiptsDetails = new MyReceiptsDetails();
					// The detail reply is a single object, not an array. The null check covers the
					// case where Gson returns no object, for example when the body is empty.
					myReceiptsDetails = gson.fromJson(response, MyReceiptsDetails.class);
					if(myReceiptsDetails!=null) {
						Intent intent = new Intent(this, IssueReceiptActivity.class);
			    		Bundle bundle = new Bundle();
			    		// The record travels as an extra under "myReceiptDetails", so
			    		// MyReceiptsDetails must be Serializable or Parcelable for putExtra to
			    		// accept it.
			    		intent.putExtra("myReceiptDetails", myReceiptsDetails);
					    intent.putExtras(bundle);
			    		startActivity(intent);
					
					}
					}catch(Exception e){
					e.printStackTrace();
					
				}
			}else if(statusCode == 401){
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Access Denied. Un-Authorized user.");
			}else{
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, statusCode +" Unknown Error. Contact Administrator. ");
			}
		}
	}

	/**
	 * Builds a new adapter over the shared list. The sort handlers later re-set this same adapter
	 * instance.
	 */
	private void displayResultList() {
		try {
			adapter = new DuePdcAdapter(getApplicationContext(),myReceiptResultList);
			listView.setAdapter(adapter);
		}catch (Exception e) {
		}
	}

	private void clickListener() {
		
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener(){
			@Override
			public void onItemClick(AdapterView<?> arg0, View v, int position, long id){

				// The item comes from the adapter, so the cast relies on DuePdcAdapter holding
				// MyReceiptsDetails objects.
				MyReceiptsDetails myReceiptsDetails = (MyReceiptsDetails) listView.getItemAtPosition(position);
				v.setBackgroundColor(Color.parseColor("#FFA500"));
				if(myReceiptsDetails!=null) {
					String	recID = myReceiptsDetails.getId();
					// The reply comes back through onTaskCompleted under DUEPDC_ISSUEREC.
					ServerAPIWrapper.getRecDetForIssueRec(DuePdcSearchResultActivity.this, recID);
				}else {
					CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "No data found");
				}
			}
		});

		instrumentText.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// If no list has arrived yet, Collections.sort throws on the null list. The catch
				// prints the error and the flag stays flipped.
				if (!datebool) {
					try {
						datebool = true;
						Collections.sort(myReceiptResultList, new ptpComparatorbyptpDateAsc());
						// Re-setting the adapter redraws the rows. The adapter was built over this
						// same list object, so the new order is shown.
						listView.setAdapter(adapter);
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					try {
						datebool = false;
						Collections.sort(myReceiptResultList, new ptpComparatorbyptpDatedesc());
						listView.setAdapter(adapter);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		});
	
		// Same toggling as the date header, keyed on amtbool and ordering by numeric amount.
		amountText.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (!amtbool) {
					try {
						amtbool = true;
						Collections.sort(myReceiptResultList, new ptpComparatorbyamountasc());
						listView.setAdapter(adapter);
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					try {
						amtbool = false;
						Collections.sort(myReceiptResultList, new ptpBktComparatorbyamountdesc_1());
						listView.setAdapter(adapter);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		});
	
		logOut.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			
				CommonHelper.logout(DuePdcSearchResultActivity.this);
				
			}
		});
		
		// Returning true on ACTION_DOWN is what lets this view receive the matching ACTION_UP.
		// Pressing dims the button to 0.6 and releasing restores it before navigating.
		backBtn.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event){
				int action = event.getAction();
				switch (action) {
				
				case MotionEvent.ACTION_DOWN:
					backBtn.setAlpha(0.6f);
					return true;

				case MotionEvent.ACTION_UP:
		
					backBtn.setAlpha(1.0f);
					// Opens the search screen without finishing this activity. The hardware back
					// key behaves differently, see onBackPressed.
					Intent intent = new Intent(DuePdcSearchResultActivity.this, DuePdcSearchActivity.class);
					startActivity(intent);
					return true;

				default:
					return false;
				}
			}
		});

	
		//Calling HomePage
		homeBtn.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event){
				int action = event.getAction();
				switch (action) {
				
				case MotionEvent.ACTION_DOWN:
					homeBtn.setAlpha(0.6f);
					return true;

				case MotionEvent.ACTION_UP:
		
					homeBtn.setAlpha(1.0f);
					Intent intent = new Intent(DuePdcSearchResultActivity.this, Home.class);
					startActivity(intent);
					return true;

				default:
					return false;
				}
			}
		});
		
		myBankLogo.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event){
				int action = event.getAction();
				switch (action) {
				
				case MotionEvent.ACTION_DOWN:
					myBankLogo.setAlpha(0.6f);
					return true;

				case MotionEvent.ACTION_UP:
			
					myBankLogo.setAlpha(1.0f);
					// The bank link opens in a browser only when CommonHelper reports a
					// connection. Otherwise an alert is shown and nothing opens.
					if(CommonHelper.isOnline(getApplicationContext())){

						Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(EcollectConstants.MYBANK_URL));
						startActivity(browserIntent);
					}else{
						CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME, "Need internet connection to complete this action.");
					}
					return true;

				default:
					return false;
				}
			}
		});
		
	}

	private void inialisationAllView() {
		logOut	=(ToggleButton)findViewById(R.id.issuereceiptlogout);
		backBtn =(Button)findViewById(R.id.backbutton);
		homeBtn =(Button)findViewById(R.id.homebutton);
		nextBtn =(Button)findViewById(R.id.nextbtn);
		resetBtn =(Button)findViewById(R.id.resetbtn);
		saveBtn =(Button)findViewById(R.id.savebtn);
		listView = (ListView)findViewById(R.id.pdcListView);
		myBankLogo = (ImageView)findViewById(R.id.mybanklogo);
		AppUtils.loadBankLogo(myBankLogo, this);
		nodatafound = (LinearLayout)findViewById(R.id.noDepositSlipsLayout);
		header = (LinearLayout)findViewById(R.id.headerIdDuepdcResult);
		instrumentText = (TextView)findViewById(R.id.instrumentDateDueText);
		amountText = (TextView)findViewById(R.id.amountDueText);
		// next, save and reset are only dimmed to 0.5 and get no listeners in this class.
		nextBtn.setAlpha(0.5f);		
		saveBtn.setAlpha(0.5f);
		resetBtn.setAlpha(0.5f);
	}

	/**
	 * Orders by instrument date, oldest first. Null or empty dates sort after dated entries: for
	 * example, n1 empty and n2 dated gives 1, so n1 moves later. Two empty dates compare as 0.
	 */
	public class ptpComparatorbyptpDateAsc implements Comparator<MyReceiptsDetails> {
		public int compare(MyReceiptsDetails n1,MyReceiptsDetails n2) {
			// parse(String) reads from the start of the text in this pattern. Text that does not
			// fit the pattern raises ParseException, which falls through to the string comparison
			// below.
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
			int compare;
			String instrumentDateN1 = n1.getInstrumentDate();
			String instrumentDateN2 = n2.getInstrumentDate();
			try {
				// entries without a date are placed after dated ones
				if (instrumentDateN1 == null || instrumentDateN1.equalsIgnoreCase("")){
					if(instrumentDateN2 == null || instrumentDateN2.equalsIgnoreCase("")){
						compare=0;
					}else{
						compare=1;
					}
				}
				else if(instrumentDateN2 == null || instrumentDateN2.equalsIgnoreCase("")){
					// In this branch the first date is already known to be non-empty, so the
					// result is -1 and the dated entry goes first.
					if(instrumentDateN1.equalsIgnoreCase("")){
						compare=0;
					}else{
						compare=-1;
					}
				}else{
					Date d1 = sdf.parse(instrumentDateN1);
					Date d2 = sdf.parse(instrumentDateN2);
					compare = d1.compareTo(d2);
				}
			} catch (ParseException e) {
				e.printStackTrace();
				// An unparseable date falls back to comparing the raw strings in text order,
				// reversed in the descending comparator.
				compare = instrumentDateN1.compareTo(instrumentDateN2);
			}
			return compare;
		}
	}

	/**
	 * Only two dated entries are reversed here. Entries without a date still sort last, as they do
	 * in the ascending comparator.
	 */
	public class ptpComparatorbyptpDatedesc implements Comparator<MyReceiptsDetails> {
		public int compare(MyReceiptsDetails n1,MyReceiptsDetails n2) {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
			int compare;
			String instrumentDateN1 = n1.getInstrumentDate();
			String instrumentDateN2 = n2.getInstrumentDate();
			try {
				// entries without a date are placed after dated ones
				if (instrumentDateN1 == null || instrumentDateN1.equalsIgnoreCase("")){
					if(instrumentDateN2 == null || instrumentDateN2.equalsIgnoreCase("")){
						compare=0;
					}else{
						compare=1;
					}
				}
				else if(instrumentDateN2 == null || instrumentDateN2.equalsIgnoreCase("")){
					if(instrumentDateN1.equalsIgnoreCase("")){
						compare=0;
					}else{
						compare=-1;
					}
				}else{
					Date d1 = sdf.parse(instrumentDateN1);
					Date d2 = sdf.parse(instrumentDateN2);
					// The arguments are swapped compared with the ascending version, so later
					// dates come first.
					compare = d2.compareTo(d1);
				}
			} catch (ParseException e) {
				e.printStackTrace();
				compare = instrumentDateN2.compareTo(instrumentDateN1);
			}
			return compare;
		}
	}

	public class ptpComparatorbyamountasc implements Comparator<MyReceiptsDetails> {
		public int compare(MyReceiptsDetails n1,MyReceiptsDetails n2) {
			// Compares the amounts as Double values, so the ordering is numeric.
			Double d1 = Double.valueOf(n1.getAmount());
			Double d2 = Double.valueOf(n2.getAmount());
			return d1.compareTo(d2);
		}
	}

	public class ptpBktComparatorbyamountdesc_1 implements Comparator<MyReceiptsDetails> {
		public int compare(MyReceiptsDetails n1,MyReceiptsDetails n2) {
			Double d1 = Double.valueOf(n1.getAmount());
			Double d2 = Double.valueOf(n2.getAmount());
			// Swapping the arguments gives largest amount first.
			return d2.compareTo(d1);
		}
	}
	@Override
	public void onUserInteraction() {
	}

	/**
	 * The hardware back key goes to SearchMyReceiptActivity and finishes this activity, unlike the
	 * on-screen back button.
	 */
	@Override
	public void onBackPressed() {
		Intent intent = new Intent(DuePdcSearchResultActivity.this, SearchMyReceiptActivity.class);
		startActivity(intent);
		finish();
	}
	
	@Override
	public void onPause() {
		super.onPause();
		// Starts a shared counter held in EcollectHelper. onResume starts a different one,
		// COUNTER_CLASS.
		EcollectHelper.ONPAUSE_COUNTER.start();
	}

	@Override
	public void onResume() {
		// fire the on resume event
		super.onResume();

		// The list is non-null only after a successful reply. Rebuilding the adapter from it keeps
		// the last sort order when the screen returns.
		if(myReceiptResultList!=null&&myReceiptResultList.size()>0){
			displayResultList();
		}
		EcollectHelper.COUNTER_CLASS.start();
	}

	@Override
	public void onStop() {
		super.onStop();
	}
}
