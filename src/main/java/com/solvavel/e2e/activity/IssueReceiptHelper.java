/*
 * Static helpers for a receipt-issuing screen: converters that turn date strings from one fixed
 * SimpleDateFormat pattern into another, AlertDialog builder presets, and a set of form
 * validators. Each validator checks its rules in a fixed order. On the first failure it shows an
 * alert through CommonHelper.showCustomAlert, usually moves focus to the offending EditText, and
 * returns false; true means every rule passed. The two payment validators compare the mode string
 * against CASH_MODE, CHEQUE_MODE and the DD constant, and hand cheque-like modes to one of two
 * private validateChequePaymentMode overloads. No mutable state is shared, because formatters and
 * regex patterns are built anew on each call.
 */
package com.solvavel.e2e.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.widget.EditText;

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

import unnamed.HelperUtils;

/**
 * Holds only static members, so callers use it without an instance. DefaultLocale is suppressed
 * because the case conversions and date formatters below follow the device's default locale.
 */
@SuppressLint("DefaultLocale")
public class IssueReceiptHelper {

	private static final String EMAIL_PATTERN = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@"
			+ "[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";

	/**
	 * Reads day-month-year with hyphens and hands the parsed Date to HelperUtils.formatDate with a
	 * three-letter month pattern. A parse failure is only printed, and dateObj stays null when it
	 * is passed on.
	 */
	public static String converDate(String date) {

		SimpleDateFormat curFormater = new SimpleDateFormat("dd-MM-yyyy");
		Date dateObj = null;
		try {
			dateObj = curFormater.parse(date);
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return HelperUtils.formatDate("dd-MMM-yyyy", dateObj);
	}

	/**
	 * Unlike the other converters, this one formats locally and returns the caller's own string
	 * unchanged when parsing fails, because date is reassigned only after a successful parse.
	 */
	public static String converDateFormat(String date) {

		SimpleDateFormat curFormater = new SimpleDateFormat("yyyy-MM-dd");

		Date dateObj = null;
		try {
			dateObj = curFormater.parse(date);
			// yyyy-MM-dd input comes out as two-digit day, short month name and two-digit year,
			// separated by slashes.
			SimpleDateFormat postFormater = new SimpleDateFormat("dd/MMM/yy");
			date = postFormater.format(dateObj);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return date;
	}

	/**
	 * Same yyyy-MM-dd input as above but numeric day/month/four-digit year output, formatted
	 * through HelperUtils.
	 */
	public static String converDateFormat1(String date) {

		SimpleDateFormat curFormater = new SimpleDateFormat("yyyy-MM-dd");

		Date dateObj = null;
		try {
			dateObj = curFormater.parse(date);

		} catch (ParseException e) {
			e.printStackTrace();
		}
		return HelperUtils.formatDate("dd/MM/yyyy", dateObj);
	}
	/**
	 * The reverse of converDateFormat1: slash-separated day/month/year becomes ISO-style
	 * year-month-day.
	 */
	public static String converDateFormat5(String date) {

		SimpleDateFormat curFormater = new SimpleDateFormat("dd/MM/yyyy");

		Date dateObj = null;
		try {
			dateObj = curFormater.parse(date);

		} catch (ParseException e) {
			e.printStackTrace();
		}
		return HelperUtils.formatDate("yyyy-MM-dd", dateObj);
	}

	/**
	 * Drops the year: yyyy-MM-dd becomes day plus abbreviated month, with a space between them.
	 */
	public static String converDateToMonth(String date) {

		SimpleDateFormat curFormater = new SimpleDateFormat("yyyy-MM-dd");

		Date dateObj = null;
		try {
			dateObj = curFormater.parse(date);

		} catch (ParseException e) {
			e.printStackTrace();
		}
		return HelperUtils.formatDate("dd MMM", dateObj);
	}

	/**
	 * Same day-plus-month output as converDateToMonth, but the input uses day-month-year with
	 * hyphens.
	 */
	public static String converDateToYear(String date) {

		SimpleDateFormat curFormater = new SimpleDateFormat("dd-MM-yyyy");

		Date dateObj = null;
		try {
			dateObj = curFormater.parse(date);

		} catch (ParseException e) {
			e.printStackTrace();
		}
		return HelperUtils.formatDate("dd MMM", dateObj);
	}

	/**
	 * Parses a timestamp with a literal T separator and keeps only the date part.
	 * DateFormat.parse(String) may stop before the end of the text, so trailing fractions or zone
	 * text after the seconds do not cause a failure.
	 */
	public static String converDate_Instrumentdate(String date) {

		SimpleDateFormat curFormater = new SimpleDateFormat(
				"yyyy-MM-dd'T'HH:mm:ss");

		Date dateObj = null;
		try {
			dateObj = curFormater.parse(date);

		} catch (ParseException e) {
			e.printStackTrace();
		}
		return HelperUtils.formatDate("dd-MMM-yyyy", dateObj);
	}

	/**
	 * Same timestamp parse as above, but the output keeps hours, minutes and seconds after the
	 * day-month-year.
	 */
	public static String converDate_Instrumentdate_time(String date) {

		SimpleDateFormat curFormater = new SimpleDateFormat(
				"yyyy-MM-dd'T'HH:mm:ss");

		Date dateObj = null;
		try {
			dateObj = curFormater.parse(date);

		} catch (ParseException e) {
			e.printStackTrace();
		}
		return HelperUtils.formatDate("dd-MMM-yyyy HH:mm:ss", dateObj);
	}

	@SuppressLint("SimpleDateFormat")
	public static String converFormatDate(String date) {

		// Month comes first here (MM/dd/yyyy), so a string in day-first order is read with day and
		// month swapped. Lenient parsing rolls an out-of-range month over instead of failing.
		SimpleDateFormat curFormater = new SimpleDateFormat("MM/dd/yyyy");
		Date dateObj = null;
		try {
			dateObj = curFormater.parse(date);
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return HelperUtils.formatDate("dd-MMM-yyyy", dateObj);
	}

	/**
	 * Returns a builder with only a No button, which dismisses the dialog. Callers add the
	 * positive action and then create or show the dialog themselves. setCancelable(false) means
	 * back or an outside touch cannot close it, so a button is the only way out.
	 */
	public static AlertDialog.Builder defaultDialog(Context context,
			String dialogmsg) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context,R.style.DialogTheme);
		builder.setMessage(dialogmsg)
				.setCancelable(false)

				.setNegativeButton("No", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.cancel();
					}
				});
		return builder;
	}

	/**
	 * No buttons are added and the dialog is not cancelable, so callers must add at least one
	 * button before showing it, or the user cannot dismiss it.
	 */
	public static AlertDialog.Builder defaultDialog_logout(Context context,
			String dialogmsg) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context,R.style.DialogTheme);
		builder.setMessage(dialogmsg).setCancelable(false);
		return builder;
	}

	/**
	 * Compiles EMAIL_PATTERN on every call and requires the whole string to match, not just a
	 * substring.
	 */
	public static boolean isValidEmail(String email) {
		Pattern pattern = Pattern.compile(EMAIL_PATTERN);
		Matcher matcher = pattern.matcher(email);
		return matcher.matches();
	}

	/**
	 * Accepts only letters and digits. The string must open with a run of letters followed by
	 * digits, or digits followed by letters, so ABC123 and 9X pass but ABCDE and 12345 fail.
	 */
	public static final String PAN_NUMBER_PATTERN = "(([a-zA-Z]+[0-9]+)+|(([0-9]+[a-zA-Z]+)+))[0-9a-zA-Z]*";

	@SuppressLint("DefaultLocale")
	public static String toCamelCase(String s) {
		if (s == null) {
			return null;
		}
		// split drops trailing empty pieces, but the length check below still adds back each
		// separator. For example, a trailing space in "a " gives "A ".
		String[] parts = s.split(" ");
		StringBuilder camelCaseString = new StringBuilder(s.length());
		for (String part : parts) {
			// Consecutive spaces produce empty parts. These add nothing themselves, but still earn
			// a separating space, so the number of spaces is preserved.
			if (!part.isEmpty()) {
				camelCaseString.append(part.substring(0, 1).toUpperCase());
				camelCaseString.append(part.substring(1).toLowerCase());
			}
			// A space is appended until the output is as long as the input. For "hello world",
			// "Hello" (5 of 11) gets a space, but after "World" the lengths match, so none is
			// added.
			if (!(camelCaseString.length() == s.length())) {
				camelCaseString.append(" ");
			}
		}
		return camelCaseString.toString();
	}

	/**
	 * Recases the enum's text to an initial capital and lower-case rest, so an enum whose text is
	 * CASH yields Cash. The mode strings given by callers must use this exact casing to match.
	 */
	@SuppressLint("DefaultLocale")
	public final static String CASH_MODE = Character
			.toString(PaymentMode.CASH.toString().charAt(0)).toUpperCase()
			+ PaymentMode.CASH.toString().toLowerCase().substring(1);
	/**
	 * Built the same way as CASH_MODE. It is also joined with a slash and the raw DD text to form
	 * the combined cheque-or-draft mode string.
	 */
	public final static String CHEQUE_MODE = Character
			.toString(PaymentMode.CHEQUE.toString().charAt(0)).toUpperCase()
			+ PaymentMode.CHEQUE.toString().toLowerCase().substring(1);

	/**
	 * The whole string must match PAN_NUMBER_PATTERN. A null panNumber throws, because matches is
	 * called on it.
	 */
	public static boolean vaidatePanNumber(String panNumber) {
		if (panNumber.matches(PAN_NUMBER_PATTERN))
			return true;
		return false;

	}

	/**
	 * The three strings must be non-null, since equals is called on them. They are checked in the
	 * order bonus, penalty, foreclosure, and only the first empty one is reported. The total check
	 * compares the double exactly with 0 and focuses no field.
	 */
	public static boolean validateAmountDescription(Context context,
			LayoutInflater layoutInflater, double grandTotal,
			String bonusCharges, String penaltyInterests,
			String foreclosureAmount, double totalAmount,
			EditText edtBonusCharges, EditText edtPenaltyInterests,
			EditText edtForeclourAmount, EditText edtTotalAmount) {

		if (bonusCharges.equals("")) {
			CommonHelper.showCustomAlert(context, layoutInflater,
					"IssueReceipt", "Bonus Charges should not be empty");
			CommonHelper.focusEditText(edtBonusCharges);
			return false;
		} else if (penaltyInterests.equals("")) {
			CommonHelper.showCustomAlert(context, layoutInflater,
					"IssueReceipt", "Penalty Interests should not be empty");
			CommonHelper.focusEditText(edtPenaltyInterests);
			return false;
		} else if (foreclosureAmount.equals("")) {
			CommonHelper.showCustomAlert(context, layoutInflater,
					"IssueReceipt", "Foreclosure amount should not be empty");
			CommonHelper.focusEditText(edtForeclourAmount);
			return false;
		} else if (totalAmount == 0) {
			CommonHelper.showCustomAlert(context, layoutInflater,
					"IssueReceipt", "Total amount should not be equal to 0");
			return false;
		}
		return true;

	}

	/**
	 * Uses exact double inequality, so any rounding difference, even in the last decimal, fails
	 * the check and refocuses the amount field.
	 */
	public static boolean validateAmountPaid(Context context,
			LayoutInflater layoutInflater, double amountPaid,
			double grandTotal, EditText edtamountPaid) {
		if (amountPaid != grandTotal) {
			CommonHelper.showCustomAlert(context, layoutInflater,
					"IssueReceipt",
					"Entered amount paid is not equal to grandtotal");
			CommonHelper.focusEditText(edtamountPaid);
			return false;
		}
		return true;

	}

	/**
	 * Reference is checked before customer name, and each may be null or empty. Only the reference
	 * failure shows the generic red-marked message.
	 */
	public static boolean validateBasicDetails(Context context,
			LayoutInflater layoutInflater, String reference,
			EditText edtReference, String customerName,
			EditText edtCustomerName) {
		if (reference == null || reference.equals("")) {
			CommonHelper.showCustomAlert(context, layoutInflater,
					"IssueReceipt",
					"Please enter the mandatory values marked in red below.");
			CommonHelper.focusEditText(edtReference);
			return false;
		} else if (customerName == null || customerName.equals("")) {
			CommonHelper.showCustomAlert(context, layoutInflater,
					"IssueReceipt", "Please Enter Customer Name");
			CommonHelper.focusEditText(edtCustomerName);
			return false;
		}
		return true;
	}

	/**
	 * mobileNoStatus and emailIdStatus make the matching field required; when a flag is set, that
	 * string must be non-null. If neither a mobile number nor an email is given, the final branch
	 * rejects the form and focuses the mobile field.
	 */
	public static boolean validateChangeInMobileOrEmail(Context context,
			LayoutInflater layoutInflater, String changeInMobileNo,
			String changeInEmail, List<File> files, boolean mobileNoStatus,
			boolean emailIdStatus, EditText edtChangeInMobileNo,
			EditText edtChangeInEmailId) {

		if (mobileNoStatus && changeInMobileNo.equals("")) {
			CommonHelper.showCustomAlert(context, layoutInflater,
					"IssueReceipt",
					"Please enter the mandatory values marked in red below.");
			CommonHelper.focusEditText(edtChangeInMobileNo);
			return false;
		} else if ((changeInMobileNo != null && !changeInMobileNo.equals(""))
				|| (changeInEmail != null && !changeInEmail.equals(""))) {
			if (changeInMobileNo != null && !changeInMobileNo.equals("")) {
				// Only the length is checked, so any value of 10 or more characters passes. A
				// 9-character value is rejected.
				if (changeInMobileNo.length() < 10) {
					CommonHelper.showCustomAlert(context, layoutInflater,
							"IssueReceipt", "Invalid mobile no.");
					CommonHelper.focusEditText(edtChangeInMobileNo);
					return false;
				}
			}
			if (emailIdStatus && changeInEmail.equals("")) {
				CommonHelper.showCustomAlert(context, layoutInflater,
						"IssueReceipt", "please provide a valid email id");
				CommonHelper.focusEditText(edtChangeInEmailId);
				return false;
			} else if (changeInEmail != null && !changeInEmail.equals("")) {
				if (!isValidEmail(changeInEmail)) {
					CommonHelper.showCustomAlert(context, layoutInflater,
							"IssueReceipt", "please provide a valid email id");
					CommonHelper.focusEditText(edtChangeInEmailId);
					return false;
				}
			}
			return true;

		} else {
			CommonHelper.showCustomAlert(context, layoutInflater,
					"IssueReceipt",
					"Please enter the mandatory values marked in red below.");
			CommonHelper.focusEditText(edtChangeInMobileNo);
			return false;
		}
	}

	/**
	 * Used by validatePaymentDetails. Bank name, cheque number and account number are checked in
	 * that order and each focuses its own field. Instrument date is then checked without focusing
	 * a field, then the bank code, then the instrument date's age.
	 */
	private static boolean validateChequePaymentMode(Context context,
			LayoutInflater layoutInflater, String bankName, String chequeNumber,
			String accountNumber, String instrumentDate, String bankCode,
			EditText edtBankName, EditText edtchequeNumber,
			EditText edtAccountNumber, EditText edtbankCode,
			int diffInInstrumentDate) {
		if (bankName == null || bankName.equals("")) {
			CommonHelper.showCustomAlert(context, layoutInflater,
					"IssueReceipt",
					"Please enter the mandatory values marked in red below.");
			CommonHelper.focusEditText(edtBankName);
			return false;
		} else if (chequeNumber == null || chequeNumber.equals("")) {
			CommonHelper.showCustomAlert(context, layoutInflater,
					"IssueReceipt",
					"Please enter the mandatory values marked in red below.");
			CommonHelper.focusEditText(edtchequeNumber);
			return false;
		} else if (accountNumber == null || accountNumber.equals("")) {
			CommonHelper.showCustomAlert(context, layoutInflater,
					"IssueReceipt",
					"Please enter the mandatory values marked in red below.");
			CommonHelper.focusEditText(edtAccountNumber);
			return false;

		} else if (instrumentDate == null || instrumentDate.equals("")) {
			CommonHelper.showCustomAlert(context, layoutInflater,
					"IssueReceipt",
					"Please enter the mandatory values marked in red below.");
			return false;
		} else if (bankCode == null || bankCode.equals("")
				|| bankCode.length() < 9) {
			CommonHelper.showCustomAlert(context, layoutInflater,
					"IssueReceipt",
					"Please enter valid bank code of 9 digit number");
			CommonHelper.focusEditText(edtbankCode);
			return false;
		} else {
			// diffInInstrumentDate is computed by the caller. A value of 89 passes, while 90 or
			// more is rejected.
			if (!instrumentDate.equals("") && diffInInstrumentDate >= 90) {
				CommonHelper
						.showCustomAlert(
								context,
								layoutInflater,
								"IssueReceipt",
								"Please Enter valid Instrument date which should be before 90 days");
				return false;
			} else {
				return true;
			}

		}

	}

	/**
	 * Rules run in order and stop at the first failure. Cash mode requires totalAmount to equal
	 * grandTotal exactly, a non-zero grandTotal, and a PAN once grandTotal reaches 50000. The
	 * combined cheque/DD, plain cheque and DD spellings all go through the same cheque validation.
	 * Any other non-empty mode passes unchecked.
	 */
	public static boolean validatePaymentDetails(Context context,
			LayoutInflater layoutInflater, double grandTotal,
			double totalAmount, String panNumber, String paymentMode,
			String bankName, String chequeNumber, String accountNumber,
			double amountPaid, String altMobileNumber, String reference,
			String instrumentDate, String bankCode, EditText edtBankName,
			EditText edtchequeNumber, EditText edtAccountNumber,
			EditText edtRemarks, EditText edtbankCode, int diffInInstrumentDate) {

		if (paymentMode == null || paymentMode.equals("")) {
			CommonHelper.showCustomAlert(context, layoutInflater,
					"IssueReceipt",
					"Please enter the mandatory values marked in red below.");
			return false;
		} else if (paymentMode.equals(CASH_MODE) && totalAmount != grandTotal) {
			CommonHelper
					.showCustomAlert(context, layoutInflater, "IssueReceipt",
							"Grand Total Amount should be equal to Total Amount");
			return false;
		} else if (paymentMode.equals(CASH_MODE) && grandTotal == 0.0) {
			CommonHelper.showCustomAlert(context, layoutInflater,
					"IssueReceipt", "Grand Total should not be equal to 0");
			return false;
		} else if (paymentMode.equals(CHEQUE_MODE + "/" + PaymentMode.DD)
				&& !validateChequePaymentMode(context, layoutInflater,
						bankName, chequeNumber, accountNumber, instrumentDate,
						bankCode, edtBankName, edtchequeNumber,
						edtAccountNumber, edtbankCode, diffInInstrumentDate)) {
			return false;
		} else if (paymentMode.equals(CHEQUE_MODE)
				&& !validateChequePaymentMode(context, layoutInflater,
						bankName, chequeNumber, accountNumber, instrumentDate,
						bankCode, edtBankName, edtchequeNumber,
						edtAccountNumber, edtbankCode, diffInInstrumentDate)) {
			return false;
		} else if (paymentMode.equals(PaymentMode.DD.toString())
				&& !validateChequePaymentMode(context, layoutInflater,
						bankName, chequeNumber, accountNumber, instrumentDate,
						bankCode, edtBankName, edtchequeNumber,
						edtAccountNumber, edtbankCode, diffInInstrumentDate)) {
			return false;
		} else if (paymentMode.equals(CASH_MODE) && grandTotal >= 50000
				&& panNumber.equals("")) {
			CommonHelper.showCustomAlert(context, layoutInflater,
					"IssueReceipt",
					"Please give the PAN number for this record");
			return false;
		} else if (paymentMode.equals(CASH_MODE) && grandTotal >= 50000
				&& !vaidatePanNumber(panNumber)) {
			CommonHelper.showCustomAlert(context, layoutInflater,
					"IssueReceipt", "Enter alphanumeric only for Citizen ID");
			return false;
		}
		return true;
	}

	/**
	 * Cash mode requires amountPaid to equal grandTotal and a non-zero grandTotal. The three
	 * cheque-like spellings use the shorter overload, which skips instrument date and bank code
	 * but requires a positive amount paid.
	 */
	public static boolean validatePaymentSkyeBank(Context context,
			LayoutInflater layoutInflater, double grandTotal,
			double amountPaid, String panNumber, String paymentMode,
			String bankName, String chequeNumber, String accountNumber,
			EditText edtBankName, EditText edtchequeNumber,
			EditText edtAccountNumber, EditText edtbankCode,
			EditText edtAmountPaid) {

		if (paymentMode == null || paymentMode.equals("")) {
			CommonHelper.showCustomAlert(context, layoutInflater,
					"IssueReceipt",
					"Please enter the mandatory values marked in red below.");
			return false;
		} else if (paymentMode.equals(CASH_MODE) && amountPaid != grandTotal) {
			CommonHelper.showCustomAlert(context, layoutInflater,
					"IssueReceipt",
					"Entered amount paid is not equal to grandtotal");
			return false;
		} else if (paymentMode.equals(CASH_MODE) && grandTotal == 0.0) {
			CommonHelper.showCustomAlert(context, layoutInflater,
					"IssueReceipt", "Grand Total should not be equal to 0");
			return false;
		} else if (paymentMode.equals(CASH_MODE) && grandTotal != amountPaid) {
			CommonHelper.showCustomAlert(context, layoutInflater,
					"IssueReceipt",
					"Entered amount paid is not equal to grandtotal");
			CommonHelper.focusEditText(edtAmountPaid);
			return false;
		} else if (paymentMode.equals(CHEQUE_MODE + "/" + PaymentMode.DD)
				&& !validateChequePaymentMode(context, layoutInflater,
						bankName, chequeNumber, accountNumber, edtBankName,
						edtchequeNumber, edtAccountNumber, edtAmountPaid,
						amountPaid)) {
			return false;
		} else if (paymentMode.equals(CHEQUE_MODE)
				&& !validateChequePaymentMode(context, layoutInflater,
						bankName, chequeNumber, accountNumber, edtBankName,
						edtchequeNumber, edtAccountNumber, edtAmountPaid,
						amountPaid)) {
			return false;
		} else if (paymentMode.equals(PaymentMode.DD.toString())
				&& !validateChequePaymentMode(context, layoutInflater,
						bankName, chequeNumber, accountNumber, edtBankName,
						edtchequeNumber, edtAccountNumber, edtAmountPaid,
						amountPaid)) {
			return false;
		}
		return true;
	}

	/**
	 * Overload chosen by its parameter list. It shares the required-field order of the other
	 * overload, then rejects any amountPaid of zero or less, negatives included, and focuses the
	 * amount field.
	 */
	private static boolean validateChequePaymentMode(Context context,
			LayoutInflater layoutInflater, String bankName, String chequeNumber,
			String accountNumber, EditText edtBankName,
			EditText edtchequeNumber, EditText edtAccountNumber,
			EditText edtAmountPaid, double amountPaid) {
		if (bankName == null || bankName.equals("")) {
			CommonHelper.showCustomAlert(context, layoutInflater,
					"IssueReceipt",
					"Please enter the mandatory values marked in red below.");
			CommonHelper.focusEditText(edtBankName);
			return false;
		} else if (chequeNumber == null || chequeNumber.equals("")) {
			CommonHelper.showCustomAlert(context, layoutInflater,
					"IssueReceipt",
					"Please enter the mandatory values marked in red below.");
			CommonHelper.focusEditText(edtchequeNumber);
			return false;
		} else if (accountNumber == null || accountNumber.equals("")) {
			CommonHelper.showCustomAlert(context, layoutInflater,
					"IssueReceipt",
					"Please enter the mandatory values marked in red below.");
			CommonHelper.focusEditText(edtAccountNumber);
			return false;
		} else if (amountPaid <= 0) {
			CommonHelper.showCustomAlert(context, layoutInflater,
					"IssueReceipt", "Amount paid sould not be equal to 0");
			CommonHelper.focusEditText(edtAmountPaid);
			return false;
		}
		return true;
	}

}
