/*
 * Groups eight filter values as unparsed Strings: product and sub-product ids, two from/to ranges,
 * an application status and a loan amount. Callers fill it either through the eight-argument
 * constructor or through the no-argument one plus setters, and the accessors only read and write
 * the matching field. toString prints all eight fields in declaration order.
 */
package com.solvavel.e2e.pojo;

public class MyAppointmnetSearchPojo {

	private String productId;
	private String subProductId;
	/**
	 * Each range is a pair of bounds stored as text with no format check, and nothing here ensures
	 * that a From value does not come after its To value.
	 */
	private String appointmentFrom;
	private String appointmentTo;
	private String doaFrom;
	private String doaTo;
	private String applicationStatus;
	/**
	 * Kept as text; this class does no numeric parsing or validation of the amount.
	 */
	private String loanAmount;

	public String getApplicationStatus() {
		return applicationStatus;
	}

	public String getAppointmentFrom() {
		return appointmentFrom;
	}

	public String getAppointmentTo() {
		return appointmentTo;
	}

	public String getDoaFrom() {
		return doaFrom;
	}

	public String getDoaTo() {
		return doaTo;
	}

	public String getLoanAmount() {
		return loanAmount;
	}

	public String getProductId() {
		return productId;
	}

	public String getSubProductId() {
		return subProductId;
	}

	public void setApplicationStatus(String applicationStatus) {
		this.applicationStatus = applicationStatus;
	}

	public void setAppointmentFrom(String appointmentFrom) {
		this.appointmentFrom = appointmentFrom;
	}

	public void setAppointmentTo(String appointmentTo) {
		this.appointmentTo = appointmentTo;
	}

	public void setDoaFrom(String doaFrom) {
		this.doaFrom = doaFrom;
	}

	public void setDoaTo(String doaTo) {
		this.doaTo = doaTo;
	}

	public void setLoanAmount(String loanAmount) {
		this.loanAmount = loanAmount;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public void setSubProductId(String subProductId) {
		this.subProductId = subProductId;
	}

	@Override
	public String toString() {
		// An unset field appears as the word null, which is what StringBuilder.append writes for a
		// null String.
		StringBuilder s = new StringBuilder("MyAppointmnetSearchPojo [productId=");
		s.append(productId);
		s.append(", subProductId=");
		s.append(subProductId);
		s.append(", appointmentFrom=");
		s.append(appointmentFrom);
		s.append(", appointmentTo=");
		s.append(appointmentTo);
		s.append(", doaFrom=");
		s.append(doaFrom);
		s.append(", doaTo=");
		s.append(doaTo);
		s.append(", applicationStatus=");
		s.append(applicationStatus);
		s.append(", loanAmount=");
		s.append(loanAmount);
		s.append("]");
		return s.toString();
	}

	/**
	 * All eight arguments are Strings bound by position, so swapping two compiles without error.
	 * Both range pairs come before the status and the amount.
	 */
	public MyAppointmnetSearchPojo(String productId, String subProductId,
			String appointmentFrom, String appointmentTo, String doaFrom,
			String doaTo, String applicationStatus, String loanAmount) {
		super();
		this.productId = productId;
		this.subProductId = subProductId;
		this.appointmentFrom = appointmentFrom;
		this.appointmentTo = appointmentTo;
		this.doaFrom = doaFrom;
		this.doaTo = doaTo;
		this.applicationStatus = applicationStatus;
		this.loanAmount = loanAmount;
	}

	/**
	 * Leaves all eight fields null for setter-based filling.
	 */
	public MyAppointmnetSearchPojo() {
		super();
	}

}
