package com.lansatec.app.ui.live.presenter;

import app.advert.AdvertRepository;
import app.advert.ChannelRepository;
import app.advert.DiySourceRepository;
import app.advert.UpdateConfigRepository;
import app.live.di.ChannelListView;
import app.locator.ApiLocator;
import app.report.ClickEventReportHook;
import app.runtime.BlockChecker;
import app.runtime.JsonCompat;
import app.storage.AppPrefs;
import app.storage.FileUtils;
import com.lansatec.app.frame.BasePresenter;

/**
 * @desc: 频道列表页的presenter
 */
public class ChannelListPresenter extends BasePresenter<ChannelListView> {

    public ChannelRepository channelRepository;
    public UpdateConfigRepository updateConfigRepository;
    public DiySourceRepository diySourceRepository;
    public AdvertRepository advertRepository;
    public BlockChecker blockChecker;
    public ApiLocator apiLocator;
    public FileUtils fileUtils;
    public AppPrefs appPrefs;
    public JsonCompat jsonCompat;
    public ClickEventReportHook clickEventReportHook;
}
