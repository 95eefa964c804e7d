/*
 * Describes one upload record: its own id, the lead it belongs to, an identification type and the
 * list of IdentificationDocType entries under it. Ids are ints, so an unset id reads as 0, and the
 * list is stored by reference and stays null until set.
 */
package com.solvavel.ecollectCF.pojo;

import java.util.List;

public class UploadDocumentPojo {

    private int uploadDocId;

    private int leadDetailsId;

    private String identificationType;

    private List<IdentificationDocType> identificationDocTypes;

    public List<IdentificationDocType> getIdentificationDocTypes() {
        return identificationDocTypes;
    }

    public String getIdentificationType() {
        return identificationType;
    }

    public int getLeadDetailsId() {
        return leadDetailsId;
    }

    public int getUploadDocId() {
        return uploadDocId;
    }

    public void setIdentificationDocTypes(List<IdentificationDocType> identificationDocTypes) {
        this.identificationDocTypes = identificationDocTypes;
    }

    public void setIdentificationType(String identificationType) {
        this.identificationType = identificationType;
    }

    public void setLeadDetailsId(int leadDetailsId) {
        this.leadDetailsId = leadDetailsId;
    }

    public void setUploadDocId(int uploadDocId) {
        this.uploadDocId = uploadDocId;
    }

    @Override
    public String toString() {
        return "UploadDocumentPojo [uploadDocId=" + uploadDocId + ", leadDetailsId=" + leadDetailsId
                + ", identificationType=" + identificationType + ", identificationDocTypes=" + identificationDocTypes
                + "]";
    }

}
