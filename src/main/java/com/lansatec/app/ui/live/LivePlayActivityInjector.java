/*
 * Static setters store a click-report hook, a player reporter and four presenters in
 * LivePlayActivity's fields, one assignment per call with no checks. The calls are independent and
 * can run in any order, but each field stays null until its setter runs.
 */
package com.lansatec.app.ui.live;

import app.report.ClickEventReportHook;
import app.report.PlayerReporter;
import com.lansatec.app.ui.live.presenter.LiveAdvertPresenter;
import com.lansatec.app.ui.live.presenter.LiveCorePresenter;
import com.lansatec.app.ui.live.presenter.LiveVideoPlayPresenter;
import com.lansatec.app.ui.main.presenter.MainPresenter;

public abstract class LivePlayActivityInjector {

    public static void injectClickEventReportHook(LivePlayActivity activity, ClickEventReportHook clickEventReportHook) {
        activity.clickEventReportHook = clickEventReportHook;
    }

    public static void injectAdvertPresenter(LivePlayActivity activity, LiveAdvertPresenter mLiveAdvertPresenter) {
        activity.mLiveAdvertPresenter = mLiveAdvertPresenter;
    }

    /**
     * Core, advert and video-play presenters go into separate fields, so each must be injected on
     * its own; setting one leaves the others untouched.
     */
    public static void injectCorePresenter(LivePlayActivity activity, LiveCorePresenter mLiveCorePresenter) {
        activity.mLiveCorePresenter = mLiveCorePresenter;
    }

    public static void injectVideoPlayPresenter(LivePlayActivity activity, LiveVideoPlayPresenter mLiveVideoPlayPresenter) {
        activity.mLiveVideoPlayPresenter = mLiveVideoPlayPresenter;
    }

    public static void injectPlayerReporter(LivePlayActivity activity, PlayerReporter playerReporter) {
        activity.playerReporter = playerReporter;
    }

    /**
     * The launch-initialisation presenter, created by PluginHost through MainPresenterFactory.
     */
    public static void injectMainPresenter(LivePlayActivity activity, MainPresenter mMainPresenter) {
        activity.mMainPresenter = mMainPresenter;
    }

}
