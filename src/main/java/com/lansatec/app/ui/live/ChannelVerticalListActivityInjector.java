/*
 * Static setters assign a VerticalChannelTypeAdapter, a VerticalChannelAdapter, a
 * ChannelGroupAdapter and a ChannelListPresenter to a ChannelVerticalListActivity's fields, one
 * plain assignment each, callable in any order.
 */
package com.lansatec.app.ui.live;

import app.channel.ui.VerticalChannelAdapter;
import app.channel.ui.ChannelGroupAdapter;
import app.channel.ui.VerticalChannelTypeAdapter;
import com.lansatec.app.ui.live.presenter.ChannelListPresenter;

public abstract class ChannelVerticalListActivityInjector {

    public static void injectVerticalChannelTypeAdapter(ChannelVerticalListActivity activity, VerticalChannelTypeAdapter verticalChannelTypeAdapter) {
        activity.verticalChannelTypeAdapter = verticalChannelTypeAdapter;
    }

    public static void injectVerticalChannelAdapter(ChannelVerticalListActivity activity, VerticalChannelAdapter verticalChannelAdapter) {
        activity.verticalChannelAdapter = verticalChannelAdapter;
    }

    public static void injectChannelGroupAdapter(ChannelVerticalListActivity activity, ChannelGroupAdapter channelGroupAdapter) {
        activity.channelGroupAdapter = channelGroupAdapter;
    }

    /**
     * The presenter type is ChannelListPresenter, the same type the intelligent and plain channel
     * list injectors set, stored here in a field named presenter.
     */
    public static void injectPresenter(ChannelVerticalListActivity activity, ChannelListPresenter presenter) {
        activity.presenter = presenter;
    }

}
