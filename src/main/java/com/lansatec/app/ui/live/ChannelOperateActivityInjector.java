/*
 * Static setters assign a StringListAdapter, a SourceAdapter and a ChannelOperatePresenter to a
 * ChannelOperateActivity's fields; each call overwrites one field and nothing is validated, so
 * passing null clears it.
 */
package com.lansatec.app.ui.live;

import app.channel.ui.SourceAdapter;
import app.channel.ui.StringListAdapter;
import com.lansatec.app.ui.live.presenter.ChannelOperatePresenter;

public abstract class ChannelOperateActivityInjector {

    public static void injectStringListAdapter(ChannelOperateActivity activity, StringListAdapter stringListAdapter) {
        activity.stringListAdapter = stringListAdapter;
    }

    public static void injectSourceAdapter(ChannelOperateActivity activity, SourceAdapter sourceAdapter) {
        activity.sourceAdapter = sourceAdapter;
    }

    public static void injectPresenter(ChannelOperateActivity activity, ChannelOperatePresenter presenter) {
        activity.presenter = presenter;
    }

}
