/*
 * Pairs an amount, kept as text, with a currency reference code; both stay null until set, and
 * toString prints them under the label ClassPojo.
 */
package com.solvavel.ecollectCF.pojo;

public class DiscountAmount {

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
