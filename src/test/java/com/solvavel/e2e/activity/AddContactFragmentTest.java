package com.solvavel.e2e.activity;

import static com.solvavel.AppTestSupport.context;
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

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** Contacts, add tab: Home, contacts tab, the form, save; the stand-in stores the contact. */
@RunWith(RobolectricTestRunner.class)
public class AddContactFragmentTest {

    private StandInServer server;
    private View form;

    @Before
    public void openAddTab() throws Exception {
        server = Session.start();
        context().getSharedPreferences("productList", 0).edit()
                .putString("productArray", "[{\"id\":\"P1\",\"name\":\"Personal Loan\"}]").commit();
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

    @Test
    public void savePostsTheContactAndTheStandInStoresIt() throws Exception {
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
        ((Spinner) form.findViewById(R.id.areYouEmployedSpinner)).setSelection(2);
        waitUntil(() -> true);
        touch(form.findViewById(R.id.saveBtnaddContacts));
        assertTrue(waitUntil(() -> server.find("contacts", "mobile", "9822000001") != null));
        JsonObject stored = server.find("contacts", "mobile", "9822000001");
        assertEquals("Ravi", stored.get("firstName").getAsString());
        assertEquals("SP1", stored.get("subProductId").getAsString());
        assertTrue(waitUntil(() -> "Contact added successfully".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void emptyFirstNameShowsTheMandatoryMessageAndPostsNothing() throws Exception {
        type(R.id.phoneNumberET, "9822000001");
        touch(form.findViewById(R.id.saveBtnaddContacts));
        assertTrue(waitUntil(() -> "Please enter the mandatory values marked in red below."
                .equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(server.received().contains("POST /api/mvp/add/contact"));
    }
}
