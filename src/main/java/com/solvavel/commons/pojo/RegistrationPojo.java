/*
 * Carries the data of one registration: names, contact numbers, e-mail, date of birth, photo,
 * remarks, agency, role names, two password fields and a list of ProfileIdentifications. It only
 * stores what the setters are given; nothing here compares accountPassword with confirmPassword or
 * checks any format. toString writes every field except the two passwords, which it replaces with
 * a fixed mask, and hands the identification list to HelperUtils for the tail of the text.
 */
package com.solvavel.commons.pojo;

import java.util.List;

import unnamed.HelperUtils;

public class RegistrationPojo {
   /**
    * Kept as text; no parsing happens here, so the date format is whatever the caller supplied.
    */
   private  String dateOfBirth;
   private String lastName;
   private String photograph;
   private String secondaryContactNumber;
   /**
    * Roles are plain strings rather than Role objects; the list is null until set, and the setter
    * keeps the caller's reference.
    */
   private List<String> agentRole;
   private String remarks;
   /**
    * Both password fields are held as plain String values and returned unchanged by their getters;
    * only toString hides them.
    */
   private String accountPassword;
   private String agencyId;
   private String id;
   private String confirmPassword;
   private String eMailID;
   private String firstName;
   private String mobileNumber;
   /**
    * The setter stores the caller's list reference, so additions made to that list later are seen
    * by the getter and by toString.
    */
   private List<ProfileIdentifications> profileIdentifications ;


   
  


    public String getAccountPassword() {
        return accountPassword;
    }

    public String getAgencyId() {
        return agencyId;
    }

    public List<String> getAgentRole() {
        return agentRole;
    }

    public String getConfirmPassword() {
        return confirmPassword;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public String getEMailID() {
        return eMailID;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getId() {
        return id;
    }

    public String getLastName() {
        return lastName;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getPhotograph() {
        return photograph;
    }

    public List<ProfileIdentifications> getProfileIdentifications() {
        return profileIdentifications;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getSecondaryContactNumber() {
        return secondaryContactNumber;
    }

    public void setAccountPassword(String accountPassword) {
        this.accountPassword = accountPassword;
    }

    public void setAgencyId(String agencyId) {
        this.agencyId = agencyId;
    }

    public void setAgentRole(List<String> agentRole) {
        this.agentRole = agentRole;
    }

    public void setConfirmPassword(String confirmPassword) {
        this.confirmPassword = confirmPassword;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public void setEMailID(String eMailID) {
        this.eMailID = eMailID;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setPhotograph(String photograph) {
        this.photograph = photograph;
    }

    public void setProfileIdentifications(List<ProfileIdentifications> profileIdentifications) {
        this.profileIdentifications = profileIdentifications;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setSecondaryContactNumber(String secondaryContactNumber) {
        this.secondaryContactNumber = secondaryContactNumber;
    }

    @Override
      public String toString() {
    // accountPassword and confirmPassword are written as the literal "****" whatever they hold,
    // even null, so this text shows neither their value nor whether they were set; other String
    // fields print "null" when unset. The builder, ending in ", profileIdentifications=", goes
    // with the list and "]" to HelperUtils.buildStringWithList.
    return HelperUtils.buildStringWithList(HelperUtils.newStringBuilder("RegistrationPojo [dateOfBirth=")
        .append(this.dateOfBirth).append(", lastName=").append(this.lastName).append(", photograph=")
        .append(this.photograph).append(", secondaryContactNumber=").append(this.secondaryContactNumber)
        .append(", agentRole=").append(this.agentRole).append(", remarks=").append(this.remarks)
        .append(", accountPassword=").append("****").append(", agencyId=").append(this.agencyId)
        .append(", id=").append(this.id).append(", confirmPassword=").append("****")
        .append(", eMailID=").append(this.eMailID).append(", firstName=").append(this.firstName)
        .append(", mobileNumber=").append(this.mobileNumber).append(", profileIdentifications="),
        this.profileIdentifications, "]");
  }


    
     

   
   
}
