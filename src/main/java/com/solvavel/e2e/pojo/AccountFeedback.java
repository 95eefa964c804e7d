/*
 * Pairs an account number with an AccountFeedback_ record. @SerializedName fixes the JSON keys
 * accountNo and accountFeedback, and @Expose keeps both fields when Gson filters by exposure.
 */
package com.solvavel.e2e.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AccountFeedback {

    @SerializedName("accountNo")
    @Expose
    private String accountNo;
    @SerializedName("accountFeedback")
    @Expose
    private AccountFeedback_ accountFeedback;





    public AccountFeedback_ getAccountFeedback() {
        return this.accountFeedback;
    }

    public String getAccountNo() {
        return this.accountNo;
    }

    public void setAccountFeedback(AccountFeedback_ accountFeedback_) {
        this.accountFeedback = accountFeedback_;
    }

    public void setAccountNo(String str) {
        this.accountNo = str;
    }
}
