package com.lansatec.app.ui.live.presenter;

import app.advert.ChannelRepository;
import app.live.di.ChannelChooseView;
import com.lansatec.app.frame.BasePresenter;

/**
 * @desc: 频道选择页的presenter
 */
public class ChannelChoosePresenter extends BasePresenter<ChannelChooseView> {

    public ChannelRepository channelRepository;
}
