/*
 * Assigns a ChannelControlPresenter to a ChannelControlActivity's mChannelControlPresenter field
 * through a single static setter with no null check.
 */
package com.lansatec.app.ui.live;

import com.lansatec.app.ui.live.presenter.ChannelControlPresenter;

public abstract class ChannelControlActivityInjector {

    public static void injectPresenter(ChannelControlActivity activity, ChannelControlPresenter mChannelControlPresenter) {
        activity.mChannelControlPresenter = mChannelControlPresenter;
    }

}
