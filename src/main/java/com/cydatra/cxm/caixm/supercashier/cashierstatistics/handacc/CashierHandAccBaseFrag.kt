/*
 * Holds the two-column sort state shared by the hand-over list pages and turns header clicks into
 * that state. A click on either column view runs its toggle method, which updates sortColumn and
 * sortOrder. refreshSortIcons then repaints both headers, and onSortChanged lets the subclass
 * re-sort or reload. Subclasses supply the four views and must call bindClickListeners themselves
 * once those views exist.
 */
package com.cydatra.cxm.caixm.supercashier.cashierstatistics.handacc

import android.graphics.Typeface
import android.view.View
import android.widget.TextView

import androidx.viewbinding.ViewBinding

import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.BaseFrag
import com.cydatra.cxm.caixm.utils.InventoryTextUtils

/**
 * 交帐清单列表基础Fragment，提供统一的双列排序逻辑。
 * 子类需要实现视图和排序变化回调，基类负责点击、图标和样式。
 *
 * @param VB ViewBinding 类型
 */
abstract class CashierHandAccBaseFrag<VB : ViewBinding?> : BaseFrag<VB>() {

    /** 当前排序列：2第一列，1第二列  */
    var sortColumn: Int = 2

    /** 排序方向：1或2，再次点击当前列时切换  */
    var sortOrder: Int = 2

    /**
     * 绑定第一列和第二列的排序点击事件。
     */
    fun bindClickListeners() {
        getFirstClickView().setOnClickListener { v: View? -> toggleFirstColumnSort() }
        getSecondClickView().setOnClickListener { v: View? -> toggleSecondColumnSort() }
    }

    /**
     * 排序规则变化时的业务处理。
     */
    open fun onSortChanged() {
        // 默认空实现
    }

    /**
     * 处理第一列点击，切换排序方向。
     */
    open fun toggleFirstColumnSort() {
        // sortColumn 2 marks the first column. For example, with the second column active, one
        // click here gives column 2 with order 2, and a further click flips the order to 1.
        if (2 == sortColumn) {
            // 已经是第一列，切换排序方向
            if (1 == sortOrder) {
                sortOrder = 2
            } else if (2 == sortOrder) {
                sortOrder = 1
            }
        } else {
            // 从第二列切换过来，重置排序方向
            sortOrder = 2
        }
        // Set after the branch, because the branch reads the previous column to decide between
        // flipping and resetting.
        sortColumn = 2

        // Icons are refreshed before onSortChanged so the header already shows the new state when
        // the subclass reacts.
        refreshSortIcons()
        onSortChanged()
    }

    /**
     * 处理第二列点击，切换排序方向。
     */
    open fun toggleSecondColumnSort() {
        // sortColumn 1 marks the second column. Switching in from the first column starts at order
        // 1 here, not 2.
        if (1 == sortColumn) {
            // 已经是第二列，切换排序方向
            if (1 == sortOrder) {
                sortOrder = 2
            } else if (2 == sortOrder) {
                sortOrder = 1
            }
        } else {
            // 从第一列切换过来，重置排序方向
            sortOrder = 1
        }
        sortColumn = 1

        refreshSortIcons()
        onSortChanged()
    }

    /**
     * 刷新第一列和第二列的排序图标。
     */
    open fun refreshSortIcons() {
        // Both headers start with the disabled icon and normal weight, and only the active column
        // gets an enabled icon and bold text. Order 1 maps to the desc drawable, and any other
        // order maps to asc.
        var firstDrawable = R.drawable.sort_single_asc_disable
        var secondDrawable = R.drawable.sort_single_desc_disable
        var firstTypeface: Typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        var secondTypeface: Typeface = Typeface.defaultFromStyle(Typeface.NORMAL)

        if (1 == sortColumn) {
            // 第二列激活
            secondDrawable = if (1 == sortOrder) R.drawable.sort_single_desc else R.drawable.sort_single_asc
            secondTypeface = Typeface.defaultFromStyle(Typeface.BOLD)
        } else {
            // 第一列激活
            firstDrawable = if (1 == sortOrder) R.drawable.sort_single_desc else R.drawable.sort_single_asc
            firstTypeface = Typeface.defaultFromStyle(Typeface.BOLD)
        }

        InventoryTextUtils.setEndDrawable(getFirstTextView(), firstDrawable)
        InventoryTextUtils.setEndDrawable(getSecondTextView(), secondDrawable)
        getSecondTextView().setTypeface(secondTypeface)
        getFirstTextView().setTypeface(firstTypeface)
    }

    /**
     * 获取第一列点击区域View。
     */
    abstract fun getFirstClickView(): View

    /**
     * 获取第二列点击区域View。
     */
    abstract fun getSecondClickView(): View

    /**
     * 获取第一列TextView。
     */
    abstract fun getFirstTextView(): TextView

    /**
     * 获取第二列TextView。
     */
    abstract fun getSecondTextView(): TextView

}
