/*
 * Describes one batch of collections: its code, amount, payment mode, bank account, creating
 * agency, status and branch acknowledgement. The class is Serializable, and every field is a
 * String, so amounts and dates stay unparsed text. Ten of its eleven fields are public, so they
 * can be read or changed directly as well as through the accessors.
 */
package com.solvavel.ecollectCF.pojo;

import java.io.Serializable;

public class CollectionBatch implements Serializable {

	/**
	 * Public fields bypass the setters, so no single place sees every write to them.
	 */
	public String acknowledgedBy;
	public String agency;
	public String amount;
	public String bankAccountNo;
	/**
	 * bankName is the only private field, reachable only through getBankName and setBankName.
	 */
	private String bankName;
	public String batchCode;
	public String branchAcknowleged;
	public String createdDate;
	public String id;
	public String modeOfPayment;
	public String status;

	/**
	 * Leaves all fields null, for callers that fill the batch field by field.
	 */
	public CollectionBatch() {
		super();
	}

	public String getAcknowledgedBy() {
		return acknowledgedBy;
	}

	public String getAgency() {
		return agency;
	}

	public String getAmount() {
		return amount;
	}

	public String getBankAccountNo() {
		return bankAccountNo;
	}

	public String getBankName() {
		return bankName;
	}

	public String getBatchCode() {
		return batchCode;
	}

	public String getBranchAcknowleged() {
		return branchAcknowleged;
	}

	public String getCreatedDate() {
		return createdDate;
	}

	public String getId() {
		return id;
	}

	public String getModeOfPayment() {
		return modeOfPayment;
	}

	public String getStatus() {
		return status;
	}

	public void setAcknowledgedBy(String acknowledgedBy) {
		this.acknowledgedBy = acknowledgedBy;
	}

	public void setAgency(String agency) {
		this.agency = agency;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public void setBankAccountNo(String bankAccountNo) {
		this.bankAccountNo = bankAccountNo;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public void setBatchCode(String batchCode) {
		this.batchCode = batchCode;
	}

	public void setBranchAcknowleged(String branchAcknowleged) {
		this.branchAcknowleged = branchAcknowleged;
	}

	public void setCreatedDate(String createdDate) {
		this.createdDate = createdDate;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setModeOfPayment(String modeOfPayment) {
		this.modeOfPayment = modeOfPayment;
	}

	public void setStatus(String status) {
		this.status = status;
	}

}
