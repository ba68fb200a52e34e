/*
 * Maps each quality constant to a fixed label and a colour resource id, both read through getters.
 */
package com.lansatec.app.model.entity;

import app.R;

/**
 * Picture quality of a channel. The constant names are the values of ChannelModel.quality; each
 * carries the badge text and the badge colour.
 */
public enum QualityEnum {
    SD("标清", R.color.quality_sd),
    HD("高清", R.color.quality_hd),
    FHD("超清", R.color.quality_fhd),
    UHD("4K", R.color.quality_uhd);

    /**
     * Display label, kept apart from the enum's own name(), which stays the constant name used in
     * ChannelModel.quality.
     */
    private final String name;
    /**
     * An R.color resource id rather than a colour value, so it must be resolved through resources
     * before drawing.
     */
    private final int colorId;

    QualityEnum(String name, int colorId) {
        this.name = name;
        this.colorId = colorId;
    }

    public String getName() {
        return name;
    }

    public int getColorId() {
        return colorId;
    }
}
