/*
 * Holds branding and UI values for a company: name, logo, website, banner image, bot name and
 * image, a two-line corporate address with city and state, an id and a disabled flag. All twelve
 * fields are strings that the setters store as given; no URL, address or flag is checked. The
 * class is Serializable and is nested in Subscription, whose toString embeds this class's text.
 */
package com.solvavel.commons.pojo;

import java.io.Serializable;

import unnamed.HelperUtils;

public class UiSettings implements Serializable {
    /**
     * The address fields use the corrporate spelling in both field and accessor names
     * (getCorrporateAddress1 and so on), so code that maps by property name must use that exact
     * spelling.
     */
    private String corrporateAddressCity;
    private String botImage;
    private String botAgentName;
    /**
     * Spelled with a lowercase l, so its accessors are getCompanylogo and setCompanylogo.
     */
    private String companylogo;
    private String companyName;
    /**
     * Held as text; nothing here checks that it is a URL.
     */
    private String bannerImageUrl;
    private String corrporateAddressState;
    private String companyWebSite;
    private String id;
    /**
     * A text flag; unset means null, not false.
     */
    private String isDisabled;
    private String corrporateAddress1;
    private String corrporateAddress2;

    public String getBannerImageUrl() {
        return this.bannerImageUrl;
    }

    public String getBotAgentName() {
        return this.botAgentName;
    }

    public String getBotImage() {
        return this.botImage;
    }

    public String getCompanyName() {
        return this.companyName;
    }

    public String getCompanyWebSite() {
        return this.companyWebSite;
    }

    public String getCompanylogo() {
        return this.companylogo;
    }

    public String getCorrporateAddress1() {
        return this.corrporateAddress1;
    }

    public String getCorrporateAddress2() {
        return this.corrporateAddress2;
    }

    public String getCorrporateAddressCity() {
        return this.corrporateAddressCity;
    }

    public String getCorrporateAddressState() {
        return this.corrporateAddressState;
    }

    public String getId() {
        return this.id;
    }

    public String getIsDisabled() {
        return this.isDisabled;
    }

    public void setBannerImageUrl(String bannerImageUrl) {
        this.bannerImageUrl = bannerImageUrl;
    }

    public void setBotAgentName(String botAgentName) {
        this.botAgentName = botAgentName;
    }

    public void setBotImage(String botImage) {
        this.botImage = botImage;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCompanyWebSite(String companyWebSite) {
        this.companyWebSite = companyWebSite;
    }

    public void setCompanylogo(String companylogo) {
        this.companylogo = companylogo;
    }

    public void setCorrporateAddress1(String corrporateAddress1) {
        this.corrporateAddress1 = corrporateAddress1;
    }

    public void setCorrporateAddress2(String corrporateAddress2) {
        this.corrporateAddress2 = corrporateAddress2;
    }

    public void setCorrporateAddressCity(String corrporateAddressCity) {
        this.corrporateAddressCity = corrporateAddressCity;
    }

    public void setCorrporateAddressState(String corrporateAddressState) {
        this.corrporateAddressState = corrporateAddressState;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsDisabled(String isDisabled) {
        this.isDisabled = isDisabled;
    }

    @Override
    public String toString() {
        // Fields are written in their own order, not declaration order, ending with
        // corrporateAddress2, which appendTwoStrings receives along with "]". Example: companyName
        // "Demo" appears as ", companyName = Demo" after the companylogo entry, and unset fields
        // print "null".
        return HelperUtils.appendTwoStrings(HelperUtils.newStringBuilder("ClassPojo [corrporateAddressCity = ")
                .append(this.corrporateAddressCity).append(", botImage = ").append(this.botImage)
                .append(", botAgentName = ").append(this.botAgentName).append(", companylogo = ")
                .append(this.companylogo).append(", companyName = ").append(this.companyName)
                .append(", bannerImageUrl = ").append(this.bannerImageUrl).append(", corrporateAddressState = ")
                .append(this.corrporateAddressState).append(", companyWebSite = ").append(this.companyWebSite)
                .append(", id = ").append(this.id).append(", isDisabled = ").append(this.isDisabled)
                .append(", corrporateAddress1 = ").append(this.corrporateAddress1).append(", corrporateAddress2 = "),
                this.corrporateAddress2, "]");
    }
}
