/*
 * Mirrors an integer state into the view's activated and selected flags, so the look comes only
 * from the drawable states.
 */
package com.lansatec.app.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * One cell of the activation code. State 0 is an empty cell, 1 the cell awaiting input (cursor)
 * and 2 a filled or marked cell; the state shows through the activated and selected drawable
 * states, so the background selector decides the look.
 */
public class ActivationCodeView extends TextView {
    public int state;

    public ActivationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Any value other than 1 or 2 clears both flags and so looks the same as state 0.
     */
    public void setState(int state) {
        this.state = state;
        setActivated(state == 1);
        setSelected(state == 2);
    }

    public int getState() {
        return state;
    }
}
