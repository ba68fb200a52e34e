/*
 * Caps the height measure spec before LinearLayout measures, so children are laid out within the
 * cap.
 */
package com.lansatec.app.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import app.R;

/**
 * LinearLayout that never grows taller than android:maxHeight; 0 means no cap.
 */
public class MaxHeightLinearLayout extends LinearLayout {
    public int maxHeight;

    public MaxHeightLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightLinearLayout);
        // The value comes from the android:maxHeight attribute in the layout XML; when the
        // attribute is absent, 0 means no cap.
        maxHeight = a.getDimensionPixelSize(R.styleable.MaxHeightLinearLayout_android_maxHeight, 0);
        a.recycle();
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (maxHeight > 0) {
            int size = MeasureSpec.getSize(heightMeasureSpec);
            // The spec is replaced only when it is UNSPECIFIED or larger than the cap. For
            // example, with a cap of 500, EXACTLY 800 becomes AT_MOST 500, while AT_MOST 300 is
            // kept.
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED || size > maxHeight) {
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
