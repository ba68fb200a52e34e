/*
 * Holds the API locator, block checker, settings prefs and advert repository for the channel
 * control page and adds no behaviour of its own to BasePresenter.
 */
package com.lansatec.app.ui.live.presenter;

import app.advert.AdvertRepository;
import app.frame.inject.FrameView;
import app.locator.ApiLocator;
import app.runtime.BlockChecker;
import app.storage.SettingsPrefs;
import com.lansatec.app.frame.BasePresenter;

/**
 * @desc: 频道控制页的presenter
 */
public class ChannelControlPresenter extends BasePresenter<FrameView> {

    public ApiLocator apiLocator;
    public BlockChecker blockChecker;
    public SettingsPrefs settingsPrefs;
    public AdvertRepository advertRepository;
}
