/*
 * Applies the app theme from AppUtils before super.onCreate, and sets no content view, so the
 * screen has no layout.
 */
package com.solvavel.e2e.activity;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.solvavel.e2e.utils.AppUtils;

public class MyPerformanceDetailsList extends Activity {


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        setTheme(AppUtils.getTheme(this));
        super.onCreate(savedInstanceState);
    }
}
