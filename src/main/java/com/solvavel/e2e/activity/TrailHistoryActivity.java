/*
 * Shows the trail history of the lead currently selected in MyleadsSummaryActivity as a list.
 * onCreate builds the views, sends a request carrying that lead id through ServerAPIWrapper and
 * wires the listeners. The server's reply arrives in onTaskCompleted, which parses a JSON array
 * into TrialHistory objects with Gson and gives them to a new TrailHistoryAdapter. At first at
 * most three entries are shown, with a view more link when the reply has more than three; tapping
 * it sets viewmoreBool and repeats the same request so the whole array is listed. Toolbar controls
 * go home, go back, log out or open an external site.
 */
package com.solvavel.e2e.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.google.gson.Gson;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.adaptors.TrailHistoryAdapter;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.pojo.request.TrialHistory;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.encollect_demo.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class TrailHistoryActivity extends Activity implements OnTaskCompleted {

	private final String TAG = "TrailHistoryActivity";
	private ToggleButton logOut;
	private Button backBtn,homeBtn;
	private ImageView myBankLogo;
	private Button nextBtn,saveBtn, resetBtn;
	@SuppressWarnings("unused")
	private List<TrialHistory> trailHistory;
	private List<TrialHistory> trailHistoryListViewData = new ArrayList<TrialHistory>();
	private String leadId;
	private static Handler exitHandler;
	private ListView trailHistoryListView;
	private ImageView back;
	private CustomTextView  toolbarText;
	private TextView viewMore;
	/**
	 * When false the list is capped at three entries; the view more link sets it true, and it
	 * returns to false only when a reply fails to parse.
	 */
	private boolean viewmoreBool = false;

	public TrailHistoryAdapter trailHistoryAdapter;

	/**
	 * Set click listener
	 */
	private void clickListener() {
		// Touch listeners give press feedback: ACTION_DOWN dims the control to 0.6 alpha, and
		// ACTION_UP restores it and runs the action. Both return true so the up event keeps coming
		// to this listener; any other action returns false.
		myBankLogo.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_UP:
					myBankLogo.setAlpha(1f);
					// The external site needs a network connection, so an alert is shown instead
					// when CommonHelper.isOnline reports none.
					if (CommonHelper.isOnline(getApplicationContext())) {
						Intent intent = new Intent(Intent.ACTION_VIEW);
						Uri uri = Uri.parse("http://www.company.example/");
						intent.setData(uri);
						startActivity(intent);
					}else{
						CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG,
								"Need internet connection to complete this action.");
					}
					return true;
				case MotionEvent.ACTION_DOWN:
					myBankLogo.setAlpha(0.6f);
					return true;
				}
				return false;
			}
		});
		logOut.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				CommonHelper.logout(TrailHistoryActivity.this);
			}
		});
		homeBtn.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_UP:
					homeBtn.setAlpha(1f);
					// Starts Home and finishes this screen so it does not stay on the back stack;
					// moveTaskToBack(false) moves the task back only if this activity is its root.
					Intent intent = new Intent(TrailHistoryActivity.this, Home.class);
					startActivity(intent);
					moveTaskToBack(false);
					finish();
					return true;
				case MotionEvent.ACTION_DOWN:
					homeBtn.setAlpha(0.6f);
					return true;
				}
				return false;
			}
		});
		backBtn.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
					case MotionEvent.ACTION_UP:
						backBtn.setAlpha(1f);
						onBackPressed();
						return true;
					case MotionEvent.ACTION_DOWN:
						backBtn.setAlpha(0.6f);
						return true;
				}
				return false;
			}
		});
		viewMore.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				viewmoreBool = true;
				// Reads the lead id from the static field again at tap time and sends the same
				// request, now with the cap lifted.
				ServerAPIWrapper.getTrailHistory(TrailHistoryActivity.this, inputJson(MyleadsSummaryActivity.myLeadID));
			}
		});
	}

	/**
	 * Initialise views
	 */
	private void initializeAllViews() {
		logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
		backBtn = (Button) findViewById(R.id.backbutton);
		homeBtn = (Button) findViewById(R.id.homebutton);
		nextBtn = (Button) findViewById(R.id.nextbtn);
		saveBtn = (Button) findViewById(R.id.savebtn);
		resetBtn = (Button) findViewById(R.id.resetbtn);
		trailHistoryListView = (ListView) findViewById(R.id.feedbacklist);
		myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
		AppUtils.loadBankLogo(myBankLogo,this);
		viewMore = (TextView) findViewById(R.id.viewMoreId);
		// The next, save and reset buttons are only dimmed here; this class attaches no listeners
		// to them.
		nextBtn.setAlpha(0.5f);
		resetBtn.setAlpha(0.5f);
		saveBtn.setAlpha(0.5f);
		back = (ImageView) findViewById(R.id.back);
		toolbarText=(CustomTextView)findViewById(R.id.toolbarText);
		toolbarText.setText("Trail History");

		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
	}

	/**
	 * Builds the request body as a JSON object with a single leadId key.
	 */
	private String inputJson(String leadId) {

		JSONObject object = new JSONObject();
		try {
			object.accumulate("leadId", leadId);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return object.toString();
	}


	@SuppressLint("HandlerLeak")
	@Override
	public void onCreate(Bundle saveInstanceState) {
		// The theme and the no-title feature are set before setContentView, because window
		// features cannot be requested once content has been added.
		setTheme(AppUtils.getTheme(this));
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.trail_history_main);
		super.onCreate(saveInstanceState);

		// Static, so it holds the handler of the most recently created instance until it is
		// destroyed; message 0 finishes that instance.
		exitHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				if (msg.what == 0) {
					TrailHistoryActivity.this.finish();
				}
			}
		};

		initializeAllViews();
		// The lead id comes from a static field of MyleadsSummaryActivity, so that screen must set
		// it before this one starts.
		leadId = MyleadsSummaryActivity.myLeadID;
		ServerAPIWrapper.getTrailHistory(this,
				inputJson(leadId));
		clickListener();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// The hardware back key goes through onBackPressed and is consumed, the same as the
		// toolbar back controls.
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			onBackPressed();
			return true;
		}
		return super.onKeyDown(keyCode, event);

	}

	private void fillDataInAdapter(ArrayList<TrialHistory> listTrailHistory) {
		try {
			// Each reply replaces the adapter rather than adding to it; any exception here is
			// swallowed and the previous list stays.
			trailHistoryAdapter = new TrailHistoryAdapter(this, listTrailHistory);
			trailHistoryListView.setAdapter(trailHistoryAdapter);
		} catch (Exception e) {

		}
	}

	@Override
	public void onTaskCompleted(String tag, String result, int statusCode) {
		// Any parse failure leaves the list as it was and shows an alert instead.
		try {
			JSONArray jsonArray = new JSONArray(result);
			TrialHistory trailHistory = new TrialHistory();
			ArrayList<TrialHistory> listTrailHistory = new ArrayList<TrialHistory>();
			Gson gson = new Gson();

			// Example: with five entries on the first load, the link becomes visible and the loop
			// adds indexes 0 to 2, then breaks at 3. After view more, the link is hidden and all
			// five are added. With three or fewer entries the link is always hidden.
			if(jsonArray.length() > 3){
				if(!viewmoreBool) {
					viewMore.setVisibility(View.VISIBLE);
				}else {
					viewMore.setVisibility(View.GONE);
				}
			} else {
				viewMore.setVisibility(View.GONE);
			}
			for (int feedbackCount = 0; feedbackCount < jsonArray.length(); feedbackCount++) {
				String string = jsonArray.getJSONObject(feedbackCount).toString();
				trailHistory = gson.fromJson(string, TrialHistory.class);
				if(!viewmoreBool && feedbackCount < 3) {
					listTrailHistory.add(trailHistory);
				} else if(viewmoreBool) {
					listTrailHistory.add(trailHistory);
				}else {
					break;
				}
			}
			fillDataInAdapter(listTrailHistory);
		} catch (Exception e) {
			e.printStackTrace();
			// Clearing the flag means the next successful reply is capped at three entries again.
			viewmoreBool = false;
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG,
					"Unable to load trail history. Please try again.");
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Drops the static reference, so the handler, which holds this activity, no longer keeps
		// it reachable.
		exitHandler = null;
	}
}
