/*
 * Holds one user's session data as a serializable bean with getters and setters: the access token
 * and its expiry, the login name, role, full name, custom id and password, and the receipts and
 * accounts allocated to the user. getInstance lazily creates one static instance and hands the
 * same object to every caller in the process. The public constructors build separate instances
 * that getInstance never returns. Fields that a constructor does not take stay null until a setter
 * fills them.
 */
package com.solvavel.commons.pojo;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * Class representing a User of the application
 */

public class User implements Serializable {
    private String access_token;
    private Date token_expiry;
    private String user_name; // Username
    private List<Receipt> receiptsAllocated; // LIST OF ALL RECEIPTS ALLOCATED TO GIVEN USER
    private List<AccountAllocated> accountsAllocated;
    private String role;
    private String fullName; // FULL NAME
    private String roleId;
    /**
     * Backing field for getInstance; it stays null until the first call and then keeps the same
     * object for as long as the class is loaded. Because it is static, it is not written out when
     * an instance is serialized.
     */
    private static User user;
    private String customId; // CUSTOM ID
    private String password;



    /**
     * Sets every field except customId, which stays null until setCustomId is called.
     */
    public User(String access_token, Date token_expiry, String user_name, List<Receipt> receiptsAllocated, List<AccountAllocated> accountsAllocated, String role, String fullName, String roleId, String password) {
        this.access_token = access_token;
        this.token_expiry = token_expiry;
        this.user_name = user_name;
        this.receiptsAllocated = receiptsAllocated;
        this.accountsAllocated = accountsAllocated;
        this.role = role;
        this.fullName = fullName;
        this.roleId = roleId;
        this.password = password;
    }

    /**
     * Method to ensure we always get a unique instance of the user for a given session
     */
    public static User getInstance(){
        // The first call builds the object through the private no-argument constructor, so every
        // field starts null. Later calls return that same object with whatever values setters have
        // put into it since.
        if (user == null){
            user = new User();
        }

        return user;
    }
    public String getAccess_token() {
        return access_token;
    }

    /**
     * Returns the same value as getAccess_token, because both accessors read the one field.
     */
    public String getAccessToken() {
        return access_token;
    }

    public List<AccountAllocated> getAccountsAllocated() {
        return accountsAllocated;
    }

    public String getCustomId() {
        return customId;
    }

    public String getFullName() {
        return fullName;
    }

    public String getPassword() {
        return password;
    }

    public List<Receipt> getReceiptsAllocated() {
        return receiptsAllocated;
    }

    public String getRole() {
        return role;
    }

    public String getRoleId() {
        return roleId;
    }

    public Date getToken_expiry() {
        return token_expiry;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setAccountsAllocated(List<AccountAllocated> accountsAllocated) {
        this.accountsAllocated = accountsAllocated;
    }

    public void setCustomId(String customId) {
        this.customId = customId;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setReceiptsAllocated(List<Receipt> receiptsAllocated) {
        this.receiptsAllocated = receiptsAllocated;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setToken_expiry(Date token_expiry) {
        this.token_expiry = token_expiry;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    @Override
    public String toString() {
        return "User [access_token=" + access_token + ", token_expiry=" + token_expiry + ", " +
                "user_name=" + user_name + ", receiptsAllocated=" + receiptsAllocated
                + ", accountsAllocated=" + accountsAllocated + ", role="
                + role + ", fullName=" + fullName + ", roleId="
                + roleId + ", password=" + password + "]";
    }
    /**
     * Private, so only getInstance calls it; every field is left null.
     */
    private User()
    {
        super();
    }

    /**
     * Builds a separate instance holding only the token and its expiry; the other fields stay null
     * and the shared instance is not touched.
     */
    public User(String access_token,  Date token_expiry)
    {
        super();
        this.access_token = access_token;
        this.token_expiry = token_expiry ;

    }


}
