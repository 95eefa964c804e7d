package com.solvavel.e2e.activity;

import static com.solvavel.AppTestSupport.context;
import static com.solvavel.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.solvavel.AppTestSupport;
import com.solvavel.encollect_demo.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** Editing a contact opened from the search results: the change is put to the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class EditContactActivityTest {

    private StandInServer server;
    private EditContactActivity edit;

    @Before
    public void open() throws Exception {
        server = Session.start();
        String contact = server.find("contacts", "id", "C1").toString();
        context().getSharedPreferences("prefsContactModule", 0).edit()
                .putString("selectedContactFromList", contact).commit();
        Intent intent = new Intent(context(), EditContactActivity.class).putExtra("selectedContact", contact);
        edit = Robolectric.buildActivity(EditContactActivity.class, intent).setup().get();
        assertTrue(waitUntil(() -> edit.findViewById(R.id.lastNameET) != null));
    }

    private void save() {
        View button = edit.findViewById(R.id.savebtn);
        long t = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    @Test
    public void savedChangeIsStoredAndTheScreenCloses() throws Exception {
        ((EditText) edit.findViewById(R.id.lastNameET)).setText("Deshmukh");
        save();
        assertTrue(waitUntil(() -> "Deshmukh".equals(server.find("contacts", "id", "C1").get("lastName").getAsString())));
        assertTrue(waitUntil(edit::isFinishing));
        assertEquals("Contact details updated successfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shortMobileNumberIsRefusedBeforeAnyPut() throws Exception {
        ((EditText) edit.findViewById(R.id.phoneNumberET)).setText("98123");
        save();
        assertTrue(waitUntil(() -> "Please enter the mandatory values marked in red below."
                .equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(server.received().contains("PUT /api/mvp/edit/contact"));
        assertEquals("Patil", server.find("contacts", "id", "C1").get("lastName").getAsString());
    }
}
