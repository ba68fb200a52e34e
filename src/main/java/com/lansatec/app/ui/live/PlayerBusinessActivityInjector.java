/*
 * Sets the two presenters PlayerBusinessActivity reads: mUpgradePresenter is used in onCreate and
 * mPlayerBusinessPresenter in onNotify and the restart countdown, so both must be set before those
 * run.
 */
package com.lansatec.app.ui.live;

import com.lansatec.app.ui.live.presenter.PlayerBusinessPresenter;
import com.lansatec.app.ui.main.presenter.UpgradePresenter;

public abstract class PlayerBusinessActivityInjector {

    public static void injectPresenter(PlayerBusinessActivity activity, PlayerBusinessPresenter mPlayerBusinessPresenter) {
        activity.mPlayerBusinessPresenter = mPlayerBusinessPresenter;
    }

    public static void injectUpgradePresenter(PlayerBusinessActivity activity, UpgradePresenter mUpgradePresenter) {
        activity.mUpgradePresenter = mUpgradePresenter;
    }

}
