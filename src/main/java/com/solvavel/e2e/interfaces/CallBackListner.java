/*
 * Callback for a clicked view, its list position and a status flag.
 */
package com.solvavel.e2e.interfaces;

import android.view.View;

public interface CallBackListner {
    public void onViewClick(View view, int position,boolean status);
}
