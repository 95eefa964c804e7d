/*
 * Lets a serializable object log the user out of a given Activity by delegating to
 * CommonHelper.logout; it keeps no state.
 */
package com.solvavel.commons.connection;

import android.app.Activity;

import com.solvavel.commons.helper.CommonHelper;

import java.io.Serializable;

public class Logout implements Serializable {

    private static final String TAG = "Logout class";
    private static final long serialVersionUID = 1L;


    public void cropAARlogout(Activity activity) {

        CommonHelper.logout(activity);
    }

}
