package com.lansatec.app.ui.live.presenter;

import app.live.di.ChannelSourceView;
import app.locator.ApiLocator;
import app.storage.SettingsPrefs;
import com.lansatec.app.frame.BasePresenter;

/**
 * @desc: 频道源列表页的presenter
 */
public class ChannelSourceListPresenter extends BasePresenter<ChannelSourceView> {

    public ApiLocator apiLocator;
    public SettingsPrefs settingsPrefs;
}
