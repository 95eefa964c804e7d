/*
 * Lets the user pick a month, bucket and product, then asks the server for collection flow and
 * recovery data for that choice. Spinner listeners copy each selection into monthName and
 * monthNum, bucketNum and productName. The generate button runs validate and, when online, turns
 * those fields into JSON and passes it to ServerAPIWrapper.getMyCollections with this activity as
 * the OnTaskCompleted callback. onTaskCompleted then fills the two list views or shows the no-data
 * layout. Reset clears the selections and rebuilds the spinners, and back, home and the back key
 * lead to Home.
 */
package com.solvavel.ecollectCF.activity;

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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.google.gson.Gson;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.ecollectCF.adapter.MyCollectionsFlowAdapter;
import com.solvavel.ecollectCF.adapter.MyCollectionsRecoAdapter;
import com.solvavel.ecollectCF.adapter.NothingSelectedSpinnerAdapter;
import com.solvavel.ecollectCF.connection.ServerAPIWrapper;
import com.solvavel.ecollectCF.constants.EcollectConstants;
import com.solvavel.ecollectCF.helper.EcollectHelper;
import com.solvavel.ecollectCF.helper.IssueReceiptHelper;
import com.solvavel.ecollectCF.pojo.MyCollectionsDetails;
import com.solvavel.encollect_demo.R;

import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.HelperUtils;

public class MyCollectionsActivity extends Activity implements OnTaskCompleted{

	/**
	 * Declarations
	 */
	private final String TAG = "MyCollectionsActivity";
	private ToggleButton logOut;
	private Button backBtn;
	private Button homeBtn;
	private Button resetBtn;
	private Button saveBtn;
	private Button nextBtn;
	private Button generateBtn;
	private ImageView myBankLogo;
	private Spinner monthSpinner;
	private Spinner bucketSpinner;
	private Spinner productSpinner;
	/**
	 * Static so a message with what 0 finishes the instance that last ran onCreate; onDestroy sets
	 * it back to null.
	 */
	private static Handler exitHandler;
	private LinearLayout flowsLinearLayout;
	private LinearLayout recoLinearLayout;
	private LinearLayout mcLinearLayout;
	private LinearLayout noMcLinearLayout;
	private ListView flowListView;
	private ListView recoListView;
	private TextView monthTextView;
	private TextView bucketTextView;
	private TextView productTextview;
	private String monthName;
	private String monthNum;
	private String yearNum;
	/**
	 * Shared by every instance and filled once when the class loads with the six bucket choices
	 * offered by the bucket spinner.
	 */
	private static List<String> bucketList = new ArrayList<String>();
	/**
	 * Replaced in the static block by the twelve English full month names, the spelling the "MMMM"
	 * English pattern parses and formats, so the month listener and setSpinnerData can match its
	 * entries.
	 */
	private static List<String> monthList = new ArrayList<String>();
	private static List<String> yearList = new ArrayList<String>();
	static {
		monthList = Arrays.asList(new String[] {"January", "February", "March",
	            "April", "May", "June", "July", "August", "September", "October", "November", "December" });
		bucketList.add("0");
		bucketList.add("1");
		bucketList.add("2");
		bucketList.add("3");
		bucketList.add("4");
		bucketList.add("Coff");
	}
	/**
	 * Product names passed in the starting intent under PRODUCT_LIST; stays null when the intent
	 * carries no extras.
	 */
	private List<String> productList;
	private final String PRODUCT_LIST = "productsList";
	/**
	 * Hold the raw text of the chosen spinner rows; null until a row is picked and again after
	 * resetData.
	 */
	private String bucketNum;
	private String productName;
	private final String FEATURENAME = "My Collections";
	private final String ERROR_MESS = "Error Code: ";
	
	/**
	 * onCreate() overridden method
	 */
	public void onCreate(Bundle savedInstanceState) {
		
		setTheme(AppUtils.getTheme(MyCollectionsActivity.this));
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_collections);
		
		StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
		StrictMode.setVmPolicy(builder.build());
		
		EcollectHelper.currentActivityName = MyCollectionsActivity.this;
		exitHandler = new Handler() {
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				if (msg.what == 0) {
					MyCollectionsActivity.this.finish();
				}
			}
		};

		/**
		 * Receiving Intent values
		 */
		try{
			// getExtras() returns null when the intent has no extras; the exception is swallowed
			// and productList stays null, so setSpinnerData skips the product adapter.
			productList = getIntent().getExtras().getStringArrayList(PRODUCT_LIST);	
		} catch (Exception e) {
		}
		
		initializeAllViews();
		// setSpinnerData needs the views found by initializeAllViews and the productList read
		// above, and clickListener attaches listeners to those same views, so both must follow
		// initializeAllViews.
		setSpinnerData();
		clickListener();
	}
	
	/**
	 * Click Events 
	 */
	private void clickListener() {
		
		myBankLogo.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				
				switch(event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					myBankLogo.setAlpha((float) 0.6);
					return true;
	
				case MotionEvent.ACTION_UP:
					myBankLogo.setAlpha(1);
					if(CommonHelper.isOnline(getApplicationContext())){	
						Intent openBrowser = new Intent(Intent.ACTION_VIEW, Uri.parse(EcollectConstants.MYBANK_URL));
						startActivity(openBrowser);
					} else {
						CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, 
								"Need internet connection to complete this action.");
					}
					return true;
				}
				return false;
			}
		});
		
		logOut.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				CommonHelper.logout(MyCollectionsActivity.this);
			}
		});

		backBtn.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				
				switch(event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					backBtn.setAlpha((float) 0.6);
					return true;
	
				case MotionEvent.ACTION_UP:
					backBtn.setAlpha(1);
					// Asks for confirmation first; only the "Yes" button calls onBackPressed, and
					// any other dismissal keeps the screen.
					AlertDialog.Builder alert = IssueReceiptHelper.defaultDialog(MyCollectionsActivity.this, 
												"Are you sure you want to go to the previous page ?");
				    alert.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
				      public void onClick(DialogInterface dialog, int which) {
				    	  onBackPressed();
				      }
				    });
				    AlertDialog alertDialog = alert.create();
					HelperUtils.showColoredDialog(Color.TRANSPARENT, alertDialog.getWindow(), alertDialog, Window.FEATURE_NO_TITLE);
					return true;
				}
				return false;
			}
		});
		
		homeBtn.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				
				switch(event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					homeBtn.setAlpha((float) 0.6);
					return true;
	
				case MotionEvent.ACTION_UP:
					homeBtn.setAlpha(1);
					onBackPressed();
					return true;
				}
				return false;
			}
		});
		
		resetBtn.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				
				switch(event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					resetBtn.setAlpha((float) 0.6);
					return true;
	
				case MotionEvent.ACTION_UP:
					resetBtn.setAlpha(1);
					resetData();
					return true;
				}
				return false;
			}
		});
		
		monthSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

		    @Override
		    public void onItemSelected(AdapterView<?> parent, View view,
		            int position, long id) {
		    	// Example: picking "March" parses to a date whose Calendar.MONTH is 2, so monthNum
		    	// becomes "3".
		    	monthName = (String)parent.getItemAtPosition(position);
		    	try{
		    		if(monthName != null){
		    			// The pattern parses using the English locale. If parsing fails,
		    			// monthNum keeps whatever value it had before.
		    			SimpleDateFormat n = new SimpleDateFormat("MMMM", Locale.ENGLISH);
				    	Date month = n.parse(monthName);

				 	   	Calendar cal = Calendar.getInstance();
				 	   	cal.setTime(month);
				 	   	monthNum = String.valueOf(cal.get(Calendar.MONTH) + 1);
		    		}
		    	} catch(ParseException exc) {
		    		
		    	}
		    }

		    @Override
		    public void onNothingSelected(AdapterView<?> arg0) {

		    }
		});
		
		bucketSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

		    @Override
		    public void onItemSelected(AdapterView<?> parent, View view,
		            int position, long id) {
		    	bucketNum = (String)parent.getItemAtPosition(position);
		        
		    }

		    @Override
		    public void onNothingSelected(AdapterView<?> arg0) {

		    }
		});
		
		productSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

		    @Override
		    public void onItemSelected(AdapterView<?> parent, View view,
		            int position, long id) {
		    	productName = (String)parent.getItemAtPosition(position);
		        
		    }

		    @Override
		    public void onNothingSelected(AdapterView<?> arg0) {

		    }
		});
		
		generateBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				 // Nothing is sent unless validate passes and the device is online; the server
				 // reply arrives later through onTaskCompleted.
				 if(validate()){
					 
					 if(CommonHelper.isOnline(MyCollectionsActivity.this)){
						 String jsonData = convertJsonObject();
						 ServerAPIWrapper.getMyCollections(MyCollectionsActivity.this, jsonData);
					 }else{
						 CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME, 
								 "Need internet connection to complete this action.");
					 }
				 }
			}
		});
	}
	
	/**
	 * Builds the request body from the current selections; the month comes from monthNum and the
	 * year is the current calendar year at the time of the call, so choosing "December" during
	 * January sends month 12 with that January's year.
	 */
	private String convertJsonObject() {
		JSONObject jsonMyCollections = new JSONObject();
		
		try{
			  
			  jsonMyCollections.accumulate("month", monthNum);
			  
			  Calendar cal = Calendar.getInstance();
			   
			  yearNum = String.valueOf(cal.get(Calendar.YEAR));
			 
			  jsonMyCollections.accumulate("year", yearNum);
			  jsonMyCollections.accumulate("bucket", bucketNum);
			  jsonMyCollections.accumulate("product", productName);
		  } catch (JSONException e) {
			  e.printStackTrace();
		  }
		  
	   return jsonMyCollections.toString();
	}

	/**
	 * Initialization and definitions of views
	 */
					
	private void initializeAllViews() {
		myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
		AppUtils.loadBankLogo(myBankLogo, MyCollectionsActivity.this);
		logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
		backBtn = (Button) findViewById(R.id.backbutton);
		homeBtn = (Button) findViewById(R.id.homebutton);
		nextBtn = (Button) findViewById(R.id.nextbtn); 
		resetBtn = (Button) findViewById(R.id.resetbtn);
		saveBtn = (Button) findViewById(R.id.savebtn);
		generateBtn = (Button) findViewById(R.id.generatemcbtn);
		monthTextView = (TextView) findViewById(R.id.monthmctv); 
		bucketTextView = (TextView) findViewById(R.id.bucketmctv);
		productTextview = (TextView) findViewById(R.id.productmctv);
		monthSpinner = (Spinner)findViewById(R.id.monthSpinnerMyCollection);
		bucketSpinner = (Spinner)findViewById(R.id.bucketSpinnerMyCollection);
		productSpinner = (Spinner)findViewById(R.id.productSpinnerMyCollection);
		noMcLinearLayout = (LinearLayout) findViewById(R.id.nomycollectionslayout);
		mcLinearLayout = (LinearLayout) findViewById(R.id.mycollectionslayout);
		flowListView = (ListView) findViewById(R.id.flowlistview);
		recoListView = (ListView) findViewById(R.id.recoListView);
		flowsLinearLayout = (LinearLayout) findViewById(R.id.flowlinearlayout);
		recoLinearLayout = (LinearLayout) findViewById(R.id.recolinearlayout);
		
		// The next and save buttons start dimmed to half opacity.
		nextBtn.setAlpha((float) 0.5);
		saveBtn.setAlpha((float) 0.5);
	}

	/**
	 * Clears the three selections and hides both result layouts, then rebuilds all spinners with
	 * fresh adapters.
	 */
	private void resetData() {
		monthName = null;
		bucketNum = null;
		productName = null;
		mcLinearLayout.setVisibility(View.GONE);
		noMcLinearLayout.setVisibility(View.GONE);
		setSpinnerData();
	}

	private void setDataToList() {
		
		DateFormatSymbols dfs=new DateFormatSymbols();
	    String[] months = dfs.getShortMonths();
	    for (int i = 0; i < months.length-1; i++)
		{
	      monthList.add(months[i]);
		}
	    
		    bucketList.add("0");
			bucketList.add("1");
			bucketList.add("2");
			bucketList.add("3");
			bucketList.add("4");
			bucketList.add("Coff");
	}

	/**
	 * Each adapter calls setDropDownViewResource twice and the second call wins, so drop-downs use
	 * simple_spinner_dropdown_item; the bucket and product adapters are wrapped in
	 * NothingSelectedSpinnerAdapter with R.layout.emptylayout.
	 */
	private void setSpinnerData() {
		
	     ArrayAdapter<String> monthAdapter =
	                 new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,monthList);
	     monthAdapter.setDropDownViewResource(R.layout.emptylayout);
	     monthAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	     
         monthSpinner.setAdapter(monthAdapter);
         Calendar calendar = Calendar.getInstance();
         // The current month is looked up by its formatted full name in the English locale,
         // the same spelling as monthList.
         int month =  monthList.indexOf(new SimpleDateFormat("MMMM", Locale.ENGLISH).format(calendar.getTime()));
         // Example: in March the formatted name is "March", found at index 2, so the month spinner
         // starts on March.
         monthSpinner.setSelection(month);
          
         ArrayAdapter<String> bucketAdapter =
                 new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,bucketList);
         bucketAdapter.setDropDownViewResource(R.layout.emptylayout);
         bucketAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
         bucketSpinner.setAdapter(new NothingSelectedSpinnerAdapter(bucketAdapter,R.layout.emptylayout,this));

         // With no products the spinner gets no adapter, so productName stays null and validate
         // stops at "Product is required".
         if(productList!=null && productList.size()>0 ){
	         ArrayAdapter<String> productAdapter =
	                 new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,productList);
	         productAdapter.setDropDownViewResource(R.layout.emptylayout);
	         productAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	         productSpinner.setAdapter(new NothingSelectedSpinnerAdapter(productAdapter,R.layout.emptylayout,this));
         }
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
	
	@Override
	public void onPause() {
		super.onPause();
		EcollectHelper.ONPAUSE_COUNTER.start();
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Routes the back key to onBackPressed and returns true so the default back handling does
		// not also run; other keys get the default handling.
		if (KeyEvent.KEYCODE_BACK == keyCode) {
			onBackPressed();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Back button action
	 */
	public void onBackPressed() {
		Intent intent = new Intent(MyCollectionsActivity.this, Home.class);
		startActivity(intent);
		// With false, the task moves back only when this activity is the root of its task;
		// finishing afterwards removes this screen either way.
		this.moveTaskToBack(false);
		MyCollectionsActivity.this.finish();
	}

	public void onUserInteraction() {
	}
					
	/**
	 * Checks product, then bucket, then month, and shows an alert only for the first one missing.
	 * changeTextColor runs in every case, so each missing field's label turns red even when its
	 * alert is not the one shown. The result is true only when all three are non-null and
	 * non-empty.
	 */
	private Boolean validate(){
		
		Boolean flag = false;  
		
		if(productName == null || productName.equals("")){
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "IssueReceipt", 
						"Product is required");

		} else if(bucketNum == null || bucketNum.equals("")){
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "IssueReceipt", 
						"Please select a Bucket");

		}else if(monthName == null || monthName.equals("")){
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "IssueReceipt", 
					"Month is required");
		} 
		else {
			flag = true;
		}
		changeTextColor();
		
		return flag;
	}
	
	/**
	 * Each label's final colour is set by the three per-field checks that run after the all-null
	 * check: non-empty text gives black, null or empty gives red. Example: product and month set
	 * with bucket null leaves the product and month labels black and the bucket label red.
	 */
	private void changeTextColor() {
		if( monthName==null && bucketNum==null&&productName==null){
    		monthTextView.setTextColor(Color.RED);
    		bucketTextView.setTextColor(Color.RED);
    		productTextview.setTextColor(Color.RED);
    	} else {
    		monthTextView.setTextColor(Color.BLACK);
    		bucketTextView.setTextColor(Color.BLACK);
    		productTextview.setTextColor(Color.BLACK);
    	}
    	if(productName!=null && !productName.equals("")) {
			productTextview.setTextColor(Color.BLACK);
		}
		else {
			productTextview.setTextColor(Color.RED);
		}
    	if (bucketNum!=null && !bucketNum.equals("")) {
			bucketTextView.setTextColor(Color.BLACK);
		}
		else {
			bucketTextView.setTextColor(Color.RED);
		}
		if (monthName!=null && !monthName.equals("")) {
			monthTextView.setTextColor(Color.BLACK);
		}
		else
		{
			monthTextView.setTextColor(Color.RED);
		}
	}

	@Override
	public void onTaskCompleted(String response, String responseType,
			int statuCode) {
		
		if(response.contains("")){
			
				// Status 0 is treated as no connection, 200 and 201 as success, 401 as
				// unauthorised, and any other code shows ERROR_MESS joined with the code through
				// HelperUtils.concatStringIntString.
				if(statuCode == 0){
					CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME, 
							"Couldn't establish internet connection.");
				} else if(statuCode == 200 || statuCode == 201){
					try
					{
						Gson gson = new Gson();
						// The JSON is read from the second argument, responseType, into
						// MyCollectionsDetails.
						MyCollectionsDetails dataModel = gson.fromJson(responseType, MyCollectionsDetails.class);
						// Results are shown when either the flow list or the recovery list has
						// rows, each in its own list view through its own adapter; when both are
						// empty the no-data layout is shown instead.
						if(dataModel != null && !dataModel.equals("") && (dataModel.getMyCollectionFlow().size() > 0 || dataModel.getMyCollectionReco().size() > 0)){
							
							mcLinearLayout.setVisibility(View.VISIBLE);
							noMcLinearLayout.setVisibility(View.GONE);
							
							MyCollectionsFlowAdapter myCollectionAdapter = new MyCollectionsFlowAdapter(getApplicationContext(), dataModel.getMyCollectionFlow());
							flowListView.setAdapter(myCollectionAdapter);
							
							MyCollectionsRecoAdapter myCollectionRecoAdapter  = new MyCollectionsRecoAdapter(getApplicationContext(), dataModel.getMyCollectionReco());
							recoListView.setAdapter(myCollectionRecoAdapter);
							
						}else{
							noMcLinearLayout.setVisibility(View.VISIBLE);
							mcLinearLayout.setVisibility(View.GONE);
						}
					} catch(Exception e)
					{
						// Any exception while parsing or reading the lists also shows the no-data
						// layout and hides the result layout, so earlier results are not left on
						// screen.
						noMcLinearLayout.setVisibility(View.VISIBLE);
						mcLinearLayout.setVisibility(View.GONE);
					}
				} else if(statuCode == 401){
					CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME, 
							"Access Denied. Un-Authorized user.");
					
				} else {
					CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME, 
								HelperUtils.concatStringIntString(ERROR_MESS,statuCode," Unknown Error. Contact Administrator. "));
				}
		} 
		
	}




	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Drops the static reference to this activity's handler once the activity is destroyed.
		exitHandler = null;
	}
}
