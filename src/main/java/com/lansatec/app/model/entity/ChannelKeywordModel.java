/*
 * Voice keyword table: a list of entries, each mapping several keyword strings to one targetKey.
 */
package com.lansatec.app.model.entity;

import java.util.List;

/**
 * Voice search map: the keywords of each channel, and the key of the channel they lead to.
 */
public class ChannelKeywordModel {
    public List<AllChannelsBean> allChannels;

    public List<AllChannelsBean> getAllChannels() {
        return allChannels;
    }

    /**
     * Static, so a parser can create it without an outer ChannelKeywordModel instance.
     */
    public static class AllChannelsBean {
        public String targetKey;
        public List<String> keyword;

        public String getTargetKey() {
            return targetKey;
        }

        public List<String> getKeyword() {
            return keyword;
        }
    }
}
