package com.solvavel.e2e.helper;

/**
 * The e2e screens' name for the email format check that E2EHelper holds.
 */
public class EmailValidationHelper {

    public static boolean isValidEmail(String email) {
        return E2EHelper.isValidEmail(email);
    }
}
