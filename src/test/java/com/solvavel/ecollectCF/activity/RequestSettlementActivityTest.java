/*
 * Tests the settlement request screen and the document upload that follows it, against the server
 * set up by CollectionTestSupport.loggedIn. fillRequest types a complete form and send taps
 * Request, then reads the first settlement the server stored. The main test goes on to build the
 * upload screen from the intent the request started, adds one document straight to
 * UploadDoc_Helper's static list and taps save. It then checks the stored document and the UAN in
 * the closing toast. The other tests cover an empty form, an account the check refuses, and a
 * second account row.
 */
package com.solvavel.ecollectCF.activity;

import static com.solvavel.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.solvavel.AppTestSupport;
import com.solvavel.ecollectCF.CollectionTestSupport;
import com.solvavel.ecollectCF.uploadDoc.DocumentPojo;
import com.solvavel.ecollectCF.uploadDoc.DocumentsType;
import com.solvavel.ecollectCF.uploadDoc.UploadDoc_Helper;
import com.solvavel.encollect_demo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import standin.StandInServer;

/** Request settlement: the request is posted, then its documents are uploaded and submitted with it. */
@RunWith(RobolectricTestRunner.class)
public class RequestSettlementActivityTest {

    /**
     * Short form of typing into a view of the settlement screen by id.
     */
    private static void type(RequestSettlementActivity screen, int id, String text) {
        AppTestSupport.type(screen.findViewById(id), text);
    }

    /**
     * Both accountNo and accountNumberET1 get LN1001; the second is the first row of loan accounts
     * that is sent.
     */
    private static void fillRequest(RequestSettlementActivity screen) {
        type(screen, R.id.accountNo, "LN1001");
        type(screen, R.id.settlementamtET, "5000");
        type(screen, R.id.reasonofsettlementET, "Job loss");
        type(screen, R.id.phoneNumber, "9876543210");
        type(screen, R.id.emailET, "ravi@example.com");
        type(screen, R.id.accountNumberET1, "LN1001");
    }

    /** Taps Request, waits for the next screen and returns the request the server received. */
    private static JsonObject send(StandInServer server, RequestSettlementActivity screen) throws Exception {
        AppTestSupport.tap(screen.findViewById(R.id.requestsettlementBtn));
        // A started activity is the sign that the server accepted the request; get(0) below relies
        // on the server having been reset, with this as its only settlement.
        assertTrue(waitUntil(() -> shadowOf(screen).peekNextStartedActivity() != null));
        return CollectionTestSupport.data(server, "settlements").get(0).getAsJsonObject();
    }

    @Test
    public void requestThenDocumentsReachTheServer() throws Exception {
        StandInServer server = CollectionTestSupport.loggedIn();
        RequestSettlementActivity screen = Robolectric.buildActivity(RequestSettlementActivity.class).setup().get();
        fillRequest(screen);
        JsonObject request = send(server, screen);
        // This intent is the one used below to open the upload screen.
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals("LN1001", request.getAsJsonArray("loanAccounts").get(0).getAsJsonObject().get("AccountNo").getAsString());

        UploadDocumentsE2EActivity upload = Robolectric.buildActivity(UploadDocumentsE2EActivity.class, next).setup().get();
        File letter = new File(upload.getCacheDir(), "letter.jpg");
        // Three bytes are enough content for the file to exist and be sent.
        Files.write(letter.toPath(), new byte[]{1, 2, 3});
        DocumentsType type = new DocumentsType(); // as CommonUploadDocActivity leaves it
        type.setIdentificationId("Request Letter");
        type.setListOfFiles(Collections.singletonList(new DocumentPojo(null, "", letter.getName(), letter.getPath())));
        // LIST_OF_DOCUMENT_TYPE is static, so the entry placed here is what the save picks up, and
        // it stays for later tests in the same process.
        UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE.add(type);
        AppTestSupport.tap(upload.findViewById(R.id.docSave));
        assertTrue(waitUntil(() -> server.list("settlementDocuments").size() == 1));
        JsonObject sent = server.list("settlementDocuments").get(0).getAsJsonObject();
        assertEquals("9876543210", sent.get("mobileNumber").getAsString());
        // The Request Letter document is expected to arrive with settlementDocTypeId 47, and the
        // mobile number is the one typed in the request form.
        assertEquals("47", sent.getAsJsonArray("Documents").get(0).getAsJsonObject().get("settlementDocTypeId").getAsString());
        // String.valueOf turns a missing toast into "null", so the wait keeps polling instead of
        // throwing.
        assertTrue(waitUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).endsWith("(UAN) is UAN100001")));
    }

    @Test
    public void emptyFormNamesTheAccountNumber() throws Exception {
        CollectionTestSupport.loggedIn();
        RequestSettlementActivity screen = Robolectric.buildActivity(RequestSettlementActivity.class).setup().get();
        AppTestSupport.tap(screen.findViewById(R.id.requestsettlementBtn));
        assertEquals("Please enter account number", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anAccountTheCheckRefusesIsNotRequested() throws Exception {
        StandInServer server = CollectionTestSupport.loggedIn();
        RequestSettlementActivity screen = Robolectric.buildActivity(RequestSettlementActivity.class).setup().get();
        fillRequest(screen);
        // The first account row is overwritten with an account the check refuses.
        type(screen, R.id.accountNumberET1, "LN9999");
        AppTestSupport.tap(screen.findViewById(R.id.requestsettlementBtn));
        // The toast text includes the double quotes, so it is matched with them.
        assertTrue(waitUntil(() -> ShadowToast.showedToast("\"Account not found\"")));
        // settle lets any remaining work finish before the check, so no late settlement can slip
        // past it.
        AppTestSupport.settle();
        // data returns null when no settlement was ever stored.
        assertNull(CollectionTestSupport.data(server, "settlements")); // no settlement reached the server
    }

    @Test
    public void everyAccountRowIsSentWithTheRequest() throws Exception {
        StandInServer server = CollectionTestSupport.loggedIn();
        RequestSettlementActivity screen = Robolectric.buildActivity(RequestSettlementActivity.class).setup().get();
        fillRequest(screen);
        // addchildButton adds a second account row, accountNumberET2, which is sent as the second
        // element of loanAccounts.
        AppTestSupport.tap(screen.findViewById(R.id.addchildButton));
        type(screen, R.id.accountNumberET2, "LN1002");
        JsonObject request = send(server, screen);
        assertEquals(2, request.getAsJsonArray("loanAccounts").size());
        assertEquals("LN1002", request.getAsJsonArray("loanAccounts").get(1).getAsJsonObject().get("AccountNo").getAsString());
    }
}
