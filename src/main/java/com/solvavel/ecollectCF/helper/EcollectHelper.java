/*
 * Converts server JSON strings into lists of SubProduct, Payment and Feedback objects, and adds
 * small email, date, text and file-name helpers. It also holds shared timeout values and two
 * counters. Each list parser creates its list only after the input parses as a JSON array, so a
 * bad string yields null. A failure partway through yields the items read so far. The feedback
 * parser reads fields by the key constants declared here, while the other two map each element
 * with Gson.
 */
package com.solvavel.ecollectCF.helper;

import android.annotation.SuppressLint;
import android.app.Activity;

import com.google.gson.Gson;
import com.solvavel.e2e.pojo.SubProduct;
import com.solvavel.ecollectCF.pojo.Feedback;
import com.solvavel.ecollectCF.pojo.Payment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

@SuppressLint("DefaultLocale")
public class EcollectHelper {
	private static final String TAG = "Helper";
	public static Activity currentActivityName;
	// Feedback Keys
	private static final String FEEDBACKDATE = "feedbackDate";
	/**
	 * Along with FEEDBACKDATE above, these are the keys getLastThreeFeedBackDetails reads from
	 * each feedback object. Every key except PTPAMOUNT must be present, or getString throws for
	 * that object.
	 */
	private static final String DISPOSITIOCODE = "dispositionCode";
	private static final String PTPDATE = "ptpDate";
	private static final String COLLECTORFIRSTNAME = "collectorFirstName";
	private static final String COLLECTORLASTNAME = "collectorLastName";
	private static final String CONTACTNUMBER = "contactNumber";
	private static final String REMARKS = "remarks";
	private static final String PTPAMOUNT = "ptpAmount";

	private static final String COLLECTORNAME = "collectorName";

	// Payment keys
	private static final String PAYMENTDATE = "paymentDate";
	private static final String PAYMENTMODE = "paymentMode";
	private static final String COLLECTION_MODE = "collectionMode";
	private static final String INSTRUMENTNUM = "instrumentNo";
	private static final String BANKNAME="bankName";
	private static final String BRANCHNAME="branchName";
	private static final String BANKCITY="branchCity";
	private static final String IFSCCODE="ifscCode";
	private static final String CUSTOMERRECEIPTNUM="customReceiptNo";
	private static final String RECEIPTNO="receiptNo";
	private static final String AMOUNT="amount";

	/**
	 * To validate the email format
	 */

	public static boolean isValidEmail(String email) {
		// Same rule as the email check in E2EHelper: an optional dotted local part, then a domain
		// that must end with a dot and at least two letters.
		Pattern pattern = Pattern
				.compile("^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$");
		Matcher matcher = pattern.matcher(email);
		return matcher.matches();
	}

	/**
	 * Converting the SQL date to java date
	 */
	@SuppressLint("SimpleDateFormat")
	public static Date sqlDateToJavaDate(String sqlDate) {
		// Expects the layout Date.toString() produces, with English day and month names, 24-hour
		// time, a zone and the year last. Any input that fails to parse is printed to the stack
		// trace and gives null.
		SimpleDateFormat df = new SimpleDateFormat("E MMM dd HH:mm:ss Z yyyy", Locale.ENGLISH);
		Date convertedDate = null;
		try {
			convertedDate = df.parse(sqlDate);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return convertedDate;
	}

	/**
	 * To make the string to capitalize first letter of the string
	 */

	@SuppressLint("DefaultLocale")
	public static String toCamelCase(String s) {

		if (s == null) {
			return null;
		}

		// Capitalizes word by word: first letter upper, rest lower, original spacing kept; null
		// returns null.
		StringBuilder sb = new StringBuilder(s.length());
		String[] words = s.split(" ");
		for (String word : words) {
			if (!word.isEmpty()) {
				sb.append(word.substring(0, 1).toUpperCase());
				sb.append(word.substring(1).toLowerCase());
			}
			if (!(sb.length() == s.length())) {
				sb.append(" ");
			}
		}

		return sb.toString();
	}

	/**
	 * to get disposition code list
	 */
	public static ArrayList<SubProduct> getDispGroupList(String dispGroup) {
		JSONArray fromServerDispreport;
		SubProduct subProduct;
		ArrayList<SubProduct> subProductList = null;
		try {
			// If the string is not a JSON array, this throws before the list exists, so the method
			// returns null.
			fromServerDispreport = new JSONArray(dispGroup);
			subProductList = new ArrayList<SubProduct>();
			for (int i = 0; i < fromServerDispreport.length(); i++) {
				// Builds a new Gson per element. An element that cannot be read or mapped ends the
				// loop, leaving only the elements before it in the list.
				subProduct = new Gson().fromJson(String
						.valueOf(fromServerDispreport.getJSONObject(i)),
						SubProduct.class);
				subProductList.add(subProduct);

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return subProductList;
	}
	
	
	
	public static ArrayList<Payment> getLastThreePaymentDetails(
			String paymentDetails) {
		JSONArray fromServerPayment;
		Payment payment;
		ArrayList<Payment> paymentList = null;
		try {
			// Converts every element, however many there are, with no limit to three. It follows
			// the same null and partial-list rules as getDispGroupList.
			fromServerPayment = new JSONArray(paymentDetails);
			paymentList = new ArrayList<Payment>();
			for (int i = 0; i < fromServerPayment.length(); i++) {
				payment = new Gson().fromJson(String
						.valueOf(fromServerPayment.getJSONObject(i)),
						Payment.class);
				paymentList.add(payment);

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return paymentList;
	}
	@SuppressLint("DefaultLocale")
	public static String getFileExtension(File file) {

		String ext = "";
		String fileName = file.getName();
		int i = fileName.lastIndexOf('.');

		if (i > 0 && i < fileName.length() - 1) {
			// A dot must have characters on both sides, so a leading or trailing dot gives an
			// empty extension.
			ext = fileName.substring(i + 1).toLowerCase();
		}
		return ext;
	}

	public static ArrayList<Feedback> getLastThreeFeedBackDetails(
			String feedBackDetails) {
		ArrayList<Feedback> feedbackList = null;
		try {
			JSONArray fromServerFeedback = new JSONArray(feedBackDetails);
			feedbackList = new ArrayList<Feedback>();
			// Fields are copied one by one. A missing key makes getString throw, which leaves the
			// list holding only the earlier feedback objects.
			for (int i = 0; i < fromServerFeedback.length(); i++) {
				Feedback feedback = new Feedback();
				JSONObject feedObj = fromServerFeedback.getJSONObject(i);
				feedback.setFeedbackDate(feedObj.getString(FEEDBACKDATE));
				feedback.setDispositionCode(feedObj.getString(DISPOSITIOCODE));
				feedback.setPtpDate(feedObj.getString(PTPDATE));
				feedback.setCollectorFirstName(feedObj
						.getString(COLLECTORFIRSTNAME));

				feedback.setCollectorLastName(feedObj
						.getString(COLLECTORLASTNAME));
				feedback.setContactNumber(feedObj.getString(CONTACTNUMBER));
				feedback.setRemarks(feedObj.getString(REMARKS));
				// isNull is true both for a missing key and for a JSON null, so either case stores
				// "" instead of failing.
				if (!feedObj.isNull(PTPAMOUNT)) {
					feedback.setPtpAmount(feedObj.getString(PTPAMOUNT));
				} else {
					feedback.setPtpAmount("");
				}
				feedbackList.add(feedback);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return feedbackList;
	}

	public static final long THIRTYMINUTESTIMEOUT = 1800000; // 30 minutes - 30 * 60 * 1000
	public static final long ONEMINUTETIMEOUT = 60000; // 1 minutes - 1 * 60
															// * 1000
	public static final long TWENTYMINUTES = 1202000; // 20 minutes 2 seconds - 20 * 60 *
														// 1000 + 2000
	public static final long FIFTEENMINUTESTIMEOUT = 900000; // 15 minutes - 15
																// * 60 * 1000
	public static final long FIVEMINUTESTIMEOUT = 300000; // 5 minutes - 5 * 60
															// * 1000
	public static final long TIMER1SECOND = 1000; // 1 seconds - 1 * 1000

	/**
	 * Both counters are built with the same THIRTYMINUTESTIMEOUT and TIMER1SECOND arguments but
	 * are separate instances. Each is created once at class load and shared by every caller.
	 */
	public static CounterClass COUNTER_CLASS = new CounterClass(
			THIRTYMINUTESTIMEOUT, TIMER1SECOND);
	public static CounterClass ONPAUSE_COUNTER = new CounterClass(
			THIRTYMINUTESTIMEOUT, TIMER1SECOND);

	public static Activity logOutActivity;

}
