/*
 * Stores an incentive scheme's name, product, description and validity period as strings. Fields
 * start null and change only through their setters. toString lists all five in a fixed order.
 */
package com.solvavel.e2e.pojo;

import unnamed.HelperUtils;

public class IncentiveSchemePojo {

	private String incentiveScheme;
	private String product;
	private String incentiveDescription;
	/**
	 * The validity bounds are plain strings, with no date parsing and no check that the start
	 * comes before the end.
	 */
	private String validityPeriodFrom;
	private String validityPeriodTo;

	public String getIncentiveDescription() {
		return incentiveDescription;
	}

	public String getIncentiveScheme() {
		return incentiveScheme;
	}

	public String getProduct() {
		return product;
	}

	public String getValidityPeriodFrom() {
		return validityPeriodFrom;
	}

	public String getValidityPeriodTo() {
		return validityPeriodTo;
	}

	public void setIncentiveDescription(String incentiveDescription) {
		this.incentiveDescription = incentiveDescription;
	}

	public void setIncentiveScheme(String incentiveScheme) {
		this.incentiveScheme = incentiveScheme;
	}

	public void setProduct(String product) {
		this.product = product;
	}

	/**
	 * Stored as given, so a malformed or empty date is kept unchanged.
	 */
	public void setValidityPeriodFrom(String validityPeriodFrom) {
		this.validityPeriodFrom = validityPeriodFrom;
	}

	public void setValidityPeriodTo(String validityPeriodTo) {
		this.validityPeriodTo = validityPeriodTo;
	}

	@Override
	public String toString() {
		// Builds the text up to the validityPeriodTo label, then hands the builder,
		// validityPeriodTo and the closing bracket to HelperUtils.appendTwoStrings for the
		// returned string.
		return HelperUtils.appendTwoStrings(HelperUtils.newStringBuilder("IncentiveSchemePojo [incentiveScheme=").append(incentiveScheme)
				.append(", product=").append(product)
				.append(", incentiveDescription=").append(incentiveDescription)
				.append(", validityPeriodFrom=").append(validityPeriodFrom)
				.append(", validityPeriodTo="), validityPeriodTo,"]");
	}

}
