/*
 * Shared static helpers and app-wide state for the lead screens: alert dialogs and toasts, email
 * checks, network checks, file and text utilities, and an in-memory log. showToast and the
 * print*Log methods all append to the shared logs list, each adding a separator string and then
 * the message. Log entries also carry the current FUNCTION_NAME and the caller's simple class,
 * method and line. Public static fields such as TOKEN, LIST_OF_LEAD_DOCUMENTS and leadIds hold
 * state that any screen can read or change. tokenCheck fills TOKEN lazily, and deleteDocuments
 * empties the document list after removing its files.
 */
package com.solvavel.ecollectCF.helper;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.DisplayMetrics;
import android.util.Patterns;
import android.widget.Toast;

import com.solvavel.commons.dao.CommonDAO;
import com.solvavel.ecollectCF.pojo.IdentificationDocType;
import com.solvavel.ecollectCF.pojo.UploadDocumentPojo;
import com.solvavel.encollect_demo.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class E2EHelper {

	/**
	 * Constant true, so every print*Log call appends to logs.
	 */
	private static final boolean LOG_FLAG = true;
	/**
	 * Callers set this before logging. Its value at the moment of each print*Log call is copied
	 * into that entry as the TAG.
	 */
	public static String FUNCTION_NAME = "";
	private static String TAG = E2EHelper.class.getSimpleName();
	public static String ADD_LEAD_LEVEL_1 = "ADD_LEAD_LEVEL_1";
	public static String POST_LEVEL_1 = "POST_LEVEL_1";
	public static String PROFILE_ID_FROM_LEAD_1;
	public static String ADD_LEAD_LEVEL_2 = "ADD_LEAD_LEVEL_2";
	public static String POST_LEVEL_2 = "POST_LEVEL_2";
	public static String LOGGEDIN_ROLE = "( Agent )";
	public static String LOGGEDIN_EMAILID;
	public static String LOGIN_MODULE = "LOGIN";
	public static String OTP_STATUS = "otpStatus";
	public static String PROOF_TYPE = "";
	/**
	 * Shared list of lead documents. deleteDocuments deletes the files behind its entries and then
	 * clears this same list in place.
	 */
	public static List<UploadDocumentPojo> LIST_OF_LEAD_DOCUMENTS = new ArrayList<UploadDocumentPojo>();
	public static int LEVEL_INDICATOR = 0;
	public static int LEAD_DETAILS_ID = 0;
	/**
	 * Empty means no access token has been loaded yet; tokenCheck fills it only while it is empty.
	 */
	public static String TOKEN = "";
	public static final String NOTIFICATION_MESSAGE = "notificationMessage";
	public static final String PROOF_TYPE_TAG = "proofType";

	public static final String TREMS_CONDITIONS = "termsAndConditionsAccepted";
	public static final String UPLOADDOC = "LEAD UPLOAD DOC";

	/**
	 * Grows with every toast and log call, and nothing in this class removes entries, so it keeps
	 * every message since the class loaded.
	 */
	public static List<String> logs = new ArrayList<String>();

	public static boolean CHECK_WHETHER_COMING_FROM_LEVELE_2 = false;

	public static Set<String> leadIds = new HashSet<>();

	/**
	 * This method is used to display the alertbox
	 * 
	 * @param message
	 *            - its the message which is displayed in the alert box
	 * @param context
	 *            - current context of the application
	 */
	public static void createAlertDialogBox(final String message,
			final Context context) {
		// create() builds the dialog and show() displays it at once. It has no buttons, so being
		// cancelable is how the user dismisses it.
		final AlertDialog alertDialog = new AlertDialog.Builder(context)
				.create();
		alertDialog.setTitle("Details ");
		alertDialog.setMessage(message);
		alertDialog.setCancelable(true);
		alertDialog.show();
	}

	/**
	 * Returns the builder unshown, with only a "No" button that cancels the dialog; the caller
	 * adds any positive action and calls show(). setCancelable(false) stops the back key from
	 * dismissing it, so the user must pick a button.
	 */
	public static AlertDialog.Builder defaultDialog(Context context,
			String message) {
		AlertDialog.Builder dlgAlert = new AlertDialog.Builder(context,
				R.style.DialogTheme);
		dlgAlert.setMessage(message)
				.setCancelable(false)
				.setNegativeButton("No",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								dialog.cancel();
							}
						});

		return dlgAlert;
	}

	/**
	 * checks the en entered input string is valid emailid or not
	 */

	public static boolean isValidEmail(String email) {
		Pattern pattern = Pattern
				.compile("^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$");
		Matcher matcher = pattern.matcher(email);
		return matcher.matches();
	}

	/**
	 * to check wether input is valid or not
	 */
	public final static boolean isValidEmail(CharSequence target) {
		if (target == null) {
			return false;
		} else {
			return android.util.Patterns.EMAIL_ADDRESS.matcher(target)
					.matches();
		}
	}

	/**
	 * to display no intenet alert box
	 */
	public static void showNoInternetAlertBox(Context context) {
		E2EHelper.showToast(context, "No internet connection!");
	}

	/**
	 * to check whether the active network is connected
	 */
	public static boolean isConnected(Context context) {
		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager
				.getActiveNetworkInfo();
		// getActiveNetworkInfo gives null when there is no active network, and the null check
		// turns that case into false.
		return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	}

	/**
	 * to check wether internet is available or not
	 */
	public static boolean isOnline(Context context) {
		// Unlike isConnected, this also counts a network that is still connecting. With no active
		// network, the null NetworkInfo throws inside the try, and the catch logs the failure and
		// returns false.
		try {
			ConnectivityManager connectivityManager = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo networkInfo = connectivityManager
					.getActiveNetworkInfo();
			return networkInfo.isConnectedOrConnecting();
		} catch (Exception ex) {
			E2EHelper.printErrorLog("Error while checking network connectivity",Thread.currentThread().getStackTrace()[2]);
			return false;
		}

	}

	/**
	 * Toaast meddage
	 */
	public static void showToast(Context context, String toast) {
		// Long-duration toast; the same message is also recorded in logs, using the separator
		// format of the print*Log methods.
		Toast.makeText(context, toast, Toast.LENGTH_LONG).show();

		// build the log
		logs.add("\n\n---------------------------------------------\n\n");
		logs.add("Toast log :-\n\nMSG:-" + toast);
	}

	/**
	 * print the info log
	 */
	public static void printInfoLog(String msg, StackTraceElement element) {

		String fullClassName = element.getClassName();
		String className = fullClassName
				.substring(fullClassName.lastIndexOf(".") + 1);
		String methodName = element.getMethodName();
		int lineNumber = element.getLineNumber();
		String log = className + "." + methodName + "():" + lineNumber;
		if (LOG_FLAG) {

			logs.add("\n\n---------------------------------------------\n\n");
			logs.add("Info log :-\n\nTAG :- " + FUNCTION_NAME + " @ " + log
					+ "\n\nMSG:-" + msg);

		}
	}

	/**
	 * print the debug log
	 */
	public static void printDebugLog(String msg, StackTraceElement element) {

		// Same frame formatting as printInfoLog; only the entry label differs.
		String fullClassName = element.getClassName();
		String className = fullClassName
				.substring(fullClassName.lastIndexOf(".") + 1);
		String methodName = element.getMethodName();
		int lineNumber = element.getLineNumber();
		String log = className + "." + methodName + "():" + lineNumber;
		if (LOG_FLAG) {
			logs.add("\n\n---------------------------------------------\n\n");
			logs.add("Debug log :-\n\nTAG :- " + FUNCTION_NAME + " @ " + log
					+ "\n\nMSG:-" + msg);

		}
	}

	/**
	 * print the error log
	 */
	public static void printErrorLog(String msg, StackTraceElement element) {

		// Same frame formatting as printInfoLog, labelled as an error entry.
		String fullClassName = element.getClassName();
		String className = fullClassName
				.substring(fullClassName.lastIndexOf(".") + 1);
		String methodName = element.getMethodName();
		int lineNumber = element.getLineNumber();
		String log = className + "." + methodName + "():" + lineNumber;
		if (LOG_FLAG) {
			logs.add("\n\n---------------------------------------------\n\n");
			logs.add("Error log :-\n\nTAG :- " + FUNCTION_NAME + " @ " + log
					+ "\n\nMSG:-" + msg);

		}
	}

	public static void tokenCheck(Context context) {
		// Loads the access token from the stored agent details only while TOKEN is empty, so later
		// calls do nothing. If the DAO is null, TOKEN stays empty and the next call tries again.
		if ("".equals(TOKEN)) {
			if (CommonDAO.getInstance(context) != null)
				TOKEN = CommonDAO.getInstance(context).getAgentDetails().getAccess_token();
		}
	}

	public static void deleteDocuments() {
		try {
			List<UploadDocumentPojo> uploadDocumentPojos = LIST_OF_LEAD_DOCUMENTS;

			// Walks every document and deletes each stored file that still exists.
			for (int i = 0; i < uploadDocumentPojos.size(); i++) {

				List<IdentificationDocType> identificationDocTypes;

				identificationDocTypes = uploadDocumentPojos.get(i)
						.getIdentificationDocTypes();

				for (IdentificationDocType identificationDocType : identificationDocTypes) {
					File destFile = new File(
							identificationDocType.getFilePath());
					if (destFile.exists())
						destFile.delete();
				}

			}

			// uploadDocumentPojos is the same object as LIST_OF_LEAD_DOCUMENTS, so this empties
			// the shared list. Any exception above, such as a null path, ends the loop and skips
			// this clear without any report.
			uploadDocumentPojos.clear();
		} catch (Exception e) {

		}

	}

	public static int dpToPx(int dp, Context context) {
		DisplayMetrics displayMetrics = context.getResources()
				.getDisplayMetrics();
		// Divides the horizontal physical dpi by the 160-dpi baseline in float arithmetic. For
		// example, 10 dp at xdpi 320 gives round(10 * 2.0) = 20 px.
		return Math.round(dp * (displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT));
	}

	@SuppressLint("DefaultLocale")
	public static String getFileExtension(File file) {

		String ext = "";
		String fileName = file.getName();
		// i > 0 ignores a leading dot, and i < length - 1 rejects a trailing one. So "photo.JPG"
		// gives "jpg", while ".nomedia" and "file." give "".
		int i = fileName.lastIndexOf('.');

		if (i > 0 && i < fileName.length() - 1) {
			ext = fileName.substring(i + 1).toLowerCase();
		}
		return ext;
	}

	@SuppressLint("DefaultLocale")
	public static String toCamelCase(String s) {

		if (s == null) {
			return null;
		}

		StringBuilder sb = new StringBuilder(s.length());
		// Splitting on single spaces keeps empty words for runs of spaces, and each of those still
		// earns a space, so the original spacing survives: "hello  WORLD" gives "Hello  World".
		String[] words = s.split(" ");
		for (String word : words) {
			if (!word.isEmpty()) {
				sb.append(word.substring(0, 1).toUpperCase());
				sb.append(word.substring(1).toLowerCase());
			}
			// A space follows each word until the builder reaches the input's length, so no extra
			// space follows the last word. Tracing "hello world": after the first word the builder
			// is "Hello " (6 of 11), and after the second it is "Hello World" (11), so no space is
			// added.
			if (!(sb.length() == s.length())) {
				sb.append(" ");
			}
		}

		return sb.toString();
	}
}
