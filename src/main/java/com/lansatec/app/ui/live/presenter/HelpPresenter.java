package com.lansatec.app.ui.live.presenter;

import app.advert.ChannelRepository;
import app.frame.inject.FrameView;
import com.lansatec.app.frame.BasePresenter;

/**
 * @desc: 帮助页的presenter
 */
public class HelpPresenter extends BasePresenter<FrameView> {

    public ChannelRepository channelRepository;
}
