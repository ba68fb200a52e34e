package com.lansatec.app.ui.live;

import app.channel.ui.SourceAdapter;
import app.channel.ui.StringListAdapter;
import com.lansatec.app.frame.FrameActivity;
import com.lansatec.app.ui.live.presenter.ChannelOperatePresenter;

public class ChannelOperateActivity extends FrameActivity {

    StringListAdapter stringListAdapter;
    SourceAdapter sourceAdapter;
    ChannelOperatePresenter presenter;
}
