package com.solvavel.e2e.pojo;

import java.io.Serializable;

/**
 * Receipt values are held as plain strings, totalAmount included. Any number formatting or parsing
 * happens outside this class.
 */
public class BluetoothPrinter implements Serializable{
	private String receiptNo;
	private String accNumber;
	private String modeOfPayment;
	private String totalAmount;

	public BluetoothPrinter() {
		super();
	}
	/**
	 * @return the accNumber
	 */
	public String getAccNumber() {
		return this.accNumber;
	}
	/**
	 * @return the modeOfPayment
	 */
	public String getModeOfPayment() {
		return this.modeOfPayment;
	}
	/**
	 * @return the receiptNo
	 */
	public String getReceiptNo() {
		return this.receiptNo;
	}
	/**
	 * @return the totalAmount
	 */
	public String getTotalAmount() {
		return this.totalAmount;
	}
	/**
	 * @param accNumber the accNumber to set
	 */
	public void setAccNumber(final String accNumber) {
		this.accNumber = accNumber;
	}
	/**
	 * @param modeOfPayment the modeOfPayment to set
	 */
	public void setModeOfPayment(final String modeOfPayment) {
		this.modeOfPayment = modeOfPayment;
	}
	/**
	 * @param receiptNo the receiptNo to set
	 */
	public void setReceiptNo(final String receiptNo) {
		this.receiptNo = receiptNo;
	}
	/**
	 * @param totalAmount the totalAmount to set
	 */
	public void setTotalAmount(final String totalAmount) {
		this.totalAmount = totalAmount;
	}

	@Override
	public String toString() {
		return "BluetoothPrinter [receiptNo=" + this.receiptNo + ", accNumber=" + this.accNumber + ", modeOfPayment="
				+ this.modeOfPayment + ", totalAmount=" + this.totalAmount + "]";
	}

	/**
	 * @param receiptNo
	 * @param accNumber
	 * @param modeOfPayment
	 * @param totalAmount
	 */
	public BluetoothPrinter(final String receiptNo, final String accNumber, final String modeOfPayment, final String totalAmount) {
		super();
		// All four arguments are Strings, so a swapped pair compiles. The order is receipt,
		// account, mode, then total.
		this.receiptNo = receiptNo;
		this.accNumber = accNumber;
		this.modeOfPayment = modeOfPayment;
		this.totalAmount = totalAmount;
	}

}
