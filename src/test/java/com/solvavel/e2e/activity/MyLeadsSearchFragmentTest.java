/*
 * Tests the lead search form inside Home's leads tab and offers searchForm and searchProduct to
 * other tests that must reach a found lead. searchForm taps the tab and polls the fragment tree,
 * parent and then child fragments, until the search fragment has a view. searchProduct picks a
 * product row and sub product row 1, presses search and polls until the results fragment's list
 * has rows. openSearch starts a fresh session before each test, so the form is already shown.
 */
package com.solvavel.e2e.activity;

import static com.solvavel.AppTestSupport.context;
import com.solvavel.AppTestSupport;
import static com.solvavel.AppTestSupport.pick;
import static com.solvavel.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import com.solvavel.e2e.activity.MyQueue.NewAssignedApplicationFragment;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.activity.converts.MyLeadsParentFragment;
import com.solvavel.encollect_demo.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** My leads: Home, leads tab, search by product and sub product; the leads found are listed. */
@RunWith(RobolectricTestRunner.class)
public class MyLeadsSearchFragmentTest {

    /**
     * Shared by the tests: the server for request checks, the Home built for each test and its
     * shown search form.
     */
    private StandInServer server;
    private Home home;
    private View form;

    /**
     * Runs before each test, so every test gets a new session and a new Home.
     */
    @Before
    public void openSearch() throws Exception {
        server = Session.start();
        home = Robolectric.buildActivity(Home.class).setup().get();
        form = searchForm(home);
    }

    /** The search form of Home's leads tab, once a tap on the tab shows it. */
    static View searchForm(Home home) throws InterruptedException {
        AddContactFragmentTest.tab(home, R.id.linearLayoutLeads, 2);
        // A one-slot array lets the polling lambda hand out the fragment, because a lambda can
        // only capture effectively final locals.
        MyLeadsSearchFragment[] search = new MyLeadsSearchFragment[1];
        assertTrue(waitUntil(() -> {
            for (Fragment f : home.getSupportFragmentManager().getFragments()) {
                if (f instanceof MyLeadsParentFragment && f.getView() != null) {
                    // The search form is a child of the leads parent fragment, so it is found
                    // through the parent's child fragment manager.
                    for (Fragment c : f.getChildFragmentManager().getFragments()) {
                        if (c instanceof MyLeadsSearchFragment && c.getView() != null) {
                            search[0] = (MyLeadsSearchFragment) c;
                        }
                    }
                }
            }
            return search[0] != null;
        }));
        // The wait succeeds only once the slot is filled, so the fragment here is not null.
        return search[0].getView();
    }

    private static void search(View form) {
        // Presses the form's search button through the release helper.
        AppTestSupport.release(form.findViewById(R.id.searchButton_id));
    }

    /** Searches the leads of the product of that row and its first sub product, as picked in the form: the list of the leads found. */
    static ListView searchProduct(Home home, int row) throws InterruptedException {
        View form = searchForm(home);
        Spinner product = form.findViewById(R.id.product_id);
        Spinner subProduct = form.findViewById(R.id.subproductidspinner);
        // Waits until the product adapter holds at least row + 1 items so the pick at that row
        // exists; row 1, for example, needs a count of 2.
        assertTrue(waitUntil(() -> product.getAdapter() != null && product.getAdapter().getCount() > row));
        // a device fires a spinner's listener only when its selection changes, on layout
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        pick(product, row);
        assertTrue(waitUntil(() -> subProduct.getAdapter() != null && subProduct.getAdapter().getCount() > 1));
        // Index 1 is picked once the wait above has shown that at least two rows exist.
        pick(subProduct, 1);
        // The property is cleared straight after the picks so later spinner use in the same run is
        // not affected.
        System.clearProperty("robolectric.useRealSpinnerSelection");
        search(form);
        ListView[] found = new ListView[1];
        assertTrue(waitUntil(() -> {
            // the pager turns to the list's page frame by frame
            AppTestSupport.drawFrames(home);
            for (Fragment f : home.getSupportFragmentManager().getFragments()) {
                if (f instanceof MyLeadsParentFragment) {
                    for (Fragment c : f.getChildFragmentManager().getFragments()) {
                        // The results list sits in a child fragment of the same parent, found only
                        // once its view exists.
                        if (c instanceof NewAssignedApplicationFragment && c.getView() != null) {
                            found[0] = c.getView().findViewById(R.id.leadsList_id);
                        }
                    }
                }
            }
            // Only a list with at least one row ends the wait, so an empty search fails the
            // assertion instead of returning an empty list.
            return found[0] != null && found[0].getAdapter() != null && found[0].getAdapter().getCount() > 0;
        }));
        return found[0];
    }

    @Test
    public void searchByProductAndSubProductListsTheLeadsFound() throws Exception {
        // Searching product row 1 finds two leads.
        assertEquals(2, searchProduct(home, 1).getAdapter().getCount());
        // The found leads are also kept in the MyLeadList preference.
        assertTrue(context().getSharedPreferences("MyLeadList", 0).getString("MyLeadList", "").contains("APP100001"));
    }

    @Test
    public void searchWithoutProductAsksForTheProduct() throws Exception {
        // The form is searched untouched, with no product picked.
        search(form);
        assertTrue(waitUntil(() -> "Please Select Product Type".equals(ShadowToast.getTextOfLatestToast())));
        // With the product missing, no search request reaches the server.
        assertFalse(server.received().contains("POST /api/mvp/lead/searchLeads"));
    }
}
