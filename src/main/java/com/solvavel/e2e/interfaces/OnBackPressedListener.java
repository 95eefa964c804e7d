/*
 * Declares one no-argument callback, onBackFragment, for implementers to supply.
 */
package com.solvavel.e2e.interfaces;

public  interface OnBackPressedListener {

    void onBackFragment();
}
