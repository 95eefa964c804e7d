/*
 * Holds the five text fields of one account search row (account, area, first name, ptp and tos),
 * each with a plain getter and setter.
 */
package com.solvavel.commons.pojo;

/**
 * There is no toString override, so printing an instance gives Object's default class name and
 * hash text.
 */
public class SearchAccountDetails {
    private String account;
    private String area;
    private String firstName;
    /**
     * ptp and tos are kept as strings; nothing here parses or validates them, so their format is
     * whatever the caller stored.
     */
    private String ptp;
    private String tos;


    public String getAccount() {
        return this.account;
    }

    public String getArea() {
        return this.area;
    }

    public String getFirstName() {
        return this.firstName;
    }

    public String getPtp() {
        return this.ptp;
    }

    public String getTos() {
        return this.tos;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setPtp(String ptp) {
        this.ptp = ptp;
    }

    public void setTos(String tos) {
        this.tos = tos;
    }

    
}
