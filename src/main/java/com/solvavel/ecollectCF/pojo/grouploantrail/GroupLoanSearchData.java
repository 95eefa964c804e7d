/*
 * Serializable search result for one centre: its name and ID, EMI and outstanding totals, a group
 * count, a single group ID and name, and the list of AccountGroupDetails summaries. Every scalar
 * is a String, so totals and counts are carried as text and never checked against the size or
 * contents of the list. The list's element type is itself Serializable, which Java serialization
 * needs when it writes the nested entries.
 */
package com.solvavel.ecollectCF.pojo.grouploantrail;

import java.io.Serializable;
import java.util.List;

public class GroupLoanSearchData implements Serializable {
    private String centreName;
    private String centreID;
    private String totalEMI;
    private String totalOS;
    private String noOfGroups;
    /**
     * A single group ID and name sit beside the group list; nothing here ties them to any entry in
     * it.
     */
    private String groupId;
    private String groupName;
    private List<AccountGroupDetails> accountGroupDetails;

    public List<AccountGroupDetails> getAccountGroupDetails() {
        return accountGroupDetails;
    }

    public String getCentreID() {
        return centreID;
    }

    public String getCentreName() {
        return centreName;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getNoOfGroups() {
        return noOfGroups;
    }

    public String getTotalEMI() {
        return totalEMI;
    }

    public String getTotalOS() {
        return totalOS;
    }

    /**
     * Keeps the caller's list, not a copy.
     */
    public void setAccountGroupDetails(List<AccountGroupDetails> accountGroupDetails) {
        this.accountGroupDetails = accountGroupDetails;
    }

    public void setCentreID(String centreID) {
        this.centreID = centreID;
    }

    public void setCentreName(String centreName) {
        this.centreName = centreName;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setNoOfGroups(String noOfGroups) {
        this.noOfGroups = noOfGroups;
    }

    public void setTotalEMI(String totalEMI) {
        this.totalEMI = totalEMI;
    }

    public void setTotalOS(String totalOS) {
        this.totalOS = totalOS;
    }

    @Override
    public String toString() {
        // Prints every field, the nested list through each AccountGroupDetails.toString.
        return "GroupLoanSearchData{" +
                "centreName='" + centreName + '\'' +
                ", centreID='" + centreID + '\'' +
                ", totalEMI='" + totalEMI + '\'' +
                ", totalOS='" + totalOS + '\'' +
                ", noOfGroups='" + noOfGroups + '\'' +
                ", groupId='" + groupId + '\'' +
                ", groupName='" + groupName + '\'' +
                ", accountGroupDetails=" + accountGroupDetails +
                '}';
    }
}
