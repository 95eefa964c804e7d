/*
 * Exercises the Home screen against a freshly started server, with a session stored before Home is
 * built. open stores the session, optionally with a stale token, and keeps the pager that the
 * bottom tabs move. openMore taps More, draws frames and returns the view of the attached
 * HomeFragment page. The tests cover the unsynced receipt badge, the More grid's tiles, the master
 * data fetched when More is shown, contacts, add lead, logout and the re-login dialog shown for an
 * unauthorized answer.
 */
package com.solvavel.e2e.activity.converts;

import static com.solvavel.AppTestSupport.context;
import static com.solvavel.AppTestSupport.nextStarted;
import static com.solvavel.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.work.WorkManager;

import com.solvavel.AppTestSupport;
import com.solvavel.commons.dao.CommonDAO;
import com.solvavel.e2e.activity.HomeFragment;
import com.solvavel.ecollectCF.activity.CreateDepositSlipFirstScreen;
import com.solvavel.ecollectCF.activity.IssueReceiptActivity;
import com.solvavel.ecollectCF.activity.LocatebranchMainActivity;
import com.solvavel.ecollectCF.activity.MyCollectionsSingleSelectionActivity;
import com.solvavel.ecollectCF.activity.OfflineStatus;
import com.solvavel.ecollectCF.activity.SearchMyReceiptActivity;
import com.solvavel.ecollectCF.autosync.WorkerNotification;
import com.solvavel.ecollectCF.dao.EcollectDAO;
import com.solvavel.ecollectCF.enums.ReceiptStatus;
import com.solvavel.ecollectCF.pojo.Receipt;
import com.solvavel.encollect_demo.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private StandInServer server;
    private Home home;
    private ViewPager pager;

    @Before
    public void setUp() throws Exception {
        // Each test gets a freshly started server, and tests that need receipts store them before
        // open.
        server = AppTestSupport.freshStart();
    }

    private void open(String staleToken) {
        // Null stores a working session, while a token such as stale-token leads to the
        // unauthorized answer the last test relies on.
        AppTestSupport.storeSession(server, staleToken);
        home = Robolectric.buildActivity(Home.class).setup().get();
        pager = home.findViewById(R.id.viewpager);
    }

    /** Taps the More tab, lets the pager's slide bring the page in and answers the page. */
    public static View openMore(Home home) {
        AppTestSupport.tap(home.findViewById(R.id.linearLayoutMore));
        // Drawing frames lets the pager finish its slide, so the More page is attached and has a
        // view.
        AppTestSupport.drawFrames(home);
        // The first HomeFragment among the attached fragments is taken as the More page.
        for (androidx.fragment.app.Fragment page : home.getSupportFragmentManager().getFragments()) {
            if (page instanceof HomeFragment) {
                return page.getView();
            }
        }
        // Null when no HomeFragment page is attached.
        return null;
    }

    @Test
    public void firstHomeShowsTheUnsyncedReceiptCount() throws Exception {
        // The badge must read 2 for these two USED receipts, stored before Home opens.
        EcollectDAO.getInstance(context()).storeReceiptNumbersAllocated(Arrays.asList(new Receipt("1", "R7001", ReceiptStatus.USED),
                new Receipt("2", "R7002", ReceiptStatus.USED)), "agent1@example.com");
        open(null);
        assertEquals("2", ((TextView) home.findViewById(R.id.notif_count)).getText().toString());
        // Home's first requests are answered here, not in a later test
        AppTestSupport.settle();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // in touch mode, as a phone is
    public void moreTilesOpenTheirScreensFromTheScrolledGrid() throws Exception {
        EcollectDAO.getInstance(context()).storeReceiptNumbersAllocated(Arrays.asList(new Receipt("1", "R7001", ReceiptStatus.NOT_USED)),
                "agent1@example.com");
        open(null);
        View more = openMore(home);
        RecyclerView grid = home.findViewById(R.id.rvNumbers);
        // The phone-sized qualifiers give a grid that lays out all 17 tiles, and the test waits
        // until they are attached.
        assertTrue(waitUntil(() -> grid.getChildCount() == 17));
        // The More page starts unscrolled, so each tile is where the layout put it.
        assertEquals(0, more.getScrollY());
        // Each tile index pairs with the screen at the same position, e.g. tile 7 opens
        // MyCollectionsSingleSelectionActivity and tile 10 opens LocatebranchMainActivity.
        int[] tiles = {0, 1, 7, 9, 12, 10};
        Class<?>[] screens = {IssueReceiptActivity.class, SearchMyReceiptActivity.class, MyCollectionsSingleSelectionActivity.class,
                CreateDepositSlipFirstScreen.class, OfflineStatus.class, LocatebranchMainActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            // Each started intent is read before the next tap, so every tile is matched with its
            // own screen.
            AppTestSupport.tap(grid.getChildAt(tiles[i]).findViewById(R.id.layout));
            assertEquals(screens[i].getName(), nextStarted().getComponent().getClassName());
        }
    }

    @Test
    public void tabsSwitchPagesAndMoreFetchesTheMasterData() throws Exception {
        open(null);
        // Home starts on page 0, the dashboard; Leads is page 2 and Contacts is page 1.
        assertEquals(0, pager.getCurrentItem());
        AppTestSupport.tap(home.findViewById(R.id.linearLayoutLeads));
        assertEquals(2, pager.getCurrentItem());
        AppTestSupport.tap(home.findViewById(R.id.linearLayoutMore));
        // Showing More sends the PTP and document type requests and stores disposition codes, and
        // all three are polled together.
        assertTrue(waitUntil(() -> server.received().contains("GET /api/mvp/collection/todaysPtp")
                && server.received().contains("POST /api/mvp/collection/documentTypes")
                && !EcollectDAO.getInstance(context()).getDispCode("DG2").isEmpty()));
        assertTrue(server.received().contains("POST /api/mvp/collection/addressTypes"));
        assertTrue(EcollectDAO.getInstance(context()).getDispCode("DG1").get(0).contains("Promise To Pay"));
        // A notification worker must be queued under the WorkerNotification class name as its tag.
        assertFalse(WorkManager.getInstance(context()).getWorkInfosByTag(WorkerNotification.class.getName()).get().isEmpty());
        // Today's PTP times reach the database after the fetch, so they are polled too.
        assertTrue(waitUntil(() -> EcollectDAO.getInstance(context()).getPTPTimeandDate().contains("11:00:00")));
        TextView welcome = home.findViewById(R.id.welcomeUserNames);
        // The welcome line uses the agent name from the stored session.
        assertEquals("Welcome Asha Verma", welcome.getText().toString());
        AppTestSupport.tap(home.findViewById(R.id.linearLayoutDashboard));
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void contactsTabFetchesProductsThenShowsContacts() throws Exception {
        open(null);
        AppTestSupport.tap(home.findViewById(R.id.linearLayoutContacts));
        assertTrue(waitUntil(() -> pager.getCurrentItem() == 1));
        // Products are kept as text in the productList preferences under productArray.
        assertTrue(context().getSharedPreferences("productList", 0).getString("productArray", "").contains("Personal Loan"));
    }

    @Test
    public void addLeadFetchesProductsThenOpensAddLead() throws Exception {
        open(null);
        openMore(home);
        waitUntil(() -> home.findViewById(R.id.addlead) != null);
        AppTestSupport.release(home.findViewById(R.id.addlead));
        Intent next = nextStarted();
        assertEquals(AddLead.class.getName(), next.getComponent().getClassName());
        assertEquals("addleads", next.getStringExtra("title"));
    }

    @Test
    public void logoutClearsTheTokenAndReturnsToLogin() throws Exception {
        open(null);
        AppTestSupport.tap(openMore(home).findViewById(R.id.issuereceiptlogout));
        assertEquals(Login.class.getName(), nextStarted().getComponent().getClassName());
        // Logout removes the stored agent, so getAgentDetails returns null.
        assertNull(CommonDAO.getInstance(context()).getAgentDetails());
    }

    @Test
    public void unauthorizedAnswerAsksToLogInAgainAndLogsOut() throws Exception {
        open("stale-token");
        AppTestSupport.tap(home.findViewById(R.id.linearLayoutMore));
        // The refusal arrives after the tap, so the test polls for the alert.
        assertTrue(waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Session timed out, please Re-Login to continue.",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Confirming the dialog logs out: Login starts and the stored agent is gone.
        AppTestSupport.tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(Login.class.getName(), nextStarted().getComponent().getClassName());
        assertNull(CommonDAO.getInstance(context()).getAgentDetails());
    }
}
