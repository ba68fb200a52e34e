package com.lansatec.app.ui.live;

import app.channel.ui.ButtonListAdapter;
import com.lansatec.app.frame.FrameActivity;
import com.lansatec.app.ui.live.presenter.HelpPresenter;

public class HelpActivity extends FrameActivity {

    HelpPresenter mHelpPresenter;
    ButtonListAdapter buttonListAdapter;
}
