/*
 * Shows fixed loan-product terms as styled HTML text and sends both exit paths through
 * confirmation alerts. onCreate applies the theme, inflates the layout and finds the views. It
 * then sets the HTML-converted text and attaches press-feedback touch listeners to the two
 * buttons. The cancel button calls onBackPressed, so it shares one confirmation path with the
 * system back key. Which screen follows a confirmation is decided inside AlertHelper, which
 * receives a class-name string.
 */
package com.solvavel.e2e.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.solvavel.e2e.helper.AlertHelper;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.encollect_demo.R;

public class ProductInfoActivity extends Activity {

    private TextView prodText;
    private Button cancelButton;
    private Button dashBoardButton;


    @Override
    public void onBackPressed() {
        // Any exception from showing the alert is swallowed, and the back action then does
        // nothing.
        try{
            // The title is empty. The class-name string and this activity's inflater are handed to
            // AlertHelper, which decides what happens on confirmation.
            AlertHelper.displayAlert("","Are you sure you want to go to previous page ?",
                    "com.solvavel.e2e.activity.HomeFragment",getLayoutInflater());
        }catch (Exception ex){}
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        setTheme(AppUtils.getTheme(this));
        super.onCreate(savedInstanceState);
        setContentView(R.layout.product_info);
        prodText = (TextView) findViewById(R.id.prodInfoId);
        cancelButton = (Button) findViewById(R.id.backbutton);
        dashBoardButton = (Button) findViewById(R.id.homebutton);

        prodText.getText().toString();

        // Html.fromHtml turns the b, big and br tags into spans and line breaks in a Spanned. The
        // terms are fixed here in code, not read from a resource.
        Spanned htmlAsSpanned = Html.fromHtml(
                "<html><body><big>"+
                        "<b>Personal Loans: <br></b>"+
                        " <br>1. Loan amount from 30 Mn VND to 100 Mn VND" +
                        "<br>2. Tenor from 2 years to 10 years" +
                        "<br>3. Customer should be more than 25 years of age and not more than 65 years at the time of loan maturity" +
                        "<br>4. Guarantor not mandatory" +
                        "<br>5. Document Required" +
                        "<br>a. ID Card/ Family Record Book + Driving license" +
                        "<br>b. Electricity bills" +
                        "<br>c. Life Insurance Contract / Loan Contract at other consumer finance companies" +
                        "<br>d. Proof of incomes/ Bank statements/ Motorbike Registration Certificate" +
                        "</big></body><html>"
        );

        // Setting the Spanned keeps the bold, enlarged text and the line breaks.
        prodText.setText(htmlAsSpanned);

        // ACTION_DOWN dims the button and returns true so ACTION_UP is delivered. Release restores
        // the alpha and only asks for confirmation; it does not navigate directly.
        dashBoardButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        dashBoardButton.setAlpha(0.6f);
                        return true;
                    case MotionEvent.ACTION_UP:
                        dashBoardButton.setAlpha(1.0f);
                        AlertHelper.displayAlert("","Are you sure you want to go to dashboard ?",
                                "com.solvavel.e2e.activity.HomeFragment",getLayoutInflater());
                        return true;
                }
                return false;
            }
        });

        // Release calls onBackPressed, so the cancel button shows the same confirmation as the
        // system back key.
        cancelButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        cancelButton.setAlpha(0.6f);
                        return true;
                    case MotionEvent.ACTION_UP:
                        cancelButton.setAlpha(1.0f);

                        onBackPressed();
                        return true;
                }
                return false;
            }
        });
    }

}
