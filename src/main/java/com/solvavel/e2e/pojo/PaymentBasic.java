/*
 * Keeps the basic details of one payment in a mutable, serializable bean: a long id, a
 * RelationWithCustomer value, identity and contact strings, agreement and contribution fields,
 * several text flags and two booleans. Callers fill it with one of the two all-field constructors,
 * or with the no-argument constructor followed by setters. Nothing here validates, trims or
 * cross-checks a value, so each field holds exactly what was passed. toString renders every field,
 * so one instance describes itself fully in text.
 */
package com.solvavel.e2e.pojo;

import com.solvavel.commons.enums.RelationWithCustomer;

import java.io.Serializable;

public class PaymentBasic  implements Serializable {
private long id;
/**
 * This is the only enum-typed field. Every other descriptive field is a String, so values such as
 * donorType or receiptCode are not limited to any set here.
 */
private RelationWithCustomer relationshipWithCustomer ;
private String panNo;
private String mobileNo;
private String eMailId;
private String payorImageName;
private String agreementno;
private String customername;
private String contributionSubHeadId;
private String transactionRemarks;
private String contributionHead;
private String contributionSubHead;
private String donorType;
private String employeeID;
private String finOneID;
/**
 * isFrontEndStaff and isSavedAsDraft are Strings, not booleans, so any text is accepted and this
 * class parses no true/false. Callers must agree on the literal values.
 */
private String isFrontEndStaff;
private String isSavedAsDraft;
private String singlePointReportingManager;
private String receiptCode;
private String reason;
/**
 * Both primitive flags stay false when the shorter constructor or the no-argument constructor is
 * used.
 */
private boolean isNewMobileNo;
private boolean isNewPrimaryEmail;

public String getAgreementno() {
	return agreementno;
}
public String getContributionHead() {
	return contributionHead;
}
public String getContributionSubHead() {
	return contributionSubHead;
}
public String getContributionSubHeadId() {
	return contributionSubHeadId;
}
public String getCustomername() {
	return customername;
}
public String getDonorType() {
	return donorType;
}
public String getEmployeeID() {
	return employeeID;
}
public String getFinOneID() {
	return finOneID;
}
public long getId() {
	return id;
}
public String getIsFrontEndStaff() {
	return isFrontEndStaff;
}
public String getIsSavedAsDraft() {
	return isSavedAsDraft;
}
public String getMobileNo() {
	return mobileNo;
}
public String getPanNo() {
	return panNo;
}
public String getPayorImageName() {
	return payorImageName;
}
public String getReason() {
	return reason;
}
public String getReceiptCode() {
	return receiptCode;
}
public RelationWithCustomer getRelationshipWithCustomer() {
	return relationshipWithCustomer;
}
public String getSinglePointReportingManager() {
	return singlePointReportingManager;
}
public String getTransactionRemarks() {
	return transactionRemarks;
}
public String geteMailId() {
	return eMailId;
}
public boolean isNewMobileNo() {
	return isNewMobileNo;
}
public boolean isNewPrimaryEmail() {
	return isNewPrimaryEmail;
}
public void setAgreementno(String agreementno) {
	this.agreementno = agreementno;
}
public void setContributionHead(String contributionHead) {
	this.contributionHead = contributionHead;
}
public void setContributionSubHead(String contributionSubHead) {
	this.contributionSubHead = contributionSubHead;
}
public void setContributionSubHeadId(String contributionSubHeadId) {
	this.contributionSubHeadId = contributionSubHeadId;
}
public void setCustomername(String customername) {
	this.customername = customername;
}
public void setDonorType(String donorType) {
	this.donorType = donorType;
}
public void setEmployeeID(String employeeID) {
	this.employeeID = employeeID;
}
public void setFinOneID(String finOneID) {
	this.finOneID = finOneID;
}
/**
 * id is a primitive long, so an id that was never set reads as 0, not null.
 */
public void setId(long id) {
	this.id = id;
}
public void setIsFrontEndStaff(String isFrontEndStaff) {
	this.isFrontEndStaff = isFrontEndStaff;
}
public void setIsNewMobileNo(boolean isNewMobileNo) {
	this.isNewMobileNo = isNewMobileNo;
}
public void setIsNewPrimaryEmail(boolean isNewPrimaryEmail) {
	this.isNewPrimaryEmail = isNewPrimaryEmail;
}
public void setIsSavedAsDraft(String isSavedAsDraft) {
	this.isSavedAsDraft = isSavedAsDraft;
}
public void setMobileNo(String mobileNo) {
	this.mobileNo = mobileNo;
}
public void setPanNo(String panNo) {
	this.panNo = panNo;
}
public void setPayorImageName(String payorImageName) {
	this.payorImageName = payorImageName;
}
public void setReason(String reason) {
	this.reason = reason;
}
public void setReceiptCode(String receiptCode) {
	this.receiptCode = receiptCode;
}
public void setRelationshipWithCustomer(RelationWithCustomer relationshipWithCustomer) {
	this.relationshipWithCustomer = relationshipWithCustomer;
}
public void setSinglePointReportingManager(String singlePointReportingManager) {
	this.singlePointReportingManager = singlePointReportingManager;
}
public void setTransactionRemarks(String transactionRemarks) {
	this.transactionRemarks = transactionRemarks;
}
public void seteMailId(String eMailId) {
	this.eMailId = eMailId;
}
/**
 * Appends the fields in declaration order as name=value pairs. Null references print as null, the
 * enum prints through its toString, and booleans print as true or false. For example, a bean from
 * the no-argument constructor gives PaymentBasic [id=0, relationshipWithCustomer=null, panNo=null,
 * ..., isNewMobileNo=false, isNewPrimaryEmail=false].
 */
@Override
public String toString() {
	StringBuilder builder = new StringBuilder();
	builder.append("PaymentBasic [");
	builder.append("id=").append(id);
	builder.append(", relationshipWithCustomer=").append(relationshipWithCustomer);
	builder.append(", panNo=").append(panNo);
	builder.append(", mobileNo=").append(mobileNo);
	builder.append(", eMailId=").append(eMailId);
	builder.append(", payorImageName=").append(payorImageName);
	builder.append(", agreementno=").append(agreementno);
	builder.append(", customername=").append(customername);
	builder.append(", contributionSubHeadId=").append(contributionSubHeadId);
	builder.append(", transactionRemarks=").append(transactionRemarks);
	builder.append(", contributionHead=").append(contributionHead);
	builder.append(", contributionSubHead=").append(contributionSubHead);
	builder.append(", donorType=").append(donorType);
	builder.append(", employeeID=").append(employeeID);
	builder.append(", finOneID=").append(finOneID);
	builder.append(", isFrontEndStaff=").append(isFrontEndStaff);
	builder.append(", isSavedAsDraft=").append(isSavedAsDraft);
	builder.append(", singlePointReportingManager=").append(singlePointReportingManager);
	builder.append(", receiptCode=").append(receiptCode);
	builder.append(", reason=").append(reason);
	builder.append(", isNewMobileNo=").append(isNewMobileNo);
	builder.append(", isNewPrimaryEmail=").append(isNewPrimaryEmail);
	builder.append("]");
	return builder.toString();
}
/**
 * Takes every field in declaration order and stores each argument as given, with no null checks.
 */
public PaymentBasic(long id, RelationWithCustomer relationshipWithCustomer, String panNo, String mobileNo,
		String eMailId, String payorImageName, String agreementno, String customername, String contributionSubHeadId,
		String transactionRemarks, String contributionHead, String contributionSubHead, String donorType,
		String employeeID, String finOneID, String isFrontEndStaff, String isSavedAsDraft,
		String singlePointReportingManager, String receiptCode, String reason, boolean isNewMobileNo,
		boolean isNewPrimaryEmail) {
	super();
	this.id = id;
	this.relationshipWithCustomer = relationshipWithCustomer;
	this.panNo = panNo;
	this.mobileNo = mobileNo;
	this.eMailId = eMailId;
	this.payorImageName = payorImageName;
	this.agreementno = agreementno;
	this.customername = customername;
	this.contributionSubHeadId = contributionSubHeadId;
	this.transactionRemarks = transactionRemarks;
	this.contributionHead = contributionHead;
	this.contributionSubHead = contributionSubHead;
	this.donorType = donorType;
	this.employeeID = employeeID;
	this.finOneID = finOneID;
	this.isFrontEndStaff = isFrontEndStaff;
	this.isSavedAsDraft = isSavedAsDraft;
	this.singlePointReportingManager = singlePointReportingManager;
	this.receiptCode = receiptCode;
	this.reason = reason;
	this.isNewMobileNo = isNewMobileNo;
	this.isNewPrimaryEmail = isNewPrimaryEmail;
}
/**
 * Uses the same order as the full constructor without the two trailing booleans, which stay false.
 * Most of the twenty positional parameters are Strings, so swapping two of them still compiles;
 * call sites must keep this exact order.
 */
public PaymentBasic(long id, RelationWithCustomer relationshipWithCustomer, String panNo, String mobileNo,
		String eMailId, String payorImageName, String agreementno, String customername, String contributionSubHeadId,
		String transactionRemarks, String contributionHead, String contributionSubHead, String donorType,
		String employeeID, String finOneID, String isFrontEndStaff, String isSavedAsDraft,
		String singlePointReportingManager, String receiptCode, String reason) {
	super();
	this.id = id;
	this.relationshipWithCustomer = relationshipWithCustomer;
	this.panNo = panNo;
	this.mobileNo = mobileNo;
	this.eMailId = eMailId;
	this.payorImageName = payorImageName;
	this.agreementno = agreementno;
	this.customername = customername;
	this.contributionSubHeadId = contributionSubHeadId;
	this.transactionRemarks = transactionRemarks;
	this.contributionHead = contributionHead;
	this.contributionSubHead = contributionSubHead;
	this.donorType = donorType;
	this.employeeID = employeeID;
	this.finOneID = finOneID;
	this.isFrontEndStaff = isFrontEndStaff;
	this.isSavedAsDraft = isSavedAsDraft;
	this.singlePointReportingManager = singlePointReportingManager;
	this.receiptCode = receiptCode;
	this.reason = reason;
}
/**
 * Leaves id at 0, every reference null and both booleans false, so the bean can be built up
 * through setters.
 */
public PaymentBasic() {

}

}
