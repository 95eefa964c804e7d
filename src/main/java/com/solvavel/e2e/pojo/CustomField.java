/*
 * Mutable bean describing one field: its label id and name, field and input types, group, tag,
 * length limits with their messages, and flags for required, editable, collection id and info,
 * plus the names of its radio buttons. Each accessor stores or returns its value unchanged, so the
 * int limits start at 0, the flags at false and the object fields at null until set.
 */
package com.solvavel.e2e.pojo;

import java.util.List;

/**
 * One field of a lead form level: which view shows it, what input it takes and how it is checked.
 */
public class CustomField {
    private String labelId;
    private String labelName;
    private String fieldType;
    private String inputType;
    private String groupId;
    private String tag;
    /**
     * Neither length setter compares maxLength with minLength, so any pair is stored as given, and
     * an unset limit reads as 0.
     */
    private int maxLength;
    private int minLength;
    private String maxMessage;
    private String minMessage;
    /**
     * required only records the flag; this class does not apply it or the length limits to any
     * input.
     */
    private boolean required;
    /**
     * Written by both setIsEditable and setEditable; read through getIsEditable, which has the get
     * prefix rather than is.
     */
    private boolean isEditable;
    private boolean hasCollectionId;
    private boolean haveinfo;
    /**
     * The setter keeps the caller's list reference and the getter returns that same list, so
     * changes made through either side show on the other; null until set.
     */
    private List<String> radiobuttonNames;

    public String getLabelId() {
        return labelId;
    }

    public void setLabelId(String labelId) {
        this.labelId = labelId;
    }

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public String getFieldType() {
        return fieldType;
    }

    public void setFieldType(String fieldType) {
        this.fieldType = fieldType;
    }

    public String getInputType() {
        return inputType;
    }

    public void setInputType(String inputType) {
        this.inputType = inputType;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getMaxLength() {
        return maxLength;
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    public int getMinLength() {
        return minLength;
    }

    public void setMinLength(int minLength) {
        this.minLength = minLength;
    }

    public String getMaxMessage() {
        return maxMessage;
    }

    public void setMaxMessage(String maxMessage) {
        this.maxMessage = maxMessage;
    }

    public String getMinMessage() {
        return minMessage;
    }

    public void setMinMessage(String minMessage) {
        this.minMessage = minMessage;
    }

    public boolean isRequired() {
        return required;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    public boolean getIsEditable() {
        return isEditable;
    }

    public void setIsEditable(boolean isEditable) {
        this.isEditable = isEditable;
    }

    public void setEditable(boolean isEditable) {
        this.isEditable = isEditable;
    }

    public boolean isHasCollectionId() {
        return hasCollectionId;
    }

    public void setHasCollectionId(boolean hasCollectionId) {
        this.hasCollectionId = hasCollectionId;
    }

    public boolean isHaveinfo() {
        return haveinfo;
    }

    public void setHaveinfo(boolean haveinfo) {
        this.haveinfo = haveinfo;
    }

    public List<String> getRadiobuttonNames() {
        return radiobuttonNames;
    }

    public void setRadiobuttonNames(List<String> radiobuttonNames) {
        this.radiobuttonNames = radiobuttonNames;
    }
}
