/*
 * Drives a screen that collects a month, bucket, product group, product and sub product, posts
 * them to the server and shows the returned collection flows and recommendations as two lists and
 * a bar chart of POS percentages. onCreate takes the product group names from the intent extras,
 * asks the server for buckets and fills the month spinner with the current month. The spinner
 * listeners copy each choice into fields and ask for the next level of data. Every server reply
 * comes back through onTaskCompleted, which picks a branch by URL and fills a spinner or the
 * result views. The generate button runs validate, then convertJsonObject, serialises the result
 * with Gson and sends it; the flag field decides whether a product-list reply fills the product
 * spinner or the sub product spinner.
 */
package com.solvavel.ecollectCF.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.google.gson.Gson;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.HomeFragment;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.ecollectCF.adapter.MyCollectionsFlowAdapter;
import com.solvavel.ecollectCF.adapter.MyCollectionsRecoAdapter;
import com.solvavel.ecollectCF.connection.ServerAPIWrapper;
import com.solvavel.ecollectCF.constants.EcollectConstants;
import com.solvavel.ecollectCF.helper.EcollectHelper;
import com.solvavel.ecollectCF.helper.IssueReceiptHelper;
import com.solvavel.ecollectCF.pojo.Bucket;
import com.solvavel.ecollectCF.pojo.MyCollectionFlow;
import com.solvavel.ecollectCF.pojo.MyCollectionsDetails;
import com.solvavel.ecollectCF.pojo.PostMyCollection;
import com.solvavel.ecollectCF.pojo.Product;
import com.solvavel.ecollectCF.pojo.SubProductPojo;
import com.solvavel.encollect_demo.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.achartengine.ChartFactory;
import org.achartengine.GraphicalView;
import org.achartengine.chart.BarChart;
import org.achartengine.chart.PointStyle;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;
import org.json.JSONArray;
import org.json.JSONException;

import unnamed.HelperUtils;

public class MyCollectionsSingleSelectionActivity extends Activity implements
		OnTaskCompleted {

	private ToggleButton logOut;
	private Button backBtn,homeBtn, nextBtn, saveBtn, generateBtn, resetBtn;
	private TextView monthTextView, bucketTextView, productTextview;
	private Spinner monthSpinner, bucketSpinner, productSpinner,productGrpSpinner,subProductSpinner,yearSpinner;
	private LinearLayout noMcLinearLayout, mcLinearLayout ,graphLinearLayout,flowsLinearLayout,recoLinearLayout;
	private LinearLayout subProductLinear ,productLinear ;
	/**
	 * Last parsed collections reply; onTaskCompleted may drop its seventh flow entry before the
	 * lists and chart use it.
	 */
	private MyCollectionsDetails myCollectionsDetails;
	private ListView flowListView ,recoListView;

	private ImageView myBankLogo;

	private String productGrpName;
	private String bucketNum;
	private String monthNum;
	private String monthName;
	private String productName;
	private String productCode;
	private String subProductCode;
	/**
	 * Bucket ids, appended by each bucket reply: "ALL" first, then each id in reply order. The
	 * bucket listener reads from it by spinner position.
	 */
	private ArrayList<String> listofIds;
	/**
	 * Id picked from listofIds by the bucket listener.
	 */
	private String bucketStr = "";

	/**
	 * Month names in calendar order, so an index here plus one equals the month number that
	 * monthNum carries.
	 */
	private static List<String> monthList = Arrays.asList("January", "February",
        "March", "April", "May", "June", "July", "August", "September", "October", "November", "December");
	/**
	 * Static, so the list outlives this activity. onCreate replaces it only when the intent has
	 * extras.
	 */
	private static List<String> productGroupList=new ArrayList<String>();  //getting the product codes list

	private final String TAG = "MyCollectionsSingleSelectionActivity";

	private final String FEATURENAME = "My Collections";
	private final String ERROR_MESS = "Error Code: ";
	/**
	 * Container that openChart_new and openChart add the chart view to; views_graph looks it up.
	 */
	private LinearLayout plot_chart ;
	 private ScrollView scrollview ;

	/**
	 * Product objects parsed from the last product-list reply. The GET_PRODUCTS branch also
	 * declares a local list of names under this same name, so that branch reaches this field
	 * through "this".
	 */
	private ArrayList<Product> productList;
	 /**
	  * Finishes this activity when it receives a message whose what is 0. It is static and is set
	  * to null in onDestroy.
	  */
	 private static Handler exitHandler;

	 /**
	  * Intent extra key for the list of product group names.
	  */
	 private final String PRODUCT_GROUP_LIST="productsGroupList";


	 private List<String> bucketArray;
     private ArrayList<String> productIdvalue;    //To get the id product id
 	private ArrayList<String> productArray;
 	/**
 	 * Ids or codes from the last product or sub product reply. The sub product branch rebuilds it
 	 * with "ALL" first.
 	 */
 	private ArrayList<String> subProductIdvalue;
 	/**
 	 * False after a product group is chosen and true after a product is chosen. The GET_PRODUCTS
 	 * branch reads it: true means the reply fills the sub product spinner, false means it fills
 	 * the product spinner and rebuilds both maps.
 	 */
 	public boolean flag =false;
 	 private String subProductVal, subProductId;
 	 public String productname;
 	 /**
 	  * Built from a product reply: display name to product id, and display name to product code.
 	  * Each also gets an "All" key.
 	  */
 	 private HashMap<String, String> productDetailsHashTable,  productCodeHashTable;

 	 /**
 	  * Sub products parsed from the last sub product reply. Their codes are what the sub product
 	  * spinner shows.
 	  */
 	 private ArrayList<SubProductPojo> subProductList;

	/**
	 * Sets the theme before super.onCreate and the layout. It wires the screen in this order:
	 * views first, so that the bucket request, the spinner fill and the listeners all find
	 * non-null fields. The bucket spinner fills later, when the reply reaches onTaskCompleted.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		setTheme(AppUtils.getTheme(this));

		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_collections);
		// A VmPolicy built with no detections replaces the process VM policy, so no VM-level
		// StrictMode checks run.
		StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
		StrictMode.setVmPolicy(builder.build());
		EcollectHelper.currentActivityName = this;
		// FLAG_SECURE stops screenshots of this window and stops it from showing on non-secure
		// displays.
		if(EcollectConstants.SCREENSHOT_DISABLE){
			 getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
		 }

		 // A new handler is built for each instance and stored in the static field, so the handler
		 // from the newest activity replaces any older one.
		 exitHandler = new Handler() {
				@Override
				public void handleMessage(Message msg) {
					super.handleMessage(msg);
					if(msg.what==0){
						finish();
					}
				}
			};
		
			// Without extras, productGroupList keeps whatever an earlier instance left in it. Any
			// exception here is swallowed, and the screen goes on with that old list.
			try{
		 Bundle bundle =getIntent().getExtras();
		 if(bundle!=null)
			 productGroupList=getIntent().getExtras().getStringArrayList(PRODUCT_GROUP_LIST);
			 
		}catch(Exception e){
			 }
		
		// Starts empty for each instance, so bucket ids from the bucket reply begin at index 0
		// with "ALL".
		listofIds = new ArrayList<String>();

		// Must run first: the calls after it use the spinners and layouts that it looks up.
		initializeAllViews();
		// Asks for the bucket list with an empty argument. The GET_BUCKET_VAL branch of
		// onTaskCompleted handles the reply.
		ServerAPIWrapper.getBucket(MyCollectionsSingleSelectionActivity.this, "");
		setSpinnerData();
		clickListener();
	}

	/**
	 * Fills the month spinner and the product group spinner, and looks up the chart container
	 * through views_graph. The month defaults to today's month.
	 */
	private void setSpinnerData()
	{
		ArrayAdapter<String> dataAdapter_monthAdapter = new ArrayAdapter<String>(
                this, android.R.layout.simple_spinner_item, monthList);
		dataAdapter_monthAdapter.setDropDownViewResource(R.layout.emptylayout);
		dataAdapter_monthAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		monthSpinner.setAdapter(dataAdapter_monthAdapter);
		// Must run before any chart is drawn, because openChart_new adds its view to plot_chart.
		views_graph();
		/*-----Getting current date----*/
		Calendar currentDate=Calendar.getInstance();
		// The English locale gives a month name such as "March" for indexOf to find in
		// monthList. The month listener derives monthNum from this selection.
		SimpleDateFormat formatter = new SimpleDateFormat("MMMM", Locale.ENGLISH);
		String monthName = formatter.format(currentDate.getTime());

   		// The formatter output always matches one entry of monthList. For a date in March, "March"
   		// is at index 2, and the spinner starts there.
   		int index=monthList.indexOf(monthName);
   		monthSpinner.setSelection(index);
		
   		
   		// Shows the product group names from the intent, in their given order.
   		ArrayAdapter<String> dataAdapter_productCodeSpinnerValue= new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, productGroupList);
   		dataAdapter_productCodeSpinnerValue.setDropDownViewResource(R.layout.emptylayout);  
   		dataAdapter_productCodeSpinnerValue.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
   		productGrpSpinner.setAdapter(dataAdapter_productCodeSpinnerValue);

	}
	/**
	 * Looks up every view the screen uses and loads the bank logo. The toolbar back arrow asks for
	 * confirmation before it opens Home.
	 */
	private void initializeAllViews() {

       myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
       AppUtils.loadBankLogo(myBankLogo,MyCollectionsSingleSelectionActivity.this);

		logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
		backBtn = (Button) findViewById(R.id.backbutton);
		homeBtn= (Button) findViewById(R.id.homebutton);
		nextBtn = (Button) findViewById(R.id.nextbtn);
		resetBtn = (Button) findViewById(R.id.resetbtn);
		saveBtn = (Button) findViewById(R.id.savebtn);
		generateBtn = (Button) findViewById(R.id.genrateMyCollection);
		monthTextView = (TextView) findViewById(R.id.monthmctv);
		bucketTextView = (TextView) findViewById(R.id.bucketmctv);
		productTextview = (TextView) findViewById(R.id.productmctv);
		monthSpinner = (Spinner) findViewById(R.id.monthSpinnerMyCollection);
		bucketSpinner = (Spinner) findViewById(R.id.bucketSpinnerMyCollection);
		productSpinner = (Spinner) findViewById(R.id.productSpinnerMyCollection);
		productGrpSpinner = (Spinner) findViewById(R.id.productgrpSpinnerMyCollection);
		noMcLinearLayout = (LinearLayout) findViewById(R.id.nomycollectionslayout);
		mcLinearLayout = (LinearLayout) findViewById(R.id.mycollectionslayout);
		flowListView = (ListView)findViewById(R.id.flowlistview);
		recoListView = (ListView)findViewById(R.id.recoListView);
		flowsLinearLayout = (LinearLayout)findViewById(R.id.flowlinearlayout);
		recoLinearLayout = (LinearLayout)findViewById(R.id.recolinearlayout);
		graphLinearLayout = (LinearLayout)findViewById(R.id.graphLayoutID);
		subProductSpinner = (Spinner) findViewById(R.id.subProductSpinnerMyCollection);

		TextView toolbarTextView = (CustomTextView) findViewById(R.id.toolbarText);
		
		productLinear = (LinearLayout) findViewById(R.id.productLinearid);
		subProductLinear = (LinearLayout) findViewById(R.id.subproductLinearID);

		toolbarTextView.setText(getString(R.string.MyCollections));

		ImageView backImageButton = (ImageView) findViewById(R.id.back);
		backImageButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				callHomePage();
			}
		});

		// Next and Save start half transparent. No listener in this class restores them.
		nextBtn.setAlpha(0.5f);
		saveBtn.setAlpha(0.5f);

	}

	/**
	 * Registers every touch, click and selection listener. The selection listeners are the only
	 * code that writes the fields that validate and convertJsonObject later read.
	 */
	private void clickListener() {

		// The logo, back, home and reset handlers share one pattern. ACTION_DOWN dims the view to
		// 0.6 and returns true, which Android needs before it will deliver the later ACTION_UP to
		// the same listener. ACTION_UP restores full opacity and runs the action.
		myBankLogo.setOnTouchListener(new View.OnTouchListener() {	
			@Override
			public boolean onTouch(View view, MotionEvent motion) {
				switch (motion.getAction()) {

				case MotionEvent.ACTION_DOWN:
					myBankLogo.setAlpha(0.6f);
					return true;

				case MotionEvent.ACTION_UP:							
				    myBankLogo.setAlpha(1f);						
			    // Opens MYBANK_URL in a viewer only when a connection is available; otherwise an
			    // alert is shown.
			    if(CommonHelper.isOnline(getApplicationContext())) {
					  Intent loadurl= new Intent(Intent.ACTION_VIEW, Uri.parse(EcollectConstants.MYBANK_URL));
			    		startActivity(loadurl);			    	
			    	}else {
			    		CommonHelper.showCustomAlert(getApplicationContext(),getLayoutInflater(),TAG,"Need internet connection to complete this action.");			    		
			    	}
					return true;
				}
				return false;
			}
		});
		
		/*
		 * LOGOUT MENU CLICK EVENT
		 */
		logOut.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
		// Logout is handed to CommonHelper with this activity.
		CommonHelper.logout(MyCollectionsSingleSelectionActivity.this);
			}
		});

		/*
		 * BACK BUTTON MDUL VIEW
		 */
		backBtn.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View view, MotionEvent motion) {

				switch (motion.getAction()) {

				case MotionEvent.ACTION_DOWN:
					backBtn.setAlpha(0.6f);
					return true;

				case MotionEvent.ACTION_UP:
					backBtn.setAlpha(1f);

					// Asks for confirmation first. "Yes" runs onBackPressed, which opens Home and
					// finishes this screen.
					AlertDialog.Builder builder = IssueReceiptHelper
							.defaultDialog(
									MyCollectionsSingleSelectionActivity.this,
									"Are you sure you want to go to the previous page ?");
					builder.setPositiveButton("Yes",
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface arg0,
										int arg1) {

									onBackPressed();

								}
							});

					AlertDialog alert = builder.create();
					HelperUtils.showColoredDialog(Color.TRANSPARENT,
							alert.getWindow(), alert, Window.FEATURE_NO_TITLE);
					return true;

				}
				return false;
			}
		});
		homeBtn.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View view, MotionEvent motion) {
				switch (motion.getAction()) {

				case MotionEvent.ACTION_DOWN:
					homeBtn.setAlpha(0.6f);
					return true;

				case MotionEvent.ACTION_UP:
					homeBtn.setAlpha(1f);
					// Home goes straight to onBackPressed without a confirmation dialog.
					onBackPressed();
					return true;
				}
				return false;
			}
		});
		
		/*
		 * RESET BUTTON MDUL VIEW
		 */
		resetBtn.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View view, MotionEvent motion) {

				switch (motion.getAction()) {

				case MotionEvent.ACTION_DOWN:
					resetBtn.setAlpha(0.6f);
					return true;

				case MotionEvent.ACTION_UP:
					resetBtn.setAlpha(1f);
					// Clears some selection fields and hides the result layouts. See resetData.
					resetData();
					return true;

				}
				return false;
			}
		});

	
		/*
		 * Product Group Click event
		 */
		
		productGrpSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position,
					long id) {
				// Any exception in this handler is printed and the handler stops, leaving the
				// fields as they were when it failed.
				try {
					String productGroupValue = (String) parent.getItemAtPosition(position);
					String selectedproductSpinnerName=parent.getSelectedItem().toString();
					
					// The group's id comes from the name-to-id table on HomeFragment. A name
					// missing there gives null; the equals call further down then throws, the
					// exception is caught, and no product request is sent.
					String productIdHashTable = HomeFragment.productandIdHashTable.get(productGroupValue);
					
					// Resets flag so that the coming product reply fills the product spinner and
					// rebuilds both maps.
					flag =false;
					
					// Choosing this placeholder replaces the group spinner's own adapter with an
					// empty list.
					if(selectedproductSpinnerName.equalsIgnoreCase("--Select Product--")){
						ArrayList emptyList = new ArrayList<String>();
						ArrayAdapter<String> adapter = new ArrayAdapter<String>(
								MyCollectionsSingleSelectionActivity.this,
								android.R.layout.simple_spinner_item, emptyList);
						adapter.notifyDataSetChanged();
						adapter.setDropDownViewResource(R.layout.emptylayout);
						adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
						productGrpSpinner.setAdapter(adapter);
						
						
					}else if (selectedproductSpinnerName
							.equalsIgnoreCase("ALL")) {
						
						// "ALL" fills all four product fields with "ALL" and hides the product
						// rows, so validate passes without a product choice.
						productCode = "ALL";
						subProductCode="ALL";
						productName = "ALL";
						subProductVal = "ALL";
						
						productLinear.setVisibility(View.GONE);
						subProductLinear.setVisibility(View.GONE);
					}else{  
						productCode = "";   //make string empty in case of other product group selected
						subProductCode = "";
						productName = "";
						subProductVal = "";
						productLinear.setVisibility(View.VISIBLE);
						subProductLinear.setVisibility(View.VISIBLE);

						// Only a non-empty id triggers the product request. The GET_PRODUCTS
						// branch handles the reply.
						if (!productIdHashTable.equals("")) {

						    	ServerAPIWrapper.getProductList(MyCollectionsSingleSelectionActivity.this, productIdHashTable);
						    
						}
					}
					
				}catch (Exception e){
					e.printStackTrace();
				}
				
				
				
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
									
			}
		});

		/*
		 * Month Click Event
		 */
		monthSpinner
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> parent,
							View view, int pos, long id) {
						// Only monthName and monthNum change here. convertJsonObject sends
						// monthNum, so a month the parser rejects leaves the request with the
						// previous month number.
						MyCollectionsSingleSelectionActivity.this.monthName = (String) parent
								.getItemAtPosition(pos);
						try {
							if (monthName != null) {
								// Parsing only a month name gives a date in 1970 within that
								// month. Calendar.MONTH is zero-based, so "March" gives 2 and
								// monthNum becomes "3". The English locale accepts these month
								// names; on a ParseException monthNum keeps its last value.
								SimpleDateFormat inFormat = new SimpleDateFormat(
										"MMMM", Locale.ENGLISH);
								Date date = inFormat.parse(monthName);
								Calendar currentDate = Calendar.getInstance();
								currentDate.setTime(date);
								MyCollectionsSingleSelectionActivity.this.monthNum = String
										.valueOf(currentDate.get(Calendar.MONTH) + 1);
							}
						} catch (ParseException e1) {
						}
					}

					@Override
					public void onNothingSelected(AdapterView<?> arg0) {

					}
				});

		
		/*
		 * subProduct Spinner Click Event
		 */

		
		subProductSpinner
		.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent,
					View view, int pos, long id) {
				
				// The sub product spinner shows codes, so the text picked here is stored both as
				// the code and as the value that validate checks.
				String subProductValue = (String) parent.getItemAtPosition(pos);				
				// Throws if productCodeHashTable is still null, and this handler has no catch
				// around it.
				subProductCode = productCodeHashTable.get(subProductValue);
				subProductCode =subProductValue;
				subProductVal = subProductValue;
				
				
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});
		

		/*
		 * bucket Click Event listener
		 */
		bucketSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				try {
					// The position is used directly as an index into listofIds. An index past its
					// end throws, and the exception is swallowed, so bucketStr keeps its last
					// value.
					bucketStr = listofIds.get(position);

				} catch (Exception e) {
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});

		/*
		 * Product Spinner Click Event
		 */
		productSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {

				try {

					// The selected text becomes both productCode and productName. The map lookups
					// above that assignment do not change what is finally stored.
					String productSpinnerName = (String) parent
							.getItemAtPosition(position);
					String selectedproductSpinnerName=parent.getSelectedItem().toString();
					// Name-to-id lookup in the map built by the product reply. A name missing from
					// the map gives null, and the equals check further down then throws into the
					// catch.
					String productIdHashTable = productDetailsHashTable
							.get(productSpinnerName);
					productCode= productCodeHashTable
							.get(productSpinnerName);
					productCode = selectedproductSpinnerName;
					productName = selectedproductSpinnerName;
					
					// Set before any branch runs, so a later product-list reply fills the sub
					// product spinner.
					flag =true;

					// The placeholder empties the sub product spinner. productName still holds the
					// placeholder text, which validate rejects.
					if(selectedproductSpinnerName.equalsIgnoreCase("--select product--")){  // disable sub product
						
						ArrayList emptyList = new ArrayList<String>();
						ArrayAdapter<String> adapter = new ArrayAdapter<String>(
								MyCollectionsSingleSelectionActivity.this,
								android.R.layout.simple_spinner_item, emptyList);
						adapter.notifyDataSetChanged();
						adapter.setDropDownViewResource(R.layout.emptylayout);
						adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
						subProductSpinner.setAdapter(adapter);
					
					}else if (selectedproductSpinnerName
							.equalsIgnoreCase("ALL")) {

						// The "All" entry that the product reply adds matches here as well,
						// because the comparison ignores case. That entry hides the sub product
						// row and sets sub product to "ALL".
						subProductCode = "ALL";
						subProductVal = "ALL";
						subProductSpinner.setEnabled(false);
						subProductLinear.setVisibility(View.GONE);
						

					} else {
						subProductLinear.setVisibility(View.VISIBLE);
						subProductSpinner.setEnabled(true);

					    	
					    	// Requests the sub products for the chosen id. The GET_SUB_PRODUCTS
					    	// branch fills the sub product spinner from the reply.
					    	if (!productIdHashTable.equals("")) {

						    	ServerAPIWrapper.getSubProductList(MyCollectionsSingleSelectionActivity.this, productIdHashTable);

						}  // end of if(!productIdHashTable.equals(""))
					    }
				}catch(Exception e){
					e.printStackTrace();
				}
			}
			

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});

		/*
		 * GENERATE MYCOLLECTION BUTTON ON CLICK EVENT
		 */
		generateBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				try {
					// Nothing is sent unless every check in validate passes and a connection is
					// available. The reply arrives in the MY_COLLECTIONS branch of
					// onTaskCompleted.
					if (validate()) {
						if (CommonHelper.isOnline(
								MyCollectionsSingleSelectionActivity.this)) {

							// Builds the request from the stored fields. The month sent is
							// monthNum, and the year is the current year.
							PostMyCollection postMyCollection = convertJsonObject();

							Gson json = new Gson();
							String postJson = json.toJson(postMyCollection);
							ServerAPIWrapper.getMyCollections(
									MyCollectionsSingleSelectionActivity.this, postJson);

						} else {
							CommonHelper.showCustomAlert(
									getApplicationContext(),
									getLayoutInflater(), FEATURENAME,
									"Need internet connection to complete this action.");
						}
					}

				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		});
	}

	/**
	 * Opens Home, moves this task to the back and finishes this activity. The hardware back key,
	 * the home button and the confirmed back button all come here.
	 */
	@Override
	public void onBackPressed() {
		Intent intent = new Intent(MyCollectionsSingleSelectionActivity.this,
				Home.class);
		startActivity(intent);
		this.moveTaskToBack(false);
		finish();
	}

	/**
	 * The back key is consumed here and sent to onBackPressed. Every other key goes to the default
	 * handling.
	 */
	@Override
	public boolean onKeyDown(int keycode, KeyEvent e) {
		switch (keycode) {
		case KeyEvent.KEYCODE_BACK:
			onBackPressed();
			return true;
		}
		return super.onKeyDown(keycode, e);
	}

	/**
	 * Asks for confirmation. "Yes" opens Home and finishes this activity; unlike onBackPressed, it
	 * does not move the task to the back.
	 */
	private void callHomePage() {
		AlertDialog.Builder builder = IssueReceiptHelper.defaultDialog(
				MyCollectionsSingleSelectionActivity.this,
				"Are you sure you want to go to the previous page ?");
		builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {

				Intent intent = new Intent(
						MyCollectionsSingleSelectionActivity.this, Home.class);
				startActivity(intent);
				finish();
			}
		});

		AlertDialog alert = builder.create();
		HelperUtils.showColoredDialog(Color.TRANSPARENT, alert.getWindow(),
				alert, Window.FEATURE_NO_TITLE);
	}

	/*
	 * Validating all fields of My Collection
	 */
	private Boolean validate() {
		// Checks bucket, product group, product and sub product in that order. The first failure
		// shows an alert and returns false, and later checks do not run. Bucket and product group
		// are read fresh from their spinners; product and sub product come from the fields that
		// the listeners set.
		Boolean validated = false;

		// Validating getting bucket value

		
		if (bucketSpinner != null) {
			// When the spinner has no selection, bucketNum keeps its earlier value. A value left
			// over from a past selection can therefore still pass.
			Object selectedBucket = bucketSpinner.getSelectedItem();
			if (selectedBucket != null) {
				bucketNum = selectedBucket.toString();
			}
		}

		// Rejects no value, an empty value and the "Select Bucket" placeholder that the bucket
		// reply adds first.
		if (bucketNum == null || bucketNum.equals("") || bucketNum.equals("Select Bucket")) {
			CommonHelper.showCustomAlert(getApplicationContext(),
					getLayoutInflater(), FEATURENAME, "Please select a Bucket");
			return validated;
		}
		
		// Validating  product group value
		if (productGrpSpinner != null) {
			Object selectedProductGrp = productGrpSpinner.getSelectedItem();
			if (selectedProductGrp != null) {
				productGrpName = selectedProductGrp.toString();
				

			}
		}
		// The group placeholder is compared without regard to case. This alert uses "IssueReceipt"
		// as its title instead of FEATURENAME.
		if (productGrpName == null || productGrpName.equals("")
				||productGrpName.equalsIgnoreCase("--Select Product Group--")) {
			CommonHelper.showCustomAlert(getApplicationContext(),
					getLayoutInflater(), "IssueReceipt",
					"Please select a valid Product Group");
			return validated;
		}

		// Validating product value
		if (productName == null
				|| productName.equals("")
				||productName.equalsIgnoreCase(
						"select product")) {
			// productName is rejected when null, when empty, or when it equals "select product" in
			// any case. The last case covers the "Select Product" placeholder added by the product
			// reply.
			CommonHelper.showCustomAlert(getApplicationContext(),
					getLayoutInflater(), FEATURENAME,
					"Please select a valid Product");
			return validated;
		}

		// Validating the subProduct

		if (subProductVal == null
				|| subProductVal.equals("")
				|| subProductVal.equalsIgnoreCase(
						"Select Sub Product")) {
			// Rejects the "Select Sub Product" placeholder. The GET_SUB_PRODUCTS reply puts "ALL"
			// first instead of a placeholder, so a fresh sub product list already passes.
			CommonHelper.showCustomAlert(getApplicationContext(),
					getLayoutInflater(), FEATURENAME, "please select a valid sub product");
			return validated;
		}

		// Example: group "ALL" sets product and sub product to "ALL", so with a bucket chosen
		// every check passes and this returns true.
		validated = true;
		return validated;
	}




	/**
	 * Copies the stored selections into the request object that the generate handler serialises
	 * with Gson.
	 */
	private PostMyCollection convertJsonObject() {
		PostMyCollection postMyCollection = new PostMyCollection();

		// monthNum holds a number from "1" to "12", or null if the month listener has never set
		// it.
		postMyCollection.setMonth(monthNum);
		Date d = Calendar.getInstance().getTime();
		// The year is formatted with the device default locale from the current date, so the
		// request always asks for the current year.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy");
		String year = formatter.format(d);
		postMyCollection.setYear(year);
		postMyCollection.setBucket(bucketNum);
		postMyCollection.setProduct(productCode);
		postMyCollection.setProductGroup(productGrpName);
        postMyCollection.setSubProduct(subProductCode);
		// NPA is always sent as an empty string.
		postMyCollection.setNPA("");
		return postMyCollection;
	}

	@Override
	public void onTaskCompleted(String url, String response, int statusCode) {

		// Replies are told apart by a substring match on url, checked in this order, and the
		// first branch whose constant is contained wins. A statusCode of 0 means no connection was
		// made.
		if (url.contains(EcollectConstants.MY_COLLECTIONS)) {
			// Status 0 means no connection was made.
			if (statusCode == 0) {
				CommonHelper.showCustomAlert(getApplicationContext(),
						getLayoutInflater(), FEATURENAME,
						"Couldn't establish internet connection.");

			} else if (statusCode == 200
					|| statusCode == 201) {
				try {

					// A parse failure goes to the catch below, which shows the no-data layout.
					Gson myCollectionsJson = new Gson();
					MyCollectionsSingleSelectionActivity.this.myCollectionsDetails = myCollectionsJson
							.fromJson(response, MyCollectionsDetails.class);
					// A missing reply or a missing flow or reco list shows a toast and the no-data
					// layout, then stops.
					if (myCollectionsDetails == null || myCollectionsDetails.getMyCollectionFlow()==null|| 
							myCollectionsDetails.getMyCollectionReco()==null) {
						Toast.makeText(MyCollectionsSingleSelectionActivity.this, "No Data Found", Toast.LENGTH_LONG).show();
						noMcLinearLayout.setVisibility(View.VISIBLE);
						mcLinearLayout.setVisibility(View.GONE);
						graphLinearLayout.setVisibility(View.GONE);
						return;
					}

					// && binds tighter than ||, so the results show when either the flow list or
					// the reco list has entries.
					if (!myCollectionsDetails.equals("")
							&& myCollectionsDetails.getMyCollectionFlow().size() > 0 || myCollectionsDetails.getMyCollectionReco().size() > 0) {
						
						mcLinearLayout.setVisibility(View.VISIBLE);
						noMcLinearLayout.setVisibility(View.GONE);
						graphLinearLayout.setVisibility(View.VISIBLE);
						flowsLinearLayout.setVisibility(View.VISIBLE);
						recoLinearLayout.setVisibility(View.VISIBLE);

						if(myCollectionsDetails!=null)
						{
							try{
							// Removes the seventh flow entry before the flow list and chart are
							// built. With eight flows, seven remain; with fewer than seven, remove
							// throws and the exception is swallowed, leaving the list as it was.
							this.myCollectionsDetails.getMyCollectionFlow().remove(6);
							}catch(Exception e)
							{
							}
						}
						
						// The flow list, the reco list and the chart all read the trimmed lists in
						// myCollectionsDetails.
						MyCollectionsFlowAdapter flowAdapter = new MyCollectionsFlowAdapter(getApplicationContext(), this.myCollectionsDetails.getMyCollectionFlow());
						flowListView.setAdapter(flowAdapter);
						
						MyCollectionsRecoAdapter recoAdapter = new MyCollectionsRecoAdapter(getApplicationContext(), this.myCollectionsDetails.getMyCollectionReco());
						recoListView.setAdapter(recoAdapter);
						
						// Draws the bar chart from the same flow list and scrolls the page to the
						// bottom.
						openChart_new(myCollectionsDetails);


					} else {
						noMcLinearLayout.setVisibility(View.VISIBLE);
						mcLinearLayout.setVisibility(View.GONE);
						graphLinearLayout.setVisibility(View.GONE);

					}

				} catch (Exception ex) {

					// Any exception while handling the reply falls back to the no-data layout.
					noMcLinearLayout.setVisibility(View.VISIBLE);
					mcLinearLayout.setVisibility(View.GONE);
					graphLinearLayout.setVisibility(View.GONE);

				}

		  } else if (statusCode == 401){
			  
				// A 401 here only shows an alert. The product branch logs the user out instead.
				CommonHelper.showCustomAlert(getApplicationContext(),
						getLayoutInflater(), FEATURENAME,
						"Access Denied. Un-Authorized user.");

		  }else {
				CommonHelper
						.showCustomAlert(
								getApplicationContext(),
								getLayoutInflater(),
								FEATURENAME,
								ERROR_MESS
										+ statusCode
										+ " Unknown Error. Contact Administrator. ");
			}
		}
		
		else if (url.contains(EcollectConstants.GET_BUCKET_VAL)) {

			// Only status 200 is handled. Other statuses leave the bucket spinner as it was,
			// without an alert.
			if (statusCode == 200) {
				int n = 0;
				Gson json = new Gson();
				try {

					// Spinner entries are "Select Bucket", "ALL", then each bucket name. listofIds
					// gets "ALL" and then each id, so it has one entry fewer than the spinner.
					ArrayList<String> bucketList = new ArrayList<String>();
					JSONArray jsonArray = new JSONArray(response);
					bucketList.add("Select Bucket");
					bucketList.add("ALL");
					listofIds.add("ALL");   
					while (n < jsonArray.length()) {

						Bucket bucketPojo = new Bucket();
						bucketPojo = json.fromJson(jsonArray.getJSONObject(n)
								.toString(), Bucket.class);

						String bucketNum = bucketPojo.getName();
						bucketList.add(bucketNum);

						String buckId = bucketPojo.getId();
						listofIds.add(buckId);

						n++;
					}
					// On a JSONException the adapter is never set, and the bucket spinner stays
					// empty.
					ArrayAdapter<String> bucketListAdapter = new ArrayAdapter<String>(this,
							android.R.layout.simple_spinner_item,bucketList);
					bucketListAdapter.setDropDownViewResource(R.layout.emptylayout);
					bucketListAdapter
							.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

					bucketSpinner.setAdapter(bucketListAdapter);
					

				} catch (JSONException e) {
					e.printStackTrace();
				}

			}
}
		

else if (url.contains(EcollectConstants.GET_PRODUCTS)) {
			
			if (statusCode == 0) {
				CommonHelper.showCustomAlert(getApplicationContext(),
						getLayoutInflater(), "My Collections",
						"Couldn't establish internet connection.");
			} else if (statusCode == 200
					|| statusCode == 201) {

				Gson json = new Gson();
				// Local list of display names; it hides the Product field of the same name inside
				// this branch.
				ArrayList<String> productList = new ArrayList<String>();
				try {
					// Parsing stops at the first malformed element. Products parsed before it are
					// kept and still fill the spinner.
					this.productList = new ArrayList<Product>();
					JSONArray jsonArray = new JSONArray(response);
					int n = 0;
					while(n < jsonArray.length())
					{
						Product productPojo = new Product();
						productPojo = json.fromJson(jsonArray.getJSONObject(n).toString(), Product.class);
						this.productList.add(productPojo);
						n++;
					}
				} catch (JSONException e) {
				}

				// An empty reply leaves both spinners and both maps unchanged.
				if (this.productList.size()>0) {


					subProductIdvalue = new ArrayList<String>();
					productIdvalue = new ArrayList<String>();
					
					// With flag true the existing maps are kept and extended rather than rebuilt.
					if(flag){
						productList.add("Select Sub Product");
					}else{
					productDetailsHashTable = new HashMap<String, String>();
					productCodeHashTable = new HashMap<String, String>();
					productList.add("Select Product");
					}
					// "All" sits at index 1, after the placeholder, and maps to itself in both
					// maps.
					productDetailsHashTable.put("All", "All");
					productCodeHashTable.put("All", "All");
					
					productList.add("All");
					
					// Duplicate names overwrite earlier map entries, but each one still appears in
					// the spinner list.
					for(Product product : this.productList)
					{
						productDetailsHashTable.put(product.getName(), product.getId());
						productCodeHashTable.put(product.getName(), product.getCode());
						productList.add(product.getName());
						if(this.productIdvalue!=null){
							this.productIdvalue.add(product.getId());  
							this.subProductIdvalue.add(product.getId());
						}
					}  //Ends with for loop
					
					
					// The same names, placeholders included, go to the sub product spinner when
					// flag is true, and to the product spinner otherwise.
					if(flag) {
						// creating the arrayadapter for the subproduct spinner
						ArrayAdapter<String> subProductListAdapter = new ArrayAdapter<String>(this,
								android.R.layout.simple_spinner_item,productList);
						subProductListAdapter.notifyDataSetChanged();
						subProductListAdapter.setDropDownViewResource(R.layout.emptylayout);
						subProductListAdapter
								.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
						subProductSpinner.setAdapter(subProductListAdapter);
						
					}else{
					

					ArrayAdapter<String> productListAdapter = new ArrayAdapter<String>(this,
							android.R.layout.simple_spinner_item,productList);
					productListAdapter.notifyDataSetChanged();
					productListAdapter.setDropDownViewResource(R.layout.emptylayout);
					productListAdapter
							.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
					productSpinner.setAdapter(productListAdapter);
				  
					}
				}
			} else if (statusCode == 401) {
				// A 401 on the product list logs the user out through HomeFragment.
				HomeFragment.logout401error(
						MyCollectionsSingleSelectionActivity.this);

			} else {
				CommonHelper.showCustomAlert(getApplicationContext(),
						getLayoutInflater(), "My Collections",
						"Error Code: " + statusCode
								+ " Unknown Error. Contact Administrator. ");
			}
		}  // end of GET_PRODUCTS
		
		else if (url.contains(EcollectConstants.GET_SUB_PRODUCTS)) {
			
			if (statusCode == 0) {
				CommonHelper.showCustomAlert(getApplicationContext(),
						getLayoutInflater(), "My Collections",
						"Couldn't establish internet connection.");
			} else if (statusCode == 200
					|| statusCode == 201) {

				Gson json = new Gson();
				// Local list of sub product codes shown in the spinner; "ALL" comes first.
				ArrayList<String> productList = new ArrayList<String>();
				try {
					subProductList = new ArrayList<SubProductPojo>();
					JSONArray jsonArray = new JSONArray(response);
					int n = 0;
					while(n < jsonArray.length())
					{
						SubProductPojo subProductPojo = new SubProductPojo();
						subProductPojo = json.fromJson(jsonArray.getJSONObject(n).toString(), SubProductPojo.class);
						this.subProductList.add(subProductPojo);
						n++;
					}
				} 
				 catch (JSONException e) {
				 }
				

				// An empty or unparsable reply leaves the sub product spinner unchanged.
				if (subProductList.size()>0) {   // product greater thzn 0


					subProductIdvalue = new ArrayList<String>();
					
					// "ALL" at index 0 is selected as soon as the adapter is set. That selection
					// makes the listener store "ALL" as the sub product.
					productList.add("ALL");
					
					subProductIdvalue.add("ALL") ;
					
					for(SubProductPojo subProductPojo : subProductList)     //extracting the elements from array  
					{
						productList.add(subProductPojo.getCode());          // Extracting the code to be displayed
						if(this.subProductIdvalue!=null){
							this.subProductIdvalue.add(subProductPojo.getCode());
						}
					}  //Ends with for loop
					// Sets the adapter without a dropdown view resource, unlike the other
					// spinners.
					subProductSpinner.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, productList));

			   	}
			}
			
			else {
				// Every status other than 0, 200 and 201, 401 included, shows a generic error
				// here.
				CommonHelper.showCustomAlert(getApplicationContext(),
						getLayoutInflater(), "My Collections",
						"Error Code: " + statusCode
								+ " Unknown Error. Contact Administrator. ");
			
		} // end of else
		}  // end of SUB_PRODUCT
}


/**
 * Builds a bar chart of each flow's POS percentage at x positions 10, 20, 30 and so on, with flow
 * names as x labels at 1, 2, 3 and so on. It adds the chart at index 0 of plot_chart without
 * clearing that container. Any exception, such as a non-numeric percentage, is swallowed and
 * nothing is drawn.
 */
private void openChart(MyCollectionsDetails myCollections){

	 int day = 0;
	 try{
	 List<MyCollectionFlow>  myCollectionFlows = myCollections.getMyCollectionFlow();
	 List<Integer> days = new ArrayList<Integer>();
	 List<Double> posPercentages = new ArrayList<Double>();
	 List<String> flow = new ArrayList<String>();
	 
	 for(int i = 0; i < myCollectionFlows.size(); i++)
	 {	
		day=day+10;
		MyCollectionFlow myCollectionFlowObject = myCollectionFlows.get(i);
		posPercentages.add(Double.valueOf(myCollectionFlowObject.getPosPercentage()));
		flow.add(myCollectionFlowObject.getFlows());
		days.add(day);
 	}
		
	 
    XYSeries itemSeries = new XYSeries("Income");
    for (int i = 0; i < days.size(); i++) {
    	itemSeries.add(days.get(i),posPercentages.get(i));
  	}
    
    XYMultipleSeriesDataset map = new XYMultipleSeriesDataset();
    map.addSeries(itemSeries);



    XYSeriesRenderer seriesRenderer = new XYSeriesRenderer();
       seriesRenderer.setColor(Color.RED);
             seriesRenderer.setPointStyle(PointStyle.DIAMOND);
             seriesRenderer.setFillPoints(true);
             seriesRenderer.setLineWidth(2);
             seriesRenderer.setDisplayChartValues(true);
			seriesRenderer.setDisplayChartValuesDistance(10);
			seriesRenderer.setFillBelowLine(true);
       seriesRenderer.setFillBelowLineColor(Color.parseColor("#f7a771"));


        XYSeriesRenderer seriesRenderer1 = new XYSeriesRenderer();
       	seriesRenderer1.setColor(Color.RED);
          seriesRenderer1.setPointStyle(PointStyle.SQUARE);
       	seriesRenderer1.setFillPoints(true);
       	seriesRenderer1.setLineWidth(2);
       	seriesRenderer1.setDisplayChartValuesDistance(10);
       	seriesRenderer1.setDisplayChartValues(true);

       XYMultipleSeriesRenderer yRender = new XYMultipleSeriesRenderer();
       // Zero automatic x labels, so only the text labels added below appear.
       yRender.setXLabels(0);
       yRender.setYLabelsPadding(20);
       yRender.setXTitle("FLOWS");
       yRender.setYTitle("POS %");
       yRender.setXLabelsColor(Color.BLACK);
       yRender.setAxisTitleTextSize(35);
       yRender.setShowGridX(true);
       yRender.setShowGridY(true);
       yRender.setPanEnabled(false);
       yRender.setZoomButtonsVisible(true);
       yRender.setMarginsColor(Color.argb(0, 0, 255, 00));
       yRender.setShowLegend(false);
       yRender.setAxesColor(Color.BLACK);
       yRender.setBarWidth(25);
       yRender.setBarSpacing(5);

       for (int i = 0; i < flow.size(); i++) {
		yRender.addXTextLabel(i+1, flow.get(i));
       }

       yRender.setYLabelsAlign(Paint.Align.LEFT, 0);
       yRender.setShowGrid(true);
       yRender.addSeriesRenderer(seriesRenderer1);


       GraphicalView lineView = ChartFactory.getLineChartView(MyCollectionsSingleSelectionActivity.this, map, yRender);
       GraphicalView barView = ChartFactory.getBarChartView(MyCollectionsSingleSelectionActivity.this, map, yRender, BarChart.Type.DEFAULT);
       // Only the bar view is added to the screen.
       plot_chart.addView(barView,0);
	 }catch(Exception e){

	}
}
	

  /**
   * Draws the flow POS percentages as a bar chart in plot_chart and then scrolls the page to the
   * bottom. Any exception, for example a percentage that Double.valueOf cannot parse, is swallowed
   * and leaves the earlier chart or an empty area.
   */
  private void openChart_new (MyCollectionsDetails myCollections){

	  int day = 0;
	  try {
		   List<MyCollectionFlow>  myCollectionFlows = myCollections.getMyCollectionFlow();
		   List<Integer> days = new ArrayList<Integer>();
		   List<Double> posPercentages = new ArrayList<Double>();
		   List<String> flow = new ArrayList<String>();
		   for(int i = 0; i < myCollectionFlows.size(); i++)
		   {
			 // Points are spaced 5 apart, so three flows plot at x = 5, 10 and 15.
			 day=day+5;
			 MyCollectionFlow myCollectionFlowObject = myCollectionFlows.get(i);

			 /*---- The POS percentage comes as a string; a missing value is plotted as zero ---*/
			 if(myCollectionFlowObject.getPosPercentage()==null)
				 posPercentages.add(0.0);
			 else
				 posPercentages.add(Double.valueOf(myCollectionFlowObject.getPosPercentage()));
			 flow.add(myCollectionFlowObject.getFlows());
			 days.add(day);
		 	}

		   
		    // The series title is a single space; the legend is hidden anyway.
		    XYSeries itemSeries = new XYSeries(" ");
		    for (int i = 0; i < days.size(); i++) {
		    	itemSeries.add(days.get(i),posPercentages.get(i));
		    }

		    XYMultipleSeriesDataset map = new XYMultipleSeriesDataset();
		    map.addSeries(itemSeries);


		    XYSeriesRenderer seriesRenderer1 = new XYSeriesRenderer();
		   	seriesRenderer1.setColor(Color.rgb(130, 130, 230));
		   	seriesRenderer1.setFillPoints(true);
		   	seriesRenderer1.setLineWidth(2);
		   	seriesRenderer1.setDisplayChartValues(true);
		   	seriesRenderer1.setChartValuesTextSize(20);
		   	seriesRenderer1.setChartValuesSpacing(-10);
		   	
		   	// This is the only renderer added to yRender, so the single series draws in this red.
		   	XYSeriesRenderer seriesRenderer2 = new XYSeriesRenderer();
		   	seriesRenderer2.setColor(Color.rgb(220, 80, 80));
		   	seriesRenderer2.setFillPoints(true);
		   	seriesRenderer2.setLineWidth(2);
		   	seriesRenderer2.setDisplayChartValues(true);
		   	seriesRenderer2.setChartValuesTextSize(20);
    	

		   	XYMultipleSeriesRenderer yRender = new XYMultipleSeriesRenderer();
	       yRender.setYLabelsPadding(5);
	       yRender.setXTitle("FLOWS");
	       yRender.setYTitle("POS %");
	       yRender.setXLabelsColor(Color.BLACK);
	       yRender.setYLabelsColor(0, Color.BLACK);
	       yRender.setAxisTitleTextSize(25);
	       yRender.setShowGridX(true);
	       yRender.setShowGridY(true);
	       yRender.setPanEnabled(false);
	       yRender.setZoomButtonsVisible(false);
	       yRender.setMarginsColor(Color.argb(0, 0, 255, 00));
	       yRender.setShowLegend(false);
	       yRender.setAxesColor(Color.BLACK);
	       yRender.setBarWidth(40);
	       yRender.setBarSpacing(50);
	       // Both axes start at 0, so the first bar at x = 5 stands clear of the y axis.
	       yRender.setXAxisMin(0);
	       yRender.setYAxisMin(0);
			yRender.setFitLegend(true);
			yRender.setLabelsTextSize(25);
			
			// Margins in top, left, bottom, right order.
			yRender.setMargins(new int[] { 20, 20, 20, 35 });     //top left bottom right
			
	       // labels sit at the same x positions as the data points (5, 10, 15, ...)
	       for (int i = 0; i < flow.size(); i++) {
			yRender.addXTextLabel((i + 1) * 5, flow.get(i));
			// Repeated on each pass; it turns off automatic numeric x labels so that only the flow
			// names show.
			yRender.setXLabels(0);
	       }

	       

	       yRender.setYLabelsAlign(Paint.Align.CENTER, 0);
	       yRender.addSeriesRenderer(seriesRenderer2);


	       final GraphicalView lineView = ChartFactory.getLineChartView(MyCollectionsSingleSelectionActivity.this, map, yRender);
	       final GraphicalView barView = ChartFactory.getBarChartView(MyCollectionsSingleSelectionActivity.this, map, yRender, BarChart.Type.DEFAULT);
	       // Clears the old chart first, so pressing generate again replaces the chart instead of
	       // stacking a second one.
	       plot_chart.removeAllViews();
	       plot_chart.addView(barView,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
					  LinearLayout.LayoutParams.MATCH_PARENT)) ;
	       
	       barView.setOnClickListener(new View.OnClickListener() {
	            @Override
	            public void onClick(View v) {
	                // Shows the x value of the touched point, for example 10.0 for the second
	                // flow.
	                double slice = barView.getCurrentSeriesAndPoint().getXValue();  // Provide X co-ordinate

	                  // To display Showcase Toast
	                  Toast.makeText(MyCollectionsSingleSelectionActivity.this, String.valueOf(slice),Toast.LENGTH_SHORT).show();

	            }
	       });

	    scrollview=(ScrollView)findViewById(R.id.mycollId);	 	
         		
	    // Posting defers the scroll until after layout, so fullScroll sees the height of the new
	    // chart.
	    scrollview.post(new Runnable() { 
	    	    @Override
	    	    public void run() { 
	    	    	scrollview.fullScroll(ScrollView.FOCUS_DOWN); 
	    	    } 
	    	});

	 }catch(Exception e){

	}
}
	/**
	 * Drops a single trailing comma: "a,b," becomes "a,b", and "a,b,," becomes "a,b,". Null, empty
	 * strings and strings without a trailing comma come back unchanged.
	 */
	public String removecomma(String str) {
	    if (str != null && str.length() > 0 && str.charAt(str.length() - 1) == ',') {
	      str = str.substring(0, str.length() - 1);
	    }  return str; 
	    }

	/**
	 * Looks up the chart container into plot_chart.
	 */
	private void views_graph(){
				
		plot_chart = (LinearLayout)findViewById(R.id.plot_chart);
		
	}

	/**
	 * Clears the month name, bucket and product name and hides both result layouts. The chart
	 * layout and the spinners are left as they are. validate reads the bucket again from its
	 * spinner, but productName stays null, so the next generate fails the product check until a
	 * product or the "ALL" group is chosen again.
	 */
	private void resetData() {
		monthName = null;
		bucketNum = null;
		productName = null;
		
		mcLinearLayout.setVisibility(View.GONE);
		noMcLinearLayout.setVisibility(View.GONE);

	}

	@Override
	public void onUserInteraction() {

	}

	/**
	 * On pause.
	 */
	@Override
	public void onPause() {
		// Starts the EcollectHelper pause counter each time the screen goes to the background.
		super.onPause();
		EcollectHelper.ONPAUSE_COUNTER.start();
	}

	/**
	 * On resume.
	 */
	@Override
	public void onResume() {
		super.onResume();
		// Starts EcollectHelper's COUNTER_CLASS each time the screen comes to the foreground.
		EcollectHelper.COUNTER_CLASS.start();
	}

	/**
	 * On stop.
	 */
	@Override
	public void onStop() {
		super.onStop();

	}


	/**
	 * Clears the static handler so that it no longer refers to this destroyed activity.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		exitHandler = null;
	}
}
