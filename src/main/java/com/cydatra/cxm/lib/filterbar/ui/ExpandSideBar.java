/*
 * Side bar with filtering switched on that selects entries by simulating clicks on its child
 * views. selectItem maps a data item to a child index, and clickChildAt posts the click to run
 * later on that child's message queue.
 */
package com.cydatra.cxm.lib.filterbar.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

/**
 * 显示筛选条选项的  左侧选择栏
 */
public class ExpandSideBar extends BaseSideBar {
  public boolean expanded = false;

  public ExpandSideBar(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  @Override public boolean isFilterEnabled() {
    return true;
  }

  /**
   * Positions at or past the child count are ignored; the click is posted, so it runs after the
   * caller returns rather than inside it.
   */
  public void clickChildAt(int pos) {
    if (getChildCount() == 0 || pos >= getChildCount()) return;
    getChildAt(pos).post(new Runnable() {
      @Override public void run() {
        getChildAt(pos).callOnClick();
      }
    });
  }

  public void reset() {
    selectFirst(false);
  }

  /**
   * When isSilentMode is false, disableCallback() runs before the posted click.
   */
  public void selectFirst(boolean isSilentMode) {
    if (!isSilentMode) disableCallback();
    if (getChildCount() == 0) return;
    getChildAt(0).post(new Runnable() {
      @Override public void run() {
        getChildAt(0).callOnClick();
      }
    });
  }

  /**
   * Keeps the last visible-data match on both text and type. With no match it clicks child 0;
   * otherwise it adds 1, or 2 with hasTempraryTab, so index 3 becomes child 5.
   */
  public void selectItem(SideBarItem selectedItem, boolean hasTempraryTab) {
    int selectIndex = -1;
    for (int i = 0; i < getVisibleData().size(); i++) {
      if (getVisibleData().get(i).getText().equals(selectedItem.getText())
          && getVisibleData().get(i).getType() == selectedItem.getType()) {
        selectIndex = i;
      }
    }
    int pos = 0;
    if (selectIndex != -1) {
      pos = selectIndex + (hasTempraryTab ? 2 : 1);
    }
    clickChildAt(pos);
  }

  @Override public void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);
  }
}
