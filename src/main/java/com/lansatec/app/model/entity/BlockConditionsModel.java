/*
 * Data for one block rule: the toast text, the lists that narrow it, a hidden flag and the
 * recommendation offered instead.
 */
package com.lansatec.app.model.entity;

import java.util.List;

/**
 * One copyright-block condition: active from start to end (epoch seconds), limited by regions,
 * flavors and versions, with a recommendation to offer instead.
 */
public class BlockConditionsModel {
    public String toastText;
    public List<String> regions;
    public List<String> specialFlavor;
    public List<String> notBlockFlavor;
    public List<String> version;
    public RecommendModel recommend;
    public boolean hidden;
    /**
     * Compare start and end with the current time in seconds, not milliseconds; a millisecond
     * clock would make every rule look expired.
     */
    public long start;
    public long end;

    public String getToastText() {
        return toastText;
    }

    public List<String> getRegions() {
        return regions;
    }

    public List<String> getSpecialFlavor() {
        return specialFlavor;
    }

    public List<String> getNotBlockFlavor() {
        return notBlockFlavor;
    }

    public List<String> getVersion() {
        return version;
    }

    public RecommendModel getRecommend() {
        return recommend;
    }

    public boolean isHidden() {
        return hidden;
    }

    public long getStart() {
        return start;
    }

    public long getEnd() {
        return end;
    }
}
