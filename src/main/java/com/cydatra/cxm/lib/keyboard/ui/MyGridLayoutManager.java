/*
 * Grid layout manager whose vertical scrolling can be turned off: canScrollVertically answers
 * false while scrollEnabled is false and otherwise defers to GridLayoutManager, so a change
 * applies at the next scroll query.
 */
package com.cydatra.cxm.lib.keyboard.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;

public class MyGridLayoutManager extends GridLayoutManager {
  public boolean scrollEnabled = true;

  public MyGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }

  public MyGridLayoutManager(Context context, int spanCount) {
    super(context, spanCount);
  }

  @Override
  public boolean canScrollVertically() {
    return scrollEnabled && super.canScrollVertically();
  }

  public void setScrollEnabled(boolean flag) {
    this.scrollEnabled = flag;
  }
}
