/*
 * Reads package, display, heap and network facts from the given Context and stores them in the
 * shared PhoneConstants instance; it returns nothing, and each call refreshes the stored values.
 */
package core;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.DisplayMetrics;

/**
 * Fills PhoneConstants with the package, screen, memory and network facts of this device. Bugme
 * runs it once on activate; every report body then reads these values.
 */
public class PhoneInspector {

	@SuppressWarnings("deprecation")
	public static void performInspection(Context context) {
		// Writes straight into the package-private fields of the shared instance, so a later call
		// overwrites what an earlier one stored.
		PhoneConstants constants = PhoneConstants.getInstance();
		try {
			// If the lookup fails, packageInfo keeps its previous value, which is null on a first
			// run.
			constants.packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		constants.density = metrics.density;
		constants.width_pixel = metrics.widthPixels;
		constants.height_pixel = metrics.heightPixels;
		constants.x_dpi = metrics.xdpi;
		constants.y_dpi = metrics.ydpi;

		Runtime runtime = Runtime.getRuntime();
		// These are the app process's heap figures in bytes, not device RAM; lowMemory below is
		// the device-wide flag.
		constants.total_memory = runtime.totalMemory();
		constants.max_memory = runtime.maxMemory();
		constants.free_memory = runtime.freeMemory();
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		if (am != null) {
			ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
			am.getMemoryInfo(memoryInfo);
			constants.is_low_mem = memoryInfo.lowMemory;
		}

		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm != null ? cm.getActiveNetworkInfo() : null;
		// "NONE" marks no active network; otherwise the type name, such as WIFI or MOBILE, is
		// stored.
		constants.networkType = info != null ? info.getTypeName() : "NONE";
	}
}
