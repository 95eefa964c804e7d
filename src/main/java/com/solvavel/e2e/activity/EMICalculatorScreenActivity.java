/*
 * Collects the loan amount, yearly interest rate and period, computes the monthly EMI, and hands
 * the inputs and the result to EMICalculatorPaymentScreen. The three charge fields are prefilled
 * with fixed values and disabled, so only the amount, rate and period come from the user. On a
 * calculate click, validate checks that these three inputs are not blank and the text is parsed
 * into p, r and n. calculateEmi then turns r into a monthly fraction and sets emiVal, and the
 * values are bundled under the keys the payment screen reads. Parse failures are caught and
 * reported as a generic alert.
 */
package com.solvavel.e2e.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.annotation.Nullable;

import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.helper.AlertHelper;
import com.solvavel.e2e.pojo.EmiPojo;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.encollect_demo.R;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class EMICalculatorScreenActivity extends Activity {

    private EditText loanAmountEditext , roiEditext ,
            loanPeriodEditext,aMCEditext,iPEditText,lpfChargeEditext;
    private CustomTextView toolbarText;
    private ImageView back;
    private CustomTextView footerTV;
    private ListView  monthlyBreakup;
    private Button calculateEmiButton,backBtn,homeButton;
    public EmiPojo emiPojo;
    /**
     * r holds the yearly percentage after parsing and the monthly fraction after calculateEmi.
     * Each click parses it again, so the in-place division happens once per calculation.
     */
    public double emiVal = 0, p=0,r=0,n =0;
    public ArrayList<EmiPojo> emiPojoList = new ArrayList<>();
    public double monthlyinterest,monthlyPrincipal,total_Monthly_Payment,outstanding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        setTheme(AppUtils.getTheme(this));
        super.onCreate(savedInstanceState);
        setContentView(R.layout.emi_calculate_screen_main);

        calculateEmiButton = findViewById(R.id.calculateEmiButton);
        iPEditText = findViewById(R.id.insurance_premium);
        aMCEditext = findViewById(R.id.maintenance_charges);
        lpfChargeEditext = findViewById(R.id.lpf_charges);
        roiEditext = findViewById(R.id.rate_of_interest_screen);
        loanPeriodEditext = findViewById(R.id.loan_period);
        loanAmountEditext = findViewById(R.id.net_loan);
        backBtn = findViewById(R.id.backbutton);
        homeButton = findViewById(R.id.homebutton);


        back = findViewById(R.id.back);
        toolbarText = findViewById(R.id.toolbarText);
        toolbarText.setText(getResources().getString(R.string.emi_calculator));

        footerTV = findViewById(R.id.footerTV);
        AppUtils.setDateandTime(footerTV,EMICalculatorScreenActivity.this);



        back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The charges are fixed here and their fields disabled; they are passed on as text and
        // parsed by the payment screen.
        iPEditText.setText("342");
        aMCEditext.setText("285");
        lpfChargeEditext.setText("5000");
        iPEditText.setEnabled(false);
        aMCEditext.setEnabled(false);
        lpfChargeEditext.setEnabled(false);



        calculateEmiButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                try {

                    // validate rejects only blank input. Text that is not a number makes
                    // Double.valueOf throw, and the catch below turns that into the
                    // mandatory-fields alert.
                    if(validate()) {
                        p = Double.valueOf(loanAmountEditext.getText().toString());
                        r = Double.valueOf(roiEditext.getText().toString());
                        n = Double.valueOf(loanPeriodEditext.getText().toString());
                        // Must follow the parsing of r, which it divides in place, so the bundle
                        // below carries the monthly rate rather than the entered percentage.
                        calculateEmi();

                        // These keys must match the ones EMICalculatorPaymentScreen reads in
                        // onCreate; the three charges go as strings and the rest as doubles.
                        Bundle bundle = new Bundle();
                        bundle.putDouble("p", p);
                        bundle.putDouble("r", r);
                        bundle.putDouble("n", n);
                        bundle.putDouble("emiVal", emiVal);
                        bundle.putString("ip", iPEditText.getText().toString());
                        bundle.putString("amc", aMCEditext.getText().toString());
                        bundle.putString("lpf", lpfChargeEditext.getText().toString());
                        Intent i = new Intent(EMICalculatorScreenActivity.this, EMICalculatorPaymentScreen.class);
                        i.putExtras(bundle);
                        startActivity(i);

                    }
                }catch (Exception e){
                    e.printStackTrace();
                    // Any exception in the block above ends here, including a parse failure, and
                    // in that case no screen is started.
                    CommonHelper.showCustomAlert(EMICalculatorScreenActivity.this,getLayoutInflater(), "EMI ","Please enter mandatory fields");
                }

            }
        });



        // Returning true on ACTION_DOWN claims the gesture so that ACTION_UP arrives. Release
        // restores the alpha and shows the confirmation alert, which receives a fully qualified
        // class name as a string.
        homeButton.setOnTouchListener(new Button.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch(event.getAction()) {

                    case MotionEvent.ACTION_DOWN:

                        homeButton.setAlpha(0.6f);
                        return true;

                    case MotionEvent.ACTION_UP:

                        homeButton.setAlpha(1.0f);
                        AlertHelper.displayAlert("", "Are you sure you want to go to dashboard ?",
                                "com.solvavel.e2e.activity.HomeFragment", EMICalculatorScreenActivity.this.getLayoutInflater());
                        return true;
                }
                return false;
            }
        });


        // Release starts Home as a new activity instead of finishing this screen, unlike the
        // toolbar back icon, which calls onBackPressed.
        backBtn.setOnTouchListener(new Button.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch(event.getAction()) {

                    case MotionEvent.ACTION_DOWN:

                        backBtn.setAlpha(0.6f);
                        return true;

                    case MotionEvent.ACTION_UP:

                        backBtn.setAlpha(1.0f);
                        Intent i = new Intent(EMICalculatorScreenActivity.this,Home.class);
                        startActivity(i);
                        return true;
                }
                return false;
            }
        });


   }



    /**
     * Must run exactly once after r is parsed, because it divides r in place. Standard EMI
     * formula: P*r*(1+r)^n / ((1+r)^n - 1). For example, 100000 at 12% over 12 months gives r =
     * 0.01 and an EMI of about 8884.88. A rate of 0 gives p / n, and a period of 0 with a
     * positive rate gives Infinity. Neither case throws.
     */
    private void calculateEmi(){
        // yearly percentage rate to monthly fraction
        r = r /1200;
        // With r of 0 the formula's denominator (1+r)^n - 1 would be 0, which is why p / n is
        // taken as a separate branch.
        emiVal = (r == 0) ? p / n : (p * r * (Math.pow(1+r,n)))/((Math.pow(1+r,n))-1);
    }

    private double decimalPoints(double val){
        DecimalFormat df = null;
        try {

            df = new DecimalFormat("##.00");
        }catch (Exception e){
            e.printStackTrace();
        }
        return Double.valueOf(df.format(val));
    }

    private void monthlyBreakUp(){

        monthlyinterest = r;
        monthlyPrincipal = p;
        total_Monthly_Payment = (emiVal * n)-p;
        outstanding = p;

        for(int i=1; i<=n; i++){
            emiPojo = new EmiPojo();

            if(i == 1){

                monthlyinterest = outstanding*monthlyinterest;
                monthlyPrincipal = emiVal - monthlyinterest;
                total_Monthly_Payment = monthlyinterest + monthlyPrincipal;
                outstanding = outstanding - monthlyPrincipal;


            }else{

                monthlyinterest = outstanding*r;
                monthlyPrincipal = decimalPoints(emiVal) - monthlyinterest;
                total_Monthly_Payment = monthlyinterest + monthlyPrincipal;
                outstanding = outstanding - monthlyPrincipal;

            }



            emiPojo.setMonthlyInterest(decimalPoints(monthlyinterest));
            emiPojo.setMonthlyPrincipal(decimalPoints(monthlyPrincipal));
            emiPojo.setTotalMonthlyPayment(decimalPoints(total_Monthly_Payment));
            emiPojo.setOutstandingAmount(decimalPoints(outstanding));
            emiPojoList.add(emiPojo);

        }
    }


    /**
     * Checks the rate first, then the amount, then the period, and stops at the first blank one
     * after showing a single alert; whitespace-only text counts as blank. It does not check that
     * the text is numeric or positive.
     */
    private boolean validate() {

        String loanAmt = null, loanPeriod = null, roi = null;

        Editable edLoanAmt = loanAmountEditext.getText();
        // Each getText result is null-checked, so a missing Editable leaves the string null and is
        // reported as blank instead of throwing.
        if (edLoanAmt != null)
            loanAmt = edLoanAmt.toString();

        Editable edLoanPeriod = loanPeriodEditext.getText();
        if (edLoanPeriod != null)
            loanPeriod = edLoanPeriod.toString();

        Editable edROI = roiEditext.getText();
        if (edROI != null)
            roi = edROI.toString();

        if (roi == null || roi.trim().equals("")) {
            String message = "\u201cPlease enter Rate of Interest";
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),
                    "MyleadsUploadDocsActivity", message);
            return false;
        }

        if (loanAmt == null || loanAmt.trim().equals("")) {
            String message = "Please enter Loan amount";
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),
                    "MyleadsUploadDocsActivity", message);
            return false;
        }

        if (loanPeriod == null || loanPeriod.trim().equals("")) {
            String message = "Please enter loan period";
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),
                    "MyleadsUploadDocsActivity", message);
            return false;
        }

        return true;

    }



}
