/*
 * Holds the two hide lists, each with a getter and a setter that swaps the whole list reference.
 * The getters return the stored lists, so edits to them change this object.
 */
package com.lansatec.app.model.entity;

import java.util.List;

/**
 * The hidden-channel config: channels and channel types to hide.
 */
public class UpdateHiddenConfigModel {
    public List<HideChannelModel> hideChannels;
    public List<HideTypeModel> hideTypes;

    public List<HideChannelModel> getHideChannels() {
        return hideChannels;
    }

    public void setHideChannels(List<HideChannelModel> hideChannels) {
        this.hideChannels = hideChannels;
    }

    public List<HideTypeModel> getHideTypes() {
        return hideTypes;
    }

    public void setHideTypes(List<HideTypeModel> hideTypes) {
        this.hideTypes = hideTypes;
    }
}
