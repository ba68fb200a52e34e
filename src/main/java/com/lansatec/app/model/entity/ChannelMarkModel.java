/*
 * Links a channel number to a mark image URL, optionally narrowed by channel type ids.
 */
package com.lansatec.app.model.entity;

import java.util.List;

/**
 * The mark image of a channel, limited to the listed channel types when typeIds is not empty.
 */
public class ChannelMarkModel {
    public int channelNum;
    public List<Integer> typeIds;
    public String url;

    public int getChannelNum() {
        return channelNum;
    }

    public List<Integer> getTypeIds() {
        return typeIds;
    }

    public String getUrl() {
        return url;
    }
}
