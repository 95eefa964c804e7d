/*
 * Shows the result of an EMI calculation. It reads the loan amount, monthly rate, period, EMI and
 * three charge strings from the launching intent, draws a pie chart of the loan amount against the
 * charges, and lists a month-by-month amortization table. onCreate calls setPieChartView, which
 * creates the chart over mSeries and mRenderer and then fills them. It then calls monthlyBreakUp,
 * which fills emiPojoList and interestPayable before the list adapter is built. The graph button
 * forwards the same extras plus interestPayable to EMIGraphDisplayActivity, and the dashboard
 * button asks for confirmation before opening Home.
 */
package com.solvavel.e2e.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.Nullable;

import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.adaptors.MonthlyBreakUpAadapter;
import com.solvavel.e2e.helper.E2EHelper;
import com.solvavel.e2e.pojo.ApplicantDetails;
import com.solvavel.e2e.pojo.EmiPojo;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.encollect_demo.R;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

import org.achartengine.ChartFactory;
import org.achartengine.GraphicalView;
import org.achartengine.model.CategorySeries;
import org.achartengine.renderer.DefaultRenderer;
import org.achartengine.renderer.SimpleSeriesRenderer;

import unnamed.HelperUtils;

public class EMICalculatorPaymentScreen extends Activity {

    private GraphicalView mChartView;
    private CustomTextView toolbarText;
    private ImageView back;
    private CustomTextView footerTV;
    public static final String TYPE = "type";
    public String amc;
    /**
     * Running values of the amortization loop. monthlyBreakUp overwrites them every month, so
     * after it ends they hold the last month's figures.
     */
    public double monthlyinterest,monthlyPrincipal,total_Monthly_Payment,outstanding;

    public String ip;
    public String lpf;
    private ListView  monthlyBreakup;
    /**
     * pieChartValues and pieChartValueNames are index-aligned: fillPieChart pairs element i of
     * each into one slice.
     */
    public double[] pieChartValues = null;
    public String[] pieChartValueNames = null;
    /**
     * The chart view is created over these two objects, so slices and renderers added later appear
     * after a repaint without rebuilding the view.
     */
    private CategorySeries mSeries = new CategorySeries("");
    private DefaultRenderer mRenderer = new DefaultRenderer();
    public Bundle bundle = null;
    /**
     * r arrives as a monthly fraction (0.01 for 12% a year), because the calculator screen divides
     * the yearly percentage by 1200 before sending it.
     */
    public double p=0,r=0,n=0,emiVal=0;
    public EmiPojo emiPojo;
    public ArrayList<EmiPojo> emiPojoList = new ArrayList<>();
    /**
     * Slice colours, used in turn; with the four slices built here, each slice gets its own
     * colour.
     */
    private static int[] COLORS = new int[] { Color.GREEN, Color.BLUE,
            Color.MAGENTA, Color.CYAN };
    private Button dashboardButton,backButton,showGraphButton;
    /**
     * Sum of the unrounded monthly interest over the whole schedule; monthlyBreakUp fills it and
     * the graph button forwards it.
     */
    private double interestPayable;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        setTheme(AppUtils.getTheme(this));
        super.onCreate(savedInstanceState);
        setContentView(R.layout.emi_calculator_payment_activity);

        // getExtras must be non-null, and "ip", "amc" and "lpf" must hold numeric text for the
        // parsing below.
        bundle = getIntent().getExtras();
        p =  bundle.getDouble("p");
        r = bundle.getDouble("r");
        n = bundle.getDouble("n");
        emiVal = bundle.getDouble("emiVal");
        ip = bundle.getString("ip");
        amc = bundle.getString("amc");
        lpf = bundle.getString("lpf");

        interestPayable=0;
        // The charges arrive as strings and are parsed here, in the same order as the names on the
        // next line.
        pieChartValues = new double[] {p,Double.valueOf(ip),Double.valueOf(amc),Double.valueOf(lpf)};
        pieChartValueNames = new String[] {"Loan Amount", "Insurance premium", "Account Maintanance Charge","LPF Charge"};

        EditText  emi_val = findViewById(R.id.emi_val);
        // Shows the EMI as String.valueOf renders the double, without rounding, in a read-only
        // field.
        emi_val.setText(String.valueOf(emiVal));

        emi_val.setEnabled(false);

        back = findViewById(R.id.back);
        toolbarText = findViewById(R.id.toolbarText);
        toolbarText.setText(getResources().getString(R.string.emi_calculator));

        footerTV = findViewById(R.id.footerTV);
        AppUtils.setDateandTime(footerTV,EMICalculatorPaymentScreen.this);



        back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onBackPressed();
            }
        });

        setPieChartView();

        // Must run before the adapter below is created and before any graph button click, because
        // it fills emiPojoList and adds to interestPayable, which starts at 0 above.
        monthlyBreakUp();

        monthlyBreakup = findViewById(R.id.monthlyBreakup);
        showGraphButton = findViewById(R.id.showGraphId);
        backButton = findViewById(R.id.backbutton);
        dashboardButton = findViewById(R.id.homebutton);

        MonthlyBreakUpAadapter monthlyBreakUpAadapter = new MonthlyBreakUpAadapter(EMICalculatorPaymentScreen.this,emiPojoList);

        monthlyBreakup.setAdapter(monthlyBreakUpAadapter);



        showGraphButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(EMICalculatorPaymentScreen.this,EMIGraphDisplayActivity.class);
                Bundle args = new Bundle();
                args.putDouble("p",p);
                args.putDouble("r",r);
                args.putDouble("n",n);
                args.putDouble("emiVal",emiVal);
                args.putString("ip",ip);
                args.putString("amc",amc);
                args.putString("lpf",lpf);
                args.putDouble("interestPayable",interestPayable);
                i.putExtras(args);
                startActivity(i);
            }
        });



        // Returning true on ACTION_DOWN claims the gesture so that ACTION_UP is delivered. The
        // button is dimmed while pressed and restored on release, when the confirmation dialog
        // opens.
        dashboardButton.setOnTouchListener(new Button.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch(event.getAction()) {

                    case MotionEvent.ACTION_DOWN:

                        dashboardButton.setAlpha(0.6f);
                        return true;

                    case MotionEvent.ACTION_UP:

                        dashboardButton.setAlpha(1.0f);
                        confirmationAlertBox();
                        return true;
                }
                return false;
            }
        });


        // Same press feedback as the dashboard button, but release goes back instead.
        backButton.setOnTouchListener(new Button.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch(event.getAction()) {

                    case MotionEvent.ACTION_DOWN:

                        backButton.setAlpha(0.6f);
                        return true;

                    case MotionEvent.ACTION_UP:

                        backButton.setAlpha(1.0f);
                        onBackPressed();
                        return true;
                }
                return false;
            }
        });


   }


    /**
     * Only a Yes button is set. It starts Home on top of the stack without finishing this screen.
     */
    private void confirmationAlertBox() {
        AlertDialog.Builder alertDialogBuilder = E2EHelper.defaultDialog(EMICalculatorPaymentScreen.this, "Are you sure you want to go to dashboard ?");
        alertDialogBuilder.setPositiveButton("Yes",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        Intent i = new Intent(EMICalculatorPaymentScreen.this,
                                Home.class);
                        startActivity(i);

                    }
                });





        AlertDialog alertDialog = alertDialogBuilder.create();
        HelperUtils.showColoredDialog(Color.TRANSPARENT, alertDialog.getWindow(), alertDialog, Window.FEATURE_NO_TITLE);
    }

    /**
     * Rounds to two decimals by formatting and parsing back, so 8884.8788 becomes 8884.88. US
     * symbols keep the decimal separator a dot, so Double.valueOf can read the text. The pattern
     * writes no leading zero: 0.5 becomes ".50", which still parses to 0.5.
     */
    private double decimalPoints(double val){
        DecimalFormat df = null;
        try {

            df = new DecimalFormat("##.00", new DecimalFormatSymbols(Locale.US));
        }catch (Exception e){
            e.printStackTrace();
        }
        return Double.valueOf(df.format(val));
    }

    private void initView(){
        ArrayList<ApplicantDetails> list = new ArrayList<>();
        ApplicantDetails applicantDetails  = new ApplicantDetails();
        applicantDetails.setStatus("1");
        applicantDetails.setDate("22");
        list.add(applicantDetails);

        applicantDetails  = new ApplicantDetails();
        applicantDetails.setStatus("2");
        applicantDetails.setDate("22");
        list.add(applicantDetails);


        applicantDetails  = new ApplicantDetails();
        applicantDetails.setStatus("3");
        applicantDetails.setDate("22");
        list.add(applicantDetails);
    }

    /**
     * Builds one EmiPojo per month for n months. A fractional n runs for its whole part, and an n
     * of 0 gives an empty list. Each month, interest is the balance times r, principal is the EMI
     * minus that interest, and the balance drops by the principal. Example: p 100000, r 0.01 and
     * an EMI of about 8884.88 give month 1 interest 1000, principal about 7884.88 and balance
     * about 92115.12, then month 2 interest about 921.15 and principal about 7963.73.
     */
    private void monthlyBreakUp(){

        monthlyinterest = r;
        monthlyPrincipal = p;
        total_Monthly_Payment = (emiVal * n)-p;
        outstanding = p;

        for(int i=1; i<=n; i++){
            emiPojo = new EmiPojo();

            if(i == 1){

                // On the first pass monthlyinterest still holds r from the setup above, so this
                // equals outstanding*r like the other months.
                monthlyinterest = outstanding*monthlyinterest;
                monthlyPrincipal = emiVal - monthlyinterest;
                total_Monthly_Payment = monthlyinterest + monthlyPrincipal;
                outstanding = outstanding - monthlyPrincipal;


            }else{

                monthlyinterest = outstanding*r;
                // From the second month on, the EMI is rounded to two decimals before use; the
                // first month uses the unrounded value.
                monthlyPrincipal = decimalPoints(emiVal) - monthlyinterest;
                // Interest plus the principal just derived adds back to the EMI used for that
                // month.
                total_Monthly_Payment = monthlyinterest + monthlyPrincipal;
                outstanding = outstanding - monthlyPrincipal;

            }
            try {
                // Adds the unrounded interest, so the total can differ slightly from the sum of
                // the rounded row values.
                interestPayable = interestPayable+monthlyinterest;
            }catch (Exception e){
                e.printStackTrace();
            }

            // Only the stored row values are rounded; the running values keep full precision for
            // the next month.
            emiPojo.setMonthlyInterest(decimalPoints(monthlyinterest));
            emiPojo.setMonthlyPrincipal(decimalPoints(monthlyPrincipal));
            emiPojo.setTotalMonthlyPayment(decimalPoints(total_Monthly_Payment));
            emiPojo.setOutstandingAmount(decimalPoints(outstanding));
            emiPojoList.add(emiPojo);

        }
    }

    /**
     * Renderer settings are applied on every call. The view is created once and added to the chart
     * layout; on later calls it is only repainted.
     */
    private void setPieChartView() {

        mRenderer.setApplyBackgroundColor(true);
        mRenderer.setBackgroundColor(Color.argb(100, 50, 50, 50));
        mRenderer.setChartTitleTextSize(20);
        mRenderer.setLabelsTextSize(15);
        mRenderer.setLegendTextSize(15);
        mRenderer.setMargins(new int[] {20, 30, 15, 0});
        mRenderer.setZoomButtonsVisible(true);
        mRenderer.setStartAngle(90);

        if (mChartView == null) {
            LinearLayout layout = (LinearLayout) findViewById(R.id.chart);
            mChartView = ChartFactory.getPieChartView(EMICalculatorPaymentScreen.this, mSeries, mRenderer);
            mRenderer.setClickEnabled(true);
            mRenderer.setSelectableBuffer(10);
            layout.addView(mChartView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
                    LinearLayout.LayoutParams.FILL_PARENT));
        } else {
            mChartView.repaint();
        }

        // fillPieChart appends, so the series gains the four slices again on every call.
        fillPieChart();

    }


    public void fillPieChart()
    {
        for (int i = 0; i < this.pieChartValues.length; i++) {
            // Each label gets a 1-based position suffix taken from the current item count, for
            // example "Loan Amount1" and then "Insurance premium2".
            mSeries.add(pieChartValueNames[i] + (mSeries.getItemCount() + 1), pieChartValues[i]);
            SimpleSeriesRenderer renderer = new SimpleSeriesRenderer();
            // getItemCount() - 1 is the index of the slice just added, so the colours follow slice
            // order through COLORS.
            renderer.setColor(COLORS[(mSeries.getItemCount() - 1) % COLORS.length]);
            mRenderer.addSeriesRenderer(renderer);
            if (mChartView != null) {
                mChartView.repaint();
            }
        }

    }


}
