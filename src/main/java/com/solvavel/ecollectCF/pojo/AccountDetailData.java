/*
 * Groups an agency account id with three amount objects: the balance at the time of the offer, a
 * discount and a settlement balance. It is a plain mutable holder filled through setters with no
 * checks. Its toString prints each nested object through that object's own toString.
 */
package com.solvavel.ecollectCF.pojo;

import unnamed.HelperUtils;

public class AccountDetailData {

	private String accountAgencyId;
	private BalanceAtTimeOfOffer balanceAtTimeOfOffer;
	private DiscountAmount discountAmount;
	private SettlementBalance settlementBalance;

	public String getAccountAgencyId() {
		return accountAgencyId;
	}

	public BalanceAtTimeOfOffer getBalanceAtTimeOfOffer() {
		return balanceAtTimeOfOffer;
	}

	public DiscountAmount getDiscountAmount() {
		return discountAmount;
	}

	public SettlementBalance getSettlementBalance() {
		return settlementBalance;
	}

	public void setAccountAgencyId(String accountAgencyId) {
		this.accountAgencyId = accountAgencyId;
	}

	public void setBalanceAtTimeOfOffer(BalanceAtTimeOfOffer balanceAtTimeOfOffer) {
		this.balanceAtTimeOfOffer = balanceAtTimeOfOffer;
	}

	public void setDiscountAmount(DiscountAmount discountAmount) {
		this.discountAmount = discountAmount;
	}

	public void setSettlementBalance(SettlementBalance settlementBalance) {
		this.settlementBalance = settlementBalance;
	}

	@Override
	public String toString() {
		// The label is "ClassPojo", not the class name. Fields print in a different order from
		// their declaration: agency id, settlement balance, discount, then balance at offer. An
		// unset field appears as "null".
		return HelperUtils.newStringBuilder("ClassPojo [accountAgencyId = ").append(accountAgencyId) //$NON-NLS-1$
				.append(", settlementBalance = ").append(settlementBalance) //$NON-NLS-1$
				.append(", discountAmount = ").append(discountAmount) //$NON-NLS-1$
				.append(", balanceAtTimeOfOffer = ").append(balanceAtTimeOfOffer).append("]").toString(); //$NON-NLS-1$ //$NON-NLS-2$
	}
}
