/*
 * Pairs a channel number with its list of block conditions. The getter returns the stored list,
 * which is null when unset.
 */
package com.lansatec.app.model.entity;

import java.util.List;

/**
 * The block conditions of one channel number.
 */
public class UpdatePrepareBlockModel {
    public int channelNum;
    public List<BlockConditionsModel> blockConditions;

    public int getChannelNum() {
        return channelNum;
    }

    public List<BlockConditionsModel> getBlockConditions() {
        return blockConditions;
    }
}
