/*
 * Two static setters assign an EpgChannelAdapter and a ChannelListPresenter to a
 * ChannelListActivity's fields; each is a plain assignment with no null check.
 */
package com.lansatec.app.ui.live;

import app.channel.ui.EpgChannelAdapter;
import com.lansatec.app.ui.live.presenter.ChannelListPresenter;

public abstract class ChannelListActivityInjector {

    public static void injectEpgChannelAdapter(ChannelListActivity activity, EpgChannelAdapter epgChannelAdapter) {
        activity.epgChannelAdapter = epgChannelAdapter;
    }

    public static void injectPresenter(ChannelListActivity activity, ChannelListPresenter presenter) {
        activity.presenter = presenter;
    }

}
