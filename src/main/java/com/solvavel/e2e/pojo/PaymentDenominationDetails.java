/*
 * Carries the instrument and denomination details of one payment: mode, bank and branch names,
 * instrument number and date, MICR and IFSC codes, a bank transaction id and type, an amount, six
 * int counters and one double. It is a plain serializable bean, filled by the all-field
 * constructor or by the no-argument constructor plus setters. It does no arithmetic: it derives no
 * total from the counters and compares nothing with foreclosureAmount. Every value, the date
 * included, is stored exactly as passed.
 */
package com.solvavel.e2e.pojo;

import java.io.Serializable;

public class PaymentDenominationDetails  implements Serializable {
	private String paymentMode;
	private String bankName;
	private String branchName;
	private String instrumentNo;
	/**
	 * The amount is a double, so decimal values such as 0.1 are held in binary floating point, and
	 * sums built from it can show small rounding differences.
	 */
	private double foreclosureAmount;
	/**
	 * The date is free text; no format is parsed or enforced here.
	 */
	private String instrumentDate;
	/**
	 * The counter fields are plain ints with no range check, so negative values are accepted as
	 * given.
	 */
	private int d1000x;
	private int d500x;
	private int d100x;
	private int d50x;
	private int d20x;
	private int d10x;
	/**
	 * dOther is a double, while the six fields before it are ints.
	 */
	private double dOther;
	private String micrCode;
	private String ifscCode;
	private String bankTransactionId;
	private String transactionType;
	public String getBankName() {
		return bankName;
	}
	public String getBankTransactionId() {
		return bankTransactionId;
	}
	public String getBranchName() {
		return branchName;
	}
	public int getD1000x() {
		return d1000x;
	}
	public int getD100x() {
		return d100x;
	}
	public int getD10x() {
		return d10x;
	}
	public int getD20x() {
		return d20x;
	}
	public int getD500x() {
		return d500x;
	}
	public int getD50x() {
		return d50x;
	}
	public double getForeclosureAmount() {
		return foreclosureAmount;
	}
	public String getIfscCode() {
		return ifscCode;
	}
	public String getInstrumentDate() {
		return instrumentDate;
	}
	public String getInstrumentNo() {
		return instrumentNo;
	}
	public String getMicrCode() {
		return micrCode;
	}
	public String getPaymentMode() {
		return paymentMode;
	}
	public String getTransactionType() {
		return transactionType;
	}
	public double getdOther() {
		return dOther;
	}
	public void setBankName(String bankName) {
		this.bankName = bankName;
	}
	public void setBankTransactionId(String bankTransactionId) {
		this.bankTransactionId = bankTransactionId;
	}
	public void setBranchName(String branchName) {
		this.branchName = branchName;
	}
	public void setD1000x(int d1000x) {
		this.d1000x = d1000x;
	}
	public void setD100x(int d100x) {
		this.d100x = d100x;
	}
	public void setD10x(int d10x) {
		this.d10x = d10x;
	}
	public void setD20x(int d20x) {
		this.d20x = d20x;
	}
	public void setD500x(int d500x) {
		this.d500x = d500x;
	}
	public void setD50x(int d50x) {
		this.d50x = d50x;
	}
	public void setForeclosureAmount(double foreclosureAmount) {
		this.foreclosureAmount = foreclosureAmount;
	}
	public void setIfscCode(String ifscCode) {
		this.ifscCode = ifscCode;
	}
	public void setInstrumentDate(String instrumentDate) {
		this.instrumentDate = instrumentDate;
	}
	public void setInstrumentNo(String instrumentNo) {
		this.instrumentNo = instrumentNo;
	}
	public void setMicrCode(String micrCode) {
		this.micrCode = micrCode;
	}
	public void setPaymentMode(String paymentMode) {
		this.paymentMode = paymentMode;
	}
	public void setTransactionType(String transactionType) {
		this.transactionType = transactionType;
	}
	public void setdOther(double dOther) {
		this.dOther = dOther;
	}
	
	
	/**
	 * Lists every field in declaration order. Doubles print with a decimal point, so
	 * foreclosureAmount 1500 appears as foreclosureAmount=1500.0, and counters that were never set
	 * print as 0.
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("PaymentDenominationDetails [");
		builder.append("paymentMode=").append(paymentMode);
		builder.append(", bankName=").append(bankName);
		builder.append(", branchName=").append(branchName);
		builder.append(", instrumentNo=").append(instrumentNo);
		builder.append(", foreclosureAmount=").append(foreclosureAmount);
		builder.append(", instrumentDate=").append(instrumentDate);
		builder.append(", d1000x=").append(d1000x);
		builder.append(", d500x=").append(d500x);
		builder.append(", d100x=").append(d100x);
		builder.append(", d50x=").append(d50x);
		builder.append(", d20x=").append(d20x);
		builder.append(", d10x=").append(d10x);
		builder.append(", dOther=").append(dOther);
		builder.append(", micrCode=").append(micrCode);
		builder.append(", ifscCode=").append(ifscCode);
		builder.append(", bankTransactionId=").append(bankTransactionId);
		builder.append(", transactionType=").append(transactionType);
		builder.append("]");
		return builder.toString();
	}
	
	
	/**
	 * The parameters follow field declaration order. The six int parameters sit side by side, so
	 * putting a counter in the wrong position still compiles.
	 */
	public PaymentDenominationDetails(String paymentMode, String bankName, String branchName, String instrumentNo,
			double foreclosureAmount, String instrumentDate, int d1000x, int d500x, int d100x, int d50x, int d20x,
			int d10x, double dOther, String micrCode, String ifscCode, String bankTransactionId,
			String transactionType) {
		super();
		this.paymentMode = paymentMode;
		this.bankName = bankName;
		this.branchName = branchName;
		this.instrumentNo = instrumentNo;
		this.foreclosureAmount = foreclosureAmount;
		this.instrumentDate = instrumentDate;
		this.d1000x = d1000x;
		this.d500x = d500x;
		this.d100x = d100x;
		this.d50x = d50x;
		this.d20x = d20x;
		this.d10x = d10x;
		this.dOther = dOther;
		this.micrCode = micrCode;
		this.ifscCode = ifscCode;
		this.bankTransactionId = bankTransactionId;
		this.transactionType = transactionType;
	}
	
	/**
	 * Leaves the strings null, the counters 0 and both doubles 0.0, so the bean can be filled
	 * through setters.
	 */
	public PaymentDenominationDetails() {
		
	}
	
}
