/*
 * Static helpers that read device facts and end or restart the app. The identifier readers take a
 * caller default and return it, instead of throwing, when the value is blank or a permission or
 * service is missing. restartApp schedules the launcher intent through AlarmManager and then exits
 * via App.exitApp. restartAppNow starts that intent at once and calls App.forceExit. Both build
 * the intent with getLaunchIntent.
 */
package app.runtime;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.edge.pcdn.PcdnManager;
import com.lansatec.app.App;
import com.tencent.mars.xlog.Log;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.net.NetworkInterface;

/**
 * 设备信息（进程名、设备标识、屏幕尺寸、代理）以及退出、重启 APP 的工具方法
 */
public abstract class DeviceUtil {

    /**
     * Reads /proc/<pid>/cmdline; null when it cannot be read.
     */
    public static String getProcessName(int pid) {
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"))) {
            String line = reader.readLine();
            // readLine gives null for an empty file, which TextUtils.isEmpty also treats as empty.
            if (TextUtils.isEmpty(line)) {
                return null;
            }
            // The arguments are separated by NUL characters; the first one is the process name.
            int end = line.indexOf('\0');
            // Example: the content app.proc, NUL, arg, NUL yields app.proc; a line without any NUL
            // is returned whole and trimmed.
            return (end >= 0 ? line.substring(0, end) : line).trim();
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * MAC address of the wired interface, else of Wi-Fi, as "aa:bb:cc:dd:ee:ff"; "" when neither
     * has one.
     */
    public static String getMac(Context context) {
        // The wired interface is tried first; the first non-empty hardware address wins.
        for (String name : new String[]{"eth0", "wlan0"}) {
            try {
                NetworkInterface networkInterface = NetworkInterface.getByName(name);
                byte[] address = networkInterface == null ? null : networkInterface.getHardwareAddress();
                if (address == null || address.length == 0) {
                    continue;
                }
                StringBuilder builder = new StringBuilder();
                for (byte b : address) {
                    if (builder.length() > 0) builder.append(':');
                    // %02x prints a byte as unsigned two-digit hex: -1 gives ff and 10 gives 0a.
                    builder.append(String.format("%02x", b));
                }
                return builder.toString();
            } catch (Exception e) {
                // try the next interface
            }
        }
        return "";
    }

    /**
     * From Android O, Build.getSerial needs phone-state permission and throws SecurityException
     * without it, which the catch turns into defaultValue.
     */
    public static String getSerial(String defaultValue) {
        try {
            String serial = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? Build.getSerial() : Build.SERIAL;
            if (!TextUtils.isEmpty(serial) && !Build.UNKNOWN.equals(serial)) {
                return serial;
            }
        } catch (Exception e) {
            // 没有读取手机状态的权限
        }
        return defaultValue;
    }

    /**
     * Nothing is caught here, so an exception from the content resolver reaches the caller.
     */
    public static String getAndroidId(Context context, String defaultValue) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return TextUtils.isEmpty(androidId) ? defaultValue : androidId;
    }

    public static String getImei(Context context, String defaultValue) {
        try {
            // On a device without telephony tm may be null; the resulting NullPointerException is
            // caught and defaultValue is returned.
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? tm.getImei() : tm.getDeviceId();
            if (!TextUtils.isEmpty(imei)) {
                return imei;
            }
        } catch (Exception e) {
            // 没有读取手机状态的权限，或没有电话功能
        }
        return defaultValue;
    }

    /**
     * The fingerprint of the installed system build.
     */
    public static String getOsKey(Context context) {
        return Build.FINGERPRINT;
    }

    public static int getScreenWidth(Context context) {
        return getRealMetrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return getRealMetrics(context).heightPixels;
    }

    /**
     * Real metrics cover the full display, including the status and navigation bar areas, in its
     * current rotation.
     */
    public static DisplayMetrics getRealMetrics(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getRealMetrics(dm);
        return dm;
    }

    /**
     * True when the system HTTP proxy is set.
     */
    public static boolean isProxyEnabled() {
        String host = System.getProperty("http.proxyHost");
        String port = System.getProperty("http.proxyPort");
        try {
            return !TextUtils.isEmpty(host) && Integer.parseInt(TextUtils.isEmpty(port) ? "-1" : port) != -1;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * 隐藏状态栏和导航栏，窗口全屏显示
     */
    public static void adjustWindow(Window window) {
        // The LAYOUT_* flags lay content out as if the bars were hidden, so it does not shift when
        // they show; with IMMERSIVE_STICKY a swipe shows them briefly and they hide again.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Ends what must not outlive the process: the PCDN service, and the log appender, whose file
     * is then complete for upload.
     */
    public static void prepareForExit() {
        PcdnManager.exit("live");
        Log.appenderClose();
    }

    public static void exitApp(App app) {
        app.exitApp();
    }

    /**
     * 1 秒后重新打开 APP，然后正常退出（上报、关闭日志、结束所有页面）
     */
    public static void restartApp(Activity activity) {
        AlarmManager alarmManager = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
        // FLAG_CANCEL_CURRENT drops any earlier pending launch with the same request code and
        // intent before creating this one.
        PendingIntent pendingIntent = PendingIntent.getActivity(activity, 0, getLaunchIntent(activity),
                PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // The alarm is held by the system, so it still fires after the app has exited; RTC uses
        // wall-clock time and does not wake a sleeping device.
        alarmManager.set(AlarmManager.RTC, System.currentTimeMillis() + 1000, pendingIntent);
        exitApp((App) activity.getApplication());
    }

    /**
     * 立即重新打开 APP 并结束当前进程
     */
    public static void restartAppNow(Activity activity) {
        activity.startActivity(getLaunchIntent(activity));
        App.forceExit();
    }

    public static Intent getLaunchIntent(Context context) {
        // The package needs a launcher activity; without one the intent is null and addFlags
        // throws NullPointerException.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // CLEAR_TASK removes the existing task's activities so the launch activity becomes the new
        // root; it takes effect only together with NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return intent;
    }
}
