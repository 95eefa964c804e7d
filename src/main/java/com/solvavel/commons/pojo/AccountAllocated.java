/*
 * Holds an allocated account's int id, account number and full name, plus an optional link to its
 * full AccountDetails that is attached later through the setter.
 */
package com.solvavel.commons.pojo;

public class AccountAllocated {

	private int id;
	private String accountNo;
	private String fullName;
	/**
	 * Marked transient, so Java's default serialization and any serializer that honors the
	 * modifier leave it out; neither constructor sets it, so it stays null until setAccountDetails
	 * runs.
	 */
	private transient AccountDetails accountDetails;
	/**
	 * fullName is not a parameter and stays null until setFullName is called.
	 */
	public AccountAllocated(int id, String accountNo) {
		super();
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

	public AccountAllocated() {
		super();
	}
	
}
