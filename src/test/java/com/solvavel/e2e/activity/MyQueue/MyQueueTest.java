package com.solvavel.e2e.activity.MyQueue;

import static com.solvavel.e2e.activity.WorkflowTestSupport.loggedIn;
import static com.solvavel.e2e.activity.WorkflowTestSupport.nextStarted;
import static com.solvavel.e2e.activity.WorkflowTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;

import com.solvavel.encollect_demo.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Searching the agent's queue by product, the list of the applications found, and opening one. */
@RunWith(RobolectricTestRunner.class)
public class MyQueueTest {

    @Before
    public void setUp() {
        loggedIn();
    }

    private static void tap(View button) {
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    @Test
    public void searchNeedsAProductThenOpensTheAgentsQueue() throws Exception {
        MyQueueMainActivity search = Robolectric.buildActivity(MyQueueMainActivity.class).setup().get();
        Spinner product = search.findViewById(R.id.product_id);
        Spinner subProduct = search.findViewById(R.id.subproductidspinner);
        assertTrue(waitUntil(() -> product.getAdapter() != null && product.getAdapter().getCount() == 3));

        tap(search.findViewById(R.id.searchButton_id));
        assertEquals("Please Select Product Type", ShadowToast.getTextOfLatestToast());

        product.setSelection(1);
        assertTrue(waitUntil(() -> subProduct.getAdapter() != null && subProduct.getAdapter().getCount() == 2));
        subProduct.setSelection(1);
        tap(search.findViewById(R.id.searchButton_id));

        assertEquals(MyQueueListActivity.class.getName(), nextStarted().getComponent().getClassName());
        String found = RuntimeEnvironment.getApplication().getSharedPreferences("MyLeadList", Context.MODE_PRIVATE)
                .getString("MyLeadList", "");
        assertTrue(found, found.contains("APP100001"));

        MyQueueListActivity list = Robolectric.buildActivity(MyQueueListActivity.class).setup().get();
        ListView rows = list.findViewById(R.id.leadsList_id);
        assertEquals(1, rows.getAdapter().getCount());
        rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
        assertEquals(MyQueueSummaryActivity.class.getName(), nextStarted().getComponent().getClassName());
        String opened = RuntimeEnvironment.getApplication().getSharedPreferences("myleadsummary", Context.MODE_PRIVATE)
                .getString("myleadsummarydata", "");
        assertTrue(opened, opened.contains("Sunita"));
        Robolectric.buildActivity(MyQueueSummaryActivity.class).setup();
    }
}
