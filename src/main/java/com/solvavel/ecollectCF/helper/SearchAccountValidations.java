/*
 * Validates the account and centre search forms. A search needs at least one filled field, and a
 * mobile number, when given, needs at least 10 characters. Each failure shows an alert titled
 * SEARCH and returns false.
 */
package com.solvavel.ecollectCF.helper;

import android.content.Context;
import android.view.LayoutInflater;

import com.solvavel.commons.helper.CommonHelper;

public class SearchAccountValidations {
	
	public static final String SEARCH = "Search Account";
	
	/**
	 * null and "" both count as empty, so a field holding only spaces counts as filled.
	 */
	public static boolean validateRegistrationForm(Context context,
			LayoutInflater inflater, String accountNoTxtView,
			String mStrMobileNoTextView, String s) {
		if ((accountNoTxtView == null || accountNoTxtView.equals(""))
				&& (mStrMobileNoTextView == null || mStrMobileNoTextView.equals(""))
				&& (s == null || s.equals(""))) {
			CommonHelper.showCustomAlert(context, inflater, SEARCH,
					"Any one of the search field is required");
			return false;
		} else {
			return true;
		}

	}

	/**
	 * Only mobno is examined, and a null or empty value passes, so the mobile field stays
	 * optional. A value such as 98765 is refused, while any 10 or more characters pass.
	 */
	public static boolean validateMobile(Context context,
			LayoutInflater inflater, String accountNoTxtView,
			String mStrMobileNoTextView, String s, String mobno) {
		if (mobno != null && !mobno.equals("") && mobno.length() < 10) {
			CommonHelper.showCustomAlert(context, inflater, SEARCH,
					"Please enter a valid mobile number");
			return false;
		} else {
			return true;
		}

	}
	
	/**
	 * Either a centre code or a centre name is enough to pass.
	 */
	public static boolean validateCentreForm(Context context,
			LayoutInflater inflater, String edt_txt_CNT_CODE_accCnt,
			String edt_txt_CNT_NM_accCnt) {
		if ((edt_txt_CNT_CODE_accCnt == null || edt_txt_CNT_CODE_accCnt.equals(""))
				&& (edt_txt_CNT_NM_accCnt == null || edt_txt_CNT_NM_accCnt.equals(""))) {
			CommonHelper.showCustomAlert(context, inflater, SEARCH,
					"Any one of the search field is required");
			return false;
		} else {
			return true;
		}

	}

}
