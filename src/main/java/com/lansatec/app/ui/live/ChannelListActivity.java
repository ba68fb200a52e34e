package com.lansatec.app.ui.live;

import app.channel.ui.EpgChannelAdapter;
import com.lansatec.app.frame.FrameActivity;
import com.lansatec.app.ui.live.presenter.ChannelListPresenter;

public class ChannelListActivity extends FrameActivity {

    EpgChannelAdapter epgChannelAdapter;
    ChannelListPresenter presenter;
}
