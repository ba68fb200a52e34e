/*
 * Presenter for the launch advert view that only carries its dependencies; all lifecycle handling
 * comes from BasePresenter.
 */
package com.lansatec.app.ui.main.presenter;

import app.advert.AdvertRepository;
import app.frame.inject.FrameView;
import app.report.PlayerReporter;
import app.storage.AppPrefs;
import com.lansatec.app.frame.BasePresenter;

/**
 * @desc: 启动广告的presenter
 */
public class SplashAdvertPresenter extends BasePresenter<FrameView> {

    public AdvertRepository advertRepository;
    public PlayerReporter playerReporter;
    public AppPrefs appPrefs;
}
