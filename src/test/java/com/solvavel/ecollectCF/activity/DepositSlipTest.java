package com.solvavel.ecollectCF.activity;

import static com.solvavel.ecollectCF.CollectionTestSupport.data;
import static com.solvavel.ecollectCF.CollectionTestSupport.loggedIn;
import static com.solvavel.ecollectCF.CollectionTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.google.gson.JsonParser;
import com.solvavel.encollect_demo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** Deposit slip: the open batches of the mode are searched, one is picked and taken on to the slip details. */
@RunWith(RobolectricTestRunner.class)
public class DepositSlipTest {

    @Test
    public void pickedBatchGoesOnToTheSlipDetailsWithItsBank() throws Exception {
        StandInServer server = loggedIn();
        data(server, "receipts").add(JsonParser.parseString("{id:'P1',receiptNo:'R4100',customerAccountNo:'LN1001',customerName:'Ravi Rao',"
                + "amount:2500,collectionMode:'Cash',userName:'agent1@example.com',batchId:'B1'}"));
        server.object("collections").add("depositBatches", JsonParser.parseString("[{id:'B1',batchCode:'B1',modeOfPayment:'CASH',amount:2500,"
                + "receiptcount:'1',status:'Open',bankName:'HDFC Bank',bankAccountNo:'50100012345678',userName:'agent1@example.com'}]"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateDepositSlipSearchActivity.class).putExtra("mop", "Cash");
        CreateDepositSlipSearchActivity activity = Robolectric.buildActivity(CreateDepositSlipSearchActivity.class, intent).setup().get();
        ListView batches = activity.findViewById(R.id.createDepositSearchSlipList);
        assertTrue(waitUntil(() -> batches.getChildCount() == 1));

        activity.findViewById(R.id.createdepositcreateButton).performClick();
        assertEquals("Please select atleast one record", ShadowToast.getTextOfLatestToast());

        batches.getChildAt(0).findViewById(R.id.createDepositSelect).performClick();
        activity.findViewById(R.id.createdepositcreateButton).performClick();
        Intent[] next = new Intent[1];
        assertTrue(waitUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null));
        assertEquals(CreateDepositChequeDetails.class.getName(), next[0].getComponent().getClassName());
        assertEquals("CASH", next[0].getStringExtra("mop"));
        assertEquals("50100012345678", next[0].getStringExtra("accNumber"));
        assertEquals("HDFC Bank", next[0].getStringExtra("bankName"));
    }
}
