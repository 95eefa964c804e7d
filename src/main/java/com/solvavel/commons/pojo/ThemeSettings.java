/*
 * Holds one colour theme: a name, a current-theme value, background, primary, text and button
 * colours, an id and a disabled flag. All nine fields are strings with no checks, so colour values
 * keep whatever notation the caller supplies. The class is Serializable and is nested in
 * Subscription, whose toString embeds this class's text.
 */
package com.solvavel.commons.pojo;

import java.io.Serializable;

import unnamed.HelperUtils;

public class ThemeSettings implements Serializable {
    private String themeName;
    private String backgroundColor;
    private String primaryColor;
    private String id;
    private String buttonTextColor;
    /**
     * A text flag: an unset value is null, and nothing here turns it into a boolean.
     */
    private String isDisabled;
    private String currentTheme;
    private String textColor;
    /**
     * Spelled with a capital G, unlike backgroundColor, and its accessors follow that spelling, so
     * mapped property names must match it exactly.
     */
    private String buttonBackGroundColor;

    public String getBackgroundColor() {
        return this.backgroundColor;
    }

    public String getButtonBackGroundColor() {
        return this.buttonBackGroundColor;
    }

    public String getButtonTextColor() {
        return this.buttonTextColor;
    }

    public String getCurrentTheme() {
        return this.currentTheme;
    }

    public String getId() {
        return this.id;
    }

    public String getIsDisabled() {
        return this.isDisabled;
    }

    public String getPrimaryColor() {
        return this.primaryColor;
    }

    public String getTextColor() {
        return this.textColor;
    }

    public String getThemeName() {
        return this.themeName;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setButtonBackGroundColor(String buttonBackGroundColor) {
        this.buttonBackGroundColor = buttonBackGroundColor;
    }

    public void setButtonTextColor(String buttonTextColor) {
        this.buttonTextColor = buttonTextColor;
    }

    public void setCurrentTheme(String currentTheme) {
        this.currentTheme = currentTheme;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsDisabled(String isDisabled) {
        this.isDisabled = isDisabled;
    }

    public void setPrimaryColor(String primaryColor) {
        this.primaryColor = primaryColor;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public void setThemeName(String themeName) {
        this.themeName = themeName;
    }

    @Override
    public String toString() {
        // Fields go into the builder in a fixed order ending with buttonBackGroundColor, which
        // appendTwoStrings receives with "]". Example: themeName "Dark" and backgroundColor "#000"
        // start the text as "ClassPojo [themeName = Dark, backgroundColor = #000".
        return HelperUtils.appendTwoStrings(HelperUtils.newStringBuilder("ClassPojo [themeName = ").append(this.themeName)
                .append(", backgroundColor = ").append(this.backgroundColor).append(", primaryColor = ")
                .append(this.primaryColor).append(", id = ").append(this.id).append(", buttonTextColor = ")
                .append(this.buttonTextColor).append(", isDisabled = ").append(this.isDisabled)
                .append(", currentTheme = ").append(this.currentTheme).append(", textColor = ")
                .append(this.textColor).append(", buttonBackGroundColor = "), this.buttonBackGroundColor, "]");
    }
}
