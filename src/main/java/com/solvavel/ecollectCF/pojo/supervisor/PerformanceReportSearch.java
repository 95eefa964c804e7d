/*
 * Carries the filters for a performance report search as seven independent text values, each set
 * and read through plain accessors. There are no defaults or cross-field rules, so any filter that
 * was never set is null. toString lists all seven, starting with userId.
 */
package com.solvavel.ecollectCF.pojo.supervisor;

public class PerformanceReportSearch {

    private String branch;

    private String bucket;

    private String city;

    private String month;

    private String productGroup;

    private String state;

    /**
     * Like the other filters, userId is stored exactly as given, including null or an empty
     * string. This class does nothing to tell a missing filter from a blank one.
     */
    private String userId;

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

    public String getState() {
        return state;
    }

    public String getUserId() {
        return userId;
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

    public void setState(String state) {
        this.state = state;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Each value is quoted, so a null filter prints as month='null' and cannot be told apart from
     * the literal text null.
     */
    @Override
    public String toString() {
        return "PerformanceReportSearch{" +
                "userId='" + userId + '\'' +
                ", productGroup='" + productGroup + '\'' +
                ", bucket='" + bucket + '\'' +
                ", state='" + state + '\'' +
                ", city='" + city + '\'' +
                ", branch='" + branch + '\'' +
                ", month='" + month + '\'' +
                '}';
    }
}
