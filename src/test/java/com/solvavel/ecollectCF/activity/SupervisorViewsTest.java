/*
 * Tests the supervisor's account search and performance screens, both driven through the same set
 * of spinners. The local pick asserts at each step that a spinner fills to the expected count and
 * takes the chosen position. The account test first checks that no product group is refused. It
 * then narrows by bucket, city, branch, agency and agent, opens the two accounts found and follows
 * one to its details. The performance test sets a profile, checks that no staff member is refused,
 * then picks one and reads the report's figures.
 */
package com.solvavel.ecollectCF.activity;

import static com.solvavel.ecollectCF.CollectionTestSupport.loggedIn;
import static com.solvavel.AppTestSupport.waitUntil;
import static com.solvavel.ecollectCF.activity.DuePdcAndPtpFilterTest.next;
import static com.solvavel.AppTestSupport.release;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.solvavel.AppTestSupport;
import com.solvavel.commons.pojo.ProfileDetails;
import com.solvavel.e2e.activity.HomeFragment;
import com.solvavel.encollect_demo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The supervisor's account search and performance report, narrowed by agency, agent, city, branch or staff. */
@RunWith(RobolectricTestRunner.class)
public class SupervisorViewsTest {

    /**
     * Asserts instead of returning a result, so a spinner that never reaches count entries fails
     * the test at that step.
     */
    private static void pick(Activity activity, int id, int count, int position) throws InterruptedException {
        Spinner spinner = activity.findViewById(id);
        assertTrue(waitUntil(() -> spinner.getCount() == count));
        AppTestSupport.pick(spinner, position);
        assertTrue(waitUntil(() -> spinner.getSelectedItemPosition() == position));
    }

    @Test
    public void agentOfTheAgencyInTheCityBranchListsTheirAccounts() throws Exception {
        loggedIn();
        MyAccountSupervisor search = Robolectric.buildActivity(MyAccountSupervisor.class).setup().get();
        // Position 0 leaves the product group unchosen, which Search refuses.
        pick(search, R.id.productgroupId, 2, 0);
        release(search.findViewById(R.id.searchmrbtn));
        assertEquals("Product is required", ShadowToast.getTextOfLatestToast());

        pick(search, R.id.productgroupId, 2, 1);
        // 32 bucket entries are expected once a product group is chosen.
        pick(search, R.id.bucketSpinnerMyAccpunt, 32, 1);
        // Staff is left at position 0 here, so the search goes by agency and agent.
        pick(search, R.id.staffnameauto, 2, 0);
        pick(search, R.id.cityid, 3, 1);
        pick(search, R.id.branchid, 2, 1);
        pick(search, R.id.agencynameauto, 2, 1);
        pick(search, R.id.agentnameauto, 2, 1);
        release(search.findViewById(R.id.searchmrbtn));
        MyAccountActivitySupervisor accounts = Robolectric.buildActivity(MyAccountActivitySupervisor.class, next(search)).setup().get();
        ListView list = accounts.findViewById(R.id.myaccountListView);
        // Both the adapter and its two accounts are waited for, since the list is filled after the
        // server answers.
        assertTrue(waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2));
        AppTestSupport.pick(list, 0);
        Intent details = next(accounts);
        assertEquals(AccountDetailsActivity.class.getName(), details.getComponent().getClassName());
        // Either of the two accounts may be first, so only the shared prefix is checked.
        assertTrue(details.getStringExtra("accountNumber").startsWith("LN100"));
    }

    @Test
    public void staffPerformanceShowsTheirAllocation() throws Exception {
        loggedIn();
        // Gson parses the unquoted keys and single-quoted values, giving the report a first and
        // last name.
        HomeFragment.profileDetails = new com.google.gson.Gson().fromJson("{firstName:'Sam',lastName:'Lee'}", ProfileDetails.class);
        MyPerformanceSupervisor search = Robolectric.buildActivity(MyPerformanceSupervisor.class).setup().get();
        AppTestSupport.tap(search.findViewById(R.id.agent));
        pick(search, R.id.productgroupId, 2, 1);
        pick(search, R.id.bucketSpinnerMyAccpunt, 32, 1);
        // City, branch and staff all left at position 0 mean no agent or staff is named, which
        // Search refuses.
        pick(search, R.id.cityid, 3, 0);
        pick(search, R.id.branchid, 3, 0);
        pick(search, R.id.staffnameauto, 2, 0);
        release(search.findViewById(R.id.searchmrbtn));
        assertEquals("Agent or Staff Name is required", ShadowToast.getTextOfLatestToast());

        pick(search, R.id.staffnameauto, 2, 1);
        release(search.findViewById(R.id.searchmrbtn));
        MyPerformanceReport report = Robolectric.buildActivity(MyPerformanceReport.class, next(search)).setup().get();
        assertEquals("2", ((TextView) report.findViewById(R.id.report1)).getText().toString());
        // The amount is expected as a double's text followed by "INR".
        assertEquals("139000.0 INR", ((TextView) report.findViewById(R.id.report4)).getText().toString());
    }
}
