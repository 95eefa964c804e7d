/*
 * Shows the last step of the reset-password flow, a confirmation screen whose OK button opens
 * Login. The toolbar back arrow is hidden and the system back press does nothing, so OK is the
 * only way forward from here.
 */
package com.solvavel.commons.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.e2e.activity.converts.Login;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.encollect_demo.R;

public class ResetPasswordStepFive extends Activity {

    private ImageView back,myBankLogo;
    private Button resetPasswordOkFive;

    /**
     * Method to initialize the View
     */
    private void initializeView() {
        resetPasswordOkFive = (Button) findViewById(R.id.resetPasswordOkFive);
        myBankLogo = (ImageView) findViewById(R.id.mybanklogoresetpwdfive);
        back = (ImageView) findViewById(R.id.back);
        back.setVisibility(View.GONE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Method to handle OnClickListner
     */
    private void onClickListners() {

        // The logo dims on touch-down and is restored on release, which then opens the fixed web
        // address if online or shows an alert with an empty title otherwise; returning true on
        // down is what lets the up event arrive.
        myBankLogo.setOnTouchListener(new View.OnTouchListener() {
            @SuppressWarnings("deprecation")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        myBankLogo.setAlpha(.6f);
                        return true;
                    case MotionEvent.ACTION_UP:
                        myBankLogo.setAlpha(1.0f);
                        if (CommonHelper.isOnline(getApplicationContext())) {
                            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.company.example/"));
                            startActivity(i);
                        } else {
                            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "", "Need internet connection to complete this action.");
                        }
                        return true;
                }
                return false;
            }
        });

        resetPasswordOkFive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent(ResetPasswordStepFive.this, Login.class);
                startActivity(in);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setTheme(AppUtils.getTheme(ResetPasswordStepFive.this));
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reset_password_step_five);
        // initializeView must run first because onClickListners uses the views it looks up.
        initializeView();
        onClickListners();
    }

    @Override
    public void onBackPressed() {
        // Back navigation is disabled on this screen.
    }
}
