/*
 * Carries the inputs of a loan-eligibility request: product and sub-product, gross monthly income,
 * current EMIs, interest rate, loan term, employment status and applicant age. It only stores
 * them; nothing is computed or checked here. It implements Serializable, and since every field is
 * a primitive or a String, Java object serialization can write all of them.
 */
package com.solvavel.e2e.pojo;

import java.io.Serializable;

public class LoanEligibility implements Serializable{

	
	private int ApplicantsAge;
	
	private String EmploymentStatus;
	
	/**
	 * The money amounts and the rate are doubles, stored as given. Zero or negative values are
	 * accepted, and the code fixes no unit for the rate.
	 */
	private double GrossMonthlyIncome;
	
	private double InterestRate;
	
	/**
	 * The code fixes no unit or range for the term, so 0 or negative values pass through
	 * unchanged.
	 */
	private int LoanTerm;
	
	private String Product;
	
	private String SubProduct;
	
	private double TotalCurrentEMIs;

	public int getApplicantsAge() {
		return ApplicantsAge;
	}

	public String getEmploymentStatus() {
		return EmploymentStatus;
	}

	public double getGrossMonthlyIncome() {
		return GrossMonthlyIncome;
	}

	public double getInterestRate() {
		return InterestRate;
	}

	public int getLoanTerm() {
		return LoanTerm;
	}

	public String getProduct() {
		return Product;
	}

	public String getSubProduct() {
		return SubProduct;
	}

	public double getTotalCurrentEMIs() {
		return TotalCurrentEMIs;
	}

	public void setApplicantsAge(int applicantsAge) {
		ApplicantsAge = applicantsAge;
	}

	public void setEmploymentStatus(String employmentStatus) {
		EmploymentStatus = employmentStatus;
	}

	public void setGrossMonthlyIncome(double grossMonthlyIncome) {
		GrossMonthlyIncome = grossMonthlyIncome;
	}

	public void setInterestRate(double interestRate) {
		InterestRate = interestRate;
	}

	public void setLoanTerm(int loanTerm) {
		LoanTerm = loanTerm;
	}

	public void setProduct(String product) {
		Product = product;
	}

	public void setSubProduct(String subProduct) {
		SubProduct = subProduct;
	}

	public void setTotalCurrentEMIs(double totalCurrentEMIs) {
		TotalCurrentEMIs = totalCurrentEMIs;
	}

	/**
	 * Prints the fields in a different order from their declaration, starting with Product and
	 * ending with ApplicantsAge.
	 */
	@Override
	public String toString() {
		return "LoanEligibility [Product=" + Product + ", SubProduct="
				+ SubProduct + ", GrossMonthlyIncome=" + GrossMonthlyIncome
				+ ", TotalCurrentEMIs=" + TotalCurrentEMIs + ", InterestRate="
				+ InterestRate + ", LoanTerm=" + LoanTerm
				+ ", EmploymentStatus=" + EmploymentStatus + ", ApplicantsAge="
				+ ApplicantsAge + "]";
	}
	
	
	
	
	
}
