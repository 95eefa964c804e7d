/*
 * Holds a fixed list of twelve key strings, each ending in FFPlugin, in a private array with no
 * accessor and no other member.
 */
package com.solvavel.e2e.pojo;

public class FIRINputJson {
    private String[] DropDownKeys = {"GetBusinessPlaceFFPlugin","GetBusinessExperienceFFPlugin",
            "GetDependentCountFFPlugin","GetBorrowerAgeFFPlugin",
            "GetCustomerTypeFFPlugin","GetEarningFamilyMembersCountFFPlugin",
            "GetFamilyMembersCountFFPlugin","GetIncomeTypeFFPlugin",
            "GetMonthlyFamilyIncomeFFPlugin","GetOtherIncomeSourceFFPlugin",
            "GetRunningLoanFFPlugin","GetSeasonalBusinessFFPlugin"};
}
