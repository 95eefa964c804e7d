/*
 * Records one history entry with eleven string fields covering disposition, remarks, a ptpDate,
 * lead and collector ids, a feedback date and a location. An entry can be built empty and filled
 * through setters, or built in one step with the all-arguments constructor. toString renders every
 * field in declaration order for logging or display.
 */
package com.solvavel.e2e.pojo.request;

public class TrialHistory {
    private String id;
    private String dispositionGroup;
    private String dispositionCode;
    private String remarks;
    /**
     * ptpDate and feedbackDate are plain strings, so no date format is enforced here.
     */
    private String ptpDate;
    private String leadId;
    private String collectorId;
    private String collectorName;
    private String feedbackDate;
    /**
     * Latitude and longitude are kept as strings, not numbers, so no parsing or range check
     * happens in this class.
     */
    private String latitude;
    private String longitude;

    /**
     * Leaves every field null, to be filled through the setters.
     */
    public TrialHistory() {}

    public String getCollectorId() {
        return collectorId;
    }

    public String getCollectorName() {
        return collectorName;
    }

    public String getDispositionCode() {
        return dispositionCode;
    }

    public String getDispositionGroup() {
        return dispositionGroup;
    }

    public String getFeedbackDate() {
        return feedbackDate;
    }

    public String getId() {
        return id;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLeadId() {
        return leadId;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getPtpDate() {
        return ptpDate;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setCollectorId(String collectorId) {
        this.collectorId = collectorId;
    }

    public void setCollectorName(String collectorName) {
        this.collectorName = collectorName;
    }

    public void setDispositionCode(String dispositionCode) {
        this.dispositionCode = dispositionCode;
    }

    public void setDispositionGroup(String dispositionGroup) {
        this.dispositionGroup = dispositionGroup;
    }

    public void setFeedbackDate(String feedbackDate) {
        this.feedbackDate = feedbackDate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLeadId(String leadId) {
        this.leadId = leadId;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setPtpDate(String ptpDate) {
        this.ptpDate = ptpDate;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    /**
     * Each value is wrapped in single quotes, and a null field prints as the text null because
     * StringBuilder.append writes null that way. Example: a fresh no-argument instance gives
     * TrialHistory{id='null', dispositionGroup='null', … longitude='null'}.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("TrialHistory{");
        builder.append("id='");
        builder.append(id);
        builder.append('\'');
        builder.append(", dispositionGroup='");
        builder.append(dispositionGroup);
        builder.append('\'');
        builder.append(", dispositionCode='");
        builder.append(dispositionCode);
        builder.append('\'');
        builder.append(", remarks='");
        builder.append(remarks);
        builder.append('\'');
        builder.append(", ptpDate='");
        builder.append(ptpDate);
        builder.append('\'');
        builder.append(", leadId='");
        builder.append(leadId);
        builder.append('\'');
        builder.append(", collectorId='");
        builder.append(collectorId);
        builder.append('\'');
        builder.append(", collectorName='");
        builder.append(collectorName);
        builder.append('\'');
        builder.append(", feedbackDate='");
        builder.append(feedbackDate);
        builder.append('\'');
        builder.append(", latitude='");
        builder.append(latitude);
        builder.append('\'');
        builder.append(", longitude='");
        builder.append(longitude);
        builder.append('\'');
        builder.append('}');
        return builder.toString();
    }

    /**
     * All eleven parameters are strings, so passing them in the wrong order still compiles.
     * Arguments must follow the order id, dispositionGroup, dispositionCode, remarks, ptpDate,
     * leadId, collectorId, collectorName, feedbackDate, latitude, longitude.
     */
    public TrialHistory(String id, String dispositionGroup, String dispositionCode, String remarks, String ptpDate, String leadId, String collectorId, String collectorName, String feedbackDate, String latitude, String longitude) {
        this.id = id;
        this.dispositionGroup = dispositionGroup;
        this.dispositionCode = dispositionCode;
        this.remarks = remarks;
        this.ptpDate = ptpDate;
        this.leadId = leadId;
        this.collectorId = collectorId;
        this.collectorName = collectorName;
        this.feedbackDate = feedbackDate;
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
