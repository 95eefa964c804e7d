/*
 * Holds an account number and a list of AccountFeedback entries, and builds its toString text
 * through HelperUtils.
 */
package com.solvavel.e2e.pojo;

import java.util.ArrayList;
import java.util.List;

import unnamed.HelperUtils;

public class UpdateFeedback {

	private String accountNo;
	/**
	 * Starts as an empty ArrayList, so getAccountFeedbackList returns a list, not null, until
	 * setAccountFeedbackList stores another value.
	 */
	private List<AccountFeedback> accountFeedback = new ArrayList<AccountFeedback>();

	public List<AccountFeedback> getAccountFeedbackList() {
		return accountFeedback;
	}

	public String getAccountNo() {
		return accountNo;
	}

	public void setAccountFeedbackList(List<AccountFeedback> accountFeedback) {
		this.accountFeedback = accountFeedback;
	}
	public void setAccountNo(String accountNo) {
		this.accountNo = accountNo;
	}
	@Override
	public String toString() {
		// The builder already ends at the accountFeedbackList label, and the list and the closing
		// bracket go to HelperUtils.buildStringWithList as separate arguments.
		return HelperUtils.buildStringWithList( 
				HelperUtils.newStringBuilder( "UpdateFeedback [accountNo=" ).append( accountNo ).append( ", accountFeedbackList=" ),
				accountFeedback, "]" );
	}
	
}
