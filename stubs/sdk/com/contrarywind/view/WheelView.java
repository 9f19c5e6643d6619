// Stand-in for com.contrarywind.view.WheelView (Android-PickerView, not on Maven Central): a plain
// View, enough for the layouts that hold one; the wheel is not drawn. It keeps its adapter and the
// selected row, and tells the listener when a row is selected.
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

    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    private f0.a_2<?> adapter;
    private int currentItem;
    private OnItemSelectedListener onItemSelectedListener;

    public f0.a_2<?> getAdapter() {
        return adapter;
    }

    public void setAdapter(f0.a_2<?> adapter) {
        this.adapter = adapter;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(currentItem);
        }
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    public void setItemsVisibleCount(int count) {
    }

    public void setCyclic(boolean cyclic) {
    }

    public void setDividerColor(int color) {
    }

    public void setAlphaGradient(boolean alphaGradient) {
    }
}
