/*
 * Replaces the default scroll-into-view with a scroll that centres the requested child along the
 * list's scroll axis.
 */
package com.lansatec.app.ui.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView for D-pad use: the focused row is scrolled to the middle of the list, so the rows
 * around it stay in sight while focus moves.
 */
public class TVRecyclerView extends RecyclerView {

    public TVRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean requestChildRectangleOnScreen(View child, Rect rect, boolean immediate) {
        LayoutManager lm = getLayoutManager();
        if (lm == null) {
            return super.requestChildRectangleOnScreen(child, rect, immediate);
        }
        int dx = 0;
        int dy = 0;
        if (lm.canScrollVertically()) {
            // Vertical is checked first. For example, a list 1000 tall with a child at top 700 and
            // height 100 gives dy = 700 + 50 − 500 = 250.
            dy = child.getTop() + child.getHeight() / 2 - getHeight() / 2;
        } else if (lm.canScrollHorizontally()) {
            dx = child.getLeft() + child.getWidth() / 2 - getWidth() / 2;
        }
        if (dx == 0 && dy == 0) {
            // When the child is already centred, returning false tells the caller that nothing
            // scrolled.
            return false;
        }
        // immediate asks for a jump, otherwise the list scrolls with animation.
        if (immediate) {
            scrollBy(dx, dy);
        } else {
            smoothScrollBy(dx, dy);
        }
        return true;
    }
}
