/*
 * Describes one existing card by its account reference, code and name, plus a checked flag.
 */
package com.solvavel.e2e.pojo.creditCards;

public class ExistingCardsPojo {

	private String accountRef;
	private String code;
	private boolean isChecked;
	private String name;

	public String getAccountRef() {
		return accountRef;
	}

	public String getCode() {
		return code;
	}

	public String getName() {
		return name;
	}

	/**
	 * The boolean field isChecked is exposed as isChecked and setChecked, and it is false until
	 * set.
	 */
	public boolean isChecked() {
		return isChecked;
	}

	public void setAccountRef(String accountRef) {
		this.accountRef = accountRef;
	}

	public void setChecked(boolean isChecked) {
		this.isChecked = isChecked;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setName(String name) {
		this.name = name;
	}

}
