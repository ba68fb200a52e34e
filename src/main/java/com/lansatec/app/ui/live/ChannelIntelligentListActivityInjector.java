/*
 * Static setters place a ChannelSelectAdapter, a ChannelAdapter and a ChannelListPresenter into a
 * ChannelIntelligentListActivity's fields by plain assignment; the calls are independent, so order
 * does not matter, and each field stays null until its setter runs.
 */
package com.lansatec.app.ui.live;

import app.channel.ui.ChannelAdapter;
import app.channel.ui.ChannelSelectAdapter;
import com.lansatec.app.ui.live.presenter.ChannelListPresenter;

public abstract class ChannelIntelligentListActivityInjector {

    public static void injectChannelSelectAdapter(ChannelIntelligentListActivity activity, ChannelSelectAdapter channelSelectAdapter) {
        activity.channelSelectAdapter = channelSelectAdapter;
    }

    public static void injectChannelAdapter(ChannelIntelligentListActivity activity, ChannelAdapter channelAdapter) {
        activity.channelAdapter = channelAdapter;
    }

    public static void injectPresenter(ChannelIntelligentListActivity activity, ChannelListPresenter mChannelListPresenter) {
        activity.mChannelListPresenter = mChannelListPresenter;
    }

}
