/*
 * Validates the settlement-request forms, which pass every input as a string. Fields are tested in
 * a fixed order, and only the first problem is reported through CommonHelper.showCustomAlert,
 * titled with SEARCH, before returning false. validateRegistrationForm also bounds the settlement
 * by the outstanding amount and requires a start date after today. validateRequestFields checks
 * the contact details, reusing IssueReceiptHelper.isValidEmail for the email format.
 */
package com.solvavel.ecollectCF.helper;

import android.content.Context;
import android.view.LayoutInflater;

import com.solvavel.commons.helper.CommonHelper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class RequestSettlementValidations {

	/**
	 * Dialog title used for every alert in this class.
	 */
	public static final String SEARCH = "Request Settlement";

	/**
	 * Fields are checked in order and the first missing one is reported. totalOutstandingAmount is
	 * compared numerically with the settlement amount.
	 */
	public static boolean validateRegistrationForm(Context context,
			LayoutInflater inflater, String accountNoTxtView,
			String settlementAmtTxtView, String noOfTranchesTxtView,
			String reasonTxtView, String paymentFreqnumber, String finalInstalmentAmtTxtView,
			String paymentStartDateTxtView, String paymentFreqday, String totalOutstandingAmount) {
		if (accountNoTxtView == null || accountNoTxtView.equals("")) {

			CommonHelper.showCustomAlert(context, inflater, SEARCH,
					"Please enter account number");
			return false;
		} else if (settlementAmtTxtView == null || settlementAmtTxtView.equals("")) {

			CommonHelper.showCustomAlert(context, inflater, SEARCH,
					"Please enter settlement amount");
			return false;
		}else if (noOfTranchesTxtView == null || noOfTranchesTxtView.equals("")) {

			CommonHelper.showCustomAlert(context, inflater, SEARCH,
					"Please enter number of tranches");
			return false;
		}else if (reasonTxtView == null || reasonTxtView.equals("")) {

			CommonHelper.showCustomAlert(context, inflater, SEARCH,
					"Please enter reason for settlement");
			return false;
		}else if (paymentFreqday == null || paymentFreqday.equals("")) {

			CommonHelper.showCustomAlert(context, inflater, SEARCH,
					"Please enter payment frequency");
			return false;
		}else if (paymentFreqnumber == null || paymentFreqnumber.equals("")) {

			CommonHelper.showCustomAlert(context, inflater, SEARCH,
					"Please enter payment frequency rate");
			return false;
		}else if (finalInstalmentAmtTxtView == null || finalInstalmentAmtTxtView.equals("")) {

			CommonHelper.showCustomAlert(context, inflater, SEARCH,
					"Please enter initial payment amount rate");
			return false;
		}else if (paymentStartDateTxtView == null
				|| paymentStartDateTxtView.equals("")) {
			CommonHelper.showCustomAlert(context, inflater, SEARCH,
					"Please enter payment start date");
			return false;
		}
		else if(Double.parseDouble(totalOutstandingAmount)<Double.parseDouble(settlementAmtTxtView))
		{

			// Equal amounts pass, so 1000 against an outstanding 1000 is accepted while 1000.5 is
			// refused. A non-numeric amount or a null outstanding value throws from
			// Double.parseDouble rather than producing an alert.
			CommonHelper.showCustomAlert(context, inflater, SEARCH,
					" Settlement amount can not be greater than total outstanding amount");

			return false;
		}

		else {
			Date date = null;
			Calendar mCal = null;
			// The reference is today's local midnight, so a start date of today parses to that
			// same instant and fails date.after, while tomorrow passes.
			mCal = Calendar.getInstance();
			mCal.set(Calendar.HOUR_OF_DAY, 0);
			mCal.set(Calendar.MINUTE, 0);
			mCal.set(Calendar.SECOND, 0);
			mCal.set(Calendar.MILLISECOND, 0);
			try {

				// Parsing is lenient, so only an unparsable string reaches the catch, which alerts
				// and stops; trailing text after a valid dd-MM-yyyy prefix is ignored.
				date =new SimpleDateFormat("dd-MM-yyyy").parse(paymentStartDateTxtView);
			} catch (Exception e) {
				e.printStackTrace();
				CommonHelper.showCustomAlert(context, inflater, SEARCH,
						"Please enter valid payment start date");
				return false;
			}

			if (!date.after(mCal.getTime())) {
					CommonHelper.showCustomAlert(context, inflater, SEARCH,
							"Please enter greater than current date");
					return false;

			}else
			{
				return true;
			}
		}

	}
	
	public static boolean validateRequestFields(Context context,
			LayoutInflater inflater, String selectedAccountNumber,
			String txtSettlementAmount,String txtReason, String txtMobileNo, String txtEmailID) {
		if (selectedAccountNumber == null || selectedAccountNumber.equals("")) {
			
			CommonHelper.showCustomAlert(context, inflater, SEARCH,
					"Please enter account number");
			return false;
		} else if (txtSettlementAmount == null || txtSettlementAmount.equals("")) {
			
			CommonHelper.showCustomAlert(context, inflater, SEARCH,
					"Please enter settlement amount");
			return false;
		}else if (txtReason == null || txtReason.equals("")) {
			
			CommonHelper.showCustomAlert(context, inflater, SEARCH,
					"Please enter reason for settlement");
			return false;
		}else if (txtMobileNo == null || txtMobileNo.equals("") || txtMobileNo.length()!=10) {
			
			// Exactly 10 characters are required; length is the only test, so the characters are
			// not checked to be digits.
			CommonHelper.showCustomAlert(context, inflater, SEARCH,
					"Please enter valid 10 digit mobile number.");
			return false;
		}else if (txtEmailID == null || txtEmailID.equals("")) {
			
			CommonHelper.showCustomAlert(context, inflater, SEARCH,
					"Please provide a valid email id");
			return false;
		} else if (txtEmailID.length() > 0
				&& !IssueReceiptHelper.isValidEmail(txtEmailID)) {
			// An empty email was already refused above, so this branch is in effect the pattern
			// test.
			CommonHelper.showCustomAlert(context, inflater, SEARCH,
					"Please provide a valid email id");
			return false;
		}
		else {
			return true;
		}

	}

}
