/*
 * Receives the position and account reference of a tapped existing card row.
 */
package com.solvavel.e2e.pojo.creditCards.callbacks;

public interface ExistingCardsCallback {
    public void cardSelected(int position,String accountRef);
}
