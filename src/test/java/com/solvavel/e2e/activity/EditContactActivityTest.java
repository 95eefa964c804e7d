/*
 * Each test opens EditContactActivity the way a user reaches it. @Before starts a session, builds
 * Home through AddContactFragmentTest.freshHome, runs a contact search on its contacts tab, and
 * opens the found contact. It then waits for the form. Saves are checked against the server's
 * record C1, read with server.find, and against toasts and isFinishing. The spinner property is
 * set before any activity is built and cleared in @After, so other test classes get the default
 * spinner behaviour.
 */
package com.solvavel.e2e.activity;

import static com.solvavel.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.solvavel.AppTestSupport;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.encollect_demo.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** Editing a contact opened from the search results of Home's contacts tab: the change is put to the stand-in, the rest kept. */
@RunWith(RobolectricTestRunner.class)
public class EditContactActivityTest {

    /**
     * The server returned by Session.start, kept so tests can read stored contacts and received
     * requests.
     */
    private StandInServer server;
    private EditContactActivity edit;

    @Before
    public void open() throws Exception {
        // a device fires a spinner's listener only when its selection changes, on layout
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        server = Session.start();
        Home home = AddContactFragmentTest.freshHome();
        edit = Robolectric.buildActivity(EditContactActivity.class,
                SearchContactFragmentTest.openKiran(home, SearchContactFragmentTest.searchTab(home))).setup().get();
        // The form's views exist only once the contact has loaded, so every test waits for
        // lastNameET before typing.
        assertTrue(waitUntil(() -> edit.findViewById(R.id.lastNameET) != null));
    }

    @After
    public void realSpinnersOff() {
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    @Test
    public void savedChangeIsStoredWithWhatTheContactHadAndTheScreenCloses() throws Exception {
        AppTestSupport.type(edit.findViewById(R.id.lastNameET), "Deshmukh");
        AppTestSupport.release(edit.findViewById(R.id.savebtn));
        JsonObject contact = server.find("contacts", "id", "C1");
        // The PUT completes asynchronously, so the stored lastName is polled; the state,
        // nationality and organization fields that were not edited must still hold their values.
        assertTrue(waitUntil(() -> "Deshmukh".equals(contact.get("lastName").getAsString())));
        assertEquals("ST1", contact.get("stateId").getAsString());
        assertEquals("N1", contact.get("nationalityId").getAsString());
        assertEquals("Deccan Software", contact.get("organization").getAsString());
        assertTrue(waitUntil(edit::isFinishing));
        assertEquals("Contact details updated successfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shortMobileNumberIsRefusedBeforeAnyPut() throws Exception {
        // Five digits fail mobile validation, so only the mandatory-values toast appears, no PUT
        // reaches the server, and lastName keeps its stored value.
        AppTestSupport.type(edit.findViewById(R.id.phoneNumberET), "98123");
        AppTestSupport.release(edit.findViewById(R.id.savebtn));
        assertTrue(waitUntil(() -> "Please enter the mandatory values marked in red below."
                .equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(server.received().contains("PUT /api/mvp/edit/contact"));
        assertEquals("Patil", server.find("contacts", "id", "C1").get("lastName").getAsString());
    }

    @Test
    public void typedAddressAndPinCodeAreStoredWithTheSave() throws Exception {
        // The typed address and pin code are stored under addressLine1 and pinCode.
        AppTestSupport.type(edit.findViewById(R.id.addressET), "12 MG Road");
        AppTestSupport.type(edit.findViewById(R.id.pincodeET), "411045");
        AppTestSupport.release(edit.findViewById(R.id.savebtn));
        assertTrue(waitUntil(edit::isFinishing));
        JsonObject contact = server.find("contacts", "id", "C1");
        assertEquals("12 MG Road", contact.get("addressLine1").getAsString());
        assertEquals("411045", contact.get("pinCode").getAsString());
    }
}
