/*
 * Runs as a WorkManager job that reminds the user of a due PTP entry. doWork calls doNotification,
 * which builds a notification whose tap opens the Login screen through a task back stack and
 * registers the channel on Android 8+. It then reads PTP times through EcollectDAO. The
 * notification is posted only when the hour of the first listed time is at most one hour after the
 * device's current hour, and that time entry is then deleted through the DAO. Failures in that
 * stage are printed, and the job still reports success.
 */
package com.solvavel.ecollectCF.autosync;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.work.ForegroundInfo;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.solvavel.e2e.activity.converts.Login;
import com.solvavel.ecollectCF.dao.EcollectDAO;
import com.solvavel.encollect_demo.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class WorkerNotification extends Worker {
    /**
     * Kept because doNotification needs it for the intent, the system notification service and the
     * DAO.
     */
    private Context context;

    public WorkerNotification(@NonNull Context context,
                              @NonNull WorkerParameters params) {
        super(context, params);
        this.context = context;
    }

    /**
     * The builder and the NotificationChannel created below both use this id, and they must match
     * for the notification to appear on Android 8+.
     */
    private static final String CHANNEL_ECOLLECT = "encollectchannel";

    @Override
    @NonNull
    public Result doWork() {
        // The built notification is discarded and success is returned even when nothing was posted
        // or the DAO read failed, so WorkManager does not retry this run.
        doNotification();
        return Result.success();
    }

    private Notification doNotification() {
        Intent intent = new Intent(context, Login.class);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        stackBuilder.addNextIntent(intent);
        // With request code 0 and FLAG_UPDATE_CURRENT, repeated runs reuse one PendingIntent and
        // update it rather than creating another.
        PendingIntent pendingIntent = stackBuilder.getPendingIntent(0,
                PendingIntent.FLAG_UPDATE_CURRENT);
        Notification notification = null;
        Notification.Builder notificationBuilder = new Notification.Builder(context);
        // Android 8+ only posts notifications that belong to a channel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationBuilder.setChannelId(CHANNEL_ECOLLECT);
        }
        notification = notificationBuilder
                .setContentTitle("Did you collect PTPs ?")
                .setContentText("You have PTPs to be collected for today.")
                .setTicker("New Message Alert!")
                .setSmallIcon(R.drawable.login_bank_icon)
                .setAutoCancel(true)
                .setStyle(new Notification.BigTextStyle().bigText(("You have PTPs to be collected for today. Click here and start to collect")))
                .setContentIntent(pendingIntent).build();

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        //since API 26 we need to add a channel for push notifications
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ECOLLECT, "NotificationDemo", NotificationManager.IMPORTANCE_DEFAULT);
            // Registering a channel id that already exists does not reset its importance, so
            // calling this on every run is harmless.
            notificationManager.createNotificationChannel(channel);
        }


        try {
            int currentTimeFromDeiceHour = 0;
            int ptpTiming = 0;
            // Only the first entry is examined, and its text must begin with an hour before a
            // colon; for example "14:30" gives 14.
            List<String> ptpTimeList = EcollectDAO.getInstance(context).getPTPTimeandDate();
            if (ptpTimeList != null && ptpTimeList.size() > 0) {
                Calendar c = Calendar.getInstance();
                currentTimeFromDeiceHour = c.get(Calendar.HOUR_OF_DAY);
                String ptpTime = ptpTimeList.get(0);
                String[] ptpTimeSplited = ptpTime.split(":");
                // Integer.valueOf throws NumberFormatException on a non-numeric hour, and the
                // outer catch swallows it, so nothing is posted on that run.
                ptpTiming = Integer.valueOf(ptpTimeSplited[0]);

            } else ptpTimeList = new ArrayList<>();


            // notify when the next PTP is due within the next hour
            int hourOfComing = ptpTiming - currentTimeFromDeiceHour;
            // Example: a PTP at "14:30" checked at 13:05 gives 14 - 13 = 1, so the notification is
            // posted; checked at 11:00 it gives 3 and waits. A past time such as 09:00 checked at
            // 13:00 gives -4, which also passes. An empty list leaves both hours at 0, so the size
            // check below is what prevents posting.
            if (hourOfComing <= 1) {
                if (ptpTimeList.size() > 0) {

                    // Id 0 makes each reminder replace any earlier one still on screen instead of
                    // adding a second.
                    notificationManager.notify(0, notification);

                    // The entry is deleted only after posting, so a given time entry produces at
                    // most one reminder.
                    EcollectDAO.getInstance(context).deletePTP_TIME(ptpTimeList.get(0));

                }
            }
        } catch (Exception exx) {
            exx.printStackTrace();
        }
        return  notification;
    }

    // Creates an instance of ForegroundInfo which can be used to update the
    // ongoing notification.
    @NonNull
    private ForegroundInfo createForegroundInfo() {
        // Calling doNotification here also runs the DAO check, so it may post a reminder and
        // delete a PTP entry as a side effect.
        int notificationId = 1;
        Notification notification = doNotification();
        return new ForegroundInfo(notificationId , notification);
    }
}
