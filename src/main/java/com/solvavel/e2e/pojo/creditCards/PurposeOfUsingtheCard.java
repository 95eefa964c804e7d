/*
 * Holds four Object-typed values, for all, cash withdrawal, personal purchases and travel, with
 * plain accessors.
 */
package com.solvavel.e2e.pojo.creditCards;

public class PurposeOfUsingtheCard {

	/**
	 * Each field is typed Object, so a stored value comes back uncast and callers must check its
	 * actual type before use; each stays null until set.
	 */
	private Object all;
	private Object cashWithdrawal;
	private Object personalPurchases;
	private Object travel;

	public Object getAll() {
		return all;
	}

	public Object getCashWithdrawal() {
		return cashWithdrawal;
	}

	public Object getPersonalPurchases() {
		return personalPurchases;
	}

	public Object getTravel() {
		return travel;
	}

	public void setAll(Object all) {
		this.all = all;
	}

	public void setCashWithdrawal(Object cashWithdrawal) {
		this.cashWithdrawal = cashWithdrawal;
	}

	public void setPersonalPurchases(Object personalPurchases) {
		this.personalPurchases = personalPurchases;
	}

	public void setTravel(Object travel) {
		this.travel = travel;
	}

}
