/*
 * Plain data for one hide rule; unlike the list-based models, versions and region are single
 * strings, alongside an int strategy rule and a region default flag.
 */
package com.lansatec.app.model.entity;

/**
 * A channel to hide, for the versions and regions given, under a strategy rule.
 */
public class HideChannelModel {
    public int channelID;
    public String versions;
    public int execStrategyRule;
    public String region;
    public boolean regionDefaultHidden;

    public int getChannelID() {
        return channelID;
    }

    public String getVersions() {
        return versions;
    }

    public int getExecStrategyRule() {
        return execStrategyRule;
    }

    public String getRegion() {
        return region;
    }

    public boolean isRegionDefaultHidden() {
        return regionDefaultHidden;
    }
}
