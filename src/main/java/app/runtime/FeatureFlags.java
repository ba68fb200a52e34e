/*
 * Process-wide switches for media playback, rendering, low-device mode and threading, held in
 * public static fields with the defaults set here and read or changed through static getters and
 * setters. It also builds the Intent that opens Wi-Fi settings, picking a vendor settings activity
 * on one device model.
 */
package app.runtime;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

public abstract class FeatureFlags {

    /**
     * Defaults apply until a setter runs; nothing here persists changes across restarts.
     */
    public static boolean mediaCodecSupported = true;
    public static boolean androidMediaEnabled = true;
    public static boolean textureViewEnabled = false;
    public static boolean lowDeviceModeEnabled = false;
    public static boolean mediaLightweightReleaseEnabled = true;
    public static boolean livePlaySingleSchedulerEnabled = true;
    public static boolean fixedThreadPoolEnabled = false;

    /**
     * 打开 WiFi 设置页面的 Intent
     */
    public static Intent createWifiSettingsIntent() {
        // rk312x 型号使用其自带的设置页面
        if (Build.MODEL.equalsIgnoreCase("rk312x")) {

            Intent intent = new Intent();

            // Explicit component, so the Intent resolves only where that package is installed;
            // other models get the generic system action below.
            intent.setComponent(new ComponentName("hk.com.dycx.ivmallsystem.setting",
                    "hk.com.dycx.ivmallsystem.setting.MainActivity"));
            return intent;
        }
        // Generic system Wi-Fi settings screen used on every other model.
        return new Intent(Settings.ACTION_WIFI_SETTINGS);
    }

    public static boolean isAndroidMediaEnabled() {
        return androidMediaEnabled;
    }

    public static boolean isTextureViewEnabled() {
        return textureViewEnabled;
    }

    public static boolean isLowDeviceModeEnabled() {
        return lowDeviceModeEnabled;
    }

    public static boolean isFixedThreadPoolEnabled() {
        return fixedThreadPoolEnabled;
    }


    public static boolean isLivePlaySingleSchedulerEnabled() {
        return livePlaySingleSchedulerEnabled;
    }

    public static boolean isMediaLightweightReleaseEnabled() {
        return mediaLightweightReleaseEnabled;
    }

    public static void setAndroidMediaEnabled(boolean androidMediaEnabled) {
        FeatureFlags.androidMediaEnabled = androidMediaEnabled;
    }

    public static void setFixedThreadPoolEnabled(boolean fixedThreadPoolEnabled) {
        FeatureFlags.fixedThreadPoolEnabled = fixedThreadPoolEnabled;
    }

    public static void setLivePlaySingleSchedulerEnabled(boolean livePlaySingleSchedulerEnabled) {
        FeatureFlags.livePlaySingleSchedulerEnabled = livePlaySingleSchedulerEnabled;
    }

    public static void setMediaLightweightReleaseEnabled(boolean mediaLightweightReleaseEnabled) {
        FeatureFlags.mediaLightweightReleaseEnabled = mediaLightweightReleaseEnabled;
    }

    public static void setLowDeviceModeEnabled(boolean lowDeviceModeEnabled) {
        FeatureFlags.lowDeviceModeEnabled = lowDeviceModeEnabled;
    }

    public static void setTextureViewEnabled(boolean textureViewEnabled) {
        FeatureFlags.textureViewEnabled = textureViewEnabled;
    }

    /**
     * The field is also public, so direct writes bypass this setter.
     */
    public static void setMediaCodecSupported(boolean mediaCodecSupported) {
        FeatureFlags.mediaCodecSupported = mediaCodecSupported;
    }

    public static boolean isMediaCodecSupported() {
        return mediaCodecSupported;
    }
}
