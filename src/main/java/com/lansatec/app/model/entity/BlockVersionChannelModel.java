/*
 * Holds channel numbers as boxed Integers and streamPregs as strings; both fields are null until
 * assigned.
 */
package com.lansatec.app.model.entity;

import java.util.List;

/**
 * Channels whose streams matching streamPregs are blocked while their EPG is blocked.
 */
public class BlockVersionChannelModel {
    public List<Integer> channelNums;
    public List<String> streamPregs;

    public List<Integer> getChannelNums() {
        return channelNums;
    }

    public List<String> getStreamPregs() {
        return streamPregs;
    }
}
