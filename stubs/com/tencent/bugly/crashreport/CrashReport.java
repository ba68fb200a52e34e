package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for Tencent Bugly's CrashReport: instead of uploading, it records each uncaught
 * exception (with the app id and channel) to the log, then hands it to the previous handler.
 */
public class CrashReport {

    public static class UserStrategy {
        public final Context context;
        public boolean uploadProcess = true;
        public String appChannel;

        public UserStrategy(Context context) {
            this.context = context;
        }

        public UserStrategy setUploadProcess(boolean uploadProcess) {
            this.uploadProcess = uploadProcess;
            return this;
        }

        public UserStrategy setAppChannel(String appChannel) {
            this.appChannel = appChannel;
            return this;
        }
    }

    public static final String TAG = "CrashReport";
    private static boolean developmentDevice;
    private static boolean installed;

    /**
     * Real Bugly's setIsDevelopmentDevice marks the device as a development device in its crash
     * reports; this stub ignores the context and uses the flag only to add a note to the logged
     * crash line.
     */
    public static void setIsDevelopmentDevice(Context context, boolean isDevelopmentDevice) {
        developmentDevice = isDevelopmentDevice;
    }

    public static synchronized void initCrashReport(Context context, String appId, boolean isDebug, UserStrategy strategy) {
        if (installed || (strategy != null && !strategy.uploadProcess)) {
            return;
        }
        installed = true;
        final String channel = strategy == null ? null : strategy.appChannel;
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            Log.e(TAG, "crash in " + thread.getName() + " (app " + appId + ", channel " + channel
                    + (developmentDevice ? ", development device" : "") + ")", e);
            if (previous != null) {
                previous.uncaughtException(thread, e);
            }
        });
    }
}
