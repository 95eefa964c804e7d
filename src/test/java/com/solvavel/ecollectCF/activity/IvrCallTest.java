/*
 * Drives the account details screen through a click-to-call and checks what reached StandInServer.
 * The test logs in, opens AccountDetailsActivity for LN1001 and waits for the account to load. It
 * then walks the dialogs in order: manual number in the number picker, the number typed into an
 * alert, Call, then the ikontelCall option and Send. It checks that exactly one ivrCalls record
 * holds both parties, and that a feedback whose remarks carry that call's req_id was saved.
 */
package com.solvavel.ecollectCF.activity;

import static com.solvavel.ecollectCF.CollectionTestSupport.data;
import static com.solvavel.ecollectCF.CollectionTestSupport.loggedIn;
import static com.solvavel.AppTestSupport.tap;
import static com.solvavel.AppTestSupport.type;
import static com.solvavel.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.solvavel.encollect_demo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;

/** IVR click-to-call from the account details: the dial service patches the agent to the number chosen. */
@RunWith(RobolectricTestRunner.class)
public class IvrCallTest {

    @Test
    public void ivrCallPatchesTheAgentToTheNumberAndLogsItsReference() throws Exception {
        StandInServer server = loggedIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AccountDetailsActivity.class).putExtra("accountNumber", "LN1001");
        AccountDetailsActivity activity = Robolectric.buildActivity(AccountDetailsActivity.class, intent).setup().get();
        TextView name = activity.findViewById(R.id.nameAccDeatilsTextView);
        // The name is filled only after the account loads, so the taps below wait until the loaded
        // account is on screen.
        assertTrue(waitUntil(() -> "Ravi Rao".equals(name.getText().toString())));

        tap(activity.findViewById(R.id.iv_call_contact));
        // Kept as numbers because each later dialog becomes the latest one, and btnCall on this
        // dialog is tapped after the alert closes.
        Dialog numbers = ShadowDialog.getLatestDialog();
        tap(numbers.findViewById(R.id.rbManualNumber));
        // Choosing the manual number opens this alert, whose shadow view is the EditText the
        // number is typed into.
        AlertDialog enter = ShadowAlertDialog.getLatestAlertDialog();
        type((EditText) shadowOf(enter).getView(), "9812345678");
        tap(enter.getButton(DialogInterface.BUTTON_POSITIVE));
        tap(numbers.findViewById(R.id.btnCall));
        // Tapping Call opens a second dialog with the ways to place the call.
        Dialog ways = ShadowDialog.getLatestDialog();
        tap(ways.findViewById(R.id.ikontelCall));
        tap(ways.findViewById(R.id.btnSend));

        // Exactly one call record is expected, so a repeated send would fail here rather than
        // pass.
        assertTrue(waitUntil(() -> server.list("ivrCalls").size() == 1));
        JsonObject call = server.list("ivrCalls").get(0).getAsJsonObject();
        // A_PARTY is checked against the fixed 9876500001 and B_PARTY against the number typed
        // into the alert.
        assertEquals("9876500001", call.get("A_PARTY").getAsString());
        assertEquals("9812345678", call.get("B_PARTY").getAsString());
        // The remark is built from the server's own req_id, so only the feedback logged for this
        // very call can match.
        String remark = "Reference id to the call " + call.get("req_id").getAsString();
        // The feedback is saved after the call answer, so it is polled; the loop returns true at
        // the first feedback whose remarks equal the built text.
        assertTrue(waitUntil(() -> {
            for (JsonElement f : data(server, "feedbacks")) {
                if (remark.equals(f.getAsJsonObject().get("remarks").getAsString())) {
                    return true;
                }
            }
            return false;
        }));
    }
}
