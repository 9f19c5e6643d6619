/*
 * Adds right-hand spacing between the cells of a three-column grid.
 */
package com.cydatra.cxm.lib.keyboard.ui;

import android.graphics.Rect;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 九宫格 计算器切格子用的 横向间隔线
 */
@Deprecated
public class SimpleHorizontalDecoration extends RecyclerView.ItemDecoration {
  public int spacing;

  public SimpleHorizontalDecoration(int spacing) {
    this.spacing = spacing;
  }

  @Override
  public void getItemOffsets(@NonNull Rect outRect, int itemPosition, @NonNull RecyclerView parent) {
    super.getItemOffsets(outRect, itemPosition, parent);

    Rect rect = new Rect();
    // Every cell except the last in each row gets spacing on its right: positions 2, 5 and 8
    // satisfy (position + 1) % 3 == 0 and get 0.
    rect.set(0,0, (itemPosition+1)%3 == 0 ? 0 : spacing,0);
    outRect.set(rect);
  }
}
