/*
 * Remembers the last row that held focus and offers only that row to focus search while the list
 * has no focus.
 */
package com.lansatec.app.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * RecyclerView that keeps its focused row: when focus comes back into the list from outside, it
 * lands on the row that had it last instead of the row nearest to where it came from.
 */
public class FocusKeepRecyclerView extends RecyclerView {
    public View lastFocusedChild;

    public FocusKeepRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void requestChildFocus(View child, View focused) {
        // child is always the direct child that contains the focus, so even focus on a view inside
        // a row records the row itself.
        lastFocusedChild = child;
        super.requestChildFocus(child, focused);
    }

    @Override
    public void addFocusables(ArrayList<View> views, int direction, int focusableMode) {
        // A recycled row is no longer a child; focus search then falls back to the default.
        if (!hasFocus() && lastFocusedChild != null && lastFocusedChild.getParent() == this
                && lastFocusedChild.isFocusable()) {
            // With this row as the only candidate, focus search has to choose it. Because of the
            // hasFocus() check, moves within the list use the normal search.
            views.add(lastFocusedChild);
            return;
        }
        super.addFocusables(views, direction, focusableMode);
    }
}
