/*
 * Holds one lead summary as nineteen String fields covering identity, product, loan amount, age
 * and statuses. It declares no constructor, so instances start with every field null and are
 * filled through setters, and the accessors only read and write the matching field. toString
 * prints fourteen fields and stops at leadStatus, so firstName, lastName, LeadId,
 * ApplicationNumber and subProductName never appear in its output.
 */
package com.solvavel.e2e.pojo;

import java.io.Serializable;

public class MyLeadSummary implements Serializable {
	
	/**
	 * id, customId and LeadId are three independent identifiers; nothing here derives one from
	 * another.
	 */
	private String id;
	private String customId;
	private String dateOfBirth;
	/**
	 * applicationId and ApplicationNumber are separate fields with separate accessors, and setting
	 * one leaves the other unchanged.
	 */
	private String applicationId;
	private String productName;
	/**
	 * age and loanAmount are text, so no numeric range or format is enforced here.
	 */
	private String age;
	private String productId;
	private String subProductId;
	private String loanAmount;
	private String actionNeeded;
	
	private String leadContactedOnPhone;
	private String documentStatus;
	private String applicationStatus;
	private String leadStatus;
	private String firstName;
	private String lastName;
	/**
	 * LeadId and ApplicationNumber start with a capital letter, so setLeadId and
	 * setApplicationNumber assign without this: the lower-case parameter names already differ from
	 * the field names. Their accessors still use the usual getLeadId and getApplicationNumber
	 * forms.
	 */
	private String LeadId;
	private String ApplicationNumber;
	private String subProductName;
	public String getActionNeeded() {
		return actionNeeded;
	}
	public String getAge() {
		return age;
	}
	public String getApplicationId() {
		return applicationId;
	}
	public String getApplicationNumber() {
		return ApplicationNumber;
	}
	public String getApplicationStatus() {
		return applicationStatus;
	}
	public String getCustomId() {
		return customId;
	}
	public String getDateOfBirth() {
		return dateOfBirth;
	}
	public String getDocumentStatus() {
		return documentStatus;
	}
	public String getFirstName() {
		return firstName;
	}
	public String getId() {
		return id;
	}
	public String getLastName() {
		return lastName;
	}
	public String getLeadContactedOnPhone() {
		return leadContactedOnPhone;
	}
	public String getLeadId() {
		return LeadId;
	}
	public String getLeadStatus() {
		return leadStatus;
	}
	public String getLoanAmount() {
		return loanAmount;
	}
	public String getProductId() {
		return productId;
	}
	public String getProductName() {
		return productName;
	}
	public String getSubProductId() {
		return subProductId;
	}
	public String getSubProductName() {
		return subProductName;
	}
	public void setActionNeeded(String actionNeeded) {
		this.actionNeeded = actionNeeded;
	}
	public void setAge(String age) {
		this.age = age;
	}
	public void setApplicationId(String applicationId) {
		this.applicationId = applicationId;
	}
	public void setApplicationNumber(String applicationNumber) {
		ApplicationNumber = applicationNumber;
	}
	public void setApplicationStatus(String applicationStatus) {
		this.applicationStatus = applicationStatus;
	}
	public void setCustomId(String customId) {
		this.customId = customId;
	}
	public void setDateOfBirth(String dateOfBirth) {
		this.dateOfBirth = dateOfBirth;
	}
	public void setDocumentStatus(String documentStatus) {
		this.documentStatus = documentStatus;
	}
	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setLastName(String lastName) {
		this.lastName = lastName;
	}
	public void setLeadContactedOnPhone(String leadContactedOnPhone) {
		this.leadContactedOnPhone = leadContactedOnPhone;
	}
	public void setLeadId(String leadId) {
		LeadId = leadId;
	}
	public void setLeadStatus(String leadStatus) {
		this.leadStatus = leadStatus;
	}
	public void setLoanAmount(String loanAmount) {
		this.loanAmount = loanAmount;
	}
	public void setProductId(String productId) {
		this.productId = productId;
	}
	public void setProductName(String productName) {
		this.productName = productName;
	}
	public void setSubProductId(String subProductId) {
		this.subProductId = subProductId;
	}
	public void setSubProductName(String subProductName) {
		this.subProductName = subProductName;
	}
	@Override
	public String toString() {
		// Null fields print as the word null. For example, an object with only id 7 set shows id=7
		// followed by thirteen null entries.
		StringBuilder s = new StringBuilder("MyLeadSummary [id=");
		s.append(id);
		s.append(", customId=");
		s.append(customId);
		s.append(", dateOfBirth=");
		s.append(dateOfBirth);
		s.append(", applicationId=");
		s.append(applicationId);
		s.append(", productName=");
		s.append(productName);
		s.append(", age=");
		s.append(age);
		s.append(", productId=");
		s.append(productId);
		s.append(", subProductId=");
		s.append(subProductId);
		s.append(", loanAmount=");
		s.append(loanAmount);
		s.append(", actionNeeded=");
		s.append(actionNeeded);
		s.append(", leadContactedOnPhone=");
		s.append(leadContactedOnPhone);
		s.append(", documentStatus=");
		s.append(documentStatus);
		s.append(", applicationStatus=");
		s.append(applicationStatus);
		s.append(", leadStatus=");
		s.append(leadStatus);
		s.append("]");
		return s.toString();
	}
	
	

}
