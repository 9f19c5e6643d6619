/*
 * Adds a top gap of spacing pixels to each item except the first, so the list has no space above
 * its first row.
 */
package com.cydatra.cxm.caixm.supercashier.view;

import android.graphics.Rect;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class SimpleVerticalDecoration extends RecyclerView.ItemDecoration {

    public int spacing;

    /**
     * @param spacing int
     */
    public SimpleVerticalDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, int itemPosition, @NonNull RecyclerView parent) {
        super.getItemOffsets(outRect, itemPosition, parent);
        Rect rect = new Rect();
        // Position 0 gets a top of 0, and positions 1, 2 and onward get spacing. No other side is
        // ever set.
        rect.set(0, itemPosition == 0 ? 0 : spacing, 0, 0);

        outRect.set(rect);
    }
}
