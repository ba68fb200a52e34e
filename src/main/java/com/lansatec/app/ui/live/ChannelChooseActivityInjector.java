/*
 * Writes injected adapters and the presenter straight into a ChannelChooseActivity's fields, one
 * static setter per field; nothing is checked, so a field holds whatever the last call passed,
 * including null, and stays null until its setter runs.
 */
package com.lansatec.app.ui.live;

import app.channel.ui.ChannelListAdapter;
import app.channel.ui.ChannelTypeAdapter;
import com.lansatec.app.ui.live.presenter.ChannelChoosePresenter;

public abstract class ChannelChooseActivityInjector {

    public static void injectChannelListAdapter(ChannelChooseActivity activity, ChannelListAdapter channelListAdapter) {
        activity.channelListAdapter = channelListAdapter;
    }

    public static void injectChannelTypeAdapter(ChannelChooseActivity activity, ChannelTypeAdapter channelTypeAdapter) {
        activity.channelTypeAdapter = channelTypeAdapter;
    }

    public static void injectPresenter(ChannelChooseActivity activity, ChannelChoosePresenter presenter) {
        activity.presenter = presenter;
    }

}
