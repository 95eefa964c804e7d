package com.solvavel.e2e.activity;

import static com.solvavel.AppTestSupport.nextStarted;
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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** Contacts, search tab: Home, contacts tab, search, the result tab with the rows named, then a tap opens the contact, which converts to a lead. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class SearchContactFragmentTest {

    private StandInServer server;
    private ViewPager tabs;
    private SearchContactFragment search;

    @Before
    public void openSearchTab() throws Exception {
        server = Session.start();
        SearchContactFragment.contactstaticList.clear();
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        // the More page first, which keeps the agent's profile that the lead form reads
        home.findViewById(R.id.linearLayoutMore).performClick();
        assertTrue(waitUntil(() -> home.findViewById(R.id.addlead) != null));
        home.findViewById(R.id.linearLayoutContacts).performClick();
        ViewPager homePages = home.findViewById(R.id.viewpager);
        assertTrue(waitUntil(() -> homePages.getCurrentItem() == 1));
        Contact[] contact = new Contact[1];
        assertTrue(waitUntil(() -> (contact[0] = find(home.getSupportFragmentManager(), Contact.class)) != null
                && contact[0].getView() != null));
        contact[0].setPage(1);
        tabs = contact[0].getView().findViewById(R.id.viewpager);
        assertTrue(waitUntil(() -> (search = find(contact[0].getChildFragmentManager(), SearchContactFragment.class)) != null
                && search.getView() != null));
    }

    private static <T> T find(FragmentManager manager, Class<T> type) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    private void searchFor(String name) {
        ((EditText) search.getView().findViewById(R.id.searchNameEt)).setText(name);
        search.getView().findViewById(R.id.searchContactBtn).performClick();
    }

    /** Searches "kiran" and taps the one row found, once it shows the contact's name and products; the screen started. */
    private Intent openKiran() throws Exception {
        searchFor("kiran");
        assertTrue(waitUntil(() -> tabs.getCurrentItem() == 2));
        ContactSearchResultFragment results = find(search.getParentFragment().getChildFragmentManager(),
                ContactSearchResultFragment.class);
        ListView list = results.getView().findViewById(R.id.contactsListView_newScreen);
        assertTrue(waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1 && list.getChildCount() == 1));
        View row = list.getChildAt(0);
        assertEquals("Kiran Patil", ((TextView) row.findViewById(R.id.namerowItem)).getText().toString());
        assertEquals("Personal Loan", ((TextView) row.findViewById(R.id.productrowItem)).getText().toString());
        assertEquals("Salaried", ((TextView) row.findViewById(R.id.subproductrowItem)).getText().toString());
        list.performItemClick(row, 0, 0);
        return nextStarted();
    }

    @Test
    public void searchShowsTheMatchesAndATapOpensTheContact() throws Exception {
        Intent edit = openKiran();
        assertEquals(EditContactActivity.class.getName(), edit.getComponent().getClassName());
        assertTrue(edit.getStringExtra("selectedContact").contains("9812300001"));
        assertTrue(server.received().contains("GET /api/mvp/contact/C1"));
    }

    @Test
    public void contactConvertedToALeadFillsLevel1() throws Exception {
        // a device fires a spinner's listener only when its selection changes, on layout
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        try {
            EditContactActivity edit = Robolectric.buildActivity(EditContactActivity.class, openKiran()).setup().get();
            assertTrue(waitUntil(() -> edit.findViewById(R.id.btnConvertToLead) != null));
            edit.findViewById(R.id.btnConvertToLead).performClick();
            AddLead addLead = Robolectric.buildActivity(AddLead.class, nextStarted()).setup().get();
            for (int id : new int[] {R.id.levelOneProductGroupSpinner, R.id.levelOneProductSpinner, R.id.levelOneSubProductSpinner}) {
                Spinner spinner = addLead.findViewById(id);
                assertTrue(waitUntil(() -> spinner.getAdapter() != null && spinner.getAdapter().getCount() > 1));
                spinner.setSelection(1);
            }
            LinearLayout form = addLead.findViewById(R.id.level1Layout);
            assertTrue(waitUntil(() -> form.findViewWithTag("firstName") != null));
            assertEquals("Kiran", ((EditText) form.findViewWithTag("firstName")).getText().toString());
            assertEquals("Patil", ((EditText) form.findViewWithTag("lastName")).getText().toString());
        } finally {
            System.clearProperty("robolectric.useRealSpinnerSelection");
        }
    }

    @Test
    public void searchWithoutMatchSaysNoDataAndStaysOnTheSearchTab() throws Exception {
        searchFor("nobody");
        assertTrue(waitUntil(() -> "No data found!".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(1, tabs.getCurrentItem());
    }
}
