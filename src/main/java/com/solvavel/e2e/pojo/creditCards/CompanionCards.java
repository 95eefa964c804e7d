/*
 * Pairs a card name with the name of its companion card; both are strings that stay null until
 * their setters run.
 */
package com.solvavel.e2e.pojo.creditCards;

public class CompanionCards {

	private String cardName;
	private String companionCardName;

	public String getCardName() {
		return cardName;
	}

	public String getCompanionCardName() {
		return companionCardName;
	}

	public void setCardName(String cardName) {
		this.cardName = cardName;
	}

	public void setCompanionCardName(String companionCardName) {
		this.companionCardName = companionCardName;
	}
}
