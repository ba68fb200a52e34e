package com.lansatec.app.ui.live;

import app.channel.ui.ChannelAdapter2;
import app.channel.ui.ChannelGroupAdapter;
import app.channel.ui.ChannelTypeAdapter2;
import com.lansatec.app.frame.FrameActivity;
import com.lansatec.app.ui.live.presenter.ChannelListPresenter;

public class ChannelVerticalListActivity extends FrameActivity {

    ChannelTypeAdapter2 channelTypeAdapter2;
    ChannelAdapter2 channelAdapter2;
    ChannelGroupAdapter channelGroupAdapter;
    ChannelListPresenter presenter;
}
