package com.lansatec.app.ui.live;

import app.channel.ui.ChannelAdapter;
import app.channel.ui.ChannelSelectAdapter;
import com.lansatec.app.frame.FrameActivity;
import com.lansatec.app.ui.live.presenter.ChannelListPresenter;

public class ChannelIntelligentListActivity extends FrameActivity {

    ChannelSelectAdapter channelSelectAdapter;
    ChannelAdapter channelAdapter;
    ChannelListPresenter mChannelListPresenter;
}
