package com.lansatec.app.ui.live.presenter;

import app.advert.ChannelRepository;
import app.advert.DiySourceRepository;
import app.advert.UpdateConfigRepository;
import app.live.di.ChannelOperateView;
import app.locator.ApiLocator;
import app.runtime.BlockChecker;
import app.storage.SettingsPrefs;
import com.lansatec.app.frame.BasePresenter;

/**
 * @desc: 频道操作页的presenter
 */
public class ChannelOperatePresenter extends BasePresenter<ChannelOperateView> {

    public ApiLocator apiLocator;
    public SettingsPrefs settingsPrefs;
    public ChannelRepository channelRepository;
    public DiySourceRepository diySourceRepository;
    public UpdateConfigRepository updateConfigRepository;
    public BlockChecker blockChecker;
}
