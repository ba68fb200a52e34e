/*
 * Forwards each time chosen on a TimeShiftLineView to a SeekHandler, unchanged and without checks;
 * the handler is fixed at construction and cannot be swapped.
 */
package com.lansatec.app.ui.live;

import com.lansatec.app.ui.widget.TimeShiftLineView;

import dispatch.SeekHandler;

/**
 * 时间轴拖动监听
 */
public final class TimeShiftSeekListener implements TimeShiftLineView.OnTimeChangeListener {

    public final SeekHandler seekHandler;

    public TimeShiftSeekListener(SeekHandler seekHandler) {
        this.seekHandler = seekHandler;
    }

    @Override
    public final void onTimeChanged(long time) {
        seekHandler.seekTo(time);
    }
}
