/*
 * Sets single-line marquee ellipsizing in the constructor and reports focus permanently so the
 * scroll starts without real focus.
 */
package com.lansatec.app.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Single-line text that scrolls without end when it does not fit. A marquee only runs on a focused
 * view, so this one always reports itself focused.
 */
public class MarqueeTextView extends TextView {

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // -1 means the marquee repeats forever.
        setMarqueeRepeatLimit(-1);
    }

    @Override
    public boolean isFocused() {
        // Only this query is faked. Real focus handling and key events are unchanged.
        return true;
    }
}
