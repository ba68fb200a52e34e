package com.lansatec.app.ui.live;

import app.channel.ui.ChannelAdapter2;
import app.channel.ui.ChannelGroupAdapter;
import app.channel.ui.ChannelTypeAdapter2;
import com.lansatec.app.ui.live.presenter.ChannelListPresenter;

/**
 * Static setters for ChannelVerticalListActivity. Each one stores one of the three adapters or the
 * presenter in the matching field. None of them checks the values.
 */
public abstract class ChannelVerticalListActivityInjector {

    public static void injectChannelTypeAdapter2(ChannelVerticalListActivity activity, ChannelTypeAdapter2 channelTypeAdapter2) {
        activity.channelTypeAdapter2 = channelTypeAdapter2;
    }

    public static void injectChannelAdapter2(ChannelVerticalListActivity activity, ChannelAdapter2 channelAdapter2) {
        activity.channelAdapter2 = channelAdapter2;
    }

    public static void injectChannelGroupAdapter(ChannelVerticalListActivity activity, ChannelGroupAdapter channelGroupAdapter) {
        activity.channelGroupAdapter = channelGroupAdapter;
    }

    public static void injectPresenter(ChannelVerticalListActivity activity, ChannelListPresenter presenter) {
        activity.presenter = presenter;
    }

}
