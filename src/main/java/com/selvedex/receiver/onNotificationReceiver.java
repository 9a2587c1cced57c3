/*
 * Posts a notification that opens MainActivity when a broadcast arrives, unless the stored
 * "is_service_running" value is 1. onReceive checks that flag and then looks at the top running
 * task. If the task's package matches a fixed name, it calls generateNotification with an empty
 * post marker, which shows nothing. Otherwise it passes "1", which builds and shows the
 * notification. The notification uses one fixed id, so a new one replaces any that is still
 * showing.
 */
package com.selvedex.receiver;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.v7.app.NotificationCompat;
import android.util.Log;

import com.dordetro.file.locker.MainActivity;
import com.dordetro.file.locker.R;
import com.selvedex.utils.Utils;

import java.util.List;

public class onNotificationReceiver extends BroadcastReceiver {


    @Override
    public void onReceive(final Context context, final Intent intent) {
        // Only a stored value of exactly 1 suppresses the whole check.
        if(Utils.getIntegerFromUserDefaults(context, "is_service_running")!= 1) {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            // Asks for at most one task, the most recently active one.
            List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(1);
            if (!taskInfo.isEmpty()) {
                Log.d("current task :", "CURRENT Activity ::"
                        + taskInfo.get(0).topActivity.getClass().getSimpleName());
            }

            // Recent versions list no task while the app has none; then nothing is on top.
            ComponentName componentInfo = taskInfo.isEmpty() ? null : taskInfo.get(0).topActivity;
            // The comparison ignores case; when componentInfo is null the else branch runs and a
            // notification is posted.
            if (componentInfo != null && componentInfo.getPackageName().equalsIgnoreCase("com.amazing.secreateapplock")) {
                Log.e("notification", "i got notifcation");
                generateNotification(context, "Secret Applock", "Try With New Theme", "", "");
            } else {
                generateNotification(context, "Secret Applock", "Try With New Theme", "", "1");
                Log.e("notification", "i got notifcation");
            }



        }


    }

    private static void generateNotification(Context context, String title, String message, String m_type, String post) {

        // Only the literal "1" leads to a notification; any other string makes the call do
        // nothing.
        if (post.equals("1")){
            Log.e("notification", "true");
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            Intent notificationIntent = new Intent(context, MainActivity.class);
            // With CLEAR_TOP plus SINGLE_TOP, an existing MainActivity is reused and receives the
            // intent instead of a new copy being stacked on top.
            notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // Request code 0 with FLAG_UPDATE_CURRENT keeps a single PendingIntent that is
            // refreshed on each post.
            PendingIntent intent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            Notification mNotification = new NotificationCompat.Builder(context)
                    .setSmallIcon(R.drawable.icon_notification)
                    .setContentTitle(context.getResources().getString(R.string.app_name))
                    .setContentText(message)
                    .setContentIntent(intent)
                    .build();
            // Auto-cancel removes the notification once the user taps it.
            mNotification.flags |= Notification.FLAG_AUTO_CANCEL;
            // Because the id is fixed, posting again replaces the earlier notification instead of
            // adding a second one.
            notificationManager.notify(3584, mNotification);

        }

    }



}
