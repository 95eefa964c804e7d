/*
 * Robolectric tests for deposit slips. The first test checks the payment mode prompt. The second
 * runs the whole flow: the server gets one cheque receipt and one open batch that the receipt
 * points to by `batchId`. The batch is found and selected, and the slip details are filled with a
 * camera photo, today's date and a manual number, then confirmed. The slip is then searched for,
 * opened and its photo viewed. The third test searches a date range in the previous month. `next`
 * and `pickToday` come from `DuePdcAndPtpFilterTest`, so their waiting and idling apply here too.
 */
package com.solvavel.ecollectCF.activity;

import static com.solvavel.ecollectCF.CollectionTestSupport.data;
import static com.solvavel.ecollectCF.CollectionTestSupport.loggedIn;
import static com.solvavel.AppTestSupport.pick;
import static com.solvavel.AppTestSupport.reach;
import static com.solvavel.AppTestSupport.tap;
import static com.solvavel.AppTestSupport.type;
import static com.solvavel.AppTestSupport.waitUntil;
import static com.solvavel.ecollectCF.activity.DuePdcAndPtpFilterTest.next;
import static com.solvavel.ecollectCF.activity.DuePdcAndPtpFilterTest.pickToday;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solvavel.AppTestSupport;
import com.solvavel.encollect_demo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import standin.StandInServer;

/**
 * Deposit slip: the open batches of the mode are searched and one is picked; the slip is posted
 * with its photographed pay-in slip, then found among the agent's slips, opened and its photo viewed.
 */
@RunWith(RobolectricTestRunner.class)
public class DepositSlipTest {

    @Test
    public void paymentModeShowsItsPromptUntilOneIsPicked() throws Exception {
        loggedIn();
        MyDepositSlipsActivity search = Robolectric.buildActivity(MyDepositSlipsActivity.class).setup().get();
        Spinner mode = reach((Spinner) search.findViewById(R.id.mydep_slip_MOP));
        // While nothing is picked, the selected view shows the prompt as its hint, not as its
        // text.
        assertEquals("Select Payment Mode", ((TextView) mode.getSelectedView()).getHint().toString());
    }

    @Test
    public void pickedBatchIsDepositedWithItsSlipImageAndTheSlipOpens() throws Exception {
        StandInServer server = loggedIn();
        AppTestSupport.bindServices();
        // The permissions are granted and a camera feature is declared up front, so the camera and
        // location steps below run without permission prompts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        // `JsonParser` parses leniently, so single quotes and unquoted keys are accepted. The
        // receipt's `batchId` B1 links it to the batch added next.
        data(server, "receipts").add(JsonParser.parseString("{id:'P1',receiptNo:'R4100',customerAccountNo:'LN1001',customerName:'Ravi Rao',"
                + "amount:2500,collectionMode:'Cheque',userName:'agent1@example.com',batchId:'B1'}"));
        // The batch mode is CHEQUE in capitals while the Intent passes "Cheque". The batch's
        // account number is what the details screen receives below.
        server.object("collections").add("depositBatches", JsonParser.parseString("[{id:'B1',batchCode:'B1',modeOfPayment:'CHEQUE',amount:2500,"
                + "receiptcount:'1',status:'Open',bankName:'HDFC Bank',bankAccountNo:'50100012345678',userName:'agent1@example.com'}]"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateDepositSlipSearchActivity.class).putExtra("mop", "Cheque");
        CreateDepositSlipSearchActivity activity = Robolectric.buildActivity(CreateDepositSlipSearchActivity.class, intent).setup().get();
        ListView batches = activity.findViewById(R.id.createDepositSearchSlipList);
        // Waiting for one child row means the batch list has been loaded and laid out.
        assertTrue(waitUntil(() -> batches.getChildCount() == 1));

        // Creating with no batch selected is refused with a toast.
        tap(activity.findViewById(R.id.createdepositcreateButton));
        assertEquals("Please select atleast one record", ShadowToast.getTextOfLatestToast());

        // Ticks the select control inside the only row.
        tap(batches.getChildAt(0).findViewById(R.id.createDepositSelect));
        tap(activity.findViewById(R.id.createdepositcreateButton));
        // `next` polls until an Intent is started and fails the test if none is.
        Intent details = next(activity);
        assertEquals(CreateDepositChequeDetails.class.getName(), details.getComponent().getClassName());
        assertEquals("50100012345678", details.getStringExtra("accNumber"));

        CreateDepositChequeDetails slip = Robolectric.buildActivity(CreateDepositChequeDetails.class, details).setup().get();
        tap(slip.findViewById(R.id.uploadDocumentMydepslip));
        // The upload starts a camera Intent. Its `EXTRA_OUTPUT` Uri names the file the app expects
        // the photo in.
        Intent camera = next(slip);
        File photo = new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        // A 40x30 JPEG is written where a real camera would save it. The result Intent is then
        // empty, as with a camera that was given `EXTRA_OUTPUT`. The width of 40 is checked again
        // when the photo is fetched back.
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(slip).receiveResult(camera, Activity.RESULT_OK, new Intent());
        // Sets the deposit date to today, which the results list shows below.
        pickToday(slip.findViewById(R.id.dateofdepmyslip));
        type(slip.findViewById(R.id.payinManualNumnber), "CMS-88");
        tap(slip.findViewById(R.id.submitDocumentmyslip));
        // Submitting asks for confirmation; the positive button sends the slip.
        tap(((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // Polls until the server has any deposit slip list, then reads its first entry.
        assertTrue(waitUntil(() -> data(server, "depositSlips") != null));
        JsonObject posted = data(server, "depositSlips").get(0).getAsJsonObject();
        // Only the end of the stored image path is checked, so it must finish with the name of the
        // file written above.
        assertTrue(posted.get("payerImage").getAsString().endsWith(photo.getName()));

        MyDepositSlipsActivity search = Robolectric.buildActivity(MyDepositSlipsActivity.class).setup().get();
        // Position 1 is the first real mode after the prompt.
        pick((Spinner) search.findViewById(R.id.mydep_slip_MOP), 1);
        tap(search.findViewById(R.id.mdsSeachBtn));
        MyDepositSlipResultActivity found = Robolectric.buildActivity(MyDepositSlipResultActivity.class, next(search)).setup().get();
        ListView slips = found.findViewById(R.id.mdsListView);
        // The row's date is formatted dd/MMM/yy. It must equal today because `pickToday` accepted
        // today's date.
        assertEquals(new SimpleDateFormat("dd/MMM/yy").format(new Date()),
                ((TextView) slips.getChildAt(0).findViewById(R.id.myDepositDate)).getText().toString());
        // Picking row 0 opens that slip's details.
        pick(slips, 0);
        MyDepositSlipDetailsActivity opened = Robolectric.buildActivity(MyDepositSlipDetailsActivity.class, next(found)).setup().get();
        assertEquals("CMS-88", ((EditText) opened.findViewById(R.id.payinManualNumnber)).getText().toString());
        // The mode comes back in the batch's capitals, not as the "Cheque" passed in the search
        // Intent.
        assertEquals("CHEQUE", ((EditText) opened.findViewById(R.id.myslipmopNameEdittext)).getText().toString());

        // the pay-in slip photographed is fetched back and shown
        tap(opened.findViewById(R.id.viewUploadDocumentmyslip));
        // The image dialog fills asynchronously, so the test polls until the latest dialog holds
        // the image view.
        assertTrue(waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.documentImageView) != null));
        ImageView image = ShadowDialog.getLatestDialog().findViewById(R.id.documentImageView);
        // A width of 40 proves the bitmap shown is the one photographed, not some placeholder.
        assertEquals(40, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void twoDaysOfLastMonthAreSearched() throws Exception {
        loggedIn();
        MyDepositSlipsActivity search = Robolectric.buildActivity(MyDepositSlipsActivity.class).setup().get();
        pick((Spinner) search.findViewById(R.id.mydep_slip_MOP), 1);
        Calendar last = Calendar.getInstance();
        // Moving back one month clamps the day, so March 31 becomes the last day of February. Days
        // 10 and 11 are set afterwards and exist in every month.
        last.add(Calendar.MONTH, -1);
        // Each pair holds a field id and the day of the month to pick in its dialog.
        for (int[] field : new int[][]{{R.id.depositSlipFromDate, 10}, {R.id.depositSlipToDate, 11}}) {
            // Releasing the field opens its date picker, which is then the latest dialog.
            AppTestSupport.release(search.findViewById(field[0]));
            DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
            // `DatePickerDialog` months are zero-based like `Calendar.MONTH`, so the value passes
            // through unchanged.
            picker.updateDate(last.get(Calendar.YEAR), last.get(Calendar.MONTH), field[1]);
            tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        }
        tap(search.findViewById(R.id.mdsSeachBtn));
        // Only the opening of the results screen is checked for this range.
        assertEquals(MyDepositSlipResultActivity.class.getName(), next(search).getComponent().getClassName());
    }
}
