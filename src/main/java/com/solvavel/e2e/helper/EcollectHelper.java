/*
 * Static utilities shared across screens: fields for the current and logout activities,
 * millisecond timer constants, and a ten-minute CounterClass countdown ticking every second. Its
 * methods are independent and stateless: they validate an email with a regex, capitalise each
 * space-separated word, read a lower-case file extension, and parse a date string.
 */
package com.solvavel.e2e.helper;

import android.annotation.SuppressLint;
import android.app.Activity;

import com.solvavel.ecollectCF.helper.CounterClass;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressLint("DefaultLocale")
public class EcollectHelper {

    /******************************/
    /** Public static variables  **/
    /*****************************/
    public static Activity currentActivityName;
    public static Activity logOutActivity;

    public static final long TIMER1SECOND = 1000;
    /**
     * 1800000 ms is 30 minutes, just as 1000 ms above is one second.
     */
    public static final long THIRTYMINUTESTIMEOUT = 1800000;

    // For fallback timer.
    public static CounterClass    COUNTER_CLASS = new CounterClass(EcollectHelper.TENMINUTESTIMEOUT, TIMER1SECOND);
    /**
     * This is a compile-time constant, so the COUNTER_CLASS initializer above gets 600000 ms (ten
     * minutes) even though this field is declared after it.
     */
    public static final long TENMINUTESTIMEOUT            = 600000;
    /**
     * 1202000 ms is 20 minutes and 2 seconds.
     */
    public static final long TWENTYMINUTES = 1202000;
    /*******************************/
    /**   Private static fields  **/
    /******************************/
    private static final String TAG = "Helper";

    private static final String CUSTOMERRECEIPTNUM = "customReceiptNo";
    private static final String COLLECTORNAME = "collectorName";
    private static final String INSTRUMENTNUM = "instrumentNo";
    private static final String BRANCHNAME = "branchName";
    private static final String BANKNAME = "bankName";
    private static final String AMOUNT = "amount";
    private static final String REMARKS = "remarks";
    private static final String PAYMENTDATE = "paymentDate";
    private static final String FEEDBACKDATE = "feedbackDate";
    private static final String DISPOSITIOCODE = "dispositionCode";
    private static final String PAYMENTMODE = "paymentMode";
    private static final String CONTACTNUMBER = "contactNumber";
    private static final String PTPDATE = "ptpDate";

    /** This is method will check whether the email is valid or not. **/
    public static boolean isValidEmail(String email) {
        String expression = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@"
                + "[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";
        Pattern pattern = Pattern.compile(expression);
        Matcher matcher = pattern.matcher(email);
        if (matcher.matches()) {
            return true;
        } else {
            return false;
        }
    }

    @SuppressLint("DefaultLocale")
    public static String toCamelCase(String s) {
        if (s == null)
            return null;

        final StringBuilder result = new StringBuilder(s.length());
        String[] words = s.split(" ");
        // A space is appended until the result is as long as the input, so runs of spaces survive.
        // "hELLO wORLD" becomes "Hello World". split() drops trailing empty words, so "abc " gives
        // "Abc " through the appended space.
        for (int i = 0, l = words.length; i < l; ++i) {
            if (!words[i].isEmpty()) {
                result.append(words[i].substring(0, 1).toUpperCase());
                result.append(words[i].substring(1).toLowerCase());
            }
            if (result.length() != s.length())
                result.append(" ");
        }
        return result.toString();

    }

    /** This method will take file as argument and will return the file extension of the selected file **/
    @SuppressLint("DefaultLocale") public static String getFileExtension(File file){
        String name = file.getName();
        int dotIndex = name.lastIndexOf('.');
        // dotIndex > 0 gives "" for names like ".profile", and the upper bound gives "" for
        // "file." while "Photo.JPG" gives "jpg".
        if (dotIndex > 0 && dotIndex < name.length() - 1) {
            return name.substring(dotIndex + 1).toLowerCase();
        }
        return "";
    }

    /** This method will convert the rawDate to java object. **/
    @SuppressLint("SimpleDateFormat")
    public static Date sqlDateToJavaDate(String rawDate) {
        SimpleDateFormat formatter = new SimpleDateFormat("E MMM dd HH:mm:ss Z yyyy", Locale.ENGLISH);
        try {
            // A null or unmatched string throws, is caught, and leads to null.
            return formatter.parse(rawDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
