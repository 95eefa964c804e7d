/*
 * Holds one set of performance report figures, each kept as text and moved in and out through
 * plain getters and setters with no parsing, validation or derivation between fields. It
 * implements Serializable, and every field is a String, so an instance can pass through standard
 * Java serialization as a whole. toString renders every field on one line for logging or
 * debugging.
 */
package com.solvavel.ecollectCF.pojo.supervisor;

import java.io.Serializable;

public class MyPerformanceReportData implements Serializable {

    /**
     * Counts, amounts and percentages all arrive and leave as text exactly as they were set, and
     * nothing here trims or checks them. A field that was never set stays null.
     */
    private String attendanceOfAccountPresent;

    /**
     * This is not computed from the present and working attendance fields. The getter returns only
     * what the matching setter last stored, so whoever fills this object must keep the three
     * values consistent.
     */
    private String attendanceOfAccountTotalPercent;

    private String attendanceOfAccountWorking;

    private String casesVisited;

    private String centerVisited;

    private String posAllocated;

    private String ptpGenerated;

    private String resolved;

    private String totalAccountAllocation;

    private String totalCollection;

    private String totalPOSResolved;

    public String getAttendanceOfAccountPresent() {
        return attendanceOfAccountPresent;
    }

    public String getAttendanceOfAccountTotalPercent() {
        return attendanceOfAccountTotalPercent;
    }

    public String getAttendanceOfAccountWorking() {
        return attendanceOfAccountWorking;
    }

    public String getCasesVisited() {
        return casesVisited;
    }

    public String getCenterVisited() {
        return centerVisited;
    }

    public String getPosAllocated() {
        return posAllocated;
    }

    public String getPtpGenerated() {
        return ptpGenerated;
    }

    public String getResolved() {
        return resolved;
    }

    public String getTotalAccountAllocation() {
        return totalAccountAllocation;
    }

    public String getTotalCollection() {
        return totalCollection;
    }

    public String getTotalPOSResolved() {
        return totalPOSResolved;
    }

    /**
     * Setters overwrite the field unconditionally. Passing null clears it, and toString then
     * prints the quoted text null, for example attendanceOfAccountPresent='null'.
     */
    public void setAttendanceOfAccountPresent(String attendanceOfAccountPresent) {
        this.attendanceOfAccountPresent = attendanceOfAccountPresent;
    }

    public void setAttendanceOfAccountTotalPercent(String attendanceOfAccountTotalPercent) {
        this.attendanceOfAccountTotalPercent = attendanceOfAccountTotalPercent;
    }

    public void setAttendanceOfAccountWorking(String attendanceOfAccountWorking) {
        this.attendanceOfAccountWorking = attendanceOfAccountWorking;
    }

    public void setCasesVisited(String casesVisited) {
        this.casesVisited = casesVisited;
    }

    public void setCenterVisited(String centerVisited) {
        this.centerVisited = centerVisited;
    }

    public void setPosAllocated(String posAllocated) {
        this.posAllocated = posAllocated;
    }

    public void setPtpGenerated(String ptpGenerated) {
        this.ptpGenerated = ptpGenerated;
    }

    public void setResolved(String resolved) {
        this.resolved = resolved;
    }

    public void setTotalAccountAllocation(String totalAccountAllocation) {
        this.totalAccountAllocation = totalAccountAllocation;
    }

    public void setTotalCollection(String totalCollection) {
        this.totalCollection = totalCollection;
    }

    public void setTotalPOSResolved(String totalPOSResolved) {
        this.totalPOSResolved = totalPOSResolved;
    }

    /**
     * The output is labelled MyPerformanceReport rather than with the class name. Fields are
     * listed starting from totalAccountAllocation rather than in declaration order, so reordering
     * the declarations does not change the logged text.
     */
    @Override
    public String toString() {
        return "MyPerformanceReport{" +
                "totalAccountAllocation='" + totalAccountAllocation + '\'' +
                ", casesVisited='" + casesVisited + '\'' +
                ", ptpGenerated='" + ptpGenerated + '\'' +
                ", posAllocated='" + posAllocated + '\'' +
                ", totalCollection='" + totalCollection + '\'' +
                ", totalPOSResolved='" + totalPOSResolved + '\'' +
                ", resolved='" + resolved + '\'' +
                ", centerVisited='" + centerVisited + '\'' +
                ", attendanceOfAccountPresent='" + attendanceOfAccountPresent + '\'' +
                ", attendanceOfAccountWorking='" + attendanceOfAccountWorking + '\'' +
                ", attendanceOfAccountTotalPercent='" + attendanceOfAccountTotalPercent + '\'' +
                '}';
    }
}
