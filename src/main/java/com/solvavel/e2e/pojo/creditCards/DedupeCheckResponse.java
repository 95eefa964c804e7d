/*
 * Holds a single message String, null until set, with plain accessors.
 */
package com.solvavel.e2e.pojo.creditCards;

public class DedupeCheckResponse {
    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
