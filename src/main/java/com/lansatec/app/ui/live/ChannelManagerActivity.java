package com.lansatec.app.ui.live;

import app.channel.ui.ChannelDetailAdapter;
import app.channel.ui.ChannelListAdapter;
import app.channel.ui.ChannelTypeAdapter;
import com.lansatec.app.frame.FrameActivity;
import com.lansatec.app.ui.live.presenter.ChannelManagerPresenter;

public class ChannelManagerActivity extends FrameActivity {

    ChannelListAdapter channelListAdapter;
    ChannelTypeAdapter channelTypeAdapter;
    ChannelDetailAdapter channelDetailAdapter;
    ChannelManagerPresenter presenter;
}
