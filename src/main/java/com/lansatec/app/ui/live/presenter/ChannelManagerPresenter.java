package com.lansatec.app.ui.live.presenter;

import app.advert.ChannelRepository;
import app.advert.UpdateConfigRepository;
import app.live.di.ChannelManagerView;
import app.locator.ApiLocator;
import app.report.PlayerReporter;
import com.lansatec.app.frame.BasePresenter;

/**
 * @desc: 频道管理页的presenter
 */
public class ChannelManagerPresenter extends BasePresenter<ChannelManagerView> {

    public ChannelRepository channelRepository;
    public UpdateConfigRepository updateConfigRepository;
    public ApiLocator apiLocator;
    public PlayerReporter playerReporter;
}
