/*
 * Assigns a SourceAdapter and a ChannelSourceListPresenter to a ChannelSourceListActivity's fields
 * through two static setters that do plain assignment only.
 */
package com.lansatec.app.ui.live;

import app.channel.ui.SourceAdapter;
import com.lansatec.app.ui.live.presenter.ChannelSourceListPresenter;

public abstract class ChannelSourceListActivityInjector {

    public static void injectSourceAdapter(ChannelSourceListActivity activity, SourceAdapter sourceAdapter) {
        activity.sourceAdapter = sourceAdapter;
    }

    public static void injectPresenter(ChannelSourceListActivity activity, ChannelSourceListPresenter presenter) {
        activity.presenter = presenter;
    }

}
