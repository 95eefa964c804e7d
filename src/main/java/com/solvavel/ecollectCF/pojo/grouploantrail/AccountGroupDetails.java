/*
 * Serializable summary of one group: identifier, name, account count and EMI and outstanding
 * totals, all held as strings, so no parsing or arithmetic happens here. It is the element type of
 * the list held by GroupLoanSearchData.
 */
package com.solvavel.ecollectCF.pojo.grouploantrail;

import java.io.Serializable;

public class AccountGroupDetails implements Serializable {

    private String groupID;

    private String groupName;
    /**
     * Count and totals are strings, so a value such as "12" or "1500.00" is stored and printed
     * exactly as supplied.
     */
    private String noOfAccounts;
    private String totalEMI;
    private String totalOS;

    public String getGroupID() {
        return groupID;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getNoOfAccounts() {
        return noOfAccounts;
    }

    public String getTotalEMI() {
        return totalEMI;
    }

    public String getTotalOS() {
        return totalOS;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setNoOfAccounts(String noOfAccounts) {
        this.noOfAccounts = noOfAccounts;
    }

    public void setTotalEMI(String totalEMI) {
        this.totalEMI = totalEMI;
    }

    public void setTotalOS(String totalOS) {
        this.totalOS = totalOS;
    }


    @Override
    public String toString() {
        // Prints name before ID, unlike the declaration order; each value sits in single quotes,
        // and a null prints as null.
        return "AccountGroupDetails{" +
                "groupName='" + groupName + '\'' +
                ", groupID='" + groupID + '\'' +
                ", totalEMI='" + totalEMI + '\'' +
                ", totalOS='" + totalOS + '\'' +
                ", noOfAccounts='" + noOfAccounts + '\'' +
                '}';
    }

}
