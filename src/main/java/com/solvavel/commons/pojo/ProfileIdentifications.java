/*
 * Holds one identification entry of a profile as plain strings plus a list of attached document
 * objects, with one getter and one setter per field and no checks of its own. Values go in through
 * the setters and come out through the getters or toString. The class is Serializable, so Java
 * serialization of an instance with a filled document list also needs that list and its elements
 * to be serializable.
 */
package com.solvavel.commons.pojo;

import java.io.Serializable;
import java.util.List;

import unnamed.HelperUtils;

public class ProfileIdentifications implements Serializable {
    private String deferredTillDate;
    private String id;
    /**
     * isDeferred, isDeleted and isWavedOff are strings, not booleans; nothing here parses them, so
     * callers compare whatever text was stored, and an unset flag is null rather than false.
     */
    private String isDeferred;
    private String isDeleted;
    private String isWavedOff;
    private String profileIdentificationDocTypeId;
    /**
     * Null until setProfileIdentificationDocs runs; the setter keeps the caller's list reference,
     * so later changes to that list show up here and in toString.
     */
    private List<profileIdentificationDocs> profileIdentificationDocs;
    private String profileIdentificationTypeId;
    private String status;
    private String trackingState;
    private String value;
    /**
     * Its accessors are gettFlexId and settFlexId, keeping the lowercase t after get and set, so
     * code that matches on accessor names must use that spelling.
     */
    private String tFlexId;

    public String getDeferredTillDate() {
        return this.deferredTillDate;
    }

    public String getId() {
        return this.id;
    }

    public String getIsDeferred() {
        return this.isDeferred;
    }

    public String getIsDeleted() {
        return this.isDeleted;
    }

    public String getIsWavedOff() {
        return this.isWavedOff;
    }

    public String getProfileIdentificationDocTypeId() {
        return this.profileIdentificationDocTypeId;
    }

    public List<profileIdentificationDocs> getProfileIdentificationDocs() {
        return this.profileIdentificationDocs;
    }

    public String getProfileIdentificationTypeId() {
        return this.profileIdentificationTypeId;
    }

    public String getStatus() {
        return this.status;
    }

    public String getTrackingState() {
        return this.trackingState;
    }

    public String getValue() {
        return this.value;
    }

    public String gettFlexId() {
        return this.tFlexId;
    }

    public void setDeferredTillDate(String deferredTillDate) {
        this.deferredTillDate = deferredTillDate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsDeferred(String isDeferred) {
        this.isDeferred = isDeferred;
    }

    public void setIsDeleted(String isDeleted) {
        this.isDeleted = isDeleted;
    }

    public void setIsWavedOff(String isWavedOff) {
        this.isWavedOff = isWavedOff;
    }

    public void setProfileIdentificationDocTypeId(String profileIdentificationDocTypeId) {
        this.profileIdentificationDocTypeId = profileIdentificationDocTypeId;
    }

    public void setProfileIdentificationDocs(List<profileIdentificationDocs> profileIdentificationDocs) {
        this.profileIdentificationDocs = profileIdentificationDocs;
    }

    public void setProfileIdentificationTypeId(String profileIdentificationTypeId) {
        this.profileIdentificationTypeId = profileIdentificationTypeId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTrackingState(String trackingState) {
        this.trackingState = trackingState;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void settFlexId(String tFlexId) {
        this.tFlexId = tFlexId;
    }

    @Override
    public String toString() {
        // Fields are written in an order different from their declarations, and a null String
        // prints as "null" through StringBuilder.append. The builder, ending in ",
        // profileIdentificationDocs=", goes with the list and the closing "]" to
        // HelperUtils.buildStringWithList, whose result is returned. Example: id "5" and status
        // "A" put "id=5, trackingState=..., status=A" into the builder before that call.
        return HelperUtils.buildStringWithList(HelperUtils.newStringBuilder("ProfileIdentifications [profileIdentificationDocTypeId=")
                .append(this.profileIdentificationDocTypeId).append(", id=").append(this.id).append(", trackingState=")
                .append(this.trackingState).append(", status=").append(this.status).append(", deferredTillDate=")
                .append(this.deferredTillDate).append(", profileIdentificationTypeId=")
                .append(this.profileIdentificationTypeId).append(", value=").append(this.value)
                .append(", tFlexId=").append(this.tFlexId).append(", isDeleted=").append(this.isDeleted)
                .append(", isDeferred=").append(this.isDeferred).append(", isWavedOff=").append(this.isWavedOff)
                .append(", profileIdentificationDocs="), this.profileIdentificationDocs, "]");
    }
}
