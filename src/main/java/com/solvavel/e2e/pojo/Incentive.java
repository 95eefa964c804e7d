/*
 * Carries an incentive's description, product and productName as strings set by setters, and joins
 * them into one line in toString.
 */
package com.solvavel.e2e.pojo;

import unnamed.HelperUtils;

public class Incentive {

	private String description;
	private String product;
	private String productName;

	public String getDescription() {
		return description;
	}

	public String getProduct() {
		return product;
	}

	public String getProductName() {
		return productName;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setProduct(String product) {
		this.product = product;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	@Override
	public String toString() {
		// Appends productName, product and the description label to the builder, then passes that
		// builder, description and the closing bracket to HelperUtils.appendTwoStrings, whose
		// result is returned.
		return HelperUtils.appendTwoStrings(HelperUtils.newStringBuilder("Incentive [productName=").append(productName)
				.append(", product=").append(product).append(", description=")
				, description , "]");
	}
}
