/*
 * Drives the upload-documents flow from search to saved attachments. The search tap starts the
 * lead list with the IsFromUploadDocs flag, and picking its single match fetches the document
 * types for sub-product SP1 into shared preferences. Each later screen is rebuilt from the intent
 * the previous step started. Two rows get a photo each, saving is confirmed in a dialog, and the
 * test polls until lead 100001 holds profileIdentifications. A search with no match only shows a
 * toast.
 */
package com.solvavel.e2e.activity;

import static com.solvavel.AppTestSupport.context;
import static com.solvavel.AppTestSupport.nextStarted;
import static com.solvavel.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.solvavel.AppTestSupport;
import com.solvavel.e2e.uploadDoc.CommonUploadDocActivity;
import com.solvavel.e2e.uploadDoc.UploadDoc_Helper;
import com.solvavel.encollect_demo.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/**
 * Upload a lead's documents: search the lead, pick it from the list, its document types are
 * fetched; a photo taken for each type is uploaded and attached to the lead.
 */
@RunWith(RobolectricTestRunner.class)
public class UploadDocumentsSearchActivityTest {

    private StandInServer server;
    private UploadDocumentsSearchActivity search;

    @Before
    public void open() throws Exception {
        // The session's server is kept so the tests can check which requests arrived and what lead
        // data was saved.
        server = Session.start();
        // Robolectric's setup() brings the screen through create, start and resume, so searchFor
        // can type and tap at once.
        search = Robolectric.buildActivity(UploadDocumentsSearchActivity.class).setup().get();
    }

    private void searchFor(String text) {
        AppTestSupport.type(search.findViewById(R.id.searchEt), text);
        // The tap's outcome shows up later, as a started intent or a toast, which callers check.
        AppTestSupport.tap(search.findViewById(R.id.searchButton_id));
    }

    /** Takes a photo for the document type in the given row, and goes back with it. */
    private static Intent photoFor(PreviewAndUploadDocsActivity docs, int row) throws Exception {
        ListView types = docs.findViewById(R.id.listView1);
        // Tapping the row's button starts the upload screen, and the next line rebuilds it from
        // that started intent.
        AppTestSupport.tap(types.getChildAt(row).findViewById(R.id.buttonId));
        CommonUploadDocActivity upload = Robolectric.buildActivity(CommonUploadDocActivity.class, nextStarted()).setup().get();
        // The upload screen is built a second time, from the intent takePhoto gives back, before
        // back is tapped on it.
        upload = Robolectric.buildActivity(CommonUploadDocActivity.class, AppTestSupport.takePhoto(upload.findViewById(R.id.imgCamera))).setup().get();
        AppTestSupport.tap(upload.findViewById(R.id.backbutton));
        // Back starts the preview screen again, and the caller rebuilds the preview from this
        // intent.
        return nextStarted();
    }

    @Test
    public void searchedLeadsDocumentsAreUploadedAndAttached() throws Exception {
        // Static upload state is cleared first, so the attachments checked at the end come from
        // this run.
        UploadDoc_Helper.clearAllStaticData();
        searchFor("Sunita");
        Intent list = nextStarted();
        assertEquals(MyLeadListActivity.class.getName(), list.getComponent().getClassName());
        // The flag is read with a false default, so a list intent without the extra fails here.
        assertTrue(list.getBooleanExtra("IsFromUploadDocs", false));
        MyLeadListActivity leads = Robolectric.buildActivity(MyLeadListActivity.class, list).setup().get();
        ListView rows = leads.findViewById(R.id.leadsList_id);
        // Exactly one lead matches the search, so row 0 is the lead whose attachments are checked
        // at the end.
        assertEquals(1, rows.getAdapter().getCount());
        AppTestSupport.pick(rows, 0);
        Intent preview = nextStarted();
        assertEquals(PreviewAndUploadDocsActivity.class.getName(), preview.getComponent().getClassName());
        // Picking the lead fetches its document types by sub-product id, and the answer is cached
        // under listOfDocuments.
        assertTrue(server.received().contains("GET /api/mvp/lead/getleaddocdetails?subProductId=SP1"));
        assertTrue(context().getSharedPreferences("ListOfDocuments", 0).getString("listOfDocuments", "")
                .contains("Residence Proof"));

        PreviewAndUploadDocsActivity docs = Robolectric.buildActivity(PreviewAndUploadDocsActivity.class, preview).setup().get();
        // docs is rebuilt after each photo from the intent photoFor returns; rows 0 and 1 are the
        // two types uploaded.
        docs = Robolectric.buildActivity(PreviewAndUploadDocsActivity.class, photoFor(docs, 0)).setup().get();
        docs = Robolectric.buildActivity(PreviewAndUploadDocsActivity.class, photoFor(docs, 1)).setup().get();
        AppTestSupport.tap(docs.findViewById(R.id.savebtn));
        // Saving asks for confirmation, and the positive button of the latest dialog lets it go
        // ahead.
        AppTestSupport.tap(((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        // The attachments are not in place when the tap returns, so the test polls before reading
        // the lead.
        assertTrue(waitUntil(() -> server.find("leads", "leadId", "100001").has("profileIdentifications")));
        JsonArray attached = server.find("leads", "leadId", "100001").getAsJsonArray("profileIdentifications");
        assertEquals(2, attached.size());
        // These checks search the whole array text, so they prove both ids and both name prefixes
        // are present, not which id goes with which prefix; the text doubles as the failure
        // message.
        assertTrue(attached.toString(), attached.toString().contains("\"LD1\"") && attached.toString().contains("IDProof_"));
        assertTrue(attached.toString(), attached.toString().contains("\"LD2\"") && attached.toString().contains("ResidenceProof_"));
    }

    @Test
    public void searchWithoutMatchSaysNoData() throws Exception {
        searchFor("Nobody");
        // A search with no match leaves only a toast, which is polled because the answer comes
        // later.
        assertTrue(waitUntil(() -> "Sorry, No data found".equals(ShadowToast.getTextOfLatestToast())));
    }
}
