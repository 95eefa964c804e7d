/*
 * Holds nine String fields describing a lead's product, status and loan values, each exposed only
 * through a get/set pair. There is no constructor besides the implicit no-argument one, no
 * toString and no Serializable marker. Instances therefore start with every field null and must be
 * filled through setters.
 */
package com.solvavel.e2e.pojo;

public class MyLead {
private String product;
private String subProduct;
private String leadStatus;
private String actionNeeded;
private String leadDocumentStatus;
/**
 * The field and its accessors share the spelling leadContcated, so any bean-style property name
 * derived from the accessors follows that spelling.
 */
private String leadContcated;
private String applicationAge;
private String loanValue;
private String applicationStatus;
public String getActionNeeded() {
	return actionNeeded;
}
public String getApplicationAge() {
	return applicationAge;
}
public String getApplicationStatus() {
	return applicationStatus;
}
public String getLeadContcated() {
	return leadContcated;
}
public String getLeadDocumentStatus() {
	return leadDocumentStatus;
}
public String getLeadStatus() {
	return leadStatus;
}
public String getLoanValue() {
	return loanValue;
}
public String getProduct() {
	return product;
}
public String getSubProduct() {
	return subProduct;
}
public void setActionNeeded(String actionNeeded) {
	this.actionNeeded = actionNeeded;
}
public void setApplicationAge(String applicationAge) {
	this.applicationAge = applicationAge;
}
public void setApplicationStatus(String applicationStatus) {
	this.applicationStatus = applicationStatus;
}
public void setLeadContcated(String leadContcated) {
	this.leadContcated = leadContcated;
}
public void setLeadDocumentStatus(String leadDocumentStatus) {
	this.leadDocumentStatus = leadDocumentStatus;
}
public void setLeadStatus(String leadStatus) {
	this.leadStatus = leadStatus;
}
public void setLoanValue(String loanValue) {
	this.loanValue = loanValue;
}
public void setProduct(String product) {
	this.product = product;
}
public void setSubProduct(String subProduct) {
	this.subProduct = subProduct;
}


}
