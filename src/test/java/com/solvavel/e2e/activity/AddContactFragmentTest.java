package com.solvavel.e2e.activity;

import static com.solvavel.AppTestSupport.pick;
import static com.solvavel.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.location.Location;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.solvavel.AppTestSupport;
import com.solvavel.e2e.activity.converts.Contact;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.helper.FetchDropdownValuesFromServerJson;
import com.solvavel.e2e.pojo.SubProduct;
import com.solvavel.encollect_demo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import standin.StandInServer;

/** Contacts, add tab: Home from its start, contacts tab, the form with the products and master lists fetched, save; the stand-in stores the contact. */
@RunWith(RobolectricTestRunner.class)
public class AddContactFragmentTest {

    private StandInServer server;
    /**
     * The add fragment's root view; every field lookup and typing goes through it.
     */
    private View form;

    /** Taps Home's tab and waits until its pager has turned to the page. */
    static void tab(Home home, int tabId, int page) throws InterruptedException {
        // drawFrames after the wait renders the new page before the caller touches its views.
        AppTestSupport.tap(home.findViewById(tabId));
        ViewPager pages = home.findViewById(R.id.viewpager);
        assertTrue(waitUntil(() -> pages.getCurrentItem() == page));
        AppTestSupport.drawFrames(home);
    }

    /** Home as the start opens it in a new process: no master lists loaded yet. */
    static Home freshHome() throws InterruptedException {
        // The master lists and HomeFragment.isAPICalled are static and outlive a test, so they are
        // reset to make Home fetch again as a new process would.
        FetchDropdownValuesFromServerJson.masterSpinnerDropDownValues.clear();
        HomeFragment.isAPICalled = false;
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        // settle lets Home's start-up work finish before a tab is tapped.
        AppTestSupport.settle();
        return home;
    }

    /** Home from its start, its contacts tab and the add form. */
    private void openAddTab() throws Exception {
        server = Session.start();
        Home home = freshHome();
        tab(home, R.id.linearLayoutContacts, 1);
        // A one-element array, since the lambda can only capture a final local; it holds the
        // fragment once found.
        AddContactFragment[] add = new AddContactFragment[1];
        assertTrue(waitUntil(() -> {
            for (Fragment f : home.getSupportFragmentManager().getFragments()) {
                // The add form is a child fragment of Contact, so Contact's child fragment manager
                // is searched; a non-null view means it has been created.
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

    private void type(int id, String text) {
        AppTestSupport.type(form.findViewById(id), text);
    }

    @Test
    public void employedContactIsSavedWithTheDateAndOrganizationPicked() throws Exception {
        openAddTab();
        saveEmployedContact("Ravi", "9822000001");
        JsonObject stored = server.find("contacts", "mobile", "9822000001");
        assertEquals("Ravi", stored.get("firstName").getAsString());
        // "SP1" is the sub product picked, "true" the employed answer, and "Deccan Software" the
        // organization at index 2.
        assertEquals("SP1", stored.get("subProductId").getAsString());
        assertEquals("true", stored.get("areYouEmployed").getAsString());
        assertEquals("Deccan Software", stored.get("organization").getAsString());
        // The picker's 21 May 1990, shown as "21-05-1990", is stored starting "1990-05-21".
        assertTrue(stored.get("dateofBirth").getAsString().startsWith("1990-05-21"));
        assertTrue(waitUntil(() -> "Contact added successfully".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void emptyFirstNameShowsTheMandatoryMessageAndPostsNothing() throws Exception {
        openAddTab();
        type(R.id.phoneNumberET, "9822000001");
        // The save button is driven by release, as in saveEmployedContact.
        AppTestSupport.release(form.findViewById(R.id.saveBtnaddContacts));
        assertTrue(waitUntil(() -> "Please enter the mandatory values marked in red below."
                .equals(ShadowToast.getTextOfLatestToast())));
        // With no first name the form must not post the contact at all.
        assertFalse(server.received().contains("POST /api/mvp/add/contact"));
    }

    @Test
    public void contactSavedAfterATaggedOneIsPostedWithoutALocation() throws Exception {
        openAddTab();
        // HomeFragment creates the GPS service after start-up, so a fix is fed only once it
        // exists.
        assertTrue(waitUntil(() -> HomeFragment.mGpsService != null));
        Location fix = new Location("fused");
        fix.setLatitude(18.5204);
        fix.setLongitude(73.8567);
        HomeFragment.mGpsService.onLocationChanged(fix);
        // Tagging takes the fix just fed in, so the stored latitude is "18.5204".
        AppTestSupport.tap(form.findViewById(R.id.geotaggingButton));
        saveEmployedContact("Ravi", "9822000001");
        assertEquals("18.5204", server.find("contacts", "mobile", "9822000001").get("latitude").getAsString());

        // back on the add tab, the cleared form's next contact is saved without tagging
        View contacts = form;
        // Climbs the parents until reaching the view that holds the level1 tab, which turns the
        // pager back to the add page.
        while (contacts.findViewById(R.id.level1) == null) {
            contacts = (View) contacts.getParent();
        }
        AppTestSupport.tap(contacts.findViewById(R.id.level1));
        // The form's parent is the pager, so its current item shows which tab is open.
        ViewPager pages = (ViewPager) form.getParent();
        assertTrue(waitUntil(() -> pages.getCurrentItem() == 0));
        AppTestSupport.drawFrames((android.app.Activity) form.getContext());
        saveEmployedContact("Asha", "9822000002");
        // The second contact must be posted with a JSON null latitude: the earlier tag does not
        // carry over.
        assertTrue(server.find("contacts", "mobile", "9822000002").get("latitude").isJsonNull());
    }

    /** Fills the add form with an employed contact of the first product and saves it. */
    private void saveEmployedContact(String firstName, String mobile) throws Exception {
        type(R.id.firstNameET, firstName);
        type(R.id.lastNameET, "Joshi");
        type(R.id.phoneNumberET, mobile);
        // a finger on the date field opens the picker, as the field takes no typing
        AppTestSupport.release(form.findViewById(R.id.nextActionDateEditText));
        assertTrue(waitUntil(() -> ShadowDialog.getLatestDialog() instanceof DatePickerDialog));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at 0, so month 4 is May and the field shows "21-05-1990".
        picker.updateDate(1990, 4, 21);
        AppTestSupport.tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("21-05-1990", ((TextView) form.findViewById(R.id.nextActionDateEditText)).getText().toString());
        Spinner product = form.findViewById(R.id.productSpinner);
        Spinner subProduct = form.findViewById(R.id.subproductSpinner);
        // More than one entry means the products have arrived after the "Select" row, so index 1
        // is the first product.
        assertTrue(waitUntil(() -> product.getAdapter() != null && product.getAdapter().getCount() > 1));
        pick(product, 1);
        // settle lets the picked product's sub products load.
        AppTestSupport.settle();
        // the last row is the product's one sub product, after the "Select" row
        assertTrue(waitUntil(() -> subProduct.getAdapter() != null && "SP1".equals(((SubProduct) subProduct.getAdapter()
                .getItem(subProduct.getAdapter().getCount() - 1)).getId())));
        // Picks the last row, which the wait above proved is "SP1".
        pick(subProduct, subProduct.getAdapter().getCount() - 1);
        pick(form.findViewById(R.id.areYouEmployedSpinner), 1);
        Spinner organization = form.findViewById(R.id.spinnerOrganization);
        // Picking index 1 of the employed spinner makes the organization list appear; the wait is
        // for its three entries.
        assertTrue(waitUntil(() -> organization.getAdapter() != null && organization.getAdapter().getCount() == 3));
        pick(organization, 2);
        AppTestSupport.release(form.findViewById(R.id.saveBtnaddContacts));
        assertTrue(waitUntil(() -> server.find("contacts", "mobile", mobile) != null));
        // the answer to the post (which turns the pager to the contact list) is handed over here
        AppTestSupport.settle();
    }
}
