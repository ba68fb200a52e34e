/*
 * A screen that holds only a presenter field; it sets no layout and reacts to no events.
 */
package com.lansatec.app.ui.live;

import com.lansatec.app.frame.FrameActivity;
import com.lansatec.app.ui.live.presenter.ChannelControlPresenter;

public class ChannelControlActivity extends FrameActivity {

    ChannelControlPresenter mChannelControlPresenter;
}
