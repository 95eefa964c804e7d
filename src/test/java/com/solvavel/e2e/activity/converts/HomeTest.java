package com.solvavel.e2e.activity.converts;

import static com.solvavel.AppTestSupport.context;
import static com.solvavel.AppTestSupport.nextStarted;
import static com.solvavel.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.solvavel.AppTestSupport;
import com.solvavel.commons.dao.CommonDAO;
import com.solvavel.ecollectCF.dao.EcollectDAO;
import com.solvavel.encollect_demo.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private StandInServer server;
    private Home home;
    private ViewPager pager;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.freshStart();
    }

    private void open(String staleToken) {
        AppTestSupport.storeSession(server, staleToken);
        home = Robolectric.buildActivity(Home.class).setup().get();
        pager = home.findViewById(R.id.viewpager);
    }

    private static void touch(View view) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    @Test
    public void tabsSwitchPagesAndMoreFetchesTheMasterData() throws Exception {
        open(null);
        assertEquals(0, pager.getCurrentItem());
        home.findViewById(R.id.linearLayoutLeads).performClick();
        assertEquals(2, pager.getCurrentItem());
        home.findViewById(R.id.linearLayoutMore).performClick();
        assertTrue(waitUntil(() -> server.received().contains("GET /api/mvp/collection/todaysPtp")
                && server.received().contains("POST /api/mvp/collection/documentTypes")
                && !EcollectDAO.getInstance(context()).getDispCode("DG2").isEmpty()));
        assertTrue(server.received().contains("POST /api/mvp/collection/addressTypes"));
        assertTrue(EcollectDAO.getInstance(context()).getDispCode("DG1").get(0).contains("Promise To Pay"));
        assertTrue(waitUntil(() -> EcollectDAO.getInstance(context()).getPTPTimeandDate().contains("11:00:00")));
        TextView welcome = home.findViewById(R.id.welcomeUserNames);
        assertEquals("Welcome Asha Verma", welcome.getText().toString());
        home.findViewById(R.id.linearLayoutDashboard).performClick();
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void contactsTabFetchesProductsThenShowsContacts() throws Exception {
        open(null);
        home.findViewById(R.id.linearLayoutContacts).performClick();
        assertTrue(waitUntil(() -> pager.getCurrentItem() == 1));
        assertTrue(context().getSharedPreferences("productList", 0).getString("productArray", "").contains("Personal Loan"));
    }

    @Test
    public void addLeadFetchesProductsThenOpensAddLead() throws Exception {
        open(null);
        home.findViewById(R.id.linearLayoutMore).performClick();
        waitUntil(() -> home.findViewById(R.id.addlead) != null);
        touch(home.findViewById(R.id.addlead));
        Intent next = nextStarted();
        assertEquals(AddLead.class.getName(), next.getComponent().getClassName());
        assertEquals("addleads", next.getStringExtra("title"));
    }

    @Test
    public void logoutClearsTheTokenAndReturnsToLogin() throws Exception {
        open(null);
        home.findViewById(R.id.linearLayoutMore).performClick();
        waitUntil(() -> home.findViewById(R.id.issuereceiptlogout) != null);
        home.findViewById(R.id.issuereceiptlogout).performClick();
        assertEquals(Login.class.getName(), nextStarted().getComponent().getClassName());
        assertNull(CommonDAO.getInstance(context()).getAgentDetails());
    }

    @Test
    public void unauthorizedAnswerAsksToLogInAgainAndLogsOut() throws Exception {
        open("stale-token");
        home.findViewById(R.id.linearLayoutMore).performClick();
        assertTrue(waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Session timed out, please Re-Login to continue.",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(Login.class.getName(), nextStarted().getComponent().getClassName());
        assertNull(CommonDAO.getInstance(context()).getAgentDetails());
    }
}
