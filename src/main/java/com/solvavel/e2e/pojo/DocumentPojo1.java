/*
 * Holds the same eight document fields as DocumentPojo, with the same getters, setters and
 * toString output, but as a separate class with no type relation to it. Its equals walks the
 * fields in the same order. Its hashCode spells the 31-based formula out as explicit steps that
 * give the same number for the same field values. Because equals compares classes exactly, a
 * DocumentPojo1 and a DocumentPojo holding identical data are never equal.
 */
package com.solvavel.e2e.pojo;

import java.io.File;
import java.util.List;

public class DocumentPojo1
{
    private List<File> file;
    private String id;
    private boolean isFileSent;
    private String isRequired;
    private String profileIdentificationTypeId;
    private String profileIdentificationTypeName;
    private String tFlexId;
    private String trackingState;

    /**
     * Returns false at the first field that differs, checking file, id, isFileSent, isRequired,
     * both profile identification fields, tFlexId and finally trackingState. A null on one side is
     * equal only to a null on the other.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        DocumentPojo1 documentPojo = (DocumentPojo1) obj;
        if (this.file == null) {
            if (documentPojo.file != null) {
                return false;
            }
        } else if (!this.file.equals(documentPojo.file)) {
            return false;
        }
        if (this.id == null) {
            if (documentPojo.id != null) {
                return false;
            }
        } else if (!this.id.equals(documentPojo.id)) {
            return false;
        }
        if (this.isFileSent != documentPojo.isFileSent) {
            return false;
        }
        if (this.isRequired == null) {
            if (documentPojo.isRequired != null) {
                return false;
            }
        } else if (!this.isRequired.equals(documentPojo.isRequired)) {
            return false;
        }
        if (this.profileIdentificationTypeId == null) {
            if (documentPojo.profileIdentificationTypeId != null) {
                return false;
            }
        } else if (!this.profileIdentificationTypeId.equals(documentPojo.profileIdentificationTypeId)) {
            return false;
        }
        if (this.profileIdentificationTypeName == null) {
            if (documentPojo.profileIdentificationTypeName != null) {
                return false;
            }
        } else if (!this.profileIdentificationTypeName.equals(documentPojo.profileIdentificationTypeName)) {
            return false;
        }
        if (this.tFlexId == null) {
            if (documentPojo.tFlexId != null) {
                return false;
            }
        } else if (!this.tFlexId.equals(documentPojo.tFlexId)) {
            return false;
        }
        // The last field's comparison decides the result directly, so every earlier field has
        // already matched when this point is reached.
        if (this.trackingState == null) {
            if (documentPojo.trackingState != null) {
                return false;
            }
            return true;
        } else if (this.trackingState.equals(documentPojo.trackingState)) {
            return true;
        } else {
            return false;
        }
    }

    public List<File> getFile() {
        return this.file;
    }

    public String getId() {
        return this.id;
    }

    public String getIsRequired() {
        return this.isRequired;
    }

    public String getProfileIdentificationTypeId() {
        return this.profileIdentificationTypeId;
    }

    public String getProfileIdentificationTypeName() {
        return this.profileIdentificationTypeName;
    }

    public String getTFlexId() {
        return this.tFlexId;
    }

    public String getTrackingState() {
        return this.trackingState;
    }

    public String gettFlexId() {
        return this.tFlexId;
    }

    /**
     * Each step adds the next field's hash to the running total and multiplies by 31 in advance,
     * so the final trackingState hash is added without a trailing multiply. The result equals
     * DocumentPojo's hashCode for the same values.
     */
    public int hashCode() {
        // fieldHash holds each field's hash in turn and, from the tFlexId step on, also holds the
        // running total.
        int fieldHash;
        int trackingStateHash = 0;
        // With file null this gives (0+31)*31 = 961, which is 31*(31*1+0): the value DocumentPojo
        // reaches after file, already multiplied for the next field.
        int hashCode = ((this.file == null ? 0 : this.file.hashCode()) + 31) * 31;
        if (this.id == null) {
            fieldHash = 0;
        } else {
            fieldHash = this.id.hashCode();
        }
        // Adds the id hash, multiplies by 31, adds 1231 for true or 1237 for false, and multiplies
        // again. Continuing from 961 with id null and the flag false: (961*31+1237)*31 = 31028*31
        // = 961868.
        hashCode = (((hashCode + fieldHash) * 31) + (this.isFileSent ? 1231 : 1237)) * 31;
        if (this.isRequired == null) {
            fieldHash = 0;
        } else {
            fieldHash = this.isRequired.hashCode();
        }
        hashCode = (hashCode + fieldHash) * 31;
        if (this.profileIdentificationTypeId == null) {
            fieldHash = 0;
        } else {
            fieldHash = this.profileIdentificationTypeId.hashCode();
        }
        hashCode = (hashCode + fieldHash) * 31;
        if (this.profileIdentificationTypeName == null) {
            fieldHash = 0;
        } else {
            fieldHash = this.profileIdentificationTypeName.hashCode();
        }
        hashCode = (hashCode + fieldHash) * 31;
        if (this.tFlexId == null) {
            fieldHash = 0;
        } else {
            fieldHash = this.tFlexId.hashCode();
        }
        // The total now covers everything except trackingState. Int overflow wraps silently here,
        // matching the other class's arithmetic.
        fieldHash = (hashCode + fieldHash) * 31;
        if (this.trackingState != null) {
            trackingStateHash = this.trackingState.hashCode();
        }
        return fieldHash + trackingStateHash;
    }

    public boolean isFileSent() {
        return this.isFileSent;
    }

    public void setFile(List<File> file) {
        this.file = file;
    }

    public void setFileSent(boolean isFileSent) {
        this.isFileSent = isFileSent;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsRequired(String isRequired) {
        this.isRequired = isRequired;
    }

    public void setProfileIdentificationTypeId(String profileIdentificationTypeId) {
        this.profileIdentificationTypeId = profileIdentificationTypeId;
    }

    public void setProfileIdentificationTypeName(String profileIdentificationTypeName) {
        this.profileIdentificationTypeName = profileIdentificationTypeName;
    }

    public void setTFlexId(String tFlexId) {
        this.tFlexId = tFlexId;
    }

    public void setTrackingState(String trackingState) {
        this.trackingState = trackingState;
    }

    public void settFlexId(String tFlexId) {
        this.tFlexId = tFlexId;
    }

    /**
     * Labels the output DocumentPojo rather than DocumentPojo1, so the printed text does not show
     * which of the two classes produced it.
     */
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("DocumentPojo [id=");
        stringBuilder.append(this.id);
        stringBuilder.append(", trackingState=");
        stringBuilder.append(this.trackingState);
        stringBuilder.append(", isRequired=");
        stringBuilder.append(this.isRequired);
        stringBuilder.append(", profileIdentificationTypeName=");
        stringBuilder.append(this.profileIdentificationTypeName);
        stringBuilder.append(", profileIdentificationTypeId=");
        stringBuilder.append(this.profileIdentificationTypeId);
        stringBuilder.append(", tFlexId=");
        stringBuilder.append(this.tFlexId);
        stringBuilder.append(", file=");
        stringBuilder.append(this.file);
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
