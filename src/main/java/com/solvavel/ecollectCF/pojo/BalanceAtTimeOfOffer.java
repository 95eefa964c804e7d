/*
 * Holds an amount and a currency reference code, both as unparsed strings, through plain
 * accessors.
 */
package com.solvavel.ecollectCF.pojo;

public class BalanceAtTimeOfOffer {
	private String amount;

	private String currencyRefCode;

	public String getAmount() {
		return amount;
	}

	public String getCurrencyRefCode() {
		return currencyRefCode;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public void setCurrencyRefCode(String currencyRefCode) {
		this.currencyRefCode = currencyRefCode;
	}

	@Override
	public String toString() {
		// The label is ClassPojo rather than the class name, so log lines do not show the type.
		return "ClassPojo [amount = " + amount + ", currencyRefCode = " + currencyRefCode + "]";
	}
}
