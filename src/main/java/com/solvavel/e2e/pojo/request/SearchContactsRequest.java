/*
 * Holds contact search criteria: name, mobile number, product and sub-product ids, branch id and
 * campaign name. Each is a string set and read through plain accessors.
 */
package com.solvavel.e2e.pojo.request;

public class SearchContactsRequest {
    private String name;
    private String mobile;
    private String productId;
    private String subProductId;

    /**
     * Every field stays null until its setter runs, and no value, including the mobile number, is
     * validated here.
     */
    private String branchId;
    private String campaignName;

    public String getBranchId() {
        return branchId;
    }

    public String getCampaignName() {
        return campaignName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getProductId() {
        return productId;
    }

    public String getSubProductId() {
        return subProductId;
    }

    public void setBranchId(String branchId) {
        this.branchId = branchId;
    }

    public void setCampaignName(String campaignName) {
        this.campaignName = campaignName;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setSubProductId(String subProductId) {
        this.subProductId = subProductId;
    }
}
