/*
 * Holds an allocated account's id, number and full name, plus an AccountDetails object attached in
 * memory. The details field is transient, so Java serialization and Gson's default settings skip
 * it, yet toString still prints it. A round trip through either one therefore drops the attached
 * details.
 */
package com.solvavel.e2e.pojo;

public class AccountAllocated {


    private String id;
    private String accountNo;
    private String fullName;
    private transient AccountDetails accountDetails;



    /**
     * Leaves fullName and accountDetails null until they are set.
     */
    public AccountAllocated(String id, String accountNo) {
        this.id = id;
        this.accountNo = accountNo;
    }

    public AccountAllocated() {
    }

    public AccountDetails getAccountDetails() {
        return accountDetails;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public String getFullName() {
        return fullName;
    }

    public String getId() {
        return id;
    }
    public void setAccountDetails(AccountDetails accountDetails) {
        this.accountDetails = accountDetails;
    }
    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setId(String id) {
        this.id = id;
    }
    @Override
    public String toString() {
        return "AccountAllocated [id=" + this.id + ", accountNo=" + this.accountNo + ", fullName=" + this.fullName + ", accountDetails=" + this.accountDetails + "]";
    }


}
