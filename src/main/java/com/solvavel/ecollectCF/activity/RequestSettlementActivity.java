/*
 * Collects a loan settlement request for one or more loan accounts, checks each account with the
 * server and then posts the settlement. onCreate binds the views, fills the country-code spinner
 * and attaches the listeners, in that order, because the listeners use views bound earlier.
 * Pressing the request button validates the form, builds loanAccountArrayList from rows 1 to
 * childcount and sends one account check per row. Every server reply comes back through
 * onTaskCompleted, which routes it by URL. checkaccounts counts replies down in
 * pendingAccountChecks and posts the settlement after the last one, unless a 400 reply has cleared
 * allAccountdata; a successful post opens UploadDocumentsE2EActivity with the built
 * SettlementRequestPojo.
 */
package com.solvavel.ecollectCF.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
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
import android.view.View.OnFocusChangeListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.google.gson.Gson;
import com.solvavel.commons.activity.LoginFragment;
import com.solvavel.commons.dao.CommonDAO;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomEditText;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.HomeFragment;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.ecollectCF.adapter.ContactAdapter;
import com.solvavel.ecollectCF.connection.ServerAPIWrapper;
import com.solvavel.ecollectCF.constants.EcollectConstants;
import com.solvavel.ecollectCF.dao.EcollectDAO;
import com.solvavel.ecollectCF.helper.EcollectHelper;
import com.solvavel.ecollectCF.helper.GetHelper;
import com.solvavel.ecollectCF.helper.IssueReceiptHelper;
import com.solvavel.ecollectCF.helper.RequestSettlementValidations;
import com.solvavel.ecollectCF.pojo.AccountDetails;
import com.solvavel.ecollectCF.pojo.ContactNumber;
import com.solvavel.ecollectCF.pojo.LoanAccount;
import com.solvavel.ecollectCF.pojo.SettlementRequestPojo;
import com.solvavel.encollect_demo.R;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.HelperUtils;

/**
 * Implements OnTaskCompleted so that the reply to each ServerAPIWrapper call made with this
 * activity is delivered to onTaskCompleted, which picks the handler from the request URL.
 */
@SuppressWarnings("deprecation")
public class RequestSettlementActivity extends Activity implements OnTaskCompleted{
	
	/**
	 * Passed as the third argument of every CommonHelper.showCustomAlert call in this class.
	 */
	final private String TAG="RequestSettlementActivity";
	/**
	 * Prefix of the generic error text. For status 503 the alert reads "Error code : 503 Unknown
	 * Error. Contact Administrator. ".
	 */
	final private String ERROR_MESS="Error code : ";
	final private String TAG_FEACHER="Request Settlement";

	
	/**
	 * Same object as this, set in onCreate. It is the context handed to ServerAPIWrapper from
	 * callAccountCheckPAI and checkaccounts.
	 */
	private Activity activity;
	private EcollectDAO dao;
	
	public String startDate;
	public String tranches;
	/**
	 * settlementAmount through email hold the trimmed form text that validateForm stores before
	 * validating. createSettlementJson reads the views again and does not use these fields.
	 */
	public String settlementAmount;
	public String reasonOfSettlement;
	public String applicationName;
	public String mobileNumber;
	public String email;
	public String payment;
	public String outstandingAmt;
	public String paymentFreqRate;
	private String paymentFreqSpinner;
	
	private Button back;
	private Button save;
	private Button dashboard;
	private Button reset;
	private Button next;
	private Button requestSettlement;
	
	private EditText accNumber;
	private EditText custName;
	private EditText totalOutstandingAmt;
	private EditText settlementAmt;
	private EditText emailET;
	private EditText countryInd;
	private EditText phonecountryCode;
	private EditText phonenumber;
	private Spinner paymentFrequencySpinner;
	private Spinner countrycode;
	private EditText paymentFrequencyRate;
	private EditText paymentAmt;
	private EditText paymentStartDate;
	private EditText noOfTranches;
	private EditText settlementReason;
	public List<String> accountNumbers = new ArrayList<String>();
	private TextView account;
	/**
	 * Raw account-number text of rows 1 to 10. Each row's focus-loss listener and
	 * readChilddetailsStrings refresh these values, and validateChildDetailsFields tests them for
	 * empty text.
	 */
	private String accountNo1;
	private String accountNo2;
	private String accountNo3;
	private String accountNo4;
	private String accountNo5;
	private String accountNo6;
	private String accountNo7;
	private String accountNo8;
	private String accountNo9;
	private String accountNo10;
	/**
	 * Row widgets come six to a row: account number, customer id, account name, borrower-type
	 * spinner and two labels. Row n is shown inside childnLinear.
	 */
	private CustomEditText accountNumber1;
	private CustomEditText customerId1;
	private CustomEditText accountName1;
	private Spinner borrowerType1;
	private TextView borrowerTypeTV1;
	private TextView accountNumberTV1;
	private CustomEditText accountNumber2;
	private CustomEditText customerId2;
	private CustomEditText accountName2;
	private Spinner borrowerType2;
	private TextView borrowerTypeTV2;
	private TextView accountNumberTV2;
	private CustomEditText accountNumber3;
	private CustomEditText customerId3;
	private CustomEditText accountName3;
	private Spinner borrowerType3;
	private TextView borrowerTypeTV3;
	private TextView accountNumberTV3;
	private CustomEditText accountNumber4;
	private CustomEditText customerId4;
	private CustomEditText accountName4;
	private Spinner borrowerType4;
	private TextView borrowerTypeTV4;
	private TextView accountNumberTV4;
	private CustomEditText accountNumber5;
	private CustomEditText customerId5;
	private CustomEditText accountName5;
	private Spinner borrowerType5;
	private TextView borrowerTypeTV5;
	private TextView accountNumberTV5;
	private CustomEditText accountNumber6;
	private CustomEditText customerId6;
	private CustomEditText accountName6;
	private Spinner borrowerType6;
	private TextView borrowerTypeTV6;
	private TextView accountNumberTV6;
	private CustomEditText accountNumber7;
	private CustomEditText customerId7;
	private CustomEditText accountName7;
	private Spinner borrowerType7;
	private TextView borrowerTypeTV7;
	private TextView accountNumberTV7;
	private CustomEditText accountNumber8;
	private CustomEditText customerId8;
	private CustomEditText accountName8;
	private Spinner borrowerType8;
	private TextView borrowerTypeTV8;
	private TextView accountNumberTV8;
	private CustomEditText accountNumber9;
	private CustomEditText customerId9;
	private CustomEditText accountName9;
	private Spinner borrowerType9;
	private TextView borrowerTypeTV9;
	private TextView accountNumberTV9;
	private CustomEditText accountNumber10;
	private CustomEditText customerId10;
	private CustomEditText accountName10;
	private Spinner borrowerType10;
	private TextView borrowerTypeTV10;
	private TextView accountNumberTV10;
	/**
	 * The add and remove buttons change childcount by one and show or hide the matching row
	 * container.
	 */
	private Button addchildDetails;
	private Button removechildDetails;
	private LinearLayout addandremovechildlayout;
	/**
	 * Containers for rows 1 to 10. Only rows 1 to childcount are visible, and they form a block
	 * from row 1 upward because rows are added and removed only at the top end.
	 */
	private LinearLayout child1Linear;
	private LinearLayout child2Linear;
	private LinearLayout child3Linear;
	private LinearLayout child4Linear;
	private LinearLayout child5Linear;
	private LinearLayout child6Linear;
	private LinearLayout child7Linear;
	private LinearLayout child8Linear;
	private LinearLayout child9Linear;
	private LinearLayout child10Linear;
	
	private double latitude = 0.0;
	private double longitude = 0.0;
	private String latitudeText;
	private String longitudeText;
	
	/**
	 * Number of visible account rows, from 1 to 10. It also sets how many rows are sent by
	 * validateChildDetailsFields.
	 */
	private int childcount=1;//initial 1 account need to search
	
	/**
	 * Reset to true at the start of each validateChildDetailsFields call and cleared by a 400
	 * account-check reply with a readable Errors value. checkaccounts submits only while it is
	 * still true.
	 */
	private boolean allAccountdata = true;
	
	/**
	 * Account checks sent by the last submit that have not replied yet. checkaccounts sends the
	 * settlement when the last of them replies.
	 */
	private int pendingAccountChecks;
	
	private static final int PERMISSION_CALLBACK_CONSTANT = 100;
	private static final int REQUEST_PERMISSION_SETTING = 101;
	public static final String UPDATE_FEEDBACK_KEY="isFromUpdateFeedback";
	public final int REQUEST_CHECK_SETTINGS = 101;
	private boolean sentToSettings = false;
	private String[] permissionsRequired = new String[]{"android.permission.CAMERA", "android.permission.ACCESS_FINE_LOCATION",
			"android.permission.ACCESS_COARSE_LOCATION", "android.permission.READ_PHONE_STATE",
			"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
	
	
	private LinearLayout areaLinear;
	private ImageView myBankLogo;
	private EditText namefieldEditext;
	private LinearLayout childLinearLayoutMain;
	
	private ToggleButton logOut;
	/**
	 * Static, so it points at the handler of the instance whose onCreate ran last, or is null once
	 * that instance is destroyed. Logging out sends message 0 to it. ownExitHandler keeps this
	 * instance's own handler so that onDestroy can tell whether the static still belongs to it.
	 */
	private static Handler exitHandler;
	private Handler ownExitHandler;
	private String userName;
	/**
	 * Built by createSettlementJson for the post. After a 200 or 201 reply it is passed to the
	 * upload screen.
	 */
	private SettlementRequestPojo settlementdata;
	
	private String creatorShortName;
	private boolean isFromUpdateFeedback;
	
    /**
     * Null until the first validateChildDetailsFields call, which replaces it with a new list on
     * every submit. The submit handler reads its size, and createSettlementJson sends it.
     */
    private ArrayList<LoanAccount> loanAccountArrayList;
    /**
     * The two borrower types offered in every row's spinner. All ten spinners share one adapter
     * over this list.
     */
    private static List<String> borrowertypeList = Arrays.asList("Individual Borrower", "Non-Individual Borrower");
    private AccountDetails accountDetails;
    
    private SharedPreferences permissionStatus;
    
    
	private String DMConsumerID;
	private String DMAccountID;
	
	public String customerName;
    
    
	@SuppressLint("HandlerLeak")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The theme must be set before super.onCreate and setContentView so that the inflated
		// views use it.
		setTheme(AppUtils.getTheme(this));
		super.onCreate(savedInstanceState);
		setContentView(R.layout.requestsettlement);
		// A builder with no detection options builds an empty VM policy, so this replaces any VM
		// policy the process had with one that detects nothing.
		StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
		StrictMode.setVmPolicy(builder.build());
		// Registers this instance in the static EcollectHelper.currentActivityName, which is
		// shared with other screens.
		EcollectHelper.currentActivityName = this;

		// When the constant enables it, FLAG_SECURE keeps the window out of screenshots and off
		// non-secure displays.
		if(EcollectConstants.SCREENSHOT_DISABLE) {
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,WindowManager.LayoutParams.FLAG_SECURE);
		}

		activity = RequestSettlementActivity.this;
		permissionStatus = getSharedPreferences("permissionStatus",MODE_PRIVATE);
	
		// Message 0 is the only message handled, and it finishes this activity. The logout
		// listener sends it through the static exitHandler.
		exitHandler=ownExitHandler=new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 0:
				finish();
				break;
			}
		}
	};

		// The order matters. Views must be bound before loadSpinners fills countrycode and before
		// setActionToViews attaches listeners; otherwise those calls would reach null fields.
		initializeDisplayElements();
		
		loadSpinners();
		setActionToViews();
	}
	
	/**
	 * Binds the header buttons, form fields and row containers by id and loads the bank logo. It
	 * then binds the ten account rows through addChildDetails.
	 */
	private void initializeDisplayElements(){
		back = (Button) findViewById(R.id.backbutton);
		save = (Button) findViewById(R.id.savebtn);
		dashboard = (Button) findViewById(R.id.homebutton);
		reset = (Button) findViewById(R.id.resetbtn);
		next = (Button) findViewById(R.id.nextbtn);
		requestSettlement = (Button) findViewById(R.id.requestsettlementBtn);

		logOut=(ToggleButton) findViewById(R.id.issuereceiptlogout);
		accNumber = (EditText) findViewById(R.id.accountNo);
		custName = (EditText) findViewById(R.id.custnameET);
		totalOutstandingAmt = (EditText) findViewById(R.id.outstdamtET);
		settlementAmt = (EditText) findViewById(R.id.settlementamtET);
		countryInd=(EditText) findViewById(R.id.countryind);
		phonecountryCode=(EditText) findViewById(R.id.phonecountryCode);
		phonenumber=(EditText) findViewById(R.id.phoneNumber);
		emailET = (EditText) findViewById(R.id.emailET);
		// emailid is declared at the end of the class; Java allows a field to be used before its
		// declaration in the source.
		emailid = (TextView) findViewById(R.id.emailid);
		countrycode=(Spinner) findViewById(R.id.countrycode);
		settlementReason = (EditText) findViewById(R.id.reasonofsettlementET);
		myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
		AppUtils.loadBankLogo(myBankLogo, this);
		namefieldEditext=(EditText)findViewById(R.id.nameSearchId);
		areaLinear=(LinearLayout)findViewById(R.id.areaSearchId);
		childLinearLayoutMain=(LinearLayout)findViewById(R.id.childdetailsLayout);
		addchildDetails=(Button)findViewById(R.id.addchildButton);
		removechildDetails=(Button)findViewById(R.id.removechilddetailButton);
		addandremovechildlayout = (LinearLayout) findViewById(R.id.addAndRemovechilddetails);
		child1Linear = (LinearLayout) findViewById(R.id.child1main);
		child2Linear = (LinearLayout) findViewById(R.id.child2main);
		child3Linear = (LinearLayout) findViewById(R.id.child3main);
		child4Linear = (LinearLayout) findViewById(R.id.child4main);
		child5Linear = (LinearLayout) findViewById(R.id.child5main);
		child6Linear = (LinearLayout) findViewById(R.id.child6main);
		child7Linear = (LinearLayout) findViewById(R.id.child7main);
		child8Linear = (LinearLayout) findViewById(R.id.child8main);
		child9Linear = (LinearLayout) findViewById(R.id.child9main);
		child10Linear = (LinearLayout) findViewById(R.id.child610main);
		
		// This local ImageView hides the back Button field inside this method only. The field gets
		// its own touch listener in setActionToViews.
		ImageView back = (ImageView) findViewById(R.id.back);
		back.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				callHomePage();
				
			}
		});
		
		addChildDetails();
	
	}
	
	/**
	 * Asks for confirmation before leaving. Only the Yes button is set, so dismissing the dialog
	 * keeps the user on this screen. Yes opens Home and finishes this screen.
	 */
	private void callHomePage(){
		AlertDialog.Builder alertDialogBuilder = IssueReceiptHelper.defaultDialog(RequestSettlementActivity.this, "Are you sure you want to go to the previous page ?");
		alertDialogBuilder.setPositiveButton("Yes",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						Intent intent=new Intent(RequestSettlementActivity.this, Home.class);
						startActivity(intent);
						finish();
						
					}
				});
		AlertDialog alertDialog = alertDialogBuilder.create();
		HelperUtils.showColoredDialog(Color.TRANSPARENT, alertDialog.getWindow(), alertDialog, Window.FEATURE_NO_TITLE);
	}
	
	/**
	 * Binds the widgets of all ten rows and gives each borrower-type spinner the shared adapter.
	 * It also gives each account-number field a focus-loss listener that sends that row's account
	 * for checking.
	 */
	@SuppressWarnings("deprecation")
	private void addChildDetails(){
		accountNumber1 = (CustomEditText) findViewById(R.id.accountNumberET1);
		customerId1 = (CustomEditText) findViewById(R.id.customerId1);
		accountName1 = (CustomEditText) findViewById(R.id.accountName1);
		borrowerType1 = (Spinner) findViewById(R.id.borrowtype1);
		accountNumberTV1 = (TextView) findViewById(R.id.accountNumberTv1);
		borrowerTypeTV1 = (TextView) findViewById(R.id.borrowtypeTV1);

		accountNumber2 = (CustomEditText) findViewById(R.id.accountNumberET2);
		customerId2 = (CustomEditText) findViewById(R.id.customerId2);
		accountName2 = (CustomEditText) findViewById(R.id.accountName2);
		borrowerType2 = (Spinner) findViewById(R.id.borrowtype2);
		accountNumberTV2 = (TextView) findViewById(R.id.accountNumberTv2);
		borrowerTypeTV2 = (TextView) findViewById(R.id.borrowtypeTV2);
		
		accountNumber3 = (CustomEditText) findViewById(R.id.accountNumberET3);
		customerId3 = (CustomEditText) findViewById(R.id.customerId3);
		accountName3 = (CustomEditText) findViewById(R.id.accountName3);
		borrowerType3 = (Spinner) findViewById(R.id.borrowtype3);
		accountNumberTV3 = (TextView) findViewById(R.id.accountNumberTv3);
		borrowerTypeTV3 = (TextView) findViewById(R.id.borrowtypeTV3);

		accountNumber4 = (CustomEditText) findViewById(R.id.accountNumberET4);
		customerId4 = (CustomEditText) findViewById(R.id.customerId4);
		accountName4 = (CustomEditText) findViewById(R.id.accountName4);
		borrowerType4 = (Spinner) findViewById(R.id.borrowtype4);
		accountNumberTV4 = (TextView) findViewById(R.id.accountNumberTv4);
		borrowerTypeTV4 = (TextView) findViewById(R.id.borrowtypeTV4);
		
		accountNumber5 = (CustomEditText) findViewById(R.id.accountNumberET5);
		customerId5 = (CustomEditText) findViewById(R.id.customerId5);
		accountName5 = (CustomEditText) findViewById(R.id.accountName5);
		borrowerType5 = (Spinner) findViewById(R.id.borrowtype5);
		accountNumberTV5 = (TextView) findViewById(R.id.accountNumberTv5);
		borrowerTypeTV5 = (TextView) findViewById(R.id.borrowtypeTV5);

		accountNumber6 = (CustomEditText) findViewById(R.id.accountNumberET6);
		customerId6 = (CustomEditText) findViewById(R.id.customerId6);
		accountName6 = (CustomEditText) findViewById(R.id.accountName6);
		borrowerType6 = (Spinner) findViewById(R.id.borrowtype6);
		accountNumberTV6 = (TextView) findViewById(R.id.accountNumberTv6);
		borrowerTypeTV6 = (TextView) findViewById(R.id.borrowtypeTV6);
		
		accountNumber7 = (CustomEditText) findViewById(R.id.accountNumberET7);
		customerId7 = (CustomEditText) findViewById(R.id.customerId7);
		accountName7 = (CustomEditText) findViewById(R.id.accountName7);
		borrowerType7 = (Spinner) findViewById(R.id.borrowtype7);
		accountNumberTV7 = (TextView) findViewById(R.id.accountNumberTv7);
		borrowerTypeTV7 = (TextView) findViewById(R.id.borrowtypeTV7);
		
		accountNumber8 = (CustomEditText) findViewById(R.id.accountNumberET8);
		customerId8 = (CustomEditText) findViewById(R.id.customerId8);
		accountName8 = (CustomEditText) findViewById(R.id.accountName8);
		borrowerType8 = (Spinner) findViewById(R.id.borrowtype8);
		accountNumberTV8 = (TextView) findViewById(R.id.accountNumberTv8);
		borrowerTypeTV8 = (TextView) findViewById(R.id.borrowtypeTV8);

		accountNumber9 = (CustomEditText) findViewById(R.id.accountNumberET9);
		customerId9 = (CustomEditText) findViewById(R.id.customerId9);
		accountName9 = (CustomEditText) findViewById(R.id.accountName9);
		borrowerType9 = (Spinner) findViewById(R.id.borrowtype9);
		accountNumberTV9 = (TextView) findViewById(R.id.accountNumberTv9);
		borrowerTypeTV9 = (TextView) findViewById(R.id.borrowtypeTV9);
		
		accountNumber10 = (CustomEditText) findViewById(R.id.accountNumberET10);
		customerId10 = (CustomEditText) findViewById(R.id.customerId10);
		accountName10 = (CustomEditText) findViewById(R.id.accountName10);
		borrowerType10 = (Spinner) findViewById(R.id.borrowtype10);
		accountNumberTV10 = (TextView) findViewById(R.id.accountNumberTv10);
		borrowerTypeTV10 = (TextView) findViewById(R.id.borrowtypeTV10);
		
		// The second setDropDownViewResource call replaces the first, so the dropdown uses the
		// platform simple_spinner_dropdown_item layout.
		try {
	        ArrayAdapter<String> dataasa= new ArrayAdapter<String>(this,
	        android.R.layout.simple_spinner_item, borrowertypeList);
	        dataasa.setDropDownViewResource(R.layout.emptylayout);
	        dataasa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	        borrowerType1.setAdapter(dataasa);
	        borrowerType2.setAdapter(dataasa);
	        borrowerType3.setAdapter(dataasa);
	        borrowerType4.setAdapter(dataasa);
	        borrowerType5.setAdapter(dataasa);
	        borrowerType6.setAdapter(dataasa);
	        borrowerType7.setAdapter(dataasa);
	        borrowerType8.setAdapter(dataasa);
	        borrowerType9.setAdapter(dataasa);
	        borrowerType10.setAdapter(dataasa);

        } catch (Exception e) {
           e.printStackTrace();
        }
		
		// When the field loses focus, reads row 1, stores its account number in accountNo1 and
		// sends a check. If a read throws, the trace is printed, fields not yet read keep the
		// empty default, and the check is still sent. Rows 2 to 10 below repeat this with their
		// own widgets. Each reply reaches checkaccounts through onTaskCompleted.
		accountNumber1.setOnFocusChangeListener(new OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                	String customerId = "" ;
                	String assetID = "";
                	String borrowertype = "";
                	try {
                		borrowertype = borrowerType1.getSelectedItem().toString();
                		customerId = customerId1.getText().toString();
                		assetID = accountName1.getText().toString();
                		accountNo1 = accountNumber1.getText().toString();
					} catch (Exception e) {
						e.printStackTrace();
					}
					callAccountCheckPAI(accountNumber1, childcount, customerId, assetID,borrowertype);
                }
            }
        });
		
		accountNumber2.setOnFocusChangeListener(new OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                	String customerId = "" ;
                	String assetID = "";
                	String borrowertype = "";
                	try {
                		borrowertype = borrowerType2.getSelectedItem().toString();
                		customerId = customerId2.getText().toString();
                		assetID = accountName2.getText().toString();
                		accountNo2 = accountNumber2.getText().toString();
					} catch (Exception e) {
						e.printStackTrace();
					}
					callAccountCheckPAI(accountNumber2, childcount, customerId, assetID, borrowertype);
                }
            }
        });
		
		accountNumber3.setOnFocusChangeListener(new OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                	String customerId = "" ;
                	String assetID = "";
                	String borrowertype = "";
                	try {
                		borrowertype = borrowerType3.getSelectedItem().toString();
                		customerId = customerId3.getText().toString();
                		assetID = accountName3.getText().toString();
                		accountNo3 = accountNumber3.getText().toString();
					} catch (Exception e) {
						e.printStackTrace();
					}
					callAccountCheckPAI(accountNumber3, childcount, customerId, assetID, borrowertype);
                }
            }
        });
		
		accountNumber4.setOnFocusChangeListener(new OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                	String customerId = "" ;
                	String assetID = "";
                	String borrowertype ="";
                	try {
                		borrowertype = borrowerType4.getSelectedItem().toString();
                		customerId = customerId4.getText().toString();
                		assetID = accountName4.getText().toString();
                		accountNo4 = accountNumber4.getText().toString();
					} catch (Exception e) {
						e.printStackTrace();
					}
					callAccountCheckPAI(accountNumber4, childcount, customerId, assetID, borrowertype);
                }
            }
        });
		
		accountNumber5.setOnFocusChangeListener(new OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                	String customerId = "" ;
                	String assetID = "";
                	String borrowertype = "";
                	try {
                		borrowertype = borrowerType5.getSelectedItem().toString();
                		customerId = customerId5.getText().toString();
                		assetID = accountName5.getText().toString();
                		accountNo5 = accountNumber5.getText().toString();
					} catch (Exception e) {
						e.printStackTrace();
					}
					callAccountCheckPAI(accountNumber5, childcount, customerId, assetID,borrowertype);
                }
            }
        });
		
		accountNumber6.setOnFocusChangeListener(new OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                	String customerId = "" ;
                	String assetID = "";
                	String borrowertype = "";
                	try {
                		borrowertype = borrowerType6.getSelectedItem().toString();
                		customerId = customerId6.getText().toString();
                		assetID = accountName6.getText().toString();
                		accountNo6 = accountNumber6.getText().toString();
					} catch (Exception e) {
						e.printStackTrace();
					}
					callAccountCheckPAI(accountNumber6, childcount, customerId, assetID,borrowertype);
                }
            }
        });
		
		accountNumber7.setOnFocusChangeListener(new OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                	String customerId = "" ;
                	String assetID = "";
                	String borrowertype = "";
                	try {
                		borrowertype = borrowerType7.getSelectedItem().toString();
                		customerId = customerId7.getText().toString();
                		assetID = accountName7.getText().toString();
                		accountNo7 = accountNumber7.getText().toString();
					} catch (Exception e) {
						e.printStackTrace();
					}
					callAccountCheckPAI(accountNumber7, childcount, customerId, assetID, borrowertype);
                }
            }
        });
		
		accountNumber8.setOnFocusChangeListener(new OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                	String customerId = "" ;
                	String assetID = "";
                	String borrowertype = "";
                	try {
                		borrowertype = borrowerType8.getSelectedItem().toString();
                		customerId = customerId8.getText().toString();
                		assetID = accountName8.getText().toString();
                		accountNo8 = accountNumber8.getText().toString();
					} catch (Exception e) {
						e.printStackTrace();
					}
					callAccountCheckPAI(accountNumber8, childcount, customerId, assetID, borrowertype);
                }
            }
        });
		
		accountNumber9.setOnFocusChangeListener(new OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                	String customerId = "" ;
                	String assetID = "";
                	String borrowertype = "";
                	try {
                		borrowertype = borrowerType9.getSelectedItem().toString();
                		customerId = customerId9.getText().toString();
                		assetID = accountName9.getText().toString();
                		accountNo9 = accountNumber9.getText().toString();
					} catch (Exception e) {
						e.printStackTrace();
					}
					callAccountCheckPAI(accountNumber9, childcount, customerId, assetID, borrowertype);
                }
            }
        });
		
		accountNumber10.setOnFocusChangeListener(new OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                	String customerId = "" ;
                	String assetID = "";
                	String borrowertype = "";
                	try {
                		borrowertype = borrowerType10.getSelectedItem().toString();
                		customerId = customerId10.getText().toString();
                		assetID = accountName10.getText().toString();
                		accountNo10 = accountNumber10.getText().toString();
					} catch (Exception e) {
						e.printStackTrace();
					}
					callAccountCheckPAI(accountNumber10, childcount, customerId, assetID,borrowertype);
                }
            }
        });
		
	}
	
	/**
	 * Fills the country-code spinner from the JSON array that GetHelper.readProducts returns,
	 * turning each object into a ContactNumber through Gson. The loop selects every entry whose
	 * code equals IN ignoring case and does not stop, so the last match ends up selected. Any
	 * failure, such as invalid JSON or an entry with a null code, is printed and stops the method.
	 * The spinner is then left without an adapter or without that selection, depending on where it
	 * stopped.
	 */
	private void loadSpinners() {
		Gson gson = new Gson();
		try {			
			String jsonOfLocation=GetHelper.readProducts(this);
			JSONArray jsonArray=new JSONArray(jsonOfLocation);
			ArrayList<ContactNumber> contactCodes=new ArrayList<ContactNumber>();
			for (int i = 0; i < jsonArray.length(); i++) {
				ContactNumber product=new ContactNumber();
				product=gson.fromJson(jsonArray.getJSONObject(i).toString(), ContactNumber.class);
				contactCodes.add(product);
			}
			ContactAdapter dataAdapter=new ContactAdapter(this,contactCodes);
			countrycode.setAdapter(dataAdapter);
			for (int i = 0; i < contactCodes.size(); i++) {				
				if (contactCodes.get(i).getCountrycode().equalsIgnoreCase("IN")) {
					countrycode.setSelection(i);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	/**
	 * Attaches every click, touch and selection listener. It needs the views bound by
	 * initializeDisplayElements and addChildDetails.
	 */
	private void setActionToViews(){
		addchildDetails.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Bounds the value, then increments: a press at 1 shows row 2, and a press
				// at 10 shows nothing. Row 1 is visible from the start, since childcount begins at
				// 1.
				if(childcount>=10 ||childcount<1)
					return;
				childcount++;
				childLinearLayoutMain.setVisibility(View.VISIBLE);
				if(childcount == 1){
					child1Linear.setVisibility(View.VISIBLE);
				}else if(childcount==2){
					child2Linear.setVisibility(View.VISIBLE);
				}else if(childcount==3){
					child3Linear.setVisibility(View.VISIBLE);
				}else if(childcount==4){
					child4Linear.setVisibility(View.VISIBLE);
				}else if(childcount==5){
					child5Linear.setVisibility(View.VISIBLE);
				}else if(childcount==6){
					child6Linear.setVisibility(View.VISIBLE);
				}else if(childcount==7){
					child7Linear.setVisibility(View.VISIBLE);
				}else if(childcount==8){
					child8Linear.setVisibility(View.VISIBLE);
				}else if(childcount==9){
					child9Linear.setVisibility(View.VISIBLE);
				}else if(childcount==10){
					child10Linear.setVisibility(View.VISIBLE);
				}
			}
		});
		// Hides the highest visible row and then decrements, so the visible rows stay a block from
		// row 1. For example, at 3 it hides child3Linear and childcount becomes 2. At 1 the press
		// is ignored, so row 1 stays on screen.
		removechildDetails.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(childcount<=1)
					return;
				else 
					if(childcount==1){
						child1Linear.setVisibility(View.GONE);
					}else if(childcount==2){
						child2Linear.setVisibility(View.GONE);
					}else if(childcount==3){
						child3Linear.setVisibility(View.GONE);
					}else if(childcount==4){
						child4Linear.setVisibility(View.GONE);
					}else if(childcount==5){
						child5Linear.setVisibility(View.GONE);
					}else if(childcount==6){
						child6Linear.setVisibility(View.GONE);
					}else if(childcount==7){
						child7Linear.setVisibility(View.GONE);
					}else if(childcount==8){
						child8Linear.setVisibility(View.GONE);
					}else if(childcount==9){
						child9Linear.setVisibility(View.GONE);
					}else if(childcount==10){
						child10Linear.setVisibility(View.GONE);
					}
				childcount--;
			}
		});
		
		// Copies the chosen ContactNumber's country code and dialing prefix into countryInd and
		// phonecountryCode. createSettlementJson later sends phonecountryCode as the country code.
		countrycode.setOnItemSelectedListener(new OnItemSelectedListener() {

            public void onItemSelected(AdapterView<?> parent,View view, int position, long id) {
                ContactNumber product = (ContactNumber) countrycode.getSelectedItem();
                if(position>=0){
                    countryInd.setText(product.getCountrycode());
                    phonecountryCode.setText(product.getInternationaldialing());
                }


            }
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
		
		
		
		// Runs the form check first. Rows are checked only when the form passes, so a failing form
		// sends no account checks.
		requestSettlement.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(validateForm()){
					if(validateChildDetailsFields()){
						
						// One check per row has just been sent. The settlement goes out from
						// checkaccounts once they have all replied, unless a 400 reply has set
						// allAccountdata to false.
						pendingAccountChecks = loanAccountArrayList.size();
						
					}else{
						// Reached when a visible row has an empty account number. The checks for
						// the rows before that one have already been sent.
						CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Please enter mandatory fields");
					}
				}
				
			}

		});
		
		// Returning true on ACTION_DOWN keeps the gesture coming to this listener, so ACTION_UP
		// arrives. The alpha drop and restore give press feedback.
		myBankLogo.setOnTouchListener(new OnTouchListener(){

			@Override
			public boolean onTouch(View arg0, MotionEvent event) {
				switch (event.getAction())
				{
				case MotionEvent.ACTION_DOWN:
				{
					myBankLogo.setAlpha(0.6f);
					return true;
				}
				case MotionEvent.ACTION_UP:
				{
					myBankLogo.setAlpha(1.0f);
					// The link opens only when CommonHelper.isOnline reports a connection.
					// Otherwise an alert is shown and nothing is started.
					if(CommonHelper.isOnline(getApplicationContext())) {
						Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(EcollectConstants.MYBANK_URL));  
						startActivity(intent);
					} else {
						CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Need internet connection to complete this action.");
					}
					return true;
				}
				}
				return false;

			}
		});
		
		// Gives the same press feedback as the logo. On release it asks for confirmation, and Yes
		// runs onBackPressed, which opens Home.
		back.setOnTouchListener(new OnTouchListener(){


			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction())
				{
				case MotionEvent.ACTION_DOWN:
				{
					back.setAlpha(0.6f);
					return true;
				}
				case MotionEvent.ACTION_UP:
				{
					back.setAlpha(1.0f);
					
					AlertDialog.Builder alertDialogBuilder = IssueReceiptHelper.defaultDialog(RequestSettlementActivity.this, "Are you sure you want to go to the previous page ?");
					alertDialogBuilder.setPositiveButton("Yes",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int id) {
									onBackPressed();
								}
							});
					AlertDialog alertDialog = alertDialogBuilder.create();
					HelperUtils.showColoredDialog(Color.TRANSPARENT, alertDialog.getWindow(), alertDialog, Window.FEATURE_NO_TITLE);
					return true;
				}

				}
				return false;
			}

		});

		// Save and next are only dimmed here; no listener is attached to them in this class.
		save.setAlpha(0.6f);
		next.setAlpha(0.6f);

		// Only when deleteToken reports success for HomeFragment.agentObj does this open the login
		// screen and send message 0 through the static exitHandler, which finishes the instance
		// that registered it. If the deletion fails, the button does nothing.
		logOut.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				if(CommonDAO.getInstance(getApplicationContext()).deleteToken(HomeFragment.agentObj))
				{
					logOut.setBackgroundResource(R.drawable.logout_active);
					Intent intent = new Intent(RequestSettlementActivity.this,LoginFragment.class);
					startActivity(intent);
					exitHandler.sendEmptyMessage(0);
				}

			}

		});

		// Same press feedback as back, but the release goes straight to Home without a
		// confirmation dialog.
		dashboard.setOnTouchListener(new OnTouchListener(){

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction())
				{
				case MotionEvent.ACTION_DOWN:
				{
					dashboard.setAlpha(0.6f);					
					return true;
				}
				case MotionEvent.ACTION_UP:
				{
					dashboard.setAlpha(1.0f);
					redirectToHomeActivity();
					return true;
				}
				}
				return false;
			}
		});

		// Clears part of the form through resetViewElements. The account rows and childcount are
		// not touched.
		reset.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				resetViewElements();
			}
		});

	}
	
	/**
	 * Handles the reply to the settlement post. Status 0 means no connection was made. 200 or 201
	 * moves on to document upload. 401, 400 and every other status show an alert and keep the form
	 * so the user can try again.
	 */
	private void postSettlementRequest(String response, int statusCode) {

		if (statusCode == 0) {
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Couldn't establish internet connection.");
		} else if (statusCode == HttpURLConnection.HTTP_OK || statusCode == HttpURLConnection.HTTP_CREATED) {
			Toast.makeText(getApplicationContext(), "Request Settlement submitted successfully", Toast.LENGTH_LONG).show();
			try {
				// The static settlementRequestPojo of the upload screen is cleared first. The
				// settlementdata built for this post is passed instead, in the extras under
				// "value".
				UploadDocumentsE2EActivity.settlementRequestPojo = null;
				Intent intent = new Intent(RequestSettlementActivity.this, UploadDocumentsE2EActivity.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable("value", settlementdata);
				intent.putExtras(bundle);
				startActivity(intent);
				// finish runs after startActivity, so this form is not on the back stack beneath
				// the upload screen.
				finish();
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (statusCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Access Denied. Un-Authorized user.");
		} else if (statusCode == HttpURLConnection.HTTP_BAD_REQUEST) {
			// The Errors value is read as text with the brackets removed, so "[Amount exceeds
			// outstanding]" is shown as "Amount exceeds outstanding". If the body is not JSON or
			// has no Errors key, a fixed text is shown.
			try {
				JSONObject feedback = new JSONObject(response);
				String message = feedback.getString("Errors").replace("[","").replace("]", "");
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, message);
			} catch (Exception e) {
				e.printStackTrace();
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Invalid Settlement Request");
			}
		} else {
			try {
				// A non-empty body must contain "message". Otherwise the JSONException is
				// printed and the generic error alert is shown.
				if (!response.equals("")) {
					JSONObject feedback = new JSONObject(response);
					String message = feedback.getString("message");
					CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, message);
				} else {
					CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, ERROR_MESS+ statusCode + " Unknown Error. Contact Administrator. ");
				}
			} catch (JSONException e) {
				e.printStackTrace();
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, ERROR_MESS+ statusCode + " Unknown Error. Contact Administrator. ");
			}
		}
		
	}
	
	/**
	 * Builds settlementdata from the current view text and returns it as Gson JSON. The OTP,
	 * verification code and PAN are sent empty, and the accNumber field goes in as the application
	 * name. On any exception the trace is printed and the empty string is returned, and
	 * settlementdata keeps whatever was set before the failure.
	 */
	private String createSettlementJson(){
		String inputParams = "";
		try {
			settlementdata = new SettlementRequestPojo();
			settlementdata.setOtp("");
			settlementdata.setVerificationCode("");	
			// Sends the dialing prefix copied from the country spinner, not the two-letter code
			// held in countryInd.
			settlementdata.setCountrycode(phonecountryCode.getText().toString());
			settlementdata.setMobileNumber(phonenumber.getText().toString());
			settlementdata.setEmailId(emailET.getText().toString());
			settlementdata.setApplicationName(accNumber.getText().toString());
			settlementdata.setSettlementAmount(settlementAmt.getText().toString());
			settlementdata.setPanNumber("");
			settlementdata.setRemarks(settlementReason.getText().toString());
			// Uses the list from the most recent validateChildDetailsFields call. It holds one
			// entry per visible row.
			settlementdata.setLoanAccounts(loanAccountArrayList);
			inputParams = new Gson().toJson(settlementdata);
	              
		} catch (Exception e) {
			e.printStackTrace();
		}
		return inputParams;
	}
	
	/**
	 * Builds the loan-account list from every visible row, rows 1 to childcount. Each added row
	 * is also sent for an account check. Example: with childcount 3, rows 1, 2 and 3 go into
	 * loanAccountArrayList.
	 */
	private boolean validateChildDetailsFields(){
		// Both are reset on every submit. A 400 from an earlier round therefore cannot block this
		// one, and the list holds only this round's rows.
		allAccountdata = true;
		loanAccountArrayList=new ArrayList<LoanAccount>();
		try {
			if(childcount == 0)
				return true;
			// Refreshes all ten account strings at once, so the tests below see the current text
			// even for rows whose field never lost focus.
			readChilddetailsStrings();
			if(childcount >= 1){
				// Only exactly empty text fails. The text is not trimmed, so an entry of spaces
				// passes. A return here leaves the earlier rows in the list with their checks
				// already sent. For example, with childcount 3 and row 2 empty, row 1 is checked
				// and false is returned.
				if(accountNo1.equalsIgnoreCase("")){ 
					return false;
				} 
				LoanAccount loanAccount1 = new LoanAccount();
				loanAccount1.setAccountNo(accountNo1);
				loanAccount1.setAccountName(accountName1.getText().toString());
				loanAccount1.setCustomerId(customerId1.getText().toString());
				loanAccount1.setSettlementID("");
				loanAccount1.setBorrowerType(borrowerType1.getSelectedItem().toString());
				loanAccountArrayList.add(loanAccount1);
				// Each row is sent for checking as soon as it is added, and its reply arrives
				// later in checkaccounts.
				ServerAPIWrapper.checkAccountNumberForSettlement(this, new Gson().toJson(loanAccount1));
			} if(childcount >= 2){
				if(accountNo2.equalsIgnoreCase("")){ 
					return false;
				}
				LoanAccount loanAccount2 = new LoanAccount();
				loanAccount2.setAccountNo(accountNo2);
				loanAccount2.setAccountName(accountName2.getText().toString());
				loanAccount2.setCustomerId(customerId2.getText().toString());
				loanAccount2.setSettlementID("");
				loanAccount2.setBorrowerType(borrowerType2.getSelectedItem().toString());
				loanAccountArrayList.add(loanAccount2);
				ServerAPIWrapper.checkAccountNumberForSettlement(this, new Gson().toJson(loanAccount2));
			} if(childcount >= 3){
				if(accountNo3.equalsIgnoreCase("")){ 
					return false;
				}
				LoanAccount loanAccount3 = new LoanAccount();
				loanAccount3.setAccountNo(accountNo3);
				loanAccount3.setAccountName(accountName3.getText().toString());
				loanAccount3.setCustomerId(customerId3.getText().toString());
				loanAccount3.setSettlementID("");
				loanAccount3.setBorrowerType(borrowerType3.getSelectedItem().toString());
				loanAccountArrayList.add(loanAccount3);
				ServerAPIWrapper.checkAccountNumberForSettlement(this, new Gson().toJson(loanAccount3));
			} if(childcount >= 4){
				if(accountNo4.equalsIgnoreCase("")){ 
					return false;
				}
				LoanAccount loanAccount4 = new LoanAccount();
				loanAccount4.setAccountNo(accountNo4);
				loanAccount4.setAccountName(accountName4.getText().toString());
				loanAccount4.setCustomerId(customerId4.getText().toString());
				loanAccount4.setSettlementID("");
				loanAccount4.setBorrowerType(borrowerType4.getSelectedItem().toString());
				loanAccountArrayList.add(loanAccount4);
				ServerAPIWrapper.checkAccountNumberForSettlement(this, new Gson().toJson(loanAccount4));
			} if(childcount >= 5){
				if(accountNo5.equalsIgnoreCase("")){ 
					return false;
				}
				LoanAccount loanAccount5 = new LoanAccount();
				loanAccount5.setAccountNo(accountNo5);
				loanAccount5.setAccountName(accountName5.getText().toString());
				loanAccount5.setCustomerId(customerId5.getText().toString());
				loanAccount5.setSettlementID("");
				loanAccount5.setBorrowerType(borrowerType5.getSelectedItem().toString());
				loanAccountArrayList.add(loanAccount5);
				ServerAPIWrapper.checkAccountNumberForSettlement(this, new Gson().toJson(loanAccount5));
			} if(childcount >= 6){
				if(accountNo6.equalsIgnoreCase("")){ 
					return false;
				}
				LoanAccount loanAccount6 = new LoanAccount();
				loanAccount6.setAccountNo(accountNo6);
				loanAccount6.setAccountName(accountName6.getText().toString());
				loanAccount6.setCustomerId(customerId6.getText().toString());
				loanAccount6.setSettlementID("");
				loanAccount6.setBorrowerType(borrowerType6.getSelectedItem().toString());
				loanAccountArrayList.add(loanAccount6);
				ServerAPIWrapper.checkAccountNumberForSettlement(this, new Gson().toJson(loanAccount6));
			} if(childcount >= 7){
				if(accountNo7.equalsIgnoreCase("")){ 
					return false;
				}
				LoanAccount loanAccount7 = new LoanAccount();
				loanAccount7.setAccountNo(accountNo7);
				loanAccount7.setAccountName(accountName7.getText().toString());
				loanAccount7.setCustomerId(customerId7.getText().toString());
				loanAccount7.setSettlementID("");
				loanAccount7.setBorrowerType(borrowerType7.getSelectedItem().toString());
				loanAccountArrayList.add(loanAccount7);
				ServerAPIWrapper.checkAccountNumberForSettlement(this, new Gson().toJson(loanAccount7));
			} if(childcount >= 8){
				if(accountNo8.equalsIgnoreCase("")){ 
					return false;
				}
				LoanAccount loanAccount8 = new LoanAccount();
				loanAccount8.setAccountNo(accountNo8);
				loanAccount8.setAccountName(accountName8.getText().toString());
				loanAccount8.setCustomerId(customerId8.getText().toString());
				loanAccount8.setSettlementID("");
				loanAccount8.setBorrowerType(borrowerType8.getSelectedItem().toString());
				loanAccountArrayList.add(loanAccount8);
				ServerAPIWrapper.checkAccountNumberForSettlement(this, new Gson().toJson(loanAccount8));
			} if(childcount >= 9){
				if(accountNo9.equalsIgnoreCase("")){ 
					return false;
				}
				LoanAccount loanAccount9 = new LoanAccount();
				loanAccount9.setAccountNo(accountNo9);
				loanAccount9.setAccountName(accountName9.getText().toString());
				loanAccount9.setCustomerId(customerId9.getText().toString());
				loanAccount9.setSettlementID("");
				loanAccount9.setBorrowerType(borrowerType9.getSelectedItem().toString());
				loanAccountArrayList.add(loanAccount9);
				ServerAPIWrapper.checkAccountNumberForSettlement(this, new Gson().toJson(loanAccount9));
			} if(childcount >= 10){
				if(accountNo10.equalsIgnoreCase("")){ 
					return false;
				}
				LoanAccount loanAccount10 = new LoanAccount();
				loanAccount10.setAccountNo(accountNo10);
				loanAccount10.setAccountName(accountName10.getText().toString());
				loanAccount10.setCustomerId(customerId10.getText().toString());
				loanAccount10.setSettlementID("");
				loanAccount10.setBorrowerType(borrowerType10.getSelectedItem().toString());
				loanAccountArrayList.add(loanAccount10);
				ServerAPIWrapper.checkAccountNumberForSettlement(this, new Gson().toJson(loanAccount10));
			}
			// True means every visible row has a non-empty account number and was queued. False is
			// returned only for an empty account number.
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		
		// Reached only after an exception above. It returns true with the rows added before the
		// exception, so the submit waits for that many replies.
		return true;
	}
	

	/**
	 * Sends one account for checking on behalf of a row's focus-loss listener. The request body
	 * comes from createJsonObjectForAccountCheck, and any failure is printed without on-screen
	 * feedback.
	 */
	private void callAccountCheckPAI(EditText EtAccountNo, int count, String custID, String assetID, String borrowerType) {
		try {
			String accountNumber = EtAccountNo.getText().toString();
			String inputParams = createJsonObjectForAccountCheck(accountNumber, custID, assetID, borrowerType);
			ServerAPIWrapper.checkAccountNumberForSettlement(activity, inputParams);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	/**
	 * Handles replies whose URL contains UPDATE_FEEDBACK_URL. Success shows a toast and leaves
	 * through onBackPressed. Other statuses show the body's message, or the generic error when the
	 * body is empty. A body that is not JSON or has no message key is only printed, with no alert.
	 */
	private void processUpdatefeedbackResponse(String response, int statusCode){

		if(statusCode == 0){
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Couldn't establish internet connection.");
		}else if(statusCode == HttpURLConnection.HTTP_OK || statusCode == HttpURLConnection.HTTP_CREATED ){
			Toast.makeText(getApplicationContext(), "Request Settlement submitted successfully", Toast.LENGTH_LONG).show();
			onBackPressed();
		}else if(statusCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Access Denied. Un-Authorized user.");
		} else {
			try {
				if(!response.equals("")){
					JSONObject feedback = new JSONObject(response);
					String message = feedback.getString("message");
					CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, message);
	
				} else {
					CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, ERROR_MESS+ statusCode + " Unknown Error. Contact Administrator. ");
				}
	
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		
	}
	
	
	/**
	 * Only status 401 shows an alert. Status 0, success and every other status return with nothing
	 * shown.
	 */
	private void processSettlementOfferDetails(String response,
			int httpStatusCode) {
		
		
		if (httpStatusCode == 0) {
		} else if (httpStatusCode == HttpURLConnection.HTTP_OK
				|| httpStatusCode == HttpURLConnection.HTTP_CREATED) {
			
			
		} else if (httpStatusCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Access Denied. Un-Authorized user.");
		} else {
			
		    
		
		}
		
	}
	

	/**
	 * Result of a single account check. Only status 400 blocks the pending submission, which is
	 * sent after the last check of a submit replies. Any other status, including 5xx, shows its
	 * error code.
	 */
	private void checkaccounts(String response, int statusCode) {
		// Status 0 means no connection was made. The alert is shown, and the reply still counts
		// toward the pending total below.
		if (statusCode == 0) {
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Couldn't establish internet connection.");
		} else if (statusCode == HttpURLConnection.HTTP_OK || statusCode == HttpURLConnection.HTTP_CREATED) {

		} else if (statusCode == HttpURLConnection.HTTP_BAD_REQUEST) {
			try {
				JSONObject feedback = new JSONObject(response);
				String message=feedback.getString("Errors");
				message = message.replace("[", "");
				message = message.replace("]", "");
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, message);
				// Set only after the message has been read. A 400 whose body is not JSON or has no
				// Errors key prints its trace and does not block the submit.
				allAccountdata = false;
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (statusCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Access Denied. Un-Authorized user.");
		} else {
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, ERROR_MESS+ statusCode + " Unknown Error. Contact Administrator. ");
		}
		// The count is tested before it is decremented, so a reply that arrives while no submit is
		// pending leaves it at 0. Example: after a three-row submit the replies take it from 3 to
		// 2, 1 and 0, and the third reply posts the settlement if allAccountdata is still true.
		if (pendingAccountChecks > 0 && --pendingAccountChecks == 0 && allAccountdata) {
			// createSettlementJson reads the loanAccountArrayList built by validateChildDetailsFields.
			ServerAPIWrapper.submitsettlement(activity, createSettlementJson());
		}
	}
	
	
	/**
	 * Reads all ten account fields, visible or not. validateChildDetailsFields then uses only rows
	 * 1 to childcount, so text left in hidden rows is ignored.
	 */
	private void readChilddetailsStrings() {
		accountNo1 = accountNumber1.getText().toString();
		accountNo2 = accountNumber2.getText().toString();
		accountNo3 = accountNumber3.getText().toString();
		accountNo4 = accountNumber4.getText().toString();
		accountNo5 = accountNumber5.getText().toString();
		accountNo6 = accountNumber6.getText().toString();
		accountNo7 = accountNumber7.getText().toString();
		accountNo8 = accountNumber8.getText().toString();
		accountNo9 = accountNumber9.getText().toString();
		accountNo10 = accountNumber10.getText().toString();
		
	}
	
	/**
	 * On a new object accumulate stores one plain value per key, as put would. The AssetID
	 * argument goes under AccountName, and SettlementID is empty. For example, account 123 with
	 * customer C1 gives SettlementID "", AccountNo "123" and CustomerId "C1", plus the name and
	 * borrower type.
	 */
	private String createJsonObjectForAccountCheck(String accNo, String customerID, String AssetID, String borrowerType){
		JSONObject jsonObj = new JSONObject();
		try{
			jsonObj.accumulate("SettlementID", "");
			jsonObj.accumulate("AccountNo", accNo);
			jsonObj.accumulate("CustomerId", customerID);
			jsonObj.accumulate("AccountName", AssetID);
			jsonObj.accumulate("BorrowerType", borrowerType);                       
		}catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonObj.toString();
	}
	
	/**
	 * Sends a body holding only AccountId to
	 * ServerAPIWrapper.getAccountDetailsForRequestSettlement, with this activity as context.
	 */
	private void getAccountDetailsFromServer(String accountNo){
		String inputParams = createJson(accountNo);
		ServerAPIWrapper.getAccountDetailsForRequestSettlement(this, inputParams);
	}
	
	/**
	 * Wraps the account number under the single key AccountId. A JSONException is printed, and the
	 * text of the object as it stands is returned.
	 */
	private String createJson(String tempAccountNo){
		JSONObject jsonObj = new JSONObject();
		try{
		  jsonObj.accumulate("AccountId", tempAccountNo);
		
		}catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonObj.toString();
	}
	
	/**
	 * Puts the four search values under name, accountNumber, area and mobile and returns the JSON
	 * text. A JSONException is printed, and the keys added before it are kept.
	 */
	public String createJsonObject(String nameText, String accountText, String areaText, String mobileText){
		JSONObject jsonObj = new JSONObject();
		try{
			jsonObj.accumulate("name", nameText);
			jsonObj.accumulate("accountNumber", accountText);
			jsonObj.accumulate("area", areaText);
			jsonObj.accumulate("mobile", mobileText);

		}catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonObj.toString();
	}
	
	/**
	 * Opens Home and finishes this screen without asking first, unlike the back paths.
	 */
	public void redirectToHomeActivity(){
		Intent intent=new Intent(RequestSettlementActivity.this, Home.class);
		startActivity(intent);
		finish();
	}
	
	/**
	 * Clears the account, name, amount and reason fields only. The phone, email, country
	 * selection, outstanding amount and account rows keep their values.
	 */
	public void resetViewElements(){
		accNumber.setText("");
		custName.setText("");
		settlementAmt.setText("");
		// this field is never bound to a view
		if (noOfTranches != null) {
			noOfTranches.setText("");
		}
		settlementReason.setText("");
	}

	/**
	 * Stores the trimmed text of five fields in the public fields, then lets
	 * RequestSettlementValidations decide. It is given this activity and the layout inflater along
	 * with the values. The accNumber field is validated as the application name.
	 */
	public boolean validateForm(){
		applicationName = HelperUtils.getTrimmedText(accNumber);
		mobileNumber = HelperUtils.getTrimmedText(phonenumber);
		email = HelperUtils.getTrimmedText(emailET);
		settlementAmount = HelperUtils.getTrimmedText(settlementAmt);
		reasonOfSettlement = HelperUtils.getTrimmedText(settlementReason);

		return RequestSettlementValidations.validateRequestFields(this, getLayoutInflater(),applicationName, settlementAmount
				, reasonOfSettlement, mobileNumber,email);
	}



	@Override
	public void onPause() {
		super.onPause();
		// Starts EcollectHelper.ONPAUSE_COUNTER on each pause. onResume starts COUNTER_CLASS in
		// turn.
		EcollectHelper.ONPAUSE_COUNTER.start();

	}

	@Override
	public void onUserInteraction() {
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
	public void onDestroy() {
		super.onDestroy();
		// Clears the static handler only if it is still this instance's. A newer instance that has
		// replaced it keeps its own handler, and the static no longer refers to this finished
		// activity.
		if (exitHandler == ownExitHandler)
			exitHandler = null;
	}

	/**
	 * Opens Home. moveTaskToBack(false) then moves the task to the background only if this
	 * activity is the task's root, and finish closes this screen. Each confirmation dialog calls
	 * this method on Yes.
	 */
	@Override
	public void onBackPressed() {
		startActivity(new Intent(this, Home.class));
		moveTaskToBack(false);
		finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Consumes the back key by returning true, so the framework's default back handling does
		// not run. The screen is left only when Yes calls onBackPressed. Other keys go to the
		// superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			AlertDialog.Builder alertDialogBuilder = IssueReceiptHelper.defaultDialog(RequestSettlementActivity.this, "Are you sure you want to go to the previous page ?");
			alertDialogBuilder.setPositiveButton("Yes",new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					onBackPressed();
				}
			});
			AlertDialog alertDialog = alertDialogBuilder.create();
			HelperUtils.showColoredDialog(Color.TRANSPARENT, alertDialog.getWindow(), alertDialog, Window.FEATURE_NO_TITLE);
			return true;

		}
		return super.onKeyDown(keyCode, event);
	}
	

	/**
	 * Routes each reply by testing whether the URL contains each constant, in this order, so the
	 * first matching branch wins. A reply whose URL matches none of the three is ignored.
	 */
	@Override
	public void onTaskCompleted(String url, String response, int httpStatusCode) {
		if(url.contains(EcollectConstants.UPDATE_FEEDBACK_URL)){
			processUpdatefeedbackResponse(response, httpStatusCode);
		}else if(url.contains(EcollectConstants.CHECK_ACCOUNT_FOR_SETTLEMENT)){
			checkaccounts(response, httpStatusCode);
		} else if(url.contains(EcollectConstants.POST_SETTLEMENT)) {
			postSettlementRequest(response, httpStatusCode);
		}
		
		
	}
	
	private TextView emailid;





}
