/*
 * Holds eight string fields and three boolean flags, filled through setters and read through
 * getters with no logic between them. The strings default to null and the flags to false until
 * set. The flag getters are named isIsDeferred, isIsDelete and isIsWavedOff, so under JavaBeans
 * naming their properties are isDeferred, isDelete and isWavedOff, the same as the field names and
 * the setters.
 */
package com.solvavel.e2e.pojo;

public class GetLeadDocumentResponse {
    /**
     * deferredTillDate is kept as text and is not linked to isDeferred here, so setting one does
     * not change the other.
     */
    private String deferredTillDate;
    private String  fileName;
    private String id;
    private String identificationDocId;
    private String identificationDocTypeId;
    private String identificationTypeId;
    /**
     * These are primitive booleans rather than Boolean, so a value that was never set cannot be
     * told apart from false.
     */
    private boolean isDeferred;
    private boolean isDelete;
    private boolean isWavedOff;
    private String path;
    private String tflexId;

    public String getDeferredTillDate() {
        return deferredTillDate;
    }

    public String getFileName() {
        return fileName;
    }

    public String getId() {
        return id;
    }

    public String getIdentificationDocId() {
        return identificationDocId;
    }

    public String getIdentificationDocTypeId() {
        return identificationDocTypeId;
    }

    public String getIdentificationTypeId() {
        return identificationTypeId;
    }

    public String getPath() {
        return path;
    }

    public String getTflexId() {
        return tflexId;
    }

    public boolean isIsDeferred() {
        return isDeferred;
    }

    public boolean isIsDelete() {
        return isDelete;
    }

    public boolean isIsWavedOff() {
        return isWavedOff;
    }

    public void setDeferredTillDate(String deferredTillDate) {
        this.deferredTillDate = deferredTillDate;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdentificationDocId(String identificationDocId) {
        this.identificationDocId = identificationDocId;
    }

    public void setIdentificationDocTypeId(String identificationDocTypeId) {
        this.identificationDocTypeId = identificationDocTypeId;
    }

    public void setIdentificationTypeId(String identificationTypeId) {
        this.identificationTypeId = identificationTypeId;
    }

    public void setIsDeferred(boolean isDeferred) {
        this.isDeferred = isDeferred;
    }

    public void setIsDelete(boolean isDelete) {
        this.isDelete = isDelete;
    }

    public void setIsWavedOff(boolean isWavedOff) {
        this.isWavedOff = isWavedOff;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setTflexId(String tflexId) {
        this.tflexId = tflexId;
    }
}
