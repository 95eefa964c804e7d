/*
 * Serializable view of one group with its member accounts: name, ID, account count, EMI and
 * outstanding totals as doubles, and the list of AccountGroupListDetails rows. The totals are
 * stored as given, not summed from the list, so nothing keeps them equal to the rows. Unlike
 * AccountGroupDetails, the totals here are numbers while the account count stays a string.
 */
package com.solvavel.ecollectCF.pojo.grouploantrail;

import java.io.Serializable;
import java.util.List;

public class GroupAccountDetails implements Serializable {
    private String groupName;
    private String groupID;
    private double totalEMI;
    private double totalOS;
    private String noOfAccounts;
    /**
     * The setter keeps the caller's list itself, so later changes to that list show through the
     * getter.
     */
    private List<AccountGroupListDetails> accountGroupDetails;

    public List<AccountGroupListDetails> getAccountGroupDetails() {
        return accountGroupDetails;
    }

    /**
     * Accessors are named for groupId while the field is groupID; mapping by field name sees
     * groupID, mapping by getter sees groupId.
     */
    public String getGroupId() {
        return groupID;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getNoOfAccounts() {
        return noOfAccounts;
    }

    public double getTotalEMI() {
        return totalEMI;
    }

    public double getTotalOS() {
        return totalOS;
    }

    public void setAccountGroupDetails(List<AccountGroupListDetails> accountGroupDetails) {
        this.accountGroupDetails = accountGroupDetails;
    }

    public void setGroupId(String groupID) {
        this.groupID = groupID;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setNoOfAccounts(String noOfAccounts) {
        this.noOfAccounts = noOfAccounts;
    }

    public void setTotalEMI(double totalEMI) {
        this.totalEMI = totalEMI;
    }

    public void setTotalOS(double totalOS) {
        this.totalOS = totalOS;
    }


    @Override
    public String toString() {
        // Prints the totals first and the nested list last, each row through
        // AccountGroupListDetails.toString, so the row flags are absent there as well.
        return "GroupAccountDetails{" +
                "totalEMI='" + totalEMI + '\'' +
                ", totalOS='" + totalOS + '\'' +
                ", noOfAccounts='" + noOfAccounts + '\'' +
                ", groupId='" + groupID + '\'' +
                ", groupName='" + groupName + '\'' +
                ", accountGroupDetails=" + accountGroupDetails +
                '}';
    }
}
