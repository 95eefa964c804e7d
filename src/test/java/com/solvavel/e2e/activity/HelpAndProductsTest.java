/*
 * Follows two list-to-detail flows: help questions loaded from the server and product programs
 * searched by name. Each flow picks a row, builds the detail activity from the captured Intent and
 * checks its text. The program detail's email share is expected to open a chooser.
 */
package com.solvavel.e2e.activity;

import static com.solvavel.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.solvavel.AppTestSupport;
import com.solvavel.encollect_demo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class HelpAndProductsTest {

    @Test
    public void helpListsServerFaqsAndOpensOne() throws Exception {
        SignedIn.agent();
        HelpBaseActivity help = Robolectric.buildActivity(HelpBaseActivity.class).setup().get();
        ListView list = help.findViewById(R.id.frequentlyaskedquestionList);
        // The server supplies three questions; picking index 1 opens the second, whose question
        // text is checked.
        assertTrue(waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3));
        AppTestSupport.pick(list, 1);
        Intent details = shadowOf(help).getNextStartedActivity();
        FrequentlyAskedQuestionDetails faq = Robolectric.buildActivity(FrequentlyAskedQuestionDetails.class, details).setup().get();
        assertEquals("How is the EMI calculated?", ((TextView) faq.findViewById(R.id.freqAskedQuestionDetail)).getText().toString());
    }

    @Test
    public void programSearchOpensTheFoundProgram() throws Exception {
        StandInServer server = SignedIn.agent();
        ProductProgramActivity programs = Robolectric.buildActivity(ProductProgramActivity.class).setup().get();
        ListView list = programs.findViewById(R.id.productProgramsListView);
        assertTrue(waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3));

        AppTestSupport.type(programs.findViewById(R.id.searchProductProgramET), "home loan");
        AppTestSupport.release(programs.findViewById(R.id.searchBtn));
        // Searching shrinks the list from three programs to one.
        assertTrue(waitUntil(() -> list.getAdapter().getCount() == 1));
        // The space in the query is sent percent-encoded as %20, and received() holds the exact
        // request line.
        assertTrue(waitUntil(() -> server.received().contains("GET /api/mvp/search/getsearchproductprogram?ProductName=home%20loan")));

        AppTestSupport.pick(list, 0);
        Intent details = shadowOf(programs).getNextStartedActivity();
        ProductProgramDetailsShareActivity share = Robolectric.buildActivity(ProductProgramDetailsShareActivity.class, details).setup().get();
        // The single found program opens with Home Saver as its name.
        assertEquals("Home Saver", ((EditText) share.findViewById(R.id.programNameET)).getText().toString());
        AppTestSupport.tap(share.findViewById(R.id.shareViaEmailiv));
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(share).getNextStartedActivity().getAction());
    }
}
