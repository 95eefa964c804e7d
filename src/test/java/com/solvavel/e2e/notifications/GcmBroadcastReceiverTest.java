/*
 * Sends two Firebase intents to GcmBroadcastReceiver. A data message must post notification 0,
 * titled Field Collections!, whose text is the message and which opens Home. It must also queue
 * work tagged with MyWorker's class name in WorkManager. A new-token intent must store the token
 * through CommonDAO as not yet registered.
 */
package com.solvavel.e2e.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.work.WorkManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.solvavel.AppTestSupport;
import com.solvavel.commons.dao.CommonDAO;
import com.solvavel.commons.pojo.DeviceGCMRegistration;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.ecollectCF.autosync.MyWorker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GcmBroadcastReceiverTest {

    @Test
    public void dataMessageShowsANotificationOpeningHomeAndQueuesASync() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AppTestSupport.startProviders();
        // The message text goes under Config.MESSAGE_KEY in a messaging-event intent.
        Intent delivery = new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT)
                .putExtra(Config.MESSAGE_KEY, "3 new accounts allocated");
        // Calling create and then startCommand hands the intent to the service the way a delivery
        // would.
        Robolectric.buildService(GcmBroadcastReceiver.class, delivery).create().startCommand(0, 1);

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(0);
        assertEquals("Field Collections!", shadowOf(notification).getContentTitle().toString());
        assertEquals("3 new accounts allocated", shadowOf(notification).getContentText().toString());
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(Home.class.getName(), opens.getComponent().getClassName());
        // The get() call waits for WorkManager's future, and at least one work item with that tag
        // must exist.
        assertFalse(WorkManager.getInstance(context).getWorkInfosByTag(MyWorker.class.getName()).get().isEmpty());
    }

    @Test
    public void newTokenIsKeptUntilItIsShared() {
        Intent refresh = new Intent(FirebaseMessagingService.ACTION_NEW_TOKEN).putExtra("token", "device-token-1");
        Robolectric.buildService(GcmBroadcastReceiver.class, refresh).create().startCommand(0, 1);

        DeviceGCMRegistration stored = CommonDAO.getInstance(RuntimeEnvironment.getApplication()).getGCMDeviceId();
        assertEquals("device-token-1", stored.getRegistrationId());
        // The token is kept but marked unregistered until it has been sent on.
        assertFalse(stored.isRegistrationStatus());
    }
}
