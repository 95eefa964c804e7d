/*
 * Checks that the settlement-document screen refuses to save when no document is queued. It is
 * opened on a fresh server with a stored session, and tapping save must show a toast while the
 * server records no POST.
 */
package com.solvavel.ecollectCF.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.solvavel.AppTestSupport;
import com.solvavel.encollect_demo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** Settlement documents: saving with no document queued posts nothing and says so. */
@RunWith(RobolectricTestRunner.class)
public class UploadDocumentsE2EActivityTest {

    @Test
    public void saveWithoutDocumentsPostsNothing() throws Exception {
        StandInServer server = AppTestSupport.freshStart();
        // The session points the screen at this server, so any request the screen made would be
        // recorded in received().
        AppTestSupport.storeSession(server, null);
        UploadDocumentsE2EActivity screen = Robolectric.buildActivity(UploadDocumentsE2EActivity.class).setup().get();
        AppTestSupport.tap(screen.findViewById(R.id.docSave));
        assertEquals("No documents Available", ShadowToast.getTextOfLatestToast());
        // The whole request record is searched as text, so any POST at all fails the test.
        assertFalse(server.received().toString().contains("POST"));
    }
}
