package com.solvavel.e2e.activity;

import static com.solvavel.AppTestSupport.context;
import static com.solvavel.AppTestSupport.pick;
import static com.solvavel.AppTestSupport.tap;
import static com.solvavel.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solvavel.AppTestSupport;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solvavel.e2e.activity.MyQueue.MyQueueTest;
import com.solvavel.e2e.activity.converts.AddLead;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.uploadDoc.CommonUploadDocActivity;
import com.solvavel.e2e.uploadDoc.UploadDoc_Helper;
import com.solvavel.encollect_demo.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Calendar;
import java.util.Locale;

import standin.StandInServer;

/** Add lead, level 1: product group, product and sub product bring the form; Submit stores the lead; levels 1 to 3 attach a photo; a card lead's level 3 lists its cards, and the lead goes through level 2's consent, signature and eKYC to its card's submission on level 3: a new customer's card without a companion card, an existing customer's upgrade with one. */
@RunWith(RobolectricTestRunner.class)
public class AddLeadTest {
    StandInServer server;
    Home home;
    AddLead addLead;
    LinearLayout form;

    /** AddLead as the More page's add-lead button opens it, with the product group of that row, its product and sub product picked. */
    void openLevel1Form(int group) throws Exception {
        openLevel1Form(group, null);
    }

    /** The same, with that field added to the first section of the Salaried template's level 1. */
    void openLevel1Form(int group, JsonObject level1Field) throws Exception {
        // a device fires a spinner's listener only when its selection changes, on layout
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        UploadDoc_Helper.clearAllStaticData();
        server = AppTestSupport.freshStart();
        AppTestSupport.storeSession(server, null);
        if (level1Field != null) {
            server.find("leadTemplates", "templateId", "T1").getAsJsonArray("templateData").get(0).getAsJsonObject()
                    .getAsJsonArray("sections").get(0).getAsJsonObject().getAsJsonArray("fields").add(level1Field);
        }
        home = Robolectric.buildActivity(Home.class).setup().get();
        AppTestSupport.settle();
        AddContactFragmentTest.tab(home, R.id.linearLayoutMore, 3);
        AppTestSupport.release(home.findViewById(R.id.addlead));
        addLead = Robolectric.buildActivity(AddLead.class, AppTestSupport.nextStarted()).setup().get();
        choose(R.id.levelOneProductGroupSpinner, group);
        choose(R.id.levelOneProductSpinner, 1);
        choose(R.id.levelOneSubProductSpinner, 1);
        AppTestSupport.settle();
        form = addLead.findViewById(R.id.level1Layout);
        assertTrue(waitUntil(() -> form.findViewWithTag("firstName") != null));
    }

    /** Picks the entry of that row once the spinner has it. */
    void choose(int spinnerId, int row) throws Exception {
        Spinner spinner = addLead.findViewById(spinnerId);
        assertTrue(waitUntil(() -> spinner.getAdapter() != null && spinner.getAdapter().getCount() > row));
        pick(spinner, row);
    }

    void enter(String tag, String text) {
        AppTestSupport.type(form.findViewWithTag(tag), text);
    }

    @After
    public void realSpinnersOff() {
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    @Test
    public void level1SubmitStoresTheLead() throws Exception {
        openLevel1Form(1);
        saveLevel1("Lead saved successfully and policy check passed. Application Number is APP100004");
        JsonObject lead = server.find("leads", "leadId", "100004");
        assertEquals("Ravi", lead.get("firstName").getAsString());
        assertEquals("SP1S", lead.get("subProductId").getAsString());
        assertEquals("LevelOneSubmitted", lead.get("applicationStatus").getAsString());
        assertTrue(AddLead.isLevelOneClear);
        // More's My Performance counts it among this month's leads, the seed's being of an earlier month
        for (JsonElement seeded : server.list("leads")) {
            if (seeded != lead) {
                seeded.getAsJsonObject().addProperty("createdDate", "2000-01-01T10:00:00Z");
            }
        }
        AppTestSupport.release(home.findViewById(R.id.myPerofrmance));
        PerformanceActivity performance = Robolectric.buildActivity(PerformanceActivity.class, AppTestSupport.nextStarted()).setup().get();
        ListView statuses = performance.findViewById(R.id.applicant_list_view);
        assertTrue(waitUntil(() -> statuses.getChildCount() > 0));
        View row = null;
        for (int i = 0; i < statuses.getChildCount(); i++) {
            if ("LevelOneSubmitted".equals(((TextView) statuses.getChildAt(i).findViewById(R.id.status)).getText().toString())) {
                row = statuses.getChildAt(i);
            }
        }
        assertEquals("1", ((TextView) AppTestSupport.reach(row.findViewById(R.id.month))).getText().toString());
    }

    /** A meeting date on level 1 takes today, picked in its date picker. */
    @Test
    public void level1MeetingDateTakesToday() throws Exception {
        openLevel1Form(1, JsonParser.parseString("{\"key\": \"yMeetingDate\", \"type\": \"input\", \"name\": \"Meeting Date\","
                + " \"templateOptions\": {\"label\": \"Meeting Date\", \"required\": false, \"maxlength\": 20}}").getAsJsonObject());
        Calendar today = Calendar.getInstance();
        AppTestSupport.pickDate(form.findViewWithTag("yMeetingDate"), today.get(Calendar.YEAR), today.get(Calendar.MONTH),
                today.get(Calendar.DAY_OF_MONTH));
        assertEquals(String.format(Locale.US, "%td/%<tm/%<tY", today), ((TextView) form.findViewWithTag("yMeetingDate")).getText().toString());
    }

    @Test
    public void level1DocumentIsAttachedWhenItsScreenIsLeftWithTheDevicesBack() throws Exception {
        openLevel1Form(1);
        photoOfTheDocument(addLead.findViewById(R.id.AdharScanButton));
        saveLevel1("Lead saved successfully and policy check passed. Application Number is APP100004");
        assertPhotoAttached();
    }

    @Test
    public void savedLeadIsFoundByTheLeadsSearch() throws Exception {
        openLevel1Form(1);
        saveLevel1("Lead saved successfully and policy check passed. Application Number is APP100004");
        MyLeadsSearchFragmentTest.searchProduct(home, 1);
        assertTrue(context().getSharedPreferences("MyLeadList", 0).getString("MyLeadList", "").contains("APP100004"));
    }

    @Test
    public void cardLeadAddedThroughLevel1ListsOnLevel3TheCardsItsIncomeReaches() throws Exception {
        addCardLead("1055555555");
        ListView rows = MyLeadsSearchFragmentTest.searchProduct(home, 3);
        assertEquals(2, rows.getAdapter().getCount());
        pick(rows, 1);
        MyleadsSummaryActivity summary = Robolectric.buildActivity(MyleadsSummaryActivity.class, AppTestSupport.nextStarted()).setup().get();
        assertTrue(context().getSharedPreferences("myleadsummary", 0).getString("myleadsummarydata", "").contains("APP100004"));
        tap(summary.findViewById(R.id.level3_button_id));
        addLead = Robolectric.buildActivity(AddLead.class, AppTestSupport.nextStarted()).setup().get();
        // the form turns to the level asked for after 1.5 s
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.recycler_view_credit_cards) != null));
        RecyclerView cards = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.recycler_view_credit_cards);
        assertEquals(2, cards.getAdapter().getItemCount());
        assertEquals("Classic Card", ((TextView) AppTestSupport.reach(cards.getChildAt(0).findViewById(R.id.name))).getText().toString());
        assertTrue(server.received().contains("POST /api/mvp/CheckExistingCustomer"));
    }

    @Test
    public void newCustomersCardLeadGoesThroughLevel2sConsentSignatureAndEkycAndIsSubmittedWithItsCardOnLevel3() throws Exception {
        View level3 = cardLeadOnLevel3("1055555555");
        pickCard(0);
        // a new customer orders no companion card: the box is shown but locked
        CheckBox order = level3.findViewWithTag("orderCampanionCard");
        assertTrue(order.isShown());
        assertFalse(order.isEnabled());
        submitLevel3(level3);
        JsonObject lead = server.find("leads", "leadId", "100004");
        int expiry = java.time.LocalDate.now().getYear();
        assertEquals("Sara 1992-3-2 " + (expiry + 5) + "-1-1 1007 N1", coApplicant(lead, 0));
        assertEquals("Omar 1995-3-2 " + (expiry + 3) + "-1-1 1005 N1", coApplicant(lead, 1));
        assertEquals("Classic Card", lead.get("xCardName").getAsString());
        assertEquals("1990-06-15", lead.get("dateOfBirth").getAsString());
        assertEquals("New", lead.get("customerType").getAsString());
        assertTrue(lead.get("companionCard").isJsonNull());
        // submitted, the lead's OTP is sent to the mobile number its dialog shows and verified
        assertTrue(waitUntil(() -> "LevelThreeSubmitted".equals(WorkflowTestSupport.lead(server, "100004", "applicationStatus"))));
        // level 3 reads the lead back before it enables OTP Verification
        assertTrue(waitUntil(() -> level3.findViewById(R.id.btn_otp_verification).isEnabled()));
        tap(level3.findViewById(R.id.btn_otp_verification));
        assertEquals("9876543210", ((TextView) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.mobile_number)).getText().toString());
        tap(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btn_proceed));
        assertTrue(waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.et_otp) != null));
        JsonObject otp = server.find("leadOtps", "leadId", "100004");
        assertEquals("9876543210", otp.get("mobileNumber").getAsString());
        AppTestSupport.type(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.et_otp), otp.get("otp").getAsString());
        tap(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btn_proceed));
        assertTrue(waitUntil(() -> "200 OTP verified".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(server.list("leadOtps").isEmpty());
        // the policy-check post that the verification starts is answered here, not in a later test
        AppTestSupport.settle();
    }

    @Test
    public void cardLeadWhoseDateOfBirthDiffersFromTheRegistrysFailsEkycAndLevel3StaysLocked() throws Exception {
        View level2 = cardLeadAtEkyc("1066666666");
        int alerts = ShadowToast.shownToastCount();
        tap(level2.findViewById(R.id.ekycConsentForm));
        AppTestSupport.settle();
        assertTrue(server.received().contains("POST /api/mvp/YakeenVerificationProcess"));
        assertEquals(alerts, ShadowToast.shownToastCount());
        assertFalse(level2.findViewById(R.id.level3Btn).isEnabled());
        assertEquals("CreditBureauandeKYCSignatureReceived", WorkflowTestSupport.lead(server, "100004", "applicationStatus"));
    }

    @Test
    public void existingCustomersCardLeadUpgradesTheirCardAndOrdersItsCompanionOnLevel3() throws Exception {
        View level3 = cardLeadOnLevel3("1098765432");
        assertTrue(waitUntil(() -> dialogList() != null && dialogList().getAdapter().getItemCount() == 1));
        tap(dialogList().getChildAt(0).findViewById(R.id.layout));
        assertEquals("Please select Service", ShadowToast.getTextOfLatestToast());
        tap(level3.findViewWithTag("Upgrade"));
        pickCard(0);
        Spinner companion = level3.findViewWithTag("companionCard");
        assertTrue(waitUntil(() -> companion.getAdapter().getCount() == 2));
        tap(level3.findViewWithTag("orderCampanionCard"));
        pick(companion, 1);
        submitLevel3(level3);
        JsonObject lead = server.find("leads", "leadId", "100004");
        assertEquals("Gold Card", lead.get("xCardName").getAsString());
        assertEquals("Gold Companion Card", lead.get("companionCard").getAsString());
        assertEquals("Upgrade", lead.get("selectService").getAsString());
    }

    /** The list of the cards dialog open on top (existing or eligible cards), or null. */
    static RecyclerView dialogList() {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        return dialog == null || !dialog.isShowing() ? null : dialog.findViewById(R.id.recycler_view_credit_cards);
    }

    /** Picks the row of the eligible cards dialog once it is open. */
    void pickCard(int row) throws Exception {
        assertTrue(waitUntil(() -> dialogList() != null && dialogList().getChildCount() > row));
        tap(dialogList().getChildAt(row).findViewById(R.id.layout));
    }

    /** Picks a decision engine, submits level 3 and confirms, until the stand-in holds the lead as submitted. */
    void submitLevel3(View level3) throws Exception {
        pick(level3.findViewById(R.id.spn_choose_decision_engine), 2);
        tap(level3.findViewById(R.id.submit));
        tap(((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(waitUntil(() -> "levelthreesubmitted".equalsIgnoreCase(WorkflowTestSupport.lead(server, "100004", "applicationStatus"))));
        // the status post's answer is handed over here, not in a later test
        AppTestSupport.settle();
    }

    /** A card lead of an applicant of that ID number taken through level 2's eKYC to level 3, whose view it answers. */
    View cardLeadOnLevel3(String idNo) throws Exception {
        View level2 = cardLeadAtEkyc(idNo);
        tap(level2.findViewById(R.id.ekycConsentForm));
        assertTrue(waitUntil(() -> level2.findViewById(R.id.level3Btn).isEnabled()));
        // the app posts the status once the service has answered "true"
        assertTrue(waitUntil(() -> "EkycVerificationPassed".equals(WorkflowTestSupport.lead(server, "100004", "applicationStatus"))));
        tap(level2.findViewById(R.id.level3Btn));
        assertTrue(waitUntil(() -> addLead.viewPager.getCurrentItem() == 2));
        AppTestSupport.drawFrames(addLead);
        return level(AddLeadLevel3DynamicFragment.class);
    }

    /**
     * A card lead of an applicant of that ID number added through level 1 and taken through level 2's
     * date of birth (15 June 1990), address and two co-applicants, consent and signature to its eKYC, whose level-2 view it answers.
     */
    View cardLeadAtEkyc(String idNo) throws Exception {
        addCardLead(idNo);
        tap(addLead.findViewById(R.id.level2));
        AppTestSupport.drawFrames(addLead);
        View level2 = level(AddLeadLevel2DynamicFragment.class);
        assertTrue(waitUntil(() -> level2.findViewWithTag("dateOfBirth") != null));
        AppTestSupport.settle();
        AppTestSupport.pickDate(level2.findViewWithTag("dateOfBirth"), 1990, 5, 15);
        AppTestSupport.type(level2.findViewWithTag("street"), "12 King Fahd Road");
        addCoApplicants(level2);
        AppTestSupport.release(AddLeadLevel2DynamicFragment.SubmitButton);
        assertTrue(waitUntil(() -> "12 King Fahd Road".equals(WorkflowTestSupport.lead(server, "100004", "street"))));
        // the status posted beside the lead's fields, in its workflow spelling
        assertTrue(waitUntil(() -> "LevelTwoSubmitted".equals(WorkflowTestSupport.lead(server, "100004", "applicationStatus"))));
        Button consent = level2.findViewById(R.id.ekycConsentForm);
        tap(consent);
        tap(((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(waitUntil(() -> consent.getText().toString().equals("Proceed with signature upload")));
        tap(consent);
        View pad = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.signature_pad);
        sign(pad);
        tap(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.save));
        assertTrue(waitUntil(() -> consent.getText().toString().equals("Proceed with ekyc verification")));
        assertTrue(server.find("leads", "leadId", "100004").get("leadDocuments").toString().contains("customerSignature"));
        return level2;
    }

    /**
     * Adds two co-applicants on level 2, then fills each row: names, dates of birth and ID expiry, mobile, ID,
     * relationship (Spouse, Brother) and nationality; so the first row's dates are picked after the second row is added.
     */
    static void addCoApplicants(View level2) throws Exception {
        tap(level2.findViewById(R.id.addCoApplicant));
        tap(level2.findViewById(R.id.addCoApplicant));
        ListView list = level2.findViewById(R.id.coApplicantList);
        assertTrue(waitUntil(() -> list.getChildCount() == 2));
        fillCoApplicant(list.getChildAt(0), "Sara", 1992, 5, "9812345678", "1066666666", 7);
        fillCoApplicant(list.getChildAt(1), "Omar", 1995, 3, "9823456789", "1077777777", 5);
    }

    /** Fills a co-applicant's row: born 2 March of that year, its ID expiring 1 January that many years from now. */
    static void fillCoApplicant(View row, String firstName, int born, int expiresIn, String mobile, String idNo, int relationship) throws Exception {
        AppTestSupport.type(row.findViewById(R.id.etFirstName), firstName);
        AppTestSupport.type(row.findViewById(R.id.etLastName), "Kumar");
        AppTestSupport.pickDate(row.findViewById(R.id.DateOfBirth), born, 2, 2);
        AppTestSupport.type(row.findViewById(R.id.etMobileNumber), mobile);
        AppTestSupport.type(row.findViewById(R.id.etCitizenId), idNo);
        AppTestSupport.pickDate(row.findViewById(R.id.idExpiryDate), java.time.LocalDate.now().getYear() + expiresIn, 0, 1);
        pick(row.findViewById(R.id.spRelationshipWithApplicant), relationship);
        pick(row.findViewById(R.id.spNationality), 1);
    }

    /** The stored lead's co-applicant at that index: first name, dates of birth and ID expiry, relationship and nationality. */
    static String coApplicant(JsonObject lead, int index) {
        JsonObject c = lead.getAsJsonArray("coApplicant").get(index).getAsJsonObject();
        return c.get("firstName").getAsString() + " " + c.get("dateOfBirth").getAsString() + " " + c.get("idExpiryDate").getAsString()
                + " " + c.get("relationshipWithMainApplicant").getAsString() + " " + c.get("nationality").getAsString();
    }

    /** A finger's stroke across the signature pad once it is reached. */
    static void sign(View pad) {
        AppTestSupport.reach(pad);
        long t = android.os.SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        for (int i = 1; i <= 10; i++) {
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, 20 + 20 * i, 20 + 10 * i, 0));
        }
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 220, 120, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A Card / Classic lead of an applicant with that ID number and a salary of 20000, added through level 1. */
    void addCardLead(String idNo) throws Exception {
        openLevel1Form(3);
        enter("IqamaNumber", idNo);
        enter("MonthlySalary", "20000");
        saveLevel1("Lead saved successfully and policy check passed. Application Number is APP100004");
        tap(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.yakeenOkay));
    }

    /** Fills and submits level 1, until the app has read the stored lead back and says so. */
    void saveLevel1(String said) throws Exception {
        enter("firstName", "Ravi");
        enter("lastName", "Kumar");
        enter("mobileNumber", "9876543210");
        tap(AddLeadLevel1DynamicFragment.SubmitButton);
        // the app posts the lead 1.5 s after Submit (after its documents' uploads): the clock runs on
        assertTrue(waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return ShadowAlertDialog.getLatestAlertDialog() != null
                    && ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.messageSuccess) != null;
        }));
        assertEquals(said, ((TextView) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.messageSuccess)).getText().toString());
    }

    /** From level 1's tab to level 2; its "Level 3" button saves the address (and a document's photo) and moves on. */
    void saveLevel2(boolean withPhoto) throws Exception {
        tap(addLead.findViewById(R.id.level2));
        AppTestSupport.drawFrames(addLead);
        View level2 = level(AddLeadLevel2DynamicFragment.class);
        // the level fetches the lead, then hides Submit: a lead of this product goes on with "Level 3"
        assertTrue(waitUntil(() -> AddLeadLevel2DynamicFragment.SubmitButton.getVisibility() == View.GONE));
        AppTestSupport.type(level2.findViewWithTag("addressLine1"), "12 MG Road");
        if (withPhoto) {
            photoOfTheDocument(level2.findViewById(R.id.uploadDocumentsButton));
        }
        tap(level2.findViewById(R.id.level3Btn));
        assertTrue(waitUntil(() -> addLead.viewPager.getCurrentItem() == 2));
        AppTestSupport.drawFrames(addLead);
        // the status post's answer (and the lead it fetches again) is handed over here, not in a later test
        AppTestSupport.settle();
    }

    /**
     * A level's upload button opens the template's document types; a photo of the first is taken
     * and the device's back key returns to the level.
     */
    void photoOfTheDocument(View uploadButton) throws Exception {
        tap(uploadButton);
        UploadDocumentsE2EActivity upload = Robolectric.buildActivity(UploadDocumentsE2EActivity.class, AppTestSupport.nextStarted()).setup().get();
        ListView types = upload.findViewById(R.id.listView1);
        tap(types.getChildAt(0).findViewById(R.id.buttonId));
        CommonUploadDocActivity capture = Robolectric.buildActivity(CommonUploadDocActivity.class, AppTestSupport.nextStarted()).setup().get();
        capture = Robolectric.buildActivity(CommonUploadDocActivity.class, AppTestSupport.takePhoto(capture.findViewById(R.id.imgCamera))).setup().get();
        tap(capture.findViewById(R.id.backbutton));
        Robolectric.buildActivity(UploadDocumentsE2EActivity.class, AppTestSupport.nextStarted()).setup().get().onBackPressed();
    }

    /** The lead's documents attached at the stand-in hold a photo of the template's ID proof (LD1). */
    void assertPhotoAttached() throws Exception {
        JsonObject lead = server.find("leads", "leadId", "100004");
        assertTrue(waitUntil(() -> lead.has("leadDocuments")));
        String attached = lead.get("leadDocuments").toString();
        assertTrue(attached, attached.contains("\"LD1\"") && attached.contains("IDProof_"));
    }

    @Test
    public void level2EditsTheLeadWithItsDocumentAndOpensLevel3() throws Exception {
        openLevel1Form(1);
        saveLevel1("Lead saved successfully and policy check passed. Application Number is APP100004");
        saveLevel2(true);
        assertTrue(server.received().contains("POST /api/mvp/lead/editLead"));
        assertEquals("12 MG Road", server.find("leads", "leadId", "100004").get("addressLine1").getAsString());
        assertTrue(AddLead.isLevel2Clear);
        assertPhotoAttached();
    }

    @Test
    public void level3SubmitsTheLeadWithItsDocumentAndGoesHome() throws Exception {
        openLevel1Form(1);
        saveLevel1("Lead saved successfully and policy check passed. Application Number is APP100004");
        saveLevel2(false);
        assertTrue(waitUntil(() -> "Level2Submitted".equals(WorkflowTestSupport.lead(server, "100004", "applicationStatus"))));
        View level3 = level(AddLeadLevel3DynamicFragment.class);
        pick(level3.findViewById(R.id.spn_choose_decision_engine), 2);
        photoOfTheDocument(level3.findViewById(R.id.uploadDocumentsButton));
        tap(level3.findViewById(R.id.submit));
        tap(((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(Home.class.getName(), AppTestSupport.nextStarted().getComponent().getClassName());
        // level 3 moves a Level2Submitted lead on
        assertTrue(waitUntil(() -> "Loggedin".equals(WorkflowTestSupport.lead(server, "100004", "applicationStatus"))));
        assertEquals("Mobile", server.find("leads", "leadId", "100004").get("leadOriginator").getAsString());
        assertEquals(2, server.received().stream().filter("POST /api/mvp/lead/editLead"::equals).count());
        assertPhotoAttached();
        // the status post's answer is handed over here, not in a later test
        AppTestSupport.settle();
    }

    /** After a lead is added, a queue lead's Level 1, from its summary in the same session, still submits and moves it on. */
    @Test
    public void queueLeadsLevel1SubmitsAfterALeadIsAdded() throws Exception {
        openLevel1Form(1);
        saveLevel1("Lead saved successfully and policy check passed. Application Number is APP100004");
        AddLead levels = MyQueueTest.openLevel(MyQueueTest.openSummary(MyQueueTest.searchFrom(home), 0, "APP100002", 2),
                R.id.level1_button_id);
        LinearLayout level1 = levels.findViewById(R.id.level1Layout);
        assertTrue(waitUntil(() -> level1.findViewWithTag("firstName") != null));
        MyQueueTest.submitLevel1(server, "100002");
    }

    /** The view of the add-lead pager's fragment of that level. */
    View level(Class<?> fragment) {
        return level(addLead, fragment);
    }

    /** The view of that add-lead pager's fragment of that level. */
    public static View level(AddLead addLead, Class<?> fragment) {
        for (androidx.fragment.app.Fragment f : addLead.getSupportFragmentManager().getFragments()) {
            if (fragment.isInstance(f)) {
                return f.getView();
            }
        }
        return null;
    }

    @Test
    public void level1WithoutFirstNameSaysSo() throws Exception {
        openLevel1Form(1);
        enter("lastName", "Kumar");
        enter("mobileNumber", "9876543210");
        tap(AddLeadLevel1DynamicFragment.SubmitButton);
        assertEquals("Please enter first name.", ShadowToast.getTextOfLatestToast());
        assertEquals(3, server.list("leads").size());
    }
}
