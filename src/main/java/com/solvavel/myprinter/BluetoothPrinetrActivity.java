/*
 * Prints receipts and shared content on a Bluetooth printer through DrawerService's shared work
 * thread. onCreate wires the views and listeners, reads the BluetoothPrinter extra "btp",
 * registers an MHandler with DrawerService, starts that service, then handles the launching
 * intent; onNewIntent repeats the intent handling for later shares. Each print path checks
 * workThread.isConnected(), packs bytes or a bitmap into a Bundle for handleCmd, and otherwise
 * shows a toast. MHandler turns the messages it receives into progress bar updates or navigation
 * to Home.
 */
package com.solvavel.myprinter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.loader.content.CursorLoader;
import androidx.viewpager.widget.ViewPager;

import com.lvrenyang.utils.DataUtils;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.helper.IssueReceiptHelper;
import com.solvavel.e2e.pojo.BluetoothPrinter;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.encollect_demo.R;
import com.solvavel.myactivity.SearchBTActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import unnamed.HelperUtils;

public class BluetoothPrinetrActivity extends Activity implements View.OnClickListener 
{
	private static String TAG="MainActivity";
	
	private ToggleButton logout;
	
	private Button searchBtn,homeBtn,backBtn,nextBtn,resetBtn,saveBtn,printReceiptBtn;
	
	private ProgressBar progressBar;
	
	/**
	 * Receipt data from the launching intent; it stays null when the extra is absent, and
	 * printReceipt then refuses to print.
	 */
	private BluetoothPrinter btp;
	
	private TextView textView1, textView2, textView3, textView4;
	private List<View> views;
	private View view1, view2, view3, view4;
	
	private int offset = 0;
	private int currIndex = 0;
	private int bmpW;

	private final int pageCount = 2;
	/**
	 * Public and static; each onCreate replaces it with a new MHandler and registers that one with
	 * DrawerService.
	 */
	public static Handler mHandler;// Handler

	private ViewPager viewPager;// Pager
	
	private ImageView imageView;
	
	
	

	/**
	 * Must run after initializeAllViews, since it dereferences homeBtn, searchBtn and
	 * printReceiptBtn.
	 */
	private void clickOnListener() 
	{
		homeBtn.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View arg0, MotionEvent event)
			{
				switch (event.getAction()) {
				// Returning true on ACTION_DOWN is what lets the button receive the later
				// ACTION_UP; the alpha drop gives press feedback.
				case MotionEvent.ACTION_DOWN:{
					homeBtn.setAlpha(0.6f);
					return true;
				}
				// The confirmation dialog opens on release, and only the Yes button is wired here:
				// it cancels printing, opens Home and closes this screen.
				case MotionEvent.ACTION_UP:{
					homeBtn.setAlpha(1);
					AlertDialog.Builder builder = IssueReceiptHelper.defaultDialog(BluetoothPrinetrActivity.this ,"Are you sure you want to go to the home page ?");

				    builder.setPositiveButton("Yes",new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which) {
							Toast.makeText(getApplicationContext(), "Printing receipt process cancelled", Toast.LENGTH_SHORT).show();
							startActivity(new Intent(BluetoothPrinetrActivity.this,Home.class));
							finish();
						}
					});
			    	AlertDialog alert =  builder.create();
			    	HelperUtils.showColoredDialog(Color.TRANSPARENT, alert.getWindow(), alert, Window.FEATURE_NO_TITLE);
					return true;
				}
			}
				// Other actions such as move or cancel are not consumed.
				return false;
			}
		});
		
		searchBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				startActivity(new Intent(BluetoothPrinetrActivity.this, SearchBTActivity.class));
			}
		});
		printReceiptBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				printReceipt();
			}
		});
		
		
	}
	
	
	public void onClick(View v) 
	{
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) 
	{
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}
	/**
	 * Holds the activity weakly so a queued message does not keep a destroyed activity reachable.
	 */
	public class MHandler extends Handler 
	{
		public WeakReference<BluetoothPrinetrActivity> mActivity;

		public MHandler(BluetoothPrinetrActivity activity) 
		{
			mActivity = new WeakReference<BluetoothPrinetrActivity>(activity);
		}
		@Override
		public void handleMessage(Message msg) 
		{
			BluetoothPrinetrActivity theActivity = mActivity.get();
			switch (msg.what) 
			{
			// Both codes share one branch: arg1 == 1 fills the bar to 100, and any other value
			// resets it to 0.
			case 100100:
			case 100200:
				int arg1 = msg.arg1;
				theActivity.progressBar.setIndeterminate(false);
				if(arg1==1)
				{
					theActivity.progressBar.setProgress(100);
				}
				else
				{
					theActivity.progressBar.setProgress(0);
				}
				break;
			
			// arg1 == 1 navigates to Home and closes this screen; any other value only asks the
			// user to connect and retry.
			case 100101:
				if(msg.arg1==1){
					startActivity(new Intent(BluetoothPrinetrActivity.this, Home.class));
					finish();
				}else{
					Toast.makeText(theActivity, "Please,connect to the printer & Try Again!", Toast.LENGTH_SHORT).show();
				}
				break;
			// Ignores the message arguments and reads the connection state directly from the work
			// thread.
			case 100300:
				if(DrawerService.workThread.isConnected())
				{
					theActivity.progressBar.setIndeterminate(false);
					theActivity.progressBar.setProgress(100);
				}
				else
				{
					theActivity.progressBar.setIndeterminate(false);
					theActivity.progressBar.setProgress(0);
				}
				
				break;

			default:
				break;
			}
		}
	}

	@Override
	public void onNewIntent(Intent intent)
	{
		// setIntent makes later getIntent() calls return this share rather than the original
		// launch intent.
		setIntent(intent);
		handleIntent(intent);
	}
	
	private void handleIntent(Intent intent) 
	{
		String action = intent.getAction();
		String type = intent.getType();
		if (Intent.ACTION_SEND.equals(action) && type != null) {
			if ("text/plain".equals(type)) {
				handleSendText(intent);
			} else if (type.startsWith("image/")) {
				handleSendImage(intent); // Handle single image being sent
			}
		}
	}

	/**
	 * Runs the query synchronously by calling loadInBackground on the current thread, and reads
	 * the MediaStore DATA column of the first row. It returns null for a null cursor, a missing
	 * column or an empty result, and closes the cursor on every path once it exists.
	 */
	private String getRealPathFromURI(Uri contentUri) 
	{
		String[] proj = { MediaStore.Images.Media.DATA };
		CursorLoader loader = new CursorLoader(this, contentUri, proj, null, null, null);
		Cursor cursor = loader.loadInBackground();
		if (cursor == null) {
			return null;
		}
		try {
			int column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
			if (column_index < 0 || !cursor.moveToFirst()) {
				return null;
			}
			return cursor.getString(column_index);
		} finally {
			cursor.close();
		}
	}

	/**
	 * Canonicalizes the path, resolving ".." and symlinks. It returns null for null input and for
	 * the app's data directory or anything under it. For example, with dataDir /data/data/pkg,
	 * /data/data/pkg/files/a.txt is rejected while /sdcard/a.txt is returned. Appending
	 * File.separator keeps a sibling such as /data/data/pkg2 from matching the prefix.
	 */
	private File resolveSharedFile(String path) throws IOException
	{
		if (path == null) {
			return null;
		}
		File file = new File(path).getCanonicalFile();
		String dataDir = new File(getApplicationInfo().dataDir).getCanonicalPath();
		String filePath = file.getPath();
		if (filePath.equals(dataDir) || filePath.startsWith(dataDir + File.separator)) {
			return null;
		}
		return file;
	}

	/**
	 * Decodes the shared image and sends it as a picture command. The activity finishes whenever a
	 * URI is present, even if decoding failed or the printer is disconnected.
	 */
	private void handleSendImage(Intent intent) 
	{
		Uri imageUri = (Uri) intent.getParcelableExtra(Intent.EXTRA_STREAM);
		if (imageUri != null) 
		{
			Bitmap bmp = null;
			try
			{
				File imageFile = resolveSharedFile(getRealPathFromURI(imageUri));
				if (imageFile != null)
				{
					bmp = BitmapFactory.decodeFile(imageFile.getPath());
				}
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
			if(bmp != null)
			{
				if(DrawerService.workThread.isConnected())
				{
					int mWidth = 384;

					Bundle data = new Bundle();
					data.putParcelable("object1", bmp);
					data.putInt("intpara1", mWidth);
					data.putInt("intpara2", 0);
					DrawerService.workThread.handleCmd(DrawerService.CMD_POS_PRINT_PICTURE, data);
				}
				else
				{
					Toast.makeText(getApplicationContext(), "Please connect to the printer.", Toast.LENGTH_SHORT).show();
				}
			}
			finish();
		}
	}

	/**
	 * The URI's path is used directly as a file path. When resolveSharedFile rejects it, the
	 * FileNotFoundException thrown below lands in the catch, which skips finish(), so the activity
	 * stays open.
	 */
	private void handleSendText(Intent intent) 
	{
		Uri fileUri = (Uri) intent.getParcelableExtra(Intent.EXTRA_STREAM);
		if (fileUri != null) 
		{
			try
			{
				File sharedFile = resolveSharedFile(fileUri.getPath());
				if (sharedFile == null)
				{
					throw new FileNotFoundException(String.valueOf(fileUri.getPath()));
				}
				if(DrawerService.workThread.isConnected())
				{
					// A fixed command prefix, written as its own CMD_WRITE before the file
					// contents.
					byte[] sendData = new byte[] { 0x1B, 0x40, 0x1C, 0x26, 0x1B, 0x39, 0x01 };
					Bundle data = new Bundle();
					data.putByteArray("bytespara1", sendData);
					data.putInt("intpara1", 0);
					data.putInt("intpara2", sendData.length);
					DrawerService.workThread.handleCmd(DrawerService.CMD_WRITE, data);
				}
				if(DrawerService.workThread.isConnected())
				{
					
					FileInputStream fin = new FileInputStream(sharedFile);
					// The file is read into one buffer sized by available() and sent as a single
					// CMD_WRITE with offset 0 and the buffer length.
					int flen = fin.available();
					byte[] wlBytes = new byte[flen];
					fin.read(wlBytes);
					Bundle data = new Bundle();
					data.putByteArray("bytespara1", wlBytes);
					data.putInt("intpara1", 0);
					data.putInt("intpara2", wlBytes.length);
					DrawerService.workThread.handleCmd(DrawerService.CMD_WRITE, data);
					fin.close();
				}
				else
				{
					Toast.makeText(getApplicationContext(), "Please connect to the printer.", Toast.LENGTH_SHORT).show();
				}
				// Reached only when no exception was thrown, including the not-connected case.
				finish();
			} 
			catch (FileNotFoundException e) 
			{
				e.printStackTrace();
			} 
			catch (UnsupportedEncodingException e) 
			{
				e.printStackTrace();
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}

		}
	}

	/**
	 * The logout toggle is hidden, and the back, next, reset and save buttons are only dimmed to
	 * half alpha; no listeners are attached to them anywhere in this class.
	 */
	private void initializeAllViews()
	{
		logout = (ToggleButton) findViewById(R.id.issuereceiptlogout);
		logout.setVisibility(View.GONE);
		backBtn = (Button)findViewById(R.id.backbutton);
		homeBtn = (Button)findViewById(R.id.homebutton);
		nextBtn = (Button)findViewById(R.id.nextbtn);
		resetBtn = (Button)findViewById(R.id.resetbtn);
		saveBtn = (Button)findViewById(R.id.savebtn);
		nextBtn.setAlpha(0.5f);
		saveBtn.setAlpha(0.5f);
		backBtn.setAlpha(0.5f);
		resetBtn.setAlpha(0.5f);
		searchBtn = (Button)findViewById(R.id.search);
		printReceiptBtn = (Button)findViewById(R.id.printreceipt);
		
	}
	/**
	 * Builds the whole receipt as one byte array. The fixed sequences left, center, right, units
	 * and next are interleaved with labels and btp values, and byteArraysToBytes joins them in
	 * order. The date uses the default locale: a two-digit day, an abbreviated month name and a
	 * four-digit year.
	 */
	private void printReceipt()
	{
		byte[] left= new byte[]{27, 68, 24 ,00};
		byte[] center = new byte[]{27,64,27,97,01};
		byte[] right = new byte[]{27,64,27,97,00};
		
		byte[] units = new byte[] { 5 };
		byte[] next = new byte[] { 13, 10 };
		byte[] strBytes;
		
		String pattern = "dd-MMM-yyyy";
		SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
		String dateString = dateFormat.format(new Date());

		byte[] date;
		byte[] reciptNo;
		
		date = dateString.getBytes();
		// The date is formatted before this check, but no btp getter runs until it passes.
		if (btp == null)
		{
			Toast.makeText(getApplicationContext(), "No receipt to print.", Toast.LENGTH_SHORT).show();
			return;
		}
		// getBytes here and below uses the platform default charset.
		reciptNo = btp.getReceiptNo().getBytes();
		
		
		strBytes = DataUtils.byteArraysToBytes(new byte[][] {left,center,"-- Demo-Branch --".getBytes(),next,next,left
			,right,"DATE         : ".getBytes(),units,date,next,left
			,"RECEIPT No.  : ".getBytes(),units,reciptNo,next,left 
			,"RECEIVED N : ".getBytes(),units,btp.getTotalAmount().getBytes(), next, left
			,"MODE         : ".getBytes(), units,btp.getModeOfPayment().getBytes(), next, left
			,"A/C          : ".getBytes(), units,btp.getAccNumber().getBytes(), next,next, left
			,center,"--Thank You--".getBytes(), next, next, left
			,right,"* T&C Apply\n".getBytes(), units,  "".getBytes(), next, next, next});
		
		// When disconnected the assembled bytes are dropped and only a toast appears; this path
		// sends CMD_POS_WRITE, while the share paths use CMD_WRITE.
		if (DrawerService.workThread.isConnected()) 
		{
			Bundle data = new Bundle();
			data.putByteArray("bytespara1", strBytes);
			data.putInt("intpara1", 0);
			data.putInt("intpara2", strBytes.length);
			DrawerService.workThread.handleCmd(DrawerService.CMD_POS_WRITE, data);
		}
		
		else
		{
			
			Toast.makeText(getApplicationContext(), "Please connect to the printer.",
			Toast.LENGTH_SHORT).show();
		}
	}
	
	/**
	 * Empty, so the back key does nothing here; leaving goes through the home button dialog or the
	 * exit menu item.
	 */
	@Override
	public void onBackPressed() {
	}
	

	@SuppressWarnings("deprecation")
	public void onCreate(Bundle savedInstanceState) 
	{
		 // Set before super.onCreate so the theme applies to this window.
		 int theme=AppUtils.getTheme(this);
		  setTheme(theme);
		super.onCreate(savedInstanceState);
	    
		setContentView(R.layout.myprinter_main);
		
		initializeAllViews();
		clickOnListener();
		
		// A launch without extras throws a NullPointerException, which is caught here and leaves
		// btp null.
		try {
			btp=(BluetoothPrinter) this.getIntent().getExtras().getSerializable("btp");
			
		    
		} catch (Exception e) {
		    e.printStackTrace();
		}
		
		
		// The bar starts hidden with a maximum of 100, matching the 0 and 100 values MHandler
		// sets.
		progressBar=(ProgressBar)findViewById(R.id.progressBarStatus);
		progressBar.setMax(100);
		progressBar.setVisibility(View.GONE);
		
		// The handler is registered before startService and before handleIntent, which may already
		// issue print commands.
		mHandler = new MHandler(BluetoothPrinetrActivity.this);
		DrawerService.addHandler(mHandler);
		startService(new Intent(this, DrawerService.class));
		// Handles a share that launched this activity; shares delivered to an existing instance go
		// through onNewIntent.
		handleIntent(getIntent());
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) 
	{
		// While the work thread is still connecting, every menu item is blocked with a toast.
		if (DrawerService.workThread.isConnecting()) 
		{
			Toast.makeText(getApplicationContext(), "Waiting for connecting finished!", Toast.LENGTH_SHORT).show();
			return true;
		}
		if (item.getItemId() == R.id.menu_exit) 
		{
			// Exit stops DrawerService as well as closing this screen.
			stopService(new Intent(this, DrawerService.class));
			finish();
			return true;
		}else {
			return super.onOptionsItemSelected(item);
		}
		
	}
	
	@Override
	public void onResume() 
	{
		super.onResume();
	}
	
	@Override
	public void onDestroy() 
	{
		super.onDestroy();
	}
}
