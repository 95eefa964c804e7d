/*
 * Shows the confirmation screen after a successful OTP check. Its OK button ends the screen and
 * opens Login. onCreate applies the theme and inflates the layout before binding views and
 * attaching listeners, because the listeners use those fields. onBackPressed is overridden empty,
 * so the system back action and the toolbar arrow that calls it both keep the user here until OK
 * is pressed.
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
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.e2e.activity.converts.Login;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.encollect_demo.R;

public class OTPSucessActivity extends Activity {
    private Button otpOkButton;
    private ImageView back, myBankLogo;

    private CustomTextView toolbarText;


    /**
     * Finishes this screen and starts Login. moveTaskToBack(false) sends the task to the
     * background only when this activity is the root of its task.
     */
    private View.OnClickListener otpCompleteListner = new View.OnClickListener() {
        public void onClick(View v) {
            moveTaskToBack(false);
            finish();
            startActivity(new Intent(OTPSucessActivity.this,Login.class));
        }
    };

    private void getButtonView() {
        otpOkButton = (Button) findViewById(R.id.otpOkButton);
        myBankLogo = (ImageView) findViewById(R.id.mybanklogootpsuccess);
        AppUtils.loadBankLogo(myBankLogo,this);
        back = (ImageView) findViewById(R.id.back);
        toolbarText = (CustomTextView) findViewById(R.id.toolbarText);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        toolbarText.setText(getResources().getString(R.string.REGISTRATION));
    }

    private void setOnClickListnerForButtons() {
        otpOkButton.setOnClickListener(otpCompleteListner);
        myBankLogo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Gives the same feedback as the OTP screen: the logo dims on press, and on
                // release a browser opens on a fixed web address if a connection exists, or an
                // alert is shown if not.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        myBankLogo.setAlpha((float) 0.6);
                        return true;
                    case MotionEvent.ACTION_UP:
                        myBankLogo.setAlpha((float) 1.0);
                        if (CommonHelper.isOnline(getApplicationContext())) {
                            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.vendor.example/"));
                            startActivity(i);
                        }
                        else {
                            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "OTP Success ", "Need internet connection to complete this action.");
                        }
                        return true;
                }
                return false;
            }
        });
    }
    /**
     * Because this is empty, both the back key and the toolbar arrow have no effect here.
     */
    @Override
    public void onBackPressed() {
        // Do nothing at this moment
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate so that the inflated layout uses it.
        setTheme(AppUtils.getTheme(this));
        super.onCreate(savedInstanceState);
        setContentView(R.layout.otp_confirmation);

        getButtonView();
        setOnClickListnerForButtons();
    }

}
