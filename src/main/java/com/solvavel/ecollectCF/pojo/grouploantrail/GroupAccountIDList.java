/*
 * Per-account entry in a group update, pairing an account ID with an uploaded file name and a
 * boolean groupAttendancetype flag; GroupUpdateTrail holds a list of these.
 */
package com.solvavel.ecollectCF.pojo.grouploantrail;

public class GroupAccountIDList {
    /**
     * Field is capitalised AccountId while its accessors use accountId, so mapping by field name
     * and by getter see different property names.
     */
    private String AccountId;
    private String uploadedFileName;
    /**
     * Stays false until setGroupAttendancetype is called.
     */
    private boolean groupAttendancetype;

    public String getAccountId() {
        return AccountId;
    }

    public String getUploadedFileName() {
        return uploadedFileName;
    }

    public boolean isGroupAttendancetype() {
        return groupAttendancetype;
    }

    public void setAccountId(String accountId) {
        AccountId = accountId;
    }

    public void setGroupAttendancetype(boolean groupAttendancetype) {
        this.groupAttendancetype = groupAttendancetype;
    }

    public void setUploadedFileName(String uploadedFileName) {
        this.uploadedFileName = uploadedFileName;
    }

    @Override
    public String toString() {
        return "GroupAccountIDList{" +
                "AccountId='" + AccountId + '\'' +
                ", uploadedFileName='" + uploadedFileName + '\'' +
                ", groupAttendancetype=" + groupAttendancetype +
                '}';
    }
}
