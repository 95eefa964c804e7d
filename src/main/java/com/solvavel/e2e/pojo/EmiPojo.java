/*
 * Holds four amounts for one repayment period as double fields; the class only stores them and
 * computes nothing.
 */
package com.solvavel.e2e.pojo;

public class EmiPojo {

    /**
     * These fields are public as well as having getters and setters, so callers can also write
     * them directly. Unset fields default to 0.0, and double arithmetic on money can carry binary
     * rounding errors.
     */
    public double monthlyInterest;
    public double monthlyPrincipal;
    public double outstandingAmount;
    public double totalMonthlyPayment;

    public double getMonthlyInterest() {
        return monthlyInterest;
    }

    public double getMonthlyPrincipal() {
        return monthlyPrincipal;
    }

    public double getOutstandingAmount() {
        return outstandingAmount;
    }

    public double getTotalMonthlyPayment() {
        return totalMonthlyPayment;
    }

    public void setMonthlyInterest(double monthlyInterest) {
        this.monthlyInterest = monthlyInterest;
    }

    public void setMonthlyPrincipal(double monthlyPrincipal) {
        this.monthlyPrincipal = monthlyPrincipal;
    }

    public void setOutstandingAmount(double outstandingAmount) {
        this.outstandingAmount = outstandingAmount;
    }

    public void setTotalMonthlyPayment(double totalMonthlyPayment) {
        this.totalMonthlyPayment = totalMonthlyPayment;
    }

}
