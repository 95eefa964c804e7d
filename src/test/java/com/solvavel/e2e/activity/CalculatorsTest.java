/*
 * Exercises the EMI calculator chain and the loan eligibility screen. calculator types amount,
 * rate and months into a new input screen and taps calculate. The tests then follow started
 * Intents to the payment schedule, the graph screen and the eligibility result, checking figures,
 * list sizes and that each chart container holds an achartengine GraphicalView. Validation is
 * checked through the latest toast text. The locale test restores the previous default in finally,
 * so a failed assertion cannot leave later tests on another locale.
 */
package com.solvavel.e2e.activity;

import static com.solvavel.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.solvavel.AppTestSupport;
import com.solvavel.encollect_demo.R;

import org.achartengine.GraphicalView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class CalculatorsTest {

    /**
     * Builds a new activity on every call, so each call starts from empty fields; the screen is
     * returned so callers can read its toast or next started Intent.
     */
    private static EMICalculatorScreenActivity calculator(String amount, String rate, String months) {
        EMICalculatorScreenActivity screen = Robolectric.buildActivity(EMICalculatorScreenActivity.class).setup().get();
        AppTestSupport.type(screen.findViewById(R.id.net_loan), amount);
        AppTestSupport.type(screen.findViewById(R.id.rate_of_interest_screen), rate);
        AppTestSupport.type(screen.findViewById(R.id.loan_period), months);
        AppTestSupport.tap(screen.findViewById(R.id.calculateEmiButton));
        return screen;
    }

    @Test
    public void emiScheduleAndGraphFromAmountRateAndTerm() {
        Intent payment = shadowOf(calculator("100000", "12", "12")).getNextStartedActivity();
        assertEquals(EMICalculatorPaymentScreen.class.getName(), payment.getComponent().getClassName());
        // 100000 at 12% a year over 12 months gives monthly rate r = 0.01 and EMI =
        // 100000·r·1.01^12/(1.01^12 − 1) = 1000·1.126825/0.126825 ≈ 8884.88, within 0.005.
        assertEquals(8884.88, payment.getDoubleExtra("emiVal", 0), 0.005);

        EMICalculatorPaymentScreen schedule = Robolectric.buildActivity(EMICalculatorPaymentScreen.class, payment).setup().get();
        assertTrue(((EditText) schedule.findViewById(R.id.emi_val)).getText().toString().startsWith("8884.8"));
        // The schedule has one breakup row per month, 12 rows for a 12-month term.
        assertEquals(12, ((ListView) schedule.findViewById(R.id.monthlyBreakup)).getAdapter().getCount());
        // The first child of the chart container, reached through AppTestSupport.reach, must be a
        // GraphicalView.
        assertTrue(AppTestSupport.reach(((LinearLayout) schedule.findViewById(R.id.chart)).getChildAt(0)) instanceof GraphicalView);

        AppTestSupport.tap(schedule.findViewById(R.id.showGraphId));
        Intent graph = shadowOf(schedule).getNextStartedActivity();
        EMIGraphDisplayActivity display = Robolectric.buildActivity(EMIGraphDisplayActivity.class, graph).setup().get();
        // Index 4 of pieChartValues is compared with the total interest: 8884.88 × 12 − 100000 =
        // 6618.56, allowed within 1.0 because the EMI is rounded.
        assertEquals(8884.88 * 12 - 100000, display.pieChartValues[4], 1.0);
        assertTrue(AppTestSupport.reach(((LinearLayout) display.findViewById(R.id.chart)).getChildAt(0)) instanceof GraphicalView);
    }

    @Test
    public void loanEligibilityPostsFiguresAndShowsResultWithChart() throws Exception {
        SignedIn.agent();
        // Seeds the stored product list with one product and one sub-product, so position 1 in
        // both spinners below picks them.
        AppTestSupport.context().getSharedPreferences("productList", Context.MODE_PRIVATE).edit().putString("productArray",
                "[{\"id\":\"P1\",\"productName\":\"Personal Loan\",\"subProducts\":[{\"id\":\"SP1\",\"subProductName\":\"Salaried\"}]}]").commit();
        LoanEligibilityActivity screen = Robolectric.buildActivity(LoanEligibilityActivity.class).setup().get();
        AppTestSupport.pick((Spinner) screen.findViewById(R.id.levelOneProductSpinner), 1);
        AppTestSupport.pick((Spinner) screen.findViewById(R.id.levelOneSubProductSpinner), 1);
        // ids and values pair by index; the third field, seek_loan3_value, is the one whose 0
        // triggers the interest-rate message and which is later set to 12.
        int[] ids = {R.id.seek_loan1_value, R.id.seek_loan2_vlaue, R.id.seek_loan3_value, R.id.seek_loan4_value, R.id.seek_appAge_value};
        String[] values = {"60000", "5000", "0", "60", "35"};
        for (int i = 0; i < ids.length; i++) {
            AppTestSupport.type(screen.findViewById(ids[i]), values[i]);
        }
        AppTestSupport.tap(screen.findViewById(R.id.savebtn));
        // The expected text keeps the double space exactly as the screen shows it.
        assertEquals("Interest rate should not be  0.", ShadowToast.getTextOfLatestToast());

        AppTestSupport.type(screen.findViewById(R.id.seek_loan3_value), "12");
        AppTestSupport.tap(screen.findViewById(R.id.savebtn));
        Intent[] next = new Intent[1];
        assertTrue(waitUntil(() -> (next[0] = shadowOf(screen).getNextStartedActivity()) != null));
        LoanEligibilityResultActivity result = Robolectric.buildActivity(LoanEligibilityResultActivity.class, next[0]).setup().get();
        // The monthly repayment text is prefixed with a colon and a tab, and the comparison
        // includes them.
        assertEquals(":\t25000.0", ((TextView) result.findViewById(R.id.monthlyrepaymentTV)).getText().toString());
        assertTrue(AppTestSupport.reach(((LinearLayout) result.findViewById(R.id.plot_chart)).getChildAt(0)) instanceof GraphicalView);
        AppTestSupport.tap(result.findViewById(R.id.shareViaEmailiv));
        // Sharing goes through a chooser Intent rather than starting a mail activity directly.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(result).getNextStartedActivity().getAction());
    }

    @Test
    public void missingFieldsShowTheCodesMessages() {
        EMICalculatorScreenActivity screen = calculator("100000", "", "12");
        assertEquals("\u201cPlease enter Rate of Interest", ShadowToast.getTextOfLatestToast());
        screen = calculator("", "12", "12");
        assertEquals("Please enter Loan amount", ShadowToast.getTextOfLatestToast());
        // With the amount empty, only the toast appears and no payment screen is started.
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void scheduleOpensOnADeviceThatWritesADecimalComma() {
        Locale before = Locale.getDefault();
        // Under Locale.GERMANY numbers format as 8884,88 rather than 8884.88; the schedule must
        // still build all 12 rows.
        Locale.setDefault(Locale.GERMANY);
        try {
            Intent payment = shadowOf(calculator("100000", "12", "12")).getNextStartedActivity();
            EMICalculatorPaymentScreen schedule = Robolectric.buildActivity(EMICalculatorPaymentScreen.class, payment).setup().get();
            assertEquals(12, ((ListView) schedule.findViewById(R.id.monthlyBreakup)).getAdapter().getCount());
        } finally {
            Locale.setDefault(before);
        }
    }
}
