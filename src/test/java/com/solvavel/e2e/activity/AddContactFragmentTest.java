package com.solvavel.e2e.activity;

import static com.solvavel.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.solvavel.AppTestSupport;
import com.solvavel.e2e.activity.converts.Contact;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.pojo.SubProduct;
import com.solvavel.encollect_demo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** Contacts, add tab: Home, contacts tab, the form with the products fetched (and the organizations of the More page's lists), save; the stand-in stores the contact. */
@RunWith(RobolectricTestRunner.class)
public class AddContactFragmentTest {

    private StandInServer server;
    private View form;

    /**
     * Home's contacts tab and its add form; when moreFirst, a Home whose More page loaded the
     * master lists comes first (a device rebuilds the contacts page once the pager has left it; the
     * next Home opened stands for that here, as Robolectric runs no scroll frames).
     */
    private void openAddTab(boolean moreFirst) throws Exception {
        server = Session.start();
        if (moreFirst) {
            Home first = Robolectric.buildActivity(Home.class).setup().get();
            first.findViewById(R.id.linearLayoutMore).performClick();
            assertTrue(waitUntil(() -> first.findViewById(R.id.addlead) != null));
        }
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        home.findViewById(R.id.linearLayoutContacts).performClick();
        ViewPager homePages = home.findViewById(R.id.viewpager);
        assertTrue(waitUntil(() -> homePages.getCurrentItem() == 1));
        AddContactFragment[] add = new AddContactFragment[1];
        assertTrue(waitUntil(() -> {
            for (Fragment f : home.getSupportFragmentManager().getFragments()) {
                if (f instanceof Contact && f.getView() != null) {
                    for (Fragment c : f.getChildFragmentManager().getFragments()) {
                        if (c instanceof AddContactFragment && c.getView() != null) {
                            add[0] = (AddContactFragment) c;
                        }
                    }
                }
            }
            return add[0] != null;
        }));
        form = add[0].getView();
    }

    private static void touch(View view) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    private void type(int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    /** Types the contact, picks the first product and its sub product, and answers "employed" with the row given. */
    private void fill(int employed) throws Exception {
        type(R.id.firstNameET, "Ravi");
        type(R.id.lastNameET, "Joshi");
        type(R.id.phoneNumberET, "9822000001");
        type(R.id.nextActionDateEditText, "01-01-2027");
        Spinner product = form.findViewById(R.id.productSpinner);
        Spinner subProduct = form.findViewById(R.id.subproductSpinner);
        assertTrue(waitUntil(() -> product.getAdapter() != null && product.getAdapter().getCount() > 1));
        product.setSelection(1);
        // the last row is the product's one sub product (the list is static: a "Select" row leads it only the first time)
        assertTrue(waitUntil(() -> subProduct.getAdapter() != null && "SP1".equals(((SubProduct) subProduct.getAdapter()
                .getItem(subProduct.getAdapter().getCount() - 1)).getId())));
        subProduct.setSelection(subProduct.getAdapter().getCount() - 1);
        ((Spinner) form.findViewById(R.id.areYouEmployedSpinner)).setSelection(employed);
        waitUntil(() -> true);
    }

    @Test
    public void savePostsTheContactAndTheStandInStoresIt() throws Exception {
        openAddTab(false);
        fill(2);
        touch(form.findViewById(R.id.saveBtnaddContacts));
        assertTrue(waitUntil(() -> server.find("contacts", "mobile", "9822000001") != null));
        JsonObject stored = server.find("contacts", "mobile", "9822000001");
        assertEquals("Ravi", stored.get("firstName").getAsString());
        assertEquals("SP1", stored.get("subProductId").getAsString());
        assertTrue(waitUntil(() -> "Contact added successfully".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void employedContactIsSavedWithTheOrganizationPicked() throws Exception {
        openAddTab(true);
        fill(1);
        Spinner organization = form.findViewById(R.id.spinnerOrganization);
        assertTrue(waitUntil(() -> organization.getAdapter() != null && organization.getAdapter().getCount() == 3));
        organization.setSelection(2);
        waitUntil(() -> true);
        touch(form.findViewById(R.id.saveBtnaddContacts));
        assertTrue(waitUntil(() -> server.find("contacts", "mobile", "9822000001") != null));
        assertEquals("true", server.find("contacts", "mobile", "9822000001").get("areYouEmployed").getAsString());
        assertEquals("Deccan Software", server.find("contacts", "mobile", "9822000001").get("organization").getAsString());
    }

    @Test
    public void emptyFirstNameShowsTheMandatoryMessageAndPostsNothing() throws Exception {
        openAddTab(false);
        type(R.id.phoneNumberET, "9822000001");
        touch(form.findViewById(R.id.saveBtnaddContacts));
        assertTrue(waitUntil(() -> "Please enter the mandatory values marked in red below."
                .equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(server.received().contains("POST /api/mvp/add/contact"));
    }
}
