/*
 * Declares eleven private String fields named after eleven of the twelve keys in FIRINputJson, all
 * but GetCustomerTypeFFPlugin. It has no methods or constructor, so every field starts as null.
 */
package com.solvavel.e2e.pojo;

public class FIRInputParams {
    private String GetBorrowerAgeFFPlugin;

    private String GetBusinessExperienceFFPlugin;
    private String GetBusinessPlaceFFPlugin;
    private String GetDependentCountFFPlugin;
    private String GetEarningFamilyMembersCountFFPlugin;
    private String GetFamilyMembersCountFFPlugin;
    private String GetIncomeTypeFFPlugin;
    private String GetMonthlyFamilyIncomeFFPlugin;
    private String GetOtherIncomeSourceFFPlugin;
    private String GetRunningLoanFFPlugin;
    private String GetSeasonalBusinessFFPlugin;
}
