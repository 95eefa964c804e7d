/*
 * Breaks a payment into a mode, counts of notes at five fixed face values, a leftover amount, and
 * bank, branch and instrument text. Counts are ints and the remainder is a double; nothing here
 * sums them or checks them against the mode.
 */
package com.solvavel.commons.pojo;

import com.solvavel.commons.enums.PaymentMode;

public class PaymentDenominationDetails {
	
	/**
	 * Null until setPaymentMode is called, while the int counts default to zero and dOther to 0.0.
	 */
	private PaymentMode paymentMode;
	
	// Format - d"Denomination"x
	
	private int d1000x;
	private int d500x;
	private int d100x;
	private int d50x;
	private int d20x;
	/**
	 * Unlike the five counts, this holds a double amount rather than a number of notes.
	 */
	private double dOther;
	
	private String bankName;
	private String branchName;
	private String instrumentNo;
	public String getBankName() {
		return bankName;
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
	public int getD20x() {
		return d20x;
	}
	public int getD500x() {
		return d500x;
	}
	public int getD50x() {
		return d50x;
	}
	public String getInstrumentNo() {
		return instrumentNo;
	}
	public PaymentMode getPaymentMode() {
		return paymentMode;
	}
	public double getdOther() {
		return dOther;
	}
	public void setBankName(String bankName) {
		this.bankName = bankName;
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
	public void setD20x(int d20x) {
		this.d20x = d20x;
	}
	public void setD500x(int d500x) {
		this.d500x = d500x;
	}
	public void setD50x(int d50x) {
		this.d50x = d50x;
	}
	public void setInstrumentNo(String instrumentNo) {
		this.instrumentNo = instrumentNo;
	}
	public void setPaymentMode(PaymentMode paymentMode) {
		this.paymentMode = paymentMode;
	}
	public void setdOther(double dOther) {
		this.dOther = dOther;
	}

	
	
}
