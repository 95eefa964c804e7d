/*
 * Sets a TextView's background to color_button when the view is enabled and to
 * color_button_disabled when it is not; checkButtonState has an empty body.
 */
package com.solvavel.e2e.helper;

import android.content.Context;
import android.widget.Button;
import android.widget.TextView;

import com.solvavel.encollect_demo.R;

public class ButtonState {


   public static void checkButtonState(Context context, Button button)
    {
    }


    public static void checkTextViewState(Context context, TextView textView){
        // A null context leaves the background as it was.
        if (context!=null) {
            if (textView.isEnabled()) {
                textView.setBackgroundColor(context.getResources().getColor(R.color.color_button));
            } else {
                textView.setBackgroundColor(context.getResources().getColor(R.color.color_button_disabled));
            }
        }
    }

}
