/*
 * Mutable bean describing a product program by program, product and sub-product names, a
 * description and a validity window.
 */
package com.solvavel.e2e.pojo;

public class ProductProgramPojo {
    private String programName;
    /**
     * productName and subProductName are plain text, with no link to a Product or SubProduct
     * object.
     */
    private String productName;
    private String subProductName;
    private String description;
    /**
     * validFrom and validTo are Strings with no parsing, so nothing checks their format or that
     * validFrom comes before validTo; a caller comparing them must parse both first.
     */
    private String validFrom;
    private String validTo;

    public String getProgramName() {
        return programName;
    }

    public void setProgramName(String programName) {
        this.programName = programName;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getSubProductName() {
        return subProductName;
    }

    public void setSubProductName(String subProductName) {
        this.subProductName = subProductName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getValidFrom() {
        return validFrom;
    }

    public void setValidFrom(String validFrom) {
        this.validFrom = validFrom;
    }

    public String getValidTo() {
        return validTo;
    }

    public void setValidTo(String validTo) {
        this.validTo = validTo;
    }
}
