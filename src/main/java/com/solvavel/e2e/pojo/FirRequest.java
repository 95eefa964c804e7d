/*
 * Holds one set of string inputs: twelve attributes that each have a Score field and a Value
 * field, plus LeadId and ValueCustomerType. It is built through the implicit no-argument
 * constructor and filled through setters, then read back through getters. Nothing is computed,
 * parsed or checked, so every field stays null until set and any string, numeric or not, is
 * accepted as given. toString renders all twenty-six fields as one line.
 */
package com.solvavel.e2e.pojo;

public class FirRequest {
    /**
     * The twelve Score fields run in the same order as the twelve Value fields after them, so the
     * nth Score field and the nth Value field share a suffix, such as ScoreBorrowerAge with
     * ValueBorrowerAge. Fields start with an uppercase letter while the accessors follow JavaBeans
     * naming, so the bean property behind getScoreFamilyMemberCount is scoreFamilyMemberCount.
     * Anything that matches by field name rather than by accessor sees the capitalized form.
     */
    private String ScoreFamilyMemberCount;
    private String ScoreBorrowerAge;
    private String ScoreEarningFamilyMember;
    private String ScoreDependent;
    private String ScoreIncomeType;
    private String ScoreMonthlyFamilyIncome;
    private String ScoreAnyLoanRunning;
    private String ScorePlaceofBusiness;
    private String ScoreExperienceinbusiness;
    private String ScoreSeasonalbusiness;
    private String ScoreIncomeotherthanbusiness;
    private String ScorePropertyUsage;
    /**
     * Value fields pair with the Score fields above by suffix and are plain strings as well, so a
     * number such as an age is stored as text like "35" and never parsed here.
     */
    private String ValueFamilyMemberCount;
    private String ValueBorrowerAge;
    private String ValueEarningFamilyMember;
    private String ValueDependent;
    private String ValueIncomeType;
    private String ValueMonthlyFamilyIncome;
    private String ValueAnyLoanRunning;
    private String ValuePlaceofBusiness;
    private String ValueExperienceinbusiness;
    private String ValueSeasonalbusiness;
    private String ValueIncomeotherthanbusiness;
    private String ValuePropertyUsage;
    /**
     * LeadId is declared after all the paired fields, so toString prints it near the end rather
     * than first.
     */
    private String LeadId;
    /**
     * ValueCustomerType has no ScoreCustomerType partner, so code that walks the Score/Value pairs
     * by suffix has to handle it separately.
     */
    private String ValueCustomerType;

    /**
     * Getters are arranged alphabetically, not in field order: LeadId first, then the Score
     * accessors, then the Value accessors. Each returns the stored reference, which is null for
     * any field never set.
     */
    public String getLeadId() {
        return LeadId;
    }

    public String getScoreAnyLoanRunning() {
        return ScoreAnyLoanRunning;
    }

    public String getScoreBorrowerAge() {
        return ScoreBorrowerAge;
    }

    public String getScoreDependent() {
        return ScoreDependent;
    }

    public String getScoreEarningFamilyMember() {
        return ScoreEarningFamilyMember;
    }

    public String getScoreExperienceinbusiness() {
        return ScoreExperienceinbusiness;
    }

    public String getScoreFamilyMemberCount() {
        return ScoreFamilyMemberCount;
    }

    public String getScoreIncomeType() {
        return ScoreIncomeType;
    }

    public String getScoreIncomeotherthanbusiness() {
        return ScoreIncomeotherthanbusiness;
    }

    public String getScoreMonthlyFamilyIncome() {
        return ScoreMonthlyFamilyIncome;
    }

    public String getScorePlaceofBusiness() {
        return ScorePlaceofBusiness;
    }

    public String getScorePropertyUsage() {
        return ScorePropertyUsage;
    }

    public String getScoreSeasonalbusiness() {
        return ScoreSeasonalbusiness;
    }

    public String getValueAnyLoanRunning() {
        return ValueAnyLoanRunning;
    }

    public String getValueBorrowerAge() {
        return ValueBorrowerAge;
    }

    /**
     * Sorts alphabetically among the paired Value getters, although its field is the one Value
     * field without a Score partner.
     */
    public String getValueCustomerType() {
        return ValueCustomerType;
    }

    public String getValueDependent() {
        return ValueDependent;
    }

    public String getValueEarningFamilyMember() {
        return ValueEarningFamilyMember;
    }

    public String getValueExperienceinbusiness() {
        return ValueExperienceinbusiness;
    }

    public String getValueFamilyMemberCount() {
        return ValueFamilyMemberCount;
    }

    public String getValueIncomeType() {
        return ValueIncomeType;
    }

    public String getValueIncomeotherthanbusiness() {
        return ValueIncomeotherthanbusiness;
    }

    public String getValueMonthlyFamilyIncome() {
        return ValueMonthlyFamilyIncome;
    }

    public String getValuePlaceofBusiness() {
        return ValuePlaceofBusiness;
    }

    public String getValuePropertyUsage() {
        return ValuePropertyUsage;
    }

    public String getValueSeasonalbusiness() {
        return ValueSeasonalbusiness;
    }

    /**
     * Setters follow the same alphabetical order as the getters and assign the argument unchanged,
     * with no trimming, null check or format check. A second call for the same field simply
     * replaces the earlier value.
     */
    public void setLeadId(String leadId) {
        LeadId = leadId;
    }

    public void setScoreAnyLoanRunning(String scoreAnyLoanRunning) {
        ScoreAnyLoanRunning = scoreAnyLoanRunning;
    }

    public void setScoreBorrowerAge(String scoreBorrowerAge) {
        ScoreBorrowerAge = scoreBorrowerAge;
    }

    public void setScoreDependent(String scoreDependent) {
        ScoreDependent = scoreDependent;
    }

    public void setScoreEarningFamilyMember(String scoreEarningFamilyMember) {
        ScoreEarningFamilyMember = scoreEarningFamilyMember;
    }

    public void setScoreExperienceinbusiness(String scoreExperienceinbusiness) {
        ScoreExperienceinbusiness = scoreExperienceinbusiness;
    }

    public void setScoreFamilyMemberCount(String scoreFamilyMemberCount) {
        ScoreFamilyMemberCount = scoreFamilyMemberCount;
    }

    public void setScoreIncomeType(String scoreIncomeType) {
        ScoreIncomeType = scoreIncomeType;
    }

    public void setScoreIncomeotherthanbusiness(String scoreIncomeotherthanbusiness) {
        ScoreIncomeotherthanbusiness = scoreIncomeotherthanbusiness;
    }

    public void setScoreMonthlyFamilyIncome(String scoreMonthlyFamilyIncome) {
        ScoreMonthlyFamilyIncome = scoreMonthlyFamilyIncome;
    }

    public void setScorePlaceofBusiness(String scorePlaceofBusiness) {
        ScorePlaceofBusiness = scorePlaceofBusiness;
    }

    public void setScorePropertyUsage(String scorePropertyUsage) {
        ScorePropertyUsage = scorePropertyUsage;
    }

    public void setScoreSeasonalbusiness(String scoreSeasonalbusiness) {
        ScoreSeasonalbusiness = scoreSeasonalbusiness;
    }

    public void setValueAnyLoanRunning(String valueAnyLoanRunning) {
        ValueAnyLoanRunning = valueAnyLoanRunning;
    }

    public void setValueBorrowerAge(String valueBorrowerAge) {
        ValueBorrowerAge = valueBorrowerAge;
    }

    public void setValueCustomerType(String valueCustomerType) {
        ValueCustomerType = valueCustomerType;
    }

    public void setValueDependent(String valueDependent) {
        ValueDependent = valueDependent;
    }

    public void setValueEarningFamilyMember(String valueEarningFamilyMember) {
        ValueEarningFamilyMember = valueEarningFamilyMember;
    }

    public void setValueExperienceinbusiness(String valueExperienceinbusiness) {
        ValueExperienceinbusiness = valueExperienceinbusiness;
    }

    public void setValueFamilyMemberCount(String valueFamilyMemberCount) {
        ValueFamilyMemberCount = valueFamilyMemberCount;
    }

    public void setValueIncomeType(String valueIncomeType) {
        ValueIncomeType = valueIncomeType;
    }

    public void setValueIncomeotherthanbusiness(String valueIncomeotherthanbusiness) {
        ValueIncomeotherthanbusiness = valueIncomeotherthanbusiness;
    }

    public void setValueMonthlyFamilyIncome(String valueMonthlyFamilyIncome) {
        ValueMonthlyFamilyIncome = valueMonthlyFamilyIncome;
    }

    public void setValuePlaceofBusiness(String valuePlaceofBusiness) {
        ValuePlaceofBusiness = valuePlaceofBusiness;
    }

    public void setValuePropertyUsage(String valuePropertyUsage) {
        ValuePropertyUsage = valuePropertyUsage;
    }

    public void setValueSeasonalbusiness(String valueSeasonalbusiness) {
        ValueSeasonalbusiness = valueSeasonalbusiness;
    }

    /**
     * Each value is wrapped in single quotes, so an unset field prints as 'null'. With only
     * ScoreBorrowerAge set to "5", the output begins FirRequest{ScoreFamilyMemberCount='null',
     * ScoreBorrowerAge='5'.
     */
    @Override
    public String toString() {
        // Fields appear in declaration order, not in the alphabetical accessor order, ending with
        // LeadId and then ValueCustomerType. A field added to the class is absent from this string
        // unless it is also added here.
        return "FirRequest{" +
                "ScoreFamilyMemberCount='" + ScoreFamilyMemberCount + '\'' +
                ", ScoreBorrowerAge='" + ScoreBorrowerAge + '\'' +
                ", ScoreEarningFamilyMember='" + ScoreEarningFamilyMember + '\'' +
                ", ScoreDependent='" + ScoreDependent + '\'' +
                ", ScoreIncomeType='" + ScoreIncomeType + '\'' +
                ", ScoreMonthlyFamilyIncome='" + ScoreMonthlyFamilyIncome + '\'' +
                ", ScoreAnyLoanRunning='" + ScoreAnyLoanRunning + '\'' +
                ", ScorePlaceofBusiness='" + ScorePlaceofBusiness + '\'' +
                ", ScoreExperienceinbusiness='" + ScoreExperienceinbusiness + '\'' +
                ", ScoreSeasonalbusiness='" + ScoreSeasonalbusiness + '\'' +
                ", ScoreIncomeotherthanbusiness='" + ScoreIncomeotherthanbusiness + '\'' +
                ", ScorePropertyUsage='" + ScorePropertyUsage + '\'' +
                ", ValueFamilyMemberCount='" + ValueFamilyMemberCount + '\'' +
                ", ValueBorrowerAge='" + ValueBorrowerAge + '\'' +
                ", ValueEarningFamilyMember='" + ValueEarningFamilyMember + '\'' +
                ", ValueDependent='" + ValueDependent + '\'' +
                ", ValueIncomeType='" + ValueIncomeType + '\'' +
                ", ValueMonthlyFamilyIncome='" + ValueMonthlyFamilyIncome + '\'' +
                ", ValueAnyLoanRunning='" + ValueAnyLoanRunning + '\'' +
                ", ValuePlaceofBusiness='" + ValuePlaceofBusiness + '\'' +
                ", ValueExperienceinbusiness='" + ValueExperienceinbusiness + '\'' +
                ", ValueSeasonalbusiness='" + ValueSeasonalbusiness + '\'' +
                ", ValueIncomeotherthanbusiness='" + ValueIncomeotherthanbusiness + '\'' +
                ", ValuePropertyUsage='" + ValuePropertyUsage + '\'' +
                ", LeadId='" + LeadId + '\'' +
                ", ValueCustomerType='" + ValueCustomerType + '\'' +
                '}';
    }
}
