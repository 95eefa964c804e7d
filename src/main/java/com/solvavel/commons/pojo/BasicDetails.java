/*
 * Holds an agent profile summary as a mutable bean: agency, contact, city, birth date, image and
 * id values as plain strings, plus two lists of related records. Callers fill it through the
 * setters and read it back through the getters. toString is the only method that combines fields.
 * It implements Serializable with Java's default mechanism, so every non-transient field,
 * including the elements inside both lists, must itself be serializable for writeObject to
 * succeed.
 */
package com.solvavel.commons.pojo;

import java.io.Serializable;
import java.util.List;

public class BasicDetails implements Serializable {

	 /**
	  * Every field starts null and stays null until its setter runs. No value is validated,
	  * trimmed or formatted on the way in.
	  */
	 private String agencyId;

	    private String agencyName;

	    private String agentContactNo;

	    private String agentName;

	    private String city;

	    /**
	     * Kept as free text; no date format is parsed or checked here.
	     */
	    private String dateOfBirth;

	    private String id;

	    private String primaryEmail;

	    /**
	     * Stored by reference: the setter keeps the caller's list and the getter hands that same
	     * list back, so edits through either side change this object.
	     */
	    private List<ProfileIdentifications> profileIdentifications;

	    private String profileImage;

	    private List<Responsibles> responsibles;

	    public String getAgencyId() {
	        return this.agencyId;
	    }

	    public String getAgencyName() {
	        return this.agencyName;
	    }

	    public String getAgentContactNo() {
	        return this.agentContactNo;
	    }

	    public String getAgentName() {
	        return this.agentName;
	    }

	    public String getCity() {
	        return this.city;
	    }

	    public String getDateOfBirth() {
	        return this.dateOfBirth;
	    }

	    public String getId() {
	        return this.id;
	    }

	    public String getPrimaryEmail() {
	        return this.primaryEmail;
	    }

	    public List<ProfileIdentifications> getProfileIdentifications() {
	        return this.profileIdentifications;
	    }

	    public String getProfileImage() {
	        return this.profileImage;
	    }

	    public List<Responsibles> getResponsibles() {
	        return this.responsibles;
	    }

	    public void setAgencyId(final String agencyId) {
	        this.agencyId = agencyId;
	    }

	    public void setAgencyName(final String agencyName) {
	        this.agencyName = agencyName;
	    }

	    public void setAgentContactNo(final String agentContactNo) {
	        this.agentContactNo = agentContactNo;
	    }

	    public void setAgentName(final String agentName) {
	        this.agentName = agentName;
	    }

	    public void setCity(final String city) {
	        this.city = city;
	    }

	    public void setDateOfBirth(final String dateOfBirth) {
	        this.dateOfBirth = dateOfBirth;
	    }

	    public void setId(final String id) {
	        this.id = id;
	    }

	    public void setPrimaryEmail(final String primaryEmail) {
	        this.primaryEmail = primaryEmail;
	    }

	    public void setProfileIdentifications(final List<ProfileIdentifications> profileIdentifications) {
	        this.profileIdentifications = profileIdentifications;
	    }

	    public void setProfileImage(final String profileImage) {
	        this.profileImage = profileImage;
	    }

	    public void setResponsibles(final List<Responsibles> responsibles) {
	        this.responsibles = responsibles;
	    }

	    @Override
	    public String toString() {
	        // Prints fields in a different order from their declarations. A null field prints as
	        // the word null, and each list prints through its own toString.
	        return "BasicDetails [dateOfBirth=" + this.dateOfBirth + ", id=" + this.id + ", agentName=" + this.agentName + ", responsibles=" + this.responsibles + ", agentContactNo=" + this.agentContactNo + ", profileIdentifications=" + this.profileIdentifications + ", agencyName=" + this.agencyName + ", agencyId=" + this.agencyId + ", primaryEmail=" + this.primaryEmail + ", city=" + this.city + ", profileImage=" + this.profileImage + "]";
	    }

}
