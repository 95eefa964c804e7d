/*
 * Describes one collected payment, covering the account and customer, the amounts involved, the
 * collector who took it, the instrument details (drawee bank and branch, instrument number and
 * date, ifSCCode, mircCode), the receipt, and the deposit branch and batch. The class is
 * Serializable and keeps every value as a String except isChecked, a flag read through isChecked()
 * and written through setChecked(). No constructor is declared, so instances start from the
 * implicit no-argument one and are filled through setters or the public fields.
 */
package com.solvavel.ecollectCF.pojo;

import java.io.Serializable;

public class CollectionDetails implements Serializable {

	/**
	 * Most fields are public, so code can set them directly without going through the setters.
	 */
	public String accountNo;
	/**
	 * Amount, bounceCharges, foreclosureAmount, overdueAmount and penalAmount are strings, so any
	 * sum or comparison needs parsing first, and nothing here checks that they parse.
	 */
	public String amount;
	/**
	 * batchId, depositBankBranch, depositBranchName and isChecked are the only private fields, so
	 * only their accessors reach them.
	 */
	private String batchId;
	public String bounceCharges;
	public String collectorEMail;
	public String collectorFistName;
	public String collectorId;
	public String collectorLastName;
	public String collectorMiddleName;
	public String collectorMobileNo;
	public String customerName;
	private String depositBankBranch;
	private String depositBranchName;
	public String draweeBank;
	public String draweeBranch;
	public String foreclosureAmount;
	public String id;
	public String ifSCCode;
	public String instrumentDate;
	public String instrumentNo;
	/**
	 * Primitive boolean, so a new instance starts unchecked (false) and is never null.
	 */
	private boolean isChecked;
	public String mircCode;
	public String overdueAmount;
	public String paymentMode;
	public String penalAmount;
	public String product;
	public String receiptDate;
	public String receiptNo;
	public String receivedAtAgency;
	public String status;

	public String getAccountNo() {
		return accountNo;
	}

	public String getAmount() {
		return amount;
	}

	public String getBatchId() {
		return batchId;
	}

	public String getBounceCharges() {
		return bounceCharges;
	}

	public String getCollectorEMail() {
		return collectorEMail;
	}

	public String getCollectorFistName() {
		return collectorFistName;
	}

	public String getCollectorId() {
		return collectorId;
	}

	public String getCollectorLastName() {
		return collectorLastName;
	}

	public String getCollectorMiddleName() {
		return collectorMiddleName;
	}

	public String getCollectorMobileNo() {
		return collectorMobileNo;
	}

	public String getCustomerName() {
		return customerName;
	}

	public String getDepositBankBranch() {
		return depositBankBranch;
	}

	public String getDepositBranchName() {
		return depositBranchName;
	}

	public String getDraweeBank() {
		return draweeBank;
	}

	public String getDraweeBranch() {
		return draweeBranch;
	}

	public String getForeclosureAmount() {
		return foreclosureAmount;
	}

	public String getId() {
		return id;
	}

	public String getIfSCCode() {
		return ifSCCode;
	}

	public String getInstrumentDate() {
		return instrumentDate;
	}

	public String getInstrumentNo() {
		return instrumentNo;
	}

	public String getMircCode() {
		return mircCode;
	}

	public String getOverdueAmount() {
		return overdueAmount;
	}

	public String getPaymentMode() {
		return paymentMode;
	}

	public String getPenalAmount() {
		return penalAmount;
	}

	public String getProduct() {
		return product;
	}

	public String getReceiptDate() {
		return receiptDate;
	}

	public String getReceiptNo() {
		return receiptNo;
	}

	public String getReceivedAtAgency() {
		return receivedAtAgency;
	}

	public String getStatus() {
		return status;
	}

	/**
	 * The accessor pair is isChecked and setChecked, the bean form for a boolean property named
	 * checked, and not getIsChecked.
	 */
	public boolean isChecked() {
		return isChecked;
	}

	public void setAccountNo(String accountNo) {
		this.accountNo = accountNo;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public void setBatchId(String batchId) {
		this.batchId = batchId;
	}

	public void setBounceCharges(String bounceCharges) {
		this.bounceCharges = bounceCharges;
	}

	/**
	 * Only this flag changes selection state; no other field reacts to it.
	 */
	public void setChecked(boolean isChecked) {
		this.isChecked = isChecked;
	}

	public void setCollectorEMail(String collectorEMail) {
		this.collectorEMail = collectorEMail;
	}

	public void setCollectorFistName(String collectorFistName) {
		this.collectorFistName = collectorFistName;
	}

	public void setCollectorId(String collectorId) {
		this.collectorId = collectorId;
	}

	public void setCollectorLastName(String collectorLastName) {
		this.collectorLastName = collectorLastName;
	}

	public void setCollectorMiddleName(String collectorMiddleName) {
		this.collectorMiddleName = collectorMiddleName;
	}

	public void setCollectorMobileNo(String collectorMobileNo) {
		this.collectorMobileNo = collectorMobileNo;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	public void setDepositBankBranch(String depositBankBranch) {
		this.depositBankBranch = depositBankBranch;
	}

	public void setDepositBranchName(String depositBranchName) {
		this.depositBranchName = depositBranchName;
	}
	public void setDraweeBank(String draweeBank) {
		this.draweeBank = draweeBank;
	}
	public void setDraweeBranch(String draweeBranch) {
		this.draweeBranch = draweeBranch;
	}

	public void setForeclosureAmount(String foreclosureAmount) {
		this.foreclosureAmount = foreclosureAmount;
	}
	/**
	 * Only this setter writes id, and nothing here checks that ids are unique across instances.
	 */
	public void setId(String id) {
		this.id = id;
	}

	public void setIfSCCode(String ifSCCode) {
		this.ifSCCode = ifSCCode;
	}

	public void setInstrumentDate(String instrumentDate) {
		this.instrumentDate = instrumentDate;
	}
	public void setInstrumentNo(String instrumentNo) {
		this.instrumentNo = instrumentNo;
	}

	public void setMircCode(String mircCode) {
		this.mircCode = mircCode;
	}
	public void setOverdueAmount(String overdueAmount) {
		this.overdueAmount = overdueAmount;
	}

	public void setPaymentMode(String paymentMode) {
		this.paymentMode = paymentMode;
	}

	public void setPenalAmount(String penalAmount) {
		this.penalAmount = penalAmount;
	}

	public void setProduct(String product) {
		this.product = product;
	}
	public void setReceiptDate(String receiptDate) {
		this.receiptDate = receiptDate;
	}

	public void setReceiptNo(String receiptNo) {
		this.receiptNo = receiptNo;
	}

	public void setReceivedAtAgency(String receivedAtAgency) {
		this.receivedAtAgency = receivedAtAgency;
	}

	public void setStatus(String status) {
		this.status = status;
	}

}
