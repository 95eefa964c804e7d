package com.solvavel.e2e.activity;

import static com.solvavel.AppTestSupport.context;
import static com.solvavel.AppTestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import com.solvavel.AppTestSupport;
import com.solvavel.encollect_demo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Recent updates: the button fetches the agent's recently updated leads, which the next screen lists. */
@RunWith(RobolectricTestRunner.class)
public class MyLeadMainActivityTest {

    @Test
    public void recentUpdatesAreFetchedAndListed() throws Exception {
        Session.start();
        MyLeadMainActivity main = Robolectric.buildActivity(MyLeadMainActivity.class).setup().get();
        AppTestSupport.tap(main.findViewById(R.id.recentupdatebtn));
        Intent next = nextStarted();
        assertEquals(MyLeadsRecentUpdatesActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(context().getSharedPreferences("RecentUpdates", 0).getString("RecentUpdates", "").contains("Sunita"));
        MyLeadsRecentUpdatesActivity updates = Robolectric.buildActivity(MyLeadsRecentUpdatesActivity.class, next).setup().get();
        ListView list = updates.findViewById(R.id.recentUpdatesLV);
        assertEquals(3, list.getAdapter().getCount());
    }
}
