package com.lansatec.api;

import android.app.Application;

/**
 * 接收 APP 页面生命周期事件的插件
 */
public interface ActivityApi extends Application.ActivityLifecycleCallbacks {
}
