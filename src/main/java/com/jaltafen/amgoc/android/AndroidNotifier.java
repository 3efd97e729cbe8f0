/*
 * Shows and clears the game's system notifications. showNotification posts a notification that
 * reopens AndroidLauncher when tapped, and cancelNotifications removes every notification this app
 * has posted.
 */
package com.jaltafen.amgoc.android;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.jaltafen.amgoc.services.NotificationService;

public final class AndroidNotifier implements NotificationService {
    private Activity activity;

    public AndroidNotifier(Activity activity){
        this.activity = activity;
    }

    @Override
    public final void cancelNotifications() {
        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancelAll();
    }

    @Override
    public final void showNotification(String title, String text) {

        Bitmap bitmap = BitmapFactory.decodeResource(this.activity.getResources(),
                R.drawable.ic_launcher);

        Intent notificationIntent = new Intent(this.activity, AndroidLauncher.class);
        PendingIntent pendingIntent = PendingIntent.getActivity(this.activity, 0, notificationIntent, 0);

        Notification notification =  new Notification.Builder(this.activity)
                .setSmallIcon(android.R.drawable.stat_notify_more)
                .setLargeIcon(bitmap)
                .setWhen(System.currentTimeMillis() + (1000 * 60 * 60 * 72))
                .setContentTitle(title)
                .setContentText(text)
                .setContentIntent(pendingIntent)
                .build();

        // The flags are added after build(): FLAG_AUTO_CANCEL removes the notification when it is
        // tapped, and FLAG_LOCAL_ONLY keeps it off bridged devices.
        notification.flags |= Notification.FLAG_AUTO_CANCEL | Notification.FLAG_LOCAL_ONLY;

        NotificationManager notificationManager = (NotificationManager) this.activity.getSystemService(Context.NOTIFICATION_SERVICE);
        // The fixed id makes each new notification replace the previous one instead of stacking.
        notificationManager.notify(0x3151302, notification);
    }
}
