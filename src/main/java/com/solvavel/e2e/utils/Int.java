package com.solvavel.e2e.utils;

/**
 * Text form of a boxed whole number; an absent number stays absent.
 */
public class Int {

    public static String toString(Integer value) {
        return value == null ? null : value.toString();
    }
}
