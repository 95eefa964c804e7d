/*
 * Carries per-user limits, a maximum amount as a double and a maximum receipt count as an int, set
 * through the three-argument constructor or the setters.
 */
package com.solvavel.ecollectCF.pojo;

import unnamed.HelperUtils;

public class MaxLimit {

	private String userId; 
	private double maxAmount; 
	private int maxReceipts; 

	public MaxLimit() {

	}
	public double getMaxAmount() {
		return maxAmount;
	}

	public int getMaxReceipts() {
		return maxReceipts;
	}

	public String getUserId() {
		return userId;
	}

	public void setMaxAmount(double maxAmount) {
		this.maxAmount = maxAmount;
	}

	public void setMaxReceipts(int maxReceipts) {
		this.maxReceipts = maxReceipts;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	/**
	 * The userId label, value and trailing comma are added only when userId is non-null, so a
	 * limit from the no-argument constructor starts directly with maxAmount; the double prints in
	 * StringBuilder form, e.g. 5000 as 5000.0.
	 */
	@Override
	public String toString() {
		StringBuilder builder = HelperUtils.newStringBuilder("MaxLimit [");

		if (userId != null) {
			builder.append("userId=");
			builder.append(userId);
			builder.append(", ");
		}

		return HelperUtils.appendIntAndString(
				builder.append("maxAmount=").append(maxAmount).append(", maxReceipts="),
				maxReceipts, "]");
	}

	public MaxLimit(String userId, double maxAmount, int maxReceipts) {
		super();
		this.userId = userId;
		this.maxAmount = maxAmount;
		this.maxReceipts = maxReceipts;
	}


}
