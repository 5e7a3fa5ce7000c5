/*
 * Puts up and takes down an ongoing status-bar notification that opens MainActivity when tapped.
 * Callers use the two static starters, which send this IntentService an intent carrying a show or
 * hide action. onHandleIntent dispatches on that action on the service's worker thread. Both paths
 * use STATUS_ICON_REQUEST_CODE as the notification id, which is how hide cancels what show posted,
 * and the same value is the PendingIntent request code.
 */
package com.ixmevan.kaarbaarapp;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

public class ShowNotificationIntentService extends IntentService {

    /**
     * The show action string also serves as the notification channel id.
     */
    private static final String ACTION_SHOW_NOTIFICATION = "my.app.service.action.show";
    private static final String ACTION_HIDE_NOTIFICATION = "my.app.service.action.hide";

    public ShowNotificationIntentService() {
        super("ShowNotificationIntentService");
    }

    public static void startActionShow(Context context) {
        Intent intent = new Intent(context, ShowNotificationIntentService.class);
        intent.setAction(ACTION_SHOW_NOTIFICATION);
        context.startService(intent);
    }

    public static void startActionHide(Context context) {
        Intent intent = new Intent(context, ShowNotificationIntentService.class);
        intent.setAction(ACTION_HIDE_NOTIFICATION);
        context.startService(intent);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A null intent or an unrecognised action does nothing.
        if (intent != null) {
            final String action = intent.getAction();
            if (ACTION_SHOW_NOTIFICATION.equals(action)) {
                handleActionShow();
            } else if (ACTION_HIDE_NOTIFICATION.equals(action)) {
                handleActionHide();
            }
        }
    }

    public static int STATUS_ICON_REQUEST_CODE = 1;

    private void handleActionShow() {
        showStatusBarIcon(this);
    }

    /**
     * Static, so any Context can post the notification without going through the service.
     */
    public static void showStatusBarIcon(Context context) {
        final NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, ACTION_SHOW_NOTIFICATION)
                .setContentTitle(context.getString(R.string.notification_message))
                .setSmallIcon(R.drawable.logo)
                .setOngoing(true);

        final Intent launchIntent = new Intent(context, MainActivity.class);
        // FLAG_IMMUTABLE is required for PendingIntents on Android 12 and later; the launch intent
        // has no extras that would need filling in.
        PendingIntent intent = PendingIntent.getActivity(context, STATUS_ICON_REQUEST_CODE, launchIntent, PendingIntent.FLAG_IMMUTABLE);
        notificationBuilder.setContentIntent(intent);

        final NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from API 26. Creating one again with the same id does
        // not add a second channel, and IMPORTANCE_LOW posts without sound.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(new NotificationChannel(ACTION_SHOW_NOTIFICATION, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
        }
        final Notification notification = notificationBuilder.build();
        // setOngoing already sets this flag; setting it on the built notification again keeps it
        // from being swiped away.
        notification.flags |= Notification.FLAG_ONGOING_EVENT;
        notificationManager.notify(STATUS_ICON_REQUEST_CODE, notification);
    }

    /**
     * Takes down the notification that show put up.
     */
    private void handleActionHide() {
        ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).cancel(STATUS_ICON_REQUEST_CODE);
    }
}
