/*
 * Carries the four values printed on a payment receipt (receipt number, account number, payment
 * mode and total amount), all as strings. Being Serializable lets an instance travel through Java
 * serialization, and since no serialVersionUID is declared, the runtime computes one from the
 * class shape.
 */
package com.solvavel.ecollectCF.pojo;

import java.io.Serializable;

public class BluetoothPrinter implements Serializable{
	private String receiptNo;
	private String accNumber;
	private String modeOfPayment;
	/**
	 * The total is a string, so a caller that formats or sums it has to parse it first.
	 */
	private String totalAmount;
	
	public BluetoothPrinter() {
		super();
	}

	public String getAccNumber() {
		return accNumber;
	}

	public String getModeOfPayment() {
		return modeOfPayment;
	}
	public String getReceiptNo() {
		return receiptNo;
	}
	
	public String getTotalAmount() {
		return totalAmount;
	}

	public void setAccNumber(String accNumber) {
		this.accNumber = accNumber;
	}
	
	public void setModeOfPayment(String modeOfPayment) {
		this.modeOfPayment = modeOfPayment;
	}
	
	public void setReceiptNo(String receiptNo) {
		this.receiptNo = receiptNo;
	}
	
	public void setTotalAmount(String totalAmount) {
		this.totalAmount = totalAmount;
	}

	@Override
	public String toString() {
		return "BluetoothPrinter [receiptNo=" + receiptNo + ", accNumber=" + accNumber + ", modeOfPayment="
				+ modeOfPayment + ", totalAmount=" + totalAmount + "]";
	}

	/**
	 * Takes receipt, account, mode and total in that order; all four are Strings, so misordered
	 * arguments compile without warning.
	 */
	public BluetoothPrinter(String receiptNo, String accNumber, String modeOfPayment, String totalAmount) {
		super();
		this.receiptNo = receiptNo;
		this.accNumber = accNumber;
		this.modeOfPayment = modeOfPayment;
		this.totalAmount = totalAmount;
	}
}
