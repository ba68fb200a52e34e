package com.lansatec.app.ui.live.presenter;

import app.advert.ChannelRepository;
import app.advert.DiySourceRepository;
import app.advert.UpdateConfigRepository;
import app.frame.inject.FrameView;
import app.locator.ApiLocator;
import app.report.PlayerReporter;
import app.runtime.BlockChecker;
import app.runtime.JsonCompat;
import app.storage.AppPrefs;
import app.storage.SettingsPrefs;
import com.lansatec.app.frame.BasePresenter;

/**
 * @desc: 直播页视频播放相关的presenter
 */
public class LiveVideoPlayPresenter extends BasePresenter<FrameView> {

    public BlockChecker blockChecker;
    public DiySourceRepository diySourceRepository;
    public UpdateConfigRepository configRepository;
    public ApiLocator apiLocator;
    public JsonCompat jsonCompat;
    public SettingsPrefs settingsPrefs;
    public AppPrefs appPrefs;
    public PlayerReporter playerReporter;
    public ChannelRepository channelRepository;
}
