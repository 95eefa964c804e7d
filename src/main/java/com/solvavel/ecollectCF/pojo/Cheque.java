/*
 * A plain holder of seven string fields for one payment instrument, set and read through paired
 * getters and setters with no checks or conversion.
 */
package com.solvavel.ecollectCF.pojo;

/**
 * The cheque or DD details of a receipt.
 */
public class Cheque {
	private String instrumentNo;
	/**
	 * Kept as text; nothing here parses or checks the date's format, so the code that sets it and
	 * the code that reads it must agree on one.
	 */
	private String instrumentDate;
	private String bankName;
	private String branchName;
	private String bankCity;
	/**
	 * Like the other bank codes, stored exactly as given; no length or pattern is enforced.
	 */
	private String ifscCode;
	private String micrCode;

	public String getInstrumentNo() {
		return instrumentNo;
	}

	public void setInstrumentNo(String instrumentNo) {
		this.instrumentNo = instrumentNo;
	}

	public String getInstrumentDate() {
		return instrumentDate;
	}

	public void setInstrumentDate(String instrumentDate) {
		this.instrumentDate = instrumentDate;
	}

	public String getBankName() {
		return bankName;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public String getBranchName() {
		return branchName;
	}

	public void setBranchName(String branchName) {
		this.branchName = branchName;
	}

	public String getBankCity() {
		return bankCity;
	}

	public void setBankCity(String bankCity) {
		this.bankCity = bankCity;
	}

	public String getIfscCode() {
		return ifscCode;
	}

	public void setIfscCode(String ifscCode) {
		this.ifscCode = ifscCode;
	}

	public String getMicrCode() {
		return micrCode;
	}

	public void setMicrCode(String micrCode) {
		this.micrCode = micrCode;
	}
}
