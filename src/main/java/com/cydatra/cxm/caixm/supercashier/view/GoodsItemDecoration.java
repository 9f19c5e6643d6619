/*
 * Gives each RecyclerView item a bottom gap of 8 dp and a right gap. In grid mode the span count
 * is read from a GridLayoutManager on every offset pass, and only items whose adapter position is
 * a multiple of it keep the right gap.
 */
package com.cydatra.cxm.caixm.supercashier.view;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cydatra.cxm.caixm.utils.PrinterUtils;

public class GoodsItemDecoration extends RecyclerView.ItemDecoration {
    public int vertical;
    public boolean gridMode = false;
    public int spanCount = 1;

    public GoodsItemDecoration(Context context) {
        vertical = PrinterUtils.dp2px(context, 8.0F);
    }

    public void setGridMode(boolean gridMode) {
        this.gridMode = gridMode;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.bottom = vertical;
        if (gridMode) {
            if(parent.getLayoutManager() instanceof GridLayoutManager) {
                spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
            }
            // With 3 spans, positions 0, 3 and 6 get the right gap and 1, 2, 4 and 5 get none.
            // spanCount keeps its last value when the manager is not a GridLayoutManager.
            if(parent.getChildAdapterPosition(view) % spanCount == 0) {
                outRect.right = vertical;
            } else {
                outRect.right = 0;
            }
        } else {
            outRect.right = vertical;
        }
    }
}
