package com.lansatec.app.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * List row that takes D-pad focus itself instead of handing it to a child, so key and focus
 * listeners set on the row always fire.
 */
public class FocusFixedRelativeLayout extends RelativeLayout {

    /**
     * Same as FocusFixedFrameLayout: set after the attributes are read, so focusable and
     * descendant-blocking always win over the layout XML.
     */
    public FocusFixedRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFocusable(true);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }
}
