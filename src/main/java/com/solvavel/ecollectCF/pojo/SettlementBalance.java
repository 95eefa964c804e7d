/*
 * Holds a settlement balance as an amount string plus a currency reference code. Nothing parses
 * the amount, so its format is whatever the caller stores.
 */
package com.solvavel.ecollectCF.pojo;

public class SettlementBalance
{
    private String amount;

    private String currencyRefCode;

    public String getAmount ()
    {
        return amount;
    }

    public void setAmount (String amount)
    {
        this.amount = amount;
    }

    public String getCurrencyRefCode ()
    {
        return currencyRefCode;
    }

    public void setCurrencyRefCode (String currencyRefCode)
    {
        this.currencyRefCode = currencyRefCode;
    }

    /**
     * The label reads ClassPojo rather than the class name.
     */
    @Override
    public String toString()
    {
        return "ClassPojo [amount = "+amount+", currencyRefCode = "+currencyRefCode+"]";
    }
}
