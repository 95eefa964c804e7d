/*
 * Drives the today's-promises screen against the server that loggedIn prepares. One test waits for
 * the list to fill, picks its single row and builds the account screen from the intent that pick
 * started, then checks the customer's name. The other gives a promise an area in the server's home
 * data, registers a maps activity for http view intents, taps the row's location button and reads
 * the search query from the intent that was started.
 */
package com.solvavel.ecollectCF.activity;

import static com.solvavel.ecollectCF.CollectionTestSupport.loggedIn;
import static com.solvavel.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.ListView;
import android.widget.TextView;

import com.solvavel.AppTestSupport;
import com.solvavel.encollect_demo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Today's promises to pay: the agent's PTPs of the day from the server, each opening its account. */
@RunWith(RobolectricTestRunner.class)
public class TodaysPtpActivityTest {

    @Test
    public void listsTheAgentsPromisesOfTheDay() throws Exception {
        loggedIn();
        TodaysPtpActivity activity = Robolectric.buildActivity(TodaysPtpActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.todaysptpListView);
        // The list fills after the screen is set up, so the test polls; the count must be exactly
        // one, the single promise the server holds for the agent.
        assertTrue(waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1));
        AppTestSupport.pick(list, 0);
        // The account screen is built from the intent that next gives back after the pick, so it
        // opens with whatever the picked row passed on.
        AccountDetailsActivity account = Robolectric.buildActivity(AccountDetailsActivity.class, DuePdcAndPtpFilterTest.next(activity)).setup().get();
        TextView name = account.findViewById(R.id.nameAccDeatilsTextView);
        assertTrue(waitUntil(() -> "Ravi Rao".equals(name.getText().toString())));
    }

    @Test
    public void mapOfAPromiseSearchesItsWholeArea() throws Exception {
        // The area is added to the first todaysPtp entry before the screen is built, so the screen
        // reads the changed record when it loads.
        loggedIn().object("home").getAsJsonArray("todaysPtp").get(0).getAsJsonObject().addProperty("area", "Plot #4, Kothrud");
        TodaysPtpActivity activity = Robolectric.buildActivity(TodaysPtpActivity.class).setup().get();
        // Without a registered component, the shadow package manager resolves no activity for an
        // http VIEW intent; this component and its filter give such an intent a target.
        ComponentName maps = new ComponentName("com.example.maps", "com.example.maps.Show");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("http");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(maps);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(maps, filter);
        ListView list = activity.findViewById(R.id.todaysptpListView);
        // The button lives in the row's child view, so the test waits for the row to be laid out,
        // not just for the adapter.
        assertTrue(waitUntil(() -> list.getChildCount() == 1));
        AppTestSupport.tap(list.getChildAt(0).findViewById(R.id.geolocationbtn));
        // The area holds a "#" and a comma. If they were not encoded, the URI would end its query
        // at the "#" and q would read only "Plot ".
        assertEquals("Plot #4, Kothrud", AppTestSupport.nextStarted().getData().getQueryParameter("q"));
    }
}
