package com.solvavel.e2e.activity;

import static com.solvavel.AppTestSupport.context;
import static com.solvavel.AppTestSupport.nextStarted;
import static com.solvavel.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.solvavel.AppTestSupport;
import com.solvavel.encollect_demo.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** Upload a lead's documents: search the lead, pick it from the list, its document types are fetched for upload. */
@RunWith(RobolectricTestRunner.class)
public class UploadDocumentsSearchActivityTest {

    private StandInServer server;
    private UploadDocumentsSearchActivity search;

    @Before
    public void open() throws Exception {
        server = Session.start();
        search = Robolectric.buildActivity(UploadDocumentsSearchActivity.class).setup().get();
    }

    private void searchFor(String text) {
        ((EditText) search.findViewById(R.id.searchEt)).setText(text);
        search.findViewById(R.id.searchButton_id).performClick();
    }

    @Test
    public void searchedLeadOpensItsDocumentsForUpload() throws Exception {
        searchFor("Sunita");
        Intent list = nextStarted();
        assertEquals(MyLeadListActivity.class.getName(), list.getComponent().getClassName());
        assertTrue(list.getBooleanExtra("IsFromUploadDocs", false));
        MyLeadListActivity leads = Robolectric.buildActivity(MyLeadListActivity.class, list).setup().get();
        ListView rows = leads.findViewById(R.id.leadsList_id);
        assertEquals(1, rows.getAdapter().getCount());
        rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
        Intent preview = nextStarted();
        assertEquals(PreviewAndUploadDocsActivity.class.getName(), preview.getComponent().getClassName());
        assertTrue(server.received().contains("GET /api/mvp/lead/getleaddocdetails?subProductId=SP1"));
        assertTrue(context().getSharedPreferences("ListOfDocuments", 0).getString("listOfDocuments", "")
                .contains("Residence Proof"));
    }

    @Test
    public void searchWithoutMatchSaysNoData() throws Exception {
        searchFor("Nobody");
        assertTrue(waitUntil(() -> "Sorry, No data found".equals(ShadowToast.getTextOfLatestToast())));
    }
}
