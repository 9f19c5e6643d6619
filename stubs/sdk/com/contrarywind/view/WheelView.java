// Stand-in for com.contrarywind.view.WheelView (Android-PickerView, not on Maven Central): a plain
// View, enough for the layouts that hold one; the wheel is not drawn.
package com.contrarywind.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class WheelView extends View {
    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
