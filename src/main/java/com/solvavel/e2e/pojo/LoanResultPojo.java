/*
 * Holds an eligibility outcome: a message plus three double amounts for total interest payable,
 * monthly repayment and eligible amount. It is Serializable and accessed only through plain
 * getters and setters. Amounts read 0.0 until set, so an unset result looks like zero.
 */
package com.solvavel.e2e.pojo;

import java.io.Serializable;

public class LoanResultPojo implements Serializable{

	
	private String message;
	private double totalInterestPayable;
	private double monthlyRepayment;
	private double loanEligibility;
	public double getLoanEligibility() {
		return loanEligibility;
	}
	public String getMessage() {
		return message;
	}
	public double getMonthlyRepayment() {
		return monthlyRepayment;
	}
	public double getTotalInterestPayable() {
		return totalInterestPayable;
	}
	public void setLoanEligibility(double loanEligibility) {
		this.loanEligibility = loanEligibility;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	public void setMonthlyRepayment(double monthlyRepayment) {
		this.monthlyRepayment = monthlyRepayment;
	}
	public void setTotalInterestPayable(double totalInterestPayable) {
		this.totalInterestPayable = totalInterestPayable;
	}
	/**
	 * Doubles print via Double.toString. For example, 1500.5 prints as 1500.5, but 10000000.0
	 * prints as 1.0E7.
	 */
	@Override
	public String toString() {
		return "LoanResultPojo [message=" + message
				+ ", totalInterestPayable=" + totalInterestPayable
				+ ", monthlyRepayment=" + monthlyRepayment
				+ ", loanEligibility=" + loanEligibility + "]";
	}
	
	
	
}
