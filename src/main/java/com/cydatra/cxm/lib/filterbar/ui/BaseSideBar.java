/*
 * A LinearLayout that shows one row or column of TextView tabs built from a list of SideBarItem
 * entries. The first tab gets rounded leading corners and the last gets rounded trailing corners,
 * and the selected tab gets a selected style. On layout it records the largest child size. If the
 * tabs would overflow the bar, it computes visibleCount, trims the cached views and rebuilds the
 * children, then turns the last visible tab into an Other tab or a fold arrow. data holds the full
 * list, with a fixed item at index 0 and an optional Temporary item at index 1. visibleData holds
 * the items shown after those fixed tabs, so child index minus one or two gives a visibleData
 * index. Each click goes through onClick, which restyles the old and new tab, records
 * lastSelectPos, fills selectedData and passes it to the OnTabSelectedListener.
 */
package com.cydatra.cxm.lib.filterbar.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.cydatra.cxm.lib.filterbar.R;

import app.filter.FilterItem;
import app.intercept.ClickInterceptor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * 筛选栏 Tab 栏
 */

public class BaseSideBar extends LinearLayout implements View.OnClickListener {

    /**
     * Log tag used when resetChildState or updateChildState catch an exception.
     */
    public final String tag = "BaseCustomerSideBar";

    @Deprecated
    public int verticalPadding;
    /**
     * tabHeight is given to each new TextView as both width and height. A tabWidth above zero
     * overrides the measured maxChildWidth in getTabMaxWidth. dividerSize sets the divider's
     * thickness along the orientation and feeds getFoldWidth.
     */
    public int dividerSize, tabWidth, tabHeight;
    @Deprecated
    public int tabPadding;
    public int textSize, textColor;
    /**
     * tempTextColor is the unselected text color for tabs of type Temporary.
     */
    public int selectedTextColor, tempTextColor;
    public int normalBgColor, selectedBgColor;
    /**
     * needInsideSort routes buildDisplayList through the overridable buildSortedList.
     * needReselectPos keeps lastSelectPos across data refreshes and lets a click on the
     * already-selected tab be handled again.
     */
    public boolean needInsideSort, needReselectPos;

    /**
     * Largest measured child width and height, recorded in onLayout only while both are still
     * zero, then reused to size children and compute the fold count.
     */
    public int maxChildWidth = 0, maxChildHeight = 0;
    /**
     * Index of the selected child, or -1 when nothing is selected.
     */
    public int lastSelectPos = -1;
    /**
     * Both are one-shot flags. onClick resets enableCallback to true and needForceResponseClick to
     * false at the end of a click, including a click dropped as a double click.
     */
    public boolean enableCallback, needForceResponseClick;
    /**
     * A visibleCount of 0 means no fold limit is set yet, and onLayout keeps trying to compute
     * one. dialogLimitSize caps the list that a vertical fold-mode Other click hands to the
     * listener, and is the offset where filterOverLimit starts.
     */
    public int visibleCount = 0, dialogLimitSize = 16;

    /**
     * Time of the previous click in milliseconds, or 0 before the first click.
     */
    public long lastClickTime = 0;

    /**
     * Built once in the constructor from the orientation at that moment, so later color or
     * orientation changes do not rebuild them.
     */
    public Drawable middleBg, middleSelectedBg, firstBg, firstSelectedBg, lastBg, lastSelectedBg;

    public boolean foldMode, textBold;//折叠样式 文本字体粗细
    /**
     * visibleData never holds the fixed first tab or the Temporary tab, because it comes from
     * buildDisplayList with the prepend flag off.
     */
    public List<SideBarItem> visibleData = new ArrayList<>();
    /**
     * selectedData is cleared on every handled click and then passed to the listener. A listener
     * that keeps the reference will see it change on the next click.
     */
    public List<SideBarItem> data = new ArrayList<>(),
            selectedData = new ArrayList<>();
    /**
     * Child views recorded by cacheView while visibleCount is 0. rebuildTabs reuses them instead
     * of creating new TextViews.
     */
    public List<View> cachedViews = new ArrayList<>();

    /**
     * Texts skipped by getNormalCharList, filterOverLimit and removeSpecialTexts. The list is
     * fixed-size and cannot be added to.
     */
    public List<String> specialTexts = Arrays.asList("全部", "其他");

    public OnTabSelectedListener listener;
    /**
     * When set, onClick asks it first and drops the click if allowClick returns false.
     */
    public ClickInterceptor clickInterceptor;

    /**
     * Reads the styled attributes and then builds the backgrounds. The drawable builders read
     * normalBgColor, selectedBgColor and selectedBgResId, so the attributes must be read first.
     */
    public BaseSideBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        enableCallback = true;
        needForceResponseClick = false;
        needInsideSort = false;
        needReselectPos = false;

        TypedArray tArray = context.obtainStyledAttributes(attrs, R.styleable.BaseSideBar);
        normalBgColor = tArray.getColor(R.styleable.BaseSideBar_tabNormalBackgroundColor, Color.parseColor("#ffffff"));
        selectedBgColor = tArray.getColor(R.styleable.BaseSideBar_tabSelectedBackgroundColor, Color.parseColor("#D9FFE6"));
        selectedBgResId = tArray.getResourceId(R.styleable.BaseSideBar_tabSelectedBackgroundResource, 0);
        // The attribute's pixel size is divided by scaledDensity in spToPx. addTab then passes the
        // result to TextView.setTextSize, which takes sp.
        textSize = spToPx(context, tArray.getDimensionPixelSize(R.styleable.BaseSideBar_tabTextSize, 12));
        tabHeight = Math.round(tArray.getDimension(R.styleable.BaseSideBar_tabCellSize, getResources().getDimension(R.dimen.common_length_size_56)));
        // A default of 0 means no fixed maximum width, so getTabMaxWidth falls back to
        // maxChildWidth.
        tabWidth = Math.round(tArray.getDimension(R.styleable.BaseSideBar_secondTabCellMaxWidth, 0f));
        tabPadding = tArray.getDimensionPixelSize(R.styleable.BaseSideBar_tabPadding, dpToPx(context, 14));
        verticalPadding = tArray.getDimensionPixelSize(R.styleable.BaseSideBar_verticalPadding, dpToPx(context, 14));
        dividerSize = tArray.getDimensionPixelSize(R.styleable.BaseSideBar_tabDividerSize, dpToPx(context, 1));
        textColor = tArray.getColor(R.styleable.BaseSideBar_tabTextColor, Color.parseColor("#333333"));
        tempTextColor = tArray.getColor(R.styleable.BaseSideBar_tabTempTextColor, Color.parseColor("#ffbb33"));
        selectedTextColor = tArray.getColor(R.styleable.BaseSideBar_tabSelectedTextColor, Color.parseColor("#17C97B"));
        textBold = tArray.getBoolean(R.styleable.BaseSideBar_tabTextBold, false);
        foldMode = tArray.getBoolean(R.styleable.BaseSideBar_isFoldMode, false);

        tArray.recycle();

        // Dividers appear only between children. The divider drawable is an empty GradientDrawable
        // with a size only along the orientation, so it acts as a gap.
        setShowDividers(SHOW_DIVIDER_MIDDLE);
        setDividerDrawable(dividerDrawable());
        middleBg = dividerNormalBg();
        middleSelectedBg = dividerSelectedBg();
        firstBg = dividerFirstNormalBg();//默认竖向显示
        firstSelectedBg = dividerFirstSelectedBg();
        lastBg = dividerLastNormalBg();
        lastSelectedBg = dividerLastSelectedBg();
    }

    /**
     * 禁用返回回调
     */
    public void disableCallback() {
        enableCallback = false;
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * 外层兼容Tab排序
     */
    public List<SideBarItem> buildSortedList(List<SideBarItem> data, boolean isInitial) {
        return prependFixedTabs(data, isInitial);
    }

    /**
     * 重置指定下标当前View状态
     *
     * @param position
     * @param showTransform
     */
    public void resetChildState(int position, boolean showTransform) {
        // An index past the end of data, or a child that is not a TextView, throws an exception,
        // and the catch below logs it.
        try {
            TextView textView = (TextView) getChildAt(position);
            // The first child always updates its text color here. For the last child in fold mode,
            // only a Normal tab is restyled, so the fold tab keeps its look.
            if (position == 0) {
                textView.setBackground(showTransform ? firstSelectedBg : firstBg);
                textView.setTextColor(showTransform ? selectedTextColor : textColor);
            } else if (position == this.getChildCount() - 1) {
                if (!foldMode) {
                    textView.setBackground(showTransform ? lastSelectedBg : lastBg);
                } else if (data.get(position).getType() == TabType.Normal) {
                    textView.setBackground(showTransform ? lastSelectedBg : lastBg);
                    textView.setTextColor(showTransform ? selectedTextColor : textColor);
                }
            } else {
                textView.setBackground(showTransform ? middleSelectedBg : middleBg);
            }

            if (data.get(1) == null) return;

            // In fold mode, when index 1 is not Temporary, the Temporary color check moves to
            // position 2. For example, with data [All, Normal, Temporary, ...], child 2 gets
            // tempTextColor when deselected.
            if (foldMode && data.get(1).getType() != TabType.Temporary) {
                //两个处于底色未选择状态
                if (data.get(2) == null) return;

                int tempColor = position == 2 && data.get(2).getType() == TabType.Temporary ? tempTextColor : textColor;
                textView.setTextColor(showTransform ? selectedTextColor : tempColor);

            } else {
                // In every other case, only position 1 can get tempTextColor, and only when
                // data[1] is Temporary.
                int tempColor = position == 1 && data.get(1).getType() == TabType.Temporary ? tempTextColor : textColor;
                textView.setTextColor(showTransform ? selectedTextColor : tempColor);
            }
        } catch (Exception ex) {
            Log.e(tag,  "BaseSideBar reset child error.", ex);
        }
    }

    /**
     * 重置子元素状态
     *
     * @param position
     * @param showTransform
     */
    public void updateChildState(int position, boolean showTransform) {
        // Ignores positions outside the current children. It sets lastSelectPos even when
        // deselecting, so callers must select after they deselect, as selectByText does.
        int childCount = getChildCount();
        if (position < 0 || position >= childCount) return;
        lastSelectPos = position;
        try {
            if (position == 0) {
                getChildAt(position).setBackground(showTransform ? firstSelectedBg : firstBg);
            } else if (position == this.getChildCount() - 1) {
                getChildAt(position).setBackground(showTransform ? lastSelectedBg : lastBg);
            } else {
                getChildAt(position).setBackground(showTransform ? middleSelectedBg : middleBg);
            }

            // Unlike resetChildState, this has no fold-mode special case. It always checks index 1
            // for the Temporary color.
            int tempColor = position == 1 && data.get(1).getType() == TabType.Temporary ? tempTextColor : textColor;
            ((TextView) getChildAt(position)).setTextColor(showTransform ? selectedTextColor : tempColor);
        } catch (Exception ex) {
            ex.printStackTrace();
            Log.e(tag, "BaseSideBar reset child show state throws exception : " + ex.getLocalizedMessage());
        }
    }

    //region 跟随一级选中状态外部操作
    public void selectByText(String text, boolean transform) {
        // Finds the first child whose shown text equals text, deselects the previous tab, and
        // selects the match. It does nothing when no child matches.
        int position = -1;
        //定位
        for (int i = 0, childCount = getChildCount(); i < childCount; i++) {
            TextView index = (TextView) getChildAt(i);
            if (text.equals(index.getText().toString())) {
                position = i;
                break;
            }
        }

        if (position == -1) return;

        if (lastSelectPos != -1 && lastSelectPos != position) updateChildState(lastSelectPos, false);
        updateChildState(position, transform);
    }
    //endregion

    /**
     * 按需求裁剪添加最大显示个数 添加缓存View保留数据
     *
     * @param visibleCount
     */
    public final void cutViews(int visibleCount) {
        // Does nothing when no fold limit is set or there are no children yet.
        if (visibleCount == 0 || getChildCount() == 0) return;
        trimCachedViews(visibleCount);
    }

    /**
     * 移除超出可见个数的缓存View并更新可见集合
     *
     * @param visibleCount
     */
    public final void trimCachedViews(int visibleCount) {
        // Keeps only the first visibleCount cached views. Removing a view moves the next one down
        // to the same index, so it is removed too. For example, with visibleCount 4 and 6 cached
        // views, the views at indices 4 and 5 go, and 4 remain.
        for (Iterator<View> ita = cachedViews.iterator(); ita.hasNext(); ) {
            View item = ita.next();
            if (cachedViews.indexOf(item) > visibleCount - 1) {
                ita.remove();
            }
        }

        // Rebuilds the children from the trimmed cache.
        updateVisibleFromCount();
    }

    public List<SideBarItem> getData() {
        return data;
    }

    public final void updateVisibleSafely() {

        // Exceptions in this path are caught and printed, not rethrown.
        if (data.isEmpty()) return;

        try {
            List<SideBarItem> filter = new ArrayList<>();
            // Skips the fixed first tab, and also the Temporary tab when index 1 holds one.
            int start = !hasTemporaryTab() ? 1 : 2;
            // When visibleCount is 0, the bound is data.size(). Otherwise it is the smaller of the
            // two. For example, with 10 items, visibleCount 5 and no Temporary tab, items 1 to 4
            // are taken, and the builder adds data[0] to make 5 tabs.
            int max = visibleCount == 0 ? Math.max(data.size(), this.visibleCount) : Math.min(data.size(), this.visibleCount);
            for (int i = start; i < max; i++) {
                filter.add(data.get(i));
            }

            visibleData.clear();
            // visibleData gets the bare slice, while builder gets the fixed tab or tabs prepended
            // for the real children. rebuildTabs then runs with refreshData false, so data is not
            // replaced.
            visibleData = buildDisplayList(filter, false);
            //child view创建配置
            List<SideBarItem> builder = buildDisplayList(filter, true);
            rebuildTabs(builder, false);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 更新可见集合 内部方法
     * 此方法内外部不用于刷新数据使用
     */
    public final void updateVisibleFromCount() {

        // Does nothing when there is no data.
        if (data.isEmpty()) return;

        List<SideBarItem> filter = new ArrayList<>();
        //跳过前面的固定条目
        int start = !hasTemporaryTab() ? 1 : 2;
        for (int i = start; i < data.size(); i++) {
            // Filters by the position indexOf finds, which for equal items is the first match, and
            // keeps entries below visibleCount.
            if (data.indexOf(data.get(i)) >= visibleCount) {
                continue;
            }
            filter.add(data.get(i));
        }


        visibleData.clear();
        visibleData = buildDisplayList(filter, false);
        //child view创建配置
        List<SideBarItem> builder = buildDisplayList(filter, true);
        rebuildTabs(builder, false);
    }

    /**
     * 更新可见集合 内部方法
     * 此方法内外部不用于刷新数据使用
     */
    public final void updateVisibleWithMin() {

        // Does nothing when there is no data.
        if (data.isEmpty()) return;

        List<SideBarItem> filter = new ArrayList<>();
        //跳过前面的固定条目
        int start = !hasTemporaryTab() ? 1 : 2;
        // Same as updateVisibleFromCount, but the bound is capped by data.size() as well as
        // visibleCount.
        int max = Math.min(data.size(), this.visibleCount);
        for (int i = start; i < data.size(); i++) {

            //小于size
            if (data.indexOf(data.get(i)) >= max) {
                continue;
            }
            filter.add(data.get(i));
        }


        visibleData.clear();
        visibleData = buildDisplayList(filter, false);
        //child view创建配置
        List<SideBarItem> builder = buildDisplayList(filter, true);
        rebuildTabs(builder, false);
    }

    /**
     * @param data
     * @param ignore 是否在前面补充第一个条目及临时条目
     * @return
     */
    public final List<SideBarItem> buildDisplayList(List<SideBarItem> data, boolean ignore) {
        // The second argument decides whether the fixed first tab, and any Temporary tab, is put
        // in front of the list.
        return needInsideSort ? buildSortedList(data, ignore) : prependFixedTabs(data, ignore);
    }

    /**
     * 重建Tab，refreshData为true时重置数据源
     *
     * @param data
     * @param refreshData
     */
    public void rebuildTabs(List<SideBarItem> data, boolean refreshData) {
        // Clears all children before adding them back. When refreshData is true, it first replaces
        // data and clears visibleData. It keeps lastSelectPos only if needReselectPos is set.
        removeAllViews();
        //repopulate views
        if (refreshData) {
            if (!needReselectPos) lastSelectPos = -1;
            this.data.clear();
            visibleData.clear();
            this.data.addAll(data);
        }
        // With no cache, it creates one new TextView per item.
        if (cachedViews.isEmpty()) {
            for (int i = 0, j = refreshData ? this.data.size() : data.size(); i < j; i++) {
                addTab(refreshData ? this.data.get(i).getText() : data.get(i).getText(), refreshData ? this.data.get(i).getType() : data.get(i).getType());
            }
        } else {
            //优化布局加载
            int j = Math.min(refreshData ? this.data.size() : data.size(), cachedViews.size());
            // Reuses cached views up to the smaller of the item count and the cache size, and
            // resets their text and Temporary color. Cached views past that count are not added.
            for (int i = 0; i < j; i++) {
                if (cachedViews.get(i) instanceof TextView) {
                    ((TextView) cachedViews.get(i)).setText(refreshData ? this.data.get(i).getText() : data.get(i).getText());
                    ((TextView) cachedViews.get(i)).setTextColor((refreshData ? this.data.get(i).getType() : data.get(i).getType()) == TabType.Temporary ? tempTextColor : textColor);
                }
                addView(cachedViews.get(i));
            }

            // When no fold limit is set and a refresh brings more items than the cache holds, the
            // extra items get new tabs.
            if (visibleCount == 0 && refreshData && this.data.size() > cachedViews.size()) {
                for (int i = j; i < this.data.size(); i++) {
                    addTab(this.data.get(i).getText(), this.data.get(i).getType());
                }
            }
        }
    }

    /**
     * 填充Tab
     *
     * @param text
     */
    public final void addTab(String text, TabType type) {
        // Each tab is a centered TextView in a square cell of getCellHeight by getCellHeight.
        TextView child = new TextView(getContext());
        child.setTextSize(this.textSize);
        child.setTextColor(type == TabType.Temporary ? tempTextColor : textColor);
        child.setTypeface(textBold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);

        int finalTabHeight = getCellHeight();
        child.setWidth(finalTabHeight);
        child.setHeight(finalTabHeight);

        child.setText(text);
        child.setGravity(Gravity.CENTER);
        //记录创建时间
        child.setTag(System.currentTimeMillis());
        addView(child);
    }

    /**
     * Returns tabHeight. addTab uses this value for both width and height.
     */
    public int getCellHeight() {
        int finalTabHeight = tabHeight;
        return finalTabHeight;
    }

    /**
     * A configured tabWidth wins; otherwise it returns the measured maxChildWidth, which is 0
     * before the first layout.
     */
    public int getTabMaxWidth() {
        return tabWidth > 0 ? tabWidth : maxChildWidth;
    }

    /**
     * Each layout runs these steps in order. It records the max child size, resets the backgrounds
     * and sizes, and settles visibleCount and visibleData. Then it marks the last visible tab as
     * the fold tab, reapplies the selected style and rebinds the click listeners.
     */
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        int childCount = getChildCount();
        if (childCount == 0) return;

        //记录子元素最大尺寸
        if (maxChildWidth == 0 && maxChildHeight == 0) {
            // Runs only while both maxima are zero, so later layouts keep the first measured size.
            for (int childIndex = 0, len = childCount; childIndex < len; childIndex++) {
                if (maxChildWidth < getChildAt(childIndex).getMeasuredWidth()) {
                    maxChildWidth = getChildAt(childIndex).getMeasuredWidth();
                }
                if (maxChildHeight < getChildAt(childIndex).getMeasuredHeight()) {
                    maxChildHeight = getChildAt(childIndex).getMeasuredHeight();
                }
            }
        }

        // Resets every background to its normal state, so the selection must be applied again
        // below.
        applyChildLayout(maxChildHeight, maxChildWidth);


        // While visibleCount is still 0, this branch runs on every layout. updateVisibleSafely
        // rebuilds the children here as well.
        if (visibleCount == 0) {
            computeFoldCount(maxChildHeight, maxChildWidth);
            //若有裁剪 更新可见集合
            updateVisibleSafely();
        } else if (visibleData.isEmpty()) {
            // This runs once a limit is set and visibleData is empty, for example after
            // rebuildTabs(data, true) cleared it.
            if (data.size() > visibleCount) {
                updateVisibleFromCount();
            } else {
                updateVisibleWithMin();
            }

        }

        //强制重置最后一个遮盖的Child样式
        if (getChildCount() != 0 &&
                data.size() != 0 &&
                getChildCount() == visibleCount &&
                getChildCount() <= data.size()) {
            // When the number of children equals visibleCount, the last child becomes the fold
            // tab, and its data item's type is changed to Other in place. Outside fold mode, the
            // tab shows the text 其他 with tag value 0. In fold mode, it has blank text, tag value 1
            // and an arrow.
            data.get(getChildCount() - 1).setType(TabType.Other);
            if (!foldMode) {
                ((TextView) getChildAt(getChildCount() - 1)).setText("其他");
                getChildAt(getChildCount() - 1).setTag(R.string.tag_other, 0);
            } else {
                ((TextView) getChildAt(getChildCount() - 1)).setText("");
                getChildAt(getChildCount() - 1).setTag(R.string.tag_other, 1);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // The arrow foreground is set only once. On API levels below 23, the arrow
                    // character is used as text instead.
                    if (getChildAt(getChildCount() - 1).getForeground() == null) {
                        getChildAt(getChildCount() - 1).setForeground(
                                getOrientation() == LinearLayout.VERTICAL ? getResources().getDrawable(R.drawable.ic_arrow_drop_left)
                                        : getResources().getDrawable(R.drawable.ic_arrow_drop_down));
                    }
                } else {
                    ((TextView) getChildAt(getChildCount() - 1)).setText(getOrientation() == LinearLayout.VERTICAL ? "◀" : "▼");
                }
            }
        }

        if (lastSelectPos != -1) {
            // Reapplies the selected style that applyChildLayout reset.
            resetChildState(lastSelectPos, true);
        }


        // Rebinding on each layout means rebuilt or reused children always get this bar as their
        // click listener.
        bindClickListeners();
    }

    /**
     * Sets first, middle and last backgrounds. It sets a size along the orientation to the max
     * child size only for children not cached yet, so reused cached views keep their params. The
     * cast works because the children sit in this LinearLayout.
     */
    public final void applyChildLayout(int maxChildHeight, int maxChildWidth) {

        //设置第一个以及最后一个背景
        for (int i = 0; i < getChildCount(); i++) {
            TextView child = (TextView) getChildAt(i);
            if (i == 0) {
                child.setBackground(firstBg);
            } else if (i == getChildCount() - 1) {
                child.setBackground(lastBg);
            } else {
                child.setBackground(middleBg);
            }


            //遮罩计算
            if (!cachedViews.contains(child)) {
                ViewGroup.LayoutParams params = child.getLayoutParams();

                if (getOrientation() == VERTICAL) {
                    ((LinearLayout.LayoutParams) params).height = maxChildHeight;
                } else {
                    ((LinearLayout.LayoutParams) params).width = maxChildWidth;
                }

                child.setLayoutParams(params);
            }
            //遮罩计算结束
            cacheView(child);
        }
    }

    /**
     * 完成截取记录之前单个可见
     *
     * @param child
     */
    public final void cacheView(View child) {
        // Records a child only while no fold limit is set, and never adds the same child twice.
        if (visibleCount == 0) {
            if (!cachedViews.contains(child)) {
                cachedViews.add(child);
            }
        }
    }

    /**
     * 计算子元素占据总长度，是否超过预设值 进一步处理
     *
     * @param maxHeight
     * @param maxWidth
     */
    public final void computeFoldCount(int maxHeight, int maxWidth) {
        // Does nothing when the max size is zero or when all items fit, meaning data.size() times
        // the max size is below the bar's length.
        if (getChildCount() == 0) return;
        //依据方向取值计算
        if (getOrientation() == LinearLayout.VERTICAL) {
            if (maxHeight == 0) {
                return;
            }

            if (data.size() * maxHeight < getHeight()) {
                return;
            }


            if (visibleCount == 0) {
                int visibleHeight = getMeasuredHeight();//可用长度
                // Integer division happens before Math.round, and one slot is kept back for the
                // fold tab. For example, a height of 600 with a max child height of 100 gives 6 -
                // 1 = 5 visible tabs.
                visibleCount = Math.round(visibleHeight / maxHeight) - 1;//折叠
            }
            cutViews(visibleCount);
        } else {
            if (maxWidth == 0) {
                return;
            }

            if (data.size() * maxWidth < getWidth()) {
                return;
            }


            if (visibleCount == 0) {
                int visibleWidth = getMeasuredWidth();//可用长度
                // Same calculation along the width. For example, a width of 1080 with a max child
                // width of 200 gives 5 - 1 = 4 visible tabs.
                visibleCount = Math.round(visibleWidth / maxWidth) - 1;//折叠
            }
            cutViews(visibleCount);
        }
    }

    /**
     * Assumes every child is a TextView.
     */
    public final void bindClickListeners() {
        int child = getChildCount();
        for (int i = 0; i < child; i++) {
            ((TextView) getChildAt(i)).setOnClickListener(this);
        }
    }

    public void setDialogLimitSize(int dialogLimitSize) {
        this.dialogLimitSize = dialogLimitSize;
    }

    /**
     * Handles every tab tap. It restyles the old and new tabs, updates lastSelectPos, builds
     * selectedData by tab type and calls the listener.
     */
    @Override
    public void onClick(View v) {
        // A set interceptor that refuses the click stops all handling, and no flags are reset.
        if (clickInterceptor != null) {
            if (!clickInterceptor.allowClick()) return;
        }
        // A click within 300 ms of the previous click is dropped. The one-shot flags are still
        // reset.
        if (isDoubleClick()) {
            if (!enableCallback) enableCallback = true;
            if (needForceResponseClick) needForceResponseClick = !needForceResponseClick;
            return;
        }
        //数据处理
        int clickIndex = indexOfChild(v);
        //不可点击的情况不予处理：重复选择
        if (foldMode && data.get(clickIndex).getType() == TabType.Other) {
        } else if (lastSelectPos == clickIndex && !needReselectPos && !needForceResponseClick) {
            // Clicking the selected tab again is ignored unless needReselectPos or
            // needForceResponseClick is set. A fold-mode Other tab skips this check.
            return;
        }

        //1、更新Item
        //---》重置当前选择
        if (lastSelectPos != -1 && clickIndex != lastSelectPos) {
            //1.1、处理弹窗item缓存不点击而造成的清除效果
            if (foldMode && data.get(clickIndex).getType() == TabType.Other) {
                //1.2、只有点击一级“其他”之后，重置上一次所在条目
                if (clickIndex == 1) {
                    // In fold mode, clicking an Other tab deselects the previous tab only when
                    // that Other tab is at index 1.
                    resetChildState(lastSelectPos, false);
                }
            } else {
                resetChildState(lastSelectPos, false);
            }

        }
        //---》更新样式
        resetChildState(clickIndex, true);

        //---》更新最后选择缓存
        //1.3、处理定制化处理，二级不存在弹窗缓存时，一级需要存在弹窗缓存，不校验scrollto范围
        int previousSelectPos = lastSelectPos;
        // In fold mode, an Other tab clicked after an earlier selection, and not at index 1,
        // leaves lastSelectPos on the earlier tab.
        boolean foldCheck = previousSelectPos != -1 && data.get(clickIndex).getType() == TabType.Other;
        boolean flag = clickIndex != 1;
        if (foldMode && foldCheck && flag) {
        } else {
            lastSelectPos = clickIndex;
        }
        //*提前缓存所展示item集合，便于二级“其他”做真实数据取值
        //2、回调实时更新
        selectedData.clear();
        // All and Temporary tabs send an empty selectedData.
        switch (data.get(clickIndex).getType()) {
            case All:
            case Temporary:
                break;
            case Normal://其他类型比较暂时无处理
            default:
                // Maps a child index to a visibleData index by subtracting the fixed tabs. For
                // example, with a Temporary tab, child 4 maps to visibleData[2].
                int i = !hasTemporaryTab() ? clickIndex - 1 : clickIndex - 2;
                if (i < visibleData.size()) {
                    selectedData.add(visibleData.get(i));
                }
                break;
            case Fold_Extra:
                List<SideBarItem> foldData = new ArrayList<>();

                // In this class isFilterEnabled returns false, so the else branch is used unless a
                // subclass overrides it. The else branch takes every data item not in visibleData
                // and drops a leading All item.
                if (isFilterEnabled() && isDataFilled()) {
                    foldData.addAll(filterOverLimit(data, getNormalCharList()));
                } else {
                    foldData.addAll(data);
                    foldData.removeAll(visibleData);
                }

                if (!foldData.isEmpty() && foldData.get(0) != null && foldData.get(0).getType() == TabType.All) {
                    foldData.remove(0);
                }

                selectedData.addAll(foldData);
                break;
            case Other:
                if (foldMode) {
                    // A fold-mode Other tab at index 1 with no earlier selection returns with no
                    // callback.
                    if (clickIndex == 1 && previousSelectPos == -1) {
                        return;
                    }
                    // Builds the hidden remainder by taking data, removing visibleData (or the
                    // filtered visible items), dropping a leading All and then a leading Temporary
                    // item, and dropping any item with a special text.
                    List<SideBarItem> left = new ArrayList<>();
                    left.addAll(data);

                    if (isFilterEnabled() && isDataFilled()) {
                        left.removeAll(filterByTexts(visibleData, getNormalCharList()));
                    } else {
                        left.removeAll(visibleData);
                    }

                    if (!left.isEmpty() && left.get(0) != null && left.get(0).getType() == TabType.All) {
                        left.remove(0);
                    }
                    if (!left.isEmpty() && left.get(0) != null && left.get(0).getType() == TabType.Temporary) {
                        left.remove(0);
                    }
                    removeSpecialTexts(left);
                    selectedData.addAll(left);

                    if (visibleData.size() != 0 && listener != null) {
                        if (clickIndex == 1) {
                            // The index-1 Other item is changed to Normal in data and put first in
                            // the list.
                            data.get(clickIndex).setType(TabType.Normal);
                            selectedData.add(0, data.get(clickIndex));
                        }
                        // For a vertical bar with more than dialogLimitSize items, the list is cut
                        // to dialogLimitSize. Its last slot is replaced by a Fold_Extra 其他 item.
                        // For example, 20 items with a limit of 16 become 15 items plus that
                        // entry.
                        if (getOrientation() == LinearLayout.VERTICAL && selectedData.size() > dialogLimitSize) {
                            List leftDatas = selectedData.subList(0, dialogLimitSize);
                            selectedData = leftDatas;
                            leftDatas.set(leftDatas.size() - 1, new FilterItem(
                                    "其他", TabType.Fold_Extra));
                        }

                        // This path calls the listener without checking enableCallback and returns
                        // before the flags are reset at the end.
                        listener.onTabSelected(data.get(clickIndex), selectedData);
                        return;
                    }
                    break;
                }
                // Outside fold mode, an Other tab sends every visible item except the last.
                selectedData.addAll(visibleData);
                selectedData.remove(selectedData.size() - 1);
                break;
        }

        // The listener is called only while enableCallback is on. Both one-shot flags are then
        // reset for the next click.
        if (listener != null && enableCallback) {
            listener.onTabSelected(data.get(clickIndex), selectedData);
        }

        if (!enableCallback) enableCallback = true;
        if (needForceResponseClick) needForceResponseClick = !needForceResponseClick;
    }

    /**
     * Keeps the items whose text is in texts. It returns the input list itself when the list or
     * texts is null or empty.
     */
    public final List<SideBarItem> filterByTexts(List<SideBarItem> data, List<String> texts) {
        if (data == null || data.isEmpty() || (texts == null || texts.isEmpty()))
            return data;
        List<SideBarItem> filter = new ArrayList<>();
        for (SideBarItem item : data) {
            if (texts.contains(item.getText())) {
                filter.add(item);
            }
        }
        return filter;
    }

    public boolean isNeedReselectPos() {
        return needReselectPos;
    }

    public int getLastSelectPos() {
        return lastSelectPos;
    }

    public void setClickIntercept(ClickInterceptor clickIntercept) {
        this.clickInterceptor = clickIntercept;
    }

    /**
     * The first call only records the time. Every later call updates the time, so a run of taps
     * each under 300 ms apart keeps counting as double clicks.
     */
    public final boolean isDoubleClick() {
        if (lastClickTime == 0) {
            lastClickTime = System.currentTimeMillis();
            return false;
        }

        long time = System.currentTimeMillis() - lastClickTime;
        lastClickTime = System.currentTimeMillis();
        return time < 300;
    }

    public final Drawable dividerDrawable() {
        GradientDrawable defaultDecoration = new GradientDrawable();
        // The divider has zero size across the orientation and dividerSize along it.
        defaultDecoration.setSize(getOrientation() == LinearLayout.VERTICAL ? 0 : dividerSize, getOrientation() == LinearLayout.VERTICAL ? dividerSize : 0);
        return defaultDecoration;
    }

    public final Drawable dividerNormalBg() {
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(normalBgColor);
        return bg;
    }

    public final Drawable dividerSelectedBg() {
        // When selectedBgResId is set, that resource drawable is used for the selected state, with
        // no corner shaping.
        if (selectedBgResId == 0) {
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(selectedBgColor);
            return bg;
        }
        return ContextCompat.getDrawable(getContext(), selectedBgResId);
    }

    public final Drawable dividerLastNormalBg() {
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(normalBgColor);
        // The radii come in pairs for top-left, top-right, bottom-right and bottom-left. A
        // vertical bar rounds both bottom corners; a horizontal bar rounds the two right corners.
        bg.setCornerRadii(new float[]{0f, 0f, getOrientation() == LinearLayout.VERTICAL ? 0f : 12f,
                getOrientation() == LinearLayout.VERTICAL ? 0f : 12f, 12f, 12f, getOrientation() == LinearLayout.VERTICAL ? 12f : 0f, getOrientation() == LinearLayout.VERTICAL ? 12f : 0f});
        return bg;
    }

    public final Drawable dividerLastSelectedBg() {

        if (selectedBgResId == 0) {
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(selectedBgColor);
            // Same corner layout as dividerLastNormalBg, using selectedBgColor.
            bg.setCornerRadii(new float[]{0f, 0f, getOrientation() == LinearLayout.VERTICAL ? 0f : 12f,
                    getOrientation() == LinearLayout.VERTICAL ? 0f : 12f, 12f, 12f, getOrientation() == LinearLayout.VERTICAL ? 12f : 0f, getOrientation() == LinearLayout.VERTICAL ? 12f : 0f});
            return bg;
        }
        return ContextCompat.getDrawable(getContext(), selectedBgResId);
    }

    public final Drawable dividerFirstNormalBg() {
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(normalBgColor);
        // A vertical bar rounds both top corners; a horizontal bar rounds the two left corners.
        bg.setCornerRadii(new float[]{12f, 12f, getOrientation() == LinearLayout.VERTICAL ? 12f : 0f,
                getOrientation() == LinearLayout.VERTICAL ? 12f : 0f, 0f, 0f, getOrientation() == LinearLayout.VERTICAL ? 0f : 12f, getOrientation() == LinearLayout.VERTICAL ? 0f : 12f});
        return bg;
    }

    public final Drawable dividerFirstSelectedBg() {

        if (selectedBgResId == 0) {
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(selectedBgColor);
            // Same corner layout as dividerFirstNormalBg, using selectedBgColor.
            bg.setCornerRadii(new float[]{12f, 12f, getOrientation() == LinearLayout.VERTICAL ? 12f : 0f,
                    getOrientation() == LinearLayout.VERTICAL ? 12f : 0f, 0f, 0f, getOrientation() == LinearLayout.VERTICAL ? 0f : 12f, getOrientation() == LinearLayout.VERTICAL ? 0f : 12f});
            return bg;
        }
        return ContextCompat.getDrawable(getContext(), selectedBgResId);
    }

    /**
     * A value of 0 means the selected backgrounds are plain color drawables.
     */
    public int selectedBgResId;

    public final int spToPx(Context context, float sp) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        // Divides by scaledDensity and rounds to the nearest integer. For example, 36 at a
        // scaledDensity of 3 gives 12.
        return (int) (sp / fontScale + 0.5f);
    }

    public final int dpToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Multiplies by density and rounds. For example, 14 dp at a density of 3 gives 42 px.
        return (int) (dp * scale + 0.5f);
    }


    /**
     * 在数据前补充第一个条目，存在临时条目时一并补充
     *
     * @param data      二级筛选数据
     * @param isInitial 是否补充固定条目
     */
    public final List<SideBarItem> prependFixedTabs(List<SideBarItem> data, boolean isInitial) {
        List<SideBarItem> raw = new ArrayList<>();
        if (isInitial) {
            // The fixed tabs are read from this.data, not from the argument, so this.data must
            // hold at least one item when isInitial is true.
            raw.add(this.data.get(0));
            if (hasTemporaryTab()) {
                raw.add(this.data.get(1));
            }
        }

        raw.addAll(data);
        return raw;
    }

    /**
     * 检测是否存在临时专用条目
     * {@link TabType#Temporary}
     *
     * @return
     */
    public boolean hasTemporaryTab() {
        try {
            // Returns false when there are fewer than two items, or when reading the item fails.
            return this.data.size() <= 1 ? false : this.data.get(1).getType() == TabType.Temporary;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 是否开启精准过滤
     *
     * @return
     */
    public boolean isFilterEnabled() {
        // Returns false in this class, which keeps the filtered paths in onClick off unless a
        // subclass overrides it.
        return false;
    }

    public List<String> getNormalCharList() {
        // Returns an empty list when no fold limit is set or there is no data. Otherwise it
        // collects the shown texts of the children that have data, skipping empty and special
        // texts, so a blank fold tab is left out.
        if (visibleCount <= 0 || data.isEmpty()) return new ArrayList<>(0);
        List<String> normals = new ArrayList<>();
        int childCount = getChildCount();
        for (int i = 0, size = Math.min(childCount, data.size()); i < size; i++) {
            if (getChildAt(i) instanceof TextView) {
                String text = ((TextView) getChildAt(i)).getText().toString();
                if (TextUtils.isEmpty(text)) {
                    continue;
                }

                if (specialTexts.contains(text)) continue;
                normals.add(text);
            }
        }

        return normals;
    }

    public final boolean isDataFilled() {
        // Also true when visibleCount is 0.
        return data.size() >= visibleCount;
    }

    public final List<SideBarItem> filterOverLimit(List<SideBarItem> data, List<String> texts) {
        // Returns the input list unchanged when the list or texts is null or empty.
        if (data == null || data.isEmpty() || (texts == null || texts.isEmpty()))
            return data;

        List<SideBarItem> filter = new ArrayList<>();
        for (SideBarItem item : data) {
            if (texts.contains(item.getText()) || specialTexts.contains(item.getText()))
                continue;

            filter.add(item);
        }

        // Drops the first dialogLimitSize remaining items and returns the rest as a subList view.
        // For example, 20 remaining items with a limit of 16 return items 16 to 19; exactly 16
        // returns an empty list.
        if (filter.size() >= dialogLimitSize) {
            return filter.subList(dialogLimitSize, filter.size());
        }

        return filter;
    }

    public final void removeSpecialTexts(List<SideBarItem> filter) {
        // Removes matching items from the given list in place, so the list must support removal.
        if (filter == null || filter.isEmpty()) return;
        for (Iterator<SideBarItem> ita = filter.iterator(); ita.hasNext(); ) {
            SideBarItem child = ita.next();
            String text = child.getText();
            if (specialTexts.contains(text)) {
                ita.remove();
            }
        }
    }

    public void setNeedReselectPos(boolean needReselectPos) {
        this.needReselectPos = needReselectPos;
    }

    public void setNeedForceResponseClick(boolean forcusClick) {
        this.needForceResponseClick = forcusClick;
    }

    public int getFoldWidth() {
        // In fold mode this is the visible tab widths plus one divider on each side of every tab.
        // For example, 5 tabs of width 100 with a divider of 3 give 500 + 18 = 518. Outside fold
        // mode it returns -1.
        return foldMode ? (visibleCount * maxChildWidth + (visibleCount + 1) * dividerSize) : -1;
    }

    public List<SideBarItem> getVisibleData() {
        return visibleData;
    }

    public void setNeedInsideSort(boolean needInsideSort) {
        this.needInsideSort = needInsideSort;
    }

    public enum TabType {

        /**
         * 附属常态子类
         */
        All, Normal, /**
         * 附属外部操作 有特殊弹窗实现
         * 否则进行默认裁剪
         */
        Other, /**
         * 附属临时类型
         */
        Temporary, /**
         * 附属常态子类, fold尺寸适配 包含不可见类型均包含
         */
        Fold_Extra;

        /**
         * Returns a new array in declaration order on each call.
         */
        public static TabType[] allTypes() {
            return new TabType[]{All, Normal, Other, Temporary, Fold_Extra};
        }
    }

    /**
     * Receives the clicked item and the bar's selectedData list, which may be a subList view.
     */
    public interface OnTabSelectedListener {
        void onTabSelected(SideBarItem data, List<SideBarItem> selectedData);
    }
}
