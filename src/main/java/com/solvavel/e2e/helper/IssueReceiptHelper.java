/*
 * Static helpers for a receipt-entry screen: date-string reformatting, email and PAN-style pattern
 * checks, word capitalisation, two dialog builders, and a set of form validators. Each validator
 * tests its rules in a fixed order and stops at the first failure. On failure it shows an alert
 * through CommonHelper.showCustomAlert under the title IssueReceipt, often moves focus to the
 * offending EditText, and returns false; true means every check passed. The payment validators
 * compare the chosen mode text against CASH_MODE, CHEQUE_MODE and PaymentMode.DD, and hand
 * cheque-like modes to one of two private validateChequePaymentMode overloads. Nothing is shared
 * between calls except the constants.
 */
package com.solvavel.e2e.helper;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.widget.EditText;

import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.ecollectCF.enums.PaymentMode;
import com.solvavel.encollect_demo.R;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.HelperUtils;

@SuppressLint("DefaultLocale")
public class IssueReceiptHelper
{
    private static final String EMAIL_PATTERN = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@"
            + "[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";
    /**
     * Used with String.matches, so the whole input must fit. In effect it accepts an alphanumeric
     * string holding at least one letter and at least one digit, in any order and of any length:
     * ABCDE1234F and 1A pass, while ABCDEF, 123456 and anything with a space or symbol fail.
     */
    public static final String PAN_NUMBER_PATTERN = "(([a-zA-Z]+[0-9]+)+|(([0-9]+[a-zA-Z]+)+))[0-9a-zA-Z]*";
    /**
     * Title-cases the enum's toString text in the default locale: if it yields CASH, the result is
     * Cash. validatePaymentDetails and validatePaymentSkyeBank compare the user's mode string to
     * this exact text, so case matters.
     */
    @SuppressLint("DefaultLocale")
    public static final String CASH_MODE = Character.toString(PaymentMode.CASH.toString().charAt(0)).toUpperCase()
            + PaymentMode.CASH.toString().toLowerCase().substring(1);
    /**
     * Built the same way as CASH_MODE, for example CHEQUE becomes Cheque. It is also joined with a
     * slash and PaymentMode.DD's raw text to form the combined cheque/DD mode string.
     */
    public static final String CHEQUE_MODE = Character.toString(PaymentMode.CHEQUE.toString().charAt(0)).toUpperCase()
            + PaymentMode.CHEQUE.toString().toLowerCase().substring(1);

    /**
     * Reads dd-MM-yyyy and writes dd-MMM-yyyy through HelperUtils.formatDate, so the numeric month
     * becomes its short name. A ParseException is swallowed and null is then passed to formatDate.
     * SimpleDateFormat is lenient by default, so an out-of-range day or month rolls over instead
     * of failing.
     */
    public static String converDate(String date){
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
        Date dateValue = null;
        try {
            dateValue = sdf.parse(date);
        } catch (ParseException e) {
        }
        return HelperUtils.formatDate("dd-MMM-yyyy",dateValue);
    }
    /**
     * Reads yyyy-MM-dd and formats dd/MMM/yy directly with SimpleDateFormat rather than through
     * HelperUtils, giving a two-digit year. The reassignment of date only happens when parsing
     * succeeds.
     */
    public static String converDateFormat(String date){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date dateValue = null;
        try {
            dateValue = sdf.parse(date);
            date =new SimpleDateFormat("dd/MMM/yy").format(dateValue);
        } catch (ParseException e) {
            // unparsable input is returned unchanged
        }

        return date;
    }

    /**
     * yyyy-MM-dd in, dd/MM/yyyy out via HelperUtils.formatDate; on a parse failure null is passed
     * on.
     */
    public static String converDateFormat1(String date){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date dateValue = null;
        try {
            dateValue = sdf.parse(date);
        } catch (ParseException e) {
        }
        return HelperUtils.formatDate("dd/MM/yyyy",dateValue);
    }

    /**
     * The reverse direction of converDateFormat1: dd/MM/yyyy in, yyyy-MM-dd out. A failed parse
     * passes null to formatDate.
     */
    public static String converDateFormat5(String date){
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        Date dateValue = null;
        try {
            dateValue = sdf.parse(date);
        } catch (ParseException e) {
        }
        return HelperUtils.formatDate("yyyy-MM-dd",dateValue);
    }

    /**
     * Same output as converDateFormat5 but expects hyphens, dd-MM-yyyy, on input; a
     * slash-separated date fails to parse here.
     */
    public static String converDateFormatForTrail(String date){
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
        Date dateValue = null;
        try {
            dateValue = sdf.parse(date);
        } catch (ParseException e) {
        }
        return HelperUtils.formatDate("yyyy-MM-dd",dateValue);
    }
    /**
     * yyyy-MM-dd in, dd MMM out, so the year is dropped from the result.
     */
    public static String converDateToMonth(String date){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date dateValue = null;
        try {
            dateValue = sdf.parse(date);
        } catch (ParseException e) {
        }
        return HelperUtils.formatDate("dd MMM",dateValue);
    }
    /**
     * Reads the hyphenated dd-MM-yyyy form and, like converDateToMonth, outputs only day and short
     * month name.
     */
    public static String converDateToYear(String date){
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
        Date dateValue = null;
        try {
            dateValue = sdf.parse(date);
        } catch (ParseException e) {
        }
        return HelperUtils.formatDate("dd MMM",dateValue);
    }
    /**
     * Month-first MM/dd/yyyy input, so the first field is read as the month; output is
     * dd-MMM-yyyy.
     */
    @SuppressLint("SimpleDateFormat")
    public static String converFormatDate(String date){
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
        Date dateValue = null;
        try {
            dateValue = sdf.parse(date);
        } catch (ParseException e) {
        }
        return HelperUtils.formatDate("dd-MMM-yyyy",dateValue);
    }

    /**
     * <ul>
     * <li> Default dialog style of the application.AlertDialog.Builder{@link AlertDialog.Builder}</li>
     * </ul>
     * @param mContext Context object
     * @param description String object
     * @return AlertDialog.Builder object
     */
    public static AlertDialog.Builder defaultDialog(Context mContext,String description)
    {
        // R.style.DialogTheme gives every dialog from this helper the same look.
        AlertDialog.Builder builder=new AlertDialog.Builder(mContext,R.style.DialogTheme);
        // setCancelable(false) stops back presses and outside taps from dismissing the dialog, so
        // the No button is the built-in way out.
        builder
                .setMessage(description)
                .setCancelable(false)
                .setNegativeButton("No",new DialogInterface.OnClickListener()
                {
                    // cancel() dismisses the dialog and fires any cancel listener the caller
                    // attaches to the builder.
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        // Returned unbuilt and unshown so the caller can add a positive button before create() or
        // show().
        return builder;
    }


    /**
     * <ul>
     * <li> Default dialog style of the application.AlertDialog.Builder{@link AlertDialog.Builder}</li>
     * </ul>
     * @param mContext Context object
     * @param description String object
     * @return AlertDialog.Builder object
     */
    public static AlertDialog.Builder defaultDialog_logout(Context mContext,String description)
    {
        // Like defaultDialog but with no button and still non-cancelable, so the caller has to add
        // at least one button or the user cannot close it.
        AlertDialog.Builder builder=new AlertDialog.Builder(mContext,R.style.DialogTheme);
        builder
                .setMessage(description)
                .setCancelable(false);
        return builder;
    }

    /**
     * The pattern is compiled on every call. email must be non-null, and matches() requires the
     * whole string to fit EMAIL_PATTERN.
     */
    public static boolean isValidEmail(final String email) {

        Pattern pattern = Pattern.compile(EMAIL_PATTERN);
        Matcher matcher = pattern.matcher(email);
        return matcher.matches();

    }

    /**
     * <ul>
     * <li>This method will convert the first letter of each word to capital and the rest to lower case</li>
     * </ul>
     * @param inputString String object
     * @return String, or null if inputString is null
     */
    @SuppressLint("DefaultLocale")
    public static String toCamelCase(String inputString) {
        // A null input returns null rather than throwing.
        if(inputString == null)return null;
        // Capacity is the input length because the output keeps the same characters and, for
        // single-spaced text, the same length.
        StringBuilder sb = new StringBuilder(inputString.length());
        // Splitting on single spaces gives empty words for runs of spaces; those get no letters
        // but still get the separator below, which keeps the spacing.
        for (String word : inputString.split(" ")) {
            if(!word.isEmpty()) {
                sb.append(word.substring(0,1).toUpperCase());
                sb.append(word.substring(1).toLowerCase());
            }
            // A space is added after each word until the builder has reached the input's length,
            // so no trailing space is added after the last word. Example hello WORLD: after Hello
            // the length is 5, not 11, so a space is added; after World it is 11, so none is
            // added, giving Hello World.
            if(!(sb.length()==inputString.length()))
                sb.append(" ");
        }
        return sb.toString();
    }

    /**
     * Returns the result of matching PAN_NUMBER_PATTERN; a null string throws a
     * NullPointerException from matches().
     */
    public static boolean vaidatePanNumber(String string)
    {
        boolean panVaildate=false;
        if (string.matches(PAN_NUMBER_PATTERN)) {
            panVaildate=true;
        }
        return panVaildate;
    }

    /**
     * Description:Validate the Amount Description
     *
     * @param mContext          Context Object
     * @param mInflater         LayoutInflater Object
     * @param paidAmount        double value
     * @param bonusCharges      String Object
     * @param additionLoses     String Object
     * @param mGrandTotalAmount String Object
     * @param grandTotal        double value
     * @return boolean Value.
     */
    public static boolean validateAmountDescription(Context mContext,LayoutInflater
            mInflater,double paidAmount,String bonusCharges,String additionLoses,
                                                    String mGrandTotalAmount,double grandTotal,
                                                    EditText bonusChargesEditText,EditText
                                                            additionLosesEditText,EditText
                                                            mGrandTotalAmountEditText,EditText editText)
    {
        // bonusCharges, additionLoses and mGrandTotalAmount are compared with equals(""), so each
        // must be non-null; the three emptiness checks run in order before the total check.
        if (bonusCharges.equals("")) {
            CommonHelper.showCustomAlert(mContext, mInflater,"IssueReceipt","Bonus Charges should not be empty");
            CommonHelper.focusEditText(bonusChargesEditText);
            return false;
        }
        if (additionLoses.equals("")){
            CommonHelper.showCustomAlert(mContext, mInflater,"IssueReceipt","Penalty Interests should not be empty");
            CommonHelper.focusEditText(additionLosesEditText);
            return false;
        }
        if (mGrandTotalAmount.equals("")){
            CommonHelper.showCustomAlert(mContext, mInflater,"IssueReceipt","Foreclosure amount should not be empty");
            CommonHelper.focusEditText(mGrandTotalAmountEditText);
            return false;
        }

        // Exact double comparison with zero; this alert moves focus to no field.
        if (grandTotal == 0) {
            CommonHelper.showCustomAlert(mContext, mInflater,"IssueReceipt","Total amount should not be equal to 0");
            return false;
        }
        return true;
    }

    /**
     * Description:Validate the Paid Amount.
     *
     * @param mContext   Context Object
     * @param mInflater  LayoutInflater Object
     * @param paidAmount double Object
     * @param grandTotal double Object
     * @return boolean
     */
    public static boolean validateAmountPaid(Context mContext,LayoutInflater mInflater, double paidAmount, double grandTotal,EditText amountPaidEditText){

        // Amounts must be exactly equal as doubles: 100.0 against 100.0 passes, while 99.99
        // against 100.0 shows the alert and focuses the amount field.
        if (paidAmount != grandTotal ) {
            CommonHelper.showCustomAlert(mContext, mInflater,"IssueReceipt","Entered amount paid is not equal to grandtotal");
            CommonHelper.focusEditText(amountPaidEditText);
            return false;
        }
        return true;
    }

    /**
     * Description:Validate the Basic Details
     *
     * @param mContext          Context Object
     * @param mInflater         LayoutInflater Object
     * @param loanNumber        String Object
     * @param customerName      CustomerName Object
     * @param loanNumberEditText loanNumberEditText Object
     * @param customerNameEditText customerNameEditText object
     * @return boolean
     */
    public static boolean validateBasicDetails(Context mContext,LayoutInflater mInflater,String loanNumber,EditText loanNumberEditText,String customerName,EditText customerNameEditText){
        // The loan number is checked first, so when both fields are empty only the loan-number
        // alert appears and focus goes there.
        if (loanNumber == null || loanNumber.equals("")){
            CommonHelper.showCustomAlert(mContext,mInflater,"IssueReceipt","Please enter the mandatory values marked in red below.");
            CommonHelper.focusEditText(loanNumberEditText);
            return false;
        }else if (customerName == null || customerName.equals(""))
        {
            CommonHelper.showCustomAlert(mContext,mInflater,"IssueReceipt","Please Enter Customer Name");
            CommonHelper.focusEditText(customerNameEditText);
            return false;
        }
        return true;
    }

    /**
     * Description:Validate the Change In Mobile or Email
     *
     * @param mContext          Context Object
     * @param mInflater         LayoutInflater Object
     * @param mobileNumber      String Object
     * @param email             String Object holding the email id
     * @param path              List<File> Object
     * @param mobileValidation  boolean Object
     * @param emailValidation   EmailValidation Object
     * @param mobileNumberEditText  MobileNumberEditText Object
     * @param emailEditText         EmailEditText Object
     * @return  boolean
     */
    public static boolean validateChangeInMobileOrEmail(Context mContext,LayoutInflater
            mInflater,String mobileNumber,String email,
                    List<File>path,boolean mobileValidation,
                                                        boolean emailValidation,EditText mobileNumberEditText,
                                                        EditText emailEditText)
    {

        // Order matters: a required mobile, then at least one contact, then mobile length, then a
        // required email, then email format.
        if (mobileValidation && mobileNumber.equals("")) {
            CommonHelper.showCustomAlert(mContext,mInflater,"IssueReceipt","Please enter the mandatory values marked in red below.");
            CommonHelper.focusEditText(mobileNumberEditText);
            return false;
        } else if ((mobileNumber == null || mobileNumber.equals("")) && (email == null
                || email.equals("")))
        {
            CommonHelper.showCustomAlert(mContext,mInflater,"IssueReceipt","Please enter the mandatory values marked in red below.");
            CommonHelper.focusEditText(mobileNumberEditText);
            return false;
        }
        else if ((mobileNumber!=null && !mobileNumber.equals(""))&&(mobileNumber.length()<10)){
            // Only a lower bound applies: a non-empty number shorter than 10 characters, such as
            // 98765, fails, while 10 or more characters pass this step. mobileNumber must be
            // non-null when mobileValidation is true, because the first test calls equals on it
            // directly.
            CommonHelper.showCustomAlert(mContext,mInflater,"IssueReceipt","Invalid mobile no.");
            CommonHelper.focusEditText(mobileNumberEditText);
            return false;
        }
        else if (emailValidation && email.equals("")) {
            // Reached only after the mobile checks pass. email must be non-null when
            // emailValidation is true; a non-empty email is still run through isValidEmail in the
            // next branch.
            CommonHelper.showCustomAlert(mContext,mInflater,"IssueReceipt","please provide a valid email id");
            CommonHelper.focusEditText(emailEditText);
            return false;
        } else if ((email!=null && !email.equals(""))&&!isValidEmail
                (email)) {
            CommonHelper.showCustomAlert(mContext,mInflater,"IssueReceipt","please provide a valid email id");
            CommonHelper.focusEditText(emailEditText);
            return false;
        }
        return true;
    }

    /**
     * Cheque check used by validatePaymentDetails. It tests cheque number, bank, branch and
     * instrument date for presence, then the MICR code length, then the instrument date's age. The
     * first failing test raises the alert.
     */
    private static boolean validateChequePaymentMode(Context mContext,LayoutInflater
            mInflater,
                                                    String chequeNumber,
                                                    String bankName,String branchName,String instrumentDate,String rbiMicrCode,EditText chequeNumberEditText,EditText bankNameEditText,EditText branchEditText
            ,EditText rbiMicrCodeEditText,int daysOld){

        if (chequeNumber == null || chequeNumber.equals("")){
            CommonHelper.showCustomAlert(mContext,mInflater,"IssueReceipt","Please enter the mandatory values marked in red below.");
            CommonHelper.focusEditText(chequeNumberEditText);
            return false;
        } else if (bankName == null || bankName.equals("")){
            CommonHelper.showCustomAlert(mContext,mInflater,"IssueReceipt","Please enter the mandatory values marked in red below.");
            CommonHelper.focusEditText(bankNameEditText);
            return false;
        } else if (branchName == null || branchName.equals("")){
            CommonHelper.showCustomAlert(mContext,mInflater,"IssueReceipt","Please enter the mandatory values marked in red below.");
            CommonHelper.focusEditText(branchEditText);
            return false;
        } else if (instrumentDate == null || instrumentDate.equals("")){
            CommonHelper.showCustomAlert(mContext,mInflater,"IssueReceipt","Please enter the mandatory values marked in red below.");
            return false;
        }else if (rbiMicrCode == null || rbiMicrCode.equals("") || rbiMicrCode.length()<9){
            CommonHelper.showCustomAlert(mContext,mInflater,"IssueReceipt","Please enter valid bank code of 9 digit number");
            CommonHelper.focusEditText(rbiMicrCodeEditText);

            return false;
        }
        else if (!instrumentDate.equals("") && daysOld>=90)
        {
            // daysOld is supplied by the caller; 89 passes and 90 or more fails. This test is
            // reached only after a non-empty instrument date has been confirmed above.
            CommonHelper.showCustomAlert(mContext,mInflater,"IssueReceipt","Please Enter valid Instrument date which should be before 90 days");
            return false;
        }

        return true;
    }

    /**
     * * Description:Validate the Payment Details.
     *
     * @param mContext          Context Object
     * @param mInflater         LayoutInflater Object
     * @param grandTotal        double Object
     * @param totalPayable      double Object
     * @param panNumber         String Object
     * @param paymentModeString String Object
     * @param chequeNumber      String Object
     * @param bankName          String Object
     * @param branchName        String Object
     * @param paidAmount        double Object
     * @param isFullAmountPaid  String Object
     * @param penaltyInterest   PenaltyInterest Object
     * @param instrumentDate    String Object
     * @param rbiMicrCode       String Object
     * @param panNumberEditText PanNumberEditText Object
     * @param paymentModeEditText PaymentModeEditText Object
     * @param chequeNumberEditText  ChequeNumberEditText Object
     * @param panNumberExtraEditText  PanNumberExtraEditText Object
     * @param chequeRbiMicrCodeEditText  ChequeRbiMicrCodeEditText Object
     * @param daysOld           int value checked against the 90 day limit of the instrument date
     * @return boolean
     */
    public static boolean validatePaymentDetails(Context mContext,LayoutInflater
            mInflater,
                                                 double grandTotal,double totalPayable,String panNumber,
                                                 String paymentModeString,String chequeNumber,String
                                                         bankName,String branchName,double paidAmount,
                                                 String isFullAmountPaid,
                                                 String penaltyInterest,String instrumentDate,String rbiMicrCode,EditText panNumberEditText,EditText paymentModeEditText,
                                                 EditText chequeNumberEditText,
                                                 EditText panNumberExtraEditText,EditText chequeRbiMicrCodeEditText,int daysOld){

        // Rules run top to bottom and the first match wins. In cash mode, the totals check and the
        // zero check come before the PAN checks. Cheque, cheque/DD and DD modes go to the cheque
        // validator.
        if (paymentModeString == null || paymentModeString.equals(""))
        {
            CommonHelper.showCustomAlert(mContext, mInflater,"IssueReceipt","Please enter the mandatory values marked in red below.");
            return false;
        } else if (paymentModeString.equals(CASH_MODE) && totalPayable != grandTotal){
            CommonHelper.showCustomAlert(mContext, mInflater,"IssueReceipt","Grand Total Amount should be equal to Total Amount");
            return false;
        }else if (paymentModeString.equals(CASH_MODE) && grandTotal == 0)
        {
            CommonHelper.showCustomAlert(mContext, mInflater,"IssueReceipt","Grand Total should not be equal to 0");
            return false;
        }else if (paymentModeString.equals(CHEQUE_MODE + "/" + PaymentMode.DD.toString()) && !validateChequePaymentMode(mContext, mInflater, chequeNumber, bankName, branchName,instrumentDate,rbiMicrCode,chequeNumberEditText, null,
                null, chequeRbiMicrCodeEditText,daysOld)){
            // The cheque validator has already shown its own alert and set focus, so this branch
            // only returns. Bank and branch fields get null edit texts, and
            // chequeRbiMicrCodeEditText receives focus for a bad MICR code.
            return false;
        } else if(paymentModeString.equals(CHEQUE_MODE) && !validateChequePaymentMode(mContext, mInflater, chequeNumber, bankName,
                branchName,instrumentDate,rbiMicrCode,chequeNumberEditText, null, null,
                chequeRbiMicrCodeEditText,daysOld)){
            return false;
        } else if(paymentModeString.equals(PaymentMode.DD.toString()) && !validateChequePaymentMode(mContext, mInflater, chequeNumber, bankName,
                branchName,instrumentDate,rbiMicrCode,chequeNumberEditText, null, null,
                chequeRbiMicrCodeEditText,daysOld)){
            return false;
        }

        else if(paymentModeString.equals(CASH_MODE) && (grandTotal >= 50000 && panNumber.equals(""))){
            // The PAN rules apply only to cash entries with a grand total of 50000 or more;
            // 49999.99 skips them. panNumber must be non-null in that case.
            CommonHelper.showCustomAlert(mContext, mInflater,"IssueReceipt","Please give the PAN number for this record");
            return false;
        }else if (paymentModeString.equals(CASH_MODE) && (grandTotal >= 50000 && !vaidatePanNumber(panNumber))){
            CommonHelper.showCustomAlert(mContext, mInflater,"IssueReceipt","Enter alphanumeric only for Citizen ID");
            return false;
        }
        return true;
    }

    /**
     * * Description:Validate the Payment Details.
     *
     * @param mContext            Context Object
     * @param mInflater           LayoutInflater Object
     * @param grandTotal          double Object
     * @param paidAmount          double Object
     * @param pancardnumber       String Object
     * @param paymentModeString   String Object
     * @param chequeNumber        String Object
     * @param bankName            String Object
     * @param branchName          String Object
     * @param chequeNumberEditText  ChequeNumberEditText Object
     * @param panNumberEditText         PanNumberEditText Object
     * @param paymentModeEditText         PaymentModeEditText Object
     * @param panNumberExtraEditText         PanNumberExtraEditText Object
     * @param paidAmountEditText         PaidAmountEditText Object
     * @return boolean
     */
    public static boolean validatePaymentSkyeBank(Context mContext,LayoutInflater
            mInflater, double grandTotal,double paidAmount, String pancardnumber,
                                                  String paymentModeString,String chequeNumber,String
                                                          bankName,String branchName,
                                                  EditText chequeNumberEditText,EditText panNumberEditText,
                                                  EditText paymentModeEditText,EditText panNumberExtraEditText,
                                                  EditText paidAmountEditText){
        // Same shape as validatePaymentDetails without the PAN and instrument-date rules.
        // Cheque-like modes go to the overload that requires a positive paid amount.
        if (paymentModeString == null || paymentModeString.equals(""))
        {
            CommonHelper.showCustomAlert(mContext, mInflater,"IssueReceipt","Please enter the mandatory values marked in red below.");
            return false;
        }else if (paymentModeString.equals(CASH_MODE) && (paidAmount != grandTotal )){
            CommonHelper.showCustomAlert(mContext, mInflater,"IssueReceipt","Entered amount paid is not equal to grandtotal");
            return false;
        }
        else if (paymentModeString.equals(CASH_MODE) && grandTotal == 0)
        {
            CommonHelper.showCustomAlert(mContext, mInflater,"IssueReceipt","Grand Total should not be equal to 0");
            return false;
        }

        else if (paymentModeString.equals(CASH_MODE) && (paidAmount != grandTotal )){
            CommonHelper.showCustomAlert(mContext, mInflater,"IssueReceipt","Entered amount paid is not equal to grandtotal");
            CommonHelper.focusEditText(paidAmountEditText);
            return false;
        }
        else if (paymentModeString.equals(CHEQUE_MODE + "/" + PaymentMode.DD.toString()) && !validateChequePaymentMode(mContext, mInflater,
                chequeNumber, bankName,
                branchName,chequeNumberEditText, null,
                null, paidAmountEditText,paidAmount)){
            // Uses the paid-amount overload of validateChequePaymentMode, passing
            // paidAmountEditText so a non-positive amount focuses that field; bank and branch
            // focus targets are null.
            return false;
        } else if(paymentModeString.equals(CHEQUE_MODE) && !validateChequePaymentMode(mContext, mInflater, chequeNumber,
                bankName,
                branchName,chequeNumberEditText,
                null,
                null, paidAmountEditText,paidAmount)){
            return false;
        } else if(paymentModeString.equals(PaymentMode.DD.toString()) && !validateChequePaymentMode(mContext, mInflater, chequeNumber,
                bankName,
                branchName, chequeNumberEditText,
                null, null, paidAmountEditText,paidAmount)){
            return false;
        }
        return true;
    }

    /**
     * Description:Validate the Cheque Payment Details
     *
     * @param mContext                    Context Object
     * @param mInflater                   LayoutInflater Object
     * @param chequeNumber                String Object
     * @param bankName                    String Object
     * @param branchName                  String Object
     * @param chequeNumberEditText         ChequeNumberEditText Object
     * @param bankNameEditText             BankNameEditText Object
     * @param branchNameEditText           BranchNameEditText Object
     * @param paidAmountEditText           PaidAmountEditText Object
     * @param paidAmount              PaidAmount Object
     * @return  boolean
     */
    private static boolean validateChequePaymentMode(Context mContext,LayoutInflater
            mInflater,String chequeNumber,String bankName,String branchName,EditText chequeNumberEditText,EditText bankNameEditText,
                                                     EditText branchNameEditText,EditText paidAmountEditText,double paidAmount){

        // Presence checks run in the order cheque number, bank, branch, then amount. Each failure
        // focuses its own EditText, which callers in this helper pass as null for bank and branch.
        if (chequeNumber == null || chequeNumber.equals("")){
            CommonHelper.showCustomAlert(mContext,mInflater,"IssueReceipt","Please enter the mandatory values marked in red below.");
            CommonHelper.focusEditText(chequeNumberEditText);
            return false;
        } else if (bankName == null || bankName.equals("")){
            CommonHelper.showCustomAlert(mContext,mInflater,"IssueReceipt","Please enter the mandatory values marked in red below.");
            CommonHelper.focusEditText(bankNameEditText);
            return false;
        } else if (branchName == null || branchName.equals("")){
            CommonHelper.showCustomAlert(mContext,mInflater,"IssueReceipt","Please enter the mandatory values marked in red below.");
            CommonHelper.focusEditText(branchNameEditText);
            return false;
        }else if (paidAmount <=0)
        {
            // Any amount of zero or below fails, for example 0 or -5; 0.01 passes.
            CommonHelper.showCustomAlert(mContext,mInflater,"IssueReceipt","Amount paid sould not be equal to 0");
            CommonHelper.focusEditText(paidAmountEditText);
            return false;
        }
        return true;
    }

}
