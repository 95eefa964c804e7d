/*
 * Shows a list of NotesPojo entries handed over as a Serializable ArrayList in the launching
 * Intent's extras, with the same logo, logout, home and back controls as the other history
 * screens. onCreate calls super first, loads the layout and reads the extras. It then runs
 * initializeAllViews before fillDataInAdapter and clickListener, both of which depend on the view
 * fields it sets. A static Handler finishes the screen on message 0, and a per-instance copy
 * decides in onDestroy whether that static field may be cleared.
 */
package com.solvavel.ecollectCF.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ToggleButton;

import androidx.annotation.Nullable;

import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.ecollectCF.adapter.ViewLastThreeNotesAdapter;
import com.solvavel.ecollectCF.constants.EcollectConstants;
import com.solvavel.ecollectCF.helper.EcollectHelper;
import com.solvavel.ecollectCF.pojo.NotesPojo;
import com.solvavel.encollect_demo.R;

import java.util.ArrayList;

public class ViewLastThreeNotes extends Activity {
	private static Handler exitHandler;
	/**
	 * This instance's own handler, kept so onDestroy can tell whether the static exitHandler still
	 * belongs to this instance.
	 */
	private Handler ownExitHandler;

	private final String TAG = "ViewLastThreeFeedBackActivity";

	private Button backBtn, nextBtn, saveBtn, resetBtn, homeBtn;
	private ToggleButton logOut;
	private ImageView myBankLogo;

	private ArrayList<NotesPojo> notesList;

	/**
	 * Extra key holding the Serializable notes list.
	 */
	private final String NOTESLIST = "notesResultsList";
	private final String UPDATEFEEDBACK = "updateFeedback";
	private final String UPDATEFEEDBACKFROMDASHBOARDACTIVITY = "UpdateFeedBackFromDashboardActivity";

	private final String ACCOUNTNUMBERBACK = "accountNumber";
	private final String ACCOUNTDETAILSACTIVITY = "AccountDetailsActivity";
	private ListView notesListView;
	private String accountNumber;

	private void clickListener() {
		myBankLogo.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Returning true on ACTION_DOWN keeps ACTION_UP coming to this listener. Alpha 0.6
				// marks the press, and 1 restores it.
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					myBankLogo.setAlpha(0.6f);
					return true;
				case MotionEvent.ACTION_UP:
					myBankLogo.setAlpha(1f);
					// Opens MYBANK_URL externally only when a connection is reported; otherwise
					// the no-connection alert is shown.
					if (CommonHelper
							.isOnline(getApplicationContext()) == true) {
						Intent intent = new Intent(Intent.ACTION_VIEW, Uri
								.parse(EcollectConstants.MYBANK_URL));
						startActivity(intent);
					} else {
						CommonHelper.showCustomAlert(
								getApplicationContext(),
								getLayoutInflater(),
								TAG,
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
				CommonHelper.logout(ViewLastThreeNotes.this);
			}
		});
		homeBtn.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					homeBtn.setAlpha(0.6f);
					return true;

				case MotionEvent.ACTION_UP:
					homeBtn.setAlpha(1f);
					// moveTaskToBack(false) only moves the task when this activity is its root;
					// finish then removes this screen in either case.
					Intent intent = new Intent(
							ViewLastThreeNotes.this, Home.class);
					startActivity(intent);
					moveTaskToBack(false);
					finish();
					return true;
				}
				return false;
			}
		});

		backBtn.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					backBtn.setAlpha(0.6f);
					return true;

				case MotionEvent.ACTION_UP:
					backBtn.setAlpha(1f);

					onBackPressed();
					return true;
				}
				return false;
			}
		});

	}

	/**
	 * Any exception from building or binding the adapter is caught and dropped, and the list view
	 * is then left without an adapter.
	 */
	private void fillDataInAdapter() {
		try {
			ViewLastThreeNotesAdapter notesAdapter = new ViewLastThreeNotesAdapter(
					this, notesList);
			notesListView.setAdapter(notesAdapter);
		} catch (Exception e) {

		}
	}

	private void initializeAllViews() {
		logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
		backBtn = (Button) findViewById(R.id.backbutton);
		homeBtn = (Button) findViewById(R.id.homebutton);
		nextBtn = (Button) findViewById(R.id.nextbtn);
		saveBtn = (Button) findViewById(R.id.savebtn);
		resetBtn = (Button) findViewById(R.id.resetbtn);
		notesListView = (ListView) findViewById(R.id.notesList);

		myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
		AppUtils.loadBankLogo(myBankLogo, this);

		// The three action buttons are dimmed and given no listeners in this class.
		nextBtn.setAlpha(0.5f);
		resetBtn.setAlpha(0.5f);
		saveBtn.setAlpha(0.5f);
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		setTheme(AppUtils.getTheme(this));
		super.onCreate(savedInstanceState);
		setContentView(R.layout.viewlastthreenotes);
		EcollectHelper.currentActivityName = ViewLastThreeNotes.this;

		StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());

		// closes this screen when message 0 is sent
		exitHandler = new Handler() {
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				if (msg.what == 0) {
					ViewLastThreeNotes.this.finish();
				}
			}
		};
		ownExitHandler = exitHandler;
		try {
			Bundle bundle = getIntent().getExtras();
			accountNumber = bundle.getString("AccountNumber");
			// The cast is unchecked. A value that is not an ArrayList throws ClassCastException,
			// which the catch below prints, leaving notesList null. A missing bundle fails the
			// same way at getString.
			notesList = (ArrayList<NotesPojo>) bundle
					.getSerializable(NOTESLIST);
		} catch (Exception e) {
			e.printStackTrace();
		}

		initializeAllViews();
		try {
			fillDataInAdapter();
		} catch (Exception e) {

		}
		clickListener();
	}

	@Override
	public void onUserInteraction() {
	}

	public void onPause() {
		super.onPause();
		EcollectHelper.ONPAUSE_COUNTER.start();

	}

	public void onResume() {
		super.onResume();
		EcollectHelper.COUNTER_CLASS.start();
	}

	public void onStop() {
		super.onStop();
	}


	@Override
	protected void onDestroy() {
		// The static field is shared, so a newer instance may already have replaced it. Clearing
		// it only when it still equals this instance's handler leaves the newer screen's handler
		// intact. This instance's pending messages are removed in every case.
		if (ownExitHandler != null) {
			ownExitHandler.removeCallbacksAndMessages(null);
			if (exitHandler == ownExitHandler) {
				exitHandler = null;
			}
			ownExitHandler = null;
		}
		super.onDestroy();
	}

}
