/*
 * Holds a total settlement balance as an amount string and a currency reference code.
 */
package com.solvavel.ecollectCF.pojo;

/**
 * This Class is used to store total settlement balance details.
 */

public class TotalSettlementBalance {

    /**
     * The amount stays a string, so any arithmetic needs parsing first; a null amount prints as
     * null in toString.
     */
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
        return "ClassPojo [amount = " + amount + ", currencyRefCode = " + currencyRefCode + "]";
    }

}
