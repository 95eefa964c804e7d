/*
 * Pairs one page of TopTenAccount entries with a separate count, and is Serializable so the pair
 * can be written as one object. The count is stored as given and is not derived from the list
 * size, so the two can differ; nothing here keeps them in step.
 */
package com.solvavel.ecollectCF.pojo;

import java.io.Serializable;
import java.util.List;

/**
 * This Class is used to store pagination details of top 10 accounts
 */
public class TopTenAccountPagination implements Serializable {
    /**
     * Fixed so that serialized instances stay readable after compatible edits to the class.
     */
    private static final long serialVersionUID = 6581057528743029562L;
    private List<TopTenAccount> accountDetails;
    private int count;

    public TopTenAccountPagination() {

    }

    public TopTenAccountPagination(List<TopTenAccount> accountDetails, int count) {
        super();
        this.accountDetails = accountDetails;
        this.count = count;
    }

    public List<TopTenAccount> getAccountDetails() {
        return accountDetails;
    }

    public int getCount() {
        return count;
    }

    public void setAccountDetails(List<TopTenAccount> accountDetails) {
        this.accountDetails = accountDetails;
    }

    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public String toString() {
        return "TopTenAccountPagination [topTenAccounts=" + accountDetails + ", accountsCount=" + count + "]";
    }

}
