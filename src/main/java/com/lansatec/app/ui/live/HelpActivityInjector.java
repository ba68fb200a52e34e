/*
 * Two static setters store a HelpPresenter in mHelpPresenter and a ButtonListAdapter in
 * buttonListAdapter on a HelpActivity; either may run first.
 */
package com.lansatec.app.ui.live;

import app.channel.ui.ButtonListAdapter;
import com.lansatec.app.ui.live.presenter.HelpPresenter;

public abstract class HelpActivityInjector {

    public static void injectPresenter(HelpActivity activity, HelpPresenter mHelpPresenter) {
        activity.mHelpPresenter = mHelpPresenter;
    }

    public static void injectButtonListAdapter(HelpActivity activity, ButtonListAdapter buttonListAdapter) {
        activity.buttonListAdapter = buttonListAdapter;
    }

}
