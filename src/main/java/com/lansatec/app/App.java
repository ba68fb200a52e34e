/*
 * Application class that, in the app's main process only, starts PcdnManager, the crash handler, a
 * voice service on non-phone devices, xlog file logging, crash reporting and analytics, and keeps
 * a creation-ordered list of live activities through lifecycle callbacks. That list feeds
 * hasActivityOf, isTopActivity and shouldTrackActivity, and shouldTrackActivity decides whether
 * each lifecycle event is forwarded to an ActivityApi looked up from apiLocator. exitApp tears
 * these down in sequence and kills the process 300 ms later, while a Home press caught by
 * homeKeyReceiver hands off to DeviceUtil.exitApp. appPrefs, crashHandler, fileUtils and the
 * report hooks are read in onCreate, so they must be set before it runs.
 */
package com.lansatec.app;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

import com.baidu.mobstat.StatService;
import com.edge.pcdn.PcdnManager;
import com.lansatec.api.ActivityApi;
import com.lansatec.api.StatisticsApi;
import com.lansatec.app.service.BlockScheduleService;
import com.lansatec.app.service.LocalServerService;
import com.lansatec.app.service.VoiceService;
import com.lansatec.app.ui.live.LivePlayActivity;
import com.lansatec.params.HdpParams;
import com.snail.antifake.deviceid.AndroidDeviceIMEIUtil;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mars.xlog.Log;
import com.tencent.mars.xlog.Xlog;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import androidx.multidex.MultiDex;
import app.locator.ApiLocator;
import base.BaseApplication;
import inject.ComponentInjector;
import io.reactivex.Observable;
import io.reactivex.plugins.RxJavaPlugins;

import app.di.PluginHost;
import app.report.AppLaunchReportHook;
import app.report.ClickEventReportHook;
import app.report.PlayerReporter;
import app.runtime.CrashHandler;
import app.runtime.DeviceTypeUtil;
import app.runtime.DeviceUtil;
import app.runtime.JsonCompat;
import app.runtime.LogUtils;
import app.runtime.ShopBottomPhotoCache;
import app.storage.AppPrefs;
import app.storage.FileUtils;

/**
 * App Application
 */
public class App extends BaseApplication {
    public static final String TAG = LogUtils.makeTag("App");

    public ApiLocator apiLocator;

    /**
     * Activities in creation order, added in onActivityCreated and removed in onActivityDestroyed,
     * so the last element is the most recently created one still alive, not necessarily the one on
     * screen.
     */
    public final List<Activity> activities = new LinkedList<>();

    public AppPrefs appPrefs;

    public CrashHandler crashHandler;

    public JsonCompat jsonCompat;

    public OkHttpClient httpClient;

    public FileUtils fileUtils;

    public ShopBottomPhotoCache shopBottomPhotoCache;

    public AppLaunchReportHook appLaunchReportHook;

    public ClickEventReportHook clickEventReportHook;

    public PlayerReporter playerReporter;

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(base);
        // Installed here, ahead of onCreate, so errors RxJava cannot deliver to a subscriber are
        // logged instead of reaching the thread's uncaught exception handler and ending the
        // process.
        RxJavaPlugins.setErrorHandler(App::logRxError);
    }

    public static void logRxError(Throwable throwable){
        // Only the message is logged, and the stack trace is not kept.
        LogUtils.error("RxJavaPlugins", throwable.getMessage());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The Application is created once per process. When the resolved name differs from the
        // package name this is a secondary process, and all setup below is skipped. A null name
        // counts as the main process.
        String targetProcess= DeviceUtil.getProcessName(android.os.Process.myPid());
        if (targetProcess != null && !getPackageName().equals(targetProcess)) {
            return;
        }
        PcdnManager.start(this, "live", HdpParams.pcdnToken(this), null,  "speed", null);
        crashHandler.install(this);
        appPrefs.incrementLaunchCount();
        registerActivityLifecycleCallbacks(activityCallbacks);
        // The voice service runs only on non-phone devices. From Android O a background start must
        // use startForegroundService, after which the service itself has to call startForeground
        // within the platform's time limit.
        if (!DeviceTypeUtil.isPhoneDevice(this)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(new Intent(App.this, VoiceService.class));
            } else {
                startService(new Intent(App.this, VoiceService.class));
            }
        }
        // The close-system-dialogs broadcast carries reason homekey when Home is pressed. See
        // homeKeyReceiver.
        IntentFilter filter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        registerReceiver(homeKeyReceiver, filter);
        // Logging is opened before the emulator check so that its info line goes through the Xlog
        // implementation set up there.
        initLogging();
        initCrashReport();
        initStatistics();
        initAnalytics();
        try {
            // Detection is wrapped so that an exception from the detector leaves the stored
            // emulator flag unchanged and does not abort startup.
            boolean emulator = AndroidDeviceIMEIUtil.isRunOnEmulator(this);
            appPrefs.setDeviceEmulator(emulator);
            if (emulator) {
                LogUtils.info(TAG, "当前设备判断为模拟器");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        appLaunchReportHook.reportUserMode();
    }

    @Override
    public ComponentInjector getComponent() {
        // Builds a new injector on every call, and nothing here caches it.
        return PluginHost.builder().create(this);
    }

    public void resetLoader() {
        appPrefs.setCurrentChannelVersion(0);
    }

    public void exitApp() {
        // Teardown order is: stop PCDN, report the current channel's time and the exit event, stop
        // the services, close the log appender, then finish every tracked activity.
        PcdnManager.exit("live");
        playerReporter.reportCurrentChannelTime();
        StatisticsApi statistic = apiLocator.getApi(StatisticsApi.class);
        if (statistic != null) {
            statistic.onExitApp();
        }
        stopService(new Intent(this, LocalServerService.class));
        if(!DeviceTypeUtil.isPhoneDevice(this)) {
            stopService(new Intent(this, VoiceService.class));
        }
        stopService(new Intent(getApplicationContext(), BlockScheduleService.class));
        Log.appenderClose();
        // finish only requests destruction, so onActivityDestroyed removes entries later and the
        // list is not modified during this loop.
        for (Activity activity : activities) {
            activity.finish();
        }
        // The 300 ms delay lets the finish requests proceed before the process ends. new Handler()
        // binds to the calling thread's Looper, so the caller must be on a thread that has one,
        // such as the main thread.
        new Handler().postDelayed(App::forceExit, 300);
    }

    public static void forceExit(){
        System.exit(0);
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    public ClickEventReportHook getClickEventReportHook() {
        return clickEventReportHook;
    }

    public ShopBottomPhotoCache getShopBottomPhotoCache() {
        return shopBottomPhotoCache;
    }

    public final void initAnalytics() {
        // The device type follows DeviceTypeUtil: phone for phones, box for anything else. The
        // channel is speed, the same as the crash report channel.
        UMConfigure.init(this,  "YOUR_UMENG_APP_KEY", "speed", DeviceTypeUtil.isPhoneDevice(this) ? UMConfigure.DEVICE_TYPE_PHONE : UMConfigure.DEVICE_TYPE_BOX, null);
        UMConfigure.setLogEnabled(false);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    public final void initCrashReport() {

        // Below Jelly Bean, crash reporting is not started at all.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN){
            return;
        }
        String processName = DeviceUtil.getProcessName(android.os.Process.myPid());
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(this);
        // Only the main process uploads reports. A null process name counts as main, which matches
        // the check in onCreate.
        strategy.setUploadProcess(processName == null || processName.equals(getPackageName()));
        //设置自定义渠道标识
        strategy.setAppChannel("speed");
        //内测渠道为true，正式版false
        CrashReport.setIsDevelopmentDevice(this, false);
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false, strategy);
    }

    public final void initStatistics() {
        StatService.start(this);
        StatService.setDebugOn(false);
        StatService.setForTv(this, true);
    }

    public final void initLogging() {
        // The shared C++ runtime is loaded first so that marsxlog's native dependency is already
        // present in the process.
        System.loadLibrary("c++_shared");

        System.loadLibrary("marsxlog");
        final String logPath = this.fileUtils.getXlogDir().getAbsolutePath();
        final String xlogPath = this.fileUtils.getCacheXlogDir().getAbsolutePath();
        // The file prefix is HDP_ plus the first six characters of the unique id, so an id
        // starting a1b2c3d4 gives HDP_a1b2c3. An id shorter than six characters makes substring
        // throw, which aborts onCreate.
        String nameSuffix = appPrefs.getUniqueId().substring(0, 6);
        final String logFileNamePrefix = "HDP_" + nameSuffix;
        // In async mode, entries sit in a buffer in the cache dir until flushed. That is why
        // flushLog runs on a timer, and why the Home handler and exitApp flush or close the
        // appender.
        Xlog.appenderOpen(Xlog.LEVEL_INFO, Xlog.AppednerModeAsync, xlogPath, logPath, logFileNamePrefix, 0, "");
        Xlog.setConsoleLogOpen(false);
        Log.setLogImp(new Xlog());

        // Flushes every five minutes on RxJava's computation scheduler for the life of the
        // process, because the subscription is never disposed.
        Observable.interval(5L, TimeUnit.MINUTES).subscribe(App::flushLog);
        LogUtils.info("HDP", String.format(Locale.getDefault(),
                "Welcome! App Version: %s_%d, Flavor: %s, Os Version: %s_%d, Vendor: %s, Model: %s, CPU: %s",
                "6.0.2",
                1002,
                "speed",
                Build.VERSION.RELEASE,
                Build.VERSION.SDK_INT,
                Build.MANUFACTURER,
                Build.MODEL,
                Build.CPU_ABI));

        // Records the device identifiers once per start, so each log file can be matched to a
        // device.
        LogUtils.info("DEVICE", String.format(Locale.getDefault(),
                "Mac: %s, Serial: %s, AndroidID: %s, IME: %s, OsKey: %s",
                DeviceUtil.getMac(getApplicationContext()),
                DeviceUtil.getSerial(""),
                DeviceUtil.getAndroidId(getApplicationContext(), ""),
                DeviceUtil.getImei(getApplicationContext(), ""),
                DeviceUtil.getOsKey(getApplicationContext())));
    }

    /**
     * The interval tick is ignored, and false requests a non-blocking flush.
     */
    public static void flushLog(Long tick){
        Log.appenderFlush(false);
    }

    /**
     * Matches by exact class name, so a subclass of cls does not count. An empty list gives false.
     */
    public boolean hasActivityOf(Class cls) {

        if (!activities.isEmpty()) {
            for (Activity activity : activities) {
                if (activity.getClass().getName().equals(cls.getName())) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isTopActivity(Class cls) {
        if (!activities.isEmpty()) {
            // Reflects creation order only, not which activity has focus.
            Activity activity = activities.get(activities.size() - 1);
            return activity != null && activity.getClass().getName().equals(cls.getName());
        }
        return false;
    }

    /**
     * Walks activities in creation order. The first entry whose class equals the activity's class,
     * or is a subclass of it, ends the walk, and the result is whether a LivePlayActivity was seen
     * at or before that entry. For the list Main, LivePlay, Detail, asking about Detail gives true
     * and asking about Main gives false. An activity whose class name contains any excluded class
     * name gives false. An empty list also gives false.
     */
    public final boolean shouldTrackActivity(Activity activity) {
        boolean isFromLiveActivity = false;
        for (Activity act : activities) {
            // This exclusion check does not depend on act, so it can only return on the first
            // iteration and merely repeats on later ones.
            for (Class cls : apiLocator.getExcludedClasses()) {
                if (activity.getClass().getName().contains(cls.getName())) {
                    return false;
                }
            }

            boolean sameComponentFlag;
            if (act.getClass().getName().equals(LivePlayActivity.class.getName())) {
                isFromLiveActivity = true;
            }

            if (!act.getClass().getName().equals(activity.getClass().getName())
                    && !activity.getClass().isAssignableFrom(act.getClass())) {
                sameComponentFlag = false;
            } else {
                sameComponentFlag = true;
            }
            if (sameComponentFlag) {
                return isFromLiveActivity;
            }
        }

        return false;
    }

    public final BroadcastReceiver homeKeyReceiver = new BroadcastReceiver() {
        public final String reasonKey = "reason";
        public final String homeKey = "homekey";

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(action)) {
                String reason = intent.getStringExtra(reasonKey);
                // Only reason homekey triggers exit. Any other reason, or none, is ignored.
                if (reason != null && reason.equals(homeKey)) {
                    LogUtils.info(App.TAG, "按下了HOME键，将退出该应用");
                    // Buffered log entries are flushed and the receiver is unregistered before
                    // exit, so a repeated broadcast is not handled twice.
                    Log.appenderFlush(false);
                    unregisterReceiver(this);
                    DeviceUtil.exitApp(App.this);
                }
            }
        }
    };

    public final Application.ActivityLifecycleCallbacks activityCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            LogUtils.info(App.TAG, "生命周期变化 - onActivityCreated: " + activity);

            // The activity is added before shouldTrackActivity runs, so it is already in the list
            // that method scans and a match is found for it.
            App.this.activities.add(activity);
            // Errors are caught so that a failing ActivityApi call cannot break the platform's
            // lifecycle dispatch. The same pattern repeats in each callback below.
            try {
                if (shouldTrackActivity(activity)) {
                    ActivityApi activityApi = apiLocator.getApi(ActivityApi.class);
                    if (activityApi != null) {
                        activityApi.onActivityCreated(activity, savedInstanceState);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
            LogUtils.info(App.TAG, "生命周期变化 - onActivityStarted: " + activity);

            try {
                if (shouldTrackActivity(activity)) {
                    ActivityApi activityApi = apiLocator.getApi(ActivityApi.class);
                    if (activityApi != null) {
                        activityApi.onActivityStarted(activity);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
            LogUtils.info(App.TAG, "生命周期变化 - onActivityResumed: " + activity);

            try {
                if (shouldTrackActivity(activity)) {
                    ActivityApi activityApi = apiLocator.getApi(ActivityApi.class);
                    if (activityApi != null) {
                        activityApi.onActivityResumed(activity);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {
            LogUtils.info(App.TAG, "生命周期变化 - onActivityPaused: " + activity);

            try {
                if (shouldTrackActivity(activity)) {
                    ActivityApi activityApi = apiLocator.getApi(ActivityApi.class);
                    if (activityApi != null) {
                        activityApi.onActivityPaused(activity);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            LogUtils.info(App.TAG, "生命周期变化 - onActivityStopped: " + activity);

            try {
                if (shouldTrackActivity(activity)) {
                    ActivityApi activityApi = apiLocator.getApi(ActivityApi.class);
                    if (activityApi != null) {
                        activityApi.onActivityStopped(activity);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            LogUtils.info(App.TAG, "生命周期变化 - onActivitySaveInstanceState: " + activity);

            try {
                if (shouldTrackActivity(activity)) {
                    ActivityApi activityApi = apiLocator.getApi(ActivityApi.class);
                    if (activityApi != null) {
                        activityApi.onActivitySaveInstanceState(activity, outState);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            LogUtils.info(App.TAG, "生命周期变化 - onActivityDestroyed: " + activity);

            try {
                if (shouldTrackActivity(activity)) {
                    ActivityApi activityApi = apiLocator.getApi(ActivityApi.class);
                    if (activityApi != null) {
                        activityApi.onActivityDestroyed(activity);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The activity is removed only after forwarding, so shouldTrackActivity still finds it
            // in the list during its destroy event.
            App.this.activities.remove(activity);
        }
    };

}
