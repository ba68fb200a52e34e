/*
 * Mirrors the default channel config's sources, boot channel and list positions, but has no
 * setters, block settings or area numbers, so it is only read once filled. Its source lists hold
 * the same UpdateChannelZipModel type as the default config, which is what lets them be appended
 * there.
 */
package com.lansatec.app.model.entity;

import java.util.List;

/**
 * The channel config of the "speed" flavor; its sources are appended to the default ones.
 */
public class UpdateSpecialFlavorChannelConfigModel {
    public List<UpdateChannelZipModel> v2Source;
    public List<UpdateChannelZipModel> ppSource;
    public PrepareBootModel prepareBoot;
    public int withinCarouselIndex;
    public int withinLocalIndex;
    public int withinRegionIndex;

    public List<UpdateChannelZipModel> getV2Source() {
        return v2Source;
    }

    public List<UpdateChannelZipModel> getPpSource() {
        return ppSource;
    }

    public PrepareBootModel getPrepareBoot() {
        return prepareBoot;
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
}
