/*
 * Holds the channel config. Unlike most models here, the two source lists and prepareBoot also
 * have setters, so code can replace them after the object is filled. The getters return the stored
 * references, so changes made to a returned list show up in this object.
 */
package com.lansatec.app.model.entity;

import java.util.List;

/**
 * The channel config: channel ZIP sources, the boot channel, list positions of the carousel,
 * local and region channels, and version blocks.
 */
public class UpdateChannelConfigModel {
    public List<UpdateChannelZipModel> v2Source;
    public List<UpdateChannelZipModel> ppSource;
    public PrepareBootModel prepareBoot;
    /**
     * List positions stored as plain ints. An unset one reads as 0, the first position in a list.
     */
    public int withinCarouselIndex;
    public int withinLocalIndex;
    public int withinRegionIndex;
    public List<Integer> showAreaNums;
    public BlockVersionChannelModel blockVersionChannel;

    public List<UpdateChannelZipModel> getV2Source() {
        return v2Source;
    }

    /**
     * Replaces the whole list reference; it neither copies nor merges the list passed in.
     */
    public void setV2Source(List<UpdateChannelZipModel> v2Source) {
        this.v2Source = v2Source;
    }

    public List<UpdateChannelZipModel> getPpSource() {
        return ppSource;
    }

    public void setPpSource(List<UpdateChannelZipModel> ppSource) {
        this.ppSource = ppSource;
    }

    public PrepareBootModel getPrepareBoot() {
        return prepareBoot;
    }

    public void setPrepareBoot(PrepareBootModel prepareBoot) {
        this.prepareBoot = prepareBoot;
    }

    public int getWithinCarouselIndex() {
        return withinCarouselIndex;
    }

    public int getWithinLocalIndex() {
        return withinLocalIndex;
    }

    public int getWithinRegionIndex() {
        return withinRegionIndex;
    }

    public List<Integer> getShowAreaNums() {
        return showAreaNums;
    }

    public BlockVersionChannelModel getBlockVersionChannel() {
        return blockVersionChannel;
    }
}
