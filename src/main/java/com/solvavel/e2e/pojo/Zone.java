/*
 * Declares an empty class with no fields or methods.
 */
package com.solvavel.e2e.pojo;

public class Zone {
}
