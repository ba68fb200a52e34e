/*
 * Top-level shape of a channel JSON: a list of types and a list of channels, linked by
 * ChannelModel.itemId.
 */
package com.lansatec.app.model.entity;

import java.util.List;

/**
 * The JSON of one channel ZIP (and of the built-in cctv.json): channel types and channels.
 */
public class ChannelSetModel {
    public List<ChannelTypeModel> types;
    public List<ChannelModel> channels;

    public List<ChannelTypeModel> getTypes() {
        return types;
    }

    public List<ChannelModel> getChannels() {
        return channels;
    }
}
