/*
 * Tests the "my collections" screens against the server set up by loggedIn. The first test seeds
 * the static product-group table, opens MyCollectionsSingleSelectionActivity and checks that
 * Generate is refused without a bucket. It then picks bucket, product group, product and sub
 * product, each waiting for the list the previous choice fills, and expects one flow row and one
 * chart. The second hands GraphActivity a one-flow MyCollectionsDetails and expects one chart
 * view. The third checks that MyCollectionActivity's back goes Home and that MyCollectionsActivity
 * needs a product before it lists flows.
 */
package com.solvavel.ecollectCF.activity;

import static com.solvavel.ecollectCF.CollectionTestSupport.loggedIn;
import static com.solvavel.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Spinner;

import com.solvavel.AppTestSupport;
import com.solvavel.e2e.activity.HomeFragment;
import com.solvavel.ecollectCF.pojo.MyCollectionFlow;
import com.solvavel.ecollectCF.pojo.MyCollectionsDetails;
import com.solvavel.encollect_demo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

/** My collections by bucket, product group, product and sub product, with their chart. */
@RunWith(RobolectricTestRunner.class)
public class MyCollectionsTest {

    /**
     * Waits until the spinner holds exactly count entries, picks position, then waits for that
     * selection to take. It returns false instead of asserting, so callers wrap it in assertTrue.
     * For example, pick(bucket, 5, 2) fails if the buckets never reach five entries.
     */
    private static boolean pick(Spinner spinner, int count, int position) throws InterruptedException {
        if (!waitUntil(() -> spinner.getCount() == count)) {
            return false;
        }
        AppTestSupport.pick(spinner, position);
        return waitUntil(() -> spinner.getSelectedItemPosition() == position);
    }

    @Test
    public void flowsOfTheChosenBucketAndProductAreListedAndCharted() throws Exception {
        loggedIn();
        // The table is static and replaced outright, so it maps only "Retail" to PG1 for this
        // screen and stays set for later tests in the same process.
        HomeFragment.productandIdHashTable = new HashMap<>();
        HomeFragment.productandIdHashTable.put("Retail", "PG1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyCollectionsSingleSelectionActivity.class)
                .putStringArrayListExtra("productsGroupList", new ArrayList<>(Arrays.asList("--Select Product Group--", "ALL", "Retail")));
        MyCollectionsSingleSelectionActivity activity = Robolectric.buildActivity(MyCollectionsSingleSelectionActivity.class, intent).setup().get();
        // Generate is tapped only once the buckets have loaded, so the refusal is for the missing
        // choice, not for an empty list.
        assertTrue(waitUntil(() -> ((Spinner) activity.findViewById(R.id.bucketSpinnerMyCollection)).getCount() == 5));
        AppTestSupport.tap(activity.findViewById(R.id.genrateMyCollection));
        assertEquals("Please select a Bucket", ShadowToast.getTextOfLatestToast());

        assertTrue(pick(activity.findViewById(R.id.bucketSpinnerMyCollection), 5, 2));
        // Position 2 is "Retail", the group seeded as PG1 above.
        assertTrue(pick(activity.findViewById(R.id.productgrpSpinnerMyCollection), 3, 2));
        // The product list with four entries is expected only after the group is chosen, so these
        // picks must stay in this order.
        assertTrue(pick(activity.findViewById(R.id.productSpinnerMyCollection), 4, 2));
        assertTrue(pick(activity.findViewById(R.id.subProductSpinnerMyCollection), 2, 1));
        AppTestSupport.tap(activity.findViewById(R.id.genrateMyCollection));
        ListView flows = activity.findViewById(R.id.flowlistview);
        assertTrue(waitUntil(() -> flows.getAdapter() != null));
        assertEquals(1, flows.getAdapter().getCount());
        assertEquals("unattempted", ((MyCollectionFlow) flows.getAdapter().getItem(0)).getFlows());
        // The chart is added to plot_chart as a single child view.
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.plot_chart)).getChildCount());
    }

    @Test
    public void graphChartsTheFlowsItIsGiven() {
        MyCollectionFlow flow = new MyCollectionFlow();
        flow.setFlows("paid");
        flow.setPosPercentage("40.5");
        MyCollectionsDetails details = new MyCollectionsDetails();
        details.setMyCollectionFlow(new ArrayList<>(Arrays.asList(flow)));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GraphActivity.class).putExtra("graph", details);
        GraphActivity activity = Robolectric.buildActivity(GraphActivity.class, intent).setup().get();
        // One chart view is expected for the single "paid" flow at 40.5 percent.
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.chart)).getChildCount());
    }

    @Test
    public void myCollectionsScreensOpenAndGoHome() throws Exception {
        loggedIn();
        MyCollectionActivity menu = Robolectric.buildActivity(MyCollectionActivity.class).setup().get();
        // Back is expected to start Home; DuePdcAndPtpFilterTest.next returns the intent the
        // screen started.
        menu.onBackPressed();
        assertEquals(com.solvavel.e2e.activity.converts.Home.class.getName(), DuePdcAndPtpFilterTest.next(menu).getComponent().getClassName());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyCollectionsActivity.class)
                .putStringArrayListExtra("productsList", new ArrayList<>(Arrays.asList("Two Wheeler Loan")));
        MyCollectionsActivity activity = Robolectric.buildActivity(MyCollectionsActivity.class, intent).setup().get();
        AppTestSupport.tap(activity.findViewById(R.id.generatemcbtn));
        assertEquals("Product is required", ShadowToast.getTextOfLatestToast());
        assertTrue(pick(activity.findViewById(R.id.productSpinnerMyCollection), 2, 1));
        // This screen's bucket list has 7 entries, unlike the 5 on the single-selection screen.
        assertTrue(pick(activity.findViewById(R.id.bucketSpinnerMyCollection), 7, 2));
        AppTestSupport.tap(activity.findViewById(R.id.generatemcbtn));
        ListView flows = activity.findViewById(R.id.flowlistview);
        assertTrue(waitUntil(() -> flows.getAdapter() != null));
        assertEquals(1, flows.getAdapter().getCount());
    }
}
