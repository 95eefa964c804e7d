/*
 * Drives the two buttons of the lead main screen under Robolectric against the server that
 * Session.start sets up. The recent-updates test follows the started intent into the updates
 * screen and counts its rows. The search test picks two products in turn and checks that the sub
 * product spinner follows the one picked, then backs out of both screens. names reads the sub
 * product spinner by item name so the checks do not depend on row order.
 */
package com.solvavel.e2e.activity;

import static com.solvavel.AppTestSupport.context;
import static com.solvavel.AppTestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;
import android.widget.Spinner;

import com.solvavel.AppTestSupport;
import com.solvavel.e2e.pojo.SubProduct;
import com.solvavel.encollect_demo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Recent updates: the button fetches the agent's recently updated leads, which the next screen lists. */
@RunWith(RobolectricTestRunner.class)
public class MyLeadMainActivityTest {

    @Test
    public void recentUpdatesAreFetchedAndListed() throws Exception {
        // Each test starts its own session, so no state carries over from the other test.
        Session.start();
        MyLeadMainActivity main = Robolectric.buildActivity(MyLeadMainActivity.class).setup().get();
        AppTestSupport.tap(main.findViewById(R.id.recentupdatebtn));
        // The intent is kept so the updates screen is built from it, as the app would start it.
        Intent next = nextStarted();
        assertEquals(MyLeadsRecentUpdatesActivity.class.getName(), next.getComponent().getClassName());
        // The fetched updates are stored in the RecentUpdates preference before the next screen
        // opens; finding one known name shows the fetch landed.
        assertTrue(context().getSharedPreferences("RecentUpdates", 0).getString("RecentUpdates", "").contains("Sunita"));
        MyLeadsRecentUpdatesActivity updates = Robolectric.buildActivity(MyLeadsRecentUpdatesActivity.class, next).setup().get();
        ListView list = updates.findViewById(R.id.recentUpdatesLV);
        // The updates screen lists three rows from what was stored.
        assertEquals(3, list.getAdapter().getCount());
    }

    @Test
    public void leadSearchListsOnlyTheSubProductsOfTheProductPicked() throws Exception {
        Session.start();
        MyLeadMainActivity main = Robolectric.buildActivity(MyLeadMainActivity.class).setup().get();
        AppTestSupport.tap(main.findViewById(R.id.myleadsearchbtn));
        MyLeadsActivity search = Robolectric.buildActivity(MyLeadsActivity.class, nextStarted()).setup().get();
        Spinner products = search.findViewById(R.id.product_id);
        Spinner subProducts = search.findViewById(R.id.subproductidspinner);
        // Products load asynchronously, so the wait needs more than two rows: rows 1 and 2 are
        // both picked below.
        assertTrue(AppTestSupport.waitUntil(() -> products.getAdapter() != null && products.getAdapter().getCount() > 2));
        AppTestSupport.pick(products, 1);
        // The sub products load after each pick, so every check polls instead of reading once.
        assertTrue(AppTestSupport.waitUntil(() -> names(subProducts).contains("Salaried")));
        AppTestSupport.pick(products, 2);
        assertTrue(AppTestSupport.waitUntil(() -> names(subProducts).contains("Classic")));
        // The second product's sub products replace the first's rather than being added to them.
        assertFalse(names(subProducts).contains("Salaried"));

        // Both screens are checked to be finishing, not merely hidden.
        search.onBackPressed(); // back opens Home and leaves neither screen under it
        main.onBackPressed();
        assertTrue(search.isFinishing() && main.isFinishing());
    }

    /**
     * Collects the names of the spinner's SubProduct items and skips items of any other type;
     * while the adapter is unset the list stays empty.
     */
    private static List<String> names(Spinner spinner) {
        List<String> names = new ArrayList<>();
        for (int i = 0; spinner.getAdapter() != null && i < spinner.getAdapter().getCount(); i++) {
            Object item = spinner.getAdapter().getItem(i);
            if (item instanceof SubProduct) {
                names.add(((SubProduct) item).getName());
            }
        }
        return names;
    }
}
