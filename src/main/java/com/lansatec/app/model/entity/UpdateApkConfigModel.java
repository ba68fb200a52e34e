/*
 * Plain holder of the app config, with one read-only getter per field, and nothing here checks the
 * values. Fields left unset read as null, 0 or false. For example, an unset versionCode is 0 and
 * forceUpgrade is false, so no upgrade is forced unless the config sets it.
 */
package com.lansatec.app.model.entity;

/**
 * The app config: help URL, boot-channel and menu switches, auto reboot and new-user days, and the
 * upgrade offer (version code, description, force flag, APK URL).
 */
public class UpdateApkConfigModel {
    public String helpQAQUrl;
    /**
     * The boolean switches are read through is-prefixed getters, and all other fields through
     * get-prefixed ones.
     */
    public boolean forceShowBootChannel;
    public int autoRebootDays;
    public boolean enableMenuBootMode;
    public boolean enableMenuChannelManager;
    public int newUserCalcDay;
    public int versionCode;
    public String description;
    public boolean forceUpgrade;
    public String apkUrl;

    public String getHelpQAQUrl() {
        return helpQAQUrl;
    }

    public boolean isForceShowBootChannel() {
        return forceShowBootChannel;
    }

    public int getAutoRebootDays() {
        return autoRebootDays;
    }

    public boolean isEnableMenuBootMode() {
        return enableMenuBootMode;
    }

    public boolean isEnableMenuChannelManager() {
        return enableMenuChannelManager;
    }

    public int getNewUserCalcDay() {
        return newUserCalcDay;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getDescription() {
        return description;
    }

    public boolean isForceUpgrade() {
        return forceUpgrade;
    }

    public String getApkUrl() {
        return apkUrl;
    }
}
