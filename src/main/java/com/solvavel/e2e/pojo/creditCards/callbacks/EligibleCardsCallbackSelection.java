/*
 * Receives the position, name and code of a tapped eligible card row.
 */
package com.solvavel.e2e.pojo.creditCards.callbacks;

public interface EligibleCardsCallbackSelection {
    public void getProductCode(int position, String name, String code);
}
