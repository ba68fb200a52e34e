/*
 * Calls setFocusable after the superclass has applied the XML attributes, so a focusable="false"
 * in the layout is overridden.
 */
package com.lansatec.app.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * Button that D-pad focus can always land on; it stays focusable whatever the layout says.
 */
public class FocusFixedButton extends Button {

    public FocusFixedButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFocusable(true);
    }
}
