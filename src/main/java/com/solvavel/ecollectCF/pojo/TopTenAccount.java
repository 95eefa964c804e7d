/*
 * Holds one entry of the top accounts list: an id, PTP date, bucket, pos as a double, account
 * number, first and customer names, area, a status string and a paid flag. Instances are built
 * either empty and then filled through setters, or in one step through the full constructor, and
 * are gathered into the list that TopTenAccountPagination holds.
 */
package com.solvavel.ecollectCF.pojo;

/**
 * This Class is used to store top 10 accounts details
 */
public class TopTenAccount {

    private String id;
    private String ptpDate;
    private String bucket;
    private double pos;
    private String accountNo;
    private String firstName;
    private String customerName;
    private String area;
    private String status;
    private boolean isPaid;

    /**
     * Leaves every field at its default: strings null, pos 0.0 and isPaid false.
     */
    public TopTenAccount() {
    }

    /**
     * Sets every field except status, which stays null until setStatus is called.
     */
    public TopTenAccount(String id, String ptpDate, String bucket, double pos, String accountNo, String firstName,
                         String customerName, String area, boolean isPaid) {
        super();
        this.id = id;
        this.ptpDate = ptpDate;
        this.bucket = bucket;
        this.pos = pos;
        this.accountNo = accountNo;
        this.firstName = firstName;
        this.customerName = customerName;
        this.area = area;
        this.isPaid = isPaid;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public String getArea() {
        return area;
    }

    public String getBucket() {
        return bucket;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getId() {
        return id;
    }

    public double getPos() {
        return pos;
    }

    public String getPtpDate() {
        return ptpDate;
    }

    public String getStatus() {
        return status;
    }

    /**
     * The flag's accessors are isPaid() and setPaid(boolean), the JavaBeans form for a primitive
     * boolean property named paid.
     */
    public boolean isPaid() {
        return isPaid;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setBucket(String bucket) {
        this.bucket = bucket;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPaid(boolean isPaid) {
        this.isPaid = isPaid;
    }

    public void setPos(double pos) {
        this.pos = pos;
    }

    public void setPtpDate(String ptpDate) {
        this.ptpDate = ptpDate;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "TopTenAccount [id=" + id + ", ptpDate=" + ptpDate + ", bucket=" + bucket + ", pos=" + pos
                + ", accountNo=" + accountNo + ", firstName=" + firstName + ", customerName=" + customerName
                + ", area=" + area + ", isPaid=" + isPaid + "]";
    }

}
