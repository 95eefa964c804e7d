/*
 * Shows a pie chart that splits a loan into five parts: net loan amount, LPF charge, account
 * maintenance charge, insurance premium and interest payable. The values come from the launching
 * intent's extras. onCreate reads the extras into fields and builds two parallel value and label
 * arrays. It then hides the list and EMI widgets of the shared calculator layout and wires the
 * buttons, and setPieChartView attaches the chart and calls fillPieChart to add the slices. Going
 * back reopens EMICalculatorPaymentScreen with the same inputs, and the dashboard button asks for
 * confirmation before opening Home.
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
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.helper.E2EHelper;
import com.solvavel.e2e.pojo.EmiPojo;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.encollect_demo.R;

import java.util.ArrayList;

import org.achartengine.ChartFactory;
import org.achartengine.GraphicalView;
import org.achartengine.model.CategorySeries;
import org.achartengine.renderer.DefaultRenderer;
import org.achartengine.renderer.SimpleSeriesRenderer;

import unnamed.HelperUtils;

public class EMIGraphDisplayActivity extends Activity {

	/**
	 * Slice colours are picked by slice index modulo this array's length, so with five slices and
	 * five colours every slice gets its own colour.
	 */
	private static int[] COLORS = new int[] { Color.parseColor("#87cefa"),
			Color.parseColor("#F4C430"), Color.parseColor("#C0C0C0"),
			Color.parseColor("#999900"), Color.parseColor("#00BFFF") };
	/**
	 * Parallel to pieChartValueNames: the label at index i names the value at index i, and
	 * fillPieChart expects both arrays to have the same length.
	 */
	public double[] pieChartValues = null;
	public String[] pieChartValueNames = null;

	public double total_Monthly_Payment;
	public double monthlyPrincipal;
	public double outstanding;
	private double monthlyInterestPayable;
	public double monthlyinterest;

	/**
	 * The chart view reads this series and renderer directly, so slices added to them later appear
	 * on the next repaint.
	 */
	private CategorySeries mSeries = new CategorySeries("");
	private DefaultRenderer mRenderer = new DefaultRenderer();
	private Button showGraphButton;
	public LinearLayout layout;
	private GraphicalView mChartView;
	public Bundle bundle = null;
	public double p = 0.0;
	public double r = 0.0;
	public double n = 0.0;
	public double emiVal = 0.0;
	public ArrayList<EmiPojo> emiPojoList = new ArrayList<EmiPojo>();
	public ListView headerList;
	public LinearLayout headerlayout;
	private ListView monthlyBreakup;
	private ImageView back;
	private TextView emi;
	private Button backButton;
	private Button dashboardButton;
    private CustomTextView toolbarText;
	private CustomTextView footerTV;
	public static final String TYPE = "type";
	public String ip;
	public String amc;
	public String lpf;

	/**
	 * Alert box to confirm and redirect to dashboard
	 */
	private void confirmationAlertBox() {
		// Only a positive button is set; declining simply leaves the dialog to be dismissed
		// without navigating.
		AlertDialog.Builder confirmationAlertBox = E2EHelper.defaultDialog(EMIGraphDisplayActivity.this,
				"Are you sure you want to go to dashboard ?");
		confirmationAlertBox
				.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Intent i = new Intent(EMIGraphDisplayActivity.this,
								Home.class);
						startActivity(i);
					}
				});
		AlertDialog alertDialog = confirmationAlertBox.create();
		HelperUtils.showColoredDialog(Color.TRANSPARENT, alertDialog.getWindow(), alertDialog, Window.FEATURE_NO_TITLE);
	}

	/**
	 * The renderer is configured before the chart view is created so the first draw uses these
	 * settings. The view is created and added to the layout only once; later calls just repaint
	 * it.
	 */
	private void setPieChartView() {

		mRenderer.setApplyBackgroundColor(true);
		mRenderer.setBackgroundColor(Color.WHITE);
		mRenderer.setChartTitleTextSize(20);
		mRenderer.setLabelsTextSize(18);
		mRenderer.setLegendTextSize(18);
		mRenderer.setLabelsColor(Color.BLACK);
		mRenderer.setScale(1.25f);
		int padding = 30;
		// Margins are given in the order top, left, bottom, right.
		mRenderer.setMargins(new int[] { 20, padding, 15, 0 });
		mRenderer.setZoomButtonsVisible(true);
		mRenderer.setStartAngle(90);

		if (mChartView == null) {
			mChartView = ChartFactory.getPieChartView(this, mSeries, mRenderer);
			mRenderer.setClickEnabled(true);
			mRenderer.setSelectableBuffer(10);
			layout
					.addView(mChartView, new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.MATCH_PARENT,
							LinearLayout.LayoutParams.MATCH_PARENT));
		} else {
			mChartView.repaint();
		}

		// fillPieChart appends to mSeries without clearing it, so each call adds another full set
		// of slices.
		fillPieChart();

	}

	public void fillPieChart() {

		// Each value is added as one slice with its own renderer, because the pie renderer matches
		// series renderers to slices by position.
		for (int i = 0; i < pieChartValues.length; i++) {

			mSeries.add(pieChartValueNames[i], pieChartValues[i]);
			SimpleSeriesRenderer renderer = new SimpleSeriesRenderer();
			// getItemCount() - 1 is the index of the slice just added, e.g. the third slice gives
			// a count of 3, index 2 and COLORS[2].
			renderer.setColor(COLORS[(mSeries.getItemCount() - 1)
					% COLORS.length]);
			mRenderer.addSeriesRenderer(renderer);

			if (mChartView != null) {
				mChartView.repaint();
			}
		}
	}

	@Override
	public void onBackPressed() {
		// super.onBackPressed finishes this screen, and the calculator is then started with the
		// inputs it needs to show the same loan again. The back arrow and the back button both
		// route here.
		super.onBackPressed();
		Intent calculatorIntent = new Intent(EMIGraphDisplayActivity.this,
				EMICalculatorPaymentScreen.class);
		// This local bundle shadows the field, so the received extras are left untouched.
		Bundle bundle = new Bundle();

		bundle.putDouble("p", p);
		bundle.putDouble("r", r);
		bundle.putDouble("n", n);
		bundle.putDouble("emiVal", emiVal);
		bundle.putString("ip", ip);
		bundle.putString("amc", amc);
		bundle.putString("lpf", lpf);
		calculatorIntent.putExtras(bundle);
		startActivity(calculatorIntent);
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate (savedInstanceState);
		setContentView(R.layout.emi_calculator_payment_activity);

		showGraphButton = (Button) findViewById(R.id.showGraphId);
		showGraphButton.setVisibility(View.GONE);

		bundle = getIntent().getExtras();

		// These keys match the ones onBackPressed writes back; interestPayable is read only for
		// the chart.
		p = bundle.getDouble("p");
		r = bundle.getDouble("r");
		n = bundle.getDouble("n");
		emiVal = bundle.getDouble("emiVal");
		ip = bundle.getString("ip");
		amc = bundle.getString("amc");
		lpf = bundle.getString("lpf");
		monthlyInterestPayable = bundle.getDouble("interestPayable");

		// Double.valueOf throws if lpf, amc or ip is missing or not numeric, so the caller must
		// pass them as numeric strings.
		pieChartValues = new double[] { p, Double.valueOf(lpf),
				Double.valueOf(amc), Double.valueOf(ip),
				monthlyInterestPayable };
		pieChartValueNames = new String[] { "Net Loan Amount", "LPF Charge",
				"Account Maintanance Charge", "Insurance premium",
				"Interest Payable" };

		// The layout is shared with the calculator screen, so its EMI field and the list widgets
		// are hidden here to leave only the chart visible.
		EditText emiValue = (EditText) findViewById(R.id.emi_val);
		emiValue.setText(String.valueOf(emiVal));
		emiValue.setEnabled(false);
		emiValue.setVisibility(View.GONE);

		layout = (LinearLayout) findViewById(R.id.chart);
		headerlayout = (LinearLayout) findViewById(R.id.BBPay_listheader);
		headerList = (ListView) findViewById(R.id.monthlyBreakup);
		backButton = (Button) findViewById(R.id.backbutton);
		dashboardButton = (Button) findViewById(R.id.homebutton);
		emi = (TextView) findViewById(R.id.emiText);
		emi.setVisibility(View.GONE);
		back = (ImageView) findViewById(R.id.back);
		toolbarText = (CustomTextView) findViewById(R.id.toolbarText);
		toolbarText.setText(getResources().getString(R.string.emi_calculator));
		footerTV = (CustomTextView) findViewById(R.id.footerTV);
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				EMIGraphDisplayActivity.this.onBackPressed();
			}
		});
		headerList.setVisibility(View.GONE);
		headerlayout.setVisibility(View.GONE);
		layout.setVisibility(View.VISIBLE);

		dashboardButton.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent motionEvent) {
				// Returning true on ACTION_DOWN is what makes the view receive the matching
				// ACTION_UP. The button dims on press and restores its alpha on release before
				// acting.
				switch (motionEvent.getAction()) {

					case MotionEvent.ACTION_DOWN: {
						dashboardButton.setAlpha(0.6f);
						return true;
					}
					case MotionEvent.ACTION_UP: {
						dashboardButton.setAlpha(1.0f);
					confirmationAlertBox();
						return true;
					}
				}
				return false;
			}
		});

		backButton.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent motionEvent) {
				switch (motionEvent.getAction()) {

					case MotionEvent.ACTION_DOWN: {
						backButton.setAlpha(0.6f);
						return true;
					}
					case MotionEvent.ACTION_UP: {
						backButton.setAlpha(1.0f);
						// This is the same path as the back arrow, so the calculator reopens with
						// the current inputs.
						onBackPressed();
						return true;
					}
				}
				return false;
			}
		});
		// This runs after layout is found, because setPieChartView adds the chart view to it.
		setPieChartView();
        AppUtils.setDateandTime(footerTV, this);
	}
}
