/*
 * Records one collected payment as eight string fields: collector, date, drawee bank and branch,
 * instrument number, mode, receipt amount and receipt number. No field is typed or checked, so
 * amounts and dates are held exactly as the text given, and all start null.
 */
package com.solvavel.commons.pojo;

public class Payment {

	private String paymentCollectorName;

	private String paymentDate;

	/**
	 * Drawee bank, branch and instrument number are set and read independently. This class does
	 * not require them together or check them against the mode.
	 */
	private String paymentDraweeBankName;

	private String paymentDraweeBranchName;

	private String paymentInstrumentNum;

	private String paymentModeofPayment;

	/**
	 * The amount is text, not a number. Any arithmetic on it needs parsing first, and parsing
	 * fails for null or non-numeric values.
	 */
	private String paymentReceiptAmount;

	private String paymentReceiptNumber;

	public String getPaymentCollectorName() {
		return paymentCollectorName;
	}

	public String getPaymentDate() {
		return paymentDate;
	}

	public String getPaymentDraweeBankName() {
		return paymentDraweeBankName;
	}

	public String getPaymentDraweeBranchName() {
		return paymentDraweeBranchName;
	}

	public String getPaymentInstrumentNum() {
		return paymentInstrumentNum;
	}

	public String getPaymentModeofPayment() {
		return paymentModeofPayment;
	}

	public String getPaymentReceiptAmount() {
		return paymentReceiptAmount;
	}

	public String getPaymentReceiptNumber() {
		return paymentReceiptNumber;
	}

	public void setPaymentCollectorName(String paymentCollectorName) {
		this.paymentCollectorName = paymentCollectorName;
	}

	public void setPaymentDate(String paymentDate) {
		this.paymentDate = paymentDate;
	}

	public void setPaymentDraweeBankName(String paymentDraweeBankName) {
		this.paymentDraweeBankName = paymentDraweeBankName;
	}

	public void setPaymentDraweeBranchName(String paymentDraweeBranchName) {
		this.paymentDraweeBranchName = paymentDraweeBranchName;
	}

	public void setPaymentInstrumentNum(String paymentInstrumentNum) {
		this.paymentInstrumentNum = paymentInstrumentNum;
	}

	public void setPaymentModeofPayment(String paymentModeofPayment) {
		this.paymentModeofPayment = paymentModeofPayment;
	}

	public void setPaymentReceiptAmount(String paymentReceiptAmount) {
		this.paymentReceiptAmount = paymentReceiptAmount;
	}

	public void setPaymentReceiptNumber(String paymentReceiptNumber) {
		this.paymentReceiptNumber = paymentReceiptNumber;
	}

}
