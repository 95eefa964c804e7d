/*
 * Empty interface; it declares no constants and no methods.
 */
package com.solvavel.e2e.interfaces;

public interface LoginJson {
}
