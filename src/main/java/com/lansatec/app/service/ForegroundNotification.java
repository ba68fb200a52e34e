/*
 * Shared helper that each service calls to enter the foreground under its own notification id.
 * Before Android O it returns at once and does nothing.
 */
package com.lansatec.app.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.os.Build;

/**
 * 前台服务的常驻通知。Android O起用startForegroundService启动的服务须尽快调用startForeground。
 */
public final class ForegroundNotification {

    public static final String CHANNEL_ID = "service";

    public static void startForeground(Service service, int id) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        // The app's label serves both as the channel name and as the notification title.
        CharSequence label = service.getApplicationInfo().loadLabel(service.getPackageManager());
        NotificationManager manager = service.getSystemService(NotificationManager.class);
        // Creating a channel whose id already exists is allowed, so every call can safely repeat
        // this step. IMPORTANCE_MIN keeps the notification as low-key as the platform permits.
        manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, label, NotificationManager.IMPORTANCE_MIN));
        Notification notification = new Notification.Builder(service, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_notify_sync)
                .setContentTitle(label)
                .build();
        // The id passed in becomes the notification id. Callers use 1, 2 and 3, so their
        // notifications never replace one another.
        service.startForeground(id, notification);
    }
}
