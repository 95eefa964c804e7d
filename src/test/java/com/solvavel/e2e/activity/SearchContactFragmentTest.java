package com.solvavel.e2e.activity;

import static com.solvavel.AppTestSupport.nextStarted;
import static com.solvavel.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.solvavel.AppTestSupport;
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

/** Contacts, search tab: Home, contacts tab, search, the result tab, then a tap opens the contact. */
@RunWith(RobolectricTestRunner.class)
public class SearchContactFragmentTest {

    private StandInServer server;
    private ViewPager tabs;
    private SearchContactFragment search;

    @Before
    public void openSearchTab() throws Exception {
        server = Session.start();
        SearchContactFragment.contactstaticList.clear();
        Home home = Robolectric.buildActivity(Home.class).setup().get();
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

    @Test
    public void searchShowsTheMatchesAndATapOpensTheContact() throws Exception {
        searchFor("kiran");
        assertTrue(waitUntil(() -> tabs.getCurrentItem() == 2));
        ContactSearchResultFragment results = find(search.getParentFragment().getChildFragmentManager(),
                ContactSearchResultFragment.class);
        ListView list = results.getView().findViewById(R.id.contactsListView_newScreen);
        assertTrue(waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1));
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Intent edit = nextStarted();
        assertEquals(EditContactActivity.class.getName(), edit.getComponent().getClassName());
        assertTrue(edit.getStringExtra("selectedContact").contains("9812300001"));
        assertTrue(server.received().contains("GET /api/mvp/contact/C1"));
    }

    @Test
    public void searchWithoutMatchSaysNoDataAndStaysOnTheSearchTab() throws Exception {
        searchFor("nobody");
        assertTrue(waitUntil(() -> "No data found!".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(1, tabs.getCurrentItem());
    }
}
