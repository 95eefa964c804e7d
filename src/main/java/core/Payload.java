/*
 * Builds the JSON bodies the library sends and saves them to external storage when needed.
 * getCrashData and getELogData extend buildBasePayload, which gathers app, device, screen, memory,
 * network and location data from PhoneConstants, with their own fields and a flag, "1" for crashes
 * and "2" for eLogs, and return null on any failure. getSupportedAppVersion builds the smaller
 * version-request body. writeToFile stores a payload in a crashes or eLogs folder, named by the
 * current time, only when the write-storage permission is granted.
 */
package core;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.text.DateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class Payload {

	@SuppressWarnings("deprecation")
	public static JSONObject getCrashData(String causedBy, String errorDump,
			String appKey, Context context) {

		JSONObject base;
		try {
			base = buildBasePayload(appKey, context);
			base.put("causedBy", causedBy);
			base.put("errorDump", errorDump);
			base.put("flag", "1");
			return base;
		} catch (Exception e) {

			e.printStackTrace();
			// Callers turn this null into an empty report or a caught exception.
			return null;
		}
	}

	public static JSONObject getELogData(Object logValue, Object logKey,
			String appKey, Context context) {

		JSONObject base;
		try {
			base = buildBasePayload(appKey, context);
			// Values arrive boxed from the eLog overloads; a NaN or infinite float makes put
			// throw, so the method returns null.
			base.put("logValue", logValue);
			base.put("logKey", logKey);
			base.put("flag", "2");
			return base;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	@SuppressWarnings("deprecation")
	public static String getSupportedAppVersion(String key,
			String deviceType) {

		JSONObject base;
		try {
			base = new JSONObject();
			base.put("appId", key);
			base.put("DeviceType", deviceType);
			return base.toString();
		} catch (Exception e) {
			e.printStackTrace();
			// A null body here is passed on to the request unchecked.
			return null;
		}
	}

	// Universal base payload schema
	public static JSONObject buildBasePayload(String key, Context context)
			throws JSONException {

		JSONObject jsonObject = new JSONObject();
		// Every PhoneConstants value depends on the inspection run by Bugme.activate.
		jsonObject.put("libVersion", PhoneConstants.getInstance()
				.getCLIENT_VERSION());

		jsonObject.put("appKey", key);

		jsonObject.put("appPackage", PhoneConstants.getInstance()
				.getPackageInfo().packageName);
		jsonObject.put("appVersion", PhoneConstants.getInstance()
				.getPackageInfo().versionName);
		jsonObject.put("appVersionCode", PhoneConstants.getInstance()
				.getPackageInfo().versionCode);

		jsonObject.put(
				"appName",
				context.getApplicationInfo()
						.loadLabel(context.getPackageManager()).toString());
		
		
		jsonObject.put("osVer", android.os.Build.VERSION.SDK_INT);
		
		jsonObject.put("deviceManufacturer", android.os.Build.MANUFACTURER);
		// The deviceBrand key carries Build.MODEL.
		jsonObject.put("deviceBrand", android.os.Build.MODEL);
		jsonObject.put("deviceLocale", context.getResources()
				.getConfiguration().locale.getDisplayName());

		// Formatted in the device's default locale, so the text varies between devices.
		jsonObject.put("systemTimeStamp", DateFormat.getDateTimeInstance()
				.format(new Date()));
		
		jsonObject.put("deviceRooted", PhoneConstants.isRooted());

		jsonObject.put("screenDensity", PhoneConstants.getInstance()
				.getDensity());
		jsonObject.put("screenWidth", PhoneConstants.getInstance()
				.getWidth_pixel());
		jsonObject.put("screenHeight", PhoneConstants.getInstance()
				.getHeight_pixel());
		jsonObject.put("screenXdpi", PhoneConstants.getInstance().getX_dpi());
		jsonObject.put("screenYdpi", PhoneConstants.getInstance().getY_dpi());
		jsonObject.put("orientation",
				PhoneConstants.getScreenOrientation(context));

		jsonObject.put("totalMemory", PhoneConstants.getInstance()
				.getTotal_memory());
		jsonObject.put("maxMemory", PhoneConstants.getInstance()
				.getMax_memory());
		jsonObject.put("isLowMemory", PhoneConstants.getInstance()
				.isIs_low_mem());
		jsonObject.put("freeMemory", PhoneConstants.getInstance()
				.getFree_memory());

		jsonObject.put("deviceData",
				PhoneConstants.getNetworkStatus(context,"MOBILE"));
		jsonObject.put("networkType", PhoneConstants.getInstance()
				.getNetworkType());
		jsonObject.put("wifi",PhoneConstants.getNetworkStatus(context, "WIFI"));



		// Every payload carries the fixed DepartmentId "1".
		jsonObject.put("DepartmentId", "1");

		// Negative location status is reported as 0; other values pass through unchanged.
		if(PhoneConstants.getStatusLocation(context)<0){
			jsonObject.put("gps",0);
		}
		else{
			jsonObject.put("gps", PhoneConstants.getStatusLocation(context));
		}

		return jsonObject;

	}

	/**
	 * Chooses the folder and filename prefix in writeToFile.
	 */
	public enum TYPE {
		CRASH, ELOG
	}

	public static boolean checkSDcardPermission(Context curContext) {
		return (curContext.getPackageManager().checkPermission(
				Manifest.permission.WRITE_EXTERNAL_STORAGE,
				curContext.getPackageName()) == PackageManager.PERMISSION_GRANTED);
	}

	public static void writeToFile(String jsonData, TYPE logType, Context ctx) {

		// Without WRITE_EXTERNAL_STORAGE granted, the payload is dropped silently.
		if (!checkSDcardPermission(ctx)) {
			return;
		}

		// Colons and slashes are replaced so the time is usable in a filename, e.g. "3:04:05"
		// becomes "3-04-05"; two payloads in the same second share a name and the later one
		// overwrites the earlier.
		String time = DateFormat.getDateTimeInstance().format(new Date())
				.toString().replace(':', '-').replace('/', '-');
		File folder;
		String filename = null;

		if (logType.equals(TYPE.CRASH)) {
			folder = new File(Environment.getExternalStorageDirectory()
					+ File.separator
					+ PhoneConstants.getInstance().getFOLDER_NAME()
					+ File.separator + "crashes");
			filename = "crash_" + time + ".txt";
		}

		else {
			folder = new File(Environment.getExternalStorageDirectory()
					+ File.separator
					+ PhoneConstants.getInstance().getFOLDER_NAME()
					+ File.separator + "eLogs");
			filename = "eLog_" + time + ".txt";
		}
		// have the object build the directory structure, if needed.
		if (!folder.exists()) {
			// A failed mkdirs surfaces as an IOException from createNewFile, caught below.
			folder.mkdirs();
		}

		File crash = new File(folder, filename);
		try {
			crash.createNewFile();

			// write the bytes in file
			FileOutputStream fos = new FileOutputStream(crash);
			OutputStreamWriter out = new OutputStreamWriter(fos);
			try {
				out.append(jsonData);
			} finally {
				// Closing the writer flushes its buffer into fos and closes fos too.
				out.close();
			}
			fos.flush();
			fos.close();

		} catch (IOException e) {
			// Write errors are discarded, so a failed save loses the payload.
			e.toString();
		}
	}
}
