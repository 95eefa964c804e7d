/*
 * Carries one country's currency and language settings as a Serializable bean of eight string
 * fields, filled through setters and read through getters with no logic between them. toString
 * prints them under the label ClassPojo rather than the class name, in an order that differs from
 * the declarations.
 */
package com.solvavel.commons.pojo;

import java.io.Serializable;

public class CurrencySettings implements Serializable{
	
	 private String countryCode;

	    private String countryName;

	    private String id;

	    /**
	     * A string rather than a boolean. This class never interprets it, so null, empty and any
	     * other text all pass through unchanged.
	     */
	    private String isDisabled;

	    /**
	     * Primary and secondary currency and language are four independent fields; nothing ties a
	     * secondary value to having a primary one.
	     */
	    private String primaryCurrency;

	    private String primaryLanguage;

	    private String secondaryCurrency;

	    private String secondaryLanguage;

	    public String getCountryCode() {
	        return this.countryCode;
	    }

	    public String getCountryName() {
	        return this.countryName;
	    }

	    public String getId() {
	        return this.id;
	    }

	    public String getIsDisabled() {
	        return this.isDisabled;
	    }

	    public String getPrimaryCurrency() {
	        return this.primaryCurrency;
	    }

	    public String getPrimaryLanguage() {
	        return this.primaryLanguage;
	    }

	    public String getSecondaryCurrency() {
	        return this.secondaryCurrency;
	    }

	    public String getSecondaryLanguage() {
	        return this.secondaryLanguage;
	    }

	    public void setCountryCode(final String countryCode) {
	        this.countryCode = countryCode;
	    }

	    public void setCountryName(final String countryName) {
	        this.countryName = countryName;
	    }

	    public void setId(final String id) {
	        this.id = id;
	    }

	    public void setIsDisabled(final String isDisabled) {
	        this.isDisabled = isDisabled;
	    }

	    public void setPrimaryCurrency(final String primaryCurrency) {
	        this.primaryCurrency = primaryCurrency;
	    }

	    public void setPrimaryLanguage(final String primaryLanguage) {
	        this.primaryLanguage = primaryLanguage;
	    }

	    public void setSecondaryCurrency(final String secondaryCurrency) {
	        this.secondaryCurrency = secondaryCurrency;
	    }

	    public void setSecondaryLanguage(final String secondaryLanguage) {
	        this.secondaryLanguage = secondaryLanguage;
	    }

	    @Override
	    public String toString() {
	        // The label is the literal ClassPojo, so searching logs for CurrencySettings will not
	        // find this output.
	        return "ClassPojo [countryCode = " + this.countryCode + ", secondaryCurrency = " + this.secondaryCurrency + ", id = " + this.id + ", countryName = " + this.countryName + ", isDisabled = " + this.isDisabled + ", primaryCurrency = " + this.primaryCurrency + ", primaryLanguage = " + this.primaryLanguage + ", secondaryLanguage = " + this.secondaryLanguage + "]";
	    }

}
