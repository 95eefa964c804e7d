package com.solvavel.commons.pojo;

/**
 * One document type accepted as an ID proof (the registration's document list).
 */
public class ViewIdentificationDocTypes {
    private String id;
    private String customId;

    public String getId() {
        return id;
    }

    public String getCustomId() {
        return customId;
    }
}
