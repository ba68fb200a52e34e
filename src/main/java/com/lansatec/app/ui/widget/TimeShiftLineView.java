/*
 * Draws a horizontal line across the view's padded width, with a circle placed at the fraction of
 * currentTime between startTime and endTime. D-pad keys move that circle. Every change to the mark
 * goes through setCurrentTime, which clamps the time to the range and asks for a redraw. onKeyDown
 * adds the listener call on top of that. Call setTimeRange before relying on the mark: until then
 * start and end are both 0, so every time clamps to 0.
 */
package com.lansatec.app.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;

/**
 * Time-shift timeline: a line from startTime to endTime with a mark at the current time. D-pad
 * left and right move the mark one step back or forward, within the range, and report the new
 * time to the listener.
 */
public class TimeShiftLineView extends View {

    public interface OnTimeChangeListener {
        void onTimeChanged(long time);
    }

    /**
     * These fields are public and can be written directly; only writes through setTimeRange and
     * setCurrentTime keep currentTime inside [startTime, endTime] and trigger a redraw.
     */
    public long startTime;
    public long endTime;
    public long currentTime;
    /**
     * How far one key press moves the mark, in the same unit as the times.
     */
    public long step = 60 * 1000L;
    /**
     * Null until set. It is called only from onKeyDown, so setCurrentTime and setTimeRange never
     * notify it.
     */
    public OnTimeChangeListener listener;
    /**
     * Gray line paint; its stroke width is recomputed from the view height on every draw.
     */
    public final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * White fill for the circle that marks currentTime.
     */
    public final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TimeShiftLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Without focus the view gets no D-pad key events, and onKeyDown would never run.
        setFocusable(true);
        linePaint.setColor(Color.GRAY);
        markPaint.setColor(Color.WHITE);
    }

    public void setOnTimeChangeListener(OnTimeChangeListener listener) {
        this.listener = listener;
    }

    public void setTimeRange(long startTime, long endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
        // Re-clamps the existing mark into the new range and redraws; for example, current 500
        // with a new range 1000..2000 becomes 1000. The listener is not told.
        setCurrentTime(currentTime);
    }

    public void setCurrentTime(long time) {
        // min caps the time at endTime, then max lifts it to startTime; with range 0..600000,
        // -60000 gives 0 and 660000 gives 600000. If endTime is below startTime, the result is
        // startTime.
        currentTime = Math.max(startTime, Math.min(endTime, time));
        // Schedules onDraw so the circle moves to its new position.
        invalidate();
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public void setStep(long step) {
        // Taken as given; onKeyDown adds it, or its negation, to currentTime.
        this.step = step;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            // Kept so the code can tell whether clamping swallowed the move.
            long before = currentTime;
            // Left subtracts step and right adds it; the sum is clamped, so at either end of the
            // range a press leaves the time unchanged.
            setCurrentTime(currentTime + (keyCode == KeyEvent.KEYCODE_DPAD_LEFT ? -step : step));
            // At an edge of the range the clamped time equals the old one, so the listener is not
            // called.
            if (currentTime != before && listener != null) {
                listener.onTimeChanged(currentTime);
            }
            // Both keys are consumed even at an edge, so they never fall through to default
            // handling such as focus search.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cy = getHeight() / 2f;
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        // Recomputed on each draw because the height can change; a 40-pixel-high view gives 5, and
        // anything under 16 pixels gets the 2-pixel floor.
        linePaint.setStrokeWidth(Math.max(2f, getHeight() / 8f));
        canvas.drawLine(left, cy, right, cy, linePaint);
        // An empty or inverted range draws only the line, which also keeps the division below from
        // dividing by zero.
        if (endTime > startTime) {
            // The range fraction times the line length; with left padding 10, usable width 200,
            // range 0..3600000 and current 1800000, x = 10 + 200 × 0.5 = 110.
            float x = left + (right - left) * (currentTime - startTime) / (float) (endTime - startTime);
            // The radius is a quarter of the height, at least 4 pixels; a 40-pixel-high view gives
            // 10.
            canvas.drawCircle(x, cy, Math.max(4f, getHeight() / 4f), markPaint);
        }
    }
}
