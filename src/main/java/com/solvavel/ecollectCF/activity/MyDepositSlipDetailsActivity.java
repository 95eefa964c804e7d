/*
 * Displays the details of one pay-in slip, passed in as a serialized ViewDepositPojo, and lets the
 * user open its location in a map app, fetch the slip document from the server, log out, or go
 * home or back. onCreate binds the views, reads the intent extras and fills the fields, then
 * attaches the listeners. The latitude and longitude fields are filled from the slip and read
 * later by the location button. Server results come back through onTaskCompleted and the two
 * onFileRequestCompleted overloads. Those callbacks either preview a bitmap in a dialog or hand a
 * PDF file to an external viewer. Any user interaction, resume or pause restarts the shared idle
 * counters held in EcollectHelper.
 */
package com.solvavel.ecollectCF.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.google.gson.Gson;
import com.solvavel.commons.activity.LoginFragment;
import com.solvavel.commons.constants.CommonECollectURLs;
import com.solvavel.commons.dao.CommonDAO;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.interfaces.OnFileRequestCompleted;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.HomeFragment;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.ecollectCF.adapter.MyDepositSlipAdapter;
import com.solvavel.ecollectCF.connection.ServerAPIWrapper;
import com.solvavel.ecollectCF.constants.EcollectConstants;
import com.solvavel.ecollectCF.helper.EcollectHelper;
import com.solvavel.ecollectCF.helper.IssueReceiptHelper;
import com.solvavel.ecollectCF.pojo.MyDepositSlip;
import com.solvavel.ecollectCF.pojo.MyDepositSlipPayInSlip;
import com.solvavel.ecollectCF.pojo.PayInSlipCollectionList;
import com.solvavel.ecollectCF.pojo.ViewDepositPojo;
import com.solvavel.encollect_demo.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.HelperUtils;

/**
 * Implements both request-callback interfaces so that this activity can be passed as the listener,
 * as in the getSlip call in setActionToViews.
 */
public class MyDepositSlipDetailsActivity extends Activity implements OnTaskCompleted,OnFileRequestCompleted{

	/**
	 * next, save and reset are dimmed to half opacity in initializeDisplayElements, and no
	 * listeners are attached to them in this class.
	 */
	private Button save, reset, back, next, dashboard;
	private EditText encollectPayinSlipEdittext , payinslipManual, mopEdittext,depAccNumber,
			depBankName, dateofdepEdittext, totalDepAmtEdittext;
	private Button displayDocumentButton,viewlocationButton;
	/**
	 * Start as empty strings so that the location button treats a slip with no coordinates as
	 * invalid; setDataToviews overwrites them from depositSlip.
	 */
	private String latitude ="", longitude="";
	private ImageView myBankLogo;
	private ToggleButton logOut;
	private ViewDepositPojo depositSlip;
	/**
	 * Also used as the title of the alerts shown by this screen.
	 */
	private static String TAG = "My Pay-in Slip";
	/**
	 * Set by uploadImageToServer to the "name" of the last element in the server's JSON array.
	 */
	private String PayerImageFromServer;
	private ListView payinlistview;
	private LinearLayout norecord;
	/**
	 * Read from the "accNumber" and "bankName" extras in onCreate.
	 */
	private String depBankAccStr, depBankNameStr;
	/**
	 * Collects the distinct files announced through onNewIntent; contains relies on File.equals,
	 * which compares paths.
	 */
	private List<File> listOfUploadedDocsFile = new ArrayList<File>();


	/**
	 * Parses a timestamp with a two-digit fraction and rebuilds it as day/month/year without zero
	 * padding, so day 7 with month index 2 becomes "7/3/" followed by the year; any parse failure
	 * returns the input unchanged.
	 */
	private String dateFormat(String dateStr){
		try{
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SS");
			Date dt = sdf.parse(dateStr);

			Calendar cal = Calendar.getInstance();
			cal.setTime(dt);

			StringBuffer sb = new StringBuffer();
			sb.append(cal.get(Calendar.DAY_OF_MONTH));
			sb.append("/");
			// Calendar months are zero-based, so one is added to get the calendar month number.
			sb.append(cal.get(Calendar.MONTH) + 1);
			sb.append("/");
			sb.append(cal.get(Calendar.YEAR));
			dateStr = sb.toString();
			return dateStr;
		}catch(Exception e){ return dateStr; }
	}
	/**
	 * Must run after setContentView, because every findViewById here looks up views in the
	 * inflated layout.
	 */
	private void initializeDisplayElements() {
		back = (Button) findViewById(R.id.backbutton);
		save = (Button) findViewById(R.id.savebtn);
		dashboard = (Button) findViewById(R.id.homebutton);
		reset = (Button) findViewById(R.id.resetbtn);
		next = (Button) findViewById(R.id.nextbtn);
		logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
		myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
		AppUtils.loadBankLogo(myBankLogo,MyDepositSlipDetailsActivity.this);
		encollectPayinSlipEdittext = (EditText) findViewById(R.id.encollectpayinNumber);
		payinslipManual = (EditText) findViewById(R.id.payinManualNumnber);
		mopEdittext = (EditText) findViewById(R.id.myslipmopNameEdittext);
		depAccNumber = (EditText) findViewById(R.id.myslipDepAccnumber);
		depBankName = (EditText) findViewById(R.id.myslipDepBankName);
		dateofdepEdittext = (EditText) findViewById(R.id.dateofdepmyslip);
		totalDepAmtEdittext = (EditText) findViewById(R.id.totaldepAmountEdit);
		payinlistview = (ListView) findViewById(R.id.multiDepSlipList);
		viewlocationButton = (Button) findViewById(R.id.viewLocationMydepslip);
		displayDocumentButton = (Button) findViewById(R.id.viewUploadDocumentmyslip);
		norecord = (LinearLayout)findViewById(R.id.noDepositSlipsLayout);	
		// Dims the three action buttons to show they are inactive on this read-only screen.
		next.setAlpha(.5f);
		save.setAlpha(.5f);
		reset.setAlpha(.5f);		
	}

	@SuppressLint("NewApi")
	private void previewDocumentDialog(Bitmap bm) {
		final Dialog dialog = new Dialog(MyDepositSlipDetailsActivity.this);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		// Dialog requires window features to be requested before setContentView, so this call must
		// stay ahead of the content being set.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setCanceledOnTouchOutside(false);
		dialog.setContentView(R.layout.documentviewpopup);
		ImageView imageview = (ImageView)dialog.findViewById(R.id.documentImageView);
		new BitmapDrawable(getResources(),bm);
		imageview.setImageBitmap(bm);
		Button close = (Button)dialog.findViewById(R.id.closebutton);
		close.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.show();
		
	}
	/**
	 * Attaches every listener; any exception while wiring is reported through
	 * HelperUtils.concatException rather than crashing onCreate.
	 */
	private void setActionToViews() {
        try {
	        // The list sits inside a scrolling parent. On touch-down the parent is told not to
	        // intercept, so the list can scroll by itself, and interception is allowed again on
	        // touch-up. The event is then forwarded to the list's own handler and consumed by
	        // returning true.
	        payinlistview.setOnTouchListener(new OnTouchListener() {
	            @Override
	            public boolean onTouch(View v, MotionEvent event) {
	                int action = event.getAction();
	                switch (action) {
	                    case MotionEvent.ACTION_DOWN:
	                        // Disallow the parent to intercept touch events.
	                        v.getParent().requestDisallowInterceptTouchEvent(true);
	                        break;

	                    case MotionEvent.ACTION_UP:
	                        // Allow the parent to intercept touch events.
	                        v.getParent().requestDisallowInterceptTouchEvent(false);
	                        break;
	                }

	                // Handle ListView touch events.
	                v.onTouchEvent(event);
	                return true;
	            }
	        });
	        viewlocationButton.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {

					try{
						// The strings "null", "" and "0" are all rejected as a location, so a slip
						// with zero latitude shows the alert instead of opening a map.
						if(latitude.equals("null") || latitude.equals("") || latitude.equals("0")){
							CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG,
									"Not a valid location");
						}
						else{
							// Builds a map query with a "loc:latitude,longitude" point, labelled
							// by the CMS pay-in slip number in parentheses; ACTION_VIEW lets any
							// app that can handle the URI open it.
							String strUri = "http://maps.google.com/maps?q=loc:" + latitude + ","+longitude+" ("+depositSlip.getCmsPayInSlipNo()+")";
							Intent intent = new Intent(android.content.Intent.ACTION_VIEW,  Uri.parse(strUri));
							startActivity(intent);
						}	
					}catch(Exception e){
						e.printStackTrace();
					}
				}
			});
	        displayDocumentButton.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {				
					try{
						// Requests the slip by its image name, passing this activity, which
						// implements both callback interfaces, as the listener.
						ServerAPIWrapper.getSlip(MyDepositSlipDetailsActivity.this, depositSlip.getPayInSlipImageName(), "");
					}catch(Exception e){
						e.printStackTrace();
						Toast.makeText(MyDepositSlipDetailsActivity.this,e.toString(), Toast.LENGTH_SHORT).show();
					}
				}
			});
			// Returning true on touch-down is what makes Android deliver the matching touch-up to
			// this listener. The button dims on press, and release restores it and performs the
			// back navigation.
			back.setOnTouchListener(new View.OnTouchListener() {

	            @Override
	            @SuppressLint("ClickableViewAccessibility")
	            public boolean onTouch(View v, MotionEvent event) {
	                switch (event.getAction()) {
	                    case MotionEvent.ACTION_DOWN:
	                        back.setAlpha(.6f);
	                        return true;

	                    case MotionEvent.ACTION_UP:
	                        back.setAlpha(1f);
	                        onBackPressed();
	                        return true;
	                }
	                return false;
	            }

	        });

	        logOut.setOnClickListener(new View.OnClickListener() {

	            @Override
	            public void onClick(View v) {
	                // The logout icon changes and the login screen opens only when deleting the
	                // agent's stored token succeeds; on failure nothing visible happens.
	                boolean isTokenDelete = CommonDAO.getInstance(getApplicationContext()).deleteToken(HomeFragment.agentObj);
	                if (isTokenDelete) {
	                    logOut.setBackgroundResource(R.drawable.logout_active);
	                    Intent lgoutintent = new Intent(MyDepositSlipDetailsActivity.this, LoginFragment.class);
	                    startActivity(lgoutintent);
	                }
	            }
	        });

	        myBankLogo.setOnTouchListener(new View.OnTouchListener() {

	            @Override
	            @SuppressLint("ClickableViewAccessibility")
	            public boolean onTouch(View view, MotionEvent event) {
	                switch (event.getAction()) {
	                    case MotionEvent.ACTION_DOWN:
	                        myBankLogo.setAlpha(.6f);              
	                        return true;
	                    case MotionEvent.ACTION_UP:
	                        myBankLogo.setAlpha(1f);
	                        // The bank site is opened only when CommonHelper reports a connection;
	                        // otherwise an alert explains why.
	                        if (CommonHelper.isOnline(getApplicationContext())) {
	                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(EcollectConstants.MYBANK_URL));
	                            startActivity(intent);
	                        } else {
	                            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG,
	                                    "Need internet connection to complete this action.");
	                        }
	                        return true;
	                }
	                return false;
	            }
	        });
	        dashboard.setOnTouchListener(new View.OnTouchListener() {

	            @Override
	            @SuppressLint("ClickableViewAccessibility")
	            public boolean onTouch(View view, MotionEvent event) {
	                switch (event.getAction()) {
	                    case MotionEvent.ACTION_DOWN:
	                    	dashboard.setAlpha(.6f);
	                        return true;

	                    case MotionEvent.ACTION_UP:
	                    	dashboard.setAlpha(1f);
	                        // Opens the home screen, sends this task to the back and finishes this
	                        // activity, so back does not return here.
	                        Intent dashboardIntent = new Intent(MyDepositSlipDetailsActivity.this, Home.class);
	                        startActivity(dashboardIntent);
	                        moveTaskToBack(false);
	                        finish();
	                        return true;
	                }
	                return false;
	            }
	        });
	        
        }catch(Exception e){
        	HelperUtils.concatException("problem at setting actions",e);
        }	
	}

	@Override
	public void onUserInteraction() {
		// Any touch or key event restarts COUNTER_CLASS from the beginning.
		EcollectHelper.COUNTER_CLASS.cancel();	
		EcollectHelper.COUNTER_CLASS.start();
	}
	@Override
	public void onResume() {
		super.onResume();
		// COUNTER_CLASS is static shared state in EcollectHelper, so resuming any screen restarts
		// the same counter.
		EcollectHelper.COUNTER_CLASS.start();
	}
	@Override
	public void onStop() {
		super.onStop();
	}
	@Override
	public void onPause() {		
		super.onPause();
		// Pausing starts a separate shared counter, ONPAUSE_COUNTER.
		EcollectHelper.ONPAUSE_COUNTER.start();
	}
	@SuppressLint("HandlerLeak")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The theme must be set before super.onCreate and setContentView for the inflated views to
		// use it.
		setTheme(AppUtils.getTheme(this));
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_dep_slip_final_screen);
	    StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
		initializeDisplayElements();
		Bundle bundle = getIntent().getExtras();
		// Publishes this activity as the current one in shared helper state.
		EcollectHelper.currentActivityName=MyDepositSlipDetailsActivity.this;
		try{
			depositSlip = new ViewDepositPojo();
			// The freshly created pojo is discarded; the slip comes from the serializable extra
			// stored under this key.
			depositSlip = (ViewDepositPojo)bundle.getSerializable("My Pay-in Slip Result Activity");
			depBankAccStr = bundle.getString("accNumber");
			depBankNameStr = bundle.getString("bankName");
			ArrayList<PayInSlipCollectionList> arr =depositSlip.getPayinList();
			// Only a non-null empty list switches to the no-record layout; any other value, null
			// included, is given to the adapter.
			if (arr != null && arr.isEmpty()) {
				norecord.setVisibility(View.VISIBLE);
				payinlistview.setVisibility(View.GONE);
			}
			else{
				MyDepositSlipAdapter myDepositSlipAdapter = new MyDepositSlipAdapter(MyDepositSlipDetailsActivity.this,arr);
				payinlistview.setAdapter(myDepositSlipAdapter);
			}
			// Must follow the assignment of depositSlip. If anything in this block throws, for
			// example because of missing extras, the fields stay empty, but listeners are still
			// attached below.
			setDataToviews();
		}catch (Exception e) {
			HelperUtils.concatException("error while getting data from bundle",e);
		}
		setActionToViews();
	}
	
	/**
	 * Copies the slip's fields into the read-only edit texts and stores its coordinates for the
	 * location button.
	 */
	private void setDataToviews() {
		encollectPayinSlipEdittext.setText(depositSlip.getPayInSlipNo());
		payinslipManual.setText(depositSlip.getCmsPayInSlipNo());
		// The three uppercase calls share one try, so a null from any of these getters blanks all
		// three fields to a single space, including any already filled.
		try{
			mopEdittext.setText(depositSlip.getModeOfPayment().toUpperCase());
			depAccNumber.setText(depositSlip.getBankAccountNo().toUpperCase());
			depBankName.setText(depositSlip.getBankName().toUpperCase());
		}catch(Exception e){
			mopEdittext.setText(" ");
			depAccNumber.setText(" ");
			depBankName.setText(" ");
		}
		dateofdepEdittext.setText(IssueReceiptHelper.converDate_MyDepSlip(depositSlip.getDateOfDeposit()));
		totalDepAmtEdittext.setText(depositSlip.getAmount());
		try{
			latitude = depositSlip.getLatitude();
			longitude = depositSlip.getLongitude();
			// The manual slip number is shown but cannot be edited or clicked.
			payinslipManual.setEnabled(false);
			payinslipManual.setClickable(false);
		}catch(Exception e){
			e.printStackTrace();
		}
		
	}
	
	/**
	 * Handles an upload response. Status 0 means no connection, and any status other than 0, 200
	 * or 201 gets an alert with the code. On 200 or 201 the JSON array is scanned, and the last
	 * element's "name" wins, so [{"name":"a"},{"name":"b"}] leaves "b". JSON errors are swallowed,
	 * leaving fileToUpload as "".
	 */
	private void uploadImageToServer(String result, int statusCode) {
		if (statusCode == 0) {
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "",
					"Couldn't establish internet connection.");
		} else if (statusCode == 200 || statusCode == 201) {
			String fileToUpload = "";
			try {
				JSONArray res = new JSONArray(result);
				for (int i = 0; i < res.length(); i++) {
					JSONObject obj = res.getJSONObject(i);
					fileToUpload = obj.getString("name");
					PayerImageFromServer = fileToUpload;
				}
			} catch (Exception e) {
			}
			try {
				// Gson serialises a MyDepositSlip that wraps a pay-in slip whose payer image is
				// the parsed name and whose other fields are empty strings or 0.0.
				MyDepositSlipPayInSlip payInSlip = new MyDepositSlipPayInSlip();
				payInSlip.setId("1");
				payInSlip.setDateOfDeposit("");
				payInSlip.setCmsPayInSlipNol("");
				payInSlip.setAccountHolderName("");
				payInSlip.setBankName("");
				payInSlip.setAmount(0.0);
				payInSlip.setStatus("");
				payInSlip.setBranchName("");
				payInSlip.setBankAccountNo("");
				payInSlip.setModeOfPayment("");
				payInSlip.setPayerImage(fileToUpload);
				MyDepositSlip depSlip = new MyDepositSlip();
				depSlip.setCmsPayInSlipNo("");
				depSlip.setPayInSlip(payInSlip);
				Gson gson = new Gson();
				String jsonDepString = gson.toJson(depSlip);
			} catch (Exception e) {
			}

		} else {
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "",
					HelperUtils.concatStringIntString("", statusCode, " Unknown Error. Contact Administrator. "));
		}
	}
	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		try{
		String str = (String)intent.getExtras().get("filePath");
			if(!str.trim().isEmpty()) {
				File fileObj = new File(str);
				if(!listOfUploadedDocsFile.contains(fileObj)){
					listOfUploadedDocsFile.add(fileObj);
				}
			}
		}catch(Exception e){}
	}
	@Override
	public void onTaskCompleted(String url, String result, int statusCode) {
		if (url.contains(CommonECollectURLs.GET_IMAGE_SLIP)) {
			if (statusCode == 200) {

				try {
					showPdf();

				} catch (Exception e) {
					HelperUtils.concatException("Error in onTaskComplet",e);
				}
			} else if (statusCode == 500 || statusCode == 503 || statusCode == 502) {
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),
						TAG,
						HelperUtils.concatStringIntStringString("Error Code:", statusCode, "",
								" Unknown Error. Contact Administrator. "));
			} else if (statusCode == 401) {
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG,
						HelperUtils.concatStringIntStringString("Error Code:", statusCode, "","Access Denied. Un-Authorized user."));
			} else if (statusCode == 0) {
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG,
						"Couldn't establish internet connection.");
			} else {
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG,
						HelperUtils.concatStringIntStringString("Error Code: ", statusCode, "",
								" Unknown Error. Contact Administrator. "));
			}
		}
	}
	/**
	 * Opens a PDF at a fixed path under external storage without checking that the file exists;
	 * startActivity throws when no viewer app can handle the intent.
	 */
	public void showPdf()
	{
	    File file = new File(Environment.getExternalStorageDirectory()+"/pdf/deposit slip.pdf");
	    Intent intent = new Intent();
	    intent.setAction(Intent.ACTION_VIEW);
	    Uri uri = Uri.fromFile(file);
	    intent.setDataAndType(uri, "application/pdf");
	    startActivity(intent);
	}
	@Override
	public void onFileRequestCompleted(String url, Bitmap bitMap, int statusCode) {
		if(url.contains(CommonECollectURLs.GET_IMAGE_SLIP)) {
			if(statusCode==200 || statusCode==201) {
				previewDocumentDialog(bitMap);
			} else {
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),
						"My Pay-in slip", "Failed to fetch Pay-in slip from server,Please try again later");
			}
		}
	}

	@Override
	public void onFileRequestCompleted(String url, File file, int statusCode) {
		if(file!=null){
			Uri uri = Uri.fromFile(file);
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent .setDataAndType(uri, "application/pdf");
			try {
				startActivity(intent);
			} catch (Exception e) {
				Toast.makeText(MyDepositSlipDetailsActivity.this.getLayoutInflater().getContext(), "No pdf viewer", Toast.LENGTH_LONG).show();
			}
		}
	}
}
