/*
 * Plain holder for a user's id, name, email and mobile number, built either empty and filled by
 * setters or all at once.
 */
package com.solvavel.geoLocation.pojo;

/**
 * Implements neither Serializable nor Parcelable.
 */
public class UserAgent {
    private String userId;
    private String name;
    private String emailId;
    private String mobile;

    public UserAgent() {
        //Empty Constructor
    }

    public String getEmailId() {
        return emailId;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getUserId() {
        return userId;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Prints every field quoted; unset fields show as 'null'.
     */
    @Override
    public String toString() {
        return "UserAgent{" +
                "userId='" + userId + '\'' +
                ", name='" + name + '\'' +
                ", emailId='" + emailId + '\'' +
                ", mobile='" + mobile + '\'' +
                '}';
    }

    /**
     * All four parameters are Strings in the order userId, name, emailId, mobile, so the compiler
     * won't catch a swap.
     */
    public UserAgent(String userId, String name, String emailId, String mobile) {
        this.userId = userId;
        this.name = name;
        this.emailId = emailId;
        this.mobile = mobile;
    }
}
