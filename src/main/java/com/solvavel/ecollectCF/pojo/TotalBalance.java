/*
 * Holds a total balance as an amount string with a currency reference code; both are stored and
 * returned unchanged, and toString prints them for logs.
 */
package com.solvavel.ecollectCF.pojo;

/**
 * This Class is used to store total balance details.
 */

public class TotalBalance {
    /**
     * Kept as text, so no parsing or rounding happens here.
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
