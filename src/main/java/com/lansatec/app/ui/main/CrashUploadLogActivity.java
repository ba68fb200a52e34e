package com.lansatec.app.ui.main;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.lansatec.app.frame.FrameActivity;

/**
 * 崩溃后上传日志的页面，由CrashHandler在主线程崩溃时打开
 */
public class CrashUploadLogActivity extends FrameActivity {

    public static Intent newIntent(Context context, Throwable throwable) {
        Intent intent = new Intent(context, CrashUploadLogActivity.class);
        // Started from the application context, so it needs a task of its own.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("intent_params_crash_log", Log.getStackTraceString(throwable));
        return intent;
    }
}
