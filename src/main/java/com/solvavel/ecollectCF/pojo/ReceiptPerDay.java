/*
 * One row of per-day totals: the agent id, the day as text, the receipt count and the summed
 * amount.
 */
package com.solvavel.ecollectCF.pojo;

/**
 * The receipts an agent issued on one day and their total.
 */
public class ReceiptPerDay {
	private String userId;
	private String date;
	private int totalReceipts;
	/**
	 * A double, so sums of decimal amounts can carry binary rounding; format before display. Both
	 * totals read zero when unset.
	 */
	private double totalAmount;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public int getTotalReceipts() {
		return totalReceipts;
	}

	public void setTotalReceipts(int totalReceipts) {
		this.totalReceipts = totalReceipts;
	}

	public double getTotalAmount() {
		return totalAmount;
	}

	public void setTotalAmount(double totalAmount) {
		this.totalAmount = totalAmount;
	}
}
