/*
 * Plain holder for the boot channel settings, read through getters.
 */
package com.lansatec.app.model.entity;

/**
 * The boot channel set by the config. bootChannel is null when none is set.
 */
public class PrepareBootModel {
    /**
     * Boxed, so it can hold null as the class comment says. Auto-unboxing a null Integer into an
     * int throws NullPointerException.
     */
    public Integer bootChannel;
    public int bootChannelTypeId;
    public int bootTimes;

    public Integer getBootChannel() {
        return bootChannel;
    }

    public int getBootChannelTypeId() {
        return bootChannelTypeId;
    }

    public int getBootTimes() {
        return bootTimes;
    }
}
