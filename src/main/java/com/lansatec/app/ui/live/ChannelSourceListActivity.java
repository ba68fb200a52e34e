package com.lansatec.app.ui.live;

import app.channel.ui.SourceAdapter;
import com.lansatec.app.frame.FrameActivity;
import com.lansatec.app.ui.live.presenter.ChannelSourceListPresenter;

public class ChannelSourceListActivity extends FrameActivity {

    SourceAdapter sourceAdapter;
    ChannelSourceListPresenter presenter;
}
