/*
 * Shows the result of a loan eligibility calculation. onCreate loads two JSON records from shared
 * preferences, fills five labels, builds a plain-text summary and draws a month-by-month balance
 * line chart with AChartEngine. The parsed LoanEligibility and LoanResultPojo objects are shared
 * state that every later step reads, so getValuesFromPrefs must run before the summary, labels and
 * chart are built. The summary is built once and reused by the WhatsApp, email and SMS share
 * handlers. The remaining controls log out, confirm a return to the home screen, go back, or open
 * the contact screen.
 */
package com.solvavel.e2e.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.google.gson.Gson;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.e2e.activity.converts.Contact;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.helper.E2EHelper;
import com.solvavel.e2e.pojo.LoanEligibility;
import com.solvavel.e2e.pojo.LoanResultPojo;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.encollect_demo.R;

import java.math.BigDecimal;

import org.achartengine.ChartFactory;
import org.achartengine.GraphicalView;
import org.achartengine.chart.PointStyle;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

import unnamed.HelperUtils;

public class LoanEligibilityResultActivity extends Activity {
	private String[] mMonth = new String[] { "Jan", "Feb", "Mar", "Apr", "May",
			"Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec" };
	private LoanResultPojo loanResultPojo;
	private LinearLayout plot_chart;
	/**
	 * Starts as the eligible loan amount, but openChart overwrites it month by month with the
	 * remaining balance. After the chart is drawn it holds the last plotted balance, not the
	 * eligibility. The labels and the summary read loanResultPojo instead, so they are unaffected.
	 */
	private double loanEligibilityAmount;
	/**
	 * Boxed Double, so the subtraction in openChart unboxes it; a null value there throws, and
	 * openChart's catch absorbs it.
	 */
	private Double monthlyRepayment;
	private Gson gson = new Gson();
	private LoanEligibility eligibility;
	/**
	 * Used as the title of the no-internet alert.
	 */
	private String TAG = "Loan Eligibility";
	private Button saveButton;
	private Button resetButton;
	private Button dashboardButton;
	private Button forwardButton;
	private Button backButton;
	private ToggleButton logOut;
	private ImageView shareViaWhatsAppIV;
	private ImageView shareViaMessageIV;
	private ImageView shareViaEmailIV;
	private ImageView myBankLogo;
	/**
	 * Filled once in onCreate; each share handler sends its current text.
	 */
	private StringBuilder shareMessage;
	private TextView productNameTV;
	private TextView subProductNameTV;
	private TextView loanEligibilityAmountTV;
	private TextView monthlyrepaymentTV;
	private TextView intrestPayableTV;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The theme is set before super.onCreate and setContentView so that it applies when the
		// layout is inflated.
		setTheme(AppUtils.getTheme(this));
		super.onCreate(savedInstanceState);

		setContentView(R.layout.loaneligibality_graph);

		plot_chart = (LinearLayout) findViewById(R.id.plot_chart);

		// Views must be looked up before setActionToViews attaches listeners to them.
		initializeViews();
		setActionToViews();
		// Prefs are loaded before the summary and labels because both dereference eligibility and
		// loanResultPojo.
		getValuesFromPrefs();
		addSharableDetailsToObject();

		assignValuesToViews();

		// Runs last because it consumes loanEligibilityAmount as a running balance.
		openChart();
	}

	private void addSharableDetailsToObject() {

		shareMessage = new StringBuilder();
		// The greeting sits in its own try, so a missing contact only drops the "Dear" line and
		// the rest of the message is still built.
		try {
			shareMessage.append("Dear "
					+ EditContactActivity.mContactPojo.getFirstName() + " "
					+ EditContactActivity.mContactPojo.getLastName() + ",");
		} catch (Exception e) {
		}
		shareMessage.append("\n");
		shareMessage.append("\n");
		shareMessage.append("Thank you for your interest in our facility. ");
		shareMessage.append("Your loan eligibility is: ");
		shareMessage.append("\n");
		shareMessage.append("\n");
		shareMessage.append(HelperUtils.newStringBuilder("Product            :")
				.append(eligibility.getProduct()).toString());
		shareMessage.append("\n");

		shareMessage.append(HelperUtils.newStringBuilder("Sub Product            :")
				.append(eligibility.getSubProduct()).toString());
		shareMessage.append("\n");

		// Each amount goes through round, so the message shows two-decimal values, e.g. 10.125
		// appears as 10.13.
		shareMessage.append(HelperUtils
				.newStringBuilder("Eligible Loan amount            :")
				.append(round(loanResultPojo.getLoanEligibility())).toString());
		shareMessage.append("\n");

		shareMessage.append(HelperUtils
				.newStringBuilder("Monthly repayment      : ")
				.append(round(loanResultPojo.getMonthlyRepayment())).toString());
		shareMessage.append("\n");

		shareMessage
				.append(HelperUtils
						.newStringBuilder("Total Interest payable : ")
						.append(round(loanResultPojo.getTotalInterestPayable()))
						.toString());
		shareMessage.append("\n");
		shareMessage.append("\n");
		shareMessage.append("Happy to help!");
		shareMessage.append("\n");
		shareMessage.append("\n");
		shareMessage.append("Thank you,");
		shareMessage.append("\n");
		// The signature takes the agent name and mobile number from static objects on
		// HomeFragment.
		shareMessage.append(HelperUtils.newStringBuilder("")
				.append(HomeFragment.agentObj.getFullName()).toString());
		shareMessage.append("\n");
		shareMessage.append(HelperUtils.newStringBuilder("")
				.append(HomeFragment.profileDetails.getPrimaryMobileNumber())
				.toString());
		shareMessage.append("\n");
		shareMessage.append("\n");
		shareMessage
				.append("For more information on loans from Example Bank, login to our website www.loans-portal.example.");

	}

	private void assignValuesToViews() {
		// Each label is prefixed with ":\t" so the value lines up after its caption in the layout.
		productNameTV.setText(HelperUtils.newStringBuilder(":\t")
				.append(eligibility.getProduct()).toString());
		subProductNameTV.setText(HelperUtils.newStringBuilder(":\t")
				.append(eligibility.getSubProduct()).toString());
		loanEligibilityAmountTV.setText(HelperUtils
				.newStringBuilder(":\t").append(round(loanResultPojo.getLoanEligibility())).toString());
		monthlyrepaymentTV.setText(HelperUtils
				.newStringBuilder(":\t").append(round(loanResultPojo.getMonthlyRepayment())).toString());
		intrestPayableTV.setText(HelperUtils
				.newStringBuilder(":\t").append(round(loanResultPojo.getTotalInterestPayable())).toString());

	}

	private void getValuesFromPrefs() {
		// Both JSON strings come from the "LoanEligibity" preferences file. A missing key yields
		// "", for which Gson returns null.
		SharedPreferences shared = getSharedPreferences("LoanEligibity",
				Context.MODE_PRIVATE);
		String loan = shared.getString("loanEligibilty", "");
		String result = shared.getString("loanResult", "");
		try {
			eligibility = gson.fromJson(loan, LoanEligibility.class);
			// Calling toString on a null result throws here, so the later assignments are skipped
			// and the fields keep their previous values. The catch swallows any parse error the
			// same way.
			eligibility.toString();
			loanResultPojo = gson.fromJson(result, LoanResultPojo.class);
			loanEligibilityAmount = loanResultPojo.getLoanEligibility();
			monthlyRepayment = loanResultPojo.getMonthlyRepayment();
		} catch (Exception e) {
		}

	}

	private void initializeViews() {
		saveButton = (Button) findViewById(R.id.savebtn);
		resetButton = (Button) findViewById(R.id.resetbtn);
		dashboardButton = (Button) findViewById(R.id.homebutton);
		forwardButton = (Button) findViewById(R.id.nextbtn);
		backButton = (Button) findViewById(R.id.backbutton);
		productNameTV = (TextView) findViewById(R.id.productNameTV);
		subProductNameTV = (TextView) findViewById(R.id.subProductNameTV);
		loanEligibilityAmountTV = (TextView) findViewById(R.id.loanEligibilityAmountTV);
		monthlyrepaymentTV = (TextView) findViewById(R.id.monthlyrepaymentTV);
		intrestPayableTV = (TextView) findViewById(R.id.intrestPayableTV);
		logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
		shareViaWhatsAppIV = (ImageView) findViewById(R.id.shareViaWhatsAppiv);
		shareViaEmailIV = (ImageView) findViewById(R.id.shareViaEmailiv);
		shareViaMessageIV = (ImageView) findViewById(R.id.shareviamsgiv);
		myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
		// The bank logo image is loaded through AppUtils into the header view.
		AppUtils.loadBankLogo(myBankLogo, this);

		// Forward and reset are shown dimmed at half opacity, and no listener is attached to them
		// in this class.
		forwardButton.setAlpha(0.5f);
		resetButton.setAlpha(0.5f);
	}

	private void openChart() {
		try {
			// The loan term in months sets the number of chart points, both the x positions 0 to
			// term-1 and the y balances.
			int loanTenure = eligibility.getLoanTerm();

			int[] x = new int[loanTenure];
			for (int i = 0; i < loanTenure; i++) {
				x[i] = i;
			}

			double[] y = new double[loanTenure];
			for (int i = 0; i < loanTenure; i++) {

				// Interest is recomputed each month from the current balance. Example: balance
				// 100000, rate 12, repayment 2000 gives interest 1000 and principal 1000, so the
				// balance becomes 99000. Next month the interest is 990 and the principal 1010,
				// giving 97990.
				double intrestPerMonth = ((loanEligibilityAmount * eligibility
						.getInterestRate()) / 100) / 12;
				double princiPayforEqualInstallments = monthlyRepayment
						- intrestPerMonth;
				// Once the balance would fall to 1 or below, y[i] keeps its default 0, and the
				// assignment below then sets the running balance to 0 for all later months.
				if ((loanEligibilityAmount - princiPayforEqualInstallments) > 1) {
					y[i] = round(loanEligibilityAmount - princiPayforEqualInstallments);
				}
				loanEligibilityAmount = y[i];
			}

			// Creating a XYSeries for Income
			XYSeries incomeSeries = new XYSeries("Income");
			// The expense series gets no points. It is still added so that the dataset and
			// renderer lists stay the same length.
			XYSeries expenseSeries = new XYSeries("Expense");
			for (int i = 0; i < loanTenure; i++) {
				incomeSeries.add(x[i], y[i]);
			}

			// Creating a XYMultipleSeriesDataset for
			// Income
			XYMultipleSeriesDataset dataset = new XYMultipleSeriesDataset();
			dataset.addSeries(incomeSeries);
			dataset.addSeries(expenseSeries);

			XYSeriesRenderer incomeRenderer = new XYSeriesRenderer();
			incomeRenderer.setColor(Color.RED);
			incomeRenderer.setPointStyle(PointStyle.CIRCLE);
			incomeRenderer.setFillPoints(true);
			incomeRenderer.setLineWidth(1.0f);
			incomeRenderer.setDisplayChartValues(true);
			incomeRenderer.setDisplayChartValuesDistance(10);
			incomeRenderer.setFillBelowLine(true);
			incomeRenderer.setFillBelowLineColor(Color.parseColor("#f7a771"));

			XYSeriesRenderer expenseRenderer = new XYSeriesRenderer();
			expenseRenderer.setColor(Color.YELLOW);
			expenseRenderer.setPointStyle(PointStyle.CIRCLE);
			expenseRenderer.setFillPoints(true);
			expenseRenderer.setLineWidth(1.0f);
			expenseRenderer.setDisplayChartValuesDistance(10);
			expenseRenderer.setDisplayChartValues(true);

			// Creating a XYMultipleSeriesRenderer to customize the whole chart
			XYMultipleSeriesRenderer multiRenderer = new XYMultipleSeriesRenderer();
			// Passing 0 turns off automatic x labels, so only the month-index text labels added
			// below are drawn.
			multiRenderer.setXLabels(0);
			multiRenderer.setYLabelsPadding(5);
			multiRenderer.setXTitle("MONTHS");
			multiRenderer.setYTitle("BALENCE");
			multiRenderer.setPanEnabled(false);
			multiRenderer.setZoomButtonsVisible(false);
			// A fully transparent margin colour lets the layout's background show around the plot
			// area.
			multiRenderer.setMarginsColor(Color.argb(0x00, 0xff, 0x00, 0x00));
			multiRenderer.setShowLegend(false);
			multiRenderer.setShowGrid(true);

			for (int i = 0; i < loanTenure; i++) {
				multiRenderer.addXTextLabel(i, "" + i);
			}
			// The y text labels are fixed at 0 to 9, whatever the balance range is.
			for (int i = 0; i < 10; i++) {
				multiRenderer.addYTextLabel(i, i + "");
			}

			multiRenderer.addSeriesRenderer(incomeRenderer);
			multiRenderer.addSeriesRenderer(expenseRenderer);

			// Adding incomeRenderer and expenseRenderer to
			// multipleRenderer
			// Note: The order of adding dataseries to dataset and renderers to
			// multipleRenderer
			// should be same
			GraphicalView chartView = ChartFactory.getLineChartView(this,
					dataset, multiRenderer);
			// Index 0 places the chart before any children already in plot_chart. If any step
			// above throws, the catch leaves the container without a chart.
			plot_chart.addView(chartView, 0);

		} catch (Exception e) {

		}
	}

	/**
	 * new BigDecimal(double) uses the exact binary value, so a double just below a .5 boundary
	 * rounds down. For example, 2.675 gives 2.67, while 10.125, which is exact in binary, gives
	 * 10.13.
	 */
	public static double round(double value) {
		return new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP)
				.doubleValue();
	}

	private void setActionToViews() {
		
		myBankLogo.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Returning true on ACTION_DOWN makes the view receive the following ACTION_UP.
				// The press dims the logo and the release restores it and acts.
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					myBankLogo.setAlpha(0.6f);
					return true;
				case MotionEvent.ACTION_UP: {
					myBankLogo.setAlpha(1f);
					// A connectivity check comes first; when offline, only a custom alert is shown
					// and no browser intent is started.
					if (CommonHelper
							.isOnline(getApplicationContext())) {
						Intent i = new Intent(Intent.ACTION_VIEW, Uri
								.parse("http://www.vendor-site.example/"));
						startActivity(i);
					} else {
						CommonHelper.showCustomAlert(
								getApplicationContext(),
								getLayoutInflater(), TAG,
								"Need internet connection to complete this action.");
					}
					return true;
				}
				}
				return false;
			}
		});

		shareViaWhatsAppIV.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Whether WhatsApp is installed is checked through PackageManager before sending,
				// so its absence shows a toast instead of an empty chooser.
				if (shareMessage != null) {
					PackageManager pm = getPackageManager();
					try {
						Intent waIntent = new Intent(Intent.ACTION_SEND);
						waIntent.setType("text/plain");
						String message = shareMessage.toString();

						// Throws NameNotFoundException when WhatsApp is not installed
						pm.getPackageInfo("com.whatsapp",
								PackageManager.GET_META_DATA);
						// Targeting the package limits the chooser to WhatsApp's own share
						// targets.
						waIntent.setPackage("com.whatsapp");
						waIntent.putExtra(Intent.EXTRA_TEXT, message);
						startActivity(Intent.createChooser(waIntent,
								"Share with"));
					} catch (PackageManager.NameNotFoundException e) {
						Toast.makeText(getApplicationContext(),
								"Please Install What's App in your mobile",
								Toast.LENGTH_SHORT).show();
					}
				}

			}
		});
		shareViaEmailIV.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				final String message = shareMessage.toString();
				if (message != null) {
					try {
						Intent emailIntent = new Intent(Intent.ACTION_SEND);
						// The recipient array holds one empty address, leaving the user to type
						// one in the mail client.
						emailIntent.putExtra(Intent.EXTRA_EMAIL,
								new String[] { "" });
						emailIntent.putExtra(Intent.EXTRA_SUBJECT,
								"Your Loan Eligibility");
						emailIntent.putExtra(Intent.EXTRA_TEXT, message);
						// The message/rfc822 type narrows the chooser to apps that handle email.
						emailIntent.setType("message/rfc822");
						startActivity(Intent.createChooser(emailIntent,
								"Choose an Email client"));

					} catch (Exception e) {
						Toast.makeText(getApplicationContext(),
								"No app found to send email", Toast.LENGTH_SHORT)
								.show();
					}
				}
			}

		});
		shareViaMessageIV.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					shareViaMessageIV.setAlpha(0.6f);
					return true;
				case MotionEvent.ACTION_UP: {
					shareViaMessageIV.setAlpha(1f);
					try {
						final String message = shareMessage.toString();
						if (message != null) {
							TelephonyManager telMgr = (TelephonyManager) getApplication()
									.getSystemService(
											Context.TELEPHONY_SERVICE);
							// Only an absent SIM is refused. Every other state, including unknown
							// or locked, falls through to opening the messaging app.
							int simState = telMgr.getSimState();
							switch (simState) {
							case TelephonyManager.SIM_STATE_ABSENT:
								Toast.makeText(getApplicationContext(),
										"No Sim Card!", Toast.LENGTH_LONG)
										.show();
								break;
							default:

								Intent smsIntent = new Intent(Intent.ACTION_VIEW);
								// An "sms:" URI with no number opens a compose screen whose body
								// is filled from the "sms_body" extra.
								smsIntent.setData(Uri.parse("sms:"));
								smsIntent.putExtra("sms_body", message);
								startActivity(smsIntent);
								break;
							}
						}
					} catch (Exception e) {
						// Any failure, such as a missing telephony service or no app handling the
						// intent, is reported as a failed SMS.
						Toast.makeText(getApplicationContext(),
								"SMS faild, please try again later!",
								Toast.LENGTH_LONG).show();
					}
					return true;
				}
				}
				return false;
			}
		});
		logOut.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Logout is handled by CommonHelper with this activity as context.
				CommonHelper.logout(LoanEligibilityResultActivity.this);
			}
		});
		
		dashboardButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The move to the home screen is confirmed first; only the "Yes" button is set
				// here, and it starts Home without finishing this activity.
				AlertDialog.Builder editDialog = E2EHelper
						.defaultDialog(
								LoanEligibilityResultActivity.this,
								"Are you sure you want to go to dashboard ?");
				editDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int whichButton) {
						Intent intent = new Intent(
								LoanEligibilityResultActivity.this,
								Home.class);
						startActivity(intent);
					}
				});
				AlertDialog alertDialog = editDialog.create();
				// The created dialog is handed to HelperUtils.showColoredDialog with a transparent
				// colour and the no-title window feature.
				HelperUtils.showColoredDialog(Color.TRANSPARENT, alertDialog.getWindow(),alertDialog,Window.FEATURE_NO_TITLE);
			}
		});
		
		backButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Behaves like the system back key, returning to whichever screen launched this
				// one.
				LoanEligibilityResultActivity.this
						.onBackPressed();
			}
		});
		
		saveButton.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					saveButton.setAlpha(0.6f);
					return true;
				// The release opens the contact screen with isFromHelp set to true and page set to
				// 0. It fires on any ACTION_UP, even if the finger moved off the button.
				case MotionEvent.ACTION_UP: {
					saveButton.setAlpha(1f);
					Intent intent = new Intent(
							LoanEligibilityResultActivity.this,
							Contact.class);
					intent.putExtra("isFromHelp", true);
					intent.putExtra("page", 0);
					startActivity(intent);
					return true;
				}
				}
				return false;
			}
		});
	}

}
