/*
 * Handles Firebase Cloud Messaging events. A message with a data payload enqueues a one-time
 * MyWorker job through WorkManager. It then posts a notification whose body is the payload's
 * MESSAGE_KEY value, under a fixed title. A message with a notification payload posts that
 * payload's own title and body. Both branches can run for one message, and because each post uses
 * notification id 0, the later one replaces the earlier. A new token is stored through CommonDAO.
 */
package com.solvavel.e2e.notifications;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.solvavel.commons.dao.CommonDAO;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.ecollectCF.autosync.MyWorker;
import com.solvavel.encollect_demo.R;

public class GcmBroadcastReceiver extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            scheduleJob();

                if (remoteMessage.getData() != null) {
                        // A missing MESSAGE_KEY entry gives null, so the notification shows no
                        // body text; the title becomes "Field Collections!" because
                        // sendNotification appends "!".
                        sendNotification(remoteMessage.getData().get(Config.MESSAGE_KEY), "Field Collections");
                    }
        }

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            // A null title becomes the text "null!" after the concatenation in sendNotification.
            sendNotification(remoteMessage.getNotification().getBody(), remoteMessage.getNotification().getTitle());
        }
    }

    private void scheduleJob() {
        OneTimeWorkRequest refresh = new OneTimeWorkRequest.Builder(MyWorker.class)
                .build();
        // The no-argument getInstance returns the default WorkManager, which must already be
        // initialised.
        WorkManager.getInstance().beginWith(refresh).enqueue();
    }
    private void handleNow() {
    }



    @Override
    public void onNewToken(String token) {
        // Firebase calls this when the device token is created or rotated.
        sendRegistrationToServer(token);
    }

    private void sendRegistrationToServer(String token) {
        // Stored as not yet shared; the home screen's registration step sends it to the server.
        CommonDAO.getInstance(this).storeGCMDeviceId(token);
    }

    private void sendNotification(String messageBody,String title) {
        Intent intent = new Intent(this, Home.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 is shared by every notification built here, and FLAG_ONE_SHOT lets the
        // intent fire only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                PendingIntent.FLAG_ONE_SHOT);

        // The builder and the channel must use this same id, or on Android O and later the
        // notification has no channel to post to.
        String channelId = "Test";
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, channelId)
                        .setSmallIcon(R.drawable.encollect_login)
                        .setContentTitle(title+"!")
                        .setContentText(messageBody)
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId,
                    "Channel human readable title",
                    NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }

        // The fixed id 0 makes each new notification replace the previous one instead of stacking.
        notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());
    }
}
