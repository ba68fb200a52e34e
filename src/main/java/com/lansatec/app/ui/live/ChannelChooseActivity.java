package com.lansatec.app.ui.live;

import app.channel.ui.ChannelListAdapter;
import app.channel.ui.ChannelTypeAdapter;
import com.lansatec.app.frame.FrameActivity;
import com.lansatec.app.ui.live.presenter.ChannelChoosePresenter;

public class ChannelChooseActivity extends FrameActivity {

    ChannelListAdapter channelListAdapter;
    ChannelTypeAdapter channelTypeAdapter;
    ChannelChoosePresenter presenter;
}
