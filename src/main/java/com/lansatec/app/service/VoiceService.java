/*
 * Moves to the foreground as soon as it is created and gives binding clients no interface.
 */
package com.lansatec.app.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * 语音服务，在Android O起作为前台服务运行
 */
public class VoiceService extends Service {

    @Override
    public void onCreate() {
        super.onCreate();
        // Id 1 differs from the ids the other services pass.
        ForegroundNotification.startForeground(this, 1);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
