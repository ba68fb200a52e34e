package app.runtime;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

public abstract class FeatureFlags {

    public static boolean flagPrimary = true;
    public static boolean flagSecondary = true;
    public static boolean flagTertiary = false;
    public static boolean flagQuaternary = false;
    public static boolean flagQuinary = true;
    public static boolean flagSenary = true;
    public static boolean flagSeptenary = false;

    /**
     * 打开 WiFi 设置页面的 Intent
     */
    public static Intent createWifiSettingsIntent() {
        // rk312x 型号使用其自带的设置页面
        if (Build.MODEL.equalsIgnoreCase("rk312x")) {

            Intent intent = new Intent();

            intent.setComponent(new ComponentName("hk.com.dycx.ivmallsystem.setting",
                    "hk.com.dycx.ivmallsystem.setting.MainActivity"));
            return intent;
        }
        return new Intent(Settings.ACTION_WIFI_SETTINGS);
    }

    public static boolean getFlagSecondary() {
        return flagSecondary;
    }

    public static boolean getFlagTertiary() {
        return flagTertiary;
    }

    public static boolean getFlagQuaternary() {
        return flagQuaternary;
    }

    public static boolean getFlagSeptenary() {
        return flagSeptenary;
    }


    public static boolean getFlagSenary() {
        return flagSenary;
    }

    public static boolean getFlagQuinary() {
        return flagQuinary;
    }

    public static void setFlagSecondary(boolean flagSecondary) {
        FeatureFlags.flagSecondary = flagSecondary;
    }

    public static void setFlagSeptenary(boolean flagSeptenary) {
        FeatureFlags.flagSeptenary = flagSeptenary;
    }

    public static void setFlagSenary(boolean flagSenary) {
        FeatureFlags.flagSenary = flagSenary;
    }

    public static void setFlagQuinary(boolean flagQuinary) {
        FeatureFlags.flagQuinary = flagQuinary;
    }

    public static void setFlagQuaternary(boolean flagQuaternary) {
        FeatureFlags.flagQuaternary = flagQuaternary;
    }

    public static void setFlagTertiary(boolean flagTertiary) {
        FeatureFlags.flagTertiary = flagTertiary;
    }

    public static void setFlagPrimary(boolean flagPrimary) {
        FeatureFlags.flagPrimary = flagPrimary;
    }

    public static boolean getFlagPrimary() {
        return flagPrimary;
    }
}
