/*
 * Supports the receipt-issuing screens with static helpers in three groups. Validators test inputs
 * in a fixed order, report the first failure through CommonHelper.showCustomAlert (usually
 * focusing the offending EditText) and return false. Converters parse a date string with
 * SimpleDateFormat and reformat it through HelperUtils.formatDate. Builders return AlertDialogs
 * styled with R.style.DialogTheme. validatePaymentDetails checks the payment mode and the amount
 * match, then sends cheque and DD modes through validateChequePaymentMode, which uses isValid for
 * the BFS code; the only shared state is the constant patterns and mode labels.
 */
package com.solvavel.ecollectCF.helper;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.ecollectCF.enums.PaymentMode;
import com.solvavel.encollect_demo.R;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.joda.time.DateTime;
import org.joda.time.Days;

import unnamed.HelperUtils;

@SuppressLint("DefaultLocale")
public class IssueReceiptHelper {

	private static final String EMAIL_PATTERN = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@"
			+ "[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";

	/**
	 * Four letters, the digit 0, then six letters or digits, eleven characters in all.
	 * validateChequePaymentMode applies it to the BFS code, so ABCD0123456 passes and ABCD1123456
	 * fails.
	 */
	private static final Pattern IfscPattern = Pattern
			.compile("^[A-Za-z]{4}[0]{1}[a-zA-Z0-9]{6}$");

	/**
	 * Accepts only strings made of letters and digits that contain at least one of each. AB12 and
	 * 12AB match, while ABCD or 1234 do not.
	 */
	public static final String PAN_NUMBER_PATTERN = "(([a-zA-Z]+[0-9]+)+|(([0-9]+[a-zA-Z]+)+))[0-9a-zA-Z]*";

	/**
	 * Title-cases the enum's text by upper-casing the first character and lower-casing the rest,
	 * so a toString of CASH yields Cash.
	 */
	@SuppressLint("DefaultLocale")
	public static final String CASH_MODE = Character.toString(
			PaymentMode.CASH.toString().charAt(0)).toUpperCase()
			+ PaymentMode.CASH.toString().toLowerCase().substring(1);
	/**
	 * Built the same way, so CHEQUE gives Cheque. validatePaymentDetails compares paymentMode
	 * against it exactly, both alone and as CHEQUE_MODE + "/" + DD.
	 */
	public static final String CHEQUE_MODE = Character.toString(
			PaymentMode.CHEQUE.toString().charAt(0)).toUpperCase()
			+ PaymentMode.CHEQUE.toString().toLowerCase().substring(1);

	/**
	 * Runs three checks in order, each ending the method on failure: account number present, then
	 * relationTxtView non-empty, then relation present. An empty relationTxtView is reported as an
	 * invalid account number and refocuses the account field. relationTxtView must not be null,
	 * since equalsIgnoreCase is called on it directly.
	 */
	public static boolean validateBasicDetails(Context context,
											   LayoutInflater inflater, String accountNumber,
											   String relation, EditText accountNoTxtView, String relationTxtView) {
		final String ISSUERECEIPT = "IssueReceipt";
		if (accountNumber == null || accountNumber.equals("")) {
			CommonHelper
					.showCustomAlert(
							context,
							inflater,
							ISSUERECEIPT,
							"Please enter the mandatory values marked in red below.");
			CommonHelper.focusEditText(accountNoTxtView);
			return false;
		}

		if (relationTxtView.equalsIgnoreCase(""))
		{
			CommonHelper
					.showCustomAlert(
							context,
							inflater,
							ISSUERECEIPT,
							"Invalid Account number");
			CommonHelper.focusEditText(accountNoTxtView);
			return false;
		}

		if (relation == null || relation.equals("")) {
			CommonHelper
					.showCustomAlert(
							context,
							inflater,
							ISSUERECEIPT,
							"Relation with customer is required");
			return false;
		}

		return true;
	}

	/**
	 * Returns a builder with only the theme applied; no title, message or buttons are set on it.
	 */
	public static AlertDialog.Builder RequestSettlementDialog(Context mContext, String payementMode)
	{
		return new AlertDialog.Builder(
				mContext, R.style.DialogTheme);
	}

	/**
	 * Turns dd-MM-yyyy into dd-MMM-yyyy, asking for a short month name in place of the month
	 * number. Parsing is lenient (the SimpleDateFormat default), so an out-of-range day rolls into
	 * the next month instead of failing.
	 */
	public static String converDate(String dateStr) {
		SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
		Date date = null;
		try {
			// On a ParseException the stack trace is printed and date stays null, which is then
			// handed to HelperUtils.formatDate. Every converter below follows this same
			// parse-then-format shape.
			date = sdf.parse(dateStr);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return HelperUtils.formatDate("dd-MMM-yyyy", date);
	}

	/**
	 * Reads a zoneless timestamp (yyyy-MM-dd'T'HH:mm:ss) and emits day, full month name and year.
	 * The time part is dropped.
	 */
	public static String converDateForWhatsapp(String dateStr) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
		Date date = null;
		try {
			date = sdf.parse(dateStr);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return HelperUtils.formatDate("dd MMMM yyyy", date);
	}

	/**
	 * Reads year-first yyyy-MM-dd and emits dd-MMM-yyyy, the same output shape as converDate.
	 */
	public static String converDateFormat(String dateStr) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		Date date = null;
		try {
			date = sdf.parse(dateStr);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return HelperUtils.formatDate("dd-MMM-yyyy", date);
	}

	/**
	 * Turns day-first input into yyyy-MM-dd, the input form that converDateFormat reads.
	 */
	public static String converDateFormat1(String dateStr) {
		SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
		Date date = null;
		try {
			date = sdf.parse(dateStr);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return HelperUtils.formatDate("yyyy-MM-dd", date);
	}

	/**
	 * Keeps only the day and short month (dd MMM) from a yyyy-MM-dd string; the year is discarded.
	 */
	public static String converDateToMonth(String dateStr) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		Date date = null;
		try {
			date = sdf.parse(dateStr);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return HelperUtils.formatDate("dd MMM", date);
	}

	/**
	 * Output is the day and short month only (dd MMM), from day-first dd-MM-yyyy input.
	 */
	public static String converDateToYear(String dateStr) {
		SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
		Date date = null;
		try {
			date = sdf.parse(dateStr);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return HelperUtils.formatDate("dd MMM", date);
	}

	/**
	 * Same dd MMM output as converDateToYear, but for year-first yyyy-MM-dd input.
	 */
	public static String converDateToYear1(String dateStr) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		Date date = null;
		try {
			date = sdf.parse(dateStr);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return HelperUtils.formatDate("dd MMM", date);
	}

	/**
	 * Converts timestamp input to dd-MMM-yyyy, dropping the time.
	 */
	public static String converDate_Instrumentdate(String dateStr) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
		Date date = null;
		try {
			date = sdf.parse(dateStr);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return HelperUtils.formatDate("dd-MMM-yyyy", date);
	}

	/**
	 * Converts timestamp input to numeric dd-MM-yyyy, dropping the time.
	 */
	public static String converDate_MyDepSlip(String dateStr) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
		Date date = null;
		try {
			date = sdf.parse(dateStr);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return HelperUtils.formatDate("dd-MM-yyyy", date);
	}

	/**
	 * The input carries no time, so the parsed Date is local midnight and the output's time part
	 * reads 00:00:00.
	 */
	public static String converDate_dateofdep(String dateStr) {
		SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
		Date date = null;
		try {
			date = sdf.parse(dateStr);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return HelperUtils.formatDate("yyyy-MM-dd'T'HH:mm:ss", date);
	}

	/**
	 * Keeps the time but moves the date part to day-first order within the same 'T'-separated
	 * form.
	 */
	public static String converDate_notes(String dateStr) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
		Date date = null;
		try {
			date = sdf.parse(dateStr);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return HelperUtils.formatDate("dd-MM-yyyy'T'HH:mm:ss", date);
	}

	/**
	 * Not cancelable, so the back key and outside touches do not dismiss it. The only button set
	 * here is No, which cancels the dialog.
	 */
	public static AlertDialog.Builder defaultDialog(Context mContext,
                                                    String message) {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
				mContext, R.style.DialogTheme);
		alertDialogBuilder
				.setMessage(message)
				.setCancelable(false)

				.setNegativeButton("No", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
					}
				});
		return alertDialogBuilder;
	}

	/**
	 * Sets a message and makes the dialog non-cancelable without adding buttons, so the dialog
	 * offers no way to close it until a button is added.
	 */
	public static AlertDialog.Builder defaultDialog_createDeposit(Context mContext,
																  String message) {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
				mContext, R.style.DialogTheme);

		alertDialogBuilder
				.setMessage(message)
				.setCancelable(false);
		return alertDialogBuilder;
	}

	/**
	 * Same setup as defaultDialog_createDeposit: message set, not cancelable, no buttons.
	 */
	public static AlertDialog.Builder defaultDialog_logout(Context mContext,
																  String message) {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
				mContext, R.style.DialogTheme);

		alertDialogBuilder
				.setMessage(message)
				.setCancelable(false);

		return alertDialogBuilder;
	}

	/**
	 * Counts whole days from the parsed date (local midnight) to now with Joda's Days.daysBetween.
	 * A date three days back gives 3, and today or tomorrow gives 0. Dates more than a day ahead
	 * give negative counts. Any exception, including null or unparsable input, also yields 0.
	 */
	@SuppressLint("SimpleDateFormat")
	public static int getNumberOfDays(String currDateStr) {
		try {
			Date currDate = new SimpleDateFormat("dd-MM-yyyy")
					.parse(currDateStr);
			DateTime currDateTime = new DateTime(currDate);
			DateTime today = new DateTime();
			Days d = Days.daysBetween(currDateTime.toDateTime(),
					today.toDateTime());
			return d.getDays();
		} catch (Exception e) {
			return 0;
		}
	}

	/**
	 * Whole-string match against IfscPattern; target must be non-null.
	 */
	private static boolean isValid(CharSequence target) {

		return IfscPattern.matcher(target).matches();
	}

	/**
	 * Full-string match against EMAIL_PATTERN. email must be non-null because Pattern.matcher
	 * rejects null; callers here test for null or empty first.
	 */
	public static boolean isValidEmail(String email) {
		Pattern pattern = Pattern.compile(EMAIL_PATTERN);
		Matcher matcher = pattern.matcher(email);
		return matcher.matches();
	}

	@SuppressLint("DefaultLocale")
	public static String toCamelCase(final String init) {
		if (init == null)
			return null;

		final StringBuilder ret = new StringBuilder(init.length());

		for (final String word : init.split(" ")) {
			if (!word.isEmpty()) {
				ret.append(word.substring(0, 1).toUpperCase());
				ret.append(word.substring(1).toLowerCase());
			}
			// While case changes keep word lengths, output length tracks input length, so reaching
			// init.length() marks the end and prevents a trailing space. Empty words from repeated
			// spaces are skipped but still get their space, so runs of spaces are kept.
			if (!(ret.length() == init.length()))
				ret.append(" ");
		}

		return ret.toString();
	}

	/**
	 * True only when the whole input is letters and digits containing at least one of each;
	 * panNumber must be non-null.
	 */
	public static boolean vaidatePanNumber(String panNumber) {

		if (panNumber.matches(PAN_NUMBER_PATTERN)) {
			return true;

		}

		return false;

	}

	/**
	 * Checks the cheque or DD fields in this order and stops at the first failure: bank, branch,
	 * instrument number, instrument date, bank code, BFS length, BFS format, instrument length,
	 * total amount, then instrument age. Some failures also focus a field; others only alert. The
	 * age check relies on the earlier one having confirmed that instrument_date is present.
	 */
	private static boolean validateChequePaymentMode(Context context,
			LayoutInflater inflater, String bankName, String branchName,
			String instrument_no, String instrument_date, String bankCode,
			Spinner bankNameSpinner, EditText branchNameTxtView,
			EditText instrument_noTxtView, EditText bankCodeTxtView,
			 int daysOld, String bfsCode,
			TextView bfsCodeTxtView, String totalamount,
			EditText totalamountTxtView) {
		final String ISSUERECEIPT = "IssueReceipt";
		// The literal Select, in any letter case, counts as no bank chosen.
		if (bankName == null || bankName.equals("")
				|| bankName.equalsIgnoreCase("Select")) {
			CommonHelper.showCustomAlert(context, inflater, ISSUERECEIPT,
					"bank name is required");
			return false;
		} else if (branchName == null || branchName.equals("")) {
			CommonHelper.showCustomAlert(context, inflater, ISSUERECEIPT,
					"Branch name customer is required");
			CommonHelper.focusEditText(branchNameTxtView);
			return false;
		} else if (instrument_no == null || instrument_no.equals("")) {
			CommonHelper.showCustomAlert(context, inflater, ISSUERECEIPT,
					"Instrument number is required");
			CommonHelper.focusEditText(instrument_noTxtView);
			return false;
		}
		else if (instrument_date == null || instrument_date.equals("")) {

			CommonHelper.showCustomAlert(context, inflater, ISSUERECEIPT,
					"Please enter the mandatory values marked in red below.");
			return false;
		} else if (bankCode == null || bankCode.equals("")) {
			CommonHelper.showCustomAlert(context, inflater, ISSUERECEIPT,
					"Please enter a valid bank code");
			CommonHelper.focusEditText(bankCodeTxtView);
			return false;
		}

		else if (bfsCode == null || bfsCode.equals("") || bfsCode.length()<11) {
			CommonHelper
					.showCustomAlert(
							context,
							inflater,
							ISSUERECEIPT,
							"Please enter Valid BFS Code code of 11 characters");
			return false;
		}

		else if (!isValid(bfsCode)) {
			CommonHelper
					.showCustomAlert(
							context,
							inflater,
							ISSUERECEIPT,
							"Please enter Valid BFS Code code of 11 characters");
			return false;
		}

		else if(instrument_no.equals("") || instrument_no.length() < 6){
			CommonHelper.showCustomAlert(context, inflater, ISSUERECEIPT,
					"Please enter valid 6 digit Instrument number");

			return false;

		}
		else {

			// Compared as text, so only the exact strings 0 and 0.0 are refused here; totalamount
			// must be non-null.
			if (totalamount.equals("0") || totalamount.equals("0.0")) {
				CommonHelper
						.showCustomAlert(
								context,
								inflater,
								"IssueReceipt",
								"Total Amount Received Should always be greater than 0");
				CommonHelper.focusEditText(totalamountTxtView);
				return false;
			}

			else if(!instrument_date.equals("") && daysOld >= 90) {

					CommonHelper
							.showCustomAlert(
									context,
									inflater,
									ISSUERECEIPT,
									"Please enter the valid date which should be before 90 days");

					return false;

			}
			else {
				return true;

			}
		}

	}

	/**
	 * Requires a payment mode, then requires the entered amount text to match the
	 * amount-description total, then applies mode-specific checks. Cheque, DD and the combined
	 * cheque/DD label go through validateChequePaymentMode, and ONLINE PAYMENT needs a transaction
	 * id. Any other mode passes once the amounts match.
	 */
	public static boolean validatePaymentDetails(Context context,
			LayoutInflater inflater, double txtPrincipalComponentAmt,
			double txtInterestComponentAmt, String enteredAccountNumber,
			String paymentMode, String enteredBankName,
			String enteredbranchName, String enteredinstrumentNumber,
			double currentInstallmentAmount, String enteredinstrumentDate,
			String enteredBankCode, Spinner enteredBankNameSpinner,
			EditText enteredbranchNameTxtView,
			EditText enteredinstrumentNumberTxtView,
			EditText enteredBankCodeTxtView,
			EditText currentInstallmentAmountTxtView,
			int daysOld, String enteredReceiptNumber,
			String collectionorBtPayment, String defaultRemark,
			String enteredBfsCode,
			
			TextView bfsCodeTxtView, String totalAmount,
			CurrencyEditText txtTotalPaidAmount, String enteredBankBranchName,
			EditText totalamountTxtView, String transactionId) {

		// The entered amount is read from the view; the totalAmount parameter is only forwarded to
		// the cheque checks.
		String totalamount = totalamountTxtView.getText().toString();
		String converAmount = txtTotalPaidAmount.getTextCurrency().toString();

		// Payment mode is checked whatever the description amount is.
		if (paymentMode == null || paymentMode.equals("") || paymentMode.equals(" ")) {
			CommonHelper
					.showCustomAlert(context, inflater, "IssueReceipt",
							"Please select Payment mode");

			return false;
		}
		// A numeric total is truncated to a whole number before comparison, so 1500.75 becomes
		// 1500. If parsing fails, as with text such as 1,500, the raw text is compared unchanged.
		if(!converAmount.equalsIgnoreCase("")){
			try {
				double a = Double.valueOf(converAmount);
				converAmount = String.valueOf((int) a);

			}catch (Exception e){

			}
		}

		// Textual comparison, so the entered amount must read exactly like the truncated total:
		// 1500 matches a description total of 1500.75, but 1500.00 does not.
		if(!totalamount.equalsIgnoreCase(converAmount)){
			CommonHelper
					.showCustomAlert(context, inflater, "IssueReceipt",
							"Total amount do not match the total amount in amount description");
			return false;
		}

		// The combined label is the title-cased cheque name, a slash and DD's toString, e.g.
		// Cheque/DD. The three mode tests are separate ifs, and a given string can equal at most
		// one label.
		if (paymentMode.equals(CHEQUE_MODE + "/"
				+ PaymentMode.DD.toString())) {
			// txtTotalPaidAmount is passed as the field to focus when the total amount is zero.
			if (!validateChequePaymentMode(context, inflater, enteredBankName,
					enteredbranchName, enteredinstrumentNumber,
					enteredinstrumentDate, enteredBankCode,
					enteredBankNameSpinner, enteredbranchNameTxtView,
					enteredinstrumentNumberTxtView, enteredBankCodeTxtView,
					daysOld, enteredBfsCode, bfsCodeTxtView, totalAmount, txtTotalPaidAmount))
				return false;

		}
		if (paymentMode.equals(CHEQUE_MODE)) {
			if (!validateChequePaymentMode(context, inflater, enteredBankName,
					enteredbranchName, enteredinstrumentNumber,
					enteredinstrumentDate, enteredBankCode,
					enteredBankNameSpinner, enteredbranchNameTxtView,
					enteredinstrumentNumberTxtView, enteredBankCodeTxtView,
					daysOld, enteredBfsCode, bfsCodeTxtView, totalAmount, txtTotalPaidAmount))
				return false;
		}
		if (paymentMode.equals(PaymentMode.DD.toString())) {
			if (!validateChequePaymentMode(context, inflater, enteredBankName,
					enteredbranchName, enteredinstrumentNumber,
					enteredinstrumentDate, enteredBankCode,
					enteredBankNameSpinner, enteredbranchNameTxtView,
					enteredinstrumentNumberTxtView, enteredBankCodeTxtView,
					daysOld, enteredBfsCode, bfsCodeTxtView, totalAmount, txtTotalPaidAmount))
				return false;
		}

		// Exact, case-sensitive label. transactionId must be non-null and is refused when blank
		// after trimming.
		if (paymentMode.equals("ONLINE PAYMENT")){
			if(transactionId.trim().equalsIgnoreCase("")){

				CommonHelper
						.showCustomAlert(context, inflater, "IssueReceipt", "Please enter a valid transaction reference id");
				return false;
			}
		}

		return true;

	}

	/**
	 * Requires at least one of mobile or email, then runs the mobile and email checks enabled by
	 * the flags. It then checks deposit account number, branch and bank name in that order,
	 * whatever the flags. Unlike the shorter overload, a short mobile number is not refused here.
	 * mobileNo and emailId must be non-null because equals is called on them first.
	 */
	public static boolean validateChangeInMobileOrEmail(Context mContext,
                                                        LayoutInflater inflater, String mobileNo, String emailId,
                                                        List<File> imageFiles, boolean isToShowInvalidMobileAlert,
                                                        boolean isToShowEmailAlert, EditText editTxtMobileNo,
                                                        EditText editTxtEmailId, boolean issuePDC,
                                                        boolean isBecOrCecCall, boolean issueReceipt,
                                                        String depositAccNo, String depositBankName, String depositBranchName,
                                                        EditText depositAccNoTxtView, EditText depositBankBranchTxtView) {
		final String ISSUERECEIPT = "IssueReceipt";

		if (mobileNo.equals("") && emailId.equals("")) {
			CommonHelper.showCustomAlert(mContext, inflater, ISSUERECEIPT,
					"Please enter any one Email or Mobile Number");
			return false;
		}

		if (isToShowInvalidMobileAlert && mobileNo.equals("")) {
			CommonHelper
					.showCustomAlert(
							mContext,
							inflater,
							ISSUERECEIPT,
							"Please enter the mandatory values marked in red below.");
			CommonHelper.focusEditText(editTxtMobileNo);
			return false;
		}

		if (isToShowEmailAlert) {
			if (emailId == null || emailId.equals("")) {
				CommonHelper
						.showCustomAlert(
								mContext,
								inflater,
								ISSUERECEIPT,
								"Please enter the mandatory values marked in red below.");
				CommonHelper.focusEditText(editTxtEmailId);
				return false;
			} else if (!isValidEmail(emailId)) {
				CommonHelper.showCustomAlert(mContext, inflater,
						ISSUERECEIPT, "Please provide a valid email id");
				CommonHelper.focusEditText(editTxtEmailId);
				return false;
			}
		}

		// A single space counts as empty alongside null and "", but longer runs of whitespace do
		// not.
		if(depositAccNo ==  null || depositAccNo.equals(" ") || depositAccNo.equals("") ){
			CommonHelper.showCustomAlert(
					mContext,
					inflater,
					ISSUERECEIPT,
					"Deposit account number is required");
			CommonHelper.focusEditText(depositAccNoTxtView);
			return false;
		}
		else if(depositBranchName == null || depositBranchName.equals(" ") || depositBranchName.equals("")){
			CommonHelper.showCustomAlert(
					mContext,
					inflater,
					ISSUERECEIPT,
					"Deposit bank branch is required");

			CommonHelper.focusEditText(depositBankBranchTxtView);
			return false;
		}
		else if(depositBankName == null || depositBankName.equals("") ||depositBankName.equals(" ")){
			CommonHelper.showCustomAlert(
					mContext,
					inflater,
					ISSUERECEIPT,
					"Deposit bank name is required");
			return false;
		}

		return true;

	}

	/**
	 * Runs the same contact checks as the longer overload. In addition, when
	 * isToShowInvalidMobileAlert is set, a mobile number under 10 characters is refused: 9
	 * characters fail, 10 or more pass, and digits are not checked.
	 */
	public static boolean validateChangeInMobileOrEmail(Context mContext,
                                                        LayoutInflater inflater, String mobileNo, String emailId,
                                                        List<File> imageFiles, boolean isToShowInvalidMobileAlert,
                                                        boolean isToShowEmailAlert, EditText editTxtMobileNo,
                                                        EditText editTxtEmailId) {
		final String ISSUERECEIPT = "IssueReceipt";

		if (mobileNo.equals("") && emailId.equals("")) {
			CommonHelper.showCustomAlert(mContext, inflater, ISSUERECEIPT,
					"Please enter any one Email or Mobile Number");
			return false;
		}

		if (isToShowInvalidMobileAlert) {
			if (mobileNo.equals("")) {
				CommonHelper
						.showCustomAlert(
								mContext,
								inflater,
								ISSUERECEIPT,
								"Please enter the mandatory values marked in red below.");
				CommonHelper.focusEditText(editTxtMobileNo);
				return false;
			} else if (mobileNo.length() < 10) {
				CommonHelper.showCustomAlert(mContext, inflater,
						ISSUERECEIPT, "Invalid mobile no.");
				CommonHelper.focusEditText(editTxtMobileNo);
				return false;
			}
		}

		if (isToShowEmailAlert) {
			if (emailId == null || emailId.equals("")) {
				CommonHelper
						.showCustomAlert(
								mContext,
								inflater,
								ISSUERECEIPT,
								"Please enter the mandatory values marked in red below.");
				CommonHelper.focusEditText(editTxtEmailId);
				return false;
			} else if (!isValidEmail(emailId)) {
				CommonHelper.showCustomAlert(mContext, inflater,
						ISSUERECEIPT, "Please provide a valid email id");
				CommonHelper.focusEditText(editTxtEmailId);
				return false;
			}
		}

		return true;

	}

	public static boolean validateAmountDescription(Context context,
			LayoutInflater inflater, double mBecCecAmount, double Amount) {
		return true;
	}
}
