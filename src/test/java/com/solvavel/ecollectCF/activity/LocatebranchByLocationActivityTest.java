/*
 * Tests the branch locator screens against a freshly reset StandInServer, with state and city data
 * loaded and GPSService2 made unbindable. The helpers chain: byLocationChosen presses "By
 * Location" on the main locator and returns the intent it starts. locate builds the by-location
 * screen from that intent, fills state, city and area, taps Locate and returns whatever intent
 * that starts, or null. branchList launches the result screen with that intent and waits for an
 * adapter or a toast. The tests cover a found branch, a city with none, a missing state, a state
 * changed after its city, and the back button.
 */
package com.solvavel.ecollectCF.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.Spinner;

import com.solvavel.AppTestSupport;
import com.solvavel.commons.helper.StateDistrictCityHelper;
import com.solvavel.ecollectCF.pojo.BranchDetails;
import com.solvavel.encollect_demo.R;
import com.solvavel.geoLocation.service.GPSService2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import standin.StandIn;
import standin.StandInServer;

/** Branch locator by location: state, city and area chosen, the branches the search finds listed. */
@RunWith(RobolectricTestRunner.class)
public class LocatebranchByLocationActivityTest {

    /**
     * Both fields are set afresh in setUp before each test.
     */
    private StandInServer server;
    private Application app;

    @Before
    public void setUp() {
        server = StandIn.start();
        // Resetting gives every test the same starting data, whatever an earlier test posted.
        server.reset();
        app = RuntimeEnvironment.getApplication();
        // the states and cities Home loads at start; no location service (Play services) here
        StateDistrictCityHelper.readJson(app);
        // Robolectric then makes binding to GPSService2 fail, so no location service runs in these
        // tests.
        shadowOf(app).declareComponentUnbindable(new ComponentName(app, GPSService2.class));
    }

    /**
     * Polls for up to 10 seconds, idling the main looper on each pass so that callbacks posted to
     * it run. It returns nothing, so a timeout is not an error here; callers assert the outcome
     * afterwards.
     */
    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * Starts at position 1, so the entry at position 0 is never chosen. It fails with "<value> not
     * offered" when the value is absent, for example when the city list has not been filled for
     * the chosen state.
     */
    private static void choose(Spinner spinner, String value) {
        for (int i = 1; i < spinner.getCount(); i++) {
            if (value.equals(spinner.getItemAtPosition(i))) {
                AppTestSupport.pick(spinner, i);
                return;
            }
        }
        throw new AssertionError(value + " not offered");
    }

    /** The locator's first screen, as Home opens it: "by location" pressed. */
    private Intent byLocationChosen() {
        LocatebranchMainActivity main = Robolectric.buildActivity(LocatebranchMainActivity.class).setup().get();
        android.view.View byLocation = main.findViewById(R.id.bylocationRel);
        // Checks the label of the first child, so the view released below is the "By Location"
        // row.
        assertEquals("By Location", ((android.widget.TextView) ((android.view.ViewGroup) byLocation).getChildAt(0)).getText().toString());
        AppTestSupport.release(byLocation);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LocatebranchByLocationActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * A null state skips both spinners, and city is then ignored. The result is null when Locate
     * starts no activity, for example when it is refused with a toast.
     */
    private Intent locate(String state, String city, String area) {
        LocatebranchByLocationActivity screen = Robolectric.buildActivity(LocatebranchByLocationActivity.class,
                byLocationChosen()).setup().get();
        if (state != null) {
            choose((Spinner) screen.findViewById(R.id.statespinner), state);
            choose((Spinner) screen.findViewById(R.id.cityspinner), city);
        }
        // The area is typed, not picked; an empty string leaves it blank.
        AppTestSupport.type(screen.findViewById(R.id.areaspinner), area);
        AppTestSupport.tap(screen.findViewById(R.id.btn_locate));
        return shadowOf(screen).getNextStartedActivity();
    }

    private ListView branchList(Intent search) throws InterruptedException {
        BranchdetailsActivity1 result = Robolectric.buildActivity(BranchdetailsActivity1.class, search).setup().get();
        ListView list = result.findViewById(R.id.branchdetailslist);
        // Either outcome ends the wait: an adapter when branches are found, a toast when none are.
        waitUntil(() -> list.getAdapter() != null || ShadowToast.shownToastCount() > 0);
        return list;
    }

    @Test
    public void areaInCityListsItsBranch() throws Exception {
        Intent search = locate("Maharashtra", "Pune", "Kothrud");
        assertEquals(BranchdetailsActivity1.class.getName(), search.getComponent().getClassName());

        ListView list = branchList(search);
        assertNotNull("no branch list", list.getAdapter());
        // Kothrud in Pune is expected to match exactly one branch.
        assertEquals(1, list.getAdapter().getCount());
        BranchDetails branch = (BranchDetails) list.getAdapter().getItem(0);
        assertEquals("7 Karve Road, Kothrud, Pune 411038, Maharashtra", branch.getAddress());
        // Tolerance of 1e-9 compares the latitude as the parsed double.
        assertEquals(18.5074, branch.getLat(), 1e-9);
    }

    @Test
    public void cityWithoutBranchesSaysNoRecordAndMissingStateIsRefused() throws Exception {
        // Empty area in a city with no branches: no adapter is ever set and the toast explains
        // why.
        ListView list = branchList(locate("Karnataka", "Bengaluru Urban", ""));
        assertNull(list.getAdapter());
        assertEquals("No record found!", ShadowToast.getTextOfLatestToast());

        // With no state and city chosen, Locate starts nothing and the screen answers with a
        // toast.
        assertNull(locate(null, null, "Kothrud"));
        assertEquals("Please select State and City to continue.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void stateChangedAfterTheCityAsksForACityAgain() throws Exception {
        LocatebranchByLocationActivity screen = Robolectric.buildActivity(LocatebranchByLocationActivity.class,
                byLocationChosen()).setup().get();
        choose((Spinner) screen.findViewById(R.id.statespinner), "Maharashtra");
        choose((Spinner) screen.findViewById(R.id.cityspinner), "Pune");
        // Changing the state after the city clears the city, so Locate is refused below even
        // though a city was chosen once.
        choose((Spinner) screen.findViewById(R.id.statespinner), "Karnataka");
        AppTestSupport.tap(screen.findViewById(R.id.btn_locate));
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals("Please select City.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void branchListsBackButtonReturnsToTheLocator() throws Exception {
        LocatebranchMainActivity main = Robolectric.buildActivity(LocatebranchMainActivity.class).setup().get();
        // "Near me" is taken here only to reach BranchdetailsActivity, whose back button is under
        // test.
        AppTestSupport.release(main.findViewById(R.id.nearmeRel));
        Intent nearMe = shadowOf(main).getNextStartedActivity();
        BranchdetailsActivity branches = Robolectric.buildActivity(BranchdetailsActivity.class, nearMe).setup().get();
        AppTestSupport.release(branches.findViewById(R.id.backbutton));
        // The back button is expected to start the main locator again rather than only finish.
        Intent next = shadowOf(branches).getNextStartedActivity();
        assertNotNull("the back button did nothing", next);
        assertEquals(LocatebranchMainActivity.class.getName(), next.getComponent().getClassName());
    }
}
