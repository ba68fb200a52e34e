package com.lansatec.app.ui.live;

import com.lansatec.app.ui.widget.TimeShiftLineView;

import dispatch.ChannelEventDispatcher;

/**
 * 时间轴拖动监听
 */
public final class TimeShiftSeekListener implements TimeShiftLineView.OnTimeChangeListener {

    public final ChannelEventDispatcher dispatcher;

    public TimeShiftSeekListener(ChannelEventDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public final void onTimeChanged(long time) {
        // Every time change is passed straight to seekTo, with nothing throttling or filtering it.
        dispatcher.seekTo(time);
    }
}
