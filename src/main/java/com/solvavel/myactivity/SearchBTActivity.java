/*
 * Scans for nearby Bluetooth devices, lists each found device as a button, and asks
 * DrawerService's work thread to connect to the device that is tapped. Tapping a device shows a
 * non-cancelable progress dialog; the handler registered with DrawerService shows the connection
 * result and closes that dialog. If the adapter is off, the search enables it and sets
 * searchPending, and the broadcast receiver restarts the search when the adapter reports STATE_ON.
 * A 15-second timer shows a toast if no device was listed. onDestroy removes the handler,
 * unregisters the receiver, cancels the timer and dismisses the dialog.
 */
package com.solvavel.myactivity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.helper.IssueReceiptHelper;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.encollect_demo.R;
import com.solvavel.myprinter.DrawerService;

import java.lang.ref.WeakReference;

import unnamed.HelperUtils;

public class SearchBTActivity extends Activity implements View.OnClickListener {

	private static String TAG = "SearchBTActivity";

	public static class MHandler extends Handler {

		public WeakReference<SearchBTActivity> mActivity;

		public MHandler(SearchBTActivity activity) {
			mActivity = new WeakReference<SearchBTActivity>(activity);
		}

		@Override
		public void handleMessage(Message msg) {
			SearchBTActivity theActivity = mActivity.get();

			switch (msg.what) {
			case DrawerService.MSG_CONNECT_BT_RESULT:
				Toast.makeText(theActivity,
						msg.arg1 == 1 ? "Successful Connection" : "Connection Failed",
						Toast.LENGTH_SHORT).show();
				// Closes the dialog shown when a device button was tapped.
				theActivity.dialog.cancel();
				break;

			default:
				break;
			}
		}

	};

	private Handler mHandler = null;
	private BroadcastReceiver broadcastReceiver = null;
	private IntentFilter intentFilter = null;
	private ProgressBar progressBarSearchStatus;
	private ProgressDialog dialog;
	private CountDownTimer searchCounter;
	/**
	 * True from a successful enable() call until the adapter reports STATE_ON.
	 */
	private boolean searchPending;
	private LinearLayout linearlayoutdevices;
	private ToggleButton logout;
	private Button backBtn, homeBtn, nextBtn, resetBtn, saveBtn;

	private void clickOnListener() {
		// Down dims the button; up restores it and asks for confirmation before leaving for Home.
		homeBtn.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					// PRESSED
					homeBtn.setAlpha((float)0.6);
					// Consuming ACTION_DOWN is needed for this listener to receive the matching
					// ACTION_UP.
					return true; // if you want to handle the touch event
				case MotionEvent.ACTION_UP:
					// RELEASED
					homeBtn.setAlpha((float)1.0);
					AlertDialog.Builder dialog = IssueReceiptHelper.defaultDialog(
							SearchBTActivity.this,
							"Are you sure you want to go to the home page ?");
					// Only a "Yes" button is set, so dismissing the dialog keeps the user on this
					// screen.
					dialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							Toast.makeText(getApplicationContext(), "Printing receipt process cancelled", Toast.LENGTH_SHORT).show();
							startActivity(new Intent(SearchBTActivity.this,
									Home.class));
							finish();
						}
					});
					AlertDialog alertDialog = dialog.create();
					HelperUtils.showColoredDialog(Color.TRANSPARENT, alertDialog.getWindow(), alertDialog, Window.FEATURE_NO_TITLE);
					return true; // if you want to handle the touch event
				}
				// Other actions, such as moves, are left unconsumed.
				return false;
			}
		});
		
		backBtn.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					// PRESSED
					backBtn.setAlpha((float)0.6);
					return true; // if you want to handle the touch event
				case MotionEvent.ACTION_UP:
					// RELEASED
					onBackPressed();
					return true; // if you want to handle the touch event
				}
				return false;
			}
		});
		
	}

	private void initBroadcast() {
		broadcastReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				String action = intent.getAction();
				BluetoothDevice device = intent
						.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);

				if (BluetoothDevice.ACTION_FOUND.equals(action)) {
					// A found event without a device adds nothing.
					if (null == device) {
						return;
					}
					final String address = device.getAddress();
					String name = device.getName();
					// An unnamed device, or one whose name equals its address, gets the generic
					// label.
					if (null == name || name.equals(address)) {
						name = "Bluetooth devices";
					}
					Button button = new Button(context);
					button.setText(name + ": " + address);
					button.setGravity(Gravity.LEFT
							| Gravity.CENTER_VERTICAL);
					button.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							dialog.setMessage(new StringBuilder().append(
									"Connecting ").append(address)
									.toString());
							dialog.setIndeterminate(true);
							dialog.setCancelable(false);
							dialog.show();
							// Connects asynchronously; the result arrives as MSG_CONNECT_BT_RESULT
							// in MHandler.
							DrawerService.workThread.connectBt(address);
						}
					});
					// 100 of 255, so each device button is partly transparent.
					button.getBackground().setAlpha(100);
					linearlayoutdevices.addView(button);
				} else if (BluetoothAdapter.ACTION_DISCOVERY_STARTED
						.equals(action)) {
					progressBarSearchStatus.setIndeterminate(true);
				} else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED
						.equals(action)) {
					progressBarSearchStatus.setIndeterminate(false);
				} else if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
					// Only resumes a search that was waiting for the adapter; clearing the flag
					// first makes it resume once per request.
					if (searchPending && intent.getIntExtra(BluetoothAdapter.EXTRA_STATE,
							BluetoothAdapter.ERROR) == BluetoothAdapter.STATE_ON) {
						searchPending = false;
						onClick(findViewById(R.id.buttonSearch));
					}
				}
			}
		};
		intentFilter = new IntentFilter();
		intentFilter.addAction(BluetoothDevice.ACTION_FOUND);
		intentFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
		intentFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
		intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
		// Registered in onCreate and unregistered in onDestroy through uninitBroadcast.
		registerReceiver(broadcastReceiver, intentFilter);
	}

	private void initializeAllViews() {
		// hide the "logout" button
		logout = (ToggleButton) findViewById(R.id.issuereceiptlogout);
		logout.setVisibility(View.GONE);

		backBtn = (Button) findViewById(R.id.backbutton);
		homeBtn = (Button) findViewById(R.id.homebutton);
		nextBtn = (Button) findViewById(R.id.nextbtn);
		resetBtn = (Button) findViewById(R.id.resetbtn);
		saveBtn = (Button) findViewById(R.id.savebtn);

		// dimming the Next, reset and save buttons..!
		nextBtn.setAlpha((float) 0.5);
		saveBtn.setAlpha((float) 0.5);
		resetBtn.setAlpha((float) 0.5);
	}

	private void startCounter() {
		if (null != searchCounter) {
			// Cancelling the previous timer leaves at most one countdown running per activity.
			searchCounter.cancel();
		}
		// 15,000 ms in total with 1,000 ms ticks; only the finish is acted on.
		searchCounter = new CountDownTimer(1000 * 15, 1000) {

			@Override
			public void onTick(long millisUntilFinished) {
			}

			@Override
			public void onFinish() {
				// Checked once, when the timer ends, against the buttons listed by then.
				if (linearlayoutdevices.getChildCount() <= 0) { // device not
																// found
					Toast.makeText(SearchBTActivity.this,
							"No Bluetooth devices found",
							Toast.LENGTH_LONG).show();
				}
			}
		}.start();
	}

	private void uninitBroadcast() {
		if (null != broadcastReceiver) {
			unregisterReceiver(broadcastReceiver);
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.buttonSearch: {
			BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
			if (null == adapter) {
				// Without an adapter the screen closes.
				finish();
			} else {
				if (!adapter.isEnabled()) {
					// If the adapter cannot be enabled, the screen closes; otherwise the search
					// waits for the STATE_ON broadcast.
					if (!adapter.enable()) {
						finish();
						break;
					}
					// The search continues from the receiver once the adapter reports it is on.
					searchPending = true;
					break;
				}
				startCounter();
				// Stops any running discovery and clears the old buttons, so each search starts
				// from an empty list.
				adapter.cancelDiscovery();
				linearlayoutdevices.removeAllViews();
				adapter.startDiscovery();
			}
			break;
		}
		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		setTheme(AppUtils.getTheme(this));
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_searchbt);
		initializeAllViews();
		clickOnListener();
		findViewById(R.id.buttonSearch).setOnClickListener(this);
		progressBarSearchStatus = (ProgressBar) findViewById(R.id.progressBarSearchStatus);
		linearlayoutdevices = (LinearLayout) findViewById(R.id.linearlayoutdevices);
		dialog = new ProgressDialog(this);
		initBroadcast();
		mHandler = new MHandler(this);
		DrawerService.addHandler(mHandler);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The handler is removed from DrawerService before the field is cleared.
		DrawerService.delHandler(mHandler);
		mHandler = null;
		uninitBroadcast();
		if (null != searchCounter) {
			searchCounter.cancel();
		}
		// Dismissing a dialog that is still showing keeps its window from outliving the activity.
		if (dialog.isShowing()) {
			dialog.dismiss();
		}
	}

}
