/*
 * Holds supervisor query parameters: several text filters, including agency, agent and staff
 * names, plus two integer values, skip and take. Every member is a plain field behind a getter and
 * setter with no validation. The class does not override toString, so logging an instance shows
 * only the default Object form, not the field values.
 */
package com.solvavel.ecollectCF.pojo.supervisor;

public class SupervisorPojo {

    private String agencyName;

    private String agentName;

    private String branch;

    private String bucket;

    private String city;

    private String month;

    private String productGroup;

    /**
     * Unlike the String fields, skip and take are primitive ints, so they read 0 rather than null
     * when never set. A reader cannot tell an explicit 0 from a missing value.
     */
    private int skip;

    private String staffName;

    private int take;

    private String userId;

    public String getAgencyName() {
        return agencyName;
    }

    public String getAgentName() {
        return agentName;
    }

    public String getBranch() {
        return branch;
    }

    public String getBucket() {
        return bucket;
    }

    public String getCity() {
        return city;
    }

    public String getMonth() {
        return month;
    }

    public String getProductGroup() {
        return productGroup;
    }

    public int getSkip() {
        return skip;
    }

    public String getStaffName() {
        return staffName;
    }

    public int getTake() {
        return take;
    }

    public String getUserId() {
        return userId;
    }

    public void setAgencyName(String agencyName) {
        this.agencyName = agencyName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public void setBranch(String branch) {
        this.branch = branch;
    }

    public void setBucket(String bucket) {
        this.bucket = bucket;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setProductGroup(String productGroup) {
        this.productGroup = productGroup;
    }

    /**
     * Any int is stored as given, including negative numbers. No bound is enforced against take or
     * any other field.
     */
    public void setSkip(int skip) {
        this.skip = skip;
    }

    public void setStaffName(String staffName) {
        this.staffName = staffName;
    }

    public void setTake(int take) {
        this.take = take;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
