/*
 * Groups four lists of per-channel block entries, each entry holding a channel number and its
 * conditions. The getters return the stored lists, which are null when unset.
 */
package com.lansatec.app.model.entity;

import java.util.List;

/**
 * The copyright-block config: blocked channels, the launch and time-shift blocks and the
 * EPG-based block.
 */
public class UpdateBlockModel {
    public List<UpdatePrepareBlockModel> blockChannels;
    public List<UpdatePrepareBlockModel> launchBlockModel;
    public List<UpdatePrepareBlockModel> timeShiftBlock;
    /**
     * Its element type is the same as in the other three lists, so only the list an entry sits in
     * tells which kind of block it belongs to.
     */
    public List<UpdatePrepareBlockModel> blockEpgs;

    public List<UpdatePrepareBlockModel> getBlockChannels() {
        return blockChannels;
    }

    public List<UpdatePrepareBlockModel> getLaunchBlockModel() {
        return launchBlockModel;
    }

    public List<UpdatePrepareBlockModel> getTimeShiftBlock() {
        return timeShiftBlock;
    }

    public List<UpdatePrepareBlockModel> getBlockEpgs() {
        return blockEpgs;
    }
}
