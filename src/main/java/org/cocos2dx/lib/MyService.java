/*
 * Posts scheduled local notifications when a broadcast arrives. On each receive it lazily opens a
 * shared static DBUtil, deletes the stored entry for a one-shot alarm by its id, then builds and
 * posts the notification on a new thread. The intent carries id, intervalMillis, title, message
 * and behavior extras, and a tap on the notification opens AppActivity.
 */
package org.cocos2dx.lib;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import com.facebook.FacebookSdk;
import com.seltenix.app.AppActivity;
import com.seltenix.frame.utils.Log;

import org.cocos2dx.sql.DBUtil;

public class MyService extends BroadcastReceiver {
    private static DBUtil dbUtil;

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d(MyService.class.getName(), "onStartCommand");
        // dbUtil is opened from the receiver's context on the first broadcast; the notification
        // is shown either way.
        if (dbUtil==null){
            dbUtil = new DBUtil(context.getApplicationContext());
        }
        if (dbUtil!=null&&intent!=null){
            Bundle bundle = intent.getExtras();
            // Bundle.getInt returns 0 for an absent key, so a missing interval counts as
            // non-repeating.
            int id = bundle.getInt("id");
            int intervalMillis = bundle.getInt("intervalMillis");
            // A non-repeating notification is removed from the database once it fires
            if (intervalMillis<=0){
                dbUtil.delete(id);
            }
        }
        // onReceive returns before the notification is posted, since posting runs on this separate
        // thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
               showNotificationCompat(intent);
            }
        }).start();

    }

    private void showNotificationCompat(Intent intent) {
        Log.d(LocalNotificationService.class.getName(), "showNotificationCompat : " + intent);

        if (intent != null) {
            // The notification is built against the application context held by FacebookSdk, not
            // the context passed to onReceive.
            Context context = FacebookSdk.getApplicationContext();

            int icon = context.getApplicationInfo().icon;
            // Posting again with the same id, under the same package-name tag, replaces the
            // earlier notification rather than adding one.
            int notifyId = intent.getIntExtra("id", 0);
            String title = intent.getStringExtra("title");
            String msg = intent.getStringExtra("message");
            // Without a behavior extra, DEFAULT_ALL turns on the default sound, vibration and
            // lights.
            int defaults = intent.getIntExtra("behavior", Notification.DEFAULT_ALL);

            Log.d(LocalNotificationService.class.getName(), "icon : " + icon);
            Log.d(LocalNotificationService.class.getName(), "id : " + notifyId);
            Log.d(LocalNotificationService.class.getName(), "title : " + title);
            Log.d(LocalNotificationService.class.getName(), "message : " + msg);
            Log.d(LocalNotificationService.class.getName(), "behavior : " + defaults);

            Log.d(LocalNotificationService.class.getName(), "TaskStackBuilder create");
            Intent backIntent = new Intent("android.intent.action.AppActivity");
            backIntent.addCategory(Intent.CATEGORY_DEFAULT);
            backIntent.setClass(context, AppActivity.class);
            backIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            // Using notifyId as the request code gives each id its own PendingIntent;
            // FLAG_UPDATE_CURRENT refreshes an existing one for the same id instead of creating a
            // duplicate.
            PendingIntent resultPendingIntent = PendingIntent.getActivity(context, notifyId, backIntent, PendingIntent.FLAG_UPDATE_CURRENT);

            Log.d(LocalNotificationService.class.getName(), "NotificationCompat builder");
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context);
            mBuilder.setSmallIcon(icon);
            mBuilder.setContentTitle(title);
            mBuilder.setContentText(msg);
            mBuilder.setDefaults(defaults);
            mBuilder.setContentIntent(resultPendingIntent);
            // Tapping the notification opens the activity and also dismisses the notification.
            mBuilder.setAutoCancel(true);

            Log.d(LocalNotificationService.class.getName(), "notificationManager notify");
            // Gets an instance of the NotificationManager service
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Builds the notification and issues it.
            notificationManager.notify(context.getPackageName(), notifyId, mBuilder.build());

        }
    }
}
