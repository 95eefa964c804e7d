/*
 * Holds a total discount as an amount string plus a currency reference code, stored and returned
 * unchanged with no parsing, and printed by toString in the same form as the other total classes.
 */
package com.solvavel.ecollectCF.pojo;

public class TotalDiscountAmount {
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
