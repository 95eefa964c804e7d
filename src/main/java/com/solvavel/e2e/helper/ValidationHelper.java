/*
 * Holds static master data that the lead and contact forms share. The dropdown lists are public
 * and start empty, and no code here fills them; forms read and write them directly.
 * getListOfValidations builds the field rules once, on its first call: each add creates a
 * CustomField, files it in validations under its labelId and files its display name in
 * masterListForLabelIdLabelNameMap. HelperUtils then sets the field's kind, lengths and messages.
 * spinnerMap links a spinner field's labelId to the list that feeds it.
 */
package com.solvavel.e2e.helper;

import com.solvavel.e2e.pojo.CustomField;
import com.solvavel.e2e.pojo.GenericSpinnerData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.HelperUtils;

/**
 * Master data the lead and contact forms share: the dropdown lists filled from the server (countries,
 * states, cities, areas, branches, lead sources, banks, machines ...) and the field rules of the
 * server-driven level forms, by field name (labelId).
 */
public class ValidationHelper {

    /**
     * The first five strings are passed as the widget kind to HelperUtils.configureLengthField* or
     * configureFieldEditable; TEXT to DATEPICKER are passed as the input kind to
     * configureTaggedField.
     */
    private static final String EDITTEXT = "edittext";
    private static final String DATE = "date";
    private static final String SPINNER = "spinner";
    private static final String CHECKBOX = "checkbox";
    private static final String RADIOGROUP = "radiogroup";
    private static final String TEXT = "text";
    private static final String NUMBER = "number";
    private static final String ALPHABETS = "alphabets";
    private static final String EMAIL = "email";
    private static final String DATEPICKER = "datePicker";

    public static List<String> countryList = new ArrayList<>();
    public static List<String> stateList = new ArrayList<>();
    public static List<String> cityList = new ArrayList<>();
    public static List<GenericSpinnerData> countryListWithId = new ArrayList<>();
    public static List<GenericSpinnerData> stateListWithId = new ArrayList<>();
    public static List<GenericSpinnerData> cityListWithId = new ArrayList<>();
    public static List<GenericSpinnerData> areaListWithId = new ArrayList<>();
    /**
     * Put into spinnerMap as this same list object, so entries added here later are seen through
     * spinnerMap too; assigning a new list to the field would leave the map holding the old one.
     */
    public static List<GenericSpinnerData> branchPreferenceList = new ArrayList<>();
    public static List<GenericSpinnerData> leadSourcewithId = new ArrayList<>();
    public static List<GenericSpinnerData> bankNameListWithId = new ArrayList<>();
    public static List<GenericSpinnerData> machineManufactureListWithId = new ArrayList<>();
    public static List<GenericSpinnerData> machineModelNameListWithid = new ArrayList<>();
    public static List<GenericSpinnerData> machineDealerNameListWithid = new ArrayList<>();
    public static List<GenericSpinnerData> machineTypeListWithId = new ArrayList<>();
    public static List<GenericSpinnerData> areaPinCodeListWithID = new ArrayList<>();
    public static List<GenericSpinnerData> areaForGuarantorPinCodeWIthID = new ArrayList<>();
    public static List<GenericSpinnerData> areaForCoApplicantResidencePinCodeWIthId = new ArrayList<>();
    public static List<GenericSpinnerData> officeareaPinCodeWithId = new ArrayList<>();
    public static List<GenericSpinnerData> dealerAreaPincodeWithId = new ArrayList<>();
    public static List<GenericSpinnerData> natureOfBusinessOfList = new ArrayList<>();
    public static List<GenericSpinnerData> comfortableTenureOfLoanList = new ArrayList<>();
    public static List<GenericSpinnerData> businessTypeListWithId = new ArrayList<>();
    public static List<GenericSpinnerData> businessOfficeOwnershipListWithId = new ArrayList<>();

    /** Spinner entries by field name. */
    public static Map<String, List<GenericSpinnerData>> spinnerMap = new HashMap<>();

    /** Display label by field name. */
    public static Map<String, String> masterListForLabelIdLabelNameMap = new HashMap<>();

    /**
     * Private and filled only through add, so callers reach it only through getListOfValidations.
     */
    private static final Map<String, CustomField> validations = new HashMap<>();

    /**
     * The field rules by field name. The same CustomField objects are handed out on every call, so
     * a change a form makes to one (its required flag, say) holds for later forms too.
     */
    public static synchronized Map<String, CustomField> getListOfValidations() {
        // The isEmpty check makes the build run once; because the method is synchronized, a second
        // thread waits and then finds the map filled instead of adding the fields again.
        if (validations.isEmpty()) {
            CustomField field = add("firstName", "First Name");
            // The two numbers are equal for mobileNumber (10, 10) and zipCode (6, 6), whose
            // messages ask for exactly that many digits; the name fields pass 50 and 1.
            HelperUtils.configureLengthFieldWithMessage(field, EDITTEXT, 50, 1, "First Name should contain alphabets only");
            // The last argument repeats the labelId in every call below; the boolean is true only
            // for branchPreferenceId.
            HelperUtils.configureTaggedField(field, ALPHABETS, false, "firstName");

            field = add("lastName", "Last Name");
            HelperUtils.configureLengthFieldWithMessage(field, EDITTEXT, 50, 1, "Last Name should contain alphabets only");
            HelperUtils.configureTaggedField(field, ALPHABETS, false, "lastName");

            field = add("mobileNumber", "Mobile Number");
            HelperUtils.configureLengthFieldWithMessage(field, EDITTEXT, 10, 10, "Mobile Number should be 10 digits");
            HelperUtils.configureTaggedField(field, NUMBER, false, "mobileNumber");

            field = add("emailID", "Email ID");
            // No message is set for email or date of birth, and their second number is 0 where the
            // name fields use 1.
            HelperUtils.configureLengthField(field, EDITTEXT, 100, 0);
            HelperUtils.configureTaggedField(field, EMAIL, false, "emailID");

            field = add("dateOfBirth", "Date of Birth");
            HelperUtils.configureLengthField(field, DATE, 10, 0);
            HelperUtils.configureTaggedField(field, DATEPICKER, false, "dateOfBirth");

            field = add("zipCode", "Pin Code");
            HelperUtils.configureLengthFieldWithMessage(field, EDITTEXT, 6, 6, "Pin Code should be 6 digits");
            HelperUtils.configureTaggedField(field, NUMBER, false, "zipCode");

            field = add("gender", "Gender");
            HelperUtils.configureFieldEditable(field, RADIOGROUP, true, false);
            HelperUtils.configureTaggedField(field, TEXT, false, "gender");
            // The radio choices are fixed here in this order; gender and selectedNewOrExistingCard
            // are the two radio groups.
            field.setRadiobuttonNames(Arrays.asList("Male", "Female"));

            field = add("branchPreferenceId", "Branch Preference");
            HelperUtils.configureFieldEditable(field, SPINNER, true, true);
            HelperUtils.configureTaggedField(field, TEXT, true, "branchPreferenceId");
            // branchPreferenceId is the only field linked in spinnerMap here, and the only one
            // given true for both booleans of configureFieldEditable.
            spinnerMap.put("branchPreferenceId", branchPreferenceList);

            // ServiceType and customerType are spinners too, but this method gives them no
            // spinnerMap entry.
            field = add("ServiceType", "Service Type");
            HelperUtils.configureFieldEditable(field, SPINNER, true, false);
            HelperUtils.configureTaggedField(field, TEXT, false, "ServiceType");

            field = add("customerType", "Customer Type");
            HelperUtils.configureFieldEditable(field, SPINNER, true, false);
            HelperUtils.configureTaggedField(field, TEXT, false, "customerType");

            field = add("selectedNewOrExistingCard", "New or Existing Card");
            HelperUtils.configureFieldEditable(field, RADIOGROUP, true, false);
            HelperUtils.configureTaggedField(field, TEXT, false, "selectedNewOrExistingCard");
            field.setRadiobuttonNames(Arrays.asList("New", "Existing"));

            field = add("orderCampanionCard", "Order Companion Card");
            // A checkbox field: unlike the radio groups, it gets no list of choice names.
            HelperUtils.configureFieldEditable(field, CHECKBOX, true, false);
            HelperUtils.configureTaggedField(field, TEXT, false, "orderCampanionCard");
        }
        // The live map is returned, not a copy, so any change a caller makes to it is seen by
        // every later caller.
        return validations;
    }

    /**
     * Files the field and its label under the same key; a repeated labelId would replace both the
     * earlier CustomField and its label.
     */
    private static CustomField add(String labelId, String labelName) {
        CustomField field = new CustomField();
        field.setLabelId(labelId);
        field.setLabelName(labelName);
        validations.put(labelId, field);
        masterListForLabelIdLabelNameMap.put(labelId, labelName);
        return field;
    }
}
