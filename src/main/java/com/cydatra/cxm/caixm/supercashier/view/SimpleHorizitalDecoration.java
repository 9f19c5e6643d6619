/*
 * Adds a right gap of spacing pixels to each item except every third one, so rows of three get no
 * gap after their last item.
 */
package com.cydatra.cxm.caixm.supercashier.view;

import android.graphics.Rect;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class SimpleHorizitalDecoration extends RecyclerView.ItemDecoration {

    public int spacing;

    /**
     * @param spacing int
     */
    public SimpleHorizitalDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, int itemPosition, @NonNull RecyclerView parent) {
        super.getItemOffsets(outRect, itemPosition, parent);
        Rect rect = new Rect();
        // Positions 0 and 1 get spacing, position 2 gets 0, and then positions 3 and 4 get spacing
        // again.
        rect.set(0, 0, (itemPosition + 1) % 3 == 0 ? 0 : spacing, 0);

        outRect.set(rect);
    }
}
