/*
 * Static setters fill a ChannelManagerActivity's list, type and detail adapters and its presenter
 * by plain assignment, one field per call, in any order, with nothing validated.
 */
package com.lansatec.app.ui.live;

import app.channel.ui.ChannelDetailAdapter;
import app.channel.ui.ChannelListAdapter;
import app.channel.ui.ChannelTypeAdapter;
import com.lansatec.app.ui.live.presenter.ChannelManagerPresenter;

public abstract class ChannelManagerActivityInjector {

    public static void injectChannelListAdapter(ChannelManagerActivity activity, ChannelListAdapter channelListAdapter) {
        activity.channelListAdapter = channelListAdapter;
    }

    public static void injectChannelTypeAdapter(ChannelManagerActivity activity, ChannelTypeAdapter channelTypeAdapter) {
        activity.channelTypeAdapter = channelTypeAdapter;
    }

    /**
     * The detail adapter is the one adapter this activity gets beyond the list and type adapters
     * that ChannelChooseActivityInjector also sets.
     */
    public static void injectChannelDetailAdapter(ChannelManagerActivity activity, ChannelDetailAdapter channelDetailAdapter) {
        activity.channelDetailAdapter = channelDetailAdapter;
    }

    public static void injectPresenter(ChannelManagerActivity activity, ChannelManagerPresenter presenter) {
        activity.presenter = presenter;
    }

}
