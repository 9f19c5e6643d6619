/*
 * Computes per-item offsets for a RecyclerView laid out by GridLayoutManager or
 * StaggeredGridLayoutManager so that cells in each row or column stay the same size.
 * getItemOffsets first skips items outside the window set by the builder-style setters. It then
 * reads orientation, span count and span index from whichever manager is attached. It splits the
 * spacing across spans and adds first-row and trailing gaps. mOrientation and mSpanCount are
 * rewritten on each call, while fullPosition is remembered across calls.
 */
package pro.cn.com.common.widget.recyclerview;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * 为列表中每个item添加间距, 并且兼容了 GridLayoutManager 和 StaggeredGridLayoutManager
 */

public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {

  private int horizontalSpacing; //间隔大小   同时横着或竖着的
  private int verticalSpacing;

  private int mStartFromSize;
  /**
   * With the default of 1, the last adapter item gets no offset. For example, with 10 items,
   * positions above 8 are skipped, so position 9 is left alone.
   */
  private int mEndFromSize = 1;

  private boolean mIncludeEdge; //是否需要边缘也需要间隔

  /**
   * Stays -1 until a full-span staggered item appears within the first row; it is never reset
   * afterwards.
   */
  private int fullPosition = -1;
  private int mOrientation = OrientationHelper.VERTICAL;
  private int mSpanCount;

  public GridSpaceItemDecoration(int spacing) {
    this(spacing,spacing,true);
  }

  public GridSpaceItemDecoration(int spacing, boolean includeEdge) {
    this(spacing,spacing,includeEdge);
  }

  public GridSpaceItemDecoration(int verticalSpacing, int horizontalSpacing, boolean includeEdge) {
    this.verticalSpacing = verticalSpacing;
    this.horizontalSpacing = horizontalSpacing;
    this.mIncludeEdge = includeEdge;
  }

  @Override
  public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
    int state_item_count = state.getItemCount() - 1;
    int pos = parent.getChildAdapterPosition(view);

    // Items before mStartFromSize or within the last mEndFromSize positions keep an empty outRect.
    if (pos < mStartFromSize || pos > state_item_count - mEndFromSize) {
      return;
    }

    RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
    int spanIndex = 0;
    int spanGroupIndex = -1;
    boolean isFullSpan = false;

    if (layoutManager instanceof GridLayoutManager) {
      GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
      GridLayoutManager.SpanSizeLookup lookup = gridLayoutManager.getSpanSizeLookup();
      int spanCount = gridLayoutManager.getSpanCount();
      int spanSize = lookup.getSpanSize(pos);
      mOrientation = gridLayoutManager.getOrientation();
      // An item spanning several spans is treated as one column of a narrower grid. For example, 4
      // spans with span size 2 gives mSpanCount 2, and span index 2 becomes 1 after the division
      // on the next lines.
      mSpanCount = spanCount / spanSize;

      spanIndex = lookup.getSpanIndex(pos, spanCount);
      spanIndex /= spanSize;

      spanGroupIndex = lookup.getSpanGroupIndex(pos, spanCount);
      // For StaggeredGridLayoutManager this stays -1, and that value later selects the staggered
      // branches.
      spanGroupIndex -= mStartFromSize;
    } else if (layoutManager instanceof StaggeredGridLayoutManager) {
      StaggeredGridLayoutManager stgManager = (StaggeredGridLayoutManager) layoutManager;
      StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();

      mOrientation = stgManager.getOrientation();
      spanIndex = lp.getSpanIndex();
      isFullSpan = lp.isFullSpan();
      mSpanCount = stgManager.getSpanCount();
    }

    // Shifts pos so the first decorated item is 0, which the first-row checks below rely on.
    pos -= mStartFromSize;

    if (mIncludeEdge) {

      // Edge split with spacing 30 and 3 spans: index 0 gets left 30 and right 10, index 1 gets 20
      // and 20, index 2 gets 10 and 30. Every cell loses 40, so the widths stay equal.
      if(isFullSpan){
        outRect.left = 0;
        outRect.right = 0;
      } else if (mOrientation == OrientationHelper.VERTICAL) {
        // left edge
        outRect.left = horizontalSpacing - spanIndex * horizontalSpacing / mSpanCount;
        // right edge
        outRect.right = (spanIndex + 1) * horizontalSpacing / mSpanCount;
      } else {
        // top edge
        outRect.top = verticalSpacing - spanIndex * verticalSpacing / mSpanCount;
        outRect.bottom = (spanIndex + 1) * verticalSpacing / mSpanCount;
      }

      // Grid only: the leading gap goes to the first span group, limited to the first mSpanCount
      // shifted positions.
      if (spanGroupIndex > -1) {
        if (spanGroupIndex < 1) {
          if(pos < mSpanCount) {
            if (mOrientation == OrientationHelper.VERTICAL) {
              // top edge
              outRect.top = verticalSpacing;
            } else {
              outRect.left = horizontalSpacing;
            }
          }
        }
      } else {
        if(fullPosition == -1 && pos < mSpanCount && isFullSpan){
          fullPosition = pos;
        }

        // Staggered: first-row items get the leading gap, but once a full-span item is recorded,
        // only items before it do.
        if (fullPosition != -1 && pos < fullPosition || fullPosition == -1) {
          if(pos < mSpanCount) {
            if (mOrientation == OrientationHelper.VERTICAL) {
              // top edge
              outRect.top = verticalSpacing;
            } else {
              outRect.left = horizontalSpacing;
            }
          }
        }
      }

      // Every decorated item gets a full gap after it along the scroll axis.
      if (mOrientation == OrientationHelper.VERTICAL) {
        // item bottom
        outRect.bottom = verticalSpacing;
      } else {
        // item end
        outRect.right = horizontalSpacing;
      }
    } else { //无边缘间隔
      // Inner-only split with spacing 30 and 3 spans: index 0 gets left 0 and right 20, index 1
      // gets 10 and 10, index 2 gets 20 and 0. Each cell loses 20.
      if(isFullSpan){
        outRect.left = 0;
        outRect.right = 0;
      } else if (mOrientation == OrientationHelper.VERTICAL) {
        // left edge
        outRect.left = spanIndex * horizontalSpacing / mSpanCount;
        // right edge
        outRect.right = horizontalSpacing - (spanIndex + 1) * horizontalSpacing / mSpanCount;
      } else {
        // top edge
        outRect.top = spanIndex * verticalSpacing / mSpanCount;
        outRect.bottom = verticalSpacing - (spanIndex + 1) * verticalSpacing / mSpanCount;
      }

      if (spanGroupIndex > -1) { //grid
        if(spanGroupIndex >= 1) {
          if (mOrientation == OrientationHelper.VERTICAL) {
            // top edge
            outRect.top = verticalSpacing;
          } else {
            outRect.left = horizontalSpacing;
          }
        }
      } else { //StaggeredGrid
        if (fullPosition == -1 && pos < mSpanCount && isFullSpan) {
          fullPosition = pos;
        }

        // Position 0 never gets a leading gap here. Later rows do, and so does any item once a
        // full-span item has been recorded.
        if (pos >= mSpanCount || isFullSpan && pos != 0 || fullPosition != -1 && pos != 0) {
          if (mOrientation == OrientationHelper.VERTICAL) {
            // top edge
            outRect.top = verticalSpacing;
          } else {
            outRect.left = horizontalSpacing;
          }
        }
      }
    }
  }


  /**
   * Each setter returns this so calls can be chained after construction.
   */
  public GridSpaceItemDecoration setStartFrom(int size){
    mStartFromSize = size;

    return this;
  }

  public GridSpaceItemDecoration setEndFromSize(int size){
    mEndFromSize = size;

    return this;
  }

  public GridSpaceItemDecoration setNoShowSpace(int startSize, int endSize){
    mStartFromSize = startSize;
    mEndFromSize = endSize;

    return this;
  }
}
