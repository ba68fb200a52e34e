package com.lansatec.app.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * 本地服务器，在Android O起作为前台服务运行
 */
public class LocalServerService extends Service {

    @Override
    public void onCreate() {
        super.onCreate();
        ForegroundNotification.startForeground(this, 2);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
