/*
 * Plain data for one advert: its image URL, target channels, timing, and the flavor, area and
 * version lists that limit where it shows. The getters return the stored arrays and lists
 * themselves, not copies.
 */
package com.lansatec.app.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One advert of the advert config. Times are in seconds. It is Serializable because the alarm
 * that shows it later carries it as an Intent extra.
 */
public class AdvertDetailModel implements Serializable {
    /**
     * Fixed, so an instance serialized into a pending alarm still deserializes after compatible
     * changes to the class.
     */
    private static final long serialVersionUID = 1L;

    public String url;
    public int[] channelNums;
    public int showType;
    public long beginTime;
    public long endTime;
    public long showInterval;
    public int advertisingType;
    public int channelAdvertTypeId;
    /**
     * Any list put in these fields must itself be Serializable, or writing the model into an
     * Intent fails.
     */
    public List<String> displayFlavor;
    public List<String> displayArea;
    public List<String> displayVersion;
    public String showingSemantic;

    public String getUrl() {
        return url;
    }

    public int[] getChannelNums() {
        return channelNums;
    }

    public int getShowType() {
        return showType;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public long getShowInterval() {
        return showInterval;
    }

    public int getAdvertisingType() {
        return advertisingType;
    }

    public int getChannelAdvertTypeId() {
        return channelAdvertTypeId;
    }

    public List<String> getDisplayFlavor() {
        return displayFlavor;
    }

    public List<String> getDisplayArea() {
        return displayArea;
    }

    public List<String> getDisplayVersion() {
        return displayVersion;
    }

    public String getShowingSemantic() {
        return showingSemantic;
    }
}
