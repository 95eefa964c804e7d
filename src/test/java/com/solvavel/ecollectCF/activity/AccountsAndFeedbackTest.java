/*
 * Robolectric tests for the account list, account search (online and offline), feedback posting
 * and the credit bureau pager. Each test starts from the server that `loggedIn()` returns. It
 * builds one activity from an Intent and drives its views through the `AppTestSupport` helpers.
 * `waitUntil` covers the screens' asynchronous loads. The tests then check views, toasts, started
 * Intents or the data the server recorded. `setUp` runs before every test, so each test has its
 * own server. `realSpinnersOff` runs after every test and clears the system property that the
 * feedback test turns on.
 */
package com.solvavel.ecollectCF.activity;

import static com.solvavel.ecollectCF.CollectionTestSupport.data;
import static com.solvavel.ecollectCF.CollectionTestSupport.loggedIn;
import static com.solvavel.AppTestSupport.pick;
import static com.solvavel.AppTestSupport.tap;
import static com.solvavel.AppTestSupport.type;
import static com.solvavel.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.solvavel.commons.constants.CommonConstants;
import com.solvavel.ecollectCF.helper.ApplicationHelper;
import com.solvavel.ecollectCF.pojo.AccountDetails;
import com.solvavel.encollect_demo.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import standin.StandInServer;

/** My accounts, search account, update feedback and the credit bureau pages. */
@RunWith(RobolectricTestRunner.class)
public class AccountsAndFeedbackTest {

    /**
     * Replaced before each test; only the feedback test reads its recorded data.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = loggedIn();
    }

    @Test
    public void myAccountsListsTheAgentsAccountsOfTheBucket() throws Exception {
        // This static field is set before the activity is built, so anything that reads it during
        // setup sees 1.
        MyAccountsMainActivity.apiNumber = 1;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyAccountActivity.class).putExtra("bucket", "ALL");
        MyAccountActivity activity = Robolectric.buildActivity(MyAccountActivity.class, intent).setup().get();
        TextView total = activity.findViewById(R.id.totalAccounts);
        // The count arrives asynchronously, so the test polls for it. The text must match exactly,
        // spaces included. The adapter count then confirms the same two accounts reached the list.
        assertTrue(waitUntil(() -> "Total Accounts : 2".equals(total.getText().toString())));
        assertEquals(2, ((ListView) activity.findViewById(R.id.myaccountListView)).getAdapter().getCount());
    }

    @Test
    public void accountSearchByTheDefaultTypeOpensTheAccountsFound() throws Exception {
        SearchAccountActivity search = Robolectric.buildActivity(SearchAccountActivity.class).setup().get();
        type(search.findViewById(R.id.accountNo), "LN1002");
        tap(search.findViewById(R.id.searchAccountBtn));
        // A one-element array lets the lambda store the Intent it found, because a lambda may only
        // capture effectively final locals.
        Intent[] next = new Intent[1];
        assertTrue(waitUntil(() -> (next[0] = shadowOf(search).getNextStartedActivity()) != null));
        assertEquals(SearchAccountResultsActivity.class.getName(), next[0].getComponent().getClassName());
        // The results are kept on the application object, so the test reads them from there rather
        // than from the next screen.
        assertEquals("Meena Shah", ((ApplicationHelper) search.getApplication()).getMySearchAccountList().get(0).getCustomerName());
    }

    @Test
    public void feedbackIsPostedWithTheChosenDisposition() throws Exception {
        // a device fires a spinner's listener only when its selection changes, on layout
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        CommonConstants.IS_GROUP_TRAIL = false;
        AccountDetails account = new AccountDetails();
        account.setAccountNo("LN1001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UpdateFeedbackActivity.class).putExtra("accountDetails", account);
        UpdateFeedbackActivity activity = Robolectric.buildActivity(UpdateFeedbackActivity.class, intent).setup().get();
        Spinner groups = activity.findViewById(R.id.dispositionGroupSpinner);
        Spinner codes = activity.findViewById(R.id.dispositionCodeSpinner);
        // The groups load asynchronously; three entries means they are in place before the first
        // submit.
        assertTrue(waitUntil(() -> groups.getCount() == 3));
        // Submitting with no group chosen must be refused with a toast, before anything is posted.
        tap(activity.findViewById(R.id.submitFeedback));
        assertEquals("Please select disposition group", ShadowToast.getTextOfLatestToast());

        // Advancing the main looper clock lets the layout pass run, and with real spinner
        // selection that is when the selection listeners fire. The same pause follows each pick.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // The assertions below tie these positions to values: group position 2 posts DG2, and code
        // position 1 posts DC3 from the two codes that group loads.
        pick(groups, 2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(waitUntil(() -> codes.getCount() == 2));
        pick(codes, 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        type(activity.findViewById(R.id.feedbackRemarks), "House locked, neighbour informed");
        tap(activity.findViewById(R.id.submitFeedback));
        // The post is asynchronous, so the test waits for exactly one recorded feedback before
        // reading its fields.
        assertTrue(waitUntil(() -> data(server, "feedbacks").size() == 1));
        JsonObject posted = data(server, "feedbacks").get(0).getAsJsonObject();
        assertEquals("LN1001", posted.get("accountNo").getAsString());
        assertEquals("DG2", posted.get("DispositionGroup").getAsString());
        assertEquals("DC3", posted.get("dispositionCode").getAsString());
        // After a successful post the screen finishes itself.
        assertTrue(waitUntil(activity::isFinishing));
    }

    @After
    public void realSpinnersOff() {
        // Runs after every test, including those that never set the property. Clearing it keeps
        // later tests on the default spinner behaviour.
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    @Test
    public void creditBureauSliderOpensOnTheRecordChosen() {
        // The "page" extra picks the pager item, so 2 must come back as the current item.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreditBureauDetailsSliderActivity.class).putExtra("page", 2);
        CreditBureauDetailsSliderActivity activity = Robolectric.buildActivity(CreditBureauDetailsSliderActivity.class, intent).setup().get();
        assertEquals(2, ((ViewPager) activity.findViewById(R.id.viewpager)).getCurrentItem());
    }

    @Test
    public void offlineSearchOfAnAccountNotStoredOpensNoResults() throws Exception {
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app see no connection.
        shadowOf(network).setActiveNetworkInfo(null);
        SearchAccountActivity search = Robolectric.buildActivity(SearchAccountActivity.class).setup().get();
        type(search.findViewById(R.id.accountNo), "LN1002");
        tap(search.findViewById(R.id.searchAccountBtn));
        // Offline, no result screen opens at all, and the only outcome is the toast.
        assertNull(shadowOf(search).getNextStartedActivity());
        assertEquals("No accounts are allocated.Need internet connection to complete this action.", ShadowToast.getTextOfLatestToast());
    }
}
