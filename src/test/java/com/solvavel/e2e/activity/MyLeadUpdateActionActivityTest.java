package com.solvavel.e2e.activity;

import static com.solvavel.AppTestSupport.context;
import static com.solvavel.AppTestSupport.nextStarted;
import static com.solvavel.AppTestSupport.pick;
import static com.solvavel.AppTestSupport.tap;
import static com.solvavel.AppTestSupport.type;
import static com.solvavel.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.ListView;

import com.solvavel.AppTestSupport;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.encollect_demo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.Locale;

import standin.StandInServer;

/** Update action on a lead found by the search, from its summary: confirmed, the action is put to the stand-in, which keeps it on the lead. */
@RunWith(RobolectricTestRunner.class)
public class MyLeadUpdateActionActivityTest {

    @Test
    public void confirmedActionIsStoredOnTheLead() throws Exception {
        StandInServer server = Session.start();
        confirm(openWithRemarks("Customer asked for a call"));
        assertEquals("Customer asked for a call", server.find("leads", "leadId", "100001").get("remarks").getAsString());
        assertEquals("LevelOneSubmitted", server.find("leads", "leadId", "100001").get("leadStatus").getAsString());
    }

    @Test
    public void pickedLeadStatusIsStoredOnTheLead() throws Exception {
        StandInServer server = Session.start();
        MyLeadUpdateActionActivity screen = openWithRemarks("Customer is keen");
        // the status spinner's first row is its prompt, then All, Hot, Warm
        pick(screen.findViewById(R.id.leadstatusspiner), 2);
        confirm(screen);
        assertEquals("Hot", server.find("leads", "leadId", "100001").get("leadStatus").getAsString());
    }

    /** Opens the update action of the first lead the product search lists, from its summary, and types the remarks and a next action date. */
    private static MyLeadUpdateActionActivity openWithRemarks(String remarks) throws Exception {
        ListView rows = MyLeadsSearchFragmentTest.searchProduct(Robolectric.buildActivity(Home.class).setup().get(), 1);
        pick(rows, 0);
        MyleadsSummaryActivity summary = Robolectric.buildActivity(MyleadsSummaryActivity.class, nextStarted()).setup().get();
        assertTrue(waitUntil(() -> context().getSharedPreferences("LeadSummaryPref", 0).contains("LeadSummary")));
        tap(summary.findViewById(R.id.update_action_id));
        MyLeadUpdateActionActivity screen = Robolectric.buildActivity(MyLeadUpdateActionActivity.class, nextStarted()).setup().get();
        AppTestSupport.settle();
        type(screen.findViewById(R.id.remarkset), remarks);
        // a day to come: the picker keeps earlier days out
        Calendar next = Calendar.getInstance();
        next.add(Calendar.DATE, 15);
        AppTestSupport.pickDate(screen.findViewById(R.id.nextactiondateet), next.get(Calendar.YEAR), next.get(Calendar.MONTH), next.get(Calendar.DATE));
        assertEquals(String.format(Locale.US, "%td-%<tm-%<tY", next), ((EditText) screen.findViewById(R.id.nextactiondateet)).getText().toString());
        return screen;
    }

    /** Picks the assignee and the next action, updates and confirms. */
    private static void confirm(MyLeadUpdateActionActivity screen) throws Exception {
        pick(screen.findViewById(R.id.assigntospinner), 1);
        pick(screen.findViewById(R.id.nextactionspinner), 1);
        tap(screen.findViewById(R.id.update_action_id));
        tap(((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(waitUntil(() -> "Successfully updated".equals(ShadowToast.getTextOfLatestToast())));
    }
}
