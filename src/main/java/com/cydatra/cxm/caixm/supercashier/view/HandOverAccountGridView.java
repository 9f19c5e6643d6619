/*
 * A GridView that ignores the height spec it is given and measures AT_MOST a very large height
 * instead, so it measures to the full height of all its rows rather than scrolling inside a
 * bounded height.
 */
package com.cydatra.cxm.caixm.supercashier.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class HandOverAccountGridView extends GridView {
    public HandOverAccountGridView(Context context) {
        super(context);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is small enough to fit in the size bits of a MeasureSpec.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }

    public HandOverAccountGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HandOverAccountGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
