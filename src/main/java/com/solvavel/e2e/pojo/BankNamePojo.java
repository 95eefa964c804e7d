/*
 * Wraps one bank name string. The field is spelled bankname while the accessors and toString use
 * BankName, and the no-argument constructor leaves it null.
 */
package com.solvavel.e2e.pojo;

public class BankNamePojo {
    private String bankname;

    public String getBankName() {
        return this.bankname;
    }

    public void setBankName(final String bankname) {
        this.bankname = bankname;
    }

    @Override
    public String toString() {
        return "BankNamePojo [bankName=" + this.bankname + "]";
    }

    public BankNamePojo(final String bankname) {
        super();
        this.bankname = bankname;
    }

    public BankNamePojo() {

    }

}
