/*
 * Moves to the foreground as soon as it is created and returns no binder, so binding clients get
 * no interface.
 */
package com.lansatec.app.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * 屏蔽规则定时服务，在Android O起作为前台服务运行
 */
public class BlockScheduleService extends Service {

    @Override
    public void onCreate() {
        super.onCreate();
        // Id 3 differs from the ids the other services pass, so each service keeps its own
        // notification.
        ForegroundNotification.startForeground(this, 3);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
