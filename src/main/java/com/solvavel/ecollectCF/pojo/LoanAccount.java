/*
 * Serializable holder for one loan account's name, number, borrower type, customer id and
 * settlement id, all strings that stay null until their setters run. The fields keep capitalised
 * names while the accessors use the usual bean casing.
 */
package com.solvavel.ecollectCF.pojo;

import java.io.Serializable;

import unnamed.HelperUtils;

public class LoanAccount implements Serializable {

	private String AccountName;
	private String AccountNo;
	private String BorrowerType;
	private String CustomerId;
	private String SettlementID;

	public LoanAccount() {
	}


	public String getAccountName() {
		return AccountName;
	}

	public String getAccountNo() {
		return AccountNo;
	}

	public String getBorrowerType() {
		return BorrowerType;
	}

	public String getCustomerId() {
		return CustomerId;
	}

	public String getSettlementID() {
		return SettlementID;
	}


	public void setAccountName(String accountName) {
		AccountName = accountName;
	}

	public void setAccountNo(String accountNo) {
		AccountNo = accountNo;
	}

	public void setBorrowerType(String borrowerType) {
		BorrowerType = borrowerType;
	}

	public void setCustomerId(String customerId) {
		CustomerId = customerId;
	}

	public void setSettlementID(String settlementID) {
		SettlementID = settlementID;
	}

	/**
	 * Each HelperUtils.appendCharSequence call is given one field, the closing quote and the next
	 * field's label, and appendTwoChars closes with the last field, its quote and the brace, so
	 * reordering fields means moving labels between calls.
	 */
	@Override
	public String toString() {
		StringBuilder builder = HelperUtils.newStringBuilder("LoanAccount{");

		builder.append("SettlementID='");
		HelperUtils.appendCharSequence(builder, SettlementID, '\'', ", AccountNo='");
		HelperUtils.appendCharSequence(builder, AccountNo, '\'', ", CustomerId='");
		HelperUtils.appendCharSequence(builder, CustomerId, '\'', ", AccountName='");
		HelperUtils.appendCharSequence(builder, AccountName, '\'', ", BorrowerType='");
		return HelperUtils.appendTwoChars(builder, BorrowerType, '\'', '}');
	}

}
