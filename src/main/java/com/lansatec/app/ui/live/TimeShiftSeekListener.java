package com.lansatec.app.ui.live;

import com.lansatec.app.ui.widget.TimeShiftLineView;

import dispatch.ChannelEventDispatcher;

/**
 * 时间轴拖动监听
 */
public final class TimeShiftSeekListener implements TimeShiftLineView.OnTimeChangeListener {

    public final ChannelEventDispatcher listener;

    public TimeShiftSeekListener(ChannelEventDispatcher listener) {
        this.listener = listener;
    }

    @Override
    public final void onTimeChanged(long time) {
        // Every time change is passed straight to seekTo, with nothing throttling or filtering it.
        listener.seekTo(time);
    }
}
