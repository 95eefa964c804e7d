/*
 * Checks the valuation, title verification and personal discussion screens for lead 100001, each
 * against a server reset by loggedIn. A test fills a screen, takes photos through photo, which
 * answers the camera intent with an 8 by 8 bitmap, and taps update. The screen must then start the
 * queue summary. The test polls until the lead's leadDocuments appear and reads the saved record
 * under the server's queue object. A new instance built with the same lead id and polled until a
 * field refills shows the data is read back. Two tests take the photos in reverse button order to
 * check that both slots keep their photo.
 */
package com.solvavel.e2e.activity;

import static com.solvavel.e2e.activity.WorkflowTestSupport.loggedIn;
import static com.solvavel.AppTestSupport.nextStarted;
import static com.solvavel.AppTestSupport.pick;
import static com.solvavel.AppTestSupport.tap;
import static com.solvavel.AppTestSupport.type;
import static com.solvavel.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.solvavel.e2e.activity.MyQueue.MyQueueSummaryActivity;
import com.solvavel.encollect_demo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.util.Base64;

import standin.StandInServer;

/**
 * A verification tab of a queued application: saved with its result and its photos attached to
 * the lead, read back when reopened.
 */
@RunWith(RobolectricTestRunner.class)
public class VerificationTabsTest {

    /** Takes a photo with the tab's media button: the system camera returns a picture. */
    private static void photo(Activity tab, int button) {
        // The tap must start the camera intent first, because the result below is delivered
        // against that next started activity.
        tap(tab.findViewById(button));
        // Robolectric hands RESULT_OK back to the activity with a bitmap under the data extra, the
        // shape of a camera thumbnail result.
        Shadows.shadowOf(tab).receiveResult(Shadows.shadowOf(tab).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
    }

    private static UpdateValuationTabActivity open() {
        // Every screen here is opened for lead 100001 through the leadId extra.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), UpdateValuationTabActivity.class).putExtra("leadId", "100001");
        // Each call makes a new, fully set-up instance, so a second call reloads the screen from
        // the server.
        return Robolectric.buildActivity(UpdateValuationTabActivity.class, open).setup().get();
    }

    @Test
    public void valuationNeedsAResultThenIsSavedWithItsPhotosAndReadBack() throws Exception {
        StandInServer server = loggedIn();
        UpdateValuationTabActivity valuation = open();
        // The test waits until the server has received the GetLeadvaluation load before touching
        // the form.
        assertTrue(waitUntil(() -> server.received().stream().anyMatch(r -> r.contains("GetLeadvaluation"))));

        tap(valuation.findViewById(R.id.updateFIBtnId));
        // Checked without polling, so the refusal of the empty form happens during the tap.
        assertEquals("Please enter the mandatory values marked in red below.", ShadowToast.getTextOfLatestToast());

        // Row 1 of the result spinner is the choice the server later holds as Approved.
        pick(valuation.findViewById(R.id.valResultId), 1);
        type(valuation.findViewById(R.id.valuationrefNoId), "VAL-77");
        // Both media buttons get a photo, and they appear on the lead as ValuationUpload1 and
        // ValuationUpload2.
        photo(valuation, R.id.valuationmediabutton);
        photo(valuation, R.id.valuationmediabutton2);
        tap(valuation.findViewById(R.id.updateFIBtnId));
        // A successful update starts the queue summary.
        assertEquals(MyQueueSummaryActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(waitUntil(() -> server.find("leads", "leadId", "100001").has("leadDocuments")));
        String photos = server.find("leads", "leadId", "100001").get("leadDocuments").toString();
        assertTrue(photos, photos.contains("ValuationUpload1") && photos.contains("ValuationUpload2"));
        // The result is saved under queue.valuation, keyed by lead id, apart from the lead's
        // documents.
        assertEquals("Approved", server.object("queue").getAsJsonObject("valuation")
                .getAsJsonObject("100001").get("valuationResult").getAsString());

        // A new instance reloads from the server, and the reference typed earlier must come back
        // into the field.
        EditText refNo = open().findViewById(R.id.valuationrefNoId);
        assertTrue(waitUntil(() -> "VAL-77".equals(refNo.getText().toString())));
    }

    @Test
    public void titleShowsItsDocumentNeedsAResultThenIsSaved() throws Exception {
        StandInServer server = loggedIn();
        // The lead gets a title document named deed.jpg, and the screen is returned only once it
        // shows.
        TitleVerificationActivity title = openTitleWithDocument(server, "deed.jpg");

        // Update is tapped before any result is picked, so it must be refused.
        tap(title.findViewById(R.id.updatevalidationbtn));
        assertEquals("Please enter the mandatory values marked in red below.", ShadowToast.getTextOfLatestToast());
        pick(title.findViewById(R.id.titleverificationresult), 1);
        type(title.findViewById(R.id.refnoid), "TV-9");
        // Both upload buttons get a photo before the second, valid update.
        photo(title, R.id.uploadmediabutton);
        photo(title, R.id.uploadmediabutton2);
        tap(title.findViewById(R.id.updatevalidationbtn));
        assertEquals(MyQueueSummaryActivity.class.getName(), nextStarted().getComponent().getClassName());
        JsonObject lead = server.find("leads", "leadId", "100001");
        // Title photos appear in leadDocuments with _media1 and _media2 in their entries, and both
        // are polled together.
        assertTrue(waitUntil(() -> lead.get("leadDocuments").toString().contains("_media1")
                && lead.get("leadDocuments").toString().contains("_media2")));
        // The reference number is saved under queue.titleVerification, keyed by lead id.
        assertEquals("TV-9", server.object("queue").getAsJsonObject("titleVerification")
                .getAsJsonObject("100001").get("referenceNo").getAsString());
    }

    @Test
    public void personalDiscussionIsSavedWithItsPhotosAndReadBack() throws Exception {
        StandInServer server = loggedIn();
        // The same intent later opens a second instance that must read the saved first name back.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), PersonalDiscussionActivity.class).putExtra("leadId", "100001");
        PersonalDiscussionActivity pd = Robolectric.buildActivity(PersonalDiscussionActivity.class, open).setup().get();
        type(pd.findViewById(R.id.pdFirstName), "Ravi");
        // Here the second button's photo is taken before the first's, and both must still be
        // saved.
        photo(pd, R.id.pduploadmediabutton2);
        photo(pd, R.id.pduploadmediabutton);
        tap(pd.findViewById(R.id.updatePersonalDiscussionButton));
        assertEquals(MyQueueSummaryActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(waitUntil(() -> server.find("leads", "leadId", "100001").has("leadDocuments")));
        String photos = server.find("leads", "leadId", "100001").get("leadDocuments").toString();
        // Names are found as substrings of the whole leadDocuments text, so their order on the
        // lead does not matter.
        assertTrue(photos, photos.contains("PersonalDiscussionDocument") && photos.contains("_upload1") && photos.contains("_upload2"));

        EditText firstName = Robolectric.buildActivity(PersonalDiscussionActivity.class, open).setup().get().findViewById(R.id.pdFirstName);
        assertTrue(waitUntil(() -> "Ravi".equals(firstName.getText().toString())));
    }

    @Test
    public void personalDiscussionKeepsTheFirstButtonsPhotoWhenTheSecondIsTakenAfterIt() throws Exception {
        StandInServer server = loggedIn();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), PersonalDiscussionActivity.class).putExtra("leadId", "100001");
        PersonalDiscussionActivity pd = Robolectric.buildActivity(PersonalDiscussionActivity.class, open).setup().get();
        // Photos are taken in button order this time, first then second, and both _upload1 and
        // _upload2 must survive.
        photo(pd, R.id.pduploadmediabutton);
        photo(pd, R.id.pduploadmediabutton2);
        tap(pd.findViewById(R.id.updatePersonalDiscussionButton));
        assertEquals(MyQueueSummaryActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(waitUntil(() -> server.find("leads", "leadId", "100001").has("leadDocuments")));
        String photos = server.find("leads", "leadId", "100001").get("leadDocuments").toString();
        assertTrue(photos, photos.contains("_upload1") && photos.contains("_upload2"));
    }

    @Test
    public void valuationKeepsThePhotoOfTheSecondSlotTakenFirstAndSavesTheEnteredHeights() throws Exception {
        StandInServer server = loggedIn();
        UpdateValuationTabActivity valuation = open();
        assertTrue(waitUntil(() -> server.received().stream().anyMatch(r -> r.contains("GetLeadvaluation"))));
        pick(valuation.findViewById(R.id.valResultId), 1);
        type(valuation.findViewById(R.id.valuationrefNoId), "VAL-78");
        // 32 and 40 go into the actual and permissible height fields and must come back as the
        // strings "32" and "40".
        type(valuation.findViewById(R.id.actualhtinft), "32");
        type(valuation.findViewById(R.id.permissiblehtinft), "40");
        // The second slot's photo is taken before the first's.
        photo(valuation, R.id.valuationmediabutton2);
        photo(valuation, R.id.valuationmediabutton);
        tap(valuation.findViewById(R.id.updateFIBtnId));
        assertEquals(MyQueueSummaryActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(waitUntil(() -> server.find("leads", "leadId", "100001").has("leadDocuments")));
        String photos = server.find("leads", "leadId", "100001").get("leadDocuments").toString();
        assertTrue(photos, photos.contains("ValuationUpload1") && photos.contains("ValuationUpload2"));
        // The saved valuation record for the lead holds the heights under verticalDeviationActual
        // and verticalDeviationPermissible.
        JsonObject saved = server.object("queue").getAsJsonObject("valuation").getAsJsonObject("100001");
        assertEquals("32", saved.get("verticalDeviationActual").getAsString());
        assertEquals("40", saved.get("verticalDeviationPermissible").getAsString());
    }

    @Test
    public void titleDocumentWhoseNameHasAnAmpersandIsShown() throws Exception {
        StandInServer server = loggedIn();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A real 8 by 8 PNG is encoded to Base64, so the file content holds image bytes.
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        JsonObject file = new JsonObject();
        // The ampersand in the name is the case under test.
        file.addProperty("fileName", "deed & map.png");
        file.addProperty("content", Base64.getEncoder().encodeToString(png.toByteArray()));
        // The file is added to leadFiles under the same name the lead's document carries.
        server.list("leadFiles").add(file);
        TitleVerificationActivity title = openTitleWithDocument(server, "deed & map.png");

        // The view-document tap shows the file in a dialog, and the test polls until the latest
        // dialog is showing and holds documentImageView.
        tap(title.findViewById(R.id.viewDocument));
        assertTrue(waitUntil(() -> {
            Dialog shown = ShadowDialog.getLatestDialog();
            return shown != null && shown.isShowing() && shown.findViewById(R.id.documentImageView) != null;
        }));
    }

    /** Gives lead 100001 one title verification document of that name and opens its title verification, once the document shows. */
    private static TitleVerificationActivity openTitleWithDocument(StandInServer server, String fileName) throws Exception {
        // One document of type TitleVerificationDocument with id D1 and the given file name.
        JsonObject doc = new JsonObject();
        doc.addProperty("identificationDocId", "D1");
        doc.addProperty("identificationDocTypeId", "TitleVerificationDocument");
        doc.addProperty("fileName", fileName);
        JsonArray docs = new JsonArray();
        docs.add(doc);
        // Gson's add replaces any leadDocuments the lead had, so this document is the lead's only
        // document when the screen first loads.
        server.find("leads", "leadId", "100001").add("leadDocuments", docs);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), TitleVerificationActivity.class).putExtra("leadId", "100001");
        TitleVerificationActivity title = Robolectric.buildActivity(TitleVerificationActivity.class, open).setup().get();
        // The first upload button's background turning to green_button is taken as the sign that
        // the document has loaded, and only then is the screen returned.
        assertTrue(waitUntil(() -> Shadows.shadowOf(title.findViewById(R.id.uploadmediabutton).getBackground())
                .getCreatedFromResId() == R.drawable.green_button));
        return title;
    }
}
