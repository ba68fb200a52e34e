/*
 * Guesses whether the device is a phone by chaining four checks: screen diagonal under 6.5 inches,
 * a screen-size bucket below XLARGE, a telephony radio, and not sitting full on AC power. The
 * combined answer is cached in the public static fields, so it is computed once per process unless
 * resolved is reset.
 */
package app.runtime;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.BatteryManager;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

public abstract class DeviceTypeUtil {

    public static boolean resolved;
    public static boolean isPhone;


    /**
     * The null receiver returns the sticky battery broadcast without registering anything; missing
     * extras read as -1, which counts as not charging.
     */
    public static boolean isNotCharging(Context context) {
        Intent batteryIntent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        int status = batteryIntent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        boolean isFull = status == BatteryManager.BATTERY_STATUS_FULL;
        int chargePlug = batteryIntent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);

        //检查是否使用AC
        boolean isAcCharging = chargePlug == BatteryManager.BATTERY_PLUGGED_AC;
        // False only when the battery is full and plugged into AC.
        return !isFull || !isAcCharging;
    }

    public static boolean isSmallScreen(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);
        // Diagonal inches from pixels over dpi: 1080x1920 at 420 dpi gives sqrt(2.571^2 + 4.571^2)
        // ≈ 5.25, so it is small.
        double x = Math.pow(dm.widthPixels / dm.xdpi, 2);
        double y = Math.pow(dm.heightPixels / dm.ydpi, 2);
        double screenInches = Math.sqrt(x + y);// 屏幕大小
        return (screenInches < 6.5d);
    }

    public static boolean hasTelephony(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        //未知制式 返回0 否则返回非0
        int phoneType = tm.getPhoneType();
        return TelephonyManager.PHONE_TYPE_NONE != phoneType;
    }

    public static boolean isSmallLayout(Context c) {
        Configuration cfg = c.getResources().getConfiguration();
        int result = (cfg.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK);

        // True for UNDEFINED, SMALL, NORMAL and LARGE; false only for XLARGE.
        return result <= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * 通过屏幕大小、屏幕布局、电话制式和充电状态判断设备类型，结果只计算一次
     * 这个方式不是说绝对准确
     */
    public static boolean isPhoneDevice(Context context) {
        if (resolved) return isPhone;
        // Short-circuit order means the battery and telephony checks run only once both screen
        // checks pass.
        isPhone = isSmallScreen(context) && isSmallLayout(context) && hasTelephony(context) && isNotCharging(context);
        resolved = true;
        return isPhone;
    }
}
