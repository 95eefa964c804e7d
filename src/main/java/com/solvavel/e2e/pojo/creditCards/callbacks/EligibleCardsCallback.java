/*
 * Asks the implementer to load eligible cards for a card type string.
 */
package com.solvavel.e2e.pojo.creditCards.callbacks;

public interface EligibleCardsCallback {
    public void fetchEligibleCards(String cardType) ;
}
