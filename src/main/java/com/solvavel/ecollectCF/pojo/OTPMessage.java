/*
 * Carries a message, a verified flag and a transaction id, all set through setters.
 */
package com.solvavel.ecollectCF.pojo;

public class OTPMessage {

    private String message;
    private boolean isOTPVerified;
    private String transactionId;

    public String getMessage() {
        return message;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public boolean isOTPVerified() {
        return isOTPVerified;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * The flag defaults to false, so an object never passed to this setter reports unverified.
     */
    public void setOTPVerified(boolean OTPVerified) {
        isOTPVerified = OTPVerified;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    @Override
    public String toString() {
        // Wraps the boolean in quotes like the strings, giving isOTPVerified='true'.
        return "OTPMessage{" +
                "isOTPVerified='" + isOTPVerified + '\'' +
                ", message='" + message + '\'' +
                ", transactionId='" + transactionId + '\'' +
                '}';
    }
}
