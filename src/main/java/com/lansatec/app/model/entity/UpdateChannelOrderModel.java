/*
 * Pairs a channel type id with its ordered list of channel ids. The getter returns the stored list
 * itself.
 */
package com.lansatec.app.model.entity;

import java.util.List;

/**
 * The channel order of one channel type.
 */
public class UpdateChannelOrderModel {
    public int typeId;
    public List<Integer> channelIds;

    public int getTypeId() {
        return typeId;
    }

    public List<Integer> getChannelIds() {
        return channelIds;
    }
}
