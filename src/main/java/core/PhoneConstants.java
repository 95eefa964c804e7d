package core;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import java.io.File;

/**
 * Device facts that PhoneInspector gathers once on activate, plus the checks that Payload and the
 * send tasks make each time a report is built.
 */
public class PhoneConstants {

	private static PhoneConstants instance;

	String CLIENT_VERSION = "1.0";
	String FOLDER_NAME = "Bugme";
	PackageInfo packageInfo;
	float density;
	int width_pixel;
	int height_pixel;
	float x_dpi;
	float y_dpi;
	long total_memory;
	long max_memory;
	long free_memory;
	boolean is_low_mem;
	String networkType = "";

	public static synchronized PhoneConstants getInstance() {
		if (instance == null) {
			instance = new PhoneConstants();
		}
		return instance;
	}

	public String getCLIENT_VERSION() {
		return CLIENT_VERSION;
	}

	public String getFOLDER_NAME() {
		return FOLDER_NAME;
	}

	public PackageInfo getPackageInfo() {
		return packageInfo;
	}

	public float getDensity() {
		return density;
	}

	public int getWidth_pixel() {
		return width_pixel;
	}

	public int getHeight_pixel() {
		return height_pixel;
	}

	public float getX_dpi() {
		return x_dpi;
	}

	public float getY_dpi() {
		return y_dpi;
	}

	public long getTotal_memory() {
		return total_memory;
	}

	public long getMax_memory() {
		return max_memory;
	}

	public long getFree_memory() {
		return free_memory;
	}

	public boolean isIs_low_mem() {
		return is_low_mem;
	}

	public String getNetworkType() {
		return networkType;
	}

	/**
	 * A build signed with test keys, or an su binary in one of the usual places, counts as rooted.
	 */
	public static boolean isRooted() {
		if (Build.TAGS != null && Build.TAGS.contains("test-keys")) {
			return true;
		}
		String[] paths = { "/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/app/Superuser.apk" };
		for (String path : paths) {
			if (new File(path).exists()) {
				return true;
			}
		}
		return false;
	}

	public static String getScreenOrientation(Context context) {
		int orientation = context.getResources().getConfiguration().orientation;
		if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
			return "landscape";
		}
		return orientation == Configuration.ORIENTATION_PORTRAIT ? "portrait" : "undefined";
	}

	/**
	 * True when a network of the given type name ("MOBILE", "WIFI") is connected.
	 */
	@SuppressWarnings("deprecation")
	public static boolean getNetworkStatus(Context context, String typeName) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (cm == null) {
			return false;
		}
		for (NetworkInfo info : cm.getAllNetworkInfo()) {
			if (info != null && typeName.equalsIgnoreCase(info.getTypeName()) && info.isConnected()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 1 when the GPS provider is on, 0 when it is off, -1 when it cannot be read.
	 */
	public static int getStatusLocation(Context context) {
		try {
			LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
			return lm.isProviderEnabled(LocationManager.GPS_PROVIDER) ? 1 : 0;
		} catch (Exception e) {
			return -1;
		}
	}

	@SuppressWarnings("deprecation")
	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm != null ? cm.getActiveNetworkInfo() : null;
		return info != null && info.isConnected();
	}
}
