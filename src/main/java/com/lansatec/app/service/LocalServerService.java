/*
 * Lets other apps bind to an IRemoteApi. Its channel query goes to the injected ApiRepository, and
 * its intent call opens screens from this app's context. Each start request also moves the service
 * to the foreground.
 */
package com.lansatec.app.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.List;

import app.advert.ApiRepository;
import base.BaseApplication;
import lansatec.aidl.IRemoteApi;

/**
 * 本地服务器：给其他应用绑定，经IRemoteApi提供频道列表（按频道号去重的号码和名称）并在本应用里打开给定的Intent。
 * 用startForegroundService启动时作为前台服务运行（Android O起）。
 */
public class LocalServerService extends Service {

    /**
     * Filled by injection in onCreate. It must be set before any binder call reads it.
     */
    public ApiRepository apiRepository;

    @Override
    public void onCreate() {
        super.onCreate();
        ((BaseApplication) getApplication()).component.inject(this);
    }

    // startForeground follows every start, so startForegroundService is always answered; a service
    // that is only bound by another app stays a plain background service.
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        ForegroundNotification.startForeground(this, 2);
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // A new stub is built for each bind, and all the stubs share the same apiRepository.
        return new IRemoteApi.Stub() {
            // Called on a binder thread: the Room query blocks it, never the main thread.
            @Override
            public List getChannels() {
                // Returns the repository's list as is, untyped, as the interface's raw List
                // declares.
                return apiRepository.getDistinctChannels();
            }

            @Override
            public void startIntent(Intent intent) {
                // Started from a service, so the screen needs a task of its own.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        };
    }
}
