package com.lansatec.app.ui.live;

import app.channel.ui.VerticalChannelAdapter;
import app.channel.ui.ChannelGroupAdapter;
import app.channel.ui.VerticalChannelTypeAdapter;
import com.lansatec.app.ui.live.presenter.ChannelListPresenter;

/**
 * Static setters for ChannelVerticalListActivity. Each one stores one of the three adapters or the
 * presenter in the matching field. None of them checks the values.
 */
public abstract class ChannelVerticalListActivityInjector {

    public static void injectVerticalFieldOne(ChannelVerticalListActivity activity, VerticalChannelTypeAdapter channelTypeAdapter2) {
        activity.channelTypeAdapter2 = channelTypeAdapter2;
    }

    public static void injectVerticalFieldTwo(ChannelVerticalListActivity activity, VerticalChannelAdapter channelAdapter2) {
        activity.channelAdapter2 = channelAdapter2;
    }

    public static void injectVerticalFieldThree(ChannelVerticalListActivity activity, ChannelGroupAdapter channelGroupAdapter) {
        activity.channelGroupAdapter = channelGroupAdapter;
    }

    public static void injectPresenter(ChannelVerticalListActivity activity, ChannelListPresenter presenter) {
        activity.presenter = presenter;
    }

}
