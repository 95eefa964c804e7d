/*
 * Pairs a list of MyAccount entries with an integer count, set through the two-argument
 * constructor or the setters. Nothing ties count to accountDetails.size(), so each must be
 * supplied on its own.
 */
package com.solvavel.ecollectCF.pojo;

import java.io.Serializable;
import java.util.List;

import unnamed.HelperUtils;

public class MyAccountPagination implements Serializable {

	private static final long serialVersionUID = 6581057528743029562L;

	private List<MyAccount> accountDetails;
	private int count;


	public MyAccountPagination(){}

	public List<MyAccount> getAccountDetails() {
		return accountDetails;
	}

	public void setAccountDetails(List<MyAccount> accountDetails) {
		this.accountDetails = accountDetails;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	@Override
	public String toString() {
		// The labels printed, myAccounts and accountsCount, differ from the field names
		// accountDetails and count.
		return HelperUtils.appendIntAndString(HelperUtils.newStringBuilder("MyAccountPagination [myAccounts=").append(accountDetails)
				.append(", accountsCount="), count, "]");
	}

	public MyAccountPagination(List<MyAccount> accountDetails, int count) {
		super();
		this.accountDetails = accountDetails;
		this.count = count;
	}

}
