/*
 * Shows the start layout for 500 ms, then tries to switch on Bluetooth and Wi-Fi before opening
 * BluetoothPrinetrActivity and closing itself.
 */
package com.solvavel.myprinter;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;

import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.encollect_demo.R;

public class AppStart extends Activity 
{

	public void onCreate(Bundle savedInstanceState) 
	{
		// The theme is set before super.onCreate so it applies to the window being created.
		int theme=AppUtils.getTheme(this);
		setTheme(theme);
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.start_private);
		new Handler().postDelayed(new Runnable() {
			public void run() {
				
				BluetoothAdapter ba = BluetoothAdapter.getDefaultAdapter();
				if (ba != null) {
					if (!ba.isEnabled()) {
						// If an adapter exists but refuses to start, the app stops here and never
						// reaches the printer screen; a device with no adapter goes straight on to
						// Wi-Fi.
						if (!ba.enable()) {
							finish();
							return;
						}
					}

				}
				
				WifiManager wm = (WifiManager) AppStart.this.getSystemService(Context.WIFI_SERVICE);
				if (wm.getWifiState() == WifiManager.WIFI_STATE_DISABLED) {
					wm.setWifiEnabled(true);
				}
				
				Intent intent = new Intent(AppStart.this, BluetoothPrinetrActivity.class);
				startActivity(intent);
				finish();
			}
		}, 500);
	}

}
