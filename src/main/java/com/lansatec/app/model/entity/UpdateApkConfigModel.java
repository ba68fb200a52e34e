package com.lansatec.app.model.entity;

/**
 * The app config: help URL, boot-channel and menu switches, auto reboot and new-user days.
 */
public class UpdateApkConfigModel {
    public String helpQAQUrl;
    public boolean forceShowBootChannel;
    public int autoRebootDays;
    public boolean enableMenuBootMode;
    public boolean enableMenuChannelManager;
    public int newUserCalcDay;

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
}
