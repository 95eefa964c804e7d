/*
 * Builds a fixed price list as printer bytes and, when a printer is connected, sends it through
 * DrawerService's work thread; otherwise it shows a toast asking the user to connect. A static
 * handler holds the activity weakly and is registered with DrawerService for the activity's
 * lifetime; it shows a success or failure toast for message 100101.
 */
package com.solvavel.myactivity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.lvrenyang.utils.DataUtils;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.encollect_demo.R;
import com.solvavel.myprinter.DrawerService;

import java.lang.ref.WeakReference;

public class FormActivity extends Activity implements View.OnClickListener{

	private static String TAG = "FormActivity";

    public static class MHandler extends Handler {

    	/**
    	 * Weak, so a pending message cannot keep a destroyed activity alive.
    	 */
    	public WeakReference<FormActivity> mActivity;

    	public MHandler(FormActivity activity) {
    		mActivity = new WeakReference<FormActivity>(activity);
    	}

		@Override
		public void handleMessage(Message msg) {
			FormActivity theActivity = mActivity.get();

			switch (msg.what) {
			case 100101:
				// arg1 equal to 1 shows success; any other value shows failure.
				Toast.makeText(theActivity,
						msg.arg1 == 1 ? "Success" : "Failure",
						Toast.LENGTH_SHORT).show();
				break;
			default:
				break;
			}
		}

    };

    private Handler mHandler = null;

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.buttonPrintForm: {
			byte[] data;

			byte[] esc_fontFontA3x5_fontFontA3x5 = new byte[] { 0x1B, 0x44, 24, 0x00 };
			byte[] TAB = new byte[] { '\t' };
			byte[] CRLF = new byte[] { '\r', '\n' };

			byte[] FRUITS = "FRUITS".getBytes();
			byte[] PRICE = "PRICE".getBytes();

			byte[] apple = "APPLE".getBytes();
			byte[] p1 = "30".getBytes();

			byte[] banana = "BANANA".getBytes();
			byte[] p2 = "180".getBytes();

			byte[] oringe = "ORANGE".getBytes();
			byte[] p3 = "30".getBytes();

			byte[] guavava = "GUAVAVA".getBytes();
			byte[] p4 = "90".getBytes();

			byte[] strawberry = "STRAWBERRY".getBytes();
			byte[] p5 = "15.5".getBytes();

			byte[] litchi = "LITCHI".getBytes();
			byte[] p6 = "20".getBytes();

			byte[] beetroot = "BEETROOT".getBytes();
			byte[] p7 = "1000".getBytes();

			// Joined in order: each row is the prefix bytes, a name, a tab, a price and CRLF; the
			// header row is followed by a blank line and the list ends with two extra CRLFs.
			data = DataUtils.byteArraysToBytes(new byte[][] { 
					esc_fontFontA3x5_fontFontA3x5, FRUITS, TAB, PRICE, CRLF, CRLF,
					esc_fontFontA3x5_fontFontA3x5, apple, TAB, p1, CRLF,
					esc_fontFontA3x5_fontFontA3x5, banana, TAB, p2, CRLF,
					esc_fontFontA3x5_fontFontA3x5, oringe, TAB, p3, CRLF,
					esc_fontFontA3x5_fontFontA3x5, guavava, TAB, p4, CRLF,
					esc_fontFontA3x5_fontFontA3x5, strawberry, TAB, p5, CRLF,
					esc_fontFontA3x5_fontFontA3x5, litchi, TAB, p6, CRLF,
					esc_fontFontA3x5_fontFontA3x5, beetroot, TAB, p7, CRLF,CRLF,CRLF
					});
			
			if (DrawerService.workThread.isConnected()) {
				Bundle data1 = new Bundle();
				data1.putByteArray("bytespara1", data);
				// Offset 0 and length data.length send the whole buffer.
				data1.putInt("intpara1", 0);
				data1.putInt("intpara2", data.length);
				DrawerService.workThread.handleCmd(
						DrawerService.CMD_POS_WRITE,
						data1);
			} else {
				Toast.makeText(this, "Please connect to the printer.", Toast.LENGTH_SHORT).show();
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
		setContentView(R.layout.activity_form);
		findViewById(R.id.buttonPrintForm).setOnClickListener(this);
		// Instance field, so each activity keeps its own handler. onDestroy removes it from
		// DrawerService before clearing it.
		mHandler = new MHandler(this);
		DrawerService.addHandler(mHandler);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		// Removed from DrawerService before the field is cleared, so the registered instance is
		// the one removed.
		DrawerService.delHandler(mHandler);
		mHandler = null;
	}

}
