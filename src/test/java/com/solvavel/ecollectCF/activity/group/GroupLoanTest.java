/*
 * Walks the group-loan screens against the server that loggedIn prepares, building each screen
 * from the intent its predecessor started, as read through next. A centre search leads through the
 * centre list and the group list to the group's accounts. From there the trail screen picks a
 * disposition group and code and posts a feedback, which the test checks in the server's
 * groupFeedbacks data. Another test fills the application's searched-group list directly and opens
 * the first group screen and the trail list with no server call. A third checks that picking a
 * group row starts the accounts screen.
 */
package com.solvavel.ecollectCF.activity.group;

import static com.solvavel.ecollectCF.CollectionTestSupport.data;
import static com.solvavel.ecollectCF.CollectionTestSupport.loggedIn;
import static com.solvavel.AppTestSupport.pick;
import static com.solvavel.AppTestSupport.tap;
import static com.solvavel.AppTestSupport.type;
import static com.solvavel.AppTestSupport.waitUntil;
import static com.solvavel.ecollectCF.activity.DuePdcAndPtpFilterTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;
import android.widget.Spinner;

import com.google.gson.JsonObject;
import com.solvavel.ecollectCF.activity.GroupTrailListResult;
import com.solvavel.ecollectCF.activity.SearchAccountActivity;
import com.solvavel.ecollectCF.activity.UpdateFeedbackActivity;
import com.solvavel.ecollectCF.helper.ApplicationHelper;
import com.solvavel.ecollectCF.pojo.grouploantrail.GroupAccountDetails;
import com.solvavel.encollect_demo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import standin.StandInServer;

/** Group loans: a centre's groups, a group's accounts and the group's trail. */
@RunWith(RobolectricTestRunner.class)
public class GroupLoanTest {

    /**
     * Rows are drawn only after the list's data arrives, so this waits for at least one child view
     * before tapping the first row's nexticon.
     */
    private static void nextIcon(ListView list) throws InterruptedException {
        assertTrue(waitUntil(() -> list.getChildCount() > 0));
        tap(list.getChildAt(0).findViewById(R.id.nexticon));
    }

    @Test
    public void centreSearchLeadsToTheGroupsAccountsAndTheirTrail() throws Exception {
        StandInServer server = loggedIn();
        SearchAccountActivity search = Robolectric.buildActivity(SearchAccountActivity.class).setup().get();
        tap(search.findViewById(R.id.rbcentre));
        tap(search.findViewById(R.id.searchAccountBtn));
        // With the centre option chosen and every search field empty, the search is refused with a
        // toast.
        assertEquals("Any one of the search field is required", ShadowToast.getTextOfLatestToast());

        type(search.findViewById(R.id.centreid), "CE1");
        tap(search.findViewById(R.id.searchAccountBtn));
        // Built from the intent the search started, so this screen receives the CE1 centre search.
        SearchGroupLoanResultsActivity centres = Robolectric.buildActivity(SearchGroupLoanResultsActivity.class, next(search)).setup().get();
        nextIcon(centres.findViewById(R.id.grouploanlist));
        SearchGroupLoanResultsSecondList groups = Robolectric.buildActivity(SearchGroupLoanResultsSecondList.class, next(centres)).setup().get();
        nextIcon(groups.findViewById(R.id.grouploanlist));
        GroupAccountsActivitySecond accounts = Robolectric.buildActivity(GroupAccountsActivitySecond.class, next(groups)).setup().get();
        ListView list = accounts.findViewById(R.id.grouploanlist);
        // The group reached through CE1 must hold exactly one account.
        assertTrue(waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1));

        tap(accounts.findViewById(R.id.updatetrail));
        UpdateFeedbackActivity trail = Robolectric.buildActivity(UpdateFeedbackActivity.class, next(accounts)).setup().get();
        Spinner groupsOfCodes = trail.findViewById(R.id.dispositionGroupSpinner);
        Spinner codes = trail.findViewById(R.id.dispositionCodeSpinner);
        // The group spinner must hold three entries before one can be picked. Picking position 2
        // refills the code spinner, which the test then waits on until it holds two entries.
        assertTrue(waitUntil(() -> groupsOfCodes.getCount() == 3));
        pick(groupsOfCodes, 2);
        assertTrue(waitUntil(() -> codes.getCount() == 2));
        pick(codes, 1);
        // The selection is confirmed before submitting, since submit reads the chosen code from
        // the spinner.
        assertTrue(waitUntil(() -> codes.getSelectedItemPosition() == 1));
        type(trail.findViewById(R.id.feedbackRemarks), "Group meeting held");
        tap(trail.findViewById(R.id.submitFeedback));
        // The data is null until the server receives its first group feedback, so null is checked
        // before the size.
        assertTrue(waitUntil(() -> data(server, "groupFeedbacks") != null && data(server, "groupFeedbacks").size() == 1));
        JsonObject posted = data(server, "groupFeedbacks").get(0).getAsJsonObject();
        // LN2001 is the single account shown for the group, and the posted trail carries it.
        assertEquals("LN2001", posted.get("accountNo").getAsString());
    }

    @Test
    public void firstGroupListAndTrailListOpen() {
        GroupAccountDetails group = new GroupAccountDetails();
        group.setGroupId("GR1");
        // The next line stores this one group as the application's searched-group list, which the
        // first group screen lists without any search.
        group.setGroupName("Lotus SHG");
        ((ApplicationHelper) RuntimeEnvironment.getApplication()).setMySearchGroupAccountLoanList(new java.util.ArrayList<>(Arrays.asList(group)));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupAccountsActivityFirst.class).putExtra("isFromUpdateFeedback", false);
        GroupAccountsActivityFirst first = Robolectric.buildActivity(GroupAccountsActivityFirst.class, intent).setup().get();
        // The count is read at once, with no wait, because the list comes from the application
        // object and not from the server.
        assertEquals(1, ((ListView) first.findViewById(R.id.grouploanlist)).getAdapter().getCount());
        intent = new Intent(RuntimeEnvironment.getApplication(), GroupTrailListResult.class).putExtra("isFromUpdateFeedback", true);
        // For the trail list only the presence of its list view is checked.
        assertTrue(Robolectric.buildActivity(GroupTrailListResult.class, intent).setup().get().findViewById(R.id.grouptraillistview) != null);
    }

    @Test
    public void tappingAGroupRowOpensItsAccounts() throws Exception {
        loggedIn();
        SearchAccountActivity search = Robolectric.buildActivity(SearchAccountActivity.class).setup().get();
        tap(search.findViewById(R.id.rbcentre));
        type(search.findViewById(R.id.centreid), "CE1");
        tap(search.findViewById(R.id.searchAccountBtn));
        SearchGroupLoanResultsActivity centres = Robolectric.buildActivity(SearchGroupLoanResultsActivity.class, next(search)).setup().get();
        nextIcon(centres.findViewById(R.id.grouploanlist));
        SearchGroupLoanResultsSecondList groups = Robolectric.buildActivity(SearchGroupLoanResultsSecondList.class, next(centres)).setup().get();
        // This picks the group row itself instead of tapping its next icon, as the first test
        // does.
        pick(groups.findViewById(R.id.grouploanlist), 0);
        // Only the started intent's target class is checked; the accounts screen is not built.
        assertEquals(GroupAccountsActivitySecond.class.getName(), next(groups).getComponent().getClassName());
    }
}
