/*
 * Opens Home's contacts page for each test and moves to its search tab; the static helpers
 * searchTab and openKiran are package-visible. After a search, openKiran waits for the ViewPager
 * to reach the result tab, reads the single laid-out row and picks it, returning the intent for
 * EditContactActivity. One test follows that intent into convert-to-lead and checks that AddLead's
 * level-1 form is prefilled, and another checks that a search with no match leaves the pager on
 * the search tab.
 */
package com.solvavel.e2e.activity;

import static com.solvavel.AppTestSupport.nextStarted;
import static com.solvavel.AppTestSupport.pick;
import static com.solvavel.AppTestSupport.tap;
import static com.solvavel.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.solvavel.AppTestSupport;
import com.solvavel.e2e.activity.converts.AddLead;
import com.solvavel.e2e.activity.converts.Contact;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.encollect_demo.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** Contacts, search tab: Home, contacts tab, search, the result tab with the rows named, then a tap opens the contact, which converts to a lead. */
@RunWith(RobolectricTestRunner.class)
public class SearchContactFragmentTest {

    private StandInServer server;
    private Home home;
    private SearchContactFragment search;

    @Before
    public void openSearchTab() throws Exception {
        // Session.start also sets HomeFragment.agentObj from the stored token prefs and registers
        // a GPSService2 binder, which these screens rely on.
        server = Session.start();
        home = Robolectric.buildActivity(Home.class).setup().get();
        search = searchTab(home);
    }

    /** The search tab of Home's contacts page, once tapped. */
    static SearchContactFragment searchTab(Home home) throws Exception {
        // contactstaticList is static, so it is emptied before the tab is opened to keep an
        // earlier search's contacts out of the results.
        SearchContactFragment.contactstaticList.clear();
        AddContactFragmentTest.tab(home, R.id.linearLayoutContacts, 1);
        Contact contact = find(home.getSupportFragmentManager(), Contact.class);
        // Tapping level2 switches the contacts page to its search tab, and drawing frames lets the
        // pager attach the child fragment before it is looked up.
        tap(contact.getView().findViewById(R.id.level2));
        AppTestSupport.drawFrames(home);
        return find(contact.getChildFragmentManager(), SearchContactFragment.class);
    }

    /**
     * Returns the first fragment of the given type, or null when none is attached, which makes
     * callers fail on their next view lookup.
     */
    private static <T> T find(FragmentManager manager, Class<T> type) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    private static void searchFor(SearchContactFragment search, String name) {
        AppTestSupport.type(search.getView().findViewById(R.id.searchNameEt), name);
        tap(search.getView().findViewById(R.id.searchContactBtn));
    }

    /** Searches "kiran" and taps the one row found, once it shows the contact's name and products; the screen started. */
    static Intent openKiran(Home home, SearchContactFragment search) throws Exception {
        searchFor(search, "kiran");
        ViewPager tabs = search.getParentFragment().getView().findViewById(R.id.viewpager);
        // A match moves the pager to item 2, the result tab; with no match it stays on item 1.
        assertTrue(waitUntil(() -> tabs.getCurrentItem() == 2));
        AppTestSupport.drawFrames(home);
        ContactSearchResultFragment results = find(search.getParentFragment().getChildFragmentManager(),
                ContactSearchResultFragment.class);
        ListView list = results.getView().findViewById(R.id.contactsListView_newScreen);
        // An adapter holding one item is not enough: the row must also be laid out as a child
        // before its TextViews can be read.
        assertTrue(waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1 && list.getChildCount() == 1));
        View row = list.getChildAt(0);
        assertEquals("Kiran Patil", ((TextView) row.findViewById(R.id.namerowItem)).getText().toString());
        assertEquals("Personal Loan", ((TextView) row.findViewById(R.id.productrowItem)).getText().toString());
        assertEquals("Salaried", ((TextView) row.findViewById(R.id.subproductrowItem)).getText().toString());
        pick(list, 0);
        return nextStarted();
    }

    @Test
    public void searchShowsTheMatchesAndATapOpensTheContact() throws Exception {
        Intent edit = openKiran(home, search);
        assertEquals(EditContactActivity.class.getName(), edit.getComponent().getClassName());
        // The contact is passed as one string extra, checked here only for its mobile number.
        assertTrue(edit.getStringExtra("selectedContact").contains("9812300001"));
        // Opening the row makes the app fetch contact C1 from the server, as shown by the request
        // log.
        assertTrue(server.received().contains("GET /api/mvp/contact/C1"));
    }

    @Test
    public void contactConvertedToALeadFillsLevel1WithItsNameAndMobile() throws Exception {
        // a device fires a spinner's listener only when its selection changes, on layout
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        try {
            EditContactActivity edit = Robolectric.buildActivity(EditContactActivity.class, openKiran(home, search)).setup().get();
            assertTrue(waitUntil(() -> edit.findViewById(R.id.btnConvertToLead) != null));
            tap(edit.findViewById(R.id.btnConvertToLead));
            AddLead addLead = Robolectric.buildActivity(AddLead.class, nextStarted()).setup().get();
            // The three level-1 spinners are handled in this order, and each is waited on after
            // the previous pick until index 1 exists.
            for (int id : new int[] {R.id.levelOneProductGroupSpinner, R.id.levelOneProductSpinner, R.id.levelOneSubProductSpinner}) {
                Spinner spinner = addLead.findViewById(id);
                assertTrue(waitUntil(() -> spinner.getAdapter() != null && spinner.getAdapter().getCount() > 1));
                pick(spinner, 1);
            }
            LinearLayout form = addLead.findViewById(R.id.level1Layout);
            // The form fields are looked up by tag and appear only after the picks, hence the
            // wait.
            assertTrue(waitUntil(() -> form.findViewWithTag("firstName") != null));
            assertEquals("Kiran", ((EditText) form.findViewWithTag("firstName")).getText().toString());
            assertEquals("Patil", ((EditText) form.findViewWithTag("lastName")).getText().toString());
            assertEquals("9812300001", ((EditText) form.findViewWithTag("mobileNumber")).getText().toString());
        } finally {
            // Cleared in finally, so later tests get the default spinner behaviour even when an
            // assert fails.
            System.clearProperty("robolectric.useRealSpinnerSelection");
        }
    }

    @Test
    public void searchWithoutMatchSaysNoDataAndStaysOnTheSearchTab() throws Exception {
        searchFor(search, "nobody");
        assertTrue(waitUntil(() -> "No data found!".equals(ShadowToast.getTextOfLatestToast())));
        // Index 1 is the search tab, where a search with no match leaves the pager.
        assertEquals(1, ((ViewPager) search.getParentFragment().getView().findViewById(R.id.viewpager)).getCurrentItem());
    }
}
