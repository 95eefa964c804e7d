/*
 * Holds one allocated account as an int id and account number, plus a customer name and a linked
 * AccountDetails record that are set after construction. Either constructor leaves the unset
 * fields null, and toString renders all four fields.
 */
package com.solvavel.ecollectCF.pojo;

import unnamed.HelperUtils;

public class AccountAllocated {

	/**
	 * Marked transient, so default Java serialization and other serializers that honor the
	 * modifier skip it, and a copy rebuilt that way has it null.
	 */
	private transient AccountDetails accountDetails;
	private String fullName;
	private int id;
	private String accountNo;

	public AccountAllocated(int id, String accountNo) {
		this.id = id;
		this.accountNo = accountNo;
	}

	public AccountDetails getAccountDetails() {
		return accountDetails;
	}

	public String getAccountNo() {
		return accountNo;
	}

	public String getFullName() {
		return fullName;
	}

	public int getId() {
		return id;
	}

	public void setAccountDetails(AccountDetails accountDetails) {
		this.accountDetails = accountDetails;
	}

	public void setAccountNo(String accountNo) {
		this.accountNo = accountNo;
	}

	public void setFullName(String fullName) {
		this.fullName = fullName;
	}

	public void setId(int id) {
		this.id = id;
	}

	@Override
	public String toString() {
		// The details part is printed through AccountDetails.toString, or as "null" when unset.
		return HelperUtils.newStringBuilder("AccountAllocated [id=").append(id).append(", accountNo=").append(accountNo) //$NON-NLS-1$
				.append(", fullName=").append(fullName).append(", accountDetails=") //$NON-NLS-1$
				.append(accountDetails).append("]").toString(); //$NON-NLS-1$
	}

	public AccountAllocated() {

	}
}
